/*
 * Renders one table header cell as an HTML th element into the render manager's PrintWriter. The
 * render method reads every property from an ISapTableHeaderCell and hands them, together with the
 * manager, to renderSapTableHeaderCellFragment, which does all the markup work. When the sort
 * state is DISABLED the fragment writes the th with a focusable div holding either a
 * selection-menu button or the header text, caption or content. Any other sort state wraps that
 * body in a one-row layout table whose second cell holds a sort button with its own click and key
 * handlers. Nested caption or content controls are rendered through manager.render, so their
 * markup lands in the same writer between this cell's tags.
 */
package com.sap.ur.renderer.ie6;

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
 * Keeps no fields, so all state for one cell lives in locals of the two methods and the shared
 * writer obtained from the manager.
 */
public class SapTableHeaderCellRenderer extends AbstractRenderer
{
   /**
    * Entry point called by the render manager for one header cell; the element must be an
    * ISapTableHeaderCell or the cast throws a ClassCastException before anything is written.
    */
   @Override
   public void render( IControl element, IRenderManager manager )
   {
      ISapTableHeaderCell pControl = (ISapTableHeaderCell)element;
      PrintWriter out = manager.getWriter();
      // Strips the package from the runtime class name for the marker comment: for a class named
      // a.b.Cell, lastIndexOf finds the last dot and the substring is "Cell"; a name without a dot
      // gives -1 + 1 = 0 and stays whole.
      String name = element.getClass().getName();
      name = name.substring( name.lastIndexOf( '.' ) +1 );
      // The opening and closing markers are both guarded by the same flag read once here, so the
      // fragment is either fully wrapped in a matched pair of comments or not wrapped at all.
      boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
      if ( markControls )
      {
         out.print( new StringBuffer().append( "<!--URC:" ).append( name).append( "-->" ).toString() ); 
      } 
      // Every property is passed explicitly, so the fragment method depends only on its parameters
      // plus the manager's writer, system object and locale; pControl is still passed so the
      // fragment can look up the custom click, popup and sort handler strings.
      this.renderSapTableHeaderCellFragment( manager, pControl, pControl.getId(), pControl.getSortState(), pControl.getHeaderCellDesign(), pControl.getHasBorder(), pControl.getIsFirstCell(), pControl.getIsLastCell(), pControl.getHasSelectionMenu(), pControl.getColspan(), pControl.getRowspan(), pControl.getTextAlign(), pControl.getVerticalAlign(), pControl.getHeaderText(), pControl.getHasContent(), pControl.getHeaderCellContent(), pControl.getHasCaption(), pControl.getHeaderCellCaption(), pControl.getSapTableId(), pControl.getRequired(), pControl.getIsClickable(), pControl.getWidth(), pControl.getWrapping(), pControl.getTooltip(), pControl.getIsLastFixedColumn() ); 
      if ( markControls )
      {
         out.print( "<!--/URC-->" ); 
      } 
   }

