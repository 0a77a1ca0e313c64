/*
 * Exercises the output manager's queue through a subclass that records FileContainers instead of
 * saving them, and the file system output manager against real folders. It checks that stop(true)
 * saves files queued without any start, and that a design zip is stored with every entry and its
 * bytes intact. It also checks that output goes below the given project even when the style editor
 * base dir property names another folder.
 */
package com.torberel.portal.design.generator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.TextDirection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The queue of the output manager.
 */
public class OutputManagerTest {

  /**
   * The proxy answers every call with "customer", so only methods returning a String can be used
   * on it.
   */
  private static final IPortalDesignInfo CUSTOMER = (IPortalDesignInfo)Proxy.newProxyInstance(OutputManagerTest.class.getClassLoader(),
      new Class[] { IPortalDesignInfo.class }, (proxy, method, args) -> "customer");

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Keeps the saved files.
   */
  private static class Recorder extends OutputManager {

    /**
     * Raw list of FileContainer objects in the order saveFile receives them.
     */
    final List saved = new ArrayList();

    protected void saveFile(FileContainer fileContainer) {
      saved.add(fileContainer);
    }

    /**
     * Left empty so that the tests print no protocol.
     */
    protected void printProtocol() {
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // Reads byte by byte; on a ZipInputStream, -1 marks the end of the current entry, so one call
    // reads exactly one entry.
    for (int b = in.read(); b != -1; b = in.read()) {
      bos.write(b);
    }
    return bos.toByteArray();
  }

  /**
   * The timeout fails the test if stop blocks for more than five seconds instead of returning.
   */
  @Test(timeout = 5000)
  public void stopWithoutStartSavesQueuedFilesInTimerMode() {
    Recorder manager = new Recorder();
    manager.putResource(null, null, TextDirection.LEFT_TO_RIGHT, "ur/a.gif", new ByteArrayInputStream(new byte[] { 1 }));
    // Without any start, stop(true) must still save the single queued resource.
    manager.stop(true);
    assertEquals(1, manager.saved.size());
  }

  @Test
  public void storesAllEntriesOfFreshZipStream() throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // Builds a two-entry zip in memory, the second entry under a nested path.
    ZipOutputStream zos = new ZipOutputStream(bos);
    zos.putNextEntry(new ZipEntry("design.xml"));
    zos.write("<design/>".getBytes("UTF-8"));
    zos.putNextEntry(new ZipEntry("images/ltr/ur/a.gif"));
    zos.write(new byte[] { 7 });
    zos.close();

    Recorder manager = new Recorder();
    manager.putDesignFile(CUSTOMER, new ZipInputStream(new ByteArrayInputStream(bos.toByteArray())));
    manager.stop(true);

    // Reads the first saved container's data back as a zip to compare the entries in order.
    ZipInputStream stored = new ZipInputStream(((OutputManager.FileContainer)manager.saved.get(0)).getData());
    assertEquals("design.xml", stored.getNextEntry().getName());
    assertArrayEquals("<design/>".getBytes("UTF-8"), readAll(stored));
    assertEquals("images/ltr/ur/a.gif", stored.getNextEntry().getName());
    assertArrayEquals(new byte[] { 7 }, readAll(stored));
    assertNull(stored.getNextEntry());
  }

  @Test
  public void fileSystemOutputGoesBelowTheGeneratingProject() throws IOException {
    File other = folder.newFolder("other");
    File project = folder.newFolder("project");
    // Points the style editor output base dir at another folder; clearing it in finally keeps the
    // property from leaking into other tests.
    System.setProperty(OutputManager.IConfigFileEntries.OUTPUT_BASE_DIR_STYLE_EDITOR, other.getPath());
    try {
      FileSystemOutputManager manager = new FileSystemOutputManager(project);
      manager.putResource(CUSTOMER, null, TextDirection.LEFT_TO_RIGHT, "ur/a.gif", new ByteArrayInputStream(new byte[] { 1 }));
      manager.stop(true);
    } finally {
      System.clearProperty(OutputManager.IConfigFileEntries.OUTPUT_BASE_DIR_STYLE_EDITOR);
    }
    // The resource must land at project/themes/<design>/<path>, and the other folder must stay
    // empty.
    assertTrue(new File(project, "themes/customer/ur/a.gif").isFile());
    assertEquals(0, other.list().length);
  }
}
