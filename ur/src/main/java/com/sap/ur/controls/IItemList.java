package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

/**
 * Provides the possibility to display a list of IItemListItem items.
 */
public interface IItemList extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * Gets the flag that controls the rendering of the item list ordered or not
	 * ordered.
	 */
	public abstract boolean getOrdered();

	public abstract void setOrdered(boolean ordered);

	/**
	 * Gets all the items of the list. Element of: IItemListItem
	 */
	public abstract ICollection getItems();

	/**
	 * Appends one item. This interface offers no way to replace or remove items.
	 */
	public abstract void addItems(IItemListItem item);

	/**
	 * Gets the visibility state of the item list.
	 */
	public abstract Visibility getVisibility();

	public abstract void setVisibility(Visibility visibility);
}
