/*
 * Declares a container holding a single IControl as content, with a String width and height, a
 * ScrollingMode value, an id and Visibility.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;

public interface IScrollContainer extends IControl {

	public String getId();
	public void setId(String id);

	public String getWidth();
	public void setWidth(String width);

	public String getHeight();
	public void setHeight(String height);

	public ScrollingMode getScrollingMode();
	public void setScrollingMode(ScrollingMode scrollingMode);

	public IControl getContent();
	public void setContent(IControl content);

	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);

}
