package com.sap.ur.controls;

import com.sap.ur.enumerations.Visibility;

/**
 * Reduced counterpart of IInputField. It has no name, maxLength, size, type or event properties.
 */
public interface IInputFieldViewer extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(
			String id);

	/**
	 * Gets the tooltip of the input field.
	 */
	public abstract String getTooltip();

	public abstract void setTooltip(
			String tooltip);

	/**
	 * Gets the value of the input field.
	 */
	public abstract String getValue();

	public abstract void setValue(
			String value);

	/**
	 * Gets the length of the input field.
	 */
	public abstract int getLength();

	public abstract void setLength(
			int length);

	/**
	 * Gets a flag that determines whether the input is a password field.
	 */
	public abstract boolean getPasswordField();

	public abstract void setPasswordField(
			boolean passwordField);

	/**
	 * Gets the width of the input viewer.
	 */
	public abstract String getWidth();

	public abstract void setWidth(
			String width);

	/**
	 * Gets the enabled state of the input field.
	 */
	public abstract boolean getEnabled();

	public abstract void setEnabled(
			boolean enabled);

	/**
	 * Gets the read-only state of the input field.
	 */
	public abstract boolean getReadOnly();

	/**
	 * Named setReadOnly here, unlike setReadonly in IInputField. A class implementing both
	 * interfaces needs both methods.
	 */
	public abstract void setReadOnly(
			boolean readOnly);

	/**
	 * Gets the visibility state of the input field.
	 */
	public abstract Visibility getVisibility();

	public abstract void setVisibility(
			Visibility visibility);
}
