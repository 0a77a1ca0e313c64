/*
 * Runs JUnit checks against the repository that CssRepositoryFactory returns. Each property is
 * looked up by name and its descriptor is asked whether given values pass checkInput. One test
 * captures standard output while Tester.main runs and inspects the printed report. The other tests
 * cover colours, lengths, fixed keywords, composed values, urls, multiple values and numbers, and
 * some of them also inspect the descriptor structure.
 */
package com.torberel.portal.ssd.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Checks the shipped repository: the declaration type and the input check of each descriptor kind.
 */
public class CssRepositoryTest {

  private static ICssDeclarationDescriptor get(String name) throws CssRepositoryException {
    // Looks the descriptor up anew for every value checked, so each check goes through the
    // factory's repository.
    return CssRepositoryFactory.getCssRepository().getDeclaration(name);
  }

  /**
   * Asserts that the property accepts each of the first values and refuses each of the second.
   */
  private static void assertChecks(String name, String[] accepted, String[] refused) throws CssRepositoryException {
    for (int i = 0; i < accepted.length; i++)
      assertTrue(name + ": " + accepted[i], get(name).checkInput(accepted[i]));
    for (int i = 0; i < refused.length; i++)
      assertFalse(name + ": " + refused[i], get(name).checkInput(refused[i]));
  }

  @Test
  public void testerPrintsItsChecks() {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Points System.out at an autoflushing stream over a buffer so everything Tester prints is
    // captured; the finally block restores the original stream even if main throws.
    System.setOut(new PrintStream(buffer, true));
    try {
      Tester.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    String printed = buffer.toString();
    // Expects the report to open with the font-weight line and to contain both a validity verdict
    // and an indented "bolder" entry.
    assertTrue(printed, printed.startsWith("font-weight, 1 maxOccur: 1"));
    assertTrue(printed, printed.indexOf("Value is valid.") > 0);
    assertTrue(printed, printed.indexOf("  bolder") > 0);
  }

  @Test
  public void colors() throws CssRepositoryException {
    // The empty string passes for color but not for border-color, and "Red" fails because keyword
    // matching is case sensitive.
    assertChecks("color", new String[] {"red", "#FF00cc", "rgb(255, 0, 10)", ""}, new String[] {"Red", "#ff00c", "red blue"});
    assertChecks("border-color", new String[] {"red blue"}, new String[] {""});
  }

  @Test
  public void lengths() throws CssRepositoryException {
    assertChecks("margin", new String[] {"-1.5em"}, new String[] {});
    // Unitless 0 passes while unitless 10 fails; padding takes up to four lengths, so five are
    // refused.
    assertChecks("padding", new String[] {"0", "1px 2px 3px 4px"}, new String[] {"10", "-1px", "px", "1px 2px 3px 4px 5px"});
  }

  @Test
  public void fixedValues() throws CssRepositoryException {
    // Spaces around the value are ignored, but case is not.
    assertChecks("font-weight", new String[] {" bold "}, new String[] {"Bold"});
  }

  @Test
  public void composedValues() throws CssRepositoryException {
    assertChecks("border", new String[] {"1px solid red", "solid #000000 2px"}, new String[] {"1px wavy red"});
    // Background parts may come in any order, but a bare file name without url(...) is refused.
    assertChecks("background", new String[] {"#fff url(a.gif) no-repeat", "no-repeat red"}, new String[] {"red a.gif"});
    assertEquals(1, ((ICssDeclarationDescriptorComplexValues) get("border")).getMemberDeclarations()[0].getMaxOccur());
  }

  @Test
  public void urls() throws CssRepositoryException {
    assertChecks("background-image", new String[] {" url(ur/bg.gif) ", "none"}, new String[] {"ur/bg.gif"});
  }

  @Test
  public void multipleValues() throws CssRepositoryException {
    // "auto", percentages and lengths pass; a negative length, two values or an unknown word fail.
    assertChecks("width", new String[] {"100%", "auto", "12px", ""}, new String[] {"-12px", "12px 10px", "wide"});
    ICssDeclarationDescriptorMultipleValues width = (ICssDeclarationDescriptorMultipleValues) get("width");
    assertEquals(ICssDeclarationDescriptor.FIXED, width.getMasterDeclarationDescriptor().getDeclarationType());
    assertTrue(width.getMemberDeclarations()[0].hasParent());
  }

  @Test
  public void numbers() throws CssRepositoryException {
    assertChecks("z-index", new String[] {"-3"}, new String[] {"top"});
  }
}
