/*
 * Wraps a single content control as a drag source, with an enabled flag and six string properties,
 * one for each drag event name, each with a getter and setter.
 */
package com.sap.ur.controls;

public interface IDragSource extends IControl {

	String getId();
	void setId(String id);

	IControl getContent();
	void setContent(IControl control);

	boolean getEnabled();
	void setEnabled(boolean value);

	String getDRAGSTART();
	void setDRAGSTART(String value);

	String getDRAG();
	void setDRAG(String value);

	String getDRAGEND();
	void setDRAGEND(String value);

	String getDRAGMOUSEDOWN();
	void setDRAGMOUSEDOWN(String value);

	String getDRAGMOUSEUP();
	void setDRAGMOUSEUP(String value);

	String getDRAGMOUSEMOVE();
	void setDRAGMOUSEMOVE(String value);

}
