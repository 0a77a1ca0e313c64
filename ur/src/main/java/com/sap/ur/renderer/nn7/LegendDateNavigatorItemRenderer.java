/*
 * Renders one legend entry for a date navigator as a colored box image followed by its text.
 * render() adds optional marking comments and passes the semantic color, text and direction to the
 * fragment method. The fragment writes a spacer img whose CSS class is chosen from the day design,
 * then delegates the text to a fresh TextViewRenderer with fixed legend settings.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegendDateNavigatorItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DateNavigatorDayDesign;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for control LegendDateNavigatorItem.
 *
 */

public class LegendDateNavigatorItemRenderer extends AbstractRenderer
{
	/*
	 * render
	 * 
	 */
public void render(IControl element, IRenderManager manager)
      {
    	ILegendDateNavigatorItem control = (ILegendDateNavigatorItem) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.')+1);

        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
        	out.print("<!--URC:" + name + "-->");
        }

        // The item's id is not passed on. The fragment therefore writes no id, and the text view
        // gets an empty one.
        renderLegendDateNavigatorItemFragment(
        	manager,
	        control,
	        control.getSemanticColor(),
	        control.getText(),
	        control.getTextDirection());

        if (markControls) {
        	out.print("<!--/URC-->");
        }
    }		
	

	/*
	 * renderFragment
	 * 
	 */
	public void renderLegendDateNavigatorItemFragment(IRenderManager manager, IControl control, 
		DateNavigatorDayDesign semanticColor, 
		      String text ,       ForcedTextDirection textDirection

 )
{
    // The system object supplies the spacer image source used for the box.
    ISystem pISystemObject = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    new StringBuffer();
    boolean encode=false;
        // The box is an img whose look comes entirely from its CSS class. Its source is only the
        // spacer image.
        TagRenderer.writeBeginTag(out, "img");
 
        {   
        { 
			StringBuffer ct = new StringBuffer();
			ct.append("LegendDateNavigatorItem");
			String Ct = ct.toString();
			            TagRenderer.writeAttribute(out, "ct", Ct, encode);
			}
    }
            	        {

				String _src = pISystemObject.getSpaceGif();
				            TagRenderer.writeAttribute(out, "src", _src, encode);
				}


				// The class always starts with "urLegBox urCal", and the design appends a suffix:
				// TODAY gives "urLegBox urCalTod", and SELECTED5 gives "urLegBox urCalDaySelNot".
				// A design not listed in the chain leaves just "urLegBox urCal".
				StringBuffer _class = new StringBuffer();
				_class.append("urLegBox");
_class.append(" ").append("urCal");
				if (semanticColor == DateNavigatorDayDesign.DISABLED) {
					_class.append("Ina");
				}
else if (semanticColor == DateNavigatorDayDesign.TODAY) {
    _class.append("Tod");
}
else if (semanticColor == DateNavigatorDayDesign.SELECTED1) {
    _class.append("DayIt1Emp");
}
else if (semanticColor == DateNavigatorDayDesign.SELECTED2) {
    _class.append("DayIt2Emp");
}
else if (semanticColor == DateNavigatorDayDesign.SELECTED3) {
    _class.append("DayIt3Emp");
}
else if (semanticColor == DateNavigatorDayDesign.SELECTED4) {
    _class.append("DayIt4Emp");
}
else if (semanticColor == DateNavigatorDayDesign.SELECTED5) {
    _class.append("DaySelNot");
}

				            // The StringBuffer is passed as the attribute value without calling
				            // toString() first.
				            TagRenderer.writeAttribute(out, "class", _class, encode);
        TagRenderer.writeTagRightChar(out);        
        TagRenderer.writeEndTag(out, "img");        

    		// A new TextViewRenderer is created for each call. It receives the text in two
    		// argument positions, with LEGEND design, DEFAULT color, NATIVE layout, left alignment
    		// and VISIBLE, so the text's appearance does not depend on the legend item.
    		TextViewRenderer pTextViewRenderer = new TextViewRenderer();
        	pTextViewRenderer.renderTextViewFragment(manager, 
        		control,
        		"",
        		 text, 
        		 text, 
        		 false,
        		 false, 
        		 TextViewDesign.LEGEND,
        		 TextViewSemanticColor.DEFAULT,
        		 TextViewLayout.NATIVE,
        		 false,
        		 false, 
        		 "",
        		 HorizontalAlign.LEFT,
        		 textDirection,
        		 Visibility.VISIBLE,
        		 "");
    }
}
