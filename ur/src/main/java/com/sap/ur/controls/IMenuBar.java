package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.MenuBarDesign;
import com.sap.ur.enumerations.Visibility;

/**
 * A menu bar made of IMenuBarItem entries.
 */
public interface IMenuBar extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(
			String id);

	/**
	 * Gets the design of the menu bar.
	 */
	public abstract MenuBarDesign getDesign();

	public abstract void setDesign(
			MenuBarDesign design);

	/**
	 * Gets the width of the component.
	 */
	public abstract String getWidth();

	public abstract void setWidth(
			String width);

	/**
	 * Gets the menu items. Element of: IMenuBarItem
	 */
	public abstract ICollection getItems();

	/**
	 * Appends one menu item. No remove or insert is offered here.
	 */
	public abstract void addItems(
			IMenuBarItem item);

	/**
	 * Gets the visibility state of the menu bar.
	 */
	public abstract Visibility getVisibility();

	public abstract void setVisibility(
			Visibility visibility);

	/**
	 * Bar-level keydown and all item-level events are stored here on the bar. IMenuBarItem has no
	 * event properties.
	 */
	public abstract String getMENUBARKEYDOWN();

	public abstract void setMENUBARKEYDOWN(String mENUBARKEYDOWN);

	public abstract String getMENUBARITEMKEYDOWN();

	public abstract void setMENUBARITEMKEYDOWN(String mENUBARITEMKEYDOWN);

	public abstract String getMENUBARITEMCLICK();

	public abstract void setMENUBARITEMCLICK(String mENUBARITEMCLICK);

	public abstract String getMENUBARITEMMOUSEOVER();

	public abstract void setMENUBARITEMMOUSEOVER(String mENUBARITEMMOUSEOVER);

	public abstract String getMENUBARITEMMOUSEOUT();

	public abstract void setMENUBARITEMMOUSEOUT(String mENUBARITEMMOUSEOUT);

	public abstract String getMENUBARITEMRIGHTCLICK();

	public abstract void setMENUBARITEMRIGHTCLICK(String mENUBARITEMRIGHTCLICK);
}
