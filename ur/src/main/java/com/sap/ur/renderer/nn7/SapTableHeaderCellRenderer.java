/*
 * Renders a table header cell control as HTML `th` markup, written straight to the render
 * manager's writer. `render` casts the control, optionally brackets the output in marker comments,
 * and hands every property to `renderSapTableHeaderCellFragment`. That method picks one of two
 * layouts from the sort state. A DISABLED cell gets a `div` holding the text, content, caption or
 * a selection-menu button. Any other state gets a `div` wrapping a one-row table: the label sits
 * in one `td` and a sort button in a second. Inline style declarations collect in a shared
 * StringBuffer and are flushed as one style attribute just before each tag closes. Click handlers
 * come either from a script string on the control or from the framework's client event helpers.
 */
package com.sap.ur.renderer.nn7;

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
 * Declares no fields of its own, so every piece of output is derived from the arguments of the
 * call in progress and the render manager it is given.
 */
public class SapTableHeaderCellRenderer extends AbstractRenderer
{
    //implementation of AbstractRenderer

    public void render(IControl element, IRenderManager manager)
    {
        // The cast throws ClassCastException for any control that does not implement
        // ISapTableHeaderCell.
        ISapTableHeaderCell pControl=(ISapTableHeaderCell)element;
        PrintWriter out=manager.getWriter();
		// Keeps only the simple class name for the marker comment. For example,
		// "a.b.SapTableHeaderCell" becomes "SapTableHeaderCell". A name with no dot gives
		// lastIndexOf -1, so substring(0) keeps it whole.
		String name=element.getClass().getName();
		name=name.substring(name.lastIndexOf('.')+1);

		// The flag is read once and reused for the closing marker, so the opening and closing
		// comments always appear as a pair around the cell markup.
		boolean markControls=manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" +name+"-->");
		}

