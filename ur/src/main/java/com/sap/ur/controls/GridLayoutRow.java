package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

/**
 * Use the GridLayoutRow control to create a layout row in the GridLayout control. 
 *
 * 
 */
public class GridLayoutRow extends Control implements IGridLayoutRow
{

    /**
     * The documentation text for the GridLayoutRow control.
     */
    public static String description = "Use the GridLayoutRow control to create a layout row in the GridLayoutCell control.";

    /**
     * The constructor only passes its arguments to Control. The cell list starts empty.
     */
    public GridLayoutRow(String lId, String clientId) {
        super(lId, clientId);
    }

    /**
     * The Collection of Cells.
     */
    private List Cells = new Collection();

    /**
     * The function that returns the Collection of Cells.
     */
    @Override
    public ICollection getCells() {
        // Returns the same list object that addCells appends to, not a copy. Cells keep the order
        // of the addCells calls.
        return (ICollection) Cells;
    }

    /**
     * The function that adds a IGridLayoutCell object to the Collection of Cells.
     *
     * @param item
     * An object of IGridLayoutCell
     */
    @Override
    public void addCells(IGridLayoutCell item) {
        // Appends with no null check and no duplicate check. ColSpan and RowSpan are not checked
        // against the other cells in the row.
        Cells.add(item);
    }
    /**
     * The documentation text for the PaddingTop property.
     */
    public static String PaddingTop_description = "Top padding for the GridLayoutRow control. Default is '0px'.";

    /**
     * The private string value of the PaddingTop property.
     */
    private String pPaddingTop = "0px";

    /**
     * The function for setting the value of the PaddingTop property.
     *
     * @param lPaddingTop
     * string
     */
    @Override
    public void setPaddingTop(String lPaddingTop) {
        // Stored verbatim with no format check. Row paddings are independent of the paddings of
        // the cells in the row.
        pPaddingTop = lPaddingTop;
    }

    /**
     * The function that returns the current value of the PaddingTop property.
     */
    @Override
    public String getPaddingTop() {
        return pPaddingTop;
    }
    /**
     * The documentation text for the PaddingBottom property.
     */
    public static String PaddingBottom_description = "Bottom padding for the GridLayoutRow control. Default is '0px'.";

    /**
     * The private string value of the PaddingBottom property.
     */
    private String pPaddingBottom = "0px";

    /**
     * The function for setting the value of the PaddingBottom property.
     *
     * @param lPaddingBottom
     * string
     */
    @Override
    public void setPaddingBottom(String lPaddingBottom) {
        pPaddingBottom = lPaddingBottom;
    }

    /**
     * The function that returns the current value of the PaddingBottom property.
     */
    @Override
    public String getPaddingBottom() {
        return pPaddingBottom;
    }
} // Control class 'GridLayoutRow'
