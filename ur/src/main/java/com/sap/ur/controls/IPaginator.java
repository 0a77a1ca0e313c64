/*
 * Declares the state of a paginator control as get/set pairs on top of IControl. Position is held
 * as a visible index and a maximum index, next to an input field, a page indicator, and a
 * navigation mode, type and text. Begin, end, page and item buttons each get a presence flag and
 * an enabled flag. The upper-case String pairs at the end follow the same naming as the event
 * properties documented on IPopupMenu. Nothing here ties one property to another, so
 * implementations and callers must keep the flags and indices consistent.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.PaginatorNavigationMode;
import com.sap.ur.enumerations.PaginatorNavigationText;
import com.sap.ur.enumerations.PaginatorNavigationType;
import com.sap.ur.enumerations.Visibility;

public interface IPaginator extends IControl {

	public String getId();

	public void setId(String state);

	public String getName();

	public void setName(String state);

	/**
	 * The visible index is a plain int with no declared link to getMaximumIndex, and the interface
	 * puts no bound on it, so a caller that moves the page must keep it within the maximum itself.
	 */
	public int getVisibleIndex();

	public void setVisibleIndex(int state);

	public int getMaximumIndex();

	public void setMaximumIndex(int state);

	public String getInputFieldWidth();

	public void setInputFieldWidth(String state);

	public int getInputFieldMaxLength();

	public void setInputFieldMaxLength(int state);

	public String getPageIndicatorText();

	public void setPageIndicatorText(String state);

	public boolean getHasPageIndicator();

	public void setHasPageIndicator(boolean state);

	/**
	 * The connected control is named by its id string rather than held as an IControl, so the link
	 * is only as good as the id stored here.
	 */
	public String getConnectedControlId();

	public void setConnectedControlId(String state);

	public PaginatorNavigationMode getNavigationMode();

	public void setNavigationMode(PaginatorNavigationMode state);

	public PaginatorNavigationType getNavigationType();

	public void setNavigationType(PaginatorNavigationType state);

	public PaginatorNavigationText getNavigationText();

	public void setNavigationText(PaginatorNavigationText state);

	public boolean getReadonly();

	public void setReadonly(boolean state);

	/**
	 * From here on each navigation button is described by two separate booleans, a has-flag for
	 * presence and an enabled-flag, declared as independent properties.
	 */
	public boolean getHasBeginButton();

	public void setHasBeginButton(boolean state);

	public boolean getBeginButtonEnabled();

	public void setBeginButtonEnabled(boolean state);

	public boolean getHasEndButton();

	public void setHasEndButton(boolean state);

	public boolean getEndButtonEnabled();

	public void setEndButtonEnabled(boolean state);

	public boolean getHasNextPageButton();

	public void setHasNextPageButton(boolean state);

	public boolean getNextPageButtonEnabled();

	public void setNextPageButtonEnabled(boolean state);

	public boolean getHasPreviousPageButton();

	public void setHasPreviousPageButton(boolean state);

	public boolean getPreviousPageButtonEnabled();

	public void setPreviousPageButtonEnabled(boolean state);

	public boolean getHasNextItemButton();

	public void setHasNextItemButton(boolean state);

	public boolean getNextItemButtonEnabled();

	public void setNextItemButtonEnabled(boolean state);

	public boolean getHasPreviousItemButton();

	public void setHasPreviousItemButton(boolean state);

	public boolean getPreviousItemButtonEnabled();

	public void setPreviousItemButtonEnabled(boolean state);

	public boolean getHasItemJumper();

	public void setHasItemJumper(boolean state);

	public String getOptionMenuId();

	public void setOptionMenuId(String state);

	public Visibility getVisibility();

	public void setVisibility(Visibility state);

	/**
	 * From here to the end, each property is an upper-case String pair named after a navigation
	 * action or input event; the interface gives them no further meaning.
	 */
	public String getNAVIGATEPAGETOP();

	public void setNAVIGATEPAGETOP(String state);

	public String getNAVIGATEPAGEEND();

	public void setNAVIGATEPAGEEND(String state);

	public String getNAVIGATEPAGENEXT();

	public void setNAVIGATEPAGENEXT(String state);

	public String getNAVIGATEPAGEPREVIOUS();

	public void setNAVIGATEPAGEPREVIOUS(String state);

	public String getNAVIGATEITEMNEXT();

	public void setNAVIGATEITEMNEXT(String state);

	public String getNAVIGATEITEMPREVIOUS();

	public void setNAVIGATEITEMPREVIOUS(String state);

	public String getITEMJUMPER();

	public void setITEMJUMPER(String state);

	public String getITEMJUMPERCLICK();

	public void setITEMJUMPERCLICK(String state);

	public String getPAGINPUTFIELDCHANGE();

	public void setPAGINPUTFIELDCHANGE(String state);

	public String getPAGINPUTFIELDKEYDOWN();

	public void setPAGINPUTFIELDKEYDOWN(String state);

	public String getPAGINATORKEYDOWN();

	public void setPAGINATORKEYDOWN(String state);

}
