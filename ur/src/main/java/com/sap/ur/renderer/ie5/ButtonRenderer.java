/*
 * Renders a button control as HTML through the writer the render manager supplies. render casts
 * the control to IButton, optionally brackets the output with URC marker comments, and passes each
 * button property to renderButtonFragment. The fragment writes a span for a disabled button and a
 * link with onclick and onkeypress handlers for an enabled one. Both branches build the same style
 * and class values and write attributes between writeBeginTag and writeTagRightChar. They then
 * emit either the nested caption control or the direction-aware text before closing the tag.
 * Accessibility mode from the system object adds a tabindex on the disabled span and a translated
 * title in both branches.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IButton;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ButtonDesign;
import com.sap.ur.enumerations.ButtonSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields; each call reads everything it needs from the control and the manager it is
 * given.
 */
public class ButtonRenderer extends AbstractRenderer
{
    
    /**
    * The renderer's render method.
    * @param element is the control the renderer has to render
    * @param manager is the renderManager that has to be used to do the rendering
    */
   public void render(IControl element,IRenderManager manager)
    {
        // The cast throws ClassCastException if this renderer is handed any control that is not an
        // IButton.
        IButton pControl = (IButton) element;
        
        PrintWriter out = manager.getWriter();
        
      	
        // Keeps only the simple class name for the marker comment, e.g. p.q.Btn becomes Btn; a
        // name with no dot is kept whole because lastIndexOf returns -1 and the +1 yields index 0.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.')+1);
        // The flag is read once, so the opening and closing marker comments are either both
        // written or both skipped.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls)
          out.print("<!--URC:"+ name + "-->");
        
        
        // renderButtonFragment is public and takes every value separately, so apart from the
        // custom onclick lookup it does not depend on the control being an IButton.
        renderButtonFragment(manager,
		pControl,
		pControl.getDesign(), 
		pControl.getSize(), 
		pControl.getId(), 
		pControl.getWidth(), 
		pControl.getTooltip(), 
		pControl.getText(), 
		pControl.getEnabled(), 
		pControl.getHasButtonCaption(), 
		pControl.getButtonCaption(), 
		pControl.getTextDirection(), 
		pControl.getVisibility() 
		);
        
        
        // Written after all fragment output, so the marker pair brackets the whole button markup.
        if(markControls)
          out.print("<!--/URC-->");
    }
    
    
    /**
     * The base renderer's fragment render method.
     * @param manager is the renderManager that has to be used to do the rendering
     * @param pControl is the control
     */
    public void renderButtonFragment(IRenderManager manager,
		IControl pControl,
		ButtonDesign pDesign, 
		ButtonSize pSize, 
		String pId, 
		String pWidth, 
		String pTooltip, 
		String pText, 
		boolean pEnabled, 
		boolean pHasButtonCaption, 
		ICaption pButtonCaption, 
		ForcedTextDirection pTextDirection, 
		Visibility pVisibility 
		)
    {
        // Global parameters:
        ISystem pSystem = manager.getSystemObject();
        // The same writer render uses, so the fragment output lands between the marker comments.
        PrintWriter out = manager.getWriter();
        
        // Render global part of the control
        final String _style_name = "style";
        // Replaced with a fresh buffer in each branch before use; the finished style string goes
        // out as one style attribute near the end of the attribute list.
        StringBuffer _style_collector = new StringBuffer();
        final boolean encode = true;
        
        // Disabled buttons are rendered as a span, enabled ones as a link
        if (!pEnabled) {
            TagRenderer.writeBeginTag(out,"span");
            
            // Attribute: style
            _style_collector = new StringBuffer();
            // The style always contains white-space:nowrap, preceded by visibility:hidden for
            // BLANK, e.g. visibility:hidden;white-space:nowrap; any other Visibility value adds no
            // visibility rule.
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
            
            // if 508 is set...
            if (pSystem.getIs508()) {
                // In accessibility mode, tabindex 0 puts the disabled span into the keyboard focus
                // order, since a span is not focusable by default; ti carries the same 0.
                String _Path = String.valueOf(0);
                TagRenderer.writeAttribute(out,"tabindex",_Path,encode);
                String _String = String.valueOf(0);
                TagRenderer.writeAttribute(out,"ti",_String,encode);
                String _tooltip_caption = pTooltip;
                // On the disabled span, tt is only written in accessibility mode, whereas the
                // enabled branch writes it whenever the tooltip is non-empty.
                if (!"".equals(_tooltip_caption)) {
                    TagRenderer.writeAttribute(out,"tt",_tooltip_caption,encode);
                }
            }
            
            // Attribute: class
            StringBuffer classNames = new StringBuffer();
            // The base class comes from design and size: EMPHASIZED picks urBtnEmph or
            // urBtnSmlEmph, any other design urBtnStd or urBtnSml. Because pDesign holds one
            // value, the Emph part and the PrevStep or NextStep suffix never appear together.
            if (pDesign == ButtonDesign.EMPHASIZED) {
                if (pSize == ButtonSize.SMALL) {
                    classNames.append("urBtnSmlEmph");
                } 
                else {
                    classNames.append("urBtnEmph");
                }
            } 
            else {
                if (pSize == ButtonSize.SMALL) {
                    classNames.append("urBtnSml");
                } 
                else {
                    classNames.append("urBtnStd");
                }
            }
            if (pDesign == ButtonDesign.PREVIOUS) {
                classNames.append("PrevStep");
            } 
            else {
                if (pDesign == ButtonDesign.NEXT) {
                    classNames.append("NextStep");
                }
            }
            // Dsbl is appended to the same word, e.g. design NEXT, size SMALL and advanced
            // alignment on give urBtnSmlNextStepDsbl urV.
            classNames.append("Dsbl");
            if(pSystem.getHasAdvancedAlignment()) classNames.append(" urV");
            TagRenderer.writeAttribute(out, "class", classNames, encode);
            // An empty id means no id attribute is written.
            String _caption = pId;
            if (!"".equals(_caption)) {
                TagRenderer.writeAttribute(out,"id",_caption,encode);
            }
            
            // ct is always Button, in both branches.
            String _tag_caption = "Button";
            TagRenderer.writeAttribute(out,"ct",_tag_caption,encode);
            
            StringBuffer title = new StringBuffer();
            // if 508 is set...
            if (pSystem.getIs508()) {
                // pTooltip.equals throws NullPointerException on a null tooltip here, unlike the
                // "".equals checks elsewhere. With a tooltip, translate gets four values in this
                // order: text, the button key, the disabled key, then the tooltip.
                if (!pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_BUTTON");
                    paramList.add("#SAPUR_DISABLED");
                    paramList.add(pTooltip);
                    title.append(TagRenderer.translate("#SAPUR_BUTTON_WHL4",paramList,manager.getRenderContext().getLocale()));
                } 
                else {
                    // Without a tooltip, the three-value key gets text, the button key and the
                    // disabled key.
                    List paramList1 = new ArrayList();
                    paramList1.add(pText);
                    paramList1.add("#SAPUR_BUTTON");
                    paramList1.add("#SAPUR_DISABLED");
                    title.append(TagRenderer.translate("#SAPUR_BUTTON_WHL3",paramList1,manager.getRenderContext().getLocale()));
                }
                // In accessibility mode title is always written, even if the translation is empty;
                // otherwise only a non-empty tooltip becomes the title.
                TagRenderer.writeAttribute(out,"title",title,encode);
            } 
            else {
                String _tooltip_caption1 = pTooltip;
                if (!"".equals(_tooltip_caption1)) {
                    TagRenderer.writeAttribute(out,"title",_tooltip_caption1,encode);
                }
            }
            
            // The width is copied into the style as given, e.g. 120px yields
            // white-space:nowrap;width:120px;.
            String _Item = pWidth;
            if (!"".equals(_Item)) {
                _style_collector.append("width:").append(_Item).append(";");
            }
            // The collector always holds at least the white-space rule, so every button gets a
            // style attribute.
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out,_style_name,_style_collector.toString(),encode);
            }
            // Closes the opening tag, so all attributes must be written before this call and all
            // content after it.
            TagRenderer.writeTagRightChar(out);
            
