/*
 * Renders a radio button group as an HTML table whose cells each hold one radio button, rendered
 * through the manager. render pulls the group's properties and passes them to
 * renderRadioButtonGroupFragment, wrapped in control-marker comments when marking is enabled. The
 * fragment writes the table start tag with layout, id, type and style attributes. In accessibility
 * mode it also adds a title and a keyboard handler. It then places the items into rows according
 * to the column count.
 */
package com.sap.ur.renderer.ie6;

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

public class RadioButtonGroupRenderer extends AbstractRenderer {
    
  public void render(IControl element, IRenderManager manager) {
    IRadioButtonGroup pControl = (IRadioButtonGroup) element;

    PrintWriter out = manager.getWriter();
    
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.')+1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    if (markControls) {
      out.print("<!--URC:"+name+"-->");
    }
    
    renderRadioButtonGroupFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getColumnCount(), pControl.getItems(), pControl.getAccessibilityDescription(), pControl.getVisibility());
    
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  public void renderRadioButtonGroupFragment(IRenderManager manager, IControl pControl, String pId, String pWidth, int pColumnCount, ICollection pItems, String pAccessibilityDescription, Visibility pVisibility) {
    ISystem pSystem = manager.getSystemObject();
    //Initialize the output
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();

    boolean encode = false;

  TagRenderer.writeBeginTag(out,"table");


    TagRenderer.writeAttribute(out,"cellspacing", "0", encode);

    TagRenderer.writeAttribute(out,"cellpadding", "0", encode);

    TagRenderer.writeAttribute(out,"border", "0", encode);

    _style_collector = new StringBuffer();
    if ((pVisibility == Visibility.BLANK)) {
      String visibility = "hidden";
      _style_collector.append("visibility:").append(visibility).append(";");
    }



    String id = pId;
    if (!"".equals(id)) {
      TagRenderer.writeAttribute(out,"id", id, encode);
    }



    String controlType = "RadioButtonGroup";
    TagRenderer.writeAttribute(out,"ct", controlType, encode);



    // An empty width adds no width rule to the style.
    String width = pWidth;
    if (!"".equals(width)) {
      _style_collector.append("width:").append(width).append(";");
    }

    // In accessibility mode the table gets tabindex and ti of 0 and a translated title carrying
    // the item count. A non-empty description becomes the first parameter and switches to the
    // four-entry key.
    if (pSystem.getIs508()) {

          String tabIndex = String.valueOf(0);
          TagRenderer.writeAttribute(out,"tabindex", tabIndex, encode);
          String tiValue = String.valueOf(0);
          TagRenderer.writeAttribute(out,"ti", tiValue, encode);

          StringBuffer title = new StringBuffer();
        if (pAccessibilityDescription.equals("")) {
          List paramList = new ArrayList();
          // The count is turned into text by appending it to a buffer, so three items give "3".
          paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
            title.append(TagRenderer.translate("#SAPUR_RADIOBUTTONGROUP_ENTRY3", paramList, manager.getRenderContext().getLocale()));
        } else {
          List paramList = new ArrayList();
          paramList.add(pAccessibilityDescription);paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
            title.append(TagRenderer.translate("#SAPUR_RADIOBUTTONGROUP_ENTRY4", paramList, manager.getRenderContext().getLocale()));
        }

          TagRenderer.writeAttribute(out,"title", title, encode);

          boolean writeParameter = true;

          //A custom handler ending in ';' is written as a complete statement without parameters.
          if((pControl instanceof IRadioButtonGroup) && !"".equals(((IRadioButtonGroup)pControl).getSKIPCONTAINER().trim())) {

            out.write(new StringBuffer().append(" onkeydown=\"").append(((IRadioButtonGroup)pControl).getSKIPCONTAINER().trim()).toString());
            // A handler such as "go" gets "(" plus the id and event parameters appended below,
            // while "go();" is closed with a quote at once and gets no parameters.
            writeParameter = !((IRadioButtonGroup)pControl).getSKIPCONTAINER().trim().endsWith(";");
            if (writeParameter) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
          }

          if (writeParameter) {


              // Both the custom and the default handler receive the group id and the browser
              // event, then writeEventEnd finishes the call.
              TagRenderer.writeEventParameter(out, pId, "", true);
              TagRenderer.writeEventParameter(out, "event", false);


              TagRenderer.writeEventEnd(out);

          }
      }

      // The style attribute must be written before writeTagRightChar closes the start tag, which
      // is why it comes after the accessibility attributes.
      if (_style_collector.length() != 0) {
          TagRenderer.writeAttribute(out,"style", _style_collector.toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out,"tbody");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"tr");
      TagRenderer.writeTagRightChar(out);

      // The first row is opened above and the last one closed after the loop; the loop itself only
      // ends and starts rows between items.
      ListIterator iter = pItems.getListIterator();
      while (iter.hasNext()){
        IRadioButton pItem = (IRadioButton)iter.next();
        TagRenderer.writeBeginTag(out,"td");
        TagRenderer.writeAttribute(out,"class", "urRbgCell", encode);
        TagRenderer.writeAttribute(out,"valign", "top", encode);
        TagRenderer.writeTagRightChar(out);
        

    // A null entry still gets its empty cell, so it keeps its place in the column layout.
    if (pItem != null) {
      manager.render(pItem);
    }

    // The skip-to-start markup goes inside the last item's cell, before that cell is closed.
    if (pSystem.getIs508() && pItems.getCurrentIndex() == pItems.getLength()-1) {

              UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
              pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "RadioButtonGroup", pAccessibilityDescription);
      }
      
  TagRenderer.writeEndTag(out,"td");
          //Start a new row after every pColumnCount items (after each item when pColumnCount is 0).
          if (pItems.getCurrentIndex()<pItems.getLength()-1 && (pColumnCount==0 || (pItems.getCurrentIndex()+1)%pColumnCount == 0) && (pColumnCount/pItems.getLength() < 1)) {
        TagRenderer.writeEndTag(out,"tr");
        TagRenderer.writeBeginTag(out,"tr");
        TagRenderer.writeTagRightChar(out);
          }
      }

    TagRenderer.writeEndTag(out,"tr");
    TagRenderer.writeEndTag(out,"tbody");
    TagRenderer.writeEndTag(out,"table");

  }
}
