/*
 * Writes the HTML for one hierarchical table cell. render reads every property from the cell
 * control and hands them to renderSapTableHierarchicalCellFragment. That method picks a div tag
 * for absolutely positioned cells and a td otherwise, and
 * renderSapTableHierarchicalGenericCellFragment then writes the outer element plus an inner div
 * holding the expand/collapse indicator and the cell content. All output goes to the manager's
 * PrintWriter in one pass, so attributes are emitted before each start tag is closed and end tags
 * come in reverse order of opening. Inline CSS is gathered in a StringBuffer and written as one
 * style attribute per element, and in right-to-left layout paddings and horizontal offsets switch
 * sides.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableHierarchicalCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableCellDesign;
import com.sap.ur.enumerations.SapTableCellType;
import com.sap.ur.enumerations.SapTableHierarchicalCellStatus;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * SapTableHierarchicalCell renderer.
 */
public class SapTableHierarchicalCellRenderer extends AbstractRenderer
{
	/**
	 * Entry point called with the cell control; the cast to ISapTableHierarchicalCell means any
	 * other control type fails with ClassCastException before anything is written.
	 */
	public void render (IControl element, IRenderManager manager)
	{
		ISapTableHierarchicalCell pControl = (ISapTableHierarchicalCell)element;
		PrintWriter out = manager.getWriter(); 
		String name = element.getClass().getName();
		// Keeps only the simple class name: for a.b.Cell, lastIndexOf('.') is 3 and the substring
		// from 4 is Cell; a class without a package gives -1, so the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		// With control marking on, the fragment is bracketed by an opening URC comment naming the
		// class and the closing comment at the end, so both markers are written or neither.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		// Each getter result is passed positionally. The parameter order of the fragment method
		// must match exactly, because many neighbouring parameters share a type (booleans,
		// Strings, ints) and a swap would still compile.
		renderSapTableHierarchicalCellFragment(manager,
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
			pControl.getIsClickable(),
			pControl.getColspan(),
			pControl.getRowspan(),
			pControl.getHeaderCellIds(),
			pControl.getLevel(),
			pControl.getStatus(),
			pControl.getStatusIconUrl(),
			pControl.getIsLastFixedColumn()
		);

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders the SapTableHierarchicalCell control, as a div if positioned absolutely, otherwise as a td.
	 *
	 * @param manager The RenderManager
	 * @param pControl The mapped data control
	 * @param id Unique ID of control instance
	 * @param hasBorder Border is rendered if true
	 * @param selected Draw selector if true
	 * @param tableId ID of the owning SapTable
	 * @param horizontalAlignment Text alignment
	 * @param verticalAlignment Content alignment
	 * @param positionable Top and Left CSS positions are applied if true
	 * @param top If positionable, use this value as top css pos
	 * @param left If positionable, use this value as left css pos
	 * @param width Write css width if provided
	 * @param columnIndex The column index
	 * @param rowIndex The row index
	 * @param headerCellIds A list of headers
	 * @param level Indent level
	 * @param pStatus (Expand/Collapse Icon) status (NONE, LEAF, EXPANDED, COLLAPSED, ICON)
	 * @param pStatusIconUrl Status icon url, used if the status is ICON
	 **/
	public void renderSapTableHierarchicalCellFragment(
		IRenderManager manager,
		IControl pControl,
		String id,
		boolean hasBorder,
		boolean isFirstCell,
		boolean isLastCell,
		boolean selected,
		boolean isSecondarySelected,
		boolean disabled,
		String tableId,
		CellHAlign horizontalAlignment,
		CellVAlign verticalAlignment,
		SapTableCellType pCellType,
		SapTableCellDesign pCellDesign,
		boolean positionable,
		String top, 
		String left,
		String width,
		String height,
		int columnIndex,
		int rowIndex,
		IControl pContent,
		boolean pHasContent,
		boolean pHasContentPadding,
		boolean pIsClickable,
		int colspan,
		int rowspan,
		String headerCellIds,
		int level,
		SapTableHierarchicalCellStatus pStatus,
		String pStatusIconUrl,
		boolean pIsLastFixedColumn)
	{
		ISystem system = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
	
		// Only the tag name differs between the two calls. positionable is passed on as well, and
		// it is that flag, not the tag name, that selects the class and CSS branch in the generic
		// method.
		if (positionable == true)
			renderSapTableHierarchicalGenericCellFragment(manager, pControl, "div", id, hasBorder, isFirstCell, isLastCell, selected, isSecondarySelected, disabled, tableId, horizontalAlignment, verticalAlignment, pCellType, pCellDesign, positionable, top, left, width, height, columnIndex, rowIndex, pContent, pHasContent, pHasContentPadding, pIsClickable, colspan, rowspan, headerCellIds, level, pStatus, pStatusIconUrl, pIsLastFixedColumn);
		else
			renderSapTableHierarchicalGenericCellFragment(manager, pControl, "td", id, hasBorder, isFirstCell, isLastCell, selected, isSecondarySelected, disabled, tableId, horizontalAlignment, verticalAlignment, pCellType, pCellDesign, positionable, top, left, width, height, columnIndex, rowIndex, pContent, pHasContent, pHasContentPadding, pIsClickable, colspan, rowspan, headerCellIds, level, pStatus, pStatusIconUrl, pIsLastFixedColumn);
	}

	/**
	 * Writes the full cell markup under the given tag name. The outer element gets identity,
	 * level, keyboard, accessibility and event attributes, then a class and style chosen by
	 * positionable. The inner div carries the status indicator and wraps either the rendered
	 * content control or a blank text span. When pControl is an ISapTableHierarchicalCell, its
	 * handler getters are trimmed without a null check, so they must return non-null strings.
	 */
	public void renderSapTableHierarchicalGenericCellFragment(
			IRenderManager manager,
			IControl pControl,
			String tagName,
			String id,
			boolean hasBorder,
			boolean isFirstCell,
			boolean isLastCell,
			boolean selected,
			boolean isSecondarySelected,
			boolean disabled,
			String tableId,
			CellHAlign horizontalAlignment,
			CellVAlign verticalAlignment,
			SapTableCellType pCellType,
			SapTableCellDesign pCellDesign,
			boolean positionable,
			String top, 
			String left,
			String width,
			String height,
			int columnIndex,
			int rowIndex,
			IControl pContent,
			boolean pHasContent,
			boolean pHasContentPadding,
			boolean pIsClickable,
			int colspan,
			int rowspan,
			String headerCellIds,
			int level,
			SapTableHierarchicalCellStatus pStatus,
			String pStatusIconUrl,
			boolean pIsLastFixedColumn)

	{
		ISystem system = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
	
		// Collects inline CSS declarations for the outer element; it is written once as the style
		// attribute just before the start tag is closed, and is replaced by a new buffer for the
		// inner div.
		StringBuffer _style_collector  = new StringBuffer();

		boolean encode = false;
		// The start tag stays open from here until writeTagRightChar, so every attribute below
		// must be written in between.
		TagRenderer.writeBeginTag(out, tagName);
		_style_collector = new StringBuffer();

		String id1 = id;
		// An empty id omits the id attribute entirely rather than writing an empty one.
		if (! "".equals(id1))
		{
			TagRenderer.writeAttribute(out, "id", id1, encode);
		}

		String lv = String.valueOf(level);
		TagRenderer.writeAttribute(out, "lv", lv, encode);
		if (system.getIsRTL()) {
			// Indents by level at 14px per level plus 2px, e.g. level 3 gives 3*14+2 = 44px and
			// level 0 gives 2px; !important is part of the value, and the side is right in RTL and
			// left otherwise.
			String padding = (((level * 14)+2) + "px!important");
			_style_collector.append("padding-right").append(":").append(padding).append(";");
		}else{
			String padding = (((level * 14)+2) + "px!important");
			_style_collector.append("padding-left").append(":").append(padding).append(";");
		}

		// nowrap is written as an attribute with an empty value.
		String noWrap = "";
		TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);

		// Only EDIT cells get edit="true"; other cell types write no edit attribute.
		if (pCellType == SapTableCellType.EDIT)
		{
			String isEditable = String.valueOf(true);
			TagRenderer.writeAttribute(out, "edit", isEditable, encode);
		}

		// tabindex 0 puts the cell in the normal tab order; the ti attribute carries the same 0.
		String tabIndex = String.valueOf(0);
		TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

		String ti = String.valueOf(0);
		TagRenderer.writeAttribute(out, "ti", ti, encode);

		// The headers attribute and the composed title are produced only when the system object
		// reports 508 mode.
		if (system.getIs508())
		{
			String ariaHeaders = headerCellIds;
			if (! "".equals(ariaHeaders))
			{
				TagRenderer.writeAttribute(out, "headers", ariaHeaders, encode);
			}
			// The title is concatenated from translated pieces in a fixed order: the row key with
			// rowIndex as its argument, a WHL2 piece with two blank arguments, an optional design
			// text, another WHL2 piece, then a selection piece.
			StringBuffer title = new StringBuffer();
			List _whlStrings = new ArrayList();
			_whlStrings.add(rowIndex + "");
			title.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROW", _whlStrings, manager.getRenderContext().getLocale()));
			List _whl2Strings = new ArrayList();
			_whl2Strings.add("#SAPUR_BLANK");
			_whl2Strings.add("#SAPUR_BLANK");
			title.append(TagRenderer.translate("#SAPUR_WHL2", _whl2Strings, manager.getRenderContext().getLocale()));
			// Several designs share translation keys: SUBTOTAL and SUBTOTAL_LIGHT use one key, and
			// the three BADVALUE, three CRITICALVALUE and three GOODVALUE variants each use one.
			// Designs not listed, such as STANDARD or ALTERNATING, add nothing to the title.
			if (pCellDesign == SapTableCellDesign.NEGATIVE)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_NEGATIVE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.POSITIVE)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_POSITIVE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.TOTAL)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_TOTAL", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.SUBTOTAL)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_SUBTOTAL", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_SUBTOTAL", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_BADVALUE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_BADVALUE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_BADVALUE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_GOODVALUE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_GOODVALUE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_GOODVALUE", _whStrings, manager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM)
			{
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_KEY", _whStrings, manager.getRenderContext().getLocale()));
			}
			List _whl2BlankStrings = new ArrayList();
			_whl2BlankStrings.add("#SAPUR_BLANK");
			_whl2BlankStrings.add("#SAPUR_BLANK");
			title.append(TagRenderer.translate("#SAPUR_WHL2", _whl2BlankStrings, manager.getRenderContext().getLocale()));
			// Selected cells get a WHL3 piece built from the selected, blank and unselect keys;
			// other cells get the select key alone.
			if (selected) {
				List _whl3Strings = new ArrayList();
				_whl3Strings.add("#SAPUR_SELECTED");
				_whl3Strings.add("#SAPUR_BLANK");
				_whl3Strings.add("#SAPUR_UNSELECT");
				title.append(TagRenderer.translate("#SAPUR_WHL3", _whl3Strings, manager.getRenderContext().getLocale()));
			} else {
				List _whStrings = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_SELECT", _whStrings, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "title", title, encode);
		}
		// Click and keydown both call the same client function with the element and the event.
		StringBuffer onCellClick = new StringBuffer();
		onCellClick.append("sapUrMapi_SapTable_HiCell_he(this,event)");
		TagRenderer.writeAttribute(out, "onclick", onCellClick, encode);

		StringBuffer onCellKeyDown = new StringBuffer();
		onCellKeyDown.append("sapUrMapi_SapTable_HiCell_he(this,event)");
		TagRenderer.writeAttribute(out, "onkeydown", onCellKeyDown, encode);

		// Tracks whether a handler string still needs its argument list. It starts false, so
		// nothing is appended when no click handler is configured.
		boolean _eventWriteParam = false;

		// Handler strings are read only when pControl is an ISapTableHierarchicalCell. For other
		// controls the oc attribute is skipped, while oex and oco fall back to the standard client
		// events.
		if (pControl instanceof ISapTableHierarchicalCell)
		{
			// A configured click handler goes into the oc attribute. If the trimmed text ends with
			// ';' the attribute is closed at once; otherwise '(' is written and the parameters
			// below complete the call.
			if (((ISapTableHierarchicalCell)pControl).getSAPTABLECELLCLICK().trim().length() != 0)
			{
				out.write(" oc=\"" + ((ISapTableHierarchicalCell)pControl).getSAPTABLECELLCLICK().trim());
				_eventWriteParam = ! ((ISapTableHierarchicalCell)pControl).getSAPTABLECELLCLICK().trim().endsWith(";");

				if (_eventWriteParam)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
		}
		// Arguments for the click call are cell id, rowIndex, columnIndex, table id, then event;
		// the first parameter passes true and the rest pass false.
		if (_eventWriteParam)
		{
			TagRenderer.writeEventParameter(out, id, "", true);
			TagRenderer.writeEventParameter(out, rowIndex, 0, false);
			TagRenderer.writeEventParameter(out, columnIndex, 0, false);
			TagRenderer.writeEventParameter(out, tableId, "", false);

			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// Reset to true so that, unlike the click case, the expand attribute always gets arguments
		// unless a configured handler ends with ';'.
		_eventWriteParam = true;
		// With a non-empty expand handler, oex uses that text as given. Otherwise writeEventBegin
		// starts oex with the SAPTABLEHCELLEXPAND client event, and both paths share the argument
		// block below.
		if (pControl instanceof ISapTableHierarchicalCell
			&& ((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLEXPAND().trim().length() != 0)
		{
			out.write(" oex=\"" + ((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLEXPAND().trim());
			_eventWriteParam = ! ((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLEXPAND().trim().endsWith(";");

			if (_eventWriteParam)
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
			TagRenderer.writeEventBegin(out, "oex", ClientEvent.SAPTABLEHCELLEXPAND);
		}
		// Expand and collapse calls receive the table id first and the cell id second, the reverse
		// of the click call.
		if (_eventWriteParam)
		{
			TagRenderer.writeEventParameter(out, tableId, "", true);
			TagRenderer.writeEventParameter(out, id, "", false);

			TagRenderer.writeEventEnd(out);
		}
		// Collapse follows the same pattern into oco, falling back to SAPTABLEHCELLCOLLAPSE. The
		// flag is reset again because the expand block may have left it false.
		_eventWriteParam = true;
		if (pControl instanceof ISapTableHierarchicalCell
			&& ((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLCOLLAPSE().trim().length() != 0)
		{
			out.write(" oco=\"" + ((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLCOLLAPSE().trim());
			_eventWriteParam = ! ((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLCOLLAPSE().trim().endsWith(";");

			if (_eventWriteParam)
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
			TagRenderer.writeEventBegin(out, "oco", ClientEvent.SAPTABLEHCELLCOLLAPSE);
		}
		if (_eventWriteParam)
		{
			TagRenderer.writeEventParameter(out, tableId, "", true);
			TagRenderer.writeEventParameter(out, id, "", false);

			TagRenderer.writeEventEnd(out);
		}

		// tableid, cc and rr always carry the table id, column index and row index as strings,
		// e.g. column 2 and row 5 give cc="2" and rr="5".
		String sapTableId = tableId;
		TagRenderer.writeAttribute(out, "tableid", sapTableId, encode);

		String cc = String.valueOf(columnIndex);
		TagRenderer.writeAttribute(out, "cc", cc, encode);

		String rr = String.valueOf(rowIndex);
		TagRenderer.writeAttribute(out, "rr", rr, encode);

		// TOP and BASELINE both map to top and BOTTOM maps to bottom; any other value, including
		// null, adds no vertical-align.
		if (verticalAlignment == CellVAlign.TOP)
		{
			String verticalAlign = "top";
			_style_collector.append("vertical-align").append(":").append(verticalAlign).append(";");
		}
		else if (verticalAlignment == CellVAlign.BOTTOM)
		{
			String verticalAlign = "bottom";
			_style_collector.append("vertical-align").append(":").append(verticalAlign).append(";");
		}
		else if (verticalAlignment == CellVAlign.BASELINE)
		{
			String verticalAlign = "top";
			_style_collector.append("vertical-align").append(":").append(verticalAlign).append(";");
		}

		// Horizontal alignment depends on direction. ENDOFLINE resolves to right in LTR and left
		// in RTL, RIGHT emits right only in LTR, and FORCEDLEFT emits left only in RTL. CENTER and
		// JUSTIFY ignore direction, and other values add nothing.
		if (horizontalAlignment == CellHAlign.ENDOFLINE)
		{
			if (system.getIsRTL())
			{
				String textAlign = "left";
				_style_collector.append("text-align").append(":").append(textAlign).append(";");
			} else {
				String textAlign = "right";
				_style_collector.append("text-align").append(":").append(textAlign).append(";");
			}
		}
		else if(horizontalAlignment == CellHAlign.RIGHT)
		{
			if (system.getIsRTL() == false)
			{
				String textAlign = "right";
				_style_collector.append("text-align").append(":").append(textAlign).append(";");
			}
		}
		else if(horizontalAlignment == CellHAlign.CENTER)
		{
			String textAlign = "center";
			_style_collector.append("text-align").append(":").append(textAlign).append(";");
		}
		else if(horizontalAlignment == CellHAlign.JUSTIFY)
		{
			String textAlign = "justify";
			_style_collector.append("text-align").append(":").append(textAlign).append(";");
		}
		else if(horizontalAlignment == CellHAlign.FORCEDLEFT)
		{
			if (system.getIsRTL())
			{
				String textAlign = "left";
				_style_collector.append("text-align").append(":").append(textAlign).append(";");
			}
		}

		// Positioned cells get class names plus top, left or right, width and cursor styles; table
		// cells get colspan and rowspan plus width and cursor instead. Both branches build the
		// class list in the same order, but only this one adds the last-cell border, fixed-column
		// and urSTPos classes.
		if (positionable)
		{
			// Example: a disabled EDIT cell with content padding, a border, first position and
			// selection yields urSTTDRo urSTTDEd1 urSTTDPad urSTTDBdr1 urSTPos urSTSel.
			StringBuffer style = new StringBuffer();
			style.append("urSTTD");
			if (disabled) {
				style.append("Ro");
			}

			if (pCellType == SapTableCellType.EDIT)
			{
				style.append(" urSTTDEd1");
			}
			if (pHasContentPadding && pCellType == SapTableCellType.EDIT)
			{
				style.append(" urSTTDPad");
			}

			// First cell wins over last cell, so a cell flagged as both gets urSTTDBdr1.
			if (hasBorder)
			{
				if (isFirstCell)
				{
					style.append(" ").append("urSTTDBdr1");
				}
				else if (isLastCell)
				{
					style.append(" ").append("urSTTDBdr2");
				}
				else
				{
					style.append(" ").append("urSTTDBdr");
				}

				// urSTFxCol marks the last fixed column, except when that column is also the last
				// cell.
				if (pIsLastFixedColumn && !isLastCell)
				{
					style.append(" ").append("urSTFxCol");
				}
			}
			style.append(" urSTPos");

			// Selection takes precedence over secondary selection, which takes precedence over the
			// design. TEXT cells append Ro to either selection class, e.g. urSTSelRo.
			if (selected)
			{
				style.append(" ").append("urSTSel");
				if (pCellType == SapTableCellType.TEXT)
				{
					style.append("Ro");
				}
			}
			else if (isSecondarySelected)
			{
				style.append(" ").append("urSTSel2");
				if (pCellType == SapTableCellType.TEXT)
				{
					style.append("Ro");
				}
			}
			else if (pCellDesign != SapTableCellDesign.STANDARD)
			{
				// Non-standard designs append a suffix directly onto urST, e.g. NEGATIVE gives
				// urSTSNeg and FILTER gives urSTFlt. A design with no matching branch leaves a
				// bare urST.
				style.append(" ").append("urST");
				if (pCellDesign == SapTableCellDesign.ALTERNATING)
				{
					style.append("SAlt");
				}
				else if (pCellDesign == SapTableCellDesign.TRANSPARENT)
				{
					style.append("STrans");
				}
				else if (pCellDesign == SapTableCellDesign.NEGATIVE)
				{
					style.append("SNeg");
				}
				else if (pCellDesign == SapTableCellDesign.POSITIVE)
				{
					style.append("SPos");
				}
				else if (pCellDesign == SapTableCellDesign.TOTAL)
				{
					style.append("STot");
				}
				else if (pCellDesign == SapTableCellDesign.SUBTOTAL)
				{
					style.append("SSubtot");
				}
				else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT)
				{
					style.append("SSubtotLight");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK)
				{
					style.append("SBadDark");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM)
				{
					style.append("SBadMedium");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT)
				{
					style.append("SBadLight");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK)
				{
					style.append("SCritDark");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM)
				{
					style.append("SCritMedium");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT)
				{
					style.append("SCritLight");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK)
				{
					style.append("SGoodDark");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM)
				{
					style.append("SGoodMedium");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT)
				{
					style.append("SGoodLight");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED)
				{
					style.append("SGrpHL");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT)
				{
					style.append("SGrpHLLight");
				}
				else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM)
				{
					style.append("SKeyMedium");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1)
				{
					style.append("SGrpLvl1");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2)
				{
					style.append("SGrpLvl2");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3)
				{
					style.append("SGrpLvl3");
				}
				else if (pCellDesign == SapTableCellDesign.MARKED)
				{
					style.append("SMarked");
				}
				else if (pCellDesign == SapTableCellDesign.POPIN)
				{
					style.append("SPopIn");
				}
				else if (pCellDesign == SapTableCellDesign.FILTER)
				{
					style.append("Flt");
				}
			}
			TagRenderer.writeAttribute(out, "class", style, encode);

			// Empty top, left or width strings are skipped; non-empty ones are copied verbatim,
			// units included.
			String top1 = top;
			if (! "".equals(top1))
			{
				_style_collector.append("top").append(":").append(top1).append(";");
			}

			// In RTL the left value is written as a right offset, which mirrors the position.
			if (system.getIsRTL()) {
				String right2 = left;
				if (! "".equals(right2))
				{
					_style_collector.append("right").append(":").append(right2).append(";");
				}
			} else {
				String left2 = left;
				if (! "".equals(left2))
				{
					_style_collector.append("left").append(":").append(left2).append(";");
				}
			}

			String width1 = width;
			if (! "".equals(width1))
			{
				_style_collector.append("width").append(":").append(width1).append(";");
			}

			// Clickable cells get cursor hand followed by pointer; where a browser understands
			// both, the later pointer declaration applies.
			if (pIsClickable) {
				String cursor7 = "hand";
				_style_collector.append("cursor").append(":").append(cursor7).append(";");
				String cursor8 = "pointer";
				_style_collector.append("cursor").append(":").append(cursor8).append(";");
			}

		} else {
			// colspan and rowspan are written only when they differ from 1, e.g. colspan 3 gives
			// colspan="3" while 1 is omitted; 0 would be written as "0".
			String colspan2 = String.valueOf(colspan);
			if (! String.valueOf(1).equals(colspan2))
			{
				TagRenderer.writeAttribute(out, "colspan", colspan2, encode);
			}
			String rowspan3 = String.valueOf(rowspan);
			if (! String.valueOf(1).equals(rowspan3))
			{
				TagRenderer.writeAttribute(out, "rowspan", rowspan3, encode);
			}

			String width1 = width;
			if (! "".equals(width1))
			{
				_style_collector.append("width").append(":").append(width1).append(";");
			}

			if (pIsClickable) {
				String cursor8 = "hand";
				_style_collector.append("cursor").append(":").append(cursor8).append(";");
				String cursor9 = "pointer";
				_style_collector.append("cursor").append(":").append(cursor9).append(";");
			}

			// Same class building as the positioned branch, minus urSTPos, the last-cell border
			// class and urSTFxCol; every bordered cell that is not first gets urSTTDBdr.
			StringBuffer style = new StringBuffer();
			style.append("urSTTD");
			if (disabled) {
				style.append("Ro");
			}

			if (pCellType == SapTableCellType.EDIT)
			{
				style.append(" urSTTDEd1");
			}
			if (pHasContentPadding && pCellType == SapTableCellType.EDIT)
			{
				style.append(" urSTTDPad");
			}

			if (hasBorder)
			{
				if (isFirstCell)
				{
					style.append(" ").append("urSTTDBdr1");
				}
				else
				{
					style.append(" ").append("urSTTDBdr");
				}
			}

			if (selected)
			{
				style.append(" ").append("urSTSel");
				if (pCellType == SapTableCellType.TEXT)
				{
					style.append("Ro");
				}
			}
			else if (isSecondarySelected)
			{
				style.append(" ").append("urSTSel2");
				if (pCellType == SapTableCellType.TEXT)
				{
					style.append("Ro");
				}
			}
			else if (pCellDesign != SapTableCellDesign.STANDARD)
			{
				style.append(" ").append("urST");
				if (pCellDesign == SapTableCellDesign.ALTERNATING)
				{
					style.append("SAlt");
				}
				else if (pCellDesign == SapTableCellDesign.TRANSPARENT)
				{
					style.append("STrans");
				}
				else if (pCellDesign == SapTableCellDesign.NEGATIVE)
				{
					style.append("SNeg");
				}
				else if (pCellDesign == SapTableCellDesign.POSITIVE)
				{
					style.append("SPos");
				}
				else if (pCellDesign == SapTableCellDesign.TOTAL)
				{
					style.append("STot");
				}
				else if (pCellDesign == SapTableCellDesign.SUBTOTAL)
				{
					style.append("SSubtot");
				}
				else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT)
				{
					style.append("SSubtotLight");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK)
				{
					style.append("SBadDark");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM)
				{
					style.append("SBadMedium");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT)
				{
					style.append("SBadLight");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK)
				{
					style.append("SCritDark");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM)
				{
					style.append("SCritMedium");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT)
				{
					style.append("SCritLight");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK)
				{
					style.append("SGoodDark");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM)
				{
					style.append("SGoodMedium");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT)
				{
					style.append("SGoodLight");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED)
				{
					style.append("SGrpHL");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT)
				{
					style.append("SGrpHLLight");
				}
				else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM)
				{
					style.append("SKeyMedium");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1)
				{
					style.append("SGrpLvl1");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2)
				{
					style.append("SGrpLvl2");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3)
				{
					style.append("SGrpLvl3");
				}
				else if (pCellDesign == SapTableCellDesign.MARKED)
				{
					style.append("SMarked");
				}
				else if (pCellDesign == SapTableCellDesign.POPIN)
				{
					style.append("SPopIn");
				}
				else if (pCellDesign == SapTableCellDesign.FILTER)
				{
					style.append("Flt");
				}
			}
			TagRenderer.writeAttribute(out, "class", style, encode);
		}

		// All collected declarations go into one style attribute. The outer buffer is never empty
		// here, because the level padding was always appended.
		if (_style_collector.length() != 0) TagRenderer.writeAttribute(out, "style",  _style_collector.toString(), encode);
		// Closes the outer start tag; no attribute can be added to it after this.
		TagRenderer.writeTagRightChar(out);

		// A fresh buffer, so the inner div does not inherit the outer element's declarations.
		_style_collector = new StringBuffer();
		TagRenderer.writeBeginTag(out, "div");
		// Any status other than NONE reserves 16px on the leading side and picks a class: LEAF and
		// ICON share urSTExpNc, EXPANDED uses urSTExpOp and COLLAPSED uses urSTExpClo. NONE gets
		// plain urST with no padding.
		if (pStatus != SapTableHierarchicalCellStatus.NONE)
		{
			if (system.getIsRTL())
			{
					String padding;
					padding = "16px";
					_style_collector.append("padding-right").append(":").append(padding).append(";");
			}else{
				String padding;
				padding = "16px";
				_style_collector.append("padding-left").append(":").append(padding).append(";");
			}

			if (pStatus == SapTableHierarchicalCellStatus.LEAF)
			{
				String statusClass = "urSTExpNc";
				TagRenderer.writeAttribute(out, "class", statusClass, encode);
			}else if (pStatus == SapTableHierarchicalCellStatus.EXPANDED)
			{
				String statusClass = "urSTExpOp";
				TagRenderer.writeAttribute(out, "class", statusClass, encode);
			}else if (pStatus == SapTableHierarchicalCellStatus.COLLAPSED)
			{
				String statusClass = "urSTExpClo";
				TagRenderer.writeAttribute(out, "class", statusClass, encode);
			}else if (pStatus == SapTableHierarchicalCellStatus.ICON)
			{
				String statusClass = "urSTExpNc";
				TagRenderer.writeAttribute(out, "class", statusClass, encode);
				// ICON also sets a background image, inserting pStatusIconUrl into url(...)
				// exactly as given.
				String backgroundImage = "url(" + pStatusIconUrl + ")";
				_style_collector.append("background-image").append(":").append(backgroundImage).append(";");
			}
		} else {
			String statusClass = "urST";
			TagRenderer.writeAttribute(out, "class", statusClass, encode);
		}
		// white-space:nowrap is always appended, so the inner div always gets a style attribute.
		String whiteSpace = "nowrap";
		_style_collector.append("white-space").append(":").append(whiteSpace).append(";");
		if (_style_collector.length() != 0) TagRenderer.writeAttribute(out, "style",  _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);

		// When content is flagged but pContent is null, the inner div stays empty. When no content
		// is flagged, a urTxtStd span holding the output of writeSpace is written instead.
		if (pHasContent == true)
		{
			if (pContent != null)
			{
				// Hands the content control to the manager for rendering at this point in the
				// output.
				manager.render(pContent);
			}
		} else {
			TagRenderer.writeBeginTag(out, "span");
			String styleClass = "urTxtStd";
			TagRenderer.writeAttribute(out, "class", styleClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "span");

		}
		// End tags close in reverse order: the inner div first, then the outer div or td named by
		// tagName.
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, tagName);
	}
}
