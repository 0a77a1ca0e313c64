/*
 * Holds the appearance settings for a link viewer control as private fields with defaults, each
 * read and written through a plain getter and setter pair and described by a public static string.
 * It covers a subset of the link properties, with no text, MIME type, popup, nesting, text
 * direction, visibility or event fields. Values are stored without checking them or linking them
 * to each other. The constructor passes the id to the superclass and keeps its own copy in pId.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;

public class LinkViewer extends Control implements ILinkViewer {
    /**
     * Description strings are public static and not final, so one value is shared by all
     * LinkViewer instances and any caller can reassign it.
     */
    public static String description = "Use the LinkViewer control for controlling the appearance of the Link control.";

    public LinkViewer(String lId, String clientId) {
        super(lId, clientId);
        // Overrides the empty-string initializer, which runs after super returns; new
        // LinkViewer("v", "c").getId() yields "v".
        this.pId = lId;
    }


    public static String Id_description = "Identifier of the LinkViewer control in the current HTML document context. The Id " +
                                    "of any control should be unique within the document.";
    
    /**
     * Filled from the constructor's lId; setId changes it.
     */
    private String pId = "";
    /**
     * Assigns only the local pId and passes nothing to the superclass.
     */
    public void setId(String lId) 
    {
        this.pId=lId;
    }
    public String getId() 
    {
        return this.pId;
    }
    
    public static String Size_description = "Sets the font size of the LinkViewer control. For the parameter values see " +
                                      "enumeration \'LinkSize\'. Default is \'DEFAULT\'.";
			
	private LinkSize pSize = LinkSize.DEFAULT;
	public void setSize(LinkSize lSize) {
		this.pSize = lSize;
	}
	public LinkSize getSize() {
		return this.pSize;
	}
    
    public static String Target_description = "Sets the target for the LinkViewer control. Default is \'_self\'.";
    
    /**
     * Starts at "_self", the standard HTML target for the same browsing context, and accepts any
     * string, including null.
     */
    private String pTarget = "_self";
    public void setTarget(String lTarget) 
    {
        this.pTarget=lTarget;
    }
    public String getTarget() 
    {
        return this.pTarget;
    }
    
    public static String Tooltip_description = "Tooltip text for the LinkViewer control. The Tooltip will be shown if the " +
                                         "mouse hovers over the control. In case that screenreader support is turned on, " +
                                         "text will automatically be added to the tooltip to support 508 features.";
    
    private String pTooltip = "";
    public void setTooltip(String lTooltip) 
    {
        this.pTooltip=lTooltip;
    }
    public String getTooltip() 
    {
        return this.pTooltip;
    }
    
    public static String Reference_description = "Sets the reference (URL) for the LinkViewer control. Attribute " +
                                       "HasReference has to be set to \'TRUE\'.";
    
    /**
     * The description says HasReference must be true, but setReference does not set it and
     * setHasReference(false) keeps this URL; callers set the two separately.
     */
    private String pReference = "";
    public void setReference(String lReference) 
    {
        this.pReference=lReference;
    }
    public String getReference() 
    {
        return this.pReference;
    }
    
    public static String HasReference_description = "Specifies whether the LinkViewer control has a reference or not. Default " +
                                          "is \'no reference\' (FALSE).";
    
    private boolean pHasReference = false;
    public void setHasReference(boolean lHasReference) 
    {
        this.pHasReference=lHasReference;
    }
    public boolean getHasReference() 
    {
        return this.pHasReference;
    }
    
    public static String LinkType_description = "Sets the link type for the LinkViewer control. For the parameter values " +
                                        "see enumeration \'LinkType\'. Default is \'DEFAULT\'.";
			
	/**
	 * The default is DEFAULT; the setter stores any value, null included, and the getter returns
	 * it as stored.
	 */
	private LinkType pLinkType = LinkType.DEFAULT;
	public void setLinkType(LinkType lLinkType) {
		this.pLinkType = lLinkType;
	}
	public LinkType getLinkType() {
		return this.pLinkType;
	}
    
    public static String Enabled_description = "Enables or disables the LinkViewer control. Default is \'enabled\' " +
                                     "(TRUE). Disabled links have a different color (depending on customer settings) " +
                                     "and behavior.";
			
	private boolean pEnabled = true;
	public void setEnabled(boolean lEnabled) {
		this.pEnabled = lEnabled;
	}
	public boolean getEnabled() {
		return this.pEnabled;
	}
    
    public static String HasLinkCaption_description = "Specifies whether the LinkViewer control has a link caption or not or " +
                                          "not. Default is \'no caption\' (FALSE).";
    
    /**
     * pHasLinkCaption and pLinkCaption are independent: a caption may be set while the flag is
     * false, and the flag may be true while getLinkCaption still returns null.
     */
    private boolean pHasLinkCaption = false;
    public void setHasLinkCaption(boolean lHasLinkCaption) 
    {
        this.pHasLinkCaption=lHasLinkCaption;
    }
    public boolean getHasLinkCaption() 
    {
        return this.pHasLinkCaption;
    }
    
    public static String LinkCaption_description = "Reference to the associated Caption control. Attribute " +
                                             "HasLinkCaption has to be set to \'TRUE\'.";
			
	private ICaption pLinkCaption;
	public void setLinkCaption(ICaption lLinkCaption) {
		this.pLinkCaption = lLinkCaption;
	}
	public ICaption getLinkCaption() {
		return this.pLinkCaption;
	}
    
    public static String Content_description = "Reference to the control that provides the content for the LinkViewer control.";
			
	/**
	 * Null until setContent is called; the control is kept by reference, so later changes to it
	 * show through getContent.
	 */
	private IControl pContent;
	public void setContent(IControl lContent) {
		this.pContent = lContent;
	}
	public IControl getContent() {
		return this.pContent;
	}
    
    public static String Wrapping_description = "Enables or disables the wrapping behavior in the LinkViewer control." +
                                       " Default is \'wrapping on\' (TRUE).";
			
	/**
	 * Wrapping starts on; like pEnabled, it is one of the two booleans here with a true default.
	 */
	private boolean pWrapping = true;
	public void setWrapping(boolean lWrapping) {
		this.pWrapping = lWrapping;
	}
	public boolean getWrapping() {
		return this.pWrapping;
	}
}
