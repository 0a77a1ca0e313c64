/*
 * Renders a list box as an HTML select with one option per item, and wires change, blur, keydown
 * and focus events when the box is enabled. render reads the control's properties and calls
 * renderListBoxFragment inside optional URC comment markers. The fragment writes the select's
 * attributes, then iterates the item collection and calls renderListBoxItemFragment for each
 * entry. Style declarations collect in one buffer (visibility first, then height and width) and
 * are written as a single style attribute just before the opening tag is closed.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IListBox;
import com.sap.ur.controls.IListBoxItem;
import com.sap.ur.enumerations.ListBoxSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class ListBoxRenderer extends AbstractRenderer {
    public void render(IControl pElement, IRenderManager pRenderManager) {
        IListBox pControl = (IListBox)pElement;
        PrintWriter out = pRenderManager.getWriter();

        String className = pElement.getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);

        boolean isMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        if (isMarkingEnabled) {
            out.print("<!--URC:" + className + "-->");
        }

        // Every property is read from the control here. The fragment takes them as plain values,
        // so it can also be called with values that come from elsewhere.
        renderListBoxFragment(pRenderManager, pControl, pControl.getId(), pControl.getWidth(), pControl.getHeight(), pControl.getEnabled(), pControl.getSize(), pControl.getVisibleItems(), pControl.getItems(), pControl.getMultipleSelection(), pControl.getInvalid(), pControl.getName(), pControl.getVisibility());

        if (isMarkingEnabled) {
            out.print("<!--/URC-->");
        }
    }


    public void renderListBoxFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pWidth, String pHeight, boolean pEnabled, ListBoxSize pSize, int pVisibleItems, ICollection pItems, boolean pMultipleSelection, boolean pInvalid, String pName, Visibility pVisibility) {
        pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer style = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "select");
        style = new StringBuffer();

        // BLANK visibility adds visibility:hidden. That declaration starts the shared style
        // buffer, which is written further down.
        if (pVisibility == Visibility.BLANK) {
            String visibility = "hidden";
            style.append("visibility:").append(visibility).append(";");
        }

        // SMALL gives class urSlbWhlSml; every other size gives urSlbWhl.
        if (pSize == ListBoxSize.SMALL) {
            String clazz = "urSlbWhlSml";
            TagRenderer.writeAttribute(out, "class", clazz, encode);
        } else {
            String clazz = "urSlbWhl";
            TagRenderer.writeAttribute(out, "class", clazz, encode);
        }

        // Multiple selection writes multiple="true", and a disabled box gets disabled="". The
        // event handlers below are written only when the box is enabled.
        if (pMultipleSelection) {
            String multipleSelection = String.valueOf(true);
            TagRenderer.writeAttribute(out, "multiple", multipleSelection, encode);
        }

        if (!pEnabled) {
            String disabled = "";
            TagRenderer.writeAttribute(out, "disabled", disabled, encode);
        }

	// A custom handler script from the control, trimmed, replaces the default client event. If it
	// does not end with a semicolon, an opening parenthesis is written and the same id and event
	// parameters as the default follow, so myHandler becomes onchange="myHandler( plus those
	// parameters. If it ends with a semicolon, as in doIt();, the quote is closed at once and no
	// parameters are added. A control that is not an IListBox falls through to the default event.
	if (pEnabled) {
	    boolean isDefaultActionAllowed = true;
	    if ((pControl instanceof IListBox) && (((IListBox)pControl).getLISTBOXSELECTIONCHANGE().trim().length() != 0)) {
		out.write(" onchange=\"" + ((IListBox)pControl).getLISTBOXSELECTIONCHANGE().trim());
		isDefaultActionAllowed = !((IListBox)pControl).getLISTBOXSELECTIONCHANGE().trim().endsWith(";");
		if (isDefaultActionAllowed) {
			out.write("(");
		} else {
			out.write("\"");
		}
	    } else {
		TagRenderer.writeEventBegin(out, "onchange", ClientEvent.LISTBOXSELECTIONCHANGE);
	    }
	    if (isDefaultActionAllowed) {
	        TagRenderer.writeEventParameter(out, pId /* control id */, "" /* default event name for control type */, true);
		TagRenderer.writeEventParameter(out, "event" /* java script event */, false);
	        TagRenderer.writeEventEnd(out);
	    }
	}

	// Blur, keydown and focus below follow the same scheme as the change handler, each with its
	// own custom script getter and default client event.
	if (pEnabled) {
	    boolean isDefaultActionAllowed = true;
	    if ((pControl instanceof IListBox) && (((IListBox)pControl).getLISTBOXBLUR().trim().length() != 0)) {
		out.write(" onblur=\"" + ((IListBox)pControl).getLISTBOXBLUR().trim());
		isDefaultActionAllowed = !((IListBox)pControl).getLISTBOXBLUR().trim().endsWith(";");
		if (isDefaultActionAllowed) {
			out.write("(");
		} else {
			out.write("\"");
		}
	    } else {
		TagRenderer.writeEventBegin(out, "onblur", ClientEvent.LISTBOXBLUR);
	    }
	    if (isDefaultActionAllowed) {
	        TagRenderer.writeEventParameter(out, pId /* control id */, "" /* default event name for control type */, true);
		TagRenderer.writeEventParameter(out, "event" /* java script event */, false);
	        TagRenderer.writeEventEnd(out);
	    }
	}

	if (pEnabled) {
	    boolean isDefaultActionAllowed = true;
	    if ((pControl instanceof IListBox) && (((IListBox)pControl).getLISTBOXKEYDOWN().trim().length() != 0)) {
		out.write(" onkeydown=\"" + ((IListBox)pControl).getLISTBOXKEYDOWN().trim());
		isDefaultActionAllowed = !((IListBox)pControl).getLISTBOXKEYDOWN().trim().endsWith(";");
		if (isDefaultActionAllowed) {
			out.write("(");
		} else {
			out.write("\"");
		}
	    } else {
		TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.LISTBOXKEYDOWN);
	    }
	    if (isDefaultActionAllowed) {
	        TagRenderer.writeEventParameter(out, pId /* control id */, "" /* default event name for control type */, true);
		TagRenderer.writeEventParameter(out, "event" /* java script event */, false);
	        TagRenderer.writeEventEnd(out);
	    }
	}

	if (pEnabled) {
	    boolean isDefaultActionAllowed = true;
	    if ((pControl instanceof IListBox) && (((IListBox)pControl).getLISTBOXFOCUS().trim().length() != 0)) {
		out.write(" onfocus=\"" + ((IListBox)pControl).getLISTBOXFOCUS().trim());
		isDefaultActionAllowed = !((IListBox)pControl).getLISTBOXFOCUS().trim().endsWith(";");
		if (isDefaultActionAllowed) {
			out.write("(");
		} else {
			out.write("\"");
		}
	    } else {
		TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.LISTBOXFOCUS);
	    }
	    if (isDefaultActionAllowed) {
	        TagRenderer.writeEventParameter(out, pId /* control id */, "" /* default event name for control type */, true);
		TagRenderer.writeEventParameter(out, "event" /* java script event */, false);
	        TagRenderer.writeEventEnd(out);
	    }
	}

        // The visible item count is written as size, so 5 gives size="5". It is written for any
        // value, zero included.
        String size = String.valueOf(pVisibleItems);
        TagRenderer.writeAttribute(out, "size", size, encode);

        String id = pId;
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

        String ct = "ListBox";
        TagRenderer.writeAttribute(out, "ct", ct, encode);

        // A non-empty pName is written here, before the id-based name below, so the tag can end up
        // with both.
        if (!"".equals(pName)) {
            TagRenderer.writeAttribute(out, "name", pName, encode);
        }

        // Render an additional name attribute with the id value
        if (!"".equals(pId)) {
            TagRenderer.writeAttribute(out, "name", pId, encode);
        }

        // Height and width are copied into the style verbatim. For example, 100px and 200px add
        // height:100px;width:200px; after any visibility entry.
        if (!"".equals(pHeight)) {
            String height = pHeight;
            style.append("height:").append(height).append(";");
        }

        if (!"".equals(pWidth)) {
            String width = pWidth;
            style.append("width:").append(width).append(";");
        }

        // The style attribute is skipped when nothing was collected, and it must come before
        // writeTagRightChar closes the opening tag.
        if (style.length() != 0) {
            TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        // Items are emitted in the collection's iterator order. pItems must not be null, and every
        // element must be an IListBoxItem, or the cast throws.
        ListIterator pIterator = pItems.getListIterator();
        while (pIterator.hasNext()) {
            IListBoxItem pItem = (IListBoxItem)pIterator.next();
            renderListBoxItemFragment(pRenderManager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected());
        }

        TagRenderer.writeEndTag(out, "select");
    }


    /**
     * Writes one option whose value is the item key and whose text is the escaped item value.
     * Selected items add selected="true".
     */
    public void renderListBoxItemFragment(IRenderManager pRenderManager, IControl pControl, String pKey, String pValue, boolean pSelected) {
        pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "option");
        String value2 = pKey;
        TagRenderer.writeAttribute(out, "value", value2, encode);

        if (pSelected) {
            String selected = String.valueOf(true);
            TagRenderer.writeAttribute(out, "selected", selected, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // String.valueOf turns a null value into the text null before escaping, so escapeText
        // never receives null from here.
        out.write(escapeText(String.valueOf(pValue)));

        TagRenderer.writeEndTag(out, "option");
    }

    /**
     * Escapes the five HTML-special characters one at a time, so earlier replacements are never
     * escaped again, e.g. a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. The argument must not be
     * null.
     */
    private static String escapeText(String pText) {
        StringBuffer buf = new StringBuffer(pText.length());
        for (int i = 0; i < pText.length(); i++) {
            char c = pText.charAt(i);
            switch (c) {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

}
