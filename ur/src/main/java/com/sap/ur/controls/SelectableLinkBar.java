package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.SelectableLinkBarDesign;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 Use the SelectableLinkBar control for providing a row of selectable links. The links can be text-only or with text and icons.
*/

public class SelectableLinkBar extends Control implements ISelectableLinkBar
{
    public static String description = 
"Use the SelectableLinkBar control for providing a row of selectable links. The " +
"links can be text-only or with text and icons." ;
    
    /**
     * lId goes to Control and is also kept in pId below.
     */
    public SelectableLinkBar(String lId, String clientId)
    {
        super(lId, clientId);
        pId = lId;
        
    }

    
    /** Description of parameter 'Id'. */
    public static String Id_description = 
"Identifier of the SelectableLinkBar control in the current HTML document " +
"context. The Id of any control should be unique within the document." ;
    
    /** Parameter 'Id' of control 'SelectableLinkBar'. Default is ''. */
    private String pId = "";
     
    /**
     * Stored as given, with no uniqueness check.
     */
    public void setId(String lId) { pId = lId; }
    public String getId() { return pId; }
    

    // section: Items
    private List Items = new Collection();
    /** Collection of control 'Items'. */
    public ICollection getItems() { return (ICollection)Items; }
    /** Collection of control 'Items'. */
    public void addItems(ISelectableLinkBarItem item) { Items.add(item); }

    /** Description of parameter 'Design'. */
    public static String Design_description = 
"Sets the design of the SelectableLinkBar control. For the parameter values see " +
"enumeration 'SelectableLinkBarDesign'. Default is 'ICONPLUSTEXT'." ;
    
    /** Parameter 'Design' of control 'SelectableLinkBar'. Default is SelectableLinkBarDesign.ICONPLUSTEXT. */
    private SelectableLinkBarDesign pDesign = SelectableLinkBarDesign.ICONPLUSTEXT;
     
    /**
     * The Items list above only takes ISelectableLinkBarItem through addItems, which appends with
     * no duplicate check. getItems returns that same list object cast to ICollection, not a copy.
     * The Design value is stored apart from the items and does not change them.
     */
    public void setDesign(SelectableLinkBarDesign lDesign) { pDesign = lDesign; }
    public SelectableLinkBarDesign getDesign() { return pDesign; }
    

    /** Description of parameter 'FirstVisibleItem'. */
    public static String FirstVisibleItem_description = 
"Sets the index of the first visible link item in the SelectableLinkBar control. " +
"Default is '0'." ;
    
    /** Parameter 'FirstVisibleItem' of control 'SelectableLinkBar'. Default is '0'. */
    private int pFirstVisibleItem = 0;
     
    /**
     * Any int is accepted, including negative values and values past the end of Items. It is not
     * adjusted when items are added.
     */
    public void setFirstVisibleItem(int lFirstVisibleItem) { pFirstVisibleItem = lFirstVisibleItem; }
    public int getFirstVisibleItem() { return pFirstVisibleItem; }
    

    /** Description of parameter 'AccessibilityDescription'. */
    public static String AccessibilityDescription_description = 
"Accessibility description for the SelectableLinkBar control. Used, for " +
"example, for skipping the element." ;
    
    /** Parameter 'AccessibilityDescription' of control 'SelectableLinkBar'. Default is ''. */
    private String pAccessibilityDescription = "";
     
    /**
     * Empty by default and stored as given.
     */
    public void setAccessibilityDescription(String lAccessibilityDescription) { pAccessibilityDescription = lAccessibilityDescription; }
    public String getAccessibilityDescription() { return pAccessibilityDescription; }
    

    /** Description of parameter 'Visibility'. */
    public static String Visibility_description = 
"Sets the visibility of the SelectableLinkBar control. For the parameter values " +
"see enumeration 'Visibility'. Default is 'VISIBLE'." ;
    
    /** Parameter 'Visibility' of control 'SelectableLinkBar'. Default is Visibility.VISIBLE. */
    private Visibility pVisibility = Visibility.VISIBLE;
     
