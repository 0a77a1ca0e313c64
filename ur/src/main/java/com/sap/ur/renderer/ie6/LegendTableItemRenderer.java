/*
 * Renders a table-view legend entry as a colored box image followed by its label. The render
 * method casts the control, optionally brackets the output with marker comments, and passes the
 * cell semantic color, text and text direction to the fragment method. The fragment method writes
 * an img whose CSS class is built from a fixed prefix and a suffix mapped from the color. It then
 * renders the label through a TextViewRenderer with legend design.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegendTableItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for Legend table-item control
 */
public class LegendTableItemRenderer extends AbstractRenderer {

  /** 
   * Central method for rendering LegendTableItem control
   * 
   * @param pControl The control which must be rendered
   * @param pRenderManager RenderManager
   */
  
  public void render(IControl pControl, IRenderManager pRenderManager) {
	  
    // The cast throws ClassCastException if the control does not implement ILegendTableItem.
    ILegendTableItem _control = ( ILegendTableItem ) pControl;

    PrintWriter _writer = pRenderManager.getWriter();
    
    // Write type information as HTML-comment when control marking is enabled
    String _type = pControl.getClass().getName();
    // The package prefix is dropped, so only the simple class name appears in the marker comment.
    _type = _type.substring(_type.lastIndexOf('.')+1);
    boolean _control_marking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
    
    // The closing marker below uses the same flag, so both markers appear or neither does.
    if (_control_marking == true) {
      _writer.print("<!--URC:"+_type+"-->");
    }
    
    // Render the fragment
    renderLegendTableItemFragment(pRenderManager, _control, _control.getSemanticColor(), _control.getText(), _control.getTextDirection());

    if (_control_marking == true) {
      _writer.print("<!--/URC-->");
    }
    
  }
  
  /**
   * Central method for rendering LegendTableItem control
   * 
   * @param pControl The control which must be rendered
   * @param pRenderManager RenderManager 
   */

  public void renderLegendTableItemFragment(IRenderManager pRenderManager, IControl pControl, TableViewCellSemanticColor pSemanticColor, String pText, ForcedTextDirection pTextDirection) {
    // system
    ISystem _system_object = pRenderManager.getSystemObject();
    
	// writer
    PrintWriter _writer = pRenderManager.getWriter();
    
    StringBuffer _style_collector = new StringBuffer();
    
    // All img attributes are written with this flag off, since they are fixed strings or the
    // system image path.
    boolean _write_encoded = false;
    
    // Attributes written from here up to writeTagRightChar belong to the img's opening tag.
    TagRenderer.writeBeginTag(_writer, "img");
    
    String _ct; 
    _ct = "LegendTableItem";
    TagRenderer.writeAttribute(_writer, "ct", _ct, _write_encoded);
    
    String _src; 
    // The src is the system object's getSpaceGif value, while the box's appearance comes from the
    // class built below.
    _src = _system_object.getSpaceGif();
    TagRenderer.writeAttribute(_writer, "src", _src, _write_encoded);

	// The class is "urLegBox urSTbvCell" plus a suffix for the color; for example, NEGATIVE gives
	// "urLegBox urSTbvCellNeg". A color that none of the branches match adds no suffix.
	StringBuffer __tmp__ = new StringBuffer();
	__tmp__.append("urLegBox");
	__tmp__.append(" ");
	__tmp__.append("urSTbvCell");
	// The branches compare enum constants by identity, so at most one suffix is ever appended,
	// whatever the order of the tests.
	if (pSemanticColor == TableViewCellSemanticColor.NEGATIVE) {
		__tmp__.append("Neg");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.POSITIVE) {
		__tmp__.append("Pos");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.TOTAL) {
		__tmp__.append("Tot");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL) {
		// SUBTOTAL and SUBTOTAL_LIGHT are separate constants, so SUBTOTAL gives only "Subtot" and
		// never also "Light".
		__tmp__.append("Subtot");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
		__tmp__.append("SubtotLight");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_DARK) {
		// The bad, critical and good values each come in dark, medium and light forms, and each
		// form maps to its own suffix.
		__tmp__.append("BadDark");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
		__tmp__.append("BadMedium");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_LIGHT) {
		__tmp__.append("BadLight");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
		__tmp__.append("CritDark");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
		__tmp__.append("CritMedium");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
		__tmp__.append("CritLight");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_DARK) {
		__tmp__.append("GoodDark");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
		__tmp__.append("GoodMedium");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
		__tmp__.append("GoodLight");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
		// GROUP_HIGHLIGHTED and GROUP_HIGHLIGHTED_LIGHT map to "GrpHL" and "GrpHLLight" in the
		// same way as the subtotal pair.
		__tmp__.append("GrpHL");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
		__tmp__.append("GrpHLLight");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.KEY_MEDIUM) {
		__tmp__.append("KeyMedium");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL1) {
		__tmp__.append("GrpLvl1");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL2) {
		__tmp__.append("GrpLvl2");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL3) {
		__tmp__.append("GrpLvl3");
	}
	else if (pSemanticColor == TableViewCellSemanticColor.MARKED) {
		__tmp__.append("Marked");
	}
	// The buffer is passed as the class value directly.
	TagRenderer.writeAttribute(_writer, "class", __tmp__, _write_encoded);

    TagRenderer.writeTagRightChar(_writer);
    
    // The img is closed before the text view is written, so the label follows the box as a
    // sibling.
    TagRenderer.writeEndTag(_writer, "img");
    
    // TextView    
    TextViewRenderer _text_view_renderer = new TextViewRenderer();
    // The label uses LEGEND design, default color, left alignment and visible state; the text also
    // serves as the tooltip, and only the text and its direction vary per item.
    _text_view_renderer.renderTextViewFragment(pRenderManager, pControl, "", pText, pText, false, false, TextViewDesign.LEGEND, TextViewSemanticColor.DEFAULT, TextViewLayout.NATIVE, false, false, "", HorizontalAlign.LEFT, pTextDirection, Visibility.VISIBLE, "");
  }  

}
