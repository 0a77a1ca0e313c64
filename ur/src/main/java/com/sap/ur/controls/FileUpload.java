package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

/**
 * Use the FileUpload control for providing the capability to pass files to the server.
 */
public class  FileUpload extends Control implements IFileUpload 
{
	/*
	*  @exclude
	*/		
	public FileUpload(String lId, String clientId)
{
	super(lId, clientId);
	pId = lId;
}

	public static String description = "Use the FileUpload control for providing the capability to pass files to the server." ;

	/**
	 * Identifier of  theFileUpload control in the current HTML document context. The Id of any control should be unique within the document.
	 */		
	public static String  Id_description = "Identifier of  theFileUpload control in the current HTML document context. The Id of any control should be unique within the document." ;
	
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
	 * Unique name of the FileUpload control for identification on the server side after sending data to the server
	 */		
	public static String  Name_description = "Unique name of the FileUpload control for identification on the server side after sending data to the server" ;
	
	private String pName = "";
	
	public void setName(String lName) 
	{
		pName = lName;
	}
	
	public String getName() 
	{
		return pName;
	}

	/**
	 * Deprecated. You cannot initally set the value of a File Upload control. For security reasons it is not allowed to access the value from server and client side.
	 */		
	public static String  Value_description = "Deprecated. You cannot initally set the value of a File Upload control. For security reasons it is not allowed to access the value from server and client side. " ;
	
	private String pValue = "";
	
	public void setValue(String lValue) 
	{
		pValue = lValue;
	}
	
	public String getValue() 
	{
		return pValue;
	}

	/**
	 * Tooltip text for the FileUpload control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.
	 */		
	public static String  Tooltip_description = "Tooltip text for the FileUpload control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features." ;
	
	/**
	 * The tooltip is stored exactly as given. An empty string is the default.
	 */
	private String pTooltip = "";
	
	public void setTooltip(String lTooltip) 
	{
		pTooltip = lTooltip;
	}
	
	public String getTooltip() 
	{
		return pTooltip;
	}

	/**
	 * Width of the FileUpload control
	 */		
	public static String  Width_description = "Width of the FileUpload control" ;
	
	private String pWidth = "";
	
	public void setWidth(String lWidth) 
	{
		pWidth = lWidth;
	}
	
	public String getWidth() 
	{
		return pWidth;
	}

	/**
	 * Enables or disables the FileUpload control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.
	 */		
	public static String  Enabled_description = "Enables or disables the FileUpload control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior." ;
	
	/**
	 * Enabled and Readonly are separate flags, so the control can be enabled and read-only at the
	 * same time. The defaults are true and false.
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

	/**
	 * Specifies whether the FileUpload control is read-only or not. Default is 'editable' (FALSE).
	 */		
	public static String  Readonly_description = "Specifies whether the FileUpload control is read-only or not. Default is 'editable' (FALSE)." ;
	
	private boolean pReadonly = false;
	
	public void setReadonly(boolean lReadonly) 
	{
		pReadonly = lReadonly;
	}
	
	public boolean getReadonly() 
	{
		return pReadonly;
	}

	/**
	 * Sets the initial Size (width) of the FileUpload control in number of characters. Default is 20 characters. Avoid using this attribute in combination with the width attribute. Default is 20 as the default of the browser if the attribute is not set.
	 */		
	public static String  Size_description = "Sets the initial Size (width) of the FileUpload control in number of characters. Default is 20 characters. Avoid using this attribute in combination with the width attribute. Default is 20 as the default of the browser if the attribute is not set." ;
	
	/**
	 * The default of 20 characters matches the browser default named in the description. Any int
	 * is accepted, including zero or a negative value. Size and Width both act on the width, so
	 * set only one of them.
	 */
	private int pSize = 20;
	
	public void setSize(int lSize) 
	{
		pSize = lSize;
	}
	
	public int getSize() 
	{
		return pSize;
	}

