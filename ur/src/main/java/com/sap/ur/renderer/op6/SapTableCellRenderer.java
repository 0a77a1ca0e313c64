/*
 * Renders one table cell control as HTML, either as an absolutely positioned div or as a plain td.
 * render reads every property of the cell control and can wrap the output in marker comments. It
 * passes the values to renderSapTableCellFragment, which only picks the tag name and forwards
 * everything to renderSapTableGenericCellFragment. That method writes the opening tag with its id,
 * flag attributes and click handler, and collects inline CSS in one buffer and CSS classes in
 * another. It then writes class and style, closes the opening tag, and writes the cell content or
 * a placeholder span and the end tag, all in that order to the render manager's writer.
 */
package com.sap.ur.renderer.op6;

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

/**
 * Declares no fields of its own; every value a cell needs arrives through method arguments or the
 * render manager, so nothing is kept between two cells.
 */
public class SapTableCellRenderer extends AbstractRenderer
{

    /**
     * <code>render</code> renders the passed <code>Control</code> object.
     *
     * @param pControl The control.
     * @param pRenderManager The RenderManager.
     */
    public void render (final IControl pControl, final IRenderManager pRenderManager)
    {
        // The cast assumes only ISapTableCell controls reach this renderer; any other control type
        // fails here with a ClassCastException, before anything has been written to the output.
        final ISapTableCell  pControl$ = (ISapTableCell ) pControl;
        final PrintWriter out = pRenderManager.getWriter ();

        // The marker comment uses the simple name of the runtime class: the part after the last
        // dot, so "a.b.Cell" gives "Cell"; with no dot lastIndexOf returns -1, the substring
        // starts at 0 and the whole name is kept.
        String className = pControl.getClass ().getName ();
        className = className.substring (className.lastIndexOf ('.') + 1);
        // The flag is read once and reused after the fragment, so the opening and closing markers
        // are either both written or both skipped, even if the cell content changes the render
        // context in between.
        final boolean markControls = pRenderManager.getRenderContext ().getIsControlMarkingEnabled ();
        if (markControls)
        {
            out.print ("<!--URC:" + className + "-->");
        }

        // Every cell property is fetched here and passed as its own argument, so the fragment
        // methods do not call the ISapTableCell getters themselves and can be given values that do
        // not come from a control. The argument order must match the fragment signature exactly:
        // many neighbours share a type (runs of booleans, Strings and ints), so a swap still
        // compiles but renders the wrong attributes.
        this.renderSapTableCellFragment (pRenderManager, pControl$, 
                            pControl$.getId (), 
                            pControl$.getHasBorder (), 
                            pControl$.getIsFirstCell (), 
                            pControl$.getIsLastCell (), 
                            pControl$.getIsSelected (), 
                            pControl$.getIsSecondarySelected (), 
                            pControl$.getIsReadOnly (), 
                            pControl$.getSapTableId (), 
                            pControl$.getTextAlign (), 
                            pControl$.getVerticalAlign (), 
                            pControl$.getCellType (), 
                            pControl$.getCellDesign (), 
                            pControl$.getIsPositionedAbsolute (), 
                            pControl$.getPositionTop (), 
                            pControl$.getPositionLeft (), 
                            pControl$.getWidth (), 
                            pControl$.getHeight (), 
                            pControl$.getColIdx (), 
                            pControl$.getRowIdx (), 
                            pControl$.getContent (), 
                            pControl$.getHasContent (), 
                            pControl$.getHasContentPadding (), 
                            pControl$.getWrapping (), 
                            pControl$.getIsClickable (), 
                            pControl$.getColspan (), 
                            pControl$.getRowspan (),
                            pControl$.getHeaderCellIds (), 
                            pControl$.getIsLastFixedColumn ());

        // Closes the marker opened above; everything the fragment writes, including nested content
        // controls rendered through the render manager, ends up between the two markers.
        if (markControls)
        {
            out.print ("<!--/URC-->");
        }
    }
  
