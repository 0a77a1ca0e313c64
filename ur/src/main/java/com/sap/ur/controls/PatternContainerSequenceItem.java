package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.PatternContainerSequenceItemDesign;
import com.sap.ur.enumerations.PatternContainerSequenceStatus;

import java.util.List;

/**
 * One step of a PatternContainerSequence. Values are stored unchecked, and nothing here links the
 * item to the sequence that holds it.
 */
public class PatternContainerSequenceItem extends Control implements IPatternContainerSequenceItem {
	
	/**
	* Use the PatternContainerSequenceItem control to create a single item (step) within the PatternContainerSequence control. It can display a step number, its title and its status.
	*/
	public static String description = "Use the PatternContainerSequenceItem control to create a single item (step) within the PatternContainerSequence control. It can display a step number, its title and its status.";

	/**
	 * Only lId and clientId go to Control. Every field below starts at its declared default.
	 */
	public PatternContainerSequenceItem(String lId, String clientId) {
		super(lId, clientId);
		pId = lId;
	}

	/**
	* Identifier of the PatternContainerSequenceItem control in the current HTML document context. The Id of any control should be unique within the document.
	*/
	public static String Id_description = "Identifier of the PatternContainerSequenceItem control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * This holds the constructor's lId until setId is called.
	 */
	private String pId = "";

	public void setId(String lId) {
		pId = lId;
	}
	public String getId() {
		return pId;
	}


	/**
	* Index (position) of the PatternContainerSequenceItem control. Default is '0'.
	*/
	public static String ItemIndex_description = "Index (position) of the PatternContainerSequenceItem control. Default is '0'.";
	/**
	 * This is set only by setItemIndex. Adding the item to a sequence does not update it, so it
	 * can differ from the item's real position in that sequence's Items.
	 */
	private int pItemIndex = 0;

	public void setItemIndex(int lItemIndex) {
		pItemIndex = lItemIndex;
	}
	public int getItemIndex() {
		return pItemIndex;
	}


	/**
	 * The field is typed as List, but getContentItems casts it to ICollection. The initializer
	 * must stay a Collection, or the getter throws ClassCastException.
	 */
	private List ContentItems = new Collection();
	public ICollection getContentItems() {
		return (ICollection)ContentItems;
	}
	/**
	 * Each call appends, with no null or duplicate check. The getter returns the live collection.
	 */
	public void addContentItems(IPatternContainerContentItem item) {
		ContentItems.add(item);
	}

	/**
	* Sets the title of the PatternContainerSequenceItem control.
	*/
	public static String Title_description = "Sets the title of the PatternContainerSequenceItem control.";
	private String pTitle = "";

	public void setTitle(String lTitle) {
		pTitle = lTitle;
	}
	public String getTitle() {
		return pTitle;
	}


	/**
	* Specifies whether the PatternContainerSequenceItem control is required or or not. Default is 'not required' (FALSE).
	*/
	public static String Required_description = "Specifies whether the PatternContainerSequenceItem control is required or or not. Default is 'not required' (FALSE).";
	private boolean pRequired = false;

	public void setRequired(boolean lRequired) {
		pRequired = lRequired;
	}
	public boolean getRequired() {
		return pRequired;
	}


	/**
	* Sets the status of the PatternContainerSequenceItem control. For the parameter values see enumeration 'PatternContainerSequenceStatus'. Default is 'NONE'.
	*/
	public static String Status_description = "Sets the status of the PatternContainerSequenceItem control. For the parameter values see enumeration 'PatternContainerSequenceStatus'. Default is 'NONE'.";
	/**
	 * The default is looked up by name on each construction and must match a
	 * PatternContainerSequenceStatus constant exactly.
	 */
	private PatternContainerSequenceStatus pStatus = PatternContainerSequenceStatus.valueOf("NONE");

	public void setStatus(PatternContainerSequenceStatus lStatus) {
		pStatus = lStatus;
	}
	public PatternContainerSequenceStatus getStatus() {
		return pStatus;
	}


