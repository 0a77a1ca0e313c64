/*
 * Renders one legend entry of a date navigator. render wraps the output in optional marker
 * comments and passes the item's semantic color, text and text direction to the fragment method.
 * The fragment writes a spacer image whose CSS class encodes the day design, then hands the text
 * to TextViewRenderer, so the colored box always comes before its label on the same writer.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegendDateNavigatorItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DateNavigatorDayDesign;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class LegendDateNavigatorItemRenderer extends AbstractRenderer
{
	public void render(IControl element, IRenderManager manager)
	{
		ILegendDateNavigatorItem pControl = (ILegendDateNavigatorItem) element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}

		this.renderLegendDateNavigatorItemFragment(manager, pControl, pControl
				.getSemanticColor(), pControl.getText(), pControl
				.getTextDirection());

		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}

	public void renderLegendDateNavigatorItemFragment(IRenderManager manager,
			IControl pControl, DateNavigatorDayDesign pSemanticColor,
			String pText, ForcedTextDirection pTextDirection)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "img");

		String ct = "LegendDateNavigatorItem";
		TagRenderer.writeAttribute(out, "ct", ct, encode);
		// The image source is the system's spacer graphic; the box's look comes only from its
		// class.
		String spaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spaceGif, encode);

		StringBuffer classValue = new StringBuffer();
		classValue.append("urLegBox");

		// The class starts as urLegBox urCal and gets a design suffix, e.g. TODAY gives urLegBox
		// urCalTod and SELECTED5 gives urLegBox urCalDaySelNot; any other design, including null,
		// keeps the bare urCal.
		classValue.append(" ");
		classValue.append("urCal");
		if (pSemanticColor == DateNavigatorDayDesign.DISABLED)
		{
			classValue.append("Ina");
		}
		else if (pSemanticColor == DateNavigatorDayDesign.TODAY)
		{
			classValue.append("Tod");
		}
		else if (pSemanticColor == DateNavigatorDayDesign.SELECTED1)
		{
			classValue.append("DayIt1Emp");
		}
		else if (pSemanticColor == DateNavigatorDayDesign.SELECTED2)
		{
			classValue.append("DayIt2Emp");
		}
		else if (pSemanticColor == DateNavigatorDayDesign.SELECTED3)
		{
			classValue.append("DayIt3Emp");
		}
		else if (pSemanticColor == DateNavigatorDayDesign.SELECTED4)
		{
			classValue.append("DayIt4Emp");
		}
		else if (pSemanticColor == DateNavigatorDayDesign.SELECTED5)
		{
			classValue.append("DaySelNot");
		}

		TagRenderer.writeAttribute(out, "class", classValue, encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

		// A new TextViewRenderer draws the label with legend design, default semantic color,
		// native layout, left alignment and visible visibility; only the item's text and direction
		// come from the control.
		TextViewRenderer pTextViewRenderer = new TextViewRenderer();
		pTextViewRenderer.renderTextViewFragment(manager, pControl, "", pText,
				pText, false, false, TextViewDesign.LEGEND,
				TextViewSemanticColor.DEFAULT, TextViewLayout.NATIVE, false,
				false, "", HorizontalAlign.LEFT, pTextDirection,
				Visibility.VISIBLE, "");

	}

}
