/*
 * Holds the settings of an embedded Java applet: size, class, library, code base, Java version,
 * scriptable flag, visibility, tooltip, a list of parameter children and one event string. Each
 * property is a private field whose setter and getter store and return it as given, with no
 * checks, next to a public static *_description string. The constructor hands the id and client id
 * to the superclass and also seeds the id that getId returns. After that, setters and
 * addParameters can be called in any order.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.AppletContainerJavaVersion;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Use the AppletContainer control for embedding Java Applets in a page.
 */

public class AppletContainer extends Control implements IAppletContainer { 

	/**
	 * Static, so one string is shared by all instances; assigning it changes the text every
	 * instance reports.
	 */
	public static String description = "Use the AppletContainer control for embedding Java Applets in a page.";
	public AppletContainer(String lId, String clientId) { 
		super(lId, clientId);
		// Copies the constructor id into pId after the superclass has received it, so getId
		// returns lId until setId replaces it.
		this.pId = lId;

	}
	
	public static String Id_description = "Identifier of the AppletContainer control in the current HTML document context. The Id of any control should be unique within the document.";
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

	public static String Width_description = "Width of the AppletContainer control";
	/**
	 * Width, height, Java class and library start as null until set, while code base and tooltip
	 * start as empty strings.
	 */
	private String pWidth;

	public void setWidth(String lWidth) {
		this.pWidth = lWidth;
	}

	public String getWidth() {
		return this.pWidth;
	}	

	public static String Height_description = "Height of the AppletContainer control";
	private String pHeight;

	public void setHeight(String lHeight) {
		this.pHeight = lHeight;
	}

	public String getHeight() {
		return this.pHeight;
	}	

	public static String JavaClass_description = "Java class of the applet that is displayed in the AppletContainer control.";
	private String pJavaClass;

	public void setJavaClass(String lJavaClass) {
		this.pJavaClass = lJavaClass;
	}

	public String getJavaClass() {
		return this.pJavaClass;
	}	

	public static String Library_description = "Library for the Java class of the applet that is displayed in the AppletContainer control";
	private String pLibrary;

	public void setLibrary(String lLibrary) {
		this.pLibrary = lLibrary;
	}

	public String getLibrary() {
		return this.pLibrary;
	}	

	// Collections
	private List Parameters = new Collection();
	/**
	 * Returns the very list that addParameters fills, cast to ICollection, so items added later
	 * also show up through a reference obtained earlier.
	 */
	public ICollection getParameters() { return (ICollection)this.Parameters; }
	/**
	 * Use the AppletContainerParameter control to create a parameter for the AppletContainer control.
	 */  
	public void addParameters(IAppletContainerParameter item){
		// Appends in call order; no check for null or duplicate items is made here.
		this.Parameters.add(item);
	}


	public static String AppletJavaVersion_description = "Java version used by the applet that is displayed in the AppletContainer control. For the parameter values see enumeration 'AppletContainerJavaVersion'. Default is 'BROWSER'.";
	/**
	 * BROWSER until setAppletJavaVersion is called; a null passed to the setter is stored as is.
	 */
	private com.sap.ur.enumerations.AppletContainerJavaVersion pAppletJavaVersion = com.sap.ur.enumerations.AppletContainerJavaVersion.BROWSER;

	public void setAppletJavaVersion(AppletContainerJavaVersion lAppletJavaVersion) {
		this.pAppletJavaVersion = lAppletJavaVersion;
	}

	public AppletContainerJavaVersion getAppletJavaVersion() {
		return this.pAppletJavaVersion;
	}	

	public static String CodeBase_description = "Sets the code base for the applet that is displayed in the AppletContainer control.";
	private String pCodeBase = "";

	public void setCodeBase(String lCodeBase) {
		this.pCodeBase = lCodeBase;
	}

	public String getCodeBase() {
		return this.pCodeBase;
	}	

	public static String Scriptable_description = "Specifies whether the applet that is displayed in the AppletContainer control is scriptable or not. Default is 'scriptable' (TRUE).";
	/**
	 * True by default, matching the 'scriptable' default given in its description.
	 */
	private boolean pScriptable = true;

	public void setScriptable(boolean lScriptable) {
		this.pScriptable = lScriptable;
	}

	public boolean getScriptable() {
		return this.pScriptable;
	}	

	public static String Visibility_description = "Sets the visibility of the applet that is displayed in the AppletContainer control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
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
