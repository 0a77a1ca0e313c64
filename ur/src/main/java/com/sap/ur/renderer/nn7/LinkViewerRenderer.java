/*
 * Renders a link as an a element whose class, href, target, title and inline style follow from the
 * link's enabled state, type, reference and wrapping flag. Its body is either a caption wrapped in
 * a size-dependent span or a content control. render reads every property from the ILinkViewer,
 * optionally adds URC markers, and passes the values to the public renderLinkViewerFragment, so
 * the same markup can also be produced from explicit arguments. Any nested caption or content is
 * rendered by the manager into the same writer, so it lands inside the open a element.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILinkViewer;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

/**
 * Class representing a link viewer renderer.
 */
public class LinkViewerRenderer extends AbstractRenderer
{  
  /**
   * Constructor
   */
  public LinkViewerRenderer() {
  }

  /**
   * Function rendering the LinkViewer control in HTML syntax.
   * @param element control reference
   * @param manager rendering manager
   */
  public void render(com.sap.ur.controls.IControl element, IRenderManager manager) {

    // The cast throws ClassCastException for any control that does not implement ILinkViewer.
    ILinkViewer pControl = (ILinkViewer)element;

    java.io.PrintWriter out = manager.getWriter();

    /* determine control name */
    String name = element.getClass().getName();
    // Strips the package: the text after the last dot is kept, or the whole name if there is no
    // dot.
    name = name.substring(name.lastIndexOf('.')+1);

    /* begin element rendering ************************************************/

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    /* opening control marker */
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }


    // Getter results must follow the fragment's parameter order. Swapping two booleans, such as
    // enabled and hasReference, would still compile but would change the output.
    this.renderLinkViewerFragment(manager, 
                                  pControl, 
                                  pControl.getId(), 
                                  pControl.getSize(), 
                                  pControl.getTarget(), 
                                  pControl.getReference(), 
                                  pControl.getTooltip(), 
                                  pControl.getLinkType(), 
                                  pControl.getEnabled(), 
                                  pControl.getHasReference(), 
                                  pControl.getHasLinkCaption(), 
                                  pControl.getLinkCaption(), 
                                  pControl.getContent(), 
                                  pControl.getWrapping());

    /* closing control marker */
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  public void renderLinkViewerFragment(IRenderManager manager, 
                                       IControl pControl, 
                                       String pId, 
                                       LinkSize pSize, 
                                       String pTarget, 
                                       String pReference, 
                                       String pTooltip, 
                                       LinkType pLinkType, 
                                       boolean pEnabled, 
                                       boolean pHasReference, 
                                       boolean pHasLinkCaption, 
                                       ICaption pLinkCaption, 
                                       IControl pContent, 
                                       boolean pWrapping) {
    /* get system object */
    manager.getSystemObject();
    /* get writer */
    java.io.PrintWriter out = manager.getWriter();
    /* declare tag rendering variables */
    StringBuffer _style_collector = new StringBuffer();
    String temp = ""; boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag(out, "a");

    _style_collector = new StringBuffer();

    // Enabled links get urLnk plus a type suffix: FUNCTION gives urLnkFunction, while DEFAULT or
    // any unlisted type gives plain urLnk. Disabled links always get urLnkDsbl, whatever their
    // type.
    if (pEnabled) {
      StringBuffer _class = new StringBuffer();

      _class.append("urLnk");

      if (pLinkType == LinkType.DRAGRELATE) {
        _class.append("DragRelate");
      } else if (pLinkType == LinkType.FUNCTION) {
        _class.append("Function");
      } else if (pLinkType == LinkType.REPORTING) {
        _class.append("Report");
      } else if (pLinkType == LinkType.RESULT) {
        _class.append("Result");
      } else if (pLinkType == LinkType.DEFAULT) {
      }

      /* class */
      com.sap.ur.TagRenderer.writeAttribute(out, "class", _class, encode);
    } else {
      StringBuffer _class = new StringBuffer();
      _class.append("urLnkDsbl");
      /* class */
      com.sap.ur.TagRenderer.writeAttribute(out, "class", _class, encode);
    }
    /* id */
    temp = pId;
    // The id attribute is skipped for an empty id; a null id is not equal to "" and so is passed
    // on to writeAttribute.
    if (!"".equals(temp))
      com.sap.ur.TagRenderer.writeAttribute(out, "id", temp, encode);

    /* ct */
    temp = "LinkViewer";
    com.sap.ur.TagRenderer.writeAttribute(out, "ct", temp, encode);
    // Only an enabled link with a reference gets a real href and a target. Every other case gets
    // the javascript:void(0); href, so a click does not navigate. A disabled link also never gets
    // a title.
    if (pEnabled) {
      if (pHasReference) {
        /* href */
        temp = pReference;
        // An empty reference leaves the a element with no href at all.
        if (!"".equals(temp))
          com.sap.ur.TagRenderer.writeAttribute(out, "href", temp, encode);
        /* target */
        temp = pTarget;
        // target is left out when it is "_self", which is the browser default for links. Any other
        // value, including an empty one, is written.
        if (!"_self".equals(temp))
          com.sap.ur.TagRenderer.writeAttribute(out, "target", temp, encode);
      } else {
        /* href */
        temp = "javascript:void(0);";
        com.sap.ur.TagRenderer.writeAttribute(out, "href", temp, encode);
      }
      /* title */
      temp = pTooltip;
      if (!"".equals(temp))
        com.sap.ur.TagRenderer.writeAttribute(out, "title", temp, encode);
    } else {
      /* href */
      temp = "javascript:void(0);";
      com.sap.ur.TagRenderer.writeAttribute(out, "href", temp, encode);
    }

    // With wrapping off, the style becomes white-space:nowrap;. With wrapping on, the collector
    // stays empty and no style attribute is written.
    if (!pWrapping) {
      temp = "nowrap";
      _style_collector.append("white-space:");
      _style_collector.append(temp);
      _style_collector.append(";");
    }


    if (_style_collector.length() != 0)
      com.sap.ur.TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    com.sap.ur.TagRenderer.writeTagRightChar(out);

    // When a caption is used, the content control is ignored. SMALL size wraps the caption in a
    // urTxtLeg span and any other size uses urTxtStd. A null caption still produces an empty span.
    if (pHasLinkCaption) {
      if (pSize == LinkSize.SMALL) {
        com.sap.ur.TagRenderer.writeBeginTag(out, "span");
        com.sap.ur.TagRenderer.writeAttribute(out, "class", "urTxtLeg", encode);
        com.sap.ur.TagRenderer.writeTagRightChar(out);
        if (pLinkCaption != null) manager.render(pLinkCaption);
        com.sap.ur.TagRenderer.writeEndTag(out, "span");
      } else {
        com.sap.ur.TagRenderer.writeBeginTag(out, "span");
        com.sap.ur.TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
        com.sap.ur.TagRenderer.writeTagRightChar(out);
        if (pLinkCaption != null) manager.render(pLinkCaption);
        com.sap.ur.TagRenderer.writeEndTag(out, "span");
      }
    } else {
      // Without a caption, the content control becomes the link body if present; a null content
      // leaves the a element empty.
      if (pContent != null) manager.render(pContent);
    }

    com.sap.ur.TagRenderer.writeEndTag(out, "a");
  }
};
