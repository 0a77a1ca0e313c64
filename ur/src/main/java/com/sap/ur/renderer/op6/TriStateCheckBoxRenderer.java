/*
 * Renders a tri-state checkbox control as HTML, written straight to the render manager's writer.
 * render casts the element, optionally brackets the output with control-marking HTML comments, and
 * passes every property positionally to renderTriStateCheckBoxFragment. That method either emits
 * the control markup alone (when the text is a title) or wraps it in a one-row table whose second
 * cell renders the label content through the manager. renderTriStateCheckBoxCtrlFragment writes an
 * outer span holding a button input, a state image and a label. One state value drives the input's
 * state attribute, the image class and the accessible label title, and click and keydown handlers
 * come either from the control's own script string or from the standard TRISTATECHECKBOXCLICK
 * event.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITriStateCheckBox;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TriStateCheckBoxState;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * TriStateCheckBoxRenderer - Renderer
 */
@SuppressWarnings("unchecked")
public class TriStateCheckBoxRenderer extends AbstractRenderer {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void render(IControl element, IRenderManager manager) {
		// The cast requires an ITriStateCheckBox; any other control type fails here with a
		// ClassCastException before anything is written.
		ITriStateCheckBox pControl = (ITriStateCheckBox) element;

		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps only the simple class name for the marking comment, e.g. "a.b.TriStateCheckBox"
		// gives "TriStateCheckBox"; with no dot, lastIndexOf returns -1 and the whole name is
		// kept.
		name = name.substring(name.lastIndexOf('.') + 1);

		// The flag is read once so the opening and closing marker comments are always written as a
		// pair or not at all.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		// Arguments are positional and several share the String type (name, text, tooltip, value),
		// so reordering these getters would silently swap attributes rather than fail to compile.
		this.renderTriStateCheckBoxFragment(manager, pControl, // pControl
		pControl.getId(), // pId
		pControl.getName(), // pName
		pControl.getState(), //pState
		pControl.getEnabled(), // pEnabled
		pControl.getReadonly(), // pReadonly
		pControl.getText(), //pText
		pControl.getIsTextTitle(), //pIsTextTitle
		pControl.getLabelContent(), //pLabelContent
		pControl.getTooltip(), // pTooltip
		pControl.getInvalid(), // pInvalid
		pControl.getValue(), // pValue
		pControl.getTextDirection(), // pTextDirection
		pControl.getVisibility() // pVisibility
		);

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders the triStateCheckBox; optional surrounding table and labels.
	 */
	public void renderTriStateCheckBoxFragment(IRenderManager manager, IControl pControl, // pControl - for finding out on which control this event is called
	String pId, // pId - Id of the Control
	String pName, // pName - Name of the Control
	TriStateCheckBoxState pState, // pState
	boolean pEnabled, // pEnabled
	boolean pReadonly, // pReadonly
	String pText, // pText
	boolean pIsTextTitle, // pIsTextTitle
	IControl pLabelContent, //pLabelContent
	String pTooltip, // pTooltip
	boolean pInvalid, // pInvalid
	String pValue, // pValue - Value of the Control
	ForcedTextDirection pTextDirection, // pTextDirection
	Visibility pVisibility // pVisibility
	) {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;
		// When the text serves as a title, no table or label-content cell is produced; only the
		// control markup is written.
		if (pIsTextTitle) {
			this.renderTriStateCheckBoxCtrlFragment(manager, pControl, //pControl
			pId, // pId
			pName, // pName
			pState, // pState
			pEnabled, // pEnabled
			pReadonly, // pReadonly
			pText, // pText
			pIsTextTitle, // pIsTextTitle
			pLabelContent, //pLabelContent
			pTooltip, // pTooltip
			pInvalid, // pInvalid
			pValue, // pValue
			pTextDirection, // pTextDirection
			pVisibility // pVisibility
			);
		} else {
			/*<table>*/
			TagRenderer.writeBeginTag(out, "table");
			// Zero padding, spacing and border keep the table from adding visible space around the
			// checkbox and its label cell.
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);
			_style_collector = new StringBuffer();
			// BLANK visibility hides the table with CSS visibility:hidden, which keeps its layout
			// space; other visibility values add no style.
			if (pVisibility == Visibility.BLANK) {
				String x = "hidden";
				_style_collector.append("visibility:").append(x).append(";"); //$NON-NLS-1$
			}
			String x = pId + "-r";
			// The id attribute is skipped only when pId is the empty string, because "" + "-r"
			// equals "-r"; a null pId still yields the id "null-r".
			if (!"-r".equals(x)) {
				TagRenderer.writeAttribute(out, "id", x, encode);
			}
			// The style attribute is written only if some rule was collected, so visible tables
			// carry no empty style.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			/*<tr>*/
			TagRenderer.writeBeginTag(out, "tr");

			TagRenderer.writeTagRightChar(out);
			/*<td>*/
			TagRenderer.writeBeginTag(out, "td");
			// Top alignment keeps the checkbox level with the first line of the label cell when
			// that cell grows taller.
			String valign = "top";
			TagRenderer.writeAttribute(out, "valign", valign, encode);
			TagRenderer.writeTagRightChar(out);
			this.renderTriStateCheckBoxCtrlFragment(manager, pControl, //pControl
			pId, // pId
			pName, // pName
			pState, // pState
			pEnabled, // pEnabled
			pReadonly, // pReadonly
			pText, // pText
			pIsTextTitle, // pIsTextTitle
			pLabelContent, //pLabelContent
			pTooltip, // pTooltip
			pInvalid, // pInvalid
			pValue, // pValue
			pTextDirection, // pTextDirection
			pVisibility // pVisibility
			);
			/*</td>*/
			TagRenderer.writeEndTag(out, "td");
			/*<td>*/
			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeTagRightChar(out);
			/*<span>*/
			TagRenderer.writeBeginTag(out, "span");
			String classdef = "urFontStd";
			TagRenderer.writeAttribute(out, "class", classdef, encode);
			TagRenderer.writeTagRightChar(out);
			// Nested label content is rendered by the manager into this span; when it is null the
			// cell holds only the trailing space.
			if ((pLabelContent != null)) {
				manager.render(pLabelContent);
			}
			TagRenderer.writeSpace(out);
			/*</span>*/
			TagRenderer.writeEndTag(out, "span");
			/*</td>*/
			TagRenderer.writeEndTag(out, "td");
			/*</tr>*/
			TagRenderer.writeEndTag(out, "tr");
			/*</table>*/
			TagRenderer.writeEndTag(out, "table");

		}

	}

