/*
 * Opens a fresh copy of the sample theme project for each test and reads design values through the
 * data manager. It checks that a design's own value wins, that a parameter without one falls back
 * to its default, and that the texts supply the display name. The other test classes share
 * copyProject, so none of them writes into the checked-in sample.
 */
package com.torberel.portal.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading the design values of a copy of the sample theme project through IPortalDesignDataManager.
 */
public class PortalDesignDataManagerTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private File project;

  @Before
  public void copySampleProject() throws IOException {
    // Each test gets its own copy in a temporary folder, so tests that write cannot affect each
    // other.
    project = copyProject(folder.newFolder("project"));
  }

  /**
   * Copies the sample theme project into the folder.
   */
  public static File copyProject(File target) throws IOException {
    // Relative to the working directory, so the tests need themeproject in the folder they run
    // from.
    Path source = new File("themeproject").toPath();
    // Files.walk lists a folder before its contents, so each folder is created before files are
    // copied into it; the stream is closed to release its directory handles.
    Stream walk = Files.walk(source);
    Object[] paths = walk.toArray();
    walk.close();
    for (int i = 0; i < paths.length; i++) {
      Path path = (Path)paths[i];
      // Maps each source path onto the target, e.g. themeproject/data/browsers.xml becomes
      // <target>/data/browsers.xml.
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
    // Every lookup uses browser ie6, with true as the last argument.
    return dm.getDesignParameterPool().getRulingParameter(dm.getBrowser("ie6"), id, true);
  }

  @Test
  public void readsDesignValueElseDefault() {
    IPortalDesignDataManager dm = open(project);
    IPortalDesignInfo customer = dm.getDesignInfo("customer");
    assertEquals("#FFCC66", parameter(dm, "BtnBgColor").getCssValue(customer).toString());
    assertEquals("solid", parameter(dm, "BtnBorderStyle").getCssValue(customer).toString());
    assertEquals("Button background colour", parameter(dm, "BtnBgColor").getName());
    try {
      // BtnBorderStyle has a default value, so setting a design value must throw
      // DefaultValueExistsException; reaching fail means it did not.
      parameter(dm, "BtnBorderStyle").setCssValue(customer, "dotted");
      fail("a parameter with a default value took a design value");
    } catch (DefaultValueExistsException expected) {
    }
  }
}
