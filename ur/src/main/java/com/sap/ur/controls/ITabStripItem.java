/*
 * Declares one tab of a tab strip: its index, a caption in either string or control form, an
 * optional title caption and toolbar, the content control, and scrolling, padding and text
 * direction options. Several features come as a boolean flag next to the object it governs, and
 * the interface leaves keeping flag and object consistent to callers and implementations.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ScrollingMode;

public interface ITabStripItem extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITabStripItem (Id, Index, Height, Caption, IsTextCaption, CaptionContent, HasTitleCaption, TitleCaption, Tooltip, Width, Enabled, Content, ScrollingMode, HasToolbar, Toolbar, HasContentPadding, TextDirection)">

	public String getId ();

	public void setId (String value);

	/**
	 * Index is a plain int and is set independently of the item's place in the owning strip's
	 * collection.
	 */
	public int getIndex ();

	public void setIndex (int value);

	public String getHeight ();

	public void setHeight (String value);

	public String getCaption ();

	public void setCaption (String value);

	/**
	 * IsTextCaption sits next to both the string Caption and the CaptionContent control, so both
	 * caption forms can be set at once; which one applies is not settled by the types alone.
	 */
	public boolean getIsTextCaption ();

	public void setIsTextCaption (boolean value);

	public IControl getCaptionContent ();

	public void setCaptionContent (IControl obj);

	public boolean getHasTitleCaption ();

	public void setHasTitleCaption (boolean value);

	public ICaption getTitleCaption ();

	public void setTitleCaption (ICaption obj);

	public String getTooltip ();

	public void setTooltip (String value);

	public String getWidth ();

	public void setWidth (String value);

	public boolean getEnabled ();

	public void setEnabled (boolean value);

	public IControl getContent ();

	public void setContent (IControl obj);

	public ScrollingMode getScrollingMode ();

	public void setScrollingMode (ScrollingMode value);

	/**
	 * HasToolbar and Toolbar are set separately, so a toolbar object can be stored while the flag
	 * is false.
	 */
	public boolean getHasToolbar ();

	public void setHasToolbar (boolean value);

	public IToolbar getToolbar ();

	public void setToolbar (IToolbar obj);

	public boolean getHasContentPadding ();

	public void setHasContentPadding (boolean value);

	public ForcedTextDirection getTextDirection ();

	public void setTextDirection (ForcedTextDirection value);

	// </editor-fold>

}
