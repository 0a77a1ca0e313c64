/*
 * Renders a data tip as HTML. The outer div is absolutely positioned off-screen and carries the
 * connected control's id, the focus and timeout settings. Inside it, a 200px-wide div holds an
 * optional icon span and the escaped tip text. render optionally wraps the output in
 * control-marking comments. It then passes the control's properties to renderDataTipFragment,
 * which writes every tag through the manager's writer.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDataTip;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DataTipType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class DataTipRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager){
		IDataTip pControl = (IDataTip)element;
		PrintWriter out = manager.getWriter();
		
		// The marker uses the simple class name, e.g. "a.b.DataTip" becomes "DataTip"; with no
		// dot, lastIndexOf gives -1, so the substring starts at 0 and keeps the whole name.
		String name = element.getClass().getName();			
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print ("<!--URC:"+ name + "-->");
		}
	renderDataTipFragment(manager,(IDataTip)pControl,pControl.getConnectedControlId(),pControl.getText(),pControl.getType(),pControl.getAutoShowOnFocus(),pControl.getAutoShowOnFirstFocus(),pControl.getAutoHideTimeout());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	public void renderDataTipFragment(IRenderManager manager,IControl pControl,String pConnectedControlId,String pText,DataTipType pType,boolean pAutoShowOnFocus,boolean pAutoShowOnFirstFocus,int pAutoHideTimeout){ 
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		// encode stays false for every attribute this method writes.
		boolean encode = false;
		////// div rendering //////////////////////////////////////		
		TagRenderer.writeBeginTag(out, "div");

		// Collected declarations are written as one style attribute after the other attributes of
		// the outer div.
		_style_collector = new StringBuffer();
		String positionValue;
		positionValue = "absolute" ;
		_style_collector.append("position:").append(positionValue).append(";");					
		
		// In right-to-left mode the tip is anchored with right:0, otherwise with left:0, so it
		// sits at the start edge for the writing direction.
		if (pSystem.getIsRTL()){
				String rightValue;
				rightValue = "0" ;
				_style_collector.append("right:").append(rightValue).append(";");					
		} else {
			String leftValue;
			leftValue = "0" ;
			_style_collector.append("left:").append(leftValue).append(";");					
		}
			String topValue;
		// A top of -5000 keeps the tip out of view while display stays block.
		topValue = "-5000" ;
		_style_collector.append("top:").append(topValue).append(";");							
		String displayValue;
		displayValue = "block" ;
		_style_collector.append("display:").append(displayValue).append(";");							
		
		
		String ctValue;
		ctValue = "DataTip" ;
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		String idValue;
		// The id is derived from the connected control, e.g. "inp1" gives "inp1-dtip"; string
		// concatenation turns a null id into "null-dtip".
		idValue = pConnectedControlId + "-dtip" ;
		TagRenderer.writeAttribute(out, "id", idValue, encode);

		String opValue;
		opValue = String.valueOf(false) ;
		TagRenderer.writeAttribute(out, "op", opValue, encode);

		
		// af is "a" whenever auto-show on focus is set, whatever first focus says. It is "f" only
		// when just first focus is set, and it is omitted when neither is set.
		if (pAutoShowOnFocus && pAutoShowOnFirstFocus ){
			String focusValue;
			focusValue = "a" ;
			TagRenderer.writeAttribute(out, "af", focusValue, encode);

		}else if(pAutoShowOnFocus ){
			String focusValue;
			focusValue = "a" ;
			TagRenderer.writeAttribute(out, "af", focusValue, encode);
	
		}else if(pAutoShowOnFirstFocus ){
			String focusValue;
			focusValue = "f" ;
			TagRenderer.writeAttribute(out, "af", focusValue, encode);
		}
		
		String timeoutValue;
		// The timeout is written as its decimal text, e.g. 3000 gives to="3000".
		timeoutValue = String.valueOf(pAutoHideTimeout) ;
		TagRenderer.writeAttribute(out, "to", timeoutValue, encode);
	
	
		// This check always passes here, because position, side, top and display were all appended
		// above.
		if (_style_collector.length() != 0){
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		
/////////////-- dataTip Outer content ///////////////
    	/////// div tag Rendering start////////////		

		TagRenderer.writeBeginTag(out, "div");
	
		_style_collector = new StringBuffer();
	
	
		StringBuffer classValue = new StringBuffer();
		classValue.append("urDataTipStd");
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		
		String widthValue;
		widthValue = "200px" ;
		_style_collector.append("width:").append(widthValue).append(";");					
		if (_style_collector.length() != 0){
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
//////////////////////		////////// IMAGE Image Start //////////////
				if (pType !=  DataTipType.TEXT ){
					TagRenderer.writeBeginTag(out, "span");
					
					StringBuffer imgClass = new StringBuffer();
					imgClass.append("urDataTipImg");
				
					if (pType ==  DataTipType.ERROR ){
						imgClass.append("Error");
				
					} else if (pType ==  DataTipType.OK ){
						imgClass.append("Ok");

					}else if (pType ==  DataTipType.WARNING ){
						imgClass.append("Warning");
					}
					
					TagRenderer.writeAttribute(out, "class", imgClass, encode);
					TagRenderer.writeTagRightChar(out);
					
					// The img is the system's space gif at a fixed 12 by 12 size.
					TagRenderer.writeBeginTag(out, "img");
					
					TagRenderer.writeAttribute(out, "width", "12", encode);
					TagRenderer.writeAttribute(out, "height", "12", encode);
					String spaceGifSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");
					TagRenderer.writeEndTag(out, "span");
				}


		TagRenderer.writeBeginTag(out, "span");
		
		String textClass = "urDataTipTxt";
		TagRenderer.writeAttribute(out, "class", textClass, encode);
		TagRenderer.writeTagRightChar(out);
		// String.valueOf turns a null text into "null" before escaping, so escapeText never
		// receives null.
		out.write(escapeText(String.valueOf(pText)));
		TagRenderer.writeEndTag(out, "span");

		
		// The inner div closes first and then the outer one, matching the opening order.
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "div");
	}	

	/**
	 * Replaces the five HTML-special characters with entities and passes every other character
	 * through, e.g. a<b&c becomes a&lt;b&amp;c.
	 */
	private static String escapeText(String text) {
		StringBuffer result = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '&': result.append("&amp;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}
}
