package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTable;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.SapTableGridMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Renderer for ISapTable
 */
public class SapTableRenderer extends AbstractRenderer
{
  /**
   * Renders the DOMAIN object. Necessary for integrating the renderer into the
   * UR RenderManager. It acts as a facade for the renderFragment
   * signature which does not have to have the exact corresponding arguments of
   * the DOMAIN object itself. The renderFragment
   * method is also used for code convenience in other renderers.
   * 
   * @param pElement The Object to be rendered
   * @param pRenderManager The RenderManager 
   */
    public void render(IControl pElement, IRenderManager pRenderManager)
    {
        ISapTable pControl = (ISapTable)pElement;
        PrintWriter writer = pRenderManager.getWriter();
        String controlTypeName = pElement.getClass().getName();
        // Keeps only the simple class name for the marker, e.g. "a.b.SapTable" gives "SapTable". A
        // name without a dot stays whole, because lastIndexOf returns -1.
        controlTypeName = controlTypeName.substring(controlTypeName.lastIndexOf('.') + 1); // abbreviate type name
        boolean isControlTagEnabled =  pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        // Markers wrap the whole table only when control marking is on. Both markers test the same
        // flag, so they always come in pairs.
        if (isControlTagEnabled)
        {
            writer.print("<!--URC:" + controlTypeName + "-->");
        }
        renderSapTableFragment(pRenderManager,
            pControl,
            pControl.getId(),
            pControl.getTitleVisible(),
            pControl.getTitleText(),
            pControl.getHasTitleCaption(),
            pControl.getTitleCaption(),
            pControl.getHasTitleContent(),
            pControl.getTitleContent(),
            pControl.getTransparent(),
            pControl.getHasToolbar(),
            pControl.getToolbar(),
            pControl.getTableBody(),
            pControl.getSummary(),
            pControl.getWidth(),
            pControl.getHasFooter(),
            pControl.getFooterContent(),
            pControl.getHasHeaderRow(),
            pControl.getGridMode(),
            pControl.getAccessibilityDescription(),
            pControl.getRowCount(),
            pControl.getColCount(),
            pControl.getVisibleFirstRow(),
            pControl.getVisibleRowCount(),
            pControl.getVisibility(),
            pControl.getVerticalPaginatorId(),
            pControl.getHorizontalPaginatorId());
        if (isControlTagEnabled)
        {
            writer.print("<!--/URC-->");
        }
    }
    
