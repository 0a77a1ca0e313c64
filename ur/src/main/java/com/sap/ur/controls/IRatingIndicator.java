/*
 * Declares a rating indicator control with an id, a tooltip and a Visibility value, plus
 * IRatingIndicatorItem entries appended through addItems and read back as an ICollection.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

public interface IRatingIndicator extends IControl {

	public String getId();
	public void setId(String id);

	public ICollection getItems();
	public void addItems( IRatingIndicatorItem item );

	public String getTooltip();
	public void setTooltip(String tooltip);

	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);

}
