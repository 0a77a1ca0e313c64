package com.sap.ur.renderer.ie5;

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
 * A renderer for a clientside DropDownDynamic control.
 * 
 */
public class DropDownDynamicRenderer extends AbstractRenderer {

	/**
	 * Creates an instance of the DropDownDynamicRenderer.
	 */
	public DropDownDynamicRenderer() {
		super();
	}

	/**
	 * Renders a client DropDownDynamic Control. If control marking is enabled, the
	 * rendered HTML will be preceded by a "<code>URC</code>" comment naming the
	 * current object and followed by a closing "<code>URC</code>" comment.
	 * 
	 * @param Element The DropDownDynamic Control to render.
	 * @param RenderManager A reference to the current RenderManager.
	 */
	public void render(IControl Element, IRenderManager RenderManager) {
		// The element must be an IDropDownDynamic; any other control fails here with a
		// ClassCastException before any output is written.
		IDropDownDynamic pControl = (IDropDownDynamic)Element;
		PrintWriter out = RenderManager.getWriter();
		String name = Element.getClass().getName();
		// This keeps only the simple class name, so "a.b.DropDownDynamic" becomes
		// "DropDownDynamic". A name without a dot gives lastIndexOf -1, and the whole name is
		// kept.
		name = name.substring(name.lastIndexOf('.') + 1);

		// The marker flag is read once so that the opening and closing URC comments are always
		// written as a pair around the fragment.
		boolean markControls = RenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}

