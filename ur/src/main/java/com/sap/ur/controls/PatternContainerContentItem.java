/*
 * Holds the settings of one content item in a pattern container: the control it wraps, a border
 * flag, a design, a padding flag and a horizontal scrolling mode. Each is a private field with a
 * default and a plain getter/setter pair. The constructor hands both ids to Control and then sets
 * the local id, after which the setters can run in any order. Nothing is validated or derived from
 * another field.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.HorizontalScrollingMode;
import com.sap.ur.enumerations.PatternContainerDesign;

public class PatternContainerContentItem extends Control implements IPatternContainerContentItem {

	/**
	 * pId is reset to "" by its initializer after super(...), so it is set from lId afterwards.
	 */
	public PatternContainerContentItem(String lId, String clientId) {
		super(lId, clientId);
		// Needed because the field initializer ran after super(...). Without this line, getId
		// would ignore lId.
		pId = lId;
	}

	public static String description = "Use the PatternContainerContentItem control to create a content item of the pattern container, such as a control.";

	 	public static String Id_description = "Identifier of the PatternContainerContentItem control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId = "";                         

    public void setId(String lId) {
    	pId = lId;
    }
    
  public String getId () {
    	return pId;
    }
	 	public static String Content_description = "Reference to the control that provides the content for the PatternContainerContentItem control";
    /**
     * Has no initializer, so getContent returns null until setContent is called.
     */
    private IControl pContent;                         

    /**
     * Stores the reference that is passed in, so later changes to that control object are seen
     * through getContent.
     */
    public void setContent(IControl lContent) {
    	pContent = lContent;
    }
    
  public IControl getContent () {
    	return pContent;
    }
	 	public static String Border_description = "Specifies whether the PatternContainerContentItem control has a border or not. Default is 'no border' (FALSE).";
    /**
     * pBorder defaults to false and pHasContentPadding defaults to true. The two flags are
     * independent.
     */
    private boolean pBorder = false;                         

    public void setBorder(boolean lBorder) {
    	pBorder = lBorder;
    }
    
  public boolean getBorder () {
    	return pBorder;
    }
	 	public static String PatternContentDesign_description = "Specifies the design for the PatternContainerContentItem control. For the parameter values see enumeration 'PatternContainerDesign'. Default is 'PLAIN'.";
    private PatternContainerDesign pPatternContentDesign = PatternContainerDesign.PLAIN;                         

    public void setPatternContentDesign(PatternContainerDesign lPatternContentDesign) {
    	pPatternContentDesign = lPatternContentDesign;
    }
    
  public PatternContainerDesign getPatternContentDesign () {
    	return pPatternContentDesign;
    }
	 	public static String HasContentPadding_description = "Specifies whether the PatternContainerContentItem control has content padding or not. Default is 'yes' (TRUE).";
    private boolean pHasContentPadding = true;                         

    public void setHasContentPadding(boolean lHasContentPadding) {
    	pHasContentPadding = lHasContentPadding;
    }
    
  public boolean getHasContentPadding () {
    	return pHasContentPadding;
    }
	 	public static String ContentScrollingMode_description = "Sets the horizontal scroll mode for the PatternContainerContentItem control. For the parameter values see enumeration 'HorizontalScrollingMode'. Default is 'NONE'.";
    /**
     * Defaults to NONE. A null argument is stored as-is.
     */
    private HorizontalScrollingMode pContentScrollingMode = HorizontalScrollingMode.NONE;                         

    public void setContentScrollingMode(HorizontalScrollingMode lContentScrollingMode) {
    	pContentScrollingMode = lContentScrollingMode;
    }
    
  public HorizontalScrollingMode getContentScrollingMode () {
    	return pContentScrollingMode;
    }
}
