/*
 * Emits the HTML for a table-view control by streaming tags straight to the render manager's
 * PrintWriter. render reads the control's getters and hands them to renderTableViewFragment. That
 * method opens an outer table holding an optional title row and toolbar row, then an inner data
 * table, and calls the header-row, row and footer fragments. Those in turn call the header-cell,
 * cell, pagination, line-indicator and checkbox or radio fragments. The only thing shared between
 * calls is the writer, so every fragment closes exactly the tags it opens, in reverse order, and
 * event attributes take a non-blank script string from the ITableView when pControl is one,
 * falling back to a default client event otherwise.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ICollection;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITableView;
import com.sap.ur.controls.ITableViewCell;
import com.sap.ur.controls.ITableViewHeaderCell;
import com.sap.ur.controls.ITableViewHeaderRow;
import com.sap.ur.controls.ITableViewRow;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.SortState;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TableViewCellType;
import com.sap.ur.enumerations.TableViewDesign;
import com.sap.ur.enumerations.TableViewNavigationMode;
import com.sap.ur.enumerations.TableViewSelectionMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Declares no fields of its own. Every method takes its inputs as parameters and fetches the
 * writer and system object from the manager, so nested fragment calls share nothing but the output
 * stream and can be called separately, for example by another renderer that wants only a row or a
 * cell.
 */
public class TableViewRenderer extends AbstractRenderer {

