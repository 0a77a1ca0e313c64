/*
 * Renders the markup shared by IUrBase-based controls through the render manager's writer. render
 * wraps a call to renderUrBaseFragment in optional marker comments; render does not call the other
 * public fragment methods. The two skip methods each write a keyboard-focusable span. Its
 * onkeydown handler is either the control's own SKIPCONTAINER script or the default
 * ClientEvent.SKIPCONTAINER event called with the id and the event, and its title is a translated
 * text chosen by control name. The two text-direction methods share one rule for when a dir value
 * is needed: one wraps text in a span, and the other writes only the attribute into a tag the
 * caller has open.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IUrBase;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * This class renders an IUrBase control.
 * 
 * @see com.sap.ur.controls.IUrBase
 */
public class UrBaseRenderer extends AbstractRenderer {
	/**
	 * Renders an IUrBase control.
	 * 
	 * @param  pControl the control to be rendered
	 * @param  pRenderManager the render manager
	 * 
	 * @see com.sap.ur.controls.IUrBase
	 * @see com.sap.ur.manager.IRenderManager
	 */
	public void render (IControl pControl, IRenderManager pRenderManager) {
		IUrBase urBase = (IUrBase)pControl;
		PrintWriter writer = pRenderManager.getWriter();
		
		// Strips the package prefix so the marker shows only the simple class name; for example
		// "com.x.MyCtrl" becomes "MyCtrl", and a class without a package keeps its full name
		// because lastIndexOf returns -1.
		String tCtrlName = pControl.getClass().getName();
		tCtrlName = tCtrlName.substring(tCtrlName.lastIndexOf('.')+1);
		
		boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		
		// The opening marker here and the closing marker below are written only when the render
		// context enables control marking, so they always come as a pair around the fragment
		// output.
		if (markControls)
			writer.print("<!--URC:"+tCtrlName+"-->");
		
		renderUrBaseFragment (pRenderManager, urBase, urBase.getId(), urBase.getControlName(), urBase.getAccessibilityDescription());

		if (markControls)
			writer.print("<!--/URC-->");
	}
				
