/*
 * Writes the HTML for a combo box placed in a toolbar. render copies the IToolbarComboBox
 * properties, passes them to renderToolbarComboBoxFragment, and can wrap the output in URC marker
 * comments. The fragment opens a nowrap outer span and adds an optional label whose for attribute
 * is the field's id. It then wraps the field in an urTbarItm span and leaves the field's own
 * markup to ComboBoxRenderer.renderComboBoxFragment.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IToolbarComboBox;
import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Class for rendering ToolbarComboBox strings.
 * Renderer.
 */
public class ToolbarComboBoxRenderer extends AbstractRenderer {
    public ToolbarComboBoxRenderer() {
    }

    /**
     * element must be an IToolbarComboBox, or the cast throws ClassCastException.
     */
    public void render(IControl element, IRenderManager manager) {
        IToolbarComboBox pControl = (IToolbarComboBox) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Simple class name for the marker comment, e.g. "a.b.Foo" gives "Foo".
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        String _name;
        String _width;
        boolean _enabled;
        boolean _readonly;
        boolean _invalid;
        ComboBoxBehavior _behavior;
        boolean _allowvirtualtyping;
        String _itemlistboxid;
        String _key;
        boolean _hasiconcolumn;
        String _iconsrc;
        String _disablediconsrc;
        String _value;
        int _itemcount;
        ForcedTextDirection _textdirection;
        Visibility _visibility;
        boolean _showlabel;
        String _labeltext;
        String _tooltip;

        _name = pControl.getName();
        _width = pControl.getWidth();
        _enabled = pControl.getEnabled();
        _readonly = pControl.getReadonly();
        _invalid = pControl.getInvalid();
        _behavior = pControl.getBehavior();
        _allowvirtualtyping = pControl.getAllowVirtualTyping();
        _itemlistboxid = pControl.getItemListBoxId();
        _key = pControl.getKey();
        _hasiconcolumn = pControl.getHasIconColumn();
        _iconsrc = pControl.getIconSrc();
        _disablediconsrc = pControl.getDisabledIconSrc();
        _value = pControl.getValue();
        _itemcount = pControl.getItemCount();
        _textdirection = pControl.getTextDirection();
        _visibility = pControl.getVisibility();
        _showlabel = pControl.getShowLabel();
        _labeltext = pControl.getLabelText();
        _tooltip = pControl.getTooltip();

        // The control is passed through so that the inner combo box renderer receives it too.
        renderToolbarComboBoxFragment(manager, pControl, pControl.getId(), _name, _width, _enabled, _readonly,
                                      _invalid, _behavior, _allowvirtualtyping, _itemlistboxid, _key,
                                      _hasiconcolumn, _iconsrc, _disablediconsrc, _value, _itemcount, _textdirection,
                                      _visibility, _showlabel, _labeltext, _tooltip);
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Can be called directly with explicit values; most of them, including visibility and tooltip,
     * are forwarded unchanged to the inner combo box.
     */
    public void renderToolbarComboBoxFragment(IRenderManager manager, IControl pControl, String pId, String pName,
                                              String pWidth, boolean pEnabled, boolean pReadonly, boolean pInvalid,
                                              ComboBoxBehavior pBehavior, boolean pAllowVirtualTyping,
                                              String pItemListBoxId, String pKey, boolean pHasIconColumn,
                                              String pIconSrc, String pDisabledIconSrc, String pValue, int pItemCount,
                                              ForcedTextDirection pTextDirection, Visibility pVisibility,
                                              boolean pShowLabel, String pLabelText, String pTooltip) {

        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "span");
        //always compute style attribute values
        _style_collector = new StringBuffer();
        // The outer span always gets white-space:nowrap so the label and the field stay on one
        // line; Visibility.BLANK appends to it, giving "white-space:nowrap;visibility:hidden;".
        String whiteSpaceValue = "nowrap";
        _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
        if (pVisibility == Visibility.BLANK) {
            String visibilityValue = "hidden";
            _style_collector.append("visibility:").append(visibilityValue).append(";");
        }

        // The outer id is pId plus "-tbar", e.g. "cb1" gives "cb1-tbar"; an empty pId yields just
        // "-tbar", and then no id is written.
        String tbarId = new StringBuffer().append(pId).append("-tbar").toString();
        if (!("-tbar".equals(tbarId))) {
            TagRenderer.writeAttribute(out, "id", tbarId, encode);
        }

        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        // The label is rendered only when pShowLabel is set. Its tooltip goes on the wrapping
        // span, and an empty tooltip writes no title.
        if (pShowLabel) {
            TagRenderer.writeBeginTag(out, "span");
            String itemlabelClass = "urTbarItmLbl";
            TagRenderer.writeAttribute(out, "class", itemlabelClass, encode);
            String titleText = pTooltip;
            if (!("".equals(titleText))) {
                TagRenderer.writeAttribute(out, "title", titleText, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "label");
            // Suffixes are appended in a fixed order, so an invalid disabled field gets
            // urTbarLblInvDsbl and a valid enabled one gets plain urTbarLbl.
            StringBuffer labelClass = new StringBuffer();
            labelClass.append("urTbarLbl");
            if (pInvalid) {
                labelClass.append("Inv");
            }
            if (!(pEnabled)) {
                labelClass.append("Dsbl");
            }

            TagRenderer.writeAttribute(out, "class", labelClass, encode);

            // for points at pId, the same id that is passed to the inner combo box renderer.
            String labelFor = pId;
            TagRenderer.writeAttribute(out, "for", labelFor, encode);

            TagRenderer.writeTagRightChar(out);

            out.write(String.valueOf(pLabelText));
            TagRenderer.writeEndTag(out, "label");
            TagRenderer.writeEndTag(out, "span");
        }
        TagRenderer.writeBeginTag(out, "span");
        String itemClass = "urTbarItm";
        TagRenderer.writeAttribute(out, "class", itemClass, encode);
        TagRenderer.writeTagRightChar(out);

        // The field markup comes entirely from ComboBoxRenderer; this call passes literal false
        // for three of its flags instead of taking values from the control.
        ComboBoxRenderer pComboBoxRenderer = new ComboBoxRenderer();
        pComboBoxRenderer.renderComboBoxFragment(manager, pControl, pId, pName, pWidth, pEnabled, pReadonly, pInvalid,
                                                 false, pBehavior, pAllowVirtualTyping, pItemListBoxId, pKey,
                                                 pHasIconColumn, pIconSrc, pDisabledIconSrc, pValue, pItemCount,
                                                 pTextDirection, pVisibility, pTooltip, false, false);

        // Closes the urTbarItm span and then the outer nowrap span, so the label and the field end
        // up as siblings inside it.
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "span");
    }
}