        // Every property is read from the control here and passed by value. The fragment method
        // therefore works only from its arguments, except for the script overrides, which it reads
        // from pControl through an instanceof check.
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
                pControl.getIsLastFixedColumn()
        );

		if (markControls) {
			out.print("<!--/URC-->");
		}
    }

    /**
     * Writes one complete header cell, from the opening `th` to the closing `th`. Attributes of
     * each start tag must all be written before writeTagRightChar closes that tag. That is why
     * style declarations are gathered first and flushed last. The first branch handles
     * SortState.DISABLED. The else branch handles ASCENDING, DESCENDING and every other value,
     * null included, which it treats as unsorted.
     */
    public void renderSapTableHeaderCellFragment
    (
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
        boolean pIsLastFixedColumn
    )
    {
        // The system object supplies the right-to-left flag and the getIs508 flag, which are
        // consulted many times below to choose alignment keywords and extra attributes.
        ISystem pSystem=manager.getSystemObject();
        PrintWriter out=manager.getWriter();

        // Collects CSS declarations as "name:value;" pairs for the tag currently open. It is
        // replaced with a fresh buffer whenever a new tag begins collecting, so declarations never
        // leak from one element into the next.
        StringBuffer _style_collector = new StringBuffer();
        // Most attributes are written unencoded. The tooltip values are the exception: they pass
        // true explicitly, so they are encoded whatever this flag holds.
        boolean encode;

        // Only DISABLED takes this plain layout with no sort button. Any other value, including
        // null, falls to the else branch and gets a sort button.
        if (pSortState == SortState.DISABLED)
        {
            encode = false;
            TagRenderer.writeBeginTag(out, "th");
            _style_collector = new StringBuffer();
    
            {
                String idValue = pId;
                // An empty id writes no id attribute at all, rather than an empty one.
                if (!"".equals(idValue)) TagRenderer.writeAttribute(out, "id", idValue, encode);
            }
    
            {
                String widthValue = pWidth;
                if (!"".equals(widthValue))
                {
                    // A width such as "120px" adds "width:120px;" to the collected style rather
                    // than becoming a separate width attribute.
                    _style_collector.append("width:").append(widthValue).append(";");
                }
            }
    
            // Suppressing wrapping writes a bare nowrap attribute with an empty value. When
            // wrapping is allowed, nothing is written and the browser's default applies.
            if(!pWrapping)
            {
                String nowrapValue ="";
                TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
            }

            // Both cursor values are appended in this order. In CSS the later valid declaration
            // wins, so pointer applies wherever it is understood and hand remains for renderers
            // that only know that keyword.
            if (pIsClickable)
            {
                String cursorHand = "hand";
                _style_collector.append("cursor:").append(cursorHand).append(";");
                String cursorPointer = "pointer";
                _style_collector.append("cursor:").append(cursorPointer).append(";");
            }
    
            // With getIs508 set, the cell also carries tt, holding the encoded tooltip when it is
            // non-empty, and cl, holding the text "true" or "false" from pIsClickable.
            if(pSystem.getIs508())
            {
        		{
        			String tooltipValue = pTooltip;
        			if (!"".equals(tooltipValue)) TagRenderer.writeAttribute(out, "tt", tooltipValue, true);
        		}
                
        		{
        			String clickableValue = String.valueOf(pIsClickable);
        			TagRenderer.writeAttribute(out, "cl", clickableValue, encode);
        		}
            }
            
			
			{
				// The title is written in every mode whenever the tooltip is non-empty, and always
				// with encoding switched on.
				String titleValue = pTooltip;
				if (!"".equals(titleValue)) TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
            

    
            if(pRequired)
            {
                // A required cell is marked with st="m". The visible asterisk is added separately
                // inside the `div`.
                String stateValue = "m";
                TagRenderer.writeAttribute(out, "st", stateValue, encode);
            }
			
		
			{
				// Builds the onclick handler. A non-blank script string on the control is written
				// raw after onclick=". If the script ends with ";" the attribute is closed at once
				// with no arguments. Otherwise "(" is opened and the id, table id and event
				// arguments follow. With no script, writeEventBegin starts the framework's
				// header-click event instead. Because writeParameter starts true here, that
				// default path always receives the arguments. For example, "doIt" yields
				// onclick="doIt(" plus the arguments, while "doIt();" yields onclick="doIt();".
				boolean writeParameter = true;
				if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().length() != 0){
					out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim());
					writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().endsWith(";");
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERCLICK);
				}
			
				if (writeParameter) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pSapTableId, "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}
    
            // The last cell takes width="*", so the final column can absorb leftover table width.
            if(pIsLastCell)
            {
                String widthStarValue = "*";
                TagRenderer.writeAttribute(out, "width", widthStarValue, encode);
            }
    
            // Spans of 1, 0 or negative values write no attribute. A span of 3 writes colspan="3".
            if (pColspan > 1)
            {
                String colspanValue = String.valueOf(pColspan);
                if (!String.valueOf(1).equals(colspanValue)) TagRenderer.writeAttribute(out, "colspan", colspanValue, encode);
            }
    
            if (pRowspan > 1)
            {
                String rowspanValue = String.valueOf(pRowspan);
                if (!String.valueOf(1).equals(rowspanValue)) TagRenderer.writeAttribute(out, "rowspan", rowspanValue, encode);
            }
    
            // ENDOFLINE is resolved against reading direction: right-aligned in left-to-right
            // pages and left-aligned in right-to-left pages. RIGHT is written only in
            // left-to-right mode, and FORCEDLEFT only in right-to-left mode. Any value not listed,
            // and those two in the other direction, adds no text-align and leaves the browser
            // default.
            if (pTextAlign == CellHAlign.ENDOFLINE)
            {
                if( pSystem.getIsRTL())
                {
                    String alignValue = "left";
                    _style_collector.append("text-align:").append(alignValue).append(";");
                }
                else
                {
                    String alignValue = "right";
                    _style_collector.append("text-align:").append(alignValue).append(";");
                }
            }
            else if (pTextAlign == CellHAlign.RIGHT)
            {
                if( !pSystem.getIsRTL())
                {
                    String alignValue = "right";
                    _style_collector.append("text-align:").append(alignValue).append(";");
                }
            }
            else if (pTextAlign == CellHAlign.CENTER)
            {
                String alignValue = "center";
                _style_collector.append("text-align:").append(alignValue).append(";");
            }
            else if (pTextAlign == CellHAlign.JUSTIFY)
            {
                String alignValue = "justify";
                _style_collector.append("text-align:").append(alignValue).append(";");
            }
            else if (pTextAlign == CellHAlign.FORCEDLEFT)
            {
                if( pSystem.getIsRTL())
                {
                    String alignValue = "left";
                    _style_collector.append("text-align:").append(alignValue).append(";");
                }
            }
    
            // Vertical alignment values not matched below add no vertical-align declaration.
            if (pVerticalAlign == CellVAlign.TOP)
            {
                String valignValue = "top";
                _style_collector.append("vertical-align:").append(valignValue).append(";");
            }
            else if (pVerticalAlign == CellVAlign.BOTTOM)
            {
                String valignValue = "bottom";
                _style_collector.append("vertical-align:").append(valignValue).append(";");
            }
            else if (pVerticalAlign == CellVAlign.BASELINE)
            {
                String valignValue = "top";
                _style_collector.append("vertical-align:").append(valignValue).append(";");
            }
    
            {
                // Builds the th class from the design level, then the border position, then the
                // fixed-column and level borders. For example, LEVEL2HEADER with a border on a
                // middle cell that is the last fixed column gives "urSTTHL2 urSTTHBdr urSTFxCol
                // urSTTHBdr2". A cell flagged as both first and last takes the last-cell border.
                // Without a border, only the level class is written.
                StringBuffer classValue = new StringBuffer();
                if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) classValue.append("urSTTHL1");
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) classValue.append("urSTTHL2");
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) classValue.append("urSTTHL3");
                if (pHasBorder)
                {
                    if(pIsLastCell) classValue.append(" urSTTHBdr1");
                    else if(pIsFirstCell) classValue.append(" urSTTHBdr0");
                    else classValue.append(" urSTTHBdr");
                    // The fixed-column class is skipped on the last cell even when
                    // pIsLastFixedColumn is set, and it is only ever added when the cell has a
                    // border.
                    if(pIsLastFixedColumn && !pIsLastCell)
                    {
                        classValue.append(" ");
                        classValue.append("urSTFxCol");
                    }
                    if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) classValue.append(" urSTTHBdr2");
                    else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) classValue.append(" urSTTHBdr2");
                }
                // The class attribute is written even when no design matched and no border was
                // asked for, in which case its value is empty.
                TagRenderer.writeAttribute(out, "class", classValue, encode);
            }

			
            // Flushes every declaration collected for the th. Anything appended to the buffer
            // after this point no longer reaches the th's style.
            if (_style_collector.length() != 0) TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            
            // Closes the th start tag; no further th attributes may be written after this call.
            TagRenderer.writeTagRightChar(out);
            if(pIsLastCell)
            {
                if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) ;
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) ;
            }
    
            // The inner `div` gets tabindex 0, which places it in the keyboard tab order, along
            // with ti set to 0.
            TagRenderer.writeBeginTag(out, "div");
    
    
            {
                String tabindexValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabindexValue, encode);
            }
    
    
            {
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            }
    
    
            TagRenderer.writeTagRightChar(out);
    
            // A selection menu replaces the label entirely. With pHasSelectionMenu set, no header
            // text, content, caption or required asterisk is written in this branch.
            if (pHasSelectionMenu)
            {
                TagRenderer.writeBeginTag(out, "button");
                TagRenderer.writeAttribute(out, "type", "button", encode);

                TagRenderer.writeAttribute(out, "class", "urSTColHdrSelPopupIcon", encode);
                
                {
                    // The button id is the cell id plus "-menu", so "col1" gives "col1-menu". An
                    // empty cell id would give just "-menu", and in that case no id is written.
                    String menuId = new StringBuffer().append(pId).append("-menu").toString();
                    if (!"-menu".equals(menuId)) TagRenderer.writeAttribute(out, "id", menuId, encode);
                }
                
				{
					String typeValue = "button";
					TagRenderer.writeAttribute(out, "type", typeValue, encode);
				}
                
				{
					// Unlike the header click, writeParameter starts false here and there is no
					// framework fallback. With no popup script on the control, the button gets no
					// onclick at all.
					boolean writeParameter = false;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0){
						out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					}

					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}

                {
					// The same popup script is reused for onkeydown, with the same rules: raw
					// script, then either a closing quote or the id, table id and event arguments.
					boolean writeParameter = false;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0){
						out.write(" onkeydown=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					}

					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}

                // The button title comes from TagRenderer.translate, using the render context's
                // locale. With getIs508 set, the two menu keys are passed as parameters to a
                // combining key. Otherwise a single key is translated with an empty parameter
                // list.
                if(pSystem.getIs508())
                {
                    StringBuffer titleBuffer = new StringBuffer();
    
                    List paramList=new ArrayList();
                    paramList.add("#SAPUR_ST_SMNU");
                    paramList.add("#SAPUR_ST_SMNU_TUT");
                    titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
    
                    TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                }
                else
                {
                    StringBuffer titleBuffer = new StringBuffer();
                     List paramList=new ArrayList();
                    titleBuffer.append(TagRenderer.translate("#SAPUR_ST_SMNU", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                }
                
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "button");
            }
            else
            {
                // A caption takes precedence over content when both flags are set. Plain header
                // text is used only when neither flag is set.
                if (pHasContent || pHasCaption)
                {
                    if(pHasCaption)
                    {
                        TagRenderer.writeBeginTag(out, "span");
                        // The th style has already been written by this point, so the buffer is
                        // started afresh to hold only the span's nowrap declaration.
                        _style_collector = new StringBuffer();
                        {
                            String whiteSpaceValue = "nowrap";
                            _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
                        }
                        if (_style_collector.length() != 0) TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                        TagRenderer.writeTagRightChar(out);
        
                        // If the caption flag is set but the caption is null, an empty nowrap span
                        // is still written.
                        if (pHeaderCellCaption != null)
                        {
                            manager.render(pHeaderCellCaption);
                        }
                        TagRenderer.writeEndTag(out, "span");
                    }
                    else
                    {
                        TagRenderer.writeBeginTag(out, "span");
                        TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
                        TagRenderer.writeTagRightChar(out);
        
                        // The content control is rendered through the manager into the same
                        // writer, inside a span with class urFontStd. A null content leaves the
                        // span empty.
                        if (pHeaderCellContent != null)
                        {
                            manager.render(pHeaderCellContent);
                        }
                        TagRenderer.writeEndTag(out, "span");
                    }
                }
                else
                {
                    // Empty text writes a single space via writeSpace so the cell still has
                    // content. A null header text throws NullPointerException at this equals call.
                    if (pHeaderText.equals(""))
                    {
                        TagRenderer.writeSpace(out);
                    }
                    else
                    {
                        // Only this plain text is escaped. The caption and content controls write
                        // their own markup through the manager.
                        out.write(escapeHtml(String.valueOf(pHeaderText)));
                    }
                }
                // The required marker follows whichever label was written: a urLblReq span holding
                // a space and an asterisk.
                if(pRequired)
                {
                    TagRenderer.writeBeginTag(out, "span");
                    {
                        String labelClassValue = "urLblReq";
                        TagRenderer.writeAttribute(out, "class", labelClassValue, encode);
                    }
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeSpace(out);
                    out.write(String.valueOf("*"));
                    TagRenderer.writeEndTag(out, "span");
                }
            }
            
            // Closes the `div` before the `th`, mirroring the opening order.
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "th");
        }
        else
        {
            // Sortable layout: the th carries the cell attributes, and its `div` wraps a
            // single-row table. Text alignment and vertical alignment are applied to the first
            // `td`, not to the th.
            encode = false;
            TagRenderer.writeBeginTag(out, "th");
            _style_collector = new StringBuffer();
    
            {
                String idValue = pId;
                if (!"".equals(idValue)) TagRenderer.writeAttribute(out, "id", idValue, encode);
            }

            {
                String widthValue = pWidth;
                if (!"".equals(widthValue))
                {
                    _style_collector.append("width:").append(widthValue).append(";");
                }
            }

            if(!pWrapping)
            {
                String nowrapValue ="";
                TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
            }
    
            // Besides tt and cl, the sortable cell in getIs508 mode also writes a sort attribute
            // describing the current direction.
            if(pSystem.getIs508())
            {
        		{
        			String tooltipValue = pTooltip;
        			if (!"".equals(tooltipValue)) TagRenderer.writeAttribute(out, "tt", tooltipValue, true);
        		}
        
        		{
        			String clickableValue = String.valueOf(pIsClickable);
        			TagRenderer.writeAttribute(out, "cl", clickableValue, encode);
        		}
        
                // ASCENDING writes "A" and DESCENDING writes "D". Every other state reaching this
                // branch, null included, writes "U".
                if(pSortState == SortState.ASCENDING)
                {
                    String sortValue ="A";
                    TagRenderer.writeAttribute(out, "sort", sortValue, encode);
                }
                else if(pSortState == SortState.DESCENDING)
                {
                    String sortValue ="D";
                    TagRenderer.writeAttribute(out, "sort", sortValue, encode);
                }
                else
                {
                    String sortValue ="U";
                    TagRenderer.writeAttribute(out, "sort", sortValue, encode);
                }
            }
            
			{
				String titleValue = pTooltip;
				if (!"".equals(titleValue)) TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
            
    
    
			{
				// Same handler construction as in the disabled branch. A raw script from the
				// control is used, or else the framework header-click event, with the id, table id
				// and event arguments added unless the script already ends with ";".
				boolean writeParameter = true;
				if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().length() != 0){
					out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim());
					writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().endsWith(";");
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERCLICK);
				}
			
				if (writeParameter) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pSapTableId, "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}
    
    
            // The cursor declarations are appended after the onclick attribute was written. They
            // still reach the th because its style is flushed only further down.
            if (pIsClickable)
            {
                String cursorHand = "hand";
                _style_collector.append("cursor:").append(cursorHand).append(";");
                String cursorPointer = "pointer";
                _style_collector.append("cursor:").append(cursorPointer).append(";");
            }
    
    
            {
                // Same class composition as in the disabled branch, including the fixed-column
                // rule and the empty value when nothing matches.
                StringBuffer classValue = new StringBuffer();
                if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) classValue.append("urSTTHL1");
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) classValue.append("urSTTHL2");
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) classValue.append("urSTTHL3");
                if (pHasBorder)
                {
                    if(pIsLastCell) classValue.append(" urSTTHBdr1");
                    else if(pIsFirstCell) classValue.append(" urSTTHBdr0");
                    else classValue.append(" urSTTHBdr");
                    if(pIsLastFixedColumn && !pIsLastCell)
                    {
                        classValue.append(" ");
                        classValue.append("urSTFxCol");
                    }
                    if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) classValue.append(" urSTTHBdr2");
                    else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) classValue.append(" urSTTHBdr2");
                }
                TagRenderer.writeAttribute(out, "class", classValue, encode);
            }
    
            // In this branch the width="*" for the last cell comes after the class attribute
            // rather than before it. Both are still written before the tag closes.
            if(pIsLastCell)
            {
                String widthStarValue = "*";
                TagRenderer.writeAttribute(out, "width", widthStarValue, encode);
            }

            // Here the th style holds at most the width and cursor declarations, since alignment
            // is written on the inner `td`.
            if (_style_collector.length() != 0) TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            
            TagRenderer.writeTagRightChar(out);
            if(pIsLastCell)
            {
                if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) ;
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) ;
            }
    
    
            // The focusable `div` is identical to the disabled branch: tabindex 0 and ti 0.
            TagRenderer.writeBeginTag(out, "div");
    
    
            {
                String tabindexValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabindexValue, encode);
            }
    
    
            {
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            }
    
            TagRenderer.writeTagRightChar(out);
    
            // The layout table has no padding, spacing or border and spans the full width, so it
            // adds no visible frame around the label and the sort button.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
            TagRenderer.writeTagRightChar(out);
    
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // The first `td` claims 100% width, which leaves the second `td` holding the sort
            // button only the room its content needs.
            TagRenderer.writeBeginTag(out, "td");
    
    
            TagRenderer.writeAttribute(out, "width", "100%", encode);
    
            // A fresh buffer collects the `td`'s own style; the th's style was already flushed
            // above.
            _style_collector = new StringBuffer();
    
            // Plain text gets the level class, for example "urSTTHL1", while content or a caption
            // gets the Txt variant, for example "urSTTHL1Txt". A design matching none of the three
            // levels writes an empty class.
            if (!pHasContent && !pHasCaption){
                StringBuffer tdClassValue = new StringBuffer();
                if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) tdClassValue.append("urSTTHL1");
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) tdClassValue.append("urSTTHL2");
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) tdClassValue.append("urSTTHL3");
                TagRenderer.writeAttribute(out, "class", tdClassValue, encode);
            }
            else{
                StringBuffer tdClassValue = new StringBuffer();
                if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) tdClassValue.append("urSTTHL1Txt");
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) tdClassValue.append("urSTTHL2Txt");
                else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) tdClassValue.append("urSTTHL3Txt");
                TagRenderer.writeAttribute(out, "class", tdClassValue, encode);
            }
    
            {
                // This `td` is always nowrap, whatever pWrapping says. The wrapping flag only
                // affects the th.
                String nowrapValue ="";
                TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
            }
    
            {
                // Together with the next block, this always starts the `td` style with
                // "padding:0;height:0;", so the style attribute below is never empty.
                String paddingValue = String.valueOf(0);
                _style_collector.append("padding:").append(paddingValue).append(";");
            }
            {
                String heightValue = String.valueOf(0);
                _style_collector.append("height:").append(heightValue).append(";");
            }
    
            // Only RIGHT, CENTER, JUSTIFY and FORCEDLEFT add a text-align here, with the same
            // direction rules as the disabled branch for RIGHT and FORCEDLEFT.
            if (pTextAlign == CellHAlign.RIGHT)
            {
                if( !pSystem.getIsRTL())
                {
                    String alignValue = "right";
                    _style_collector.append("text-align:").append(alignValue).append(";");
                }
            }
            else if (pTextAlign == CellHAlign.CENTER)
            {
                String alignValue = "center";
                _style_collector.append("text-align:").append(alignValue).append(";");
            }
            else if (pTextAlign == CellHAlign.JUSTIFY)
            {
                String alignValue = "justify";
                _style_collector.append("text-align:").append(alignValue).append(";");
            }
            else if (pTextAlign == CellHAlign.FORCEDLEFT)
            {
                if( pSystem.getIsRTL())
                {
                    String alignValue = "left";
                    _style_collector.append("text-align:").append(alignValue).append(";");
                }
            }
    
            if (pVerticalAlign == CellVAlign.TOP)
            {
                String valignValue = "top";
                _style_collector.append("vertical-align:").append(valignValue).append(";");
            }
            else if (pVerticalAlign == CellVAlign.BOTTOM)
            {
                String valignValue = "bottom";
                _style_collector.append("vertical-align:").append(valignValue).append(";");
            }
            else if (pVerticalAlign == CellVAlign.BASELINE)
            {
                String valignValue = "top";
                _style_collector.append("vertical-align:").append(valignValue).append(";");
            }
    
            if (_style_collector.length() != 0) TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            
            TagRenderer.writeTagRightChar(out);

            // The selection-menu button sits in the first `td`, in place of the label. The sort
            // button in the second `td` is still written afterwards.
            if (pHasSelectionMenu)
            {
                TagRenderer.writeBeginTag(out, "button");
    
				{
				    String typeValue = "button";
					TagRenderer.writeAttribute(out, "type", typeValue, encode);
				}
                
                TagRenderer.writeAttribute(out, "class", "urSTColHdrSelPopupIcon", encode);
    
                
                {
                    String menuId = new StringBuffer().append(pId).append("-menu").toString();
                    if (!"-menu".equals(menuId)) TagRenderer.writeAttribute(out, "id", menuId, encode);
                }
                
	
				{
					// As in the disabled branch, without a popup script on the control no onclick
					// is written for the menu button.
					boolean writeParameter = false;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0){
						out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					}

					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}

				{
					// The popup script is repeated for onkeydown, following the same raw-script
					// rules.
					boolean writeParameter = false;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0){
						out.write(" onkeydown=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					}

					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
                
                // The title rules match the disabled branch's menu button: two keys combined under
                // getIs508, otherwise one translated key.
                if(pSystem.getIs508())
                {
                    StringBuffer titleBuffer = new StringBuffer();
    
                    List paramList=new ArrayList();
                    paramList.add("#SAPUR_ST_SMNU");
                    paramList.add("#SAPUR_ST_SMNU_TUT");
                    titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
    
                    TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                }
                else
                {
                    StringBuffer titleBuffer = new StringBuffer();
                     List paramList=new ArrayList();
                    titleBuffer.append(TagRenderer.translate("#SAPUR_ST_SMNU", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "button");
            }
            else
            {
                // Unlike the disabled branch, empty text is written as nothing rather than as a
                // space. A null text becomes the four characters "null" through String.valueOf
                // before escaping.
                if (!pHasContent && !pHasCaption){
                    out.write(escapeHtml(String.valueOf(pHeaderText)));
    
                }
                else
                {
    
                    // Same precedence as before: the caption wins over the content, and a null
                    // control leaves its span empty.
                    if(pHasCaption)
                    {
                        TagRenderer.writeBeginTag(out, "span");
                        _style_collector = new StringBuffer();
                        {
                            String whiteSpaceValue = "nowrap";
                            _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
                        }
                        if (_style_collector.length() != 0) TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        
                        TagRenderer.writeTagRightChar(out);
                        if (pHeaderCellCaption != null)
                        {
                            manager.render(pHeaderCellCaption);
                        }
                        TagRenderer.writeEndTag(out, "span");
                    }
                    else
                    {
                        TagRenderer.writeBeginTag(out, "span");
                        TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
                        TagRenderer.writeTagRightChar(out);
        
                        if (pHeaderCellContent != null)
                        {
                            manager.render(pHeaderCellContent);
                        }
                        TagRenderer.writeEndTag(out, "span");
                    }
                }
                // The required asterisk is written inside the first `td`, after the label or
                // content.
                if(pRequired)
                {
                    TagRenderer.writeBeginTag(out, "span");
                    {
                        String labelClassValue = "urLblReq";
                        TagRenderer.writeAttribute(out, "class", labelClassValue, encode);
                    }
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeSpace(out);
                    out.write(String.valueOf("*"));
                    TagRenderer.writeEndTag(out, "span");
                }
            }
    
            // Ends the label cell; the second `td` holds only the sort button.
            TagRenderer.writeEndTag(out, "td");
    
    
            TagRenderer.writeBeginTag(out, "td");
            
            TagRenderer.writeTagRightChar(out);
    
            TagRenderer.writeBeginTag(out, "button");
            {
                String typeValue = "button";
                TagRenderer.writeAttribute(out, "type", typeValue, encode);
            }
            // With getIs508 set, the sort button gets tabindex -1, which keeps it out of the tab
            // order and leaves keyboard focus on the surrounding `div`. It also gets ti -1.
            if(pSystem.getIs508())
            {
                {
                    String tabindexValue = String.valueOf(-1);
                    TagRenderer.writeAttribute(out, "tabindex", tabindexValue, encode);
                }
                {
                    String tiValue = String.valueOf(-1);
                    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                }
            }
            
            if(pSortState == SortState.ASCENDING)
            {
                // In 508 mode the title attribute combines two keys under #SAPUR_WHL2. Otherwise a
                // single translated key becomes the title attribute.
                if(pSystem.getIs508())
                {
                    List paramList=new ArrayList();
                    paramList.add("#SAPUR_SORTED_ASC");
                    paramList.add("#SAPUR_ST_HDR_SORTD");
                    TagRenderer.writeAttribute(out, "title", TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()), encode);
                }
                else
                {
                    StringBuffer titleBuffer = new StringBuffer();
                    List paramList=new ArrayList();
                    titleBuffer.append(TagRenderer.translate("#SAPUR_SORTED_ASC", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                }
        
				{
					// Sort click handler. A raw SAPTABLEHEADERSORT script from the control is
					// used, or else the framework sort event. The arguments are the id, the table
					// id, the current direction "ASC" and the event. writeParameter starts true,
					// so the default path always gets these arguments.
					boolean writeParameter = true;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0){
						out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERSORT);
					}
				
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "ASC", "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
			
				{
					// The same sort call is bound to onkeypress, so a keypress on the button sends
					// the same arguments as a click.
					boolean writeParameter = true;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0){
						out.write(" onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT);
					}
				
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "ASC", "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
    
            }
            else if(pSortState == SortState.DESCENDING)
            {
                // In getIs508 mode the descending title pairs the descending key with a different
                // second key than the ascending case uses.
                if(pSystem.getIs508())
                {
                    List paramList=new ArrayList();
                    paramList.add("#SAPUR_SORTED_DESC");
                    paramList.add("#SAPUR_ST_HDR_SORTA");
                    TagRenderer.writeAttribute(out, "title", TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()), encode);
                }
                else
                {
                    StringBuffer titleBuffer = new StringBuffer();
                    List paramList=new ArrayList();
                    titleBuffer.append(TagRenderer.translate("#SAPUR_SORTED_DESC", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                }
				{
					// Identical to the ascending handler except that the direction argument is
					// "DESC".
					boolean writeParameter = true;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0){
						out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERSORT);
					}
				
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "DESC", "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
			
				{
					// Keyboard twin of the descending click handler, also sending "DESC".
					boolean writeParameter = true;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0){
						out.write(" onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT);
					}
				
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "DESC", "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
    
            }
            else
            {
                // Reached for every state other than ASCENDING or DESCENDING, null included, since
                // DISABLED never gets here. The title uses the not-sorted key.
                if(pSystem.getIs508())
                {
                    List paramList=new ArrayList();
                    paramList.add("#SAPUR_SORTED_NOT");
                    paramList.add("#SAPUR_ST_HDR_SORTA");
                    TagRenderer.writeAttribute(out, "title", TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()), encode);
                }
                else
                {
                    StringBuffer titleBuffer = new StringBuffer();
                    List paramList=new ArrayList();
                    titleBuffer.append(TagRenderer.translate("#SAPUR_SORTED_NOT", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                }
				{
					// The direction argument is "NONE" for this unsorted case. Like the other sort
					// handlers, it falls back to the framework event when the control has no
					// script.
					boolean writeParameter = true;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0){
						out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERSORT);
					}
				
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "NONE", "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
			
				{
					// Keyboard twin of the unsorted click handler, sending the same "NONE"
					// argument.
					boolean writeParameter = true;
					if (pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0){
						out.write(" onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim());
						writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT);
					}
				
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pSapTableId, "", false);
						TagRenderer.writeEventParameter(out, "NONE", "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
            }
    
            {
                // The icon class follows the same three-way split as the handlers:
                // urSTIconSortAsc, urSTIconSortDesc, or urSTIconUnsorted for everything else.
                StringBuffer iconClassValue = new StringBuffer();
                if(pSortState == SortState.ASCENDING) iconClassValue.append("urSTIconSortAsc");
                else if(pSortState == SortState.DESCENDING) iconClassValue.append("urSTIconSortDesc");
                else iconClassValue.append("urSTIconUnsorted");
                TagRenderer.writeAttribute(out, "class", iconClassValue, encode);
            }
    
    
            // Closes the button's start tag. The button has no text, only its class, so what it
            // shows depends on the stylesheet.
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "button");
    
            // Closes the elements in reverse opening order: `td`, `tr`, `tbody`, `table`, then the
            // `div` and the `th`.
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
    
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "th");
        }
    }

    /**
     * Escapes the five HTML-significant characters and copies everything else unchanged. A null
     * text throws NullPointerException. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String escapeHtml(String text)
    {
        // The buffer starts at the input's length, a lower bound. It grows as needed when entities
        // make the output longer, for example one "&" becomes five characters.
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                // Apostrophes are also replaced, with a numeric reference, so the result can sit
                // inside single-quoted as well as double-quoted attribute values.
                case '\'': buf.append("&#39;"); break;
                // Every other character, including non-ASCII text, is copied unchanged; no other
                // character is converted.
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
}
