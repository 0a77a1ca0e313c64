/*
 * A name and value pair, each with a getter and setter, making up one applet parameter.
 */
package com.sap.ur.controls;

public interface IAppletContainerParameter extends IControl {

		
	public String getName();
	public void setName(String name);
	
	public String getValue();
	public void setValue(String value);
}
