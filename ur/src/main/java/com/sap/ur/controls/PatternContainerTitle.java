package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * User Representation for the PatternContainerTitle control defining its
 * properties and events.
 */
public class PatternContainerTitle extends Control implements IPatternContainerTitle {

	/**
	 * Both ids go to Control, and pId is filled from lId, which getId returns until setId is called.
	 */
	public PatternContainerTitle(String lId, String clientId)
	{
		super(lId, clientId);
		this.pId = lId;
	}
	/**
	 * Descriptions are public static and not final, so assigning one changes it for every
	 * PatternContainerTitle.
	 */
	static public String description = "Use the PatternContainerTitle control to create the title of the pattern " +
	"container.";
	
	static public String Id_description = "Identifier of the PatternContainerTitle control in the current HTML " +
	"document context. The Id of any control should be unique within the " +
	"document.";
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

	static public String Design_description = "Sets the design of the PatternContainerTitle control. For the " +
	"parameter values see enumeration 'PatternContainerDesign'. " +
	"Default is 'PLAIN'.";
	private PatternContainerDesign pDesign = PatternContainerDesign.PLAIN;
	
	/**
	 * Set property Design.
	 * @param lDesign - Parameter value from enumeration 'PatternContainerDesign'.
	 */
	public void setDesign(PatternContainerDesign lDesign) {
		this.pDesign = lDesign ;
	}
	/**
	 * Get property Design.
	 * @return Parameter value from enumeration 'PatternContainerDesign'.
	 */
	public PatternContainerDesign getDesign() {
		return this.pDesign ;
	}
	
	/**
	 * getContent returns this list directly, so changes through the returned list change this
	 * control. The ICollection cast holds only while this field is the Collection created here.
	 */
	private List Content = new Collection();
	public ICollection getContent() {
		return (ICollection) this.Content ;
	}
	
	/**
	 * Set new PatternContainerContentItem control to the collection Content.
	 * @param item - Object of PatternContainerContentItem control.
	 */
	public void addContent(IPatternContainerContentItem item) {
		// No null or duplicate check is made before the list's add.
		Content.add(item);
	}
	static public String Title_description = "Sets the title of the PatternContainerTitle control.";
	private String pTitle = "";
	
	/**
	 * Set property Title.
	 * @param lTitle - Text string.
	 */
	public void setTitle(String lTitle) {
		this.pTitle = lTitle ;
	}
	/**
	 * Get property Title.
	 * @return Text string.
	 */
	public String getTitle() {
		return this.pTitle ;
	}

	static public String HasOptionMenu_description = "Specifies whether the PatternContainerTitle control has an " +
	"options menu or not. Default is 'no' (FALSE).";
	private boolean pHasOptionMenu = false;
	
	/**
	 * Set property HasOptionMenu.
	 * @param lHasOptionMenu - Boolean value.
	 */
	public void setHasOptionMenu(boolean lHasOptionMenu) {
		this.pHasOptionMenu = lHasOptionMenu ;
	}
	/**
	 * Get property HasOptionMenu.
	 * @return Boolean value.
	 */
	public boolean getHasOptionMenu() {
		return this.pHasOptionMenu ;
	}

	static public String OptionMenuId_description = "Identifier of the option menu used in the PatternContainerTitle " +
	"control. Attribute HasOptionMenu has to be set to 'TRUE'.";
	/**
	 * The description asks for HasOptionMenu to be TRUE, but the two setters are independent.
	 * Setting an id does not set the flag, and a false flag leaves the id stored.
	 */
	private String pOptionMenuId = "";
	
	/**
	 * Set property OptionMenuId.
	 * @param lOptionMenuId - Text string.
	 */
	public void setOptionMenuId(String lOptionMenuId) {
		this.pOptionMenuId = lOptionMenuId ;
	}
	/**
	 * Get property OptionMenuId.
	 * @return Text string.
	 */
	public String getOptionMenuId() {
		return this.pOptionMenuId ;
	}

	static public String HasAdditionalButtons_description = "Specifies whether the PatternContainerTitle control has " +
	"additional buttons menu or not. Default is 'no' (FALSE).";
	/**
	 * Not linked to the AdditionalButtons list. Adding buttons leaves this false until
	 * setHasAdditionalButtons(true) is called.
	 */
	private boolean pHasAdditionalButtons = false;
	
	/**
	 * Set property HasAdditionalButtons.
	 * @param lHasAdditionalButtons - Boolean value.
	 */
	public void setHasAdditionalButtons(boolean lHasAdditionalButtons) {
		this.pHasAdditionalButtons = lHasAdditionalButtons ;
	}
	/**
	 * Get property HasAdditionalButtons.
	 * @return Boolean value.
	 */
	public boolean getHasAdditionalButtons() {
		return this.pHasAdditionalButtons ;
	}
	
	/**
	 * Same rules as Content: getAdditionalButtons returns this list itself, and its cast depends
	 * on the field staying the Collection created here.
	 */
	private List AdditionalButtons = new Collection();
	public ICollection getAdditionalButtons() {
		return (ICollection) this.AdditionalButtons ;
	}
	
