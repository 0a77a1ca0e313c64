/*
 * Declares a file upload control's properties: name, value, tooltip, width, enabled and read-only
 * flags, text direction and visibility, plus an integer size and maximum length.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

public interface IFileUpload extends IControl {

	String getId();
	void setId(String id);

	String getName();
	void setName(String name);

	String getValue();
	void setValue(String value);

	String getTooltip();
	void setTooltip(String value);

	String getWidth();
	void setWidth(String value);

	boolean getEnabled();
	void setEnabled(boolean value);

	boolean getReadonly();
	void setReadonly(boolean value);

	/**
	 * Size and maxLength are plain ints, and the interface places no range on them.
	 */
	int getSize();
	void setSize(int value);

	int getMaxLength();
	void setMaxLength(int value);

	ForcedTextDirection getTextDirection();
	void setTextDirection(ForcedTextDirection value);

	Visibility getVisibility();
	void setVisibility(Visibility value);

	/**
	 * One string property for each event: change, key down, key up and select start.
	 */
	String getFILEUPLOADCHANGE();
	void setFILEUPLOADCHANGE(String value);

	String getFILEUPLOADKEYDOWN();
	void setFILEUPLOADKEYDOWN(String value);

	String getFILEUPLOADKEYUP();
	void setFILEUPLOADKEYUP(String value);

	String getFILEUPLOADSELECTSTART();
	void setFILEUPLOADSELECTSTART(String value);

}
