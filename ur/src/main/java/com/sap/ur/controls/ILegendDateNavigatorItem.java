package com.sap.ur.controls;

import com.sap.ur.enumerations.DateNavigatorDayDesign;
import com.sap.ur.enumerations.ForcedTextDirection;

/**
 * Item of a legend for a date navigator.
 */
public interface ILegendDateNavigatorItem extends IControl {

	/**
	 * Gets the design that determines the 'semantic color' of the date
	 * navigator.
	 */
	public abstract DateNavigatorDayDesign getSemanticColor();

	/**
	 * Takes a DateNavigatorDayDesign, while ILegendTableItem uses TableViewCellSemanticColor. The
	 * two item types are not interchangeable on this property.
	 */
	public abstract void setSemanticColor(
			DateNavigatorDayDesign semanticColor);

	/**
	 * Gets the text of the text view.
	 */
	public abstract String getText();

	public abstract void setText(
			String text);

	/**
	 * Gets the forced text direction.
	 */
	public abstract ForcedTextDirection getTextDirection();

	public abstract void setTextDirection(
			ForcedTextDirection textDirection);

	/**
	 * The event pairs are named after a text view, matching the text-view wording of getText. Each
	 * holds one opaque string.
	 */
	public abstract String getTEXTVIEWCLICK();

	public abstract void setTEXTVIEWCLICK(String tEXTVIEWCLICK);

	public abstract String getTEXTVIEWMOUSEOVER();

	public abstract void setTEXTVIEWMOUSEOVER(String tEXTVIEWMOUSEOVER);

	public abstract String getTEXTVIEWRIGHTCLICK();

	public abstract void setTEXTVIEWRIGHTCLICK(String tEXTVIEWRIGHTCLICK);

	public abstract String getTEXTVIEWKEYDOWN();

	public abstract void setTEXTVIEWKEYDOWN(String tEXTVIEWKEYDOWN);

	public abstract String getTEXTVIEWDBLCLICK();

	public abstract void setTEXTVIEWDBLCLICK(String tEXTVIEWDBLCLICK);

	public abstract String getTEXTVIEWFOCUS();

	public abstract void setTEXTVIEWFOCUS(String tEXTVIEWFOCUS);
}
