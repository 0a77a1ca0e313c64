/*
 * Writes the HTML for a combo box control to the render manager's writer: an outer wrapper, a text
 * input, and a drop-down button. render casts the control to IComboBox, wraps the output in marker
 * comments when the render context asks for them, and passes every property as a plain argument to
 * renderComboBoxFragment. That method picks a span wrapper or a one-row table wrapper and puts the
 * wrapper's mouse and list events on it. It then calls renderComboBoxTextFragment and
 * renderComboBoxButtonFragment in that order, so the input always comes before the button. Every
 * method writes straight to the same writer, so the order of calls is the order of the markup.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IComboBox;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Declares no fields of its own. Each method takes all control data as arguments and fetches the
 * writer and system object from the manager on each call.
 */
public class ComboBoxRenderer extends AbstractRenderer {
    
    /**
     * Creates a new instance of ComboBoxRenderer
     */
    public ComboBoxRenderer() {
    }
    
    /**
     * Entry point for one combo box. All markup is written inside the optional marker comments,
     * and all real work is handed to renderComboBoxFragment.
     */
    public void render(IControl element, IRenderManager manager) {
        // The cast throws ClassCastException for any control that is not an IComboBox. The
        // fragment methods take IControl and test with instanceof instead, so only this entry
        // point demands the combo box type.
        IComboBox control = (IComboBox) element;
        
        PrintWriter writer = manager.getWriter();
        // Marker label from the runtime class. For example, "a.b.ComboBoxImpl" becomes
        // "ComboBoxImpl". A name with no dot is kept whole, because lastIndexOf returns -1 and
        // substring(0) copies everything.
        String elementName = element.getClass().getName();
        elementName = elementName.substring(elementName.lastIndexOf('.') + 1);
        // The flag is read once, so the opening marker and the closing marker after the fragment
        // are always written as a pair.
        boolean addControlMarkers = manager.getRenderContext().getIsControlMarkingEnabled();
        if (addControlMarkers) {
            // The opening marker is an HTML comment, so it does not change how the combo box is
            // displayed.
            writer.print("<!--URC:" + elementName + "-->");
        }
        
        // Arguments are matched by position only. Many neighbouring parameters share the type
        // boolean or String, so swapping two getters still compiles but renders the wrong state.
        // Keep this list in step with the parameter list.
        renderComboBoxFragment(manager, control, control.getId(), control.getName(), control.getWidth(), control.getEnabled(), control.getReadonly(), control.getInvalid(), control.getRequired(), control.getBehavior(), control.getAllowVirtualTyping(), control.getItemListBoxId(), control.getKey(), control.getHasIconColumn(), control.getIconSrc(), control.getDisabledIconSrc(), control.getValue(), control.getItemCount(), control.getTextDirection(), control.getVisibility(), control.getTooltip(),
                control.getContainerWidthSet(),
                control.getUsedInSapTable());
        
        if (addControlMarkers) {
            // The closing marker goes after the wrapper and any deferred script, so the marked
            // region covers the whole combo box output.
            writer.print("<!--/URC-->");
        }
    }
    
