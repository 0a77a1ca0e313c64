/*
 * Writes the HTML for a combo box placed in a toolbar. render reads the IToolbarComboBox
 * properties, brackets the output in control-marker comments when marking is enabled, and hands
 * everything to renderToolbarComboBoxFragment. The fragment opens an outer nowrap span with a
 * "-tbar"-suffixed id, adds an optional label span, and then wraps the markup produced by
 * ComboBoxRenderer.renderComboBoxFragment in an item span. All output goes through the manager's
 * writer in document order, so the nested spans are closed in reverse of their opening.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IToolbarComboBox;
import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class ToolbarComboBoxRenderer extends AbstractRenderer {

    public void render(final IControl element,final  IRenderManager manager)
    {
        IToolbarComboBox pControl = (IToolbarComboBox) element;
        PrintWriter out = manager.getWriter();

        // Handle control marker
        String name = element.getClass().getName();
        // Keeps only the simple class name for the marker; a name without '.' is kept whole
        // because lastIndexOf returns -1.
        name = name.substring(name.lastIndexOf('.') + 1);
        // Read once so the closing marker is written exactly when the opening one was.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
                out.print("<!--URC:");
                out.print(name);
                out.print("-->");
        }

        // write fragment
        renderToolbarComboBoxFragment(manager,
                               pControl,
                               pControl.getId(),
                               pControl.getName(),
                               pControl.getWidth(),
                               pControl.getEnabled(),
                               pControl.getReadonly(),
                               pControl.getInvalid(),
                               pControl.getBehavior(),
                               pControl.getAllowVirtualTyping(),
                               pControl.getItemListBoxId(),
                               pControl.getKey(),
                               pControl.getHasIconColumn(),
                               pControl.getIconSrc(),
                               pControl.getDisabledIconSrc(),
                               pControl.getValue(),
                               pControl.getItemCount(),
                               pControl.getTextDirection(),
                               pControl.getVisibility(),
                               pControl.getShowLabel(),
                               pControl.getLabelText(),
                               pControl.getTooltip());

        // Handle control marker
        if (markControls) {
                out.print("<!--/URC-->");
        }
    }

    /**
     * Renders the fragment of a ToolbarComboBox
     */
    public void renderToolbarComboBoxFragment(IRenderManager manager,
                                       IControl pControl,
                                       String pId,
                                       String pName,
                                       String pWidth,
                                       boolean pEnabled,
                                       boolean pReadonly,
                                       boolean pInvalid,
                                       ComboBoxBehavior pBehavior,
                                       boolean pAllowVirtualTyping,
                                       String pItemListBoxId,
                                       String pKey,
                                       boolean pHasIconColumn,
                                       String pIconSrc,
                                       String pDisabledIconSrc,
                                       String pValue,
                                       int pItemCount,
                                       ForcedTextDirection pTextDirection,
                                       Visibility pVisibility,
                                       boolean pShowLabel,
                                       String pLabelText,
                                       String pTooltip) {

        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;
        String classValue = null;
        String idValue = null;
        //Start writing ToolbarComboBox
        TagRenderer.writeBeginTag(out, "span");

        // Replaces the buffer created above; the outer span's declarations start from empty.
        _style_collector = new StringBuffer();
        // style
        String whiteSpaceValue = "nowrap";
        // nowrap keeps the label and the combo box on one line in the toolbar.
        _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
        // style visibility
        if (pVisibility == Visibility.BLANK) {
            // BLANK hides the item while keeping its space, so neighbouring toolbar items do not
            // shift.
            String visibilityValue = "hidden";
            _style_collector.append("visibility:").append(visibilityValue).append(";");
        }

        //Id
        idValue = pId + "-tbar";
        if (!"-tbar".equals(idValue)) {
            TagRenderer.writeAttribute(out, "id", idValue, encode);
        }

        //style
        if (_style_collector.length() != 0) {
            // Always written, since white-space is collected unconditionally above.
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        // The label sits in its own span, which gets a title only when the tooltip is non-empty.
        if (pShowLabel) {
            // Label will be displayed
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urTbarItmLbl", encode);
            {
            {
                classValue = pTooltip;
                if (!"".equals(classValue)) {
                        TagRenderer.writeAttribute(out, "title", classValue, encode);
                }
            }
            }
            TagRenderer.writeTagRightChar(out);
            // <label>
            TagRenderer.writeBeginTag(out, "label");
            // The class is built by suffixes: invalid adds "Inv" and disabled adds "Dsbl". For
            // example, an invalid disabled combo box gives "urTbarLblInvDsbl", and a valid enabled
            // one gives "urTbarLbl".
            StringBuffer labelClass = new StringBuffer();
            labelClass.append("urTbarLbl");
            if (pInvalid) {
                    labelClass.append("Inv");
            }
            if (!pEnabled) {
                    labelClass.append("Dsbl");
            }
            TagRenderer.writeAttribute(out, "class", labelClass, encode);
            // The label's for points at the plain pId, the same id passed to ComboBoxRenderer
            // below, not at the suffixed outer span id.
            classValue = pId;
            TagRenderer.writeAttribute(out, "for", classValue, encode);
            TagRenderer.writeTagRightChar(out);
            // String.valueOf writes "null" rather than failing when no label text is set.
            out.write(String.valueOf(pLabelText));
            TagRenderer.writeEndTag(out, "label");
            TagRenderer.writeEndTag(out, "span");
        }
        // <span>
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);
        TagRenderer.writeTagRightChar(out);

        ComboBoxRenderer pComboBoxRenderer = new ComboBoxRenderer();
        // A new ComboBoxRenderer is created for each call and writes into the same writer, inside
        // the item span. The toolbar values are forwarded in the order renderComboBoxFragment
        // expects, with fixed false values inserted at three positions. The tooltip reaches both
        // the label span and the combo box. Both spans opened here are closed after it returns.
        pComboBoxRenderer.renderComboBoxFragment(manager,
                                                 pControl,
                                                 pId,
                                                 pName,
                                                 pWidth,
                                                 pEnabled,
                                                 pReadonly,
                                                 pInvalid,
                                                 false,
                                                 pBehavior,
                                                 pAllowVirtualTyping,
                                                 pItemListBoxId,
                                                 pKey,
                                                 pHasIconColumn,
                                                 pIconSrc,
                                                 pDisabledIconSrc,
                                                 pValue,
                                                 pItemCount,
                                                 pTextDirection,
                                                 pVisibility,
                                                 pTooltip,
                                                 false,
                                                 false);

        // </span>
        TagRenderer.writeEndTag(out, "span");

        //</span>
        TagRenderer.writeEndTag(out, "span");
    }

}
