/*
 * Models a hyperlink control as a bag of independent properties. Each one is a private field with
 * a default, a setter that overwrites it and a getter that returns it, with no validation,
 * conversion or cross-field checks. Alongside each property sits a public static string describing
 * it, which none of the accessors read. The four event fields at the end hold strings in the same
 * way. The constructor hands the id to the superclass and also keeps its own copy, so the only
 * order the code needs is construction before any accessor call.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.enumerations.Visibility;

public class Link extends Control implements ILink {
    /**
     * The *_description strings are public, static and not final, so each is a single value shared
     * by all Link instances; assigning one changes it for every caller, and no getter or setter in
     * this class reads them.
     */
    public static String description = "Use the Link control for displaying a hypertext link an offer users the option " +
                                       "to quickly move to another location. In some cases links may also be used for functions.";

    /**
     * The id given here goes to the superclass constructor and fills pId below.
     */
    public Link(String lId, String clientId) {
        super(lId, clientId);
        // Java runs field initializers after super returns, so pId is first set to the empty
        // string by its declaration and then overwritten here; for new Link("a", "c") getId
        // returns "a", and without this line it would return the empty string.
        this.pId = lId;
    }


    public static String Id_description = "Identifier of the Link control in the current HTML document context. The Id " +
                                    "of any control should be unique within the document.";
    
    /**
     * Holds the id the constructor received until setId is called.
     */
    private String pId = "";
    /**
     * Changes only this class's pId; nothing is forwarded to the superclass, so after setId("b")
     * getId returns "b" regardless of the id given to the constructor.
     */
    public void setId(String lId) 
    {
        this.pId=lId;
    }
    public String getId() 
    {
        return this.pId;
    }
    
    public static String Size_description = "Sets the font size of the Link control. For the parameter values " +
                                        "see enumeration \'LinkSize\'. Default is \'DEFAULT\'.";
			
	/**
	 * Enum-typed properties start at a named constant, but the setters take any value, including
	 * null, and the getter then returns null.
	 */
	private LinkSize pSize = LinkSize.DEFAULT;
	public void setSize(LinkSize lSize) {
		this.pSize = lSize;
	}
	public LinkSize getSize() {
		return this.pSize;
	}
    
    				
    public static String Target_description = "Sets the target for the Link control. Default is \'_self\'.";
    				
    /**
     * Defaults to "_self", the standard HTML target for opening the link in the same browsing
     * context.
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
    
    public static String Tooltip_description = "Tooltip text for the Link control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    
    /**
     * Empty by default; the tooltip is stored exactly as given and nothing in this class appends
     * text to it.
     */
    private String pTooltip = "";
    public void setTooltip(String lTooltip) 
    {
        this.pTooltip=lTooltip;
    }
    public String getTooltip() 
    {
        return this.pTooltip;
    }
    
    public static String Reference_description = "Sets the reference (URL) for the Link control.";
    
    /**
     * The URL is held separately from pHasReference: setting a reference does not set the flag,
     * and clearing the flag keeps the stored URL, so a caller that wants both must set each.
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
    
    public static String Content_description = "Reference to the control that provides the content for the Link control";
			
	/**
	 * Object references start as null; getContent returns null until setContent is called, and the
	 * content control is held by reference, not copied.
	 */
	private IControl pContent;
	public void setContent(IControl lContent) {
		this.pContent = lContent;
	}
	public IControl getContent() {
		return this.pContent;
	}
    
    public static String Text_description = "Sets the text that is displayed by the Link control.";
    
    private String pText = "";
    public void setText(String lText) 
    {
        this.pText=lText;
    }
    public String getText() 
    {
        return this.pText;
    }
    
    public static String IsTextLink_description = "Specifies whether the Link control is a text link or not. Default is " +
                                          "\'yes\' (TRUE).";
    
    /**
     * Starts as true, the only boolean here besides pEnabled and pWrapping with a true default.
     */
    private boolean pIsTextLink = true;
    public void setIsTextLink(boolean lIsTextLink) 
    {
        this.pIsTextLink=lIsTextLink;
    }
    public boolean getIsTextLink() 
    {
        return this.pIsTextLink;
    }
    
    public static String HasReference_description = "Specifies whether the Link control has a reference or not. Default is " +
                                          "\'no reference\' (FALSE).";
    
    private boolean pHasReference = false;
    public void setHasReference(boolean lHasReference) 
    {
        this.pHasReference=lHasReference;
    }
    public boolean getHasReference() 
    {
        return this.pHasReference;
    }
    
    public static String LinkType_description = "Sets the  link type for the Link control. For the parameter values " +
                                        "see enumeration \'LinkType\'. Default is \'DEFAULT\'.";
			
	private LinkType pLinkType = LinkType.DEFAULT;
	public void setLinkType(LinkType lLinkType) {
		this.pLinkType = lLinkType;
	}
	public LinkType getLinkType() {
		return this.pLinkType;
	}
    
    				
    public static String MimeType_description = "Sets the MIME Type for the Link control. Default is \'\'.";    				
    /**
     * Empty string by default; any text is accepted, with no check that it is a valid MIME type.
     */
    private String pMimeType = "";
    public void setMimeType(String lMimeType) 
    {
        this.pMimeType=lMimeType;
    }
    public String getMimeType() 
    {
        return this.pMimeType;
    }
    
    public static String Enabled_description = "Enables or disables the Link control. " +
						" Default is \'enabled\' (TRUE). Disabled links have a different color (depending on customer settings) and behavior.";
			
	private boolean pEnabled = true;
	public void setEnabled(boolean lEnabled) {
		this.pEnabled = lEnabled;
	}
	public boolean getEnabled() {
		return this.pEnabled;
	}
    
    public static String HasPopupMenu_description = "Specifies whether the Link control has a popup menu or not. Default is " +
                                          "\'no\' (FALSE).";
    
    /**
     * Only a flag: no popup menu object is stored alongside it.
     */
    private boolean pHasPopupMenu = false;
    public void setHasPopupMenu(boolean lHasPopupMenu) 
    {
        this.pHasPopupMenu=lHasPopupMenu;
    }
    public boolean getHasPopupMenu() 
    {
        return this.pHasPopupMenu;
    }
    
    public static String HasLinkCaption_description = "Specifies whether the Link control has a link caption or not. Default is " +
                                          "\'no caption\' (FALSE).";
    
    private boolean pHasLinkCaption = false;
    public void setHasLinkCaption(boolean lHasLinkCaption) 
    {
        this.pHasLinkCaption=lHasLinkCaption;
    }
    public boolean getHasLinkCaption() 
    {
        return this.pHasLinkCaption;
    }
    
    public static String LinkCaption_description = "Reference to the associated Caption control. Attribute HasLinkCaption has to " +
                                             "be set to \'TRUE\'.";
			
	/**
	 * Like pReference and its flag, pLinkCaption and pHasLinkCaption are set independently, so a
	 * caption may be stored while the flag is false, or the flag may be true while the caption is
	 * still null.
	 */
	private ICaption pLinkCaption;
	public void setLinkCaption(ICaption lLinkCaption) {
		this.pLinkCaption = lLinkCaption;
	}
	public ICaption getLinkCaption() {
		return this.pLinkCaption;
	}
    
    public static String Wrapping_description = "Enables or disables the wrapping behavior in the Link control." +
                                       " Default is \'wrapping on\' (TRUE).";
			
	private boolean pWrapping = true;
	public void setWrapping(boolean lWrapping) {
		this.pWrapping = lWrapping;
	}
	public boolean getWrapping() {
		return this.pWrapping;
	}
    
    public static String IsNested_description = "Specifies whether the Link control is nested or not. Default is " +
                                          "\'not nested\' (FALSE).";
    
    private boolean pIsNested = false;
    public void setIsNested(boolean lIsNested) 
    {
        this.pIsNested=lIsNested;
    }
    public boolean getIsNested() 
    {
        return this.pIsNested;
    }
    
    public static String TextDirection_description = "Sets the text direction in the Link control. Refers to parameter " +
                                           "\'Text\'. For the parameter values see enumeration " +
                                           "\'ForcedTextDirection\'. Default is \'INHERIT\'.";
			
	/**
	 * Starts at INHERIT and is stored without reference to pText, so changing the text leaves the
	 * direction as it was.
	 */
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	public void setTextDirection(ForcedTextDirection lTextDirection) {
		this.pTextDirection = lTextDirection;
	}
	public ForcedTextDirection getTextDirection() {
		return this.pTextDirection;
	}
    
    public static String Visibility_description = "Sets the visibility of the Link control. For the parameter values " +
                                        "see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
			
	private Visibility pVisibility = Visibility.VISIBLE;
	public void setVisibility(Visibility lVisibility) {
		this.pVisibility = lVisibility;
	}
	public Visibility getVisibility() {
		return this.pVisibility;
	}
    
    public static String LINKCLICK_description = "Event fires when the user clicks the Link control.";
    /**
     * Event fields hold plain strings, empty by default, and their uppercase names carry into the
     * accessors, e.g. getLINKCLICK; nothing in this class invokes or parses them.
     */
    private String LINKCLICK = "";
    
    public String getLINKCLICK() {
        return LINKCLICK;
    }
    
    public void setLINKCLICK(String LINKCLICK) {
        this.LINKCLICK = LINKCLICK;
    }
    
    public static String LINKMOUSEOVER_description = "Event fires when the mouse cursor is over the Link control.";
    private String LINKMOUSEOVER = "";
    
    public String getLINKMOUSEOVER() {
        return LINKMOUSEOVER;
    }
    
    public void setLINKMOUSEOVER(String LINKMOUSEOVER) {
        this.LINKMOUSEOVER = LINKMOUSEOVER;
    }
    
    public static String LINKRIGHTCLICK_description = "Event fires when the user right-clicks the Link control.";
    private String LINKRIGHTCLICK = "";
    
    public String getLINKRIGHTCLICK() {
        return LINKRIGHTCLICK;
    }
    
    public void setLINKRIGHTCLICK(String LINKRIGHTCLICK) {
        this.LINKRIGHTCLICK = LINKRIGHTCLICK;
    }
    
    public static String LINKKEYDOWN_description = "Event fires when the user user presses a key down in the Link control.";
    private String LINKKEYDOWN = "";
    
    public String getLINKKEYDOWN() {
        return LINKKEYDOWN;
    }
    
    public void setLINKKEYDOWN(String LINKKEYDOWN) {
        this.LINKKEYDOWN = LINKKEYDOWN;
    }
}
