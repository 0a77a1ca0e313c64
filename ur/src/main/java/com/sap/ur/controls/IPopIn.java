/*
 * Describes a pop-in panel with a title area design, a title, an optional remove icon, an optional
 * text bar and an optional single content control. It also holds a content design, a padding flag,
 * an accessibility description and visibility.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.PopInDesign;
import com.sap.ur.enumerations.PopInTitleAreaDesign;
import com.sap.ur.enumerations.Visibility;

public interface IPopIn extends IControl {

	public String getId();

	public void setId(String state);

	public PopInTitleAreaDesign getTitleAreaDesign();

	public void setTitleAreaDesign(PopInTitleAreaDesign state);

	public String getTitle();

	public void setTitle(String state);

	public boolean getHasRemoveIcon();

	public void setHasRemoveIcon(boolean state);

	/**
	 * Presence of the text bar, and below it of the content, is declared as a separate has-flag
	 * next to the getter; the interface does not derive the flag from whether a text bar or
	 * content is set.
	 */
	public boolean getHasTextBar();

	public void setHasTextBar(boolean state);

	public ITextBar getTextBar();

	public void setTextBar(ITextBar state);

	public boolean getHasContent();

	public void setHasContent(boolean state);

	public IControl getContent();

	public void setContent(IControl state);

	public PopInDesign getContentDesign();

	public void setContentDesign(PopInDesign state);

	public boolean getHasContentPadding();

	public void setHasContentPadding(boolean state);

	public String getAccessibilityDescription();

	public void setAccessibilityDescription(String state);

	public Visibility getVisibility();

	public void setVisibility(Visibility state);

	public String getPICLOSE();

	public void setPICLOSE(String state);

	public String getSKIPCONTAINER();

	public void setSKIPCONTAINER(String state);

}