	/**
	 * Renders the actual triStateCheckBox markup.
	 */
	public void renderTriStateCheckBoxCtrlFragment(IRenderManager manager, IControl pControl, // pControl - for finding out on which control this event is called
	String pId, // pId - Id of the Control
	String pName, // pName - Name of the Control
	TriStateCheckBoxState pState, // pState
	boolean pEnabled, // pEnabled
	boolean pReadonly, // pReadonly
	String pText, // pText
	boolean pIsTextTitle, // pIsTextTitle
	IControl pLabelContent, //pLabelContent
	String pTooltip, // pTooltip
	boolean pInvalid, // pInvalid
	String pValue, // pValue
	ForcedTextDirection pTextDirection, // pTextDirection
	Visibility pVisibility // pVisibility
	) {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;

		/*<span>*/
		TagRenderer.writeBeginTag(out, "span");
		// The outer span wraps the input, image and label; it gets the same "-r" id and visibility
		// rules as the table above.
		String classdef = "urTriCbgWhl";
		TagRenderer.writeAttribute(out, "class", classdef, encode);
		_style_collector = new StringBuffer();
		if (pVisibility == Visibility.BLANK) {
			String x = "hidden";
			_style_collector.append("visibility:").append(x).append(";"); //$NON-NLS-1$
		}
		String x = pId + "-r";
		if (!"-r".equals(x)) {
			TagRenderer.writeAttribute(out, "id", x, encode);
		}
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		/*<input>*/
		TagRenderer.writeBeginTag(out, "input");
		classdef = "urTriCbgCbx";
		TagRenderer.writeAttribute(out, "class", classdef, encode);
		// A button-type input takes no part in form submission; the state is shown by the image
		// and carried in the state attribute.
		String type = "button";
		TagRenderer.writeAttribute(out, "type", type, encode);
		/*<name>*/
		String value = pName;
		// Name, id and value attributes are omitted only when their value equals the empty string.
		if (!"".equals(value)) {
			TagRenderer.writeAttribute(out, "name", value, encode);
		}
		/*<id>*/
		value = pId;
		if (!"".equals(value)) {
			TagRenderer.writeAttribute(out, "id", value, encode);
		}
		String ctValue = "TriStateCheckBox";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);
		String hideFocus = String.valueOf(true);
		TagRenderer.writeAttribute(out, "hidefocus", hideFocus, encode);
		StringBuffer stateValue = new StringBuffer();
		// Maps the state to a suffix: CHECKED gives "On", UNCHECKED "Off", INDETERMINATE "Ind";
		// any other value, null included, leaves the buffer empty and an empty state attribute is
		// still written.
		if (pState == TriStateCheckBoxState.CHECKED) {
			stateValue.append("On");
		} else if (pState == TriStateCheckBoxState.UNCHECKED) {
			stateValue.append("Off");
		} else if (pState == TriStateCheckBoxState.INDETERMINATE) {
			stateValue.append("Ind");
		}
		TagRenderer.writeAttribute(out, "state", stateValue, encode);
		// The input is taken out of the tab order (-1); the label later gets tabindex 0, so
		// keyboard focus lands on the label.
		String tabIndex = String.valueOf(-1);
		TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
		String ti = String.valueOf(-1);
		TagRenderer.writeAttribute(out, "ti", ti, encode);
		/*<title>*/
		if (pEnabled && !pReadonly) {
			value = pTooltip;
			if (!"".equals(value)) {
				TagRenderer.writeAttribute(out, "title", value, encode);

			}
		} else {
			String disabled = "";
			TagRenderer.writeAttribute(out, "disabled", disabled, encode);
		}
		/*<value>*/
		value = pValue;
		if (!"".equals(value)) {
			TagRenderer.writeAttribute(out, "value", value, encode);
		}

