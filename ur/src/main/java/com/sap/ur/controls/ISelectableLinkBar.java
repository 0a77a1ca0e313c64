/*
 * Declares a selectable link bar holding ISelectableLinkBarItem entries, appended through addItems
 * and read back as an ICollection. It also has a SelectableLinkBarDesign, an int first visible
 * item, accessibility text, Visibility, and four uppercase-named String properties.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.SelectableLinkBarDesign;
import com.sap.ur.enumerations.Visibility;

public interface ISelectableLinkBar extends IControl {

	public String getId();
	public void setId(String id);

	public ICollection getItems();
	public void addItems( ISelectableLinkBarItem item );

	public SelectableLinkBarDesign getDesign();
	public void setDesign(SelectableLinkBarDesign design);

	/**
	 * This is an int offset into the items with no bounds stated here, and the interface does not
	 * check it against the item count.
	 */
	public int getFirstVisibleItem();
	public void setFirstVisibleItem(int firstVisibleItem);

	public String getAccessibilityDescription();
	public void setAccessibilityDescription(String accessibilityDescription);

	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);

	public String getSELECTABLELINKBARITEMSELECT();
	public void setSELECTABLELINKBARITEMSELECT(String sELECTABLELINKBARITEMSELECT);

	public String getSELECTABLELINKBARPAGING();
	public void setSELECTABLELINKBARPAGING(String sELECTABLELINKBARPAGING);

	public String getSELECTABLELINKBARCREATE();
	public void setSELECTABLELINKBARCREATE(String sELECTABLELINKBARCREATE);

	public String getSELECTABLELINKBARKEYDOWN();
	public void setSELECTABLELINKBARKEYDOWN(String sELECTABLELINKBARKEYDOWN);

}
