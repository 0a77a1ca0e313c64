/*
 * Renders a toolbar input field as nested HTML markup on the render manager's PrintWriter,
 * optionally wrapped in marker comments. render reads every property from the control and passes
 * them to renderToolbarInputFieldFragment. That method writes the outer row span, an optional
 * label span and an item span. The item span holds the input from
 * renderToolbarInputFieldFieldFragment and, when showHelp is set, the button from
 * renderToolbarInputFieldButtonFragment. Every fragment writes to the same writer in a fixed
 * order: begin tag, then attributes, then the right angle bracket, then content and end tags. Each
 * client event handler comes either from a script string on the control or from a default
 * ClientEvent.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarInputField;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer of the toolbar input field control.
 */
public class ToolbarInputFieldRenderer extends AbstractRenderer {
	/**
	 * Casts element to IToolbarInputField, so any other control type fails with a
	 * ClassCastException before anything is written.
	 */
	public void render(IControl element, IRenderManager manager) {
		IToolbarInputField  control = (IToolbarInputField) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Keeps only the simple class name after the last dot, e.g. "a.b.ToolbarInputField" gives
        // "ToolbarInputField". With no dot, lastIndexOf returns -1 and the +1 yields index 0, so
        // the whole name is kept.
        name = name.substring(name.lastIndexOf('.')+1);
        // The flag is read once so the opening and closing markers are either both written or both
        // skipped.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls) {
        out.print("<!--URC:"+name+"-->");
        }
		// Arguments are positional and many are booleans, so their order must match the parameter
		// list exactly; swapping two flags compiles but silently changes the markup.
		renderToolbarInputFieldFragment(manager,
						control,
						control.getId(), 
						control.getName(), 
						control.getMaxLength(), 
						control.getLength(),  
						control.getEnabled(), 
						control.getWidth(), 
						control.getTooltip(), 
						control.getValue(), 
						control.getInvalid(), 
						control.getShowLabel(), 
						control.getLabelText(), 
						control.getHasShowAlwaysState(), 
						control.getShow(), 
						control.getAlign(), 
						control.getTextDirection(), 
						control.getVisibility(), 
						control.getReadonly(), 
						control.getPasswordField(), 
						control.getShowHelp(), 
						control.getFieldHelp());
		// Closes the marker comment opened above, after the whole fragment has been written.
		if(markControls) {
		out.print("<!--/URC-->");
		}

	}

	/**
	 * Writes the row span first, then an optional label, then the item span with the input and
	 * optional help button. The three spans are closed at the end in reverse order of opening.
	 */
	public  void renderToolbarInputFieldFragment(IRenderManager manager, IControl control, String id, String name, int maxLength, int length, boolean enabled, String width, String tooltip, String value, boolean invalid, boolean showLabel, String labelText, boolean hasShowAlwaysState, boolean show, HorizontalAlign align, ForcedTextDirection textDirection, Visibility visibility, boolean readonly, boolean passwordField, boolean showHelp, InputFieldFieldHelp fieldHelp) {		
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleBuilder = new StringBuffer();
		boolean encode = false;
		TagRenderer.writeBeginTag(out, "span");
		styleBuilder = new StringBuffer();
		String whiteSpace = "nowrap";
		// white-space is always appended, so the style attribute on the row span is always
		// written.
		styleBuilder.append("white-space:").append(whiteSpace).append(";");
		if(visibility == Visibility.BLANK) {
			String hiddenValue = "hidden";
			styleBuilder.append("visibility:").append(hiddenValue).append(";");
		}
		// Row id is the control id plus "-r". The check below skips the attribute only when id is
		// empty; a null id would give "null-r", because StringBuffer.append(null) appends the text
		// "null".
		String rowId = new StringBuffer().append(id).append("-r").toString();
		if(!"-r".equals(rowId)) {
			TagRenderer.writeAttribute(out, "id", rowId, encode);
		}
		// show is mirrored as a "true"/"false" attribute. When it is false, display:none is also
		// added, so the row is written but not displayed.
		if(show) {
			String showValue = "true";
			TagRenderer.writeAttribute(out, "show", showValue, encode);
		}
		else {
			String showValue = "false";
			TagRenderer.writeAttribute(out, "show", showValue, encode);
			String displayValue = "none";
			styleBuilder.append("display:").append(displayValue).append(";");
		}
		// cancollapse is the inverse of hasShowAlwaysState: a field that has a show-always state
		// is marked as not collapsible.
		if(hasShowAlwaysState) {
			String collapseValue = "false";
			TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
		}
		else {
			String collapseValue = "true";
			TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
		}
		if(styleBuilder.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleBuilder.toString(), encode);
		}
		// Ends the start tag; any attribute written after this point would land in the element
		// content instead.
		TagRenderer.writeTagRightChar(out);
		if(showLabel) {
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urTbarItmLbl", encode);
			String titleValue = tooltip;
			// An empty tooltip writes no title. The title is written with the encode flag true,
			// unlike the fixed attributes, which pass encode false.
			if(!"".equals(titleValue)) {
				TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "label");
			StringBuffer labelClass = new StringBuffer();
			labelClass.append("urTbarLbl");
			// Suffixes are concatenated with no space, e.g. invalid and disabled gives
			// "urTbarLblInvDsbl", and enabled and valid gives just "urTbarLbl".
			if(invalid) labelClass.append("Inv"); 
			if(!enabled) labelClass.append("Dsbl"); 
			TagRenderer.writeAttribute(out, "class", labelClass, encode);
			String forId = id;
			// The "f" attribute carries the input id; the input written later uses the same id
			// value, which links the label to it.
			TagRenderer.writeAttribute(out, "f", forId, encode);
			boolean writeParameter = true;
			// A non-blank LABELCLICK script replaces the default handler. If the trimmed script
			// ends with ";" it is closed with a quote and gets no parameters, e.g. "doIt();" gives
			// onclick="doIt();". Otherwise "(" is written and the parameter code below completes
			// the call, e.g. "doIt" becomes onclick="doIt( followed by the id parameter.
			if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getLABELCLICK().trim().length() != 0) {
				out.write(new StringBuffer().append(" onclick=\"").append(((IToolbarInputField) control).getLABELCLICK().trim()).toString());
				writeParameter = !((IToolbarInputField) control).getLABELCLICK().trim().endsWith(";");
				if(writeParameter) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
			else {
				// Without a custom script, the handler is opened for the default LABELCLICK client
				// event, and the parameter code below fills it in.
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
			}
			// This is shared by the default path and by custom scripts without a trailing
			// semicolon; only the id is passed here, unlike the input handlers, which also pass
			// the event.
			if(writeParameter) {
				TagRenderer.writeEventParameter(out, id, "",true);
				TagRenderer.writeEventEnd(out);
			}
			TagRenderer.writeTagRightChar(out);
			// String.valueOf turns a null label into the text "null", so escapeText never receives
			// null.
			out.write(escapeText(String.valueOf(labelText)));
			TagRenderer.writeEndTag(out, "label");
			TagRenderer.writeEndTag(out, "span");
		}
		TagRenderer.writeBeginTag(out, "span");
		TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);
		// The same tooltip rule as on the label applies to the item span.
		String titleValue = tooltip;
		if(!"".equals(titleValue)) {
			TagRenderer.writeAttribute(out, "title", titleValue, true);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "span");
		StringBuffer wrapperClass = new StringBuffer();
		wrapperClass.append("urEdf2Whl");
		TagRenderer.writeAttribute(out, "class", wrapperClass, encode);
		TagRenderer.writeTagRightChar(out);
		// required, hidden and showInputLength are passed as false, so the "m" state flag is never
		// set from here and showlength is always "false".
		renderToolbarInputFieldFieldFragment(manager, control, id, name, tooltip, value, length, maxLength, invalid, false, enabled, readonly, showHelp, passwordField, fieldHelp, false, width, align, false, textDirection, labelText);
		// The help button is rendered only when showHelp is set. hideFieldHelp is passed as false,
		// so the button is followed by a zero-width span rather than an arrow span.
		if(showHelp) {
			renderToolbarInputFieldButtonFragment(manager, control, id, tooltip, invalid, enabled, readonly, fieldHelp, false);
		}
		// These end tags close the wrapper, item and row spans; the label's own spans were closed
		// inside the label block.
		TagRenderer.writeEndTag(out, "span");
		TagRenderer.writeEndTag(out, "span");
		TagRenderer.writeEndTag(out, "span");
	}

	/**
	 * Writes one input element whose type, direction, alignment, classes, state flags and event
	 * handlers come from the parameters. The system object supplies the RTL, advanced-alignment
	 * and getIs508 switches.
	 */
	public  void renderToolbarInputFieldFieldFragment(IRenderManager manager, IControl control, String id, String name, String tooltip, String value, int length, int maxLength, boolean invalid, boolean required, boolean enabled, boolean readonly, boolean showHelp, boolean passwordField, InputFieldFieldHelp fieldHelp, boolean hidden, String width, HorizontalAlign align, boolean showInputLength, ForcedTextDirection textDirection, String labelText) {		
		ISystem system= manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleBuilder = new StringBuffer();
		boolean encode = false;
		TagRenderer.writeBeginTag(out, "input");
		styleBuilder = new StringBuffer();
		if(passwordField) {
			String typeValue = "Password";
			TagRenderer.writeAttribute(out, "type", typeValue, encode);
		}
		else {
			String typeValue = "Text";
			TagRenderer.writeAttribute(out, "type", typeValue, encode);
		}
		// dir is written only when the forced direction differs from the page direction, e.g. LTR
		// forced on an RTL system gives dir="ltr"; when they match, no attribute is written.
		if(textDirection == ForcedTextDirection.LTR) {
			if(system.getIsRTL()) {
				String dirValue = "ltr";
				TagRenderer.writeAttribute(out, "dir", dirValue, encode);
			}
		}
		else if(textDirection == ForcedTextDirection.RTL) {
			if(!system.getIsRTL()) {
				String dirValue = "rtl";
				TagRenderer.writeAttribute(out, "dir", dirValue, encode);
			}
		}
		// ENDOFLINE aligns to the end of the text direction: right when LTR is forced, left when
		// RTL is forced, and otherwise left on an RTL system and right on an LTR one.
		if(align == HorizontalAlign.ENDOFLINE) {
			if(textDirection == ForcedTextDirection.LTR) {
				String alignValue = "right";
				styleBuilder.append("text-align:").append(alignValue).append(";");
			}
			else if(textDirection == ForcedTextDirection.RTL) {
				String alignValue = "left";
				styleBuilder.append("text-align:").append(alignValue).append(";");
			}
			else if(system.getIsRTL()) {
				String alignValue = "left";
				styleBuilder.append("text-align:").append(alignValue).append(";");
			}
			else {
				String alignValue = "right";
				styleBuilder.append("text-align:").append(alignValue).append(";");
			}
		}
		else if(align == HorizontalAlign.RIGHT) {
			// On an RTL system, RIGHT adds text-align only when LTR is forced; otherwise no
			// alignment style is written. On an LTR system it always gives right.
			if(system.getIsRTL()) {
				if(textDirection == ForcedTextDirection.LTR) {
					String alignValue = "right";
					styleBuilder.append("text-align:").append(alignValue).append(";");
				}
			}
			else {
				String alignValue = "right";
				styleBuilder.append("text-align:").append(alignValue).append(";");
			}
		}
		else if(align == HorizontalAlign.CENTER) {
			String alignValue = "center";
			styleBuilder.append("text-align:").append(alignValue).append(";");
		}
		else if(align == HorizontalAlign.FORCEDLEFT) {
			if(system.getIsRTL()) {
				String alignValue = "left";
				styleBuilder.append("text-align:").append(alignValue).append(";");
			}
			else if(textDirection == ForcedTextDirection.RTL) {
				String alignValue = "left";
				styleBuilder.append("text-align:").append(alignValue).append(";");
			}
		}
		String widthValue = width;
		// An empty width writes no width, leaving the browser default size.
		if(!"".equals(widthValue)) {
			styleBuilder.append("width:").append(widthValue).append(";");
		}
		// The base class is always present and states are appended with spaces. For example,
		// invalid and enabled and editable gives "urEdf2TxtEnbl urEdf2TxtInv". A disabled field
		// gives "urEdf2TxtEnbl urEdf2TxtDsbl", because the invalid class requires enabled.
		StringBuffer inputClass = new StringBuffer();
		inputClass.append("urEdf2TxtEnbl");
		if(invalid && enabled && !readonly) inputClass.append(" urEdf2TxtInv"); 
		if(enabled && readonly) inputClass.append(" urEdf2TxtRo"); 
		if(!enabled) inputClass.append(" urEdf2TxtDsbl"); 
		if(system.getHasAdvancedAlignment()) inputClass.append(" urV"); 
		TagRenderer.writeAttribute(out, "class", inputClass, encode);
		String autoCompleteValue = "off";
		TagRenderer.writeAttribute(out, "autocomplete", autoCompleteValue, encode);
		String sizeValue = String.valueOf(length);
		// size is omitted when length is 20 and maxlength is omitted when it is 0, so for example
		// length 30 and maxLength 0 writes size="30" with no maxlength. Negative values are
		// written as they are.
		if(!String.valueOf(20).equals(sizeValue)) {
			TagRenderer.writeAttribute(out, "size", sizeValue, encode);
		}
		String maxLengthValue = String.valueOf(maxLength);
		if(!String.valueOf(0).equals(maxLengthValue)) {
			TagRenderer.writeAttribute(out, "maxlength", maxLengthValue, encode);
		}
		String showLengthValue = String.valueOf(showInputLength);
		TagRenderer.writeAttribute(out, "showlength", showLengthValue, encode);
		String idValue = id;
		if(!"".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}
		String ctValue = "InputField";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);
		// An empty name falls back to the id. A null name would throw a NullPointerException at
		// equals, before the attribute is written.
		StringBuffer nameValue = new StringBuffer();
		if(!name.equals("")) {
			nameValue.append(name);
		}
		else {
			nameValue.append(id);
		}
		TagRenderer.writeAttribute(out, "name", nameValue, encode);
		// State letters are appended in the fixed order i, m, d, r, e.g. invalid and readonly
		// gives "ir". The attribute is written even when empty.
		StringBuffer stateValue = new StringBuffer();
		if(invalid) { 
			stateValue.append("i");
		}
		if(required) { 
			stateValue.append("m");
		}
		if(!enabled) { 
			stateValue.append("d");
		}
		if(readonly) { 
			stateValue.append("r");
		}
		TagRenderer.writeAttribute(out, "st", stateValue, encode);
		// These extra attributes appear only when getIs508 is true. Label and tooltip are written
		// with encoding. f4 is written only when help is shown and the help kind is F4LOOKUP.
		if(system.getIs508()) {
			String labelValue = labelText;
			if(!"".equals(labelValue)) {
				TagRenderer.writeAttribute(out, "lbl", labelValue, true);
			}
			String ttValue = tooltip;
			if(!"".equals(ttValue)) {
				TagRenderer.writeAttribute(out, "tt", ttValue, true);
			}
			if(passwordField) {
				String tpValue = "PW";
				TagRenderer.writeAttribute(out, "tp", tpValue, encode);
			}
			if(showHelp && fieldHelp == InputFieldFieldHelp.F4LOOKUP) {
				String f4Value = String.valueOf(true);
				TagRenderer.writeAttribute(out, "f4", f4Value, encode);
			}
		}
		// A disabled field is also marked readonly with an empty value. Outside getIs508 mode it
		// gets tabindex and ti of -1; in that mode it keeps its tab position. An enabled readonly
		// field gets only the readonly attribute.
		if(!enabled) {
			String readonlyValue = "";
			TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);
			if(!system.getIs508()) {
				String tabIndexValue = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
				String tiValue = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "ti", tiValue, encode);
			}
		}
		else if(readonly) {
			String readonlyValue = "";
			TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);
		}
		String titleValue = tooltip;
		if(!"".equals(titleValue)) {
			TagRenderer.writeAttribute(out, "title", titleValue, true);
		}
		String valueValue = value;
		// value is always written, encoded, even when empty.
		TagRenderer.writeAttribute(out, "value", valueValue, true);
		// Each of the seven handlers below follows the label-click pattern. A non-blank script
		// from the control replaces the default ClientEvent, and a trailing ";" suppresses
		// parameters. Otherwise the id and the bare "event" token are passed, in that order.
		boolean writeParameter = true;
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDCHANGE().trim().length() != 0) {
			out.write(new StringBuffer().append(" onchange=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDCHANGE().trim()).toString());
			writeParameter = !((IToolbarInputField) control).getTOOLBARINPUTFIELDCHANGE().trim().endsWith(";");
			if(writeParameter) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARINPUTFIELDCHANGE);
		}
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		boolean writeParameter1 = true;
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDBLUR().trim().length() != 0) {
			out.write(new StringBuffer().append(" onblur=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDBLUR().trim()).toString());
			writeParameter1 = !((IToolbarInputField) control).getTOOLBARINPUTFIELDBLUR().trim().endsWith(";");
			if(writeParameter1) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARINPUTFIELDBLUR);
		}
		if(writeParameter1) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		boolean writeParameter2 = true;
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYDOWN().trim().length() != 0) {
			out.write(new StringBuffer().append(" onkeydown=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYDOWN().trim()).toString());
			writeParameter2 = !((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYDOWN().trim().endsWith(";");
			if(writeParameter2) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);
		}
		if(writeParameter2) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		boolean writeParameter3 = true;
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYPRESS().trim().length() != 0) {
			out.write(new StringBuffer().append(" onkeypress=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYPRESS().trim()).toString());
			writeParameter3 = !((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYPRESS().trim().endsWith(";");
			if(writeParameter3) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARINPUTFIELDKEYPRESS);
		}
		if(writeParameter3) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		boolean writeParameter4 = true;
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYUP().trim().length() != 0) {
			out.write(new StringBuffer().append(" onkeyup=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYUP().trim()).toString());
			writeParameter4 = !((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYUP().trim().endsWith(";");
			if(writeParameter4) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARINPUTFIELDKEYUP);
		}
		if(writeParameter4) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		boolean writeParameter5 = true;
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDFOCUS().trim().length() != 0) {
			out.write(new StringBuffer().append(" onfocus=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDFOCUS().trim()).toString());
			writeParameter5 = !((IToolbarInputField) control).getTOOLBARINPUTFIELDFOCUS().trim().endsWith(";");
			if(writeParameter5) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARINPUTFIELDFOCUS);
		}
		if(writeParameter5) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		boolean writeParameter6 = true;
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDSELECTSTART().trim().length() != 0) {
			out.write(new StringBuffer().append(" onselectstart=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDSELECTSTART().trim()).toString());
			writeParameter6 = !((IToolbarInputField) control).getTOOLBARINPUTFIELDSELECTSTART().trim().endsWith(";");
			if(writeParameter6) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARINPUTFIELDSELECTSTART);
		}
		if(writeParameter6) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		boolean writeParameter7 = true;
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDMOUSEUP().trim().length() != 0) {
			out.write(new StringBuffer().append(" onmouseup=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDMOUSEUP().trim()).toString());
			writeParameter7 = !((IToolbarInputField) control).getTOOLBARINPUTFIELDMOUSEUP().trim().endsWith(";");
			if(writeParameter7) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARINPUTFIELDMOUSEUP);
		}
		if(writeParameter7) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// The style attribute is written after all handlers. It is skipped when no alignment or
		// width was added.
		if(styleBuilder.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleBuilder.toString(), encode);
		}
		// The input is closed with a separate end tag right after its start tag, so it never gets
		// content.
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "input");
	}

	/**
	 * Writes a span holding the help button and its handlers, followed by either an arrow span or
	 * a zero-width spacer span, depending on hideFieldHelp.
	 */
	public  void renderToolbarInputFieldButtonFragment(IRenderManager manager, IControl control, String id, String tooltip, boolean invalid, boolean enabled, boolean readonly, InputFieldFieldHelp fieldHelp, boolean hideFieldHelp) {		
		ISystem system= manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleBuilder = new StringBuffer();
		boolean encode = false;
		TagRenderer.writeBeginTag(out, "span");
		// The background class shows the disabled look for both disabled and readonly fields.
		if(enabled && !readonly) {
			String classValue = "urEdf2BtnBg";
			TagRenderer.writeAttribute(out, "class", classValue, encode);
		}
		else {
			String classValue = "urEdf2BtnBgDsbl";
			TagRenderer.writeAttribute(out, "class", classValue, encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "button");
		styleBuilder = new StringBuffer();
		// The button id is the control id plus "-btn"; it is skipped only for an empty id, as with
		// the row id.
		String buttonId = new StringBuffer().append(id).append("-btn").toString();
		if(!"-btn".equals(buttonId)) {
			TagRenderer.writeAttribute(out, "id", buttonId, encode);
		}
		String typeValue = "button";
		TagRenderer.writeAttribute(out, "type", typeValue, encode);
		// With hideFieldHelp, the style becomes "position:absolute;top:-900;", which places the
		// button away from the field.
		if(hideFieldHelp) {
			String positionValue = "absolute";
			styleBuilder.append("position:").append(positionValue).append(";");
			String topValue = String.valueOf(-900);
			styleBuilder.append("top:").append(topValue).append(";");
		}
		// The button is always written with tabindex and ti of -1, regardless of getIs508 mode.
		String tabIndexValue = String.valueOf(-1);
		TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
		String tiValue = String.valueOf(-1);
		TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		StringBuffer helpClass = new StringBuffer();
		helpClass.append("urEdf2Hlp");
		// The help kind picks a class suffix, e.g. CALENDAR on a readonly field gives
		// "urEdf2HlpDateDsbl". Other kinds keep "urEdf2Hlp" before any Dsbl suffix.
		if(fieldHelp == InputFieldFieldHelp.CALENDAR) {
			helpClass.append("Date");
		}
		else if(fieldHelp == InputFieldFieldHelp.F4LOOKUP) {
			helpClass.append("F4");
		}
		else if(fieldHelp == InputFieldFieldHelp.CALCULATOR) {
			helpClass.append("Calc");
		}
		if(readonly || !enabled) helpClass.append("Dsbl"); 
		if(system.getHasAdvancedAlignment()) helpClass.append(" urV"); 
		TagRenderer.writeAttribute(out, "class", helpClass, encode);
		boolean writeParameter = true;
		// The help click uses the same override rule as the input handlers, with the id and event
		// passed.
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim().length() != 0) {
			out.write(new StringBuffer().append(" onclick=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim()).toString());
			writeParameter = !((IToolbarInputField) control).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim().endsWith(";");
			if(writeParameter) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARINPUTFIELDFIELDHELPCLICK);
		}
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		boolean writeParameter1 = true;
		// The keydown handler reuses the input's TOOLBARINPUTFIELDKEYDOWN script or event, so a
		// key press on the button reaches the same handler as on the field.
		if(control instanceof IToolbarInputField && ((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYDOWN().trim().length() != 0) {
			out.write(new StringBuffer().append(" onkeydown=\"").append(((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYDOWN().trim()).toString());
			writeParameter1 = !((IToolbarInputField) control).getTOOLBARINPUTFIELDKEYDOWN().trim().endsWith(";");
			if(writeParameter1) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);
		}
		if(writeParameter1) {
			TagRenderer.writeEventParameter(out, id, "",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		if(styleBuilder.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleBuilder.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "button");
		TagRenderer.writeEndTag(out, "span");
		// The arrow span is written only when the button is moved away; otherwise a span styled
		// "width:0px;" follows the button.
		if(hideFieldHelp) {
			TagRenderer.writeBeginTag(out, "span");
			String arrowClass = "urAr";
			TagRenderer.writeAttribute(out, "class", arrowClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "span");
		}
		else {
			TagRenderer.writeBeginTag(out, "span");
			styleBuilder = new StringBuffer();
			String widthValue = "0px";
			styleBuilder.append("width:").append(widthValue).append(";");
			if(styleBuilder.length() != 0) {
				TagRenderer.writeAttribute(out, "style", styleBuilder.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "span");
		}
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies all other characters
	 * unchanged. For example, "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". A null argument
	 * would throw at text.length().
	 */
	private static String escapeText(String text) {
		StringBuffer result = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}
}
