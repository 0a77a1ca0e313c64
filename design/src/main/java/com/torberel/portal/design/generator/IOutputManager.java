package com.torberel.portal.design.generator;

import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.IPortalDesignPartInfo;
import com.torberel.portal.design.TextDirection;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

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
   * Stores the JavaScript file of a designpart for a browser.
   */
  public void putJavaScriptFile(IPortalDesignPartInfo designpartInfo, String browserId, InputStream javaScriptData);

  /**
   * Stores the index of the JavaScript files of a browser.
   */
  public void putJavaScriptIndexFile(String browserId, InputStream indexData);

  /**
   * Stores the design definition file.
   */
  public void putDesignDefinitionFile(InputStream designDefinitionData);

  /**
   * Stores the file of a design.
   */
  public void putDesignFile(IPortalDesignInfo designInfo, InputStream designData);

  /**
   * Stores the browser fallback file.
   */
  public void putBrowserFallbackFile(InputStream browserFallbackData);

  /**
   * Stores the file of a design, read from the entries of an archive.
   */
  public void putDesignFile(IPortalDesignInfo designInfo, ZipInputStream designData);

  /**
   * Stores the info file of a design.
   */
  public void putDesignInfoFile(IPortalDesignInfo designInfo, InputStream designInfoData);

  /**
   * Stops taking files once those put are stored; with <code>stopSynchron</code> it returns only then.
   */
  public void stop(boolean stopSynchron);

  /**
   * Returns the folder name of the text direction's files; may be empty.
   */
  public String getPathIdentifier(TextDirection textDirection);
}
