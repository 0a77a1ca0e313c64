/*
 * Renders a popup trigger control as HTML through the render manager's writer. render casts the
 * control, can wrap the output in marking comments, and passes the control's own properties to
 * renderPopupTriggerFragment. That method writes either a focusable span that wraps a content
 * control, or an empty span that holds a button. For each event attribute, a non-blank handler
 * string from the control replaces the ClientEvent default. A handler ending in ";" is written as
 * a complete statement; any other handler is called with the same arguments the default would get.
 */
package com.sap.ur.renderer.ie6;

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
 * Renderer class for PopupTrigger control.
 */
public class PopupTriggerRenderer extends AbstractRenderer {

	/**
	 * Renders the PopupTrigger control, optionally wrapped in control
	 * marking comments.
	 */
	public void render(IControl element, IRenderManager pManager) {
		// The cast throws ClassCastException when the element is not an IPopupTrigger, so only
		// popup trigger controls may be routed here.
		IPopupTrigger pControl = (IPopupTrigger) element;
		PrintWriter out = pManager.getWriter();
		String controlName = element.getClass().getName();
		// Keeps only the simple class name for the marker, e.g. "a.b.PopupTrigger" gives
		// "PopupTrigger"; a name without a dot gives lastIndexOf -1, so substring(0) keeps it
		// whole.
		controlName = controlName.substring(controlName.lastIndexOf('.') + 1);
		// The flag is read once, so the opening and closing markers are always written as a pair.
		boolean markControls = pManager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + controlName + "-->");
		}
		// The control is passed both as the value source and as pControl, so the fragment can also
		// read the control's own handler strings.
		this.renderPopupTriggerFragment(pManager, pControl, pControl.getId(),
				pControl.getTooltip(), pControl.getHasContent(), pControl
						.getContent(), pControl.getIsInteractive(), pControl
						.getHasPopupMenu(), pControl.getPopupMenuId());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * If pHasContent is true, renders the popup trigger as a span with
	 * ct="PopupTrigger", used for popup triggers wrapping output text or
	 * images. If pHasContent is false renders an empty span with
	 * ct="PopupTrigger" containing a button, used for popup triggers
	 * signalling existence.
	 * 
	 * @param pId ID of the control.
	 * @param pTooltip Tooltip of the Popup Trigger.
	 * @param pHasContent If <code>true</code> a popup trigger has element content.
	 * @param pContent Content control object.
	 * @param pIsInteractive <code>true</code> enables mouseover and mouseout
	 *          events on a popup trigger with content.
	 * @param pPopupMenuId ID of the popup menu associated with the popup trigger.
	 */
	public void renderPopupTriggerFragment(IRenderManager pManager,
			IControl pControl, java.lang.String pId, java.lang.String pTooltip,
			boolean pHasContent, IControl pContent,
			boolean pIsInteractive, boolean pHasPopupMenu,
			java.lang.String pPopupMenuId) {

		// Get the system object for this rendering manager
		ISystem pSystem = pManager.getSystemObject();
		PrintWriter out = pManager.getWriter();
		// One buffer is reused for the class and title values, and it is replaced after each write
		// so the next value does not start with old text.
		StringBuffer buffer = new StringBuffer();

		if (pHasContent) {
			TagRenderer.writeBeginTag(out, "span");
			// tabindex 0 puts the span in the keyboard tab order, which lets the onkeydown handler
			// below receive key presses.
			TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), false);
			// An empty id writes no id attribute at all.
			if (false == "".equals(pId)) {
				TagRenderer.writeAttribute(out, "id", pId, false);
			}
			TagRenderer.writeAttribute(out, "ct", "PopupTrigger", false);
			// Accessibility mode uses a translated title
			if (pSystem.getIs508() == true) {
				List params = new ArrayList();
				params.add("#SAPUR_POPUPTRG");
				params.add(pTooltip);
				params.add("#SAPUR_POPUPTRG_OPEN");

				buffer.append(TagRenderer.translate("#SAPUR_POPUPTRG_WHL",
						params, pManager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", buffer, false);
				buffer = new StringBuffer();
			} else {
				TagRenderer.writeAttribute(out, "title", pTooltip, false);
			}

			// Is interactive
			if (pIsInteractive) {
				buffer.append("urPopUpTrgWhl");
				TagRenderer.writeAttribute(out, "class", buffer, false);
				buffer = new StringBuffer();
				// Example: handler "myHover" writes onmouseover="myHover( and then the default
				// parameters, and writeEventEnd closes the call; handler "doIt();" writes
				// onmouseover="doIt();" and skips the parameters.
				boolean useServerSideEvents = true;
				// Use event handler from control if set
				if (pControl instanceof IPopupTrigger
						&& ((IPopupTrigger) pControl)
								.getPOPUPTRIGGERHOVER().trim().length() != 0) {
					out.write(" onmouseover=\"");
					out.write(((IPopupTrigger) pControl)
							.getPOPUPTRIGGERHOVER().trim());
					useServerSideEvents = !((IPopupTrigger) pControl)
							.getPOPUPTRIGGERHOVER().trim().endsWith(";");
					if (useServerSideEvents) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onmouseover",
							ClientEvent.POPUPTRIGGERHOVER);
				}
				if (useServerSideEvents) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					// The boolean is true here and false for mouseout, so one hover handler can
					// tell entering from leaving.
					TagRenderer.writeEventParameter(out, true, false, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				// The flag is reset because the mouseover check may have set it to false, and the
				// mouseout check must start from the default.
				useServerSideEvents = true;
				// Use event handler from control if set
				if (pControl instanceof IPopupTrigger
						&& ((IPopupTrigger) pControl)
								.getPOPUPTRIGGERHOVER().trim().length() != 0) {
					out.write(" onmouseout=\"");
					out.write(((IPopupTrigger) pControl)
							.getPOPUPTRIGGERHOVER().trim());
					useServerSideEvents = !((IPopupTrigger) pControl)
							.getPOPUPTRIGGERHOVER().trim().endsWith(";");
					if (useServerSideEvents) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onmouseout",
							ClientEvent.POPUPTRIGGERHOVER);
				}
				if (useServerSideEvents) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, false, false, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {
				// A non-interactive trigger gets the extra class urPopUpTrgInd and no hover
				// handlers.
				buffer.append("urPopUpTrgWhl");
				buffer.append(' ');
				buffer.append("urPopUpTrgInd");
				TagRenderer.writeAttribute(out, "class", buffer, false);
				buffer = new StringBuffer();
			}

			// Click, keydown and contextmenu all go through the open-menu event, with the trigger
			// id, the popup menu id and the browser event as arguments.
			boolean useServerSideEvents = true;
			// Use event handler from control if set
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl)
							.getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" onclick=\"");
				out.write(((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				useServerSideEvents = !((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim().endsWith(";");
				if (useServerSideEvents) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if (useServerSideEvents) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// Reset again so that a statement-style handler decided for onclick does not suppress
			// the parameters of the next attribute.
			useServerSideEvents = true;
			// Use event handler from control if set
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl)
							.getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" onkeydown=\"");
				out.write(((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				useServerSideEvents = !((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim().endsWith(";");
				if (useServerSideEvents) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if (useServerSideEvents) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			useServerSideEvents = true;
			// Use event handler from control if set
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl)
							.getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" oncontextmenu=\"");
				out.write(((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				useServerSideEvents = !((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim().endsWith(";");
				if (useServerSideEvents) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oncontextmenu",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if (useServerSideEvents) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// Closes the start tag after every attribute is written; the content is then rendered
			// inside the span.
			TagRenderer.writeTagRightChar(out);
			// Render content control
			if (pContent != null) {
				// A null content control leaves the span empty but keeps its handlers.
				pManager.render(pContent);
			}
			TagRenderer.writeEndTag(out, "span");
			// The script follows the closed span, so the create call runs with the element already
			// in the page; defer delays it further.
			TagRenderer.writeBeginTag(out, "script");
			TagRenderer.writeAttribute(out, "defer", "", false);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeFunctionCallBegin(out,
					ClientEvent.POPUPTRIGGERCREATE);
			// The create call gets only the trigger id, which is how the client side finds the
			// span.
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeFunctionCallEnd(out);
			TagRenderer.writeEndTag(out, "script");
		} else {
			// This is an empty popup trigger.
			TagRenderer.writeBeginTag(out, "span");
			if (false == "".equals(pId)) {
				TagRenderer.writeAttribute(out, "id", pId, false);
			}
			TagRenderer.writeAttribute(out, "ct", "PopupTrigger", false);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "button");
			TagRenderer.writeAttribute(out, "type", "button", false);
			// The button id is derived from the span id, e.g. "pt1" gives "pt1-btn"; the result
			// equals "-btn" only when pId is empty, so the button also gets no id then.
			String buttonId = new StringBuffer().append(pId).append("-btn")
					.toString();
			if (false == "-btn".equals(buttonId)) {
				TagRenderer.writeAttribute(out, "id", buttonId, false);
			}
			buffer.append("urPopUpTrgBtn");
			buffer.append(' ');
			buffer.append("urPopUpTrgClick");
			TagRenderer.writeAttribute(out, "class", buffer, false);
			buffer = new StringBuffer();
			if (pSystem.getIs508() == true) {
				List params = new ArrayList();
				params.add("#SAPUR_POPUPTRG");
				params.add(pTooltip);
				params.add("#SAPUR_POPUPTRG_OPEN");
				buffer.append(TagRenderer.translate("#SAPUR_POPUPTRG_WHL",
						params, pManager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", buffer, false);
				buffer = new StringBuffer();
			} else {
				// Unlike the content branch, an empty tooltip writes no title attribute here.
				if (false == "".equals(pTooltip)) {
					TagRenderer.writeAttribute(out, "title", pTooltip, false);
				}
			}

			// The button gets keydown, click and contextmenu handlers but no hover handlers,
			// whatever pIsInteractive says.
			boolean useServerSideEvents = true;
			// Use event handler from control if set
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl)
							.getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" onkeydown=\"");
				out.write(((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				useServerSideEvents = !((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim().endsWith(";");
				if (useServerSideEvents) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if (useServerSideEvents) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// Reset so that each of the three attributes makes its own choice between a statement
			// handler and a call with parameters.
			useServerSideEvents = true;
			// Use event handler from control if set
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl)
							.getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" onclick=\"");
				out.write(((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				useServerSideEvents = !((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim().endsWith(";");
				if (useServerSideEvents) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if (useServerSideEvents) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			useServerSideEvents = true;
			// Use event handler from control if set
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl)
							.getPOPUPTRIGGEROPENMENU().trim().length() != 0) {
				out.write(" oncontextmenu=\"");
				out.write(((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				useServerSideEvents = !((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim().endsWith(";");
				if (useServerSideEvents) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oncontextmenu",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}
			if (useServerSideEvents) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// The button is closed right after its start tag, so it has no text content.
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "button");
			TagRenderer.writeEndTag(out, "span");
		}
	}
}
