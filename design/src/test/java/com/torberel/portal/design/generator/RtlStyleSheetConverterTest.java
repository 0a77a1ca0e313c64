/*
 * Pins the static right-to-left conversion. Property names swap left and right, side keywords swap
 * only for float, clear and text-align, and four-value box shorthands swap their second and fourth
 * values.
 */
package com.torberel.portal.design.generator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The conversion of properties and values to right to left.
 */
public class RtlStyleSheetConverterTest {

  @Test
  public void swapsLeftAndRightInPropertyNames() {
    assertEquals("border-right-color", RtlStyleSheetConverter.convertCssProperty("border-left-color"));
    assertEquals("margin-left", RtlStyleSheetConverter.convertCssProperty("margin-right"));
    assertEquals("color", RtlStyleSheetConverter.convertCssProperty("color"));
  }

  @Test
  public void swapsSideKeywordsOfFloatClearAndTextAlign() {
    assertEquals("right", RtlStyleSheetConverter.convertCssValue("float", "left"));
    assertEquals("left", RtlStyleSheetConverter.convertCssValue("clear", "right"));
    // Keyword matching ignores case and gives lower case back; background-position keeps its value
    // unchanged.
    assertEquals("right", RtlStyleSheetConverter.convertCssValue("text-align", "LEFT"));
    assertEquals("left", RtlStyleSheetConverter.convertCssValue("background-position", "left"));
  }

  @Test
  public void swapsSecondAndFourthOfFourBoxValues() {
    // In 1px 6px 2px 4px, top and bottom stay while right 6px and left 4px trade places. Three
    // values or comma-separated lists are left as they are.
    assertEquals("1px 4px 2px 6px", RtlStyleSheetConverter.convertCssValue("padding", "1px 6px 2px 4px"));
    assertEquals("solid none dotted dashed", RtlStyleSheetConverter.convertCssValue("border-style", "solid dashed dotted none"));
    assertEquals("1px 2px 3px", RtlStyleSheetConverter.convertCssValue("margin", "1px 2px 3px"));
    assertEquals("a, b, c, d", RtlStyleSheetConverter.convertCssValue("font-family", "a, b, c, d"));
  }
}
