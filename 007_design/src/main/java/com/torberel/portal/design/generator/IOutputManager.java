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

  public void putJavaScriptFile(IPortalDesignPartInfo designpartInfo, String browserId, InputStream javaScriptData);

  public void putJavaScriptIndexFile(String browserId, InputStream indexData);

  public void putDesignDefinitionFile(InputStream designDefinitionData);

  public void putDesignFile(IPortalDesignInfo designInfo, InputStream designData);

  public void putBrowserFallbackFile(InputStream browserFallbackData);

  /**
   * Stores all entries of the archive as the design file.
   */
  public void putDesignFile(IPortalDesignInfo designInfo, ZipInputStream designData);

  public void putDesignInfoFile(IPortalDesignInfo designInfo, InputStream designInfoData);

  /**
   * Stores a resource of a design, e.g. an image, at its location for the text direction.
   */
  public void putResource(IPortalDesignInfo design, IPortalDesignPartInfo designpartInfo, TextDirection textDirection, String resourceLocation,
      InputStream resourceData);

  /**
   * Stops taking files; the queued files are still stored.
   * 
   * @param stopSynchron
   *            if <code>true</code>, returns only when all queued files are stored
   */
  public void stop(boolean stopSynchron);

  /**
   * Returns the folder name of the text direction's files; may be empty.
   */
  public String getPathIdentifier(TextDirection textDirection);
}
