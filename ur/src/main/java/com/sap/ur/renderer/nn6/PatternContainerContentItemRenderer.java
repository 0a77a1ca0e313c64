/*
 * Emits one content item of a pattern container as a div whose id derives from the item id and
 * whose class list is built from design, border, padding and scrolling mode. The control's own
 * content, if any, is rendered inside the div through the render manager before the div is closed.
 * render reads the control's properties and passes them to
 * renderPatternContainerContentItemFragment, optionally wrapping the output in URC marker
 * comments.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.enumerations.HorizontalScrollingMode;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renders the control PatternContainerContentItem.
 */
public class PatternContainerContentItemRenderer extends AbstractRenderer {

	/**
	 * element must implement IPatternContainerContentItem, or the cast below throws
	 * ClassCastException.
	 */
	public void render(IControl element, IRenderManager manager) {
		
		// cast pControl to the correct type
		IPatternContainerContentItem pControl = (IPatternContainerContentItem) element;

		PrintWriter out = manager.getWriter();
		
		// marking start
		String name = element.getClass().getName();
		// Simple class name for the marker, e.g. "x.y.Item" becomes "Item".
		name = name.substring(name.lastIndexOf('.')+1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls){
			out.print("<!--URC:"+name+"-->");
		}


		// fragment rendering
		renderPatternContainerContentItemFragment(
			manager, 
			pControl, 
			pControl.getId(), 
			pControl.getContent(), 
			pControl.getBorder(), 
			pControl.getPatternContentDesign(), 
			pControl.getHasContentPadding(), 
			pControl.getContentScrollingMode()
		);

		// marking end
		if(markControls){
			out.print("<!--/URC-->");
		}
	}

	/**
	* renders the fragment for PatternContainerContentItem
	*/
	public void renderPatternContainerContentItemFragment(IRenderManager manager, IControl pControl, String pId, IControl pContent, boolean pBorder, PatternContainerDesign pPatternContentDesign, boolean pHasContentPadding, HorizontalScrollingMode pContentScrollingMode) {

		manager.getSystemObject();


		PrintWriter out = manager.getWriter();

		boolean encode = false;		

		// div
		TagRenderer.writeBeginTag( out, "div" );
		// With id "pc1" the div gets "pc1-itm"; an empty id gives "-itm", and no id attribute is
		// written.
		String tid = (new StringBuffer()).append(pId).append("-itm").toString();
		if(!"-itm".equals(tid)) {
			TagRenderer.writeAttribute( out, "id", tid, encode );
		}

		StringBuffer cssStyleClass = new StringBuffer();
		
		// The full-width class is always first, followed by a space so the design class can
		// follow.
		cssStyleClass.append("urPcWhlWdth");
		cssStyleClass.append(" ");
		
		//	Design	
		if(pPatternContentDesign == PatternContainerDesign.TRANSPARENT){
			cssStyleClass.append("urPciTrn");
		}else if(pPatternContentDesign == PatternContainerDesign.PLAIN){
			cssStyleClass.append("urPciPln");
		}else if(pPatternContentDesign == PatternContainerDesign.FILL){
			cssStyleClass.append("urPciFll");
		}

		// Border
		if(pBorder == true){
			// Border and padding each add one class only when true, each with its own leading
			// space.
			cssStyleClass.append(" urPciBdrFll");
		}
		
		//	Padding	
		if(pHasContentPadding == true){
			cssStyleClass.append(" urPciPadFll");
		}
		
		//	ScrollingMode:
		if(pContentScrollingMode == HorizontalScrollingMode.AUTO){
			// Each scrolling mode maps to one class; for example, FILL with border, no padding and
			// AUTO gives "urPcWhlWdth urPciFll urPciBdrFll urPciScrlAuto".
			cssStyleClass.append(" urPciScrlAuto");
		}else if(pContentScrollingMode == HorizontalScrollingMode.SHOW){
			cssStyleClass.append(" urPciScrlShow");
		}else if(pContentScrollingMode == HorizontalScrollingMode.HIDE){
			cssStyleClass.append(" urPciScrlHide");
		}else if(pContentScrollingMode == HorizontalScrollingMode.NONE){
			cssStyleClass.append(" urPciScrlNone");
		}

		// Written unencoded; every part is a fixed class name from this method.
		TagRenderer.writeAttribute(out, "class", cssStyleClass, encode);
		
		TagRenderer.writeTagRightChar(out);

		// With null content the div is written empty; otherwise the child's markup is nested
		// inside before the div is closed.
		if(pContent != null) {
			// render content
				manager.render(pContent);
		}

		TagRenderer.writeEndTag( out, "div" );	// end div
	}
}
