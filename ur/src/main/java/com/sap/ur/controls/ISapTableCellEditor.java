/*
 * Declares a table cell editor control whose only accessors of its own are an id getter and
 * setter.
 */
package com.sap.ur.controls;

public interface ISapTableCellEditor extends IControl {

	public String getId();
	public void setId(String id);

}
