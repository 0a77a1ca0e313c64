package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

/**
 * Use the TableViewHeaderRow control to create a table header row in the TableView control. 
 * Consider using the SapTable control, especially f?r new applications.
 */
public class TableViewHeaderRow extends Control implements ITableViewHeaderRow
{
    public static String description = "Use the TableViewHeaderRow control to create a table header row in the TableView control."
            + " Consider using the SapTable control, especially f?r new applications.";
    
    public TableViewHeaderRow(String lId, String clientId)
    {
        super(lId, clientId);
    }
    
    /**
     * A collection of ITableViewHeaderCells are added to the header row via this property.
     */
    private List HeaderCells = new Collection();
    /**
     * Returns the same list instance that addHeaderCells appends to, not a copy, so changes made
     * through either are seen by both.
     */
    public ICollection getHeaderCells()
    {
        return (ICollection) HeaderCells;
    }
    /**
     * Appends in call order, with no null or duplicate check.
     */
    public void addHeaderCells(ITableViewHeaderCell item)
    {
        HeaderCells.add(item);
    }

}
