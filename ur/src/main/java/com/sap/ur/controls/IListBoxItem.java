package com.sap.ur.controls;

/**
 * Represents an item of a listbox.
 */
public interface IListBoxItem extends IControl {

	/**
	 * Gets the key of the item.
	 */
	public abstract String getKey();

	public abstract void setKey(String key);

	/**
	 * Gets the value of the item.
	 */
	public abstract String getValue();

	public abstract void setValue(String value);

	/**
	 * Gets the selected state of the item.
	 */
	public abstract boolean getSelected();

	/**
	 * Stored per item. Nothing here limits how many items in one box are selected.
	 */
	public abstract void setSelected(
			boolean selected);
}
