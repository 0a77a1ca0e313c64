/*
 * Renders one date-navigator legend entry as a spacer image carrying a colour class, followed by
 * its label text. render reads the semantic colour, text and text direction from the control and
 * passes them to renderLegendDateNavigatorItemFragment. When control marking is on, it wraps the
 * output in URC marker comments. The fragment writes the img element first and then delegates the
 * label to a new TextViewRenderer, so the colour box always comes before the text.
 */
package com.sap.ur.renderer.ie5;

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
    /**
     * Casts pElement to ILegendDateNavigatorItem, so it fails with ClassCastException for any
     * other control type.
     */
    public void render(IControl pElement, IRenderManager pRenderManager)
    {
        ILegendDateNavigatorItem pControl = (ILegendDateNavigatorItem) pElement;
        PrintWriter out = pRenderManager.getWriter();

        // Fetch the class name of the current control
        String className = pElement.getClass().getName();
        // Keeps only the text after the last dot, so "a.b.Item" becomes "Item"; a name with no dot
        // stays whole, since lastIndexOf gives -1 and the substring starts at 0.
        className = className.substring(className.lastIndexOf('.') + 1);

        boolean isControlMarkingEnabled =
            pRenderManager.getRenderContext().getIsControlMarkingEnabled();

        // The opening and closing markers use the same flag, read once, so a marker is never left
        // unpaired.
        if (isControlMarkingEnabled)
        {
            out.print("<!--URC:" + className + "-->");
        }

        renderLegendDateNavigatorItemFragment(
            pRenderManager,
            pControl,
            pControl.getSemanticColor(),
            pControl.getText(),
            pControl.getTextDirection());

        if (isControlMarkingEnabled)
        {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Public, so a caller can draw this legend box from plain values without an
     * ILegendDateNavigatorItem control; every attribute write passes encode as false.
     */
    public void renderLegendDateNavigatorItemFragment(
        IRenderManager pRenderManager,
        IControl pControl,
        DateNavigatorDayDesign pSemanticColor,
        String pText,
        ForcedTextDirection pTextDirection)
    {
        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer classCollector = new StringBuffer();
        boolean encode = false;

        // BEGIN TAG
        TagRenderer.writeBeginTag(out, "img");

        // CT
        String urlTagPattern = "LegendDateNavigatorItem";
        TagRenderer.writeAttribute(out, "ct", urlTagPattern, encode);

        // SRC
        String src = pSystem.getSpaceGif();
        // The image source is the system's space gif; the visible colour comes only from the class
        // attribute built below.
        TagRenderer.writeAttribute(out, "src", src, encode);

        // CLASS
        classCollector = new StringBuffer();
        classCollector.append("urLegBox");
        classCollector.append(" ");
        classCollector.append("urCal");

        // Appends one suffix to the base "urCal", so DISABLED yields "urLegBox urCalIna" and
        // SELECTED5 yields "urLegBox urCalDaySelNot".
        if (pSemanticColor == DateNavigatorDayDesign.DISABLED)
        {
            classCollector.append("Ina");
        }
        else if (pSemanticColor == DateNavigatorDayDesign.TODAY)
        {
            classCollector.append("Tod");
        }
        else if (pSemanticColor == DateNavigatorDayDesign.SELECTED1)
        {
            classCollector.append("DayIt1Emp");
        }
        else if (pSemanticColor == DateNavigatorDayDesign.SELECTED2)
        {
            classCollector.append("DayIt2Emp");
        }
        else if (pSemanticColor == DateNavigatorDayDesign.SELECTED3)
        {
            classCollector.append("DayIt3Emp");
        }
        else if (pSemanticColor == DateNavigatorDayDesign.SELECTED4)
        {
            classCollector.append("DayIt4Emp");
        }
        else if (pSemanticColor == DateNavigatorDayDesign.SELECTED5)
        {
            classCollector.append("DaySelNot");
        }

        // Any value not matched above, null included, leaves the class as "urLegBox urCal".
        TagRenderer.writeAttribute(out, "class", classCollector, encode);

        // END TAG
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TextViewRenderer pTextViewRenderer = new TextViewRenderer();

        // The label is passed as both text arguments and drawn with the legend design, left
        // alignment, the given direction and always visible.
        pTextViewRenderer.renderTextViewFragment(
            pRenderManager,
            pControl,
            "",
            pText,
            pText,
            false,
            false,
            TextViewDesign.LEGEND,
            TextViewSemanticColor.DEFAULT,
            TextViewLayout.NATIVE,
            false,
            false,
            "",
            HorizontalAlign.LEFT,
            pTextDirection,
            Visibility.VISIBLE,
            "");
    }
}
