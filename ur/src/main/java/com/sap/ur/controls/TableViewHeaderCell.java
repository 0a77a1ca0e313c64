package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SortState;

/**
 * Use the TableViewHeaderCell control to create a table header cell in the TableView control. 
 * Consider using the SapTable control, especially f?r new applications.
 */
public class TableViewHeaderCell extends Control implements ITableViewHeaderCell
{
    /**
     * The description strings are public, static and not final, so any caller can reassign them,
     * and the new text is then seen by every instance.
     */
    public static String description = "Use the TableViewHeaderCell control to create a table header cell in the TableView control."
            + " Consider using the SapTable control, especially f?r new applications.";
    
    /**
     * lId and clientId go to Control unchanged; this constructor also sets pId below from lId.
     */
    public TableViewHeaderCell(String lId, String clientId)
    {
        super(lId, clientId);
        pId = lId;
    }
    
    /**
     * Sets the  the text caption for the TableViewHeaderCell control.
     */
    public static String Caption_description = "Sets the  the text caption for the TableViewHeaderCell control.";
    /**
     * Setters in this class store the argument as given, with no null or format check, so a null
     * can replace the "" default and the getter then returns null.
     */
    private String pCaption = "";
    public void setCaption(String lCaption)
    {
        pCaption = lCaption;
    }
    public String getCaption()
    {
        return pCaption;
    }
    
    /**
     * Sets the horizontal alignment within the TableViewHeaderCell control. For the parameter values see enumeration 
     * 'CellHAlign'. Default is 'LEFT'.
     */
    public static String HAlign_description = "Sets the horizontal alignment within the TableViewHeaderCell control."
            + " For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";
    /**
     * Defaults to LEFT; setHAlign(null) is accepted and stored.
     */
    private CellHAlign pHAlign = CellHAlign.LEFT;
    public void setHAlign(CellHAlign lHAlign)
    {
        pHAlign = lHAlign;
    }
    public CellHAlign getHAlign()
    {
        return pHAlign;
    }
    
    /**
     * Sets the vertical alignment within the TableViewHeaderCell control. For the parameter values see enumeration 
     * 'CellVAlign'. Default is 'MIDDLE'.
     */
    public static String VAlign_description = "Sets the vertical alignment within the TableViewHeaderCell control."
            + " For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'.";
    /**
     * Defaults to MIDDLE.
     */
    private CellVAlign pVAlign = CellVAlign.MIDDLE;
    public void setVAlign(CellVAlign lVAlign)
    {
        pVAlign = lVAlign;
    }
    public CellVAlign getVAlign()
    {
        return pVAlign;
    }
    
    /**
     * Specifies whether the TableViewHeaderCell control is a text header or not. Default is 'yes' (TRUE).
     */
    public static String IsTextHeader_description = "Specifies whether the TableViewHeaderCell control is a text header or not."
            + " Default is 'yes' (TRUE).";
    private boolean pIsTextHeader = true;
    public void setIsTextHeader(boolean lIsTextHeader)
    {
        pIsTextHeader = lIsTextHeader;
    }
    public boolean getIsTextHeader()
    {
        return pIsTextHeader;
    }
    
    /**
     * Reference to the control that provides the header content for the TableViewHeaderCell control. Attribute IsTextHeader has 
     * to be set to 'TRUE'.
     */
    public static String HeaderContent_description = "Reference to the control that provides the header content for the TableViewHeaderCell control."
            + " Attribute IsTextHeader has to be set to 'TRUE'.";
    /**
     * Starts null. setHeaderContent does not look at pIsTextHeader, so the IsTextHeader rule in
     * the description is not enforced here and the two fields can be set in either order.
     */
    private IControl pHeaderContent;
    public void setHeaderContent(IControl lHeaderContent)
    {
        pHeaderContent = lHeaderContent;
    }
    public IControl getHeaderContent()
    {
        return pHeaderContent;
    }
    
