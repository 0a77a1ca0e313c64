/*
 * Lays out check boxes in a set number of columns. Boxes are appended through addItems and read
 * back as a collection. Width, accessibility text, visibility and a skip event are plain get/set
 * pairs.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

public interface ICheckBoxGroup extends IControl {

	public String getId();
	public void setId(String id);
	
	public String getWidth();
	public void setWidth(String width);
	
	public int getColumnCount();
	public void setColumnCount(int columnCount);
	
	public ICollection getItems();
	public void addItems(ICheckBox item);
	
	public String getAccessibilityDescription();
	public void setAccessibilityDescription(String accessibilityDescription);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	
	public String getSKIPCONTAINER();
	public void setSKIPCONTAINER(String sKIPCONTAINER);	
}