		// parameters are written unless a custom handler already ends with ';'
		boolean gotClientEvent34 = true;
		// If the control's trimmed click script is non-empty, it is written raw as the start of
		// onclick. A script without a trailing ';' gets "(" so the id and event parameters below
		// complete a call, e.g. "handler" becomes onclick="handler(…". A script ending in ';' is
		// closed at once with a quote and receives no parameters. An empty script falls back to
		// the standard client event.
		if ((pControl instanceof ITriStateCheckBox)) {
			if (((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0) {
				out.write(" onclick=\"" + ((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim());

				gotClientEvent34 = !((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
				if (gotClientEvent34) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRISTATECHECKBOXCLICK);
			}
		} else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRISTATECHECKBOXCLICK);
		}
		if (gotClientEvent34) {
			TagRenderer.writeEventParameter(out, pId, "", true); //$NON-NLS-1$
			TagRenderer.writeEventParameter(out, "event", false); //$NON-NLS-1$
			TagRenderer.writeEventEnd(out);
		}
		// The keydown handler on the input repeats the click logic with its own flag, so the two
		// handlers never share the result of the ';' test.
		boolean gotClientEvent = true;
		if ((pControl instanceof ITriStateCheckBox)) {
			if (((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim());

				gotClientEvent = !((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
				if (gotClientEvent) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);
		}
		if (gotClientEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true); //$NON-NLS-1$
			TagRenderer.writeEventParameter(out, "event", false); //$NON-NLS-1$
			TagRenderer.writeEventEnd(out);
		}
		TagRenderer.writeTagRightChar(out);
		/*</input>*/
		TagRenderer.writeEndTag(out, "input");
		/*<img>*/
		TagRenderer.writeBeginTag(out, "img");
		// The flag must be reset to true before reuse, since the previous block may have left it
		// false; the image gets only an onclick handler.
		gotClientEvent = true;
		if ((pControl instanceof ITriStateCheckBox)) {
			if (((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0) {
				out.write(" onclick=\"" + ((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim());

				gotClientEvent = !((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
				if (gotClientEvent) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRISTATECHECKBOXCLICK);
			}
		} else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRISTATECHECKBOXCLICK);
		}
		if (gotClientEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true); //$NON-NLS-1$
			TagRenderer.writeEventParameter(out, "event", false); //$NON-NLS-1$
			TagRenderer.writeEventEnd(out);
		}
		/*<src>*/
		value = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", value, encode);
		// The class is built from the state suffix plus "Dsbl" when disabled or read-only, e.g.
		// CHECKED and read-only gives "urTriCbgImgOnDsbl", and an enabled INDETERMINATE box gives
		// "urTriCbgImgInd".
		StringBuffer classValue = new StringBuffer();
		classValue.append("urTriCbgImg");
		if (pState == TriStateCheckBoxState.CHECKED) {
			classValue.append("On");
		} else if (pState == TriStateCheckBoxState.UNCHECKED) {
			classValue.append("Off");
		} else if (pState == TriStateCheckBoxState.INDETERMINATE) {
			classValue.append("Ind");
		}
		if (!pEnabled || pReadonly) {
			classValue.append("Dsbl");
		}
		/*<class>*/
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		/*<id>*/
		value = pId + "-img";
		// Suffixed ids ("-img", "-lbl") are skipped only for an empty pId, by the same rule as
		// "-r".
		if (!"-img".equals(value)) {
			TagRenderer.writeAttribute(out, "id", value, encode);
		}
		TagRenderer.writeTagRightChar(out);
		/*</img>*/
		TagRenderer.writeEndTag(out, "img");
		/*<label>*/
		TagRenderer.writeBeginTag(out, "label");
		/*<id>*/
		value = pId + "-lbl";
		if (!"-lbl".equals(value)) {
			TagRenderer.writeAttribute(out, "id", value, encode);
		}
		/*<for>*/
		value = pId;
		// The for attribute ties the label to the input's id, so clicking the label activates the
		// input.
		if (!"".equals(value)) {
			TagRenderer.writeAttribute(out, "for", value, encode);
		}
		String unselectable = "on";
		TagRenderer.writeAttribute(out, "unselectable", unselectable, encode);

		// Label class examples: disabled or read-only gives "urLblDsblBar urV"; enabled and
		// invalid gives "urLblStdInvBar urV"; enabled and valid gives "urLblStdBar urV". The
		// invalid flag has no effect on a disabled or read-only box.
		classValue = new StringBuffer();
		classValue.append("urLbl");
		if (!pEnabled || pReadonly) {
			classValue.append("Dsbl");
		} else {
			classValue.append("Std");
			if (pInvalid) {
				classValue.append("Inv");
			}
		}
		classValue.append("Bar");
		classValue.append(" urV");
		/*<class>*/
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		/*<title>*/
		if (!pEnabled) {
			if (pSystem.getIs508()) {
				if (pState == TriStateCheckBoxState.CHECKED) {
					StringBuffer buffer = new StringBuffer();
					List temp = new ArrayList();
					temp.add(pText);
					temp.add("#SAPUR_TRISTATECB_CHECKED");
					temp.add("#SAPUR_DISABLED");
					temp.add("#SAPUR_TRISTATECB");
					buffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", temp, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", buffer, encode);
				} else if (pState == TriStateCheckBoxState.UNCHECKED) {
					StringBuffer buffer = new StringBuffer();
					List temp = new ArrayList();
					temp.add(pText);
					temp.add("#SAPUR_TRISTATECB_NOTCHECKED");
					temp.add("#SAPUR_DISABLED");
					temp.add("#SAPUR_TRISTATECB");
					buffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", temp, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", buffer, encode);
				} else if (pState == TriStateCheckBoxState.INDETERMINATE) {
					StringBuffer buffer = new StringBuffer();
					List temp = new ArrayList();
					temp.add(pText);
					temp.add("#SAPUR_TRISTATECB_INDETERMINATE");
					temp.add("#SAPUR_DISABLED");
					temp.add("#SAPUR_TRISTATECB");
					buffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", temp, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", buffer, encode);
				}
			} else {
				value = pTooltip;
				if (!"".equals(value)) {
					TagRenderer.writeAttribute(out, "title", value, encode);
				}
			}
		} else if (pReadonly) {
			// The read-only branch mirrors the disabled branch, with the read-only key in the
			// third argument slot.
			if (pSystem.getIs508()) {
				if (pState == TriStateCheckBoxState.CHECKED) {

					StringBuffer buffer = new StringBuffer();
					List temp = new ArrayList();
					temp.add(pText);
					temp.add("#SAPUR_TRISTATECB_CHECKED");
					temp.add("#SAPUR_READONLY");
					temp.add("#SAPUR_TRISTATECB");
					buffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", temp, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", buffer, encode);
				} else if (pState == TriStateCheckBoxState.UNCHECKED) {
					StringBuffer buffer = new StringBuffer();
					List temp = new ArrayList();
					temp.add(pText);
					temp.add("#SAPUR_TRISTATECB_NOTCHECKED");
					temp.add("#SAPUR_READONLY");
					temp.add("#SAPUR_TRISTATECB");
					buffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", temp, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", buffer, encode);
				} else if (pState == TriStateCheckBoxState.INDETERMINATE) {
					StringBuffer buffer = new StringBuffer();
					List temp = new ArrayList();
					temp.add(pText);
					temp.add("#SAPUR_TRISTATECB_INDETERMINATE");
					temp.add("#SAPUR_READONLY");
					temp.add("#SAPUR_TRISTATECB");
					buffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", temp, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", buffer, encode);
				}
			} else {
				value = pTooltip;
				if (!"".equals(value)) {
					TagRenderer.writeAttribute(out, "title", value, encode);
				}
			}
		} else {
			// An enabled, editable box uses the enabled key. The input above already carries the
			// tooltip in this case, so with the flag off both input and label show the same title.
			if (pSystem.getIs508()) {
				if (pState == TriStateCheckBoxState.CHECKED) {
					StringBuffer buffer = new StringBuffer();
					List temp = new ArrayList();
					temp.add(pText);
					temp.add("#SAPUR_TRISTATECB_CHECKED");
					temp.add("#SAPUR_ENABLED");
					temp.add("#SAPUR_TRISTATECB");
					buffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", temp, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", buffer, encode);

				} else if (pState == TriStateCheckBoxState.UNCHECKED) {
					StringBuffer buffer = new StringBuffer();
					List temp = new ArrayList();
					temp.add(pText);
					temp.add("#SAPUR_TRISTATECB_NOTCHECKED");
					temp.add("#SAPUR_ENABLED");
					temp.add("#SAPUR_TRISTATECB");
					buffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", temp, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", buffer, encode);
				} else if (pState == TriStateCheckBoxState.INDETERMINATE) {
					StringBuffer buffer = new StringBuffer();
					List temp = new ArrayList();
					temp.add(pText);
					temp.add("#SAPUR_TRISTATECB_INDETERMINATE");
					temp.add("#SAPUR_ENABLED");
					temp.add("#SAPUR_TRISTATECB");
					buffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", temp, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", buffer, encode);
				}
			} else {
				value = pTooltip;
				if (!"".equals(value)) {
					TagRenderer.writeAttribute(out, "title", value, encode);
				}
			}
		}
		// Tabindex 0 makes the label the element reached by tabbing, complementing the input's -1.
		String tabIndexZero = String.valueOf(0);
		TagRenderer.writeAttribute(out, "tabindex", tabIndexZero, encode);
		String tiZero = String.valueOf(0);
		TagRenderer.writeAttribute(out, "ti", tiZero, encode);
		// The label also gets a keydown handler built by the same custom-script-or-standard-event
		// logic, so keyboard activation works from the focused label.
		gotClientEvent = true;
		if ((pControl instanceof ITriStateCheckBox)) {
			if (((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim());

				gotClientEvent = !((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
				if (gotClientEvent) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);
		}
		if (gotClientEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true); //$NON-NLS-1$
			TagRenderer.writeEventParameter(out, "event", false); //$NON-NLS-1$
			TagRenderer.writeEventEnd(out);
		}
		TagRenderer.writeTagRightChar(out);
		// pText must be non-null here, since equals is called on it; a non-empty text is preceded
		// by a space that separates it from the image.
		if (!pText.equals("")) {
			TagRenderer.writeSpace(out);
		}
		// The text is rendered inside the label with its forced text direction, before the label
		// and the outer span are closed; the input and image were already closed above.
		UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
		pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);
		/*</label>*/
		TagRenderer.writeEndTag(out, "label");
		/*</span>*/
		TagRenderer.writeEndTag(out, "span");
	}

}
