/*
 * Declares a container over IControl that holds one content control with an id and a visibility.
 */
package com.sap.ur.controls;

public interface IViewContainer extends IControl{
	public String getId();
	public void setId(String id);
	

	public IControl getContent();
	public void setContent(IControl content);
	

	public com.sap.ur.enumerations.Visibility getVisibility();
	public void setVisibility(com.sap.ur.enumerations.Visibility visibility);
	

}
