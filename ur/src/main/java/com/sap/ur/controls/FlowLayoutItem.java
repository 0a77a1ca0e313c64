package com.sap.ur.controls;

/**
 * Use the FlowLayoutItem control to create an item in the FlowLayout control.
 */
public class  FlowLayoutItem extends Control implements IFlowLayoutItem 
{
	/*
	*  @exclude
	*/		
	public FlowLayoutItem(String lId, String clientId)
{
	super(lId, clientId);
	pId = lId;
}

	public static String description = "Use the FlowLayoutItem control to create an item in the FlowLayout control." ;

	/**
	 * Identifier of the FlowLayoutItem control in the current HTML document context. The Id of any control should be unique within the document.
	 */		
	public static String  Id_description = "Identifier of the FlowLayoutItem control in the current HTML document context. The Id of any control should be unique within the document." ;
	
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
	 * This property has been deprecated at august/5/2004, because the associated HTML element is not able to render the value it recieves from here. The property will be taken out from the API by august 2005.
	 */		
	public static String  PaddingTop_description = "This property has been deprecated at august/5/2004, because the associated HTML element is not able to render the value it recieves from here. The property will be taken out from the API by august 2005." ;
	
	/**
	 * PaddingTop and PaddingBottom are marked deprecated in their descriptions. They are still
	 * stored and returned like the other two paddings.
	 */
	private String pPaddingTop = "";
	
	public void setPaddingTop(String lPaddingTop) 
	{
		pPaddingTop = lPaddingTop;
	}
	
	public String getPaddingTop() 
	{
		return pPaddingTop;
	}

	/**
	 * Right padding of a FlowLayoutItem control. Default is no padding.
	 */		
	public static String  PaddingRight_description = "Right padding of a FlowLayoutItem control. Default is missing." ;
	
	/**
	 * Padding values are free-form strings with no unit or range check. The empty default means no
	 * padding.
	 */
	private String pPaddingRight = "";
	
	public void setPaddingRight(String lPaddingRight) 
	{
		pPaddingRight = lPaddingRight;
	}
	
	public String getPaddingRight() 
	{
		return pPaddingRight;
	}

	/**
	 * This property has been deprecated at august/5/2004, because the associated HTML element is not able to render the value it recieves from here. The property will be taken out from the API by august 2005.
	 */		
	public static String  PaddingBottom_description = "This property has been deprecated at august/5/2004, because the associated HTML element is not able to render the value it recieves from here. The property will be taken out from the API by august 2005." ;
	
	private String pPaddingBottom = "";
	
	public void setPaddingBottom(String lPaddingBottom) 
	{
		pPaddingBottom = lPaddingBottom;
	}
	
	public String getPaddingBottom() 
	{
		return pPaddingBottom;
	}

	/**
	 * Left padding of a FlowLayoutItem control. Default is no padding.
	 */		
	public static String  PaddingLeft_description = "Left padding of a FlowLayoutItem control. Default is missing." ;
	
	private String pPaddingLeft = "";
	
	public void setPaddingLeft(String lPaddingLeft) 
	{
		pPaddingLeft = lPaddingLeft;
	}
	
	public String getPaddingLeft() 
	{
		return pPaddingLeft;
	}

	/**
	 * Reference to the control that is used as FlowLayoutItem in the FlowLayout control
	 */		
	public static String  Control_description = "Reference to the control that is used as FlowLayoutItem in the FlowLayout control" ;
	
	/**
	 * Stays null until setControl is called. addFlowLayoutItems checks nothing, so an item without
	 * a control can still be added to a FlowLayout.
	 */
	private IControl pControl;
	
	public void setControl(IControl lControl) 
	{
		pControl = lControl;
	}
	
	public IControl getControl() 
	{
		return pControl;
	}


}
