package com.sap.ur.renderer.nn6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableRow;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * 
 * Renderer for ISapTableRow
 */
public class SapTableRowRenderer extends AbstractRenderer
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
		// The marker comments wrap each row only when control marking is on, and the opening and
		// closing markers test the same flag.
		ISapTableRow pControl = (ISapTableRow)pElement;
		PrintWriter writer = pRenderManager.getWriter();
		String controlTypeName = pElement.getClass().getName();
		controlTypeName = controlTypeName.substring(
			controlTypeName.lastIndexOf('.') + 1); // abbreviate type name
		boolean isControlTagEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (isControlTagEnabled)
		{
			writer.print("<!--URC:" + controlTypeName + "-->");
		}
		renderSapTableRowFragment(
			pRenderManager,
			pControl,
			pControl.getCells(),
			pControl.getRowIdx());
		if (isControlTagEnabled)
		{
			writer.print("<!--/URC-->");
		}
	}
  
  /**
   * Renders the fragment corresponding to the properties of interface ISapTableRow.
   * 
   * @param pRenderManager The RenderManager
   * @param pControl The Object to be rendered
   * @param pCells The DOMAIN elements representing the cells of a row.
   * @param pRowIdx The index of the row
   */
  public void renderSapTableRowFragment(IRenderManager pRenderManager, 
    IControl pControl, 
    ICollection pCells,
    String pRowIdx) 
  {
    pRenderManager.getSystemObject();
    PrintWriter 	oOut  		= pRenderManager.getWriter();
    boolean 		encode = false;

    TagRenderer.writeBeginTag(oOut, "tr");
    
    String oData__rowindex = pRowIdx;
    // The row index attribute is written only when the index string is not empty. The value is
    // passed through as text and is never parsed.
    if("".equals(oData__rowindex) == false) {
      TagRenderer.writeAttribute(oOut, "rr", oData__rowindex, encode);
    }
    
    TagRenderer.writeTagRightChar(oOut);
  
    ListIterator oCellIter = pCells.getListIterator();
    
    // Cells are rendered in collection order, and null entries are skipped without writing any
    // placeholder. An empty collection gives an empty tr.
    while(oCellIter.hasNext())
    {
      IControl oCell = (IControl)oCellIter.next();
      if(oCell != null)
      {
        pRenderManager.render(oCell);
      }
    }
     
    TagRenderer.writeEndTag(oOut, "tr");
    
  }
}
