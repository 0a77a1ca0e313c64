/*
 * Renders one hierarchical table cell as HTML through the render manager's writer. render casts
 * the control and may wrap the output in marker comments. It then passes every cell property to
 * renderSapTableHierarchicalCellFragment, which picks a div tag for absolutely positioned cells
 * and a td tag otherwise, and hands off to the generic fragment method. That method writes the
 * outer element's attributes and collects inline styles in a buffer, which it writes as one style
 * attribute just before the start tag closes. It then writes an inner div whose class and leading
 * padding follow the expansion status, then the content or a placeholder span, and closes both
 * elements in reverse order.
 */
package com.sap.ur.renderer.op6;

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

/**
 * Declares no fields, so nothing carries over from one rendered cell to the next; all input
 * arrives through the method parameters.
 */
public class SapTableHierarchicalCellRenderer extends AbstractRenderer    
{

    public SapTableHierarchicalCellRenderer()
    {
    }

    /**
     * Entry point for one cell: reads every property from the control once and writes the cell
     * markup to the manager's writer, optionally between marker comments.
     */
    public void render( IControl element, IRenderManager manager )
    {
        // The cast assumes the element implements ISapTableHierarchicalCell; any other control
        // fails here with a ClassCastException before anything is written.
        ISapTableHierarchicalCell pControl = (ISapTableHierarchicalCell) element; 
        PrintWriter out = manager.getWriter();
        
        // Builds the simple class name for the marker comment by cutting at the last dot, so
        // "a.b.CellImpl" becomes "CellImpl"; with no dot, lastIndexOf returns -1 and substring(0)
        // keeps the whole name.
        String name = element.getClass().getName().toString(); 
        name = name.substring( name.lastIndexOf('.') + 1 ); // get class name without packages

        // The flag is read once and reused for the closing marker below, so the opening and
        // closing comments are always written as a pair around the cell.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();                        
        if (markControls)
            out.print( "<!--URC:" + name + "-->");
        
        // Arguments are positional and many neighbours share a type (runs of booleans, Strings and
        // ints), so the order here must match the parameter list exactly; swapping two of them
        // would still compile but render wrong attributes.
        renderSapTableHierarchicalCellFragment( manager, 
                               pControl, 
                               pControl.getId(), 
                               pControl.getHasBorder(), 
                               pControl.getIsFirstCell(), 
                               pControl.getIsLastCell(), 
                               pControl.getIsSelected(), 
                               pControl.getIsSecondarySelected(), 
                               pControl.getIsReadOnly(), 
                               pControl.getSapTableId(), 
                               pControl.getTextAlign(), 
                               pControl.getVerticalAlign(), 
                               pControl.getCellType(), 
                               pControl.getCellDesign(), 
                               pControl.getIsPositionedAbsolute(), 
                               pControl.getPositionTop(), 
                               pControl.getPositionLeft(), 
                               pControl.getWidth(), 
                               pControl.getHeight(), 
                               pControl.getColIdx(), 
                               pControl.getRowIdx(), 
                               pControl.getContent(), 
                               pControl.getHasContent(), 
                               pControl.getHasContentPadding(), 
                               pControl.getIsClickable(), 
                               pControl.getColspan(), 
                               pControl.getRowspan(), 
                               pControl.getHeaderCellIds(), 
                               pControl.getLevel(), 
                               pControl.getStatus(), 
                               pControl.getStatusIconUrl(),
                               pControl.getIsLastFixedColumn());

        // Closes the marker opened above, only when the same flag enabled it.
        if (markControls)
            out.print( "<!--/URC-->");
    }

    
    /**
     * Picks the outer tag name from the positioning flag and forwards all other arguments
     * unchanged to the generic fragment method; it writes nothing itself.
     */
    public void renderSapTableHierarchicalCellFragment( IRenderManager manager, 
                                  IControl pControl, 
                                  String pId, 
                                  boolean pHasBorder, 
                                  boolean pIsFirstCell, 
                                  boolean pIsLastCell, 
                                  boolean pIsSelected, 
                                  boolean pIsSecondarySelected, 
                                  boolean pIsReadOnly, 
                                  String pSapTableId, 
                                  CellHAlign pTextAlign, 
                                  CellVAlign pVerticalAlign, 
                                  SapTableCellType pCellType, 
                                  SapTableCellDesign pCellDesign,  
                                  boolean pIsPositionedAbsolute, 
                                  String pPositionTop, 
                                  String pPositionLeft, 
                                  String pWidth, 
                                  String pHeight,
                                  int pColIdx, 
                                  int pRowIdx, 
                                  IControl pContent,
                                  boolean pHasContent,
                                  boolean pHasContentPadding,
                                  boolean pIsClickable,  
                                  int pColspan, 
                                  int pRowspan, 
                                  String pHeaderCellIds,   
                                  int pLevel, 
                                  SapTableHierarchicalCellStatus pStatus, 
                                  String pStatusIconUrl,
                                  boolean pIsLastFixedColumn
                                )
    {
        // ---- collect commonly used variables (system, writer, ...) ----
            manager.getSystemObject();
            manager.getWriter();

        // ---- determine positioning, div or td ----
            if( pIsPositionedAbsolute == true )
            {
                // Positioned cells become a div, because they are placed by the top/left (or
                // right) styles the generic method adds in its positioned branch.
                renderSapTableHierarchicalGenericCellFragment( manager, pControl, "div", pId, pHasBorder, pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId, pTextAlign, pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth, pHeight, pColIdx, pRowIdx, pContent, pHasContent, pHasContentPadding, pIsClickable, pColspan, pRowspan, pHeaderCellIds, pLevel, pStatus, pStatusIconUrl, pIsLastFixedColumn );  
            } 
            else
            {
                // Non-positioned cells become a td inside the table layout, where the generic
                // method may add colspan and rowspan instead of position styles.
                renderSapTableHierarchicalGenericCellFragment( manager, pControl, "td", pId, pHasBorder, pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pSapTableId, pTextAlign, pVerticalAlign, pCellType, pCellDesign, pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth, pHeight, pColIdx, pRowIdx, pContent, pHasContent, pHasContentPadding, pIsClickable, pColspan, pRowspan, pHeaderCellIds, pLevel, pStatus, pStatusIconUrl, pIsLastFixedColumn );  
            }
    }


