/*
 * Writes the markup for a focus rectangle: eight empty divs with fixed ids, followed by an inline
 * script that calls the client FOCUSRECTCREATE function with the id of the element to focus. The
 * divs are top, bottom, left and right bars plus four edge pieces that share the urFocEdg class.
 * render can bracket the output with URC marker comments that name the control's simple class
 * name, and it passes the control's focus element id to renderFocusRectFragment. The div ids and
 * classes are constants; only the script argument depends on the control.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFocusRect;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class FocusRectRenderer
    extends AbstractRenderer
{
    public void render(IControl pControl, IRenderManager pRenderManager)
    {		
        IFocusRect _pCtrl = (IFocusRect) pControl;
		StringBuffer className = null;
		PrintWriter _Out = pRenderManager.getWriter();

		// Deletes everything up to and including the last dot, leaving the simple class name for
		// the marker comment.
		className = new StringBuffer( pControl.getClass().getName());
		className.delete(0, className.lastIndexOf(".") + 1);

		// Read once, so the opening and closing marker comments are either both written or both
		// left out.
		boolean isMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();

		if( isMarkingEnabled )
    {
			_Out.print("<!--URC:" + className + "-->");
		}
      this.renderFocusRectFragment(pRenderManager, _pCtrl, _pCtrl.getFocusElementId());
		if( isMarkingEnabled )
    {
			_Out.print("<!--/URC-->");
		}
	}   

	/**
	 * Each div is written as begin tag, id attribute, class attribute, closing bracket and end
	 * tag, in that order, on the shared writer. Moving the writeTagRightChar call before an
	 * attribute would put that attribute outside the tag.
	 */
	public void renderFocusRectFragment(IRenderManager pRenderManager, IControl pControl, String pFocusElementId)
    {
        pRenderManager.getSystemObject();
        boolean encode=false;
        PrintWriter _Out = pRenderManager.getWriter();

        TagRenderer.writeBeginTag(_Out, "div");

        String topFocusValue = "ur-topfocus";
        TagRenderer.writeAttribute(_Out, "id", topFocusValue, encode );

        String topFocusClassValue = "urFocTop";
        TagRenderer.writeAttribute(_Out, "class", topFocusClassValue, encode );

        TagRenderer.writeTagRightChar(_Out);
        TagRenderer.writeEndTag(_Out, "div");
        TagRenderer.writeBeginTag(_Out, "div");

        String bottomFocusValue = "ur-bottomfocus";
        TagRenderer.writeAttribute(_Out, "id", bottomFocusValue, encode );

        String bottomFocusClassValue = "urFocBtm";
        TagRenderer.writeAttribute(_Out, "class", bottomFocusClassValue, encode );

        TagRenderer.writeTagRightChar(_Out);
        TagRenderer.writeEndTag(_Out, "div");
        TagRenderer.writeBeginTag(_Out, "div");

        String leftFocusValue = "ur-leftfocus";
        TagRenderer.writeAttribute(_Out, "id", leftFocusValue, encode );

        String leftFocusClassValue = "urFocLft";
        TagRenderer.writeAttribute(_Out, "class", leftFocusClassValue, encode );

        TagRenderer.writeTagRightChar(_Out);
        TagRenderer.writeEndTag(_Out, "div");
        TagRenderer.writeBeginTag(_Out, "div");

        String rightFocusValue = "ur-rightfocus";
        TagRenderer.writeAttribute(_Out, "id", rightFocusValue, encode );

        String rightFocusClassValue = "urFocRgt";
        TagRenderer.writeAttribute(_Out, "class", rightFocusClassValue, encode );

        TagRenderer.writeTagRightChar(_Out);
        TagRenderer.writeEndTag(_Out, "div");
        TagRenderer.writeBeginTag(_Out, "div");

        String edge1FocusValue = "ur-edge1focus";
        TagRenderer.writeAttribute(_Out, "id", edge1FocusValue, encode );

        // This one class value is reused for all four edge divs, which are told apart only by
        // their ids.
        String focusEdgeClassValue = "urFocEdg";
        TagRenderer.writeAttribute(_Out, "class", focusEdgeClassValue, encode );

        TagRenderer.writeTagRightChar(_Out);
        TagRenderer.writeEndTag(_Out, "div");
        TagRenderer.writeBeginTag(_Out, "div");

        String edge2FocusValue = "ur-edge2focus";
        TagRenderer.writeAttribute(_Out, "id", edge2FocusValue, encode );

        TagRenderer.writeAttribute(_Out, "class", focusEdgeClassValue, encode );

        TagRenderer.writeTagRightChar(_Out);
        TagRenderer.writeEndTag(_Out, "div");
        TagRenderer.writeBeginTag(_Out, "div");

        String edge3FocusValue = "ur-edge3focus";
        TagRenderer.writeAttribute(_Out, "id", edge3FocusValue, encode );

        TagRenderer.writeAttribute(_Out, "class", focusEdgeClassValue, encode );

        TagRenderer.writeTagRightChar(_Out);
        TagRenderer.writeEndTag(_Out, "div");
        TagRenderer.writeBeginTag(_Out, "div");

        String edge4FocusValue = "ur-edge4focus";
        TagRenderer.writeAttribute(_Out, "id", edge4FocusValue, encode );

        TagRenderer.writeAttribute(_Out, "class", focusEdgeClassValue, encode );

        TagRenderer.writeTagRightChar(_Out);
        TagRenderer.writeEndTag(_Out, "div");
        // The script comes after the eight divs in the output, so the markup for the divs precedes
        // the call that the script makes.
        TagRenderer.writeBeginTag(_Out, "script");

        String deferValue = "";
        // defer is written with an empty value, as a flag attribute, and with encoding turned off.
        TagRenderer.writeAttribute(_Out, "defer", deferValue, false );

        TagRenderer.writeTagRightChar(_Out);           
              
        TagRenderer.writeFunctionCallBegin(_Out, ClientEvent.FOCUSRECTCREATE);

        // control ID 
        String controlId=pFocusElementId;
        // Writes pFocusElementId as the argument between the function-call begin and end, with an
        // empty second argument and true as the last flag.
        TagRenderer.writeEventParameter(_Out, controlId, "", true);

        TagRenderer.writeFunctionCallEnd(_Out);
        
        TagRenderer.writeEndTag(_Out, "script");
    }        
}
