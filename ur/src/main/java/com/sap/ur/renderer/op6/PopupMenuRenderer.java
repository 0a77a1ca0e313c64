/*
 * Renders a popup menu control as HTML, writing straight to the render manager's writer in
 * document order, so each begin tag, writeTagRightChar and end tag must stay in sequence. render
 * optionally wraps the output in marker comments and hands the control's own values to
 * renderPopupMenuFragment. That method writes a span holding a div and a table: a thead scroll-up
 * row, a tbody with one renderPopupMenuItemFragment call per item, and a tfoot scroll-down row.
 * Each event attribute is either the control's override script or a default client event, and item
 * text passes through escapeHtml.
 */
package com.sap.ur.renderer.op6;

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
 * Implementation class of renderer of <code>IPopupMenu</code>
 */
public class PopupMenuRenderer extends AbstractRenderer
{
  /**
   *Renders the PopupMenu element
   */
  public void render(IControl element, IRenderManager manager)
  {
    // The cast assumes render is only handed IPopupMenu controls; any other IControl makes this
    // line throw ClassCastException before anything is written.
    IPopupMenu pControl = (IPopupMenu) element;
    PrintWriter out = manager.getWriter();

    // The runtime class name is used, not the interface name, so the marker names whatever
    // implementation class is rendered.
    String name = element.getClass().getName();
    // Keeps only the part after the last dot, so a.b.C becomes C; for a class in the default
    // package lastIndexOf gives -1 and the whole name is kept.
    name = name.substring(name.lastIndexOf('.') + 1);

    // The flag is read once and reused for both markers, so the opening and closing marker
    // comments are always written as a pair or not at all.
    boolean isMarkingEnabled = manager.getRenderContext().getIsControlMarkingEnabled();

    if (isMarkingEnabled)
    {
    // Opening marker carrying the simple class name; it must be balanced by the closing marker
    // written after the fragment.
    out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
    }

    // The control is passed both as pControl and as the source of every layout value, so its
    // override script getters are consulted by the fragment and by each item row.
    renderPopupMenuFragment(manager, pControl, pControl.getId(), pControl.getItems(), pControl.getFirstLevelVisible(), pControl.getFirstVisibleItemIdx(), pControl.getMaxVisibleItems());

    if (isMarkingEnabled)
    {
      // Closing marker; it carries no name, so nesting is recognised only by order.
      out.print("<!--/URC-->");
    }
  }

  /**
   * Writes the whole menu markup for the given id and items. pFirstLevelVisible picks an inline,
   * focusable layout or an absolutely placed hidden one. pFirstVisibleItemIdx and pMaxVisibleItems
   * drive the visidx and viscnt attributes, the display of both scroll rows and the trailing
   * script call. pItems must contain only IPopupMenuItem elements, since each is cast while the
   * body is written.
   */
  public void renderPopupMenuFragment(IRenderManager manager, IControl pControl, String pId, ICollection pItems, boolean pFirstLevelVisible, int pFirstVisibleItemIdx, int pMaxVisibleItems)
  {
    // The system object supplies the spacer image path for the scroll cells and the right-to-left
    // flag used by the hidden branch's placement.
    ISystem pSystem = manager.getSystemObject();
    // All output goes to this writer immediately; nothing is buffered, so a failure partway leaves
    // partly written markup.
    PrintWriter out = manager.getWriter();
    // This buffer collects inline style text; it is replaced with a fresh buffer before each use
    // for the span, thead and tfoot, so no style leaks from one element into the next.
    StringBuffer internalStringBuffer = new StringBuffer();

    // Every attribute value in this method is written with encoding on, including constants such
    // as class names.
    boolean encode = true;

    // Both branches write the same table skeleton and differ in the span's placement and in which
    // handlers the span and div get.
    if (pFirstLevelVisible) // draws visible menu
    {
      //1. Start <span> tag
      TagRenderer.writeBeginTag(out, "span");

      //write attributes to start <span> tag
      internalStringBuffer = new StringBuffer();
      // a) The "position" attribute
      String cssStyleAttributePositionValue = "relative";
      // Style text is only collected here and written later, after the id, ct and handler
      // attributes, just before the span tag is closed.
      internalStringBuffer.append("position:").append(cssStyleAttributePositionValue).append(";");
      // b) The "display" attribute
      String cssStyleAttributeDisplayValue = "inline";
      internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");
      // c) The "width" attribute
      String cssStyleAttributeWidthValue = String.valueOf(10);
      // After these three appends the buffer holds "position:relative;display:inline;width:10;"
      // with no unit on the width.
      internalStringBuffer.append("width:").append(cssStyleAttributeWidthValue).append(";");

      // 1. The "id" attribute
      String attrValue = pId;
      // The id is skipped only when pId is exactly empty, so the span never gets an empty id
      // attribute; the table's derived id follows the same rule.
      if (!"".equals(attrValue))
          TagRenderer.writeAttribute(out, "id", attrValue, encode);

      // 2. The "ct" attribute
      attrValue = "PopupMenu";
      // The ct value is the same constant in the visible and hidden branches.
      TagRenderer.writeAttribute(out, "ct", attrValue, encode);

      // 3. The "onmouseenter" attribute
      boolean writeParams = true;
      // Each event attribute follows this pattern: if pControl is an IPopupMenu and its override
      // string is non-blank after trimming, the trimmed string is written raw as the start of the
      // attribute value; otherwise the default client event start is written. Controls that are
      // not IPopupMenu always get the default.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUENTERSTANDALONE().trim().length() != 0)
      {
        // The override is written without encoding, directly after the opening quote of the
        // attribute.
        out.write(new StringBuffer().append(" onmouseenter=\"").append(((IPopupMenu) pControl).getPOPUPMENUENTERSTANDALONE().trim()).toString());
        // An override ending in a semicolon is taken as a complete statement, so no parameter list
        // follows; otherwise it is treated as a function name that the standard parameters are
        // appended to.
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUENTERSTANDALONE().trim().endsWith(";"));
        if (writeParams)
        {
          // Opens the argument list; the parameters below and writeEventEnd complete it, so for an
          // override of "h" the attribute starts as onmouseenter="h(.
          out.write("(");
        }
        else
        {
          // Only the closing quote is written, so "h();" yields onmouseenter="h();" with no
          // parameters.
          out.write("\"");
        }
      }
      else
      {
        // The default path; writeParams stays true, so the standard parameters always follow it.
        TagRenderer.writeEventBegin(out, "onmouseenter", ClientEvent.POPUPMENUENTERSTANDALONE);
      }
      if (writeParams)
      {
        // The span's enter and leave handlers get the control id and the event object, with no
        // window argument, unlike the div handlers below.
        TagRenderer.writeEventParameter(out, pId, "", true); //control id
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 4. The "onmouseleave" attribute
      writeParams = true;
      // Same override-or-default pattern as onmouseenter, driven by the leave override getter and
      // its own semicolon check.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENULEAVESTANDALONE().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmouseleave=\"").append(((IPopupMenu) pControl).getPOPUPMENULEAVESTANDALONE().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENULEAVESTANDALONE().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        // Default leave event, used when the leave override is blank after trimming or pControl is
        // not an IPopupMenu.
        TagRenderer.writeEventBegin(out, "onmouseleave", ClientEvent.POPUPMENULEAVESTANDALONE);
      }
      if (writeParams)
      {
        // Same parameter list as the enter handler: control id first, then the event object.
        TagRenderer.writeEventParameter(out, pId, "", true); //control id
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // write the "<span>" style attribute
      if (internalStringBuffer.length() != 0)
        TagRenderer.writeAttribute(out, "style", internalStringBuffer.toString(), encode);

      // The span start tag is closed only after its style attribute, since attributes written
      // after this call would land in the element content.
      TagRenderer.writeTagRightChar(out);

      //2. Start <div> tag
      TagRenderer.writeBeginTag(out, "div");

      //write attributes to start <div> tag
      // 1. The "class" attribute
      attrValue = "urMnu";
      // The div carries the menu class, and its tabindex of 0 puts it in the page's tab order; the
      // hidden branch omits tabindex and ti.
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 2. The "tabindex" attribute
      attrValue = "0";
      TagRenderer.writeAttribute(out, "tabindex", attrValue, encode);

      // 3. The "ti" attribute
      attrValue = "0";
      TagRenderer.writeAttribute(out, "ti", attrValue, encode);

      // 4. The "title" attribute
      StringBuffer attrValueStringBuffer = new StringBuffer();
      List paramList = new ArrayList();
      // The title is the translation of a fixed key for the render locale, with an empty parameter
      // list.
      attrValueStringBuffer.append(TagRenderer.translate("#SAPUR_POPUP_MENU", paramList, manager.getRenderContext().getLocale()));
      // The StringBuffer overload of writeAttribute is used, as for every translated title in this
      // class.
      TagRenderer.writeAttribute(out, "title", attrValueStringBuffer, encode);

      // 5. The "onkeydown" attribute
      writeParams = true;
      // Keydown override check; from here on the div handlers also receive the window object as
      // their first argument.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onkeydown=\"").append(((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim()).toString());
        // A semicolon-terminated keydown override suppresses the window, id and event arguments
        // entirely.
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
      }
      if (writeParams)
      {
        // Div handler argument order is window, control id, event; an override used as a function
        // name receives the same order.
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "event", false); //key event
        TagRenderer.writeEventEnd(out);
      }

