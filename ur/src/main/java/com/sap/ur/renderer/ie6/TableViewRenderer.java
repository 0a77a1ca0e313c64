/*
 * Renders a table view control as nested HTML tables, written straight to the render manager's
 * writer. render reads every property of the ITableView and passes them to
 * renderTableViewFragment. That method writes an outer table with an optional title row, an
 * optional toolbar row and a content row. The content row holds an inner table whose header row,
 * data rows and footer come from the other fragment methods, which call further down to cells,
 * selection controls, pagination images and the line indicator. No fields are shared: all state
 * travels in parameters and the writer, so the order of calls is the order of the markup.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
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
import com.sap.ur.enumerations.CellVAlign;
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
 * Renderer for control: TableView
 * 
 */
@SuppressWarnings({"unused"})
public class TableViewRenderer extends AbstractRenderer {


  // Entry point for one control: casts v to ITableView, optionally brackets the output in marker
  // comments, and delegates all markup to renderTableViewFragment. A control that is not an
  // ITableView fails at the cast before anything is written.
  public void render(IControl v, IRenderManager manager){

    ITableView pControl = (ITableView) v;

    PrintWriter out = manager.getWriter();

    // The marker uses the simple class name: everything after the last dot, so "a.b.C" gives "C".
    // When there is no dot, lastIndexOf returns -1 and the whole name is kept.
    String name = v.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    // When control marking is on, an opening and a closing comment surround the control's markup.
    // The closing marker is written only after the whole fragment has returned, so the pair always
    // encloses the complete table.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if(markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // Every property is read from the control once, here, and passed by value, so the fragment
    // methods never go back to the control for these values. The control itself is also passed so
    // that custom event handler strings can be looked up.
    this.renderTableViewFragment( manager, pControl, pControl.getDesign(), pControl.getId(), pControl.getHeaderVisible(), pControl.getFooterVisible(), pControl.getSelectionMode(), pControl.getHeaderText(), pControl.getIsTextTitle(), pControl.getTitleContent(), pControl.getNavigationMode(), pControl.getVisibleFirstRow(), pControl.getVisibleRowCount(), pControl.getRowCount(), pControl.getColCount(), pControl.getWidth(), pControl.getHeader(), pControl.getRows(), pControl.getIsStandardFooter(), pControl.getFooterContent(), pControl.getInvisibleDataBefore(), pControl.getInvisibleDataAfter(), pControl.getSummary(), pControl.getHasTitleCaption(), pControl.getTitleCaption(), pControl.getHeaderRowVisible(), pControl.getHasToolbar(), pControl.getToolbar(), pControl.getAccessibilityDescription(), pControl.getVisibility() );

    if(markControls) {
      out.print("<!--/URC-->");
    }
  }
  
