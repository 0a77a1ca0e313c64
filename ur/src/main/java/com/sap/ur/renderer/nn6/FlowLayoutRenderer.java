package com.sap.ur.renderer.nn6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFlowLayout;
import com.sap.ur.controls.IFlowLayoutItem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * 
 * 
 * <h1>FlowLayoutRenderer</h1>
 * 
 * <p>
 * The FlowLayout control is the container for collections of controls of type
 * FlowLayoutItem. It allows you to set properties for controls that are
 * specific for controls inside a FlowLayout. The FlowLayout provides no
 * styles. Instead, it renders the properties of each nested FlowLayoutItem
 * to style the content.
 * <br><br>
 * <dl>
 *   <dd>       This control has no special properties.</dd>
 * </dl>
 * <br>
 * </p>
 *   
 * <h2>Rendered markup</h2>
 * <p>
 * For available properties see the description of the class
 * {@link com.sap.ur.controls.FlowLayout com.sap.ur.controls.FlowLayout}.
 * 
 * <pre>
 * [if wrapping == true]
 *   &lt;span id=&quot;{me:0id}&quot;&gt;
 * [else]
 *   &lt;span [if me:0id != ''] id=&quot;{me:0id}&quot; [/if]
 *              ct=&quot;FlowLayout&quot;
 *              style=&quot;white-space:nowrap;&quot;&gt;
 * [/if]
 * ...
 * &lt;/span&gt;
 * </pre>
 * </p>
 *
 */
public class FlowLayoutRenderer extends AbstractRenderer 
{

  /**
   * @see com.sap.ur.renderer.AbstractRenderer#render(IControl, IRenderManager)
   */
  public void render(IControl pItem, IRenderManager pRenderManager) 
  {

    // Throws ClassCastException for any control that is not an IFlowLayout.
    IFlowLayout pControl = (IFlowLayout)pItem;
    PrintWriter out = pRenderManager.getWriter();
    String classname = pItem.getClass().getName();
    classname = classname.substring(classname.lastIndexOf('.')+1);
    boolean isControlMarkingEnabled = 
      pRenderManager.getRenderContext().getIsControlMarkingEnabled();

    if (isControlMarkingEnabled) 
    {
      out.print("<!--URC:"+classname+"-->");
    }

    renderFlowLayoutFragment(pRenderManager, pControl, pControl.getId(),
            pControl.getWrapping(), pControl.getFlowLayoutItems());

    if (isControlMarkingEnabled) 
    {
      out.print("<!--/URC-->");
    }
  }


