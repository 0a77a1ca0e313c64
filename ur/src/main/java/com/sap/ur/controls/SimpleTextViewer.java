package com.sap.ur.controls;

import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;

/**
 Use the SimpleTextViewer control for displaying simple, unformatted text.
*/

public class SimpleTextViewer extends Control implements ISimpleTextViewer
{
    public static String description = 
"Use the SimpleTextViewer control for displaying simple, unformatted text." ;
    
    /**
     * lId goes to Control and is also kept in pId below, which setId changes.
     */
    public SimpleTextViewer(String lId, String clientId)
    {
        super(lId, clientId);
        pId = lId;
        
    }

    
    /** Description of parameter 'Id'. */
    public static String Id_description = 
"Identifier of the SimpleTextViewer control in the current HTML document " +
"context. The Id of any control should be unique within the document." ;
    
    /** Parameter 'Id' of control 'SimpleTextViewer'. Default is ''. */
    private String pId = "";
     
    /**
     * Stored as given, with no uniqueness check.
     */
    public void setId(String lId) { pId = lId; }
    public String getId() { return pId; }
    

    /** Description of parameter 'Text'. */
    public static String Text_description = 
"Sets the text that is displayed in the SimpleTextViewer control." ;
    
    /** Parameter 'Text' of control 'SimpleTextViewer'. Default is ''. */
    private String pText = "";
     
    /**
     * Empty by default and stored without change.
     */
    public void setText(String lText) { pText = lText; }
    public String getText() { return pText; }
    

    /** Description of parameter 'Tooltip'. */
    public static String Tooltip_description = 
"Tooltip text for the SimpleTextViewer control. The Tooltip will be shown if the " +
"mouse hovers over the control. In case that screenreader support is turned on, " +
"text will automatically be added to the tooltip to support 508 features." ;
    
    /** Parameter 'Tooltip' of control 'SimpleTextViewer'. Default is ''. */
    private String pTooltip = "";
     
    /**
     * Stored exactly as set. The screen-reader text mentioned in Tooltip_description is not added
     * by this class.
     */
    public void setTooltip(String lTooltip) { pTooltip = lTooltip; }
    public String getTooltip() { return pTooltip; }
    

    /** Description of parameter 'Wrapping'. */
    public static String Wrapping_description = 
"Enables or disables the wrapping behavior in the SimpleTextViewer control. " +
"Default is 'wrapping on' (TRUE)." ;
    
    /** Parameter 'Wrapping' of control 'SimpleTextViewer'. Default is 'true'. */
    private boolean pWrapping = true;
     
    /**
     * Defaults to true, so text wraps unless turned off.
     */
    public void setWrapping(boolean lWrapping) { pWrapping = lWrapping; }
    public boolean getWrapping() { return pWrapping; }
    

    /** Description of parameter 'Design'. */
    public static String Design_description = 
"Sets the design (appearance) of the SimpleTextViewer control. For the " +
"parameter values see enumeration 'TextViewDesign'. Default is 'STANDARD'." ;
    
    /** Parameter 'Design' of control 'SimpleTextViewer'. Default is TextViewDesign.STANDARD. */
    private TextViewDesign pDesign = TextViewDesign.STANDARD;
     
    /**
     * A null value is stored as given, replacing STANDARD.
     */
    public void setDesign(TextViewDesign lDesign) { pDesign = lDesign; }
    public TextViewDesign getDesign() { return pDesign; }
    

    /** Description of parameter 'Layout'. */
    public static String Layout_description = 
"Sets the layout of the SimpleTextViewer control. For the parameter values see " +
"enumeration 'TextViewLayout'. Default is 'NATIVE'." ;
    
    /** Parameter 'Layout' of control 'SimpleTextViewer'. Default is TextViewLayout.NATIVE. */
    private TextViewLayout pLayout = TextViewLayout.NATIVE;
     
    /**
     * A null value is stored as given, replacing NATIVE.
     */
    public void setLayout(TextViewLayout lLayout) { pLayout = lLayout; }
    public TextViewLayout getLayout() { return pLayout; }
    

    
}
