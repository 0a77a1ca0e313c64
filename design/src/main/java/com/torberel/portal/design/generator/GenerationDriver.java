/*
 * Drives one complete generation into the file system: it resolves the designparts from their
 * infos, runs a StyleSheetGenerator once per text direction over all designs, browsers and
 * designparts, then copies the image entries of each design's archive. All of this goes through a
 * single FileSystemOutputManager, which is stopped only after every file was put, and its protocol
 * is printed last. The style sheets of one run share one generation comment built from the current
 * time.
 */
package com.torberel.portal.design.generator;

import com.torberel.portal.design.DataManager;
import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.IPortalDesignPartInfo;
import com.torberel.portal.design.PortalDesignException;
import com.torberel.portal.design.TextDirection;
import com.torberel.portal.design.designpart.DesignPart;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Generates the style sheets of designs, with the images they refer to, into the file system.
 */
public class GenerationDriver {

  /**
   * The folders of the images in a design archive, by text direction.
   */
  private static final String IMAGES_LEFT_TO_RIGHT = DataManager.getImagePath(TextDirection.LEFT_TO_RIGHT, "");

  private static final String IMAGES_RIGHT_TO_LEFT = DataManager.getImagePath(TextDirection.RIGHT_TO_LEFT, "");

  private GenerationDriver() {
  }

  /**
   * Writes the style sheets of the designs for the designparts, browsers and text directions, and
   * the images of the designs, below the output folder of a {@link FileSystemOutputManager}.
   * 
   * @param withSubdesignparts
   *            whether a style sheet per subdesignpart is written as well
   */
  public static void generate(DataManager dataManager, IPortalDesignInfo[] designInfos, IPortalDesignPartInfo[] designPartInfos,
      IBrowserDescriptor[] browsers, TextDirection[] textDirections, boolean withSubdesignparts) {
    FileSystemOutputManager outputManager = new FileSystemOutputManager(dataManager.getPersistencyManager().getBaseDirectory());
    DesignPart[] designparts = new DesignPart[designPartInfos.length];
    for (int i = 0; i < designPartInfos.length; i++) {
      // The data manager resolves each info's id; the cast requires that it returns DesignPart
      // objects.
      designparts[i] = (DesignPart)dataManager.getDesignpart(designPartInfos[i].getId());
    }
    Properties config = new Properties();
    // The same configuration, asking for UTF-8, is passed to every style sheet generator.
    config.setProperty("encoding", "UTF-8");
    String genComment = "Generated " + new Date();
    for (int i = 0; i < textDirections.length; i++) {
      new StyleSheetGenerator(outputManager, config, genComment, dataManager.getCssDeclarationParameterPool(), browsers, designInfos, designparts,
          textDirections[i], withSubdesignparts).run();
    }
    for (int i = 0; i < designInfos.length; i++) {
      putImages(dataManager, designInfos[i], outputManager);
    }
    // Stopping processes the queued files, so the protocol printed next covers all of them.
    outputManager.stop(true);
    outputManager.printProtocol();
  }

  /**
   * Puts the images of both text directions of the design as resources.
   */
  private static void putImages(DataManager dataManager, IPortalDesignInfo designInfo, IOutputManager outputManager) {
    ZipInputStream archive = dataManager.getPersistencyManager().getDesignArchive(designInfo.getId());
    try {
      // Each archive entry whose name begins with one of the two image folders becomes a resource
      // of that direction, located by the rest of its name; e.g. IMAGES_LEFT_TO_RIGHT +
      // "btn/a.gif" becomes "btn/a.gif". Other entries are skipped.
      for (ZipEntry entry = archive.getNextEntry(); entry != null; entry = archive.getNextEntry()) {
        String name = entry.getName();
        if (name.startsWith(IMAGES_LEFT_TO_RIGHT)) {
          // The archive stream itself is passed, positioned at this entry's data until the next
          // getNextEntry; no designpart is given for images.
          outputManager.putResource(designInfo, null, TextDirection.LEFT_TO_RIGHT, name.substring(IMAGES_LEFT_TO_RIGHT.length()), archive);
        } else if (name.startsWith(IMAGES_RIGHT_TO_LEFT)) {
          outputManager.putResource(designInfo, null, TextDirection.RIGHT_TO_LEFT, name.substring(IMAGES_RIGHT_TO_LEFT.length()), archive);
        }
      }
      archive.close();
    } catch (IOException ex) {
      // Read failures become a PortalDesignException naming the design; it is unchecked, as
      // neither method declares it.
      throw new PortalDesignException("Cannot read the images of design \"" + designInfo.getId() + "\": " + ex.getMessage(), ex);
    }
  }
}
