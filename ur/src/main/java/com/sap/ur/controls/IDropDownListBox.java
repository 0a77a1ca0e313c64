/*
 * A drop-down list box control: items, each with a key and a value, are appended via addItems and
 * read back as an ICollection. The selected key is held as a separate string, not as a reference
 * to an item. Size, width, enabled, invalid and visibility make up the rest of its state.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.Visibility;

public interface IDropDownListBox extends IControl {

	String getId();
	void setId(String id);

	String getName();

	void setName(String name);

	String getWidth();
	void setWidth(String value);

	boolean getEnabled();
	void setEnabled(boolean value);

	DropDownListBoxSize getSize();
	void setSize(DropDownListBoxSize value);

	String getSelectedKey();

	void setSelectedKey(String selectedKey);

	ICollection getItems();
	void addItems(IDropDownListBoxItem value);

	boolean getInvalid();

	void setInvalid(boolean invalid);

	Visibility getVisibility();

	void setVisibility(Visibility visibility);

	/**
	 * The four upper-case properties hold one string each, for selection change, blur, focus and
	 * key down.
	 */
	String getDROPDOWNLISTBOXSELECTIONCHANGE();
	void setDROPDOWNLISTBOXSELECTIONCHANGE(String value);

	String getDROPDOWNLISTBOXBLUR();
	void setDROPDOWNLISTBOXBLUR(String value);

	String getDROPDOWNLISTBOXFOCUS();
	void setDROPDOWNLISTBOXFOCUS(String value);

	String getDROPDOWNLISTBOXKEYDOWN();
	void setDROPDOWNLISTBOXKEYDOWN(String value);

}
