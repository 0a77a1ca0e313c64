/*
 * Renders a view container as a div carrying id, ct "ViewContainer" and an optional hiding style,
 * and renders its single content control inside it through the render manager. render surrounds
 * this with URC marker comments when control marking is enabled.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IViewContainer;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class ViewContainerRenderer extends AbstractRenderer {

 public void render(IControl element, IRenderManager manager) {
  // Casts to IViewContainer, so any other control type fails with ClassCastException.
  IViewContainer pControl = (IViewContainer) element;
  PrintWriter out = manager.getWriter();
  
  // get simple class name	for component annotation
  String name = element.getClass().getName();
  name = name.substring(name.lastIndexOf('.') + 1);
  boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
  
  if (markControls) {
   out.print("<!--URC:" + name + "-->");
  }          
  
  renderViewContainerFragment(manager, pControl, pControl.getId(), pControl.getContent(), pControl.getVisibility()); 

  if (markControls) {
   out.print("<!--/URC-->");
  }
 }
 
 

 public void renderViewContainerFragment(IRenderManager manager, IControl pControl, String pId, IControl pContent,
   Visibility pVisibility) {
  manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  StringBuffer _style_collector = new StringBuffer();
  boolean encode = false;

  TagRenderer.writeBeginTag(out, "div");

  _style_collector = new StringBuffer();
  // Only BLANK adds a style, "visibility:hidden;". Under CSS this hides the div while it keeps its
  // layout space, and every other visibility value adds nothing.
  if ((pVisibility == Visibility.BLANK)) {
   String visibilityValue = "hidden";
   _style_collector.append("visibility").append(":").append(visibilityValue).append(";");
  }

  String id = pId;
  // An empty pId omits the id attribute entirely.
  if (!"".equals(id)) {
   TagRenderer.writeAttribute(out, "id", id, encode);
  }

  String containerType = "ViewContainer";
  TagRenderer.writeAttribute(out, "ct", containerType, encode);

  // The style attribute is written only when BLANK added a rule.
  if (_style_collector.length() != 0) {
   TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
  }

  TagRenderer.writeTagRightChar(out);

  // The manager dispatches the content to its own renderer, which writes into the still-open div.
  // A null content leaves the div empty.
  if (pContent != null) {
   manager.render(pContent);

  }

  TagRenderer.writeEndTag(out, "div");
 }

}
