package com.sap.ur.controls;

/**
 * Adds a Focus Rectangle to the page. Only one FocusRect Control should be addet to a page.
 */
public class  FocusRect extends Control implements IFocusRect 
{
	/*
	*  @exclude
	*/		
	public FocusRect(String lId, String clientId)
{
	super(lId, clientId);
}

	/**
	 * Nothing in this class enforces the rule of one FocusRect per page.
	 */
	public static String description = "Adds a Focus Rectangle to the page. Only one FocusRect Control should be addet to a page." ;

	/**
	 * Id of the element that will be focused initially, when the page is loaded
	 */		
	public static String  FocusElementId_description = "Id of the element that will be focused initially, when the page is loaded" ;
	
	/**
	 * Unlike the other string fields of these controls, this one has no initializer. It starts as
	 * null rather than empty, so getFocusElementId returns null until it is set.
	 */
	private String pFocusElementId;
	
	public void setFocusElementId(String lFocusElementId) 
	{
		pFocusElementId = lFocusElementId;
	}
	
	public String getFocusElementId() 
	{
		return pFocusElementId;
	}


// events
	public static String FOCUSRECTCREATE_description = "Event fires when the FocusRect Control was rendered.";
	private String FOCUSRECTCREATE = "";
	public String getFOCUSRECTCREATE()
	{
		return FOCUSRECTCREATE;
	}
	public void setFOCUSRECTCREATE(String FOCUSRECTCREATE)
	{
		this.FOCUSRECTCREATE = FOCUSRECTCREATE;
	}


}
