package com.sap.ur.controls;

import com.sap.ur.enumerations.Visibility;

/**
 * Unlike UrBase, pContent starts as null, so callers must handle null from getContent until
 * setContent runs.
 */
public class ViewContainer extends Control implements IViewContainer {
	public ViewContainer (String lId,String clientId) {
		super(lId,clientId);
		pId = lId;
	}
	
	/**
		   * Description of usage of the ViewContainer control
		   */
	public static String description="Use the ViewContainer control for offering different views in a certain region of the screen.";
	
	/**
		   * Description of usage of the property Id in ViewContainer
		   */
	public static String Id_description="Identifier of the ViewContainer control in the current HTML document context. The Id of any control should be unique within the document.";
	private String pId;
	/**
		   * ID of the ViewContainer control
		   */
	public void setId(String lId){ pId=lId;}
	public String getId(){ return pId;}
	
	/**
		   * Description of usage of the property Content in ViewContainer
		   */
	public static String Content_description="Reference to the control that provides the content for the ViewContainer control";
	private IControl pContent;
	/**
		   * Content of the ViewContainer control
		   */
	public void setContent(IControl lContent){ pContent=lContent;}
	public IControl getContent(){ return pContent;}
	
	/**
		   * Description of usage of the property Visibility in ViewContainer
		   */
	public static String Visibility_description="Sets the visibility of the ViewContainer control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	/**
	 * Defaults to VISIBLE. setVisibility accepts null, after which getVisibility returns null.
	 */
	private Visibility pVisibility=Visibility.VISIBLE;
	/**
		   * Visibility of the ViewContainer control
		   */
	public void setVisibility(Visibility lVisibility){ pVisibility=lVisibility;}
	public Visibility getVisibility(){ return pVisibility;}
}
