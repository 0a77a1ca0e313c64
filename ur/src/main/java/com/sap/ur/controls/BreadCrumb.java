/*
 * Holds the settings of a breadcrumb trail: behavior, font size, tooltip, enabled flag, separator
 * image and text, visibility, an ordered list of item children and five event strings. Each
 * property is a private field whose setter and getter store and return it as given, with no
 * checks, next to a public static *_description string. Items are appended through addItems and
 * read back through getItems, which returns the same list. The descriptions tie the click events
 * to the behavior value, but this class only stores the strings and chooses nothing itself.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.BreadCrumbBehavior;
import com.sap.ur.enumerations.BreadCrumbSize;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Use the BreadCrumb control to inform users about their current position within a hierarchy, such as an application, a directory, a Website, or a document.
 */

public class BreadCrumb extends Control implements IBreadCrumb { 

	/**
	 * Static, so one string is shared by all instances; assigning it changes the text every
	 * instance reports.
	 */
	public static String description = "Use the BreadCrumb control to inform users about their current position within a hierarchy, such as an application, a directory, a Website, or a document.";
	public BreadCrumb(String lId, String clientId) { 
		super(lId, clientId);
		// Field initializers run before this line, so the empty string given to pId is replaced by
		// lId here. getId then returns lId, even if it is null, until setId is called.
		this.pId = lId;

	}
	
	public static String Id_description = "Identifier of the BreadCrumb control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * getId and setId use this field; the constructor sets it from lId.
	 */
	private String pId = "";

	public void setId(String lId) {
		this.pId = lId;
	}

	public String getId() {
		return this.pId;
	}	

	public static String Behavior_description = "Sets the behavior of the BreadCrumb control. For the parameter values see enumeration 'BreadCrumbBehavior'. Default is 'DEFAULT'.";
	/**
	 * DEFAULT and MEDIUM are the starting behavior and size; both setters accept null and store it
	 * as is.
	 */
	private com.sap.ur.enumerations.BreadCrumbBehavior pBehavior = com.sap.ur.enumerations.BreadCrumbBehavior.DEFAULT;

	public void setBehavior(BreadCrumbBehavior lBehavior) {
		this.pBehavior = lBehavior;
	}

	public BreadCrumbBehavior getBehavior() {
		return this.pBehavior;
	}	

	public static String Size_description = "Sets the font size of the BreadCrumb control. For the parameter values see enumeration 'BreadCrumbSize'. Default is 'MEDIUM'.";
	private com.sap.ur.enumerations.BreadCrumbSize pSize = com.sap.ur.enumerations.BreadCrumbSize.MEDIUM;

	public void setSize(BreadCrumbSize lSize) {
		this.pSize = lSize;
	}

	public BreadCrumbSize getSize() {
		return this.pSize;
	}	

	public static String Tooltip_description = "Tooltip text for the BreadCrumb control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip = "";

	public void setTooltip(String lTooltip) {
		this.pTooltip = lTooltip;
	}

	public String getTooltip() {
		return this.pTooltip;
	}	

	// Collections
	private List Items = new Collection();
	/**
	 * Returns the very list that addItems fills, cast to ICollection, so items added later also
	 * show up through a reference obtained earlier.
	 */
	public ICollection getItems() { return (ICollection)this.Items; }
	/**
	 * Use the BreadCrumbItem control to create an item (a position within a hierarchy) in the BreadCrumb control.
	 */  
	public void addItems(IBreadCrumbItem item){
		// Appends in call order, so the list order is the order in which items were added; no null
		// or duplicate check is made here.
		this.Items.add(item);
	}


	public static String Enabled_description = "Enables or disables the link(s) in the BreadCrumb control. Default is 'enabled' (TRUE). Disabled breadcrumbs have a different color (depending on customer settings) and behavior.";
	/**
	 * Starts true; setting it false only changes the stored flag here.
	 */
	private boolean pEnabled = true;

	public void setEnabled(boolean lEnabled) {
		this.pEnabled = lEnabled;
	}

	public boolean getEnabled() {
		return this.pEnabled;
	}	

