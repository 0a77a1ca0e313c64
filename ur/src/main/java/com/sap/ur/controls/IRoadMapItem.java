/*
 * Declares one road map step with id, title, tooltip, step name and description Strings, design
 * and type enums, an integer item index, interactive and dynamic flags, and a ForcedTextDirection.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.RoadMapStepDesign;
import com.sap.ur.enumerations.RoadMapStepType;

public interface IRoadMapItem extends IControl {

	public String getId();
	public void setId(String id);

	/**
	 * The item keeps its position as its own int, and nothing here links it to the order in which
	 * IRoadMap.addRoadItems received the item.
	 */
	public int getItemIndex();
	public void setItemIndex(int itemIndex);

	public String getTooltip();
	public void setTooltip(String tooltip);

	public String getTitle();
	public void setTitle(String title);

	public RoadMapStepDesign getStepDesign();
	public void setStepDesign(RoadMapStepDesign stepDesign);

	public RoadMapStepType getStepType();
	public void setStepType(RoadMapStepType stepType);

	public String getStepName();
	public void setStepName(String stepName);

	public String getStepDescription();
	public void setStepDescription(String stepDescription);

	/**
	 * These are two separate flags, so isInteractive and dynamicStep can be set in any
	 * combination.
	 */
	public boolean getIsInteractive();
	public void setIsInteractive(boolean isInteractive);

	public boolean getDynamicStep();
	public void setDynamicStep(boolean dynamicStep);

	public ForcedTextDirection getTextDirection();
	public void setTextDirection(ForcedTextDirection textDirection);

}
