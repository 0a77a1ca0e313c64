/*
 * Writes the HTML for one SapTable column header cell as a th element. render takes the cell
 * control and can wrap the output in control-marking comments. It passes every property from the
 * control's getters into renderSapTableHeaderCellFragment, which does all the writing through the
 * manager's PrintWriter and the TagRenderer helpers. The fragment splits on the sort state:
 * DISABLED gives a th with a div holding text, caption, content or a selection-menu button, while
 * every other state nests a one-row table whose second cell holds a sort button. Every attribute
 * of a tag must be written before writeTagRightChar ends its start tag, and style declarations are
 * gathered in a buffer and written as one style attribute after the others.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableHeaderCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableHeaderCellDesign;
import com.sap.ur.enumerations.SortState;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Renderer class for {@link com.sap.ur.controls.ISapTableHeaderCell}
 * @stereotype renderer 
 */ 
public class SapTableHeaderCellRenderer extends AbstractRenderer {

    /**
     * Renders the element
     * @param element   The element
     * @param manager   The RenderManager
     */
    public void render(IControl element, IRenderManager manager) {

        // The cast assumes the manager hands this renderer only ISapTableHeaderCell controls; any
        // other control type fails here with a ClassCastException before anything is written.
        ISapTableHeaderCell pControl =  (ISapTableHeaderCell)element;

        // The same writer is fetched again inside the fragment, so the marker comments and the
        // cell markup go to one output in order.
        PrintWriter out = manager.getWriter();

        // The simple class name goes into the marker comment: for a class named x.y.Cell the
        // substring after the last dot is Cell, and a class with no package has lastIndexOf -1, so
        // substring(0) keeps the whole name.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1); 
        // When the render context enables control marking, an opening URC comment naming the class
        // and a closing /URC comment bracket exactly what the fragment writes.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls){
            out.print("<!--URC:" + name + "-->");  
        }

        // Each property is read from the control once and passed by value; the control itself is
        // passed too, because the fragment looks up custom client-script handlers on it.
        renderSapTableHeaderCellFragment(manager,pControl,pControl.getId(),pControl.getSortState(),pControl.getHeaderCellDesign(),pControl.getHasBorder(),pControl.getIsFirstCell(),pControl.getIsLastCell(),pControl.getHasSelectionMenu(),pControl.getColspan(),pControl.getRowspan(),pControl.getTextAlign(),pControl.getVerticalAlign(),pControl.getHeaderText(),pControl.getHasContent(),pControl.getHeaderCellContent(),pControl.getHasCaption(),pControl.getHeaderCellCaption(),pControl.getSapTableId(),pControl.getRequired(),pControl.getIsClickable(),pControl.getWidth(),pControl.getWrapping(),pControl.getTooltip(),pControl.getIsLastFixedColumn());

