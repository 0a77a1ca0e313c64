package com.sap.ur.controls;

import com.sap.ur.enumerations.RasterLayoutPosition;

/**
 * <[CDATA[
 * Use the RasterLayoutItem control to create an individual layout element in the&amp;amp;#160;RasterLayout control.&amp;amp;#160;
 * ]]>
 **/
public class RasterLayoutItem extends Control implements IRasterLayoutItem {
    /**
     * <[CDATA[
     * Use the RasterLayoutItem control to create an individual layout element in the&amp;amp;#160;RasterLayout control.&amp;amp;#160;
     * ]]>
     **/
    public static String description = "Use the RasterLayoutItem control to create an individual layout element in the RasterLayout control.";

    /**
     * Holds one item's id, position, size, content and position mode. The setters store values as
     * given, with no checks, and nothing in this class reads the parent RasterLayout.
     */
    public RasterLayoutItem(String lId, String clientId) {
        super(lId, clientId);
        this.pId = lId;
    }

    /**
     * <[CDATA[
     * Identifier of the RasterLayoutItem control in the current HTML document context. The Id of any control should be unique within the document.
     * ]]>
     **/
    public static String Id_description = "Identifier of the RasterLayoutItem control in the current HTML document context. The Id of any control should be unique within the document.";

    /**
     * The lId passed to the constructor goes to super and here, so getId returns it until setId
     * is called.
     */
    private String pId = "";

    public void setId(String lId) {
        this.pId = lId;
    }

    public String getId() {
        return this.pId;
    }

    /**
     * <[CDATA[ 
     * Top position of the RasterLayoutItem control. Default is '0'.
     * ]]>
     **/
    public static String Top_description = "Top position of the RasterLayoutItem control. Default is '0'.";

    /**
     * Top, Left, Width and Height are raw ints with no range check, so negative values are kept as
     * given. All four start at 0, so an item whose size is never set has zero width and height.
     */
    private int pTop = 0;

    public void setTop(int lTop) {
        this.pTop = lTop;
    }

    public int getTop() {
        return this.pTop;
    }

    /**
     * <[CDATA[ 
     * Left position of the RasterLayoutItem control. Default is '0'.
     * ]]>
     **/
    public static String Left_description = "Left position of the RasterLayoutItem control. Default is '0'.";

    private int pLeft = 0;

    public void setLeft(int lLeft) {
        this.pLeft = lLeft;
    }

    public int getLeft() {
        return this.pLeft;
    }

    /**
     * <[CDATA[ 
     * Width of the RasterLayoutItem control. Default is '0'.
     * ]]>
     **/
    public static String Width_description = "Width of the RasterLayoutItem control. Default is '0'.";

    private int pWidth = 0;

    public void setWidth(int lWidth) {
        this.pWidth = lWidth;
    }

    public int getWidth() {
        return this.pWidth;
    }

    /**
     * <[CDATA[ 
     * Height of the RasterLayoutItem control. Default is '0'.
     * ]]>
     **/
    public static String Height_description = "Height of the RasterLayoutItem control. Default is '0'.";

    private int pHeight = 0;

    public void setHeight(int lHeight) {
        this.pHeight = lHeight;
    }

    public int getHeight() {
        return this.pHeight;
    }

    /**
     * <[CDATA[ 
     * Reference to the control that provides the content of the RasterLayoutItem control
     * ]]>
     **/
    public static String Content_description = "Reference to the control that provides the content of the RasterLayoutItem control";

    /**
     * Null until setContent is called. getContent returns the same reference that was passed in.
     */
    private IControl pContent;

    public void setContent(IControl lContent) {
        this.pContent = lContent;
    }

    public IControl getContent() {
        return this.pContent;
    }

    /**
     * <[CDATA[
     * Position attribute of the raster layout item. Default is 'absolute'.
     * ]]>
     **/
    public static String Position_description = "Position attribute of the raster layout item. Default is 'absolute'.";

    /**
     * Defaults to ABSOLUTE. setPosition stores null too if it is passed, so readers cannot assume
     * a non-null value.
     */
    private RasterLayoutPosition pPosition = RasterLayoutPosition.ABSOLUTE;

    public void setPosition(RasterLayoutPosition lPosition) {
        this.pPosition = lPosition;
    }

    public RasterLayoutPosition getPosition() {
        return this.pPosition;
    }
}
