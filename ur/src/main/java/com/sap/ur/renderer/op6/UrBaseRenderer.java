/*
 * Emits the HTML for UrBase controls: optional marker comments around the control, two focusable
 * keyboard skip spans whose titles are translated per control name, and direction markup for text.
 * Every fragment writes straight to the render manager's PrintWriter, so the output order follows
 * the call order. Both skip spans build their keydown handler the same way, from a script the
 * control supplies or from the SKIPCONTAINER client event. The direction fragments compare a
 * forced direction with the system's RTL flag and emit dir only when the two differ.
 */
package com.sap.ur.renderer.op6;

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

/**
 * Renderer for a UrBase
 * 
 */
public class UrBaseRenderer extends AbstractRenderer {

	/**
	 * Renders the associated element
	 * 
	 * @param element
	 *          the element to be rendered
	 */
	public void render(IControl element, IRenderManager manager) {
		// The cast throws ClassCastException for any element that is not an IUrBase.
		IUrBase pControl = (IUrBase) element;
		PrintWriter out = manager.getWriter();
		// Strips the package from the runtime class name, e.g. a.b.UrBase gives UrBase;
		// lastIndexOf returns -1 for a class in the default package, so substring(0) keeps the
		// whole name.
		String name = element.getClass().getName();
		int i = name.lastIndexOf('.');
		name = name.substring(i + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		// The marker comments bracket whatever the fragment writes; renderUrBaseFragment writes
		// nothing, so render outputs only this empty pair when marking is on and nothing at all
		// otherwise.
		if (markControls) {
			out.print("<!--URC:"+ name + "-->");
		}
		renderUrBaseFragment (manager, pControl, pControl.getId(), pControl.getControlName(), pControl.getAccessibilityDescription());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

  /** Rendering fragment UrBase; writes no markup
   **/
   public void renderUrBaseFragment (IRenderManager manager, IControl pControl, String pId, String pControlName, String pAccessibilityDescription) {

      ISystem pSystem = manager.getSystemObject();
      PrintWriter out = manager.getWriter();
   }

  /** Rendering fragment UrBaseSkipToEnd
   * <p>behaviour: focusable skip-start span with a keydown handler and a title</p>
   **/
   public void renderUrBaseSkipToEndFragment (IRenderManager manager, IControl pControl, String pId, String pControlName, String pAccessibilityDescription) {

      ISystem pSystem = manager.getSystemObject();
      PrintWriter out = manager.getWriter();
      final boolean     encode = false;

      // Builds a span with no content: start tag, attributes, closing '>' and end tag, in that
      // order; every attribute must be written before writeTagRightChar or it would land outside
      // the tag.
      TagRenderer.writeBeginTag (out, "span");

      //Add tabindex attribute
      String tindex = "0";
      // tabindex 0 puts the span in the natural tab order so the keyboard can reach it; the ti
      // attribute carries the same 0.
      TagRenderer.writeAttribute(out, "tabindex", tindex, encode);

      //Add the ti attribute
      TagRenderer.writeAttribute(out, "ti", "0", encode);

      // The suffix makes the id non-empty for any pId, so the id attribute is always written; e.g.
      // pId "G1" gives "G1-skipstart".
      String skipendId = pId + "-skipstart";
      if (!"".equals(skipendId)) {
         TagRenderer.writeAttribute (out, "id", skipendId, encode);
      }

      String controlIdType = "UrBase";
      TagRenderer.writeAttribute(out, "ct", controlIdType, encode);

      boolean writeAutomaticHandleCloseTag = true;

      // Compose JavaScript for onkeydown
      if (pControl instanceof IUrBase == true && ((IUrBase)pControl).getSKIPCONTAINER().trim().length() != 0) {
         out.write(" onkeydown=\"" + ((IUrBase)pControl).getSKIPCONTAINER().trim());
         writeAutomaticHandleCloseTag = !((IUrBase)pControl).getSKIPCONTAINER().trim().endsWith(";");
         if (writeAutomaticHandleCloseTag == true) {
            out.write("(");
         } else {
            out.write("\"");
         }
      } else { 
         // Without a custom script the handler is opened for the SKIPCONTAINER client event, and
         // the flag stays true so the arguments and the end are still written.
         TagRenderer.writeEventBegin (out, "onkeydown", ClientEvent.SKIPCONTAINER);
      }

      // Passes the control id and the token event as handler arguments, then writeEventEnd
      // finishes the handler; skipped only when a ';'-terminated script has already closed its
      // quote.
      if (writeAutomaticHandleCloseTag == true) {
         TagRenderer.writeEventParameter (out, pId, "", true);
         TagRenderer.writeEventParameter (out, "event", false);

         TagRenderer.writeEventEnd (out);
      }

      // The title stays empty for every control name except Iframe, and is still passed to
      // writeAttribute below.
      StringBuffer title = new StringBuffer();
      // Iframe
      if (pControlName.equals("Iframe")) {

         // With a description, the WHL3 text takes three arguments with the description first;
         // with an empty one, WHL2 takes only the two iframe keys, both translated in the render
         // context's locale. pControlName and, for Iframe, pAccessibilityDescription must be
         // non-null since equals is called on them.
         if ( (!pAccessibilityDescription.equals(""))) {
            List _tmp_list = new ArrayList();

            _tmp_list.add(pAccessibilityDescription);
            _tmp_list.add("#SAPUR_IFRAME_CONTROL");
            _tmp_list.add("#SAPUR_IFRAME_TUTOR");

            title.append(TagRenderer.translate("#SAPUR_WHL3",_tmp_list,manager.getRenderContext().getLocale()));
         } else {
            List _tmp_list = new ArrayList();

            _tmp_list.add("#SAPUR_IFRAME_CONTROL");
            _tmp_list.add("#SAPUR_IFRAME_TUTOR");

            title.append(TagRenderer.translate("#SAPUR_WHL2",_tmp_list,manager.getRenderContext().getLocale()));
         }
      }

      TagRenderer.writeAttribute (out, "title", title, encode);

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeEndTag (out, "span");
   }

  /** Rendering fragment UrBaseSkipToStart
   * <p>behaviour: focusable skip-end span with a keydown handler and a title</p>
   **/
   public void renderUrBaseSkipToStartFragment (IRenderManager manager, IControl pControl, String pId, String pControlName, String pAccessibilityDescription) {

      ISystem pSystem = manager.getSystemObject();
      PrintWriter out = manager.getWriter();
      final boolean     encode = false;

      // Same span layout and keydown logic as the skip-start fragment, except that the id ends in
      // -skipend and no ct attribute is written.
      TagRenderer.writeBeginTag (out, "span");

      //Add tabindex attribute
      String tindex = "0";
      TagRenderer.writeAttribute(out, "tabindex", tindex, encode);

      //Add the ti attribute
      TagRenderer.writeAttribute(out, "ti", "0", encode);

      // E.g. pId "G1" gives "G1-skipend"; as with the start span, the suffix keeps the id from
      // ever being empty.
      String skipendId = pId + "-skipend";
      if (!"".equals(skipendId)) {
         TagRenderer.writeAttribute(out, "id", skipendId, encode);
      }

      boolean writeAutomaticHandleCloseTag = true;

      // Compose JavaScript for onkeydown
      if (pControl instanceof IUrBase == true && ((IUrBase)pControl).getSKIPCONTAINER().trim().length() != 0) {
         out.write(" onkeydown=\"" + ((IUrBase)pControl).getSKIPCONTAINER().trim());
         writeAutomaticHandleCloseTag = !((IUrBase)pControl).getSKIPCONTAINER().trim().endsWith(";");
         if (writeAutomaticHandleCloseTag == true) {
            out.write("(");
         } else {
            out.write("\"");
         }
      } else {
         TagRenderer.writeEventBegin (out, "onkeydown", ClientEvent.SKIPCONTAINER);
      }

      if (writeAutomaticHandleCloseTag == true) {
         TagRenderer.writeEventParameter (out, pId, "", true);
         TagRenderer.writeEventParameter (out, "event", false);
         TagRenderer.writeEventEnd (out);
      }

      // Each known container name adds one translation of the SKIPEND_WHL text with that control's
      // end key and the return key; the names are distinct, so at most one branch appends. Any
      // other name, e.g. "Button", leaves the title empty, and pControlName must be non-null.
      StringBuffer title = new StringBuffer();
      if (pControlName.equals("ActiveX")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_ACTIVEX_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("Applet")) {

         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_APPLET_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("CheckBoxGroup")) {
         List _tmp_list = new ArrayList();
         _tmp_list.add("#SAPUR_CHECKBOXGROUP_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");
         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("DateNavigator")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_CAL_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("GeoMap")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_GEOMAP_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("Group")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_GROUP_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("Iframe")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_IFRAME_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("PC")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_PC_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("PCSeq")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_PCSEQ_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("PCTab")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_PCTABS_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("PopIn")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_POPIN_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("RadioButtonGroup")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_RADIOBUTTONGROUP_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("Table")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_SAPTABLE_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("TabStrip")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_TBS_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("Toolbar")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_TOOLBAR_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }
      if (pControlName.equals("Tray")) {
         List _tmp_list = new ArrayList();

         _tmp_list.add("#SAPUR_TRAY_END");
         _tmp_list.add("#SAPUR_SKIPEND_RETURN");

         title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",_tmp_list,manager.getRenderContext().getLocale()));
      }

      TagRenderer.writeAttribute (out, "title", title, encode);

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeEndTag (out, "span");
   }

  /** Rendering fragment UrBaseTextDirTag
   * @param pTextDirection the value of the text direction
   * @param pText the text to be enclosed with the span tag
   * <p>behaviour: wrapper with span tag to change text direction (LTR or RTL)</p>
   **/
   public void renderUrBaseTextDirTagFragment (IRenderManager manager, IControl pControl, ForcedTextDirection pTextDirection, String pText) {

      ISystem pSystem = manager.getSystemObject();
      PrintWriter out = manager.getWriter();
      final boolean     encode = false;

      // Markup is needed only when a direction is forced and differs from the page direction. With
      // an LTR system (getIsRTL false), LTR gives false != false, so plain text, and RTL gives
      // true != false, so a span with dir rtl. With an RTL system, LTR gives false != true and a
      // dir ltr span, while RTL gives plain text.
      if ((pTextDirection != ForcedTextDirection.INHERIT) && ((pTextDirection == ForcedTextDirection.RTL) != pSystem.getIsRTL())) {

         TagRenderer.writeBeginTag (out, "span");
         if (pTextDirection == ForcedTextDirection.LTR) {
            String directionId = "ltr";
            TagRenderer.writeAttribute(out, "dir", directionId, encode);
         } else if (pTextDirection == ForcedTextDirection.RTL) {
            String directionId = "rtl";
            TagRenderer.writeAttribute(out, "dir", directionId, encode);
         }
         TagRenderer.writeTagRightChar(out);
         // The text is written as given with no encoding here, and String.valueOf turns a null
         // pText into the text null.
         out.write(String.valueOf(pText));
         TagRenderer.writeEndTag (out, "span");

      } else {
         out.write(String.valueOf(pText));
      }
   }

  /** Rendering fragment UrBaseTextDirAttribute
   * @param pTextDirection the value of the text direction
   * <p>behaviour: direction added to HTML tag</p>
   **/
   public void renderUrBaseTextDirAttributeFragment (IRenderManager manager, IControl pControl, ForcedTextDirection pTextDirection) {

      ISystem pSystem = manager.getSystemObject();
      PrintWriter out = manager.getWriter();
      final boolean     encode = false;

      // Same test as the tag fragment, but only the dir attribute is written, so a start tag must
      // already be open and not yet closed by writeTagRightChar; nothing is written for INHERIT or
      // for a direction equal to the system's.
      if ((pTextDirection != ForcedTextDirection.INHERIT) && ((pTextDirection == ForcedTextDirection.RTL) != pSystem.getIsRTL())) {
         if (pTextDirection == ForcedTextDirection.LTR) {
            String directionId = "ltr";
            TagRenderer.writeAttribute(out, "dir", directionId, encode);
         } else if (pTextDirection == ForcedTextDirection.RTL) {
            String directionId = "rtl";
            TagRenderer.writeAttribute(out, "dir", directionId, encode);
         }
      }
   }
}
