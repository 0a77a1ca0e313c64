package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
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

/**
 * Renderer class for MenuBar.
 */
public class MenuBarRenderer extends AbstractRenderer {

    /**
     * Called to render the specified Object.
     * @param pControl a reference to the control to render
     * @param pManager a reference to the render manager calling the render
     *        method
     */
    public void render(final IControl pControl, final IRenderManager pManager) {

        IMenuBar control = (IMenuBar) pControl;
        PrintWriter out = pManager.getWriter();

        String objectName = pControl.getClass().getName();
        // This takes the simple class name for the control marker. For example "a.b.MenuBar" gives
        // "MenuBar". A name with no dot is kept whole, because lastIndexOf returns -1 and the
        // substring then starts at 0.
        objectName = objectName.substring(objectName.lastIndexOf('.') + 1);
        boolean useControlMarks =
            pManager.getRenderContext().getIsControlMarkingEnabled();

        // The opening and closing markers must wrap the whole fragment. The start marker is
        // printed before any markup, and the end marker only after the closing div.
        if (useControlMarks) {
            out.print("<!--URC:" + objectName + "-->");
        }

        renderMenuBarFragment(pManager,
                              control,
                              control.getId(),
                              control.getDesign(),
                              control.getWidth(),
                              control.getItems(),
                              control.getVisibility());

        if (useControlMarks) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Function to render the MenuBar control.
     *
     * @param pManager the render manager
     * @param pControl the control to be rendered
     * @param pId the id is using within the MenuBar control
     * @param pDesign the design of the control
     * @param pWidth the width of the control
     * @param pItems an object containing the items within the control
     * @param pVisibility the visibility of the control
     */
    public void renderMenuBarFragment(final IRenderManager pManager,
                                      final IControl pControl,
                                      final String pId,
                                      final MenuBarDesign pDesign,
                                      final String pWidth,
                                      final ICollection pItems,
                                      final Visibility pVisibility) {

        ISystem system = pManager.getSystemObject();
        PrintWriter out = pManager.getWriter();
        StringBuffer buffer = new StringBuffer();
        String tempString;
        StringBuffer tempBuffer;
        // Fixed values such as ids, class names and the tab index are written with encoding off.
        // Title attributes, which carry tooltip or translated text, are written with encoding on.
        final boolean encode = false;

        // Begin: Div
        TagRenderer.writeBeginTag(out, "div");

        buffer = new StringBuffer();

        // TABINDEX:
        tempString = String.valueOf(0);
        // The tab index is fixed at 0, so the bar joins the normal tab order. The "ti" attribute
        // repeats the same value.
        TagRenderer.writeAttribute(out, "tabindex", tempString, encode);
        // copy of TabIndex:
        tempString = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", tempString, encode);

        // KEYDOWN:
        boolean doAutoClosing = true;
        if (pControl instanceof IMenuBar) {
            // The handler text is trimmed before every test, so a handler of only whitespace
            // counts as empty and the default client event is used instead.
            if (((IMenuBar) pControl)
                .getMENUBARKEYDOWN().trim().length() != 0) {
                out.write(" onkeydown=\""
                          + ((IMenuBar) pControl)
                          .getMENUBARKEYDOWN().trim());
                // A handler ending in ";" is treated as a complete script and its attribute is
                // closed here with a quote. Any other text is treated as a function name: "(" is
                // written and the standard parameter list and event end below complete the call.
                // For example "myKey" becomes onkeydown="myKey(" plus the parameters, while
                // "doIt();" becomes onkeydown="doIt();" with no parameters.
                doAutoClosing =
                    !((IMenuBar) pControl)
                              .getMENUBARKEYDOWN().trim().endsWith(";");
                if (doAutoClosing) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out,
                                            "onkeydown",
                                            ClientEvent.MENUBARKEYDOWN);
            }
        } else {
            TagRenderer.writeEventBegin(out,
                                        "onkeydown",
                                        ClientEvent.MENUBARKEYDOWN);
        }
        // This stays true whenever the default event is used, or when the control is not an
        // IMenuBar, so the parameter list is written in those cases as well.
        if (doAutoClosing) {
            // ParameterList; common part for all events:
            TagRenderer.writeEventParameter(out, pId, "", true);

            // Event
            TagRenderer.writeEventParameter(out, "event", false);

            // End event specific part;
            TagRenderer.writeEventEnd(out);
        }
        // T i t l e:
        if (system.getIs508()) {
            StringBuffer textBuffer = new StringBuffer();
            List replacements = new ArrayList();
            // The item count is passed as the only replacement for the accessibility title. A bar
            // with 3 items passes "3".
            final String replaceStringNumber = new StringBuffer().append(
                pItems.getLength()).append(
                "").toString();
            replacements.add(replaceStringNumber);
            textBuffer.append(TagRenderer.translate(
                "#SAPUR_MENUBAR_WHOLE", replacements, pManager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", textBuffer, encode);
        }

        // S T Y L E:
        // W i d t h:
        tempString = pWidth;
        // A width of exactly "100%" is left out of the style. Any other value is written, for
        // example "200px" gives "width:200px;". Because the buffer is only filled here, the bar
        // gets a style attribute only when its width differs from "100%".
        if (!"100%".equals(tempString)) {
            buffer.append("width:").append(tempString).append(";");
        }

        tempString = pId;
        // The id attribute is written only for a non-empty id, so an empty id leaves the element
        // without one.
        if (!"".equals(tempString)) {
            TagRenderer.writeAttribute(out, "id", tempString, encode);
        }
        // C L A S S:
        String className = "MenuBar";
        TagRenderer.writeAttribute(out, "ct", className, encode);
        tempBuffer = new StringBuffer();
        if (pDesign == MenuBarDesign.STANDARD) {
            tempBuffer.append("urMenuItemWhl");
        } else if (pDesign == MenuBarDesign.TRANSPARENT) {
            tempBuffer.append("urMenuItemTrn");
        }
        TagRenderer.writeAttribute(out, "class", tempBuffer, encode);

        // L a s t: write as attribute
        if (buffer.length() != 0) {
            TagRenderer.writeAttribute(out,
                                        "style",
                                        buffer.toString(),
                                        encode);
        }
        // E n d  .  Start tag <xxxx ...
        TagRenderer.writeTagRightChar(out);

        // l o o p   o v e r   I t e m s
        ListIterator iter = pItems.getListIterator();
        while (iter.hasNext()) {
            IMenuBarItem item = (IMenuBarItem) iter.next();
            renderMenuBarItemFragment(
                pManager, pControl, item.getId(), item.getEnabled(),
                item.getCaption(), item.getTooltip(), pDesign,
                item.getPopupMenuId(), pItems.getCurrentIndex(),
                item.getTextDirection());
        }// while()

        // The closing div follows all item spans, so every item is nested inside the bar element.
        TagRenderer.writeEndTag(out, "div");
    }

    /**
     * This method renders a single menuBar item.
     *
     * @param pManager the render manager
     * @param pControl the control to be rendered
     * @param pId the id is using within the MenuBar control
     * @param pEnabled if the MenuBar item is enabled
     * @param pCaption the caption of the MenuBar item
     * @param pTooltip the Tool Tip of the MenuBar item
     * @param pDesign the current design
     * @param pPopupMenuId the popup menu id
     * @param pCurrentIndex the index of the menuBar item relative to
     *        its parent
     * @param pTextDirection the basic text direction
     */
    public void renderMenuBarItemFragment(final IRenderManager pManager,
                                          final IControl pControl,
                                          final String pId,
                                          final boolean pEnabled,
                                          final String pCaption,
                                          final String pTooltip,
                                          final MenuBarDesign pDesign,
                                          final String pPopupMenuId,
                                          final int pCurrentIndex,
                                          final ForcedTextDirection
                                          pTextDirection) {

        ISystem system = pManager.getSystemObject();
        PrintWriter out = pManager.getWriter();
        StringBuffer buffer = new StringBuffer();
        StringBuffer tempBuffer;
        String tempString;
        final boolean encode = false;

        // B e g i n   Span
        TagRenderer.writeBeginTag(out, "span");

        tempBuffer = new StringBuffer();
        // DSBL:
        if (!pEnabled) {
            tempString = String.valueOf(true);
            TagRenderer.writeAttribute(out, "dsbl", tempString, encode);
        }
        // Title
        if (system.getIs508()) {
            // Disabled items use the "_WHLT" text with the disabled marker, while enabled items
            // use "_WHL" with the open-submenu marker. The caption always comes first in the
            // replacements.
            if (!pEnabled) {
                tempBuffer = new StringBuffer(); // for text
                // With a non-empty tooltip it is added as a fourth replacement, after the caption
                // and the two text keys. With an empty tooltip only three replacements are passed
                // to the same key.
                if (!pTooltip.equals("")) {
                    List replacements = new ArrayList();
                    replacements.add(pCaption);
                    replacements.add("#SAPUR_MENUBAR_ITEM");
                    replacements.add("#SAPUR_MENUBAR_ITEM_DISABLED");
                    replacements.add(pTooltip);
                    tempBuffer.append(TagRenderer.
                                      translate("#SAPUR_MENUBAR_ITEM_WHLT",
                                                replacements, pManager.getRenderContext().getLocale()));
                } else {
                    List replacements = new ArrayList();
                    replacements.add(pCaption);
                    replacements.add("#SAPUR_MENUBAR_ITEM");
                    replacements.add("#SAPUR_MENUBAR_ITEM_DISABLED");
                    tempBuffer.append(TagRenderer.
                                      translate("#SAPUR_MENUBAR_ITEM_WHLT",
                                                replacements, pManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(out, "title", tempBuffer, true);
            } else {
                tempBuffer = new StringBuffer(); // for text
                if (!pTooltip.equals("")) {
                    List replacements = new ArrayList();
                    replacements.add(pCaption);
                    replacements.add("#SAPUR_MENUBAR_ITEM");
                    replacements.add("#SAPUR_MENUBAR_ITEM_OPENSUBMENU");
                    replacements.add(pTooltip);
                    tempBuffer.append(TagRenderer
                                      .translate("#SAPUR_MENUBAR_ITEM_WHL",
                                                 replacements, pManager
                                                               .getRenderContext().getLocale()));
                } else {
                    List replacements = new ArrayList();
                    replacements.add(pCaption);
                    replacements.add("#SAPUR_MENUBAR_ITEM");
                    replacements.add("#SAPUR_MENUBAR_ITEM_OPENSUBMENU");
                    tempBuffer.append(TagRenderer
                                      .translate("#SAPUR_MENUBAR_ITEM_WHL",
                                                 replacements, pManager
                                                               .getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(out, "title", tempBuffer, true);
            }
        } else {
            // Without the accessibility mode the title is just the tooltip, and it is left out
            // when the tooltip is empty.
            tempString = pTooltip;
            if (!"".equals(tempString)) {
                TagRenderer.writeAttribute(out, "title", tempString, true);
            }
        }
        // E V E N T S
        if (pEnabled) {
            //  c l i c k
            boolean doAutoClosing = true;
            if (pControl instanceof IMenuBar) {
                if (((IMenuBar) pControl)
                        .getMENUBARITEMCLICK()
                        .trim().length() != 0) {
                    out.write(" onclick=\"" + ((IMenuBar) pControl)
                                               .getMENUBARITEMCLICK()
                                               .trim());

                    // The ";" rule matches the bar's keydown. A trailing ";" suppresses the item
                    // id, popup id and event parameters for this click handler.
                    doAutoClosing =
                       !((IMenuBar) pControl)
                                     .getMENUBARITEMCLICK()
                                     .trim().endsWith(";");
                    if (doAutoClosing) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out,
                                                "onclick",
                                                ClientEvent.MENUBARITEMCLICK);
                }
            } else {
                TagRenderer.writeEventBegin(out,
                                            "onclick",
                                            ClientEvent.MENUBARITEMCLICK);
            }
            if (doAutoClosing) {
                // Pass the id of menuBar item and popupMenu as parameter.
                // ParameterList; common part for all events:
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
                // Event
                TagRenderer.writeEventParameter(out, "event", false);

                // End event specific part;
                TagRenderer.writeEventEnd(out);
            }

            //  m o u s e o v e r
            doAutoClosing = true;
            if (pControl instanceof IMenuBar) {
                if (((IMenuBar) pControl).getMENUBARITEMMOUSEOVER().
                        trim().length() != 0) {
                    out.write(" onmouseover=\"" + ((IMenuBar) pControl)
                                                  .getMENUBARITEMMOUSEOVER()
                                                  .trim());
                    doAutoClosing =
                        !((IMenuBar) pControl)
                                      .getMENUBARITEMMOUSEOVER()
                                      .trim().endsWith(";");
                    if (doAutoClosing) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out,
                                                "onmouseover",
                                                ClientEvent.
                                                MENUBARITEMMOUSEOVER);
                }
            } else {
                TagRenderer.writeEventBegin(out,
                                            "onmouseover",
                                            ClientEvent.MENUBARITEMMOUSEOVER);
            }

            if (doAutoClosing) {
                // ParameterList; common part for all events:
                TagRenderer.writeEventParameter(out, pId, "", true);
                // Event
                TagRenderer.writeEventParameter(out, "event", false);
                // End event specific part;
                TagRenderer.writeEventEnd(out);
            }

            //  m o u s e o u t
            doAutoClosing = true;
            if (pControl instanceof IMenuBar) {
                if (((IMenuBar) pControl)
                    .getMENUBARITEMMOUSEOUT().trim().length() != 0) {
                    out.write(" onmouseout=\"" + ((IMenuBar) pControl)
                                                 .getMENUBARITEMMOUSEOUT()
                                                 .trim());
                    doAutoClosing =
                        !((IMenuBar) pControl)
                                      .getMENUBARITEMMOUSEOUT()
                                      .trim().endsWith(";");
                    if (doAutoClosing) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out,
                                                "onmouseout",
                                                ClientEvent.
                                                MENUBARITEMMOUSEOUT);
                }
            } else {
                TagRenderer.writeEventBegin(out,
                                            "onmouseout",
                                            ClientEvent.MENUBARITEMMOUSEOUT);
            }

            if (doAutoClosing) {
                // ParameterList; common part for all events:
                TagRenderer.writeEventParameter(out, pId, "", true);
                // Event
                TagRenderer.writeEventParameter(out, "event", false);
                // End event specific part;
                TagRenderer.writeEventEnd(out);
            }
            //  contextmenu
            doAutoClosing = true;
            if (pControl instanceof IMenuBar) {
                if (((IMenuBar) pControl)
                    .getMENUBARITEMRIGHTCLICK().trim().length() != 0) {
                    out.write(" oncontextmenu=\"" + ((IMenuBar) pControl)
                                                    .getMENUBARITEMRIGHTCLICK()
                                                    .trim());
                    doAutoClosing =
                        !((IMenuBar) pControl).getMENUBARITEMRIGHTCLICK()
                                                          .trim().endsWith(";");
                    if (doAutoClosing) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out,
                                                "oncontextmenu",
                                                ClientEvent.
                                                MENUBARITEMRIGHTCLICK);
                }
            } else {
                TagRenderer.writeEventBegin(out,
                                            "oncontextmenu",
                                            ClientEvent.MENUBARITEMRIGHTCLICK);
            }
            if (doAutoClosing) {
                // Pass the id of menuBar item and popupMenu as parameter.
                // ParameterList; common part for all events:
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
                // Event
                TagRenderer.writeEventParameter(out, "event", false);

                // End event specific part;
                TagRenderer.writeEventEnd(out);
            }

            //  k e y d o w n
            doAutoClosing = true;
            if (pControl instanceof IMenuBar) {
                if (((IMenuBar) pControl).getMENUBARITEMKEYDOWN().
                        trim().length() != 0) {
                    out.write(" onkeydown=\"" + ((IMenuBar) pControl)
                                                 .getMENUBARITEMKEYDOWN()
                                                 .trim());
                    doAutoClosing =
                        !((IMenuBar) pControl)
                                      .getMENUBARITEMKEYDOWN()
                                      .trim().endsWith(";");
                    if (doAutoClosing) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out,
                                                "onkeydown",
                                                ClientEvent.
                                                MENUBARITEMKEYDOWN);
                }
            } else {
                TagRenderer.writeEventBegin(out,
                                            "onkeydown",
                                            ClientEvent.MENUBARITEMKEYDOWN);
            }
            if (doAutoClosing) {
                // ParameterList; common part for all events:
                TagRenderer.writeEventParameter(out, pId, "", true);

                // Only the keydown handlers receive the item index. Click and context menu receive
                // the popup menu id but no index, and mouseover and mouseout receive only the item
                // id.
                TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);
                TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
                // Event
                TagRenderer.writeEventParameter(out, "event", false);
                // End event specific part;
                TagRenderer.writeEventEnd(out);
            }
        } else {
            //  k e y d o w n
            //  For disabled items, only onkeydown event exist.
            boolean doAutoClosing = true;
            // Disabled items get no click, hover or context menu handlers, only keydown. This
            // branch writes the same parameter list as the enabled keydown branch, so a client
            // keydown handler receives the same arguments in both states.
            if (pControl instanceof IMenuBar) {
                if (((IMenuBar) pControl).getMENUBARITEMKEYDOWN().trim().
                        length() != 0) {
                    out.write(" onkeydown=\"" + ((IMenuBar) pControl)
                                                .getMENUBARITEMKEYDOWN()
                                                .trim());
                    doAutoClosing =
                        !((IMenuBar) pControl).getMENUBARITEMKEYDOWN()
                                                          .trim().endsWith(";");
                    if (doAutoClosing) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out,
                                                "onkeydown",
                                                ClientEvent.
                                                MENUBARITEMKEYDOWN);
                }
            } else {
                TagRenderer.writeEventBegin(out,
                                            "onkeydown",
                                            ClientEvent.MENUBARITEMKEYDOWN);
            }
            if (doAutoClosing) {
                // ParameterList; common part for all events:
                TagRenderer.writeEventParameter(out, pId, "", true);

                TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);

                TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
                // Event
                TagRenderer.writeEventParameter(out, "event", false);
                // End event specific part;
                TagRenderer.writeEventEnd(out);
            }
        }
        // C L A S S:
        tempBuffer = new StringBuffer();
        tempBuffer.append("urMenuItem");
        // The item class is "urMenuItem" plus a design suffix, then "Dsbl" when disabled. Any
        // design other than TRANSPARENT falls back to "Whl". For example a disabled standard item
        // gives "urMenuItemWhlDsbl".
        if (pDesign == MenuBarDesign.STANDARD) {
            tempBuffer.append("Whl");
        } else if (pDesign == MenuBarDesign.TRANSPARENT) {
            tempBuffer.append("Trn");
        } else {
            tempBuffer.append("Whl");
        }
        if (!pEnabled) {
            tempBuffer.append("Dsbl");
        }
        TagRenderer.writeAttribute(out, "class", tempBuffer, encode);
        // I D:
        tempString = pId;
        if (!"".equals(tempString)) {
            TagRenderer.writeAttribute(out, "id", tempString, encode);
        }
        // S T Y L E  (white-space:"nowrap")
        tempString = "nowrap";
        // The item span always carries white-space:nowrap, so a caption is never broken across
        // lines.
        buffer.append("white-space:").append(tempString).append(";");
        // L a s t: write as attribute
        if (buffer.length() != 0) {
            TagRenderer.writeAttribute(out,
                                        "style",
                                        buffer.toString(),
                                        encode);
        }
        // E n d  .  Start tag <xxxx ...
        TagRenderer.writeTagRightChar(out);

        // B e g i n  T E X T  - span
        TagRenderer.writeBeginTag(out, "span");

        // The text span id is derived from the item id, for example "mb1" gives "mb1-txt". The
        // result equals "-txt" only when the item id is empty, and then no id is written.
        tempString = pId + "-" + "txt";
        if (!"-txt".equals(tempString)) {
            TagRenderer.writeAttribute(out, "id", tempString, encode);
        }
        // C L A S S :
        tempBuffer = new StringBuffer();
        tempBuffer.append("urMenuItemTxt");
        // The text span and the button span use "Std" as their standard suffix, unlike the "Whl"
        // used on the item span.
        if (pDesign == MenuBarDesign.STANDARD) {
            tempBuffer.append("Std");
        } else if (pDesign == MenuBarDesign.TRANSPARENT) {
            tempBuffer.append("Trn");
        } else {
            tempBuffer.append("Std");
        }
        if (!pEnabled) {
            tempBuffer.append("Dsbl");
        }
        TagRenderer.writeAttribute(out, "class", tempBuffer, encode);

        tempString = String.valueOf("urMenuItemTxt");
        TagRenderer.writeAttribute(out, "class", tempString, encode);

        // A dir attribute is written only when the forced direction differs from the page
        // direction: "ltr" on a right-to-left page, or "rtl" on a left-to-right page. Any other
        // setting inherits the page direction.
        if (pTextDirection == ForcedTextDirection.LTR) {
            if (system.getIsRTL()) {
                tempString = String.valueOf("ltr");
                TagRenderer.writeAttribute(out, "dir", tempString, encode);
            }
        } else if (pTextDirection == ForcedTextDirection.RTL) {
            if (!system.getIsRTL()) {
                tempString = String.valueOf("rtl");
                TagRenderer.writeAttribute(out, "dir", tempString, encode);
            }
        }
        // E n d  .  Start tag <span-1> ...
        TagRenderer.writeTagRightChar(out);

        // T E X T   i n   t h i s   e l e m e n t:
        out.write(escapeHtml(String.valueOf(pCaption)));

        // E n d  T E X T   S P A N
        TagRenderer.writeEndTag(out, "span");

        // B e g i n  b t n - span
        TagRenderer.writeBeginTag(out, "span");
        // C L A S S :
        tempBuffer = new StringBuffer();
        tempBuffer.append("urMenuItemBtn");
        if (pDesign == MenuBarDesign.STANDARD) {
            tempBuffer.append("Std");
        } else if (pDesign == MenuBarDesign.TRANSPARENT) {
            tempBuffer.append("Trn");
        } else {
            tempBuffer.append("Std");
        }
        if (!pEnabled) {
            tempBuffer.append("Dsbl");
        }
        TagRenderer.writeAttribute(out, "class", tempBuffer, encode);
        // I D:
        tempString = new StringBuffer().append(pId).append("-btn").toString();
        if (!"-btn".equals(tempString)) {
            TagRenderer.writeAttribute(out, "id", tempString, encode);
        }
        // E n d  .  Start tag <span-1> ...
        TagRenderer.writeTagRightChar(out);

        // The button span holds only a space as content, so it is not rendered as an empty
        // element.
        TagRenderer.writeSpace(out);
        // E n d  .  Start tag <span-2> .. </span>
        TagRenderer.writeEndTag(out, "span");
        // E n d S p a n  (whole)
        TagRenderer.writeEndTag(out, "span");
    }// renderMenuBarItemFragment()

    /**
     * Replaces the five HTML-special characters with entities and copies all other characters
     * unchanged. For example "A&B<1>" becomes "A&amp;B&lt;1&gt;". Both quote characters are
     * escaped, so the result can be placed inside either kind of quoted attribute. The text must
     * not be null, because its length is read first.
     */
    private static String escapeHtml(final String pText) {
        // The buffer starts at the input length. Each escaped character adds up to five more
        // characters, and the buffer grows as needed.
        StringBuffer result = new StringBuffer(pText.length());
        for (int i = 0; i < pText.length(); i++) {
            char c = pText.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
