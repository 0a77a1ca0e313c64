/*
 * Holds the settings of an inline frame control as plain fields, one per property, each with a
 * getter and setter from IIframe. The constructor passes its two ids up to Control and seeds the
 * local id. After that, every getter just returns what was last set. Each property also has a
 * public static String describing it, and each field's initial value serves as its default.
 * Setters store the argument as given with no checks, so a null passed in comes back out of the
 * getter.
 */
package com.sap.ur.controls;

public class Iframe extends com.sap.ur.controls.Control implements IIframe
{
	/**
	 * Like every *_description field in this class, it is static and so shared by all Iframe
	 * instances rather than held per control.
	 */
	public static String description = "Use the Iframe control for representing an inline frame.";

    /**
     * Both arguments go to the superclass, and pId below is set from lId.
     */
    public Iframe (String lId, String clientId)
    {
        super(lId, clientId);
        // Field initializers run after super returns, so this line is what replaces the "" from
        // pId's initializer with lId.
        this.pId = lId;
    }


	public static String Id_description = "Identifier of the Iframe control in the current HTML document context. The Id of any control should be unique within the document.";
    /**
     * getId reads this field alone, so it returns the constructor's lId until setId is called.
     */
    private String pId = "";
    public void setId(String lId)
    {
        this.pId = lId;
    }

    public String getId()
    {
        return this.pId;
    }


	public static String Width_description = "Width of the Iframe control. Add '%' to the value to have a width relative to the container element of the Iframe.";
    /**
     * The width is kept as the raw String; a value such as "50%" is stored unparsed, and no unit
     * is added.
     */
    private String pWidth = "";
    public void setWidth(String lWidth)
    {
        this.pWidth = lWidth;
    }

    public String getWidth()
    {
        return this.pWidth;
    }


	public static String Height_description = "Height of the Iframe control. Add a '%' to the value to have a height relative to the container of the Iframe.";
    /**
     * Height follows the same rule as width: the String is stored exactly as passed.
     */
    private String pHeight = "";
    public void setHeight(String lHeight)
    {
        this.pHeight = lHeight;
    }

    public String getHeight()
    {
        return this.pHeight;
    }


	public static String Url_description = "Source URL for the content of the Iframe control";
    /**
     * The URL is stored without parsing or encoding, and an empty String is the starting value.
     */
    private String pUrl = "";
    public void setUrl(String lUrl)
    {
        this.pUrl = lUrl;
    }

    public String getUrl()
    {
        return this.pUrl;
    }


	public static String HasBorder_description = "Specifies whether the Iframe control has a border or not. Default is 'no' (FALSE).";
    /**
     * The false start value matches the default stated in HasBorder_description.
     */
    private boolean pHasBorder = false;
    public void setHasBorder(boolean lHasBorder)
    {
        this.pHasBorder = lHasBorder;
    }

    public boolean getHasBorder()
    {
        return this.pHasBorder;
    }


	public static String Scrolling_description = "Sets the scroll mode of the Iframe control. For the parameter values see enumeration 'IframeScrolling'. Default is 'NO'.";
    /**
     * Starts at IframeScrolling.NO, the default its description names; setScrolling accepts any
     * constant, including null.
     */
    private com.sap.ur.enumerations.IframeScrolling pScrolling = com.sap.ur.enumerations.IframeScrolling.NO;
    public void setScrolling(com.sap.ur.enumerations.IframeScrolling lScrolling)
    {
        this.pScrolling = lScrolling;
    }

    public com.sap.ur.enumerations.IframeScrolling getScrolling()
    {
        return this.pScrolling;
    }


	public static String Tooltip_description = "Tooltip text for the Iframe control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    private String pTooltip = "";
    public void setTooltip(String lTooltip)
    {
        this.pTooltip = lTooltip;
    }

    public String getTooltip()
    {
        return this.pTooltip;
    }


	public static String Name_description = "Sets the name of the Iframe control. The name can be used as link target.";
    private String pName = "";
    public void setName(String lName)
    {
        this.pName = lName;
    }

    public String getName()
    {
        return this.pName;
    }


	public static String Visibility_description = "Sets the visibility of the Iframe control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
    /**
     * Starts at Visibility.VISIBLE, the default named in its description.
     */
    private com.sap.ur.enumerations.Visibility pVisibility = com.sap.ur.enumerations.Visibility.VISIBLE;
    public void setVisibility(com.sap.ur.enumerations.Visibility lVisibility)
    {
        this.pVisibility = lVisibility;
    }

    public com.sap.ur.enumerations.Visibility getVisibility()
    {
        return this.pVisibility;
    }


	public static String SKIPCONTAINER_description = "Event fires when the user skips the Iframe control.";
    /**
     * The field has the same uppercase name as its accessors, unlike the p-prefixed fields above.
     */
    private String SKIPCONTAINER = "";
    public String getSKIPCONTAINER()
    {
        return this.SKIPCONTAINER;
    }

    public void setSKIPCONTAINER(String SKIPCONTAINER)
    {
        // The parameter shadows the field, so the this qualifier is what makes the assignment
        // reach the field.
        this.SKIPCONTAINER = SKIPCONTAINER;
    }


}
