package com.sap.ur.controls;

/**
 * Use the DropTarget control for representing the drop target for a drag-and-drop operation.
 */
public class  DropTarget extends Control implements IDropTarget 
{
	/*
	*  @exclude
	*/		
	public DropTarget(String lId, String clientId)
{
	super(lId, clientId);
	pId = lId;
}

	public static String description = "Use the DropTarget control for representing the drop target for a drag-and-drop operation." ;

	/**
	 * Identifier of the DropTarget control in the current HTML document context. The Id of any control should be unique within the document.
	 */		
	public static String  Id_description = "Identifier of the DropTarget control in the current HTML document context. The Id of any control should be unique within the document." ;
	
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
	 * Reference to the control that provides the content area for the DropTarget control
	 */		
	public static String  Content_description = "Reference to the control that provides the content area for the DropTarget control" ;
	
	/**
	 * Stays null until setContent is called, so callers of getContent must be ready for null.
	 */
	private IControl pContent;
	
	public void setContent(IControl lContent) 
	{
		pContent = lContent;
	}
	
	public IControl getContent() 
	{
		return pContent;
	}

	/**
	 * Enables or disables the DropTarget control. Default is 'enabled' (TRUE??? - missing). Disabled controls have a look and behavior that is different from enabled ones.
	 */		
	public static String  Enabled_description = "Enables or disables the DropTarget control. Default is 'enabled' (TRUE??? - missing). Disabled controls have a look and behavior that is different from enabled ones." ;
	
	/**
	 * This field starts as true, so getEnabled returns true until
	 * setEnabled(false) is called.
	 */
	private boolean pEnabled = true;
	
	public void setEnabled(boolean lEnabled) 
	{
		pEnabled = lEnabled;
	}
	
	public boolean getEnabled() 
	{
		return pEnabled;
	}


// events
	public static String DRAGENTER_description = "Event fires when a drag operation enters the DropTarget control.";
	/**
	 * All four drag event strings start empty, and their setters accept any string, including
	 * null.
	 */
	private String DRAGENTER = "";
	public String getDRAGENTER()
	{
		return DRAGENTER;
	}
	public void setDRAGENTER(String DRAGENTER)
	{
		this.DRAGENTER = DRAGENTER;
	}

	public static String DRAGLEAVE_description = "Event fires when a drag operation leaves the DropTarget control.";
	private String DRAGLEAVE = "";
	public String getDRAGLEAVE()
	{
		return DRAGLEAVE;
	}
	public void setDRAGLEAVE(String DRAGLEAVE)
	{
		this.DRAGLEAVE = DRAGLEAVE;
	}

	public static String DRAGOVER_description = "Event fires when the mouse cursor is over the DropTarget control during a drag operation.";
	private String DRAGOVER = "";
	public String getDRAGOVER()
	{
		return DRAGOVER;
	}
	public void setDRAGOVER(String DRAGOVER)
	{
		this.DRAGOVER = DRAGOVER;
	}

	public static String DROP_description = "Event fires when the user ends a drag operation with dropping an object on the DropTarget control.";
	private String DROP = "";
	public String getDROP()
	{
		return DROP;
	}
	public void setDROP(String DROP)
	{
		this.DROP = DROP;
	}


}
