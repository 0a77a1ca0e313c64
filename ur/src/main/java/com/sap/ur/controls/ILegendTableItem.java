package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TableViewCellSemanticColor;

/**
 * Item of a legend for a table.
 */
public interface ILegendTableItem extends IControl {

	/**
	 * Gets the semantic color of the text view.
	 */
	public abstract TableViewCellSemanticColor getSemanticColor();

	/**
	 * Takes a TableViewCellSemanticColor, unlike the DateNavigatorDayDesign of
	 * ILegendDateNavigatorItem.
	 */
	public abstract void setSemanticColor(
			TableViewCellSemanticColor semanticColor);

	/**
	 * Gets the text displayed in text view.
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
	 * The same TEXTVIEW event set as ILegendDateNavigatorItem. The two interfaces share no common
	 * parent for these methods.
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
