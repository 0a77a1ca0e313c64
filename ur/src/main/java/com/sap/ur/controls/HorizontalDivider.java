package com.sap.ur.controls;

import com.sap.ur.enumerations.HorizontalDividerRuleHeight;
import com.sap.ur.enumerations.Visibility;

/**
 * Attribute holder like Group. Setters store values unchecked, and each field's declared default
 * must agree with its *_description text.
 */
public class HorizontalDivider extends Control implements IHorizontalDivider{
	public static String description = "Use the HorizontalDivider control for separating items horizontally. Items may, for examples, be links in a link list."; 
	/**
	 * Constructor with parameters 
	 * @param lId The control id 
	 * @param clientId The client control id 
	 */
	public HorizontalDivider(String lId, String clientId){
		// Field initializers run after this call, so the defaults below, such as a Width of
		// '100%', are in place once the constructor returns.
		super(lId, clientId);
		this.pId = lId;
	
	}	

	public static String Id_description = "Identifier of the HorizontalDivider control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * The constructor fills this field from its lId; setId changes it.
	 */
	private String pId = "";
	/**
	 * Identifier of the HorizontalDivider control in the current HTML document context. The Id of any control should be unique within the document.
	 * @param lId a new setting for the Id attribute
	 */	
	public void setId(String lId){ this.pId = lId;}
	/**
	 * Identifier of the HorizontalDivider control in the current HTML document context. The Id of any control should be unique within the document.
	 * @return the requested Id  value
	 */
	public String getId(){return this.pId;}
	
	public static String HasRule_description = "Specifies whether the HorizontalDivider control has a ruler or not. Default is 'yes' (TRUE).";
	private boolean pHasRule = true;
	/**
	 * Specifies whether the HorizontalDivider control has a ruler or not. Default is 'yes' (TRUE).
	 * @param lHasRule a new setting for the HasRule attribute
	 */	
	public void setHasRule(boolean lHasRule){ this.pHasRule = lHasRule;}
	/**
	 * Specifies whether the HorizontalDivider control has a ruler or not. Default is 'yes' (TRUE).
	 * @return the requested HasRule  value
	 */
	public boolean getHasRule(){return this.pHasRule;}

	public static String Width_description = "Width of the HorizontalDivider control. Default is '100%'.";
	/**
	 * Unlike Group, Width here has a non-empty default. The value is a free-form string, so '100%'
	 * and a fixed size such as '200px' are both stored as given.
	 */
	private String pWidth = "100%";
	/**
	 * Width of the HorizontalDivider control. Default is '100%'.
	 * @param lWidth a new setting for the Width attribute
	 */	
	public void setWidth(String lWidth){ this.pWidth = lWidth;}
	/**
	 * Width of the HorizontalDivider control. Default is '100%'.
	 * @return the requested Width  value
	 */
	public String getWidth(){return this.pWidth;}
	
	public static String SeparationHeight_description = "Specifies the height of the HorizontalDivider control. For the parameter values see enumeration 'HorizontalDividerRuleHeight'. Default is 'MEDIUM'.";
	/**
	 * MEDIUM is the default named in SeparationHeight_description. It is kept even when HasRule is
	 * false, as the two fields are not linked here.
	 */
	private HorizontalDividerRuleHeight pSeparationHeight = HorizontalDividerRuleHeight.MEDIUM;
	/**
	 * Specifies the height of the HorizontalDivider control. For the parameter values see enumeration 'HorizontalDividerRuleHeight'. Default is 'MEDIUM'.
	 * @param lSeparationHeight a new setting for the SeparationHeight attribute
	 */	
	public void setSeparationHeight(HorizontalDividerRuleHeight lSeparationHeight){ this.pSeparationHeight = lSeparationHeight;}
	/**
	 * Specifies the height of the HorizontalDivider control. For the parameter values see enumeration 'HorizontalDividerRuleHeight'. Default is 'MEDIUM'.
	 * @return the requested SeparationHeight  value
	 */
	public HorizontalDividerRuleHeight getSeparationHeight(){return this.pSeparationHeight;}
	
	public static String Visibility_description = "Sets the visibility of the HorizontalDivider control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE;
	/**
	 * Sets the visibility of the HorizontalDivider control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 * @param lVisibility a new setting for the Visibility attribute
	 */	
	public void setVisibility(Visibility lVisibility){ this.pVisibility = lVisibility;}
	/**
	 * Sets the visibility of the HorizontalDivider control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 * @return the requested Visibility  value
	 */
	public Visibility getVisibility(){return this.pVisibility;}
 

}
