/*
 * Renders a read-only check box as an outer span that holds a spacer image and a label span. The
 * image's CSS class shows the checked and enabled state, and the label holds the HTML-encoded
 * text. render reads the control's properties, optionally wraps the output in marker comments, and
 * passes them to renderCheckBoxViewerFragment, which closes every tag it opens.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBoxViewer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class CheckBoxViewerRenderer
    extends AbstractRenderer
{

public void render(final IControl element, final IRenderManager manager)
{
    final ICheckBoxViewer pControl = (ICheckBoxViewer)element;
    PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    // Keeps only the simple class name, e.g. "a.b.CheckBoxViewer" becomes "CheckBoxViewer". With
    // no '.', lastIndexOf gives -1 and the whole name is kept.
    name = name.substring(name.lastIndexOf('.') + 1);

    final boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if(markControls)
      out.print("<!--URC:" + name + "-->");
    this.renderCheckBoxViewerFragment(manager, pControl, pControl.getId(), pControl.getChecked(), pControl.getEnabled(), pControl.getText(), pControl.getTooltip());

    // Closes the marker comment opened before the fragment, so the two must stay paired.
    if(markControls)
      out.print("<!--/URC-->");
}

public void renderCheckBoxViewerFragment(final IRenderManager manager, final IControl pControl, final String pId, final boolean pChecked, final boolean pEnabled, final String pText, final String pTooltip)
{
    final ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector;
    boolean encode;

    _style_collector = new StringBuffer();

    // Fixed classes, ids and the image source are written unencoded. Only the tooltip and the
    // label text are encoded.
    encode = false;

    TagRenderer.writeBeginTag(out, "span");

    String spanClass = "urImgCbgWhl";
    TagRenderer.writeAttribute(out, "class", spanClass, encode);

    String id = pId;

    if(!"".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);

    String ctValue = "CheckBoxViewer";

    TagRenderer.writeAttribute(out, "ct", ctValue, encode);

    String title = pTooltip;

    if(!"".equals(title))
        TagRenderer.writeAttribute(out, "title", title, true);

    TagRenderer.writeTagRightChar(out);

    // Begin of class=urImgCbgImg (id = )
    TagRenderer.writeBeginTag(out, "img");

    String src = pSystem.getSpaceGif();

    TagRenderer.writeAttribute(out, "src", src, encode);

    StringBuffer imageClass = new StringBuffer();

    imageClass.append("urImgCbgImg");

    // The suffixes stack in this order: checked and disabled gives "urImgCbgImgChkDsbl", while
    // unchecked and enabled stays "urImgCbgImg".
    if(pChecked)
        imageClass.append("Chk");

    if(!pEnabled)
        imageClass.append("Dsbl");

    TagRenderer.writeAttribute(out, "class", imageClass, encode);

    // The image id is always written, and an empty pId yields just "-img".
    String imageId = new StringBuffer().append(pId).append("-img").toString();

    TagRenderer.writeAttribute(out, "id", imageId, encode);

    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeEndTag(out, "img");
    // End of class=urImgCbgImg (id = )

    // Begin of class=urImgCbgLbl (id = )
    TagRenderer.writeBeginTag(out, "span");

    StringBuffer labelClass = new StringBuffer();

    labelClass.append("urImgCbgLbl");

    // Only the enabled state changes the label class. The checked state does not.
    if(!pEnabled)
        labelClass.append("Dsbl");

    TagRenderer.writeAttribute(out, "class", labelClass, encode);

    TagRenderer.writeTagRightChar(out);

    // String.valueOf turns a null text into "null" before it is encoded.
    out.write(TagRenderer.encodeHtml(String.valueOf(pText)));

    TagRenderer.writeEndTag(out, "span");
    // End of class=urImgCbgLbl (id = )

    TagRenderer.writeEndTag(out, "span");
}

}
