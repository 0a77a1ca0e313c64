/*
 * Writes the HTML for a popup trigger control through the render manager's writer. render casts
 * the control, optionally wraps the output in marker comments, and passes the control's own
 * properties to renderPopupTriggerFragment, which is public and can also be called with explicit
 * values. With content, the fragment is a focusable span: it has mouse handlers when interactive,
 * menu-opening handlers, the rendered child content, and a deferred script that calls the create
 * client function. Without content, a span wraps a button that carries the menu-opening handlers.
 * Each handler either starts with a custom script string taken from the control or falls back to
 * the standard client event with the id, menu id and event as arguments.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPopupTrigger;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Renderer for the PopupTrigger control.
 * 
 */
public class PopupTriggerRenderer extends AbstractRenderer
{
    //------------------------- methods ------------------------------//

    /**
     * Renderer for the PopupTrigger controls.
     * 
     * @param pControl  instance of control to be rendered.
     */
    public void render(IControl pControl, IRenderManager pRenderManager)
    {
        // The cast requires an IPopupTrigger; any other control type fails with ClassCastException
        // before anything is written.
        IPopupTrigger myControl = (IPopupTrigger)pControl;
        PrintWriter pw = pRenderManager.getWriter();

        // Reduces the runtime class name to its simple form. For example, "a.b.PopupTrigger" has
        // its last dot at index 3, and substring(4) gives "PopupTrigger". A class with no package
        // gives -1, and substring(0) keeps the whole name.
        String className = pControl.getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);

        //mark the beginning of UR Control code in resulting HTML with a comment
        boolean markControls = 
            pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        // The closing marker below checks the same flag, so an opening marker is always matched by
        // a closing one.
        if(markControls) pw.print("<!--URC:"+className+"-->");

        // Every value comes from the control itself, so its getters decide the output; pControl
        // and myControl are the same object here.
        renderPopupTriggerFragment(
            pRenderManager,
            myControl,
            myControl.getId(),
            myControl.getTooltip(),
            myControl.getHasContent(),
            myControl.getContent(),
            myControl.getIsInteractive(),
            myControl.getHasPopupMenu(),
            myControl.getPopupMenuId());

