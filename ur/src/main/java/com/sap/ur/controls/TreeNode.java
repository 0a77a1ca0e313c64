/*
 * Holds the settings of one node for a Tree control. It is a mutable bean: each property lives in
 * a private field behind the get/set pair that ITreeNode requires, and a list holds the child
 * nodes. The constructor passes the id and client id to Control and also keeps the id locally for
 * getId. Setters store whatever they are given without checks, so nulls and out-of-range values
 * pass straight through, and no setter changes another property. Each property has a public static
 * description string that documents it; no method here reads these strings.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TreeNodeDesign;
import com.sap.ur.enumerations.TreeNodeSelection;

import java.util.List;

public class TreeNode extends Control implements ITreeNode {

	/**
	 * Static, so every TreeNode shares one string; it is not final, so any code can reassign it.
	 */
	public static String description = "Use the TreeNode control to create a single node that may have a certain functionality in the Tree control.";

	/**
	 * lId goes to the Control constructor and is also kept in pId, which getId returns.
	 */
	public TreeNode(String lId, String clientId) {
		super(lId, clientId);
		// Runs after super(...) returns. The setId override writes only pId, so getId follows
		// later setId calls, while the value handed to Control's constructor is left as it was.
		pId = lId;
	}
	
     public static String Id_description = "Identifier of the TreeNode control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Has no initializer because the constructor always assigns it, so getId returns lId (which
	 * may itself be null) until setId is called.
	 */
	private String pId;
	
	@Override 
	public void setId(String lId) {
		pId = lId;
	}

	@Override
	public String getId() {
		return pId;
	}
	
     public static String Text_description = "Sets the text that is displayed by the TreeNode control.";

	/**
	 * Starts as an empty string rather than null, so getText returns non-null unless a caller
	 * passes null to setText.
	 */
	private String pText = "";
	
	@Override 
	public void setText(String lText) {
		pText = lText;
	}

	@Override
	public String getText() {
		return pText;
	}
	
     public static String Level_description = "Sets the hierarchy level of the TreeNode control. Default is '0'.";

	/**
	 * Stored as given; nothing keeps it non-negative or ties it to how deep the node sits in the
	 * Nodes lists.
	 */
	private int pLevel = 0;
	
	@Override 
	public void setLevel(int lLevel) {
		pLevel = lLevel;
	}

	@Override
	public int getLevel() {
		return pLevel;
	}
	
     public static String HasChildren_description = "Specifies whether the TreeNode control has child nodes or not. Default is 'no children' (FALSE).";

	/**
	 * Independent of Nodes: addNodes leaves this flag alone, so a node can report children while
	 * its list is empty, or the reverse.
	 */
	private boolean pHasChildren = false;
	
	@Override 
	public void setHasChildren(boolean lHasChildren) {
		pHasChildren = lHasChildren;
	}

	@Override
	public boolean getHasChildren() {
		return pHasChildren;
	}
	
     public static String IsOpen_description = "Specifies whether the TreeNode control is opened or not. Default is 'open' (TRUE).";

	private boolean pIsOpen = true;
	
	@Override 
	public void setIsOpen(boolean lIsOpen) {
		pIsOpen = lIsOpen;
	}

	@Override
	public boolean getIsOpen() {
		return pIsOpen;
	}
	
	/**
	 * Created once per instance and never replaced. It is declared as List so addNodes can use
	 * List.add, while getNodes hands out the same object cast to ICollection.
	 */
	private List Nodes = new Collection();

	@Override
	public ICollection getNodes() {
		// Returns the live list, not a copy, so children added later through addNodes show up in a
		// reference obtained earlier, and the caller shares the list with this node.
		return (ICollection) Nodes;
	}

	public void addNodes(ITreeNode item) {
		// Appends in call order with no check for null or duplicates, so adding the same item
		// twice leaves two entries; the level of item is not adjusted.
		Nodes.add(item);
	}
	
     public static String Content_description = "Reference to the control that provides the content for the TreeNode control";

	/**
	 * Null until setContent is called, so callers of getContent must handle null.
	 */
	private IControl pContent;
	
	@Override 
	public void setContent(IControl lContent) {
		pContent = lContent;
	}

	@Override
	public IControl getContent() {
		return pContent;
	}
	
     public static String IsTextNode_description = "Specifies whether the TreeNode control is a text node or not. Default is 'yes' (TRUE).";

	private boolean pIsTextNode = true;
	
	@Override 
	public void setIsTextNode(boolean lIsTextNode) {
		pIsTextNode = lIsTextNode;
	}

	@Override
	public boolean getIsTextNode() {
		return pIsTextNode;
	}
	
     public static String IsCaptionNode_description = "Specifies whether the TreeNode control is a caption node or not. Default is 'no' (FALSE).";

	private boolean pIsCaptionNode = false;
	
	@Override 
	public void setIsCaptionNode(boolean lIsCaptionNode) {
		pIsCaptionNode = lIsCaptionNode;
	}

	@Override
	public boolean getIsCaptionNode() {
		return pIsCaptionNode;
	}
	
     public static String IsClickable_description = "Specifies whether the TreeNode control is clickable or not. Default is 'clickable' (TRUE).";

	private boolean pIsClickable = true;
	
	@Override 
	public void setIsClickable(boolean lIsClickable) {
		pIsClickable = lIsClickable;
	}

	@Override
	public boolean getIsClickable() {
		return pIsClickable;
	}
	
     public static String HasPopupMenu_description = "Specifies whether the TreeNode control has a popup menu or not. Default is 'no' (FALSE).";

	private boolean pHasPopupMenu = false;
	
	@Override 
	public void setHasPopupMenu(boolean lHasPopupMenu) {
		pHasPopupMenu = lHasPopupMenu;
	}

	@Override
	public boolean getHasPopupMenu() {
		return pHasPopupMenu;
	}
	
     public static String PopupMenuId_description = "Identifier of the popup menu control used in the TreeNode control. Attribute HasPopupMenu has to be set to 'TRUE'.";

	/**
	 * Kept apart from pHasPopupMenu: the setter stores the id even while that flag is false.
	 */
	private String pPopupMenuId = "";
	
	@Override 
	public void setPopupMenuId(String lPopupMenuId) {
		pPopupMenuId = lPopupMenuId;
	}

	@Override
	public String getPopupMenuId() {
		return pPopupMenuId;
	}
	
     public static String Enabled_description = "Enables or disables the TreeNode control. Default is 'enabled' (TRUE). Disabled tree nodes have different colors (depending on customer settings) and behavior.";

	private boolean pEnabled = true;
	
	@Override 
	public void setEnabled(boolean lEnabled) {
		pEnabled = lEnabled;
	}

	@Override
	public boolean getEnabled() {
		return pEnabled;
	}
	
     public static String Selection_description = "Sets the selection color for the TreeNode control. For the parameter values see enumeration 'TreeNodeSelection'. Default is 'NONE'.";

	/**
	 * getSelection, getNodeDesign and getTextDirection return their enum default until a setter
	 * stores another value, which may be null.
	 */
	private TreeNodeSelection pSelection = TreeNodeSelection.NONE;
	
	@Override 
	public void setSelection(TreeNodeSelection lSelection) {
		pSelection = lSelection;
	}

	@Override
	public TreeNodeSelection getSelection() {
		return pSelection;
	}
	
     public static String EnabledIconSrc_description = "Specifies the source file (URL) for the 'enabled' state icon in the TreeNode control.";

	/**
	 * The enabled and disabled icon sources are separate fields, and neither getter falls back to
	 * the other when one is empty.
	 */
	private String pEnabledIconSrc = "";
	
	@Override 
	public void setEnabledIconSrc(String lEnabledIconSrc) {
		pEnabledIconSrc = lEnabledIconSrc;
	}

	@Override
	public String getEnabledIconSrc() {
		return pEnabledIconSrc;
	}
	
     public static String DisabledIconSrc_description = "Specifies the source file (URL) for the 'disabled' state icon in the TreeNode control.";

	private String pDisabledIconSrc = "";
	
	@Override 
	public void setDisabledIconSrc(String lDisabledIconSrc) {
		pDisabledIconSrc = lDisabledIconSrc;
	}

	@Override
	public String getDisabledIconSrc() {
		return pDisabledIconSrc;
	}
	
     public static String NodeDesign_description = "Specifies the design for the TreeNode control. For the parameter values see enumeration 'TreeNodeDesign'. Default is 'STANDARD'.";

	private TreeNodeDesign pNodeDesign = TreeNodeDesign.STANDARD;
	
	@Override 
	public void setNodeDesign(TreeNodeDesign lNodeDesign) {
		pNodeDesign = lNodeDesign;
	}

	@Override
	public TreeNodeDesign getNodeDesign() {
		return pNodeDesign;
	}
	
     public static String Tooltip_description = "Tooltip text for the TreeNode control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

	private String pTooltip = "";
	
	@Override 
	public void setTooltip(String lTooltip) {
		pTooltip = lTooltip;
	}

	@Override
	public String getTooltip() {
		return pTooltip;
	}
	
     public static String TextDirection_description = "Sets the text direction in the TreeNode control. Refers to parameter 'Text'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";

	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	
	@Override 
	public void setTextDirection(ForcedTextDirection lTextDirection) {
		pTextDirection = lTextDirection;
	}

	@Override
	public ForcedTextDirection getTextDirection() {
		return pTextDirection;
	}
}
