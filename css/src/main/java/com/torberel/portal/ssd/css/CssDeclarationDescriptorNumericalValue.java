package com.torberel.portal.ssd.css;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 *
 *  Declaration Descriptor class for numerical style properties (e.g. "orphans" or "z-index")
 *
 */
public class CssDeclarationDescriptorNumericalValue extends CssDeclarationDescriptor implements ICssDeclarationDescriptorNumericalValue {

    /**
     * should negative values be allowed?
     */
    protected boolean negativeValueAllowed = true;

    /**
     * creates a new CssDeclarationDescriptorNumericalValue
     */
    public CssDeclarationDescriptorNumericalValue(Element currentDeclaration, String propertyName)
            throws CssDeclarationException {
        super(currentDeclaration, propertyName);
        Element declaration = currentDeclaration;
        // Climbs from a member element to its enclosing property, so a member follows the
        // negativeValueAllowed setting of the property that owns it.
        while (declaration.getNodeName().equals("memberProperty")) {
            declaration = (Element) declaration.getParentNode();
        }
        Attr negativeValueIsAllowedAttr = declaration.getAttributeNode("negativeValueAllowed");
        // Only an attribute present with a value other than "true" turns negatives off; a missing
        // attribute keeps them allowed.
        if (negativeValueIsAllowedAttr != null) {
            if (!(new Boolean(negativeValueIsAllowedAttr.getValue())).booleanValue()) {
                negativeValueAllowed = false;
            }
        }
    }

    /**
     * indicates whether negative values are allowed for the current style attribute
     */
    public boolean negativeValuesIsAllowed() {
        return negativeValueAllowed;
    }

    /**
     * checks whether CSS intput string from HTTP-Request
     * matches to the property description
     *
     * @param input   string to check
     * @return whether the input string is a valid number
     */
    public boolean checkInput(String input) {
        try {
            // Any string Float.parseFloat accepts passes, e.g. "-2", "1e3", "NaN", except a negative
            // value when negativeValueAllowed is false.
            float value = Float.parseFloat(input);
            if (!negativeValueAllowed && value < 0) {
                return false;
            }
        } catch (NumberFormatException ex) {
            return false;
        }
        return true;
    }
}
