/*
 * Describes a progress bar: width as a String, percent value as an int, a separate display text
 * with a flag to show it, bar color, tooltip and visibility.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ProgressIndicatorBarColor;
import com.sap.ur.enumerations.Visibility;

public interface IProgressIndicator extends IControl {

	public String getId();

	public void setId(String state);

	public String getWidth();

	public void setWidth(String state);

	/**
	 * The percent is an int with no range declared here, and the display value is a separate
	 * string that is not computed from it.
	 */
	public int getPercentValue();

	public void setPercentValue(int state);

	public String getDisplayValue();

	public void setDisplayValue(String state);

	public boolean getShowValue();

	public void setShowValue(boolean state);

	public ProgressIndicatorBarColor getBarColor();

	public void setBarColor(ProgressIndicatorBarColor state);

	public String getTooltip();

	public void setTooltip(String state);

	public Visibility getVisibility();

	public void setVisibility(Visibility state);

}
