package com.sap.ur.controls;

/**
 * Use the CheckBoxViewer control for controling the appearance of the CheckBox
 * control.
 * context_str_type=CheckBoxViewer
 */
public class CheckBoxViewer extends Control implements ICheckBoxViewer {
    public static String description = "Use the CheckBoxViewer control for controling the appearance of the CheckBox control.";

    /**
     * lId is passed only to Control. It does not replace the "sapID" default of pId.
     */
    public CheckBoxViewer(String lId, String clientId) {
        super(lId, clientId);
    }

    /**
     * Identifier of the CheckBoxViewer control in the current HTML document
     * context. The Id of any control should be unique within the document.
     */
    public static String Id_description = "Identifier of the CheckBoxViewer control in the current HTML document context. The Id of any control should be unique within the document.";
    /**
     * Unlike the other controls, Id, Text and Tooltip start non-empty ("sapID", "sapLabel",
     * "sapTooltip"), so their getters return these strings until the setters are called.
     */
    private String pId = "sapID";

    /**
     * @param lId @see Id_description
     */
    public void setId(String lId) {
        pId = lId;
    }

    public String getId() {
        return pId;
    }

    /**
     * Checks or unchecks the CheckBoxViewer control. Default is 'unchecked'
     * (FALSE).
     */
    public static String Checked_description = "Checks or unchecks the CheckBoxViewer control. Default is \'unchecked\' (FALSE).";
    /**
     * Only Checked and Enabled flags exist here; there is no Readonly or Invalid as in CheckBox.
     */
    private boolean pChecked = false;

    /**
     * @param lChecked @see Checked_description
     */
    public void setChecked(boolean lChecked) {
        pChecked = lChecked;
    }

    public boolean getChecked() {
        return pChecked;
    }

    /**
     * Enables or disables the CheckBoxViewer control. Default is 'enabled'
     * (TRUE). Disabled checkboxes have a different color (depending on customer
     * settings) and behavior.
     */
    public static String Enabled_description = "Enables or disables the CheckBoxViewer control. Default is \'enabled\' (TRUE). Disabled checkboxes have a different color (depending on customer settings) and behavior.";
    private boolean pEnabled = true;

    /**
     * @param lEnabled @see Enabled_description
     */
    public void setEnabled(boolean lEnabled) {
        pEnabled = lEnabled;
    }

    public boolean getEnabled() {
        return pEnabled;
    }

    /**
     * Sets the text label of the CheckBoxViewer control. Use this attribute if
     * no Label control is directly connected to the checkbox.
     */
    public static String Text_description = "Sets the text label of the CheckBoxViewer control. Use this attribute if no Label control is directly connected to the checkbox.";
    /**
     * A caller that wants no label must set "" explicitly, because the default is not empty.
     */
    private String pText = "sapLabel";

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
     * Tooltip text for the CheckBoxViewer control. The Tooltip will be shown if
     * the mouse hovers over the control. In case that screenreader support is
     * turned on, text will automatically be added to the tooltip to support 508
     * features.
     */
    public static String Tooltip_description = "Tooltip text for the CheckBoxViewer control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    /**
     * Same as Text: a caller that wants no tooltip must set "" explicitly.
     */
    private String pTooltip = "sapTooltip";

    /**
     * @param lTooltip @see Tooltip_description
     */
    public void setTooltip(String lTooltip) {
        pTooltip = lTooltip;
    }

    public String getTooltip() {
        return pTooltip;
    }
}
