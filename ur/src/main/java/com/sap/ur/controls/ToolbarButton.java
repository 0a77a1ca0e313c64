package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ToolbarButtonDesign;
import com.sap.ur.enumerations.Visibility;

/**
 * <p>Description: Use the ToolbarButton control for adding buttons to the Toolbar control.</p>
 *
 */
public class ToolbarButton extends Control implements IToolbarButton {

	/**
	 * ToolbarButton only stores and returns property values. Several properties describe each
	 * other, such as HasIcon and the icon sources or HasPopupMenu and PopupMenuId, but no setter
	 * enforces those links. Each value is kept exactly as passed, including null.
	 */
	public static String description = "Use the ToolbarButton control for adding buttons to the Toolbar control.";
	
	/**
	 * The constructor hands lId to Control and sets pId from it, which getId returns until setId
	 * is called.
	 */
	public ToolbarButton(final String lId, final String clientId) {
		super(lId, clientId);
		this.pId = lId;
	}
	public static String Id_description = "Identifier of the ToolbarButton control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * pId has no initializer, while most other strings here start as "".
	 */
	private String pId;
	
	/**
	 * <p> default = null </p>
	 */
	
	public void setId(final String lId){
		this.pId = lId;
	}
	
	/**
	 * <p> default = null </p>
	 */
	
	public String getId(){
		return pId;
	}
	public static String Design_description = "Sets the design (appearance) of the ToolbarButton control. For the parameter values see enumeration 'ToolbarButtonDesign'. Default is 'STANDARD'.";
	private ToolbarButtonDesign pDesign = ToolbarButtonDesign.STANDARD;
	
	/**
	 * <p> default = ToolbarButtonDesign.STANDARD </p>
	 */
	
	public void setDesign(final ToolbarButtonDesign lDesign){
		this.pDesign = lDesign;
	}
	
	/**
	 * <p> default = ToolbarButtonDesign.STANDARD </p>
	 */
	
	public ToolbarButtonDesign getDesign(){
		return pDesign;
	}
	public static String HasShowAlwaysState_description = "Specifies whether the ToolbarButton control has an 'Show always' state or not. Default is 'yes' (TRUE).";
	/**
	 * HasShowAlwaysState and Show both default to true and are independent. Changing one never
	 * changes the other.
	 */
	private boolean pHasShowAlwaysState = true;
	
	/**
	 * <p> default = true </p>
	 */
	
	public void setHasShowAlwaysState(final boolean lHasShowAlwaysState){
		this.pHasShowAlwaysState = lHasShowAlwaysState;
	}
	
	/**
	 * <p> default = true </p>
	 */
	
	public boolean getHasShowAlwaysState(){
		return pHasShowAlwaysState;
	}
	public static String Show_description = "Specifies whether the ToolbarButton control is shown or not. Default is 'yes' (TRUE).";
	private boolean pShow = true;
	
	/**
	 * <p> default = true </p>
	 */
	
	public void setShow(final boolean lShow){
		this.pShow = lShow;
	}
	
	/**
	 * <p> default = true </p>
	 */
	
