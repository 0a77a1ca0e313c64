package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.RasterLayoutPosition;

import java.util.List;

//*****************************************************************************************************************************************************//
// API definition for the RasterLayout control *
// *
// The RasterLayout control is not visible as such, but serves as an invisible *
// layout raster for arranging and aligning the UI elements in an application, group or other container *
public class RasterLayout extends Control implements
		IRasterLayout {
	/**
	 * Constructor creates a default instance of an Control with a given id and
	 * clientId to which this element belongs.
	 * 

	 * 
	 * @param lId
	 *            identifier of the control.
	 * @param clientId
	 *            client id passed on to the base control.
	 */
	public RasterLayout(String lId, String clientId) {
		// lId goes to the base constructor and is also kept in pId, which getId reads.
		super(lId, clientId);
		pId = lId;
	}

	/**
	 * These descriptions are public static and not final, so they are shared by every
	 * RasterLayout.
	 */
	public static String description = "Use the RasterLayout control as an invisible layout raster for arranging and aligning controls in an application, group or other container.";
	public static String Id_description = "Identifier of the RasterLayout control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Use the setId method to set the send lId parameter. The lId is the
	 * identifier of the RasterLayout control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @param lId
	 *            lId attribute name: Id
	 */
	public void setId(String lId) {
		// The value is stored as given, with no null or duplicate check.
		pId = lId;
	}

	/**
	 * Use the getId method to get the send lId parameter. The lId is the
	 * identifier of the RasterLayout control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @return lId attribute name: Id
	 */
	public String getId() {
		return pId;
	}

	private String pId = "";
	public static String RasterHeight_description = "Raster height of the RasterLayout control. Default is '1'.";

	/**
	 * Use the setRasterHeight method to set the send lRasterHeight parameter.
	 * The lRasterHeight is the raster height of the RasterLayout control.
	 * Default is '1'.
	 * 

	 * 
	 * @param lRasterHeight
	 *            lRasterHeight attribute name: RasterHeight
	 */
	public void setRasterHeight(float lRasterHeight) {
		// Any float is stored, including 0, negative values or NaN. The number and its unit are
		// held apart, so changing the unit to "em" leaves 1 as 1 rather than converting it.
		pRasterHeight = lRasterHeight;
	}

	/**
	 * Use the getRasterHeight method to get the send lRasterHeight parameter.
	 * The lRasterHeight is the raster height of the RasterLayout control.
	 * Default is '1'.
	 * 

	 * 
	 * @return lRasterHeight attribute name: RasterHeight
	 */
	public float getRasterHeight() {
		return pRasterHeight;
	}

	/**
	 * The int literal 1 widens to 1.0f.
	 */
	private float pRasterHeight = 1;
	public static String RasterHeightUnit_description = "Unit for the raster height of the RasterLayout control. Default is 'px'.";

	/**
	 * Use the setRasterHeightUnit method to set the send lRasterHeightUnit
	 * parameter. The lRasterHeightUnit is the unit for the raster height of the
	 * RasterLayout control. Default is 'px'.
	 * 

	 * 
	 * @param lRasterHeightUnit
	 *            lRasterHeightUnit attribute name: RasterHeightUnit
	 */
	public void setRasterHeightUnit(String lRasterHeightUnit) {
		// The unit string is stored unchecked. An empty or unknown unit is kept as given.
		pRasterHeightUnit = lRasterHeightUnit;
	}

	/**
	 * Use the getRasterHeightUnit method to get the send lRasterHeightUnit
	 * parameter. The lRasterHeightUnit is the unit for the raster height of the
	 * RasterLayout control. Default is 'px'.
	 * 

	 * 
	 * @return lRasterHeightUnit attribute name: RasterHeightUnit
	 */
	public String getRasterHeightUnit() {
		return pRasterHeightUnit;
	}

	private String pRasterHeightUnit = "px";
	public static String RasterWidth_description = "Raster width of the RasterLayout control. Default is '1'.";

	/**
	 * Use the setRasterWidth method to set the send lRasterWidth parameter. The
	 * lRasterWidth is the raster width of the RasterLayout control. Default is
	 * '1'.
	 * 

	 * 
	 * @param lRasterWidth
	 *            lRasterWidth attribute name: RasterWidth
	 */
	public void setRasterWidth(float lRasterWidth) {
		// Like the height, the width is stored without a range check and is not rescaled when its
		// unit changes.
		pRasterWidth = lRasterWidth;
	}

	/**
	 * Use the getRasterWidth method to get the send lRasterWidth parameter. The
	 * lRasterWidth is the raster width of the RasterLayout control. Default is
	 * '1'.
	 * 

	 * 
	 * @return lRasterWidth attribute name: RasterWidth
	 */
	public float getRasterWidth() {
		return pRasterWidth;
	}

	/**
	 * The int literal 1 widens to 1.0f.
	 */
	private float pRasterWidth = 1;
	public static String RasterWidthUnit_description = "Unit for the raster height of the RasterLayout control. Default is 'px'.";

	/**
	 * Use the setRasterWidthUnit method to set the send lRasterWidthUnit
	 * parameter. The lRasterWidthUnit is the unit for the raster height of the
	 * RasterLayout control. Default is 'px'.
	 * 

	 * 
	 * @param lRasterWidthUnit
	 *            lRasterWidthUnit attribute name: RasterWidthUnit
	 */
	public void setRasterWidthUnit(String lRasterWidthUnit) {
		// This sets only the width unit. The height unit keeps its own value.
		pRasterWidthUnit = lRasterWidthUnit;
	}

	/**
	 * Use the getRasterWidthUnit method to get the send lRasterWidthUnit
	 * parameter. The lRasterWidthUnit is the unit for the raster height of the
	 * RasterLayout control. Default is 'px'.
	 * 

	 * 
	 * @return lRasterWidthUnit attribute name: RasterWidthUnit
	 */
	public String getRasterWidthUnit() {
		return pRasterWidthUnit;
	}

	private String pRasterWidthUnit = "px";
	public static String Compression_description = "Specifies whether the RasterLayout control is compressed or not. Default is 'missing'.";

	/**
	 * Use the setCompression method to set the send lCompression parameter. The
	 * lCompression is the specifies whether the RasterLayout control is
	 * compressed or not. Default is 'missing'.
	 * 

	 * 
	 * @param lCompression
	 *            lCompression attribute name: Compression
	 */
	public void setCompression(boolean lCompression) {
		pCompression = lCompression;
	}

	/**
	 * Use the getCompression method to get the send lCompression parameter. The
	 * lCompression is the specifies whether the RasterLayout control is
	 * compressed or not. Default is 'missing'.
	 * 

	 * 
	 * @return lCompression attribute name: Compression
	 */
	public boolean getCompression() {
		return pCompression;
	}

	/**
	 * There is no initializer, so Java gives false. getCompression returns false until
	 * setCompression is called.
	 */
	private boolean pCompression;
	private List Items = new Collection();

	public ICollection getItems() {

		// This returns the same object as Items, not a copy, so items added through it appear in
		// the layout.
		return (ICollection) Items;
	}

	public void addItems(IRasterLayoutItem item) {

		// The item is appended without a null or duplicate check of its own. Order of addition is
		// the order in the list.
		Items.add(item);
	}

	public static String Position_description = "Position attribute of the raster layout. Default is 'absolute'.";

	/**
	 * Use the setPosition method to set the send lPosition parameter. The
	 * lPosition is the position attribute of the raster layout. Default is
	 * 'absolute'.
	 * 

	 * 
	 * @param lPosition
	 *            lPosition attribute name: Position
	 */
	public void setPosition(RasterLayoutPosition lPosition) {
		pPosition = lPosition;
	}

	/**
	 * Use the getPosition method to get the send lPosition parameter. The
	 * lPosition is the position attribute of the raster layout. Default is
	 * 'absolute'.
	 * 

	 * 
	 * @return lPosition attribute name: Position
	 */
	public RasterLayoutPosition getPosition() {
		return pPosition;
	}

	/**
	 * Null is accepted and replaces the ABSOLUTE default; getPosition then returns null.
	 */
	private RasterLayoutPosition pPosition = RasterLayoutPosition.ABSOLUTE;

}
