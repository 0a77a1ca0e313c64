/*
 * Renders a list box control as an HTML select element with one option per item. render can wrap
 * the output in control-marking comments and passes the control's properties to
 * renderListBoxFragment. That method writes the select start tag with its class, state attributes,
 * event handlers, size, id, name and style, then calls renderListBoxItemFragment for each item
 * before it closes the tag. Option text passes through escapeText. Every method writes straight to
 * the render manager's writer, so the steps must run in this order for the markup to be well
 * formed.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IListBox;
import com.sap.ur.controls.IListBoxItem;
import com.sap.ur.enumerations.ListBoxSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * ListBoxRenderer Class for the ListBox Control.
 *
 */
public class ListBoxRenderer extends AbstractRenderer {

  /**
   * Renders the ListBox Control.
   *
   * @param pControl the control
   * @param pRenderManager the render manager
   */
  public void render(IControl pControl, IRenderManager pRenderManager) {
    IListBox control = (IListBox) pControl;
    PrintWriter out = pRenderManager.getWriter();
    String className = pControl.getClass().getName();
    // Keeps only the simple class name, so "a.b.ListBox" becomes "ListBox"; with no dot,
    // lastIndexOf gives -1 and the whole name is kept.
    className = className.substring(className.lastIndexOf('.') + 1);
    boolean isControlMarkingEnabled = 
      pRenderManager.getRenderContext().getIsControlMarkingEnabled();
    // Both markers test the same flag, so the opening and closing comments always come as a pair.
    if(isControlMarkingEnabled) {
      out.print("<!--URC:" + className + "-->");
    }
    renderListBoxFragment(pRenderManager, control, control.getId(), control.getWidth(), 
                          control.getHeight(), control.getEnabled(), control.getSize(), 
                          control.getVisibleItems(), control.getItems(), 
                          control.getMultipleSelection(), control.getInvalid(), 
                          control.getName(), control.getVisibility());
    if(isControlMarkingEnabled) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders the ListBox Fragment.
   *
   * @param pRenderManager the render manager.
   * @param pControl ListBox object.
   * @param pId Id for the ListBox
   * @param pWidth Width of the ListBox
   * @param pHeight Height of the ListBox
   * @param pEnabled Enabled Status for ListBox
   * @param pSize Size of the ListBox
   * @param pVisibleItems Number of Visible Item For the Listbox
   * @param pItems Items of the List BOx
   * @param pMultipleSelection Multiple Selection Status
   * @param pInvalid Invalid Status
   * @param pName Name of the ListBox
   * @param pVisibility Visibility
   */
  public void renderListBoxFragment(IRenderManager pRenderManager, IControl pControl, 
                                    String pId, String pWidth, String pHeight, 
                                    boolean pEnabled, ListBoxSize pSize, 
                                    int pVisibleItems, ICollection pItems, 
                                    boolean pMultipleSelection, boolean pInvalid, 
                                    String pName, Visibility pVisibility) {
    pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "select");
    _style_collector = new StringBuffer();
 
    // Set Visibility
    if (pVisibility == Visibility.BLANK) {
      String visibility = "hidden";
      _style_collector.append("visibility:").append(visibility).append(";");
    }
    
    // Add the Size
    if (pSize == ListBoxSize.SMALL) {
      String _class_ = "urSlbWhlSml";
      TagRenderer.writeAttribute(out, "class", _class_, encode);
    } else {
      String _class_ = "urSlbWhl";
      TagRenderer.writeAttribute(out, "class", _class_, encode);
    }
    
    if(pMultipleSelection) {
      String multiple = String.valueOf(true);
      TagRenderer.writeAttribute(out, "multiple", multiple, encode);
    }
    // A disabled list gets an empty disabled attribute and no event handlers at all.
    if(!pEnabled) {
      String disabled = "";
      TagRenderer.writeAttribute(out, "disabled", disabled, encode);
    }
    if(pEnabled) {                  
      // Add the onChange Event.
      boolean writeParameter = true;
      // A nonblank custom script replaces the generated client event and is written trimmed. If it
      // ends with ";", it counts as a complete statement and the attribute closes at once;
      // otherwise "(" is opened and the block below adds the id and the event, so "onSel" becomes
      // onchange="onSel(" plus parameters. The getter must not return null, since trim is called
      // on it.
      if(pControl instanceof IListBox && ((IListBox) pControl).getLISTBOXSELECTIONCHANGE().trim().length() != 0) {
        out.write(" onchange=\"" + ((IListBox) pControl).getLISTBOXSELECTIONCHANGE().trim());
        writeParameter = !(((IListBox) pControl).getLISTBOXSELECTIONCHANGE().trim().endsWith(";"));
        if(writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onchange", ClientEvent.LISTBOXSELECTIONCHANGE);
      }
      // Runs for the generated event and for an open custom call alike.
      if(writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
  
      // Add the onBlur Event.
      writeParameter = true;
      if(pControl instanceof IListBox && ((IListBox) pControl).getLISTBOXBLUR().trim().length() != 0) {
        out.write(" onblur=\"" + ((IListBox) pControl).getLISTBOXBLUR().trim());
        writeParameter = !(((IListBox) pControl).getLISTBOXBLUR().trim().endsWith(";"));
        if(writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onblur", ClientEvent.LISTBOXBLUR);
      }
      if(writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
  
      // Add the onKeyDown Event.
      writeParameter = true;
      if(pControl instanceof IListBox && ((IListBox) pControl).getLISTBOXKEYDOWN().trim().length() != 0) {
        out.write(" onkeydown=\"" + ((IListBox) pControl).getLISTBOXKEYDOWN().trim());
        writeParameter = !(((IListBox) pControl).getLISTBOXKEYDOWN().trim().endsWith(";"));
        if(writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.LISTBOXKEYDOWN);
      }
      if(writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
  
      // Add the onFocus Event.
      writeParameter = true;
      if(pControl instanceof IListBox && ((IListBox) pControl).getLISTBOXFOCUS().trim().length() != 0) {
        out.write(" onfocus=\"" + ((IListBox) pControl).getLISTBOXFOCUS().trim());
        writeParameter = !(((IListBox) pControl).getLISTBOXFOCUS().trim().endsWith(";"));
        if(writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.LISTBOXFOCUS);
      }
      if(writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    }
    // Always written, so a value of 0 still yields size="0".
    String size = String.valueOf(pVisibleItems);
    TagRenderer.writeAttribute(out, "size", size, encode);
    String id = pId;
    // An empty id leaves out the id attribute, though pId is still passed as the event parameter
    // above.
    if(!"".equals(id)) {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }
    String ct = "ListBox";
    TagRenderer.writeAttribute(out, "ct", ct, encode);
    String name = pName;
    if(!"".equals(name)) {
      TagRenderer.writeAttribute(out, "name", name, encode);
    }
    // When pId is nonempty it is also written as a name attribute, after any pName.
    String id2 = pId;
    if(!"".equals(id2)) {
      TagRenderer.writeAttribute(out, "name", id2, encode);
    }
    String height = pHeight;
    // Height and width follow any visibility part, so BLANK with "10ex" and "100px" gives
    // "visibility:hidden;height:10ex;width:100px;".
    if(!"".equals(height)) {
      _style_collector.append("height:").append(height).append(";");
    }
    String width = pWidth;
    if(!"".equals(width)) {
      _style_collector.append("width:").append(width).append(";");
    }
    // No style attribute is written when nothing was collected.
    if(_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    // Every select attribute must be written before this call closes the start tag.
    TagRenderer.writeTagRightChar(out);      

    
    // Render the ListOptions.
    ListIterator iter = pItems.getListIterator();
    while(iter.hasNext()) {
      IListBoxItem item = (IListBoxItem) iter.next();
      // Options are written in iterator order, each from its key, value and selected flag.
      renderListBoxItemFragment(pRenderManager, pControl, item.getKey(), item.getValue(), item.getSelected());
    }
    TagRenderer.writeEndTag(out, "select");
  }

  /**
   * Renders the ListBoxItem.
   *
   * @param pRenderManager Render Object.
   * @param pControl ListBox Control.
   * @param pKey Key for the ListBoxItem.
   * @param pValue Value of the ListBoxItem.
   * @param pSelected Selection Status for the ListBoxItem.
   */
  public void renderListBoxItemFragment(IRenderManager pRenderManager, 
                                        IControl pControl, String pKey, 
                                        String pValue, boolean pSelected) {
    pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    // Option attributes are encoded, unlike the select attributes above.
    boolean encode = true;
    TagRenderer.writeBeginTag(out, "option");
    String key = pKey;
    // The value attribute is written even when the key is empty.
    TagRenderer.writeAttribute(out, "value", key, encode);
    if(pSelected) {
      String selected = String.valueOf(true);
      // A selected item gets selected="true"; several can carry it when multiple selection is on.
      TagRenderer.writeAttribute(out, "selected", selected, encode);
    }
    TagRenderer.writeTagRightChar(out);
    
    // String.valueOf turns a null value into the text "null" before escaping; "A&B" is written as
    // "A&amp;B".
    out.write(escapeText(String.valueOf(pValue)));
    
    TagRenderer.writeEndTag(out, "option");
  }

  /**
   * Replaces the five HTML-special characters with entities, so "<x>" becomes "&lt;x&gt;". The
   * buffer starts at the input length and grows as entities lengthen the text. pText must not be
   * null.
   */
  private static String escapeText(String pText) {
    StringBuffer buf = new StringBuffer(pText.length());
    for (int i = 0; i < pText.length(); i++) {
      char c = pText.charAt(i);
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }
}