    /**
     * write the html fragment for a cell
     */
    public void renderSapTableCellFragment (final IRenderManager pRenderManager, 
                                  final IControl pControl, 
                                  final String pId,
                                  final boolean pHasBorder, 
                                  final boolean pIsFirstCell, 
                                  final boolean pIsLastCell, 
                                  final boolean pIsSelected, 
                                  final boolean pIsSecondarySelected, 
                                  final boolean pIsReadOnly, 
                                  final String pSapTableId, 
                                  final CellHAlign pTextAlign, 
                                  final CellVAlign pVerticalAlign, 
                                  final SapTableCellType pCellType, 
                                  final SapTableCellDesign pCellDesign,
                                  final boolean pIsPositionedAbsolute, 
                                  final String pPositionTop, 
                                  final String pPositionLeft, 
                                  final String pWidth, 
                                  final String pHeight, 
                                  final int pColIdx, 
                                  final int pRowIdx, 
                                  final IControl pContent, 
                                  final boolean pHasContent, 
                                  final boolean pHasContentPadding, 
                                  final boolean pWrapping, 
                                  final boolean pIsClickable, 
                                  final int pColspan, 
                                  final int pRowspan,
                                  final String pHeaderCellIds, 
                                  final boolean pIsLastFixedColumn)
    {
        final ISystem pSystem = pRenderManager.getSystemObject ();
        final PrintWriter out = pRenderManager.getWriter ();

        // The two calls differ only in the tag name. pIsPositionedAbsolute is also forwarded, and
        // the generic method uses it again to choose between the div rules (position classes, top
        // and left) and the td rules (colspan, rowspan), so the tag and the rules applied to it
        // always agree.
        if (pIsPositionedAbsolute)
        {
            this.renderSapTableGenericCellFragment (pRenderManager, pControl, 
                    "div", pId, pHasBorder, pIsFirstCell, 
                    pIsLastCell, pIsSelected, pIsSecondarySelected, 
                    pIsReadOnly, pSapTableId, pTextAlign, pVerticalAlign, pCellType, 
                    pCellDesign, pIsPositionedAbsolute, pPositionTop, pPositionLeft, 
                    pWidth, pHeight, pColIdx, pRowIdx, pContent, pHasContent,
                     pHasContentPadding, pWrapping, pIsClickable, pColspan, 
                     pRowspan, pHeaderCellIds, pIsLastFixedColumn);
        }
        else
        {
            this.renderSapTableGenericCellFragment (pRenderManager, pControl, 
                    "td", pId, pHasBorder, pIsFirstCell, 
                    pIsLastCell, pIsSelected, pIsSecondarySelected, 
                    pIsReadOnly, pSapTableId, pTextAlign, pVerticalAlign, pCellType, 
                    pCellDesign, pIsPositionedAbsolute, pPositionTop, pPositionLeft, 
                    pWidth, pHeight, pColIdx, pRowIdx, pContent, pHasContent,
                     pHasContentPadding, pWrapping, pIsClickable, pColspan, 
                     pRowspan, pHeaderCellIds, pIsLastFixedColumn);
        }

        
    }

