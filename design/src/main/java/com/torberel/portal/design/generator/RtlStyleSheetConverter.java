/*
 * Static text rewriting for right to left style sheets: property names pass through the side swap,
 * and values are swapped or reordered depending on the lowercased property name. Both paths end in
 * swapSides or a token reorder, and nothing is kept between calls.
 */
package com.torberel.portal.design.generator;

import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Converts css properties and values from left to right to right to left: "left" and "right" swap
 * places in property names and in the values of <code>float</code>, <code>clear</code> and
 * <code>text-align</code>; of four box values (top, right, bottom, left) the second and the fourth
 * swap places.
 */
public class RtlStyleSheetConverter {

  private static final String LEFT = "left";

  private static final String RIGHT = "right";

  /**
   * The properties whose value is a left or right keyword.
   */
  private static final List SIDE_PROPERTIES = Arrays.asList(new String[] { "float", "clear", "text-align" });

  /**
   * The properties that take four box values.
   */
  private static final List BOX_PROPERTIES = Arrays.asList(new String[] { "margin", "padding", "border-width", "border-style", "border-color" });

  private RtlStyleSheetConverter() {
  }

  /**
   * Returns the property for right to left, e.g. "padding-right" for "padding-left".
   */
  public static String convertCssProperty(String cssProperty) {
    return swapSides(cssProperty);
  }

  /**
   * Returns the value of the (converted) property for right to left, e.g. "right" for
   * "float: left" and "1px 4px 2px 6px" for "padding: 1px 6px 2px 4px".
   */
  public static String convertCssValue(String cssProperty, String cssValue) {
    // Trimming and lowercasing let " Float" or "TEXT-ALIGN" match the lists.
    String property = cssProperty.trim().toLowerCase();
    if (SIDE_PROPERTIES.contains(property)) {
      return swapSides(cssValue);
    }
    if (BOX_PROPERTIES.contains(property)) {
      StringTokenizer tokens = new StringTokenizer(cssValue);
      // Only exactly four whitespace-separated values are reordered; any other count is returned
      // unchanged, and the result is rejoined with single spaces.
      if (tokens.countTokens() == 4) {
        String top = tokens.nextToken();
        String right = tokens.nextToken();
        String bottom = tokens.nextToken();
        String left = tokens.nextToken();
        return new StringBuffer(top).append(' ').append(left).append(' ').append(bottom).append(' ').append(right).toString();
      }
    }
    return cssValue;
  }

  /**
   * Replaces each "left" by "right" and each "right" by "left", ignoring case.
   */
  private static String swapSides(String text) {
    // Matching ignores case but the replacement is always lowercase, so "Left" becomes "right";
    // e.g. "border-left-width" becomes "border-right-width". The extra 8 chars of capacity allow
    // for growth, since each "left" becomes the one-char-longer "right".
    StringBuffer result = new StringBuffer(text.length() + 8);
    int i = 0;
    while (i < text.length()) {
      if (text.regionMatches(true, i, LEFT, 0, LEFT.length())) {
        result.append(RIGHT);
        i += LEFT.length();
      } else if (text.regionMatches(true, i, RIGHT, 0, RIGHT.length())) {
        result.append(LEFT);
        i += RIGHT.length();
      } else {
        result.append(text.charAt(i++));
      }
    }
    return result.toString();
  }
}
