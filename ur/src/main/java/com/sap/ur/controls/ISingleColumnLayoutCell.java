/*
 * Declares the read/write properties of a single-column layout cell as paired getters and setters,
 * so callers set alignment, size, design, separation, background and wrapping through this
 * contract without an implementation type.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.LayoutCellDesign;
import com.sap.ur.enumerations.LayoutCellSeparation;

public interface ISingleColumnLayoutCell extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ISingleColumnLayoutCell (Id, HAlign, Width, Height, Content, DebugMode, CellDesign, CellSeparation, CellBackgroundDesign, Wrapping)">

	public String getId ();

	public void setId (String value);

	public CellHAlign getHAlign ();

	public void setHAlign (CellHAlign value);

	/**
	 * Width and height are plain strings, and the interface itself applies no format or unit check
	 * to them.
	 */
	public String getWidth ();

	public void setWidth (String value);

	public String getHeight ();

	public void setHeight (String value);

	/**
	 * The cell has one get/set pair for content and no add method, so through this contract it
	 * carries at most one child control of the base IControl type.
	 */
	public IControl getContent ();

	public void setContent (IControl obj);

	public boolean getDebugMode ();

	public void setDebugMode (boolean value);

	public LayoutCellDesign getCellDesign ();

	public void setCellDesign (LayoutCellDesign value);

	public LayoutCellSeparation getCellSeparation ();

	public void setCellSeparation (LayoutCellSeparation value);

	public CellBackgroundDesign getCellBackgroundDesign ();

	public void setCellBackgroundDesign (CellBackgroundDesign value);

	public boolean getWrapping ();

	public void setWrapping (boolean value);

	// </editor-fold>

}
