/*
 * Writes the HTML img element for an image control to the render manager's writer. render reads
 * the image's properties, optionally wraps the output in URC marker comments, and hands the values
 * to renderImageFragment, which forwards them to renderImageContentFragment. That method writes
 * attributes straight to the writer in a fixed order. CSS declarations from visibility, cursor,
 * height and width collect in a buffer instead, and the buffer becomes a single style attribute
 * just before the tag is closed. An empty string means "not set" for alt, title, src, id, height
 * and width.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IImage;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * ImageRenderer
 */
public class ImageRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    // The element must be an IImage; any other control makes this cast throw ClassCastException.
    IImage pControl = (IImage)element;
    java.io.PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    // Keeps only the simple class name. For "a.b.Image", lastIndexOf returns 3 and the result is
    // "Image". A name without dots gives -1 + 1 = 0, so the whole name is kept.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext()
                                  .getIsControlMarkingEnabled();

    // With control marking on, the image markup is bracketed by this opening comment, which names
    // the class, and by the matching closing comment written after the fragment.
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    renderImageFragment(manager,
                        pControl,
                        pControl.getId(),
                        pControl.getTooltip(),
                        pControl.getWidth(),
                        pControl.getHeight(),
                        pControl.getSrc(),
                        pControl.getAlt(),
                        pControl.getBorder(),
                        pControl.getHasPopupMenu(),
                        pControl.getIsInteractive(),
                        pControl.getHasImageMap(),
                        pControl.getImageMapId(),
                        pControl.getVisibility(),
                        pControl.getIsNested());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders an image fragment.
   * @param manager IRenderManager
   * @param pControl IControl
   * @param pId String
   * @param pTooltip String
   * @param pWidth String
   * @param pHeight String
   * @param pSrc String
   * @param pAlt String
   * @param pBorder int
   * @param pHasPopupMenu boolean
   * @param pIsInteractive boolean
   * @param pHasImageMap boolean
   * @param pImageMapId String
   * @param pVisibility Visibility
   */
  public void renderImageFragment(IRenderManager manager, 
                                     IControl pControl, 
                                     String pId, 
                                     String pTooltip, 
                                     String pWidth, 
                                     String pHeight, 
                                     String pSrc, 
                                     String pAlt, 
                                     int pBorder, 
                                     boolean pHasPopupMenu, 
                                     boolean pIsInteractive, 
                                     boolean pHasImageMap, 
                                     String pImageMapId, 
                                     Visibility pVisibility, 
                                     boolean pIsNested) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    // Adds nothing of its own: every argument, including pIsNested, is passed in the same order to
    // renderImageContentFragment.
    renderImageContentFragment(manager, pControl, pId, pTooltip, pWidth, pHeight, 
                               pSrc, pAlt, pBorder, pHasPopupMenu, pIsInteractive, 
                               pHasImageMap, pImageMapId, pVisibility, pIsNested);
    
  }

  /**
   * Renders the HTML part of the image.
   * @param manager IRenderManager
   * @param pControl IControl
   * @param pId String
   * @param pTooltip String
   * @param pWidth String
   * @param pHeight String
   * @param pSrc String
   * @param pAlt String
   * @param pBorder int
   * @param pHasPopupMenu boolean
   * @param pIsInteractive boolean
   * @param pHasImageMap boolean
   * @param pImageMapId String
   * @param pVisibility Visibility
   * @param pIsNested boolean
   */
  public void renderImageContentFragment(IRenderManager manager, 
                                            IControl pControl, 
                                            String pId, 
                                            String pTooltip, 
                                            String pWidth, 
                                            String pHeight, 
                                            String pSrc, 
                                            String pAlt, 
                                            int pBorder, 
                                            boolean pHasPopupMenu, 
                                            boolean pIsInteractive, 
                                            boolean pHasImageMap, 
                                            String pImageMapId, 
                                            Visibility pVisibility, 
                                            boolean pIsNested) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector;
    boolean encode;
    encode = false;

    // Once the tag is opened, every attribute has to be written before writeTagRightChar. Style
    // declarations are only buffered along the way and are emitted together at the end.
    TagRenderer.writeBeginTag(out, "img");
    _style_collector = new StringBuffer();


    // define css attributes:
    //  - visibility
    if ((pVisibility == Visibility.BLANK) && pHasImageMap == false) {
      // Hidden visibility is applied only when no image map is attached, so a BLANK image with an
      // image map gets no visibility declaration.
      String hiddenValue = "hidden";
      _style_collector.append("visibility:").append(hiddenValue).append(";");
    }

    // write additional html attributes:
    //  - alt
    String alt = pAlt;
    if (!"".equals(alt)) {
      // The alt text is written with encoding on, unlike the fixed values in this method, which
      // pass encode=false.
      TagRenderer.writeAttribute(out, "alt", alt, true);
    }

    //  - class
    StringBuffer cssClass = new StringBuffer();
    cssClass.append("urImg");
    // Yields "urImg", or "urImg urV" when the system reports advanced alignment.
    if (pSystem.getHasAdvancedAlignment()) {
      cssClass.append(" urV");
    }
    TagRenderer.writeAttribute(out, "class", cssClass, encode);

    //  - src
    if (pSrc.equals("")) {
      // With no source set, the system's space GIF is used and written unencoded. A
      // caller-supplied source is written encoded.
      String spaceGif = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", spaceGif, encode);
    } else {
      String src = pSrc;
      TagRenderer.writeAttribute(out, "src", src, true);
    }

    //  - style
    //    cursor
    if (pIsInteractive) {
      // Both cursor declarations go into the same style. A browser that rejects the value "hand"
      // drops that declaration and keeps "pointer".
      String pointerCursor = "pointer";
      _style_collector.append("cursor:").append(pointerCursor).append(";");
      String handCursor = "hand";
      _style_collector.append("cursor:").append(handCursor).append(";");
    }

    //  - title
    String tooltip = pTooltip;
    if (!"".equals(tooltip)) {
      TagRenderer.writeAttribute(out, "title", tooltip, true);
    }

    //  - onclick
    if (pIsInteractive) {
      
      boolean writeParameter = true;
      // A non-blank IMAGECLICK string on the control replaces the standard IMAGECLICK client
      // event. Its trimmed text is written directly after onclick=" as script.
      if ((pControl instanceof IImage) && ((IImage)pControl).getIMAGECLICK().trim().length() != 0) {
        out.write(" onclick=\"" + ((IImage)pControl).getIMAGECLICK().trim());
        // Custom script ending in ";" is treated as a complete statement: the attribute is closed
        // with a quote and no parameters follow. Otherwise "(" is written, and the id and event
        // arguments are appended below as a call.
        writeParameter = !((IImage)pControl).getIMAGECLICK().trim().endsWith(";");
        if(writeParameter)
          out.write("(");
        else
          out.write("\"");
      } else {
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.IMAGECLICK);
      }
      
      if (writeParameter) {
        // These calls run for both the standard event and unterminated custom script, so both
        // receive the control id and the browser event object.
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    }

    //  - usemap
    if (pHasImageMap) {
      // Turns the map id into a fragment reference, for example "map1" becomes "#map1".
      String useMap = new StringBuffer().append("#").append(pImageMapId).toString();
      TagRenderer.writeAttribute(out, "useMap", useMap, encode);
    }

    //  - height
    if (pSrc.equals("") && pHeight.equals("")) {
      // When neither a source nor a height is set, the placeholder image gets 0px height. The
      // width block below does the same, so the placeholder renders with zero size.
      String zeroHeight = "0px";
      _style_collector.append("height:").append(zeroHeight).append(";");
    } else {
      String height = pHeight;
      if (!"".equals(height)) {
        _style_collector.append("height:").append(height).append(";");
      }
    }

    //  - width
    if (pSrc.equals("") && pWidth.equals("")) {
      String zeroWidth = "0px";
      _style_collector.append("width:").append(zeroWidth).append(";");
    } else {
      String width = pWidth;
      if (!"".equals(width)) {
        _style_collector.append("width:").append(width).append(";");
      }
    }

    //  - id
    //  - ct
    if (!pSystem.getIs508() || (pSystem.getIs508() && !pHasImageMap)) {
      //  - id
      String id = pId;
      // This branch runs unless both the 508 flag and an image map are set, because the condition
      // reduces to !(is508 && hasImageMap). In that one case the img gets neither an id nor a ct
      // attribute.
      if (!"".equals(id)) {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }
      //  - ct
      String ct = "Image";
      TagRenderer.writeAttribute(out, "ct", ct, encode);
    }

    //  - border
    String border = String.valueOf(pBorder);
    // The border attribute is omitted only for the value 1. For example, 0 writes border="0" and 2
    // writes border="2".
    if (!(String.valueOf(1).equals(border))) TagRenderer.writeAttribute(out, "border", border, encode);

    //  - style
    if ( _style_collector.length() != 0) {
      // Emits everything buffered above as one style attribute, for example
      // "visibility:hidden;width:0px;". When nothing was collected, no style attribute is written.
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    
    // Closes the start tag; writeEndTag then finishes the img element.
    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeEndTag(out, "img");
  }

}
