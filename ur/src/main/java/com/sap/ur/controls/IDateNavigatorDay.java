/*
 * Describes one day by its day, month and year numbers, held as three separate ints. It also has a
 * design enumeration, tooltip, today and clickable flags, and two description strings.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.DateNavigatorDayDesign;

public interface IDateNavigatorDay extends IControl {

		
	public String getId();
	public void setId(String id);
	
	public DateNavigatorDayDesign getDesign();
	public void setDesign(DateNavigatorDayDesign design);
	
	/**
	 * Nothing in this contract checks that the three ints form a valid date.
	 */
	public int getDayNr();
	public void setDayNr(int dayNr);
	
	public int getMonthNr();
	public void setMonthNr(int monthNr);
	
	public int getYear();
	public void setYear(int year);
	
	public String getTooltip();
	public void setTooltip(String tooltip);
	
	public boolean getIsToday();
	public void setIsToday(boolean isToday);
	
	public boolean getIsClickable();
	public void setIsClickable(boolean isClickable);
	
	public String getDayDescription();
	public void setDayDescription(String dayDescription);
	
	public String getDesignDescription();
	public void setDesignDescription(String designDescription);
	
}
