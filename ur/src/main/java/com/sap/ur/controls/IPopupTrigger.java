package com.sap.ur.controls;

/**
 * Content, interactivity and the optional popup menu are configured independently, and each Has
 * flag has to match the value it guards.
 */
public interface IPopupTrigger extends IControl {

	/**
	 * Identifier of the control
	 */
	public String getId();

	public void setId(String state);

	/**
	 * The tooltip of the control.
	 */
	public String getTooltip();

	public void setTooltip(String state);

	/**
	 * Flag, if content is set; decides about rendering of DOM container for
	 * the content
	 */
	public boolean getHasContent();

	/**
	 * Per the note above, content set while this flag is false gets no DOM container, so set both
	 * together.
	 */
	public void setHasContent(boolean state);

	/**
	 * Always visible on the UI
	 */
	public IControl getContent();

	public void setContent(IControl state);

	/**
	 * True is popup can be interacted with, false if it will close when the mouse gets over it.
	 * If false, the focus will be set on the popup area.
	 */
	public boolean getIsInteractive();

	public void setIsInteractive(boolean state);

	/**
	 * Flag, if popupMenu is assigned, i.e. a trigger button should be displayed.
	 * Default: false.
	 */
	public boolean getHasPopupMenu();

	/**
	 * The menu id accepts any registered id, so this flag is the only marker here that a menu is
	 * assigned.
	 */
	public void setHasPopupMenu(boolean state);

	/**
	 * Any registered id, no constraint to a specific control type.
	 */
	public String getPopupMenuId();

	public void setPopupMenuId(String state);

	/**
	 * User has hovered the content part of trigger
	 */
	public String getPOPUPTRIGGERHOVER();

	public void setPOPUPTRIGGERHOVER(String state);

	/**
	 * Popup should be opened; forward to assigned context menu.
	 */
	public String getPOPUPTRIGGEROPENMENU();

	public void setPOPUPTRIGGEROPENMENU(String state);

	/** popupTriggerCreate**/
	public String getPOPUPTRIGGERCREATE();

	public void setPOPUPTRIGGERCREATE(String state);

}
