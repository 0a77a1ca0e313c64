/*
 * Renders an ActiveX container control as HTML, with render as the entry point that adds optional
 * marker comments around the output. renderActiveXContainerFragment decides whether to wrap the
 * OBJECT tag in an accessible span: in 508 mode the span carries a tab stop, a translated title
 * and a keydown skip handler, and is followed by skip-to tags from UrBaseRenderer.
 * renderActiveXFragment writes the OBJECT tag and its PARAM children, wrapping them in a hidden
 * span whenever visibility is not VISIBLE. All output goes to the render manager's writer, so the
 * order of calls is the order of the markup.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IActiveXContainer;
import com.sap.ur.controls.IActiveXContainerParameter;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * <b>Description:</b><br>
 * Renders the ActiveX control as an OBJECT tag on a HTML Page.
 */
public class ActiveXContainerRenderer extends AbstractRenderer {

	/**
	 * @see com.sap.ur.renderer.AbstractRenderer#render(IControl,
	 *      IRenderManager)
	 */
	public void render(IControl element, IRenderManager manager) {
		// element must implement IActiveXContainer, or this cast throws ClassCastException.
		IActiveXContainer pControl = (IActiveXContainer) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps only the simple class name, e.g. "a.b.Foo" becomes "Foo"; with no dot, lastIndexOf
		// gives -1 and the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// The marking flag is read once, so the opening and closing markers are either both
		// written or both left out.
		if (markControls) out.print("<!--URC:" + name + "-->");

		renderActiveXContainerFragment(manager, pControl, pControl.getId(),
				pControl.getWidth(), pControl.getHeight(), pControl
						.getClassId(), pControl.getCodeBase(), pControl
						.getCodeType(), pControl.getParameters(), pControl
						.getVisibility(), pControl.getTooltip());
		if (markControls) out.print("<!--/URC-->");

	}

	/**
	 * RenderUtility method to render a control in any fragment subcalls.
	 */
	public void renderActiveXContainerFragment(IRenderManager manager,
			IControl pControl, String pId, String pWidth, String pHeight,
			String pClassId, String pCodeBase, String pCodeType,
			ICollection pParameters, Visibility pVisibility, String pTooltip) {
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;

		// Only in 508 mode is the object wrapped in a focusable span; otherwise the fragment is
		// written directly in the else branch.
		if (pSystem.getIs508()) {

			TagRenderer.writeBeginTag(out, "span");

			_style_collector = new StringBuffer();
			// The span id is the control id plus "-r", e.g. "ax1" gives "ax1-r"; an empty id gives
			// exactly "-r", and then no id attribute is written.
			String spanId = pId + "-r";
			if (!"-r".equals(spanId))
				TagRenderer.writeAttribute(out, "id", spanId, encode);

			// Only BLANK hides this outer span; renderActiveXFragment separately hides the object
			// for any visibility other than VISIBLE.
			if (pVisibility == Visibility.BLANK) {
				String hiddenValue = "hidden";
				_style_collector.append("visibility:").append(hiddenValue)
						.append(";");
			}

			// tabindex and ti are both fixed at 0, so the span joins the normal tab order.
			String tabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			StringBuffer titleBuffer = new StringBuffer();
			// pTooltip must not be null here. An empty tooltip selects the two-argument text
			// "#SAPUR_WHL2", and a non-empty one selects "#SAPUR_WHL3" with the tooltip as its
			// first argument.
			if (pTooltip.equals("")) {

				List paramList = new ArrayList();
				paramList.add("#SAPUR_ACTIVEX");
				paramList.add("#SAPUR_ACTIVEX_TUTOR");
				titleBuffer.append(TagRenderer.translate(
						"#SAPUR_WHL2", paramList, manager
								.getRenderContext().getLocale()));

			} else {

				List paramList = new ArrayList();
				paramList.add(pTooltip);
				paramList.add("#SAPUR_ACTIVEX");
				paramList.add("#SAPUR_ACTIVEX_TUTOR");
				titleBuffer.append(TagRenderer.translate(
						"#SAPUR_WHL3", paramList, manager
								.getRenderContext().getLocale()));

			}

			TagRenderer.writeAttribute(out, "title", titleBuffer, encode);

			/* Skip to container */
			boolean writeParameter = true;
			// A non-blank SKIPCONTAINER value on the control replaces the default skip handler.
			// getSKIPCONTAINER must not return null, because it is trimmed.
			if (pControl instanceof IActiveXContainer
					&& ((IActiveXContainer) pControl).getSKIPCONTAINER().trim()
							.length() != 0) {
				// rule specified by control itself
				out
						.write(" onkeydown=\""
								+ ((IActiveXContainer) pControl)
										.getSKIPCONTAINER().trim());
				// A handler ending in ";" is taken as a complete statement, so the attribute is
				// closed at once. Otherwise "(" opens a call whose arguments are written by the
				// block below.
				writeParameter = !((IActiveXContainer) pControl)
						.getSKIPCONTAINER().trim().endsWith(";");

				if (writeParameter)
					out.write("(");
				else
					out.write("\"");

			} else {
				// default skip handler
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.SKIPCONTAINER);
			}
			if (writeParameter) {
				// Passes the control id and the browser event object to the handler, then closes
				// the call and the attribute.
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// The style is non-empty only in the BLANK case, so visible controls get no style
			// attribute.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			}
			// Closes the span start tag, so every attribute must be written before this point.
			TagRenderer.writeTagRightChar(out);

			// The object goes inside the span, and the skip-to tags follow it before the span is
			// closed.
			renderActiveXFragment(manager, pControl, pId, pWidth, pHeight,
					pClassId, pCodeBase, pCodeType, pParameters, pVisibility,
					pTooltip);

			/* export SkipTo and StartOfList tags */
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer
					.renderUrBaseSkipToStartFragment(manager, pControl, pId,
							"ActiveX", pTooltip);

			TagRenderer.writeEndTag(out, "span");

		} else {
			// Outside 508 mode there is no wrapper span, tab stop or skip handler.
			renderActiveXFragment(manager, pControl, pId, pWidth, pHeight,
					pClassId, pCodeBase, pCodeType, pParameters, pVisibility,
					pTooltip);
		}
	}

