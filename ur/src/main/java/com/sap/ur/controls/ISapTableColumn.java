/*
 * Declares a table column whose only property of its own is a String width.
 */
package com.sap.ur.controls;

public interface ISapTableColumn extends IControl {

	public String getWidth();
	public void setWidth(String width);

}
