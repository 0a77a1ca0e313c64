package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

/**
 * Represents DateNavigatorMonth's in a horizontal line
 *
 */
public class DateNavigatorRow extends Control implements IDateNavigatorRow {

	/**
	 * Use the DateNavigatorRow control to display a row of months in the
	 * DateNavigator control.
	 */
	public static String description =
			"Use the DateNavigatorRow control to display a row of months in " +
			"the DateNavigator control.";

	/**
	 * Constructor of the DateNavigatorRow control.
	 *
	 * @param ControlId
	 *           Identifier of the DateNavigatorRow control in the current HTML
	 *            document context. The Id of any control should be unique within
	 *            the document.
	 * @param ClientId
	 *            id of the client
	 */
	public DateNavigatorRow(String ControlId, String ClientId) {
		// The Id given here goes only to the base class; this row has no own Id field.
		super(ControlId, ClientId);
	}

	// Collection Months

	private List Months = new Collection();

	/**
	 *
	 * Collection that contains the IDateNavigatorMonth elements that represent
	 * the months that are displayed in the DateNavigatorRow control.
	 *
	 */

	public com.sap.ur.ICollection getMonths() {
		// Returns the live backing list, not a copy, so callers can change the row's months
		// through it.
		return (ICollection) Months;
	}

	/**
	 *
	 * Adds a new element of type IDateNavigatorMonth to collection Months.
	 *
	 * @param item
	 *            IDateNavigatorMonth element to be added.
	 */
	public void addMonths(IDateNavigatorMonth item) {
		// No limit or check on how many months a row holds.
		Months.add(item);
	}

}
