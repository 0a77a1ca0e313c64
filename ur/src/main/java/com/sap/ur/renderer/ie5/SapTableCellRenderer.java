/*
 * Renders one table cell control as HTML, written straight to the render manager's writer. render
 * casts the control to ISapTableCell, optionally wraps the output in URC comment markers, and
 * passes every cell property as a plain argument to renderSapTableCellFragment. That method picks
 * a div tag for absolutely positioned cells and a td otherwise, then hands on to
 * renderSapTableGenericCellFragment. The generic method writes the outer tag with its attributes,
 * click handler, CSS classes and one collected style attribute, then an inner focusable div
 * holding either the content control or a placeholder span, and closes the tags in reverse order.
 */
package com.sap.ur.renderer.ie5;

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
 * A renderer class for SapTableCell.
 */
public class SapTableCellRenderer extends AbstractRenderer {
	/** Generates the opening and closing tag including all initial markup (CSS styles, URC markers, etc.). */
	public void render(IControl pElement, IRenderManager pRenderManager) {

		// The cast fails with a ClassCastException if the control is not an ISapTableCell, so
		// render only serves cell controls.
		ISapTableCell pControl = (ISapTableCell) pElement;

		PrintWriter out = pRenderManager.getWriter();

		// The URC token only contains the simple class name, so the package part is removed.
		String name = pElement.getClass().getName();
		// lastIndexOf returns -1 when the name has no dot, so adding 1 keeps the whole string; for
		// "a.b.Foo" the index is 3 and the result is "Foo".
		name = name.substring(name.lastIndexOf('.') + 1);

		// The flag is read once so the opening and closing markers are written under the same
		// condition and always come in pairs.
		boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled();

		if (markControls) {
			// output the URC token only if control marking is enabled
			out.print("<!--URC:" + name + "-->");
		}

		// The fragment method takes plain values rather than the cell, so it can also be called
		// with values not read from an ISapTableCell; in that case only the custom click handler,
		// which checks pControl's type, is lost.
		this.renderSapTableCellFragment(pRenderManager, pControl, pControl.getId(), pControl.getHasBorder(),
				pControl.getIsFirstCell(), pControl.getIsLastCell(), pControl.getIsSelected(),
				pControl.getIsSecondarySelected(), pControl.getIsReadOnly(), pControl.getSapTableId(),
				pControl.getTextAlign(), pControl.getVerticalAlign(), pControl.getCellType(), pControl.getCellDesign(),
				pControl.getIsPositionedAbsolute(), pControl.getPositionTop(), pControl.getPositionLeft(),
				pControl.getWidth(), pControl.getHeight(), pControl.getColIdx(), pControl.getRowIdx(),
				pControl.getContent(), pControl.getHasContent(), pControl.getHasContentPadding(),
				pControl.getWrapping(), pControl.getIsClickable(), pControl.getColspan(), pControl.getRowspan(),
				pControl.getHeaderCellIds(), pControl.getIsLastFixedColumn());

		// for completion and symmetry...
		if (markControls) {
			// output the URC token only if control marking is enabled
			out.print("<!--/URC-->");
		}
	}


