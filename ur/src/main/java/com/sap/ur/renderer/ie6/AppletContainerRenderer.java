/*
 * Renders an applet container control as HTML, with render adding optional marker comments and
 * delegating to renderAppletContainerFragment. That method always writes an outer span: it is
 * hidden for BLANK, and in 508 mode it also gets a tab stop, a translated title and a keydown skip
 * handler, with UrBaseRenderer's skip-to tags written after the applet. renderAppletFragment
 * chooses the markup by Java version: BROWSER gives an APPLET tag, and any other version gives an
 * OBJECT tag with a fixed class id and PARAM children for type, codebase, code, archive and
 * scriptable. All output goes to the manager's writer in call order.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IAppletContainer;
import com.sap.ur.controls.IAppletContainerParameter;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.AppletContainerJavaVersion;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * <b>Description:</b><br>
 * Renders the Applet as an APPLET or OBJECT tag on a HTML Page.
 */
public class AppletContainerRenderer extends AbstractRenderer {

	/**
	 * @see com.sap.ur.renderer.AbstractRenderer#render(IControl,
	 *      IRenderManager)
	 */
	public void render(IControl element, IRenderManager manager) {
		// element must implement IAppletContainer, or this cast throws ClassCastException.
		IAppletContainer pControl = (IAppletContainer) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// The marking flag is read once, so the opening and closing markers are written as a pair
		// or not at all.
		if (markControls) out.print("<!--URC:" + name + "-->");

		renderAppletContainerFragment(manager, pControl, pControl.getId(),
				pControl.getWidth(), pControl.getHeight(), pControl
						.getJavaClass(), pControl.getLibrary(), pControl
						.getParameters(), pControl.getAppletJavaVersion(),
				pControl.getCodeBase(), pControl.getScriptable(), pControl
						.getVisibility(), pControl.getTooltip());
		if (markControls) out.print("<!--/URC-->");

	}

