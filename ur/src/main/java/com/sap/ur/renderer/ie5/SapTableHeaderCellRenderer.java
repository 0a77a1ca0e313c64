/*
 * Renders one table header cell control as HTML, writing straight to the render manager's
 * PrintWriter through TagRenderer helpers. render reads every property from the control and hands
 * them, with the control itself, to renderSapTableHeaderCellFragment, optionally framing the
 * output in marker comments. The fragment picks one of two layouts from the sort state: a plain th
 * holding a div, or a th holding a div with a one-row table whose first cell carries the header
 * text and whose second cell carries a sort button. In both layouts a control-supplied script can
 * replace the default client event for clicks, and nested caption or content controls are rendered
 * in place by the manager. Plain header text passes through escapeHtml before it is written.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableHeaderCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableHeaderCellDesign;
import com.sap.ur.enumerations.SortState;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own; each call works only on its local buffers and the manager's
 * writer, so calls share no state through this class.
 */
public class SapTableHeaderCellRenderer extends AbstractRenderer {


  /**
   * The cast means any element that is not an ISapTableHeaderCell fails here with a
   * ClassCastException before anything is written. Every property is read once and passed in the
   * exact parameter order of the fragment method; several neighbouring parameters share a type
   * (the boolean flags, the two int spans, the Strings), so a swapped argument would still compile
   * and only show up in the HTML.
   */
  public void render(IControl element, IRenderManager manager) {
    ISapTableHeaderCell pControl = (ISapTableHeaderCell)element;
    PrintWriter out = manager.getWriter();
    // The marker name is the simple class name of the element, not of this renderer:
    // "a.b.HeaderCellImpl" gives "HeaderCellImpl", because lastIndexOf finds the last dot and the
    // +1 skips it; a name with no dot gives -1 + 1 = 0 and keeps the whole name.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    // The flag is read once and reused for the closing marker, so the opening and closing comments
    // are always written as a pair.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
      out.print("<!--URC:" + name + "-->");
    // The control is passed both as its own argument and through its values, because the fragment
    // needs the control to look up the custom script properties that have no parameter of their
    // own.
    renderSapTableHeaderCellFragment(
      manager,
      pControl,
      pControl.getId(),
      pControl.getSortState(),
      pControl.getHeaderCellDesign(),
      pControl.getHasBorder(),
      pControl.getIsFirstCell(),
      pControl.getIsLastCell(),
      pControl.getHasSelectionMenu(),
      pControl.getColspan(),
      pControl.getRowspan(),
      pControl.getTextAlign(),
      pControl.getVerticalAlign(),
      pControl.getHeaderText(),
      pControl.getHasContent(),
      pControl.getHeaderCellContent(),
      pControl.getHasCaption(),
      pControl.getHeaderCellCaption(),
      pControl.getSapTableId(),
      pControl.getRequired(),
      pControl.getIsClickable(),
      pControl.getWidth(),
      pControl.getWrapping(),
      pControl.getTooltip(),
      pControl.getIsLastFixedColumn());
    // Closes the marker comment only after the whole fragment, including any nested controls, has
    // been written.
    if (markControls)
      out.print("<!--/URC-->");
  }



