package com.sap.ur.controls;

import com.sap.ur.enumerations.GroupDesign;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;

/**
 * Plain holder of Group attributes. Every setter stores its argument as given, with no checks,
 * copies or cross-field rules, so null or empty values pass straight through to the getters. Flags
 * such as HasToolbar are set independently of the references they govern, and nothing here keeps
 * the two in step.
 */
public class Group extends Control implements IGroup{
	/**
	 * The *_description strings are public, static and not final. They are shared by all
	 * instances, so an assignment anywhere changes them for every Group. Several of them repeat a
	 * field's default, so change the text and the initializer together.
	 */
	public static String description = "Use the Group control to cluster a set of controls or information: it demonstrates which parts belong together, and separates them from other parts of content."; 
	/**
	 * Constructor with parameters 
	 * @param lId The control id 
	 * @param clientId The client control id 
	 */
	public Group(String lId, String clientId){
		// The superclass receives lId and clientId. The field initializers below run after
		// this call returns, so any attribute the superclass sets through these overridable
		// setters is reset to its declared default.
		super(lId, clientId);
		this.pId = lId;
	
	}	

	public static String Id_description = "Identifier of the Group control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * The constructor fills this field from its lId; setId changes it.
	 */
	private String pId = "";
	/**
	 * Identifier of the Group control in the current HTML document context. The Id of any control should be unique within the document.
	 * @param lId a new setting for the Id attribute
	 */	
	public void setId(String lId){ this.pId = lId;}
	/**
	 * Identifier of the Group control in the current HTML document context. The Id of any control should be unique within the document.
	 * @return the requested Id  value
	 */
	public String getId(){return this.pId;}
	
	public static String Width_description = "Width of the Group control";
	/**
	 * Width and Height are free-form strings with no unit or format check. They start empty.
	 */
	private String pWidth = "";
	/**
	 * Width of the Group control
	 * @param lWidth a new setting for the Width attribute
	 */	
	public void setWidth(String lWidth){ this.pWidth = lWidth;}
	/**
	 * Width of the Group control
	 * @return the requested Width  value
	 */
	public String getWidth(){return this.pWidth;}
	
	public static String Height_description = "Height of the Group control";
	private String pHeight = "";
	/**
	 * Height of the Group control
	 * @param lHeight a new setting for the Height attribute
	 */	
	public void setHeight(String lHeight){ this.pHeight = lHeight;}
	/**
	 * Height of the Group control
	 * @return the requested Height  value
	 */
	public String getHeight(){return this.pHeight;}
	
	public static String Title_description = "Sets the title of the Group control.";
	private String pTitle = "";
	/**
	 * Sets the title of the Group control.
	 * @param lTitle a new setting for the Title attribute
	 */	
	public void setTitle(String lTitle){ this.pTitle = lTitle;}
	/**
	 * Sets the title of the Group control.
	 * @return the requested Title  value
	 */
	public String getTitle(){return this.pTitle;}
	
	public static String Tooltip_description = "Tooltip text for the Group control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip = "";
	/**
	 * Tooltip text for the Group control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.
	 * @param lTooltip a new setting for the Tooltip attribute
	 */	
	public void setTooltip(String lTooltip){ this.pTooltip = lTooltip;}
	/**
	 * Tooltip text for the Group control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.
	 * @return the requested Tooltip  value
	 */
	public String getTooltip(){return this.pTooltip;}
	
	public static String Design_description = "Sets the design of the Group control. For the parameter values see enumeration 'GroupDesign'. Default is 'PRIMARYCOLOR'.";
	/**
	 * This default must match Design_description, which names PRIMARYCOLOR. setDesign accepts
	 * null, and getDesign then returns null rather than a default.
	 */
	private GroupDesign pDesign = GroupDesign.PRIMARYCOLOR;
	/**
	 * Sets the design of the Group control. For the parameter values see enumeration 'GroupDesign'. Default is 'PRIMARYCOLOR'.
	 * @param lDesign a new setting for the Design attribute
	 */	
	public void setDesign(GroupDesign lDesign){ this.pDesign = lDesign;}
	/**
	 * Sets the design of the Group control. For the parameter values see enumeration 'GroupDesign'. Default is 'PRIMARYCOLOR'.
	 * @return the requested Design  value
	 */
	public GroupDesign getDesign(){return this.pDesign;}
	
	public static String Content_description = "Reference to the control that provides the content for the Group control";
	/**
	 * There is no initializer, so Content is null until setContent is called, and callers reading
	 * it must allow for that.
	 */
	private IControl pContent;
	/**
	 * Reference to the control that provides the content for the Group control
	 * @param lContent a new setting for the Content attribute
	 */
	public void setContent(IControl lContent){this.pContent = lContent;}
	/**
	 * Reference to the control that provides the content for the Group control
	 * @return the requested Content  value
	 */
	public IControl getContent(){return this.pContent;}

