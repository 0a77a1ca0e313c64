/*
 * Declares the properties of a three-state check box over IControl. Its state is an enumeration
 * value, not a boolean. It also has label text or label content, tooltip, value, invalid, enabled
 * and read-only flags, text direction and visibility, plus three String properties named for
 * click, blur and focus.
 */
package com.sap.ur.controls;

public interface ITriStateCheckBox extends IControl{
	public String getId();
	public void setId(String id);
	

	public String getName();
	public void setName(String name);
	

	/**
	 * The TriStateCheckBoxState value replaces the usual checked boolean, so callers pass an
	 * enumeration constant.
	 */
	public com.sap.ur.enumerations.TriStateCheckBoxState getState();
	public void setState(com.sap.ur.enumerations.TriStateCheckBoxState state);
	

	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	

	public boolean getReadonly();
	public void setReadonly(boolean readonly);
	

	public String getText();
	public void setText(String text);
	

	public boolean getIsTextTitle();
	public void setIsTextTitle(boolean istexttitle);
	

	public IControl getLabelContent();
	public void setLabelContent(IControl labelcontent);
	

	public String getTooltip();
	public void setTooltip(String tooltip);
	

	public boolean getInvalid();
	public void setInvalid(boolean invalid);
	

	/**
	 * The value String is held apart from the state.
	 */
	public String getValue();
	public void setValue(String value);
	

	public com.sap.ur.enumerations.ForcedTextDirection getTextDirection();
	public void setTextDirection(com.sap.ur.enumerations.ForcedTextDirection textdirection);
	

	public com.sap.ur.enumerations.Visibility getVisibility();
	public void setVisibility(com.sap.ur.enumerations.Visibility visibility);
	

	public String getTRISTATECHECKBOXCLICK();
	public void setTRISTATECHECKBOXCLICK(String tristatecheckboxclick);
	

	public String getTRISTATECHECKBOXBLUR();
	public void setTRISTATECHECKBOXBLUR(String tristatecheckboxblur);
	

	public String getTRISTATECHECKBOXFOCUS();
	public void setTRISTATECHECKBOXFOCUS(String tristatecheckboxfocus);
	

}
