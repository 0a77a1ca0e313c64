/*
 * Renders a table cell control as HTML markup. render reads every property of an ISapTableCell and
 * passes them to renderSapTableCellFragment, which picks the tag ("div" for absolutely positioned
 * cells, "td" otherwise) and hands everything to renderSapTableGenericCellFragment. That method
 * writes the opening tag's attributes (id, flags, click handler, table, row and column indexes),
 * then a class list, then one inline style built up along the way. It then writes an inner
 * focusable div holding either the child content or a placeholder span, and closes both tags.
 * Every attribute must be written before writeTagRightChar closes the opening tag, so the order of
 * steps cannot be rearranged.
 */
package com.sap.ur.renderer.nn7;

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
	 * Wraps the cell markup in marker comments when control marking is on in the render context.
	 * The marker uses the simple class name, so a class com.x.Foo gives "<!--URC:Foo-->" before
	 * the cell and "<!--/URC-->" after it.
	 */
	public void render(IControl element, IRenderManager manager)
	{
		ISapTableCell pControl = (ISapTableCell)element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// lastIndexOf returns -1 for a class in the default package, so the +1 then keeps the
		// whole name.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		
		if(markControls)
			out.print("<!--URC:"+name+"-->");
				
		renderSapTableCellFragment(
			manager,
			pControl,
			pControl.getId(),
			pControl.getHasBorder(),
			pControl.getIsFirstCell(),
			pControl.getIsLastCell(),
			pControl.getIsSelected(),
			pControl.getIsSecondarySelected(),
			pControl.getIsReadOnly(),
			pControl.getSapTableId(),
			pControl.getTextAlign(),
			pControl.getVerticalAlign(),
			pControl.getCellType(),
			pControl.getCellDesign(),
			pControl.getIsPositionedAbsolute(),
			pControl.getPositionTop(),
			pControl.getPositionLeft(),
			pControl.getWidth(),
			pControl.getHeight(),
			pControl.getColIdx(),
			pControl.getRowIdx(),
			pControl.getContent(),
			pControl.getHasContent(),
			pControl.getHasContentPadding(),
			pControl.getWrapping(),
			pControl.getIsClickable(),
			pControl.getColspan(),
			pControl.getRowspan(),
			pControl.getHeaderCellIds(),
			pControl.getIsLastFixedColumn());
		
		if(markControls)
			out.print("<!--/URC-->");
	}
		
	/**
	 * Entry point that takes the cell's properties as separate arguments rather than reading them
	 * from the control. Its only decision is the tag name; all other work is delegated unchanged.
	 */
	public void renderSapTableCellFragment(
		IRenderManager manager, 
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
		manager.getSystemObject();
		manager.getWriter();
		String pTagName;		
		
		// absolutely positioned cells are rendered as div, others as table cell
		if(pIsPositionedAbsolute)
			pTagName = "div";
		else
			pTagName = "td";
						
		renderSapTableGenericCellFragment(
			manager,
			pControl,
			pTagName,
			pId,
			pHasBorder,
			pIsFirstCell,
			pIsLastCell,
			pIsSelected,
			pIsSecondarySelected,
			pIsReadOnly,			
			pSapTableId,
			pTextAlign,
			pVerticalAlign,
			pCellType,
			pCellDesign,
			pIsPositionedAbsolute,
			pPositionTop,
			pPositionLeft,
			pWidth,
			pHeight,
			pColIdx,
			pRowIdx,
			pContent,
			pHasContent,
			pHasContentPadding,
			pWrapping,
			pIsClickable,
			pColspan,
			pRowspan,
			pHeaderCellIds,
            pIsLastFixedColumn);
	}

	/**
	 * Writes one complete cell element with the given tag, including its inner wrapper and
	 * content. Every attribute is written with encode set to false. The inline style is collected
	 * in buffer by both branches and written once, after the class attribute.
	 */
	public void renderSapTableGenericCellFragment(
		IRenderManager manager, 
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
		ISystem system = manager.getSystemObject();
		PrintWriter writer = manager.getWriter();
		// Accumulates CSS declarations as "name:value;" pairs; it is emitted as the style
		// attribute only if something was appended.
		StringBuffer buffer;
		String value;
		boolean encode = false;

		TagRenderer.writeBeginTag(writer, pTagName);

		// collects the inline style
		buffer = new StringBuffer();		

		//id
		value = pId;
		// An empty id suppresses the attribute, but the id is still passed to the click handler
		// below.
		if (!"".equals(value))	
			TagRenderer.writeAttribute(writer, "id", value, encode);
		
		// no wrap
		if(pWrapping == false)
		{
			// The nowrap attribute is written with an empty value, so only its presence carries
			// meaning.
			value = "";
			TagRenderer.writeAttribute(writer, "nowrap", value, encode);
		}

		// edit
		if(pCellType == SapTableCellType.EDIT)
		{
			value = String.valueOf(true);
			TagRenderer.writeAttribute(writer, "edit", value, encode);
		}
	
		// headers
		if(system.getIs508())
		{
			value = pHeaderCellIds;
			if (!"".equals(value))	
				TagRenderer.writeAttribute(writer, "headers", value, encode);
		}

		// filter
		if(pCellDesign == SapTableCellDesign.FILTER)
		{
			value = String.valueOf(true);
			TagRenderer.writeAttribute(writer, "flt", value, encode);
		}
		//onclick 		
		boolean defaultParam=true;
		// Chooses the onclick handler. A non-blank custom SAPTABLECELLCLICK string from an
		// ISapTableCell replaces the default client event; any other control, or a blank string,
		// falls back to writeEventBegin with ClientEvent.SAPTABLECELLCLICK.
		if(pControl instanceof ISapTableCell)
		{
			if(((ISapTableCell)pControl).getSAPTABLECELLCLICK().trim().length()!=0)
			{
				writer.write(" onclick=\"" + ((ISapTableCell)pControl).getSAPTABLECELLCLICK().trim());
				// A custom handler ending in ";" is treated as complete: the quote is closed at
				// once and no parameters follow. Otherwise "(" is written and the default
				// parameter list is appended. For example, "doIt" yields onclick="doIt( followed
				// by the parameters, while "doIt();" yields onclick="doIt();".
				defaultParam=!((ISapTableCell)pControl).getSAPTABLECELLCLICK().trim().endsWith(";");
				if(defaultParam)
					writer.write("(");
				else
					writer.write("\"");
				
			}
			else
				TagRenderer.writeEventBegin(writer, "onclick", ClientEvent.SAPTABLECELLCLICK);
		}
		else
			TagRenderer.writeEventBegin(writer, "onclick", ClientEvent.SAPTABLECELLCLICK);

		// Runs for the default event and for custom handlers without a trailing ";". Parameters go
		// in the order id, row index, column index, table id, then the browser event object, and
		// writeEventEnd finishes the handler.
		if(defaultParam)
		{
			
			TagRenderer.writeEventParameter(writer, pId, "", true);
			TagRenderer.writeEventParameter(writer, pRowIdx, 0, false);
			TagRenderer.writeEventParameter(writer, pColIdx, 0, false);
			TagRenderer.writeEventParameter(writer, pSapTableId, "", false);
			TagRenderer.writeEventParameter(writer, "event", false);
			TagRenderer.writeEventEnd(writer);
		}
		// table id
		value = pSapTableId;
		// The table id is written even when it is empty, unlike the cell id.
		TagRenderer.writeAttribute(writer, "tableid", value, encode);

		// column index
		value = String.valueOf(pColIdx);
		TagRenderer.writeAttribute(writer, "cc", value, encode);

		// row index
		value = String.valueOf(pRowIdx);
		// A row index of -1 omits the rr attribute. The column index above has no such check, so
		// cc is always written.
		if(!String.valueOf(-1).equals(value))		
			TagRenderer.writeAttribute(writer, "rr", value, encode);

		// text align
		if(pTextAlign == CellHAlign.ENDOFLINE)
		{
			if(system.getIsRTL())
			{
				value = "left";
				buffer.append("text-align:").append(value).append(";");
			}
			else
			{
				value = "right";
				buffer.append("text-align:").append(value).append(";");
			}				
		}
		else if(pTextAlign == CellHAlign.RIGHT)
		{
			if(!system.getIsRTL())
			{
				value = "right";
				buffer.append("text-align:").append(value).append(";");
			}
		}
		else if(pTextAlign == CellHAlign.CENTER)
		{
			value = "center";
			buffer.append("text-align:").append(value).append(";");	
		}
		else if(pTextAlign == CellHAlign.JUSTIFY)
		{
			value = "justify";
			buffer.append("text-align:").append(value).append(";");
		}
		else if(pTextAlign == CellHAlign.FORCEDLEFT)
		{
			if(system.getIsRTL())
			{
				value = "left";
				buffer.append("text-align:").append(value).append(";");
			}
		}

		// vertical align
		if(pVerticalAlign == CellVAlign.TOP)
		{
			value = "top";
			buffer.append("vertical-align:").append(value).append(";");
		}
		else if(pVerticalAlign == CellVAlign.BOTTOM)
		{
			value = "bottom";
			buffer.append("vertical-align:").append(value).append(";");	
		}
		else if(pVerticalAlign == CellVAlign.BASELINE)
		{
			value = "top";
			buffer.append("vertical-align:").append(value).append(";");
		}

		// padding
		if(pHasContentPadding!=true)
		{
			value = "0";
			buffer.append("padding:").append(value).append(";");
		}

		// Absolutely positioned cells build their class list here. The non-positioned branch below
		// builds the same core list, but adds urSTPos only here, adds span attributes and
		// alignment classes only there, and writes width and cursor at a different point.
		if(pIsPositionedAbsolute==true)
		{
			StringBuffer classBuffer = new StringBuffer();	
			
			classBuffer.append("urSTTD");
			// "Ro" is appended with no space, so a read-only edit cell's base class becomes
			// "urSTTDRo" rather than getting a second class.
			if (pIsReadOnly && pCellType == SapTableCellType.EDIT)
				classBuffer.append("Ro");	
			if(pCellType == SapTableCellType.EDIT)			
				classBuffer.append(" urSTTDEd1");
			if(pHasContentPadding && pCellType == SapTableCellType.EDIT)
				classBuffer.append(" urSTTDPad");
			// Border classes are checked in order: first cell, then last cell, then middle, so a
			// cell that is both first and last gets the "1" variant. FILTER and FILTERICON designs
			// use the urSTFlt prefix instead of urSTTD.
			if(pHasBorder){
				if(pIsFirstCell)
				{
					if(pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON)
						classBuffer.append(" urSTFltBdr1");
					else
						classBuffer.append(" urSTTDBdr1");
				}
				else if(pIsLastCell)
				{
					if(pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON)
						classBuffer.append(" urSTFltBdr2");
					else
						classBuffer.append(" urSTTDBdr2");
				}
				else{
					if(pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON)
						classBuffer.append(" urSTFltBdr");
					else
						classBuffer.append(" urSTTDBdr");
				}
                // The fixed-column marker is added only when borders are on and the cell is not
                // also the last cell.
                if(pIsLastFixedColumn && !pIsLastCell)
                {
                    classBuffer.append(" ");
                    classBuffer.append("urSTFxCol");
                }
			}	
			
			classBuffer.append(" urSTPos");

			// Selection takes precedence over design: a selected cell gets urSTSel, a secondarily
			// selected one gets urSTSel2, and only an unselected cell gets a design class. TEXT
			// cells add "Ro" to the selection class, giving "urSTSelRo".
			if(pIsSelected)
			{	
				classBuffer.append(" ");
				classBuffer.append("urSTSel");
				if(pCellType == SapTableCellType.TEXT)
					classBuffer.append("Ro");
			}
			else if (pIsSecondarySelected)
			{
				classBuffer.append(" ");
				classBuffer.append("urSTSel2");
				if(pCellType == SapTableCellType.TEXT)
					classBuffer.append("Ro");
			}	
			else if((pCellDesign != SapTableCellDesign.STANDARD) 
				&& (pCellDesign != SapTableCellDesign.FILTER))
			{
				classBuffer.append(" ");
				classBuffer.append("urST");
	
				if(pCellDesign==SapTableCellDesign.ALTERNATING)
				{
					classBuffer.append("SAlt");		
				}
				else if(pCellDesign==SapTableCellDesign.TRANSPARENT)
				{
					classBuffer.append("STrans");
				}
				else if(pCellDesign==SapTableCellDesign.NEGATIVE)
				{
					classBuffer.append("SNeg");
				}
				else if(pCellDesign==SapTableCellDesign.POSITIVE)
				{
					classBuffer.append("SPos");
				}
				else if(pCellDesign==SapTableCellDesign.TOTAL)
				{
					classBuffer.append("STot");
				}
				else if(pCellDesign==SapTableCellDesign.SUBTOTAL)
				{
					classBuffer.append("SSubtot");
				}
				else if(pCellDesign==SapTableCellDesign.SUBTOTAL_LIGHT)
				{
					classBuffer.append("SSubtotLight");
				}
				else if(pCellDesign==SapTableCellDesign.BADVALUE_DARK)
				{
					classBuffer.append("SBadDark");
				}
				else if(pCellDesign==SapTableCellDesign.BADVALUE_MEDIUM)
				{
					classBuffer.append("SBadMedium");
				}
				else if(pCellDesign==SapTableCellDesign.BADVALUE_LIGHT)
				{
					classBuffer.append("SBadLight");
				}
				else if(pCellDesign==SapTableCellDesign.CRITICALVALUE_DARK)
				{
					classBuffer.append("SCritDark");
				}
				else if(pCellDesign==SapTableCellDesign.CRITICALVALUE_MEDIUM)
				{
					classBuffer.append("SCritMedium");
				}
				else if(pCellDesign==SapTableCellDesign.CRITICALVALUE_LIGHT)
				{
					classBuffer.append("SCritLight");
				}
				else if(pCellDesign==SapTableCellDesign.GOODVALUE_DARK)
				{
					classBuffer.append("SGoodDark");
				}
				else if(pCellDesign==SapTableCellDesign.GOODVALUE_MEDIUM)
				{
					classBuffer.append("SGoodMedium");
				}
				else if(pCellDesign==SapTableCellDesign.GOODVALUE_LIGHT)
				{
					classBuffer.append("SGoodLight");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_HIGHLIGHTED)
				{
					classBuffer.append("SGrpHL");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT)
				{
					classBuffer.append("SGrpHLLight");
				}
				else if(pCellDesign==SapTableCellDesign.KEY_MEDIUM)
				{
					classBuffer.append("SKeyMedium");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_LEVEL1)
				{
					classBuffer.append("SGrpLvl1");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_LEVEL2)
				{
					classBuffer.append("SGrpLvl2");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_LEVEL3)
				{
					classBuffer.append("SGrpLvl3");
				}
				else if(pCellDesign==SapTableCellDesign.MARKED)
				{
					classBuffer.append("SMarked");
				}
				else if(pCellDesign==SapTableCellDesign.POPIN)
				{
					classBuffer.append("SPopIn");
				}
				else if(pCellDesign==SapTableCellDesign.FILTERICON)
				{
					classBuffer.append("Flt");
				}
			}
			
			// Worked example: a read-only EDIT cell with padding and border, first in its row,
			// STANDARD design and unselected gives "urSTTDRo urSTTDEd1 urSTTDPad urSTTDBdr1
			// urSTPos".
			TagRenderer.writeAttribute(writer, "class", classBuffer, encode); 
			
			value = pPositionTop;
			if (!"".equals(value))				
				buffer.append("top:").append(value).append(";");
			// In right-to-left mode the horizontal offset supplied as pPositionLeft is written as
			// "right:", so the cell is mirrored. An empty top or left value is skipped.
			if(system.getIsRTL())
			{
				value = pPositionLeft;
				if (!"".equals(value))				
					buffer.append("right:").append(value).append(";");
			}
			else
			{
				value = pPositionLeft;
				if (!"".equals(value))				
					buffer.append("left:").append(value).append(";");
			}
			value = pWidth;
			// A width of "" or "0px" is left out of the style entirely.
			if (!pWidth.equals("") && !pWidth.equals("0px"))				
				buffer.append("width:").append(value).append(";");
		    // Two cursor declarations are written; under CSS rules a later valid declaration
		    // overrides an earlier one, so "pointer" wins wherever it is recognised.
		    if(pIsClickable==true)
			{
				value = "hand";
				buffer.append("cursor:").append(value).append(";");
				value = "pointer";
				buffer.append("cursor:").append(value).append(";");
			}
		}    
		else
		{
			// column span
			value = String.valueOf(pColspan);
			// colspan and rowspan are written only when they differ from 1. Comparing the strings
			// gives the same result as comparing the ints.
			if(!String.valueOf(1).equals(value))	
				TagRenderer.writeAttribute(writer, "colspan", value, encode);

			// row span
			value = String.valueOf(pRowspan);
			if(!String.valueOf(1).equals(value))	
				TagRenderer.writeAttribute(writer, "rowspan", value, encode);

			value = pWidth;
			if (!pWidth.equals("") && !pWidth.equals("0px"))				
				buffer.append("width:").append(value).append(";");
		    if(pIsClickable==true)
			{
				value = "hand";
				buffer.append("cursor:").append(value).append(";");
				value = "pointer";
				buffer.append("cursor:").append(value).append(";");
			}

			// Same class construction as the positioned branch, minus urSTPos, with alignment
			// classes added below.
			StringBuffer classBuffer = new StringBuffer();	
			
			classBuffer.append("urSTTD");

			if (pIsReadOnly && pCellType == SapTableCellType.EDIT)
				classBuffer.append("Ro");

			if(pCellType == SapTableCellType.EDIT)			
				classBuffer.append(" urSTTDEd1");

			if(pHasContentPadding && pCellType == SapTableCellType.EDIT)
				classBuffer.append(" urSTTDPad");

			if(pHasBorder)
			{
				if(pIsFirstCell)
				{
					if(pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON)
						classBuffer.append(" urSTFltBdr1");
					else
						classBuffer.append(" urSTTDBdr1");
				}
				else if(pIsLastCell)
				{
					if(pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON)
						classBuffer.append(" urSTFltBdr2");
					else
						classBuffer.append(" urSTTDBdr2");
				}
				else
				{
					if(pCellDesign == SapTableCellDesign.FILTER || pCellDesign == SapTableCellDesign.FILTERICON)
						classBuffer.append(" urSTFltBdr");
					else
						classBuffer.append(" urSTTDBdr");
				}
                if(pIsLastFixedColumn && !pIsLastCell)
                {
                    classBuffer.append(" ");
                    classBuffer.append("urSTFxCol");
                }
			}	
			
			if(pIsSelected)
			{	
				classBuffer.append(" ");
				classBuffer.append("urSTSel");
				if(pCellType == SapTableCellType.TEXT)
					classBuffer.append("Ro");
			}
			else if (pIsSecondarySelected)
			{
				classBuffer.append(" ");
				classBuffer.append("urSTSel2");
				if(pCellType == SapTableCellType.TEXT)
					classBuffer.append("Ro");
			}	
			else if((pCellDesign != SapTableCellDesign.STANDARD) 
				&& (pCellDesign != SapTableCellDesign.FILTER))
			{
				classBuffer.append(" ");
				classBuffer.append("urST");
	
				if(pCellDesign==SapTableCellDesign.ALTERNATING)
				{
					classBuffer.append("SAlt");		
				}
				else if(pCellDesign==SapTableCellDesign.TRANSPARENT)
				{
					classBuffer.append("STrans");
				}
				else if(pCellDesign==SapTableCellDesign.NEGATIVE)
				{
					classBuffer.append("SNeg");
				}
				else if(pCellDesign==SapTableCellDesign.POSITIVE)
				{
					classBuffer.append("SPos");
				}
				else if(pCellDesign==SapTableCellDesign.TOTAL)
				{
					classBuffer.append("STot");
				}
				else if(pCellDesign==SapTableCellDesign.SUBTOTAL)
				{
					classBuffer.append("SSubtot");
				}
				else if(pCellDesign==SapTableCellDesign.SUBTOTAL_LIGHT)
				{
					classBuffer.append("SSubtotLight");
				}
				else if(pCellDesign==SapTableCellDesign.BADVALUE_DARK)
				{
					classBuffer.append("SBadDark");
				}
				else if(pCellDesign==SapTableCellDesign.BADVALUE_MEDIUM)
				{
					classBuffer.append("SBadMedium");
				}
				else if(pCellDesign==SapTableCellDesign.BADVALUE_LIGHT)
				{
					classBuffer.append("SBadLight");
				}
				else if(pCellDesign==SapTableCellDesign.CRITICALVALUE_DARK )
				{
					classBuffer.append("SCritDark");
				}
				else if(pCellDesign==SapTableCellDesign.CRITICALVALUE_MEDIUM)
				{
					classBuffer.append("SCritMedium");
				}
				else if(pCellDesign==SapTableCellDesign.CRITICALVALUE_LIGHT)
				{
					classBuffer.append("SCritLight");
				}
				else if(pCellDesign==SapTableCellDesign.GOODVALUE_DARK)
				{
					classBuffer.append("SGoodDark");
				}
				else if(pCellDesign==SapTableCellDesign.GOODVALUE_MEDIUM)
				{
					classBuffer.append("SGoodMedium");
				}
				else if(pCellDesign==SapTableCellDesign.GOODVALUE_LIGHT)
				{
					classBuffer.append("SGoodLight");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_HIGHLIGHTED)
				{
					classBuffer.append("SGrpHL");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT)
				{
					classBuffer.append("SGrpHLLight");
				}
				else if(pCellDesign==SapTableCellDesign.KEY_MEDIUM)
				{
					classBuffer.append("SKeyMedium");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_LEVEL1)
				{
					classBuffer.append("SGrpLvl1");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_LEVEL2)
				{
					classBuffer.append("SGrpLvl2");
				}
				else if(pCellDesign==SapTableCellDesign.GROUP_LEVEL3)
				{
					classBuffer.append("SGrpLvl3");
				}
				else if(pCellDesign==SapTableCellDesign.MARKED)
				{
					classBuffer.append("SMarked");
				}
				else if(pCellDesign==SapTableCellDesign.POPIN)
				{
					classBuffer.append("SPopIn");
				}
				else if(pCellDesign==SapTableCellDesign.FILTERICON)
				{
					classBuffer.append("Flt");
				}
			}
			
			// When advanced alignment is on, vertical alignment is also expressed as a class. TOP
			// and BASELINE both map to urSTT, MIDDLE to urSTM and BOTTOM to urSTBo. This is the
			// only place MIDDLE produces any output.
			if(system.getHasAdvancedAlignment())
			{
				if(pVerticalAlign == CellVAlign.TOP)
				{
					classBuffer.append(" ");
					classBuffer.append("urSTT");
				}
				else if(pVerticalAlign == CellVAlign.MIDDLE)
				{
					classBuffer.append(" ");
					classBuffer.append("urSTM");
				}
				else if(pVerticalAlign == CellVAlign.BASELINE)
				{
					classBuffer.append(" ");
					classBuffer.append("urSTT");
				}
				else if(pVerticalAlign == CellVAlign.BOTTOM)
				{
					classBuffer.append(" ");
					classBuffer.append("urSTBo");
				}
			}

			TagRenderer.writeAttribute(writer, "class", classBuffer, encode);	
		}    
        // The style attribute is omitted when no declaration was collected, for example a padded,
        // unclickable, unaligned cell with no width.
        if(buffer.length() != 0)
		    TagRenderer.writeAttribute(writer, "style", buffer.toString(), encode);		

		// tag
		TagRenderer.writeTagRightChar(writer);

		// tabbing
		TagRenderer.writeBeginTag(writer, "div");		

		// tab index
		value = String.valueOf(0);
		TagRenderer.writeAttribute(writer, "tabindex", value, encode);	

		// custom tab index
		value = String.valueOf(0);
		TagRenderer.writeAttribute(writer, "ti", value, encode);

		// tag 
		TagRenderer.writeTagRightChar(writer);

		// content
		if(pHasContent)
		{
			// If content is flagged but null, the inner div is left empty. No placeholder is
			// written in that case.
			if(pContent != null)
				manager.render(pContent);
		}
		else
		{
			// A cell without content gets a span with class urTxtStd holding a single space from
			// writeSpace, so the cell is not empty markup.
			TagRenderer.writeBeginTag(writer, "span");
			TagRenderer.writeAttribute(writer, "class", "urTxtStd", encode);
			TagRenderer.writeTagRightChar(writer);
			TagRenderer.writeSpace(writer);
			TagRenderer.writeEndTag(writer, "span");
		}

		// tag
		TagRenderer.writeEndTag(writer, "div");

		//tag
		TagRenderer.writeEndTag(writer, pTagName);
	}
}