	/**
	 * Renders a SapTableCell either as an absolutely positioned div or as a table cell.
	 */
	public void renderSapTableCellFragment(final IRenderManager pRenderManager, final IControl pControl,
			final String pId, final boolean pHasBorder, final boolean pIsFirstCell, final boolean pIsLastCell,
			final boolean pIsSelected, final boolean pIsSecondarySelected, final boolean pIsReadOnly,
			final String pSapTableId, final CellHAlign pTextAlign, final CellVAlign pVerticalAlign,
			final SapTableCellType pCellType, final SapTableCellDesign pCellDesign,
			final boolean pIsPositionedAbsolute, final String pPositionTop, final String pPositionLeft,
			final String pWidth, final String pHeight, final int pColIdx, final int pRowIdx, final IControl pContent,
			final boolean pHasContent, final boolean pHasContentPadding, final boolean pWrapping,
			final boolean pIsClickable, final int pColspan, final int pRowspan, final String pHeaderCellIds,
			final boolean pIsLastFixedColumn) {

		pRenderManager.getSystemObject();
		pRenderManager.getWriter();

		String pTagName;

		// The chosen tag name is the only argument that differs between the two calls; the generic
		// method branches on pIsPositionedAbsolute again for its classes, position styles and span
		// attributes.
		if (pIsPositionedAbsolute) {
			pTagName = "div";
			this
					.renderSapTableGenericCellFragment(pRenderManager, pControl, pTagName, pId, pHasBorder,
							pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId,
							pTextAlign, pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute, pPositionTop,
							pPositionLeft, pWidth, pHeight, pColIdx, pRowIdx, pContent, pHasContent,
							pHasContentPadding, pWrapping, pIsClickable, pColspan, pRowspan, pHeaderCellIds,
							pIsLastFixedColumn);
		} else {
			pTagName = "td";
			// table cell have an inner div
			this
					.renderSapTableGenericCellFragment(pRenderManager, pControl, pTagName, pId, pHasBorder,
							pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId,
							pTextAlign, pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute, pPositionTop,
							pPositionLeft, pWidth, pHeight, pColIdx, pRowIdx, pContent, pHasContent,
							pHasContentPadding, pWrapping, pIsClickable, pColspan, pRowspan, pHeaderCellIds,
							pIsLastFixedColumn);
		}

	}


	/**
	 * Renders a table cell with the given tag name, including its attributes, styles, CSS classes and content.
	 */
	public void renderSapTableGenericCellFragment(final IRenderManager pRenderManager, final IControl pControl,
			final String pTagName, final String pId, final boolean pHasBorder, final boolean pIsFirstCell,
			final boolean pIsLastCell, final boolean pIsSelected, final boolean pIsSecondarySelected,
			final boolean pIsReadOnly, final String pSapTableId, final CellHAlign pTextAlign,
			final CellVAlign pVerticalAlign, final SapTableCellType pCellType, final SapTableCellDesign pCellDesign,
			final boolean pIsPositionedAbsolute, final String pPositionTop, final String pPositionLeft,
			final String pWidth, final String pHeight, final int pColIdx, final int pRowIdx, final IControl pContent,
			final boolean pHasContent, final boolean pHasContentPadding, final boolean pWrapping,
			final boolean pIsClickable, final int pColspan, final int pRowspan, final String pHeaderCellIds,
			final boolean pIsLastFixedColumn) {
		ISystem pSystem = pRenderManager.getSystemObject();
		PrintWriter out = pRenderManager.getWriter();
		// Collects inline CSS declarations from both branches; it is written once as a single
		// style attribute near the end, so every declaration must be appended before that point.
		StringBuffer styleCollector;
		// attribute values are written without encoding
		boolean encode = false;


		// begin tag
		TagRenderer.writeBeginTag(out, pTagName);

		// Create a new style collector instance
		styleCollector = new StringBuffer();

		// ////////////////
		// atts: id
		// ////////////////
		String value = pId;
		// An empty id leaves out the id attribute entirely, and the click parameters below then
		// carry the empty id.
		if (!"".equals(value)) {
			TagRenderer.writeAttribute(out, "id", value, encode);
		}

		// ////////////////
		// atts: nowrap
		// ////////////////
		if (!pWrapping) {
			// When wrapping is off, nowrap is written with an empty value.
			value = "";
			TagRenderer.writeAttribute(out, "nowrap", value, encode);
		}

		// ////////////////
		// atts: edit
		// ////////////////
		if (pCellType == SapTableCellType.EDIT) {
			// Only EDIT cells carry edit="true"; other cell types omit the attribute.
			value = String.valueOf(true);
			TagRenderer.writeAttribute(out, "edit", value, encode);
		}

		// ////////////////
		// atts: headers
		// ////////////////
		if (pSystem.getIs508()) {
			// The headers attribute needs both the system's getIs508 flag and a non-empty id list;
			// either missing leaves it out.
			value = pHeaderCellIds;
			if (!"".equals(value)) {
				TagRenderer.writeAttribute(out, "headers", value, encode);
			}
		}

		// ///////////////
		// atts: flt
		// ///////////////
		if (pCellDesign == SapTableCellDesign.FILTER) {
			// Only the FILTER design sets flt; FILTERICON does not, although both share the filter
			// border classes below.
			value = String.valueOf(true);
			TagRenderer.writeAttribute(out, "flt", value, encode);
		}

		// onclick event
		// support custom client side click handler
		// ****** >>> ******
		boolean writeParameter = true;

		// A non-blank custom handler replaces the standard event; for "doIt" the output is
		// onclick="doIt( and the parameter list below follows, while for "doIt();" the handler is
		// closed with a quote and written without parameters.
		if ((pControl instanceof ISapTableCell)
				&& (((ISapTableCell) pControl).getSAPTABLECELLCLICK().trim().length() != 0)) {
			out.write(" onclick=\"" + ((ISapTableCell) pControl).getSAPTABLECELLCLICK().trim());
			writeParameter = !((ISapTableCell) pControl).getSAPTABLECELLCLICK().trim().endsWith(";");

			// a handler ending with ";" is written as is, without parameters
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			// Without a custom handler the standard SAPTABLECELLCLICK event is started and
			// writeParameter stays true, so the same parameters are always appended.
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLECELLCLICK);
		}

