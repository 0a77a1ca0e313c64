/*
 * Writes the HTML markup of a table-view control to the render manager's PrintWriter. render reads
 * each ITableView property once and passes the values to renderTableViewFragment. That method
 * writes an outer table with optional title and toolbar rows, plus a content row that holds the
 * inner data table. Lower fragment methods write the header row and cells, body rows and cells,
 * selection checkboxes or radio buttons, the footer, the paging images and the line indicator.
 * None keeps state: each takes its values as parameters and writes straight to the stream, so
 * valid markup depends on the nesting order of calls used here.
 */
package com.sap.ur.renderer.nn7;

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
 * Extends AbstractRenderer. Besides render, every fragment method is public and takes explicit
 * values, so a caller can emit one part, such as a single row or the footer, without a complete
 * ITableView. Before reading a custom handler string, each fragment still tests pControl with
 * instanceof ITableView, and it falls back to the default ClientEvent binding when that test
 * fails.
 */
public class TableViewRenderer extends AbstractRenderer {

    /**
     * General renderer for the control.
     *
     * @param pControl control to be rendered
     * @param pRenderManager current render manager
     *
     */
    public void render(IControl pControl,IRenderManager pRenderManager){
        // The cast throws ClassCastException if the render manager passes a control that is not an
        // ITableView; everything below relies on that interface.
        ITableView lThis = (ITableView)pControl;
        java.io.PrintWriter lWriter = pRenderManager.getWriter();

        // The short class name is the text after the last dot of the runtime class name, e.g.
        // a.b.TableView gives TableView. With no dot, lastIndexOf returns -1, the substring starts
        // at 0 and the whole name is kept.
        String lShortClassName = pControl.getClass().getName();
        lShortClassName = lShortClassName.substring(lShortClassName.lastIndexOf('.')+1);
        // When control marking is on, the markup is wrapped in an opening and a closing HTML
        // comment. Both prints test this same flag, so they always come in pairs around the
        // fragment output.
        boolean lControlMarking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        if(lControlMarking)
            lWriter.print("<!--URC:"+lShortClassName+"-->");

        // properties
        String lId = pControl.getId(); 
        // Each property is read once here and passed on by value, so the fragments work from one
        // snapshot. Later reads of the control are limited to the custom handler strings and the
        // header, row and cell objects being walked.
        TableViewDesign lDesign = lThis.getDesign(); 
        boolean lHeaderVisible = lThis.getHeaderVisible(); 
        boolean lFooterVisible = lThis.getFooterVisible(); 
        TableViewSelectionMode lSelectionMode = lThis.getSelectionMode(); 
        String lHeaderText = lThis.getHeaderText(); 
        boolean lIsTextTitle = lThis.getIsTextTitle(); 
        // The casts accept null unchanged. Title content, caption, toolbar and footer content are
        // tested for null before rendering, but the header is dereferenced whenever the header row
        // is visible and the rows collection is always dereferenced.
        IControl lTitleContent = (IControl)lThis.getTitleContent(); 
        TableViewNavigationMode lNavigationMode = lThis.getNavigationMode(); 
        int lVisibleFirstRow = lThis.getVisibleFirstRow(); 
        int lVisibleRowCount = lThis.getVisibleRowCount(); 
        int lRowCount = lThis.getRowCount(); 
        int lColCount = lThis.getColCount(); 
        String lWidth = lThis.getWidth(); 
        ITableViewHeaderRow lHeader = (ITableViewHeaderRow)lThis.getHeader(); 
        ICollection lRows = (ICollection)lThis.getRows(); 
        boolean lIsStandardFooter = lThis.getIsStandardFooter(); 
        IControl lFooterContent = (IControl)lThis.getFooterContent(); 
        boolean lInvisibleDataBefore = lThis.getInvisibleDataBefore(); 
        boolean lInvisibleDataAfter = lThis.getInvisibleDataAfter(); 
        String lSummary = lThis.getSummary(); 
        boolean lHasTitleCaption = lThis.getHasTitleCaption(); 
        ICaption lTitleCaption = (ICaption)lThis.getTitleCaption(); 
        boolean lHeaderRowVisible = lThis.getHeaderRowVisible(); 
        boolean lHasToolbar = lThis.getHasToolbar(); 
        IToolbar lToolbar = (IToolbar)lThis.getToolbar(); 
        String lAccessibilityDescription = lThis.getAccessibilityDescription(); 

        // Here, visibility only decides whether the outer table gets a visibility:hidden style
        // rule.
        Visibility lVisibility = lThis.getVisibility();


        // All values travel as positional arguments, so their order must match the parameter list
        // of renderTableViewFragment exactly. Design comes before id there, unlike the read order
        // above, and several neighbours share a type (the int counts and many booleans), so a
        // swapped pair would still compile.
        this.renderTableViewFragment(pRenderManager, pControl,
                                     lDesign, lId, lHeaderVisible, lFooterVisible, lSelectionMode, lHeaderText, lIsTextTitle, lTitleContent, 
                                     lNavigationMode, lVisibleFirstRow, lVisibleRowCount, lRowCount, lColCount, lWidth, lHeader, lRows, lIsStandardFooter, 
                                     lFooterContent, lInvisibleDataBefore, lInvisibleDataAfter, lSummary, lHasTitleCaption, lTitleCaption, lHeaderRowVisible, 
                                     lHasToolbar, lToolbar, lAccessibilityDescription, lVisibility);

        // Closes the marker opened before the fragment call; nothing of this control is written
        // after it.
        if(lControlMarking)
            lWriter.print("<!--/URC-->");

    }

    /**
     * Escapes the five characters that are special in HTML text and attributes, e.g. "a<b & 'c'"
     * becomes "a&lt;b &amp; &#39;c&#39;". All other characters pass through unchanged.
     */
    private static String escapeText(String pText) {
        // String.valueOf maps a null argument to the text null, so a null caption or header text
        // is written as that word rather than raising an exception.
        String lText = String.valueOf(pText);
        // The buffer starts at the input length and grows as entities lengthen the text, e.g. one
        // & becomes five characters.
        StringBuffer lResult = new StringBuffer(lText.length());
        for (int i = 0; i < lText.length(); i++) {
            char c = lText.charAt(i);
            switch (c) {
                case '<': lResult.append("&lt;"); break;
                case '>': lResult.append("&gt;"); break;
                case '&': lResult.append("&amp;"); break;
                case '"': lResult.append("&quot;"); break;
                case '\'': lResult.append("&#39;"); break;
                default: lResult.append(c);
            }
        }
        return lResult.toString();
    }

    /**
     * Writes the whole table-view markup from explicit values. The outer table's single tbody
     * holds a title row when pHeaderVisible, a toolbar row when pHasToolbar, and one content row.
     * That row's cell holds the inner table carrying the control id, with a thead when
     * pHeaderRowVisible, a tbody with one row per entry of pRows, and a tfoot when pFooterVisible.
     * With getIs508() the skip-to-start fragment follows the inner table. Tags open and close in
     * strict nesting order on the shared writer.
     */
    public void renderTableViewFragment(IRenderManager pRenderManager, IControl pControl, TableViewDesign pDesign, String pId, boolean pHeaderVisible, 
        boolean pFooterVisible, TableViewSelectionMode pSelectionMode, String pHeaderText, boolean pIsTextTitle, 
        IControl pTitleContent, TableViewNavigationMode pNavigationMode, int pVisibleFirstRow, int pVisibleRowCount, 
        int pRowCount, int pColCount, String pWidth, ITableViewHeaderRow pHeader, ICollection pRows, 
        boolean pIsStandardFooter, IControl pFooterContent, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, 
        String pSummary, boolean pHasTitleCaption, ICaption pTitleCaption, boolean pHeaderRowVisible, boolean pHasToolbar, 
        IToolbar pToolbar, String pAccessibilityDescription, Visibility pVisibility) {
        
            
            
        // properties
        String lId = pId; 
        // The l-prefixed locals copy the parameters one to one and none of them is reassigned
        // below.
        TableViewDesign lDesign = pDesign; 
        boolean lHeaderVisible = pHeaderVisible; 
        boolean lFooterVisible = pFooterVisible; 
        TableViewSelectionMode lSelectionMode = pSelectionMode; 
        String lHeaderText = pHeaderText; 
        boolean lIsTextTitle = pIsTextTitle; 
        IControl lTitleContent = pTitleContent; 
        TableViewNavigationMode lNavigationMode = pNavigationMode; 
        int lVisibleFirstRow = pVisibleFirstRow; 
        int lVisibleRowCount = pVisibleRowCount; 
        int lRowCount = pRowCount; 
        int lColCount = pColCount; 
        String lWidth = pWidth; 
        ITableViewHeaderRow lHeader = pHeader; 
        ICollection lRows = pRows; 
        boolean lIsStandardFooter = pIsStandardFooter; 
        IControl lFooterContent = pFooterContent; 
        boolean lInvisibleDataBefore = pInvisibleDataBefore; 
        boolean lInvisibleDataAfter = pInvisibleDataAfter; 
        String lSummary = pSummary; 
        boolean lHasTitleCaption = pHasTitleCaption; 
        ICaption lTitleCaption = pTitleCaption; 
        boolean lHeaderRowVisible = pHeaderRowVisible; 
        boolean lHasToolbar = pHasToolbar; 
        IToolbar lToolbar = pToolbar; 
        String lAccessibilityDescription = pAccessibilityDescription; 
        Visibility lVisibility = pVisibility; 

        // The system object supplies the getIs508() switch used for extra attributes and titles;
        // lower fragments also read the right-to-left flag and the spacer image source from it.
        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        // lStyles collects CSS declarations for the tag that is currently open. It is replaced
        // with a fresh buffer before another tag uses it, and it is written as one style attribute
        // just before that tag is closed.
        StringBuffer lStyles = new StringBuffer();
        // lEncodeAttr is false and is passed for fixed attribute values; the calls that write user
        // text, such as title and summary, pass true instead.
        boolean lEncodeAttr = false;



        
            // Outer layout table with zero padding, spacing and border and class urSTbvStd. Its
            // attributes continue until writeTagRightChar further down, so no child markup may be
            // written in between.
            TagRenderer.writeBeginTag(lWriter,"table"); 


            TagRenderer.writeAttribute(lWriter,"cellpadding","0",lEncodeAttr);

            TagRenderer.writeAttribute(lWriter,"cellspacing","0",lEncodeAttr);

            TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);
            String lTmpObject;
            TagRenderer.writeAttribute(lWriter,"class","urSTbvStd",lEncodeAttr); 

            lStyles = new StringBuffer(); 
            // Only Visibility.BLANK adds a rule here, visibility:hidden; any other visibility
            // value adds nothing.
            if(lVisibility==Visibility.BLANK)
                {
                    String lTmpVisibility = "hidden"; 
                    lStyles.append("visibility"+":").append(lTmpVisibility).append(";");
                }

  

            // An empty width suppresses the attribute. The same empty test on lWidth later sets
            // the pHasWidth flag passed to the header row.
            lTmpObject = lWidth;
            if(!"".equals(lTmpObject))
                TagRenderer.writeAttribute(lWriter,"width",lTmpObject,lEncodeAttr);

            // The outer table id is the control id plus the suffix -r, e.g. T1 gives T1-r. For an
            // empty id the concatenation equals the bare suffix, so the test compares against -r
            // and then leaves the attribute out.
            lTmpObject = lId+"-r";
            if(!"-r".equals(lTmpObject))
                TagRenderer.writeAttribute(lWriter,"id",lTmpObject,lEncodeAttr);

            // With getIs508() the outer table becomes focusable through ti and tabindex 0, is
            // tagged ct=TableView and gets a translated title; without it none of these four
            // attributes is written.
            if(lUISystem.getIs508())  
            {
                   lTmpObject = String.valueOf(0); 
                   TagRenderer.writeAttribute(lWriter,"ti",lTmpObject,lEncodeAttr); 

                   lTmpObject = String.valueOf(0); 
                   TagRenderer.writeAttribute(lWriter,"tabindex",lTmpObject,lEncodeAttr); 

                   lTmpObject = "TableView";
                   TagRenderer.writeAttribute(lWriter,"ct",lTmpObject,lEncodeAttr); 

                   StringBuffer lWhl = new StringBuffer();
                   // The title's first parameter is the header text when non-empty, otherwise the
                   // accessibility description. The other four are the same in both branches:
                   // column count, visible row count, row count, first visible row. E.g. header
                   // Orders, 5 columns, 10 visible, 42 rows, first row 11 gives Orders, 5, 10, 42,
                   // 11. lHeaderText must not be null, since equals is called on it.
                   if(!lHeaderText.equals("")){
                        List lParams = new ArrayList();
                        lParams.add(lHeaderText);
                        lParams.add((lColCount)+"");
                        lParams.add((lVisibleRowCount)+"");
                        lParams.add((lRowCount)+"");
                        lParams.add((lVisibleFirstRow)+"");
                        // The translation uses the locale of the current render context, so one
                        // table can produce different titles for different users.
                        lWhl.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", lParams,pRenderManager.getRenderContext().getLocale()));
                   }else{
                        List lParams = new ArrayList();
                        lParams.add(lAccessibilityDescription);
                        lParams.add((lColCount)+"");
                        lParams.add((lVisibleRowCount)+"");
                        lParams.add((lRowCount)+"");
                        lParams.add((lVisibleFirstRow)+"");
                        lWhl.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", lParams,pRenderManager.getRenderContext().getLocale()));
                   }
                   // The title is written with encoding on because it contains the header text or
                   // the description.
                   TagRenderer.writeAttribute(lWriter,"title",lWhl,true);
            }



           // a custom handler that does not end with ';' gets the default event parameters appended
           boolean lDefaultEventProcessing_Key = true; 
           // The custom key handler is only used when pControl is an ITableView and its trimmed
           // TABLEKEYDOWN string is non-empty; otherwise the default TABLEKEYDOWN client event is
           // written.
           if(pControl instanceof ITableView &&
              ((ITableView)pControl).getTABLEKEYDOWN().trim().length() != 0)  
           { 

               // The trimmed handler text opens the attribute as written, without escaping. E.g.
               // myKeyDown gives onkeydown="myKeyDown( and the default parameters follow, while
               // myKeyDown(); gives onkeydown="myKeyDown();" closed at once with no parameters.
               lWriter.write(" onkeydown="+"\""+
                             ((ITableView)pControl).getTABLEKEYDOWN().trim());

               lDefaultEventProcessing_Key = !((ITableView)pControl).getTABLEKEYDOWN().trim().endsWith(";"); 
               if(lDefaultEventProcessing_Key) 
                     lWriter.write("(");
               else 
                     lWriter.write("\"");
           }
           else
           { 

                TagRenderer.writeEventBegin(lWriter,"onkeydown",ClientEvent.TABLEKEYDOWN); 
          }

           // For the default event and for an unterminated custom handler, the table id is written
           // first, then the literal event, and writeEventEnd completes the attribute. A handler
           // ending in ';' skips this block because its quote is already closed.
           if(lDefaultEventProcessing_Key){ 
               TagRenderer.writeEventParameter( lWriter,lId,"",true);
               TagRenderer.writeEventParameter( lWriter,"event",false);
               TagRenderer.writeEventEnd(lWriter);

           } 
           // onactivate follows the same scheme as onkeydown, using the TABLEACTIVATE handler
           // string and client event with the same two parameters.
           boolean lDefaultEventProcessing_Activate = true; 
           if(pControl instanceof ITableView &&
              ((ITableView)pControl).getTABLEACTIVATE().trim().length() != 0)  
           { 

               lWriter.write(" onactivate="+"\""+
                             ((ITableView)pControl).getTABLEACTIVATE().trim());

               lDefaultEventProcessing_Activate = !((ITableView)pControl).getTABLEACTIVATE().trim().endsWith(";"); 
               if(lDefaultEventProcessing_Activate) 
                     lWriter.write("(");
               else 
                     lWriter.write("\"");
           }
           else
           { 

                TagRenderer.writeEventBegin(lWriter,"onactivate",ClientEvent.TABLEACTIVATE); 
          }

           if(lDefaultEventProcessing_Activate){ 
               TagRenderer.writeEventParameter( lWriter,lId,"",true);
               TagRenderer.writeEventParameter( lWriter,"event",false);
               TagRenderer.writeEventEnd(lWriter);

           } 

            // At this point only the visibility rule can be in lStyles, so a visible table gets no
            // style attribute at all.
            if(lStyles.length()!=0)
                TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
            // Ends the outer table's opening tag. Any attribute written after this point would
            // land in the content instead of on the table.
            TagRenderer.writeTagRightChar(lWriter); 

             


