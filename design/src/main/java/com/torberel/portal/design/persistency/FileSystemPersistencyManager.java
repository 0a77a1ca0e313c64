/*
 * Maps each document of a theme project to a file below the project's data folder and passes its
 * contents in and out as byte streams. Every getter goes through read, which loads the whole file
 * into memory, optionally checks it with the consistency checker and wraps the bytes in a
 * ByteArrayInputStream. Every putter goes through write, which drains the caller's stream, writes
 * the file and then, with integrity checking on, records the new content. Items given a null
 * consistency name (texts, value pool, browsers.xml, design resources) are never checked or
 * recorded. The browser descriptor handler is parsed once and cached.
 */
package com.torberel.portal.design.persistency;

import com.torberel.portal.design.PortalDesignException;
import com.torberel.portal.design.browser.IBrowserDescriptorHandler;
import com.torberel.portal.design.marshaller.BrowserXmlMarshaller;
import com.torberel.portal.design.marshaller.MarshallerException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipInputStream;

/**
 * Stores the documents of a theme project as files below its folder "data":
 * browsers.xml, parameterpool.xml, texts.properties, valuepool.xml,
 * designparts/&lt;id&gt;/designpart.xml and designpartinfo.xml,
 * designs/&lt;id&gt;/design.xml, designinfo.xml and the design's images, and the consistency
 * files in consistency/.
 * <p>
 * Configuration: "com.torberel.portal.design.designdata.baseDirectory" names the project folder
 * (else the system property of that name, else the working directory); "checkFilesIntegrity"
 * ("false" by default) makes every read check the item against its consistency file and every
 * write record the new state.
 */
public class FileSystemPersistencyManager implements IPersistencyManager, IValuePoolPersistencyManager {

  public static final String BASE_DIRECTORY = "com.torberel.portal.design.designdata.baseDirectory";

  public static final String CHECK_FILES_INTEGRITY = "checkFilesIntegrity";

  private final File baseDirectory;

  private final File dataDirectory;

  private final boolean checkFilesIntegrity;

  /**
   * Package-visible and rooted at data/consistency, whose files are named after an item's
   * consistency name plus ".md5"; deleteDesign relies on that naming.
   */
  final ConsistencyChecker consistencyChecker;

  /**
   * Cached result of getBrowserDescriptorHandler. It stays null until the first successful call
   * and is reset to null when the consistency check fails, so the next call parses again.
   */
  private IBrowserDescriptorHandler browserDescriptorHandler;

  public FileSystemPersistencyManager(Properties config) {
    // Falls back in three steps: the configuration entry, then the system property of the same
    // name, then the working directory. For example, an empty configuration with no such system
    // property opens the folder the process was started in.
    String base = config.getProperty(BASE_DIRECTORY, System.getProperty(BASE_DIRECTORY, System.getProperty("user.dir")));
    baseDirectory = new File(base).getAbsoluteFile();
    dataDirectory = new File(baseDirectory, "data");
    // Fails at construction so every later path below data can assume the folder exists; only the
    // folder is checked here, not the files in it.
    if (!dataDirectory.isDirectory()) {
      throw new PortalDesignException("\"" + baseDirectory.getPath() + "\" is no theme project: it has no folder \"data\".");
    }
    // Boolean.valueOf accepts "true" in any case and treats every other text, including a
    // misspelling, as false.
    checkFilesIntegrity = Boolean.valueOf(config.getProperty(CHECK_FILES_INTEGRITY, "false")).booleanValue();
    consistencyChecker = new ConsistencyChecker(new File(dataDirectory, "consistency"));
  }

  public File getBaseDirectory() {
    return baseDirectory;
  }

