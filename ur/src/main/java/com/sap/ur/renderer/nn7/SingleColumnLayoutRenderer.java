/*
 * Renders a one-column layout as an outer div that holds one div per cell, stacked in collection
 * order. render optionally adds marker comments and passes the control's properties to
 * renderSingleColumnLayoutFragment. That method writes the container's id, type and a style built
 * from visibility, margins, width and the debug flag, then calls
 * renderSingleColumnLayoutCellFragment for each cell. Each cell div gets alignment, a class built
 * from design, separation and background, its own size style, and finally the cell's content
 * rendered through the manager. Both fragment methods read the right-to-left flag from the system
 * object to mirror margins and alignment.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISingleColumnLayout;
import com.sap.ur.controls.ISingleColumnLayoutCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.LayoutCellDesign;
import com.sap.ur.enumerations.LayoutCellSeparation;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class SingleColumnLayoutRenderer extends AbstractRenderer {

	/*
* Renders a SingleColumnLayout
* @param element - the SingleColumnLayout Control
* @param manager - the controlling RenderManager
*/
	public void render(IControl element, IRenderManager manager) {
		ISingleColumnLayout pControl = (ISingleColumnLayout) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Simple class name for the marker, e.g. a.b.Layout gives Layout.
		name = name.substring(name.lastIndexOf('.') + 1);
		// Read once so the opening and closing markers are always written as a pair.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());

		renderSingleColumnLayoutFragment(manager, pControl, pControl.getId(), pControl.getCells(), pControl.getMarginTop(), pControl.getMarginBottom(), pControl.getMarginLeft(), pControl.getMarginRight(), pControl.getWidth(), pControl.getDebugMode(), pControl.getVisibility());

		if (markControls)
			out.print("<!--/URC-->");
	}

	/*
* Renders a <div>
*   Called by the SingleColumnLayout to render its contents.
* @param pControl  - the Control calling the fragement
* @param manager - the controlling RenderManager
*/
	public void renderSingleColumnLayoutFragment(IRenderManager manager, IControl pControl, String pId, ICollection pCells, String pMarginTop, String pMarginBottom, String pMarginLeft, String pMarginRight, String pWidth, boolean pDebugMode, Visibility pVisibility) {
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "div");
// default tag attributes
		styleCollector = new StringBuffer();

		// BLANK hides the div but keeps its space; other visibility values add nothing here.
		if (pVisibility == Visibility.BLANK) {
			String hidden = "hidden";
			styleCollector.append("visibility:").append(hidden).append(";");
		}

		String id = pId;
		// An empty id omits the attribute.
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
		String type = "SingleColumnLayout";
		TagRenderer.writeAttribute(out, "ct", type, encode);

		String topMargin = String.valueOf("0px");
		// null, empty and the literal string null all count as unset and fall back to 0px, and a
		// 0px margin is not written; e.g. 8px yields margin-top:8px; while unset yields nothing.
		if ((pMarginTop != null) && (!pMarginTop.equals("")) && (!pMarginTop.equals("null"))) {
			topMargin = pMarginTop;
		}
		if (!"0px".equals(topMargin)) {
			styleCollector.append("margin-top:").append(topMargin).append(";");
		}

		String bottomMargin = String.valueOf("0px");
		if ((pMarginBottom != null) && (!pMarginBottom.equals("")) && (!pMarginBottom.equals("null"))) {
			bottomMargin = pMarginBottom;
		}
		if (!"0px".equals(bottomMargin)) {
			styleCollector.append("margin-bottom:").append(bottomMargin).append(";");
		}

		// In right-to-left mode the left and right margins are swapped
		if (pSystem.getIsRTL()) {
			// Here the left property is written as margin-right and the right property as
			// margin-left, e.g. a left margin of 10px in RTL gives margin-right:10px;.
			String marginLeft = String.valueOf("0px");
			if ((pMarginLeft != null) && (!pMarginLeft.equals("")) && (!pMarginLeft.equals("null"))) {
				marginLeft = pMarginLeft;
			}
			if (!"0px".equals(marginLeft)) {
				styleCollector.append("margin-right:").append(marginLeft).append(";");
			}

			String marginRight = String.valueOf("0px");
			if ((pMarginRight != null) && (!pMarginRight.equals("")) && (!pMarginRight.equals("null"))) {
				marginRight = pMarginRight;
			}
			if (!"0px".equals(marginRight)) {
				styleCollector.append("margin-left:").append(marginRight).append(";");
			}
		} else {
			// Left-to-right keeps each margin on its own side, with the same unset and 0px rules.
			String marginLeft = String.valueOf("0px");
			if ((pMarginLeft != null) && (!pMarginLeft.equals("")) && (!pMarginLeft.equals("null"))) {
				marginLeft = pMarginLeft;
			}
			if (!"0px".equals(marginLeft)) {
				styleCollector.append("margin-left:").append(marginLeft).append(";");
			}

			String marginRight = String.valueOf("0px");
			if ((pMarginRight != null) && (!pMarginRight.equals("")) && (!pMarginRight.equals("null"))) {
				marginRight = pMarginRight;
			}
			if (!"0px".equals(marginRight)) {
				styleCollector.append("margin-right:").append(marginRight).append(";");
			}
		}

		// A width of 100% or empty is not written; pWidth must not be null, because equals is
		// called on it directly.
		if (!pWidth.equals("100%") && !pWidth.equals("")) {
			String width = pWidth;
			styleCollector.append("width:").append(width).append(";");
		}

		// Debug mode adds a border declaration to the container style.
		if (pDebugMode) {
			String debugBorder = "1 solid red";
			styleCollector.append("border:").append(debugBorder).append(";");
		}
		// Attach "style" attribute
		if (styleCollector.length() != 0) {
			// All declarations go out as one style attribute after id and ct, before the start tag
			// is closed.
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}
// </default tag attributes>

		TagRenderer.writeTagRightChar(out);
		// Render each cell in order.
		ListIterator iter = pCells.getListIterator();
		// An empty collection yields an empty div; each element must be an ISingleColumnLayoutCell
		// or the cast throws.
		while (iter.hasNext()) {
			ISingleColumnLayoutCell pRowCell = (ISingleColumnLayoutCell) iter.next();
			// Each cell writes its own complete div between this container's start and end tags.
			renderSingleColumnLayoutCellFragment(manager, pControl, pRowCell);
		}
		TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Writes one cell div: id, alignment, nowrap, class and style on the start tag, then the
	 * content, wrapped in a non-wrapping span when wrapping is off.
	 */
	public void renderSingleColumnLayoutCellFragment(IRenderManager manager, IControl pControl, ISingleColumnLayoutCell pCell) {
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "div");
		// default tag attributes
		styleCollector = new StringBuffer();

		String cellId = pCell.getId();
		if (!"".equals(cellId)) {
			TagRenderer.writeAttribute(out, "id", cellId, encode);
		}
		// FORCEDLEFT gives align=left only in RTL and RIGHT gives align=right only in LTR. CENTER
		// always gives align=center, JUSTIFY goes into the style as text-align, and ENDOFLINE maps
		// to left in RTL and right in LTR. Any other value writes no alignment.
		if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
			if (pSystem.getIsRTL()) {
				String alignValue = "left";
				TagRenderer.writeAttribute(out, "align", alignValue, encode);
			}
		} else {
			if ((pCell.getHAlign() == CellHAlign.RIGHT)) {
				if (!pSystem.getIsRTL()) {
					String alignValue = "right";
					TagRenderer.writeAttribute(out, "align", alignValue, encode);
				}
			} else {
				if (pCell.getHAlign() == CellHAlign.CENTER) {
					String alignValue = "center";
					TagRenderer.writeAttribute(out, "align", alignValue, encode);
				} else {
					if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
						String alignValue = "justify";
						styleCollector.append("text-align:").append(alignValue).append(";");
					} else {
						if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
							if (pSystem.getIsRTL()) {
								String alignValue = "left";
								TagRenderer.writeAttribute(out, "align", alignValue, encode);
							} else {
								String alignValue = "right";
								TagRenderer.writeAttribute(out, "align", alignValue, encode);
							}
						}
					}
				}
			}
		}

		// A non-wrapping cell gets an empty nowrap attribute here and a white-space:nowrap span
		// around its content below.
		if (!pCell.getWrapping()) {
			String noWrapValue = "";
			TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);
		}

		// The class is the design class followed by space-prefixed separation and background
		// classes, e.g. DEFAULT, SMALL and FILL1 give urLayoutDefault urLayoutGutterNar
		// urCellBgFill1; a design matching no branch leaves the string starting with a space.
		StringBuffer cellClass = new StringBuffer();

		if (pCell.getCellDesign() == LayoutCellDesign.DEFAULT) {
			cellClass.append("urLayoutDefault");
		} else {
			if (pCell.getCellDesign() == LayoutCellDesign.LRNOPAD) {
				cellClass.append("urLayoutLRNoPad");
			} else {
				if (pCell.getCellDesign() == LayoutCellDesign.LPAD) {
					cellClass.append("urLayoutLPad");
				} else {
					if (pCell.getCellDesign() == LayoutCellDesign.LRPAD) {
						cellClass.append("urLayoutLRPad");
					} else {
						if (pCell.getCellDesign() == LayoutCellDesign.PADLESS) {
							cellClass.append("urLayoutPadless");
						}
					}
				}
			}
		}

		// At most one separation class is added; values matching no branch add none.
		if (pCell.getCellSeparation() == LayoutCellSeparation.SMALL) {
			cellClass.append(" ").append("urLayoutGutterNar");
		} else {
			if (pCell.getCellSeparation() == LayoutCellSeparation.SMALLWITHLINE) {
				cellClass.append(" ").append("urLayoutGutterNarImg");
			} else {
				if (pCell.getCellSeparation() == LayoutCellSeparation.LARGE) {
					cellClass.append(" ").append("urLayoutGutterWid");
				} else {
					if (pCell.getCellSeparation() == LayoutCellSeparation.LARGEWITHLINE) {
						cellClass.append(" ").append("urLayoutGutterWidImg");
					} else {
						if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGE) {
							cellClass.append(" ").append("urLayoutGutterXL");
						} else {
							if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGEWITHLINE) {
								cellClass.append(" ").append("urLayoutGutterXLImg");
							}
						}
					}
				}
			}
		}

		// Likewise, at most one background class is added.
		if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER) {
			cellClass.append(" ").append("urCellBgHeader");
		} else {
			if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1) {
				cellClass.append(" ").append("urCellBgFill1");
			} else {
				if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2) {
					cellClass.append(" ").append("urCellBgFill2");
				} else {
					if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3) {
						cellClass.append(" ").append("urCellBgFill3");
					} else {
						if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN) {
							cellClass.append(" ").append("urCellBgPlain");
						} else {
							if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER) {
								cellClass.append(" ").append("urCellBgBorder");
							}
						}
					}
				}
			}
		}

		// The class attribute is written even when nothing matched and the buffer is empty.
		TagRenderer.writeAttribute(out, "class", cellClass, encode);

		// An unset width (null, empty or the string null) defaults to 100%, so a width declaration
		// is always written; height has no default and is written only when set.
		String cellWidth = String.valueOf("100%");
		if ((pCell.getWidth() != null) && (!pCell.getWidth().equals("")) && (!pCell.getWidth().equals("null"))) {
			cellWidth = pCell.getWidth();
		}
		if (!"".equals(cellWidth)) {
			styleCollector.append("width:").append(cellWidth).append(";");
		}

		String cellHeight = String.valueOf("");
		if ((pCell.getHeight() != null) && (!pCell.getHeight().equals("")) && (!pCell.getHeight().equals("null"))) {
			cellHeight = pCell.getHeight();
		}
		if (!"".equals(cellHeight)) {
			styleCollector.append("height:").append(cellHeight).append(";");
		}

		// Debug mode adds a border to this cell's style as well.
		if (pCell.getDebugMode()) {
			String debugBorder = "1 solid red";
			styleCollector.append("border:").append(debugBorder).append(";");
		}

		// Attach "style" attribute
		if (styleCollector.length() != 0) {
			// Style order is text-align (for JUSTIFY only), width, height, then border.
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}

// </default tag attributes>

		TagRenderer.writeTagRightChar(out);
		// Content comes after the start tag is closed; null content leaves the cell empty but
		// still closes any span and the div.
		if (!pCell.getWrapping()) {
			// Wrap the content in a non-wrapping <span>
			TagRenderer.writeBeginTag(out, "span");
			// A fresh buffer, so the cell's own style is not repeated on the span.
			styleCollector = new StringBuffer();
			String whiteSpace = "nowrap";
			styleCollector.append("white-space:").append(whiteSpace).append(";");
			if (styleCollector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			if (pCell.getContent() != null) {
				// The child is rendered between the span's start and end tags.
				manager.render(pCell.getContent());
			}
			TagRenderer.writeEndTag(out, "span");
		} else if (pCell.getContent() != null) {
			manager.render(pCell.getContent());
		}
		// Closes the cell div opened at the top of the method.
		TagRenderer.writeEndTag(out, "div");
	}
}
