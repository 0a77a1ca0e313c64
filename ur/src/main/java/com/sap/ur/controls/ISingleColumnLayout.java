/*
 * Declares a layout of ISingleColumnLayoutCell entries, appended through addCells and read back as
 * an ICollection, with a String width, four String margins, a debug flag and Visibility.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

public interface ISingleColumnLayout extends IControl {

	public String getId();
	public void setId(String id);

	public ICollection getCells();
	public void addCells( ISingleColumnLayoutCell cell );

	/**
	 * Each margin has its own String setter, so the sides are set one at a time.
	 */
	public String getMarginTop();
	public void setMarginTop(String marginTop);

	public String getMarginBottom();
	public void setMarginBottom(String marginBottom);

	public String getMarginLeft();
	public void setMarginLeft(String marginLeft);

	public String getMarginRight();
	public void setMarginRight(String marginRight);

	public String getWidth();
	public void setWidth(String width);

	public boolean getDebugMode();
	public void setDebugMode(boolean debugMode);

	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);

}
