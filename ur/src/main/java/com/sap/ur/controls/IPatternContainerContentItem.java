/*
 * Describes one content item of a pattern container: a single IControl as content, a border flag,
 * a design, a padding flag and a horizontal scrolling mode. It is the element type that the
 * sequence item, tab item and title interfaces accept in their add methods.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.HorizontalScrollingMode;
import com.sap.ur.enumerations.PatternContainerDesign;

public interface IPatternContainerContentItem extends IControl {

	public String getId();

	public void setId(String state);

	public IControl getContent();

	public void setContent(IControl state);

	public boolean getBorder();

	public void setBorder(boolean state);

	public PatternContainerDesign getPatternContentDesign();

	public void setPatternContentDesign(PatternContainerDesign state);

	public boolean getHasContentPadding();

	public void setHasContentPadding(boolean state);

	public HorizontalScrollingMode getContentScrollingMode();

	public void setContentScrollingMode(HorizontalScrollingMode state);

}
