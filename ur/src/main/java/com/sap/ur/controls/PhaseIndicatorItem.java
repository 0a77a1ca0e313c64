/*
 * Holds the settable properties of one phase item inside a phase indicator: an index, a tooltip, a
 * title, a status, enabled and selected flags, and a text direction. Each property is a private
 * field with a default, written by a setter that stores its argument unchanged and read back by a
 * getter, so no property depends on another and calls may come in any order. Next to each field
 * sits a public static text describing it, shared by all instances.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.PhaseIndicatorItemStatus;

public class PhaseIndicatorItem extends Control implements
		IPhaseIndicatorItem {
	
	/**
	 * Both arguments go straight to the Control constructor; unlike the other controls in this
	 * document, no id is copied into a field of this class.
	 */
	public PhaseIndicatorItem(String lId, String clientId){
		super(lId, clientId);
	}
	
	public static String description = "Use the PhaseIndicatorItem control for "
		+ "displaying an item within the PhaseIndicator control.";

	public static String ItemIndex_description = "Sets the index (position) of "
		+ "the PhaseIndicatorItem control. Default is '0'.";
	/**
	 * Starts at 0; the setter stores any int, including negatives, without a range check.
	 */
	private int pItemIndex = 0;
	public void setItemIndex(int lItemIndex) {
		pItemIndex = lItemIndex;
	}
	public int getItemIndex() {
		return pItemIndex;
	}
	
	public static String Tooltip_description = "Tooltip text for the "
		+ "PhaseIndicatorItem control. The Tooltip will be shown if the mouse "
		+ "hovers over the control. In case that screenreader support is turned "
		+ "on, text will automatically be added to the tooltip to support 508 "
		+ "features.";
	/**
	 * Empty by default; setTooltip also stores null, so getTooltip may return null after such a
	 * call.
	 */
	private String pTooltip = "";
	public void setTooltip(String lTooltip) {
		pTooltip = lTooltip;
	}
	public String getTooltip() {
		return pTooltip;
	}
	
	public static String Title_description = "Sets the title of the "
		+ "PhaseIndicatorItem control.";
	private String pTitle = "";
	public void setTitle(String lTitle) {
		pTitle = lTitle;
	}
	public String getTitle() {
		return pTitle;
	}
	
	public static String ItemStatus_description = "Sets the status of a single "
		+ "phase/item (PhaseIndicatorItem control) within a PhaseIndicator "
		+ "control. For the parameter values see enumeration "
		+ "'PhaseIndicatorItemStatus'. Default is 'NONE'.";
	/**
	 * NONE until set; a null passed to setItemStatus replaces it, since nothing checks the
	 * argument.
	 */
	private PhaseIndicatorItemStatus pItemStatus = PhaseIndicatorItemStatus.NONE;
	public void setItemStatus(PhaseIndicatorItemStatus lItemStatus) {
		pItemStatus = lItemStatus;
	}
	public PhaseIndicatorItemStatus getItemStatus() {
		return pItemStatus;
	}
	
	public static String Enabled_description = "Enables or disables the "
		+ "PhaseIndicatorItem control. Default is 'enabled' (TRUE). Disabled "
		+ "controls have different colors (depending on customer settings) and "
		+ "behavior.";
	private boolean pEnabled = true;
	public void setEnabled(boolean lEnabled) {
		pEnabled = lEnabled;
	}
	public boolean getEnabled() {
		return pEnabled;
	}
	
	public static String Selected_description = "Selects or deselects the "
		+ "PhaseIndicatorItem control. Default is 'not selected' (FALSE).";
	/**
	 * Kept apart from pEnabled, so an item can be selected while disabled; the class does not tie
	 * the two together.
	 */
	private boolean pSelected = false;
	public void setSelected(boolean lSelected) {
		pSelected = lSelected;
	}
	public boolean getSelected() {
		return pSelected;
	}
	
	public static String TextDirection_description = "Sets the text direction "
		+ "in the PhaseIndicatorItem control. Refers to parameter 'Title'. For "
		+ "the parameter values see enumeration 'ForcedTextDirection'. Default "
		+ "is 'INHERIT'.";
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	public void setTextDirection(ForcedTextDirection lTextDirection) {
		pTextDirection = lTextDirection;
	}
	public ForcedTextDirection getTextDirection() {
		return pTextDirection;
	}
	
}
