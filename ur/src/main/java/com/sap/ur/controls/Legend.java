/*
 * A data holder for a legend: id, column count, width and visibility with unchecked setters, plus
 * a list of child item controls kept in a Collection. Items are appended one at a time with
 * addItems and read back through the ICollection view.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;
import java.util.List;

public class Legend extends Control implements ILegend{
    public static String description = "Use the Legend control to explain the colors used in a table or a date navigator.";

    public Legend(String lId, String clientId) {
        super(lId, clientId);
        // Copies the constructor id into pId, so the getId override returns it until setId is
        // called.
        pId = lId;
    }

    
    public static String Id_description = "Identifier of the Legend control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId="";
    public void setId(String lId){
        pId = lId;
    }
    public String getId(){
        return pId;
    }
    
    public static String ColumnCount_description = "Number of columns the items of the Legend control are arranged in. Default is \'1\'.";
    /**
     * Starts at 1; the setter stores any int, including 0 or negative values.
     */
    private int pColumnCount=1;
    public void setColumnCount(int lColumnCount){
        pColumnCount = lColumnCount;
    }
    public int getColumnCount(){
        return pColumnCount;
    }
    
    public static String Width_description = "Width of the Legend control.";
    private String pWidth="";
    public void setWidth(String lWidth){
        pWidth = lWidth;
    }
    public String getWidth(){
        return pWidth;
    }
    
    public static String Visibility_description = "Sets the visibility of the Legend control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
    private Visibility pVisibility=Visibility.VISIBLE;
    public void setVisibility(Visibility lVisibility){
        pVisibility = lVisibility;
    }
    public Visibility getVisibility(){
        return pVisibility;
    }
    
    /**
     * Declared as List but created as a Collection, so the cast to ICollection in getItems
     * succeeds. getItems returns the same object each time, so all callers share its currentIndex.
     */
    private List Items = new Collection();
    public ICollection getItems(){
        return (ICollection) Items;
    }
    /**
     * Accepts any IControl, not only legend items; duplicates and null are appended as given and
     * kept in insertion order.
     */
    public void addItems(IControl item){
        Items.add(item);
    }
}
