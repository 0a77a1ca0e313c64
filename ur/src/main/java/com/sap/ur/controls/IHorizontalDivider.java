/*
 * A horizontal divider with a rule flag, a width string, a separation height taken from
 * HorizontalDividerRuleHeight and a visibility setting.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.HorizontalDividerRuleHeight;
import com.sap.ur.enumerations.Visibility;

public interface IHorizontalDivider extends IControl {

	String getId();
	void setId(String id);

	boolean getHasRule();
	void setHasRule(boolean value);

	String getWidth();
	void setWidth(String value);

	HorizontalDividerRuleHeight getSeparationHeight();
	void setSeparationHeight(HorizontalDividerRuleHeight value);

	Visibility getVisibility();
	void setVisibility(Visibility value);

}
