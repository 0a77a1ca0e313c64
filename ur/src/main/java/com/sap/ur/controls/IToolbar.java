/*
 * Declares a toolbar: two item collections, Items and RightItems, that accept any IControl, an
 * optional IToolbarButton layer button with HasLayerButton and LayerButtonHidden flags, show-all
 * state flags, design, wrapping, visibility and two string handler slots.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ToolbarDesign;
import com.sap.ur.enumerations.Visibility;

public interface IToolbar extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of IToolbar (Id, Items, Design, HasShowAllState, ShowAll, HasLayerButton, LayerButton, LayerButtonHidden, RightItems, Wrapping, AccessibilityDescription, Visibility)">

	public String getId ();

	public void setId (String value);

	/**
	 * Both collections come back as untyped ICollection and are filled through addItems and
	 * addRightItems, which take the base IControl, so buttons, combo boxes and drop-downs can be
	 * mixed in either.
	 */
	public ICollection getItems ();

	public void addItems (IControl item);

	public ToolbarDesign getDesign ();

	public void setDesign (ToolbarDesign value);

	/**
	 * HasShowAllState and ShowAll are separate flags, and IToolbarButton and
	 * IToolbarDropDownDynamic carry a HasShowAlwaysState and Show pair of their own.
	 */
	public boolean getHasShowAllState ();

	public void setHasShowAllState (boolean value);

	public boolean getShowAll ();

	public void setShowAll (boolean value);

	/**
	 * HasLayerButton, LayerButton and LayerButtonHidden are set independently, so a button object
	 * can be stored while either flag says otherwise.
	 */
	public boolean getHasLayerButton ();

	public void setHasLayerButton (boolean value);

	public IToolbarButton getLayerButton ();

	public void setLayerButton (IToolbarButton obj);

	public boolean getLayerButtonHidden ();

	public void setLayerButtonHidden (boolean value);

	public ICollection getRightItems ();

	public void addRightItems (IControl item);

	public boolean getWrapping ();

	public void setWrapping (boolean value);

	public String getAccessibilityDescription ();

	public void setAccessibilityDescription (String value);

	public Visibility getVisibility ();

	public void setVisibility (Visibility value);

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="JavaScript-Handlers of IToolbar (TOOLBARITEMTOGGLE, SKIPCONTAINER)">

	public String getTOOLBARITEMTOGGLE ();

	public void setTOOLBARITEMTOGGLE (String value);

	public String getSKIPCONTAINER ();

	public void setSKIPCONTAINER (String value);

	// </editor-fold>

}
