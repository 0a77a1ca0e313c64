/*
 * Writes the HTML for a popup trigger control to the render manager's writer. render() optionally
 * wraps the output in control-marking HTML comments and passes the control's properties to
 * renderPopupTriggerFragment(). With content, that method writes a focusable span that holds the
 * content, followed by a script that calls the create function. Without content, it writes a span
 * that wraps an empty button. In both cases the element gets click, keydown and contextmenu
 * handlers. Each handler is either the control's own script string or a standard client event call
 * with fixed parameters.
 */
package com.sap.ur.renderer.op6;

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
 * Renderer for PopupTrigger custom control
 */
public class PopupTriggerRenderer extends AbstractRenderer {

	/**
	 * Empty constructor.
	 */
	public PopupTriggerRenderer() {
		super();
	}

	/**
	 * Renders the PopupTrigger as HTML
	 *
	 * @param element
	 *            the IControl instance to be rendered
	 * @param rm
	 *            the current RenderManager
	 */
	public void render(IControl element, IRenderManager rm) {
		// The cast throws ClassCastException if the element is not an IPopupTrigger, so only popup
		// trigger controls may be routed to this renderer.
		IPopupTrigger pControl = (IPopupTrigger) element;
		PrintWriter out = rm.getWriter();
		// If control marking is enabled write control name as HTML comment
		String name = element.getClass().getName();
		// Keeps only the simple class name. For "a.b.PopupTrigger", lastIndexOf('.') is 3, so
		// substring(4) gives "PopupTrigger". A class name with no dot gives -1 + 1 = 0, which
		// keeps the whole name.
		name = name.substring(name.lastIndexOf('.') + 1);
		// The flag is read once and reused for the closing marker, so the opening and closing
		// comments are always written as a pair.
		boolean markControls = rm.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		// Call the fragment renderer method
		renderPopupTriggerFragment(rm, pControl, pControl.getId(), pControl.getTooltip(),
				pControl.getHasContent(), pControl.getContent(), pControl
						.getIsInteractive(),
				pControl.getHasPopupMenu(), pControl.getPopupMenuId());
		// If control marking is enabled close the control marking comment
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Builds its output in one of two shapes, chosen by pHasContent. Each handler attribute is
	 * written as its opening text, then its parameters, then its end, all in sequence on the open
	 * start tag. So every attribute must be written before writeTagRightChar closes the tag.
	 */
	public void renderPopupTriggerFragment(IRenderManager rm,
			IControl pControl, String pId, String pTooltip,
			boolean pHasContent, // has a content object to be rendered as
			// visible part of the whole widget?
			IControl pContent, // content object of the whole widget
			boolean pIsInteractive,
			boolean pHasPopupMenu,
			String pPopupMenuId) {

		// The system object supplies only the accessibility flag, which decides how the title
		// attribute is built.
		ISystem pSystem = rm.getSystemObject();
		PrintWriter out = rm.getWriter();
		StringBuffer curBuf;

		if (pHasContent) {
			TagRenderer.writeBeginTag(out, "span");

			// A tabindex of 0 puts the span into the keyboard tab order, so the keydown handler
			// below can receive keys.
			String pVal = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", pVal, false);

			pVal = pId;
			// An empty id writes no id attribute, but the same id is still passed as the first
			// parameter of every event call.
			if (!"".equals(pVal)) {
				TagRenderer.writeAttribute(out, "id", pVal, false);
			}

			pVal = "PopupTrigger";
			TagRenderer.writeAttribute(out, "ct", pVal, false);

			// In accessibility mode the title is translated text. The tooltip is passed between
			// two translation keys as the second of three parameters, and the locale comes from
			// the render context.
			if (pSystem.getIs508()) {
				// Je nach Situation: Benutze pTooltip als Ausgangsbasis und
				// ergänze die Accessibility-Infos.
				// Use callback to translate string to accessibility text.
				curBuf = new StringBuffer();
				List pParams = new ArrayList();
				pParams.add("#SAPUR_POPUPTRG");
				pParams.add(pTooltip);
				pParams.add("#SAPUR_POPUPTRG_OPEN");
				curBuf.append(TagRenderer.translate("#SAPUR_POPUPTRG_WHL",
						pParams, rm.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", curBuf, false);
			} else {
				// Nutze das vom Applikationsentwickler als Tooltip uebergebene
				// Label.
				pVal = pTooltip;
				// In this branch the title attribute is written even when the tooltip is empty.
				TagRenderer.writeAttribute(out, "title", pVal, false);
			}

			if (pIsInteractive) {
				// Falls interaktiv, dann dokumentiere das auch über
				// entsprechende Hoover-Effekte, um
				// den Nutzer zum Klicken aufzufordern.
				curBuf = new StringBuffer();
				curBuf.append("urPopUpTrgWhl");
				TagRenderer.writeAttribute(out, "class", curBuf, false);

				boolean writeEventParams = true;
				// A non-blank custom hover script replaces the standard event call and is written
				// as it is, after trimming. If it ends with ";", it is taken as a complete
				// statement and the attribute is closed at once. Otherwise "(" is written and the
				// standard parameters and event end follow. For example, "myHover" becomes
				// onmouseover="myHover(" plus id, true, event, and the end.
				if (pControl instanceof IPopupTrigger
						&& ((IPopupTrigger) pControl)
						.getPOPUPTRIGGERHOVER().trim()
						.length() != 0) {
					out.write(" onmouseover=\""
							+ ((IPopupTrigger) pControl)
							.getPOPUPTRIGGERHOVER().trim());
					if (((IPopupTrigger) pControl)
							.getPOPUPTRIGGERHOVER().trim()
							.endsWith(";")) {
						// no parameters are needed
						writeEventParams = false;
						out.write("\"");
					} else {
						out.write("(");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onmouseover",
							ClientEvent.POPUPTRIGGERHOVER);
				}

				if (writeEventParams) {
					// The hover call receives the control id, a boolean (true for mouseover, false
					// for mouseout), and the browser event object.
					TagRenderer.writeEventParameter(out, pId, "",
							true);
					TagRenderer.writeEventParameter(out, true, false,
							false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// The flag must be reset here because the mouseover block may have cleared it.
				// Without the reset, mouseout would lose its parameters and closing.
				writeEventParams = true;
				if (pControl instanceof IPopupTrigger
						&& ((IPopupTrigger) pControl)
						.getPOPUPTRIGGERHOVER().trim()
						.length() != 0) {
					out.write(" onmouseout=\""
							+ ((IPopupTrigger) pControl)
							.getPOPUPTRIGGERHOVER().trim());
					if (((IPopupTrigger) pControl)
							.getPOPUPTRIGGERHOVER().trim()
							.endsWith(";")) {
						// no parameters are needed
						writeEventParams = false;
						out.write("\"");
					} else {
						out.write("(");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onmouseout",
							ClientEvent.POPUPTRIGGERHOVER);
				}

				if (writeEventParams) {
					TagRenderer.writeEventParameter(out, pId, "",
							true);
					TagRenderer.writeEventParameter(out, false, false,
							false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {
				// Falls nicht interaktiv, dann dokumentiere das auch in dem
				// sich keine Hoover-Effekte ergeben,
				// die den Nutzer zum Klicken auffordern.
				curBuf = new StringBuffer();
				// A non-interactive trigger gets the extra indicator class and no hover handlers
				// at all.
				curBuf.append("urPopUpTrgWhl urPopUpTrgInd");
				TagRenderer.writeAttribute(out, "class", curBuf, false);
			}

			// register event handlers
			boolean writeEventParams = true;
			// Click, keydown and contextmenu all use the same open-menu script or event. Their
			// parameters are the control id, the popup menu id, and the event object, in that
			// order.
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
					.trim().length() != 0) {
				out.write(" onclick=\""
						+ ((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				if (((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
						.trim().endsWith(";")) {
					// no parameters are needed
					writeEventParams = false;
					out.write("\"");
				} else {
					out.write("(");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}

			if (writeEventParams) {
				TagRenderer.writeEventParameter(out, pId, "",
						true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "",
						false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// This reset is needed for the same reason as the hover reset: the onclick block may
			// have cleared the flag.
			writeEventParams = true;
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
					.trim().length() != 0) {
				out.write(" onkeydown=\""
						+ ((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				if (((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
						.trim().endsWith(";")) {
					// no parameters are needed
					writeEventParams = false;
					out.write("\"");
				} else {
					out.write("(");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}

			if (writeEventParams) {
				TagRenderer.writeEventParameter(out, pId, "",
						true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "",
						false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			writeEventParams = true;
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
					.trim().length() != 0) {
				out.write(" oncontextmenu=\""
						+ ((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				if (((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
						.trim().endsWith(";")) {
					// no parameters are needed
					writeEventParams = false;
					out.write("\"");
				} else {
					out.write("(");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oncontextmenu",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}

			if (writeEventParams) {
				TagRenderer.writeEventParameter(out, pId, "",
						true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "",
						false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// This closes the span's start tag. Every attribute and handler must be written before
			// this point.
			TagRenderer.writeTagRightChar(out);

			// The content is rendered inside the span by the render manager. A null content leaves
			// the span empty even though pHasContent is true.
			if (pContent != null) {
				rm.render(pContent);
			}

			TagRenderer.writeEndTag(out, "span");

			// The script is written after the span's end tag, so the span with this id comes
			// before the create call in the output. The call's only parameter is the control id.
			TagRenderer.writeBeginTag(out, "script");
			TagRenderer.writeAttribute(out, "defer", "", false);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeFunctionCallBegin(out,
					ClientEvent.POPUPTRIGGERCREATE);
			TagRenderer.writeEventParameter(out,
					pId, "", true);
			TagRenderer.writeFunctionCallEnd(out);
			TagRenderer.writeEndTag(out, "script");

		} else {
			// Without content, the span carries no tabindex and no handlers. The handlers go on
			// the inner button instead, and no create script is written.
			TagRenderer.writeBeginTag(out, "span");

			String pVal = pId;
			if (!"".equals(pVal)) {
				TagRenderer.writeAttribute(out, "id", pVal, false);
			}

			pVal = "PopupTrigger";
			TagRenderer.writeAttribute(out, "ct", pVal, false);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "button");
			TagRenderer.writeAttribute(out, "type", "button", false);

			// The button id is derived from the control id. For example, "pt1" gives "pt1-btn". An
			// empty id gives just "-btn", which the check skips, so no button id is written.
			pVal = pId + "-btn";
			if (!"-btn".equals(pVal)) {
				TagRenderer.writeAttribute(out, "id", pVal, false);
			}

			curBuf = new StringBuffer();
			curBuf.append("urPopUpTrgBtn urPopUpTrgClick");
			TagRenderer.writeAttribute(out, "class", curBuf, false);

			if (pSystem.getIs508()) {
				// Je nach Situation: Benutze pTooltip als Ausgangsbasis und
				// ergänze die Accessibility-Infos.
				// Use callback to translate string to accessibility text.
				curBuf = new StringBuffer();
				List pParams = new ArrayList();
				pParams.add("#SAPUR_POPUPTRG");
				pParams.add(pTooltip);
				pParams.add("#SAPUR_POPUPTRG_OPEN");
				curBuf.append(TagRenderer.translate("#SAPUR_POPUPTRG_WHL",
						pParams, rm.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", curBuf, false);
			} else {
				// Nutze das vom Applikationsentwickler als Tooltip uebergebene
				// Label.
				pVal = pTooltip;
				// Unlike the content branch, an empty tooltip writes no title here.
				if (!"".equals(pVal)) {
					TagRenderer.writeAttribute(out, "title", pVal, false);
				}
			}

			// register event handlers
			boolean writeEventParams = true;
			// The button gets keydown, click and contextmenu handlers, in that order, with the
			// same parameters and the same ";" rule as above. No hover handlers are written in
			// this branch, whatever pIsInteractive holds.
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
					.trim().length() != 0) {
				out.write(" onkeydown=\""
						+ ((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				if (((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
						.trim().endsWith(";")) {
					// no parameters are needed
					writeEventParams = false;
					out.write("\"");
				} else {
					out.write("(");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}

			if (writeEventParams) {
				TagRenderer.writeEventParameter(out, pId, "",
						true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "",
						false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// The flag is reset again so that a custom script ending in ";" on keydown does not
			// suppress the parameters of the onclick call.
			writeEventParams = true;
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
					.trim().length() != 0) {
				out.write(" onclick=\""
						+ ((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				if (((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
						.trim().endsWith(";")) {
					// no parameters are needed
					writeEventParams = false;
					out.write("\"");
				} else {
					out.write("(");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}

			if (writeEventParams) {
				TagRenderer.writeEventParameter(out, pId, "",
						true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "",
						false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// The flag is reset a last time before contextmenu, for the same reason.
			writeEventParams = true;
			if (pControl instanceof IPopupTrigger
					&& ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
					.trim().length() != 0) {
				out.write(" oncontextmenu=\""
						+ ((IPopupTrigger) pControl)
						.getPOPUPTRIGGEROPENMENU().trim());
				if (((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
						.trim().endsWith(";")) {
					// no parameters are needed
					writeEventParams = false;
					out.write("\"");
				} else {
					out.write("(");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oncontextmenu",
						ClientEvent.POPUPTRIGGEROPENMENU);
			}

			if (writeEventParams) {
				TagRenderer.writeEventParameter(out, pId, "",
						true);
				TagRenderer.writeEventParameter(out, pPopupMenuId, "",
						false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// close the button tag
			TagRenderer.writeTagRightChar(out);
			// The button has no body, so its end tag follows right after the start tag is closed.
			// The span end tag comes last.
			TagRenderer.writeEndTag(out, "button");

			// close the span tag
			TagRenderer.writeEndTag(out, "span");
		}
	}
}
