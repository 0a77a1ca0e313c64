/*
 * Declares one link bar item with text, enabled and selected flags, separate active and disabled
 * image source Strings, and a ForcedTextDirection; it declares no id accessor of its own.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

public interface ISelectableLinkBarItem extends IControl {

	public String getItemText();
	public void setItemText(String itemText);

	public boolean getEnabled();
	public void setEnabled(boolean enabled);

	public boolean getSelected();
	public void setSelected(boolean selected);

	public String getActiveImageSource();
	public void setActiveImageSource(String activeImageSource);

	public String getDisabledImageSource();
	public void setDisabledImageSource(String disabledImageSource);

	public ForcedTextDirection getTextDirection();
	public void setTextDirection(ForcedTextDirection textDirection);

}
