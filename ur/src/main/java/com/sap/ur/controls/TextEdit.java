package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TextEditWrapping;
import com.sap.ur.enumerations.Visibility;

/**
 * Use the TextEdit control for offering  users the possibility to edit text that would not fit into an input field.
 */
public class TextEdit extends Control implements ITextEdit
{
    /**
     * Public, static and not final, so reassigning it changes the text for all instances.
     */
    public static String description = "Use the TextEdit control for offering  users the possibility to edit text"
            + " that would not fit into an input field.";
    
    /**
     * lId and clientId go to Control unchanged; pId below is set from lId.
     */
    public TextEdit(String lId, String clientId)
    {
        super(lId, clientId);
        pId = lId;
    }
    
    /**
     * Enables or disables the wrapping behavior in the TextEdit control. For the parameter values
     * see enumeration 'TextEditWrapping'. Default is 'SOFT'.
     */
    public static String Wrapping_description = "Enables or disables the wrapping behavior in the TextEdit control."
            + " For the parameter values see enumeration 'TextEditWrapping'. Default is 'SOFT'.";
    /**
     * An enum here rather than a boolean as in TableViewHeaderCell; the default is SOFT and null
     * is accepted.
     */
    private TextEditWrapping pWrapping = TextEditWrapping.SOFT;
    public void setWrapping(TextEditWrapping lWrapping)
    {
        pWrapping = lWrapping;
    }
    public TextEditWrapping getWrapping()
    {
        return pWrapping;
    }
    
    /**
     * Sets the text that is displayed by the TextEdit control.
     */
    public static String Text_description = "Sets the text that is displayed by the TextEdit control.";
    /**
     * Defaults to ""; the setter accepts null without a check.
     */
    private String pText = "";
    public void setText(String lText)
    {
        pText = lText;
    }
    public String getText()
    {
        return pText;
    }
    
    /**
     * Sets the number of columns for the TextEdit control.
     */
    public static String Cols_description = "Sets the number of columns for the TextEdit control.";
    /**
     * pCols and pRows have no initializer, so both start at 0. No range check is made, so zero or
     * negative values are stored as given.
     */
    private int pCols;
    public void setCols(int lCols)
    {
        pCols = lCols;
    }
    public int getCols()
    {
        return pCols;
    }
    
    /**
     * Sets the number of rows for the TextEdit control.
     */
    public static String Rows_description = "Sets the number of rows for the TextEdit control.";
    private int pRows;
    public void setRows(int lRows)
    {
        pRows = lRows;
    }
    public int getRows()
    {
        return pRows;
    }
    
    /**
     * Enables or disables the TextEdit control. Default is 'enabled' (TRUE). Disabled controls have
     * different colors (depending on customer settings) and behavior. 
     */
    public static String Enabled_description = "Enables or disables the TextEdit control."
            + " Default is 'enabled' (TRUE). Disabled controls have"
            + " different colors (depending on customer settings) and behavior.";
    /**
     * Enabled and Readonly are independent flags. Both can be set at once, and nothing in this
     * class resolves one against the other.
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
     * Specifies whether the TextEdit control is read-only or not. Default is 'editable' (FALSE).
     */
    public static String Readonly_description = "Specifies whether the TextEdit control is read-only or not."
            + " Default is 'editable' (FALSE).";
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
     * Unique name of the TextEdit control for identification on the server side after sending data to the server
     */
    public static String Name_description = "Unique name of the TextEdit control for identification on the server side after sending data to the server";
    /**
     * Uniqueness is not checked here; two TextEdit objects can hold the same name.
     */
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
     * Identifier of the TextEdit control in the current HTML document context. The Id of any control 
     * should be unique within the document.
     */
    public static String Id_description = "Identifier of the TextEdit control in the current HTML document context."
            + " The Id of any control should be unique within the document.";
    /**
     * Starts as "", unlike TableViewHeaderCell, where pId starts null.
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
     * Tooltip text for the TextEdit control. The Tooltip will be shown if the mouse hovers over the 
     * control. In case that screenreader support is turned on, text will automatically be added to the 
     * tooltip to support 508 features.
     */
    public static String Tooltip_description = "Tooltip text for the TextEdit control. The Tooltip will be shown if the mouse hovers over the"
            + " control. In case that screenreader support is turned on, text will automatically be added to the"
            + " tooltip to support 508 features.";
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
     * Height of the TextEdit control
     */
    public static String Height_description = "Height of the TextEdit control";
    /**
     * Height and Width are free-form strings that are not parsed; both default to "".
     */
    private String pHeight = "";
    public void setHeight(String lHeight)
    {
        pHeight = lHeight;
    }
    public String getHeight()
    {
        return pHeight;
    }
    
