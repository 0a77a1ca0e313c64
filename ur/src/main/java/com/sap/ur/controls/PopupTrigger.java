package com.sap.ur.controls;

//*****************************************************************************************************************************************************//
// API definition for the PopupTrigger control *
// *
// A PopupTrigger control triggers a PopupMenu Control. *
// The trigger can be icon alone or icon with text. It can also have content (e.g. a text or an image) that triggers the PopupMenu
// control. *
public class PopupTrigger extends Control implements
		IPopupTrigger {
	/**
	 * Constructor creates a default instance of an Control with a given id and
	 * clientId to which this element belongs.
	 * 

	 * 
	 * @param lId
	 *            identifier of the control.
	 * @param clientId
	 *            client id passed on to the base control.
	 */
	public PopupTrigger(String lId, String clientId) {
		// The base constructor receives lId, and getId in this class reads pId, so lId is kept
		// there too.
		super(lId, clientId);
		pId = lId;
	}

	/**
	 * These description strings are public static and not final. Every PopupTrigger shares them,
	 * so assigning to one changes it for all instances and for every later reader.
	 */
	public static String description = "Use the PopupTrigger control to allow users to call a PopupMenu control. The trigger can be an icon alone or an icon with text. it can also have content that triggers the menu.";
	public static String Id_description = "Identifier of the PopupTrigger control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Use the setId method to set the send lId parameter. The lId is the
	 * identifier of the PopupTrigger control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @param lId
	 *            lId attribute name: Id
	 */
	public void setId(String lId) {
		// The value is stored as given. There is no check for null, empty or repeated ids, so
		// keeping ids unique within the document is up to the caller.
		pId = lId;
	}

	/**
	 * Use the getId method to get the send lId parameter. The lId is the
	 * identifier of the PopupTrigger control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @return lId attribute name: Id
	 */
	public String getId() {
		return pId;
	}

	/**
	 * Java runs this initializer after super(lId, clientId) returns. Any value written to pId
	 * through an overridden setter during the base constructor would therefore be reset to the
	 * empty string here.
	 */
	private String pId = "";
	public static String Tooltip_description = "Tooltip text for the PopupTrigger control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

	/**
	 * Use the setTooltip method to set the send lTooltip parameter. The
	 * lTooltip is the tooltip text for the PopupTrigger control. The Tooltip
	 * will be shown if the mouse hovers over the control. In case that
	 * screenreader support is turned on, text will automatically be added to
	 * the tooltip to support 508 features.
	 * 

	 * 
	 * @param lTooltip
	 *            lTooltip attribute name: Tooltip
	 */
	public void setTooltip(String lTooltip) {
		pTooltip = lTooltip;
	}

	/**
	 * Use the getTooltip method to get the send lTooltip parameter. The
	 * lTooltip is the tooltip text for the PopupTrigger control. The Tooltip
	 * will be shown if the mouse hovers over the control. In case that
	 * screenreader support is turned on, text will automatically be added to
	 * the tooltip to support 508 features.
	 * 

	 * 
	 * @return lTooltip attribute name: Tooltip
	 */
	public String getTooltip() {
		return pTooltip;
	}

	private String pTooltip = "";
	public static String HasContent_description = "Specifies whether the PopupTrigger control has content associated with it or not. Default is 'no content' (FALSE).";

	/**
	 * Use the setHasContent method to set the send lHasContent parameter. The
	 * lHasContent is the specifies whether the PopupTrigger control has content
	 * associated with it or not. Default is 'no content' (FALSE).
	 * 

	 * 
	 * @param lHasContent
	 *            lHasContent attribute name: HasContent
	 */
	public void setHasContent(boolean lHasContent) {
		// Only the flag changes. An earlier content reference is kept, so getHasContent can be
		// false while getContent still returns a control.
		pHasContent = lHasContent;
	}

	/**
	 * Use the getHasContent method to get the send lHasContent parameter. The
	 * lHasContent is the specifies whether the PopupTrigger control has content
	 * associated with it or not. Default is 'no content' (FALSE).
	 * 

	 * 
	 * @return lHasContent attribute name: HasContent
	 */
	public boolean getHasContent() {
		return pHasContent;
	}

	private boolean pHasContent = false;
	public static String Content_description = "Reference to the control that provides the content for the PopupTrigger control. Attribute HasContent has to be set to 'TRUE'.";

	/**
	 * Use the setContent method to set the send lContent parameter. The
	 * lContent is a reference to the control that provides the content for the
	 * PopupTrigger control. Attribute HasContent has to be set to 'TRUE'.
	 * 

	 * 
	 * @param lContent
	 *            lContent attribute name: Content
	 */
	public void setContent(IControl lContent) {
		// This does not turn HasContent on, so a caller that wants the content used sets both.
		// Null is accepted and clears the reference.
		pContent = lContent;
	}

	/**
	 * Use the getContent method to get the send lContent parameter. The
	 * lContent is a reference to the control that provides the content for the
	 * PopupTrigger control. Attribute HasContent has to be set to 'TRUE'.
	 * 

	 * 
	 * @return lContent attribute name: Content
	 */
	public IControl getContent() {
		return pContent;
	}

	/**
	 * There is no initializer, so getContent returns null until setContent is called.
	 */
	private IControl pContent;
	public static String IsInteractive_description = "Specifies whether the PopupTrigger control is interactive or not. Default is 'not interactive' (FALSE).";

	/**
	 * Use the setIsInteractive method to set the send lIsInteractive parameter.
	 * The lIsInteractive is the specifies whether the PopupTrigger control is
	 * interactive or not. Default is 'not interactive' (FALSE).
	 * 

	 * 
	 * @param lIsInteractive
	 *            lIsInteractive attribute name: IsInteractive
	 */
	public void setIsInteractive(boolean lIsInteractive) {
		pIsInteractive = lIsInteractive;
	}

	/**
	 * Use the getIsInteractive method to get the send lIsInteractive parameter.
	 * The lIsInteractive is the specifies whether the PopupTrigger control is
	 * interactive or not. Default is 'not interactive' (FALSE).
	 * 

	 * 
	 * @return lIsInteractive attribute name: IsInteractive
	 */
	public boolean getIsInteractive() {
		return pIsInteractive;
	}

	private boolean pIsInteractive = false;
	public static String HasPopupMenu_description = "Specifies whether the PopupTrigger control has a popup menu or not. Default is 'no' (FALSE).";

	/**
	 * Use the setHasPopupMenu method to set the send lHasPopupMenu parameter.
	 * The lHasPopupMenu is the specifies whether the PopupTrigger control has a
	 * popup menu or not. Default is 'no' (FALSE).
	 * 

	 * 
	 * @param lHasPopupMenu
	 *            lHasPopupMenu attribute name: HasPopupMenu
	 */
	public void setHasPopupMenu(boolean lHasPopupMenu) {
		// This flag is independent of PopupMenuId. Switching it off leaves the stored menu id in
		// place, and switching it on does not supply one.
		pHasPopupMenu = lHasPopupMenu;
	}

	/**
	 * Use the getHasPopupMenu method to get the send lHasPopupMenu parameter.
	 * The lHasPopupMenu is the specifies whether the PopupTrigger control has a
	 * popup menu or not. Default is 'no' (FALSE).
	 * 

	 * 
	 * @return lHasPopupMenu attribute name: HasPopupMenu
	 */
	public boolean getHasPopupMenu() {
		return pHasPopupMenu;
	}

	private boolean pHasPopupMenu = false;
	public static String PopupMenuId_description = "Identifier of the popup menu that is called by the PopupTrigger control. Attribute HasPopupMenu has to be set to 'TRUE'.";

	/**
	 * Use the setPopupMenuId method to set the send lPopupMenuId parameter. The
	 * lPopupMenuId is the identifier of the popup menu that is called by the
	 * PopupTrigger control. Attribute HasPopupMenu has to be set to 'TRUE'.
	 * 

	 * 
	 * @param lPopupMenuId
	 *            lPopupMenuId attribute name: PopupMenuId
	 */
	public void setPopupMenuId(String lPopupMenuId) {
		// The id is stored without checking that HasPopupMenu is true or that the id is non-empty.
		pPopupMenuId = lPopupMenuId;
	}

	/**
	 * Use the getPopupMenuId method to get the send lPopupMenuId parameter. The
	 * lPopupMenuId is the identifier of the popup menu that is called by the
	 * PopupTrigger control. Attribute HasPopupMenu has to be set to 'TRUE'.
	 * 

	 * 
	 * @return lPopupMenuId attribute name: PopupMenuId
	 */
	public String getPopupMenuId() {
		return pPopupMenuId;
	}

	private String pPopupMenuId = "";
	public static String POPUPTRIGGERHOVER_description = "Event fires when the PopupTrigger control hovers.";

	/**
	 * Use the getPOPUPTRIGGERHOVER method to get the send POPUPTRIGGERHOVER
	 * parameter. The POPUPTRIGGERHOVER is the event fires when the PopupTrigger
	 * control hovers.
	 * 

	 * 
	 * @return POPUPTRIGGERHOVER event name: POPUPTRIGGERHOVER
	 */
	public String getPOPUPTRIGGERHOVER() {
		// The event fields hold plain strings that start empty. Reading one has no side effect and
		// does not fire anything.
		return POPUPTRIGGERHOVER;
	}

	/**
	 * Use the setPOPUPTRIGGERHOVER method to set the send POPUPTRIGGERHOVER
	 * parameter. The POPUPTRIGGERHOVER is the event fires when the PopupTrigger
	 * control hovers.
	 * 

	 * 
	 * @param POPUPTRIGGERHOVER
	 *            POPUPTRIGGERHOVER event name: POPUPTRIGGERHOVER
	 */
	public void setPOPUPTRIGGERHOVER(String POPUPTRIGGERHOVER) {
		// The value replaces the stored event string as given, including null. Setting one event
		// field never changes another.
		this.POPUPTRIGGERHOVER = POPUPTRIGGERHOVER;
	}

	private String POPUPTRIGGERHOVER = "";
	public static String POPUPTRIGGEROPENMENU_description = "Event fires when the menu of the PopupTrigger control is opened.";

	/**
	 * Use the getPOPUPTRIGGEROPENMENU method to get the send
	 * POPUPTRIGGEROPENMENU parameter. The POPUPTRIGGEROPENMENU is the event
	 * fires when the menu of the PopupTrigger control is opened.
	 * 

	 * 
	 * @return POPUPTRIGGEROPENMENU event name: POPUPTRIGGEROPENMENU
	 */
	public String getPOPUPTRIGGEROPENMENU() {
		return POPUPTRIGGEROPENMENU;
	}

	/**
	 * Use the setPOPUPTRIGGEROPENMENU method to set the send
	 * POPUPTRIGGEROPENMENU parameter. The POPUPTRIGGEROPENMENU is the event
	 * fires when the menu of the PopupTrigger control is opened.
	 * 

	 * 
	 * @param POPUPTRIGGEROPENMENU
	 *            POPUPTRIGGEROPENMENU event name: POPUPTRIGGEROPENMENU
	 */
	public void setPOPUPTRIGGEROPENMENU(String POPUPTRIGGEROPENMENU) {
		this.POPUPTRIGGEROPENMENU = POPUPTRIGGEROPENMENU;
	}

	private String POPUPTRIGGEROPENMENU = "";
	public static String POPUPTRIGGERCREATE_description = "Event fires when a new PopupTrigger control is created.";

	/**
	 * Use the getPOPUPTRIGGERCREATE method to get the send POPUPTRIGGERCREATE
	 * parameter. The POPUPTRIGGERCREATE is the event fires when a new
	 * PopupTrigger control is created.
	 * 

	 * 
	 * @return POPUPTRIGGERCREATE event name: POPUPTRIGGERCREATE
	 */
	public String getPOPUPTRIGGERCREATE() {
		return POPUPTRIGGERCREATE;
	}

	/**
	 * Use the setPOPUPTRIGGERCREATE method to set the send POPUPTRIGGERCREATE
	 * parameter. The POPUPTRIGGERCREATE is the event fires when a new
	 * PopupTrigger control is created.
	 * 

	 * 
	 * @param POPUPTRIGGERCREATE
	 *            POPUPTRIGGERCREATE event name: POPUPTRIGGERCREATE
	 */
	public void setPOPUPTRIGGERCREATE(String POPUPTRIGGERCREATE) {
		this.POPUPTRIGGERCREATE = POPUPTRIGGERCREATE;
	}

	/**
	 * Like the other event fields, this starts as the empty string, and only its setter changes
	 * it.
	 */
	private String POPUPTRIGGERCREATE = "";

}
