/*
 * Describes one step of a pattern container sequence: its index, title, required flag, status, a
 * step number as text with a flag to show it, and tooltips for number, title and status. It also
 * carries enabled state, item design and forced text direction. Content items are appended through
 * addContentItems and read back through getContentItems.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.PatternContainerSequenceItemDesign;
import com.sap.ur.enumerations.PatternContainerSequenceStatus;

public interface IPatternContainerSequenceItem extends IControl {

	public String getId();

	public void setId(String state);

	public int getItemIndex();

	public void setItemIndex(int state);

	public ICollection getContentItems();

	public void addContentItems(IPatternContainerContentItem item);

	public String getTitle();

	public void setTitle(String state);

	public boolean getRequired();

	public void setRequired(boolean state);

	public PatternContainerSequenceStatus getStatus();

	public void setStatus(PatternContainerSequenceStatus state);

	/**
	 * The step number is a String and is not derived from getItemIndex, so the shown label can
	 * differ from the index that gives the step its position.
	 */
	public String getStepNumber();

	public void setStepNumber(String state);

	public boolean getShowStepNumber();

	public void setShowStepNumber(boolean state);

	public String getTooltipStepNumber();

	public void setTooltipStepNumber(String state);

	public String getTooltipTitle();

	public void setTooltipTitle(String state);

	public String getTooltipStatus();

	public void setTooltipStatus(String state);

	public boolean getEnabled();

	public void setEnabled(boolean state);

	public PatternContainerSequenceItemDesign getItemDesign();

	public void setItemDesign(PatternContainerSequenceItemDesign state);

	public ForcedTextDirection getTextDirection();

	public void setTextDirection(ForcedTextDirection state);

}
