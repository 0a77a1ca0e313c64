package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

/**
 * Use the TableViewRow control to create a table row in the TableView control. 
 * Consider using the SapTable control, especially f?r new applications.
 */
public class TableViewRow extends Control implements ITableViewRow
{
    public static String description = "Use the TableViewRow control to create a table row in the TableView control."
            + " Consider using the SapTable control, especially f?r new applications.";
    
    public TableViewRow(String lId, String clientId)
    {
        super(lId, clientId);
    }
    
    /**
     * A collection of ITableViewCells are added to the row
     * via this property.
     */
    private List Cells = new Collection();
    /**
     * Returns the same list instance that addCells appends to, not a copy, so changes made through
     * either are seen by both.
     */
    public ICollection getCells()
    {
        return (ICollection) Cells;
    }
    /**
     * Appends in call order, with no null or duplicate check.
     */
    public void addCells(ITableViewCell item)
    {
        Cells.add(item);
    }
    
    /**
     * Index of the TableViewRow control
     */
    public static String Index_description = "Index of the TableViewRow control";
    /**
     * Starts at 0 and is never derived from the row's position in any list, so the caller must
     * keep it in step. Negative values are stored as given.
     */
    private int pIndex;
    public void setIndex(int lIndex)
    {
        pIndex = lIndex;
    }
    public int getIndex()
    {
        return pIndex;
    }
    
    /**
     * Specifies whether the TableViewRow control is a standard row or not. Default is 'yes' (TRUE).
     */
    public static String IsStandardRow_description = "Specifies whether the TableViewRow control is a standard row or not."
            + " Default is 'yes' (TRUE).";
    /**
     * Defaults to true.
     */
    private boolean pIsStandardRow = true;
    public void setIsStandardRow(boolean lIsStandardRow)
    {
        pIsStandardRow = lIsStandardRow;
    }
    public boolean getIsStandardRow()
    {
        return pIsStandardRow;
    }
    
    /**
     * Reference to the controls that provide the content of the TableViewRow control. Attribute IsStandardRow has to be set to 'TRUE'.
     */
    public static String RowContent_description = "Reference to the controls that provide the content of the TableViewRow control."
            + " Attribute IsStandardRow has to be set to 'TRUE'.";
    /**
     * Starts null and is not checked against pIsStandardRow; the two fields can be set in either
     * order.
     */
    private IControl pRowContent;
    public void setRowContent(IControl lRowContent)
    {
        pRowContent = lRowContent;
    }
    public IControl getRowContent()
    {
        return pRowContent;
    }
    
    /**
     * Selects or deselects the TableViewRow control. Default is 'not selected' (FALSE). attribute IsSelectable has to be
     * set to 'TRUE'.
     */
    public static String IsSelected_description = "Selects or deselects the TableViewRow control. Default is 'not selected' (FALSE)."
            + " attribute IsSelectable has to be"
            + " set to 'TRUE'.";
    /**
     * setIsSelected does not consult pIsSelectable, so setIsSelected(true) is stored even while
     * IsSelectable is false.
     */
    private boolean pIsSelected = false;
    public void setIsSelected(boolean lIsSelected)
    {
        pIsSelected = lIsSelected;
    }
    public boolean getIsSelected()
    {
        return pIsSelected;
    }
    
    /**
     * Specifies whether the TableViewRow control can be selected or not. Default is 'yes' (TRUE (Test)).
     */
    public static String IsSelectable_description = "Specifies whether the TableViewRow control can be selected or not."
            + " Default is 'yes' (TRUE (Test)).";
    /**
     * Defaults to true.
     */
    private boolean pIsSelectable = true;
    public void setIsSelectable(boolean lIsSelectable)
    {
        pIsSelectable = lIsSelectable;
    }
    public boolean getIsSelectable()
    {
        return pIsSelectable;
    }
    
    
    
    /**
     * The description of a row is used to build the tooltip if screen reader support is turned on. 
     * With the row description you can give a blind user more information than only the row number.  
     */
    
    public static String RowDescription_description = "The description of a row is used to build the tooltip if screen " +
    		 "reader support is turned on. With the row description you can give a blind user more information than only the row number.";
    /**
     * Defaults to ""; null is accepted and stored.
     */
    private String pRowDescription= "";
    public void setRowDescription(String lRowDescription)
    {
        pRowDescription= lRowDescription;
    }
    public String getRowDescription()
    {
        return pRowDescription;
    }

}
