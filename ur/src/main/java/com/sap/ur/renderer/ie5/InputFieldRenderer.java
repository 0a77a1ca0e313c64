/*
 * Writes the HTML markup for an input field control into the render manager's writer. The render
 * method reads every property from the IInputField and passes each one as a plain argument to
 * renderInputFieldFragment. That method picks one of three shapes: a bare hidden input, a one-row
 * table wrapper, or a span wrapper. The two wrapped shapes call renderInputFieldFieldFragment for
 * the input element and, when help is shown on a non-password field,
 * renderInputFieldButtonFragment for the help button. Every method writes straight to the same
 * writer, so the order of calls is the order of the markup, and inline styles are gathered in a
 * buffer and written as the last attribute before a tag closes.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IInputField;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.InputFieldSize;
import com.sap.ur.enumerations.InputFieldType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Declares no fields of its own. The fragment methods are public and take every value as a
 * parameter, so they can be called with values other than the control's; render supplies the
 * control's getters.
 */
public class InputFieldRenderer extends AbstractRenderer
{
    /**
     * This renderer method renders the control's object data to the current
     * HTML rendering. Additionally the included used fragments are rendered
     *
     * @param c the control as <code>IControl</code>
     * @param rm the render manager as <code>IRenderManager</code>
     */
    public void render(IControl c, IRenderManager rm)
    {
        // The cast throws a ClassCastException when c is not an IInputField, so this renderer must
        // only be given input field controls.
        IInputField pControl = (IInputField) c;
        PrintWriter out = rm.getWriter();


        // Strips the package from the runtime class name, so a class a.b.MyField gives MyField.
        // For a class in the default package lastIndexOf returns -1, and the +1 then keeps the
        // whole name.
        String _local_ControlName = c.getClass().getName();
        _local_ControlName = _local_ControlName.substring (_local_ControlName.lastIndexOf ('.')+1);
                
        // When control marking is on, an opening comment carrying the simple class name and a
        // closing comment are written before and after the fragment, so together they enclose
        // exactly this control's output.
        boolean markControls = rm.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
            out.print (new StringBuffer().append("<!--URC:").append(_local_ControlName).append("-->").toString());        
        
        // Passes each property as its own argument in the order of the fragment method's
        // parameters. Many neighbouring parameters are booleans or Strings, so a swapped argument
        // still compiles; keep the order aligned when adding a property.
        renderInputFieldFragment(rm, pControl, pControl.getId(), pControl.getName(), pControl.getTooltip(), pControl.getValue(), pControl.getLength(), pControl.getMaxLength(), pControl.getInvalid(), pControl.getRequired(), pControl.getEnabled(), pControl.getReadonly(), pControl.getShowHelp(), pControl.getPasswordField(), pControl.getSize(), pControl.getType(), pControl.getFieldHelp(), pControl.getHidden(), pControl.getWidth(), pControl.getAlign(), pControl.getShowInputLength(), pControl.getTextDirection(), pControl.getVisibility() , pControl.getLabelText() , pControl.getHideFieldHelp() , pControl.getContainerWidthSet() , pControl.getUsedInSapTable());
        
        if (markControls)
            out.print ("<!--/URC-->");
    }

    /*************************************************************************
     * These are the renderer methods used as inner fragments
     ************************************************************************/


