package com.sap.ur.controls;

import com.sap.ur.enumerations.Visibility;

/**
 * Only id, text and visibility. This control has no handlers and no child controls.
 */
public interface ITextBar extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITextBar (Id, Text, Visibility)">

	public String getId ();

	public void setId (String value);

	public String getText ();

	public void setText (String value);

	public Visibility getVisibility ();

	public void setVisibility (Visibility value);

	// </editor-fold>

}
