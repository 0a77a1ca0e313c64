/*
 * Holds the configuration of a tree control as typed fields. These cover an id, display strings,
 * visibility and text direction, a root node reference, behaviour flags, and one string slot per
 * event. Each property pairs a public static description string with a private field and a get/set
 * pair. The getters are marked as overrides, so callers reach them through ITree or Control. No
 * method reads a field other than its own, so properties share no state and may be set in any
 * order.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

/**
 * Plain property holder for a tree. Each setter stores its argument as given, with no null, range
 * or format check, and no setter changes any other property. The field initializers below set the
 * defaults.
 */
public class Tree extends Control implements ITree {

	/**
	 * Like every *_description field below, this is public, static and not final. It is shared by
	 * all Tree instances, and any code may reassign it. No method of this class reads these
	 * strings.
	 */
	public static String description = "Use the Tree control for displaying and manipulating hierarchical data.";

	/**
	 * lId goes to the Control constructor and is also kept in pId, which getId reads.
	 */
	public Tree(String lId, String clientId) {
		// Java requires the super call first, so pId is assigned only after Control's constructor
		// returns. Anything running inside that constructor that called the overridden getId would
		// see null.
		super(lId, clientId);
		pId = lId;
	}
	
     public static String Id_description = "Identifier of the Tree control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * With no initializer this starts as null, unlike Title or Tooltip, which start empty.
	 */
	private String pId;
	
	/**
	 * Replaces only this class's pId. The id already passed to the Control constructor is not
	 * updated by this method, so the two may differ afterwards.
	 */
	@Override 
	public void setId(String lId) {
		pId = lId;
	}

	/**
	 * Returns null only when null was passed to the constructor or to setId, because the
	 * constructor always assigns pId.
	 */
	@Override
	public String getId() {
		return pId;
	}
	
     public static String Title_description = "Sets the title of the Tree control.";

	/**
	 * setTitle(null) replaces the empty default, so callers of getTitle must handle null.
	 */
	private String pTitle = "";
	
	@Override 
	public void setTitle(String lTitle) {
		pTitle = lTitle;
	}

	@Override
	public String getTitle() {
		return pTitle;
	}
	
     public static String RootNodeIsVisible_description = "Specifies whether the root node of the Tree control is visible or not. Default is 'visible' (TRUE).";

	/**
	 * This flag is independent of whether pRoot is set, so a null root with this flag true is
	 * accepted here.
	 */
	private boolean pRootNodeIsVisible = true;
	
	@Override 
	public void setRootNodeIsVisible(boolean lRootNodeIsVisible) {
		pRootNodeIsVisible = lRootNodeIsVisible;
	}

	@Override
	public boolean getRootNodeIsVisible() {
		return pRootNodeIsVisible;
	}
	
     public static String Tooltip_description = "Tooltip text for the Tree control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

	/**
	 * Empty by default. setTooltip stores the text unchanged, so getTooltip returns exactly what
	 * was set, with nothing appended in this class.
	 */
	private String pTooltip = "";
	
	@Override 
	public void setTooltip(String lTooltip) {
		pTooltip = lTooltip;
	}

	@Override
	public String getTooltip() {
		return pTooltip;
	}
	
     public static String Root_description = "Reference to the root node of the Tree control. Attribute RootNodeIsVisible has to be set to 'TRUE' to make it visible.";

	/**
	 * Null until setRoot is called. The node is held by reference, so later changes to it show
	 * through getRoot.
	 */
	private ITreeNode pRoot;
	
	@Override 
	public void setRoot(ITreeNode lRoot) {
		// Replacing the root leaves pRootNodeIsVisible and every other field unchanged. Passing
		// null returns getRoot to its initial null.
		pRoot = lRoot;
	}

	@Override
	public ITreeNode getRoot() {
		return pRoot;
	}
	
     public static String CanCollapseAll_description = "Specifies whether the Tree control can collapse all nodes or not. Default is 'yes' (TRUE).";

	/**
	 * Starts true while pCanExpandAll starts false. The two flags are independent, so both may be
	 * true or both false at once.
	 */
	private boolean pCanCollapseAll = true;
	
	@Override 
	public void setCanCollapseAll(boolean lCanCollapseAll) {
		pCanCollapseAll = lCanCollapseAll;
	}

	@Override
	public boolean getCanCollapseAll() {
		return pCanCollapseAll;
	}
	
