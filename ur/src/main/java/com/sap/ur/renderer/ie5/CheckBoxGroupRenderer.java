/*
 * Renders a CheckBoxGroup as an HTML table whose cells each hold one child CheckBox, drawn through
 * the render manager. render reads the group's properties and passes them to
 * renderCheckBoxGroupFragment, which writes the table, its attributes and the rows. Row breaks
 * follow the column count. In 508 mode the table also gets a tab stop, a translated title, an
 * onkeydown skip handler and, in the last cell, a skip-to-start fragment.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.ICheckBoxGroup;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renders the CheckBoxGroup control into the html page.
 * @see com.sap.ur.controls.IControl
 * @see com.sap.ur.manager.IRenderManager
 */
public class CheckBoxGroupRenderer extends AbstractRenderer {
  
  /**
   * Renders the CheckBoxGroup control into the html page
   * @param pElement the control to render
   * @param pRenderManager the render manager
   */
  @Override
  public void render(IControl pElement, IRenderManager pRenderManager) {
    ICheckBoxGroup pControl = (ICheckBoxGroup) pElement;
    PrintWriter out = pRenderManager.getWriter();
    // The marker uses the simple name of the runtime class, so "com.x.CheckBoxGroup" becomes
    // "CheckBoxGroup".
    String cssClassName = pElement.getClass().getName();
    cssClassName = cssClassName.substring(
        cssClassName.lastIndexOf('.') + 1);
    boolean markControls =
      pRenderManager.getRenderContext()
                    .getIsControlMarkingEnabled();

    // The opening and closing URC comments are written only when control marking is enabled, and
    // they wrap all of the fragment's output.
    if(markControls) {
      out.print("<!--URC:" + cssClassName + "-->");
    }

    // call fragment renderer
    renderCheckBoxGroupFragment(pRenderManager,
                                pControl,
                                pControl.getId(),
                                pControl.getWidth(),
                                pControl.getColumnCount(),
                                pControl.getItems(),
                                pControl.getAccessibilityDescription(),
                                pControl.getVisibility());
    if(markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders the HTML of the CheckBoxGroup control
   * @param pRenderManager the current RenderManager
   * @param pControl the current CheckBoxGroup control
   * @param pId the id of the outer HTML tag which presents the control
   * @param pWidth width property of the CheckBoxGroup
   * @param pColumnCount number of columns
   * @param pItems list of CheckBox controls within the CheckBoxGroup
   * @param pAccessibilityDescription text which describes the CheckBoxGroup
   * for accessibility
   * @param pVisibility sets the current visibility
   * @see com.sap.ur.controls.ICheckBoxGroup
   */
  public void renderCheckBoxGroupFragment(IRenderManager pRenderManager,
                                          IControl pControl,
                                          String pId,
                                          String pWidth,
                                          int pColumnCount,
                                          ICollection pItems,
                                          String pAccessibilityDescription,
                                          Visibility pVisibility) {

    ISystem pSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    // Style parts are gathered here and written as one style attribute after the other attributes,
    // because the table tag is still open at that point.
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    String controlType = null;
    String tabIndex = null;
    ListIterator iter = null;
    ICheckBox pItem = null;
    String ti = null;
    String width = null;
    String id = null;
    String visibility = null;

    TagRenderer.writeBeginTag(out, "table");
    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(out, "border", "0", encode);
    _style_collector = new StringBuffer();
    // BLANK hides the table with visibility:hidden but still writes its markup, so it keeps its
    // place in the layout.
    if (pVisibility==Visibility.BLANK) {
      visibility = "hidden";
      _style_collector.append("visibility:").append(visibility).append(";");
    }
    id = pId;
    // An empty id leaves out the id attribute entirely rather than writing id="".
    if (!"".equals(id)) {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }
    controlType = "CheckBoxGroup";
    TagRenderer.writeAttribute(out, "ct", controlType, encode);
    width = pWidth;
    if (!"".equals(width)) {
      _style_collector.append("width:").append(width).append(";");
    }
    // In 508 mode the title comes from the ENTRY3 text with only the item count, or from ENTRY4
    // with the description and then the count.
    if (pSystem.getIs508()) {
      tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      ti = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", ti, encode);
      StringBuffer title2 = new StringBuffer();
      if (pAccessibilityDescription.equals("")) {
        List paramList = new ArrayList();
        paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
        title2.append(TagRenderer.translate("#SAPUR_CHECKBOXGROUP_ENTRY3", paramList, pRenderManager.getRenderContext().getLocale()));
      } else {
        List paramList = new ArrayList();
        paramList.add(pAccessibilityDescription);
        paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
        title2.append(TagRenderer.translate("#SAPUR_CHECKBOXGROUP_ENTRY4", paramList, pRenderManager.getRenderContext().getLocale()));
      }
      TagRenderer.writeAttribute(out, "title", title2, encode);
      
      boolean writeParameter = true;
      // A non-blank SKIPCONTAINER value replaces the default client event as the onkeydown
      // handler. When that value ends in ";" it is taken as a whole statement, so only the closing
      // quote is written. Otherwise "(" is added and the id and event parameters below finish the
      // call.
      if(pControl instanceof ICheckBoxGroup && !(((ICheckBoxGroup)pControl).getSKIPCONTAINER().trim().length() == 0)){ 
          out.write(" onkeydown=\"" + ((ICheckBoxGroup)pControl).getSKIPCONTAINER().trim());
          writeParameter = !(((ICheckBoxGroup)pControl).getSKIPCONTAINER().trim().endsWith(";"));
          if(writeParameter){
              out.write("(");
          } else{
              out.write("\"");
          }
      } else{
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);    
      }
      // This step runs for the default SKIPCONTAINER event and for a custom handler without a
      // trailing ";". It writes the id and the event object as arguments and then closes the call.
      if(writeParameter){
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);  
        TagRenderer.writeEventEnd(out);
      }
    }
    // The style attribute is written only if visibility or width added something to it.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "tbody");
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
    // Every item gets its own td in the current row, and a null item leaves its cell empty.
    iter = pItems.getListIterator();
    while (iter.hasNext()) {
      pItem = (ICheckBox) iter.next();
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeAttribute(out, "class", "urCbgCell", encode);
      TagRenderer.writeAttribute(out, "valign", "top", encode);
      TagRenderer.writeTagRightChar(out);
      if (pItem != null) {
        pRenderManager.render(pItem);
      }
      // getCurrentIndex() equal to getLength()-1 marks the last item, so the skip-to-start
      // fragment is written once, inside the final cell.
      if (pSystem.getIs508() && pItems.getCurrentIndex() == pItems.getLength()-1){
        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId, "CheckBoxGroup", pAccessibilityDescription);
      }
      TagRenderer.writeEndTag(out, "td");
      // A new row starts after a cell when that cell is not the last one and either pColumnCount
      // is 0, giving one item per row, or the cell count so far is a multiple of pColumnCount. The
      // integer test pColumnCount/getLength() < 1 keeps all items in one row when the column count
      // is at least the item count. For example, with 7 items and 3 columns, breaks follow indexes
      // 2 and 5, which gives rows of 3, 3 and 1. With 4 items and 10 columns, 10/4 is 2, so every
      // item stays in a single row.
      if (pItems.getCurrentIndex() < pItems.getLength()-1 && 
          ( pColumnCount ==  0 || 
            ( (pItems.getCurrentIndex()+1) % pColumnCount == 0 ) ) && pColumnCount/pItems.getLength() < 1) {
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
      }
    }
    // The last open row is always closed here, so an empty item list still yields one empty row.
    TagRenderer.writeEndTag(out, "tr");
    TagRenderer.writeEndTag(out, "tbody");
    TagRenderer.writeEndTag(out, "table");
  }
}
