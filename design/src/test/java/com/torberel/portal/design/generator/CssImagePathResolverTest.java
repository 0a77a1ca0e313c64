/*
 * Checks how image locations become CSS url() values for a right-to-left sheet, using a resolver
 * built with "l", "r" and "common".
 */
package com.torberel.portal.design.generator;

import static org.junit.Assert.assertEquals;

import com.torberel.portal.design.TextDirection;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The image urls relative to the style sheets, with path identifiers "l" and "r".
 */
public class CssImagePathResolverTest {

  private final CssImagePathResolver resolver = new CssImagePathResolver("l", "r", "common");

  private static com.torberel.portal.design.IPortalCssDeclarationImageParameter image(final String location) {
    // The proxy answers every call with the location, so the resolver sees that string from
    // whichever accessor it uses.
    return (com.torberel.portal.design.IPortalCssDeclarationImageParameter)Proxy.newProxyInstance(CssImagePathResolverTest.class.getClassLoader(),
        new Class[] { com.torberel.portal.design.IPortalCssDeclarationImageParameter.class }, (proxy, method, args) -> location);
  }

  @Test
  public void resolvesImageOfOwnAndInverseDirection() {
    // For its own direction with a null last argument, the url goes one folder up with no suffix.
    // For the inverse direction it goes two folders up into "l" and appends the last argument
    // after "?".
    assertEquals("url(../ur/a.gif)", resolver.getImageUrlForOwnTextDirection(image("ur/a.gif"), TextDirection.RIGHT_TO_LEFT, null));
    assertEquals("url(../../l/ur/a.gif?6.0.2.1.0)", resolver.getImageUrlForInverseTextDirection(image("ur/a.gif"), TextDirection.RIGHT_TO_LEFT,
        "6.0.2.1.0"));
  }

  @Test
  public void takesCommonImagesFromLeftToRight() {
    // Locations under common are taken from the l tree even for a right-to-left sheet.
    assertEquals("url(../../l/common/a.gif)", resolver.getImageUrlForOwnTextDirection(image("common/a.gif"), TextDirection.RIGHT_TO_LEFT, null));
  }
}
