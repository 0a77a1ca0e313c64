/*
 * Renders a popup trigger control as HTML through the render manager's writer. render casts the
 * element, reads its properties and passes them to renderPopupTriggerFragment, wrapping the output
 * in control-marking comments when the render context enables marking. When the control has
 * content, the fragment writes a focusable span around that content with mouse, click, key and
 * context-menu handlers, followed by a deferred script that calls the create function with the id.
 * Without content it writes a span holding a plain button with click, key and context-menu
 * handlers. Each handler uses the control's own script name when one is set, else the default
 * client event.
 */
package com.sap.ur.renderer.nn7;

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
 * This class generates the HTML for PopupTrigger.
 */
public class PopupTriggerRenderer extends AbstractRenderer {
    //~ Public methods --------------------------------------------------------

    /**
     * Render given control and children.
     *
     * @param element control to render
     * @param manager render manager
     */
    public void render(IControl element, IRenderManager manager) {
        IPopupTrigger pControl = (IPopupTrigger) element; //NOPMD
        PrintWriter out = manager.getWriter(); //NOPMD
        String name = element.getClass().getName();
        // Keeps only the simple class name for the marker comment, e.g. "a.b.PopupTrigger" becomes
        // "PopupTrigger"; with no dot, lastIndexOf gives -1 and substring(0) keeps the whole name.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext()
                                      .getIsControlMarkingEnabled();

        // The opening and closing markers both test this one flag, read once, so they are written
        // as a matched pair.
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        // pControl is passed both as the control, whose script-name getters decide each handler in
        // the fragment, and as the source of every other argument.
        renderPopupTriggerFragment(manager, pControl, 
        
		pControl.getId(),
		pControl.getTooltip(),
		pControl.getHasContent(),
		pControl.getContent(),
		pControl.getIsInteractive(),
		pControl.getHasPopupMenu(),
		pControl.getPopupMenuId());

        if (markControls) {
            out.print("<!--/URC-->");
        }
    }


    //~ Methods ---------------------------------------------------------------

