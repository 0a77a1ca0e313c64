/*
 * Renders a file-upload control as an HTML file input, taking its class, disabled state, style,
 * text direction, title and event handlers from the control's properties and the system object's
 * flags. render optionally wraps the output in marker comments and calls renderFileUploadFragment.
 * That method wraps the input in a focusable span carrying a translated title only in 508 mode for
 * a disabled or read-only control. renderFileUploadInputFragment writes the input itself,
 * gathering inline styles in a buffer while attributes are written and emitting them once, just
 * before the tag is closed.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFileUpload;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the code for rendering the control of type:'IFileUpload'.
 */

 
public class FileUploadRenderer extends AbstractRenderer{

	/**
	 * This method renders the code needed to produce a control of type:'IFileUpload'.
	 * It is responsible for generating the HTML.	 	 
	 */	
	public void render(IControl element,IRenderManager manager){		
		IFileUpload pControl = (IFileUpload) element;
		PrintWriter out = manager.getWriter();
		String sClassName = element.getClass().getName();
		// Same simple-name extraction as elsewhere: for a.b.FileUpload the marker reads
		// URC:FileUpload.
		String controlName = sClassName.substring(sClassName.lastIndexOf('.') + 1);
		boolean renderMarker = manager.getRenderContext().getIsControlMarkingEnabled();			
		if (renderMarker) {
			out.print("<!--URC:" + controlName + "-->");
		}
		
		renderFileUploadFragment(manager, pControl,pControl.getId(), pControl.getName(), pControl.getValue(), pControl.getWidth(), pControl.getTooltip(), pControl.getEnabled(), pControl.getReadonly(), pControl.getSize(), pControl.getMaxLength(), pControl.getTextDirection(), pControl.getVisibility());
			
		if (renderMarker) out.print("<!--/URC-->");			
		
	}
	
