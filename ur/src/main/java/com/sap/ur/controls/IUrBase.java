/*
 * Declares a minimal control contract over IControl with an id, a control name, an accessibility
 * description and one String property named for a skip.
 */
package com.sap.ur.controls;

public interface IUrBase extends IControl{
	public String getId();
	public void setId(String id);
	

	public String getControlName();
	public void setControlName(String controlname);
	

	public String getAccessibilityDescription();
	public void setAccessibilityDescription(String accessibilitydescription);
	

	public String getSKIPCONTAINER();
	public void setSKIPCONTAINER(String skipcontainer);
	

}
