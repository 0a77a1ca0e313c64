package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;

/**
 * <p>Description: Use the TextView control for displaying a non-editable text. Like in a text document or on a Web page, the text may have different styles.</p>
 *
 */
public class TextView extends Control implements ITextView {

	/**
	 * TextView only stores and returns property values. Every setter keeps its argument as given,
	 * with no null, range or format check, so a getter returns exactly what was last set.
	 */
	public static String description = "Use the TextView control for displaying a non-editable text. Like in a text document or on a Web page, the text may have different styles.";
	
	/**
	 * The constructor passes lId and clientId to Control and sets pId from lId, which getId
	 * returns until setId is called.
	 */
	public TextView(final String lId, final String clientId) {
		super(lId, clientId);
		this.pId = lId;
	}
	public static String Id_description = "Identifier of the TextView control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * This field has no initializer, so it starts as null. Text, Tooltip and the other string
	 * properties start as "" instead.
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
	public static String Text_description = "Sets the text that is displayed by the TextView control.";
	/**
	 * Text starts as "", but setText(null) still stores null. Callers of getText cannot assume a
	 * non-null value.
	 */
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
	public static String Tooltip_description = "Tooltip text for the TextView control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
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
	public static String Wrapping_description = "Enables or disables the wrapping behavior in the TextView control. Default is 'wrapping on' (TRUE).";
	/**
	 * Wrapping is the only boolean in this class that defaults to true. Required, HasPopupMenu and
	 * IsNested all start as false.
	 */
	private boolean pWrapping = true;
	
	/**
	 * <p> default = true </p>
	 */
	
	public void setWrapping(final boolean lWrapping){
		this.pWrapping = lWrapping;
	}
	
	/**
	 * <p> default = true </p>
	 */
	