    /**
     * A null value is stored as given. The four event strings below are plain text, each empty
     * until set and independent of the others.
     */
    public void setVisibility(Visibility lVisibility) { pVisibility = lVisibility; }
    public Visibility getVisibility() { return pVisibility; }
    

    /** Description of parameter 'SELECTABLELINKBARITEMSELECT'. */
    public static String SELECTABLELINKBARITEMSELECT_description = 
"Event fires when the user selects an item in the SelectableLinkBar control." ;
    
    /** SELECTABLELINKBARITEMSELECT. Event fires when the user selects an item in the SelectableLinkBar control. */
    private String SELECTABLELINKBARITEMSELECT = "";

    /** SELECTABLELINKBARITEMSELECT. Event fires when the user selects an item in the SelectableLinkBar control. */
    public String getSELECTABLELINKBARITEMSELECT() { return SELECTABLELINKBARITEMSELECT; }
    /** SELECTABLELINKBARITEMSELECT. Event fires when the user selects an item in the SelectableLinkBar control. */
    public void setSELECTABLELINKBARITEMSELECT(String SELECTABLELINKBARITEMSELECT) { this.SELECTABLELINKBARITEMSELECT = SELECTABLELINKBARITEMSELECT; }
    

    /** Description of parameter 'SELECTABLELINKBARPAGING'. */
    public static String SELECTABLELINKBARPAGING_description = 
"Event fires when the user pages the SelectableLinkBar control." ;
    
    /** SELECTABLELINKBARPAGING. Event fires when the user pages the SelectableLinkBar control. */
    private String SELECTABLELINKBARPAGING = "";

    /** SELECTABLELINKBARPAGING. Event fires when the user pages the SelectableLinkBar control. */
    public String getSELECTABLELINKBARPAGING() { return SELECTABLELINKBARPAGING; }
    /** SELECTABLELINKBARPAGING. Event fires when the user pages the SelectableLinkBar control. */
    public void setSELECTABLELINKBARPAGING(String SELECTABLELINKBARPAGING) { this.SELECTABLELINKBARPAGING = SELECTABLELINKBARPAGING; }
    

    /** Description of parameter 'SELECTABLELINKBARCREATE'. */
    public static String SELECTABLELINKBARCREATE_description = 
"Event fires when a new SelectableLinkBar control is created." ;
    
    /** SELECTABLELINKBARCREATE. Event fires when a new SelectableLinkBar control is created. */
    private String SELECTABLELINKBARCREATE = "";

    /** SELECTABLELINKBARCREATE. Event fires when a new SelectableLinkBar control is created. */
    public String getSELECTABLELINKBARCREATE() { return SELECTABLELINKBARCREATE; }
    /** SELECTABLELINKBARCREATE. Event fires when a new SelectableLinkBar control is created. */
    public void setSELECTABLELINKBARCREATE(String SELECTABLELINKBARCREATE) { this.SELECTABLELINKBARCREATE = SELECTABLELINKBARCREATE; }
    

    /** Description of parameter 'SELECTABLELINKBARKEYDOWN'. */
    public static String SELECTABLELINKBARKEYDOWN_description = 
"Event fires when the user press a key. Handels the keyboar navigation of the " +
"control." ;
    
    /** SELECTABLELINKBARKEYDOWN. Event fires when the user press a key. Handels the keyboar navigation of the control. */
    private String SELECTABLELINKBARKEYDOWN = "";

    /** SELECTABLELINKBARKEYDOWN. Event fires when the user press a key. Handels the keyboar navigation of the control. */
    public String getSELECTABLELINKBARKEYDOWN() { return SELECTABLELINKBARKEYDOWN; }
    /** SELECTABLELINKBARKEYDOWN. Event fires when the user press a key. Handels the keyboar navigation of the control. */
    public void setSELECTABLELINKBARKEYDOWN(String SELECTABLELINKBARKEYDOWN) { this.SELECTABLELINKBARKEYDOWN = SELECTABLELINKBARKEYDOWN; }
    
}