   /**
    * Writes the complete th for one header cell from explicit values. pSortState picks one of two
    * layouts; the other parameters steer attributes, CSS classes, inline style and the body. All
    * writes go straight to the manager's writer in document order, so attributes of each tag must
    * be emitted before writeTagRightChar closes its start tag. pControl may be any IControl: when
    * it is not an ISapTableHeaderCell, no custom handler strings are consulted and the default
    * client events are used.
    */
   public void renderSapTableHeaderCellFragment( IRenderManager manager, IControl pControl, 
                                                                           final String pId, final SortState pSortState, 
                                                                           final SapTableHeaderCellDesign pHeaderCellDesign, 
                                                                           final boolean pHasBorder, 
                                                                           final boolean pIsFirstCell, 
                                                                           final boolean pIsLastCell, 
                                                                           final boolean pHasSelectionMenu, 
                                                                           final int pColspan, final int pRowspan, 
                                                                           final CellHAlign pTextAlign, 
                                                                           final CellVAlign pVerticalAlign, 
                                                                           final String pHeaderText, 
                                                                           final boolean pHasContent, 
                                                                           final IControl pHeaderCellContent, 
                                                                           final boolean pHasCaption, 
                                                                           final ICaption pHeaderCellCaption, 
                                                                           final String pSapTableId, 
                                                                           final boolean pRequired, 
                                                                           final boolean pIsClickable, 
                                                                           final String pWidth, 
                                                                           final boolean pWrapping, 
                                                                           final String pTooltip, 
                                                                           final boolean pIsLastFixedColumn )
   {
      ISystem pSystem = manager.getSystemObject();
      PrintWriter out = manager.getWriter();
      // Inline style declarations for the th are gathered here and emitted as one style attribute
      // just before the start tag is closed; the buffer is later reset and reused for inner
      // elements once the th style is already written.
      StringBuffer _style_collector = new StringBuffer();
      // The same false encode flag goes to every writeAttribute call in this method and is never
      // changed.
      boolean encode = false;
      // DISABLED gives the flat layout with no sort button; ASCENDING, DESCENDING and any other
      // state take the else branch with the nested table and sort button.
      if ( SortState.DISABLED == pSortState )
      {
         TagRenderer.writeBeginTag( out, "th" );
         _style_collector = new StringBuffer();
         String id = pId; 
         // An empty id means no id attribute at all rather than id="".
         if ( !"".equals( id ) )
         {
            TagRenderer.writeAttribute( out, "id", id, encode );
         } 
         String width = pWidth; 
         if ( !"".equals( width ) )
         {
            _style_collector.append( "width:" ).append( width).append( ";" );
         } 
         // Turning wrapping off is expressed as a valueless-style nowrap attribute with an empty
         // value, not as a style declaration.
         if ( !pWrapping )
         {
            String wrapping = ""; 
            TagRenderer.writeAttribute( out, "nowrap", wrapping, encode );
         } 
         // Two cursor declarations are appended in order, "hand" then "pointer"; a browser that
         // understands the later standard value uses it, while one that only knows the first keeps
         // that one.
         if ( pIsClickable )
         {
            String clickable = "hand"; 
            _style_collector.append( "cursor:" ).append( clickable).append( ";" );
            clickable = "pointer"; 
            _style_collector.append( "cursor:" ).append( clickable).append( ";" );
         } 
         // Accessibility mode adds the tooltip as a tt attribute and the clickable flag as cl
         // ("true" or "false"); the tooltip is still written as title below, so in this mode a
         // non-empty tooltip appears twice.
         if ( pSystem.getIs508() )
         {
            String tooltip = pTooltip; 
            if ( !"".equals( tooltip ) )
            {
               TagRenderer.writeAttribute( out, "tt", tooltip, encode );
            } 
            boolean clickable = pIsClickable; 
            String clickableStr = String.valueOf( clickable );
            TagRenderer.writeAttribute( out, "cl", clickableStr, encode );
         } 
         String tooltip = pTooltip; 
         if ( !"".equals( tooltip ) )
         {
            TagRenderer.writeAttribute( out, "title", tooltip, encode );
         } 
         // A required cell carries st="m" on the th; the visible asterisk is added separately in
         // the body further down.
         if ( pRequired )
         {
            String status = "m"; 
            TagRenderer.writeAttribute( out, "st", status, encode );
         } 
         // a custom handler ending with ';' is written as is, otherwise the parameters are appended
         boolean clickOpen = true;
         // With a custom handler such as "myFn", the output starts onclick="myFn( and the standard
         // parameters follow; with "doIt();" the attribute is closed at once as onclick="doIt();"
         // and clickOpen turns false so no parameters are added. Without a custom handler the
         // default header-click event is begun and clickOpen stays true.
         if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().length() != 0 )
         {
            out.write( " onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim() );
            clickOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().endsWith( ";" );
            if ( clickOpen ) 
            {
               out.write( "(" );
            }
            else
            {
               out.write( "\"" );
            } 
         }
         else
         {
            TagRenderer.writeEventBegin( out, "onclick", ClientEvent.SAPTABLEHEADERCLICK );
         } 
         // The parameters are the cell id, the table id and the browser event object, in that
         // order; writeEventEnd then closes the call and the attribute opened above, so this block
         // must run exactly when an attribute is still open.
         if ( clickOpen )
         {
            TagRenderer.writeEventParameter( out, pId, "", true );
            TagRenderer.writeEventParameter( out, pSapTableId, "", false );
            TagRenderer.writeEventParameter( out, "event", false);
            TagRenderer.writeEventEnd( out );
         } 
         // Only the last cell gets width="*"; other cells size from the width style or the table
         // layout.
         if ( pIsLastCell )
         {
            String cellWidth = "*"; 
            TagRenderer.writeAttribute( out, "width", cellWidth, encode );
         } 
         int colspan = pColspan; 
         // Spans are written only above 1, so 0, 1 or negative values leave the attribute out and
         // the browser default of one applies.
         if ( colspan > 1 )
         {
            String colspanStr = String.valueOf( colspan );
            if ( !String.valueOf( 1).equals( colspanStr ) )
            {
               TagRenderer.writeAttribute( out, "colspan", colspanStr, encode );
            } 
         } 
         int rowspan = pRowspan; 
         if ( rowspan > 1 )
         {
            String rowspanStr = String.valueOf( rowspan );
            if ( !String.valueOf( 1).equals( rowspanStr ) )
            {
               TagRenderer.writeAttribute( out, "rowspan", rowspanStr, encode );
            } 
         } 
         // ENDOFLINE follows the reading direction: right-to-left pages get left, others right.
         // RIGHT is written only for left-to-right pages, CENTER and JUSTIFY always, FORCEDLEFT
         // only in right-to-left mode, and any other value adds no text-align.
         if ( pTextAlign == CellHAlign.ENDOFLINE )
         {
            if ( pSystem.getIsRTL() )
            {
               String textalign = "left"; 
               _style_collector.append( "text-align:" ).append( textalign).append( ";" );
            } 
            else
            {
               String textalign = "right"; 
               _style_collector.append( "text-align:" ).append( textalign).append( ";" );
            } 
         } 
         else
            if ( pTextAlign == CellHAlign.RIGHT )
            {
               if ( !pSystem.getIsRTL() )
               {
                  String textalign = "right"; 
                  _style_collector.append( "text-align:" ).append( textalign).append( ";" );
               } 
            } 
            else
               if ( pTextAlign == CellHAlign.CENTER )
               {
                  String textalign = "center"; 
                  _style_collector.append( "text-align:" ).append( textalign).append( ";" );
               } 
               else
                  if ( pTextAlign == CellHAlign.JUSTIFY )
                  {
                     String textalign = "justify"; 
                     _style_collector.append( "text-align:" ).append( textalign).append( ";" );
                  } 
                  else
                     if ( pTextAlign == CellHAlign.FORCEDLEFT && pSystem.getIsRTL() )
                     {
                        String textalign = "left"; 
                        _style_collector.append( "text-align:" ).append( textalign).append( ";" );
                     } 
         // BASELINE is written as top, the same as TOP; values other than these three add no
         // vertical-align.
         if ( pVerticalAlign == CellVAlign.TOP )
         {
            String valign = "top"; 
            _style_collector.append( "vertical-align:" ).append( valign).append( ";" );
         } 
         else
            if ( pVerticalAlign == CellVAlign.BOTTOM )
            {
               String valign = "bottom"; 
               _style_collector.append( "vertical-align:" ).append( valign).append( ";" );
            } 
            else
               if ( pVerticalAlign == CellVAlign.BASELINE )
               {
                  String valign = "top"; 
                  _style_collector.append( "vertical-align:" ).append( valign).append( ";" );
               } 
         // The class list starts with the header level; when the design is none of the three
         // levels and a border is set, the list begins with a space, such as " urSTTHBdr".
         StringBuffer cssClass = new StringBuffer();
         if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER )
         {
            cssClass.append( "urSTTHL1" );
         } 
         else
            if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER )
            {
               cssClass.append( "urSTTHL2" );
            } 
            else
               if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER )
               {
                  cssClass.append( "urSTTHL3" );
               } 
         // Border classes: the last cell gets Bdr1, otherwise the first cell gets Bdr0, otherwise
         // Bdr, so a cell that is both first and last gets Bdr1. For LEVEL2, border, middle cell
         // and last fixed column the result is "urSTTHL2 urSTTHBdr urSTFxCol urSTTHBdr2". No
         // border means only the level class.
         if ( pHasBorder )
         {
            if ( pIsLastCell )
            {
               cssClass.append( " urSTTHBdr1" );
            } 
            else
               if ( pIsFirstCell )
               {
                  cssClass.append( " urSTTHBdr0" );
               } 
               else
               {
                  cssClass.append( " urSTTHBdr" );
               } 
            if ( pIsLastFixedColumn && !pIsLastCell )
            {
               cssClass.append( " " ).append( "urSTFxCol" );
            } 
            if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER )
            {
               cssClass.append( " urSTTHBdr2" );
            } 
            else
               if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER )
               {
                  cssClass.append( " urSTTHBdr2" );
               } 
         } 
         // The class attribute is written even when the buffer is empty, while style is skipped
         // when nothing was collected.
         TagRenderer.writeAttribute( out, "class", cssClass, encode );
         if ( _style_collector.length() != 0 )
         {
            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
         } 
         // Closes the th start tag; nothing after this point can add attributes to the th.
         TagRenderer.writeTagRightChar( out );
         if ( pIsLastCell && pHeaderCellDesign != SapTableHeaderCellDesign.LEVEL2HEADER && pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER );
         // The body sits in a div with tabindex 0 so the header can take keyboard focus; the ti
         // attribute carries the same 0.
         TagRenderer.writeBeginTag( out, "div" );
         String tabindex = String.valueOf( 0); 
         TagRenderer.writeAttribute( out, "tabindex", tabindex, encode );
         String ti = String.valueOf( 0); 
         TagRenderer.writeAttribute( out, "ti", ti, encode );
         TagRenderer.writeTagRightChar( out );
         // With a selection menu the body is only the menu button; header text, caption, content
         // and the required asterisk are all left out in this layout.
         if ( pHasSelectionMenu )
         {
            TagRenderer.writeBeginTag( out, "button" );
            String type = "button"; 
            TagRenderer.writeAttribute( out, "type", type, encode );
            String class_ = "urSTColHdrSelPopupIcon"; 
            TagRenderer.writeAttribute( out, "class", class_, encode );
            String menuId = new StringBuffer().append( pId).append( "-menu" ).toString(); 
            // The button id is the cell id plus "-menu"; when pId is empty the result is exactly
            // "-menu" and no id is written.
            if ( !"-menu".equals( menuId ) )
            {
               TagRenderer.writeAttribute( out, "id", menuId, encode );
            } 
            type = "button"; 
            TagRenderer.writeAttribute( out, "type", type, encode );
            boolean popupClickOpen = false;
            // Unlike the header click, the popup button gets an onclick only when a custom popup
            // handler is set; popupClickOpen starts false, so with no handler no onclick attribute
            // and no parameters are written.
            if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0 )
            {
               out.write( " onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim() );
               popupClickOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith( ";" );
               if ( popupClickOpen ) 
               {
                  out.write( "(" );
               }
               else
               {
                  out.write( "\"" );
               } 
            } 
            if ( popupClickOpen )
            {
               TagRenderer.writeEventParameter( out, pId, "", true );
               TagRenderer.writeEventParameter( out, pSapTableId, "", false );
               TagRenderer.writeEventParameter( out, "event", false);
               TagRenderer.writeEventEnd( out );
            } 
            boolean popupKeyOpen = false;
            // The key handler reuses the popup click handler string as onkeydown, opened and
            // closed by the same semicolon rule as onclick.
            if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0 )
            {
               out.write( " onkeydown=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim() );
               popupKeyOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith( ";" );
               if ( popupKeyOpen ) 
               {
                  out.write( "(" );
               }
               else
               {
                  out.write( "\"" );
               } 
            } 
            if ( popupKeyOpen )
            {
               TagRenderer.writeEventParameter( out, pId, "", true );
               TagRenderer.writeEventParameter( out, pSapTableId, "", false );
               TagRenderer.writeEventParameter( out, "event", false);
               TagRenderer.writeEventEnd( out );
            } 
            // The button title comes from translate with the render context's locale: in
            // accessibility mode one key is translated with two further keys as parameters,
            // otherwise a single key with an empty parameter list.
            if ( pSystem.getIs508() )
            {
               StringBuffer title = new StringBuffer(); 
               List paramlist = new ArrayList();
               paramlist.add( "#SAPUR_ST_SMNU" );
               paramlist.add( "#SAPUR_ST_SMNU_TUT" );
               title.append( TagRenderer.translate( "#SAPUR_WHL2", paramlist, manager.getRenderContext().getLocale() ) );
               TagRenderer.writeAttribute( out, "title", title, encode );
            } 
            else
            {
               StringBuffer title = new StringBuffer(); 
               List paramlist = new ArrayList();
               title.append( TagRenderer.translate( "#SAPUR_ST_SMNU", paramlist, manager.getRenderContext().getLocale() ) );
               TagRenderer.writeAttribute( out, "title", title, encode );
            } 
            TagRenderer.writeTagRightChar( out );
            TagRenderer.writeEndTag( out, "button" );
         } 
         else
         {
            // Caption wins over content when both flags are set; with neither, the plain header
            // text is written, and an empty text becomes a single space so the div is not empty. A
            // null pHeaderText would throw at equals.
            if ( !pHasContent && !pHasCaption )
            {
               if ( pHeaderText.equals( "" ) )
               {
                  TagRenderer.writeSpace( out );
               } 
               else
               {
                  out.write( String.valueOf( pHeaderText ) );
               } 
            } 
            else
               if ( pHasCaption )
               {
                  // The style buffer is reset here because the th style has already been written;
                  // the caption span gets only white-space:nowrap.
                  TagRenderer.writeBeginTag( out, "span" );
                  _style_collector = new StringBuffer();
                  String whiteSpace = "nowrap"; 
                  _style_collector.append( "white-space:" ).append( whiteSpace).append( ";" );
                  if ( _style_collector.length() != 0 )
                  {
                     TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
                  } 
                  TagRenderer.writeTagRightChar( out );
                  // A null caption or content object leaves an empty span rather than failing.
                  if ( pHeaderCellCaption != null )
                  {
                     manager.render( pHeaderCellCaption );
                  } 
                  TagRenderer.writeEndTag( out, "span" );
               } 
               else
               {
                  TagRenderer.writeBeginTag( out, "span" );
                  String class_ = "urFontStd"; 
                  TagRenderer.writeAttribute( out, "class", class_, encode );
                  TagRenderer.writeTagRightChar( out );
                  if ( pHeaderCellContent != null )
                  {
                     manager.render( pHeaderCellContent );
                  } 
                  TagRenderer.writeEndTag( out, "span" );
               } 
            // The asterisk is placed in its own span after the text, caption or content, inside
            // the same div.
            if ( pRequired )
            {
               TagRenderer.writeBeginTag( out, "span" );
               String labelClass = "urLblReq"; 
               TagRenderer.writeAttribute( out, "class", labelClass, encode );
               TagRenderer.writeTagRightChar( out );
               TagRenderer.writeSpace( out );
               out.write( String.valueOf( "*" ) );
               TagRenderer.writeEndTag( out, "span" );
            } 
         } 
         TagRenderer.writeEndTag( out, "div" );
         TagRenderer.writeEndTag( out, "th" );
      } 
      else
      {
         // Sortable layout: the th attributes mirror the flat branch, then the body becomes a
         // one-row table with a text cell and a sort button cell.
         TagRenderer.writeBeginTag( out, "th" );
         _style_collector = new StringBuffer();
         String id = pId; 
         if ( !"".equals( id ) )
         {
            TagRenderer.writeAttribute( out, "id", id, encode );
         } 
         String thWidth = pWidth;
         if ( !"".equals( thWidth ) )
         {
            _style_collector.append( "width:" ).append( thWidth ).append( ";" );
         }
         if ( !pWrapping )
         {
            String wrapping = ""; 
            TagRenderer.writeAttribute( out, "nowrap", wrapping, encode );
         } 
         if ( pSystem.getIs508() )
         {
            String tooltip = pTooltip; 
            if ( !"".equals( tooltip ) )
            {
               TagRenderer.writeAttribute( out, "tt", tooltip, encode );
            } 
            boolean clickable = pIsClickable; 
            String clickableStr = String.valueOf( clickable );
            TagRenderer.writeAttribute( out, "cl", clickableStr, encode );
            // In accessibility mode the sort state is exposed as sort="A", "D" or "U"; any state
            // other than ASCENDING or DESCENDING reports U.
            if ( pSortState == SortState.ASCENDING )
            {
               String sort = "A"; 
               TagRenderer.writeAttribute( out, "sort", sort, encode );
            } 
            else
               if ( pSortState == SortState.DESCENDING )
               {
                  String sort = "D"; 
                  TagRenderer.writeAttribute( out, "sort", sort, encode );
               } 
               else
               {
                  String sort = "U"; 
                  TagRenderer.writeAttribute( out, "sort", sort, encode );
               } 
         } 
         String tooltip = pTooltip; 
         if ( !"".equals( tooltip ) )
         {
            TagRenderer.writeAttribute( out, "title", tooltip, encode );
         } 
         boolean clickOpen = true;
         if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().length() != 0 )
         {
            out.write( " onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim() );
            clickOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERCLICK().trim().endsWith( ";" );
            if ( clickOpen ) 
            {
               out.write( "(" );
            }
            else
            {
               out.write( "\"" );
            } 
         }
         else
         {
            TagRenderer.writeEventBegin( out, "onclick", ClientEvent.SAPTABLEHEADERCLICK );
         } 
         if ( clickOpen )
         {
            TagRenderer.writeEventParameter( out, pId, "", true );
            TagRenderer.writeEventParameter( out, pSapTableId, "", false );
            TagRenderer.writeEventParameter( out, "event", false);
            TagRenderer.writeEventEnd( out );
         } 
         // Cursor declarations are appended after the click handler here, but the style attribute
         // is still written only after class and width, so the order of the th attributes differs
         // from the flat branch while the style content is the same.
         if ( pIsClickable )
         {
            String clickable = "hand"; 
            _style_collector.append( "cursor:" ).append( clickable).append( ";" );
            clickable = "pointer"; 
            _style_collector.append( "cursor:" ).append( clickable).append( ";" );
         } 
         StringBuffer cssClass = new StringBuffer();
         if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER )
         {
            cssClass.append( "urSTTHL1" );
         } 
         else
            if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER )
            {
               cssClass.append( "urSTTHL2" );
            } 
            else
               if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER )
               {
                  cssClass.append( "urSTTHL3" );
               } 
         if ( pHasBorder )
         {
            if ( pIsLastCell )
            {
               cssClass.append( " urSTTHBdr1" );
            } 
            else
               if ( pIsFirstCell )
               {
                  cssClass.append( " urSTTHBdr0" );
               } 
               else
               {
                  cssClass.append( " urSTTHBdr" );
               } 
            if ( pIsLastFixedColumn && !pIsLastCell )
            {
               cssClass.append( " " ).append( "urSTFxCol" );
            } 
            if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER )
            {
               cssClass.append( " urSTTHBdr2" );
            } 
            else
               if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER )
               {
                  cssClass.append( " urSTTHBdr2" );
               } 
         } 
         TagRenderer.writeAttribute( out, "class", cssClass, encode );
         // width="*" for the last cell is written after the class here, whereas the flat branch
         // writes it before the class.
         if ( pIsLastCell )
         {
            String width = "*"; 
            TagRenderer.writeAttribute( out, "width", width, encode );
         } 
         if ( _style_collector.length() != 0 )
         {
            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
         } 
         TagRenderer.writeTagRightChar( out );
         if ( pIsLastCell && pHeaderCellDesign != SapTableHeaderCellDesign.LEVEL2HEADER && pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER );
         TagRenderer.writeBeginTag( out, "div" );
         String tabindex = String.valueOf( 0); 
         TagRenderer.writeAttribute( out, "tabindex", tabindex, encode );
         String divTi = String.valueOf( 0); 
         TagRenderer.writeAttribute( out, "ti", divTi, encode );
         TagRenderer.writeTagRightChar( out );
         // A borderless, zero-padding layout table at full width, so the text cell and the sort
         // button cell line up inside the div.
         TagRenderer.writeBeginTag( out, "table" );
         String cellpadding = "0"; 
         TagRenderer.writeAttribute( out, "cellpadding", cellpadding, encode );
         String cellspacing = "0"; 
         TagRenderer.writeAttribute( out, "cellspacing", cellspacing, encode );
         String border = "0"; 
         TagRenderer.writeAttribute( out, "border", border, encode );
         String width = "100%"; 
         TagRenderer.writeAttribute( out, "width", width, encode );
         String tclass = "urFontStd"; 
         TagRenderer.writeAttribute( out, "class", tclass, encode );
         TagRenderer.writeTagRightChar( out );
         TagRenderer.writeBeginTag( out, "tbody" );
         TagRenderer.writeTagRightChar( out );
         TagRenderer.writeBeginTag( out, "tr" );
         TagRenderer.writeTagRightChar( out );
         TagRenderer.writeBeginTag( out, "td" );
         width = "100%"; 
         TagRenderer.writeAttribute( out, "width", width, encode );
         // Style buffer reset for the text td; the th style was emitted above.
         _style_collector = new StringBuffer();
         // With a caption or content the td uses the level's Txt class, otherwise the plain level
         // class; a design outside the three levels gives an empty class.
         if ( pHasContent || pHasCaption )
         {
            StringBuffer cssClass2 = new StringBuffer();
            if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER )
            {
               cssClass2.append( "urSTTHL1Txt" );
            } 
            else
               if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER )
               {
                  cssClass2.append( "urSTTHL2Txt" );
               } 
               else
                  if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER )
                  {
                     cssClass2.append( "urSTTHL3Txt" );
                  } 
            TagRenderer.writeAttribute( out, "class", cssClass2, encode );
         } 
         else
         {
            StringBuffer cssClass2 = new StringBuffer();
            if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER )
            {
               cssClass2.append( "urSTTHL1" );
            } 
            else
               if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER )
               {
                  cssClass2.append( "urSTTHL2" );
               } 
               else
                  if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER )
                  {
                     cssClass2.append( "urSTTHL3" );
                  } 
            TagRenderer.writeAttribute( out, "class", cssClass2, encode );
         } 
         // The text td is always nowrap with zero padding and height, whatever pWrapping says;
         // pWrapping only affects the th.
         String wrapping = ""; 
         TagRenderer.writeAttribute( out, "nowrap", wrapping, encode );
         String padding = String.valueOf( 0); 
         _style_collector.append( "padding:" ).append( padding).append( ";" );
         String height = String.valueOf( 0); 
         _style_collector.append( "height:" ).append( height).append( ";" );
         // Same alignment mapping as the th in the flat branch except that ENDOFLINE has no case
         // here, so it adds no text-align to this td.
         if ( pTextAlign == CellHAlign.RIGHT )
         {
            if ( !pSystem.getIsRTL() )
            {
               String textalign = "right"; 
               _style_collector.append( "text-align:" ).append( textalign).append( ";" );
            } 
         } 
         else
            if ( pTextAlign == CellHAlign.CENTER )
            {
               String textalign = "center"; 
               _style_collector.append( "text-align:" ).append( textalign).append( ";" );
            } 
            else
               if ( pTextAlign == CellHAlign.JUSTIFY )
               {
                  String textalign = "justify"; 
                  _style_collector.append( "text-align:" ).append( textalign).append( ";" );
               } 
               else
                  if ( pTextAlign == CellHAlign.FORCEDLEFT && pSystem.getIsRTL() )
                  {
                     String textalign = "left"; 
                     _style_collector.append( "text-align:" ).append( textalign).append( ";" );
                  } 
         if ( pVerticalAlign == CellVAlign.TOP )
         {
            String valign = "top"; 
            _style_collector.append( "vertical-align:" ).append( valign).append( ";" );
         } 
         else
            if ( pVerticalAlign == CellVAlign.BOTTOM )
            {
               String valign = "bottom"; 
               _style_collector.append( "vertical-align:" ).append( valign).append( ";" );
            } 
            else
               if ( pVerticalAlign == CellVAlign.BASELINE )
               {
                  String valign = "top"; 
                  _style_collector.append( "vertical-align:" ).append( valign).append( ";" );
               } 
         if ( _style_collector.length() != 0 )
         {
            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
         } 
         TagRenderer.writeTagRightChar( out );
         // The menu button replaces the text cell's content just as in the flat branch, though
         // here the type attribute is written once.
         if ( pHasSelectionMenu )
         {
            TagRenderer.writeBeginTag( out, "button" );
            String type = "button"; 
            TagRenderer.writeAttribute( out, "type", type, encode );
            String class_ = "urSTColHdrSelPopupIcon"; 
            TagRenderer.writeAttribute( out, "class", class_, encode );
            String menuId = new StringBuffer().append( pId).append( "-menu" ).toString(); 
            if ( !"-menu".equals( menuId ) )
            {
               TagRenderer.writeAttribute( out, "id", menuId, encode );
            } 
            boolean popupClickOpen = false;
            if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0 )
            {
               out.write( " onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim() );
               popupClickOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith( ";" );
               if ( popupClickOpen ) 
               {
                  out.write( "(" );
               }
               else
               {
                  out.write( "\"" );
               } 
            } 
            if ( popupClickOpen )
            {
               TagRenderer.writeEventParameter( out, pId, "", true );
               TagRenderer.writeEventParameter( out, pSapTableId, "", false );
               TagRenderer.writeEventParameter( out, "event", false);
               TagRenderer.writeEventEnd( out );
            } 
            boolean popupKeyOpen = false;
            if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().length() != 0 )
            {
               out.write( " onkeydown=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim() );
               popupKeyOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERPOPUPCLICK().trim().endsWith( ";" );
               if ( popupKeyOpen ) 
               {
                  out.write( "(" );
               }
               else
               {
                  out.write( "\"" );
               } 
            } 
            if ( popupKeyOpen )
            {
               TagRenderer.writeEventParameter( out, pId, "", true );
               TagRenderer.writeEventParameter( out, pSapTableId, "", false );
               TagRenderer.writeEventParameter( out, "event", false);
               TagRenderer.writeEventEnd( out );
            } 
            if ( pSystem.getIs508() )
            {
               StringBuffer title = new StringBuffer(); 
               List paramlist = new ArrayList();
               paramlist.add( "#SAPUR_ST_SMNU" );
               paramlist.add( "#SAPUR_ST_SMNU_TUT" );
               title.append( TagRenderer.translate( "#SAPUR_WHL2", paramlist, manager.getRenderContext().getLocale() ) );
               TagRenderer.writeAttribute( out, "title", title, encode );
            } 
            else
            {
               StringBuffer title = new StringBuffer(); 
               List paramlist = new ArrayList();
               title.append( TagRenderer.translate( "#SAPUR_ST_SMNU", paramlist, manager.getRenderContext().getLocale() ) );
               TagRenderer.writeAttribute( out, "title", title, encode );
            } 
            TagRenderer.writeTagRightChar( out );
            TagRenderer.writeEndTag( out, "button" );
         } 
         else
            if ( pHasContent || pHasCaption )
            {
               if ( pHasCaption )
               {
                  TagRenderer.writeBeginTag( out, "span" );
                  _style_collector = new StringBuffer();
                  String whiteSpace = "nowrap"; 
                  _style_collector.append( "white-space:" ).append( whiteSpace).append( ";" );
                  if ( _style_collector.length() != 0 )
                  {
                     TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
                  } 
                  TagRenderer.writeTagRightChar( out );
                  if ( pHeaderCellCaption != null )
                  {
                     manager.render( pHeaderCellCaption );
                  } 
                  TagRenderer.writeEndTag( out, "span" );
               } 
               else
               {
                  TagRenderer.writeBeginTag( out, "span" );
                  String class_ = "urFontStd"; 
                  TagRenderer.writeAttribute( out, "class", class_, encode );
                  TagRenderer.writeTagRightChar( out );
                  if ( pHeaderCellContent != null )
                  {
                     manager.render( pHeaderCellContent );
                  } 
                  TagRenderer.writeEndTag( out, "span" );
               } 
            } 
            else
            {
               // An empty header text writes nothing here, unlike the flat branch which writes a
               // space.
               out.write( String.valueOf( pHeaderText ) );
            } 
         // Here the required asterisk sits outside the selection-menu choice, so it is written
         // even when the menu button is shown.
         if ( pRequired )
         {
            TagRenderer.writeBeginTag( out, "span" );
            String labelClass = "urLblReq"; 
            TagRenderer.writeAttribute( out, "class", labelClass, encode );
            TagRenderer.writeTagRightChar( out );
            TagRenderer.writeSpace( out );
            out.write( String.valueOf( "*" ) );
            TagRenderer.writeEndTag( out, "span" );
         } 
         TagRenderer.writeEndTag( out, "td" );
         // Second cell of the row holds the sort button.
         TagRenderer.writeBeginTag( out, "td" );
         TagRenderer.writeTagRightChar( out );
         TagRenderer.writeBeginTag( out, "button" );
         String type = "button"; 
         TagRenderer.writeAttribute( out, "type", type, encode );
         // In accessibility mode the sort button gets tabindex -1 and ti -1, taking it out of the
         // tab order so focus stays on the div.
         if ( pSystem.getIs508() )
         {
            String tabIndex = String.valueOf( -1); 
            TagRenderer.writeAttribute( out, "tabindex", tabIndex, encode );
            String ti = String.valueOf( -1); 
            TagRenderer.writeAttribute( out, "ti", ti, encode );
         } 
         // Each sort state writes a title plus onclick and onkeypress handlers whose third
         // parameter names the state: "ASC", "DESC" or, for any other state, "NONE". Unlike the
         // popup button, both handlers fall back to the default sort event when no custom sort
         // handler is set.
         if ( pSortState == SortState.ASCENDING )
         {
            if ( pSystem.getIs508() )
            {
               List paramlist = new ArrayList();
               paramlist.add( "#SAPUR_SORTED_ASC" );
               paramlist.add( "#SAPUR_ST_HDR_SORTD" );
               // The accessibility title translates one key with the current state key and a
               // second key as parameters; ascending pairs with the key ending in SORTD, while
               // descending and unsorted pair with the key ending in SORTA.
               TagRenderer.writeAttribute( out, "title", TagRenderer.translate( "#SAPUR_WHL2", paramlist, manager.getRenderContext().getLocale() ), encode );
            } 
            else
            {
               StringBuffer title2 = new StringBuffer(); 
               List paramlist = new ArrayList();
               title2.append( TagRenderer.translate( "#SAPUR_SORTED_ASC", paramlist, manager.getRenderContext().getLocale() ) );
               TagRenderer.writeAttribute( out, "title", title2, encode );
            } 
            // Same semicolon rule as the header click: a custom handler ending in ';' is written
            // as is, otherwise "(" is opened and the four parameters are appended.
            boolean sortClickOpen = true;
            if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0 )
            {
               out.write( " onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim() );
               sortClickOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith( ";" );
               if ( sortClickOpen ) 
               {
                  out.write( "(" );
               }
               else
               {
                  out.write( "\"" );
               } 
            }
            else
            {
               TagRenderer.writeEventBegin( out, "onclick", ClientEvent.SAPTABLEHEADERSORT );
            } 
            if ( sortClickOpen )
            {
               TagRenderer.writeEventParameter( out, pId, "", true );
               TagRenderer.writeEventParameter( out, pSapTableId, "", false );
               TagRenderer.writeEventParameter( out, "ASC", "", false );
               TagRenderer.writeEventParameter( out, "event", false);
               TagRenderer.writeEventEnd( out );
            } 
            // The key handler repeats the click logic with onkeypress and the same custom string,
            // so a custom sort handler runs for both mouse and keyboard.
            boolean sortKeyOpen = true;
            if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0 )
            {
               out.write( " onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim() );
               sortKeyOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith( ";" );
               if ( sortKeyOpen ) 
               {
                  out.write( "(" );
               }
               else
               {
                  out.write( "\"" );
               } 
            }
            else
            {
               TagRenderer.writeEventBegin( out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT );
            } 
            if ( sortKeyOpen )
            {
               TagRenderer.writeEventParameter( out, pId, "", true );
               TagRenderer.writeEventParameter( out, pSapTableId, "", false );
               TagRenderer.writeEventParameter( out, "ASC", "", false );
               TagRenderer.writeEventParameter( out, "event", false);
               TagRenderer.writeEventEnd( out );
            } 
         } 
         else
            if ( pSortState == SortState.DESCENDING )
            {
               if ( pSystem.getIs508() )
               {
                  List paramlist = new ArrayList();
                  paramlist.add( "#SAPUR_SORTED_DESC" );
                  paramlist.add( "#SAPUR_ST_HDR_SORTA" );
                  TagRenderer.writeAttribute( out, "title", TagRenderer.translate( "#SAPUR_WHL2", paramlist, manager.getRenderContext().getLocale() ), encode );
               } 
               else
               {
                  StringBuffer title2 = new StringBuffer(); 
                  List paramlist = new ArrayList();
                  title2.append( TagRenderer.translate( "#SAPUR_SORTED_DESC", paramlist, manager.getRenderContext().getLocale() ) );
                  TagRenderer.writeAttribute( out, "title", title2, encode );
               } 
               boolean sortClickOpen = true;
               if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0 )
               {
                  out.write( " onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim() );
                  sortClickOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith( ";" );
                  if ( sortClickOpen ) 
                  {
                     out.write( "(" );
                  }
                  else
                  {
                     out.write( "\"" );
                  } 
               }
               else
               {
                  TagRenderer.writeEventBegin( out, "onclick", ClientEvent.SAPTABLEHEADERSORT );
               } 
               if ( sortClickOpen )
               {
                  TagRenderer.writeEventParameter( out, pId, "", true );
                  TagRenderer.writeEventParameter( out, pSapTableId, "", false );
                  TagRenderer.writeEventParameter( out, "DESC", "", false );
                  TagRenderer.writeEventParameter( out, "event", false);
                  TagRenderer.writeEventEnd( out );
               } 
               boolean sortKeyOpen = true;
               if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0 )
               {
                  out.write( " onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim() );
                  sortKeyOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith( ";" );
                  if ( sortKeyOpen ) 
                  {
                     out.write( "(" );
                  }
                  else
                  {
                     out.write( "\"" );
                  } 
               }
               else
               {
                  TagRenderer.writeEventBegin( out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT );
               } 
               if ( sortKeyOpen )
               {
                  TagRenderer.writeEventParameter( out, pId, "", true );
                  TagRenderer.writeEventParameter( out, pSapTableId, "", false );
                  TagRenderer.writeEventParameter( out, "DESC", "", false );
                  TagRenderer.writeEventParameter( out, "event", false);
                  TagRenderer.writeEventEnd( out );
               } 
            } 
            else
            {
               if ( pSystem.getIs508() )
               {
                  List paramlist = new ArrayList();
                  paramlist.add( "#SAPUR_SORTED_NOT" );
                  paramlist.add( "#SAPUR_ST_HDR_SORTA" );
                  TagRenderer.writeAttribute( out, "title", TagRenderer.translate( "#SAPUR_WHL2", paramlist, manager.getRenderContext().getLocale() ), encode );
               } 
               else
               {
                  StringBuffer title2 = new StringBuffer(); 
                  List paramlist = new ArrayList();
                  title2.append( TagRenderer.translate( "#SAPUR_SORTED_NOT", paramlist, manager.getRenderContext().getLocale() ) );
                  TagRenderer.writeAttribute( out, "title", title2, encode );
               } 
               boolean sortClickOpen = true;
               if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0 )
               {
                  out.write( " onclick=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim() );
                  sortClickOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith( ";" );
                  if ( sortClickOpen ) 
                  {
                     out.write( "(" );
                  }
                  else
                  {
                     out.write( "\"" );
                  } 
               }
               else
               {
                  TagRenderer.writeEventBegin( out, "onclick", ClientEvent.SAPTABLEHEADERSORT );
               } 
               if ( sortClickOpen )
               {
                  TagRenderer.writeEventParameter( out, pId, "", true );
                  TagRenderer.writeEventParameter( out, pSapTableId, "", false );
                  TagRenderer.writeEventParameter( out, "NONE", "", false );
                  TagRenderer.writeEventParameter( out, "event", false);
                  TagRenderer.writeEventEnd( out );
               } 
               boolean sortKeyOpen = true;
               if ( pControl instanceof ISapTableHeaderCell && ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().length() != 0 )
               {
                  out.write( " onkeypress=\"" + ((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim() );
                  sortKeyOpen = !((ISapTableHeaderCell)pControl).getSAPTABLEHEADERSORT().trim().endsWith( ";" );
                  if ( sortKeyOpen ) 
                  {
                     out.write( "(" );
                  }
                  else
                  {
                     out.write( "\"" );
                  } 
               }
               else
               {
                  TagRenderer.writeEventBegin( out, "onkeypress", ClientEvent.SAPTABLEHEADERSORT );
               } 
               if ( sortKeyOpen )
               {
                  TagRenderer.writeEventParameter( out, pId, "", true );
                  TagRenderer.writeEventParameter( out, pSapTableId, "", false );
                  TagRenderer.writeEventParameter( out, "NONE", "", false );
                  TagRenderer.writeEventParameter( out, "event", false);
                  TagRenderer.writeEventEnd( out );
               } 
            } 
         // The button's class chooses the sort icon; any state other than ASCENDING or DESCENDING
         // shows the unsorted icon, matching the "NONE" parameter above.
         StringBuffer butClass = new StringBuffer();
         if ( pSortState == SortState.ASCENDING )
         {
            butClass.append( "urSTIconSortAsc" );
         } 
         else
            if ( pSortState == SortState.DESCENDING )
            {
               butClass.append( "urSTIconSortDesc" );
            } 
            else
            {
               butClass.append( "urSTIconUnsorted" );
            } 
         TagRenderer.writeAttribute( out, "class", butClass, encode );
         // The class is the last attribute of the button; after this start tag is closed the
         // button is written empty, its look coming only from the class.
         TagRenderer.writeTagRightChar( out );
         // Closes the open elements in reverse order of opening (button, td, tr, tbody, table,
         // div, th) so the nested markup stays balanced.
         TagRenderer.writeEndTag( out, "button" );
         TagRenderer.writeEndTag( out, "td" );
         TagRenderer.writeEndTag( out, "tr" );
         TagRenderer.writeEndTag( out, "tbody" );
         TagRenderer.writeEndTag( out, "table" );
         TagRenderer.writeEndTag( out, "div" );
         TagRenderer.writeEndTag( out, "th" );
      } 
   }
}
