package com.sap.ur.controls;

import com.sap.ur.enumerations.SapTableCellType;

/**
 The SapTableSelectionCell control can be used to create a selectable table cell in the SapTable control. 
*/

public class SapTableSelectionCell extends Control implements ISapTableSelectionCell
{
    public static String description = 
"Use the SapTableSelectionCell control to create a selectable table cell in the " +
"SapTable control." ;
    
    /**
     * lId goes to Control and is also kept in pId below, which setId changes.
     */
    public SapTableSelectionCell(String lId, String clientId)
    {
        super(lId, clientId);
        pId = lId;
        
    }

    
    /** Description of parameter 'Id'. */
    public static String Id_description = 
"Identifier of the SapTableSelectionCell control in the current HTML document " +
"context. The Id of any control should be unique within the document." ;
    
    /** Parameter 'Id' of control 'SapTableSelectionCell'. Default is ''. */
    private String pId = "";
     
    /**
     * Stored as given. The uniqueness asked for in Id_description is not checked here.
     */
    public void setId(String lId) { pId = lId; }
    public String getId() { return pId; }
    

    /** Description of parameter 'SapTableId'. */
    public static String SapTableId_description = 
"Identifier of the SapTableSelectionCell control where the cell belongs to" ;
    
    /** Parameter 'SapTableId' of control 'SapTableSelectionCell'. Default is ''. */
    private String pSapTableId = "";
     
    /**
     * Stored as given, with no check that it names an existing table.
     */
    public void setSapTableId(String lSapTableId) { pSapTableId = lSapTableId; }
    public String getSapTableId() { return pSapTableId; }
    

    /** Description of parameter 'ColIdx'. */
    public static String ColIdx_description = 
"Column index (number) of the SapTableSelectionCell control. Default is '0'." ;
    
    /** Parameter 'ColIdx' of control 'SapTableSelectionCell'. Default is '0'. */
    private int pColIdx = 0;
     
    /**
     * Any int is accepted, negative values included. Nothing here compares it with a column count.
     * RowIdx and GroupIdx below follow the same rule.
     */
    public void setColIdx(int lColIdx) { pColIdx = lColIdx; }
    public int getColIdx() { return pColIdx; }
    

    /** Description of parameter 'RowIdx'. */
    public static String RowIdx_description = 
"Row index (number) of the SapTableSelectionCell control. Default is '0'." ;
    
    /** Parameter 'RowIdx' of control 'SapTableSelectionCell'. Default is '0'. */
    private int pRowIdx = 0;
     
    public void setRowIdx(int lRowIdx) { pRowIdx = lRowIdx; }
    public int getRowIdx() { return pRowIdx; }
    

    /** Description of parameter 'HasBorder'. */
    public static String HasBorder_description = 
"Specifies whether the SapTableSelectionCell control has a border or not. " +
"Default is 'yes' (TRUE)." ;
    
    /** Parameter 'HasBorder' of control 'SapTableSelectionCell'. Default is 'true'. */
    private boolean pHasBorder = true;
     
    public void setHasBorder(boolean lHasBorder) { pHasBorder = lHasBorder; }
    public boolean getHasBorder() { return pHasBorder; }
    

    /** Description of parameter 'IsFirstCell'. */
    public static String IsFirstCell_description = 
"Specifies whether the SapTableSelectionCell control is the first cell in a row " +
"or not. Default is 'no' (FALSE)." ;
    
    /** Parameter 'IsFirstCell' of control 'SapTableSelectionCell'. Default is 'false'. */
    private boolean pIsFirstCell = false;
     
    /**
     * IsFirstCell and IsLastCell are independent flags. A one-cell row may set both, and nothing
     * here stops both being true in a longer row.
     */
    public void setIsFirstCell(boolean lIsFirstCell) { pIsFirstCell = lIsFirstCell; }
    public boolean getIsFirstCell() { return pIsFirstCell; }
    

    /** Description of parameter 'IsLastCell'. */
    public static String IsLastCell_description = 
"Specifies whether the SapTableSelectionCell control is the last cell in a row " +
"or not. Default is 'no' (FALSE)." ;
    
    /** Parameter 'IsLastCell' of control 'SapTableSelectionCell'. Default is 'false'. */
    private boolean pIsLastCell = false;
     