        if (markControls){
            out.print("<!--/URC-->");
        }

    }


    /**
     * Renders the element
     * @param manager   The RenderManager
     * @param pControl   The calling control
     * @param 	pId  The id
     * @param 	pSortState  The sort state
     * @param 	pHeaderCellDesign  The header cell layout
     * @param 	pHasBorder  Is border set
     * @param 	pIsFirstCell  Is the header cell the first cell of the row
     * @param 	pIsLastCell  Is the header cell the last cell of the row
     * @param 	pHasSelectionMenu  Defines if the selection menu is active
     * @param 	pColspan  The colspan
     * @param 	pRowspan  The rowspan
     * @param 	pTextAlign  Text alignment
     * @param 	pVerticalAlign  Vertical alignment
     * @param 	pHeaderText  The text of the header
     * @param 	pHasContent  Defines if there is content in the cell
     * @param 	pHeaderCellContent  The content of the header cell
     * @param 	pHasCaption  Defines if a caption exists
     * @param 	pHeaderCellCaption  The caption of the header cell
     * @param 	pSapTableId  The parent SapTable ID
     * @param 	pRequired  Defines if the cell is required
     * @param 	pIsClickable  Defines if the header is clickable
     * @param 	pWidth  The width of the cell
     * @param 	pWrapping  Wrapping
     * @param 	pTooltip  The tooltip
     * @param 	pIsLastFixedColumn  Is the last fixed column?
     */
    public void renderSapTableHeaderCellFragment (IRenderManager manager ,IControl pControl,String 	pId,SortState 	pSortState,SapTableHeaderCellDesign 	pHeaderCellDesign,boolean 	pHasBorder,boolean 	pIsFirstCell,boolean 	pIsLastCell,boolean 	pHasSelectionMenu,int 	pColspan,int 	pRowspan,CellHAlign 	pTextAlign,CellVAlign 	pVerticalAlign,String 	pHeaderText,boolean 	pHasContent,IControl 	pHeaderCellContent,boolean 	pHasCaption,ICaption 	pHeaderCellCaption,String 	pSapTableId,boolean 	pRequired,boolean 	pIsClickable,String 	pWidth,boolean 	pWrapping,String 	pTooltip,boolean 	pIsLastFixedColumn) {

        // The system object supplies two switches used throughout: getIs508 selects the
        // accessibility attributes and titles, and getIsRTL flips some text alignments.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // Collects CSS declarations as name:value; pairs; it is recreated before each tag that
        // gets a style attribute, so declarations meant for one tag never reach the next.
        StringBuffer _style_collector = new StringBuffer();
        // Passed as the encode flag to every writeAttribute call in this method, so all attributes
        // share one setting.
        boolean encode = false;

        // A DISABLED sort state renders a plain header (th, div, content); every other state takes
        // the else branch, which adds a table with a sort button.
        if( pSortState == SortState.DISABLED) { 


            // Opens the th start tag; attributes follow until writeTagRightChar closes it.
            TagRenderer.writeBeginTag(out, "th"); 
            _style_collector = new StringBuffer();
            Object id_4 = pId; 
            // An empty id suppresses the attribute; a null id is not equal to the empty string and
            // is still passed to writeAttribute.
            if(!"".equals(id_4)) { 

                TagRenderer.writeAttribute(out, "id", id_4, encode); 

            }

            Object width_5 = pWidth; 
            // Width becomes a CSS declaration, not an attribute; for example pWidth 120px adds
            // width:120px; to the style collected for the th.
            if(!"".equals(width_5)) { 

                _style_collector.append("width").append(":").append(width_5).append(";");


            }

            // With wrapping off the nowrap attribute is written with an empty value; the inner
            // markup of this branch does not repeat it.
            if( pWrapping == false) { 
                Object nowrap_7 = ""; 
                TagRenderer.writeAttribute(out, "nowrap", nowrap_7, encode); 
            }

            // Both cursor declarations are appended, hand then pointer; by the usual CSS rules a
            // browser keeps the last declaration it understands.
            if( pIsClickable == true) { 
                Object cursor_8 = "hand"; 
                _style_collector.append("cursor").append(":").append(cursor_8).append(";");

                Object cursor_11 = "pointer"; 
                _style_collector.append("cursor").append(":").append(cursor_11).append(";");

            }

            // In accessibility mode the th also carries tt with the tooltip, only when non-empty,
            // and cl with the clickable flag as the text true or false.
            if( pSystem.getIs508() == true) { 
                Object tt_12 = pTooltip; 
                if(!"".equals(tt_12)) { 

                    TagRenderer.writeAttribute(out, "tt", tt_12, encode); 

                }
                Object cl_14 = String.valueOf(pIsClickable); 
                TagRenderer.writeAttribute(out, "cl", cl_14, encode); 
            }

            // The title attribute does not depend on accessibility mode; it too is written only
            // for a non-empty tooltip.
            Object title_17 = pTooltip; 
            if(!"".equals(title_17)) { 

                TagRenderer.writeAttribute(out, "title", title_17, encode); 

            }

            // A required cell gets st=m on the th, in addition to the asterisk span written inside
            // the div below unless a selection menu replaces the content.
            if( pRequired == true) { 
                Object st_18 = "m"; 
                TagRenderer.writeAttribute(out, "st", st_18, encode); 
            }

            // If the control supplies a non-empty custom script via getSAPTABLEHEADERCLICK, it is
            // written raw into onclick; otherwise the standard SAPTABLEHEADERCLICK client event is
            // begun. writeParameter starts true, so the standard event always gets the argument
            // list.
            boolean writeParameter = true;
            // pControl is typed IControl, so the instanceof test guards the cast and any other
            // control gets the standard event. The getter result is trimmed before the emptiness
            // test, so it must not be null; a script of only spaces counts as empty.
            if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim())) ) { 
                out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim()); 
                // A script ending in a semicolon counts as a complete statement: the quote is
                // closed at once and no arguments follow. Otherwise an opening parenthesis is
                // written and the arguments below complete the call, so doClick becomes
                // onclick="doClick( followed by the cell id, table id and event.
                writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().endsWith(";");
                if (writeParameter){
                    out.write("(");
                }
                else{
                    out.write("\""); 
                }
            }else{ 
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERCLICK); 
            }
            // Arguments in order are the cell id (the only one passed with true), the owning table
            // id, then the event token; writeEventEnd finishes the handler.
            if (writeParameter){
                TagRenderer.writeEventParameter(out, pId, "", true); 
                TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                TagRenderer.writeEventParameter(out, "event", false); 
                TagRenderer.writeEventEnd(out); 
            }

            // The last cell of the row gets width=* as an HTML attribute, separate from any CSS
            // width collected from pWidth.
            if( pIsLastCell == true) { 
                Object width_22 = "*"; 
                TagRenderer.writeAttribute(out, "width", width_22, encode); 
            }

            // Spans are written only for values of 2 or more; for example pColspan 3 gives
            // colspan=3, while 0, 1 or negative values leave the attribute out.
            if( pColspan > 1) { 
                Object colspan_24 = String.valueOf(pColspan); 
                if( String.valueOf(1).equals(colspan_24) == false) { 

                    TagRenderer.writeAttribute(out, "colspan", colspan_24, encode); 

                }
            }

            // Rowspan follows the same rule: only values above 1 are written.
            if( pRowspan > 1) { 
                Object rowspan_27 = String.valueOf(pRowspan); 
                if( String.valueOf(1).equals(rowspan_27) == false) { 

                    TagRenderer.writeAttribute(out, "rowspan", rowspan_27, encode); 

                }
            }

            // Horizontal alignment depends on reading direction: ENDOFLINE maps to right in
            // left-to-right and to left in right-to-left. RIGHT is written only in left-to-right
            // and FORCEDLEFT only in right-to-left, leaving the browser default in the other
            // direction. CENTER and JUSTIFY do not depend on direction, and any other value adds
            // nothing.
            if( pTextAlign == CellHAlign.ENDOFLINE) { 
                if( pSystem.getIsRTL() == true) { 
                    Object text_align_30 = "left"; 
                    _style_collector.append("text-align").append(":").append(text_align_30).append(";");

                } else { 
                    Object text_align_33 = "right"; 
                    _style_collector.append("text-align").append(":").append(text_align_33).append(";");

                }
            } else if( pTextAlign == CellHAlign.RIGHT) { 
                if( pSystem.getIsRTL() == false) { 
                    Object text_align_36 = "right"; 
                    _style_collector.append("text-align").append(":").append(text_align_36).append(";");

                }
            } else if( pTextAlign == CellHAlign.CENTER) { 
                Object text_align_39 = "center"; 
                _style_collector.append("text-align").append(":").append(text_align_39).append(";");

            } else if( pTextAlign == CellHAlign.JUSTIFY) { 
                Object text_align_42 = "justify"; 
                _style_collector.append("text-align").append(":").append(text_align_42).append(";");

            } else if( pTextAlign == CellHAlign.FORCEDLEFT) { 
                if( pSystem.getIsRTL() == true) { 
                    Object text_align_45 = "left"; 
                    _style_collector.append("text-align").append(":").append(text_align_45).append(";");

                }
            }

            // Only TOP, BOTTOM and BASELINE add a vertical-align declaration; any other value
            // leaves it out.
            if( pVerticalAlign == CellVAlign.TOP) { 
                Object vertical_align_49 = "top"; 
                _style_collector.append("vertical-align").append(":").append(vertical_align_49).append(";");

            } else if( pVerticalAlign == CellVAlign.BOTTOM) { 
                Object vertical_align_52 = "bottom"; 
                _style_collector.append("vertical-align").append(":").append(vertical_align_52).append(";");

            } else if( pVerticalAlign == CellVAlign.BASELINE) { 
                Object vertical_align_55 = "top"; 
                _style_collector.append("vertical-align").append(":").append(vertical_align_55).append(";");

            }

            // The class list starts with the design level and adds border classes after it; for
            // example LEVEL2HEADER with a border, first cell and last fixed column gives urSTTHL2
            // urSTTHBdr0 urSTFxCol urSTTHBdr2.
            StringBuffer classNames = new StringBuffer();
            if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) { 
                classNames.append("urSTTHL1");
            } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) { 
                classNames.append("urSTTHL2");
            } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) { 
                classNames.append("urSTTHL3");
            }

            // Exactly one position class is chosen, with last cell checked before first cell, so a
            // single-cell row that has both flags gets urSTTHBdr1.
            if( pHasBorder == true) { 
                if( pIsLastCell == true) { 
                    classNames.append(" urSTTHBdr1");
                } else if( pIsFirstCell == true) { 
                    classNames.append(" urSTTHBdr0");
                } else { 
                    classNames.append(" urSTTHBdr");
                }
                // The fixed-column marker is left off the last cell of the row even when that cell
                // is also the last fixed column.
                if( pIsLastFixedColumn == true&&!(pIsLastCell == true)) { 
                    classNames.append(" ");
                    classNames.append("urSTFxCol");
                }
                // Levels 2 and 3 add urSTTHBdr2 on top of the position class; level 1 adds
                // nothing.
                if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) { 
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) { 
                    classNames.append(" urSTTHBdr2");
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) { 
                    classNames.append(" urSTTHBdr2");
                }
            }

            // The class attribute is always written: with no recognised level and no border its
            // value is empty, and with a border but no level the list starts with a space, as in "
            // urSTTHBdr".
            TagRenderer.writeAttribute(out, "class", classNames, encode); 

            // Style is the last th attribute, so every declaration collected above (width, cursor,
            // alignments) lands in one attribute; it is skipped when none were collected.
            if( _style_collector.length() != 0) { 
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode); 
            }


            // Ends the th start tag; no attribute can be added to the th after this.
            TagRenderer.writeTagRightChar(out); 

            if( pIsLastCell == true) { 
                if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) { 
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) { 
                }
            }

            // The div gets tabindex 0, which puts it in the keyboard tab order; ti repeats the
            // same value as a custom attribute.
            TagRenderer.writeBeginTag(out, "div"); 

            Object tabindex_79 = String.valueOf(0); 
            TagRenderer.writeAttribute(out, "tabindex", tabindex_79, encode); 
            Object ti_80 = String.valueOf(0); 
            TagRenderer.writeAttribute(out, "ti", ti_80, encode); 

            TagRenderer.writeTagRightChar(out); 

            // A selection menu replaces the cell's text, caption, content and required marker:
            // only the menu button is written inside the div.
            if( pHasSelectionMenu == true) { 
                TagRenderer.writeBeginTag(out, "button"); 

                Object type_84 = "button"; 
                TagRenderer.writeAttribute(out, "type", type_84, encode); 
                Object class_85 = "urSTColHdrSelPopupIcon"; 
                TagRenderer.writeAttribute(out, "class", class_85, encode); 
                // The button id is the cell id plus -menu, so hdr1 becomes hdr1-menu; an empty
                // cell id yields exactly -menu, and then the id is left out.
                Object id_86 = new StringBuffer().append(pId).append("-menu").toString(); 
                if(!"-menu".equals(id_86)) { 

                    TagRenderer.writeAttribute(out, "id", id_86, encode); 

                }
                Object type_88 = "button"; 
                TagRenderer.writeAttribute(out, "type", type_88, encode); 
                // Unlike the header click, the menu handlers start false and have no
                // standard-event fallback, so without a script from getSAPTABLEHEADERPOPUPCLICK
                // the button gets no onclick at all. With one, the semicolon rule above decides
                // whether arguments follow.
                boolean writeMenuClickParameter = false;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim())) ) { 
                    out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim()); 
                    writeMenuClickParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
                    if (writeMenuClickParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }
                }
                if (writeMenuClickParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }
                // The same popup-click script is reused for onkeydown, so keyboard and mouse call
                // one handler with the same arguments.
                boolean writeMenuKeyDownParameter = false;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim())) ) { 
                    out.write(" onkeydown=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim()); 
                    writeMenuKeyDownParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
                    if (writeMenuKeyDownParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }
                }
                if (writeMenuKeyDownParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }

                // The button title is translated with the render context's locale: accessibility
                // mode builds a combined text from the #SAPUR_WHL2 pattern with two message keys
                // as parameters, otherwise the single #SAPUR_ST_SMNU text is used with an empty
                // parameter list.
                if( pSystem.getIs508() == true) { 
                    StringBuffer title_97= new StringBuffer();
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_ST_SMNU");
                    paramList.add("#SAPUR_ST_SMNU_TUT");
                    title_97.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", title_97, encode); 
                } else { 
                    StringBuffer title_100= new StringBuffer();
                    List paramList = new ArrayList();
                    title_100.append(TagRenderer.translate("#SAPUR_ST_SMNU", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", title_100, encode); 
                }

                TagRenderer.writeTagRightChar(out); 

                TagRenderer.writeEndTag(out, "button"); 

            } else { 
                // With neither content nor caption the plain header text is written; when both
                // flags are set the caption wins over the content, and content alone is rendered
                // in a urFontStd span.
                if((pHasContent  ||pHasCaption) ==false) { 
                    // pHeaderText must not be null here, since equals is called on it; an empty
                    // text is replaced by whatever TagRenderer.writeSpace writes.
                    if( pHeaderText.equals("") == true) { 
                        TagRenderer.writeSpace(out); 
                    } else { 
                        // The text goes out through out.write, not writeAttribute, so it is
                        // written as given, without the encode flag.
                        out.write(String.valueOf(pHeaderText)); 
                    }
                } else if( pHasCaption == true) { 
                    TagRenderer.writeBeginTag(out, "span"); 

                    // A fresh collector is needed because the th's style was already written; the
                    // span gets only white-space:nowrap, so the length test below always passes.
                    _style_collector = new StringBuffer();

                    Object white_space_108 = "nowrap"; 
                    _style_collector.append("white-space").append(":").append(white_space_108).append(";");

                    if( _style_collector.length() != 0) { 
                        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode); 
                    }


                    TagRenderer.writeTagRightChar(out); 


                    // Caption and content are rendered by manager.render inside the span; a null
                    // child leaves the span empty.
                    if (pHeaderCellCaption != null) { 
                        manager.render(pHeaderCellCaption); 
                    }

                    TagRenderer.writeEndTag(out, "span"); 

                } else { 
                    TagRenderer.writeBeginTag(out, "span"); 
                    Object class_114 = "urFontStd"; 
                    TagRenderer.writeAttribute(out, "class", class_114, encode); 

                    TagRenderer.writeTagRightChar(out); 

                    if (pHeaderCellContent != null) { 
                        manager.render(pHeaderCellContent); 
                    }

                    TagRenderer.writeEndTag(out, "span"); 

                }

                // The required marker follows whichever content was written: a urLblReq span
                // holding a space and an asterisk.
                if( pRequired == true) { 
                    TagRenderer.writeBeginTag(out, "span"); 
                    Object class_118 = "urLblReq"; 
                    TagRenderer.writeAttribute(out, "class", class_118, encode); 

                    TagRenderer.writeTagRightChar(out); 
                    TagRenderer.writeSpace(out); 
                    out.write(String.valueOf("*")); 
                    TagRenderer.writeEndTag(out, "span"); 
                }
            }

            // Closing order mirrors the opening: div, then th.
            TagRenderer.writeEndTag(out, "div"); 
            TagRenderer.writeEndTag(out, "th"); 

        } else { 
            // For a sortable header the th holds a focusable div with a one-row table; its first
            // cell carries the header content and its second cell the sort button.
            TagRenderer.writeBeginTag(out, "th"); 
            _style_collector = new StringBuffer();
            Object id_119 = pId; 
            if(!"".equals(id_119)) { 

                TagRenderer.writeAttribute(out, "id", id_119, encode); 

            }

            // Width, nowrap and tooltip are handled as in the disabled branch: empty values are
            // skipped and width goes into the collected style.
            Object width_120 = pWidth;
            if(!"".equals(width_120)) {

                _style_collector.append("width").append(":").append(width_120).append(";");

            }
            if( pWrapping == false) { 
                Object nowrap_121 = ""; 
                TagRenderer.writeAttribute(out, "nowrap", nowrap_121, encode); 
            }

            // The accessibility attributes match the disabled branch, plus sort set to A for
            // ascending, D for descending and U for any other state.
            if( pSystem.getIs508() == true) { 
                Object tt_122 = pTooltip; 
                if(!"".equals(tt_122)) { 

                    TagRenderer.writeAttribute(out, "tt", tt_122, encode); 

                }
                Object cl_124 = String.valueOf(pIsClickable); 
                TagRenderer.writeAttribute(out, "cl", cl_124, encode); 
                if( pSortState == SortState.ASCENDING) { 
                    Object sort_127 = "A"; 
                    TagRenderer.writeAttribute(out, "sort", sort_127, encode); 
                } else if( pSortState == SortState.DESCENDING) { 
                    Object sort_129 = "D"; 
                    TagRenderer.writeAttribute(out, "sort", sort_129, encode); 
                } else { 
                    Object sort_131 = "U"; 
                    TagRenderer.writeAttribute(out, "sort", sort_131, encode); 
                }
            }

            // The title again needs a non-empty tooltip and does not depend on accessibility mode.
            Object title_133 = pTooltip; 
            if(!"".equals(title_133)) { 

                TagRenderer.writeAttribute(out, "title", title_133, encode); 

            }


            // Header click handler, with the same rules as in the disabled branch: a custom script
            // from the control, or the standard SAPTABLEHEADERCLICK event with its arguments.
            boolean writeParameter = true;
            if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim())) ) { 
                out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim()); 
                writeParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().endsWith(";");
                if (writeParameter){
                    out.write("(");
                }
                else{
                    out.write("\""); 
                }
            }else{ 
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERCLICK); 
            }
            if (writeParameter){
                TagRenderer.writeEventParameter(out, pId, "", true); 
                TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                TagRenderer.writeEventParameter(out, "event", false); 
                TagRenderer.writeEventEnd(out); 
            }

            // Cursor declarations are collected after the event attributes here, which is harmless
            // because the style attribute is written only after the class.
            if( pIsClickable == true) { 
                Object cursor_146 = "hand"; 
                _style_collector.append("cursor").append(":").append(cursor_146).append(";");

                Object cursor_148 = "pointer"; 
                _style_collector.append("cursor").append(":").append(cursor_148).append(";");

            }

            // The class list is computed exactly as for the disabled header, with the same
            // position, fixed-column and level rules.
            StringBuffer classNames = new StringBuffer();
            if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) { 
                classNames.append("urSTTHL1");
            } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) { 
                classNames.append("urSTTHL2");
            } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) { 
                classNames.append("urSTTHL3");
            }
            if( pHasBorder == true) { 
                if( pIsLastCell == true) { 
                    classNames.append(" urSTTHBdr1");
                } else if( pIsFirstCell == true) { 
                    classNames.append(" urSTTHBdr0");
                } else { 
                    classNames.append(" urSTTHBdr");
                }
                if( pIsLastFixedColumn == true&&!(pIsLastCell == true)) { 
                    classNames.append(" ");
                    classNames.append("urSTFxCol");
                }
                if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) { 
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) { 
                    classNames.append(" urSTTHBdr2");
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) { 
                    classNames.append(" urSTTHBdr2");
                }
            }

            TagRenderer.writeAttribute(out, "class", classNames, encode); 

            // Here width=* comes after the class attribute; the order of attributes within a tag
            // does not change their meaning in HTML.
            if( pIsLastCell == true) { 
                Object width_165 = "*"; 
                TagRenderer.writeAttribute(out, "width", width_165, encode); 
            }



            // Skipped when nothing was collected, for example a cell with an empty width that is
            // not clickable.
            if( _style_collector.length() != 0) { 
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode); 
            }


            TagRenderer.writeTagRightChar(out); 

            if( pIsLastCell == true) { 
                if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) { 
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) { 
                }
            }

            // Same focusable div as in the disabled branch, with tabindex and ti both 0.
            TagRenderer.writeBeginTag(out, "div"); 

            Object tabindex_176 = String.valueOf(0); 
            TagRenderer.writeAttribute(out, "tabindex", tabindex_176, encode); 
            Object ti_177 = String.valueOf(0); 
            TagRenderer.writeAttribute(out, "ti", ti_177, encode); 

            TagRenderer.writeTagRightChar(out); 

            // A layout table with no padding, spacing or border fills the div's width and places
            // the content cell and the sort button side by side.
            TagRenderer.writeBeginTag(out, "table"); 

            Object cellpadding_180 = "0"; 
            TagRenderer.writeAttribute(out, "cellpadding", cellpadding_180, encode); 
            Object cellspacing_181 = "0"; 
            TagRenderer.writeAttribute(out, "cellspacing", cellspacing_181, encode); 
            Object border_182 = "0"; 
            TagRenderer.writeAttribute(out, "border", border_182, encode); 
            Object width_183 = "100%"; 
            TagRenderer.writeAttribute(out, "width", width_183, encode); 
            Object class_184 = "urFontStd"; 
            TagRenderer.writeAttribute(out, "class", class_184, encode); 

            TagRenderer.writeTagRightChar(out); 

            TagRenderer.writeBeginTag(out, "tbody"); 

            TagRenderer.writeTagRightChar(out); 

            TagRenderer.writeBeginTag(out, "tr"); 

            TagRenderer.writeTagRightChar(out); 

            // The content cell takes width 100%, leaving the sort button's cell only the width it
            // needs.
            TagRenderer.writeBeginTag(out, "td"); 

            Object width_187 = "100%"; 
            TagRenderer.writeAttribute(out, "width", width_187, encode); 



            // A new collector for the inner td, because the th's style is already written.
            _style_collector = new StringBuffer();


            // Plain-text cells use the level class (urSTTHL1 and so on), cells with content or
            // caption the Txt variant (urSTTHL1Txt and so on); no recognised level gives an empty
            // class attribute.
            if((pHasContent  ||pHasCaption) ==false) { 

                StringBuffer class_188= new StringBuffer();
                if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) { 
                    class_188.append("urSTTHL1");
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) { 
                    class_188.append("urSTTHL2");
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) { 
                    class_188.append("urSTTHL3");
                }
                TagRenderer.writeAttribute(out, "class", class_188, encode); 
            } else { 

                StringBuffer class_193= new StringBuffer();
                if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) { 
                    class_193.append("urSTTHL1Txt");
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) { 
                    class_193.append("urSTTHL2Txt");
                } else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) { 
                    class_193.append("urSTTHL3Txt");
                }
                TagRenderer.writeAttribute(out, "class", class_193, encode); 
            }

            // The inner td is always nowrap, whatever pWrapping says; pWrapping only affects the
            // th.
            Object nowrap_198= ""; 
            TagRenderer.writeAttribute(out, "nowrap", nowrap_198, encode); 



            // padding:0; and height:0; come first in the inner style, followed by any alignment
            // declarations.
            Object padding_200 = String.valueOf(0); 
            _style_collector.append("padding").append(":").append(padding_200).append(";");

            Object height_203 = String.valueOf(0); 
            _style_collector.append("height").append(":").append(height_203).append(";");


            // The inner td uses the th's rules for RIGHT, CENTER, JUSTIFY and FORCEDLEFT;
            // ENDOFLINE has no case here, so it adds no text-align to this cell.
            if( pTextAlign == CellHAlign.RIGHT) { 
                if( pSystem.getIsRTL() == false) { 
                    Object text_align_206 = "right"; 
                    _style_collector.append("text-align").append(":").append(text_align_206).append(";");

                }
            } else if( pTextAlign == CellHAlign.CENTER) { 
                Object text_align_209 = "center"; 
                _style_collector.append("text-align").append(":").append(text_align_209).append(";");

            } else if( pTextAlign == CellHAlign.JUSTIFY) { 
                Object text_align_212 = "justify"; 
                _style_collector.append("text-align").append(":").append(text_align_212).append(";");

            } else if( pTextAlign == CellHAlign.FORCEDLEFT) { 
                if( pSystem.getIsRTL() == true) { 
                    Object text_align_215 = "left"; 
                    _style_collector.append("text-align").append(":").append(text_align_215).append(";");

                }
            }
            // Vertical alignment uses the same three cases as on the th.
            if( pVerticalAlign == CellVAlign.TOP) { 
                Object vertical_align_219 = "top"; 
                _style_collector.append("vertical-align").append(":").append(vertical_align_219).append(";");

            } else if( pVerticalAlign == CellVAlign.BOTTOM) { 
                Object vertical_align_222 = "bottom"; 
                _style_collector.append("vertical-align").append(":").append(vertical_align_222).append(";");

            } else if( pVerticalAlign == CellVAlign.BASELINE) { 
                Object vertical_align_225 = "top"; 
                _style_collector.append("vertical-align").append(":").append(vertical_align_225).append(";");

            }

            // This test always passes here, because padding and height were appended
            // unconditionally.
            if( _style_collector.length() != 0) { 
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode); 
            }

            TagRenderer.writeTagRightChar(out); 

            // With a selection menu the content cell holds only the menu button, as in the
            // disabled branch; the sort button in the second cell is still written.
            if( pHasSelectionMenu == true) { 
                TagRenderer.writeBeginTag(out, "button"); 


                Object type_229 = "button"; 
                TagRenderer.writeAttribute(out, "type", type_229, encode); 
                Object class_230 = "urSTColHdrSelPopupIcon"; 
                TagRenderer.writeAttribute(out, "class", class_230, encode); 
                // Same id rule as before: the cell id plus -menu, left out when the cell id is
                // empty.
                Object id_231 = new StringBuffer().append(pId).append("-menu").toString(); 
                if(!"-menu".equals(id_231)) { 

                    TagRenderer.writeAttribute(out, "id", id_231, encode); 

                }


                // Menu onclick and onkeydown follow the disabled branch: written only when
                // getSAPTABLEHEADERPOPUPCLICK returns a non-blank script, with arguments unless it
                // ends in a semicolon.
                boolean writeMenuClickParameter = false;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim())) ) { 
                    out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim()); 
                    writeMenuClickParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
                    if (writeMenuClickParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }
                }
                if (writeMenuClickParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }

                boolean writeMenuKeyDownParameter = false;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim())) ) { 
                    out.write(" onkeydown=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim()); 
                    writeMenuKeyDownParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith(";");
                    if (writeMenuKeyDownParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }
                }
                if (writeMenuKeyDownParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }
                // The title texts and the locale lookup match the disabled branch's menu button.
                if( pSystem.getIs508() == true) { 
                    StringBuffer _accessible_tmp= new StringBuffer();
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_ST_SMNU");
                    paramList.add("#SAPUR_ST_SMNU_TUT");
                    _accessible_tmp.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", _accessible_tmp, encode); 
                } else { 
                    StringBuffer title_240= new StringBuffer();
                    List paramList = new ArrayList();
                    title_240.append(TagRenderer.translate("#SAPUR_ST_SMNU", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", title_240, encode); 
                }
                TagRenderer.writeTagRightChar(out); 

                TagRenderer.writeEndTag(out, "button"); 

            } else { 
                // Unlike the disabled branch, the text is written without an empty check: an empty
                // string writes nothing, and a null one writes the text null through
                // String.valueOf.
                if((pHasContent  ||pHasCaption) ==false) { 
                    out.write(String.valueOf(pHeaderText)); 
                } else if( pHasCaption == true) { 
                    TagRenderer.writeBeginTag(out, "span"); 

                    _style_collector = new StringBuffer();

                    Object white_space_245 = "nowrap"; 
                    _style_collector.append("white-space").append(":").append(white_space_245).append(";");

                    if( _style_collector.length() != 0) { 
                        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode); 
                    }


                    TagRenderer.writeTagRightChar(out); 


                    if (pHeaderCellCaption != null) { 
                        manager.render(pHeaderCellCaption); 
                    }

                    TagRenderer.writeEndTag(out, "span"); 

                } else { 
                    TagRenderer.writeBeginTag(out, "span"); 
                    Object class_251 = "urFontStd"; 
                    TagRenderer.writeAttribute(out, "class", class_251, encode); 

                    TagRenderer.writeTagRightChar(out); 

                    if (pHeaderCellContent != null) { 
                        manager.render(pHeaderCellContent); 
                    }

                    TagRenderer.writeEndTag(out, "span"); 

                }

                // The required asterisk span is written inside the content cell, after the text,
                // caption or content.
                if( pRequired == true) { 
                    TagRenderer.writeBeginTag(out, "span"); 
                    Object class_255 = "urLblReq"; 
                    TagRenderer.writeAttribute(out, "class", class_255, encode); 

                    TagRenderer.writeTagRightChar(out); 
                    TagRenderer.writeSpace(out); 
                    out.write(String.valueOf("*")); 
                    TagRenderer.writeEndTag(out, "span"); 
                }
            }

            // The content cell is closed; the second cell holds only the sort button.
            TagRenderer.writeEndTag(out, "td"); 

            TagRenderer.writeBeginTag(out, "td"); 

            TagRenderer.writeTagRightChar(out); 

            // The sort button is written for every state other than DISABLED, including unsorted.
            TagRenderer.writeBeginTag(out, "button"); 

            Object type_259 = "button"; 
            TagRenderer.writeAttribute(out, "type", type_259, encode); 



            // In accessibility mode the sort button gets tabindex -1, which takes it out of the
            // tab sequence while the div stays reachable; ti mirrors the value.
            if( pSystem.getIs508() == true) { 
                Object tabindex_260 = String.valueOf(-1); 
                TagRenderer.writeAttribute(out, "tabindex", tabindex_260, encode); 
                Object ti_261 = String.valueOf(-1); 
                TagRenderer.writeAttribute(out, "ti", ti_261, encode); 
            }




            // For each state the button gets a translated title plus onclick and onkeypress
            // handlers that pass the current state as ASC, DESC or NONE.
            if( pSortState == SortState.ASCENDING) { 
                // In accessibility mode the title combines the state text with a second message
                // through the #SAPUR_WHL2 pattern; otherwise only the state text is used.
                if( pSystem.getIs508() == true) { 
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_SORTED_ASC");
                    paramList.add("#SAPUR_ST_HDR_SORTD");
                    TagRenderer.writeAttribute(out, "title", TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()), encode);

                } else { 
                    StringBuffer title_263= new StringBuffer();
                    List paramList = new ArrayList();
                    title_263.append(TagRenderer.translate("#SAPUR_SORTED_ASC", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", title_263, encode); 

                }
                // Unlike the menu handlers, sort handlers start true, so without a script from
                // getSAPTABLEHEADERSORT the standard SAPTABLEHEADERSORT event is begun and always
                // receives the arguments.
                boolean writeSortClickParameter = true;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim())) ) { 
                    out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim()); 
                    writeSortClickParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
                    if (writeSortClickParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }

                }else{ 
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERSORT); 
                }
                // Arguments are the cell id, the table id, the current order token, then the
                // event.
                if (writeSortClickParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "ASC", "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }



                // The keypress handler repeats the click handler with the same script and
                // arguments, so a key press on the button makes the same call.
                boolean writeSortKeyParameter = true;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim())) ) { 
                    out.write(" onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim()); 
                    writeSortKeyParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
                    if (writeSortKeyParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }
                }else{ 
                    TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT); 
                }
                if (writeSortKeyParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "ASC", "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }
            } else if( pSortState == SortState.DESCENDING) { 
                // Descending uses the same structure, with DESC as the token and the descending
                // title texts.
                if( pSystem.getIs508() == true) { 
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_SORTED_DESC");
                    paramList.add("#SAPUR_ST_HDR_SORTA");
                    TagRenderer.writeAttribute(out, "title", TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()), encode);
                } else { 
                    StringBuffer title_281= new StringBuffer();
                    List paramList = new ArrayList();
                    title_281.append(TagRenderer.translate("#SAPUR_SORTED_DESC", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", title_281, encode); 
                }
                // The click handler follows the same custom-script and semicolon rules as in the
                // ascending case.
                boolean writeSortClickParameter = true;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim())) ) { 
                    out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim()); 
                    writeSortClickParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
                    if (writeSortClickParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }

                }else{ 
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERSORT); 
                }
                if (writeSortClickParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "DESC", "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }



                boolean writeSortKeyParameter = true;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim())) ) { 
                    out.write(" onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim()); 
                    writeSortKeyParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
                    if (writeSortKeyParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }
                }else{ 
                    TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT); 
                }
                if (writeSortKeyParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "DESC", "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }
            } else { 

                // Any state other than ASCENDING and DESCENDING reaches here, because DISABLED was
                // handled by the outer branch; the token is NONE.
                if( pSystem.getIs508() == true) { 
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_SORTED_NOT");
                    paramList.add("#SAPUR_ST_HDR_SORTA");
                    TagRenderer.writeAttribute(out, "title", TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()), encode);
                } else { 
                    StringBuffer title_299= new StringBuffer();
                    List paramList = new ArrayList();
                    title_299.append(TagRenderer.translate("#SAPUR_SORTED_NOT", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", title_299, encode); 
                }

                // The handlers match the other states apart from the NONE token.
                boolean writeSortClickParameter = true;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim())) ) { 
                    out.write(" onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim()); 
                    writeSortClickParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
                    if (writeSortClickParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }

                }else{ 
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLEHEADERSORT); 
                }
                if (writeSortClickParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "NONE", "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }



                boolean writeSortKeyParameter = true;
                if(pControl instanceof ISapTableHeaderCell&&!("".equals(((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim())) ) { 
                    out.write(" onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim()); 
                    writeSortKeyParameter = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith(";");
                    if (writeSortKeyParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\""); 
                    }
                }else{ 
                    TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT); 
                }
                if (writeSortKeyParameter){
                    TagRenderer.writeEventParameter(out, pId, "", true); 
                    TagRenderer.writeEventParameter(out, pSapTableId, "", false); 
                    TagRenderer.writeEventParameter(out, "NONE", "", false); 
                    TagRenderer.writeEventParameter(out, "event", false); 
                    TagRenderer.writeEventEnd(out); 
                }
            }

            // The icon class follows the same three-way split: urSTIconSortAsc, urSTIconSortDesc
            // or urSTIconUnsorted.
            StringBuffer class_313= new StringBuffer();
            if( pSortState == SortState.ASCENDING) { 
                class_313.append("urSTIconSortAsc");
            } else if( pSortState == SortState.DESCENDING) { 
                class_313.append("urSTIconSortDesc");
            } else { 
                class_313.append("urSTIconUnsorted");
            }
            // The class comes after the title and handler attributes; all of them must be written
            // before writeTagRightChar ends the button's start tag.
            TagRenderer.writeAttribute(out, "class", class_313, encode); 

            TagRenderer.writeTagRightChar(out); 

            // Closing order is button, td, tr, tbody, table, div, th, mirroring the opening
            // sequence.
            TagRenderer.writeEndTag(out, "button"); 

            TagRenderer.writeEndTag(out, "td"); 

            TagRenderer.writeEndTag(out, "tr"); 

            TagRenderer.writeEndTag(out, "tbody"); 

            TagRenderer.writeEndTag(out, "table"); 

            TagRenderer.writeEndTag(out, "div"); 

            TagRenderer.writeEndTag(out, "th"); 

        }




    }


}
