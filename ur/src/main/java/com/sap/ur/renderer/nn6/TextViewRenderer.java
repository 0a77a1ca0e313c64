/*
 * Renders a text view control as HTML onto the render manager's writer. render reads every
 * property off the control and passes them to renderTextViewFragment, which picks the element tag
 * from the layout and, for nested controls, wraps the element in an outer span.
 * renderTextViewContentFragment then writes the whole element: the opening tag, attributes and
 * event handlers, one collected style attribute, the text with its required and label markers, and
 * the closing tag. Every attribute must be written between writeBeginTag and writeTagRightChar, so
 * the order of steps inside that method decides what ends up in the opening tag.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextView;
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
* The renderer for the {@link ITextView}
*/

public class TextViewRenderer
  extends AbstractRenderer
{
  
  /**
   * Brackets the control's markup with URC comment markers when control marking is enabled in the
   * render context; the opening marker carries the simple name of the element's runtime class.
   */
  public void render(IControl element, IRenderManager manager)
  {
    ITextView pControl = (ITextView) element;
    PrintWriter out = manager.getWriter();

    // Strips the package: for "a.b.TextView", lastIndexOf('.') is 3, so substring(4) yields
    // "TextView"; a name without a dot gives -1 and keeps the full name.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // The opening marker is written before the fragment and the closing one after it, so the pair
    // encloses exactly this control's output.
    if(markControls) out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
    renderTextViewFragment(manager, pControl, pControl.getId(), pControl.getText(), pControl.getTooltip(), pControl.getWrapping(), pControl.getRequired(), pControl.getDesign(), pControl.getSemanticColor(), pControl.getLayout(), pControl.getHasPopupMenu(), pControl.getIsNested(), pControl.getWidth(), pControl.getAlign(), pControl.getTextDirection(), pControl.getVisibility(), pControl.getTextForTooltip());
    if(markControls) out.print("<!--/URC-->");
  }


  /**
   * Maps the layout to a tag: PARAGRAPH gives p, BLOCK gives div, and any other layout gives span.
   * Only p and div pass true for both hasWidth and hasAlign, so a span-layout text view never gets
   * a width or text-align declaration. When pIsNested is set, the same element is written inside
   * an outer span with class urFontStd.
   */
  public void renderTextViewFragment(IRenderManager manager, IControl pControl, String pId, String pText, String pTooltip, boolean pWrapping, boolean pRequired, TextViewDesign pDesign, TextViewSemanticColor pSemanticColor, TextViewLayout pLayout, boolean pHasPopupMenu, boolean pIsNested, String pWidth, HorizontalAlign pAlign, ForcedTextDirection pTextDirection, Visibility pVisibility, String pTextForTooltip)
  {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    
    boolean encode = false;    
          
    if(pIsNested) 
    {
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
      TagRenderer.writeTagRightChar(out);
      
      // These three branches match the ones in the else part; the only difference is the
      // surrounding span.
      if(pLayout == TextViewLayout.PARAGRAPH) renderTextViewContentFragment(manager, pControl, pId, "p", pText, pTooltip, pWrapping, pRequired, pDesign, pSemanticColor, pHasPopupMenu, pIsNested, pWidth, true, pAlign, true, pTextDirection, pVisibility, pTextForTooltip, pLayout);
      else if(pLayout == TextViewLayout.BLOCK) renderTextViewContentFragment(manager, pControl, pId, "div", pText, pTooltip, pWrapping, pRequired, pDesign, pSemanticColor, pHasPopupMenu, pIsNested, pWidth, true, pAlign, true, pTextDirection, pVisibility, pTextForTooltip, pLayout);
      else renderTextViewContentFragment(manager, pControl, pId, "span", pText, pTooltip, pWrapping, pRequired, pDesign, pSemanticColor, pHasPopupMenu, pIsNested, pWidth, false, pAlign, false, pTextDirection, pVisibility, pTextForTooltip, pLayout);
      
      TagRenderer.writeEndTag(out, "span");
    } 
    else 
    {
      if(pLayout == TextViewLayout.PARAGRAPH) renderTextViewContentFragment(manager, pControl, pId, "p", pText, pTooltip, pWrapping, pRequired, pDesign, pSemanticColor, pHasPopupMenu, pIsNested, pWidth, true, pAlign, true, pTextDirection, pVisibility, pTextForTooltip, pLayout);
      else if(pLayout == TextViewLayout.BLOCK) renderTextViewContentFragment(manager, pControl, pId, "div", pText, pTooltip, pWrapping, pRequired, pDesign, pSemanticColor, pHasPopupMenu, pIsNested, pWidth, true, pAlign, true, pTextDirection, pVisibility, pTextForTooltip, pLayout);
      else renderTextViewContentFragment(manager, pControl, pId, "span", pText, pTooltip, pWrapping, pRequired, pDesign, pSemanticColor, pHasPopupMenu, pIsNested, pWidth, false, pAlign, false, pTextDirection, pVisibility, pTextForTooltip, pLayout);
    }
  }


  /**
   * Writes one pTag element for the text view. pText and pTextForTooltip must be non-null because
   * equals is called on them, and the render manager must supply a system object. Whether the text
   * is empty decides most of the output: empty text gets only the tag, the focus attributes under
   * the 508 check (which also needs non-empty text), id, ct, margin and style, and none of the
   * alignment, handlers, tooltips, class or dir attributes.
   */
  public void renderTextViewContentFragment(IRenderManager manager, IControl pControl, String pId, String pTag, String pText, String pTooltip, boolean pWrapping, boolean pRequired, TextViewDesign pDesign, TextViewSemanticColor pSemanticColor, boolean pHasPopupMenu, boolean pIsNested, String pWidth, boolean pHasWidth, HorizontalAlign pAlign, boolean pHasAlign, ForcedTextDirection pTextDirection, Visibility pVisibility, String pTextForTooltip, TextViewLayout pLayout)	
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    
    // Collects inline CSS declarations as "name:value;" pairs from every branch. They are written
    // as a single style attribute just before the tag's '>', and only if at least one was added.
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
        
    TagRenderer.writeBeginTag(out, pTag);
    _style_collector = new StringBuffer();
    // BLANK visibility hides the element with visibility:hidden, which under CSS still reserves
    // the element's space in the layout.
    if(pVisibility == Visibility.BLANK)  {
        String visibilityValue = "hidden";
        _style_collector.append("visibility:").append(visibilityValue).append(";");
    }    
    // When the system reports getIs508 and the text is non-empty and not nested, the element is
    // made focusable with tabindex 0 and ti 0 and gets an onfocus handler.
    if(pSystem.getIs508())
    {
      if(!pText.equals("") && !pIsNested)
      {
        String tabIndexValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", tiValue, encode);

        boolean writeFocusParameter = true;
        // If the control's TEXTVIEWFOCUS string is non-blank after trimming, it starts the onfocus
        // attribute. If it ends with ';', a closing quote is written and no parameters follow.
        // Otherwise '(' is written and the id and event parameters plus writeEventEnd complete the
        // call. For example, "f" gives onfocus="f( followed by the parameters, while "f();" gives
        // onfocus="f();". Controls that are not ITextView, or that have a blank string, get the
        // default ClientEvent handler through writeEventBegin.
        if(pControl instanceof ITextView && (((ITextView) pControl).getTEXTVIEWFOCUS().trim().length() != 0))
        {
          out.write(new StringBuffer().append(" onfocus=\"").append(((ITextView) pControl).getTEXTVIEWFOCUS().trim()).toString());
          writeFocusParameter = !((ITextView) pControl).getTEXTVIEWFOCUS().trim().endsWith(";");
          if(writeFocusParameter) out.write("(");
          else out.write("\"");
        }
        else TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TEXTVIEWFOCUS);
        if(writeFocusParameter)
        {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
      }
    }
    // Width is applied only for p and div tags and only when the value is non-empty; the value is
    // copied into the style unchanged.
    if(pHasWidth) {
        String widthValue = pWidth;
        if(!"".equals(widthValue)) _style_collector.append("width:").append(widthValue).append(";");
    }
    
    String idValue = pId;
    // An empty id leaves out the id attribute, but the event parameters are still written with the
    // empty id.
    if(!"".equals(idValue)) TagRenderer.writeAttribute(out, "id", idValue, encode);
    
    String ctValue = "TextView";
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);
    
    // Empty text sets the margin to 0px. Everything inside the next block is then skipped, so such
    // an element has no class attribute.
    if(pText.equals("")) {
        String marginValue = "0px";
        _style_collector.append("margin:").append(marginValue).append(";");
    }
    
    if(!pText.equals("")) 
    {
      // Alignment depends on the system direction (getIsRTL) and the forced text direction.
      // ENDOFLINE gives right in an LTR system and left in an RTL one. RIGHT gives right in LTR,
      // and in RTL only when the text is forced LTR. CENTER always gives center. FORCEDLEFT gives
      // left in RTL, and in LTR only when the text is forced RTL. Trace: FORCEDLEFT in an LTR
      // system with no forced RTL writes no text-align.
      if(pHasAlign)
      {
        if(pAlign == HorizontalAlign.ENDOFLINE)
        {
          if(pSystem.getIsRTL()) {
              String alignValue = "left";
              _style_collector.append("text-align:").append(alignValue).append(";");
          }
          else {
              String alignValue = "right";
              _style_collector.append("text-align:").append(alignValue).append(";");
          }
        }
        else if(pAlign == HorizontalAlign.RIGHT)
        {
          if(pSystem.getIsRTL()) 
          {
            if(pTextDirection == ForcedTextDirection.LTR) {
                String alignValue = "right";
                _style_collector.append("text-align:").append(alignValue).append(";");
            }
          }
          else {
              String alignValue = "right";
              _style_collector.append("text-align:").append(alignValue).append(";");
          }
        }
        else if(pAlign == HorizontalAlign.CENTER) {
            String alignValue = "center";
            _style_collector.append("text-align:").append(alignValue).append(";");
        }
        else if(pAlign == HorizontalAlign.FORCEDLEFT)
        {
          if(pSystem.getIsRTL()) {
              String alignValue = "left";
              _style_collector.append("text-align:").append(alignValue).append(";");
          }
          else if(pTextDirection == ForcedTextDirection.RTL) {
              String alignValue = "left";
              _style_collector.append("text-align:").append(alignValue).append(";");
          }
        }
        else
        {
          // For any other alignment value, text-align is written only when the system and forced
          // directions disagree: an RTL system with LTR text gives right, and an LTR system with
          // RTL text gives left.
          if(pSystem.getIsRTL()) 
          {
            if(pTextDirection == ForcedTextDirection.LTR) {
                String alignValue = "right";
                _style_collector.append("text-align:").append(alignValue).append(";");
            }
            else if(pTextDirection == ForcedTextDirection.RTL); // do nothing
          }
          else if(pTextDirection == ForcedTextDirection.LTR); // do nothing
          else if(pTextDirection == ForcedTextDirection.RTL) {
              String alignValue = "left";
              _style_collector.append("text-align:").append(alignValue).append(";");
          }
        }
      }

      // With non-empty text, a double-click handler is always attached, using the same
      // custom-string-or-default scheme as onfocus.
      boolean writeDblClickParameter = true;
      if(pControl instanceof ITextView && (((ITextView) pControl).getTEXTVIEWDBLCLICK().trim().length() != 0))
      {
        out.write(new StringBuffer().append(" ondblclick=\"").append(((ITextView) pControl).getTEXTVIEWDBLCLICK().trim()).toString());
        writeDblClickParameter = !((ITextView) pControl).getTEXTVIEWDBLCLICK().trim().endsWith(";");
        if(writeDblClickParameter) out.write("(");
        else out.write("\"");
      }

      else TagRenderer.writeEventBegin(out, "ondblclick", ClientEvent.TEXTVIEWDBLCLICK);
      if(writeDblClickParameter)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // A popup menu adds the mnu attribute under the same 508, non-empty-text and not-nested
      // condition as focus. It also adds mouseover, click, contextmenu and keydown handlers, each
      // resolved from its own control string or from the ClientEvent default.
      if(pHasPopupMenu) 
      {
        if(pSystem.getIs508())
        {
          if(!pText.equals("") && !pIsNested)
          {
            String menuValue = String.valueOf(true);
            TagRenderer.writeAttribute(out, "mnu", menuValue, encode);
          }
        }
        boolean writeMouseOverParameter = true;
        if(pControl instanceof ITextView && (((ITextView) pControl).getTEXTVIEWMOUSEOVER().trim().length() != 0))
        {
          out.write(new StringBuffer().append(" onmouseover=\"").append(((ITextView) pControl).getTEXTVIEWMOUSEOVER().trim()).toString());
          writeMouseOverParameter = !((ITextView) pControl).getTEXTVIEWMOUSEOVER().trim().endsWith(";");
          if(writeMouseOverParameter) out.write("(");
          else out.write("\"");
        }

        else TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TEXTVIEWMOUSEOVER);
        if(writeMouseOverParameter)
        {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }

        boolean writeClickParameter = true;
        if(pControl instanceof ITextView && (((ITextView) pControl).getTEXTVIEWCLICK().trim().length() != 0))
        {
          out.write(new StringBuffer().append(" onclick=\"").append(((ITextView) pControl).getTEXTVIEWCLICK().trim()).toString());
          writeClickParameter = !((ITextView) pControl).getTEXTVIEWCLICK().trim().endsWith(";");
          if(writeClickParameter) out.write("(");
          else out.write("\"");
        }

        else TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TEXTVIEWCLICK);
        if(writeClickParameter)
        {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }

        boolean writeContextMenuParameter = true;
        if(pControl instanceof ITextView && (((ITextView) pControl).getTEXTVIEWRIGHTCLICK().trim().length() != 0))
        {
          out.write(new StringBuffer().append(" oncontextmenu=\"").append(((ITextView) pControl).getTEXTVIEWRIGHTCLICK().trim()).toString());
          writeContextMenuParameter = !((ITextView) pControl).getTEXTVIEWRIGHTCLICK().trim().endsWith(";");
          if(writeContextMenuParameter) out.write("(");
          else out.write("\"");
        }

        else TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TEXTVIEWRIGHTCLICK);
        if(writeContextMenuParameter)
        {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }

        boolean writeKeyDownParameter = true;
        if(pControl instanceof ITextView && (((ITextView) pControl).getTEXTVIEWKEYDOWN().trim().length() != 0))
        {
          out.write(new StringBuffer().append(" onkeydown=\"").append(((ITextView) pControl).getTEXTVIEWKEYDOWN().trim()).toString());
          writeKeyDownParameter = !((ITextView) pControl).getTEXTVIEWKEYDOWN().trim().endsWith(";");
          if(writeKeyDownParameter) out.write("(");
          else out.write("\"");
        }
        else TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TEXTVIEWKEYDOWN);
        
        if(writeKeyDownParameter)
        {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
      }
      
      // The val attribute carries pTextForTooltip and is written only under getIs508 when that
      // text is non-empty.
      if(!pTextForTooltip.equals("") && pSystem.getIs508())
      {
        String valValue = pTextForTooltip;
        if(!"".equals(valValue)) TagRenderer.writeAttribute(out, "val", valValue, encode);
      }

      // title is written whenever the tooltip is non-empty; under getIs508 the same tooltip is
      // repeated as tt.
      String titleValue = pTooltip;
      if(!"".equals(titleValue)) TagRenderer.writeAttribute(out, "title", titleValue, encode);
        
      if(pSystem.getIs508())
      {
        String ttValue = pTooltip;
        if(!"".equals(ttValue)) TagRenderer.writeAttribute(out, "tt", ttValue, encode);
      }
        
      // Turning wrapping off adds white-space:nowrap to the collected style.
      if(!pWrapping) {
          String nowrapValue = "nowrap";
          _style_collector.append("white-space:").append(nowrapValue).append(";");
      }

      // The class is "urTxt" plus a suffix for the design, with Std for unlisted designs, plus an
      // optional space-separated colour class. For example, HEADER2 with NEGATIVE gives "urTxtH2
      // urTxtNeg". Colours not listed add nothing.
      StringBuffer cssClass = new StringBuffer();
      
      cssClass.append("urTxt");
      
      if(pDesign == TextViewDesign.STANDARD) cssClass.append("Std");
      else if(pDesign == TextViewDesign.EMPHASIZED) cssClass.append("Emph");
      else if(pDesign == TextViewDesign.HEADER1) cssClass.append("H1");
      else if(pDesign == TextViewDesign.HEADER2) cssClass.append("H2");
      else if(pDesign == TextViewDesign.HEADER3) cssClass.append("H3");
      else if(pDesign == TextViewDesign.HEADER4) cssClass.append("H4");
      else if(pDesign == TextViewDesign.LEGEND) cssClass.append("Leg");
      else if(pDesign == TextViewDesign.REFERENCE) cssClass.append("Ref");
      else if(pDesign == TextViewDesign.LABEL) cssClass.append("Lbl");
      else if(pDesign == TextViewDesign.LABEL_SMALL) cssClass.append("LblSml");
      else if(pDesign == TextViewDesign.MONOSPACE) cssClass.append("Mono");
      else cssClass.append("Std"); // all other design values fall back to the standard design

      if(pSemanticColor == TextViewSemanticColor.DIMINISHED) cssClass.append(" urTxtDim");
      else if(pSemanticColor == TextViewSemanticColor.POSITIVE) cssClass.append(" urTxtPos");
      else if(pSemanticColor == TextViewSemanticColor.CRITICAL) cssClass.append(" urTxtCrit");
      else if(pSemanticColor == TextViewSemanticColor.NEGATIVE) cssClass.append(" urTxtNeg");
      else if(pSemanticColor == TextViewSemanticColor.MARKED1) cssClass.append(" urTxtM1");
      else if(pSemanticColor == TextViewSemanticColor.MARKED2) cssClass.append(" urTxtM2");
      // urVt1 is added only for the STANDARD, EMPHASIZED, REFERENCE and MONOSPACE designs with
      // NATIVE layout, and only when the system reports getHasAdvancedAlignment. A LABEL design
      // never gets it.
      if((pDesign == TextViewDesign.STANDARD && pLayout == TextViewLayout.NATIVE && pSystem.getHasAdvancedAlignment()) || (pDesign == TextViewDesign.EMPHASIZED && pLayout == TextViewLayout.NATIVE && pSystem.getHasAdvancedAlignment()) || (pDesign == TextViewDesign.REFERENCE && pLayout == TextViewLayout.NATIVE && pSystem.getHasAdvancedAlignment()) || (pDesign == TextViewDesign.MONOSPACE && pLayout == TextViewLayout.NATIVE && pSystem.getHasAdvancedAlignment())) cssClass.append(" urVt1");
      
      TagRenderer.writeAttribute(out, "class", cssClass, encode);

      // dir is written only when the forced direction differs from the system's: LTR text in an
      // RTL system gets dir="ltr", RTL text in an LTR system gets dir="rtl", and matching
      // directions write nothing.
      if(pTextDirection == ForcedTextDirection.LTR)
      {
        if(pSystem.getIsRTL()) {
            String dirValue = "ltr";
            TagRenderer.writeAttribute(out, "dir", dirValue, encode);
        }
      }
      else if(pTextDirection == ForcedTextDirection.RTL)
      {
        if(!pSystem.getIsRTL()) {
            String dirValue = "rtl";
            TagRenderer.writeAttribute(out, "dir", dirValue, encode);
        }
      }
    }  
    // The collected style is written last among the attributes and must come before
    // writeTagRightChar closes the opening tag.
    if(_style_collector.length() != 0) TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    TagRenderer.writeTagRightChar(out);
    
    if(!pText.equals(""))
    {
      // The text is written as given with out.write, after the opening tag is complete.
      out.write(String.valueOf(pText));
      // The required marker is a urTxtReq span holding a space and an asterisk, placed after the
      // text inside the element.
      if(pRequired)
      {
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtReq", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeSpace(out);
        out.write(String.valueOf("*"));
        TagRenderer.writeEndTag(out, "span");
      }
      // LABEL and LABEL_SMALL designs append a urTxtLbl span that holds only a space.
      if(pDesign == TextViewDesign.LABEL || pDesign == TextViewDesign.LABEL_SMALL)
      {
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtLbl", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeSpace(out);
        TagRenderer.writeEndTag(out, "span");
      }
    }
    else 
    {
      // With empty text the element has no class attribute, so the required marker is wrapped in
      // an extra urTxtStd span.
      if(pRequired)
      {
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtReq", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeSpace(out);
        out.write(String.valueOf("*"));
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "span");
      }
      if(pDesign == TextViewDesign.LABEL || pDesign == TextViewDesign.LABEL_SMALL)
      {
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtLbl", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeSpace(out);
        TagRenderer.writeEndTag(out, "span");
      }
    }
    // The element is closed with the same tag it was opened with; for nested controls the caller
    // closes its outer span after this returns.
    TagRenderer.writeEndTag(out, pTag);
  }
}
