/*
 * Renders a flow layout control as HTML. render optionally brackets the output in marker comments
 * holding the simple class name, then hands the control's id, wrapping flag and item collection to
 * renderFlowLayoutFragment. That method writes one outer span and renders each item in list order
 * through renderFlowLayoutItemFragment. For each item, renderFlowLayoutItemFragment either renders
 * the item's control directly, or wraps it in a span carrying padding styles and, for
 * right-to-left systems, a bidi class. All output goes to the manager's writer, so the tag
 * opening, attributes, closing bracket, children and end tag must be written in exactly that
 * order.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFlowLayout;
import com.sap.ur.controls.IFlowLayoutItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class FlowLayoutRenderer extends AbstractRenderer {

  /**
   * @see AbstractRenderer#render(IControl, IRenderManager  )
   */
  public void render(IControl element, IRenderManager manager) {
    IFlowLayout pControl = (IFlowLayout)element;
    PrintWriter out = manager.getWriter();
    // Strips the package from the class name, so a name like a.b.FlowLayout becomes FlowLayout; a
    // name with no dot gives lastIndexOf -1 and is kept whole.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    // The flag is read once, so the opening and closing marker comments are either both printed or
    // both left out.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) out.print (new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
    renderFlowLayoutFragment(manager, pControl, pControl.getId(), pControl.getWrapping(), pControl.getFlowLayoutItems());
    if (markControls) out.print("<!--/URC-->");
  }
  
  public void renderFlowLayoutFragment(IRenderManager manager, IControl pControl, String pId, boolean pWrapping, ICollection pFlowLayoutItems) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    // Every attribute in this method is written with the encode flag false.
    boolean encode = false;

    // The two branches differ only in the inline style: without wrapping the span gets
    // white-space:nowrap, while with wrapping it gets no style attribute at all.
    if(!pWrapping){
      TagRenderer.writeBeginTag( out, "span");
      _style_collector = new StringBuffer();
      {
        String id = pId;
        // The id attribute is left out only for the empty string; a null id still reaches
        // writeAttribute, because "".equals(null) is false.
        if(!"".equals(id)){
           TagRenderer.writeAttribute(out,"id", id, encode);
        }
      }
      {
        String controlTag = "FlowLayout";
        TagRenderer.writeAttribute(out,"ct", controlTag, encode);
      }
      {
        String cssClass = "urFlowLayout";
        TagRenderer.writeAttribute(out,"class", cssClass, encode);
      }
      {
        String whiteSpace = "nowrap";
        _style_collector.append("white-space:").append(whiteSpace).append(";");
      }
      // In this branch the collector always holds the nowrap rule, so the style attribute is
      // always written.
      if(_style_collector.length() != 0){
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
        // Items are rendered in iterator order inside the open span; any element that is not an
        // IFlowLayoutItem makes the cast throw ClassCastException.
        ListIterator iter = pFlowLayoutItems.getListIterator();
        while(iter.hasNext()){
        IFlowLayoutItem pItem = (IFlowLayoutItem) iter.next();
        renderFlowLayoutItemFragment(manager, pControl, pWrapping, pItem);
      }
      TagRenderer.writeEndTag( out, "span");
    }
    else{
      TagRenderer.writeBeginTag( out, "span");
      {
        String id = pId;
        if(!"".equals(id)){
           TagRenderer.writeAttribute(out,"id", id, encode);
        }
      }
      {
        String controlTag = "FlowLayout";
        TagRenderer.writeAttribute(out,"ct", controlTag, encode);
      }
      {
        String cssClass = "urFlowLayout";
        TagRenderer.writeAttribute(out,"class", cssClass, encode);
      }
      TagRenderer.writeTagRightChar(out);
        ListIterator iter = pFlowLayoutItems.getListIterator();
        while(iter.hasNext()){
        IFlowLayoutItem pItem = (IFlowLayoutItem) iter.next();
        renderFlowLayoutItemFragment(manager, pControl, pWrapping, pItem);
      }
      TagRenderer.writeEndTag( out, "span");
    }
  }


  public void renderFlowLayoutItemFragment(IRenderManager manager, IControl pControl, boolean pWrapping, IFlowLayoutItem pFlowLayoutItem) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    // All four padding getters must return non-null here, since equals is called directly on their
    // results. When all four are empty, no padding span is written.
    if((pFlowLayoutItem.getPaddingTop()).equals("")&&(pFlowLayoutItem.getPaddingLeft()).equals("")&&(pFlowLayoutItem.getPaddingBottom()).equals("")&&(pFlowLayoutItem.getPaddingRight()).equals("")){
      // Right-to-left output wraps the control in a span with the urBidiEmbed class, while
      // left-to-right output renders the control with no wrapper at all.
      if (pSystem.getIsRTL()){
        TagRenderer.writeBeginTag(out, "span");
        {
          String cssClass = " urBidiEmbed";
          TagRenderer.writeAttribute(out,"class", cssClass, encode);
        }
        TagRenderer.writeTagRightChar(out);
        // A null control still yields the empty bidi span.
        if(pFlowLayoutItem.getControl() != null){
          manager.render(pFlowLayoutItem.getControl());
        }
        TagRenderer.writeEndTag( out, "span");
      }
      else{
        if(pFlowLayoutItem.getControl() != null){
          manager.render(pFlowLayoutItem.getControl());
        }
      }
    }
    else{
      TagRenderer.writeBeginTag( out, "span");
      _style_collector = new StringBuffer();
      {
        String id = pFlowLayoutItem.getId();
        if(!"".equals(id)){
           TagRenderer.writeAttribute(out,"id", id, encode);
        }
      }
      {
        // Each side falls back to 0px when its value is null, empty or the literal text "null".
        // For example, top "5px" with bottom "" appends "padding-top:5px;padding-bottom:0px;".
        String paddingTop = String.valueOf("0px");
        if(pFlowLayoutItem.getPaddingTop() != null &&  !pFlowLayoutItem.getPaddingTop().equals("") && !pFlowLayoutItem.getPaddingTop().equals("null")) paddingTop = pFlowLayoutItem.getPaddingTop();
        _style_collector.append("padding-top:").append(paddingTop).append(";");
      }
      {
        String paddingBottom = String.valueOf("0px");
        if(pFlowLayoutItem.getPaddingBottom() != null &&  !pFlowLayoutItem.getPaddingBottom().equals("") && !pFlowLayoutItem.getPaddingBottom().equals("null")) paddingBottom = pFlowLayoutItem.getPaddingBottom();
        _style_collector.append("padding-bottom:").append(paddingBottom).append(";");
      }
      // For right-to-left the left and right values trade places, and only this case writes a
      // class attribute. For example, left "4px" with right "" appends
      // "padding-right:4px;padding-left:0px;".
      if(pSystem.getIsRTL()){
        {
          String cssClass = " urBidiEmbed";
          TagRenderer.writeAttribute(out,"class", cssClass, encode);
        }
        {
          String paddingLeft = String.valueOf("0px");
          if(pFlowLayoutItem.getPaddingLeft() != null &&  !pFlowLayoutItem.getPaddingLeft().equals("") && !pFlowLayoutItem.getPaddingLeft().equals("null")) paddingLeft = pFlowLayoutItem.getPaddingLeft();
          _style_collector.append("padding-right:").append(paddingLeft).append(";");
        }
        {
          String paddingRight = String.valueOf("0px");
          if(pFlowLayoutItem.getPaddingRight() != null &&  !pFlowLayoutItem.getPaddingRight().equals("") && !pFlowLayoutItem.getPaddingRight().equals("null")) paddingRight = pFlowLayoutItem.getPaddingRight();
          _style_collector.append("padding-left:").append(paddingRight).append(";");
        }
      }
      else {
        {
          String paddingLeft = String.valueOf("0px");
          if(pFlowLayoutItem.getPaddingLeft() != null &&  !pFlowLayoutItem.getPaddingLeft().equals("") && !pFlowLayoutItem.getPaddingLeft().equals("null")) paddingLeft = pFlowLayoutItem.getPaddingLeft();
          _style_collector.append("padding-left:").append(paddingLeft).append(";");
        }
        {
          String paddingRight = String.valueOf("0px");
          if(pFlowLayoutItem.getPaddingRight() != null &&  !pFlowLayoutItem.getPaddingRight().equals("") && !pFlowLayoutItem.getPaddingRight().equals("null")) paddingRight = pFlowLayoutItem.getPaddingRight();
          _style_collector.append("padding-right:").append(paddingRight).append(";");
        }
      }
      // Top and bottom are always appended, so this check always passes and the style attribute is
      // always written.
      if(_style_collector.length() != 0){
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      if(pFlowLayoutItem.getControl() != null){
        manager.render(pFlowLayoutItem.getControl());
      }
      TagRenderer.writeEndTag( out, "span");
    }
  }


}
