/*
 * Holds the settings of one entry in a popup menu: id, group id, text, check state, separator,
 * enabled flag, submenu link, hyperlink reference and target, icon sources for the enabled and
 * disabled states, and text direction. Each property is a private field with a default, set and
 * read by plain accessors, with a public static description text beside it. The description texts
 * tie several values to a flag, such as Checked to CanCheck, SubMenuId to HasSubMenu, the link
 * fields to IsLink and the icon sources to HasIcon, yet each setter stores its value
 * independently, so a caller sets both.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

public class PopupMenuItem extends Control implements IPopupMenuItem {

	/**
	 * After super returns, the empty pId initializer runs, and then this line sets the field to
	 * lId, so getId matches the id given here.
	 */
	public PopupMenuItem(String lId, String clientId){
		super(lId, clientId);
		pId = lId;
	}

	public static String description = "Use the PopupMenuItem control to create an "
		+ "option in the PopupMenu control.";
	
	public static String Id_description = "Identifier of the PopupMenuItem control in "
		+ "the current HTML document context. The Id of any control should be "
		+ "unique within the document.";
	/**
	 * The lId passed to the constructor goes to Control and into pId; setId changes it.
	 */
	private String pId = "";
	public void setId(String lId) {
		pId = lId;
	}
	public String getId() {
		return pId;
	}

	public static String GroupId_description = "Group identifier of the "
			+ "PopupMenuItem control.";
	/**
	 * Empty by default; nothing in this class groups items by this value, which is only stored and
	 * returned.
	 */
	private String pGroupId = "";
	public void setGroupId(String lGroupId) {
		pGroupId = lGroupId;
	}
	public String getGroupId() {
		return pGroupId;
	}

	public static String Text_description = "Sets the text that is displayed in "
		+ "the PopupMenuItem control.";
	private String pText = "";
	public void setText(String lText) {
		pText = lText;
	}
	public String getText() {
		return pText;
	}

	public static String Checked_description = "Checks or unchecks the "
			+ "PopupMenuItem control. Default is 'unchecked' (FALSE). Attribute "
			+ "CanCheck has to be set to 'TRUE'.";
	/**
	 * setChecked stores true even while pCanCheck is false, because the class never compares the
	 * two.
	 */
	private boolean pChecked = false;
	public void setChecked(boolean lChecked) {
		pChecked = lChecked;
	}
	public boolean getChecked() {
		return pChecked;
	}

	public static String CanCheck_description = "Specifies whether the "
			+ "PopupMenuItem control can be checked or not. Default is 'no' (FALSE).";
	private boolean pCanCheck = false;
	public void setCanCheck(boolean lCanCheck) {
		pCanCheck = lCanCheck;
	}
	public boolean getCanCheck() {
		return pCanCheck;
	}

	public static String HasSeparator_description = "Specifies whether the "
			+ "PopupMenuItem control has a separator or not. Default is 'no' (FALSE).";
	private boolean pHasSeparator = false;
	public void setHasSeparator(boolean lHasSeparator) {
		pHasSeparator = lHasSeparator;
	}
	public boolean getHasSeparator() {
		return pHasSeparator;
	}

	public static String Enabled_description = "Enables or disables the "
			+ "PopupMenuItem control. Default is 'enabled' (TRUE). Disabled "
			+ "controls have different colors (depending on customer settings) and "
			+ "behavior.";
	private boolean pEnabled = true;
	public void setEnabled(boolean lEnabled) {
		pEnabled = lEnabled;
	}
	public boolean getEnabled() {
		return pEnabled;
	}

	public static String HasSubMenu_description = "Specifies whether the "
			+ "PopupMenuItem control has a submenu or not. Default is 'no' (FALSE).";
	private boolean pHasSubMenu = false;
	public void setHasSubMenu(boolean lHasSubMenu) {
		pHasSubMenu = lHasSubMenu;
	}
	public boolean getHasSubMenu() {
		return pHasSubMenu;
	}

	public static String SubMenuId_description = "Identifier of the submenu of the "
			+ "PopupMenuItem control. Attribute HasSubMenu has to be set to 'TRUE'.";
	/**
	 * Independent of pHasSubMenu: a submenu id can be stored while the flag is false, and clearing
	 * the flag keeps the id.
	 */
	private String pSubMenuId = "";
	public void setSubMenuId(String lSubMenuId) {
		pSubMenuId = lSubMenuId;
	}
	public String getSubMenuId() {
		return pSubMenuId;
	}

	public static String IsLink_description = "Specifies whether the "
		+ "PopupMenuItem control is a link or not. Default is 'no link' "
		+ "(FALSE).";
	/**
	 * Setting this to false leaves pLinkReference and pLinkTarget as they were, so turning the
	 * link back on restores them.
	 */
	private boolean pIsLink = false;
	public void setIsLink(boolean lIsLink) {
		pIsLink = lIsLink;
	}
	public boolean getIsLink() {
		return pIsLink;
	}

	public static String LinkReference_description = "Sets the reference (URL) for "
		+ "the PopupMenuItem control. Attribute IsLink has to be set to 'TRUE'.";
	private String pLinkReference = "";
	public void setLinkReference(String lLinkReference) {
		pLinkReference = lLinkReference;
	}
	public String getLinkReference() {
		return pLinkReference;
	}

	public static String LinkTarget_description = "Sets the link target for the "
		+ "PopupMenuItem control. Attribute IsLink has to be set to 'TRUE'.";
	private String pLinkTarget = "";
	public void setLinkTarget(String lLinkTarget) {
		pLinkTarget = lLinkTarget;
	}
	public String getLinkTarget() {
		return pLinkTarget;
	}

	public static String HasIcon_description = "Specifies whether the "
			+ "PopupMenuItem control has an icon or not. Default is 'no icon' "
			+ "(FALSE).";
	/**
	 * Defaults to false; the two icon source fields keep their values whether or not this flag is
	 * set.
	 */
	private boolean pHasIcon = false;
	public void setHasIcon(boolean lHasIcon) {
		pHasIcon = lHasIcon;
	}
	public boolean getHasIcon() {
		return pHasIcon;
	}

	public static String EnabledIconSrc_description = "Specifies the source file "
			+ "(URL) for the 'enabled' state icon in the PopupMenuItem control. "
			+ "The icon is shown if attribute HasIcon is set to 'TRUE'.";
	/**
	 * The enabled and disabled icon sources are kept in separate fields; pEnabled does not choose
	 * between them here, and both stay empty until they are set.
	 */
	private String pEnabledIconSrc = "";
	public void setEnabledIconSrc(String lEnabledIconSrc) {
		pEnabledIconSrc = lEnabledIconSrc;
	}
	public String getEnabledIconSrc() {
		return pEnabledIconSrc;
	}

	public static String DisabledIconSrc_description = "Specifies the source file "
			+ "(URL) for the 'disabled' state icon in the PopupMenuItem control. "
			+ "The icon is shown if attribute HasIcon is set to 'TRUE'.";
	private String pDisabledIconSrc = "";
	public void setDisabledIconSrc(String lDisabledIconSrc) {
		pDisabledIconSrc = lDisabledIconSrc;
	}
	public String getDisabledIconSrc() {
		return pDisabledIconSrc;
	}

	public static String TextDirection_description = "Sets the text direction in "
			+ "the PopupMenuItem control. Refers to parameter 'Text'. For the "
			+ "parameter values see enumeration 'ForcedTextDirection'. Default is "
			+ "'INHERIT'.";
	/**
	 * INHERIT until set; like the other enum fields in this document, it takes null if the setter
	 * is given null.
	 */
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	public void setTextDirection(ForcedTextDirection lTextDirection) {
		pTextDirection = lTextDirection;
	}
	public ForcedTextDirection getTextDirection() {
		return pTextDirection;
	}
}
