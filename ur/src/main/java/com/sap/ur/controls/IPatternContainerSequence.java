/*
 * Describes a pattern container that shows its items as a sequence. It holds a list of
 * IPatternContainerSequenceItem entries, an optional separate title item, a paginator, an option
 * menu referenced by id, and a list of additional icon buttons. Lists are read through ICollection
 * getters and filled through add methods, one element at a time; no remove or replace method is
 * declared. It closely mirrors IPatternContainerTab and differs mainly in the title item with its
 * flags and in the names of its upper-case String properties.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.Visibility;

public interface IPatternContainerSequence extends IControl {

	public String getId();

	public void setId(String state);

	public PatternContainerDesign getDesign();

	public void setDesign(PatternContainerDesign state);

	public IPatternContainerSequenceItem getTitleItem();

	public void setTitleItem(IPatternContainerSequenceItem state);

	public boolean getHasTitle();

	public void setHasTitle(boolean state);

	public boolean getHasTitleContent();

	public void setHasTitleContent(boolean state);

	public boolean getTitleSelected();

	public void setTitleSelected(boolean state);

	public ICollection getItems();

	public void addItems(IPatternContainerSequenceItem item);

	public IPaginator getPaginator();

	public void setPaginator(IPaginator state);

	public boolean getHasOptionMenu();

	public void setHasOptionMenu(boolean state);

	/**
	 * The option menu is linked by id only, and nothing in the interface derives getHasOptionMenu
	 * from whether this id is set.
	 */
	public String getOptionMenuId();

	public void setOptionMenuId(String state);

	public boolean getHasAdditionalButtons();

	public void setHasAdditionalButtons(boolean state);

	public ICollection getAdditionalButtons();

	public void addAdditionalButtons(IPatternContainerIconButton item);

	public boolean getCollapsed();

	public void setCollapsed(boolean state);

	public int getMaxVisibleItems();

	public void setMaxVisibleItems(int state);

	/**
	 * The selected index is a plain int that the interface does not tie to the number of items or
	 * to getMaxVisibleItems, so keeping it within the range of getItems is left to the caller.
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

	public String getPCSEQCREATE();

	public void setPCSEQCREATE(String state);

	public String getPCSEQRESIZE();

	public void setPCSEQRESIZE(String state);

	public String getPCCOLLAPSE();

	public void setPCCOLLAPSE(String state);

	public String getPCEXPAND();

	public void setPCEXPAND(String state);

	public String getPCOPTIONMENU();

	public void setPCOPTIONMENU(String state);

	public String getPCSEQCHANGE();

	public void setPCSEQCHANGE(String state);

	public String getPCSEQKEYSELECT();

	public void setPCSEQKEYSELECT(String state);

	public String getPCSEQENTER();

	public void setPCSEQENTER(String state);

	public String getSKIPCONTAINER();

	public void setSKIPCONTAINER(String state);

}
