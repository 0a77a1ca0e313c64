/*
 * Declares the properties of a date navigator: rows appended through addRows and read back as a
 * collection, a navigation flag, an optional legend with its flag, accessibility text and
 * visibility. It also has seven event properties, for navigating, clicks on a month, week or day,
 * key presses, activation and mouse moves.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

public interface IDateNavigator extends IControl {

	
	public String getId();
	public void setId(String id);
	
	public ICollection getRows();
	public void addRows(IDateNavigatorRow item);
	
	public boolean getCanNavigate();
	public void setCanNavigate(boolean canNavigate);
	
	/**
	 * The legend flag and the legend reference are separate pairs, like the caption pair on
	 * IButton.
	 */
	public boolean getHasLegend();
	public void setHasLegend(boolean hasLegend);
	
	public ILegend getLegend();
	public void setLegend(ILegend legend);
	
	public String getAccessibilityDescription();
	public void setAccessibilityDescription(String accesseibilityDescription);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	
	/**
	 * Each event is a String property with a getter and setter.
	 */
	public String getDATENAVIGATORNAVIGATE();
	public void setDATENAVIGATORNAVIGATE(String dATENAVIGATORNAVIGATE);
	
	public String getDATENAVIGATORMONTHCLICK();
	public void setDATENAVIGATORMONTHCLICK(String dATENAVIGATORMONTHCLICK);
	
	public String getDATENAVIGATORKEYDOWN();
	public void setDATENAVIGATORKEYDOWN(String dATENAVIGATORKEYDOWN) ;
	
	public String getDATENAVIGATORACTIVATE();
	public void setDATENAVIGATORACTIVATE(String dATENAVIGATORACTIVATE);

	public String getDATENAVIGATORMOUSEMOVE();
	public void setDATENAVIGATORMOUSEMOVE(String dATENAVIGATORMOUSEMOVE);
	
	public String getDATENAVIGATORWEEKCLICK();
	public void setDATENAVIGATORWEEKCLICK(String dATENAVIGATORWEEKCLICK);
	
	public String getDATENAVIGATORDAYCLICK();
	public void setDATENAVIGATORDAYCLICK(String dATENAVIGATORDAYCLICK);
}
