/*
 * Holds the settings of an icon button shown in a pattern container's title area: enabled state,
 * function status, tooltip, design, and a string slot for the click event. Each is a private field
 * with a default and a getter/setter that stores or returns the value unchanged. The constructor
 * passes both ids to Control and then copies the id locally.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.IconButtonFunctionStatus;
import com.sap.ur.enumerations.PatternContainerDesign;

public class PatternContainerIconButton extends Control implements IPatternContainerIconButton {

	/**
	 * The initializer resets pId to "" after super(...) returns, so it is set from lId afterwards.
	 */
	public PatternContainerIconButton(String lId, String clientId) {
		super(lId, clientId);
		// Restores the id after the field initializer has set pId back to its default.
		pId = lId;
	}

	public static String description = "Use the PatternContainerIconButton control to create an icon button in the pattern container title area.";

	 	public static String Id_description = "Identifier of the PatternContainerIconButton control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId = "";                         

    public void setId(String lId) {
    	pId = lId;
    }
    
  public String getId () {
    	return pId;
    }
	 	public static String Enabled_description = "Enables or disables the PatternContainerIconButton control. Default is 'enabled' (TRUE). Disabled buttons have different colors (depending on customer settings) and behavior.";
    /**
     * Stored only. Nothing here checks this flag before the click slot is read or set.
     */
    private boolean pEnabled = true;                         

    public void setEnabled(boolean lEnabled) {
    	pEnabled = lEnabled;
    }
    
  public boolean getEnabled () {
    	return pEnabled;
    }
	 	public static String FunctionStatus_description = "Sets the status of the icon button in the PatternContainerIconButton control. For the parameter values see enumeration 'IconButtonFunctionStatus'. Default is 'LARGE'.";
    /**
     * Defaults to LARGE. Like the other enum setter, it stores null as given.
     */
    private IconButtonFunctionStatus pFunctionStatus = IconButtonFunctionStatus.LARGE;                         

    public void setFunctionStatus(IconButtonFunctionStatus lFunctionStatus) {
    	pFunctionStatus = lFunctionStatus;
    }
    
  public IconButtonFunctionStatus getFunctionStatus () {
    	return pFunctionStatus;
    }
	 	public static String Tooltip_description = "Tooltip text for the PatternContainerIconButton control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    /**
     * The getter returns exactly the text that was set. Nothing in this class appends further text
     * to it.
     */
    private String pTooltip = "";                         

    public void setTooltip(String lTooltip) {
    	pTooltip = lTooltip;
    }
    
  public String getTooltip () {
    	return pTooltip;
    }
	 	public static String Design_description = "Sets the design of the PatternContainerIconButton control For the parameter values see enumeration 'PatternContainerDesign'. Default is 'PLAIN'.";
    /**
     * Uses the same PatternContainerDesign enum as the content item, with the same PLAIN default.
     */
    private PatternContainerDesign pDesign = PatternContainerDesign.PLAIN;                         

    public void setDesign(PatternContainerDesign lDesign) {
    	pDesign = lDesign;
    }
    
  public PatternContainerDesign getDesign () {
    	return pDesign;
    }
	 	public static String PCICONCLICK_description = "Event fires when the user clicks the PatternContainerIconButton control.";
    /**
     * Empty by default. This class only stores the click handler string and never fires it.
     */
    private String PCICONCLICK = "";                         

    public String getPCICONCLICK() {
    	return PCICONCLICK;
    }
    
  /**
   * The "this." qualifier is required because the parameter hides the field of the same name.
   */
  public void setPCICONCLICK(String PCICONCLICK) {
    	this.PCICONCLICK = PCICONCLICK;
    }

}