  /**
   * 
   * This method renders one FlowLayout Container
   */
  public void renderFlowLayoutFragment(IRenderManager pRenderManager,
      IControl pControl, String pId, boolean pWrapping,
      ICollection pFlowLayoutItems) 
  {

    pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    boolean encode = false;

    // declaring temporary variables
    String tempStrVar = null;

    // using a StringBuffer for styles
    StringBuffer tempStyleCollector = new StringBuffer();

    // Only the non-wrapping container gets the ct marker and the nowrap style; the wrapping
    // container carries just its id.
    if (!pWrapping) 
    {
      // writing an element
      TagRenderer.writeBeginTag(out, "span");

      // allocating memory
      tempStyleCollector = new StringBuffer();

      // no linefeed allowed => ...
      String tempConditionalWrite = null;
      tempStrVar = pId;
      if (!"".equals(tempStrVar)) 
      {
        tempConditionalWrite = tempStrVar;
        String tempAttribName = "id";
        TagRenderer.writeAttribute(out, tempAttribName, tempConditionalWrite,
            encode);
      }

      // set the ct attribute
      String tempAttribValue = "FlowLayout";
      TagRenderer.writeAttribute(out, "ct", tempAttribValue, encode);

     // Always appended, so the style attribute below is always written in this branch.
     tempStyleCollector.append("white-space:nowrap;");

      if (tempStyleCollector.length() != 0) 
      {
        String tempAttribName = "style";
        TagRenderer.writeAttribute(out, tempAttribName, tempStyleCollector
            .toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);


      // Items are rendered in collection order, each in its own span. An empty collection gives an
      // empty container.
      ListIterator iter = pFlowLayoutItems.getListIterator();
      while (iter.hasNext()) {
          IFlowLayoutItem pItem = (IFlowLayoutItem) iter.next();
          // render all items with given renderManager
          renderFlowLayoutItemFragment(pRenderManager, pControl, pWrapping, pItem);
      }

      TagRenderer.writeEndTag(out, "span");

    } else 
    {
      // writing an element
      TagRenderer.writeBeginTag(out, "span");

      tempStrVar = pId;
      if (!"".equals(tempStrVar)) 
      {
        String tempConditionalWrite = tempStrVar;
        String tempAttribName = "id";
        TagRenderer.writeAttribute(out, tempAttribName, tempConditionalWrite,
            encode);
      }
      TagRenderer.writeTagRightChar(out);

      ListIterator iter = pFlowLayoutItems.getListIterator();
      while (iter.hasNext()) 
      {
        IFlowLayoutItem pItem = (IFlowLayoutItem) iter.next();
        // render all items with given renderManager
        renderFlowLayoutItemFragment(pRenderManager, pControl, pWrapping, pItem);
      }

      TagRenderer.writeEndTag(out, "span");
    }
  }

  /**
   * 
   * This method renders one FlowLayoutItem
   */
  public void renderFlowLayoutItemFragment(IRenderManager pRenderManager,
      IControl pControl, boolean pWrapping, IFlowLayoutItem pFlowLayoutItem) 
  {

    pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    boolean encode = false;

    // declaring temporary variables
    String tempStrVar = null;

    // using a StringBuffer for styles
    StringBuffer tempStyleCollector = new StringBuffer();

    // This branch is taken only when all four paddings are empty strings. Each padding getter must
    // return non-null here, because equals is called on it before the null checks in the padded
    // branch are reached.
    if (pFlowLayoutItem.getPaddingTop().equals("") && pFlowLayoutItem.getPaddingLeft().equals("") && pFlowLayoutItem.getPaddingBottom().equals("")
        && pFlowLayoutItem.getPaddingRight().equals("")) 
    {
      // no padding set => no style attribute will be written

      // writing an element
      TagRenderer.writeBeginTag(out, "span");


      String tempAttribName = "class";
      // Every item span gets class urLinStd, in both branches.
      TagRenderer.writeAttribute(out, tempAttribName, "urLinStd", encode);

      // write the id if one is set
      String tempConditionalWrite = null;
      tempStrVar = pFlowLayoutItem.getId();
      if (!"".equals(tempStrVar)) 
      {
         tempConditionalWrite =  tempStrVar;
         tempAttribName = "id";
         TagRenderer.writeAttribute(out, tempAttribName, tempConditionalWrite,
            encode);
      }

      TagRenderer.writeTagRightChar(out);

      // An item without a control still renders its span, and its wbr when wrapping.
      if (pFlowLayoutItem.getControl() != null) 
      {
        pRenderManager.render(pFlowLayoutItem.getControl());
      }

      // In wrapping mode each item ends with a wbr element, giving the browser a line-break
      // opportunity after every item. Without wrapping, the container's nowrap style keeps all
      // items on one line.
      if(pWrapping){
        TagRenderer.writeBeginTag(out, "wbr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "wbr");
      }

      TagRenderer.writeEndTag(out, "span");

    } 
    else
    {

      // writing an element
      TagRenderer.writeBeginTag(out, "span");


      String tempAttribName = "class";
      TagRenderer.writeAttribute(out, tempAttribName, "urLinStd", encode);

      // write the id if one is set
      tempStrVar = pFlowLayoutItem.getId();
      if (!"".equals(tempStrVar))
      {
         tempAttribName = "id";
         TagRenderer.writeAttribute(out, tempAttribName, tempStrVar,
            encode);
      }

      // only padding styles are allowed

      // allocating memory
      tempStyleCollector = new StringBuffer();

      // paddingTop
      String tempIntStyleFallback = String.valueOf(0);
      // "0px" is the default and writes nothing. Null, empty or the literal text "null" fall back
      // to it. Any other value is copied as is: paddingTop "5px" adds "padding-top:5px;", while
      // "0" adds "padding-top:0;" because only the exact text "0px" is skipped.
      String tempIntStyle = tempIntStyleFallback+"px";
      if (pFlowLayoutItem.getPaddingTop() != null
          && !pFlowLayoutItem.getPaddingTop().equals("")
          && !pFlowLayoutItem.getPaddingTop().equals("null"))
      {
        tempIntStyle = pFlowLayoutItem.getPaddingTop();

      }
      if (!(tempIntStyleFallback+"px").equals(tempIntStyle))
      {
         tempStyleCollector.append("padding-top:"+tempIntStyle+";");
      }

      // paddingRight
      tempIntStyleFallback = String.valueOf(0);
      tempIntStyle = tempIntStyleFallback+"px";
      if (pFlowLayoutItem.getPaddingRight() != null
          && !pFlowLayoutItem.getPaddingRight().equals("")
          && !pFlowLayoutItem.getPaddingRight().equals("null"))
      {
        tempIntStyle = pFlowLayoutItem.getPaddingRight();

      }
      if (!(tempIntStyleFallback+"px").equals(tempIntStyle))
      {
         tempStyleCollector.append("padding-right:"+tempIntStyle+";");
      }

      // paddingBottom
      tempIntStyleFallback = String.valueOf(0);
      tempIntStyle = tempIntStyleFallback+"px";
      if (pFlowLayoutItem.getPaddingBottom() != null
          && !pFlowLayoutItem.getPaddingBottom().equals("")
          && !pFlowLayoutItem.getPaddingBottom().equals("null"))
      {
        tempIntStyle = pFlowLayoutItem.getPaddingBottom();

      }
      if (!(tempIntStyleFallback+"px").equals(tempIntStyle))
      {
        tempStyleCollector.append("padding-bottom:"+tempIntStyle+";");
      }

      // paddingLeft
      tempIntStyleFallback = String.valueOf(0);
      tempIntStyle = tempIntStyleFallback+"px";
      if (pFlowLayoutItem.getPaddingLeft() != null
          && !pFlowLayoutItem.getPaddingLeft().equals("")
          && !pFlowLayoutItem.getPaddingLeft().equals("null"))
      {
        tempIntStyle = pFlowLayoutItem.getPaddingLeft();

      }
      if (!(tempIntStyleFallback+"px").equals(tempIntStyle))
      {
        tempStyleCollector.append("padding-left:"+tempIntStyle+";");
      }

      // Stays empty when every non-empty padding equals "0px", for example paddingLeft "0px" with
      // the rest empty. No style attribute is written then.
      if (tempStyleCollector.length() != 0)
      {
        tempAttribName = "style";
        TagRenderer.writeAttribute(out, tempAttribName, tempStyleCollector
            .toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);

      if (pFlowLayoutItem.getControl() != null)
      {
        pRenderManager.render(pFlowLayoutItem.getControl());
      }

      if(pWrapping)
      {
        TagRenderer.writeBeginTag(out, "wbr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "wbr");
      }

      TagRenderer.writeEndTag(out, "span");
    }
  }
}
