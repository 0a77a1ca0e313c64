package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

/**
 * Represents one entry of an IMenuBar.
 */
public interface IMenuBarItem extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(
			String id);

	/**
	 * Gets the enabled state of the menu item.
	 */
	public abstract boolean getEnabled();

	/**
	 * Enabled state is per item. The bar itself has no enabled property.
	 */
	public abstract void setEnabled(
			boolean enabled);

	/**
	 * Gets the caption of the menu item.
	 */
	public abstract String getCaption();

	public abstract void setCaption(
			String caption);

	/**
	 * Gets the tooltip of the menu item.
	 */
	public abstract String getTooltip();

	public abstract void setTooltip(
			String tooltip);

	/**
	 * Gets the id of the popup menu of the menu item.
	 */
	public abstract String getPopupMenuId();

	/**
	 * Links the item to a popup menu by id only. The menu object itself is not held.
	 */
	public abstract void setPopupMenuId(
			String popupMenuId);

	/**
	 * Gets the forced text direction.
	 */
	public abstract ForcedTextDirection getTextDirection();

	public abstract void setTextDirection(
			ForcedTextDirection textDirection);
}
