package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ForcedTextDirection;

import java.util.List;

/**
 * User Representation for the PatternContainerTabItem control defining its
 * properties and events.
 */
public class PatternContainerTabItem extends Control implements IPatternContainerTabItem {

	/**
	 * Both ids go to Control, and pId is filled from lId, which getId returns until setId is called.
	 */
	public PatternContainerTabItem(String lId, String clientId)
	{
		super(lId, clientId);
		this.pId = lId;
	}
	static public String description = "Use the PatternContainerTabItem control to create a singe tab within the " +
	"PatternContainerTab control. A tab displays a view within the pattern " +
	"container and can have a title.";
	
	static public String Id_description = "Identifier of the PatternContainerTabItem control in the current " +
	"HTML document context. The Id of any control should be unique within " +
	"the document.";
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

	static public String ItemIndex_description = "Index (position) of the PatternContainerTabItem control. " +
	"Default is '0'.";
	/**
	 * Every new item starts at 0, and adding it to a PatternContainerTab does not change this.
	 * Three items added without setItemIndex all report index 0.
	 */
	private int pItemIndex = 0;
	
	/**
	 * Set property ItemIndex.
	 * @param lItemIndex - Number value.
	 */
	public void setItemIndex(int lItemIndex) {
		this.pItemIndex = lItemIndex ;
	}
	/**
	 * Get property ItemIndex.
	 * @return Number value.
	 */
	public int getItemIndex() {
		return this.pItemIndex ;
	}
	
	/**
	 * getContentItems returns this same list, not a copy. The cast holds only while the field is
	 * the Collection created here.
	 */
	private List ContentItems = new Collection();
	public ICollection getContentItems() {
		return (ICollection) this.ContentItems ;
	}
	
	/**
	 * Set new PatternContainerContentItem control to the collection ContentItems.
	 * @param item - Object of PatternContainerContentItem control.
	 */
	public void addContentItems(IPatternContainerContentItem item) {
		ContentItems.add(item);
	}
	static public String Title_description = "Sets the title of the PatternContainerTabItem control.";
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

	static public String Tooltip_description = "Tooltip text for the PatternContainerTabItem control. The Tooltip " +
	"will be shown if the mouse hovers over the control. In case that " +
	"screenreader support is turned on, text will automatically be added " +
	"to the tooltip to support 508 features.";
	/**
	 * getTooltip returns exactly what was set. The screen reader text mentioned in the description
	 * is not added by this class.
	 */
	private String pTooltip = "";
	
	/**
	 * Set property Tooltip.
	 * @param lTooltip - Text string.
	 */
	public void setTooltip(String lTooltip) {
		this.pTooltip = lTooltip ;
	}
	/**
	 * Get property Tooltip.
	 * @return Text string.
	 */
	public String getTooltip() {
		return this.pTooltip ;
	}

	static public String Enabled_description = "Enables or disables the PatternContainerTabItem control. " +
	"Default is 'enabled' (TRUE). Disabled controls have " +
	"different colors (depending on customer settings) and behavior.";
	private boolean pEnabled = true;
	
	/**
	 * Set property Enabled.
	 * @param lEnabled - Boolean value.
	 */
	public void setEnabled(boolean lEnabled) {
		this.pEnabled = lEnabled ;
	}
	/**
	 * Get property Enabled.
	 * @return Boolean value.
	 */
	public boolean getEnabled() {
		return this.pEnabled ;
	}

	static public String TextDirection_description = "Sets the text direction in the PatternContainerTabItem control. " +
	"Refers to parameter 'Title'. For the parameter values see " +
	"enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	/**
	 * The default INHERIT applies to the Title text; a null passed to the setter replaces it and
	 * is returned as null.
	 */
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	
	/**
	 * Set property TextDirection.
	 * @param lTextDirection - Parameter value from enumeration 'ForcedTextDirection'.
	 */
	public void setTextDirection(ForcedTextDirection lTextDirection) {
		this.pTextDirection = lTextDirection ;
	}
	/**
	 * Get property TextDirection.
	 * @return Parameter value from enumeration 'ForcedTextDirection'.
	 */
	public ForcedTextDirection getTextDirection() {
		return this.pTextDirection ;
	}

}
