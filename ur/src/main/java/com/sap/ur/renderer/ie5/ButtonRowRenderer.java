package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IButton;
import com.sap.ur.controls.IButtonRow;
import com.sap.ur.controls.IControl;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class ButtonRowRenderer extends AbstractRenderer
{
    
    /**
    * The renderer's render method.
    * @param element is the control the renderer has to render
    * @param manager is the renderManager that has to be used to do the rendering
    */
   public void render(IControl element,IRenderManager manager)
    {
        IButtonRow pControl = (IButtonRow) element;
        
        PrintWriter out = manager.getWriter();
        
      	
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.')+1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls)
          out.print("<!--URC:"+ name + "-->");
        
        
        renderButtonRowFragment(manager,
		pControl,
		pControl.getId(), 
		pControl.getButtons(), 
		pControl.getVisibility() 
		);
        
        
        if(markControls)
          out.print("<!--/URC-->");
    }
    
    
    /**
     * The base renderer's fragment render method.
     * @param manager is the renderManager that has to be used to do the rendering
     * @param pControl is the control
     */
    public void renderButtonRowFragment(IRenderManager manager,
		IControl pControl,
		String pId, 
		ICollection pButtons, 
		Visibility pVisibility 
		)
    {
        // Global parameters:
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        
        // Render global part of the control
        final String _style_name = "style";
        StringBuffer _style_collector = new StringBuffer();
        final boolean encode = true;
        
        // The div is left open until all button spans are written.
        TagRenderer.writeBeginTag(out,"div");
        
        // Attribute: style
        _style_collector = new StringBuffer();
        // BLANK hides the whole row but keeps its space. nowrap keeps the buttons on one line.
        if (pVisibility == Visibility.BLANK) {
            String _visibility_caption = "hidden";
            _style_collector.append("visibility:").append(_visibility_caption).append(";");
            String _whitespace_src = "nowrap";
            _style_collector.append("white-space:").append(_whitespace_src).append(";");
        } 
        else {
            String _whitespace_src = "nowrap";
            _style_collector.append("white-space:").append(_whitespace_src).append(";");
        }
        
        String _tag_caption = "ButtonRow";
        TagRenderer.writeAttribute(out,"ct",_tag_caption,encode);
        
        String _caption = pId;
        if (!"".equals(_caption)) {
            TagRenderer.writeAttribute(out,"id",_caption,encode);
        }
        
        // Always true, because nowrap is always appended, so the div always carries a style
        // attribute.
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out,_style_name,_style_collector.toString(),encode);
        }
        TagRenderer.writeTagRightChar(out);
        
        // Each button in its own span
        ListIterator iter = pButtons.getListIterator();
        // pButtons must be non-null. Each entry gets its own urBtnRow span, and a null entry still
        // yields an empty span, so the span count always equals the entry count.
        while(iter.hasNext())
        {
          // Every non-null entry must be an IButton, or the cast throws ClassCastException.
          IButton pItem = (IButton) (iter.next()) ;
          
          TagRenderer.writeBeginTag(out,"span");
          String _Path = "urBtnRow";
          TagRenderer.writeAttribute(out,"class",_Path,encode);
          TagRenderer.writeTagRightChar(out);
          if(pItem != null )
          manager.render(pItem);
          
          TagRenderer.writeEndTag(out,"span");
        }
        TagRenderer.writeEndTag(out,"div");
    }
}