    /**
     * Writes the full markup for one cell: the outer element named by pTagName, an inner div for
     * the expansion status, the content, and both end tags. All attribute writes must fall between
     * writeBeginTag and writeTagRightChar of their element, so the order of steps below matters.
     */
    public void renderSapTableHierarchicalGenericCellFragment( IRenderManager manager, 
                                         IControl pControl, 
                                         String pTagName, 
                                         String pId, 
                                         boolean pHasBorder, 
                                         boolean pIsFirstCell, 
                                         boolean pIsLastCell, 
                                         boolean pIsSelected, 
                                         boolean pIsSecondarySelected, 
                                         boolean pIsReadOnly, 
                                         String pSapTableId, 
                                         CellHAlign pTextAlign, 
                                         CellVAlign pVerticalAlign, 
                                         SapTableCellType pCellType, 
                                         SapTableCellDesign pCellDesign,  
                                         boolean pIsPositionedAbsolute, 
                                         String pPositionTop, 
                                         String pPositionLeft, 
                                         String pWidth, 
                                         String pHeight,
                                         int pColIdx, 
                                         int pRowIdx, 
                                         IControl pContent,
                                         boolean pHasContent,
                                         boolean pHasContentPadding,
                                         boolean pIsClickable,  
                                         int pColspan, 
                                         int pRowspan, 
                                         String pHeaderCellIds,   
                                         int pLevel, 
                                         SapTableHierarchicalCellStatus pStatus, 
                                         String pStatusIconUrl,
                                         boolean pIsLastFixedColumn
                                        )
    {
        // ---- collect commonly used variables (system, writer, ...) ----
            ISystem pSystem = manager.getSystemObject();
            // pSystem supplies the right-to-left flag that decides padding side, horizontal
            // alignment and which edge the left offset is applied to.
            PrintWriter out = manager.getWriter();

        
        // outer cell
            // ---- write the opening tag ----
                StringBuffer _style_collector = new StringBuffer();
                // Every attribute in this method is passed to TagRenderer with this encode flag
                // set to false.
                boolean encode = false;

                // Writes the opening of the start tag without its closing bracket, so the
                // attribute writes that follow land inside this tag.
                TagRenderer.writeBeginTag(out, pTagName);

            // ---- write the attributes ----
                // id
                _style_collector = new StringBuffer();
                // The id attribute is skipped only for an empty string; a null id passes this
                // check and goes on to writeAttribute.
                String id = pId;
                if( !"".equals(id))
                    TagRenderer.writeAttribute(out, "id", id, encode);
                
                // lv (indention level)
                String level = String.valueOf(pLevel);
                // lv carries the hierarchy level as a decimal string, for example level 2 gives
                // lv="2".
                TagRenderer.writeAttribute(out, "lv", level, encode);

                // cell padding
                if( pSystem.getIsRTL() )
                {
                    // Indents 14px per level plus 2px, so level 0 gives 2px and level 3 gives
                    // 44px; a negative level would give a negative value. Because padding is
                    // always appended in either branch, the outer style buffer is never empty.
                    String paddingValue = ((pLevel * 14) + 2) + "px!important";
                    _style_collector.append("padding-right:").append(paddingValue).append(";");
                }
                else
                {
                    // Left-to-right layout applies the same indent on the left side instead of the
                    // right.
                    String paddingValue = ((pLevel * 14) + 2) + "px!important";
                    _style_collector.append("padding-left:").append(paddingValue).append(";");
                }

                // nowrap
                String nowrap = "";
                // Written with an empty value; what ends up in the markup for an empty value is up
                // to TagRenderer.
                TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);

