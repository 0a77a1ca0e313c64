/*
 * Writes the HTML for a table body: a table element with fixed spacing, border, width and class
 * attributes and an inline style, then a colgroup with one col per column whose style carries that
 * column's width, then a tbody in which the render manager draws each non-null row. render
 * optionally brackets that output in marker comments. It then passes the control's rows,
 * fixed-width flag and columns to renderSapTableDefaultBodyFragment, which does all the writing
 * through the manager's one writer.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableColumn;
import com.sap.ur.controls.ISapTableDefaultBody;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class SapTableDefaultBodyRenderer extends AbstractRenderer {
   /* Overwrite this method in subclass for a customer specific rendering */
   public void render(IControl element, IRenderManager manager) {

      ISapTableDefaultBody pControl = (ISapTableDefaultBody)element;
      PrintWriter out = manager.getWriter();

      String name = element.getClass().getName();
      // Keeps the simple class name for the marker comment. For a runtime class a.b.Body,
      // lastIndexOf finds the last dot and the name becomes Body; with no dot it returns -1, so
      // adding one gives 0 and the whole name is kept.
      name = name.substring(name.lastIndexOf('.') + 1);

      boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

     // Both markers depend on the same flag, read once, so the closing marker is written exactly
     // when the opening one was.
     if(markControls) { 
         out.print("<!--URC:"+name+"-->"); 
      }
      
      renderSapTableDefaultBodyFragment(manager, pControl, pControl.getRows(), pControl.getFixedColWidth(), pControl.getCols());               

     if(markControls) {
       out.print("<!--/URC-->");
     }
   }  
   
   
public void renderSapTableDefaultBodyFragment(IRenderManager manager, IControl pControl, ICollection pRows, boolean pFixedColWidth, ICollection pCols) { 

manager.getSystemObject();
PrintWriter out = manager.getWriter();

/* declaration of variables and objects needed */
StringBuffer styleCollector;
boolean encode = false;

styleCollector = new StringBuffer();
/* begin output of <table> element */
TagRenderer.writeBeginTag(out, "table");
String cellpaddingValue = String.valueOf(0);
TagRenderer.writeAttribute(out, "cellpadding", cellpaddingValue, encode);
String cellspacingValue = String.valueOf(0);
TagRenderer.writeAttribute(out, "cellspacing",  cellspacingValue, encode);
String borderValue = String.valueOf(0);
TagRenderer.writeAttribute(out, "border",  borderValue, encode);
String widthValue = "100%";
TagRenderer.writeAttribute(out, "width",  widthValue, encode);
String classValue = "urSAPTable";
TagRenderer.writeAttribute(out, "class",  classValue, encode);

styleCollector = new StringBuffer();
String bdValue = String.valueOf(1);
TagRenderer.writeAttribute(out, "bd", bdValue, encode);

/* use a fixed table layout when the column widths are fixed */
if (pFixedColWidth) {
   String tableLayoutStyle = "fixed";
   // With fixed widths the style becomes table-layout:fixed;empty-cells:show; and otherwise just
   // empty-cells:show;, so the style attribute below is written in both cases.
   styleCollector.append("table-layout:").append(tableLayoutStyle).append(";");
   }

String emptyCellsStyle = "show";
styleCollector.append("empty-cells:").append(emptyCellsStyle).append(";");

if (styleCollector.length() != 0) {
   TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
   }
/* end of attributes */  
TagRenderer.writeTagRightChar(out);      

int pColCount = pCols.getLength();
// The colgroup is left out when the column collection is empty; each element must be an
// ISapTableColumn, or the cast below fails.
if (pColCount  > 0) {
   TagRenderer.writeBeginTag(out, "colgroup");
   TagRenderer.writeTagRightChar(out);     
   ListIterator iter = pCols.getListIterator();
   while (iter.hasNext()) {
      ISapTableColumn pCol = (ISapTableColumn)iter.next();  
      TagRenderer.writeBeginTag(out, "col"); 

      styleCollector = new StringBuffer();
      String pWidth = pCol.getWidth();
      // A column width of 20% yields the style width:20%; and the value is written unencoded, as
      // encode stays false.
      styleCollector.append("width:").append(pWidth).append(";");
      if (styleCollector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);  
      TagRenderer.writeEndTag(out, "col"); 
   }
   TagRenderer.writeEndTag(out, "colgroup");
}

/* begin output of <tbody> element and all child elements of ROWS collection */
TagRenderer.writeBeginTag(out, "tbody");
TagRenderer.writeTagRightChar(out);
ListIterator iter = pRows.getListIterator();
while (iter.hasNext()) {
   IControl pRow = (IControl)iter.next();
   // Null entries in the row collection are skipped; each other row is handed to manager.render
   // and its output lands inside this tbody.
   if (pRow != null) {
      manager.render(pRow);
   }
}
TagRenderer.writeEndTag(out, "tbody");
/* end of <tbody> element */   

/* output of </table> element */
TagRenderer.writeEndTag(out, "table");
}
}
