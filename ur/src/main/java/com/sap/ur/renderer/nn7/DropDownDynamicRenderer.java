/*
 * Writes the HTML for an editable drop-down: a span that holds a text input and a button, each
 * with its own CSS classes and client-side event attributes. render reads every property from the
 * control and passes them to renderDropDownDynamicFragment, wrapping the output in control-marking
 * comments when the render context enables marking. The fragment writes straight to the manager's
 * PrintWriter in document order, so attribute and tag calls must stay in sequence. Each event
 * attribute uses either a handler string taken from the control or a default client event from
 * ClientEvent.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownDynamic;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Render Dynamic Dropdown List Box
 */
public class DropDownDynamicRenderer extends AbstractRenderer {
   	/**
	 * Render a Dynamic Dropdown List Box Control Fragment
     */
    public void render(IControl element, IRenderManager manager) {
    	// The cast is unchecked, so any other control type fails here with a ClassCastException
    	// before anything is written.
    	IDropDownDynamic pControl = (IDropDownDynamic) element;

	    PrintWriter out = manager.getWriter();
		// Gives the simple class name used in the marking comment, e.g. "a.b.Foo" becomes "Foo"; a
		// name with no dot gives lastIndexOf -1, so the substring starts at 0 and keeps the whole
		// name.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);

		boolean  markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->"); // control marking
		}

		// Passes the control both as an object and as separate values, because the fragment reads
		// the event handler strings from the object itself.
		renderDropDownDynamicFragment(manager, 
									pControl,
				  					pControl.getId(),
				  					pControl.getSize(),
				  					pControl.getTooltip(),
				  					pControl.getWidth(),
				  					pControl.getValue(),
				  					pControl.getEnabled(),
				  					pControl.getInvalid(),
				  					pControl.getTextDirection());

		if (markControls)
		{
			out.print("<!--/URC-->"); // control marking
		}
  	}

   	/**
	 * Render a Dynamic Dropdown List Box Component Fragment
	 */
	public void renderDropDownDynamicFragment(IRenderManager manager, IControl pControl,
										String pId,
										DropDownListBoxSize pSize,
										String pTooltip,
										String pWidth,
										String pValue,
										boolean pEnabled,
										boolean pInvalid,
										ForcedTextDirection pTextDirection) {

		ISystem pSystem = manager.getSystemObject();
	    PrintWriter out = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;


		// Start Container (SPAN) for DropDownListBox

		// TAGBEGIN
		TagRenderer.writeBeginTag(out, "span");

		// @ID@ attribute render
		String id = pId;

		// An empty id leaves the span with no id attribute at all.
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}

		// @CT@ attribute render
			String ct = "DropDownDynamic";
			// The ct attribute marks the span's control type and is written unconditionally.
			TagRenderer.writeAttribute(out, "ct", ct, encode);


		// @TITLE@ / @TOOLTIP@ attribute render

		if (pSystem.getIs508()) {
			// In 508 mode the title is always written, even when empty; otherwise it is written
			// only when non-empty. Titles are HTML-encoded (true), while most other attributes use
			// encode=false.
			String tooltip = pTooltip;
			TagRenderer.writeAttribute(out, "title", tooltip, true);
		} else {
			if (!"".equals(pTooltip)) {
				String tooltip = pTooltip;

				TagRenderer.writeAttribute(out, "title", tooltip, true);
			}
		}

		//@CLASS@ attribute render
		if (pSize == DropDownListBoxSize.DEFAULT) {

			// Only DEFAULT size gets state classes; an invalid, disabled box yields "urDynDdlWhl
			// urDdlInv urDdlDsbl". Any other size gets the fixed small class and no invalid or
			// disabled marker.
			StringBuffer classValue = new StringBuffer();

			classValue.append("urDynDdlWhl");

			if (pInvalid) {
				classValue.append(" ").append("urDdlInv");
			}

			if (!pEnabled) {
				classValue.append(" ").append("urDdlDsbl");
			}

			TagRenderer.writeAttribute(out, "class", classValue, encode);
		}
		else {
			String classValue = "urDynDdlWhlSml";
			TagRenderer.writeAttribute(out, "class", classValue, encode);
		}


