/*
 * Writes the HTML for a check box control to the render manager's writer. render reads every
 * property from the control and passes them to renderCheckBoxFragment, wrapping the output in
 * marker comments when control marking is on. When the text is a title, that method writes the
 * control part directly. Otherwise it wraps the control part in a one-row, two-cell table and
 * renders the label content control in the second cell. renderCheckBoxCtrlFragment writes an outer
 * span holding a checkbox input and its event handlers, then a system flag picks one of two
 * layouts: an img, a spacer span and a LabelRenderer label, or a label element holding an img and
 * the text. Everything goes to one shared writer in call order, so each tag must be closed in
 * reverse order of opening.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Declares no fields, so every value lives in locals of a single call. Helper renderers and
 * buffers are created anew on each call.
 */
public class CheckBoxRenderer extends AbstractRenderer {

    /**
     * Renderet a <code>CheckBox</code> element to display
     *  
     * @param  pControl control to be rendered
     * @param  manager render manager to be used for rendering
     */
    public void render(IControl pControl, IRenderManager manager) {

        // render accepts only ICheckBox controls; any other IControl makes this cast throw
        // ClassCastException before anything is written.
        ICheckBox pCheckBox=(ICheckBox)pControl;

        // Get the writer object to output the generated script
        PrintWriter out = manager.getWriter();

        // Reduces the class name to its simple form for the marker comment. For example,
        // "a.b.CheckBox" becomes "CheckBox". A name without a dot is kept whole, because
        // lastIndexOf returns -1 and substring(0) is the full string.
        String controlname = pCheckBox.getClass().getName();
        controlname = controlname.substring(controlname.lastIndexOf('.')+1);
        // The flag is read once and reused for the closing marker, so the opening and closing
        // comments are either both written or both left out.
        boolean isMarkingEnabled = manager.getRenderContext().getIsControlMarkingEnabled();
        if (isMarkingEnabled) {
            out.print("<!--URC:"+controlname+"-->");
        }

        //render control
        renderCheckBoxFragment(manager, pCheckBox,
                               pCheckBox.getId(),
                               pCheckBox.getName(),
                               pCheckBox.getChecked(),
                               pCheckBox.getEnabled(),
                               pCheckBox.getReadonly(),
                               pCheckBox.getText(),
                               pCheckBox.getIsTextTitle(),
                               pCheckBox.getLabelContent(),
                               pCheckBox.getTooltip(),
                               pCheckBox.getInvalid(),
                               pCheckBox.getValue(),
                               pCheckBox.getTextDirection(),
                               pCheckBox.getVisibility());

        // Closes the marker opened above, after all of the control's markup, including any label
        // content rendered through the manager.
        if (isMarkingEnabled) {
            out.print("<!--/URC-->");
        }

    }