                // edit
                if( pCellType == SapTableCellType.EDIT )
                {
                    // edit="true" marks editable cells only; other cell types get no edit
                    // attribute at all.
                    String edit = String.valueOf(true);
                    TagRenderer.writeAttribute(out, "edit", edit, encode);
                }

                // tabindex
                String tabIndex = String.valueOf(0);
                // Every cell gets tabindex 0, so each cell joins the keyboard tab order in
                // document order.
                TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                
                // ti (tabIndex as String)
                String ti = String.valueOf(0);
                // ti repeats the same fixed tab index as its own attribute.
                TagRenderer.writeAttribute(out, "ti", ti, encode);

                // onclick and onkeydown handler
                StringBuffer onClick = new StringBuffer();
                // Click and keydown both call the same client-side handler with the element and
                // the event, so any change to that handler's name must be made in both places.
                onClick.append("sapUrMapi_SapTable_HiCell_he(this,event)");
                TagRenderer.writeAttribute(out, "onclick", onClick, encode);
                StringBuffer onKeyDown = new StringBuffer();
                onKeyDown.append("sapUrMapi_SapTable_HiCell_he(this,event)");
                TagRenderer.writeAttribute(out, "onkeydown", onKeyDown, encode);
                
                // tableid
                String tableId = pSapTableId;
                // tableid is written without an empty check, unlike id, so an empty table id still
                // produces the attribute.
                TagRenderer.writeAttribute(out, "tableid", tableId, encode);

                // col idx
                String colIdxValue = String.valueOf(pColIdx);
                // cc and rr carry the column and row index as decimal strings, for example column
                // 4 gives cc="4".
                TagRenderer.writeAttribute(out, "cc", colIdxValue, encode);

