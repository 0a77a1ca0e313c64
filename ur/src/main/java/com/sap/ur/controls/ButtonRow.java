package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

public class ButtonRow extends Control implements IButtonRow {
    public static String description = "Use the ButtonRow control for arranging Button controls in a row (i.e., horizontally).";

    public ButtonRow(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }
    /**
     * Identifier of the ButtonRow control in the current HTML document context.
     * The Id of any control should be unique within the document.
     */
    public static String Id_description = "Identifier of the ButtonRow control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId = "";

    /**
     * @param lId @see Id_description
     */
    public void setId(String lId) {
        pId = lId;
    }

    public String getId() {
        return pId;
    }
    /**
     * Declared as List but always holds the Collection created here. The cast in getButtons relies
     * on the field keeping a Collection instance.
     */
    private List Buttons = new Collection();

    public ICollection getButtons() {
        // Returns the field itself, not a copy, so changes made through the returned collection
        // affect this row.
        return (ICollection) Buttons;
    }

    public void addButtons(IButton item) {
        // No null or duplicate check is made before adding.
        Buttons.add(item);
    }

    /**
     * Sets the visibility of the Button control. For the parameter values see
     * enumeration 'Visibility'. Default is 'VISIBLE'.
     */
    public static String Visibility_description = "Sets the visibility of the Button control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
    private Visibility pVisibility = Visibility.VISIBLE;

    /**
     * @param lVisibility @see Visibility_description
     */
    public void setVisibility(Visibility lVisibility) {
        pVisibility = lVisibility;
    }

    public Visibility getVisibility() {
        return pVisibility;
    }
}