    /**
     * Writes one complete element named pTagName, from the opening tag to the end tag, to the
     * render manager's writer. pWidth must be non-null because equals is called on it. For an
     * ISapTableCell control, the click handler string must be non-null because it is trimmed.
     * Callers other than renderSapTableCellFragment must pass "div" together with
     * pIsPositionedAbsolute true, or "td" with false, to keep the same pairing.
     */
    public void renderSapTableGenericCellFragment(final IRenderManager pRenderManager, 
                                                      final IControl pControl, 
                                                      final String pTagName, 
                                                      final String pId,
                                                      final boolean pHasBorder, 
                                                      final boolean pIsFirstCell, 
                                                      final boolean pIsLastCell, 
                                                      final boolean pIsSelected, 
                                                      final boolean pIsSecondarySelected, 
                                                      final boolean pIsReadOnly, 
                                                      final String pSapTableId, 
                                                      final CellHAlign pTextAlign, 
                                                      final CellVAlign pVerticalAlign, 
                                                      final SapTableCellType pCellType, 
                                                      final SapTableCellDesign pCellDesign,
                                                      final boolean pIsPositionedAbsolute, 
                                                      final String pPositionTop, 
                                                      final String pPositionLeft, 
                                                      final String pWidth, 
                                                      final String pHeight, 
                                                      final int pColIdx, 
                                                      final int pRowIdx, 
                                                      final IControl pContent, 
                                                      final boolean pHasContent, 
                                                      final boolean pHasContentPadding, 
                                                      final boolean pWrapping, 
                                                      final boolean pIsClickable, 
                                                      final int pColspan, 
                                                      final int pRowspan,
                                                      final String pHeaderCellIds, 
                                                      final boolean pIsLastFixedColumn)
    {
        final ISystem pSystem = pRenderManager.getSystemObject ();
        final PrintWriter out = pRenderManager.getWriter ();

        //
        // the globally collected style collector.
        //
        StringBuffer _style_collector = new StringBuffer ();

        //
        // attribute values are written without encoding
        //
        boolean encode;

                    

                    // Writes the tag name without the closing '>', so every attribute below is
                    // appended to this tag until writeTagRightChar is called.
                    TagRenderer.writeBeginTag (out, pTagName);

                //
                // reset the style collector
                //
                _style_collector = new StringBuffer ();


                //
                // standard 'id' property
                //
                encode = false;
                final String id = pId;
                // An empty id suppresses the id attribute, but the same value is still passed as
                // the first click-event parameter further down.
                if (!"".equals (id))
                {
                    TagRenderer.writeAttribute (out, "id", id, encode);
                }


                // nowrap is written with an empty value when wrapping is off; when wrapping is on,
                // no attribute is written at all.
                if( !pWrapping)
                {
                    final String nowrapValue = "";
                    TagRenderer.writeAttribute (out, "nowrap", nowrapValue, encode);
                }


                // The edit and flt attributes are written with the value "true", and only for EDIT
                // cells and for the FILTER design; FILTERICON cells get no flt attribute.
                if( pCellType == SapTableCellType.EDIT)
                {
                    final String editValue = String.valueOf(true);
                    TagRenderer.writeAttribute (out, "edit", editValue, encode);
                }


                if( pCellDesign == SapTableCellDesign.FILTER)
                {
                    final String filterValue = String.valueOf(true);
                    TagRenderer.writeAttribute (out, "flt", filterValue, encode);
                }

                
                //
                // onclick: the cell's own handler if one is set, otherwise the standard cell click event.
                // A handler ending with ';' is written as is, without the event parameters.
                //
                boolean writeParameter = true;
                // The instanceof test lets renderSapTableCellFragment be called with other control
                // types, which always get the standard click event. A handler made only of
                // whitespace counts as absent, because its length is checked after trim.
                if (pControl instanceof ISapTableCell
                        && ((ISapTableCell) pControl).getSAPTABLECELLCLICK ().trim ().length () != 0)
                {                    
                    // The handler text is written directly into the attribute and opens its quote.
                    // Either the parameter list below or the single '"' in the else branch follows
                    // it.
                    out.write (" onclick=\"" + ((ISapTableCell) pControl).getSAPTABLECELLCLICK ().trim ());
                    // Example: a handler "showCell" gives onclick="showCell( followed by the
                    // parameters, and "showCell();" gives onclick="showCell();" with no parameters
                    // added.
                    writeParameter = !((ISapTableCell) pControl).getSAPTABLECELLCLICK ().trim ().endsWith (";");
                    if (writeParameter)
                    {
                        out.write ("(");
                    }
                    else
                    {
                        out.write ("\"");
                    }
                }
                else
                {
                    // With no custom handler, writeParameter stays true, so the standard click
                    // event always receives the full parameter list below.
                    TagRenderer.writeEventBegin (out, "onclick", ClientEvent.SAPTABLECELLCLICK);
                }
                
                if (writeParameter)
                {
	                // The parameters are written in a fixed order: cell id, row index, column
	                // index, table id and the literal event. This order sets the argument
	                // positions the handler is called with. Only the first call passes true.
	                TagRenderer.writeEventParameter (out, pId, "", true);
	                TagRenderer.writeEventParameter (out, pRowIdx, 0, false);
	                TagRenderer.writeEventParameter (out, pColIdx, 0, false);
	                TagRenderer.writeEventParameter (out, pSapTableId, "", false);
	                TagRenderer.writeEventParameter (out, "event", false);
	                // Ends the call opened either by writeEventBegin or by the '(' written after a
	                // custom handler name.
	                TagRenderer.writeEventEnd (out);
                }


                final String tableId = pSapTableId;
                // Unlike id, tableid is written even when the table id is empty; cc and rr repeat
                // the column and row indexes in decimal, so column 3 of row 0 gives cc="3" and
                // rr="0".
                TagRenderer.writeAttribute (out, "tableid", tableId, encode);

                final String colIdxValue = String.valueOf(pColIdx);
                TagRenderer.writeAttribute (out, "cc", colIdxValue, encode);

                final String rowIdxValue = String.valueOf(pRowIdx);
                TagRenderer.writeAttribute (out, "rr", rowIdxValue, encode);


                // horizontal alignment, depending on the reading direction

                if( pTextAlign == CellHAlign.ENDOFLINE)
                {
                    // ENDOFLINE follows the reading direction: right-to-left pages align left and
                    // left-to-right pages align right.
                    if( pSystem.getIsRTL ())
                    {
                        final String align = "left";
                        _style_collector.append ("text-align:").append (align).append (";");
                    }
                    else
                    {
                        final String align = "right";
                        _style_collector.append ("text-align:").append (align).append (";");
                    }    
                }
                else if( pTextAlign == CellHAlign.RIGHT )
                {
                    // RIGHT adds a rule only in left-to-right mode; in right-to-left mode no
                    // text-align is written. FORCEDLEFT below is the mirror case and adds left
                    // only in right-to-left mode. Any value not matched here adds nothing.
                    if( !pSystem.getIsRTL ())
                    {
                        final String align = "right";
                        _style_collector.append ("text-align:").append (align).append (";");
                    }    
                }
                else if( pTextAlign == CellHAlign.CENTER )
                {
                    final String align = "center";
                    _style_collector.append ("text-align:").append (align).append (";");
                }
                else if( pTextAlign == CellHAlign.JUSTIFY )
                {
                    final String align = "justify";
                    _style_collector.append ("text-align:").append (align).append (";");
                }
                else if( pTextAlign == CellHAlign.FORCEDLEFT )
                {
                    if( pSystem.getIsRTL ())
                    {
                        final String align = "left";
                        _style_collector.append ("text-align:").append (align).append (";");
                    }    
                }

                
                // Only TOP, BOTTOM and BASELINE add a vertical-align rule; any other value leaves
                // vertical alignment out of the inline style.
                if( pVerticalAlign == CellVAlign.TOP  )
                {
                    final String vAlign = "top";
                    _style_collector.append ("vertical-align:").append (vAlign).append (";");
                }
                else if( pVerticalAlign == CellVAlign.BOTTOM )
                {
                    final String vAlign = "bottom";
                    _style_collector.append ("vertical-align:").append (vAlign).append (";");
                }
                else if( pVerticalAlign == CellVAlign.BASELINE )
                {
                    final String vAlign = "top";
                    _style_collector.append ("vertical-align:").append (vAlign).append (";");
                }


                // "padding:0;" is added only when padding is off. With padding on, the inline
                // style says nothing about padding, and EDIT cells also get the urSTTDPad class
                // below.
                if( !pHasContentPadding )
                {
                    final String paddingValue = "0";
                    _style_collector.append ("padding:").append (paddingValue).append (";");
                }



                // additional attibutes for the position absolute div in the sap table
                if( pIsPositionedAbsolute)
                {
                    //common styles
                    final StringBuffer cssClasses = new StringBuffer();
                    // The first class token is urSTTD. The "Ro" suffix below is appended without a
                    // space, so a read-only EDIT cell gets the single token urSTTDRo, not two
                    // classes.
                    cssClasses.append("urSTTD");


                    // read-only input cell
                    if( pIsReadOnly && pCellType == SapTableCellType.EDIT )
                        cssClasses.append("Ro");


                    // input cell (enabled or disabled)
                    if( pCellType == SapTableCellType.EDIT)
                        cssClasses.append(" urSTTDEd1");


                    if( pHasContentPadding && pCellType == SapTableCellType.EDIT )
                        cssClasses.append(" urSTTDPad");

                    
                    // Border classes are added only when pHasBorder is set. pIsFirstCell is
                    // checked before pIsLastCell, so a cell that is both gets the Bdr1 variant.
                    // Both filter designs, FILTER and FILTERICON, use the urSTFlt border family
                    // instead of urSTTD.
                    if( pHasBorder )
                    {
                        // border variants
                        if( pIsFirstCell )
                        {
                            if( pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON )
                                cssClasses.append(" urSTFltBdr1");
                            else
                                cssClasses.append(" urSTTDBdr1");
                        }
                        else if( pIsLastCell )
                        {
                            if( pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON )
                                cssClasses.append(" urSTFltBdr2");
                            else
                                cssClasses.append(" urSTTDBdr2");
                        }
                        else
                        {
                            if( pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON )
                                cssClasses.append(" urSTFltBdr");
                            else
                                cssClasses.append(" urSTTDBdr");
                        }

                        // The fixed-column marker is added only for bordered cells, and never for
                        // the last cell of the row even if it is the last fixed column.
                        if( pIsLastFixedColumn && !pIsLastCell )
                        {
                            cssClasses.append(" ");
                            cssClasses.append("urSTFxCol");
                        }
                    }


                    // always positioned
                    cssClasses.append(" urSTPos");
  
 
                    // Selection takes precedence over the cell design: primary selection is
                    // checked first, then secondary. A TEXT cell gets urSTSelRo or urSTSel2Ro as a
                    // single token, and no design class is added while either selection flag is
                    // set.
                    if( pIsSelected )
                    {
                        cssClasses.append(" ");
                        cssClasses.append("urSTSel");
                        if( pCellType == SapTableCellType.TEXT )  // selected text cell gets the Ro variant
                            cssClasses.append("Ro");
                    }
                    else if ( pIsSecondarySelected )
                    {
                        cssClasses.append(" ");
                        cssClasses.append("urSTSel2");
                        if( pCellType == SapTableCellType.TEXT )  // selected text cell gets the Ro variant
                            cssClasses.append("Ro");
                    }
                    else    // cell design only when not selected
                    {
                        // STANDARD and FILTER add no design class. Every other design adds "urST"
                        // plus a suffix, so NEGATIVE gives " urSTSNeg" and FILTERICON gives "
                        // urSTFlt". A value not in the chain leaves a bare urST token.
                        if( pCellDesign != SapTableCellDesign.STANDARD && pCellDesign != SapTableCellDesign.FILTER  )
                        {
                            cssClasses.append(" ");
                            cssClasses.append("urST");

                            // single cell property
                            if( pCellDesign == SapTableCellDesign.ALTERNATING )
                                cssClasses.append("SAlt");
                            else if( pCellDesign == SapTableCellDesign.TRANSPARENT )
                                cssClasses.append("STrans");
                            else if( pCellDesign == SapTableCellDesign.NEGATIVE )
                                cssClasses.append("SNeg");
                            else if( pCellDesign == SapTableCellDesign.POSITIVE )
                                cssClasses.append("SPos");
                            else if( pCellDesign == SapTableCellDesign.TOTAL )
                                cssClasses.append("STot");
                            else if( pCellDesign == SapTableCellDesign.SUBTOTAL )
                                cssClasses.append("SSubtot");
                            else if( pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT )
                                cssClasses.append("SSubtotLight");
                            else if( pCellDesign == SapTableCellDesign.BADVALUE_DARK )
                                cssClasses.append("SBadDark");
                            else if( pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM )
                                cssClasses.append("SBadMedium");
                            else if( pCellDesign == SapTableCellDesign.BADVALUE_LIGHT )
                                cssClasses.append("SBadLight");
                            else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK )
                                cssClasses.append("SCritDark");
                            else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM )
                                cssClasses.append("SCritMedium");
                            else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT )
                                cssClasses.append("SCritLight");
                            else if( pCellDesign == SapTableCellDesign.GOODVALUE_DARK )
                                cssClasses.append("SGoodDark");
                            else if( pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM )
                                cssClasses.append("SGoodMedium");
                            else if( pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT )
                                cssClasses.append("SGoodLight");
                            else if( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED )
                                cssClasses.append("SGrpHL");
                            else if( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT )
                                cssClasses.append("SGrpHLLight");
                            else if( pCellDesign == SapTableCellDesign.KEY_MEDIUM )
                                cssClasses.append("SKeyMedium");
                            else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL1 )
                                cssClasses.append("SGrpLvl1");
                            else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL2 )
                                cssClasses.append("SGrpLvl2");
                            else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL3 )
                                cssClasses.append("SGrpLvl3");
                            else if( pCellDesign == SapTableCellDesign.MARKED )
                                cssClasses.append("SMarked");
                            else if( pCellDesign == SapTableCellDesign.POPIN )
                                cssClasses.append("SPopIn");
                            else if( pCellDesign == SapTableCellDesign.FILTERICON )
                                cssClasses.append("Flt");

                        }
                    }


                    // Worked example: an EDIT, read-only, padded, bordered first cell with FILTER
                    // design and no selection gives "urSTTDRo urSTTDEd1 urSTTDPad urSTFltBdr1
                    // urSTPos".
                    TagRenderer.writeAttribute (out, "class", cssClasses, encode);



    		    
    		        // Position values are copied verbatim, so they must carry their own unit, such
    		        // as "12px"; an empty string skips the rule.
    		        final String top = pPositionTop;
    		        if ( !"".equals (top))
    		        {
    		            _style_collector.append ("top:").append (top).append (";");
    		        }

    		        // In right-to-left mode the left offset is written as a right rule, so the
    		        // cell is mirrored without changing the value itself.
    		        if( pSystem.getIsRTL())
    		        {
        		        final String left = pPositionLeft;
        		        if ( !"".equals (left))
        		        {
        		            _style_collector.append ("right:").append (left).append (";");
        		        }
    		        }
    		        else
    		        {
        		        final String left = pPositionLeft;
        		        if ( !"".equals (left))
        		        {
        		            _style_collector.append ("left:").append (left).append (";");
        		        }
    		        }

    		        // Only "" and "0px" suppress the width, so values such as "0" or "0%" are
    		        // still written; a width of "120px" adds "width:120px;".
    		        if ((!pWidth.equals ("")) && (!pWidth.equals ("0px")))
    		        {
    		            final String widthValue = pWidth;
    		            _style_collector.append ("width:").append (widthValue).append (";");
    		        }

                    // cursor is declared twice. CSS keeps the later valid declaration, so pointer
                    // applies where it is understood, and hand remains in effect where pointer is
                    // not.
                    if (pIsClickable)
                    {
                        final String cursorHand = "hand";
                        _style_collector.append ("cursor:").append (cursorHand).append (";");
                        final String cursorPointer = "pointer";
                        _style_collector.append ("cursor:").append (cursorPointer).append (";");
                    }

                } // if (pIsPositionedAbsolute)
                else // table cell variant
                {
                    // Comparing the string forms amounts to pColspan != 1: a value of 3 writes
                    // colspan="3", the value 1 writes nothing, and 0 or negative values are
                    // written as they are. Rowspan follows the same rule.
                    final String colspanValue = String.valueOf(pColspan);
                    if(!String.valueOf(1).equals(colspanValue))
                        TagRenderer.writeAttribute (out, "colspan", colspanValue, encode);


                    final String rowspanValue = String.valueOf(pRowspan);
                    if(!String.valueOf(1).equals(rowspanValue))
                        TagRenderer.writeAttribute (out, "rowspan", rowspanValue, encode);


                    // These rules only go into the style buffer; the style attribute is written
                    // after the class attribute in both branches, so collecting them before the
                    // classes does not change the output order.
                    if ( (!pWidth.equals ("")) && (!pWidth.equals ("0px")))
                    {
                        final String widthValue = pWidth;
                        _style_collector.append ("width:").append (widthValue).append (";");
                    }


                    if (pIsClickable)
                    {
                        final String cursorHand = "hand";
                        _style_collector.append ("cursor:").append (cursorHand).append (";");
                        final String cursorPointer = "pointer";
                        _style_collector.append ("cursor:").append (cursorPointer).append (";");
                    }



                    //common styles
                    final StringBuffer cssClasses = new StringBuffer();
                    // The class rules repeat the absolute branch, except that urSTPos is never
                    // added here. A change to one copy has to be made in the other as well, or div
                    // and td cells will render different classes for the same flags.
                    cssClasses.append("urSTTD");


                    // read-only input cell
                    if( pIsReadOnly && pCellType == SapTableCellType.EDIT )
                        cssClasses.append("Ro");


                    // input cell (enabled or disabled)
                    if( pCellType == SapTableCellType.EDIT)
                        cssClasses.append(" urSTTDEd1");


                    if( pHasContentPadding && pCellType == SapTableCellType.EDIT)
                        cssClasses.append(" urSTTDPad");


                    if( pHasBorder )
                    {
                        // border variants
                        if( pIsFirstCell )
                        {
                            if( pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON  )
                                cssClasses.append(" urSTFltBdr1");
                            else
                                cssClasses.append(" urSTTDBdr1");
                        }
                        else if( pIsLastCell )
                        {
                            if( pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON )
                                cssClasses.append(" urSTFltBdr2");
                            else
                                cssClasses.append(" urSTTDBdr2");
                        }
                        else
                        {
                            if( pCellDesign == SapTableCellDesign.FILTER  || pCellDesign == SapTableCellDesign.FILTERICON )
                                cssClasses.append(" urSTFltBdr");
                            else
                                cssClasses.append(" urSTTDBdr");
                        }

                        if( pIsLastFixedColumn && !pIsLastCell )
                        {
                            cssClasses.append(" ");
                            cssClasses.append("urSTFxCol");
                        }
                    }


          
                    // Example: a selected TEXT cell with NEGATIVE design, no border and no edit
                    // mode gives "urSTTD urSTSelRo"; the NEGATIVE design is dropped as long as the
                    // cell is selected.
                    if( pIsSelected )
                    {
                        cssClasses.append(" ");
                        cssClasses.append("urSTSel");
                        if( pCellType == SapTableCellType.TEXT ) // selected text cell gets the Ro variant
                            cssClasses.append("Ro");
                    }
                    else if ( pIsSecondarySelected )
                    {
                        cssClasses.append(" ");
                        cssClasses.append("urSTSel2");
                        if( pCellType == SapTableCellType.TEXT  )  // selected text cell gets the Ro variant
                            cssClasses.append("Ro");
                    }
                    else    // cell design only when not selected
                    {
                        if( pCellDesign != SapTableCellDesign.STANDARD && pCellDesign != SapTableCellDesign.FILTER  )
                        {
                            cssClasses.append(" ");
                            cssClasses.append("urST");

                            // single cell property
                            if( pCellDesign == SapTableCellDesign.ALTERNATING )
                                cssClasses.append("SAlt");
                            else if( pCellDesign == SapTableCellDesign.TRANSPARENT )
                                cssClasses.append("STrans");
                            else if( pCellDesign == SapTableCellDesign.NEGATIVE )
                                cssClasses.append("SNeg");
                            else if( pCellDesign == SapTableCellDesign.POSITIVE )
                                cssClasses.append("SPos");
                            else if( pCellDesign == SapTableCellDesign.TOTAL )
                                cssClasses.append("STot");
                            else if( pCellDesign == SapTableCellDesign.SUBTOTAL )
                                cssClasses.append("SSubtot");
                            else if( pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT )
                                cssClasses.append("SSubtotLight");
                            else if( pCellDesign == SapTableCellDesign.BADVALUE_DARK )
                                cssClasses.append("SBadDark");
                            else if( pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM )
                                cssClasses.append("SBadMedium");
                            else if( pCellDesign == SapTableCellDesign.BADVALUE_LIGHT )
                                cssClasses.append("SBadLight");
                            else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK )
                                cssClasses.append("SCritDark");
                            else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM )
                                cssClasses.append("SCritMedium");
                            else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT )
                                cssClasses.append("SCritLight");
                            else if( pCellDesign == SapTableCellDesign.GOODVALUE_DARK )
                                cssClasses.append("SGoodDark");
                            else if( pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM )
                                cssClasses.append("SGoodMedium");
                            else if( pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT )
                                cssClasses.append("SGoodLight");
                            else if( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED )
                                cssClasses.append("SGrpHL");
                            else if( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT )
                                cssClasses.append("SGrpHLLight");
                            else if( pCellDesign == SapTableCellDesign.KEY_MEDIUM )
                                cssClasses.append("SKeyMedium");
                            else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL1 )
                                cssClasses.append("SGrpLvl1");
                            else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL2 )
                                cssClasses.append("SGrpLvl2");
                            else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL3 )
                                cssClasses.append("SGrpLvl3");
                            else if( pCellDesign == SapTableCellDesign.MARKED )
                                cssClasses.append("SMarked");
                            else if( pCellDesign == SapTableCellDesign.POPIN )
                                cssClasses.append("SPopIn");
                            else if( pCellDesign == SapTableCellDesign.FILTERICON )
                                cssClasses.append("Flt");
                        }
                    }

                    // In this branch, as in the other, class is written before style, and both are
                    // written before the opening tag is closed.
                    TagRenderer.writeAttribute (out, "class", cssClasses, encode);
    		    }


                //
                // Write the collected style props.
                //
                if (_style_collector.length () != 0)
                {
                    // An empty buffer writes no style attribute. Example for a td: RIGHT alignment
                    // in left-to-right mode, padding off and width "80px" give
                    // "text-align:right;padding:0;width:80px;".
                    TagRenderer.writeAttribute (out, "style", _style_collector.toString (), encode);
                }



                //
                // Close the opening tag, write an '>' sign.
                //
                TagRenderer.writeTagRightChar (out);


                // With content, a non-null control is rendered through the render manager into the
                // same writer, nested inside this cell; a null content control leaves the cell
                // empty. Without content, a urTxtStd span holding a single space is written
                // instead.
                if (pHasContent)
                {
                    if (pContent != null)
                    {
                        pRenderManager.render (pContent);
                    }
                }
                else
                {
                    TagRenderer.writeBeginTag (out, "span");
                    TagRenderer.writeAttribute (out, "class", "urTxtStd", encode);
                    TagRenderer.writeTagRightChar (out);
                    TagRenderer.writeSpace (out);
                    // Closes the placeholder span; the cell itself is then closed with the same
                    // pTagName used at the start, so the start and end tags always match.
                    TagRenderer.writeEndTag (out, "span");
                }


                //
                // Write tag closing tag.
                //
                TagRenderer.writeEndTag (out, pTagName);

    }

}
