/*
 * Renders a radio button group as HTML for a Netscape 7 client. render optionally wraps the output
 * in marker comments and hands the control's values to renderRadioButtonGroupFragment. That method
 * writes a borderless table with one cell per item, and each item is rendered through the manager.
 * In accessibility (508) mode it also adds a tab stop, a translated title, an onkeydown skip
 * handler, and the skip-to-start fragment after the last item.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButton;
import com.sap.ur.controls.IRadioButtonGroup;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Specific class for the client rendering of the RadioButtonGroup in Netscape 7.*
 */
public class RadioButtonGroupRenderer extends AbstractRenderer {

    public void render(IControl element, IRenderManager manager) {

        // The cast throws ClassCastException if the element is not a radio button group; every
        // value passed to the fragment comes from this control.
        IRadioButtonGroup pControl = (IRadioButtonGroup) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();

        // Keeps only the simple class name, so a.b.Foo becomes Foo; a name without a dot stays
        // whole because lastIndexOf returns -1.
        name = name.substring(name.lastIndexOf('.') + 1);

        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        renderRadioButtonGroupFragment(manager, pControl, 
                                     pControl.getId(), pControl.getWidth(), pControl.getColumnCount(), pControl.getItems(), pControl.getAccessibilityDescription(), pControl.getVisibility());

        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Empty pId and pWidth are skipped as attributes, but in 508 mode pAccessibilityDescription
     * must not be null because equals is called on it.
     */
    public void renderRadioButtonGroupFragment(IRenderManager manager, IControl pControl, String pId, String pWidth, int pColumnCount, ICollection pItems, String pAccessibilityDescription, Visibility pVisibility) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector =  new StringBuffer();
        boolean encode = false;
        
        TagRenderer.writeBeginTag(out, "table");
        
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        
        styleCollector = new StringBuffer();
        // BLANK hides the table but keeps its space; style parts are collected here and written
        // once, after the 508 attributes.
        if (pVisibility == Visibility.BLANK) {
            String visibilityValue = "hidden";
            styleCollector.append("visibility:").append(visibilityValue).append(";");
        } 
        
        String id = pId;
        // An empty id writes no id attribute, yet pId is still passed to the key handler and the
        // skip fragment below.
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }
        String ct = "RadioButtonGroup";
        TagRenderer.writeAttribute(out, "ct", ct, encode);
        
        String width = pWidth;
        if (!"".equals(width)) {
            styleCollector.append("width:").append(width).append(";");
        }
        
        if (pSystem.getIs508()) {
            
            String tabIndex = String.valueOf(0); 
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
            
            String ti = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", ti, encode);
            
            StringBuffer title = new StringBuffer();
            
            // Without a description, ENTRY3 gets only the item count; with one, ENTRY4 gets the
            // description and then the count, so 3 items give the parameters [description, "3"].
            if (pAccessibilityDescription.equals("")) {
                List paramList = new ArrayList();
                paramList.add(pItems.getLength() + "");
                title.append(TagRenderer.translate("#SAPUR_RADIOBUTTONGROUP_ENTRY3", paramList, manager.getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                paramList.add(pAccessibilityDescription);
                paramList.add(pItems.getLength() + "");
                title.append(TagRenderer.translate("#SAPUR_RADIOBUTTONGROUP_ENTRY4", paramList, manager.getRenderContext().getLocale()));
            }
            
            TagRenderer.writeAttribute(out, "title", title, encode);
            
            boolean writeParameter = true;
            // A non-blank SKIPCONTAINER replaces the base event: "doSkip" is written as
            // onkeydown="doSkip( and the parameters follow, while "doSkip();" is written as
            // onkeydown="doSkip();" and closed at once.
            if (pControl instanceof IRadioButtonGroup) {
                if ((((IRadioButtonGroup) pControl).getSKIPCONTAINER()).trim().length() != 0) {
                    out.write(" onkeydown=\"" + (((IRadioButtonGroup) pControl).getSKIPCONTAINER()).trim());
                    /*
                     * If the handler ends with a ';', it is treated as complete and no parameters
                     * are appended.
                     */
                    writeParameter = !(((IRadioButtonGroup) pControl).getSKIPCONTAINER()).trim().endsWith(";");
                    if (writeParameter) {
                        /*
                         * The handler is not completed by a trailing ';', therefore, open the parameter list.
                         */
                        out.write("(");
                    }
                    else {
                        /*
                         * The handler has a trailing ';', therefore, close the event definition.
                         */
                        out.write("\"");
                    }
                }
                else {
                    /*
                     * The definition of this event is empty, therefore, this writeEventBegin inserts the base event.
                     */
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
                }
            }
            else {
                /*
                 * No custom handler is available, therefore, this writeEventBegin inserts the base event. 
                 */
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);

            }
            // Reached both after an opened custom handler and after writeEventBegin, so both get
            // the id and event parameters and the event end.
            if (writeParameter) {
            	/*
            	 * We are now in the parameter definition, therefore, write the parameters and close the event.
            	 */
		        TagRenderer.writeEventParameter(out, pId, "", true);
		        TagRenderer.writeEventParameter(out, "event", false);
		        TagRenderer.writeEventEnd(out);
            }
        }
        
        // Skipped when neither BLANK visibility nor a width added anything.
        if (styleCollector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        
        
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        // With no items the loop does not run and the table holds a single empty row.
        ListIterator iter = pItems.getListIterator();
        while (iter.hasNext()) {
            IRadioButton pItem = (IRadioButton) iter.next();
            
            TagRenderer.writeBeginTag(out, "td");
            
            TagRenderer.writeAttribute(out, "class", "urRbgCell", encode);
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);
            
            // A null item still gets its empty cell, which keeps the column layout.
            if (pItem != null) {
                manager.render(pItem);
            }
            
            // The last item is detected by comparing the collection's current index with its
            // length minus one, so the skip-to-start fragment lands inside the final cell.
            if (pSystem.getIs508() && pItems.getCurrentIndex() == pItems.getLength() - 1) {
                UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "RadioButtonGroup", pAccessibilityDescription);
            }
            
            TagRenderer.writeEndTag(out, "td");
            
            // Rows break only between items, never after the last. With 5 items and a column count
            // of 2, breaks follow indexes 1 and 3, giving rows of 2, 2 and 1. A column count of 0
            // breaks after every item, giving one column. The integer division passes only when
            // the column count is below the item count.
            if (pItems.getCurrentIndex() < pItems.getLength() - 1) {
                if (pColumnCount == 0 || (pItems.getCurrentIndex() + 1) % pColumnCount == 0) {
                    if (pColumnCount / pItems.getLength() < 1) {
                        TagRenderer.writeEndTag(out, "tr");
                        TagRenderer.writeBeginTag(out, "tr");
                        TagRenderer.writeTagRightChar(out);
                    }
                }
            }
        }
        // Closes the row left open by the loop, or the one opened at the last break.
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
    }
}
