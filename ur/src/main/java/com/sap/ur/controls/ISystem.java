/*
 * Declares flag, path and device settings as getter/setter pairs; unlike the other controls in
 * this set it exposes no Id property.
 */
package com.sap.ur.controls;

public interface ISystem extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ISystem (Is508, IsRTL, MimePath, StylePath, SpaceGif, Device, HasAdvancedAlignment)">

	public boolean getIs508 ();

	public void setIs508 (boolean value);

	public boolean getIsRTL ();

	public void setIsRTL (boolean value);

	/**
	 * MimePath, StylePath and SpaceGif are plain strings with no declared format.
	 */
	public String getMimePath ();

	public void setMimePath (String value);

	public String getStylePath ();

	public void setStylePath (String value);

	public String getSpaceGif ();

	public void setSpaceGif (String value);

	public String getDevice ();

	public void setDevice (String value);

	public boolean getHasAdvancedAlignment ();

	public void setHasAdvancedAlignment (boolean value);

	// </editor-fold>

}
