/*
 * Describes an icon button that the pattern container sequence, tab and title interfaces take as
 * an additional button. It carries enabled state, a function status, a tooltip, a design, and one
 * upper-case String property that follows the event naming seen on IPopupMenu.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.IconButtonFunctionStatus;
import com.sap.ur.enumerations.PatternContainerDesign;

public interface IPatternContainerIconButton extends IControl {

	public String getId();

	public void setId(String state);

	public boolean getEnabled();

	public void setEnabled(boolean state);

	public IconButtonFunctionStatus getFunctionStatus();

	public void setFunctionStatus(IconButtonFunctionStatus state);

	public String getTooltip();

	public void setTooltip(String state);

	public PatternContainerDesign getDesign();

	public void setDesign(PatternContainerDesign state);

	public String getPCICONCLICK();

	public void setPCICONCLICK(String state);

}
