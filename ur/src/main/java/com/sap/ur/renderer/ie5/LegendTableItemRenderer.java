/*
 * Renders one table-cell legend entry as a spacer image whose class encodes a table cell semantic
 * colour, followed by its label. render takes the semantic colour, text and direction from the
 * control and calls renderLegendTableItemFragment. When control marking is on, the output is
 * wrapped in URC marker comments. The fragment writes the img element with ct, src and class, then
 * hands the label to a new TextViewRenderer, so the box always comes before the text.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegendTableItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class LegendTableItemRenderer extends AbstractRenderer
{
    /**
     * Casts pElement to ILegendTableItem, so any other control type causes a ClassCastException
     * before anything is written.
     */
    public void render(IControl pElement, IRenderManager pRenderManager)
    {
        ILegendTableItem pControl = (ILegendTableItem) pElement;
        PrintWriter out = pRenderManager.getWriter();

        // Fetch the class name of the current control
        String className = pElement.getClass().getName();
        // Reduces the fully qualified class name to its simple name for the marker comment; for
        // example, "x.y.LegendTableItem" becomes "LegendTableItem".
        className = className.substring(className.lastIndexOf('.') + 1);

        boolean isControlMarkingEnabled =
            pRenderManager.getRenderContext().getIsControlMarkingEnabled();

        if (isControlMarkingEnabled)
        {
            out.print("<!--URC:" + className + "-->");
        }

        renderLegendTableItemFragment(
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
     * Public entry point that draws the legend box from plain values, with the control passed only
     * to the text view. It works like the date-navigator legend item but uses
     * TableViewCellSemanticColor with a different class base, and every attribute write passes
     * encode as false.
     */
    public void renderLegendTableItemFragment(
        IRenderManager pRenderManager,
        IControl pControl,
        TableViewCellSemanticColor pSemanticColor,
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
        String urlTagPattern = "LegendTableItem";
        TagRenderer.writeAttribute(out, "ct", urlTagPattern, encode);

        // SRC
        String src = pSystem.getSpaceGif();
        // The src is the system's space gif; only the class attribute built next sets the look of
        // the box.
        TagRenderer.writeAttribute(out, "src", src, encode);

        // CLASS
        classCollector = new StringBuffer();
        classCollector.append("urLegBox");
        classCollector.append(" ");
        // Every branch below appends its suffix directly to "urSTbvCell" with no separator, so the
        // colour becomes part of that one class token.
        classCollector.append("urSTbvCell");

        // Each enum constant is compared by identity and at most one branch matches, so the order
        // of the branches does not change the result. NEGATIVE gives "urLegBox urSTbvCellNeg",
        // GROUP_LEVEL2 gives "urLegBox urSTbvCellGrpLvl2", and MARKED gives "urLegBox
        // urSTbvCellMarked".
        if (pSemanticColor == TableViewCellSemanticColor.NEGATIVE)
        {
            classCollector.append("Neg");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.POSITIVE)
        {
            classCollector.append("Pos");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.TOTAL)
        {
            classCollector.append("Tot");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL)
        {
            classCollector.append("Subtot");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL_LIGHT)
        {
            classCollector.append("SubtotLight");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_DARK)
        {
            classCollector.append("BadDark");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_MEDIUM)
        {
            classCollector.append("BadMedium");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_LIGHT)
        {
            classCollector.append("BadLight");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_DARK)
        {
            classCollector.append("CritDark");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM)
        {
            classCollector.append("CritMedium");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_LIGHT)
        {
            classCollector.append("CritLight");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_DARK)
        {
            classCollector.append("GoodDark");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_MEDIUM)
        {
            classCollector.append("GoodMedium");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_LIGHT)
        {
            classCollector.append("GoodLight");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.GROUP_HIGHLIGHTED)
        {
            classCollector.append("GrpHL");
        }
        else if (pSemanticColor
            == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT)
        {
            classCollector.append("GrpHLLight");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.KEY_MEDIUM)
        {
            classCollector.append("KeyMedium");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL1)
        {
            classCollector.append("GrpLvl1");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL2)
        {
            classCollector.append("GrpLvl2");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL3)
        {
            classCollector.append("GrpLvl3");
        }
        else if (pSemanticColor == TableViewCellSemanticColor.MARKED)
        {
            classCollector.append("Marked");
        }

        // A value that matches no branch, or null, leaves the class as "urLegBox urSTbvCell" with
        // no colour suffix.
        TagRenderer.writeAttribute(out, "class", classCollector, encode);

        // END TAG
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TextViewRenderer pTextViewRenderer = new TextViewRenderer();

        // The label goes in both text arguments and uses the legend design, default semantic
        // colour, native layout, left alignment and the caller's text direction. Visibility is
        // fixed to VISIBLE, so this item has no hidden state of its own.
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