    /**
     * Width of the TextEdit control
     */
    public static String Width_description = "Width of the TextEdit control";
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
     * Specifies whether the TextEdit control is invalid or not. Default is 'valid' (FALSE).
     */
    public static String Invalid_description = "Specifies whether the TextEdit control is invalid or not. Default is 'valid' (FALSE).";
    /**
     * Defaults to false.
     */
    private boolean pInvalid = false;
    public void setInvalid(boolean lInvalid)
    {
        pInvalid = lInvalid;
    }
    public boolean getInvalid()
    {
        return pInvalid;
    }
    
    /**
     * Sets the text direction in the TextEdit control. Refers to parameter 'Text'. 
     * For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.
     */
    public static String TextDirection_description = "Sets the text direction in the TextEdit control."
            + " Refers to parameter 'Text'. For the parameter values see enumeration 'ForcedTextDirection'."
            + " Default is 'INHERIT'.";
    /**
     * Defaults to INHERIT.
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
     * Sets the visibility of the TextEdit control. For the parameter values see enumeration 'Visibility'. 
     * Default is 'VISIBLE'.
     */
    public static String Visibility_description = "Sets the visibility of the TextEdit control."
            + " For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
    private Visibility pVisibility = Visibility.VISIBLE;
    public void setVisibility(Visibility lVisibility)
    {
        pVisibility = lVisibility;
    }
    public Visibility getVisibility()
    {
        return pVisibility;
    }
    
    /**
     * Event fires when the TextEdit control gets the focus.
     */
    public static String TEXTEDITFOCUS_description = "Event fires when the TextEdit control gets the focus.";
    /**
     * Each event field holds a string that defaults to "". This class only stores the string and
     * never raises the event itself.
     */
    private String TEXTEDITFOCUS = "";
    public String getTEXTEDITFOCUS()
    {
        return TEXTEDITFOCUS;
    }
    public void setTEXTEDITFOCUS(String TEXTEDITFOCUS)
    {
        // The parameter shadows the field, so this. is required. Without it, the parameter would
        // be assigned to itself and the field would keep its old value.
        this.TEXTEDITFOCUS = TEXTEDITFOCUS;
    }
    
    /**
     * Event fires when the user changes the content of the TextEdit control.
     */
    public static String TEXTEDITONCHANGE_description = "Event fires when the user changes the content of the TextEdit control.";
    /**
     * Stored the same way as TEXTEDITFOCUS.
     */
    private String TEXTEDITONCHANGE = "";
    public String getTEXTEDITONCHANGE()
    {
        return TEXTEDITONCHANGE;
    }
    public void setTEXTEDITONCHANGE(String TEXTEDITONCHANGE)
    {
        this.TEXTEDITONCHANGE = TEXTEDITONCHANGE;
    }
    
    /**
     * Event fires when the user starts a selection in the TextEdit control.
     */
    public static String TEXTEDITSELECTSTART_description = "Event fires when the user starts a selection in the TextEdit control.";
    /**
     * Stored the same way as TEXTEDITFOCUS.
     */
    private String TEXTEDITSELECTSTART = "";
    public String getTEXTEDITSELECTSTART()
    {
        return TEXTEDITSELECTSTART;
    }
    public void setTEXTEDITSELECTSTART(String TEXTEDITSELECTSTART)
    {
        this.TEXTEDITSELECTSTART = TEXTEDITSELECTSTART;
    }
    
    /**
     * Event fires when the TextEdit control loses the focus.
     */
    public static String TEXTEDITBLUR_description = "Event fires when the TextEdit control loses the focus.";
    /**
     * Stored the same way as TEXTEDITFOCUS.
     */
    private String TEXTEDITBLUR = "";
    public String getTEXTEDITBLUR()
    {
        return TEXTEDITBLUR;
    }
    public void setTEXTEDITBLUR(String TEXTEDITBLUR)
    {
        this.TEXTEDITBLUR = TEXTEDITBLUR;
    }
    
    /**
     * Event fires when the user presses a key down in the TextEdit control.
     */
    public static String TEXTEDITKEYDOWN_description = "Event fires when the user presses a key down in the TextEdit control.";
    /**
     * Stored the same way as TEXTEDITFOCUS.
     */
    private String TEXTEDITKEYDOWN = "";
    public String getTEXTEDITKEYDOWN()
    {
        return TEXTEDITKEYDOWN;
    }
    public void setTEXTEDITKEYDOWN(String TEXTEDITKEYDOWN)
    {
        this.TEXTEDITKEYDOWN = TEXTEDITKEYDOWN;
    }
    
    /**
     * Event fires when the user releases a key in the TextEdit control.
     */
    public static String TEXTEDITKEYUP_description = "Event fires when the user releases a key in the TextEdit control.";
    /**
     * Stored the same way as TEXTEDITFOCUS.
     */
    private String TEXTEDITKEYUP = "";
    public String getTEXTEDITKEYUP()
    {
        return TEXTEDITKEYUP;
    }
    public void setTEXTEDITKEYUP(String TEXTEDITKEYUP)
    {
        this.TEXTEDITKEYUP = TEXTEDITKEYUP;
    }

}
