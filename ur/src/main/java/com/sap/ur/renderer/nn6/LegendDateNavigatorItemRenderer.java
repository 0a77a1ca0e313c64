/*
 * Renders one legend entry for a date navigator: a colored box image followed by its text. render
 * adds optional marker comments and calls the fragment method with the entry's semantic color,
 * text and text direction. The box is an img whose class list carries the color. The text is
 * written by a new TextViewRenderer with fixed legend settings.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegendDateNavigatorItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DateNavigatorDayDesign;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This renderer implements the logic for rendering (serializing)
 * control 'LegendDateNavigatorItem' into HTML output stream.
 */
public class LegendDateNavigatorItemRenderer extends AbstractRenderer
{
  /**
   * This method controls rendering of its control.
   * Visualisation data is streamed out.
   * 
   * @param element - accepts control, which should be rendered
   * @param manager - accepts render manager, which takes care of rendering controls   
   */
  public void render(IControl element, IRenderManager manager)
  {
    // To simplify inner addressing move control data into proper type of variable
    ILegendDateNavigatorItem pControl = (ILegendDateNavigatorItem) element;

    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Simple class name for the marker comment.
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");    
    }

    this.renderLegendDateNavigatorItemFragment( 
      manager, pControl,
      pControl.getSemanticColor(),pControl.getText(),pControl.getTextDirection());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  } 


   
  /**
   * This method renders the HTML content of its control.
   *                                
   * @param manager - accepts render manager, which takes care of rendering controls   
   * @param pControl - accepts control that needs to be rendered   
   */
  public void renderLegendDateNavigatorItemFragment( 
    IRenderManager manager, IControl pControl,
    DateNavigatorDayDesign pSemanticColor,String pText,ForcedTextDirection pTextDirection )
  {
    // Initialize constant variables 
    ISystem pSystem = manager.getSystemObject();        

    // Initialize some generic variable used in the rest of the method 
    PrintWriter out = manager.getWriter();

  TagRenderer.writeBeginTag( out, "img" );
String controlType = "LegendDateNavigatorItem";
  TagRenderer.writeAttribute( out, "ct", controlType, false );
// The image source is the system object's space gif; the color is applied through the class list
// built below.
String spaceGif = pSystem.getSpaceGif();
  TagRenderer.writeAttribute( out, "src", spaceGif, false );
// The class is "urLegBox urCal" plus a suffix chosen by the semantic color, e.g. TODAY gives
// "urLegBox urCalTod" and SELECTED2 gives "urLegBox urCalDayIt2Emp".
StringBuffer classNames = new StringBuffer();
classNames.append("urLegBox");;
classNames.append(" ");;
classNames.append("urCal");;
if (pSemanticColor == com.sap.ur.enumerations.DateNavigatorDayDesign.DISABLED)
{
classNames.append("Ina");
}
else
{
if (pSemanticColor == com.sap.ur.enumerations.DateNavigatorDayDesign.TODAY)
{
classNames.append("Tod");
}
else
{
if (pSemanticColor == com.sap.ur.enumerations.DateNavigatorDayDesign.SELECTED1)
{
classNames.append("DayIt1Emp");
}
else
{
if (pSemanticColor == com.sap.ur.enumerations.DateNavigatorDayDesign.SELECTED2)
{
classNames.append("DayIt2Emp");
}
else
{
if (pSemanticColor == com.sap.ur.enumerations.DateNavigatorDayDesign.SELECTED3)
{
classNames.append("DayIt3Emp");
}
else
{
if (pSemanticColor == com.sap.ur.enumerations.DateNavigatorDayDesign.SELECTED4)
{
classNames.append("DayIt4Emp");
}
else
{
// SELECTED5 maps to DaySelNot rather than a DayIt name. A value matched by none of these branches
// leaves the class as "urLegBox urCal".
if (pSemanticColor == com.sap.ur.enumerations.DateNavigatorDayDesign.SELECTED5)
{
classNames.append("DaySelNot");
}
}
}
}
}
}
}
  TagRenderer.writeAttribute( out, "class", classNames, false );
  TagRenderer.writeTagRightChar( out );
  // The img is ended with writeTagRightChar and then closed with a separate end tag.
  TagRenderer.writeEndTag( out, "img" );
// A new TextViewRenderer is made on every call and given the same manager, so its text follows the
// box. pText fills two argument positions; the design is LEGEND, the halign LEFT and the
// visibility VISIBLE. Only the text and its direction vary from entry to entry.
TextViewRenderer pTextViewRenderer = new TextViewRenderer(); 
pTextViewRenderer.renderTextViewFragment(
  manager,pControl,
  "",
  pText,
  pText,
  false,
  false,
  com.sap.ur.enumerations.TextViewDesign.LEGEND,                                         /* design */
  com.sap.ur.enumerations.TextViewSemanticColor.DEFAULT,                                         /* design semantic color */
  com.sap.ur.enumerations.TextViewLayout.NATIVE,                                       /* layout */
  false,
  false,
  "",
  com.sap.ur.enumerations.HorizontalAlign.LEFT,                                           /* halign */
  pTextDirection,
  com.sap.ur.enumerations.Visibility.VISIBLE,                                       /* visibility */
  "");
  }
}
