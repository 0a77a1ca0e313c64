/*
 * Declares a drop-down control's state as get/set pairs: size, tooltip, width, current value,
 * enabled and invalid flags, and a forced text direction. It has no item collection, only a single
 * value string.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;

public interface IDropDownDynamic extends IControl {

	String getId();
	void setId(String id);

	DropDownListBoxSize getSize();
	void setSize(DropDownListBoxSize value);

	String getTooltip();
	void setTooltip(String value);

	String getWidth();
	void setWidth(String value);

	String getValue();
	void setValue(String value);

	boolean getEnabled();
	void setEnabled(boolean value);

	boolean getInvalid();
	void setInvalid(boolean value);

	ForcedTextDirection getTextDirection();
	void setTextDirection(ForcedTextDirection value);

	/**
	 * Each upper-case property from here on stores one string for one event name: blur, change,
	 * focus, handle click, key down, key up and select start.
	 */
	String getDROPDOWNDYNAMICBLUR();
	void setDROPDOWNDYNAMICBLUR(String value);

	String getDROPDOWNDYNAMICCHANGE();
	void setDROPDOWNDYNAMICCHANGE(String value);

	String getDROPDOWNDYNAMICFOCUS();
	void setDROPDOWNDYNAMICFOCUS(String value);

	String getDROPDOWNDYNAMICHANDLECLICK();
	void setDROPDOWNDYNAMICHANDLECLICK(String value);

	String getDROPDOWNDYNAMICKEYDOWN();
	void setDROPDOWNDYNAMICKEYDOWN(String value);

	String getDROPDOWNDYNAMICKEYUP();
	void setDROPDOWNDYNAMICKEYUP(String value);

	String getDROPDOWNDYNAMICSELECTSTART();
	void setDROPDOWNDYNAMICSELECTSTART(String value);

}
