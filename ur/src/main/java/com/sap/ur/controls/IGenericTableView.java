/*
 * Declares a table control built from IGenericTableViewRow entries appended via addRows, with
 * optional title and footer areas, a toolbar and paging state. The title and footer each pair a
 * visibility flag with text or a content control, and a boolean says which kind is meant. The row
 * count, column count, first visible row and visible row count are plain ints, and nothing here
 * links them to the rows collection.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.TableViewDesign;
import com.sap.ur.enumerations.TableViewNavigationMode;
import com.sap.ur.enumerations.Visibility;

public interface IGenericTableView extends IControl {

	TableViewDesign getDesign();
	void setDesign(TableViewDesign value);

	String getWidth();
	void setWidth(String value);

	String getId();
	void setId(String id);

	boolean getTitleVisible();
	void setTitleVisible(boolean value);

	/**
	 * isTextTitle, titleText and titleContent have independent setters, so nothing here stops both
	 * a text title and a content title from being set.
	 */
	boolean getIsTextTitle();
	void setIsTextTitle(boolean value);

	String getTitleText();
	void setTitleText(String value);

	IControl getTitleContent();
	void setTitleContent(IControl control);

	ICollection getRows();
	void addRows(IGenericTableViewRow value);

	boolean getFooterVisible();
	void setFooterVisible(boolean value);

	IControl getFooterContent();
	void setFooterContent(IControl control);

	boolean getIsStandardFooter();
	void setIsStandardFooter(boolean value);

	TableViewNavigationMode getNavigationMode();
	void setNavigationMode(TableViewNavigationMode value);

	/**
	 * visibleFirstRow, visibleRowCount, rowCount and colCount are separate ints that are not
	 * checked against each other or against the size of getRows().
	 */
	int getVisibleFirstRow();
	void setVisibleFirstRow(int value);

	int getVisibleRowCount();
	void setVisibleRowCount(int value);

	int getRowCount();
	void setRowCount(int value);

	int getColCount();
	void setColCount(int value);

	/**
	 * These two flags only record whether data lies before or after the visible rows, and they are
	 * set apart from the counts above.
	 */
	boolean getInvisibleDataBefore();
	void setInvisibleDataBefore(boolean value);

	boolean getInvisibleDataAfter();
	void setInvisibleDataAfter(boolean value);

	String getSummary();
	void setSummary(String value);

	String getAccessibilityDescription();
	void setAccessibilityDescription(String value);

	/**
	 * hasToolbar and toolbar are separate properties, so a toolbar can be stored while the flag is
	 * false.
	 */
	boolean getHasToolbar();
	void setHasToolbar(boolean value);

	IToolbar getToolbar();
	void setToolbar(IToolbar tool);

	boolean getFixedLayout();
	void setFixedLayout(boolean value);

	Visibility getVisibility();
	void setVisibility(Visibility value);

	/**
	 * Navigation event strings for line up, line down, page up, page down, top and bottom,
	 * followed by table click and skip container.
	 */
	String getTABLENAVIGATIONLINEUP();
	void setTABLENAVIGATIONLINEUP(String value);

	String getTABLENAVIGATIONLINEDOWN();
	void setTABLENAVIGATIONLINEDOWN(String value);

	String getTABLENAVIGATIONPAGEUP();
	void setTABLENAVIGATIONPAGEUP(String value);

	String getTABLENAVIGATIONPAGEDOWN();
	void setTABLENAVIGATIONPAGEDOWN(String value);

	String getTABLENAVIGATIONTOP();
	void setTABLENAVIGATIONTOP(String value);

	String getTABLENAVIGATIONBOTTOM();
	void setTABLENAVIGATIONBOTTOM(String value);

	String getTABLECLICK();
	void setTABLECLICK(String value);

	String getSKIPCONTAINER();
	void setSKIPCONTAINER(String value);

}
