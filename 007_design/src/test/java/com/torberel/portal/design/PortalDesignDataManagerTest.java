package com.torberel.portal.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the editor on a copy of the sample theme project, through IPortalDesignDataManager.
 */
public class PortalDesignDataManagerTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private File project;

  @Before
  public void copySampleProject() throws IOException {
    project = copyProject(folder.newFolder("project"));
  }

  /**
   * Copies the sample theme project into the folder.
   */
  public static File copyProject(File target) throws IOException {
    Path source = new File("themeproject").toPath();
    Stream walk = Files.walk(source);
    Object[] paths = walk.toArray();
    walk.close();
    for (int i = 0; i < paths.length; i++) {
      Path path = (Path)paths[i];
      Path copy = target.toPath().resolve(source.relativize(path).toString());
      if (Files.isDirectory(path)) {
        Files.createDirectories(copy);
      } else {
        Files.copy(path, copy);
      }
    }
    return target;
  }

  private static IPortalDesignDataManager open(File project) {
    Properties config = new Properties();
    config.setProperty("com.torberel.portal.design.designdata.baseDirectory", project.getPath());
    return PortalDesignDataManagerFactory.newInstance(PortalDesignDataManagerTest.class.getClassLoader()).getPortalDesignDataManager(config);
  }

  private static IPortalCssDeclarationParameter parameter(IPortalDesignDataManager dm, String id) {
    return dm.getDesignParameterPool().getRulingParameter(dm.getBrowser("ie6"), id, true);
  }

  @Test
  public void listsDesignsBrowsersAndDesignparts() {
    IPortalDesignDataManager dm = open(project);
    IPortalDesignInfo[] infos = dm.getDesignInfos();
    assertEquals(2, infos.length);
    assertEquals("customer", infos[0].getId());
    assertFalse(infos[0].isSapTemplate());
    assertTrue(infos[1].isSapTemplate());

    List browsers = new ArrayList();
    for (int i = 0; i < dm.getBrowsers().length; i++) {
      browsers.add(dm.getBrowsers()[i].getId());
    }
    assertEquals(Arrays.asList(new String[] { "default", "ie5", "ie6", "nn6", "nn7", "op6" }), browsers);
    assertEquals("(MSIE, >=5, *)\\(MSIE, >=6, *)", dm.getBrowser("ie5").getBrowserFamily());

    assertEquals(1, dm.getDesignparts().length);
    IPortalCssDeclarationSequence[] sequences = dm.getDesignpart("ur").getCssDeclarationSequences(dm.getBrowser("ie5"), true);
    IPortalCssDeclarationSequence button = null;
    for (int i = 0; i < sequences.length; i++) {
      if (".urBtnStd".equals(sequences[i].getSelector())) {
        button = sequences[i];
      }
    }
    assertNotNull(button);
    IPortalCssDeclaration[] declarations = button.getDeclarations();
    assertEquals("StdFont", declarations[0].getId());
    assertEquals(IPortalCssDeclaration.SEQUENCE, declarations[0].getType());
    assertEquals("BtnBgColor", declarations[1].getId());
    assertEquals("cursor", ((IPortalCssDeclarationItem)declarations[7]).getCssProperty());
    assertEquals(0, dm.getDesignpart("ur").getCssDeclarationSequences(dm.getBrowser("nn7"), false).length);
    assertTrue(Arrays.asList(parameter(dm, "BtnBgColor").getAllReferencingSequences()).contains(button));
  }

  @Test
  public void readsDesignValueElseDefault() {
    IPortalDesignDataManager dm = open(project);
    IPortalDesignInfo customer = dm.getDesignInfo("customer");
    assertEquals("#FFCC66", parameter(dm, "BtnBgColor").getCssValue(customer).toString());
    assertEquals("solid", parameter(dm, "BtnBorderStyle").getCssValue(customer).toString());
    assertEquals("Button background colour", parameter(dm, "BtnBgColor").getName());
    try {
      parameter(dm, "BtnBorderStyle").setCssValue(customer, "dotted");
      fail("a parameter with a default value took a design value");
    } catch (DefaultValueExistsException expected) {
    }
  }

  @Test
  public void savedValueIsReadBack() {
    IPortalDesignDataManager dm = open(project);
    IPortalDesignInfo customer = dm.getDesignInfo("customer");
    parameter(dm, "BtnBgColor").setCssValue(customer, "#123456");
    ((IPortalCssDeclarationImageParameter)parameter(dm, "GrpTtlBgImage")).setImageLocation("ur/title.gif");
    assertTrue(((IPortalDesignDocument)dm.getDesign("customer")).hasModified());
    assertTrue(((IPortalDesignDocument)dm.getDesignParameterPool()).hasModified());
    dm.saveDesign(customer);
    assertFalse(((IPortalDesignDocument)dm.getDesign("customer")).hasModified());
    assertFalse(((IPortalDesignDocument)dm.getDesignParameterPool()).hasModified());

    IPortalDesignDataManager reopened = open(project);
    assertEquals("#123456", parameter(reopened, "BtnBgColor").getCssValue(reopened.getDesignInfo("customer")).toString());
    assertEquals("#E4EEF8", parameter(reopened, "BtnBgColor").getCssValue(reopened.getDesignInfo("standard")).toString());
    assertEquals("ur/title.gif", ((IPortalCssDeclarationImageParameter)parameter(reopened, "GrpTtlBgImage")).getImageLocation());
  }

  @Test
  public void copiesDesign() {
    IPortalDesignDataManager dm = open(project);
    IPortalDesignInfo copy = dm.copyDesign(dm.getDesignInfo("standard"), "mine", "My Design");
    dm.saveDesign(copy);

    IPortalDesignDataManager reopened = open(project);
    IPortalDesignInfo info = reopened.getDesignInfo("mine");
    assertEquals("My Design", info.getName());
    assertFalse(info.isSapTemplate());
    assertEquals("#E4EEF8", parameter(reopened, "BtnBgColor").getCssValue(info).toString());
    assertTrue(((IPortalCssDeclarationPortalImageParameter)parameter(reopened, "GrpTtlBgImage")).imageExists(info, TextDirection.RIGHT_TO_LEFT));
    try {
      dm.copyDesign(info, "customer", "Again");
      fail("copied onto an existing design");
    } catch (DesignAlreadyExistsException expected) {
    }
    try {
      dm.copyDesign(info, "my design", "Blank");
      fail("copied to an invalid id");
    } catch (InvalidDesignIdException expected) {
    }
  }

  @Test
  public void deletesDesign() {
    IPortalDesignDataManager dm = open(project);
    dm.deleteDesign(dm.getDesignInfo("customer"));
    assertFalse(new File(project, "data/designs/customer").exists());
    try {
      open(project).getDesignInfo("customer");
      fail("deleted design still listed");
    } catch (DesignInfoNotFoundException expected) {
    }
  }

  @Test
  public void exportedDesignImportsIntoAnotherProject() throws IOException {
    byte[] data = open(project).exportDesign(open(project).getDesignInfo("customer"));
    File other = copyProject(folder.newFolder("other"));
    IPortalDesignDataManager target = open(other);
    target.importDesign(data, false, "imported");

    IPortalDesignDataManager reopened = open(other);
    IPortalDesignInfo info = reopened.getDesignInfo("imported");
    assertEquals("Customer Design", info.getName());
    assertEquals("#FFCC66", parameter(reopened, "BtnBgColor").getCssValue(info).toString());
    assertTrue(((IPortalCssDeclarationPortalImageParameter)parameter(reopened, "GrpTtlBgImage")).imageExists(info, TextDirection.LEFT_TO_RIGHT));
    try {
      target.importDesign(data, false);
      fail("imported over an existing design");
    } catch (DesignAlreadyExistsException expected) {
    }
  }

  @Test
  public void storesImageForDesignAndDirection() {
    IPortalDesignDataManager dm = open(project);
    IPortalDesignInfo customer = dm.getDesignInfo("customer");
    IPortalCssDeclarationPortalImageParameter image = (IPortalCssDeclarationPortalImageParameter)parameter(dm, "GrpTtlBgImage");
    assertFalse(image.imageExists(customer, TextDirection.RIGHT_TO_LEFT));
    dm.putImageResource(customer, TextDirection.RIGHT_TO_LEFT, image, new ByteArrayInputStream(new byte[] { 1, 2, 3 }));
    assertTrue(image.imageExists(customer, TextDirection.RIGHT_TO_LEFT));
    assertTrue(new File(project, "data/designs/customer/images/rtl/ur/grpttl.gif").length() == 3);
  }
}
