/*
 * Writes the markup for a dynamic drop-down: an outer span marked with the control type, then a
 * text input holding the value, then a button acting as the handle, with the span closed last.
 * render optionally wraps the output in URC marker comments and passes the control's attributes to
 * renderDropDownDynamicFragment, which writes everything to the manager's writer. Every event
 * attribute follows one pattern: a non-blank handler string from the control replaces the default
 * client event, and if that string does not end in ";" the id and event parameters are appended as
 * its call arguments. Both control flags are reset before each event so that one event's choice
 * does not carry into the next.
 */
package com.sap.ur.renderer.nn6;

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
 * Renders a <code>DropDownDynamic</code> control for clients of type nn6.
 *
 *
 */
public class DropDownDynamicRenderer extends AbstractRenderer
{
	/**
	 * Renders the control.<br>
	 * <br>
	 * This function is a facade of {@link #renderDropDownDynamicFragment renderDropDownDynamicFragment}.<br>
	 * The facade is necessary because the fragments for this control are called from several different controls.<br>
	 * Therefore the actual inner fragments (function <code>renderDropDownDynamicFragment</code>) makes only references to core-attributes.
	 *
	 *
	 * @param  element   The control to be rendered.
	 * @param  manager   The RenderManager to be used for the markup rendering.
	 */
	public void render (IControl element, IRenderManager manager)
	{
		// The cast throws ClassCastException if the element is not an IDropDownDynamic.
		IDropDownDynamic pControl = (IDropDownDynamic)element;
		PrintWriter       out      = manager.getWriter();

		// Derives the simple class name, e.g. "a.b.Foo" gives "Foo"; for a class with no package
		// lastIndexOf returns -1, so the +1 keeps the whole name.
		String fullName           = element.getClass().getName();
		String contName           = fullName.substring(fullName.lastIndexOf('.') + 1);

		// Read once so that the opening and closing marker comments always come in pairs.
		boolean markControls      = manager.getRenderContext().getIsControlMarkingEnabled();

		if (markControls) {
			out.print("<!--URC:" + contName + "-->");
		}

		// The control is passed as well as its separate attribute values, because the fragment
		// reads the custom handler strings from the control itself.
		renderDropDownDynamicFragment(manager, pControl ,pControl.getId(), pControl.getSize(), pControl.getTooltip(), pControl.getWidth(), pControl.getValue(), pControl.getEnabled(), pControl.getInvalid(), pControl.getTextDirection());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders the Markup of a <code>DropDownDynamic</code> control for clients of type nn6.
	 *
	 *
	 *
	 * @param manager     The taglibmanager for the markup rendering.
	 * @param pControl     The control itself.
	 * @param pId          The core-attribute <code>id</code> of the control.
	 * @param pSize        The core-attribute <code>size</code> of the control.
	 * @param pTooltip     The core-attribute <code>...tooltip... </code> of the control.
	 * @param pWidth       The core-attribute <code>width</code> of the control.
	 * @param pValue       The core-attribute <code>value</code> of the control.
	 * @param pEnabled     The core-attribute <code>enabled</code> of the control.
	 * @param Invalid      The core-attribute <code>invalid</code> of the control.
	 * @param pTextDirection  The core-attribute <code>dir</code> of the control.
	 * @see                IDropDownDynamic
	 */
	public void renderDropDownDynamicFragment (IRenderManager manager, IControl pControl, String pId, DropDownListBoxSize pSize, String pTooltip, String pWidth, String pValue, boolean pEnabled, boolean Invalid, ForcedTextDirection pTextDirection)
	{
		// Supplies the accessibility, right-to-left and alignment flags that choose attributes and
		// class names below.
		ISystem system          = manager.getSystemObject();
		PrintWriter       out   = manager.getWriter();

		// Collects inline style for the input only; it is written after that tag's event
		// attributes.
		StringBuffer styles     = new StringBuffer();

		String textDirection    = null;

		// Passed as false to every writeAttribute call in this method.
		boolean encode          = false;

		// <span & attributes
		String tagName          = "span";
		// The span's start tag stays open for attributes until writeTagRightChar further down.
		TagRenderer.writeBeginTag (out, tagName);

		// id
		String valId                = pId;
		// The id is skipped when empty, but pId is still used for the input id and as the first
		// event parameter.
		if (!"".equals(valId)) TagRenderer.writeAttribute (out, "id", valId, encode);

		String attrValForSpan = "DropDownDynamic";
		TagRenderer.writeAttribute(out,"ct", attrValForSpan, encode);

		// title
		if (system.getIs508()) {
			// always write the title attribute
			String valTitle     = pTooltip;
			// In this mode the title is written even when the tooltip is empty, giving an empty
			// title attribute; otherwise an empty tooltip is omitted.
			TagRenderer.writeAttribute (out, "title", valTitle, encode);
		} else {
			String valTooltip = pTooltip;
			if (!"".equals(valTooltip)) TagRenderer.writeAttribute (out, "title", valTooltip, encode);
		}

		// class
		if (pSize == DropDownListBoxSize.DEFAULT) {
			// The default size builds its class from a base plus state modifiers, e.g. invalid and
			// disabled gives "urDynDdlWhl urDdlInv urDdlDsbl"; any other size gets a fixed small
			// class that ignores invalid and enabled.
			StringBuffer classNameSpan  = new StringBuffer();
			classNameSpan.append("urDynDdlWhl");

			//if not valid the control receives this style
			if (Invalid) {
				classNameSpan.append(" ");
				classNameSpan.append("urDdlInv");
			}

			//if disabled the control receives this style
			if (!pEnabled) {
				classNameSpan.append(" ");
				classNameSpan.append("urDdlDsbl");
			}

			TagRenderer.writeAttribute (out,"class", classNameSpan, encode);

		} else {
			String valClassSml  = "urDynDdlWhlSml";
			TagRenderer.writeAttribute (out,"class", valClassSml, encode);
		}

		// defaultImplementInitializer says whether the id and event arguments must still be
		// written; extended says a custom handler has already opened the attribute.
		boolean defaultImplementInitializer = true;
		boolean extended = false;

		if (pControl instanceof IDropDownDynamic){
			// A handler made only of whitespace counts as absent, since it is trimmed before the
			// length test.
			if((((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim()).length() != 0){
				extended = true;
				// The handler text is written raw, without encoding, directly after the opening
				// quote.
				out.write(" onmouseup" + "=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
				// A trailing ";" marks a complete statement: the quote is closed and no arguments
				// follow. E.g. "doIt" yields onmouseup="doIt( followed by the id and event
				// arguments, while "doIt();" yields onmouseup="doIt();".
				defaultImplementInitializer = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
				if (defaultImplementInitializer) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
		}

		if (!extended) {
			// With no custom handler the default client event opens the attribute, and the flag is
			// still true, so the arguments are always written after it.
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		}

		if (defaultImplementInitializer) {
			TagRenderer.writeEventParameter(out, pId,"",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// Closes the span's start tag; the input and button are written inside the span.
		TagRenderer.writeTagRightChar (out);



		// first the input-text
		tagName = "input";
		TagRenderer.writeBeginTag (out, tagName);

		// type
		String valType = "text";
		TagRenderer.writeAttribute (out, "type", valType, encode);

		// styles is still empty at this point; the reset keeps the input's style independent of
		// anything appended earlier.
		styles.setLength(0);

		// id
		String valId_in = new StringBuffer().append(pId).append("-in").toString();
		// valId_in equals "-in" only when pId is empty, so this skips the id exactly as the span
		// does; e.g. pId "dd1" gives "dd1-in".
		if (!"-in".equals(valId_in)) TagRenderer.writeAttribute (out, "id", valId_in, encode);

		// value
		String valValue = pValue;
		// The value attribute is written even when the value is empty.
		TagRenderer.writeAttribute (out, "value", valValue, encode);

		// title
		if (system.getIs508()) {
			// always write the title attribute
			String valTitle     = pTooltip;
			TagRenderer.writeAttribute (out, "title", valTitle, encode);
		} else {
			String valTooltip = pTooltip;
			if (!"".equals(valTooltip)) TagRenderer.writeAttribute (out, "title", valTooltip, encode);
		}

		// style
		String valWidth         = pWidth;
		// A width such as "100px" becomes "width:100px;"; an empty width adds nothing.
		if( !"".equals(valWidth)) styles.append("width:").append(valWidth).append(";");

		// class
		StringBuffer classNameBuffer  = new StringBuffer();
		// The input class is built from pieces, e.g. invalid, enabled, small size and advanced
		// alignment give "urEdfiTxtEnblSml urV"; an invalid but disabled field gives
		// "urEdfTxtDsbl" because the "i" is added only when enabled.
		classNameBuffer.append("urEdf");

		//if not valid the control receives this style
		if (Invalid){
			if( pEnabled ){
				classNameBuffer.append("i");
			}
		}

		classNameBuffer.append("Txt");

		if (pEnabled) {
			classNameBuffer.append("Enbl");
		}
		else {
			classNameBuffer.append("Dsbl");
		}

		if (pSize == DropDownListBoxSize.SMALL) {
			classNameBuffer.append("Sml");
		}

		if (system.getHasAdvancedAlignment()) {
			classNameBuffer.append(" urV");
		}

		TagRenderer.writeAttribute (out, "class", classNameBuffer, encode);

		// direction
		if (pTextDirection == ForcedTextDirection.LTR) {
			if (system.getIsRTL()) {
				textDirection = "ltr";
				TagRenderer.writeAttribute (out, "dir", textDirection, encode);
			}
		}
		else if (pTextDirection == ForcedTextDirection.RTL) {
			if (!system.getIsRTL()) {
				textDirection = "rtl";
				TagRenderer.writeAttribute (out, "dir", textDirection, encode);
			}
		}

		// Reset before each event so that a custom handler seen for the previous event does not
		// suppress this one's default.
		defaultImplementInitializer = true;
		extended = false;

		if (pControl instanceof IDropDownDynamic){
			if((((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim()).length() != 0){
				extended = true;
				out.write(" onchange" + "=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim());
				defaultImplementInitializer = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim().endsWith(";");
				if (defaultImplementInitializer) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
		}

		if (!extended) {
			TagRenderer.writeEventBegin(out, "onchange", ClientEvent.DROPDOWNDYNAMICCHANGE);
		}

		if (defaultImplementInitializer) {
			TagRenderer.writeEventParameter(out, pId,"",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// Blur handler, built the same way as the change handler above.
		defaultImplementInitializer = true;
		extended = false;

		if (pControl instanceof IDropDownDynamic){
			if((((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim()).length() != 0){
				extended = true;
				out.write(" onblur" + "=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim());
				defaultImplementInitializer = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim().endsWith(";");
				if (defaultImplementInitializer) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
		}

		if (!extended) {
			TagRenderer.writeEventBegin(out, "onblur", ClientEvent.DROPDOWNDYNAMICBLUR);
		}

		if (defaultImplementInitializer) {
			TagRenderer.writeEventParameter(out, pId,"",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// Keydown handler, same pattern.
		defaultImplementInitializer = true;
		extended = false;

		if (pControl instanceof IDropDownDynamic){
			if((((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim()).length() != 0){
				extended = true;
				out.write(" onkeydown" + "=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim());
				defaultImplementInitializer = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim().endsWith(";");
				if (defaultImplementInitializer) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
		}

		if (!extended) {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.DROPDOWNDYNAMICKEYDOWN);
		}

		if (defaultImplementInitializer) {
			TagRenderer.writeEventParameter(out, pId,"",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// Keyup handler, same pattern.
		defaultImplementInitializer = true;
		extended = false;

		if (pControl instanceof IDropDownDynamic){
			if((((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim()).length() != 0){
				extended = true;
				out.write(" onkeyup" + "=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim());
				defaultImplementInitializer = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim().endsWith(";");
				if (defaultImplementInitializer) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
		}

		if (!extended) {
			TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.DROPDOWNDYNAMICKEYUP);
		}

		if (defaultImplementInitializer) {
			TagRenderer.writeEventParameter(out, pId,"",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// Focus handler, same pattern.
		defaultImplementInitializer = true;
		extended = false;

		if (pControl instanceof IDropDownDynamic){
			if((((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim()).length() != 0){
				extended = true;
				out.write(" onfocus" + "=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim());
				defaultImplementInitializer = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim().endsWith(";");
				if (defaultImplementInitializer) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
		}

		if (!extended) {
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.DROPDOWNDYNAMICFOCUS);
		}

		if (defaultImplementInitializer) {
			TagRenderer.writeEventParameter(out, pId,"",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// The input gets the same mouseup handler string and client event as the span.
		defaultImplementInitializer = true;
		extended = false;

		if (pControl instanceof IDropDownDynamic){
			if((((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim()).length() != 0){
				extended = true;
				out.write(" onmouseup" + "=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
				defaultImplementInitializer = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
				if (defaultImplementInitializer) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
		}

		if (!extended) {
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		}

		if (defaultImplementInitializer) {
			TagRenderer.writeEventParameter(out, pId,"",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// Selectstart handler, same pattern, as the last event attribute on the input.
		defaultImplementInitializer = true;
		extended = false;

		if (pControl instanceof IDropDownDynamic){
			if((((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim()).length() != 0){
				extended = true;
				out.write(" onselectstart" + "=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim());
				defaultImplementInitializer = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim().endsWith(";");
				if (defaultImplementInitializer) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
		}

		if (!extended){
			TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.DROPDOWNDYNAMICSELECTSTART);
		}

		if (defaultImplementInitializer) {
			TagRenderer.writeEventParameter(out, pId,"",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// style
		if (styles.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styles.toString(), encode);
		}

		// The input's start tag is closed and an explicit end tag is written right after it.
		TagRenderer.writeTagRightChar (out);
		TagRenderer.writeEndTag (out, tagName);
		//end input



		// button
		tagName = "button";
		TagRenderer.writeBeginTag (out, tagName);

		//disabled
		String valDisabled = String.valueOf(true);
		// The button's disabled attribute is written as "true" whatever the enabled state of the
		// control.
		TagRenderer.writeAttribute (out, "disabled", valDisabled, encode);

		// type
		valType = "button";
		TagRenderer.writeAttribute (out,"type", valType, encode);

		//class
		StringBuffer classNameButton             = new StringBuffer();
		// "Dsbl" is appended with no space, so it extends the last class, e.g. disabled default
		// size gives "urDynDdlHdl urEdfHlpDsbl".
		if (pSize == DropDownListBoxSize.DEFAULT) {
			classNameButton.append("urDynDdlHdl urEdfHlp");
		} else {
			classNameButton.append("urDynDdlHdlSml urEdfHlpSml");
		}
		if (!pEnabled) {
			classNameButton.append("Dsbl");
		}

		if (system.getHasAdvancedAlignment()) {
			classNameButton.append(" urV");
		}

		TagRenderer.writeAttribute (out,"class", classNameButton, encode);

		// The handle button gets the same mouseup handler as the span and the input, written by
		// the same pattern.
		defaultImplementInitializer = true;
		extended = false;
		if (pControl instanceof IDropDownDynamic){
			if((((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim()).length() != 0){
				extended = true;
				out.write(" onmouseup" + "=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
				defaultImplementInitializer = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
				if (defaultImplementInitializer) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
		}

		if (!extended) {
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		}

		if (defaultImplementInitializer) {
			TagRenderer.writeEventParameter(out, pId,"",true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		TagRenderer.writeTagRightChar (out);
		TagRenderer.writeEndTag (out, tagName);

		// Closes the outer span opened at the start, after the button, so the input and button are
		// nested inside it.
		TagRenderer.writeEndTag (out, "span");
	}
}
