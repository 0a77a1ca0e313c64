/*
 * Names the element to focus by its id and holds one string for the focus-rect create event.
 */
package com.sap.ur.controls;

public interface IFocusRect extends IControl {

	String getFocusElementId();
	void setFocusElementId(String value);

	String getFOCUSRECTCREATE();
	void setFOCUSRECTCREATE(String value);

}
