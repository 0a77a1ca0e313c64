/*
 * Builds the css url(...) text for an image parameter relative to the style sheet that uses it.
 * Both public methods pass the style sheet's direction and the image's direction to one private
 * builder, which compares the two path identifier folders to decide how far to climb. The three
 * folder names are fixed at construction and shared by every call.
 */
package com.torberel.portal.design.generator;

import com.torberel.portal.design.IPortalCssDeclarationImageParameter;
import com.torberel.portal.design.TextDirection;

/**
 * Resolves the url of an image parameter's image for a style sheet. The style sheet of a designpart
 * lies in the folder of the designpart below the folder of its text direction's path identifier,
 * and the image of a text direction at its location below the folder of that direction's path
 * identifier; so the url is relative to the style sheet. Images in the common images folder are
 * the same for both text directions and are taken from the left to right folder.
 */
class CssImagePathResolver {

  private final String pathIdentifierLeftToRight;

  private final String pathIdentifierRightToLeft;

  private final String commonImagesDirectory;

  /**
   * @param pathIdentifierLeftToRight
   *            the folder of the left to right files; may be empty
   * @param pathIdentifierRightToLeft
   *            the folder of the right to left files; may be empty
   * @param commonImagesDirectory
   *            the folder of the images common to both text directions
   */
  CssImagePathResolver(String pathIdentifierLeftToRight, String pathIdentifierRightToLeft, String commonImagesDirectory) {
    this.pathIdentifierLeftToRight = pathIdentifierLeftToRight;
    this.pathIdentifierRightToLeft = pathIdentifierRightToLeft;
    this.commonImagesDirectory = commonImagesDirectory;
  }

  /**
   * Returns the url of the image for the text direction of the style sheet.
   * 
   * @param version
   *            appended as query to the url, or <code>null</code>
   */
  String getImageUrlForOwnTextDirection(IPortalCssDeclarationImageParameter parameter, TextDirection textDirection, String version) {
    return getImageUrl(parameter.getImageLocation(), textDirection, textDirection, version);
  }

  /**
   * Returns the url of the image for the other text direction than that of the style sheet.
   * 
   * @param version
   *            appended as query to the url, or <code>null</code>
   */
  String getImageUrlForInverseTextDirection(IPortalCssDeclarationImageParameter parameter, TextDirection textDirection, String version) {
    // Only RIGHT_TO_LEFT maps to LEFT_TO_RIGHT; any other direction maps to RIGHT_TO_LEFT.
    TextDirection inverse = textDirection == TextDirection.RIGHT_TO_LEFT ? TextDirection.LEFT_TO_RIGHT : TextDirection.RIGHT_TO_LEFT;
    return getImageUrl(parameter.getImageLocation(), textDirection, inverse, version);
  }

  private String getImageUrl(String location, TextDirection styleSheetDirection, TextDirection imageDirection, String version) {
    // Common images exist only in the left to right folder, so the image direction is forced to it
    // whatever was asked.
    if (location.startsWith(commonImagesDirectory + "/")) {
      imageDirection = TextDirection.LEFT_TO_RIGHT;
    }
    String styleSheetFolder = getPathIdentifier(styleSheetDirection);
    String imageFolder = getPathIdentifier(imageDirection);
    // up from the designpart folder to that of the path identifier
    StringBuffer url = new StringBuffer("url(../");
    // With equal folders one "../" is enough. Otherwise a non-empty style sheet folder needs a
    // second "../" to reach the design folder, and then the image folder is entered. Example with
    // folders "ltr" and "rtl", a right to left sheet, a left to right image "img/a.gif" and
    // version "7": url(../../ltr/img/a.gif?7); with an empty right to left folder it is
    // url(../ltr/img/a.gif?7).
    if (!styleSheetFolder.equals(imageFolder)) {
      if (styleSheetFolder.length() > 0) {
        url.append("../");
      }
      if (imageFolder.length() > 0) {
        url.append(imageFolder).append('/');
      }
    }
    url.append(location);
    // A null version adds no query at all.
    if (version != null) {
      url.append('?').append(version);
    }
    return url.append(')').toString();
  }

  private String getPathIdentifier(TextDirection textDirection) {
    return textDirection == TextDirection.RIGHT_TO_LEFT ? pathIdentifierRightToLeft : pathIdentifierLeftToRight;
  }
}