     public static String CanExpandAll_description = "Specifies whether the Tree control can expand all nodes or not. Default is 'no' (FALSE).";

	private boolean pCanExpandAll = false;
	
	@Override 
	public void setCanExpandAll(boolean lCanExpandAll) {
		pCanExpandAll = lCanExpandAll;
	}

	@Override
	public boolean getCanExpandAll() {
		return pCanExpandAll;
	}
	
     public static String MinHeight_description = "Sets the minimum height of the Tree control.";

	/**
	 * Kept as an unparsed string. Empty is the default, and no number or unit check is made.
	 */
	private String pMinHeight = "";
	
	@Override 
	public void setMinHeight(String lMinHeight) {
		pMinHeight = lMinHeight;
	}

	@Override
	public String getMinHeight() {
		return pMinHeight;
	}
	
     public static String Width_description = "Width of the Tree control";

	/**
	 * Like MinHeight, this is a raw string with no parsing.
	 */
	private String pWidth = "";
	
	@Override 
	public void setWidth(String lWidth) {
		pWidth = lWidth;
	}

	@Override
	public String getWidth() {
		return pWidth;
	}
	
     public static String TitleVisible_description = "Specifies whether the title of the Tree control is visible or not. Default is 'visible' (TRUE).";

	/**
	 * Independent of pTitle. It stays true when the title is empty or null, and setting a title
	 * does not change it.
	 */
	private boolean pTitleVisible = true;
	
	@Override 
	public void setTitleVisible(boolean lTitleVisible) {
		pTitleVisible = lTitleVisible;
	}

	@Override
	public boolean getTitleVisible() {
		return pTitleVisible;
	}
	
     public static String Visibility_description = "Sets the visibility of the Tree control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

	/**
	 * setVisibility(null) is stored as is and replaces the VISIBLE default.
	 */
	private Visibility pVisibility = Visibility.VISIBLE;
	
	@Override 
	public void setVisibility(Visibility lVisibility) {
		pVisibility = lVisibility;
	}

	@Override
	public Visibility getVisibility() {
		return pVisibility;
	}
	
     public static String Enabled_description = "This property was added for future use and is not implemneted in the renderer now. It will enables or disables the Tree control. If the tree is disabled all nodes of the tree should be rendered disabled (enabled=false) as well.";

	/**
	 * Within this class, getEnabled is the only reader of this flag. Switching it does not alter
	 * Visibility or any event slot.
	 */
	private boolean pEnabled = true;
	
	@Override 
	public void setEnabled(boolean lEnabled) {
		pEnabled = lEnabled;
	}

	@Override
	public boolean getEnabled() {
		return pEnabled;
	}
	
     public static String TextDirection_description = "Sets the text direction in the TreeNode control. Refers to parameter 'Text'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";

	/**
	 * A null direction is stored as is and replaces INHERIT.
	 */
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	
	@Override 
	public void setTextDirection(ForcedTextDirection lTextDirection) {
		pTextDirection = lTextDirection;
	}

	@Override
	public ForcedTextDirection getTextDirection() {
		return pTextDirection;
	}
	
     public static String TREEENTER_description = "Event fires when the user enters the Tree control.";

	private String TREEENTER = "";

	@Override
	public String getTREEENTER() {
		return TREEENTER;
	}

	public void setTREEENTER(String TREEENTER) {
		// The parameter shadows the field of the same name, so this. is required here. Without it
		// the assignment would set the parameter to itself, and the field would keep its previous
		// value.
		this.TREEENTER = TREEENTER;
	}

     public static String TREENODECLICK_description = "Event fires when the user clicks a node in the Tree control.";

	private String TREENODECLICK = "";

	@Override
	public String getTREENODECLICK() {
		return TREENODECLICK;
	}

	public void setTREENODECLICK(String TREENODECLICK) {
		this.TREENODECLICK = TREENODECLICK;
	}

     public static String TREENODETOGGLE_description = "Event fires when the user toggles a node in the Tree control.";

	private String TREENODETOGGLE = "";

	@Override
	public String getTREENODETOGGLE() {
		return TREENODETOGGLE;
	}

	public void setTREENODETOGGLE(String TREENODETOGGLE) {
		this.TREENODETOGGLE = TREENODETOGGLE;
	}

     public static String TREECOLLAPSEALL_description = "Event fires when the user collapses all nodes in the Tree control.";

	private String TREECOLLAPSEALL = "";

