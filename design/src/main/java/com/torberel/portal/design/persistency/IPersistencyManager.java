/*
 * Defines the storage contract for the design code. Getters return streams of a document's stored
 * form and putters take such streams, with designs and designparts addressed by id. The design
 * file names are fixed here so that archives and storage agree on them.
 */
package com.torberel.portal.design.persistency;

import com.torberel.portal.design.browser.IBrowserDescriptorHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Storage of the documents of a theme project. Documents are read and written as streams of
 * their stored form; the marshallers turn them into objects.
 */
public interface IPersistencyManager {

  /**
   * The name of a design's values within its archive.
   */
  public static final String DESIGN_FILE = "design.xml";

  /**
   * The name of a design's info within its archive.
   */
  public static final String DESIGN_INFO_FILE = "designinfo.xml";

  /**
   * Returns the folder of the theme project.
   */
  public File getBaseDirectory();

  /**
   * Returns the parsed browser definitions, not a stream, unlike the other getters.
   */
  public IBrowserDescriptorHandler getBrowserDescriptorHandler();

  public InputStream getParameterPool();

  public void putParameterPool(InputStream parameterPool) throws IOException;

  /**
   * Returns the names and descriptions of the parameters, or null if there are none.
   */
  public InputStream getTexts();

  public void putTexts(InputStream texts) throws IOException;

  /**
   * Returns the ids of the stored designs, ordered.
   */
  public String[] getAvailableDesigns();

  /**
   * Returns the stored values of the design with this id; its info lives under the same id in
   * getDesignInfo.
   */
  public InputStream getDesign(String designId);

  public void putDesign(String designId, InputStream design) throws IOException;

  public InputStream getDesignInfo(String designId);

  /**
   * Takes the stored form of the design's info for the same id as putDesign uses.
   */
  public void putDesignInfo(String designId, InputStream designInfo) throws IOException;

  /**
   * Deletes the design with all its files.
   */
  public void deleteDesign(String designId);

  /**
   * Returns all files of the design as a zip, with names relative to the design's folder; null on
   * error.
   */
  public ZipInputStream getDesignArchive(String designId);

  /**
   * Stores a file of the design, e.g. an image.
   * @param path the path relative to the design's folder, separated by "/".
   */
  public void putDesignResource(String designId, String path, InputStream data) throws IOException;

  /**
   * Tells whether a resource stored with putDesignResource under the same relative path exists.
   */
  public boolean designResourceExists(String designId, String path);

  /**
   * Returns the ids of the stored designparts, ordered.
   */
  public String[] getAvailableDesignParts();

  public InputStream getDesignPart(String designpartId);

  /**
   * Returns the info document of the designpart whose id is listed by getAvailableDesignParts.
   */
  public InputStream getDesignPartInfo(String designpartId);
}
