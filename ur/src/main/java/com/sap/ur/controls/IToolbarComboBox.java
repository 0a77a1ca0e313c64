/*
 * Declares a combo box control: name and id, current Key and Value strings, an item count, a
 * behavior enum, icon settings, a label with its own flag, enabled, read-only and invalid states,
 * and eleven string-valued handler slots for creation, clicks, selection, list loading, keys,
 * focus, blur and the label.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

public interface IToolbarComboBox extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of IToolbarComboBox (Id, Name, Width, Enabled, Readonly, Invalid, Behavior, AllowVirtualTyping, ItemListBoxId, Key, HasIconColumn, IconSrc, DisabledIconSrc, Value, ItemCount, TextDirection, Visibility, ShowLabel, LabelText, Tooltip)">

	public String getId ();

	public void setId (String value);

	public String getName ();

	public void setName (String value);

	public String getWidth ();

	public void setWidth (String value);

	public boolean getEnabled ();

	public void setEnabled (boolean value);

	public boolean getReadonly ();

	public void setReadonly (boolean value);

	public boolean getInvalid ();

	public void setInvalid (boolean value);

	public ComboBoxBehavior getBehavior ();

	public void setBehavior (ComboBoxBehavior value);

	public boolean getAllowVirtualTyping ();

	public void setAllowVirtualTyping (boolean value);

	/**
	 * The combo box stores no item collection; it refers to its list only through the
	 * ItemListBoxId string and keeps ItemCount as a separate int, so the count is not derived from
	 * any list in this contract.
	 */
	public String getItemListBoxId ();

	public void setItemListBoxId (String value);

	/**
	 * Key and Value are separate strings, and this interface does not link setting one to the
	 * other.
	 */
	public String getKey ();

	public void setKey (String value);

	/**
	 * HasIconColumn sits beside IconSrc and DisabledIconSrc; there is no third icon source, unlike
	 * IToolbarButton, which also has a DownIconSrc.
	 */
	public boolean getHasIconColumn ();

	public void setHasIconColumn (boolean value);

	public String getIconSrc ();

	public void setIconSrc (String value);

	public String getDisabledIconSrc ();

	public void setDisabledIconSrc (String value);

	public String getValue ();

	public void setValue (String value);

	public int getItemCount ();

	public void setItemCount (int value);

	public ForcedTextDirection getTextDirection ();

	public void setTextDirection (ForcedTextDirection value);

	public Visibility getVisibility ();

	public void setVisibility (Visibility value);

	/**
	 * ShowLabel and LabelText pair with the LABELCLICK handler slot further down.
	 */
	public boolean getShowLabel ();

	public void setShowLabel (boolean value);

	public String getLabelText ();

	public void setLabelText (String value);

	public String getTooltip ();

	public void setTooltip (String value);

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="JavaScript-Handlers of IToolbarComboBox (COMBOBOXCREATE, COMBOBOXCLICK, COMBOBOXMOUSEDOWN, COMBOBOXSELECTIONCHANGE, COMBOBOXBEFORELISTLOAD, COMBOBOXSELECT, COMBOBOXSELECTSTARTDDLB, COMBOBOXKEYDOWN, COMBOBOXFOCUS, COMBOBOXBLUR, LABELCLICK)">

	public String getCOMBOBOXCREATE ();

	/**
	 * Eleven String handler slots follow; COMBOBOXSELECTIONCHANGE and COMBOBOXSELECT are separate,
	 * as are COMBOBOXCLICK and COMBOBOXMOUSEDOWN, so each can carry a different handler.
	 */
	public void setCOMBOBOXCREATE (String value);

	public String getCOMBOBOXCLICK ();

	public void setCOMBOBOXCLICK (String value);

	public String getCOMBOBOXMOUSEDOWN ();

	public void setCOMBOBOXMOUSEDOWN (String value);

	public String getCOMBOBOXSELECTIONCHANGE ();

	public void setCOMBOBOXSELECTIONCHANGE (String value);

	public String getCOMBOBOXBEFORELISTLOAD ();

	public void setCOMBOBOXBEFORELISTLOAD (String value);

	public String getCOMBOBOXSELECT ();

	public void setCOMBOBOXSELECT (String value);

	public String getCOMBOBOXSELECTSTARTDDLB ();

	public void setCOMBOBOXSELECTSTARTDDLB (String value);

	public String getCOMBOBOXKEYDOWN ();

	public void setCOMBOBOXKEYDOWN (String value);

	public String getCOMBOBOXFOCUS ();

	public void setCOMBOBOXFOCUS (String value);

	public String getCOMBOBOXBLUR ();

	public void setCOMBOBOXBLUR (String value);

	public String getLABELCLICK ();

	public void setLABELCLICK (String value);

	// </editor-fold>

}
