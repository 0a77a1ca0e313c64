package com.sap.ur.controls;

/**
 * Represents one item of an item list box.
 */
public interface IItemListBoxItem extends IControl {

	/**
	 * Gets the key of the item.
	 */
	public abstract String getKey();

	/**
	 * The key is held apart from the displayed value1 and value2. Nothing here requires keys to be
	 * unique within a listbox.
	 */
	public abstract void setKey(
			String key);

	/**
	 * Gets the icon src of the item displayed in the list box or the popup.
	 */
	public abstract String getIconSrc();

	public abstract void setIconSrc(
			String iconSrc);

	/**
	 * Gets the icon src of the item displayed in the list box or the popup to be
	 * used if the item is disabled.
	 */
	public abstract String getDisabledIconSrc();

	/**
	 * Separate from setIconSrc. The interface does not fall back to one when the other is unset.
	 */
	public abstract void setDisabledIconSrc(
			String disabledIconSrc);

	/**
	 * Gets the tooltip of the list box or popup item.
	 */
	public abstract String getTooltip();

	public abstract void setTooltip(
			String tooltip);

	/**
	 * Gets the first value to be displayed in the list box or popup.
	 */
	public abstract String getValue1();

	public abstract void setValue1(
			String value1);

	/**
	 * Gets the second value to be displayed in the list box or popup.
	 */
	public abstract String getValue2();

	public abstract void setValue2(
			String value2);

	/**
	 * Gets the flag that shows if this item is currently selected.
	 */
	public abstract boolean getSelected();

	/**
	 * Selection is stored per item. The listbox's multipleSelection flag is not checked by this
	 * setter.
	 */
	public abstract void setSelected(
			boolean selected);
}
