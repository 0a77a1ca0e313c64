package com.torberel.portal.ssd.css;

import java.util.StringTokenizer;

import org.w3c.dom.Element;

/**
 *
 * Declaration descriptor for CSS percentages
 *
 */
public class CssDeclarationDescriptorPercentage extends CssDeclarationDescriptorNumericalValue implements ICssDeclarationDescriptorPercentage {

    /**
     * creates a new CssDeclarationDescriptorPercentage
     *
     * @param currentDeclaration  Repositoryelement for defining current CSS declaration
     */
    CssDeclarationDescriptorPercentage(Element currentDeclaration)
            throws CssDeclarationException {
        this(currentDeclaration, currentDeclaration.getAttribute("name"));
    }

    /**
     * creates a new CssDeclarationDescriptorPercentage
     *
     * @param currentDeclaration  Repositoryelement for defining current CSS declaration
     * @param propertyName        name of corresponding CSS property
     */
    CssDeclarationDescriptorPercentage(Element currentDeclaration, String propertyName)
            throws CssDeclarationException {
        super(currentDeclaration, propertyName);
    }

    /**
     * checks whether CSS intput string from HTTP-Request
     * matches to the property description
     *
     * @param input string
     * @return whether the inputstring ist valid
     */
    public boolean checkInput(String input) {
        // Tokens are split on whitespace, e.g. "10% 20%" is two tokens and must not exceed
        // getMaxOccur. Empty or blank input has no tokens and is accepted.
        StringTokenizer splitStrings = new StringTokenizer(input);

        if (splitStrings.countTokens() > getMaxOccur()) {
            return false;
        }
        while (splitStrings.hasMoreTokens()) {
            input = splitStrings.nextToken();
            if (input.length() == 0) {
                return false;
            }
            if (!input.endsWith("%")) {
                return false;
            }
            // The sign check runs before the sign is stripped, because the numeric check below no
            // longer sees it.
            if (!negativeValueIsAllowed() && input.startsWith("-")) {
                return false;
            }
            int startIndex = 0;
            // Strips one leading sign and everything from the last "%": "-12.5%" becomes "12.5".
            // "5%%" becomes "5%", which then fails to parse.
            if (input.startsWith("+") || input.startsWith("-")) {
                startIndex++;
            }
            input = input.substring(startIndex, input.lastIndexOf("%"));
            if (!super.checkInput(input)) {
                return false;
            }
        }
        return true;
    }

    /**
     * indicates whether negative values are allowed for the current style attribute
     */
    public boolean negativeValueIsAllowed() {
        // Reads the flag set by the numerical constructor from the property's negativeValueAllowed
        // attribute.
        return super.negativeValueAllowed;
    }
}