  /**
   * Entry point for one control. The element must be an ITableView, because the cast on the next
   * line throws ClassCastException otherwise. The method only unpacks getters; all markup
   * decisions are made in renderTableViewFragment and the fragments it calls.
   */
  public void render ( IControl element, IRenderManager manager ) {
    ITableView pControl = ( ITableView ) element;
    PrintWriter out = manager.getWriter();
    // The marker uses the simple class name: "a.b.TableViewImpl" keeps only the text after the
    // last dot, "TableViewImpl". A name without a dot is kept whole, because lastIndexOf returns
    // -1 and substring(0) is the full string.
    String name = element.getClass().getName();
    name = name.substring( name.lastIndexOf('.')+1 );
    // The flag is read once and reused at the end, so the opening and closing markers are either
    // both written or both omitted, even if the context changed while rendering.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if( markControls ) {
      out.print( "<!--URC:" + name + "-->" );
    }
    // The argument order must match the parameter list of renderTableViewFragment exactly. Several
    // neighbours share a type (boolean, int, String), so swapping two of them would still compile
    // but would render the wrong values.
    renderTableViewFragment( manager,
                             pControl,
                             pControl.getDesign(),
                             pControl.getId(),
                             pControl.getHeaderVisible(),
                             pControl.getFooterVisible(),
                             pControl.getSelectionMode(),
                             pControl.getHeaderText(),
                             pControl.getIsTextTitle(),
                             pControl.getTitleContent(),
                             pControl.getNavigationMode(),
                             pControl.getVisibleFirstRow(),
                             pControl.getVisibleRowCount(),
                             pControl.getRowCount(),
                             pControl.getColCount(),
                             pControl.getWidth(),
                             pControl.getHeader(),
                             pControl.getRows(),
                             pControl.getIsStandardFooter(),
                             pControl.getFooterContent(),
                             pControl.getInvisibleDataBefore(),
                             pControl.getInvisibleDataAfter(),
                             pControl.getSummary(),
                             pControl.getHasTitleCaption(),
                             pControl.getTitleCaption(),
                             pControl.getHeaderRowVisible(),
                             pControl.getHasToolbar(),
                             pControl.getToolbar(),
                             pControl.getAccessibilityDescription(),
                             pControl.getVisibility() );
    // Closes the marker opened above; the opening comment is written before any table markup and
    // this one after the outer table's end tag, so the marker pair brackets the whole control.
    if( markControls )
      out.print( "<!--/URC-->" );
  }

  /**
   * Builds the full control. The outer table carries the id pId + "-r" plus keydown and activate
   * handlers, and holds title, toolbar and a content row. The content row contains the inner table
   * with id pId, its click handler, header row, body rows and footer. Visible-row numbers are
   * passed through unchanged to the row, footer and indicator fragments, which do their own
   * arithmetic. pHeader is dereferenced only when pHeaderRowVisible is true, and pHeaderText,
   * pWidth and pRows are dereferenced unconditionally or in the shown branches, so they must not
   * be null there.
   */
  public void renderTableViewFragment( IRenderManager manager,
                                       IControl pControl,
                                       TableViewDesign pDesign,
                                       String pId,
                                       boolean pHeaderVisible,
                                       boolean pFooterVisible,
                                       TableViewSelectionMode pSelectionMode,
                                       String pHeaderText,
                                       boolean pIsTextTitle,
                                       IControl pTitleContent,
                                       TableViewNavigationMode pNavigationMode,
                                       int pVisibleFirstRow,
                                       int pVisibleRowCount,
                                       int pRowCount,
                                       int pColCount,
                                       String pWidth,
                                       ITableViewHeaderRow pHeader,
                                       ICollection pRows,
                                       boolean pIsStandardFooter,
                                       IControl pFooterContent,
                                       boolean pInvisibleDataBefore,
                                       boolean pInvisibleDataAfter,
                                       String pSummary,
                                       boolean pHasTitleCaption,
                                       ICaption pTitleCaption,
                                       boolean pHeaderRowVisible,
                                       boolean pHasToolbar,
                                       IToolbar pToolbar,
                                       String pAccessibilityDescription,
                                       Visibility pVisibility ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    // Style declarations are collected per tag into this buffer and written as one style attribute
    // just before the tag's closing bracket; the buffer is replaced before each new tag so
    // declarations cannot leak from one element to the next.
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    // Attributes are written with encode false unless a value may hold user text; only the title
    // and summary calls below pass true.
    com.sap.ur.TagRenderer.writeBeginTag( out , "table" );
    com.sap.ur.TagRenderer.writeAttribute( out , "cellpadding" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "cellspacing" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urSTbvStd" , encode );

    styleCollector = new StringBuffer();
    // Only Visibility.BLANK changes anything: it hides the table while keeping its layout space.
    // Every other value adds no style, so the style attribute is skipped entirely when the buffer
    // stays empty.
    if( pVisibility == Visibility.BLANK ) {
      String visibilityStyle = "hidden";
      styleCollector.append("visibility:").append(visibilityStyle).append(";");
    }

    // An empty width writes no attribute at all, leaving the browser to size the table; the same
    // emptiness test is reused further down as pHasWidth for the header cells.
    String width = pWidth;
    if( !"".equals( width ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "width" , width , encode );

    // For pId "tv1" the outer table gets id "tv1-r" while the inner table gets "tv1". When pId is
    // empty the result is exactly "-r" and the id is omitted, so no element receives a bare suffix
    // as its id.
    String rowId = pId + "-r";
    if( !"-r".equals( rowId ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "id" , rowId , encode );

    // When getIs508() is true the outer table becomes focusable and gets the ct marker and a
    // translated title; otherwise none of these attributes are written.
    if ( pSystem.getIs508() ) {
      String ti = String.valueOf( 0 );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , ti , encode );

      String tabIndex = String.valueOf( 0 );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , tabIndex , encode );

      String ct = "TableView";
      com.sap.ur.TagRenderer.writeAttribute( out , "ct" , ct , encode );

      // Both branches pass five parameters in the same order (label, column count, visible rows,
      // total rows, first visible row) to the same translation key. The only difference is the
      // label: the header text when it is non-empty, the accessibility description otherwise. For
      // example, header "Orders", 4 columns, 10 visible, 25 total, first row 11 yields the list
      // ["Orders","4","10","25","11"].
      StringBuffer title = new StringBuffer();
      if( !pHeaderText.equals("") ) {
        List paramList = new ArrayList();
        paramList.add( pHeaderText );
        paramList.add( pColCount + "" );
        paramList.add( pVisibleRowCount + "" );
        paramList.add( pRowCount + "" );
        paramList.add( pVisibleFirstRow + "" );
        title.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_ENTRY" , paramList , manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        paramList.add( pAccessibilityDescription );
        paramList.add( pColCount + "" );
        paramList.add( pVisibleRowCount + "" );
        paramList.add( pRowCount + "" );
        paramList.add( pVisibleFirstRow + "" );
        title.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_ENTRY" , paramList , manager.getRenderContext().getLocale() ));
      }
      // The title is written with encode true because it embeds the header text or description,
      // which may contain quotes or markup characters.
      com.sap.ur.TagRenderer.writeAttribute( out , "title" , title , true );
    }

    // Handler pattern used for every event in this class. If the control is an ITableView and
    // getTABLEKEYDOWN() is non-blank, its trimmed text is written raw after onkeydown=". Text like
    // "myFn" gets "(" appended and then the standard parameters, turning it into a call. Text
    // ending in ";" such as "myFn();" is closed with a quote and no parameters are added. A blank
    // string or a non-ITableView control falls back to writeEventBegin with the default client
    // event.
    boolean writeParameter = true;
    if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLEKEYDOWN().trim().length() != 0 ) {
        out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLEKEYDOWN().trim() );
        writeParameter = !((ITableView) pControl).getTABLEKEYDOWN().trim().endsWith(";");
        if ( writeParameter ) {
            out.write( "(" );
        } else {
            out.write( "\"" );
        }
    } else {
        com.sap.ur.TagRenderer.writeEventBegin( out , "onkeydown" , com.sap.ur.ClientEvent.TABLEKEYDOWN );
    }
    // Reached both for the default event and for a custom function name without a trailing
    // semicolon; the table id and the browser event object are the arguments in both cases, so
    // custom handlers must accept that signature.
    if ( writeParameter ) {
        com.sap.ur.TagRenderer.writeEventParameter( out , pId , "" , true );
        com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
        com.sap.ur.TagRenderer.writeEventEnd( out );
    }
    // Same pattern as the keydown handler above, keyed on getTABLEACTIVATE and the TABLEACTIVATE
    // client event, again with the table id and event as arguments.
    boolean writeParameter1 = true;
    if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLEACTIVATE().trim().length() != 0 ) {
        out.write( " onactivate=\"" + ((ITableView) pControl).getTABLEACTIVATE().trim() );
        writeParameter1 = !((ITableView) pControl).getTABLEACTIVATE().trim().endsWith(";");
        if ( writeParameter1 ) {
            out.write( "(" );
        } else {
            out.write( "\"" );
        }
    } else {
        com.sap.ur.TagRenderer.writeEventBegin( out , "onactivate" , com.sap.ur.ClientEvent.TABLEACTIVATE );
    }
    if ( writeParameter1 ) {
        com.sap.ur.TagRenderer.writeEventParameter( out , pId , "" , true );
        com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
        com.sap.ur.TagRenderer.writeEventEnd( out );
    }
    // The style attribute must be written after the handlers and before writeTagRightChar; once
    // the bracket is written no more attributes can be added to this tag.
    if( styleCollector.length() != 0 ) {
      com.sap.ur.TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode );
    }
    // Closes the outer table's start tag; from here on content is emitted, so anything written
    // must be child markup.
    com.sap.ur.TagRenderer.writeTagRightChar( out );

    com.sap.ur.TagRenderer.writeBeginTag( out , "tbody" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    // The title row comes first inside the outer tbody, before the toolbar and the data, so
    // turning the header off removes only that row and leaves the rest of the layout unchanged.
    if( pHeaderVisible )
      renderTableViewTitleFragment(manager,
                                   pControl,
                                   pDesign,
                                   pSelectionMode,
                                   pColCount,
                                   pHeaderText,
                                   pIsTextTitle,
                                   pTitleContent,
                                   pHasTitleCaption,
                                   pTitleCaption);

    // With pHasToolbar true but a null toolbar, an empty row and cell are still written, keeping
    // the row structure the same whether or not a toolbar object is present.
    if( pHasToolbar ) {
      com.sap.ur.TagRenderer.writeBeginTag( out , "tr" );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      if( pToolbar != null )
        manager.render( pToolbar );
      com.sap.ur.TagRenderer.writeEndTag( out , "td" );
      com.sap.ur.TagRenderer.writeEndTag( out , "tr" );
    }
    // This row and cell host the inner data table; they stay open until the end of the method,
    // after the optional skip-to-start fragment, and are closed there in reverse order.
    com.sap.ur.TagRenderer.writeBeginTag( out , "tr" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "table" );
    com.sap.ur.TagRenderer.writeAttribute( out , "cellpadding" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "cellspacing" , "0" , encode );
    // empty-cells:show is added unconditionally, so the inner table always carries a style
    // attribute; this keeps borders visible on cells that render no content.
    styleCollector = new StringBuffer();
    String emptyCells = "show";
    styleCollector.append("empty-cells:").append(emptyCells).append(";");
    // The click handler sits on the inner table, not on individual cells only, and uses the
    // TABLECLICK event with the same override pattern and the table id plus event as arguments.
    boolean writeParameter2 = true;
    if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLECLICK().trim().length() != 0 ) {
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLECLICK().trim() );
        writeParameter2 = !((ITableView) pControl).getTABLECLICK().trim().endsWith(";");
        if ( writeParameter2 ) {
            out.write( "(" );
        } else {
            out.write( "\"" );
        }
    } else {
        com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLECLICK );
    }
    if ( writeParameter2 ) {
        com.sap.ur.TagRenderer.writeEventParameter( out , pId , "" , true );
        com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
        com.sap.ur.TagRenderer.writeEventEnd( out );
    }

    // The inner table receives the plain pId, unlike the outer table's "-r" suffix; rows, cells
    // and selection controls pass this same id as their table id in event calls.
    String tableId = pId;
    if( !"".equals( tableId ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "id" , tableId , encode );

    String tableCt = "TableView";
    com.sap.ur.TagRenderer.writeAttribute( out , "ct" , tableCt , encode );

    // A fixed 100% fills the content cell, so the inner table's effective width follows the pWidth
    // written on the outer table.
    String tableWidth = "100%";
    com.sap.ur.TagRenderer.writeAttribute( out , "width" , tableWidth , encode );

    // The summary is written only when non-empty and with encode true, since it is caller-supplied
    // text.
    String summary = pSummary;
    if( !"".equals( summary ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "summary" , summary , true );

    // nmi is "1" whenever any selection mode other than NONE is active and "0" for NONE; the two
    // branches differ only in the number.
    if ( pSelectionMode != TableViewSelectionMode.NONE ) {
      String nmi = String.valueOf( 1 );
      com.sap.ur.TagRenderer.writeAttribute( out , "nmi" , nmi , encode );
    } else {
      String nmi = String.valueOf( 0 );
      com.sap.ur.TagRenderer.writeAttribute( out , "nmi" , nmi , encode );
    }

    if( styleCollector.length() != 0 ) {
      com.sap.ur.TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode );
    }
    com.sap.ur.TagRenderer.writeTagRightChar( out );

    // Header rows are wrapped in thead only when visible. The last argument is true when pWidth is
    // non-empty; the header-cell fragment uses it to choose between width "*" and the cell's own
    // width for the last sort-disabled column.
    if (pHeaderRowVisible) {
      com.sap.ur.TagRenderer.writeBeginTag( out , "thead" );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      renderTableViewHeaderRowFragment( manager,
                                        pControl,
                                        pId,
                                        pDesign,
                                        pSelectionMode,
                                        pHeader.getHeaderCells(),
                                        pColCount,
                                        !pWidth.equals("") );
      com.sap.ur.TagRenderer.writeEndTag( out , "thead" );
    }
    // Body rows follow in their own tbody, so the header row, data rows and the footer written
    // after are separate row groups of the inner table.
    com.sap.ur.TagRenderer.writeBeginTag( out , "tbody" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    // Each row comes from the iterator, while position information is read from
    // pRows.getCurrentIndex() at this point. That value feeds both the pOddRow flag and the row
    // index, so for the positions 0, 1, 2 the flag is true, false, true.
    ListIterator iter = pRows.getListIterator();
    while( iter.hasNext() ) {
      ITableViewRow pTableRow = ( ITableViewRow ) iter.next();
      // pId is passed twice, once as the id used for selection control names and once as the table
      // id for event arguments; inside the row fragment they are the same string.
      renderTableViewRowFragment( manager,
                                  pControl,
                                  pId,
                                  pId,
                                  pTableRow,
                                  pTableRow.getCells(),
                                  pRows.getCurrentIndex() % 2 == 0,
                                  pSelectionMode,
                                  pNavigationMode,
                                  pDesign,
                                  pRows.getCurrentIndex(),
                                  pRowCount,
                                  pVisibleFirstRow,
                                  pColCount);
    }
    com.sap.ur.TagRenderer.writeEndTag( out , "tbody" );
    // The footer is rendered after the body tbody but still inside the inner table, as a tfoot,
    // and receives the full row collection and the visibility counts it needs for paging.
    if( pFooterVisible ) {
      renderTableViewFooterFragment( manager,
                                     pControl,
                                     pId,
                                     pColCount,
                                     pDesign,
                                     pRows,
                                     pNavigationMode,
                                     pInvisibleDataBefore,
                                     pInvisibleDataAfter,
                                     pIsStandardFooter,
                                     pFooterContent,
                                     pVisibleFirstRow,
                                     pVisibleRowCount,
                                     pRowCount );
    }
    // The skip-to-start fragment is written after the inner table closes but inside the same
    // content cell, and only when getIs508() is true.
    com.sap.ur.TagRenderer.writeEndTag( out , "table" );
    if ( pSystem.getIs508() ) {
      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      pUrBaseRenderer.renderUrBaseSkipToStartFragment( manager , pControl , pId , "Table" , pAccessibilityDescription );
    }
    // Closes the content cell and row opened above, then the outer tbody and table, matching the
    // order in which they were opened.
    com.sap.ur.TagRenderer.writeEndTag( out , "td" );
    com.sap.ur.TagRenderer.writeEndTag( out , "tr" );
    com.sap.ur.TagRenderer.writeEndTag( out , "tbody" );
    com.sap.ur.TagRenderer.writeEndTag( out , "table" );
  }

  /**
   * Writes the title row: a row holding a cell with a nested full-width table whose single cell
   * shows the title. The title comes from one of three sources. When pIsTextTitle is true the
   * header text is escaped and written directly. Otherwise pHasTitleCaption selects the caption
   * inside a nowrap span or the generic title content inside a urFontStd span. A null caption or
   * content leaves its span empty.
   */
  public void renderTableViewTitleFragment( IRenderManager manager,
                                            IControl pControl,
                                            TableViewDesign pDesign,
                                            TableViewSelectionMode pSelectionMode,
                                            int pColCount,
                                            String pHeaderText,
                                            boolean pIsTextTitle,
                                            IControl pTitleContent,
                                            boolean pHasTitleCaption,
                                            ICaption pTitleCaption ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "tr" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "table" );
    com.sap.ur.TagRenderer.writeAttribute( out , "cellpadding" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "cellspacing" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "width" , "100%" , encode );
    // Only TableViewDesign.TRANSPARENT gets the transparent header class; every other design uses
    // urSTbvHdrStd.
    StringBuffer headerClass = new StringBuffer();
    if( pDesign == TableViewDesign.TRANSPARENT )
      headerClass.append( "urSTbvHdrTransStd" );
    else
      headerClass.append( "urSTbvHdrStd" );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , headerClass , encode );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "tr" );

    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urSTbvTit" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "width" , "100%" , encode );
    // nowrap is written with an empty value as a bare flag; the same idiom is used for every
    // nowrap attribute in this class.
    String noWrap = "";
    com.sap.ur.TagRenderer.writeAttribute( out , "nowrap" , noWrap , encode );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    // String.valueOf turns a null header text into the four characters "null" instead of throwing,
    // which also guarantees escapeText a non-null argument.
    if( pIsTextTitle )
      out.write( escapeText( String.valueOf( pHeaderText ) ) );
    else {
      // The caption path forces white-space:nowrap inline, so a long caption stays on one line
      // even though the cell itself already has nowrap.
      if( pHasTitleCaption ) {
        com.sap.ur.TagRenderer.writeBeginTag( out , "span" );
        styleCollector = new StringBuffer();
        String whiteSpace = "nowrap";
        styleCollector.append("white-space:").append(whiteSpace).append(";");
        if( styleCollector.length() != 0 )
          com.sap.ur.TagRenderer.writeAttribute( out , "style" , styleCollector.toString() , encode );
        com.sap.ur.TagRenderer.writeTagRightChar( out );
        if( pTitleCaption != null )
          manager.render( pTitleCaption );
        com.sap.ur.TagRenderer.writeEndTag( out , "span" );
      } else {
        com.sap.ur.TagRenderer.writeBeginTag( out , "span" );
        com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urFontStd" , encode );
        com.sap.ur.TagRenderer.writeTagRightChar( out );
        if( pTitleContent != null )
          manager.render( pTitleContent );
        com.sap.ur.TagRenderer.writeEndTag( out , "span" );
      }
    }
    com.sap.ur.TagRenderer.writeEndTag( out , "td" );
    com.sap.ur.TagRenderer.writeEndTag( out , "tr" );
    com.sap.ur.TagRenderer.writeEndTag( out , "table" );
    com.sap.ur.TagRenderer.writeEndTag( out , "td" );
    com.sap.ur.TagRenderer.writeEndTag( out , "tr" );
  }

  /**
   * Writes the column header row. When a selection mode is active, a 16px leading th for the
   * selection column comes first. In MULTISELECTWITHOPTIONS mode that th holds a select-menu
   * button; otherwise it holds a space. One th per header cell follows, rendered by
   * renderTableViewHeaderCellFragment with the cell's position, the collection length and the
   * column count.
   */
  public void renderTableViewHeaderRowFragment( IRenderManager manager,
                                                IControl pControl,
                                                String pTableId,
                                                TableViewDesign pDesign,
                                                TableViewSelectionMode pSelectionMode,
                                                ICollection pHeaderCells,
                                                int pColCount,
                                                boolean pHasWidth) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "tr" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    // The 16px width of this header cell matches the selection cell of each body row, which also
    // uses 16px, so the selection column lines up.
    if ( pSelectionMode != TableViewSelectionMode.NONE ) {
      com.sap.ur.TagRenderer.writeBeginTag( out , "th" );
      styleCollector = new StringBuffer();
      String selectWidth = "16px";
      styleCollector.append("width:").append(selectWidth).append(";");
      // Only in MULTISELECTWITHOPTIONS mode is the selection header cell made focusable, because
      // only then does it contain an interactive button.
      if ( pSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS ) {
        String tabIndex = String.valueOf( 0 );
        com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , tabIndex , encode );
        String ti = String.valueOf( 0 );
        com.sap.ur.TagRenderer.writeAttribute( out , "ti" , ti , encode );
      }
      // This cell is the leftmost in the row, so it takes the First class. The data header cell at
      // position 0 then takes Std instead of First whenever a selection mode is active, as its
      // class logic shows.
      StringBuffer firstClass = new StringBuffer();
      if( pDesign == TableViewDesign.TRANSPARENT )
        firstClass.append( "urSTbvColHdrLvl1TransFirst" );
      else
        firstClass.append( "urSTbvColHdrLvl1First" );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , firstClass , encode );
      if( styleCollector.length() != 0 ) {
        com.sap.ur.TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode );
      }
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      if ( pSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS ) {
        com.sap.ur.TagRenderer.writeBeginTag( out , "button" );
        com.sap.ur.TagRenderer.writeAttribute( out , "type" , "button" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urSTbvColHdrSelPopupIcon" , encode );
        // For table id "tv1" the button id is "tv1_ur_selmenu"; with an empty table id the string
        // is exactly "_ur_selmenu" and no id is written.
        String selMenuId = pTableId + "_ur_selmenu";
        if( !"_ur_selmenu".equals( selMenuId ) )
          com.sap.ur.TagRenderer.writeAttribute( out , "id" , selMenuId , encode );

        // The button gets both an onclick and an onkeydown attribute, and both read
        // getTABLEOPENSELECTMENU. An override therefore applies to mouse and keyboard alike, each
        // following the same semicolon rule as the table handlers.
        boolean writeParameter = true;
        if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLEOPENSELECTMENU().trim().length() != 0 ) {
            out.write( " onclick=\"" + ((ITableView) pControl).getTABLEOPENSELECTMENU().trim() );
            writeParameter = !((ITableView) pControl).getTABLEOPENSELECTMENU().trim().endsWith(";");
            if ( writeParameter ) {
                out.write( "(" );
            } else {
                out.write( "\"" );
            }
        } else {
            com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLEOPENSELECTMENU );
        }
        if ( writeParameter ) {
            com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
            com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
            com.sap.ur.TagRenderer.writeEventEnd( out );
        }

        boolean writeParameter1 = true;
        if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLEOPENSELECTMENU().trim().length() != 0 ) {
            out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLEOPENSELECTMENU().trim() );
            writeParameter1 = !((ITableView) pControl).getTABLEOPENSELECTMENU().trim().endsWith(";");
            if ( writeParameter1 ) {
                out.write( "(" );
            } else {
                out.write( "\"" );
            }
        } else {
            com.sap.ur.TagRenderer.writeEventBegin( out , "onkeydown" , com.sap.ur.ClientEvent.TABLEOPENSELECTMENU );
        }
        if ( writeParameter1 ) {
            com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
            com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
            com.sap.ur.TagRenderer.writeEventEnd( out );
        }

        // The translation is called with an empty parameter list, so the title is the key's plain
        // translated text; it is written without encoding.
        StringBuffer title = new StringBuffer();
        List paramList = new ArrayList();
        title.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_OPENSELECTMENU" , paramList , manager.getRenderContext().getLocale() ));
        com.sap.ur.TagRenderer.writeAttribute( out, "title", title, encode );
        com.sap.ur.TagRenderer.writeTagRightChar( out );
        com.sap.ur.TagRenderer.writeEndTag( out , "button" );
      } else {
        // Without options the selection header cell holds only a space, keeping the column present
        // and sized while offering nothing to click.
        com.sap.ur.TagRenderer.writeSpace( out );
      }

      com.sap.ur.TagRenderer.writeEndTag( out , "th" );
    }

    // The header cell's current index and the collection length are read from pHeaderCells after
    // next(); the header-cell fragment compares the index with the length for the Last class and
    // with the column count for the "*" width.
    ListIterator iter = pHeaderCells.getListIterator();
    ITableViewHeaderCell pHeaderCell;
    while ( iter.hasNext() ) {
      pHeaderCell = ( ITableViewHeaderCell ) iter.next();
      renderTableViewHeaderCellFragment( manager,
                                         pControl,
                                         pTableId,
                                         pDesign,
                                         pSelectionMode,
                                         pHeaderCell,
                                         pHeaderCells.getCurrentIndex(),
                                         pHeaderCells.getLength(),
                                         pColCount,
                                         pHeaderCell.getId(),
                                         pHasWidth);
    }

    com.sap.ur.TagRenderer.writeEndTag( out , "tr" );
  }

  /**
   * Writes one header th in one of two layouts chosen by sort state. A sort-disabled cell puts its
   * text straight into the th with click handling. Any other state (ascending, descending, or
   * unsorted) wraps the text in a nested table with a second cell holding a sort button. Both
   * layouts compute the same class name and alignment, but the sortable one places the alignment
   * on the inner title cell.
   */
  public void renderTableViewHeaderCellFragment( IRenderManager manager,
                                                 IControl pControl,
                                                 String pTableId,
                                                 TableViewDesign pDesign,
                                                 TableViewSelectionMode pSelectionMode,
                                                 ITableViewHeaderCell pHeaderCell,
                                                 int pCellIndex,
                                                 int pLength,
                                                 int pColCount,
                                                 String pId,
                                                 boolean pHasWidth) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    // Sort-disabled cells fire TABLEHEADERCELLCLICK, while sortable ones fire TABLEHEADERCELLSORT
    // from both the th and the icon button.
    if ( pHeaderCell.getSortState() == SortState.DISABLED ) {
      com.sap.ur.TagRenderer.writeBeginTag( out , "th" );
      styleCollector = new StringBuffer();
      String cellId = pHeaderCell.getId();
      if( !"".equals( cellId ) )
        com.sap.ur.TagRenderer.writeAttribute( out , "id" , cellId , encode );

      // Sort-disabled header cells are focusable with tabindex 0 and carry ti as well,
      // independently of getIs508().
      String tabIndex = String.valueOf( 0 );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , tabIndex , encode );
      String ti = String.valueOf( 0 );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , ti , encode );
      // The title is built from a fixed key, the caption and the tooltip, in that order, and is
      // encoded because caption and tooltip are user text; without getIs508() no title is written
      // here.
      if ( pSystem.getIs508() ) {
        StringBuffer title = new StringBuffer();
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_HEADER_SORT" );
        paramList.add( pHeaderCell.getCaption() );
        paramList.add( pHeaderCell.getTooltip() );
        title.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_HEADER_WHL" , paramList , manager.getRenderContext().getLocale() ));
        com.sap.ur.TagRenderer.writeAttribute( out , "title" , title , true );
      }
      // For 4 columns, position 3 is the last one. If the table has a width it gets width="*" to
      // absorb the remaining space; otherwise it gets the cell's own width as an attribute,
      // possibly empty. Earlier positions put a non-empty width into the style buffer instead.
      if( pCellIndex == pColCount - 1 ) {
        if( pHasWidth ) {
          String width = "*";
          com.sap.ur.TagRenderer.writeAttribute( out , "width" , width , encode );
        } else {
          String width = pHeaderCell.getWidth();
          com.sap.ur.TagRenderer.writeAttribute( out , "width" , width , encode );
        }
      } else {
        String width = pHeaderCell.getWidth();
        if ( !"".equals( width ) )
          styleCollector.append("width:").append(width).append(";");
      }
      // getWrapping false adds the bare nowrap flag; true leaves wrapping to the browser.
      if( !pHeaderCell.getWrapping() ) {
        String noWrap = "";
        com.sap.ur.TagRenderer.writeAttribute( out , "nowrap" , noWrap , encode );
      }

      // Handler pattern as elsewhere, but the default arguments are table id, the cell's position
      // and the event, so the client side learns which column was clicked.
      boolean writeParameter = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLEHEADERCELLCLICK().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLEHEADERCELLCLICK().trim() );
          writeParameter = !((ITableView) pControl).getTABLEHEADERCELLCLICK().trim().endsWith(";");
          if ( writeParameter ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLEHEADERCELLCLICK );
      }
      if ( writeParameter ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , pCellIndex , 0 , false );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }

      // The class is assembled from parts. Transparent design, position 0 and selection NONE gives
      // "urSTbvColHdrLvl1TransFirst". Position 0 with a selection column gives "...Std". The last
      // position gives "...Last". A single-column row (length 1) hits the position-0 test first
      // and so never gets Last.
      StringBuffer headerClass = new StringBuffer();
      headerClass.append( "urSTbvColHdrLvl1" );
      if( pDesign == TableViewDesign.TRANSPARENT )
        headerClass.append( "Trans" );
      if( pCellIndex == 0 ) {
        if ( pSelectionMode == TableViewSelectionMode.NONE )
          headerClass.append( "First" );
        else
          headerClass.append( "Std" );
      } else if( pCellIndex == pLength - 1 )
        headerClass.append( "Last" );
      else
        headerClass.append( "Std" );

      com.sap.ur.TagRenderer.writeAttribute( out , "class" , headerClass , encode );

      // Clickable cells get cursor:hand in their style; non-clickable cells get no cursor rule.
      if ( pHeaderCell.getIsClickable() ) {
          String styleValue = "hand";
          styleCollector.append("cursor:").append(styleValue).append(";");
      }

      // Horizontal alignment mapping, shared with the body cells. ENDOFLINE means right in
      // left-to-right and left in right-to-left. RIGHT adds a rule only in left-to-right. CENTER
      // and JUSTIFY are written as is. FORCEDLEFT adds left only in right-to-left. Other values
      // add nothing and rely on the default alignment.
      if( pHeaderCell.getHAlign() == CellHAlign.ENDOFLINE ) {
        if ( pSystem.getIsRTL() ) {
          String styleValue = "left";
          styleCollector.append("text-align:").append(styleValue).append(";");
        } else {
          styleCollector.append("text-align:right;");
        }
      } else if( pHeaderCell.getHAlign() == CellHAlign.RIGHT ) {
        if ( !pSystem.getIsRTL() )
          styleCollector.append("text-align:right;");
      } else if( pHeaderCell.getHAlign() == CellHAlign.CENTER )
        styleCollector.append("text-align:center;");
      else if( pHeaderCell.getHAlign() == CellHAlign.JUSTIFY )
        styleCollector.append("text-align:justify;");
      else if ( pHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT ){
        if ( pSystem.getIsRTL() ) {
          String styleValue = "left";
          styleCollector.append("text-align:").append(styleValue).append(";");
        }
      }

      if( styleCollector.length() != 0 ) {
        com.sap.ur.TagRenderer.writeAttribute( out , "style" , styleCollector.toString() , encode );
      }

      com.sap.ur.TagRenderer.writeTagRightChar( out );

      // Three content sources, in priority order: escaped caption text when getIsTextHeader is
      // true, the caption control in a nowrap span, or the header content control in a urFontStd
      // span. A null control leaves its span empty.
      if( pHeaderCell.getIsTextHeader() )
        out.write( escapeText( String.valueOf( pHeaderCell.getCaption() ) ) );
      else {
        if( pHeaderCell.getHasHeaderCaption() ) {
          com.sap.ur.TagRenderer.writeBeginTag( out , "span" );
          styleCollector = new StringBuffer();
          String styleValue = "nowrap";
          styleCollector.append("white-space:").append(styleValue).append(";");
          if( styleCollector.length() != 0 )
            com.sap.ur.TagRenderer.writeAttribute( out , "style" , styleCollector.toString() , encode );
          com.sap.ur.TagRenderer.writeTagRightChar( out );
          if ( pHeaderCell.getHeaderCaption() != null ) {
            manager.render( pHeaderCell.getHeaderCaption() );
          }
          com.sap.ur.TagRenderer.writeEndTag( out , "span" );
        } else {
          com.sap.ur.TagRenderer.writeBeginTag( out , "span" );
          com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urFontStd" , encode );
          com.sap.ur.TagRenderer.writeTagRightChar( out );
          if ( pHeaderCell.getHeaderContent() != null ) {
            manager.render( pHeaderCell.getHeaderContent() );
          }
          com.sap.ur.TagRenderer.writeEndTag( out , "span" );
        }
      }
      com.sap.ur.TagRenderer.writeEndTag( out , "th" );
    } else {
      com.sap.ur.TagRenderer.writeBeginTag( out , "th" );
      styleCollector = new StringBuffer();
      String cellId = pHeaderCell.getId();
      if( !"".equals( cellId ) )
        com.sap.ur.TagRenderer.writeAttribute( out , "id" , cellId , encode );

      boolean writeParameter = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLEHEADERCELLSORT().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLEHEADERCELLSORT().trim() );
          writeParameter = !((ITableView) pControl).getTABLEHEADERCELLSORT().trim().endsWith(";");
          if ( writeParameter ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLEHEADERCELLSORT );
      }
      if ( writeParameter ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , pCellIndex , 0 , false );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }

      String tabIndex = String.valueOf( 0 );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , tabIndex , encode );
      String ti = String.valueOf( 0 );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , ti , encode );

      // Unlike the sort-disabled branch, the last column gets width="*" whether or not the table
      // has a width; pHasWidth is not consulted here.
      if( pCellIndex == pColCount - 1 ) {
        String width = "*";
        com.sap.ur.TagRenderer.writeAttribute( out , "width" , width , encode );
      } else {
        String width = pHeaderCell.getWidth();
        if ( !"".equals( width ) )
          styleCollector.append("width:").append(width).append(";");
      }
      if( !pHeaderCell.getWrapping() ) {
        String noWrap = "";
        com.sap.ur.TagRenderer.writeAttribute( out , "nowrap" , noWrap , encode );
      }

      // A non-empty tooltip becomes the th title, encoded. With getIs508() true, the inner title
      // cell additionally gets its own composed title below.
      String tooltip = pHeaderCell.getTooltip();
      if( !"".equals( tooltip ) )
        com.sap.ur.TagRenderer.writeAttribute( out , "title" , tooltip , true );

      StringBuffer headerClass = new StringBuffer();
      headerClass.append( "urSTbvColHdrLvl1" );
      if( pDesign == TableViewDesign.TRANSPARENT )
        headerClass.append( "Trans" );
      if( pCellIndex == 0 ) {
        if ( pSelectionMode == TableViewSelectionMode.NONE )
          headerClass.append( "First" );
        else
          headerClass.append( "Std" );
      } else if( pCellIndex == pLength - 1 )
        headerClass.append( "Last" );
      else
        headerClass.append( "Std" );

      com.sap.ur.TagRenderer.writeAttribute( out , "class" , headerClass , encode );

      if ( pHeaderCell.getIsClickable() ) {
          String styleValue = "hand";
          styleCollector.append("cursor:").append(styleValue).append(";");
      }
      if( styleCollector.length() != 0 ) {
        com.sap.ur.TagRenderer.writeAttribute( out , "style" , styleCollector.toString() , encode );
      }

      // The nested table splits the header into a full-width title cell and a narrow icon cell, so
      // the sort icon stays at the trailing edge regardless of caption length.
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeBeginTag( out , "table" );
      com.sap.ur.TagRenderer.writeAttribute( out , "cellpadding" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "cellspacing" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "width" , "100%" , encode );

      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeBeginTag( out , "tr" );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urSTbvColHdrTtl" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "width" , "100%" , encode );
      // The style buffer is replaced, so width and cursor rules stay on the th and only alignment
      // applies to the inner title cell.
      styleCollector = new StringBuffer();
      String noWrap = "";
      com.sap.ur.TagRenderer.writeAttribute( out , "nowrap" , noWrap , encode );
      if( pHeaderCell.getHAlign() == CellHAlign.ENDOFLINE ) {
        if ( pSystem.getIsRTL() ) {
          String styleValue = "left";
          styleCollector.append("text-align:").append(styleValue).append(";");
        } else {
          styleCollector.append("text-align:right;");
        }
      } else if( pHeaderCell.getHAlign() == CellHAlign.RIGHT ) {
        if ( !pSystem.getIsRTL() )
          styleCollector.append("text-align:right;");
      } else if( pHeaderCell.getHAlign() == CellHAlign.CENTER )
        styleCollector.append("text-align:center;");
      else if( pHeaderCell.getHAlign() == CellHAlign.JUSTIFY )
        styleCollector.append("text-align:justify;");
      else if ( pHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT ){
        if ( pSystem.getIsRTL() ) {
          String styleValue = "left";
          styleCollector.append("text-align:").append(styleValue).append(";");
        }
      }

      // Five parameters in a fixed order: sort key, caption, a state key (ascending, descending or
      // unsorted for any other state), a change key, and the tooltip. The three branches differ
      // only in the state key.
      if ( pSystem.getIs508() ) {
        if ( pHeaderCell.getSortState() == SortState.ASCENDING ) {
          StringBuffer sortTitle = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_HEADER_SORT" );
          paramList.add( pHeaderCell.getCaption() );
          paramList.add( "#SAPUR_TBV_HEADER_ASC" );
          paramList.add( "#SAPUR_TBV_HEADER_CHANGE" );
          paramList.add( pHeaderCell.getTooltip() );
          sortTitle.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_HEADER_SORT_WHL" , paramList, manager.getRenderContext().getLocale() ));
          com.sap.ur.TagRenderer.writeAttribute( out , "title" , sortTitle , true );
        } else if( pHeaderCell.getSortState() == SortState.DESCENDING ) {
          StringBuffer sortTitle = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_HEADER_SORT" );
          paramList.add( pHeaderCell.getCaption() );
          paramList.add( "#SAPUR_TBV_HEADER_DESC" );
          paramList.add( "#SAPUR_TBV_HEADER_CHANGE" );
          paramList.add( pHeaderCell.getTooltip() );
          sortTitle.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_HEADER_SORT_WHL" , paramList, manager.getRenderContext().getLocale() ));
          com.sap.ur.TagRenderer.writeAttribute( out , "title" , sortTitle , true );
        } else {
          StringBuffer sortTitle = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_HEADER_SORT" );
          paramList.add( pHeaderCell.getCaption() );
          paramList.add( "#SAPUR_TBV_HEADER_UNSORTED" );
          paramList.add( "#SAPUR_TBV_HEADER_CHANGE" );
          paramList.add( pHeaderCell.getTooltip() );
          sortTitle.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_HEADER_SORT_WHL" , paramList, manager.getRenderContext().getLocale() ));
          com.sap.ur.TagRenderer.writeAttribute( out , "title" , sortTitle , true );
        }
      }
      if( styleCollector.length() != 0 ) {
        com.sap.ur.TagRenderer.writeAttribute( out , "style" , styleCollector.toString() , encode );
      }
      com.sap.ur.TagRenderer.writeTagRightChar( out );

      // A caption control is wrapped in nobr here, whereas the sort-disabled branch uses a span
      // with white-space:nowrap; text and content paths are the same in both branches.
      if( pHeaderCell.getIsTextHeader() )
        out.write( escapeText( String.valueOf( pHeaderCell.getCaption() ) ) );
      else {
        if( pHeaderCell.getHasHeaderCaption() ) {
          com.sap.ur.TagRenderer.writeBeginTag( out , "nobr" );
          com.sap.ur.TagRenderer.writeTagRightChar( out );
          if ( pHeaderCell.getHeaderCaption() != null ) {
            manager.render( pHeaderCell.getHeaderCaption() );
          }
          com.sap.ur.TagRenderer.writeEndTag( out , "nobr" );
        } else {
          com.sap.ur.TagRenderer.writeBeginTag( out , "span" );
          com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urFontStd" , encode );
          com.sap.ur.TagRenderer.writeTagRightChar( out );
          if ( pHeaderCell.getHeaderContent() != null ) {
            manager.render( pHeaderCell.getHeaderContent() );
          }
          com.sap.ur.TagRenderer.writeEndTag( out , "span" );
        }
      }

      // The second inner cell holds only the sort icon button.
      com.sap.ur.TagRenderer.writeEndTag( out , "td" );
      com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urSTbvSortIconCell" , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );

        com.sap.ur.TagRenderer.writeBeginTag( out , "button" );
        com.sap.ur.TagRenderer.writeAttribute( out , "type" , "button" , encode );
        // tabindex -1 keeps the button out of the tab order; keyboard focus lands on the th, which
        // has tabindex 0.
        String buttonTabIndex = String.valueOf( -1 );
        com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , buttonTabIndex , encode );

        // ASCENDING and DESCENDING get their own icon classes; any other state that reaches this
        // branch is shown as unsorted.
        StringBuffer iconClass = new StringBuffer();
        if( pHeaderCell.getSortState() == SortState.ASCENDING )
          iconClass.append( "urSTbvIconSortAsc" );
        else if ( pHeaderCell.getSortState() == SortState.DESCENDING )
          iconClass.append( "urSTbvIconSortDesc" );
        else
          iconClass.append( "urSTbvIconUnsorted" );
        com.sap.ur.TagRenderer.writeAttribute( out , "class" , iconClass , encode );

        // The button carries the same TABLEHEADERCELLSORT handler and arguments as the surrounding
        // th, so both elements report the same table id and column position.
        boolean writeParameter1 = true;
        if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLEHEADERCELLSORT().trim().length() != 0 ) {
            out.write( " onclick=\"" + ((ITableView) pControl).getTABLEHEADERCELLSORT().trim() );
            writeParameter1 = !((ITableView) pControl).getTABLEHEADERCELLSORT().trim().endsWith(";");
            if ( writeParameter1 ) {
                out.write( "(" );
            } else {
                out.write( "\"" );
            }
        } else {
            com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLEHEADERCELLSORT );
        }
        if ( writeParameter1 ) {
            com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
            com.sap.ur.TagRenderer.writeEventParameter( out , pCellIndex , 0 , false );
            com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
            com.sap.ur.TagRenderer.writeEventEnd( out );
        }

        com.sap.ur.TagRenderer.writeTagRightChar( out );
        com.sap.ur.TagRenderer.writeEndTag( out , "button" );

      com.sap.ur.TagRenderer.writeEndTag( out , "td" );
      com.sap.ur.TagRenderer.writeEndTag( out , "tr" );
      com.sap.ur.TagRenderer.writeEndTag( out , "table" );
      com.sap.ur.TagRenderer.writeEndTag( out , "th" );
    }
  }

  /**
   * Writes one body row: a tr with the row's position in rr, an optional selection cell, then
   * either the standard cells via renderTableViewCellFragment or the row's own content control.
   * pIndex is the position within the rendered rows and is what events and selection ids use;
   * pRow.getIndex() is also forwarded to the selection fragments.
   */
  public void renderTableViewRowFragment( IRenderManager manager,
                                          IControl pControl,
                                          String pId,
                                          String pTableId,
                                          ITableViewRow pRow,
                                          ICollection pCells,
                                          boolean pOddRow,
                                          TableViewSelectionMode pSelectionMode,
                                          TableViewNavigationMode pNavigationMode,
                                          TableViewDesign pDesign,
                                          int pIndex,
                                          int pRowCount,
                                          int pVisibleFirstRow,
                                          int pColCount ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    ITableViewCell pRowCell;
    com.sap.ur.TagRenderer.writeBeginTag( out , "tr" );

    String rowIndex = String.valueOf( pIndex );
    com.sap.ur.TagRenderer.writeAttribute( out , "rr" , rowIndex , encode );

    com.sap.ur.TagRenderer.writeTagRightChar( out );
    // The selection cell mirrors the 16px selection header cell, is centred and focusable, and is
    // present only when a selection mode other than NONE is active.
    if ( pSelectionMode != TableViewSelectionMode.NONE ) {
      com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
      com.sap.ur.TagRenderer.writeAttribute( out , "align" , "center" , encode );
      styleCollector = new StringBuffer();
      String selectWidth = "16px";
      styleCollector.append("width:").append(selectWidth).append(";");

      String tabIndex = String.valueOf( 0 );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , tabIndex , encode );
      String ti = String.valueOf( 0 );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , ti , encode );

      // With ALTERNATING design and pOddRow true the class is "urSTbvCellAltFirst
      // urSTbvCellFirstSel"; with the standard design it is "urSTbvCellFirst urSTbvCellFirstSel".
      // Transparent design takes precedence and never adds Alt.
      StringBuffer cellClass = new StringBuffer();
      cellClass.append( "urSTbvCell" );
      if( pDesign == TableViewDesign.TRANSPARENT )
        cellClass.append( "Trans" );
      else if ( pDesign == TableViewDesign.ALTERNATING ) {
        if ( pOddRow )
          cellClass.append( "Alt" );
      }
      cellClass.append( "First" );
      cellClass.append( " " );
      cellClass.append( "urSTbvCellFirstSel" );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , cellClass , encode );
      if( styleCollector.length() != 0 ) {
        com.sap.ur.TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode );
      }
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      // Rows whose absolute number exceeds the row count get a blank selection cell. For first
      // visible row 21 and 25 rows, position 4 gives 25 ≤ 25 and renders a control, while position
      // 5 gives 26 and writes a space.
      if ( pVisibleFirstRow + pIndex <= pRowCount ) {
        // SINGLESELECT gets a radio button; every other non-NONE mode, including the multiselect
        // ones, gets a checkbox. Both receive an empty tooltip and the row's description.
        if( pSelectionMode == TableViewSelectionMode.SINGLESELECT )
          renderTableViewRadioButtonFragment( manager,
                                              pControl,
                                              pId,
                                              pTableId,
                                              pIndex,
                                              pRow.getIndex(),
                                              pId,
                                              pRow.getIsSelected(),
                                              pRow.getIsSelectable(),
                                              "",
                                              pRow.getRowDescription() );
        else
          renderTableViewCheckBoxFragment( manager,
                                           pControl,
                                           pId,
                                           pTableId,
                                           pIndex,
                                           pRow.getIndex(),
                                           pId,
                                           pRow.getIsSelected(),
                                           pRow.getIsSelectable(),
                                           "",
                                           pRow.getRowDescription() );
      } else
        com.sap.ur.TagRenderer.writeSpace( out );

      com.sap.ur.TagRenderer.writeEndTag( out , "td" );
    }
    // For non-standard rows the content control is rendered directly inside the tr with no cells
    // around it, so it must supply its own cells; a null content leaves the row with only the
    // optional selection cell.
    if ( pRow.getIsStandardRow() ) {
      ListIterator iter = pCells.getListIterator();
      while( iter.hasNext() ) {
        pRowCell = ( ITableViewCell ) iter.next();
        // The cell's position and length come from pCells after next(). The row position and
        // selection state are passed down so the click handler and per-cell styling can use them.
        renderTableViewCellFragment( manager,
                                     pControl,
                                     pTableId,
                                     pRowCell,
                                     pOddRow,
                                     pSelectionMode,
                                     pNavigationMode,
                                     pDesign,
                                     pCells.getCurrentIndex(),
                                     pCells.getLength(),
                                     pIndex,
                                     pRow.getIsSelected(),
                                     pColCount );
      }
    } else {
      if ( pRow.getRowContent() != null ) {
        manager.render( pRow.getRowContent() );
      }
    }
    com.sap.ur.TagRenderer.writeEndTag( out , "tr" );
  }

  /**
   * Writes one body td. It chooses the width, adds a cursor for clickable cells, sets the click
   * handler with row and column, writes the tooltip and extra attributes when getIs508() is true,
   * and applies alignment, valign, spans and the composed class name. It also adds a closing
   * border for single-cell rows and renders the content control. pIndex is the column position and
   * pRowIndex the row position.
   */
  public void renderTableViewCellFragment( IRenderManager manager,
                                           IControl pControl,
                                           String pTableId,
                                           ITableViewCell pCell,
                                           boolean pOddRow,
                                           TableViewSelectionMode pSelectionMode,
                                           TableViewNavigationMode pNavigationMode,
                                           TableViewDesign pDesign,
                                           int pIndex,
                                           int pLength,
                                           int pRowIndex,
                                           boolean pIsSelected,
                                           int pColCount ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "td" );

    styleCollector = new StringBuffer();
    // The same width rule as the sortable header cells: the last of pColCount columns gets
    // width="*", earlier ones put a non-empty width into the style.
    if( pIndex == pColCount - 1 ) {
      String width = "*";
      com.sap.ur.TagRenderer.writeAttribute( out , "width" , width , encode );
    } else {
      String width = pCell.getWidth();
      if ( !"".equals( width ) )
        styleCollector.append("width:").append(width).append(";");
    }

    // Two cursor declarations are written, hand then pointer. Under normal CSS rules a browser
    // that understands pointer uses the later one, and one that drops it keeps hand.
    if ( pCell.getIsClickable() ) {
        String handCursor = "hand";
        styleCollector.append("cursor:").append(handCursor).append(";");
        String pointerCursor = "pointer";
        styleCollector.append("cursor:").append(pointerCursor).append(";");
    }

    // The default arguments are table id, row position, column position and the event; a custom
    // handler without a trailing semicolon receives the same four.
    boolean writeParameter = true;
    if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLECELLCLICK().trim().length() != 0 ) {
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLECELLCLICK().trim() );
        writeParameter = !((ITableView) pControl).getTABLECELLCLICK().trim().endsWith(";");
        if ( writeParameter ) {
            out.write( "(" );
        } else {
            out.write( "\"" );
        }
    } else {
        com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLECELLCLICK );
    }
    if ( writeParameter ) {
        com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
        com.sap.ur.TagRenderer.writeEventParameter( out , pRowIndex , 0 , false );
        com.sap.ur.TagRenderer.writeEventParameter( out , pIndex , 0 , false );
        com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
        com.sap.ur.TagRenderer.writeEventEnd( out );
    }

    // A non-empty tooltip becomes an encoded title. When getIs508() is true a second title
    // attribute is written further down on the same tag.
    String tooltip = pCell.getTooltip();
    if( !"".equals( tooltip ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "title" , tooltip , true );

    // The headers attribute lists header cell ids only when non-empty. colIndex is always written
    // in this block, while rowIndex is omitted when the row position is -1.
    if ( pSystem.getIs508() ) {
      String headers = pCell.getHeaderCellIds();
      if ( !"".equals( headers ) )
        com.sap.ur.TagRenderer.writeAttribute( out , "headers" , headers , encode );

      String colIndex = String.valueOf( pIndex );
      com.sap.ur.TagRenderer.writeAttribute( out , "colIndex" , colIndex , encode );
      String rowIndexText = String.valueOf( pRowIndex );
      if ( !String.valueOf( -1 ).equals( rowIndexText ) )
        com.sap.ur.TagRenderer.writeAttribute( out , "rowIndex" , rowIndexText , encode );
    }

    // Same alignment mapping as the header cells: ENDOFLINE follows reading direction, RIGHT
    // applies only in left-to-right, FORCEDLEFT only in right-to-left.
    if( pCell.getHAlign() == CellHAlign.ENDOFLINE ) {
      if ( pSystem.getIsRTL() ) {
        String alignValue = "left";
        styleCollector.append("text-align:").append(alignValue).append(";");
      } else {
        styleCollector.append("text-align:right;");
      }
    } else if( pCell.getHAlign() == CellHAlign.RIGHT ) {
      if ( !pSystem.getIsRTL() )
        styleCollector.append("text-align:right;");
    } else if( pCell.getHAlign() == CellHAlign.CENTER )
      styleCollector.append("text-align:center;");
    else if( pCell.getHAlign() == CellHAlign.JUSTIFY )
      styleCollector.append("text-align:justify;");
    else if ( pCell.getHAlign() == CellHAlign.FORCEDLEFT ){
      if ( pSystem.getIsRTL() ) {
        String alignValue = "left";
        styleCollector.append("text-align:").append(alignValue).append(";");
      }
    }

    // The default is the text of CellVAlign.MIDDLE. The attribute is written only when the cell's
    // value differs from it, so a middle-aligned cell carries no valign.
    String valign = String.valueOf( com.sap.ur.enumerations.CellVAlign.MIDDLE );
    String pAttribute = String.valueOf( pCell.getVAlign() );
    if ( !pAttribute.equals("") )
      valign = pAttribute;
    if ( !String.valueOf( com.sap.ur.enumerations.CellVAlign.MIDDLE ).equals( valign ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "valign" , valign , encode );

    // Spans of 1 are the HTML default and are omitted; any other value, including 0, is written as
    // given.
    if ( pCell.getColspan() != 1 ) {
      String colspan = String.valueOf( pCell.getColspan() );
      if ( !String.valueOf( 1 ).equals( colspan ) )
        com.sap.ur.TagRenderer.writeAttribute( out , "colspan" , colspan , encode );
    }

    if ( pCell.getRowspan() != 1 ) {
      String rowspan = String.valueOf( pCell.getRowspan() );
      if ( !String.valueOf( 1 ).equals( rowspan ) )
        com.sap.ur.TagRenderer.writeAttribute( out , "rowspan" , rowspan , encode );
    }

    // Body cells are focusable with tabindex 0 and also carry ti, whatever the selection or 508
    // settings.
    String ti = String.valueOf( 0 );
    com.sap.ur.TagRenderer.writeAttribute( out , "ti" , ti , encode );

    String tabIndex = String.valueOf( 0 );
    com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , tabIndex , encode );

    // Maps the semantic colour to one translation key. Several colours share a key: both subtotal
    // variants, the three bad and critical variants each, and the good variants. GROUP_HIGHLIGHTED
    // and MARKED use the standard key. Colours not listed leave the buffer empty, and an empty
    // title attribute is still written.
    if ( pSystem.getIs508() ) {
      StringBuffer titleText = new StringBuffer();
      if ( pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_NEGATIVE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_POSITIVE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TOTAL" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_SUBTOTAL" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_SUBTOTAL" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_BADVALUE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_BADVALUE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_BADVALUE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_CRITICALVALUE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_CRITICALVALUE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_CRITICALVALUE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_GOODVALUE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_GOODVALUE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_GOODVALUE" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_STANDARD" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_KEY" , paramList, manager.getRenderContext().getLocale() ) );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED ) {
        List paramList = new ArrayList();
        titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_STANDARD" , paramList, manager.getRenderContext().getLocale() ) );
      }

      com.sap.ur.TagRenderer.writeAttribute( out , "title" , titleText , encode );
    }
    //write class attribute
    StringBuffer cellClass = new StringBuffer();
    // Example: ALTERNATING design, pOddRow true, column 2 of 5, NEGATIVE colour, EDIT type gives
    // "urSTbvCellAltStd urSTbvCellNeg urSTbvCellEdit". With the standard design and no colour or
    // edit type it is just "urSTbvCellStd".
    cellClass.append( "urSTbvCell" );
    if ( pDesign == TableViewDesign.TRANSPARENT ) {
      cellClass.append( "Trans" );
    } else if ( pDesign == TableViewDesign.ALTERNATING ) {
      if ( pOddRow )
        cellClass.append( "Alt" );
    }
    // Position 0 is First only without a selection column, since the selection cell already took
    // First. Otherwise the last position gets Last and all others Std. As in the header, index 0
    // is tested first, so a one-cell row is never Last.
    if ( pIndex == 0 ) {
      if ( pSelectionMode == TableViewSelectionMode.NONE )
        cellClass.append( "First" );
      else
        cellClass.append( "Std" );
    } else {
      if ( pIndex == pLength - 1 )
        cellClass.append( "Last" );
      else
        cellClass.append( "Std" );
    }
    // STANDARD adds no second class. Any other colour appends a space and a "urSTbvCell" prefix; a
    // colour missing from the list below would leave that bare prefix as the second class.
    if ( pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD ) {
      cellClass.append( " " );
      cellClass.append( "urSTbvCell" );
      if ( pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE ) {
        cellClass.append( "Neg" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE ) {
        cellClass.append( "Pos" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL ) {
        cellClass.append( "Tot" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL ) {
        cellClass.append( "Subtot" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT ) {
        cellClass.append( "SubtotLight" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK ) {
        cellClass.append( "BadDark" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM ) {
        cellClass.append( "BadMedium" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT ) {
        cellClass.append( "BadLight" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK ) {
        cellClass.append( "CritDark" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM ) {
        cellClass.append( "CritMedium" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT ) {
        cellClass.append( "CritLight" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK ) {
        cellClass.append( "GoodDark" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM ) {
        cellClass.append( "GoodMedium" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT ) {
        cellClass.append( "GoodLight" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED ) {
        cellClass.append( "GrpHL" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT ) {
        cellClass.append( "GrpHLLight" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM ) {
        cellClass.append( "KeyMedium" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1 ) {
        cellClass.append( "GrpLvl1" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2 ) {
        cellClass.append( "GrpLvl2" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3 ) {
        cellClass.append( "GrpLvl3" );
      } else if ( pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED ) {
        cellClass.append( "Marked" );
      }
    }
    // EDIT cells get an extra class; other cell types add none.
    if ( pCell.getCellType() == TableViewCellType.EDIT ) {
      cellClass.append( " " );
      cellClass.append( "urSTbvCellEdit" );
    }
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , cellClass , encode );

    // Applies only when the row has exactly one cell (position 0 and last) and the design is not
    // transparent. That cell gets a 1px solid border on its closing side: right in left-to-right,
    // left in right-to-left.
    if( pIndex == pLength - 1 && pIndex == 0 && pDesign != TableViewDesign.TRANSPARENT )
      if ( pSystem.getIsRTL() ) {
        String borderValue = "solid 1px";
        styleCollector.append("border-left:").append(borderValue).append(";");
      } else {
        String borderValue = "solid 1px";
        styleCollector.append("border-right:").append(borderValue).append(";");
      }

    if( styleCollector.length() != 0 ) {
      com.sap.ur.TagRenderer.writeAttribute( out , "style" , styleCollector.toString() , encode );
    }

    // A null content writes an empty td, so column positions for later cells are unaffected.
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    if ( pCell.getContent() != null ) {
      manager.render( pCell.getContent() );
    }
    com.sap.ur.TagRenderer.writeEndTag( out , "td" );
  }

  /**
   * Writes the inner table's tfoot with one row and one spanning cell that holds a nested footer
   * table. The standard footer puts pagination buttons, a spacer and the line or page indicator
   * side by side. A custom footer renders pFooterContent in a single cell.
   */
  public void renderTableViewFooterFragment( IRenderManager manager,
                                             IControl pControl,
                                             String pTableId,
                                             int pColCount,
                                             TableViewDesign pDesign,
                                             ICollection pRows,
                                             TableViewNavigationMode pNavigationMode,
                                             boolean pInvisibleDataBefore,
                                             boolean pInvisibleDataAfter,
                                             boolean pIsStandardFooter,
                                             IControl pFooterContent,
                                             int pVisibleFirstRow,
                                             int pVisibleRowCount,
                                             int pRowCount) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "tfoot" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "tr" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
    String noWrap = "";
    com.sap.ur.TagRenderer.writeAttribute( out , "nowrap" , noWrap , encode );

    // The footer spans pColCount + 1 columns, for example 5 for four data columns, covering the
    // selection column as well. It is omitted only when the sum is 1, meaning pColCount is 0.
    String colspan = String.valueOf( pColCount + 1 );
    if ( !String.valueOf( 1 ).equals( colspan ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "colspan" , colspan , encode );

    // Transparent design appends Trans to the footer cell class; all other designs use the base
    // class.
    StringBuffer footerClass = new StringBuffer();
    footerClass.append( "urSTbvFtrCell" );
    if( pDesign == TableViewDesign.TRANSPARENT )
      footerClass.append( "Trans" );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , footerClass , encode );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "table" );
    com.sap.ur.TagRenderer.writeAttribute( out , "cellpadding" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "cellspacing" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urSTbvFtrStd" , encode );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "tr" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    // The spacer cell with width 100% pushes the indicator to the trailing edge; the pagination
    // cell comes first, so the navigation buttons sit at the leading edge.
    if( pIsStandardFooter ) {
      renderTableViewPaginationFragment( manager,
                                         pControl,
                                         pTableId,
                                         pNavigationMode,
                                         pInvisibleDataBefore,
                                         pInvisibleDataAfter );
      com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
      com.sap.ur.TagRenderer.writeAttribute( out , "style" , "width: 100%" , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeSpace( out );
      com.sap.ur.TagRenderer.writeEndTag( out , "td" );
      renderTableViewLineIndicatorFragment( manager,
                                            pControl,
                                            pVisibleFirstRow,
                                            pVisibleRowCount,
                                            pNavigationMode,
                                            pRowCount );
    } else {
      // With a custom footer neither pagination nor indicator is written, and a null content
      // leaves the single cell empty.
      com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      if ( pFooterContent != null )
        manager.render( pFooterContent );
      com.sap.ur.TagRenderer.writeEndTag( out , "td" );
    }
    com.sap.ur.TagRenderer.writeEndTag( out , "tr" );
    com.sap.ur.TagRenderer.writeEndTag( out , "table" );
    com.sap.ur.TagRenderer.writeEndTag( out , "td" );
    com.sap.ur.TagRenderer.writeEndTag( out , "tr" );
    com.sap.ur.TagRenderer.writeEndTag( out , "tfoot" );
  }

  /**
   * Writes one nowrap cell of navigation images. pInvisibleDataBefore chooses enabled or disabled
   * top and page-up images, plus line-up in BYLINE mode. pInvisibleDataAfter does the same for
   * line-down (BYLINE only), page-down and bottom. Only enabled images get handlers; disabled ones
   * use Dsbl classes and have none.
   */
  public void renderTableViewPaginationFragment( IRenderManager manager,
                                                 IControl pControl,
                                                 String pTableId,
                                                 TableViewNavigationMode pNavigationMode,
                                                 boolean pInvisibleDataBefore,
                                                 boolean pInvisibleDataAfter ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urSTbvPagInd" , encode );
    String noWrap = "";
    com.sap.ur.TagRenderer.writeAttribute( out , "nowrap" , noWrap , encode );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    // Enabled images use urBtnIco and the plain button class; the disabled branch below swaps in
    // urBtnIcoDsbl and a Dsbl suffix for the same buttons.
    if( pInvisibleDataBefore ) {
      com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
      com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIco urSTbvBtnTop" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );

      // The src is the system's space image; the visible icon comes from the class names, so
      // changing the look means changing classes, not this source.
      String topSrc = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute( out , "src" , topSrc , encode );
      // Each enabled image gets onclick and onkeydown from the same getter, here
      // getTABLENAVIGATIONTOP, so one override string drives both mouse and keyboard; the default
      // arguments are the table id and the event.
      boolean writeParameter = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONTOP().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONTOP().trim() );
          writeParameter = !((ITableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";");
          if ( writeParameter ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLENAVIGATIONTOP );
      }
      if ( writeParameter ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }

      boolean writeParameter1 = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONTOP().trim().length() != 0 ) {
          out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONTOP().trim() );
          writeParameter1 = !((ITableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";");
          if ( writeParameter1 ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onkeydown" , com.sap.ur.ClientEvent.TABLENAVIGATIONTOP );
      }
      if ( writeParameter1 ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }

      // When getIs508() is true the alt is a composed message from three keys: the button, a
      // paging key and an enabled or disabled state. Otherwise it is just the button's own key.
      // The same scheme repeats for every image below.
      StringBuffer altTop = new StringBuffer();
      if ( pSystem.getIs508() ) {
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_TOP" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_ENABLED" );
        altTop.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        altTop.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_TOP" , paramList, manager.getRenderContext().getLocale() ));
      }
      com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altTop , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeEndTag( out , "img" );

      com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
      com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIco urSTbvBtnPgUp" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );

      String pageUpSrc = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute( out , "src" , pageUpSrc , encode );
      boolean writeParameter2 = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim() );
          writeParameter2 = !((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";");
          if ( writeParameter2 ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLENAVIGATIONPAGEUP );
      }
      if ( writeParameter2 ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }

      boolean writeParameter3 = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0 ) {
          out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim() );
          writeParameter3 = !((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";");
          if ( writeParameter3 ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onkeydown" , com.sap.ur.ClientEvent.TABLENAVIGATIONPAGEUP );
      }
      if ( writeParameter3 ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }

      StringBuffer altPageUp = new StringBuffer();
      if ( pSystem.getIs508() ) {
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_PAGEUP" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_ENABLED" );
        altPageUp.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        altPageUp.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGEUP" , paramList, manager.getRenderContext().getLocale() ));
      }

      com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altPageUp , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeEndTag( out , "img" );
      // The line-up image exists only in BYLINE navigation; page-based navigation shows top and
      // page-up alone.
      if( pNavigationMode == TableViewNavigationMode.BYLINE ) {
        com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
        com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIco urSTbvBtnUp" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );

        String lineUpSrc = pSystem.getSpaceGif();
        com.sap.ur.TagRenderer.writeAttribute( out , "src" , lineUpSrc , encode );
        boolean writeParameter4 = true;
        if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0 ) {
            out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim() );
            writeParameter4 = !((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";");
            if ( writeParameter4 ) {
                out.write( "(" );
            } else {
                out.write( "\"" );
            }
        } else {
            com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLENAVIGATIONLINEUP );
        }
        if ( writeParameter4 ) {
            com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
            com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
            com.sap.ur.TagRenderer.writeEventEnd( out );
        }
        boolean writeParameter5 = true;
        if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0 ) {
            out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim() );
            writeParameter5 = !((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";");
            if ( writeParameter5 ) {
                out.write( "(" );
            } else {
                out.write( "\"" );
            }
        } else {
            com.sap.ur.TagRenderer.writeEventBegin( out , "onkeydown" , com.sap.ur.ClientEvent.TABLENAVIGATIONLINEUP );
        }
        if ( writeParameter5 ) {
            com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
            com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
            com.sap.ur.TagRenderer.writeEventEnd( out );
        }

        StringBuffer altLineUp = new StringBuffer();
        if ( pSystem.getIs508() ) {
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_LINEUP" );
          paramList.add( "#SAPUR_TBV_PAGING" );
          paramList.add( "#SAPUR_ENABLED" );
          altLineUp.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
        } else {
          List paramList = new ArrayList();
          altLineUp.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_LINEUP" , paramList, manager.getRenderContext().getLocale() ));
        }
        com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altLineUp , encode );
        com.sap.ur.TagRenderer.writeTagRightChar( out );
        com.sap.ur.TagRenderer.writeEndTag( out , "img" );
      }
    } else {
      com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
      com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );
      String topSrc = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute( out , "src" , topSrc , encode );
      StringBuffer altTop = new StringBuffer();
      if ( pSystem.getIs508() ) {
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_TOP" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_DISABLED" );
        altTop.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        altTop.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_TOP" , paramList, manager.getRenderContext().getLocale() ));
      }

      com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altTop , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeEndTag( out , "img" );

      com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
      com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );
      String pageUpSrc = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute( out , "src" , pageUpSrc , encode );
      StringBuffer altPageUp = new StringBuffer();
      if ( pSystem.getIs508() ) {
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_PAGEUP" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_DISABLED" );
        altPageUp.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        altPageUp.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGEUP" , paramList, manager.getRenderContext().getLocale() ));
      }

      com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altPageUp , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeEndTag( out , "img" );
      if( pNavigationMode == TableViewNavigationMode.BYLINE ) {
        com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
        com.sap.ur.TagRenderer.writeAttribute( out , "width" , "16" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );
        String lineUpSrc = pSystem.getSpaceGif();
        com.sap.ur.TagRenderer.writeAttribute( out , "src" , lineUpSrc , encode );
        StringBuffer altLineUp = new StringBuffer();
        if ( pSystem.getIs508() ) {
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_LINEUP" );
          paramList.add( "#SAPUR_TBV_PAGING" );
          paramList.add( "#SAPUR_DISABLED" );
          altLineUp.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
        } else {
          List paramList = new ArrayList();
          altLineUp.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_LINEUP" , paramList, manager.getRenderContext().getLocale() ));
        }
        com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altLineUp , encode );
        com.sap.ur.TagRenderer.writeTagRightChar( out );
        com.sap.ur.TagRenderer.writeEndTag( out , "img" );
      }
    }
    // Order of the trailing buttons: line-down (BYLINE only), then page-down, then bottom,
    // mirroring the leading group's top, page-up and line-up in reverse.
    if( pInvisibleDataAfter ) {
      if( pNavigationMode == TableViewNavigationMode.BYLINE ) {
        com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
        com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIco urSTbvBtnDown" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );

        String lineDownSrc = pSystem.getSpaceGif();
        com.sap.ur.TagRenderer.writeAttribute( out , "src" , lineDownSrc , encode );
        boolean writeParameter = true;
        if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0 ) {
            out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim() );
            writeParameter = !((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";");
            if ( writeParameter ) {
                out.write( "(" );
            } else {
                out.write( "\"" );
            }
        } else {
            com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLENAVIGATIONLINEDOWN );
        }
        if ( writeParameter ) {
            com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
            com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
            com.sap.ur.TagRenderer.writeEventEnd( out );
        }
        boolean writeParameter1 = true;
        if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0 ) {
            out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim() );
            writeParameter1 = !((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";");
            if ( writeParameter1 ) {
                out.write( "(" );
            } else {
                out.write( "\"" );
            }
        } else {
            com.sap.ur.TagRenderer.writeEventBegin( out , "onkeydown" , com.sap.ur.ClientEvent.TABLENAVIGATIONLINEDOWN );
        }
        if ( writeParameter1 ) {
            com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
            com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
            com.sap.ur.TagRenderer.writeEventEnd( out );
        }

        StringBuffer altLineDown = new StringBuffer();
        if ( pSystem.getIs508() ) {
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_LINEDOWN" );
          paramList.add( "#SAPUR_TBV_PAGING" );
          paramList.add( "#SAPUR_ENABLED" );
          altLineDown.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
        } else {
          List paramList = new ArrayList();
          altLineDown.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_LINEDOWN" , paramList, manager.getRenderContext().getLocale() ));
        }
        com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altLineDown , encode );
        com.sap.ur.TagRenderer.writeTagRightChar( out );
        com.sap.ur.TagRenderer.writeEndTag( out , "img" );
      }
      com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
      com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIco urSTbvBtnPgDown" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );

      String pageDownSrc = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute( out , "src" , pageDownSrc , encode );
      boolean writeParameter = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim() );
          writeParameter = !((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";");
          if ( writeParameter ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLENAVIGATIONPAGEDOWN );
      }
      if ( writeParameter ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }
      boolean writeParameter1 = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0 ) {
          out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim() );
          writeParameter1 = !((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";");
          if ( writeParameter1 ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onkeydown" , com.sap.ur.ClientEvent.TABLENAVIGATIONPAGEDOWN );
      }
      if ( writeParameter1 ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }

      StringBuffer altPageDown = new StringBuffer();
      if ( pSystem.getIs508() ) {
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_PAGEDOWN" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_ENABLED" );
        altPageDown.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        altPageDown.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGEDOWN" , paramList, manager.getRenderContext().getLocale() ));
      }
      com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altPageDown , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeEndTag( out , "img" );

      com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
      com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIco urSTbvBtnBottom" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );

      String bottomSrc = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute( out , "src" , bottomSrc , encode );
      boolean writeParameter2 = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim() );
          writeParameter2 = !((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";");
          if ( writeParameter2 ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLENAVIGATIONBOTTOM );
      }
      if ( writeParameter2 ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }
      boolean writeParameter3 = true;
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0 ) {
          out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim() );
          writeParameter3 = !((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";");
          if ( writeParameter3 ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onkeydown" , com.sap.ur.ClientEvent.TABLENAVIGATIONBOTTOM );
      }
      if ( writeParameter3 ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }

      StringBuffer altBottom = new StringBuffer();
      if ( pSystem.getIs508() ) {
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_BOTTOM" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_ENABLED" );
        altBottom.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        altBottom.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_BOTTOM" , paramList, manager.getRenderContext().getLocale() ));
      }

      com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altBottom , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeSpace( out );
      com.sap.ur.TagRenderer.writeEndTag( out , "img" );
    } else {
      if( pNavigationMode == TableViewNavigationMode.BYLINE ) {
        com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
        com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
        com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );
        String lineDownSrc = pSystem.getSpaceGif();
        com.sap.ur.TagRenderer.writeAttribute( out , "src" , lineDownSrc , encode );
        StringBuffer altLineDown = new StringBuffer();
        if ( pSystem.getIs508() ) {
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_LINEDOWN" );
          paramList.add( "#SAPUR_TBV_PAGING" );
          paramList.add( "#SAPUR_DISABLED" );
          altLineDown.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
        } else {
          List paramList = new ArrayList();
          altLineDown.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_LINEDOWN" , paramList, manager.getRenderContext().getLocale() ));
        }

        com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altLineDown , encode );
        com.sap.ur.TagRenderer.writeTagRightChar( out );
        com.sap.ur.TagRenderer.writeEndTag( out , "img" );
      }
      com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
      com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );
      String pageDownSrc = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute( out , "src" , pageDownSrc , encode );
      StringBuffer altPageDown = new StringBuffer();
      if ( pSystem.getIs508() ) {
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_PAGEDOWN" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_DISABLED" );
        altPageDown.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        altPageDown.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGEDOWN" , paramList, manager.getRenderContext().getLocale() ));
      }
      com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altPageDown , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeEndTag( out , "img" );

      com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
      com.sap.ur.TagRenderer.writeAttribute( out , "border" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
      com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );
      String bottomSrc = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute( out , "src" , bottomSrc , encode );
      StringBuffer altBottom = new StringBuffer();
      if ( pSystem.getIs508() ) {
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_BOTTOM" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_DISABLED" );
        altBottom.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL" , paramList, manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        altBottom.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_BOTTOM" , paramList, manager.getRenderContext().getLocale() ));
      }
      com.sap.ur.TagRenderer.writeAttribute( out , "alt" , altBottom , encode );
      com.sap.ur.TagRenderer.writeTagRightChar( out );
      com.sap.ur.TagRenderer.writeEndTag( out , "img" );
    }
    com.sap.ur.TagRenderer.writeEndTag( out , "td" );
  }

  /**
   * Writes the position indicator cell. In BYLINE mode it shows the first visible row over the
   * total row count. In any other mode it shows the current page over the page count. The same
   * numbers go into the div title and, via translate to the writer, into the visible text. In page
   * mode pVisibleRowCount is the divisor, so it must not be 0 there.
   */
  public void renderTableViewLineIndicatorFragment( IRenderManager manager,
                                                    IControl pControl,
                                                    int pVisibleFirstRow,
                                                    int pVisibleRowCount,
                                                    TableViewNavigationMode pNavigationMode,
                                                    int pRowCount ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "td" );
    com.sap.ur.TagRenderer.writeAttribute( out , "width" , "*" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urFontStd" , encode );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "div" );

    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urSTbvPagInd" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "tabindex" , "0" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "ti" , "0" , encode );
    String noWrap = "";
    com.sap.ur.TagRenderer.writeAttribute( out , "nowrap" , noWrap , encode );

    // The title text is built in a buffer while the visible text further down is written straight
    // to the stream; both branches use the same arithmetic and must be kept in step when either
    // changes.
    StringBuffer titleText = new StringBuffer();
    if( pNavigationMode == TableViewNavigationMode.BYLINE ){
      List paramList = new ArrayList();
      titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_LINE" , paramList, manager.getRenderContext().getLocale() ));
      com.sap.ur.TagRenderer.writeSpace( out );
      // The shown line is capped at the row count: first visible row 30 with 25 rows shows "25 /
      // 25", while first visible row 11 shows "11 / 25".
      if ( pVisibleFirstRow > pRowCount )
        titleText.append( pRowCount );
      else
        titleText.append( pVisibleFirstRow );
      titleText.append( " / " );
      titleText.append( pRowCount );
    } else {
      List paramList = new ArrayList();
      titleText.append( com.sap.ur.TagRenderer.translate( "#SAPUR_TBV_PAGE" , paramList, manager.getRenderContext().getLocale() ));
      com.sap.ur.TagRenderer.writeSpace( out );
      // The current page is the first visible row divided by rows per page, rounded up. With 10
      // rows per page, row 1 gives 0 + 1 = 1, row 10 gives exactly 1, and row 11 gives 1 + 1 = 2.
      if( pVisibleFirstRow % pVisibleRowCount == 0 )
        titleText.append( pVisibleFirstRow / pVisibleRowCount );
      else
        titleText.append( pVisibleFirstRow / pVisibleRowCount + 1 );
      titleText.append( " / " );
      // The page count is also rounded up: 25 rows at 10 per page gives 3, 20 rows gives 2. Zero
      // rows skips the exact branch and gives 0 + 1 = 1, so an empty table still shows one page.
      if ( pRowCount % pVisibleRowCount == 0 && pRowCount != 0)
        titleText.append( pRowCount / pVisibleRowCount );
      else
        titleText.append( pRowCount / pVisibleRowCount + 1 );
    }

    com.sap.ur.TagRenderer.writeAttribute( out , "title" , titleText , encode );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    // Here translate writes its result directly to the stream instead of returning it, so the
    // label precedes the numbers in the visible text.
    com.sap.ur.TagRenderer.writeBeginTag( out , "nobr" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    if( pNavigationMode == TableViewNavigationMode.BYLINE ) {
      List paramList = new ArrayList();
      com.sap.ur.TagRenderer.translate( out , "#SAPUR_TBV_LINE" , paramList, manager.getRenderContext().getLocale() );
      com.sap.ur.TagRenderer.writeSpace( out );
      if ( pVisibleFirstRow > pRowCount )
        out.write( String.valueOf( pRowCount ) );
      else
        out.write( String.valueOf( pVisibleFirstRow ) );
      out.write( String.valueOf( " / " ) );
      out.write( String.valueOf( pRowCount ) );
    } else {
      List paramList = new ArrayList();
      com.sap.ur.TagRenderer.translate( out , "#SAPUR_TBV_PAGE" , paramList, manager.getRenderContext().getLocale() );
      com.sap.ur.TagRenderer.writeSpace( out );
      if( pVisibleFirstRow % pVisibleRowCount == 0 )
        out.write( String.valueOf( pVisibleFirstRow / pVisibleRowCount ) );
      else
        out.write( String.valueOf( pVisibleFirstRow / pVisibleRowCount + 1 ) );
      out.write( String.valueOf( " / " ) );
      if ( pRowCount % pVisibleRowCount == 0 && pRowCount != 0)
        out.write( String.valueOf( pRowCount / pVisibleRowCount ) );
      else
        out.write( String.valueOf( pRowCount / pVisibleRowCount + 1 ) );
    }

    com.sap.ur.TagRenderer.writeEndTag( out , "nobr" );
    com.sap.ur.TagRenderer.writeEndTag( out , "div" );
    com.sap.ur.TagRenderer.writeEndTag( out , "td" );
  }

  /**
   * Writes a checkbox for multi-selection: a wrapper span, the hidden-styled input with handler,
   * ids and state, and a label holding the checkbox image. The event argument and ids use
   * pRowIndex, the row's position in the rendered rows, and the image's id is built from the
   * input's id so the two stay paired.
   */
  public void renderTableViewCheckBoxFragment( IRenderManager manager,
                                               IControl pControl,
                                               String pId,
                                               String pTableId,
                                               int pRowIndex,
                                               int pIndex,
                                               String pName,
                                               boolean pChecked,
                                               boolean pEnabled,
                                               String pTooltip,
                                               String pRowDescription ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "span" );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urImgCbgWhl" , encode );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "input" );
    com.sap.ur.TagRenderer.writeAttribute( out , "type" , "checkbox" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urImgCbgCbx" , encode );

    // Disabled checkboxes get no onclick at all; the disabled attribute below also prevents
    // interaction in the browser.
    boolean writeParameter = true;
    if (pEnabled) {
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim() );
          writeParameter = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
          if ( writeParameter ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLESELECTROW );
      }
      if ( writeParameter ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , pRowIndex , 0 , false );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }
    }
    // For pId "tv1" and row 3 the name is "tv1-name-3" and the id "tv1-itm-3". With an empty pId
    // the strings equal their bare suffixes and neither attribute is written.
    String name = pId + "-name-" + pRowIndex ;
    if( !( "-name-" + pRowIndex ).equals( name ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "name" , name , encode );

    String id = pId + "-itm-" + pRowIndex ;
    if( !( "-itm-" + pRowIndex ).equals( id ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "id" , id , encode );

    // checked and disabled are written as bare flags with empty values, only when true.
    if ( pChecked ) {
      String checkedValue = "";
      com.sap.ur.TagRenderer.writeAttribute( out , "checked" , checkedValue , encode );
    }
    if ( !pEnabled ) {
      String disabledValue = "";
      com.sap.ur.TagRenderer.writeAttribute( out , "disabled" , disabledValue , encode );
    }
    // st holds "s" when checked and "n" otherwise. tp is fixed to ROWSEL, rowDesc is written
    // encoded when non-empty, and rowIdx repeats the position; none of these appear without
    // getIs508().
    if ( pSystem.getIs508() ) {
      StringBuffer stateValue = new StringBuffer();
      if ( pChecked )
        stateValue.append( "s" );
      else
        stateValue.append( "n" );
      com.sap.ur.TagRenderer.writeAttribute( out , "st" , stateValue , encode );
      String tp = "ROWSEL";
      com.sap.ur.TagRenderer.writeAttribute( out , "tp" , tp , encode );
      String rowDesc = pRowDescription;
      if ( !"".equals( rowDesc ) )
        com.sap.ur.TagRenderer.writeAttribute( out , "rowDesc" , rowDesc , true );
      String rowIdx = pRowIndex + "";
      com.sap.ur.TagRenderer.writeAttribute( out , "rowIdx" , rowIdx , encode );
    }
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeEndTag( out , "input" );
    // The label contains only the image, whose id is the input id plus "-img", for example
    // "tv1-itm-3-img".
    com.sap.ur.TagRenderer.writeBeginTag( out , "label" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    renderTableViewCheckBoxImgFragment( manager ,
                                        pControl,
                                        pId,
                                        pRowIndex,
                                        pId + "-itm-" + pRowIndex ,
                                        pChecked,
                                        pEnabled,
                                        pTooltip,
                                        pRowDescription );
    com.sap.ur.TagRenderer.writeEndTag( out , "label" );
    com.sap.ur.TagRenderer.writeEndTag( out , "span" );
  }

  /**
   * Writes the checkbox image. It gets the same TABLESELECTROW handler as the input when enabled,
   * and a class combining checked and disabled states. Its margin is zero, and its id is pId +
   * "-img", where pId here is the input's full id built by the caller.
   */
  public void renderTableViewCheckBoxImgFragment( IRenderManager manager,
                                                  IControl pControl,
                                                  String pTableId,
                                                  int pRowIndex,
                                                  String pId,
                                                  boolean pChecked,
                                                  boolean pEnabled,
                                                  String pTooltip,
                                                  String pRowDescription ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
    styleCollector = new StringBuffer();
    String src = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute( out , "src" , src , encode );
    boolean writeParameter = true;
    if ( pEnabled) {
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim() );
          writeParameter = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
          if ( writeParameter ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLESELECTROW );
      }
      if ( writeParameter ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , pRowIndex , 0 , false );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }
    }
    // The suffixes stack in a fixed order: checked and disabled gives "urImgCbgImgChkDsbl",
    // unchecked and enabled gives "urImgCbgImg".
    StringBuffer imgClass = new StringBuffer();
    imgClass.append( "urImgCbgImg" );
    if ( pChecked )
      imgClass.append( "Chk" );
    if ( !pEnabled )
      imgClass.append( "Dsbl" );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , imgClass , encode );

    String margin = "0";
    styleCollector.append("margin:").append(margin).append(";");

    // Skipped only when the caller passed an empty id, which cannot happen for calls from
    // renderTableViewCheckBoxFragment because its id always contains "-itm-".
    String imgId = pId + "-img";
    if( !"-img".equals( imgId ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "id" , imgId , encode );

    if( styleCollector.length() != 0 ) {
      com.sap.ur.TagRenderer.writeAttribute( out , "style" , styleCollector.toString() , encode );
    }

    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeEndTag( out , "img" );
  }

  /**
   * Writes a radio button for single selection. The structure matches the checkbox fragment, with
   * two differences: the name is shared across rows and the value carries the row position. When
   * getIs508() is true an isSingleSel flag is added.
   */
  public void renderTableViewRadioButtonFragment( IRenderManager manager,
                                                  IControl pControl,
                                                  String pId,
                                                  String pTableId,
                                                  int pRowIndex,
                                                  int pIndex,
                                                  String pName,
                                                  boolean pChecked,
                                                  boolean pEnabled,
                                                  String pTooltip,
                                                  String pRowDescription ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "span" );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urImgRbgWhl" , encode );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeBeginTag( out , "input" );

    com.sap.ur.TagRenderer.writeAttribute( out , "type" , "radio" , encode );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , "urImgRbgCbx" , encode );
    boolean writeParameter = true;
    if ( pEnabled) {
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim() );
          writeParameter = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
          if ( writeParameter ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLESELECTROW );
      }
      if ( writeParameter ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , pRowIndex , 0 , false );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }
    }
    // The name is pId + "-name" without a row number. Every radio of one table therefore shares
    // it, and under standard HTML rules only one can be checked at a time.
    String name = pId + "-name" ;
    if( !"-name".equals( name ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "name" , name , encode );

    String id = pId + "-itm-" + pRowIndex;
    if( !( "-itm-" + pRowIndex ).equals( id ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "id" , id , encode );

    // The value is the row position, so a form submission of the shared group reports which row is
    // selected.
    String value = pRowIndex + "" ;
    com.sap.ur.TagRenderer.writeAttribute( out , "value" , value , encode );
    if ( pChecked ) {
      String checkedValue = "";
      com.sap.ur.TagRenderer.writeAttribute( out , "checked" , checkedValue , encode );
    }
    if ( !pEnabled) {
      String disabledValue = "";
      com.sap.ur.TagRenderer.writeAttribute( out , "disabled" , disabledValue , encode );
    }

    if ( pSystem.getIs508() ) {
      StringBuffer stateValue = new StringBuffer();
      if ( pChecked )
        stateValue.append( "s" );
      else
        stateValue.append( "n" );
      com.sap.ur.TagRenderer.writeAttribute( out , "st" , stateValue , encode );
      // Concatenating true with "" yields the fixed text "true"; the attribute carries no per-row
      // information.
      String isSingleSel = true + "";
      com.sap.ur.TagRenderer.writeAttribute( out , "isSingleSel" , isSingleSel , encode );
      String tp = "ROWSEL";
      com.sap.ur.TagRenderer.writeAttribute( out , "tp" , tp , encode );
      String rowDesc = pRowDescription;
      if ( !"".equals( rowDesc ) )
        com.sap.ur.TagRenderer.writeAttribute( out , "rowDesc" , rowDesc , true );
      String rowIdx = pRowIndex + "";
      com.sap.ur.TagRenderer.writeAttribute( out , "rowIdx" , rowIdx , encode );
    }
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeEndTag( out , "input" );
    com.sap.ur.TagRenderer.writeBeginTag( out , "label" );
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    renderTableViewRadioButtonImgFragment( manager ,
                                           pControl,
                                           pId,
                                           pRowIndex,
                                           pId + "-itm-" + pRowIndex,
                                           pChecked,
                                           pEnabled,
                                           pTooltip,
                                           pRowDescription );
    com.sap.ur.TagRenderer.writeEndTag( out , "label" );
    com.sap.ur.TagRenderer.writeEndTag( out , "span" );
  }

  /**
   * Writes the radio image. The logic matches the checkbox image, with the radio class prefix and
   * a different margin; pId is again the input's full id.
   */
  public void renderTableViewRadioButtonImgFragment( IRenderManager manager,
                                                     IControl pControl,
                                                     String pTableId,
                                                     int pRowIndex,
                                                     String pId,
                                                     boolean pChecked,
                                                     boolean pEnabled,
                                                     String pTooltip,
                                                     String pRowDescription ) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag( out , "img" );
    styleCollector = new StringBuffer();
    String src = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute( out , "src" , src , encode );
    boolean writeParameter = true;
    if ( pEnabled ) {
      if ( (pControl instanceof ITableView) && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0 ) {
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim() );
          writeParameter = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
          if ( writeParameter ) {
              out.write( "(" );
          } else {
              out.write( "\"" );
          }
      } else {
          com.sap.ur.TagRenderer.writeEventBegin( out , "onclick" , com.sap.ur.ClientEvent.TABLESELECTROW );
      }
      if ( writeParameter ) {
          com.sap.ur.TagRenderer.writeEventParameter( out , pTableId , "" , true );
          com.sap.ur.TagRenderer.writeEventParameter( out , pRowIndex , 0 , false );
          com.sap.ur.TagRenderer.writeEventParameter( out , "event" , false );
          com.sap.ur.TagRenderer.writeEventEnd( out );
      }
    }
    StringBuffer imgClass = new StringBuffer();
    imgClass.append( "urImgRbgImg" );
    if ( pChecked )
      imgClass.append( "Chk" );
    if ( !pEnabled )
      imgClass.append( "Dsbl" );
    com.sap.ur.TagRenderer.writeAttribute( out , "class" , imgClass , encode );

    // The radio image uses margins of 0, 2px, 0 and 1px in the usual top, right, bottom, left
    // order, whereas the checkbox image has no margin.
    String margin = "0 2px 0 1px";
    styleCollector.append("margin:").append(margin).append(";");

    String imgId = pId + "-img";
    if( !"-img".equals(imgId ) )
      com.sap.ur.TagRenderer.writeAttribute( out , "id" , imgId , encode );

    if( styleCollector.length() != 0 ) {
      com.sap.ur.TagRenderer.writeAttribute( out , "style" , styleCollector.toString() , encode );
    }
    com.sap.ur.TagRenderer.writeTagRightChar( out );
    com.sap.ur.TagRenderer.writeEndTag( out , "img" );
  }

  /**
   * Replaces the five HTML-special characters. For example, a<b & 'c' becomes a&lt;b &amp;
   * &#39;c&#39;. It throws on null text, but every caller passes String.valueOf(...), which never
   * returns null.
   */
  private static String escapeText( String text ) {
    // The initial capacity equals the input length, the minimum the result can have; each entity
    // replacement makes the result longer and the buffer grows as needed.
    StringBuffer result = new StringBuffer( text.length() );
    for ( int i = 0; i < text.length(); i++ ) {
      char c = text.charAt( i );
      switch ( c ) {
        case '<': result.append( "&lt;" ); break;
        case '>': result.append( "&gt;" ); break;
        case '&': result.append( "&amp;" ); break;
        case '"': result.append( "&quot;" ); break;
        case '\'': result.append( "&#39;" ); break;
        default: result.append( c );
      }
    }
    return result.toString();
  }

}
