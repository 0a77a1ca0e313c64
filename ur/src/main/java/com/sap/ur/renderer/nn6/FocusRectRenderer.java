package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renders a focus rect as an empty div, optionally wrapped in control marker comments.
 */
public class FocusRectRenderer extends AbstractRenderer {

	/**
	 * Override abstract method.
	 * 
	 * @param  pControl The control to be rendered
	 * @param  pRenderManager The manager which called render
	 */
	public void render(com.sap.ur.controls.IControl pControl, IRenderManager pRenderManager) {
		// downcast
		com.sap.ur.controls.IFocusRect pFocusRect = (com.sap.ur.controls.IFocusRect) pControl;
		
		PrintWriter _writer = pRenderManager.getWriter();

		String _controlName = pControl.getClass().getName();
		// Keeps only the simple class name. With no dot, lastIndexOf gives -1 and the whole name
		// is kept; for example, a.b.FocusRect becomes FocusRect.
		_controlName = _controlName.substring(_controlName.lastIndexOf('.')+1);
		
		boolean addCommentForUR = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		
		// render a comment for UR if selected
		if (addCommentForUR) {
			String _commentController = "<!--" + 'U' + 'R' + 'C' + ':' + _controlName + "-->";
			_writer.print(_commentController);
		}
		// render the FocusRect
		renderFocusRectFragment(pRenderManager, pFocusRect, pFocusRect.getFocusElementId());
		
		// render a comment for UR if selected
		if (addCommentForUR) {
			// Closes the marker opened above. Both checks read the same flag, so the comments
			// always come in pairs.
			String _commentControllerEnd = "<!--" + '/' + 'U' + 'R' + 'C' + "-->";
			_writer.print(_commentControllerEnd);
		}
		
	}

	/**
	 * Render control fragment.
	 * @param  pRenderManager The manager which called render
	 * @param  pControl The control to be rendered
	 * @param  pFocusElementId The id of the focus element
	 */
	public void renderFocusRectFragment(IRenderManager pRenderManager, com.sap.ur.controls.IControl pControl, String pFocusElementId) {
		pRenderManager.getSystemObject();
		PrintWriter _writer = pRenderManager.getWriter();
		// start the main HTML tag, which is in most cases a div tag
		TagRenderer.writeBeginTag(_writer, "div");
		// begin tag right
		TagRenderer.writeTagRightChar(_writer);
		// end the tag
		TagRenderer.writeEndTag(_writer, "div");
	}

}
