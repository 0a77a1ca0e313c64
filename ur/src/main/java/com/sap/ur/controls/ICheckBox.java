/*
 * Declares the properties of a check box: checked, enabled, read-only and invalid flags, a text or
 * a label control, tooltip, value, text direction and visibility, plus seven event properties.
 * Every member is a get/set pair, with no collection members.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

public interface ICheckBox extends IControl {	
		
	public String getId();
	public void setId(String id);
	
	public String getName();
	public void setName(String name);
	
	public boolean getChecked();
	public void setChecked(boolean checked);
	
	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	
	public boolean getReadonly();
	public void setReadonly(boolean readonly);
	
	public String getText();
	public void setText(String text);
	
	/**
	 * The text title flag sits beside getLabelContent, which accepts any IControl as the label.
	 * This contract does not relate the two.
	 */
	public boolean getIsTextTitle();
	public void setIsTextTitle(boolean isTextTitle);
	
	public IControl getLabelContent();
	public void setLabelContent(IControl labelContent);
	
	public String getTooltip();
	public void setTooltip(String tooltip);
	
	public boolean getInvalid();
	public void setInvalid(boolean invalid);
	
	public String getValue();
	public void setValue(String value);
	
	public ForcedTextDirection getTextDirection();
	public void setTextDirection(ForcedTextDirection textDirection);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	
	/**
	 * The first four events belong to the box itself and the last three, from LABELFOCUS on, to
	 * its label. Each event is a String property.
	 */
	public String getCHECKBOXCLICK();
	public void setCHECKBOXCLICK(String cHECKBOXCLICK);
	
	public String getCHECKBOXBLUR();
	public void setCHECKBOXBLUR(String cHECKBOXBLUR);
	
	public String getCHECKBOXKEYDOWN();
	public void setCHECKBOXKEYDOWN(String cHECKBOXKEYDOWN);
		
	public String getCHECKBOXFOCUS();
	public void setCHECKBOXFOCUS(String cHECKBOXFOCUS);
	
	public String getLABELFOCUS();
	public void setLABELFOCUS(String lABELFOCUS);
	
	public String getLABELCLICK();
	public void setLABELCLICK(String lABELCLICK);

	public String getLABELDBLCLICK();
	public void setLABELDBLCLICK(String lABELDBLCLICK);	
}