        if(markControls) pw.print("<!--/URC-->");
    }

    /**
     * Renders the specified html fragment for the popuptrigger control.
     * @param pRenderManager reference to the RenderManager
     * @param pControl reference to the popuptrigger UR control
     * @param pId id of the control
     * @param pTooltip popup trigger tooltip
     * @param pHasContent popup trigger has content or not
     * @param pContent content of popup trigger control
     * @param pIsInteractive popup trigger is interactive
     * @param pHasPopupMenu popup menu trigger control for popup menu
     * @param pPopupMenuId popup menu associated control id
     */
    public void renderPopupTriggerFragment(
        IRenderManager pRenderManager,
        IControl pControl,
        String pId,
        String pTooltip,
        boolean pHasContent,
        IControl pContent,
        boolean pIsInteractive,
        boolean pHasPopupMenu,
        String pPopupMenuId)
    {
        // The system object is only consulted for getIs508, which picks how the title is built in
        // both branches.
        ISystem system = pRenderManager.getSystemObject();
        PrintWriter pw = pRenderManager.getWriter();

        // str is scratch space reused for tag names and attribute values; styleClass is appended
        // to once in whichever branch runs.
        String str = "";
        StringBuffer styleClass = new StringBuffer();
        
        // The presence of content selects the layout: a focusable span here, or a span wrapping a
        // button in the else branch.
        if(pHasContent)
        {
            str="span";
            TagRenderer.writeBeginTag(pw,str); 
            /*tabindex*/  str = String.valueOf(0);
            // A tabindex of 0 puts the span into the normal keyboard focus order, since a span is
            // not focusable by default.
            TagRenderer.writeAttribute(pw,"tabindex",str,false);
            /*id*/  str = pId;
            // The id attribute is left out for an empty id; the button branch applies the same
            // check.
            if(!"".equals(str))
                TagRenderer.writeAttribute(pw,"id",str,false);
            /*ct*/  str = "PopupTrigger";
            TagRenderer.writeAttribute(pw,"ct",str,false);
            /*title*/
            if(system.getIs508())
            {
                // When getIs508 is true, the title is the translation of one key. Its argument
                // list holds a key, the tooltip and another key, in that order, and the
                // translation uses the render context's locale.
                StringBuffer str_StringBuffer = new StringBuffer();
                List argument = new ArrayList();
                argument.add("#SAPUR_POPUPTRG");
                argument.add(pTooltip);
                argument.add("#SAPUR_POPUPTRG_OPEN");
                
                str = TagRenderer.translate(
                        "#SAPUR_POPUPTRG_WHL",
                        argument,
                        pRenderManager.getRenderContext().getLocale());

                str_StringBuffer.append(str);
                TagRenderer.writeAttribute(pw,"title",str_StringBuffer,false);
            }
            else
            {
                /*title*/
                str = pTooltip;
                // Unlike the button branch, this title is written even when the tooltip is empty.
                TagRenderer.writeAttribute(pw,"title",str,false);
            }

            /* handleinteractive */
            if(pIsInteractive)
            {
                // An interactive trigger gets one class and the hover handlers; a non-interactive
                // one gets an extra class and no mouse handlers at all.
                styleClass.append("urPopUpTrgWhl");
                TagRenderer.writeAttribute(pw,"class",styleClass,false);

                /*onmouseover*/
                
                boolean isToWriteBraces = true;
                // A custom hover script is used only when the control is an IPopupTrigger whose
                // trimmed hover string is non-empty; a caller passing another IControl gets the
                // standard event. The trimmed script starts the attribute. If it ends with ";",
                // the quote is closed and the standard arguments are skipped. Otherwise "(" opens
                // a call that the block below fills and closes. For example, "myHover" becomes
                // onmouseover="myHover(...)", while "doIt();" stays exactly as given.
                if(pControl instanceof IPopupTrigger
                    && (((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER()).trim().length()!=0)
                {
                    pw.write(" onmouseover=\""+ (((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER()).trim() );
                    isToWriteBraces = !(((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER()).trim().endsWith(";");
                    if(isToWriteBraces)
                        pw.write("(");
                    else
                        pw.write("\"");
                }
                else
                {
                    // Here isToWriteBraces stays true, so the shared parameter block completes
                    // this standard event call.
                    TagRenderer.writeEventBegin(pw,"onmouseover",ClientEvent.POPUPTRIGGERHOVER);
                }
                if(isToWriteBraces){
                    // The arguments are the id, a boolean, and the event object; mouseout below
                    // passes the same arguments with the first boolean set to false instead of
                    // true.
                    TagRenderer.writeEventParameter(pw,pId,"",true);
                    TagRenderer.writeEventParameter(pw,true,false,false);
                    TagRenderer.writeEventParameter(pw,"event",false);
                    TagRenderer.writeEventEnd(pw);
                }

                /*onmouseout*/
                
                isToWriteBraces = true;
                // Mouseout reuses the hover script string rather than a separate one, with the
                // same semicolon rule.
                if(pControl instanceof IPopupTrigger
                    && (((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER()).trim().length()!=0)
                {
                    pw.write(" onmouseout=\""+ (((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER()).trim() );
                    isToWriteBraces = !(((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER()).trim().endsWith(";");
                    if(isToWriteBraces)
                        pw.write("(");
                    else
                        pw.write("\"");
                }
                else
                {
                    TagRenderer.writeEventBegin(pw,"onmouseout",ClientEvent.POPUPTRIGGERHOVER);
                }
                if(isToWriteBraces){
                    TagRenderer.writeEventParameter(pw,pId,"",true);
                    TagRenderer.writeEventParameter(pw,false,false,false);
                    TagRenderer.writeEventParameter(pw,"event",false);
                    TagRenderer.writeEventEnd(pw);
                }

            }
            else
            {
                styleClass.append("urPopUpTrgWhl urPopUpTrgInd");
                TagRenderer.writeAttribute(pw,"class",styleClass,false);
            }

            // This is a new variable, because the earlier one was scoped inside the interactive
            // block. The click, keydown and contextmenu handlers that follow all use the open-menu
            // script string.
            boolean isToWriteBraces = true;
            if(pControl instanceof IPopupTrigger
                && (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().length()!=0)
            {
                pw.write(" onclick=\""+ (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim() );
                isToWriteBraces = !(((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().endsWith(";");
                if(isToWriteBraces)
                    pw.write("(");
                else
                    pw.write("\"");
            }
            else
            {
                // onclick 
                TagRenderer.writeEventBegin(pw,"onclick",ClientEvent.POPUPTRIGGEROPENMENU);
            }
            if(isToWriteBraces){
                TagRenderer.writeEventParameter(pw,pId,"",true);
                // The menu-opening events add the popup menu id as the second argument, in place
                // of the hover boolean.
                TagRenderer.writeEventParameter(pw,pPopupMenuId,"",false);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }
            
            isToWriteBraces = true;
            if(pControl instanceof IPopupTrigger
                && (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().length()!=0)
            {
                pw.write(" onkeydown=\""+ (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim() );
                isToWriteBraces = !(((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().endsWith(";");
                if(isToWriteBraces)
                    pw.write("(");
                else
                    pw.write("\"");
            }
            else
            {
                // onkeydown 
                TagRenderer.writeEventBegin(pw,"onkeydown",ClientEvent.POPUPTRIGGEROPENMENU);
            }
            if(isToWriteBraces){
                TagRenderer.writeEventParameter(pw,pId,"",true);
                TagRenderer.writeEventParameter(pw,pPopupMenuId,"",false);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }

            isToWriteBraces = true;
            if(pControl instanceof IPopupTrigger
                && (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().length()!=0)
            {
                pw.write(" oncontextmenu=\""+ (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim() );
                isToWriteBraces = !(((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().endsWith(";");
                if(isToWriteBraces)
                    pw.write("(");
                else
                    pw.write("\"");
            }
            else
            {
                // oncontextmenu 
                TagRenderer.writeEventBegin(pw,"oncontextmenu",ClientEvent.POPUPTRIGGEROPENMENU);
            }
            if(isToWriteBraces){
                TagRenderer.writeEventParameter(pw,pId,"",true);
                TagRenderer.writeEventParameter(pw,pPopupMenuId,"",false);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }
            
            // Closes the start tag only after every attribute and handler, since anything written
            // later would land in the element's content.
            TagRenderer.writeTagRightChar(pw);

            // Child content is rendered inside the span by the render manager; a null content is
            // skipped, leaving an empty span.
            if(pContent!=null)
                pRenderManager.render(pContent);

            str="span";
            TagRenderer.writeEndTag(pw,str);

            // The script is written after the closing span, so the id passed to the create call is
            // already present in the output; defer is written with an empty value.
            str="script";
            TagRenderer.writeBeginTag(pw,str);
            str="";
            TagRenderer.writeAttribute(pw, "defer", str, false);
            TagRenderer.writeTagRightChar(pw);
            TagRenderer.writeFunctionCallBegin(pw,ClientEvent.POPUPTRIGGERCREATE);
            TagRenderer.writeEventParameter(pw,pId,"",true);
            TagRenderer.writeFunctionCallEnd(pw);
            str="script";
            TagRenderer.writeEndTag(pw,str);

        }
        else
        {
            // has to be rendered as a button, since it has to be receive 
            // keyboard event and contextmenu event by default
            str="span";
            // The outer span carries only the id and the control type and is closed at once; focus
            // and events belong to the inner button.
            TagRenderer.writeBeginTag(pw,str);
            /*id*/  str = pId;
            if(!"".equals(str))
                TagRenderer.writeAttribute(pw,"id",str,false);
            /*ct*/  str = "PopupTrigger";
            TagRenderer.writeAttribute(pw,"ct",str,false);
            TagRenderer.writeTagRightChar(pw);
            
            str="button";
            TagRenderer.writeBeginTag(pw,str);
            /*type*/str="button";
            // type="button" keeps the button from acting as a form submit button.
            TagRenderer.writeAttribute(pw,"type",str,false);
            /*id*/  str = pId+"-btn";
            if(!"-btn".equals(str))
                TagRenderer.writeAttribute(pw,"id",str,false);
            styleClass.append("urPopUpTrgBtn urPopUpTrgClick");
            TagRenderer.writeAttribute(pw,"class",styleClass,false);
            /*title*/
            if(system.getIs508())
            {
                StringBuffer str_StringBuffer = new StringBuffer();
                List argument = new ArrayList();
                argument.add("#SAPUR_POPUPTRG");
                argument.add(pTooltip);
                argument.add("#SAPUR_POPUPTRG_OPEN");
                
                str = TagRenderer.translate(
                        "#SAPUR_POPUPTRG_WHL",
                        argument,
                        pRenderManager.getRenderContext().getLocale());

                str_StringBuffer.append(str);
                TagRenderer.writeAttribute(pw,"title",str_StringBuffer,false);
            }
            else
            {
                /*title*/
                str = pTooltip;
                // An empty tooltip writes no title here, unlike the content branch.
                if(!"".equals(str))
                    TagRenderer.writeAttribute(pw,"title",str,false);
            }
            
            // This branch always writes keydown, click and contextmenu handlers with the same
            // arguments and never writes hover handlers, whatever the value of pIsInteractive.
            boolean isToWriteBraces = true;
            if(pControl instanceof IPopupTrigger
                && (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().length()!=0)
            {
                pw.write(" onkeydown=\""+ (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim() );
                isToWriteBraces = !(((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().endsWith(";");
                if(isToWriteBraces)
                    pw.write("(");
                else
                    pw.write("\"");
            }
            else
            {
                // onkeydown 
                TagRenderer.writeEventBegin(pw,"onkeydown",ClientEvent.POPUPTRIGGEROPENMENU);
            }
            if(isToWriteBraces){
                TagRenderer.writeEventParameter(pw,pId,"",true);
                TagRenderer.writeEventParameter(pw,pPopupMenuId,"",false);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }
            
            isToWriteBraces = true;
            if(pControl instanceof IPopupTrigger
                && (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().length()!=0)
            {
                pw.write(" onclick=\""+ (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim() );
                isToWriteBraces = !(((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().endsWith(";");
                if(isToWriteBraces)
                    pw.write("(");
                else
                    pw.write("\"");
            }
            else
            {
                // onclick 
                TagRenderer.writeEventBegin(pw,"onclick",ClientEvent.POPUPTRIGGEROPENMENU);
            }
            if(isToWriteBraces){
                TagRenderer.writeEventParameter(pw,pId,"",true);
                TagRenderer.writeEventParameter(pw,pPopupMenuId,"",false);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }

            isToWriteBraces = true;
            if(pControl instanceof IPopupTrigger
                && (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().length()!=0)
            {
                pw.write(" oncontextmenu=\""+ (((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim() );
                isToWriteBraces = !(((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU()).trim().endsWith(";");
                if(isToWriteBraces)
                    pw.write("(");
                else
                    pw.write("\"");
            }
            else
            {
                TagRenderer.writeEventBegin(pw,"oncontextmenu",ClientEvent.POPUPTRIGGEROPENMENU);
            }
            if(isToWriteBraces){
                TagRenderer.writeEventParameter(pw,pId,"",true);
                TagRenderer.writeEventParameter(pw,pPopupMenuId,"",false);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }

            // Closes the button's start tag, then ends the button before the span, so the elements
            // nest correctly.
            TagRenderer.writeTagRightChar(pw);
            str="button";
            TagRenderer.writeEndTag(pw,str);
            str="span";
            TagRenderer.writeEndTag(pw,str);
        }
    }
}
