/*
 * Renders an icon button as one img element: a CSS class picked from function status, enabled flag
 * and design, click and keydown handlers, and a localized title. render reads the control's own
 * properties, optionally wraps the output in URC marker comments, and passes the properties to
 * renderPatternContainerIconButtonFragment, which can also be called directly with explicit
 * values. Output goes to the manager's writer in a fixed order: begin tag, attributes, handlers,
 * title, closing bracket, end tag. The title wording depends on whether the system object reports
 * 508 mode and whether a tooltip was given.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPatternContainerIconButton;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.IconButtonFunctionStatus;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so every value written comes from the arguments of the current call.
 */
public class PatternContainerIconButtonRenderer extends AbstractRenderer {
    
    /**
     * The cast throws ClassCastException for any element that is not an
     * IPatternContainerIconButton.
     */
    public void render(IControl element, IRenderManager manager) {
        
        IPatternContainerIconButton pControl = (IPatternContainerIconButton) element;
        PrintWriter out = manager.getWriter();
        
        // Keeps only the simple class name, e.g. "a.b.Foo" gives "Foo"; with no dot, lastIndexOf
        // returns -1, so +1 gives 0 and the whole name is kept.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
    
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        
        // The opening and closing markers are written under the same flag, so the pair always
        // brackets exactly the fragment's output.
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }
        
