/*
 * Renders one hierarchical table cell as HTML through the render manager's writer. render reads
 * every property from the cell control and passes them to renderSapTableHierarchicalCellFragment,
 * which picks a div tag for absolutely positioned cells and a td tag otherwise. It then hands off
 * to renderSapTableHierarchicalGenericCellFragment, which writes the outer start tag with its
 * attributes, client event handlers, CSS class list and collected style. After that it writes an
 * inner div that carries the expand/collapse status class and indentation, then the rendered
 * content or a placeholder span, and closes both tags. Output is strictly sequential, so every
 * attribute of a tag must be written before writeTagRightChar closes that start tag.
 */
package com.sap.ur.renderer.ie5;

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
 * Internet Explorer Version 5.x and up
 */
public class SapTableHierarchicalCellRenderer extends AbstractRenderer {

	/**
	 * Renders control as HTML
	 * 
	 * @param pControl
	 *            current control to render
	 * @param pManager
	 *            render manager
	 */
	public void render(IControl pControl, IRenderManager pManager) {
		// cast control
		ISapTableHierarchicalCell element = (ISapTableHierarchicalCell) pControl;
		// get control stereotype
		PrintWriter _out = pManager.getWriter();
		// Reduces the fully qualified class name to its simple name for the marker comment, e.g.
		// "a.b.Cell" gives lastIndexOf('.') = 3 and substring(4) = "Cell"; a name without a dot
		// gives -1 + 1 = 0 and stays whole.
		String stereoType = pControl.getClass().getName();
		stereoType = stereoType.substring(stereoType.lastIndexOf('.') + 1);
		// is control marking enabled?
		boolean isControlMaringEnabled = pManager.getRenderContext().getIsControlMarkingEnabled();
		// The opening and closing markers test the same flag, read once, so they are always
		// emitted as a pair around the cell markup.
		if (isControlMaringEnabled == true) {
			_out.print("<!--URC:" + stereoType + "-->");
		}
		// The fragment methods take each cell property as a separate argument, so render only
		// collects them from the control in the exact parameter order of
		// renderSapTableHierarchicalCellFragment; the control itself is passed too, for the custom
		// event handler lookups.
		renderSapTableHierarchicalCellFragment(pManager, element, element.getId(), element.getHasBorder(), element
				.getIsFirstCell(), element.getIsLastCell(), element.getIsSelected(), element.getIsSecondarySelected(),
				element.getIsReadOnly(), element.getSapTableId(), element.getTextAlign(), element.getVerticalAlign(),
				element.getCellType(), element.getCellDesign(), element.getIsPositionedAbsolute(),
				element.getPositionTop(), element.getPositionLeft(), element.getWidth(), element.getHeight(), element
						.getColIdx(), element.getRowIdx(), element.getContent(), element.getHasContent(), element
						.getHasContentPadding(), element.getIsClickable(), element.getColspan(), element.getRowspan(),
				element.getHeaderCellIds(), element.getLevel(), element.getStatus(), element.getStatusIconUrl(),
				element.getIsLastFixedColumn());
		if (isControlMaringEnabled == true) {
			_out.print("<!--/URC-->");
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// //////////////////////////////////////////////////////////////////////////
	// COMMON
	// //////////////////////////////////////////////////////////////////////////
	// //////////////////////////////////////////////////////////////////////////

	public void renderSapTableHierarchicalCellFragment(IRenderManager pManager, IControl pControl, String pId,
			boolean pHasBorder, boolean pIsFirstCell, boolean pIsLastCell, boolean pIsSelected,
			boolean pIsSecondarySelected, boolean pIsReadOnly, String pSapTableId, CellHAlign pTextAlign,
			CellVAlign pVerticalAlign, SapTableCellType pCellType, SapTableCellDesign pCellDesign,
			boolean pIsPositionedAbsolute, String pPositionTop, String pPositionLeft, String pWidth, String pHeight,
			int pColIdx, int pRowIdx, IControl pContent, boolean pHasContent, boolean pHasContentPadding,
			boolean pIsClickable, int pColspan, int pRowspan, String pHeaderCellIds, int pLevel,
			SapTableHierarchicalCellStatus pStatus, String pStatusIconUrl, boolean pIsLastFixedColumn) {
		// get system object
		ISystem _sys = pManager.getSystemObject();
		// get default canvas
		PrintWriter _out = pManager.getWriter();
		// Both branches pass identical arguments except the tag name: a div for absolute
		// positioning, which later gets top/left styles, and a td for table layout, which later
		// gets colspan/rowspan.
		if (pIsPositionedAbsolute) {
			renderSapTableHierarchicalGenericCellFragment(pManager, pControl, "div", pId, pHasBorder, pIsFirstCell,
					pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId, pTextAlign,
					pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth,
					pHeight, pColIdx, pRowIdx, pContent, pHasContent, pHasContentPadding, pIsClickable, pColspan,
					pRowspan, pHeaderCellIds, pLevel, pStatus, pStatusIconUrl, pIsLastFixedColumn);
		} else {
			renderSapTableHierarchicalGenericCellFragment(pManager, pControl, "td", pId, pHasBorder, pIsFirstCell,
					pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId, pTextAlign,
					pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth,
					pHeight, pColIdx, pRowIdx, pContent, pHasContent, pHasContentPadding, pIsClickable, pColspan,
					pRowspan, pHeaderCellIds, pLevel, pStatus, pStatusIconUrl, pIsLastFixedColumn);
		}
	}

	/**
	 * Writes the complete cell: the outer tag named by pTagName (also used to close it), then an
	 * inner div with status and content. Absolute and table layout differ only in class details
	 * and in writing position styles versus colspan/rowspan.
	 */
	public void renderSapTableHierarchicalGenericCellFragment(IRenderManager pManager, IControl pControl,
			String pTagName, String pId, boolean pHasBorder, boolean pIsFirstCell, boolean pIsLastCell,
			boolean pIsSelected, boolean pIsSecondarySelected, boolean pIsReadOnly, String pSapTableId,
			CellHAlign pTextAlign, CellVAlign pVerticalAlign, SapTableCellType pCellType, SapTableCellDesign pCellDesign,
			boolean pIsPositionedAbsolute, String pPositionTop, String pPositionLeft, String pWidth, String pHeight,
			int pColIdx, int pRowIdx, IControl pContent, boolean pHasContent, boolean pHasContentPadding,
			boolean pIsClickable, int pColspan, int pRowspan, String pHeaderCellIds, int pLevel,
			SapTableHierarchicalCellStatus pStatus, String pStatusIconUrl, boolean pIsLastFixedColumn) {
		// get system object
		ISystem _sys = pManager.getSystemObject();
		// get canvas
		PrintWriter _out = pManager.getWriter();
		// Collects CSS declarations for the outer tag from several steps (indentation, alignment,
		// position, width, cursor); they are written as one style attribute just before the start
		// tag is closed, and the buffer is then replaced for the inner div.
		StringBuffer _style_collector = new StringBuffer();
		// Passed as the encode flag to every writeAttribute call in this method.
		boolean encode = false;
		TagRenderer.writeBeginTag(_out, pTagName);
		_style_collector = new StringBuffer();
		String id = pId;
		// An empty id writes no id attribute at all; client script relies on the cell id, so
		// callers are expected to set it.
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(_out, "id", id, encode);
		}
		// The raw level goes into the lv attribute, while indentation grows by 14px per level plus
		// 2px, e.g. level 0 gives 2px and level 3 gives 44px, marked !important.
		String level = String.valueOf(pLevel);
		TagRenderer.writeAttribute(_out, "lv", level, encode);
		// In right-to-left mode the indentation is applied on the right side, otherwise on the
		// left, so it always sits at the reading start of the cell.
		if (_sys.getIsRTL()) {
			String paddingValue = (pLevel * 14 + 2) + "px!important";
			_style_collector.append("padding-right:").append(paddingValue).append(";");
		} else {
			String paddingValue = (pLevel * 14 + 2) + "px!important";
			_style_collector.append("padding-left:").append(paddingValue).append(";");
		}
		// Writes nowrap as an attribute with an empty value.
		String nowrap = "";
		TagRenderer.writeAttribute(_out, "nowrap", nowrap, encode);
		// The edit="true" attribute is written only for EDIT cells; other cell types omit it
		// rather than writing false.
		if (pCellType == SapTableCellType.EDIT) {
			String editValue = String.valueOf(true);
			TagRenderer.writeAttribute(_out, "edit", editValue, encode);
		}
		// tabindex 0 places the cell in the keyboard tab order in document order; the same value
		// is repeated in the ti attribute.
		String tabIndex = String.valueOf(0);
		TagRenderer.writeAttribute(_out, "tabindex", tabIndex, encode);
		String ti = String.valueOf(0);
		TagRenderer.writeAttribute(_out, "ti", ti, encode);
		// In accessibility mode the cell gets a headers attribute (skipped when empty) and a title
		// built from translated text keys in this order: row text, separator, design text,
		// separator, selection text.
		if (_sys.getIs508()) {
			String headers = pHeaderCellIds;
			if (!"".equals(headers)) {
				TagRenderer.writeAttribute(_out, "headers", headers, encode);
			}
			StringBuffer title = new StringBuffer();
			List paramList = new ArrayList();
			// The row index is passed as a string parameter of the row text, e.g. row 5 becomes
			// "5".
			paramList.add(pRowIdx + "");
			title.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROW", paramList, pManager.getRenderContext()
					.getLocale()));
			paramList = new ArrayList();
			paramList.add("#SAPUR_BLANK");
			paramList.add("#SAPUR_BLANK");
			title
					.append(TagRenderer.translate("#SAPUR_WHL2", paramList, pManager.getRenderContext().getLocale()));
			// Only some designs add text: SUBTOTAL_LIGHT reuses the SUBTOTAL text, and the dark,
			// medium and light variants of bad, critical and good values share one text each;
			// STANDARD, ALTERNATING, TRANSPARENT, the group designs, MARKED, POPIN and FILTER add
			// nothing.
			if (pCellDesign == SapTableCellDesign.NEGATIVE) {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_NEGATIVE", paramList, pManager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.POSITIVE) {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_POSITIVE", paramList, pManager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.TOTAL) {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_TOTAL", paramList, pManager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.SUBTOTAL) {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_SUBTOTAL", paramList, pManager.getRenderContext()
						.getLocale()));
			} else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT) {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_SUBTOTAL", paramList, pManager.getRenderContext()
						.getLocale()));
			} else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK) {
				paramList = new ArrayList();
				title.append(TagRenderer
						.translate("#SAPUR_BADVALUE", paramList, pManager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM) {
				paramList = new ArrayList();
				title.append(TagRenderer
						.translate("#SAPUR_BADVALUE", paramList, pManager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT) {
				paramList = new ArrayList();
				title.append(TagRenderer
						.translate("#SAPUR_BADVALUE", paramList, pManager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK) {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", paramList, pManager.getRenderContext()
						.getLocale()));
			} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM) {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", paramList, pManager.getRenderContext()
						.getLocale()));
			} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT) {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", paramList, pManager.getRenderContext()
						.getLocale()));
			} else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK) {
				paramList = new ArrayList();
				title.append(TagRenderer
						.translate("#SAPUR_GOODVALUE", paramList, pManager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM) {
				paramList = new ArrayList();
				title.append(TagRenderer
						.translate("#SAPUR_GOODVALUE", paramList, pManager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT) {
				paramList = new ArrayList();
				title.append(TagRenderer
						.translate("#SAPUR_GOODVALUE", paramList, pManager.getRenderContext().getLocale()));
			} else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM) {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_KEY", paramList, pManager.getRenderContext().getLocale()));
			}
			paramList = new ArrayList();
			paramList.add("#SAPUR_BLANK");
			paramList.add("#SAPUR_BLANK");
			title
					.append(TagRenderer.translate("#SAPUR_WHL2", paramList, pManager.getRenderContext().getLocale()));
			// A selected cell announces its selected state plus the hint to unselect, joined with
			// a blank; an unselected cell announces only the hint to select.
			if (pIsSelected) {
				paramList = new ArrayList();
				paramList.add("#SAPUR_SELECTED");
				paramList.add("#SAPUR_BLANK");
				paramList.add("#SAPUR_UNSELECT");
				title
						.append(TagRenderer.translate("#SAPUR_WHL3", paramList, pManager.getRenderContext().getLocale()));
			} else {
				paramList = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_SELECT", paramList, pManager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(_out, "title", title, encode);
		}
		StringBuffer onClick = new StringBuffer();
		// Mouse clicks and key presses both go to the same client handler, which receives the
		// element and the browser event.
		onClick.append("sapUrMapi_SapTable_HiCell_he(this,event)");
		TagRenderer.writeAttribute(_out, "onclick", onClick, encode);
		StringBuffer onKeyDown = new StringBuffer();
		onKeyDown.append("sapUrMapi_SapTable_HiCell_he(this,event)");
		TagRenderer.writeAttribute(_out, "onkeydown", onKeyDown, encode);
		boolean writeParameter = false;
		// A non-blank custom click handler is written raw into an oc attribute. If it ends with
		// ";" it counts as a complete statement and the attribute is closed right away; otherwise
		// it counts as a function name, "(" opens a call and the parameters follow, e.g. "myFn"
		// gives oc="myFn(...)" while "myFn();" gives oc="myFn();".
		if (pControl instanceof ISapTableHierarchicalCell
				&& ((ISapTableHierarchicalCell) pControl).getSAPTABLECELLCLICK().trim().length() != 0) {
			_out.write(" oc=\"" + ((ISapTableHierarchicalCell) pControl).getSAPTABLECELLCLICK().trim());
			writeParameter = !((ISapTableHierarchicalCell) pControl).getSAPTABLECELLCLICK().trim().endsWith(";");
			if (writeParameter) {
				_out.write("(");
			} else {
				_out.write("\"");
			}
		}
		// writeParameter stays false when there is no custom click handler, so unlike expand and
		// collapse no oc attribute is written at all. The parameters are cell id, row, column,
		// table id and the event; the boolean argument is true only for the first parameter in
		// each list.
		if (writeParameter) {
			// write parameter
			TagRenderer.writeEventParameter(_out, pId, "", true);
			TagRenderer.writeEventParameter(_out, pRowIdx, 0, false);
			TagRenderer.writeEventParameter(_out, pColIdx, 0, false);
			TagRenderer.writeEventParameter(_out, pSapTableId, "", false);
			TagRenderer.writeEventParameter(_out, "event", false);
			// write end
			TagRenderer.writeEventEnd(_out);
		}
		// Starts as true so that, without a custom handler, writeEventBegin writes oex for the
		// standard expand event and the table id and cell id parameters are still appended; a
		// custom handler ending in ";" turns the flag off and skips them.
		boolean writeExpandParameter = true;
		if (pControl instanceof ISapTableHierarchicalCell
				&& ((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLEXPAND().trim().length() != 0) {
			_out.write(" oex=\"" + ((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLEXPAND().trim());
			writeExpandParameter = !((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLEXPAND().trim()
					.endsWith(";");
			if (writeExpandParameter) {
				_out.write("(");
			} else {
				_out.write("\"");
			}
		} else {
			// write event begin
			TagRenderer.writeEventBegin(_out, "oex", ClientEvent.SAPTABLEHCELLEXPAND);
		}
		if (writeExpandParameter) {
			// write parameter
			TagRenderer.writeEventParameter(_out, pSapTableId, "", true);
			TagRenderer.writeEventParameter(_out, pId, "", false);
			// write end
			TagRenderer.writeEventEnd(_out);
		}
		// Mirrors the expand handling for collapse: the custom handler or the standard collapse
		// event goes into oco, followed by table id and cell id unless the custom text ends with
		// ";".
		boolean writeCollapseParameter = true;
		if (pControl instanceof ISapTableHierarchicalCell
				&& ((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLCOLLAPSE().trim().length() != 0) {
			_out.write(" oco=\"" + ((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLCOLLAPSE().trim());
			writeCollapseParameter = !((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLCOLLAPSE().trim().endsWith(
					";");
			if (writeCollapseParameter) {
				_out.write("(");
			} else {
				_out.write("\"");
			}
		} else {
			// write event begin
			TagRenderer.writeEventBegin(_out, "oco", ClientEvent.SAPTABLEHCELLCOLLAPSE);
		}
		if (writeCollapseParameter) {
			// write parameter
			TagRenderer.writeEventParameter(_out, pSapTableId, "", true);
			TagRenderer.writeEventParameter(_out, pId, "", false);
			// write end
			TagRenderer.writeEventEnd(_out);
		}
		// Table id, column index and row index are exposed as tableid, cc and rr attributes
		// alongside the event parameters.
		String tableId = pSapTableId;
		TagRenderer.writeAttribute(_out, "tableid", tableId, encode);
		String colIdxValue = String.valueOf(pColIdx);
		TagRenderer.writeAttribute(_out, "cc", colIdxValue, encode);
		String rowIdxValue = String.valueOf(pRowIdx);
		TagRenderer.writeAttribute(_out, "rr", rowIdxValue, encode);
		// Only TOP, BOTTOM and BASELINE add a vertical-align declaration; any other value writes
		// none.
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
		// ENDOFLINE resolves to right in left-to-right mode and left in right-to-left mode. RIGHT
		// writes right only in left-to-right mode, FORCEDLEFT writes left only in right-to-left
		// mode, and values not listed write no text-align.
		if (pTextAlign == CellHAlign.ENDOFLINE) {
			if (_sys.getIsRTL()) {
				String textAlign = "left";
				_style_collector.append("text-align:").append(textAlign).append(";");
			} else {
				String textAlign = "right";
				_style_collector.append("text-align:").append(textAlign).append(";");
			}
		} else if (pTextAlign == CellHAlign.RIGHT) {
			if (!_sys.getIsRTL()) {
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
			if (_sys.getIsRTL()) {
				String textAlign = "left";
				_style_collector.append("text-align:").append(textAlign).append(";");
			}
		}
		
		// Absolute cells build their class first and then position styles; table cells write
		// colspan/rowspan and width first and then their class. Both start from "urSTTD", which
		// becomes "urSTTDRo" for read-only cells.
		if (pIsPositionedAbsolute) {
			// create class
			StringBuffer cellClass = new StringBuffer();
			cellClass.append("urSTTD");
			if (pIsReadOnly) {
				// readOnly flag
				cellClass.append("Ro");
			}
			if (pCellType == SapTableCellType.EDIT) {
				// edit flag
				cellClass.append(" urSTTDEd1");
			}
			// The padding class is added only when padding is requested and the cell is an EDIT
			// cell; padding on other cell types is ignored.
			if (pHasContentPadding && pCellType == SapTableCellType.EDIT) {
				// padding flag
				cellClass.append(" urSTTDPad");
			}
			// Border classes are exclusive: a first cell gets Bdr1 even if it is also the last, a
			// last cell gets Bdr2, others plain Bdr. The fixed-column class is added only with a
			// border and never on the last cell.
			if (pHasBorder) {
				if (pIsFirstCell) {
					// first cell flag
					cellClass.append(" urSTTDBdr1");
				} else if (pIsLastCell) {
					// last cell flag
					cellClass.append(" urSTTDBdr2");
				} else {
					// regular border
					cellClass.append(" urSTTDBdr");
				}
				if (pIsLastFixedColumn && !pIsLastCell) {
					// For last fixed column cell flag
					cellClass.append(" ");
					cellClass.append("urSTFxCol");
				}
			}
			// is absolute flag
			cellClass.append(" urSTPos");
			// Selection outranks design: a primary selection wins over a secondary one, and a
			// selected cell never gets a design class. TEXT cells append "Ro", e.g. a selected
			// TEXT cell gets "urSTSelRo".
			if (pIsSelected) {
				// selected flag
				cellClass.append(" ");
				cellClass.append("urSTSel");
				if (pCellType == SapTableCellType.TEXT) {
					// readOnly flag
					cellClass.append("Ro");
				}
			} else if (pIsSecondarySelected) {
				// secondary selection flag
				cellClass.append(" ");
				cellClass.append("urSTSel2");
				if (pCellType == SapTableCellType.TEXT) {
					// readOnly flag
					cellClass.append("Ro");
				}
			} else {
				// design, does not apply to selected cells
				if (pCellDesign == SapTableCellDesign.STANDARD) {
					// dont write cell design in this case
				} else {
					// write cell design
					cellClass.append(" ");
					// The design class is "urST" plus a suffix, e.g. NEGATIVE gives "urSTSNeg" and
					// FILTER gives "urSTFlt"; a non-standard design without a listed suffix leaves
					// a bare "urST".
					cellClass.append("urST");
					if (pCellDesign == SapTableCellDesign.ALTERNATING) {
						// alternating flag
						cellClass.append("SAlt");
					} else if (pCellDesign == SapTableCellDesign.TRANSPARENT) {
						// transparent flag
						cellClass.append("STrans");
					} else if (pCellDesign == SapTableCellDesign.NEGATIVE) {
						// negative flag
						cellClass.append("SNeg");
					} else if (pCellDesign == SapTableCellDesign.POSITIVE) {
						// positive flag
						cellClass.append("SPos");
					} else if (pCellDesign == SapTableCellDesign.TOTAL) {
						// total flag
						cellClass.append("STot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL) {
						// subtotal flag
						cellClass.append("SSubtot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT) {
						// subtotal (light) flag
						cellClass.append("SSubtotLight");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK) {
						// badValue (dark) flag
						cellClass.append("SBadDark");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM) {
						// badValue (medium) flag
						cellClass.append("SBadMedium");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT) {
						// badValue (light) flag
						cellClass.append("SBadLight");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK) {
						// critical value (dark) flag
						cellClass.append("SCritDark");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM) {
						// critical value (medium) flag
						cellClass.append("SCritMedium");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT) {
						// critical value (light) flag
						cellClass.append("SCritLight");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK) {
						// good value (dark) flag
						cellClass.append("SGoodDark");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM) {
						// good value (medium) flag
						cellClass.append("SGoodMedium");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT) {
						// good value (light) flag
						cellClass.append("SGoodLight");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED) {
						// group highlighted flag
						cellClass.append("SGrpHL");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT) {
						// group highlighted light flag
						cellClass.append("SGrpHLLight");
					} else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM) {
						// key medium flag
						cellClass.append("SKeyMedium");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1) {
						// group level 1 flag
						cellClass.append("SGrpLvl1");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2) {
						// group level 2 flag
						cellClass.append("SGrpLvl2");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3) {
						// group level 3 flag
						cellClass.append("SGrpLvl3");
					} else if (pCellDesign == SapTableCellDesign.MARKED) {
						// marked flag
						cellClass.append("SMarked");
					} else if (pCellDesign == SapTableCellDesign.POPIN) {
						// popIn flag
						cellClass.append("SPopIn");
					}else if (pCellDesign == SapTableCellDesign.FILTER) {
						// filter flag
						cellClass.append("Flt");
					}
				}
			}
			TagRenderer.writeAttribute(_out, "class", cellClass, encode);
			// Position and width values are copied verbatim into the style, so callers supply
			// units, e.g. "20px"; empty strings write nothing.
			String topValue = pPositionTop;
			if (!"".equals(topValue)) {
				_style_collector.append("top:").append(topValue).append(";");
			}
			// horizontal position is mirrored in RTL mode
			if (_sys.getIsRTL()) {
				String leftValue = pPositionLeft;
				if (!"".equals(leftValue)) {
					_style_collector.append("right:").append(leftValue).append(";");
				}
			} else {
				String leftValue = pPositionLeft;
				if (!"".equals(leftValue)) {
					_style_collector.append("left:").append(leftValue).append(";");
				}
			}
			String widthValue = pWidth;
			if (!"".equals(widthValue)) {
				// write width style
				_style_collector.append("width:").append(widthValue).append(";");
			}
			// Writes two cursor declarations; a browser applies the last one it understands, so
			// the older nonstandard "hand" serves browsers that lack "pointer".
			if (pIsClickable) {
				String cursorHand = "hand";
				_style_collector.append("cursor:").append(cursorHand).append(";");
				String cursorPointer = "pointer";
				_style_collector.append("cursor:").append(cursorPointer).append(";");
			}
		} else {
			// Colspan and rowspan are compared as strings with "1", so the default of 1 is never
			// written, while values such as 0 or 3 are written, e.g. colspan="3".
			String colspanValue = String.valueOf(pColspan);
			if (!String.valueOf(1).equals(colspanValue)) {
				// suppress default value
				TagRenderer.writeAttribute(_out, "colspan", colspanValue, encode);
			}
			String rowspanValue = String.valueOf(pRowspan);
			if (!String.valueOf(1).equals(rowspanValue)) {
				// suppress default value
				TagRenderer.writeAttribute(_out, "rowspan", rowspanValue, encode);
			}
			String widthValue = pWidth;
			if (!"".equals(widthValue)) {
				// write width style
				_style_collector.append("width:").append(widthValue).append(";");
			}
			// Same two-step cursor declaration as the absolute branch.
			if (pIsClickable) {
				String cursorHand = "hand";
				_style_collector.append("cursor:").append(cursorHand).append(";");
				String cursorPointer = "pointer";
				_style_collector.append("cursor:").append(cursorPointer).append(";");
			}
			// create class
			StringBuffer cellClass = new StringBuffer();
			cellClass.append("urSTTD");
			if (pIsReadOnly) {
				// readOnly flag
				cellClass.append("Ro");
			}
			if (pCellType == SapTableCellType.EDIT) {
				// edit flag
				cellClass.append(" urSTTDEd1");
			}
			if (pHasContentPadding && pCellType == SapTableCellType.EDIT) {
				// padding flag
				cellClass.append(" urSTTDPad");
			}
			// In table layout the border choice is only first cell versus regular; there is no
			// last-cell class and no fixed-column class here.
			if (pHasBorder) {
				if (pIsFirstCell) {
					// first cell flag
					cellClass.append(" urSTTDBdr1");
				} else {
					// regular border
					cellClass.append(" urSTTDBdr");
				}
			}
			// Uses the same selection-over-design rule and the same class suffixes as the absolute
			// branch.
			if (pIsSelected) {
				// selected flag
				cellClass.append(" ");
				cellClass.append("urSTSel");
				if (pCellType == SapTableCellType.TEXT) {
					// readOnly flag
					cellClass.append("Ro");
				}
			} else if (pIsSecondarySelected) {
				// secondary selection flag
				cellClass.append(" ");
				cellClass.append("urSTSel2");
				if (pCellType == SapTableCellType.TEXT) {
					// readOnly flag
					cellClass.append("Ro");
				}
			} else {
				// design, does not apply to selected cells
				if (pCellDesign == SapTableCellDesign.STANDARD) {
					// dont write cell design in this case
				} else {
					// write cell design
					cellClass.append(" ");
					cellClass.append("urST");
					if (pCellDesign == SapTableCellDesign.ALTERNATING) {
						// alternating flag
						cellClass.append("SAlt");
					} else if (pCellDesign == SapTableCellDesign.TRANSPARENT) {
						// transparent flag
						cellClass.append("STrans");
					} else if (pCellDesign == SapTableCellDesign.NEGATIVE) {
						// negative flag
						cellClass.append("SNeg");
					} else if (pCellDesign == SapTableCellDesign.POSITIVE) {
						// positive flag
						cellClass.append("SPos");
					} else if (pCellDesign == SapTableCellDesign.TOTAL) {
						// total flag
						cellClass.append("STot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL) {
						// subtotal flag
						cellClass.append("SSubtot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT) {
						// subtotal (light) flag
						cellClass.append("SSubtotLight");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK) {
						// badValue (dark) flag
						cellClass.append("SBadDark");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM) {
						// badValue (medium) flag
						cellClass.append("SBadMedium");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT) {
						// badValue (light) flag
						cellClass.append("SBadLight");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK) {
						// critical value (dark) flag
						cellClass.append("SCritDark");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM) {
						// critical value (medium) flag
						cellClass.append("SCritMedium");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT) {
						// critical value (light) flag
						cellClass.append("SCritLight");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK) {
						// good value (dark) flag
						cellClass.append("SGoodDark");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM) {
						// good value (medium) flag
						cellClass.append("SGoodMedium");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT) {
						// good value (light) flag
						cellClass.append("SGoodLight");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED) {
						// group highlighted flag
						cellClass.append("SGrpHL");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT) {
						// group highlighted light flag
						cellClass.append("SGrpHLLight");
					} else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM) {
						// key medium flag
						cellClass.append("SKeyMedium");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1) {
						// group level 1 flag
						cellClass.append("SGrpLvl1");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2) {
						// group level 2 flag
						cellClass.append("SGrpLvl2");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3) {
						// group level 3 flag
						cellClass.append("SGrpLvl3");
					} else if (pCellDesign == SapTableCellDesign.MARKED) {
						// marked flag
						cellClass.append("SMarked");
					} else if (pCellDesign == SapTableCellDesign.POPIN) {
						// popIn flag
						cellClass.append("SPopIn");
					}else if (pCellDesign == SapTableCellDesign.FILTER) {
						// filter flag
						cellClass.append("Flt");
					}
				}
			}
			TagRenderer.writeAttribute(_out, "class", cellClass, encode);
		}
		// write style if necessary
		if (_style_collector.length() != 0) {
			// The indentation padding is appended unconditionally earlier, so this style attribute
			// is always written for the outer tag.
			TagRenderer.writeAttribute(_out, "style", _style_collector.toString(), encode);
		}
		// Closes the outer start tag; from here on nothing more can be added to its attributes or
		// style.
		TagRenderer.writeTagRightChar(_out);
		// div cell
		TagRenderer.writeBeginTag(_out, "div");
		// A fresh buffer is used for the inner div, since the outer styles have already been
		// written.
		_style_collector = new StringBuffer();
		// render expand/collapse button
		if (pStatus != SapTableHierarchicalCellStatus.NONE) {
			if (_sys.getIsRTL()) {
				String statusPadding = "16px";
				_style_collector.append("padding-right:").append(statusPadding).append(";");
			} else {
				String statusPadding = "16px";
				_style_collector.append("padding-left:").append(statusPadding).append(";");
			}
			if (pStatus == SapTableHierarchicalCellStatus.LEAF) {
				String statusClass = "urSTExpNc";
				TagRenderer.writeAttribute(_out, "class", statusClass, encode);
			} else if (pStatus == SapTableHierarchicalCellStatus.EXPANDED) {
				String statusClass = "urSTExpOp";
				TagRenderer.writeAttribute(_out, "class", statusClass, encode);
			} else if (pStatus == SapTableHierarchicalCellStatus.COLLAPSED) {
				String statusClass = "urSTExpClo";
				TagRenderer.writeAttribute(_out, "class", statusClass, encode);
			} else if (pStatus == SapTableHierarchicalCellStatus.ICON) {
				String statusClass = "urSTExpNc";
				TagRenderer.writeAttribute(_out, "class", statusClass, encode);
				String backgroundImage = "url(" + pStatusIconUrl + ")";
				_style_collector.append("background-image:").append(backgroundImage).append(";");
			}
		} else {
			String statusClass = "urST";
			TagRenderer.writeAttribute(_out, "class", statusClass, encode);
		}
		// white-space:nowrap is always appended, so the inner div's style attribute below is
		// always written.
		String whiteSpace = "nowrap";
		_style_collector.append("white-space:").append(whiteSpace).append(";");
		// write style if necessary
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(_out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(_out);
		// When pHasContent is set but the content is null, the inner div stays empty; when it is
		// not set, a placeholder span with a single space is written instead of content.
		if (pHasContent) {
			if (pContent != null) {
				// render the content
				pManager.render(pContent);
			}
		} else {
			TagRenderer.writeBeginTag(_out, "span");
			String tagClass = "urTxtStd";
			TagRenderer.writeAttribute(_out, "class", tagClass, encode);
			TagRenderer.writeTagRightChar(_out);
			TagRenderer.writeSpace(_out);
			TagRenderer.writeEndTag(_out, "span");
		}
		// div end
		TagRenderer.writeEndTag(_out, "div");
		// cell end
		TagRenderer.writeEndTag(_out, pTagName);
	}
}
