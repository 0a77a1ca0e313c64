/*
 * Starts a ThemeGenerationServer before each test and stops it after. StyleSheetConnector then
 * generates the ITS sheets for the customer design from a small in-memory map, and the test checks
 * that the same expected text is written as both ewt.css and miniapp.css in the design's
 * images/ltr/ie5 folder.
 */
package com.torberel.portal.design.its;

import static org.junit.Assert.assertEquals;

import com.torberel.its.ThemeGenerationServer;
import com.torberel.portal.design.IPortalDesignDataManager;
import com.torberel.portal.design.PortalDesignDataManagerFactory;
import com.torberel.portal.design.PortalDesignDataManagerTest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Generation of ITS style sheets for the customer design of the sample theme project, against the
 * generate service's stand-in on the loopback address.
 */
public class StyleSheetConnectorTest {

  /**
   * IE5 map with two rules: urBtnStd takes two parameters, while urGrpWhl takes a literal content,
   * GrpBorderColor and a parameter named Unknown. The expected text carries only the
   * GrpBorderColor value, followed by a space.
   */
  private static final String MAP = "<?xml version=\"1.0\"?><IE5>"
      + "<urBtnStd><parameter cssAttr=\"1\">BtnBgColor</parameter><parameter cssAttr=\"1\">BtnTextColor</parameter></urBtnStd>"
      + "<urGrpWhl><content>border-color:</content><parameter cssValSel=\"11\">GrpBorderColor</parameter><parameter>Unknown</parameter></urGrpWhl>"
      + "</IE5>";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private ThemeGenerationServer server;

  @Before
  public void startServer() throws IOException {
    server = new ThemeGenerationServer(0);
    server.start();
  }

  @After
  public void stopServer() throws IOException {
    server.stop();
  }

  @Test
  public void storesGeneratedStyleSheetsInDesign() throws IOException {
    File project = PortalDesignDataManagerTest.copyProject(folder.newFolder("project"));
    Properties config = new Properties();
    config.setProperty("com.torberel.portal.design.designdata.baseDirectory", project.getPath());
    IPortalDesignDataManager dm = PortalDesignDataManagerFactory.newInstance(getClass().getClassLoader()).getPortalDesignDataManager(config);

    // server.getUrl supplies the address the connector sends its requests to.
    new StyleSheetConnector().generateTheme(dm, new ByteArrayInputStream(MAP.getBytes("UTF-8")), "customer", server.getUrl());

    // One line per map rule, filled with the customer design's values.
    String expected = ".urBtnStd {background-color:#FFCC66;color:#332200;}\n.urGrpWhl {border-color:#CC9933 ;}\n";
    File images = new File(project, "data/designs/customer/images/ltr/ie5");
    // Read as ISO-8859-1 and compared with the expected text.
    assertEquals(expected, new String(Files.readAllBytes(new File(images, "ewt.css").toPath()), "ISO-8859-1"));
    assertEquals(expected, new String(Files.readAllBytes(new File(images, "miniapp.css").toPath()), "ISO-8859-1"));
  }
}
