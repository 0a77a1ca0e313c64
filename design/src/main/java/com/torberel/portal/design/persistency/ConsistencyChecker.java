/*
 * Writes and compares digest files in one directory, each named after the item kind, the id and
 * ".md5", for example "designpart.ur.md5". The create methods read the content stream fully, hash
 * it and overwrite the file with 32 lowercase hex digits. The check methods hash the current
 * content and compare it with the file's trimmed text, throwing ConsistencyException, or
 * InconsistentParameterPoolException for the pool, when the file is missing or the digest differs.
 * Streams are consumed by readAll, so each call needs a fresh stream.
 */
package com.torberel.portal.design.persistency;

import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.PortalDesignException;
import com.torberel.portal.design.browser.IBrowserDescriptorHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Records the state of stored items in consistency files, one MD5 digest per item, and tells
 * whether an item still matches its record. The browser definition is recorded by the values of
 * its browsers, the other items by their stored content.
 */
public class ConsistencyChecker {

  private static final String SUFFIX = ".md5";

  private final File directory;

  /**
   * @param directory the folder of the consistency files.
   */
  ConsistencyChecker(File directory) {
    this.directory = directory;
  }

  File getDirectory() {
    return directory;
  }

  public void checkParameterPoolConsistency(InputStream parameterPool) throws InconsistentParameterPoolException {
    // Calls getMismatch directly instead of check so the pool can fail with its own exception
    // type.
    String mismatch = getMismatch("parameterpool", FileSystemPersistencyManager.readAll(parameterPool));
    if (mismatch != null) {
      throw new InconsistentParameterPoolException(mismatch);
    }
  }

  public void checkBrowserDefinitionConsistency(IBrowserDescriptorHandler browserDescriptorHandler) throws ConsistencyException {
    // The browsers are recorded through describe, so a change to any listed attribute or to their
    // order changes the digest.
    check("browsers", describe(browserDescriptorHandler));
  }

  public void checkDesignConsistency(String designId, InputStream design) throws ConsistencyException {
    check("design." + designId, FileSystemPersistencyManager.readAll(design));
  }

  public void checkDesignInfoConsistency(String designId, InputStream designInfo) throws ConsistencyException {
    check("designinfo." + designId, FileSystemPersistencyManager.readAll(designInfo));
  }

  public void checkDesignpartConsistency(String designpartId, InputStream designpart) throws ConsistencyException {
    check("designpart." + designpartId, FileSystemPersistencyManager.readAll(designpart));
  }

  public void checkDesignpartInfoConsistency(String designpartId, InputStream designpartInfo) throws ConsistencyException {
    check("designpartinfo." + designpartId, FileSystemPersistencyManager.readAll(designpartInfo));
  }

  public void createParameterPoolConistencyFile(InputStream parameterPool) {
    create("parameterpool", FileSystemPersistencyManager.readAll(parameterPool));
  }

  public void createBrowserDefinitionConsistencyFile(IBrowserDescriptorHandler browserDescriptorHandler) {
    create("browsers", describe(browserDescriptorHandler));
  }

  public void createDesignConsistencyFile(String designId, InputStream design) {
    create("design." + designId, FileSystemPersistencyManager.readAll(design));
  }

  public void createDesignInfoConsistenyFile(String designId, InputStream designInfo) {
    create("designinfo." + designId, FileSystemPersistencyManager.readAll(designInfo));
  }

  /**
   * @param keepExisting true to leave an existing consistency file as it is.
   */
  public void createDesignpartConsistencyFile(String designpartId, InputStream designpart, boolean keepExisting) {
    // With keepExisting only a missing file is written; without it the file is always overwritten.
    if (!(keepExisting && new File(directory, "designpart." + designpartId + SUFFIX).exists())) {
      create("designpart." + designpartId, FileSystemPersistencyManager.readAll(designpart));
    }
  }

  public void createDesignpartInfoConsistencyFile(String designpartId, InputStream designpartInfo) {
    create("designpartinfo." + designpartId, FileSystemPersistencyManager.readAll(designpartInfo));
  }

  void check(String name, byte[] content) throws ConsistencyException {
    String mismatch = getMismatch(name, content);
    if (mismatch != null) {
      throw new ConsistencyException(mismatch);
    }
  }

  /**
   * Returns why the content does not match the record of the item, or null if it matches.
   */
  private String getMismatch(String name, byte[] content) {
    File file = new File(directory, name + SUFFIX);
    // A missing file counts as a mismatch, so an item that was never recorded fails the check.
    if (!file.isFile()) {
      return new StringBuffer().append("No consistency file \"").append(file.getName()).append("\".").toString();
    }
    // Trimming drops surrounding whitespace such as a trailing newline. The hex digits are ASCII,
    // so the default charset reads them unchanged.
    String recorded = new String(FileSystemPersistencyManager.readFile(file)).trim();
    if (!recorded.equals(digest(content))) {
      return new StringBuffer().append("The content differs from the state recorded in \"").append(file.getName()).append("\".").toString();
    }
    return null;
  }

  void create(String name, byte[] content) {
    // Creates the folder on the first write. Its result is ignored, and a folder that cannot be
    // created surfaces as the FileOutputStream failure.
    directory.mkdirs();
    File file = new File(directory, name + SUFFIX);
    try {
      OutputStream os = new FileOutputStream(file);
      try {
        os.write(digest(content).getBytes());
      } finally {
        // Closes the file even when the write fails.
        os.close();
      }
    } catch (IOException ex) {
      // PortalDesignException needs no throws clause, as addParameter shows, so the create methods
      // declare no exception.
      throw new PortalDesignException("Cannot write consistency file \"" + file.getPath() + "\".", ex);
    }
  }

  private static byte[] describe(IBrowserDescriptorHandler browserDescriptorHandler) {
    StringBuffer sb = new StringBuffer();
    IBrowserDescriptor[] browsers = browserDescriptorHandler.getBrowserDescriptors();
    for (int i = 0; i < browsers.length; i++) {
      IBrowserDescriptor fallback = browsers[i].getFallbackBrowserDescriptor();
      // One line per browser: id, name, CSS file extension, family, abstract flag and fallback id
      // joined by '|', with the fallback left empty when there is none.
      sb.append(browsers[i].getId()).append('|').append(browsers[i].getBrowserName()).append('|')
        .append(browsers[i].getBrowserCssFileExtension()).append('|').append(browsers[i].getBrowserFamily()).append('|')
        .append(browsers[i].isAbstract()).append('|').append(fallback == null ? "" : fallback.getId()).append('\n');
    }
    return sb.toString().getBytes();
  }

  private static String digest(byte[] content) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(content);
      StringBuffer sb = new StringBuffer(32);
      for (int i = 0; i < digest.length; i++) {
        // Splits each byte into two nibbles. The mask after the shift removes sign extension, so
        // the byte 0xA3 (-93) gives -6 & 0xF = 10 and 3, written "a3"; 16 bytes give 32
        // characters.
        sb.append(Character.forDigit((digest[i] >> 4) & 0xF, 16)).append(Character.forDigit(digest[i] & 0xF, 16));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException ex) {
      // Every Java platform must provide MD5, so this is treated as an unexpected state.
      throw new IllegalStateException(ex.getMessage());
    }
  }
}
