/*
 * A date navigator row is a control that holds months, appended one by one and read back as an
 * ICollection.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;

public interface IDateNavigatorRow extends IControl {

	ICollection getMonths();
	void addMonths(IDateNavigatorMonth value);

}
