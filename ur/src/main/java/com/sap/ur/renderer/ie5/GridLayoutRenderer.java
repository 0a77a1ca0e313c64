/*
 * Writes a grid layout control as an HTML table. render optionally wraps the output in marker
 * comments and passes the layout's properties to renderGridLayoutFragment. That method emits the
 * table and tbody and calls renderGridLayoutRowFragment for each row, which calls
 * renderGridLayoutCellFragment for each cell; the cell method hands any cell content back to the
 * render manager. Each level writes to the manager's writer in a fixed order: open tag, plain
 * attributes, the collected inline style as the last attribute, the closing bracket, then children
 * and end tag. Values equal to their defaults are left out, and right-to-left mode mirrors left
 * and right margins, paddings and alignments.
 */
package com.sap.ur.renderer.ie5;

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
 * Renderer for GridLayout Control
 */
public class GridLayoutRenderer extends AbstractRenderer {

    /**
     * Renders the control
     * 
     * @param    pManager    current render manager
     * @param    pControl    control to be rendered
     */
    public void render(IControl pControl, IRenderManager pManager) {
        // The control must implement IGridLayout, otherwise this cast throws ClassCastException
        // before anything is written.
        IGridLayout pGridLayout = (IGridLayout) pControl;
        PrintWriter out = pManager.getWriter();
        String name = pControl.getClass().getName();
        // Keeps only the simple class name for the marker comment, e.g. "a.b.GridLayoutImpl"
        // becomes "GridLayoutImpl"; a name with no dot gives index -1 and so stays whole.
        name = name.substring(name.lastIndexOf('.') + 1);
        // When control marking is on, the table is bracketed by an opening URC comment carrying
        // the class name and a closing URC comment, so the control's markup can be found in the
        // page.
        boolean markControls = pManager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        // Every property is read from the control here and passed as a plain argument, so the
        // fragment method depends only on its parameters and not on the control's getters.
        renderGridLayoutFragment(pManager, pGridLayout, 
                pGridLayout.getId(),
                pGridLayout.getFixedLayout(),
                pGridLayout.getMarginTop(),
                pGridLayout.getMarginBottom(),
                pGridLayout.getMarginLeft(),
                pGridLayout.getMarginRight(),
                pGridLayout.getDefaultCellPadding(),
                pGridLayout.getDefaultCellSpacing(),
                pGridLayout.getWidth(),
                pGridLayout.getHeight(),
                pGridLayout.getDebugMode(),
                pGridLayout.getRows(),
                pGridLayout.getVisibility());

        if (markControls) {
         out.print("<!--/URC-->");
        }
    }
    
    /**
     * Renders the fragment
     */
    public void renderGridLayoutFragment(
            IRenderManager pManager, IControl pControl,
            String pId,
            boolean pFixedLayout,
            String pMarginTop,
            String pMarginBottom,
            String pMarginLeft,
            String pMarginRight,
            int pDefaultCellPadding,
            int pDefaultCellSpacing,
            String pWidth,
            String pHeight,
            boolean pDebugMode,
            ICollection pRows,
            Visibility pVisibility) {
        
        ISystem pSystem = pManager.getSystemObject();
        PrintWriter out = pManager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        // Passed as false to every attribute write in this method, so id, sizes and style values
        // go to the writer unencoded.
        boolean encode = false;

        // tag table
        TagRenderer.writeBeginTag(out, "table");

        // construct style attributes        
        _style_collector = new StringBuffer();

        // A BLANK visibility becomes the CSS visibility:hidden, which hides the table while it
        // keeps its space in the page.
        if (pVisibility == Visibility.BLANK) { 
            String visibilityValue = "hidden";
            _style_collector.append("visibility:").append(visibilityValue).append(";");
        }
        if (pFixedLayout) {
            String layoutValue = "fixed";
            _style_collector.append("table-layout:").append(layoutValue).append(";");
        }
        
        String cellSpacing = String.valueOf(pDefaultCellSpacing);
        // The attribute is written only when the spacing differs from 2, e.g. a spacing of 0 gives
        // cellspacing="0" while 2 writes nothing.
        if (!String.valueOf(2).equals(cellSpacing)) {
            TagRenderer.writeAttribute(out, "cellspacing", cellSpacing, encode);
        }
        String cellPadding = String.valueOf(pDefaultCellPadding);
        if (!String.valueOf(2).equals(cellPadding)) {
            TagRenderer.writeAttribute(out, "cellpadding", cellPadding, encode);
        }
        String id = pId;
        // An empty id writes no id attribute; a null id is not equal to "" and so is passed on to
        // writeAttribute.
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }
        String cssClass = "urGridLayout";
        TagRenderer.writeAttribute(out, "class", cssClass, encode);
        String controlType = "GridLayout";
        // The ct attribute marks the element's control type as GridLayout in the markup.
        TagRenderer.writeAttribute(out, "ct", controlType, encode);

