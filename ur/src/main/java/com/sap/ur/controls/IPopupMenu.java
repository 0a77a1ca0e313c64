package com.sap.ur.controls;

import com.sap.ur.ICollection;

/**
 * Besides its items, the menu keeps a scroll position, a row limit and a set of String event
 * members.
 */
public interface IPopupMenu extends IControl {

	/**
	 * Identifier of the control
	 */
	public String getId();

	public void setId(String state);

	/**
	 * Used for positioning the menu. (true, if the first level of the menu
	 * should be visible, i.e. the item headers of the second level)
	 */
	public boolean getFirstLevelVisible();

	public void setFirstLevelVisible(boolean state);

	/**
	 * First item, which should be visible if the menu has more items than
	 * visible. (Reserved for internal purpose only)
	 */
	public int getFirstVisibleItemIdx();

	/**
	 * For example, 12 items with a maximum of 5 visible leave 7 out of view at any time; this
	 * index picks where the visible run of 5 begins.
	 */
	public void setFirstVisibleItemIdx(int state);

	/**
	 * Maximum number of visible rows of the menu at the same time. 0,
	 * if all items should be visible.
	 */
	public int getMaxVisibleItems();

	/**
	 * The int type allows negative values and nothing here excludes them. Only 0 has a stated
	 * meaning.
	 */
	public void setMaxVisibleItems(int state);

	/**
	 * Set of available popupMenuItems.
	 */
	public ICollection getItems();

	/**
	 * Items are only added. This interface offers no setter or remove for the collection.
	 */
	public void addItems(IPopupMenuItem item);

	/**
	 * User input on a key of the menu. Event structure must contain the key,
	 * modifiers (ALT, CTRL, SHIFT), bubble behavior and the id of the control,
	 * which has been selected.
	 */
	public String getPOPUPMENUKEYDOWN();

	public void setPOPUPMENUKEYDOWN(String state);

	/**
	 * User input on a menu item - mouse has entered the btn area of a menu item.
	 * Event structure must contain id of the control and the row position.
	 */
	public String getPOPUPMENUITEMMOUSEOVER();

	public void setPOPUPMENUITEMMOUSEOVER(String state);

	/**
	 * User selects a menu item. Event structure must contain
	 * id of the control and the row position
	 */
	public String getPOPUPMENUITEMSELECT();

	public void setPOPUPMENUITEMSELECT(String state);

	/**
	 * A menu item has been selected in order to perform a link.
	 * Event structure must contain the target URL.
	 */
	public String getPOPUPMENUITEMLINKCLICK();

	public void setPOPUPMENUITEMLINKCLICK(String state);

	/**
	 * Menu must be closed (e.g. after user has selected a sub item)
	 */
	public String getPOPUPMENUCLOSE();

	public void setPOPUPMENUCLOSE(String state);

	/** popupmenu-focussedStandAlone**/
	public String getPOPUPMENUFOCUSSTANDALONE();

	/**
	 * The four STANDALONE pairs share one naming pattern: focus, blur, enter and leave.
	 */
	public void setPOPUPMENUFOCUSSTANDALONE(String state);

	public String getPOPUPMENUBLURSTANDALONE();

	public void setPOPUPMENUBLURSTANDALONE(String state);

	public String getPOPUPMENUENTERSTANDALONE();

	public void setPOPUPMENUENTERSTANDALONE(String state);

	public String getPOPUPMENULEAVESTANDALONE();

	public void setPOPUPMENULEAVESTANDALONE(String state);

	/** popupMenuCreate**/
	public String getPOPUPMENUCREATE();

	public void setPOPUPMENUCREATE(String state);

	/** popupMenuScroll**/
	public String getPOPUPMENUSCROLL();

	public void setPOPUPMENUSCROLL(String state);

}
