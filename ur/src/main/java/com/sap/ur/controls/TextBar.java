package com.sap.ur.controls;

import com.sap.ur.enumerations.Visibility;

/**
 * Use the TextBar control for displaying a short text in a bar.
 */
public class TextBar extends Control implements ITextBar
{
    /**
     * Public, static and not final, so reassigning it changes the text for all instances.
     */
    public static String description = "Use the TextBar control for displaying a short text in a bar.";
    
    public TextBar(String lId, String clientId)
    {
        super(lId, clientId);
        pId = lId;
    }
    
    /**
     * Identifier of the TextBar control in the current HTML document context. The Id of any control 
     * should be unique within the document.
     */
    public static String Id_description = "Identifier of the TextBar control in the current HTML document context."
            + " The Id of any control should be unique within the document.";
    /**
     * The constructor's lId goes to Control and to this field.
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
     * Sets the text that is displayed by the TextBar control.
     */
    public static String Text_description = "Sets the text that is displayed by the TextBar control.";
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
     * Sets the visibility of the TextBar control. For the parameter values see enumeration 'Visibility'. 
     * Default is 'VISIBLE'.
     */
    public static String Visibility_description = "Sets the visibility of the TextBar control."
            + " For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
    /**
     * Defaults to VISIBLE; setVisibility(null) is accepted and stored.
     */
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
