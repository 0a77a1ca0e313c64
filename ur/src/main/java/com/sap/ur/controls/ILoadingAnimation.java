package com.sap.ur.controls;

/**
 * Displays an animation that informs the user about ongoing actions.
 */
public interface ILoadingAnimation extends IControl {

	/**
	 * Gets the inner text of the control.
	 */
	public abstract String getText();

	/**
	 * The only property. This control has no id or visibility setter.
	 */
	public abstract void setText(
			String text);
}
