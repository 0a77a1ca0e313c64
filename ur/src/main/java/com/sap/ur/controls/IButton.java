/*
 * Declares the properties of a button: text, design and size enumerations, width, tooltip, enabled
 * flag, text direction, visibility and one click event, all as get/set pairs. An optional caption
 * control sits beside a flag stating whether the button has a caption.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ButtonDesign;
import com.sap.ur.enumerations.ButtonSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

public interface IButton extends IControl {

		
	public String getId();
	public void setId(String id);
	
	public String getText();
	public void setText(String text);
	
	public ButtonDesign getDesign();
	public void setDesign(ButtonDesign design);
	
	public ButtonSize getSize();
	public void setSize(ButtonSize size);
	
	public String getWidth();
	public void setWidth(String width);
	
	public String getTooltip();
	public void setTooltip(String tooltip);
	
	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	
	/**
	 * The flag and the caption reference are separate pairs, and nothing in this contract makes
	 * one depend on the other.
	 */
	public boolean getHasButtonCaption();
	public void setHasButtonCaption(boolean hasButtonCaption);
	
	public ICaption getButtonCaption();
	public void setButtonCaption(ICaption buttonCaption);
	
	public ForcedTextDirection getTextDirection();
	public void setTextDirection(ForcedTextDirection textDirection);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	
	public String getBUTTONCLICK();
	public void setBUTTONCLICK(String bUTTONCLICK);
}
