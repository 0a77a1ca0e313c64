/*
 * Holds the settings of an embedded ActiveX control as plain fields: size, class identifier, code
 * base and code type, visibility, tooltip, a list of parameter children and one event string. Each
 * property is a private field whose setter and getter store and return it as given, with no
 * checks, next to a public static *_description string. A container is built with its id and
 * client id, which also seed the value getId returns. After that, setters and addParameters can be
 * called in any order.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Use the ActiveXContainer control for embedding ActiveX controls in a page.
 */

public class ActiveXContainer extends Control implements IActiveXContainer { 

	/**
	 * Static, so one string is shared by all instances; assigning it changes the text every
	 * instance reports.
	 */
	public static String description = "Use the ActiveXContainer control for embedding ActiveX controls in a page.";
	public ActiveXContainer(String lId, String clientId) { 
		super(lId, clientId);
		// Copies the constructor id into pId after the superclass has received it, so getId
		// returns lId until setId replaces it.
		this.pId = lId;

	}
	
	public static String Id_description = "Identifier of the ActiveXContainer control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * getId and setId use pId; the constructor sets it from lId.
	 */
	private String pId;

	public void setId(String lId) {
		this.pId = lId;
	}

	public String getId() {
		return this.pId;
	}	

	public static String Width_description = "Width of the ActiveXContainer control";
	/**
	 * Width, height and class id start as null and stay null until set, unlike code base, code
	 * type and tooltip, which start as empty strings.
	 */
	private String pWidth;

	public void setWidth(String lWidth) {
		this.pWidth = lWidth;
	}

	public String getWidth() {
		return this.pWidth;
	}	

	public static String Height_description = "Height of the ActiveXContainer control";
	private String pHeight;

	public void setHeight(String lHeight) {
		this.pHeight = lHeight;
	}

	public String getHeight() {
		return this.pHeight;
	}	

	public static String ClassId_description = "Class identifier of the ActiveX control that is displayed in the ActiveXContainer control.";
	private String pClassId;

	public void setClassId(String lClassId) {
		this.pClassId = lClassId;
	}

	public String getClassId() {
		return this.pClassId;
	}	

	public static String CodeBase_description = "Sets the code base for the ActiveX control that is displayed in the ActiveXContainer control.";
	private String pCodeBase = "";

	public void setCodeBase(String lCodeBase) {
		this.pCodeBase = lCodeBase;
	}

	public String getCodeBase() {
		return this.pCodeBase;
	}	

	public static String CodeType_description = "Sets the programming language for the ActiveX control that is displayed in the ActiveXContainer control.";
	private String pCodeType = "";

	public void setCodeType(String lCodeType) {
		this.pCodeType = lCodeType;
	}

	public String getCodeType() {
		return this.pCodeType;
	}	

	// Collections
	private List Parameters = new Collection();
	/**
	 * Returns the very list that addParameters fills, cast to ICollection, so items added later
	 * also show up through a reference obtained earlier.
	 */
	public ICollection getParameters() { return (ICollection)this.Parameters; }
	/**
	 * Use the ActiveXContainerParameter control to create a parameter (having name and value) for the ActiveXContainer control.
	 */  
	public void addParameters(IActiveXContainerParameter item){
		// Appends in call order; no check for null or duplicate items is made here.
		this.Parameters.add(item);
	}


	public static String Visibility_description = "Sets the visibility of the ActiveX control that is displayed in the ActiveXContainer control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	/**
	 * VISIBLE until setVisibility is called; a null passed to the setter is stored as is.
	 */
	private com.sap.ur.enumerations.Visibility pVisibility = com.sap.ur.enumerations.Visibility.VISIBLE;

	public void setVisibility(Visibility lVisibility) {
		this.pVisibility = lVisibility;
	}

	public Visibility getVisibility() {
		return this.pVisibility;
	}	

	public static String Tooltip_description = "Tooltip text for the Iframe control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip = "";

	public void setTooltip(String lTooltip) {
		this.pTooltip = lTooltip;
	}

	public String getTooltip() {
		return this.pTooltip;
	}	

	// Events

	public static String SKIPCONTAINER_description = "Event fires when the user skips the Iframe control.";
	/**
	 * Holds the string for the SKIPCONTAINER event, empty by default; this class only stores and
	 * returns it.
	 */
	private String SKIPCONTAINER = "";

	public String getSKIPCONTAINER() { 
		return this.SKIPCONTAINER;
	}

	public void setSKIPCONTAINER(String SKIPCONTAINER) {
		this.SKIPCONTAINER = SKIPCONTAINER;
	}
}
