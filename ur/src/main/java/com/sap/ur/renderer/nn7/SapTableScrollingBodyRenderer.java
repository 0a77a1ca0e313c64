/*
 * Renders a scrolling table body as nested HTML tables. render casts the control, optionally
 * brackets the output in marker comments, and passes the control's fixed-row, fixed-column, column
 * and scrolling settings to renderSapTableScrollingBodyFragment. The fragment writes one
 * full-width outer table whose rows are an optional fixed-top row, a main row that is always
 * written, and an optional fixed-bottom row. The main row holds an optional fixed-left cell, the
 * column area and, when vertical scrolling is not NONE, a scrollbar cell. Child controls are
 * rendered in place through manager.render, so their markup lands inside whichever element is open
 * at that moment, and every opened tag is closed in reverse order.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableScrollingBody;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Declares no fields, so everything a call needs comes in through its arguments and the manager.
 */
public class SapTableScrollingBodyRenderer extends AbstractRenderer {

    /**
     * Rendering method for the given control : control data will be used to
     * generate HTML output.
     * @param element the current control that should be rendered
     * @param manager the IRenderManager that handles rendering of the whole
     *        Unified Rendering tree
     * @see IRenderManager
     * @see com.sap.ur.controls.IControl
     */
    public void render(IControl element, IRenderManager manager) {
      
        //prepare this control's data
        ISapTableScrollingBody pControl =  (ISapTableScrollingBody)element;
        PrintWriter out = manager.getWriter();
        //Get the name of the current printed control.
        //Intersting when debugging the UR tree.
      
        String name = element.getClass().getName();
        // Keeps only the simple class name. For a class a.b.Body, lastIndexOf finds the last dot
        // and +1 starts after it, giving "Body". A name with no dot gives -1+1 = 0 and stays
        // whole.
        name = name.substring(name.lastIndexOf('.')+1);
        
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        //When control marking is enabled, the output of this control is
        //enclosed in comments carrying the control's class name.
        if (markControls)
          out.print("<!--URC:"+name+"-->");
       
           
        //generate the HTML output.
        //render this control and perhaps some others (with the controls displaying algorithm, IRenderManager object may be used)
        renderSapTableScrollingBodyFragment(manager,pControl,
            pControl.getFixedTopRows(), pControl.getHasFixedTopRows(), pControl.getFixedLeftCols(), pControl.getHasFixedLeftCols(),  
            pControl.getFixedBottomRows(), pControl.getHasFixedBottomRows(),
            pControl.getCols(), pControl.getScrollVerticalMode(), pControl.getScrollHorizontal(), pControl.getScrollingHeight());

        // Tests the same markControls value as the opening marker, so the begin and end comments
        // always come as a pair.
        if (markControls)
          out.print("<!--/URC-->");
    }
    
