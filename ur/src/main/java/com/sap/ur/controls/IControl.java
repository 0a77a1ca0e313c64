/*
 * Gives read access to both ids and the client-script flag, and a setter for the flag, for every
 * control class.
 */
package com.sap.ur.controls;

/**
 * What every control offers the render manager and the renderers.
 */
public interface IControl {

	public String getId();

	public String getClientId();

	/**
	 * True when the control needs its client script; the render manager then includes the script
	 * of the control's renderer once.
	 */
	public boolean getClientObjectModelRequired();

	public void setClientObjectModelRequired(boolean clientObjectModelRequired);
}
