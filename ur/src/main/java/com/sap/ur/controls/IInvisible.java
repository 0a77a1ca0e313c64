package com.sap.ur.controls;

/**
 * Represents an invisible control.
 */
public interface IInvisible extends IControl {
	/**
	 * Gets the id of the Invisible control. May be used to retrieve the control
	 */
	public abstract String getId();

	/**
	 * The only property of this control, used to look it up.
	 */
	public abstract void setId(
			String id);
}
