package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IListBox;
import com.sap.ur.controls.IListBoxItem;
import com.sap.ur.enumerations.ListBoxSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

//----------------------------------------------------------------------------
// ListBox Renderer
//----------------------------------------------------------------------------

public class ListBoxRenderer extends AbstractRenderer {

	/**
	 * Wraps the select in URC marker comments only when control marking is on. The marker carries
	 * the simple class name, e.g. "a.b.ListBoxImpl" gives "ListBoxImpl"; a class without a package
	 * keeps its whole name because lastIndexOf returns -1.
	 */
	public void render(IControl element, IRenderManager manager) {
		IListBox pControl = (IListBox) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print("<!--URC:" + name + "-->");
		renderListBoxFragment(manager,
			pControl, pControl.getId(), pControl.getWidth(), pControl.getHeight(), pControl.getEnabled(), pControl.getSize(), pControl.getVisibleItems(), pControl.getItems(), pControl.getMultipleSelection(), pControl.getInvalid(), pControl.getName(), pControl.getVisibility());
		if (markControls)
			out.print("<!--/URC-->");
	}

	//	 --------------------------------------------------------------------
	// 	 Render the complete select element, from its start tag to its end tag.
	// 	 @param manager The render manager to be used in the render method.
	// 	 @param pId The value for the "id" attribute included in the start of the rendered fragment.
	// 	 @param pWidth The value for the "width" attribute included in the start of the rendered fragment.
	// 	 @param pHeight The value for the "height" attribute included in the start of the rendered fragment.
	// 	 @param pEnabled The value for the "enabled" attribute included in the start of the rendered fragment.
	// 	 @param pSize The value for the "size" attribute included in the start of the rendered fragment.
	// 	 @param pVisibleItems The value for the "visibleItems" attribute included in the start of the rendered fragment.
	// 	 @param pItems The value for the "items" attribute included in the start of the rendered fragment.
	// 	 @param pMultipleSelection The value for the "multipleSelection" attribute included in the start of the rendered fragment.
	// 	 @param pInvalid The value for the "invalid" attribute included in the start of the rendered fragment.
	// 	 @param pName The value for the "name" attribute included in the start of the rendered fragment.
	// 	 @param pVisibility The value for the "visibility" attribute included in the start of the rendered fragment.
	// 	 @return none
	public void renderListBoxFragment(IRenderManager manager,
									  IControl pControl,
									  String pId,
									  String pWidth,
									  String pHeight,
									  boolean pEnabled,
									  ListBoxSize pSize,
									  int pVisibleItems,
									  ICollection pItems,
									  boolean pMultipleSelection,
									  boolean pInvalid,
									  String pName,
									  Visibility pVisibility) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		// encode is passed as false to every attribute write; option keys and texts are escaped
		// with escapeHtml instead.
		boolean encode = false; // just for the correct exchange of the generic attribute-functions

		TagRenderer.writeBeginTag(out, "select");

		// Visibility, height and width all collect into this one buffer, which becomes a single
		// style attribute only if it is non-empty.
		_style_collector = new StringBuffer();

		// Attribute 'visibility': gets a "visibility" CSS inserted :-------------
		if (pVisibility == Visibility.BLANK) {
			String visibilityValue = "hidden";
			_style_collector.append("visibility").append(":").append(visibilityValue).append(";");
		}

		// Attribute 'size': gets a class inserted or added in order to show the size :-------------
		if (pSize == ListBoxSize.SMALL) {
			String classValue = "urSlbWhlSml";
			TagRenderer.writeAttribute(out, "class", classValue, encode);
		} else {
			String classValue = "urSlbWhl";
			TagRenderer.writeAttribute(out, "class", classValue, encode);
		}

		// Attribute 'multiple':-------------
		if (pMultipleSelection) {
			String multipleValue = String.valueOf(true);
			TagRenderer.writeAttribute(out, "multiple", multipleValue, encode);
		}

		// Attribute 'disabled':-------------
		if (!pEnabled) {
			String disabledValue = "";
			TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
		}

