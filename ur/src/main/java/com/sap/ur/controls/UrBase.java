package com.sap.ur.controls;

/**
 * Holds the skip-option settings as plain strings. Every field here starts as an empty string
 * rather than null.
 */
public class UrBase extends Control implements IUrBase {
	public UrBase (String lId,String clientId) {
		super(lId,clientId);
		pId = lId;
	}
	
	/**
		   * Description of usage of the UrBase control
		   */
	public static String description="Use the UrBase control for offering a skip option to the user.";
	
	/**
		   * Description of usage of the property Id in UrBase
		   */
	public static String Id_description="Identifier of the UrBase control in the current HTML document context. The Id of any control should be unique within the document.";
	private String pId="";
	/**
		   * ID of the UrBase control
		   */
	public void setId(String lId){ pId=lId;}
	/**
	 * Returns the lId passed to the constructor, or what setId stored.
	 */
	public String getId(){ return pId;}
	
	/**
		   * Description of usage of the property ControlName in UrBase
		   */
	public static String ControlName_description="Reference to the control associated with the UrBase control";
	private String pControlName="";
	/**
		   * ControlName of the UrBase control
		   */
	public void setControlName(String lControlName){ pControlName=lControlName;}
	public String getControlName(){ return pControlName;}
	
	/**
		   * Description of usage of the property AccessibilityDescription in UrBase
		   */
	public static String AccessibilityDescription_description="Accessibility description for the UrBase control. Used, for example, for skipping the element.";
	private String pAccessibilityDescription="";
	/**
		   * Accessibility Description of the UrBase control
		   */
	public void setAccessibilityDescription(String lAccessibilityDescription){ pAccessibilityDescription=lAccessibilityDescription;}
	public String getAccessibilityDescription(){ return pAccessibilityDescription;}
	
	/**
		   * Description of usage of the event SKIPCONTAINER
		   */
	public static String SKIPCONTAINER_description="Event fires when the user skips the UrBase control.";
	/**
	 * Starts empty and keeps whatever string the setter receives, including null. Nothing here
	 * checks its content.
	 */
	private String SKIPCONTAINER="";
	/**
		   * SKIPCONTAINER event of the UrBase control
		   *
		   * @return SKIPCONTAINER as String
		   */
	public String getSKIPCONTAINER(){ return SKIPCONTAINER; }
	/**
		   * SKIPCONTAINER event of the UrBase control
		   */
	public void setSKIPCONTAINER(String SKIPCONTAINER){ this.SKIPCONTAINER=SKIPCONTAINER; }
}
