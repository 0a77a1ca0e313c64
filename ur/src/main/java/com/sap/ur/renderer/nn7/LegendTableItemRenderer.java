/*
 * Renders a legend table item as an img element that carries a colour class, followed by the
 * item's text drawn through TextViewRenderer. render casts the control, optionally wraps the
 * output in URC comment markers, and hands the item's semantic colour, text and text direction to
 * renderLegendTableItemFragment. That method is public, so other code can emit the same fragment
 * from explicit values. All output goes to the manager's writer in call order, so the image always
 * comes before the text.
 */
package com.sap.ur.renderer.nn7;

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

/**
 * Class representing a legend table item renderer.
 */
public class LegendTableItemRenderer extends AbstractRenderer
{    
  /**
   * Constructor
   */
  public LegendTableItemRenderer() {
  }

  /**
   * Renders the requested controls in HTML syntax.
   * @param element control reference
   * @param manager rendering manager
   */
  public void render(com.sap.ur.controls.IControl element, IRenderManager manager) {

    // The cast throws ClassCastException for any control that does not implement ILegendTableItem.
    ILegendTableItem pControl = (ILegendTableItem)element;

    java.io.PrintWriter out = manager.getWriter();

    /* determine control name */
    String name = element.getClass().getName();
    // Keeps only the simple class name. For a class named a.b.LegendTableItem, lastIndexOf('.')
    // finds the last dot and the substring after it gives LegendTableItem. With no dot,
    // lastIndexOf returns -1 and the whole name is kept.
    name = name.substring(name.lastIndexOf('.')+1);

    /* begin element rendering ************************************************/

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    /* opening control marker */
    if (markControls) {
      // Marker comments are printed only when the render context enables control marking. The
      // opening and closing markers use the same flag, so once the fragment call returns, each
      // opening marker is followed by a closing one.
      out.print("<!--URC:" + name + "-->");
    }

    this.renderLegendTableItemFragment(manager, pControl, pControl.getSemanticColor(), pControl.getText(), pControl.getTextDirection());

    /* closing control marker */
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Writes the img and then the text to the manager's writer. pSemanticColor only selects the img
   * class, and pControl is passed on only to the text view renderer.
   */
  public void renderLegendTableItemFragment(IRenderManager manager,
                                            IControl pControl,
                                            TableViewCellSemanticColor pSemanticColor,
                                            String pText,
                                            ForcedTextDirection pTextDirection) {
    /* get system object */
    ISystem pSystem = manager.getSystemObject();
    /* get writer */
    java.io.PrintWriter out = manager.getWriter();
    /* declare tag rendering variables */
    StringBuffer _style_collector = new StringBuffer();
    // encode is never set to true in this method, so every writeAttribute call below receives
    // false.
    String temp = ""; boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag(out, "img");
    /* ct */
    temp = "LegendTableItem";
    com.sap.ur.TagRenderer.writeAttribute(out, "ct", temp, encode);
    /* src */
    temp = pSystem.getSpaceGif();
    // src comes from the system object's getSpaceGif, so the image's look depends on the class
    // attribute built below.
    com.sap.ur.TagRenderer.writeAttribute(out, "src", temp, encode);

    StringBuffer _class = new StringBuffer();

    _class.append("urLegBox");
    // The space separates the two classes; the colour suffix is then appended directly to
    // urSTbvCell without a space.
    _class.append(" ");

    _class.append("urSTbvCell");

    // Each listed semantic colour maps to one suffix, e.g. POSITIVE yields the class "urLegBox
    // urSTbvCellPos". A colour not listed here, including null, adds no suffix and leaves plain
    // urSTbvCell. Enum constants are compared by reference, which is correct for Java enums.
    if (pSemanticColor == TableViewCellSemanticColor.NEGATIVE) {
        _class.append("Neg");
    } else if (pSemanticColor == TableViewCellSemanticColor.POSITIVE) {
        _class.append("Pos");
    } else if (pSemanticColor == TableViewCellSemanticColor.TOTAL) {
        _class.append("Tot");
    } else if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL) {
        _class.append("Subtot");
    } else if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
        _class.append("SubtotLight");
    } else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_DARK) {
        _class.append("BadDark");
    } else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
        _class.append("BadMedium");
    } else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_LIGHT) {
        _class.append("BadLight");
    } else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
        _class.append("CritDark");
    } else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
        _class.append("CritMedium");
    } else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
        _class.append("CritLight");
    } else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_DARK) {
        _class.append("GoodDark");
    } else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
        _class.append("GoodMedium");
    } else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
        _class.append("GoodLight");
    } else if (pSemanticColor == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
        _class.append("GrpHL");
    } else if (pSemanticColor == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
        _class.append("GrpHLLight");
    } else if (pSemanticColor == TableViewCellSemanticColor.KEY_MEDIUM) {
        _class.append("KeyMedium");
    } else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL1) {
        _class.append("GrpLvl1");
    } else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL2) {
        _class.append("GrpLvl2");
    } else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL3) {
        _class.append("GrpLvl3");
    } else if (pSemanticColor == TableViewCellSemanticColor.MARKED) {
        _class.append("Marked");
    }

    /* class */
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class, encode);
    // Closes the start tag; writeEndTag then closes the img at once, so it has no content.
    com.sap.ur.TagRenderer.writeTagRightChar(out);
    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    // A new TextViewRenderer is created on each call. The text is written through its fragment
    // method rather than through the manager, so no URC markers are added around the text.
    TextViewRenderer pTextViewRenderer = new TextViewRenderer();

    // pText is passed in two parameter positions, together with the LEGEND design, the DEFAULT
    // colour, the NATIVE layout, left alignment, VISIBLE, and the caller's text direction; empty
    // strings fill the remaining string parameters.
    pTextViewRenderer.renderTextViewFragment(manager,
                                             pControl,
                                             "",
                                             pText,
                                             pText,
                                             false,
                                             false,
                                             TextViewDesign.LEGEND,
                                             TextViewSemanticColor.DEFAULT,
                                             TextViewLayout.NATIVE,
                                             false,
                                             false,
                                             "",
                                             HorizontalAlign.LEFT,
                                             pTextDirection,
                                             Visibility.VISIBLE,
                                             ""
                                             );
  }
};