    /**
     * Chooses the wrapper by width and table use. Example: width "200px" with usedInSapTable false
     * takes the span branch. Width "100%", or any width with usedInSapTable true, takes the table
     * branch. Both branches write the same four wrapper events and the same title rule, and differ
     * in class names, table-only style and cell layout. width must not be null, since equals is
     * called on it.
     */
    public void renderComboBoxFragment(IRenderManager manager, IControl control, String id, String name, String width, boolean enabled, boolean readonly, boolean invalid, boolean required, ComboBoxBehavior behavior, boolean virtualTyping, String listboxId, String key, boolean hasIconColumn, String iconSrc, String disabledIconSrc, String value, int itemCount, ForcedTextDirection textDirection, Visibility visibility, String tooltip, boolean containerWidthSet, boolean usedInSapTable) {
        
        ISystem system = manager.getSystemObject();
        PrintWriter writer = manager.getWriter();
        // This buffer is replaced inside each branch before use, so each branch builds its style
        // from empty.
        StringBuffer style = new StringBuffer();
        // Every attribute written by this method passes false for the encode argument of
        // TagRenderer.
        boolean encode = false;
        
        
        // The span branch is for a fixed or empty width outside a table. The else branch covers a
        // full width or use in a table.
        if (!width.equals("100%") && !usedInSapTable) {
            // Only the opening of the tag is written here. Attributes follow until
            // writeTagRightChar closes the start tag, so every attribute write must stay before
            // that call.
            TagRenderer.writeBeginTag(writer, "span");
            
            //------------------------------------
            // Style
            //------------------------------------
            style = new StringBuffer();
            
            //------------------------------------
            // Visibility style
            //------------------------------------
            if (visibility == Visibility.BLANK) {
                // visibility:hidden hides the wrapper while it keeps its place in the layout. The
                // entry is only collected here and is written as the style attribute after the
                // class.
                String styleKey = "visibility";
                String styleValue = "hidden";
                style.append(styleKey).append(":").append(styleValue).append(";");
            }
            
            //------------------------------------
            // id
            //------------------------------------
            String elementId = id + "-r";
            // An empty id gives exactly "-r", and then no id attribute is written. For example, id
            // "cb1" gives "cb1-r", while "" gives no id.
            if (!"-r".equals(elementId)) {
                TagRenderer.writeAttribute(writer, "id", elementId, encode);
            }
            
            //------------------------------------
            // onmousedown
            //------------------------------------
            boolean hasDefaultEvent = true;
            // A non-empty custom handler replaces the default client call. For example, "myFn"
            // writes onmousedown="myFn( and then gets the default parameters, while "doIt();" is
            // written whole and closed at once. The getter must not return null, since trim is
            // called on it. Controls that are not IComboBox always get the default handler.
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXMOUSEDOWN().trim().length() != 0) {
                writer.write(" onmousedown=" + "\"" + ((IComboBox) control).getCOMBOBOXMOUSEDOWN().trim());
                // A trailing semicolon marks a complete statement. It suppresses the opening
                // parenthesis, the parameters and the event end, and only the closing quote is
                // written.
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXMOUSEDOWN().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                // Default path. writeEventBegin starts the attribute with the ClientEvent call,
                // and the block below supplies its arguments.
                TagRenderer.writeEventBegin(writer, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
            }
            // Runs for the default handler and for a custom handler without a trailing semicolon.
            // Both get the control id and the event object as arguments and are closed by
            // writeEventEnd.
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
            //------------------------------------
            // onclick
            //------------------------------------
            hasDefaultEvent = true;
            // Same custom-or-default rule as onmousedown, using the click handler override.
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXCLICK().trim().length() != 0) {
                writer.write(" onclick=" + "\"" + ((IComboBox) control).getCOMBOBOXCLICK().trim());
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXCLICK().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(writer, "onclick", ClientEvent.COMBOBOXCLICK);
            }
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
            //------------------------------------
            // onsc
            //------------------------------------
            hasDefaultEvent = true;
            // Same rule for the selection-change attribute onsc, using its own override and
            // ClientEvent constant.
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXSELECTIONCHANGE().trim().length() != 0) {
                writer.write(" onsc=" + "\"" + ((IComboBox) control).getCOMBOBOXSELECTIONCHANGE().trim());
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXSELECTIONCHANGE().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(writer, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
            }
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
            //------------------------------------
            // onbll
            //------------------------------------
            hasDefaultEvent = true;
            // Same rule for the before-list-load attribute onbll.
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXBEFORELISTLOAD().trim().length() != 0) {
                writer.write(" onbll=" + "\"" + ((IComboBox) control).getCOMBOBOXBEFORELISTLOAD().trim());
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXBEFORELISTLOAD().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(writer, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
            }
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                // Unlike the other wrapper events, onbll gets the item list box id as a second
                // argument, between the control id and the event.
                TagRenderer.writeEventParameter(writer, listboxId, "", false);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
            //------------------------------------
            // Title
            //------------------------------------
            if (!system.getIs508()) {
                // The wrapper gets a title only outside 508 mode. In 508 mode the input still gets
                // title and also tt, as written by renderComboBoxTextFragment.
                String titleValue = tooltip;
                // TITLE : String : -
                if (!"".equals(titleValue)) {
                    TagRenderer.writeAttribute(writer, "title", titleValue, encode);
                }
            }
            //------------------------------------
            // Class
            //------------------------------------
            String aClass = "urCoB2Whl";
            // The span wrapper's class never changes with state. Invalid, read-only and disabled
            // show only on the input and button classes, not on this wrapper as in the table
            // branch.
            TagRenderer.writeAttribute(writer, "class", aClass, encode);
            
            
            //------------------------------------
            // Style
            //------------------------------------
            if (style.length() != 0) {
                // The style attribute is written only when visibility added an entry. This branch
                // never adds table-layout, so containerWidthSet has no effect here.
                TagRenderer.writeAttribute(writer, "style", style.toString(), encode);
            }
            //------------------------------------
            // Token post processing
            //------------------------------------
            TagRenderer.writeTagRightChar(writer);
            // The input and the button both go inside the span, before writeEndTag closes it.
            // Changing this order moves the button before the text field.
            renderComboBoxTextFragment(manager, control, id, name, width, enabled, readonly, invalid, required, key, value, behavior, virtualTyping, listboxId, itemCount, hasIconColumn, textDirection, tooltip, iconSrc, disabledIconSrc);
            renderComboBoxButtonFragment(manager, control, id, enabled);
            TagRenderer.writeEndTag(writer, "span");
            
            //------------------------------------
            // without a width, a deferred create call passes the width to the client
            //------------------------------------
            if (width.equals("")) {
                // Runs only for an empty width. The script element is written after the closed
                // span, so the element ids it refers to already appear earlier in the markup.
                TagRenderer.writeBeginTag(writer, "script");
                TagRenderer.writeAttribute(writer, "defer", "", false);
                TagRenderer.writeTagRightChar(writer);
                // The create call receives the control id, the list box id and the width. In this
                // branch the width is always the empty string.
                TagRenderer.writeFunctionCallBegin(writer, ClientEvent.COMBOBOXCREATE);
                TagRenderer.writeEventParameter(writer, id, "", true);
                TagRenderer.writeEventParameter(writer, listboxId, "", false);
                TagRenderer.writeEventParameter(writer, width, "", false);
                TagRenderer.writeFunctionCallEnd(writer);
                TagRenderer.writeEndTag(writer, "script");
            }
        } else {
            // Table wrapper, used for width "100%" or inside a table. Cellspacing and cellpadding
            // are both fixed at 0.
            TagRenderer.writeBeginTag(writer, "table");
            //------------------------------
            // CELLSPACING. value 0 is fixed.
            //-------------------------------
            TagRenderer.writeAttribute(writer, "cellspacing", "0", encode);
            
            //------------------------------
            // CELLPADDING. value 0 is fixed.
            //-------------------------------
            TagRenderer.writeAttribute(writer, "cellpadding", "0", encode);
            
            //------------------------------------
            // Style
            //------------------------------------
            style = new StringBuffer();
            
            //------------------------------------
            // Visibility style
            //------------------------------------
            if (visibility == Visibility.BLANK) {
                // Same hidden-but-space-keeping entry as in the span branch. It comes first in the
                // style string.
                String styleKey = "visibility";
                String styleValue = "hidden";
                style.append(styleKey).append(":").append(styleValue).append(";");
            }
            
            //------------------------------------
            // fixed table layout only when the container width is set
            //------------------------------------
            if (containerWidthSet) {
                // Added only when the container width is set. For example, BLANK visibility plus
                // containerWidthSet gives "visibility:hidden;table-layout:fixed;".
                String styleKey = "table-layout";
                String styleValue = "fixed";
                style.append(styleKey).append(":").append(styleValue).append(";");
            }
            
            //------------------------------------
            // id
            //------------------------------------
            String elementId = id + "-r";
            // Same "-r" id rule as the span wrapper: id "cb1" gives "cb1-r", and an empty id gives
            // no attribute.
            if (!"-r".equals(elementId)) {
                TagRenderer.writeAttribute(writer, "id", elementId, encode);
            }
            
            //------------------------------------
            // onmousedown
            //------------------------------------
            
            boolean hasDefaultEvent = true;
            // Same custom-or-default mouse-down handling as the span branch. Both wrappers must
            // carry the same events, so a change here should be mirrored there.
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXMOUSEDOWN().trim().length() != 0) {
                writer.write(" onmousedown=" + "\"" + ((IComboBox) control).getCOMBOBOXMOUSEDOWN().trim());
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXMOUSEDOWN().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(writer, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
            }
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
            
            //------------------------------------
            // onclick
            //------------------------------------
            hasDefaultEvent = true;
            // Click handling matches the span branch: a custom handler without a trailing
            // semicolon still receives the id and the event.
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXCLICK().trim().length() != 0) {
                writer.write(" onclick=" + "\"" + ((IComboBox) control).getCOMBOBOXCLICK().trim());
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXCLICK().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(writer, "onclick", ClientEvent.COMBOBOXCLICK);
            }
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
            //------------------------------------
            // onsc
            //------------------------------------
            hasDefaultEvent = true;
            // Selection-change attribute onsc, handled as in the span branch.
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXSELECTIONCHANGE().trim().length() != 0) {
                writer.write(" onsc=" + "\"" + ((IComboBox) control).getCOMBOBOXSELECTIONCHANGE().trim());
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXSELECTIONCHANGE().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(writer, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
            }
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
            //------------------------------------
            // onbll
            //------------------------------------
            hasDefaultEvent = true;
            // Before-list-load attribute onbll, handled as in the span branch.
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXBEFORELISTLOAD().trim().length() != 0) {
                writer.write(" onbll=" + "\"" + ((IComboBox) control).getCOMBOBOXBEFORELISTLOAD().trim());
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXBEFORELISTLOAD().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(writer, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
            }
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                // As in the span branch, the list box id sits between the control id and the
                // event.
                TagRenderer.writeEventParameter(writer, listboxId, "", false);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
            //------------------------------------
            // Title
            //------------------------------------
            if (!system.getIs508()) {
                // Same 508 rule as the span wrapper: the title is left off in 508 mode and when
                // the tooltip is empty.
                String titleValue = tooltip;
                // TITLE : String : -
                if (!"".equals(titleValue)) {
                    TagRenderer.writeAttribute(writer, "title", titleValue, encode);
                }
            }
            //------------------------------------
            // Class
            //------------------------------------
            StringBuffer aClass = new StringBuffer();
            // Unlike the span branch, the table class carries state modifiers. For example,
            // invalid and disabled give "urCoB2WhlTbl urCoB2WhlInv urCoB2WhlDsbl".
            aClass.append("urCoB2WhlTbl");
            if (invalid) {
                aClass.append(" urCoB2WhlInv");
            }
            if (readonly) {
                aClass.append(" urCoB2WhlRo");
            }
            if (!enabled) {
                aClass.append(" urCoB2WhlDsbl");
            }
            // The buffer itself is passed, not its string, matching the other class writes in this
            // file.
            TagRenderer.writeAttribute(writer, "class", aClass, encode);
            
            
            //------------------------------------
            // Style
            //------------------------------------
            if (style.length() != 0) {
                // Written only when at least one of the visibility or table-layout entries was
                // added.
                TagRenderer.writeAttribute(writer, "style", style.toString(), encode);
            }
            //------------------------------------
            // Token post processing
            //------------------------------------
            TagRenderer.writeTagRightChar(writer);
            // One row with two cells: the text input on the left and the button on the right.
            TagRenderer.writeBeginTag(writer, "tr");
            TagRenderer.writeTagRightChar(writer);
            TagRenderer.writeBeginTag(writer, "td");
            TagRenderer.writeTagRightChar(writer);
            // The input receives the same width string. For width "100%" its style gets
            // "width:100%;", which fills the text cell.
            renderComboBoxTextFragment(manager, control, id, name, width, enabled, readonly, invalid, required, key, value, behavior, virtualTyping, listboxId, itemCount, hasIconColumn, textDirection, tooltip, iconSrc, disabledIconSrc);
            TagRenderer.writeEndTag(writer, "td");
            TagRenderer.writeBeginTag(writer, "td");
            // The button cell gets its own class so it can be styled apart from the text cell.
            TagRenderer.writeAttribute(writer, "class", "urCoB2BtnCnt", encode);
            TagRenderer.writeTagRightChar(writer);
            renderComboBoxButtonFragment(manager, control, id, enabled);
            TagRenderer.writeEndTag(writer, "td");
            TagRenderer.writeEndTag(writer, "tr");
            // Tags close in reverse order, td then tr then table, matching the nesting opened
            // above.
            TagRenderer.writeEndTag(writer, "table");
        }
    }
    
    /**
     * Writes one input element carrying the combo box's client state as attributes, its class, its
     * icon style and its focus, blur, key and select-start events. The style attribute is written
     * last, after all events. encode is false for every attribute.
     */
    public void renderComboBoxTextFragment(IRenderManager manager, IControl control, String id, String name, String width, boolean enabled, boolean readonly, boolean invalid, boolean required, String key, String value, ComboBoxBehavior behavior, boolean virtualTyping, String listboxId, int itemCount, boolean hasIconColumn, ForcedTextDirection textDirection, String tooltip, String iconSrc, String disabledIconSrc) {
        
        ISystem system = manager.getSystemObject();
        PrintWriter writer = manager.getWriter();
        StringBuffer style = new StringBuffer();
        boolean encode = false;
        
        //<input>
        //------------------------------------
        // Tag start '<'
        //------------------------------------
        TagRenderer.writeBeginTag(writer, "input");
        
        //------------------------------------
        // Style
        //------------------------------------
        style = new StringBuffer();
        
        //------------------------------------
        // Id
        //------------------------------------
        String elementId = id;
        // The input uses the bare id. The wrapper uses id + "-r" and the button uses id + "-btn",
        // so the three never clash. An empty id writes no id attribute.
        if (!"".equals(elementId)) {
            TagRenderer.writeAttribute(writer, "id", elementId, encode);
        }
        //------------------------------------
        // Name
        //------------------------------------
        String elementName = name;
        // NAME : String : -
        if (!"".equals(elementName)) {
            // The name is written only when it is non-empty.
            TagRenderer.writeAttribute(writer, "name", elementName, encode);
        }
        
        //------------------------------------
        // Value
        //------------------------------------
        String valueValue = value;
        // VALUE : String : -
        TagRenderer.writeAttribute(writer, "value", valueValue, encode);
        
        //------------------------------------
        // Style
        //------------------------------------
        String styleKey = "width";
        // The width is always appended, even when empty, which gives "width:;". So the style
        // buffer is never empty by the time it is written.
        String styleValue = width;
        style.append(styleKey).append(":").append(styleValue).append(";");
        
        //------------------------------------
        // Readonly
        //------------------------------------
        if (!enabled || readonly || behavior == ComboBoxBehavior.DROPDOWNSELECT) {
            // The input is read-only when it is disabled, read-only, or a drop-down-select. For
            // example, an enabled, editable DROPDOWNSELECT box still cannot be typed into. The
            // attribute is written with an empty value.
            String vMode = "";
            TagRenderer.writeAttribute(writer, "readonly", vMode, encode);
        }
        //------------------------------------
        // Constant : ComponentType
        //------------------------------------
        String componentType = "ComboBox";
        // The constant component type tag "ComboBox".
        TagRenderer.writeAttribute(writer, "ct", componentType, encode);
        //------------------------------------
        // key
        //------------------------------------
        String keyValue = key;
        // k and ks are both set from the same key value.
        TagRenderer.writeAttribute(writer, "k", keyValue, encode);
        
        //------------------------------------
        // keys
        //------------------------------------
        String ksValue = key;
        TagRenderer.writeAttribute(writer, "ks", ksValue, encode);
        
        //------------------------------------
        // ItemListBox id
        //------------------------------------
        String itemListboxId = listboxId;
        // The item list box id, which the onbll handler also passes.
        TagRenderer.writeAttribute(writer, "lid", itemListboxId, encode);
        //------------------------------------
        // Constant : op
        //------------------------------------
        String mValue = String.valueOf(false);
        // op is always the string "false", from String.valueOf(false).
        TagRenderer.writeAttribute(writer, "op", mValue, encode);
        //------------------------------------
        // state
        //------------------------------------
        StringBuffer stateBuffer = new StringBuffer();
        // State letters always come in the order d, i, m, r. For example, disabled and required
        // give "dm", and all flags off give "".
        if (!enabled) {
            stateBuffer.append("d");
        }
        if (invalid) {
            stateBuffer.append("i");
        }
        if (required) {
            stateBuffer.append("m");
        }
        if (readonly) {
            stateBuffer.append("r");
        }
        // st is written even when the state string is empty.
        TagRenderer.writeAttribute(writer, "st", stateBuffer, encode);
        //------------------------------------
        // virtualTyping
        //------------------------------------
        if (virtualTyping) {
            // vt appears only when virtual typing is on. It is never written as "false".
            String vtValue = "true";
            TagRenderer.writeAttribute(writer, "vt", vtValue, encode);
        }
        //------------------------------------
        // dropdown behavior
        //------------------------------------
        if (behavior == ComboBoxBehavior.DROPDOWNSELECT) {
            // dd is written only for DROPDOWNSELECT. The same behavior also forces readonly, the
            // urCoB2TxtDdl class and the DDLB select-start handler.
            String ddValue = "true";
            TagRenderer.writeAttribute(writer, "dd", ddValue, encode);
        }
        
        //------------------------------------
        // Title
        //------------------------------------
        String titleValue = tooltip;
        // TITLE : String : -
        if (!"".equals(titleValue)) {
            // The input always gets a title when the tooltip is non-empty, whatever the 508
            // setting.
            TagRenderer.writeAttribute(writer, "title", titleValue, encode);
        }
        
        //------------------------------------
        // Custom Title
        //------------------------------------
        if (system.getIs508()) {
            // tt is written only in 508 mode, so in that mode a non-empty tooltip appears as both
            // title and tt on the input.
            String ttValue = tooltip;
            if (!"".equals(ttValue)) {
                TagRenderer.writeAttribute(writer, "tt", ttValue, encode);
            }
        }
        
        //------------------------------------
        // itemcount
        //------------------------------------
        String icValue = String.valueOf(itemCount);
        // The item count as decimal text. For example, 5 gives "5", and 0 still writes "0".
        TagRenderer.writeAttribute(writer, "ic", icValue, encode);
        
        //------------------------------------
        // lastValueSet
        //------------------------------------
        String lValue = value;
        // vs repeats the value attribute, so both start equal.
        TagRenderer.writeAttribute(writer, "vs", lValue, encode);
        //------------------------------------
        // Tabindex
        //------------------------------------
        if (!enabled && !system.getIs508()) {
            // Cases: disabled outside 508 mode gives tabindex and ti -1, which takes the input out
            // of the tab order. Disabled in 508 mode, or any enabled input, gives 0. A disabled
            // box therefore stays keyboard-reachable in 508 mode.
            String tabindexValue = String.valueOf(-1);
            TagRenderer.writeAttribute(writer, "tabindex", tabindexValue, encode);
            String tiValue = String.valueOf(-1);
            // TabIndex : Custom Attribute
            TagRenderer.writeAttribute(writer, "ti", tiValue, encode);
        } else {
            // Both the standard tabindex and the custom ti always carry the same number.
            String tabindexValue = String.valueOf(0);
            TagRenderer.writeAttribute(writer, "tabindex", tabindexValue, encode);
            String tiValue = String.valueOf(0);
            // TabIndex : Custom Attribute
            TagRenderer.writeAttribute(writer, "ti", tiValue, encode);
        }
        
        //------------------------------------
        // Text direction
        //------------------------------------
        if (textDirection == ForcedTextDirection.LTR) {
            // dir is written only when the forced direction differs from the page. Forced LTR on
            // an RTL page gives dir="ltr", and on an LTR page nothing. Any value other than LTR or
            // RTL writes nothing.
            if (system.getIsRTL()) {
                String dirValue = "ltr";
                TagRenderer.writeAttribute(writer, "dir", dirValue, encode);
            }
        } else {
            if (textDirection == ForcedTextDirection.RTL) {
                // Forced RTL on an LTR page gives dir="rtl". On an RTL page it is left out.
                if (!system.getIsRTL()) {
                    String dirValue = "rtl";
                    TagRenderer.writeAttribute(writer, "dir", dirValue, encode);
                }
            }
        }
        
        //------------------------------------
        // Class
        // Custom Implementation
        //------------------------------------
        StringBuffer aClass = new StringBuffer();
        // The base class depends on behavior, and state modifiers follow. For example, a
        // drop-down-select box that is invalid and read-only gets "urCoB2TxtDdl urCoB2Inv
        // urCoB2Ro".
        if (behavior == ComboBoxBehavior.DROPDOWNSELECT) {
            aClass.append("urCoB2TxtDdl");
        } else {
            aClass.append("urCoB2Txt");
        }
        if (invalid) {
            aClass.append(" urCoB2Inv");
        }
        if (readonly) {
            aClass.append(" urCoB2Ro");
        }
        if (!enabled) {
            aClass.append(" urCoB2Dsbl");
        }
        
        // The class is written before the event attributes and the style.
        TagRenderer.writeAttribute(writer, "class", aClass, encode);
        
        
        //------------------------------------
        // Style
        // Custom Implementation
        //------------------------------------
        
        if (hasIconColumn) {
            // The icon styles are added only with an icon column. The image comes from iconSrc
            // when enabled and from disabledIconSrc when disabled.
            String iconSrcValue;
            if (enabled) {
                // ICONSRCVALUE : String : -
                iconSrcValue = "url(" + iconSrc + ")";
                // For example, iconSrc "i.gif" adds "background-image:url(i.gif);" after the width
                // entry.
                styleKey = "background-image";
                styleValue = iconSrcValue;
                style.append(styleKey).append(":").append(styleValue).append(";");
                
            } else {
                // ICONSRCDISABLEDVALUE : String : -
                iconSrcValue = "url(" + disabledIconSrc + ")";
                // A disabled box swaps in disabledIconSrc but keeps the same repeat, position and
                // padding entries that follow.
                styleKey = "background-image";
                styleValue = iconSrcValue;
                style.append(styleKey).append(":").append(styleValue).append(";");
                
            }
            
            // The icon is drawn once rather than tiled.
            String backgroundRepeatValue = "no-repeat";
            styleKey = "background-repeat";
            styleValue = backgroundRepeatValue;
            style.append(styleKey).append(":").append(styleValue).append(";");
            
            // The position is the literal text "2".
            String backgroundPositionValue = "2";
            styleKey = "background-position";
            styleValue = backgroundPositionValue;
            style.append(styleKey).append(":").append(styleValue).append(";");
            
            // The left padding moves the text right of the icon. Example full style with width
            // "120px":
            // "width:120px;background-image:url(i.gif);background-repeat:no-repeat;background-position:2;padding-left:18px;".
            String paddingLeftValue = "18px";
            styleKey = "padding-left";
            styleValue = paddingLeftValue;
            style.append(styleKey).append(":").append(styleValue).append(";");
            
            
        }
        
        
        //------------------------------------
        // onfocus
        //------------------------------------
        boolean hasDefaultEvent = true;
        // The custom-or-default rule used for the wrapper events, here with the focus override.
        // Without a trailing semicolon, the handler receives the id and the event.
        if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXFOCUS().trim().length() != 0) {
            writer.write(" onfocus=" + "\"" + ((IComboBox) control).getCOMBOBOXFOCUS().trim());
            hasDefaultEvent = !((IComboBox) control).getCOMBOBOXFOCUS().trim().endsWith(";");
            if (hasDefaultEvent) {
                writer.write("(");
            } else {
                writer.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(writer, "onfocus", ClientEvent.COMBOBOXFOCUS);
        }
        if (hasDefaultEvent) {
            TagRenderer.writeEventParameter(writer, id, "", true);
            TagRenderer.writeEventParameter(writer, "event", false);
            TagRenderer.writeEventEnd(writer);
        }
        
        
        //------------------------------------
        // onblur
        //------------------------------------
        hasDefaultEvent = true;
        // The blur attribute follows the same rule as focus.
        if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXBLUR().trim().length() != 0) {
            writer.write(" onblur=" + "\"" + ((IComboBox) control).getCOMBOBOXBLUR().trim());
            hasDefaultEvent = !((IComboBox) control).getCOMBOBOXBLUR().trim().endsWith(";");
            if (hasDefaultEvent) {
                writer.write("(");
            } else {
                writer.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(writer, "onblur", ClientEvent.COMBOBOXBLUR);
        }
        if (hasDefaultEvent) {
            TagRenderer.writeEventParameter(writer, id, "", true);
            TagRenderer.writeEventParameter(writer, "event", false);
            TagRenderer.writeEventEnd(writer);
        }
        
        //------------------------------------
        // onkeydown
        //------------------------------------
        hasDefaultEvent = true;
        // The key-down attribute follows the same rule. Only the id and the event are passed.
        if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXKEYDOWN().trim().length() != 0) {
            writer.write(" onkeydown=" + "\"" + ((IComboBox) control).getCOMBOBOXKEYDOWN().trim());
            hasDefaultEvent = !((IComboBox) control).getCOMBOBOXKEYDOWN().trim().endsWith(";");
            if (hasDefaultEvent) {
                writer.write("(");
            } else {
                writer.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(writer, "onkeydown", ClientEvent.COMBOBOXKEYDOWN);
        }
        if (hasDefaultEvent) {
            TagRenderer.writeEventParameter(writer, id, "", true);
            TagRenderer.writeEventParameter(writer, "event", false);
            TagRenderer.writeEventEnd(writer);
        }
        
        //------------------------------------
        // handler_onselectstart
        //------------------------------------
        if (behavior == ComboBoxBehavior.DROPDOWNSELECT) {
            // Drop-down-select boxes get the DDLB select-start handler or its override, under the
            // attribute name onselectstart.
            hasDefaultEvent = true;
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXSELECTSTARTDDLB().trim().length() != 0) {
                writer.write(" onselectstart=" + "\"" + ((IComboBox) control).getCOMBOBOXSELECTSTARTDDLB().trim());
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXSELECTSTARTDDLB().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(writer, "onselectstart", ClientEvent.COMBOBOXSELECTSTARTDDLB);
            }
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
        } else {
            // Other behaviors use the COMBOBOXSELECT handler or its override, under the same
            // onselectstart attribute name. So exactly one onselectstart is written per input.
            hasDefaultEvent = true;
            if (control instanceof IComboBox && ((IComboBox) control).getCOMBOBOXSELECT().trim().length() != 0) {
                writer.write(" onselectstart=" + "\"" + ((IComboBox) control).getCOMBOBOXSELECT().trim());
                hasDefaultEvent = !((IComboBox) control).getCOMBOBOXSELECT().trim().endsWith(";");
                if (hasDefaultEvent) {
                    writer.write("(");
                } else {
                    writer.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(writer, "onselectstart", ClientEvent.COMBOBOXSELECT);
            }
            if (hasDefaultEvent) {
                TagRenderer.writeEventParameter(writer, id, "", true);
                TagRenderer.writeEventParameter(writer, "event", false);
                TagRenderer.writeEventEnd(writer);
            }
        }
        //------------------------------------
        // Style
        //------------------------------------
        if (style.length() != 0) {
            // The style always holds at least the width entry, so this attribute is always
            // written. It comes after every event attribute, just before the start tag closes.
            TagRenderer.writeAttribute(writer, "style", style.toString(), encode);
        }
        //------------------------------------
        // Token post processing
        //------------------------------------
        TagRenderer.writeTagRightChar(writer);
        
        // An explicit end tag is written after the input's start tag is closed.
        TagRenderer.writeEndTag(writer, "input");
    }
    
    /**
     * Writes the button part: a span background holding a button. Both carry classes that reflect
     * the enabled state.
     */
    public void renderComboBoxButtonFragment(IRenderManager manager, IControl control, String id, boolean enabled) {
        manager.getSystemObject();
        PrintWriter writer = manager.getWriter();
        boolean encode = false;
        
        //------------------------------------
        // button style
        //------------------------------------
        TagRenderer.writeBeginTag(writer, "span");
        StringBuffer aClass = new StringBuffer();
        // "Dsbl" is appended with no space, which makes a single class name. For example, a
        // disabled box gives "urCoB2BtnBgDsbl", not two classes.
        aClass.append("urCoB2BtnBg");
        if (!enabled) {
            aClass.append("Dsbl");
        }
        TagRenderer.writeAttribute(writer, "class", aClass, encode);
        TagRenderer.writeTagRightChar(writer);
        
        TagRenderer.writeBeginTag(writer, "button");
        
        //------------------------------------
        // Button Id
        //------------------------------------
        String elementId = id + "-btn";
        // The id rule matches the wrapper: "cb1" gives "cb1-btn", and an empty id gives no
        // attribute.
        if (!"-btn".equals(elementId)) {
            TagRenderer.writeAttribute(writer, "id", elementId, encode);
        }
        
        // tabindex -1 keeps the button out of the tab order, so tabbing reaches the input and not
        // the button.
        String tabindexValue = String.valueOf(-1);
        TagRenderer.writeAttribute(writer, "tabindex", tabindexValue, encode);
        //------------------------------------
        // Disabled
        //------------------------------------
        String dValue = "";
        // disabled is written unconditionally, with an empty value, whatever enabled is. Only the
        // class names below change with the enabled state.
        TagRenderer.writeAttribute(writer, "disabled", dValue, encode);
        
        //------------------------------------
        // button class
        //------------------------------------
        
        StringBuffer bClass = new StringBuffer();
        bClass.append("urCoB2Btn");
        if (!enabled) {
            // Same suffix rule as the span: a disabled button gets the single class
            // "urCoB2BtnDsbl".
            bClass.append("Dsbl");
        }
        
        TagRenderer.writeAttribute(writer, "class", bClass, encode);
        TagRenderer.writeTagRightChar(writer);
        // A space is written as the button's content between its start and end tags.
        TagRenderer.writeSpace(writer);
        
        TagRenderer.writeEndTag(writer, "button");
        // The span closes after the button, because it encloses it.
        TagRenderer.writeEndTag(writer, "span");
    }
}
