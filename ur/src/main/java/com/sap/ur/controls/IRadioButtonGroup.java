/*
 * Declares the accessor contract for a radio button group control, extending IControl with an id,
 * a String width, an integer column count, accessibility text, a Visibility value and a set of
 * radio button items.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

public interface IRadioButtonGroup extends IControl {

	public String getId();
	public void setId(String id);

	public String getWidth();
	public void setWidth(String width);

	public int getColumnCount();
	public void setColumnCount(int columnCount);

	/**
	 * Items go in one at a time through addItems, which is typed to IRadioButton, but they are
	 * read back as the untyped ICollection.
	 */
	public ICollection getItems();
	public void addItems( IRadioButton item );

	public String getAccessibilityDescription();
	public void setAccessibilityDescription(String accessibilityDescription);

	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);

	public String getSKIPCONTAINER();
	public void setSKIPCONTAINER(String sKIPCONTAINER);

}