	/**
	 * RenderUtility method to render a control in any fragment subcalls.
	 */
	public void renderAppletContainerFragment(IRenderManager manager,
			IControl pControl, String pId, String pWidth, String pHeight,
			String pJavaClass, String pLibrary, ICollection pParameters,
			AppletContainerJavaVersion pAppletJavaVersion, String pCodeBase,
			boolean pScriptable, Visibility pVisibility, String pTooltip) {
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;

		// The outer span is written in every mode, so the 508 attributes below are added to the
		// same start tag.
		TagRenderer.writeBeginTag(out, "span");

		_style_collector = new StringBuffer();
		String spanId = pId + "-r";
		// The span id is pId plus "-r", e.g. "ap1" gives "ap1-r"; an empty pId gives exactly "-r",
		// and then no id attribute is written.
		if (!"-r".equals(spanId))
			TagRenderer.writeAttribute(out, "id", spanId, encode);

		// BLANK hides the whole span. For the OBJECT form this is the only hiding applied, because
		// renderAppletFragment styles only the APPLET tag.
		if (pVisibility == Visibility.BLANK) {
			String hiddenValue = "hidden";
			_style_collector.append("visibility:").append(hiddenValue)
					.append(";");
		}

		// The 508 attributes must come before the style attribute and before the start tag is
		// closed further down.
		if (pSystem.getIs508()) {

			String tabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			StringBuffer titleBuffer = new StringBuffer();
			// pTooltip must not be null. Empty selects "#SAPUR_WHL2" with two arguments, and
			// non-empty selects "#SAPUR_WHL3" with the tooltip prepended.
			if (pTooltip.equals("")) {

				List paramList = new ArrayList();
				paramList.add("#SAPUR_APPLET");
				paramList.add("#SAPUR_APPLET_TUTOR");
				titleBuffer.append(TagRenderer.translate(
						"#SAPUR_WHL2", paramList, manager
								.getRenderContext().getLocale()));

			} else {

				List paramList = new ArrayList();
				paramList.add(pTooltip);
				paramList.add("#SAPUR_APPLET");
				paramList.add("#SAPUR_APPLET_TUTOR");
				titleBuffer.append(TagRenderer.translate(
						"#SAPUR_WHL3", paramList, manager
								.getRenderContext().getLocale()));

			}

			TagRenderer.writeAttribute(out, "title", titleBuffer, encode);

			/* Skip to container */
			boolean writeParameter = true;
			// A non-blank SKIPCONTAINER value replaces the default handler; getSKIPCONTAINER must
			// not return null, because it is trimmed.
			if (pControl instanceof IAppletContainer
					&& ((IAppletContainer) pControl).getSKIPCONTAINER().trim()
							.length() != 0) {
				// rule specified by control itself
				out
						.write(" onkeydown=\""
								+ ((IAppletContainer) pControl)
										.getSKIPCONTAINER().trim());
				// A trailing ";" marks a complete statement, so the quote is closed now. Otherwise
				// "(" opens a call that the block below completes.
				writeParameter = !((IAppletContainer) pControl)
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
				// Adds the control id and the browser event as arguments, then closes the call and
				// the attribute.
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		// The style is non-empty only for BLANK, so visible controls get no style attribute.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
		}
		// Closes the span start tag after all its attributes have been written.
		TagRenderer.writeTagRightChar(out);

		// The applet markup is written inside the span, before the skip-to tags.
		renderAppletFragment(manager, pControl, pId, pWidth, pHeight, pJavaClass,
				pLibrary, pParameters, pAppletJavaVersion, pCodeBase, pScriptable,
				pVisibility, pTooltip);

		// Skip-to tags are written only in 508 mode, after the applet and before the span is
		// closed.
		if (pSystem.getIs508()) {
			/* export SkipTo and StartOfList tags */
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer
					.renderUrBaseSkipToStartFragment(manager, pControl, pId,
							"Applet", pTooltip);

		}
		TagRenderer.writeEndTag(out, "span");

	}

	/**
	 * RenderUtility method to render a control in any fragment subcalls.
	 */
	public void renderAppletFragment(IRenderManager manager, IControl pControl,
			String pId, String pWidth, String pHeight, String pJavaClass,
			String pLibrary, ICollection pParameters,
			AppletContainerJavaVersion pAppletJavaVersion, String pCodeBase,
			boolean pScriptable, Visibility pVisibility, String pTooltip) {
		manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;

		// The BROWSER version uses an APPLET tag with the class and archive as attributes; every
		// other version takes the OBJECT branch.
		if (pAppletJavaVersion == AppletContainerJavaVersion.BROWSER) {
			TagRenderer.writeBeginTag(out, "applet");

			/* write style attribute for the visibility */
			_style_collector = new StringBuffer();
			// The APPLET tag is hidden for BLANK as well, on top of the hidden outer span.
			if (pVisibility == Visibility.BLANK) {
				String hiddenValue = "hidden";
				_style_collector.append("visibility:").append(hiddenValue)
						.append(";");
			}

			String ctValue = "AppletContainer";
			TagRenderer.writeAttribute(out, "ct", ctValue, encode);
			String idValue = pId;
			if (!"".equals(idValue))
				TagRenderer.writeAttribute(out, "id", idValue, encode);

			String nameValue = pId;
			TagRenderer.writeAttribute(out, "name", nameValue, encode);

			String titleValue = pTooltip;
			TagRenderer.writeAttribute(out, "title", titleValue, encode);

			String widthValue = pWidth;
			if (!"".equals(widthValue))
				TagRenderer.writeAttribute(out, "width", widthValue, encode);

			String heightValue = pHeight;
			if (!"".equals(heightValue))
				TagRenderer.writeAttribute(out, "height", heightValue, encode);

			// code and archive are always written, even when empty, while codebase is written only
			// when non-empty.
			String javaClassValue = pJavaClass;
			TagRenderer.writeAttribute(out, "code", javaClassValue, encode);

			String archiveValue = pLibrary;
			TagRenderer.writeAttribute(out, "archive", archiveValue, encode);

			String codeBaseValue = pCodeBase;
			if (!"".equals(codeBaseValue))
				TagRenderer.writeAttribute(out, "codebase", codeBaseValue,
						encode);

			// The style is written last, just before the start tag closes.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			// Control parameters are written in collection order, each as a PARAM start tag and
			// its end tag.
			ListIterator iter = pParameters.getListIterator();
			while (iter.hasNext()) {
				IAppletContainerParameter pParameter = (IAppletContainerParameter) iter
						.next();

				TagRenderer.writeBeginTag(out, "param");

				String paramName = pParameter.getName();
				TagRenderer.writeAttribute(out, "name", paramName, encode);

				String paramValue = pParameter.getValue();
				TagRenderer.writeAttribute(out, "value", paramValue, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");
			}
			TagRenderer.writeEndTag(out, "applet");
		} else {
			// In the OBJECT form, id comes before ct, and there is neither a title nor a
			// visibility style on the tag itself.
			TagRenderer.writeBeginTag(out, "object");
			String idValue = pId;
			if (!"".equals(idValue))
				TagRenderer.writeAttribute(out, "id", idValue, encode);
			String ctValue = "AppletContainer";
			TagRenderer.writeAttribute(out, "ct", ctValue, encode);

			String nameValue = pId;
			TagRenderer.writeAttribute(out, "name", nameValue, encode);

			String widthValue = pWidth;
			if (!"".equals(widthValue))
				TagRenderer.writeAttribute(out, "width", widthValue, encode);

			String heightValue = pHeight;
			if (!"".equals(heightValue))
				TagRenderer.writeAttribute(out, "height", heightValue, encode);

			String codeBaseValue = pCodeBase;
			if (!"".equals(codeBaseValue))
				TagRenderer.writeAttribute(out, "codebase", codeBaseValue,
						encode);

			// The same fixed class id is used for every non-BROWSER version; the version is chosen
			// by the type PARAM below.
			String classIdValue = "clsid:8AD9C840-044E-11D1-B3E9-00805F499D93";
			TagRenderer.writeAttribute(out, "classid", classIdValue, encode);

			TagRenderer.writeTagRightChar(out);
			// V13 gets a version=1.3 type; any other non-BROWSER version gets jpi-version=1.4.1.
			if (pAppletJavaVersion == AppletContainerJavaVersion.V13) {
				TagRenderer.writeBeginTag(out, "param");
				String typeName = "type";
				TagRenderer.writeAttribute(out, "name", typeName, encode);
				String typeValue = "application/x-java-applet;version=1.3";
				TagRenderer.writeAttribute(out, "value", typeValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");
			} else {
				TagRenderer.writeBeginTag(out, "param");
				String typeName = "type";
				TagRenderer.writeAttribute(out, "name", typeName, encode);
				String typeValue = "application/x-java-applet;jpi-version=1.4.1";
				TagRenderer.writeAttribute(out, "value", typeValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");
			}

			// The codebase PARAM is always written, even when pCodeBase is empty, unlike the
			// codebase attribute above.
			TagRenderer.writeBeginTag(out, "param");
			String codebaseName = "codebase";
			TagRenderer.writeAttribute(out, "name", codebaseName, encode);
			StringBuffer codebaseValue = new StringBuffer();
			codebaseValue.append(pCodeBase);
			TagRenderer.writeAttribute(out, "value", codebaseValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "param");

			TagRenderer.writeBeginTag(out, "param");
			String codeName = "code";
			TagRenderer.writeAttribute(out, "name", codeName, encode);
			String codeValue = pJavaClass;
			TagRenderer.writeAttribute(out, "value", codeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "param");

			TagRenderer.writeBeginTag(out, "param");
			String archiveName = "archive";
			TagRenderer.writeAttribute(out, "name", archiveName, encode);
			String archiveValue = pLibrary;
			TagRenderer.writeAttribute(out, "value", archiveValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "param");

			// The scriptable flag is written as "true" or "false".
			TagRenderer.writeBeginTag(out, "param");
			String scriptableName = "scriptable";
			TagRenderer.writeAttribute(out, "name", scriptableName, encode);
			String scriptableValue = String.valueOf(pScriptable);
			TagRenderer.writeAttribute(out, "value", scriptableValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "param");

			// User parameters follow the fixed ones. An empty name or value drops that attribute,
			// so an entry with both empty gives a bare PARAM tag.
			ListIterator iter = pParameters.getListIterator();
			while (iter.hasNext()) {
				IAppletContainerParameter pParameter = (IAppletContainerParameter) iter
						.next();

				TagRenderer.writeBeginTag(out, "param");

				String paramName = pParameter.getName();
				if (!"".equals(paramName))
					TagRenderer.writeAttribute(out, "name", paramName, encode);
				String paramValue = pParameter.getValue();
				if (!"".equals(paramValue))
					TagRenderer.writeAttribute(out, "value", paramValue, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");

			}

			// Closes the OBJECT tag; the caller closes the enclosing span.
			TagRenderer.writeEndTag(out, "object");
		}

	}
}
