/*
 * Holds the state of a three-state check box as a mutable bean. Each property sits in a private
 * field behind a get/set pair, the current state is a TriStateCheckBoxState value, and three
 * string fields hold what is set for the click, blur and focus events. The constructor hands the
 * id and client id to Control and keeps the id for getId. No setter validates its argument or
 * touches another field, so enabled, read-only, invalid and visibility can be combined freely.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TriStateCheckBoxState;
import com.sap.ur.enumerations.Visibility;

public class TriStateCheckBox extends Control implements ITriStateCheckBox {

	public static String description = "Use the TriStateCheckBox control when you need to display or change three states or options.";

	/**
	 * getId reads pId, which is filled from the lId passed to Control.
	 */
	public TriStateCheckBox(String lId, String clientId) {
		super(lId, clientId);
		// pId's initializer has already run at this point, because field initializers execute
		// after super(...) returns and before the rest of the constructor body, so the empty
		// string is always replaced by lId.
		pId = lId;
	}
	
     public static String Id_description = "Identifier of the TriStateCheckBox control in the current HTML document context. The Id of any control should be unique within the document.";

	private String pId = "";
	
	@Override 
	public void setId(String lId) {
		pId = lId;
	}

	@Override
	public String getId() {
		return pId;
	}
	
     public static String Name_description = "Unique name of the TriStateCheckBox control for identification on the server side after sending data to the server";

	private String pName = "";
	
	@Override 
	public void setName(String lName) {
		pName = lName;
	}

	@Override
	public String getName() {
		return pName;
	}
	
     public static String State_description = "Sets the state of the TriStateCheckBox control. For the parameter values see enumeration 'TriStateCheckBoxState'. Default is 'UNCHECKED'.";

	/**
	 * Starts as UNCHECKED. getState returns exactly what setState last stored, null included; no
	 * transition between the three states happens here.
	 */
	private TriStateCheckBoxState pState = TriStateCheckBoxState.UNCHECKED;
	
	@Override 
	public void setState(TriStateCheckBoxState lState) {
		pState = lState;
	}

	@Override
	public TriStateCheckBoxState getState() {
		return pState;
	}
	
     public static String Enabled_description = "Enables or disables the TriStateCheckBox control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";

	private boolean pEnabled = true;
	
	@Override 
	public void setEnabled(boolean lEnabled) {
		pEnabled = lEnabled;
	}

	@Override
	public boolean getEnabled() {
		return pEnabled;
	}
	
     public static String Readonly_description = "Specifies whether the TriStateCheckBox control is read-only or not. Default is 'editable' (FALSE).";

	/**
	 * Readonly and Enabled are separate flags, and setting one does not change the other.
	 */
	private boolean pReadonly = false;
	
	@Override 
	public void setReadonly(boolean lReadonly) {
		pReadonly = lReadonly;
	}

	@Override
	public boolean getReadonly() {
		return pReadonly;
	}
	
     public static String Text_description = "Sets the text that is displayed by the TriStateCheckBox control.";

	private String pText = "";
	
	@Override 
	public void setText(String lText) {
		pText = lText;
	}

	@Override
	public String getText() {
		return pText;
	}
	
     public static String IsTextTitle_description = "Specifies whether the TriStateCheckBox control has an associated text label or not. Default is 'yes' (TRUE).";

	/**
	 * setLabelContent does not check this flag, so a label can be stored while the flag is false.
	 */
	private boolean pIsTextTitle = true;
	
	@Override 
	public void setIsTextTitle(boolean lIsTextTitle) {
		pIsTextTitle = lIsTextTitle;
	}

	@Override
	public boolean getIsTextTitle() {
		return pIsTextTitle;
	}
	
     public static String LabelContent_description = "Reference to the label control associated with the TriStateCheckBox control. attribute IsTextTitle has to be set to 'TRUE'.";

	/**
	 * Null until setLabelContent is called, so callers of getLabelContent must handle null.
	 */
	private IControl pLabelContent;
	
	@Override 
	public void setLabelContent(IControl lLabelContent) {
		pLabelContent = lLabelContent;
	}

	@Override
	public IControl getLabelContent() {
		return pLabelContent;
	}
	
     public static String Tooltip_description = "Tooltip text for the TriStateCheckBox control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

	private String pTooltip = "";
	
	@Override 
	public void setTooltip(String lTooltip) {
		pTooltip = lTooltip;
	}

	@Override
	public String getTooltip() {
		return pTooltip;
	}
	
     public static String Invalid_description = "Specifies whether the TriStateCheckBox control is invalid or not. Default is 'valid' (FALSE).";

	private boolean pInvalid = false;
	
	@Override 
	public void setInvalid(boolean lInvalid) {
		pInvalid = lInvalid;
	}

	@Override
	public boolean getInvalid() {
		return pInvalid;
	}
	
     public static String Value_description = "Sets the input value for the TriStateCheckBox control.";

	/**
	 * A free string kept apart from pState; setting one leaves the other unchanged.
	 */
	private String pValue = "";
	
	@Override 
	public void setValue(String lValue) {
		pValue = lValue;
	}

	@Override
	public String getValue() {
		return pValue;
	}
	
     public static String TextDirection_description = "Sets the text direction in the TriStateCheckBox control. Refers to parameter 'Text'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";

	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	
	@Override 
	public void setTextDirection(ForcedTextDirection lTextDirection) {
		pTextDirection = lTextDirection;
	}

	@Override
	public ForcedTextDirection getTextDirection() {
		return pTextDirection;
	}
	
     public static String Visibility_description = "Sets the visibility of the TriStateCheckBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

	private Visibility pVisibility = Visibility.VISIBLE;
	
	@Override 
	public void setVisibility(Visibility lVisibility) {
		pVisibility = lVisibility;
	}

	@Override
	public Visibility getVisibility() {
		return pVisibility;
	}
	
     public static String TRISTATECHECKBOXCLICK_description = "Event fires when the user clicks the TriStateCheckBox control.";

	/**
	 * Empty until setTRISTATECHECKBOXCLICK is called. The getter is marked as an override, while
	 * the setter is a plain public method.
	 */
	private String TRISTATECHECKBOXCLICK = "";

	@Override
	public String getTRISTATECHECKBOXCLICK() {
		return TRISTATECHECKBOXCLICK;
	}

	/**
	 * The parameter shadows the field, so this. is required; without it the assignment would write
	 * the parameter to itself and the field would stay unchanged.
	 */
	public void setTRISTATECHECKBOXCLICK(String TRISTATECHECKBOXCLICK) {
		this.TRISTATECHECKBOXCLICK = TRISTATECHECKBOXCLICK;
	}

     public static String TRISTATECHECKBOXBLUR_description = "Event fires when the TriStateCheckBox control loses the focus.";

	/**
	 * Follows the click field's pattern: empty by default and replaced as a whole by its setter.
	 */
	private String TRISTATECHECKBOXBLUR = "";

	@Override
	public String getTRISTATECHECKBOXBLUR() {
		return TRISTATECHECKBOXBLUR;
	}

	public void setTRISTATECHECKBOXBLUR(String TRISTATECHECKBOXBLUR) {
		this.TRISTATECHECKBOXBLUR = TRISTATECHECKBOXBLUR;
	}

     public static String TRISTATECHECKBOXFOCUS_description = "Event fires when the TriStateCheckBox control gets the focus.";

	/**
	 * Also empty by default; only setTRISTATECHECKBOXFOCUS changes it.
	 */
	private String TRISTATECHECKBOXFOCUS = "";

	@Override
	public String getTRISTATECHECKBOXFOCUS() {
		return TRISTATECHECKBOXFOCUS;
	}

	/**
	 * Like the other two event setters, it stores null as given, after which
	 * getTRISTATECHECKBOXFOCUS returns null rather than the empty default.
	 */
	public void setTRISTATECHECKBOXFOCUS(String TRISTATECHECKBOXFOCUS) {
		this.TRISTATECHECKBOXFOCUS = TRISTATECHECKBOXFOCUS;
	}
}
