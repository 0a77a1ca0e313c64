package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

/**
 * Holds display settings only. Nothing in this class reads or combines them.
 */
public class Caption extends Control implements ICaption {
    /**
     * Use the Caption control for displaying a caption in various controls like 
     * Button and TreeNode.
     * context_str_type=Caption
     */
    public static String description = "Use the Caption control for displaying a caption in various controls like Button and TreeNode.";

    /**
     * lId goes to Control and is also kept in pId, which getId reads.
     */
    public Caption(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    /**
     * Identifier of the Caption control in the current HTML document context.
     * The Id of any control should be unique within the document.
     */
    public static String Id_description = "Identifier of the Caption control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId = "";

    /**
     * @param lId @see Id_description
     */
    public void setId(String lId) {
        pId = lId;
    }

    public String getId() {
        return pId;
    }

    public static String Tooltip_description = "Tooltip text for the Caption control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    private String pTooltip = "";

    public void setTooltip(String lTooltip) {
        pTooltip = lTooltip;
    }

    public String getTooltip() {
        return pTooltip;
    }

    /**
     * Sets the text that is displayed by the Caption control
     */
    public static String Text_description = "Sets the text that is displayed by the Caption control";
    private String pText = "";

    /**
     * @param lText @see Text_description
     */
    public void setText(String lText) {
        pText = lText;
    }

    public String getText() {
        return pText;
    }

    /**
     * Specifies the source file (URL) for the preceding image in the Caption
     * control. The image is shown if attribute ImageFirst is set to 'TRUE'.
     */
    public static String ImageSrc_description = "Specifies the source file (URL) for the preceding image in the Caption control. The image is shown if attribute ImageFirst is set to \'TRUE\'.";
    /**
     * Empty by default. With ImageFirst true and no source set, the image is still requested but
     * has no file.
     */
    private String pImageSrc = "";

    /**
     * @param lImageSrc @see ImageSrc_description
     */
    public void setImageSrc(String lImageSrc) {
        pImageSrc = lImageSrc;
    }

    public String getImageSrc() {
        return pImageSrc;
    }

    /**
     * Specifies whether the Caption control is preceded by an image or not.
     * Default is 'yes' (TRUE).
     */
    public static String ImageFirst_description = "Specifies whether the Caption control is preceded by an image or not. Default is \'yes\' (TRUE).";
    /**
     * Defaults to true, so a new Caption asks for a preceding image even before ImageSrc is set.
     */
    private boolean pImageFirst = true;

    /**
     * @param lImageFirst @see ImageFirst_description
     */
    public void setImageFirst(boolean lImageFirst) {
        pImageFirst = lImageFirst;
    }

    public boolean getImageFirst() {
        return pImageFirst;
    }

    public static String ImageWidth_description = "Width of the preceding image";
    /**
     * Width and height are free-form strings, empty by default. No unit is added or checked here.
     */
    private String pImageWidth = "";

    public void setImageWidth(String lImageWidth) {
        pImageWidth = lImageWidth;
    }

    public String getImageWidth() {
        return pImageWidth;
    }

    public static String ImageHeight_description = "Height of the preceding image";
    private String pImageHeight = "";

    public void setImageHeight(String lImageHeight) {
        pImageHeight = lImageHeight;
    }

    public String getImageHeight() {
        return pImageHeight;
    }

    /**
     * Sets the 'alt' tag of the preceding image in the Caption control.
     */
    public static String ImageAlt_description = "Sets the \'alt\' tag of the preceding image in the Caption control.";
    private String pImageAlt = "";

    /**
     * @param lImageAlt @see ImageAlt_description
     */
    public void setImageAlt(String lImageAlt) {
        pImageAlt = lImageAlt;
    }

    public String getImageAlt() {
        return pImageAlt;
    }

    /**
     * Specifies whether the Caption control is nested or not. Default is
     * 'nested' (TRUE). Set to false when the Cation is added to Button, Group,
     * Link, LinkViewer, SapTable, SapTableHeaderCell, TabStripItem, TableView,
     * TableViewHeaderCell, TabStripItem, ToolbarLink or Tray
     */
    public static String IsNested_description = "Specifies whether the Caption control is nested or not. Default is \'nested\' (TRUE). Set to false when the Cation is added to Button, Group, Link, LinkViewer, SapTable, SapTableHeaderCell, TabStripItem, TableView, TableViewHeaderCell, TabStripItem, ToolbarLink or Tray";
    /**
     * Defaults to true. The containers listed above expect false, and this class does not change
     * it when the Caption is attached, so the caller must call setIsNested(false).
     */
    private boolean pIsNested = true;

    /**
     * @param lIsNested @see IsNested_description
     */
    public void setIsNested(boolean lIsNested) {
        // Stored as given. No reference to the owning control is kept.
        pIsNested = lIsNested;
    }

    public boolean getIsNested() {
        return pIsNested;
    }

    /**
     * Sets the text direction in the Caption control. Refers to parameter
     * 'Text'. For the parameter values see enumeration 'ForcedTextDirection'.
     * Default is 'INHERIT'.
     */
    public static String TextDirection_description = "Sets the text direction in the Caption control. Refers to parameter \'Text\'. For the parameter values see enumeration \'ForcedTextDirection\'. Default is \'INHERIT\'.";
    /**
     * INHERIT by default, and it applies to Text only.
     */
    private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;

    /**
     * @param lTextDirection @see TextDirection_description
     */
    public void setTextDirection(ForcedTextDirection lTextDirection) {
        pTextDirection = lTextDirection;
    }

    public ForcedTextDirection getTextDirection() {
        return pTextDirection;
    }

    /**
     * Sets the visibility of the Caption control. For the parameter values see
     * enumeration 'Visibility'. Default is 'VISIBLE'.
     */
    public static String Visibility_description = "Sets the visibility of the Caption control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
    private Visibility pVisibility = Visibility.VISIBLE;

    /**
     * @param lVisibility @see Visibility_description
     */
    public void setVisibility(Visibility lVisibility) {
        pVisibility = lVisibility;
    }

    public Visibility getVisibility() {
        return pVisibility;
    }
}
