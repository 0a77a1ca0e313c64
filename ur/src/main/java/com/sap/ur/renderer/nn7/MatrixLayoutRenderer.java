/*
 * Renders a matrix layout control as an HTML table. render optionally wraps the output in
 * control-marking comments and passes the layout's properties to renderMatrixLayoutFragment. That
 * method writes the table start tag, with inline style built from visibility, fixed layout,
 * margins, size and a debug border, then a tbody. Each row goes to renderMatrixLayoutRowFragment,
 * which writes a tr and sends each cell to renderMatrixLayoutCellFragment. The cell method writes
 * a td with alignment, spans, wrapping, CSS classes and style, then hands the cell content back to
 * the render manager, so nested controls are written inside the td. All output goes in sequence to
 * the render manager's writer, and every attribute value is written with encode set to false.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMatrixLayout;
import com.sap.ur.controls.IMatrixLayoutCell;
import com.sap.ur.controls.IMatrixLayoutRow;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.LayoutCellDesign;
import com.sap.ur.enumerations.LayoutCellSeparation;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/** 
 * 
 * @see com.sap.ur.controls.IMatrixLayout
 */
public class MatrixLayoutRenderer extends AbstractRenderer
{
  /**
   * renders the passed control
   * @param pControl the control to render
   * @param pRenderManager the RenderManager to be used for rendering
   */  
  public void render(IControl pControl, IRenderManager pRenderManager)
  {
    // The cast throws ClassCastException if the control passed in is not an IMatrixLayout.
    IMatrixLayout pMatrixLayouto = (IMatrixLayout)pControl;
    PrintWriter out = pRenderManager.getWriter();
    // The marker name is the simple name of the control's runtime class, e.g. "a.b.MatrixLayout"
    // becomes "MatrixLayout". lastIndexOf returns -1 when there is no dot, so substring(0) keeps
    // the whole name.
    String sCls = pControl.getClass().getName();
    int index = sCls.lastIndexOf('.');
    sCls = sCls.substring(index+1);
    boolean isMarking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
       
    // This opening marker is paired with the closing marker written after the fragment, and both
    // depend on the same flag so they always match.
    if(isMarking) {
      out.print("<!--URC:" + sCls + "-->");
    } 
        

    // Every layout property is read here and passed explicitly, so the fragment method can also be
    // called with values that do not come from an IMatrixLayout.
    this.renderMatrixLayoutFragment(pRenderManager, pMatrixLayouto,
                                    pMatrixLayouto.getId(), pMatrixLayouto.getRows(),
                                    pMatrixLayouto.getFixedLayout(), pMatrixLayouto.getMarginTop(),
                                    pMatrixLayouto.getMarginBottom(), pMatrixLayouto.getMarginLeft(),
                                    pMatrixLayouto.getMarginRight(), pMatrixLayouto.getWidth(),
                                    pMatrixLayouto.getHeight(), pMatrixLayouto.getDebugMode(),
                                    pMatrixLayouto.getVisibility());

    if(isMarking) {
      out.print("<!--/URC-->");
    }    
  }
  
  
  /**
   * Renders the matrixLayout control as HTML fragment to the out writer from RenderManager
   * 
   * @param pRenderManager the RenderManager to be used for rendering
   * @param pControl the control to render
   * @param pId the Id of the control
   * @param pRows the collection of IMatrixLayoutRow objects
   * @param pFixedLayout the indicator whether fixd layout should be applied to the control's table element
   * @param pMarginTop the marginTop of the control
   * @param pMarginBottom the marginBottom of the control
   * @param pMarginLeft the marginLeft of the control
   * @param pMarginRight the marginRight of the control
   * @param pWidth the width of the control
   * @param pHeight the height of the control
   * @param pDebugMode the indicator whether the debugMode should be applied to the control's table element.
   * @param pVisibility the visibility of the control
   */
  public void renderMatrixLayoutFragment(IRenderManager pRenderManager, IControl pControl, 
                                         String pId, ICollection pRows, 
                                         boolean pFixedLayout, String  pMarginTop,
                                         String  pMarginBottom, String  pMarginLeft,
                                         String  pMarginRight, String  pWidth,
                                         String  pHeight, boolean pDebugMode,
                                         Visibility pVisibility)
  {        
    // The system object supplies the right-to-left flag that decides below how left and right
    // margins are written.
    ISystem pSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer sbuf = new StringBuffer();

    
    // With encode false, id, style and other values go into the markup exactly as given.
    boolean encode = false;
          
    // writeBeginTag opens "<table" without the closing bracket. Each writeAttribute call up to
    // writeTagRightChar adds to this start tag, so attributes must be written in that window.
    TagRenderer.writeBeginTag(out,"table");
    // sbuf gathers CSS declarations such as "visibility:hidden;" and is written as one style
    // attribute only after all the other table attributes.
    sbuf = new StringBuffer();  
    // Only BLANK adds visibility:hidden; any other visibility value adds nothing here.
    if (pVisibility == Visibility.BLANK)
    {
      String pVisibiliy = "hidden";
      sbuf.append("visibility:").append(pVisibiliy).append(";");
    }

    if (pFixedLayout)
    {
      String pLayout = "fixed";
      sbuf.append("table-layout:").append(pLayout).append(";");
    }

    // cellspacing and cellpadding are always written as 0.
    String sCellSpace = String.valueOf(0);
    TagRenderer.writeAttribute(out,"cellspacing", sCellSpace,encode);
    String sCellPadding = String.valueOf(0);
    TagRenderer.writeAttribute(out,"cellpadding", sCellPadding,encode);
    
      String sTmpId = pId;
      // Only an empty id suppresses the id attribute.
      if (!"".equals(sTmpId))
      {
        TagRenderer.writeAttribute(out,"id",sTmpId,encode);
      }
    
    String sCt = "MatrixLayout";
    TagRenderer.writeAttribute(out,"ct",sCt,encode);
        
    String sStyle = "urMatrixLayout";
    TagRenderer.writeAttribute(out,"class", sStyle,encode);

      String sMarginTop = String.valueOf("0px");

      // String.valueOf turns a null margin into "null", which is why the check treats null, "" and
      // "null" alike and falls back to "0px". A value of "0px" is then left out, while "5px"
      // yields "margin-top:5px;".
      String sTmpMarg = String.valueOf(pMarginTop);
      if(!(sTmpMarg == null || sTmpMarg.equals("") || sTmpMarg.equals("null"))) sMarginTop=sTmpMarg;
      if(!"0px".equals(sMarginTop))
      {
        sbuf.append("margin-top:").append(sMarginTop).append(";");
      }

      String sMarginBottom = String.valueOf("0px");

      sTmpMarg = String.valueOf(pMarginBottom);
      if(!(sTmpMarg == null || sTmpMarg.equals("") || sTmpMarg.equals("null"))) sMarginBottom=sTmpMarg;
      if(!"0px".equals(sMarginBottom))
      {
        sbuf.append("margin-bottom:").append(sMarginBottom).append(";");
      }


      // In right-to-left mode the left margin value is written as margin-right and the right value
      // as margin-left. Otherwise both side values are written as padding-left and padding-right
      // instead of margins.
      if(pSystem.getIsRTL())
      {

        String sMarginLeft = String.valueOf("0px");

        sTmpMarg = String.valueOf(pMarginLeft);
        if(!(sTmpMarg == null || sTmpMarg.equals("") || sTmpMarg.equals("null"))) sMarginLeft=sTmpMarg;
        if(!"0px".equals(sMarginLeft))
        {
          sbuf.append("margin-right:").append(sMarginLeft).append(";");
        }

        String sMarginRight = String.valueOf("0px");

        sTmpMarg = String.valueOf(pMarginRight);
        if(!(sTmpMarg == null || sTmpMarg.equals("") || sTmpMarg.equals("null"))) sMarginRight=sTmpMarg;
        if(!"0px".equals(sMarginRight))
        {
          sbuf.append("margin-left:").append(sMarginRight).append(";");
        }
      }
      else
      {
        String sMarginLeft = String.valueOf("0px");

        sTmpMarg = String.valueOf(pMarginLeft);
        if(!(sTmpMarg == null || sTmpMarg.equals("") || sTmpMarg.equals("null"))) sMarginLeft=sTmpMarg;
        if(!"0px".equals(sMarginLeft))
        {
          sbuf.append("padding-left:").append(sMarginLeft).append(";");
        }

        String sMarginRight = String.valueOf("0px");

        sTmpMarg = String.valueOf(pMarginRight);
        if(!(sTmpMarg == null || sTmpMarg.equals("") || sTmpMarg.equals("null"))) sMarginRight=sTmpMarg;
        if(!"0px".equals(sMarginRight))
        {
          sbuf.append("padding-right:").append(sMarginRight).append(";");
        }
      }


      // Height and width default to empty and are added only when set, e.g. width "100%" yields
      // "width:100%;".
      String sHeight = String.valueOf("");

      String sTmpH = String.valueOf(pHeight);
      if(!(sTmpH == null || sTmpH.equals("") || sTmpH.equals("null"))) sHeight=sTmpH;
      if(!"".equals(sHeight))
      {
        sbuf.append("height:").append(sHeight).append(";");
        }
      String sWidth = String.valueOf("");

      String sTmpW = String.valueOf(pWidth);
      if(!(sTmpW == null || sTmpW.equals("") || sTmpW.equals("null"))) sWidth=sTmpW;
      if(!"".equals(sWidth))
      {
        sbuf.append("width:").append(sWidth).append(";");
        }


      // A border attribute is always written: 1 in debug mode, 0 otherwise.
      if(pDebugMode)
      {
        String sDebugMode = String.valueOf(1);
        TagRenderer.writeAttribute(out,"border", sDebugMode,encode);
      }
      else
      {
        String sDebugMode = String.valueOf(0);
        TagRenderer.writeAttribute(out,"border", sDebugMode,encode);
      }

      // The style attribute is written only when at least one declaration was collected.
      if(sbuf.length()!= 0) TagRenderer.writeAttribute(out,"style",sbuf.toString(),encode);

         
        // This closes the table start tag, so no table attribute can be written after this point.
        TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"tbody");

