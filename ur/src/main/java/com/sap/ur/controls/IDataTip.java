/*
 * Attaches a tip to another control named by its id string. The tip has text, a type enumeration,
 * two auto-show flags and an auto-hide timeout.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.DataTipType;

public interface IDataTip extends IControl {

		
	public String getConnectedControlId();
	public void setConnectedControlId(String connectedControlId);
	
	public String getText();
	public void setText(String text);
	
	public DataTipType getType();
	public void setType(DataTipType type);
	
	public boolean getAutoShowOnFocus();
	public void setAutoShowOnFocus(boolean autoShowOnFocus);
	
	public boolean getAutoShowOnFirstFocus();
	public void setAutoShowOnFirstFocus(boolean autoShowOnFirstFocus);
	
	/**
	 * The timeout is a plain int, and its unit is not stated here.
	 */
	public int getAutoHideTimeout();
	public void setAutoHideTimeout(int autoHideTimeout);
	
}
