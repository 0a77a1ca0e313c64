/*
 * Writes the HTML for a radio button group as a table: each item is rendered into its own cell
 * through the render manager, and rows are split according to the column count. render casts the
 * control, optionally wraps the output in URC marker comments, and calls
 * renderRadioButtonGroupFragment. In 508 mode the table is focusable and gets a translated title
 * with the item count, plus an onkeydown handler taken from either the control's SKIPCONTAINER
 * script or the standard SKIPCONTAINER client event. After the last item it writes
 * UrBaseRenderer's skip-to-start fragment. The loop reads pItems.getCurrentIndex() alongside the
 * list iterator, so both must refer to the same item.
 */
package com.sap.ur.renderer.ie5;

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
  /**
   * Render the control.
   * 
   * @param element target control
   * @param manager render manager to be used for rendering
   */
  public void render(IControl element, IRenderManager manager) {
    IRadioButtonGroup pControl = (IRadioButtonGroup) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().
      getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }
    renderRadioButtonGroupFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getColumnCount(), pControl.getItems(), pControl.getAccessibilityDescription(), pControl.getVisibility());
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Render fragment for RadioButtonGroup.
   * 
   * @param manager render manager to be used for rendering
   * @param pControl target control
   * @param pId
   * @param pWidth
   * @param pColumnCount
   * @param pItems
   * @param pAccessibilityDescription
   * @param pVisibility
   */
  public void renderRadioButtonGroupFragment(IRenderManager manager, IControl pControl, String pId, String pWidth, int pColumnCount, ICollection pItems, String pAccessibilityDescription, Visibility pVisibility) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    List paramList;
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = true;
  	//Begin Render Element
  	TagRenderer.writeBeginTag(out, "table");
    //CellSpacing attribute
    String cellSpacing = "0";
    TagRenderer.writeAttribute(out, "cellspacing", cellSpacing, encode);
    //CellPadding attribute
    String cellPadding = "0";
    TagRenderer.writeAttribute(out, "cellpadding", cellPadding, encode);
    //Border attribute
    String border = "0";
    TagRenderer.writeAttribute(out, "border", border, encode);
    //Style Attribute
  	_style_collector = new StringBuffer();
    if(pVisibility == Visibility.BLANK) {
      String hiddenValue = "hidden";
      _style_collector.append("visibility:").append(hiddenValue).append(";");
    }
    //Property ID
    String idValue = pId;
    if(!"".equals(idValue))
  	{
  	  TagRenderer.writeAttribute(out, "id", idValue, encode);
  	}
    //Property ControlType
    String ctValue = "RadioButtonGroup";
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);
    //Width Attribute
    String widthValue = pWidth;
    // Unlike the progress indicator, an empty width adds no style at all, so the table takes its
    // default width.
    if(!"".equals(widthValue))
  	{
  	  _style_collector.append("width:").append(widthValue).append(";");
  	}
    //Attributes for 508
    if (pSystem.getIs508())
    {
      String tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiValue, encode);
      StringBuffer titleText = new StringBuffer();
      // With no description the title uses ENTRY3 with only the item count; otherwise it uses
      // ENTRY4 with the description followed by the count, and the count is turned into a string
      // by appending "".
      if (pAccessibilityDescription.equals(""))
      {
        paramList = new ArrayList();
        paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
        titleText.append(TagRenderer.translate("#SAPUR_RADIOBUTTONGROUP_ENTRY3", paramList, manager.getRenderContext().getLocale()));
      } 
      else
      {
        paramList = new ArrayList();
        paramList.add(pAccessibilityDescription);
        paramList.add((new StringBuffer()).append(pItems.getLength()).append("").toString());
        titleText.append(TagRenderer.translate("#SAPUR_RADIOBUTTONGROUP_ENTRY4", paramList, manager.getRenderContext().getLocale()));
      }
      TagRenderer.writeAttribute(out, "title", titleText, encode);
      boolean writeParameter = true;
      // A non-blank custom script is written raw as the start of onkeydown. If it ends with ";",
      // e.g. "doIt();", the attribute is closed at once with no arguments; otherwise "(" is
      // written and the id and event arguments follow below.
      if (pControl instanceof IRadioButtonGroup && (((IRadioButtonGroup)pControl).getSKIPCONTAINER().trim().length() != 0))
      {
        out.write(new StringBuffer().append(" onkeydown=\"").append(((IRadioButtonGroup)pControl).getSKIPCONTAINER().trim()).toString());
        writeParameter = !((IRadioButtonGroup)pControl).getSKIPCONTAINER().trim().endsWith(";");
        if (writeParameter)
          out.write("(");
        else
          out.write("\"");
      } else
      {
        // The standard event path leaves writeParameter true, so it always receives the id and
        // event parameters.
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
      }
      if (writeParameter)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    }
    // The style is written after onkeydown but still inside the open table start tag, since
    // writeTagRightChar has not yet been called.
    if(_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "tbody");
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
    ListIterator iter;
    iter = pItems.getListIterator();
    while(iter.hasNext())
    {
      IRadioButton pItem;
      pItem = (IRadioButton) iter.next();
      TagRenderer.writeBeginTag(out, "td");
      String classs = "urRbgCell";
      TagRenderer.writeAttribute(out, "class", classs, encode);
      String valign = "top";
      TagRenderer.writeAttribute(out, "valign", valign, encode);
      TagRenderer.writeTagRightChar(out);
      // A null item still gets an empty cell, so the column positions of later items do not shift.
      if(pItem != null) 
      {
        manager.render(pItem);			
      }
      /* after the last item, render the skip-to-start fragment for 508 */
      if (pSystem.getIs508() && (pItems.getCurrentIndex() == pItems.getLength() -1))
      {
       UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
       pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl,pId,"RadioButtonGroup", pAccessibilityDescription);
      }
      TagRenderer.writeEndTag(out, "td");
      // A new row starts after an item that is not the last when the column count is 0 (one item
      // per row) or (index + 1) is a multiple of it. The integer test columnCount / length < 1
      // blocks breaks when the column count reaches the item count. For example, 5 items in 2
      // columns break after indexes 1 and 3, giving rows of 2, 2 and 1, while 5 columns give one
      // row. Short-circuiting skips the modulo when the count is 0.
      if(pItems.getCurrentIndex() < (pItems.getLength() - 1) && 
        (pColumnCount == 0 || (((pItems.getCurrentIndex() + 1) % pColumnCount) == 0)) 
        && (pColumnCount / pItems.getLength())<1)
      {
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
      }
    }
    TagRenderer.writeEndTag(out, "tr");
    TagRenderer.writeEndTag(out, "tbody");
    TagRenderer.writeEndTag(out, "table");
  }

}
