package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

/**
 * Several properties only matter together: link fields need getIsLink true, icon sources need
 * getHasIcon true, and the sub menu id pairs with getHasSubMenu.
 */
public interface IPopupMenuItem extends IControl {

	/**
	 * Unique control id.
	 */
	public String getId();

	public void setId(String state);

	/**
	 * Grouping of items.
	 */
	public String getGroupId();

	public void setGroupId(String state);

	/**
	 * Label of the menu item in the specified language.
	 */
	public String getText();

	public void setText(String state);

	/**
	 * Used, if an decision can be made if item was checked or not, e.g.
	 * checkbox-"like" item.
	 */
	public boolean getChecked();

	/**
	 * Checked and canCheck are separate flags, so a checked value can be stored on an item marked
	 * as not checkable.
	 */
	public void setChecked(boolean state);

	/**
	 * Determines, if item can be checked.
	 */
	public boolean getCanCheck();

	public void setCanCheck(boolean state);

	/**
	 * True, if following item is a separator.
	 * In this case an empty line will be rendered after the current line.
	 */
	public boolean getHasSeparator();

	public void setHasSeparator(boolean state);

	/**
	 * True, if menu item is enabled.
	 */
	public boolean getEnabled();

	public void setEnabled(boolean state);

	/**
	 * True, if sub menu exists.
	 * If sub menu exists, an additional icon will be displayed, which launches
	 * the submenu, when hovered.
	 */
	public boolean getHasSubMenu();

	/**
	 * Flag and id are set separately. Setting one does not set the other.
	 */
	public void setHasSubMenu(boolean state);

	/**
	 * Id of sub menu.
	 */
	public String getSubMenuId();

	public void setSubMenuId(String state);

	/**
	 * True, if item is a link reference.Additional event sent with scope = "sync".
	 */
	public boolean getIsLink();

	public void setIsLink(boolean state);

	/**
	 * URL such as "width=400,height=400".
	 * Only applicable for item where isLink = true.
	 */
	public String getLinkReference();

	/**
	 * Despite the word URL, the example value given is a window feature string, not an address.
	 */
	public void setLinkReference(String state);

	/**
	 * Internet stands "_blank" for opening the default window,
	 * "_dialog" for opening a modal or modeless dialog or
	 * <custom name> for navigating in the first window with matching name or
	 * opening a new window with matching name, respectively.
	 * Only applicable for item where isLink = true.
	 */
	public String getLinkTarget();

	public void setLinkTarget(String state);

	/**
	 * True, if item contains an image.
	 * In case of a radioButton it is recommended to display the radio symbol,
	 * in case of a checkBox  it is displayed, if hasIcon = true.
	 * In this case the form is rendered accordingly, i.e. indentions for the
	 * label lines are omitted.
	 */
	public boolean getHasIcon();

	public void setHasIcon(boolean state);

	/**
	 * If enabled = true and icon = true the url to the source of image file should
	 * be specified here for the image in enabled state, which is placed in the menu
	 * items according to convention, dimension: 16x16 pixels.
	 */
	public String getEnabledIconSrc();

	/**
	 * Each state has its own source. An item that can be both enabled and disabled therefore needs
	 * both set to show an image in each state.
	 */
	public void setEnabledIconSrc(String state);

	/**
	 * If icon = true, the url to the source of image file should be specified here
	 * for the image in grey state, which is placed in the menu items according to
	 * convention, but only when icon = true, dimension: 16x16 pixels.
	 */
	public String getDisabledIconSrc();

	public void setDisabledIconSrc(String state);

	/**
	 * Allow forcing of text direction
	 */
	public ForcedTextDirection getTextDirection();

	public void setTextDirection(ForcedTextDirection state);

}
