/*
 * Declares a table control and, with the row, cell and header types it references, the tree a
 * table is built from: one ITableViewHeaderRow set through setHeader, ITableViewRow objects
 * appended through addRows, and cells appended to each row. Beside that tree it carries scalar
 * paging numbers, title, footer and toolbar slots, and string-valued handler slots for clicks,
 * navigation, selection and keys. The counts are stored as their own properties, so nothing in the
 * contract derives them from the collections.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.TableViewDesign;
import com.sap.ur.enumerations.TableViewNavigationMode;
import com.sap.ur.enumerations.TableViewSelectionMode;
import com.sap.ur.enumerations.Visibility;

public interface ITableView extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITableView (Design, Id, HeaderVisible, FooterVisible, HeaderRowVisible, SelectionMode, HeaderText, IsTextTitle, TitleContent, NavigationMode, VisibleFirstRow, VisibleRowCount, RowCount, ColCount, Width, Header, Rows, IsStandardFooter, FooterContent, InvisibleDataBefore, InvisibleDataAfter, Summary, HasTitleCaption, TitleCaption, HasToolbar, Toolbar, AccessibilityDescription, Visibility)">

	public TableViewDesign getDesign ();

	public void setDesign (TableViewDesign value);

	public String getId ();

	public void setId (String value);

	public boolean getHeaderVisible ();

	public void setHeaderVisible (boolean value);

	public boolean getFooterVisible ();

	public void setFooterVisible (boolean value);

	public boolean getHeaderRowVisible ();

	public void setHeaderRowVisible (boolean value);

	public TableViewSelectionMode getSelectionMode ();

	public void setSelectionMode (TableViewSelectionMode value);

	public String getHeaderText ();

	public void setHeaderText (String value);

	public boolean getIsTextTitle ();

	public void setIsTextTitle (boolean value);

	public IControl getTitleContent ();

	public void setTitleContent (IControl obj);

	public TableViewNavigationMode getNavigationMode ();

	public void setNavigationMode (TableViewNavigationMode value);

	/**
	 * VisibleFirstRow, VisibleRowCount, RowCount and ColCount are independent ints with no
	 * declared range; nothing in the interface ties RowCount to the number of rows added through
	 * addRows, so a table with three added rows can still report a RowCount of 50.
	 */
	public int getVisibleFirstRow ();

	public void setVisibleFirstRow (int value);

	public int getVisibleRowCount ();

	public void setVisibleRowCount (int value);

	public int getRowCount ();

	public void setRowCount (int value);

	public int getColCount ();

	public void setColCount (int value);

	public String getWidth ();

	public void setWidth (String value);

	/**
	 * The header is a single ITableViewHeaderRow whose cells are added through its addHeaderCells;
	 * it is set as one object, while data rows are added one at a time.
	 */
	public ITableViewHeaderRow getHeader ();

	public void setHeader (ITableViewHeaderRow obj);

	/**
	 * getRows returns the untyped ICollection; its element type is implied only by addRows taking
	 * an ITableViewRow, and the interface offers no way to remove a row.
	 */
	public ICollection getRows ();

	public void addRows (ITableViewRow item);

	/**
	 * IsStandardFooter sits beside the FooterContent control the same way IsTextTitle sits beside
	 * TitleContent; each flag and its control are set separately.
	 */
	public boolean getIsStandardFooter ();

	public void setIsStandardFooter (boolean value);

	public IControl getFooterContent ();

	public void setFooterContent (IControl obj);

	/**
	 * InvisibleDataBefore and InvisibleDataAfter are plain booleans, set independently of
	 * VisibleFirstRow and RowCount.
	 */
	public boolean getInvisibleDataBefore ();

	public void setInvisibleDataBefore (boolean value);

	public boolean getInvisibleDataAfter ();

	public void setInvisibleDataAfter (boolean value);

	public String getSummary ();

	public void setSummary (String value);

	/**
	 * HasTitleCaption with TitleCaption and HasToolbar with Toolbar follow the same
	 * flag-plus-object pattern as ITabStripItem.
	 */
	public boolean getHasTitleCaption ();

	public void setHasTitleCaption (boolean value);

	public ICaption getTitleCaption ();

	public void setTitleCaption (ICaption obj);

	public boolean getHasToolbar ();

	public void setHasToolbar (boolean value);

	public IToolbar getToolbar ();

	public void setToolbar (IToolbar obj);

	public String getAccessibilityDescription ();

	public void setAccessibilityDescription (String value);

	public Visibility getVisibility ();

	public void setVisibility (Visibility value);

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="JavaScript-Handlers of ITableView (TABLECELLCLICK, TABLEHEADERCELLCLICK, TABLENAVIGATIONLINEUP, TABLENAVIGATIONLINEDOWN, TABLENAVIGATIONPAGEUP, TABLENAVIGATIONPAGEDOWN, TABLENAVIGATIONTOP, TABLENAVIGATIONBOTTOM, TABLESELECTROW, TABLESELECTROWCLICK, TABLECLICK, TABLEOPENSELECTMENU, TABLEHEADERCELLSORT, SKIPCONTAINER, TABLEKEYDOWN, TABLEACTIVATE)">

	public String getTABLECELLCLICK ();

	/**
	 * Sixteen handler slots follow, each a String get/set pair with no other structure.
	 */
	public void setTABLECELLCLICK (String value);

	public String getTABLEHEADERCELLCLICK ();

	public void setTABLEHEADERCELLCLICK (String value);

	/**
	 * The six navigation slots (line up, line down, page up, page down, top, bottom) are separate
	 * strings, so each kind of navigation can carry its own handler.
	 */
	public String getTABLENAVIGATIONLINEUP ();

	public void setTABLENAVIGATIONLINEUP (String value);

	public String getTABLENAVIGATIONLINEDOWN ();

	public void setTABLENAVIGATIONLINEDOWN (String value);

	public String getTABLENAVIGATIONPAGEUP ();

	public void setTABLENAVIGATIONPAGEUP (String value);

	public String getTABLENAVIGATIONPAGEDOWN ();

	public void setTABLENAVIGATIONPAGEDOWN (String value);

	public String getTABLENAVIGATIONTOP ();

	public void setTABLENAVIGATIONTOP (String value);

	public String getTABLENAVIGATIONBOTTOM ();

	public void setTABLENAVIGATIONBOTTOM (String value);

	public String getTABLESELECTROW ();

	public void setTABLESELECTROW (String value);

	public String getTABLESELECTROWCLICK ();

	public void setTABLESELECTROWCLICK (String value);

	public String getTABLECLICK ();

	public void setTABLECLICK (String value);

	public String getTABLEOPENSELECTMENU ();

	public void setTABLEOPENSELECTMENU (String value);

	public String getTABLEHEADERCELLSORT ();

	public void setTABLEHEADERCELLSORT (String value);

	public String getSKIPCONTAINER ();

	public void setSKIPCONTAINER (String value);

	public String getTABLEKEYDOWN ();

	public void setTABLEKEYDOWN (String value);

	public String getTABLEACTIVATE ();

	public void setTABLEACTIVATE (String value);

	// </editor-fold>

}
