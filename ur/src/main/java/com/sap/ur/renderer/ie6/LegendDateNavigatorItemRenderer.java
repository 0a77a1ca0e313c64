/*
 * Renders a date-navigator legend entry as a small image box followed by its text. The render
 * method casts the control, optionally wraps the output in marker comments, and passes the
 * semantic color, text and text direction to the fragment method. The fragment method writes an
 * img tag whose CSS class is chosen from the color. It then hands the text to a TextViewRenderer
 * so that the label follows the box.
 */
package com.sap.ur.renderer.ie6;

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
 * Renderer for DateNavigator-LegendItem control
 */
public class LegendDateNavigatorItemRenderer extends AbstractRenderer {

  /** 
   * Central method for rendering DateNavigator-LegendItem control
   * 
   * @param pControl The control which must be rendered
   * @param pRenderManager RenderManager
   */
  
  public void render(IControl pControl, IRenderManager pRenderManager) {
	  
    // The cast throws ClassCastException if the render manager passes a control that does not
    // implement ILegendDateNavigatorItem.
    ILegendDateNavigatorItem _control = ( ILegendDateNavigatorItem ) pControl;

    PrintWriter _writer = pRenderManager.getWriter();
    
    // Write type information as HTML-comment when control marking is enabled
    String _type = pControl.getClass().getName();
    // This keeps the simple class name, so "a.b.Foo" becomes "Foo"; with no dot, lastIndexOf gives
    // -1 and the whole name is kept.
    _type = _type.substring(_type.lastIndexOf('.')+1);
    boolean _control_marking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
    
    // The opening marker and the closing marker below test the same flag, so they are always
    // written as a pair around the fragment.
    if (_control_marking == true) {
      _writer.print("<!--URC:"+_type+"-->");
    }
    
    // Render the fragment
    renderLegendDateNavigatorItemFragment(pRenderManager, _control, _control.getSemanticColor(), _control.getText(), _control.getTextDirection());

    if (_control_marking == true) {
      _writer.print("<!--/URC-->");
    }
    
  }
  
  /**
   * Central method for rendering DateNavigator-LegendItem control
   * 
   * @param pControl The control which must be rendered
   * @param pRenderManager RenderManager 
   */

  public void renderLegendDateNavigatorItemFragment(IRenderManager pRenderManager, IControl pControl, DateNavigatorDayDesign pSemanticColor, String pText, ForcedTextDirection pTextDirection) {
    // system
    ISystem _system_object = pRenderManager.getSystemObject();
    
	// writer
    PrintWriter _writer = pRenderManager.getWriter();
    
    StringBuffer _style_collector = new StringBuffer();
    
    // Every attribute of the img is written with this flag off, since all of its values are fixed
    // strings or the system image path.
    boolean _write_encoded = false;
    
    // The attributes below belong to this img until writeTagRightChar closes the opening tag.
    TagRenderer.writeBeginTag(_writer, "img");
    
    String _ct; 
    _ct = "LegendDateNavigatorItem";
    TagRenderer.writeAttribute(_writer, "ct", _ct, _write_encoded);
    
    String _src; 
    // The image source is the system object's getSpaceGif value, and the visible box comes from
    // the CSS class.
    _src = _system_object.getSpaceGif();
    TagRenderer.writeAttribute(_writer, "src", _src, _write_encoded);

	// The class is "urLegBox urCal" plus a suffix chosen by the day design; for example, SELECTED1
	// yields "urLegBox urCalDayIt1Emp". A design not tested here adds no suffix and leaves
	// "urLegBox urCal".
	StringBuffer __tmp__ = new StringBuffer();
	__tmp__.append("urLegBox");
	__tmp__.append(" ");
	__tmp__.append("urCal");
	if (pSemanticColor == DateNavigatorDayDesign.DISABLED) {
		__tmp__.append("Ina");
	}
	else if (pSemanticColor == DateNavigatorDayDesign.TODAY) {
		__tmp__.append("Tod");
	}
	else if (pSemanticColor == DateNavigatorDayDesign.SELECTED1) {
		__tmp__.append("DayIt1Emp");
	}
	else if (pSemanticColor == DateNavigatorDayDesign.SELECTED2) {
		__tmp__.append("DayIt2Emp");
	}
	else if (pSemanticColor == DateNavigatorDayDesign.SELECTED3) {
		__tmp__.append("DayIt3Emp");
	}
	else if (pSemanticColor == DateNavigatorDayDesign.SELECTED4) {
		__tmp__.append("DayIt4Emp");
	}
	else if (pSemanticColor == DateNavigatorDayDesign.SELECTED5) {
		__tmp__.append("DaySelNot");
	}
	// The buffer itself is passed as the attribute value, so no toString call is needed here.
	TagRenderer.writeAttribute(_writer, "class", __tmp__, _write_encoded);

    TagRenderer.writeTagRightChar(_writer);
    
    // The image is closed before the text is rendered, so the label comes after the box and not
    // inside it.
    TagRenderer.writeEndTag(_writer, "img");
    
    // TextView    
    TextViewRenderer _text_view_renderer = new TextViewRenderer();
    // The text is passed as both text and tooltip, with LEGEND design, left alignment and visible
    // state; only the text and its direction come from the legend item.
    _text_view_renderer.renderTextViewFragment(pRenderManager, pControl, "", pText, pText, false, false, TextViewDesign.LEGEND, TextViewSemanticColor.DEFAULT, TextViewLayout.NATIVE, false, false, "", HorizontalAlign.LEFT, pTextDirection, Visibility.VISIBLE, "");
  }  

}
