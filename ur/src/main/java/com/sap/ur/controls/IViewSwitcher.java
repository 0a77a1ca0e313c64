/*
 * Declares the properties of a view switcher over IControl: an id, a design, a tooltip, its items
 * and three String properties named for node click, drag enter and right click.
 */
package com.sap.ur.controls;

public interface IViewSwitcher extends IControl{
	public String getId();
	public void setId(String id);
	

	public com.sap.ur.enumerations.ViewSwitcherDesign getDesign();
	public void setDesign(com.sap.ur.enumerations.ViewSwitcherDesign design);
	

	public String getTooltip();
	public void setTooltip(String tooltip);
	

	/**
	 * Items are IViewSwitcherItem entries, read as a collection and added singly.
	 */
	public com.sap.ur.ICollection getItems();
	public void addItems(com.sap.ur.controls.IViewSwitcherItem item);
	

	public String getVIEWSWITCHERNODECLICK();
	public void setVIEWSWITCHERNODECLICK(String viewswitchernodeclick);
	

	public String getVIEWSWITCHERNODEDRAGENTER();
	public void setVIEWSWITCHERNODEDRAGENTER(String viewswitchernodedragenter);
	

	public String getVIEWSWITCHERNODERIGHTCLICK();
	public void setVIEWSWITCHERNODERIGHTCLICK(String viewswitchernoderightclick);
	

}