	public static String IsTextTitle_description = "Specifies whether the Group control has a text title or not. Default is 'yes' (TRUE).";
	/**
	 * IsTextTitle defaults to true and TitleContent to null, and the two are stored independently.
	 */
	private boolean pIsTextTitle = true;
	/**
	 * Specifies whether the Group control has a text title or not. Default is 'yes' (TRUE).
	 * @param lIsTextTitle a new setting for the IsTextTitle attribute
	 */	
	public void setIsTextTitle(boolean lIsTextTitle){ this.pIsTextTitle = lIsTextTitle;}
	/**
	 * Specifies whether the Group control has a text title or not. Default is 'yes' (TRUE).
	 * @return the requested IsTextTitle  value
	 */
	public boolean getIsTextTitle(){return this.pIsTextTitle;}
	
	public static String TitleContent_description = "Reference to the control that provides the title content of the Group control";
	private IControl pTitleContent;
	/**
	 * Reference to the control that provides the title content of the Group control
	 * @param lTitleContent a new setting for the TitleContent attribute
	 */
	public void setTitleContent(IControl lTitleContent){this.pTitleContent = lTitleContent;}
	/**
	 * Reference to the control that provides the title content of the Group control
	 * @return the requested TitleContent  value
	 */
	public IControl getTitleContent(){return this.pTitleContent;}

	public static String ScrollingMode_description = "Sets the scroll mode for the Group control. For the parameter values see enumeration 'ScrollingMode'. Default is 'NONE'.";
	/**
	 * This defaults to NONE, as ScrollingMode_description states. A null argument is stored as is.
	 */
	private ScrollingMode pScrollingMode = ScrollingMode.NONE;
	/**
	 * Sets the scroll mode for the Group control. For the parameter values see enumeration 'ScrollingMode'. Default is 'NONE'.
	 * @param lScrollingMode a new setting for the ScrollingMode attribute
	 */	
	public void setScrollingMode(ScrollingMode lScrollingMode){ this.pScrollingMode = lScrollingMode;}
	/**
	 * Sets the scroll mode for the Group control. For the parameter values see enumeration 'ScrollingMode'. Default is 'NONE'.
	 * @return the requested ScrollingMode  value
	 */
	public ScrollingMode getScrollingMode(){return this.pScrollingMode;}
	
	public static String HasTitleCaption_description = "Specifies whether the Group control has a title caption or not. Default is 'no title caption' (FALSE).";
	/**
	 * Setting TitleCaption does not turn this flag on. Per TitleCaption_description, the flag has
	 * to be set to true separately for the caption to apply.
	 */
	private boolean pHasTitleCaption = false;
	/**
	 * Specifies whether the Group control has a title caption or not. Default is 'no title caption' (FALSE).
	 * @param lHasTitleCaption a new setting for the HasTitleCaption attribute
	 */	
	public void setHasTitleCaption(boolean lHasTitleCaption){ this.pHasTitleCaption = lHasTitleCaption;}
	/**
	 * Specifies whether the Group control has a title caption or not. Default is 'no title caption' (FALSE).
	 * @return the requested HasTitleCaption  value
	 */
	public boolean getHasTitleCaption(){return this.pHasTitleCaption;}

	public static String TitleCaption_description = "Reference to the associated Caption control. Attribute HasTitleCaption has to be set to 'TRUE'.";
	private ICaption pTitleCaption;
	/**
	 * Reference to the associated Caption control. Attribute HasTitleCaption has to be set to 'TRUE'.
	 * @param lTitleCaption a new setting for the TitleCaption attribute
	 */
	public void setTitleCaption(ICaption lTitleCaption){this.pTitleCaption = lTitleCaption;}
	/**
	 * Reference to the associated Caption control. Attribute HasTitleCaption has to be set to 'TRUE'.
	 * @return the requested TitleCaption  value
	 */
	public ICaption getTitleCaption(){return this.pTitleCaption;}
	
	public static String HasToolbar_description = "Specifies whether the Group control has a toolbar or not. Default is 'no toolbar' (FALSE).";
	/**
	 * This pairs with the Toolbar field the same way HasTitleCaption pairs with TitleCaption:
	 * setToolbar leaves this false unless setHasToolbar(true) is also called.
	 */
	private boolean pHasToolbar = false;
	/**
	 * Specifies whether the Group control has a toolbar or not. Default is 'no toolbar' (FALSE).
	 * @param lHasToolbar a new setting for the HasToolbar attribute
	 */	
	public void setHasToolbar(boolean lHasToolbar){ this.pHasToolbar = lHasToolbar;}
	/**
	 * Specifies whether the Group control has a toolbar or not. Default is 'no toolbar' (FALSE).
	 * @return the requested HasToolbar  value
	 */
	public boolean getHasToolbar(){return this.pHasToolbar;}
	