	/**
	 * RenderUtility method to render a control in any fragment subcalls.
	 */

	public void renderActiveXFragment(IRenderManager manager,
			IControl pControl, String pId, String pWidth, String pHeight,
			String pClassId, String pCodeBase, String pCodeType,
			ICollection pParameters, Visibility pVisibility, String pTooltip) {
		manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;
		// VISIBLE writes a bare object; every other visibility, BLANK included, takes the
		// hidden-span branch.
		if (pVisibility == Visibility.VISIBLE) {
			TagRenderer.writeBeginTag(out, "object");
			/* ClientType, gives scripts access to the container */
			String ctValue = "ActiveXContainer";
			TagRenderer.writeAttribute(out, "ct", ctValue, encode);
			String idValue = pId;
			// id is left out when empty, but name is always written with the same value, even when
			// it is empty.
			if (!"".equals(idValue))
				TagRenderer.writeAttribute(out, "id", idValue, encode);

			String nameValue = pId;
			TagRenderer.writeAttribute(out, "name", nameValue, encode);

			String titleValue = pTooltip;
			// Only the visible branch writes a title attribute on the object.
			TagRenderer.writeAttribute(out, "title", titleValue, encode);

			String widthValue = pWidth;
			if (!"".equals(widthValue))
				TagRenderer.writeAttribute(out, "width", widthValue, encode);

			String heightValue = pHeight;
			if (!"".equals(heightValue))
				TagRenderer.writeAttribute(out, "height", heightValue, encode);

			// The class id gets a "clsid:" prefix, e.g. "ABC" becomes "clsid:ABC"; codebase and
			// codetype are written even when empty.
			String classIdValue = "clsid:" + pClassId;
			TagRenderer.writeAttribute(out, "classid", classIdValue, encode);

			String codeBaseValue = pCodeBase;
			TagRenderer.writeAttribute(out, "codebase", codeBaseValue, encode);

			String codeTypeValue = pCodeType;
			TagRenderer.writeAttribute(out, "codetype", codeTypeValue, encode);

			TagRenderer.writeTagRightChar(out);

			// Parameters are written in collection order, each as a PARAM start tag followed by
			// its end tag.
			ListIterator iter = pParameters.getListIterator();
			while (iter.hasNext()) {
				IActiveXContainerParameter pParameter = (IActiveXContainerParameter) iter
						.next();

				TagRenderer.writeBeginTag(out, "param");

				String paramName = pParameter.getName();
				TagRenderer.writeAttribute(out, "name", paramName, encode);

				String paramValue = pParameter.getValue();
				TagRenderer.writeAttribute(out, "value", paramValue, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");
			}
			TagRenderer.writeEndTag(out, "object");
		} else {
			// The object is rendered in full but sits inside a span styled visibility:hidden, so
			// it is in the page yet not shown.
			TagRenderer.writeBeginTag(out, "span");

			_style_collector = new StringBuffer();
			String hiddenValue = "hidden";
			_style_collector.append("visibility:").append(hiddenValue)
					.append(";");
			String spanId = pId + "-r";
			if (!"-r".equals(spanId))
				TagRenderer.writeAttribute(out, "id", spanId, encode);
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "object");
			/* ClientType, gives scripts access to the container */
			String ctValue = "ActiveXContainer";
			TagRenderer.writeAttribute(out, "ct", ctValue, encode);

			String idValue = pId;
			if (!"".equals(idValue))
				TagRenderer.writeAttribute(out, "id", idValue, encode);

			String nameValue = pId;
			TagRenderer.writeAttribute(out, "name", nameValue, encode);

			String widthValue = pWidth;
			if (!"".equals(widthValue))
				TagRenderer.writeAttribute(out, "width", widthValue, encode);

			String heightValue = pHeight;
			if (!"".equals(heightValue))
				TagRenderer.writeAttribute(out, "height", heightValue, encode);

			String classIdValue = "clsid:" + pClassId;
			TagRenderer.writeAttribute(out, "classid", classIdValue, encode);

			String codeBaseValue = pCodeBase;
			TagRenderer.writeAttribute(out, "codebase", codeBaseValue, encode);

			String codeTypeValue = pCodeType;
			TagRenderer.writeAttribute(out, "codetype", codeTypeValue, encode);

			TagRenderer.writeTagRightChar(out);

			ListIterator iter = pParameters.getListIterator();
			while (iter.hasNext()) {
				IActiveXContainerParameter pParameter = (IActiveXContainerParameter) iter
						.next();

				TagRenderer.writeBeginTag(out, "param");

				String paramName = pParameter.getName();
				TagRenderer.writeAttribute(out, "name", paramName, encode);

				String paramValue = pParameter.getValue();
				TagRenderer.writeAttribute(out, "value", paramValue, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");
			}
			// The object is closed before the enclosing span, keeping the tags nested.
			TagRenderer.writeEndTag(out, "object");
			TagRenderer.writeEndTag(out, "span");
		}
	}
}
