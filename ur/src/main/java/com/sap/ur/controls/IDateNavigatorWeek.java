/*
 * One week of a date navigator: days are appended via addDays and read back as an ICollection,
 * together with week number, year and clickability.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;

public interface IDateNavigatorWeek extends IControl {

	String getId();
	void setId(String id);

	ICollection getDays();
	void addDays(IDateNavigatorDay value);

	int getWeekNr();
	void setWeekNr(int value);

	int getYear();
	void setYear(int value);

	boolean getIsClickable();
	void setIsClickable(boolean value);

}
