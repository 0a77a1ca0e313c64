/*
 * Holds one legend entry for a table color: a TableViewCellSemanticColor, a text, a text direction
 * and six event strings, each with a plain getter and setter. It has the same shape as
 * LegendDateNavigatorItem except for the color enum and its default. Like that class it has no id
 * field of its own, so getId comes from Control and stays as constructed.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TableViewCellSemanticColor;

public class LegendTableItem extends Control implements ILegendTableItem{
    public static String description = "Use the LegendTableItem control for one color and its text in a Legend control.";

    /**
     * Hands both ids to Control only; no setId exists here, so ids are fixed at construction.
     */
    public LegendTableItem(String lId, String clientId) {
        super(lId, clientId);
    }

    
    public static String SemanticColor_description = "Sets the color that the LegendTableItem control explains. For the parameter values see enumeration \'TableViewCellSemanticColor\'. Default is \'STANDARD\'.";
    /**
     * Starts at STANDARD rather than null; the setter stores any value, null included.
     */
    private TableViewCellSemanticColor pSemanticColor=TableViewCellSemanticColor.STANDARD;
    public void setSemanticColor(TableViewCellSemanticColor lSemanticColor){
        pSemanticColor = lSemanticColor;
    }
    public TableViewCellSemanticColor getSemanticColor(){
        return pSemanticColor;
    }
    
    public static String Text_description = "Sets the text that is displayed by the LegendTableItem control.";
    /**
     * Text starts empty and is kept as given, with no encoding flag on this control.
     */
    private String pText="";
    public void setText(String lText){
        pText = lText;
    }
    public String getText(){
        return pText;
    }
    
    public static String TextDirection_description = "Sets the text direction in the LegendTableItem control. Refers to parameter \'Text\'. For the parameter values see enumeration \'ForcedTextDirection\'. Default is \'INHERIT\'.";
    private ForcedTextDirection pTextDirection=ForcedTextDirection.INHERIT;
    public void setTextDirection(ForcedTextDirection lTextDirection){
        pTextDirection = lTextDirection;
    }
    public ForcedTextDirection getTextDirection(){
        return pTextDirection;
    }
    
    public static String TEXTVIEWCLICK_description = "Event fires when the user clicks the LegendTableItem control.";
    /**
     * The six event fields each keep one string, empty until set; setting one changes none of the
     * others.
     */
    private String TEXTVIEWCLICK="";

    public String getTEXTVIEWCLICK() {
        return TEXTVIEWCLICK;
    }

    public void setTEXTVIEWCLICK(String TEXTVIEWCLICK) {
        this.TEXTVIEWCLICK = TEXTVIEWCLICK;
    }
    
    public static String TEXTVIEWMOUSEOVER_description = "Event fires when the mouse cursor is over the LegendTableItem control.";
    private String TEXTVIEWMOUSEOVER="";

    public String getTEXTVIEWMOUSEOVER() {
        return TEXTVIEWMOUSEOVER;
    }

    public void setTEXTVIEWMOUSEOVER(String TEXTVIEWMOUSEOVER) {
        this.TEXTVIEWMOUSEOVER = TEXTVIEWMOUSEOVER;
    }
    
    public static String TEXTVIEWRIGHTCLICK_description = "Event fires when the user right-clicks the LegendTableItem control.";
    /**
     * Right click is a separate field from TEXTVIEWCLICK, so each needs its own setter call.
     */
    private String TEXTVIEWRIGHTCLICK="";

    public String getTEXTVIEWRIGHTCLICK() {
        return TEXTVIEWRIGHTCLICK;
    }

    public void setTEXTVIEWRIGHTCLICK(String TEXTVIEWRIGHTCLICK) {
        this.TEXTVIEWRIGHTCLICK = TEXTVIEWRIGHTCLICK;
    }
    
    public static String TEXTVIEWKEYDOWN_description = "Event fires when the user presses a key down in the LegendTableItem control.";
    private String TEXTVIEWKEYDOWN="";

    public String getTEXTVIEWKEYDOWN() {
        return TEXTVIEWKEYDOWN;
    }

    public void setTEXTVIEWKEYDOWN(String TEXTVIEWKEYDOWN) {
        this.TEXTVIEWKEYDOWN = TEXTVIEWKEYDOWN;
    }
    
    public static String TEXTVIEWDBLCLICK_description = "Event fires when the user double-clicks the LegendTableItem control.";
    /**
     * Double click is stored apart from the single click; setting one leaves the other empty.
     */
    private String TEXTVIEWDBLCLICK="";

    public String getTEXTVIEWDBLCLICK() {
        return TEXTVIEWDBLCLICK;
    }

    public void setTEXTVIEWDBLCLICK(String TEXTVIEWDBLCLICK) {
        this.TEXTVIEWDBLCLICK = TEXTVIEWDBLCLICK;
    }
    
    public static String TEXTVIEWFOCUS_description = "Event fires when the LegendTableItem control gets the focus.";
    /**
     * This is the last event field; its setter assigns through this because the parameter has the
     * same name as the field.
     */
    private String TEXTVIEWFOCUS="";

    public String getTEXTVIEWFOCUS() {
        return TEXTVIEWFOCUS;
    }

    public void setTEXTVIEWFOCUS(String TEXTVIEWFOCUS) {
        this.TEXTVIEWFOCUS = TEXTVIEWFOCUS;
    }
}
