/*
 * Holds one table row: its cells in insertion order, an index and a selected flag. Cells are
 * appended through addCells and read back through getCells as the same list object, now typed as
 * ICollection.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

public class GenericTableViewRow extends Control implements IGenericTableViewRow{
                                
    /**
    * Constructor for GenericTableViewRow
    * 
    * 
    * @see com.sap.ur.controls.GenericTableViewRow
    */ 
    public GenericTableViewRow(String lId, String clientId)
    {
        // Unlike the table and cell classes, this class keeps no local copy of the id; both ids go
        // only to Control.
        super(lId, clientId);
    }
    
    public static String description = "Use the GenericTableViewRow control to create a table row in the GenericTableView control. Use of the GenericTableView control is restricted to BI applications.";
        
    private List Cells = new Collection();

    public ICollection getCells(){
        return (ICollection)Cells;
    }
    
    /**
     * Appends at the end; this method does no null or duplicate check.
     */
    public void addCells(IGenericTableViewCell item){
        Cells.add(item);
    }
    
    public static String Index_description = "Index (number, position) of the GenericTableViewRow control";

    /**
     * Defaults to 0 and is not derived from the row's position in the table's Rows list.
     */
    private int pIndex;   
 
    public void setIndex (int lIndex) {
       pIndex = lIndex;
     }

    public int getIndex(){
       return pIndex; 
    }

    public static String IsSelected_description = "Selects or deselects the GenericTableViewRow control. Default is 'not selected' (FALSE).";

    private boolean pIsSelected = false;   
 
    public void setIsSelected (boolean lIsSelected) {
       pIsSelected = lIsSelected;
     }

    public boolean getIsSelected(){
       return pIsSelected; 
    }
}
