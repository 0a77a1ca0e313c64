/*
 * Renders a grid layout control as an HTML table whose rows and cells come from the control's row
 * collection. render optionally wraps the output in marker comments and passes the control's
 * properties to renderGridLayoutFragment. That method writes the table and tbody, then calls
 * renderGridLayoutRowFragment for each row, and that method calls renderGridLayoutCellFragment for
 * each cell, which hands the cell content back to the render manager. Everything is printed
 * straight to the manager's PrintWriter, so this nested call order is what makes the tags nest.
 * For each tag, CSS declarations are collected in a StringBuffer and written as one style
 * attribute just before the opening tag is closed.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGridLayout;
import com.sap.ur.controls.IGridLayoutCell;
import com.sap.ur.controls.IGridLayoutRow;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Holds no fields; each call reads the writer and system object from the manager it is given, so
 * one instance can serve any number of controls.
 */
public class GridLayoutRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager) {
		IGridLayout pControl = (IGridLayout) element;

		PrintWriter lWriter = manager.getWriter();
		String lControlClassName = element.getClass().getName();
		// Keeps only the text after the last occurrence of char code 46; if there is none,
		// lastIndexOf gives -1 and the whole name is kept.
		lControlClassName = lControlClassName.substring(lControlClassName
				.lastIndexOf(46) + 1);
		boolean lControlMarkingEnabled = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// When marking is on, the table is framed by a pair of comments, e.g.
		// "<!--URC:GridLayout-->" before it and "<!--/URC-->" after it.
		if (lControlMarkingEnabled) {
			lWriter.print(new StringBuffer().append("<!--URC:").append(
					lControlClassName).append("-->").toString());
		}

		// The control's getters are unpacked here, so the fragment method can also be called with
		// values that don't come from an IGridLayout.
		renderGridLayoutFragment(manager, pControl, pControl.getId(),
				pControl.getFixedLayout(), pControl.getMarginTop(),
				pControl.getMarginBottom(), pControl.getMarginLeft(),
				pControl.getMarginRight(), pControl.getDefaultCellPadding(),
				pControl.getDefaultCellSpacing(), pControl.getWidth(),
				pControl.getHeight(), pControl.getDebugMode(),
				pControl.getRows(), pControl.getVisibility());

