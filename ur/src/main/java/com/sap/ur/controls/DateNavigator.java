/*
 * Holds the settings of a date navigator control: an id, a list of row children, navigation and
 * legend flags, a legend reference, accessibility text, visibility and a string per event. Rows go
 * in one at a time through addRows and come back as one collection through getRows, both working
 * on the same list created with each instance. The legend reference and the HasLegend flag are
 * independent fields, so a caller that wants a legend sets both. All other values pass through
 * their setters and getters unchanged, in any order.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

public class DateNavigator extends Control  implements IDateNavigator{
	
	/**
	 * lId goes to Control and is also kept in pId, which getId reads.
	 */
	public DateNavigator(String lId, String clientId){
		super(lId, clientId);
		// Copies lId so getId returns it at once; without this, getId would give the empty default
		// of pId.
		pId = lId;
	}
	
	public static String description ="Use the DateNavigator control for advanced handling of all actions, which require a date input and to visualize a date.";

//Property: Id
	public static String Id_description ="Identifier of the DateNavigator control in the current HTML document context. The Id of any control should be unique within the document.";
	
	  
	/**
	 * The initializer runs before the constructor body, so this default is always replaced by lId.
	 */
	private String pId ="";
	  
	/**
	 * Changes only pId; nothing is passed to Control.
	 */
	public void setId(String lId) 
	{
		pId= lId;
	}
	
	public String getId()
	{
		return pId;
	}

//Child: Rows (IDateNavigatorRow)
	

	private List Rows =new Collection();

	/**
	 * The cast returns the list field itself, not a copy, so rows added later through addRows also
	 * appear in a collection fetched earlier, and any change made through the returned object
	 * changes this control's rows.
	 */
	public ICollection getRows() {
		return (ICollection)Rows;
	}
	
	/**
	 * Hands the row straight to the list's add with no null or duplicate check here; since the
	 * field is a raw List, this parameter type is the only limit this class puts on the type of
	 * rows.
	 */
	public void addRows(IDateNavigatorRow item) {
		Rows.add(item);
	}

//Property: CanNavigate
	public static String CanNavigate_description ="Specifies whether the user can navigate within the DateNavigator control to not shown previous or next month or not. Default is 'yes' (TRUE).";
	
	  
	/**
	 * Defaults to true, the only boolean in this class that starts true.
	 */
	private boolean pCanNavigate =true;
	  
	public void setCanNavigate(boolean lCanNavigate) 
	{
		pCanNavigate= lCanNavigate;
	}
	
	public boolean getCanNavigate()
	{
		return pCanNavigate;
	}

//Property: HasLegend
	public static String HasLegend_description ="Specifies whether the DateNavigator control has a legend or not. Default is 'no legend' (FALSE).";
	
	  
	private boolean pHasLegend =false;
	  
	public void setHasLegend(boolean lHasLegend) 
	{
		pHasLegend= lHasLegend;
	}
	
	public boolean getHasLegend()
	{
		return pHasLegend;
	}

//Property: Legend
	public static String Legend_description ="Reference to the associated Legend control. Attribute HasLegend has to be set to 'TRUE'.";
	
	  
	/**
	 * No initializer, so getLegend returns null until setLegend is called; setting a legend does
	 * not set pHasLegend, and setting pHasLegend does not supply a legend.
	 */
	private ILegend pLegend;
	  
	public void setLegend(ILegend lLegend) 
	{
		pLegend= lLegend;
	}
	
	public ILegend getLegend()
	{
		return pLegend;
	}

//Property: AccessibilityDescription
	public static String AccessibilityDescription_description ="Accessibility description for the DateNavigator control. The accessibility description is added to the toolip for a screen reader of the DateNavigator container if the accessibility mode is turned on.";
	
	  
	/**
	 * Stored as given; nothing in this class adds it to a tooltip.
	 */
	private String pAccessibilityDescription ="";
	  
	public void setAccessibilityDescription(String lAccessibilityDescription) 
	{
		pAccessibilityDescription= lAccessibilityDescription;
	}
	
	public String getAccessibilityDescription()
	{
		return pAccessibilityDescription;
	}

//Property: Visibility
	public static String Visibility_description ="Sets the visibility of the DateNavigator control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	
	  
	private Visibility pVisibility =Visibility.VISIBLE;
	  
	public void setVisibility(Visibility lVisibility) 
	{
		pVisibility= lVisibility;
	}
	
	public Visibility getVisibility()
	{
		return pVisibility;
	}

