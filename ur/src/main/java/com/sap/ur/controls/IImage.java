/*
 * Declares an image control: source, alt text, tooltip, width and height strings, an int border
 * and visibility, with flags for popup menu, interactivity and nesting, and an image map chosen by
 * id.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.Visibility;

public interface IImage extends IControl {

	String getId();

	void setId(String id);

	String getTooltip();
	void setTooltip(String value);

	String getWidth();
	void setWidth(String value);

	String getHeight();
	void setHeight(String value);

	String getSrc();
	void setSrc(String value);

	String getAlt();
	void setAlt(String alt);

	int getBorder();
	void setBorder(int value);

	boolean getHasPopupMenu();
	void setHasPopupMenu(boolean value);

	boolean getIsInteractive();
	void setIsInteractive(boolean value);

	/**
	 * hasImageMap and imageMapId have separate setters, so the id is kept even while the flag is
	 * false.
	 */
	boolean getHasImageMap();
	void setHasImageMap(boolean hasImageMap);

	String getImageMapId();
	void setImageMapId(String value);

	Visibility getVisibility();
	void setVisibility(Visibility value);

	boolean getIsNested();
	void setIsNested(boolean value);

	/**
	 * One string for each event: key down, double click, click, mouse over and right click.
	 */
	String getIMAGEKEYDOWN();
	void setIMAGEKEYDOWN(String value);

	String getIMAGEDBLCLICK();
	void setIMAGEDBLCLICK(String value);

	String getIMAGECLICK();
	void setIMAGECLICK(String value);

	String getIMAGEMOUSEOVER();
	void setIMAGEMOUSEOVER(String value);

	String getIMAGERIGHTCLICK();
	void setIMAGERIGHTCLICK(String value);

}
