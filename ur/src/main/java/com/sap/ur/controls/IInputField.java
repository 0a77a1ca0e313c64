package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.InputFieldSize;
import com.sap.ur.enumerations.InputFieldType;
import com.sap.ur.enumerations.Visibility;

/**
 * Contract for an input field control. Every property is a get/set pair. The upper-case pairs at
 * the end hold one string per field event.
 */
public interface IInputField extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * Gets the name of the field as it should appear in the HTML document.
	 */
	public abstract String getName();

	public abstract void setName(String name);

	/**
	 * Gets the tooltip to be shown on mouse hovering.
	 */
	public abstract String getTooltip();

	public abstract void setTooltip(String tooltip);

	/**
	 * Gets the value of the input field.
	 */
	public abstract String getValue();

	public abstract void setValue(String value);

	/**
	 * Gets the length of the input field.
	 */
	public abstract int getLength();

	/**
	 * Kept separate from setMaxLength. Nothing in this contract keeps length at or below
	 * maxLength.
	 */
	public abstract void setLength(int length);

	/**
	 * Gets the maximum allowed length of the input field.
	 */
	public abstract int getMaxLength();

	public abstract void setMaxLength(int maxLength);

	/**
	 * Gets the invalid state of the input field.
	 */
	public abstract boolean getInvalid();

	public abstract void setInvalid(boolean invalid);

	/**
	 * Gets the required state of the input field.
	 */
	public abstract boolean getRequired();

	public abstract void setRequired(boolean required);

	/**
	 * Gets the enabled state of the input field.
	 */
	public abstract boolean getEnabled();

	public abstract void setEnabled(boolean enabled);

	/**
	 * Gets the read-only state of the input field.
	 */
	public abstract boolean getReadonly();

	/**
	 * Enabled and readonly are separate flags, and this contract allows both to be set at once.
	 */
	public abstract void setReadonly(boolean readonly);

	/**
	 * Gets a flag defining if the help icon should be visible.
	 */
	public abstract boolean getShowHelp();

	/**
	 * Separate from setHideFieldHelp. This contract does not say which one wins when both are set.
	 */
	public abstract void setShowHelp(boolean showHelp);

	/**
	 * Determines whether the input is a password field.
	 */
	public abstract boolean getPasswordField();

	public abstract void setPasswordField(boolean passwordField);

	/**
	 * Gets the size of the input field.
	 */
	public abstract InputFieldSize getSize();

	public abstract void setSize(InputFieldSize size);

	/**
	 * Gets the type of the input field.
	 */
	public abstract InputFieldType getType();

	public abstract void setType(InputFieldType type);

	/**
	 * Gets the type of the available field help.
	 */
	public abstract InputFieldFieldHelp getFieldHelp();

	public abstract void setFieldHelp(InputFieldFieldHelp fieldHelp);

	/**
	 * Gets the hidden state of the control.
	 */
	public abstract boolean getHidden();

	/**
	 * Separate from setVisibility. The interface defines no precedence between the hidden flag and
	 * the visibility value.
	 */
	public abstract void setHidden(boolean hidden);

	/**
	 * Gets the width of the control.
	 */
	public abstract String getWidth();

	/**
	 * Width is a free-form string. No unit or format is enforced by this type.
	 */
	public abstract void setWidth(String width);

	/**
	 * Gets the horizontal alignment of the content.
	 */
	public abstract HorizontalAlign getAlign();

	public abstract void setAlign(HorizontalAlign align);

	/**
	 * Gets a flag that shows the length of the input value in the input field
	 */
	public abstract boolean getShowInputLength();

	public abstract void setShowInputLength(boolean showInputLength);

	/**
	 * Gets the forced text direction.
	 */
	public abstract ForcedTextDirection getTextDirection();

	public abstract void setTextDirection(
			ForcedTextDirection textDirection);

	public abstract Visibility getVisibility();

	public abstract void setVisibility(Visibility visibility);

	public abstract String getLabelText();

	public abstract void setLabelText(String labelText);

	public abstract boolean getHideFieldHelp();

	public abstract void setHideFieldHelp(boolean hideFieldHelp);

	public abstract boolean getContainerWidthSet();

	/**
	 * A plain flag. This contract does not derive it from setWidth, so callers keep the two in
	 * step.
	 */
	public abstract void setContainerWidthSet(boolean containerWidthSet);

	public abstract boolean getUsedInSapTable();

	public abstract void setUsedInSapTable(boolean usedInSapTable);

	/**
	 * From here on, each get/set pair holds one string for the event named in its method. The
	 * interface treats the content as opaque text.
	 */
	public abstract String getINPUTFIELDBLUR();

	public abstract void setINPUTFIELDBLUR(String iNPUTFIELDBLUR);

	public abstract String getINPUTFIELDCHANGE();

	public abstract void setINPUTFIELDCHANGE(String iNPUTFIELDCHANGE);

	public abstract String getINPUTFIELDFOCUS();

	public abstract void setINPUTFIELDFOCUS(String iNPUTFIELDFOCUS);

	public abstract String getINPUTFIELDFIELDHELPCLICK();

	/**
	 * Named for a click on the field help, which relates to getFieldHelp and getShowHelp above.
	 */
	public abstract void setINPUTFIELDFIELDHELPCLICK(
			String iNPUTFIELDFIELDHELPCLICK);

	public abstract String getINPUTFIELDKEYDOWN();

	public abstract void setINPUTFIELDKEYDOWN(String iNPUTFIELDKEYDOWN);

	public abstract String getINPUTFIELDKEYPRESS();

	public abstract void setINPUTFIELDKEYPRESS(String iNPUTFIELDKEYPRESS);

	public abstract String getINPUTFIELDKEYUP();

	public abstract void setINPUTFIELDKEYUP(String iNPUTFIELDKEYUP);

	public abstract String getINPUTFIELDSELECTSTART();

	public abstract void setINPUTFIELDSELECTSTART(String iNPUTFIELDSELECTSTART);

	public abstract String getINPUTFIELDMOUSEUP();

	public abstract void setINPUTFIELDMOUSEUP(String iNPUTFIELDMOUSEUP);

	public abstract String getINPUTFIELDDBLCLICK();

	public abstract void setINPUTFIELDDBLCLICK(String iNPUTFIELDDBLCLICK);
}
