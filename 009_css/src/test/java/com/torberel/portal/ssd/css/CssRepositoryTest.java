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
    return CssRepositoryFactory.getCssRepository().getDeclaration(name);
  }

  private static boolean check(String name, String value) throws CssRepositoryException {
    return get(name).checkInput(value);
  }

  @Test
  public void testerPrintsItsChecks() {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      Tester.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    String printed = buffer.toString();
    assertTrue(printed, printed.startsWith("font-weight, 1 maxOccur: 1"));
    assertTrue(printed, printed.indexOf("Value is valid.") > 0);
    assertTrue(printed, printed.indexOf("  bolder") > 0);
  }

  @Test
  public void declarationTypes() throws CssRepositoryException {
    ICssRepository repository = CssRepository.getInstance();
    assertEquals(ICssDeclarationDescriptor.FIXED, repository.getDeclarationType("font-weight"));
    assertEquals(ICssDeclarationDescriptor.COMPOSED, repository.getDeclarationType("border"));
    assertEquals(ICssDeclarationDescriptor.COLOR, repository.getDeclarationType("Color"));
    assertEquals(ICssDeclarationDescriptor.LENGTH, repository.getDeclarationType("padding"));
    assertEquals(ICssDeclarationDescriptor.FONT_FAMILY, repository.getDeclarationType("font-family"));
    assertEquals(ICssDeclarationDescriptor.URL, repository.getDeclarationType("background-image"));
    assertEquals(ICssDeclarationDescriptor.MULTIPLE, repository.getDeclarationType("width"));
    assertEquals(ICssDeclarationDescriptor.PERCENTAGE,
        ((ICssDeclarationDescriptorMultipleValues) get("width")).getMemberDeclarations()[1].getDeclarationType());
    assertEquals(ICssDeclarationDescriptor.NUMBER, repository.getDeclarationType("z-index"));
    assertEquals(ICssDeclarationDescriptor.UNKNOWN, repository.getDeclarationType("no-such-property"));
  }

  @Test
  public void colors() throws CssRepositoryException {
    assertTrue(check("color", "red"));
    assertTrue(check("color", "#FF00cc"));
    assertTrue(check("color", "rgb(255, 0, 10)"));
    assertFalse(check("color", "Red"));
    assertFalse(check("color", "#ff00c"));
    assertFalse(check("color", "red blue"));
    assertTrue(check("border-color", "red blue"));
    assertFalse(check("background-color", ""));
    assertTrue(check("color", ""));
  }

  @Test
  public void lengths() throws CssRepositoryException {
    assertTrue(check("margin", "-1.5em"));
    assertTrue(check("padding", "0"));
    assertFalse(check("padding", "10"));
    assertFalse(check("padding", "-1px"));
    assertFalse(check("padding", "px"));
    assertTrue(check("padding", "1px 2px 3px 4px"));
    assertFalse(check("padding", "1px 2px 3px 4px 5px"));
  }

  @Test
  public void fixedValues() throws CssRepositoryException {
    assertTrue(check("font-weight", " bold "));
    assertFalse(check("font-weight", "Bold"));
    assertEquals("normal", get("font-weight").getDefaultValue());
  }

  @Test
  public void composedBorder() throws CssRepositoryException {
    assertTrue(check("border", "1px solid red"));
    assertTrue(check("border", "solid #000000 2px"));
    assertFalse(check("border", "1px wavy red"));
    assertEquals(1, ((ICssDeclarationDescriptorComplexValues) get("border")).getMemberDeclarations()[0].getMaxOccur());
  }

  @Test
  public void urls() throws CssRepositoryException {
    assertTrue(check("background-image", " url(ur/bg.gif) "));
    assertFalse(check("background-image", "ur/bg.gif"));
  }

  @Test
  public void multipleValues() throws CssRepositoryException {
    ICssDeclarationDescriptorMultipleValues width = (ICssDeclarationDescriptorMultipleValues) get("width");
    assertTrue(width.checkInput("100%"));
    assertTrue(width.checkInput("auto"));
    assertTrue(width.checkInput("12px"));
    assertFalse(width.checkInput("-12px"));
    assertFalse(width.checkInput("12px 10px"));
    assertFalse(width.checkInput("wide"));
    assertTrue(width.checkInput(""));
    assertEquals("auto", width.getDefaultValue());
    assertEquals(ICssDeclarationDescriptor.FIXED, width.getMasterDeclarationDescriptor().getDeclarationType());
    assertTrue(width.getMemberDeclarations()[0].hasParent());
  }

  @Test
  public void numbers() throws CssRepositoryException {
    assertTrue(check("z-index", "-3"));
    assertFalse(check("z-index", "top"));
  }
}
