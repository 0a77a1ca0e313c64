package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.MenuBarDesign;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Property holder for a menu bar. Items are added through addItems. The five event properties are
 * plain strings that this class stores and returns but never fires.
 */
public class MenuBar extends Control implements IMenuBar
{
	public static String description =
		"Use the MenuBar control for displaying a list of options in a menu.";

	public MenuBar(String lId, String clientId)
	{
		super(lId, clientId);
		pId = lId;
	}

	/// Identifier of the MenuBar control in the current HTML document context. The Id of any control should be unique within the document.
	public static String Id_description =
		"Identifier of the MenuBar control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * This is the class's own field, filled from the constructor's lId and changed through setId.
	 */
	private String pId = "";

	@Override
	public void setId(String lId)
	{
		pId = lId;
	}

	@Override
	public String getId()
	{
		return pId;
	}

	/// Sets the design of  the MenuBar control. For the parameter values see enumeration 'MenuBarDesign'. Default is 'STANDARD'.
	public static String Design_description =
		"Sets the design of  the MenuBar control. For the parameter values see enumeration 'MenuBarDesign'. Default is 'STANDARD'.";
	private MenuBarDesign pDesign = MenuBarDesign.STANDARD;

	@Override
	public void setDesign(MenuBarDesign lDesign)
	{
		pDesign = lDesign;
	}

	@Override
	public MenuBarDesign getDesign()
	{
		return pDesign;
	}

	/// Width of the MenuBar control. Default is '100%'.
	public static String Width_description = "Width of the MenuBar control. Default is '100%'.";
	/**
	 * Unlike the MatrixLayoutCell width, which starts empty, this width starts at "100%".
	 */
	private String pWidth = "100%";

	@Override
	public void setWidth(String lWidth)
	{
		pWidth = lWidth;
	}

	@Override
	public String getWidth()
	{
		return pWidth;
	}

	/// Collection of items (options) belonging to the MenuBar control.
	private List Items = new Collection();

	/**
	 * This returns the bar's own list, not a copy. The cast depends on Items remaining the
	 * Collection created above.
	 */
	@Override
	public ICollection getItems()
	{
		return (ICollection) Items;
	}

	/**
	 * Items are passed to the list without null or duplicate checks. The parameter type limits
	 * them to IMenuBarItem.
	 */
	public void addItems(IMenuBarItem item)
	{
		Items.add(item);
	}

	/// Sets the visibility of the MenuBar control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	public static String Visibility_description =
		"Sets the visibility of the MenuBar control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	/**
	 * Null is accepted like in the other enum setters, and getVisibility then returns null rather
	 * than VISIBLE.
	 */
	private Visibility pVisibility = Visibility.VISIBLE;

	@Override
	public void setVisibility(Visibility lVisibility)
	{
		pVisibility = lVisibility;
	}

	@Override
	public Visibility getVisibility()
	{
		return pVisibility;
	}

	/// Event fires when the user presses a key down in the MenuBar control.
	public static String MENUBARKEYDOWN_description =
		"Event fires when the user presses a key down in the MenuBar control.";
	/**
	 * Event values start empty and are stored verbatim. Nothing here can tell the initial empty
	 * value apart from one set explicitly to "".
	 */
	private String MENUBARKEYDOWN = "";

	@Override
	public String getMENUBARKEYDOWN()
	{
		return MENUBARKEYDOWN;
	}

	@Override
	public void setMENUBARKEYDOWN(String mENUBARKEYDOWN)
	{
		MENUBARKEYDOWN = mENUBARKEYDOWN;
	}

	/// Event fires when the user presses a key down in the MenuBarItem control.
	public static String MENUBARITEMKEYDOWN_description =
		"Event fires when the user presses a key down in the MenuBarItem control.";
	private String MENUBARITEMKEYDOWN = "";

	@Override
	public String getMENUBARITEMKEYDOWN()
	{
		return MENUBARITEMKEYDOWN;
	}

	@Override
	public void setMENUBARITEMKEYDOWN(String mENUBARITEMKEYDOWN)
	{
		MENUBARITEMKEYDOWN = mENUBARITEMKEYDOWN;
	}

	/// Event fires when the user clicks an item in the MenuBar control.
	public static String MENUBARITEMCLICK_description =
		"Event fires when the user clicks an item in the MenuBar control.";
	private String MENUBARITEMCLICK = "";

	@Override
	public String getMENUBARITEMCLICK()
	{
		return MENUBARITEMCLICK;
	}

	@Override
	public void setMENUBARITEMCLICK(String mENUBARITEMCLICK)
	{
		MENUBARITEMCLICK = mENUBARITEMCLICK;
	}

	/// Event fires when the mouse cursor is over an item in the MenuBar control.
	public static String MENUBARITEMMOUSEOVER_description =
		"Event fires when the mouse cursor is over an item in the MenuBar control.";
	private String MENUBARITEMMOUSEOVER = "";

	@Override
	public String getMENUBARITEMMOUSEOVER()
	{
		return MENUBARITEMMOUSEOVER;
	}

	@Override
	public void setMENUBARITEMMOUSEOVER(String mENUBARITEMMOUSEOVER)
	{
		MENUBARITEMMOUSEOVER = mENUBARITEMMOUSEOVER;
	}

	/// Event fires when the mouse cursor leaves an item in the MenuBar control.
	public static String MENUBARITEMMOUSEOUT_description =
		"Event fires when the mouse cursor leaves an item in the MenuBar control.";
	private String MENUBARITEMMOUSEOUT = "";

	@Override
	public String getMENUBARITEMMOUSEOUT()
	{
		return MENUBARITEMMOUSEOUT;
	}

	@Override
	public void setMENUBARITEMMOUSEOUT(String mENUBARITEMMOUSEOUT)
	{
		MENUBARITEMMOUSEOUT = mENUBARITEMMOUSEOUT;
	}

	/// Event fires when the user right-clicks an item in the MenuBar control.
	public static String MENUBARITEMRIGHTCLICK_description =
		"Event fires when the user right-clicks an item in the MenuBar control.";
	private String MENUBARITEMRIGHTCLICK = "";

	@Override
	public String getMENUBARITEMRIGHTCLICK()
	{
		return MENUBARITEMRIGHTCLICK;
	}

	@Override
	public void setMENUBARITEMRIGHTCLICK(String mENUBARITEMRIGHTCLICK)
	{
		MENUBARITEMRIGHTCLICK = mENUBARITEMRIGHTCLICK;
	}
}
