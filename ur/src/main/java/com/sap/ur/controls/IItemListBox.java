package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ItemListBoxVisibility;
import com.sap.ur.enumerations.Visibility;

/**
 * A listbox of items that can be displayed inline or as a popup.
 */
public interface IItemListBox extends IControl {

	/**
	 * Gets the underlying HTML element ID of the control.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * Gets the name of the control as it should be used in the HTML document.
	 */
	public abstract String getName();

	public abstract void setName(String name);

	/**
	 * Gets the width of the listbox.
	 */
	public abstract String getWidth();

	public abstract void setWidth(String width);

	/**
	 * Gets the number of visible items of the listbox.
	 */
	public abstract int getVisibleItems();

	/**
	 * Separate from setHeight. This contract does not say which governs the listbox size when both
	 * are set.
	 */
	public abstract void setVisibleItems(int visibleItems);

	/**
	 * Gets the height of the UI element in CSS style.
	 */
	public abstract String getHeight();

	public abstract void setHeight(String height);

	/**
	 * Gets the invalid state of the listbox.
	 */
	public abstract boolean getInvalid();

	public abstract void setInvalid(boolean invalid);

	/**
	 * Gets the enabled state of the listbox.
	 */
	public abstract boolean getEnabled();

	public abstract void setEnabled(boolean enabled);

	/**
	 * Gets the read-only state of the listbox.
	 */
	public abstract boolean getReadonly();

	public abstract void setReadonly(boolean readonly);

	/**
	 * Gets a flag that defines if the user is able to select multiple items.
	 */
	public abstract boolean getMultipleSelection();

	/**
	 * Only a flag. Selection itself is stored on each IItemListBoxItem through setSelected, and
	 * nothing here stops several items from being selected while this flag is false.
	 */
	public abstract void setMultipleSelection(
			boolean multipleSelection);

	/**
	 * Gets the required state of the listbox.
	 */
	public abstract boolean getRequired();

	public abstract void setRequired(boolean required);

	/**
	 * Gets an indication that the component is a popup.
	 */
	public abstract boolean getIsPopup();

	/**
	 * Separate from setDisplayInline. The two flags are independent, and no rule here prevents
	 * both from being true.
	 */
	public abstract void setIsPopup(boolean isPopup);

	/**
	 * Gets a flag that determines if the listbox should be rendered inline.
	 */
	public abstract boolean getDisplayInline();

	public abstract void setDisplayInline(
			boolean displayInline);

	/**
	 * Gets the list of history entries. Element of: IItemListBoxItem
	 */
	public abstract ICollection getHistoryItems();

	/**
	 * History entries form a collection separate from getItems but use the same item type. The
	 * same item may therefore be added to both.
	 */
	public abstract void addHistoryItems(
			IItemListBoxItem item);

	/**
	 * Gets the items to be displayed in the listbox or popup. Element of:
	 * IItemListBoxItem
	 */
	public abstract ICollection getItems();

	public abstract void addItems(
			IItemListBoxItem item);

	/**
	 * Gets the icon visibility state of the control.
	 */
	public abstract ItemListBoxVisibility getIconVisibility();

	/**
	 * Uses ItemListBoxVisibility, not the Visibility enum used for the whole control at
	 * setVisibility.
	 */
	public abstract void setIconVisibility(
			ItemListBoxVisibility iconVisibility);

	/**
	 * Gets the first value visibility state of the control.
	 */
	public abstract ItemListBoxVisibility getFirstValueVisibility();

	public abstract void setFirstValueVisibility(
			ItemListBoxVisibility firstValueVisibility);

	/**
	 * Gets the second value visibility state of the control.
	 */
	public abstract ItemListBoxVisibility getSecondValueVisibility();

	public abstract void setSecondValueVisibility(
			ItemListBoxVisibility secondValueVisibility);

	/**
	 * Gets the forced text direction of the first value.
	 */
	public abstract ForcedTextDirection getFirstValueTextDirection();

	/**
	 * Each value has its own text direction, so the two values can be forced in different
	 * directions.
	 */
	public abstract void setFirstValueTextDirection(
			ForcedTextDirection firstValueTextDirection);

	/**
	 * Gets the forced text direction of the second value.
	 */
	public abstract ForcedTextDirection getSecondValueTextDirection();

	public abstract void setSecondValueTextDirection(
			ForcedTextDirection secondValueTextDirection);

	/**
	 * Gets the visibility state of the listbox.
	 */
	public abstract Visibility getVisibility();

	public abstract void setVisibility(Visibility visibility);

	/**
	 * Gets the text of the label that is associated with this control.
	 */
	public abstract String getLabelText();

	public abstract void setLabelText(String labelText);

	/**
	 * Each get/set pair below holds one string for the event named in its method.
	 */
	public abstract String getITEMLISTBOXCREATE();

	public abstract void setITEMLISTBOXCREATE(String iTEMLISTBOXCREATE);

	public abstract String getITEMLISTBOXKEYDOWN();

	public abstract void setITEMLISTBOXKEYDOWN(String iTEMLISTBOXKEYDOWN);

	public abstract String getITEMLISTBOXCLICK();

	public abstract void setITEMLISTBOXCLICK(String iTEMLISTBOXCLICK);

	public abstract String getITEMLISTBOXFOCUS();

	public abstract void setITEMLISTBOXFOCUS(String iTEMLISTBOXFOCUS);

	public abstract String getITEMLISTBOXKEYPRESS();

	public abstract void setITEMLISTBOXKEYPRESS(String iTEMLISTBOXKEYPRESS);

	public abstract String getITEMLISTBOXBLUR();

	public abstract void setITEMLISTBOXBLUR(String iTEMLISTBOXBLUR);

	public abstract String getITEMLISTBOXMOUSEDOWN();

	public abstract void setITEMLISTBOXMOUSEDOWN(String iTEMLISTBOXMOUSEDOWN);

	public abstract String getITEMLISTBOXSELECTSTART();

	public abstract void setITEMLISTBOXSELECTSTART(String iTEMLISTBOXSELECTSTART);

	/**
	 * The POPUP-suffixed pairs parallel the events above by name. Each is a separate string, so
	 * setting one leaves its non-popup counterpart unchanged.
	 */
	public abstract String getITEMLISTBOXMOUSEOVERPOPUP();

	public abstract void setITEMLISTBOXMOUSEOVERPOPUP(
			String iTEMLISTBOXMOUSEOVERPOPUP);

	public abstract String getITEMLISTBOXCLICKPOPUP();

	public abstract void setITEMLISTBOXCLICKPOPUP(String iTEMLISTBOXCLICKPOPUP);

	public abstract String getITEMLISTBOXFOCUSPOPUP();

	public abstract void setITEMLISTBOXFOCUSPOPUP(String iTEMLISTBOXFOCUSPOPUP);

	public abstract String getITEMLISTBOXKEYPRESSPOPUP();

	public abstract void setITEMLISTBOXKEYPRESSPOPUP(
			String iTEMLISTBOXKEYPRESSPOPUP);

	public abstract String getITEMLISTBOXBLURPOPUP();

	public abstract void setITEMLISTBOXBLURPOPUP(String iTEMLISTBOXBLURPOPUP);

	public abstract String getITEMLISTBOXMOUSEDOWNPOPUP();

	public abstract void setITEMLISTBOXMOUSEDOWNPOPUP(
			String iTEMLISTBOXMOUSEDOWNPOPUP);

	public abstract String getITEMLISTBOXSELECTSTARTPOPUP();

	public abstract void setITEMLISTBOXSELECTSTARTPOPUP(
			String iTEMLISTBOXSELECTSTARTPOPUP);
}