  // Writes the complete table in document order: the outer table tag and its attributes, then a
  // tbody with the title row, toolbar row and content row. The content row holds the inner table
  // with thead, tbody and tfoot, followed by the skip-to-start markup in accessibility mode. Each
  // begin tag written here has its end tag written later in the same method, so a change must keep
  // the open and close calls paired and in the same order.
  public void renderTableViewFragment( IRenderManager manager, IControl pControl, TableViewDesign pDesign, String pId, boolean pHeaderVisible, boolean pFooterVisible, TableViewSelectionMode pSelectionMode, String pHeaderText, boolean pIsTextTitle, IControl pTitleContent, TableViewNavigationMode pNavigationMode, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount, int pColCount, String pWidth, ITableViewHeaderRow pHeader, ICollection pRows, boolean pIsStandardFooter, IControl pFooterContent, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, String pSummary, boolean pHasTitleCaption, ICaption pTitleCaption, boolean pHeaderRowVisible, boolean pHasToolbar, IToolbar pToolbar, String pAccessibilityDescription, Visibility pVisibility  ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "table");
    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    TagRenderer.writeAttribute(out, "border", "0", encode);
    TagRenderer.writeAttribute(out, "class", "urSTbvStd", encode);
    _style_collector = new StringBuffer();
    // Style declarations are collected first and written as one style attribute after the event
    // attributes. Only BLANK adds anything here, so any other visibility writes no style for the
    // outer table.
    if( pVisibility == Visibility.BLANK ) {
      String visibilityValue = "hidden";
      _style_collector.append( "visibility" + ":" + visibilityValue + ";");
    }
    String width = pWidth;
    // An empty width writes no width attribute, leaving the outer table to size itself.
    if( !"".equals( width )){
      TagRenderer.writeAttribute(out, "width", width, encode);
    }
    // The outer table gets the id with a "-r" suffix, and the inner table gets the plain id
    // further down. Comparing against "-r" alone skips the attribute when pId is empty.
    String rowId = pId + "-r";
    if( !"-r".equals( rowId )){
      TagRenderer.writeAttribute(out, "id", rowId, encode);
    }
    // Accessibility mode makes the outer table focusable with tabindex and ti set to 0, marks its
    // type, and writes a translated summary title.
    if( pSystem.getIs508()) {
      String ti = String.valueOf( 0 );
      TagRenderer.writeAttribute(out, "ti", ti, encode);
      String tabIndex = String.valueOf( 0 );
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String ct = "TableView";
      TagRenderer.writeAttribute(out, "ct", ct, encode);
      StringBuffer accessibleTitle = new StringBuffer();
      // The summary title takes the header text when there is one and the accessibility
      // description otherwise. The other four parameters, in the order the translation expects
      // them, are column count, visible row count, total row count and first visible row, all
      // turned into strings.
      if( !pHeaderText.equals( "" )){
        List paramList = new ArrayList();
        paramList.add( pHeaderText );
        paramList.add( ( pColCount + "" ));
        paramList.add( ( pVisibleRowCount + "" ));
        paramList.add( ( pRowCount + "" ));
        paramList.add( ( pVisibleFirstRow + "" ));
        accessibleTitle.append( TagRenderer.translate( "#SAPUR_TBV_ENTRY",paramList,manager.getRenderContext().getLocale() ));
      } else {
        List paramList = new ArrayList();
        paramList.add( pAccessibilityDescription );
        paramList.add( ( pColCount + "" ));
        paramList.add( ( pVisibleRowCount + "" ));
        paramList.add( ( pRowCount + "" ));
        paramList.add( ( pVisibleFirstRow + "" ));
        accessibleTitle.append( TagRenderer.translate( "#SAPUR_TBV_ENTRY",paramList,manager.getRenderContext().getLocale() ));
      }
      TagRenderer.writeAttribute(out, "title", accessibleTitle, encode);
    }
    // Each event attribute follows the same pattern. If the control is not an ITableView, or its
    // custom handler for this event is blank after trimming, the default client event is started
    // through writeEventBegin. Otherwise the trimmed custom text is written raw after the
    // attribute name and an opening quote.
    boolean writeParameter = true;
    if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLEKEYDOWN().trim().length() != 0 )){
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABLEKEYDOWN);
    }
    else{    
      out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLEKEYDOWN().trim() );
      // A custom handler ending in ";" is a complete statement: the quote is closed at once and no
      // parameters follow. Any other custom text is treated as a function name and opened with
      // "(". For example, "doIt" becomes doIt( followed by the parameters, while "doIt();" is
      // written as it is.
      writeParameter = !(((ITableView) pControl).getTABLEKEYDOWN().trim().endsWith(";") );
      if( writeParameter ){
        out.write( "(");
      }
      else{
        out.write("\"");      
      }
    }
    // Parameters follow both for the default event and for a custom function name: the table id,
    // then the browser event, closed by writeEventEnd. writeParameter is reset to true before
    // every later handler so that one event's choice does not carry over to the next.
    if( writeParameter ){    
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false );
      TagRenderer.writeEventEnd(out);
    }
    writeParameter = true;
    // The activate handler uses the same pattern and the same parameters as the keydown handler
    // above.
    if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLEACTIVATE().trim().length() != 0 )){
      TagRenderer.writeEventBegin(out, "onactivate", ClientEvent.TABLEACTIVATE);
    }
    else{    
      out.write( " onactivate=\"" + ((ITableView) pControl).getTABLEACTIVATE().trim() );
      writeParameter = !(((ITableView) pControl).getTABLEACTIVATE().trim().endsWith(";") );
      if( writeParameter ){
        out.write( "(");
      }
      else{
        out.write("\"");      
      }
    }
    if( writeParameter ){    
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false );
      TagRenderer.writeEventEnd(out);
    }
    // The style attribute is written after the event attributes and only when a declaration was
    // collected. In this method that happens only for BLANK visibility.
    if( (_style_collector.length() != 0) ){
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
    }
    // Closes the outer table's start tag. No attribute can be added to the outer table after this
    // call.
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "tbody");
    TagRenderer.writeTagRightChar(out);
    // The title row is written only when the header is visible. It is a complete row of its own,
    // placed before the toolbar row.
    if( pHeaderVisible ){
      this.renderTableViewTitleFragment( manager, pControl, pDesign, pSelectionMode, pColCount, pHeaderText, pIsTextTitle, pTitleContent, pHasTitleCaption, pTitleCaption );
    }
    // With a toolbar flag set, a row and cell are always written, even when pToolbar is null, so
    // the row structure stays the same and the cell is left empty.
    if( pHasToolbar ){
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
      if( pToolbar != null )
        manager.render( pToolbar );

      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
    }
    // The content row's single cell holds the inner data table and, in accessibility mode, the
    // skip-to-start markup that follows it.
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "td");
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "table");
    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    // The inner table's style always contains empty-cells: show, so its style attribute is always
    // written.
    _style_collector = new StringBuffer();
    String emptyCells = "show";
    _style_collector.append( "empty-cells" + ":" + emptyCells + ";");
    writeParameter = true;
    // Clicks anywhere in the inner table raise one table-level click event with the table id and
    // the browser event. Cell and header clicks get their own handlers in the cell methods.
    if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLECLICK().trim().length() != 0 )){
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLECLICK);
    }
    else{    
      out.write( " onclick=\"" + ((ITableView) pControl).getTABLECLICK().trim() );
      writeParameter = !(((ITableView) pControl).getTABLECLICK().trim().endsWith(";") );
      if( writeParameter ){
        out.write( "(");
      }
      else{
        out.write("\"");      
      }
    }
    if( writeParameter ){    
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false );
      TagRenderer.writeEventEnd(out);
    }
    // The inner table carries the plain id, while the outer table above carries the id with "-r".
    // An empty id writes no id attribute.
    String tableId = pId;
    if( !"".equals( tableId )){
      TagRenderer.writeAttribute(out, "id", tableId, encode);
    }
    String ct = "TableView";
    TagRenderer.writeAttribute(out, "ct", ct, encode);
    String tableWidth = "100%";
    TagRenderer.writeAttribute(out, "width", tableWidth, encode);
    String summary = pSummary;
    // The summary attribute is skipped when the summary is empty.
    if( !"".equals( summary )){
      TagRenderer.writeAttribute(out, "summary", summary, encode);
    }
    // nmi is "1" for every selection mode except NONE, and "0" for NONE.
    if(   (pSelectionMode != TableViewSelectionMode.NONE)  ){
      String nmi = String.valueOf( 1 );
      TagRenderer.writeAttribute(out, "nmi", nmi, encode);
    }
    else{    
      String nmi = String.valueOf( 0 );
      TagRenderer.writeAttribute(out, "nmi", nmi, encode);
    }
    if( (_style_collector.length() != 0) ){
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
    }
    TagRenderer.writeTagRightChar(out);
    
      // The header collection is read only when the header row is visible, so pHeader is used only
      // in that case. The header row's cells go inside a thead.
      if( pHeaderRowVisible ){
        TagRenderer.writeBeginTag(out, "thead");
        TagRenderer.writeTagRightChar(out);
        // pHasWidth is true when the table was given any width. The last header column then gets
        // width "*" so that it takes the remaining space.
        this.renderTableViewHeaderRowFragment( manager, pControl, pId, pDesign, pSelectionMode, pHeader.getHeaderCells(), pColCount, !pWidth.equals( "" ));
        TagRenderer.writeEndTag(out, "thead");
      }
      TagRenderer.writeBeginTag(out, "tbody");
      TagRenderer.writeTagRightChar(out);
      // Rows are drawn in the collection's iteration order. The current index is read after next()
      // and is used both for the alternating flag and as the row index written into the row's
      // markup.
      ListIterator iter = pRows.getListIterator();
      while( iter.hasNext() ){
        ITableViewRow pTableRow = (ITableViewRow) iter.next();
        // The flag passed as pOddRow is true when the current index is even, e.g. index 0 and 2.
        // Only the ALTERNATING design acts on it, by adding "Alt" to the cell classes.
        this.renderTableViewRowFragment( manager, pControl, pId, pId, pTableRow, pTableRow.getCells(), (pRows.getCurrentIndex() % 2) == 0, pSelectionMode, pNavigationMode, pDesign, pRows.getCurrentIndex(), pRowCount, pVisibleFirstRow, pColCount );
      }
      TagRenderer.writeEndTag(out, "tbody");

    // The footer is written after the body's tbody has closed. It becomes a tfoot inside the same
    // inner table.
    if( pFooterVisible ){
      this.renderTableViewFooterFragment( manager, pControl, pId, pColCount, pDesign, pRows, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter, pIsStandardFooter, pFooterContent, pVisibleFirstRow, pVisibleRowCount, pRowCount );
    }
    
    TagRenderer.writeEndTag(out, "table");
    // In accessibility mode, the skip-to-start markup from UrBaseRenderer goes after the inner
    // table but still inside the content cell, and is given the table id and the accessibility
    // description.
    if( pSystem.getIs508() ){
      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      pUrBaseRenderer.renderUrBaseSkipToStartFragment( manager,pControl,pId,"Table",pAccessibilityDescription );
    }
    TagRenderer.writeEndTag(out, "td");
    TagRenderer.writeEndTag(out, "tr");

    // Closes the outer table's tbody and the outer table, matching the two begin tags at the start
    // of the method.
    TagRenderer.writeEndTag(out, "tbody");
    TagRenderer.writeEndTag(out, "table");
  }

  // Writes the title row: a row and cell that wrap a full-width table of one row, whose single
  // nowrap cell holds either plain header text, a caption control or arbitrary title content.
  public void renderTableViewTitleFragment( IRenderManager manager, IControl pControl, TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, int pColCount, String pHeaderText, boolean pIsTextTitle, IControl pTitleContent, boolean pHasTitleCaption, ICaption pTitleCaption ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "td");
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "table");
    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(out, "border", "0", encode);
    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    TagRenderer.writeAttribute(out, "width", "100%", encode);
    StringBuffer headerClass = new StringBuffer();
    // The TRANSPARENT design picks the transparent header class, and every other design picks the
    // standard header class.
    if( (pDesign == TableViewDesign.TRANSPARENT) ){
      headerClass.append( "urSTbvHdrTransStd" );
    }
    else{
      headerClass.append( "urSTbvHdrStd" );
    }
    TagRenderer.writeAttribute(out, "class", headerClass, encode);
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "td");
    TagRenderer.writeAttribute(out, "class", "urSTbvTit", encode);
    TagRenderer.writeAttribute(out, "width", "100%", encode);
    // nowrap is written with an empty value, which is enough for the boolean attribute to take
    // effect.
    String nowrap = "";
    TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
    TagRenderer.writeTagRightChar(out);
    // Three cases, in order of priority. A text title writes the header text directly, with no
    // wrapper element. Otherwise a caption, when there is one, goes inside a span with
    // white-space: nowrap. Failing both, the title content goes inside a span with the standard
    // font class.
    if( pIsTextTitle ){
      out.write( String.valueOf( pHeaderText ));
    }
    else{
      if( pHasTitleCaption ){
        TagRenderer.writeBeginTag(out, "span");
        _style_collector = new StringBuffer();
        String whiteSpace = "nowrap";
        _style_collector.append( "white-space" + ":" + whiteSpace + ";");
        if( (_style_collector.length() != 0) ){
          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
        }
        TagRenderer.writeTagRightChar(out);
        
        // A null caption leaves the span empty rather than failing.
        if(pTitleCaption != null)
          manager.render( pTitleCaption );

        TagRenderer.writeEndTag(out, "span");
      }
      else{
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
        TagRenderer.writeTagRightChar(out);
        
        // A null title content likewise leaves the span empty.
        if(pTitleContent != null)
          manager.render( pTitleContent );

        TagRenderer.writeEndTag(out, "span");
      }
    }
    // Closes the cell, row and table of the inner title table, then the row and cell that wrap it
    // in the outer table. The order is the reverse of the opening calls.
    TagRenderer.writeEndTag(out, "td");
    TagRenderer.writeEndTag(out, "tr");
    TagRenderer.writeEndTag(out, "table");
    TagRenderer.writeEndTag(out, "td");
    TagRenderer.writeEndTag(out, "tr");          
  }

  // Writes the column header row. When selection is on, a 16px selection header comes first; then
  // each header cell is rendered by renderTableViewHeaderCellFragment with its index, the number
  // of header cells and the table's column count.
  public void renderTableViewHeaderRowFragment( IRenderManager manager, IControl pControl, String pTableId, TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, ICollection pHeaderCells, int pColCount, boolean pHasWidth ){
    ISystem pSystem = manager.getSystemObject();    
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
    // The selection header exists only when rows can be selected, so header columns line up with
    // the selection cell that every data row writes first.
    if( pSelectionMode != TableViewSelectionMode.NONE ){
      TagRenderer.writeBeginTag(out, "th");
      _style_collector = new StringBuffer();
      String selWidth = "16px";
      _style_collector.append( "width" + ":" + selWidth + ";");
      // Only MULTISELECTWITHOPTIONS makes the selection header focusable, because only that mode
      // puts a button in it.
      if( (pSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS) ){
        String tabIndex = String.valueOf( 0 );
        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
        String ti = String.valueOf( 0 );
        TagRenderer.writeAttribute(out, "ti", ti, encode);
      }
      StringBuffer headerClass = new StringBuffer();
      if( (pDesign == TableViewDesign.TRANSPARENT) ){
        headerClass.append( "urSTbvColHdrLvl1TransFirst" );
      }
      else{
        headerClass.append( "urSTbvColHdrLvl1First" );
      }
      // The selection header always takes the "First" class, which is why the first real header
      // cell takes "Std" whenever selection is on.
      TagRenderer.writeAttribute(out, "class", headerClass, encode);
      if( (_style_collector.length() != 0) ){
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
      }
      TagRenderer.writeTagRightChar(out);
      // In MULTISELECTWITHOPTIONS mode the selection header holds a button that opens the
      // selection menu. Both click and keydown on it raise the same open-select-menu event.
      if( pSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS ){
        TagRenderer.writeBeginTag(out, "button");
        TagRenderer.writeAttribute(out, "type", "button", encode);
        TagRenderer.writeAttribute(out, "class", "urSTbvColHdrSelPopupIcon", encode);
        // The button id is the table id plus "_ur_selmenu". Comparing against the bare suffix
        // skips the id when the table id is empty.
        String selMenuId = pTableId + "_ur_selmenu";
        if( !"_ur_selmenu".equals( selMenuId )){
          TagRenderer.writeAttribute(out, "id", selMenuId, encode);
        }
        boolean writeParameter = true;
        if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLEOPENSELECTMENU().trim().length() != 0 )){
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLEOPENSELECTMENU);
        }
        else{    
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLEOPENSELECTMENU().trim() );
          writeParameter = !(((ITableView) pControl).getTABLEOPENSELECTMENU().trim().endsWith(";") );
          if( writeParameter ){
            out.write( "(");
          }
          else{
            out.write("\"");      
          }
        }
        if( writeParameter ){    
          TagRenderer.writeEventParameter(out, pTableId, "", true);
          TagRenderer.writeEventParameter(out, "event", false );
          TagRenderer.writeEventEnd(out);
        }
        writeParameter = true;
        // Keydown reuses the open-select-menu handler, so keyboard users reach the same menu as
        // mouse users. The parameters are the table id and the browser event.
        if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLEOPENSELECTMENU().trim().length() != 0 )){
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABLEOPENSELECTMENU);
        }
        else{    
          out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLEOPENSELECTMENU().trim() );
          writeParameter = !(((ITableView) pControl).getTABLEOPENSELECTMENU().trim().endsWith(";") );
          if( writeParameter ){
            out.write( "(");
          }
          else{
            out.write("\"");      
          }
        }
        if( writeParameter ){    
          TagRenderer.writeEventParameter(out, pTableId, "", true);
          TagRenderer.writeEventParameter(out, "event", false );
          TagRenderer.writeEventEnd(out);
        }
        // The button's title comes from a translation with no parameters, in the render context's
        // locale.
        StringBuffer selTitle = new StringBuffer();
        List paramList = new ArrayList();
        selTitle.append( TagRenderer.translate("#SAPUR_TBV_OPENSELECTMENU",paramList,manager.getRenderContext().getLocale() ));
        TagRenderer.writeAttribute(out, "title", selTitle, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "button");
      }
      else{
        // Other selection modes write only a space into the selection header.
        TagRenderer.writeSpace(out);
      }
      TagRenderer.writeEndTag(out, "th");
    }
    // The header cell index comes from the collection's current index after next(). The collection
    // length is passed so the last cell can be told apart from the others.
    ListIterator iter = pHeaderCells.getListIterator();
    while( iter.hasNext() ){
      ITableViewHeaderCell pHeaderCell = (ITableViewHeaderCell) iter.next();
      this.renderTableViewHeaderCellFragment( manager, pControl, pTableId, pDesign, pSelectionMode, pHeaderCell, pHeaderCells.getCurrentIndex(), pHeaderCells.getLength(), pColCount, pHeaderCell.getId(), pHasWidth );
    }
    TagRenderer.writeEndTag(out, "tr");
  }

  // Writes one column header in one of two layouts. A header with SortState.DISABLED is a plain th
  // with its own click event. Any other sort state gives a th that holds a nested one-row table: a
  // title cell plus an icon cell with a sort button, and both the th and the button raise the sort
  // event.
  public void renderTableViewHeaderCellFragment( IRenderManager manager, IControl pControl, String pTableId, TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, ITableViewHeaderCell pHeaderCell, int pCellIndex, int pLength, int pColCount, String pId, boolean pHasWidth ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    // Sorting disabled: the th itself is focusable and holds the content directly.
    if( pHeaderCell.getSortState() == SortState.DISABLED ){
      TagRenderer.writeBeginTag(out, "th");
      _style_collector = new StringBuffer();
      String cellId = pHeaderCell.getId();
      // An empty header cell id writes no id attribute.
      if( !"".equals( cellId )){
        TagRenderer.writeAttribute(out, "id", cellId, encode);
      }
      String tabIndex = String.valueOf( 0 );
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String ti = String.valueOf( 0 );
      TagRenderer.writeAttribute(out, "ti", ti, encode);
      // The accessibility title is translated from four values: a sort-related key, the caption,
      // the tooltip, and the key of the whole text, in that order.
      if( pSystem.getIs508() ){
        StringBuffer title = new StringBuffer();
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_HEADER_SORT" );
        paramList.add( pHeaderCell.getCaption() );
        paramList.add( pHeaderCell.getTooltip() );
        title.append( TagRenderer.translate( "#SAPUR_TBV_HEADER_WHL",paramList,manager.getRenderContext().getLocale() ));
        TagRenderer.writeAttribute(out, "title", title, encode);
      }
      // Width handling for the last column, meaning the index equals pColCount - 1. With a table
      // width set it gets width "*" to take the remaining space. Otherwise its own width is
      // written as an attribute, even when empty. Any other column puts a non-empty width into the
      // style. For example, with pColCount 4, index 3 is the last column.
      if( (pCellIndex == (pColCount - 1)) ){
        if( pHasWidth ){
          String star = "*";
          TagRenderer.writeAttribute(out, "width", star, encode);
        }
        else{        
          String cellWidth = pHeaderCell.getWidth();
          TagRenderer.writeAttribute(out, "width", cellWidth, encode);
        }
      }
      else{        
        String cellWidth = pHeaderCell.getWidth();
        if( !"".equals( cellWidth )){
          _style_collector.append( "width" + ":" + cellWidth + ";");
        }
      }
      // Header cells that do not wrap get an empty nowrap attribute.
      if( !pHeaderCell.getWrapping() ){
        String nowrap = "";
        TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
      }
      boolean writeParameter = true;
      // The header click event carries the table id, the column index and the browser event, so
      // the receiver knows which column was clicked.
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLEHEADERCELLCLICK().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLEHEADERCELLCLICK);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLEHEADERCELLCLICK().trim() );
        writeParameter = !(((ITableView) pControl).getTABLEHEADERCELLCLICK().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, pCellIndex, 0, false);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      // Class is built as the level-1 header base, plus "Trans" for the transparent design, plus a
      // position suffix. Example: transparent design, index 0, no selection gives
      // urSTbvColHdrLvl1TransFirst.
      StringBuffer classValue = new StringBuffer();
      classValue.append( "urSTbvColHdrLvl1" );
      if( (pDesign == TableViewDesign.TRANSPARENT) ){
        classValue.append( "Trans" );
      }
      // Index 0 is "First" only without selection, because with selection the selection header
      // already has the first-column class. The index-0 test runs before the last-index test, so a
      // lone column gets First or Std, never Last.
      if( pCellIndex == 0 ){
        if( pSelectionMode == TableViewSelectionMode.NONE ){
          classValue.append( "First" );
        }
        else{
          classValue.append( "Std" );
        }
      }
      else{
        if( pCellIndex == (pLength - 1) ){
          classValue.append( "Last" );
        }
        else{
          classValue.append( "Std" );
        }
      }
      TagRenderer.writeAttribute(out, "class", classValue, encode);
      // Clickable headers get the hand cursor through the style collector.
      if( pHeaderCell.getIsClickable() ){
        String cursor = "hand";
        _style_collector.append( "cursor" + ":" + cursor + ";");
      }
      // Horizontal alignment. ENDOFLINE follows the reading direction: right for left-to-right,
      // left for right-to-left. RIGHT writes text-align only in left-to-right. CENTER and JUSTIFY
      // are written as they are. FORCEDLEFT writes left only in right-to-left. All other cases
      // write no text-align.
      if( (pHeaderCell.getHAlign() == CellHAlign.ENDOFLINE) ){
        if( pSystem.getIsRTL() ){
          String textAlign = "left";
          _style_collector.append( "text-align" + ":" + textAlign + ";");
        }
        else{          
          String textAlign = "right";
          _style_collector.append( "text-align" + ":" + textAlign + ";");
        }
      }
      else{ 
        if( (pHeaderCell.getHAlign() == CellHAlign.RIGHT) ){
          if( !pSystem.getIsRTL() ){
            String textAlign = "right";
            _style_collector.append( "text-align" + ":" + textAlign + ";");
          }
        }
        else{          
          if( (pHeaderCell.getHAlign() == CellHAlign.CENTER) ){
            String textAlign = "center";
            _style_collector.append( "text-align" + ":" + textAlign + ";");
          }
          else{            
            if( (pHeaderCell.getHAlign() == CellHAlign.JUSTIFY) ){
              String textAlign = "justify";
              _style_collector.append( "text-align" + ":" + textAlign + ";");
            }
            else{              
              if( ((pHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT) && pSystem.getIsRTL()) ){
                String textAlign = "left";
                _style_collector.append( "text-align" + ":" + textAlign + ";");
              }
            }
          }
        }
      }
      // The style attribute collects width, cursor and alignment, and is written only if at least
      // one of them was added.
      if( (_style_collector.length() != 0) ){
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
      }
      TagRenderer.writeTagRightChar(out);
      // The content choice follows the title fragment: plain caption text, or a caption control in
      // a nowrap span, or the header content in a span with the standard font class. Null controls
      // leave the span empty.
      if( pHeaderCell.getIsTextHeader() ){
        out.write( String.valueOf( pHeaderCell.getCaption() ));
      }
      else{
        if( pHeaderCell.getHasHeaderCaption() ){
          TagRenderer.writeBeginTag(out, "span");
          _style_collector = new StringBuffer();
          String whiteSpace = "nowrap";
          _style_collector.append( "white-space" + ":" + whiteSpace + ";");
          if( (_style_collector.length() != 0) ){
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
          }
          TagRenderer.writeTagRightChar(out);
          
          if(pHeaderCell.getHeaderCaption() != null)
            manager.render( pHeaderCell.getHeaderCaption() );

          TagRenderer.writeEndTag(out, "span");
        }
        else{
          TagRenderer.writeBeginTag(out, "span");
          TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
          TagRenderer.writeTagRightChar(out);
          
          if(pHeaderCell.getHeaderContent() != null)
            manager.render( pHeaderCell.getHeaderContent() );

          TagRenderer.writeEndTag(out, "span");
        }
      }
      TagRenderer.writeEndTag(out, "th");
    }
    else{
      // Sortable header: the th holds the focus and click handling, while the nested table lays
      // out the title and the sort icon side by side.
      TagRenderer.writeBeginTag(out, "th");
      _style_collector = new StringBuffer();
      String cellId = pHeaderCell.getId();
      if( !"".equals( cellId )){
        TagRenderer.writeAttribute(out, "id", cellId, encode);
      }
      boolean writeParameter = true;
      // The sort event is attached to the th itself, carrying the table id, the column index and
      // the browser event.
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLEHEADERCELLSORT().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLEHEADERCELLSORT);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLEHEADERCELLSORT().trim() );
        writeParameter = !(((ITableView) pControl).getTABLEHEADERCELLSORT().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, pCellIndex, 0, false);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      String tabIndex = String.valueOf( 0 );
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String ti = String.valueOf( 0 );
      TagRenderer.writeAttribute(out, "ti", ti, encode);
      // Unlike the disabled branch, the last sortable column always gets width "*", whether or not
      // the table has a width.
      if( (pCellIndex == (pColCount - 1)) ){
        String star = "*";
        TagRenderer.writeAttribute(out, "width", star, encode);
      }
      else{        
        String cellWidth = pHeaderCell.getWidth();
        if( !"".equals( cellWidth )){
          _style_collector.append( "width" + ":" + cellWidth + ";");
        }
      }
      if( !pHeaderCell.getWrapping() ){
        String nowrap = "";
        TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
      }
      // Sortable headers show the tooltip as the th title, which the disabled branch does only
      // through the accessibility title.
      String tooltip = pHeaderCell.getTooltip();
      if( !"".equals( tooltip )){
        TagRenderer.writeAttribute(out, "title", tooltip, encode);
      }
      // The class naming is the same as in the disabled branch, so both kinds of header share
      // position classes.
      StringBuffer classValue = new StringBuffer();
      classValue.append( "urSTbvColHdrLvl1" );
      if( (pDesign == TableViewDesign.TRANSPARENT) ){
        classValue.append( "Trans" );
      }
      if( pCellIndex == 0 ){
        if( pSelectionMode == TableViewSelectionMode.NONE ){
          classValue.append( "First" );
        }
        else{
          classValue.append( "Std" );
        }
      }
      else{
        if( pCellIndex == (pLength - 1) ){
          classValue.append( "Last" );
        }
        else{
          classValue.append( "Std" );
        }
      }
      TagRenderer.writeAttribute(out, "class", classValue, encode);
      if( pHeaderCell.getIsClickable() ){
        String cursor = "hand";
        _style_collector.append( "cursor" + ":" + cursor + ";");
      }
      if( (_style_collector.length() != 0) ){
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
      }
      TagRenderer.writeTagRightChar(out);
      // The nested full-width table gives the title cell width 100%, so the sort icon cell is
      // pushed to the trailing edge.
      TagRenderer.writeBeginTag(out, "table");
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      TagRenderer.writeAttribute(out, "width", "100%", encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeAttribute(out, "class", "urSTbvColHdrTtl", encode);
      TagRenderer.writeAttribute(out, "width", "100%", encode);
      // The style collector is reset here, so the th's own style does not leak into the title
      // cell, which gets only its alignment.
      _style_collector = new StringBuffer();
      String nowrap = "";
      TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
      // The same alignment rules as in the disabled branch, applied to the title cell inside the
      // nested table.
      if( (pHeaderCell.getHAlign() == CellHAlign.ENDOFLINE) ){
        if( pSystem.getIsRTL() ){
          String textAlign = "left";
          _style_collector.append( "text-align" + ":" + textAlign + ";");
        }
        else{          
          String textAlign = "right";
          _style_collector.append( "text-align" + ":" + textAlign + ";");
        }
      }
      else{ 
        if( (pHeaderCell.getHAlign() == CellHAlign.RIGHT) ){
          if( !pSystem.getIsRTL() ){
            String textAlign = "right";
            _style_collector.append( "text-align" + ":" + textAlign + ";");
          }
        }
        else{          
          if( (pHeaderCell.getHAlign() == CellHAlign.CENTER) ){
            String textAlign = "center";
            _style_collector.append( "text-align" + ":" + textAlign + ";");
          }
          else{            
            if( (pHeaderCell.getHAlign() == CellHAlign.JUSTIFY) ){
              String textAlign = "justify";
              _style_collector.append( "text-align" + ":" + textAlign + ";");
            }
            else{              
              if( ((pHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT) && pSystem.getIsRTL()) ){
                String textAlign = "left";
                _style_collector.append( "text-align" + ":" + textAlign + ";");
              }
            }
          }
        }
      }
      // In accessibility mode the title cell gets a translated title made of five values: a sort
      // key, the caption, a key for the current state (ascending, descending, or unsorted for any
      // other state), a change key and the tooltip.
      if( pSystem.getIs508() ){
        if( pHeaderCell.getSortState() == SortState.ASCENDING ){
          StringBuffer sortTitle = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_HEADER_SORT" );
          paramList.add( pHeaderCell.getCaption() );
          paramList.add( "#SAPUR_TBV_HEADER_ASC" );
          paramList.add( "#SAPUR_TBV_HEADER_CHANGE" );
          paramList.add( pHeaderCell.getTooltip() );
          sortTitle.append( TagRenderer.translate( "#SAPUR_TBV_HEADER_SORT_WHL",paramList,manager.getRenderContext().getLocale() ));
          TagRenderer.writeAttribute(out, "title", sortTitle, encode);
        }
        else{
          if( pHeaderCell.getSortState() == SortState.DESCENDING ){
            StringBuffer sortTitle = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add( "#SAPUR_TBV_HEADER_SORT" );
            paramList.add( pHeaderCell.getCaption() );
            paramList.add( "#SAPUR_TBV_HEADER_DESC" );
            paramList.add( "#SAPUR_TBV_HEADER_CHANGE" );
            paramList.add( pHeaderCell.getTooltip() );
            sortTitle.append( TagRenderer.translate( "#SAPUR_TBV_HEADER_SORT_WHL",paramList,manager.getRenderContext().getLocale() ));
            TagRenderer.writeAttribute(out, "title", sortTitle, encode);
          }
          else{
            StringBuffer sortTitle = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add( "#SAPUR_TBV_HEADER_SORT" );
            paramList.add( pHeaderCell.getCaption() );
            paramList.add( "#SAPUR_TBV_HEADER_UNSORTED" );
            paramList.add( "#SAPUR_TBV_HEADER_CHANGE" );
            paramList.add( pHeaderCell.getTooltip() );
            sortTitle.append( TagRenderer.translate( "#SAPUR_TBV_HEADER_SORT_WHL",paramList,manager.getRenderContext().getLocale() ));
            TagRenderer.writeAttribute(out, "title", sortTitle, encode);
          }
        }
      }
      if( (_style_collector.length() != 0) ){
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
      }
      TagRenderer.writeTagRightChar(out);
      if( pHeaderCell.getIsTextHeader() ){
        out.write( String.valueOf( pHeaderCell.getCaption() ));
      }
      else{
        // A caption control goes in a nobr element in this branch, where the disabled branch uses
        // a nowrap span.
        if( pHeaderCell.getHasHeaderCaption() ){
          TagRenderer.writeBeginTag(out, "nobr");
          TagRenderer.writeTagRightChar(out);
          
          if(pHeaderCell.getHeaderCaption() != null)
            manager.render( pHeaderCell.getHeaderCaption() );

          TagRenderer.writeEndTag(out, "nobr");
        }
        else{
          TagRenderer.writeBeginTag(out, "span");
          TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
          TagRenderer.writeTagRightChar(out);
          
          if(pHeaderCell.getHeaderContent() != null)
            manager.render( pHeaderCell.getHeaderContent() );

          TagRenderer.writeEndTag(out, "span");
        }
      }
      TagRenderer.writeEndTag(out, "td");
      // The icon cell holds a button whose class shows the current sort state.
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeAttribute(out, "class", "urSTbvSortIconCell", encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "button");
      TagRenderer.writeAttribute(out, "type", "button", encode);
      // The button has tabindex -1, so it is left out of the tab order. Keyboard focus goes to the
      // th, which has tabindex 0 and the same sort event.
      String buttonTabIndex = String.valueOf( -1 );
      TagRenderer.writeAttribute(out, "tabindex", buttonTabIndex, encode);
      StringBuffer iconClass = new StringBuffer();
      // ASCENDING and DESCENDING get their own icon classes, and any other state shows the
      // unsorted icon.
      if( pHeaderCell.getSortState() == SortState.ASCENDING ){
        iconClass.append( "urSTbvIconSortAsc" );
      }
      else{
        if( pHeaderCell.getSortState() == SortState.DESCENDING ){
          iconClass.append( "urSTbvIconSortDesc" );
        }
        else{
          iconClass.append( "urSTbvIconUnsorted" );
        }
      }
      TagRenderer.writeAttribute(out, "class", iconClass, encode);
      writeParameter = true;
      // The button repeats the th's sort handler with the same parameters. A click on the button
      // therefore raises the sort event even apart from the th's handler.
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLEHEADERCELLSORT().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLEHEADERCELLSORT);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLEHEADERCELLSORT().trim() );
        writeParameter = !(((ITableView) pControl).getTABLEHEADERCELLSORT().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, pCellIndex, 0, false);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "button");
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "table");
      TagRenderer.writeEndTag(out, "th");
    }
  }

  // Writes one data row: a tr carrying the row index, then an optional selection cell with a radio
  // button or checkbox, then either the row's cells or the row's own content control.
  public void renderTableViewRowFragment( IRenderManager manager, IControl pControl, String pId, String pTableId, ITableViewRow pRow, ICollection pCells, boolean pOddRow, TableViewSelectionMode pSelectionMode, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pRowCount, int pVisibleFirstRow, int pColCount ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "tr");
    // The rr attribute holds the index the caller passes, which is the collection's current index,
    // not pRow.getIndex().
    String rowIndex = String.valueOf( pIndex );
    TagRenderer.writeAttribute(out, "rr", rowIndex, encode);
    TagRenderer.writeTagRightChar(out);
    // The selection cell is written in every selection mode except NONE, matching the selection
    // header in the header row.
    if( pSelectionMode != TableViewSelectionMode.NONE ){
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeAttribute(out, "align", "center", encode);
      _style_collector = new StringBuffer();
      String selWidth = "16px";
      _style_collector.append( "width" + ":" + selWidth + ";");
      String tabIndex = String.valueOf( 0 );
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String ti = String.valueOf( 0 );
      TagRenderer.writeAttribute(out, "ti", ti, encode);
      // Selection cell class: the cell base, plus "Trans" for the transparent design, or "Alt" for
      // ALTERNATING when pOddRow is true, then a fixed first-column part. Example: ALTERNATING
      // with pOddRow true gives urSTbvCellAltFirst urSTbvCellFirstSel.
      StringBuffer classValue = new StringBuffer();
      classValue.append( "urSTbvCell" );
      if( (pDesign == TableViewDesign.TRANSPARENT) ){
        classValue.append( "Trans" );
      }
      else{
        if( (pDesign == TableViewDesign.ALTERNATING) && pOddRow ){
          classValue.append( "Alt" );
        }
      }
      classValue.append( "First urSTbvCellFirstSel" );
      TagRenderer.writeAttribute(out, "class", classValue, encode);
      if( (_style_collector.length() != 0) ){
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
      }
      TagRenderer.writeTagRightChar(out);
      // A selection control is drawn only when the row falls within the row count. With
      // pVisibleFirstRow 41 and pRowCount 45, index values 0 to 4 give 41 to 45 and get a control,
      // while index 5 gives 46 and gets a space.
      if( (pVisibleFirstRow + pIndex) <= pRowCount ){
        // SINGLESELECT uses radio buttons and every other non-NONE mode uses checkboxes. The table
        // id is passed as both id and name, the tooltip is empty, and selection state and
        // selectability come from the row.
        if( pSelectionMode == TableViewSelectionMode.SINGLESELECT ){
          this.renderTableViewRadioButtonFragment( manager, pControl, pId, pTableId, pIndex, pRow.getIndex(), pId, pRow.getIsSelected(), pRow.getIsSelectable(), "", pRow.getRowDescription() );
        }
        else{
          this.renderTableViewCheckBoxFragment( manager, pControl, pId, pTableId, pIndex, pRow.getIndex(), pId, pRow.getIsSelected(), pRow.getIsSelectable(), "", pRow.getRowDescription() );
        }
      }
      else{
        TagRenderer.writeSpace(out);
      }
      TagRenderer.writeEndTag(out, "td");
    }
    // Standard rows render each cell with its index and the number of cells. Other rows render
    // only their content control inside the tr, and nothing at all when that control is null.
    if( pRow.getIsStandardRow() ){
      ListIterator iter = pCells.getListIterator();
      while( iter.hasNext() ){
        ITableViewCell pRowCell = (ITableViewCell) iter.next();
        this.renderTableViewCellFragment( manager, pControl, pTableId, pRowCell, pOddRow, pSelectionMode, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount );
      }
    }
    else{
      if( pRow.getRowContent() != null )
        manager.render( pRow.getRowContent() );
    }
    TagRenderer.writeEndTag(out, "tr");
  }

  // Writes one data cell: width, cursor, click event, tooltip, accessibility data, alignment, span
  // and focus attributes, a class built from design, position, semantic color and cell type, and
  // finally the cell's content control.
  public void renderTableViewCellFragment( IRenderManager manager, IControl pControl, String pTableId, ITableViewCell pCell, boolean pOddRow, TableViewSelectionMode pSelectionMode, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pLength, int pRowIndex, boolean pIsSelected, int pColCount ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "td");
    _style_collector = new StringBuffer();
    // The last table column (index pColCount - 1) always gets width "*". Other cells move a
    // non-empty width into the style.
    if( (pIndex == (pColCount - 1)) ){
      String star = "*";
      TagRenderer.writeAttribute(out, "width", star, encode);
    }
    else{      
      String cellWidth = pCell.getWidth();
      if( !"".equals( cellWidth )){
        _style_collector.append( "width" + ":" + cellWidth + ";");
      }
    }
    // Two cursor declarations are written. Under the CSS rule that a later valid declaration wins
    // and an invalid one is ignored, browsers that accept "pointer" use it, and any that reject it
    // keep "hand".
    if( pCell.getIsClickable() ){
      String cursor = "hand";
      _style_collector.append( "cursor" + ":" + cursor + ";");
      String cursorPointer = "pointer";
      _style_collector.append( "cursor" + ":" + cursorPointer + ";");
    }
    boolean writeParameter = true;
    // The cell click event carries the table id, the row index, the column index and the browser
    // event.
    if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLECELLCLICK().trim().length() != 0 )){
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLECELLCLICK);
    }
    else{    
      out.write( " onclick=\"" + ((ITableView) pControl).getTABLECELLCLICK().trim() );
      writeParameter = !(((ITableView) pControl).getTABLECELLCLICK().trim().endsWith(";") );
      if( writeParameter ){
        out.write( "(");
      }
      else{
        out.write("\"");      
      }
    }
    if( writeParameter ){    
      TagRenderer.writeEventParameter(out, pTableId, "", true);
      TagRenderer.writeEventParameter(out, pRowIndex, 0, false);
      TagRenderer.writeEventParameter(out, pIndex, 0, false);
      TagRenderer.writeEventParameter(out, "event", false );
      TagRenderer.writeEventEnd(out);
    }
    String tooltip = pCell.getTooltip();
    if( !"".equals( tooltip )){
      TagRenderer.writeAttribute(out, "title", tooltip, encode);
    }
    // In accessibility mode the cell lists its header cell ids, when there are any, and its column
    // index. It also writes its row index unless that index is -1.
    if( pSystem.getIs508() ){
      String headers = pCell.getHeaderCellIds();
      if( !"".equals( headers )){
        TagRenderer.writeAttribute(out, "headers", headers, encode);
      }
      String colIndex = String.valueOf( pIndex );
      TagRenderer.writeAttribute(out, "colIndex", colIndex, encode);
      String rowIndex = String.valueOf( pRowIndex );
      if( !String.valueOf( -1 ).equals( rowIndex ) ){
        TagRenderer.writeAttribute(out, "rowIndex", rowIndex, encode);
      }
    }
    // The same horizontal alignment rules as the header cells.
    if( (pCell.getHAlign() == CellHAlign.ENDOFLINE) ){
      if( pSystem.getIsRTL() ){
        String textAlign = "left";
        _style_collector.append( "text-align" + ":" + textAlign + ";");
      }
      else{        
        String textAlign = "right";
        _style_collector.append( "text-align" + ":" + textAlign + ";");
      }
    }
    else{ 
      if( (pCell.getHAlign() == CellHAlign.RIGHT) ){
        if( !pSystem.getIsRTL() ){
          String textAlign = "right";
          _style_collector.append( "text-align" + ":" + textAlign + ";");
        }
      }
      else{        
        if( (pCell.getHAlign() == CellHAlign.CENTER) ){
          String textAlign = "center";
          _style_collector.append( "text-align" + ":" + textAlign + ";");
        }
        else{          
          if( (pCell.getHAlign() == CellHAlign.JUSTIFY) ){
            String textAlign = "justify";
            _style_collector.append( "text-align" + ":" + textAlign + ";");
          }
          else{            
            if( ((pCell.getHAlign() == CellHAlign.FORCEDLEFT) && pSystem.getIsRTL()) ){
              String textAlign = "left";
              _style_collector.append( "text-align" + ":" + textAlign + ";");
            }
          }
        }
      }
    }
    // valign starts as MIDDLE's string form and is replaced by the cell's value whenever that
    // value's string form is not empty. The attribute is written only when the result differs from
    // MIDDLE, so middle-aligned cells carry no valign.
    String valign = String.valueOf( CellVAlign.MIDDLE );
    String pAttribute = String.valueOf( pCell.getVAlign());
    if( !pAttribute.equals( "" ) ){
      valign = pAttribute;
    }
    if( !(String.valueOf( CellVAlign.MIDDLE )).equals( valign ) ){
      TagRenderer.writeAttribute(out, "valign", valign, encode);
    }
    // colspan and rowspan are written only when they differ from 1, the default for a table cell.
    if( pCell.getColspan() != 1 ){
      String colspan = String.valueOf( pCell.getColspan() );
      if( !String.valueOf( 1 ).equals( colspan ) ){
        TagRenderer.writeAttribute(out, "colspan", colspan, encode);
      }
    }
    if( pCell.getRowspan() != 1 ){
      String rowspan = String.valueOf( pCell.getRowspan() );
      if( !String.valueOf( 1 ).equals( rowspan ) ){
        TagRenderer.writeAttribute(out, "rowspan", rowspan, encode);
      }
    }
    // Every data cell is focusable, with ti and tabindex set to 0.
    String ti = String.valueOf( 0 );
    TagRenderer.writeAttribute(out, "ti", ti, encode);
    String tabIndex = String.valueOf( 0 );
    TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
    // In accessibility mode a title describes the semantic color. Several colors share one key:
    // both SUBTOTAL colors, each group of three BADVALUE, CRITICALVALUE and GOODVALUE shades, and
    // GROUP_HIGHLIGHTED with MARKED. A color not listed leaves the title empty.
    if( pSystem.getIs508() ){
      StringBuffer title = new StringBuffer();
      if( pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE ){
        List paramList = new ArrayList();
        title.append( TagRenderer.translate( "#SAPUR_NEGATIVE",paramList,manager.getRenderContext().getLocale() ));
      }
      else{
        if( pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE ){
          List paramList = new ArrayList();
          title.append( TagRenderer.translate( "#SAPUR_POSITIVE",paramList,manager.getRenderContext().getLocale() ));
        }
        else{
          if( pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL ){
            List paramList = new ArrayList();
            title.append( TagRenderer.translate( "#SAPUR_TOTAL",paramList,manager.getRenderContext().getLocale() ));
          }
          else{
            if( pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL ){
              List paramList = new ArrayList();
              title.append( TagRenderer.translate( "#SAPUR_SUBTOTAL",paramList,manager.getRenderContext().getLocale() ));
            }
            else{
              if( pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT ){
                List paramList = new ArrayList();
                title.append( TagRenderer.translate( "#SAPUR_SUBTOTAL",paramList,manager.getRenderContext().getLocale() ));
              }
              else{
                if( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK ){
                  List paramList = new ArrayList();
                  title.append( TagRenderer.translate( "#SAPUR_BADVALUE",paramList,manager.getRenderContext().getLocale() ));
                }
                else{
                  if( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM ){
                    List paramList = new ArrayList();
                    title.append( TagRenderer.translate( "#SAPUR_BADVALUE",paramList,manager.getRenderContext().getLocale() ));
                  }
                  else{
                    if( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT ){
                      List paramList = new ArrayList();
                      title.append( TagRenderer.translate( "#SAPUR_BADVALUE",paramList,manager.getRenderContext().getLocale() ));
                    }
                    else{
                      if( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK ){
                        List paramList = new ArrayList();
                        title.append( TagRenderer.translate( "#SAPUR_CRITICALVALUE",paramList,manager.getRenderContext().getLocale() ));
                      }
                      else{                        
                        if( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM ){
                          List paramList = new ArrayList();
                          title.append( TagRenderer.translate( "#SAPUR_CRITICALVALUE",paramList,manager.getRenderContext().getLocale() ));
                        }
                        else{                          
                          if( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT ){
                            List paramList = new ArrayList();
                            title.append( TagRenderer.translate( "#SAPUR_CRITICALVALUE",paramList,manager.getRenderContext().getLocale() ));
                          }
                          else{
                            if( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK ){
                              List paramList = new ArrayList();
                              title.append( TagRenderer.translate( "#SAPUR_GOODVALUE",paramList,manager.getRenderContext().getLocale() ));
                            }
                            else{
                              if( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM ){
                                List paramList = new ArrayList();
                                title.append( TagRenderer.translate( "#SAPUR_GOODVALUE",paramList,manager.getRenderContext().getLocale() ));
                              }
                              else{
                                if( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT ){
                                  List paramList = new ArrayList();
                                  title.append( TagRenderer.translate( "#SAPUR_GOODVALUE",paramList,manager.getRenderContext().getLocale() ));
                                }
                                else{
                                  if( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED ){
                                    List paramList = new ArrayList();
                                    title.append( TagRenderer.translate( "#SAPUR_STANDARD",paramList,manager.getRenderContext().getLocale() ));
                                  }
                                  else{
                                    if( pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM ){
                                      List paramList = new ArrayList();
                                      title.append( TagRenderer.translate( "#SAPUR_KEY",paramList,manager.getRenderContext().getLocale() ));
                                    }
                                    else{
                                      if( pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED ){
                                        List paramList = new ArrayList();
                                        title.append( TagRenderer.translate( "#SAPUR_STANDARD",paramList,manager.getRenderContext().getLocale() ));
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // The title is written even when empty, so every accessible cell carries a title attribute.
      TagRenderer.writeAttribute(out, "title", title, encode);
    }
    // The class starts with the cell base plus "Trans", or "Alt" for ALTERNATING rows with pOddRow
    // set, just as for the selection cell.
    StringBuffer classValue = new StringBuffer();
    classValue.append( "urSTbvCell" );
    if( (pDesign == TableViewDesign.TRANSPARENT) ){
      classValue.append( "Trans" );
    }
    else{
      if( (pDesign == TableViewDesign.ALTERNATING) && pOddRow ){
        classValue.append( "Alt" );
      }
    }
    // Position suffix. Index 0 is "First" only when there is no selection cell, the last index is
    // "Last", and anything else is "Std". Index 0 is tested first, so a single-cell row is never
    // "Last".
    if( pIndex == 0 ){
      if( pSelectionMode == TableViewSelectionMode.NONE ){
        classValue.append( "First" );
      }
      else{
        classValue.append( "Std" );
      }
    }
    else{
      if( pIndex == (pLength - 1) ){
        classValue.append( "Last" );
      }
      else{
        classValue.append( "Std" );
      }
    }
    // Any color other than STANDARD adds a second class made of the cell base and a color suffix.
    // Example: NEGATIVE in the third of five cells, design ALTERNATING, pOddRow true, gives
    // urSTbvCellAltStd urSTbvCellNeg. A color not in the chain adds the bare base class.
    if( pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD ){
      classValue.append( " " );
      classValue.append( "urSTbvCell" );
      if( pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE ){
        classValue.append( "Neg" );
      }
      else{
        if( pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE ){
          classValue.append( "Pos" );
        }
        else{
          if( pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL ){
            classValue.append( "Tot" );
          }
          else{
            if( pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL ){
              classValue.append( "Subtot" );
            }
            else{
              if( pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT ){
                classValue.append( "SubtotLight" );
              }
              else{
                if( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK ){
                  classValue.append( "BadDark" );
                }
                else{
                  if( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM ){
                    classValue.append( "BadMedium" );
                  }
                  else{
                    if( pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT ){
                      classValue.append( "BadLight" );
                    }
                    else{
                      if( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK ){
                        classValue.append( "CritDark" );
                      }
                      else{                        
                        if( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM ){
                          classValue.append( "CritMedium" );
                        }
                        else{                          
                          if( pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT ){
                            classValue.append( "CritLight" );
                          }
                          else{
                            if( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK ){
                              classValue.append( "GoodDark" );
                            }
                            else{
                              if( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM ){
                                classValue.append( "GoodMedium" );
                              }
                              else{
                                if( pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT ){
                                  classValue.append( "GoodLight" );
                                }
                                else{
                                  if( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED ){
                                    classValue.append( "GrpHL" );
                                  }
                                  else{
                                    if( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT ){
                                      classValue.append( "GrpHLLight" );
                                    }
                                    else{
                                      if( pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM ){
                                        classValue.append( "KeyMedium" );
                                      }
                                      else{
                                        if( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1 ){
                                          classValue.append( "GrpLvl1" );
                                        }
                                        else{
                                          if( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2 ){
                                            classValue.append( "GrpLvl2" );
                                          }
                                          else{
                                            if( pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3 ){
                                              classValue.append( "GrpLvl3" );
                                            }
                                            else{
                                              if( pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED ){
                                                classValue.append( "Marked" );
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Edit cells add a third class after the color class.
    if( (pCell.getCellType() == TableViewCellType.EDIT) ){
      classValue.append( " " );
      classValue.append( "urSTbvCellEdit" );
    }
    TagRenderer.writeAttribute(out, "class", classValue, encode);
    // The condition holds only for a single-cell row (index 0 and also the last index) in a
    // non-transparent design. Such a cell gets a 1px solid border on its trailing side: right for
    // left-to-right, left for right-to-left.
    if( (pIndex == (pLength - 1)) && ((pIndex == 0) && (pDesign != TableViewDesign.TRANSPARENT)) ){
      if( pSystem.getIsRTL() ){
        String border = "solid 1px";
        _style_collector.append( "border-left" + ":" + border + ";");
      }
      else{        
        String border = "solid 1px";
        _style_collector.append( "border-right" + ":" + border + ";");
      }
    }
    if( (_style_collector.length() != 0) ){
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
    }
    TagRenderer.writeTagRightChar(out);
    
    // A null content control leaves the cell empty.
    if(pCell.getContent() != null)
      manager.render( pCell.getContent() );

    TagRenderer.writeEndTag(out, "td");
  }

  // Writes the tfoot with one full-width cell holding a one-row table. A standard footer shows
  // pagination images, a spacer and the line indicator; otherwise the footer content control is
  // rendered.
  public void renderTableViewFooterFragment( IRenderManager manager, IControl pControl, String pTableId, int pColCount, TableViewDesign pDesign, ICollection pRows, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, boolean pIsStandardFooter, IControl pFooterContent, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "tfoot");
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "td");
    String nowrap = "";
    TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
    // colspan is pColCount + 1, to span the data columns and one more. With pColCount 5 it is 6.
    // It is omitted only when the result is 1, that is when pColCount is 0.
    String colspan = String.valueOf( pColCount + 1 );
    if( !String.valueOf( 1 ).equals( colspan ) ){
      TagRenderer.writeAttribute(out, "colspan", colspan, encode);
    }
    StringBuffer classValue = new StringBuffer();
    // The footer cell class is the footer base, plus "Trans" for the transparent design.
    classValue.append( "urSTbvFtrCell" );
    if( (pDesign == TableViewDesign.TRANSPARENT) ){
      classValue.append( "Trans" );
    }
    TagRenderer.writeAttribute(out, "class", classValue, encode);
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "table");
    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    TagRenderer.writeAttribute(out, "border", "0", encode);
    TagRenderer.writeAttribute(out, "class", "urSTbvFtrStd", encode);
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
    // The standard footer has three cells in order: pagination, a width:100% spacer holding a
    // space, and the line indicator. The spacer pushes the indicator to the far end.
    if( pIsStandardFooter ){
      this.renderTableViewPaginationFragment( manager, pControl, pTableId, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter );
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeAttribute(out, "style", "width: 100%", encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeSpace(out);
      TagRenderer.writeEndTag(out, "td");
      this.renderTableViewLineIndicatorFragment( manager, pControl, pVisibleFirstRow, pVisibleRowCount, pNavigationMode, pRowCount );
    }
    else{
      // A non-standard footer has a single cell with the footer content, left empty when the
      // content is null.
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
      
      if(pFooterContent != null)
        manager.render( pFooterContent );

      TagRenderer.writeEndTag(out, "td");
    }
    TagRenderer.writeEndTag(out, "tr");
    TagRenderer.writeEndTag(out, "table");
    TagRenderer.writeEndTag(out, "td");
    TagRenderer.writeEndTag(out, "tr");
    TagRenderer.writeEndTag(out, "tfoot");
  }

  // Writes the pagination cell, with images in the order top, page up, line up, line down, page
  // down, bottom. The line images appear only in BYLINE mode. pInvisibleDataBefore enables the
  // first three and pInvisibleDataAfter the last three. Disabled images get "Dsbl" classes and no
  // handlers, but stay focusable.
  public void renderTableViewPaginationFragment( IRenderManager manager, IControl pControl, String pTableId, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "td");
    TagRenderer.writeAttribute(out, "class", "urSTbvPagInd", encode);
    String nowrap = "";
    TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
    TagRenderer.writeTagRightChar(out);
    // With rows hidden above, the top, page-up and, in BYLINE mode, line-up images are active.
    if( pInvisibleDataBefore ){
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnTop", encode);
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);
      // Every image uses the system's space image as its source, so what it looks like comes from
      // its class.
      String topSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", topSrc, encode);
      boolean writeParameter = true;
      // Each active image raises its event on both click and keydown, with the table id and the
      // browser event, so it works from the keyboard as well as the mouse.
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONTOP().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONTOP);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONTOP().trim() );
        writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONTOP().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABLENAVIGATIONTOP);
      }
      else{    
        out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONTOP().trim() );
        writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      // Alt text. In accessibility mode it is a whole-text translation with three parameters: the
      // button key, a paging key and an enabled key. Otherwise it is the button's own key alone.
      // Disabled images use the same layout with a disabled key.
      StringBuffer topAlt = new StringBuffer();
      if( pSystem.getIs508() ){
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_TOP" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_ENABLED" );
        topAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
      }
      else{        
        List paramList = new ArrayList();
        topAlt.append( TagRenderer.translate( "#SAPUR_TBV_TOP",paramList,manager.getRenderContext().getLocale() ));
      }
      TagRenderer.writeAttribute(out, "alt", topAlt, encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeEndTag(out, "img");
      // The page-up image follows the same pattern as the top image, with the page-up event.
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnPgUp", encode);
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);
      String pageUpSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", pageUpSrc, encode);
      writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONPAGEUP);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim() );
        writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABLENAVIGATIONPAGEUP);
      }
      else{    
        out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim() );
        writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      StringBuffer pageUpAlt = new StringBuffer();
      if( pSystem.getIs508() ){
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_PAGEUP" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_ENABLED" );
        pageUpAlt.append( TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
      }
      else{        
        List paramList = new ArrayList();
        pageUpAlt.append( TagRenderer.translate("#SAPUR_TBV_PAGEUP",paramList,manager.getRenderContext().getLocale() ));
      }
      TagRenderer.writeAttribute(out, "alt", pageUpAlt, encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeEndTag(out, "img");
      // The line-up image exists only in BYLINE navigation, so page-based navigation shows only
      // top and page-up on this side.
      if( (pNavigationMode == TableViewNavigationMode.BYLINE) ){
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnUp", encode);
        TagRenderer.writeAttribute(out, "tabindex", "0", encode);
        TagRenderer.writeAttribute(out, "ti", "0", encode);
        String lineUpSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", lineUpSrc, encode);
        writeParameter = true;
        if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0 )){
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONLINEUP);
        }
        else{    
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim() );
          writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";") );
          if( writeParameter ){
            out.write( "(");
          }
          else{
            out.write("\"");      
          }
        }
        if( writeParameter ){    
          TagRenderer.writeEventParameter(out, pTableId, "", true);
          TagRenderer.writeEventParameter(out, "event", false );
          TagRenderer.writeEventEnd(out);
        }
        writeParameter = true;
        if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0 )){
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABLENAVIGATIONLINEUP);
        }
        else{    
          out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim() );
          writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";") );
          if( writeParameter ){
            out.write( "(");
          }
          else{
            out.write("\"");      
          }
        }
        if( writeParameter ){    
          TagRenderer.writeEventParameter(out, pTableId, "", true);
          TagRenderer.writeEventParameter(out, "event", false );
          TagRenderer.writeEventEnd(out);
        }
        StringBuffer lineUpAlt = new StringBuffer();
        if( pSystem.getIs508() ){
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_LINEUP" );
          paramList.add( "#SAPUR_TBV_PAGING" );
          paramList.add( "#SAPUR_ENABLED" );
          lineUpAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
        }
        else{          
          List paramList = new ArrayList();
          lineUpAlt.append( TagRenderer.translate( "#SAPUR_TBV_LINEUP",paramList,manager.getRenderContext().getLocale() ));
        }
        TagRenderer.writeAttribute(out, "alt", lineUpAlt, encode);
        TagRenderer.writeTagRightChar(out);
        
        TagRenderer.writeEndTag(out, "img");
      }
    }
    else{
      // No rows hidden above: the same images are drawn with disabled classes, no event attributes
      // and a disabled alt text.
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl", encode);
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);
      String topSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", topSrc, encode);
      StringBuffer topAlt = new StringBuffer();
      if( pSystem.getIs508() ){
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_TOP" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_DISABLED" );
        topAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
      }
      else{        
        List paramList = new ArrayList();
        topAlt.append( TagRenderer.translate( "#SAPUR_TBV_TOP",paramList,manager.getRenderContext().getLocale() ));
      }
      TagRenderer.writeAttribute(out, "alt", topAlt, encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeEndTag(out, "img");
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl", encode);
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);
      String pageUpSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", pageUpSrc, encode);
      StringBuffer pageUpAlt = new StringBuffer();
      if( pSystem.getIs508() ){
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_PAGEUP" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_DISABLED" );
        pageUpAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
      }
      else{        
        List paramList = new ArrayList();
        pageUpAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGEUP",paramList,manager.getRenderContext().getLocale() ));
      }
      TagRenderer.writeAttribute(out, "alt", pageUpAlt, encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeEndTag(out, "img");
      if( (pNavigationMode == TableViewNavigationMode.BYLINE) ){
        TagRenderer.writeBeginTag(out, "img");
        // The disabled line-up image carries an explicit width of 16, which no other pagination
        // image has.
        TagRenderer.writeAttribute(out, "width", "16", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl", encode);
        TagRenderer.writeAttribute(out, "tabindex", "0", encode);
        TagRenderer.writeAttribute(out, "ti", "0", encode);
        String lineUpSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", lineUpSrc, encode);
        StringBuffer lineUpAlt = new StringBuffer();
        if( pSystem.getIs508() ){
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_LINEUP" );
          paramList.add( "#SAPUR_TBV_PAGING" );
          paramList.add( "#SAPUR_DISABLED" );
          lineUpAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
        }
        else{          
          List paramList = new ArrayList();
          lineUpAlt.append( TagRenderer.translate( "#SAPUR_TBV_LINEUP",paramList,manager.getRenderContext().getLocale() ));
        }
        TagRenderer.writeAttribute(out, "alt", lineUpAlt, encode);
        TagRenderer.writeTagRightChar(out);
        
        TagRenderer.writeEndTag(out, "img");
      }
    }
    // With rows hidden below, line down (BYLINE only), page down and bottom are active. The line
    // image is placed first so that it sits next to line up.
    if( pInvisibleDataAfter ){
      if( (pNavigationMode == TableViewNavigationMode.BYLINE) ){
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnDown", encode);
        TagRenderer.writeAttribute(out, "tabindex", "0", encode);
        TagRenderer.writeAttribute(out, "ti", "0", encode);
        String lineDownSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", lineDownSrc, encode);
        boolean writeParameter = true;
        if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0 )){
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONLINEDOWN);
        }
        else{    
          out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim() );
          writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";") );
          if( writeParameter ){
            out.write( "(");
          }
          else{
            out.write("\"");      
          }
        }
        if( writeParameter ){    
          TagRenderer.writeEventParameter(out, pTableId, "", true);
          TagRenderer.writeEventParameter(out, "event", false );
          TagRenderer.writeEventEnd(out);
        }
        writeParameter = true;
        if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0 )){
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABLENAVIGATIONLINEDOWN);
        }
        else{    
          out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim() );
          writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";") );
          if( writeParameter ){
            out.write( "(");
          }
          else{
            out.write("\"");      
          }
        }
        if( writeParameter ){    
          TagRenderer.writeEventParameter(out, pTableId, "", true);
          TagRenderer.writeEventParameter(out, "event", false );
          TagRenderer.writeEventEnd(out);
        }
        StringBuffer lineDownAlt = new StringBuffer();
        if( pSystem.getIs508() ){
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_LINEDOWN" );
          paramList.add( "#SAPUR_TBV_PAGING" );
          paramList.add( "#SAPUR_ENABLED" );
          lineDownAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
        }
        else{          
          List paramList = new ArrayList();
          lineDownAlt.append( TagRenderer.translate( "#SAPUR_TBV_LINEDOWN",paramList,manager.getRenderContext().getLocale() ));
        }
        TagRenderer.writeAttribute(out, "alt", lineDownAlt, encode);
        TagRenderer.writeTagRightChar(out);
        
        TagRenderer.writeEndTag(out, "img");
      }
      // The page-down image follows the same pattern, with the page-down event.
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnPgDown", encode);
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);
      String pageDownSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", pageDownSrc, encode);
      boolean writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONPAGEDOWN);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim() );
        writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABLENAVIGATIONPAGEDOWN);
      }
      else{    
        out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim() );
        writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      StringBuffer pageDownAlt = new StringBuffer();
      if( pSystem.getIs508() ){
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_PAGEDOWN" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_ENABLED" );
        pageDownAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
      }
      else{        
        List paramList = new ArrayList();
        pageDownAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGEDOWN",paramList,manager.getRenderContext().getLocale() ));
      }
      TagRenderer.writeAttribute(out, "alt", pageDownAlt, encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeEndTag(out, "img");
      // The bottom image follows the same pattern, with the bottom event.
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnBottom", encode);
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);
      String bottomSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", bottomSrc, encode);
      writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONBOTTOM);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim() );
        writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABLENAVIGATIONBOTTOM);
      }
      else{    
        out.write( " onkeydown=\"" + ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim() );
        writeParameter = !(((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
      StringBuffer bottomAlt = new StringBuffer();
      if( pSystem.getIs508() ){
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_BOTTOM" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_ENABLED" );
        bottomAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
      }
      else{        
        List paramList = new ArrayList();
        bottomAlt.append( TagRenderer.translate( "#SAPUR_TBV_BOTTOM",paramList,manager.getRenderContext().getLocale() ));
      }
      TagRenderer.writeAttribute(out, "alt", bottomAlt, encode);
      TagRenderer.writeTagRightChar(out);
      // Only the active bottom image writes a space between its start and end tags.
      TagRenderer.writeSpace(out);
      TagRenderer.writeEndTag(out, "img");
    }
    else{
      // No rows hidden below: line down (BYLINE only), page down and bottom are drawn disabled, in
      // the same order as the active set.
      if( (pNavigationMode == TableViewNavigationMode.BYLINE) ){
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl", encode);
        TagRenderer.writeAttribute(out, "tabindex", "0", encode);
        TagRenderer.writeAttribute(out, "ti", "0", encode);
        String lineDownSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", lineDownSrc, encode);
        StringBuffer lineDownAlt = new StringBuffer();
        if( pSystem.getIs508() ){
          List paramList = new ArrayList();
          paramList.add( "#SAPUR_TBV_LINEDOWN" );
          paramList.add( "#SAPUR_TBV_PAGING" );
          paramList.add( "#SAPUR_DISABLED" );
          lineDownAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
        }
        else{          
          List paramList = new ArrayList();
          lineDownAlt.append( TagRenderer.translate( "#SAPUR_TBV_LINEDOWN",paramList,manager.getRenderContext().getLocale() ));
        }
        TagRenderer.writeAttribute(out, "alt", lineDownAlt, encode);
        TagRenderer.writeTagRightChar(out);
        
        TagRenderer.writeEndTag(out, "img");
      }
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl", encode);
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);
      String pageDownSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", pageDownSrc, encode);
      StringBuffer pageDownAlt = new StringBuffer();
      if( pSystem.getIs508() ){
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_PAGEDOWN" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_DISABLED" );
        pageDownAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
      }
      else{        
        List paramList = new ArrayList();
        pageDownAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGEDOWN",paramList,manager.getRenderContext().getLocale() ));
      }
      TagRenderer.writeAttribute(out, "alt", pageDownAlt, encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeEndTag(out, "img");
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl", encode);
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);
      String bottomSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", bottomSrc, encode);
      StringBuffer bottomAlt = new StringBuffer();
      if( pSystem.getIs508() ){
        List paramList = new ArrayList();
        paramList.add( "#SAPUR_TBV_BOTTOM" );
        paramList.add( "#SAPUR_TBV_PAGING" );
        paramList.add( "#SAPUR_DISABLED" );
        bottomAlt.append( TagRenderer.translate( "#SAPUR_TBV_PAGING_WHL",paramList,manager.getRenderContext().getLocale() ));
      }
      else{        
        List paramList = new ArrayList();
        bottomAlt.append( TagRenderer.translate( "#SAPUR_TBV_BOTTOM",paramList,manager.getRenderContext().getLocale() ));
      }
      TagRenderer.writeAttribute(out, "alt", bottomAlt, encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeEndTag(out, "img");
    }
    TagRenderer.writeEndTag(out, "td");
  }

  // Writes the position indicator cell. In BYLINE mode it shows the first visible line over the
  // row count; otherwise the current page over the page count. The same value goes into the div's
  // title and into its visible text. Page mode divides by pVisibleRowCount, so it needs that count
  // to be non-zero.
  public void renderTableViewLineIndicatorFragment( IRenderManager manager, IControl pControl, int pVisibleFirstRow, int pVisibleRowCount, TableViewNavigationMode pNavigationMode, int pRowCount ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "td");
    TagRenderer.writeAttribute(out, "width", "*", encode);
    TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "div");
    TagRenderer.writeAttribute(out, "class", "urSTbvPagInd", encode);
    TagRenderer.writeAttribute(out, "tabindex", "0", encode);
    TagRenderer.writeAttribute(out, "ti", "0", encode);
    String nowrap = "";
    TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
    // The title is assembled in a buffer because it must be complete before the start tag can be
    // closed.
    StringBuffer title = new StringBuffer();
    if( pNavigationMode == TableViewNavigationMode.BYLINE ){
      List paramList = new ArrayList();
      title.append( TagRenderer.translate( "#SAPUR_TBV_LINE",paramList,manager.getRenderContext().getLocale() ));
      TagRenderer.writeSpace(out);
      // The first visible row is clamped to the row count. With pVisibleFirstRow 50 and pRowCount
      // 45, the indicator reads 45 / 45.
      if( pVisibleFirstRow > pRowCount ){
        title.append( pRowCount );
      }
      else{
        title.append( pVisibleFirstRow );
      }
      title.append( " / " );
      title.append( pRowCount );
    }
    else{
      List paramList = new ArrayList();
      title.append( TagRenderer.translate( "#SAPUR_TBV_PAGE",paramList,manager.getRenderContext().getLocale() ));
      TagRenderer.writeSpace(out);
      // Current page: the first visible row divided by the rows per page, plus one unless the
      // division is exact. With 10 rows per page, first row 21 gives 2 + 1 = 3 and first row 20
      // gives 2.
      if( (pVisibleFirstRow % pVisibleRowCount) == 0 ){
        title.append( pVisibleFirstRow / pVisibleRowCount );
      }
      else{
        title.append( (pVisibleFirstRow / pVisibleRowCount) + 1 );
      }
      title.append( " / " );
      // Page count: exact division gives the quotient, and anything else rounds up. With 10 per
      // page, 45 rows give 5 and 40 give 4. Zero rows are sent to the second branch and show 1
      // page instead of 0.
      if( ((pRowCount % pVisibleRowCount) == 0) && !(pRowCount == 0) ){
        title.append( pRowCount / pVisibleRowCount );
      }
      else{        
        title.append( (pRowCount / pVisibleRowCount) + 1 );
      }
    }
    TagRenderer.writeAttribute(out, "title", title, encode);
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "nobr");
    TagRenderer.writeTagRightChar(out);
    // The visible text repeats the title's computation, but writes straight to the output through
    // the translate overload that takes the writer.
    if( pNavigationMode == TableViewNavigationMode.BYLINE ){
      List paramList = new ArrayList();
      TagRenderer.translate( out, "#SAPUR_TBV_LINE",paramList,manager.getRenderContext().getLocale() );
      TagRenderer.writeSpace(out);
      if( pVisibleFirstRow > pRowCount ){
        out.write( String.valueOf( pRowCount ));
      }
      else{
        out.write( String.valueOf( pVisibleFirstRow ));
      }
      out.write( String.valueOf( " / " ));
      out.write( String.valueOf( pRowCount ));
    }
    else{
      List paramList = new ArrayList();
      TagRenderer.translate( out, "#SAPUR_TBV_PAGE",paramList,manager.getRenderContext().getLocale() );
      TagRenderer.writeSpace(out);
      if( (pVisibleFirstRow % pVisibleRowCount) == 0 ){
        out.write( String.valueOf( pVisibleFirstRow / pVisibleRowCount ));
      }
      else{
        out.write( String.valueOf( (pVisibleFirstRow / pVisibleRowCount) + 1 ));
      }
      out.write( String.valueOf( " / " ));
      if( ((pRowCount % pVisibleRowCount) == 0) && !(pRowCount == 0) ){
        out.write( String.valueOf( pRowCount / pVisibleRowCount ));
      }
      else{        
        out.write( String.valueOf( (pRowCount / pVisibleRowCount) + 1 ));
      }
    }
    TagRenderer.writeEndTag(out, "nobr");
    TagRenderer.writeEndTag(out, "div");
    TagRenderer.writeEndTag(out, "td");
  }

  // Writes a row checkbox: a wrapper span holding a checkbox input and a label, with the label
  // containing the image that renders it. The click raises the select-row event with pId and the
  // row index.
  public void renderTableViewCheckBoxFragment( IRenderManager manager, IControl pControl, String pId, String pTableId, int pRowIndex, int pIndex, String pName, boolean pChecked, boolean pEnabled, String pTooltip, String pRowDescription ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "span");
    TagRenderer.writeAttribute(out, "class", "urImgCbgWhl", encode);
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "input");
    TagRenderer.writeAttribute(out, "type", "checkbox", encode);
    TagRenderer.writeAttribute(out, "class", "urImgCbgCbx", encode);
    // Only enabled checkboxes get a click handler. Disabled ones also get the disabled attribute
    // below.
    if( pEnabled ){
      boolean writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLESELECTROW);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim() );
        writeParameter = !(((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pRowIndex, 0, false);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
    }
    // name and id include the row index, e.g. pId "tv1" and row 3 give "tv1-name-3" and
    // "tv1-itm-3". Each is skipped when pId is empty. A distinct name per row keeps the checkboxes
    // independent.
    String nameAttr = pId + "-name-" + pRowIndex;
    if( !("-name-" + pRowIndex).equals( nameAttr ) ){
      TagRenderer.writeAttribute(out, "name", nameAttr, encode);
    }
    String idAttr = pId + "-itm-" + pRowIndex;
    if( !("-itm-" + pRowIndex).equals( idAttr ) ){
      TagRenderer.writeAttribute(out, "id", idAttr, encode);
    }
    // checked and disabled are boolean attributes written with empty values.
    if( pChecked ){
      String checkedAttr = "";
      TagRenderer.writeAttribute(out, "checked", checkedAttr, encode);
    }
    if( !pEnabled ){
      String disabledAttr = "";
      TagRenderer.writeAttribute(out, "disabled", disabledAttr, encode);
    }
    // In accessibility mode the input carries its state ("s" when checked, "n" otherwise), the
    // ROWSEL type marker, a row description when one exists, and the row index.
    if( pSystem.getIs508() ){
      StringBuffer stAttr = new StringBuffer();
      if( pChecked ){
        stAttr.append( "s" );
      }
      else{
        stAttr.append( "n" );
      }
      TagRenderer.writeAttribute(out, "st", stAttr, encode);
      String tpAttr = "ROWSEL";
      TagRenderer.writeAttribute(out, "tp", tpAttr, encode);
      String rowDescAttr = pRowDescription;
      if( !"".equals( rowDescAttr )){
        TagRenderer.writeAttribute(out, "rowDesc", rowDescAttr, encode);
      }
      String rowIdxAttr = pRowIndex + "";
      TagRenderer.writeAttribute(out, "rowIdx", rowIdxAttr, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "input");
    TagRenderer.writeBeginTag(out, "label");
    TagRenderer.writeTagRightChar(out);
    // The image fragment gets pId as its table id and the item id as its own id, so the image id
    // becomes the item id plus "-img", e.g. "tv1-itm-3-img".
    this.renderTableViewCheckBoxImgFragment( manager, pControl, pId, pRowIndex, pId + "-itm-" + pRowIndex, pChecked, pEnabled, pTooltip, pRowDescription );
    TagRenderer.writeEndTag(out, "label");
    TagRenderer.writeEndTag(out, "span");
  }

  // Writes the image that stands for a checkbox. Its source is the space image, and its class
  // shows checked and disabled state. When enabled it raises the same select-row event as the
  // input, with pTableId and the row index.
  public void renderTableViewCheckBoxImgFragment( IRenderManager manager, IControl pControl, String pTableId, int pRowIndex, String pId, boolean pChecked, boolean pEnabled, String pTooltip, String pRowDescription ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "img");
    _style_collector = new StringBuffer();
    String src = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", src, encode);
    if( pEnabled ){
      boolean writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLESELECTROW);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim() );
        writeParameter = !(((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, pRowIndex, 0, false);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
    }
    // Class suffixes are added in a fixed order: "Chk" then "Dsbl". A checked, disabled box gives
    // urImgCbgImgChkDsbl.
    StringBuffer classValue = new StringBuffer();
    classValue.append( "urImgCbgImg" );
    if( pChecked ){
      classValue.append( "Chk" );
    }
    if( !pEnabled ){
      classValue.append( "Dsbl" );
    }
    TagRenderer.writeAttribute(out, "class", classValue, encode);
    String margin = "0";
    _style_collector.append( "margin" + ":" + margin + ";");
    // Called from this class, pId always contains "-itm-", so the id is always written. The
    // empty-id check matters only for other callers.
    String idAttr = pId + "-img";
    if( !("-img").equals( idAttr ) ){
      TagRenderer.writeAttribute(out, "id", idAttr, encode);
    }
    if( (_style_collector.length() != 0) ){
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
  }

  // Writes a row radio button with the same layout as the checkbox. It adds a value and a
  // single-selection marker, and uses one name for the whole table.
  public void renderTableViewRadioButtonFragment( IRenderManager manager, IControl pControl, String pId, String pTableId, int pRowIndex, int pIndex, String pName, boolean pChecked, boolean pEnabled, String pTooltip, String pRowDescription ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "span");
    TagRenderer.writeAttribute(out, "class", "urImgRbgWhl", encode);
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "input");
    TagRenderer.writeAttribute(out, "type", "radio", encode);
    TagRenderer.writeAttribute(out, "class", "urImgRbgCbx", encode);
    if( pEnabled ){
      boolean writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLESELECTROW);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim() );
        writeParameter = !(((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pRowIndex, 0, false);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
    }
    // Every radio button in the table shares the name pId + "-name". Under HTML rules radio
    // buttons with the same name form one group, so only one row can be checked at a time.
    String nameAttr = pId + "-name";
    if( !("-name").equals( nameAttr ) ){
      TagRenderer.writeAttribute(out, "name", nameAttr, encode);
    }
    String idAttr = pId + "-itm-" + pRowIndex;
    if( !("-itm-" + pRowIndex).equals( idAttr ) ){
      TagRenderer.writeAttribute(out, "id", idAttr, encode);
    }
    // The value is the row index, so the checked button of the group identifies the selected row.
    String valueAttr = String.valueOf( pRowIndex );
    TagRenderer.writeAttribute(out, "value", valueAttr, encode);
    if( pChecked ){
      String checkedAttr = "";
      TagRenderer.writeAttribute(out, "checked", checkedAttr, encode);
    }
    if( !pEnabled ){
      String disabledAttr = "";
      TagRenderer.writeAttribute(out, "disabled", disabledAttr, encode);
    }
    if( pSystem.getIs508() ){
      StringBuffer stAttr = new StringBuffer();
      if( pChecked ){
        stAttr.append( "s" );
      }
      else{
        stAttr.append( "n" );
      }
      TagRenderer.writeAttribute(out, "st", stAttr, encode);
      // In accessibility mode, radio buttons also carry isSingleSel "true", which checkboxes do
      // not.
      String isSingleSelAttr = String.valueOf( true );
      TagRenderer.writeAttribute(out, "isSingleSel", isSingleSelAttr, encode);
      String tpAttr = "ROWSEL";
      TagRenderer.writeAttribute(out, "tp", tpAttr, encode);
      String rowDescAttr = pRowDescription;
      if( !"".equals( rowDescAttr )){
        TagRenderer.writeAttribute(out, "rowDesc", rowDescAttr, encode);
      }
      String rowIdxAttr = pRowIndex + "";
      TagRenderer.writeAttribute(out, "rowIdx", rowIdxAttr, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "input");
    TagRenderer.writeBeginTag(out, "label");
    TagRenderer.writeTagRightChar(out);
    this.renderTableViewRadioButtonImgFragment( manager, pControl, pId, pRowIndex, pId + "-itm-" + pRowIndex, pChecked, pEnabled, pTooltip, pRowDescription );
    TagRenderer.writeEndTag(out, "label");
    TagRenderer.writeEndTag(out, "span");
  }

  // Writes the image that stands for a radio button, with the same event and class rules as the
  // checkbox image but the radio class base.
  public void renderTableViewRadioButtonImgFragment( IRenderManager manager, IControl pControl, String pTableId, int pRowIndex, String pId, boolean pChecked, boolean pEnabled, String pTooltip, String pRowDescription ){
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "img");
    _style_collector = new StringBuffer();
    String src = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", src, encode);
    if( pEnabled ){
      boolean writeParameter = true;
      if(  !(pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0 )){
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLESELECTROW);
      }
      else{    
        out.write( " onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim() );
        writeParameter = !(((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";") );
        if( writeParameter ){
          out.write( "(");
        }
        else{
          out.write("\"");      
        }
      }
      if( writeParameter ){    
        TagRenderer.writeEventParameter(out, pTableId, "", true);
        TagRenderer.writeEventParameter(out, pRowIndex, 0, false);
        TagRenderer.writeEventParameter(out, "event", false );
        TagRenderer.writeEventEnd(out);
      }
    }
    StringBuffer classValue = new StringBuffer();
    classValue.append( "urImgRbgImg" );
    if( pChecked ){
      classValue.append( "Chk" );
    }
    if( !pEnabled ){
      classValue.append( "Dsbl" );
    }
    TagRenderer.writeAttribute(out, "class", classValue, encode);
    // Radio images get a margin of 0 2px 0 1px, while checkbox images get margin 0.
    String margin = "0 2px 0 1px";
    _style_collector.append( "margin" + ":" + margin + ";");
    String idAttr = pId + "-img";
    if( !("-img").equals( idAttr ) ){
      TagRenderer.writeAttribute(out, "id", idAttr, encode);
    }
    if( (_style_collector.length() != 0) ){
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode );
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
  }



}
