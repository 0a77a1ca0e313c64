package com.sap.ur.renderer.nn6;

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
 * Renders a <code>DropDownListBox</code> control for clients of type nn6.
 * 
 * 
 */
public class DropDownListBoxRenderer extends AbstractRenderer {

	/**
	 * Renders the control.<br>
	 * <br>
	 * This function is a facade of {@link #renderDropDownListBoxFragment
	 * renderDropDownListBoxFragment}.<br>
	 * The facade is necessary because the fragments for this control are called
	 * from several different controls. <br>
	 * Therefore the actual inner fragments (function
	 * <code>renderDropDownListBoxFragment</code>) makes only references to
	 * core-attributes.
	 * 
	 * 
	 * 
	 * @param element
	 *            The control to be rendered.
	 * @param manager
	 *            The RenderManager to be used for the markup rendering.
	 * @see IControl
	 * @see IRenderManager
	 */
	public void render(IControl element, IRenderManager manager) {

		IDropDownListBox pControl = (IDropDownListBox) element;
		PrintWriter out = manager.getWriter();

		String fullName = element.getClass().getName();
		// The short class name labels the marker comment, e.g. "a.b.DropDownListBox" gives
		// "DropDownListBox".
		String contName = fullName.substring(fullName.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		if (markControls) {
			out.print("<!--URC:" + contName + "-->");
		}

		// This passes the control itself as well, so the fragment can read the custom handlers
		// when the control implements IDropDownListBox.
		renderDropDownListBoxFragment(manager, pControl, pControl.getId(),
				pControl.getName(), pControl.getWidth(), pControl.getEnabled(),
				pControl.getSelectedKey(), pControl.getSize(), pControl
						.getItems(), pControl.getInvalid(), pControl
						.getVisibility());

		if (markControls) {
			out.print("<!--/URC-->");
		}

	}

	/**
	 * Renders the Markup of a <code>DropDownListBox</code> control for clients
	 * of type nn6.
	 * 
	 * 
	 * 
	 * @param manager
	 *            The taglibmanager for the markup rendering.
	 * @param pControl
	 *            The control itself.
	 * @param pId
	 *            The core-attribute <code>id</code> of the control.
	 * @param pName
	 *            The core-attribute <code>name</code> of the control.
	 * @param pWidth
	 *            The core-attribute <code>width</code> of the control.
	 * @param pEnabled
	 *            The core-attribute <code>enabled</code> of the control.
	 * @param pSelectedKey
	 *            The core-attribute <code>selectedKey</code> of the control.
	 * @param pSize
	 *            The core-attribute <code>size</code> of the control.
	 * @param pItems
	 *            The core-attribute <code>items</code> of the control. This
	 *            generates an internal typed
	 *            {@link com.sap.ur.ICollection ICollection} of
	 *            {@link IDropDownListBoxItem IDropDownListBoxItem} instances.
	 * @param Invalid
	 *            The core-attribute <code>invalid</code> of the control.
	 * @param pVisibility
	 *            The core-attribute <code>visibility</code> of the control.
	 * @see com.sap.ur.enumerations.Visibility
	 * @see IDropDownListBox
	 * @see IDropDownListBoxItem
	 * @see com.sap.ur.enumerations.DropDownListBoxSize
	 */
	public void renderDropDownListBoxFragment(IRenderManager manager,
			IControl pControl, String pId, String pName, String pWidth,
			boolean pEnabled, String pSelectedKey, DropDownListBoxSize pSize,
			ICollection pItems, boolean Invalid, Visibility pVisibility) {

		ISystem system = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer styles = new StringBuffer();
		StringBuffer classNameBuffer = new StringBuffer();
		boolean encode = false;

		// <select & attributes:

		// tagname
		String tag = "select";
		TagRenderer.writeBeginTag(out, tag);
		styles = new StringBuffer();

		String valStyle = null;
		
		// BLANK hides the box with "visibility:hidden;", which in CSS still keeps its layout
		// space. Other visibility values add no style here.
		if (pVisibility == Visibility.BLANK) {
			valStyle = "hidden";
			styles.append("visibility:").append(valStyle).append(";");
		}

		classNameBuffer = new StringBuffer();
		// class
		if (pSize == DropDownListBoxSize.DEFAULT) {
			// Possible classes: "urDdlWhl1 urV" (default size, advanced alignment), "urDdlWhl"
			// (default size), "urDdlWhlSml" and "urDdlWhlSml urV" (small size).
			if( system.getHasAdvancedAlignment() ){
				classNameBuffer.append("urDdlWhl1");
			}
			else{
				classNameBuffer.append("urDdlWhl");
			}
		} else {
			classNameBuffer.append("urDdlWhlSml");
		}

		if (system.getHasAdvancedAlignment()) {
			classNameBuffer.append(" urV");
		}

		TagRenderer.writeAttribute(out, "class", classNameBuffer, encode);

		// enabled
		if (!pEnabled) {
			// disabled is a boolean HTML attribute; its presence alone disables the select, so the
			// value is left empty.
			String valEnabled = "";
			TagRenderer.writeAttribute(out, "disabled", valEnabled, encode);
		}

		// id
		String valId = pId;
		if (!"".equals(valId))
			TagRenderer.writeAttribute(out, "id", valId, encode);

		// server-ct
		String attrServerCt = "DropDownListBox";
		TagRenderer.writeAttribute(out, "ct", attrServerCt, encode);

		// name
		if (!pName.equals("")) {
			String valName = pName;
			TagRenderer.writeAttribute(out, "name", valName, encode);
		} else {
			// An empty name falls back to the id, so the select still has a name. pName must not
			// be null, because equals is called on it.
			String valName = pId;
			TagRenderer.writeAttribute(out, "name", valName, encode);
		}

		// style & width
		String valWidth = pWidth;
		if (!"".equals(valWidth))
			styles.append("width:").append(valWidth).append(";");

		// Event handlers are written only for an enabled box; a disabled one gets none, default or
		// custom.
		if (pEnabled) {
			// onchange, onblur, onfocus & onkeydown:
			// default implementations can be replaced or extended by custom
			// implemetations

			boolean defaultImplementInitializer = true;
			boolean extended = false;

			if (pControl instanceof IDropDownListBox) {
				// A non-blank custom handler replaces the default event name. One ending in ";"
				// closes the attribute at once. Otherwise "(" is written and the default
				// parameters complete the call. This scheme repeats for blur, focus and keydown.
				if ((((IDropDownListBox) pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim())
						.length() != 0) {
					extended = true;
					out.write(" onchange" + "=\""
							+ ((IDropDownListBox) pControl).getDROPDOWNLISTBOXSELECTIONCHANGE()
									.trim());
					defaultImplementInitializer = !((IDropDownListBox) pControl)
							.getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";");
					if (defaultImplementInitializer) {
						out.write("(");
					} else {
						out.write("\"");
					}
				}
			}

			if (!extended) {
				TagRenderer.writeEventBegin(out, "onchange",
						ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE);
			}

			if (defaultImplementInitializer) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			defaultImplementInitializer = true;
			extended = false;

			if (pControl instanceof IDropDownListBox) {
				if ((((IDropDownListBox) pControl).getDROPDOWNLISTBOXBLUR().trim()).length() != 0) {
					extended = true;
					out.write(" onblur" + "=\""
							+ ((IDropDownListBox) pControl).getDROPDOWNLISTBOXBLUR().trim());
					defaultImplementInitializer = !((IDropDownListBox) pControl)
							.getDROPDOWNLISTBOXBLUR().trim().endsWith(";");
					if (defaultImplementInitializer) {
						out.write("(");
					} else {
						out.write("\"");
					}
				}
			}

			if (!extended) {
				TagRenderer.writeEventBegin(out, "onblur", ClientEvent.DROPDOWNLISTBOXBLUR);
			}

			if (defaultImplementInitializer) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			defaultImplementInitializer = true;
			extended = false;

			if (pControl instanceof IDropDownListBox) {
				if ((((IDropDownListBox) pControl).getDROPDOWNLISTBOXFOCUS().trim()).length() != 0) {
					extended = true;
					out.write(" onfocus" + "=\""
							+ ((IDropDownListBox) pControl).getDROPDOWNLISTBOXFOCUS().trim());
					defaultImplementInitializer = !((IDropDownListBox) pControl)
							.getDROPDOWNLISTBOXFOCUS().trim().endsWith(";");
					if (defaultImplementInitializer) {
						out.write("(");
					} else {
						out.write("\"");
					}
				}
			}

			if (!extended) {
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.DROPDOWNLISTBOXFOCUS);
			}

			if (defaultImplementInitializer) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			defaultImplementInitializer = true;
			extended = false;

			if (pControl instanceof IDropDownListBox) {
				if ((((IDropDownListBox) pControl).getDROPDOWNLISTBOXKEYDOWN().trim()).length() != 0) {
					extended = true;
					out.write(" onkeydown" + "=\""
							+ ((IDropDownListBox) pControl).getDROPDOWNLISTBOXKEYDOWN().trim());
					defaultImplementInitializer = !((IDropDownListBox) pControl)
							.getDROPDOWNLISTBOXKEYDOWN().trim().endsWith(";");
					if (defaultImplementInitializer) {
						out.write("(");
					} else {
						out.write("\"");
					}
				}
			}

			if (!extended) {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.DROPDOWNLISTBOXKEYDOWN);
			}

			if (defaultImplementInitializer) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		// style & width
		if (styles.length() != 0) {
			// The style attribute joins visibility and width, e.g.
			// "visibility:hidden;width:10em;". It is written after the handlers and only when not
			// empty.
			TagRenderer.writeAttribute(out, "style", styles.toString(), encode);
		}

		// The options are children of the select, so the start tag is closed before they are
		// rendered.
		TagRenderer.writeTagRightChar(out);

		// get & loop items: all <option>-tags get generated
		ListIterator it = pItems.getListIterator();
		IDropDownListBoxItem item = null;

		// Items are rendered in collection order. An empty collection gives a select with no
		// options.
		while (it.hasNext()) {
			item = (IDropDownListBoxItem) it.next();
			renderDropDownListBoxItemFragment(manager, pControl, item.getKey(), item
					.getValue(), pSelectedKey);
		}

		TagRenderer.writeEndTag(out, tag);
	}

