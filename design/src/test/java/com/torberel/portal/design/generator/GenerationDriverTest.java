/*
 * Generates the customer design for designpart ur, browsers ie6 and nn7, and all text directions
 * into a copy of the sample project, then reads the written style sheets back. One test checks
 * rule order and the right-to-left conversion; the other turns on per-subdesignpart output and
 * checks that the button sheet holds only button rules.
 */
package com.torberel.portal.design.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalDesignDataManager;
import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.IPortalDesignPartInfo;
import com.torberel.portal.design.PortalDesignDataManagerFactory;
import com.torberel.portal.design.PortalDesignDataManagerTest;
import com.torberel.portal.design.TextDirection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Generation of the sample theme project's customer design through the data manager.
 */
public class GenerationDriverTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static String read(File file) throws IOException {
    // Decoded as UTF-8 so the contains and indexOf checks compare text.
    return new String(Files.readAllBytes(file.toPath()), "UTF-8");
  }

  private IPortalDesignDataManager generate(boolean withSubdesignparts) throws IOException {
    File project = PortalDesignDataManagerTest.copyProject(folder.newFolder("project"));
    Properties config = new Properties();
    config.setProperty("com.torberel.portal.design.designdata.baseDirectory", project.getPath());
    IPortalDesignDataManager dm = PortalDesignDataManagerFactory.newInstance(getClass().getClassLoader()).getPortalDesignDataManager(config);
    // The last argument decides whether a separate sheet is written per subdesignpart.
    dm.generate(new IPortalDesignInfo[] { dm.getDesignInfo("customer") }, new IPortalDesignPartInfo[] { dm.getDesignpart("ur").getDesignpartInfo() },
        new IBrowserDescriptor[] { dm.getBrowser("ie6"), dm.getBrowser("nn7") }, TextDirection.getAllTextDirections(), withSubdesignparts);
    return dm;
  }

  @Test
  public void generatesRightToLeftSheetWithLeftToRightImage() throws IOException {
    // Output lies in a folder named after the design below the manager's preferred server type
    // base dir.
    File design = new File(generate(false).getPreferredServerTypeBaseDir(), "customer");
    String ltr = read(new File(design, "ur/ur_ie6.css"));
    // In the left-to-right sheet the text rule must come before the button rule.
    assertTrue(ltr.indexOf(".urTxtStd {") < ltr.indexOf(".urBtnStd {"));

    // the customer design has no right to left image, so the left to right one is used
    File rtl = new File(design, "r/ur/ur_ie6.css");
    String css = read(rtl);
    // The r sheet must hold the converted padding values and a url that climbs two folders to the
    // left-to-right image, and that image must exist at the resolved place.
    assertTrue(css.contains("padding: 1px 4px 1px 6px;"));
    assertTrue(css.contains("padding-right: 4px;"));
    assertTrue(css.contains("url(../../ur/grpttl.gif)"));
    assertTrue(new File(rtl.getParentFile(), "../../ur/grpttl.gif").isFile());
  }

  @Test
  public void generatesSheetPerSubdesignpart() throws IOException {
    File design = new File(generate(true).getPreferredServerTypeBaseDir(), "customer");
    String button = read(new File(design, "r/ur/ur_button_nn7.css"));
    assertTrue(button.contains(".urBtnStd {"));
    assertFalse(button.contains(".urTxtStd"));
    // The whole-designpart sheet is still written next to the subdesignpart sheets.
    assertTrue(new File(design, "r/ur/ur_nn7.css").isFile());
  }
}