            // The outer tbody holds the title, toolbar and content rows in that order; it is
            // closed near the end of the method, after the content row.
            TagRenderer.writeBeginTag(lWriter,"tbody"); 

              TagRenderer.writeTagRightChar(lWriter); 


          if(lHeaderVisible){ 
            
              // The title row is a tr with a nested table; only design and the title inputs change
              // its markup.
              this.renderTableViewTitleFragment(pRenderManager,pControl,lDesign, 
                                                lSelectionMode, lColCount, 
                                                lHeaderText, lIsTextTitle, 
                                                lTitleContent, lHasTitleCaption, 
                                                lTitleCaption);


          }//if(lHeaderVisible 

          // The toolbar row and its cell are written whenever pHasToolbar is true. The toolbar
          // itself is rendered only when non-null, so a missing toolbar leaves an empty row.
          if(lHasToolbar){ 
            
            TagRenderer.writeBeginTag(lWriter,"tr"); 
              TagRenderer.writeTagRightChar(lWriter); 
              TagRenderer.writeBeginTag(lWriter,"td"); 
                TagRenderer.writeTagRightChar(lWriter); 

                   if(lToolbar != null){
                    // The toolbar is rendered through the render manager, which picks its
                    // renderer; its markup goes to the same writer inside this cell.
                    pRenderManager.render(lToolbar); 
                   }

                 TagRenderer.writeEndTag(lWriter,"td");
              TagRenderer.writeEndTag(lWriter,"tr");

          }//if(lHasToolbar 


          // The content row's single cell holds the inner table that carries the data, header and
          // footer.
          TagRenderer.writeBeginTag(lWriter,"tr"); 
              TagRenderer.writeTagRightChar(lWriter); 
                  TagRenderer.writeBeginTag(lWriter,"td"); 
                  TagRenderer.writeTagRightChar(lWriter); 
                  /*content*/
                         TagRenderer.writeBeginTag(lWriter,"table"); 

                           TagRenderer.writeAttribute(lWriter,"cellpadding","0",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"cellspacing","0",lEncodeAttr);

                           // A new buffer replaces the outer table's styles. empty-cells:show
                           // makes the browser draw borders around empty cells; the rule is
                           // written after the event and id attributes, just before the tag
                           // closes.
                           lStyles = new StringBuffer(); 
                           lTmpObject = "show";
                           lStyles.append("empty-cells"+":").append(lTmpObject).append(";");

