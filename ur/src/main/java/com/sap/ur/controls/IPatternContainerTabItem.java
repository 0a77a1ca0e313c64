/*
 * Describes one tab of a pattern container tab: index, title, tooltip, enabled state and forced
 * text direction. Content items are appended through addContentItems and read through
 * getContentItems. It is the lighter counterpart of the sequence item, with no status, step number
 * or required flag.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ForcedTextDirection;

public interface IPatternContainerTabItem extends IControl {

	public String getId();

	public void setId(String state);

	public int getItemIndex();

	public void setItemIndex(int state);

	public ICollection getContentItems();

	public void addContentItems(IPatternContainerContentItem item);

	public String getTitle();

	public void setTitle(String state);

	public String getTooltip();

	public void setTooltip(String state);

	public boolean getEnabled();

	public void setEnabled(boolean state);

	public ForcedTextDirection getTextDirection();

	public void setTextDirection(ForcedTextDirection state);

}