    public void setIsLastCell(boolean lIsLastCell) { pIsLastCell = lIsLastCell; }
    public boolean getIsLastCell() { return pIsLastCell; }
    

    /** Description of parameter 'IsSelected'. */
    public static String IsSelected_description = 
"Selects or deselects the SapTableSelectionCell control. Default is 'not " +
"selected' (FALSE)." ;
    
    /** Parameter 'IsSelected' of control 'SapTableSelectionCell'. Default is 'false'. */
    private boolean pIsSelected = false;
     
    /**
     * IsSelected, IsSecondarySelected and Checked are three separate flags. Setting one never
     * clears the others, so keeping them consistent is up to the caller.
     */
    public void setIsSelected(boolean lIsSelected) { pIsSelected = lIsSelected; }
    public boolean getIsSelected() { return pIsSelected; }
    

    /** Description of parameter 'IsSecondarySelected'. */
    public static String IsSecondarySelected_description = 
"Specifies whether the SapTableSelectionCell control is selected secondarily or " +
"not. Default is 'no secondary selection' (FALSE)." ;
    
    /** Parameter 'IsSecondarySelected' of control 'SapTableSelectionCell'. Default is 'false'. */
    private boolean pIsSecondarySelected = false;
     
    public void setIsSecondarySelected(boolean lIsSecondarySelected) { pIsSecondarySelected = lIsSecondarySelected; }
    public boolean getIsSecondarySelected() { return pIsSecondarySelected; }
    

    /** Description of parameter 'IsReadOnly'. */
    public static String IsReadOnly_description = 
"Specifies whether the SapTableSelectionCell control is read-only or not. " +
"Default is 'editable' (FALSE)." ;
    
    /** Parameter 'IsReadOnly' of control 'SapTableSelectionCell'. Default is 'false'. */
    private boolean pIsReadOnly = false;
     
    /**
     * IsReadOnly and Enabled are also kept apart. A cell can be read-only yet enabled, or editable
     * yet disabled.
     */
    public void setIsReadOnly(boolean lIsReadOnly) { pIsReadOnly = lIsReadOnly; }
    public boolean getIsReadOnly() { return pIsReadOnly; }
    

    /** Description of parameter 'Checked'. */
    public static String Checked_description = 
"Checks or unchecks the SapTableSelectionCell control. Default is 'unchecked' " +
"(FALSE)." ;
    
    /** Parameter 'Checked' of control 'SapTableSelectionCell'. Default is 'false'. */
    private boolean pChecked = false;
     
    public void setChecked(boolean lChecked) { pChecked = lChecked; }
    public boolean getChecked() { return pChecked; }
    

    /** Description of parameter 'Enabled'. */
    public static String Enabled_description = 
"Enables or disables the SapTableSelectionCell control. Default is 'yes' " +
"(TRUE). Disabled controls have different colors (depending on customer " +
"settings) and behavior." ;
    
    /** Parameter 'Enabled' of control 'SapTableSelectionCell'. Default is 'true'. */
    private boolean pEnabled = true;
     
    public void setEnabled(boolean lEnabled) { pEnabled = lEnabled; }
    public boolean getEnabled() { return pEnabled; }
    

    /** Description of parameter 'GroupIdx'. */
    public static String GroupIdx_description = 
"Group index (number) of the SapTableSelectionCell control. Default is '0'." ;
    
    /** Parameter 'GroupIdx' of control 'SapTableSelectionCell'. Default is '0'. */
    private int pGroupIdx = 0;
     
    public void setGroupIdx(int lGroupIdx) { pGroupIdx = lGroupIdx; }
    public int getGroupIdx() { return pGroupIdx; }
    

    /** Description of parameter 'IsPositionedAbsolute'. */
    public static String IsPositionedAbsolute_description = 
"Specifies whether the SapTableSelectionCell control is absolutely positioned or " +
"not. Default is 'no' (FALSE)." ;
    
    /** Parameter 'IsPositionedAbsolute' of control 'SapTableSelectionCell'. Default is 'false'. */
    private boolean pIsPositionedAbsolute = false;
     
    /**
     * PositionTop and PositionLeft are stored whatever this flag holds. Turning the flag off does
     * not clear them.
     */
    public void setIsPositionedAbsolute(boolean lIsPositionedAbsolute) { pIsPositionedAbsolute = lIsPositionedAbsolute; }
    public boolean getIsPositionedAbsolute() { return pIsPositionedAbsolute; }
    

