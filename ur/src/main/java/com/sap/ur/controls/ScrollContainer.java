package com.sap.ur.controls;

import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;

/**
 Use the ScrollContainer control for embedding controls in a scrollable container. The container can provide the content area for other controls.
*/

public class ScrollContainer extends Control implements IScrollContainer
{
    public static String description = 
"Use the ScrollContainer control for embedding controls in a scrollable " +
"container. The container can provide the content area for other controls." ;
    
    /**
     * lId goes to Control and is also kept in pId below, which setId changes.
     */
    public ScrollContainer(String lId, String clientId)
    {
        super(lId, clientId);
        pId = lId;
        
    }

    
    /** Description of parameter 'Id'. */
    public static String Id_description = 
"Identifier of the ScrollContainer control in the current HTML document " +
"context. The Id of any control should be unique within the document." ;
    
    /** Parameter 'Id' of control 'ScrollContainer'. Default is ''. */
    private String pId = "";
     
    /**
     * Stored as given. Uniqueness within the document is not checked here.
     */
    public void setId(String lId) { pId = lId; }
    public String getId() { return pId; }
    

    /** Description of parameter 'Width'. */
    public static String Width_description = 
"Width of the ScrollContainer control" ;
    
    /** Parameter 'Width' of control 'ScrollContainer'. Default is ''. */
    private String pWidth = "";
     
    /**
     * Width and Height are free text, empty by default, with no unit check.
     */
    public void setWidth(String lWidth) { pWidth = lWidth; }
    public String getWidth() { return pWidth; }
    

    /** Description of parameter 'Height'. */
    public static String Height_description = 
"Height of the ScrollContainer control" ;
    
    /** Parameter 'Height' of control 'ScrollContainer'. Default is ''. */
    private String pHeight = "";
     
    public void setHeight(String lHeight) { pHeight = lHeight; }
    public String getHeight() { return pHeight; }
    

    /** Description of parameter 'ScrollingMode'. */
    public static String ScrollingMode_description = 
"Sets the scroll mode for the ScrollContainer control. For the parameter values " +
"see enumeration 'ScrollingMode'. Default is 'AUTO'." ;
    
    /** Parameter 'ScrollingMode' of control 'ScrollContainer'. Default is ScrollingMode.AUTO. */
    private ScrollingMode pScrollingMode = ScrollingMode.AUTO;
     
    /**
     * Defaults to AUTO, unlike the BOTH and NONE defaults of SapTableScrollingBody. A null value
     * is stored as given.
     */
    public void setScrollingMode(ScrollingMode lScrollingMode) { pScrollingMode = lScrollingMode; }
    public ScrollingMode getScrollingMode() { return pScrollingMode; }
    

    /** Description of parameter 'Content'. */
    public static String Content_description = 
"Reference to the control that provides the content for the ScrollContainer " +
"control" ;
    
    /** Parameter 'Content' of control 'ScrollContainer'. Default is null. */
    private IControl pContent;
     
    /**
     * Holds a single control, so each call replaces the previous one. The value is null until set,
     * so callers of getContent must handle null.
     */
    public void setContent(IControl lContent) { pContent = lContent; }
    public IControl getContent() { return pContent; }
    

    /** Description of parameter 'Visibility'. */
    public static String Visibility_description = 
"Sets the visibility of the ScrollContainer control. For the parameter values " +
"see enumeration 'Visibility'. Default is 'VISIBLE'." ;
    
    /** Parameter 'Visibility' of control 'ScrollContainer'. Default is Visibility.VISIBLE. */
    private Visibility pVisibility = Visibility.VISIBLE;
     
    /**
     * A null value is stored as given, replacing the VISIBLE default.
     */
    public void setVisibility(Visibility lVisibility) { pVisibility = lVisibility; }
    public Visibility getVisibility() { return pVisibility; }
    

    
}
