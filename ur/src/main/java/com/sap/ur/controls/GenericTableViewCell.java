/*
 * Holds the settings of one table cell: id, semantic color, content control, cell type, alignment,
 * row and column span, tooltip, width, header flag and style. Each setting is a private field with
 * a default and a plain get/set pair, and each has a static description string shared by all
 * instances. No setter checks its value.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TableViewCellType;

public class GenericTableViewCell extends Control implements IGenericTableViewCell{
                                
       
    /**
    * Constructor for GenericTableViewCell
    * 
    * 
    * @see com.sap.ur.controls.GenericTableViewCell
    */ 
    public GenericTableViewCell(String lId, String clientId)
    {
       super(lId, clientId);
       // Field initializers have already set pId to "" by the time this line runs, so this
       // assignment is what makes getId return lId.
       pId = lId;
    }
    
    public static String description = "Use the GenericTableViewCell control to create a table cell in the GenericTableView control. Use of the GenericTableView control is restricted to BI applications.";
    
    public static String Id_description = "Identifier of the GenericTableViewCell control in the current HTML document context. The Id of any control should be unique within the document.";

    /**
     * Starts as the lId passed to the constructor, and setId changes it.
     */
    private String pId = "";   
 
    public void setId (String lId) {
       pId = lId;
     }

    public String getId(){
       return pId; 
    }

    public static String SemanticColor_description = "Sets the semantic background color on the GenericTableViewCell control. For the parameter values see enumeration 'TableViewCellSemanticColor'. Default is 'STANDARD'.";

    /**
     * Defaults to STANDARD; null or any other value is stored as given.
     */
    private TableViewCellSemanticColor pSemanticColor = TableViewCellSemanticColor.STANDARD;   
 
    public void setSemanticColor (TableViewCellSemanticColor lSemanticColor) {
       pSemanticColor = lSemanticColor;
     }

    public TableViewCellSemanticColor getSemanticColor(){
       return pSemanticColor; 
    }

    public static String Content_description = "Reference to the control that provides the content for the GenericTableViewCell control";

    /**
     * Null until setContent is called.
     */
    private IControl pContent;
    
     
    public void setContent (IControl lContent) {
       pContent = lContent;
     }

    public IControl getContent(){
       return pContent; 
    }

    /**
     * The two literals are joined into a single string constant.
     */
    public static String CellType_description = "Sets the cell type of the GenericTableViewCell control."
    		                                   +"For the parameter values see enumeration 'TableViewCellType'. Default is 'DISPLAY'.";

    /**
     * Defaults to DISPLAY.
     */
    private TableViewCellType pCellType = TableViewCellType.DISPLAY;   
 
    public void setCellType (TableViewCellType lCellType) {
       pCellType = lCellType;
     }

    public TableViewCellType getCellType(){
       return pCellType; 
    }

    public static String HAlign_description = "Sets the horizontal alignment within the GenericTableViewCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";

    /**
     * pHAlign defaults to LEFT and pVAlign to MIDDLE; the two are set independently.
     */
    private CellHAlign pHAlign = CellHAlign.LEFT;   
 
    public void setHAlign (CellHAlign lHAlign) {
       pHAlign = lHAlign;
     }

    public CellHAlign getHAlign(){
       return pHAlign; 
    }

    public static String VAlign_description = "Sets the vertical alignment within the GenericTableViewCell control. For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'.";

    private CellVAlign pVAlign = CellVAlign.MIDDLE;   
 
    public void setVAlign (CellVAlign lVAlign) {
       pVAlign = lVAlign;
     }

    public CellVAlign getVAlign(){
       return pVAlign; 
    }

    public static String Rowspan_description = "Sets the row span of the GenericTableViewCell control. Default is '1'.";

    /**
     * Starts at 1, and setRowspan stores 0 or a negative value unchanged.
     */
    private int pRowspan = 1;   
 
    public void setRowspan (int lRowspan) {
       pRowspan = lRowspan;
     }

    public int getRowspan(){
       return pRowspan; 
    }

    public static String Colspan_description = "Sets the column span for the GenericTableViewCell control. Default is '1'.";

    /**
     * Starts at 1 and is not checked against the row's cell count or the table's column count.
     */
    private int pColspan = 1;   
 
    public void setColspan (int lColspan) {
       pColspan = lColspan;
     }

    public int getColspan(){
       return pColspan; 
    }

    /**
     * Joined from two literals into one string.
     */
    public static String Tooltip_description = "Tooltip text for the GenericTableViewCell control. The Tooltip will be shown if the mouse hovers over the control. In case that "
    		                                  +"screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

    /**
     * getTooltip returns only what setTooltip stored; nothing in this class appends any text to
     * it.
     */
    private String pTooltip = "";   
 
    public void setTooltip (String lTooltip) {
       pTooltip = lTooltip;
     }

    public String getTooltip(){
       return pTooltip; 
    }

    public static String Width_description = "Width of the GenericTableViewCell control";

    /**
     * Held as text like the table's width, so any unit string is kept unchanged.
     */
    private String pWidth = "";   
 
    public void setWidth (String lWidth) {
       pWidth = lWidth;
     }

    public String getWidth(){
       return pWidth; 
    }

    public static String IsHeaderCell_description = "Specifies whether the GenericTableViewCell control is a header cell or not. Default is 'no' (FALSE).";

    /**
     * Starts false and is independent of pCellType.
     */
    private boolean pIsHeaderCell = false;   
 
    public void setIsHeaderCell (boolean lIsHeaderCell) {
       pIsHeaderCell = lIsHeaderCell;
     }

    public boolean getIsHeaderCell(){
       return pIsHeaderCell; 
    }

    public static String Style_description = "Sets the style of the GenericTableViewCell control.";

    /**
     * Free text, empty until set.
     */
    private String pStyle = "";   
 
    public void setStyle (String lStyle) {
       pStyle = lStyle;
     }

    public String getStyle(){
       return pStyle; 
    }
}
