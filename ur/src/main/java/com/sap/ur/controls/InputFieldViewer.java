package com.sap.ur.controls;

import com.sap.ur.enumerations.Visibility;

/**
* Use the InputFieldViewer control for controlling the appearance of the InputField control.
 */
public class InputFieldViewer extends Control implements IInputFieldViewer
{
    /**
     * This control carries a subset of InputField's properties with the same defaults for Length
     * (20), Enabled (true) and Visibility (VISIBLE). It has no event fields.
     */
    public static String description = "Use the InputFieldViewer control for controlling the appearance of the InputField control.";

    /**
    * Constructor
    * @param lId The identifier of the InputFieldViewer control (e.g. myInputFieldViewer)
    * @param clientId The client identifier of the InputFieldViewer control
    */
    public InputFieldViewer(String lId, String clientId)
    {
        // The lId argument goes to the Control constructor and is also stored in pId.
        super(lId, clientId);
        pId = lId;
    }

    
    //Identifier  
    public static String Id_description = "Identifier of the InputFieldViewer control in the current HTML document context. The Id of any control should be unique within the document.";
    /** Sets this identifier */
    public void setId(String lId) {pId = lId;}
    /** @return Identifier */
    public String getId(){return pId;}
    private String pId = "";

    //Tooltip
    public static String Tooltip_description = "Tooltip text for the InputFieldViewer control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    /** Sets the tooltip */
    public void setTooltip(String lTooltip) {pTooltip = lTooltip;}
    /** @return The tooltip */
    public String getTooltip(){return pTooltip;}
    private String pTooltip = "";
    
    //Value
    public static String Value_description = "Sets the initial value that is displayed in the InputFieldViewer control";
    /** Sets the initial value */
    public void setValue(String lValue) {pValue = lValue;}
    /** @return The initial value */
    public String getValue(){return pValue;}
    private String pValue = "";

    //Length
    public static String Length_description = "Length of the InputFieldViewer control specified in number of characters. Default is '20'.";
    /** Sets the input field length */
    public void setLength(int lLength) {pLength = lLength;}
    /** @return The input field length */
    public int getLength(){return pLength;}
    /**
     * The default of 20 matches Length_description. Any int is stored, including zero or a
     * negative value.
     */
    private int pLength = 20;   
    
    //PasswordField
    public static String PasswordField_description = "Specifies whether the InputFieldViewer control is a password field or not. Default is 'no' (FALSE).";
    /** Sets this as password field */
    public void setPasswordField(boolean lPasswordField) {pPasswordField = lPasswordField;}
    /** @return The password field status */
    public boolean getPasswordField(){return pPasswordField;}
    private boolean pPasswordField = false;  
    
    //Width
    public static String Width_description = "Width of the InputFieldViewer control";
    /** Sets the width */
    public void setWidth(String lWidth) {pWidth = lWidth;}
    /** @return The width */
    public String getWidth(){return pWidth;}
    private String pWidth = "";
    
    //Enabled
    public static String Enabled_description = "Enables or disables the InputFieldViewer control.  Default is 'enabled' (TRUE). Disabled fields have different colors (depending on customer settings) and behavior.";
    /** Sets the enabled status of the InputFieldViewer */
    public void setEnabled(boolean lEnabled) {pEnabled = lEnabled;}
    /** @return The enabled status of the InputFieldViewer */
    public boolean getEnabled(){return pEnabled;}
    private boolean pEnabled = true;   
    
    //ReadOnly  
    public static String ReadOnly_description = "Specifies whether the InputFieldViewer control is read-only or not. Default is 'editable' (FALSE).";
    /** Sets whether the InputFieldViewer is read-only */
    public void setReadOnly(boolean lReadOnly) {pReadOnly = lReadOnly;}
    /** @return The read-only status of the InputFieldViewer */
    public boolean getReadOnly(){return pReadOnly;}
    /**
     * This property is spelled ReadOnly here but Readonly in InputField, so the accessor names
     * differ between the two classes. Code that maps one control onto the other must account for
     * that.
     */
    private boolean pReadOnly = false;    
    
    //Visibility    
    public static String Visibility_description = "Sets the visibility of the InputFieldViewer control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
    /** Sets the visibility */
    public void setVisibility(Visibility lVisibility) {pVisibility = lVisibility;}
    /** @return The visibility */
    public Visibility getVisibility(){return pVisibility;}
    private Visibility pVisibility = Visibility.VISIBLE; 
}
