/*
 * Declares a toolbar drop-down: id, size enum, width, tooltip and current Value, enabled and
 * invalid flags, a label with its own visibility flag, the show-always state pair also found on
 * IToolbarButton, text direction, and seven string handler slots for blur, change, focus, click,
 * key down, key up and select start.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;

public interface IToolbarDropDownDynamic extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of IToolbarDropDownDynamic (Id, Size, Tooltip, Width, Value, Enabled, Invalid, ShowLabel, LabelText, HasShowAlwaysState, Show, TextDirection)">

	public String getId ();

	public void setId (String value);

	/**
	 * Size is an enum while Width is a separate string, so both can be set and the interface does
	 * not rank them.
	 */
	public DropDownListBoxSize getSize ();

	public void setSize (DropDownListBoxSize value);

	public String getTooltip ();

	public void setTooltip (String value);

	public String getWidth ();

	public void setWidth (String value);

	/**
	 * Only a Value string is stored: unlike IToolbarComboBox there is no Key, no item count and no
	 * list id, so this interface holds no reference to the entries offered.
	 */
	public String getValue ();

	public void setValue (String value);

	public boolean getEnabled ();

	public void setEnabled (boolean value);

	public boolean getInvalid ();

	public void setInvalid (boolean value);

	public boolean getShowLabel ();

	public void setShowLabel (boolean value);

	public String getLabelText ();

	public void setLabelText (String value);

	/**
	 * HasShowAlwaysState and Show are separate flags, so Show can be set while HasShowAlwaysState
	 * is false.
	 */
	public boolean getHasShowAlwaysState ();

	public void setHasShowAlwaysState (boolean value);

	public boolean getShow ();

	public void setShow (boolean value);

	public ForcedTextDirection getTextDirection ();

	public void setTextDirection (ForcedTextDirection value);

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="JavaScript-Handlers of IToolbarDropDownDynamic (TOOLBARDROPDOWNDYNAMICBLUR, TOOLBARDROPDOWNDYNAMICCHANGE, TOOLBARDROPDOWNDYNAMICFOCUS, TOOLBARDROPDOWNDYNAMICHANDLECLICK, TOOLBARDROPDOWNDYNAMICKEYDOWN, TOOLBARDROPDOWNDYNAMICKEYUP, TOOLBARDROPDOWNDYNAMICSELECTSTART)">

	public String getTOOLBARDROPDOWNDYNAMICBLUR ();

	/**
	 * Each handler is a String get/set pair; the key down and key up slots are separate, as are
	 * focus and blur, so each can carry a different handler.
	 */
	public void setTOOLBARDROPDOWNDYNAMICBLUR (String value);

	public String getTOOLBARDROPDOWNDYNAMICCHANGE ();

	public void setTOOLBARDROPDOWNDYNAMICCHANGE (String value);

	public String getTOOLBARDROPDOWNDYNAMICFOCUS ();

	public void setTOOLBARDROPDOWNDYNAMICFOCUS (String value);

	public String getTOOLBARDROPDOWNDYNAMICHANDLECLICK ();

	public void setTOOLBARDROPDOWNDYNAMICHANDLECLICK (String value);

	public String getTOOLBARDROPDOWNDYNAMICKEYDOWN ();

	public void setTOOLBARDROPDOWNDYNAMICKEYDOWN (String value);

	public String getTOOLBARDROPDOWNDYNAMICKEYUP ();

	public void setTOOLBARDROPDOWNDYNAMICKEYUP (String value);

	public String getTOOLBARDROPDOWNDYNAMICSELECTSTART ();

	public void setTOOLBARDROPDOWNDYNAMICSELECTSTART (String value);

	// </editor-fold>

}