	public boolean getShow(){
		return pShow;
	}
	public static String Text_description = "Caption of the ToolbarButton control";
	private String pText = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setText(final String lText){
		this.pText = lText;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getText(){
		return pText;
	}
	public static String Width_description = "Width of the ToolbarButton control";
	/**
	 * Width is a free-form string with no unit or format check, and "" means unset.
	 */
	private String pWidth = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setWidth(final String lWidth){
		this.pWidth = lWidth;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getWidth(){
		return pWidth;
	}
	public static String Tooltip_description = "Tooltip text for the ToolbarButton control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setTooltip(final String lTooltip){
		this.pTooltip = lTooltip;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTooltip(){
		return pTooltip;
	}
	public static String Enabled_description = "Enables or disables the ToolbarButton control. Default is 'enabled' (TRUE). Disabled buttons have different colors (depending on customer settings) and behavior.";
	/**
	 * Enabled and Down are separate flags. A button can be stored as disabled and down at the same
	 * time.
	 */
	private boolean pEnabled = true;
	
	/**
	 * <p> default = true </p>
	 */
	
	public void setEnabled(final boolean lEnabled){
		this.pEnabled = lEnabled;
	}
	
	/**
	 * <p> default = true </p>
	 */
	
	public boolean getEnabled(){
		return pEnabled;
	}
	public static String Down_description = "Specifies whether the ToolbarButton control is in the 'Down' state or not. Default is 'no' (FALSE).";
	private boolean pDown = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setDown(final boolean lDown){
		this.pDown = lDown;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getDown(){
		return pDown;
	}
	public static String GroupId_description = "Group identifier of the ToolbarButton control.";
	/**
	 * GroupId is only stored here. Setting Down on one button does not clear Down on other buttons
	 * with the same GroupId.
	 */
	private String pGroupId = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setGroupId(final String lGroupId){
		this.pGroupId = lGroupId;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getGroupId(){
		return pGroupId;
	}
	public static String HasIcon_description = "Specifies whether the ToolbarButton control has an icon or not. Default is 'no icon' (FALSE).";
	/**
	 * HasIcon does not require any icon source to be set. The three *IconSrc strings default to ""
	 * and nothing in this class reads them.
	 */
	private boolean pHasIcon = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setHasIcon(final boolean lHasIcon){
		this.pHasIcon = lHasIcon;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getHasIcon(){
		return pHasIcon;
	}
	public static String EnabledIconSrc_description = "Specifies the source file (URL) for the 'enabled' state icon in the ToolbarButton control. The icon is shown if attribute HasIcon is set to 'TRUE'.";
	/**
	 * Icon sources are kept as given, with no check that the string is a usable URL.
	 */
	private String pEnabledIconSrc = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setEnabledIconSrc(final String lEnabledIconSrc){
		this.pEnabledIconSrc = lEnabledIconSrc;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getEnabledIconSrc(){
		return pEnabledIconSrc;
	}
	public static String DisabledIconSrc_description = "Specifies the source file (URL) for the 'disabled' state icon in the ToolbarButton control. The icon is shown if attribute HasIcon is set to 'TRUE'.";
	private String pDisabledIconSrc = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setDisabledIconSrc(final String lDisabledIconSrc){
		this.pDisabledIconSrc = lDisabledIconSrc;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getDisabledIconSrc(){
		return pDisabledIconSrc;
	}
	public static String DownIconSrc_description = "Specifies the source file (URL) for the 'down' state icon in the ToolbarButton control. The icon is shown if attribute HasIcon is set to 'TRUE'.";
	private String pDownIconSrc = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setDownIconSrc(final String lDownIconSrc){
		this.pDownIconSrc = lDownIconSrc;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getDownIconSrc(){
		return pDownIconSrc;
	}
	public static String HasPopupMenu_description = "Specifies whether the ToolbarButton control has a popup menu or not. Default is 'no' (FALSE).";
	private boolean pHasPopupMenu = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setHasPopupMenu(final boolean lHasPopupMenu){
		this.pHasPopupMenu = lHasPopupMenu;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getHasPopupMenu(){
		return pHasPopupMenu;
	}
	public static String PopupMenuId_description = "Identifier of the popup menu associated with the ToolbarButton control. Attribute HasPopupMenu has to be set to 'TRUE'.";
	/**
	 * PopupMenuId has no initializer, so it is null by default. The setter does not require
	 * HasPopupMenu to be true.
	 */
	private String pPopupMenuId;
	
	public void setPopupMenuId(final String lPopupMenuId){
		this.pPopupMenuId = lPopupMenuId;
	}
	
	public String getPopupMenuId(){
		return pPopupMenuId;
	}
	public static String HasPopupMenuSection_description = "Specifies whether the ToolbarButton control has a popup menu section or not. Default is 'no' (FALSE).";
	/**
	 * HasPopupMenuSection is stored apart from HasPopupMenu, and neither flag implies the other.
	 */
	private boolean pHasPopupMenuSection = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setHasPopupMenuSection(final boolean lHasPopupMenuSection){
		this.pHasPopupMenuSection = lHasPopupMenuSection;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getHasPopupMenuSection(){
		return pHasPopupMenuSection;
	}
	public static String ReplaceableButtonText_description = "Specifies whether the ToolbarButton control has replaceable button text or not. Default is 'no' (FALSE).";
	/**
	 * ReplaceableButtonText does not touch Text. The flag and the caption are stored
	 * independently.
	 */
	private boolean pReplaceableButtonText = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setReplaceableButtonText(final boolean lReplaceableButtonText){
		this.pReplaceableButtonText = lReplaceableButtonText;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getReplaceableButtonText(){
		return pReplaceableButtonText;
	}
	public static String TextDirection_description = "Sets the text direction in the ToolbarButton control. Refers to parameter 'Text'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	
	/**
	 * <p> default = ForcedTextDirection.INHERIT </p>
	 */
	
	public void setTextDirection(final ForcedTextDirection lTextDirection){
		this.pTextDirection = lTextDirection;
	}
	
	/**
	 * <p> default = ForcedTextDirection.INHERIT </p>
	 */
	
	public ForcedTextDirection getTextDirection(){
		return pTextDirection;
	}
	public static String Visibility_description = "Sets the visibility of the ToolbarButton control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE;
	
	/**
	 * <p> default = Visibility.VISIBLE </p>
	 */
	
	public void setVisibility(final Visibility lVisibility){
		this.pVisibility = lVisibility;
	}
	
	/**
	 * <p> default = Visibility.VISIBLE </p>
	 */
	
	public Visibility getVisibility(){
		return pVisibility;
	}
	public static String ImageFirst_description = "Specifies whether the ToolbarButton control is preceded by an image or not. Default is 'yes' (TRUE).";
	/**
	 * ImageFirst defaults to true even though HasIcon defaults to false. The two flags are
	 * independent.
	 */
	private boolean pImageFirst = true;
	
	/**
	 * <p> default = true </p>
	 */
	
	public void setImageFirst(final boolean lImageFirst){
		this.pImageFirst = lImageFirst;
	}
	
	/**
	 * <p> default = true </p>
	 */
	
	public boolean getImageFirst(){
		return pImageFirst;
	}
	public static String ImageAlt_description = "Sets the 'alt' tag of the preceding image in theToolbarButton control.";
	private String pImageAlt = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setImageAlt(final String lImageAlt){
		this.pImageAlt = lImageAlt;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getImageAlt(){
		return pImageAlt;
	}
	public static String TOOLBARBUTTONCLICK_description = "Event fires when the user clicks the ToolbarButton control.";
	/**
	 * Event properties are plain Strings defaulting to "". This class only stores and returns
	 * them.
	 */
	private String TOOLBARBUTTONCLICK = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTOOLBARBUTTONCLICK() {
		return TOOLBARBUTTONCLICK;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setTOOLBARBUTTONCLICK(final String TOOLBARBUTTONCLICK) {
		this.TOOLBARBUTTONCLICK = TOOLBARBUTTONCLICK;
	}
	public static String TOOLBARBUTTONSECTIONCLICK_description = "Event fires when the user clicks a section in the ToolbarButton control.";
	private String TOOLBARBUTTONSECTIONCLICK = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTOOLBARBUTTONSECTIONCLICK() {
		return TOOLBARBUTTONSECTIONCLICK;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setTOOLBARBUTTONSECTIONCLICK(final String TOOLBARBUTTONSECTIONCLICK) {
		this.TOOLBARBUTTONSECTIONCLICK = TOOLBARBUTTONSECTIONCLICK;
	}
}
