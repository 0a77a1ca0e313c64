package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Use the GridLayout control as an invisible grid for arranging and aligning controls in an application, group or other container in a tabular manner. 
 *
 * 
 */
public class GridLayout extends Control implements IGridLayout
{

    /**
     * The documentation text for the GridLayout control.
     */
    public static String description = "Use the GridLayout control as an invisible grid for arranging and aligning controls in an application, group or other container in a tabular manner.";

    /**
     * The constructor passes its arguments to Control and keeps lId in pId. Every other field
     * below starts at its declared default.
     */
    public GridLayout(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    /**
     * The documentation text for the Id property.
     */
    public static String Id_description = "Identifier of the GridLayout control in the current HTML document context. The Id of any control should be unique within the document.";

    /**
     * The private string value of the Id property.
     */
    private String pId = "";

    /**
     * The function for setting the value of the Id property.
     *
     * @param lId
     * string
     */
    @Override
    public void setId(String lId) {
        pId = lId;
    }

    /**
     * The function that returns the current value of the Id property.
     */
    @Override
    public String getId() {
        // Returns the lId given to the constructor, or what setId stored.
        return pId;
    }
    /**
     * The Collection of rows.
     */
    private List Rows = new Collection();

    /**
     * The function that returns the Collection of Rows.
     */
    @Override
    public ICollection getRows() {
        // Returns the same list object that addRows appends to, not a copy. The field is declared
        // as a raw List, and the cast exposes it as ICollection.
        return (ICollection) Rows;
    }

    /**
     * The function that adds a IGridLayoutRow object to the Collection of Rows.
     *
     * @param item
     * An object of IGridLayoutRow
     */
    @Override
    public void addRows(IGridLayoutRow item) {
        // Rows keep the order of the addRows calls. This method does no null check and does not
        // reject a row that was already added.
        Rows.add(item);
    }
    /**
     * The documentation text for the FixedLayout property.
     */
    public static String FixedLayout_description = "Specifies whether the GridLayout control has a fixed layout or not. Default is 'no fixed layout' (FALSE).";

    /**
     * The private boolean value of the FixedLayout property.
     */
    private boolean pFixedLayout = false;

    /**
     * The function for setting the value of the FixedLayout property.
     *
     * @param lFixedLayout
     * boolean
     */
    @Override
    public void setFixedLayout(boolean lFixedLayout) {
        // Only the flag is stored. It does not affect Width, Height or any row here.
        pFixedLayout = lFixedLayout;
    }

    /**
     * The function that returns the current value of the FixedLayout property.
     */
    @Override
    public boolean getFixedLayout() {
        return pFixedLayout;
    }
    /**
     * The documentation text for the MarginTop property.
     */
    public static String MarginTop_description = "Top margin for the GridLayout control. Default is '0px'.";

    /**
     * The private string value of the MarginTop property.
     */
    private String pMarginTop = "0px";

    /**
     * The function for setting the value of the MarginTop property.
     *
     * @param lMarginTop
     * string
     */
    @Override
    public void setMarginTop(String lMarginTop) {
        // Margins are free-form strings with the default "0px". There is no unit or format check,
        // so "5", "5px" and an empty string are all stored alike.
        pMarginTop = lMarginTop;
    }

    /**
     * The function that returns the current value of the MarginTop property.
     */
    @Override
    public String getMarginTop() {
        return pMarginTop;
    }
    /**
     * The documentation text for the MarginBottom property.
     */
    public static String MarginBottom_description = "Bottom margin of the GridLayout control. Default is '0px'.";

    /**
     * The private string value of the MarginBottom property.
     */
    private String pMarginBottom = "0px";

    /**
     * The function for setting the value of the MarginBottom property.
     *
     * @param lMarginBottom
     * string
     */
    @Override
    public void setMarginBottom(String lMarginBottom) {
        pMarginBottom = lMarginBottom;
    }

    /**
     * The function that returns the current value of the MarginBottom property.
     */
    @Override
    public String getMarginBottom() {
        return pMarginBottom;
    }
    /**
     * The documentation text for the MarginLeft property.
     */
    public static String MarginLeft_description = "Left margin of the GridLayout control. Default is '0px'.";

    /**
     * The private string value of the MarginLeft property.
     */
    private String pMarginLeft = "0px";

    /**
     * The function for setting the value of the MarginLeft property.
     *
     * @param lMarginLeft
     * string
     */
    @Override
    public void setMarginLeft(String lMarginLeft) {
        pMarginLeft = lMarginLeft;
    }

    /**
     * The function that returns the current value of the MarginLeft property.
     */
    @Override
    public String getMarginLeft() {
        return pMarginLeft;
    }
    /**
     * The documentation text for the MarginRight property.
     */
    public static String MarginRight_description = "Right margin of the GridLayout control. Default is '0px'.";

    /**
     * The private string value of the MarginRight property.
     */
    private String pMarginRight = "0px";

    /**
     * The function for setting the value of the MarginRight property.
     *
     * @param lMarginRight
     * string
     */
    @Override
    public void setMarginRight(String lMarginRight) {
        pMarginRight = lMarginRight;
    }

    /**
     * The function that returns the current value of the MarginRight property.
     */
    @Override
    public String getMarginRight() {
        return pMarginRight;
    }
    /**
     * The documentation text for the DefaultCellPadding property.
     */
    public static String DefaultCellPadding_description = "Sets the default cell padding for the GridLayout control. Default is '0'.";

    /**
     * The private int value of the DefaultCellPadding property.
     */
    private int pDefaultCellPadding = 0;

    /**
     * The function for setting the value of the DefaultCellPadding property.
     *
     * @param lDefaultCellPadding
     * int
     */
    @Override
    public void setDefaultCellPadding(int lDefaultCellPadding) {
        // Any int is accepted, negatives included, with 0 as the default. A GridLayoutCell keeps
        // its own string paddings, and nothing here copies this value into them.
        pDefaultCellPadding = lDefaultCellPadding;
    }

    /**
     * The function that returns the current value of the DefaultCellPadding property.
     */
    @Override
    public int getDefaultCellPadding() {
        return pDefaultCellPadding;
    }
    /**
     * The documentation text for the DefaultCellSpacing property.
     */
    public static String DefaultCellSpacing_description = "Sets the default cell spacing for the GridLayout control. Default is '0'.";

    /**
     * The private int value of the DefaultCellSpacing property.
     */
    private int pDefaultCellSpacing = 0;

    /**
     * The function for setting the value of the DefaultCellSpacing property.
     *
     * @param lDefaultCellSpacing
     * int
     */
    @Override
    public void setDefaultCellSpacing(int lDefaultCellSpacing) {
        // Any int is accepted, negatives included. An explicit 0 looks the same as the default.
        pDefaultCellSpacing = lDefaultCellSpacing;
    }

    /**
     * The function that returns the current value of the DefaultCellSpacing property.
     */
    @Override
    public int getDefaultCellSpacing() {
        return pDefaultCellSpacing;
    }
    /**
     * The documentation text for the Width property.
     */
    public static String Width_description = "Width of the GridLayout control";

    /**
     * The private string value of the Width property.
     */
    private String pWidth = "";

    /**
     * The function for setting the value of the Width property.
     *
     * @param lWidth
     * string
     */
    @Override
    public void setWidth(String lWidth) {
        // Stored verbatim. The empty-string default is what an unset Width looks like; the same
        // holds for Height.
        pWidth = lWidth;
    }

    /**
     * The function that returns the current value of the Width property.
     */
    @Override
    public String getWidth() {
        return pWidth;
    }
    /**
     * The documentation text for the Height property.
     */
    public static String Height_description = "Height of the GridLayout control";

    /**
     * The private string value of the Height property.
     */
    private String pHeight = "";

    /**
     * The function for setting the value of the Height property.
     *
     * @param lHeight
     * string
     */
    @Override
    public void setHeight(String lHeight) {
        pHeight = lHeight;
    }

    /**
     * The function that returns the current value of the Height property.
     */
    @Override
    public String getHeight() {
        return pHeight;
    }
    /**
     * The documentation text for the DebugMode property.
     */
    public static String DebugMode_description = "Enables or disables the debug mode for the GridLayout control. Default is 'debug mode off' (FALSE).";

    /**
     * The private boolean value of the DebugMode property.
     */
    private boolean pDebugMode = false;

    /**
     * The function for setting the value of the DebugMode property.
     *
     * @param lDebugMode
     * boolean
     */
    @Override
    public void setDebugMode(boolean lDebugMode) {
        // Only the flag is stored. No other property in this class reads it.
        pDebugMode = lDebugMode;
    }

    /**
     * The function that returns the current value of the DebugMode property.
     */
    @Override
    public boolean getDebugMode() {
        return pDebugMode;
    }
    /**
     * The documentation text for the Visibility property.
     */
    public static String Visibility_description = "Sets the visibility of the GridLayout control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

    /**
     * The private enumeration value of the Visibility property.
     */
    private Visibility pVisibility = Visibility.VISIBLE;

    /**
     * The function for setting the enumeration value of the Visibility property.
     *
     * @param lVisibility
     * Visibility
     */
    @Override
    public void setVisibility(Visibility lVisibility) {
        // A null argument is stored as is and replaces the VISIBLE default.
        pVisibility = lVisibility;
    }

    /**
     * The function that returns the current enumeration value of the Visibility property.
     */
    @Override
    public Visibility getVisibility() {
        return pVisibility;
    }
} // Control class 'GridLayout'
