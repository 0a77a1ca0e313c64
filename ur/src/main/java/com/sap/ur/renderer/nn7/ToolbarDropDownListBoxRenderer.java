/*
 * Writes the HTML for a toolbar drop-down list box. render reads every property from the control
 * and passes them to renderToolbarDropDownListBoxFragment, which calls
 * renderToolbarDropDownListBoxItemFragment once per item. The markup nests an outer span that
 * holds the "-r" id and the show state, an optional label span, an item span with the select and
 * its options, and a trailing wbr. Every method writes straight to the manager's writer, so the
 * call order is the markup order, and each method ends every tag it begins.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownListBoxItem;
import com.sap.ur.controls.IToolbarDropDownListBox;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/// ## Class definition
/** Class: ToolbarDropDownListBoxRenderer
    Renderer class which actually provides the HTML output for the <ToolbarDropDownListBox> control
*/
public class ToolbarDropDownListBoxRenderer extends AbstractRenderer {

/// @method render For internal use only.
/// <summary>Renders the control. For further details see base class.</summary>
public void render(IControl element, IRenderManager manager) {
    // The cast requires element to be an IToolbarDropDownListBox; each property is read once here
    // and passed on as a separate argument.
    IToolbarDropDownListBox pControl = (IToolbarDropDownListBox) element;
    PrintWriter out = manager.getWriter();
    // Keeps only the simple class name after the last dot, so a.b.Foo becomes Foo; with no dot,
    // lastIndexOf gives -1 and the whole name stays.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    
    // With marking on, the fragment is bracketed by an opening URC comment with the class name and
    // a closing one, so the pair encloses exactly this control's markup.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    
    if (markControls)
    {
        out.print("<!--URC:" + name + "-->");
    }
    renderToolbarDropDownListBoxFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getWidth(), pControl.getEnabled(), pControl.getSelectedKey(), pControl.getItems(), pControl.getInvalid(), pControl.getShowLabel(), pControl.getLabelText(), pControl.getHasShowAlwaysState(), pControl.getShow(), pControl.getVisibility());
    if (markControls)
    {
        out.print("<!--/URC-->");
    }
}

/// @method renderToolbarDropDownListBoxFragment Internal
/// Render method.

public void renderToolbarDropDownListBoxFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pWidth, boolean pEnabled, String pSelectedKey, com.sap.ur.ICollection pItems, boolean pInvalid, boolean pShowLabel, String pLabelText, boolean pHasShowAlwaysState, boolean pShow, Visibility pVisibility) {
    manager.getSystemObject();
    // Builds the whole item from the explicit parameters; pControl is read only for custom event
    // handler strings and is passed on to the item method.
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    
    boolean encode = false;
    
    TagRenderer.writeBeginTag(out, "span"); 
    styleCollector = new StringBuffer(); 
    // The outer span always gets white-space:nowrap, so its style is never empty and the style
    // check below always passes.
    String whiteSpace = "nowrap";
    styleCollector.append("white-space:").append(whiteSpace).append(";");
    // BLANK hides the item with visibility:hidden, which keeps its space in the layout, unlike the
    // display:none added when pShow is false.
    if (pVisibility == Visibility.BLANK) { 
        String visibilityValue = "hidden"; 
        styleCollector.append("visibility:").append(visibilityValue).append(";");
    } 
    
    // The outer span takes the id plus "-r" so it stays distinct from the select, which takes the
    // bare id; an empty id gives exactly "-r" and no id attribute is written.
    String idValue = pId + "-r"; 
    if (!"-r".equals(idValue)) {
        TagRenderer.writeAttribute(out, "id", idValue, encode); 
    } 
    if (pShow) { 
        String showValue = "true"; 
        TagRenderer.writeAttribute(out, "show", showValue, encode);
    } else {
        String showValue = "false";
        TagRenderer.writeAttribute(out, "show", showValue, encode);
        String displayValue = "none";
        styleCollector.append("display:").append(displayValue).append(";");
    } 
    // cancollapse is the inverse of the show-always state: true writes "false", and false writes
    // "true".
    if (pHasShowAlwaysState) { 
        String collapseValue = "false"; 
        TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
    } else {
        String collapseValue = "true"; 
        TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
    } 
    
    if (styleCollector.length() != 0) { 
        TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode); 
    } 
    TagRenderer.writeTagRightChar(out); 
    if (pShowLabel) 
    {
        TagRenderer.writeBeginTag(out, "span");
        
        TagRenderer.writeAttribute(out, "class", "urTbarItmLbl", encode);
        
        TagRenderer.writeTagRightChar(out);
        
        
        TagRenderer.writeBeginTag(out, "label");
        // The class is built from suffixes: an invalid, disabled control gets "urTbarLblInvDsbl",
        // and a valid, enabled one gets plain "urTbarLbl".
        StringBuffer labelClass = new StringBuffer();
        labelClass.append("urTbarLbl");
        if (pInvalid)
        {
            labelClass.append("Inv");
        }
        if (!pEnabled)
        {
            labelClass.append("Dsbl");
        }
        
        TagRenderer.writeAttribute(out, "class", labelClass, encode);
        // The label points at the select through the bare id that is written on the select below.
        String forId = pId; 
        TagRenderer.writeAttribute(out, "for", forId, encode);
    
        TagRenderer.writeTagRightChar(out);
        
        out.write(String.valueOf(pLabelText));
        
        TagRenderer.writeEndTag(out, "label");
        TagRenderer.writeEndTag(out, "span");
    }
    
    TagRenderer.writeBeginTag(out, "span");
    TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);
    TagRenderer.writeTagRightChar(out);
    
    
    TagRenderer.writeBeginTag(out, "select");
    // A fresh buffer, so the select's style holds only its own width and none of the outer span's
    // rules.
    styleCollector = new StringBuffer();
    // A disabled select gets the Dsbl class and an empty disabled attribute, and it gets no event
    // handlers at all.
    if (!pEnabled) { 
        String classValue = "urTbarDdlDsbl"; 
        TagRenderer.writeAttribute(out, "class", classValue, encode);
        String disabledValue = ""; 
        TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
    } else {
        String classValue = "urTbarDdl"; 
        TagRenderer.writeAttribute(out, "class", classValue, encode);
    } 
    String selectId = pId; 
    if (!"".equals(selectId)) { 
        TagRenderer.writeAttribute(out, "id", selectId, encode);
    } 
    String ctValue = "ToolbarDropDownListBox"; 
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);
    String nameValue = pName; 
    TagRenderer.writeAttribute(out, "name", nameValue, encode);
    // Size 1 makes the select a single-line drop-down.
    String sizeValue = String.valueOf(1); 
    TagRenderer.writeAttribute(out, "size", sizeValue, encode);
    String widthValue = pWidth; 
    if (!"".equals(widthValue)) { 
        styleCollector.append("width:").append(widthValue).append(";");
    } 
    if (pEnabled) { 
        boolean writeParameter = true;
        // All three events follow one rule. A non-blank custom handler string is written trimmed.
        // If it does not end with ';', an opening parenthesis follows and then the id and event
        // arguments, so "myFn" becomes onchange="myFn( plus the arguments. "doIt();" is written as
        // the finished onchange="doIt();" with no arguments. A blank handler falls back to the
        // standard ClientEvent through writeEventBegin.
        if ((pControl instanceof IToolbarDropDownListBox) && (((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().length() != 0))
        {
            out.write(" onchange=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim());
            writeParameter = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";");
            if (writeParameter)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onchange", ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE); 
        }
        if (writeParameter)
        {
            TagRenderer.writeEventParameter(out, pId, "", true); 
            TagRenderer.writeEventParameter(out, "event", false); 
            TagRenderer.writeEventEnd(out); 
        }
        // Reset so the blur handler's choice does not depend on the change handler's.
        writeParameter = true;
        if ((pControl instanceof IToolbarDropDownListBox) && (((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().length() != 0))
        {
            out.write(" onblur=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim());
            writeParameter = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().endsWith(";");
            if (writeParameter)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onblur", ClientEvent.DROPDOWNLISTBOXBLUR); 
        }
        if (writeParameter)
        {
            TagRenderer.writeEventParameter(out, pId, "", true); 
            TagRenderer.writeEventParameter(out, "event", false); 
            TagRenderer.writeEventEnd(out); 
        }
        writeParameter = true;
        if ((pControl instanceof IToolbarDropDownListBox) && (((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().length() != 0))
        {
            out.write(" onfocus=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim());
            writeParameter = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().endsWith(";");
            if (writeParameter)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.DROPDOWNLISTBOXFOCUS); 
        }
        if (writeParameter)
        {
            TagRenderer.writeEventParameter(out, pId, "", true); 
            TagRenderer.writeEventParameter(out, "event", false); 
            TagRenderer.writeEventEnd(out); 
        }
    } 
    // Written only when a width was given, and it must come before writeTagRightChar closes the
    // select's start tag.
    if (styleCollector.length() != 0) { 
        TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    } 
    TagRenderer.writeTagRightChar(out);
    
    IDropDownListBoxItem pItem;
    // Options follow the collection's iteration order; every item must be an IDropDownListBoxItem,
    // or the cast fails.
    com.sap.ur.ICollection itemsCopy = pItems;
    for (java.util.ListIterator iter = itemsCopy.getListIterator(); iter.hasNext(); ) {
        pItem = (IDropDownListBoxItem) iter.next(); 
        renderToolbarDropDownListBoxItemFragment(manager, pControl, pItem.getKey(), pItem.getValue(), pSelectedKey);
    } 
    
    // Closing mirrors the opening: select, then item span, then outer span.
    TagRenderer.writeEndTag(out, "select");
    
    TagRenderer.writeEndTag(out, "span");
    
    
    TagRenderer.writeEndTag(out, "span");
    
    // The wbr after the item marks where the toolbar line may break between items.
    TagRenderer.writeBeginTag(out, "wbr"); 
    TagRenderer.writeTagRightChar(out); 
    TagRenderer.writeEndTag(out, "wbr");
}

/// @method renderToolbarDropDownListBoxItemFragment Internal
/// Render method.

public void renderToolbarDropDownListBoxItemFragment(IRenderManager manager, IControl pControl, String pKey, String pValue, String pSelectedKey) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;
    // The item key becomes the option's value attribute, and the display value becomes its text.
    TagRenderer.writeBeginTag(out, "option"); 
    String keyValue = pKey; 
    TagRenderer.writeAttribute(out, "value", keyValue, encode);
    // pSelectedKey must be non-null; every item whose key equals it is marked selected, so
    // duplicate keys select several options.
    if (pSelectedKey.equals(pKey)) { 
        String selectedValue = ""; 
        TagRenderer.writeAttribute(out, "selected", selectedValue, encode);
    } 
    TagRenderer.writeTagRightChar(out); 
    out.write(String.valueOf(pValue));
    TagRenderer.writeEndTag(out, "option");
}

}