	/**
	 * In IE5.5 this attribute is interpreted by the browser as maximum length of the file in byte. In newer versions this attribute is ignored. It is recommended to check on the server when limitation of filesize is needed. The default 0 does not limit the filesize.
	 */		
	public static String  MaxLength_description = "In IE5.5 this attribute is interpreted by the browser as maximum length of the file in byte. In newer versions this attribute is ignored. It is recommended to check on the server when limitation of filesize is needed. The default 0 does not limit the filesize." ;
	
	/**
	 * Zero is the documented value for no limit, and the unit is bytes. Browsers other than IE5.5
	 * ignore it, so any size limit has to be checked on the server.
	 */
	private int pMaxLength = 0;
	
	public void setMaxLength(int lMaxLength) 
	{
		pMaxLength = lMaxLength;
	}
	
	public int getMaxLength() 
	{
		return pMaxLength;
	}

	/**
	 * Sets the text direction in the FileUpload control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.
	 */		
	public static String  TextDirection_description = "Sets the text direction in the FileUpload control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'." ;
	
	/**
	 * Applies to the Value text. A null argument is stored as null, so the getter then returns
	 * null rather than INHERIT.
	 */
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	
	public void setTextDirection(ForcedTextDirection lTextDirection) 
	{
		pTextDirection = lTextDirection;
	}
	
	public ForcedTextDirection getTextDirection() 
	{
		return pTextDirection;
	}

	/**
	 * Sets the visibility of the FileUpload control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 */		
	public static String  Visibility_description = "Sets the visibility of the FileUpload control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'." ;
	
	private Visibility pVisibility = Visibility.VISIBLE;
	
	/**
	 * A null argument is stored as null rather than falling back to VISIBLE.
	 */
	public void setVisibility(Visibility lVisibility) 
	{
		pVisibility = lVisibility;
	}
	
	public Visibility getVisibility() 
	{
		return pVisibility;
	}


// events
	public static String FILEUPLOADCHANGE_description = "Event fires when the user changes the selection in the FileUpload control.";
	/**
	 * All four event strings start empty, and their setters store any value, including null,
	 * without a check.
	 */
	private String FILEUPLOADCHANGE = "";
	public String getFILEUPLOADCHANGE()
	{
		return FILEUPLOADCHANGE;
	}
	public void setFILEUPLOADCHANGE(String FILEUPLOADCHANGE)
	{
		this.FILEUPLOADCHANGE = FILEUPLOADCHANGE;
	}

	public static String FILEUPLOADKEYDOWN_description = "Event fires when the user presses a key down in the input field of the FileUpload control.";
	private String FILEUPLOADKEYDOWN = "";
	public String getFILEUPLOADKEYDOWN()
	{
		return FILEUPLOADKEYDOWN;
	}
	public void setFILEUPLOADKEYDOWN(String FILEUPLOADKEYDOWN)
	{
		this.FILEUPLOADKEYDOWN = FILEUPLOADKEYDOWN;
	}

	public static String FILEUPLOADKEYUP_description = "Event fires when the user releases a key in the input field of the FileUpload control.";
	private String FILEUPLOADKEYUP = "";
	public String getFILEUPLOADKEYUP()
	{
		return FILEUPLOADKEYUP;
	}
	public void setFILEUPLOADKEYUP(String FILEUPLOADKEYUP)
	{
		this.FILEUPLOADKEYUP = FILEUPLOADKEYUP;
	}

	public static String FILEUPLOADSELECTSTART_description = "Event fires when the user starts a selection in the FileUpload control.";
	private String FILEUPLOADSELECTSTART = "";
	public String getFILEUPLOADSELECTSTART()
	{
		return FILEUPLOADSELECTSTART;
	}
	public void setFILEUPLOADSELECTSTART(String FILEUPLOADSELECTSTART)
	{
		this.FILEUPLOADSELECTSTART = FILEUPLOADSELECTSTART;
	}


}
