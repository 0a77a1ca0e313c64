/*
 * One bread crumb entry with a key, a value, a selected flag and a forced text direction, each
 * exposed as a get/set pair.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

public interface IBreadCrumbItem extends IControl {

		
	public String getKey();
	public void setKey(String key);
	
	public String getValue();
	public void setValue(String value);
	
	public boolean getSelected();
	public void setSelected(boolean selected);
	
	public ForcedTextDirection getTextDirection();
	public void setTextDirection(ForcedTextDirection textDirection);
	
}
