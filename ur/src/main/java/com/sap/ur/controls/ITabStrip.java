/*
 * Declares a tab strip control: scalar layout properties, a collection of tab items that callers
 * can add to but not remove from through this interface, and a set of string-valued event handler
 * slots. The items are ITabStripItem objects, each with its own content control, so a strip and
 * its items form a two-level tree that callers build from the top down.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.Visibility;

public interface ITabStrip extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITabStrip (Id, CurrentIndex, Height, Width, HAlign, VAlign, Tooltip, Items, AccessibilityDescription, Visibility, ExactTabAlignment)">

	public String getId ();

	public void setId (String value);

	/**
	 * CurrentIndex is a plain int with no declared range, and this contract does not tie it to the
	 * Index stored on each ITabStripItem.
	 */
	public int getCurrentIndex ();

	public void setCurrentIndex (int value);

	public String getHeight ();

	public void setHeight (String value);

	public String getWidth ();

	public void setWidth (String value);

	public CellHAlign getHAlign ();

	public void setHAlign (CellHAlign value);

	public CellVAlign getVAlign ();

	public void setVAlign (CellVAlign value);

	public String getTooltip ();

	public void setTooltip (String value);

	/**
	 * getItems returns the untyped ICollection, so the element type is implied only by addItems
	 * taking an ITabStripItem.
	 */
	public ICollection getItems ();

	public void addItems (ITabStripItem item);

	public String getAccessibilityDescription ();

	public void setAccessibilityDescription (String value);

	public Visibility getVisibility ();

	public void setVisibility (Visibility value);

	public boolean getExactTabAlignment ();

	public void setExactTabAlignment (boolean value);

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="JavaScript-Handlers of ITabStrip (TABSTRIPCREATE, TABCHANGE, TABKEYSELECT, TABSTRIPENTER, SKIPCONTAINER)">

	public String getTABSTRIPCREATE ();

	/**
	 * Each handler is a get/set pair of String values, and the interface gives them no other
	 * structure; SKIPCONTAINER appears with the same signature on ITableView and IToolbar.
	 */
	public void setTABSTRIPCREATE (String value);

	public String getTABCHANGE ();

	public void setTABCHANGE (String value);

	public String getTABKEYSELECT ();

	public void setTABKEYSELECT (String value);

	public String getTABSTRIPENTER ();

	public void setTABSTRIPENTER (String value);

	public String getSKIPCONTAINER ();

	public void setSKIPCONTAINER (String value);

	// </editor-fold>

}
