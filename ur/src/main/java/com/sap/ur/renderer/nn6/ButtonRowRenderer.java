/*
 * Writes a horizontal row of buttons as a div whose children are the buttons, each wrapped in its
 * own span. render reads the id, the button collection and the visibility from the IButtonRow,
 * optionally wraps the output in control-marking comments, and calls renderButtonRowFragment. Each
 * button is rendered back through the render manager, so it gets whatever renderer the manager
 * assigns to it.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IButton;
import com.sap.ur.controls.IButtonRow;
import com.sap.ur.controls.IControl;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * The renderer class for the <code>ButtonRow</code>.
 * 
 */
public class ButtonRowRenderer extends AbstractRenderer {

    // ///////////////////////////////////////////////////////////////////////////
    // methods
    // ///////////////////////////////////////////////////////////////////////////

    /**
     * Renders the ButtonRow on the given RenderManager.
     * 
     * @param control
     *            interface to get the informations for the UIElement
     * @param renderManager
     *            the renderManager
     */
    public void render(IControl control, IRenderManager renderManager) {
        // control alias for this class
        IButtonRow pControl = (IButtonRow) control;
        // get the writer from the renderManager
        PrintWriter out = renderManager.getWriter();
        // get the type of the control
        String sConName = control.getClass().getName();
        // Reduces the fully qualified class name to the part after the last dot; a name without a
        // dot is kept whole.
        sConName = sConName.substring(sConName.lastIndexOf('.') + 1);
        // fetch the control marking flag
        boolean isControlMarkingEnabled = renderManager.getRenderContext().getIsControlMarkingEnabled();
        // check if "ControlMarking" is enabled
        if (isControlMarkingEnabled) {
            // begin element for controlMarking
            out.print("<!--URC:" + sConName + "-->");
        }
        // render the button row
        this.renderButtonRowFragment(renderManager, pControl, pControl.getId(), pControl.getButtons(), pControl
                .getVisibility());
        // check if "ControlMarking" is enabled
        if (isControlMarkingEnabled) {
            // end element for controlMarking
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders the ButtonRow fragment on the given RenderManager.
     * 
     * @param renderManager
     *            the render manager
     * @param pControl
     *            interface to get the informations for the UIElement
     * @param pId
     *            id of the button row
     * @param pButtons
     *            the collection of buttons for the button row
     * @param pVisibility
     *            visibility of the button row
     */
    public void renderButtonRowFragment(IRenderManager renderManager, IControl pControl, String pId,
            ICollection pButtons, Visibility pVisibility) {
        String sValue;
        renderManager.getSystemObject();
        PrintWriter out = renderManager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        // creates important objects
        boolean encode = false;
        // The outer div carries ct "ButtonRow", the id when it is non-empty, and a style that
        // always includes white-space:nowrap so the buttons stay on one line. BLANK visibility
        // adds visibility:hidden in front, giving "visibility:hidden;white-space:nowrap;".
        TagRenderer.writeBeginTag(out, "div");
        _style_collector = new StringBuffer();
        // check for button row visibility
        if (pVisibility == Visibility.BLANK) {
            // Hides the button row
            sValue = "hidden";
            _style_collector.append("visibility:").append(sValue).append(";");
            // no wrapping of the button row content
            sValue = "nowrap";
            _style_collector.append("white-space:").append(sValue).append(";");
        } else {
            // no wrapping of the button row content
            sValue = "nowrap";
            _style_collector.append("white-space:").append(sValue).append(";");
        }
        // write the customized type
        sValue = "ButtonRow";
        TagRenderer.writeAttribute(out, "ct", sValue, encode);
        // writes the "id" attribute
        sValue = pId;
        if (!"".equals(sValue)) {
            TagRenderer.writeAttribute(out, "id", sValue, encode);
        }
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        // render the buttons inside a button row
        ListIterator iter = pButtons.getListIterator();
        // Buttons are emitted in collection order, and an empty collection yields an empty div.
        // Every element must be an IButton, because the cast below throws ClassCastException
        // otherwise.
        while (iter.hasNext()) {
            IButton pItem = (IButton) iter.next();
            // each button is wrapped in its own span
            TagRenderer.writeBeginTag(out, "span");
            // writes the style class
            sValue = "urBtnRow";
            TagRenderer.writeAttribute(out, "class", sValue, encode);
            TagRenderer.writeTagRightChar(out);
            // writes the item
            if (null != pItem) {
                // A null element still produces an empty span with class urBtnRow, so the number
                // of spans always equals the number of elements.
                renderManager.render(pItem);
            }
            TagRenderer.writeEndTag(out, "span");
        }
        // end of the current button-row
        TagRenderer.writeEndTag(out, "div");
    }

}
