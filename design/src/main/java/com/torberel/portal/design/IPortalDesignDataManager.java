/*
 * Entry point to one theme project's data. Design infos obtained from getDesignInfos or
 * getDesignInfo are the handles the other design methods take: generate, saveDesign, exportDesign,
 * copyDesign and deleteDesign. copyDesign only creates the copy in memory, so saveDesign must
 * follow for it to persist. exportDesign yields the zip bytes that importDesign reads back,
 * optionally under another id. Browsers, designparts and the parameter pool describe what a design
 * sets values for, and generate combines them with designs and text directions into stylesheet
 * files.
 */
package com.torberel.portal.design;

import java.io.File;
import java.io.InputStream;

/**
 * Access to the designs, browsers, designparts and parameters of one theme project.
 * Instances are obtained from {@link PortalDesignDataManagerFactory}.
 */
public interface IPortalDesignDataManager {

  /**
   * Returns the infos of all designs, ordered by id.
   */
  public IPortalDesignInfo[] getDesignInfos();

  /**
   * @throws DesignInfoNotFoundException if no design has this id.
   */
  public IPortalDesignInfo getDesignInfo(String designId);

  /**
   * @throws DesignInfoNotFoundException if no design has this id.
   */
  public IPortalDesign getDesign(String designId);

  /**
   * All browsers, abstract ones included; generate produces no stylesheet for abstract browsers.
   */
  public IBrowserDescriptor[] getBrowsers();

  /**
   * Returns the browser with this id, or null.
   */
  public IBrowserDescriptor getBrowser(String browserId);

  /**
   * All designparts of the project, whose infos select what generate writes.
   */
  public IPortalDesignpart[] getDesignparts();

  /**
   * Returns the designpart with this id, or null.
   */
  public IPortalDesignpart getDesignpart(String designpartId);

  /**
   * The pool of declaration parameters whose values the designs set and that saveDesign writes
   * when changed.
   */
  public IPortalCssDeclarationParameterPool getDesignParameterPool();

  /**
   * Writes the stylesheets of the designs for the designparts, browsers and text directions
   * below {@link #getPreferredServerTypeBaseDir()}.
   */
  public void generate(IPortalDesignInfo[] designInfos, IPortalDesignPartInfo[] designPartInfos, IBrowserDescriptor[] browsers, TextDirection[] textDirections, boolean withSubdesignparts);

  /**
   * Returns the folder the generated stylesheets are written to, one folder per design.
   */
  public File getPreferredServerTypeBaseDir();

  /**
   * Imports a design exported by {@link #exportDesign(IPortalDesignInfo)}.
   * @param overwrite whether an existing design with the same id is replaced.
   * @throws DesignAlreadyExistsException if the design exists and overwrite is false.
   */
  public IPortalDesignInfo importDesign(byte[] designData, boolean overwrite);

  /**
   * Imports a design exported by {@link #exportDesign(IPortalDesignInfo)} under a new id; a null
   * id keeps the id of the exported design.
   */
  public IPortalDesignInfo importDesign(byte[] designData, boolean overwrite, String designId);

  /**
   * Returns the saved design with its images as zip data.
   */
  public byte[] exportDesign(IPortalDesignInfo designInfo);

  /**
   * Removes the design that the info names.
   */
  public void deleteDesign(IPortalDesignInfo designInfo);

  /**
   * Saves the design, its info and the changed parameter pool.
   * @throws CannotPersistItemRuntimeException if an item cannot be written.
   */
  public void saveDesign(IPortalDesignInfo designInfo);

  /**
   * Creates an unsaved copy of the design with a new id and name.
   * @throws InvalidDesignIdException if the id is empty or holds other characters than letters,
   *         digits, '_' and '-'.
   * @throws DesignAlreadyExistsException if a design has this id.
   */
  public IPortalDesignInfo copyDesign(IPortalDesignInfo designInfo, String designId, String designName);

  /**
   * Stores the image of the parameter for the design and text direction.
   */
  public void putImageResource(IPortalDesignInfo designInfo, TextDirection textDirection, IPortalCssDeclarationImageParameter parameter, InputStream imageData);

  /**
   * Stores the stylesheet of a theme server as image of the design, left to right.
   */
  public void putImageResource(IPortalDesign design, IPortalCssDeclarationItsImageParameter parameter, InputStream imageData);

  /**
   * Creates an image parameter of the browser for a stylesheet of a theme server.
   * @param applicationType 1 for web applications, 2 for other applications.
   */
  public IPortalCssDeclarationItsImageParameter createItsImageParameter(IBrowserDescriptor browser, short applicationType);
}
