/*
 * Holds a helper that UrRenderTag uses to turn element local names into control class names.
 */
package com.sap.ur.preview.helpers;

/**
 * String helpers of the UR preview.
 */
public class StringUtil {

    /**
     * Returns the text with its first character in upper case; "text" gives "Text". An empty
     * text is returned as it is.
     */
    public static String firstCharToUpperCase(String text) {
        // Guards charAt(0), which would throw on an empty string.
        if (text.length() == 0) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