                // row idx
                String rowIdxValue = String.valueOf(pRowIdx);
                // Row index follows the same conversion as the column index, with no range check,
                // so negative values pass through as written.
                TagRenderer.writeAttribute(out, "rr", rowIdxValue, encode);

                // style
                    // vertical align
                    if( pVerticalAlign == CellVAlign.TOP )
                    {
                        // Only TOP, BOTTOM and BASELINE add a vertical-align declaration; any
                        // other value, null included, adds nothing and leaves the stylesheet's
                        // alignment in effect.
                        String verticalAlignValue = "top";
                        _style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
                    }
                    else if( pVerticalAlign == CellVAlign.BOTTOM )
                    {
                        String verticalAlignValue = "bottom";
                        _style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
                    }
                    else if( pVerticalAlign == CellVAlign.BASELINE)
                    {
                        // BASELINE writes "top" as its CSS value, the same output as TOP.
                        String verticalAlignValue = "top";
                        _style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
                    }

                    // horizontal align
                    if( pTextAlign == CellHAlign.ENDOFLINE )
                    {
                        // ENDOFLINE follows reading direction: "left" in right-to-left layout,
                        // "right" in left-to-right layout.
                        if( pSystem.getIsRTL() )
                        {
                            String textAlignValue = "left";
                            _style_collector.append("text-align:").append(textAlignValue).append(";");
                        }
                        else
                        {
                            String textAlignValue = "right";
                            _style_collector.append("text-align:").append(textAlignValue).append(";");
                        }
                    }
                    else if( pTextAlign == CellHAlign.RIGHT )
                    {
                        // RIGHT writes text-align only in left-to-right layout; in right-to-left
                        // layout it adds nothing.
                        if( !pSystem.getIsRTL() )
                        {
                            String textAlignValue = "right";
                            _style_collector.append("text-align:").append(textAlignValue).append(";");
                        }
                    }
                    else if( pTextAlign == CellHAlign.CENTER )
                    {
                        // CENTER and JUSTIFY are written the same regardless of direction.
                        String textAlignValue = "center";
                        _style_collector.append("text-align:").append(textAlignValue).append(";");
                    }
                    else if( pTextAlign == CellHAlign.JUSTIFY )
                    {
                        String textAlignValue = "justify";
                        _style_collector.append("text-align:").append(textAlignValue).append(";");
                    }
                    else if( pTextAlign == CellHAlign.FORCEDLEFT )
                    {
                        // FORCEDLEFT writes "left" only in right-to-left layout; in left-to-right
                        // layout nothing is added. Values not matched by this chain add no
                        // text-align at all.
                        if( pSystem.getIsRTL() )
                        {
                            String textAlignValue = "left";
                            _style_collector.append("text-align:").append(textAlignValue).append(";");
                        }
                    } 
        
