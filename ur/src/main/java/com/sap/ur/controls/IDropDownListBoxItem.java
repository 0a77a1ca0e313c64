/*
 * One entry for IDropDownListBox.addItems, holding a key string and a value string.
 */
package com.sap.ur.controls;

public interface IDropDownListBoxItem extends IControl {

	String getKey();
	void setKey(String value);

	String getValue();
	void setValue(String value);

}