    /**
     * Render fragment for control and children.
     *
     * @param pId developer id of rendered fragment; if id is empty it will not
     *        be written into rendered html
     */
    public void renderPopupTriggerFragment(IRenderManager manager, IControl pControl, 
    
		String pId,
		String pTooltip,
		boolean pHasContent,
		IControl pContent,
		boolean pIsInteractive,
		boolean pHasPopupMenu,
		String pPopupMenuId
    ) {
        ISystem pSystem = manager.getSystemObject(); //NOPMD
        PrintWriter out = manager.getWriter(); //NOPMD
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

        // With content, the span itself is the focus and event target and the content is rendered
        // inside it; without content a standalone button takes that role.
        if (pHasContent) {//StartIf
			TagRenderer.writeBeginTag(out, "span");

			//Begin Fixed roles
			String tabIndexValue = String.valueOf( 0 );
			// tabindex 0 puts the span into the normal keyboard tab order, so it can receive the
			// keydown handler written below.
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
			String idValue = pId;
			// An empty id is left out so no element gets id=""; the id is still passed to every
			// handler and to the create call below.
			if (!"".equals(idValue)) {
				TagRenderer.writeAttribute(out, "id", idValue, encode);
			}
			String ctValue = "PopupTrigger";
			TagRenderer.writeAttribute(out, "ct", ctValue, encode);
			// When the system's 508 flag is set, the title is a translated message built from the
			// tooltip and two text keys in the render context's locale; otherwise the raw tooltip
			// is written, even when empty. Both are written with encoding on because the tooltip
			// is free text.
			if (pSystem.getIs508()) {
				StringBuffer titleValue = new StringBuffer();
				
					List paramList = new ArrayList();
					paramList.add("#SAPUR_POPUPTRG");
					paramList.add( pTooltip );
					paramList.add( "#SAPUR_POPUPTRG_OPEN");
					titleValue.append( TagRenderer.translate( "#SAPUR_POPUPTRG_WHL" , paramList, manager.getRenderContext().getLocale() ));
				
				TagRenderer.writeAttribute(out, "title", titleValue, true);
			} else {
				String titleValue = pTooltip;
				TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
			//End Fixed roles

			if( pIsInteractive ) 
			{
				StringBuffer classValue = new StringBuffer();
					classValue.append("urPopUpTrgWhl");
				
				TagRenderer.writeAttribute(out, "class", classValue, encode);
				//Begin Fixed roles
				
				boolean writeParameter = true;
				if (pControl instanceof IPopupTrigger && ((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER().trim().length() != 0) {
					out.write(" onmouseover=\"" + ((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER().trim());
					// A script name ending in ";" is taken as a complete statement: the attribute
					// quote is closed at once and no parameters are written. Otherwise "(" opens a
					// call, e.g. "myHover" becomes onmouseover="myHover( followed by the
					// parameters written below.
					writeParameter = ((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER().trim().endsWith(";") ? false : true;
					if(writeParameter){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.POPUPTRIGGERHOVER);
				}
				if(writeParameter){
					
					TagRenderer.writeEventParameter(out,  pId , "", true );

					// The second parameter is true here and false in the onmouseout handler below;
					// both go to the same hover event, so this value is what tells the two calls
					// apart.
					TagRenderer.writeEventParameter(out,  true , false, false );

					TagRenderer.writeEventParameter(out, "event", false);

					TagRenderer.writeEventEnd(out);
				}

				
				// Same pattern as onmouseover with the same hover script name, so a custom hover
				// function receives both the enter and the leave call.
				boolean writeParameter1 = true;
				if (pControl instanceof IPopupTrigger && ((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER().trim().length() != 0) {
					out.write(" onmouseout=\"" + ((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER().trim());
					writeParameter1 = ((IPopupTrigger)pControl).getPOPUPTRIGGERHOVER().trim().endsWith(";") ? false : true;
					if(writeParameter1){
						out.write("(");
					}else{
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPTRIGGERHOVER);
				}
				if(writeParameter1){
					
					TagRenderer.writeEventParameter(out,  pId , "", true );

					TagRenderer.writeEventParameter(out,  false , false, false );

					TagRenderer.writeEventParameter(out, "event", false);

					TagRenderer.writeEventEnd(out);
				}

				//End Fixed roles
			} else {//else if interactive
				// A non-interactive trigger gets the extra urPopUpTrgInd class and no mouse
				// handlers, but still gets the click, key and context-menu handlers below.
				StringBuffer classValue = new StringBuffer();
					classValue.append("urPopUpTrgWhl urPopUpTrgInd");
				
				TagRenderer.writeAttribute(out, "class", classValue, encode);

			}// endif interactive
			//Begin Fixed roles
			
			boolean writeParameter = true;
			// Opening the menu is bound to click, key press and context menu alike, each passing
			// the id, the popup menu id and the event; the three blocks differ only in the
			// attribute name.
			if (pControl instanceof IPopupTrigger && ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" onclick=\"" + ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim());
				writeParameter = ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().endsWith(";") ? false : true;
				if(writeParameter){
					out.write("(");
				}else{
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if(writeParameter){
				
				TagRenderer.writeEventParameter(out,  pId , "", true );

				TagRenderer.writeEventParameter(out,  pPopupMenuId , "", false );

				TagRenderer.writeEventParameter(out, "event", false);

				TagRenderer.writeEventEnd(out);
			}

			
			boolean writeParameter1 = true;
			if (pControl instanceof IPopupTrigger && ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim());
				writeParameter1 = ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().endsWith(";") ? false : true;
				if(writeParameter1){
					out.write("(");
				}else{
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if(writeParameter1){
				
				TagRenderer.writeEventParameter(out,  pId , "", true );

				TagRenderer.writeEventParameter(out,  pPopupMenuId , "", false );

				TagRenderer.writeEventParameter(out, "event", false);

				TagRenderer.writeEventEnd(out);
			}

			
			boolean writeParameter2 = true;
			if (pControl instanceof IPopupTrigger && ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" oncontextmenu=\"" + ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim());
				writeParameter2 = ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().endsWith(";") ? false : true;
				if(writeParameter2){
					out.write("(");
				}else{
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if(writeParameter2){
				
				TagRenderer.writeEventParameter(out,  pId , "", true );

				TagRenderer.writeEventParameter(out,  pPopupMenuId , "", false );

				TagRenderer.writeEventParameter(out, "event", false);

				TagRenderer.writeEventEnd(out);
			}

			//End Fixed roles

			TagRenderer.writeTagRightChar(out);
			
			// Null content leaves an empty span, which still carries all the handlers.
			if( pContent != null ) 
			{
				manager.render(pContent);
			}
			
			TagRenderer.writeEndTag(out, "span");
			// The script comes after the closed span, so the span with this id is already in the
			// document when the create call gets it; defer is written as an empty-valued
			// attribute.
			TagRenderer.writeBeginTag(out, "script");
				TagRenderer.writeAttribute(out, "defer", "", false);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeFunctionCallBegin(out, ClientEvent.POPUPTRIGGERCREATE);

			TagRenderer.writeEventParameter(out, pId, "", true );

			TagRenderer.writeFunctionCallEnd(out);
			TagRenderer.writeEndTag(out, "script");

        }//EndIf
		else 
		{
			// Without content the outer span carries only id and ct, while the nested button takes
			// the class, title and handlers.
			TagRenderer.writeBeginTag(out, "span");

			String idValue = pId;
			if (!"".equals(idValue)) {
				TagRenderer.writeAttribute(out, "id", idValue, encode);
			}
			String ctValue = "PopupTrigger";
			TagRenderer.writeAttribute(out, "ct", ctValue, encode);
			TagRenderer.writeTagRightChar(out);

		    TagRenderer.writeBeginTag(out, "button");

			TagRenderer.writeAttribute(out, "type", "button", encode);

			// The button id is the control id plus "-btn", e.g. "pt1" gives "pt1-btn"; an empty
			// control id yields exactly "-btn", which the check below leaves out.
			String btnId = new StringBuffer().append(pId).append("-btn").toString();
			if (!"-btn".equals(btnId)) {
				TagRenderer.writeAttribute(out, "id", btnId, encode);
			}

			StringBuffer classValue = new StringBuffer();
					classValue.append("urPopUpTrgBtn urPopUpTrgClick");
			TagRenderer.writeAttribute(out, "class", classValue, encode);

			//Begin Fixed roles
			if (pSystem.getIs508()) {
				StringBuffer titleBuffer = new StringBuffer();
				
					List paramList = new ArrayList();
					paramList.add("#SAPUR_POPUPTRG");
					paramList.add( pTooltip );
					paramList.add( "#SAPUR_POPUPTRG_OPEN");
					titleBuffer.append( TagRenderer.translate( "#SAPUR_POPUPTRG_WHL" , paramList, manager.getRenderContext().getLocale() ));
				
				TagRenderer.writeAttribute(out, "title", titleBuffer, true);
			} else {
				String titleValue = pTooltip;
				// Unlike the content branch, an empty tooltip writes no title here.
				if (!"".equals(titleValue)) {
					TagRenderer.writeAttribute(out, "title", titleValue, true);
				} 
						
			}

			
			// The button binds keydown, click and context menu to the open-menu event in the same
			// way as the content branch, and has no hover handlers.
			boolean writeParameter = true;
			if (pControl instanceof IPopupTrigger && ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim());
				writeParameter = ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().endsWith(";") ? false : true;
				if(writeParameter){
					out.write("(");
				}else{
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if(writeParameter){
				
				TagRenderer.writeEventParameter(out,  pId , "", true );

				TagRenderer.writeEventParameter(out,  pPopupMenuId , "", false );

				TagRenderer.writeEventParameter(out, "event", false);

				TagRenderer.writeEventEnd(out);
			}

			
			boolean writeParameter1 = true;
			if (pControl instanceof IPopupTrigger && ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" onclick=\"" + ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim());
				writeParameter1 = ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().endsWith(";") ? false : true;
				if(writeParameter1){
					out.write("(");
				}else{
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if(writeParameter1){
				
				TagRenderer.writeEventParameter(out,  pId , "", true );

				TagRenderer.writeEventParameter(out,  pPopupMenuId , "", false );

				TagRenderer.writeEventParameter(out, "event", false);

				TagRenderer.writeEventEnd(out);
			}

			
			boolean writeParameter2 = true;
			if (pControl instanceof IPopupTrigger && ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" oncontextmenu=\"" + ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim());
				writeParameter2 = ((IPopupTrigger)pControl).getPOPUPTRIGGEROPENMENU().trim().endsWith(";") ? false : true;
				if(writeParameter2){
					out.write("(");
				}else{
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if(writeParameter2){
				
				TagRenderer.writeEventParameter(out,  pId , "", true );

				TagRenderer.writeEventParameter(out,  pPopupMenuId , "", false );

				TagRenderer.writeEventParameter(out, "event", false);

				TagRenderer.writeEventEnd(out);
			}

			//End Fixed roles

			TagRenderer.writeTagRightChar(out);
			
			TagRenderer.writeEndTag(out, "button");
			TagRenderer.writeEndTag(out, "span");

		}
    }
}
