package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ViewSwitcherDesign;

import java.util.List;

/**
 * Design defaults to STANDARD and Tooltip to an empty string. pId starts as the constructor's
 * lId.
 */
public class ViewSwitcher extends Control implements IViewSwitcher {
	public ViewSwitcher (String lId,String clientId) {
		super(lId,clientId);
		pId = lId;
	}
	
	/**
		   * Description of usage of the ViewSwitcher control
		   */
	public static String description="Use the ViewSwitcher control for switching between different views in the ViewContainer control.";
	
	/**
		   * Description of usage of the property Id in ViewSwitcher
		   */
	public static String Id_description="Identifier of the ViewSwitcher control in the current HTML document context. The Id of any control should be unique within the document.";
	private String pId;
	/**
		   * ID of the ViewSwitcher control
		   */
	public void setId(String lId){ pId=lId;}
	public String getId(){ return pId;}
	
	/**
		   * Description of usage of the property Design in ViewSwitcher
		   */
	public static String Design_description="Sets the design of the ViewSwitcher control. For the parameter values see enumeration 'ViewSwitcherDesign'. Default is 'STANDARD'.";
	private ViewSwitcherDesign pDesign=ViewSwitcherDesign.STANDARD;
	/**
		   * Design of the ViewSwitcher control
		   */
	public void setDesign(ViewSwitcherDesign lDesign){ pDesign=lDesign;}
	public ViewSwitcherDesign getDesign(){ return pDesign;}
	
	/**
		   * Description of usage of the property Tooltip in ViewSwitcher
		   */
	public static String Tooltip_description="Tooltip text for the ViewSwitcher control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip="";
	/**
		   * Tooltip of the ViewSwitcher control
		   */
	public void setTooltip(String lTooltip){ pTooltip=lTooltip;}
	public String getTooltip(){ return pTooltip;}
	
	/**
		   * Items of the ViewSwitcher control
		   */
	private List Items= new Collection();
	/**
	 * Items is declared as List but built as Collection, and this cast depends on that. Building
	 * it as another List type would make the cast throw ClassCastException. The cast returns the
	 * same object rather than a copy, so changes made through it change this control's items.
	 */
	public ICollection getItems(){return (ICollection)Items;}
	/**
	 * The item's Id is not checked against items already added.
	 */
	public void addItems(IViewSwitcherItem Item){ Items.add(Item);}
	
	/**
		   * Description of usage of the event VIEWSWITCHERNODECLICK
		   */
	public static String VIEWSWITCHERNODECLICK_description="Event fires when the user clicks a node in the ViewSwitcher control.";
	/**
	 * The three event fields start empty and store any string unchanged, including null.
	 */
	private String VIEWSWITCHERNODECLICK="";
	/**
		   * VIEWSWITCHERNODECLICK event of the ViewSwitcher control
		   *
		   * @return VIEWSWITCHERNODECLICK as String
		   */
	public String getVIEWSWITCHERNODECLICK(){ return VIEWSWITCHERNODECLICK; }
	/**
		   * VIEWSWITCHERNODECLICK event of the ViewSwitcher control
		   */
	public void setVIEWSWITCHERNODECLICK(String VIEWSWITCHERNODECLICK){ this.VIEWSWITCHERNODECLICK=VIEWSWITCHERNODECLICK; }
	/**
		   * Description of usage of the event VIEWSWITCHERNODEDRAGENTER
		   */
	public static String VIEWSWITCHERNODEDRAGENTER_description="Event fires when the user enters a node in the ViewSwitcher control during a drag operation.";
	private String VIEWSWITCHERNODEDRAGENTER="";
	/**
		   * VIEWSWITCHERNODEDRAGENTER event of the ViewSwitcher control
		   *
		   * @return VIEWSWITCHERNODEDRAGENTER as String
		   */
	public String getVIEWSWITCHERNODEDRAGENTER(){ return VIEWSWITCHERNODEDRAGENTER; }
	/**
		   * VIEWSWITCHERNODEDRAGENTER event of the ViewSwitcher control
		   */
	public void setVIEWSWITCHERNODEDRAGENTER(String VIEWSWITCHERNODEDRAGENTER){ this.VIEWSWITCHERNODEDRAGENTER=VIEWSWITCHERNODEDRAGENTER; }
	/**
		   * Description of usage of the event VIEWSWITCHERNODERIGHTCLICK
		   */
	public static String VIEWSWITCHERNODERIGHTCLICK_description="Event fires when the user right-clicks a node in the ViewSwitcher control.";
	private String VIEWSWITCHERNODERIGHTCLICK="";
	/**
		   * VIEWSWITCHERNODERIGHTCLICK event of the ViewSwitcher control
		   *
		   * @return VIEWSWITCHERNODERIGHTCLICK as String
		   */
	public String getVIEWSWITCHERNODERIGHTCLICK(){ return VIEWSWITCHERNODERIGHTCLICK; }
	/**
		   * VIEWSWITCHERNODERIGHTCLICK event of the ViewSwitcher control
		   */
	public void setVIEWSWITCHERNODERIGHTCLICK(String VIEWSWITCHERNODERIGHTCLICK){ this.VIEWSWITCHERNODERIGHTCLICK=VIEWSWITCHERNODERIGHTCLICK; }
}
