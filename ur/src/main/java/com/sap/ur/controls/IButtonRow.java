/*
 * A row of buttons with an id and visibility; the buttons are appended only through addButtons and
 * read back as a collection.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

public interface IButtonRow extends IControl {

		
	public String getId();
	public void setId(String id);
	
	public ICollection getButtons();
	public void addButtons(IButton item);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	
}
