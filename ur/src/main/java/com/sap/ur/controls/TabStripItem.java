/*
 * Holds the settings of one tab as private fields, each with a default, a setter that stores its
 * argument and a getter that returns it. The constructor hands lId and clientId to Control and
 * copies lId into pId. Each flag and the reference it names (IsTextCaption and CaptionContent,
 * HasTitleCaption and TitleCaption, HasToolbar and Toolbar) is a separate field. No method here
 * reads one field to decide another, so callers must set each pair themselves, in any order.
 */
package com.sap.ur.controls;

/**
 * Settings of one tab, held as plain fields. Setters store their argument as given.
 */
public class TabStripItem extends com.sap.ur.controls.Control implements com.sap.ur.controls.ITabStripItem{

	/**
	 * These description strings are public static and not final, so a change to one is seen
	 * through every instance of this class.
	 */
	public static String description = "Use the TabStripItem control to create a single tab item in the TabStrip control.";
	
	/**
	 * pId has no initializer, so this copy is what makes getId return lId until setId is called; a
	 * null lId makes getId return null.
	 */
	public TabStripItem(String lId, String clientId) { 
		super(lId, clientId); 
		pId = lId;
	} 

	public static String Id_description = "Identifier of the TabStripItem control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * No initializer; the constructor sets it from lId.
	 */
	private String pId;
			
	/**
	 * Only this class's pId is written; no superclass method is called here.
	 */
	public void setId(String lId) {
		pId = lId;
	}
	public String getId() {
		return pId;
	}
	public static String Index_description = "Index of the TabStripItem control";
	/**
	 * Starts at 0. Nothing here ties it to the item's position in TabStrip.getItems or to
	 * TabStrip.getCurrentIndex, so the caller must keep them consistent.
	 */
	private int pIndex;
			
	/**
	 * No bounds check: a negative value or one past the number of tabs is stored as given, and
	 * TabStrip.setCurrentIndex is not updated.
	 */
	public void setIndex(int lIndex) {
		pIndex = lIndex;
	}
	public int getIndex() {
		return pIndex;
	}
	public static String Height_description = "Height of the TabStripItem control";
	private String pHeight = "";
			
	/**
	 * Height, caption, tooltip and width are unparsed strings that start as ""; these setters also
	 * accept null, after which the getter returns null instead of "".
	 */
	public void setHeight(String lHeight) {
		pHeight = lHeight;
	}
	public String getHeight() {
		return pHeight;
	}
	public static String Caption_description = "Sets the  the text caption for the TabStripItem control.";
	private String pCaption = "";
			
	public void setCaption(String lCaption) {
		pCaption = lCaption;
	}
	public String getCaption() {
		return pCaption;
	}
	public static String IsTextCaption_description = "Specifies whether the caption for the TabStripItem control is a text caption or not. Default is \'no\' (TRUE).";
	/**
	 * Starts as true.
	 */
	private boolean pIsTextCaption = true;
			
	/**
	 * Changes only the flag. Caption and CaptionContent keep their values whichever value is
	 * passed.
	 */
	public void setIsTextCaption(boolean lIsTextCaption) {
		pIsTextCaption = lIsTextCaption;
	}
	public boolean getIsTextCaption() {
		return pIsTextCaption;
	}
	public static String CaptionContent_description = "Reference to the control that provides the caption content for the TabStripItem control. Attribute IsTextCaption has to be set to \'TRUE\'.";
	/**
	 * Null until set. Setting it does not change IsTextCaption, and each must be set on its own.
	 */
	private com.sap.ur.controls.IControl pCaptionContent;
			
	public void setCaptionContent(com.sap.ur.controls.IControl lCaptionContent) {
		pCaptionContent = lCaptionContent;
	}
	public com.sap.ur.controls.IControl getCaptionContent() {
		return pCaptionContent;
	}
	public static String HasTitleCaption_description = "Specifies whether the TabStripItem control has a title caption or not. Default is \'no title caption\' (FALSE).";
	/**
	 * This flag and TitleCaption are independent fields. Setting one never updates the other.
	 */
	private boolean pHasTitleCaption = false;
			
	public void setHasTitleCaption(boolean lHasTitleCaption) {
		pHasTitleCaption = lHasTitleCaption;
	}
	public boolean getHasTitleCaption() {
		return pHasTitleCaption;
	}
	public static String TitleCaption_description = "Reference to the associated Caption control used in the title. Attribute HasTitleCaption has to be set to \'TRUE\'.";
	/**
	 * Null until set, even when HasTitleCaption is true.
	 */
	private com.sap.ur.controls.ICaption pTitleCaption;
			
