/*
 * Holds a toolbar control's settings as plain fields: an id, two item lists, design, several
 * flags, a layer button reference, accessibility text, visibility and two event strings. Each
 * setter stores its argument as given and each getter returns the stored value. No setter
 * validates its input or checks it against related flags such as HasLayerButton and LayerButton.
 * Items and RightItems are filled through addItems and addRightItems. The public static
 * *_description strings stand beside each property as its text description.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ToolbarDesign;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * <p>Description: Use the Toolbar control for arranging screen elements, such as buttons, dropdown lists, and input fields in a toolbar.</p>
 *
 */
public class Toolbar extends Control implements IToolbar {

	public static String description = "Use the Toolbar control for arranging screen elements, such as buttons, dropdown lists, and input fields in a toolbar.";
	
	/**
	 * lId goes to Control and is also kept in pId.
	 */
	public Toolbar(final String lId, final String clientId) {
		// Control also receives lId, so the id is held in two places, and a later setId changes
		// only pId here.
		super(lId, clientId);
		this.pId = lId;
	}
	public static String Id_description = "Identifier of the Toolbar control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * The "" initializer is always replaced by lId in the constructor, so getId returns lId until
	 * setId is called.
	 */
	private String pId = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setId(final String lId){
		this.pId = lId;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getId(){
		return pId;
	}
	
	/**
	 * The field is declared as a raw List but created as a Collection, which getItems casts to
	 * ICollection; the field object itself is returned, so controls added after a getItems call
	 * still show up through that reference.
	 */
	private List Items = new Collection();
	
	public ICollection getItems(){
		return (ICollection)Items;
	}
	
	/**
	 * No null or duplicate check is made here, so whatever Collection.add does decides how those
	 * cases behave.
	 */
	public void addItems(final IControl item){
		this.Items.add(item);
	}
	public static String Design_description = "Sets the design (appearance) of the Toolbar control. For the parameter values see enumeration 'ToolbarDesign'. Default is 'STANDARD'.";
	private ToolbarDesign pDesign = ToolbarDesign.STANDARD;
	
	/**
	 * <p> default = ToolbarDesign.STANDARD </p>
	 */
	
	public void setDesign(final ToolbarDesign lDesign){
		this.pDesign = lDesign;
	}
	
	/**
	 * <p> default = ToolbarDesign.STANDARD </p>
	 */
	
	public ToolbarDesign getDesign(){
		return pDesign;
	}
	public static String HasShowAllState_description = "Specifies whether the Toolbar control has a 'Show all' state or not. Default is 'no' (FALSE).";
	/**
	 * Kept apart from pShowAll: setting either flag leaves the other unchanged.
	 */
	private boolean pHasShowAllState = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setHasShowAllState(final boolean lHasShowAllState){
		this.pHasShowAllState = lHasShowAllState;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getHasShowAllState(){
		return pHasShowAllState;
	}
	public static String ShowAll_description = "Specifies whether all items are displayed in the Toolbar control or not. Default is 'no' (FALSE).";
	private boolean pShowAll = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setShowAll(final boolean lShowAll){
		this.pShowAll = lShowAll;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getShowAll(){
		return pShowAll;
	}
	public static String HasLayerButton_description = "Specifies whether the Toolbar control has a 'Layer' button or not. Default is 'no layer button' (FALSE).";
	private boolean pHasLayerButton = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setHasLayerButton(final boolean lHasLayerButton){
		this.pHasLayerButton = lHasLayerButton;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getHasLayerButton(){
		return pHasLayerButton;
	}
	public static String LayerButton_description = "Reference to the associated layer buttons in the Toolbar control. Attribute HasLayerButton has to be set to 'TRUE'.";
	/**
	 * Has no initializer, so getLayerButton returns null until setLayerButton is called, and
	 * setting a button does not set pHasLayerButton.
	 */
	private IToolbarButton pLayerButton;
	
	public void setLayerButton(final IToolbarButton lLayerButton){
		this.pLayerButton = lLayerButton;
	}
	
	public IToolbarButton getLayerButton(){
		return pLayerButton;
	}
	public static String LayerButtonHidden_description = "Specifies whether the layer button in the Toolbar control is hidden or not. Default is 'visible' (FALSE). Attribute HasLayerButton has to be set to 'TRUE'.";
	/**
	 * Stored on its own; setting it to true does not check or change pHasLayerButton.
	 */
	private boolean pLayerButtonHidden = false;
	
	/**
	 * <p> default = false </p>
	 */
	
	public void setLayerButtonHidden(final boolean lLayerButtonHidden){
		this.pLayerButtonHidden = lLayerButtonHidden;
	}
	
	/**
	 * <p> default = false </p>
	 */
	
	public boolean getLayerButtonHidden(){
		return pLayerButtonHidden;
	}
	
	/**
	 * A second list separate from Items, so a control added through both add methods appears in
	 * both lists.
	 */
	private List RightItems = new Collection();
	
	public ICollection getRightItems(){
		return (ICollection)RightItems;
	}
	
	public void addRightItems(final IControl item){
		this.RightItems.add(item);
	}
	public static String Wrapping_description = "Enables or disables the wrapping behavior in the Toolbar control. Default is 'wrapping on' (TRUE).";
	private boolean pWrapping = true;
	
	/**
	 * <p> default = true </p>
	 */
	
	public void setWrapping(final boolean lWrapping){
		this.pWrapping = lWrapping;
	}
	
	/**
	 * <p> default = true </p>
	 */
	
	public boolean getWrapping(){
		return pWrapping;
	}
	public static String AccessibilityDescription_description = "Accessibility description for the Toolbar control. Used, for example, for skipping the element.";
	private String pAccessibilityDescription = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public void setAccessibilityDescription(final String lAccessibilityDescription){
		this.pAccessibilityDescription = lAccessibilityDescription;
	}
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getAccessibilityDescription(){
		return pAccessibilityDescription;
	}
	public static String Visibility_description = "Sets the visibility of the Toolbar control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE;
	
	/**
	 * <p> default = Visibility.VISIBLE </p>
	 */
	
	public void setVisibility(final Visibility lVisibility){
		this.pVisibility = lVisibility;
	}
	
	/**
	 * <p> default = Visibility.VISIBLE </p>
	 */
	
	public Visibility getVisibility(){
		return pVisibility;
	}
	public static String TOOLBARITEMTOGGLE_description = "Event fires when the user toggles an item in the Toolbar control.";
	/**
	 * Event strings start as "" and their setters store null or any text unchanged.
	 */
	private String TOOLBARITEMTOGGLE = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getTOOLBARITEMTOGGLE() {
		return TOOLBARITEMTOGGLE;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setTOOLBARITEMTOGGLE(final String TOOLBARITEMTOGGLE) {
		this.TOOLBARITEMTOGGLE = TOOLBARITEMTOGGLE;
	}
	public static String SKIPCONTAINER_description = "Event fires when the user skips the Toolbar control.";
	private String SKIPCONTAINER = "";
	
	/**
	 * <p> default = "" </p>
	 */
	
	public String getSKIPCONTAINER() {
		return SKIPCONTAINER;
	}

	/**
	 * <p> default = "" </p>
	 */
	
	public void setSKIPCONTAINER(final String SKIPCONTAINER) {
		this.SKIPCONTAINER = SKIPCONTAINER;
	}
}
