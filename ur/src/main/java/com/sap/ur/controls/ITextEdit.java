/*
 * Declares a text editing control: its text and name, a size given both as Cols and Rows ints and
 * as Height and Width strings, enabled, read-only and invalid flags, wrapping and direction enums,
 * visibility, and six string-valued event handler slots.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TextEditWrapping;
import com.sap.ur.enumerations.Visibility;

public interface ITextEdit extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITextEdit (Wrapping, Text, Cols, Rows, Enabled, Readonly, Name, Id, Tooltip, Height, Width, Invalid, TextDirection, Visibility)">

	public TextEditWrapping getWrapping ();

	public void setWrapping (TextEditWrapping value);

	public String getText ();

	public void setText (String value);

	/**
	 * Cols and Rows are ints while Height and Width are strings; both kinds are set independently,
	 * and the interface does not say which applies when both are given.
	 */
	public int getCols ();

	public void setCols (int value);

	public int getRows ();

	public void setRows (int value);

	/**
	 * Enabled and Readonly are separate booleans, so all four combinations can be set through this
	 * contract.
	 */
	public boolean getEnabled ();

	public void setEnabled (boolean value);

	public boolean getReadonly ();

	public void setReadonly (boolean value);

	public String getName ();

	/**
	 * Name sits beside Id as a second identifying string, and the interface does not require the
	 * two to match.
	 */
	public void setName (String value);

	public String getId ();

	public void setId (String value);

	public String getTooltip ();

	public void setTooltip (String value);

	public String getHeight ();

	public void setHeight (String value);

	public String getWidth ();

	public void setWidth (String value);

	public boolean getInvalid ();

	public void setInvalid (boolean value);

	public ForcedTextDirection getTextDirection ();

	public void setTextDirection (ForcedTextDirection value);

	public Visibility getVisibility ();

	public void setVisibility (Visibility value);

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="JavaScript-Handlers of ITextEdit (TEXTEDITFOCUS, TEXTEDITONCHANGE, TEXTEDITSELECTSTART, TEXTEDITBLUR, TEXTEDITKEYDOWN, TEXTEDITKEYUP)">

	public String getTEXTEDITFOCUS ();

	/**
	 * Each handler is a String get/set pair; TEXTEDITKEYDOWN and TEXTEDITKEYUP are separate slots,
	 * as are TEXTEDITFOCUS and TEXTEDITBLUR, so each can carry a different handler.
	 */
	public void setTEXTEDITFOCUS (String value);

	public String getTEXTEDITONCHANGE ();

	public void setTEXTEDITONCHANGE (String value);

	public String getTEXTEDITSELECTSTART ();

	public void setTEXTEDITSELECTSTART (String value);

	public String getTEXTEDITBLUR ();

	public void setTEXTEDITBLUR (String value);

	public String getTEXTEDITKEYDOWN ();

	public void setTEXTEDITKEYDOWN (String value);

	public String getTEXTEDITKEYUP ();

	public void setTEXTEDITKEYUP (String value);

	// </editor-fold>

}
