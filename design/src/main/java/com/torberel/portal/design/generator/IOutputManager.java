package com.torberel.portal.design.generator;

import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.IPortalDesignPartInfo;
import com.torberel.portal.design.TextDirection;

import java.io.InputStream;

/**
 * Takes the files a generator produces and stores them.
 */
public interface IOutputManager {

  /**
   * Stores the style sheet of a designpart for a design, browser and text direction.
   * 
   * @param browserId
   *            the css file extension of the browser
   * @param subdesignpartId
   *            the subdesignpart the sheet is restricted to, or <code>null</code> for all sequences
   */
  public void putCssFile(IPortalDesignPartInfo designpartInfo, IPortalDesignInfo designInfo, String browserId, String subdesignpartId,
      TextDirection textDirection, InputStream cssData);

  /**
   * Stores a resource of a design, e.g. an image, at its location for the text direction.
   */
  public void putResource(IPortalDesignInfo design, IPortalDesignPartInfo designpartInfo, TextDirection textDirection, String resourceLocation,
      InputStream resourceData);

  /**
   * Returns the folder name of the text direction's files; may be empty.
   */
  public String getPathIdentifier(TextDirection textDirection);
}
