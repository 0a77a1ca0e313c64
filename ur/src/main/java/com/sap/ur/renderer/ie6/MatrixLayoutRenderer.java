/*
 * Renders a matrix layout control as an HTML table. render optionally brackets the output in
 * control-marking comments and passes the layout's properties to renderMatrixLayoutFragment. That
 * method writes the table element with its attributes and inline style, then loops over the rows.
 * Each row writes a tr and hands each of its cells to renderMatrixLayoutCellFragment, which writes
 * a td and then gives the cell's content back to the render manager. All markup goes in sequence
 * to the manager's PrintWriter, so every opening tag is closed with writeTagRightChar before any
 * child markup is written. The system object's RTL flag changes how horizontal margins and
 * alignments come out.
 */
package com.sap.ur.renderer.ie6;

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
 * Keeps no fields of its own; everything it needs comes in through the parameters and the render
 * manager.
 */
public class MatrixLayoutRenderer extends AbstractRenderer {

    /**
     * Entry point for a control; the element is cast to IMatrixLayout, so passing any other
     * control type fails with a ClassCastException before anything is written.
     */
    public void render(IControl element, IRenderManager manager)
    {
        IMatrixLayout pControl = (IMatrixLayout)element;

        PrintWriter out = manager.getWriter();

        String name;
        // Takes the simple name of the runtime class, not of the interface; for example
        // "a.b.MatrixLayoutImpl" becomes "MatrixLayoutImpl", and a name without a dot is kept
        // whole because lastIndexOf returns -1.
        name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);

