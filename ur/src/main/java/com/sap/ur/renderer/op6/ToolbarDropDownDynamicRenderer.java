/*
 * Writes the HTML for a toolbar drop-down to the render manager's PrintWriter as an outer span, an
 * optional label and an inner span. The inner span holds a text input and a disabled button.
 * render() casts the control, may wrap the output in marker comments, and hands every property to
 * renderToolbarDropDownDynamicFragment. The fragment writes tags and attributes in strict stream
 * order, so each attribute must come before the call that closes its start tag. For each client
 * event, the fragment writes either the control's own handler string or a default ClientEvent
 * call. escapeText escapes only the label text.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarDropDownDynamic;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Declares no fields of its own, so a call keeps nothing between renders; output order is exactly
 * the order of the writer calls.
 */
public class ToolbarDropDownDynamicRenderer extends AbstractRenderer {

	/**
	 * Renders the control
	 * @param element this ToolbarDropDownDynamic
	 * @param manager the render manager
	 */
	@Override
	public void render(IControl element, IRenderManager manager) {

		// The cast throws ClassCastException if render is handed any control that is not an
		// IToolbarDropDownDynamic.
		IToolbarDropDownDynamic pControl = (IToolbarDropDownDynamic) element;
		PrintWriter out  = manager.getWriter();

		// Strips the package to get the simple class name: for "com.x.Foo", lastIndexOf gives the
		// last dot and +1 yields "Foo". With no dot, -1+1 = 0 keeps the whole name.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);

		// When marking is enabled, the output is bracketed by <!--URC:Foo--> and <!--/URC-->. The
		// closing marker is written only after the whole fragment has been written.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls) {
			out.print("<!--URC:"+name+"-->");
		}



		// Every value is read from the control here, so other renderers can call the fragment with
		// their own values.
		renderToolbarDropDownDynamicFragment(manager,
			pControl, pControl.getId(), pControl.getSize(), pControl.getTooltip(), pControl.getWidth(), pControl
				.getValue(), pControl.getEnabled(), pControl.getInvalid(), pControl.getShowLabel(),
			pControl.getLabelText(), pControl.getHasShowAlwaysState(), pControl.getShow(),
			pControl.getTextDirection());

