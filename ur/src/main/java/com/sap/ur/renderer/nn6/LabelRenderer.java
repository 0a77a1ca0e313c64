/*
 * Renders a label control as an HTML label element. render adds optional marker comments and
 * passes the control's properties to renderLabelFragment. That method writes the label tag with
 * its click handler, attributes, class and style, then calls renderLabelContentFragment for the
 * text and an optional required marker. The click handler is either the control's own LABELFOCUS
 * script or the standard LABELFOCUS client event, whose parameters are the label id, the target id
 * and the event. When the encode flag is set, encodeText escapes the text before it is written.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILabel;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This renderer implements the logic for rendering (serializing)
 * control 'Label' into HTML output stream.
 */
public class LabelRenderer extends AbstractRenderer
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
    ILabel pControl = (ILabel) element;

    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Simple class name for the marker comment, e.g. "x.y.Label" gives "Label".
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");    
    }

    this.renderLabelFragment( manager, pControl,
                              pControl.getId(),pControl.getTooltip(),pControl.getLabelFor(),pControl.getWrapping(),pControl.getText(),pControl.getInvalid(),pControl.getRequired(),pControl.getEnabled(),pControl.getReadonly(),pControl.getEncode(),pControl.getSize(),pControl.getDesignBar(),pControl.getWidth(),pControl.getHasIcon(),pControl.getIconSrc(),pControl.getRequiredIndicatorTooltip(),pControl.getTextDirection(),pControl.getVisibility(),pControl.getLabeledControlName());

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
  public void renderLabelFragment( 
    IRenderManager manager, IControl pControl, String pId,String pTooltip,String pLabelFor,boolean pWrapping,String pText,boolean pInvalid,boolean pRequired,boolean pEnabled,boolean pReadonly,boolean pEncode,LabelSize pSize,LabelDesign pDesignBar,String pWidth,boolean pHasIcon,String pIconSrc,String pRequiredIndicatorTooltip,ForcedTextDirection pTextDirection,Visibility pVisibility,String pLabeledControlName )
  {
    // Initialize constant variables 
    manager.getSystemObject();        

    // Initialize some generic variable used in the rest of the method 
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();

  TagRenderer.writeBeginTag( out, "label" );
_style_collector = new StringBuffer();
// The style buffer gathers visibility here and white-space further down; it is written once, just
// before the tag is closed.
if (pVisibility == com.sap.ur.enumerations.Visibility.BLANK)
{
String visibilityValue = "hidden";
_style_collector.append("visibility:").append(visibilityValue).append(";");;
}
{
boolean writeParameter = true;
// A non-blank custom LABELFOCUS script replaces the standard event. "doFocus" does not end in ";",
// so it becomes onclick="doFocus( and the standard parameters plus writeEventEnd complete it.
// "doFocus();" is written as it stands with its closing quote, and no parameters are added.
if (pControl instanceof ILabel && ((ILabel)pControl).getLABELFOCUS().trim().length() != 0)
{
out.write(new StringBuffer().append(" onclick=\"").append(((ILabel)pControl).getLABELFOCUS().trim()).toString());
writeParameter = !((ILabel)pControl).getLABELFOCUS().trim().endsWith(";");
if (writeParameter)
{
out.write("(");
}
else
{
out.write("\"");
}
}
else
{
  TagRenderer.writeEventBegin( out,"onclick", ClientEvent.LABELFOCUS );
}
// writeParameter stays true on the standard-event path, so the standard event and a custom script
// without ";" share these parameter calls.
if (writeParameter)
{
  TagRenderer.writeEventParameter( out,pId, "", true);
  TagRenderer.writeEventParameter( out,pLabelFor, "", false);
  TagRenderer.writeEventParameter( out,"event", false);
  TagRenderer.writeEventEnd( out );
}
}
if (!pEnabled)
{
String disabledValue = "";
  TagRenderer.writeAttribute( out, "disabled", disabledValue, false );
}
// tabindex 0 is written unconditionally, so every label is put in the tab order.
String tabIndex = String.valueOf(0);
  TagRenderer.writeAttribute( out, "tabindex", tabIndex, false );
// An empty id suppresses the id attribute, but the for attribute below is written even when empty.
String id = pId;
if (! "".equals(id))
{
  TagRenderer.writeAttribute( out, "id", id, false );
}
String labelFor = pLabelFor;
  TagRenderer.writeAttribute( out, "for", labelFor, false );
// The class name is built by concatenation. Enabled, SMALL, invalid and LIGHT gives
// "urLblSmlInvBar urVt"; disabled with any size other than SMALL gives "urLblDsbl1 urVt".
StringBuffer classNames = new StringBuffer();
classNames.append("urLbl");;
if (!pEnabled)
{
if (pSize == com.sap.ur.enumerations.LabelSize.SMALL)
{
classNames.append("DsblSml");
}
else
{
classNames.append("Dsbl1");
}
}
else
{
if (pSize == com.sap.ur.enumerations.LabelSize.SMALL)
{
classNames.append("Sml");
}
else
{
classNames.append("Std1");
}
}
if (pInvalid)
{
classNames.append("Inv");
}
if (pDesignBar == com.sap.ur.enumerations.LabelDesign.LIGHT)
{
classNames.append("Bar");
}
classNames.append(" urVt");
  TagRenderer.writeAttribute( out, "class", classNames, false );
String tooltip = pTooltip;
if (! "".equals(tooltip))
{
  TagRenderer.writeAttribute( out, "title", tooltip, false );
}
// Only labels that must not wrap get white-space:nowrap.
if (!pWrapping)
{
String whiteSpace = "nowrap";
_style_collector.append("white-space:").append(whiteSpace).append(";");;
}
if (_style_collector.length() != 0) {
  TagRenderer.writeAttribute( out, "style", _style_collector.toString(), false );
}
  TagRenderer.writeTagRightChar( out );
String text = pText;
// Escaping happens only when pEncode is set and the text is not null; a null text skips encoding.
if (pEncode && text != null)
{
text = encodeText(text);
}
this.renderLabelContentFragment( 
  manager , pControl , text , pRequired , pRequiredIndicatorTooltip , pTextDirection   );
  TagRenderer.writeEndTag( out, "label" );
}


  /**
   * Replaces the five HTML-special characters with entities, e.g. a<b & "c" becomes a&lt;b &amp;
   * &quot;c&quot;; every other character is copied unchanged. The initial capacity is only a
   * starting size, and the buffer grows as entities lengthen the result. value must not be null,
   * because length() is called on it first.
   */
  private static String encodeText(String value)
  {
    StringBuffer result = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '<': result.append("&lt;"); break;
        case '>': result.append("&gt;"); break;
        case '&': result.append("&amp;"); break;
        case '"': result.append("&quot;"); break;
        case '\'': result.append("&#39;"); break;
        default: result.append(c);
      }
    }
    return result.toString();
  }


