/*
 * Declares a text view control: text and tooltip strings, design, layout and semantic color enums,
 * alignment, text direction and visibility, flags for wrapping, required marking, popup menu and
 * nesting, and six string-valued handler slots for click, mouse over, right click, key down,
 * double click and focus. Unlike ITextEdit it has no Enabled property.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;

public interface ITextView extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITextView (Id, Text, Tooltip, Wrapping, Required, Design, Layout, SemanticColor, HasPopupMenu, IsNested, Width, Align, TextDirection, Visibility, TextForTooltip)">

	public String getId ();

	public void setId (String value);

	public String getText ();

	public void setText (String value);

	public String getTooltip ();

	/**
	 * Tooltip and TextForTooltip are two separate strings, and the interface does not say how they
	 * combine.
	 */
	public void setTooltip (String value);

	public boolean getWrapping ();

	public void setWrapping (boolean value);

	public boolean getRequired ();

	public void setRequired (boolean value);

	public TextViewDesign getDesign ();

	public void setDesign (TextViewDesign value);

	public TextViewLayout getLayout ();

	public void setLayout (TextViewLayout value);

	public TextViewSemanticColor getSemanticColor ();

	public void setSemanticColor (TextViewSemanticColor value);

	/**
	 * HasPopupMenu is only a flag; unlike IToolbarButton, which also stores a PopupMenuId, this
	 * control holds no reference to a particular menu.
	 */
	public boolean getHasPopupMenu ();

	public void setHasPopupMenu (boolean value);

	/**
	 * IsNested is a plain boolean with no link to a parent object in this contract.
	 */
	public boolean getIsNested ();

	public void setIsNested (boolean value);

	public String getWidth ();

	public void setWidth (String value);

	public HorizontalAlign getAlign ();

	public void setAlign (HorizontalAlign value);

	public ForcedTextDirection getTextDirection ();

	public void setTextDirection (ForcedTextDirection value);

	public Visibility getVisibility ();

	public void setVisibility (Visibility value);

	public String getTextForTooltip ();

	public void setTextForTooltip (String value);

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="JavaScript-Handlers of ITextView (TEXTVIEWCLICK, TEXTVIEWMOUSEOVER, TEXTVIEWRIGHTCLICK, TEXTVIEWKEYDOWN, TEXTVIEWDBLCLICK, TEXTVIEWFOCUS)">

	public String getTEXTVIEWCLICK ();

	/**
	 * Handler slots are String get/set pairs; click, double click and right click each have their
	 * own slot, so a handler set for one does not cover the others.
	 */
	public void setTEXTVIEWCLICK (String value);

	public String getTEXTVIEWMOUSEOVER ();

	public void setTEXTVIEWMOUSEOVER (String value);

	public String getTEXTVIEWRIGHTCLICK ();

	public void setTEXTVIEWRIGHTCLICK (String value);

	public String getTEXTVIEWKEYDOWN ();

	public void setTEXTVIEWKEYDOWN (String value);

	public String getTEXTVIEWDBLCLICK ();

	public void setTEXTVIEWDBLCLICK (String value);

	public String getTEXTVIEWFOCUS ();

	public void setTEXTVIEWFOCUS (String value);

	// </editor-fold>

}