	public static String ImageSeparatorSrc_description = "Specifies the source file (URL) for the image that separates items in the BreadCrumb control.";
	/**
	 * Separator image and separator text are independent fields, both empty by default; nothing in
	 * this class chooses between them.
	 */
	private String pImageSeparatorSrc = "";

	public void setImageSeparatorSrc(String lImageSeparatorSrc) {
		this.pImageSeparatorSrc = lImageSeparatorSrc;
	}

	public String getImageSeparatorSrc() {
		return this.pImageSeparatorSrc;
	}	

	public static String SeparatorText_description = "Text or character for separating items in the BreadCrumb control";
	private String pSeparatorText = "";

	public void setSeparatorText(String lSeparatorText) {
		this.pSeparatorText = lSeparatorText;
	}

	public String getSeparatorText() {
		return this.pSeparatorText;
	}	

	public static String Visibility_description = "Sets the visibility of the BreadCrumb control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private com.sap.ur.enumerations.Visibility pVisibility = com.sap.ur.enumerations.Visibility.VISIBLE;

	public void setVisibility(Visibility lVisibility) {
		this.pVisibility = lVisibility;
	}

	public Visibility getVisibility() {
		return this.pVisibility;
	}	

	// Events

	public static String BREADCRUMBITEMCLICK_description = "Event fires when the user clicks a BreadCrumbItem control (the behavior is set to 'DEFAULT').";
	/**
	 * Each of the five event fields from here on is an empty string until set; this class only
	 * stores and returns them.
	 */
	private String BREADCRUMBITEMCLICK = "";

	public String getBREADCRUMBITEMCLICK() { 
		return this.BREADCRUMBITEMCLICK;
	}

	public void setBREADCRUMBITEMCLICK(String BREADCRUMBITEMCLICK) {
		this.BREADCRUMBITEMCLICK = BREADCRUMBITEMCLICK;
	}

	public static String BREADCRUMBSINGLELINKCLICK_description = "Event fires when the user clicks a 'single link' BreadCrumb control (the behavior is set ot 'SINGLELINK').";
	private String BREADCRUMBSINGLELINKCLICK = "";

	public String getBREADCRUMBSINGLELINKCLICK() { 
		return this.BREADCRUMBSINGLELINKCLICK;
	}

	public void setBREADCRUMBSINGLELINKCLICK(String BREADCRUMBSINGLELINKCLICK) {
		this.BREADCRUMBSINGLELINKCLICK = BREADCRUMBSINGLELINKCLICK;
	}

	public static String BREADCRUMBKEYDOWN_description = "Event fires when the user clicks a 'single link' BreadCrumb control (the behavior is set ot 'SINGLELINK').";
	private String BREADCRUMBKEYDOWN = "";

	public String getBREADCRUMBKEYDOWN() { 
		return this.BREADCRUMBKEYDOWN;
	}

	public void setBREADCRUMBKEYDOWN(String BREADCRUMBKEYDOWN) {
		this.BREADCRUMBKEYDOWN = BREADCRUMBKEYDOWN;
	}

	public static String BREADCRUMBDEACTIVATE_description = "Event fires when the user clicks a 'single link' BreadCrumb control (the behavior is set ot 'SINGLELINK').";
	private String BREADCRUMBDEACTIVATE = "";

	public String getBREADCRUMBDEACTIVATE() { 
		return this.BREADCRUMBDEACTIVATE;
	}

	public void setBREADCRUMBDEACTIVATE(String BREADCRUMBDEACTIVATE) {
		this.BREADCRUMBDEACTIVATE = BREADCRUMBDEACTIVATE;
	}

	public static String BREADCRUMBACTIVATE_description = "Event fires when the user clicks a 'single link' BreadCrumb control (the behavior is set ot 'SINGLELINK').";
	private String BREADCRUMBACTIVATE = "";

	public String getBREADCRUMBACTIVATE() { 
		return this.BREADCRUMBACTIVATE;
	}

	public void setBREADCRUMBACTIVATE(String BREADCRUMBACTIVATE) {
		this.BREADCRUMBACTIVATE = BREADCRUMBACTIVATE;
	}
}