    /**
     * This sub-routine is used to render an arbitrary fragment
     */
    public void renderSapTableScrollingBodyFragment(IRenderManager manager,IControl pControl,
                ICollection pFixedTopRows,
                boolean pHasFixedTopRows,
                ICollection pFixedLeftCols,
                boolean pHasFixedLeftCols,
                ICollection pFixedBottomRows,
                boolean pHasFixedBottomRows,
                ICollection pCols,
                ScrollingMode pScrollVerticalMode,
                ScrollingMode pScrollHorizontal,
                String pScrollingHeight) {

        manager.getSystemObject();
        
        // pFixedTopRows is read only when pHasFixedTopRows is set, pFixedLeftCols only when
        // pHasFixedLeftCols is set, and pFixedBottomRows only when pHasFixedBottomRows is set.
        // pCols is always iterated and must be non-null. Null entries in any collection are
        // skipped, and an empty collection leaves its container empty.
        PrintWriter out = manager.getWriter();
        // One collector serves every styled div. It is replaced by a new buffer before each use,
        // so declarations from an earlier div never carry into the next.
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;



       // The outer table has no padding, spacing or border and spans the full width; it holds the
       // fixed-top, main and fixed-bottom rows and is closed at the end of the method.
       TagRenderer.writeBeginTag(out, "table");
       TagRenderer.writeAttribute(out, "cellpadding", "0",
                encode);
       TagRenderer.writeAttribute(out, "cellspacing", "0",
                encode);
       TagRenderer.writeAttribute(out, "border", "0",
                encode);
       TagRenderer.writeAttribute(out, "width", "100%",
                encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "tbody");
       TagRenderer.writeTagRightChar(out);
       // The fixed-top row is one full-width cell whose overflow-hidden div wraps a nested table,
       // so the top-row controls are rendered inside that nested tbody and are clipped rather than
       // scrolled.
       if (pHasFixedTopRows)
        {
       TagRenderer.writeBeginTag(out, "tr");
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "td");
       TagRenderer.writeAttribute(out, "width", "100%",
                encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "div");
        _style_collector = new StringBuffer();
        String overflowValue = "hidden";

        _style_collector.append("overflow:").append(overflowValue).append(";");
         // This test is always true here because a declaration was just appended; it only keeps an
         // empty style attribute out.
         if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style",
                        _style_collector.toString(), encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "table");
       TagRenderer.writeAttribute(out, "cellpadding", "0",
                encode);
       TagRenderer.writeAttribute(out, "cellspacing", "0",
                encode);
       TagRenderer.writeAttribute(out, "border", "0",
                encode);
       TagRenderer.writeAttribute(out, "width", "100%",
                encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "tbody");
       TagRenderer.writeTagRightChar(out);
        ListIterator iter = pFixedTopRows.getListIterator();
        while (iter.hasNext()) {
            IControl pFixedTopRow = (IControl) iter.next();
            if (pFixedTopRow != null)
                manager.render(pFixedTopRow);
        }
       TagRenderer.writeEndTag(out, "tbody");
       TagRenderer.writeEndTag(out, "table");
       TagRenderer.writeEndTag(out, "div");
       TagRenderer.writeEndTag(out, "td");
        // Adds a spacer cell under the same condition that gives the main row its scrollbar cell,
        // so this row also has a cell in the scrollbar column.
        if (pScrollVerticalMode != ScrollingMode.NONE)
        {
       TagRenderer.writeBeginTag(out, "td");
       TagRenderer.writeAttribute(out, "class", "urSTScrlSpacer",
                encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeSpace(out);
       TagRenderer.writeEndTag(out, "td");
        }
       TagRenderer.writeEndTag(out, "tr");
        }
       // The main row is written whatever the flags are: an optional fixed-left cell, then the
       // column area, then the optional scrollbar cell.
       TagRenderer.writeBeginTag(out, "tr");
       TagRenderer.writeTagRightChar(out);
       // Unlike the top and bottom rows, the fixed-left controls are rendered straight into the
       // div, with no nested table around them.
       if (pHasFixedLeftCols)
        {
       TagRenderer.writeBeginTag(out, "td");
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "div");
        _style_collector = new StringBuffer();
        String overflowValue = "hidden";

