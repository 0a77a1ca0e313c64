/*
 * Describes one month of a date navigator as a control: weeks are appended one at a time through
 * addWeeks and read back as an ICollection, together with name, number, year, first weekday and
 * clickability.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;

public interface IDateNavigatorMonth extends IControl {

	String getId();
	void setId(String id);

	ICollection getWeeks();
	void addWeeks(IDateNavigatorWeek value);

	String getMonthName();
	void setMonthName(String value);

	int getMonthNr();
	void setMonthNr(int value);

	int getYear();
	void setYear(int value);

	int getFirstDayOfWeek();
	void setFirstDayOfWeek(int value);

	boolean getIsClickable();
	void setIsClickable(boolean value);

}