    /**
     * Renderet a <code>CheckBox</code> element to display
     *  
     * @param  pControl control to be rendered
     * @param  manager render manager to be used for rendering
     * @param  pId control id to be used for rendering
     * @param  pName name to be used for rendering
     * @param  pChecked checked state to be used for rendering
     * @param  pEnabled enabled state to be used for rendering
     * @param  pReadonly readonly state to be used for rendering
     * @param  pText text to be used for rendering
     * @param  pIsTextTitle to be used for rendering
     * @param  pLabelContent label content to be used for rendering
     * @param  pTooltip tooltip to be used for rendering
     * @param  pInvalid invalid state to be used for rendering
     * @param  pValue value to be used for rendering
     * @param  pTextDirection text direction to be used for rendering
     * @param  pVisibility visibility to be used for rendering
     */
    public void renderCheckBoxFragment(IRenderManager manager, IControl pControl,
                                       String pId,
                                       String pName,
                                       boolean pChecked,
                                       boolean pEnabled,
                                       boolean pReadonly,
                                       String pText,
                                       boolean pIsTextTitle,
                                       IControl pLabelContent,
                                       String pTooltip,
                                       boolean pInvalid,
                                       String pValue,
                                       ForcedTextDirection pTextDirection,
                                       Visibility pVisibility) {
    
        // Get workspace objects
        ISystem pSystem = manager.getSystemObject();
        // This is the same writer render used, so the fragment's markup follows the opening marker
        // directly.
        PrintWriter out = manager.getWriter();
    
        // Declare variables
        StringBuffer _style_collector = new StringBuffer();  // buffer to collect style properties
        // Passed as the last argument to writeAttribute for values built in this method.
        // Caller-supplied strings that are written elsewhere, such as the tooltip, pass true
        // instead.
        boolean encode=false;
    
        // Render control
        if (pIsTextTitle) {
            // With title text there is no table and pLabelContent is not rendered. The control
            // fragment then puts the "-r" id on its own outer span instead.
            renderCheckBoxCtrlFragment (manager, pControl,
                                        pId, pName, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pValue, pTextDirection, pVisibility);
        }
        else {
            // The table layout places the check box in the first cell and the label content in the
            // second. Zero padding, spacing and border keep the table from adding space or lines
            // of its own.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            _style_collector = new StringBuffer();
            // render attribute id=""
            String attr_value_id = (((new StringBuffer()).append(pId).append("-r")).toString());
            // The id is written only when pId is non-empty. For example, "cb1" gives id "cb1-r",
            // while an empty pId gives just "-r" and no id attribute. In this branch the table
            // carries the "-r" id; in the title branch the outer span does.
            if (!"-r".equals(attr_value_id)) {
                TagRenderer.writeAttribute(out, "id", attr_value_id, encode);
            }
            // Only BLANK adds a style. visibility:hidden hides the table but keeps its space in
            // the layout. No other Visibility value changes the output here.
            if (pVisibility==Visibility.BLANK) {
                // render css property visibility
                String css_property_value= "hidden";
                _style_collector.append("visibility:").append(css_property_value).append(";");
            }

            // render style="..."
            if (_style_collector.length()!=0) {
                // The style attribute is left out entirely when no property was collected.
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            // Ends the table's start tag, so every table attribute has to be written before this
            // call.
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "td");
            String attr_value_valign = "top";
            // Aligns the check box cell with the top of the row, so tall label content in the next
            // cell does not push the box down.
            TagRenderer.writeAttribute(out, "valign", attr_value_valign, encode);
            TagRenderer.writeTagRightChar(out);
    
            // Called with pIsTextTitle false, so the control fragment writes no "-r" id and no
            // LabelRenderer label. The only label in this layout is pLabelContent.
            renderCheckBoxCtrlFragment (manager, pControl,
                                        pId, pName, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pValue, pTextDirection, pVisibility);
            
            TagRenderer.writeEndTag(out, "td");
            
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "span");
            // The label content is wrapped in a span with class urFontStd.
            TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
            TagRenderer.writeTagRightChar(out);

            // render labelContent control
            if (pLabelContent != null) {
                // The manager looks up the label content's own renderer, which writes into the
                // same writer inside this span. A null label content leaves the span and cell
                // empty.
                manager.render(pLabelContent);
            }

            // The closing tags run in reverse of the opening order: span, td, tr, table.
            TagRenderer.writeEndTag(out, "span");
            
            TagRenderer.writeEndTag(out, "td");
            
            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "table");
        }
    }

    /**
     * Renderet a <code>CheckBox</code> element to display
     *  
     * @param  pControl control to be rendered
     * @param  manager render manager to be used for rendering
     * @param  pId control id to be used for rendering
     * @param  pName name to be used for rendering
     * @param  pChecked checked state to be used for rendering
     * @param  pEnabled enabled state to be used for rendering
     * @param  pReadonly readonly state to be used for rendering
     * @param  pText text to be used for rendering
     * @param  pIsTextTitle to be used for rendering
     * @param  pLabelContent label content to be used for rendering
     * @param  pTooltip tooltip to be used for rendering
     * @param  pInvalid invalid state to be used for rendering
     * @param  pValue value to be used for rendering
     * @param  pTextDirection text direction to be used for rendering
     * @param  pVisibility visibility to be used for rendering
     */
    public void renderCheckBoxCtrlFragment(IRenderManager manager, IControl pControl,
                                           String pId,
                                           String pName,
                                           boolean pChecked,
                                           boolean pEnabled,
                                           boolean pReadonly,
                                           String pText,
                                           boolean pIsTextTitle,
                                           IControl pLabelContent,
                                           String pTooltip,
                                           boolean pInvalid,
                                           String pValue,
                                           ForcedTextDirection pTextDirection,
                                           Visibility pVisibility) {
    
        // Get workspace objects
        ISystem pSystem = manager.getSystemObject();
        // Writes into the same writer as the caller, in the middle of whatever markup the caller
        // has open, such as the first table cell.
        PrintWriter out = manager.getWriter();
    
        // Declare variables
        StringBuffer _style_collector = new StringBuffer();  // buffer to collect style properties
        boolean encode=false;

        //  - Render span
        TagRenderer.writeBeginTag(out, "span");
        _style_collector = new StringBuffer();
        StringBuffer attr_value_class = new StringBuffer();;
        // getHasAdvancedAlignment picks the outer span class here. The same flag later adds " urV"
        // to the input class and chooses between the img-plus-LabelRenderer layout and the
        // label-element layout.
        if (pSystem.getHasAdvancedAlignment()) {
            attr_value_class.append("urImgCbgWhl1");
        }
        else {
            attr_value_class.append("urImgCbgWhl");
        }
        // The invalid class is added only when the control is enabled. An invalid but disabled box
        // gets no " urIlbBoxInv" on the span, although its input "st" still gets "i". For example,
        // with advanced alignment, invalid and enabled, the class is "urImgCbgWhl1 urIlbBoxInv".
        if (pInvalid && pEnabled != false) {
            attr_value_class.append(" urIlbBoxInv");
        }
        TagRenderer.writeAttribute(out, "class", attr_value_class, encode);
        if (pVisibility==Visibility.BLANK) {
            // render css property visibility
            String css_property_value= "hidden";
            _style_collector.append("visibility:").append(css_property_value).append(";");
        }
        // The "-r" id goes on this span only in the title-text case, because in the table layout
        // the table already carries it.
        if (pIsTextTitle) {
            // render attribute id=""
            String attr_value_id = (((new StringBuffer()).append(pId).append("-r")).toString());
            if (!"-r".equals(attr_value_id)) {
                TagRenderer.writeAttribute(out, "id", attr_value_id, encode);
            }
        }
        String attr_value_title = pTooltip;
        // The title is written only for a non-empty tooltip, and it is passed with encoding true
        // because the text comes from the caller.
        if (!"".equals(attr_value_title)) {
            // render attribute title=""
            TagRenderer.writeAttribute(out, "title", attr_value_title, true);
        }
        // render style="..."
        if (_style_collector.length()!=0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Ends the outer span's start tag. The span itself stays open until the last line of this
        // method.
        TagRenderer.writeTagRightChar(out);
        
        //  - Render input
        TagRenderer.writeBeginTag(out, "input");
        String attr_value_type = "checkbox";
        TagRenderer.writeAttribute(out, "type", attr_value_type, encode);
        StringBuffer attr_value_class2 = new StringBuffer();
        // With advanced alignment the class becomes "urImgCbgCbx urV"; otherwise it is just
        // "urImgCbgCbx".
        attr_value_class2.append("urImgCbgCbx");
        if (pSystem.getHasAdvancedAlignment()) {
            attr_value_class2.append(" urV");
        }
        TagRenderer.writeAttribute(out, "class", attr_value_class2, encode);
        String attr_value_name = pName;
        // The name attribute is left out for an empty name, and a non-empty name is written with
        // encoding.
        if (!"".equals(attr_value_name)) {
            TagRenderer.writeAttribute(out, "name", attr_value_name, true);
        }
        String attr_value_id = pId;
        // The input carries the bare pId. The other elements derive their ids from it with the
        // suffixes "-r", "-img" and "-lbl", so pId ties the whole fragment together.
        if (!"".equals(attr_value_id)) {
            TagRenderer.writeAttribute(out, "id", attr_value_id, encode);
        }
        String attr_value_ct = "CheckBox";
        TagRenderer.writeAttribute(out, "ct", attr_value_ct, encode);
        // The tt attribute is written only when getIs508 is true and the tooltip is non-empty, and
        // it is encoded like the title.
        if (pSystem.getIs508()) {
            String attr_value_tt = pTooltip;
            if (!"".equals(attr_value_tt)) {
                TagRenderer.writeAttribute(out, "tt", attr_value_tt, true);
            }
        }
        // checked is written with an empty value, and only when the box is checked.
        if (pChecked==true) {
            String attr_value_checked = "";
            TagRenderer.writeAttribute(out, "checked", attr_value_checked, encode);
        }
        // A read-only box is also marked disabled in the markup. The "st" attribute below is what
        // keeps read-only distinct from disabled.
        if (pEnabled==false || pReadonly==true) {
            String attr_value_disabled = "";
            TagRenderer.writeAttribute(out, "disabled", attr_value_disabled, encode);
        }
        String attr_value_value = pValue;
        // Unlike name and id, the value attribute is written even when it is empty.
        TagRenderer.writeAttribute(out, "value", attr_value_value, true);
        // "st" collects one letter per state in the fixed order d, i, r. For example, disabled and
        // read-only gives "dr", and enabled and invalid gives "i". With no state set, an empty
        // "st" is still written.
        StringBuffer attr_value_st = new StringBuffer();
        if (pEnabled==false) {
            attr_value_st.append("d");
        }
        if (pInvalid) {
            attr_value_st.append("i");
        }
        if (pReadonly) {
            attr_value_st.append("r");
        }
        TagRenderer.writeAttribute(out, "st", attr_value_st, encode);
        // render all events
        boolean isNewClickDone = true;
        

        // A non-empty custom click script replaces the default handler. If it ends with ";", the
        // quote is closed right away and no arguments follow, so "f();" yields onclick="f();".
        // Otherwise "(" is written and the shared argument code below completes the call, so "f"
        // yields onclick="f(" plus the arguments.
        if (pControl instanceof ICheckBox && ((ICheckBox)pControl).getCHECKBOXCLICK().trim().length()!=0) {
            out.write(" onclick=\""+((ICheckBox)pControl).getCHECKBOXCLICK().trim());
            // This flag decides whether the arguments and event end get appended: true on the
            // default path, and also for a custom script without a trailing ";".
            isNewClickDone =(!((ICheckBox)pControl).getCHECKBOXCLICK().trim().endsWith(";"));
            if (isNewClickDone) {
                out.write("(");
            }
            else {
                out.write("\"");
            }
        }
        else {
            // With no custom click script, writeEventBegin starts the handler for
            // ClientEvent.CHECKBOXCLICK, and the shared argument code below completes it.
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.CHECKBOXCLICK);
        }
        if (isNewClickDone) {
            // The arguments are pId, with encoding on, and the literal event, with encoding off.
            // writeEventEnd then closes the handler.
            TagRenderer.writeEventParameter(out, pId, "",true);
            TagRenderer.writeEventParameter(out, "event",false);
            TagRenderer.writeEventEnd(out);
        }

        boolean isNewFocusDone = true;
        

        // The focus handler follows the same custom-or-default pattern as click, using
        // getCHECKBOXFOCUS and ClientEvent.CHECKBOXFOCUS.
        if (pControl instanceof ICheckBox && ((ICheckBox)pControl).getCHECKBOXFOCUS().trim().length()!=0) {
            out.write(" onfocus=\""+((ICheckBox)pControl).getCHECKBOXFOCUS().trim());
            isNewFocusDone =(!((ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";"));
            if (isNewFocusDone) {
                out.write("(");
            }
            else {
                out.write("\"");
            }
        }
        else {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
        }
        if (isNewFocusDone) {
            TagRenderer.writeEventParameter(out, pId, "",true);
            TagRenderer.writeEventParameter(out, "event",false);
            TagRenderer.writeEventEnd(out);
        }

        boolean isNewBlurDone = true;
        

        // The blur handler follows the same pattern, using getCHECKBOXBLUR and
        // ClientEvent.CHECKBOXBLUR.
        if (pControl instanceof ICheckBox && ((ICheckBox)pControl).getCHECKBOXBLUR().trim().length()!=0) {
            out.write(" onblur=\""+((ICheckBox)pControl).getCHECKBOXBLUR().trim());
            isNewBlurDone =(!((ICheckBox)pControl).getCHECKBOXBLUR().trim().endsWith(";"));
            if (isNewBlurDone) {
                out.write("(");
            }
            else {
                out.write("\"");
            }
        }
        else {
            TagRenderer.writeEventBegin(out, "onblur", ClientEvent.CHECKBOXBLUR);
        }
        if (isNewBlurDone) {
            TagRenderer.writeEventParameter(out, pId, "",true);
            TagRenderer.writeEventParameter(out, "event",false);
            TagRenderer.writeEventEnd(out);
        }

        boolean isNewKeydownDone = true;
        

        // The keydown handler follows the same pattern, using getCHECKBOXKEYDOWN and
        // ClientEvent.CHECKBOXKEYDOWN. Its handler is the last attribute written before the input
        // tag is closed.
        if (pControl instanceof ICheckBox && ((ICheckBox)pControl).getCHECKBOXKEYDOWN().trim().length()!=0) {
            out.write(" onkeydown=\""+((ICheckBox)pControl).getCHECKBOXKEYDOWN().trim());
            isNewKeydownDone =(!((ICheckBox)pControl).getCHECKBOXKEYDOWN().trim().endsWith(";"));
            if (isNewKeydownDone) {
                out.write("(");
            }
            else {
                out.write("\"");
            }
        }
        else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.CHECKBOXKEYDOWN);
        }
        if (isNewKeydownDone) {
            TagRenderer.writeEventParameter(out, pId, "",true);
            TagRenderer.writeEventParameter(out, "event",false);
            TagRenderer.writeEventEnd(out);
        }
        // Closes the input's start tag and then writes its end tag through writeEndTag. No
        // attribute can be added to the input after this point.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "input");
    
        // The advanced alignment layout: an img, an optional spacer span and, for title text, a
        // LabelRenderer label. All of it stays inside the outer span.
        if (pSystem.getHasAdvancedAlignment()) {
            //   - Render img
            TagRenderer.writeBeginTag(out, "img");
            // tabindex and ti, both 0, are written only when getIs508 is true and the box is
            // disabled or read-only, which is exactly when the input carries disabled.
            if (pSystem.getIs508() && (pEnabled==false || pReadonly==true)) {
                String attr_value_tabindex = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", attr_value_tabindex, encode);
                String attr_value_ti = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", attr_value_ti, encode);
            }
        // render all events
        boolean isNewClickDone2 = true;
        
    
            // The img repeats the input's click and focus handlers with the same pId argument, so
            // a click on either element raises the same event. The img gets no blur or keydown
            // handler.
            if (pControl instanceof ICheckBox && ((ICheckBox)pControl).getCHECKBOXCLICK().trim().length()!=0) {
                out.write(" onclick=\""+((ICheckBox)pControl).getCHECKBOXCLICK().trim());
                isNewClickDone2 =(!((ICheckBox)pControl).getCHECKBOXCLICK().trim().endsWith(";"));
                if (isNewClickDone2) {
                    out.write("(");
                }
                else {
                    out.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.CHECKBOXCLICK);
            }
            if (isNewClickDone2) {
                TagRenderer.writeEventParameter(out, pId, "",true);
                TagRenderer.writeEventParameter(out, "event",false);
                TagRenderer.writeEventEnd(out);
            }
    
            boolean isNewFocusDone2 = true;
            
    
            if (pControl instanceof ICheckBox && ((ICheckBox)pControl).getCHECKBOXFOCUS().trim().length()!=0) {
                out.write(" onfocus=\""+((ICheckBox)pControl).getCHECKBOXFOCUS().trim());
                isNewFocusDone2 =(!((ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";"));
                if (isNewFocusDone2) {
                    out.write("(");
                }
                else {
                    out.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
            }
            if (isNewFocusDone2) {
                TagRenderer.writeEventParameter(out, pId, "",true);
                TagRenderer.writeEventParameter(out, "event",false);
                TagRenderer.writeEventEnd(out);
            }
    
            // src is the system's space gif, and the img's appearance comes from the class built
            // next.
            String attr_value_src = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", attr_value_src, encode);
            // The class is built from the check and state flags. For example, checked and disabled
            // gives "urImgCbgImgChkDsbl urV", and unchecked and enabled gives "urImgCbgImg urV".
            // Read-only also adds "Dsbl".
            StringBuffer attr_value_class3 = new StringBuffer();
            attr_value_class3.append("urImgCbgImg");
            if (pChecked==true) {
                attr_value_class3.append("Chk");
            }
            if (pEnabled==false || pReadonly==true) {
                attr_value_class3.append("Dsbl");
            }
            attr_value_class3.append(" urV");
            TagRenderer.writeAttribute(out, "class", attr_value_class3, encode);
            // render attribute id=""
            String attr_value_id2 = (((new StringBuffer()).append(pId).append("-img")).toString());
            // The "-img" id is written only for a non-empty pId, following the same rule as the
            // "-r" id.
            if (!"-img".equals(attr_value_id2)) {
                TagRenderer.writeAttribute(out, "id", attr_value_id2, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
    
            //  - Render span
            if ((pIsTextTitle && !pText.equals (""))||!pIsTextTitle) {
                // The spacer span is written in every case except title text that is empty. In the
                // table layout, where pIsTextTitle is false, it always appears.
                TagRenderer.writeBeginTag(out, "span");
                String attr_value_class4 = "urFontRel";
                TagRenderer.writeAttribute(out, "class", attr_value_class4, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeEndTag(out, "span");
            }
    
            //  - Render label
            if (pIsTextTitle) {
                // The label is rendered only for title text, with id pId + "-lbl", the tooltip,
                // pId, the text and the state flags, plus fixed values such as LabelSize.DEFAULT,
                // LabelDesign.LIGHT and the string "CheckBox". pText must not be null, since
                // equals is called on it before this point.
                LabelRenderer pLabelRenderer=new LabelRenderer();
                pLabelRenderer.renderLabelFragment(manager, pControl,
                                (((new StringBuffer()).append(pId).append("-lbl")).toString()),
                                pTooltip,
                                pId,
                                false,
                                pText,
                                pInvalid,
                                false,
                                pEnabled,
                                pReadonly,
                                false,
                                LabelSize.DEFAULT,
                                LabelDesign.LIGHT,
                                "",
                                false,
                                "",
                                "",
                                pTextDirection,
                                pVisibility,
                                "CheckBox");
            }
        }
        else {
            //   - Render label
            TagRenderer.writeBeginTag(out, "label");
            // The label-element layout. The label's f attribute is pId, and its id is pId +
            // "-lbl". Unlike the other ids, this one is written even for an empty pId, which gives
            // "-lbl".
            String attr_value_f = pId;
            TagRenderer.writeAttribute(out, "f", attr_value_f, encode);
            // render attribute id=""
            String attr_value_id2 = (((new StringBuffer()).append(pId).append("-lbl")).toString());
            TagRenderer.writeAttribute(out, "id", attr_value_id2, encode);
        // render all events
        boolean isNewClickDone2 = true;
        
    
            // The label click uses getLABELCLICK and ClientEvent.LABELCLICK rather than the check
            // box click. Its default arguments pass pId twice, once encoded and once not, before
            // event.
            if (pControl instanceof ICheckBox && ((ICheckBox)pControl).getLABELCLICK().trim().length()!=0) {
                out.write(" onclick=\""+((ICheckBox)pControl).getLABELCLICK().trim());
                isNewClickDone2 =(!((ICheckBox)pControl).getLABELCLICK().trim().endsWith(";"));
                if (isNewClickDone2) {
                    out.write("(");
                }
                else {
                    out.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
            }
            if (isNewClickDone2) {
                TagRenderer.writeEventParameter(out, pId, "",true);
                TagRenderer.writeEventParameter(out, pId, "",false);
                TagRenderer.writeEventParameter(out, "event",false);
                TagRenderer.writeEventEnd(out);
            }
            // The label gets a focus handler, using the check box focus script or event, only when
            // getIs508 is true.
            if (pSystem.getIs508()) {
        // render all events
        boolean isNewFocusDone2 = true;
        
    
                if (pControl instanceof ICheckBox && ((ICheckBox)pControl).getCHECKBOXFOCUS().trim().length()!=0) {
                    out.write(" onfocus=\""+((ICheckBox)pControl).getCHECKBOXFOCUS().trim());
                    isNewFocusDone2 =(!((ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";"));
                    if (isNewFocusDone2) {
                        out.write("(");
                    }
                    else {
                        out.write("\"");
                    }
                }
                else {
                    TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
                }
                if (isNewFocusDone2) {
                    TagRenderer.writeEventParameter(out, pId, "",true);
                    TagRenderer.writeEventParameter(out, "event",false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            // The class is written only for non-empty text. Examples: enabled gives "urLblStdBar",
            // enabled and invalid gives "urLblStdInvBar", and disabled gives "urLblDsblBar", where
            // invalid is ignored. pText must not be null here.
            if (!pText.equals (""))  {
                StringBuffer attr_value_class5 = new StringBuffer();
                attr_value_class5.append("urLbl");
        
                if (!pEnabled) {
                    attr_value_class5.append("Dsbl");
                }
                else {
                    attr_value_class5.append("Std");
                    if (pInvalid) {
                        attr_value_class5.append("Inv");
                    }
                }
                attr_value_class5.append("Bar");
                TagRenderer.writeAttribute(out, "class", attr_value_class5, encode);
            }
            
            String attr_value_title2 = pTooltip;
            // Unlike the outer span's title, this title is written even when the tooltip is empty.
            TagRenderer.writeAttribute(out, "title", attr_value_title2, true);
            TagRenderer.writeTagRightChar(out);
    
            //  - Render img
            TagRenderer.writeBeginTag(out, "img");
            // The inner test narrows the outer one, so tabindex and ti, both 0, appear only when
            // getIs508 is true and the box is disabled or read-only.
            if (!pEnabled || pReadonly) {
                if (pSystem.getIs508() && (pEnabled==false || pReadonly==true)) {
                    String attr_value_tabindex = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", attr_value_tabindex, encode);
                    String attr_value_ti = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", attr_value_ti, encode);
                }
            }
            
            String attr_value_src = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", attr_value_src, encode);
            // Built the same way as the other img class but without " urV". For example, checked
            // and read-only gives "urImgCbgImgChkDsbl".
            StringBuffer attr_value_class6 = new StringBuffer();
            attr_value_class6.append("urImgCbgImg");
            if (pChecked==true) {
                attr_value_class6.append("Chk");
            }
            if (pEnabled==false || pReadonly==true) {
                attr_value_class6.append("Dsbl");
            }
            TagRenderer.writeAttribute(out, "class", attr_value_class6, encode);
            // render attribute id=""
            String attr_value_id3 = (((new StringBuffer()).append(pId).append("-img")).toString());
            if (!"-img".equals(attr_value_id3)) {
                TagRenderer.writeAttribute(out, "id", attr_value_id3, encode);
            }
    
            // render all events
            boolean isNewFocusDone3 = true;
            
    
            // This img gets only a focus handler; clicks are handled by the enclosing label's
            // handler.
            if (pControl instanceof ICheckBox && ((ICheckBox)pControl).getCHECKBOXFOCUS().trim().length()!=0) {
                out.write(" onfocus=\""+((ICheckBox)pControl).getCHECKBOXFOCUS().trim());
                isNewFocusDone3 =(!((ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";"));
                if (isNewFocusDone3) {
                    out.write("(");
                }
                else {
                    out.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
            }
            if (isNewFocusDone3) {
                TagRenderer.writeEventParameter(out, pId, "",true);
                TagRenderer.writeEventParameter(out, "event",false);
                TagRenderer.writeEventEnd(out);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
    
            // A space separates the img from the text only when there is text, so an empty label
            // adds no trailing space.
            if (!pText.equals (""))  {
                TagRenderer.writeSpace(out);
            }
            //  - Render baseRenderer for DIR= 
            UrBaseRenderer pUrBaseRenderer=new UrBaseRenderer ();
            // UrBaseRenderer writes pText with the given text direction inside the still-open
            // label, which is closed right after.
            pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl,
                                        pTextDirection,
                                        pText);
    
            TagRenderer.writeEndTag(out, "label");
        }

        // Closes the outer span opened at the top, in both layouts, so the input, the img and any
        // label all sit inside it.
        TagRenderer.writeEndTag(out, "span");
    }

    
}
