/*
 * Holds the settings of a toolbar separator: an id, a transparency flag, the two show flags and a
 * Visibility value. Each is kept in a private field with a default and exposed by a plain setter
 * and getter. The public static *_description strings carry the text for each property and are
 * shared by all instances.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.Visibility;

public class ToolbarSeparator extends Control implements IToolbarSeparator{
    public static String description = "Use the ToolbarSeparator control to separate groups of items in a Toolbar control.";

    /**
     * Hands lId to Control and also keeps it in pId; the initializer sets pId to "" before this
     * body runs, so the stored id is lId, and setId later changes only pId.
     */
    public ToolbarSeparator(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    
    public static String Id_description = "Identifier of the ToolbarSeparator control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId="";
    public void setId(String lId){
        pId = lId;
    }
    public String getId(){
        return pId;
    }
    
    public static String Transparent_description = "Specifies whether the ToolbarSeparator control is transparent or not. Default is \'not transparent\' (FALSE).";
    /**
     * False by default; Transparent, Show and Visibility are stored independently, so setting one
     * never adjusts another.
     */
    private boolean pTransparent=false;
    public void setTransparent(boolean lTransparent){
        pTransparent = lTransparent;
    }
    public boolean getTransparent(){
        return pTransparent;
    }
    
    public static String HasShowAlwaysState_description = "Specifies whether the ToolbarSeparator control has a \'Show always\' state or not. Default is \'yes\' (TRUE).";
    private boolean pHasShowAlwaysState=true;
    public void setHasShowAlwaysState(boolean lHasShowAlwaysState){
        pHasShowAlwaysState = lHasShowAlwaysState;
    }
    public boolean getHasShowAlwaysState(){
        return pHasShowAlwaysState;
    }
    
    public static String Show_description = "Specifies whether the ToolbarSeparator control is shown or not. Default is \'yes\' (TRUE).";
    private boolean pShow=true;
    public void setShow(boolean lShow){
        pShow = lShow;
    }
    public boolean getShow(){
        return pShow;
    }
    
    public static String Visibility_description = "Sets the visibility of the ToolbarSeparator control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
    private Visibility pVisibility=Visibility.VISIBLE;
    public void setVisibility(Visibility lVisibility){
        pVisibility = lVisibility;
    }
    public Visibility getVisibility(){
        return pVisibility;
    }
}
