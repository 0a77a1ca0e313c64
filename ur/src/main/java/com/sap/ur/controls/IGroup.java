/*
 * Declares a titled container around one content control. The title can come from text, a title
 * control or a caption. Booleans cover text title, title caption, toolbar, content padding and
 * header visibility, alongside scrolling mode, design and visibility.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.GroupDesign;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;

public interface IGroup extends IControl {

	String getId();
	void setId(String id);

	String getWidth();
	void setWidth(String value);

	String getHeight();
	void setHeight(String value);

	String getTitle();
	void setTitle(String value);

	String getTooltip();
	void setTooltip(String value);

	GroupDesign getDesign();
	void setDesign(GroupDesign value);

	IControl getContent();
	void setContent(IControl control);

	/**
	 * isTextTitle, hasTitleCaption and hasToolbar are stored apart from titleContent, titleCaption
	 * and toolbar, so each object can be set while its flag is false.
	 */
	boolean getIsTextTitle();
	void setIsTextTitle(boolean value);

	IControl getTitleContent();
	void setTitleContent(IControl control);

	ScrollingMode getScrollingMode();
	void setScrollingMode(ScrollingMode value);

	boolean getHasTitleCaption();
	void setHasTitleCaption(boolean value);

	ICaption getTitleCaption();
	void setTitleCaption(ICaption cap);

	boolean getHasToolbar();
	void setHasToolbar(boolean value);

	IToolbar getToolbar();
	void setToolbar(IToolbar tool);

	boolean getHasContentPadding();
	void setHasContentPadding(boolean value);

	boolean getHeaderVisible();
	void setHeaderVisible(boolean value);

	Visibility getVisibility();
	void setVisibility(Visibility value);

	boolean getFormatTitleControl();
	void setFormatTitleControl(boolean value);

	String getSKIPCONTAINER();
	void setSKIPCONTAINER(String value);

}
