package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Use the FlowLayout control as an invisible control to combine other controls one after another. It can be inserted into every container control.
 */
public class  FlowLayout extends Control implements IFlowLayout 
{
	/*
	*  @exclude
	*/		
	public FlowLayout(String lId, String clientId)
{
	super(lId, clientId);
	pId = lId;
}

	public static String description = "Use the FlowLayout control as an invisible control to combine other controls one after another. It can be inserted into every container control." ;

	/**
	 * Identifier of the FlowLayout control in the current HTML document context. The Id of any control should be unique within the document.
	 */		
	public static String  Id_description = "Identifier of the FlowLayout control in the current HTML document context. The Id of any control should be unique within the document." ;
	
	/**
	 * getId reads only this field. The lId passed to the constructor is copied into it.
	 */
	private String pId = "";
	
	public void setId(String lId) 
	{
		pId = lId;
	}
	
	public String getId() 
	{
		return pId;
	}

	/**
	 * Enables or disables the wrapping behavior in the FlowLayout control. Default is 'wrapping on' (TRUE).
	 */		
	public static String  Wrapping_description = "Enables or disables the wrapping behavior in the FlowLayout control. Default is 'wrapping on' (TRUE)." ;
	
	/**
	 * Starts as true, so a new FlowLayout wraps until setWrapping(false) is called.
	 */
	private boolean pWrapping = true;
	
	public void setWrapping(boolean lWrapping) 
	{
		pWrapping = lWrapping;
	}
	
	public boolean getWrapping() 
	{
		return pWrapping;
	}

	/**
	 * Must hold a com.sap.ur.Collection, because getFlowLayoutItems casts it to ICollection. Any
	 * other List type makes that getter throw ClassCastException.
	 */
	private List FlowLayoutItems = new Collection();
	
	/**
	 * Defines the controls contained in the FlowLayout control
	 */		
	public ICollection getFlowLayoutItems(){
			
		// Returns the field itself, so changes made through the returned collection change this
		// layout's items.
		return (ICollection)FlowLayoutItems;
	}
	public void addFlowLayoutItems(IFlowLayoutItem item){
		
		FlowLayoutItems.add(item);
	}


	/**
	 * Sets the visibility of the FlowLayout control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 */		
	public static String  Visibility_description = "Sets the visibility of the FlowLayout control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'." ;
	
	private Visibility pVisibility = Visibility.VISIBLE;
	
	public void setVisibility(Visibility lVisibility) 
	{
		pVisibility = lVisibility;
	}
	
	public Visibility getVisibility() 
	{
		return pVisibility;
	}


}