		// Every attribute value comes from the control's getters, so the fragment can also be
		// called directly with values that differ from the control's own state.
		renderDropDownDynamicFragment(RenderManager, pControl, pControl.getId(),
		                        	pControl.getSize(), pControl.getTooltip(), pControl.getWidth(),
		                        	pControl.getValue(), pControl.getEnabled(), pControl.getInvalid(),
		                        	pControl.getTextDirection());

		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders different fragments of a Client DropDownDynamic Control.
	 * 
	 * @param RenderManager A reference to the current RenderManager.
	 * @param pControl A reference to the control.
	 * @param pId The Id of the control.
	 * @param pSize The Size of the control (Default or Small).
	 * @param pTooltip The Tooltip of the control.
	 * @param pWidth The width of the DropDownDynamic field(Standard CSS size value).
	 * @param pValue The current value of the DropDownDynamic field.
	 * @param pEnabled Determines whether the DropDownDynamic is enabled or disabled.
	 * @param pInvalid Determines whether the DropDownDynamic value is valid or invalid
	 * @param pTextDirection Determines whether the input is LeftToRight or RightToLeft.
	 */
	public void renderDropDownDynamicFragment(IRenderManager RenderManager, IControl pControl,
	                                    	String pId, DropDownListBoxSize pSize,
	                                    	String pTooltip, String pWidth,
	                                    	String pValue, boolean pEnabled,
	                                    	boolean pInvalid, ForcedTextDirection pTextDirection) {
		ISystem pSystem = RenderManager.getSystemObject();
		PrintWriter out = RenderManager.getWriter();

		// Variables used to collect multiple attributes
		StringBuffer sb = new StringBuffer();
		String value = null;
		boolean encode = false;

		// Begin Root Tag
		TagRenderer.writeBeginTag(out, "span");

		// Write Id
		value = pId;
		// An empty id leaves out the id attribute entirely, and the inner input's "-in" id is then
		// left out too.
		if (!"".equals(value)) {
			TagRenderer.writeAttribute(out, "id", value, encode);
		}

		// Write Control Type
		value = "DropDownDynamic";
		TagRenderer.writeAttribute(out, "ct", value, encode);

		// Write Tooltip to title.
		if (pSystem.getIs508()) {
			// In 508 mode the title is always written, even when empty. Otherwise an empty tooltip
			// leaves out the attribute.
			value = pTooltip;
			TagRenderer.writeAttribute(out, "title", value, true);
		}
		else
		{
			value = pTooltip;
			if (!"".equals(value)) {
				TagRenderer.writeAttribute(out, "title", value, true);
			}
		}

		// Write span Style Reference.
		if (pSize == DropDownListBoxSize.DEFAULT) {
		
			// Write Class to LDDL Wheel
			sb = new StringBuffer();
			// For the default size, the classes add up like this: invalid and disabled together
			// give "urDynDdlWhl urDdlInv urDdlDsbl".
			sb.append("urDynDdlWhl");
		
			// Add invalid class for LDDL and its button
			if (pInvalid) {
				sb.append(" ");
				sb.append("urDdlInv");
			}
			
			// Add disabled class for LDDL and its button
			if (!pEnabled) {
				sb.append(" ");
				sb.append("urDdlDsbl");
			}
			
			TagRenderer.writeAttribute(out, "class", sb, encode);
		} else {
			// The small size uses one fixed class, so the invalid and enabled flags have no effect
			// on the span's class.
			value = "urDynDdlWhlSml";
			TagRenderer.writeAttribute(out, "class", value, encode);
		}

		// Flag for onmouse button write.
		boolean writeParamSpanMouseUp = true;

		//	Custom Event

		if(pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0 ){

			// A non-blank custom handler replaces the standard client event. It is written
			// trimmed, and the attribute quote is left open for the steps below.
			out.write(" onmouseup=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
			// A handler ending in ";" counts as a complete statement and its attribute is closed
			// at once. Otherwise "(" opens a call that the shared parameter block below fills and
			// ends.
			writeParamSpanMouseUp = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
			if(writeParamSpanMouseUp){
				out.write("(");
			}else{
				out.write("\"");
			}

		}else{

			// DROPDOWNDYNAMICHANDLECLICK
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		
		}

		// This block runs for the standard event and for a custom handler without a trailing ";",
		// so both get the id and the event as arguments.
		if(writeParamSpanMouseUp){
			// Dropdowndynamic - Write Event Parameters
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			
			//Finish writing event block for Dropdowndynamic Control
			TagRenderer.writeEventEnd(out);
		}

		// End Root Tag
		TagRenderer.writeTagRightChar(out);

		// Create/Render Inner Input Field
		TagRenderer.writeBeginTag(out, "input");

		value = "text";
		TagRenderer.writeAttribute(out, "type", value, encode);

		// The buffer is reset here, so the input's style carries only the width and none of the
		// span's classes.
		sb = new StringBuffer();

		// Write Id
		value = pId + "-in";
		// The result equals "-in" only when pId is empty, so an empty id gives no input id.
		if (!"-in".equals(value))
			TagRenderer.writeAttribute(out, "id", value, encode);

		// Write Value
		value = pValue;
		// The value is always written and encoded, even when empty, so the field never falls back
		// to browser-kept text.
		TagRenderer.writeAttribute(out, "value", value, true);

		// Write Tooltip to title.
		if (pSystem.getIs508()) {
			value = pTooltip;
			TagRenderer.writeAttribute(out, "title", value, true);
		}
		else
		{
			value = pTooltip;
			if (!"".equals(value)) {
				TagRenderer.writeAttribute(out, "title", value, true);
			}
		}
		// Write Width
		value = pWidth;
		if (!"".equals(value)) {
			// A width of "120px" becomes "width:120px;". The style is written only after all event
			// attributes.
			sb.append("width:").append(value).append(";");
		}

		// Write Class.
		StringBuffer classes = new StringBuffer();
		// The class is built from parts. An invalid, enabled, small input gives
		// "urEdfiTxtEnblSml". An invalid but disabled input drops the "i" and gives
		// "urEdfTxtDsbl".
		classes.append("urEdf");
		// Only add "i" if the input is invalid and enabled
		if (pInvalid && pEnabled)
			classes.append("i");
		classes.append("Txt");
		if (pEnabled)
			classes.append("Enbl");
		else
			classes.append("Dsbl");
		if (pSize == DropDownListBoxSize.SMALL)
			classes.append("Sml");
		if (pSystem.getHasAdvancedAlignment())
			classes.append(" urV");
		TagRenderer.writeAttribute(out, "class", classes, encode);

		// The dir attribute is written only when the forced direction differs from the system's
		// direction. DEFAULT or a matching direction leaves it out.
		if (pTextDirection == ForcedTextDirection.LTR) {
			if (pSystem.getIsRTL()) {
				value = "ltr";
				TagRenderer.writeAttribute(out, "dir", value, encode);
			}
		} else if (pTextDirection == ForcedTextDirection.RTL){
			if (!pSystem.getIsRTL()) {
				value = "rtl";
				TagRenderer.writeAttribute(out, "dir", value, encode);
			}
		}

		//Flag for onchange write.
		boolean writeParamChange = true;

		//	Custom Event

		if(pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim().length() != 0 ){

			// This uses the same custom-or-standard pattern as the span's mouseup. Each event
			// attribute is finished before the next one starts.
			out.write(" onchange=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim());
			writeParamChange = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim().endsWith(";");
			if(writeParamChange){
				out.write("(");
			}else{
				out.write("\"");
			}

		}else{

			//Dropdowndynamic - write onchange tag.
			TagRenderer.writeEventBegin(out, "onchange", ClientEvent.DROPDOWNDYNAMICCHANGE);
		
		}

		if(writeParamChange){
			// Dropdowndynamic - Write Event Parameters
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			
			//Finish writing event block for Dropdowndynamic Control
			TagRenderer.writeEventEnd(out);
		}

		//Flag for onblur write.
		boolean writeParamBlur = true;

		//	Custom Event

		if(pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim().length() != 0 ){

			out.write(" onblur=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim());
			writeParamBlur = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim().endsWith(";");
			if(writeParamBlur){
				out.write("(");
			}else{
				out.write("\"");
			}

		}else{

		//Dropdowndynamic - Write Blur Event.
		TagRenderer.writeEventBegin(out, "onblur", ClientEvent.DROPDOWNDYNAMICBLUR);

		}

		if(writeParamBlur){
			// Dropdowndynamic - Write Event Parameters
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			
			//Finish writing event block for Dropdowndynamic Control
			TagRenderer.writeEventEnd(out);
		}

		//Flag for onkeydown write.
		boolean writeParamKeyDown = true;

		//	Custom Event

		if(pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim().length() != 0 ){

			out.write(" onkeydown=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim());
			writeParamKeyDown = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim().endsWith(";");
			if(writeParamKeyDown){
				out.write("(");
			}else{
				out.write("\"");
			}

		}else{

			//Dropdowndynamic - write onkeydown tag.
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.DROPDOWNDYNAMICKEYDOWN);
		
		}

		if(writeParamKeyDown){
			// Dropdowndynamic - Write Event Parameters
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			
			//Finish writing event block for Dropdowndynamic Control
			TagRenderer.writeEventEnd(out);
		}

		//Flag for onkeyup write.
		boolean writeParamKeyUp = true;

		//	Custom Event

		if(pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim().length() != 0 ){

			out.write(" onkeyup=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim());
			writeParamKeyUp = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim().endsWith(";");
			if(writeParamKeyUp){
				out.write("(");
			}else{
				out.write("\"");
			}

		}else{

			//Dropdowndynamic - write onkeyup tag.
			TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.DROPDOWNDYNAMICKEYUP);
		
		}

		if(writeParamKeyUp){
			// Dropdowndynamic - Write Event Parameters
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			
			//Finish writing event block for Dropdowndynamic Control
			TagRenderer.writeEventEnd(out);
		}

		//Flag for onfocus write.
		boolean writeParamFocus = true;

		//	Custom Event

		if(pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim().length() != 0 ){

			out.write(" onfocus=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim());
			writeParamFocus = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim().endsWith(";");
			if(writeParamFocus){
				out.write("(");
			}else{
				out.write("\"");
			}

		}else{

			//Dropdowndynamic - write onfocus tag.
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.DROPDOWNDYNAMICFOCUS);
		
		}

		if(writeParamFocus){
			// Dropdowndynamic - Write Event Parameters
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			
			//Finish writing event block for Dropdowndynamic Control
			TagRenderer.writeEventEnd(out);
		}

		//Flag for onmouse button write.
		boolean writeParamSpanMouseUpAgain = true;

		//	Custom Event

		if(pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0 ){

			// The input gets its own onmouseup with the same handler as the span, built from the
			// same getter.
			out.write(" onmouseup=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
			writeParamSpanMouseUpAgain = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
			if(writeParamSpanMouseUpAgain){
				out.write("(");
			}else{
				out.write("\"");
			}

		}else{

			// DROPDOWNDYNAMICHANDLECLICK
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		
		}

		if(writeParamSpanMouseUpAgain){
			// Dropdowndynamic - Write Event Parameters
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			
			//Finish writing event block for Dropdowndynamic Control
			TagRenderer.writeEventEnd(out);
		}

		//Flag for onselectstart write.
		boolean writeParamSelectStart = true;

		//	Custom Event

		if(pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim().length() != 0 ){

			out.write(" onselectstart=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim());
			writeParamSelectStart = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim().endsWith(";");
			if(writeParamSelectStart){
				out.write("(");
			}else{
				out.write("\"");
			}

		}else{

			// DROPDOWNDYNAMICSELECTSTART
			TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.DROPDOWNDYNAMICSELECTSTART);
		
		}

		if(writeParamSelectStart){
			// Dropdowndynamic - Write Event Parameters
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			
			//Finish writing event block for Dropdowndynamic Control
			TagRenderer.writeEventEnd(out);
		}

		// Write Style
		if (sb.length() != 0) 
			TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
		
		// Close Input start Tag
		TagRenderer.writeTagRightChar(out);

		// End of Input Tag
		TagRenderer.writeEndTag(out, "input");

		// Create/Render Helper Button
		TagRenderer.writeBeginTag(out, "button");

		// Helper button is always disabled
		value = String.valueOf(true);
		// The disabled attribute gets the value "true" whatever pEnabled is, so the helper button
		// itself never takes input.
		TagRenderer.writeAttribute(out, "disabled", value, encode);

		// Helper button is always a type=button
		value = "button";
		TagRenderer.writeAttribute(out, "type", value, encode);

		// Do some processing to find the class attribute
		sb = new StringBuffer();

		if (pSize == DropDownListBoxSize.DEFAULT) {
			// Size picks the base pair of classes. "Dsbl" is then appended to the last one, so a
			// disabled small button gives "urDynDdlHdlSml urEdfHlpSmlDsbl".
			sb.append("urDynDdlHdl");
			sb.append(" urEdfHlp");
		} else {
			sb.append("urDynDdlHdlSml");
			sb.append(" urEdfHlpSml");
		}
		if (!pEnabled)
			sb.append("Dsbl");
		
		if (pSystem.getHasAdvancedAlignment())
			sb.append(" urV");
		TagRenderer.writeAttribute(out, "class", sb, encode);

		//Flag for onmouseup write.
		boolean writeParamButtonMouseUp = true;

		//	Custom Event

		if(pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0 ){

			// The helper button repeats the click handler, so a mouseup on the span, the input or
			// the button uses the same handler string.
			out.write(" onmouseup=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
			writeParamButtonMouseUp = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
			if(writeParamButtonMouseUp){
				out.write("(");
			}else{
				out.write("\"");
			}

		}else{

			// DROPDOWNDYNAMICHANDLECLICK
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		
		}

		if(writeParamButtonMouseUp){
			// Dropdowndynamic - Write Event Parameters
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			
			//Finish writing event block for Dropdowndynamic Control
			TagRenderer.writeEventEnd(out);
		}

		// End Helper button tag
		TagRenderer.writeTagRightChar(out);

		// End of button Tag
		TagRenderer.writeEndTag(out, "button");

		// Close off span.
		TagRenderer.writeEndTag(out, "span");
	}
}
