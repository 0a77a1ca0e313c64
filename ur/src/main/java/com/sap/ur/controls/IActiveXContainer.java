/*
 * Declares the properties of a control that embeds an ActiveX object: size, the object's class id
 * and code base, a parameter list, visibility, tooltip and one event. All members are get/set
 * pairs except parameters, which are appended one at a time and read back as a collection.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

public interface IActiveXContainer extends IControl {

		
	public String getId();
	public void setId(String id);
	
	public String getWidth();
	public void setWidth(String width);
	
	public String getHeight();
	public void setHeight(String height);
	
	public String getClassId();
	public void setClassId(String classId);
	
	public String getCodeBase();
	public void setCodeBase(String codeBase);
	
	public String getCodeType();
	public void setCodeType(String codeType);
	
	/**
	 * Parameters have no setter, so the list can only be built by calling addParameters once per
	 * item.
	 */
	public ICollection getParameters();
	public void addParameters(IActiveXContainerParameter item);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	
	public String getTooltip();
	public void setTooltip(String tooltip);
	
	public String getSKIPCONTAINER();
	public void setSKIPCONTAINER(String sKIPCONTAINER);
}
