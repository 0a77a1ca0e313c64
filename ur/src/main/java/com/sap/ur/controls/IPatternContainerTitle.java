/*
 * Describes a pattern container made of a title and content, with no item list. Its content is a
 * collection of IPatternContainerContentItem entries added one by one, alongside a title string,
 * an option menu id, additional icon buttons, and collapsed and connector flags. Unlike the
 * sequence and tab forms it has no paginator, selected index or visible-item limit.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.Visibility;

public interface IPatternContainerTitle extends IControl {

	public String getId();

	public void setId(String state);

	public PatternContainerDesign getDesign();

	public void setDesign(PatternContainerDesign state);

	/**
	 * Content here is a collection filled through addContent, whereas
	 * IPatternContainerContentItem.getContent returns a single control, so each content item in
	 * turn wraps one control inside the title.
	 */
	public ICollection getContent();

	public void addContent(IPatternContainerContentItem item);

	public String getTitle();

	public void setTitle(String state);

	public boolean getHasOptionMenu();

	public void setHasOptionMenu(boolean state);

	public String getOptionMenuId();

	public void setOptionMenuId(String state);

	public boolean getHasAdditionalButtons();

	public void setHasAdditionalButtons(boolean state);

	public ICollection getAdditionalButtons();

	public void addAdditionalButtons(IPatternContainerIconButton item);

	public boolean getCollapsed();

	public void setCollapsed(boolean state);

	public boolean getHasContentConnector();

	public void setHasContentConnector(boolean state);

	public String getAccessibilityDescription();

	public void setAccessibilityDescription(String state);

	public Visibility getVisibility();

	public void setVisibility(Visibility state);

	public String getPCCREATE();

	public void setPCCREATE(String state);

	public String getPCRESIZE();

	public void setPCRESIZE(String state);

	public String getPCCOLLAPSE();

	public void setPCCOLLAPSE(String state);

	public String getPCEXPAND();

	public void setPCEXPAND(String state);

	public String getPCOPTIONMENU();

	public void setPCOPTIONMENU(String state);

	public String getSKIPCONTAINER();

	public void setSKIPCONTAINER(String state);

}
