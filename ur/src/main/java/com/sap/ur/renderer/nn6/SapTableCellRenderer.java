/*
 * Renders a table cell control as HTML markup written straight to the render manager's writer.
 * render reads every property off an ISapTableCell, can wrap the output in URC marker comments,
 * and passes the values to renderSapTableCellFragment. That method only picks the outer tag: div
 * for absolutely positioned cells and td otherwise. It then delegates to
 * renderSapTableGenericCellFragment, which writes the outer tag's attributes, click handler, CSS
 * classes and inline style, then an inner focusable div holding either the rendered content
 * control or a placeholder span. Because everything is printed in sequence to one stream, the
 * order of the calls fixes the order of attributes and nested elements in the output.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableCellDesign;
import com.sap.ur.enumerations.SapTableCellType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class SapTableCellRenderer extends AbstractRenderer
{
  /**
   * Entry point for a single cell. The element must implement ISapTableCell, because the cast on
   * the next line throws ClassCastException for any other control.
   */
  public void render(IControl element, IRenderManager manager)
  {
    ISapTableCell pControl = (ISapTableCell) element;

    PrintWriter out = manager.getWriter();

    // Takes the simple class name for the marker comment: "a.b.SapTableCell" becomes
    // "SapTableCell". A name with no dot gives lastIndexOf of -1, so the substring starts at 0 and
    // keeps the whole name.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    // The flag is read once and reused for the closing marker, so the opening and closing comments
    // are always emitted as a pair.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    
    if (markControls)
      out.print("<!--URC:" + name + "-->");

    // Every cell property is unpacked here and passed by position. The fragment methods can
    // therefore also be called by code that holds the values but has no ISapTableCell, which is
    // why they take a plain IControl.
    renderSapTableCellFragment(manager, pControl, pControl.getId(), pControl.getHasBorder(),
                               pControl.getIsFirstCell(), pControl.getIsLastCell(),
                               pControl.getIsSelected(), pControl.getIsSecondarySelected(),
                               pControl.getIsReadOnly(), pControl.getSapTableId(),
                               pControl.getTextAlign(), pControl.getVerticalAlign(),
                               pControl.getCellType(), pControl.getCellDesign(),
                               pControl.getIsPositionedAbsolute(), pControl.getPositionTop(),
                               pControl.getPositionLeft(),
                               pControl.getWidth(), pControl.getHeight(),
                               pControl.getColIdx(), pControl.getRowIdx(),
                               pControl.getContent(), pControl.getHasContent(),
                               pControl.getHasContentPadding(), pControl.getWrapping(),
                               pControl.getIsClickable(), pControl.getColspan(),
                               pControl.getRowspan(), pControl.getHeaderCellIds(),
                               pControl.getIsLastFixedColumn());
    
    if (markControls)
      out.print("<!--/URC-->");
  }
  
  /**
   * Chooses the outer element and forwards every argument unchanged. An absolutely positioned cell
   * becomes a div, since a td is laid out by its table row, while a normal cell becomes a td
   * inside the surrounding table markup.
   */
  public void renderSapTableCellFragment(IRenderManager manager,
                                         IControl pControl,
                                         String pId,
                                         boolean pHasBorder,
                                         boolean pIsFirstCell,
                                         boolean pIsLastCell,
                                         boolean pIsSelected,
                                         boolean pIsSecondarySelected,
                                         boolean pIsReadOnly,
                                         String pSapTableId,
                                         CellHAlign pTextAlign,
                                         CellVAlign pVerticalAlign,
                                         SapTableCellType pCellType,
                                         SapTableCellDesign pCellDesign,
                                         boolean pIsPositionedAbsolute,
                                         String pPositionTop,
                                         String pPositionLeft,
                                         String pWidth,
                                         String pHeight,
                                         int pColIdx,
                                         int pRowIdx,
                                         IControl pContent,
                                         boolean pHasContent,
                                         boolean pHasContentPadding,
                                         boolean pWrapping,
                                         boolean pIsClickable,
                                         int pColspan,
                                         int pRowspan,
                                         String pHeaderCellIds,
                                         boolean pIsLastFixedColumn)
  {
    ISystem pSystem = manager.getSystemObject();
    
    PrintWriter out = manager.getWriter();

    if (pIsPositionedAbsolute)
    {
      renderSapTableGenericCellFragment(manager, pControl, "div", pId, pHasBorder, pIsFirstCell, pIsLastCell,
                                        pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId, 
                                        pTextAlign, pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute,
                                        pPositionTop, pPositionLeft, pWidth,
                                        pHeight, pColIdx, pRowIdx, pContent, pHasContent, pHasContentPadding, 
                                        pWrapping, pIsClickable, pColspan, pRowspan, pHeaderCellIds, pIsLastFixedColumn);
      // The return stops the td variant below from also being written, so each call emits exactly
      // one outer element.
      return;
    }
    
    renderSapTableGenericCellFragment(manager, pControl, "td", pId, pHasBorder, pIsFirstCell, pIsLastCell,
                                      pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId, 
                                      pTextAlign, pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute,
                                      pPositionTop, pPositionLeft, pWidth,
                                      pHeight, pColIdx, pRowIdx, pContent, pHasContent, pHasContentPadding, 
                                      pWrapping, pIsClickable, pColspan, pRowspan, pHeaderCellIds, pIsLastFixedColumn);
  }

  /**
   * Writes one complete cell element named pTagName, from its opening tag to its closing tag.
   * pIsPositionedAbsolute chooses between two attribute sets: absolutely positioned cells get
   * top/left/width styling and an extra urSTPos class; table cells get colspan/rowspan and
   * optional alignment classes. Inline style declarations from both paths are gathered in
   * _style_collector and written once, as a single style attribute, just before the opening tag is
   * closed.
   */
  public void renderSapTableGenericCellFragment(IRenderManager manager,
                                                IControl pControl,
                                                String pTagName,
                                                String pId,
                                                boolean pHasBorder,
                                                boolean pIsFirstCell,
                                                boolean pIsLastCell,
                                                boolean pIsSelected,
                                                boolean pIsSecondarySelected,
                                                boolean pIsReadOnly,
                                                String pSapTableId,
                                                CellHAlign pTextAlign,
                                                CellVAlign pVerticalAlign,
                                                SapTableCellType pCellType,
                                                SapTableCellDesign pCellDesign,
                                                boolean pIsPositionedAbsolute, 
                                                String pPositionTop,
                                                String pPositionLeft,
                                                String pWidth,
                                                String pHeight,
                                                int pColIdx,
                                                int pRowIdx,
                                                IControl pContent,
                                                boolean pHasContent,
                                                boolean pHasContentPadding,
                                                boolean pWrapping,
                                                boolean pIsClickable,
                                                int pColspan,
                                                int pRowspan,
                                                String pHeaderCellIds,
                                                boolean pIsLastFixedColumn)
  {
    ISystem pSystem = manager.getSystemObject();
    
    PrintWriter out = manager.getWriter();
    
    StringBuffer _style_collector = new StringBuffer();
    // Every attribute below is written with encode set to false, so values such as pId,
    // pSapTableId and pHeaderCellIds reach the markup exactly as given.
    boolean encode = false;
        
    // Opens the tag without closing it. All attribute writes up to writeTagRightChar add to this
    // open tag, so no child content can be written before then.
    TagRenderer.writeBeginTag(out, pTagName);
    
    _style_collector = new StringBuffer();
    
    String id = pId;
    // An empty id is skipped rather than written as id="".
    if (!"".equals(id))
      TagRenderer.writeAttribute(out, "id", id, encode);
    
    // The nowrap attribute has no value. It appears only when wrapping is off.
    if (!pWrapping)
    {
      String value = "";
      TagRenderer.writeAttribute(out, "nowrap", value, encode);
    }
    
    if (pCellType == SapTableCellType.EDIT)
    {
      String value = String.valueOf(true);
      TagRenderer.writeAttribute(out, "edit", value, encode);
    }
    
    // The headers attribute is written only when the system's getIs508 flag is set and the header
    // id list is non-empty.
    if (pSystem.getIs508())
    {
      String value = pHeaderCellIds;
      if (!"".equals(value))
        TagRenderer.writeAttribute(out, "headers", value, encode);
    }
    if (pCellDesign == SapTableCellDesign.FILTER)
    {
      String value = String.valueOf(true);
      TagRenderer.writeAttribute(out, "flt", value, encode);
    }
    // Stays true on the built-in event path, so a parameter list and event end are always written
    // there. Only a custom handler ending in ";" turns it off.
    boolean writeParameter = (true);

    // A non-empty custom click script on the control replaces the standard SAPTABLECELLCLICK
    // event. The script is trimmed, so a value made only of whitespace counts as empty and falls
    // back to the standard event.
    if (pControl instanceof ISapTableCell &&
        ((ISapTableCell)pControl).getSAPTABLECELLCLICK().trim().length() != 0)
    {
      out.write(" onclick=\"" + ((ISapTableCell)pControl).getSAPTABLECELLCLICK().trim());
      // A script such as "doIt" is treated as a function name: "(" is written and the cell
      // parameters below complete the call. A script such as "doIt();" is taken as a full
      // statement, so the attribute quote is closed at once and no parameters are added.
      writeParameter = !((ISapTableCell)pControl).getSAPTABLECELLCLICK().trim().endsWith(";");
      if (writeParameter)
        out.write("(");
      else
        out.write("\"");
    }
    else
    {
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLECELLCLICK);
    }
    
    if (writeParameter)
    {
      // The arguments are written in a fixed order: cell id, row index, column index, table id,
      // then the literal event. Only the first call passes true for the last flag. The receiving
      // handler depends on this order.
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, pRowIdx, 0, false);
      TagRenderer.writeEventParameter(out, pColIdx, 0, false);
      TagRenderer.writeEventParameter(out, pSapTableId, "", false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
    {
      // The table id is written even when it is empty, unlike the cell id above.
      String tableId = pSapTableId;
      TagRenderer.writeAttribute(out, "tableid", tableId, encode);
    }
    {
      String colIndex = String.valueOf(pColIdx);
      TagRenderer.writeAttribute(out, "cc", colIndex, encode);
    }
    {
      // A row index of -1 leaves out the rr attribute completely, while the column index is always
      // written as cc.
      String rowIndex = String.valueOf(pRowIdx);
      if (! String.valueOf(-1).equals(rowIndex))
      {
        TagRenderer.writeAttribute(out, "rr", rowIndex, encode);
      }
    }
    // Horizontal alignment takes writing direction into account. ENDOFLINE gives right in
    // left-to-right and left in right-to-left. RIGHT is written only in left-to-right, and
    // FORCEDLEFT only in right-to-left. CENTER and JUSTIFY are always written. Any other value
    // adds no text-align, so the stylesheet default applies.
    if (pTextAlign == CellHAlign.ENDOFLINE)
    {
      if (pSystem.getIsRTL())
      {
        String align = "left";
        _style_collector.append("text-align:").append(align).append(";");
      }
      else
      {
        String align = "right";
        _style_collector.append("text-align:").append(align).append(";");
      }
    }
    else if (pTextAlign == CellHAlign.RIGHT)
    {
      if (!pSystem.getIsRTL())
      {
        String align = "right";
        _style_collector.append("text-align:").append(align).append(";");
      }
    }
    else if (pTextAlign == CellHAlign.CENTER)
    {
      String align = "center";
      _style_collector.append("text-align:").append(align).append(";");
    }
    else if (pTextAlign == CellHAlign.JUSTIFY)
    {
      String align = "justify";
      _style_collector.append("text-align:").append(align).append(";");
    }
    else if (pTextAlign == CellHAlign.FORCEDLEFT)
    {
      if (pSystem.getIsRTL())
      {
        String align = "left";
        _style_collector.append("text-align:").append(align).append(";");
      }
    }
    // BASELINE is written as top, the same as TOP. MIDDLE and any other value add no
    // vertical-align declaration.
    if (pVerticalAlign == CellVAlign.TOP)
    {
      String align = "top";
      _style_collector.append("vertical-align:").append(align).append(";");
    }
    else if (pVerticalAlign == CellVAlign.BOTTOM)
    {
      String align = "bottom";
      _style_collector.append("vertical-align:").append(align).append(";");
    }
    else if (pVerticalAlign == CellVAlign.BASELINE)
    {
      String align = "top";
      _style_collector.append("vertical-align:").append(align).append(";");
    }
    // Turning off content padding removes all padding from the cell through inline style.
    if (! pHasContentPadding)
    {
      String padding = "0";
      _style_collector.append("padding:").append(padding).append(";");
    }
  
    // Positioned branch, used when the outer tag is a div. Classes, position and size are all set
    // here because the element is not sized by a table row.
    if (pIsPositionedAbsolute)
    {
      // Builds the space-separated class list. For example, a read-only EDIT cell with content
      // padding, a border and first-cell status, using the STANDARD design and not selected, gives
      // "urSTTDRo urSTTDEd1 urSTTDPad urSTTDBdr1 urSTPos". The Ro suffix is appended directly onto
      // urSTTD, not as a separate class.
      StringBuffer classes =new StringBuffer();
      classes.append("urSTTD");
      if ((pIsReadOnly) && (pCellType == SapTableCellType.EDIT))
        classes.append("Ro");
      if (pCellType == SapTableCellType.EDIT)
        classes.append(" urSTTDEd1");
      if ((pHasContentPadding) && (pCellType == SapTableCellType.EDIT))
        classes.append(" urSTTDPad");
      // Border classes depend on position: first cell gets suffix 1, last cell gets suffix 2, any
      // other cell gets no suffix. FILTER and FILTERICON designs use the urSTFlt family in place
      // of urSTTD. If a cell is both first and last, the first-cell class wins.
      if (pHasBorder)
      {
        if (pIsFirstCell)
        {
          if (pCellDesign == SapTableCellDesign.FILTER  || pCellDesign == SapTableCellDesign.FILTERICON)
            classes.append(" urSTFltBdr1");
          else
            classes.append(" urSTTDBdr1");
        }
        else if (pIsLastCell)
        {
          if (pCellDesign == SapTableCellDesign.FILTER  || pCellDesign == SapTableCellDesign.FILTERICON)
            classes.append(" urSTFltBdr2");
          else
            classes.append(" urSTTDBdr2");
        }
        else
        {
          if (pCellDesign == SapTableCellDesign.FILTER  || pCellDesign == SapTableCellDesign.FILTERICON)
            classes.append(" urSTFltBdr");
          else
            classes.append(" urSTTDBdr");
        }
       
        // The fixed-column class is added only for bordered cells, and not for the row's last
        // cell.
        if (pIsLastFixedColumn && !pIsLastCell)
        {
          classes.append(" ");
          classes.append("urSTFxCol");
        }
      }    
      
      // urSTPos is the one class that appears only on absolutely positioned cells.
      classes.append(" urSTPos");

      // Primary selection takes precedence over secondary selection, and either one suppresses the
      // design class. A TEXT cell adds Ro to the selection class, for example "urSTSelRo".
      if (pIsSelected)
      {
        classes.append(" ");
        classes.append("urSTSel");
        if (pCellType == SapTableCellType.TEXT)
          classes.append("Ro");
      }
      else if (pIsSecondarySelected)
      {
        classes.append(" ");
        classes.append("urSTSel2");
        if (pCellType == SapTableCellType.TEXT)
          classes.append("Ro");
      }
      else if ((pCellDesign != SapTableCellDesign.STANDARD) && (pCellDesign != SapTableCellDesign.FILTER))
      {
        classes.append(" ");
        classes.append("urST");
        
        if (pCellDesign == SapTableCellDesign.ALTERNATING)
        {
          classes.append("SAlt");
        }
        else if (pCellDesign == SapTableCellDesign.TRANSPARENT)
        {
          classes.append("STrans");
        }
        else if (pCellDesign == SapTableCellDesign.NEGATIVE)
        {
          classes.append("SNeg");
        }
        else if (pCellDesign == SapTableCellDesign.POSITIVE)
        {
          classes.append("SPos");
        }
        else if (pCellDesign == SapTableCellDesign.TOTAL)
        {
          classes.append("STot");
        }
        else if (pCellDesign == SapTableCellDesign.SUBTOTAL)
        {
          classes.append("SSubtot");
        }
        else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT)
        {
          classes.append("SSubtotLight");
        }
        else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK)
        {
          classes.append("SBadDark");
        }
        else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM)
        {
          classes.append("SBadMedium");
        }
        else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT)
        {
          classes.append("SBadLight");
        }
        else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK)
        {
          classes.append("SCritDark");
        }
        else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM)
        {
          classes.append("SCritMedium");
        }
        else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT)
        {
          classes.append("SCritLight");
        }
        else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK)
        {
          classes.append("SGoodDark");
        }
        else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM)
        {
          classes.append("SGoodMedium");
        }
        else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT)
        {
          classes.append("SGoodLight");
        }
        else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED)
        {
          classes.append("SGrpHL");
        }
        else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT)
        {
          classes.append("SGrpHLLight");
        }
        else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM)
        {
          classes.append("SKeyMedium");
        }
        else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1)
        {  
          classes.append("SGrpLvl1");
        }
        else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2)
        {  
          classes.append("SGrpLvl2");
        }
        else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3)
        {  
          classes.append("SGrpLvl3");
        }
        else if (pCellDesign == SapTableCellDesign.MARKED)
        { 
          classes.append("SMarked");  
        }
        else if (pCellDesign == SapTableCellDesign.POPIN)
        {
          classes.append("SPopIn");
        }
        else if (pCellDesign == SapTableCellDesign.FILTERICON)
        {
          classes.append("Flt");
        }
      }

      // The class attribute is written at this point, but style declarations keep accumulating and
      // are written after the branch ends.
      TagRenderer.writeAttribute(out, "class", classes, encode);
            
      // An empty top or left value adds no declaration. Non-empty values are used as given,
      // including their units.
      String top = pPositionTop;
      if (!"".equals(top))
      {
        _style_collector.append("top:").append(top).append(";");
      }
      // In right-to-left mode the left offset is applied as a right offset, so the same value
      // mirrors the cell's placement.
      if (pSystem.getIsRTL())
      {
        String left = pPositionLeft;
        if (!"".equals(left))
        {
          _style_collector.append("right:").append(left).append(";");
        }
      }
      else
      {
        String left = pPositionLeft;
        if (!"".equals(left))
        {
          _style_collector.append("left:").append(left).append(";");
        }
      }
      // A width of "" or exactly "0px" adds no declaration. Other zero spellings such as "0" are
      // still written.
      if ((!pWidth.equals("")) && (!pWidth.equals("0px")))
      {
        String width = pWidth;
        _style_collector.append("width:").append(width).append(";");
      }
      // Two cursor declarations are written, hand first and then pointer. A browser that accepts
      // pointer applies the later declaration, and one that only knows hand ignores the value it
      // does not understand.
      if (pIsClickable)
      {
        String hand = "hand";
        _style_collector.append("cursor:").append(hand).append(";");
        String pointer = "pointer";
        _style_collector.append("cursor:").append(pointer).append(";");
      }
    }
    else // non-positioned
    {
      {
        // Table-cell branch. colspan and rowspan are written only when they differ from 1, which
        // is the HTML default. Any other value, including 0 or a negative number, is written as
        // is.
        String colspan = String.valueOf(pColspan);
        if (! String.valueOf(1).equals(colspan))
        {
          TagRenderer.writeAttribute(out, "colspan", colspan, encode);
        }
      }
      {
        String rowspan = String.valueOf(pRowspan);
        if (! String.valueOf(1).equals(rowspan))
        {
          TagRenderer.writeAttribute(out, "rowspan", rowspan, encode);
        }
      }
            
      if ((!pWidth.equals("")) && (!pWidth.equals("0px")))
      {
        String width = pWidth;
        _style_collector.append("width:").append(width).append(";");
      }
      if (pIsClickable)
      {
        {
          String hand = "hand";
          _style_collector.append("cursor:").append(hand).append(";");
          String pointer = "pointer";
          _style_collector.append("cursor:").append(pointer).append(";");
        }
      }
      {
        // Uses the same class rules as the positioned branch, except that urSTPos is left out and
        // alignment classes can be added afterwards.
        StringBuffer classes = new StringBuffer();
        classes.append("urSTTD");
        
        if ((pIsReadOnly) && (pCellType == SapTableCellType.EDIT))
          classes.append("Ro");
        if (pCellType == SapTableCellType.EDIT)
          classes.append(" urSTTDEd1");
        if ((pHasContentPadding) && (pCellType == SapTableCellType.EDIT))
          classes.append(" urSTTDPad");
        if (pHasBorder)
        {
          if (pIsFirstCell)
          {
            if (pCellDesign == SapTableCellDesign.FILTER  || pCellDesign == SapTableCellDesign.FILTERICON)
              classes.append(" urSTFltBdr1");
            else
              classes.append(" urSTTDBdr1");
          }
          else if (pIsLastCell)
          {
            if (pCellDesign == SapTableCellDesign.FILTER  || pCellDesign == SapTableCellDesign.FILTERICON)
              classes.append(" urSTFltBdr2");
            else
              classes.append(" urSTTDBdr2");
          }
          else
          {
            if (pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON)
              classes.append(" urSTFltBdr");
            else
              classes.append(" urSTTDBdr");
          }
          
          if (pIsLastFixedColumn && !pIsLastCell)
          {
            classes.append(" ");
            classes.append("urSTFxCol");
          }
        }
        
        if (pIsSelected)
        {
          classes.append(" ");
          classes.append("urSTSel");
          if (pCellType == SapTableCellType.TEXT)
            classes.append("Ro");
        }
        else if (pIsSecondarySelected)
        {
          classes.append(" ");
          classes.append("urSTSel2");
          if (pCellType == SapTableCellType.TEXT)
            classes.append("Ro");
        }
        else if ((pCellDesign != SapTableCellDesign.STANDARD) && (pCellDesign != SapTableCellDesign.FILTER))
        {
          classes.append(" ");
          classes.append("urST");
              
          if (pCellDesign == SapTableCellDesign.ALTERNATING)
          {
            classes.append("SAlt");
          }
          else if (pCellDesign == SapTableCellDesign.TRANSPARENT)
          {
            classes.append("STrans");
          }
          else if (pCellDesign == SapTableCellDesign.NEGATIVE)
          {
            classes.append("SNeg");
          }
          else if (pCellDesign == SapTableCellDesign.POSITIVE)
          {
            classes.append("SPos");
          }
          else if (pCellDesign == SapTableCellDesign.TOTAL)
          {
            classes.append("STot");
          }
          else if (pCellDesign == SapTableCellDesign.SUBTOTAL)
          {
            classes.append("SSubtot");
          }
          else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT)
          {
            classes.append("SSubtotLight");
          }
          else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK)
          {
            classes.append("SBadDark");
          }
          else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM)
          {
            classes.append("SBadMedium");
          }
          else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT)
          {
            classes.append("SBadLight");
          }
          else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK)
          {
            classes.append("SCritDark");
          }
          else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM)
          {
            classes.append("SCritMedium");
          }
          else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT)
          {
            classes.append("SCritLight");
          }
          else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK)
          {
            classes.append("SGoodDark");
          }
          else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM)
          {
            classes.append("SGoodMedium");
          }
          else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT)
          {
            classes.append("SGoodLight");
          }
          else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED)
          {
            classes.append("SGrpHL");
          }
          else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT)
          {
            classes.append("SGrpHLLight");
          }
          else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM)
          {
            classes.append("SKeyMedium");
          }
          else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1)
          {  
            classes.append("SGrpLvl1");
          }
          else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2)
          {  
            classes.append("SGrpLvl2");
          }
          else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3)
          {  
            classes.append("SGrpLvl3");
          }
          else if (pCellDesign == SapTableCellDesign.MARKED)
          { 
            classes.append("SMarked");  
          }
          else if (pCellDesign == SapTableCellDesign.POPIN)
          {
            classes.append("SPopIn");
          }
          else if (pCellDesign == SapTableCellDesign.FILTERICON)
          {
            classes.append("Flt");
          }
        }
        // When the system reports getHasAdvancedAlignment, vertical alignment is also expressed as
        // a class, added alongside the vertical-align style set earlier. BASELINE maps to urSTT,
        // the same class as TOP. This happens only for table cells, never for positioned divs.
        if (pSystem.getHasAdvancedAlignment())
        {
          if (pVerticalAlign == CellVAlign.TOP)
          {
            classes.append(" ");
            classes.append("urSTT");
          }
          else if (pVerticalAlign == CellVAlign.MIDDLE)
          { 
            classes.append(" ");       
            classes.append("urSTM");
          }
          else if (pVerticalAlign == CellVAlign.BASELINE)
          {
            classes.append(" ");
            classes.append("urSTT");
          }
          else if (pVerticalAlign == CellVAlign.BOTTOM)
          { 
            classes.append(" ");
            classes.append("urSTBo");
          }
        }
        TagRenderer.writeAttribute(out, "class", classes, encode);
      }
    }
    // The style attribute is written only when at least one declaration was collected, so a cell
    // with no styling gets no empty style="" attribute.
    if (_style_collector.length() != 0)
    {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    // Closes the opening tag. After this point only child elements can follow.
    TagRenderer.writeTagRightChar(out);
  
    // Every cell wraps its content in an inner div with tabindex 0 and ti 0, so the content area
    // sits in the keyboard tab order.
    TagRenderer.writeBeginTag(out, "div");
    
    {
      String tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
    }
    {
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiValue, encode);
    }
    TagRenderer.writeTagRightChar(out);
    
    // With pHasContent set, the content control is rendered recursively through the manager into
    // the inner div. A null content leaves the div empty. Without content, a urTxtStd span holding
    // a single space is written, so the cell is never entirely empty.
    if (pHasContent)
    {
      if (pContent != null)
      {
        manager.render(pContent);
      }
    }
    else
    {
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeSpace(out);
      TagRenderer.writeEndTag(out, "span");
    }
      
    TagRenderer.writeEndTag(out, "div");
  
    // The closing tags run in reverse order of opening: the inner div first, then the outer tag
    // named by pTagName. The outer tag must therefore match the one opened at the start of the
    // method.
    TagRenderer.writeEndTag(out, pTagName);
  }
}
