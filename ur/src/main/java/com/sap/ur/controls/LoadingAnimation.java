/*
 * Stores the text shown by a loading animation control, empty by default, through one getter and
 * setter pair; the constructor only forwards the id to the superclass.
 */
package com.sap.ur.controls;

public class LoadingAnimation extends Control implements ILoadingAnimation {
    public static String description = "Use the LoadingAnimation control for displaying a message for the users during " +
                                       "e.g. a server-roundtrip.";

    public LoadingAnimation(String lId, String clientId) {
        super(lId, clientId);
    }


    public static String Text_description = "Sets the text for the LoadingAnimation control.";
    
    private String pText = "";
    public void setText(String lText) 
    {
        this.pText=lText;
    }
    public String getText() 
    {
        return this.pText;
    }
}
