/*
 * Renders an item list box control as HTML through the writer from the render manager, either as
 * an inline list or as a popup list. render reads every property from the control and passes it as
 * a plain parameter to renderItemListBoxFragment, which chooses the outer wrapper and calls
 * renderItemListBoxBoxFragment. That method writes a span or an anchor carrying event attributes
 * and calls renderItemListBoxTableFragment, which writes the table rows. Each row goes through
 * renderItemListBoxItemFragment, which calls renderItemListBoxColumnFragment once per visible
 * column. Output is strictly sequential: each start tag gets all its attributes before
 * writeTagRightChar, and each method closes the tags it opened before it returns.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IItemListBox;
import com.sap.ur.controls.IItemListBoxItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ItemListBoxVisibility;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Declares no fields of its own, so all per-control data arrives through parameters, except the
 * custom handler strings, which the fragments read from pControl whenever it is an IItemListBox.
 */
public class ItemListBoxRenderer extends AbstractRenderer 
{
	/**
	 * Entry point; element is cast to IItemListBox first, so any other control type throws
	 * ClassCastException before anything is written. Every fragment writes to the same writer from
	 * manager.getWriter().
	 */
	public void render(final IControl element, final IRenderManager manager) 
	{
		IItemListBox pControl = (IItemListBox) element;
		PrintWriter out = manager.getWriter();

		// Strips the package from the runtime class name for the marker comment, e.g. a class
		// named x.y.Box gives Box; a name with no dot has lastIndexOf -1, so substring(0) keeps
		// the whole name.
		String tag = element.getClass().getName();
		tag = tag.substring(tag.lastIndexOf('.') + 1);
		// When control marking is on, the whole fragment is bracketed by an opening URC comment
		// naming the class and a closing /URC comment written after it.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + tag + "-->");
		}
    	// Arguments are positional and seven booleans sit next to each other, so swapping two
    	// getters here would still compile; the order must match the parameter list of
    	// renderItemListBoxFragment exactly.
    	renderItemListBoxFragment(manager,pControl,
			pControl.getId(),
			pControl.getName(),
			pControl.getWidth(),
			pControl.getVisibleItems(),
			pControl.getHeight(),
			pControl.getInvalid(),
			pControl.getEnabled(),
			pControl.getReadonly(),
			pControl.getMultipleSelection(),
			pControl.getRequired(),
			pControl.getIsPopup(),
			pControl.getDisplayInline(),
			pControl.getHistoryItems(),
			pControl.getItems(),
			pControl.getIconVisibility(),
			pControl.getFirstValueVisibility(),
			pControl.getSecondValueVisibility(),
			pControl.getFirstValueTextDirection(),
			pControl.getSecondValueTextDirection(),
			pControl.getVisibility(),
			pControl.getLabelText());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}
		
	/**
	 * A popup gets an off-screen wrapper div around the box and no creation script; a non-popup
	 * gets the box directly, followed by a deferred script. When forwarding, pWidth moves from
	 * third to last position in the parameter list, so calls into renderItemListBoxBoxFragment
	 * must follow that order.
	 */
	public void renderItemListBoxFragment(IRenderManager manager, 
		IControl pControl, 
		String pId,
		String pName,
		String pWidth,
		int pVisibleItems,
		String pHeight,
		boolean pInvalid,
		boolean pEnabled,
		boolean pReadonly,
		boolean pMultipleSelection,
		boolean pRequired,
		boolean pIsPopup,
		boolean pDisplayInline,
		ICollection pHistoryItems,
		ICollection pItems,
		ItemListBoxVisibility pIconVisibility,
		ItemListBoxVisibility pFirstValueVisibility,
		ItemListBoxVisibility pSecondValueVisibility,
		ForcedTextDirection pFirstValueTextDirection,
		ForcedTextDirection pSecondValueTextDirection,
		Visibility pVisibility,
		String pLabelText) 
    {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		// a popup list box is wrapped in an off-screen container
		if (pIsPopup) {
			TagRenderer.writeBeginTag(out, "div");

			_style_collector = new StringBuffer();
			// The wrapper id is pId with -r appended, e.g. list1 gives list1-r; an empty pId
			// leaves just -r, which the check below treats as no id. A null pId would be appended
			// as the text null.
			String id = new StringBuffer().append(pId).append("-r").toString();
			if (!("-r").equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}
			String name = pName;
			// The name attribute is skipped only when pName is the empty string.
			if (!("").equals(name)) {
				TagRenderer.writeAttribute(out, "name", name, encode);
			}
			String controlType = "ItemListBox";
			// For a popup, ct ItemListBox is written on this wrapper div.
			TagRenderer.writeAttribute(out, "ct", controlType, encode);
			String position = "absolute";
			// The four appends build position:absolute;top:-800;height:1px;overflow:hidden; so in
			// this branch the length check below always finds a non-empty buffer and writes the
			// style.
			_style_collector.append("position:").append(position).append(";");
			String top = "-800";
			_style_collector.append("top:").append(top).append(";");
			String height = "1px";
			_style_collector.append("height:").append(height).append(";");
			String overflow = "hidden";
			_style_collector.append("overflow:").append(overflow).append(";");

			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			} // if

			// The start tag must be closed before the box is rendered and the end tag written
			// after it, so the box nests inside the wrapper.
			TagRenderer.writeTagRightChar(out);
			renderItemListBoxBoxFragment(manager,pControl, 
				pId,
				pName,
				pVisibleItems,
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pMultipleSelection,
				pRequired,
				pIsPopup,
				pDisplayInline,
				pHistoryItems,
				pItems,
				pIconVisibility,
				pFirstValueVisibility,
				pSecondValueVisibility,
				pFirstValueTextDirection,
				pSecondValueTextDirection,
				pVisibility,
				pLabelText,
				pWidth);
			TagRenderer.writeEndTag(out, "div");
		} // if
		else
		{
			// A non-popup box is written without any wrapper, with the same arguments in the same
			// order.
			renderItemListBoxBoxFragment(manager,pControl, 
				pId,
				pName,
				pVisibleItems,
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pMultipleSelection,
				pRequired,
				pIsPopup,
				pDisplayInline,
				pHistoryItems,
				pItems,
				pIconVisibility,
				pFirstValueVisibility,
				pSecondValueVisibility,
				pFirstValueTextDirection,
				pSecondValueTextDirection,
				pVisibility,
				pLabelText,
				pWidth);
		}

		// client-side creation call for a non-popup list box
		if (!pIsPopup) {
			// The script tag carries an empty defer attribute and contains one call to the
			// ITEMLISTBOXCREATE client event with the id first and the width second, so the width
			// reaches the client even when the table omits its w attribute.
			TagRenderer.writeBeginTag(out, "script");
			TagRenderer.writeAttribute(out, "defer", "", false);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeFunctionCallBegin(out,
					ClientEvent.ITEMLISTBOXCREATE);
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, pWidth, "", false);
			TagRenderer.writeFunctionCallEnd(out);
			TagRenderer.writeEndTag(out, "script");
		}

	} // renderItemListBoxFragment

	/**
	 * Writes the box element: a span for a popup, an anchor otherwise, each with an id, an st
	 * state string, an href, class urIlbBoxA, event attributes and the table inside. Both branches
	 * keep the same order: begin tag, attributes, handlers, style, close of the start tag, table,
	 * end tag.
	 */
	public void renderItemListBoxBoxFragment(IRenderManager manager, 
		IControl pControl, 
		String pId,
		String pName,
		int pVisibleItems,
		String pHeight,
		boolean pInvalid,
		boolean pEnabled,
		boolean pReadonly,
		boolean pMultipleSelection,
		boolean pRequired,
		boolean pIsPopup,
		boolean pDisplayInline,
		ICollection pHistoryItems,
		ICollection pItems,
		ItemListBoxVisibility pIconVisibility,
		ItemListBoxVisibility pFirstValueVisibility,
		ItemListBoxVisibility pSecondValueVisibility,
		ForcedTextDirection pFirstValueTextDirection,
		ForcedTextDirection pSecondValueTextDirection,
		Visibility pControlVisibility,
		String pLabelText,
		String pWidth) 
    {
		// pSystem is needed for getIs508, which can grant a tab index to a disabled control.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		if (pIsPopup) {
			// The popup box is a span; it carries the name but, in this branch, no ct attribute,
			// since ct sits on the wrapper div.
			TagRenderer.writeBeginTag(out, "span");

			_style_collector = new StringBuffer();

			// Visibility.BLANK adds visibility:hidden, which hides the box but keeps its space in
			// the layout; any other value adds no style.
			if (pControlVisibility == Visibility.BLANK) {
				String visibility = "hidden";
				_style_collector.append("visibility:").append(visibility)
						.append(";");
			}

			// The box takes the bare pId, unlike the -r suffix on the wrapper and the -tbl suffix
			// on the table.
			String id = pId;
			if (!("").equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}
			String name = pName;
			if (!("").equals(name)) {
				TagRenderer.writeAttribute(out, "name", name, encode);
			}

			// st collects one letter per flag in the fixed order d, i, m, r: a disabled, required
			// control gives dm, and with no flags the buffer stays empty but writeAttribute is
			// still called.
			StringBuffer state = new StringBuffer();
			if (!pEnabled) {
				state.append("d");
			}
			if (pInvalid) {
				state.append("i");
			}
			if (pRequired) {
				state.append("m");
			}
			if (pReadonly)
				state.append("r");

			TagRenderer.writeAttribute(out, "st", state, encode);
			// javascript:void(0) evaluates to undefined, so activating the element does not
			// navigate away from the page.
			String href = "javascript:void(0)";
			TagRenderer.writeAttribute(out, "href", href, encode);
			if (!pIsPopup) {
				String controlType = "ItemListBox";
				TagRenderer.writeAttribute(out, "ct", controlType, encode);
				if (pEnabled || pSystem.getIs508()) {
					String tabIndex = "0";
					TagRenderer.writeAttribute(out, "tabindex", tabIndex,
							encode);
					String ti = "0";
					TagRenderer.writeAttribute(out, "ti", ti, encode);
				}
			}
			String cssClass = "urIlbBoxA ";
			TagRenderer.writeAttribute(out, "class", cssClass, encode);

			if (pIsPopup) {
				// Each event follows one pattern: when the control supplies a non-empty handler
				// after trim, that text opens the attribute; one ending in a semicolon gets a
				// closing quote and no parameters, otherwise an opening parenthesis is written and
				// the block below appends the arguments and writeEventEnd. Example: myOver gives
				// onmouseover="myOver( followed by id, document and event; myOver(); gives
				// onmouseover="myOver();" alone. Without a custom handler, writeEventBegin writes
				// the ClientEvent default and the parameters always follow.
				boolean mouseOverParameter = true;
				// Any control that is not an IItemListBox falls back to the ClientEvent default; a
				// null handler string throws NullPointerException at trim.
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim()
								.length()) != 0) {
					out.write(" onmouseover=\""
							+ ((IItemListBox) pControl)
									.getITEMLISTBOXMOUSEOVERPOPUP().trim());
					// a handler ending with a semicolon is complete and takes no parameters
					mouseOverParameter=(!((IItemListBox) pControl)
							.getITEMLISTBOXMOUSEOVERPOPUP().trim().endsWith(";"));
					if(mouseOverParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onmouseover",
							ClientEvent.ITEMLISTBOXMOUSEOVERPOPUP);
				}

				// only write parameters if the handler does not end with a semicolon
				if(mouseOverParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// Click in the popup uses the same pattern with the popup click event as the
				// default and the id, document and event arguments.
				boolean clickParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXCLICKPOPUP().trim()
								.length()) != 0) {
					out.write(" onclick=\""
							+ ((IItemListBox) pControl)
									.getITEMLISTBOXCLICKPOPUP().trim());
					// a handler ending with a semicolon is complete and takes no parameters
					clickParameter=(!((IItemListBox) pControl)
							.getITEMLISTBOXCLICKPOPUP().trim().endsWith(";"));
					if(clickParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick",
							ClientEvent.ITEMLISTBOXCLICKPOPUP);
				}

				// only write parameters if the handler does not end with a semicolon
				if(clickParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				
				// The popup key-press call passes only the id and the event, without document,
				// unlike the other popup handlers.
				boolean keyPressParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXKEYPRESSPOPUP().trim()
								.length()) != 0) {
					out.write(" onkeypress=\""
							+ ((IItemListBox) pControl)
									.getITEMLISTBOXKEYPRESSPOPUP().trim());
					// a handler ending with a semicolon is complete and takes no parameters
					keyPressParameter=(!((IItemListBox) pControl)
							.getITEMLISTBOXKEYPRESSPOPUP().trim().endsWith(";"));
					if(keyPressParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onkeypress",
							ClientEvent.ITEMLISTBOXKEYPRESSPOPUP);
				}

				// only write parameters if the handler does not end with a semicolon
				if(keyPressParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// Blur in the popup takes the same three arguments as mouse-over and click.
				boolean blurParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXBLURPOPUP().trim()
								.length()) != 0) {
					out.write(" onblur=\""
							+ ((IItemListBox) pControl)
									.getITEMLISTBOXBLURPOPUP().trim());
					// a handler ending with a semicolon is complete and takes no parameters
					blurParameter=(!((IItemListBox) pControl)
							.getITEMLISTBOXBLURPOPUP().trim().endsWith(";"));
					if(blurParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onblur",
							ClientEvent.ITEMLISTBOXBLURPOPUP);
				}

				// only write parameters if the handler does not end with a semicolon
				if(blurParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {

				boolean focusParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXFOCUS().trim().length()) != 0) {
					out.write(" onfocus=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXFOCUS()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					focusParameter=(!((IItemListBox) pControl).getITEMLISTBOXFOCUS().trim()
							.endsWith(";"));

					if(focusParameter){
						out.write("(");
					}else{
						out.write("\"");
					}

				} else {
					TagRenderer.writeEventBegin(out, "onfocus",
							ClientEvent.ITEMLISTBOXFOCUS);
				}

				// only write parameters if the handler does not end with a semicolon
				if(focusParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
				boolean blurParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXBLUR().trim().length()) != 0) {
					out.write(" onblur=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXBLUR()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					blurParameter=(!((IItemListBox) pControl).getITEMLISTBOXBLUR().trim()
							.endsWith(";"));
					if(blurParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onblur",
							ClientEvent.ITEMLISTBOXBLUR);
				}

				// only write parameters if the handler does not end with a semicolon
				if(blurParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				boolean clickParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXCLICK().trim().length()) != 0) {
					out.write(" onclick=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXCLICK()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					clickParameter=(!((IItemListBox) pControl).getITEMLISTBOXCLICK().trim()
							.endsWith(";"));

					if(clickParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick",
							ClientEvent.ITEMLISTBOXCLICK);
				}

				// only write parameters if the handler does not end with a semicolon
				if(clickParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				boolean keyDownParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXKEYDOWN().trim()
								.length()) != 0) {
					out.write(" onkeydown=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXKEYDOWN()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					keyDownParameter=(!((IItemListBox) pControl).getITEMLISTBOXKEYDOWN().trim()
							.endsWith(";"));
					if(keyDownParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onkeydown",
							ClientEvent.ITEMLISTBOXKEYDOWN);
				}

				// only write parameters if the handler does not end with a semicolon
				if(keyDownParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				boolean keyPressParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXKEYPRESS().trim()
								.length()) != 0) {
					out.write(" onkeypress=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXKEYPRESS()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					keyPressParameter=(!((IItemListBox) pControl).getITEMLISTBOXKEYPRESS().trim()
							.endsWith(";"));
					if(keyPressParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onkeypress",
							ClientEvent.ITEMLISTBOXKEYPRESS);
				}

				// only write parameters if the handler does not end with a semicolon
				if(keyPressParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}

			// The style is written after all handlers; for any visibility other than BLANK the
			// buffer is empty and no style attribute appears.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			} // if

			// Closes the span start tag so the table is written as its content.
			TagRenderer.writeTagRightChar(out);

			// renderItemListBoxTableFragment if is popup
			renderItemListBoxTableFragment(manager,pControl, 
				pId,
				pName,
				pVisibleItems,
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pMultipleSelection,
				pRequired,
				pIsPopup,
				pDisplayInline,
				pHistoryItems,
				pItems,
				pIconVisibility,
				pFirstValueVisibility,
				pSecondValueVisibility,
				pFirstValueTextDirection,
				pSecondValueTextDirection,
				pControlVisibility,
				pWidth);

			// Closes the span after the table, matching the begin tag written at the top of this
			// branch.
			TagRenderer.writeEndTag(out, "span");
		} // if
		else {

			// The inline box is an anchor, which with an href can take keyboard focus; unlike the
			// popup span it gets no name attribute.
			TagRenderer.writeBeginTag(out, "a");

			_style_collector = new StringBuffer();

			// Same hiding rule as for the span: only Visibility.BLANK yields visibility:hidden.
			if (pControlVisibility == Visibility.BLANK) {
				String visibility = "hidden";
				_style_collector.append("visibility:").append(visibility)
						.append(";");
			}

			String id = pId;
			if (!("").equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}
			// Same state letters in the same order as for the span, e.g. an invalid, read-only
			// control gives ir.
			StringBuffer state = new StringBuffer();
			if (!pEnabled) {
				state.append("d");
			}
			if (pInvalid) {
				state.append("i");
			}
			if (pRequired) {
				state.append("m");
			}

			if (pReadonly)
				state.append("r");

			TagRenderer.writeAttribute(out, "st", state, encode);
			String href = "javascript:void(0)";
			TagRenderer.writeAttribute(out, "href", href, encode);
			// ct is written here, and tabindex and ti, both 0, only when the control is enabled or
			// pSystem.getIs508() is true, so a disabled control is left out of the tab order
			// unless that flag is set.
			if (!pIsPopup) {
				String controlType = "ItemListBox";
				TagRenderer.writeAttribute(out, "ct", controlType, encode);
				if (pEnabled || pSystem.getIs508()) {
					String tabIndex = "0";
					TagRenderer.writeAttribute(out, "tabindex", tabIndex,
							encode);
					String ti = "0";
					TagRenderer.writeAttribute(out, "ti", ti, encode);
				}
			}
			String cssClass = "urIlbBoxA ";
			TagRenderer.writeAttribute(out, "class", cssClass, encode);
			if (pIsPopup) {
				boolean mouseOverParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim()
								.length()) != 0) {
					out.write(" onmouseover=\""
							+ ((IItemListBox) pControl)
									.getITEMLISTBOXMOUSEOVERPOPUP().trim());
					// a handler ending with a semicolon is complete and takes no parameters
					mouseOverParameter=(!((IItemListBox) pControl)
							.getITEMLISTBOXMOUSEOVERPOPUP().trim().endsWith(";"));
					if(mouseOverParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onmouseover",
							ClientEvent.ITEMLISTBOXMOUSEOVERPOPUP);
				}

				// only write parameters if the handler does not end with a semicolon
				if(mouseOverParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				boolean clickParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXCLICKPOPUP().trim()
								.length()) != 0) {
					out.write(" onclick=\""
							+ ((IItemListBox) pControl)
									.getITEMLISTBOXCLICKPOPUP().trim());
					// a handler ending with a semicolon is complete and takes no parameters
					clickParameter=(!((IItemListBox) pControl)
							.getITEMLISTBOXCLICKPOPUP().trim().endsWith(";"));
					if(clickParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick",
							ClientEvent.ITEMLISTBOXCLICKPOPUP);
				}

				// only write parameters if the handler does not end with a semicolon
				if(clickParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				boolean keyPressParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXKEYPRESSPOPUP().trim()
								.length()) != 0) {
					out.write(" onkeypress=\""
							+ ((IItemListBox) pControl)
									.getITEMLISTBOXKEYPRESSPOPUP().trim());
					// a handler ending with a semicolon is complete and takes no parameters
					keyPressParameter=(!((IItemListBox) pControl)
							.getITEMLISTBOXKEYPRESSPOPUP().trim().endsWith(";"));
					if(keyPressParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onkeypress",
							ClientEvent.ITEMLISTBOXKEYPRESSPOPUP);
				}

				// only write parameters if the handler does not end with a semicolon
				if(keyPressParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				boolean blurParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXBLURPOPUP().trim()
								.length()) != 0) {
					out.write(" onblur=\""
							+ ((IItemListBox) pControl)
									.getITEMLISTBOXBLURPOPUP().trim());
					// a handler ending with a semicolon is complete and takes no parameters
					blurParameter=(!((IItemListBox) pControl)
							.getITEMLISTBOXBLURPOPUP().trim().endsWith(";"));
					if(blurParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onblur",
							ClientEvent.ITEMLISTBOXBLURPOPUP);
				}

				// only write parameters if the handler does not end with a semicolon
				if(blurParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {
				// The anchor listens to focus, blur, click, keydown and keypress in that order,
				// each using the custom-handler pattern described for the popup span, with the
				// non-popup ClientEvent constants as defaults.
				boolean focusParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXFOCUS().trim()
								.length()) != 0) {
					out.write(" onfocus=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXFOCUS()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					focusParameter=(!((IItemListBox) pControl).getITEMLISTBOXFOCUS()
							.trim().endsWith(";"));
					if(focusParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onfocus",
							ClientEvent.ITEMLISTBOXFOCUS);
				}
				// only write parameters if the handler does not end with a semicolon
				if(focusParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// Blur uses the non-popup blur event by default and the id, document and event
				// arguments.
				boolean blurParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXBLUR().trim()
								.length()) != 0) {
					out.write(" onblur=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXBLUR()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					blurParameter=(!((IItemListBox) pControl).getITEMLISTBOXBLUR().trim()
							.endsWith(";"));
					if(blurParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onblur",
							ClientEvent.ITEMLISTBOXBLUR);
				}

				// only write parameters if the handler does not end with a semicolon
				if(blurParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// Click on the anchor defaults to ITEMLISTBOXCLICK, not the popup click event.
				boolean clickParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXCLICK().trim()
								.length()) != 0) {
					out.write(" onclick=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXCLICK()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					clickParameter=(!((IItemListBox) pControl).getITEMLISTBOXCLICK().trim()
							.endsWith(";"));
					if(clickParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick",
							ClientEvent.ITEMLISTBOXCLICK);
				}
				// only write parameters if the handler does not end with a semicolon
				if(clickParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// Key-down passes id, document and event, like focus, blur and click.
				boolean keyDownParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXKEYDOWN().trim()
								.length()) != 0) {
					out.write(" onkeydown=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXKEYDOWN()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					keyDownParameter=(!((IItemListBox) pControl).getITEMLISTBOXKEYDOWN().trim()
							.endsWith(";"));
					if(keyDownParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onkeydown",
							ClientEvent.ITEMLISTBOXKEYDOWN);
				}

				// only write parameters if the handler does not end with a semicolon
				if(keyDownParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "document", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// Key-press passes only the id and the event, matching the popup key-press call.
				boolean keyPressParameter=true;
				if (pControl instanceof IItemListBox
						&& (((IItemListBox) pControl).getITEMLISTBOXKEYPRESS().trim()
								.length()) != 0) {
					out.write(" onkeypress=\""
							+ ((IItemListBox) pControl).getITEMLISTBOXKEYPRESS()
									.trim());
					// a handler ending with a semicolon is complete and takes no parameters
					keyPressParameter=(!((IItemListBox) pControl).getITEMLISTBOXKEYPRESS().trim()
							.endsWith(";"));
					if(keyPressParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onkeypress",
							ClientEvent.ITEMLISTBOXKEYPRESS);
				}

				// only write parameters if the handler does not end with a semicolon
				if(keyPressParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}

			// As in the span branch, a style attribute appears only for Visibility.BLANK.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			} // if

			// Closes the anchor start tag so the table is written as its content.
			TagRenderer.writeTagRightChar(out);

			// renderItemListBoxTableFragment if not popup
			renderItemListBoxTableFragment(manager,pControl, 
				pId,
				pName,
				pVisibleItems,
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pMultipleSelection,
				pRequired,
				pIsPopup,
				pDisplayInline,
				pHistoryItems,
				pItems,
				pIconVisibility,
				pFirstValueVisibility,
				pSecondValueVisibility,
				pFirstValueTextDirection,
				pSecondValueTextDirection,
				pControlVisibility,
				pWidth);

			// Closes the anchor after the table.
			TagRenderer.writeEndTag(out, "a");

		} // else

	} // renderItemListBoxBoxFragment

	/**
	 * Writes the table with attributes describing the list: multi, pop, h, w, v, s, vcol and icol,
	 * plus a mousedown handler. Rows follow in a fixed order: history items, one separator row
	 * when there is history, regular items, and a single placeholder row when both collections are
	 * empty.
	 */
	public void renderItemListBoxTableFragment(IRenderManager manager, 
		IControl pControl, 
		String pId,
		String pName,
		int pVisibleItems,
		String pHeight,
		boolean pInvalid,
		boolean pEnabled,
		boolean pReadonly,
		boolean pMultipleSelection,
		boolean pRequired,
		boolean pIsPopup,
		boolean pDisplayInline,
		ICollection pHistoryItems,
		ICollection pItems,
		ItemListBoxVisibility pIconVisibility,
		ItemListBoxVisibility pFirstValueVisibility,
		ItemListBoxVisibility pSecondValueVisibility,
		ForcedTextDirection pFirstValueTextDirection,
		ForcedTextDirection pSecondValueTextDirection,
		Visibility pControlVisibility,
		String pWidth) 
    {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "table");

		_style_collector = new StringBuffer();

		// The table id is pId with -tbl appended, e.g. list1 gives list1-tbl; an empty pId gives
		// just -tbl and the id is left out.
		String id = new StringBuffer().append(pId).append("-tbl").toString();
		if (!("-tbl").equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
		String cellSpacing = String.valueOf(0);
		TagRenderer.writeAttribute(out, "cellspacing", cellSpacing, encode);

		String cellPadding = String.valueOf(0);
		TagRenderer.writeAttribute(out, "cellpadding", cellPadding, encode);

		// The class becomes urCoBBox for a popup and urIlbBox otherwise.
		StringBuffer cssClass = new StringBuffer();
		cssClass.append("ur");
		if (pIsPopup) {
			cssClass.append("CoB");
		} else {
			cssClass.append("Ilb");
		}
		cssClass.append("Box");
		TagRenderer.writeAttribute(out, "class", cssClass, encode);

		// display:inline is only ever applied to a non-popup table whose pDisplayInline is true;
		// it is the only style this table can get.
		if (!pIsPopup && pDisplayInline) {
			String display = "inline";
			_style_collector.append("display:").append(display).append(";");
		}
		// String.valueOf turns the booleans into the text true or false for multi and pop.
		String multiSelection = String.valueOf(pMultipleSelection);
		TagRenderer.writeAttribute(out, "multi", multiSelection, encode);

		String popup = String.valueOf(pIsPopup);
		TagRenderer.writeAttribute(out, "pop", popup, encode);
		// h and w are written only when non-empty, so an empty height or width leaves both
		// attributes out.
		String height = pHeight;
		if (!("").equals(height)) {
			TagRenderer.writeAttribute(out, "h", height, encode);
		}
		
		String width = pWidth;
		if ( !( "" ).equals( width ) )
		{
			TagRenderer.writeAttribute( out, "w", width, encode );
		}
		
		// v is written even when pVisibleItems is 0.
		String visibleItems = String.valueOf(pVisibleItems);
		TagRenderer.writeAttribute(out, "v", visibleItems, encode);

		// s counts the rows written: with 2 history items and 5 items it is 5 + 2 + 1 = 8, the
		// extra one being the separator row; with no history it is the item count alone, which is
		// 0 when the placeholder row is the only row.
		if (pHistoryItems.getLength() == 0) {
			String itemCount = String.valueOf(pItems.getLength());
			TagRenderer.writeAttribute(out, "s", itemCount, encode);
		} else {
			String itemCount = String.valueOf(pItems.getLength()
					+ pHistoryItems.getLength() + 1);
			TagRenderer.writeAttribute(out, "s", itemCount, encode);
		}

		// vcol is 1 when the icon column is hidden and 2 otherwise, since the icon column then
		// comes first and the first value moves to the second position.
		StringBuffer valueColumn = new StringBuffer();
		if (pIconVisibility == ItemListBoxVisibility.NONE) {
			valueColumn.append("1");
		} else {
			valueColumn.append("2");
		}
		TagRenderer.writeAttribute(out, "vcol", valueColumn, encode);

		// icol 1 is written only for VISIBLE or DESCRIPTIVE icons, so any other value besides NONE
		// yields vcol 2 without an icol attribute.
		if (pIconVisibility == ItemListBoxVisibility.VISIBLE
				|| pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
			String iconColumn = "1";
			TagRenderer.writeAttribute(out, "icol", iconColumn, encode);
		}
		// Mousedown uses the custom-handler pattern with a popup or non-popup default event; both
		// forms pass only the id and the event.
		if(pIsPopup){

			boolean mouseDownParameter=true;
			if (pControl instanceof IItemListBox
					&& (((IItemListBox) pControl).getITEMLISTBOXMOUSEDOWNPOPUP().trim()
							.length()) != 0) {
				out.write(" onmousedown=\""
						+ ((IItemListBox) pControl).getITEMLISTBOXMOUSEDOWNPOPUP()
								.trim());
				// a handler ending with a semicolon is complete and takes no parameters
				mouseDownParameter=(!((IItemListBox) pControl).getITEMLISTBOXMOUSEDOWNPOPUP().trim()
						.endsWith(";"));
				if(mouseDownParameter){
					out.write("(");
				}else{
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmousedown",
						ClientEvent.ITEMLISTBOXMOUSEDOWNPOPUP);
			}

			// only write parameters if the handler does not end with a semicolon
			if(mouseDownParameter){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		} else {
			
			boolean mouseDownParameter=true;
			if (pControl instanceof IItemListBox
					&& (((IItemListBox) pControl).getITEMLISTBOXMOUSEDOWN().trim()
							.length()) != 0) {
				out.write(" onmousedown=\""
						+ ((IItemListBox) pControl).getITEMLISTBOXMOUSEDOWN()
								.trim());
				// a handler ending with a semicolon is complete and takes no parameters
				mouseDownParameter=(!((IItemListBox) pControl).getITEMLISTBOXMOUSEDOWN().trim()
						.endsWith(";"));
				if(mouseDownParameter){
					out.write("(");
				}else{
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmousedown",
						ClientEvent.ITEMLISTBOXMOUSEDOWN);
			}
			
			// only write parameters if the handler does not end with a semicolon
			if(mouseDownParameter){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

		}

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
		} // if

		TagRenderer.writeTagRightChar(out);

		// The tbody is opened here and closed just before the table end tag, after every row has
		// been written.
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		// Render Items and History
		ListIterator iter = pHistoryItems.getListIterator();
		while (iter.hasNext()) {
			IItemListBoxItem pItem = (IItemListBoxItem) iter.next();

			renderItemListBoxItemFragment(manager,pControl, 
				pItem.getKey(),
				pItem.getIconSrc(),
				pItem.getDisabledIconSrc(),
				pItem.getTooltip(),
				pItem.getValue1(),
				pItem.getValue2(),
				pItem.getSelected(),
				pId,
				pVisibleItems,
				pHistoryItems.getLength(),
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pIsPopup,
				pIconVisibility,
				pFirstValueVisibility,
				pSecondValueVisibility,
				pHistoryItems.getCurrentIndex() == 0,
				pHistoryItems.getCurrentIndex() == pHistoryItems.getLength() - 1
						&& pItems.getLength() == 0,
				pHistoryItems.getCurrentIndex() == pHistoryItems.getLength() - 1
						&& pItems.getLength() != 0, false,
				pFirstValueTextDirection, pSecondValueTextDirection);
		} // while history

		// The separator row is written only when there is history; it has one cell per visible
		// column, in the same order as item rows, so the columns line up.
		if (pHistoryItems.getLength() != 0) {
			// Render a separator
			TagRenderer.writeBeginTag(out, "tr");
			String lineName = "HLine";
			TagRenderer.writeAttribute(out, "name", lineName, encode);
			TagRenderer.writeTagRightChar(out);

			// Render a separator
			if (pIconVisibility != ItemListBoxVisibility.NONE) { // If
																	// the
																	// icon
																	// column
																	// is
																	// not
																	// hidden
				TagRenderer.writeBeginTag(out, "td");

				// The icon cell class is urCoBHline only for a popup with a DESCRIPTIVE icon,
				// otherwise urIlbHline, plus Dscr for DESCRIPTIVE; PadL follows when any value
				// column is visible. Example: a popup with a VISIBLE icon and a visible first
				// value gives urIlbHline urIlbHLinePadL.
				StringBuffer lineClass = new StringBuffer();
				if (pIsPopup
						&& pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
					lineClass.append("urCoBHline");
				} else {
					lineClass.append("urIlbHline");
				}

				if (pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
					lineClass.append("Dscr");
				}
				if (pFirstValueVisibility != ItemListBoxVisibility.NONE
						|| pSecondValueVisibility != ItemListBoxVisibility.NONE) {
					lineClass.append(" urIlbHLinePadL");
				}
				TagRenderer.writeAttribute(out, "class", lineClass, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");
				// Every separator cell holds the same spacer image from pSystem.getSpaceGif() with
				// class urIlbHLineImg.
				String spaceGifSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
				String border = "none";
				TagRenderer.writeAttribute(out, "border", border, encode);
				String imgClass = "urIlbHLineImg";
				TagRenderer.writeAttribute(out, "class", imgClass, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "td");
			} // if
			if (pFirstValueVisibility != ItemListBoxVisibility.NONE) { // If
																		// the
																		// first
																		// value
																		// column
																		// is
																		// not
																		// hidden
				TagRenderer.writeBeginTag(out, "td");

				// Padding for the first-value cell depends on its neighbours: PadM when both the
				// icon and the second value are visible, else PadR for a visible icon and PadL for
				// a visible second value. Example: a popup with a DESCRIPTIVE first value, a
				// visible icon and no second value gives urCoBHlineDscr urIlbHLinePadR.
				StringBuffer lineClass = new StringBuffer();
				if (pIsPopup
						&& pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
					lineClass.append("urCoBHline");
				} else {
					lineClass.append("urIlbHline");
				}

				if (pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
					lineClass.append("Dscr");
				}
				if (pIconVisibility != ItemListBoxVisibility.NONE
						&& pSecondValueVisibility != ItemListBoxVisibility.NONE) {
					lineClass.append(" urIlbHLinePadM");
				} else {
					if (pIconVisibility != ItemListBoxVisibility.NONE) {
						lineClass.append(" urIlbHLinePadR");
					}
					if (pSecondValueVisibility != ItemListBoxVisibility.NONE) {
						lineClass.append(" urIlbHLinePadL");
					}
				}
				TagRenderer.writeAttribute(out, "class", lineClass, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");

				String spaceGifSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
				String border = "none";
				TagRenderer.writeAttribute(out, "border", border, encode);
				String imgClass = "urIlbHLineImg";
				TagRenderer.writeAttribute(out, "class", imgClass, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "td");
			} // if
			if (pSecondValueVisibility != ItemListBoxVisibility.NONE) { // If
																		// the
																		// second
																		// value
																		// column
																		// is
																		// not
																		// hidden
				TagRenderer.writeBeginTag(out, "td");

				// The second-value cell is always the last one, so it only ever gets PadR, added
				// when the icon or the first value column is visible.
				StringBuffer lineClass = new StringBuffer();
				if (pIsPopup
						&& pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
					lineClass.append("urCoBHline");
				} else {
					lineClass.append("urIlbHline");
				}

				if (pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
					lineClass.append("Dscr");
				}
				if (pIconVisibility != ItemListBoxVisibility.NONE
						|| pFirstValueVisibility != ItemListBoxVisibility.NONE) {
					lineClass.append(" urIlbHLinePadR");
				}
				TagRenderer.writeAttribute(out, "class", lineClass, encode);

				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeBeginTag(out, "img");

				String spaceGifSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
				String border = "none";
				TagRenderer.writeAttribute(out, "border", border, encode);
				String imgClass = "urIlbHLineImg";
				TagRenderer.writeAttribute(out, "class", imgClass, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "td");
			} // if
			TagRenderer.writeEndTag(out, "tr");
		} // if there are items in the history

		// For regular items, first means index 0 with no history, last means the final index, and
		// after-separator means index 0 with history present. Example: with 2 history items and 3
		// items, index 0 is after the separator and index 2 is last. The item length is passed as
		// the item count.
		ListIterator iter1 = pItems.getListIterator();

		while (iter1.hasNext()) {
			IItemListBoxItem pItem = (IItemListBoxItem) iter1.next();
			renderItemListBoxItemFragment(manager,pControl, 
				pItem.getKey(),
				pItem.getIconSrc(),
				pItem.getDisabledIconSrc(),
				pItem.getTooltip(),
				pItem.getValue1(),
				pItem.getValue2(),
				pItem.getSelected(),
				pId,
				pVisibleItems,
				pItems.getLength(),
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pIsPopup,
				pIconVisibility,
				pFirstValueVisibility,
				pSecondValueVisibility,
				pItems.getCurrentIndex() == 0
						&& pHistoryItems.getLength() == 0,
				pItems.getCurrentIndex() == pItems.getLength() - 1, false,
				pItems.getCurrentIndex() == 0
						&& pHistoryItems.getLength() != 0,
				pFirstValueTextDirection, pSecondValueTextDirection);
		} // while

		// With both collections empty, one placeholder row is written with empty key, icon,
		// tooltip and values, marked both first and last, with an item count of 0.
		if (pHistoryItems.getLength() == 0 && pItems.getLength() == 0) {
			renderItemListBoxItemFragment(manager,pControl, 
				"",
				"",
				"",
				"",
				"",
				"",
				false,
				pId,
				pVisibleItems,
				0,
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pIsPopup,
				pIconVisibility,
				pFirstValueVisibility,
				pSecondValueVisibility,
				true,
				true,
				false,
				false,
				pFirstValueTextDirection,
				pSecondValueTextDirection );
		} // if there are no items

		// tbody and table are closed in reverse order of opening.
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");

	} // renderItemListBoxTableFragment

	/**
	 * Writes one tr for an item, history entry or placeholder, then one cell per visible column in
	 * the order icon, first value, second value.
	 */
	public void renderItemListBoxItemFragment(IRenderManager manager, 
		IControl pControl, 
		String pKey,
		String pIconSrc,
		String pDisabledIconSrc,
		String pTooltip,
		String pValue1,
		String pValue2,
		boolean pSelected,
		String pId,
		int pVisibleItems,
		int pItemCount,
		String pHeight,
		boolean pInvalid,
		boolean pEnabled,
		boolean pReadonly,
		boolean pIsPopup,
		ItemListBoxVisibility pIconVisibility,
		ItemListBoxVisibility pFirstValueVisibility,
		ItemListBoxVisibility pSecondValueVisibility,
		boolean pIsFirstItem,
		boolean pIsLastItem,
		boolean pIsBeforeSeparator,
		boolean pIsAfterSeparator,
		ForcedTextDirection pFirstValueTextDirection,
		ForcedTextDirection pSecondValueTextDirection )
    {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "tr");

		// The title is written only for a non-empty tooltip and, unlike most attributes here, with
		// the encode flag set to true.
		String title = pTooltip;
		if (!("").equals(title)) {
			TagRenderer.writeAttribute(out, "title", title, true);
		}

		String key = pKey;
		// k is always written with the encode flag true, even with an empty key as in the
		// placeholder row.
		TagRenderer.writeAttribute(out, "k", key, true);

		// The class is built from ur, then CoB only for an unselected popup row and Ilb otherwise,
		// then Itm, then Sel or the state suffixes. Example: an unselected, disabled, read-only
		// popup row gives urCoBItmDsblRo; a selected popup row gives urIlbItmSel, and selection
		// hides the Dsbl and Ro suffixes.
		StringBuffer cssClass = new StringBuffer();
		cssClass.append("ur");
		if (pIsPopup && !pSelected) {
			cssClass.append("CoB");
		} else {
			cssClass.append("Ilb");
		}
		cssClass.append("Itm");

		if (pSelected) {
			cssClass.append("Sel");
		} else {
			if (!pEnabled) {
				cssClass.append("Dsbl");
			}
			if (pReadonly) {
				cssClass.append("Ro");
			}
		}
		TagRenderer.writeAttribute(out, "class", cssClass, encode);

		TagRenderer.writeTagRightChar(out);

		// check column visibility
		if (pIconVisibility != ItemListBoxVisibility.NONE) { // Render an
																// icon
																// column
			renderItemListBoxColumnFragment(manager,pControl, 
				pIconSrc,
				pDisabledIconSrc,
				pTooltip,
				"",
				pSelected,
				pVisibleItems,
				pItemCount,
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pIsPopup,
				pIconVisibility,
				"",
				pIsFirstItem,
				pIsLastItem,
				pIsBeforeSeparator,
				pIsAfterSeparator,
				ForcedTextDirection.INHERIT,
				new StringBuffer().append(pValue1).append(" ").append(pValue2).toString());
		}
		// The first-value column gets no icon sources and carries pValue1 with the first-value
		// visibility and text direction.
		if (pFirstValueVisibility != ItemListBoxVisibility.NONE) { // Render
																	// the
																	// first
																	// value
																	// column
			renderItemListBoxColumnFragment(manager,pControl, 
				"",
				"",
				pTooltip,
				pValue1,
				pSelected,
				pVisibleItems,
				pItemCount,
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pIsPopup,
				pFirstValueVisibility,
				"",
				pIsFirstItem,
				pIsLastItem,
				pIsBeforeSeparator,
				pIsAfterSeparator,
				pFirstValueTextDirection,
				new StringBuffer().append(pValue1).append(" ").append(pValue2).toString());
		}
		// The second-value column carries pValue2 with the second-value visibility and text
		// direction.
		if (pSecondValueVisibility != ItemListBoxVisibility.NONE) { // Render
																	// the
																	// second
																	// value
																	// column
			renderItemListBoxColumnFragment(manager,pControl, 
				"",
				"",
				pTooltip,
				pValue2,
				pSelected,
				pVisibleItems,
				pItemCount,
				pHeight,
				pInvalid,
				pEnabled,
				pReadonly,
				pIsPopup,
				pSecondValueVisibility,
				"",
				pIsFirstItem,
				pIsLastItem,
				pIsBeforeSeparator,
				pIsAfterSeparator,
				pSecondValueTextDirection,
				new StringBuffer().append(pValue1).append(" ").append(pValue2).toString());
		}

		TagRenderer.writeEndTag(out, "tr");

	} // renderItemListBoxItemFragment
	
	/**
	 * Writes one td: a class from the column visibility and row position, an empty nowrap
	 * attribute, an optional icon image, then the escaped value or a space.
	 */
	public void renderItemListBoxColumnFragment(IRenderManager manager, 
		IControl pControl, 
		String pIconSrc,
		String pDisabledIconSrc,
		String pTooltip,
		String pValue,
		boolean pSelected,
		int pVisibleItems,
		int pItemCount,
		String pHeight,
		boolean pInvalid,
		boolean pEnabled,
		boolean pReadonly,
		boolean pIsPopup,
		ItemListBoxVisibility pColumnVisibility,
		String pPaddingClass, 
		boolean pIsFirstItem,
		boolean pIsLastItem,
		boolean pIsBeforeSeparator,
		boolean pIsAfterSeparator,
		ForcedTextDirection pTextDirection, 
		String pTooltipValue )
    {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "td");

		StringBuffer cssClass = new StringBuffer();
		cssClass.append("ur");
		// A DESCRIPTIVE column gets urCoBItmDscr in a popup or urIlbItmDscr inline, plus Dsbl when
		// disabled; any other visibility gets urIlbItmTxt regardless of popup or state.
		if (pColumnVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
			if (pIsPopup) {
				cssClass.append("CoBItm");
			} else {
				cssClass.append("IlbItm");
			}
			cssClass.append("Dscr");

			if (!pEnabled) {
				cssClass.append("Dsbl");
			}
		} else {

			cssClass.append("IlbItmTxt");

		}

		// Top and bottom padding apply only without a fixed height and when all rows fit, that is
		// pVisibleItems is 0 or at least the item count. Example: 5 visible with 3 items adds
		// urIlbItmPadT to the first row; 2 visible with 3 items adds nothing. A null pHeight
		// throws NullPointerException here.
		if (pHeight.equals("") && ( pVisibleItems==0 || pVisibleItems >= pItemCount )) {

			if (pIsFirstItem) {
				cssClass.append(" urIlbItmPadT");
			}
			if (pIsLastItem) {
				cssClass.append(" urIlbItmPadB");
			}

		}

		// Separator padding is added independently of the height rule, so the rows on either side
		// of the separator always get it.
		if (pIsBeforeSeparator) {
			cssClass.append(" urIlbItmPadBfSp");
		}
		if (pIsAfterSeparator) {
			cssClass.append(" urIlbItmPadAfSp");
		}

		TagRenderer.writeAttribute(out, "class", cssClass, encode);
		// nowrap is passed with an empty value, as an attribute without content.
		String nowrap = "";
		TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
		TagRenderer.writeTagRightChar(out);

		// The image is written only when pIconSrc is non-empty, even if only a disabled source
		// would be shown; it is a 12px by 12px spacer whose icon comes from a background image.
		if (!pIconSrc.equals("")) {
			TagRenderer.writeBeginTag(out, "img");

			_style_collector = new StringBuffer();
			String spaceGifSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
			String width = "12px";
			TagRenderer.writeAttribute(out, "width", width, encode);
			String height = "12px";
			TagRenderer.writeAttribute(out, "height", height, encode);
			String border = "none";
			TagRenderer.writeAttribute(out, "border", border, encode);
			// An enabled control shows pIconSrc and a disabled one shows pDisabledIconSrc; an
			// empty source makes the text url(), which the check treats as no image, so the style
			// is then omitted.
			if (pEnabled) {

				String backgroundImage = new StringBuffer().append("url(")
						.append(pIconSrc).append(")").toString();
				if (!("url()").equals((backgroundImage))) {
					_style_collector.append("background-image:").append(
							backgroundImage).append(";");
				}
			} else {

				String backgroundImage = new StringBuffer().append("url(")
						.append(pDisabledIconSrc).append(")").toString();
				if (!("url()").equals((backgroundImage))) {
					_style_collector.append("background-image:").append(
							backgroundImage).append(";");
				}
			}
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			} // if

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
		}

		// A non-empty value is escaped through escapeHtml before writing, e.g. a<b becomes a&lt;b;
		// an empty value writes a space instead.
		if (!pValue.equals("")) {

			out.write( escapeHtml( String.valueOf( pValue ) ) );

		} else {
			TagRenderer.writeSpace(out);
		}

		TagRenderer.writeEndTag(out, "td");

	} // renderItemListBoxColumnFragment

	/**
	 * Replaces the five characters & < > " ' with entities and copies all others unchanged.
	 * Example: a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. A null text throws NullPointerException.
	 */
	private static String escapeHtml(String text) {
		// The buffer starts at the input length and grows as entities lengthen the text, e.g. one
		// ampersand adds four characters.
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
