/*
 * Renders a single-column layout control as HTML. render optionally brackets the output in marker
 * comments and passes the control's properties to renderSingleColumnLayoutFragment. That method
 * writes an outer div with id, ct and collected inline style, then calls
 * renderSingleColumnLayoutCellFragment once per cell in collection order. Each cell becomes a
 * nested div whose align attribute, class list and style come from the cell's enumerations and the
 * system's right-to-left flag, and whose content is handed back to the render manager. All output
 * goes to the manager's shared PrintWriter: attributes must be written between writeBeginTag and
 * writeTagRightChar, and child markup only after the tag is closed.
 */
package com.sap.ur.renderer.op6;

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

  /**
   * Casts the element to ISingleColumnLayout, so any other control type passed here fails with a
   * ClassCastException.
   */
  public void render(IControl element, IRenderManager manager) {
    ISingleColumnLayout pControl = (ISingleColumnLayout) element;
    
    PrintWriter out = manager.getWriter();
    
    String name = element.getClass().getName();
    // Keeps only the simple class name: for a.b.Layout, lastIndexOf finds the last dot and the
    // substring is Layout; with no dot, lastIndexOf returns -1 and the whole name is kept.
    name = name.substring(name.lastIndexOf('.') + 1);
    
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // The flag is read once so the opening and closing marker comments always appear together
    // around exactly the fragment output.
    if (markControls){out.print("<!--URC:"+name+"-->");}
    
    
    this.renderSingleColumnLayoutFragment(manager, pControl, pControl.getId(), pControl.getCells(), pControl.getMarginTop(),pControl.getMarginBottom(), pControl.getMarginLeft(), pControl.getMarginRight(), pControl.getWidth(), pControl.getDebugMode(), pControl.getVisibility());

    if (markControls){out.print("<!--/URC-->");}
    
  }
  
  /**
   * Internal rendering method which renders the resulting HTML code
   * @param manager Rendermanager instance.
   * @param pControl Source control instance.
   * @param pWidth Width of layout control.
   * @param pDebugMode If set false the layout cells no debug borders will be shown around the cells. 
   */
  public void renderSingleColumnLayoutFragment(IRenderManager manager, IControl pControl, String pId, ICollection pCells, String pMarginTop, String pMarginBottom, String pMarginLeft, String pMarginRight, String pWidth, boolean pDebugMode, Visibility pVisibility) {
    
    ISystem pSystem = manager.getSystemObject();
      
    PrintWriter out = manager.getWriter();
    
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;
      
    // The tag is only opened here; every writeAttribute call below must come before
    // writeTagRightChar closes it.
    TagRenderer.writeBeginTag(out, "div");
        
    styleCollector = new StringBuffer();
    
    // Visibility
    if (pVisibility == Visibility.BLANK){
        // BLANK hides the layout through visibility:hidden rather than skipping it, so the div and
        // all its cells are still written.
        String hidden = "hidden";
        styleCollector.append("visibility").append(':').append(hidden).append(';');
    }    
    
    String id = pId;
    // An empty id writes no id attribute.
    if (!"".equals(id)) TagRenderer.writeAttribute(out, "id", id, encode);
    
    String controlType = "SingleColumnLayout";
    TagRenderer.writeAttribute(out, "ct", controlType, encode);
    
    // Margins
    String marginTop = String.valueOf("0px");
    // A margin counts as unset when null, empty or the literal text null. Unset falls back to 0px,
    // and 0px is never written, so a default margin adds nothing to the style.
    if (pMarginTop != null && !pMarginTop.equals("") && !pMarginTop.equals("null")) marginTop = pMarginTop;
    if (!"0px".equals(marginTop)) styleCollector.append("margin-top").append(':').append(marginTop).append(';');
    
    String marginBottom = String.valueOf("0px");
    if (pMarginBottom != null && !pMarginBottom.equals("") && !pMarginBottom.equals("null")) marginBottom = pMarginBottom;
    if (!"0px".equals(marginBottom)) styleCollector.append("margin-bottom").append(':').append(marginBottom).append(';');
    
    // In right-to-left mode the margins trade sides: pMarginLeft is emitted as margin-right and
    // pMarginRight as margin-left, e.g. pMarginLeft 10px yields margin-right:10px;.
    if ( pSystem.getIsRTL() ) {
       String marginLeft = String.valueOf("0px");
       if (pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) marginLeft = pMarginLeft;
       if (!"0px".equals(marginLeft)) styleCollector.append("margin-right").append(':').append(marginLeft).append(';');
       
       String marginRight = String.valueOf("0px");
       if (pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) marginRight = pMarginRight;
       if (!"0px".equals(marginRight)) styleCollector.append("margin-left").append(':').append(marginRight).append(';');
    } else {
       String marginLeft = String.valueOf("0px");
       if (pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) marginLeft = pMarginLeft;
       if (!"0px".equals(marginLeft)) styleCollector.append("margin-left").append(':').append(marginLeft).append(';');
       
       String marginRight = String.valueOf("0px");
       if (pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) marginRight = pMarginRight;
       if (!"0px".equals(marginRight)) styleCollector.append("margin-right").append(':').append(marginRight).append(';');
    }
    
    // Width 
    if (!pWidth.equals("100%") && !pWidth.equals("")){
        // Width is written only when it is neither 100% nor empty; pWidth must not be null because
        // equals is called on it directly.
        String width = pWidth;
        styleCollector.append("width").append(':').append(width).append(';');
    }
    
    // Debugmode - if control-specific debugmode is set -> show red border
    if (pDebugMode){
      String debugBorder = "1 solid red";
      styleCollector.append("border").append(':').append(debugBorder).append(';');
    }
    
    // Declarations are collected in the order visibility, margins, width, border; e.g. BLANK with
    // a 5px top margin gives visibility:hidden;margin-top:5px;. An empty buffer writes no style
    // attribute.
    if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    
    TagRenderer.writeTagRightChar(out); 
    
    // Cells are rendered in list order inside the still-open div, and each element must be an
    // ISingleColumnLayoutCell or the cast fails; an empty collection leaves an empty div.
    ListIterator iter = pCells.getListIterator();
    while(iter.hasNext()) {
      ISingleColumnLayoutCell pRowCell = (ISingleColumnLayoutCell)iter.next();
      this.renderSingleColumnLayoutCellFragment(manager, pControl, pRowCell);
    }
      
    TagRenderer.writeEndTag(out, "div");

  }

  /**
   * Writes one cell div for pCell inside the layout's open div; pControl is passed along but not
   * read here.
   */
  public void renderSingleColumnLayoutCellFragment(IRenderManager manager, IControl pControl, ISingleColumnLayoutCell pCell){
    
    ISystem pSystem = manager.getSystemObject();   
      
    PrintWriter out = manager.getWriter();
    
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "div");
    
    styleCollector = new StringBuffer();
    
    String id = pCell.getId();
    if (!"".equals(id)) TagRenderer.writeAttribute(out, "id", id, encode);

    // HALIGN - horizontal alignment of the content
    if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {               
      // FORCEDLEFT writes align=left only in right-to-left mode; in left-to-right mode no align
      // attribute is written.
      if (pSystem.getIsRTL()) {
        String align = "left";
        TagRenderer.writeAttribute(out, "align", align, encode);
      }
    } else if (pCell.getHAlign() == CellHAlign.RIGHT) {
      // RIGHT mirrors FORCEDLEFT: align=right is written only when not right-to-left.
      if (!pSystem.getIsRTL()) {
        String align = "right";
        TagRenderer.writeAttribute(out, "align", align, encode);
      }
    } else if (pCell.getHAlign() == CellHAlign.CENTER) {
      String align = "center";
      TagRenderer.writeAttribute(out, "align", align, encode);
    } else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
      String align = "justify";
      // JUSTIFY is the one alignment that goes into the style rather than the align attribute.
      styleCollector.append("text-align").append(':').append(align).append(';');
    } else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
      // ENDOFLINE always writes an attribute and picks the side by direction: left in RTL, right
      // otherwise. Alignments not matched in this chain write nothing.
      if (pSystem.getIsRTL()) {
        String align = "left";
        TagRenderer.writeAttribute(out, "align", align, encode);
      } else {
        String align = "right";
        TagRenderer.writeAttribute(out, "align", align, encode);
      }
    }
    
    // Wrapping
    if ( !pCell.getWrapping() ) {
      // The nowrap attribute is written with an empty value; non-wrapping content is also wrapped
      // in a span with white-space:nowrap further down.
      String noWrap = ""; 
      TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
    }
    
    // Every class name except the cell design is appended with a leading space, so the three
    // groups join into one list; e.g. DEFAULT, SMALL and FILL1 give urLayoutDefault
    // urLayoutGutterNar urCellBgFill1. If no cell design matches, the list starts with a space.
    StringBuffer cellClass = new StringBuffer();
    
    // Basic design of cell.
    if (pCell.getCellDesign() == LayoutCellDesign.DEFAULT) {                
      cellClass.append("urLayoutDefault");
    } else if (pCell.getCellDesign() == LayoutCellDesign.LRNOPAD) {        
      cellClass.append("urLayoutLRNoPad");
    } else if (pCell.getCellDesign() == LayoutCellDesign.LPAD) {           
      cellClass.append("urLayoutLPad");
    } else if (pCell.getCellDesign() == LayoutCellDesign.LRPAD) {          
      cellClass.append("urLayoutLRPad");
    } else if (pCell.getCellDesign() == LayoutCellDesign.PADLESS) {        
      cellClass.append("urLayoutPadless");
    }

    // Width of gutter of the cell border to its contents.
    if (pCell.getCellSeparation() == LayoutCellSeparation.SMALL) {         
      cellClass.append(" urLayoutGutterNar");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.SMALLWITHLINE) { 
      cellClass.append(" urLayoutGutterNarImg");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.LARGE) {
      cellClass.append(" urLayoutGutterWid");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.LARGEWITHLINE) { 
      cellClass.append(" urLayoutGutterWidImg");
    // Width of gutter of the cell border to its contents. Extra large.
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGE) {         
      cellClass.append(" urLayoutGutterXL");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGEWITHLINE) { 
      cellClass.append(" urLayoutGutterXLImg");
    }
        
    // Background design.
    // <code>cellBackgroundDesignFill1</code>, <code>cellBackgroundDesignFill2</code>, <code>cellBackgroundDesignFill3</code>,
    // <code>cellBackgroundDesignPlain</code>, <code>cellBackgroundDesignBorder</code>, <code>cellBackgroundDesignHeader</code>
    if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER) {  
      cellClass.append(" urCellBgHeader");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1) {    
      cellClass.append(" urCellBgFill1");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2) {   
      cellClass.append(" urCellBgFill2");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3) {   
      cellClass.append(" urCellBgFill3");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN) {
      cellClass.append(" urCellBgPlain");
    } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER) { 
      cellClass.append(" urCellBgBorder");
    } 

    // The class attribute is always written, even when no enumeration matched and cellClass is
    // empty.
    TagRenderer.writeAttribute(out, "class", cellClass, encode);
    
    // WIDTH - Specifies the width of the layout cell.
    String width = String.valueOf("100%");
    // A width that is null, empty or the text null falls back to 100%, so a width declaration is
    // always written; e.g. an unset width yields width:100%;.
    if (pCell.getWidth() != null && !pCell.getWidth().equals("") && !pCell.getWidth().equals("null")) width = pCell.getWidth();
    if (!"".equals(width)) styleCollector.append("width").append(':').append(width).append(';');
    
    // HEIGHT - Specifies the height of the layout cell.
    String height = String.valueOf("");
    // Height has no fallback, so an unset height writes no height declaration.
    if (pCell.getHeight() != null && !pCell.getHeight().equals("") && !pCell.getHeight().equals("null")) height = pCell.getHeight();
    if (!"".equals(height)) styleCollector.append("height").append(':').append(height).append(';');
    
    // Debugmode - if cell-specific debugmode is set -> show red border
    if (pCell.getDebugMode()){
      String debugBorder = "1 solid red";
      styleCollector.append("border").append(':').append(debugBorder).append(';');
    }
    
    // The cell style holds text-align from JUSTIFY first, then width, height and border, in that
    // order.
    if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);

    TagRenderer.writeTagRightChar(out); 
    
    
    // Wrapping
    if ( !pCell.getWrapping() ) 
    { 
        // The span sits inside the cell div and encloses the content, so its end tag must be
        // written before the div's.
        TagRenderer.writeBeginTag(out, "span");
        
        styleCollector = new StringBuffer();  
        // Wrapping
        String whiteSpace = "nowrap";
        styleCollector.append("white-space").append(':').append(whiteSpace).append(';');
        
        if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        
        TagRenderer.writeTagRightChar(out); 
        
        // Null content leaves the span empty; otherwise the manager renders the content into the
        // same writer between this cell's tags.
        if (pCell.getContent() != null){
          manager.render(pCell.getContent());
        }

        TagRenderer.writeEndTag(out, "span");
    }
    else
    { 
        if (pCell.getContent() != null){
            manager.render(pCell.getContent());
        }
    }
    
    TagRenderer.writeEndTag(out, "div");

  }
  
}
