/*
 * Describes a pattern container that shows its items as tabs. It holds IPatternContainerTabItem
 * entries, a paginator, an option menu referenced by id and additional icon buttons. Its members
 * match IPatternContainerSequence except for the title item with its flags and the tab-specific
 * upper-case String properties. Lists are appended one element at a time through add methods and
 * read back as ICollection.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.Visibility;

public interface IPatternContainerTab extends IControl {

	public String getId();

	public void setId(String state);

	public PatternContainerDesign getDesign();

	public void setDesign(PatternContainerDesign state);

	public ICollection getItems();

	public void addItems(IPatternContainerTabItem item);

	public IPaginator getPaginator();

	public void setPaginator(IPaginator state);

	public boolean getHasOptionMenu();

	public void setHasOptionMenu(boolean state);

	public String getOptionMenuId();

	public void setOptionMenuId(String state);

	/**
	 * Nothing in the interface derives this flag from the additional buttons collection, so the
	 * flag and the collection are kept as separate state.
	 */
	public boolean getHasAdditionalButtons();

	public void setHasAdditionalButtons(boolean state);

	public ICollection getAdditionalButtons();

	public void addAdditionalButtons(IPatternContainerIconButton item);

	public boolean getCollapsed();

	public void setCollapsed(boolean state);

	public int getMaxVisibleItems();

	public void setMaxVisibleItems(int state);

	/**
	 * The selected index is a plain int; the interface does not check it against the tabs added
	 * through addItems or against getMaxVisibleItems.
	 */
	public int getSelectedIndex();

	public void setSelectedIndex(int state);

	public boolean getScrollableItems();

	public void setScrollableItems(boolean state);

	public boolean getHasContentConnector();

	public void setHasContentConnector(boolean state);

	public String getAccessibilityDescription();

	public void setAccessibilityDescription(String state);

	public Visibility getVisibility();

	public void setVisibility(Visibility state);

	public String getPCTABCREATE();

	public void setPCTABCREATE(String state);

	public String getPCTABRESIZE();

	public void setPCTABRESIZE(String state);

	public String getPCCOLLAPSE();

	public void setPCCOLLAPSE(String state);

	public String getPCEXPAND();

	public void setPCEXPAND(String state);

	public String getPCOPTIONMENU();

	public void setPCOPTIONMENU(String state);

	public String getPCTABCHANGE();

	public void setPCTABCHANGE(String state);

	public String getPCTABKEYSELECT();

	public void setPCTABKEYSELECT(String state);

	public String getPCTABENTER();

	public void setPCTABENTER(String state);

	public String getSKIPCONTAINER();

	public void setSKIPCONTAINER(String state);

}
