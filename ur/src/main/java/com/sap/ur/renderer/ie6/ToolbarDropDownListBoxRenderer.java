/*
 * Renders a toolbar drop-down list box as HTML. render reads the control's properties and passes
 * them to renderToolbarDropDownListBoxFragment, which writes an outer span, an optional label and
 * a select. The select's options come from renderToolbarDropDownListBoxItemFragment, called once
 * per item. All three methods write directly to the manager's PrintWriter, so the order of calls
 * is the order of the markup. Attributes go through TagRenderer with encode set to false, and
 * style rules are collected in a StringBuffer that is written once per tag, after all other rules
 * for that tag are gathered.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownListBoxItem;
import com.sap.ur.controls.IToolbarDropDownListBox;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class ToolbarDropDownListBoxRenderer extends AbstractRenderer {
  public void render(IControl element, IRenderManager manager) {
    IToolbarDropDownListBox pControl;
    pControl = (IToolbarDropDownListBox) element;
    PrintWriter out = manager.getWriter();
    // Strips the package from the runtime class name for the marker comment: a class
    // a.b.ToolbarDropDownListBox gives the marker URC:ToolbarDropDownListBox. A class with no
    // package keeps its full name, because lastIndexOf returns -1 and the substring starts at 0.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // The opening marker and the closing marker surround exactly the fragment's output, so they
    // match only when the fragment call returns normally.
    if(markControls) {
      out.print("<!--URC:" + name + "-->");
    }
    this.renderToolbarDropDownListBoxFragment(manager, pControl,
      pControl.getId(),
      pControl.getName(),
      pControl.getWidth(),
      pControl.getEnabled(),
      pControl.getSelectedKey(),
      pControl.getItems(),
      pControl.getInvalid(),
      pControl.getShowLabel(),
      pControl.getLabelText(),
      pControl.getHasShowAlwaysState(),
      pControl.getShow(),
      pControl.getVisibility());
    if(markControls) {
      out.print("<!--/URC-->");
    }
  }
  /**
   * Writes the whole control from the explicit arguments rather than from the control's getters.
   * pControl is still read for custom event handler scripts, and only when it is an
   * IToolbarDropDownListBox.
   */
  public void renderToolbarDropDownListBoxFragment(IRenderManager manager,
    IControl pControl,
    java.lang.String pId,
    java.lang.String pName,
    java.lang.String pWidth,
    boolean pEnabled,
    java.lang.String pSelectedKey,
    ICollection pItems,
    boolean pInvalid,
    boolean pShowLabel,
    java.lang.String pLabelText,
    boolean pHasShowAlwaysState,
    boolean pShow,
    Visibility pVisibility) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;
    java.lang.String value = null;
    TagRenderer.writeBeginTag(out, "span");
    
    styleCollector = new StringBuffer();
    value = "nowrap";
    // white-space:nowrap is always added, so the outer span always gets a style attribute.
    // Example: a blank, hidden control ends with style
    // white-space:nowrap;visibility:hidden;display:none;.
    styleCollector.append("white-space:").append(value).append(";");
    
    if(pVisibility == Visibility.BLANK) {
      
      value = "hidden";
      styleCollector.append("visibility:").append(value).append(";");
      
    }
    // The outer span takes the id plus -r, leaving the plain id for the select. For pId tb1 the
    // span is tb1-r. An empty pId yields exactly -r, and then no id is written.
    value = pId + "-r";
    if(!("-r").equals(value)) {
      
      TagRenderer.writeAttribute(out, "id", value, encode);
      
    }
    // show is always written, as true or false. Hiding also adds display:none, so the element is
    // collapsed in the first rendering.
    if(pShow) {
      
      value = "true";
      TagRenderer.writeAttribute(out, "show", value, encode);
      
    }
    else {
      
      value = "false";
      TagRenderer.writeAttribute(out, "show", value, encode);
      
      value = "none";
      styleCollector.append("display:").append(value).append(";");
      
    }
    // cancollapse is the inverse of pHasShowAlwaysState: an item that is always shown reports
    // false.
    if(pHasShowAlwaysState) {
      
      value = "false";
      TagRenderer.writeAttribute(out, "cancollapse", value, encode);
      
    }
    else {
      
      value = "true";
      TagRenderer.writeAttribute(out, "cancollapse", value, encode);
      
    }
    if(styleCollector.length() != 0) {
      
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      
    }
    TagRenderer.writeTagRightChar(out);
    
    // The label's for attribute is pId, the same id the select receives below, which ties the
    // label to the list box.
    if(pShowLabel) {
      
      TagRenderer.writeBeginTag(out, "span");
      
      TagRenderer.writeAttribute(out, "class", "urTbarItmLbl", encode);
      
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out, "label");
      
      // The class name is built from suffixes: invalid adds Inv and disabled adds Dsbl. An
      // invalid, disabled label gets urTbarLblInvDsbl; a normal one gets urTbarLbl.
      styleCollector = new StringBuffer();
      styleCollector.append("urTbarLbl");
      
      if(pInvalid) {
        styleCollector.append("Inv");
      }
      
      if(!pEnabled) {
        styleCollector.append("Dsbl");
      }
      
      TagRenderer.writeAttribute(out, "class", styleCollector, encode);
      
      value = pId;
      TagRenderer.writeAttribute(out, "for", value, encode);
      
      TagRenderer.writeTagRightChar(out);
      
      // Label text is written as given. String.valueOf writes a null label as the text null.
      out.write(String
          .valueOf(pLabelText));
      
      TagRenderer.writeEndTag(out, "label");
      
      TagRenderer.writeEndTag(out, "span");
      
    }
    TagRenderer.writeBeginTag(out, "span");
    
    TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "select");
    
    TagRenderer.writeAttribute(out, "class", "urTbarDdl", encode);
    
    
    // A fresh buffer starts the select's own style, which always holds position:relative. A width
    // of 100px gives position:relative;width:100px;, and an empty width adds nothing.
    styleCollector = new StringBuffer();
    value = "relative";
    styleCollector.append("position:").append(value).append(";");
    
    // A disabled list gets an empty disabled attribute and, further down, no event handlers at
    // all.
    if(!pEnabled) {
      
      value = "";
      TagRenderer.writeAttribute(out, "disabled", value, encode);
      
    }
    value = pId;
    if(!("").equals(value)) {
      
      TagRenderer.writeAttribute(out, "id", value, encode);
      
    }
    value = "ToolbarDropDownListBox";
    TagRenderer.writeAttribute(out, "ct", value, encode);
    
    value = pName;
    TagRenderer.writeAttribute(out, "name", value, encode);
    
    // size is always 1, which keeps the select a single-row drop-down.
    value = String.valueOf(1);
    TagRenderer.writeAttribute(out, "size", value, encode);
    
    value = pWidth;
    if(!("").equals(value)) {
      
      styleCollector.append("width:").append(value).append(";");
      
    }
    // Change, blur and focus handlers all follow one pattern. If the control supplies a non-blank
    // script, it is written as the start of the attribute. A script ending in ; is closed at once
    // with no arguments; any other script gets ( followed by the id and event parameters. Example:
    // doChange yields onchange="doChange( plus the parameters, while doChange(); is written as is.
    if(pEnabled) {
      
      boolean writeParameter = true;
      if(pControl instanceof IToolbarDropDownListBox &&
        ((IToolbarDropDownListBox) pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().length() != 0) {
        
        out.write(" onchange=\"" + 
          ((IToolbarDropDownListBox) pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim());
        
        writeParameter = !((IToolbarDropDownListBox) pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";");
        if(writeParameter) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }
      else { 
        // In the default branch writeParameter stays true, so the standard ClientEvent handler
        // always receives the id and event parameters.
        TagRenderer.writeEventBegin(out,"onchange",ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE); 
      }
      if(writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      
      // Reset before each handler, so a change script ending in ; does not suppress the parameters
      // of the blur handler.
      writeParameter = true;
      if(pControl instanceof IToolbarDropDownListBox &&
        ((IToolbarDropDownListBox) pControl).getDROPDOWNLISTBOXBLUR().trim().length() != 0) {
        
        out.write(" onblur=\"" + 
          ((IToolbarDropDownListBox) pControl).getDROPDOWNLISTBOXBLUR().trim());
        
        writeParameter = !((IToolbarDropDownListBox) pControl).getDROPDOWNLISTBOXBLUR().trim().endsWith(";");
        if(writeParameter) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }
      else { 
        TagRenderer.writeEventBegin(out,"onblur",ClientEvent.DROPDOWNLISTBOXBLUR); 
      }
      if(writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      
      writeParameter = true;
      if(pControl instanceof IToolbarDropDownListBox &&
        ((IToolbarDropDownListBox) pControl).getDROPDOWNLISTBOXFOCUS().trim().length() != 0) {
        
        out.write(" onfocus=\"" + 
          ((IToolbarDropDownListBox) pControl).getDROPDOWNLISTBOXFOCUS().trim());
        
        writeParameter = !((IToolbarDropDownListBox) pControl).getDROPDOWNLISTBOXFOCUS().trim().endsWith(";");
        if(writeParameter) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }
      else { 
        TagRenderer.writeEventBegin(out,"onfocus",ClientEvent.DROPDOWNLISTBOXFOCUS); 
      }
      if(writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    }
    
    // The style attribute comes after the event attributes. It is never empty here, because
    // position:relative is always present.
    if(styleCollector.length() != 0) {
      
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      
    }
    TagRenderer.writeTagRightChar(out);
    
    ListIterator iter;
    IDropDownListBoxItem pItem;
    // Every item must be an IDropDownListBoxItem, or the cast fails. Options appear in the
    // collection's iteration order, and an empty collection leaves an empty select.
    iter = pItems.getListIterator();
    while(iter.hasNext()) {
      pItem = (IDropDownListBoxItem) iter.next();
      this.renderToolbarDropDownListBoxItemFragment(manager, pControl,  pItem.getKey(), pItem.getValue(), pSelectedKey);
    }
    
    TagRenderer.writeEndTag(out, "select");
    // Closes the item span and then the outer span opened first; the label span was already closed
    // inside its own branch.
    TagRenderer.writeEndTag(out, "span");
    TagRenderer.writeEndTag(out, "span");
  }
  /**
   * Writes one option. It is selected when its key equals pSelectedKey exactly, using
   * case-sensitive String.equals. With duplicate keys, every matching option is marked selected.
   */
  public void renderToolbarDropDownListBoxItemFragment(IRenderManager manager,
    IControl pControl,
    java.lang.String pKey,
    java.lang.String pValue,
    java.lang.String pSelectedKey) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;
    java.lang.String value = null;
    TagRenderer.writeBeginTag(out, "option");
    
    value = pKey;
    TagRenderer.writeAttribute(out, "value", value, encode);
    
    if((pSelectedKey).equals(pKey)) {
      
      value = "";
      TagRenderer.writeAttribute(out, "selected", value, encode);
      
    }
    TagRenderer.writeTagRightChar(out);
    
    // The displayed text comes from pValue, while the submitted value is pKey.
    out.write(String
        .valueOf(pValue));
    
    TagRenderer.writeEndTag(out, "option");
  }
}
