/*
 * Describes one phase of a phase indicator: index, tooltip, title, status, enabled and selected
 * flags, and text direction. Unlike the other controls in this package shown here, it declares no
 * id property of its own.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.PhaseIndicatorItemStatus;

public interface IPhaseIndicatorItem extends IControl {

	public int getItemIndex();

	public void setItemIndex(int state);

	public String getTooltip();

	public void setTooltip(String state);

	public String getTitle();

	public void setTitle(String state);

	public PhaseIndicatorItemStatus getItemStatus();

	public void setItemStatus(PhaseIndicatorItemStatus state);

	public boolean getEnabled();

	public void setEnabled(boolean state);

	public boolean getSelected();

	public void setSelected(boolean state);

	public ForcedTextDirection getTextDirection();

	public void setTextDirection(ForcedTextDirection state);

}