  /**
   * Can be called with any IControl and with values other than the control's own; the custom
   * click, popup and sort scripts are honoured only when pControl is an ISapTableHeaderCell, and
   * every other control gets the default client events. Attributes of each element must be written
   * between its writeBeginTag and writeTagRightChar calls, so the steps below keep that order for
   * every element.
   */
  public void renderSapTableHeaderCellFragment(
    IRenderManager manager,
    IControl pControl,
    String pId,
    SortState pSortState,
    SapTableHeaderCellDesign pHeaderCellDesign,
    boolean pHasBorder,
    boolean pIsFirstCell,
    boolean pIsLastCell,
    boolean pHasSelectionMenu,
    int pColspan,
    int pRowspan,
    CellHAlign pTextAlign,
    CellVAlign pVerticalAlign,
    String pHeaderText,
    boolean pHasContent,
    IControl pHeaderCellContent,
    boolean pHasCaption,
    ICaption pHeaderCellCaption,
    String pSapTableId,
    boolean pRequired,
    boolean pIsClickable,
    String pWidth,
    boolean pWrapping,
    String pTooltip,
    boolean pIsLastFixedColumn)
  {
    // The system object supplies the 508 mode flag and the right-to-left flag that several
    // attribute and alignment choices below depend on.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    // Collects CSS declarations as "name:value;" pairs over several steps so they can be written
    // as a single style attribute just before the start tag closes; it is replaced by a fresh
    // buffer whenever a new element starts collecting its own style.
    StringBuffer _style_collector = new StringBuffer();
    // Most attributes are written with encoding off because their values are fixed literals or
    // ids; the tooltip writes pass true instead, since tooltip text is free text.
    boolean encode = false;
    // A disabled sort state gives the simple layout with no sort button; any other state falls to
    // the else branch with the table and sort button. In this simple layout an empty header text
    // writes a single space through writeSpace rather than nothing.
    if (pSortState == SortState.DISABLED) {
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "th");
      _style_collector = new StringBuffer(); // reset collector
      // Attribute ID
      String id = pId;
      // An empty id writes no id attribute at all, which also suppresses the menu button id
      // further down.
      if (!"".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);
      // Width
      String width = pWidth;
      // An empty width writes nothing.
      if (!"".equals(width))
        _style_collector.append("width:").append(width).append(";");
      // Wrapping
      if (!pWrapping) {
        // Attribute NoWrap
        String noWrap = "";
        // nowrap is written as an attribute with an empty value, so wrapping is only turned off,
        // never explicitly on.
        TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
      }
      // Clickable
      if (pIsClickable) {
        // Both cursor declarations go into the same style; a browser that rejects "hand" keeps
        // "pointer", and one that accepts both keeps the later "pointer", as CSS applies the last
        // valid declaration.
        String cursorHand = "hand";
        _style_collector.append("cursor:").append(cursorHand).append(";");
        String cursorPointer = "pointer";
        _style_collector.append("cursor:").append(cursorPointer).append(";");
      }
      // Tooltip
      if (pSystem.getIs508()) {
        // Custom Attribute "tt"
        String tooltip508 = pTooltip;
        // In 508 mode the tooltip also goes into the custom "tt" attribute, but only when it is
        // non-empty.
        if (!"".equals(tooltip508)) {
          TagRenderer.writeAttribute(out, "tt", tooltip508, true);
        }
        // Custom Attribute "cl"
        String clickable = String.valueOf(pIsClickable);
        // "cl" is written in 508 mode for every cell as the text "true" or "false", so it is
        // present even on non-clickable cells.
        TagRenderer.writeAttribute(out, "cl", clickable, encode);
      }
      // Attribute "title"
      String tooltip = pTooltip;
      // The title is written in every mode when the tooltip is non-empty, so in 508 mode a tooltip
      // appears twice, once as "tt" and once as title.
      if (!"".equals(tooltip))
        TagRenderer.writeAttribute(out, "title", tooltip, true);
      // Required
      if (pRequired) {
        // Custom Attribute "st"
        String mandatory = "m";
        // The same required flag also adds the asterisk span later, but only when the cell has no
        // selection menu.
        TagRenderer.writeAttribute(out, "st", mandatory, encode);
      }
      // Click event, possibly overridden by a custom script
      boolean writeParameter = true;
      // A non-blank custom click script replaces the default event. A script ending in ";" is
      // written as a complete statement and the attribute quote is closed at once, so no
      // parameters follow; otherwise "(" opens a call and the parameter block below supplies its
      // arguments. For example "onHdr" gives an onclick starting with onHdr( followed by the id,
      // table id and event, while "onHdr();" is written as is. The property is trimmed on each
      // use, so surrounding blanks never reach the HTML.
      if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().length() != 0)) {
        out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim());
        writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().endsWith(";");
        if (writeParameter)
          out.write("(");
        else
          out.write("\"");
      } else
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERCLICK);
      // Event parameters
      if (writeParameter) {
        // Parameters go in the order cell id, table id, event; the same order is used by every
        // header click handler in this method, so a client handler can rely on it.
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pSapTableId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      // Last Cell
      if (pIsLastCell) {
        // Attribute Width
        String lastWidth = "*";
        // Only the last cell gets width="*", in addition to any width already collected into the
        // style.
        TagRenderer.writeAttribute(out, "width", lastWidth, encode);
      }
      // Attribute Colspan
      if (pColspan > 1) {
        // Only spans above 1 produce an attribute: a colspan of 3 writes colspan="3", while 1, 0
        // or a negative value writes nothing and leaves the browser default.
        String colspan = String.valueOf(pColspan);
        if (!String.valueOf(1).equals(colspan))
          TagRenderer.writeAttribute(out, "colspan", colspan, encode);
      }
      // Attribute Rowspan
      if (pRowspan > 1) {
        String rowspan = String.valueOf(pRowspan);
        if (!String.valueOf(1).equals(rowspan))
          TagRenderer.writeAttribute(out, "rowspan", rowspan, encode);
      }
      // Text Align
      if (pTextAlign == CellHAlign.ENDOFLINE) {
        // ENDOFLINE follows the writing direction: right-to-left writes left, otherwise right, so
        // the text always sits at the line end.
        if (pSystem.getIsRTL()) {
          String textAlign = "left";
          _style_collector.append("text-align:").append(textAlign).append(";");
        } else {
          String textAlign = "right";
          _style_collector.append("text-align:").append(textAlign).append(";");
        }
      } else if (pTextAlign == CellHAlign.RIGHT) {
        // RIGHT writes right only in left-to-right mode; in right-to-left mode nothing is written
        // for it.
        if (!pSystem.getIsRTL()) {
          String textAlign = "right";
          _style_collector.append("text-align:").append(textAlign).append(";");
        }
      } else if (pTextAlign == CellHAlign.CENTER) {
        String textAlign = "center";
        _style_collector.append("text-align:").append(textAlign).append(";");
      } else if (pTextAlign == CellHAlign.JUSTIFY) {
        String textAlign = "justify";
        _style_collector.append("text-align:").append(textAlign).append(";");
      } else if (pTextAlign == CellHAlign.FORCEDLEFT) {
        // FORCEDLEFT writes left only in right-to-left mode and nothing otherwise. Values not
        // handled by this chain write no text-align at all.
        if (pSystem.getIsRTL()) {
          String textAlign = "left";
          _style_collector.append("text-align:").append(textAlign).append(";");
        }
      }
      // Vertical Align
      if (pVerticalAlign == CellVAlign.TOP) {
        String verticalAlign = "top";
        _style_collector.append("vertical-align:").append(verticalAlign).append(";");
      } else if (pVerticalAlign == CellVAlign.BOTTOM) {
        String verticalAlign = "bottom";
        _style_collector.append("vertical-align:").append(verticalAlign).append(";");
      } else if (pVerticalAlign == CellVAlign.BASELINE) {
        // BASELINE writes "top", the same as TOP; a vertical alignment with no branch here writes
        // no vertical-align.
        String verticalAlign = "top";
        _style_collector.append("vertical-align:").append(verticalAlign).append(";");
      }
      // CSS CLASS
      StringBuffer classNames = new StringBuffer();
      // Header Level
      if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER)
        classNames.append("urSTTHL1");
      else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER)
        classNames.append("urSTTHL2");
      else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER)
        classNames.append("urSTTHL3");
      // Border
      if (pHasBorder) {
        // The position class is chosen with last taking priority over first, so a cell that is
        // both first and last gets urSTTHBdr1. All border classes start with a space, so if the
        // design matched none of the three levels the class value begins with a blank.
        if (pIsLastCell)
          classNames.append(" urSTTHBdr1");
        else if (pIsFirstCell)
          classNames.append(" urSTTHBdr0");
        else
          classNames.append(" urSTTHBdr");
        // Fixed Column
        if (pIsLastFixedColumn && (!pIsLastCell)) {
          // The fixed column class is added only when a border is drawn and the cell is not the
          // last one.
          classNames.append(" ");
          classNames.append("urSTFxCol");
        }
        // Extended Borders
        if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER)
          classNames.append(" urSTTHBdr2");
        else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER)
          classNames.append(" urSTTHBdr2");
      }
      // Worked example: LEVEL2HEADER with a border, a middle cell that is the last fixed column
      // gives "urSTTHL2 urSTTHBdr urSTFxCol urSTTHBdr2". LEVEL2 and LEVEL3 both append the same
      // urSTTHBdr2 class.
      TagRenderer.writeAttribute(out, "class", classNames, encode);
      // Style Attribute
      if (_style_collector.length() != 0)
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      if (pIsLastCell) {
        if (pHeaderCellDesign != SapTableHeaderCellDesign.LEVEL2HEADER) {
          if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) {
          }
        }
      }
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "div");
      // tabindex 0 puts the div in the normal keyboard tab order, which by HTML rules makes the
      // header focusable even though a th is not.
      String tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiValue, encode);
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      // Selection Menu
      if (pHasSelectionMenu) {
        // BEGIN Tag
        TagRenderer.writeBeginTag(out, "button");
        // Attribute type
        TagRenderer.writeAttribute(out, "type", "button", encode);
        // Attribute Class
        String classValue = "urSTColHdrSelPopupIcon";
        // When the cell has a selection menu, the menu button replaces the header text, content,
        // caption and required asterisk in this layout.
        TagRenderer.writeAttribute(out, "class", classValue, encode);
        // Attribute ID
        String menuId = new StringBuffer().append(pId).append("-menu").toString();
        // The menu id is the cell id plus "-menu", so "hdr1" gives "hdr1-menu"; the result equals
        // "-menu" only when the cell id is empty, and then no id is written.
        if (!"-menu".equals(menuId))
          TagRenderer.writeAttribute(out, "id", menuId, encode);
        // Attribute Type
        String buttonType = "button";
        TagRenderer.writeAttribute(out, "type", buttonType, encode);
        // Unlike the header click, the popup events default to off: without a non-blank popup
        // script the button gets neither onclick nor onkeydown.
        boolean writeParameter1 = false;
        // Popup click event, only written for a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0)) {
          out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim());
          writeParameter1 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
          if (writeParameter1)
            out.write("(");
          else
            out.write("\"");
        }
        // Event parameters
        if (writeParameter1) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
        // The keydown handler uses the same popup click script and the same ";" rule as the click
        // handler, so both keyboard and mouse open the same action.
        boolean writeParameter2 = false;
        // Popup keydown event, only written for a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0)) {
          out.write(" onkeydown=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim());
          writeParameter2 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
          if (writeParameter2)
            out.write("(");
          else
            out.write("\"");
        }
        if (writeParameter2) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
        // Title
        if (pSystem.getIs508()) {
          // In 508 mode the title is built by translating the key "#SAPUR_WHL2" with the two other
          // keys as its parameters, in that order; outside 508 mode a single key is translated
          // with an empty parameter list. Both use the render context locale.
          StringBuffer title508 = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add("#SAPUR_ST_SMNU");
          paramList.add("#SAPUR_ST_SMNU_TUT");
          title508.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", title508, encode);
        } else {
          StringBuffer title = new StringBuffer();
          List paramList = new ArrayList();
          title.append(TagRenderer.translate("#SAPUR_ST_SMNU", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", title, encode);
        }
        // BEGIN End
        TagRenderer.writeTagRightChar(out);
        // END Tag
        TagRenderer.writeEndTag(out, "button");
      } else {
        // Content
        if (pHasContent || pHasCaption) {
          // Content
          if (pHasCaption) {
            // BEGIN Tag
            TagRenderer.writeBeginTag(out, "span");
            // The th's style has already been written, so reusing the collector for this span
            // cannot leak width or alignment into it.
            _style_collector = new StringBuffer(); // reset collector
            String spanStyle = "nowrap";
            // style: white-space
            _style_collector.append("white-space:").append(spanStyle).append(";");
            // Style Attribute
            if (_style_collector.length() != 0)
              TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            // BEGIN End
            TagRenderer.writeTagRightChar(out);
            // A caption has priority over content when both flags are set; a null caption still
            // produces an empty span.
            if (pHeaderCellCaption != null)
              manager.render(pHeaderCellCaption);
            // END Tag
            TagRenderer.writeEndTag(out, "span");
          } else {
            // BEGIN Tag
            TagRenderer.writeBeginTag(out, "span");
            // Attribute Class
            String classValue = "urFontStd";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
            // BEGIN End
            TagRenderer.writeTagRightChar(out);
            // A null content control likewise leaves an empty urFontStd span instead of failing.
            if (pHeaderCellContent != null)
              manager.render(pHeaderCellContent);
            // END Tag
            TagRenderer.writeEndTag(out, "span");
          }
        } else {
          // Text
          if (pHeaderText.equals(""))
            TagRenderer.writeSpace(out);
          else
            out.write(escapeHtml(String.valueOf(pHeaderText)));
        }
        // Required
        if (pRequired) {
          // BEGIN Tag
          TagRenderer.writeBeginTag(out, "span");
          // Attribute Class
          String reqClass = "urLblReq";
          // The required marker sits inside the non-menu path here, so a cell with a selection
          // menu shows no asterisk in this layout.
          TagRenderer.writeAttribute(out, "class", reqClass, encode);
          // BEGIN End
          TagRenderer.writeTagRightChar(out);
          // A space is written before the asterisk so it does not touch the header text.
          TagRenderer.writeSpace(out);
          out.write(String.valueOf("*"));
          // END Tag
          TagRenderer.writeEndTag(out, "span");
        }
      }
      // END Tag
      TagRenderer.writeEndTag(out, "div");
      // END Tag
      TagRenderer.writeEndTag(out, "th");
    } else {
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "th");
      // In the sortable th the style takes only the width and the cursor. Alignment goes to the
      // inner text td instead.
      _style_collector = new StringBuffer(); // reset collector
      // Attribute ID
      String id = pId;
      // The sortable layout repeats the id, width and nowrap handling of the simple layout.
      if (!"".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);
      // Width
      String width = pWidth;
      if (!"".equals(width))
        _style_collector.append("width:").append(width).append(";");
      // Wrapping
      if (!pWrapping) {
        // Attribute NoWrap
        String noWrap = "";
        TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
      }
      // Tooltip
      if (pSystem.getIs508()) {
        // Custom Attribute "tt"
        String tooltip508 = pTooltip;
        // As in the simple layout, "tt" is written only for a non-empty tooltip while "cl" is
        // always written in 508 mode.
        if (!"".equals(tooltip508)) {
          TagRenderer.writeAttribute(out, "tt", tooltip508, true);
        }
        // Custom Attribute "cl"
        String clickable = String.valueOf(pIsClickable);
        TagRenderer.writeAttribute(out, "cl", clickable, encode);
        // Attribute "sort"
        if (pSortState == SortState.ASCENDING) {
          // The sort attribute is written only in 508 mode: "A" for ascending, "D" for descending,
          // and "U" for every other state.
          String sortValue = "A";
          TagRenderer.writeAttribute(out, "sort", sortValue, encode);
        } else if (pSortState == SortState.DESCENDING) {
          String sortValue = "D";
          TagRenderer.writeAttribute(out, "sort", sortValue, encode);
        } else {
          String sortValue = "U";
          TagRenderer.writeAttribute(out, "sort", sortValue, encode);
        }
      }
      // Attribute "title"
      String tooltip = pTooltip;
      if (!"".equals(tooltip))
        TagRenderer.writeAttribute(out, "title", tooltip, true);
      // Click event, possibly overridden by a custom script
      boolean writeParameter = true;
      // Same custom script rule as the simple layout; the header click event is still written on
      // the th even though sorting goes through the button.
      if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().length() != 0)) {
        out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim());
        writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().endsWith(";");
        if (writeParameter)
          out.write("(");
        else
          out.write("\"");
      } else
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERCLICK);
      // Event parameters
      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pSapTableId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      // Clickable
      if (pIsClickable) {
        // In this layout the cursor declarations follow the width, so the style reads for example
        // "width:10em;cursor:hand;cursor:pointer;".
        String cursorHand = "hand";
        _style_collector.append("cursor:").append(cursorHand).append(";");
        String cursorPointer = "pointer";
        _style_collector.append("cursor:").append(cursorPointer).append(";");
      }
      // CSS CLASS
      StringBuffer classNames = new StringBuffer();
      // Header Level
      if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER)
        classNames.append("urSTTHL1");
      else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER)
        classNames.append("urSTTHL2");
      else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER)
        classNames.append("urSTTHL3");
      // Border
      if (pHasBorder) {
        if (pIsLastCell)
          classNames.append(" urSTTHBdr1");
        else if (pIsFirstCell)
          classNames.append(" urSTTHBdr0");
        else
          classNames.append(" urSTTHBdr");
        // Fixed Column
        if (pIsLastFixedColumn && (!pIsLastCell)) {
          classNames.append(" ");
          classNames.append("urSTFxCol");
        }
        // Extended Borders
        if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER)
          classNames.append(" urSTTHBdr2");
        else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER)
          classNames.append(" urSTTHBdr2");
      }
      // The class rules match the simple layout, but here the class attribute comes before
      // width="*" and the style.
      TagRenderer.writeAttribute(out, "class", classNames, encode);
      // Last Cell
      if (pIsLastCell) {
        // Attribute Width
        String lastWidth = "*";
        TagRenderer.writeAttribute(out, "width", lastWidth, encode);
      }
      // Style Attribute
      if (_style_collector.length() != 0)
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      if (pIsLastCell) {
        if (pHeaderCellDesign != SapTableHeaderCellDesign.LEVEL2HEADER) {
          if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) {
          }
        }
      }
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "div");
      // The div is focusable with tabindex 0 here as well, while the sort button below is taken
      // out of the tab order in 508 mode.
      String tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiValue, encode);
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "table");
      // Attribute Cell Padding
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      // Attribute Cell Spacing
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      // Attribute Border
      TagRenderer.writeAttribute(out, "border", "0", encode);
      // Attribute Width
      TagRenderer.writeAttribute(out, "width", "100%", encode);
      // Attribute Class
      String classValue = "urFontStd";
      // A zero padding, zero spacing, borderless table at full width gives one row: a first cell
      // that takes all spare width for the text and a second cell holding the sort button, keeping
      // the button at the row's end.
      TagRenderer.writeAttribute(out, "class", classValue, encode);
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "tbody");
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "tr");
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "td");
      // Attribute Width
      String attr_width = "100%";
      // The text cell claims 100% width so the button cell shrinks to the button's own size.
      TagRenderer.writeAttribute(out, "width", attr_width, encode);
      // Starts a fresh style for the text cell; the th's width and cursor declarations stay on the
      // th.
      _style_collector = new StringBuffer(); // reset collector
      // CSS CLASS
      if (pHasContent || pHasCaption) {
        // Content and caption cells use the "Txt" variant of the level class, while plain text
        // uses the level class itself; a design outside the three levels writes an empty class
        // value.
        StringBuffer textClasses = new StringBuffer();
        // Title Text
        if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER)
          textClasses.append("urSTTHL1Txt");
        else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER)
          textClasses.append("urSTTHL2Txt");
        else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER)
          textClasses.append("urSTTHL3Txt");
        TagRenderer.writeAttribute(out, "class", textClasses, encode);
      } else {
        StringBuffer titleClasses = new StringBuffer();
        // Title
        if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER)
          titleClasses.append("urSTTHL1");
        else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER)
          titleClasses.append("urSTTHL2");
        else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER)
          titleClasses.append("urSTTHL3");
        TagRenderer.writeAttribute(out, "class", titleClasses, encode);
      }
      // Attribute NoWrap
      String emptyNoWrap = "";
      // The text cell is always written with nowrap, independent of the wrapping flag that only
      // affects the th.
      TagRenderer.writeAttribute(out, "nowrap", emptyNoWrap, encode);
      // Inner Spacing
      String paddingValue = String.valueOf(0);
      // Zero padding and zero height keep the text cell from adding space around the header text;
      // every text cell style therefore starts with "padding:0;height:0;".
      _style_collector.append("padding:").append(paddingValue).append(";");
      String heightValue = String.valueOf(0);
      _style_collector.append("height:").append(heightValue).append(";");
      // Text Align
      if (pTextAlign == CellHAlign.RIGHT) {
        // This alignment chain has no ENDOFLINE branch, so ENDOFLINE writes no text-align on the
        // text cell; RIGHT and FORCEDLEFT follow the same direction rules as in the simple layout.
        if (!pSystem.getIsRTL()) {
          String textAlign = "right";
          _style_collector.append("text-align:").append(textAlign).append(";");
        }
      } else if (pTextAlign == CellHAlign.CENTER) {
        String textAlign = "center";
        _style_collector.append("text-align:").append(textAlign).append(";");
      } else if (pTextAlign == CellHAlign.JUSTIFY) {
        String textAlign = "justify";
        _style_collector.append("text-align:").append(textAlign).append(";");
      } else if (pTextAlign == CellHAlign.FORCEDLEFT) {
        if (pSystem.getIsRTL()) {
          String textAlign = "left";
          _style_collector.append("text-align:").append(textAlign).append(";");
        }
      }
      // Vertical Align
      if (pVerticalAlign == CellVAlign.TOP) {
        String verticalAlign = "top";
        _style_collector.append("vertical-align:").append(verticalAlign).append(";");
      } else if (pVerticalAlign == CellVAlign.BOTTOM) {
        String verticalAlign = "bottom";
        _style_collector.append("vertical-align:").append(verticalAlign).append(";");
      } else if (pVerticalAlign == CellVAlign.BASELINE) {
        String verticalAlign = "top";
        _style_collector.append("vertical-align:").append(verticalAlign).append(";");
      }
      // Style Attribute
      if (_style_collector.length() != 0)
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      // Selection Menu
      if (pHasSelectionMenu) {
        // BEGIN Tag
        TagRenderer.writeBeginTag(out, "button");
        // Attribute type
        TagRenderer.writeAttribute(out, "type", "button", encode);
        // Attribute Class
        String classValue1 = "urSTColHdrSelPopupIcon";
        // The menu button here carries the same class, id and popup scripts as in the simple
        // layout and sits in the text cell in place of the text.
        TagRenderer.writeAttribute(out, "class", classValue1, encode);
        // Attribute ID
        String menuId = new StringBuffer().append(pId).append("-menu").toString();
        // As above, an empty cell id leaves the menu button without an id.
        if (!"-menu".equals(menuId))
          TagRenderer.writeAttribute(out, "id", menuId, encode);
        // Popup events again default to off and appear only for a non-blank popup script.
        boolean writeParameter1 = false;
        // Popup click event, only written for a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0)) {
          out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim());
          writeParameter1 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
          if (writeParameter1)
            out.write("(");
          else
            out.write("\"");
        }
        // Event parameters
        if (writeParameter1) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
        boolean writeParameter2 = false;
        // Popup keydown event, only written for a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0)) {
          out.write(" onkeydown=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim());
          writeParameter2 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
          if (writeParameter2)
            out.write("(");
          else
            out.write("\"");
        }
        if (writeParameter2) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
        // Title
        if (pSystem.getIs508()) {
          // Same title rule as the simple layout: a composed title in 508 mode, a single
          // translated key otherwise.
          StringBuffer title508 = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add("#SAPUR_ST_SMNU");
          paramList.add("#SAPUR_ST_SMNU_TUT");
          title508.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", title508, encode);
        } else {
          StringBuffer title = new StringBuffer();
          List paramList = new ArrayList();
          title.append(TagRenderer.translate("#SAPUR_ST_SMNU", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", title, encode);
        }
        // BEGIN End
        TagRenderer.writeTagRightChar(out);
        // END Tag
        TagRenderer.writeEndTag(out, "button");
      } else
        // Content
        if (pHasContent || pHasCaption) {
          // Content
          if (pHasCaption) {
            // BEGIN Tag
            TagRenderer.writeBeginTag(out, "span");
            // The caption span gets its own nowrap style; the text cell's style has already been
            // written.
            _style_collector = new StringBuffer(); // reset collector
            String spanStyle = "nowrap";
            // style: white-space
            _style_collector.append("white-space:").append(spanStyle).append(";");
            // Style Attribute
            if (_style_collector.length() != 0)
              TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            // BEGIN End
            TagRenderer.writeTagRightChar(out);
            // A null caption leaves an empty span; caption again takes priority over content.
            if (pHeaderCellCaption != null)
              manager.render(pHeaderCellCaption);
            // END Tag
            TagRenderer.writeEndTag(out, "span");
          } else {
            // BEGIN Tag
            TagRenderer.writeBeginTag(out, "span");
            // Attribute Class
            String classValue1 = "urFontStd";
            TagRenderer.writeAttribute(out, "class", classValue1, encode);
            // BEGIN End
            TagRenderer.writeTagRightChar(out);
            // A null content control leaves an empty urFontStd span.
            if (pHeaderCellContent != null)
              manager.render(pHeaderCellContent);
            // END Tag
            TagRenderer.writeEndTag(out, "span");
          }
        } else
          // Text
          out.write(escapeHtml(String.valueOf(pHeaderText)));
      // Required
      if (pRequired) {
        // BEGIN Tag
        TagRenderer.writeBeginTag(out, "span");
        // Attribute Class
        String reqClass = "urLblReq";
        // In this layout the required span is outside the menu, content and text choice, so the
        // asterisk is written even when the cell has a selection menu.
        TagRenderer.writeAttribute(out, "class", reqClass, encode);
        // BEGIN End
        TagRenderer.writeTagRightChar(out);
        // A space precedes the asterisk, as in the simple layout.
        TagRenderer.writeSpace(out);
        out.write(String.valueOf("*"));
        // END Tag
        TagRenderer.writeEndTag(out, "span");
      }
      // END Tag
      TagRenderer.writeEndTag(out, "td");
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "td");
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      // BEGIN Tag
      TagRenderer.writeBeginTag(out, "button");
      // Attribute type
      TagRenderer.writeAttribute(out, "type", "button", encode);
      // Tab Index
      if (pSystem.getIs508()) {
        // In 508 mode tabindex -1 takes the sort button out of the sequential tab order, leaving
        // the focusable div as the keyboard stop for the header.
        String tabIndexNone = String.valueOf(-1);
        TagRenderer.writeAttribute(out, "tabindex", tabIndexNone, encode);
        String tiNone = String.valueOf(-1);
        TagRenderer.writeAttribute(out, "ti", tiNone, encode);
      }
      // Title
      if (pSortState == SortState.ASCENDING) {
        // In 508 mode the title combines the sort state and the next sort action.
        if (pSystem.getIs508()) {
          // Each sort state has its own title key; in 508 mode that key is combined with a second
          // key through the "#SAPUR_WHL2" translation, and outside 508 mode the state key is
          // translated alone with an empty parameter list.
          List paramList = new ArrayList();
          paramList.add("#SAPUR_SORTED_ASC");
          paramList.add("#SAPUR_ST_HDR_SORTD");
          TagRenderer.writeAttribute(out, "title", TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()), encode);
        } else {
          StringBuffer sortedAscTitle = new StringBuffer();
          List paramList = new ArrayList();
          sortedAscTitle.append(TagRenderer.translate("#SAPUR_SORTED_ASC", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", sortedAscTitle, encode);
        }
      } else if (pSortState == SortState.DESCENDING) {
        if (pSystem.getIs508()) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_SORTED_DESC");
          paramList.add("#SAPUR_ST_HDR_SORTA");
          TagRenderer.writeAttribute(out, "title", TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()), encode);
        } else {
          StringBuffer sortedDescTitle = new StringBuffer();
          List paramList = new ArrayList();
          sortedDescTitle.append(TagRenderer.translate("#SAPUR_SORTED_DESC", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", sortedDescTitle, encode);
        }
      } else {
        // Every state other than ascending and descending, including none, uses the unsorted title
        // keys.
        if (pSystem.getIs508()) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_SORTED_NOT");
          paramList.add("#SAPUR_ST_HDR_SORTA");
          TagRenderer.writeAttribute(out, "title", TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()), encode);
        } else {
          StringBuffer sortedNotTitle = new StringBuffer();
          List paramList = new ArrayList();
          sortedNotTitle.append(TagRenderer.translate("#SAPUR_SORTED_NOT", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", sortedNotTitle, encode);
        }
      }
      // The sort handlers pass the current state as the third parameter, "ASC", "DESC" or "NONE",
      // between the table id and the event, so the handler learns which state the click started
      // from.
      if (pSortState == SortState.ASCENDING) {
        boolean writeParameter1 = true;
        // Sort click event, possibly overridden by a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0)) {
          // A non-blank sort script replaces the default sort event, with the same ";" rule: a
          // script ending in ";" is written whole and gets no parameters.
          out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
          writeParameter1 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
          if (writeParameter1)
            out.write("(");
          else
            out.write("\"");
        } else
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERSORT);
        // Event parameters
        if (writeParameter1) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "ASC", "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
        // Keypress uses the same sort script or default event as click, so the button sorts from
        // both mouse and keyboard.
        boolean writeParameter2 = true;
        // Sort keypress event, possibly overridden by a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0)) {
          out.write(" onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
          writeParameter2 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
          if (writeParameter2)
            out.write("(");
          else
            out.write("\"");
        } else
          TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT);
        // Event parameters
        if (writeParameter2) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "ASC", "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
      } else if (pSortState == SortState.DESCENDING) {
        // Same handler pair for descending; only the state parameter differs.
        boolean writeParameter1 = true;
        // Sort click event, possibly overridden by a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0)) {
          out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
          writeParameter1 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
          if (writeParameter1)
            out.write("(");
          else
            out.write("\"");
        } else
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERSORT);
        // Event parameters
        if (writeParameter1) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "DESC", "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
        boolean writeParameter2 = true;
        // Sort keypress event, possibly overridden by a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0)) {
          out.write(" onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
          writeParameter2 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
          if (writeParameter2)
            out.write("(");
          else
            out.write("\"");
        } else
          TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT);
        // Event parameters
        if (writeParameter2) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "DESC", "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
      } else {
        // Any state that is neither ascending nor descending is reported as "NONE".
        boolean writeParameter1 = true;
        // Sort click event, possibly overridden by a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0)) {
          out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
          writeParameter1 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
          if (writeParameter1)
            out.write("(");
          else
            out.write("\"");
        } else
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERSORT);
        // Event parameters
        if (writeParameter1) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "NONE", "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
        // Keypress handler for the unsorted state, mirroring the click handler above.
        boolean writeParameter2 = true;
        // Sort keypress event, possibly overridden by a custom script
        if ((pControl instanceof ISapTableHeaderCell) && (((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0)) {
          out.write(" onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
          writeParameter2 = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
          if (writeParameter2)
            out.write("(");
          else
            out.write("\"");
        } else
          TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT);
        // Event parameters
        if (writeParameter2) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pSapTableId, "", false);
          TagRenderer.writeEventParameter(out, "NONE", "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
      }
      // Attribute Class
      StringBuffer iconClasses = new StringBuffer();
      // The icon class follows the same three-way split as the handlers, so the icon, title and
      // state parameter always agree for a given state.
      if (pSortState == SortState.ASCENDING)
        iconClasses.append("urSTIconSortAsc");
      else if (pSortState == SortState.DESCENDING)
        iconClasses.append("urSTIconSortDesc");
      else
        iconClasses.append("urSTIconUnsorted");
      // The class is written last, after the handlers, and before the button start tag is closed.
      TagRenderer.writeAttribute(out, "class", iconClasses, encode);
      // BEGIN End
      TagRenderer.writeTagRightChar(out);
      // END Tag
      TagRenderer.writeEndTag(out, "button");
      // END Tag
      TagRenderer.writeEndTag(out, "td");
      // END Tag
      TagRenderer.writeEndTag(out, "tr");
      // END Tag
      TagRenderer.writeEndTag(out, "tbody");
      // END Tag
      TagRenderer.writeEndTag(out, "table");
      // END Tag
      TagRenderer.writeEndTag(out, "div");
      // END Tag
      TagRenderer.writeEndTag(out, "th");
    }
  }

  /**
   * Replaces the five HTML-special characters with entities so they appear literally. For example,
   * "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". The text must not be null. The buffer starts
   * at the input length and grows when entities make the result longer.
   */
  private static String escapeHtml(String text) {
    StringBuffer result = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Only these five characters are replaced; every other character, including non-ASCII text
      // and control characters, is copied unchanged.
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
