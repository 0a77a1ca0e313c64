/*
 * A flow layout container: items are appended with addFlowLayoutItems and read back as an
 * ICollection, together with a wrapping flag and a visibility setting.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

public interface IFlowLayout extends IControl {

	String getId();
	void setId(String id);

	boolean getWrapping();
	void setWrapping(boolean value);

	ICollection getFlowLayoutItems();
	void addFlowLayoutItems(IFlowLayoutItem value);

	Visibility getVisibility();
	void setVisibility(Visibility value);

}