            // Either the caption control or the plain text
            if (pHasButtonCaption) {
                // Render Caption
                if(pButtonCaption != null ) {
                    // When the flag is set, the caption control is handed to the manager and pText
                    // is not used; a null caption leaves the button with no content.
                    manager.render(pButtonCaption);
                }
            } 
            else {
                // Without a caption control, the plain text and its forced direction go to a new
                // UrBaseRenderer instance created for each call.
                UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, 
                pControl ,
                pTextDirection, 
                pText);
                
            }
            // Must match the span opened in this branch; the enabled branch closes an a instead.
            TagRenderer.writeEndTag(out,"span");
        } 
        else {
            // A link with href can take keyboard focus, which is what lets onclick and onkeypress
            // fire.
            TagRenderer.writeBeginTag(out,"a");
            
            // javascript:void(0); keeps the link from navigating, leaving all work to the handlers
            // below.
            TagRenderer.writeAttribute(out,"href","javascript:void(0);",encode);
            
            // Attribute: style
            _style_collector = new StringBuffer();
            // Same style rules as the disabled branch.
            if (pVisibility == Visibility.BLANK) {
                String _visibility_caption1 = "hidden";
                _style_collector.append("visibility:").append(_visibility_caption1).append(";");
                String _whitespace_src1 = "nowrap";
                _style_collector.append("white-space:").append(_whitespace_src1).append(";");
            } 
            else {
                String _whitespace_src1 = "nowrap";
                _style_collector.append("white-space:").append(_whitespace_src1).append(";");
            }
            
            // onclick: custom handler if set, otherwise the standard button click event
            boolean addParam = true;
            // A custom handler is used when the control is an IButton with a non-blank
            // getBUTTONCLICK value, and its trimmed text is written directly through out.write. A
            // null value would make trim throw NullPointerException.
            if (( pControl instanceof IButton ) && ( ((IButton) pControl).getBUTTONCLICK().trim().length() != 0 ))
            {
                out.write(" onclick=\"" + ((IButton) pControl).getBUTTONCLICK().trim());
                // A handler ending in ; is taken as a complete statement, so the quote is closed
                // and no parameters are added, e.g. doIt(); gives onclick="doIt();". Otherwise,
                // e.g. doIt, the output is onclick="doIt( followed by the parameters below.
                addParam = (!((IButton) pControl).getBUTTONCLICK().trim().endsWith(";"));
                if(addParam)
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
                // Without a custom handler, the standard BUTTONCLICK client event starts the
                // attribute and addParam stays true.
                TagRenderer.writeEventBegin(out,"onclick",ClientEvent.BUTTONCLICK); 
            }
            // Writes the button id and the event object as arguments, then writeEventEnd finishes
            // the attribute. This path serves both the standard event and a custom handler without
            // a trailing semicolon.
            if(addParam)
            {
                TagRenderer.writeEventParameter(out,pId,"",true);
                TagRenderer.writeEventParameter(out,"event",false);
                TagRenderer.writeEventEnd(out);
            }
            
            // onkeypress: same handler as onclick
            addParam = true;
            // Repeats the onclick logic for onkeypress, so keyboard activation calls the same
            // handler with the same arguments. addParam is reset just before this because the
            // onclick step may have cleared it.
            if (( pControl instanceof IButton ) && ( ((IButton) pControl).getBUTTONCLICK().trim().length() != 0 ))
            {
                out.write(" onkeypress=\"" + ((IButton) pControl).getBUTTONCLICK().trim());
                addParam = (!((IButton) pControl).getBUTTONCLICK().trim().endsWith(";"));
                if(addParam)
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
                TagRenderer.writeEventBegin(out,"onkeypress",ClientEvent.BUTTONCLICK); 
            }
            if(addParam)
            {
                TagRenderer.writeEventParameter(out,pId,"",true);
                TagRenderer.writeEventParameter(out,"event",false);
                TagRenderer.writeEventEnd(out);
            }
            
            // Attribute: class
            StringBuffer classNames1 = new StringBuffer();
            // Same class rules as the disabled branch but without Dsbl, e.g. EMPHASIZED at
            // standard size gives urBtnEmph.
            if (pDesign == ButtonDesign.EMPHASIZED) {
                if (pSize == ButtonSize.SMALL) {
                    classNames1.append("urBtnSmlEmph");
                } 
                else {
                    classNames1.append("urBtnEmph");
                }
            } 
            else {
                if (pSize == ButtonSize.SMALL) {
                    classNames1.append("urBtnSml");
                } 
                else {
                    classNames1.append("urBtnStd");
                }
            }
            if (pDesign == ButtonDesign.PREVIOUS) {
                classNames1.append("PrevStep");
            } 
            else {
                if (pDesign == ButtonDesign.NEXT) {
                    classNames1.append("NextStep");
                }
            }
            if(pSystem.getHasAdvancedAlignment()) classNames1.append(" urV");
            TagRenderer.writeAttribute(out, "class", classNames1, encode);
            String _caption1 = pId;
            if (!"".equals(_caption1)) {
                TagRenderer.writeAttribute(out,"id",_caption1,encode);
            }
            
            String _tag_caption1 = "Button";
            TagRenderer.writeAttribute(out,"ct",_tag_caption1,encode);
            
            // Here tt is written whenever the tooltip is non-empty, whether or not accessibility
            // mode is on.
            String _tooltip_caption2 = pTooltip;
            if (!"".equals(_tooltip_caption2)) {
                TagRenderer.writeAttribute(out,"tt",_tooltip_caption2,encode);
            }
            
            StringBuffer title1 = new StringBuffer();
            // if 508 is set...
            if (pSystem.getIs508()) {
                // With a tooltip, translate gets text, the button key, the tooltip, then the
                // enabled key; without one, it gets text, the button key and the enabled key.
                if (!pTooltip.equals("")) {
                    List paramList2 = new ArrayList();
                    paramList2.add(pText);
                    paramList2.add("#SAPUR_BUTTON");
                    paramList2.add(pTooltip);
                    paramList2.add("#SAPUR_BUTTON_ENABLED");
                    title1.append(TagRenderer.translate("#SAPUR_BUTTON_WHL4",paramList2,manager.getRenderContext().getLocale()));
                } 
                else {
                    List paramList3 = new ArrayList();
                    paramList3.add(pText);
                    paramList3.add("#SAPUR_BUTTON");
                    paramList3.add("#SAPUR_BUTTON_ENABLED");
                    title1.append(TagRenderer.translate("#SAPUR_BUTTON_WHL3",paramList3,manager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(out,"title",title1,encode);
            } 
            else {
                String _tooltip_caption11 = pTooltip;
                if (!"".equals(_tooltip_caption11)) {
                    TagRenderer.writeAttribute(out,"title",_tooltip_caption11,encode);
                }
            }
            
            String _Item1 = pWidth;
            if (!"".equals(_Item1)) {
                _style_collector.append("width:").append(_Item1).append(";");
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out,_style_name,_style_collector.toString(),encode);
            }
            TagRenderer.writeTagRightChar(out);
            
            // Either the caption control or the plain text
            if (pHasButtonCaption) {
                // Render Caption
                if(pButtonCaption != null ) {
                    manager.render(pButtonCaption);
                }
            } 
            else {
                UrBaseRenderer pUrBaseRenderer1 = new UrBaseRenderer();
                pUrBaseRenderer1.renderUrBaseTextDirTagFragment(manager, 
                pControl ,
                pTextDirection, 
                pText);
                
            }
            // Closes the link opened for the enabled branch.
            TagRenderer.writeEndTag(out,"a");
        }
    }
}
