/*
 * Lays out child controls in one column of HTML divs: an outer div carrying the layout's id,
 * margins, width, visibility and debug border, then one inner div per cell in the order the cell
 * collection's iterator yields them. render passes the layout's properties to
 * renderSingleColumnLayoutFragment, which loops over the cells and calls
 * renderSingleColumnLayoutCellFragment for each. That method maps the cell's alignment, wrapping,
 * design, separation and background to attributes and CSS classes, then hands the cell's content
 * control back to the render manager. Left and right depend on the system's right-to-left flag,
 * and all output goes to the render manager's one writer, so call order decides markup order.
 */
package com.sap.ur.renderer.ie6;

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


  public SingleColumnLayoutRenderer() {
  }
	
  public void render(IControl pControl, IRenderManager pRenderManager) {
    ISingleColumnLayout theControl = (ISingleColumnLayout)pControl;
    PrintWriter out = pRenderManager.getWriter();
    
    String sClassName    = pControl.getClass().getName();
    sClassName = sClassName.substring(sClassName.lastIndexOf('.') + 1);
    boolean bIsMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();

    // With control marking on, the layout's markup is wrapped in URC comments naming the simple
    // name of the control's runtime class.
    if (bIsMarkingEnabled) {
      out.print("<!--URC:" + sClassName + "-->");
    }

       renderSingleColumnLayoutFragment(pRenderManager,
                                        pControl,
    							                      theControl.getId(),
                                        theControl.getCells(),
                                        theControl.getMarginTop(),
                                        theControl.getMarginBottom(),
                                        theControl.getMarginLeft(),
                                        theControl.getMarginRight(),
                                        theControl.getWidth(),
                                        theControl.getDebugMode(),
                                        theControl.getVisibility());
    
    if (bIsMarkingEnabled) {
      out.print("<!--/URC-->");
    }
  }


  public void renderSingleColumnLayoutFragment(IRenderManager pRenderManager, IControl pControl,
                                               String pId, ICollection pCells, String pMarginTop, String pMarginBottom,
                                               String pMarginLeft, String pMarginRight, String pWidth, boolean pDebugMode,
                                               Visibility pVisibility) 
  {
    ISystem theSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "div");
    _style_collector =  new StringBuffer();
    // Style rules are gathered first and written as one style attribute after id and ct, so the
    // collector must be complete before the tag is closed; BLANK hides the div with
    // visibility:hidden, which keeps its space in the page.
    if (pVisibility == Visibility.BLANK) {
      _style_collector.append("visibility:").append("hidden").append(";");
    }
    String tmp = pId;
    if (!"".equals(tmp)) {
      TagRenderer.writeAttribute(out, "id", tmp, encode);
    }
    TagRenderer.writeAttribute(out, "ct", "SingleColumnLayout", encode);
    tmp = String.valueOf("0px");
    // A margin that is null, empty or the text "null" falls back to 0px, and a 0px margin is not
    // written, so a top margin of 5px yields margin-top:5px; while null yields nothing.
    if ((pMarginTop != null) && !(pMarginTop.equals("")) && !(pMarginTop.equals("null"))) {
        tmp = pMarginTop;
    }
    if (!"0px".equals(tmp)) {
      _style_collector.append("margin-top:").append(tmp).append(";");
    }
    tmp = String.valueOf("0px");
    if ((pMarginBottom != null) && !(pMarginBottom.equals("")) && !(pMarginBottom.equals("null"))) {
        tmp = pMarginBottom;
    }
    if (!"0px".equals(tmp)) {
      _style_collector.append("margin-bottom:").append(tmp).append(";");
    }
    // in right-to-left mode the left and right margins are swapped
    if (theSystem.getIsRTL()) {
      // In this branch a left margin of 8px is written as margin-right:8px, and the right margin
      // likewise becomes margin-left.
      tmp = String.valueOf("0px");
      if ((pMarginLeft != null) && !(pMarginLeft.equals("")) && !(pMarginLeft.equals("null"))) {
          tmp = pMarginLeft;
      }
      if (!"0px".equals(tmp)) {
        _style_collector.append("margin-right:").append(tmp).append(";");
      }
      tmp = String.valueOf("0px");
      if ((pMarginRight != null) && !(pMarginRight.equals("")) && !(pMarginRight.equals("null"))) {
          tmp = pMarginRight;
      }
      if (!"0px".equals(tmp)) {
        _style_collector.append("margin-left:").append(tmp).append(";");
      }
    } else {
      tmp = String.valueOf("0px");
      if ((pMarginLeft != null) && !(pMarginLeft.equals("")) && !(pMarginLeft.equals("null"))) {
          tmp = pMarginLeft;
      }
      if (!"0px".equals(tmp)) {
        _style_collector.append("margin-left:").append(tmp).append(";");
      }
      tmp = String.valueOf("0px");
      if ((pMarginRight != null) && !(pMarginRight.equals("")) && !(pMarginRight.equals("null"))) {
          tmp = pMarginRight;
      }
      if (!"0px".equals(tmp)) {
        _style_collector.append("margin-right:").append(tmp).append(";");
      }
    }
    tmp = pWidth;
    // A width of 100% or empty writes no width rule; any other value is written as given, e.g. 50%
    // gives width:50%;. pWidth must not be null, since equals is called on it directly.
    if (!(pWidth.equals("100%"))) {
      if (!pWidth.equals("")) {
        tmp = pWidth;
        _style_collector.append("width:").append(tmp).append(";");
      }
    }
    // Debug mode adds a border rule only to the layout's own div; each cell checks its own debug
    // flag.
    if (pDebugMode) {
      _style_collector.append("border:").append("1 solid red").append(";");
    }
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    
    // Each cell closes its own div before the next begins, so the layout's closing div must follow
    // the loop; an empty collection yields an empty outer div. Every element must be an
    // ISingleColumnLayoutCell or the cast fails.
    ListIterator iter = pCells.getListIterator(); 

    while (iter.hasNext()) {
      ISingleColumnLayoutCell pRowCell = (ISingleColumnLayoutCell)iter.next();
      renderSingleColumnLayoutCellFragment(pRenderManager, pControl, pRowCell);
    }
    
    TagRenderer.writeEndTag(out, "div");
  }

  public void renderSingleColumnLayoutCellFragment(IRenderManager pRenderManager,
                                            IControl pControl,
                                            ISingleColumnLayoutCell pCell)
  {
    ISystem theSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "div");
    _style_collector =  new StringBuffer();
    String tmp = pCell.getId();
    if (!"".equals(tmp)) {
      TagRenderer.writeAttribute(out, "id", tmp, encode);
    }
    // Alignment is written as the HTML align attribute except for JUSTIFY, which needs CSS
    // text-align. FORCEDLEFT writes align=left only in RTL and RIGHT writes align=right only in
    // left-to-right mode; ENDOFLINE picks right or left by direction, and any other value writes
    // no alignment.
    if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
      if (theSystem.getIsRTL())
        TagRenderer.writeAttribute(out, "align", "left", encode);
    } else if (pCell.getHAlign() == CellHAlign.RIGHT) {
      if (!theSystem.getIsRTL())
        TagRenderer.writeAttribute(out, "align", "right", encode);
    } else if (pCell.getHAlign() == CellHAlign.CENTER) {
      TagRenderer.writeAttribute(out, "align", "center", encode);
    } else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
      _style_collector.append("text-align:").append("justify").append(";");
    } else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
      if (theSystem.getIsRTL()) {
        TagRenderer.writeAttribute(out, "align", "left", encode);
      } else {
        TagRenderer.writeAttribute(out, "align", "right", encode);
      }
    }
    // A non-wrapping cell gets the nowrap attribute here and, further down, an extra span with
    // white-space:nowrap around its content.
    if (!pCell.getWrapping()) {
      TagRenderer.writeAttribute(out, "nowrap", "", encode);
    }

    StringBuffer tmpBuilder = new StringBuffer();
    // The class joins up to three parts, design first, then separation and background each with a
    // leading space; e.g. DEFAULT, SMALL and FILL1 give urLayoutDefault urLayoutGutterNar
    // urCellBgFill1. If no design matches, the string begins with a space, and the class attribute
    // is written even when empty.
    if (pCell.getCellDesign() == LayoutCellDesign.DEFAULT) {
      tmpBuilder.append("urLayoutDefault");
    } else if (pCell.getCellDesign() == LayoutCellDesign.LRNOPAD) {
      tmpBuilder.append("urLayoutLRNoPad");
    } else if (pCell.getCellDesign() == LayoutCellDesign.LPAD) {
      tmpBuilder.append("urLayoutLPad");
    } else if (pCell.getCellDesign() == LayoutCellDesign.LRPAD) {
      tmpBuilder.append("urLayoutLRPad");
    } else if (pCell.getCellDesign() == LayoutCellDesign.PADLESS){
      tmpBuilder.append("urLayoutPadless");
    }

    if (pCell.getCellSeparation() == LayoutCellSeparation.SMALL) {
      tmpBuilder.append(" urLayoutGutterNar");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.SMALLWITHLINE) {
      tmpBuilder.append(" urLayoutGutterNarImg");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.LARGE) {
      tmpBuilder.append(" urLayoutGutterWid");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.LARGEWITHLINE) {
      tmpBuilder.append(" urLayoutGutterWidImg");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGE) {
      tmpBuilder.append(" urLayoutGutterXL");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGEWITHLINE) {
      tmpBuilder.append(" urLayoutGutterXLImg");
    }

    if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER) {
      tmpBuilder.append(" urCellBgHeader");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1) {
      tmpBuilder.append(" urCellBgFill1");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2) {
      tmpBuilder.append(" urCellBgFill2");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3) {
      tmpBuilder.append(" urCellBgFill3");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN) {
      tmpBuilder.append(" urCellBgPlain");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER) {
      tmpBuilder.append(" urCellBgBorder");
    }

    TagRenderer.writeAttribute(out,"class",tmpBuilder,encode);

    // The width defaults to 100% when null, empty or "null", and a set value is never empty, so
    // every cell gets a width rule, e.g. width:100%; by default or width:30%; when set to 30%.
    tmp = String.valueOf("100%");
    if ((pCell.getWidth() != null) && !(pCell.getWidth().equals("")) && !(pCell.getWidth().equals("null"))) {
        tmp = pCell.getWidth();
    }
    if (!"".equals(tmp)) {
      _style_collector.append("width:").append(tmp).append(";");
    }
    // Height has no default, so it is written only when set.
    tmp = String.valueOf("");
    if ((pCell.getHeight() != null) && !(pCell.getHeight().equals("")) && !(pCell.getHeight().equals("null"))) {
        tmp = pCell.getHeight();
    }
    if (!"".equals(tmp)) {
      _style_collector.append("height:").append(tmp).append(";");
    }
    if (pCell.getDebugMode()) {
      _style_collector.append("border:").append("1 solid red").append(";");
    }
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    
    // Content goes inside the nowrap span when wrapping is off, otherwise straight into the cell
    // div; it is handed to the render manager at this point so it lands between the cell's start
    // and end tags, and a null content leaves the cell empty.
    if (!pCell.getWrapping()) {
      TagRenderer.writeBeginTag(out, "span");
      _style_collector =  new StringBuffer();
      _style_collector.append("white-space:").append("nowrap").append(";");
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
    
      if (pCell.getContent() != null) {
        pRenderManager.render(pCell.getContent());
      }

      TagRenderer.writeEndTag(out, "span");
    } else {
      if (pCell.getContent() != null) {
        pRenderManager.render(pCell.getContent());
      }
    }

    TagRenderer.writeEndTag(out, "div");
  }

}
