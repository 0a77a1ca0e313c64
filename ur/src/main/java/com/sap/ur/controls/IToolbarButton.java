/*
 * Declares a toolbar button: text, width, tooltip and design, enabled and down states with a group
 * id, three icon sources for the enabled, disabled and down states, popup menu settings, image
 * order and alt text, and two click handler slots. IToolbar uses this type for its layer button,
 * and a button can also be added to a toolbar's item collections as an IControl.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ToolbarButtonDesign;
import com.sap.ur.enumerations.Visibility;

public interface IToolbarButton extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of IToolbarButton (Id, Design, HasShowAlwaysState, Show, Text, Width, Tooltip, Enabled, Down, GroupId, HasIcon, EnabledIconSrc, DisabledIconSrc, DownIconSrc, HasPopupMenu, PopupMenuId, HasPopupMenuSection, ReplaceableButtonText, TextDirection, Visibility, ImageFirst, ImageAlt)">

	public String getId ();

	public void setId (String value);

	public ToolbarButtonDesign getDesign ();

	public void setDesign (ToolbarButtonDesign value);

	public boolean getHasShowAlwaysState ();

	public void setHasShowAlwaysState (boolean value);

	public boolean getShow ();

	public void setShow (boolean value);

	public String getText ();

	public void setText (String value);

	public String getWidth ();

	public void setWidth (String value);

	public String getTooltip ();

	public void setTooltip (String value);

	public boolean getEnabled ();

	public void setEnabled (boolean value);

	/**
	 * Down and GroupId are independent properties, and the interface does not require that only
	 * one button per group is down.
	 */
	public boolean getDown ();

	public void setDown (boolean value);

	public String getGroupId ();

	public void setGroupId (String value);

	/**
	 * HasIcon sits beside three separate icon source strings; a button can hold an EnabledIconSrc
	 * and no DownIconSrc, and which source applies in each state is not fixed by the types.
	 */
	public boolean getHasIcon ();

	public void setHasIcon (boolean value);

	public String getEnabledIconSrc ();

	public void setEnabledIconSrc (String value);

	public String getDisabledIconSrc ();

	public void setDisabledIconSrc (String value);

	public String getDownIconSrc ();

	public void setDownIconSrc (String value);

	/**
	 * HasPopupMenu, PopupMenuId and HasPopupMenuSection are set one by one, so a PopupMenuId can
	 * be stored while HasPopupMenu is false.
	 */
	public boolean getHasPopupMenu ();

	public void setHasPopupMenu (boolean value);

	public String getPopupMenuId ();

	public void setPopupMenuId (String value);

	public boolean getHasPopupMenuSection ();

	public void setHasPopupMenuSection (boolean value);

	public boolean getReplaceableButtonText ();

	public void setReplaceableButtonText (boolean value);

	public ForcedTextDirection getTextDirection ();

	public void setTextDirection (ForcedTextDirection value);

	public Visibility getVisibility ();

	public void setVisibility (Visibility value);

	public boolean getImageFirst ();

	public void setImageFirst (boolean value);

	public String getImageAlt ();

	public void setImageAlt (String value);

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="JavaScript-Handlers of IToolbarButton (TOOLBARBUTTONCLICK, TOOLBARBUTTONSECTIONCLICK)">

	public String getTOOLBARBUTTONCLICK ();

	/**
	 * The two handler slots are String get/set pairs, one for the button and one for its section,
	 * and they are set separately.
	 */
	public void setTOOLBARBUTTONCLICK (String value);

	public String getTOOLBARBUTTONSECTIONCLICK ();

	public void setTOOLBARBUTTONSECTIONCLICK (String value);

	// </editor-fold>

}
