package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

/**
 * Lists color codes and their corresponding text.
 */
public interface ILegend extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(
			String id);

	/**
	 * Gets the number of columns in the legend items table.
	 */
	public abstract int getColumnCount();

	/**
	 * A plain int. This contract does not reject zero or negative counts.
	 */
	public abstract void setColumnCount(
			int columnCount);

	/**
	 * Gets the items of the legend. Element of: IControl
	 */
	public abstract ICollection getItems();

	/**
	 * Accepts any IControl, so both ILegendDateNavigatorItem and ILegendTableItem fit, and so does
	 * any other control.
	 */
	public abstract void addItems(
			IControl item);

	/**
	 * Gets the width of the legend.
	 */
	public abstract String getWidth();

	public abstract void setWidth(
			String width);

	/**
	 * Gets the visibility state of the legend.
	 */
	public abstract Visibility getVisibility();

	public abstract void setVisibility(
			Visibility visibility);
}