		if (writeParameter) {
			// Parameters are written in the fixed order id, row index, column index, table id and
			// event object; the true flag is passed only for the first one.
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, pRowIdx, 0, false);
			TagRenderer.writeEventParameter(out, pColIdx, 0, false);
			TagRenderer.writeEventParameter(out, pSapTableId, "", false);
			// adds the event object
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// ****** <<< ******

		// ////////////////
		// atts: tableid
		// ////////////////
		{
			String tableIdValue = pSapTableId;
			// tableid is written on every cell, even when the table id is empty.
			TagRenderer.writeAttribute(out, "tableid", tableIdValue, encode);
		}

		// ////////////////
		// atts: cc
		// ////////////////
		{
			String colValue = String.valueOf(pColIdx);
			// cc is written on every cell; for column 3 it is cc="3".
			TagRenderer.writeAttribute(out, "cc", colValue, encode);
		}

		// ////////////////
		// atts: rr
		// ////////////////
		{
			String rowValue = String.valueOf(pRowIdx);
			// A row index of -1 leaves out rr; any other value, including 0, is written.
			if (!String.valueOf(-1).equals(rowValue)) {
				TagRenderer.writeAttribute(out, "rr", rowValue, encode);
			}
		}

		// ////////////////
		// att: style.textAlign
		// ////////////////
		// render special handling for RTL
		if (pTextAlign == CellHAlign.ENDOFLINE) {
			if (pSystem.getIsRTL()) {
				String alignValue = "left";
				styleCollector.append("text-align:").append(alignValue).append(";");
			} else {
				String alignValue = "right";
				styleCollector.append("text-align:").append(alignValue).append(";");
			}
		} else if (pTextAlign == CellHAlign.RIGHT) {
			// RIGHT writes text-align:right only in left-to-right mode; in RTL no alignment style
			// is written.
			if (!pSystem.getIsRTL()) {
				String alignValue = "right";
				styleCollector.append("text-align:").append(alignValue).append(";");
			}
		} else if (pTextAlign == CellHAlign.CENTER) {
			{
				String alignValue = "center";
				styleCollector.append("text-align:").append(alignValue).append(";");
			}
		} else if (pTextAlign == CellHAlign.JUSTIFY) {
			String alignValue = "justify";
			styleCollector.append("text-align:").append(alignValue).append(";");
		} else if (pTextAlign == CellHAlign.FORCEDLEFT) {
			// FORCEDLEFT writes left only in RTL mode; in left-to-right no style is written, and
			// any other alignment value adds nothing.
			if (pSystem.getIsRTL()) {
				String alignValue = "left";
				styleCollector.append("text-align:").append(alignValue).append(";");
			}
		}

