/*
 * Implements the saving step of OutputManager by mapping each file container to a path below the
 * output folder and copying its data stream there. The output folder and the style sheet suffix
 * are read from the configuration once, in the constructor. Each save counts a success or a
 * failure, and printProtocol reports both counts, so it gives the totals only after all files were
 * saved.
 */
package com.torberel.portal.design.generator;

import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.TextDirection;
import com.torberel.portal.design.log.LogLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the css files and resources of the designs into the file system, processing the queue
 * when stopped. The output folder is the folder named by the configuration entry
 * <code>com.torberel.portal.design.baseDir.styleEditor</code> below the folder of the project that
 * generates. The files of a design lie in its folder there:
 * <ul>
 * <li>css file: <code>&lt;design&gt;/&lt;path identifier&gt;/&lt;designpart&gt;/&lt;designpart&gt;[_&lt;subdesignpart&gt;]_&lt;browser&gt;.css</code></li>
 * <li>resource: <code>&lt;design&gt;/&lt;path identifier&gt;/&lt;location&gt;</code></li>
 * </ul>
 * An empty path identifier adds no folder.
 */
class FileSystemOutputManager extends OutputManager {

  /**
   * The folder the design folders are written to.
   */
  private final File outputDirectory;

  private final String styleSheetAppendix;

  private int filesWritten = 0;

  private int filesFailed = 0;

  /**
   * @param projectDirectory
   *            the folder of the project that generates
   */
  FileSystemOutputManager(File projectDirectory) {
    super(true);
    outputDirectory = new File(projectDirectory, getConfig().getProperty(
        IConfigFileEntries.OUTPUT_BASE_DIR_STYLE_EDITOR, ""));
    // The suffix defaults to ".css" when the entry is missing.
    styleSheetAppendix = getConfig().getProperty(IConfigFileEntries.STYLE_SHEET_APPENDIX, ".css");
    if (logger.doLog(LogLevel.INFO)) {
      logger.info("Output directory is: \"" + outputDirectory + "\".");
    }
  }

  /**
   * Returns the folder the design folders are written to.
   */
  File getOutputDirectory() {
    return outputDirectory;
  }

  protected void saveFile(FileContainer fileContainer) {
    File file;
    switch (fileContainer.getType()) {
      case FileContainer.CSS:
        // The name is the designpart id, an optional "_" plus subdesignpart id, "_" plus browser
        // id, then the suffix; e.g. designpart "main", subdesignpart "nav", browser "ie6" and
        // suffix ".css" give main_nav_ie6.css inside the designpart's folder below the design and
        // path identifier folders.
        StringBuffer name = new StringBuffer(fileContainer.getDesignPartInfo().getId());
        if (fileContainer.getSubdesignpartId() != null) {
          name.append('_').append(fileContainer.getSubdesignpartId());
        }
        name.append('_').append(fileContainer.getBrowserId()).append(styleSheetAppendix);
        file = new File(new File(getDirectory(fileContainer.getDesignInfo(), fileContainer.getTextDirection()), fileContainer.getDesignPartInfo()
            .getId()), name.toString());
        break;
      case FileContainer.RESOURCE:
        file = new File(getDirectory(fileContainer.getDesignInfo(), fileContainer.getTextDirection()), fileContainer.getResourceLocation());
        break;
      // Other container types are skipped with a warning and counted neither as written nor as
      // failed.
      default:
        logger.warning("Files of this type are not written: " + fileContainer);
        return;
    }
    InputStream data = fileContainer.getData();
    try {
      // Creates any missing parent folders; an existing file is overwritten by the stream opened
      // next.
      file.getParentFile().mkdirs();
      OutputStream out = new FileOutputStream(file);
      try {
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[4096];
        for (int n = data.read(buffer); n != -1; n = data.read(buffer)) {
          out.write(buffer, 0, n);
        }
      } finally {
        // Closed in finally so the file handle is released even when a read or write fails.
        out.close();
      }
      filesWritten++;
    } catch (IOException ex) {
      // A failure is logged and counted; the remaining files are still saved.
      filesFailed++;
      logger.error("Cannot write file \"" + file + "\": " + ex.getMessage(), ex);
    }
  }

  protected void printProtocol() {
    logger.info(new StringBuffer().append(filesWritten).append(" file(s) written to \"").append(outputDirectory).append("\", ").append(filesFailed)
        .append(" failed."));
  }

  /**
   * Returns the folder of the design's files for the text direction.
   */
  private File getDirectory(IPortalDesignInfo designInfo, TextDirection textDirection) {
    // The design folder sits directly below the output folder, named by the design id.
    File directory = new File(outputDirectory, designInfo.getId());
    String pathIdentifier = getPathIdentifier(textDirection);
    return pathIdentifier.length() > 0 ? new File(directory, pathIdentifier) : directory;
  }
}
