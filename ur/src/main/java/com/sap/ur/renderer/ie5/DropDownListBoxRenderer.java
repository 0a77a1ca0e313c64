package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownListBox;
import com.sap.ur.controls.IDropDownListBoxItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * A renderer for a clientside DropDownListBox control.
 * 
 */
public class DropDownListBoxRenderer extends AbstractRenderer {

	/**
	 * Creates an instance of the DropDownListBoxRenderer.
	 */
	public DropDownListBoxRenderer() {
		super();
	}

	/**
	 * Renders a client DropDownListBox Control. If control marking is enabled, the
	 * rendered HTML will be preceded by a "<code>URC</code>" comment naming the
	 * current object and followed by a closing "<code>URC</code>" comment.
	 * 
	 * @param Element The DropDownListBox Control to render.
	 * @param RenderManager A reference to the current RenderManager.
	 */
	public void render(IControl Element,
              IRenderManager RenderManager) {

		// The element must be an IDropDownListBox, or a ClassCastException is thrown before any
		// output.
		IDropDownListBox pControl = (IDropDownListBox)Element;

		PrintWriter out = RenderManager.getWriter();
		String name = Element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = RenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}

		// The selected key and the items are passed separately, so the fragment marks selection by
		// key and never by position.
		renderDropDownListBoxFragment(RenderManager, pControl, pControl.getId(), pControl.getName(), pControl.getWidth(),
		                        pControl.getEnabled(), pControl.getSelectedKey(), pControl.getSize(), pControl.getItems(),
		                        pControl.getInvalid(), pControl.getVisibility());
		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders different fragments of a Client DropDownListBox Control.
	 * 
	 * @param RenderManager A reference to the current RenderManager.
	 * @param pControl The control object to render.
	 * @param pId The ID of the control.
	 * @param pName The name attribute of the control.
	 * @param pWidth The width of the DropDownListBox field(Standard CSS size value).
	 * @param pEnabled Determines whether the DropDownListBox is enabled or disabled.
	 * @param pSelectedKey The Selected key of the DropDownListBox.
	 * @param pSize The size of the DropDownListBox(Default or Small).
	 * @param pItems A collection containing the DropDownListBox items.
	 * @param pInvalid Determines whether the value of the DropDownListBox is valid or invalid.
	 * @param pVisibility The visibility of the DropDownListBox.
	 */
	public void renderDropDownListBoxFragment(IRenderManager RenderManager, IControl pControl, String pId,
	                                    	String pName, String pWidth, boolean pEnabled,
	                                    	String pSelectedKey, DropDownListBoxSize pSize,
	                                    	ICollection pItems, boolean pInvalid,
	                                    	Visibility pVisibility) {
		ISystem pSystem = RenderManager.getSystemObject();
		PrintWriter out = RenderManager.getWriter();

		// Variables used to collect multiple attributes
		StringBuffer sb = new StringBuffer();
		String value = null;
		boolean encode = false;

		// Create/Render Root Tag
		TagRenderer.writeBeginTag(out, "select");

		// Set Style
		sb = new StringBuffer();
		// If visibility, set sb to hidden.
		if (pVisibility == Visibility.BLANK) {
			value = "hidden";
			// Visibility BLANK hides the select but keeps its space. This text is the first entry
			// in the combined style.
			sb.append("visibility:").append(value).append(";");
		}

		// Write Class.
		StringBuffer classes = new StringBuffer();
		if (pSize == DropDownListBoxSize.DEFAULT) {
			// Only the default size changes its class under advanced alignment. Either size then
			// also gets " urV", so default with advanced alignment gives "urDdlWhl1 urV".
			if (pSystem.getHasAdvancedAlignment())
				classes.append("urDdlWhl1");
			else
				classes.append("urDdlWhl");
		} else {
			classes.append("urDdlWhlSml");
		}
		if (pSystem.getHasAdvancedAlignment())
			classes.append(" urV");
		TagRenderer.writeAttribute(out, "class", classes, encode);

		// Write Disabled.
		if (!pEnabled) {
			value = "";
			// disabled is written with an empty value, as a boolean attribute.
			TagRenderer.writeAttribute(out, "disabled", value, encode);
		}

		// Write ID
		value = pId;

		if (!"".equals(value))
			TagRenderer.writeAttribute(out, "id", value, encode);

		//Write URC ControlType
		value = "DropDownListBox";
		TagRenderer.writeAttribute(out, "ct", value, encode);

		// Write Name
		if (!pName.equals("")) {
			value = pName;
			TagRenderer.writeAttribute(out, "name", value, encode);
		} else {
			// An empty name falls back to the id, so the field always has a name attribute. pName
			// must not be null, since equals is called on it.
			value = pId;
			TagRenderer.writeAttribute(out, "name", value, encode);
		}

		// Write Width
		value = pWidth;
		if (!"".equals(value)) {
			// The width is appended after any visibility entry. Hidden with "50%" gives
			// "visibility:hidden;width:50%;".
			sb.append("width:").append(value).append(";");
		}

		if (pEnabled) {
			// Flag for onchange write.
			boolean writeParamChange = true;

			//	Custom Event

			if(pControl instanceof IDropDownListBox && ((IDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().length() != 0 ){

				// Event handlers are written only for an enabled box. A disabled select gets none,
				// custom or standard.
				out.write(" onchange=\"" + ((IDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim());
				writeParamChange = !((IDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";");
				if(writeParamChange){
					out.write("(");
				}else{
					out.write("\"");
				}

			}else{

				// DropDown List box - write onchange tag.
				TagRenderer.writeEventBegin(out, "onchange", ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE);
			
			}

			if(writeParamChange){
				// DropDown List box - Write Event Parameters
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				
				//Finish writing event block for DropDown List box Control
				TagRenderer.writeEventEnd(out);
			}
			//Flag for onblur write.
			boolean writeParamBlur = true;

			//	Custom Event

			if(pControl instanceof IDropDownListBox && ((IDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().length() != 0 ){

				out.write(" onblur=\"" + ((IDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim());
				writeParamBlur = !((IDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().endsWith(";");
				if(writeParamBlur){
					out.write("(");
				}else{
					out.write("\"");
				}

			}else{

				// DropDown List box - write onblur tag.
				TagRenderer.writeEventBegin(out, "onblur", ClientEvent.DROPDOWNLISTBOXBLUR);
			
			}

			if(writeParamBlur){
				// DropDown List box - Write Event Parameters
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				
				//Finish writing event block for DropDown List box Control
				TagRenderer.writeEventEnd(out);
			}
			//Flag for onfocus write.
			boolean writeParamFocus = true;

			//	Custom Event

			if(pControl instanceof IDropDownListBox && ((IDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().length() != 0 ){

				out.write(" onfocus=\"" + ((IDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim());
				writeParamFocus = !((IDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().endsWith(";");
				if(writeParamFocus){
					out.write("(");
				}else{
					out.write("\"");
				}

			}else{

				// DropDown List box - write onfocus tag.
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.DROPDOWNLISTBOXFOCUS);
			
			}

			if(writeParamFocus){
				// DropDown List box - Write Event Parameters
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				
				//Finish writing event block for DropDown List box Control
				TagRenderer.writeEventEnd(out);
			}
			//Flag for onkeydown write.
			boolean writeParamKeyDown = true;

			//	Custom Event

			if(pControl instanceof IDropDownListBox && ((IDropDownListBox)pControl).getDROPDOWNLISTBOXKEYDOWN().trim().length() != 0 ){

				out.write(" onkeydown=\"" + ((IDropDownListBox)pControl).getDROPDOWNLISTBOXKEYDOWN().trim());
				writeParamKeyDown = !((IDropDownListBox)pControl).getDROPDOWNLISTBOXKEYDOWN().trim().endsWith(";");
				if(writeParamKeyDown){
					out.write("(");
				}else{
					out.write("\"");
				}

			}else{

				// DropDown List box - write onkeydown tag.
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.DROPDOWNLISTBOXKEYDOWN);
			
			}

			if(writeParamKeyDown){
				// DropDown List box - Write Event Parameters
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				
				//Finish writing event block for DropDown List box Control
				TagRenderer.writeEventEnd(out);
			}
		}
		// The style goes last among the attributes and is left out when neither visibility nor
		// width added anything.
		if (sb.length() != 0) 
			TagRenderer.writeAttribute(out, "style", sb.toString(), encode);

		// Close off root Tag
		TagRenderer.writeTagRightChar(out);

		// Loop through and render items.
		ListIterator iter = pItems.getListIterator();

		// Items are rendered in list order. An empty collection gives an empty select.
		while (iter.hasNext()) {
			IDropDownListBoxItem pItem = (IDropDownListBoxItem)iter.next();
			renderDropDownListBoxItemFragment(RenderManager, pControl, pItem.getKey(), pItem.getValue(), pSelectedKey);
		}

		// End of Root Tag
		TagRenderer.writeEndTag(out, "select");
	}

	/**
	 * Renders different fragments of a Client DropDownListBoxItem Control.
	 * 
	 * @param RenderManager A reference to the current RenderManager.
	 * @param pControl The control object to render.
	 * @param pKey The DropDownListBoxItem key value.
	 * @param pValue The DropDownListBoxItem value value.
	 * @param pSelectedKey The selected key of the DropDownListBox.
	 */
	public void renderDropDownListBoxItemFragment(IRenderManager RenderManager, IControl pControl,
	                                        	String pKey, String pValue,
	                                        	String pSelectedKey) {

		RenderManager.getSystemObject();
		PrintWriter out = RenderManager.getWriter();

		boolean encode = false;

		// Create/Render Root Tag
		TagRenderer.writeBeginTag(out, "option");

		// Write Key/Value Attribute
		String value = pKey;
		// Keys are always written encoded, because they are placed inside an attribute value.
		TagRenderer.writeAttribute(out, "value", value, true);

		// pSelectedKey must not be null. Every item whose key matches is marked selected, so
		// duplicate keys mark more than one option.
		if (pSelectedKey.equals(pKey)) {
			value = "";
			TagRenderer.writeAttribute(out, "selected", value, encode);
		}
		// Close/End Root Tag
		TagRenderer.writeTagRightChar(out);

		// String.valueOf turns a null value into the text "null" rather than throwing. The text is
		// escaped because it is written between the tags.
		out.write(escapeHtml(String.valueOf(pValue)));

		TagRenderer.writeEndTag(out, "option");
	}

	/**
	 * This escapes the five characters that are special in HTML text and in quoted attributes, so
	 * "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". An empty string stays empty.
	 */
	private static String escapeHtml(String text) {
		StringBuffer buf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': buf.append("&amp;"); break;
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&#39;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}
}
