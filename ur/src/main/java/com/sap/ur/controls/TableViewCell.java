/*
 * Holds the settings of one table cell as plain state: layout (position, alignment, spans, width),
 * look (semantic color, cell type), content, tooltip, a clickable flag and the ids of related
 * header cells. Each property is a private field with a default, a setter that stores its argument
 * unchanged and a getter that returns it, with a public static help string beside it. No method
 * reads another property and nothing is validated, so setters can be called in any order.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.TableViewCellPosition;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TableViewCellType;

/**
 * Unlike TableView, this class keeps no id of its own; the constructor passes the id and name only
 * to Control.
 */
public class TableViewCell extends Control implements ITableViewCell {
    public static String description = "Use the TableViewCell control to create a table cell in the TableView control. Consider using the SapTable control, especially f?r new applications.";

    public TableViewCell(String lId, String lName){
        super(lId, lName);
    }

    public static String Position_description = "Sets the position of the TableViewCell control. For the parameter values see enumeration 'TableViewCellPosition'. Default is 'STANDARD'.";
    /**
     * Starts at STANDARD. Enum setters in this class store null too, after which the getter
     * returns null instead of the default.
     */
    private TableViewCellPosition pPosition = TableViewCellPosition.STANDARD;

    public void setPosition(TableViewCellPosition lPosition){
        this.pPosition = lPosition;
    }

    public TableViewCellPosition getPosition(){
        return pPosition;
    }
    
        
            
    public static String SemanticColor_description = "Sets the semantic color of the TableViewCell control. For the parameter values see enumeration 'TableViewCellSemanticColor'. Default is 'STANDARD'.";
    private TableViewCellSemanticColor pSemanticColor = TableViewCellSemanticColor.STANDARD;

    public void setSemanticColor(TableViewCellSemanticColor lSemanticColor){
        this.pSemanticColor = lSemanticColor;
    }

    public TableViewCellSemanticColor getSemanticColor(){
        return pSemanticColor;
    }
    
        
            
    public static String Content_description = "Reference to the control that provides the content for the TableViewCell control.";
    /**
     * Null until set. The stored control is not checked against pCellType or pIsClickable.
     */
    private IControl pContent;

    public void setContent(IControl lContent){
        this.pContent = lContent;
    }

    public IControl getContent(){
        return pContent;
    }
    
        
            
    public static String CellType_description = "Sets the cell type of the TableViewCell control. For the parameter values see enumeration 'TableViewCellType'. Default is 'DISPLAY'.";
    /**
     * Defaults to DISPLAY. Changing it changes neither pContent nor pIsClickable.
     */
    private TableViewCellType pCellType = TableViewCellType.DISPLAY;

    public void setCellType(TableViewCellType lCellType){
        this.pCellType = lCellType;
    }

    public TableViewCellType getCellType(){
        return pCellType;
    }
    
        
            
    public static String HAlign_description = "Sets the horizontal alignment within the TableViewCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";
    private CellHAlign pHAlign = CellHAlign.LEFT;

    public void setHAlign(CellHAlign lHAlign){
        this.pHAlign = lHAlign;
    }

    public CellHAlign getHAlign(){
        return pHAlign;
    }
    
        
            
    public static String VAlign_description = "Sets the vertical alignment within the TableViewCell control. For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'.";
    private CellVAlign pVAlign = CellVAlign.MIDDLE;

    public void setVAlign(CellVAlign lVAlign){
        this.pVAlign = lVAlign;
    }

    public CellVAlign getVAlign(){
        return pVAlign;
    }
    
        
            
    public static String Rowspan_description = "Sets the row span for the TableViewCell control. Default is '1'.";
    /**
     * Starts at 1 with no lower bound, so 0 or negative spans are stored as given.
     */
    private int pRowspan = 1;

    public void setRowspan(int lRowspan){
        this.pRowspan = lRowspan;
    }

    public int getRowspan(){
        return pRowspan;
    }
    
        
            
    public static String Colspan_description = "Sets the column span for the TableViewCell control. Default is '1'.";
    /**
     * Starts at 1. Nothing here compares it with the column count stored on TableView, so a span
     * of 5 in a 3-column table is kept unchanged.
     */
    private int pColspan = 1;

    public void setColspan(int lColspan){
        this.pColspan = lColspan;
    }

    public int getColspan(){
        return pColspan;
    }
    
        
            
    public static String Tooltip_description = "Tooltip text for the TableViewCell control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    /**
     * Stored exactly as given. This class adds no extra text for screen readers.
     */
    private String pTooltip = "";

    public void setTooltip(String lTooltip){
        this.pTooltip = lTooltip;
    }

    public String getTooltip(){
        return pTooltip;
    }
    
        
            
    public static String Width_description = "Width of the TableViewCell control";
    private String pWidth = "";

    public void setWidth(String lWidth){
        this.pWidth = lWidth;
    }

    public String getWidth(){
        return pWidth;
    }
    
        
            
    public static String IsClickable_description = "Specifies whether the TableViewCell control is clickable or not. Default is 'not clickable' (FALSE).";
    /**
     * False by default and independent of pCellType, so a DISPLAY cell can be marked clickable.
     */
    private boolean pIsClickable = false;

    public void setIsClickable(boolean lIsClickable){
        this.pIsClickable = lIsClickable;
    }

    public boolean getIsClickable(){
        return pIsClickable;
    }
    
        
            
    public static String HeaderCellIds_description = "Ids of header cells for this cell. Ids must be separated bey space. Header ids are necessary for 508 header cell identification.";
    /**
     * One string of space-separated ids, kept as given: not split, deduplicated or checked against
     * existing cells. For example, "h1 h2" comes back as "h1 h2".
     */
    private String pHeaderCellIds = "";

    public void setHeaderCellIds(String lHeaderCellIds){
        this.pHeaderCellIds = lHeaderCellIds;
    }

    public String getHeaderCellIds(){
        return pHeaderCellIds;
    }
    
    
}
