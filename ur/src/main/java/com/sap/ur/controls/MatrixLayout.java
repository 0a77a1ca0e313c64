/*
 * Describes an invisible grid layout control. Rows are collected in a list through addRows and
 * read back through getRows. The remaining layout settings, such as margins, size, fixed layout,
 * debug mode and visibility, live in private fields with defaults behind getter and setter pairs.
 * Values are stored as given, with no parsing or checks. The constructor passes the id to the
 * superclass and keeps a copy in pId.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

public class MatrixLayout extends Control implements IMatrixLayout {
    public static String description = "Use the MatrixLayout control as an invisible grid for arranging and aligning " +
                                       "controls in an application, group or other container in a tabular manner.";

    public MatrixLayout(String lId, String clientId) {
        super(lId, clientId);
        // Replaces the empty initializer value, since field initializers run before this body; new
        // MatrixLayout("m", "c").getId() returns "m".
        this.pId = lId;
    }


    public static String Id_description = "Identifier of the MatrixLayout control in the current HTML document " +
                                    "context. The Id of any control should be unique within the document.";
    
    /**
     * Filled from the constructor's lId.
     */
    private String pId = "";
    public void setId(String lId) 
    {
        this.pId=lId;
    }
    public String getId() 
    {
        return this.pId;
    }
			
	/**
	 * Created as a Collection but declared as List, so getRows depends on the object being a
	 * Collection for its cast to ICollection to succeed.
	 */
	private List Rows = new Collection();
	/**
	 * Hands out the live row list rather than a copy; rows added through it or through addRows
	 * land in the same list.
	 */
	public ICollection getRows() {
		return (ICollection)Rows;
	}
	/**
	 * Appends one row at the end, so rows keep the order in which they were added; no null check
	 * is made.
	 */
	public void addRows(IMatrixLayoutRow item)
	{
		Rows.add(item);
	}
    
    public static String FixedLayout_description = "Specifies whether the MatrixLayout control has a fixed layout or not. " +
                                         "Default is \'no fixed layout\' (FALSE).";
    
    private boolean pFixedLayout = false;
    public void setFixedLayout(boolean lFixedLayout) 
    {
        this.pFixedLayout=lFixedLayout;
    }
    public boolean getFixedLayout() 
    {
        return this.pFixedLayout;
    }
    
    public static String MarginTop_description = "Top margin for the MatrixLayout control. Default is \'0px\'.";
    
    /**
     * Margins are strings with a "0px" default and accept any text, so units and format are up to
     * the caller.
     */
    private String pMarginTop = "0px";
    public void setMarginTop(String lMarginTop) 
    {
        this.pMarginTop=lMarginTop;
    }
    public String getMarginTop() 
    {
        return this.pMarginTop;
    }
    
    public static String MarginBottom_description = "Bottom margin of the MatrixLayout control. Default is \'0px\'.";
    
    private String pMarginBottom = "0px";
    public void setMarginBottom(String lMarginBottom) 
    {
        this.pMarginBottom=lMarginBottom;
    }
    public String getMarginBottom() 
    {
        return this.pMarginBottom;
    }
    
    public static String MarginLeft_description = "Left margin of the MatrixLayout control. Default is \'0px\'.";
    
    private String pMarginLeft = "0px";
    public void setMarginLeft(String lMarginLeft) 
    {
        this.pMarginLeft=lMarginLeft;
    }
    public String getMarginLeft() 
    {
        return this.pMarginLeft;
    }
    
    public static String MarginRight_description = "Right margin of the MatrixLayout control. Default is \'0px\'.";
    
    private String pMarginRight = "0px";
    public void setMarginRight(String lMarginRight) 
    {
        this.pMarginRight=lMarginRight;
    }
    public String getMarginRight() 
    {
        return this.pMarginRight;
    }
    
    public static String Width_description = "Width of the MatrixLayout control";
    
    /**
     * Empty by default, unlike the margins; an empty width or height is stored as is.
     */
    private String pWidth = "";
    public void setWidth(String lWidth) 
    {
        this.pWidth=lWidth;
    }
    public String getWidth() 
    {
        return this.pWidth;
    }
    
    public static String Height_description = "Height of the MatrixLayout control";
    
    private String pHeight = "";
    public void setHeight(String lHeight) 
    {
        this.pHeight=lHeight;
    }
    public String getHeight() 
    {
        return this.pHeight;
    }
    
    public static String DebugMode_description = "Enables or disables the debug mode for the MatrixLayout control. " +
                                       "Default is \'debug mode off\' (FALSE).";
    
    /**
     * Debug mode is only a flag here; this class does nothing else with it.
     */
    private boolean pDebugMode = false;
    public void setDebugMode(boolean lDebugMode) 
    {
        this.pDebugMode=lDebugMode;
    }
    public boolean getDebugMode() 
    {
        return this.pDebugMode;
    }
    
    public static String Visibility_description = "Sets the visibility of the MatrixLayout control. For the parameter " +
                                        "values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
			
	private Visibility pVisibility = Visibility.VISIBLE;
	public void setVisibility(Visibility lVisibility) {
		this.pVisibility = lVisibility;
	}
	public Visibility getVisibility() {
		return this.pVisibility;
	}
}
