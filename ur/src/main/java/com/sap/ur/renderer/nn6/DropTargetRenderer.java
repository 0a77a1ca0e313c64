package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropTarget;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * <h1>DropTargetRenderer</h1>
 * 
 * <p>
 * DropTarget has the following properties:
 * <br><br>
 * <dl>
 *   <dt><b>IControl content</b></dt>
 *   <dd>The content of this control.</dd>
 *   <dt><b>String ondragenter</b></dt>
 *   <dd>Enter a valid JavaScript expression to be processed by the browser when the event dragenter occurs. Do not use the keyword javascript!</dd>
 *   <dt><b>String ondragleave</b></dt>
 *   <dd>Enter a valid JavaScript expression to be processed by the browser when the event dragleave occurs. Do not use the keyword javascript!</dd>
 *   <dt><b>String ondragover</b></dt>
 *   <dd>Enter a valid JavaScript expression to be processed by the browser when the event dragover occurs. Do not use the keyword javascript!</dd>
 *   <dt><b>String ondrop</b></dt>
 *   <dd>Enter a valid JavaScript expression to be processed by the browser when the event drop occurs. Do not use the keyword javascript!</dd>
 * </dl>
 * <br>
 * </p>
 *   
 * <h2>Rendered markup</h2>
 * <p>
 * For available properties see the description of the class
 * {@link com.sap.ur.controls.DropTarget com.sap.ur.controls.DropTarget}.
 * 
 * <pre>
 * &lt;span id=&quot;{me:0id}&quot;
 *       ct=&quot;DropTarget&quot;
 *       [if me:0enabled == false] st=&quot;d&quot; [/if]
 *       [if onDragenterSetByUrClientCode == true] odenter=&quot;{me:0ondragenter}&quot; [/if]
 *       [if onDragleaveSetByUrClientCode == true] odl=&quot;{me:0ondragleave}&quot; [/if]
 *       [if onDragoverSetByUrClientCode == true] odo=&quot;{me:0ondragover}&quot; [/if]
 *       [if onDropSetByUrClientCode == true] odrop=&quot;{me:0ondrop}&quot; [/if]
 *       ...&gt;
 * &lt;/span&gt;
 * </pre>
 * </p>
 * 
 */
public class DropTargetRenderer extends AbstractRenderer {

   /**
    * @see AbstractRenderer#render(IControl, IRenderManager)
    */
   public void render(IControl pItem, IRenderManager pRenderManager) {

      // Throws ClassCastException for any control that is not an IDropTarget.
      IDropTarget pControl = (IDropTarget)pItem;
      PrintWriter out = pRenderManager.getWriter();
      String classname = pItem.getClass().getName();
      // Keeps only the simple class name, so "a.b.DropTarget" gives "DropTarget". A name without a
      // dot is kept whole, because lastIndexOf returns -1 and the substring starts at 0.
      classname = classname.substring(classname.lastIndexOf('.')+1);
      boolean isControlMarkingEnabled =
         pRenderManager.getRenderContext().getIsControlMarkingEnabled();

      // The opening and closing markers test the same flag, so they are always written as a pair
      // around the fragment.
      if (isControlMarkingEnabled) {
         out.print("<!--URC:"+classname+"-->");
      }

      // render dropTarget Fragment
      renderDropTargetFragment(pRenderManager, pControl,
                               pControl.getId(),
                               pControl.getContent(),
                               pControl.getEnabled());

      if (isControlMarkingEnabled) {
         out.print("<!--/URC-->");
      }
   }


   /**
    * This method renders one dropTarget container
    * @param pRenderManager The URRenderManager
    * @param pControl The control object to render
    * @param pId
    * @param pContent
    * @param pEnabled
    */
   public void renderDropTargetFragment(IRenderManager pRenderManager,
   IControl pControl, String pId, IControl pContent, boolean pEnabled) {
      pRenderManager.getSystemObject();
      PrintWriter out = pRenderManager.getWriter();
      boolean encode = false;

      // writing an element
      TagRenderer.writeBeginTag(out, "span");

      String tempConditionalWrite = null;
      String tempParentId = pId;
      // An empty id leaves the id attribute out.
      if (!"".equals(tempParentId)) {
         tempConditionalWrite = tempParentId;
      String tempAttribName = "id";
      TagRenderer.writeAttribute(out, tempAttribName, tempConditionalWrite,
            encode);
      }

      String tempAttribValue = "DropTarget";
      TagRenderer.writeAttribute(out, "ct", tempAttribValue, encode);

      if (!pEnabled) {
         String tempStateValue = "d";
         TagRenderer.writeAttribute(out, "st",tempStateValue, encode);
      }

      // write event: ondragenter
      boolean useDefaultDragenter = false;
      // A handler is written only when its trimmed text is non-empty. With none set, the attribute
      // is left out and no default client event is written. The handler text is written raw,
      // without encoding.
      if (pControl instanceof IDropTarget && ((IDropTarget) pControl).getDRAGENTER().trim().length() != 0) {
         out.write(" odenter=\"" + ((IDropTarget) pControl).getDRAGENTER().trim());
         // A handler ending in ";" is taken as a complete statement, and its attribute quote is
         // closed at once. Any other text is taken as a function name and gets "(" instead. For
         // example, "myDrop" becomes odrop="myDrop(" and then needs the parameter block below.
         useDefaultDragenter = !((IDropTarget) pControl).getDRAGENTER().trim().endsWith(";");
         if (useDefaultDragenter) {
            out.write("(");
         } else {
            out.write("\"");
         }
      }

      // Runs only when the block above left "(" open, so it must follow directly. It passes the
      // control id and the browser event, then writeEventEnd ends the call.
      if (useDefaultDragenter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // write event: ondragleave
      boolean useDefaultDragleave = false;
      if (pControl instanceof IDropTarget && ((IDropTarget) pControl).getDRAGLEAVE().trim().length() != 0) {
         out.write(" odl=\"" + ((IDropTarget) pControl).getDRAGLEAVE().trim());
         useDefaultDragleave = !((IDropTarget) pControl).getDRAGLEAVE().trim().endsWith(";");
         if (useDefaultDragleave) {
            out.write("(");
         } else {
            out.write("\"");
         }
      }

      if (useDefaultDragleave) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // write event: ondragover
      boolean useDefaultDragover = false;
      if (pControl instanceof IDropTarget && ((IDropTarget) pControl).getDRAGOVER().trim().length() != 0) {
         out.write(" odo=\"" + ((IDropTarget) pControl).getDRAGOVER().trim());
         useDefaultDragover = !((IDropTarget) pControl).getDRAGOVER().trim().endsWith(";");
         if (useDefaultDragover) {
            out.write("(");
         } else {
            out.write("\"");
         }
      }

      if (useDefaultDragover) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // write event: ondrop
      boolean useDefaultDrop = false;
      if (pControl instanceof IDropTarget && ((IDropTarget) pControl).getDROP().trim().length() != 0) {
         out.write(" odrop=\"" + ((IDropTarget) pControl).getDROP().trim());
         useDefaultDrop = !((IDropTarget) pControl).getDROP().trim().endsWith(";");
         if (useDefaultDrop) {
            out.write("(");
         } else {
            out.write("\"");
         }
      }

      if (useDefaultDrop) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }


      // Closes the start tag, so every attribute and handler must be written before this line.
      TagRenderer.writeTagRightChar(out);

      // Without content an empty span is written.
      if (pContent != null) {
         pRenderManager.render(pContent);
      }

      TagRenderer.writeEndTag(out, "span");

   }
}
