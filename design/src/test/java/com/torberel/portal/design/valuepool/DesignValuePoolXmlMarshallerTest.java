/*
 * Reads the sample project's value pool through DesignValuePoolXmlMarshaller, built on a
 * FileSystemPersistencyManager and its browser descriptor handler. It checks for a single default
 * browser section with three parameters, the first being Black with its default value and
 * description.
 */
package com.torberel.portal.design.valuepool;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.torberel.portal.design.GenericDesignParameter;
import com.torberel.portal.design.IPortalCssValueParameter;
import com.torberel.portal.design.PortalDesignDataManagerTest;
import com.torberel.portal.design.parametercontainer.BrowserSection;
import com.torberel.portal.design.persistency.FileSystemPersistencyManager;

public class DesignValuePoolXmlMarshallerTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private File project;

  private DesignValuePoolXmlMarshaller marshaller;

  @Before
  public void openSampleProject() throws Exception {
    project = PortalDesignDataManagerTest.copyProject(folder.newFolder("project"));
    Properties config = new Properties();
    config.setProperty(FileSystemPersistencyManager.BASE_DIRECTORY, project.getPath());
    // Only the base directory is set, so checkFilesIntegrity keeps its default false and no
    // consistency files are consulted.
    FileSystemPersistencyManager pm = new FileSystemPersistencyManager(config);
    marshaller = new DesignValuePoolXmlMarshaller(pm, pm.getBrowserDescriptorHandler());
  }

  private static IPortalCssValueParameter first(CssValueParameterPool pool) {
    BrowserSection[] sections = pool.getBrowserSections();
    // The pool must hold exactly one browser section, with id default.
    assertEquals(1, sections.length);
    assertEquals("default", sections[0].getBrowserDescriptor().getId());
    GenericDesignParameter[] parameters = sections[0].getParameters(false);
    assertEquals(3, parameters.length);
    return (IPortalCssValueParameter)parameters[0];
  }

  @Test
  public void readsValuePool() throws Exception {
    IPortalCssValueParameter black = first((CssValueParameterPool)marshaller.getDesignValuePool());
    assertEquals("Black", black.getId());
    assertEquals("#000000", black.getDefaultCssValue());
    assertEquals("Text on light backgrounds", black.getDescription());
  }
}