	/**
	* Sets the step number of the PatternContainerSequenceItem control. Attribute ShowStepNumber has to be set to 'TRUE'.
	*/
	public static String StepNumber_description = "Sets the step number of the PatternContainerSequenceItem control. Attribute ShowStepNumber has to be set to 'TRUE'.";
	/**
	 * This is free text, not a number, and it is not derived from ItemIndex. It is stored even
	 * when ShowStepNumber is FALSE.
	 */
	private String pStepNumber = "";

	public void setStepNumber(String lStepNumber) {
		pStepNumber = lStepNumber;
	}
	public String getStepNumber() {
		return pStepNumber;
	}


	/**
	* Specifies whether the step number in the PatternContainerSequenceItem control is shown or not. Default is 'yes' (TRUE).
	*/
	public static String ShowStepNumber_description = "Specifies whether the step number in the PatternContainerSequenceItem control is shown or not. Default is 'yes' (TRUE).";
	private boolean pShowStepNumber = true;

	public void setShowStepNumber(boolean lShowStepNumber) {
		pShowStepNumber = lShowStepNumber;
	}
	public boolean getShowStepNumber() {
		return pShowStepNumber;
	}


	/**
	* Sets the tooltip for the step number of the PatternContainerSequenceItem control.
	*/
	public static String TooltipStepNumber_description = "Sets the tooltip for the step number of the PatternContainerSequenceItem control.";
	private String pTooltipStepNumber = "";

	public void setTooltipStepNumber(String lTooltipStepNumber) {
		pTooltipStepNumber = lTooltipStepNumber;
	}
	public String getTooltipStepNumber() {
		return pTooltipStepNumber;
	}


	/**
	* Sets the tooltip title of the PatternContainerSequenceItem control.
	*/
	public static String TooltipTitle_description = "Sets the tooltip title of the PatternContainerSequenceItem control.";
	private String pTooltipTitle = "";

	public void setTooltipTitle(String lTooltipTitle) {
		pTooltipTitle = lTooltipTitle;
	}
	public String getTooltipTitle() {
		return pTooltipTitle;
	}


	/**
	* Sets the tooltip status of the PatternContainerSequenceItem control.
	*/
	public static String TooltipStatus_description = "Sets the tooltip status of the PatternContainerSequenceItem control.";
	private String pTooltipStatus = "";

	public void setTooltipStatus(String lTooltipStatus) {
		pTooltipStatus = lTooltipStatus;
	}
	public String getTooltipStatus() {
		return pTooltipStatus;
	}


	/**
	* Enables or disables the PatternContainerSequenceItem control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.
	*/
	public static String Enabled_description = "Enables or disables the PatternContainerSequenceItem control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";
	/**
	 * This defaults to TRUE. The flag is only stored here.
	 */
	private boolean pEnabled = true;

	public void setEnabled(boolean lEnabled) {
		pEnabled = lEnabled;
	}
	public boolean getEnabled() {
		return pEnabled;
	}


	/**
	* Specifies the design of the PatternContainerSequenceItem control. For the parameter values see enumeration 'PatternContainerSequenceItemDesign'. Default is 'DEFAULT'.
	*/
	public static String ItemDesign_description = "Specifies the design of the PatternContainerSequenceItem control. For the parameter values see enumeration 'PatternContainerSequenceItemDesign'. Default is 'DEFAULT'.";
	/**
	 * The default is resolved by name, like Status.
	 */
	private PatternContainerSequenceItemDesign pItemDesign = PatternContainerSequenceItemDesign.valueOf("DEFAULT");

	public void setItemDesign(PatternContainerSequenceItemDesign lItemDesign) {
		pItemDesign = lItemDesign;
	}
	public PatternContainerSequenceItemDesign getItemDesign() {
		return pItemDesign;
	}


	/**
	* Sets the text direction in the PatternContainerTabItem control. Refers to parameter 'Title'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.
	*/
	public static String TextDirection_description = "Sets the text direction in the PatternContainerTabItem control. Refers to parameter 'Title'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	/**
	 * This applies to Title. The default is resolved by name on each construction.
	 */
	private ForcedTextDirection pTextDirection = ForcedTextDirection.valueOf("INHERIT");

	public void setTextDirection(ForcedTextDirection lTextDirection) {
		pTextDirection = lTextDirection;
	}
	public ForcedTextDirection getTextDirection() {
		return pTextDirection;
	}


}
