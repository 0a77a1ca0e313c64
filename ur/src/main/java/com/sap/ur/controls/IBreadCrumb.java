/*
 * Declares the properties of a bread crumb control: behavior and size enumerations, an enabled
 * flag, an image or text separator, visibility, a list of items and five event properties. Items
 * are appended through addItems and read back as a collection. All other members are plain get/set
 * pairs.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.BreadCrumbBehavior;
import com.sap.ur.enumerations.BreadCrumbSize;
import com.sap.ur.enumerations.Visibility;

public interface IBreadCrumb extends IControl {

		
	public String getId();
	public void setId(String id);
	
	public BreadCrumbBehavior getBehavior();
	public void setBehavior(BreadCrumbBehavior behavior);
	
	public BreadCrumbSize getSize();
	public void setSize(BreadCrumbSize size);
	
	public String getTooltip();
	public void setTooltip(String tooltip);
	
	/**
	 * The list has no setter and accepts only IBreadCrumbItem values, so it is built by repeated
	 * addItems calls.
	 */
	public ICollection getItems();
	public void addItems(IBreadCrumbItem item);
	
	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	
	public String getImageSeparatorSrc();
	public void setImageSeparatorSrc(String imageSeparatorSrc);
	
	public String getSeparatorText();
	public void setSeparatorText(String separatorText);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	
	/**
	 * Each event is held as a String property, in the same way Group keeps its SKIPCONTAINER
	 * value, not as a listener object.
	 */
	public String getBREADCRUMBITEMCLICK();
	public void setBREADCRUMBITEMCLICK(String bREADCRUMBITEMCLICK);
	
	public String getBREADCRUMBSINGLELINKCLICK();
	public void setBREADCRUMBSINGLELINKCLICK(String bREADCRUMBSINGLELINKCLICK);
	
	public String getBREADCRUMBKEYDOWN();
	public void setBREADCRUMBKEYDOWN(String bREADCRUMBKEYDOWN);
	
	public String getBREADCRUMBDEACTIVATE();
	public void setBREADCRUMBDEACTIVATE(String bREADCRUMBDEACTIVATE);
	
	public String getBREADCRUMBACTIVATE();
	public void setBREADCRUMBACTIVATE(String bREADCRUMBACTIVATE);
}