      // 6. The "onmousemove" attribute
      writeParams = true;
      // Mouse movement is handled once on the div; item rows get no mouse movement handler of
      // their own.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmousemove=\"").append(((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        // Default item hover event, written when the hover override is blank or pControl is not an
        // IPopupMenu.
        TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 7. The "onfocus" attribute
      writeParams = true;
      // Focus and blur handlers exist only on the visible menu's div; the hidden branch writes
      // neither.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUFOCUSSTANDALONE().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onfocus=\"").append(((IPopupMenu) pControl).getPOPUPMENUFOCUSSTANDALONE().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUFOCUSSTANDALONE().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.POPUPMENUFOCUSSTANDALONE);
      }
      if (writeParams)
      {
        // Focus and blur handlers take only the control id and the event, with no window argument.
        TagRenderer.writeEventParameter(out, pId, "", true); //control id
        TagRenderer.writeEventParameter(out, "event", false); //focus event
        TagRenderer.writeEventEnd(out);
      }

      // 8. The "onblur" attribute
      writeParams = true;
      // Blur override check, following the same pattern as focus.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUBLURSTANDALONE().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onblur=\"").append(((IPopupMenu) pControl).getPOPUPMENUBLURSTANDALONE().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUBLURSTANDALONE().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onblur", ClientEvent.POPUPMENUBLURSTANDALONE);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, pId, "", true); //control id
        TagRenderer.writeEventParameter(out, "event", false); //blur event
        TagRenderer.writeEventEnd(out);
      }

      // Closes the div start tag after all eight attributes; the table is its only child.
      TagRenderer.writeTagRightChar(out);

      //3. Start <table> tag
      TagRenderer.writeBeginTag(out, "table");

      //write attributes to start <table> tag
      // 1. The "cellpadding" attribute
      attrValue = "0";
      TagRenderer.writeAttribute(out, "cellpadding", attrValue, encode);

      // 2. The "cellspacing" attribute
      attrValue = "0";
      TagRenderer.writeAttribute(out, "cellspacing", attrValue, encode);

      // 3. The "border" attribute
      attrValue = "0";
      TagRenderer.writeAttribute(out, "border", attrValue, encode);

      // 4. The "id" attribute
      attrValue = new StringBuffer().append(pId).append("-r").toString();
      // Comparing with "-r" skips the attribute exactly when pId is empty, mirroring the span id
      // check.
      if (!"-r".equals(attrValue))
        TagRenderer.writeAttribute(out, "id", attrValue, encode);

      // 5. The "visidx" attribute
      attrValue = String.valueOf(pFirstVisibleItemIdx - 1);
      TagRenderer.writeAttribute(out, "visidx", attrValue, encode);

      // 6. The "viscnt" attribute
      if (pMaxVisibleItems == 0)
      {
        // A zero maximum is written as a visible count of 1, so viscnt is never "0"; any other
        // value, including a negative one, is written as given.
        attrValue = String.valueOf(1);
        TagRenderer.writeAttribute(out, "viscnt", attrValue, encode);
      }
      else
      {
        attrValue = String.valueOf(pMaxVisibleItems);
        TagRenderer.writeAttribute(out, "viscnt", attrValue, encode);
      }

      // Closes the table start tag; thead, tbody and tfoot follow in that order as its children.
      TagRenderer.writeTagRightChar(out);

      //4. Start <thead> tag
      TagRenderer.writeBeginTag(out, "thead");

      //write attributes to start <thead> tag
      internalStringBuffer = new StringBuffer();
      // a) The "display" attribute
      if (pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength())
      {
        cssStyleAttributeDisplayValue = "none";
        internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");
      }
      else
      {
        cssStyleAttributeDisplayValue = "block";
        internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");
      }

      // write the "<thead>" style attribute
      if (internalStringBuffer.length() != 0)
        TagRenderer.writeAttribute(out, "style", internalStringBuffer.toString(), encode);

      TagRenderer.writeTagRightChar(out);

      //5. Start <tr> tag
      TagRenderer.writeBeginTag(out, "tr");

      //write attributes to start <tr> tag
      // The "class" attribute
      attrValue = "urMnuScr";
      // The same row class is used for the scroll-up and scroll-down rows.
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      TagRenderer.writeTagRightChar(out);

      //6. Start <td> tag
      TagRenderer.writeBeginTag(out, "td");

      //write attributes to start <td> tag
      // 1. The "colspan" attribute
      attrValue = "4";
      // A colspan of 4 matches the four cells every item row writes: check, icon, text and submenu
      // marker.
      TagRenderer.writeAttribute(out, "colspan", attrValue, encode);

      // 2. The "class" attribute
      attrValue = "urMnuScrUp";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 3. The "isscroll" attribute
      attrValue = String.valueOf(true);
      // isscroll is always the string "true" on both scroll cells.
      TagRenderer.writeAttribute(out, "isscroll", attrValue, encode);

      // 4. The "onmousedown" attribute
      writeParams = true;
      // All three scroll handlers on this cell share one override getter, so one override script
      // serves mouse down, up and out on both scroll cells.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmousedown=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        // The string "false" marks this as the upper cell; the lower cell passes "true" in the
        // same position.
        TagRenderer.writeEventParameter(out, "false", "", false); //whether this is a scroll down action
        // The fourth argument is false for mouse down and true for mouse up and mouse out; the
        // same split is used in the lower cell.
        TagRenderer.writeEventParameter(out, false, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 5. The "onmouseup" attribute
      writeParams = true;
      // Mouse up repeats the scroll override check, with its own semicolon test and parameter
      // list.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmouseup=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "false", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 6. The "onmouseout" attribute
      writeParams = true;
      // Mouse out uses the same arguments as mouse up, so leaving the cell sends the same call as
      // releasing the button.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmouseout=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "false", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // Closes the scroll cell start tag; its only content is the spacer image.
      TagRenderer.writeTagRightChar(out);

      //7. Start <img> tag
      TagRenderer.writeBeginTag(out, "img");

      //write attributes to start <img> tag
      // 1. The "width" attribute
      attrValue = "1";
      // A one-pixel-wide image using the system's spacer image source fills the otherwise empty
      // cell.
      TagRenderer.writeAttribute(out, "width", attrValue, encode);

      // 2. The "class" attribute
      attrValue = "urMnuScrImg";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 3. The "src" attribute
      attrValue = pSystem.getSpaceGif();
      // The spacer path comes from the system object and is encoded like every other value here.
      TagRenderer.writeAttribute(out, "src", attrValue, encode);

      TagRenderer.writeTagRightChar(out);

      //Close <img> tag
      TagRenderer.writeEndTag(out, "img");

      //Close <td> tag
      TagRenderer.writeEndTag(out, "td");

      //Close <tr> tag
      TagRenderer.writeEndTag(out, "tr");

      //Close <thead> tag
      TagRenderer.writeEndTag(out, "thead");

      //Start <tbody> tag
      TagRenderer.writeBeginTag(out, "tbody");
      // tbody carries no attributes, so its start tag is closed at once.
      TagRenderer.writeTagRightChar(out);

      //insert all items here
      ListIterator iter = pItems.getListIterator();
      // Items are written in the order the collection's list iterator returns them; an empty
      // collection yields an empty tbody.
      while(iter.hasNext())
      {
        // Any element that is not an IPopupMenuItem throws ClassCastException here, after earlier
        // rows have already been written.
        IPopupMenuItem pItem = (IPopupMenuItem) iter.next();
        // Each item's values are unpacked and passed with pControl, so item row handlers use this
        // menu's override scripts.
        renderPopupMenuItemFragment(manager,
                                    pControl,
                                    pItem.getId(),
                                    pItem.getGroupId(),
                                    pItem.getText(),
                                    pItem.getChecked(),
                                    pItem.getCanCheck(),
                                    pItem.getHasSeparator(),
                                    pItem.getEnabled(),
                                    pItem.getHasSubMenu(),
                                    pItem.getSubMenuId(),
                                    pItem.getIsLink(),
                                    pItem.getLinkReference(),
                                    pItem.getLinkTarget(),
                                    pItem.getHasIcon(),
                                    pItem.getEnabledIconSrc(),
                                    pItem.getDisabledIconSrc(),
                                    pItem.getTextDirection());
      }

      //Close <tbody> tag
      TagRenderer.writeEndTag(out, "tbody");

      //Start <tfoot> tag
      TagRenderer.writeBeginTag(out, "tfoot");

      //write attributes to start <tfoot> tag
      internalStringBuffer = new StringBuffer();
      // a) The "display" attribute
      if (pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength())
      {
        cssStyleAttributeDisplayValue = "none";
        internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");
      }
      else
      {
        cssStyleAttributeDisplayValue = "block";
        internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");
      }

      // write the "<tfoot>" style attribute
      if (internalStringBuffer.length() != 0)
        TagRenderer.writeAttribute(out, "style", internalStringBuffer.toString(), encode);

      TagRenderer.writeTagRightChar(out);

      //Start <tr> tag
      TagRenderer.writeBeginTag(out, "tr");

      //write attributes to start <tr> tag
      // The "class" attribute
      attrValue = "urMnuScr";
      // Same row class as the upper scroll row; only the cell class and the "true" argument
      // differ.
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      TagRenderer.writeTagRightChar(out);

      //Start <td> tag
      TagRenderer.writeBeginTag(out, "td");

      //write attributes to start <td> tag
      // 1. The "colspan" attribute
      attrValue = "4";
      TagRenderer.writeAttribute(out, "colspan", attrValue, encode);

      // 2. The "class" attribute
      attrValue = "urMnuScrDwn";
      // The lower cell's class is the only attribute value that differs from the upper scroll
      // cell.
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 3. The "isscroll" attribute
      attrValue = String.valueOf(true);
      TagRenderer.writeAttribute(out, "isscroll", attrValue, encode);

      // 4. The "onmousedown" attribute
      writeParams = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmousedown=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        // The string "true" marks the lower cell in all three of its handlers.
        TagRenderer.writeEventParameter(out, "true", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, false, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 5. The "onmouseup" attribute
      writeParams = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmouseup=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "true", "", false); //whether this is a scroll down action
        // Mouse up again passes true as the fourth argument, matching the upper cell's mouse up.
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 6. The "onmouseout" attribute
      writeParams = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmouseout=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "true", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // Closes the lower scroll cell start tag before its spacer image.
      TagRenderer.writeTagRightChar(out);

      //Start <img> tag
      TagRenderer.writeBeginTag(out, "img");

      //write attributes to start <img> tag
      // 1. The "width" attribute
      attrValue = "1";
      TagRenderer.writeAttribute(out, "width", attrValue, encode);

      // 2. The "class" attribute
      attrValue = "urMnuScrImg";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 3. The "src" attribute
      attrValue = pSystem.getSpaceGif();
      // Same spacer image as the upper scroll cell.
      TagRenderer.writeAttribute(out, "src", attrValue, encode);

      TagRenderer.writeTagRightChar(out);

      //Close <img> tag
      TagRenderer.writeEndTag(out, "img");

      //Close <td> tag
      TagRenderer.writeEndTag(out, "td");

      //Close <tr> tag
      TagRenderer.writeEndTag(out, "tr");

      //Close <tfoot> tag
      TagRenderer.writeEndTag(out, "tfoot");

      //close  <table> tag
      TagRenderer.writeEndTag(out, "table");

      //close <div> tag
      TagRenderer.writeEndTag(out, "div");

      //close <span> tag
      TagRenderer.writeEndTag(out, "span");
    }
    else //draws invisible menu
    {
      //1. Start <span> tag
      TagRenderer.writeBeginTag(out, "span");

      //write attributes to start <span> tag
      internalStringBuffer = new StringBuffer();
      // a) The "position" attribute
      String cssStyleAttributePositionValue = "absolute";
      // The hidden menu is placed absolutely rather than inline.
      internalStringBuffer.append("position:").append(cssStyleAttributePositionValue).append(";");
      // b) The "left" (or "right" if rtl) attribute
      if (pSystem.getIsRTL())
      {
        // On a right-to-left page the offset is set from the right edge, otherwise from the left;
        // both use 0.
        String cssStyleAttributeLeftRightValue = "0";
        internalStringBuffer.append("right:").append(cssStyleAttributeLeftRightValue).append(";");
      }
      else
      {
        String cssStyleAttributeLeftRightValue = "0";
        internalStringBuffer.append("left:").append(cssStyleAttributeLeftRightValue).append(";");
      }
      // c) The "top" attribute
      String cssStyleAttributeTopValue = "-5000";
      // A top offset of -5000 with no unit places the span far above the page; the final style
      // reads, for a left-to-right page, "position:absolute;left:0;top:-5000;display:block;".
      internalStringBuffer.append("top:").append(cssStyleAttributeTopValue).append(";");
      // d) The "display" attribute
      String cssStyleAttributeDisplayValue = "block";
      internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");

      // 1. The "id" attribute
      String attrValue = pId;
      // Same empty-id rule as the visible branch.
      if (!"".equals(attrValue))
          TagRenderer.writeAttribute(out, "id", attrValue, encode);

      // 2. The "ct" attribute
      attrValue = "PopupMenu";
      // ct is written but the hidden span gets no enter or leave handlers.
      TagRenderer.writeAttribute(out, "ct", attrValue, encode);

      // write the "<span>" style attribute
      if (internalStringBuffer.length() != 0)
        TagRenderer.writeAttribute(out, "style", internalStringBuffer.toString(), encode);

      TagRenderer.writeTagRightChar(out);

      //2. Start <div> tag
      TagRenderer.writeBeginTag(out, "div");

      //write attributes to start <div> tag
      // 1. The "class" attribute
      attrValue = "urMnu";
      // The hidden div gets the menu class and title but no tabindex, ti, focus or blur
      // attributes.
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 2. The "title" attribute
      StringBuffer attrValueStringBuffer = new StringBuffer();
      List paramList = new ArrayList();
      // Same translated title as the visible div, for the render locale.
      attrValueStringBuffer.append(TagRenderer.translate("#SAPUR_POPUP_MENU", paramList, manager.getRenderContext().getLocale()));
      TagRenderer.writeAttribute(out, "title", attrValueStringBuffer, encode);

      // 3. The "onkeydown" attribute
      boolean writeParams = true;
      // Keydown handling on the hidden div uses the same override and arguments as the visible
      // one.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onkeydown=\"").append(((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "event", false); //key event
        TagRenderer.writeEventEnd(out);
      }

      // 4. The "onmousemove" attribute
      writeParams = true;
      // Mouse movement handler, identical to the visible div's.
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmousemove=\"").append(((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // Closes the hidden div start tag with only class, title, onkeydown and onmousemove set.
      TagRenderer.writeTagRightChar(out);

      //3. Start <table> tag
      TagRenderer.writeBeginTag(out, "table");

      //write attributes to start <table> tag
      // 1. The "cellpadding" attribute
      attrValue = "0";
      TagRenderer.writeAttribute(out, "cellpadding", attrValue, encode);

      // 2. The "cellspacing" attribute
      attrValue = "0";
      TagRenderer.writeAttribute(out, "cellspacing", attrValue, encode);

      // 3. The "border" attribute
      attrValue = "0";
      TagRenderer.writeAttribute(out, "border", attrValue, encode);

      // 4. The "id" attribute
      attrValue = new StringBuffer().append(pId).append("-r").toString();
      // Same derived table id rule, so an empty pId gives no table id.
      if (!"-r".equals(attrValue))
          TagRenderer.writeAttribute(out, "id", attrValue, encode);

      // 5. The "visidx" attribute
      attrValue = String.valueOf(pFirstVisibleItemIdx - 1);
      // Same conversion as the visible branch: the index minus one.
      TagRenderer.writeAttribute(out, "visidx", attrValue, encode);

      // 6. The "viscnt" attribute
      if (pMaxVisibleItems == 0)
      {
        // A zero maximum again becomes a visible count of 1.
        attrValue = String.valueOf(1);
        TagRenderer.writeAttribute(out, "viscnt", attrValue, encode);
      }
      else
      {
        attrValue = String.valueOf(pMaxVisibleItems);
        TagRenderer.writeAttribute(out, "viscnt", attrValue, encode);
      }

      TagRenderer.writeTagRightChar(out);

      //4. Start <thead> tag
      TagRenderer.writeBeginTag(out, "thead");

      //write attributes to start <thead> tag
      internalStringBuffer = new StringBuffer();
      // a) The "display" attribute
      if (pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength())
      {
        // The hidden branch computes scroll row display the same way, even though no creation
        // script is written for a hidden menu.
        cssStyleAttributeDisplayValue = "none";
        internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");
      }
      else
      {
        cssStyleAttributeDisplayValue = "block";
        internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");
      }

      // write the "<thead>" style attribute
      if (internalStringBuffer.length() != 0)
        TagRenderer.writeAttribute(out, "style", internalStringBuffer.toString(), encode);

      TagRenderer.writeTagRightChar(out);

      //5. Start <tr> tag
      TagRenderer.writeBeginTag(out, "tr");

      //write attributes to start <tr> tag
      // The "class" attribute
      attrValue = "urMnuScr";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      TagRenderer.writeTagRightChar(out);

      //6. Start <td> tag
      TagRenderer.writeBeginTag(out, "td");

      //write attributes to start <td> tag
      // 1. The "colspan" attribute
      attrValue = "4";
      TagRenderer.writeAttribute(out, "colspan", attrValue, encode);

      // 2. The "class" attribute
      attrValue = "urMnuScrUp";
      // The upper scroll cell of the hidden menu is built identically to the visible one.
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 3. The "isscroll" attribute
      attrValue = String.valueOf(true);
      TagRenderer.writeAttribute(out, "isscroll", attrValue, encode);

      // 4. The "onmousedown" attribute
      writeParams = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmousedown=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        // "false" marks the upper cell, as in the visible branch.
        TagRenderer.writeEventParameter(out, "false", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, false, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 5. The "onmouseup" attribute
      writeParams = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmouseup=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "false", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 6. The "onmouseout" attribute
      writeParams = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmouseout=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "false", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      TagRenderer.writeTagRightChar(out);

      //7. Start <img> tag
      TagRenderer.writeBeginTag(out, "img");

      //write attributes to start <img> tag
      // 1. The "width" attribute
      attrValue = "1";
      TagRenderer.writeAttribute(out, "width", attrValue, encode);

      // 2. The "class" attribute
      attrValue = "urMnuScrImg";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 3. The "src" attribute
      attrValue = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attrValue, encode);

      TagRenderer.writeTagRightChar(out);

      //Close <img> tag
      TagRenderer.writeEndTag(out, "img");

      //Close <td> tag
      TagRenderer.writeEndTag(out, "td");

      //Close <tr> tag
      TagRenderer.writeEndTag(out, "tr");

      //Close <thead> tag
      TagRenderer.writeEndTag(out, "thead");

      //Start <tbody> tag
      TagRenderer.writeBeginTag(out, "tbody");
      // The hidden menu's item rows are written by the same item method with the same arguments.
      TagRenderer.writeTagRightChar(out);

      //insert all items here
      ListIterator iter = pItems.getListIterator();
      while(iter.hasNext())
      {
        // The same cast applies; a non-item element stops rendering here.
        IPopupMenuItem pItem = (IPopupMenuItem) iter.next();
        renderPopupMenuItemFragment(manager,
                                    pControl,
                                    pItem.getId(),
                                    pItem.getGroupId(),
                                    pItem.getText(),
                                    pItem.getChecked(),
                                    pItem.getCanCheck(),
                                    pItem.getHasSeparator(),
                                    pItem.getEnabled(),
                                    pItem.getHasSubMenu(),
                                    pItem.getSubMenuId(),
                                    pItem.getIsLink(),
                                    pItem.getLinkReference(),
                                    pItem.getLinkTarget(),
                                    pItem.getHasIcon(),
                                    pItem.getEnabledIconSrc(),
                                    pItem.getDisabledIconSrc(),
                                    pItem.getTextDirection());
      }

      //Close <tbody> tag
      TagRenderer.writeEndTag(out, "tbody");

      //Start <tfoot> tag
      TagRenderer.writeBeginTag(out, "tfoot");

      //write attributes to start <tfoot> tag
      internalStringBuffer = new StringBuffer();
      // a) The "display" attribute
      if (pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength())
      {
        // Same condition as the hidden thead, so both scroll rows match.
        cssStyleAttributeDisplayValue = "none";
        internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");
      }
      else
      {
        cssStyleAttributeDisplayValue = "block";
        internalStringBuffer.append("display:").append(cssStyleAttributeDisplayValue).append(";");
      }

      // write the "<tfoot>" style attribute
      if (internalStringBuffer.length() != 0)
        TagRenderer.writeAttribute(out, "style", internalStringBuffer.toString(), encode);

      TagRenderer.writeTagRightChar(out);

      //Start <tr> tag
      TagRenderer.writeBeginTag(out, "tr");

      //write attributes to start <tr> tag
      // The "class" attribute
      attrValue = "urMnuScr";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      TagRenderer.writeTagRightChar(out);

      //Start <td> tag
      TagRenderer.writeBeginTag(out, "td");

      //write attributes to start <td> tag
      // 1. The "colspan" attribute
      attrValue = "4";
      TagRenderer.writeAttribute(out, "colspan", attrValue, encode);

      // 2. The "class" attribute
      attrValue = "urMnuScrDwn";
      // Lower scroll cell class for the hidden menu.
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 3. The "isscroll" attribute
      attrValue = String.valueOf(true);
      TagRenderer.writeAttribute(out, "isscroll", attrValue, encode);

      // 4. The "onmousedown" attribute
      writeParams = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmousedown=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        // "true" marks the lower cell, as in the visible branch.
        TagRenderer.writeEventParameter(out, "true", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, false, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 5. The "onmouseup" attribute
      writeParams = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmouseup=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "true", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      // 6. The "onmouseout" attribute
      writeParams = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)
      {
        out.write(new StringBuffer().append(" onmouseout=\"").append(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim()).toString());
        writeParams = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().endsWith(";"));
        if (writeParams)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
      }
      if (writeParams)
      {
        TagRenderer.writeEventParameter(out, "window", true); //window id
        TagRenderer.writeEventParameter(out, pId, "", false); //control id
        TagRenderer.writeEventParameter(out, "true", "", false); //whether this is a scroll down action
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false); //mouse event
        TagRenderer.writeEventEnd(out);
      }

      TagRenderer.writeTagRightChar(out);

      //Start <img> tag
      TagRenderer.writeBeginTag(out, "img");

      //write attributes to start <img> tag
      // 1. The "width" attribute
      attrValue = "1";
      TagRenderer.writeAttribute(out, "width", attrValue, encode);

      // 2. The "class" attribute
      attrValue = "urMnuScrImg";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      // 3. The "src" attribute
      attrValue = pSystem.getSpaceGif();
      // Spacer image for the hidden lower scroll cell.
      TagRenderer.writeAttribute(out, "src", attrValue, encode);

      TagRenderer.writeTagRightChar(out);

      //Close <img> tag
      TagRenderer.writeEndTag(out, "img");

      //Close <td> tag
      TagRenderer.writeEndTag(out, "td");

      //Close <tr> tag
      TagRenderer.writeEndTag(out, "tr");

      //Close <tfoot> tag
      TagRenderer.writeEndTag(out, "tfoot");

      //close  <table> tag
      TagRenderer.writeEndTag(out, "table");

      //close <div> tag
      TagRenderer.writeEndTag(out, "div");

      //close <span> tag
      TagRenderer.writeEndTag(out, "span");
    }

    // add the client-side popup menu creation call if scrolling is required
    if (pFirstLevelVisible && (pFirstVisibleItemIdx > 1 || pMaxVisibleItems < pItems.getLength()))
    {
      // start the built-in "script" tag
      TagRenderer.writeBeginTag(out, "script");
      // The script is written only for a visible menu that needs scrolling, which for that menu is
      // exactly the case where the scroll rows get display:block; for example index 1, maximum 5
      // and 8 items writes it, while index 1, maximum 10 and 8 items does not. defer is written
      // with an empty value and encoding off.
      TagRenderer.writeAttribute(out, "defer", "", false);
      // The script body is a single creation call taking only the control id.
      TagRenderer.writeTagRightChar(out);

      // write the POPUPMENUCREATE function call
      TagRenderer.writeFunctionCallBegin(out, ClientEvent.POPUPMENUCREATE);

      // write the parameter values
      TagRenderer.writeEventParameter(out, pId, "", true);  // control ID

      // write closing parenthesis
      TagRenderer.writeFunctionCallEnd(out);

      // close the built-in "script" tag
      TagRenderer.writeEndTag(out, "script");
    }
  }

  /**
   * Writes the table rows for one menu item: an optional separator row, then an item row of four
   * cells. The item row is skipped when the text is empty and the item has neither icon nor
   * submenu. pText and pGroupId must not be null because equals is called on both, and pText is
   * also passed to escapeHtml, which rejects null.
   */
  public void renderPopupMenuItemFragment(IRenderManager manager, IControl pControl, String pId, String pGroupId,
      String pText, boolean pChecked, boolean pCanCheck, boolean pHasSeparator, boolean pEnabled, boolean pHasSubMenu,
      String pSubMenuId, boolean pIsLink, String pLinkReference, String pLinkTarget,
      boolean pHasIcon, String pEnabledIconSrc, String pDisabledIconSrc, ForcedTextDirection pTextDirection)
  {
    // The system object supplies the right-to-left flag for icon padding and text direction, and
    // the accessibility flag that controls the title.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    // Reused for the icon cell style and the text span style, replaced before each use.
    StringBuffer internalStringBuffer = new StringBuffer();

    // Encoding applies to item attributes; the separator row writes its constant attributes with
    // encoding off.
    boolean encode = true;

    // The separator row is written before the item row, so a separator always appears above the
    // item that carries it.
    if (pHasSeparator)
    {
      //1. Open <tr> tag
      TagRenderer.writeBeginTag(out,"tr");
      // Constant values with encoding off; the separator row gets no id and no handlers.
      TagRenderer.writeAttribute(out,"class","urMnuRowOff",false);
      TagRenderer.writeTagRightChar(out);

      //2. Open <td> tag
      TagRenderer.writeBeginTag(out,"td");
      TagRenderer.writeAttribute(out,"class","urMnuDvdr",false);
      // The divider cell spans all four item columns.
      TagRenderer.writeAttribute(out,"colspan","4",false);
      TagRenderer.writeTagRightChar(out);

      //3. Open <div> tag
      TagRenderer.writeBeginTag(out,"div");
      TagRenderer.writeTagRightChar(out);

      //4. Write space entity
      TagRenderer.writeSpace(out);

      //5. Close <div> tag
      TagRenderer.writeEndTag(out,"div");

      //6. Close <td> tag
      TagRenderer.writeEndTag(out,"td");

      //7. Close <tr> tag
      TagRenderer.writeEndTag(out,"tr");
    }

    // With pText "", no icon and no submenu only the separator (if any) is written; a non-empty
    // text alone is enough to write the row.
    if (!pText.equals("") || pHasIcon || pHasSubMenu)
    {
      //1. Open <tr> tag
      TagRenderer.writeBeginTag(out, "tr");

      String attrValue = pId;
      // The row id is skipped when pId is empty, so such a row cannot be told apart by id.
      if (!"".equals(attrValue))
          TagRenderer.writeAttribute(out, "id", attrValue, encode);

      if (pHasSubMenu)
      {
        // The submenu attribute is written for every item with a submenu, enabled or not, with
        // pSubMenuId as given.
        attrValue = pSubMenuId;
        TagRenderer.writeAttribute(out, "submenu", attrValue, encode);
      }

      // Enabled rows get the normal class and possibly a click handler; disabled rows get a
      // disabled class, a dsbl flag and no handler.
      if(pEnabled)
      {
        attrValue = "urMnuRowOff";
        TagRenderer.writeAttribute(out, "class", attrValue, encode);

        // Items with a submenu get no onclick at all, whether or not they are links.
        if(!pHasSubMenu)
        {
          // The two inner checks are exact opposites, so exactly one click handler is written for
          // an enabled item without a submenu.
          if(!pIsLink)
          {
            boolean writeParams = true;
            // Select override check, using the same raw-write and semicolon rule as the menu
            // handlers.
            if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUITEMSELECT().trim().length() != 0)
            {
              out.write(new StringBuffer().append(" onclick=\"").append(((IPopupMenu) pControl).getPOPUPMENUITEMSELECT().trim()).toString());
              writeParams = !(((IPopupMenu) pControl).getPOPUPMENUITEMSELECT().trim().endsWith(";"));
              if (writeParams)
              {
                out.write("(");
              }
              else
              {
                out.write("\"");
              }
            }
            else
            {
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPMENUITEMSELECT);
            }
            if (writeParams)
            {
              TagRenderer.writeEventParameter(out, "window", true); //window id
              TagRenderer.writeEventParameter(out, pId, "", false); //control id
              // The checked value passed is the state at render time, not any state after the
              // click.
              TagRenderer.writeEventParameter(out, pChecked, false, false); //checked
              TagRenderer.writeEventParameter(out, "event", false); //mouse event
              TagRenderer.writeEventEnd(out);
            }
          }

          if(pIsLink)
          {
            boolean writeParams = true;
            // Link items use their own override getter and default event instead of the select
            // ones.
            if (pControl instanceof IPopupMenu && ((IPopupMenu) pControl).getPOPUPMENUITEMLINKCLICK().trim().length() != 0)
            {
              out.write(new StringBuffer().append(" onclick=\"").append(((IPopupMenu) pControl).getPOPUPMENUITEMLINKCLICK().trim()).toString());
              writeParams = !(((IPopupMenu) pControl).getPOPUPMENUITEMLINKCLICK().trim().endsWith(";"));
              if (writeParams)
              {
                out.write("(");
              }
              else
              {
                out.write("\"");
              }
            }
            else
            {
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPMENUITEMLINKCLICK);
            }
            if (writeParams)
            {
              TagRenderer.writeEventParameter(out, "window", true); //window id
              TagRenderer.writeEventParameter(out, pId, "", false); //control id
              // Link clicks pass the same window, id, checked and event arguments as plain
              // selects.
              TagRenderer.writeEventParameter(out, pChecked, false, false); //checked
              TagRenderer.writeEventParameter(out, "event", false); //mouse event
              TagRenderer.writeEventEnd(out);
            }

            attrValue = pLinkReference;
            // href and target are written on the row after the click handler, unconditionally,
            // even when the values are empty.
            TagRenderer.writeAttribute(out, "href", attrValue, encode);

            attrValue = pLinkTarget;
            TagRenderer.writeAttribute(out, "target", attrValue, encode);
          }
        }
      }
      else
      {
        attrValue = "urMnuRowDsbl";
        // Disabled rows get the disabled class in place of the normal one, never both.
        TagRenderer.writeAttribute(out, "class", attrValue, encode);

        attrValue = String.valueOf(true);
        // The dsbl flag is the string "true".
        TagRenderer.writeAttribute(out, "dsbl", attrValue, encode);
      }

      // Closes the row start tag; four cells follow.
      TagRenderer.writeTagRightChar(out);

      //2. Open <td> tag
      TagRenderer.writeBeginTag(out, "td");

      // Checkable items pick one of four classes: a non-empty group gives the Rbg pair and an
      // empty group the plain pair, each with an On form when checked, so group "g" checked gives
      // urMnuChkRbgOn.
      if(pCanCheck)
      {
        // Grouping is decided only by whether the group id is empty.
        if (!pGroupId.equals(""))  // Group items may have the appearance depend on their checked state
        {
          if(pChecked)
          {
            attrValue = "urMnuChkRbgOn";
            TagRenderer.writeAttribute(out, "class", attrValue, encode);
          }
          else
          {
            attrValue = "urMnuChkRbg";
            TagRenderer.writeAttribute(out, "class", attrValue, encode);
          }
        }
        else
        {
          if(pChecked)
          {
            attrValue = "urMnuChkOn";
            TagRenderer.writeAttribute(out, "class", attrValue, encode);
          }
          else
          {
            attrValue = "urMnuChk";
            TagRenderer.writeAttribute(out, "class", attrValue, encode);
          }
        }
      }
      else
      {
        // Non-checkable items get a fixed width of 10 and the unchecked class, whatever pChecked
        // says.
        attrValue = String.valueOf(10);
        TagRenderer.writeAttribute(out, "width", attrValue, encode);

        attrValue = "urMnuChk";
        TagRenderer.writeAttribute(out, "class", attrValue, encode);
      }

      // The check cell holds only space entities, no image or text.
      TagRenderer.writeTagRightChar(out);

      //3. Write space entity
      TagRenderer.writeSpace(out);
      // A checked checkable item gets three spaces in its check cell, every other item one.
      if(pCanCheck && pChecked)
      {
        TagRenderer.writeSpace(out);
        TagRenderer.writeSpace(out);
      }

      //4. Close <td> tag
      TagRenderer.writeEndTag(out, "td");

      // With an icon the second cell holds an image; without one it holds a single space so the
      // column count stays at four.
      if(pHasIcon)
      {
        //5. Open <td> tag
        TagRenderer.writeBeginTag(out, "td");
        attrValue = "urMnuTxt";
        TagRenderer.writeAttribute(out, "class", attrValue, encode);

        //write attributes to start <td> tag
        //The "style" attribute
        internalStringBuffer = new StringBuffer();
        // The 3px padding goes on the left on a right-to-left page and on the right otherwise,
        // between the icon and the text.
        if (pSystem.getIsRTL())
        {
          String cssStyleAttributePaddingLeftRightValue = "3px";
          internalStringBuffer.append("padding-left:").append(cssStyleAttributePaddingLeftRightValue).append(";");
        }
        else
        {
          String cssStyleAttributePaddingLeftRightValue = "3px";
          internalStringBuffer.append("padding-right:").append(cssStyleAttributePaddingLeftRightValue).append(";");
        }

        // write the style attribute
        if (internalStringBuffer.length() != 0)
          TagRenderer.writeAttribute(out, "style", internalStringBuffer.toString(), encode);

        TagRenderer.writeTagRightChar(out);

        //6. Open <img> tag
        TagRenderer.writeBeginTag(out, "img");

        //write attributes to start <img> tag
        //enabled-related attributes of the <img> tag
        if(pEnabled)
        {
          // The enabled or disabled icon source is chosen by pEnabled; each source is written as
          // given.
          attrValue = pEnabledIconSrc;
          TagRenderer.writeAttribute(out, "src", attrValue, encode);
        }
        else
        {
          attrValue = pDisabledIconSrc;
          TagRenderer.writeAttribute(out, "src", attrValue, encode);
        }

        //common attributes of the <img> tag
        attrValue = String.valueOf(0);
        // The icon gets border 0.
        TagRenderer.writeAttribute(out, "border", attrValue, encode);

        TagRenderer.writeTagRightChar(out);

        //7. Close <img> tag
        TagRenderer.writeEndTag(out, "img");

        //8. Close <td> tag
        TagRenderer.writeEndTag(out, "td");
      }
      else
      {
        //5. Open <td> tag
        TagRenderer.writeBeginTag(out, "td");
        // The empty icon cell has no class or style, unlike the icon branch.
        TagRenderer.writeTagRightChar(out);

        //6. Write space entity
        TagRenderer.writeSpace(out);

        //7. Close <td> tag
        TagRenderer.writeEndTag(out, "td");
      }

      //5. Open <td> tag
      TagRenderer.writeBeginTag(out, "td");

      //write attributes to start <td> tag
      //The "class" attribute
      attrValue = "urMnuTxt";
      // The text cell shares its class with the icon cell.
      TagRenderer.writeAttribute(out, "class", attrValue, encode);

      //The "nowrap" attribute
      attrValue = "";
      // nowrap is written with an empty value.
      TagRenderer.writeAttribute(out, "nowrap", attrValue, encode);

      //The "title" attribute
      if (pSystem.getIs508())
      {
        // A title is written only when the system's 508 flag is set; enabled items pass four
        // parameters to one template (text, the item key, a check-state key, a last key), disabled
        // items two parameters to another.
        if (pEnabled)
        {
          if (pHasSubMenu)
          {
            // With a submenu the last key is the submenu key; the check-state key is checked, not
            // checked, or blank.
            if (pCanCheck)
            {
              if (pChecked)
              {
                StringBuffer attrValueStringBuffer = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_POPUP_ITEM");
                paramList.add("#SAPUR_POPUP_CHECKED");
                paramList.add("#SAPUR_POPUP_SUBMENU");
                attrValueStringBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", attrValueStringBuffer, encode);
              }
              else
              {
                StringBuffer attrValueStringBuffer = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_POPUP_ITEM");
                paramList.add("#SAPUR_POPUP_NOTCHECKED");
                paramList.add("#SAPUR_POPUP_SUBMENU");
                attrValueStringBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", attrValueStringBuffer, encode);
              }
            }
            else
            {
              StringBuffer attrValueStringBuffer = new StringBuffer();
              List paramList = new ArrayList();
              paramList.add(pText);
              paramList.add("#SAPUR_POPUP_ITEM");
              paramList.add("#SAPUR_BLANK");
              paramList.add("#SAPUR_POPUP_SUBMENU");
              attrValueStringBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", attrValueStringBuffer, encode);
            }
          }
          else
          {
            // Without a submenu a checkable item's last key is the action that toggles it: a
            // checked item gets the uncheck key, an unchecked one the check key.
            if (pCanCheck)
            {
              if (pChecked)
              {
                StringBuffer attrValueStringBuffer = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_POPUP_ITEM");
                paramList.add("#SAPUR_POPUP_CHECKED");
                paramList.add("#SAPUR_POPUP_UNCHECK");
                attrValueStringBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", attrValueStringBuffer, encode);
              }
              else
              {
                StringBuffer attrValueStringBuffer = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_POPUP_ITEM");
                paramList.add("#SAPUR_POPUP_NOTCHECKED");
                paramList.add("#SAPUR_POPUP_CHECK");
                attrValueStringBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", attrValueStringBuffer, encode);
              }
            }
            else
            {
              // A non-checkable item without a submenu gets the blank check-state key and the
              // no-submenu key.
              StringBuffer attrValueStringBuffer = new StringBuffer();
              List paramList = new ArrayList();
              paramList.add(pText);
              paramList.add("#SAPUR_POPUP_ITEM");
              paramList.add("#SAPUR_BLANK");
              paramList.add("#SAPUR_POPUP_NOSUBMENU");
              attrValueStringBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", attrValueStringBuffer, encode);
            }
          }
        }
        else
        {
          // Disabled items ignore check and submenu state and use the disabled template with the
          // text and one key.
          StringBuffer attrValueStringBuffer = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_POPUP_ITEM_DISABLED");
          attrValueStringBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_DISABLED_WHL", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", attrValueStringBuffer, encode);
        }
      }

      TagRenderer.writeTagRightChar(out);

      //6. Open <span> tag
      TagRenderer.writeBeginTag(out, "span");

      //write attributes to start <span> tag
      //The "style" attribute
      internalStringBuffer = new StringBuffer();
      // The text span always gets the nowrap white-space style.
      String cssStyleAttributeWhiteSpaceValue = "nowrap";
      internalStringBuffer.append("white-space:").append(cssStyleAttributeWhiteSpaceValue).append(";");
      // b) "dir" attribute
      if (pTextDirection == ForcedTextDirection.LTR)
      {
        // dir is written only when the forced direction differs from the page: LTR on a
        // right-to-left page gives dir="ltr", RTL on a left-to-right page gives dir="rtl", and
        // every other combination writes none.
        if (pSystem.getIsRTL())
        {
          attrValue = "ltr";
          TagRenderer.writeAttribute(out, "dir", attrValue, encode);
        }
      }
      else if (pTextDirection == ForcedTextDirection.RTL)
      {
        if (!pSystem.getIsRTL())
        {
          attrValue = "rtl";
          TagRenderer.writeAttribute(out, "dir", attrValue, encode);
        }
      }

      // write the style attribute
      if (internalStringBuffer.length() != 0)
        TagRenderer.writeAttribute(out, "style", internalStringBuffer.toString(), encode);

      // After the span tag closes, the text is written through escapeHtml rather than
      // writeAttribute; String.valueOf of a String returns it unchanged.
      TagRenderer.writeTagRightChar(out);

      //7. Write the text
      out.write(escapeHtml(String.valueOf(pText)));

      //8. Close <span> tag
      TagRenderer.writeEndTag(out, "span");

      //9. Close <td> tag
      TagRenderer.writeEndTag(out, "td");

      //10. Open <td> tag
      TagRenderer.writeBeginTag(out, "td");

      if (pHasSubMenu)
      {
        attrValue = "urMnuSubOn";
        // The last cell's class marks whether the item opens a submenu.
        TagRenderer.writeAttribute(out, "class", attrValue, encode);
      }
      else
      {
        attrValue = "urMnuSub";
        TagRenderer.writeAttribute(out, "class", attrValue, encode);
      }

      TagRenderer.writeTagRightChar(out);

      //11. Write space entity
      TagRenderer.writeSpace(out);

      // Items with a submenu get three spaces in the last cell, others one, mirroring the check
      // cell's rule for checked items.
      if (pHasSubMenu)
      {
        //Write space entity
        TagRenderer.writeSpace(out);

        //Write space entity
        TagRenderer.writeSpace(out);
      }

      //12. Close <td> tag
      TagRenderer.writeEndTag(out, "td");

      //13. Close <tr> tag
      TagRenderer.writeEndTag(out, "tr");
    }
  }

  /**
   * The item text is written through this method. It replaces &, <, >, double quote and single
   * quote with entities and leaves every other character unchanged. For example, a<b & 'c' becomes
   * a&lt;b &amp; &#39;c&#39;. A null text throws NullPointerException. The buffer starts at the
   * input length and grows as entities are added.
   */
  private static String escapeHtml(String text)
  {
    StringBuffer sb = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      // Each character is examined on its own, so text already holding an entity is escaped again:
      // &amp; becomes &amp;amp;.
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        // Every other character, including non-ASCII ones, is copied as is.
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