//Event DATENAVIGATORNAVIGATE	
	public static String DATENAVIGATORNAVIGATE_description ="Event fires when the user navigates within the DateNavigator control.";
	/**
	 * Event strings start empty and are only stored and returned; none is read or run by this
	 * class.
	 */
	private String DATENAVIGATORNAVIGATE ="";
 
	public String getDATENAVIGATORNAVIGATE() {
		return DATENAVIGATORNAVIGATE;
	}
	public void setDATENAVIGATORNAVIGATE(String DATENAVIGATORNAVIGATE) {
		this.DATENAVIGATORNAVIGATE = DATENAVIGATORNAVIGATE;
	}

//Event DATENAVIGATORMONTHCLICK	
	public static String DATENAVIGATORMONTHCLICK_description ="Event fires when the user clicks a month in the DateNavigator control.";
	private String DATENAVIGATORMONTHCLICK ="";
 
	public String getDATENAVIGATORMONTHCLICK() {
		return DATENAVIGATORMONTHCLICK;
	}
	public void setDATENAVIGATORMONTHCLICK(String DATENAVIGATORMONTHCLICK) {
		this.DATENAVIGATORMONTHCLICK = DATENAVIGATORMONTHCLICK;
	}

//Event DATENAVIGATORKEYDOWN	
	public static String DATENAVIGATORKEYDOWN_description ="Event fires when the user presses a key in the DateNavigator control. The associated Mapi function will enable keyboard navigation and will delegate click for MONTHCLICK,DAYCKICK and WEEKCLICK events.";
	/**
	 * Only the string is kept; no keyboard handling or click delegation happens here.
	 */
	private String DATENAVIGATORKEYDOWN ="";
 
	public String getDATENAVIGATORKEYDOWN() {
		return DATENAVIGATORKEYDOWN;
	}
	public void setDATENAVIGATORKEYDOWN(String DATENAVIGATORKEYDOWN) {
		this.DATENAVIGATORKEYDOWN = DATENAVIGATORKEYDOWN;
	}

//Event DATENAVIGATORACTIVATE	
	public static String DATENAVIGATORACTIVATE_description ="Event fires when an object within the DateNavigator control gets the focus. The associated Mapi sets the tooltip for a screen reader.";
	private String DATENAVIGATORACTIVATE ="";
 
	public String getDATENAVIGATORACTIVATE() {
		return DATENAVIGATORACTIVATE;
	}
	public void setDATENAVIGATORACTIVATE(String DATENAVIGATORACTIVATE) {
		this.DATENAVIGATORACTIVATE = DATENAVIGATORACTIVATE;
	}

//Event DATENAVIGATORMOUSEMOVE	
	public static String DATENAVIGATORMOUSEMOVE_description ="Event fires when the user hovers the mouse on the DateNavigator control.";
	private String DATENAVIGATORMOUSEMOVE ="";
 
	public String getDATENAVIGATORMOUSEMOVE() {
		return DATENAVIGATORMOUSEMOVE;
	}
	public void setDATENAVIGATORMOUSEMOVE(String DATENAVIGATORMOUSEMOVE) {
		this.DATENAVIGATORMOUSEMOVE = DATENAVIGATORMOUSEMOVE;
	}

//Event DATENAVIGATORWEEKCLICK	
	public static String DATENAVIGATORWEEKCLICK_description ="Event fires when the user clicks a week in the DateNavigator control.";
	/**
	 * Week, day and month clicks each have their own field, so a value set for one is not shared
	 * with the others.
	 */
	private String DATENAVIGATORWEEKCLICK ="";
 
	public String getDATENAVIGATORWEEKCLICK() {
		return DATENAVIGATORWEEKCLICK;
	}
	public void setDATENAVIGATORWEEKCLICK(String DATENAVIGATORWEEKCLICK) {
		this.DATENAVIGATORWEEKCLICK = DATENAVIGATORWEEKCLICK;
	}

//Event DATENAVIGATORDAYCLICK	
	public static String DATENAVIGATORDAYCLICK_description ="Event fires when the user clicks a day in the DateNavigator control.";
	private String DATENAVIGATORDAYCLICK ="";
 
	public String getDATENAVIGATORDAYCLICK() {
		return DATENAVIGATORDAYCLICK;
	}
	public void setDATENAVIGATORDAYCLICK(String DATENAVIGATORDAYCLICK) {
		this.DATENAVIGATORDAYCLICK = DATENAVIGATORDAYCLICK;
	}


}
