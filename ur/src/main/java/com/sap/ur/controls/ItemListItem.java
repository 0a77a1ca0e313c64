package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

/**
 * Holds the data of one item only. It keeps no link to its ItemList, so the list's Ordered setting
 * cannot be read here.
 */
public class ItemListItem  extends Control implements IItemListItem {

/** 
 *  Constructor for the ItemListItem class.
 *  @param lId is the identifier of the control in the current HTML document context.
 */
	public ItemListItem(String lId, String clientId) {
		// Passes both ids to the superclass only. No field here is filled from them.
		super(lId, clientId);
	}

/** 
 *  Use the ItemListItem control to create a single text item in the ItemList control. 
 */
	public static String description = "Use the ItemListItem control to create a single text item in the ItemList control.";



/** 
 *  Sets the text that is displayed in the ItemListItem control. 
  */
	public static String Text_description = "Sets the text that is displayed in the ItemListItem control.";
	private String pText = "";

	public void setText(String lText) {
		pText = lText;
	}

	public String getText() {
		return pText;
	}


/** 
 *  Specifies the URL of the image for the ItemListItem control. The image is shown if attribute HasImageUrl is set to 'TRUE'. 
  */
	public static String ImageUrl_description = "Specifies the URL of the image for the ItemListItem control. The image is shown if attribute HasImageUrl is set to 'TRUE'.";
	private String pImageUrl = "";

	public void setImageUrl(String lImageUrl) {
		pImageUrl = lImageUrl;
	}

	public String getImageUrl() {
		return pImageUrl;
	}


/** 
 *  Specifies whether the ItemListItem control has an image with URL or not. Default is 'no' (FALSE). 
  */
	public static String HasImageUrl_description = "Specifies whether the ItemListItem control has an image with URL or not. Default is 'no' (FALSE).";
	private boolean pHasImageUrl=false;

	/**
	 * Independent of ImageUrl. A URL can be set while this flag is false, and the flag can be true
	 * with an empty URL.
	 */
	public void setHasImageUrl(boolean lHasImageUrl) {
		pHasImageUrl = lHasImageUrl;
	}

	public boolean getHasImageUrl() {
		return pHasImageUrl;
	}


/** 
 *  Reference to the control that provides the content for the ItemListItem control 
  */
	public static String Content_description = "Reference to the control that provides the content for the ItemListItem control";
	/**
	 * Unlike the string fields, which start as "", this starts null. It stays null until
	 * setContent is called.
	 */
	private IControl pContent;

	public void setContent(IControl lContent) {
		pContent = lContent;
	}

	public IControl getContent() {
		return pContent;
	}


/** 
 *  Specifies whether the ItemListItem control has an associated control or not. Default is 'no' (FALSE). 
  */
	public static String IsControl_description = "Specifies whether the ItemListItem control has an associated control or not. Default is 'no' (FALSE).";
	private boolean pIsControl=false;

	/**
	 * Independent of Content. setContent does not set this flag, and clearing the flag keeps the
	 * stored control.
	 */
	public void setIsControl(boolean lIsControl) {
		pIsControl = lIsControl;
	}

	public boolean getIsControl() {
		return pIsControl;
	}


/** 
 *  Specifies whether the ItemListItem control is in bullet style or not. Default is 'no' (FALSE). 
  */
	public static String HasBulletStyle_description = "Specifies whether the ItemListItem control is in bullet style or not. Default is 'no' (FALSE).";
	private boolean pHasBulletStyle=false;

	public void setHasBulletStyle(boolean lHasBulletStyle) {
		pHasBulletStyle = lHasBulletStyle;
	}

	public boolean getHasBulletStyle() {
		return pHasBulletStyle;
	}


/** 
 *  Specifies the bullet type for the ItemListItem control. Attribute HasBulletStyle has to be set to 'TRUE'. 
  */
	public static String BulletStyle_description = "Specifies the bullet type for the ItemListItem control. Attribute HasBulletStyle has to be set to 'TRUE'.";
	private String pBulletStyle = "";

	/**
	 * Stored even when HasBulletStyle is false, since nothing here ties the two together. The
	 * value is free text and is not checked against any set of bullet types.
	 */
	public void setBulletStyle(String lBulletStyle) {
		pBulletStyle = lBulletStyle;
	}

	public String getBulletStyle() {
		return pBulletStyle;
	}


/** 
 *  Sets the text direction in the ItemListItem control. Refers to parameter 'Text'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'. 
  */
	public static String TextDirection_description = "Sets the text direction in the ItemListItem control. Refers to parameter 'Text'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	private ForcedTextDirection pTextDirection=ForcedTextDirection.INHERIT;

	public void setTextDirection(ForcedTextDirection lTextDirection) {
		pTextDirection = lTextDirection;
	}

	public ForcedTextDirection getTextDirection() {
		return pTextDirection;
	}
}
