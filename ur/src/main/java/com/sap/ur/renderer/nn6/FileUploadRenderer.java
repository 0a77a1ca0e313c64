/*
 * Renders a file-upload control as an HTML file input, using a render manager that supplies the
 * writer, the system flags and the locale. render brackets the output in optional control-marking
 * comments and passes every property to renderFileUploadFragment. That method writes the bare
 * input, or wraps it in a focusable span that carries a translated title when accessibility (508)
 * mode is on and the control is disabled or read-only. renderFileUploadInputFragment writes the
 * input tag in a fixed order: type, class, disabled, id, ct, name, size, maxlength, value, dir,
 * title/tt, the four event handlers, and finally the collected style.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFileUpload;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * <h1>FileUploadRenderer</h1>
 * 
 * <p>
 * FileUpload has the following properties:
 * <br><br>
 * <dl>
 *   <dd>       No special properties for this control</dd>
 * </dl>
 * <br>
 * </p>
 *   
 * <h2>Rendered markup</h2>
 * <p>
 * For available properties see the description of the class
 * {@link com.sap.ur.controls.FileUpload com.sap.ur.controls.FileUpload}.
 * 
 * <pre>
 * &lt;input type=&quot;file&quot; [if me:0enabled == true] class=&quot;urUpld&quot; [else] class=&quot;urUpldDsbl&quot; [/if]
 *              [if me:0enabled == false] disabled [/if]
 *              id=&quot;{me:0id}&quot;
 *              ct=&quot;FileUpload&quot;
 *              name=&quot;{me:0name}&quot;
 *              value=&quot;{me:0value}&quot;
 *              size=&quot;{me:0size}&quot;
 *              maxlength=&quot;{me:0maxLength}&quot;
 *              [if me:0textDirection == ltr &amp;&amp; ccs:0isRTL == true] dir=&quot;ltr&quot; [/if]
 *              [if me:0textDirection == rtl &amp;&amp; ccs:0isRTL == false] dir=&quot;rtl&quot; [/if]
 *              ...&gt;
 * &lt;input type=&quot;file&quot; [if me:0enabled == true] class=&quot;urUpld1&quot; [else] class=&quot;urUpld1Dsbl&quot; [/if]
 *              [if me:0enabled == false] disabled [/if]
 *              id=&quot;{me:0id}&quot;
 *              ct=&quot;FileUpload&quot;
 *              name=&quot;{me:0name}&quot;
 *              value=&quot;{me:0value}&quot;
 *              size=&quot;{me:0size}&quot;
 *              maxlength=&quot;{me:0maxLength}&quot;
 *              [if me:0textDirection == ltr &amp;&amp; ccs:0isRTL == true] dir=&quot;ltr&quot; [/if]
 *              [if me:0textDirection == rtl &amp;&amp; ccs:0isRTL == false] dir=&quot;rtl&quot; [/if]
 *              ...&gt;
 * </pre>
 * </p>
 * 
 */
public class FileUploadRenderer extends AbstractRenderer {

   /**
    * @see AbstractRenderer#render(IControl, IRenderManager)
    */
   public void render(IControl pItem, IRenderManager pRenderManager) {

      // The cast assumes the render manager only hands this renderer controls that implement
      // IFileUpload; any other control fails here with a ClassCastException.
      IFileUpload pControl = (IFileUpload)pItem;
      PrintWriter out = pRenderManager.getWriter();
      // The marker needs the simple class name: "a.b.FileUpload" becomes "FileUpload". A class
      // with no package has lastIndexOf -1, so substring(0) keeps the whole name.
      String classname = pItem.getClass().getName();
      classname = classname.substring(classname.lastIndexOf('.')+1);
      boolean isControlMarkingEnabled =
         pRenderManager.getRenderContext().getIsControlMarkingEnabled();

      // The opening marker must match the closing one written after the fragment, so both depend
      // on the same flag read once above.
      if (isControlMarkingEnabled) {
         out.print("<!--URC:"+classname+"-->");
      }

      // render FileUpload Fragment
      renderFileUploadFragment(pRenderManager, pControl,
                               pControl.getId(), pControl.getName(),
                               pControl.getValue(),
                               pControl.getWidth(),
                               pControl.getTooltip(),
                               pControl.getEnabled(),
                               pControl.getReadonly(),
                               pControl.getSize(),
                               pControl.getMaxLength(),
                               pControl.getTextDirection(),
                               pControl.getVisibility());

      // Closes the marker opened before the fragment so that the comment pair encloses exactly
      // this control's markup.
      if (isControlMarkingEnabled) {
         out.print("<!--/URC-->");
      }
   }