		if (lControlMarkingEnabled) {
			lWriter.print("<!--/URC-->");
		}
	}

	public void renderGridLayoutFragment(IRenderManager manager,
			IControl pControl, String pId, boolean pFixedLayout,
			String pMarginTop, String pMarginBottom, String pMarginLeft,
			String pMarginRight, int pDefaultCellPadding, int pDefaultCellSpacing, String pWidth,
			String pHeight, boolean pDebugMode, ICollection pRows,
			Visibility pVisibility) {
		ISystem lSystem = manager.getSystemObject();
		PrintWriter lWriter = manager.getWriter();
		StringBuffer styleC = new StringBuffer();

		String displayValue;
		String attribute;

		boolean encode = false;

		// Every attribute below is written between writeBeginTag and writeTagRightChar, so the
		// style text has to be fully built before the tag is closed.
		TagRenderer.writeBeginTag(lWriter, "table");

		styleC = new StringBuffer();

		// Only BLANK adds a declaration here; every other visibility value adds nothing to the
		// style.
		if (pVisibility == Visibility.BLANK) {
			displayValue = "hidden";
			styleC.append("visibility:").append(displayValue).append(";");
		}

		if (pFixedLayout) {
			displayValue = "fixed";
			styleC.append("table-layout:").append(displayValue).append(";");
		}

		displayValue = String.valueOf(pDefaultCellSpacing);
		// cellspacing is left out only when its value is 2, e.g. 0 gives cellspacing="0" and 2
		// gives no attribute; cellpadding, in contrast, is always written.
		if (!String.valueOf(2).equals(displayValue)) {
			TagRenderer.writeAttribute(lWriter, "cellspacing", displayValue,
					encode);
		}

		String wtCellPadding = String.valueOf(pDefaultCellPadding);
		TagRenderer.writeAttribute(lWriter, "cellpadding", wtCellPadding,
				encode);

		attribute = pId;
		// Only the empty string suppresses the id; any other value, including null, goes through
		// to writeAttribute.
		if (!"".equals(attribute)) {
			TagRenderer.writeAttribute(lWriter, "id", attribute, encode);
		}

		String wtCssClass = "urGridLayout";
		TagRenderer.writeAttribute(lWriter, "class", wtCssClass, encode);

		String wtCt = "GL";
		TagRenderer.writeAttribute(lWriter, "ct", wtCt, encode);

		displayValue = String.valueOf("0px");
		// A margin counts only if it is non-null, non-empty and not the literal text "null"; the
		// value "0px" is then dropped as well, e.g. "5px" adds "margin-top:5px;".
		if (pMarginTop != null && !pMarginTop.equals("")
				&& !pMarginTop.equals("null")) {
			displayValue = pMarginTop;
		}
		if (!"0px".equals(displayValue)) {
			styleC.append("margin-top:").append(displayValue).append(";");
		}

		displayValue = String.valueOf("0px");
		if (pMarginBottom != null && !pMarginBottom.equals("")
				&& !pMarginBottom.equals("null")) {
			displayValue = pMarginBottom;
		}
		if (!"0px".equals(displayValue)) {
			styleC.append("margin-bottom:").append(displayValue).append(";");
		}
		// Right-to-left layouts mirror the left and right margins
		if (lSystem.getIsRTL()) {
			// Example: in RTL mode a left margin of "4px" comes out as "margin-right:4px;".
			displayValue = String.valueOf("0px");
			if (pMarginLeft != null && !pMarginLeft.equals("")
					&& !pMarginLeft.equals("null")) {
				displayValue = pMarginLeft;
			}
			if (!"0px".equals(displayValue)) {
				styleC.append("margin-right:").append(displayValue).append(";");
			}

			displayValue = String.valueOf("0px");
			if (pMarginRight != null && !pMarginRight.equals("")
					&& !pMarginRight.equals("null")) {
				displayValue = pMarginRight;
			}
			if (!"0px".equals(displayValue)) {
				styleC.append("margin-left:").append(displayValue).append(";");
			}
		} else {
			displayValue = String.valueOf("0px");
			if (pMarginLeft != null && !pMarginLeft.equals("")
					&& !pMarginLeft.equals("null")) {
				displayValue = pMarginLeft;
			}
			if (!"0px".equals(displayValue)) {
				styleC.append("margin-left:").append(displayValue).append(";");
			}

			displayValue = String.valueOf("0px");
			if (pMarginRight != null && !pMarginRight.equals("")
					&& !pMarginRight.equals("null")) {
				displayValue = pMarginRight;
			}
			if (!"0px".equals(displayValue)) {
				styleC.append("margin-right:").append(displayValue).append(";");
			}
		}

		displayValue = String.valueOf("");
		// Width has no "0px" filter; any set value, "0px" included, becomes a width declaration.
		if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null")) {
			displayValue = pWidth;
		}
		if (!"".equals(displayValue)) {
			styleC.append("width:").append(displayValue).append(";");
		}
		// The border attribute is written every time, as 1 in debug mode and 0 otherwise.
		if (pDebugMode) {
			String wtBorder = String.valueOf(1);
			TagRenderer.writeAttribute(lWriter, "border", wtBorder, encode);
		} else {
			String wtBorder = String.valueOf(0);
			TagRenderer.writeAttribute(lWriter, "border", wtBorder, encode);
		}
		// The style attribute appears only when at least one declaration was collected, and it is
		// written last, after the margins and width.
		if (styleC.length() != 0) {
			attribute = styleC.toString();
			TagRenderer.writeAttribute(lWriter, "style", attribute, encode);
		}
		TagRenderer.writeTagRightChar(lWriter);

		TagRenderer.writeBeginTag(lWriter, "tbody");
		TagRenderer.writeTagRightChar(lWriter);

		// Each element of the collection is cast to IGridLayoutRow, so the collection must hold
		// only rows; an empty collection leaves an empty tbody.
		ListIterator it = pRows.getListIterator();
		while (it.hasNext()) {
			IGridLayoutRow pGridRow = (IGridLayoutRow) it.next();
			renderGridLayoutRowFragment(manager, pControl, pGridRow,
					pDefaultCellPadding, pDefaultCellSpacing);
		}

		TagRenderer.writeEndTag(lWriter, "tbody");

		TagRenderer.writeEndTag(lWriter, "table");
	}

	public void renderGridLayoutRowFragment(IRenderManager manager,
			IControl pControl, IGridLayoutRow pRow, int pDefaultCellPadding, int pDefaultCellSpacing) {
		manager.getSystemObject();
		PrintWriter lWriter = manager.getWriter();
		StringBuffer styleC = new StringBuffer();

		String displayValue;

		boolean encode = false;

		TagRenderer.writeBeginTag(lWriter, "tr");

		styleC = new StringBuffer();

		// An empty padding skips the block; "0px" and the literal "null" also add nothing, e.g.
		// "3px" adds "padding-top:3px;".
		if (!pRow.getPaddingTop().equals("")) {
			displayValue = String.valueOf("0px");
			if (pRow.getPaddingTop() != null
					&& !pRow.getPaddingTop().equals("")
					&& !pRow.getPaddingTop().equals("null")) {
				displayValue = pRow.getPaddingTop();
			}
			if (!"0px".equals(displayValue)) {
				styleC.append("padding-top:").append(displayValue)
						.append(";");
			}
		}

		if (!pRow.getPaddingBottom().equals("")) {
			displayValue = String.valueOf("0px");
			if (pRow.getPaddingBottom() != null
					&& !pRow.getPaddingBottom().equals("")
					&& !pRow.getPaddingBottom().equals("null")) {
				displayValue = pRow.getPaddingBottom();
			}
			if (!"0px".equals(displayValue)) {
				styleC.append("padding-bottom:").append(displayValue).append(
						";");
			}
		}

		// Row padding is written as a style on the tr element; the default padding and spacing
		// that are passed in are not read in this method.
		if (styleC.length() != 0) {
			String attribute = styleC.toString();
			TagRenderer.writeAttribute(lWriter, "style", attribute, encode);
		}
		TagRenderer.writeTagRightChar(lWriter);

		// Each element is cast to IGridLayoutCell; a row with no cells is written as an empty tr.
		ListIterator it = pRow.getCells().getListIterator();
		while (it.hasNext()) {
			IGridLayoutCell pRowCell = (IGridLayoutCell) it.next();
			renderGridLayoutCellFragment(manager, pControl, pRowCell);
		}

		TagRenderer.writeEndTag(lWriter, "tr");
	}

	public void renderGridLayoutCellFragment(IRenderManager manager,
			IControl pControl, IGridLayoutCell pCell) 
	{
		ISystem lSystem = manager.getSystemObject();
		PrintWriter lWriter = manager.getWriter();
		StringBuffer styleC = new StringBuffer();

		String displayValue;
		String attribute;

		boolean encode = false;

		TagRenderer.writeBeginTag(lWriter, "td");

		styleC = new StringBuffer();

		// The class attribute is written when there is a style class, a non-transparent background
		// or TOP/BASELINE alignment. With TOP or BASELINE alone the buffer stays empty and an
		// empty class is written.
		if (!pCell.getStyleClass().equals("")
				|| pCell.getCellBackgroundDesign() != CellBackgroundDesign.TRANSPARENT
				|| pCell.getVAlign() == CellVAlign.TOP || pCell
				.getVAlign() == CellVAlign.BASELINE) {
			StringBuffer classsBuf = new StringBuffer();
			// The trailing space separates the custom class from the background class, e.g.
			// "myCls" with HEADER gives "myCls urCellBgHeader"; with TRANSPARENT the text ends in
			// the space.
			if (!pCell.getStyleClass().equals("")) {
				classsBuf
						.append(new StringBuffer()
								.append(pCell.getStyleClass())
								.append(" ").toString());
			}
			if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER) {
				classsBuf.append("urCellBgHeader");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1) {
				classsBuf.append("urCellBgFill1");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2) {
				classsBuf.append("urCellBgFill2");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3) {
				classsBuf.append("urCellBgFill3");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN) {
				classsBuf.append("urCellBgPlain");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER) {
				classsBuf.append("urCellBgBorder");
			}
			TagRenderer.writeAttribute(lWriter, "class", classsBuf, encode);
		}

		// FORCEDLEFT writes align only in RTL, where the natural side is right, and RIGHT writes
		// align only in LTR. In each case nothing is written when the wanted side is already the
		// reading direction's start.
		if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
			if (lSystem.getIsRTL()) {
				String wtAlign = "left";
				TagRenderer.writeAttribute(lWriter, "align", wtAlign,
						encode);
			}
		} else if (pCell.getHAlign() == CellHAlign.RIGHT) {
			if (!lSystem.getIsRTL()) {
				String wtAlign = "right";
				TagRenderer.writeAttribute(lWriter, "align", wtAlign,
						encode);
			}
		} else if (pCell.getHAlign() == CellHAlign.CENTER) {
			String wtAlign = "center";
			TagRenderer.writeAttribute(lWriter, "align", wtAlign,
					encode);
		} else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
			// Justify is expressed as a CSS declaration rather than an align attribute.
			String justValue = "justify";
			styleC.append("text-align:").append(justValue).append(";");
		} else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
			if (lSystem.getIsRTL()) {
				String wtAlign = "left";
				TagRenderer.writeAttribute(lWriter, "align", wtAlign,
						encode);
			} else {
				String wtAlign = "right";
				TagRenderer.writeAttribute(lWriter, "align", wtAlign,
						encode);
			}
		}

		displayValue = String.valueOf("");
		// Width and height use the same unset test as the margins (null, empty or "null") but have
		// no "0px" filter.
		if (pCell.getWidth() != null && !pCell.getWidth().equals("")
				&& !pCell.getWidth().equals("null")) {
			displayValue = pCell.getWidth();
		}
		if (!"".equals(displayValue)) {
			styleC.append("width:").append(displayValue).append(";");
		}

		displayValue = String.valueOf("");
		if (pCell.getHeight() != null && !pCell.getHeight().equals("")
				&& !pCell.getHeight().equals("null")) {
			displayValue = pCell.getHeight();
		}
		if (!"".equals(displayValue)) {
			styleC.append("height:").append(displayValue).append(";");
		}

		// The string form of the cell's alignment is compared with that of MIDDLE, so every value
		// except MIDDLE produces a valign attribute carrying that string.
		displayValue = String.valueOf(CellVAlign.MIDDLE);
		attribute = String.valueOf(pCell.getVAlign());
		if (!attribute.equals("")) {
			displayValue = attribute;
		}
		if (!String.valueOf(CellVAlign.MIDDLE).equals(displayValue)) {
			TagRenderer.writeAttribute(lWriter, "valign", displayValue,
					encode);
		}

		displayValue = String.valueOf(pCell.getColSpan());
		// colspan and rowspan are left out only at 1; e.g. a colSpan of 3 gives colspan="3", and 0
		// would be written as "0".
		if (!String.valueOf(1).equals(displayValue)) {
			TagRenderer.writeAttribute(lWriter, "colspan", displayValue,
					encode);
		}

		displayValue = String.valueOf(pCell.getRowSpan());
		if (!String.valueOf(1).equals(displayValue)) {
			TagRenderer.writeAttribute(lWriter, "rowspan", displayValue,
					encode);
		}

		// nowrap is written with an empty value only when wrapping is turned off.
		if (!pCell.getWrapping()) {
			String wtNowrap = "";
			TagRenderer.writeAttribute(lWriter, "nowrap", wtNowrap, encode);
		}

		if (!pCell.getPaddingTop().equals("")) {
			displayValue = String.valueOf("0px");
			if (pCell.getPaddingTop() != null
					&& !pCell.getPaddingTop().equals("")
					&& !pCell.getPaddingTop().equals("null")) {
				displayValue = pCell.getPaddingTop();
			}
			if (!"0px".equals(displayValue)) {
				styleC.append("padding-top:").append(displayValue).append(";");
			}
		}

		if (!pCell.getPaddingBottom().equals("")) {
			displayValue = String.valueOf("0px");
			if (pCell.getPaddingBottom() != null
					&& !pCell.getPaddingBottom().equals("")
					&& !pCell.getPaddingBottom().equals("null")) {
				displayValue = pCell.getPaddingBottom();
			}
			if (!"0px".equals(displayValue)) {
				styleC
						.append("padding-bottom:").append(displayValue).append(
								";");
			}
		}

		// Right-to-left layouts mirror the left and right paddings
		if (!pCell.getPaddingRight().equals("")) {
			if (lSystem.getIsRTL()) {
				displayValue = String.valueOf("0px");
				if (pCell.getPaddingRight() != null
						&& !pCell.getPaddingRight().equals("")
						&& !pCell.getPaddingRight().equals("null")) {
					displayValue = pCell.getPaddingRight();
				}
				if (!"0px".equals(displayValue)) {
					styleC.append("padding-left:")
					.append(displayValue).append(";");
				}
			} else {
				displayValue = String.valueOf("0px");
				if (pCell.getPaddingRight() != null
						&& !pCell.getPaddingRight().equals("")
						&& !pCell.getPaddingRight().equals("null")) {
					displayValue = pCell.getPaddingRight();
				}
				if (!"0px".equals(displayValue)) {
					styleC.append("padding-right:").append(displayValue)
							.append(";");
				}
			}
		}

		if (!pCell.getPaddingLeft().equals("")) {
			if (lSystem.getIsRTL()) {
				displayValue = String.valueOf("0px");
				if (pCell.getPaddingLeft() != null
						&& !pCell.getPaddingLeft().equals("")
						&& !pCell.getPaddingLeft().equals("null")) {
					displayValue = pCell.getPaddingLeft();
				}
				if (!"0px".equals(displayValue)) {
					styleC.append("padding-right:")
							.append(displayValue).append(";");
				}
			} else {
				displayValue = String.valueOf("0px");
				if (pCell.getPaddingLeft() != null
						&& !pCell.getPaddingLeft().equals("")
						&& !pCell.getPaddingLeft().equals("null")) {
					displayValue = pCell.getPaddingLeft();
				}
				if (!"0px".equals(displayValue)) {
					styleC.append("padding-left:").append(displayValue)
					.append(";");
				}
			}
		}
		// All cell declarations (justify, width, height, paddings) end up in this single style
		// attribute, which must come before the tag is closed.
		if (styleC.length() != 0) {
			attribute = styleC.toString();
			TagRenderer.writeAttribute(lWriter, "style", attribute, encode);
		}
		TagRenderer.writeTagRightChar(lWriter);

		// The content is rendered only after the td tag is closed, so its markup lands inside the
		// cell; a null content leaves the cell empty.
		if (pCell.getContent() != null)
			manager.render(pCell.getContent());

		TagRenderer.writeEndTag(lWriter, "td");
	}
}
