package com.sap.ur.renderer.nn6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableColumn;
import com.sap.ur.controls.ISapTableDefaultBody;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * 
 * Renderer for ISapTableDefaultBody
 */
public class SapTableDefaultBodyRenderer extends AbstractRenderer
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
		// The marker comments wrap the output only when control marking is on in the render
		// context. The opening and closing markers test the same flag, so they always come in
		// pairs.
		ISapTableDefaultBody pControl = (ISapTableDefaultBody)pElement;
		PrintWriter writer = pRenderManager.getWriter();
		String controlTypeName = pElement.getClass().getName();
		controlTypeName = controlTypeName.substring(
			controlTypeName.lastIndexOf('.') + 1); // abbreviate type name
		boolean isControlTagEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (isControlTagEnabled)
		{
			writer.print("<!--URC:" + controlTypeName + "-->");
		}
		renderSapTableDefaultBodyFragment(
			pRenderManager,
			pControl,
			pControl.getRows(),
			pControl.getFixedColWidth(),
			pControl.getCols());
		if (isControlTagEnabled)
		{
			writer.print("<!--/URC-->");
		}
	}
  
  /**
   * Renders the fragment corresponding to the properties of interface ISapTableDefaultBody.
   * 
   * @param pRenderManager The RenderManager
   * @param pControl The Object to be rendered
   * @param pRows The rows for the table.
   * @param pFixedColWidth Set to true to use a fixed table layout.
   * @param pCols The columns for the table.
   */
  public void renderSapTableDefaultBodyFragment(IRenderManager pRenderManager,
                                                 IControl pControl,
                                                 ICollection pRows,
                                                 boolean pFixedColWidth,
                                                 ICollection pCols) 
  {
    pRenderManager.getSystemObject();
    PrintWriter 	oOut  		= pRenderManager.getWriter();
    StringBuffer oStyleCollector = new StringBuffer();
    boolean 		encode = false;

    TagRenderer.writeBeginTag(oOut, "table");
    TagRenderer.writeAttribute(oOut, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(oOut, "cellspacing", "0", encode);
    TagRenderer.writeAttribute(oOut, "border", "0", encode);
    TagRenderer.writeAttribute(oOut, "width", "100%", encode);
    TagRenderer.writeAttribute(oOut, "class", "urSAPTable", encode);
    
    oStyleCollector = new StringBuffer();
    String oData__selected = String.valueOf(1);
    TagRenderer.writeAttribute(oOut, "bd", oData__selected, encode);
    
    // The style is never empty, because empty-cells:show is always appended, so the style
    // attribute is always written. With fixed column widths it reads
    // "table-layout:fixed;empty-cells:show;".
    if(pFixedColWidth)
    {
      String oFixed = "fixed";
      oStyleCollector.append("table-layout:").append(oFixed).append(";");
    }
    
    String oShow = "show";
    oStyleCollector.append("empty-cells:").append(oShow).append(";");
    
    if(oStyleCollector.length() != 0)
    {
      TagRenderer.writeAttribute(oOut, "style", oStyleCollector.toString(), encode);
    }
    
    TagRenderer.writeTagRightChar(oOut);
    
    // The colgroup is written only when there is at least one column. With no columns, no width
    // styles are emitted at all.
    if(pCols.getLength() > 0)
    {
      TagRenderer.writeBeginTag(oOut, "colgroup");
      TagRenderer.writeTagRightChar(oOut);
      
      ListIterator oColumnIter = pCols.getListIterator();
      
      while(oColumnIter.hasNext())
      {
        // Every element of pCols must be an ISapTableColumn, or the cast throws
        // ClassCastException. The width string goes into CSS as given, e.g. "20%" gives
        // style="width:20%;".
        ISapTableColumn oCol = (ISapTableColumn)oColumnIter.next();
          
        TagRenderer.writeBeginTag(oOut, "col");
        oStyleCollector = new StringBuffer();
        String oWidthCssAtt = oCol.getWidth();
        oStyleCollector.append("width:").append(oWidthCssAtt).append(";");
        
        if(oStyleCollector.length() != 0)
        {
          TagRenderer.writeAttribute(oOut, "style", oStyleCollector.toString(), encode);
        }
        
        TagRenderer.writeTagRightChar(oOut);  
        TagRenderer.writeEndTag(oOut, "col");
      }
      
      TagRenderer.writeEndTag(oOut, "colgroup");
    }
    
    TagRenderer.writeBeginTag(oOut, "tbody");
    TagRenderer.writeTagRightChar(oOut);
    
    ListIterator oRowIter = pRows.getListIterator();
    
    // Rows are rendered through the render manager in collection order, and null entries are
    // skipped. The tbody is written even for zero rows, which gives an empty body.
    while(oRowIter.hasNext())
    {
      IControl oRow = (IControl)oRowIter.next();
      if(oRow != null)
      {
        pRenderManager.render(oRow);
      }
    }
    
    TagRenderer.writeEndTag(oOut, "tbody");
    TagRenderer.writeEndTag(oOut, "table");
  }
}