/**
   * This method renders the HTML content of its control.
   *                                
   * @param manager - accepts render manager, which takes care of rendering controls   
   * @param pControl - accepts control that needs to be rendered   
   */
  public void renderLabelContentFragment( 
    IRenderManager manager, IControl pControl, String pText,boolean pRequired,String pRequiredIndicatorTooltip,ForcedTextDirection pTextDirection )
  {
    // Initialize constant variables 
    manager.getSystemObject();        

    // Initialize some generic variable used in the rest of the method 
    PrintWriter out = manager.getWriter();

  // The text goes in a urLblPadding span. The required marker follows as a sibling span inside the
  // label element opened by renderLabelFragment.
  TagRenderer.writeBeginTag( out, "span" );
String cssClass = "urLblPadding";
  TagRenderer.writeAttribute( out, "class", cssClass, false );
  TagRenderer.writeTagRightChar( out );
out.write( String.valueOf( pText ) );
  TagRenderer.writeEndTag( out, "span" );
if (pRequired)
{
  TagRenderer.writeBeginTag( out, "span" );
String cssClass1 = "urLblReq";
  TagRenderer.writeAttribute( out, "class", cssClass1, false );
String tooltip = pRequiredIndicatorTooltip;
// An empty required-indicator tooltip suppresses the title attribute.
if (! "".equals(tooltip))
{
  TagRenderer.writeAttribute( out, "title", tooltip, false );
}
  TagRenderer.writeTagRightChar( out );
  // A space is written before the asterisk inside the urLblReq span.
  TagRenderer.writeSpace( out );
out.write( String.valueOf( "*" ) );
  TagRenderer.writeEndTag( out, "span" );
}
  }
}
