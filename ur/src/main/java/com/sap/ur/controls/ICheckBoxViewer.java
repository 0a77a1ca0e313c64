/*
 * A reduced check box contract with only id, checked and enabled flags, text and tooltip, and no
 * value or events.
 */
package com.sap.ur.controls;

public interface ICheckBoxViewer extends IControl {
		
	public String getId();
	public void setId(String id);
	
	public boolean getChecked();
	public void setChecked(boolean checked);
	
	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	
	public String getText();
	public void setText(String text);
	
	public String getTooltip();
	public void setTooltip(String tooltip);
}
