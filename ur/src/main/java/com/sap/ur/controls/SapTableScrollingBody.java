package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ScrollingMode;

import java.util.List;

/**
 The SapTableScrollingBody control can be used to create a scrollable table body in the SapTable control. 
*/

public class SapTableScrollingBody extends Control implements ISapTableScrollingBody
{
    /**
     * Shared by every instance as a single static value, like each *_description string below.
     * Reassigning it changes it for all SapTableScrollingBody objects.
     */
    public static String description = 
"Use the SapTableScrollingBody control to create a scrollable table body in the " +
"SapTable control. A table body comprises all the data cells in a table." ;
    
    /**
     * lId and clientId go straight to Control, and this class keeps no copy of either.
     */
    public SapTableScrollingBody(String lId, String clientId)
    {
        super(lId, clientId);
        
    }

    
    // section: FixedTopRows
    private List FixedTopRows = new Collection();
    /** Collection of control 'FixedTopRows'. */
    public ICollection getFixedTopRows() { return (ICollection)FixedTopRows; }
    /** Collection of control 'FixedTopRows'. */
    public void addFixedTopRows(IControl item) { FixedTopRows.add(item); }

    /** Description of parameter 'HasFixedTopRows'. */
    public static String HasFixedTopRows_description = 
"Specifies whether the SapTableScrollingBody control has fixed top rows or not. " +
"Default is 'yes' (TRUE)." ;
    
    /** Parameter 'HasFixedTopRows' of control 'SapTableScrollingBody'. Default is 'true'. */
    private boolean pHasFixedTopRows = true;
     
    /**
     * This flag is kept apart from the FixedTopRows list. It starts true even while the list is
     * empty, and setting it false leaves any added rows in the list. addFixedTopRows appends each
     * item as given, with no duplicate check. getFixedTopRows returns that same list cast to
     * ICollection, not a copy.
     */
    public void setHasFixedTopRows(boolean lHasFixedTopRows) { pHasFixedTopRows = lHasFixedTopRows; }
    public boolean getHasFixedTopRows() { return pHasFixedTopRows; }
    

    // section: FixedLeftCols
    private List FixedLeftCols = new Collection();
    /** Collection of control 'FixedLeftCols'. */
    public ICollection getFixedLeftCols() { return (ICollection)FixedLeftCols; }
    /** Collection of control 'FixedLeftCols'. */
    public void addFixedLeftCols(IControl item) { FixedLeftCols.add(item); }

    /** Description of parameter 'HasFixedLeftCols'. */
    public static String HasFixedLeftCols_description = 
"Specifies whether the SapTableScrollingBody control has fixed left columns or " +
"not. Default is 'no' (FALSE)." ;
    
    /** Parameter 'HasFixedLeftCols' of control 'SapTableScrollingBody'. Default is 'false'. */
    private boolean pHasFixedLeftCols = false;
     
    /**
     * Same rule as HasFixedTopRows, but the default is false. Columns added with addFixedLeftCols
     * do not switch this flag on.
     */
    public void setHasFixedLeftCols(boolean lHasFixedLeftCols) { pHasFixedLeftCols = lHasFixedLeftCols; }
    public boolean getHasFixedLeftCols() { return pHasFixedLeftCols; }
    

    // section: FixedBottomRows
    private List FixedBottomRows = new Collection();
    /** Collection of control 'FixedBottomRows'. */
    public ICollection getFixedBottomRows() { return (ICollection)FixedBottomRows; }
    /** Collection of control 'FixedBottomRows'. */
    public void addFixedBottomRows(IControl item) { FixedBottomRows.add(item); }

    /** Description of parameter 'HasFixedBottomRows'. */
    public static String HasFixedBottomRows_description = 
"Specifies whether the SapTableScrollingBody control has fixed bottom rows or " +
"not. Default is 'no' (FALSE)." ;
    
    /** Parameter 'HasFixedBottomRows' of control 'SapTableScrollingBody'. Default is 'false'. */
    private boolean pHasFixedBottomRows = false;
     
    /**
     * Default false. Adding rows with addFixedBottomRows does not set it, and clearing it does not
     * empty that list.
     */
    public void setHasFixedBottomRows(boolean lHasFixedBottomRows) { pHasFixedBottomRows = lHasFixedBottomRows; }
    public boolean getHasFixedBottomRows() { return pHasFixedBottomRows; }
    

    // section: Cols
    private List Cols = new Collection();
    /** Collection of control 'Cols'. */
    public ICollection getCols() { return (ICollection)Cols; }
    /** Collection of control 'Cols'. */
    public void addCols(IControl item) { Cols.add(item); }

    /** Description of parameter 'ScrollVerticalMode'. */
    public static String ScrollVerticalMode_description = 
"Sets the vertical scroll mode for the SapTableScrollingBody control. For the " +
"parameter values see enumeration 'ScrollingMode'. Default is 'BOTH'." ;
    
    /** Parameter 'ScrollVerticalMode' of control 'SapTableScrollingBody'. Default is ScrollingMode.BOTH. */
    private ScrollingMode pScrollVerticalMode = ScrollingMode.BOTH;
     
    /**
     * Vertical mode defaults to BOTH and horizontal mode to NONE. The two are stored separately,
     * and neither is tied to ScrollingHeight. A null value is stored as given.
     */
    public void setScrollVerticalMode(ScrollingMode lScrollVerticalMode) { pScrollVerticalMode = lScrollVerticalMode; }
    public ScrollingMode getScrollVerticalMode() { return pScrollVerticalMode; }
    

    /** Description of parameter 'ScrollHorizontal'. */
    public static String ScrollHorizontal_description = 
"Sets the horizontal scroll mode for the SapTableScrollingBody control. For the " +
"parameter values see enumeration 'ScrollingMode'. Default is 'NONE'." ;
    
    /** Parameter 'ScrollHorizontal' of control 'SapTableScrollingBody'. Default is ScrollingMode.NONE. */
    private ScrollingMode pScrollHorizontal = ScrollingMode.NONE;
     
    public void setScrollHorizontal(ScrollingMode lScrollHorizontal) { pScrollHorizontal = lScrollHorizontal; }
    public ScrollingMode getScrollHorizontal() { return pScrollHorizontal; }
    

    /** Description of parameter 'ScrollingHeight'. */
    public static String ScrollingHeight_description = 
"Sets the scroll height for the SapTableScrollingBody control." ;
    
    /** Parameter 'ScrollingHeight' of control 'SapTableScrollingBody'. Default is ''. */
    private String pScrollingHeight = "";
     
    /**
     * Kept as free text with no parsing or unit check. The default is an empty string.
     */
    public void setScrollingHeight(String lScrollingHeight) { pScrollingHeight = lScrollingHeight; }
    public String getScrollingHeight() { return pScrollingHeight; }
    

    
}
