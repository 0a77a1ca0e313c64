package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

/**
 * Grid layout built from IMatrixLayoutRow rows, each of which holds IMatrixLayoutCell cells.
 */
public interface IMatrixLayout extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * Gets the layout rows of the matrix.
	 */
	public abstract ICollection getRows();

	/**
	 * Appends one row. No insert or remove is offered, so rows keep the order in which they are
	 * added.
	 */
	public abstract void addRows(IMatrixLayoutRow row);

	/**
	 * Gets a flag indicating that the layout is fixed.
	 */
	public abstract boolean getFixedLayout();

	public abstract void setFixedLayout(
			boolean fixedLayout);

	/**
	 * Gets the top margin.
	 */
	public abstract String getMarginTop();

	/**
	 * The margins are free-form strings. No unit or format is enforced.
	 */
	public abstract void setMarginTop(
			String marginTop);

	/**
	 * Gets the bottom margin.
	 */
	public abstract String getMarginBottom();

	public abstract void setMarginBottom(
			String marginBottom);

	/**
	 * Gets the left margin.
	 */
	public abstract String getMarginLeft();

	public abstract void setMarginLeft(
			String marginLeft);

	/**
	 * Gets the right margin.
	 */
	public abstract String getMarginRight();

	public abstract void setMarginRight(
			String marginRight);

	/**
	 * Gets the width of the matrix layout.
	 */
	public abstract String getWidth();

	/**
	 * Width and height are free-form strings, separate from the per-cell sizes.
	 */
	public abstract void setWidth(String width);

	/**
	 * Gets the height of the matrix layout.
	 */
	public abstract String getHeight();

	public abstract void setHeight(String height);

	/**
	 * Gets the debug mode flag of the matrix layout.
	 */
	public abstract boolean getDebugMode();

	/**
	 * A plain flag with no other effect defined by this contract.
	 */
	public abstract void setDebugMode(
			boolean debugMode);

	/**
	 * Gets the visibility state of the matrix layout.
	 */
	public abstract Visibility getVisibility();

	public abstract void setVisibility(
			Visibility visibility);
}