    /**
     * This renderer method renders the code fragment 'InputField' to the output.
     * A hidden field is rendered as a plain hidden input, a field with 100% width
     * or used in a SAP table is wrapped in a table, any other field in a span.
     *
     * @param rm the current <code>IRenderManager</code>
     * @param pControl the currently rendered IInputField control object
     *
     * @param pId<br>
     * <code>InputField</code> control's id attribute<li>
     *
     * @param pName<br>
     * <code>InputField</code> control's name attribute<br>
     * If this parameter is empty the name attribute is rendered with the <code>pId</code> value.<br>
     * Otherwise the name attribute is rendered with the supplied value.<li>
     *
     * @param pTooltip<br>
     * <code>InputField</code> control's title attribute<br>
     * If 508 compliance is enabled it is also rendered as the <code>tt</code> attribute.<li>
     *
     * @param pValue<br>
     * <code>InputField</code> control's value attribute<li>
     *
     * @param pLength<br>
     * <code>InputField</code> control's size attribute, omitted for the default of 20<li>
     *
     * @param pMaxLength<br>
     * <code>InputField</code> control's maxlength attribute, omitted for 0<li>
     *
     * @param pInvalid<br>
     * <code>InputField</code> control's invalid attribute<li>
     *
     * @param pRequired<br>
     * <code>InputField</code> control's required attribute<li>
     *
     * @param pEnabled<br>
     * <code>InputField</code> control's enabled attribute<li>
     *
     * @param pReadonly<br>
     * <code>InputField</code> control's readonly attribute<li>
     *
     * @param pShowHelp<br>
     * <code>InputField</code> control's field help is shown<br>
     * The field help button is not rendered for password fields.<li>
     */
    public void renderInputFieldFragment(IRenderManager rm, IControl pControl, String pId, String pName, String pTooltip, String pValue, int pLength, int pMaxLength, boolean pInvalid, boolean pRequired, boolean pEnabled, boolean pReadonly, boolean pShowHelp, boolean pPasswordField, InputFieldSize pSize, InputFieldType pType, InputFieldFieldHelp pFieldHelp , boolean pHidden , String pWidth , HorizontalAlign pAlign , boolean pShowInputLength , ForcedTextDirection pTextDirection , Visibility pVisibility , String pLabelText , boolean pHideFieldHelp , boolean pContainerWidthSet , boolean pUsedInSapTable )
    {
        // The system object is only consulted in the span branch. encode stays false for fixed
        // values and ids, while name and value are passed with the encode flag set because they
        // carry control data.
        ISystem pSystem = rm.getSystemObject();
        PrintWriter out = rm.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // Hidden fields get no wrapper, no field help and no client events. Only type, id, ct,
        // name, value and an optional visibility style are written.
        if (pHidden)
        {
            /*** Begin the input tag ***/
            TagRenderer.writeBeginTag(out, "input");

            TagRenderer.writeAttribute(out, "type", "hidden", encode);

            _style_collector = new StringBuffer();
            // Visibility.BLANK hides the element with visibility:hidden, which keeps its space in
            // the layout. Other visibility values add no style here.
            if (pVisibility==Visibility.BLANK)
            {
                String visibility="hidden";

                _style_collector.append("visibility:").append(visibility).append(";");

            }


            String idValue = pId;

            // An empty id is left out entirely rather than written as an empty attribute.
            if (!"".equals(idValue))
                TagRenderer.writeAttribute(out, "id", idValue, encode);

            String ctValue = "InputField";

            TagRenderer.writeAttribute(out, "ct", ctValue, encode);
            StringBuffer nameBuffer = new StringBuffer();

            // pName must not be null, because equals is called on it. An empty name falls back to
            // the id, so a field with id f1 and no name gets name f1.
            if (!pName.equals("")) {
                nameBuffer.append(pName);
            }
            else {
                nameBuffer.append(pId);
            }

            TagRenderer.writeAttribute(out, "name", nameBuffer, true);

            String valueText = pValue;

            // Unlike the visible input, an empty value is omitted here.
            if (!"".equals(valueText))
                TagRenderer.writeAttribute(out, "value", valueText, true);

            // Style is only written when something was collected, which in this branch can only be
            // the visibility rule.
            if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

            /*** Close the input tag ***/
            TagRenderer.writeTagRightChar(out);

            /*** Write out the input tag ***/
            TagRenderer.writeEndTag(out, "input");
        }
        else if (pWidth.equals("100%") || pUsedInSapTable)
        {
            /*** Begin the table tag ***/
            TagRenderer.writeBeginTag(out, "table");

            // Fields with width 100%, or flagged as used in a table, get a borderless one-row
            // table: the input goes in the first cell and the help button in a second cell. pWidth
            // must not be null, since equals is called on it in the branch condition.
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

            _style_collector = new StringBuffer();
            if (pVisibility==Visibility.BLANK)
            {
                String visibility="hidden";

                _style_collector.append("visibility:").append(visibility).append(";");

            }


            // The wrapper id is the field id plus -r, so f1 gives f1-r. An empty pId yields just
            // -r, and in that case no id is written.
            String idValue = new StringBuffer().append(pId).append("-r").toString();

            if (!"-r".equals(idValue))
                TagRenderer.writeAttribute(out, "id", idValue, encode);

            // The table always spans its container. The input inside also receives pWidth as its
            // own width, so with 100% both levels stretch.
            String widthValue="100%";

            _style_collector.append("width:").append(widthValue).append(";");

            // Invalid and read-only classes are only added while enabled, and a disabled field
            // gets only the disabled class. For example, an invalid, read-only, enabled field gets
            // urEdf2WhlTbl urEdf2WhlInv urEdf2WhlRo. On the input itself, the invalid class is
            // dropped when read-only.
            StringBuffer tableClass = new StringBuffer();
            tableClass.append("urEdf2WhlTbl");
            if (pInvalid && pEnabled) {
                tableClass.append(" urEdf2WhlInv");
            }
            if (pEnabled && pReadonly) {
                tableClass.append(" urEdf2WhlRo");
            }
            if (!pEnabled) {
                tableClass.append(" urEdf2WhlDsbl");
            }

            TagRenderer.writeAttribute(out, "class", tableClass, encode);

            // table-layout:fixed is only added when the container width is set. It follows the
            // other rules, giving for example visibility:hidden;width:100%;table-layout:fixed;.
            if (pContainerWidthSet) {
                String fixed = "fixed";
                _style_collector.append("table-layout:").append(fixed).append(";");
            }

            if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

            /*** Close the table tag ***/
            TagRenderer.writeTagRightChar(out);

            // A single row holds the input cell, and the help cell follows only for shown help on
            // non-password fields.
            TagRenderer.writeBeginTag(out, "tr");

            /*** Close the tr tag ***/
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            /*** Close the td tag ***/
            TagRenderer.writeTagRightChar(out);

            // Visibility and container width are applied to the wrapper only and are not passed
            // on. pHidden is always false on this path, because the hidden case was handled by the
            // first branch.
            renderInputFieldFieldFragment(rm, pControl, pId, pName, pTooltip, pValue, pLength, pMaxLength, pInvalid, pRequired, pEnabled, pReadonly, pShowHelp, pPasswordField, pSize, pType, pFieldHelp , pHidden , pWidth , pAlign , pShowInputLength , pTextDirection , pLabelText , pHideFieldHelp);

            TagRenderer.writeEndTag(out, "td");

            // Password fields never get the help cell, even when pShowHelp is true.
            if (pShowHelp && !pPasswordField)
            {
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "class", "urEdf2BtnCnt", encode);

                /*** Close the td tag ***/
                TagRenderer.writeTagRightChar(out);

                renderInputFieldButtonFragment(rm, pControl, pId, pTooltip, pInvalid, pEnabled, pReadonly, pFieldHelp , pHideFieldHelp);
                TagRenderer.writeEndTag(out, "td");
            }

            TagRenderer.writeEndTag(out, "tr");

            /*** Write out the table tag ***/
            TagRenderer.writeEndTag(out, "table");
        }
        else
        {
            /*** Begin the span tag ***/
            TagRenderer.writeBeginTag(out, "span");

            // Default shape: an inline span with id pId-r and class urEdf2Whl, holding the input
            // followed by either the help button or an alignment span.
            _style_collector = new StringBuffer();
            if (pVisibility==Visibility.BLANK)
            {
                String visibility="hidden";

                _style_collector.append("visibility:").append(visibility).append(";");

            }


            String idValue = new StringBuffer().append(pId).append("-r").toString();

            if (!"-r".equals(idValue))
                TagRenderer.writeAttribute(out, "id", idValue, encode);

            String classValue = "urEdf2Whl";

            TagRenderer.writeAttribute(out, "class", classValue, encode);

            if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

            /*** Close the span tag ***/
            TagRenderer.writeTagRightChar(out);

            renderInputFieldFieldFragment(rm, pControl, pId, pName, pTooltip, pValue, pLength, pMaxLength, pInvalid, pRequired, pEnabled, pReadonly, pShowHelp, pPasswordField, pSize, pType, pFieldHelp , pHidden , pWidth , pAlign , pShowInputLength , pTextDirection , pLabelText , pHideFieldHelp);

            // Same password rule as the table branch: no help button for password fields.
            if (pShowHelp && !pPasswordField) {
                renderInputFieldButtonFragment(rm, pControl, pId, pTooltip, pInvalid, pEnabled, pReadonly, pFieldHelp , pHideFieldHelp);
            }
            else
            {
                // Without a help button, an empty span with class urAr is added only when the
                // system reports advanced alignment; in that case the input also carries the urV
                // class.
                if (pSystem.getHasAdvancedAlignment())
                {
                    TagRenderer.writeBeginTag(out, "span");
                    String alignClass = "urAr";
                    TagRenderer.writeAttribute(out, "class", alignClass, encode);
                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeEndTag(out, "span");

                }
            }

            /*** Write out the span tag ***/
            TagRenderer.writeEndTag(out, "span");
        }

    }

    /**
     * This renderer method renders the code fragment 'InputField2' to the output,
     * the input element itself with its attributes and client events
     *
     * @param rm the current <code>IRenderManager</code>
     * @param pControl the currently rendered IInputField control object
     */
    public void renderInputFieldFieldFragment(IRenderManager rm, IControl pControl, String pId, String pName, String pTooltip, String pValue, int pLength, int pMaxLength, boolean pInvalid, boolean pRequired, boolean pEnabled, boolean pReadonly, boolean pShowHelp, boolean pPasswordField, InputFieldSize pSize, InputFieldType pType, InputFieldFieldHelp pFieldHelp , boolean pHidden , String pWidth , HorizontalAlign pAlign , boolean pShowInputLength , ForcedTextDirection pTextDirection , String pLabelText , boolean pHideFieldHelp)
    {
        // Writes one input element in this order: type, direction, classes, sizing, identity,
        // state flags, accessibility attributes, the client event handlers and finally the
        // collected style.
        ISystem pSystem = rm.getSystemObject();
        PrintWriter out = rm.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;



        /*** Begin the input tag ***/
        TagRenderer.writeBeginTag(out, "input");
        _style_collector = new StringBuffer();
        // The type is written as Password or Text. Browsers match type values case-insensitively.
        if (pPasswordField)
        {
            String typeValue = "Password";

            TagRenderer.writeAttribute(out, "type", typeValue, encode);
        }
        else
        {
            String typeValue = "Text";

            TagRenderer.writeAttribute(out, "type", typeValue, encode);
        }

        // A dir attribute is only written when the forced direction differs from the page
        // direction. Forced LTR on an RTL system gives dir=ltr, and forced RTL on an LTR system
        // gives dir=rtl. Any other combination writes nothing, so the input inherits the page
        // direction.
        if (pTextDirection==ForcedTextDirection.LTR)
        {
            if (pSystem.getIsRTL() )
            {
                String dirValue="ltr";

                TagRenderer.writeAttribute(out, "dir", dirValue, encode);
            }
        }
        else
        {
            if (pTextDirection==ForcedTextDirection.RTL)
            {
                if (!pSystem.getIsRTL())
                {
                    String dirValue="rtl";

                    TagRenderer.writeAttribute(out, "dir", dirValue, encode);
                }
            }
        }

        // ENDOFLINE aligns to the end of the text. Forced LTR gives right and forced RTL gives
        // left; with no forced direction it follows the system, giving left for RTL and right for
        // LTR.
        if (pAlign ==HorizontalAlign.ENDOFLINE)
        {
            if (pTextDirection==ForcedTextDirection.LTR)
            {
                String hv="right";

                _style_collector.append("text-align:").append(hv).append(";");

            }
            else
            {
                if (pTextDirection==ForcedTextDirection.RTL)
                {
                    String hv="left";

                    _style_collector.append("text-align:").append(hv).append(";");

                }
                else
                {
                    if (pSystem.getIsRTL())
                    {
                        String hv="left";

                        _style_collector.append("text-align:").append(hv).append(";");

                    }
                    else
                    {
                        String hv="right";

                        _style_collector.append("text-align:").append(hv).append(";");

                    }
                }
            }
        }
        else
        {
            // On an RTL system, RIGHT becomes text-align:right only when the text is forced LTR,
            // and adds no rule otherwise. On an LTR system RIGHT always writes right.
            if (pAlign ==HorizontalAlign.RIGHT)
            {
                if (pSystem.getIsRTL())
                {
                    if (pTextDirection==ForcedTextDirection.LTR)
                    {
                        String hv="right";

                        _style_collector.append("text-align:").append(hv).append(";");

                    }
                }
                else
                {
                    String hv="right";

                    _style_collector.append("text-align:").append(hv).append(";");

                }
            }
            else
            {
                // CENTER is written the same way in every direction.
                if (pAlign ==HorizontalAlign.CENTER)
                {
                    String hv="center";

                    _style_collector.append("text-align:").append(hv).append(";");

                }
                else
                {
                    // FORCEDLEFT writes left on an RTL system, and on an LTR system only when the
                    // text is forced RTL; LTR text on an LTR system already starts at the left.
                    // Any other align value adds no text-align rule.
                    if (pAlign ==HorizontalAlign.FORCEDLEFT)
                    {
                        if (pSystem.getIsRTL())
                        {
                            String hv="left";

                            _style_collector.append("text-align:").append(hv).append(";");

                        }
                        else
                        {
                            if (pTextDirection==ForcedTextDirection.RTL)
                            {
                                String hv="left";

                                _style_collector.append("text-align:").append(hv).append(";");

                            }
                        }
                    }
                }
            }
         }


        // pWidth is copied into the style verbatim and unvalidated, so a value such as 10em gives
        // width:10em;. An empty width adds nothing.
        String widthValue = pWidth;

        if (!"".equals(widthValue))
            _style_collector.append("width:").append(widthValue).append(";");

        // urEdf2TxtEnbl is always the first class, even for disabled fields. For example, an
        // enabled, invalid, editable field on an advanced-alignment system gives urEdf2TxtEnbl
        // urEdf2TxtInv urV.
        StringBuffer classBuffer = new StringBuffer();
        classBuffer.append("urEdf2TxtEnbl");
        if (pInvalid && pEnabled && !pReadonly)
            classBuffer.append(" urEdf2TxtInv");

        if (pEnabled && pReadonly)
            classBuffer.append(" urEdf2TxtRo");

        if (!pEnabled)
            classBuffer.append(" urEdf2TxtDsbl");

        if ( pSystem.getHasAdvancedAlignment() )
            classBuffer.append(" urV");

        TagRenderer.writeAttribute(out, "class", classBuffer, encode);


        // Browser autocomplete is always switched off for the field.
        String autocompleteValue = "off";

        TagRenderer.writeAttribute(out, "autocomplete", autocompleteValue, encode);

        // Comparing the string forms is equivalent to pLength != 20, so the default of 20 writes
        // no size, while 30 writes size=30. Likewise, maxlength is left out when pMaxLength is 0.
        if (!String.valueOf(20).equals(String.valueOf(pLength)))
            TagRenderer.writeAttribute(out, "size", String.valueOf(pLength), encode);

        if (!String.valueOf(0).equals(String.valueOf(pMaxLength)))
            TagRenderer.writeAttribute(out, "maxlength", String.valueOf(pMaxLength), encode);

        // showlength is always written, as true or false.
        TagRenderer.writeAttribute(out, "showlength", String.valueOf(pShowInputLength), encode);
        String idValue = pId;

        if (!"".equals(idValue))
            TagRenderer.writeAttribute(out, "id", idValue, encode);

        // Both the hidden and the visible input carry the same ct value.
        String ctValue = "InputField";

        TagRenderer.writeAttribute(out, "ct", ctValue, encode);
        StringBuffer nameBuffer = new StringBuffer();

        // Same name fallback as the hidden branch: an empty name uses the id, and pName must not
        // be null.
        if (!pName.equals(""))
            nameBuffer.append(pName);
        else
            nameBuffer.append(pId);

        TagRenderer.writeAttribute(out, "name", nameBuffer, true);

        // The st attribute packs the state flags as letters in the fixed order i, m, d, r, for
        // invalid, required, disabled and read-only. An invalid, required, enabled, editable field
        // gets st=im, and a field with no flags gets an empty st.
        StringBuffer styleBuffer = new StringBuffer();
        if (pInvalid)
        {
            styleBuffer.append("i");
        }
        if (pRequired)
        {
            styleBuffer.append("m");
        }
        if (!pEnabled)
        {
            styleBuffer.append("d");
        }
        if (pReadonly)
        {
            styleBuffer.append("r");
        }


        TagRenderer.writeAttribute(out, "st", styleBuffer, encode);

        // tp is PW for password fields whatever pType holds; otherwise it is the string form of
        // the enum constant.
        if (pPasswordField)
            TagRenderer.writeAttribute(out, "tp", "PW", encode);
        else
            TagRenderer.writeAttribute(out, "tp", String.valueOf(pType), encode);

        // When getIs508 is true, the label text and tooltip are repeated in lbl and tt when they
        // are non-empty, and f4=true is written when help is shown with F4LOOKUP.
        if (pSystem.getIs508())
        {
            String lblValue = pLabelText;

            if (!"".equals(lblValue))
                TagRenderer.writeAttribute(out, "lbl", lblValue, true);

            String titleValue = pTooltip;

            if (!"".equals(titleValue))
                TagRenderer.writeAttribute(out, "tt", titleValue, true);

            if ((pShowHelp) && (pFieldHelp==InputFieldFieldHelp.F4LOOKUP))
            {
                String f4Value = String.valueOf(true);

                TagRenderer.writeAttribute(out, "f4", f4Value, encode);
            }
        }


        // A disabled field is made read-only and, unless getIs508 is true, is taken out of the tab
        // order with tabindex -1 and a matching ti. An enabled read-only field only gets readonly
        // and stays in the tab order. readonly is written with an empty value, the usual form for
        // a boolean HTML attribute.
        if (!pEnabled)
        {
            String readonlyValue = "";

            TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);
            if (!pSystem.getIs508())
            {
                TagRenderer.writeAttribute(out, "tabindex", String.valueOf(-1), encode);

                TagRenderer.writeAttribute(out, "ti", String.valueOf(-1), encode);
            }
        }
        else
            if (pReadonly)
            {
                String readonlyValue = "";

                TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);

            }


        // title only appears for a non-empty tooltip, but value is always written, even when it is
        // empty.
        String titleValue = pTooltip;

        if (!"".equals(titleValue))
            TagRenderer.writeAttribute(out, "title", titleValue, true);

        String valueValue = pValue;

        TagRenderer.writeAttribute(out, "value", valueValue, true);
        // Each event block follows one pattern: a trimmed custom handler string from the control
        // replaces the default ClientEvent handler. Without a trailing semicolon the string is
        // treated as a function name and gets an opening parenthesis, followed by the id and event
        // parameters and the end written by TagRenderer. With a trailing semicolon the attribute
        // is closed at once with no parameters. For example, myFn gives onchange="myFn( plus
        // parameters, while doIt(); gives onchange="doIt();".
        boolean hasAssignedEvent = true;


        // The instanceof check lets any IControl reach this method; for a control that is not an
        // IInputField, the default handler is always used.
        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDCHANGE().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onchange=\"").append(((IInputField)pControl).getINPUTFIELDCHANGE().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDCHANGE().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onchange", ClientEvent.INPUTFIELDCHANGE);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        // hasAssignedEvent must be reset before each event. Otherwise a semicolon-terminated
        // handler on the previous event would suppress the parameters of the next default handler.
        hasAssignedEvent = true;


        // onblur, onkeydown, onkeypress, onkeyup and onfocus below repeat the same pattern, each
        // with its own handler getter and ClientEvent constant.
        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDBLUR().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onblur=\"").append(((IInputField)pControl).getINPUTFIELDBLUR().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDBLUR().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onblur", ClientEvent.INPUTFIELDBLUR);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        hasAssignedEvent = true;


        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDKEYDOWN().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onkeydown=\"").append(((IInputField)pControl).getINPUTFIELDKEYDOWN().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDKEYDOWN().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.INPUTFIELDKEYDOWN);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        hasAssignedEvent = true;


        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDKEYPRESS().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onkeypress=\"").append(((IInputField)pControl).getINPUTFIELDKEYPRESS().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDKEYPRESS().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.INPUTFIELDKEYPRESS);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        hasAssignedEvent = true;


        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDKEYUP().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onkeyup=\"").append(((IInputField)pControl).getINPUTFIELDKEYUP().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDKEYUP().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.INPUTFIELDKEYUP);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        hasAssignedEvent = true;


        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDFOCUS().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onfocus=\"").append(((IInputField)pControl).getINPUTFIELDFOCUS().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDFOCUS().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.INPUTFIELDFOCUS);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        hasAssignedEvent = true;


        // onselectstart follows the same pattern with the id and event parameters.
        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDSELECTSTART().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onselectstart=\"").append(((IInputField)pControl).getINPUTFIELDSELECTSTART().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDSELECTSTART().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.INPUTFIELDSELECTSTART);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        hasAssignedEvent = true;


        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDMOUSEUP().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onmouseup=\"").append(((IInputField)pControl).getINPUTFIELDMOUSEUP().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDMOUSEUP().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.INPUTFIELDMOUSEUP);

        // For onmouseup only the end is written, with no id or event parameters, in both the
        // default case and the function-name case.
        if (hasAssignedEvent)
            TagRenderer.writeEventEnd(out);

        hasAssignedEvent = true;


        // ondblclick passes the id and event parameters again, like the earlier events.
        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDDBLCLICK().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" ondblclick=\"").append(((IInputField)pControl).getINPUTFIELDDBLCLICK().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDDBLCLICK().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "ondblclick", ClientEvent.INPUTFIELDDBLCLICK);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        // The style comes after all event handlers, so the collected text-align and width rules
        // form the input's last attribute. It is left out when nothing was collected.
        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

        /*** Close the input tag ***/
        TagRenderer.writeTagRightChar(out);

        /*** Write out the input tag ***/
        TagRenderer.writeEndTag(out, "input");
    }

    /**
     * This renderer method renders the code fragment 'InputFieldButton' to the output
     * currently available as a control representation only
     *
     * @param rm the current <code>IRenderManager</code>
     * @param pControl the currently rendered IInputField control object
     */
    public void renderInputFieldButtonFragment(IRenderManager rm, IControl pControl, String pId, String pTooltip, boolean pInvalid, boolean pEnabled, boolean pReadonly, InputFieldFieldHelp pFieldHelp , boolean pHideFieldHelp)
    {
        // Writes a span around the field help button. The button always has tabindex -1, so
        // keyboard tabbing skips it.
        ISystem pSystem = rm.getSystemObject();
        PrintWriter out = rm.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "span");
        // The outer span gets the urEdf2BtnBgDsbl class whenever the field is read-only or
        // disabled, and urEdf2BtnBg only when it is enabled and editable.
        if (pEnabled && !pReadonly)
        {
            String classValue = "urEdf2BtnBg";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        }
        else
        {
            String classValue = "urEdf2BtnBgDsbl";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        }

        /*** Close the span tag ***/
        TagRenderer.writeTagRightChar(out);
        /*** Begin the button tag ***/
        TagRenderer.writeBeginTag(out, "button");

        _style_collector = new StringBuffer();

        // The button id is the field id plus -btn, for example f1-btn, and it is omitted when pId
        // is empty.
        String idValue = new StringBuffer().append(pId).append("-btn").toString();

        if (!"-btn".equals(idValue))
            TagRenderer.writeAttribute(out, "id", idValue, encode);

        String typeValue = "button";

        TagRenderer.writeAttribute(out, "type", typeValue, encode);

        // Hidden field help keeps the button in the markup but moves it out of its normal place
        // with position:absolute and top:-900.
        if (pHideFieldHelp)
        {
            String positionValue="absolute";

            _style_collector.append("position:").append(positionValue).append(";");
            String topValue = String.valueOf(-900);

            _style_collector.append("top:").append(topValue).append(";");
        }

        TagRenderer.writeAttribute(out, "tabindex", String.valueOf(-1), encode);

        TagRenderer.writeAttribute(out, "ti", String.valueOf(-1), encode);

        // The class is urEdf2Hlp plus a suffix for the help type, then Dsbl when read-only or
        // disabled. CALENDAR on a disabled field gives urEdf2HlpDateDsbl, while a help type other
        // than the three checked gets no type suffix, for example plain urEdf2Hlp.
        StringBuffer classBuffer = new StringBuffer();
        classBuffer.append("urEdf2Hlp");

        if (pFieldHelp==InputFieldFieldHelp.CALENDAR)
        {
            classBuffer.append("Date");
        }
        else
        {
            if (pFieldHelp==InputFieldFieldHelp.F4LOOKUP)
            {
                classBuffer.append("F4");
            }
            else
            {
                if (pFieldHelp==InputFieldFieldHelp.CALCULATOR)
                {
                    classBuffer.append("Calc");
                }
            }
        }
        if (pReadonly || !pEnabled)
            classBuffer.append("Dsbl");

        if (pSystem.getHasAdvancedAlignment())
            classBuffer.append(" urV");


        TagRenderer.writeAttribute(out, "class", classBuffer, encode);

        boolean hasAssignedEvent = true;


        // onclick uses the field help click handler, with the same custom-or-default pattern as
        // the input events.
        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDFIELDHELPCLICK().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onclick=\"").append(((IInputField)pControl).getINPUTFIELDFIELDHELPCLICK().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDFIELDHELPCLICK().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.INPUTFIELDFIELDHELPCLICK);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        hasAssignedEvent = true;


        // The button's keydown uses the same INPUTFIELDKEYDOWN handler as the input, with the
        // field id rather than the button id as its parameter. A custom keydown handler therefore
        // runs for both elements.
        if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDKEYDOWN().trim().length()!=0)
        {
            out.write(new StringBuffer().append(" onkeydown=\"").append(((IInputField)pControl).getINPUTFIELDKEYDOWN().trim()).toString());

            hasAssignedEvent = !((IInputField)pControl).getINPUTFIELDKEYDOWN().trim().endsWith(";");

            if (hasAssignedEvent)
                out.write("(");
            else
                out.write("\"");
        }
        else
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.INPUTFIELDKEYDOWN);

        if (hasAssignedEvent)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);

            TagRenderer.writeEventParameter(out, "event", false);

            TagRenderer.writeEventEnd(out);
        }


        // Here the style can only hold the positioning rules added for pHideFieldHelp.
        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

        /*** Close the button tag ***/
        TagRenderer.writeTagRightChar(out);

        /*** Write out the button tag ***/
        TagRenderer.writeEndTag(out, "button");
        // Closes the outer span, and only after the button has been closed, so the button stays
        // nested inside it.
        TagRenderer.writeEndTag(out, "span");
    }

}
