/*
 * Converts between raw URLs and the CSS "url(...)" form and checks values of URL-typed properties;
 * for a well-formed value the two conversions undo each other, e.g. "a.png" becomes "url(a.png)"
 * and back.
 */
package com.torberel.portal.ssd.css;

import org.w3c.dom.Element;

public class CssDeclarationDescriptorURL extends CssDeclarationDescriptor implements ICssDeclarationDescriptorURL {

    /**
     * css-out for a "url"
     */
    private static final String CSS_URL_PREFIX = "url(";

    private static final String CSS_URL_SUFFIX = ")";

    CssDeclarationDescriptorURL(Element currentDeclaration) throws CssDeclarationException {
        this(currentDeclaration, currentDeclaration.getAttribute("name"));
    }

    CssDeclarationDescriptorURL(Element currentDeclaration, String propertyName) throws CssDeclarationException {
        super(currentDeclaration, propertyName);
    }

    /**
     * Wraps httpUrl as "url(" + httpUrl + ")"; if it already starts with "url(" in any letter
     * case, no wrapping happens and null is returned.
     */
    public String getCssUrl(String httpUrl) {
        String result = null;
        if (!(httpUrl.toLowerCase().startsWith(CSS_URL_PREFIX))) {
            StringBuffer sb = new StringBuffer();
            sb.append(CSS_URL_PREFIX);
            sb.append(httpUrl);
            sb.append(CSS_URL_SUFFIX);
            result = sb.toString();
        }
        return result;
    }

    /**
     * returns the corresponding raw (http-)url from a css representationof that url
     */
    public String getHttpUrl(String cssUrl) {
        String result = null;
        // Indices come from a lower-cased copy so "URL(" also matches, but the substring is cut
        // from the original to keep its case, e.g. "URL(img/A.png)" gives start 0, end 13 and
        // "img/A.png".
        String myCssUrl = cssUrl.toLowerCase();
        int start = myCssUrl.indexOf(CSS_URL_PREFIX);
        int end = myCssUrl.indexOf(CSS_URL_SUFFIX);
        if (((start >= 0) & (end >= 0))) {
            result = cssUrl.substring(start + CSS_URL_PREFIX.length(), end);
        }
        return result;
    }

    /**
     * checks whether input string from css-file
     * matches to the property description
     */
    public boolean checkInput(String input) {
        // The trimmed input must begin with lower-case "url(" and end with ")".
        if ((input.trim().startsWith(CSS_URL_PREFIX)) & (input.trim().endsWith(CSS_URL_SUFFIX))) {
            return true;
        }
        return false;
    }
}
