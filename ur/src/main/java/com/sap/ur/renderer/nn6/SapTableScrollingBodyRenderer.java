/*
 * Writes the HTML for a scrolling table body as one outer table of up to three rows: fixed top
 * rows, a main row, and fixed bottom rows. `render` reads every setting from the control and
 * passes them to `renderSapTableScrollingBodyFragment`. That method writes the markup straight to
 * the manager's writer. Child rows and columns are not written here; each one is handed back to
 * `manager.render`, so their HTML lands inside the wrapper tags at the point of the call. When the
 * vertical mode is not NONE, every written row gets one extra trailing cell, so the rows keep the
 * same column count.
 */
package com.sap.ur.renderer.nn6;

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
 * Renderer class for management of SapTableScrollingBody
 */
public class SapTableScrollingBodyRenderer extends AbstractRenderer
{

    /**
     * Render entry for a control
     * @param element IContol
     * @param manager IRenderManager
     */

    public void render(IControl element, IRenderManager manager)
    {
        ISapTableScrollingBody pControl = (ISapTableScrollingBody) element;

        PrintWriter out;
        //please note that control renderer should always take writer from parameter manager
        out = manager.getWriter();

        // The comment marker uses the simple class name, for example "com.sap.ur.X" becomes "X". A
        // name with no dot gives index -1 + 1 = 0, so the whole name is kept.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        // The start marker and the end marker are both guarded by the same flag, read once here,
        // so they are always written as a pair around the fragment.
        if (markControls)
        {
            out.print("<!--URC:" + name + "-->");
        }

        // Every layout value comes from the control's getters. The fragment method can also be
        // called directly with other values, which is why it takes them as parameters.
        renderSapTableScrollingBodyFragment(
            manager,
            pControl,
            pControl.getFixedTopRows(),
            pControl.getHasFixedTopRows(),
            pControl.getFixedLeftCols(),
            pControl.getHasFixedLeftCols(),
            pControl.getFixedBottomRows(),
            pControl.getHasFixedBottomRows(),
            pControl.getCols(),
            pControl.getScrollVerticalMode(),
            pControl.getScrollHorizontal(),
            pControl.getScrollingHeight());

        if (markControls)
        {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders the SapTableScrollingBody as Fragment. of a control
     * @param manager IRenderManager
     * @param pControl IControl for which the Tablescrollingbody will be rendered
     * @param pFixedTopRows ICollection
     * @param pHasFixedTopRows boolean
     * @param pFixedLeftCols ICollection
     * @param pHasFixedLeftCols boolean
     * @param pFixedBottomRows ICollection
     * @param pHasFixedBottomRows boolean
     * @param pCols ICollection
     * @param pScrollVerticalMode ScrollingMode
     * @param pScrollHorizontal ScrollingMode
     * @param pScrollingHeight String
     */

    public void renderSapTableScrollingBodyFragment(
        IRenderManager manager,
        IControl pControl,
        ICollection pFixedTopRows,
        boolean pHasFixedTopRows,
        ICollection pFixedLeftCols,
        boolean pHasFixedLeftCols,
        ICollection pFixedBottomRows,
        boolean pHasFixedBottomRows,
        ICollection pCols,
        ScrollingMode pScrollVerticalMode,
        ScrollingMode pScrollHorizontal,
        String pScrollingHeight)
    {
        PrintWriter out;
        manager.getSystemObject();
        out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();

        // Every fixed literal below is written without encoding. Only the caller-supplied
        // scrolling height is written with encoding turned on.
        boolean encode = false;

        // The layout is an optional row of fixed top rows, then one main row, then an optional row
        // of fixed bottom rows. The main row holds
        // the optional fixed left columns, the content cell and an optional vertical scroll cell.
        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        // Only the flag decides whether this row is written, not whether the collection is empty.
        // When the flag is true, pFixedTopRows must be non-null, because its iterator is requested
        // at once.
        if (pHasFixedTopRows)
        {
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "div");

            _style_collector = new StringBuffer();
            String overflowValue;
            overflowValue = "hidden";

            // Overflow is hidden so that fixed rows wider than the cell are clipped instead of
            // stretching the outer table.
            _style_collector.append("overflow:").append(overflowValue).append(";");

            if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            ListIterator iter;
            IControl pFixedTopRow;
            // Null entries in the collection are skipped. Each other entry writes its own markup
            // through the render manager, inside the tbody opened above.
            for (iter = pFixedTopRows.getListIterator(); iter.hasNext();)
            {
                pFixedTopRow = (IControl) iter.next();
                if (pFixedTopRow != null)
                    manager.render(pFixedTopRow);
            }

            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");

            // This spacer cell matches the vertical scroll cell that the main row adds under the
            // same condition. Without it, this row would have one cell fewer than the main row.
            if (pScrollVerticalMode != ScrollingMode.NONE)
            {
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "class", "urSTScrlSpacer", encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeEndTag(out, "td");
            }

            TagRenderer.writeEndTag(out, "tr");
        }

        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        // The fixed-left cell gets no width attribute, so it takes only the space its content
        // needs. The content cell after it, at 100%, takes the rest.
        if (pHasFixedLeftCols)
        {
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "div");

            _style_collector = new StringBuffer();
            String overflowValue2;
            overflowValue2 = "hidden";

            _style_collector.append("overflow:").append(overflowValue2).append(";");

            if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            TagRenderer.writeTagRightChar(out);
            // This iterator is local to the if block. The `iter` declared further down is a
            // separate variable and is reused for the bottom rows.
            ListIterator iter;
            IControl pFixedLeftCol;
            for (iter = pFixedLeftCols.getListIterator(); iter.hasNext();)
            {
                pFixedLeftCol = (IControl) iter.next();
                if (pFixedLeftCol != null)
                    manager.render(pFixedLeftCol);
            }

            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");
        }

        // This is the content cell. Its relative positioning and hidden overflow keep the rendered
        // columns inside the cell's box.
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "div");