   /**
    * rendering FileUpload fragment
    */
   public void renderFileUploadFragment(IRenderManager pRenderManager,
                                        IControl pControl, String pId,
                                        String pName, String pValue, String pWidth,
                                        String pTooltip, boolean pEnabled,
                                        boolean pReadonly, int pSize, int pMaxLength,
                                        ForcedTextDirection pTextDirection,
                                        Visibility pVisibility) {
      // The system object's 508 flag decides between the bare input and the span wrapper; its RTL
      // and alignment flags are read again inside the input fragment.
      ISystem pSystem = pRenderManager.getSystemObject();
      PrintWriter out = pRenderManager.getWriter();
      boolean encode = false;

      // The input is written directly unless 508 mode is on and the control is disabled or
      // read-only. For example, 508 off gives a bare input even when disabled, while 508 on with
      // readonly=true gives span plus input.
      if ((pEnabled && !pReadonly) || (!pSystem.getIs508())) {
         renderFileUploadInputFragment(pRenderManager, pControl, pId, pName,
                                       pValue,pWidth, pTooltip, pEnabled,
                                       pReadonly, pSize, pMaxLength,
                                       pTextDirection, pVisibility);
      } else {
         //span
         TagRenderer.writeBeginTag(out, "span");

         // tabindex 0 keeps the wrapper span in the keyboard tab order, even though the input
         // inside it carries the disabled attribute.
         String tempAttribName  = "tabindex";
         String tempAttribValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, tempAttribName, tempAttribValue,
               encode);

         tempAttribName  = "ti";
         tempAttribValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, tempAttribName, tempAttribValue,
               encode);

         // Read-only wins over disabled: when both are set, only the read-only text is used in the
         // title.
         if (pReadonly) {
            // readonly
            if (!pTooltip.equals("")) {
               // Three items (upload label key, user tooltip, state key) go with the three-slot
               // pattern key; the branches without a tooltip pass two items to the two-slot key.
               StringBuffer tempStrBuffer = new StringBuffer();
               // initializing list to transmit the tooltip
               List tempItemsList = new ArrayList();
               // adding resource bundle identifier
               tempItemsList.add("#SAPUR_UPLD");
               // adding tooltip set by the user
               tempItemsList.add(pTooltip);
               // adding the resource bundle identifier
               tempItemsList.add("#SAPUR_READONLY");
               // adding the translated texts to tooltip-StringBuffer
               tempStrBuffer.append(
                       TagRenderer.translate("#SAPUR_WHL3",
                       tempItemsList,pRenderManager.getRenderContext().getLocale()));

               // Encoding is switched on for the title because it contains user-supplied tooltip
               // text.
               TagRenderer.writeAttribute(out, "title", tempStrBuffer, true);
            } else {
               StringBuffer tempStrBuffer = new StringBuffer();
               // initializing list to transmit the tooltip
               List tempItemsList = new ArrayList();
               // adding resource bundle identifier
               tempItemsList.add("#SAPUR_UPLD");
               // adding the resource bundle identifier
               tempItemsList.add("#SAPUR_READONLY");
               // adding the translated texts to tooltip-StringBuffer
               tempStrBuffer.append(
                       TagRenderer.translate("#SAPUR_WHL2",
                       tempItemsList, pRenderManager.getRenderContext().getLocale()));

               TagRenderer.writeAttribute(out, "title", tempStrBuffer, true);
            }
         } else {
            // disabled
            if (!pTooltip.equals("")) {
               StringBuffer tempStrBuffer = new StringBuffer();
               // initializing list to transmit the tooltip
               List tempItemsList = new ArrayList();
               // adding resource bundle identifier
               tempItemsList.add("#SAPUR_UPLD");
               // adding tooltip set by the user
               tempItemsList.add(pTooltip);
               // adding the resource bundle identifier
               tempItemsList.add("#SAPUR_DISABLED");
               // adding the translated texts to tooltip-StringBuffer
               tempStrBuffer.append(
                       TagRenderer.translate("#SAPUR_WHL3",
                       tempItemsList, pRenderManager.getRenderContext().getLocale()));

               TagRenderer.writeAttribute(out, "title", tempStrBuffer, true);
            } else {
               StringBuffer tempStrBuffer = new StringBuffer();
               // initializing list to transmit the tooltip
               List tempItemsList = new ArrayList();
               // adding resource bundle identifier
               tempItemsList.add("#SAPUR_UPLD");
               // adding the resource bundle identifier
               tempItemsList.add("#SAPUR_DISABLED");
               // adding the translated texts to tooltip-StringBuffer
               tempStrBuffer.append(
                       TagRenderer.translate("#SAPUR_WHL2",
                       tempItemsList, pRenderManager.getRenderContext().getLocale()));

               TagRenderer.writeAttribute(out, "title", tempStrBuffer, true);

            }
         }