	@Override
	public String getTREECOLLAPSEALL() {
		return TREECOLLAPSEALL;
	}

	public void setTREECOLLAPSEALL(String TREECOLLAPSEALL) {
		this.TREECOLLAPSEALL = TREECOLLAPSEALL;
	}

     public static String TREEEXPANDALL_description = "Event fires when the user expands all nodes in the Tree control.";

	private String TREEEXPANDALL = "";

	@Override
	public String getTREEEXPANDALL() {
		return TREEEXPANDALL;
	}

	public void setTREEEXPANDALL(String TREEEXPANDALL) {
		this.TREEEXPANDALL = TREEEXPANDALL;
	}

     public static String TREENODECONTROLENTER_description = "Event fires when the user enters a node in the Tree control during a drag operation.";

	private String TREENODECONTROLENTER = "";

	@Override
	public String getTREENODECONTROLENTER() {
		return TREENODECONTROLENTER;
	}

	public void setTREENODECONTROLENTER(String TREENODECONTROLENTER) {
		this.TREENODECONTROLENTER = TREENODECONTROLENTER;
	}

     public static String TREENODECONTROLEXIT_description = "Event fires when the user leaves a node in the Tree control.";

	private String TREENODECONTROLEXIT = "";

	@Override
	public String getTREENODECONTROLEXIT() {
		return TREENODECONTROLEXIT;
	}

	public void setTREENODECONTROLEXIT(String TREENODECONTROLEXIT) {
		this.TREENODECONTROLEXIT = TREENODECONTROLEXIT;
	}

     public static String TREENODEDRAGENTER_description = "Event fires when the user enters the Tree control during a drag operation.";

	private String TREENODEDRAGENTER = "";

	@Override
	public String getTREENODEDRAGENTER() {
		return TREENODEDRAGENTER;
	}

	public void setTREENODEDRAGENTER(String TREENODEDRAGENTER) {
		this.TREENODEDRAGENTER = TREENODEDRAGENTER;
	}

     public static String TREENODEKEYDOWN_description = "Event fires when the user presses a key down in the Tree control.";

	private String TREENODEKEYDOWN = "";

	@Override
	public String getTREENODEKEYDOWN() {
		return TREENODEKEYDOWN;
	}

	public void setTREENODEKEYDOWN(String TREENODEKEYDOWN) {
		this.TREENODEKEYDOWN = TREENODEKEYDOWN;
	}

     public static String TREENODEMOUSEOVER_description = "Event fires when the mouse cursor is over the Tree control.";

	/**
	 * Mouse-over and mouse-out are separate slots. Setting one does not clear or copy into the
	 * other.
	 */
	private String TREENODEMOUSEOVER = "";

	@Override
	public String getTREENODEMOUSEOVER() {
		return TREENODEMOUSEOVER;
	}

	public void setTREENODEMOUSEOVER(String TREENODEMOUSEOVER) {
		this.TREENODEMOUSEOVER = TREENODEMOUSEOVER;
	}

     public static String TREENODEMOUSEOUT_description = "Event fires when the mouse cursor leaves the Tree control.";

	private String TREENODEMOUSEOUT = "";

	@Override
	public String getTREENODEMOUSEOUT() {
		return TREENODEMOUSEOUT;
	}

	public void setTREENODEMOUSEOUT(String TREENODEMOUSEOUT) {
		this.TREENODEMOUSEOUT = TREENODEMOUSEOUT;
	}

     public static String TREENODERIGHTCLICK_description = "Event fires when the user right-clicks the Tree control.";

	private String TREENODERIGHTCLICK = "";

	@Override
	public String getTREENODERIGHTCLICK() {
		return TREENODERIGHTCLICK;
	}

	public void setTREENODERIGHTCLICK(String TREENODERIGHTCLICK) {
		this.TREENODERIGHTCLICK = TREENODERIGHTCLICK;
	}

     public static String TREENODECONTEXTMENU_description = "Event fires when the context menu for the Tree control is opened.";

	private String TREENODECONTEXTMENU = "";

	@Override
	public String getTREENODECONTEXTMENU() {
		return TREENODECONTEXTMENU;
	}

	/**
	 * Like the other event setters, this accepts null. After that, getTREENODECONTEXTMENU returns
	 * null rather than the empty default.
	 */
	public void setTREENODECONTEXTMENU(String TREENODECONTEXTMENU) {
		this.TREENODECONTEXTMENU = TREENODECONTEXTMENU;
	}
}
