/*
 * Describes a phase indicator as an ordered list of IPhaseIndicatorItem entries added one by one,
 * with a paginator, a background design, accessibility and context descriptions, and visibility.
 * It ends with upper-case String properties named after phase events.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.PhaseIndicatorBackgroundDesign;
import com.sap.ur.enumerations.Visibility;

public interface IPhaseIndicator extends IControl {

	public String getId();

	public void setId(String state);

	public ICollection getPhaseIndicatorItems();

	public void addPhaseIndicatorItems(IPhaseIndicatorItem item);

	/**
	 * The first visible item is given as a String, while items carry an int index, so this
	 * interface does not check the value against any getItemIndex.
	 */
	public String getFirstVisibleItem();

	public void setFirstVisibleItem(String state);

	public PhaseIndicatorBackgroundDesign getBackgroundDesign();

	public void setBackgroundDesign(PhaseIndicatorBackgroundDesign state);

	public IPaginator getPaginator();

	public void setPaginator(IPaginator state);

	public String getAccessibilityDescription();

	public void setAccessibilityDescription(String state);

	public String getContextDescription();

	public void setContextDescription(String state);

	public Visibility getVisibility();

	public void setVisibility(Visibility state);

	public String getPHASEONCLICK();

	public void setPHASEONCLICK(String state);

	public String getPHASEINDICATORCREATE();

	public void setPHASEINDICATORCREATE(String state);

	public String getPHASEINDICATORGOTOSEL();

	public void setPHASEINDICATORGOTOSEL(String state);

	public String getPHASEINDICATORITEMACC();

	public void setPHASEINDICATORITEMACC(String state);

	public String getPHASEINDICATORITEMFOCUSVALUE();

	public void setPHASEINDICATORITEMFOCUSVALUE(String state);

}
