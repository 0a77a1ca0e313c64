/*
 * Declares one child of a raster layout: a single IControl content placed by integer top, left,
 * width and height, plus a RasterLayoutPosition.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.RasterLayoutPosition;

public interface IRasterLayoutItem extends IControl {

	public String getId();
	public void setId(String id);

	/**
	 * Geometry here is in whole ints, while IRasterLayout sizes its raster in floats.
	 */
	public int getTop();
	public void setTop(int top);

	public int getLeft();
	public void setLeft(int left);

	public int getWidth();
	public void setWidth(int width);

	public int getHeight();
	public void setHeight(int height);

	public IControl getContent();
	public void setContent(IControl content);

	public RasterLayoutPosition getPosition();
	public void setPosition(RasterLayoutPosition position);

}
