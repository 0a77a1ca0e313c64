/*
 * Holds one name and value pair for an applet container's parameter list, stored and returned as
 * given through plain setters and getters.
 */
package com.sap.ur.controls;

/**
 * Use the AppletContainerParameter control to create a parameter for the AppletContainer control.
 */

public class AppletContainerParameter extends Control implements IAppletContainerParameter { 

	public static String description = "Use the AppletContainerParameter control to create a parameter for the AppletContainer control.";
	public AppletContainerParameter(String lId, String clientId) { 
		super(lId, clientId);

	}
	
	public static String Name_description = "Unique name of the AppletContainerParameter control for identification on the server side after sending data to the server";
	/**
	 * Both name and value stay null until set; the constructor passes the ids only to the
	 * superclass.
	 */
	private String pName;

	public void setName(String lName) {
		this.pName = lName;
	}

	public String getName() {
		return this.pName;
	}	

	public static String Value_description = "Sets the value of the AppletContainerParameter control.";
	private String pValue;

	public void setValue(String lValue) {
		this.pValue = lValue;
	}

	public String getValue() {
		return this.pValue;
	}	

}
