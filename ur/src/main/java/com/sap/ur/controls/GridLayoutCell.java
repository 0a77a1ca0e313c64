package com.sap.ur.controls;

import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;

/**
 * Use the GridLayoutCell control to create a layout cell in the GridLayout control. 
 *
 * 
 */
public class GridLayoutCell extends Control implements IGridLayoutCell
{

    /**
     * The documentation text for the GridLayoutCell control.
     */
    public static String description = "Use the GridLayoutCell control to create a layout cell in the GridLayout control.";

    /**
     * The constructor passes its arguments to Control and keeps lId in pId. Every other field
     * below starts at its declared default.
     */
    public GridLayoutCell(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    /**
     * The documentation text for the ColSpan property.
     */
    public static String ColSpan_description = "Sets the column span for the GridLayoutCell control. Default is '1.";

    /**
     * The private int value of the ColSpan property.
     */
    private int pColSpan = 1;

    /**
     * The function for setting the value of the ColSpan property.
     *
     * @param lColSpan
     * int
     */
    @Override
    public void setColSpan(int lColSpan) {
        // ColSpan defaults to 1, not 0, so a new cell spans one column. The setter accepts 0 and
        // negatives without any check.
        pColSpan = lColSpan;
    }

    /**
     * The function that returns the current value of the ColSpan property.
     */
    @Override
    public int getColSpan() {
        return pColSpan;
    }
    /**
     * The documentation text for the RowSpan property.
     */
    public static String RowSpan_description = "Sets the row span for the GridLayoutCell control. Default is '1'.";

    /**
     * The private int value of the RowSpan property.
     */
    private int pRowSpan = 1;

    /**
     * The function for setting the value of the RowSpan property.
     *
     * @param lRowSpan
     * int
     */
    @Override
    public void setRowSpan(int lRowSpan) {
        // RowSpan also defaults to 1. Any int is stored unchecked, including 0 and negatives.
        pRowSpan = lRowSpan;
    }

    /**
     * The function that returns the current value of the RowSpan property.
     */
    @Override
    public int getRowSpan() {
        return pRowSpan;
    }
    /**
     * The documentation text for the HAlign property.
     */
    public static String HAlign_description = "Sets the horizontal alignment within the GridLayoutCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";

    /**
     * The private enumeration value of the HAlign property.
     */
    private CellHAlign pHAlign = CellHAlign.LEFT;

    /**
     * The function for setting the enumeration value of the HAlign property.
     *
     * @param lHAlign
     * CellHAlign
     */
    @Override
    public void setHAlign(CellHAlign lHAlign) {
        // A null argument is stored as is and replaces the LEFT default.
        pHAlign = lHAlign;
    }

    /**
     * The function that returns the current enumeration value of the HAlign property.
     */
    @Override
    public CellHAlign getHAlign() {
        return pHAlign;
    }
    /**
     * The documentation text for the VAlign property.
     */
    public static String VAlign_description = "Sets the vertical alignment within the GridLayoutCell control. For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'.";

    /**
     * The private enumeration value of the VAlign property.
     */
    private CellVAlign pVAlign = CellVAlign.MIDDLE;

    /**
     * The function for setting the enumeration value of the VAlign property.
     *
     * @param lVAlign
     * CellVAlign
     */
    @Override
    public void setVAlign(CellVAlign lVAlign) {
        // A null argument is stored as is and replaces the MIDDLE default.
        pVAlign = lVAlign;
    }

    /**
     * The function that returns the current enumeration value of the VAlign property.
     */
    @Override
    public CellVAlign getVAlign() {
        return pVAlign;
    }
    /**
     * The documentation text for the Width property.
     */
    public static String Width_description = "Width of the GridLayoutCell control";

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
        // Stored verbatim, with an empty-string default that means unset. It is independent of the
        // Width of the enclosing GridLayout.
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
    public static String Height_description = "Height of the GridLayoutCell control";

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
     * The documentation text for the PaddingTop property.
     */
    public static String PaddingTop_description = "Top padding for the GridLayoutCell control. Default is '0px'.";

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
        // Cell paddings are free-form strings with the default "0px". They are kept apart from
        // GridLayout's int DefaultCellPadding, and nothing here falls back to that value.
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
    public static String PaddingBottom_description = "Bottom padding for the GridLayoutCell control. Default is '0px'.";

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
    /**
     * The documentation text for the PaddingRight property.
     */
    public static String PaddingRight_description = "Right padding for the GridLayoutCell control. Default is '0px'.";

    /**
     * The private string value of the PaddingRight property.
     */
    private String pPaddingRight = "0px";

    /**
     * The function for setting the value of the PaddingRight property.
     *
     * @param lPaddingRight
     * string
     */
    @Override
    public void setPaddingRight(String lPaddingRight) {
        pPaddingRight = lPaddingRight;
    }

    /**
     * The function that returns the current value of the PaddingRight property.
     */
    @Override
    public String getPaddingRight() {
        return pPaddingRight;
    }
    /**
     * The documentation text for the PaddingLeft property.
     */
    public static String PaddingLeft_description = "Left padding for the GridLayoutCell control. Default is '0px'.";

    /**
     * The private string value of the PaddingLeft property.
     */
    private String pPaddingLeft = "0px";

    /**
     * The function for setting the value of the PaddingLeft property.
     *
     * @param lPaddingLeft
     * string
     */
    @Override
    public void setPaddingLeft(String lPaddingLeft) {
        // Stored verbatim with no unit or format check. Each of the four sides is set on its own.
        pPaddingLeft = lPaddingLeft;
    }

    /**
     * The function that returns the current value of the PaddingLeft property.
     */
    @Override
    public String getPaddingLeft() {
        return pPaddingLeft;
    }
    /**
     * The documentation text for the Content property.
     */
    public static String Content_description = "Reference to the control that provides the content for the GridLayoutCell control";

    /**
     * The private object value of the Content property.
     */
    private IControl pContent;

    /**
     * The function for setting the object value for the Content property.
     *
     * @param lContent
     * IControl
     */
    @Override
    public void setContent(IControl lContent) {
        // Holds a reference to the given control, not a copy, so the same IControl can be set on
        // several cells. There is no null check.
        pContent = lContent;
    }

    /**
     * The function that returns the current object value of the Content property.
     */
    @Override
    public IControl getContent() {
        // Returns null for a cell whose content was never set, because pContent has no
        // initializer.
        return pContent;
    }
    /**
     * The documentation text for the Id property.
     */
    public static String Id_description = "Identifier of the GridLayoutCell control in the current HTML document context. The Id of any control should be unique within the document.";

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
        // Returns the constructor's lId, or what setId stored.
        return pId;
    }
    /**
     * The documentation text for the StyleClass property.
     */
    public static String StyleClass_description = "Specifies the stylesheet to be used to display the cell.";

