/*
 * Declares the properties of a toolbar separator over IControl: its id, a transparency flag, show
 * state and visibility.
 */
package com.sap.ur.controls;

public interface IToolbarSeparator extends IControl{
	public String getId();
	public void setId(String id);
	

	public boolean getTransparent();
	public void setTransparent(boolean transparent);
	

	public boolean getHasShowAlwaysState();
	public void setHasShowAlwaysState(boolean showalwaysstate);
	

	public boolean getShow();
	public void setShow(boolean show);
	

	public com.sap.ur.enumerations.Visibility getVisibility();
	public void setVisibility(com.sap.ur.enumerations.Visibility visibility);
	

}
