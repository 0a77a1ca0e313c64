/*
 * Declares an embedded frame control: the URL to load, width and height strings, border flag,
 * scrolling mode, tooltip, name and visibility, plus one string for the skip container event.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.IframeScrolling;
import com.sap.ur.enumerations.Visibility;

public interface IIframe extends IControl {

	String getId();
	void setId(String id);

	String getWidth();
	void setWidth(String value);

	String getHeight();
	void setHeight(String value);

	String getUrl();
	void setUrl(String value);

	boolean getHasBorder();
	void setHasBorder(boolean value);

	IframeScrolling getScrolling();
	void setScrolling(IframeScrolling value);

	String getTooltip();
	void setTooltip(String value);

	String getName();
	void setName(String value);

	Visibility getVisibility();
	void setVisibility(Visibility value);

	String getSKIPCONTAINER();
	void setSKIPCONTAINER(String value);

}
