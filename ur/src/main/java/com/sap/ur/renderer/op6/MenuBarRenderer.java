/*
 * Writes a menu bar control as HTML: a div container holding one span per item, and each item span
 * holds a caption span and a button span. render optionally wraps the output in control-marking
 * comments and hands the control's properties to renderMenuBarFragment. That method writes the
 * container's attributes and key handler, then loops over the items and calls
 * renderMenuBarItemFragment for each, passing the bar's design so container and items get matching
 * CSS classes. Every piece goes straight to the render manager's writer in sequence, so each tag's
 * attributes must be written before the call that closes its start tag.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMenuBar;
import com.sap.ur.controls.IMenuBarItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.MenuBarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class MenuBarRenderer extends AbstractRenderer {

    public MenuBarRenderer() {
        super();
    }

    /**
     * Entry point for one menu bar; element must be an IMenuBar, otherwise the cast fails with a
     * ClassCastException.
     */
    public void render(IControl element, IRenderManager manager) {
        IMenuBar pControl = (IMenuBar) element;
        PrintWriter out = manager.getWriter();
        // Keeps only the simple class name for the marker comment, e.g. "a.b.MenuBar" becomes
        // "MenuBar"; with no dot, lastIndexOf gives -1 and the whole name is kept.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        // Marker comments are emitted only when the render context enables control marking, and
        // the closing marker is written after the fragment so the pair encloses it.
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        renderMenuBarFragment(manager, pControl, pControl.getId(), pControl.getDesign(), pControl.getWidth(), pControl.getItems(), pControl.getVisibility());
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Takes the control and its values as separate arguments, so a caller can render a menu bar
     * fragment from values that are not read from an IMenuBar; pControl is only consulted for
     * configured handler names.
     */
    public void renderMenuBarFragment(IRenderManager manager, IControl pControl, java.lang.String pId, MenuBarDesign pDesign, java.lang.String pWidth, com.sap.ur.ICollection pItems, Visibility pVisibility) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = true;

        // render div
        TagRenderer.writeBeginTag(out, "div");
        _style_collector = new StringBuffer();

        //tabIndex
        String tabIndex = String.valueOf(0);
        // A tabindex of 0 puts the container in the keyboard tab order so it can receive the
        // keydown handler written below.
        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", tiValue, encode);

        boolean writeParameter = true;
        // Uses the built-in client event when pControl is not an IMenuBar or its configured
        // handler is blank. Otherwise the configured name is written raw: a name ending in ";" is
        // taken as a complete statement and the attribute is closed at once, while any other name
        // gets "(" and the parameters below. For example "doKey" yields onkeydown="doKey( followed
        // by the id and event parameters, while "doKey();" yields onkeydown="doKey();".
        if (!(pControl instanceof IMenuBar) || ((IMenuBar)pControl).getMENUBARKEYDOWN().trim().length() == 0) {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MENUBARKEYDOWN);
        } else {
            out.write(" onkeydown=\"" + ((IMenuBar)pControl).getMENUBARKEYDOWN().trim());
            writeParameter = !((IMenuBar)pControl).getMENUBARKEYDOWN().trim().endsWith(";");
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        }
        // The id parameter is marked as the first one (true) and event as a later one (false), so
        // writeEventParameter can place separators.
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // In 508 mode the container gets a translated title whose only parameter is the item count
        // as a string, e.g. "3" for a bar with three items.
        if (pSystem.getIs508()) {
            // title
            StringBuffer titleText = new StringBuffer();
            List paramList = new ArrayList();

            paramList.add(pItems.getLength() + "");
            titleText.append(TagRenderer.translate("#SAPUR_MENUBAR_WHOLE", paramList, manager.getRenderContext().getLocale()));

            TagRenderer.writeAttribute(out, "title", titleText, encode);
        }

        //width

        String width = pWidth;
       // A width of exactly "100%" adds no style; any other value, e.g. "300px", adds
       // "width:300px;".
       if (!"100%".equals(width)) {
            _style_collector.append("width:").append(width).append(";");
        }

       //id

        String itemIdValue = pId;
        // An empty id is not written at all.
        if (!"".equals(itemIdValue)) {
            TagRenderer.writeAttribute(out, "id", itemIdValue, encode);
        }

        //control type

        String ctValue = "MenuBar";
        TagRenderer.writeAttribute(out, "ct", ctValue, encode);

        //css class
        StringBuffer menuBarClass = new StringBuffer();
        // Designs other than STANDARD and TRANSPARENT leave the class buffer empty, but the class
        // attribute is still written.
        if (pDesign == MenuBarDesign.STANDARD) {
            menuBarClass.append("urMenuItemWhl");
        } else if (pDesign == MenuBarDesign.TRANSPARENT) {
            menuBarClass.append("urMenuItemTrn");
        }

        TagRenderer.writeAttribute(out, "class", menuBarClass, encode);

        //style
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Closes the container's start tag; item spans written after this become its children.
        TagRenderer.writeTagRightChar(out);

        // Render Menu bar item elements
        ListIterator iter = pItems.getListIterator();
        // Each item is written inside the container in iterator order, and the index argument is
        // whatever the collection reports as current at that point.
        while (iter.hasNext()) {
            IMenuBarItem pMenuItem = (IMenuBarItem)iter.next();
            this.renderMenuBarItemFragment(manager, pControl, pMenuItem.getId(), pMenuItem.getEnabled(), pMenuItem.getCaption(), pMenuItem.getTooltip(), pDesign, pMenuItem.getPopupMenuId(), pItems.getCurrentIndex(), pMenuItem.getTextDirection());
        }

        // Closes the container div once all items are written.
        TagRenderer.writeEndTag(out, "div");
    }

    /**
     * Writes one item as an outer span with its handlers and classes, containing a caption span
     * and a button span; all three share pId as the base of their ids.
     */
    public void  renderMenuBarItemFragment(IRenderManager manager, IControl pControl, java.lang.String pId, boolean pEnabled, java.lang.String pCaption, java.lang.String pTooltip, MenuBarDesign pDesign, java.lang.String pPopupMenuId, int pCurrentIndex, ForcedTextDirection pTextDirection) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = true;

        // render span for Item
        TagRenderer.writeBeginTag(out, "span");
        _style_collector = new StringBuffer();


        //enabled

        if (!pEnabled) {
            String disabledValue = String.valueOf(true);
            TagRenderer.writeAttribute(out, "dsbl", disabledValue, encode);
        }

        //title

        if (pSystem.getIs508()) {
            if (!pEnabled) {
                StringBuffer titleText = new StringBuffer();
                if (! pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pCaption);
                    paramList.add("#SAPUR_MENUBAR_ITEM");
                    paramList.add("#SAPUR_MENUBAR_ITEM_DISABLED");
                    paramList.add(pTooltip);
                    titleText.append(TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHLT", paramList, manager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    paramList.add(pCaption);
                    paramList.add("#SAPUR_MENUBAR_ITEM");
                    paramList.add("#SAPUR_MENUBAR_ITEM_DISABLED");
                    titleText.append(TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHLT", paramList, manager.getRenderContext().getLocale()));
                }

                TagRenderer.writeAttribute(out, "title", titleText, encode);
            } else {
                StringBuffer titleText = new StringBuffer();
                if (! pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pCaption);
                    paramList.add("#SAPUR_MENUBAR_ITEM");
                    paramList.add("#SAPUR_MENUBAR_ITEM_OPENSUBMENU");
                    paramList.add(pTooltip);
                    titleText.append(TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    paramList.add(pCaption);
                    paramList.add("#SAPUR_MENUBAR_ITEM");
                    paramList.add("#SAPUR_MENUBAR_ITEM_OPENSUBMENU");
                    titleText.append(TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                }

                TagRenderer.writeAttribute(out, "title", titleText, encode);
            }
        } else {
            // Outside 508 mode the plain tooltip becomes the title, and an empty tooltip writes
            // none.
            String titleText = pTooltip;
            if (!"".equals(titleText)) {
                TagRenderer.writeAttribute(out, "title", titleText, encode);
            }
        }

        //event handler
        if (pEnabled) {

            boolean writeParameter = true;
            if (!(pControl instanceof IMenuBar) || ((IMenuBar)pControl).getMENUBARITEMCLICK().trim().length() == 0) {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.MENUBARITEMCLICK);
            } else {
                out.write(" onclick=\"" + ((IMenuBar)pControl).getMENUBARITEMCLICK().trim());
                writeParameter = !((IMenuBar)pControl).getMENUBARITEMCLICK().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                // Click passes the popup menu id after the item id, so the handler knows which
                // menu to open.
                TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            writeParameter = true;
            if (!(pControl instanceof IMenuBar) || ((IMenuBar)pControl).getMENUBARITEMMOUSEOVER().trim().length() == 0) {
                TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.MENUBARITEMMOUSEOVER);
            } else {
                out.write(" onmouseover=\"" + ((IMenuBar)pControl).getMENUBARITEMMOUSEOVER().trim());
                writeParameter = !((IMenuBar)pControl).getMENUBARITEMMOUSEOVER().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }      
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }


            writeParameter = true;
            if (!(pControl instanceof IMenuBar) || ((IMenuBar)pControl).getMENUBARITEMMOUSEOUT().trim().length() == 0) {
                TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.MENUBARITEMMOUSEOUT);
            } else {
                out.write(" onmouseout=\"" + ((IMenuBar)pControl).getMENUBARITEMMOUSEOUT().trim());
                writeParameter = !((IMenuBar)pControl).getMENUBARITEMMOUSEOUT().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            writeParameter = true;
            if (!(pControl instanceof IMenuBar) || ((IMenuBar)pControl).getMENUBARITEMRIGHTCLICK().trim().length() == 0) {
                TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.MENUBARITEMRIGHTCLICK);
            } else {
                out.write(" oncontextmenu=\"" + ((IMenuBar)pControl).getMENUBARITEMRIGHTCLICK().trim());
                writeParameter = !((IMenuBar)pControl).getMENUBARITEMRIGHTCLICK().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            // Right click passes the same item id and popup menu id as click.
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }


            writeParameter = true;
            if (!(pControl instanceof IMenuBar) || ((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().length() == 0) {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MENUBARITEMKEYDOWN);
            } else {
                out.write(" onkeydown=\"" + ((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim());
                writeParameter = !((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                // Keydown also passes the item's index, with 0 as the default value given to
                // writeEventParameter, ahead of the popup menu id.
                TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);
                TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }
        else { // Disabled MenuItem

            // A disabled item keeps only the keydown handler, with the same parameters as an
            // enabled one.
            boolean writeParameter = true;
            if (!(pControl instanceof IMenuBar) || ((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().length() == 0) {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MENUBARITEMKEYDOWN);
            } else {
                out.write(" onkeydown=\"" + ((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim());
                writeParameter = !((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);
                TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        //css class
        StringBuffer itemClass = new StringBuffer();

        // The class is built from parts: design suffix Trn for TRANSPARENT and Whl otherwise, then
        // Dsbl when disabled, e.g. a disabled TRANSPARENT item gets "urMenuItemTrnDsbl".
        itemClass.append("urMenuItem");
        if (pDesign == MenuBarDesign.STANDARD) {
            itemClass.append("Whl");
        } else if (pDesign == MenuBarDesign.TRANSPARENT) {
            itemClass.append("Trn");
        } else {
            itemClass.append("Whl");
        }


        if (!pEnabled)
        {
            itemClass.append("Dsbl");
        }

        TagRenderer.writeAttribute(out, "class", itemClass, encode);

        //id

        String itemId = pId;
        if (!"".equals(itemId)) {
            TagRenderer.writeAttribute(out, "id", itemId, encode);
        }

        //style
        String whiteSpace ="nowrap";
        // white-space is always set to nowrap, so the style attribute below is written for every
        // item.
        _style_collector.append("white-space:").append(whiteSpace).append(";");


        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }

        // Closes the item's start tag; the caption and button spans follow as its children.
        TagRenderer.writeTagRightChar(out);

        // Text Span
        TagRenderer.writeBeginTag(out, "span");

        //id

        String textId = pId + "-txt";
        // The caption span gets pId plus "-txt", e.g. "mb1-txt"; with an empty pId the result is
        // just "-txt" and no id is written.
        if (!"-txt".equals(textId)) {
            TagRenderer.writeAttribute(out, "id", textId, encode);
        }

        //css class
        StringBuffer textClass = new StringBuffer();

        // Same scheme as the item class with Std in place of Whl, e.g. an enabled STANDARD item
        // gets "urMenuItemTxtStd".
        textClass.append("urMenuItemTxt");
        if (pDesign == MenuBarDesign.STANDARD) {
            textClass.append("Std");
        } else if (pDesign == MenuBarDesign.TRANSPARENT) {
            textClass.append("Trn");
        } else {
            textClass.append("Std");
        }

        if (!pEnabled)
        {
            textClass.append("Dsbl");
        }

        TagRenderer.writeAttribute(out, "class", textClass, encode);

        String textClassName = "urMenuItemTxt";

        TagRenderer.writeAttribute(out, "class", textClassName, encode);

        //rtl
        if (pTextDirection == ForcedTextDirection.LTR) {
            if (pSystem.getIsRTL()) {
                String dir = "ltr";
                TagRenderer.writeAttribute(out, "dir", dir, encode);
            }
        } else if (pTextDirection == ForcedTextDirection.RTL) {
            if (!pSystem.getIsRTL()) {
               String dir = "rtl";
               TagRenderer.writeAttribute(out, "dir", dir, encode);
            }
        }
     
        TagRenderer.writeTagRightChar(out);
        // Appending "" turns a null caption into the text "null", so escapeHtml always receives a
        // non-null string; escaping keeps caption characters such as < or & from being read as
        // markup.
        out.write(escapeHtml(pCaption + ""));
        TagRenderer.writeEndTag(out, "span");


        // Button Span
        TagRenderer.writeBeginTag(out, "span");

        //css class
        StringBuffer buttonClass = new StringBuffer();

        // Built like the caption class, e.g. a disabled STANDARD item gets "urMenuItemBtnStdDsbl".
        buttonClass.append("urMenuItemBtn");
        if (pDesign == MenuBarDesign.STANDARD) {
            buttonClass.append("Std");
        } else if (pDesign == MenuBarDesign.TRANSPARENT) {
            buttonClass.append("Trn");
        } else {
            buttonClass.append("Std");
        }


        if (!pEnabled)
        {
            buttonClass.append("Dsbl");
        }

        TagRenderer.writeAttribute(out, "class", buttonClass, encode);

        //id

        String buttonId = pId + "-btn";
        // The button span id is pId plus "-btn", and again it is omitted when pId is empty.
        if (!"-btn".equals(buttonId)) {
            TagRenderer.writeAttribute(out, "id", buttonId, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // The button span's only content is what writeSpace writes.
        TagRenderer.writeSpace(out);
        TagRenderer.writeEndTag(out, "span");

        // Closes the outer item span opened at the start of this method.
        TagRenderer.writeEndTag(out, "span");
    }

    /**
     * Replaces the five HTML-special characters with entities and copies the rest unchanged. For
     * example, A&"B" becomes A&amp;&quot;B&quot;. The text must not be null.
     */
    private static String escapeHtml(String text) {
        // Starts at the input length; the buffer grows when characters expand into entities.
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '&': result.append("&amp;"); break;
                case '"': result.append("&quot;"); break;
                // The apostrophe uses the numeric form &#39; in place of a named entity.
                case '\'': result.append("&#39;"); break;
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