	/**
	 * Renders the fragment of an IUrBase control; it writes no markup.
	 * 
	 * @param  pRenderManager the render manager
	 * @param  pControl the control which attributes are to be rendered
	 * 
	 * @see com.sap.ur.controls.IUrBase
	 * @see com.sap.ur.controls.ISystem
	 */
	public void renderUrBaseFragment (IRenderManager pRenderManager, IControl pControl, String pId, String controlName, String tTitle) {
		ISystem tSystem = pRenderManager.getSystemObject();
		PrintWriter writer = pRenderManager.getWriter();
		
	}
	/**
	 * Writes the span with id pId + "-skipstart", whose title text is set only for an "Iframe"
	 * control name. controlName must be non-null, and for "Iframe" tTitle must be non-null too,
	 * because equals is called on both.
	 */
	public void renderUrBaseSkipToEndFragment (IRenderManager pRenderManager, IControl pControl, String pId, String controlName, String tTitle) {
		ISystem tSystem = pRenderManager.getSystemObject();
		PrintWriter writer = pRenderManager.getWriter();
		boolean encode = false;
		
		boolean useEventForwarding = true;
		
		TagRenderer.writeBeginTag(writer, "span" );

		// A tabindex of 0 puts the span into the normal keyboard tab order so it can receive the
		// keydown handled below.
		TagRenderer.writeAttribute(writer, "tabindex", "0", encode );
		TagRenderer.writeAttribute(writer, "ti", "0", encode );

		String id = pId + "-skipstart";
		
		if (!"".equals(id))
		{
				
			TagRenderer.writeAttribute(writer, "id", id, encode);
		}

		String ctType = "UrBase";

		// The ct attribute is fixed to "UrBase" whatever the concrete control is.
		TagRenderer.writeAttribute(writer, "ct", ctType, encode);

		// A non-blank SKIPCONTAINER script on an IUrBase control replaces the default event.
		// getSKIPCONTAINER must not return null, since trim is called on it.
		if(pControl instanceof IUrBase && ((IUrBase)pControl).getSKIPCONTAINER().trim().length() != 0){
			writer.write(" onkeydown=\""+((IUrBase)pControl).getSKIPCONTAINER().trim());
			// A script ending in ";" is treated as a complete statement: the attribute quote is
			// closed at once and no arguments are added. Otherwise "(" is opened so the shared
			// block below can append the id and event arguments and close the call. For example,
			// "handler" gets arguments, but "handler();" is written as is.
			useEventForwarding = !(((IUrBase)pControl).getSKIPCONTAINER().trim().endsWith(";"));
			if(useEventForwarding)
				writer.write("(");
			else writer.write("\"");
		}
		else
			TagRenderer.writeEventBegin(writer, "onkeydown", ClientEvent.SKIPCONTAINER);
		// This runs both for the default event begun by writeEventBegin and for a custom script
		// left open with "(", so both paths end with the same argument list.
		if(useEventForwarding)
		{
			TagRenderer.writeEventParameter(writer, pId, "", true);
			TagRenderer.writeEventParameter(writer, "event", false);
			TagRenderer.writeEventEnd(writer);
		}
		
		StringBuffer tStringBuffer = new StringBuffer();
		// The else belongs to the inner if, so the two translations are both Iframe cases. They
		// use the three-argument key when a title is given and the two-argument key without it.
		// For any other control name the buffer stays empty.
		if(controlName.equals("Iframe"))
			if(!tTitle.equals(""))
			{
				List args = new ArrayList();
				args.add(tTitle);
				args.add("#SAPUR_IFRAME_CONTROL");
				args.add("#SAPUR_IFRAME_TUTOR");
				tStringBuffer.append(TagRenderer.translate ("#SAPUR_WHL3", args, pRenderManager.getRenderContext().getLocale()));
			}
			else
			{
				List args = new ArrayList();
				args.add("#SAPUR_IFRAME_CONTROL");
				args.add("#SAPUR_IFRAME_TUTOR");
				tStringBuffer.append(TagRenderer.translate ("#SAPUR_WHL2", args, pRenderManager.getRenderContext().getLocale()));
			}
		// The title attribute is written even when the buffer is empty.
		TagRenderer.writeAttribute(writer, "title", tStringBuffer, encode);

		TagRenderer.writeTagRightChar(writer);
		TagRenderer.writeEndTag(writer,  "span" );
	}
	/**
	 * Writes the span with id pId + "-skipend". The keydown logic is the same as in
	 * renderUrBaseSkipToEndFragment, but the ct attribute is not written here.
	 */
	public void renderUrBaseSkipToStartFragment (IRenderManager pRenderManager, IControl pControl, String pId, String controlName, String tTitle) {
		ISystem tSystem = pRenderManager.getSystemObject();
		PrintWriter writer = pRenderManager.getWriter();
		boolean encode = false;
		
		boolean useEventForwarding = true;

		TagRenderer.writeBeginTag(writer, "span" );

		TagRenderer.writeAttribute(writer, "tabindex", "0", encode );
		TagRenderer.writeAttribute(writer, "ti", "0", encode );

		String id = pId + "-skipend";
		
		if (!"".equals(id))
		{
				
			TagRenderer.writeAttribute(writer, "id", id, encode);
		}

		
		if(pControl instanceof IUrBase && ((IUrBase)pControl).getSKIPCONTAINER().trim().length() != 0){
			writer.write(" onkeydown=\""+((IUrBase)pControl).getSKIPCONTAINER().trim());
			useEventForwarding = !(((IUrBase)pControl).getSKIPCONTAINER().trim().endsWith(";"));
			if(useEventForwarding)
				writer.write("(");
			else writer.write("\"");
		}
		else
			TagRenderer.writeEventBegin(writer, "onkeydown", ClientEvent.SKIPCONTAINER);
		if(useEventForwarding)
		{
			TagRenderer.writeEventParameter(writer, pId, "", true);
			TagRenderer.writeEventParameter(writer, "event", false);
			TagRenderer.writeEventEnd(writer);
		}

		StringBuffer tStringBuffer = new StringBuffer ();
		// The control-name checks below are independent ifs, but the names are distinct, so at
		// most one translation is appended. Each uses the same key with a control-specific first
		// argument and the shared return argument. An unlisted name leaves the title empty.
		if(controlName.equals("ActiveX"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_ACTIVEX_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}
		
		if(controlName.equals("Applet"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_APPLET_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("CheckBoxGroup"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_CHECKBOXGROUP_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("DateNavigator"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_CAL_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("GeoMap"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_GEOMAP_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("Group"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_GROUP_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("Iframe"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_IFRAME_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("PC"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_PC_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("PCSeq"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_PCSEQ_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("PCTab"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_PCTABS_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("PopIn"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_POPIN_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("RadioButtonGroup"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_RADIOBUTTONGROUP_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("Table"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_SAPTABLE_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("TabStrip"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_TBS_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("Toolbar"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_TOOLBAR_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}

		if(controlName.equals("Tray"))
		{
			List args = new ArrayList();
			args.add("#SAPUR_TRAY_END");
			args.add("#SAPUR_SKIPEND_RETURN");
			tStringBuffer.append(TagRenderer.translate ("#SAPUR_SKIPEND_WHL", args, pRenderManager.getRenderContext().getLocale()));
		}
		TagRenderer.writeAttribute(writer, "title", tStringBuffer, encode);
		TagRenderer.writeTagRightChar(writer);
		TagRenderer.writeEndTag(writer,  "span" );
		
	}

	/**
	 * Writes the text, wrapped in a span with a dir attribute if the forced
	 * direction differs from the system's direction.
	 * 
	 * @param  pRenderManager the render manager
	 * @param  pControl the control which attributes are to be rendered
	 */
	public void renderUrBaseTextDirTagFragment (IRenderManager pRenderManager,IControl pControl, ForcedTextDirection pTextDirection, String pText) {
		ISystem tSystem = pRenderManager.getSystemObject();
		PrintWriter writer = pRenderManager.getWriter();
		boolean encode = false;
		
		boolean skipDir = true;
		
		// Because == groups left to right, the second test is (pTextDirection == RTL) == isRTL.
		// The dir markup is skipped for INHERIT, for RTL on an RTL system and for a non-RTL value
		// on a non-RTL system. For example, LTR on an RTL system gives false == true, so a span
		// with dir="ltr" is written.
		if (pTextDirection == ForcedTextDirection.INHERIT || pTextDirection == ForcedTextDirection.RTL == tSystem.getIsRTL()) {
			skipDir = true;
		} else {
			skipDir = false;
		}

		if (!skipDir) {
			TagRenderer.writeBeginTag(writer, "span" );

			if (pTextDirection == ForcedTextDirection.LTR) {
				String dir = "ltr";
				TagRenderer.writeAttribute( writer, "dir", dir, encode);
			}
			else if (pTextDirection == ForcedTextDirection.RTL) {
				String dir = "rtl";
				TagRenderer.writeAttribute( writer, "dir", dir, encode);
			}
		
			TagRenderer.writeTagRightChar(writer);
			// String.valueOf writes "null" for a null text instead of failing.
			writer.write(String.valueOf(pText));
			TagRenderer.writeEndTag(writer,  "span" );
		}
		else{
			writer.write(String.valueOf(pText));
		}
	}
	

	//for the case when we want only the attribute and not the ending of the tag
	public void renderUrBaseTextDirAttributeFragment (IRenderManager pRenderManager,IControl pControl, ForcedTextDirection pTextDirection) {
		ISystem tSystem = pRenderManager.getSystemObject();
		PrintWriter writer = pRenderManager.getWriter();
		boolean encode = false;
		
		boolean skipDir = true;
		
		if (pTextDirection == ForcedTextDirection.INHERIT || pTextDirection == ForcedTextDirection.RTL == tSystem.getIsRTL()) {
			skipDir = true;
		} else {
			skipDir = false;
		}

		if (!skipDir) {
			if (pTextDirection == ForcedTextDirection.LTR) {
				String dir = "ltr";
				TagRenderer.writeAttribute( writer, "dir", dir, encode);
			}
			else if (pTextDirection == ForcedTextDirection.RTL) {
				String dir = "rtl";
				TagRenderer.writeAttribute( writer, "dir", dir, encode);
			}
		}
	}

}
