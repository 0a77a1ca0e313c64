package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDataTip;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DataTipType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/** The renderer class for the DataTip control */
public class DataTipRenderer extends AbstractRenderer {



	/**
	 * Render the specified UI5 controls Fragment.
	 * 
	 * @param element the UI5 control
	 * @param manager the RenderManager instance
	 */
	public void render(IControl element, IRenderManager manager) {
		// typecast the control element
		IDataTip pControl = (IDataTip) element;
		

		// make sure we have a PrintWriter
		PrintWriter out = manager.getWriter();
		// get the class name of the control for the URC marker
		String name = element.getClass().getName();
		// extract the name of the component
		name = name.substring(name.lastIndexOf(46) + 1);
		// get the control marking setting
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// name holds the simple class name: 46 is the char code of '.', so "a.b.DataTip" gives
		// "DataTip", and a class with no package keeps its full name because -1 + 1 is 0. The
		// opening and closing URC markers test the same flag, so they are always written as a
		// pair.
		if (markControls) {
			// start of URC marker
			out.print(new StringBuffer().append("<!--URC:").append(name)
					.append("-->").toString());
		}
		// render the fragment
		renderDataTipFragment(manager, pControl, pControl
				.getConnectedControlId(), pControl.getText(), pControl
				.getType(), pControl.getAutoShowOnFocus(), pControl
				.getAutoShowOnFirstFocus(), pControl.getAutoHideTimeout());

		if (markControls) {
			// end of URC marker
			out.print("<!--/URC-->");
		}
	}
	
	
	
	
	/**
	 * Render the UI5 DataTip Fragment for the specified UI5 DataTip control.
	 * 
	 * @param manager the RenderManager instance
	 * @param pControl the UI5 DataTip control
	 * @param pConnectedControlId - the id of the control to which the datatip should be connected
	 * @param pText this property is used to set the data tip text.
	 * @param pType type of data tip
	 * @param pAutoShowOnFocus if true, datatip will be displayed whenever connected control receives focus
	 * @param pAutoShowOnFirstFocus if true, datatip will be displayed on first focus of connected control
	 * @param pAutoHideTimeout duration (in milliseconds) after which datatip will be hidden
	 */
	public void renderDataTipFragment(IRenderManager manager,
			IControl pControl, String pConnectedControlId, String pText, DataTipType pType, boolean pAutoShowOnFocus,
			boolean pAutoShowOnFirstFocus, int pAutoHideTimeout) {
		// obtain the responsible system object
		ISystem pSystem = manager.getSystemObject();
		// make sure we have a PrintWriter
		PrintWriter out = manager.getWriter();
		// holding inline style attributes
		StringBuffer _style_collector = new StringBuffer();
		//user defined styles
		StringBuffer styleClass;
		boolean encode = false;

		// start the definition of the tag
		//**********  <div> *****************		
		TagRenderer.writeBeginTag(out, "div");
		_style_collector = new StringBuffer();

		// In right-to-left mode the tip is anchored with right:0 instead of left:0.
		boolean _loc_useRtl = pSystem.getIsRTL();

		// write the style properties
		// no offset handling within datatip renderer
		String _loc_float = "";

		String propCSSValue;
		
		// CSS Attribute Begin
		propCSSValue = "absolute";
		_style_collector.append("position:").append(propCSSValue).append(";");
		
		// CSS Attribute Begin, End or Left
		if (_loc_useRtl) {
			_loc_float = "0";
			_style_collector.append("right:").append(_loc_float).append(";");
		} else {
			_loc_float = "0";
			_style_collector.append("left:").append(_loc_float).append(";");
		}
		
		// CSS Attribute Top 
		propCSSValue = "-5000";
		// Together with position:absolute, this places the tip far above the visible area while it
		// stays display:block.
		_style_collector.append("top:").append(propCSSValue).append(";");
				
		
		// CSS Attribute Display
		propCSSValue = "block";
		_style_collector.append("display:").append(propCSSValue).append(";");
		// end CSS Attribute Display		
		
		
		// **************  control type for global content click event handler
		propCSSValue = "DataTip";
		TagRenderer.writeAttribute(out, "ct", propCSSValue, encode);

		// ********** tooltip id **********
 
		propCSSValue = new StringBuffer().append(pConnectedControlId).append("-dtip").toString();
		// The id is derived from the connected control, so "btn1" gives "btn1-dtip". A null
		// connected id gives "null-dtip".
		TagRenderer.writeAttribute(out, "id", propCSSValue, encode);
		
		// ********** (*) operation property **********
		propCSSValue = String.valueOf(false);
		TagRenderer.writeAttribute(out, "op", propCSSValue, encode);

		//********** autofocus 
		if ((pAutoShowOnFocus) && (pAutoShowOnFirstFocus)) {
			propCSSValue = "a";
			TagRenderer.writeAttribute(out, "af", propCSSValue, encode);
		} else if (pAutoShowOnFocus) {
			propCSSValue = "a";
			TagRenderer.writeAttribute(out, "af", propCSSValue, encode);
		} else if (pAutoShowOnFirstFocus) {			
			propCSSValue = "f";
			TagRenderer.writeAttribute(out, "af", propCSSValue, encode);
		}
		
		// ********** timeout **********
		propCSSValue = String.valueOf((pAutoHideTimeout));
		// Written on every render, including 0 and negative values, as a decimal string, so 3000
		// gives "3000".
		TagRenderer.writeAttribute(out, "to", propCSSValue, encode);
		
		// ********** inline style **********
		if (!(_style_collector == null)) {
			if (!(_style_collector.length() == 0)) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			}
		}
		// All outer attributes, including the style, must be written before the tag is closed
		// here.
		TagRenderer.writeTagRightChar(out);		

		
		// **************** end of tag ********************

