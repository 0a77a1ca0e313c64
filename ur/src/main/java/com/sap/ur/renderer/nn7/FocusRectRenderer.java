/*
 * Renders a focus-rectangle control as an empty div, and wraps it in URC marker comments carrying
 * the control's simple class name when control marking is enabled in the render context.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFocusRect;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class FocusRectRenderer extends AbstractRenderer 
{
	public void render(IControl element,IRenderManager manager)
	{
		IFocusRect pControl = (IFocusRect) element;
        PrintWriter out = manager.getWriter();

        String name = element.getClass().getName();
        // Keeps only the text after the last dot, so a.b.FocusRect becomes FocusRect; without a
        // dot, lastIndexOf gives -1 and the whole name is kept.
        name = name.substring(name.lastIndexOf('.') + 1);

        boolean bIsDebug_controlMarking = manager.getRenderContext().getIsControlMarkingEnabled();
        if (bIsDebug_controlMarking)
            out.print("<!--URC:" + name + "-->");
        
        this.renderFocusRectFragment(manager, pControl, pControl.getFocusElementId());

        if (bIsDebug_controlMarking)
            out.print("<!--/URC-->");
	}

	public void renderFocusRectFragment(IRenderManager manager, IControl pControl, String pFocusElementId) 
	{
		// local declarations
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		TagRenderer.writeBeginTag(out, "div");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "div");
	}
}