            // ---- positioned cell: class and position styles ----
            if( pIsPositionedAbsolute == true )
            {
                // ---- write the more attributes ----
                    // class    
                    StringBuffer cellClass = new StringBuffer();
                    // Builds the class list for a positioned cell. Example: read-only, EDIT type,
                    // padded, bordered middle cell, not selected, STANDARD design gives "urSTTDRo
                    // urSTTDEd1 urSTTDPad urSTTDBdr urSTPos".
                    cellClass.append("urSTTD");
                    if( pIsReadOnly == true )
                        cellClass.append("Ro");
                    // urSTTDEd1 and urSTTDPad are added only for EDIT cells; content padding on a
                    // non-edit cell adds no class.
                    if( pCellType == SapTableCellType.EDIT )
                        cellClass.append(" urSTTDEd1");
                    if( pHasContentPadding == true && pCellType == SapTableCellType.EDIT )
                         cellClass.append(" urSTTDPad");
                    if( pHasBorder == true ) 
                    {
                         // First-cell wins over last-cell, so a cell that is both first and last
                         // gets urSTTDBdr1. The fixed-column class is checked only inside the
                         // border branch, so a cell without a border never gets it.
                         if( pIsFirstCell == true )
                             cellClass.append(" urSTTDBdr1");
                         else if( pIsLastCell == true )
                             cellClass.append(" urSTTDBdr2");
                         else
                             cellClass.append(" urSTTDBdr");
                        // fixed columns
                        if( pIsLastFixedColumn == true && pIsLastCell == false)
                        {
                            // urSTFxCol goes only on a last fixed column that is not also the last
                            // cell.
                            cellClass.append(" ");
                            cellClass.append("urSTFxCol");
                        }
                    }
                    // positioning
                    cellClass.append(" urSTPos");
                    // Selection takes precedence: primary selection, then secondary selection,
                    // then design. While a cell is selected, its design class is not written. A
                    // TEXT cell appends "Ro", for example "urSTSelRo" or "urSTSel2Ro".
                    if( pIsSelected == true )
                    {
                        cellClass.append(" ");
                        cellClass.append("urSTSel");
                        if( pCellType == SapTableCellType.TEXT )
                            cellClass.append("Ro");
                    }
                    else if( pIsSecondarySelected == true )
                    {
                        cellClass.append(" ");
                        cellClass.append("urSTSel2");
                        if( pCellType == SapTableCellType.TEXT )
                            cellClass.append("Ro");
                    }
                    else if( pCellDesign != SapTableCellDesign.STANDARD )
                    {
                        // The design class is "urST" plus a suffix, for example ALTERNATING gives
                        // "urSTSAlt" and FILTER gives "urSTFlt". A non-standard design not matched
                        // below leaves a bare "urST".
                        cellClass.append(" ");
                        cellClass.append("urST");
                        if( pCellDesign == SapTableCellDesign.ALTERNATING ) 
                            cellClass.append("SAlt");
                        else if( pCellDesign == SapTableCellDesign.TRANSPARENT ) 
                            cellClass.append("STrans");
                        else if( pCellDesign == SapTableCellDesign.NEGATIVE ) 
                            cellClass.append("SNeg");
                        else if( pCellDesign == SapTableCellDesign.POSITIVE ) 
                            cellClass.append("SPos");
                        else if( pCellDesign == SapTableCellDesign.TOTAL ) 
                            cellClass.append("STot");
                        else if( pCellDesign == SapTableCellDesign.SUBTOTAL ) 
                            cellClass.append("SSubtot");
                        else if( pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT ) 
                            cellClass.append("SSubtotLight");
                        else if( pCellDesign == SapTableCellDesign.BADVALUE_DARK ) 
                            cellClass.append("SBadDark");
                        else if( pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM ) 
                            cellClass.append("SBadMedium");
                        else if( pCellDesign == SapTableCellDesign.BADVALUE_LIGHT ) 
                            cellClass.append("SBadLight");
                        else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK ) 
                            cellClass.append("SCritDark");
                        else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM ) 
                            cellClass.append("SCritMedium");
                        else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT ) 
                            cellClass.append("SCritLight");
                        else if( pCellDesign == SapTableCellDesign.GOODVALUE_DARK ) 
                            cellClass.append("SGoodDark");
                        else if( pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM ) 
                            cellClass.append("SGoodMedium");
                        else if( pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT ) 
                            cellClass.append("SGoodLight");
                        else if( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED ) 
                            cellClass.append("SGrpHL");
                        else if( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT ) 
                            cellClass.append("SGrpHLLight");
                        else if( pCellDesign == SapTableCellDesign.KEY_MEDIUM ) 
                            cellClass.append("SKeyMedium");
                        else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL1 ) 
                            cellClass.append("SGrpLvl1");
                        else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL2 ) 
                            cellClass.append("SGrpLvl2");
                        else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL3 ) 
                            cellClass.append("SGrpLvl3");
                        else if( pCellDesign == SapTableCellDesign.MARKED ) 
                            cellClass.append("SMarked");
                        else if( pCellDesign == SapTableCellDesign.POPIN ) 
                            cellClass.append("SPopIn");
                        else if(pCellDesign == SapTableCellDesign.FILTER ) 
                            cellClass.append("Flt");
                    }
                    // The class attribute is written once, after the whole list is built.
                    TagRenderer.writeAttribute(out, "class", cellClass, encode);

                    // style
                        // top
                        String topValue = pPositionTop;
                        // top is added only when non-empty; a null value passes this check and
                        // appends "top:null;".
                        if( !"".equals(topValue))
                            _style_collector.append("top:").append(topValue).append(";");

                        // left
                        if( pSystem.getIsRTL() )
                        {
                            // In right-to-left layout, the left offset is written as a right
                            // offset, mirroring the cell's position.
                            String leftValue = pPositionLeft;
                            if( !"".equals(leftValue))
                                _style_collector.append("right:").append(leftValue).append(";");
                        }
                        else
                        {
                            String leftValue = pPositionLeft;
                            if( !"".equals(leftValue))
                                _style_collector.append("left:").append(leftValue).append(";");
                        }

                        // width
                        String widthValue = pWidth;
                        // Width is appended only when non-empty, the same as the offsets.
                        if( !"".equals(widthValue))
                            _style_collector.append("width:").append(widthValue).append(";");

                        // clickable
                        if( pIsClickable == true )
                        {
                            // Both cursor values are appended. In CSS the last declaration the
                            // browser accepts takes effect, so "pointer" is used where it is
                            // understood and "hand" remains otherwise.
                            String cursorValue = "hand";
                            _style_collector.append("cursor:").append(cursorValue).append(";");
                            String cursorPointer = "pointer";
                            _style_collector.append("cursor:").append(cursorPointer).append(";");
                        }
            } // if(pIsPositionedAbsolute == true )
            else
            {
                // colspan and rowspan for not positioned cells
                String colspanValue = String.valueOf(pColspan);
                // The span is written only when it differs from 1, the HTML default; the
                // comparison is on the decimal string, so 0 or 3 is written and 1 is skipped.
                if( !String.valueOf(1).equals(colspanValue) )
                    TagRenderer.writeAttribute(out, "colspan", colspanValue, encode);

                String rowspanValue = String.valueOf(pRowspan);
                // Rowspan follows the same rule as colspan.
                if( !String.valueOf(1).equals(rowspanValue) )
                    TagRenderer.writeAttribute(out, "rowspan", rowspanValue, encode);

                // width    
                String widthValue = pWidth;
                // Unlike the positioned branch, table cells get no top or left offsets, only width
                // and cursor styles.
                if( !"".equals(widthValue))
                    _style_collector.append("width:").append(widthValue).append(";");

                // clickable
                if( pIsClickable == true )
                {
                    // Same two cursor declarations as in the positioned branch, for the same
                    // fallback reason.
                    String cursorValue = "hand";
                    _style_collector.append("cursor:").append(cursorValue).append(";");
                    String cursorPointer = "pointer";
                    _style_collector.append("cursor:").append(cursorPointer).append(";");
                }
                
                // class    
                StringBuffer cellClass = new StringBuffer();
                // The class list for a table cell differs from the positioned one: there is no
                // last-cell border variant, no fixed-column class and no urSTPos. Example:
                // bordered first cell, not read-only, TEXT type, primary selected gives "urSTTD
                // urSTTDBdr1 urSTSelRo".
                cellClass.append("urSTTD");
                if( pIsReadOnly == true )
                    cellClass.append("Ro");
                if( pCellType == SapTableCellType.EDIT )
                    cellClass.append(" urSTTDEd1");
                if( pHasContentPadding == true && pCellType == SapTableCellType.EDIT )
                     cellClass.append(" urSTTDPad");
                // This if has no braces, and the else belongs to the inner first-cell test, so a
                // cell without a border gets no border class at all.
                if( pHasBorder == true ) 
                     if(pIsFirstCell == true )
                         cellClass.append(" urSTTDBdr1");
                     else
                         cellClass.append(" urSTTDBdr");
                // Same precedence as the positioned branch: primary selection, then secondary
                // selection, then the design class.
                if( pIsSelected == true )
                {
                    cellClass.append(" ");
                    cellClass.append("urSTSel");
                    if( pCellType == SapTableCellType.TEXT )
                        cellClass.append("Ro");
                }
                else if( pIsSecondarySelected == true )
                {
                    cellClass.append(" ");
                    cellClass.append("urSTSel2");
                    if( pCellType == SapTableCellType.TEXT )
                        cellClass.append("Ro");
                }
                else if( pCellDesign != SapTableCellDesign.STANDARD )
                {
                    cellClass.append(" ");
                    // Design suffixes match the positioned branch one for one; any change to one
                    // chain needs the same change in the other.
                    cellClass.append("urST");
                    if( pCellDesign == SapTableCellDesign.ALTERNATING ) 
                        cellClass.append("SAlt");
                    else if( pCellDesign == SapTableCellDesign.TRANSPARENT ) 
                        cellClass.append("STrans");
                    else if( pCellDesign == SapTableCellDesign.NEGATIVE ) 
                        cellClass.append("SNeg");
                    else if( pCellDesign == SapTableCellDesign.POSITIVE ) 
                        cellClass.append("SPos");
                    else if( pCellDesign == SapTableCellDesign.TOTAL ) 
                        cellClass.append("STot");
                    else if( pCellDesign == SapTableCellDesign.SUBTOTAL ) 
                        cellClass.append("SSubtot");
                    else if( pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT ) 
                        cellClass.append("SSubtotLight");
                    else if( pCellDesign == SapTableCellDesign.BADVALUE_DARK ) 
                        cellClass.append("SBadDark");
                    else if( pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM ) 
                        cellClass.append("SBadMedium");
                    else if( pCellDesign == SapTableCellDesign.BADVALUE_LIGHT ) 
                        cellClass.append("SBadLight");
                    else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK ) 
                        cellClass.append("SCritDark");
                    else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM ) 
                        cellClass.append("SCritMedium");
                    else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT ) 
                        cellClass.append("SCritLight");
                    else if( pCellDesign == SapTableCellDesign.GOODVALUE_DARK ) 
                        cellClass.append("SGoodDark");
                    else if( pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM ) 
                        cellClass.append("SGoodMedium");
                    else if( pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT ) 
                        cellClass.append("SGoodLight");
                    else if( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED ) 
                        cellClass.append("SGrpHL");
                    else if( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT ) 
                        cellClass.append("SGrpHLLight");
                    else if( pCellDesign == SapTableCellDesign.KEY_MEDIUM ) 
                        cellClass.append("SKeyMedium");
                    else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL1 ) 
                        cellClass.append("SGrpLvl1");
                    else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL2 ) 
                        cellClass.append("SGrpLvl2");
                    else if( pCellDesign == SapTableCellDesign.GROUP_LEVEL3 ) 
                        cellClass.append("SGrpLvl3");
                    else if( pCellDesign == SapTableCellDesign.MARKED ) 
                        cellClass.append("SMarked");
                    else if( pCellDesign == SapTableCellDesign.POPIN ) 
                        cellClass.append("SPopIn");
                    else if(pCellDesign == SapTableCellDesign.FILTER ) 
                        cellClass.append("Flt");
                }
                // Written once after the list is complete, the same as in the positioned branch.
                TagRenderer.writeAttribute(out, "class", cellClass, encode);
            } // else if(pIsPositionedAbsolute == true )

            // write the collected style and close the outer start tag
            if( _style_collector.length() != 0 )
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

            // Closes the outer start tag; any writeAttribute call after this point would go into
            // the cell's content instead of the tag.
            TagRenderer.writeTagRightChar(out);

        // inner cell carrying the expansion status
            TagRenderer.writeBeginTag(out, "div");    

            // ---- write the more attributes ----
                // style
                _style_collector = new StringBuffer();

                // status, render a placeholder if status is set, else render nothing
                if( pStatus != SapTableHierarchicalCellStatus.NONE  )
                {
                    // render a placeholder
                    if( pSystem.getIsRTL() )
                    {
                        String paddingValue = "16px";
                        _style_collector.append("padding-right:").append(paddingValue).append(";");
                    }
                    else
                    {
                        String paddingValue = "16px";
                        _style_collector.append("padding-left:").append(paddingValue).append(";");
                    }
                    if( pStatus == SapTableHierarchicalCellStatus.LEAF  )
                    {
                        // urSTExpNc = "Urc SapTable Expansion No Container"
                        String statusClass = "urSTExpNc";
                        // LEAF and ICON share urSTExpNc; EXPANDED and COLLAPSED get urSTExpOp and
                        // urSTExpClo.
                        TagRenderer.writeAttribute(out, "class", statusClass, encode);
                    }                 
                    else if( pStatus == SapTableHierarchicalCellStatus.EXPANDED )
                    {
                        // urSTExpOp = "Urc SapTable Expansion Open"
                        String statusClass = "urSTExpOp";
                        TagRenderer.writeAttribute(out, "class", statusClass, encode);
                    }
                    else if( pStatus == SapTableHierarchicalCellStatus.COLLAPSED )
                    {
                        // urSTExpClo = "Urc SapTable Expansion Closed"
                        String statusClass = "urSTExpClo";
                        TagRenderer.writeAttribute(out, "class", statusClass, encode);
                    }
                    else if( pStatus == SapTableHierarchicalCellStatus.ICON )
                    {
                        // urSTExpNc = "Urc SapTable Expansion No Container"
                        String statusClass = "urSTExpNc";
                        TagRenderer.writeAttribute(out, "class", statusClass, encode);
                        // The icon URL is concatenated as given, so "i.gif" becomes "url(i.gif)"
                        // and a null URL becomes "url(null)". The inner div is then drawn with
                        // that background image.
                        String backgroundImage = "url(" + pStatusIconUrl + ")";
                        _style_collector.append("background-image:").append(backgroundImage).append(";");
                    }
                }
                else
                {
                    // no placeholder
                    // urST = "Urc SapTable"
                    String statusClass = "urST";
                    // A NONE status gets only the plain urST class and no leading padding.
                    TagRenderer.writeAttribute(out, "class", statusClass, encode);
                }

                // nowrap is appended unconditionally, so the inner div always gets a style
                // attribute and the length check below always passes.
                String whiteSpace = "nowrap";
                _style_collector.append("white-space:").append(whiteSpace).append(";");

                if( _style_collector.length() != 0 )
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

            // ---- write the inner and close the start-tag ----
            TagRenderer.writeTagRightChar(out);

            // ---- write the content ----
            if( pHasContent == true )
            {
                // render content
                if( pContent != null )
                   manager.render(pContent);
            }
            else
            {
                // render a space wrapped in a text span so the empty cell keeps its height
                    TagRenderer.writeBeginTag(out, "span");

                    // write attributes    
                        String class_ = "urTxtStd";
                        TagRenderer.writeAttribute(out, "class", class_, encode);    

                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeSpace(out);    

                    // end tag (for span)
                        TagRenderer.writeEndTag(out, "span");
            }

        // ---- write the closing tag (for div) ----
            TagRenderer.writeEndTag(out, "div");    

        // ---- write the closing tag (for td or div (if IsPositionedAbsolute)) ----
            TagRenderer.writeEndTag(out, pTagName);    

    }
}