                           // The inner table's onclick uses the TABLECLICK handler with the same
                           // custom-or-default scheme as onkeydown, passing the control id and the
                           // event.
                           boolean lDefaultEventProcessing_Click = true; 
                           if(pControl instanceof ITableView &&
                              ((ITableView)pControl).getTABLECLICK().trim().length() != 0)  
                           { 

                               lWriter.write(" onclick="+"\""+
                                             ((ITableView)pControl).getTABLECLICK().trim());

                               lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLECLICK().trim().endsWith(";"); 
                               if(lDefaultEventProcessing_Click) 
                                     lWriter.write("(");
                               else 
                                     lWriter.write("\"");
                           }
                           else
                           { 

                                TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLECLICK); 
                          }

                           if(lDefaultEventProcessing_Click){ 
                               TagRenderer.writeEventParameter( lWriter,lId,"",true);
                               TagRenderer.writeEventParameter( lWriter,"event",false);
                               TagRenderer.writeEventEnd(lWriter);

                           } 
                    // The inner table carries the plain control id, while the outer table has the
                    // -r suffix. Row, cell and header events pass this same id as the table id.
                    if(!"".equals(lId))
                        TagRenderer.writeAttribute(lWriter,"id",lId,lEncodeAttr); 

                    // Both the outer table (under getIs508()) and the inner table are tagged
                    // ct=TableView; the inner one gets it every time.
                    lTmpObject="TableView";
                    TagRenderer.writeAttribute(lWriter,"ct",lTmpObject,lEncodeAttr); 
  

                    lTmpObject="100%";
                    TagRenderer.writeAttribute(lWriter,"width",lTmpObject,lEncodeAttr); 


                    // A non-empty summary is written with encoding on, since it is free text.
                    lTmpObject = lSummary;
                    if(!"".equals(lTmpObject))
                        TagRenderer.writeAttribute(lWriter,"summary",lTmpObject,true); 

                    // nmi is 1 when rows carry a selection column and 0 when the selection mode is
                    // NONE.
                    if(lSelectionMode != TableViewSelectionMode.NONE)
                    {
                         lTmpObject = String.valueOf(1); 
                         TagRenderer.writeAttribute(lWriter,"nmi",lTmpObject,lEncodeAttr); 
                    }
                    else
                    {
                         lTmpObject = String.valueOf(0); 
                         TagRenderer.writeAttribute(lWriter,"nmi",lTmpObject,lEncodeAttr); 
              }
 

                    // Only the empty-cells rule is in the buffer, so the inner table always gets a
                    // style attribute.
                    if(lStyles.length()!=0)
                        TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
                    TagRenderer.writeTagRightChar(lWriter); 

                     // The header row needs lHeader to be non-null whenever pHeaderRowVisible is
                     // true, because getHeaderCells is called on it.
                     if(lHeaderRowVisible){ 
                       TagRenderer.writeBeginTag(lWriter,"thead"); 
                         TagRenderer.writeTagRightChar(lWriter); 


                         // The last argument is true when a table width was given. E.g. width
                         // 600px gives true and the last header cell then gets width=*; an empty
                         // width gives false, and that cell keeps its own width.
                         this.renderTableViewHeaderRowFragment(pRenderManager,pControl,lId, 
                                                               lDesign, 
                                                               lSelectionMode, 
                                                               lHeader.getHeaderCells(), 
                                                               lColCount, 
                                                               !lWidth.equals(""));

                       TagRenderer.writeEndTag(lWriter,"thead"); 
                     }


                    // The body tbody is written even when pRows is empty, giving an empty body
                    // between header and footer.
                    TagRenderer.writeBeginTag(lWriter,"tbody"); 
                    TagRenderer.writeTagRightChar(lWriter); 

                    // Rows are written in iterator order. The alternating flag is true when the
                    // collection's current index is even, so under ALTERNATING design the rows at
                    // indexes 0, 2 and 4 get the Alt cell class. The same index becomes the row
                    // position used in rr, in event parameters and in the selection controls.
                    ListIterator lIter = lRows.getListIterator(); 
                    while(lIter.hasNext())
                    {
                      ITableViewRow lTableRow = (ITableViewRow)lIter.next(); 

                        // The control id is passed twice, as pId and as pTableId, so both names
                        // inside the row fragment refer to the table.
                        this.renderTableViewRowFragment(pRenderManager,pControl,lId, 
                                                        lId, 
                                                        lTableRow,
                                                        lTableRow.getCells(), lRows.getCurrentIndex()%2==0, 
                                                        lSelectionMode, 
                                                        lNavigationMode, 
                                                        lDesign, 
                                                        lRows.getCurrentIndex(), 
                                                        lRowCount, lVisibleFirstRow, lColCount);
                    }//while(lIter.hasNext())
                    TagRenderer.writeEndTag(lWriter,"tbody"); 


            /*structure footer*/
                    if(lFooterVisible){
                          // The footer goes after the tbody inside the inner table. It receives
                          // the rows collection, but its paging state comes from the explicit
                          // flags and counts.
                          this.renderTableViewFooterFragment(pRenderManager,pControl,lId, 
                                                             lColCount, 
                                                             lDesign, lRows, 
                                                             lNavigationMode, 
                                                             lInvisibleDataBefore, 
                                                             lInvisibleDataAfter, 
                                                             lIsStandardFooter, 
                                                             lFooterContent, 
                                                             lVisibleFirstRow, 
                                                             lVisibleRowCount, 
                                                             lRowCount);

                    }//if(footervisible)

                   // The inner table is closed before the skip-to-start fragment, so that markup
                   // sits beside the table inside the content cell.
                   TagRenderer.writeEndTag(lWriter,"table"); 

                      if(lUISystem.getIs508()) 
                      {
                         // A new UrBaseRenderer is created on each call and receives the control
                         // id, the literal Table and the accessibility description.
                         UrBaseRenderer lBaseRenderer = new UrBaseRenderer();
                         lBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager,pControl,lId,"Table",lAccessibilityDescription);
                      } 

                 // The closing order mirrors the opening order: content cell, content row, outer
                 // tbody, outer table.
                 TagRenderer.writeEndTag(lWriter,"td");
              TagRenderer.writeEndTag(lWriter,"tr");

        TagRenderer.writeEndTag(lWriter,"tbody");
    TagRenderer.writeEndTag(lWriter,"table"); 

    }



    /**
     * Writes the title row: a tr and td wrapping a full-width nested table with one nowrap cell of
     * class urSTbvTit. The cell holds the escaped header text when pIsTextTitle is set. Otherwise
     * it holds a nowrap span with the caption when pHasTitleCaption is set, or else a span of
     * class urFontStd with the title content.
     */
    public void renderTableViewTitleFragment(IRenderManager pRenderManager, IControl pControl, TableViewDesign pDesign, 
        TableViewSelectionMode pSelectionMode, int pColCount, String pHeaderText, boolean pIsTextTitle, 
        IControl pTitleContent, boolean pHasTitleCaption, ICaption pTitleCaption) {
        
            
            
        // properties
        TableViewDesign lDesign = pDesign; 
        TableViewSelectionMode lSelectionMode = pSelectionMode; 
        int lColCount = pColCount; 
        String lHeaderText = pHeaderText; 
        boolean lIsTextTitle = pIsTextTitle; 
        IControl lTitleContent = pTitleContent; 
        boolean lHasTitleCaption = pHasTitleCaption; 
        ICaption lTitleCaption = pTitleCaption; 

        // The writer is fetched again from the render manager, so this fragment writes into
        // whatever tag the caller left open.
        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        

        /*title structure start*/
             TagRenderer.writeBeginTag(lWriter,"tr"); 
           TagRenderer.writeTagRightChar(lWriter); 
            TagRenderer.writeBeginTag(lWriter,"td"); 
           TagRenderer.writeTagRightChar(lWriter); 
          // The nested title table spans the full width with zero padding, border and spacing.
          TagRenderer.writeBeginTag(lWriter,"table"); 

            TagRenderer.writeAttribute(lWriter,"cellpadding","0",lEncodeAttr);

            TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);

            TagRenderer.writeAttribute(lWriter,"cellspacing","0",lEncodeAttr);

            TagRenderer.writeAttribute(lWriter,"width","100%",lEncodeAttr);

            // The nested table's class depends only on the design: urSTbvHdrTransStd for
            // TRANSPARENT and urSTbvHdrStd for any other design.
            StringBuffer lClass = new StringBuffer();
            if(lDesign == TableViewDesign.TRANSPARENT)
                lClass.append("urSTbvHdrTransStd");
            else
                lClass.append("urSTbvHdrStd");

            if (lClass.length() != 0)
                TagRenderer.writeAttribute(lWriter,"class",lClass,lEncodeAttr);
           TagRenderer.writeTagRightChar(lWriter); 
            TagRenderer.writeBeginTag(lWriter,"tr"); 
              TagRenderer.writeTagRightChar(lWriter); 
                     TagRenderer.writeBeginTag(lWriter,"td"); 
                    TagRenderer.writeAttribute(lWriter,"class","urSTbvTit",lEncodeAttr); 

                    TagRenderer.writeAttribute(lWriter,"width","100%",lEncodeAttr); 
                    String lTmpObject;
                    lTmpObject = "";
                    // nowrap is written with an empty value, which keeps the title on one line.
                    TagRenderer.writeAttribute(lWriter,"nowrap",lTmpObject,lEncodeAttr); 
              TagRenderer.writeTagRightChar(lWriter); 

           // A text title takes precedence over caption and content, and a caption takes
           // precedence over content.
           if(lIsTextTitle)
           { 
               // The header text is escaped, so characters such as < or & in it cannot open tags
               // in the output.
               lWriter.write(escapeText(lHeaderText));
           }//if(lIsTextTitle
           else {    
           if(lHasTitleCaption){ 

            // Caption span with white-space:nowrap, so a caption stays on one line inside the
            // title cell.
            TagRenderer.writeBeginTag(lWriter,"span"); 

            lStyles = new StringBuffer(); 
            String lTmpWhiteSpace = "nowrap";
            lStyles.append("white-space"+":").append(lTmpWhiteSpace).append(";");
            if(lStyles.length()!=0)
                TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
            TagRenderer.writeTagRightChar(lWriter); 

                // A null caption leaves the span empty rather than failing.
                if(lTitleCaption != null){
                pRenderManager.render(lTitleCaption); 
                }


            TagRenderer.writeEndTag(lWriter,"span");

            }else{    

            // Content span of class urFontStd; a null title content leaves it empty.
            TagRenderer.writeBeginTag(lWriter,"span"); 

              TagRenderer.writeAttribute(lWriter,"class","urFontStd",lEncodeAttr); 

            TagRenderer.writeTagRightChar(lWriter); 
                if(lTitleContent!=null){
                pRenderManager.render(lTitleContent); 
                }


            TagRenderer.writeEndTag(lWriter,"span");

           }
           } 

                    // Closes title cell, inner row, nested table, outer cell and outer row in
                    // reverse order of opening.
                    TagRenderer.writeEndTag(lWriter,"td");


         TagRenderer.writeEndTag(lWriter,"tr");

          TagRenderer.writeEndTag(lWriter,"table");

        TagRenderer.writeEndTag(lWriter,"td");

      TagRenderer.writeEndTag(lWriter,"tr");
            /*title structure end*/

    }

    /**
     * Writes the header tr: an optional selection column header first, then one th per entry of
     * pHeaderCells via renderTableViewHeaderCellFragment. The cell index and collection length are
     * read from pHeaderCells at each step, and pHasWidth is passed through unchanged to decide the
     * width of the last column.
     */
    public void renderTableViewHeaderRowFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, 
        TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, ICollection pHeaderCells, 
        int pColCount, boolean pHasWidth) {
        
            
            
        // properties
        String lTableId = pTableId; 
        TableViewDesign lDesign = pDesign; 
        TableViewSelectionMode lSelectionMode = pSelectionMode; 
        ICollection lHeaderCells = pHeaderCells; 
        int lColCount = pColCount; 
        boolean lHasWidth = pHasWidth; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        
           TagRenderer.writeBeginTag(lWriter,"tr"); 
              TagRenderer.writeTagRightChar(lWriter);
               // The extra th exists only when rows have a selection column, which keeps the
               // header aligned with the 16px selection cell written by
               // renderTableViewRowFragment.
               if(lSelectionMode != TableViewSelectionMode.NONE)
               {
                       TagRenderer.writeBeginTag(lWriter,"th"); 

                       lStyles = new StringBuffer(); 
                       // The 16px width matches the selection cell of each body row.
                       String lTmpWidth = "16px";
                       lStyles.append("width"+":").append(lTmpWidth).append(";");
                       // Only MULTISELECTWITHOPTIONS makes this th focusable, because only then
                       // does it contain the select-menu button.
                       String lTmpAttrs;if(lSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS){
                         lTmpAttrs = String.valueOf(0); 
                         TagRenderer.writeAttribute(lWriter,"tabindex",lTmpAttrs,lEncodeAttr); 

                         lTmpAttrs = String.valueOf(0); 
                         TagRenderer.writeAttribute(lWriter,"ti",lTmpAttrs,lEncodeAttr); 
                         

                       }//if(lSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS)

                       // This th takes the First class, so when it is present the first data
                       // header cell gets Std instead.
                       StringBuffer lClass = new StringBuffer(); 

                       if(lDesign == TableViewDesign.TRANSPARENT)
                           lClass.append("urSTbvColHdrLvl1TransFirst");
                       else
                           lClass.append("urSTbvColHdrLvl1First");


                       TagRenderer.writeAttribute(lWriter,"class",lClass,lEncodeAttr); 


                       if(lStyles.length()!=0)
                           TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
                       TagRenderer.writeTagRightChar(lWriter); 

                    // The th holds either the select-menu button or, for the other selection
                    // modes, a single space.
                    if(lSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS){
                       TagRenderer.writeBeginTag(lWriter,"button"); 

                        // type=button keeps the button from acting as a form submit button.
                        TagRenderer.writeAttribute(lWriter,"type","button",lEncodeAttr);


                            TagRenderer.writeAttribute(lWriter,"class","urSTbvColHdrSelPopupIcon",lEncodeAttr);

                         // The button id is the table id plus _ur_selmenu, e.g. T1 gives
                         // T1_ur_selmenu; an empty table id leaves the id out.
                         lTmpAttrs = lTableId+"_ur_selmenu";
                         if(!"_ur_selmenu".equals(lTmpAttrs))
                             TagRenderer.writeAttribute(lWriter,"id",lTmpAttrs,lEncodeAttr);

                       // Click and keydown both use the TABLEOPENSELECTMENU handler, so one custom
                       // string serves mouse and keyboard. Each attribute applies the
                       // terminated-or-unterminated rule on its own.
                       boolean lDefaultEventProcessing_Click = true; 
                       if(pControl instanceof ITableView &&
                          ((ITableView)pControl).getTABLEOPENSELECTMENU().trim().length() != 0)  
                       { 

                           lWriter.write(" onclick="+"\""+
                                         ((ITableView)pControl).getTABLEOPENSELECTMENU().trim());

                           lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLEOPENSELECTMENU().trim().endsWith(";"); 
                           if(lDefaultEventProcessing_Click) 
                                 lWriter.write("(");
                           else 
                                 lWriter.write("\"");
                       }
                       else
                       { 

                            TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLEOPENSELECTMENU); 
                      }

                       if(lDefaultEventProcessing_Click){ 
                           TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                           TagRenderer.writeEventParameter( lWriter,"event",false);
                           TagRenderer.writeEventEnd(lWriter);

                       } 
                       boolean lDefaultEventProcessing_Key = true; 
                       if(pControl instanceof ITableView &&
                          ((ITableView)pControl).getTABLEOPENSELECTMENU().trim().length() != 0)  
                       { 

                           lWriter.write(" onkeydown="+"\""+
                                         ((ITableView)pControl).getTABLEOPENSELECTMENU().trim());

                           lDefaultEventProcessing_Key = !((ITableView)pControl).getTABLEOPENSELECTMENU().trim().endsWith(";"); 
                           if(lDefaultEventProcessing_Key) 
                                 lWriter.write("(");
                           else 
                                 lWriter.write("\"");
                       }
                       else
                       { 

                            TagRenderer.writeEventBegin(lWriter,"onkeydown",ClientEvent.TABLEOPENSELECTMENU); 
                      }

                       if(lDefaultEventProcessing_Key){ 
                           TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                           TagRenderer.writeEventParameter( lWriter,"event",false);
                           TagRenderer.writeEventEnd(lWriter);

                       } 
                       // The tooltip is the translation of the open-select-menu key with an empty
                       // parameter list, in the render context locale.
                       StringBuffer lWhl = new StringBuffer();
                       List lParams = new ArrayList();
                       lWhl.append(TagRenderer.translate("#SAPUR_TBV_OPENSELECTMENU", lParams,pRenderManager.getRenderContext().getLocale()));
                       TagRenderer.writeAttribute(lWriter,"title",lWhl,lEncodeAttr);
                    TagRenderer.writeTagRightChar(lWriter); 
                       TagRenderer.writeEndTag(lWriter,"button");


                    } 
                          else{ 
                       // The other selection modes get a single space, so the cell is not empty.
                       TagRenderer.writeSpace(lWriter); 

                    } 
                       TagRenderer.writeEndTag(lWriter,"th");


               } 


                  // Each header cell gets its position in the collection and the collection
                  // length. The position drives the First, Std and Last classes and the width rule
                  // for the last column.
                  ListIterator lIter = lHeaderCells.getListIterator(); 
                  while(lIter.hasNext())
                  {
                      ITableViewHeaderCell lHeaderCell = (ITableViewHeaderCell)lIter.next(); 
                      this.renderTableViewHeaderCellFragment(pRenderManager, pControl,
                                                             lTableId, lDesign, 
                                                             lSelectionMode, 
                                                             lHeaderCell, 
                                                             lHeaderCells.getCurrentIndex(), 
                                                             lHeaderCells.getLength(), 
                                                             lColCount, 
                                                             lHeaderCell.getId(), 
                                                             lHasWidth);
              }//while(lIter.hasNext())

        // The header tr is closed here; the caller wraps it in thead.
        TagRenderer.writeEndTag(lWriter,"tr");

    }

    /**
     * Writes one header th. With sort state DISABLED the th holds caption or content directly. For
     * any other sort state it holds a nested table with a title cell and a sort icon cell, whose
     * button shares the th's sort handler. Both forms pick the CSS class by position and design,
     * and pass the table id and pCellIndex to the client events.
     */
    public void renderTableViewHeaderCellFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, 
        TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, ITableViewHeaderCell pHeaderCell, 
        int pCellIndex, int pLength, int pColCount, String pId, 
        boolean pHasWidth) {
        
            
            
        // properties
        String lTableId = pTableId; 
        TableViewDesign lDesign = pDesign; 
        TableViewSelectionMode lSelectionMode = pSelectionMode; 
        ITableViewHeaderCell lHeaderCell = pHeaderCell; 
        int lCellIndex = pCellIndex; 
        int lLength = pLength; 
        int lColCount = pColCount; 
        String lId = pId; 
        boolean lHasWidth = pHasWidth; 



        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        // DISABLED selects the plain form; ASCENDING, DESCENDING and any other sort state select
        // the sortable form further below.
        if(lHeaderCell.getSortState() == SortState.DISABLED){ 

                    TagRenderer.writeBeginTag(lWriter,"th"); 


                     lStyles = new StringBuffer(); 
                     String lTmpObject;
                     // The header cell id is written only when non-empty; the headers attribute of
                     // data cells refers to th ids like this one.
                     lTmpObject = lHeaderCell.getId();
                     if(!"".equals(lTmpObject))
                         TagRenderer.writeAttribute(lWriter,"id",lTmpObject,lEncodeAttr);
                     if(true){ 
                        // The plain th is focusable through tabindex and ti 0, like the sortable
                        // one.
                        lTmpObject = String.valueOf(0);
                        TagRenderer.writeAttribute(lWriter,"tabindex",lTmpObject,lEncodeAttr); 
                      
                        lTmpObject = String.valueOf(0);
                        TagRenderer.writeAttribute(lWriter,"ti",lTmpObject,lEncodeAttr); 

                     }//if(true)

                     // The plain form's title translates the header-whl key with the sort key,
                     // caption and tooltip as parameters, and is written with encoding on.
                     if(lUISystem.getIs508())  
                     {
                        StringBuffer lWhl = new StringBuffer();
                        List lParams = new ArrayList();
                        lParams.add("#SAPUR_TBV_HEADER_SORT");
                        lParams.add(lHeaderCell.getCaption());
                        lParams.add(lHeaderCell.getTooltip());
                        lWhl.append(TagRenderer.translate("#SAPUR_TBV_HEADER_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(lWriter,"title",lWhl,true); 
                     }


                    // For the last column (pCellIndex equal to pColCount-1, e.g. 4 of 5) the width
                    // attribute is * when the table has a width and the cell's own width
                    // otherwise. Other columns put a non-empty width into the style instead. The
                    // test uses the column count, not pLength.
                    if(lCellIndex == lColCount-1) 
                       if(lHasWidth) 
                          TagRenderer.writeAttribute( lWriter,"width","*",lEncodeAttr); 
                       else 
                          TagRenderer.writeAttribute( lWriter,"width",lHeaderCell.getWidth(),lEncodeAttr); 

                     else   
                        if (!"".equals(lHeaderCell.getWidth())) 
                            lStyles.append("width"+":").append(lHeaderCell.getWidth()).append(";");

                    // With wrapping off, an empty nowrap attribute is written.
                    if (!lHeaderCell.getWrapping()){
                       lTmpObject = "";
                       TagRenderer.writeAttribute( lWriter,"nowrap",lTmpObject,lEncodeAttr); 
                    } 
                        // The click handler gets the table id, the cell index and the event, so
                        // the client can tell which column was clicked.
                        boolean lDefaultEventProcessing_Click = true; 
                        if(pControl instanceof ITableView &&
                           ((ITableView)pControl).getTABLEHEADERCELLCLICK().trim().length() != 0)  
                        { 

                            lWriter.write(" onclick="+"\""+
                                          ((ITableView)pControl).getTABLEHEADERCELLCLICK().trim());

                            lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLEHEADERCELLCLICK().trim().endsWith(";"); 
                            if(lDefaultEventProcessing_Click) 
                                  lWriter.write("(");
                            else 
                                  lWriter.write("\"");
                        }
                        else
                        { 

                             TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLEHEADERCELLCLICK); 
                       }

                        if(lDefaultEventProcessing_Click){ 
                            TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                            TagRenderer.writeEventParameter( lWriter,lCellIndex,0,false);
                            TagRenderer.writeEventParameter( lWriter,"event",false);
                            TagRenderer.writeEventEnd(lWriter);

                        } 
                     // The class is urSTbvColHdrLvl1, then Trans for TRANSPARENT, then a position
                     // suffix; e.g. a transparent first cell with selection NONE gives
                     // urSTbvColHdrLvl1TransFirst.
                     StringBuffer lClass = new StringBuffer();
                     lClass.append("urSTbvColHdrLvl1");
                     if(lDesign == TableViewDesign.TRANSPARENT)
                        lClass.append("Trans");

                         // The first cell gets First only without a selection column, since that
                         // column already has the First class. The index-0 test runs before the
                         // last-cell test, so index 0 with length 1 never becomes Last.
                         if(lCellIndex==0){
                           if (lSelectionMode == TableViewSelectionMode.NONE)  
                              lClass.append("First");
                           else 
                              lClass.append("Std");

                         }
                               else if(lCellIndex==lLength-1){    
                                 lClass.append("Last");
                               }else{
                                 lClass.append("Std");
                               }



                     TagRenderer.writeAttribute(lWriter,"class",lClass,lEncodeAttr); 

                        // Clickable cells add cursor:hand to the style.
                        if(lHeaderCell.getIsClickable()) {
                            lTmpObject = "hand";
                            lStyles.append("cursor"+":").append(lTmpObject).append(";");
                          }

                     // Alignment follows reading direction. ENDOFLINE gives right in left-to-right
                     // and left in right-to-left; RIGHT adds right only in left-to-right;
                     // FORCEDLEFT adds left only in right-to-left. CENTER and JUSTIFY ignore
                     // direction, and any other value adds no text-align.
                     if(lHeaderCell.getHAlign() == CellHAlign.ENDOFLINE){
                         if(lUISystem.getIsRTL()){
                            lTmpObject = "left"; 
                            lStyles.append("text-align"+":").append(lTmpObject).append(";");

                         }else{
                            lTmpObject = "right"; 
                            lStyles.append("text-align"+":").append(lTmpObject).append(";");

                         }
                            
                    }else if(lHeaderCell.getHAlign() == CellHAlign.RIGHT){ 
                            if(!lUISystem.getIsRTL()){
                                lTmpObject = "right";
                            lStyles.append("text-align"+":").append(lTmpObject).append(";");

                            }


                       } else if(lHeaderCell.getHAlign() == CellHAlign.CENTER){ 
                             lTmpObject = "center";
                               lStyles.append("text-align"+":").append(lTmpObject).append(";");

                       } else if(lHeaderCell.getHAlign() == CellHAlign.JUSTIFY){ 
                             lTmpObject = "justify";
                               lStyles.append("text-align"+":").append(lTmpObject).append(";");


                       }else if(lHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT){ 
                              if(lUISystem.getIsRTL()){
                                 lTmpObject = "left";
                               lStyles.append("text-align"+":").append(lTmpObject).append(";");

                              }

                       
                       }

                     // All style rules are written together after the class, so this attribute
                     // must stay before writeTagRightChar.
                     if(lStyles.length()!=0)
                         TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
                 TagRenderer.writeTagRightChar(lWriter); 

             // Content choice mirrors the title: a text header is escaped, otherwise the header
             // caption goes in a nowrap span, otherwise the header content goes in a urFontStd
             // span; the last two are skipped when null.
             if(lHeaderCell.getIsTextHeader()){ 
                 lWriter.write(escapeText(lHeaderCell.getCaption()));

             }else{ //if(lHeaderCell.getIsTextHeader())
             if(lHeaderCell.getHasHeaderCaption()){ 

             TagRenderer.writeBeginTag(lWriter,"span"); 

             lStyles = new StringBuffer(); 
             String lTmpWhiteSpace = "nowrap";
             lStyles.append("white-space"+":").append(lTmpWhiteSpace).append(";");
             if(lStyles.length()!=0)
                 TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
             TagRenderer.writeTagRightChar(lWriter); 

                 if(lHeaderCell.getHeaderCaption() != null){
                     pRenderManager.render(lHeaderCell.getHeaderCaption()); 
                 }

                 TagRenderer.writeEndTag(lWriter,"span");

                     }else{

             TagRenderer.writeBeginTag(lWriter,"span"); 

                TagRenderer.writeAttribute(lWriter,"class","urFontStd",lEncodeAttr); 

             TagRenderer.writeTagRightChar(lWriter); 
                 if(lHeaderCell.getHeaderContent()!=null){
                     pRenderManager.render(lHeaderCell.getHeaderContent()); 
                 }

            TagRenderer.writeEndTag(lWriter,"span");

                    }
             }//if(lHeaderCell.getIsTextHeader())
                 // Closes the plain th; the sortable branch below is the only other path.
                 TagRenderer.writeEndTag(lWriter,"th");


        }else{ 

           // Sortable form: the th itself is focusable and clickable, and its inner table splits
           // title and sort icon.
           TagRenderer.writeBeginTag(lWriter,"th"); 


             /* structure for headerCell */
             lStyles = new StringBuffer(); 
             String lTmpObject;

             // Same id rule as the plain form: only a non-empty cell id is written.
             lTmpObject = lHeaderCell.getId();
             if(!"".equals(lTmpObject))
                TagRenderer.writeAttribute(lWriter,"id",lTmpObject,lEncodeAttr);

              // The th's click uses the TABLEHEADERCELLSORT handler with the table id, the cell
              // index and the event.
              boolean lDefaultEventProcessing_Click = true; 
              if(pControl instanceof ITableView &&
                 ((ITableView)pControl).getTABLEHEADERCELLSORT().trim().length() != 0)  
              { 

                  lWriter.write(" onclick="+"\""+
                                ((ITableView)pControl).getTABLEHEADERCELLSORT().trim());

                  lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLEHEADERCELLSORT().trim().endsWith(";"); 
                  if(lDefaultEventProcessing_Click) 
                        lWriter.write("(");
                  else 
                        lWriter.write("\"");
              }
              else
              { 

                   TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLEHEADERCELLSORT); 
             }

              if(lDefaultEventProcessing_Click){ 
                  TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                  TagRenderer.writeEventParameter( lWriter,lCellIndex,0,false);
                  TagRenderer.writeEventParameter( lWriter,"event",false);
                  TagRenderer.writeEventEnd(lWriter);

              } 
               // tabindex 0 puts the th in the keyboard tab order; the icon button inside gets -1,
               // so tabbing stops once per column.
               lTmpObject = String.valueOf(0);
            TagRenderer.writeAttribute( lWriter,"tabindex",lTmpObject,lEncodeAttr); 

            lTmpObject = String.valueOf(0);
            TagRenderer.writeAttribute( lWriter,"ti",lTmpObject,lEncodeAttr); 

            // In this form the last column gets width=* whatever pHasWidth says; other columns
            // again use the style rule.
            if(lCellIndex  == lColCount-1){   
                TagRenderer.writeAttribute( lWriter,"width","*",lEncodeAttr); 

            }else {
                if (!"".equals(lHeaderCell.getWidth()))
                    lStyles.append("width"+":").append(lHeaderCell.getWidth()).append(";");
            }



            if (!lHeaderCell.getWrapping()){
              lTmpObject = "";
              TagRenderer.writeAttribute( lWriter,"nowrap",lTmpObject,lEncodeAttr); 
            }

            // A non-empty tooltip becomes the th title, with encoding on; with getIs508() the
            // inner title cell gets its own title further down.
            lTmpObject = lHeaderCell.getTooltip();
            if(!"".equals(lTmpObject))
               TagRenderer.writeAttribute(lWriter,"title",lTmpObject,true);


           // The class rule is the same as in the plain form, but it reads pDesign directly;
           // lDesign holds the same value.
           StringBuffer lClass = new StringBuffer();
           lClass.append("urSTbvColHdrLvl1");
           if(pDesign == TableViewDesign.TRANSPARENT)
              lClass.append("Trans");

               if(lCellIndex==0){
                 if (lSelectionMode == TableViewSelectionMode.NONE)  
                    lClass.append("First");
                 else 
                    lClass.append("Std");

               }
                     else if(lCellIndex==lLength-1){    
                       lClass.append("Last");
                     }else{
                       lClass.append("Std");
                     }


               TagRenderer.writeAttribute(lWriter,"class",lClass,lEncodeAttr);

            // Clickable cells add cursor:hand, as in the plain form.
            if(lHeaderCell.getIsClickable()) {
                    lTmpObject = "hand";
                    lStyles.append("cursor"+":").append(lTmpObject).append(";");
            }

           if(lStyles.length()!=0)
               TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
           TagRenderer.writeTagRightChar(lWriter); 
           /* end structure for headerCell */

       TagRenderer.writeBeginTag(lWriter,"table"); 
            // Full-width nested table inside the th, holding one row of two cells.
            TagRenderer.writeAttribute(lWriter,"cellpadding","0",lEncodeAttr);

            TagRenderer.writeAttribute(lWriter,"cellspacing","0",lEncodeAttr);

           TagRenderer.writeAttribute(lWriter,"width","100%",lEncodeAttr); 

           TagRenderer.writeTagRightChar(lWriter); 
            TagRenderer.writeBeginTag(lWriter,"tr"); 
              TagRenderer.writeTagRightChar(lWriter); 
                   // Title cell of class urSTbvColHdrTtl, full width and nowrap, next to the icon
                   // cell.
                   TagRenderer.writeBeginTag(lWriter,"td"); 

                  TagRenderer.writeAttribute(lWriter,"class","urSTbvColHdrTtl",lEncodeAttr); 

                   TagRenderer.writeAttribute(lWriter,"width","100%",lEncodeAttr); 
                   // A fresh style buffer is started for the title cell, because the th's styles
                   // are already written.
                   lStyles = new StringBuffer(); 
                   lTmpObject = "";
                   TagRenderer.writeAttribute(lWriter,"nowrap",lTmpObject,lEncodeAttr); 
              // Here the alignment goes to the title cell instead of the th, using the same
              // direction rules as the plain form.
              if(lHeaderCell.getHAlign() == CellHAlign.ENDOFLINE){
                     if(lUISystem.getIsRTL()){
                           lTmpObject = "left"; 
                           lStyles.append("text-align"+":").append(lTmpObject).append(";");
                     }
                     else{
                          lTmpObject = "right"; 
                          lStyles.append("text-align"+":").append(lTmpObject).append(";");
                 }
           }else if(lHeaderCell.getHAlign() == CellHAlign.RIGHT){ 
                   if(!lUISystem.getIsRTL()){
                     lTmpObject = "right"; 
                     lStyles.append("text-align"+":").append(lTmpObject).append(";");
                   }
           } else if(lHeaderCell.getHAlign() == CellHAlign.CENTER){ 
                   lTmpObject = "center"; 
                   lStyles.append("text-align"+":").append(lTmpObject).append(";");
           } else if(lHeaderCell.getHAlign() == CellHAlign.JUSTIFY){ 
                   lTmpObject = "justify"; 
                   lStyles.append("text-align"+":").append(lTmpObject).append(";");
          }else if(lHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT){ 
                 if(lUISystem.getIsRTL()){
                     lTmpObject = "left"; 
                     lStyles.append("text-align"+":").append(lTmpObject).append(";");
                   }
          }
          // The title cell's title translates the sort-whl key with five parameters: sort key,
          // caption, a state key, change key, tooltip. ASCENDING uses the ascending key,
          // DESCENDING the descending key, and any other state the unsorted key.
          if(lUISystem.getIs508()){
                    if(lHeaderCell.getSortState() == SortState.ASCENDING){

                        StringBuffer lWhl = new StringBuffer();
                        List lParams = new ArrayList();
                        lParams.add("#SAPUR_TBV_HEADER_SORT");
                        lParams.add(lHeaderCell.getCaption());
                        lParams.add("#SAPUR_TBV_HEADER_ASC");
                        lParams.add("#SAPUR_TBV_HEADER_CHANGE");
                        lParams.add(lHeaderCell.getTooltip());
                        lWhl.append(TagRenderer.translate("#SAPUR_TBV_HEADER_SORT_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(lWriter,"title",lWhl,true);
                    } else if(lHeaderCell.getSortState() == SortState.DESCENDING){

                        StringBuffer lWhl = new StringBuffer();
                        List lParams = new ArrayList();
                        lParams.add("#SAPUR_TBV_HEADER_SORT");
                        lParams.add(lHeaderCell.getCaption());
                        lParams.add("#SAPUR_TBV_HEADER_DESC");
                        lParams.add("#SAPUR_TBV_HEADER_CHANGE");
                        lParams.add(lHeaderCell.getTooltip());
                        lWhl.append(TagRenderer.translate("#SAPUR_TBV_HEADER_SORT_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(lWriter,"title",lWhl,true);
                    }else{

                        StringBuffer lWhl = new StringBuffer();
                        List lParams = new ArrayList();
                        lParams.add("#SAPUR_TBV_HEADER_SORT");
                        lParams.add(lHeaderCell.getCaption());
                        lParams.add("#SAPUR_TBV_HEADER_UNSORTED");
                        lParams.add("#SAPUR_TBV_HEADER_CHANGE");
                        lParams.add(lHeaderCell.getTooltip());
                        lWhl.append(TagRenderer.translate("#SAPUR_TBV_HEADER_SORT_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(lWriter,"title",lWhl,true);
                    }

          }

             if(lStyles.length()!=0){
                 TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
             }
             TagRenderer.writeTagRightChar(lWriter); 

             // Same content choice as the plain form, except that a header caption is wrapped in
             // nobr instead of a nowrap span.
             if(lHeaderCell.getIsTextHeader()){ 
                 lWriter.write(escapeText(lHeaderCell.getCaption()));

             }else{ //if(lHeaderCell.getIsTextHeader())
             if(lHeaderCell.getHasHeaderCaption()){ 

             TagRenderer.writeBeginTag(lWriter,"nobr"); 


             TagRenderer.writeTagRightChar(lWriter); 
                 if(lHeaderCell.getHeaderCaption() != null){
                     pRenderManager.render(lHeaderCell.getHeaderCaption()); 
                 }


                 TagRenderer.writeEndTag(lWriter,"nobr");

                     }else{

            TagRenderer.writeBeginTag(lWriter,"span"); 

                TagRenderer.writeAttribute(lWriter,"class","urFontStd",lEncodeAttr); 

            TagRenderer.writeTagRightChar(lWriter); 
                 if(lHeaderCell.getHeaderContent()!=null){
                     pRenderManager.render(lHeaderCell.getHeaderContent()); 
                 }


                TagRenderer.writeEndTag(lWriter,"span");

                    }
               }//if(lHeaderCell.getIsTextHeader())


              TagRenderer.writeEndTag(lWriter,"td");


              // Icon cell of class urSTbvSortIconCell holding one button.
              TagRenderer.writeBeginTag(lWriter,"td"); 

             TagRenderer.writeAttribute(lWriter,"class","urSTbvSortIconCell",lEncodeAttr); 

             TagRenderer.writeTagRightChar(lWriter); 

             TagRenderer.writeBeginTag(lWriter,"button"); 

               TagRenderer.writeAttribute(lWriter,"type","button",lEncodeAttr);

               // tabindex -1 keeps the button out of the tab order, since the th already takes
               // focus.
               lTmpObject = String.valueOf(-1);
            TagRenderer.writeAttribute( lWriter,"tabindex",lTmpObject,lEncodeAttr);

            // Icon class by sort state: urSTbvIconSortAsc, urSTbvIconSortDesc, or
            // urSTbvIconUnsorted for any other state.
            StringBuffer lIco = new StringBuffer();
            if(lHeaderCell.getSortState() == SortState.ASCENDING)
                   lIco.append("urSTbvIconSortAsc");
            else if(lHeaderCell.getSortState()==SortState.DESCENDING){
                lIco.append("urSTbvIconSortDesc");
            }
            else
                   lIco.append("urSTbvIconUnsorted");


            TagRenderer.writeAttribute(lWriter,"class",lIco,lEncodeAttr); 

              // The button repeats the th's sort handler with the same parameters, so a click on
              // the icon sends the same event as a click on the header.
              boolean lDefaultEventProcessing_Click1 = true; 
              if(pControl instanceof ITableView &&
                 ((ITableView)pControl).getTABLEHEADERCELLSORT().trim().length() != 0)  
              { 

                  lWriter.write(" onclick="+"\""+
                                ((ITableView)pControl).getTABLEHEADERCELLSORT().trim());

                  lDefaultEventProcessing_Click1 = !((ITableView)pControl).getTABLEHEADERCELLSORT().trim().endsWith(";"); 
                  if(lDefaultEventProcessing_Click1) 
                        lWriter.write("(");
                  else 
                        lWriter.write("\"");
              }
              else
              { 

                   TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLEHEADERCELLSORT); 
             }

              if(lDefaultEventProcessing_Click1){
                  TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                  TagRenderer.writeEventParameter( lWriter,lCellIndex,0,false);
                  TagRenderer.writeEventParameter( lWriter,"event",false);
                  TagRenderer.writeEventEnd(lWriter);

              } 
               TagRenderer.writeTagRightChar(lWriter); 

            TagRenderer.writeEndTag(lWriter,"button");


              // Closes icon cell, row, nested table and th in reverse order of opening.
              TagRenderer.writeEndTag(lWriter,"td");

          TagRenderer.writeEndTag(lWriter,"tr");

        TagRenderer.writeEndTag(lWriter,"table");
           /*end of structure headerCell */
        TagRenderer.writeEndTag(lWriter,"th");

       }//if(lHeaderCell.getSortState() == SortState.DISABLED)


    }

    /**
     * Writes one body tr whose rr attribute is the row position pIndex. With selection on, a 16px
     * selection cell comes first, holding a radio button for SINGLESELECT or a checkbox for the
     * other modes. Then a standard row gets one td per cell of pCells, while any other row gets
     * its own content control. pOddRow only picks the Alt class under ALTERNATING design.
     */
    public void renderTableViewRowFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pTableId, 
         ITableViewRow pRow, ICollection pCells, boolean pOddRow, TableViewSelectionMode pSelectionMode, 
        TableViewNavigationMode pNavigationMode
        , TableViewDesign pDesign, int pIndex, int pRowCount, int pVisibleFirstRow, int pColCount) {
        
            
            
        // properties
        String lId = pId; 
        String lTableId = pTableId; 
        ITableViewRow lRow = pRow; 
        ICollection lCells = pCells; 
        boolean lOddRow = pOddRow; 
        TableViewSelectionMode lSelectionMode = pSelectionMode; 
        TableViewNavigationMode lNavigationMode = pNavigationMode; 
        TableViewDesign lDesign = pDesign; 
        int lIndex = pIndex; 
        int lRowCount = pRowCount; 
        int lVisibleFirstRow = pVisibleFirstRow; 
        int lColCount = pColCount; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        
        TagRenderer.writeBeginTag(lWriter,"tr"); 



             String lTmpObject;
             // rr carries the position from the rows collection, not lRow.getIndex(); the latter
             // is passed to the selection controls as pIndex.
             lTmpObject =String.valueOf(lIndex);
             TagRenderer.writeAttribute(lWriter,"rr",lTmpObject,lEncodeAttr); 

             TagRenderer.writeTagRightChar(lWriter); 



           if(lSelectionMode != TableViewSelectionMode.NONE)
           {
                   // Selection cell: centered, 16px wide and focusable with tabindex and ti 0.
                   TagRenderer.writeBeginTag(lWriter,"td"); 

                  TagRenderer.writeAttribute(lWriter,"align","center",lEncodeAttr);



                   lStyles = new StringBuffer(); 
                   String lTmpWidth = "16px";
                lStyles.append("width"+":").append(lTmpWidth).append(";");

                  String lTmpAttrs = String.valueOf(0); 
                  TagRenderer.writeAttribute(lWriter,"tabindex",lTmpAttrs,lEncodeAttr); 

                  lTmpAttrs = String.valueOf(0); 
                  TagRenderer.writeAttribute(lWriter,"ti",lTmpAttrs,lEncodeAttr); 

                  // ALTERNATING with pOddRow true gives urSTbvCellAltFirst urSTbvCellFirstSel.
                  // TRANSPARENT gives urSTbvCellTransFirst urSTbvCellFirstSel regardless of
                  // pOddRow, and other designs give urSTbvCellFirst urSTbvCellFirstSel.
                  StringBuffer lClass = new StringBuffer();
                  lClass.append("urSTbvCell");
                  if(lDesign == TableViewDesign.TRANSPARENT)
                     lClass.append("Trans");
                  else if(lDesign == TableViewDesign.ALTERNATING && lOddRow)
                     lClass.append("Alt"); 

                  lClass.append("First urSTbvCellFirstSel");

                  TagRenderer.writeAttribute(lWriter,"class",lClass,lEncodeAttr); 

                   if(lStyles.length()!=0)
                         TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
                TagRenderer.writeTagRightChar(lWriter); 
                   // A selection control is drawn only while first visible row plus position stays
                   // within the row count. E.g. first row 11 of 12 rows: positions 0 and 1 give 11
                   // and 12 and get controls, while position 2 gives 13 and gets a space.
                   if(lVisibleFirstRow+lIndex<=lRowCount){
                      // SINGLESELECT gets a radio button; every other non-NONE mode, including
                      // MULTISELECTWITHOPTIONS, gets a checkbox.
                      if(lSelectionMode == TableViewSelectionMode.SINGLESELECT) {
                                    // Arguments in order: table id as id and table id, position as
                                    // row index, lRow.getIndex() as index, table id again as name,
                                    // selected and selectable state, empty tooltip, row
                                    // description.
                                    this.renderTableViewRadioButtonFragment(pRenderManager,pControl,
                                                                            lId, lTableId, 
                                                                            lIndex, 
                                                                            lRow.getIndex(), 
                                                                            lId, 
                                                                            lRow.getIsSelected(), 
                                                                            lRow.getIsSelectable(), 
                                                                            "", 
                                                                            lRow.getRowDescription());

                      }else{
                                     // The checkbox takes the same arguments as the radio button.
                                     this.renderTableViewCheckBoxFragment(pRenderManager,pControl,
                                                                          lId, lTableId, 
                                                                          lIndex, 
                                                                          lRow.getIndex(), 
                                                                          lId, 
                                                                          lRow.getIsSelected(), 
                                                                          lRow.getIsSelectable(), 
                                                                          "", 
                                                                          lRow.getRowDescription());

                       }
                       
                 }else{ 

                       // Rows past the row count still get the selection cell with a space, so the
                       // column stays aligned.
                       TagRenderer.writeSpace(lWriter); 

                   } 
                    TagRenderer.writeEndTag(lWriter,"td");

            } 
               /* structure row begins */
              if(lRow.getIsStandardRow())  
              {
                 // A standard row writes one td per cell. A non-standard row instead renders its
                 // row content control, when non-null, directly inside the tr without a td of its
                 // own.
                 ListIterator lIter = lCells.getListIterator(); 
                 while(lIter.hasNext())
                 { 
                     ITableViewCell lRowCell = (ITableViewCell)lIter.next(); 
                     // Each cell gets its position and the collection length for the class choice,
                     // the row position for event parameters, and the row's selection state.
                     this.renderTableViewCellFragment(pRenderManager, pControl, lTableId,
                                                      lRowCell, lOddRow, 
                                                      lSelectionMode, 
                                                      lNavigationMode, 
                                                      lDesign, 
                                                      lCells.getCurrentIndex(), 
                                                      lCells.getLength(), 
                                                      lIndex, 
                                                      lRow.getIsSelected(), 
                                                      lColCount);

                  
                 }//while(lIter.hasNext())
             }//if(lRow.getIsStandardRow())  
             else 
              if(lRow.getRowContent()!=null) 
                  pRenderManager.render(lRow.getRowContent()); 
              //render row content


              /* structure row ends */
        TagRenderer.writeEndTag(lWriter,"tr");

    }

    /**
     * Writes one data td. It carries width and cursor styles, a TABLECELLCLICK handler with table
     * id, row and column, an optional tooltip, extra attributes under getIs508(), alignment,
     * valign, spans and focus attributes. Its class is built from design, position, semantic color
     * and cell type, and the cell's content control goes inside.
     */
    public void renderTableViewCellFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, ITableViewCell pCell, 
        boolean pOddRow, TableViewSelectionMode pSelectionMode, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, 
        int pIndex, int pLength, int pRowIndex, boolean pIsSelected, int pColCount) {
        
            
            
        // properties
        String lTableId = pTableId; 
        ITableViewCell lCell = pCell; 

        boolean lOddRow = pOddRow; 
        TableViewSelectionMode lSelectionMode = pSelectionMode; 
        TableViewNavigationMode lNavigationMode = pNavigationMode; 
        TableViewDesign lDesign = pDesign; 
        int lIndex = pIndex; 
        int lLength = pLength; 
        int lRowIndex = pRowIndex; 
        boolean lIsSelected = pIsSelected; 
        int lColCount = pColCount; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        String lAttrs;String lTmpObject;

              TagRenderer.writeBeginTag(lWriter,"td"); 



                   /* start structures for cell */
                           lStyles = new StringBuffer(); 

                     // The last-column test uses pColCount, e.g. pIndex 4 with 5 columns gets
                     // width=*; other cells move a non-empty width into the style.
                     if(lIndex == lColCount-1)  
                        TagRenderer.writeAttribute( lWriter,"width","*",lEncodeAttr); 

                     else  
                         if (!"".equals(lCell.getWidth())) 
                              lStyles.append("width"+":").append(lCell.getWidth()).append(";");

                     // Clickable cells get two cursor declarations, hand followed by pointer.
                     if(lCell.getIsClickable()) {
                         lTmpObject = "hand";
                         lStyles.append("cursor"+":").append(lTmpObject).append(";");
                         lTmpObject = "pointer";
                         lStyles.append("cursor"+":").append(lTmpObject).append(";");
                     }

                     // The click parameters are table id, row position, column position and event,
                     // in that order.
                     boolean lDefaultEventProcessing_Click = true; 
                     if(pControl instanceof ITableView &&
                        ((ITableView)pControl).getTABLECELLCLICK().trim().length() != 0)  
                     { 

                         lWriter.write(" onclick="+"\""+
                                       ((ITableView)pControl).getTABLECELLCLICK().trim());

                         lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLECELLCLICK().trim().endsWith(";"); 
                         if(lDefaultEventProcessing_Click) 
                               lWriter.write("(");
                         else 
                               lWriter.write("\"");
                     }
                     else
                     { 

                          TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLECELLCLICK); 
                    }

                     if(lDefaultEventProcessing_Click){
                         TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                         TagRenderer.writeEventParameter( lWriter,lRowIndex,0,false);
                         TagRenderer.writeEventParameter( lWriter,lIndex,0,false);
                         TagRenderer.writeEventParameter( lWriter,"event",false);
                         TagRenderer.writeEventEnd(lWriter);

                     } 
                        // A non-empty cell tooltip is written as title, with encoding on.
                        lTmpObject = lCell.getTooltip();
             if(!"".equals(lTmpObject))
                TagRenderer.writeAttribute(lWriter,"title",lTmpObject,true);


           // With getIs508() the td gets the cell's header cell ids, colIndex, and rowIndex unless
           // the row position is -1.
           if(lUISystem.getIs508())
           {
                        lTmpObject = lCell.getHeaderCellIds();
                 if(!"".equals(lTmpObject))
                    TagRenderer.writeAttribute(lWriter,"headers",lTmpObject,lEncodeAttr);

             lTmpObject = String.valueOf(lIndex);
             TagRenderer.writeAttribute(lWriter,"colIndex",lTmpObject,lEncodeAttr); 

                  lTmpObject = String.valueOf(lRowIndex);
              // The row index is compared as text against -1, so only -1 leaves rowIndex out; any
              // other value, including 0, is written.
              if(!(String.valueOf(-1)).equals(lTmpObject))
                   TagRenderer.writeAttribute(lWriter,"rowIndex",lTmpObject,lEncodeAttr); 


           }// if(lUISystem.getIs508())

                        // Same direction-dependent alignment rules as the header cells, applied to
                        // the td's style.
                        if(lCell.getHAlign() == CellHAlign.ENDOFLINE){
                                   if(lUISystem.getIsRTL()){
                                            lTmpObject = "left"; 
                                            lStyles.append("text-align"+":").append(lTmpObject).append(";");
                                      }
                                  else{
                                            lTmpObject = "right"; 
                                            lStyles.append("text-align"+":").append(lTmpObject).append(";");
                                  }
                          }else if(lCell.getHAlign() == CellHAlign.RIGHT){ 
                                  if(!lUISystem.getIsRTL()){
                                         lTmpObject = "right"; 
                                         lStyles.append("text-align"+":").append(lTmpObject).append(";");
                                   }
                          } else if(lCell.getHAlign() == CellHAlign.CENTER){ 
                                     lTmpObject = "center"; 
                                    lStyles.append("text-align"+":").append(lTmpObject).append(";");
                          } else if(lCell.getHAlign() == CellHAlign.JUSTIFY){ 
                                     lTmpObject = "justify"; 
                                     lStyles.append("text-align"+":").append(lTmpObject).append(";");
                          }else if(lCell.getHAlign() == CellHAlign.FORCEDLEFT){ 
                                  if(lUISystem.getIsRTL()){
                                             lTmpObject = "left"; 
                                             lStyles.append("text-align"+":").append(lTmpObject).append(";");
                                       }
                          }
                          // valign defaults to the text of CellVAlign.MIDDLE, and the cell's value
                          // replaces it unless that text is empty. The attribute is written only
                          // when the result differs from MIDDLE, so a MIDDLE cell writes nothing.
                          String lVAlign = String.valueOf(CellVAlign.MIDDLE);
                          String lAttribute = String.valueOf(lCell.getVAlign());

                          if(!lAttribute.equals(""))
                              lVAlign = lAttribute;

                          if(!String.valueOf(CellVAlign.MIDDLE).equals(lVAlign))
                         TagRenderer.writeAttribute( lWriter,"valign",lVAlign,lEncodeAttr); 

                     // colspan and rowspan are written only for values other than 1; 0 or negative
                     // values pass both checks and are written as they are.
                     if(lCell.getColspan() != 1){
                         lAttrs = String.valueOf(lCell.getColspan());
                         if(!String.valueOf(1).equals(lAttrs))
                             TagRenderer.writeAttribute( lWriter,"colspan",lAttrs,lEncodeAttr);

                     }
                     if(lCell.getRowspan() != 1){
                           lAttrs = String.valueOf(lCell.getRowspan());
                           if(!String.valueOf(1).equals(lAttrs))
                               TagRenderer.writeAttribute( lWriter,"rowspan",lAttrs,lEncodeAttr);

                     }
                   // Every data cell is focusable with ti and tabindex 0.
                   lTmpObject = String.valueOf(0); 
                 TagRenderer.writeAttribute(lWriter,"ti",lTmpObject,lEncodeAttr); 

                       lAttrs = String.valueOf(0); 
                   TagRenderer.writeAttribute(lWriter,"tabindex",lAttrs,lEncodeAttr); 



           // With getIs508() a second title comes from the semantic color, translated with empty
           // parameters. SUBTOTAL and SUBTOTAL_LIGHT share a key, as do the three BADVALUE, three
           // CRITICALVALUE and three GOODVALUE levels. GROUP_HIGHLIGHTED and MARKED both use the
           // standard key, and colors without a branch leave the text empty.
           if(lUISystem.getIs508()){
                    StringBuffer lToolTipReadout = new StringBuffer();
                    if(lCell.getSemanticColor()==TableViewCellSemanticColor.NEGATIVE){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_NEGATIVE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.POSITIVE){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_POSITIVE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.TOTAL){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_TOTAL",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.SUBTOTAL){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_SUBTOTAL",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.SUBTOTAL_LIGHT){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_SUBTOTAL",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.BADVALUE_DARK){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_BADVALUE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.BADVALUE_MEDIUM){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_BADVALUE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.BADVALUE_LIGHT){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_BADVALUE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.CRITICALVALUE_DARK){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_CRITICALVALUE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.CRITICALVALUE_MEDIUM){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_CRITICALVALUE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.CRITICALVALUE_LIGHT){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_CRITICALVALUE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.GOODVALUE_DARK){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_GOODVALUE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.GOODVALUE_MEDIUM){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_GOODVALUE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.GOODVALUE_LIGHT){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_GOODVALUE",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.GROUP_HIGHLIGHTED){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_STANDARD",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.KEY_MEDIUM){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_KEY",lParams,pRenderManager.getRenderContext().getLocale()));
                          }else if(lCell.getSemanticColor()==TableViewCellSemanticColor.MARKED){

                            List lParams = new ArrayList();
                            lToolTipReadout.append(TagRenderer.translate("#SAPUR_STANDARD",lParams,pRenderManager.getRenderContext().getLocale()));
                          }
                        TagRenderer.writeAttribute(lWriter,"title",lToolTipReadout,lEncodeAttr);
           }


                 // E.g. ALTERNATING, pOddRow true, middle cell, NEGATIVE and EDIT type give
                 // urSTbvCellAltStd urSTbvCellNeg urSTbvCellEdit. TRANSPARENT replaces Alt and
                 // ignores pOddRow.
                 StringBuffer lClass = new StringBuffer();
                 lClass.append("urSTbvCell");
                 if(lDesign == TableViewDesign.TRANSPARENT)
                    lClass.append("Trans");
                 else if(lDesign == TableViewDesign.ALTERNATING && lOddRow)
                    lClass.append("Alt");





                    // First is used only with selection NONE, because otherwise the selection cell
                    // already holds the First class.
                    if(lIndex==0){      // cell is first
                      if (lSelectionMode == TableViewSelectionMode.NONE){ 
                         lClass.append("First");
                      }else{
                         lClass.append("Std");

                      }
                    }else if(lIndex==lLength-1){   // cell is last
                      lClass.append("Last");
                    }else  {                       //cell is standard
                      lClass.append("Std");
                    }
                              // Any color other than STANDARD adds a second class made of
                              // urSTbvCell plus a short suffix, e.g. BADVALUE_DARK gives
                              // urSTbvCellBadDark.
                              if(lCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD) {
                                       lClass.append(" ");
                                       lClass.append("urSTbvCell");

                                  if(lCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE)
                                         lClass.append("Neg");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE)
                                    lClass.append("Pos");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL)
                                    lClass.append("Tot");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL)
                                    lClass.append("Subtot");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT)
                                    lClass.append("SubtotLight");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK)
                                    lClass.append("BadDark");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM)
                                    lClass.append("BadMedium");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT)
                                    lClass.append("BadLight");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK)
                                    lClass.append("CritDark");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM)
                                    lClass.append("CritMedium");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT)
                                    lClass.append("CritLight");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK)
                                    lClass.append("GoodDark");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM)
                                    lClass.append("GoodMedium");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT)
                                    lClass.append("GoodLight");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED)
                                    lClass.append("GrpHL");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT)
                                    lClass.append("GrpHLLight");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM)
                                    lClass.append("KeyMedium");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1)
                                    lClass.append("GrpLvl1");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2)
                                    lClass.append("GrpLvl2");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3)
                                    lClass.append("GrpLvl3");
                                  else    if(lCell.getSemanticColor() == TableViewCellSemanticColor.MARKED)
                                    lClass.append("Marked");


                              } 
                            // EDIT cells add urSTbvCellEdit as a further class.
                            if(lCell.getCellType() == TableViewCellType.EDIT){
                                       lClass.append(" ");
                                       lClass.append("urSTbvCellEdit");
                              }

                           TagRenderer.writeAttribute(lWriter,"class",lClass,lEncodeAttr); 


           // A row of exactly one cell (index 0 and length 1) outside TRANSPARENT design gets a
           // solid 1px border on the end side: border-right in left-to-right, border-left in
           // right-to-left.
           if((lIndex==lLength-1&&lIndex==0) && (lDesign != TableViewDesign.TRANSPARENT))  
             if(lUISystem.getIsRTL())
             {
                    lTmpObject = "solid 1px"; 
                    lStyles.append("border-left"+":").append(lTmpObject).append(";");
                }// RTL
                else
                {
                    lTmpObject = "solid 1px"; 
                    lStyles.append("border-right"+":").append(lTmpObject).append(";");
                }//LTR

             // The style is written after the class and any border rule, as the last attribute
             // before the tag closes.
             if(lStyles.length()!=0)
                 TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
         TagRenderer.writeTagRightChar(lWriter); 
             // A null content control leaves the td empty.
             if(lCell.getContent() != null) 
                 pRenderManager.render(lCell.getContent());

         TagRenderer.writeEndTag(lWriter,"td");

    }

    /**
     * Writes the tfoot: one row with one nowrap cell spanning pColCount+1 columns and holding a
     * nested table. A standard footer fills that table's row with the pagination cell, a spacer
     * cell of width 100% and the line indicator cell; otherwise one cell holds pFooterContent.
     */
    public void renderTableViewFooterFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, int pColCount, 
        TableViewDesign pDesign, ICollection pRows, TableViewNavigationMode pNavigationMode, 
        boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, boolean pIsStandardFooter, IControl pFooterContent, 
        int pVisibleFirstRow, int pVisibleRowCount, int pRowCount) {
        
            
            
        // properties
        String lTableId = pTableId; 
        int lColCount = pColCount; 
        TableViewDesign lDesign = pDesign; 
        ICollection lRows = pRows; 

        TableViewNavigationMode lNavigationMode = pNavigationMode; 
        boolean lInvisibleDataBefore = pInvisibleDataBefore; 
        boolean lInvisibleDataAfter = pInvisibleDataAfter; 
        boolean lIsStandardFooter = pIsStandardFooter; 
        IControl lFooterContent = pFooterContent; 
        int lVisibleFirstRow = pVisibleFirstRow; 
        int lVisibleRowCount = pVisibleRowCount; 
        int lRowCount = pRowCount; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



              TagRenderer.writeBeginTag(lWriter,"tfoot"); 


              TagRenderer.writeTagRightChar(lWriter); 

              /* structure footer*/
              TagRenderer.writeBeginTag(lWriter,"tr"); 
              TagRenderer.writeTagRightChar(lWriter); 
              TagRenderer.writeBeginTag(lWriter,"td"); 

                    String lTmpObject;
                    lTmpObject = ""; 
                   TagRenderer.writeAttribute(lWriter,"nowrap",lTmpObject,lEncodeAttr); 


                     if(String.valueOf(lColCount + 1) != null)   
                     {
                       // colspan is the column count plus one, e.g. 4 gives 5; the attribute is
                       // left out when that sum is 1, that is for a count of 0.
                       lTmpObject=String.valueOf(lColCount + 1);

                       if(!String.valueOf(1).equals(lTmpObject))
                       TagRenderer.writeAttribute( lWriter,"colspan",lTmpObject,lEncodeAttr); 
                      
                     }   

                     // The footer cell class is urSTbvFtrCell, with Trans appended for
                     // TRANSPARENT.
                     StringBuffer lClass = new StringBuffer();
                     lClass.append("urSTbvFtrCell");
                     if(lDesign == TableViewDesign.TRANSPARENT)
                        lClass.append("Trans");

                     TagRenderer.writeAttribute(lWriter,"class",lClass,lEncodeAttr); 

              TagRenderer.writeTagRightChar(lWriter); 
            /*content*/
                  TagRenderer.writeBeginTag(lWriter,"table"); 

                         // The nested footer table has zero padding, spacing and border and class
                         // urSTbvFtrStd, independent of design.
                         TagRenderer.writeAttribute(lWriter,"cellpadding","0",lEncodeAttr);

                         TagRenderer.writeAttribute(lWriter,"cellspacing","0",lEncodeAttr);

                         TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);

                         TagRenderer.writeAttribute(lWriter,"class","urSTbvFtrStd",lEncodeAttr);

                   TagRenderer.writeTagRightChar(lWriter); 
                  TagRenderer.writeBeginTag(lWriter,"tr"); 
                   TagRenderer.writeTagRightChar(lWriter); 

             // The standard footer order is pagination images, spacer cell, line indicator.
             if(lIsStandardFooter) {

                    this.renderTableViewPaginationFragment(pRenderManager,pControl,lTableId, 
                                                           lNavigationMode, 
                                                           lInvisibleDataBefore, 
                                                           lInvisibleDataAfter);


                          // The spacer cell gets an inline width of 100% and holds a single space.
                          TagRenderer.writeBeginTag(lWriter,"td"); 


                       TagRenderer.writeAttribute(lWriter,"style","width: 100%",lEncodeAttr); 

                   TagRenderer.writeTagRightChar(lWriter); 
                       TagRenderer.writeSpace(lWriter); 
                    TagRenderer.writeEndTag(lWriter,"td");


                    // The line indicator receives the first visible row, visible row count,
                    // navigation mode and row count.
                    this.renderTableViewLineIndicatorFragment(pRenderManager,pControl,lVisibleFirstRow, 
                                                              lVisibleRowCount, 
                                                              lNavigationMode, 
                                                              lRowCount);


          } else{//default footer mode  

                         // Custom footer: one cell with pFooterContent, left empty when it is
                         // null.
                         TagRenderer.writeBeginTag(lWriter,"td"); 

                             TagRenderer.writeTagRightChar(lWriter); 

                     if(lFooterContent!=null){
                         pRenderManager.render(lFooterContent); 
                     }


                            TagRenderer.writeEndTag(lWriter,"td");

           //end of : default footer mode   

           } 
             // Closes inner row, nested table, footer cell, footer row and tfoot in reverse order.
             TagRenderer.writeEndTag(lWriter,"tr");

             TagRenderer.writeEndTag(lWriter,"table");


              TagRenderer.writeEndTag(lWriter,"td");

           TagRenderer.writeEndTag(lWriter,"tr");

        TagRenderer.writeEndTag(lWriter,"tfoot");

            /*end structure footer*/


    }

    /**
     * Writes the pagination td with up to six spacer images used as buttons: top, page up, line
     * up, line down, page down, bottom. pInvisibleDataBefore enables the first three and
     * pInvisibleDataAfter the last three; disabled images get Dsbl classes and no handlers. The
     * line images exist only in BYLINE mode. Alt text is a paging-whl translation with an enabled
     * or disabled key under getIs508(), else the plain button key.
     */
    public void renderTableViewPaginationFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, 
        TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter) {
        
            
            
        // properties
        String lTableId = pTableId; 
        TableViewNavigationMode lNavigationMode = pNavigationMode; 
        boolean lInvisibleDataBefore = pInvisibleDataBefore; 
        boolean lInvisibleDataAfter = pInvisibleDataAfter; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        
        TagRenderer.writeBeginTag(lWriter,"td"); 


                      String lTmpObject;
                      // The cell is nowrap, so the images stay on one line.
                      TagRenderer.writeAttribute(lWriter,"class","urSTbvPagInd",lEncodeAttr); 


                          lTmpObject = "";
                          TagRenderer.writeAttribute(lWriter,"nowrap",lTmpObject,lEncodeAttr); 

                TagRenderer.writeTagRightChar(lWriter); 
                    
                     //  Paging Button Top  
                    if(lInvisibleDataBefore){  

                     // Enabled top image: class urSTbvBtnTop with urBtnIco, focusable through
                     // tabindex and ti 0, and src from getSpaceGif.
                     TagRenderer.writeBeginTag(lWriter,"img"); 

                           TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                                 TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIco urSTbvBtnTop",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                           lTmpObject = lUISystem.getSpaceGif();
                           TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
                 // Click and keydown both use the TABLENAVIGATIONTOP handler, each passing the
                 // table id and the event.
                 boolean lDefaultEventProcessing_Click = true; 
                 if(pControl instanceof ITableView &&
                    ((ITableView)pControl).getTABLENAVIGATIONTOP().trim().length() != 0)  
                 { 

                     lWriter.write(" onclick="+"\""+
                                   ((ITableView)pControl).getTABLENAVIGATIONTOP().trim());

                     lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLENAVIGATIONTOP().trim().endsWith(";"); 
                     if(lDefaultEventProcessing_Click) 
                           lWriter.write("(");
                     else 
                           lWriter.write("\"");
                 }
                 else
                 { 

                      TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLENAVIGATIONTOP); 
                }

                 if(lDefaultEventProcessing_Click){ 
                     TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                     TagRenderer.writeEventParameter( lWriter,"event",false);
                     TagRenderer.writeEventEnd(lWriter);

                 } 
                 boolean lDefaultEventProcessing_Key = true; 
                 if(pControl instanceof ITableView &&
                    ((ITableView)pControl).getTABLENAVIGATIONTOP().trim().length() != 0)  
                 { 

                     lWriter.write(" onkeydown="+"\""+
                                   ((ITableView)pControl).getTABLENAVIGATIONTOP().trim());

                     lDefaultEventProcessing_Key = !((ITableView)pControl).getTABLENAVIGATIONTOP().trim().endsWith(";"); 
                     if(lDefaultEventProcessing_Key) 
                           lWriter.write("(");
                     else 
                           lWriter.write("\"");
                 }
                 else
                 { 

                      TagRenderer.writeEventBegin(lWriter,"onkeydown",ClientEvent.TABLENAVIGATIONTOP); 
                }

                 if(lDefaultEventProcessing_Key){ 
                     TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                     TagRenderer.writeEventParameter( lWriter,"event",false);
                     TagRenderer.writeEventEnd(lWriter);

                 } 
                 // E.g. with getIs508() the paging-whl key is translated with the top, paging and
                 // enabled keys as parameters; otherwise only the top key is translated.
                 StringBuffer lWhl = new StringBuffer();
                 if(lUISystem.getIs508())
                 {
                     List lParams = new ArrayList();
                     lParams.add("#SAPUR_TBV_TOP");
                     lParams.add("#SAPUR_TBV_PAGING");
                     lParams.add("#SAPUR_ENABLED");
                     lWhl.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
             } //Is508
             else
             {
                     List lParams = new ArrayList();
                     lWhl.append(TagRenderer.translate("#SAPUR_TBV_TOP",lParams,pRenderManager.getRenderContext().getLocale()));
             }//Non508
              TagRenderer.writeAttribute(lWriter,"alt",lWhl,lEncodeAttr);
                TagRenderer.writeTagRightChar(lWriter); 
                      TagRenderer.writeEndTag(lWriter,"img");


                   //   Paging Icon Up  

                     TagRenderer.writeBeginTag(lWriter,"img"); 

                           // Enabled page-up image, built like the top image but with
                           // TABLENAVIGATIONPAGEUP for click and keydown.
                           TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                                 TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIco urSTbvBtnPgUp",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                           lTmpObject = lUISystem.getSpaceGif();
                           TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
                 boolean lDefaultEventProcessing_Click1 = true; 
                 if(pControl instanceof ITableView &&
                    ((ITableView)pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0)  
                 { 

                     lWriter.write(" onclick="+"\""+
                                   ((ITableView)pControl).getTABLENAVIGATIONPAGEUP().trim());

                     lDefaultEventProcessing_Click1 = !((ITableView)pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";"); 
                     if(lDefaultEventProcessing_Click1) 
                           lWriter.write("(");
                     else 
                           lWriter.write("\"");
                 }
                 else
                 { 

                      TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLENAVIGATIONPAGEUP); 
                }

                 if(lDefaultEventProcessing_Click1){ 
                     TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                     TagRenderer.writeEventParameter( lWriter,"event",false);
                     TagRenderer.writeEventEnd(lWriter);

                 } 
                 boolean lDefaultEventProcessing_Key1 = true; 
                 if(pControl instanceof ITableView &&
                    ((ITableView)pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0)  
                 { 

                     lWriter.write(" onkeydown="+"\""+
                                   ((ITableView)pControl).getTABLENAVIGATIONPAGEUP().trim());

                     lDefaultEventProcessing_Key1 = !((ITableView)pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";"); 
                     if(lDefaultEventProcessing_Key1) 
                           lWriter.write("(");
                     else 
                           lWriter.write("\"");
                 }
                 else
                 { 

                      TagRenderer.writeEventBegin(lWriter,"onkeydown",ClientEvent.TABLENAVIGATIONPAGEUP); 
                }

                 if(lDefaultEventProcessing_Key1){ 
                     TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                     TagRenderer.writeEventParameter( lWriter,"event",false);
                     TagRenderer.writeEventEnd(lWriter);

                 } 
                 // Same alt rule as the top image, with the page-up key.
                 StringBuffer lWhl1 = new StringBuffer();
                 if(lUISystem.getIs508())
                 {
                      List lParams = new ArrayList();
                      lParams.add("#SAPUR_TBV_PAGEUP");
                      lParams.add("#SAPUR_TBV_PAGING");
                      lParams.add("#SAPUR_ENABLED");
                      lWhl1.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
              } //Is508
              else
              {
                  List lParams = new ArrayList();
                  lWhl1.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP",lParams,pRenderManager.getRenderContext().getLocale()));
              }//Non508
               TagRenderer.writeAttribute(lWriter,"alt",lWhl1,lEncodeAttr);
                TagRenderer.writeTagRightChar(lWriter); 
                      TagRenderer.writeEndTag(lWriter,"img");



             // The enabled line-up image exists only in BYLINE mode and uses
             // TABLENAVIGATIONLINEUP.
             if(lNavigationMode==TableViewNavigationMode.BYLINE){ 


                   //   Paging Icon Line Up

                     TagRenderer.writeBeginTag(lWriter,"img"); 

                           TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                                 TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIco urSTbvBtnUp",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                           lTmpObject = lUISystem.getSpaceGif();
                           TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
                 boolean lDefaultEventProcessing_Click2 = true; 
                 if(pControl instanceof ITableView &&
                    ((ITableView)pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0)  
                 { 

                     lWriter.write(" onclick="+"\""+
                                   ((ITableView)pControl).getTABLENAVIGATIONLINEUP().trim());

                     lDefaultEventProcessing_Click2 = !((ITableView)pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";"); 
                     if(lDefaultEventProcessing_Click2) 
                           lWriter.write("(");
                     else 
                           lWriter.write("\"");
                 }
                 else
                 { 

                      TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLENAVIGATIONLINEUP); 
                }

                 if(lDefaultEventProcessing_Click2){
                     TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                     TagRenderer.writeEventParameter( lWriter,"event",false);
                     TagRenderer.writeEventEnd(lWriter);

                 } 
                 boolean lDefaultEventProcessing_Key2 = true; 
                 if(pControl instanceof ITableView &&
                    ((ITableView)pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0)  
                 { 

                     lWriter.write(" onkeydown="+"\""+
                                   ((ITableView)pControl).getTABLENAVIGATIONLINEUP().trim());

                     lDefaultEventProcessing_Key2 = !((ITableView)pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";"); 
                     if(lDefaultEventProcessing_Key2) 
                           lWriter.write("(");
                     else 
                           lWriter.write("\"");
                 }
                 else
                 { 

                      TagRenderer.writeEventBegin(lWriter,"onkeydown",ClientEvent.TABLENAVIGATIONLINEUP); 
                }

                 if(lDefaultEventProcessing_Key2){ 
                     TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                     TagRenderer.writeEventParameter( lWriter,"event",false);
                     TagRenderer.writeEventEnd(lWriter);

                 } 
                 // Same alt rule, with the line-up key.
                 StringBuffer lWhl2 = new StringBuffer();
                 if(lUISystem.getIs508())
                 {
                      List lParams = new ArrayList();
                      lParams.add("#SAPUR_TBV_LINEUP");
                      lParams.add("#SAPUR_TBV_PAGING");
                      lParams.add("#SAPUR_ENABLED");
                      lWhl2.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                   }//Is508
                   else{
                           List lParams = new ArrayList();
                           lWhl2.append(TagRenderer.translate("#SAPUR_TBV_LINEUP",lParams,pRenderManager.getRenderContext().getLocale()));
                   }//Non508
               TagRenderer.writeAttribute(lWriter,"alt",lWhl2,lEncodeAttr);
                TagRenderer.writeTagRightChar(lWriter); 
                    TagRenderer.writeEndTag(lWriter,"img");


             }



             }else{// if(lInvisibleDataBefore){  

                      // Disabled top image: Dsbl classes and no handlers, still focusable with
                      // tabindex 0, and an alt built with the disabled key under getIs508().
                      TagRenderer.writeBeginTag(lWriter,"img"); 

                           TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                                 TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                         lTmpObject = lUISystem.getSpaceGif();
                         TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
                       StringBuffer lWhl3 = new StringBuffer();
                       if(lUISystem.getIs508())
                       {
                           List lParams = new ArrayList();
                           lParams.add("#SAPUR_TBV_TOP");
                           lParams.add("#SAPUR_TBV_PAGING");
                           lParams.add("#SAPUR_DISABLED");
                           lWhl3.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                       } else{
                               List lParams = new ArrayList();
                               lWhl3.append(TagRenderer.translate("#SAPUR_TBV_TOP",lParams,pRenderManager.getRenderContext().getLocale()));
                       }
                   TagRenderer.writeAttribute(lWriter,"alt",lWhl3,lEncodeAttr);
                    TagRenderer.writeTagRightChar(lWriter); 
                        TagRenderer.writeEndTag(lWriter,"img");



                      // Disabled page-up image, built like the disabled top image.
                      TagRenderer.writeBeginTag(lWriter,"img"); 

                           TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                                 TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                           lTmpObject = lUISystem.getSpaceGif();
                           TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
                  StringBuffer lWhl4 = new StringBuffer();
                  if(lUISystem.getIs508())
                  {
                      List lParams = new ArrayList();
                      lParams.add("#SAPUR_TBV_PAGEUP");
                      lParams.add("#SAPUR_TBV_PAGING");
                      lParams.add("#SAPUR_DISABLED");
                      lWhl4.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                  } else{
                      List lParams = new ArrayList();
                      lWhl4.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP",lParams,pRenderManager.getRenderContext().getLocale()));
                  }
              TagRenderer.writeAttribute(lWriter,"alt",lWhl4,lEncodeAttr);
                 TagRenderer.writeTagRightChar(lWriter); 
                     TagRenderer.writeEndTag(lWriter,"img");

              /* Paging Icon Line Up */

             if(lNavigationMode==TableViewNavigationMode.BYLINE){


                      // Disabled line-up image, only in BYLINE mode; unlike its siblings it also
                      // carries width 16.
                      TagRenderer.writeBeginTag(lWriter,"img"); 

                                 TagRenderer.writeAttribute(lWriter,"width","16",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                                 TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                           lTmpObject = lUISystem.getSpaceGif();
                           TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
                      StringBuffer lWhl5 = new StringBuffer();
                      if(lUISystem.getIs508())
                      {
                          List lParams = new ArrayList();
                          lParams.add("#SAPUR_TBV_LINEUP");
                          lParams.add("#SAPUR_TBV_PAGING");
                          lParams.add("#SAPUR_DISABLED");
                          lWhl5.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                      }//Is508
                      else{
                          List lParams = new ArrayList();
                          lWhl5.append(TagRenderer.translate("#SAPUR_TBV_LINEUP",lParams,pRenderManager.getRenderContext().getLocale()));
                      }//Non508
                 TagRenderer.writeAttribute(lWriter,"alt",lWhl5,lEncodeAttr);
                    TagRenderer.writeTagRightChar(lWriter); 
                        TagRenderer.writeEndTag(lWriter,"img");



                 }


               } //if(lInvisibleDataBefore) 


           // Forward images: line down (BYLINE only), page down and bottom are enabled when data
           // follows the visible rows.
           if(lInvisibleDataAfter)  { 

                   if(lNavigationMode==TableViewNavigationMode.BYLINE)  { 



                                 /* Paging Icon Line Down */ 


                     TagRenderer.writeBeginTag(lWriter,"img"); 

                           TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                                 TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIco urSTbvBtnDown",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                           lTmpObject = lUISystem.getSpaceGif();
                           TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
                 // Line down uses TABLENAVIGATIONLINEDOWN for both click and keydown.
                 boolean lDefaultEventProcessing_Click3 = true; 
                 if(pControl instanceof ITableView &&
                    ((ITableView)pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0)  
                 { 

                     lWriter.write(" onclick="+"\""+
                                   ((ITableView)pControl).getTABLENAVIGATIONLINEDOWN().trim());

                     lDefaultEventProcessing_Click3 = !((ITableView)pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";"); 
                     if(lDefaultEventProcessing_Click3) 
                           lWriter.write("(");
                     else 
                           lWriter.write("\"");
                 }
                 else
                 { 

                      TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLENAVIGATIONLINEDOWN); 
                }

                 if(lDefaultEventProcessing_Click3){ 
                     TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                     TagRenderer.writeEventParameter( lWriter,"event",false);
                     TagRenderer.writeEventEnd(lWriter);

                 } 
                 boolean lDefaultEventProcessing_Key3 = true; 
                 if(pControl instanceof ITableView &&
                    ((ITableView)pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0)  
                 { 

                     lWriter.write(" onkeydown="+"\""+
                                   ((ITableView)pControl).getTABLENAVIGATIONLINEDOWN().trim());

                     lDefaultEventProcessing_Key3 = !((ITableView)pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";"); 
                     if(lDefaultEventProcessing_Key3) 
                           lWriter.write("(");
                     else 
                           lWriter.write("\"");
                 }
                 else
                 { 

                      TagRenderer.writeEventBegin(lWriter,"onkeydown",ClientEvent.TABLENAVIGATIONLINEDOWN); 
                }

                 if(lDefaultEventProcessing_Key3){ 
                     TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
                     TagRenderer.writeEventParameter( lWriter,"event",false);
                     TagRenderer.writeEventEnd(lWriter);

                 } 
                 // Same alt rule, with the line-down key and the enabled key.
                 StringBuffer lWhl6 = new StringBuffer();
                 if(lUISystem.getIs508())
                 {
                     List lParams = new ArrayList();
                     lParams.add("#SAPUR_TBV_LINEDOWN");
                     lParams.add("#SAPUR_TBV_PAGING");
                     lParams.add("#SAPUR_ENABLED");
                     lWhl6.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                 }//Is508
                 else{
                     List lParams = new ArrayList();
                     lWhl6.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN",lParams,pRenderManager.getRenderContext().getLocale()));
                 }//Non508
              TagRenderer.writeAttribute(lWriter,"alt",lWhl6,lEncodeAttr);
                TagRenderer.writeTagRightChar(lWriter); 
                      TagRenderer.writeEndTag(lWriter,"img");

            }

                 /* Paging Icon Down */ 


           TagRenderer.writeBeginTag(lWriter,"img"); 

               // The enabled page-down image is written in every navigation mode and uses
               // TABLENAVIGATIONPAGEDOWN.
               TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                     TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIco urSTbvBtnPgDown",lEncodeAttr);

               TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

               TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

               lTmpObject = lUISystem.getSpaceGif();
               TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
         boolean lDefaultEventProcessing_Click4 = true; 
         if(pControl instanceof ITableView &&
            ((ITableView)pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0)  
         { 

             lWriter.write(" onclick="+"\""+
                           ((ITableView)pControl).getTABLENAVIGATIONPAGEDOWN().trim());

             lDefaultEventProcessing_Click4 = !((ITableView)pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";"); 
             if(lDefaultEventProcessing_Click4) 
                   lWriter.write("(");
             else 
                   lWriter.write("\"");
         }
         else
         { 

              TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLENAVIGATIONPAGEDOWN); 
        }

         if(lDefaultEventProcessing_Click4){ 
             TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
             TagRenderer.writeEventParameter( lWriter,"event",false);
             TagRenderer.writeEventEnd(lWriter);

         } 
         boolean lDefaultEventProcessing_Key4 = true; 
         if(pControl instanceof ITableView &&
            ((ITableView)pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0)  
         { 

             lWriter.write(" onkeydown="+"\""+
                           ((ITableView)pControl).getTABLENAVIGATIONPAGEDOWN().trim());

             lDefaultEventProcessing_Key4 = !((ITableView)pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";"); 
             if(lDefaultEventProcessing_Key4) 
                   lWriter.write("(");
             else 
                   lWriter.write("\"");
         }
         else
         { 

              TagRenderer.writeEventBegin(lWriter,"onkeydown",ClientEvent.TABLENAVIGATIONPAGEDOWN); 
        }

         if(lDefaultEventProcessing_Key4){ 
             TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
             TagRenderer.writeEventParameter( lWriter,"event",false);
             TagRenderer.writeEventEnd(lWriter);

         } 
         // Same alt rule, with the page-down key.
         StringBuffer lWhl7 = new StringBuffer();
         if(lUISystem.getIs508())
         {
             List lParams = new ArrayList();
             lParams.add("#SAPUR_TBV_PAGEDOWN");
             lParams.add("#SAPUR_TBV_PAGING");
             lParams.add("#SAPUR_ENABLED");
             lWhl7.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
         }//Is508
         else
         {
             List lParams = new ArrayList();
             lWhl7.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN",lParams,pRenderManager.getRenderContext().getLocale()));
         }//Non508
        TagRenderer.writeAttribute(lWriter,"alt",lWhl7,lEncodeAttr);
          TagRenderer.writeTagRightChar(lWriter); 
                TagRenderer.writeEndTag(lWriter,"img");


           //  Paging Button Bottom  

           TagRenderer.writeBeginTag(lWriter,"img"); 

               // The enabled bottom image uses TABLENAVIGATIONBOTTOM; a space is written after its
               // opening tag closes.
               TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                     TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIco urSTbvBtnBottom",lEncodeAttr);

               TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

               TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

               lTmpObject = lUISystem.getSpaceGif();
               TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
         boolean lDefaultEventProcessing_Click5 = true; 
         if(pControl instanceof ITableView &&
            ((ITableView)pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0)  
         { 

             lWriter.write(" onclick="+"\""+
                           ((ITableView)pControl).getTABLENAVIGATIONBOTTOM().trim());

             lDefaultEventProcessing_Click5 = !((ITableView)pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";"); 
             if(lDefaultEventProcessing_Click5) 
                   lWriter.write("(");
             else 
                   lWriter.write("\"");
         }
         else
         { 

              TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLENAVIGATIONBOTTOM); 
        }

         if(lDefaultEventProcessing_Click5){ 
             TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
             TagRenderer.writeEventParameter( lWriter,"event",false);
             TagRenderer.writeEventEnd(lWriter);

         } 
         boolean lDefaultEventProcessing_Key5 = true; 
         if(pControl instanceof ITableView &&
            ((ITableView)pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0)  
         { 

             lWriter.write(" onkeydown="+"\""+
                           ((ITableView)pControl).getTABLENAVIGATIONBOTTOM().trim());

             lDefaultEventProcessing_Key5 = !((ITableView)pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";"); 
             if(lDefaultEventProcessing_Key5) 
                   lWriter.write("(");
             else 
                   lWriter.write("\"");
         }
         else
         { 

              TagRenderer.writeEventBegin(lWriter,"onkeydown",ClientEvent.TABLENAVIGATIONBOTTOM); 
        }

         if(lDefaultEventProcessing_Key5){ 
             TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
             TagRenderer.writeEventParameter( lWriter,"event",false);
             TagRenderer.writeEventEnd(lWriter);

         } 
         // Same alt rule, with the bottom key.
         StringBuffer lWhl8 = new StringBuffer();
         if(lUISystem.getIs508())
         {
             List lParams = new ArrayList();
             lParams.add("#SAPUR_TBV_BOTTOM");
             lParams.add("#SAPUR_TBV_PAGING");
             lParams.add("#SAPUR_ENABLED");
             lWhl8.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
         }//Is508
         else
         {
             List lParams = new ArrayList();
             lWhl8.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM",lParams,pRenderManager.getRenderContext().getLocale()));
         }//Non508
         TagRenderer.writeAttribute(lWriter,"alt",lWhl8,lEncodeAttr);
           TagRenderer.writeTagRightChar(lWriter); 
           TagRenderer.writeSpace(lWriter); 
                 TagRenderer.writeEndTag(lWriter,"img");


           }else { //not (lInvisibleDataAfter)   



             // The disabled forward set mirrors the enabled one: line down only in BYLINE, then
             // page down and bottom, all without handlers.
             if(lNavigationMode==TableViewNavigationMode.BYLINE)  { 
                    //Paging Icon Line down

                 TagRenderer.writeBeginTag(lWriter,"img"); 

                           TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                           TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                           TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                           lTmpObject = lUISystem.getSpaceGif();
                           TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
                StringBuffer lWhl9 = new StringBuffer();
                if(lUISystem.getIs508())
                {
                     List lParams = new ArrayList();
                     lParams.add("#SAPUR_TBV_LINEDOWN");
                     lParams.add("#SAPUR_TBV_PAGING");
                     lParams.add("#SAPUR_DISABLED");
                     lWhl9.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
                }//Is508
                else{
                     List lParams = new ArrayList();
                     lWhl9.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN",lParams,pRenderManager.getRenderContext().getLocale()));
                }//Non508
            TagRenderer.writeAttribute(lWriter,"alt",lWhl9,lEncodeAttr);
                  TagRenderer.writeTagRightChar(lWriter); 
                     TagRenderer.writeEndTag(lWriter,"img");



           }


           // The disabled page-down image is written in every navigation mode.
           TagRenderer.writeBeginTag(lWriter,"img"); 

                TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                     TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl",lEncodeAttr);

                TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                lTmpObject = lUISystem.getSpaceGif();
                TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
          StringBuffer lWhl10 = new StringBuffer();
          if(lUISystem.getIs508())
          {
               List lParams = new ArrayList();
               lParams.add("#SAPUR_TBV_PAGEDOWN");
               lParams.add("#SAPUR_TBV_PAGING");
               lParams.add("#SAPUR_DISABLED");
               lWhl10.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
          }//Is508
          else{
               List lParams = new ArrayList();
               lWhl10.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN",lParams,pRenderManager.getRenderContext().getLocale()));
          }//Non508   
    TagRenderer.writeAttribute(lWriter,"alt",lWhl10,lEncodeAttr);
      TagRenderer.writeTagRightChar(lWriter); 
         TagRenderer.writeEndTag(lWriter,"img");


         //Paging Button Bottom 

         TagRenderer.writeBeginTag(lWriter,"img"); 

                   // The disabled bottom image closes the pagination set.
                   TagRenderer.writeAttribute(lWriter,"border","0",lEncodeAttr);


                        TagRenderer.writeAttribute(lWriter,"class","urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl",lEncodeAttr);

                    TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

                    TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

                    lTmpObject = lUISystem.getSpaceGif();
                    TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
         StringBuffer lWhl11 = new StringBuffer();
         if(lUISystem.getIs508())
         {
              List lParams = new ArrayList();
              lParams.add("#SAPUR_TBV_BOTTOM");
              lParams.add("#SAPUR_TBV_PAGING");
              lParams.add("#SAPUR_DISABLED");
              lWhl11.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
         }//Is508
         else{
              List lParams = new ArrayList();
              lWhl11.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM",lParams,pRenderManager.getRenderContext().getLocale()));
         }//Non508
       TagRenderer.writeAttribute(lWriter,"alt",lWhl11,lEncodeAttr);
         TagRenderer.writeTagRightChar(lWriter); 
             TagRenderer.writeEndTag(lWriter,"img");

              }//if(lInvisibleDataAfter) 



        // Closes the pagination td opened at the start of the method.
        TagRenderer.writeEndTag(lWriter,"td");

    }

    /**
     * Writes the line indicator td with a focusable div whose title and visible text show the
     * position. In BYLINE mode this is the translated line label, the first visible row capped at
     * the row count, a slash and the row count; in other modes it is the translated page label,
     * the current page, a slash and the page count.
     */
    public void renderTableViewLineIndicatorFragment(IRenderManager pRenderManager, IControl pControl, int pVisibleFirstRow, 
        int pVisibleRowCount, TableViewNavigationMode pNavigationMode, int pRowCount) {
        
            
            
        // properties
        int lVisibleFirstRow = pVisibleFirstRow; 
        int lVisibleRowCount = pVisibleRowCount; 
        TableViewNavigationMode lNavigationMode = pNavigationMode; 
        int lRowCount = pRowCount; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        
             TagRenderer.writeBeginTag(lWriter,"td"); 

            // width=* lets this cell take the remaining width of its row.
            TagRenderer.writeAttribute(lWriter,"width","*",lEncodeAttr);

           TagRenderer.writeAttribute(lWriter,"class","urFontStd",lEncodeAttr); 

           TagRenderer.writeTagRightChar(lWriter); 

            // The div is focusable through tabindex and ti 0 and is nowrap.
            TagRenderer.writeBeginTag(lWriter,"div"); 

                  TagRenderer.writeAttribute(lWriter,"class","urSTbvPagInd",lEncodeAttr); 

            TagRenderer.writeAttribute(lWriter,"tabindex","0",lEncodeAttr);

            TagRenderer.writeAttribute(lWriter,"ti","0",lEncodeAttr);

            String lTmpObject;
            lTmpObject = ""; 
            TagRenderer.writeAttribute( lWriter,"nowrap",lTmpObject,lEncodeAttr); 


        // The title text is built in a buffer, while the visible text below is written straight to
        // the stream.
        StringBuffer lWhl12 = new StringBuffer();
        if(lNavigationMode==TableViewNavigationMode.BYLINE)  
        {  
          List lParams = new ArrayList();
          lWhl12.append(TagRenderer.translate("#SAPUR_TBV_LINE",lParams,pRenderManager.getRenderContext().getLocale()));
          TagRenderer.writeSpace(lWriter);

        // E.g. first row 25 with 20 rows gives 20 / 20, since the first row is capped at the row
        // count; first row 5 gives 5 / 20.
        if (lVisibleFirstRow>lRowCount)  
             lWhl12.append( lRowCount );
          else  
             lWhl12.append( lVisibleFirstRow );




                 lWhl12.append(" / ");
                 lWhl12.append(lRowCount);

          }else {
           List lParams = new ArrayList();
           lWhl12.append(TagRenderer.translate("#SAPUR_TBV_PAGE",lParams,pRenderManager.getRenderContext().getLocale()));
           TagRenderer.writeSpace(lWriter);

           // The current page is the first visible row divided by rows per page, rounded up. E.g.
           // first row 11 with 10 per page: 11 % 10 is 1, so 11 / 10 + 1 = 2; first row 10 gives
           // 1. pVisibleRowCount must not be 0, since it is the divisor.
           if( lVisibleFirstRow % lVisibleRowCount == 0 ) 
              lWhl12.append(  lVisibleFirstRow / lVisibleRowCount );
            else  
              lWhl12.append(  lVisibleFirstRow / lVisibleRowCount + 1 );




               lWhl12.append(" / ");

               // The page count is rows divided by rows per page, rounded up, and at least 1. E.g.
               // 25 rows with 10 per page give 3 and 20 give 2; 0 rows give 0 / 10 + 1 = 1,
               // because the zero case falls to the else branch.
               if( lRowCount % lVisibleRowCount == 0  && lRowCount != 0) 
                 lWhl12.append(  lRowCount / lVisibleRowCount );
               else  
                 lWhl12.append(  lRowCount / lVisibleRowCount + 1 );

              }
        // The title holds the same label and numbers as the visible text below.
        TagRenderer.writeAttribute(lWriter,"title",lWhl12,lEncodeAttr); 


            TagRenderer.writeTagRightChar(lWriter); 

        // nobr keeps the label and the numbers on one line.
        TagRenderer.writeBeginTag(lWriter,"nobr"); 


        TagRenderer.writeTagRightChar(lWriter); 

        // The visible text repeats the computation above instead of reusing the buffer, so both
        // places must change together.
        if(lNavigationMode==TableViewNavigationMode.BYLINE)  { 
             List lParams = new ArrayList();
             TagRenderer.translate(lWriter,"#SAPUR_TBV_LINE",lParams,pRenderManager.getRenderContext().getLocale());
             TagRenderer.writeSpace(lWriter);

           if (lVisibleFirstRow>lRowCount)  
             lWriter.write(String.valueOf(lRowCount ));
           else  
             lWriter.write(String.valueOf(lVisibleFirstRow ));




              lWriter.write(String.valueOf(" / "));
              lWriter.write(String.valueOf(lRowCount));
        }else {
                List lParams = new ArrayList();
                TagRenderer.translate(lWriter,"#SAPUR_TBV_PAGE",lParams,pRenderManager.getRenderContext().getLocale());
                TagRenderer.writeSpace(lWriter);

                if( lVisibleFirstRow % lVisibleRowCount == 0 ) 
                   lWriter.write(String.valueOf(  lVisibleFirstRow / lVisibleRowCount ));
                 else  
                   lWriter.write(String.valueOf(  lVisibleFirstRow / lVisibleRowCount + 1 ));




                    lWriter.write(String.valueOf(" / "));

                    if( lRowCount % lVisibleRowCount == 0  && lRowCount != 0) 
                      lWriter.write(String.valueOf(  lRowCount / lVisibleRowCount ));
                    else  
                      lWriter.write(String.valueOf(  lRowCount / lVisibleRowCount + 1 ));

               }



              // Closes nobr, div and td in reverse order.
              TagRenderer.writeEndTag(lWriter,"nobr");


            TagRenderer.writeEndTag(lWriter,"div");


          TagRenderer.writeEndTag(lWriter,"td");



    }

    /**
     * Writes a selection checkbox: a span of class urImgCbgWhl holding a native checkbox input and
     * a label. The label wraps the image drawn by renderTableViewCheckBoxImgFragment. When
     * enabled, the input and the image both send TABLESELECTROW with the table id and pRowIndex.
     */
    public void renderTableViewCheckBoxFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pTableId, 
        int pRowIndex, int pIndex, String pName, boolean pChecked, 
        boolean pEnabled, String pTooltip, String pRowDescription) {
        
            
            
        // properties
        String lId = pId; 
        String lTableId = pTableId; 
        int lRowIndex = pRowIndex; 
        int lIndex = pIndex; 
        String lName = pName; 
        boolean lChecked = pChecked; 
        boolean lEnabled = pEnabled; 
        String lTooltip = pTooltip; 
        String lRowDescription = pRowDescription; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        String lTmpObject;
        TagRenderer.writeBeginTag(lWriter,"span"); 


               TagRenderer.writeAttribute(lWriter,"class","urImgCbgWhl",lEncodeAttr);
           TagRenderer.writeTagRightChar(lWriter);



        // The input is of type checkbox and has class urImgCbgCbx.
        TagRenderer.writeBeginTag(lWriter,"input"); 


        TagRenderer.writeAttribute(lWriter,"type","checkbox",lEncodeAttr);


              TagRenderer.writeAttribute(lWriter,"class","urImgCbgCbx",lEncodeAttr);
         // A disabled checkbox gets no click handler at all, and the disabled attribute is added
         // below.
         if (lEnabled)   {
           boolean lDefaultEventProcessing_Click = true; 
           if(pControl instanceof ITableView &&
              ((ITableView)pControl).getTABLESELECTROW().trim().length() != 0)  
           { 

               lWriter.write(" onclick="+"\""+
                             ((ITableView)pControl).getTABLESELECTROW().trim());

               lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLESELECTROW().trim().endsWith(";"); 
               if(lDefaultEventProcessing_Click) 
                     lWriter.write("(");
               else 
                     lWriter.write("\"");
           }
           else
           { 

                TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLESELECTROW); 
          }

           if(lDefaultEventProcessing_Click){
               TagRenderer.writeEventParameter( lWriter,lId,"",true);
               TagRenderer.writeEventParameter( lWriter,lRowIndex,0,false);
               TagRenderer.writeEventParameter( lWriter,"event",false);
               TagRenderer.writeEventEnd(lWriter);

           } 
         }     

        // Each checkbox has its own name and id built from table id and row position, e.g. T1 and
        // 3 give name T1-name-3 and id T1-itm-3; an empty table id leaves both out.
        lTmpObject = lId+"-name-"+lRowIndex;
        if(!("-name-"+lRowIndex).equals(lTmpObject))
        TagRenderer.writeAttribute(lWriter,"name",lTmpObject,lEncodeAttr);

        lTmpObject = lId+"-itm-"+lRowIndex;
        if(!("-itm-"+lRowIndex).equals(lTmpObject))
             TagRenderer.writeAttribute(lWriter,"id",lTmpObject,lEncodeAttr);

        // checked and disabled are written with empty values, so their presence alone carries the
        // state.
        if(lChecked){ 
           lTmpObject = "";
             TagRenderer.writeAttribute( lWriter,"checked",lTmpObject,lEncodeAttr); 

        }

        if(!lEnabled){
                 lTmpObject = "";
                     TagRenderer.writeAttribute( lWriter,"disabled",lTmpObject,lEncodeAttr); 
        }


              // With getIs508() the input gets st s when checked or n otherwise, tp ROWSEL, the
              // encoded row description when non-empty, and rowIdx.
              if(lUISystem.getIs508()) 
              {
                          StringBuffer lState = new StringBuffer();
                          if(lChecked)
                             lState.append("s");
                          else
                             lState.append("n");

                          TagRenderer.writeAttribute(lWriter,"st",lState,lEncodeAttr); 

                      lTmpObject = "ROWSEL";
                      TagRenderer.writeAttribute(lWriter,"tp",lTmpObject,lEncodeAttr); 

                      lTmpObject = lRowDescription;
                      if(!"".equals(lTmpObject))
                      TagRenderer.writeAttribute(lWriter,"rowDesc",lTmpObject,true);

                      lTmpObject = lRowIndex+"";
                      TagRenderer.writeAttribute(lWriter,"rowIdx",lTmpObject,lEncodeAttr); 

               }


         TagRenderer.writeTagRightChar(lWriter); 

         TagRenderer.writeEndTag(lWriter,"input");


          // The label wraps the image fragment, so the image sits right after the input inside the
          // span.
          TagRenderer.writeBeginTag(lWriter,"label"); 

             TagRenderer.writeTagRightChar(lWriter); 

               // The image receives the input id, so its own id becomes that id plus -img, e.g.
               // T1-itm-3-img.
               this.renderTableViewCheckBoxImgFragment(pRenderManager,pControl, 
                                                       lId, lRowIndex, 
                                                       lId+"-itm-"+lRowIndex, 
                                                       lChecked, lEnabled, 
                                                       lTooltip, 
                                                       lRowDescription);


             TagRenderer.writeEndTag(lWriter,"label");


        TagRenderer.writeEndTag(lWriter,"span");

    }

    /**
     * Writes the checkbox image: a spacer image whose class shows the state and whose click, when
     * enabled, sends the same TABLESELECTROW event as the input. Here pTableId is the table id and
     * pId the input id.
     */
    public void renderTableViewCheckBoxImgFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, int pRowIndex, 
        String pId, boolean pChecked, boolean pEnabled, String pTooltip, 
        String pRowDescription) {
        
            
            
        // properties
        String lTableId = pTableId; 
        int lRowIndex = pRowIndex; 
        String lId = pId; 
        boolean lChecked = pChecked; 
        boolean lEnabled = pEnabled; 
        String lTooltip = pTooltip; 
        String lRowDescription = pRowDescription; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        String lTmpObject;
        TagRenderer.writeBeginTag(lWriter,"img"); 



              lStyles = new StringBuffer(); 
              lTmpObject = lUISystem.getSpaceGif();
              TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
        if(lEnabled){
          boolean lDefaultEventProcessing_Click = true; 
          if(pControl instanceof ITableView &&
             ((ITableView)pControl).getTABLESELECTROW().trim().length() != 0)  
          { 

              lWriter.write(" onclick="+"\""+
                            ((ITableView)pControl).getTABLESELECTROW().trim());

              lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLESELECTROW().trim().endsWith(";"); 
              if(lDefaultEventProcessing_Click) 
                    lWriter.write("(");
              else 
                    lWriter.write("\"");
          }
          else
          { 

               TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLESELECTROW); 
         }

          if(lDefaultEventProcessing_Click){
              TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
              TagRenderer.writeEventParameter( lWriter,lRowIndex,0,false);
              TagRenderer.writeEventParameter( lWriter,"event",false);
              TagRenderer.writeEventEnd(lWriter);

          } 
       } 
        // The class is urImgCbgImg plus Chk when checked and Dsbl when disabled, e.g. checked and
        // disabled give urImgCbgImgChkDsbl.
        StringBuffer lClass = new StringBuffer();
        lClass.append("urImgCbgImg");
           if( lChecked )  
                lClass.append("Chk");
           if( !lEnabled ) 
                lClass.append("Dsbl"); 



           TagRenderer.writeAttribute(lWriter,"class",lClass,lEncodeAttr);
              // margin:0 is the only style. The id is pId plus -img and is left out when pId is
              // empty.
              lTmpObject = "0";
              lStyles.append("margin"+":").append(lTmpObject).append(";");
              lTmpObject = lId+"-img";
              if(!"-img".equals(lTmpObject))
                  TagRenderer.writeAttribute(lWriter,"id",lTmpObject,lEncodeAttr);
           if(lStyles.length()!=0)
                  TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
           TagRenderer.writeTagRightChar(lWriter); 


        TagRenderer.writeEndTag(lWriter,"img");


    }

    /**
     * Writes a selection radio button in the same layout as the checkbox. It uses type radio and
     * urImgRbg classes, one name shared by all rows, a value attribute holding the row position,
     * and isSingleSel under getIs508().
     */
    public void renderTableViewRadioButtonFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pTableId, 
        int pRowIndex, int pIndex, String pName, boolean pChecked, 
        boolean pEnabled, String pTooltip, String pRowDescription) {
        
            
            
        // properties
        String lId = pId; 
        String lTableId = pTableId; 
        int lRowIndex = pRowIndex; 
        int lIndex = pIndex; 
        String lName = pName; 
        boolean lChecked = pChecked; 
        boolean lEnabled = pEnabled; 
        String lTooltip = pTooltip; 
        String lRowDescription = pRowDescription; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        String lTmpObject;
        TagRenderer.writeBeginTag(lWriter,"span"); 


               TagRenderer.writeAttribute(lWriter,"class","urImgRbgWhl",lEncodeAttr);
           TagRenderer.writeTagRightChar(lWriter);



        TagRenderer.writeBeginTag(lWriter,"input"); 


        TagRenderer.writeAttribute(lWriter,"type","radio",lEncodeAttr);


              TagRenderer.writeAttribute(lWriter,"class","urImgRbgCbx",lEncodeAttr);
         // As with the checkbox, a disabled radio button gets no click handler.
         if (lEnabled)   {
           boolean lDefaultEventProcessing_Click = true; 
           if(pControl instanceof ITableView &&
              ((ITableView)pControl).getTABLESELECTROW().trim().length() != 0)  
           { 

               lWriter.write(" onclick="+"\""+
                             ((ITableView)pControl).getTABLESELECTROW().trim());

               lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLESELECTROW().trim().endsWith(";"); 
               if(lDefaultEventProcessing_Click) 
                     lWriter.write("(");
               else 
                     lWriter.write("\"");
           }
           else
           { 

                TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLESELECTROW); 
          }

           if(lDefaultEventProcessing_Click){ 
               TagRenderer.writeEventParameter( lWriter,lId,"",true);
               TagRenderer.writeEventParameter( lWriter,lRowIndex,0,false);
               TagRenderer.writeEventParameter( lWriter,"event",false);
               TagRenderer.writeEventEnd(lWriter);

           } 
         }     

        // All radio buttons of one table share the name table id plus -name, e.g. T1-name, so the
        // browser treats them as one group where checking one clears the others.
        lTmpObject = lId+"-name";
        if(!"-name".equals(lTmpObject))
        TagRenderer.writeAttribute(lWriter,"name",lTmpObject,lEncodeAttr);

        // The id follows the checkbox pattern, e.g. T1-itm-3, which the image id is built on.
        lTmpObject = lId+"-itm-"+lRowIndex;
        if(!("-itm-"+lRowIndex).equals(lTmpObject))
             TagRenderer.writeAttribute(lWriter,"id",lTmpObject,lEncodeAttr);

             // value is the row position, e.g. 3.
             lTmpObject = String.valueOf(lRowIndex);
             TagRenderer.writeAttribute(lWriter,"value",lTmpObject,lEncodeAttr); 

        if(lChecked){ 
           lTmpObject = "";
             TagRenderer.writeAttribute( lWriter,"checked",lTmpObject,lEncodeAttr); 

        }

        if(!lEnabled){
                 lTmpObject = "";
                     TagRenderer.writeAttribute( lWriter,"disabled",lTmpObject,lEncodeAttr); 
        }


              // With getIs508() the input gets the same st, tp, rowDesc and rowIdx attributes as
              // the checkbox, plus isSingleSel with the text true.
              if(lUISystem.getIs508()) 
              {
                          StringBuffer lState = new StringBuffer();
                          if(lChecked)
                             lState.append("s");
                          else
                             lState.append("n");

                          TagRenderer.writeAttribute(lWriter,"st",lState,lEncodeAttr); 

                          lTmpObject = String.valueOf(true);
                          TagRenderer.writeAttribute(lWriter,"isSingleSel",lTmpObject,lEncodeAttr);

                      lTmpObject = "ROWSEL";
                      TagRenderer.writeAttribute(lWriter,"tp",lTmpObject,lEncodeAttr); 

                      lTmpObject = lRowDescription;
                      if(!"".equals(lTmpObject))
                      TagRenderer.writeAttribute(lWriter,"rowDesc",lTmpObject,true);

                      lTmpObject = lRowIndex+"";
                      TagRenderer.writeAttribute(lWriter,"rowIdx",lTmpObject,lEncodeAttr); 

               }


         TagRenderer.writeTagRightChar(lWriter); 

         TagRenderer.writeEndTag(lWriter,"input");


          TagRenderer.writeBeginTag(lWriter,"label"); 

             TagRenderer.writeTagRightChar(lWriter); 

               // The image receives the input id, so its id becomes that id plus -img.
               this.renderTableViewRadioButtonImgFragment(pRenderManager,pControl, 
                                                          lId, lRowIndex, 
                                                          lId+"-itm-"+lRowIndex, 
                                                          lChecked, 
                                                          lEnabled, 
                                                          lTooltip, 
                                                          lRowDescription);


             TagRenderer.writeEndTag(lWriter,"label");


        TagRenderer.writeEndTag(lWriter,"span");

    }

    /**
     * Writes the radio button image, which matches the checkbox image apart from the class prefix
     * urImgRbgImg and a different margin.
     */
    public void renderTableViewRadioButtonImgFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, int pRowIndex, 
        String pId, boolean pChecked, boolean pEnabled, String pTooltip, 
        String pRowDescription) {
        
            
            
        // properties
        String lTableId = pTableId; 
        int lRowIndex = pRowIndex; 
        String lId = pId; 
        boolean lChecked = pChecked; 
        boolean lEnabled = pEnabled; 
        String lTooltip = pTooltip; 
        String lRowDescription = pRowDescription; 

        ISystem lUISystem = pRenderManager.getSystemObject();
        PrintWriter lWriter = pRenderManager.getWriter();
        StringBuffer lStyles = new StringBuffer();
        boolean lEncodeAttr = false;



        String lTmpObject;
        TagRenderer.writeBeginTag(lWriter,"img"); 



              lStyles = new StringBuffer(); 
              lTmpObject = lUISystem.getSpaceGif();
              TagRenderer.writeAttribute(lWriter,"src",lTmpObject,lEncodeAttr);
        if(lEnabled){
          boolean lDefaultEventProcessing_Click = true; 
          if(pControl instanceof ITableView &&
             ((ITableView)pControl).getTABLESELECTROW().trim().length() != 0)  
          { 

              lWriter.write(" onclick="+"\""+
                            ((ITableView)pControl).getTABLESELECTROW().trim());

              lDefaultEventProcessing_Click = !((ITableView)pControl).getTABLESELECTROW().trim().endsWith(";"); 
              if(lDefaultEventProcessing_Click) 
                    lWriter.write("(");
              else 
                    lWriter.write("\"");
          }
          else
          { 

               TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.TABLESELECTROW); 
         }

          if(lDefaultEventProcessing_Click){
              TagRenderer.writeEventParameter( lWriter,lTableId,"",true);
              TagRenderer.writeEventParameter( lWriter,lRowIndex,0,false);
              TagRenderer.writeEventParameter( lWriter,"event",false);
              TagRenderer.writeEventEnd(lWriter);

          } 
       } 
        // The class is urImgRbgImg plus Chk when checked and Dsbl when disabled.
        StringBuffer lClass = new StringBuffer();
        lClass.append("urImgRbgImg");
           if( lChecked )  
                lClass.append("Chk");
           if( !lEnabled ) 
                lClass.append("Dsbl"); 



           TagRenderer.writeAttribute(lWriter,"class",lClass,lEncodeAttr);
              // The margin 0 2px 0 1px differs from the checkbox image's margin of 0.
              lTmpObject = "0 2px 0 1px";
              lStyles.append("margin"+":").append(lTmpObject).append(";");
              lTmpObject = lId+"-img";
              if(!"-img".equals(lTmpObject))
                  TagRenderer.writeAttribute(lWriter,"id",lTmpObject,lEncodeAttr);
           if(lStyles.length()!=0)
                  TagRenderer.writeAttribute( lWriter,"style",lStyles.toString(),lEncodeAttr); 
           TagRenderer.writeTagRightChar(lWriter); 


        TagRenderer.writeEndTag(lWriter,"img");


    }

}
