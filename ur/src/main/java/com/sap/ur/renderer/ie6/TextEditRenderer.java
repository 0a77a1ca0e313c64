/*
 * Renders a text-edit control as a single HTML textarea element, written straight to the render
 * manager's writer. render reads every property from the control and hands them to
 * renderTextEditFragment, which writes the tag's attributes in a fixed order, then the escaped
 * text, then the closing tag. Inline style is gathered while attributes are written and emitted
 * last, just before the tag's closing '>'. Event attributes come either from custom handler
 * strings on the control or from default client events.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextEdit;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TextEditWrapping;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for TextEdit.
 */
public class TextEditRenderer extends AbstractRenderer {

	/**
	 * Casts to ITextEdit, so a control of another type fails with ClassCastException; the marker
	 * flag is read once so the opening and closing comments always pair up.
	 */
	public void render(IControl pControl, IRenderManager pRenderManager) {
		ITextEdit _control = (ITextEdit) pControl;
		PrintWriter out = pRenderManager.getWriter();

		String fullClassName = pControl.getClass().getName();
		// With no dot, lastIndexOf gives -1 and +1 gives 0, keeping the whole name; "a.b.TextEdit"
		// becomes "TextEdit".
		String shortClassName = fullClassName
				.substring(fullClassName.lastIndexOf('.') + 1);

		boolean markControls = pRenderManager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + shortClassName + "-->");
		}

		renderTextEditFragment(pRenderManager, _control,
				_control.getWrapping(), _control.getText(), _control.getCols(),
				_control.getRows(), _control.getEnabled(),
				_control.getReadonly(), _control.getName(),
				_control.getId(), _control.getTooltip(), _control.getWidth(),
				_control.getHeight(), _control.getInvalid(),
				_control.getTextDirection(), _control.getVisibility());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * All values except the custom handler strings come from the parameters, so a caller can
	 * render values that differ from the control's own properties; pControl is read only for those
	 * handlers.
	 */
	public void renderTextEditFragment(IRenderManager pRenderManager,
			IControl pControl, TextEditWrapping pWrapping, String pText,
			int pCols, int pRows, boolean pEnabled, boolean pReadonly,
			String pName, String pId, String pTooltip, String pWidth,
			String pHeight, boolean pInvalid, ForcedTextDirection pTextDirection,
			Visibility pVisibility) {

		ISystem _system = pRenderManager.getSystemObject();
		PrintWriter out = pRenderManager.getWriter();

		StringBuffer _style_collector = new StringBuffer();		
		boolean encode = true;

		StringBuffer _classValue;
		
		TagRenderer.writeBeginTag(out, "textarea");

		_style_collector = new StringBuffer();		
		// Style declarations are only collected here; they are written as one attribute after the
		// event handlers.
		if (pVisibility == Visibility.BLANK) {				
			String visibilityValue = "hidden";
			_style_collector.append("visibility:").append(visibilityValue).append(";");			
		}

		String tooltip = pTooltip;			
		if (!"".equals(tooltip)) {
			TagRenderer.writeAttribute(out, "title", tooltip, encode);	
		}

		// In 508 mode the tooltip is repeated in a tt attribute alongside title.
		if (_system.getIs508()) {
			String ttValue = pTooltip;
			if (!"".equals(ttValue)) {
				TagRenderer.writeAttribute(out, "tt", ttValue, encode);
			}
		}

		// dir is written only when the forced direction differs from the system's: RTL forced on
		// an LTR system writes dir="rtl", while RTL on an RTL system, or any other value, writes
		// nothing.
		if (pTextDirection == ForcedTextDirection.LTR) {							
			if (_system.getIsRTL()) {
				String dirValue = "ltr";
				TagRenderer.writeAttribute(out, "dir", dirValue, encode);
			}
		} else if (pTextDirection == ForcedTextDirection.RTL) {				
			if (!_system.getIsRTL()) {
				String dirValue = "rtl";
				TagRenderer.writeAttribute(out, "dir", dirValue, encode);
			}			
		}

		// Only one suffix is added, with disabled ahead of invalid ahead of read-only; an enabled,
		// invalid, read-only field gets "urScrl urTedWhlInv".
		_classValue = new StringBuffer("urScrl urTedWhl");
		if (!pEnabled) {					
			_classValue.append("Dsbl");				
		} else if (pInvalid == true) {				
			_classValue.append("Inv");				
		} else if (pReadonly == true) {				
			_classValue.append("Ro");				
		}

		TagRenderer.writeAttribute(out, "class", _classValue, encode);			

		// A disabled field is marked readonly rather than disabled; outside 508 mode it also gets
		// tabindex and ti of -1, which removes it from the tab order.
		if (!pEnabled) {
			String readonlyValue = "";			
			TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);

			if (!_system.getIs508()) {						
				String tabIndexValue = String.valueOf(-1);						
				TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);					

				String tiValue = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "ti", tiValue, encode);			
			}

		} else {	
			if (pReadonly) {
				String readonlyValue = "";
				TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);
			}
		}

		String rowsValue = String.valueOf(pRows);			
		TagRenderer.writeAttribute(out, "rows", rowsValue, encode);

		String colsValue = String.valueOf(pCols);
		TagRenderer.writeAttribute(out, "cols", colsValue, encode);
		StringBuffer wrapValue = new StringBuffer();
		// Any value other than OFF or HARD, null included, falls through to soft.
		if (pWrapping == TextEditWrapping.OFF) {
			wrapValue.append("off");			
		} else if (pWrapping == TextEditWrapping.HARD) {				
			wrapValue.append("hard");				
		} else {			
			wrapValue.append("soft");			
		}

		TagRenderer.writeAttribute(out, "wrap", wrapValue, encode);

		String nameValue = pName;
		if (!"".equals(nameValue)) {			
			TagRenderer.writeAttribute(out, "name", nameValue, encode);
		}

		String idValue = pId;
		if (!"".equals(idValue)) {			
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}

		String ctValue = "TextEdit";			
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);
		
		// Unlike the class suffix, st collects every flag in the order d, i, r; a disabled,
		// read-only field gets "dr", and with no flags an empty st is still written.
		StringBuffer stValue= new StringBuffer();
		if (!pEnabled) {
			stValue.append("d");			
		}

		if (pInvalid) {				
			stValue.append("i");				
		}

		if (pReadonly) {				
			stValue.append("r");				
		}

		TagRenderer.writeAttribute(out, "st", stValue, encode);		

		String heightValue = pHeight;
		if (!"".equals(heightValue)) {		
			_style_collector.append("height:").append(heightValue).append(";");			
		}

		String widthValue = pWidth;
		if(!"".equals(widthValue)) {		
			_style_collector.append("width:").append(widthValue).append(";");			
		}		
		
		// A custom handler ending in ';' is written as a complete statement,
		// otherwise it is called with the id and the event as arguments.
		boolean writeParameter = true;
		// A non-blank custom handler is written trimmed and unescaped: "doIt" becomes
		// onselectstart="doIt(" and is completed below with the id and event, while "doIt();" is
		// closed at once. A blank handler writes the default client event instead.
		if (pControl instanceof ITextEdit && 
				(((ITextEdit) pControl).getTEXTEDITSELECTSTART()).trim().length() != 0) {

			out.write(" onselectstart=\""	+(((ITextEdit) pControl).getTEXTEDITSELECTSTART()).trim());
			writeParameter = !(((ITextEdit) pControl).getTEXTEDITSELECTSTART()).trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onselectstart",
					ClientEvent.TEXTEDITSELECTSTART);
		}

		// Reached for the default event and for a custom handler without a trailing ';'; both get
		// the id and event parameters and the closing of the call.
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);	
			TagRenderer.writeEventEnd(out);			
		}
		
		// Reset for each event so one handler's ending does not affect the next.
		writeParameter = true;
		if (pControl instanceof ITextEdit && 
				(((ITextEdit) pControl).getTEXTEDITONCHANGE()).trim().length() != 0) {
			out.write(" onchange=\""  +(((ITextEdit) pControl).getTEXTEDITONCHANGE()).trim());
			writeParameter = !(((ITextEdit) pControl).getTEXTEDITONCHANGE()).trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onchange",
					ClientEvent.TEXTEDITONCHANGE);
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);	
			TagRenderer.writeEventEnd(out);			
		}




		writeParameter = true;
		if (pControl instanceof ITextEdit  && 
				(((ITextEdit) pControl).getTEXTEDITFOCUS()).trim().length() != 0) {
			out.write(" onfocus=\"" + (((ITextEdit) pControl).getTEXTEDITFOCUS()).trim());
			writeParameter = !(((ITextEdit) pControl).getTEXTEDITFOCUS()).trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onfocus",
					ClientEvent.TEXTEDITFOCUS);
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);	
			TagRenderer.writeEventEnd(out);			
		}

		writeParameter = true;
		if (pControl instanceof ITextEdit  && 
				(((ITextEdit) pControl).getTEXTEDITBLUR()).trim().length() != 0) {
			out.write(" onblur=\"" + (((ITextEdit) pControl).getTEXTEDITBLUR()).trim());
			writeParameter = !(((ITextEdit) pControl).getTEXTEDITBLUR()).trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onblur",
					ClientEvent.TEXTEDITBLUR);
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);	
			TagRenderer.writeEventEnd(out);			
		}

		writeParameter = true;
		if (pControl instanceof ITextEdit  && 
				(((ITextEdit) pControl).getTEXTEDITKEYDOWN()).trim().length() != 0) {
			out.write(" onkeydown=\"" +  (((ITextEdit) pControl).getTEXTEDITKEYDOWN()).trim());
			writeParameter = !(((ITextEdit) pControl).getTEXTEDITKEYDOWN()).trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.TEXTEDITKEYDOWN);
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);	
			TagRenderer.writeEventEnd(out);			
		}		


		// Starts false, so without a custom keyup handler no onkeyup attribute is written at all,
		// unlike the events above.
		writeParameter = false;
		if (pControl instanceof ITextEdit  && 
				(((ITextEdit) pControl).getTEXTEDITKEYUP()).trim().length() != 0) {
			out.write(" onkeyup=\"" + (((ITextEdit) pControl).getTEXTEDITKEYUP()).trim());
			writeParameter = !(((ITextEdit) pControl).getTEXTEDITKEYUP()).trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}							
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);	
			TagRenderer.writeEventEnd(out);			
		}		

		// Blank visibility with height "5em" and width "100%" gives
		// style="visibility:hidden;height:5em;width:100%;"; nothing is written when none apply.
		if (_style_collector.length() != 0) {			
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);			
		}
		
		TagRenderer.writeTagRightChar(out);		

		// The text becomes the element's content between the tags, escaped by encodeText;
		// String.valueOf makes a null text the string "null".
		out.write(encodeText(String.valueOf(pText)));

		TagRenderer.writeEndTag(out, "textarea");    
	}

	/**
	 * Escapes &, <, > and the double quote, and copies every other character as it is; "a<b"
	 * becomes "a&lt;b".
	 */
	private static String encodeText(String text) {
		// Sized to the input length; the buffer grows when an entity expands a character, as '&'
		// becomes five characters.
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