      String sClass = "urLinStd";
      TagRenderer.writeAttribute(out,"class", sClass,encode);

      TagRenderer.writeTagRightChar(out);
      
      //render rows      
      for(ListIterator iter = pRows.getListIterator(); iter.hasNext();)
      {
        // Rows are rendered in the collection's iteration order, and each element must be an
        // IMatrixLayoutRow or the cast fails.
        IMatrixLayoutRow pGridRow = (IMatrixLayoutRow)iter.next();
        this.renderMatrixLayoutRowFragment(pRenderManager, pControl, pGridRow);
      }
      
      // The end tags are written in reverse order of opening, tbody and then table.
      TagRenderer.writeEndTag(out,"tbody");
    TagRenderer.writeEndTag(out,"table");
  }

  /**
   * Renders the matrixLayout row as HTML fragment to the out writer from RenderManager
   * 
   * @param pRenderManager the RenderManager to be used for rendering
   * @param pControl the control to render
   * @param pRow the row of IMatrixLayoutRow object
   */
  public void renderMatrixLayoutRowFragment(IRenderManager pRenderManager, IControl pControl, IMatrixLayoutRow pRow)
  {        
    pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    
    // The tr start tag gets no attributes and is closed at once.
    TagRenderer.writeBeginTag(out,"tr");
      TagRenderer.writeTagRightChar(out);
    
    //render cells
    ListIterator iter = pRow.getCells().getListIterator();            
    // Cells are rendered in list order. Column placement comes only from that order and each
    // cell's colspan and rowspan.
    for(; iter.hasNext();)
    {
      IMatrixLayoutCell pRowCell = (IMatrixLayoutCell)iter.next();
      this.renderMatrixLayoutCellFragment(pRenderManager, pControl, pRowCell);
    }        
    TagRenderer.writeEndTag(out,"tr");
  }

  /**
   * Renders the matrixLayoutCell as HTML fragment to the out writer from RenderManager
   * 
   * @param pRenderManager the RenderManager to be used for rendering
   * @param pControl the control to render
   * @param pCell the cell of IMatrixLayoutCell object
   */
  public void renderMatrixLayoutCellFragment(IRenderManager pRenderManager, IControl pControl, IMatrixLayoutCell pCell)
  {        
    ISystem pSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer sbuf = new StringBuffer(); 

    boolean encode = false;
    // As with the table, the td start tag stays open until writeTagRightChar, and sbuf collects
    // width, height and justify declarations for the style attribute.
    TagRenderer.writeBeginTag(out,"td");
    sbuf = new StringBuffer(); 
    // FORCEDLEFT writes align=left only in right-to-left mode, and RIGHT writes align=right only
    // in left-to-right mode. CENTER always writes align=center, JUSTIFY goes into style as
    // text-align, and ENDOFLINE resolves to left in right-to-left mode and right otherwise. Any
    // other value writes no alignment.
    if(pCell.getHAlign() == CellHAlign.FORCEDLEFT)
    {
      if(pSystem.getIsRTL())
      {
        String sAlign = "left";
        TagRenderer.writeAttribute(out,"align", sAlign,encode);
        }
    }
    else if(pCell.getHAlign() == CellHAlign.RIGHT)
    {
      if(!pSystem.getIsRTL())
      {
        String sAlign = "right";
        TagRenderer.writeAttribute(out,"align", sAlign,encode);
        }
    }
    else if(pCell.getHAlign() == CellHAlign.CENTER)
    {
      String sAlign = "center";
      TagRenderer.writeAttribute(out,"align", sAlign,encode);
    }
    else if(pCell.getHAlign() == CellHAlign.JUSTIFY)
    {
      String sAlign = "justify";
      sbuf.append("text-align:").append(sAlign).append(";");
    }
    else if(pCell.getHAlign() == CellHAlign.ENDOFLINE)
    {
      if(pSystem.getIsRTL())
      {
        String sAlign = "left";
        TagRenderer.writeAttribute(out,"align", sAlign,encode);
      }
      else
      {
        String sAlign = "right";
        TagRenderer.writeAttribute(out,"align", sAlign,encode);
      }
    }


    // The vertical alignment is compared through the string forms of the enum values, so MIDDLE
    // writes nothing and TOP writes a valign attribute holding TOP's string form.
    String sValign = String.valueOf(CellVAlign.MIDDLE);

    String sTmpV = String.valueOf(pCell.getVAlign());
    if(!sTmpV.equals("")) sValign=sTmpV;
    if(!(String.valueOf(CellVAlign.MIDDLE)).equals(sValign))
    {
      TagRenderer.writeAttribute(out,"valign",sValign,encode);
      }

    String sWidth = String.valueOf("");

    // As in the table method, a null, empty or "null" width is treated as unset.
    String sTmpW = String.valueOf(pCell.getWidth());
    if(!(sTmpW == null || sTmpW.equals("") || sTmpW.equals("null"))) sWidth=sTmpW;
    if(!"".equals(sWidth))
    {
      sbuf.append("width:").append(sWidth).append(";");
      }

    String sHeight = String.valueOf("");

    String sTmpH = String.valueOf(pCell.getHeight());
    if(!(sTmpH == null || sTmpH.equals("") || sTmpH.equals("null"))) sHeight=sTmpH;
    if(!"".equals(sHeight))
    {
      sbuf.append("height:").append(sHeight).append(";");
      }

    // A span of 1 is omitted, while a span of 2 writes colspan="2". Row span follows the same rule
    // below.
    String sColSpan = String.valueOf(pCell.getColSpan());
    if(!(String.valueOf(1)).equals(sColSpan))
    {
      TagRenderer.writeAttribute(out,"colspan",sColSpan,encode);
    }
    
    String sRowSpan = String.valueOf(pCell.getRowSpan());
    if(!(String.valueOf(1)).equals(sRowSpan))
    {
      TagRenderer.writeAttribute(out,"rowspan",sRowSpan,encode);
    }
    
    // nowrap is written with an empty value only when wrapping is turned off.
    if(!pCell.getWrapping())
    {
      String sNoWrap = "";
      TagRenderer.writeAttribute(out,"nowrap",sNoWrap,encode);
      }
      
    // The class list is built in a fixed order: the background class followed by a space, the cell
    // design class, the separation class with a leading space, and then the alignment class. For
    // example, FILL1, LPAD and SMALL give "urCellBgFill1 urLayoutLPad urLayoutGutterNar".
    StringBuffer ccss = new StringBuffer();
    
    if(pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER)
    {
      ccss.append("urCellBgHeader");   
      ccss.append(" "); 
    }
    else if(pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1)
    {
      ccss.append("urCellBgFill1");   
      ccss.append(" ");
    }
    else if(pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2)
    {
      ccss.append("urCellBgFill2"); 
      ccss.append(" ");
    }
    else if(pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3)
    {
      ccss.append("urCellBgFill3"); 
      ccss.append(" ");
    }
    else if(pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN)
    {
      ccss.append("urCellBgPlain"); 
      ccss.append(" ");
    }
    else if(pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER)
    {
      ccss.append("urCellBgBorder"); 
      ccss.append(" ");
    }
    
    if(pCell.getCellDesign() == LayoutCellDesign.DEFAULT)
    {
      ccss.append("urLayoutDefault");
    }
    else if(pCell.getCellDesign() == LayoutCellDesign.LRNOPAD)
    {
      ccss.append("urLayoutLRNoPad");
    }
    else if(pCell.getCellDesign() == LayoutCellDesign.LPAD)
    {
      ccss.append("urLayoutLPad");
    }
    else if(pCell.getCellDesign() == LayoutCellDesign.LRPAD)
    {
      ccss.append("urLayoutLRPad");
    }
    else if(pCell.getCellDesign() == LayoutCellDesign.PADLESS)
    {
      ccss.append("urLayoutPadless");
    }
    
    if(pCell.getCellSeparation() == LayoutCellSeparation.SMALL)
    {
      ccss.append(" urLayoutGutterNar");
    }
    else if(pCell.getCellSeparation() == LayoutCellSeparation.SMALLWITHLINE)
    {
      ccss.append(" urLayoutGutterNarImg");
    }
    else if(pCell.getCellSeparation() == LayoutCellSeparation.LARGE)
    {
      ccss.append(" urLayoutGutterWid");
    }
    else if(pCell.getCellSeparation() == LayoutCellSeparation.LARGEWITHLINE)
    {
      ccss.append(" urLayoutGutterWidImg");
    }
    else if(pCell.getCellSeparation() == LayoutCellSeparation.XLARGE)
    {
      ccss.append(" urLayoutGutterXL");
    }
    else if(pCell.getCellSeparation() == LayoutCellSeparation.XLARGEWITHLINE)
    {
      ccss.append(" urLayoutGutterXLImg");
    }
    
    // When advanced alignment is on, TOP and BASELINE also add a class, alongside any valign
    // attribute written above.
    if(pSystem.getHasAdvancedAlignment()){
      if(pCell.getVAlign() == CellVAlign.TOP){
        ccss.append(" ");
        ccss.append("urVaTo");
      }
      else if(pCell.getVAlign() == CellVAlign.BASELINE){
        ccss.append(" ");
        ccss.append("urVaba");
      }
    }
    
    // The class attribute is written even when no design, separation or alignment matched and the
    // buffer is empty.
    TagRenderer.writeAttribute(out,"class",ccss,encode);
    
    // deliver all style attributes 
    if(sbuf.length()!= 0) TagRenderer.writeAttribute(out,"style",sbuf.toString(),encode);

    // The td start tag is closed before the content is rendered, so nested markup ends up inside
    // the cell.
    TagRenderer.writeTagRightChar(out);

    // if cell has objekt, call renderManager to render objekt
    if(pCell.getContent() != null) pRenderManager.render(pCell.getContent());

    // When the content is not null, the render manager has already written it to the same writer,
    // so this end tag closes the cell after it. A cell without content becomes an empty td.
    TagRenderer.writeEndTag(out,"td");
  }

}