         // The span's start tag is closed before the input is written inside it. In this branch
         // the input gets no translated title of its own, because its 508 title code requires
         // enabled and writable; it still gets the tt attribute when a tooltip is set.
         TagRenderer.writeTagRightChar(out);

         renderFileUploadInputFragment(pRenderManager, pControl, pId, pName, pValue,
                                       pWidth,pTooltip, pEnabled, pReadonly,
                                       pSize, pMaxLength, pTextDirection, pVisibility);

         //span
         TagRenderer.writeEndTag(out, "span");
      }
   }

   /**
    * rendering Fileupload
    */
   public void renderFileUploadInputFragment(IRenderManager pRenderManager,
                                             IControl pControl, String pId,
                                             String pName, String pValue, String pWidth,
                                             String pTooltip, boolean pEnabled,
                                             boolean pReadonly, int pSize, int pMaxLength,
                                             ForcedTextDirection pTextDirection, Visibility pVisibility) {

      // Values read from the system object shape the markup: advanced alignment picks the class
      // family, RTL decides whether dir is needed, and 508 decides how the title is built.
      ISystem pSystem = pRenderManager.getSystemObject();
      PrintWriter out = pRenderManager.getWriter();
      boolean encode = false;

      // declaring temporary variables
      String tempStrVar = null;

      // using a StringBuffer for styles
      StringBuffer tempStyleCollector = new StringBuffer();

      // Holds the value of whichever optional attribute is currently being written; it is reused
      // for id, name, maxlength and title.
      String tempConditionalWrite = null;
      // input Element
      TagRenderer.writeBeginTag(out, "input");

      // write attribute: type
      String tempAttribName = "type";
      // type="file" is written first so that it precedes every other attribute in the tag.
      String tempAttribValue = "file";
      TagRenderer.writeAttribute(out, tempAttribName, tempAttribValue, encode);

      // Style fragments are gathered here and written as a single style attribute at the end of
      // the tag, after the event handlers.
      tempStyleCollector = new StringBuffer();
      // Only Visibility.BLANK should influence rendering of this control. Other
      // Visibilities are inapplicable for this control.
      if (pVisibility == Visibility.BLANK) {
         // set visibility to hidden
         String tempVisibilityValue = "hidden";
         // Only BLANK hides the input, and it still takes up its space; any other Visibility value
         // adds no style.
         tempStyleCollector.append("visibility:" + tempVisibilityValue+";");
      }


      // The class is built from a base name plus an optional suffix. With advanced alignment on
      // and the control read-only, the result is "urUpld1Dsbl"; with both off and the control
      // enabled, it is "urUpld".
      StringBuffer tempStrBuffer = new StringBuffer();
      if (pSystem.getHasAdvancedAlignment()) {
         tempStrBuffer.append("urUpld1");
      } else {
         tempStrBuffer.append("urUpld");
      }

      // Read-only is styled like disabled, and the disabled attribute below is written in the same
      // case.
      if (!pEnabled || pReadonly) {
         tempStrBuffer.append("Dsbl");
      }

      tempAttribName = "class";
      TagRenderer.writeAttribute(out, tempAttribName, tempStrBuffer,
                                 encode);
      // The attribute is written with an empty value, and its mere presence disables the input.
      if (!pEnabled || pReadonly) {
         tempAttribName = "disabled";
         tempAttribValue = "";
         TagRenderer.writeAttribute(out, tempAttribName, tempAttribValue,
               encode);
      }


      // An empty width adds no width style. "200px" together with Visibility.BLANK gives
      // style="visibility:hidden;width:200px;".
      tempStrVar = pWidth;
      if (!"".equals(tempStrVar)) {
         tempConditionalWrite = tempStrVar;
         tempStyleCollector.append("width:" + tempConditionalWrite + ";");
      }

      // The id is written only when non-empty, so an empty id produces no id attribute.
      tempStrVar = pId;
      if (!"".equals(tempStrVar)) {
         tempConditionalWrite = tempStrVar;
         tempAttribName = "id";
         TagRenderer.writeAttribute(out, tempAttribName, tempConditionalWrite,
              encode);
      }

      // The ct attribute is always written and names the control type in the markup.
      String tempAttribValue2 = "FileUpload";
      TagRenderer.writeAttribute(out, "ct", tempAttribValue2, encode);

      // Name, value, title and tt are written with encoding on; the fixed or numeric attributes
      // are written without it.
      tempStrVar = pName;
      if (!"".equals(tempStrVar)) {
         tempConditionalWrite = tempStrVar;
         tempAttribName = "name";
         TagRenderer.writeAttribute(out, tempAttribName, tempConditionalWrite,
              true);
      }

      // size is always written, even when it is zero.
      tempAttribName = "size";
      tempAttribValue = String.valueOf(pSize);
      TagRenderer.writeAttribute(out, tempAttribName, tempAttribValue,
            encode);

      // maxlength is written only when non-zero. For example, 0 omits it, while 255 writes
      // maxlength="255".
      tempAttribName = "maxlength";
      Integer tempIntegerVar = new Integer(pMaxLength);
      if (!String.valueOf(0).equals(tempIntegerVar.toString())) {
         tempConditionalWrite = tempIntegerVar.toString();
         TagRenderer.writeAttribute(out, tempAttribName, tempConditionalWrite,
               encode);
      }

      // value is always written, even when empty, and it is encoded.
      tempAttribName = "value";
      tempStrVar = pValue;
      TagRenderer.writeAttribute(out, tempAttribName, tempStrVar,
            true);

      // dir is written only when the forced direction differs from the page direction. LTR on an
      // RTL page writes dir="ltr"; LTR on an LTR page writes nothing. Any other direction value
      // adds nothing.
      if (pTextDirection == ForcedTextDirection.LTR) {
         // left to right
         if (pSystem.getIsRTL()) {
            // RTL Mode
            tempAttribName  = "dir";
            tempAttribValue = "ltr";
            TagRenderer.writeAttribute(out, tempAttribName, tempAttribValue,
                  encode);
         }
      } else if (pTextDirection == ForcedTextDirection.RTL) {
         // right to left
         if (!pSystem.getIsRTL()) {
            // LTR Mode
            tempAttribName = "dir";
            tempAttribValue = "rtl";
            TagRenderer.writeAttribute(out, tempAttribName, tempAttribValue,
                  encode);
         }
      }

      // In 508 mode, only an enabled, writable input gets a translated title made from the upload
      // label, the optional tooltip and the tutor text. Outside 508 mode, the raw tooltip is used
      // as the title.
      if (pSystem.getIs508()) {
         //Only enabled and writable functions
         if (pEnabled && !pReadonly) {
            // set the title for 508
            if (!pTooltip.equals("")) {
               // Three items are passed to the three-slot pattern key, in the same arrangement as
               // the span's read-only and disabled titles.
               StringBuffer tempStrBufToolTip = new StringBuffer();
               // initializing list to transmit the tooltip
               ArrayList tempItemsList = new ArrayList();
               // adding resource bundle identifier
               tempItemsList.add("#SAPUR_UPLD");
               // adding tooltip set by the user
               tempItemsList.add(pTooltip);
               // adding resource bundle identifier
               tempItemsList.add("#SAPUR_UPLD_TUTOR");

               tempStrBufToolTip.append(TagRenderer.translate("#SAPUR_WHL3",
                           tempItemsList, pRenderManager.getRenderContext().getLocale()));

               TagRenderer.writeAttribute(out, "title", tempStrBufToolTip,
                  true);
            } else {
               // Without a tooltip, two items are passed to the two-slot pattern key.
               StringBuffer tempStrBufToolTip2 = new StringBuffer();
               // initializing list to transmit the tooltip
               ArrayList tempItemsList2 = new java.util.ArrayList();
               // adding resource bundle identifier
               tempItemsList2.add("#SAPUR_UPLD");
               // adding resource bundle identifier
               tempItemsList2.add("#SAPUR_UPLD_TUTOR");

               tempStrBufToolTip2.append(TagRenderer.translate("#SAPUR_WHL2",
                           tempItemsList2, pRenderManager.getRenderContext().getLocale()));

               TagRenderer.writeAttribute(out, "title", tempStrBufToolTip2,
                  true);
            }
         }
      } else {
         // Outside 508 mode, an empty tooltip writes no title at all.
         tempStrVar = pTooltip;
         if (!"".equals(tempStrVar)) {
            tempConditionalWrite = tempStrVar;
            TagRenderer.writeAttribute(out, "title", tempConditionalWrite,
               true);
         }
      }

      //Always write tt tag if in 508 mode
      if (pSystem.getIs508()) {
         // In 508 mode, the plain tooltip also goes into tt whenever it is non-empty, including
         // the disabled and read-only case inside the span.
         tempStrVar = pTooltip;
         if (!"".equals(tempStrVar)) {
            tempConditionalWrite = tempStrVar;
            TagRenderer.writeAttribute(out, "tt",  tempConditionalWrite,
               true);
         }
      }

      // write event: onchange
      boolean useDefaultOnchange = true;
   // A non-empty custom handler is written verbatim after trimming. If it ends with ";" the
   // attribute is closed at once: "myFn();" gives onchange="myFn();". Otherwise "(" is appended
   // and the id and event arguments follow: "myFn" gives onchange="myFn( followed by the
   // parameters and the end written below.
   if (pControl instanceof IFileUpload && ((IFileUpload) pControl).getFILEUPLOADCHANGE().trim().length() != 0) {
      out.write(" onchange=\""
            + ((IFileUpload) pControl).getFILEUPLOADCHANGE().trim());
      useDefaultOnchange = !((IFileUpload) pControl).getFILEUPLOADCHANGE().trim().endsWith(";");
      if (useDefaultOnchange) {
         out.write("(");
      } else {
         out.write("\"");
      }
   } else {
      // With no custom handler, the standard change event is written as the handler, and
      // useDefaultOnchange stays true so the same id and event parameters and the same ending are
      // added.
      TagRenderer.writeEventBegin(out, "onchange", ClientEvent.FILEUPLOADCHANGE);
   }

   // Both the default handler and a custom handler without a trailing ";" reach this block. It
   // passes the control id and the browser event, and writeEventEnd finishes the call.
   if (useDefaultOnchange) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }

   // write event: onkeydown
   boolean useDefaultKeydown = true;
   // keydown follows the same pattern as onchange, using the FILEUPLOADKEYDOWN handler or the
   // standard key-down event.
   if (pControl instanceof IFileUpload && ((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim().length() != 0) {
      out.write(" onkeydown=\""
            + ((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim());
      useDefaultKeydown = !((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim().endsWith(";");
      if (useDefaultKeydown) {
         out.write("(");
      } else {
         out.write("\"");
      }
   } else {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.FILEUPLOADKEYDOWN);
   }

   if (useDefaultKeydown) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }

   // write event: onkeyup
   boolean useDefaultKeyup = true;
   // keyup follows the same pattern, using the FILEUPLOADKEYUP handler or the standard key-up
   // event.
   if (pControl instanceof IFileUpload && ((IFileUpload) pControl).getFILEUPLOADKEYUP().trim().length() != 0) {
      out.write(" onkeyup=\""
            + ((IFileUpload) pControl).getFILEUPLOADKEYUP().trim());
      useDefaultKeyup = !((IFileUpload) pControl).getFILEUPLOADKEYUP().trim().endsWith(";");
      if (useDefaultKeyup) {
         out.write("(");
      } else {
         out.write("\"");
      }
   } else {
      TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.FILEUPLOADKEYUP);
   }

   if (useDefaultKeyup) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }

   // write event: onselectstart
   boolean useDefaultSelectstart = true;
   // selectstart follows the same pattern, using the FILEUPLOADSELECTSTART handler or the standard
   // select-start event.
   if (pControl instanceof IFileUpload && ((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim().length() != 0) {
      out.write(" onselectstart=\""
            + ((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim());
      useDefaultSelectstart = !((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim().endsWith(";");
      if (useDefaultSelectstart) {
         out.write("(");
      } else {
         out.write("\"");
      }
   } else {
      TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.FILEUPLOADSELECTSTART);
   }

   if (useDefaultSelectstart) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }

   // The style attribute is written only if visibility or width added something, so an input with
   // neither gets no style attribute.
   if (tempStyleCollector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", tempStyleCollector.toString(), encode);
   }

      // The start tag is closed only after every attribute has been written; the input has no
      // content, so the end tag follows immediately.
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeEndTag(out, "input");

   }
}
