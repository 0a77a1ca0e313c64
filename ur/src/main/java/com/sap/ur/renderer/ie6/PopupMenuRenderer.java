/*
 * Writes the HTML for a popup menu and its items to the render manager's writer. render optionally
 * wraps renderPopupMenuFragment in control-marker comments. The fragment writes an outer span, an
 * inner div and a table. The table's thead and tfoot hold scroll-up and scroll-down rows, and its
 * tbody is filled by calling renderPopupMenuItemFragment once per item, in the collection's order.
 * The first-level-visible flag chooses between an inline, relatively positioned menu with extra
 * enter, leave, focus and blur handlers and an absolutely positioned menu placed at top -5000.
 * Each client handler either uses a script string supplied by the menu control or falls back to a
 * ClientEvent call with a default argument list.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPopupMenu;
import com.sap.ur.controls.IPopupMenuItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renders the PopupMenu control as HTML.
 */
public class PopupMenuRenderer extends AbstractRenderer {

    /**
     * Renders the PopupMenu control
     * @param element Element to render
     * @param manager RenderManager
     */
    @Override
    public void render(IControl element, IRenderManager manager) {
        // The cast means render accepts only IPopupMenu instances; any other control fails here
        // with a ClassCastException before anything reaches the writer.
        IPopupMenu menu = (IPopupMenu) element;
        
        PrintWriter out = manager.getWriter();
        
        // Strips the package from the runtime class name, so a class named x.y.PopupMenuImpl
        // yields "PopupMenuImpl". When the name has no dot, lastIndexOf returns -1, and adding 1
        // keeps the whole name.
        String elementName = element.getClass().getName();
        elementName = elementName.substring(elementName.lastIndexOf('.') + 1);
        // The flag is read once and reused at the end, so the opening and closing marker comments
        // are either both written or both skipped.
        boolean isControlMarkingEnabled = manager.getRenderContext().getIsControlMarkingEnabled();
        if (isControlMarkingEnabled) {
            out.print("<!--URC:" + elementName + "-->");
        }
        // All values come from the control's own getters. Because renderPopupMenuFragment takes
        // them as separate arguments, it can also be driven with values that are not read from an
        // IPopupMenu.
        renderPopupMenuFragment(manager, menu, menu.getId(), menu.getItems(), menu.getFirstLevelVisible(),
                menu.getFirstVisibleItemIdx(), menu.getMaxVisibleItems());

        // Writes the closing marker that balances the "<!--URC:" comment written before the
        // fragment.
        if (isControlMarkingEnabled) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders PopupMenu Fragment
     * @param manager RenderManager
     * @param pControl Reference to the PopupMenu control
     * @param pId Popup menu id
     * @param pItems Popup menu items collection
     * @param pFirstLevelVisible First level menu items are visible
     * @param pFirstVisibleItemIdx 1-based index of the first visible item
     * @param pMaxVisibleItems Maximum number of visible items
     */
    public void renderPopupMenuFragment(IRenderManager manager, IControl pControl, String pId, ICollection pItems,
            boolean pFirstLevelVisible, int pFirstVisibleItemIdx, int pMaxVisibleItems) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // style is replaced with a new buffer before each element that may get a style attribute,
        // and it is written only when it is non-empty.
        StringBuffer style = new StringBuffer();
        // Every attribute in this method is written with encode false. renderPopupMenuItemFragment
        // uses true for item attributes.
        boolean encode = false;
        // Visible menus get an inline span with enter and leave handlers, a focusable div with
        // focus and blur handlers and, when scrolling is needed, a trailing creation script. The
        // else branch writes a hidden-position menu without any of these.
        if (pFirstLevelVisible) {

            TagRenderer.writeBeginTag(out, "span");

            // The three blocks below build "position:relative;display:inline;width:10;". It is
            // written as the span's style attribute only after the enter and leave handlers.
            style = new StringBuffer();
            {
                String value = "relative";
                style.append("position:").append(value).append(";");
            }
            {
                String value = "inline";
                style.append("display:").append(value).append(";");
            }
            {
                String value = String.valueOf(10);
                style.append("width:").append(value).append(";");
            }

            {
                // An empty pId suppresses the id attribute. The handlers below still receive pId
                // as their first argument.
                String attrValue = pId;
                if (!"".equals(attrValue)) {
                    TagRenderer.writeAttribute(out, "id", attrValue, encode);
                }
            }

            {
                // Tags the span with ct="PopupMenu". The value is fixed and does not depend on the
                // control's class name.
                String attrValue = "PopupMenu";
                TagRenderer.writeAttribute(out, "ct", attrValue, encode);
            }

            {
                {
                    // Handler pattern used for every event in this file. A non-blank script from
                    // the menu is written trimmed, as the start of the attribute. If it ends with
                    // ';', only the closing quote follows and the default arguments are skipped.
                    // Otherwise '(' is appended and the default argument list follows. A blank
                    // script falls back to writeEventBegin with the matching ClientEvent constant.
                    boolean isDefault = true;
                    // A control that is not an IPopupMenu always yields the empty string, so such
                    // callers always get the default ClientEvent handler.
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUENTERSTANDALONE() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseenter=\"" + prop.trim());
                        // Example: "doEnter;" gives onmouseenter="doEnter;" and stops there.
                        // "doEnter" gives onmouseenter="doEnter( followed by the default arguments
                        // and writeEventEnd.
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseenter", ClientEvent.POPUPMENUENTERSTANDALONE);
                    }
                    // The enter handler gets pId and the bare word event. The true flag is passed
                    // only for the first argument of each list.
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // Same pattern as mouseenter, with the leave script and the same two-argument
                    // list of pId and event.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENULEAVESTANDALONE() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseleave=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseleave", ClientEvent.POPUPMENULEAVESTANDALONE);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }

            // This is always non-empty here because three declarations were appended above, so the
            // span always carries a style attribute.
            if (style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }
            // The span's start tag is closed only after the style is written, so the id, ct, both
            // handlers and the style all land on the span.
            TagRenderer.writeTagRightChar(out);

            // The inner div carries the menu class, keyboard focus, a translated title and the
            // keyboard, mouse-move, focus and blur handlers.
            TagRenderer.writeBeginTag(out, "div");

            {
                String attrValue = "urMnu";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                // tabindex 0 puts the div into the tab order. The ti attribute below repeats the
                // same value under a separate name.
                String attrValue = "0";
                TagRenderer.writeAttribute(out, "tabindex", attrValue, encode);
            }

            {
                String attrValue = "0";
                TagRenderer.writeAttribute(out, "ti", attrValue, encode);
            }

            {
                StringBuffer attrValue = new StringBuffer();
                List paramList = new ArrayList();
                // The title comes from translating the popup menu key with an empty parameter list
                // in the render context's locale.
                attrValue.append(TagRenderer.translate("#SAPUR_POPUP_MENU", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", attrValue, encode);
            }

            {
                {
                    // The keydown handler's default arguments are window, pId and event, with
                    // window first, so it takes the first-argument flag.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUKEYDOWN() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onkeydown=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // The item mouse-over script is bound to onmousemove on the whole div, not on
                    // each row, so one handler sees movement over every item row.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmousemove=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // The focus and blur handlers exist only in this visible branch. The hidden
                    // branch's div has neither, and it also has no tabindex.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUFOCUSSTANDALONE() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onfocus=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.POPUPMENUFOCUSSTANDALONE);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // Blur mirrors focus: the blur script or ClientEvent, with pId and event as
                    // default arguments.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUBLURSTANDALONE() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onblur=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onblur", ClientEvent.POPUPMENUBLURSTANDALONE);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }

            // Closes the div's start tag after its last handler. Anything written after this point
            // is div content.
            TagRenderer.writeTagRightChar(out);

            // The table's id, visidx and viscnt attributes carry the scroll state. The ClientEvent
            // handlers receive pId and can locate the table from it.
            TagRenderer.writeBeginTag(out, "table");

            {
                String attrValue = "0";
                TagRenderer.writeAttribute(out, "cellpadding", attrValue, encode);
            }

            {
                String attrValue = "0";
                TagRenderer.writeAttribute(out, "cellspacing", attrValue, encode);
            }

            {
                String attrValue = "0";
                TagRenderer.writeAttribute(out, "border", attrValue, encode);
            }

            {
                // The comparison with "-r" is true only when pId is empty, so an empty id again
                // suppresses the attribute. For example, "menu1" gives id="menu1-r".
                String attrValue = pId + "-r";
                if (!"-r".equals(attrValue)) {
                    TagRenderer.writeAttribute(out, "id", attrValue, encode);
                }
            }

            {
                // Converts the 1-based first visible index to a 0-based value. For example, 3
                // gives visidx="2" and 1 gives "0". A value of 0 would give "-1".
                String attrValue = String.valueOf(pFirstVisibleItemIdx - 1);
                TagRenderer.writeAttribute(out, "visidx", attrValue, encode);
            }

            {
                // A maximum of zero is written as 1, so viscnt is never "0". Positive and negative
                // values pass through unchanged.
                if (pMaxVisibleItems == 0) {
                    String attrValue = String.valueOf(1);
                    TagRenderer.writeAttribute(out, "viscnt", attrValue, encode);
                } else {
                    String attrValue = String.valueOf(pMaxVisibleItems);
                    TagRenderer.writeAttribute(out, "viscnt", attrValue, encode);
                }
            }

            TagRenderer.writeTagRightChar(out);

            // The thead holds only the scroll-up row. Its display is decided by the same test as
            // the tfoot.
            TagRenderer.writeBeginTag(out, "thead");

            // calculate prefered style
            style = new StringBuffer();
            // The scroll rows show when the menu starts past its first item or has more items than
            // fit. For example, 8 items with max 5 and first 1 gives 5 < 8, so block. 3 items with
            // max 5 and first 1 gives none. A max of 0 shows the rows for any non-empty list.
            if (pFirstVisibleItemIdx > 1 || pMaxVisibleItems < pItems.getLength()) {
                String value = "block";
                style.append("display:").append(value).append(";");
            } else {
                {
                    String value = "none";
                    style.append("display:").append(value).append(";");
                }
            }
            if (style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // Both scroll rows use class urMnuScr on the tr and differ only in the cell class and
            // the handler arguments.
            TagRenderer.writeBeginTag(out, "tr");

            {
                String attrValue = "urMnuScr";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }
            TagRenderer.writeTagRightChar(out);

            // colspan 4 matches the four cells each item row writes: check, icon, text and
            // submenu.
            TagRenderer.writeBeginTag(out, "td");

            {
                String attrValue = "4";
                TagRenderer.writeAttribute(out, "colspan", attrValue, encode);
            }

            {
                String attrValue = "urMnuScrUp";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                // isscroll="true" marks this cell as a scroll control. The down cell in the tfoot
                // carries the same attribute.
                String attrValue = String.valueOf(true);
                TagRenderer.writeAttribute(out, "isscroll", attrValue, encode);
            }

            {
                {
                    // The up cell passes the string "false" as the third default argument, and the
                    // down cell passes "true". That value is what tells the two scroll cells
                    // apart.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmousedown=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "false", "", false);
                        // The boolean argument is false only for mousedown. The mouseup and
                        // mouseout handlers pass true.
                        TagRenderer.writeEventParameter(out, false, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // mouseup reads the same scroll script as mousedown, so one custom script
                    // serves all three scroll events on both cells.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseup=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "false", "", false);
                        TagRenderer.writeEventParameter(out, true, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // mouseout uses exactly the mouseup argument list, so leaving the cell is
                    // reported with the same arguments as releasing the button.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseout=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "false", "", false);
                        TagRenderer.writeEventParameter(out, true, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }

            // Closes the up cell's start tag. The cell's only content is the spacer image that
            // follows.
            TagRenderer.writeTagRightChar(out);

            // A 1-pixel-wide spacer image whose source path comes from the system object. The
            // cell's look is left to the urMnuScrImg and urMnuScrUp classes.
            TagRenderer.writeBeginTag(out, "img");

            {
                String attrValue = "1";
                TagRenderer.writeAttribute(out, "width", attrValue, encode);
            }

            {
                String attrValue = "urMnuScrImg";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                String attrValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", attrValue, encode);
            }

            TagRenderer.writeTagRightChar(out);

            // The img gets an explicit end tag, as every element does through writeEndTag.
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            // The thead closes before the tbody opens, so the scroll-up row is always the table's
            // first row.
            TagRenderer.writeEndTag(out, "thead");

            TagRenderer.writeBeginTag(out, "tbody");

            TagRenderer.writeTagRightChar(out);

            // Items are rendered in collection order. Each call may write a separator row and an
            // item row, and receives pControl, so item click handlers read the same menu's
            // scripts.
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()) {
                IPopupMenuItem pItem = (IPopupMenuItem) iter.next();
                // Each item's getters are read once and passed by value. The item fragment never
                // touches the IPopupMenuItem itself.
                renderPopupMenuItemFragment(manager, pControl, pItem.getId(), pItem.getGroupId(), pItem.getText(), pItem
                        .getChecked(), pItem.getCanCheck(), pItem.getHasSeparator(), pItem.getEnabled(), pItem
                        .getHasSubMenu(), pItem.getSubMenuId(), pItem.getIsLink(), pItem.getLinkReference(), pItem
                        .getLinkTarget(), pItem.getHasIcon(), pItem.getEnabledIconSrc(), pItem.getDisabledIconSrc(), pItem
                        .getTextDirection());
            }

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeBeginTag(out, "tfoot");

            // calculate prefered style
            style = new StringBuffer();
            // The tfoot uses the same condition as the thead, so the up and down rows are always
            // shown or hidden together.
            if (pFirstVisibleItemIdx > 1 || pMaxVisibleItems < pItems.getLength()) {
                String value = "block";
                style.append("display:").append(value).append(";");
            } else {
                {
                    String value = "none";
                    style.append("display:").append(value).append(";");
                }
            }
            if (style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");

            {
                String attrValue = "urMnuScr";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            {
                String attrValue = "4";
                TagRenderer.writeAttribute(out, "colspan", attrValue, encode);
            }

            {
                // The down cell differs from the up cell only in this class and in the "true"
                // string argument of its handlers.
                String attrValue = "urMnuScrDwn";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                String attrValue = String.valueOf(true);
                TagRenderer.writeAttribute(out, "isscroll", attrValue, encode);
            }

            {
                {
                    // Down-cell mousedown passes window, pId, the string "true", the boolean false
                    // and event.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmousedown=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        // The string "true" here, against "false" in the thead, identifies the
                        // scroll-down cell to the handler.
                        TagRenderer.writeEventParameter(out, "true", "", false);
                        TagRenderer.writeEventParameter(out, false, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // Down-cell mouseup uses the same scroll script. Its boolean argument is true,
                    // as in the up cell.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseup=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "true", "", false);
                        TagRenderer.writeEventParameter(out, true, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // Down-cell mouseout mirrors down-cell mouseup, so leaving and releasing
                    // report the same arguments.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseout=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "true", "", false);
                        TagRenderer.writeEventParameter(out, true, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            {
                String attrValue = "1";
                TagRenderer.writeAttribute(out, "width", attrValue, encode);
            }

            {
                String attrValue = "urMnuScrImg";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                // Same spacer path as the up cell's image.
                String attrValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", attrValue, encode);
            }

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "tfoot");

            // Elements are closed in reverse opening order: table, then div, then span.
            TagRenderer.writeEndTag(out, "table");

            TagRenderer.writeEndTag(out, "div");

            TagRenderer.writeEndTag(out, "span");

        } else {
            // Hidden-position branch: an absolutely positioned span with no enter or leave
            // handlers, no focus handling on the div and no creation script afterwards.
            TagRenderer.writeBeginTag(out, "span");

            style = new StringBuffer();
            {
                String value = "absolute";
                style.append("position:").append(value).append(";");
            }
            // The horizontal anchor follows reading direction: right:0 for right-to-left, left:0
            // otherwise. For a left-to-right system the full style is
            // "position:absolute;left:0;top:-5000;display:block;".
            if (pSystem.getIsRTL()) {
                String value = "0";
                style.append("right:").append(value).append(";");
            } else {
                String value = "0";
                style.append("left:").append(value).append(";");
            }
            {
                String value = "-5000";
                style.append("top:").append(value).append(";");
            }
            {
                String value = "block";
                style.append("display:").append(value).append(";");
            }

            {
                // An empty pId suppresses the id here as in the visible branch, while the handlers
                // below still pass pId.
                String attrValue = pId;
                if (!"".equals(attrValue)) {
                    TagRenderer.writeAttribute(out, "id", attrValue, encode);
                }
            }

            {
                String attrValue = "PopupMenu";
                TagRenderer.writeAttribute(out, "ct", attrValue, encode);
            }

            if (style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }
            // Closes the span's start tag after the id, ct and style, so the span carries no event
            // handlers in this branch.
            TagRenderer.writeTagRightChar(out);

            // This div has the class and title but no tabindex, ti, focus or blur, so only keydown
            // and mousemove are bound to it.
            TagRenderer.writeBeginTag(out, "div");

            {
                String attrValue = "urMnu";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                StringBuffer attrValue = new StringBuffer();
                List paramList = new ArrayList();
                attrValue.append(TagRenderer.translate("#SAPUR_POPUP_MENU", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", attrValue, encode);
            }

            {
                {
                    // keydown uses the same script and the same window, pId, event arguments as in
                    // the visible branch.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUKEYDOWN() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onkeydown=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // The mousemove binding is identical to the visible branch, so item hover
                    // behaves the same whichever way the menu is positioned.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmousemove=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }

            TagRenderer.writeTagRightChar(out);

            // The table is written the same way as in the visible branch, so any code that reads
            // its id, visidx and viscnt attributes works for both positions.
            TagRenderer.writeBeginTag(out, "table");

            {
                String attrValue = "0";
                TagRenderer.writeAttribute(out, "cellpadding", attrValue, encode);
            }

            {
                String attrValue = "0";
                TagRenderer.writeAttribute(out, "cellspacing", attrValue, encode);
            }

            {
                String attrValue = "0";
                TagRenderer.writeAttribute(out, "border", attrValue, encode);
            }

            {
                // As above, the "-r" id appears only when pId is non-empty.
                String attrValue = pId + "-r";
                if (!"-r".equals(attrValue)) {
                    TagRenderer.writeAttribute(out, "id", attrValue, encode);
                }
            }

            {
                // Same 1-based to 0-based conversion as in the visible branch.
                String attrValue = String.valueOf(pFirstVisibleItemIdx - 1);
                TagRenderer.writeAttribute(out, "visidx", attrValue, encode);
            }

            {
                // Zero is again raised to 1 for viscnt.
                if (pMaxVisibleItems == 0) {
                    String attrValue = String.valueOf(1);
                    TagRenderer.writeAttribute(out, "viscnt", attrValue, encode);
                } else {
                    String attrValue = String.valueOf(pMaxVisibleItems);
                    TagRenderer.writeAttribute(out, "viscnt", attrValue, encode);
                }
            }

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "thead");

            // calculate prefered style
            style = new StringBuffer();
            // Same scroll-row test. Hidden menus that overflow still get visible scroll rows,
            // though they never get the creation script.
            if (pFirstVisibleItemIdx > 1 || pMaxVisibleItems < pItems.getLength()) {
                String value = "block";
                style.append("display:").append(value).append(";");
            } else {
                {
                    String value = "none";
                    style.append("display:").append(value).append(";");
                }
            }
            if (style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");

            {
                String attrValue = "urMnuScr";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            {
                String attrValue = "4";
                TagRenderer.writeAttribute(out, "colspan", attrValue, encode);
            }

            {
                String attrValue = "urMnuScrUp";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                String attrValue = String.valueOf(true);
                TagRenderer.writeAttribute(out, "isscroll", attrValue, encode);
            }

            {
                {
                    // Up-cell scroll handlers repeat the visible branch's argument lists: "false"
                    // for the up cell, with the boolean false on mousedown.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmousedown=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "false", "", false);
                        TagRenderer.writeEventParameter(out, false, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // mouseup on the up cell passes the boolean true.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseup=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "false", "", false);
                        TagRenderer.writeEventParameter(out, true, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // mouseout on the up cell shares the mouseup arguments.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseout=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "false", "", false);
                        TagRenderer.writeEventParameter(out, true, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            {
                String attrValue = "1";
                TagRenderer.writeAttribute(out, "width", attrValue, encode);
            }

            {
                String attrValue = "urMnuScrImg";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                // Spacer image path from the system object, as in every scroll cell.
                String attrValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", attrValue, encode);
            }

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "thead");

            TagRenderer.writeBeginTag(out, "tbody");

            TagRenderer.writeTagRightChar(out);

            // Items are rendered in the same order and by the same method as in the visible
            // branch.
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()) {
                IPopupMenuItem pItem = (IPopupMenuItem) iter.next();
                renderPopupMenuItemFragment(manager, pControl, pItem.getId(), pItem.getGroupId(), pItem.getText(), pItem
                        .getChecked(), pItem.getCanCheck(), pItem.getHasSeparator(), pItem.getEnabled(), pItem
                        .getHasSubMenu(), pItem.getSubMenuId(), pItem.getIsLink(), pItem.getLinkReference(), pItem
                        .getLinkTarget(), pItem.getHasIcon(), pItem.getEnabledIconSrc(), pItem.getDisabledIconSrc(), pItem
                        .getTextDirection());
            }

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeBeginTag(out, "tfoot");

            // calculate prefered style
            style = new StringBuffer();
            // The tfoot display matches the thead display computed above.
            if (pFirstVisibleItemIdx > 1 || pMaxVisibleItems < pItems.getLength()) {
                String value = "block";
                style.append("display:").append(value).append(";");
            } else {
                {
                    String value = "none";
                    style.append("display:").append(value).append(";");
                }
            }
            if (style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");

            {
                String attrValue = "urMnuScr";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            {
                String attrValue = "4";
                TagRenderer.writeAttribute(out, "colspan", attrValue, encode);
            }

            {
                String attrValue = "urMnuScrDwn";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                String attrValue = String.valueOf(true);
                TagRenderer.writeAttribute(out, "isscroll", attrValue, encode);
            }

            {
                {
                    // Down-cell handlers pass "true" as the third argument, with the boolean false
                    // on mousedown.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmousedown=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "true", "", false);
                        TagRenderer.writeEventParameter(out, false, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // Down-cell mouseup passes "true" and the boolean true.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseup=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "true", "", false);
                        TagRenderer.writeEventParameter(out, true, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }
            {
                {
                    // Down-cell mouseout repeats the mouseup arguments.
                    boolean isDefault = true;
                    String prop = pControl instanceof IPopupMenu
                            ? ((IPopupMenu) pControl).getPOPUPMENUSCROLL() : "";
                    if (prop.trim().length() != 0) {
                        out.write(" onmouseout=\"" + prop.trim());
                        isDefault = !prop.trim().endsWith(";");
                        if (isDefault) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
                    }
                    if (isDefault) {
                        TagRenderer.writeEventParameter(out, "window", true);
                        TagRenderer.writeEventParameter(out, pId, "", false);
                        TagRenderer.writeEventParameter(out, "true", "", false);
                        TagRenderer.writeEventParameter(out, true, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
            }

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            {
                String attrValue = "1";
                TagRenderer.writeAttribute(out, "width", attrValue, encode);
            }

            {
                String attrValue = "urMnuScrImg";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                String attrValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", attrValue, encode);
            }

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "tfoot");

            TagRenderer.writeEndTag(out, "table");

            TagRenderer.writeEndTag(out, "div");

            // After this point both branches have produced a complete, closed span.
            TagRenderer.writeEndTag(out, "span");
        }
        // The creation script is written only for visible menus that need scrolling. For example,
        // a visible menu with 10 items and max 4 gets the script, while a hidden menu never does,
        // even when it overflows.
        if (pFirstLevelVisible && (pFirstVisibleItemIdx > 1 || pMaxVisibleItems < pItems.getLength())) {
            TagRenderer.writeBeginTag(out, "script");

            {
                // defer is written with an empty value.
                String attrValue = "";
                TagRenderer.writeAttribute(out, "defer", attrValue, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // Writes a call to the POPUPMENUCREATE client function with pId as its only argument,
            // inside the script element.
            TagRenderer.writeFunctionCallBegin(out, ClientEvent.POPUPMENUCREATE);
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeFunctionCallEnd(out);
            TagRenderer.writeEndTag(out, "script");
        }
    }//end renderPopupMenuFragment

    /**
     * Writes one item as up to two table rows: an optional separator row, then an item row with
     * four cells (check, icon, text, submenu). It is called once per item by
     * renderPopupMenuFragment, and pControl supplies the custom click scripts.
     */
    public void renderPopupMenuItemFragment(IRenderManager manager, IControl pControl, String pId, String pGroupId,
            String pText, boolean pChecked, boolean pCanCheck, boolean pHasSeparator, boolean pEnabled,
            boolean pHasSubMenu, String pSubMenuId, boolean pIsLink, String pLinkReference, String pLinkTarget,
            boolean pHasIcon, String pEnabledIconSrc, String pDisabledIconSrc, ForcedTextDirection pTextDirection) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer style = new StringBuffer();
        // Unlike the menu fragment, item attributes are written with encode true, which covers
        // ids, link references, targets and icon paths.
        boolean encode = true;

        // The separator is its own row and comes before the item row. It spans all four columns
        // and holds a div containing a single space.
        if (pHasSeparator) {

            TagRenderer.writeBeginTag(out, "tr");

            {
                String attrValue = "urMnuRowOff";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            {
                String attrValue = "urMnuDvdr";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                String attrValue = "4";
                TagRenderer.writeAttribute(out, "colspan", attrValue, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "div");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);

            TagRenderer.writeEndTag(out, "div");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");
        }
        // The item row is written only when the text is non-empty or the item has an icon or a
        // submenu. An item with empty text and neither produces nothing but its separator, if it
        // has one. pText must not be null here.
        if (!pText.equals("") || pHasIcon || pHasSubMenu) {

            TagRenderer.writeBeginTag(out, "tr");

            {
                String attrValue = pId;
                if (!"".equals(attrValue)) {
                    TagRenderer.writeAttribute(out, "id", attrValue, encode);
                }
            }

            // The submenu attribute is written whenever pHasSubMenu is set, with no empty check,
            // unlike the id above.
            if (pHasSubMenu) {
                {
                    String attrValue = pSubMenuId;
                    TagRenderer.writeAttribute(out, "submenu", attrValue, encode);
                }
            }

            // Enabled rows get urMnuRowOff and possibly a click handler. Disabled rows get
            // urMnuRowDsbl and dsbl="true" and never a click handler.
            if (pEnabled) {
                {
                    String attrValue = "urMnuRowOff";
                    TagRenderer.writeAttribute(out, "class", attrValue, encode);
                }
                // Items with a submenu get no onclick. For the others, the two pIsLink tests are
                // mutually exclusive, so exactly one click handler is written.
                if (!pHasSubMenu) {
                    if (!pIsLink) {

                        {
                            // The default select arguments are window, pId, the item's current
                            // checked state and event, so the handler receives the state before
                            // the click.
                            boolean isDefault = true;
                            String prop = pControl instanceof IPopupMenu
                                    ? ((IPopupMenu) pControl).getPOPUPMENUITEMSELECT() : "";
                            if (prop.trim().length() != 0) {
                                out.write(" onclick=\"" + prop.trim());
                                isDefault = !prop.trim().endsWith(";");
                                if (isDefault) {
                                    out.write("(");
                                } else {
                                    out.write("\"");
                                }
                            } else {
                                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPMENUITEMSELECT);
                            }
                            if (isDefault) {
                                TagRenderer.writeEventParameter(out, "window", true);
                                TagRenderer.writeEventParameter(out, pId, "", false);
                                TagRenderer.writeEventParameter(out, pChecked, false, false);
                                TagRenderer.writeEventParameter(out, "event", false);
                                TagRenderer.writeEventEnd(out);
                            }
                        }
                    }
                    if (pIsLink) {

                        {
                            // Link items use the link-click script with the same argument list,
                            // then get href and target attributes on the tr itself.
                            boolean isDefault = true;
                            String prop = pControl instanceof IPopupMenu
                                    ? ((IPopupMenu) pControl).getPOPUPMENUITEMLINKCLICK() : "";
                            if (prop.trim().length() != 0) {
                                out.write(" onclick=\"" + prop.trim());
                                isDefault = !prop.trim().endsWith(";");
                                if (isDefault) {
                                    out.write("(");
                                } else {
                                    out.write("\"");
                                }
                            } else {
                                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPMENUITEMLINKCLICK);
                            }
                            if (isDefault) {
                                TagRenderer.writeEventParameter(out, "window", true);
                                TagRenderer.writeEventParameter(out, pId, "", false);
                                TagRenderer.writeEventParameter(out, pChecked, false, false);
                                TagRenderer.writeEventParameter(out, "event", false);
                                TagRenderer.writeEventEnd(out);
                            }
                        }

                        {
                            // href and target are written even when empty, because there is no
                            // empty check here.
                            String attrValue = pLinkReference;
                            TagRenderer.writeAttribute(out, "href", attrValue, encode);
                        }

                        {
                            String attrValue = pLinkTarget;
                            TagRenderer.writeAttribute(out, "target", attrValue, encode);
                        }
                    }
                }
            } else {
                {
                    // Disabled rows get two attributes: the disabled class and dsbl="true".
                    String attrValue = "urMnuRowDsbl";
                    TagRenderer.writeAttribute(out, "class", attrValue, encode);
                }

                {
                    String attrValue = String.valueOf(true);
                    TagRenderer.writeAttribute(out, "dsbl", attrValue, encode);
                }
            }

            // Closes the tr start tag. The four cells follow.
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            // Check cell class: checkable items in a group use urMnuChkRbgOn or urMnuChkRbg,
            // checkable items without a group use urMnuChkOn or urMnuChk, and non-checkable items
            // use urMnuChk plus width 10. pGroupId must be non-null for checkable items.
            if (pCanCheck) {
                if (!pGroupId.equals("")) {
                    if (pChecked) {
                        {
                            String attrValue = "urMnuChkRbgOn";
                            TagRenderer.writeAttribute(out, "class", attrValue, encode);
                        }
                    } else {
                        {
                            String attrValue = "urMnuChkRbg";
                            TagRenderer.writeAttribute(out, "class", attrValue, encode);
                        }
                    }
                } else {
                    if (pChecked) {
                        {
                            String attrValue = "urMnuChkOn";
                            TagRenderer.writeAttribute(out, "class", attrValue, encode);
                        }
                    } else {
                        {
                            String attrValue = "urMnuChk";
                            TagRenderer.writeAttribute(out, "class", attrValue, encode);
                        }
                    }
                }
            } else {
                {
                    String attrValue = String.valueOf(10);
                    TagRenderer.writeAttribute(out, "width", attrValue, encode);
                }
                {
                    String attrValue = "urMnuChk";
                    TagRenderer.writeAttribute(out, "class", attrValue, encode);
                }
            }

            TagRenderer.writeTagRightChar(out);
            // One space always. Checked, checkable items get two more, so the cell holds three
            // spaces instead of one.
            TagRenderer.writeSpace(out);

            if (pCanCheck && pChecked) {
                TagRenderer.writeSpace(out);
                TagRenderer.writeSpace(out);
            }

            TagRenderer.writeEndTag(out, "td");

            // The icon cell uses class urMnuTxt and 3px padding: padding-left for right-to-left
            // systems, padding-right otherwise.
            if (pHasIcon) {

                TagRenderer.writeBeginTag(out, "td");

                {
                    String attrValue = "urMnuTxt";
                    TagRenderer.writeAttribute(out, "class", attrValue, encode);
                }
                style = new StringBuffer();
                if (pSystem.getIsRTL()) {
                    String value = "3px";
                    style.append("padding-left:").append(value).append(";");
                } else {
                    {
                        String value = "3px";
                        style.append("padding-right:").append(value).append(";");
                    }
                }
                if (style.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", style.toString(), encode);
                }
                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeBeginTag(out, "img");

                // The enabled state picks the icon source, so a disabled item shows
                // pDisabledIconSrc.
                if (pEnabled) {
                    {
                        String attrValue = pEnabledIconSrc;
                        TagRenderer.writeAttribute(out, "src", attrValue, encode);
                    }
                } else {
                    {
                        String attrValue = pDisabledIconSrc;
                        TagRenderer.writeAttribute(out, "src", attrValue, encode);
                    }
                }

                {
                    String attrValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "border", attrValue, encode);
                }

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td");
            } else {
                // Without an icon, a cell holding one space still keeps the row at four cells.
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);

                TagRenderer.writeEndTag(out, "td");
            }

            TagRenderer.writeBeginTag(out, "td");

            {
                String attrValue = "urMnuTxt";
                TagRenderer.writeAttribute(out, "class", attrValue, encode);
            }

            {
                // nowrap is written with an empty value, and the span below also sets
                // white-space:nowrap.
                String attrValue = "";
                TagRenderer.writeAttribute(out, "nowrap", attrValue, encode);
            }

            // A title on the text cell is written only when getIs508 is true. Otherwise the cell
            // has no title at all.
            if (pSystem.getIs508()) {

                // Enabled items pass four parameters: the text, the item key, a check-state key
                // and an action key. With a submenu, the action is SUBMENU, and the state is
                // CHECKED, NOTCHECKED or BLANK when not checkable. Without one, checked gives
                // CHECKED and UNCHECK, unchecked gives NOTCHECKED and CHECK, and non-checkable
                // gives BLANK and NOSUBMENU.
                if (pEnabled) {
                    if (pHasSubMenu) {
                        if (pCanCheck) {
                            if (pChecked) {
                                {
                                    StringBuffer attrValue = new StringBuffer();
                                    List paramList = new ArrayList();
                                    paramList.add(pText);
                                    paramList.add("#SAPUR_POPUP_ITEM");
                                    paramList.add("#SAPUR_POPUP_CHECKED");
                                    paramList.add("#SAPUR_POPUP_SUBMENU");
                                    attrValue.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager
                                            .getRenderContext().getLocale()));
                                    TagRenderer.writeAttribute(out, "title", attrValue, encode);
                                }
                            } else {
                                {
                                    StringBuffer attrValue = new StringBuffer();
                                    List paramList = new ArrayList();
                                    paramList.add(pText);
                                    paramList.add("#SAPUR_POPUP_ITEM");
                                    paramList.add("#SAPUR_POPUP_NOTCHECKED");
                                    paramList.add("#SAPUR_POPUP_SUBMENU");
                                    attrValue.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager
                                            .getRenderContext().getLocale()));
                                    TagRenderer.writeAttribute(out, "title", attrValue, encode);
                                }
                            }
                        } else {
                            {
                                StringBuffer attrValue = new StringBuffer();
                                List paramList = new ArrayList();
                                paramList.add(pText);
                                paramList.add("#SAPUR_POPUP_ITEM");
                                paramList.add("#SAPUR_BLANK");
                                paramList.add("#SAPUR_POPUP_SUBMENU");
                                attrValue.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager
                                        .getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "title", attrValue, encode);
                            }
                        }
                    } else {
                        if (pCanCheck) {
                            if (pChecked) {
                                {
                                    StringBuffer attrValue = new StringBuffer();
                                    List paramList = new ArrayList();
                                    paramList.add(pText);
                                    paramList.add("#SAPUR_POPUP_ITEM");
                                    paramList.add("#SAPUR_POPUP_CHECKED");
                                    paramList.add("#SAPUR_POPUP_UNCHECK");
                                    attrValue.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager
                                            .getRenderContext().getLocale()));
                                    TagRenderer.writeAttribute(out, "title", attrValue, encode);
                                }
                            } else {
                                {
                                    StringBuffer attrValue = new StringBuffer();
                                    List paramList = new ArrayList();
                                    paramList.add(pText);
                                    paramList.add("#SAPUR_POPUP_ITEM");
                                    paramList.add("#SAPUR_POPUP_NOTCHECKED");
                                    paramList.add("#SAPUR_POPUP_CHECK");
                                    attrValue.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager
                                            .getRenderContext().getLocale()));
                                    TagRenderer.writeAttribute(out, "title", attrValue, encode);
                                }
                            }
                        } else {
                            {
                                StringBuffer attrValue = new StringBuffer();
                                List paramList = new ArrayList();
                                paramList.add(pText);
                                paramList.add("#SAPUR_POPUP_ITEM");
                                paramList.add("#SAPUR_BLANK");
                                paramList.add("#SAPUR_POPUP_NOSUBMENU");
                                attrValue.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager
                                        .getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "title", attrValue, encode);
                            }
                        }
                    }
                } else {
                    {
                        // Disabled items ignore check and submenu state and pass only the text and
                        // the item-disabled key to the disabled pattern.
                        StringBuffer attrValue = new StringBuffer();
                        List paramList = new ArrayList();
                        paramList.add(pText);
                        paramList.add("#SAPUR_POPUP_ITEM_DISABLED");
                        attrValue.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_DISABLED_WHL", paramList, manager
                                .getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", attrValue, encode);
                    }
                }
            }

            TagRenderer.writeTagRightChar(out);

            // The text sits in a span styled white-space:nowrap. The dir attribute is written
            // before that style.
            TagRenderer.writeBeginTag(out, "span");

            style = new StringBuffer();
            {
                String value = "nowrap";
                style.append("white-space:").append(value).append(";");
            }
            // dir is written only when the forced direction differs from the system direction.
            // Forced LTR in a right-to-left system gives dir="ltr", and forced RTL in a
            // left-to-right system gives dir="rtl". Matching directions or any other value write
            // nothing.
            if (pTextDirection == ForcedTextDirection.LTR) {
                if (pSystem.getIsRTL()) {
                    {
                        String attrValue = "ltr";
                        TagRenderer.writeAttribute(out, "dir", attrValue, encode);
                    }
                }
            } else if (pTextDirection == ForcedTextDirection.RTL) {
                if (!pSystem.getIsRTL()) {
                    {
                        String attrValue = "rtl";
                        TagRenderer.writeAttribute(out, "dir", attrValue, encode);
                    }
                }
            }
            // This is always non-empty because the nowrap declaration was appended above.
            if (style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // The text is written as element content through escapeHtml rather than
            // writeAttribute. For example, "Save & Close" becomes "Save &amp; Close".
            out.write(escapeHtml(String.valueOf(pText)));

            TagRenderer.writeEndTag(out, "span");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            // The last cell is classed urMnuSubOn for items with a submenu and urMnuSub otherwise.
            // Like the check cell, it holds three spaces instead of one when the submenu is
            // present.
            if (pHasSubMenu) {
                {
                    String attrValue = "urMnuSubOn";
                    TagRenderer.writeAttribute(out, "class", attrValue, encode);
                }
            } else {
                {
                    String attrValue = "urMnuSub";
                    TagRenderer.writeAttribute(out, "class", attrValue, encode);
                }
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);

            if (pHasSubMenu) {
                TagRenderer.writeSpace(out);
                TagRenderer.writeSpace(out);
            }

            TagRenderer.writeEndTag(out, "td");

            // Ends the item row. The separator row, if any, was already written and closed before
            // it.
            TagRenderer.writeEndTag(out, "tr");
        }
    }//end renderPopupMenuItemFragment

    /**
     * Replaces the five HTML-significant characters with entities and copies the rest unchanged.
     * For example, "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". An empty string returns empty;
     * the input must not be null.
     */
    private static String escapeHtml(String s) {
        // The initial capacity equals the input length. Each entity appended makes the buffer grow
        // beyond it.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                // Every character outside the five cases, including non-ASCII characters, is
                // copied unchanged.
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}//end PopupMenuRenderer