		// ////////////////
		// att: style.verticalAlign
		// ////////////////
		if (pVerticalAlign == CellVAlign.TOP) {
			String alignValue = "top";
			styleCollector.append("vertical-align:").append(alignValue).append(";");
		} else if (pVerticalAlign == CellVAlign.BOTTOM) {
			String alignValue = "bottom";
			styleCollector.append("vertical-align:").append(alignValue).append(";");
		}
		else if (pVerticalAlign == CellVAlign.BASELINE) {
			// BASELINE gets the same top style as TOP; MIDDLE gets no inline vertical style, only
			// a class in the td branch when advanced alignment is on.
			String alignValue = "top";
			styleCollector.append("vertical-align:").append(alignValue).append(";");
		}

		// ////////////////
		// att: style.padding
		// ////////////////
		if (!pHasContentPadding) {
			// Turning content padding off writes padding:0; turning it on adds no style, and only
			// EDIT cells then get the urSTTDPad class.
			String paddingValue = "0";
			styleCollector.append("padding:").append(paddingValue).append(";");
		}
		if (pIsPositionedAbsolute) {
			// render block tag with absolute positioning

			// ////////////////
			// att: class
			// ////////////////
			StringBuffer cssClasses = new StringBuffer();

			// Class names are concatenated in a fixed order; a read-only, padded EDIT cell with a
			// border, first in its row and standard design, yields "urSTTDRo urSTTDEd1 urSTTDPad
			// urSTTDBdr1 urSTPos".
			cssClasses.append("urSTTD");

			// read-only edit cells get the Ro class
			if (pIsReadOnly && (pCellType == SapTableCellType.EDIT)) {
				cssClasses.append("Ro");
			}

			if (pCellType == SapTableCellType.EDIT) {
				// append Ed1 class for default text editor/selector
				cssClasses.append(" urSTTDEd1");
			}

			if (pHasContentPadding && (pCellType == SapTableCellType.EDIT)) {
				cssClasses.append(" urSTTDPad");
			}

			// add Bdr class to table cell css div class if has border
			if (pHasBorder) {
				// The first-cell check comes before the last-cell check, so a cell that is both
				// first and last gets the Bdr1 variant.
				if (pIsFirstCell) {
					if ((pCellDesign == SapTableCellDesign.FILTER) || (pCellDesign == SapTableCellDesign.FILTERICON)) {
						cssClasses.append(" urSTFltBdr1");
					} else {
						cssClasses.append(" urSTTDBdr1");
					}
				} else if (pIsLastCell) {
					if ((pCellDesign == SapTableCellDesign.FILTER) || (pCellDesign == SapTableCellDesign.FILTERICON)) {
						cssClasses.append(" urSTFltBdr2");
					} else {
						cssClasses.append(" urSTTDBdr2");
					}
				} else {
					if ((pCellDesign == SapTableCellDesign.FILTER) || (pCellDesign == SapTableCellDesign.FILTERICON)) {
						cssClasses.append(" urSTFltBdr");
					} else {
						cssClasses.append(" urSTTDBdr");
					}
				}
				// The fixed-column class is added only inside the border block, so a borderless
				// cell never gets it, nor does a last fixed column that is also the last cell.
				if (pIsLastFixedColumn && !pIsLastCell) {
					cssClasses.append(" ");
					cssClasses.append("urSTFxCol");
				}
			}

			// Every absolutely positioned cell gets urSTPos, after its border classes.
			cssClasses.append(" urSTPos"); // absolute positioned

			// Primary selection takes precedence over secondary selection, and either one
			// suppresses the design class; a selected TEXT cell gets urSTSelRo.
			if (pIsSelected) {
				cssClasses.append(" ");
				cssClasses.append("urSTSel");
				if (pCellType == SapTableCellType.TEXT) {
					cssClasses.append("Ro");
				}
			} else if (pIsSecondarySelected) {
				cssClasses.append(" ");
				cssClasses.append("urSTSel2");
				if (pCellType == SapTableCellType.TEXT) {
					cssClasses.append("Ro");
				}
			} else {
				// STANDARD and FILTER add no design class; every other design adds "urST" plus a
				// suffix, for example ALTERNATING gives urSTSAlt, and a design matched by none of
				// the branches leaves only urST.
				if ((pCellDesign == SapTableCellDesign.STANDARD) || (pCellDesign == SapTableCellDesign.FILTER)) {
				} else {
					cssClasses.append(" ");
					cssClasses.append("urST");
					if (pCellDesign == SapTableCellDesign.ALTERNATING) {
						cssClasses.append("SAlt");
					} else if (pCellDesign == SapTableCellDesign.TRANSPARENT) {
						cssClasses.append("STrans");
					} else if (pCellDesign == SapTableCellDesign.NEGATIVE) {
						cssClasses.append("SNeg");
					} else if (pCellDesign == SapTableCellDesign.POSITIVE) {
						cssClasses.append("SPos");
					} else if (pCellDesign == SapTableCellDesign.TOTAL) {
						cssClasses.append("STot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL) {
						cssClasses.append("SSubtot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT) {
						cssClasses.append("SSubtotLight");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK) {
						cssClasses.append("SBadDark");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM) {
						cssClasses.append("SBadMedium");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT) {
						cssClasses.append("SBadLight");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK) {
						cssClasses.append("SCritDark");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM) {
						cssClasses.append("SCritMedium");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT) {
						cssClasses.append("SCritLight");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK) {
						cssClasses.append("SGoodDark");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM) {
						cssClasses.append("SGoodMedium");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT) {
						cssClasses.append("SGoodLight");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED) {
						cssClasses.append("SGrpHL");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT) {
						cssClasses.append("SGrpHLLight");
					} else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM) {
						cssClasses.append("SKeyMedium");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1) {
						cssClasses.append("SGrpLvl1");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2) {
						cssClasses.append("SGrpLvl2");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3) {
						cssClasses.append("SGrpLvl3");
					} else if (pCellDesign == SapTableCellDesign.MARKED) {
						cssClasses.append("SMarked");
					} else if (pCellDesign == SapTableCellDesign.POPIN) {
						cssClasses.append("SPopIn");
					} else if (pCellDesign == SapTableCellDesign.FILTERICON) {
						cssClasses.append("Flt");
					}

				}
			}
			// In this branch the class attribute is written before the position and width styles
			// are collected; those go into the style attribute written after both branches.
			TagRenderer.writeAttribute(out, "class", cssClasses, encode);

			// ////////////////
			// att: style.top
			// ////////////////
			{
				String topValue = pPositionTop;
				// An empty top value adds no top declaration.
				if (!"".equals(topValue)) {
					styleCollector.append("top:").append(topValue).append(";");
				}
			}

			// ////////////////
			// atts: style.left or right
			// ////////////////
			if (pSystem.getIsRTL()) {
				String leftValue = pPositionLeft;
				if (!"".equals(leftValue)) {
					styleCollector.append("right:").append(leftValue).append(";");
				}
			} else {
				String leftValue = pPositionLeft;
				if (!"".equals(leftValue)) {
					styleCollector.append("left:").append(leftValue).append(";");
				}
			}

			// ////////////////
			// att: style.width
			// ////////////////
			if (!pWidth.equals("") && !pWidth.equals("0px")) {
				String widthValue = pWidth;
				styleCollector.append("width:").append(widthValue).append(";");

			}

			// optionally set cursor style
			if (pIsClickable) {
				{
					// Both cursor declarations are written; in CSS the later valid declaration
					// wins, so a browser that rejects one value keeps the other.
					String cursorValue = "hand"; // IE 4
					styleCollector.append("cursor:").append(cursorValue).append(";");
				}

				{
					String cursorValue = "pointer"; // IE 5+
					styleCollector.append("cursor:").append(cursorValue).append(";");
				}

			}
		} else {
			// render table cell
			{
				String colspanValue = String.valueOf(pColspan);
				// A colspan of 1 is left out; for 3 the attribute colspan="3" is written, and
				// rowspan below follows the same rule.
				if (!String.valueOf(1).equals(colspanValue)) {
					TagRenderer.writeAttribute(out, "colspan", colspanValue, encode);
				}
			}

			{
				String rowspanValue = String.valueOf(pRowspan);
				if (!String.valueOf(1).equals(rowspanValue)) {
					TagRenderer.writeAttribute(out, "rowspan", rowspanValue, encode);
				}
			}

			// ////////////////
			// att: style.width
			// ////////////////
			if (!pWidth.equals("") && !pWidth.equals("0px")) {
				// Same width rule as the absolute branch: empty or "0px" adds nothing.
				String widthValue = pWidth;
				styleCollector.append("width:").append(widthValue).append(";");

			}

			// optionally set cursor style
			if (pIsClickable) {
				{
					String cursorValue = "hand"; // IE 4
					styleCollector.append("cursor:").append(cursorValue).append(";");
				}

				{
					String cursorValue = "pointer"; // IE 5+
					styleCollector.append("cursor:").append(cursorValue).append(";");
				}

			}

			// ////////////////
			// att: class
			// ////////////////
			StringBuffer cssClasses = new StringBuffer();

			// Class building repeats the absolute branch's rules but without urSTPos, and adds the
			// vertical alignment classes below.
			cssClasses.append("urSTTD");

			// read-only edit cells get the Ro class
			if (pIsReadOnly && (pCellType == SapTableCellType.EDIT)) {
				cssClasses.append("Ro");
			}

			if (pCellType == SapTableCellType.EDIT) {
				// append Ed1 class for default text editor/selector
				cssClasses.append(" urSTTDEd1");
			}

			if (pHasContentPadding && (pCellType == SapTableCellType.EDIT)) {
				cssClasses.append(" urSTTDPad");
			}

			// add Bdr class to table cell css div class if has border
			if (pHasBorder) {
				// As above, first-cell wins over last-cell when a cell is both.
				if (pIsFirstCell) {
					if ((pCellDesign == SapTableCellDesign.FILTER) || (pCellDesign == SapTableCellDesign.FILTERICON)) {
						cssClasses.append(" urSTFltBdr1");
					} else {
						cssClasses.append(" urSTTDBdr1");
					}
				} else if (pIsLastCell) {
					if ((pCellDesign == SapTableCellDesign.FILTER) || (pCellDesign == SapTableCellDesign.FILTERICON)) {
						cssClasses.append(" urSTFltBdr2");
					} else {
						cssClasses.append(" urSTTDBdr2");
					}
				} else {
					if ((pCellDesign == SapTableCellDesign.FILTER) || (pCellDesign == SapTableCellDesign.FILTERICON)) {
						cssClasses.append(" urSTFltBdr");
					} else {
						cssClasses.append(" urSTTDBdr");
					}
				}
				if (pIsLastFixedColumn && !pIsLastCell) {
					cssClasses.append(" ");
					cssClasses.append("urSTFxCol");
				}
			}

			// Selection again overrides the design class, with Ro appended for TEXT cells.
			if (pIsSelected) {
				cssClasses.append(" ");
				cssClasses.append("urSTSel");
				if (pCellType == SapTableCellType.TEXT) {
					cssClasses.append("Ro");
				}
			} else if (pIsSecondarySelected) {
				cssClasses.append(" ");
				cssClasses.append("urSTSel2");
				if (pCellType == SapTableCellType.TEXT) {
					cssClasses.append("Ro");
				}
			} else {
				// STANDARD and FILTER add no design class; other designs add "urST" plus the
				// suffix chosen below.
				if ((pCellDesign == SapTableCellDesign.STANDARD) || (pCellDesign == SapTableCellDesign.FILTER)) {
				} else {
					cssClasses.append(" ");
					cssClasses.append("urST");
					if (pCellDesign == SapTableCellDesign.ALTERNATING) {
						cssClasses.append("SAlt");
					} else if (pCellDesign == SapTableCellDesign.TRANSPARENT) {
						cssClasses.append("STrans");
					} else if (pCellDesign == SapTableCellDesign.NEGATIVE) {
						cssClasses.append("SNeg");
					} else if (pCellDesign == SapTableCellDesign.POSITIVE) {
						cssClasses.append("SPos");
					} else if (pCellDesign == SapTableCellDesign.TOTAL) {
						cssClasses.append("STot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL) {
						cssClasses.append("SSubtot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT) {
						cssClasses.append("SSubtotLight");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK) {
						cssClasses.append("SBadDark");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM) {
						cssClasses.append("SBadMedium");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT) {
						cssClasses.append("SBadLight");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK) {
						cssClasses.append("SCritDark");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM) {
						cssClasses.append("SCritMedium");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT) {
						cssClasses.append("SCritLight");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK) {
						cssClasses.append("SGoodDark");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM) {
						cssClasses.append("SGoodMedium");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT) {
						cssClasses.append("SGoodLight");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED) {
						cssClasses.append("SGrpHL");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT) {
						cssClasses.append("SGrpHLLight");
					} else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM) {
						cssClasses.append("SKeyMedium");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1) {
						cssClasses.append("SGrpLvl1");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2) {
						cssClasses.append("SGrpLvl2");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3) {
						cssClasses.append("SGrpLvl3");
					} else if (pCellDesign == SapTableCellDesign.MARKED) {
						cssClasses.append("SMarked");
					} else if (pCellDesign == SapTableCellDesign.POPIN) {
						cssClasses.append("SPopIn");
					} else if (pCellDesign == SapTableCellDesign.FILTERICON) {
						cssClasses.append("Flt");
					}

				}
			}

			// Alignment classes are added only when the system reports advanced alignment;
			// BASELINE maps to urSTT like TOP, and a value not listed adds no class.
			if (pSystem.getHasAdvancedAlignment()) {
				if (pVerticalAlign == CellVAlign.TOP) {
					cssClasses.append(" ");
					cssClasses.append("urSTT");
				} else if (pVerticalAlign == CellVAlign.MIDDLE) {
					cssClasses.append(" ");
					cssClasses.append("urSTM");
				} else if (pVerticalAlign == CellVAlign.BASELINE) {
					cssClasses.append(" ");
					cssClasses.append("urSTT");
				} else if (pVerticalAlign == CellVAlign.BOTTOM) {
					cssClasses.append(" ");
					cssClasses.append("urSTBo");
				}
			}

			// write class attribute
			TagRenderer.writeAttribute(out, "class", cssClasses, encode);
		}

		// ////////////////
		// write style attribute in case the collected styles contains
		// styles
		// ////////////////
		if (styleCollector.length() != 0) {
			// The style attribute is written only when at least one declaration was collected; for
			// ENDOFLINE in left-to-right, TOP and no padding it is
			// "text-align:right;vertical-align:top;padding:0;".
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}


		// end tag
		TagRenderer.writeTagRightChar(out);

		// output the inner div
		TagRenderer.writeBeginTag(out, "div");


		// ////////////////
		// atts: tabindex
		// ////////////////
		{
			// The inner div always gets tabindex 0, whatever the cell type or selection state.
			String tabIndexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
		}

		// ////////////////
		// atts: ti
		// ////////////////
		{
			// ti is always written with the same value 0.
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		}


		// end tag
		TagRenderer.writeTagRightChar(out);

		// ////////////////
		// content
		// ////////////////
		// if the table cell does not have a content control
		// add an empty span control
		if (pHasContent) {
			// With pHasContent true but no content control, the inner div is left empty; no
			// placeholder is written in that case.
			if (pContent != null) {
				IControl element = pContent;
				// The content control is rendered through the render manager, so its markup goes
				// between the inner div's tags on the same writer.
				pRenderManager.render(element);
			}
		} else {
			// The placeholder span uses the urTxtStd class and holds only what writeSpace writes.
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);

			// The span is closed before the inner div and outer tag, keeping the tags nested in
			// reverse order of opening.
			TagRenderer.writeEndTag(out, "span");
		}

		// output the inner div
		TagRenderer.writeEndTag(out, "div");


		// end tag
		TagRenderer.writeEndTag(out, pTagName);
	}
}
