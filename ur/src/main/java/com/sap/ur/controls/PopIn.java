/*
 * Holds the configuration of a pop-in bar control: its id, title area design, title, remove-icon
 * and text-bar flags, an optional text bar and content control, content layout settings, an
 * accessibility text, visibility and two event strings. Every property is a private field with a
 * default that a plain setter overwrites and a getter returns, and each has a public static
 * description text beside it. Flags such as HasTextBar and HasContent are stored apart from the
 * objects they describe, so a caller sets both to keep them consistent.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.PopInDesign;
import com.sap.ur.enumerations.PopInTitleAreaDesign;
import com.sap.ur.enumerations.Visibility;

public class PopIn extends Control implements IPopIn {

	/**
	 * Control receives lId and clientId first; after super returns, the field initializer sets pId
	 * to the empty string, and only then does the body copy lId in, so without this line getId
	 * would return an empty string rather than the constructor id.
	 */
	public PopIn(String lId, String clientId){
		super(lId, clientId);
		pId = lId;
	}
	
	public static String description = "Use the PopIn control for 'popping in' "
		+ "controls, such as buttons, or messages in a horizontal bar. The "
		+ "control has a title and can have a 'Remove' icon and a text bar.";
	
	public static String Id_description = "Identifier of the PopIn control in "
		+ "the current HTML document context. The Id of any control should be "
		+ "unique within the document.";
	/**
	 * The lId given to the constructor goes to Control and is copied into pId; setId changes it.
	 */
	private String pId = "";
	/**
	 * The assignment touches only this class's own field; nothing is passed on to Control here.
	 */
	public void setId(String lId) {
		pId = lId;
	}
	public String getId() {
		return pId;
	}
	
	public static String TitleAreaDesign_description = "Sets the design of the "
		+ "title area in the PopIn control. For the parameter values see "
		+ "enumeration 'PopInTitleAreaDesign'. Default is 'TEXT'.";
	private PopInTitleAreaDesign pTitleAreaDesign = PopInTitleAreaDesign.TEXT;
	public void setTitleAreaDesign(PopInTitleAreaDesign lTitleAreaDesign) {
		pTitleAreaDesign = lTitleAreaDesign;
	}
	public PopInTitleAreaDesign getTitleAreaDesign() {
		return pTitleAreaDesign;
	}
	
	public static String Title_description = "Sets the title of the PopIn "
		+ "control.";
	private String pTitle = "";
	public void setTitle(String lTitle) {
		pTitle = lTitle;
	}
	public String getTitle() {
		return pTitle;
	}
	
	public static String HasRemoveIcon_description = "Specifies whether the "
		+ "PopIn control has a 'Remove' icon or not. Default is 'with remove "
		+ "icon' (TRUE).";
	private boolean pHasRemoveIcon = true;
	public void setHasRemoveIcon(boolean lHasRemoveIcon) {
		pHasRemoveIcon = lHasRemoveIcon;
	}
	public boolean getHasRemoveIcon() {
		return pHasRemoveIcon;
	}
	
	public static String HasTextBar_description = "Specifies whether the PopIn "
		+ "control has a text bar or not. Default is 'no' (FALSE).";
	private boolean pHasTextBar = false;
	public void setHasTextBar(boolean lHasTextBar) {
		pHasTextBar = lHasTextBar;
	}
	public boolean getHasTextBar() {
		return pHasTextBar;
	}
	
	public static String TextBar_description = "Reference to the TextBar "
		+ "control used in the PopIn control. attribute HasTextBar has to be "
		+ "set to 'TRUE'.";
	/**
	 * Has no default, so getTextBar returns null until setTextBar is called; setting it leaves
	 * pHasTextBar unchanged.
	 */
	private ITextBar pTextBar;
	public void setTextBar(ITextBar lTextBar) {
		pTextBar = lTextBar;
	}
	public ITextBar getTextBar() {
		return pTextBar;
	}
	
	public static String HasContent_description = "Specifies whether the PopIn "
		+ "control has content or not. Default is 'no content' (FALSE).";
	private boolean pHasContent = false;
	public void setHasContent(boolean lHasContent) {
		pHasContent = lHasContent;
	}
	public boolean getHasContent() {
		return pHasContent;
	}
	
	public static String Content_description = "Reference to the control that "
		+ "provides the content for the PopIn control. Attribute HasContent "
		+ "has to be set to 'TRUE'.";
	/**
	 * Follows the same pattern as pTextBar: it is null until set, and independent of pHasContent,
	 * which stays false unless it is set on its own.
	 */
	private IControl pContent;
	public void setContent(IControl lContent) {
		pContent = lContent;
	}
	public IControl getContent() {
		return pContent;
	}
	
	public static String ContentDesign_description = "Sets the design of the "
		+ "content area of the PopIn control. For the parameter values see "
		+ "enumeration 'PopInDesign'. Default is 'FILL'.";
	private PopInDesign pContentDesign = PopInDesign.FILL;
	public void setContentDesign(PopInDesign lContentDesign) {
		pContentDesign = lContentDesign;
	}
	public PopInDesign getContentDesign() {
		return pContentDesign;
	}
	
	public static String HasContentPadding_description = "Specifies whether the "
		+ "PopIn control has content padding or not. Default is 'padding' "
		+ "(TRUE).";
	private boolean pHasContentPadding = true;
	public void setHasContentPadding(boolean lHasContentPadding) {
		pHasContentPadding = lHasContentPadding;
	}
	public boolean getHasContentPadding() {
		return pHasContentPadding;
	}
	
	public static String AccessibilityDescription_description = "Accessibility "
		+ "description for the PopIn control. Used, for example, for skipping "
		+ "the element.";
	private String pAccessibilityDescription = "";
	public void setAccessibilityDescription(String lAccessibilityDescription) {
		pAccessibilityDescription = lAccessibilityDescription;
	}
	public String getAccessibilityDescription() {
		return pAccessibilityDescription;
	}
	
	public static String Visibility_description = "Sets the visibility of the "
		+ "PopIn control. For the parameter values see enumeration "
		+ "'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE;
	public void setVisibility(Visibility lVisibility) {
		pVisibility = lVisibility;
	}
	public Visibility getVisibility() {
		return pVisibility;
	}
	
	public static String PICLOSE_description = "Event fires when the user closes "
		+ "the PopIn control.";
	/**
	 * Event strings start empty; the class stores whatever string it is given and never reads or
	 * interprets it.
	 */
	private String PICLOSE = "";
	public String getPICLOSE() {
		return PICLOSE;
	}
	/**
	 * The parameter's lowered first letter keeps it from shadowing the field, so the assignment
	 * reaches the field without a this prefix.
	 */
	public void setPICLOSE(String pICLOSE) {
		PICLOSE = pICLOSE;
	}
	
	public static String SKIPCONTAINER_description = "Event fires when the user "
		+ "skips the PopIn control.";
	/**
	 * Starts empty like PICLOSE and is handled the same way.
	 */
	private String SKIPCONTAINER = "";
	public String getSKIPCONTAINER() {
		return SKIPCONTAINER;
	}
	public void setSKIPCONTAINER(String sKIPCONTAINER) {
		SKIPCONTAINER = sKIPCONTAINER;
	}
}
