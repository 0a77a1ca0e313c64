package com.sap.ur.renderer.ie5;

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
 * Renderer for SAPUR control Toolbar Drop Down List Box for ThemeIE5.
 * 
 */
public class ToolbarDropDownListBoxRenderer extends AbstractRenderer {

    /**
     * Render method to render a Toolbar Drop Down List Box onto the DOM.
     * 
     * @param element
     *            The IControl object representing the ToolbarDropDownListBox object
     * @param manager
     *            The IRenderManager object
     */
    public void render(IControl element, IRenderManager manager) {
        // Any control that is not an IToolbarDropDownListBox fails here with a ClassCastException,
        // before anything is written.
        IToolbarDropDownListBox pControl = (IToolbarDropDownListBox)element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Keeps only the simple class name for the marker comment. For example,
        // "x.y.ToolbarDropDownListBoxImpl" becomes "ToolbarDropDownListBoxImpl". A name without a
        // dot gives lastIndexOf -1, so the whole name is kept.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            // The opening marker and the closing one after the fragment test the same flag, so
            // they are always written as a pair around the control's markup.
            out.print("<!--URC:" + name + "-->");
        }
        renderToolbarDropDownListBoxFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getWidth(),
            pControl.getEnabled(), pControl.getSelectedKey(), pControl.getItems(), pControl.getInvalid(),
            pControl.getShowLabel(), pControl.getLabelText(), pControl.getHasShowAlwaysState(), pControl.getShow(),
            pControl.getVisibility());
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Render the complete Toolbar Drop Down List Box. 
     * 
     * @param manager
     *            The IRenderManager object  
     * @param pControl
     *            The IControl object for this control  
     * @param pId
     *            The string representing the id of the Toolbar Drop Down List Box
     * @param pName
     *            The string representing the name of the Toolbar Drop Down List Box
     * @param pWidth
     *            The string representing width of the Toolbar Drop Down List Box in style width attribute
     * @param pEnabled
     *            The boolean which defines, if the Toolbar Drop Down List Box is enabled or disabled
     * @param pSelectedKey
     *            The string representing the key of the currently selected item of the Toolbar Drop Down List Box 
     * @param pItems
     *            The ICollection representing the items of the Toolbar Drop Down List Box
     * @param pInvalid
     *            The boolean which defines, if the Toolbar Drop Down List Box has an invalid state
     * @param pShowLabel
     *            The boolean which defines, if the label of the Toolbar Drop Down List Box is displayed
     * @param pLabelText
     *            The string representing the displayed text of the label of the Toolbar Drop Down List Box
     * @param pHasShowAlwaysState
     *            The boolean which defines, if the ToolbarDropDownList Box currently is in the show-always state 
     * @param pShow
     *            The boolean which defines, if the Item should be displayed
     * @param pVisibility
     *            The visibility of the item
     */ 
    public void renderToolbarDropDownListBoxFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pWidth, boolean pEnabled,
        String pSelectedKey, ICollection pItems, boolean pInvalid, boolean pShowLabel, String pLabelText, boolean pHasShowAlwaysState, boolean pShow,
        Visibility pVisibility) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        // Every attribute of the outer span must be written before writeTagRightChar closes its
        // start tag, so the style is collected in a buffer and written last.
        TagRenderer.writeBeginTag(out, "span");
        styleCollector = new StringBuffer();
        String noWrap = "nowrap";
        styleCollector.append("white-space:").append(noWrap).append(";");
        if (pVisibility == Visibility.BLANK) {
            String hidden = "hidden";
            styleCollector.append("visibility:").append(hidden).append(";");
        }
        // The wrapper id is the control id with "-r" appended, so "ddl1" gives "ddl1-r". An empty
        // id yields just "-r", and then no id attribute is written.
        String spanId = new StringBuffer().append(pId).append("-r").toString();
        if (!"-r".equals(spanId)) {
            TagRenderer.writeAttribute(out, "id", spanId, encode);
        }
        // The show attribute is written in both cases. A hidden item also gets display:none, while
        // Visibility.BLANK only sets visibility:hidden and so keeps its space in the layout.
        if (pShow) {
            String showValue = "true";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
        } else {
            String showValue = "false";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
            String displayValue = "none";
            styleCollector.append("display:").append(displayValue).append(";");
        }
        // cancollapse is the inverse of the show-always state, so an item in that state is marked
        // as not collapsible.
        if (pHasShowAlwaysState) {
            String canCollapseValue = "false";
            TagRenderer.writeAttribute(out, "cancollapse", canCollapseValue, encode);
        } else {
            String canCollapseValue = "true";
            TagRenderer.writeAttribute(out, "cancollapse", canCollapseValue, encode);
        }
        // white-space:nowrap was appended unconditionally above, so the style attribute is always
        // written here.
        if (styleCollector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        if (pShowLabel) {
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urTbarItmLbl", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "label");
            StringBuffer labelClass = new StringBuffer();
            labelClass.append("urTbarLbl");
            // Modifiers are appended in a fixed order, so an invalid and disabled label gets the
            // class "urTbarLblInvDsbl".
            if (pInvalid) {
                labelClass.append("Inv");
            }
            if (!pEnabled) {
                labelClass.append("Dsbl");
            }
            TagRenderer.writeAttribute(out, "class", labelClass, encode);
            // The label's for points at pId, the same value that is used as the select's id below,
            // which ties the label to the list.
            String forId = pId;
            TagRenderer.writeAttribute(out, "for", forId, encode);
            TagRenderer.writeTagRightChar(out);
            // String.valueOf turns a null label text into the literal text "null". The result is
            // entity-encoded before it is written.
            out.write(encodeText(String.valueOf(pLabelText)));
            TagRenderer.writeEndTag(out, "label");
            TagRenderer.writeEndTag(out, "span");
        }
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "select");
        TagRenderer.writeAttribute(out, "class", "urTbarDdl", encode);
        // The outer span's style is already written, so a fresh buffer collects the select's own
        // style.
        styleCollector = new StringBuffer();
        String position = "relative";
        styleCollector.append("position:").append(position).append(";");
        if (!pEnabled) {
            // disabled is written with an empty value; its presence alone disables the list.
            String disabledValue = "";
            TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
        }
        String selectId = pId;
        if (!"".equals(selectId)) {
            TagRenderer.writeAttribute(out, "id", selectId, encode);
        }
        String controlType = "ToolbarDropDownListBox";
        TagRenderer.writeAttribute(out, "ct", controlType, encode);
        String nameAttr = pName;
        TagRenderer.writeAttribute(out, "name", nameAttr, encode);
        // A size of 1 renders the select as a single-line drop-down rather than a list box.
        String size = String.valueOf(1);
        TagRenderer.writeAttribute(out, "size", size, encode);
        String width = pWidth;
        if (!"".equals(width)) {
            styleCollector.append("width:").append(width).append(";");
        }
        // Event handlers are written only for an enabled list; a disabled one gets none.
        if (pEnabled) {
            boolean writeParameter = true;
            // A non-blank custom handler replaces the standard client event. If its trimmed text
            // ends with ";", it is written as a complete statement and the attribute quote is
            // closed at once. Otherwise it is taken as a function name and "(" is opened, so
            // "myFn" becomes onchange="myFn( followed by the parameters below.
            if (pControl instanceof IToolbarDropDownListBox && ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().length() != 0) {
                out.write(" onchange=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim()); 
                writeParameter = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";");
                if (writeParameter)
                    { 
                        out.write("("); 
                    }
                else
                    { 
                        out.write("\""); 
                    }

            } else {
                TagRenderer.writeEventBegin(out, "onchange", ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE);
            }
            // This runs both for the standard event and for a custom function name; TagRenderer
            // supplies the id and event parameters and the closing.
            if (writeParameter) { 
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out); 
            }
            // The same custom-handler rule as onchange, applied to onblur.
            boolean writeParameterBlur = true;
            if (pControl instanceof IToolbarDropDownListBox && ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().length() != 0) {
                out.write(" onblur=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim()); 
                writeParameterBlur = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().endsWith(";");
                if (writeParameterBlur)
                    { 
                        out.write("("); 
                    }
                else
                    { 
                        out.write("\""); 
                    }

            } else {
                TagRenderer.writeEventBegin(out, "onblur", ClientEvent.DROPDOWNLISTBOXBLUR);
            }
            if(writeParameterBlur) { 
            	TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out); 
            }

            // The same custom-handler rule again, for onfocus.
            boolean writeParameterFocus = true;
            if (pControl instanceof IToolbarDropDownListBox && ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().length() != 0) {
                out.write(" onfocus=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim()); 
                writeParameterFocus = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().endsWith(";");
                if(writeParameterFocus)
                    { 
                        out.write("("); 
                    }
               else
                    { 
                        out.write("\""); 
                    }

            } else { 
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.DROPDOWNLISTBOXFOCUS); 
            }
            if (writeParameterFocus) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }
        // position:relative is always appended above, so this attribute is always written.
        if (styleCollector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        // Options follow the collection's iteration order, and every element must be an
        // IDropDownListBoxItem or the cast fails. An empty collection yields a select without
        // options.
        ListIterator iter = pItems.getListIterator();
        while (iter.hasNext()) {
            IDropDownListBoxItem pItem = (IDropDownListBoxItem)iter.next();
            renderToolbarDropDownListBoxItemFragment(manager, pControl, pItem.getKey(), pItem.getValue(), pSelectedKey);
        }
        TagRenderer.writeEndTag(out, "select");
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "span");
    }

    /**
     * Render a single Toolbar Drop Down List Box item. 
     * 
     * @param manager
     *            The IRenderManager object 
     * @param pControl
     *            The IControl object for this control
     * @param pKey
     *            The string representing the key of the Toolbar Drop Down List Box Item to be rendered
     * @param pValue
     *            The string representing the text of the Toolbar Drop Down List Box Item to be rendered
     * @param pSelectedKey
     *            The string representing the key of the currently selected Toolbar Drop Down List Box Item
     */
    public void renderToolbarDropDownListBoxItemFragment(IRenderManager manager, IControl pControl, String pKey, String pValue, String pSelectedKey) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "option");
        String key = pKey;
        // The option value is written with encoding on, unlike most attributes here, which pass
        // encode as false.
        TagRenderer.writeAttribute(out, "value", key, true);
        // The call is made on pSelectedKey, so that key must not be null, while a null item key is
        // simply not selected. Every item whose key equals pSelectedKey is marked, so duplicate
        // keys select several options.
        if (pSelectedKey.equals(pKey)) {
            String selectedValue = "";
            TagRenderer.writeAttribute(out, "selected", selectedValue, encode);
        }
        TagRenderer.writeTagRightChar(out);
        // A null item text is rendered as "null" after String.valueOf.
        out.write(encodeText(String.valueOf(pValue)));
        TagRenderer.writeEndTag(out, "option");
    }

    /**
     * Replaces the five HTML-special characters with entities and passes all others through, so
     * a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. The buffer starts at the input length and grows
     * as entities lengthen the text. Callers here pass String.valueOf results, so text is never
     * null.
     */
    private static String encodeText(String text) {
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
}