  /**
   * Synchronized so concurrent first calls parse browsers.xml only once. The file is read with a
   * null consistency name, so read skips the check; the parsed handler as a whole is checked below
   * instead.
   */
  public synchronized IBrowserDescriptorHandler getBrowserDescriptorHandler() {
    if (browserDescriptorHandler == null) {
      try {
        browserDescriptorHandler = new BrowserXmlMarshaller(this).getBrowserDescriptorHandler(read(new File(dataDirectory, "browsers.xml"), null));
      } catch (MarshallerException ex) {
        throw new PortalDesignException("Cannot read the browser definition: " + ex.getMessage(), ex);
      }
      if (checkFilesIntegrity) {
        try {
          consistencyChecker.checkBrowserDefinitionConsistency(browserDescriptorHandler);
        } catch (ConsistencyException ex) {
          // Clearing the cache before rethrowing keeps later calls from returning a handler that
          // failed its check.
          browserDescriptorHandler = null;
          throw new PortalDesignException(ex.getMessage(), ex);
        }
      }
    }
    return browserDescriptorHandler;
  }

  public InputStream getParameterPool() {
    return read(new File(dataDirectory, "parameterpool.xml"), "parameterpool");
  }

  public void putParameterPool(InputStream parameterPool) throws IOException {
    write(new File(dataDirectory, "parameterpool.xml"), "parameterpool", parameterPool);
  }

  public InputStream getTexts() {
    File file = new File(dataDirectory, "texts.properties");
    // Unlike the required documents, a missing file yields null instead of an exception, and the
    // file is never checked for consistency.
    return file.isFile() ? read(file, null) : null;
  }

  public void putTexts(InputStream texts) throws IOException {
    write(new File(dataDirectory, "texts.properties"), null, texts);
  }

  public InputStream getValuePool() {
    File file = new File(dataDirectory, "valuepool.xml");
    // Same rule as getTexts: a missing value pool gives null, and no consistency check is made.
    return file.isFile() ? read(file, null) : null;
  }

  public String[] getAvailableDesigns() {
    // A design counts as available only if its folder holds designinfo.xml; a folder with only
    // design.xml is left out.
    return list(new File(dataDirectory, "designs"), DESIGN_INFO_FILE);
  }

  public InputStream getDesign(String designId) {
    // The consistency name is the item kind plus the id, e.g. "design.customer", which is also the
    // stem of its .md5 file.
    return read(new File(getDesignDirectory(designId), DESIGN_FILE), "design." + designId);
  }

  public void putDesign(String designId, InputStream design) throws IOException {
    write(new File(getDesignDirectory(designId), DESIGN_FILE), "design." + designId, design);
  }

  public InputStream getDesignInfo(String designId) {
    return read(new File(getDesignDirectory(designId), DESIGN_INFO_FILE), "designinfo." + designId);
  }

  public void putDesignInfo(String designId, InputStream designInfo) throws IOException {
    write(new File(getDesignDirectory(designId), DESIGN_INFO_FILE), "designinfo." + designId, designInfo);
  }

  /**
   * Removes the design folder depth first, then the two consistency files written by putDesign and
   * putDesignInfo. No deletion reports failure, so deleting an unknown id does nothing.
   */
  public void deleteDesign(String designId) {
    delete(getDesignDirectory(designId));
    new File(consistencyChecker.getDirectory(), "design." + designId + ".md5").delete();
    new File(consistencyChecker.getDirectory(), "designinfo." + designId + ".md5").delete();
  }

  public ZipInputStream getDesignArchive(String designId) {
    // The root container node has a null parent and sits on the design folder, so archive entry
    // names are relative to that folder.
    return new DesignZipper(designId).getZipInputStream(new FileSystemContainerNode(null, getDesignDirectory(designId)));
  }

  public void putDesignResource(String designId, String path, InputStream data) throws IOException {
    // The path is resolved below the design folder and written with no consistency record, so
    // resources are never checked; write creates any missing subfolders.
    write(new File(getDesignDirectory(designId), path), null, data);
  }

  public boolean designResourceExists(String designId, String path) {
    // True only for a plain file; a folder at that path gives false.
    return new File(getDesignDirectory(designId), path).isFile();
  }