		// Event 'onchange':  -------------
		if (pEnabled) {
			boolean writeParameter = true;
			// A non-blank custom handler replaces the default client event. If its trimmed text
			// ends with ";", it is taken as a complete statement and the attribute is closed at
			// once. Otherwise it is taken as a function name and receives the same (id, event)
			// arguments as the default, e.g. "doIt" gives onchange="doIt(" and then the
			// parameters, while "doIt();" gives onchange="doIt();".
			if (pControl instanceof IListBox && ((IListBox) pControl).getLISTBOXSELECTIONCHANGE().trim().length() != 0) {
				out.write(" onchange" + "=" + "\"" + ((IListBox) pControl).getLISTBOXSELECTIONCHANGE().trim());
				writeParameter = !((IListBox) pControl).getLISTBOXSELECTIONCHANGE().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else
				TagRenderer.writeEventBegin(out, "onchange", ClientEvent.LISTBOXSELECTIONCHANGE);
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		} //if
		  // Event 'onblur':  -------------
		if (pEnabled) {
			boolean writeParameter = true;
			// Same custom-handler rule as onchange, for blur.
			if (pControl instanceof IListBox && ((IListBox) pControl).getLISTBOXBLUR().trim().length() != 0) {
				out.write(" onblur" + "=" + "\"" + ((IListBox) pControl).getLISTBOXBLUR().trim());
				writeParameter = !((IListBox) pControl).getLISTBOXBLUR().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else
				TagRenderer.writeEventBegin(out, "onblur", ClientEvent.LISTBOXBLUR);
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		} //if
		  // Event 'onkeydown':  -------------
		if (pEnabled) {
			boolean writeParameter = true;
			// Same custom-handler rule as onchange, for key down.
			if (pControl instanceof IListBox && ((IListBox) pControl).getLISTBOXKEYDOWN().trim().length() != 0) {
				out.write(" onkeydown" + "=" + "\"" + ((IListBox) pControl).getLISTBOXKEYDOWN().trim());
				writeParameter = !((IListBox) pControl).getLISTBOXKEYDOWN().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.LISTBOXKEYDOWN);
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		} //if
		  // Event 'onfocus':  -------------
		if (pEnabled) {
			boolean writeParameter = true;
			// Same custom-handler rule as onchange, for focus.
			if (pControl instanceof IListBox && ((IListBox) pControl).getLISTBOXFOCUS().trim().length() != 0) {
				out.write(" onfocus" + "=" + "\"" + ((IListBox) pControl).getLISTBOXFOCUS().trim());
				writeParameter = !((IListBox) pControl).getLISTBOXFOCUS().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.LISTBOXFOCUS);
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		} //if

		// Attribute 'size':-------------
		String sizeValue = String.valueOf(pVisibleItems);
		// size is always written; visibleItems is stringified as is, including 0 or negative
		// values.
		TagRenderer.writeAttribute(out, "size", sizeValue, encode);

		// Attribute 'id':-------------
		String idValue = pId;
		// An empty id skips the attribute. A null is not equal to "" and is passed on.
		if (!"".equals(idValue))
			TagRenderer.writeAttribute(out, "id", idValue, encode);

		// Attribute 'ct': used for identifying the widget :-------------
		String ctValue = "ListBox";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		// Attribute 'name':-------------
		String nameValue = pName;
		if (!"".equals(nameValue))
			TagRenderer.writeAttribute(out, "name", nameValue, encode);

		// The id is written as a name attribute as well
		String nameFromId = pId;
		if (!"".equals(nameFromId))
		{
			TagRenderer.writeAttribute(out, "name", nameFromId, encode);
		}

		// Attribute 'height': gets a CSS inserted :-------------
		String heightValue = pHeight;
		if (!"".equals(heightValue)) {
			_style_collector.append("height").append(":").append(heightValue).append(";");
		}
		// Attribute 'width': gets a CSS inserted :-------------
		String widthValue = pWidth;
		if (!"".equals(widthValue))
			_style_collector.append("width").append(":").append(widthValue).append(";");
		// Style order is visibility, height, width, e.g.
		// "visibility:hidden;height:100px;width:50%;".
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		// This closes the start tag, so every attribute, including style, must be written before
		// this point.
		TagRenderer.writeTagRightChar(out);
		// the item collection provides a ListIterator to iterate over the ListBoxItems
		ListIterator iter = pItems.getListIterator();
		IListBoxItem pItem;
		while (iter.hasNext()) {
			pItem = (IListBoxItem) iter.next();
			// render the current ListBoxItem fragment
			renderListBoxItemFragment(manager,
				pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected());
		} //while

		TagRenderer.writeEndTag(out, "select");
	}

	/**
	 * Renders one option. The key becomes the value attribute and the text becomes the content,
	 * both escaped; selected is written only when true.
	 */
	public void renderListBoxItemFragment(IRenderManager manager, IControl pControl, String pKey, String pValue, boolean pSelected) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false; // just for the correct exchange of the generic attribute-functions

		TagRenderer.writeBeginTag(out, "option");

		// Attribute 'key':-------------
		String keyValue = escapeHtml(pKey);
		TagRenderer.writeAttribute(out, "value", keyValue, encode);
		// Attribute 'selected':-------------
		if (pSelected) {
			String selectedValue = String.valueOf(true);
			TagRenderer.writeAttribute(out, "selected", selectedValue, encode);
		}
		// Text element inside the control element:-------------
		TagRenderer.writeTagRightChar(out);
		// renders to the content between the start and end tag
		out.write(escapeHtml(String.valueOf(pValue)));
		TagRenderer.writeEndTag(out, "option");
	}

	/**
	 * Escapes the five characters that matter in HTML text and quoted attributes, e.g. a<"b">
	 * gives a&lt;&quot;b&quot;&gt;. Null is returned as null and empty as empty.
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return null;
		StringBuffer b = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': b.append("&amp;"); break;
				case '<': b.append("&lt;"); break;
				case '>': b.append("&gt;"); break;
				case '"': b.append("&quot;"); break;
				case '\'': b.append("&#39;"); break;
				default: b.append(c);
			}
		}
		return b.toString();
	}

}