	/**
	 * Renders the Markup of a single item (option) of a
	 * <code>DropDownListBox</code> control for clients of type nn6.
	 * 
	 * 
	 * 
	 * @param manager
	 *            The taglibmanager for the markup rendering.
	 * @param pControl
	 *            The control itself.
	 * @param pKey
	 *            The core-attribute <code>key</code> of an item.
	 * @param pValue
	 *            The core-attribute <code>value</code> of an item.
	 * @param pSelectedKey
	 *            The core-attribute <code>selectedKey</code> of the whole
	 *            control.
	 * @see IDropDownListBoxItem
	 */
	public void renderDropDownListBoxItemFragment(IRenderManager manager,
			IControl pControl, String pKey, String pValue, String pSelectedKey) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		boolean encode = false;

		String tag = "option";
		TagRenderer.writeBeginTag(out, tag);

		// value
		String valValue = pKey;
		TagRenderer.writeAttribute(out, "value", valValue, encode);

		// selected
		if (pSelectedKey.equals(pKey)) {
			String valSelected = "";
			// pSelectedKey must not be null. Every item whose key matches is marked, so duplicate
			// keys give several selected options. When no key matches, none is marked and the
			// browser shows the first option.
			TagRenderer.writeAttribute(out, "selected", valSelected, encode);
		}

		TagRenderer.writeTagRightChar(out);

		// String.valueOf turns a null value into the text "null". The text is escaped so that
		// markup characters show as text inside the option.
		out.write(escapeText(String.valueOf(pValue)));
		TagRenderer.writeEndTag(out, tag);
	}

	private static String escapeText(String text) {
		// Escapes the five markup characters, e.g. "A<B & 'C'" becomes "A&lt;B &amp; &#39;C&#39;".
		// Other characters, including non-ASCII ones, are copied unchanged.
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