        String marginTop = String.valueOf("0px");
        // Null, the empty string and the literal text "null" all count as unset and fall back to
        // "0px", which is then dropped; e.g. "10px" adds margin-top:10px; to the style.
        if (pMarginTop != null && !pMarginTop.equals("") && !pMarginTop.equals("null")) {
            marginTop = pMarginTop;
        }
        if (!"0px".equals(marginTop)) {
            _style_collector.append("margin-top:").append(marginTop).append(";");
        }

        String marginBottom = String.valueOf("0px");
        if (pMarginBottom != null && !pMarginBottom.equals("") && !pMarginBottom.equals("null")) {
            marginBottom = pMarginBottom;
        }
        if (!"0px".equals(marginBottom)) {
            _style_collector.append("margin-bottom:").append(marginBottom).append(";");
        }

        // In right-to-left mode the sides swap, so a left margin of "5px" is written as
        // margin-right:5px and the right margin as margin-left.
        if (pSystem.getIsRTL()) {
            String marginLeft = String.valueOf("0px");
            if (pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) {
                marginLeft = pMarginLeft;
            }
            if (!"0px".equals(marginLeft)) {
                _style_collector.append("margin-right:").append(marginLeft).append(";");
            }

            String marginRight = String.valueOf("0px");
            if (pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) {
                marginRight = pMarginRight;
            }
            if (!"0px".equals(marginRight)) {
                _style_collector.append("margin-left:").append(marginRight).append(";");
            }
        }
        else {
            String marginLeft = String.valueOf("0px");
            if (pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) {
                marginLeft = pMarginLeft;
            }
            if (!"0px".equals(marginLeft)) {
                _style_collector.append("margin-left:").append(marginLeft).append(";");
            }

            String marginRight = String.valueOf("0px");
            if (pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) {
                marginRight = pMarginRight;
            }
            if (!"0px".equals(marginRight)) {
                _style_collector.append("margin-right:").append(marginRight).append(";");
            }
        }

        String height = String.valueOf("");
        // Height and width have no default value: when unset they add nothing to the style,
        // otherwise the given text is copied in as is.
        if (pHeight != null && !pHeight.equals("") && !pHeight.equals("null")) {
            height = pHeight;
        }
        if (!"".equals(height)) {
            _style_collector.append("height:").append(height).append(";");
        }
        
