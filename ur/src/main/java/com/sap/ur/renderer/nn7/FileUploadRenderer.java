/*
 * Renders a file-upload control as an input of type file, optionally wrapped in a focusable span
 * that carries a translated title. render casts the control and passes its properties to
 * renderFileUploadFragment, which decides whether the wrapper is needed and then delegates to
 * renderFileUploadInputFragment for the input itself. The input fragment writes attributes in a
 * fixed order, collects style declarations in a buffer across several steps and writes them as one
 * style attribute just before closing the tag. All four client events are always emitted, either
 * from a script supplied by the control or from a default client event.
 */
package com.sap.ur.renderer.nn7;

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

public class FileUploadRenderer extends AbstractRenderer {

	@Override public void render(IControl element, IRenderManager manager) {
		IFileUpload pControl = (IFileUpload) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls) {
			out.print("<!--URC:" + name+"-->");
		}
		renderFileUploadFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getValue(), pControl.getWidth(), pControl.getTooltip(), pControl.getEnabled(), pControl.getReadonly(), pControl.getSize(), pControl.getMaxLength(), pControl.getTextDirection(), pControl.getVisibility());
		if(markControls) {
			out.print("<!--/URC-->");
		}
	}

	public void renderFileUploadFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pValue, String pWidth, String pTooltip, boolean pEnabled, boolean pReadonly, int pSize, int pMaxLength, ForcedTextDirection pTextDirection, Visibility pVisibility) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = true;


		// in 508 mode a disabled or readonly input is wrapped in a focusable span carrying the title
		if((pEnabled && pReadonly == false) || pSystem.getIs508() == false) {
			// The bare input is used when the control is editable or getIs508 is false; only the
			// remaining case, getIs508 true and the input disabled or readonly, takes the wrapper
			// branch.
			renderFileUploadInputFragment(manager, pControl, pId, pName, pValue, pWidth, pTooltip, pEnabled, pReadonly, pSize, pMaxLength, pTextDirection, pVisibility);
		} else {
			TagRenderer.writeBeginTag(out, "span");

			/** tabindex */
			String tabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

			/** ti */
			String ti = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", ti, encode);

			// The wrapper title is built by TagRenderer.translate from a text key and a parameter
			// list in the render locale. Readonly takes precedence over disabled when both hold,
			// and a non-empty tooltip selects the three-parameter key with the tooltip in the
			// middle, while an empty one selects the two-parameter key.
			StringBuffer title = null;

			if(pReadonly == true) {
				if(pTooltip.equals("") == false) {
					title = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add("#SAPUR_UPLD");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_READONLY");
					title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", title, encode);
				} else {
					title = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add("#SAPUR_UPLD");
					paramList.add("#SAPUR_READONLY");
					title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", title, encode);
				}
			} else {
				if(pTooltip.equals("") == false) {
					title = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add("#SAPUR_UPLD");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_DISABLED");
					title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", title, encode);
				} else {
					title = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add("#SAPUR_UPLD");
					paramList.add("#SAPUR_DISABLED");
					title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", title, encode);
				}
			}

			TagRenderer.writeTagRightChar(out);

			// The same input is rendered inside the wrapper, still carrying its own disabled
			// attribute and class suffix.
			renderFileUploadInputFragment(manager, pControl, pId, pName, pValue, pWidth, pTooltip, pEnabled, pReadonly, pSize, pMaxLength, pTextDirection, pVisibility);


			TagRenderer.writeEndTag(out, "span");

		}
	}

	/**
	 * Writes the input element; width and visibility go into a style buffer instead of separate
	 * attributes, and that buffer is emitted only after the event handlers.
	 */
	public void renderFileUploadInputFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pValue, String pWidth, String pTooltip, boolean pEnabled, boolean pReadonly, int pSize, int pMaxLength, ForcedTextDirection pTextDirection, Visibility pVisibility) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;

		TagRenderer.writeBeginTag(out, "input");

		/** type **/
		TagRenderer.writeAttribute(out, "type", "file", encode);

		/** visibility **/
		_style_collector = new StringBuffer();

		// Visibility.BLANK hides the input but keeps its layout space, since it becomes
		// visibility:hidden rather than omitting the element.
		if(pVisibility == Visibility.BLANK) {
			String visibilityValue = "hidden";
			_style_collector.append("visibility:").append(visibilityValue).append(";");
		}

		/** class **/
		StringBuffer cssClass = new StringBuffer();

		// The class is the base name picked by advanced alignment plus "Dsbl" when disabled or
		// readonly, e.g. advanced alignment and readonly gives "urUpld1Dsbl".
		if (pSystem.getHasAdvancedAlignment()) {
			cssClass.append("urUpld1");
		} else {
			cssClass.append("urUpld");
		}

		if (pEnabled == false || pReadonly) {
			cssClass.append("Dsbl");
		}

		TagRenderer.writeAttribute(out, "class", cssClass, encode);

		/** disabled **/
		if (pEnabled == false || pReadonly) {
			String disabled = "";
			TagRenderer.writeAttribute(out, "disabled", disabled, encode);
		}

		/** width **/
		String width = pWidth;
		// An empty width adds nothing to the style buffer.
		if(!"".equals(width)) {
			_style_collector.append("width:").append(width).append(";");
		}

		/** id **/
		String id = pId;
		if(!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}

		/** ct **/
		String ct = "FileUpload";
		TagRenderer.writeAttribute(out, "ct", ct, encode);

		/** name
		 *  render name only if it is not empty
		 **/
		String name = pName;
		if(!"".equals(name)) {
    		TagRenderer.writeAttribute(out, "name", name, encode);
		}

		/** size **/
		String size = String.valueOf(pSize);

		// Size is always written, even when it is 0, whereas maxlength below is omitted when it is
		// 0.
		TagRenderer.writeAttribute(out, "size", size, encode);

		/** maxLength
		 *  render only if different from 0
		 **/
		String maxLength = String.valueOf(pMaxLength);
		if(!String.valueOf(0).equals(maxLength)) {
    		TagRenderer.writeAttribute(out, "maxlength", maxLength, encode);
		}

		/** value **/
		String value = pValue;

		// The value attribute is written even when the value is empty.
		TagRenderer.writeAttribute(out, "value", value, encode);

		/** textDirection **/
		if (pTextDirection == ForcedTextDirection.LTR) {
			if (pSystem.getIsRTL()) {
				String dir = "ltr";
				TagRenderer.writeAttribute(out, "dir", dir, encode);
			}
		} else if (pTextDirection == ForcedTextDirection.RTL) {
			if (pSystem.getIsRTL() == false) {
				String dir = "rtl";
				TagRenderer.writeAttribute(out, "dir", dir, encode);
			}
		}

		// When getIs508 is true the input gets a translated title only if it is enabled and
		// editable; a disabled or readonly input has its title on the wrapper span from
		// renderFileUploadFragment instead. Otherwise the raw tooltip is used as the title.
		if (pSystem.getIs508()) {
			StringBuffer title = null;

			if(pEnabled == true && pReadonly == false) {
				if(pTooltip.equals("") == false) {
					title = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add("#SAPUR_UPLD");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_UPLD_TUTOR");
					title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", title, encode);
				} else {
					title = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add("#SAPUR_UPLD");
					paramList.add("#SAPUR_UPLD_TUTOR");
					title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", title, encode);
				}
			}
		} else {
			/** tooltip
			 *  only output the tooltip if tooltip is not empty
			 */
			String tooltip = pTooltip;
			if(!"".equals(tooltip)) {
       			TagRenderer.writeAttribute(out, "title", tooltip, encode);
			}
		}


		// Also when getIs508 is true, the raw tooltip is kept separately in tt, because the title
		// there holds the translated text.
		if (pSystem.getIs508()) {
			/** tt **/
			String tooltip = pTooltip;
			if(!"".equals(tooltip)) {
				TagRenderer.writeAttribute(out, "tt", tooltip, encode);
			}
		}
		// The flag starts true here, unlike in a plain optional handler, so when the control
		// supplies no script, writeEventBegin opens the attribute with the default client event
		// and the block below appends the id and "event" arguments. A supplied script ending in
		// ";" is written whole and skips the arguments.
		boolean writeParameter = true;
		if(pControl instanceof IFileUpload && ((IFileUpload)pControl).getFILEUPLOADCHANGE().trim().length() != 0) {
			out.write(" onchange=\"" + ((IFileUpload) pControl).getFILEUPLOADCHANGE().trim());
			writeParameter = !((IFileUpload) pControl).getFILEUPLOADCHANGE().trim().endsWith(";");
			
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onchange", ClientEvent.FILEUPLOADCHANGE);
		}
		
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		writeParameter = true;
		if(pControl instanceof IFileUpload && ((IFileUpload)pControl).getFILEUPLOADKEYDOWN().trim().length() != 0) {
			out.write(" onkeydown=\"" + ((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim());
			writeParameter = !((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim().endsWith(";");
			
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.FILEUPLOADKEYDOWN);
		}
		
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		writeParameter = true;
		if(pControl instanceof IFileUpload && ((IFileUpload)pControl).getFILEUPLOADKEYUP().trim().length() != 0) {
			out.write(" onkeyup=\"" + ((IFileUpload) pControl).getFILEUPLOADKEYUP().trim());
			writeParameter = !((IFileUpload) pControl).getFILEUPLOADKEYUP().trim().endsWith(";");
			
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.FILEUPLOADKEYUP);
		}
		
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		writeParameter = true;
		if(pControl instanceof IFileUpload && ((IFileUpload)pControl).getFILEUPLOADSELECTSTART().trim().length() != 0) {
			out.write(" onselectstart=\"" + ((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim());
			writeParameter = !((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim().endsWith(";");
			
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.FILEUPLOADSELECTSTART);
		}
		
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}



    	// The style buffer is written only if something was collected, e.g. BLANK visibility and
    	// width "200px" give "visibility:hidden;width:200px;".
    	if(_style_collector.length() != 0){
    		TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    	}

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "input");
	}
}