    /** Description of parameter 'PositionTop'. */
    public static String PositionTop_description = 
"Top position of the SapTableSelectionCell control" ;
    
    /** Parameter 'PositionTop' of control 'SapTableSelectionCell'. Default is ''. */
    private String pPositionTop = "";
     
    /**
     * Held as text, not a number, with no unit added or checked. PositionLeft, Width and Height
     * follow the same rule, each empty by default.
     */
    public void setPositionTop(String lPositionTop) { pPositionTop = lPositionTop; }
    public String getPositionTop() { return pPositionTop; }
    

    /** Description of parameter 'PositionLeft'. */
    public static String PositionLeft_description = 
"Left position of the SapTableSelectionCell control" ;
    
    /** Parameter 'PositionLeft' of control 'SapTableSelectionCell'. Default is ''. */
    private String pPositionLeft = "";
     
    public void setPositionLeft(String lPositionLeft) { pPositionLeft = lPositionLeft; }
    public String getPositionLeft() { return pPositionLeft; }
    

    /** Description of parameter 'Width'. */
    public static String Width_description = 
"Width of the SapTableSelectionCell control. Default is ''." ;
    
    /** Parameter 'Width' of control 'SapTableSelectionCell'. Default is ''. */
    private String pWidth = "";
     
    public void setWidth(String lWidth) { pWidth = lWidth; }
    public String getWidth() { return pWidth; }
    

    /** Description of parameter 'Height'. */
    public static String Height_description = 
"Height of the SapTableSelectionCell control" ;
    
    /** Parameter 'Height' of control 'SapTableSelectionCell'. Default is ''. */
    private String pHeight = "";
     
    public void setHeight(String lHeight) { pHeight = lHeight; }
    public String getHeight() { return pHeight; }
    

    /** Description of parameter 'CellType'. */
    public static String CellType_description = 
"Sets the cell type of the SapTableSelectionCell control. For the parameter " +
"values see enumeration 'SapTableCellType'. Default is 'TEXT'." ;
    
    /** Parameter 'CellType' of control 'SapTableSelectionCell'. Default is SapTableCellType.TEXT. */
    private SapTableCellType pCellType = SapTableCellType.TEXT;
     
    /**
     * A null value is stored as given and replaces the TEXT default.
     */
    public void setCellType(SapTableCellType lCellType) { pCellType = lCellType; }
    public SapTableCellType getCellType() { return pCellType; }
    

    /** Description of parameter 'RowDescription'. */
    public static String RowDescription_description = 
"The description of a row is used to build the tooltip if screen reader support " +
"is turned on. With the row description you can give a blind user more " +
"information than only the row number." ;
    
    /** Parameter 'RowDescription' of control 'SapTableSelectionCell'. Default is ''. */
    private String pRowDescription = "";
     
    /**
     * Empty by default. The SAPTABLESELECTIONCELLCLICK string below is likewise plain text, stored
     * as given and empty until set.
     */
    public void setRowDescription(String lRowDescription) { pRowDescription = lRowDescription; }
    public String getRowDescription() { return pRowDescription; }
    

    /** Description of parameter 'SAPTABLESELECTIONCELLCLICK'. */
    public static String SAPTABLESELECTIONCELLCLICK_description = 
"Event fires when the user clicks the SapTableSelectionCell control in order to " +
"select a table row." ;
    
    /** SAPTABLESELECTIONCELLCLICK. This event is fired when the user clicks the SapTableSelectionCell control in order to select a table row. */
    private String SAPTABLESELECTIONCELLCLICK = "";

    /** SAPTABLESELECTIONCELLCLICK. This event is fired when the user clicks the SapTableSelectionCell control in order to select a table row. */
    public String getSAPTABLESELECTIONCELLCLICK() { return SAPTABLESELECTIONCELLCLICK; }
    /** SAPTABLESELECTIONCELLCLICK. This event is fired when the user clicks the SapTableSelectionCell control in order to select a table row. */
    public void setSAPTABLESELECTIONCELLCLICK(String SAPTABLESELECTIONCELLCLICK) { this.SAPTABLESELECTIONCELLCLICK = SAPTABLESELECTIONCELLCLICK; }
    
}
