package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

/**
 Use the SelectableLinkBarItem control to create a single selectable link in the SelectableLinkBar control.
*/

public class SelectableLinkBarItem extends Control implements ISelectableLinkBarItem
{
    public static String description = 
"Use the SelectableLinkBarItem control to create a single selectable link in the " +
"SelectableLinkBar control." ;
    
    /**
     * lId is passed only to Control. Unlike the other controls here, this class has no Id
     * parameter of its own.
     */
    public SelectableLinkBarItem(String lId, String clientId)
    {
        super(lId, clientId);
        
    }

    
    /** Description of parameter 'ItemText'. */
    public static String ItemText_description = 
"Sets the text that is displayed in the SelectableLinkBarItem control." ;
    
    /** Parameter 'ItemText' of control 'SelectableLinkBarItem'. Default is ''. */
    private String pItemText = "";
     
    /**
     * Empty by default and stored as given.
     */
    public void setItemText(String lItemText) { pItemText = lItemText; }
    public String getItemText() { return pItemText; }
    

    /** Description of parameter 'Enabled'. */
    public static String Enabled_description = 
"Enables or disables the SelectableLinkBarItem control. Default is 'yes' " +
"(TRUE). Disabled controls have different colors (depending on customer " +
"settings) and behavior." ;
    
    /** Parameter 'Enabled' of control 'SelectableLinkBarItem'. Default is 'true'. */
    private boolean pEnabled = true;
     
    /**
     * Enabled and Selected are independent, so a disabled item can still be marked selected.
     */
    public void setEnabled(boolean lEnabled) { pEnabled = lEnabled; }
    public boolean getEnabled() { return pEnabled; }
    

    /** Description of parameter 'Selected'. */
    public static String Selected_description = 
"Selects or deselects the SelectableLinkBarItem control. Default is 'not " +
"selected' (FALSE)." ;
    
    /** Parameter 'Selected' of control 'SelectableLinkBarItem'. Default is 'false'. */
    private boolean pSelected = false;
     
    public void setSelected(boolean lSelected) { pSelected = lSelected; }
    public boolean getSelected() { return pSelected; }
    

    /** Description of parameter 'ActiveImageSource'. */
    public static String ActiveImageSource_description = 
"Specifies the source file (URL) for the 'active' state icon in the " +
"SelectableLinkBarItem control." ;
    
    /** Parameter 'ActiveImageSource' of control 'SelectableLinkBarItem'. Default is ''. */
    private String pActiveImageSource = "";
     
    /**
     * Stored as given with no check that it is a URL. It is empty by default.
     */
    public void setActiveImageSource(String lActiveImageSource) { pActiveImageSource = lActiveImageSource; }
    public String getActiveImageSource() { return pActiveImageSource; }
    

    /** Description of parameter 'DisabledImageSource'. */
    public static String DisabledImageSource_description = 
"Specifies the source file (URL) for the 'disabled' state icon in the " +
"SelectableLinkBarItem control." ;
    
    /** Parameter 'DisabledImageSource' of control 'SelectableLinkBarItem'. Default is ''. */
    private String pDisabledImageSource = "";
     
    /**
     * Kept separate from ActiveImageSource. Setting one never fills in the other.
     */
    public void setDisabledImageSource(String lDisabledImageSource) { pDisabledImageSource = lDisabledImageSource; }
    public String getDisabledImageSource() { return pDisabledImageSource; }
    

    /** Description of parameter 'TextDirection'. */
    public static String TextDirection_description = 
"Sets the text direction in the SelectableLinkBarItem control. Refers to " +
"parameter 'ItemText'. For the parameter values see enumeration " +
"'ForcedTextDirection'. Default is 'INHERIT'." ;
    
    /** Parameter 'TextDirection' of control 'SelectableLinkBarItem'. Default is ForcedTextDirection.INHERIT. */
    private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
     
    /**
     * Per its description, this applies to ItemText. A null value is stored as given and replaces
     * INHERIT.
     */
    public void setTextDirection(ForcedTextDirection lTextDirection) { pTextDirection = lTextDirection; }
    public ForcedTextDirection getTextDirection() { return pTextDirection; }
    

    
}