	public boolean getWrapping(){
		return pWrapping;
	}
	public static String Required_description = "Specifies whether the TextView control is required or not. Default is 'not required' (FALSE).";
	/**
	 * Required, HasPopupMenu and IsNested are independent flags. Setting one never changes
	 * another.
	 */
	private boolean pRequired = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setRequired(final boolean lRequired){
		this.pRequired = lRequired;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getRequired(){
		return pRequired;
	}
	public static String Design_description = "Sets the design (appearance) of the TextView control. For the parameter values see enumeration 'TextViewDesign'. Default is 'STANDARD'.";
	/**
	 * Enum properties start at a fixed constant, but their setters accept null and replace the
	 * default with it.
	 */
	private TextViewDesign pDesign = TextViewDesign.STANDARD;
	
	/**
	 * <p> default = TextViewDesign.STANDARD </p>
	 */
	
	public void setDesign(final TextViewDesign lDesign){
		this.pDesign = lDesign;
	}
	
	/**
	 * <p> default = TextViewDesign.STANDARD </p>
	 */
	
	public TextViewDesign getDesign(){
		return pDesign;
	}
	public static String Layout_description = "Sets the layout of the TextView control. For the parameter values see enumeration 'TextViewLayout'. Default is 'NATIVE'.";
	private TextViewLayout pLayout = TextViewLayout.NATIVE;
	
	/**
	 * <p> default = TextViewLayout.NATIVE </p>
	 */
	
	public void setLayout(final TextViewLayout lLayout){
		this.pLayout = lLayout;
	}
	
	/**
	 * <p> default = TextViewLayout.NATIVE </p>
	 */
	
	public TextViewLayout getLayout(){
		return pLayout;
	}
	public static String SemanticColor_description = "Sets the semantic color for the TextView control. For the parameter values see enumeration 'TextViewSemanticColor'. Default is 'DEFAULT'.";
	private TextViewSemanticColor pSemanticColor = TextViewSemanticColor.DEFAULT;
	
	/**
	 * <p> default = TextViewSemanticColor.DEFAULT </p>
	 */
	
	public void setSemanticColor(final TextViewSemanticColor lSemanticColor){
		this.pSemanticColor = lSemanticColor;
	}
	
	/**
	 * <p> default = TextViewSemanticColor.DEFAULT </p>
	 */
	
	public TextViewSemanticColor getSemanticColor(){
		return pSemanticColor;
	}
	public static String HasPopupMenu_description = "Specifies whether the TextView control has a popup menu or not. Default is 'no' (FALSE).";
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
	public static String IsNested_description = "Specifies whether the TextView control is nested or not. Default is 'not nested' (FALSE).";
	private boolean pIsNested = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setIsNested(final boolean lIsNested){
		this.pIsNested = lIsNested;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getIsNested(){
		return pIsNested;
	}
	public static String Width_description = "Width of the TextView control";
	/**
	 * Width is a free-form string with no unit or format check, and "" is its unset value.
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
	public static String Align_description = "Sets the horizontal alignment for the TextView control. For the parameter values see enumeration 'HorizontalAlign'. Default is 'LEFT'.";
	private HorizontalAlign pAlign = HorizontalAlign.LEFT;
	
	/**
	 * <p> default = HorizontalAlign.LEFT </p>
	 */
	
	public void setAlign(final HorizontalAlign lAlign){
		this.pAlign = lAlign;
	}
	
	/**
	 * <p> default = HorizontalAlign.LEFT </p>
	 */
	
	public HorizontalAlign getAlign(){
		return pAlign;
	}
	public static String TextDirection_description = "Sets the text direction in the TextView control. Refers to parameter 'Text'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	/**
	 * The description ties TextDirection to Text, but the two are stored separately and never
	 * checked against each other.
	 */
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
	public static String Visibility_description = "Sets the visibility of the TextView control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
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
	public static String TextForTooltip_description = "Sets the text that should be appear int the accessibility mode inthe tooltip when HTMLB uses the textview. This is deprecatated API";
	/**
	 * This is described as deprecated API. It is stored apart from Tooltip, and neither value is
	 * derived from the other.
	 */
	private String pTextForTooltip = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setTextForTooltip(final String lTextForTooltip){
		this.pTextForTooltip = lTextForTooltip;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTextForTooltip(){
		return pTextForTooltip;
	}
	public static String TEXTVIEWCLICK_description = "Event fires when the user clicks the TextView control.";
	/**
	 * Each event property is a plain String defaulting to "". This class only stores and returns
	 * it and never reads it itself.
	 */
	private String TEXTVIEWCLICK = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTEXTVIEWCLICK() {
		return TEXTVIEWCLICK;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setTEXTVIEWCLICK(final String TEXTVIEWCLICK) {
		this.TEXTVIEWCLICK = TEXTVIEWCLICK;
	}
	public static String TEXTVIEWMOUSEOVER_description = "Event fires when the mouse cursor is over the TextView control.";
	private String TEXTVIEWMOUSEOVER = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTEXTVIEWMOUSEOVER() {
		return TEXTVIEWMOUSEOVER;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setTEXTVIEWMOUSEOVER(final String TEXTVIEWMOUSEOVER) {
		this.TEXTVIEWMOUSEOVER = TEXTVIEWMOUSEOVER;
	}
	public static String TEXTVIEWRIGHTCLICK_description = "Event fires when the user right-clicks the TextView control.";
	private String TEXTVIEWRIGHTCLICK = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTEXTVIEWRIGHTCLICK() {
		return TEXTVIEWRIGHTCLICK;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setTEXTVIEWRIGHTCLICK(final String TEXTVIEWRIGHTCLICK) {
		this.TEXTVIEWRIGHTCLICK = TEXTVIEWRIGHTCLICK;
	}
	public static String TEXTVIEWKEYDOWN_description = "Event fires when the user presses a key down in the TextView control.";
	private String TEXTVIEWKEYDOWN = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTEXTVIEWKEYDOWN() {
		return TEXTVIEWKEYDOWN;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setTEXTVIEWKEYDOWN(final String TEXTVIEWKEYDOWN) {
		this.TEXTVIEWKEYDOWN = TEXTVIEWKEYDOWN;
	}
	public static String TEXTVIEWDBLCLICK_description = "Event fires when the user double-clicks the TextView control.";
	private String TEXTVIEWDBLCLICK = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTEXTVIEWDBLCLICK() {
		return TEXTVIEWDBLCLICK;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setTEXTVIEWDBLCLICK(final String TEXTVIEWDBLCLICK) {
		this.TEXTVIEWDBLCLICK = TEXTVIEWDBLCLICK;
	}
	public static String TEXTVIEWFOCUS_description = "Event fires when the user focus the TextView control.";
	private String TEXTVIEWFOCUS = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTEXTVIEWFOCUS() {
		return TEXTVIEWFOCUS;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setTEXTVIEWFOCUS(final String TEXTVIEWFOCUS) {
		this.TEXTVIEWFOCUS = TEXTVIEWFOCUS;
	}
}