	/**
	 * Takes an ICaption, a narrower type than the IControl taken by setCaptionContent and
	 * setContent, so only caption objects can be placed in the title.
	 */
	public void setTitleCaption(com.sap.ur.controls.ICaption lTitleCaption) {
		pTitleCaption = lTitleCaption;
	}
	public com.sap.ur.controls.ICaption getTitleCaption() {
		return pTitleCaption;
	}
	public static String Tooltip_description = "Tooltip text for the TabStripItem control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip = "";
			
	public void setTooltip(String lTooltip) {
		pTooltip = lTooltip;
	}
	public String getTooltip() {
		return pTooltip;
	}
	public static String Width_description = "Width of the TabStripItem control";
	private String pWidth = "";
			
	/**
	 * The string is kept exactly as passed, with no unit added or format checked, so "100px" and
	 * "100" are stored as two different values.
	 */
	public void setWidth(String lWidth) {
		pWidth = lWidth;
	}
	public String getWidth() {
		return pWidth;
	}
	public static String Enabled_description = "Enables or disables the TabStripItem control. Default is \'enabled\' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";
	/**
	 * Tabs start enabled. Content padding also starts as true.
	 */
	private boolean pEnabled = true;
			
	/**
	 * Disabling only clears this flag; the tab stays in its TabStrip's item list and keeps its
	 * index.
	 */
	public void setEnabled(boolean lEnabled) {
		pEnabled = lEnabled;
	}
	public boolean getEnabled() {
		return pEnabled;
	}
	public static String Content_description = "Reference to the control that provides the content for the TabStripItem control";
	/**
	 * Null until setContent is called.
	 */
	private com.sap.ur.controls.IControl pContent;
			
	/**
	 * Only the reference is stored, with no ownership check, so the same control can be set as
	 * content of several items; passing null brings back the unset state.
	 */
	public void setContent(com.sap.ur.controls.IControl lContent) {
		pContent = lContent;
	}
	public com.sap.ur.controls.IControl getContent() {
		return pContent;
	}
	public static String ScrollingMode_description = "Sets the scroll mode for the TabStripItem control. For the parameter values see enumeration 'ScrollingMode'. Default is 'NONE'.";
	/**
	 * NONE unless changed. The setter accepts null.
	 */
	private com.sap.ur.enumerations.ScrollingMode pScrollingMode = com.sap.ur.enumerations.ScrollingMode.NONE;
	
	
	public void setScrollingMode(com.sap.ur.enumerations.ScrollingMode lScrollingMode) {
		pScrollingMode = lScrollingMode;
	}
	public com.sap.ur.enumerations.ScrollingMode getScrollingMode() {
		return pScrollingMode;
	}
	public static String HasToolbar_description = "Specifies whether the TabStripItem control has a toolbar or not. Default is \'no toolbar\' (FALSE).";
	/**
	 * Toggling this flag does not create or clear Toolbar. They are kept separately.
	 */
	private boolean pHasToolbar = false;
			
	public void setHasToolbar(boolean lHasToolbar) {
		pHasToolbar = lHasToolbar;
	}
	public boolean getHasToolbar() {
		return pHasToolbar;
	}
	public static String Toolbar_description = "Reference to the Toolbar control for the TabStripItem control. Attribute HasToolbar has to be set to \'TRUE\'.";
	/**
	 * Null until set, independent of HasToolbar.
	 */
	private com.sap.ur.controls.IToolbar pToolbar;
			
	/**
	 * Accepts null even while HasToolbar is true, and a toolbar set here is kept when HasToolbar
	 * is false.
	 */
	public void setToolbar(com.sap.ur.controls.IToolbar lToolbar) {
		pToolbar = lToolbar;
	}
	public com.sap.ur.controls.IToolbar getToolbar() {
		return pToolbar;
	}
	public static String HasContentPadding_description = "Specifies whether the TabStripItem control has content padding or not. Default is \'yes\' (TRUE).";
	private boolean pHasContentPadding = true;
			
	/**
	 * Content padding starts as true, so it has to be set to false explicitly to turn it off.
	 */
	public void setHasContentPadding(boolean lHasContentPadding) {
		pHasContentPadding = lHasContentPadding;
	}
	public boolean getHasContentPadding() {
		return pHasContentPadding;
	}
	public static String TextDirection_description = "Sets the text direction in the TabStripItem control. Refers to parameter \'Caption\'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	/**
	 * INHERIT unless changed. The setter accepts null.
	 */
	private com.sap.ur.enumerations.ForcedTextDirection pTextDirection = com.sap.ur.enumerations.ForcedTextDirection.INHERIT;
	
	
	/**
	 * A null argument replaces the INHERIT default, and getTextDirection then returns null.
	 */
	public void setTextDirection(com.sap.ur.enumerations.ForcedTextDirection lTextDirection) {
		pTextDirection = lTextDirection;
	}
	public com.sap.ur.enumerations.ForcedTextDirection getTextDirection() {
		return pTextDirection;
	}
}
