/*
 * Turns a popup menu control into HTML markup on the render manager's writer, with inline client
 * event handlers. render optionally wraps the output in control-marking comments and passes the
 * control's id, items and scroll settings to renderPopupMenuFragment. That method writes either an
 * inline first-level menu or a hidden, absolutely positioned one; each is a table with a scroll
 * row in thead, the item rows in tbody and a second scroll row in tfoot. Each item row, preceded
 * by a divider row when requested, comes from renderPopupMenuItemFragment, which escapes the item
 * text through escapeHtml. When the visible window does not cover every item, a deferred script
 * calling the menu-create client function follows the markup. The methods share no fields: all
 * state flows through parameters and the manager's writer.
 */
package com.sap.ur.renderer.nn6;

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
import java.util.ListIterator;

/**
 * Declares no fields of its own, so every call works only on its arguments and on what the manager
 * returns.
 */
public class PopupMenuRenderer
    extends AbstractRenderer {

  /**
   * Renders a whole popup menu. The element is cast to IPopupMenu without a check, so any other
   * control throws ClassCastException before anything is written.
   */
  public void render(IControl element, IRenderManager manager) {

    IPopupMenu pControl = (IPopupMenu) element;
    PrintWriter out = manager.getWriter();

    // Keeps only the part of the runtime class name after the last dot, e.g. pkg.MenuImpl gives
    // MenuImpl. A name with no dot is kept whole, because lastIndexOf returns -1 and substring
    // then starts at 0.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

	  // When the render context enables control marking, the fragment's output is bracketed by an
	  // opening comment carrying the class name and a matching closing comment.
	  boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
  	if (markControls) {
		  out.print("<!--URC:" + name + "-->");
  	}

    // All menu settings are read from the control here. The fragment method reads nothing from
    // pControl but its instanceof type and its handler override strings.
    renderPopupMenuFragment(manager, pControl, pControl.getId(), pControl.getItems(), pControl.getFirstLevelVisible(), pControl.getFirstVisibleItemIdx(), pControl.getMaxVisibleItems());

    if (markControls) {
	  	out.print("<!--/URC-->");
  	}

}

  /**
   * Writes the menu markup, and pFirstLevelVisible picks one of two layouts around the same table
   * structure. One is an inline, relatively positioned span with a ct marker and focus and blur
   * handlers; the other is a hidden, absolutely positioned span holding a div, with only
   * mouse-move and key-down handlers on the table. pItems must be non-null and hold only
   * IPopupMenuItem elements, and its length drives the scroll rows and the trailing script.
   */
  public void renderPopupMenuFragment(IRenderManager manager, IControl pControl, String pId, ICollection pItems, boolean pFirstLevelVisible, int pFirstVisibleItemIdx, int pMaxVisibleItems)  {

      // Used in this method only to test right-to-left layout in the hidden branch.
      ISystem pSystem = manager.getSystemObject(); 
      PrintWriter out = manager.getWriter();

      // Rebuilt as a new buffer before each element's style, so no declarations leak from one
      // element to the next. Every branch appends at least one declaration, so the length checks
      // below always pass and a style attribute is always written.
      StringBuffer _style_collector = new StringBuffer();
      // All fixed attribute values in both methods pass false for this flag; only the
      // caller-supplied href, target and icon src values pass true.
      boolean encode = false;

      if (pFirstLevelVisible) {

        // Inline layout: a relatively positioned inline span of width 10 hosts the table and
        // carries ct="PopupMenu". The hidden layout below writes no ct attribute.
        TagRenderer.writeBeginTag(out, "span");

        _style_collector = new StringBuffer();
        String positionValue = "relative";
        _style_collector.append("position").append(':').append(positionValue).append(';');
        String displayValue = "inline";
        _style_collector.append("display").append(':').append(displayValue).append(';');
        String widthValue = String.valueOf(10);
        _style_collector.append("width").append(':').append(widthValue).append(';');
        String idValue = pId;
        // The id attribute is skipped when pId is empty, so an unnamed menu produces a span
        // without an id.
        if (!"".equals(idValue)) {
          TagRenderer.writeAttribute(out, "id", idValue, encode);
        }
        String ctValue = "PopupMenu";
        TagRenderer.writeAttribute(out, "ct", ctValue, encode);
        if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
      
        TagRenderer.writeBeginTag(out, "table");
        String classValue = "urMnu";
        TagRenderer.writeAttribute(out, "class", classValue, encode);
        String cellpaddingValue = "0";
        TagRenderer.writeAttribute(out, "cellpadding", cellpaddingValue, encode);
        String cellspacingValue = "0";
        TagRenderer.writeAttribute(out, "cellspacing", cellspacingValue, encode);
        String borderValue = "0";
        TagRenderer.writeAttribute(out, "border", borderValue, encode);
        // The table repeats the span's width of 10 as an attribute; the hidden layout's table has
        // no width at all.
        String widthValue0 = "10";
        TagRenderer.writeAttribute(out, "width", widthValue0, encode);
        // The table id is pId plus the suffix -r, and comparing against the bare suffix skips it
        // exactly when pId is empty. For example, pId m1 gives m1-r, while pId "" gives -r and no
        // attribute.
        String idValue0 = pId + "-r";
        if (!"-r".equals(idValue0)) {
          TagRenderer.writeAttribute(out, "id", idValue0, encode);
        }
        // visidx is written one below pFirstVisibleItemIdx, so an index of 1 becomes 0 and an
        // index of 3 becomes 2.
        String visidxValue = String.valueOf(pFirstVisibleItemIdx-1);
        TagRenderer.writeAttribute(out, "visidx", visidxValue, encode);
        // A maximum of 0 is written as viscnt 1; any other value, including a negative one, is
        // written unchanged.
        if (pMaxVisibleItems == 0) {
          String viscntValue = String.valueOf(1);
          TagRenderer.writeAttribute(out, "viscnt", viscntValue, encode);
        }
        else {
          String viscntValue = String.valueOf(pMaxVisibleItems);
          TagRenderer.writeAttribute(out, "viscnt", viscntValue, encode);
        }
        // EVENT onmousemove
        boolean writeParameter = true;
      // Override pattern used for every handler in this class: if pControl is an IPopupMenu whose
      // override string is non-blank after trimming, that string starts the attribute in place of
      // the default ClientEvent function. The getter must not return null, since trim is called on
      // its result.
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim().length() != 0) {
          out.write(" onmousemove=\"" + ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim());
          // An override ending in a semicolon is treated as a complete statement: the quote closes
          // at once and no parameters follow, e.g. doIt(); gives onmousemove="doIt();". Any other
          // override, e.g. doIt, gets an opening parenthesis and the same parameter list as the
          // default handler.
          writeParameter = !((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim().endsWith(";");
          if (writeParameter) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          // With no override, writeEventBegin starts the attribute with the default mouse-over
          // function. writeParameter stays true here, so the parameter list below is always
          // written in this case.
          TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
        }
        // Mouse move passes window, the menu id and the event. In every parameter list in this
        // class, only the first parameter passes true as its last flag.
        if (writeParameter) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onkeydown
        boolean writeParameter0 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim().length() != 0) {
          out.write(" onkeydown=\"" + ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim());
          writeParameter0 = !((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim().endsWith(";");
          if (writeParameter0) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
        }
        if (writeParameter0) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onfocus
        boolean writeParameter1 = true;
      // Focus and blur handlers exist only in the inline layout.
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUFOCUSSTANDALONE().trim().length() != 0) {
          out.write(" onfocus=\"" + ((IPopupMenu)pControl).getPOPUPMENUFOCUSSTANDALONE().trim());
          writeParameter1 = !((IPopupMenu)pControl).getPOPUPMENUFOCUSSTANDALONE().trim().endsWith(";");
          if (writeParameter1) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.POPUPMENUFOCUSSTANDALONE);
        }
        // Focus and blur lists start with the menu id and leave out window, so here the id carries
        // the true flag.
        if (writeParameter1) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onblur
        boolean writeParameter2 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUBLURSTANDALONE().trim().length() != 0) {
          out.write(" onblur=\"" + ((IPopupMenu)pControl).getPOPUPMENUBLURSTANDALONE().trim());
          writeParameter2 = !((IPopupMenu)pControl).getPOPUPMENUBLURSTANDALONE().trim().endsWith(";");
          if (writeParameter2) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onblur", ClientEvent.POPUPMENUBLURSTANDALONE);
        }
        if (writeParameter2) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // Closes the table's start tag only after all attributes and handlers are written, since
        // the raw out.write calls above rely on the tag still being open.
        TagRenderer.writeTagRightChar(out);

        /* THEAD */
        TagRenderer.writeBeginTag(out, "thead");

        _style_collector = new StringBuffer();
        // The scroll rows are hidden when the window starts at the first item and can hold all of
        // them. With 5 items, index 1 and max 10 give display:none, while index 1 with max 3, or
        // index 2 with max 10, give inline-table. A max of 0 with at least one item always shows
        // them.
        if (pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength()) {
          String displayValue0 = "none";
          _style_collector.append("display").append(':').append(displayValue0).append(';');
        }
        else {
          String displayValue0 = "inline-table";
          _style_collector.append("display").append(':').append(displayValue0).append(';');
        }
        if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tr");
        String classValue0 = "urMnuScr";
        TagRenderer.writeAttribute(out, "class", classValue0, encode);
        TagRenderer.writeTagRightChar(out);

        // The up-scroll cell spans four columns, matching the four cells each item row writes:
        // check mark, icon, text and submenu.
        TagRenderer.writeBeginTag(out, "td");
        String colspanValue = "4";
        TagRenderer.writeAttribute(out, "colspan", colspanValue, encode);
        String classValue1 = "urMnuScrUp";
        TagRenderer.writeAttribute(out, "class", classValue1, encode);
        // isscroll="true" appears only on the two scroll cells, never on item rows.
        String isscrollValue = String.valueOf(true);
        TagRenderer.writeAttribute(out, "isscroll", isscrollValue, encode);
        // EVENT onmousedown
        boolean writeParameter3 = true;
      // All three mouse handlers of both scroll cells share the single scroll override. Setting it
      // replaces mouse down, mouse up and mouse out together, in thead and tfoot alike.
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmousedown=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter3 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter3) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter3) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        // The up cell passes the string "false" where the down cell passes "true". The boolean
        // that follows is false only for mouse down and true for mouse up and mouse out; these are
        // the only differences among the six scroll handlers.
        TagRenderer.writeEventParameter(out, "false", "", false);
        TagRenderer.writeEventParameter(out, false, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onmouseup
        boolean writeParameter4 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmouseup=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter4 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter4) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter4) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "false", "", false);
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onmouseout
        boolean writeParameter5 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmouseout=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter5 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter5) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter5) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "false", "", false);
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        TagRenderer.writeTagRightChar(out);
  	 // The cell's only content comes from this writeSpace call, made after the start tag is
  	 // closed.
  	 TagRenderer.writeSpace(out);

        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "thead");

        /* TBODY */
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        // Each element is cast to IPopupMenuItem, so a collection holding anything else throws
        // ClassCastException partway through, after the head markup is already written. Items
        // render in collection order.
        ListIterator iter = pItems.getListIterator();
        while (iter.hasNext()) {
          IPopupMenuItem pItem = (IPopupMenuItem) iter.next();
          // Every item property is passed on unchanged; the item fragment never sees the item
          // object itself.
          renderPopupMenuItemFragment(manager, pControl, pItem.getId(), pItem.getGroupId(), pItem.getText(), pItem.getChecked(), pItem.getCanCheck(), pItem.getHasSeparator(), pItem.getEnabled(), pItem.getHasSubMenu(), pItem.getSubMenuId(), pItem.getIsLink(), pItem.getLinkReference(), pItem.getLinkTarget(), pItem.getHasIcon(), pItem.getEnabledIconSrc(), pItem.getDisabledIconSrc(), pItem.getTextDirection());
        }

        // The tbody start tag carries no attributes and wraps only the item rows.
        TagRenderer.writeEndTag(out, "tbody");

        /* TFOOT */
        TagRenderer.writeBeginTag(out, "tfoot");

        _style_collector = new StringBuffer();
        // Same test as for the thead, so both scroll rows are shown or hidden together.
        if (pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength()) {
          String displayValue1 = "none";
          _style_collector.append("display").append(':').append(displayValue1).append(';');
        }
        else {
          String displayValue1 = "inline-table";
          _style_collector.append("display").append(':').append(displayValue1).append(';');
        }
        if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tr");
        String classValue2 = "urMnuScr";
        TagRenderer.writeAttribute(out, "class", classValue2, encode);
        TagRenderer.writeTagRightChar(out);

        // The down-scroll cell differs from the up cell only in its class and in the "true" string
        // parameter of its handlers.
        TagRenderer.writeBeginTag(out, "td");
        String colspanValue0 = "4";
        TagRenderer.writeAttribute(out, "colspan", colspanValue0, encode);
        String classValue3 = "urMnuScrDwn";
        TagRenderer.writeAttribute(out, "class", classValue3, encode);
        String isscrollValue0 = String.valueOf(true);
        TagRenderer.writeAttribute(out, "isscroll", isscrollValue0, encode);
        // EVENT onmousedown
        boolean writeParameter6 = true;
      // Repeats the thead's handler pattern with the same scroll override and the same default
      // function.
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmousedown=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter6 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter6) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter6) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "true", "", false);
        TagRenderer.writeEventParameter(out, false, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onmouseup
        boolean writeParameter7 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmouseup=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter7 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter7) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter7) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "true", "", false);
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onmouseout
        boolean writeParameter8 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmouseout=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter8 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter8) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter8) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "true", "", false);
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // As in the thead, the start tag is closed only after the last handler, so every raw
        // attribute lands inside the td tag.
        TagRenderer.writeTagRightChar(out);
  	 TagRenderer.writeSpace(out);

        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeEndTag(out, "tfoot");

        TagRenderer.writeEndTag(out, "table");
        
        // The inline layout closes table then span; the hidden layout below has an extra div to
        // close between them.
        TagRenderer.writeEndTag(out, "span");

      }
      else {

        // Hidden layout: the span is absolutely positioned and hidden but keeps display:block. It
        // has no ct attribute and no width.
        TagRenderer.writeBeginTag(out, "span");

        _style_collector = new StringBuffer();
        String positionValue0 = "absolute";
        _style_collector.append("position").append(':').append(positionValue0).append(';');
        // left:0 is written only for left-to-right pages; in right-to-left mode no horizontal
        // offset is written at all.
        if (!pSystem.getIsRTL()) {
          String leftValue = "0";
          _style_collector.append("left").append(':').append(leftValue).append(';');
        }  
        String visibilityValue = "hidden";
        _style_collector.append("visibility").append(':').append(visibilityValue).append(';');
        String displayValue2 = "block";
        _style_collector.append("display").append(':').append(displayValue2).append(';');
        String idValue0 = pId;
        if (!"".equals(idValue0)) {
          TagRenderer.writeAttribute(out, "id", idValue0, encode);
        }
        if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
      
        // Here the urMnu class sits on a wrapping div, whereas the inline layout puts it on the
        // table itself.
        TagRenderer.writeBeginTag(out, "div");
        String classValue4 = "urMnu";
        TagRenderer.writeAttribute(out, "class", classValue4, encode);
        TagRenderer.writeTagRightChar(out);
      
        TagRenderer.writeBeginTag(out, "table");
        String cellpaddingValue0 = "0";
        TagRenderer.writeAttribute(out, "cellpadding", cellpaddingValue0, encode);
        String cellspacingValue0 = "0";
        TagRenderer.writeAttribute(out, "cellspacing", cellspacingValue0, encode);
        String borderValue0 = "0";
        TagRenderer.writeAttribute(out, "border", borderValue0, encode);
        // Same id rule as the inline table: pId plus -r, omitted when pId is empty.
        String idValue1 = pId + "-r";
        if (!"-r".equals(idValue1)) {
          TagRenderer.writeAttribute(out, "id", idValue1, encode);
        }
        String visidxValue0 = String.valueOf(pFirstVisibleItemIdx-1);
        TagRenderer.writeAttribute(out, "visidx", visidxValue0, encode);
        if (pMaxVisibleItems == 0) {
          String viscntValue0 = String.valueOf(1);
          TagRenderer.writeAttribute(out, "viscnt", viscntValue0, encode);
        }
        else {
          String viscntValue0 = String.valueOf(pMaxVisibleItems);
          TagRenderer.writeAttribute(out, "viscnt", viscntValue0, encode);
        }
        // EVENT onmousemove
        boolean writeParameter9 = true;
      // Only mouse move and key down are attached in this layout; no focus or blur handlers are
      // written.
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim().length() != 0) {
          out.write(" onmousemove=\"" + ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim());
          writeParameter9 = !((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim().endsWith(";");
          if (writeParameter9) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
        }
        if (writeParameter9) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onkeydown
        boolean writeParameter10 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim().length() != 0) {
          out.write(" onkeydown=\"" + ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim());
          writeParameter10 = !((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim().endsWith(";");
          if (writeParameter10) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
        }
        if (writeParameter10) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // The table's start tag is closed right after key down, since this layout has no focus and
        // blur steps.
        TagRenderer.writeTagRightChar(out);

        /* THEAD */
        TagRenderer.writeBeginTag(out, "thead");

        _style_collector = new StringBuffer();
        // Same visibility test as in the inline layout; from here on, the table matches the inline
        // one cell for cell.
        if (pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength()) {
          String displayValue3 = "none";
          _style_collector.append("display").append(':').append(displayValue3).append(';');
        }
        else {
          String displayValue3 = "inline-table";
          _style_collector.append("display").append(':').append(displayValue3).append(';');
        }
        if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tr");
        String classValue5 = "urMnuScr";
        TagRenderer.writeAttribute(out, "class", classValue5, encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "td");
        String colspanValue1 = "4";
        TagRenderer.writeAttribute(out, "colspan", colspanValue1, encode);
        String classValue6 = "urMnuScrUp";
        TagRenderer.writeAttribute(out, "class", classValue6, encode);
        String isscrollValue1 = String.valueOf(true);
        TagRenderer.writeAttribute(out, "isscroll", isscrollValue1, encode);
        // EVENT onmousedown
        boolean writeParameter11 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmousedown=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter11 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter11) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter11) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "false", "", false);
        TagRenderer.writeEventParameter(out, false, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onmouseup
        boolean writeParameter12 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmouseup=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter12 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter12) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter12) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "false", "", false);
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onmouseout
        boolean writeParameter13 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmouseout=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter13 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter13) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter13) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "false", "", false);
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        TagRenderer.writeTagRightChar(out);
  	 TagRenderer.writeSpace(out);

        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "thead");

        /* TBODY */
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        // Same item loop as the inline layout, so item rows are identical in both layouts.
        ListIterator iter0 = pItems.getListIterator();
        while (iter0.hasNext()) {
          IPopupMenuItem pItem = (IPopupMenuItem) iter0.next();
          renderPopupMenuItemFragment(manager, pControl, pItem.getId(), pItem.getGroupId(), pItem.getText(), pItem.getChecked(), pItem.getCanCheck(), pItem.getHasSeparator(), pItem.getEnabled(), pItem.getHasSubMenu(), pItem.getSubMenuId(), pItem.getIsLink(), pItem.getLinkReference(), pItem.getLinkTarget(), pItem.getHasIcon(), pItem.getEnabledIconSrc(), pItem.getDisabledIconSrc(), pItem.getTextDirection());
        }

        TagRenderer.writeEndTag(out, "tbody");

        /* TFOOT */
        TagRenderer.writeBeginTag(out, "tfoot");

        _style_collector = new StringBuffer();
        if (pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength()) {
          String displayValue4 = "none";
          _style_collector.append("display").append(':').append(displayValue4).append(';');
        }
        else {
          String displayValue4 = "inline-table";
          _style_collector.append("display").append(':').append(displayValue4).append(';');
        }
        if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tr");
        String classValue7 = "urMnuScr";
        TagRenderer.writeAttribute(out, "class", classValue7, encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "td");
        String colspanValue2 = "4";
        TagRenderer.writeAttribute(out, "colspan", colspanValue2, encode);
        String classValue8 = "urMnuScrDwn";
        TagRenderer.writeAttribute(out, "class", classValue8, encode);
        String isscrollValue2 = String.valueOf(true);
        TagRenderer.writeAttribute(out, "isscroll", isscrollValue2, encode);
        // EVENT onmousedown
        boolean writeParameter14 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmousedown=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter14 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter14) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter14) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "true", "", false);
        TagRenderer.writeEventParameter(out, false, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onmouseup
        boolean writeParameter15 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmouseup=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter15 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter15) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter15) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "true", "", false);
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        // EVENT onmouseout
        boolean writeParameter16 = true;
      if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length() != 0) {
          out.write(" onmouseout=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim());
          writeParameter16 = !((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";");
          if (writeParameter16) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
        }
        if (writeParameter16) {
          TagRenderer.writeEventParameter(out, "window", true);
        TagRenderer.writeEventParameter(out, pId, "", false);
        TagRenderer.writeEventParameter(out, "true", "", false);
        TagRenderer.writeEventParameter(out, true, false, false);
        TagRenderer.writeEventParameter(out, "event", false);
  	      TagRenderer.writeEventEnd(out);
        }
        TagRenderer.writeTagRightChar(out);
  	 TagRenderer.writeSpace(out);

        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeEndTag(out, "tfoot");

        TagRenderer.writeEndTag(out, "table");
        
        // Closes the extra div before the span, restoring the nesting of span, div and table.
        TagRenderer.writeEndTag(out, "div");
        TagRenderer.writeEndTag(out, "span");

      }

      // The exact negation of the scroll-row test, so the create script is written precisely when
      // the scroll rows are visible. With 5 items, index 1 and max 3 write the script; index 1 and
      // max 10 do not.
      if (pFirstVisibleItemIdx > 1 || pMaxVisibleItems < pItems.getLength()) {
        TagRenderer.writeBeginTag(out, "script");
        String deferValue = "";
        // defer is written with an empty value.
        TagRenderer.writeAttribute(out, "defer", deferValue, encode);
        TagRenderer.writeTagRightChar(out);
        // FUNCTION call POPUPMENUCREATE
        TagRenderer.writeFunctionCallBegin(out, ClientEvent.POPUPMENUCREATE);
        // The create call receives only the menu id, with the true flag as its first and only
        // parameter.
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeFunctionCallEnd(out);
        TagRenderer.writeEndTag(out, "script");
      }
  }

  /**
   * Writes the rows for one item: an optional divider row, then the item row with exactly four
   * cells. Only an enabled item without a submenu gets a click handler, and pIsLink decides which
   * one. pGroupId must be non-null when pCanCheck is true, since equals is called on it, and the
   * icon sources are read only when pHasIcon is true.
   */
  public void renderPopupMenuItemFragment(IRenderManager manager, IControl pControl, String pId, String pGroupId, String pText, boolean pChecked, boolean pCanCheck, boolean pHasSeparator, boolean pEnabled, boolean pHasSubMenu, String pSubMenuId, boolean pIsLink, String pLinkReference, String pLinkTarget, boolean pHasIcon, String pEnabledIconSrc, String pDisabledIconSrc, ForcedTextDirection pTextDirection)  {

      // Read only to choose which side gets the icon padding.
      ISystem pSystem = manager.getSystemObject(); 
      PrintWriter out = manager.getWriter();

      // Each element that needs a style gets a fresh buffer, as in the menu fragment.
      StringBuffer _style_collector = new StringBuffer();
      boolean encode = false;

      /* TR */

      if (pHasSeparator) {
        // The divider is its own row written before the item row, so it appears above the item
        // that carries pHasSeparator. Its single cell spans all four columns and holds a div whose
        // only content comes from writeSpace.
        TagRenderer.writeBeginTag(out, "tr");
        String classValue9 = "urMnuRowOff";
        TagRenderer.writeAttribute(out, "class", classValue9, encode);
        TagRenderer.writeTagRightChar(out);
        
        TagRenderer.writeBeginTag(out, "td");
        String classValue10 = "urMnuDvdr";
        TagRenderer.writeAttribute(out, "class", classValue10, encode);
        String colspanValue3 = "4";
        TagRenderer.writeAttribute(out, "colspan", colspanValue3, encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "div");
        TagRenderer.writeTagRightChar(out);
	      TagRenderer.writeSpace(out);
      
        TagRenderer.writeEndTag(out, "div");

        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
      }

      // The item id is omitted when empty, the same rule as for the menu id.
      TagRenderer.writeBeginTag(out, "tr");
      String idValue2 = pId;
      if (!"".equals(idValue2)) {
        TagRenderer.writeAttribute(out, "id", idValue2, encode);
      }
      // The submenu attribute carries pSubMenuId as given, even when it is empty.
      if (pHasSubMenu) {
        String submenuValue = pSubMenuId;
        TagRenderer.writeAttribute(out, "submenu", submenuValue, encode);
      }

      // Enabled rows get class urMnuRowOff. Disabled rows get urMnuRowDsbl and dsbl="true", and
      // never a click handler, href or target.
      if (pEnabled) {

          String classValue11 = "urMnuRowOff";
          TagRenderer.writeAttribute(out, "class", classValue11, encode);
          // A row that opens a submenu gets no onclick at all, whether or not it is also a link.
          if (!pHasSubMenu) {

            // Exactly one of the two branches below runs: a plain item gets the select handler, a
            // link item the link-click handler.
            if (!pIsLink) {
              // EVENT onclick
              boolean writeParameter17 = true;
              // The select override works like the menu-level overrides: a non-blank value
              // replaces the default function, and a trailing semicolon drops the parameter list.
              if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUITEMSELECT().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPopupMenu)pControl).getPOPUPMENUITEMSELECT().trim());
                writeParameter17 = !((IPopupMenu)pControl).getPOPUPMENUITEMSELECT().trim().endsWith(";");
                if (writeParameter17) {
                  out.write("(");
                }
                else {
                  out.write("\"");
                }
              }
              else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPMENUITEMSELECT);
              }
              if (writeParameter17) {
                TagRenderer.writeEventParameter(out, "window", true);
              TagRenderer.writeEventParameter(out, pId, "", false);
              // The checked state is passed to the client as it was at render time.
              TagRenderer.writeEventParameter(out, pChecked, false, false);
              TagRenderer.writeEventParameter(out, "event", false);
        	      TagRenderer.writeEventEnd(out);
              }
            }

            if (pIsLink) {
              // EVENT onclick
              boolean writeParameter18 = true;
              // Link rows use their own override and default client function, separate from those
              // for selection.
              if (pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUITEMLINKCLICK().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPopupMenu)pControl).getPOPUPMENUITEMLINKCLICK().trim());
                writeParameter18 = !((IPopupMenu)pControl).getPOPUPMENUITEMLINKCLICK().trim().endsWith(";");
                if (writeParameter18) {
                  out.write("(");
                }
                else {
                  out.write("\"");
                }
              }
              else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPMENUITEMLINKCLICK);
              }
              if (writeParameter18) {
                TagRenderer.writeEventParameter(out, "window", true);
              TagRenderer.writeEventParameter(out, pId, "", false);
              TagRenderer.writeEventParameter(out, pChecked, false, false);
              TagRenderer.writeEventParameter(out, "event", false);
        	      TagRenderer.writeEventEnd(out);
              }
              // Only enabled link rows without a submenu get href and target. Both are written on
              // the tr itself, with the encode flag set to true, unlike the fixed attribute
              // values.
              String hrefValue = pLinkReference;
              TagRenderer.writeAttribute(out, "href", hrefValue, true);
              String targetValue = pLinkTarget;
              TagRenderer.writeAttribute(out, "target", targetValue, true);
            }
          }

      }
      else {

          String classValue12 = "urMnuRowDsbl";
          TagRenderer.writeAttribute(out, "class", classValue12, encode);
          // Apart from its class, dsbl is the only marker of a disabled row.
          String dsblValue = String.valueOf(true);
          TagRenderer.writeAttribute(out, "dsbl", dsblValue, encode);

      }
      TagRenderer.writeTagRightChar(out);

      /* TDs */

      /* Check marks */
      TagRenderer.writeBeginTag(out, "td");

      // A checkable item with a non-empty pGroupId uses the Rbg classes; one without a group uses
      // the plain Chk classes. Each adds the On suffix when checked, e.g. a checked grouped item
      // gets urMnuChkRbgOn.
      if (pCanCheck) {
        if (!pGroupId.equals("")) {
          if (pChecked) {
            String classValue13 = "urMnuChkRbgOn";
            TagRenderer.writeAttribute(out, "class", classValue13, encode);
          }
          else {
            String classValue13 = "urMnuChkRbg";
            TagRenderer.writeAttribute(out, "class", classValue13, encode);
          }
        }
        else {
          if (pChecked) {
            String classValue13 = "urMnuChkOn";
            TagRenderer.writeAttribute(out, "class", classValue13, encode);
          }
          else {
            String classValue13 = "urMnuChk";
            TagRenderer.writeAttribute(out, "class", classValue13, encode);
          }
        }
      }
      else {
        // A non-checkable item gets urMnuChk, the same class as an unchecked item without a group,
        // plus a width of 10 that checkable items do not get.
        String widthValue1 = String.valueOf(10);
        TagRenderer.writeAttribute(out, "width", widthValue1, encode);
        String classValue13 = "urMnuChk";
        TagRenderer.writeAttribute(out, "class", classValue13, encode);
      }
      TagRenderer.writeTagRightChar(out);

      // Every check cell gets one writeSpace call, or three when the item is both checkable and
      // checked. pChecked alone adds nothing for a non-checkable item.
      TagRenderer.writeSpace(out);
      if (pCanCheck && pChecked) {
        TagRenderer.writeSpace(out);
        TagRenderer.writeSpace(out);
      }

      TagRenderer.writeEndTag(out, "td");
      
      /* icons */
      if (pHasIcon) {

        // The icon cell keeps 3px of padding on the side facing the text: the left in
        // right-to-left mode, the right otherwise.
        TagRenderer.writeBeginTag(out, "td");  
        _style_collector = new StringBuffer();
        if (pSystem.getIsRTL()) {
          String paddingValue0 = "3px";
          _style_collector.append("padding-left").append(':').append(paddingValue0).append(';');
        }
        else {  
          String paddingValue0 = "3px";
          _style_collector.append("padding-right").append(':').append(paddingValue0).append(';');
        }
        if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
          
        TagRenderer.writeBeginTag(out, "img");
        // A disabled item shows pDisabledIconSrc instead of the enabled source; either is written
        // with the encode flag true.
        if (pEnabled) {
          String srcValue0 = pEnabledIconSrc;
          TagRenderer.writeAttribute(out, "src", srcValue0, true);
        }
        else {
          String srcValue0 = pDisabledIconSrc;
          TagRenderer.writeAttribute(out, "src", srcValue0, true);
        }
        // The image is fixed at 16 by 16 with no border, whatever the size of the source image.
        String borderValue1 = String.valueOf(0);
        TagRenderer.writeAttribute(out, "border", borderValue1, encode);
        String widthValue2 = String.valueOf(16);
        TagRenderer.writeAttribute(out, "width", widthValue2, encode);
        String heightValue = String.valueOf(16);
        TagRenderer.writeAttribute(out, "height", heightValue, encode);
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
      }
      else {
      
        // Without an icon, a cell holding one writeSpace call is still written, so every item row
        // keeps four cells and lines up with the colspan of 4 used elsewhere.
        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeSpace(out);

        TagRenderer.writeEndTag(out, "td");
      }
      
      /* Displaytext */
      TagRenderer.writeBeginTag(out, "td");
      String classValue14 = "urMnuTxt";
      TagRenderer.writeAttribute(out, "class", classValue14, encode);
      // nowrap is written with an empty value; the inner span repeats the rule as
      // white-space:nowrap.
      String nowrapValue = "";
      TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out, "span");
      _style_collector = new StringBuffer();
      String whitespaceValue = "nowrap";
      _style_collector.append("white-space").append(':').append(whitespaceValue).append(';');
      if (_style_collector.length() != 0) {
       TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      // The text goes through escapeHtml, so markup characters appear as text; for example, Save &
      // Close is written as Save &amp; Close. String.valueOf turns a null text into the word null
      // instead of failing.
      out.write(escapeHtml(String.valueOf(pText)));
      TagRenderer.writeEndTag(out, "span");
      
      TagRenderer.writeEndTag(out, "td");
      
      /* Submenu */
      TagRenderer.writeBeginTag(out, "td");
      // The last cell gets class urMnuSubOn and three writeSpace calls when the item has a
      // submenu, urMnuSub and one call otherwise.
      if (pHasSubMenu) {
        String classValue15 = "urMnuSubOn";
        TagRenderer.writeAttribute(out, "class", classValue15, encode);
      }
      else {
        String classValue15 = "urMnuSub";
        TagRenderer.writeAttribute(out, "class", classValue15, encode);
      }

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeSpace(out);
      if (pHasSubMenu) {
        TagRenderer.writeSpace(out);
        TagRenderer.writeSpace(out);
      }

      TagRenderer.writeEndTag(out, "td");
      
      // Closes the item row. No tbody or table tags are written here, so the caller must call this
      // while its tbody is open.
      TagRenderer.writeEndTag(out, "tr");

  }

  /**
   * Replaces the five characters &, <, >, " and ' with entities and copies everything else. For
   * example, a<b becomes a&lt;b. The result is never shorter than the input. s must not be null.
   */
  private static String escapeHtml(String s) {
    // The input length is only the starting capacity; each entity grows the buffer past it, e.g.
    // one & adds four characters.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Input is scanned one char at a time, so each half of a surrogate pair falls to the default
      // case and is copied unchanged.
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // The apostrophe is written as a numeric character reference.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

}
