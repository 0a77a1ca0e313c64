/*
 * Declares one view switcher entry over IControl, with a type, text, tooltip, enabled and selected
 * flags and optional icons.
 */
package com.sap.ur.controls;

public interface IViewSwitcherItem extends IControl{
	public String getId();
	public void setId(String id);
	

	public com.sap.ur.enumerations.ViewSwitcherItemType getType();
	public void setType(com.sap.ur.enumerations.ViewSwitcherItemType type);
	

	public String getText();
	public void setText(String text);
	

	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	

	public boolean getSelected();
	public void setSelected(boolean selected);
	

	public String getTooltip();
	public void setTooltip(String tooltip);
	

	public boolean getHasIcon();
	public void setHasIcon(boolean hasicon);
	

	/**
	 * Separate enabled and disabled icon sources are given as Strings, next to the hasIcon flag.
	 */
	public String getEnabledIconSrc();
	public void setEnabledIconSrc(String enablediconsrc);
	

	public String getDisabledIconSrc();
	public void setDisabledIconSrc(String disablediconsrc);
	

}
