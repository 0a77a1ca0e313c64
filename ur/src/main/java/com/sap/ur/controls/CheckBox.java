package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

public class CheckBox extends Control implements ICheckBox {

    /**
     * Use the CheckBox control when users can choose between multiple options.
     * They can appear as a single checkbox or grouped.
     * context_str_type=CheckBox
     */
    public static String description = "Use the CheckBox control when users can choose between multiple options. They can appear as a single checkbox or grouped.";

    /**
     * lId goes to Control and is also kept in pId, which getId reads.
     */
    public CheckBox(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    /**
     * Identifier of the CheckBox control in the current HTML document context.
     * The Id of any control should be unique within the document.
     */
    public static String Id_description = "Identifier of the CheckBox control in the current HTML document context. The Id of any control should be unique within the document.";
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

    /**
     * TODO: This attribute will be erased
     */
    public static String Name_description = "TODO: This attribute will be erased";
    /**
     * Empty by default and kept exactly as given.
     */
    private String pName = "";

    /**
     * @param lName @see Name_description
     */
    public void setName(String lName) {
        pName = lName;
    }

    public String getName() {
        return pName;
    }

    /**
     * Checks or unchecks the CheckBox control. Default is 'unchecked' (FALSE).
     */
    public static String Checked_description = "Checks or unchecks the CheckBox control. Default is \'unchecked\' (FALSE).";
    /**
     * Checked, Enabled, Readonly and Invalid are independent flags. This class never adjusts one
     * when another changes, so a checkbox can be disabled and read-only at the same time.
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
     * Enables or disables  the CheckBox control. Default is 'enabled' (TRUE).
     * Disabled checkboxes have a different color (depending on customer
     * settings) and behavior.
     */
    public static String Enabled_description = "Enables or disables  the CheckBox control. Default is \'enabled\' (TRUE). Disabled checkboxes have a different color (depending on customer settings) and behavior.";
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
     * Specifies whether the CheckBox control is read-only or not. Default is
     * 'editable' (FALSE).
     */
    public static String Readonly_description = "Specifies whether the CheckBox control is read-only or not. Default is \'editable\' (FALSE).";
    private boolean pReadonly = false;

    /**
     * @param lReadonly @see Readonly_description
     */
    public void setReadonly(boolean lReadonly) {
        pReadonly = lReadonly;
    }

    public boolean getReadonly() {
        return pReadonly;
    }

    /**
     * Sets the text label of the CheckBox control. Use this attribute if no
     * Label control is directly connected to the checkbox.
     */
    public static String Text_description = "Sets the text label of the CheckBox control. Use this attribute if no Label control is directly connected to the checkbox.";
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
     * Specifies whether the CheckBox control has an associated text label or
     * not. Default is is 'yes' (TRUE).
     */
    public static String IsTextTitle_description = "Specifies whether the CheckBox control has an associated text label or not. Default is is \'yes\' (TRUE).";
    /**
     * Defaults to true even though LabelContent starts as null, so a new CheckBox claims a label
     * without having one.
     */
    private boolean pIsTextTitle = true;

    /**
     * @param lIsTextTitle @see IsTextTitle_description
     */
    public void setIsTextTitle(boolean lIsTextTitle) {
        pIsTextTitle = lIsTextTitle;
    }

    public boolean getIsTextTitle() {
        return pIsTextTitle;
    }

    /**
     * Reference to the associated Label control. Attribute IsTextTitle has to
     * be set to 'TRUE'.
     */
    public static String LabelContent_description = "Reference to the associated Label control. Attribute IsTextTitle has to be set to \'TRUE\'.";
    /**
     * Typed as IControl rather than as a label type, so any control can be stored here. It is null
     * until set.
     */
    private IControl pLabelContent = null;

    /**
     * @param lLabelContent @see LabelContent_description
     */
    public void setLabelContent(IControl lLabelContent) {
        pLabelContent = lLabelContent;
    }

    public IControl getLabelContent() {
        return pLabelContent;
    }

    /**
     * Tooltip text for the CheckBox control. The Tooltip will be shown if the
     * mouse hovers over the control. In case that screenreader support is
     * turned on, text will automatically be added to the tooltip to support 508
     * features.
     */
    public static String Tooltip_description = "Tooltip text for the CheckBox control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    private String pTooltip = "";

    /**
     * @param lTooltip @see Tooltip_description
     */
    public void setTooltip(String lTooltip) {
        pTooltip = lTooltip;
    }

    public String getTooltip() {
        return pTooltip;
    }

    /**
     * Specifies whether the CheckBox control is invalid or not. Default is
     * 'valid' (FALSE).
     */
    public static String Invalid_description = "Specifies whether the CheckBox control is invalid or not. Default is \'valid\' (FALSE).";
    private boolean pInvalid = false;

    /**
     * @param lInvalid @see Invalid_description
     */
    public void setInvalid(boolean lInvalid) {
        pInvalid = lInvalid;
    }

    public boolean getInvalid() {
        return pInvalid;
    }

    /**
     * Sets the input value for the CheckBox control and an alternative input
     * value if needed.
     */
    public static String Value_description = "Sets the input value for the CheckBox control and an alternative input value if needed.";
    /**
     * A single string, empty by default and stored as given.
     */
    private String pValue = "";

    /**
     * @param lValue @see Value_description
     */
    public void setValue(String lValue) {
        pValue = lValue;
    }

    public String getValue() {
        return pValue;
    }

    /**
     * Sets the text direction in the ComboBox control. Refers to parameter
     * 'Value'. For the parameter values see enumeration 'ForcedTextDirection'.
     * Default is 'INHERIT'.
     */
    public static String TextDirection_description = "Sets the text direction in the ComboBox control. Refers to parameter \'Value\'. For the parameter values see enumeration \'ForcedTextDirection\'. Default is \'INHERIT\'.";
    /**
     * INHERIT by default.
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
     * Sets the visibility of the ComboBox control. For the parameter values see
     * enumeration 'Visibility'. Default is 'VISIBLE'.
     */
    public static String Visibility_description = "Sets the visibility of the ComboBox control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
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
    /**
     * Event fires when the user clicks the CheckBox control.
     */
    public static String CHECKBOXCLICK_description = "Event fires when the user clicks the CheckBox control.";
    /**
     * Each event below is kept as a plain string, empty until set, with a getter and setter of the
     * same upper-case name.
     */
    private String CHECKBOXCLICK = "";

    public String getCHECKBOXCLICK() {
        return CHECKBOXCLICK;
    }

    public void setCHECKBOXCLICK(String CHECKBOXCLICK) {
        // this. is required because the parameter shadows the field; without it the assignment
        // would only overwrite the parameter.
        this.CHECKBOXCLICK = CHECKBOXCLICK;
    }
    /**
     * Event fires when the CheckBox control loses the focus.
     */
    public static String CHECKBOXBLUR_description = "Event fires when the CheckBox control loses the focus.";
    private String CHECKBOXBLUR = "";

    public String getCHECKBOXBLUR() {
        return CHECKBOXBLUR;
    }

    public void setCHECKBOXBLUR(String CHECKBOXBLUR) {
        this.CHECKBOXBLUR = CHECKBOXBLUR;
    }
    /**
     * Event fires when the CheckBox control gets a keydown.
     */
    public static String CHECKBOXKEYDOWN_description = "Event fires when the CheckBox control gets a keydown.";
    private String CHECKBOXKEYDOWN = "";

    public String getCHECKBOXKEYDOWN() {
        return CHECKBOXKEYDOWN;
    }

    public void setCHECKBOXKEYDOWN(String CHECKBOXKEYDOWN) {
        this.CHECKBOXKEYDOWN = CHECKBOXKEYDOWN;
    }
    /**
     * Event fires when the CheckBox control gets the focus.
     */
    public static String CHECKBOXFOCUS_description = "Event fires when the CheckBox control gets the focus.";
    private String CHECKBOXFOCUS = "";

    public String getCHECKBOXFOCUS() {
        return CHECKBOXFOCUS;
    }

    public void setCHECKBOXFOCUS(String CHECKBOXFOCUS) {
        this.CHECKBOXFOCUS = CHECKBOXFOCUS;
    }
    /**
     * Event fires when the Label control gets the focus.
     */
    public static String LABELFOCUS_description = "Event fires when the Label control gets the focus.";
    /**
     * The three LABEL events are stored on the CheckBox itself, not on a separate Label object.
     */
    private String LABELFOCUS = "";

    public String getLABELFOCUS() {
        return LABELFOCUS;
    }

    public void setLABELFOCUS(String LABELFOCUS) {
        this.LABELFOCUS = LABELFOCUS;
    }
    /**
     * Event fires when the user clicks the Label control.
     */
    public static String LABELCLICK_description = "Event fires when the user clicks the Label control.";
    private String LABELCLICK = "";

    public String getLABELCLICK() {
        return LABELCLICK;
    }

    public void setLABELCLICK(String LABELCLICK) {
        this.LABELCLICK = LABELCLICK;
    }
    /**
     * Event fires when the user double-clicks the Label control.
     */
    public static String LABELDBLCLICK_description = "Event fires when the user double-clicks the Label control.";
    private String LABELDBLCLICK = "";

    public String getLABELDBLCLICK() {
        return LABELDBLCLICK;
    }

    public void setLABELDBLCLICK(String LABELDBLCLICK) {
        this.LABELDBLCLICK = LABELDBLCLICK;
    }
}
