/*
 * Declares the properties of a toolbar input field as getter and setter pairs over IControl. They
 * cover identity, length limits, value, enabled, invalid and read-only flags, label and tooltip
 * text, alignment, text direction, visibility, password mode and field help. A block of uppercase
 * String properties is named after events such as blur, change, focus, key and mouse actions, and
 * a label click.
 */
package com.sap.ur.controls;

public interface IToolbarInputField extends IControl{
	public String getId();
	public void setId(String id);
	

	public String getName();
	public void setName(String name);
	

	/**
	 * Both the maximum length and the length are plain ints; the interface states no range and no
	 * relation between them.
	 */
	public int getMaxLength();
	public void setMaxLength(int maxlength);
	

	public int getLength();
	public void setLength(int length);
	

	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	

	public String getWidth();
	public void setWidth(String width);
	

	public String getValue();
	public void setValue(String value);
	

	public boolean getInvalid();
	public void setInvalid(boolean invalid);
	

	public boolean getShowLabel();
	public void setShowLabel(boolean showlabel);
	

	public String getLabelText();
	public void setLabelText(String label);
	

	public boolean getHasShowAlwaysState();
	public void setHasShowAlwaysState(boolean showalwaysstate);
	

	public boolean getShow();
	public void setShow(boolean show);
	

	public String getTooltip();
	public void setTooltip(String tooltip);
	

	public com.sap.ur.enumerations.HorizontalAlign getAlign();
	public void setAlign(com.sap.ur.enumerations.HorizontalAlign align);
	

	public com.sap.ur.enumerations.ForcedTextDirection getTextDirection();
	public void setTextDirection(com.sap.ur.enumerations.ForcedTextDirection textdirection);
	

	public com.sap.ur.enumerations.Visibility getVisibility();
	public void setVisibility(com.sap.ur.enumerations.Visibility visibility);
	

	/**
	 * Read-only is a flag of its own beside enabled, so the two can be set in any combination.
	 */
	public boolean getReadonly();
	public void setReadonly(boolean readonly);
	

	public boolean getPasswordField();
	public void setPasswordField(boolean passwordfield);
	

	/**
	 * The showHelp flag and the InputFieldFieldHelp value are set separately; neither setter here
	 * changes the other.
	 */
	public boolean getShowHelp();
	public void setShowHelp(boolean showhelp);
	

	public com.sap.ur.enumerations.InputFieldFieldHelp getFieldHelp();
	public void setFieldHelp(com.sap.ur.enumerations.InputFieldFieldHelp fieldhelp);
	

	/**
	 * From here on, each pair only reads or writes a String under an event-style name, with no
	 * typed handler involved.
	 */
	public String getTOOLBARINPUTFIELDBLUR();
	public void setTOOLBARINPUTFIELDBLUR(String toolbarinputfieldblur);
	

	public String getTOOLBARINPUTFIELDCHANGE();
	public void setTOOLBARINPUTFIELDCHANGE(String toolbarinputfieldchange);
	

	public String getTOOLBARINPUTFIELDFOCUS();
	public void setTOOLBARINPUTFIELDFOCUS(String toolbarinputfieldfocus);
	

	public String getTOOLBARINPUTFIELDFIELDHELPCLICK();
	public void setTOOLBARINPUTFIELDFIELDHELPCLICK(String toolbarinputfieldfieldhelpclick);
	

	public String getTOOLBARINPUTFIELDKEYDOWN();
	public void setTOOLBARINPUTFIELDKEYDOWN(String toolbarinputfieldkeydown);
	

	public String getTOOLBARINPUTFIELDKEYPRESS();
	public void setTOOLBARINPUTFIELDKEYPRESS(String toolbarinputfieldkeypress);
	

	public String getTOOLBARINPUTFIELDKEYUP();
	public void setTOOLBARINPUTFIELDKEYUP(String toolbarinputfieldkeyup);
	

	public String getTOOLBARINPUTFIELDSELECTSTART();
	public void setTOOLBARINPUTFIELDSELECTSTART(String toolbarinputfieldselectstart);
	

	public String getTOOLBARINPUTFIELDMOUSEUP();
	public void setTOOLBARINPUTFIELDMOUSEUP(String toolbarinputfieldmouseup);
	

	/**
	 * LABELCLICK is the one event-named property here without the TOOLBARINPUTFIELD prefix.
	 */
	public String getLABELCLICK();
	public void setLABELCLICK(String labelclick);
	

}