  /**
   * Renders the fragment corresponding to the properties of interface ISapTable.
   * 
   * @param pRenderManager The RenderManager
   * @param pControl The Object to be rendered
   * @param pId The ID of the DOMAIN element.
   * @param pTitleVisible Set to true to display the table title row
   * @param pTitleText The table title text
   * @param pHasTitleCaption Set to true if the caption child is set.
   * @param pTitleCaption The caption object in the table title row
   * @param pHasTitleContent Set to true if the titleitems element is set. 
   * @param pTitleContent The DOMAIN element used to display the table title row
   * @param pTransparent Set to true to use the transparent table class.
   * @param pHasToolbar Set to true if the toolbar element is set. 
   * @param pToolbar The toolbar element of the table
   * @param pTableBody The DOMAIN element used to display the grid within the table. 
   * @param pSummary The text written to the summary attribute of the table
   * @param pWidth The width of the table; not written when empty.
   * @param pHasFooter Set to true if the footeritems element is set. 
   * @param pFooterContent The DOMAIN element used to display the footer row. 
   * @param pHasHeaderRow Set to true if the headeritems element is set. 
   * @param pGridMode - SapTableGridMode - Controls visibility of inter cell separators
   * @param pAccessibilityDescription - The text alternative describing this control.
   * @param pRowCount - The total number of rows in the table.
   * @param pColCount - The total number of columns in the table. This info will be added to the table title.
   * @param pVisibleFirstRow - The first visible row of the table.
   * @param pVisibleRowCount - The number of rows visible in the table.
   * @param pVisibility - The visibility of the table 
   */
  public void renderSapTableFragment(IRenderManager pRenderManager,
                                     IControl pControl, 
                                     String pId,
                                     boolean pTitleVisible,
                                     String pTitleText,
                                     boolean pHasTitleCaption, 
                                     ICaption pTitleCaption,
                                     boolean pHasTitleContent, 
                                     IControl pTitleContent,
                                     boolean pTransparent,
                                     boolean pHasToolbar,
                                     IToolbar pToolbar,
                                     IControl pTableBody,
                                     String pSummary,
                                     String pWidth,
                                     boolean pHasFooter,
                                     IControl pFooterContent,
                                     boolean pHasHeaderRow,
                                     SapTableGridMode pGridMode,
                                     String pAccessibilityDescription,
                                     int    pRowCount,
                                     int    pColCount,
                                     int    pVisibleFirstRow,
                                     int    pVisibleRowCount,
                                     Visibility pVisibility,
                                     String pVerticalPaginatorId,
                                     String pHorizontalPaginatorId)
  {
    ISystem 	oSystem 	= pRenderManager.getSystemObject();
    PrintWriter 	oOut  		= pRenderManager.getWriter();
    StringBuffer oStyleCollector = new StringBuffer();
    boolean 		encode = false;

    TagRenderer.writeBeginTag(oOut, "table");
    TagRenderer.writeAttribute(oOut, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(oOut, "cellspacing", "0", encode);
    TagRenderer.writeAttribute(oOut, "border", "0", encode);
    oStyleCollector = new StringBuffer();

    String oData__id = pId;
    // An empty id writes no id attribute, and the same rule applies to both paginator ids below.
    // The event parameters still receive pId even when it is empty.
    if("".equals(oData__id) == false) {
      TagRenderer.writeAttribute(oOut, "id", oData__id, encode);
    }	
    
    
     String ctType = "SapTable";
     TagRenderer.writeAttribute(oOut, "ct", ctType, encode); //$NON-NLS-1$
    
    String oData__verticalpaginatorid = pVerticalPaginatorId;
    if("".equals(oData__verticalpaginatorid) == false) {
      TagRenderer.writeAttribute(oOut, "pv", oData__verticalpaginatorid, encode);
    }
    
   
    String oData__horizontalpaginatorid = pHorizontalPaginatorId;
    if("".equals(oData__horizontalpaginatorid) == false) {
      TagRenderer.writeAttribute(oOut, "ph", oData__horizontalpaginatorid, encode);
    }
    
    // Only Visibility.BLANK adds a style. visibility:hidden hides the table but keeps its layout
    // space. Any other value leaves the collector empty, and then no style attribute is written.
    if(pVisibility == Visibility.BLANK)
    {
      String oHidden = "hidden";
      oStyleCollector.append("visibility:").append(oHidden).append(";");
    }
    
    boolean bCheck = true;
    // A non-blank custom click handler replaces the default event, and its trimmed text is written
    // as it stands. If it does not end with ";", it is taken as a function name: "(" is opened and
    // the block below appends the id and event parameters. For example, "myClick" becomes
    // onclick="myClick(" followed by those parameters. "doIt();" is closed at once and gets no
    // parameters.
    if(pControl instanceof ISapTable && ((ISapTable)pControl).getSAPTABLECLICK().trim().length()!=0) {      
    
      oOut.write(" onclick=\"" + ((ISapTable)pControl).getSAPTABLECLICK().trim());
      bCheck = !((ISapTable)pControl).getSAPTABLECLICK().trim().endsWith(";");
      // if last character is not ";" then asume UR method and add parameters
      if (bCheck)
        oOut.write("(");
      else 
        oOut.write("\"");
    }  
    else {
      TagRenderer.writeEventBegin(oOut, "onclick", ClientEvent.SAPTABLECLICK);
    }
    
    // bCheck is true both for the default event and for a custom name without a trailing ";".
    // Either path ends here with the same two parameters and the closing of the attribute.
    if(bCheck)
    {
      TagRenderer.writeEventParameter(oOut, pId, "", true);

      TagRenderer.writeEventParameter(oOut, "event", false);

      TagRenderer.writeEventEnd(oOut);
    }
    
    // These attributes are written only in accessibility mode. The counts are written as given,
    // without checking that the visible range lies within pRowCount.
    if (oSystem.getIs508())
    {
      String oEvent__tabindex = String.valueOf(0);
      TagRenderer.writeAttribute(oOut, "tabindex", oEvent__tabindex, encode);

      String oIndex = String.valueOf(0);
      TagRenderer.writeAttribute(oOut, "ti", oIndex, encode);
      
      String oColCount = String.valueOf(pColCount);
      TagRenderer.writeAttribute(oOut, "c", oColCount, encode);

      String oRowCount = String.valueOf(pRowCount);
      TagRenderer.writeAttribute(oOut, "r", oRowCount, encode);

      String oRowsCount = String.valueOf(pVisibleRowCount);
      TagRenderer.writeAttribute(oOut, "vr", oRowsCount, encode);

      String oRowsStartIndex = String.valueOf(pVisibleFirstRow);
      TagRenderer.writeAttribute(oOut, "vfr", oRowsStartIndex, encode);
      
      // pAccessibilityDescription must not be null, since equals is called on it. An empty
      // description falls back to the title text.
      if(!pAccessibilityDescription.equals("")){
          String oAccessibilityDescription = pAccessibilityDescription;
          TagRenderer.writeAttribute(oOut, "t", oAccessibilityDescription, encode);  // $NON-NLS-1$          
        
      } else {
        String oText = pTitleText;
        TagRenderer.writeAttribute(oOut, "t", oText, encode); // $NON-NLS-1$ 
      }

      StringBuffer sbTitle = new StringBuffer();
      List oTableParams = null;

      // The title attribute gets translated text, and its label is the accessibility description
      // when that is set, otherwise the title text. With rows, the entry text gets five values in
      // this order: label, column count, visible rows, total rows, first visible row. For example,
      // label "Orders", 4 columns, 10 of 50 rows from row 1 gives ["Orders","4","10","50","1"].
      // With zero or fewer rows, the empty-table text gets only the label and the column count.
      if(!pAccessibilityDescription.equals(""))
      {
          if(pRowCount > 0){
              oTableParams = new ArrayList();
              oTableParams.add(pAccessibilityDescription);
              oTableParams.add(pColCount + "");
              oTableParams.add(pVisibleRowCount + "");
              oTableParams.add(pRowCount + "");
              oTableParams.add(pVisibleFirstRow + "");
              sbTitle.append(TagRenderer.translate("#SAPUR_SAPTABLE_ENTRY", oTableParams, pRenderManager.getRenderContext().getLocale())); //$NON-NLS-1$
          } else {
              oTableParams = new ArrayList();
              oTableParams.add(pAccessibilityDescription);
              oTableParams.add(pColCount + "");
              sbTitle.append(TagRenderer.translate("#SAPUR_ST_EMPTY", oTableParams, pRenderManager.getRenderContext().getLocale())); //$NON-NLS-1$
          }
      }
      else
      {
          if(pRowCount > 0){
              oTableParams = new ArrayList();
              oTableParams.add(pTitleText);//the text of the table
              oTableParams.add(pColCount + "");//number of columns
              oTableParams.add(pVisibleRowCount + "");// number of visible rows
              oTableParams.add(pRowCount + "");// total number of rows
              oTableParams.add(pVisibleFirstRow + "");// number of first visible row
              sbTitle.append(TagRenderer.translate("#SAPUR_SAPTABLE_ENTRY", oTableParams, pRenderManager.getRenderContext().getLocale())); //$NON-NLS-1$
          } else {
              oTableParams = new ArrayList();
              oTableParams.add(pTitleText);
              oTableParams.add(pColCount + "");
              sbTitle.append(TagRenderer.translate("#SAPUR_ST_EMPTY", oTableParams, pRenderManager.getRenderContext().getLocale())); //$NON-NLS-1$
          }
      }

      TagRenderer.writeAttribute(oOut, "title", sbTitle , encode);//$NON-NLS-1$
    }
    
    // Reset before each event, so the previous handler's ";" test cannot suppress this handler's
    // parameters. The activate event below repeats the same pattern.
    bCheck = true;
    
    if(pControl instanceof ISapTable && ((ISapTable)pControl).getSAPTABLEKEYDOWN().trim().length()!=0) {
    
      oOut.write(" onkeydown=\"" + ((ISapTable)pControl).getSAPTABLEKEYDOWN().trim());
      bCheck = !((ISapTable)pControl).getSAPTABLEKEYDOWN().trim().endsWith(";");
      // if last character is not ";" then asume UR method and add parameters
      if (bCheck)
        oOut.write("(");
      else 
        oOut.write("\"");

    }
    else {
      TagRenderer.writeEventBegin(oOut, "onkeydown", ClientEvent.SAPTABLEKEYDOWN);
    }
    
    if(bCheck)
    {
      TagRenderer.writeEventParameter(oOut, pId, "", true);

      TagRenderer.writeEventParameter(oOut, "event", false);

      TagRenderer.writeEventEnd(oOut);
    }
    
    //"ACTIVATE" Event
    bCheck = true;
    
    if(pControl instanceof ISapTable && ((ISapTable)pControl).getSAPTABLEACTIVATE().trim().length()!=0) { 
        
        oOut.write(" onactivate=\"" + ((ISapTable)pControl).getSAPTABLEACTIVATE().trim());
        bCheck = !((ISapTable)pControl).getSAPTABLEACTIVATE().trim().endsWith(";");
        // if last character is not ";" then asume UR method and add parameters
        if (bCheck)
          oOut.write("(");
        else 
          oOut.write("\"");
    }
    else{
      TagRenderer.writeEventBegin(oOut, "onactivate", ClientEvent.SAPTABLEACTIVATE);
    }
    
    if(bCheck)
    {
      TagRenderer.writeEventParameter(oOut, pId, "", true);

      TagRenderer.writeEventParameter(oOut, "event", false);

      TagRenderer.writeEventEnd(oOut);
    }    
    
    // Fill class attribute. Transparent border means, that a class which does not display the border has to be used.
    StringBuffer oClassAttribute = new StringBuffer();
    // Class example: not transparent, no header row and grid mode VERTICAL give "urSAPTable
    // urSTWhl urSTTopBdr urSTGridV". The top border is added only when there is no header row and
    // the table is not transparent. Grid modes other than the three tested add no grid class.
    oClassAttribute.append("urSAPTable ");
    if(!pTransparent)
      oClassAttribute.append("urSTWhl");
    else
      oClassAttribute.append("urSTWhlTrans");
      
    if(pHasHeaderRow == false && pTransparent == false)
    {
      oClassAttribute.append(" urSTTopBdr");
    }
    
    if(pGridMode == SapTableGridMode.VERTICAL)
    {
      oClassAttribute.append(" urSTGridV");  
    }
    
    if(pGridMode == SapTableGridMode.HORIZONTAL)
    {
      oClassAttribute.append(" urSTGridH");  
    }
    
    if(pGridMode == SapTableGridMode.NONE)
    {
      oClassAttribute.append(" urSTGridNone");  
    }
         
    TagRenderer.writeAttribute(oOut, "class", oClassAttribute, encode);
    
    String oData__width = pWidth;
    if("".equals(oData__width) == false) {
      TagRenderer.writeAttribute(oOut, "width", oData__width, encode);
    }	
    
    String oData__summary = pSummary;
    // Unlike id and width, the summary is written even when it is empty.
    TagRenderer.writeAttribute(oOut, "summary", oData__summary, encode);	

    if(oStyleCollector.length() != 0)
    {
      TagRenderer.writeAttribute(oOut, "style", oStyleCollector.toString(), encode);
    }
    // Closes the opening table tag, so every attribute, including the events, class and style,
    // must be written before this call.
    TagRenderer.writeTagRightChar(oOut);
    
    // Render table header.
    TagRenderer.writeBeginTag(oOut, "thead");
    TagRenderer.writeTagRightChar(oOut);
    // Title cell precedence is caption, then title content, then plain text. A set flag with a
    // null child leaves the cell empty and does not fall back to the text. Plain text is escaped,
    // and a null title prints as the text "null".
    if(pTitleVisible)
    {
      // Render table title, if visible
      TagRenderer.writeBeginTag(oOut, "tr");
      TagRenderer.writeTagRightChar(oOut);
      TagRenderer.writeBeginTag(oOut, "th");
      if(pHasTitleCaption)
      {
         String oTitleClass = "urSTHdrStd urSTTit";
        TagRenderer.writeAttribute(oOut, "class", oTitleClass, encode);
      }
      else if(pHasTitleContent)
      {
         String oTitleClass = "urSTHdrStd urSTTit";
        TagRenderer.writeAttribute(oOut, "class", oTitleClass, encode);
      }
      else
      {
        String oTitleClass = "urSTHdrStd urSTTit";
        TagRenderer.writeAttribute(oOut, "class", oTitleClass, encode);
      }
      
      TagRenderer.writeTagRightChar(oOut);

      if(pHasTitleCaption)
      {
        // There is a caption child -> Render.
        if(pTitleCaption != null)
        {
          pRenderManager.render(pTitleCaption);
        }
      }
      else if(pHasTitleContent)
      {
        //  Render table content as class.
        TagRenderer.writeBeginTag(oOut, "span");
        String oSpanClass = "urFontStd";  
        TagRenderer.writeAttribute(oOut, "class", oSpanClass, encode);  
        TagRenderer.writeTagRightChar(oOut);  

        if(pTitleContent != null)
        {
          pRenderManager.render(pTitleContent);
        }          

        TagRenderer.writeEndTag(oOut, "span");  
      }
      else
      {
        // Render table title as text.
        oOut.write(encodeText(String.valueOf(pTitleText)));
      }   
      TagRenderer.writeEndTag(oOut, "th");
      TagRenderer.writeEndTag(oOut, "tr");
    }
    
    // The toolbar row depends only on pHasToolbar, so a null toolbar gives an empty header cell.
    if(pHasToolbar)
    {
      // Render toolbar, if available.
      TagRenderer.writeBeginTag(oOut, "tr");
      TagRenderer.writeTagRightChar(oOut);     
      TagRenderer.writeBeginTag(oOut, "th");
      TagRenderer.writeTagRightChar(oOut);
      if(pToolbar != null)
      {
        pRenderManager.render(pToolbar);
      }
      TagRenderer.writeEndTag(oOut, "th");
      TagRenderer.writeEndTag(oOut, "tr");
    }
    
    TagRenderer.writeEndTag(oOut, "thead");
      
    // Table body. Grid with headers and content rows will be rendered here.
    TagRenderer.writeBeginTag(oOut, "tbody");
    TagRenderer.writeTagRightChar(oOut);  
    TagRenderer.writeBeginTag(oOut, "tr");
    TagRenderer.writeTagRightChar(oOut);    
    // Render content of the table 
    TagRenderer.writeBeginTag(oOut, "td");
    TagRenderer.writeTagRightChar(oOut);
    // A null body leaves the single content cell empty, and the tbody, tr and td wrapper is always
    // written.
    if(pTableBody != null)
    {
      pRenderManager.render(pTableBody);
    }    
    // The skip-to fragment is written exactly once, at the end of the last section. It goes here
    // when there is no footer, and in the footer cell otherwise.
    if ((oSystem.getIs508()) && !(pHasFooter)) 
    {
      UrBaseRenderer baseRenderer = new UrBaseRenderer();
      baseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId, "Table",pAccessibilityDescription );      
    }
    TagRenderer.writeEndTag(oOut, "td");    
    TagRenderer.writeEndTag(oOut, "tr");  
    TagRenderer.writeEndTag(oOut, "tbody");  
    
    // The footer depends only on pHasFooter, so a null footer content still yields a styled, empty
    // cell.
    if(pHasFooter)
    {
      // Render footer, if available.
      TagRenderer.writeBeginTag(oOut, "tfoot");
      TagRenderer.writeTagRightChar(oOut);
      
      TagRenderer.writeBeginTag(oOut, "tr");
      TagRenderer.writeTagRightChar(oOut);
    
      TagRenderer.writeBeginTag(oOut, "td");
       String oFooterClass = "urSTFootStd urSTTit";
      TagRenderer.writeAttribute(oOut, "class", oFooterClass, encode);
      TagRenderer.writeTagRightChar(oOut);
      
      // Render footer content
      if(pFooterContent != null)
      {
        pRenderManager.render(pFooterContent);
      }
      if (oSystem.getIs508()) 
      {
        UrBaseRenderer baseRenderer = new UrBaseRenderer();
        baseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId, "Table",pAccessibilityDescription );      
      }
      TagRenderer.writeEndTag(oOut, "td");
        
      TagRenderer.writeEndTag(oOut, "tr");
      TagRenderer.writeEndTag(oOut, "tfoot");
    }
      
    TagRenderer.writeEndTag(oOut, "table");
  }

  /**
   * Escapes the five HTML special characters for element text, e.g. "A<B & 'C'" becomes "A&lt;B
   * &amp; &#39;C&#39;". pText must not be null; the only caller passes String.valueOf output.
   */
  private static String encodeText(String pText)
  {
    StringBuffer oBuffer = new StringBuffer(pText.length());
    for (int i = 0; i < pText.length(); i++)
    {
      char c = pText.charAt(i);
      switch (c)
      {
        case '&': oBuffer.append("&amp;"); break;
        case '<': oBuffer.append("&lt;"); break;
        case '>': oBuffer.append("&gt;"); break;
        case '"': oBuffer.append("&quot;"); break;
        case '\'': oBuffer.append("&#39;"); break;
        default: oBuffer.append(c);
      }
    }
    return oBuffer.toString();
  }
}
