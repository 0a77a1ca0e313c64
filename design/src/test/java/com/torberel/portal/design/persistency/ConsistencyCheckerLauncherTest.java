/*
 * Runs the consistency launcher's main with create and then check against a copy of the sample
 * project and reads its report from System.out. An untouched project must report ok items and no
 * error. After text is appended to the customer design.xml, that design must report an error while
 * the standard design stays ok.
 */
package com.torberel.portal.design.persistency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.torberel.portal.design.PortalDesignDataManagerTest;

public class ConsistencyCheckerLauncherTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @After
  public void clearBaseDirectory() {
    // The launcher takes the project from this system property, so it is cleared after each test.
    System.clearProperty(FileSystemPersistencyManager.BASE_DIRECTORY);
  }

  private static String run(String command) {
    PrintStream out = System.out;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // Captures System.out in a buffer and restores it in finally, even if main throws.
    System.setOut(new PrintStream(bos, true));
    try {
      ConsistencyCheckerLauncher.main(new String[] { command });
    } finally {
      System.setOut(out);
    }
    return bos.toString();
  }

  @Test
  public void createThenCheckReportsChangedFile() throws IOException {
    File project = PortalDesignDataManagerTest.copyProject(folder.newFolder("project"));
    System.setProperty(FileSystemPersistencyManager.BASE_DIRECTORY, project.getPath());

    assertTrue(run("create").indexOf("ConsistencyFiles has been created.") >= 0);
    String report = run("check");
    assertTrue(report, report.indexOf("ParameterPool:  ok") >= 0);
    assertTrue(report, report.indexOf("Design \"customer\" ok") >= 0);
    assertTrue(report, report.indexOf("DesignpartInfo \"ur\" ok") >= 0);
    assertFalse(report, report.indexOf("error") >= 0);

    // Opened in append mode so the file's content changes but the file stays in place.
    FileWriter writer = new FileWriter(new File(project, "data/designs/customer/design.xml"), true);
    writer.write("<!-- changed -->");
    writer.close();
    report = run("check");
    assertTrue(report, report.indexOf("Design \"customer\" error") >= 0);
    assertTrue(report, report.indexOf("Design \"standard\" ok") >= 0);
  }
}