        renderPatternContainerIconButtonFragment(manager, pControl, pControl.getId() , pControl.getEnabled(), 
												 pControl.getFunctionStatus(), pControl.getTooltip(), 
												 pControl.getDesign());
        
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }
    
    /**
     * Takes each property as a parameter rather than reading it from the control; pControl is used
     * only to look up a custom click handler.
     */
    public void renderPatternContainerIconButtonFragment(
            IRenderManager manager, 
			IControl pControl, 
			String pId , 
			boolean pEnabled, 
            IconButtonFunctionStatus pFunctionStatus, 
			String pTooltip, 
			PatternContainerDesign pDesign) {


		ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
		// Every class branch replaces this buffer with a new one, so this first instance is only
		// kept when no status branch matches.
		StringBuffer className = new StringBuffer();
		boolean encode = false;
		
		
		// The tag is left open here so the attributes and handlers below land inside it;
		// writeTagRightChar closes it at the end.
		TagRenderer.writeBeginTag(out, "img");

		//tab index
		TagRenderer.writeAttribute(out, "tabindex", "0",false);
		//correct field index;
		TagRenderer.writeAttribute(out, "ti", "0", false);

		
		//id
		String id = pId;
		// An empty id writes no id attribute at all rather than an empty one.
		if ( ! ("".equals(id)) )  {
			TagRenderer.writeAttribute(out, "id", id, false);
		}
		
		//control type
		String controlType = "PatternContainerIconButton";
		TagRenderer.writeAttribute(out, "ct", controlType, false);

		//src
		String src = pSystem.getSpaceGif();
		// encode is false here, so the src value is written without encoding.
		TagRenderer.writeAttribute(out, "src", src, encode);

		//class
		if ( pFunctionStatus == IconButtonFunctionStatus.SMALL ) {
			if ( pEnabled ) {
				className = new StringBuffer();
				className.append("urPcExpOpenIco");
				
				//add the design ramp
				if ( pDesign == PatternContainerDesign.TRANSPARENT) {
					className.append("Trn");
				}
				else if ( pDesign == PatternContainerDesign.PLAIN) {
					className.append("Pln");
				}
				else if ( pDesign == PatternContainerDesign.FILL) {
					className.append("Fll");
				}
				
				TagRenderer.writeAttribute(out, "class", className, false);
			}
			else {
				className = new StringBuffer();
				className.append("urPcExpOpenIcoDsbl");
				
				//add the design ramp
				if ( pDesign == PatternContainerDesign.TRANSPARENT) {
					className.append("Trn");
				}
				else if ( pDesign == PatternContainerDesign.PLAIN) {
					className.append("Pln");
				}
				else if ( pDesign == PatternContainerDesign.FILL) {
					className.append("Fll");
				}
				
				TagRenderer.writeAttribute(out, "class", className, false);
			}
		} 
		else if ( pFunctionStatus == IconButtonFunctionStatus.LARGE ) {
			if ( pEnabled ) {
				className = new StringBuffer();
				className.append("urPcExpClosedIco");
				
				//add the design ramp
				if ( pDesign == PatternContainerDesign.TRANSPARENT) {
					className.append("Trn");
				}
				else if ( pDesign == PatternContainerDesign.PLAIN) {
					className.append("Pln");
				}
				else if ( pDesign == PatternContainerDesign.FILL) {
					className.append("Fll");
				}
				
				TagRenderer.writeAttribute(out, "class", className, false);
			}
			else {
				className = new StringBuffer();
				className.append("urPcExpClosedIcoDsbl");
				
				//add the design ramp
				if ( pDesign == PatternContainerDesign.TRANSPARENT) {
					className.append("Trn");
				}
				else if ( pDesign == PatternContainerDesign.PLAIN) {
					className.append("Pln");
				}
				else if ( pDesign == PatternContainerDesign.FILL) {
					className.append("Fll");
				}
				
				TagRenderer.writeAttribute(out, "class", className, false);
			}
		} 
		else if ( pFunctionStatus == IconButtonFunctionStatus.MEDIUM ) {
			if ( pEnabled ) {
				className = new StringBuffer();
				className.append("urPcExpCropIco");
				
				//add the design ramp
				if ( pDesign == PatternContainerDesign.TRANSPARENT) {
					className.append("Trn");
				}
				else if ( pDesign == PatternContainerDesign.PLAIN) {
					className.append("Pln");
				}
				else if ( pDesign == PatternContainerDesign.FILL) {
					className.append("Fll");
				}

				TagRenderer.writeAttribute(out, "class", className, false);
			}
			else {
				className = new StringBuffer();
				className.append("urPcExpCropIcoDsbl");
				
				//add the design ramp
				if ( pDesign == PatternContainerDesign.TRANSPARENT) {
					className.append("Trn");
				}
				else if ( pDesign == PatternContainerDesign.PLAIN) {
					className.append("Pln");
				}
				else if ( pDesign == PatternContainerDesign.FILL) {
					className.append("Fll");
				}

				TagRenderer.writeAttribute(out, "class", className, false);
			}
		}
		
		//onclick: a custom handler is written as is, otherwise the standard event
		boolean writeParameter = true;
		// getPCICONCLICK must not return null, because trim is called on it. A blank value, or a
		// control of another type, falls back to the standard PCICONCLICK event.
		if ( ( pControl instanceof IPatternContainerIconButton ) && 
			 ( ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().length() != 0 ) ) {
				out.write(" onclick=\"" + ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim());
			 	// A handler ending in ";" is taken as a complete statement and the quote is closed
			 	// at once; otherwise "(" is appended so the standard parameters below turn it into
			 	// a call, e.g. "myFn" becomes myFn( followed by the id and event parameters.
			 	writeParameter = ! ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().endsWith(";") ;
				if ( writeParameter ) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
		}
		else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCICONCLICK);
		}

		// Runs both for the standard event and for a custom handler without a trailing semicolon,
		// closing either one with the id and the event object.
		if ( writeParameter ) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}


		//onkeydown: a custom handler is written as is, otherwise the standard event
		writeParameter = true;
		// Repeats the onclick logic with the same handler and the same PCICONCLICK event, so a key
		// press fires the same action as a click.
		if ( ( pControl instanceof IPatternContainerIconButton ) && 
			 ( ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().length() != 0 ) ) {
				out.write(" onkeydown=\"" + ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim());
			 	writeParameter = ! ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().endsWith(";") ;
				if ( writeParameter ) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
		}
		else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCICONCLICK);
		}

		if ( writeParameter ) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		//title
		if ( pSystem.getIs508() ) {
			
			StringBuffer whl = new StringBuffer();
			// pTooltip must not be null, because equals is called on it; an empty tooltip switches
			// from three parts to two.
			if (pTooltip.equals("")) {
				// A status other than SMALL, LARGE or MEDIUM adds nothing, so the title is written
				// empty.
				if ( pFunctionStatus == IconButtonFunctionStatus.SMALL ) { 
					if (pEnabled) {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_E");
						params.add("#SAPUR_PCI_TUT");
						whl.append(TagRenderer.translate("#SAPUR_WHL2", params, manager.getRenderContext().getLocale()));
					}
					else {			
						List params = new ArrayList();
						params.add("#SAPUR_PCI_E");
						params.add("#SAPUR_DISABLED");
						whl.append(TagRenderer.translate("#SAPUR_WHL2", params, manager.getRenderContext().getLocale()));
					}			
				} 
				else if ( pFunctionStatus == IconButtonFunctionStatus.LARGE ) {
					if (pEnabled) {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_C");
						params.add("#SAPUR_PCI_TUT");
						whl.append(TagRenderer.translate("#SAPUR_WHL2", params, manager.getRenderContext().getLocale()));

					}
					else {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_C");
						params.add("#SAPUR_DISABLED");
						whl.append(TagRenderer.translate("#SAPUR_WHL2", params, manager.getRenderContext().getLocale()));

					}			
				} 
				else if ( pFunctionStatus == IconButtonFunctionStatus.MEDIUM ) {
					if (pEnabled) {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_O");
						params.add("#SAPUR_PCI_TUT");
						whl.append(TagRenderer.translate("#SAPUR_WHL2", params, manager.getRenderContext().getLocale()));

					}
					else {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_O");
						params.add("#SAPUR_DISABLED");
						whl.append(TagRenderer.translate("#SAPUR_WHL2", params, manager.getRenderContext().getLocale()));

					} 
				}
			}
			else {
				if ( pFunctionStatus == IconButtonFunctionStatus.SMALL ) { 
					if (pEnabled) {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_E");
						params.add(pTooltip);
						params.add("#SAPUR_PCI_TUT");
						whl.append(TagRenderer.translate("#SAPUR_WHL3", params, manager.getRenderContext().getLocale()));

					}
					else {			
						List params = new ArrayList();
						params.add("#SAPUR_PCI_E");
						params.add(pTooltip);
						params.add("#SAPUR_DISABLED");
						whl.append(TagRenderer.translate("#SAPUR_WHL3", params, manager.getRenderContext().getLocale()));

					}			
				} 
				else if ( pFunctionStatus == IconButtonFunctionStatus.LARGE ) {
					if (pEnabled) {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_C");
						params.add(pTooltip);
						params.add("#SAPUR_PCI_TUT");
						whl.append(TagRenderer.translate("#SAPUR_WHL3", params, manager.getRenderContext().getLocale()));

					}
					else {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_C");
						params.add(pTooltip);
						params.add("#SAPUR_DISABLED");
						whl.append(TagRenderer.translate("#SAPUR_WHL3", params, manager.getRenderContext().getLocale()));

					}			
				} 
				else if ( pFunctionStatus == IconButtonFunctionStatus.MEDIUM ) {
					if (pEnabled) {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_O");
						params.add(pTooltip);
						params.add("#SAPUR_PCI_TUT");
						whl.append(TagRenderer.translate("#SAPUR_WHL3", params, manager.getRenderContext().getLocale()));

					}
					else {
						List params = new ArrayList();
						params.add("#SAPUR_PCI_O");
						params.add(pTooltip);
						params.add("#SAPUR_DISABLED");
						whl.append(TagRenderer.translate("#SAPUR_WHL3", params, manager.getRenderContext().getLocale()));
					} 
				}			
			}
			// The title is written with encoding on, unlike the attributes above, because it
			// carries caller-supplied tooltip text.
			TagRenderer.writeAttribute(out, "title", whl, true);
		}
		else {
			// Outside 508 mode the enabled flag plays no part in the title: an empty tooltip gives
			// only the translated status text, otherwise WHL2 combines the status key with the
			// tooltip.
			StringBuffer tooltip = new StringBuffer();
			if ( pTooltip.equals("") ) {
				if ( pFunctionStatus == IconButtonFunctionStatus.SMALL ) { 
				    List params = new ArrayList();
				    tooltip.append(TagRenderer.translate("#SAPUR_PCI_E", params, manager.getRenderContext().getLocale()));
				}
				else if ( pFunctionStatus == IconButtonFunctionStatus.LARGE ) {
				    List params = new ArrayList();
				    tooltip.append(TagRenderer.translate("#SAPUR_PCI_C", params, manager.getRenderContext().getLocale()));
				}
				else if ( pFunctionStatus == IconButtonFunctionStatus.MEDIUM ) {
				    List params = new ArrayList();
				    tooltip.append(TagRenderer.translate("#SAPUR_PCI_O", params, manager.getRenderContext().getLocale()));
				}
			} else {
				if ( pFunctionStatus == IconButtonFunctionStatus.SMALL ) { 
				    List params = new ArrayList();
				    params.add("#SAPUR_PCI_E");
				    params.add(pTooltip);
				    tooltip.append(TagRenderer.translate("#SAPUR_WHL2", params, manager.getRenderContext().getLocale()));
				}
				else if ( pFunctionStatus == IconButtonFunctionStatus.LARGE ) {
				    List params = new ArrayList();
				    params.add("#SAPUR_PCI_C");
				    params.add(pTooltip);
				    tooltip.append(TagRenderer.translate("#SAPUR_WHL2", params, manager.getRenderContext().getLocale()));
				}
				else if ( pFunctionStatus == IconButtonFunctionStatus.MEDIUM ) {
				    List params = new ArrayList();
				    params.add("#SAPUR_PCI_O");
				    params.add(pTooltip);
				    tooltip.append(TagRenderer.translate("#SAPUR_WHL2", params, manager.getRenderContext().getLocale()));
				}
			}

			TagRenderer.writeAttribute(out, "title", tooltip, true);
		}

    	// Closes the start tag only after every attribute and handler has been written; any
    	// attribute written after this would land outside the tag.
    	TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

	}

}