    /**
     * Specifies whether the TableViewHeaderCell control is clickable or not. Default is 'not clickable' (FALSE).
     */
    public static String IsClickable_description = "Specifies whether the TableViewHeaderCell control is clickable or not."
            + " Default is 'not clickable' (FALSE).";
    /**
     * Defaults to false, so the cell is not clickable unless setIsClickable(true) is called.
     */
    private boolean pIsClickable = false;
    public void setIsClickable(boolean lIsClickable)
    {
        pIsClickable = lIsClickable;
    }
    public boolean getIsClickable()
    {
        return pIsClickable;
    }
    
    /**
     * Tooltip text for the TableViewHeaderCell control. The Tooltip will be shown if the mouse hovers over the 
     * control. In case that screenreader support is turned on, text will automatically be added to the 
     * tooltip to support 508 features.
     */
    public static String Tooltip_description = "Tooltip text for the TableViewHeaderCell control. The Tooltip will be shown if the mouse hovers over the"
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
     * Width of the TableViewHeaderCell control
     */
    public static String Width_description = "Width of the TableViewHeaderCell control";
    /**
     * Kept as a free-form string and not parsed here; the default is "".
     */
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
     * Specifies whether the TableViewHeaderCell control has a header caption or not. Default is 'no' (FALSE).
     */
    public static String HasHeaderCaption_description = "Specifies whether the TableViewHeaderCell control has a header caption or not."
            + " Default is 'no' (FALSE).";
    /**
     * Defaults to false.
     */
    private boolean pHasHeaderCaption = false;
    public void setHasHeaderCaption(boolean lHasHeaderCaption)
    {
        pHasHeaderCaption = lHasHeaderCaption;
    }
    public boolean getHasHeaderCaption()
    {
        return pHasHeaderCaption;
    }
    
    /**
     * Reference to the associated Caption control for the header cell. Attribute HasHeaderCaption has to be set to 'TRUE'.
     */
    public static String HeaderCaption_description = "Reference to the associated Caption control for the header cell."
            + " Attribute HasHeaderCaption has to be set to 'TRUE'.";
    /**
     * Starts null and, like HeaderContent, is not checked against pHasHeaderCaption; both fields
     * are set independently.
     */
    private ICaption pHeaderCaption;
    public void setHeaderCaption(ICaption lHeaderCaption)
    {
        pHeaderCaption = lHeaderCaption;
    }
    public ICaption getHeaderCaption()
    {
        return pHeaderCaption;
    }
    
    /**
     * Identifier of the TableViewHeaderCell control in the current HTML document context. The Id of any control 
     * should be unique within the document.
     */
    public static String Id_description = "Identifier of the TableViewHeaderCell control in the current HTML document context."
            + " The Id of any control should be unique within the document.";
    /**
     * Unlike the other string fields, pId has no initializer. The constructor's lId is passed to
     * Control and stored here.
     */
    private String pId;
    public void setId(String lId)
    {
        pId = lId;
    }
    public String getId() 
    {
        return pId;
    }
    
    /**
     * Sets the sort state for the TableViewHeaderCell control. For the parameter values see enumeration 'SortState'. 
     * Default is 'DISABLED'.
     */
    public static String SortState_description = "Sets the sort state for the TableViewHeaderCell control."
            + " For the parameter values see enumeration 'SortState'. Default is 'DISABLED'.";
    /**
     * Defaults to DISABLED.
     */
    private SortState pSortState = SortState.DISABLED;
    public void setSortState(SortState lSortState)
    {
        pSortState = lSortState;
    }
    public SortState getSortState()
    {
        return pSortState;
    }
    
    /**
     * Enables or disables the wrapping behavior in the TableViewHeaderCell control.  Default is 'wrapping on' (TRUE).
     */
    public static String Wrapping_description = "Enables or disables the wrapping behavior in the TableViewHeaderCell control."
            + "  Default is 'wrapping on' (TRUE).";
    /**
     * A plain boolean defaulting to true, unlike the TextEditWrapping enum used by TextEdit.
     */
    private boolean pWrapping = true;
    public void setWrapping(boolean lWrapping)
    {
        pWrapping = lWrapping;
    }
    public boolean getWrapping()
    {
        return pWrapping;
    }

}
