package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.PhaseIndicatorBackgroundDesign;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * User Representation for the PhaseIndicator control defining its
 * properties and events.
 */
public class PhaseIndicator extends Control implements IPhaseIndicator {

	/**
	 * Both ids go to Control, and pId is filled from lId.
	 */
	public PhaseIndicator(String lId, String clientId)
	{
		super(lId, clientId);
		this.pId = lId;
	}
	static public String description = "Use the PhaseIndicator control for indicating the phases of a process.";
	
	static public String Id_description = "Identifier of the PhaseIndicator control in the current HTML document context. The Id of any control should be unique within the document.";
	private String pId = "";
	
	/**
	 * Set property Id.
	 * @param lId - Text string.
	 */
	public void setId(String lId) {
		this.pId = lId ;
	}
	/**
	 * Get property Id.
	 * @return Text string.
	 */
	public String getId() {
		return this.pId ;
	}
	
	/**
	 * getPhaseIndicatorItems returns this list itself, not a copy. Its ICollection cast holds only
	 * while the field is the Collection created here.
	 */
	private List PhaseIndicatorItems = new Collection();
	public ICollection getPhaseIndicatorItems() {
		return (ICollection) this.PhaseIndicatorItems ;
	}
	
	/**
	 * Set new PhaseIndicatorItem control to the collection PhaseIndicatorItems.
	 * @param item - Object of PhaseIndicatorItem control.
	 */
	public void addPhaseIndicatorItems(IPhaseIndicatorItem item) {
		// No null or duplicate check is made; the item is passed straight to the list's add.
		PhaseIndicatorItems.add(item);
	}
	static public String FirstVisibleItem_description = "Sets the first visible item of the PhaseIndicator control. Default is '0'.";
	/**
	 * Held as text, not a number. The default is the string "0", and a value such as "3" is stored
	 * without parsing, so non-numeric text is kept too. No check against the item count is made.
	 */
	private String pFirstVisibleItem = "0";
	
	/**
	 * Set property FirstVisibleItem.
	 * @param lFirstVisibleItem - Text string.
	 */
	public void setFirstVisibleItem(String lFirstVisibleItem) {
		this.pFirstVisibleItem = lFirstVisibleItem ;
	}
	/**
	 * Get property FirstVisibleItem.
	 * @return Text string.
	 */
	public String getFirstVisibleItem() {
		return this.pFirstVisibleItem ;
	}

	static public String BackgroundDesign_description = "Sets the appearance (design) of the background of the PhaseIndicator control. For the parameter values see enumeration 'PhaseIndicatorBackgroundDesign'. Default is 'EMPHASIZED'.";
	/**
	 * A null passed to the setter replaces the EMPHASIZED default and is then returned as null.
	 */
	private PhaseIndicatorBackgroundDesign pBackgroundDesign = PhaseIndicatorBackgroundDesign.EMPHASIZED;
	
	/**
	 * Set property BackgroundDesign.
	 * @param lBackgroundDesign - Parameter value from enumeration 'PhaseIndicatorBackgroundDesign'.
	 */
	public void setBackgroundDesign(PhaseIndicatorBackgroundDesign lBackgroundDesign) {
		this.pBackgroundDesign = lBackgroundDesign ;
	}
	/**
	 * Get property BackgroundDesign.
	 * @return Parameter value from enumeration 'PhaseIndicatorBackgroundDesign'.
	 */
	public PhaseIndicatorBackgroundDesign getBackgroundDesign() {
		return this.pBackgroundDesign ;
	}
	static public String Paginator_description = "Reference to the Paginator control used in the PhaseIndicator control.";
	/**
	 * Null until setPaginator is called, and getPaginator returns null until then.
	 */
	private IPaginator pPaginator;
	
	/**
	 * Set property Paginator.
	 * @param lPaginator - Object of Paginator control.
	 */
	public void setPaginator(IPaginator lPaginator) {
		this.pPaginator = lPaginator ;
	}
	/**
	 * Get property Paginator.
	 * @return Object of Paginator control.
	 */
	public IPaginator getPaginator() {
		return this.pPaginator ;
	}

	static public String AccessibilityDescription_description = "Accessibility description for the PhaseIndicator control. Used, for example, for skipping the element.";
	private String pAccessibilityDescription = "";
	
	/**
	 * Set property AccessibilityDescription.
	 * @param lAccessibilityDescription - Text string.
	 */
	public void setAccessibilityDescription(String lAccessibilityDescription) {
		this.pAccessibilityDescription = lAccessibilityDescription ;
	}
	/**
	 * Get property AccessibilityDescription.
	 * @return Text string.
	 */
	public String getAccessibilityDescription() {
		return this.pAccessibilityDescription ;
	}

	static public String ContextDescription_description = "The context description replaces the default control name. Use it in contexts where the default name would not make any sense.";
	/**
	 * Stored and returned unchanged; nothing in this class substitutes a control name when it is
	 * empty.
	 */
	private String pContextDescription = "";
	