	/**
	 * Set new PatternContainerIconButton control to the Collection AdditionalButtons.
	 * @param item - Object of PatternContainerIconButton control.
	 */
	public void addAdditionalButtons(IPatternContainerIconButton item) {
		AdditionalButtons.add(item);
	}
	static public String Collapsed_description = "Collapses or expands the PatternContainerTitle control. " +
	"Default is 'expanded' (FALSE).";
	/**
	 * False means expanded. Setting it does not raise PCCOLLAPSE or PCEXPAND, since those fields
	 * only hold event strings.
	 */
	private boolean pCollapsed = false;
	
	/**
	 * Set property Collapsed.
	 * @param lCollapsed - Boolean value.
	 */
	public void setCollapsed(boolean lCollapsed) {
		this.pCollapsed = lCollapsed ;
	}
	/**
	 * Get property Collapsed.
	 * @return Boolean value.
	 */
	public boolean getCollapsed() {
		return this.pCollapsed ;
	}

	static public String HasContentConnector_description = "Specifies whether the PatternContainerTitle control has a " +
	"content connector or not. Default is 'no' (FALSE).";
	private boolean pHasContentConnector = false;
	
	/**
	 * Set property HasContentConnector.
	 * @param lHasContentConnector - Boolean value.
	 */
	public void setHasContentConnector(boolean lHasContentConnector) {
		this.pHasContentConnector = lHasContentConnector ;
	}
	/**
	 * Get property HasContentConnector.
	 * @return Boolean value.
	 */
	public boolean getHasContentConnector() {
		return this.pHasContentConnector ;
	}

	static public String AccessibilityDescription_description = "Accessibility description for the PatternContainerTab " +
	"control. Used, for example, for skipping the element.";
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

	static public String Visibility_description = "Sets the visibility of the PatternContainerTitle control. " +
	"For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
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

	static public String PCCREATE_description = "Event fires when a new PatternContainerTitle control is created.";
	/**
	 * Event strings default to empty and are only stored and returned here.
	 */
	private String PCCREATE = "";
	
	/**
	 * Get OnPCCREATEEvent.
	 * @return Text string.
	 */
	public String getPCCREATE() {
		return this.PCCREATE ;
	}
	
	/**
	 * Set OnPCCREATEEvent.
	 * @param PCCREATE 
	 */
	public void setPCCREATE(String PCCREATE) {
		this.PCCREATE = PCCREATE ;
	}
	static public String PCRESIZE_description = "";
	private String PCRESIZE = "";
	
	/**
	 * Get OnPCRESIZEEvent.
	 * @return Text string.
	 */
	public String getPCRESIZE() {
		return this.PCRESIZE ;
	}
	
	/**
	 * Set OnPCRESIZEEvent.
	 * @param PCRESIZE 
	 */
	public void setPCRESIZE(String PCRESIZE) {
		this.PCRESIZE = PCRESIZE ;
	}
	static public String PCCOLLAPSE_description = "Event fires when the user collapses the PatternContainerTitle control.";
	private String PCCOLLAPSE = "";
	
	/**
	 * Get OnPCCOLLAPSEEvent.
	 * @return Text string.
	 */
	public String getPCCOLLAPSE() {
		return this.PCCOLLAPSE ;
	}
	
	/**
	 * Set OnPCCOLLAPSEEvent.
	 * @param PCCOLLAPSE 
	 */
	public void setPCCOLLAPSE(String PCCOLLAPSE) {
		this.PCCOLLAPSE = PCCOLLAPSE; 
	}
	static public String PCEXPAND_description = "Event fires when the user expands the PatternContainerTitle control.";
	private String PCEXPAND = "";
	
	/**
	 * Get OnPCEXPANDEvent.
	 * @return Text string.
	 */
	public String getPCEXPAND() {
		return this.PCEXPAND ;
	}
	
	/**
	 * Set OnPCEXPANDEvent.
	 * @param PCEXPAND 
	 */
	public void setPCEXPAND(String PCEXPAND) {
		this.PCEXPAND = PCEXPAND ;
	}
	static public String PCOPTIONMENU_description = "Event fires when the user accesses the option menu of the " +
	"PatternContainerTitle control.";
	private String PCOPTIONMENU = "";
	
	/**
	 * Get OnPCOPTIONMENUEvent.
	 * @return Text string.
	 */
	public String getPCOPTIONMENU() {
		return this.PCOPTIONMENU ;
	}
	
	/**
	 * Set OnPCOPTIONMENUEvent.
	 * @param PCOPTIONMENU 
	 */
	public void setPCOPTIONMENU(String PCOPTIONMENU) {
		this.PCOPTIONMENU = PCOPTIONMENU ;
	}
	static public String SKIPCONTAINER_description = "Event fires when the user skips the PatternContainerTitle control.";
	private String SKIPCONTAINER = "";
	
	/**
	 * Get OnSKIPCONTAINEREvent.
	 * @return Text string.
	 */
	public String getSKIPCONTAINER() {
		return this.SKIPCONTAINER ;
	}
	
	/**
	 * Set OnSKIPCONTAINEREvent.
	 * @param SKIPCONTAINER 
	 */
	public void setSKIPCONTAINER(String SKIPCONTAINER) {
		this.SKIPCONTAINER = SKIPCONTAINER ;
	}
	

}
