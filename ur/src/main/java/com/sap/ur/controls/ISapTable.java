/*
 * Declares the top-level table control. It holds an optional title given as text, caption or
 * arbitrary content, an optional toolbar and footer, a body control, a grid mode, row and column
 * counts with a visible row window, and paginator ids. Uppercase-named String properties follow.
 * The title caption, title content, toolbar, footer and header row are each marked present through
 * a separate Has flag.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.SapTableGridMode;
import com.sap.ur.enumerations.Visibility;

public interface ISapTable extends IControl {

	public String getId();
	public void setId(String id);

	public boolean getTitleVisible();
	public void setTitleVisible(boolean titleVisible);

	public String getTitleText();
	public void setTitleText(String titleText);

	/**
	 * Nothing here links a Has flag to its object, so a caller that sets the caption, title
	 * content, toolbar or footer also sets the matching flag.
	 */
	public boolean getHasTitleCaption();
	public void setHasTitleCaption(boolean hasTitleCaption);

	public ICaption getTitleCaption();
	public void setTitleCaption(ICaption titleCaption);

	public boolean getHasTitleContent();
	public void setHasTitleContent(boolean hasTitleContent);

	public IControl getTitleContent();
	public void setTitleContent(IControl titleContent);

	public boolean getTransparent();
	public void setTransparent(boolean transparent);

	public boolean getHasToolbar();
	public void setHasToolbar(boolean hasToolbar);

	public IToolbar getToolbar();
	public void setToolbar(IToolbar toolbar);

	/**
	 * The body is typed as plain IControl, so either ISapTableDefaultBody or
	 * ISapTableScrollingBody can be passed, since both are IControl subtypes.
	 */
	public IControl getTableBody();
	public void setTableBody(IControl tableBody);

	public String getSummary();
	public void setSummary(String summary);

	public String getWidth();
	public void setWidth(String width);

	public boolean getHasFooter();
	public void setHasFooter(boolean hasFooter);

	public IControl getFooterContent();
	public void setFooterContent(IControl footerContent);

	public boolean getHasHeaderRow();
	public void setHasHeaderRow(boolean hasHeaderRow);

	public SapTableGridMode getGridMode();
	public void setGridMode(SapTableGridMode gridMode);

	public String getAccessibilityDescription();
	public void setAccessibilityDescription(String accessibilityDescription);

	public int getRowCount();
	public void setRowCount(int rowCount);

	public int getColCount();
	public void setColCount(int colCount);

	/**
	 * The visible first row and visible row count are ints kept apart from rowCount, and the
	 * interface does not check that the window fits inside the total.
	 */
	public int getVisibleFirstRow();
	public void setVisibleFirstRow(int visibleFirstRow);

	public int getVisibleRowCount();
	public void setVisibleRowCount(int visibleRowCount);

	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);

	/**
	 * Paginators are referenced by String id rather than by object.
	 */
	public String getVerticalPaginatorId();
	public void setVerticalPaginatorId(String verticalPaginatorId);

	public String getHorizontalPaginatorId();
	public void setHorizontalPaginatorId(String horizontalPaginatorId);

	public String getSAPTABLECLICK();
	public void setSAPTABLECLICK(String sAPTABLECLICK);

	public String getSAPTABLEKEYDOWN();
	public void setSAPTABLEKEYDOWN(String sAPTABLEKEYDOWN);

	public String getSAPTABLEACTIVATE();
	public void setSAPTABLEACTIVATE(String sAPTABLEACTIVATE);

	public String getSKIPCONTAINER();
	public void setSKIPCONTAINER(String sKIPCONTAINER);

}
