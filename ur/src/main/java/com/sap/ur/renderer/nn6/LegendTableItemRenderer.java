/*
 * Renders one legend entry as an HTML img that carries a colour class, followed by its text, which
 * is handed to TextViewRenderer. render reads the control's semantic colour, text and text
 * direction and passes them to renderLegendTableItemFragment. When the render context enables
 * control marking, it wraps that output in URC comment markers. The fragment writes only through
 * the render manager's writer, so output appears in call order: first the image, then the text
 * view.
 */
package com.sap.ur.renderer.nn6;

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

public class LegendTableItemRenderer extends AbstractRenderer {
    /**
     * Entry point called with the control to draw. The cast throws ClassCastException if the
     * element is not an ILegendTableItem.
     */
    public void render(IControl pElement, IRenderManager pRenderManager) {
        ILegendTableItem pControl = (ILegendTableItem)pElement;
        PrintWriter out = pRenderManager.getWriter();

        // Strips the package from the runtime class name, so com.example.LegendTableItem becomes
        // LegendTableItem. When there is no dot, lastIndexOf gives -1, the substring starts at 0,
        // and the whole name is kept.
        String className = pElement.getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);

        boolean isMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        // The opening and closing markers both depend on the flag read once above, so they match
        // each other around the fragment.
        if (isMarkingEnabled) {
            out.print("<!--URC:" + className + "-->");
        }

        renderLegendTableItemFragment(pRenderManager, pControl, pControl.getSemanticColor(), pControl.getText(), pControl.getTextDirection());

        if (isMarkingEnabled) {
            out.print("<!--/URC-->");
        }
    }


    /**
     * Public so that other renderers can emit a legend entry from explicit values. pControl is
     * used here only to pass on to the text view.
     */
    public void renderLegendTableItemFragment(IRenderManager pRenderManager, IControl pControl, TableViewCellSemanticColor pSemanticColor, String pText, ForcedTextDirection pTextDirection) {
        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer style = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "img");

        String ct = "LegendTableItem";
        TagRenderer.writeAttribute(out, "ct", ct, encode);

        // The image source is the system's spacer image, so the visible box comes from the CSS
        // classes rather than from image content.
        String src = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", src, encode);

        // The class list is the fixed urLegBox plus urSTbvCell with a suffix per colour. For
        // example, NEGATIVE gives urLegBox urSTbvCellNeg and GROUP_LEVEL2 gives urLegBox
        // urSTbvCellGrpLvl2. Any other value, null included, matches no branch and leaves plain
        // urSTbvCell.
        StringBuffer clazz = new StringBuffer();
        clazz.append("urLegBox");
        clazz.append(" ");
        clazz.append("urSTbvCell");
        if (pSemanticColor == TableViewCellSemanticColor.NEGATIVE) {
            clazz.append("Neg");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.POSITIVE) {
            clazz.append("Pos");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.TOTAL) {
            clazz.append("Tot");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL) {
            clazz.append("Subtot");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
            clazz.append("SubtotLight");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_DARK) {
            clazz.append("BadDark");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
            clazz.append("BadMedium");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_LIGHT) {
            clazz.append("BadLight");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
            clazz.append("CritDark");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
            clazz.append("CritMedium");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
            clazz.append("CritLight");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_DARK) {
            clazz.append("GoodDark");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
            clazz.append("GoodMedium");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
            clazz.append("GoodLight");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
            clazz.append("GrpHL");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
            clazz.append("GrpHLLight");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.KEY_MEDIUM) {
            clazz.append("KeyMedium");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL1) {
            clazz.append("GrpLvl1");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL2) {
            clazz.append("GrpLvl2");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL3) {
            clazz.append("GrpLvl3");
        } else
        if (pSemanticColor == TableViewCellSemanticColor.MARKED) {
            clazz.append("Marked");
        }

        // Attributes are written between writeBeginTag and writeTagRightChar, so a new attribute
        // for the image belongs above that call.
        TagRenderer.writeAttribute(out, "class", clazz, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        // The text is rendered after the closed image with an empty id, formatting off, no newline
        // or wrapping, LEGEND design, left alignment and the caller's text direction. pText is
        // passed both as the text and as the text before formatting.
        TextViewRenderer pTextViewRenderer = new TextViewRenderer();
        pTextViewRenderer.renderTextViewFragment(
        		pRenderManager, // pRenderManager
                pControl, // pControl
                "", // pId
                pText, // pText
                pText, // pTextBeforeFormat
                false, // pFormattingEnabled
                false, // pNewline
                TextViewDesign.LEGEND, // pDesign
                TextViewSemanticColor.DEFAULT, // pSemanticColor
                TextViewLayout.NATIVE, // pLayout
                false, // pGreyed
                false, // pWrapping
                "", // pAccessibleText
                HorizontalAlign.LEFT, // pTextAlign
                pTextDirection, // pTextDirection
                Visibility.VISIBLE,
                ""
        		);
    }
}
