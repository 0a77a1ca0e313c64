/*
 * Writes HTML fragments for base controls to the render manager's PrintWriter. render brackets
 * renderUrBaseFragment between URC marker comments when control marking is on. The two skip
 * fragments each emit an empty focusable span with an onkeydown handler and a localized title
 * picked by control name. The two text-direction fragments add a dir setting only when the forced
 * direction differs from the system's. Output goes straight into the tag stream, so the attribute
 * fragment must be called while a start tag is still open, before writeTagRightChar.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IUrBase;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class UrBaseRenderer extends AbstractRenderer {

 /**
  * Casts element to IUrBase, so a control of any other type fails with ClassCastException.
  */
 public void render(IControl element, IRenderManager manager) {
  IUrBase pControl = (IUrBase) element;
  PrintWriter out = manager.getWriter();
  
  // get simple class name	for component annotation
  String name = element.getClass().getName();
  // Keeps the text after the last dot, e.g. "a.b.UrBase" gives "UrBase"; a class with no package
  // has lastIndexOf -1 and keeps its whole name.
  name = name.substring(name.lastIndexOf('.') + 1);
  // The flag is read once, so the opening and closing markers are either both written or both left
  // out.
  boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
  
  if (markControls) {
   out.print("<!--URC:" + name + "-->");
  }          
  
  renderUrBaseFragment(manager, pControl, pControl.getId(), pControl.getControlName(), pControl.getAccessibilityDescription()); 

  if (markControls) {
   out.print("<!--/URC-->");
  }
 }
 
 

 public void renderUrBaseFragment(IRenderManager manager, IControl pControl, String pId, String pControlName, String pAccessibilityDescription) {
  manager.getSystemObject();
  manager.getWriter();
 }

 /**
  * Emits a span with id pId plus "-skipstart" and ct "UrBase", whose only content is its
  * attributes.
  */
 public void renderUrBaseSkipToEndFragment(IRenderManager manager, IControl pControl, String pId, String pControlName,
   String pAccessibilityDescription) {
  manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  boolean encode = false;

  TagRenderer.writeBeginTag(out, "span");

  // Tab index 0 puts the span in the normal keyboard tab order, and the same value is repeated in
  // the "ti" attribute.
  String tabIndex = "0";
  TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
  TagRenderer.writeAttribute(out, "ti", tabIndex, encode);

  String id = pId + "-skipstart";
  if (!"".equals(id)) {
   TagRenderer.writeAttribute(out, "id", id, encode);
  }

  String containerType = "UrBase";
  TagRenderer.writeAttribute(out, "ct", containerType, encode);
  boolean writeParameter = true;

  // A non-blank SKIPCONTAINER value is used as the handler text, trimmed. For example "foo" writes
  // onkeydown="foo( and the parameters below complete the call, while "foo();" writes
  // onkeydown="foo();" and closes the quote at once. A blank value falls back to the standard
  // SKIPCONTAINER client event.
  if (pControl instanceof IUrBase && ((IUrBase) pControl).getSKIPCONTAINER().trim().length() != 0) {
   out.write(" onkeydown=\"" + ((IUrBase) pControl).getSKIPCONTAINER().trim());
   // A trailing ";" means the handler is already a full statement, so the pId and event parameters
   // are not appended.
   writeParameter = !((IUrBase) pControl).getSKIPCONTAINER().trim().endsWith(";");

   if (writeParameter) {
    out.write("(");
   } else {
    out.write("\"");
   }
  } else {
   TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
  }

  // Runs both for the standard event and for a custom handler without ";", adding pId and the
  // browser event before the handler is closed.
  if (writeParameter) {
   TagRenderer.writeEventParameter(out, pId, "", true);
   TagRenderer.writeEventParameter(out, "event", false);
   TagRenderer.writeEventEnd(out);
  }

  // The title stays empty for every control name except "Iframe".
  StringBuffer title = new StringBuffer();

  // With an accessibility description, "#SAPUR_WHL3" is translated with the description followed
  // by two iframe keys. Without one, "#SAPUR_WHL2" gets only the two keys. Both use the render
  // context's locale.
  if (pControlName.equals("Iframe")) {
   if (!pAccessibilityDescription.equals("")) {

    List paramList = new ArrayList();
    paramList.add(pAccessibilityDescription);
    paramList.add("#SAPUR_IFRAME_CONTROL");
    paramList.add("#SAPUR_IFRAME_TUTOR");
    title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
   }

   else {
    List paramList = new ArrayList();
    paramList.add("#SAPUR_IFRAME_CONTROL");
    paramList.add("#SAPUR_IFRAME_TUTOR");
    title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));

   }

  }

  // The title comes after the handler, and the tag is then closed and ended at once, so the span
  // has no inner content.
  TagRenderer.writeAttribute(out, "title", title, encode);
  TagRenderer.writeTagRightChar(out);

  TagRenderer.writeEndTag(out, "span");
 }

 /**
  * Same shape as the skip-to-end span but with id pId plus "-skipend" and no ct attribute. Its
  * title names the end of the control.
  */
 public void renderUrBaseSkipToStartFragment(IRenderManager manager, IControl pControl, String pId, String pControlName,
   String pAccessibilityDescription) {
  manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  boolean encode = false;

  TagRenderer.writeBeginTag(out, "span");

  String tabIndex = "0";
  TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
  TagRenderer.writeAttribute(out, "ti", tabIndex, encode);

  String id = pId + "-skipend";
  if (!"".equals(id)) {
   TagRenderer.writeAttribute(out, "id", id, encode);
  }

  boolean writeParameter = true;

  if (pControl instanceof IUrBase && ((IUrBase) pControl).getSKIPCONTAINER().trim().length() != 0) {
   out.write(" onkeydown=\"" + ((IUrBase) pControl).getSKIPCONTAINER().trim());
   writeParameter = !((IUrBase) pControl).getSKIPCONTAINER().trim().endsWith(";");

   if (writeParameter) {
    out.write("(");
   } else {
    out.write("\"");
   }
  } else {
   TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
  }

  if (writeParameter) {
   TagRenderer.writeEventParameter(out, pId, "", true);
   TagRenderer.writeEventParameter(out, "event", false);
   TagRenderer.writeEventEnd(out);
  }

  StringBuffer title = new StringBuffer();

  // The checks are independent, but each compares against a different literal, so at most one
  // matches. For example, "Table" translates "#SAPUR_SKIPEND_WHL" with "#SAPUR_SAPTABLE_END" and
  // "#SAPUR_SKIPEND_RETURN". A name not in the list leaves the title empty.
  if (pControlName.equals("ActiveX")) {

   List paramList = new ArrayList();

   paramList.add("#SAPUR_ACTIVEX_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("Applet")) {
   List paramList = new ArrayList();

   paramList.add("#SAPUR_APPLET_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("CheckBoxGroup")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_CHECKBOXGROUP_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("DateNavigator")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_CAL_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("GeoMap")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_GEOMAP_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("Group")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_GROUP_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("Iframe")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_IFRAME_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("PC")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_PC_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("PCSeq")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_PCSEQ_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("PCTab")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_PCTABS_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("PopIn")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_POPIN_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("RadioButtonGroup")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_RADIOBUTTONGROUP_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("Table")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_SAPTABLE_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("TabStrip")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_TBS_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("Toolbar")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_TOOLBAR_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  if (pControlName.equals("Tray")) {
   List paramList = new ArrayList();
   paramList.add("#SAPUR_TRAY_END");
   paramList.add("#SAPUR_SKIPEND_RETURN");

   title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));

  }

  // The title is written last among the attributes, then the span is closed with no content.
  TagRenderer.writeAttribute(out, "title", title, encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeEndTag(out, "span");
 }

 /**
  * Writes pText, wrapped in a span with a dir attribute only when the forced direction overrides
  * the page direction.
  */
 public void renderUrBaseTextDirTagFragment(IRenderManager manager, IControl pControl, ForcedTextDirection pTextDirection, String pText) {
  ISystem pSystem = manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  boolean encode = false;

  // INHERIT never wraps. Otherwise the span is written only when "RTL forced" differs from the
  // system's RTL flag. On an LTR system, RTL gives true != false and a span with dir="rtl". On an
  // RTL system, RTL gives true != true, so the text is written plain, while LTR gives false !=
  // true and a span with dir="ltr".
  if ((pTextDirection != ForcedTextDirection.INHERIT) && ((pTextDirection == ForcedTextDirection.RTL) != (pSystem.getIsRTL()))) {

   TagRenderer.writeBeginTag(out, "span");

   if ((pTextDirection == ForcedTextDirection.LTR)) {
    String dir = "ltr";
    TagRenderer.writeAttribute(out, "dir", dir, encode);

   } else if (pTextDirection == ForcedTextDirection.RTL) {
    String dir = "rtl";
    TagRenderer.writeAttribute(out, "dir", dir, encode);
   }

   TagRenderer.writeTagRightChar(out);
   // String.valueOf writes a null pText as the text "null", and encode is not applied to the text.
   out.write(String.valueOf(pText));

   TagRenderer.writeEndTag(out, "span");

  } else {

   // No override is needed, so the text is written bare, without a span.
   out.write(String.valueOf(pText));

  }
 }

 /**
  * Same direction test as the tag fragment, but it writes only the dir attribute into a tag the
  * caller has opened and not yet closed. It writes nothing when the direction is inherited or
  * already matches the system.
  */
 public void renderUrBaseTextDirAttributeFragment(IRenderManager manager, IControl pControl, ForcedTextDirection pTextDirection) {
  ISystem pSystem = manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  boolean encode = false;

  if ((pTextDirection != ForcedTextDirection.INHERIT) && ((pTextDirection == ForcedTextDirection.RTL) != (pSystem.getIsRTL()))) {

   if ((pTextDirection == ForcedTextDirection.LTR)) {
    String dir = "ltr";
    TagRenderer.writeAttribute(out, "dir", dir, encode);

   } else if (pTextDirection == ForcedTextDirection.RTL) {
    String dir = "rtl";
    TagRenderer.writeAttribute(out, "dir", dir, encode);
   }

  }
 }

}