        // The flag is read once so that the opening and closing marker comments are either both
        // written or both skipped around the fragment.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls)
        {
            out.print ("<!--URC:" + name + "-->");
        }
        // The properties are passed one by one, so the fragment method depends only on these
        // values and the rows collection, not on the IMatrixLayout type.
        renderMatrixLayoutFragment( manager, pControl, pControl.getId(), pControl.getRows(), pControl.getFixedLayout(), pControl.getMarginTop(), pControl.getMarginBottom(), pControl.getMarginLeft(), pControl.getMarginRight(), pControl.getWidth(), pControl.getHeight(), pControl.getDebugMode(), pControl.getVisibility() );
        if(markControls)
        {
            out.print ("<!--/URC-->");
        }

    }



    /**
     * Writes the complete table, from the opening tag through tbody and all rows to the closing
     * table tag; the caller only has to supply the rows and layout values.
     */
    public void renderMatrixLayoutFragment(IRenderManager manager, IControl pControl, String pId, ICollection pRows, boolean pFixedLayout, String pMarginTop, String pMarginBottom, String pMarginLeft, String pMarginRight, String pWidth, String pHeight, boolean pDebugMode, Visibility pVisibility)
    {
        //get services
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        //generic variables
        StringBuffer _style_collector = new StringBuffer();
        // Every attribute in this method is written with encoding turned off.
        boolean encode = false;

        //<table
        TagRenderer.writeBeginTag(out, "table");
        //style attribute
        _style_collector = new StringBuffer();
        //Check visible property, if not visible hide this object!
        if(pVisibility==Visibility.BLANK)
        {
            // Only BLANK adds a visibility rule; any other Visibility value adds nothing here, and
            // a hidden table still takes up its layout space in CSS.
            String visibility = "hidden";

            _style_collector.append("visibility").append(":").append(visibility).append(";");
        }
        if(pFixedLayout)
        {
            String tableLayout = "fixed";

            _style_collector.append("table-layout").append(":").append(tableLayout).append(";");
        }

        //cellspacing attribute
        String cellSpacing = String.valueOf(0);
        // Cell spacing and padding are always written as 0, whatever the layout's properties say.
        TagRenderer.writeAttribute(out, "cellspacing", cellSpacing, encode);
        //cellpadding attribute
        String cellPadding = String.valueOf(0);
        TagRenderer.writeAttribute(out, "cellpadding", cellPadding, encode);
        //id
        String id = pId;
        // An empty id leaves out the id attribute entirely.
        if(!"".equals(id))
        {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

        //ct attribute
        String ct = "MatrixLayout";
        // The ct attribute always carries the fixed value "MatrixLayout".
        TagRenderer.writeAttribute(out, "ct", ct, encode);

        //class attribute
        String cssClass = "urMatrixLayout";
        TagRenderer.writeAttribute(out, "class", cssClass, encode);
        //marginTop attribute
        String marginTop = String.valueOf("0px");
        // null, an empty string and the literal text "null" all fall back to "0px", and "0px"
        // itself is never written; for example "5px" gives "margin-top:5px;", while "0" or "0em"
        // would still be written because only the exact string "0px" is skipped.
        if( pMarginTop != null && ! pMarginTop.equals("") && !pMarginTop.equals( "null" ))
        {
            marginTop = pMarginTop;
        }

        if(!"0px".equals(marginTop))
        {
            _style_collector.append("margin-top").append(":").append(marginTop).append(";");
        }
        //marginBottom attribute
        String marginBottom = String.valueOf("0px");
        if( pMarginBottom != null && ! pMarginBottom.equals("") && !pMarginBottom.equals( "null" ))
        {
            marginBottom = pMarginBottom;
        }

        if(!"0px".equals(marginBottom))
        {
            _style_collector.append("margin-bottom").append(":").append(marginBottom).append(";");
        }

        //in RTL the horizontal margins are mirrored, otherwise they are rendered as padding
        if(pSystem.getIsRTL())
        {
            //marginLeft attribute
            String marginLeft = String.valueOf("0px");
            // In RTL the sides are swapped: a marginLeft of "10px" is written as
            // "margin-right:10px;", and marginRight becomes margin-left.
            if( pMarginLeft != null && ! pMarginLeft.equals("") && !pMarginLeft.equals( "null" ))
            {
                marginLeft = pMarginLeft;
            }

            if(!"0px".equals(marginLeft))
            {
                _style_collector.append("margin-right").append(":").append(marginLeft).append(";");
            }
            //marginRight attribute
            String marginRight = String.valueOf("0px");
            if( pMarginRight != null && ! pMarginRight.equals("") && !pMarginRight.equals( "null" ))
            {
                marginRight = pMarginRight;
            }

            if(!"0px".equals(marginRight))
            {
                _style_collector.append("margin-left").append(":").append(marginRight).append(";");
            }
        }
        else
        {
            //marginLeft attribute
            String marginLeft = String.valueOf("0px");
            // In LTR the horizontal margins are written as padding-left and padding-right, not as
            // margins.
            if( pMarginLeft != null && ! pMarginLeft.equals("") && !pMarginLeft.equals( "null" ))
            {
                marginLeft = pMarginLeft;
            }

            if(!"0px".equals(marginLeft))
            {
                _style_collector.append("padding-left").append(":").append(marginLeft).append(";");
            }
            //marginRight attribute
            String marginRight = String.valueOf("0px");
            if( pMarginRight != null && ! pMarginRight.equals("") && !pMarginRight.equals( "null" ))
            {
                marginRight = pMarginRight;
            }

            if(!"0px".equals(marginRight))
            {
                _style_collector.append("padding-right").append(":").append(marginRight).append(";");
            }
        }

        //height attribute
        String height = String.valueOf("");
        // Height and width use the same normalization as the margins but default to an empty
        // string, so an unset value adds no rule at all.
        if( pHeight != null && ! pHeight.equals("") && !pHeight.equals( "null" ))
        {
            height = pHeight;
        }

        if(!"".equals(height))
        {
            _style_collector.append("height").append(":").append(height).append(";");
        }
        //width attribute
        String width = String.valueOf("");
        if( pWidth != null && ! pWidth.equals("") && !pWidth.equals( "null" ))
        {
            width = pWidth;
        }

        if(!"".equals(width))
        {
            _style_collector.append("width").append(":").append(width).append(";");
        }
        //border
        if(pDebugMode)
        {
            //border must be 1
            String border = String.valueOf(1);
            // The border attribute is always present: 1 in debug mode, otherwise 0.
            TagRenderer.writeAttribute(out, "border", border, encode);
        }
        else
        {
            //border must be 0
            String border = String.valueOf(0);
            TagRenderer.writeAttribute(out, "border", border, encode);
        }

        // Style rules build up in this order: visibility, table-layout, vertical margins,
        // horizontal margins or padding, height, width. A fixed layout with width "100%" gives
        // "table-layout:fixed;width:100%;", and if no rule was collected the style attribute is
        // left out.
        if(_style_collector.length() != 0)
        {
            //append style attribute
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Closes the opening table tag; all attributes must be written before this call, since
        // anything written afterwards becomes content.
        TagRenderer.writeTagRightChar(out);

        //<tbody
        TagRenderer.writeBeginTag(out, "tbody");
        //class attribute
        TagRenderer.writeAttribute(out, "class", "urLinStd", encode);
        TagRenderer.writeTagRightChar(out);


        // Rows are rendered in the order of the collection's iterator, each cast to
        // IMatrixLayoutRow; an empty collection yields an empty tbody.
        ListIterator iter = pRows.getListIterator();
        IMatrixLayoutRow pGridRow;
        while(iter.hasNext())
        {
             pGridRow = (IMatrixLayoutRow) iter.next();
             renderMatrixLayoutRowFragment(manager, pControl, pGridRow);
        }

        //</tbody>
        TagRenderer.writeEndTag(out, "tbody");
        //</table>
        TagRenderer.writeEndTag(out, "table");
    }

    /**
     * Writes one tr and renders its cells in order; the row itself contributes no attributes.
     */
    public void renderMatrixLayoutRowFragment(IRenderManager manager, IControl pControl, IMatrixLayoutRow pRow)
    {
        //get services
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        //<tr
        TagRenderer.writeBeginTag(out, "tr");

        TagRenderer.writeTagRightChar(out);


        // Each cell is cast to IMatrixLayoutCell and rendered in sequence, so cell order in the
        // collection is column order in the markup.
        ListIterator iter = pRow.getCells().getListIterator();
        IMatrixLayoutCell pRowCell;
        while(iter.hasNext())
        {
            pRowCell = (IMatrixLayoutCell) iter.next();
            renderMatrixLayoutCellFragment(manager, pControl, pRowCell);
        }

        //</tr>
        TagRenderer.writeEndTag(out, "tr");
    }

    /**
     * Writes one td. Alignment, spans and wrapping go into attributes, while justify, width and
     * height go into the style attribute. The class is built from the cell's background, design
     * and separation, and the cell content is rendered inside the td.
     */
    public void renderMatrixLayoutCellFragment(IRenderManager manager, IControl pControl, IMatrixLayoutCell pCell)
    {
        //get services
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        //generic variables
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        //<td
        TagRenderer.writeBeginTag(out, "td");
        //style attribute
        _style_collector = new StringBuffer();
        //horizontal cell align attribute
        if(pCell.getHAlign()==CellHAlign.FORCEDLEFT)
        {
            // FORCEDLEFT writes align="left" only in RTL; in LTR no align attribute is written.
            if(pSystem.getIsRTL())
            {
                //align attribute
                String align = "left";
                TagRenderer.writeAttribute(out, "align", align, encode);
            }

        }
        else if(pCell.getHAlign()==CellHAlign.RIGHT)
        {
            // RIGHT writes align="right" only in LTR; in RTL no align attribute is written for it.
            if(!pSystem.getIsRTL())
            {
                //align attribute
                String align = "right";
                TagRenderer.writeAttribute(out, "align", align, encode);
            }

        }
        else if(pCell.getHAlign()==CellHAlign.CENTER)
        {
            //align attribute
            String align = "center";
            // CENTER writes align="center" in both directions.
            TagRenderer.writeAttribute(out, "align", align, encode);
        }
        else if(pCell.getHAlign()==CellHAlign.JUSTIFY)
        {
            String align = "justify";

            // JUSTIFY is the only horizontal value that goes into the style as text-align instead
            // of into an align attribute.
            _style_collector.append("text-align").append(":").append(align).append(";");
        }
        else if(pCell.getHAlign()==CellHAlign.ENDOFLINE)
        {
            // ENDOFLINE follows the reading direction: left in RTL, right in LTR; an HAlign value
            // matching none of these branches writes nothing.
            if(pSystem.getIsRTL())
            {
                //align attribute
                String align = "left";
                TagRenderer.writeAttribute(out, "align", align, encode);
            }
            else
            {
                //align attribute
                String align = "right";
                TagRenderer.writeAttribute(out, "align", align, encode);
            }

        }
        //valign attribute
        String valign = String.valueOf(CellVAlign.MIDDLE);
        // The valign value is the string form of the cell's CellVAlign, and it is written only
        // when that form differs from MIDDLE's, so a middle-aligned cell carries no valign
        // attribute.
        String pAttribute = String.valueOf(pCell.getVAlign());
        if(!pAttribute.equals(""))
        {
            valign = pAttribute;
        }

        if(!String.valueOf(CellVAlign.MIDDLE).equals(valign))
        {
            TagRenderer.writeAttribute(out, "valign", valign, encode);
        }
        //width attribute
        String width = String.valueOf("");
        // The cell's width and height use the same null, empty and "null" check as the table's and
        // end up in the style attribute.
        if( pCell.getWidth() != null && ! pCell.getWidth().equals("") && !pCell.getWidth().equals( "null" ))
        {
            width = pCell.getWidth();
        }

        if(!"".equals(width))
        {
            _style_collector.append("width").append(":").append(width).append(";");
        }
        //height attribute
        String height = String.valueOf("");
        if( pCell.getHeight() != null && ! pCell.getHeight().equals("") && !pCell.getHeight().equals( "null" ))
        {
            height = pCell.getHeight();
        }

        if(!"".equals(height))
        {
            _style_collector.append("height").append(":").append(height).append(";");
        }
        //colSpan attribute
        String colSpan = String.valueOf(pCell.getColSpan());
        // colspan and rowspan are written only when their string form is not "1"; for example a
        // col span of 3 writes colspan="3".
        if(!String.valueOf(1).equals(colSpan))
        {
            TagRenderer.writeAttribute(out, "colspan", colSpan, encode);
        }
        //rowSpan attribute
        String rowSpan = String.valueOf(pCell.getRowSpan());
        if(!String.valueOf(1).equals(rowSpan))
        {
            TagRenderer.writeAttribute(out, "rowspan", rowSpan, encode);
        }
        //no wrapping: set nowrap property
        if(!pCell.getWrapping())
        {
            //nowrap attribute
            String noWrap = "";
            // When wrapping is off, nowrap is written with an empty value.
            TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
        }
        //class attribute
        StringBuffer cssClasses = new StringBuffer();
        // The class string joins a background class plus a trailing space, a design class, and a
        // separation class with a leading space; FILL1, LRPAD and SMALL give "urCellBgFill1
        // urLayoutLRPad urLayoutGutterNar".
        if(pCell.getCellBackgroundDesign()==CellBackgroundDesign.HEADER)
        {
            cssClasses.append("urCellBgHeader");
            cssClasses.append(" ");
        }
        else if(pCell.getCellBackgroundDesign()==CellBackgroundDesign.FILL1)
        {
            cssClasses.append("urCellBgFill1");
            cssClasses.append(" ");
        }
        else if(pCell.getCellBackgroundDesign()==CellBackgroundDesign.FILL2)
        {
            cssClasses.append("urCellBgFill2");
            cssClasses.append(" ");
        }
        else if(pCell.getCellBackgroundDesign()==CellBackgroundDesign.FILL3)
        {
            cssClasses.append("urCellBgFill3");
            cssClasses.append(" ");
        }
        else if(pCell.getCellBackgroundDesign()==CellBackgroundDesign.PLAIN)
        {
            cssClasses.append("urCellBgPlain");
            cssClasses.append(" ");
        }
        else if(pCell.getCellBackgroundDesign()==CellBackgroundDesign.BORDER)
        {
            cssClasses.append("urCellBgBorder");
            cssClasses.append(" ");
        }
        //layout design
        if(pCell.getCellDesign()==LayoutCellDesign.DEFAULT)
        {
            // If no design matches, a background class keeps its trailing space and the separation
            // class adds a second space; the browser reads both as ordinary separators.
            cssClasses.append("urLayoutDefault");
        }
        else if(pCell.getCellDesign()==LayoutCellDesign.LRNOPAD)
        {
            cssClasses.append("urLayoutLRNoPad");
        }
        else if(pCell.getCellDesign()==LayoutCellDesign.LPAD)
        {
            cssClasses.append("urLayoutLPad");
        }
        else if(pCell.getCellDesign()==LayoutCellDesign.LRPAD)
        {
            cssClasses.append("urLayoutLRPad");
        }
        else if(pCell.getCellDesign()==LayoutCellDesign.PADLESS)
        {
            cssClasses.append("urLayoutPadless");
        }
        //layout separation
        if(pCell.getCellSeparation()==LayoutCellSeparation.SMALL)
        {
            cssClasses.append(" urLayoutGutterNar");
        }
        else if(pCell.getCellSeparation()==LayoutCellSeparation.SMALLWITHLINE)
        {
            cssClasses.append(" urLayoutGutterNarImg");
        }
        else if(pCell.getCellSeparation()==LayoutCellSeparation.LARGE)
        {
            cssClasses.append(" urLayoutGutterWid");
        }
        else if(pCell.getCellSeparation()==LayoutCellSeparation.LARGEWITHLINE)
        {
            cssClasses.append(" urLayoutGutterWidImg");
        }
        else if(pCell.getCellSeparation()==LayoutCellSeparation.XLARGE)
        {
            cssClasses.append(" urLayoutGutterXL");
        }
        else if(pCell.getCellSeparation()==LayoutCellSeparation.XLARGEWITHLINE)
        {
            cssClasses.append(" urLayoutGutterXLImg");
        }

        // The TOP and BASELINE classes are added only when the system reports advanced alignment,
        // and they come on top of any valign attribute already written.
        if(pSystem.getHasAdvancedAlignment())
        {
            if(pCell.getVAlign()==CellVAlign.TOP)
            {
                cssClasses.append(" ");
                cssClasses.append("urVaTo");
            }
            else if(pCell.getVAlign()==CellVAlign.BASELINE)
            {
                cssClasses.append(" ");
                cssClasses.append("urVaba");
            }
        }
        // The class attribute is always written, even when the buffer is empty, and the
        // StringBuffer itself is passed rather than its string.
        TagRenderer.writeAttribute(out, "class", cssClasses, encode);

        if(_style_collector.length() != 0)
        {
            //append style attribute
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Closes the td opening tag before the content, so the content's markup comes between the
        // td tags.
        TagRenderer.writeTagRightChar(out);

        // A null content leaves the cell empty; otherwise the content is rendered through the
        // manager before the td is closed.
        if(pCell.getContent()!=null)
        {
            manager.render(pCell.getContent());
        }
        //</td>
        TagRenderer.writeEndTag(out, "td");
    }


}
