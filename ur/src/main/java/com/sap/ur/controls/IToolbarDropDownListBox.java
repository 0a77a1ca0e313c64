/*
 * Declares the properties a toolbar drop-down list box exposes as getter and setter pairs on top
 * of IControl: identity, name, width, enabled and invalid flags, the selected key, label options,
 * show state and visibility. Its entries are read as an ICollection and added one at a time. Three
 * uppercase String properties are named for selection change, blur and focus.
 */
package com.sap.ur.controls;

public interface IToolbarDropDownListBox extends IControl{
	public String getId();
	public void setId(String id);
	

	public String getName();
	public void setName(String name);
	

	public String getWidth();
	public void setWidth(String width);
	

	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	

	/**
	 * The selected key is a plain String, and nothing in this interface ties it to an entry of
	 * getItems.
	 */
	public String getSelectedKey();
	public void setSelectedKey(String key);
	

	public com.sap.ur.ICollection getItems();
	public void addItems(com.sap.ur.controls.IDropDownListBoxItem item);
	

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
	

	public com.sap.ur.enumerations.Visibility getVisibility();
	public void setVisibility(com.sap.ur.enumerations.Visibility visibility);
	

	public String getDROPDOWNLISTBOXSELECTIONCHANGE();
	public void setDROPDOWNLISTBOXSELECTIONCHANGE(String dropdownlistboxselectionchange);
	

	public String getDROPDOWNLISTBOXBLUR();
	public void setDROPDOWNLISTBOXBLUR(String dropdownlistboxblur);
	

	public String getDROPDOWNLISTBOXFOCUS();
	public void setDROPDOWNLISTBOXFOCUS(String dropdownlistboxfocus);
	

}
