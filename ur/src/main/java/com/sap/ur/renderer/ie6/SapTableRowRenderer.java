/*
 * Writes one table row: a tr element carrying the row index as an rr attribute when that index is
 * not empty, followed by each non-null cell drawn through the render manager. render optionally
 * wraps this output in marker comments, as the other table renderers do.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableRow;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class SapTableRowRenderer extends AbstractRenderer {
   /* Overwrite this method in subclass for a customer specific rendering */
   public void render(IControl element, IRenderManager manager) {

      ISapTableRow pControl = (ISapTableRow)element;
      PrintWriter out = manager.getWriter();

      String name = element.getClass().getName();
      name = name.substring(name.lastIndexOf('.') + 1);

      boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

     if(markControls) { 
         out.print("<!--URC:"+name+"-->"); 
      }
      
      renderSapTableRowFragment(manager, pControl, pControl.getCells(), pControl.getRowIdx());               

     if(markControls) {
       out.print("<!--/URC-->");
     }
   }  
   
   
public void renderSapTableRowFragment(IRenderManager manager, IControl pControl, ICollection pCells, String pRowIdx) { 

manager.getSystemObject();
PrintWriter out = manager.getWriter();

/* declaration of variables and objects needed */
boolean encode = false;

/* begin output of <tr> element */
TagRenderer.writeBeginTag(out, "tr");
String pRowIdx00002 = pRowIdx;
// An empty index leaves out the rr attribute entirely; the value is written unencoded.
if (!"".equals(pRowIdx00002)) {
   TagRenderer.writeAttribute(out, "rr", pRowIdx00002, encode);
}
TagRenderer.writeTagRightChar(out);      

/* render cells if collection is not empty */
ListIterator iter = pCells.getListIterator();
while (iter.hasNext()) {
   IControl pCell = (IControl)iter.next();   
   // Null cells are skipped, so the row holds only the non-null entries; each element must be an
   // IControl or the cast fails.
   if (pCell != null) {
      manager.render(pCell);
      }
}
TagRenderer.writeEndTag(out, "tr");
}
}
