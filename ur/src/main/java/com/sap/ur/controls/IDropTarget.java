/*
 * Wraps one content control as a drop target, with an enabled flag and four string properties, one
 * each for drag enter, drag leave, drag over and drop.
 */
package com.sap.ur.controls;

public interface IDropTarget extends IControl {

	String getId();
	void setId(String id);

	IControl getContent();
	void setContent(IControl control);

	boolean getEnabled();
	void setEnabled(boolean value);

	String getDRAGENTER();
	void setDRAGENTER(String value);

	String getDRAGLEAVE();
	void setDRAGLEAVE(String value);

	String getDRAGOVER();
	void setDRAGOVER(String value);

	String getDROP();
	void setDROP(String value);

}
