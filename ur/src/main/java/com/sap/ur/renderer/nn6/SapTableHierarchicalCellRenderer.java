/*
 * Renders one cell of a hierarchical (tree) table as HTML, writing straight to the render
 * manager's PrintWriter. render reads every property from the ISapTableHierarchicalCell control.
 * It optionally wraps the output in control-marking comments and passes everything to
 * renderSapTableHierarchicalCellFragment. That method picks a div for absolutely positioned cells
 * and a td otherwise, then delegates to renderSapTableHierarchicalGenericCellFragment. The generic
 * method writes the outer tag with its attributes, class list and collected inline style, then an
 * inner div showing the expand or collapse status, then either the child content control or an
 * empty placeholder span. Output is streamed, so each tag's attributes must be written before its
 * closing bracket.
 */
package com.sap.ur.renderer.nn6;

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
 * Renders a cell for SAP table in hierarchical mode
 */
public class SapTableHierarchicalCellRenderer extends AbstractRenderer {

	/**
	 * Entry point for one cell. The element must be an ISapTableHierarchicalCell, otherwise the
	 * cast on the next line throws ClassCastException.
	 */
	public void render(IControl element, IRenderManager manager) {
		ISapTableHierarchicalCell pControl = (ISapTableHierarchicalCell) element;
		PrintWriter out = manager.getWriter();
		// Strips the package to get the simple class name for the marker comment. For example,
		// "a.b.Foo" gives "Foo". With no dot, lastIndexOf returns -1, and adding 1 gives 0, so the
		// whole name is kept.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		// The flag is read once and reused after rendering, so the opening and closing marker
		// comments are always written as a pair or not at all.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		// Every getter is passed positionally, in the exact order of the fragment signatures. A
		// new cell property must be added to this call and to both fragment methods in the same
		// position.
		renderSapTableHierarchicalCellFragment(manager, pControl, pControl.getId(), pControl.getHasBorder(), pControl.getIsFirstCell(), pControl.getIsLastCell(), pControl.getIsSelected(), pControl.getIsSecondarySelected(), pControl.getIsReadOnly(), pControl.getSapTableId(), pControl.getTextAlign(), pControl.getVerticalAlign(), pControl.getCellType(), pControl.getCellDesign(), pControl.getIsPositionedAbsolute(), pControl.getPositionTop(), pControl.getPositionLeft(), pControl.getWidth(), pControl.getHeight(), pControl.getColIdx(), pControl.getRowIdx(), pControl.getContent(), pControl.getHasContent(), pControl.getHasContentPadding(), pControl.getIsClickable(), pControl.getColspan(), pControl.getRowspan(),
			pControl.getHeaderCellIds(), pControl.getLevel(), pControl.getStatus(), pControl.getStatusIconUrl(), pControl.getIsLastFixedColumn());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Only chooses the outer tag name: "div" when the cell is absolutely positioned, "td"
	 * otherwise. All parameters are forwarded unchanged to the generic fragment method.
	 */
	public void renderSapTableHierarchicalCellFragment(IRenderManager manager, com.sap.ur.controls.IControl pControl, java.lang.String pId, boolean pHasBorder, boolean pIsFirstCell, boolean pIsLastCell, boolean pIsSelected, boolean pIsSecondarySelected, boolean pIsReadOnly, java.lang.String pSapTableId, com.sap.ur.enumerations.CellHAlign pTextAlign, com.sap.ur.enumerations.CellVAlign pVerticalAlign, com.sap.ur.enumerations.SapTableCellType pCellType, com.sap.ur.enumerations.SapTableCellDesign pCellDesign, boolean pIsPositionedAbsolute, java.lang.String pPositionTop,
			java.lang.String pPositionLeft, java.lang.String pWidth, java.lang.String pHeight, int pColIdx, int pRowIdx, com.sap.ur.controls.IControl pContent, boolean pHasContent, boolean pHasContentPadding, boolean pIsClickable, int pColspan, int pRowspan, java.lang.String pHeaderCellIds, int pLevel, com.sap.ur.enumerations.SapTableHierarchicalCellStatus pStatus, java.lang.String pStatusIconUrl, boolean pIsLastFixedColumn) {
		manager.getSystemObject();
		manager.getWriter();

		if (pIsPositionedAbsolute) {
			renderSapTableHierarchicalGenericCellFragment(manager, pControl, "div", pId, pHasBorder, pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId, pTextAlign, pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth, pHeight, pColIdx, pRowIdx, pContent, pHasContent, pHasContentPadding, pIsClickable, pColspan, pRowspan, pHeaderCellIds, pLevel, pStatus, pStatusIconUrl, pIsLastFixedColumn);
		} else {
			renderSapTableHierarchicalGenericCellFragment(manager, pControl, "td", pId, pHasBorder, pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId, pTextAlign, pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth, pHeight, pColIdx, pRowIdx, pContent, pHasContent, pHasContentPadding, pIsClickable, pColspan, pRowspan, pHeaderCellIds, pLevel, pStatus, pStatusIconUrl, pIsLastFixedColumn);
		}
	}

	/**
	 * Writes the complete cell markup. Attributes go directly to the writer, while CSS
	 * declarations are gathered in _style_collector and emitted once as a single style attribute
	 * just before the tag is closed. The order matters: every writeAttribute call and every raw
	 * out.write of an event attribute must happen between writeBeginTag and writeTagRightChar for
	 * the same tag.
	 */
	public void renderSapTableHierarchicalGenericCellFragment(IRenderManager manager, IControl pControl, java.lang.String pTagName, java.lang.String pId, boolean pHasBorder, boolean pIsFirstCell, boolean pIsLastCell, boolean pIsSelected, boolean pIsSecondarySelected, boolean pIsReadOnly, java.lang.String pSapTableId, com.sap.ur.enumerations.CellHAlign pTextAlign, com.sap.ur.enumerations.CellVAlign pVerticalAlign, com.sap.ur.enumerations.SapTableCellType pCellType, com.sap.ur.enumerations.SapTableCellDesign pCellDesign, boolean pIsPositionedAbsolute, java.lang.String pPositionTop, java.lang.String pPositionLeft, java.lang.String pWidth, java.lang.String pHeight, int pColIdx, int pRowIdx, com.sap.ur.controls.IControl pContent, boolean pHasContent, boolean pHasContentPadding, boolean pIsClickable, int pColspan, int pRowspan, java.lang.String pHeaderCellIds, int pLevel, com.sap.ur.enumerations.SapTableHierarchicalCellStatus pStatus, java.lang.String pStatusIconUrl, boolean pIsLastFixedColumn) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// The collector is shared by the outer tag and the inner div. It is reset before each tag
		// so declarations from one never appear on the other.
		StringBuffer _style_collector = new StringBuffer();
		// encode is passed as false to every writeAttribute call in this method.
		boolean encode = false;

		// Opens the tag without its closing bracket, so the attributes below are appended inside
		// it.
		TagRenderer.writeBeginTag(out, pTagName);

		{
			_style_collector = new StringBuffer();

			String elementId = pId;

			// The id attribute is omitted when the id is an empty string.
			if (!"".equals(elementId)) {
				TagRenderer.writeAttribute(out, "id", elementId, encode);
			}

			String levelValue = String.valueOf(pLevel);

			// The hierarchy level is written as the "lv" attribute, so it is also available to
			// client-side code.
			TagRenderer.writeAttribute(out, "lv", levelValue, encode);

			// Indents the cell by 14px per level plus 2px, on the leading side for the text
			// direction. Level 0 gives 2px and level 3 gives 44px. This goes to padding-right in
			// RTL and padding-left otherwise, and is marked !important.
			if (pSystem.getIsRTL()) {
				String paddingValue = new StringBuffer().append(pLevel * 14 + 2).append("px!important").toString();

				_style_collector.append("padding-right:").append(paddingValue).append(";");
			} else {
				String paddingValue = new StringBuffer().append(pLevel * 14 + 2).append("px!important").toString();

				_style_collector.append("padding-left:").append(paddingValue).append(";");
			}

			String noWrapValue = "";

			// The nowrap attribute is written with an empty value.
			TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);

			// Only EDIT cells get edit="true"; other cell types carry no edit attribute at all.
			if (pCellType == SapTableCellType.EDIT) {
				String editValue = String.valueOf(true);

				TagRenderer.writeAttribute(out, "edit", editValue, encode);
			}

			String tabIndexValue = String.valueOf(0);

			// tabindex and ti are both fixed at 0 for every cell, independent of any parameter.
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

			String tiValue = String.valueOf(0);

			TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			// Only when the system reports accessibility mode: the headers attribute and a
			// translated title are added. The title is assembled from several translated segments
			// in the render context's locale.
			if (pSystem.getIs508()) {
				String headersValue = pHeaderCellIds;

				// headers is skipped for an empty header-id string.
				if (!"".equals(headersValue)) {
					TagRenderer.writeAttribute(out, "headers", headersValue, encode);
				}

				StringBuffer titleValue = new StringBuffer();
				List rowParams = new ArrayList();

				// The row index becomes the single parameter of the row text. For example, row 5
				// is passed as "5".
				rowParams.add(new StringBuffer().append(pRowIdx).append("").toString());
				titleValue.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROW", rowParams, manager.getRenderContext().getLocale()));

				List whitespaceParams = new ArrayList();

				whitespaceParams.add("#SAPUR_BLANK");
				whitespaceParams.add("#SAPUR_BLANK");
				// This separator template, with two #SAPUR_BLANK parameters, is appended here and
				// again after the design text.
				titleValue.append(TagRenderer.translate("#SAPUR_WHL2", whitespaceParams, manager.getRenderContext().getLocale()));

				// Maps the cell design to a translated text key. Several designs share a key: both
				// SUBTOTAL variants use #SAPUR_SUBTOTAL, and the three shades each of BADVALUE,
				// CRITICALVALUE and GOODVALUE share one key per family. Designs not listed, such
				// as STANDARD, ALTERNATING or the group levels, add no design text.
				if (pCellDesign == SapTableCellDesign.NEGATIVE) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_NEGATIVE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.POSITIVE) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_POSITIVE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.TOTAL) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_TOTAL", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.SUBTOTAL) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_SUBTOTAL", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_SUBTOTAL", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_BADVALUE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_BADVALUE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_BADVALUE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_GOODVALUE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_GOODVALUE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_GOODVALUE", designParams, manager.getRenderContext().getLocale()));
				} else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM) {
					List designParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_KEY", designParams, manager.getRenderContext().getLocale()));
				}

				// The second separator is appended whether or not a design text was added above.
				List designParams = new ArrayList();

				designParams.add("#SAPUR_BLANK");
				designParams.add("#SAPUR_BLANK");
				titleValue.append(TagRenderer.translate("#SAPUR_WHL2", designParams, manager.getRenderContext().getLocale()));

				// A selected cell gets a three-part text built from #SAPUR_SELECTED, a blank and
				// #SAPUR_UNSELECT. An unselected cell gets only the #SAPUR_SELECT text.
				if (pIsSelected) {
					List selectionParams = new ArrayList();

					selectionParams.add("#SAPUR_SELECTED");
					selectionParams.add("#SAPUR_BLANK");
					selectionParams.add("#SAPUR_UNSELECT");
					titleValue.append(TagRenderer.translate("#SAPUR_WHL3", selectionParams, manager.getRenderContext().getLocale()));
				} else {
					List selectionParams = new ArrayList();

					titleValue.append(TagRenderer.translate("#SAPUR_SELECT", selectionParams, manager.getRenderContext().getLocale()));
				}

				// The whole accumulated title is written as one attribute.
				TagRenderer.writeAttribute(out, "title", titleValue, encode);
			}

			StringBuffer onClickValue = new StringBuffer();

			// onclick and onkeydown call the same client function with the element and the event,
			// so mouse and keyboard input share one handler.
			onClickValue.append("sapUrMapi_SapTable_HiCell_he(this,event)");

			TagRenderer.writeAttribute(out, "onclick", onClickValue, encode);

			StringBuffer onKeyDownValue = new StringBuffer();

			onKeyDownValue.append("sapUrMapi_SapTable_HiCell_he(this,event)");

			TagRenderer.writeAttribute(out, "onkeydown", onKeyDownValue, encode);

			// The oc attribute is written only when the control supplies a non-blank custom click
			// handler. Unlike expand and collapse, there is no default event for clicks.
			boolean writeClickParams = false;

			// Writes oc=" followed by the trimmed handler text. If the text ends with ";" it is
			// treated as a complete statement and the quote is closed at once. Otherwise "(" is
			// written and the parameters below complete the call. For example, "doClick" gives
			// oc="doClick(" plus the parameters, while "doClick();" gives oc="doClick();".
			if (pControl instanceof ISapTableHierarchicalCell && ((ISapTableHierarchicalCell) pControl).getSAPTABLECELLCLICK().trim().length() != 0) {
				out.write(new StringBuffer().append(" oc=\"").append(((ISapTableHierarchicalCell) pControl).getSAPTABLECELLCLICK().trim()).toString());
				writeClickParams = !((ISapTableHierarchicalCell) pControl).getSAPTABLECELLCLICK().trim().endsWith(";");
				if (writeClickParams) {
					out.write("(");
				} else {
					out.write("\"");
				}
			}

			// Parameter order is cell id, row index, column index, table id, then the literal
			// event. Only the first call passes true as its last argument. The closing quote is
			// not written on this path, so writeEventEnd must complete the attribute.
			if (writeClickParams) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pRowIdx, 0, false);
				TagRenderer.writeEventParameter(out, pColIdx, 0, false);
				TagRenderer.writeEventParameter(out, pSapTableId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// Starts as true, so that when no custom expand handler exists, writeEventBegin emits
			// oex for ClientEvent.SAPTABLEHCELLEXPAND and the parameters are still appended. As a
			// result, oex is always present on the tag.
			boolean writeExpandParams = true;

			if (pControl instanceof ISapTableHierarchicalCell && ((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLEXPAND().trim().length() != 0) {
				out.write(new StringBuffer().append(" oex=\"").append(((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLEXPAND().trim()).toString());
				writeExpandParams = !((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLEXPAND().trim().endsWith(";");
				if (writeExpandParams) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oex", ClientEvent.SAPTABLEHCELLEXPAND);
			}
			// Expand parameters are the table id and then the cell id. They are skipped only when
			// a custom handler ended with ";".
			if (writeExpandParams) {
				TagRenderer.writeEventParameter(out, pSapTableId, "", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventEnd(out);
			}

			// Same scheme as expand: a custom handler if non-blank, otherwise the default
			// ClientEvent.SAPTABLEHCELLCOLLAPSE, with table id and cell id as parameters. As a
			// result, oco is always written.
			boolean writeCollapseParams = true;

			if (pControl instanceof ISapTableHierarchicalCell && ((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLCOLLAPSE().trim().length() != 0) {
				out.write(new StringBuffer().append(" oco=\"").append(((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLCOLLAPSE().trim()).toString());
				writeCollapseParams = !((ISapTableHierarchicalCell) pControl).getSAPTABLEHCELLCOLLAPSE().trim().endsWith(";");
				if (writeCollapseParams) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oco", ClientEvent.SAPTABLEHCELLCOLLAPSE);
			}
			if (writeCollapseParams) {
				TagRenderer.writeEventParameter(out, pSapTableId, "", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventEnd(out);
			}

			String tableIdValue = pSapTableId;

			// tableid, cc and rr tie the cell to its table and to its column and row index.
			TagRenderer.writeAttribute(out, "tableid", tableIdValue, encode);

			String ccValue = String.valueOf(pColIdx);

			TagRenderer.writeAttribute(out, "cc", ccValue, encode);

			String rrValue = String.valueOf(pRowIdx);

			TagRenderer.writeAttribute(out, "rr", rrValue, encode);

			// Vertical alignment mapping: TOP gives "top", BOTTOM gives "bottom", and BASELINE is
			// also written as "top". Any other value adds no vertical-align declaration.
			if (pVerticalAlign == CellVAlign.TOP) {
				String verticalAlignValue = "top";

				_style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
			} else if (pVerticalAlign == CellVAlign.BOTTOM) {
				String verticalAlignValue = "bottom";

				_style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
			} else if (pVerticalAlign == CellVAlign.BASELINE) {
				String verticalAlignValue = "top";

				_style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
			}

			// Horizontal alignment depends on text direction. ENDOFLINE gives right in LTR and
			// left in RTL. RIGHT emits right only in LTR and nothing in RTL. CENTER and JUSTIFY
			// are written as-is. FORCEDLEFT emits left only in RTL. Any other value adds nothing.
			if (pTextAlign == CellHAlign.ENDOFLINE) {
				if (pSystem.getIsRTL()) {
					String textAlignValue = "left";

					_style_collector.append("text-align:").append(textAlignValue).append(";");
				} else {
					String textAlignValue = "right";

					_style_collector.append("text-align:").append(textAlignValue).append(";");
				}
			} else if (pTextAlign == CellHAlign.RIGHT) {
				if (!pSystem.getIsRTL()) {
					String textAlignValue = "right";

					_style_collector.append("text-align:").append(textAlignValue).append(";");
				}
			} else if (pTextAlign == CellHAlign.CENTER) {
				String textAlignValue = "center";

				_style_collector.append("text-align:").append(textAlignValue).append(";");
			} else if (pTextAlign == CellHAlign.JUSTIFY) {
				String textAlignValue = "justify";

				_style_collector.append("text-align:").append(textAlignValue).append(";");
			} else if (pTextAlign == CellHAlign.FORCEDLEFT) {
				if (pSystem.getIsRTL()) {
					String textAlignValue = "left";

					_style_collector.append("text-align:").append(textAlignValue).append(";");
				}
			}

			// Absolutely positioned cells build their class list with last-cell and fixed-column
			// variants plus urSTPos, and put offsets and width into the style. Table cells take
			// the else branch below.
			if (pIsPositionedAbsolute) {
				StringBuffer classNames = new StringBuffer();

				// The class list is built by appending suffixes and space-separated names. For
				// example, a read-only EDIT cell with padding, a border, a middle position and
				// selection yields "urSTTDRo urSTTDEd1 urSTTDPad urSTTDBdr urSTPos urSTSel".
				classNames.append("urSTTD");
				if (pIsReadOnly) {
					classNames.append("Ro");
				}

				if (pCellType == SapTableCellType.EDIT) {
					classNames.append(" urSTTDEd1");
				}

				if (pHasContentPadding && pCellType == SapTableCellType.EDIT) {
					classNames.append(" urSTTDPad");
				}

				// The border variant is chosen first-cell before last-cell, so a cell that is both
				// first and last gets urSTTDBdr1.
				if (pHasBorder) {
					if (pIsFirstCell) {
						classNames.append(" urSTTDBdr1");
					} else if (pIsLastCell) {
						classNames.append(" urSTTDBdr2");
					} else {
						classNames.append(" urSTTDBdr");
					}
					
					// urSTFxCol is added only for a bordered cell in the last fixed column that is
					// not also the last cell.
					if(pIsLastFixedColumn && !pIsLastCell) {
						classNames.append(" ");
						classNames.append("urSTFxCol");
					}
				}

				classNames.append(" urSTPos");

				// Primary selection wins over secondary selection, which wins over the design.
				// Selection styles gain a "Ro" suffix for TEXT cells, as in urSTSelRo.
				if (pIsSelected) {
					classNames.append(" ");
					classNames.append("urSTSel");
					if (pCellType == SapTableCellType.TEXT) {
						classNames.append("Ro");
					}
				} else if (pIsSecondarySelected) {
					classNames.append(" ");
					classNames.append("urSTSel2");
					if (pCellType == SapTableCellType.TEXT) {
						classNames.append("Ro");
					}
				} else if (pCellDesign != SapTableCellDesign.STANDARD) {
					classNames.append(" ");
					classNames.append("urST");
					if (pCellDesign == SapTableCellDesign.ALTERNATING) {
						classNames.append("SAlt");
					} else if (pCellDesign == SapTableCellDesign.TRANSPARENT) {
						classNames.append("STrans");
					} else if (pCellDesign == SapTableCellDesign.NEGATIVE) {
						classNames.append("SNeg");
					} else if (pCellDesign == SapTableCellDesign.POSITIVE) {
						classNames.append("SPos");
					} else if (pCellDesign == SapTableCellDesign.TOTAL) {
						classNames.append("STot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL) {
						classNames.append("SSubtot");
					} else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT) {
						classNames.append("SSubtotLight");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK) {
						classNames.append("SBadDark");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM) {
						classNames.append("SBadMedium");
					} else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT) {
						classNames.append("SBadLight");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK) {
						classNames.append("SCritDark");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM) {
						classNames.append("SCritMedium");
					} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT) {
						classNames.append("SCritLight");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK) {
						classNames.append("SGoodDark");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM) {
						classNames.append("SGoodMedium");
					} else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT) {
						classNames.append("SGoodLight");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED) {
						classNames.append("SGrpHL");
					} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT) {
						classNames.append("SGrpHLLight");
					} else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM) {
						classNames.append("SKeyMedium");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1) {
						classNames.append("SGrpLvl1");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2) {
						classNames.append("SGrpLvl2");
					} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3) {
						classNames.append("SGrpLvl3");
					} else if (pCellDesign == SapTableCellDesign.MARKED) {
						classNames.append("SMarked");
					} else if (pCellDesign == SapTableCellDesign.POPIN) {
						classNames.append("SPopIn");
					} else if (pCellDesign == SapTableCellDesign.FILTER) {
						classNames.append("Flt");
					}
				}

				TagRenderer.writeAttribute(out, "class", classNames, encode);

				// Empty top and left values are skipped, so the cell keeps whatever position its
				// stylesheet gives.
				String positionTopValue = pPositionTop;

				if (!"".equals(positionTopValue)) {
					_style_collector.append("top:").append(positionTopValue).append(";");
				}

				// The horizontal offset is measured from the right edge in RTL, so pPositionLeft
				// is written as "right".
				if (pSystem.getIsRTL()) {
					String positionLeftValue = pPositionLeft;

					if (!"".equals(positionLeftValue)) {
						_style_collector.append("right:").append(positionLeftValue).append(";");
					}
				} else {
					String positionLeftValue = pPositionLeft;

					if (!"".equals(positionLeftValue)) {
						_style_collector.append("left:").append(positionLeftValue).append(";");
					}
				}

				String widthValue = pWidth;

				if (!"".equals(widthValue)) {
					_style_collector.append("width:").append(widthValue).append(";");
				}

				// cursor is declared twice. In CSS the later valid declaration wins, so pointer
				// applies wherever it is understood, and hand remains otherwise.
				if (pIsClickable) {
					String cursorValue = "hand";

					_style_collector.append("cursor:").append(cursorValue).append(";");
					String cursorPointerValue = "pointer";

					_style_collector.append("cursor:").append(cursorPointerValue).append(";");
				}
			} else {
				{
					// colspan is written only when it differs from 1. For example, 1 is omitted,
					// while 3 and also 0 or negative values are written as given.
					String colspanValue = String.valueOf(pColspan);

					if (!String.valueOf(1).equals(colspanValue)) {
						TagRenderer.writeAttribute(out, "colspan", colspanValue, encode);
					}
				}

				{
					// rowspan follows the same rule: only a value other than 1 produces the
					// attribute.
					String rowspanValue = String.valueOf(pRowspan);

					if (!String.valueOf(1).equals(rowspanValue)) {
						TagRenderer.writeAttribute(out, "rowspan", rowspanValue, encode);
					}
				}

				{
					String widthValue = pWidth;

					if (!"".equals(widthValue)) {
						_style_collector.append("width:").append(widthValue).append(";");
					}
				}

				if (pIsClickable) {
					String cursorValue = "hand";

					_style_collector.append("cursor:").append(cursorValue).append(";");
					String cursorPointerValue = "pointer";

					_style_collector.append("cursor:").append(cursorPointerValue).append(";");
				}

				{
					// Differs from the positioned branch: there is no urSTTDBdr2 for the last
					// cell, no urSTFxCol and no urSTPos. Selection and design suffixes follow the
					// same precedence as above.
					StringBuffer classNames = new StringBuffer();

					classNames.append("urSTTD");
					if (pIsReadOnly) {
						classNames.append("Ro");
					}

					if (pCellType == SapTableCellType.EDIT) {
						classNames.append(" urSTTDEd1");
					}

					if (pHasContentPadding && pCellType == SapTableCellType.EDIT) {
						classNames.append(" urSTTDPad");
					}

					if (pHasBorder) {
						if (pIsFirstCell) {
							classNames.append(" urSTTDBdr1");
						} else {
							classNames.append(" urSTTDBdr");
						}
					}

					if (pIsSelected) {
						classNames.append(" ");
						classNames.append("urSTSel");
						if (pCellType == SapTableCellType.TEXT) {
							classNames.append("Ro");
						}
					} else if (pIsSecondarySelected) {
						classNames.append(" ");
						classNames.append("urSTSel2");
						if (pCellType == SapTableCellType.TEXT) {
							classNames.append("Ro");
						}
					} else if (pCellDesign != SapTableCellDesign.STANDARD) {
						classNames.append(" ");
						classNames.append("urST");
						if (pCellDesign == SapTableCellDesign.ALTERNATING) {
							classNames.append("SAlt");
						} else if (pCellDesign == SapTableCellDesign.TRANSPARENT) {
							classNames.append("STrans");
						} else if (pCellDesign == SapTableCellDesign.NEGATIVE) {
							classNames.append("SNeg");
						} else if (pCellDesign == SapTableCellDesign.POSITIVE) {
							classNames.append("SPos");
						} else if (pCellDesign == SapTableCellDesign.TOTAL) {
							classNames.append("STot");
						} else if (pCellDesign == SapTableCellDesign.SUBTOTAL) {
							classNames.append("SSubtot");
						} else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT) {
							classNames.append("SSubtotLight");
						} else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK) {
							classNames.append("SBadDark");
						} else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM) {
							classNames.append("SBadMedium");
						} else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT) {
							classNames.append("SBadLight");
						} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK) {
							classNames.append("SCritDark");
						} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM) {
							classNames.append("SCritMedium");
						} else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT) {
							classNames.append("SCritLight");
						} else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK) {
							classNames.append("SGoodDark");
						} else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM) {
							classNames.append("SGoodMedium");
						} else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT) {
							classNames.append("SGoodLight");
						} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED) {
							classNames.append("SGrpHL");
						} else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT) {
							classNames.append("SGrpHLLight");
						} else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM) {
							classNames.append("SKeyMedium");
						} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1) {
							classNames.append("SGrpLvl1");
						} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2) {
							classNames.append("SGrpLvl2");
						} else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3) {
							classNames.append("SGrpLvl3");
						} else if (pCellDesign == SapTableCellDesign.MARKED) {
							classNames.append("SMarked");
						} else if (pCellDesign == SapTableCellDesign.POPIN) {
							classNames.append("SPopIn");
						} else if (pCellDesign == SapTableCellDesign.FILTER) {
							classNames.append("Flt");
						}
					}

					TagRenderer.writeAttribute(out, "class", classNames, encode);
				}
			}

			// The indentation padding is always collected, so this check always passes and the
			// outer tag always gets a style attribute.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
		}

		// Closes the outer opening tag. From here on only child elements are written.
		TagRenderer.writeTagRightChar(out);

		{
			TagRenderer.writeBeginTag(out, "div");

			{
				// Resets the collector so the outer tag's padding, alignment and position do not
				// carry over onto the inner div.
				_style_collector = new StringBuffer();

				// Any status other than NONE reserves 16px on the leading side and picks a class.
				// LEAF and ICON both use urSTExpNc, EXPANDED uses urSTExpOp and COLLAPSED uses
				// urSTExpClo. NONE gets class urST without the padding. A status outside these
				// four cases gets the padding but no class.
				if (pStatus != SapTableHierarchicalCellStatus.NONE) {
					if (pSystem.getIsRTL()) {
						String paddingValue = "16px";

						_style_collector.append("padding-right:").append(paddingValue).append(";");
					} else {
						String paddingValue = "16px";

						_style_collector.append("padding-left:").append(paddingValue).append(";");
					}

					if (pStatus == SapTableHierarchicalCellStatus.LEAF) {
						String statusClass = "urSTExpNc";

						TagRenderer.writeAttribute(out, "class", statusClass, encode);
					} else if (pStatus == SapTableHierarchicalCellStatus.EXPANDED) {
						String statusClass = "urSTExpOp";

						TagRenderer.writeAttribute(out, "class", statusClass, encode);
					} else if (pStatus == SapTableHierarchicalCellStatus.COLLAPSED) {
						String statusClass = "urSTExpClo";

						TagRenderer.writeAttribute(out, "class", statusClass, encode);
					} else if (pStatus == SapTableHierarchicalCellStatus.ICON) {
						String statusClass = "urSTExpNc";

						TagRenderer.writeAttribute(out, "class", statusClass, encode);

						// ICON cells take their image from pStatusIconUrl, wrapped as url(...).
						// For example, "icon.png" becomes background-image:url(icon.png).
						String backgroundImage = new StringBuffer().append("url(").append(pStatusIconUrl).append(")").toString();

						_style_collector.append("background-image:").append(backgroundImage).append(";");
					}
				} else {
					String statusClass = "urST";

					TagRenderer.writeAttribute(out, "class", statusClass, encode);
				}

				String whiteSpaceValue = "nowrap";

				// white-space:nowrap is always appended, so the following length check always
				// writes the style.
				_style_collector.append("white-space:").append(whiteSpaceValue).append(";");

				if (_style_collector.length() != 0) {
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				}
			}

			TagRenderer.writeTagRightChar(out);

			// When content is flagged, the child control is rendered through the manager. If the
			// flag is set but the content is null, the div stays empty. Without content, a span
			// with class urTxtStd holding the output of writeSpace is written instead.
			if (pHasContent) {
				if (pContent != null) {
					manager.render(pContent);
				}
			} else {
				TagRenderer.writeBeginTag(out, "span");

				{
					String classValue = "urTxtStd";

					TagRenderer.writeAttribute(out, "class", classValue, encode);
				}

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				TagRenderer.writeEndTag(out, "span");
			}

			TagRenderer.writeEndTag(out, "div");
		}

		// The closing tag uses the same pTagName as the opening one, so it matches the div or td
		// chosen by the caller.
		TagRenderer.writeEndTag(out, pTagName);
	}

}