	/**
	 * Renders the file upload; a disabled or read-only control in accessibility mode
	 * is wrapped in a focusable span carrying the accessible title.
	 */
	public void renderFileUploadFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pValue, String pWidth, String pTooltip, boolean pEnabled, boolean pReadonly, int pSize, int pMaxLength, ForcedTextDirection pTextDirection, Visibility pVisibility){
		
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;
		
		// Parsed as (enabled and not read-only) or not 508 mode, so the span wrapper is used only
		// when 508 mode is on and the control is disabled or read-only.
		if(pEnabled && !pReadonly || !pSystem.getIs508()){
			renderFileUploadInputFragment(manager, pControl,pId, pName, pValue, pWidth, pTooltip, pEnabled, pReadonly, pSize, pMaxLength, pTextDirection, pVisibility);
		} else {
			TagRenderer.writeBeginTag(out, "span");
			
			// Write a attribute 'tabindex' with the following value : 0
			String $$stringValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", $$stringValue, encode);
			
			// Write a attribute 'ti' with the following value : 0
			$$stringValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", $$stringValue, encode);
			// Read-only is tested before disabled, so a control that is both gets the read-only
			// key. Each branch passes the upload key, then the tooltip when it is non-empty, then
			// the state key to TagRenderer.translate, choosing the key ending in 3 or 2 to match
			// the list size. The tooltip must be non-null, since equals is called on it.
			if(pReadonly){
				if(!pTooltip.equals("")){
					StringBuffer tt = new StringBuffer();
					List l = new ArrayList();
					l.add("#SAPUR_UPLD");
					l.add(pTooltip);
					l.add("#SAPUR_READONLY");
					tt.append(TagRenderer.translate("#SAPUR_WHL3", l, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", tt, encode);
				} else {
					StringBuffer tt = new StringBuffer();
					List l = new ArrayList();
					l.add("#SAPUR_UPLD");
					l.add("#SAPUR_READONLY");
					tt.append(TagRenderer.translate("#SAPUR_WHL2", l, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", tt, encode);
				}
			} else if(!pTooltip.equals("")){
				StringBuffer tt = new StringBuffer();
				List l = new ArrayList();
				l.add("#SAPUR_UPLD");
				l.add(pTooltip);
				l.add("#SAPUR_DISABLED");
				tt.append(TagRenderer.translate("#SAPUR_WHL3", l, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", tt, encode);
			} else {
				StringBuffer tt = new StringBuffer();
				List l = new ArrayList();
				l.add("#SAPUR_UPLD");
				l.add("#SAPUR_DISABLED");
				tt.append(TagRenderer.translate("#SAPUR_WHL2", l, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", tt, encode);
			}
			
			// The span's title is complete at this point, so its tag is closed before the nested
			// input is written.
			TagRenderer.writeTagRightChar(out);
			
			// Render the input element inside the accessible span
			renderFileUploadInputFragment(manager, pControl,pId, pName, pValue, pWidth, pTooltip, pEnabled, pReadonly, pSize, pMaxLength, pTextDirection, pVisibility);
			
			TagRenderer.writeEndTag(out, "span");
		}
		
	}
	
	/**
	 * Writes the input element. The disabled and read-only states both render as the disabled
	 * attribute and a Dsbl class suffix. The style buffer collects visibility and width and is
	 * written last, so attribute order here does not change the style value.
	 */
	public void renderFileUploadInputFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pValue, String pWidth, String pTooltip, boolean pEnabled, boolean pReadonly, int pSize, int pMaxLength, ForcedTextDirection pTextDirection, Visibility pVisibility){
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styles = new StringBuffer();
		boolean encode = false;
		boolean addDns;
		
		TagRenderer.writeBeginTag(out, "input");
		 
		  //Register the type
		String $$stringValue = "file";
		
		  //Write the attribute type
		TagRenderer.writeAttribute(out, "type", $$stringValue, encode);
		styles = new StringBuffer();
		// Only Visibility.BLANK hides the input, and it does so through the style, so the layout
		// space stays reserved.
		if(pVisibility == Visibility.BLANK) {
			$$stringValue = "hidden";
			styles.append("visibility:").append($$stringValue).append(";");
		}
		StringBuffer sClass = new StringBuffer();
		// Example: advanced alignment on a read-only control gives class urUpld1Dsbl, while no
		// advanced alignment on an enabled control gives urUpld.
		if(pSystem.getHasAdvancedAlignment()){
			sClass.append("urUpld1");
		} else {
			sClass.append("urUpld");
		}
		if(!pEnabled || pReadonly) {
			sClass.append("Dsbl");	 
		}
		
		  //Write the class attribute
		TagRenderer.writeAttribute(out, "class", sClass, encode);
		if(!pEnabled || pReadonly) {
			$$stringValue = "";
			TagRenderer.writeAttribute(out, "disabled", $$stringValue, encode);
		}
		
		// Width goes into the style rather than an attribute; with blank visibility and width
		// 200px the style becomes visibility:hidden;width:200px;.
		$$stringValue = pWidth;
		if(!"".equals($$stringValue))
		{
			styles.append("width:").append($$stringValue).append(";");
		}
		
		 //Register the ID
		$$stringValue = pId;
		if(!"".equals($$stringValue))
		{
			TagRenderer.writeAttribute(out, "id", $$stringValue, encode);
		}

		  //Render the Javascript Class
		$$stringValue = "FileUpload";
		TagRenderer.writeAttribute(out, "ct", $$stringValue, encode);
		$$stringValue = pName;
		if(!"".equals($$stringValue))
		{
			TagRenderer.writeAttribute(out, "name", $$stringValue, encode);
		}

		
		// size is written for every value including 0, while maxlength below is skipped only at 0.
		// Comparing the string form to "0" matches pMaxLength != 0, so negative values are still
		// written.
		$$stringValue = String.valueOf(pSize);
		TagRenderer.writeAttribute(out, "size", $$stringValue, encode);
		$$stringValue = String.valueOf(pMaxLength);
		if(!String.valueOf(0).equals($$stringValue))
		{
			TagRenderer.writeAttribute(out, "maxlength", $$stringValue, encode);
		}

		$$stringValue = pValue;
		TagRenderer.writeAttribute(out, "value", $$stringValue, encode);
		// dir is written only when the forced direction differs from the system's: LTR on an RTL
		// system, or RTL on an LTR system.
		if(pTextDirection == ForcedTextDirection.LTR)
		{
			if(pSystem.getIsRTL()) 
			{				
				 //Register the TextDirection
				$$stringValue = "ltr";
				
				 //Write the attribute dir
				TagRenderer.writeAttribute(out, "dir", $$stringValue, encode);
			}
		}
		else if(pTextDirection == ForcedTextDirection.RTL)
		{
			if(!pSystem.getIsRTL())
			{
				 //Register the TextDirection
				$$stringValue = "rtl";
				
				 //Write the attribute dir
				TagRenderer.writeAttribute(out, "dir", $$stringValue, encode);
			}
		}
		
		// In 508 mode only an enabled, editable input gets a title here, built from the upload
		// key, the optional tooltip and the tutor key. A disabled or read-only one gets none; when
		// it is reached through renderFileUploadFragment, the wrapping span holds that title.
		if(pSystem.getIs508() )
		{
			if(pEnabled && !pReadonly)
			{
				if(!pTooltip.equals(""))
				{
					StringBuffer tt = new StringBuffer();
					List l = new ArrayList();
					l.add("#SAPUR_UPLD");
					l.add(pTooltip);
					l.add("#SAPUR_UPLD_TUTOR");
					tt.append(TagRenderer.translate("#SAPUR_WHL3", l, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", tt, encode);
				}	
				else 
				{
					StringBuffer tt = new StringBuffer();
					List l = new ArrayList();
					l.add("#SAPUR_UPLD");
					l.add("#SAPUR_UPLD_TUTOR");
					tt.append(TagRenderer.translate("#SAPUR_WHL2", l, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", tt, encode);
				}
			}
		}
		else
		{
			// Outside 508 mode the raw tooltip becomes the title, and it is omitted when empty.
			$$stringValue = pTooltip;
			if(!"".equals($$stringValue))
			{
				TagRenderer.writeAttribute(out, "title", $$stringValue, encode);
			}
		}
			
		// The tt attribute carries the plain tooltip beside the translated title, in 508 mode
		// only.
		if(pSystem.getIs508() )
		{	
			
			// Write a attribute 'tt' with the following value : {.tooltip}
			$$stringValue = pTooltip;
			if(!"".equals($$stringValue))
			{
				TagRenderer.writeAttribute(out, "tt", $$stringValue, encode);
			}
			
		}
		
		// Starts true so that, when no custom script is set, the built-in client event started by
		// writeEventBegin also receives the id and event parameters. A custom script ending in a
		// semicolon clears the flag and is closed by its own quote. Each of the four events always
		// gets either a custom or a built-in handler.
		addDns = true;
		// A control that is not an IFileUpload always gets the built-in handler.
		if(pControl instanceof IFileUpload && ((IFileUpload) pControl).getFILEUPLOADCHANGE().trim().length() != 0){
			out.write(" onchange=\""+((IFileUpload) pControl).getFILEUPLOADCHANGE().trim());
			addDns = !((IFileUpload) pControl).getFILEUPLOADCHANGE().trim().endsWith(";");
			if(addDns) out.write("(");
			else out.write("\"");
		} else {
			// write event handler
			TagRenderer.writeEventBegin(out, "onchange", ClientEvent.FILEUPLOADCHANGE);
		}
		
		// write function parameters if needed
		if(addDns){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		
		addDns = true;
		if(pControl instanceof IFileUpload && ((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim().length() != 0){
			out.write(" onkeydown=\""+((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim());
			addDns = !((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim().endsWith(";");
			if(addDns) out.write("(");
			else out.write("\"");
		} else {
			// write event handler
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.FILEUPLOADKEYDOWN);
		}
		
		// write function parameters if needed
		if(addDns){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		
		addDns = true;
		if(pControl instanceof IFileUpload && ((IFileUpload) pControl).getFILEUPLOADKEYUP().trim().length() != 0){
			out.write(" onkeyup=\""+((IFileUpload) pControl).getFILEUPLOADKEYUP().trim());
			addDns = !((IFileUpload) pControl).getFILEUPLOADKEYUP().trim().endsWith(";");
			if(addDns) out.write("(");
			else out.write("\"");
		} else {
			// write event handler
			TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.FILEUPLOADKEYUP);
		}
		
		// write function parameters if needed
		if(addDns){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		
		addDns = true;
		if(pControl instanceof IFileUpload && ((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim().length() != 0){
			out.write(" onselectstart=\""+((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim());
			addDns = !((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim().endsWith(";");
			if(addDns) out.write("(");
			else out.write("\"");
		} else {
			// write event handler
			TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.FILEUPLOADSELECTSTART);
		}
		
		// write function parameters if needed
		if(addDns){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		
		// The style attribute is left out when neither visibility nor width added anything.
		if(styles.length() != 0){
			TagRenderer.writeAttribute(out, "style", styles.toString(), encode);
		}
		
		// Every attribute, including handlers and style, must be written before this point,
		// because the start tag is closed here.
		TagRenderer.writeTagRightChar(out);
		
		TagRenderer.writeEndTag(out, "input");
	}
	
}