		// start the definition of the tag
		// ***************** INNER <div>
		TagRenderer.writeBeginTag(out, "div");
		
		_style_collector = new StringBuffer();

				
		styleClass = new StringBuffer();		
		propCSSValue = "Std";
		styleClass.append("urDataTip").append(propCSSValue);
		TagRenderer.writeAttribute(out, "class", styleClass, encode);


		// write the style properties ..
		propCSSValue = "200px";
		_style_collector.append("width:").append(propCSSValue).append(";");

		if (!(_style_collector == null)) {
			if (!(_style_collector.length() == 0)) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			}
		}
		
		// end the tag part
		TagRenderer.writeTagRightChar(out);
		


		// **************** image *******************
		if (pType != DataTipType.TEXT) {
			TagRenderer.writeBeginTag(out, "span");
			
			styleClass = new StringBuffer();
			propCSSValue = "Img";
			styleClass.append("urDataTip").append(propCSSValue);
			if (pType == DataTipType.ERROR) {
				styleClass.append("Error");
			} else if (pType == DataTipType.OK) {
				styleClass.append("Ok");
			} else if (pType == DataTipType.WARNING) {
				styleClass.append("Warning");
			}
			
			TagRenderer.writeAttribute(out, "class", styleClass, encode);
			
			// end the tag part
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "12", encode);
			TagRenderer.writeAttribute(out, "height", "12", encode);
			propCSSValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", propCSSValue, encode);
			// end the tag part
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeEndTag(out, "span");
		}

		// **************** text *******************
		TagRenderer.writeBeginTag(out, "span");
		
		propCSSValue = "urDataTipTxt";
		
		TagRenderer.writeAttribute(out, "class", propCSSValue, encode);
		// end the tag part
		TagRenderer.writeTagRightChar(out);
		// A null text is rendered as the literal "null", because String.valueOf is applied before
		// escaping.
		out.write(escapeText(String.valueOf(pText)));
		TagRenderer.writeEndTag(out, "span");
		// **************** end <span>

		// ********** end INNER <div> **********
		TagRenderer.writeEndTag(out, "div");
	
		// end the fragment
		// ********** end OUTER <div> **********
		TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Encodes the HTML special characters of the given text.
	 * 
	 * @param pValue the text to encode
	 * @return the encoded text
	 */
	private static String escapeText(String pValue) {
		// The input must not be null. The buffer starts at the input length and grows as entities
		// expand, so "a<b" gives "a&lt;b".
		StringBuffer buffer = new StringBuffer(pValue.length());
		for (int i = 0; i < pValue.length(); i++) {
			char c = pValue.charAt(i);
			switch (c) {
			case '&':
				buffer.append("&amp;");
				break;
			case '<':
				buffer.append("&lt;");
				break;
			case '>':
				buffer.append("&gt;");
				break;
			case '"':
				buffer.append("&quot;");
				break;
			case '\'':
				buffer.append("&#39;");
				break;
			default:
				buffer.append(c);
			}
		}
		return buffer.toString();
	}
}