    /**
     * The private string value of the StyleClass property.
     */
    private String pStyleClass = "";

    /**
     * The function for setting the value of the StyleClass property.
     *
     * @param lStyleClass
     * string
     */
    @Override
    public void setStyleClass(String lStyleClass) {
        // Stored verbatim. The empty default means no style class, and it is not checked against
        // CellBackgroundDesign.
        pStyleClass = lStyleClass;
    }

    /**
     * The function that returns the current value of the StyleClass property.
     */
    @Override
    public String getStyleClass() {
        return pStyleClass;
    }
    /**
     * The documentation text for the CellBackgroundDesign property.
     */
    public static String CellBackgroundDesign_description = "Sets the cell background design for the GridLayoutCell control. For the parameter values see enumeration 'CellBackgroundDesign'. Default is 'TRANSPARENT'.";

    /**
     * The private enumeration value of the CellBackgroundDesign property.
     */
    private CellBackgroundDesign pCellBackgroundDesign = CellBackgroundDesign.TRANSPARENT;

    /**
     * The function for setting the enumeration value of the CellBackgroundDesign property.
     *
     * @param lCellBackgroundDesign
     * CellBackgroundDesign
     */
    @Override
    public void setCellBackgroundDesign(CellBackgroundDesign lCellBackgroundDesign) {
        // A null argument is stored as is and replaces the TRANSPARENT default.
        pCellBackgroundDesign = lCellBackgroundDesign;
    }

    /**
     * The function that returns the current enumeration value of the CellBackgroundDesign property.
     */
    @Override
    public CellBackgroundDesign getCellBackgroundDesign() {
        return pCellBackgroundDesign;
    }
    /**
     * The documentation text for the Wrapping property.
     */
    public static String Wrapping_description = "Enables or disables the wrapping behavior in the GridLayoutCell control. Default is 'wrapping on' (TRUE).";

    /**
     * The private boolean value of the Wrapping property.
     */
    private boolean pWrapping = true;

    /**
     * The function for setting the value of the Wrapping property.
     *
     * @param lWrapping
     * boolean
     */
    @Override
    public void setWrapping(boolean lWrapping) {
        // This defaults to true, unlike the boolean flags in GridLayout and GeoMap, which default
        // to false.
        pWrapping = lWrapping;
    }

    /**
     * The function that returns the current value of the Wrapping property.
     */
    @Override
    public boolean getWrapping() {
        return pWrapping;
    }
} // Control class 'GridLayoutCell'
