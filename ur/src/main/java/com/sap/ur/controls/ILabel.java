package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;

/**
 * Text label that can refer to another control through setLabelFor (by ID) and
 * setLabeledControlName (by name).
 */
public interface ILabel extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * Gets the tooltip of the label.
	 */
	public abstract String getTooltip();

	public abstract void setTooltip(
			String tooltip);

	/**
	 * Gets the ID of the control the label is assigned to.
	 */
	public abstract String getLabelFor();

	/**
	 * Takes the ID of the target control, the value that control returns from getId.
	 */
	public abstract void setLabelFor(
			String labelFor);

	/**
	 * Gets the flag indicating whether words should be wrapped.
	 */
	public abstract boolean getWrapping();

	public abstract void setWrapping(
			boolean wrapping);

	/**
	 * Gets the visible text of the label.
	 */
	public abstract String getText();

	public abstract void setText(
			String text);

	/**
	 * Gets the invalid state of the label.
	 */
	public abstract boolean getInvalid();

	public abstract void setInvalid(
			boolean invalid);

	/**
	 * Gets the required state of the label.
	 */
	public abstract boolean getRequired();

	public abstract void setRequired(
			boolean required);

	/**
	 * Gets the tooltip of the required indicator.
	 */
	public abstract String getRequiredIndicatorTooltip();

	/**
	 * Held independently of setRequired. Setting a tooltip does not mark the label as required.
	 */
	public abstract void setRequiredIndicatorTooltip(
			String requiredIndicatorTooltip);

	/**
	 * Gets the enabled state of the label.
	 */
	public abstract boolean getEnabled();

	public abstract void setEnabled(
			boolean enabled);

	/** Gets the readonly state of the label. */
	public abstract boolean getReadonly();

	public abstract void setReadonly(
			boolean readonly);

	/**
	 * Gets a flag that determines if the label text should be encoded.
	 */
	public abstract boolean getEncode();

	public abstract void setEncode(
			boolean encode);

	/**
	 * Gets the predefined label size of the label.
	 */
	public abstract LabelSize getSize();

	public abstract void setSize(
			LabelSize size);

	/**
	 * Gets the design of the label.
	 */
	public abstract LabelDesign getDesignBar();

	/**
	 * The property is named designBar but takes a LabelDesign value.
	 */
	public abstract void setDesignBar(
			LabelDesign designBar);

	/**
	 * Gets the label width.
	 */
	public abstract String getWidth();

	public abstract void setWidth(
			String width);

	/**
	 * Gets an indication that the component will have an icon.
	 */
	public abstract boolean getHasIcon();

	/**
	 * A separate flag from setIconSrc. Callers set both to show an icon.
	 */
	public abstract void setHasIcon(
			boolean hasIcon);

	/**
	 * Gets the icon of the label.
	 */
	public abstract String getIconSrc();

	public abstract void setIconSrc(
			String iconSrc);

	/**
	 * Gets the forced text direction.
	 */
	public abstract ForcedTextDirection getTextDirection();

	public abstract void setTextDirection(
			ForcedTextDirection textDirection);

	public abstract Visibility getVisibility();

	public abstract void setVisibility(
			Visibility visibility);

	public abstract String getLabeledControlName();

	/**
	 * Holds a control name, distinct from the ID given to setLabelFor. Nothing here checks that
	 * both refer to the same control.
	 */
	public abstract void setLabeledControlName(
			String labeledControlName);

	/**
	 * Each get/set pair below holds one string for the label event named in its method.
	 */
	public abstract String getLABELFOCUS();

	public abstract void setLABELFOCUS(String lABELFOCUS);

	public abstract String getLABELCLICK();

	public abstract void setLABELCLICK(String lABELCLICK);

	public abstract String getLABELDBLCLICK();

	public abstract void setLABELDBLCLICK(String lABELDBLCLICK);
}
