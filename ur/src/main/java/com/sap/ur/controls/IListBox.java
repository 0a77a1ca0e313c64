package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ListBoxSize;
import com.sap.ur.enumerations.Visibility;

/**
 * Provides the possibility to display a listbox of IListBoxItem items.
 */
public interface IListBox extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * Gets the width of the select box.
	 */
	public abstract String getWidth();

	/**
	 * Width and height are free-form strings. No unit is enforced.
	 */
	public abstract void setWidth(String width);

	/**
	 * Gets the height of the select box.
	 */
	public abstract String getHeight();

	public abstract void setHeight(String height);

	/**
	 * Gets the predefined size of the select box.
	 */
	public abstract ListBoxSize getSize();

	/**
	 * A predefined size, a height string and visibleItems are three separate properties. No
	 * precedence among them is defined here.
	 */
	public abstract void setSize(ListBoxSize size);

	/**
	 * Gets the number of items to display in the select box.
	 */
	public abstract int getVisibleItems();

	/**
	 * A plain int. Zero or negative counts are not rejected by this contract.
	 */
	public abstract void setVisibleItems(int visibleItems);

	/**
	 * Gets the enabled state of the select box.
	 */
	public abstract boolean getEnabled();

	public abstract void setEnabled(boolean enabled);

	/**
	 * Gets the items of the select box.
	 */
	public abstract ICollection getItems();

	/**
	 * Appends one item. No remove or insert is offered here.
	 */
	public abstract void addItems(IListBoxItem item);

	/**
	 * Gets a flag that defines if the user is able to select multiple items in
	 * the box.
	 */
	public abstract boolean getMultipleSelection();

	/**
	 * Only a flag. Selection lives on each IListBoxItem, and this flag is not checked by
	 * IListBoxItem.setSelected.
	 */
	public abstract void setMultipleSelection(
			boolean multipleSelection);

	/**
	 * Gets the invalid state of the select box.
	 */
	public abstract boolean getInvalid();

	public abstract void setInvalid(boolean invalid);

	/**
	 * Gets the name of the control in the HTML document.
	 */
	public abstract String getName();

	public abstract void setName(String name);

	/**
	 * Gets the visibility state of the select box.
	 */
	public abstract Visibility getVisibility();

	public abstract void setVisibility(Visibility visibility);

	/**
	 * Each get/set pair below holds one string for the listbox event named in its method.
	 */
	public abstract String getLISTBOXSELECTIONCHANGE();

	public abstract void setLISTBOXSELECTIONCHANGE(String lISTBOXSELECTIONCHANGE);

	public abstract String getLISTBOXBLUR();

	public abstract void setLISTBOXBLUR(String lISTBOXBLUR);

	public abstract String getLISTBOXFOCUS();

	public abstract void setLISTBOXFOCUS(String lISTBOXFOCUS);

	public abstract String getLISTBOXKEYDOWN();

	public abstract void setLISTBOXKEYDOWN(String lISTBOXKEYDOWN);
}