	/**
	 * Set property ContextDescription.
	 * @param lContextDescription - Text string.
	 */
	public void setContextDescription(String lContextDescription) {
		this.pContextDescription = lContextDescription ;
	}
	/**
	 * Get property ContextDescription.
	 * @return Text string.
	 */
	public String getContextDescription() {
		return this.pContextDescription ;
	}

	static public String Visibility_description = "Sets the visibility of the PhaseIndicator control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE;
	
	/**
	 * Set property Visibility.
	 * @param lVisibility - Parameter value from enumeration 'Visibility'.
	 */
	public void setVisibility(Visibility lVisibility) {
		this.pVisibility = lVisibility ;
	}
	/**
	 * Get property Visibility.
	 * @return Parameter value from enumeration 'Visibility'.
	 */
	public Visibility getVisibility() {
		return this.pVisibility ;
	}

	static public String PHASEONCLICK_description = "OnClickEvent delivered by a single phase of the PhaseIndicator control. Can be used for server-side phase selection. No Ur Mapi associated.";
	/**
	 * Event strings default to empty. This class stores and returns them and triggers nothing
	 * itself.
	 */
	private String PHASEONCLICK = "";
	
	/**
	 * Get OnPHASEONCLICKEvent.
	 * @return Text string.
	 */
	public String getPHASEONCLICK() {
		return this.PHASEONCLICK ;
	}
	
	/**
	 * Set OnPHASEONCLICKEvent.
	 * @param PHASEONCLICK 
	 */
	public void setPHASEONCLICK(String PHASEONCLICK) {
		this.PHASEONCLICK = PHASEONCLICK ;
	}
	static public String PHASEINDICATORCREATE_description = "Event is called initially. Handles the first rendering of the PhaseIndicator control.";
	private String PHASEINDICATORCREATE = "";
	
	/**
	 * Get OnPHASEINDICATORCREATEEvent.
	 * @return Text string.
	 */
	public String getPHASEINDICATORCREATE() {
		return this.PHASEINDICATORCREATE ;
	}
	
	/**
	 * Set OnPHASEINDICATORCREATEEvent.
	 * @param PHASEINDICATORCREATE 
	 */
	public void setPHASEINDICATORCREATE(String PHASEINDICATORCREATE) {
		this.PHASEINDICATORCREATE = PHASEINDICATORCREATE ;
	}
	static public String PHASEINDICATORGOTOSEL_description = "Event sets the focus on the currently selected phase when the whole PhaseIndicator control is selected.";
	private String PHASEINDICATORGOTOSEL = "";
	
	/**
	 * Get OnPHASEINDICATORGOTOSELEvent.
	 * @return Text string.
	 */
	public String getPHASEINDICATORGOTOSEL() {
		return this.PHASEINDICATORGOTOSEL ;
	}
	
	/**
	 * Set OnPHASEINDICATORGOTOSELEvent.
	 * @param PHASEINDICATORGOTOSEL 
	 */
	public void setPHASEINDICATORGOTOSEL(String PHASEINDICATORGOTOSEL) {
		this.PHASEINDICATORGOTOSEL = PHASEINDICATORGOTOSEL ;
	}
	static public String PHASEINDICATORITEMACC_description = "Event shifts the focus over single phases when an arrow key is pressed in the PhaseIndicator control.";
	private String PHASEINDICATORITEMACC = "";
	
	/**
	 * Get OnPHASEINDICATORITEMACCEvent.
	 * @return Text string.
	 */
	public String getPHASEINDICATORITEMACC() {
		return this.PHASEINDICATORITEMACC ;
	}
	
	/**
	 * Set OnPHASEINDICATORITEMACCEvent.
	 * @param PHASEINDICATORITEMACC 
	 */
	public void setPHASEINDICATORITEMACC(String PHASEINDICATORITEMACC) {
		this.PHASEINDICATORITEMACC = PHASEINDICATORITEMACC ;
	}
	static public String PHASEINDICATORITEMFOCUSVALUE_description = "Event changes variables in the HTML code for the PhaseIndicator control.";
	private String PHASEINDICATORITEMFOCUSVALUE = "";
	
	/**
	 * Get OnPHASEINDICATORITEMFOCUSVALUEEvent.
	 * @return Text string.
	 */
	public String getPHASEINDICATORITEMFOCUSVALUE() {
		return this.PHASEINDICATORITEMFOCUSVALUE ;
	}
	
	/**
	 * Set OnPHASEINDICATORITEMFOCUSVALUEEvent.
	 * @param PHASEINDICATORITEMFOCUSVALUE 
	 */
	public void setPHASEINDICATORITEMFOCUSVALUE(String PHASEINDICATORITEMFOCUSVALUE) {
		this.PHASEINDICATORITEMFOCUSVALUE = PHASEINDICATORITEMFOCUSVALUE ;
	}
	


}