        _style_collector = new StringBuffer();
        String overflowValue3;
        overflowValue3 = "hidden";

        _style_collector.append("overflow:").append(overflowValue3).append(";");

        String positionValue;
        positionValue = "relative";

        _style_collector.append("position:").append(positionValue).append(";");

        String heightValue;
        heightValue = String.valueOf(100);

        _style_collector.append("height:").append(heightValue).append(";");

        String widthValue;
        widthValue = "100%";

        _style_collector.append("width:").append(widthValue).append(";");

        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        TagRenderer.writeTagRightChar(out);

        ListIterator iter;
        IControl pCol;
        // Columns are rendered in collection order and null entries are skipped. pCols must be
        // non-null, because this loop always runs.
        for (iter = pCols.getListIterator(); iter.hasNext();)
        {
            pCol = (IControl) iter.next();
            if (pCol != null)
                manager.render(pCol);
        }

        TagRenderer.writeEndTag(out, "div");
        TagRenderer.writeEndTag(out, "td");

        // The scroll cell sits to the right of the content cell.
        if (pScrollVerticalMode != ScrollingMode.NONE)
        {
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "div");

            _style_collector = new StringBuffer();

            String overflowYValue;
            // The mode maps to overflow-y as AUTO → auto, BOTH → scroll, HIDE → hidden. Any other
            // mode that is not NONE adds no overflow-y rule, so only the height is set.
            if (pScrollVerticalMode == ScrollingMode.AUTO)
            {
                overflowYValue = "auto";

                _style_collector.append("overflow-y:").append(overflowYValue).append(";");
            }
            else
                if (pScrollVerticalMode == ScrollingMode.BOTH)
                {
                    overflowYValue = "scroll";

                    _style_collector.append("overflow-y:").append(overflowYValue).append(";");
                }
                else
                    if (pScrollVerticalMode == ScrollingMode.HIDE)
                    {
                        overflowYValue = "hidden";

                        _style_collector.append("overflow-y:").append(overflowYValue).append(";");
                    }

            // The scroll div always has a fixed height of 100px. Only its inner content height
            // varies.
            String styleHeight;
            styleHeight = "100px";

            _style_collector.append("height:").append(styleHeight).append(";");

            String scrollClass;
            scrollClass = "urScrl";

            TagRenderer.writeAttribute(out, "class", scrollClass, encode);
            if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

            TagRenderer.writeTagRightChar(out);

            // A 1px-wide image as tall as pScrollingHeight gives the 100px div content of that
            // height. For example, a height of "2000" inside the 100px div produces a scrollbar
            // whose range covers 2000.
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);

            String scrollHeight;
            scrollHeight = pScrollingHeight;

            // The height value comes from the caller, so unlike the literal attributes it is
            // written with encoding turned on.
            TagRenderer.writeAttribute(out, "height", scrollHeight, true);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");
        }

        TagRenderer.writeEndTag(out, "tr");

        // Like the fixed top rows, this row is rendered only when the flag is true.
        if (pHasFixedBottomRows)
        {
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "div");

            _style_collector = new StringBuffer();
            String overflowValue4;
            overflowValue4 = "hidden";

            _style_collector.append("overflow:").append(overflowValue4).append(";");

            if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            IControl pFixedBottomRow;
            // This loop reuses the `iter` declared for the columns loop. The same rules hold: null
            // entries are skipped, and the collection must be non-null when the flag is true.
            for (iter = pFixedBottomRows.getListIterator(); iter.hasNext();)
            {
                pFixedBottomRow = (IControl) iter.next();
                if (pFixedBottomRow != null)
                    manager.render(pFixedBottomRow);
            }

            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");

            // This spacer keeps the bottom row's cell count in line with the main row, just as the
            // spacer in the top row does.
            if (pScrollVerticalMode != ScrollingMode.NONE)
            {
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "class", "urSTScrlSpacer", encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeEndTag(out, "td");
            }

            TagRenderer.writeEndTag(out, "tr");
        }

        // Closing tbody and table here balances the opening tags written at the start of the
        // method, whichever optional rows were written in between.
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
    }
}
