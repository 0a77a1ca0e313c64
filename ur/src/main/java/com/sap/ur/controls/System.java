/*
 * Holds page-wide system settings as plain fields: accessibility and right-to-left flags, resource
 * paths, a device string and an alignment flag. Unlike the other controls, it keeps no id field of
 * its own and passes the id only to the Control constructor.
 */
package com.sap.ur.controls;

/**
 * Inside package com.sap.ur.controls the simple name System means this class. Code there has to
 * write java.lang.System out in full to reach the standard class.
 */
public class System extends com.sap.ur.controls.Control implements com.sap.ur.controls.ISystem{

	public static String description = "Use the System control for setting system parameters, such as section 508 compliance or right-to-left orientation.";
	
	public System(String lId, String clientId) { 
		super(lId, clientId); 
	} 

	public static String Is508_description = "Specifies whether the System is in 508 = accessibility mode or not. Default is \'no\' (FALSE).";
	private boolean pIs508 = false;
			
	public void setIs508(boolean lIs508) {
		pIs508 = lIs508;
	}
	public boolean getIs508() {
		return pIs508;
	}
	public static String IsRTL_description = "Specifies whether the System is in right-to-left mode or not. Default is \'no\' (FALSE).";
	private boolean pIsRTL = false;
			
	public void setIsRTL(boolean lIsRTL) {
		pIsRTL = lIsRTL;
	}
	public boolean getIsRTL() {
		return pIsRTL;
	}
	public static String MimePath_description = "Sets the path to the MIME files in the System.";
	/**
	 * The path and device strings have no initializer, so they are null until set, whereas most
	 * string properties in the other controls start empty.
	 */
	private String pMimePath;
			
	/**
	 * Stored verbatim; no separator or trailing slash is added or checked.
	 */
	public void setMimePath(String lMimePath) {
		pMimePath = lMimePath;
	}
	public String getMimePath() {
		return pMimePath;
	}
	public static String StylePath_description = "Sets the path to the CCS files, that is, stylesheets in the System.";
	private String pStylePath;
			
	public void setStylePath(String lStylePath) {
		pStylePath = lStylePath;
	}
	public String getStylePath() {
		return pStylePath;
	}
	public static String SpaceGif_description = "Sets the path to the spacer GIF image files in the System.";
	private String pSpaceGif;
			
	public void setSpaceGif(String lSpaceGif) {
		pSpaceGif = lSpaceGif;
	}
	public String getSpaceGif() {
		return pSpaceGif;
	}
	public static String Device_description = "Sets the device string, added for WDP ABAP";
	private String pDevice;
			
	public void setDevice(String lDevice) {
		pDevice = lDevice;
	}
	public String getDevice() {
		return pDevice;
	}
	public static String HasAdvancedAlignment_description = "Sets particular styles and renders in some cases a slightly different HTML to achieve an even alignmet between UR controls. Cannot be used where alignment problems had been solved in the HTML, by using padding, for example.";
	private boolean pHasAdvancedAlignment = false;
			
	public void setHasAdvancedAlignment(boolean lHasAdvancedAlignment) {
		pHasAdvancedAlignment = lHasAdvancedAlignment;
	}
	public boolean getHasAdvancedAlignment() {
		return pHasAdvancedAlignment;
	}
}