	public static String Toolbar_description = "Reference to the Toolbar control for the Group control. Attribute HasToolbar has to be set to 'TRUE'.";
	private IToolbar pToolbar;
	/**
	 * Reference to the Toolbar control for the Group control. Attribute HasToolbar has to be set to 'TRUE'.
	 * @param lToolbar a new setting for the Toolbar attribute
	 */
	public void setToolbar(IToolbar lToolbar){this.pToolbar = lToolbar;}
	/**
	 * Reference to the Toolbar control for the Group control. Attribute HasToolbar has to be set to 'TRUE'.
	 * @return the requested Toolbar  value
	 */
	public IToolbar getToolbar(){return this.pToolbar;}
	
	public static String HasContentPadding_description = "Specifies whether the Group control has content padding or not. Default is 'yes' (TRUE).";
	private boolean pHasContentPadding = true;
	/**
	 * Specifies whether the Group control has content padding or not. Default is 'yes' (TRUE).
	 * @param lHasContentPadding a new setting for the HasContentPadding attribute
	 */	
	public void setHasContentPadding(boolean lHasContentPadding){ this.pHasContentPadding = lHasContentPadding;}
	/**
	 * Specifies whether the Group control has content padding or not. Default is 'yes' (TRUE).
	 * @return the requested HasContentPadding  value
	 */
	public boolean getHasContentPadding(){return this.pHasContentPadding;}

	public static String HeaderVisible_description = "Specifies whether the header of the Group control is visible or not. Default is 'visible' (TRUE).";
	/**
	 * HeaderVisible and Visibility are separate settings, and changing one leaves the other as it
	 * was.
	 */
	private boolean pHeaderVisible = true;
	/**
	 * Specifies whether the header of the Group control is visible or not. Default is 'visible' (TRUE).
	 * @param lHeaderVisible a new setting for the HeaderVisible attribute
	 */	
	public void setHeaderVisible(boolean lHeaderVisible){ this.pHeaderVisible = lHeaderVisible;}
	/**
	 * Specifies whether the header of the Group control is visible or not. Default is 'visible' (TRUE).
	 * @return the requested HeaderVisible  value
	 */
	public boolean getHeaderVisible(){return this.pHeaderVisible;}
	
	public static String Visibility_description = "Sets the visibility of the Group control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE;
	/**
	 * Sets the visibility of the Group control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 * @param lVisibility a new setting for the Visibility attribute
	 */	
	public void setVisibility(Visibility lVisibility){ this.pVisibility = lVisibility;}
	/**
	 * Sets the visibility of the Group control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 * @return the requested Visibility  value
	 */
	public Visibility getVisibility(){return this.pVisibility;}

	public static String FormatTitleControl_description = "Specifies whether the Title Control is formated with the Group Title Styles. Use if DragDrop + Caption is set.";
	/**
	 * This defaults to false. Its description ties it to a drag-and-drop title with a caption, but
	 * no such condition is checked here.
	 */
	private boolean pFormatTitleControl = false;
	/**
	 * Specifies whether the Title Control is formated with the Group Title Styles. Use if DragDrop + Caption is set.
	 * @param lFormatTitleControl a new setting for the FormatTitleControl attribute
	 */	
	public void setFormatTitleControl(boolean lFormatTitleControl){ this.pFormatTitleControl = lFormatTitleControl;}
	/**
	 * Specifies whether the Title Control is formated with the Group Title Styles. Use if DragDrop + Caption is set.
	 * @return the requested FormatTitleControl  value
	 */
	public boolean getFormatTitleControl(){return this.pFormatTitleControl;}

	public static String SKIPCONTAINER_description = "Event fires when the user skips the Group control.";
	/**
	 * Unlike the p-prefixed fields, this one is named after the event. It starts as an empty
	 * string.
	 */
	private String SKIPCONTAINER = "";
	/**
	 * These accessors override a declaration in IGroup or Control, so that contract fixes their
	 * names and signatures.
	 */
	@Override
	public String getSKIPCONTAINER() {
		return SKIPCONTAINER;
	}

	@Override
	public void setSKIPCONTAINER(String sKIPCONTAINER) {
		this.SKIPCONTAINER = sKIPCONTAINER;
	}
	 

}