		if (markControls)	{
			out.print("<!--/URC-->");
			}

		}

	/**
	 * Renders the view of ToolbarDropDownDynamic.
	 * (to be used also for subclasses)
	 * Renders tooltip, if exists.
	 * @param manager Render Manager
	 * @param pControl ToolbarDropDownDynamic Control Object
	 * @param pId Id of the ToolbarDropDownDynamic
	 * @param pSize Size of the ToolbarDropDownDynamic
	 * @param pTooltip Tooltip of the ToolbarDropDownDynamic
	 * @param pWidth Width of the ToolbarDropDownDynamic
	 * @param pValue Value of the ToolbarDropDownDynamic
	 * @param pEnabled Enabled state of the ToolbarDropDownDynamic
	 * @param pInvalid Invalid state of the ToolbarDropDownDynamic
	 * @param pShowLabel Shows label text of the ToolbarDropDownDynamic 
	 * @param pLabelText String to be displayed as Label of the ToolbarDropDownDynamic
	 * @param pHasShowAlwaysState collapsable State
	 * @param pShow Show 
	 * @param pTextDirection forced Text Direction
	 */
	public void renderToolbarDropDownDynamicFragment(final IRenderManager manager,
		final IControl pControl,
		final String pId,
		final DropDownListBoxSize pSize,
		final String pTooltip,
		final String pWidth,
		final String pValue,
		final boolean pEnabled,
		final boolean pInvalid,
		final boolean pShowLabel,
		final String pLabelText,
		final boolean pHasShowAlwaysState,
		final boolean pShow,
		final ForcedTextDirection pTextDirection) {


		// The system object supplies the accessibility flag (getIs508) and the right-to-left flag
		// (getIsRTL) used below.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out  = manager.getWriter();






		// The collector is replaced with a fresh buffer before each styled tag: outer span, inner
		// span, input and button. This keeps one tag's styles out of the next. A style attribute
		// is written only when the buffer is non-empty.
		StringBuffer _style_collector = new StringBuffer();
		// false is passed as the encode argument for fixed literals and ids built from pId; the
		// tooltip and the value pass true instead.
		boolean encode = false;

		// Opens the outer span. Its attributes follow until writeTagRightChar closes the start
		// tag, so no attribute may be written after that call.
		TagRenderer.writeBeginTag(out, "span");


		//	this style will be always rendered
		_style_collector = new StringBuffer();
		final String whiteSpace = "nowrap";
		// The outer style starts as "white-space:nowrap;". With pShow false it becomes
		// "white-space:nowrap;display:none;".
		_style_collector.append("white-space:").append(whiteSpace).append(";");


		// In accessibility mode the title attribute is written even for an empty tooltip;
		// otherwise it is written only when the tooltip is non-empty.
		if(pSystem.getIs508()) {	// if accessibility , (render title always), otherwise check for non-empty case.
			final String tooltip = pTooltip;
			TagRenderer.writeAttribute(out, "title", tooltip, true);
		} else {
			final String tooltip = pTooltip;
			if (!"".equals(tooltip)) {
				TagRenderer.writeAttribute(out, "title", tooltip, true);
				}

			}

		final String id = pId;
		// An empty id leaves the outer span without an id attribute.
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
			}


		final String controlType = "ToolbarDropDownDynamic";
		TagRenderer.writeAttribute(out, "ct", controlType, encode);

		// The show attribute mirrors pShow. A hidden control also gets display:none in the outer
		// style.
		if (pShow) {
			final String showValue = "true";
			TagRenderer.writeAttribute(out, "show", showValue, encode);
		} else {

			final String showValue = "false";
			TagRenderer.writeAttribute(out, "show", showValue, encode);


			final String displayValue = "none";
			_style_collector.append("display:").append(displayValue).append(";");
			}

		//will help to find if control is collapsable or not at client side
		if (pHasShowAlwaysState) {
			final String collapseValue = "false";
			TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
		} else {

			final String collapseValue = "true";
			TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
			}

		// The nowrap rule above is always appended, so this branch is taken on every call.
		if(_style_collector.length() != 0)



			{
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

		// Closes the outer start tag; the child elements follow.
		TagRenderer.writeTagRightChar(out);


		// The label span uses class urTbarItmLbl. Its label's "for" is pId + "-in", the same id
		// the input receives below, so the label is bound to the input.
		if (pShowLabel) {

			TagRenderer.writeBeginTag(out, "span");
			final String cssClass = "urTbarItmLbl";
			TagRenderer.writeAttribute(out, "class", cssClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "label");
			final StringBuffer cssBuff = new StringBuffer();
			cssBuff.append("urTbarLbl");
				// A disabled control gets class urTbarLblDsbl instead of urTbarLbl.
				if (!pEnabled) {
					cssBuff.append("Dsbl");
					}
				TagRenderer.writeAttribute(out, "class", cssBuff, encode);



			final String forAttr = new StringBuffer().append(pId).append("-in").toString();
			TagRenderer.writeAttribute(out, "for", forAttr, encode);
			TagRenderer.writeTagRightChar(out);
			// The label text is escaped before writing. A null label prints as "null", because
			// String.valueOf turns null into that string.
			out.write(escapeText(String.valueOf(pLabelText)));


			TagRenderer.writeEndTag(out, "label");


			TagRenderer.writeEndTag(out, "span");
		}

		// The inner span contains the input and the button; it is closed near the end of the
		// method.
		TagRenderer.writeBeginTag(out, "span");






		//	start - counter-span Id attribute 	
		_style_collector = new StringBuffer();
		final String whiteSpace1 = "nowrap";
		_style_collector.append("white-space:").append(whiteSpace1).append(";");


		// For pId "dd1" this gives "dd1-cnt".
		final String idCntrSpan = new StringBuffer().append(pId).append("-cnt").toString();


		// An empty pId makes the concatenation exactly "-cnt", and then the id attribute is
		// skipped.
		if (!"-cnt".equals(idCntrSpan)) {
		TagRenderer.writeAttribute(out, "id", idCntrSpan, encode);

		}
		//	end - Id attribute counter-span 

		//	start - title attribute (counter-span)

		final String tooltip1 = pTooltip;
		// Unlike the outer span, this title ignores the accessibility flag and is written only
		// when the tooltip is non-empty.
		if (!"".equals(tooltip1)) {
        	TagRenderer.writeAttribute(out, "title", tooltip1, true);
			}

		//	end - title attribute (counter-span)
		
		//	start - class attribute (counter-span)

		final String clazz = "urDynDdlWhlSml";
		TagRenderer.writeAttribute(out, "class", clazz, encode);


		//to handle client attribute events
		boolean isJavaScript = true;
		// Every event block below uses the same pattern. If the control's handler string is
		// non-empty after trimming, ` on<event>="<handler>` is written directly. Otherwise
		// writeEventBegin writes the default ClientEvent call. A control that is not an
		// IToolbarDropDownDynamic always gets the default.
		if (pControl instanceof IToolbarDropDownDynamic) {
	if (((IToolbarDropDownDynamic) pControl)
		.getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
					final String clientEvent = "mouseUp";
					//Begin Event
					out.write(" on" + clientEvent.toLowerCase() + "=\""
						+ ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim());
					// A handler ending in ';' counts as a complete statement, and its attribute
					// quote is closed here. For example, "f();" yields onmouseup="f();". A handler
					// without ';', such as "f", gets "(" so the parameters below complete the
					// call.
					isJavaScript = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK()
						.trim().endsWith(";");
					if (isJavaScript) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
				TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
		}

		} else {
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
		}
		// Appends the pId and event parameters and writeEventEnd. This runs for the default
		// handler and for custom handlers without a trailing ';'.
		if (isJavaScript) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}



		//	end - class attribute (conter-span)

		//	start- style Attribute (counter-span)

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

		//	end -style attribute (counter-span)

		TagRenderer.writeTagRightChar(out);
		// 2nd level span



		
		//	start - begin of input tag
		TagRenderer.writeBeginTag(out, "input");

		//	start - type attribute


		final String type = "text";
		// The input is a plain text field; its id is pId + "-in", the target of the label's "for".
		TagRenderer.writeAttribute(out, "type", type, encode);

		//	end - type attribute

		//	start - id attribute

		_style_collector = new StringBuffer();



		final String idJoin = new StringBuffer().append(pId).append("-in").toString();


		// As with "-cnt", an empty pId yields exactly "-in" and the id is omitted.
		if (!"-in".equals(idJoin)) {
			TagRenderer.writeAttribute(out, "id", idJoin, encode);
			}



		//	end - id attribute

		//	start - value attribute

		final String value = pValue;
		// The value is written even when empty, with true as the encode argument.
		TagRenderer.writeAttribute(out, "value", value, true);

		//	end - value attribute

		//	start - title attribute

		final String tooltip2 = pTooltip;
		if (!"".equals(tooltip2)) {
        	TagRenderer.writeAttribute(out, "title", tooltip2, true);
			}

		//	end - title attribute

		//	start - directionality attribute
		if(pTextDirection == ForcedTextDirection.LTR) {
			if (pSystem.getIsRTL()) {
				final String direction = "ltr";
				TagRenderer.writeAttribute(out, "dir", direction, encode);
				}
		} else {
			if(pTextDirection == ForcedTextDirection.RTL) {
				if (!pSystem.getIsRTL()){
					final String direction = "rtl";
					TagRenderer.writeAttribute(out, "dir", direction, encode);
					}
				}
			}

		//	end - directionality attribute

		//	start - style attribute

		final String width = pWidth;
		// The input's style holds only the width. With an empty width the buffer stays empty and
		// no style attribute is written.
		if (!"".equals(width)){
			_style_collector.append("width:").append(width).append(";");
			}

		//	end - style attribute

		//	start - class attribute

		final StringBuffer clazz1 = new StringBuffer();
		clazz1.append("urTbarEdf");
		// The class is built from three parts. Invalid and enabled gives urTbarEdfiEnbl, valid and
		// enabled gives urTbarEdfEnbl, and any disabled control gives urTbarEdfDsbl, since the
		// invalid marker requires enabled.
		if (pInvalid && pEnabled) {
			clazz1.append("i");
		}
		if (pEnabled) {
			clazz1.append("Enbl");
		} else {
			clazz1.append("Dsbl");
		}

		TagRenderer.writeAttribute(out, "class", clazz1, encode);

		//	start- event handlers
		boolean isJavaScript1 = true;
		// onchange uses the same custom-or-default pattern with the CHANGE handler string.
		if (pControl instanceof IToolbarDropDownDynamic) {
			if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim().length() != 0) {
						final String clientEvent = "change";
						//Begin Event
						out.write(" on" + clientEvent.toLowerCase() + "=\""
							+ ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim());
						isJavaScript1 = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE()
							.trim().endsWith(";");
						if (isJavaScript1) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
					
					TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARDROPDOWNDYNAMICCHANGE);
					
			}

			} else {
				
				TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARDROPDOWNDYNAMICCHANGE);
				
			}
		if (isJavaScript1) {
			//Write params
						
					TagRenderer.writeEventParameter(out, pId, "", true);
				
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
				}
				



		boolean isJavaScript2 = true;
		// onblur uses the same pattern with the BLUR handler string.
		if (pControl instanceof IToolbarDropDownDynamic) {
			if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim().length() != 0) {
						final String clientEvent = "blur";
						//Begin Event
						out.write(" on" + clientEvent.toLowerCase() + "=\""
							+ ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim());
						isJavaScript2 = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR()
							.trim().endsWith(";");
						if (isJavaScript2) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
					
					TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARDROPDOWNDYNAMICBLUR);
					
			}

			} else {
				
				TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARDROPDOWNDYNAMICBLUR);
				
			}
		if (isJavaScript2) {
			//Write params
						
					TagRenderer.writeEventParameter(out, pId, "", true);
				
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
				}
				



		boolean isJavaScript3 = true;
		if (pControl instanceof IToolbarDropDownDynamic) {
			if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim().length() != 0) {
						// "keyDown".toLowerCase() gives the attribute name onkeydown.
						final String clientEvent = "keyDown";
						//Begin Event
						out.write(" on" + clientEvent.toLowerCase() + "=\""
							+ ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim());
						isJavaScript3 = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN()
							.trim().endsWith(";");
						if (isJavaScript3) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
					
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYDOWN);
					
			}

			} else {
				
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYDOWN);
				
			}
		if (isJavaScript3) {
			//Write params
						
					TagRenderer.writeEventParameter(out, pId, "", true);
				
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
				}
				



		boolean isJavaScript4 = true;
		if (pControl instanceof IToolbarDropDownDynamic) {
			if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim().length() != 0) {
						// "keyUp" becomes onkeyup.
						final String clientEvent = "keyUp";
						//Begin Event
						out.write(" on" + clientEvent.toLowerCase() + "=\""
							+ ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim());
						isJavaScript4 = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP()
							.trim().endsWith(";");
						if (isJavaScript4) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
					
					TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYUP);
					
			}

			} else {
				
				TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYUP);
				
			}
		if (isJavaScript4) {
			//Write params
						
					TagRenderer.writeEventParameter(out, pId, "", true);
				
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
				}
				



		boolean isJavaScript5 = true;
		if (pControl instanceof IToolbarDropDownDynamic) {
			if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim().length() != 0) {
						// onfocus uses the same pattern with the FOCUS handler string.
						final String clientEvent = "focus";
						//Begin Event
						out.write(" on" + clientEvent.toLowerCase() + "=\""
							+ ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim());
						isJavaScript5 = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS()
							.trim().endsWith(";");
						if (isJavaScript5) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
					
					TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARDROPDOWNDYNAMICFOCUS);
					
			}

			} else {
				
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARDROPDOWNDYNAMICFOCUS);
				
			}
		if (isJavaScript5) {
			//Write params
						
					TagRenderer.writeEventParameter(out, pId, "", true);
				
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
				}
				



		boolean isJavaScript6 = true;
		if (pControl instanceof IToolbarDropDownDynamic) {
			// The input's onmouseup uses the HANDLECLICK handler string, the same one the inner
			// span uses.
			if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
						final String clientEvent = "mouseUp";
						//Begin Event
						out.write(" on" + clientEvent.toLowerCase() + "=\""
							+ ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim());
						isJavaScript6 = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK()
							.trim().endsWith(";");
						if (isJavaScript6) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
					TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
			}

			} else {
				TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
			}
		if (isJavaScript6) {
			//Write params
						
					TagRenderer.writeEventParameter(out, pId, "", true);
				
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
				}
				



		boolean isJavaScript7 = true;
		if (pControl instanceof IToolbarDropDownDynamic) {
			if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim().length() != 0) {
						// "selectStart" becomes onselectstart.
						final String clientEvent = "selectStart";
						//Begin Event
						out.write(" on" + clientEvent.toLowerCase() + "=\""
							+ ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim());
						isJavaScript7 = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART()
							.trim().endsWith(";");
						if (isJavaScript7) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
					
					TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARDROPDOWNDYNAMICSELECTSTART);
					
			}

			} else {
				
				TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARDROPDOWNDYNAMICSELECTSTART);
				
			}
		if (isJavaScript7) {
			//Write params
						
					TagRenderer.writeEventParameter(out, pId, "", true);
				
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
				}
				

		
		
		
		// The style is written only when a width was appended above.
		if (_style_collector.length() != 0)
			{
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		// Closes the input start tag after all of its attributes and handlers.
		TagRenderer.writeTagRightChar(out);
		//	end - begin of input tag
		//	end - event handler attribute
		//	end - class attribute
		//	end - style Attribute
		//	end - add the rest of the attributes

		TagRenderer.writeEndTag(out, "input");






		// start button 
	
		TagRenderer.writeBeginTag(out, "button");



		//	start  -  disabled attribute
		final String disabledValue = String.valueOf(true);
		// The button is always written with disabled="true", whatever pEnabled is.
		TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);



		// The button gets a fresh collector, so its style is always "margin-top:1px;".
		_style_collector = new StringBuffer();
		final String marginTop = "1px";
		_style_collector.append("margin-top:").append(marginTop).append(";");

		// The classes differ only in the helper class: urEdfHlp when enabled, urEdfHlpDsbl when
		// disabled.
		if (pEnabled) {
			final StringBuffer cssClass = new StringBuffer();
			cssClass.append("urTbarDynDdlHdl urEdfHlp");
			TagRenderer.writeAttribute(out, "class", cssClass, encode);
		} else {
			final StringBuffer cssClass = new StringBuffer();
			cssClass.append("urTbarDynDdlHdl urEdfHlpDsbl");
			TagRenderer.writeAttribute(out, "class", cssClass, encode);
			}

		//	start  onmouseup attribute
		//to handle client attribute events
		boolean isJavaScript11 = true;
		// The button's onmouseup uses the HANDLECLICK handler string with the same
		// custom-or-default pattern.
		if (pControl instanceof IToolbarDropDownDynamic) {
	if (((IToolbarDropDownDynamic) pControl)
		.getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
					final String clientEvent = "mouseUp";
					//Begin Event
					out.write(" on" + clientEvent.toLowerCase() + "=\""
						+ ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim());
					isJavaScript11 = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK()
						.trim().endsWith(";");
					if (isJavaScript11) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
				TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
		}

		} else {
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
		}
		if (isJavaScript11) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}	

		//	end  onmouseup attribute

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		// Closes the button start tag; the button has no content before its end tag.
		TagRenderer.writeTagRightChar(out);


		//  end of button



		//  start - end button tag.

		TagRenderer.writeEndTag(out, "button");


		// Closes the inner span; the following end tag closes the outer span opened at the start.
		TagRenderer.writeEndTag(out, "span");



		//end of manager span
		TagRenderer.writeEndTag(out, "span");

		//	end of id-propagator-span

	}

	/**
	 * Escapes the five HTML-special characters, e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 * A null argument throws at text.length(), so callers pass String.valueOf of the text.
	 */
	private static String escapeText(String text) {
		// The initial capacity is the input length; the buffer grows when entities lengthen the
		// text.
		StringBuffer buf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': buf.append("&amp;"); break;
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '"': buf.append("&quot;"); break;
				// The apostrophe becomes the numeric reference &#39;.
				case '\'': buf.append("&#39;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}

}
