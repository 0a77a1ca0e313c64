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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Generation of the sample theme project's customer design through the data manager.
 */
public class GenerationDriverTest {

  private static final String BASE_DIR_PROPERTY = "com.torberel.portal.design.baseDir.styleEditor";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @After
  public void clearBaseDir() {
    System.clearProperty(BASE_DIR_PROPERTY);
  }

  private static String read(File file) throws IOException {
    return new String(Files.readAllBytes(file.toPath()), "UTF-8");
  }

  private IPortalDesignDataManager generate(boolean withSubdesignparts) throws IOException {
    File project = PortalDesignDataManagerTest.copyProject(folder.newFolder("project"));
    Properties config = new Properties();
    config.setProperty("com.torberel.portal.design.designdata.baseDirectory", project.getPath());
    IPortalDesignDataManager dm = PortalDesignDataManagerFactory.newInstance(getClass().getClassLoader()).getPortalDesignDataManager(config);
    System.setProperty(BASE_DIR_PROPERTY, project.getPath());
    dm.generate(new IPortalDesignInfo[] { dm.getDesignInfo("customer") }, new IPortalDesignPartInfo[] { dm.getDesignpart("ur").getDesignpartInfo() },
        new IBrowserDescriptor[] { dm.getBrowser("ie6"), dm.getBrowser("nn7") }, TextDirection.getAllTextDirections(), withSubdesignparts);
    return dm;
  }

  /**
   * Returns the css text of the file after checking that the image its url names exists.
   */
  private static String readCss(File css) throws IOException {
    String text = new String(Files.readAllBytes(css.toPath()), "UTF-8");
    Matcher url = Pattern.compile("url\\(([^)]*)\\)").matcher(text);
    assertTrue(url.find());
    assertTrue(url.group(1), new File(css.getParentFile(), url.group(1)).isFile());
    return text;
  }

  @Test
  public void generatesCustomerDesignForTwoBrowsersAndBothDirections() throws IOException {
    File design = new File(generate(false).getPreferredServerTypeBaseDir(), "customer");
    assertTrue(new File(design, "ur/ur_nn7.css").isFile());
    assertTrue(new File(design, "r/ur/ur_nn7.css").isFile());

    String ltr = readCss(new File(design, "ur/ur_ie6.css"));
    assertTrue(ltr.indexOf(".urTxtStd {") < ltr.indexOf(".urBtnStd {"));
    assertTrue(ltr.contains("background-color: #FFCC66;"));
    assertTrue(ltr.contains("padding: 1px 6px 1px 4px;"));
    assertTrue(ltr.contains("text-align: left;"));
    assertTrue(ltr.contains("padding-left: 4px;"));
    assertTrue(ltr.contains("url(../ur/grpttl.gif)"));

    // the customer design has no right to left image, so the left to right one is used
    String rtl = readCss(new File(design, "r/ur/ur_ie6.css"));
    assertTrue(rtl.contains("background-color: #FFCC66;"));
    assertTrue(rtl.contains("padding: 1px 4px 1px 6px;"));
    assertTrue(rtl.contains("text-align: right;"));
    assertTrue(rtl.contains("padding-right: 4px;"));
    assertTrue(rtl.contains("url(../../ur/grpttl.gif)"));
  }

  @Test
  public void generatesSheetPerSubdesignpart() throws IOException {
    File design = new File(generate(true).getPreferredServerTypeBaseDir(), "customer");
    String button = new String(Files.readAllBytes(new File(design, "r/ur/ur_button_nn7.css").toPath()), "UTF-8");
    assertTrue(button.contains(".urBtnStd {"));
    assertFalse(button.contains(".urTxtStd"));
    assertTrue(new File(design, "r/ur/ur_nn7.css").isFile());
  }
}
