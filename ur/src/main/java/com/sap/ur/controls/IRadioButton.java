/*
 * Describes a radio button: group name and key; checked, enabled, read-only and invalid flags;
 * label text or a label control; tooltip; text direction and visibility. These are followed by
 * upper-case String properties named after radio button and label events. Grouping by name and key
 * is only data here, and the interface does not enforce that one button per name is checked.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

public interface IRadioButton extends IControl {

	public String getId();

	public void setId(String state);

	public String getName();

	public void setName(String state);

	public String getKey();

	public void setKey(String state);

	public boolean getChecked();

	public void setChecked(boolean state);

	public boolean getEnabled();

	public void setEnabled(boolean state);

	public boolean getReadonly();

	public void setReadonly(boolean state);

	public String getText();

	public void setText(String state);

	public boolean getIsTextTitle();

	public void setIsTextTitle(boolean state);

	/**
	 * The label can be plain text or a whole control through getLabelContent, and the interface
	 * does not say which one is used when both are set.
	 */
	public IControl getLabelContent();

	public void setLabelContent(IControl state);

	public String getTooltip();

	public void setTooltip(String state);

	public boolean getInvalid();

	public void setInvalid(boolean state);

	public ForcedTextDirection getTextDirection();

	public void setTextDirection(ForcedTextDirection state);

	public Visibility getVisibility();

	public void setVisibility(Visibility state);

	public String getRADIOBUTTONCREATE();

	public void setRADIOBUTTONCREATE(String state);

	public String getRADIOBUTTONCHANGE();

	public void setRADIOBUTTONCHANGE(String state);

	public String getRADIOBUTTONBLUR();

	public void setRADIOBUTTONBLUR(String state);

	public String getRADIOBUTTONKEYDOWN();

	public void setRADIOBUTTONKEYDOWN(String state);

	public String getRADIOBUTTONFOCUS();

	public void setRADIOBUTTONFOCUS(String state);

	public String getRADIOBUTTONSELECT();

	public void setRADIOBUTTONSELECT(String state);

	public String getLABELFOCUS();

	public void setLABELFOCUS(String state);

	public String getLABELCLICK();

	public void setLABELCLICK(String state);

	public String getLABELDBLCLICK();

	public void setLABELDBLCLICK(String state);

}