        _style_collector.append("overflow:").append(overflowValue).append(";");
         if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style",
                        _style_collector.toString(), encode);
       TagRenderer.writeTagRightChar(out);
        ListIterator iter = pFixedLeftCols.getListIterator();
        while (iter.hasNext()) {
            IControl pFixedLeftCol = (IControl) iter.next();
            if (pFixedLeftCol != null)
                manager.render(pFixedLeftCol);
        }
       TagRenderer.writeEndTag(out, "div");
       TagRenderer.writeEndTag(out, "td");
        }
       TagRenderer.writeBeginTag(out, "td");
       TagRenderer.writeAttribute(out, "width", "100%",
                encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "div");
        // The column area's style becomes
        // "overflow:hidden;position:relative;height:100;width:100%;".
        _style_collector = new StringBuffer();
            // This overflowValue, like heightValue and the iter below, is declared at method
            // scope, unlike the block-local ones above. The scrollbar block and the fixed-bottom
            // block reuse them later.
            String overflowValue = "hidden";

        _style_collector.append("overflow:").append(overflowValue).append(";");
            String positionValue = "relative";

        _style_collector.append("position:").append(positionValue).append(";");
            String heightValue = String.valueOf(100);

        _style_collector.append("height:").append(heightValue).append(";");
            String widthValue = "100%";

        _style_collector.append("width:").append(widthValue).append(";");
         if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style",
                        _style_collector.toString(), encode);
       TagRenderer.writeTagRightChar(out);
        ListIterator iter = pCols.getListIterator();
        while (iter.hasNext()) {
            IControl pCol = (IControl) iter.next();
            if (pCol != null)
                manager.render(pCol);
        }
       TagRenderer.writeEndTag(out, "div");
       TagRenderer.writeEndTag(out, "td");
        // The scrollbar cell gets its own div, and pScrollVerticalMode decides that div's
        // overflow-y.
        if (pScrollVerticalMode !=
                ScrollingMode.NONE)
        {
       TagRenderer.writeBeginTag(out, "td");
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "div");
        _style_collector = new StringBuffer();
        // AUTO maps to overflow-y:auto, BOTH to scroll and HIDE to hidden. Any other mode except
        // NONE adds no overflow-y declaration, and the style then holds only the height.
        if (pScrollVerticalMode ==
                ScrollingMode.AUTO)
        {
            String overflowYValue = "auto";

        _style_collector.append("overflow-y:").append(overflowYValue).append(";");
        } else
        if (pScrollVerticalMode ==
                ScrollingMode.BOTH)
        {
            String overflowYValue = "scroll";

        _style_collector.append("overflow-y:").append(overflowYValue).append(";");
        } else
        if (pScrollVerticalMode ==
                ScrollingMode.HIDE)
        {
            String overflowYValue = "hidden";

        _style_collector.append("overflow-y:").append(overflowYValue).append(";");
        }
            // Reuses heightValue and replaces the "100" written for the column div. With the
            // scrollbar div fixed at 100px, mode AUTO and a scrolling height of "500", the content
            // is taller than the div, so the div scrolls.
            heightValue = "100px";

        _style_collector.append("height:").append(heightValue).append(";");
            String scrollClass = "urScrl";
       TagRenderer.writeAttribute(out, "class", scrollClass,
                encode);
         if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style",
                        _style_collector.toString(), encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "img");
       TagRenderer.writeAttribute(out, "width", "1",
                encode);
            // A 1-pixel-wide image whose height is pScrollingHeight is the only content of the
            // scroll div. The scroll range therefore follows that value, not the height of the
            // rendered columns.
            String imgHeight = pScrollingHeight;
       TagRenderer.writeAttribute(out, "height", imgHeight,
                encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeEndTag(out, "img");
       TagRenderer.writeEndTag(out, "div");
       TagRenderer.writeEndTag(out, "td");
        }
       TagRenderer.writeEndTag(out, "tr");
        // Fixed bottom rows are laid out like the fixed top rows, below the main row.
       if (pHasFixedBottomRows)
        {
       TagRenderer.writeBeginTag(out, "tr");
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "td");
       TagRenderer.writeAttribute(out, "width", "100%",
                encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "div");
        _style_collector = new StringBuffer();
        // overflowValue here is the method-scope "hidden" set for the column div, so this div gets
        // overflow:hidden like the fixed-top div.
        _style_collector.append("overflow:").append(overflowValue).append(";");
         if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style",
                        _style_collector.toString(), encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "table");
       TagRenderer.writeAttribute(out, "cellpadding", "0",
                encode);
       TagRenderer.writeAttribute(out, "cellspacing", "0",
                encode);
       TagRenderer.writeAttribute(out, "border", "0",
                encode);
       TagRenderer.writeAttribute(out, "width", "100%",
                encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "tbody");
       TagRenderer.writeTagRightChar(out);
        // Reuses the method-scope iterator variable from the column loop rather than declaring a
        // new one.
        iter = pFixedBottomRows.getListIterator();
        while (iter.hasNext()) {
            IControl pFixedBottomRow = (IControl) iter.next();
            if (pFixedBottomRow != null)
                manager.render(pFixedBottomRow);
        }
       TagRenderer.writeEndTag(out, "tbody");
       TagRenderer.writeEndTag(out, "table");
       TagRenderer.writeEndTag(out, "div");
       TagRenderer.writeEndTag(out, "td");
        // The spacer matches the one in the fixed-top row, so the bottom row also lines up with
        // the scrollbar column.
        if (pScrollVerticalMode != ScrollingMode.NONE)
        {
       TagRenderer.writeBeginTag(out, "td");
       TagRenderer.writeAttribute(out, "class", "urSTScrlSpacer",
                encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeSpace(out);
       TagRenderer.writeEndTag(out, "td");
        }
       TagRenderer.writeEndTag(out, "tr");
        }
       // Closes the outer tbody and table opened at the start. Every optional block above closes
       // its own tags first, so this nesting holds whichever flags are set.
       TagRenderer.writeEndTag(out, "tbody");
       TagRenderer.writeEndTag(out, "table");

    }
}