  public String[] getAvailableDesignParts() {
    return list(new File(dataDirectory, "designparts"), "designpart.xml");
  }

  public InputStream getDesignPart(String designpartId) {
    return read(new File(new File(new File(dataDirectory, "designparts"), designpartId), "designpart.xml"), "designpart." + designpartId);
  }

  public InputStream getDesignPartInfo(String designpartId) {
    return read(new File(new File(new File(dataDirectory, "designparts"), designpartId), "designpartinfo.xml"), "designpartinfo." + designpartId);
  }

  private File getDesignDirectory(String designId) {
    return new File(new File(dataDirectory, "designs"), designId);
  }

  /**
   * Returns the names of the folders that hold the given file, ordered.
   */
  private static String[] list(File directory, String fileName) {
    List result = new ArrayList();
    File[] files = directory.listFiles();
    // listFiles returns null for a missing or unreadable folder; the loop condition turns that
    // into an empty array.
    for (int i = 0; files != null && i < files.length; i++) {
      if (new File(files[i], fileName).isFile()) {
        result.add(files[i].getName());
      }
    }
    String[] ids = (String[])result.toArray(new String[result.size()]);
    // Sorting makes the order independent of the file system's listing order.
    Arrays.sort(ids);
    return ids;
  }

  /**
   * Reads the file; with checkFilesIntegrity an item with a consistency name is checked first.
   */
  private InputStream read(File file, String consistencyName) {
    // A missing required document fails here with its path in the message.
    if (!file.isFile()) {
      throw new PortalDesignException("File \"" + file.getPath() + "\" doesn't exist.");
    }
    // The same bytes that are checked are the ones returned, and the returned stream no longer
    // touches the file.
    byte[] content = readFile(file);
    if (checkFilesIntegrity && consistencyName != null) {
      try {
        consistencyChecker.check(consistencyName, content);
      } catch (ConsistencyException ex) {
        throw new PortalDesignException(ex.getMessage(), ex);
      }
    }
    return new ByteArrayInputStream(content);
  }

  private void write(File file, String consistencyName, InputStream data) throws IOException {
    // The caller's stream is drained and closed before the target is opened, so a failing source
    // leaves the existing file unchanged.
    byte[] content = readAll(data);
    // Creates missing parent folders, e.g. designs/<id>/ for a new design or nested folders for a
    // resource path.
    file.getParentFile().mkdirs();
    OutputStream os = new FileOutputStream(file);
    try {
      os.write(content);
    } finally {
      os.close();
    }
    // The record is written only after the file is closed. If writing throws, this step is
    // skipped, so a record never describes content that failed to reach the file.
    if (checkFilesIntegrity && consistencyName != null) {
      consistencyChecker.create(consistencyName, content);
    }
  }

  /**
   * Children go first because a folder can only be removed once empty; for a plain file listFiles
   * returns null, and only the file itself is deleted.
   */
  private static void delete(File file) {
    File[] files = file.listFiles();
    for (int i = 0; files != null && i < files.length; i++) {
      delete(files[i]);
    }
    file.delete();
  }

  /**
   * Only opening the file can raise the IOException caught here; readAll turns read errors into
   * PortalDesignException itself and closes the stream.
   */
  static byte[] readFile(File file) {
    try {
      return readAll(new FileInputStream(file));
    } catch (IOException ex) {
      throw new PortalDesignException("Cannot read \"" + file.getPath() + "\".", ex);
    }
  }

  /**
   * Reads the stream to its end and closes it.
   */
  static byte[] readAll(InputStream is) {
    try {
      try {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks and copies only the n bytes actually read, so a final chunk
        // of, say, 100 bytes adds just those 100.
        byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1) {
          bos.write(buffer, 0, n);
        }
        return bos.toByteArray();
      } finally {
        // Closes in every case, so callers never close the stream themselves.
        is.close();
      }
    } catch (IOException ex) {
      throw new PortalDesignException("Cannot read stream: " + ex.getMessage(), ex);
    }
  }
}
