/*
 * Declares a raster layout control that places IRasterLayoutItem children on a raster. Children
 * are added one at a time and read back as an ICollection, and the raster cell size is given as
 * float width and height values, each with its own unit String.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.RasterLayoutPosition;

public interface IRasterLayout extends IControl {

	public String getId();
	public void setId(String id);

	/**
	 * Magnitude and unit have independent setters and nothing here ties them together, so a caller
	 * changing the height sets both values.
	 */
	public float getRasterHeight();
	public void setRasterHeight(float rasterHeight);

	public String getRasterHeightUnit();
	public void setRasterHeightUnit(String rasterHeightUnit);

	public float getRasterWidth();
	public void setRasterWidth(float rasterWidth);

	public String getRasterWidthUnit();
	public void setRasterWidthUnit(String rasterWidthUnit);

	public boolean getCompression();
	public void setCompression(boolean compression);

	public ICollection getItems();
	public void addItems( IRasterLayoutItem item );

	public RasterLayoutPosition getPosition();
	public void setPosition(RasterLayoutPosition position);

}
