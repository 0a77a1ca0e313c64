/*
 * Holds the settings of a message tip bound to another control by id: its text, message type,
 * whether it shows on focus or only on first focus, and a hide timeout, each as a field with a
 * setter, a getter and a static description.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.DataTipType;

public class DataTip extends Control  implements IDataTip{
	
	/**
	 * Unlike ComboBox and DateNavigator, it keeps no id field of its own; lId only goes to
	 * Control.
	 */
	public DataTip(String lId, String clientId){
		super(lId, clientId);
	}
	
	public static String description ="Use the DataTip control for displaying a message for the users.";

//Property: ConnectedControlId
	public static String ConnectedControlId_description ="The Id of the control which the DataTip belongs to.";
	
	  
	/**
	 * Only an id string; nothing here checks that a control with that id exists.
	 */
	private String pConnectedControlId ="";
	  
	public void setConnectedControlId(String lConnectedControlId) 
	{
		pConnectedControlId= lConnectedControlId;
	}
	
	public String getConnectedControlId()
	{
		return pConnectedControlId;
	}

//Property: Text
	public static String Text_description ="Sets the message text for the DataTip control.";
	
	  
	private String pText ="";
	  
	public void setText(String lText) 
	{
		pText= lText;
	}
	
	public String getText()
	{
		return pText;
	}

//Property: Type
	public static String Type_description ="Sets the message type for the DataTip control. For the parameter values see enumeration 'DataTipType'. Default is 'TEXT'.";
	
	  
	private DataTipType pType =DataTipType.TEXT;
	  
	public void setType(DataTipType lType) 
	{
		pType= lType;
	}
	
	public DataTipType getType()
	{
		return pType;
	}

//Property: AutoShowOnFocus
	public static String AutoShowOnFocus_description ="Shows the DataTip everytime the connected control gets the focus. Default is 'true'.";
	
	  
	private boolean pAutoShowOnFocus =true;
	  
	public void setAutoShowOnFocus(boolean lAutoShowOnFocus) 
	{
		pAutoShowOnFocus= lAutoShowOnFocus;
	}
	
	public boolean getAutoShowOnFocus()
	{
		return pAutoShowOnFocus;
	}

//Property: AutoShowOnFirstFocus
	public static String AutoShowOnFirstFocus_description ="Shows the DataTip only when the connected control gets the focus for the first time. Default is 'flase'.";
	
	  
	/**
	 * Stored apart from pAutoShowOnFocus, which defaults to true, so both can be true at once;
	 * this class does not decide between them.
	 */
	private boolean pAutoShowOnFirstFocus =false;
	  
	public void setAutoShowOnFirstFocus(boolean lAutoShowOnFirstFocus) 
	{
		pAutoShowOnFirstFocus= lAutoShowOnFirstFocus;
	}
	
	public boolean getAutoShowOnFirstFocus()
	{
		return pAutoShowOnFirstFocus;
	}

//Property: AutoHideTimeout
	public static String AutoHideTimeout_description ="Sets the time after the DataTip control disappears. Default is '0' (DataTip control does not disappear).";
	
	  
	/**
	 * The code gives no unit; 0 is the default, and any int, negative included, is stored
	 * unchanged.
	 */
	private int pAutoHideTimeout =0;
	  
	public void setAutoHideTimeout(int lAutoHideTimeout) 
	{
		pAutoHideTimeout= lAutoHideTimeout;
	}
	
	public int getAutoHideTimeout()
	{
		return pAutoHideTimeout;
	}

}
