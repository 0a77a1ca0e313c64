/*
 * Writes the HTML for a toolbar drop-down list box to the render manager's writer, in one forward
 * pass. render casts the control and reads the control-marking flag from the render context. When
 * the flag is set it brackets the markup with marker comments that carry the control's simple
 * class name, and it passes every control property to renderToolbarDropDownListBoxFragment. The
 * fragment opens an outer span, an optional label span and an inner span around a select, then
 * calls renderToolbarDropDownListBoxItemFragment once per item to write each option. Tags are
 * closed in reverse order, so the writes must stay in sequence.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownListBoxItem;
import com.sap.ur.controls.IToolbarDropDownListBox;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/** 
  *  Renders a toolbar dropdown list box as a select element with its options.
  */
public class ToolbarDropDownListBoxRenderer extends AbstractRenderer {

    public void render(IControl element, IRenderManager manager) {
        IToolbarDropDownListBox pControl = (IToolbarDropDownListBox)element;
        PrintWriter out = manager.getWriter();
        // Keeps only the part after the last dot, so "a.b.Foo" gives "Foo"; with no dot,
        // lastIndexOf returns -1 and the whole name is kept.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        // The opening and closing markers are both gated on this one flag, so they always come as
        // a pair around the fragment.
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }
        renderToolbarDropDownListBoxFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getWidth(), pControl.getEnabled(), pControl.getSelectedKey(), pControl.getItems(), pControl.getInvalid(), pControl.getShowLabel(), pControl.getLabelText(), pControl.getHasShowAlwaysState(), pControl.getShow(), pControl.getVisibility());
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Takes every value as its own parameter rather than reading the control, and reads the
     * control only for custom event handler strings. Attributes must be written between
     * writeBeginTag and writeTagRightChar, so the style for each tag is collected in pStyle and
     * written last.
     */
    public void renderToolbarDropDownListBoxFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pWidth, boolean pEnabled, String pSelectedKey, ICollection pItems, boolean pInvalid, boolean pShowLabel, String pLabelText, boolean pHasShowAlwaysState, boolean pShow, Visibility pVisibility) {
        manager.getSystemObject();
        PrintWriter out  = manager.getWriter();
        StringBuffer pStyle = new StringBuffer();
        String tmp;
        StringBuffer tmpBuffer;
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "span");
        pStyle = new StringBuffer();
        tmp = "nowrap";
        // white-space:nowrap is always appended, so the outer span's style is never empty.
        pStyle.append("white-space:").append(tmp).append(";");
        if (pVisibility == Visibility.BLANK) {
            tmp = "hidden";
            pStyle.append("visibility:").append(tmp).append(";");
        }
        tmp = pId + "-r";
        // When pId is empty, tmp is exactly "-r" and the wrapper id is left out; otherwise the
        // wrapper gets pId plus "-r", e.g. "dd1-r", so it differs from the select's id.
        if (!"-r".equals(tmp)) {
            TagRenderer.writeAttribute(out, "id", tmp, encode);
        }
        if (pShow) {
            tmp = "true";
            TagRenderer.writeAttribute(out, "show", tmp, encode);
        } else {
            tmp = "false";
            TagRenderer.writeAttribute(out, "show", tmp, encode);
            tmp = "none";
            pStyle.append("display:").append(tmp).append(";");
        }
        // cancollapse is the inverse of pHasShowAlwaysState.
        if (pHasShowAlwaysState) {
            tmp = "false";
            TagRenderer.writeAttribute(out, "cancollapse", tmp, encode);
        } else {
            tmp = "true";
            TagRenderer.writeAttribute(out, "cancollapse", tmp, encode);
        }
        if (pStyle.length() != 0) {
            TagRenderer.writeAttribute(out, "style", pStyle.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        if (pShowLabel) {
            TagRenderer.writeBeginTag(out, "span");
            tmp = "urTbarItmLbl";
            TagRenderer.writeAttribute(out, "class", tmp, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "label");
            // The suffixes are appended in a fixed order, so an item that is both invalid and
            // disabled gets the class "urTbarLblInvDsbl".
            tmpBuffer = new StringBuffer();
            tmpBuffer.append("urTbarLbl");
            if (pInvalid)
                tmpBuffer.append("Inv");
            if (!pEnabled)
                tmpBuffer.append("Dsbl");
            TagRenderer.writeAttribute(out, "class", tmpBuffer, encode);
            tmp = pId;
            // Points the label at pId, which is the id given to the select below.
            TagRenderer.writeAttribute(out, "for", tmp, encode);
            TagRenderer.writeTagRightChar(out);
            // String.valueOf keeps writeText from receiving null; a null label is written as the
            // text "null".
            writeText(out, String.valueOf(pLabelText));
            TagRenderer.writeEndTag(out, "label");
            TagRenderer.writeEndTag(out, "span");
        }
        TagRenderer.writeBeginTag(out, "span");
        tmp = "urTbarItm";
        TagRenderer.writeAttribute(out, "class", tmp, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "select");
        tmp = "urTbarDdl";
        TagRenderer.writeAttribute(out, "class", tmp, encode);
        // A new buffer is started for the select. position:relative is always present, so the
        // select's style is never empty either.
        pStyle = new StringBuffer();
        tmp = "relative";
        pStyle.append("position:").append(tmp).append(";");
        if (!pEnabled) {
            tmp = "";
            // Written with an empty value. In the disabled case the event handlers below are
            // skipped as well.
            TagRenderer.writeAttribute(out, "disabled", tmp, encode);
        }
        tmp = pId;
        if (!"".equals(tmp)) {
            TagRenderer.writeAttribute(out, "id", tmp, encode);
        }
        tmp = "ToolbarDropDownListBox";
        TagRenderer.writeAttribute(out, "ct", tmp, encode);
        tmp = pName;
        // Unlike id, name is written even when it is empty.
        TagRenderer.writeAttribute(out, "name", tmp, encode);
        // A size of 1 makes the select show as a single-line drop-down rather than a list.
        tmp = String.valueOf(1);
        TagRenderer.writeAttribute(out, "size", tmp, encode);
        tmp = pWidth;
        if (!"".equals(tmp)) {
            pStyle.append("width:").append(tmp).append(";");
        }
        // Each of the three events follows the same pattern. If the control supplies a non-blank
        // handler string, it is written as the start of the attribute. A string ending in ";" is
        // taken as a complete statement, so the quote is closed and no parameters follow.
        // Otherwise "(" is written and the id and event parameters are appended, as they are after
        // writeEventBegin. For example, "doIt();" yields onchange="doIt();", while "doIt" yields
        // onchange="doIt(" followed by the parameters.
        if (pEnabled) {
            boolean hasEventListener = true;
            // The fragment receives a plain IControl, so a custom handler is read only when the
            // control really is an IToolbarDropDownListBox; any other control falls back to the
            // default client event.
            if (pControl instanceof IToolbarDropDownListBox && ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().length() != 0) {
                out.write(" onchange=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim());
                hasEventListener = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";");
                if (hasEventListener) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onchange", ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE);
            }
            if (hasEventListener) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            // The flag is reset before each event so that the previous event's result does not
            // carry over.
            hasEventListener = true;
            if (pControl instanceof IToolbarDropDownListBox && ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().length() != 0) {
                out.write(" onblur=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim());
                hasEventListener = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().endsWith(";");
                if (hasEventListener) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onblur", ClientEvent.DROPDOWNLISTBOXBLUR);
            }
            if (hasEventListener) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            hasEventListener = true;
            if (pControl instanceof IToolbarDropDownListBox && ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().length() != 0) {
                out.write(" onfocus=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim());
                hasEventListener = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().endsWith(";");
                if (hasEventListener) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.DROPDOWNLISTBOXFOCUS);
            }
            if (hasEventListener) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }
        if (pStyle.length() != 0) {
            TagRenderer.writeAttribute(out, "style", pStyle.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        // Options are written in iterator order. Every element must be an IDropDownListBoxItem, or
        // the cast throws ClassCastException.
        ListIterator iter = pItems.getListIterator();
        while (iter.hasNext()) {
            IDropDownListBoxItem pItem = (IDropDownListBoxItem)iter.next();
            renderToolbarDropDownListBoxItemFragment(manager, pControl, pItem.getKey(), pItem.getValue(), pSelectedKey);
        }
        // Closes the select, then the inner span, then the outer span; the label span was already
        // closed inside its own branch.
        TagRenderer.writeEndTag(out, "select");
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "span");
    }

    /**
     * Writes one option. It is marked selected when its key equals pSelectedKey exactly, using
     * case-sensitive String.equals. pSelectedKey must not be null, and if several items share the
     * selected key, each of them is marked.
     */
    public void renderToolbarDropDownListBoxItemFragment(IRenderManager manager, IControl pControl, String pKey, String pValue, String pSelectedKey) {
        manager.getSystemObject();
        PrintWriter out  = manager.getWriter();
        String tmp;
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "option");
        tmp = pKey;
        TagRenderer.writeAttribute(out, "value", tmp, encode);
        if (pSelectedKey.equals(pKey)) {
            tmp = "";
            TagRenderer.writeAttribute(out, "selected", tmp, encode);
        }
        TagRenderer.writeTagRightChar(out);
        // The key goes out as an attribute, while the display value is escaped by writeText as
        // element text.
        writeText(out, String.valueOf(pValue));
        TagRenderer.writeEndTag(out, "option");
    }

    /**
     * This escapes the five HTML-special characters in element text, so a<b&c becomes
     * a&lt;b&amp;c. Every other char is written unchanged.
     */
    private static void writeText(PrintWriter out, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.write("&amp;"); break;
                case '<': out.write("&lt;"); break;
                case '>': out.write("&gt;"); break;
                case '"': out.write("&quot;"); break;
                case '\'': out.write("&#39;"); break;
                default: out.write(c);
            }
        }
    }

}
