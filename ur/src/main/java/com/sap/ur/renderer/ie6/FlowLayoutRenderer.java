/*
 * Writes the HTML for a flow layout control: an outer span carrying the control's id, a ct marker
 * and the urFlowLayout class, with one fragment per layout item in collection order inside it.
 * render casts the control and can bracket the output with URC marker comments that name the
 * control's simple class name. It then passes the control's id, wrapping flag and item collection
 * to renderFlowLayoutFragment, which calls renderFlowLayoutItemFragment for each item. All output
 * goes to the render manager's shared writer, so the calls for begin tag, attributes, closing
 * bracket, content and end tag must run in that order.
 */
package com.sap.ur.renderer.ie6;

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

public class FlowLayoutRenderer
    extends AbstractRenderer
{
	public void render(IControl pControl, IRenderManager pRenderManager)
    {		
        IFlowLayout _pCtrl = (IFlowLayout) pControl;
		StringBuffer className = null;
		PrintWriter _Out = pRenderManager.getWriter();

		// Keeps only the simple class name: for a class named com.x.Foo, lastIndexOf(".") + 1
		// gives the index where Foo begins, and everything before that index is deleted.
		className = new StringBuffer( pControl.getClass().getName());
		className.delete(0, className.lastIndexOf(".") + 1);

		// The flag is read once, so the opening and closing URC comments are either both written
		// or both left out.
		boolean isMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		
		if (isMarkingEnabled)
        {
			_Out.print("<!--URC:" + className + "-->");
		}
        this.renderFlowLayoutFragment(pRenderManager, _pCtrl, _pCtrl.getId(), _pCtrl.getWrapping(), _pCtrl.getFlowLayoutItems());
        
		if (isMarkingEnabled)
			{_Out.print("<!--/URC-->");}
	}
	
	/**
	 * Both branches write the same span with id, ct and class attributes and the same item loop.
	 * The non-wrapping branch also adds an inline white-space:nowrap style, which keeps the items
	 * on one line. An empty pId leaves out the id attribute. Items are cast to IFlowLayoutItem, so
	 * a collection element that does not implement it throws ClassCastException.
	 */
	public void renderFlowLayoutFragment(IRenderManager pRenderManager, IControl pControl, String pId, boolean pWrapping, ICollection pFlowLayoutItems)
    {
        ISystem pSystem = pRenderManager.getSystemObject();
		PrintWriter _Out = pRenderManager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		// This false encode flag is passed to each writeAttribute call in this method.
		boolean encode = false;
		
        if( !pWrapping )
        {
			TagRenderer.writeBeginTag(_Out, "span");
			_style_collector = new StringBuffer();

			String idValue = pId;
	        if(!"".equals(idValue))	{
		        TagRenderer.writeAttribute(_Out, "id", idValue, encode);
	        }

            String ctValue = "FlowLayout";
            TagRenderer.writeAttribute(_Out, "ct", ctValue, encode);

            String classValue = "urFlowLayout";
            TagRenderer.writeAttribute(_Out, "class", classValue, encode);

			
            String whiteSpaceValue = "nowrap";
            _style_collector.append("white-space:").append(whiteSpaceValue).append(";");


			// At this point the collector holds the nowrap rule, so this branch writes the style
			// attribute.
			if (_style_collector.length() != 0)
            {
                TagRenderer.writeAttribute(_Out, "style", _style_collector.toString(), encode );
            }

			// Closes the opening tag after the last attribute, so the item fragments written next
			// become the span's content.
			TagRenderer.writeTagRightChar(_Out);
			ListIterator iter = pFlowLayoutItems.getListIterator();
	        while (iter.hasNext())
            {
		        IFlowLayoutItem pItem = (IFlowLayoutItem) iter.next();
		        renderFlowLayoutItemFragment(pRenderManager, pControl, pWrapping, pItem);
            }
            TagRenderer.writeEndTag(_Out, "span");	
        }
        else
        {
			TagRenderer.writeBeginTag(_Out, "span");

			String idValue = pId;
	        if( !"".equals(idValue) )
	        {
				TagRenderer.writeAttribute(_Out, "id", idValue, encode);
	        }

            String ctValue = "FlowLayout";
            TagRenderer.writeAttribute(_Out, "ct", ctValue, encode);

            String classValue = "urFlowLayout";
            TagRenderer.writeAttribute(_Out, "class", classValue, encode);

			TagRenderer.writeTagRightChar(_Out);
			ListIterator iter = pFlowLayoutItems.getListIterator();
			while (iter.hasNext())
			{
				IFlowLayoutItem pItem = (IFlowLayoutItem) iter.next();
				renderFlowLayoutItemFragment(pRenderManager, pControl, pWrapping, pItem);
			}
			TagRenderer.writeEndTag(_Out, "span");	
        }
    }
	
	/**
	 * Decides how to wrap one item's control based on its paddings and on the system's text
	 * direction. The control itself is rendered back through the render manager.
	 */
	public void renderFlowLayoutItemFragment(IRenderManager pRenderManager, IControl pControl, boolean mWrapping, IFlowLayoutItem pFlowLayoutItem)
    {
        ISystem pSystem = pRenderManager.getSystemObject();
		PrintWriter _Out = pRenderManager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
        
		// When all four padding values are empty strings, no styled wrapper is written. In
		// right-to-left mode the control still gets a span with the urBidiEmbed class; otherwise
		// it is rendered bare. A null control writes nothing beyond that span.
		if (pFlowLayoutItem.getPaddingTop().equals("") &&
			pFlowLayoutItem.getPaddingLeft().equals("") &&
			pFlowLayoutItem.getPaddingBottom().equals("") &&
			pFlowLayoutItem.getPaddingRight().equals(""))
        {
			if(pSystem.getIsRTL()){
				TagRenderer.writeBeginTag(_Out, "span");
                String bidiClass = (" urBidiEmbed");
                TagRenderer.writeAttribute(_Out, "class", bidiClass, encode);

				TagRenderer.writeTagRightChar(_Out);
				if (pFlowLayoutItem.getControl() !=null)
					pRenderManager.render(pFlowLayoutItem.getControl());
				TagRenderer.writeEndTag(_Out, "span");
			}
			else{
				if (pFlowLayoutItem.getControl() !=null)
					{pRenderManager.render(pFlowLayoutItem.getControl());}
			}
		}
		else
        {			
            // At least one padding is non-empty, so a span carries the item's id (left out when
            // empty) and an inline style that sets all four padding sides.
            TagRenderer.writeBeginTag(_Out, "span");
			_style_collector = new StringBuffer();

			String itemId = pFlowLayoutItem.getId();
			if(!"".equals(itemId)){
				TagRenderer.writeAttribute(_Out, "id", itemId, encode);
            }
            // Each side falls back to 0px when its value is null, empty or the literal text null.
            // For example, top "5px" with bottom "" gives padding-top:5px;padding-bottom:0px;.
            String paddingTopValue = String.valueOf("0px");
            if((pFlowLayoutItem.getPaddingTop()!=null) && (!pFlowLayoutItem.getPaddingTop().equals("")) && (!pFlowLayoutItem.getPaddingTop().equals("null"))){
                paddingTopValue = pFlowLayoutItem.getPaddingTop();
            }
            _style_collector.append("padding-top:").append(paddingTopValue).append(";");

            String paddingBottomValue = String.valueOf("0px");
            if((pFlowLayoutItem.getPaddingBottom()!=null) && (!pFlowLayoutItem.getPaddingBottom().equals("")) && (!pFlowLayoutItem.getPaddingBottom().equals("null"))){
                paddingBottomValue = pFlowLayoutItem.getPaddingBottom();
            }
            _style_collector.append("padding-bottom:").append(paddingBottomValue).append(";");

			// In right-to-left mode the horizontal sides are mirrored: the item's left padding is
			// written as padding-right and its right padding as padding-left. So left 10px with
			// right 2px becomes padding-right:10px;padding-left:2px;. Only this branch adds the
			// urBidiEmbed class.
			if(pSystem.getIsRTL()){
                String bidiClass = (" urBidiEmbed");
                TagRenderer.writeAttribute(_Out, "class", bidiClass, encode);
                String paddingLeftValue = String.valueOf("0px");
                if((pFlowLayoutItem.getPaddingLeft()!=null) && (!pFlowLayoutItem.getPaddingLeft().equals("")) &&  (!pFlowLayoutItem.getPaddingLeft().equals("null"))){
                    paddingLeftValue = pFlowLayoutItem.getPaddingLeft();
                }
                _style_collector.append("padding-right:").append(paddingLeftValue).append(";");
                String paddingRightValue = String.valueOf("0px");
                if((pFlowLayoutItem.getPaddingRight()!=null) && (!pFlowLayoutItem.getPaddingRight().equals("")) && (!pFlowLayoutItem.getPaddingRight().equals("null"))){
                    paddingRightValue = pFlowLayoutItem.getPaddingRight();
                }
                _style_collector.append("padding-left:").append(paddingRightValue).append(";");
			}
			else{
                String paddingLeftValue = String.valueOf("0px");
                if((pFlowLayoutItem.getPaddingLeft()!=null) && (!pFlowLayoutItem.getPaddingLeft().equals("")) && (!pFlowLayoutItem.getPaddingLeft().equals("null"))){
                    paddingLeftValue = pFlowLayoutItem.getPaddingLeft();
                }
                _style_collector.append("padding-left:").append(paddingLeftValue).append(";");
                String paddingRightValue = String.valueOf("0px");  
                if((pFlowLayoutItem.getPaddingRight()!=null)&&(!pFlowLayoutItem.getPaddingRight().equals(""))&&(!pFlowLayoutItem.getPaddingRight().equals("null"))){
                    paddingRightValue = pFlowLayoutItem.getPaddingRight();
                }
                _style_collector.append("padding-right:").append(paddingRightValue).append(";");
			}

			// All four sides were appended above, so the style attribute is written here.
			if (_style_collector.length() != 0)
            {
                TagRenderer.writeAttribute(_Out, "style", _style_collector.toString(), encode);
            }
			TagRenderer.writeTagRightChar(_Out);

			// A null control leaves an empty span that still carries the id and the padding style.
			if (pFlowLayoutItem.getControl() !=null){
				pRenderManager.render(pFlowLayoutItem.getControl());
            }
			TagRenderer.writeEndTag(_Out, "span");

        }
    }	
}
