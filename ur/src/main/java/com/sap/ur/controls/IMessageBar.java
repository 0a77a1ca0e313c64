package com.sap.ur.controls;

import com.sap.ur.enumerations.MessageBarRulerDisplay;
import com.sap.ur.enumerations.MessageType;
import com.sap.ur.enumerations.Visibility;

/**
 * A bar that displays a message of a given type.
 */
public interface IMessageBar extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * Gets the message text to be shown.
	 */
	public abstract String getText();

	public abstract void setText(String text);

	/**
	 * Gets the type of the message.
	 */
	public abstract MessageType getType();

	/**
	 * Takes a MessageType, which is distinct from the ruler display set by setRulerDisplay.
	 */
	public abstract void setType(MessageType type);

	/**
	 * Gets how the ruler is displayed.
	 */
	public abstract MessageBarRulerDisplay getRulerDisplay();

	public abstract void setRulerDisplay(
			MessageBarRulerDisplay rulerDisplay);

	/**
	 * Gets the visibility property of the message bar.
	 */
	public abstract Visibility getVisibility();

	public abstract void setVisibility(
			Visibility visibility);

	/**
	 * Gets the id of the control to which the message is connected.
	 */
	public abstract String getConnectedControlId();

	/**
	 * A plain string id. Nothing here checks that a control with this id exists.
	 */
	public abstract void setConnectedControlId(
			String connectedControlId);

	/**
	 * Gets the tooltip of the message bar.
	 */
	public abstract String getTooltip();

	public abstract void setTooltip(
			String tooltip);

	/**
	 * The only event property of the message bar, held as a string.
	 */
	public abstract String getMESSAGEBARCLICK();

	public abstract void setMESSAGEBARCLICK(String mESSAGEBARCLICK);
}
