/*
 * Renders an iframe control as HTML. render wraps the output in optional control-marker comments
 * and passes the control's properties to renderIframeFragment, which writes an outer span with the
 * iframe inside it to the render manager's writer. When the system reports 508 mode,
 * UrBaseRenderer adds a skip-to-end fragment before the iframe and a skip-to-start fragment after
 * it, both inside the span. Style declarations for each tag are gathered in a buffer and written
 * as one style attribute just before that tag's closing bracket, so every attribute of a tag must
 * be written before writeTagRightChar.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IIframe;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.IframeScrolling;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class IframeRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager) {

		IIframe pControl = (IIframe) element;

		PrintWriter out = manager.getWriter();

		// simple class name used in the control marker comment
		String name = element.getClass().getName();
		// Keeps the text after the last dot, so com.a.Frame becomes Frame; a name with no dot
		// stays whole because lastIndexOf returns -1 and the substring starts at 0.
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// The flag is read once, so the opening and closing markers are either both written or
		// both left out.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		renderIframeFragment(manager, pControl, pControl.getId(),
				pControl.getWidth(), pControl.getHeight(), pControl.getUrl(),
				pControl.getHasBorder(), pControl.getScrolling(), pControl
						.getTooltip(), pControl.getName(), pControl
						.getVisibility());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}


	public void renderIframeFragment(
		IRenderManager manager,
		IControl pControl,
		String pId,
		String pWidth,
		String pHeight,
		String pUrl,
		boolean pHasBorder,
		IframeScrolling pScrolling,
		String pTooltip,
		String pName,
		Visibility pVisibility) {

		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;


		TagRenderer.writeBeginTag(out, "span");

		_style_collector = new StringBuffer();

		{
			// The suffix is appended before the check, so an empty pId yields exactly "-r" and the
			// span gets no id; pId "f1" gives span id "f1-r", which keeps it distinct from the
			// iframe's own id "f1".
			String spanId = pId + "-r";
			if(!"-r".equals(spanId)) {
				TagRenderer.writeAttribute(out, "id", spanId, encode);
			}
		}
		if (pVisibility == Visibility.BLANK) {
			String visibilityValue = "hidden";
			_style_collector.append("visibility:").append(visibilityValue).append(";");
		}

		// Without a blank visibility the buffer stays empty and no style attribute is written on
		// the span.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);

		if (pSystem.getIs508()) {
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToEndFragment(manager, pControl, pId, "Iframe", pTooltip);
		}

		TagRenderer.writeBeginTag(out, "iframe");
		// A fresh buffer keeps the span's visibility declaration out of the iframe's style.
		_style_collector = new StringBuffer();


		{
			String iframeId = pId;
			if(!"".equals(iframeId)) {
				TagRenderer.writeAttribute(out, "id", iframeId, encode);
			}
		}


		{
			String ctValue = "Iframe";
				TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		}


		{
			String nameValue = pName;
			if(!"".equals(nameValue)) {
				// Name, src and title are written with encoding on, unlike the fixed attributes
				// around them.
				TagRenderer.writeAttribute(out, "name", nameValue, true);
			}
		}


		{
			String srcValue = pUrl;
				// The src attribute is written even when the URL is empty.
				TagRenderer.writeAttribute(out, "src", srcValue, true);

		}


		{
			String titleValue = pTooltip;
			if(!"".equals(titleValue)) {
				TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
		}

		{
				String borderValue = "no";
				TagRenderer.writeAttribute(out, "border", borderValue, encode);
		}

		{
			String frameBorderValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "frameborder", frameBorderValue, encode);

		}




			StringBuffer scrollingValue = new StringBuffer();
			// YES maps to yes and AUTO maps to auto; any other value, including null, falls
			// through to no.
			if (pScrolling == IframeScrolling.YES) {
				scrollingValue.append("yes");

			} else if (pScrolling == IframeScrolling.AUTO) {
				scrollingValue.append("auto");

			} else {
				scrollingValue.append("no");

			}
			TagRenderer.writeAttribute(out, "scrolling", scrollingValue, encode);


		{
			String widthValue = pWidth;
			if(!"".equals(widthValue)) {
				_style_collector.append("width:").append(widthValue).append(";");
			}
		}

		{
			String heightValue = pHeight;
			if(!"".equals(heightValue)) {
				_style_collector.append("height:").append(heightValue).append(";");
			}
		}


		// The border class is the only visible border, since border="no" and frameborder="0" are
		// always written above.
		if (pHasBorder) {
			String classValue = "urHtmlContainerBrd";
				TagRenderer.writeAttribute(out,"class", classValue , encode);

		}

		// Carries width and height, each added only when its value is non-empty.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "iframe");

		// Written after the iframe closes but before the span closes, so both skip fragments stay
		// inside the wrapper.
		if (pSystem.getIs508()) {
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Iframe", pTooltip);
		}

		TagRenderer.writeEndTag(out, "span");
	}
}