        String width = String.valueOf("");
        if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null")) {
            width = pWidth;
        }
        if (!"".equals(width)) {
            _style_collector.append("width:").append(width).append(";");
        }

        // Debug mode draws a one-pixel table border so the grid's cells can be seen; otherwise
        // border="0" is still written explicitly.
        if (pDebugMode) {
	        String border = String.valueOf(1);
	        TagRenderer.writeAttribute(out, "border", border, encode);
        }
        else
        {
          String border = String.valueOf(0);
          TagRenderer.writeAttribute(out, "border", border, encode);
        }

        // write style attributes        
        if (_style_collector.length() != 0) {
            // The style is written after all other attributes because it collects values from the
            // whole method, and only when at least one declaration was added.
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Closes the opening table tag; no attribute may be written after this call.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        {
	        // Rows are rendered in list order, each as one tr; an empty row collection gives an
	        // empty tbody.
	        ListIterator iter = pRows.getListIterator();
	        while (iter.hasNext()) {
	            IGridLayoutRow pGridRow = (IGridLayoutRow) iter.next();
	            renderGridLayoutRowFragment(pManager, pControl, 
	                    pGridRow, 
	                    pDefaultCellPadding, 
	                    pDefaultCellSpacing);
	        }
        }
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
	}

    /**
     * Renders the fragment
     * 
     * @param    pManager    current render manager
     * @param    pControl    control to be rendered
     */
    public void renderGridLayoutRowFragment(
            IRenderManager pManager, 
            IControl pControl,
            IGridLayoutRow pRow,
            int aDefaultCellPadding,
            int aDefaultCellSpacing) {
        
        pManager.getSystemObject();
        PrintWriter out = pManager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // tag tr
        TagRenderer.writeBeginTag(out, "tr");
        _style_collector = new StringBuffer();

        // A row's top and bottom paddings go into the tr style; an empty value skips its block,
        // and "0px" or the text "null" adds nothing.
        if (!pRow.getPaddingTop().equals("")) {
            String paddingTop = String.valueOf("0px");
            if (pRow.getPaddingTop() != null && !pRow.getPaddingTop().equals("") && !pRow.getPaddingTop().equals("null")) {
                paddingTop = pRow.getPaddingTop();
            }
            if (!"0px".equals(paddingTop)) {
                _style_collector.append("padding-top:").append(paddingTop).append(";");
            }
        }
        if (!pRow.getPaddingBottom().equals("")) {
            String paddingBottom = String.valueOf("0px");
            if (pRow.getPaddingBottom() != null && !pRow.getPaddingBottom().equals("") && !pRow.getPaddingBottom().equals("null")) {
                paddingBottom = pRow.getPaddingBottom();
            }
            if (!"0px".equals(paddingBottom)) {
                _style_collector.append("padding-bottom:").append(paddingBottom).append(";");
            }
        }

        // write style attributes        
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        {
        	// Each cell of the row is written as a td in list order between the tr tags.
        	ListIterator iter = pRow.getCells().getListIterator();
	        while (iter.hasNext()) {
	            IGridLayoutCell pRowCell = (IGridLayoutCell) iter.next();
	            renderGridLayoutCellFragment(pManager, pControl, pRowCell 
	                		);
	        }
        }
	    TagRenderer.writeEndTag(out, "tr");
	}

    /**
     * Renders the fragment
     * 
     * @param    pManager    current render manager
     * @param    pControl    control to be rendered
     */
    public void renderGridLayoutCellFragment(
            IRenderManager pManager, 
            IControl pControl,
            IGridLayoutCell pCell) {
        
        ISystem pSystem = pManager.getSystemObject();
        PrintWriter out = pManager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // tag td with attribute valign
        TagRenderer.writeBeginTag(out, "td");
        _style_collector = new StringBuffer();

        // The class attribute is skipped only when the cell has no style class, a transparent
        // background and a vertical alignment other than TOP or BASELINE; any other combination
        // builds a class list.
        if (pCell.getStyleClass().equals("") && pCell.getCellBackgroundDesign() == CellBackgroundDesign.TRANSPARENT
            && pCell.getVAlign() != CellVAlign.TOP && pCell.getVAlign() != CellVAlign.BASELINE)
        {
          /* do nothing */
        }
        else
        {

          StringBuffer classValue = new StringBuffer();

          // The custom class comes first and is followed by a space, so the background class
          // appended next stays a separate class name.
          if (!pCell.getStyleClass().equals("")) {
            classValue.append(pCell.getStyleClass()).append(" ");
          }

          // Each background design maps to one CSS class; TRANSPARENT and any other value add
          // none.
          if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER) {
             classValue.append("urCellBgHeader");
          }
          else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1) {
             classValue.append("urCellBgFill1");
          }
          else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2) {
             classValue.append("urCellBgFill2");
          }
          else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3) {
            classValue.append("urCellBgFill3");
          }
          else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN) {
            classValue.append("urCellBgPlain");
          }
          else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER) {
            classValue.append("urCellBgBorder");
          }

          // The TOP and BASELINE alignment classes are added only when the system reports advanced
          // alignment, each preceded by a space.
          if (pSystem.getHasAdvancedAlignment())
          {
            if (pCell.getVAlign() == CellVAlign.TOP )
            {
              classValue.append(" ");
              classValue.append("urVaTo");
            }
            else if (pCell.getVAlign() == CellVAlign.BASELINE )
            {
              classValue.append(" ");
              classValue.append("urVaba");
            }        	
          }
          
          TagRenderer.writeAttribute(out, "class", classValue, encode);
        }

        // FORCEDLEFT writes align="left" only in right-to-left mode, and RIGHT writes
        // align="right" only in left-to-right mode; in the other direction no align attribute is
        // written.
        if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
            if (pSystem.getIsRTL()) {
                String align = "left";
                TagRenderer.writeAttribute(out, "align", align, encode);
            }
        }
        else if (pCell.getHAlign() == CellHAlign.RIGHT) {
            if (!pSystem.getIsRTL()) {
                String align = "right";
                TagRenderer.writeAttribute(out, "align", align, encode);
            }
        }
        else if (pCell.getHAlign() == CellHAlign.CENTER) {
            // CENTER is written the same way in both directions.
            String align = "center";
            TagRenderer.writeAttribute(out, "align", align, encode);
        }
        else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
            // JUSTIFY goes into the inline style as text-align instead of the align attribute.
            String textAlign = "justify";
            _style_collector.append("text-align:").append(textAlign).append(";");
        }
        else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
            // ENDOFLINE follows the writing direction: it becomes "left" in right-to-left mode and
            // "right" otherwise.
            if (pSystem.getIsRTL()) {
                String align = "left";
                TagRenderer.writeAttribute(out, "align", align, encode);
            }
            else {
                String align = "right";
                TagRenderer.writeAttribute(out, "align", align, encode);
            }
        }

        String width = String.valueOf("");
        // As with the table, null, empty and "null" widths and heights add nothing; other values
        // are copied into the style unchanged.
        if (pCell.getWidth() != null
        		&& !pCell.getWidth().equals("")
        		&& !pCell.getWidth().equals("null")) {
            width = pCell.getWidth();
        }
        if (!"".equals(width)) {
            _style_collector.append("width:").append(width).append(";");
        }
        
        String height = String.valueOf("");
        if (pCell.getHeight() != null
        		&& !pCell.getHeight().equals("")
        		&& !pCell.getHeight().equals("null")) {
            height = pCell.getHeight();
        }
        if (!"".equals(height)) {
            _style_collector.append("height:").append(height).append(";");
        }

        // The valign attribute is written only when the string form of the cell's alignment
        // differs from that of MIDDLE, so MIDDLE cells carry no valign.
        String valign = String.valueOf(CellVAlign.MIDDLE);
        String vAlignString = String.valueOf(pCell.getVAlign());
        if (!vAlignString.equals("")) {
        	valign = vAlignString;
        }
        if (!String.valueOf(CellVAlign.MIDDLE).equals(valign)) {
            TagRenderer.writeAttribute(out, "valign", valign, encode);
        }
        
        String colSpan = String.valueOf(pCell.getColSpan());
        // Spans of 1 are omitted; e.g. a column span of 3 writes colspan="3".
        if (!String.valueOf(1).equals(colSpan)) {
            TagRenderer.writeAttribute(out, "colspan", colSpan, encode);
        }
        
        String rowSpan = String.valueOf(pCell.getRowSpan());
        if (!String.valueOf(1).equals(rowSpan)) {
            TagRenderer.writeAttribute(out, "rowspan", rowSpan, encode);
        }
        
        // A cell that must not wrap gets a nowrap attribute with an empty value.
        if (!pCell.getWrapping()) {
            String nowrap = "";
            TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
        }
        // Top and bottom cell paddings are added to the style the same way as row paddings,
        // skipping empty, "null" and "0px" values.
        if (!pCell.getPaddingTop().equals("")) {
            String paddingTop = String.valueOf("0px");
            if (pCell.getPaddingTop() != null && !pCell.getPaddingTop().equals("") && !pCell.getPaddingTop().equals("null")) {
                paddingTop = pCell.getPaddingTop();
            }
            if (!"0px".equals(paddingTop)) {
                _style_collector.append("padding-top:").append(paddingTop).append(";");
            }
        }
        if (!pCell.getPaddingBottom().equals("")) {
            String paddingBottom = String.valueOf("0px");
            if (pCell.getPaddingBottom() != null && !pCell.getPaddingBottom().equals("") && !pCell.getPaddingBottom().equals("null")) {
                paddingBottom = pCell.getPaddingBottom();
            }
            if (!"0px".equals(paddingBottom)) {
                _style_collector.append("padding-bottom:").append(paddingBottom).append(";");
            }
        }
        if (!pCell.getPaddingRight().equals("")) {
            // In right-to-left mode the cell's right padding is written as padding-left, and its
            // left padding below as padding-right.
            if (pSystem.getIsRTL()) {
                String paddingRight = String.valueOf("0px");
                if (pCell.getPaddingRight() != null && !pCell.getPaddingRight().equals("") && !pCell.getPaddingRight().equals("null")) {
                    paddingRight = pCell.getPaddingRight();
                }
                if (!"0px".equals(paddingRight)) {
                    _style_collector.append("padding-left:").append(paddingRight).append(";");
                }
            }
            else {
                String paddingRight = String.valueOf("0px");
                if (pCell.getPaddingRight() != null && !pCell.getPaddingRight().equals("") && !pCell.getPaddingRight().equals("null")) {
                    paddingRight = pCell.getPaddingRight();
                }
                if (!"0px".equals(paddingRight)) {
                    _style_collector.append("padding-right:").append(paddingRight).append(";");
                }
            }
        }
        if (!pCell.getPaddingLeft().equals("")) {
            if (pSystem.getIsRTL()) {
                String paddingLeft = String.valueOf("0px");
                if (pCell.getPaddingLeft() != null && !pCell.getPaddingLeft().equals("") && !pCell.getPaddingLeft().equals("null")) {
                    paddingLeft = pCell.getPaddingLeft();
                }
                if (!"0px".equals(paddingLeft)) {
                    _style_collector.append("padding-right:").append(paddingLeft).append(";");
                }
            }
            else {
                String paddingLeft = String.valueOf("0px");
                if (pCell.getPaddingLeft() != null && !pCell.getPaddingLeft().equals("") && !pCell.getPaddingLeft().equals("null")) {
                    paddingLeft = pCell.getPaddingLeft();
                }
                if (!"0px".equals(paddingLeft)) {
                    _style_collector.append("padding-left:").append(paddingLeft).append(";");
                }
            }
        }

        // write style attributes        
        if (_style_collector.length() != 0) {
            // Collects size, padding and justify settings; written only when at least one was
            // added.
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Closes the td opening tag before any content is written.
        TagRenderer.writeTagRightChar(out);

        if (pCell.getContent() != null) {
            // Content is handed to the render manager, which renders it inside this cell; a cell
            // without content gives an empty td.
            pManager.render(pCell.getContent());
        }

        // Ends the cell; the row method then goes on to the next cell or closes the tr.
        TagRenderer.writeEndTag(out, "td");
	}

    
}
