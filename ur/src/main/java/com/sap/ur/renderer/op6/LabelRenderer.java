/*
 * Writes an HTML label element for a label control. render optionally wraps the output in URC
 * marker comments and passes the control's properties to renderLabelFragment. That method writes
 * the label start tag with its attributes and collected style, then a design-bar image, then calls
 * renderLabelContentFragment. The content fragment writes the text through UrBaseRenderer and can
 * add a required-marker span.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILabel;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class LabelRenderer extends AbstractRenderer
{
	public void render(IControl element, IRenderManager manager)
	{
		ILabel pControl = (ILabel) element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		// The flag is read once, so an opening URC marker is always matched by the closing one
		// written after the fragment.
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}

		this.renderLabelFragment(manager, pControl, pControl.getId(), pControl
				.getTooltip(), pControl.getLabelFor(), pControl.getWrapping(),
				pControl.getText(), pControl.getInvalid(), pControl
						.getRequired(), pControl.getEnabled(), pControl
						.getReadonly(), pControl.getEncode(), pControl
						.getSize(), pControl.getDesignBar(),
				pControl.getWidth(), pControl.getHasIcon(), pControl
						.getIconSrc(), pControl
						.getRequiredIndicatorTooltip(), pControl
						.getTextDirection(), pControl.getVisibility(),
				pControl.getLabeledControlName());

		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}

	public void renderLabelFragment(IRenderManager manager, IControl pControl,
			String pId, String pTooltip, String pLabelFor, boolean pWrapping,
			String pText, boolean pInvalid, boolean pRequired,
			boolean pEnabled, boolean pReadonly, boolean pEncode,
			LabelSize pSize, LabelDesign pDesignBar, String pWidth,
			boolean pHasIcon, String pIconSrc,
			String pRequiredIndicatorTooltip,
			ForcedTextDirection pTextDirection, Visibility pVisibility,
			String pLabeledControlName)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		// The text is HTML-encoded here only when the control asks for it, and a null text is left
		// as it is. The local encode flag stays false, so the id, f and title attributes go out as
		// given.
		if (pEncode && pText != null) {
			pText = TagRenderer.encodeHtml(pText);
		}

		TagRenderer.writeBeginTag(out, "label");

		_style_collector = new StringBuffer();

		// BLANK uses visibility:hidden, so the label keeps its space in the layout while not being
		// shown.
		if (pVisibility == Visibility.BLANK)
		{
			String hiddenValue = "hidden";
			_style_collector.append("visibility:").append(hiddenValue).append(";");
		}

		String id = pId;
		if (!"".equals(id))
		{
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
		String ct = "L";
		TagRenderer.writeAttribute(out, "ct", ct, encode);
		String labelFor = pLabelFor;
		// The labelled control's reference goes into the short "f" attribute. Only an exact empty
		// string leaves it out.
		if (!"".equals(labelFor))
		{
			TagRenderer.writeAttribute(out, "f", labelFor, encode);
		}

		String width = pWidth;
		if (!"".equals(width))
		{
			_style_collector.append("width:").append(width).append(";");
		}
		String tooltip = pTooltip;
		if (!"".equals(tooltip))
		{
			TagRenderer.writeAttribute(out, "title", tooltip, encode);
		}

		// A label with an icon gets no class attribute at all, not an empty one.
		if (!pHasIcon)
		{
			StringBuffer labelClass = new StringBuffer();
			labelClass.append("urLblStd");
			TagRenderer.writeAttribute(out, "class", labelClass, encode);

		}
		// Style order is visibility, width, white-space. For example, BLANK, width "80px" and
		// wrapping off give "visibility:hidden;width:80px;white-space:nowrap;".
		if (!pWrapping)
		{
			String nowrapValue = "nowrap";
			_style_collector.append("white-space:").append(nowrapValue).append(
					";");
		}

		if (_style_collector.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		// The design-bar image is written for every label, whatever pHasIcon says. Its src is the
		// system style path followed by a fixed relative file path.
		TagRenderer.writeBeginTag(out, "img");

		String borderValue = String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", borderValue, encode);

		String srcValue = pSystem.getStylePath()
				+ "/common/label/3x1_label_designbar.gif?7.0.0.0.0";
		TagRenderer.writeAttribute(out, "src", srcValue, encode);

		StringBuffer imgClass = new StringBuffer();

		imgClass.append("urLblBtnImg");

		TagRenderer.writeAttribute(out, "class", imgClass, encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

		this.renderLabelContentFragment(manager, pControl, pText, pRequired,
				pRequiredIndicatorTooltip, pTextDirection);

		TagRenderer.writeEndTag(out, "label");

	}

	public void renderLabelContentFragment(IRenderManager manager,
			IControl pControl, String pText, boolean pRequired,
			String pRequiredIndicatorTooltip,
			ForcedTextDirection pTextDirection)
	{
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		boolean encode = false;
		// A fresh UrBaseRenderer writes the text with its forced direction. pText arrives already
		// encoded when the caller requested it.
		UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
		pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl,
				pTextDirection, pText);

		// A required label gets a urLblReq span with a space and "*". Its title is written only
		// for a non-empty indicator tooltip.
		if (pRequired)
		{
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urLblReq", encode);
			String tooltipValue = pRequiredIndicatorTooltip;
			if (!"".equals(tooltipValue))
			{
				TagRenderer.writeAttribute(out, "title", tooltipValue, encode);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			out.write(String.valueOf("*"));
			TagRenderer.writeEndTag(out, "span");
		}

	}

}
