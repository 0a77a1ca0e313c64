/*
 * One item of an IFlowLayout, wrapping a single control with four padding values (top, right,
 * bottom and left) that are held as strings rather than numbers.
 */
package com.sap.ur.controls;

public interface IFlowLayoutItem extends IControl {

	String getId();
	void setId(String id);

	String getPaddingTop();
	void setPaddingTop(String value);

	String getPaddingRight();
	void setPaddingRight(String value);

	String getPaddingBottom();
	void setPaddingBottom(String value);

	String getPaddingLeft();
	void setPaddingLeft(String value);

	IControl getControl();
	void setControl(IControl control);

}
