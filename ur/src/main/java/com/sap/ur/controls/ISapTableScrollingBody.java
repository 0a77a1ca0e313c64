/*
 * Declares a table body with fixed regions at the top, left and bottom, each a collection paired
 * with a Has flag. It also holds scrollable columns, separate vertical and horizontal
 * ScrollingMode values, and a String scrolling height.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ScrollingMode;

public interface ISapTableScrollingBody extends IControl{

	public ICollection getFixedTopRows();
	public void addFixedTopRows( IControl fixedTopRow );

	/**
	 * The flag has its own setter, and nothing here derives it from whether any fixed top rows
	 * were added.
	 */
	public boolean getHasFixedTopRows();
	public void setHasFixedTopRows(boolean hasFixedTopRows);

	public ICollection getFixedLeftCols();
	public void addFixedLeftCols( IControl fixedLeftCol );

	public boolean getHasFixedLeftCols();
	public void setHasFixedLeftCols(boolean hasFixedLeftCols);

	public ICollection getFixedBottomRows();
	public void addFixedBottomRows( IControl fixedBottomRow );

	public boolean getHasFixedBottomRows();
	public void setHasFixedBottomRows(boolean hasFixedBottomRows);

	public ICollection getCols();
	public void addCols( IControl col );

	public ScrollingMode getScrollVerticalMode();
	public void setScrollVerticalMode(
			ScrollingMode scrollVerticalMode);

	public ScrollingMode getScrollHorizontal();
	public void setScrollHorizontal(ScrollingMode scrollHorizontal);

	public String getScrollingHeight();
	public void setScrollingHeight(String scrollingHeight);

}