// Begin Dropdown Eventlisting	

	boolean writeParameter = true;
	// If the control supplies a non-blank handler, it is trimmed and written raw as the attribute
	// value. A handler ending in ";" is a complete statement, so the attribute is closed at once
	// ("f();" gives onmouseup="f();"). Otherwise it is treated as a function name: "(" is written
	// and the block below adds the quoted id, the bare word event and the closing text. With no
	// handler, writeEventBegin starts the default client event and the same parameters follow.
	if ((pControl instanceof IDropDownDynamic) && (((IDropDownDynamic) pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0)) {
		out.write(" onmouseup=\""+((IDropDownDynamic) pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
		writeParameter = (!((IDropDownDynamic) pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";"));
		if (writeParameter) {
			out.write("(");
		}
		else {
			out.write("\"");
		}
	}
	else {
		TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
	}

	// Skipped only when a handler ending in ";" already closed the attribute.
	if (writeParameter) {
		TagRenderer.writeEventParameter(out, pId, "", true);	// true: with quotes
		TagRenderer.writeEventParameter(out, "event", false);	// false: without quotes
		TagRenderer.writeEventEnd(out);
	}
// End Dropdown Eventlisting	


		TagRenderer.writeTagRightChar(out);

		// Now begin INPUT Field for DropDownListBox

		// TAGBEGIN
		TagRenderer.writeBeginTag(out, "input");


		// @TYPE@ attribute render
		 String type = "text";
		 TagRenderer.writeAttribute(out, "type", type, encode);

		// Starts the input's style text empty; only the width is collected into it.
		styleCollector= new StringBuffer();


		// @ID@ attribute render IN FIELD for DropDownDynamic


		String inputId = (new StringBuffer()).append(pId).append("-in").toString(); 
		// Builds the input id from the span id, e.g. "dd1" becomes "dd1-in"; an empty pId gives
		// just "-in", and then no id is written.
		if (!"-in".equals(inputId)) {
			TagRenderer.writeAttribute(out, "id", inputId, encode);
		}


		// @VALUE@ attribute render
		
			String value = pValue;
			// The value is always written, even when empty, and it is HTML-encoded.
			TagRenderer.writeAttribute(out, "value", value, true);


		// @TITLE@ / @TOOLTIP@ attribute render

		if (pSystem.getIs508()) {
			String tooltip = pTooltip;
			TagRenderer.writeAttribute(out, "title", tooltip, true);
		} else {
			if (!"".equals(pTooltip)) {
				String tooltip = pTooltip;

				TagRenderer.writeAttribute(out, "title", tooltip, true);
			}
		}

		// @WIDTH@ attribute render

		String width = pWidth;

		if (!"".equals(width)) {
			styleCollector.append("width").append(":").append(width).append(";");
		}


		//@CLASS@ attribute render

		StringBuffer inputClass = new StringBuffer();

			// The class name is assembled piece by piece: an invalid, enabled, SMALL box with
			// advanced alignment gives "urEdfiTxtEnblSml urV", and a disabled DEFAULT box gives
			// "urEdfTxtDsbl". The "i" marker for invalid appears only when the box is also
			// enabled.
			inputClass.append("urEdf");

			if (pInvalid && pEnabled ) {
				inputClass.append("i");
			}
			inputClass.append("Txt");

			if (pEnabled) {
				inputClass.append("Enbl");
			} else {
				inputClass.append("Dsbl");
			}

			if (pSize == DropDownListBoxSize.SMALL) {
				inputClass.append("Sml");
			}

			if (pSystem.getHasAdvancedAlignment()) {
				inputClass.append(" ").append("urV");
			}

		TagRenderer.writeAttribute(out, "class", inputClass, encode);

		// A dir attribute appears only when the forced direction differs from the page's: LTR
		// forced on an RTL page gives dir="ltr", RTL forced on an LTR page gives dir="rtl". Any
		// other case writes nothing.
		if (pTextDirection == ForcedTextDirection.LTR) {
			if (pSystem.getIsRTL()) {
				String dir = "ltr";
				TagRenderer.writeAttribute(out, "dir", dir, encode);
			}
		} else {
			if (pTextDirection == ForcedTextDirection.RTL) {
				if (!pSystem.getIsRTL()) {
					String dir = "rtl";
					TagRenderer.writeAttribute(out, "dir", dir, encode);
				}
			}
		}

		// drop down list handler
boolean writeParameter1 = true;
// The input's change handler follows the same override rules as the span's mouseup handler.
if ((pControl instanceof IDropDownDynamic) && (((IDropDownDynamic) pControl).getDROPDOWNDYNAMICCHANGE().trim().length() != 0)) {
	out.write(" onchange=\""+((IDropDownDynamic) pControl).getDROPDOWNDYNAMICCHANGE().trim());
	writeParameter1 = (!((IDropDownDynamic) pControl).getDROPDOWNDYNAMICCHANGE().trim().endsWith(";"));
	if (writeParameter1) {
		out.write("(");
	}
	else {
		out.write("\"");
	}
}
else {
	TagRenderer.writeEventBegin(out, "onchange", ClientEvent.DROPDOWNDYNAMICCHANGE);
}

if (writeParameter1) {
	TagRenderer.writeEventParameter(out, pId, "", true);	// true: with quotes
	TagRenderer.writeEventParameter(out, "event", false);	// false: without quotes
	TagRenderer.writeEventEnd(out);
}
	// Blur, keydown, keyup, focus, mouseup and selectstart follow in that order, each with the
	// same override rules, using the control's matching getter.
	boolean writeParameter2 = true;
	if ((pControl instanceof IDropDownDynamic) && (((IDropDownDynamic) pControl).getDROPDOWNDYNAMICBLUR().trim().length() != 0)) {
		out.write(" onblur=\""+((IDropDownDynamic) pControl).getDROPDOWNDYNAMICBLUR().trim());
		writeParameter2 = (!((IDropDownDynamic) pControl).getDROPDOWNDYNAMICBLUR().trim().endsWith(";"));
		if (writeParameter2) {
			out.write("(");
		}
		else {
			out.write("\"");
		}
	}
	else {
		TagRenderer.writeEventBegin(out, "onblur", ClientEvent.DROPDOWNDYNAMICBLUR);
	}

	if (writeParameter2) {
		TagRenderer.writeEventParameter(out, pId, "", true);	// true: with quotes
		TagRenderer.writeEventParameter(out, "event", false);	// false: without quotes
		TagRenderer.writeEventEnd(out);
	}

	boolean writeParameter3 = true;
	if ((pControl instanceof IDropDownDynamic) && (((IDropDownDynamic) pControl).getDROPDOWNDYNAMICKEYDOWN().trim().length() != 0)) {
		out.write(" onkeydown=\""+((IDropDownDynamic) pControl).getDROPDOWNDYNAMICKEYDOWN().trim());
		writeParameter3 = (!((IDropDownDynamic) pControl).getDROPDOWNDYNAMICKEYDOWN().trim().endsWith(";"));
		if (writeParameter3) {
			out.write("(");
		}
		else {
			out.write("\"");
		}
	}
	else {
		TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.DROPDOWNDYNAMICKEYDOWN);
	}

	if (writeParameter3) {
		TagRenderer.writeEventParameter(out, pId, "", true);	// true: with quotes
		TagRenderer.writeEventParameter(out, "event", false);	// false: without quotes
		TagRenderer.writeEventEnd(out);
	}

	boolean writeParameter4 = true;
	if ((pControl instanceof IDropDownDynamic) && (((IDropDownDynamic) pControl).getDROPDOWNDYNAMICKEYUP().trim().length() != 0)) {
		out.write(" onkeyup=\""+((IDropDownDynamic) pControl).getDROPDOWNDYNAMICKEYUP().trim());
		writeParameter4 = (!((IDropDownDynamic) pControl).getDROPDOWNDYNAMICKEYUP().trim().endsWith(";"));
		if (writeParameter4) {
			out.write("(");
		}
		else {
			out.write("\"");
		}
	}
	else {
		TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.DROPDOWNDYNAMICKEYUP);
	}

	if (writeParameter4) {
		TagRenderer.writeEventParameter(out, pId, "", true);	// true: with quotes
		TagRenderer.writeEventParameter(out, "event", false);	// false: without quotes
		TagRenderer.writeEventEnd(out);
	}
	boolean writeParameter5 = true;
	if ((pControl instanceof IDropDownDynamic) && (((IDropDownDynamic) pControl).getDROPDOWNDYNAMICFOCUS().trim().length() != 0)) {
		out.write(" onfocus=\""+((IDropDownDynamic) pControl).getDROPDOWNDYNAMICFOCUS().trim());
		writeParameter5 = (!((IDropDownDynamic) pControl).getDROPDOWNDYNAMICFOCUS().trim().endsWith(";"));
		if (writeParameter5) {
			out.write("(");
		}
		else {
			out.write("\"");
		}
	}
	else {
		TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.DROPDOWNDYNAMICFOCUS);
	}

	if (writeParameter5) {
		TagRenderer.writeEventParameter(out, pId, "", true);	// true: with quotes
		TagRenderer.writeEventParameter(out, "event", false);	// false: without quotes
		TagRenderer.writeEventEnd(out);
	}

	boolean writeParameter6 = true;
	// The input reads the same click handler as the span and the button, so changing
	// getDROPDOWNDYNAMICHANDLECLICK affects all three elements.
	if ((pControl instanceof IDropDownDynamic) && (((IDropDownDynamic) pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0)) {
		out.write(" onmouseup=\""+((IDropDownDynamic) pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
		writeParameter6 = (!((IDropDownDynamic) pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";"));
		if (writeParameter6) {
			out.write("(");
		}
		else {
			out.write("\"");
		}
	}
	else {
		TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
	}

	if (writeParameter6) {
		TagRenderer.writeEventParameter(out, pId, "", true);	// true: with quotes
		TagRenderer.writeEventParameter(out, "event", false);	// false: without quotes
		TagRenderer.writeEventEnd(out);
	}

	boolean writeParameter7 = true;
	if ((pControl instanceof IDropDownDynamic) && (((IDropDownDynamic) pControl).getDROPDOWNDYNAMICSELECTSTART().trim().length() != 0)) {
		out.write(" onselectstart=\""+((IDropDownDynamic) pControl).getDROPDOWNDYNAMICSELECTSTART().trim());
		writeParameter7 = (!((IDropDownDynamic) pControl).getDROPDOWNDYNAMICSELECTSTART().trim().endsWith(";"));
		if (writeParameter7) {
			out.write("(");
		}
		else {
			out.write("\"");
		}
	}
	else {
		TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.DROPDOWNDYNAMICSELECTSTART);
	}

	if (writeParameter7) {
		TagRenderer.writeEventParameter(out, pId, "", true);	// true: with quotes
		TagRenderer.writeEventParameter(out, "event", false);	// false: without quotes
		TagRenderer.writeEventEnd(out);
	}

		// The style is written after the event attributes and only when a width was given, e.g.
		// "width:100px;".
		if (styleCollector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}

		// Closes the input's start tag and then writes its end tag, so the button that follows
		// becomes a sibling inside the span.
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "input");

		// End of Input-Field for DYnamic DropDownListBox
		// Beginn of Button for dynamically expanding DropDownListBox

		TagRenderer.writeBeginTag(out, "button");

		// @DISABLED@ attribute render
			String disabled = String.valueOf(true);
			// String.valueOf(true) is "true"; the attribute is written whatever pEnabled is.
			TagRenderer.writeAttribute(out, "disabled", disabled, encode);

		// @TYPE@ attribute render
			String type1 = "button";
			TagRenderer.writeAttribute(out, "type", type1, encode);

		// @CLASS@ attribute render
		StringBuffer buttonClass = new StringBuffer();

		// "Dsbl" is appended straight onto the second class, so a disabled DEFAULT button gets
		// "urDynDdlHdl urEdfHlpDsbl". An enabled SMALL button with advanced alignment gets
		// "urDynDdlHdlSml urEdfHlpSml urV".
		if (pSize == DropDownListBoxSize.DEFAULT) {
			buttonClass.append("urDynDdlHdl").append(" urEdfHlp");
		} else {
			buttonClass.append("urDynDdlHdlSml").append(" urEdfHlpSml");
		}

		if (!pEnabled) {
			buttonClass.append("Dsbl");
		}

		if (pSystem.getHasAdvancedAlignment()) {
			buttonClass.append(" urV");
		}
		TagRenderer.writeAttribute(out, "class", buttonClass, encode);


		boolean writeParameter8 = true;
		// Same click-handler handling as on the span and the input.
		if ((pControl instanceof IDropDownDynamic) && (((IDropDownDynamic) pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0)) {
			out.write(" onmouseup=\""+((IDropDownDynamic) pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
			writeParameter8 = (!((IDropDownDynamic) pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";"));
			if (writeParameter8) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		}

		if (writeParameter8) {
			TagRenderer.writeEventParameter(out, pId, "", true);	// true: with quotes
			TagRenderer.writeEventParameter(out, "event", false);	// false: without quotes
			TagRenderer.writeEventEnd(out);
		}


		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "button");

		// Closes the span opened at the start of the fragment, which contains the input followed
		// by the button.
		TagRenderer.writeEndTag(out, "span");

	  }
}
