/*
 * Renders a toolbar link as HTML in three layers. render reads the control's properties and calls
 * renderToolbarLinkFragment, which writes the outer span with show, collapse and visibility state,
 * picks a wrapper from the nesting and wrapping flags, and calls renderToolbarLinkInnerFragment
 * for the anchor itself. The inner method decides the anchor's class, title, href, target and
 * click handler from the enabled and reference flags and from the system's 508 and right-to-left
 * settings. It then writes plain text, a rendered caption or a rendered child control as the link
 * body. Everything goes straight to the manager's PrintWriter in call order, with encode false
 * throughout.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarLink;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class ToolbarLinkRenderer extends AbstractRenderer {
  public void render(IControl element, IRenderManager manager) {
    IToolbarLink pControl;
    pControl = (IToolbarLink) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Trims the runtime class name to its simple name for the marker comment; a class with no
    // package keeps its whole name.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // The opening and closing markers enclose only this control's output, including any caption or
    // content rendered through the manager.
    if(markControls) {
      out.print("<!--URC:" + name + "-->");
    }
    this.renderToolbarLinkFragment(manager, pControl,
      pControl.getId(),
      pControl.getTarget(),
      pControl.getReference(),
      pControl.getTooltip(),
      pControl.getContent(),
      pControl.getText(),
      pControl.getIsTextLink(),
      pControl.getEnabled(),
      pControl.getHasReference(),
      pControl.getHasLinkCaption(),
      pControl.getLinkCaption(),
      pControl.getWrapping(),
      pControl.getIsNested(),
      pControl.getHasShowAlwaysState(),
      pControl.getShow(),
      pControl.getTextDirection(),
      pControl.getVisibility());
    if(markControls) {
      out.print("<!--/URC-->");
    }
  }
  /**
   * Writes only the outer layer and the wrapper. The anchor comes from the inner method, which
   * receives the same values except visibility, so visibility affects only the outer span.
   */
  public void renderToolbarLinkFragment(IRenderManager manager,
    IControl pControl,
    java.lang.String pId,
    java.lang.String pTarget,
    java.lang.String pReference,
    java.lang.String pTooltip,
    IControl pContent,
    java.lang.String pText,
    boolean pIsTextLink,
    boolean pEnabled,
    boolean pHasReference,
    boolean pHasLinkCaption,
    ICaption pLinkCaption,
    boolean pWrapping,
    boolean pIsNested,
    boolean pHasShowAlwaysState,
    boolean pShow,
    ForcedTextDirection pTextDirection,
    Visibility pVisibility) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;
    java.lang.String value = null;
    TagRenderer.writeBeginTag(out, "span");
    
    TagRenderer.writeAttribute(out, "class", "urTbarItmLnk", encode);
    
    
    // Unlike the drop-down span, this span has no fixed style rule. A visible, shown link
    // therefore gets no style attribute at all.
    styleCollector = new StringBuffer();
    if(pVisibility == Visibility.BLANK) {
      
      value = "hidden";
      styleCollector.append("visibility:").append(value).append(";");
      
    }
    // show is always written. Hiding also adds display:none, so a hidden link starts collapsed.
    if(pShow) {
      
      value = "true";
      TagRenderer.writeAttribute(out, "show", value, encode);
      
    }
    else {
      
      value = "false";
      TagRenderer.writeAttribute(out, "show", value, encode);
      
      value = "none";
      styleCollector.append("display:").append(value).append(";");
      
    }
    // cancollapse is the inverse of pHasShowAlwaysState.
    if(pHasShowAlwaysState) {
      
      value = "false";
      TagRenderer.writeAttribute(out, "cancollapse", value, encode);
      
    }
    else {
      
      value = "true";
      TagRenderer.writeAttribute(out, "cancollapse", value, encode);
      
    }
    // For pId lnk1 the span id is lnk1-r, leaving lnk1 for the anchor. An empty pId gives exactly
    // -r, and then no id is written.
    value = pId + "-r";
    if(!("-r").equals(value)) {
      
      TagRenderer.writeAttribute(out, "id", value, encode);
      
    }
    if(styleCollector.length() != 0) {
      
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      
    }
    TagRenderer.writeTagRightChar(out);
    
    // There are four wrappers. Nested and not wrapping gives a urFontStd span with
    // white-space:nowrap. Nested and wrapping gives the same span without a style. Not nested and
    // not wrapping gives a nobr element. Not nested and wrapping puts the anchor directly in the
    // outer span.
    if(pIsNested) {
      
      if(!pWrapping) {
        
        TagRenderer.writeBeginTag(out, "span");
        
        TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
        
        
        styleCollector = new StringBuffer();
        value = "nowrap";
        styleCollector.append("white-space:").append(value).append(";");
        
        // Always true here, since nowrap was just appended.
        if(styleCollector.length() != 0) {
          
          TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
          
        }
        TagRenderer.writeTagRightChar(out);
        
        this.renderToolbarLinkInnerFragment(manager, pControl,  pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
        TagRenderer.writeEndTag(out, "span");
        
      }
      else {
        
        TagRenderer.writeBeginTag(out, "span");
        
        TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
        
        TagRenderer.writeTagRightChar(out);
        
        this.renderToolbarLinkInnerFragment(manager, pControl,  pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
        TagRenderer.writeEndTag(out, "span");
        
      }
    }
    else {
      
      if(!pWrapping) {
        
        TagRenderer.writeBeginTag(out, "nobr");
        
        TagRenderer.writeTagRightChar(out);
        
        this.renderToolbarLinkInnerFragment(manager, pControl,  pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
        TagRenderer.writeEndTag(out, "nobr");
        
      }
      else {
        
        this.renderToolbarLinkInnerFragment(manager, pControl,  pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
        
      }
    }
    // Closes the outer span. Every wrapper branch has already closed its own element, so nesting
    // stays balanced.
    TagRenderer.writeEndTag(out, "span");
  }
  /**
   * Builds the anchor and its body. Unlike the outer method, it keeps the ISystem object, because
   * it needs the 508 and right-to-left flags.
   */
  public void renderToolbarLinkInnerFragment(IRenderManager manager,
    IControl pControl,
    java.lang.String pId,
    java.lang.String pTarget,
    java.lang.String pReference,
    java.lang.String pTooltip,
    IControl pContent,
    java.lang.String pText,
    boolean pIsTextLink,
    boolean pEnabled,
    boolean pHasReference,
    boolean pHasLinkCaption,
    ICaption pLinkCaption,
    boolean pWrapping,
    boolean pIsNested,
    boolean pHasShowAlwaysState,
    boolean pShow,
    ForcedTextDirection pTextDirection) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;
    java.lang.String value = null;
    java.util.List paramList;
    TagRenderer.writeBeginTag(out, "a");
    
    // Here styleCollector holds a class name, not a style. Enabled links get urTbarLnk and
    // disabled ones urTbarLnkDsbl.
    if(pEnabled) {
      
      styleCollector.append("urTbarLnk");
      
      TagRenderer.writeAttribute(out, "class", styleCollector, encode);
      
    }
    else {
      
      styleCollector.append("urTbarLnkDsbl");
      
      TagRenderer.writeAttribute(out, "class", styleCollector, encode);
      
    }
    // The anchor takes the plain id, matching the -r suffixed id on the outer span; an empty id is
    // not written.
    value = pId;
    if(!("").equals(value)) {
      
      TagRenderer.writeAttribute(out, "id", value, encode);
      
    }
    value = "ToolbarLink";
    TagRenderer.writeAttribute(out, "ct", value, encode);
    
    // In 508 mode the title is always produced by TagRenderer.translate with the context locale,
    // even when there is no tooltip. Otherwise a title appears only for a non-empty tooltip,
    // written as given.
    if(pSystem.getIs508()) {
      
      // Disabled links in 508 mode still get tabindex 0 and ti 0, so they stay in the keyboard
      // order, and their title carries #SAPUR_DISABLED.
      if(!pEnabled) {
        
        value = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", value, encode);
        
        value = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", value, encode);
        
        
        styleCollector = new StringBuffer();
        // With an empty tooltip, #SAPUR_LINK_WHL is translated with three parameters: text, link
        // key and state key. A tooltip switches to #SAPUR_LINK_WHLTT and inserts the tooltip as
        // the third of four parameters.
        if((pTooltip).equals("")) {
          paramList = new java.util.ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_LINK");
          paramList.add("#SAPUR_DISABLED");
          styleCollector.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
        }
        else {
          paramList = new java.util.ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_LINK");
          paramList.add(pTooltip);
          paramList.add("#SAPUR_DISABLED");
          styleCollector.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
        }
        TagRenderer.writeAttribute(out, "title", styleCollector, encode);
        
      }
      else {
        
        // Enabled links in 508 mode get no tabindex, only the translated title, with
        // #SAPUR_LINK_ENABLED as the state parameter.
        styleCollector = new StringBuffer();
        if((pTooltip).equals("")) {
          paramList = new java.util.ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_LINK");
          paramList.add("#SAPUR_LINK_ENABLED");
          styleCollector.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
        }
        else {
          paramList = new java.util.ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_LINK");
          paramList.add(pTooltip);
          paramList.add("#SAPUR_LINK_ENABLED");
          styleCollector.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
        }
        TagRenderer.writeAttribute(out, "title", styleCollector, encode);
        
      }
    }
    else {
      
      value = pTooltip;
      if(!("").equals(value)) {
        
        TagRenderer.writeAttribute(out, "title", value, encode);
        
      }
    }
    // Enabled links with a reference get the reference as href if it is non-empty, and a target
    // unless it is _self. Enabled links without a reference get javascript:void(0);. Both enabled
    // cases get a click handler.
    if(pEnabled) {
      
      if(pHasReference) {
        
        value = pReference;
        if(!("").equals(value)) {
          
          TagRenderer.writeAttribute(out, "href", value, encode);
          
        }
        value = pTarget;
        if(!("_self").equals(value)) {
          
          TagRenderer.writeAttribute(out, "target", value, encode);
          
        }
        // If the control supplies a non-blank TOOLBARLINKCLICK script, it starts the onclick
        // attribute. A script ending in ; is closed at once. Any other script gets ( followed by
        // the id and event parameters, as the default ClientEvent handler does. Example: go gives
        // onclick="go( plus the parameters.
        boolean writeParameter = true;
        if(pControl instanceof IToolbarLink &&
          ((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim().length() != 0) {
          
          out.write(" onclick=\"" + 
            ((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim());
          
          writeParameter = !((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim().endsWith(";");
          if(writeParameter) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out,"onclick",ClientEvent.TOOLBARLINKCLICK); 
        }
        if(writeParameter) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
      }
      else {
        
        // A void href keeps the anchor clickable without navigating, so the onclick handler
        // carries the action.
        value = "javascript:void(0);";
        TagRenderer.writeAttribute(out, "href", value, encode);
        
        // This handler logic matches the reference branch exactly; only the href differs.
        boolean writeParameter = true;
        if(pControl instanceof IToolbarLink &&
          ((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim().length() != 0) {
          
          out.write(" onclick=\"" + 
            ((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim());
          
          writeParameter = !((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim().endsWith(";");
          if(writeParameter) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out,"onclick",ClientEvent.TOOLBARLINKCLICK); 
        }
        if(writeParameter) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
      }
    }
    else {
      
      // Disabled links keep a void href but get no onclick, so clicking them does nothing.
      value = "javascript:void(0);";
      TagRenderer.writeAttribute(out, "href", value, encode);
      
    }
    TagRenderer.writeTagRightChar(out);
    
    // The body follows a fixed priority: text link first, then caption, then pContent. A text link
    // ignores any caption or content it was given.
    if(pIsTextLink) {
      
      TagRenderer.writeBeginTag(out, "span");
      
      TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
      
      // dir is written only when the forced direction differs from the page. LTR on a
      // right-to-left page gives dir=ltr; RTL on a left-to-right page gives dir=rtl; any other
      // combination or value writes nothing.
      if(pTextDirection == ForcedTextDirection.LTR) {
        if(pSystem.getIsRTL()) {
          
          value = "ltr";
          TagRenderer.writeAttribute(out, "dir", value, encode);
          
        }
      }
      else if(pTextDirection == ForcedTextDirection.RTL) {
        if(!pSystem.getIsRTL()) {
          
          value = "rtl";
          TagRenderer.writeAttribute(out, "dir", value, encode);
          
        }
      }
      TagRenderer.writeTagRightChar(out);
      
      // String.valueOf writes a null text as the word null.
      out.write(String
          .valueOf(pText));
      
      TagRenderer.writeEndTag(out, "span");
      
    }
    else if(pHasLinkCaption) {
      
      TagRenderer.writeBeginTag(out, "span");
      
      TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
      
      TagRenderer.writeTagRightChar(out);
      
      // When pHasLinkCaption is set but no caption is given, an empty urTxtStd span is still
      // written.
      if(pLinkCaption != null) { 
        manager.render(pLinkCaption); 
      }
      TagRenderer.writeEndTag(out, "span");
      
    }
    else if(pContent != null) { 
      manager.render(pContent); 
    }
    TagRenderer.writeEndTag(out, "a");
  }
}
