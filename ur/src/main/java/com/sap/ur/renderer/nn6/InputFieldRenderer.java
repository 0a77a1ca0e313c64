/*
 * Renders an input-field control as HTML on the render manager's writer. render reads every
 * property from the control, optionally wraps the output in marker comments, and passes the values
 * to renderInputFieldFragment. That method picks one of three layouts: a hidden input, a span
 * wrapper, or a one-row table. For the two visible layouts it calls renderInputFieldFieldFragment
 * for the input element and renderInputFieldButtonFragment for the help button. All markup goes
 * through TagRenderer on one shared PrintWriter, so each tag's attributes must be written after
 * its begin tag and before writeTagRightChar closes the opening tag.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IInputField;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.InputFieldSize;
import com.sap.ur.enumerations.InputFieldType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer implementation of the Controls.InputField control. It renders like a standard HTML "text" input
 * element (i.e. &lt;input type="text"&gt;), together with a button which triggers a field help depending on the
 * property "FieldHelp".
 */
public class InputFieldRenderer extends AbstractRenderer
{
	public InputFieldRenderer()
	{
		super();
	}

	/**
	 * This method is called when a control needs to render itself. This means its HTML representation is created by
	 * calling methods from the provided render manager.
	 * 
	 * @param element Control that is rendered. The element can be handed over only if it implements the necessary
	 *            interface(s).
	 * @param manager Render manager which provides useful methods to create the HTML representation.
	 */
	public void render(IControl element, IRenderManager manager)
	{
		// The cast assumes the control implements IInputField; any other control fails here with a
		// ClassCastException before anything is written.
		IInputField pControl = (IInputField) element;
		PrintWriter out = manager.getWriter();
		// Keeps only the simple class name for the marker comment, e.g. "a.b.InputField" becomes
		// "InputField"; a class in the default package has no dot, so lastIndexOf returns -1 and
		// the whole name is kept.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		// When control marking is on, the output is bracketed by an opening and a closing marker
		// comment. The flag is read once so that both markers are written or neither is.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}
		// Every property is read from the control here and passed on as a separate argument, so
		// the fragment methods never read these properties back from the control.
		renderInputFieldFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getTooltip(),
				pControl.getValue(), pControl.getLength(), pControl.getMaxLength(), pControl.getInvalid(),
				pControl.getRequired(), pControl.getEnabled(), pControl.getReadonly(), pControl.getShowHelp(),
				pControl.getPasswordField(), pControl.getSize(), pControl.getType(), pControl.getFieldHelp(),
				pControl.getHidden(), pControl.getWidth(), pControl.getAlign(), pControl.getShowInputLength(),
				pControl.getTextDirection(), pControl.getVisibility(), pControl.getLabelText(),
				pControl.getHideFieldHelp(), pControl.getContainerWidthSet(), pControl.getUsedInSapTable());
		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders the complete InputField: a hidden input when hidden, a span wrapper for fixed widths, or a table
	 * layout when the width is 100% or the field is used in a SapTable.
	 */
	public void renderInputFieldFragment(IRenderManager manager, IControl pControl, String pId, String pName,
			String pTooltip, String pValue, int pLength, int pMaxLength, boolean pInvalid, boolean pRequired,
			boolean pEnabled, boolean pReadonly, boolean pShowHelp, boolean pPasswordField, InputFieldSize pSize,
			InputFieldType pType, InputFieldFieldHelp pFieldHelp, boolean pHidden, String pWidth,
			HorizontalAlign pAlign, boolean pShowInputLength, ForcedTextDirection pTextDirection,
			Visibility pVisibility, String pLabelText, boolean pHideFieldHelp, boolean pContainerWidthSet,
			boolean pUsedInSapTable)
	{
		// The system object supplies the right-to-left and advanced-alignment flags that steer
		// several choices below.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		String value = "";
		// Three layouts: a hidden field becomes a bare hidden input; a visible field whose width
		// is not "100%" and that is not flagged as used in a table gets a span wrapper; otherwise
		// it gets a full-width one-row table.
		if (pHidden)
		{
			TagRenderer.writeBeginTag(out, "input");
			TagRenderer.writeAttribute(out, "type", "hidden", encode);
			_style_collector = new StringBuffer();
			// Visibility.BLANK hides the element with a visibility:hidden style but keeps it in
			// the markup.
			if (pVisibility == Visibility.BLANK)
			{
				value = "hidden";
				_style_collector.append("visibility:").append(value).append(";");
			}
			value = pId;
			// An empty id writes no id attribute at all instead of an empty one.
			if (!"".equals(value))
			{
				TagRenderer.writeAttribute(out, "id", value, encode);
			}
			value = "InputField";
			TagRenderer.writeAttribute(out, "ct", value, encode);
			StringBuffer sb_value = new StringBuffer();
			// pName must not be null because equals is called on it. An empty name falls back to
			// the id, so the name attribute is always written, with encoding turned on.
			if (!pName.equals(""))
			{
				sb_value.append(pName);
			}
			else
			{
				sb_value.append(pId);
			}
			TagRenderer.writeAttribute(out, "name", sb_value, true);
			value = pValue;
			// Unlike the visible input, the hidden input writes a value attribute only when the
			// value is non-empty.
			if (!"".equals(value))
			{
				TagRenderer.writeAttribute(out, "value", value, true);
			}
			// The style attribute is written only if some rule was collected. It must come before
			// writeTagRightChar, which closes the opening tag.
			if (_style_collector.length() != 0)
			{
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "input");
		}
		else if (!pWidth.equals("100%") && !pUsedInSapTable)
		{
			TagRenderer.writeBeginTag(out, "span");
			_style_collector = new StringBuffer();
			if (pVisibility == Visibility.BLANK)
			{
				value = "hidden";
				_style_collector.append("visibility:").append(value).append(";");
			}
			// The wrapper id is pId plus "-r", e.g. "f1" gives "f1-r". An empty pId yields just
			// "-r", and in that case no id is written.
			value = pId + "-r";
			if (!"-r".equals(value))
			{
				TagRenderer.writeAttribute(out, "id", value, encode);
			}
			value = "urEdf2Whl";
			TagRenderer.writeAttribute(out, "class", value, encode);
			if (_style_collector.length() != 0)
			{
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			// The input element is written inside the wrapper span, before the button, so it comes
			// first in the markup.
			renderInputFieldFieldFragment(manager, pControl, pId, pName, pTooltip, pValue, pLength, pMaxLength,
					pInvalid, pRequired, pEnabled, pReadonly, pShowHelp, pPasswordField, pSize, pType, pFieldHelp,
					pHidden, pWidth, pAlign, pShowInputLength, pTextDirection, pLabelText, pHideFieldHelp);
			// The help button appears only when help is shown and the field is not a password
			// field. Otherwise, with advanced alignment, an empty span with class "urAr" is
			// written in its place.
			if (pShowHelp && !pPasswordField)
			{
				renderInputFieldButtonFragment(manager, pControl, pId, pTooltip, pInvalid, pEnabled, pReadonly,
						pFieldHelp, pHideFieldHelp);
			}
			else if (pSystem.getHasAdvancedAlignment())
			{
				TagRenderer.writeBeginTag(out, "span");
				value = "urAr";
				TagRenderer.writeAttribute(out, "class", value, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "span");
			}
			// Closes the wrapper span that was opened at the start of this branch.
			TagRenderer.writeEndTag(out, "span");
		}
		else
		{
			// Table layout: one row, with the input in its first cell and, if present, the button
			// in a second cell.
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			_style_collector = new StringBuffer();
			if (pVisibility == Visibility.BLANK)
			{
				value = "hidden";
				_style_collector.append("visibility:").append(value).append(";");
			}
			// Same id rule as the span wrapper: pId plus "-r", left out when pId is empty.
			value = pId + "-r";
			if (!"-r".equals(value))
			{
				TagRenderer.writeAttribute(out, "id", value, encode);
			}
			// The table always gets width:100% in its style, whatever pWidth says.
			value = "100%";
			_style_collector.append("width:").append(value).append(";");
			// The table class starts with "urEdf2WhlTbl" and adds state classes. Invalid counts
			// only when enabled, and read-only only when enabled; disabled alone adds its own
			// class. For example, disabled and invalid gives "urEdf2WhlTbl urEdf2WhlDsbl".
			StringBuffer sb_value = new StringBuffer();
			sb_value.append("urEdf2WhlTbl");
			if (pInvalid && pEnabled)
			{
				sb_value.append(" urEdf2WhlInv");
			}
			if (pEnabled && pReadonly)
			{
				sb_value.append(" urEdf2WhlRo");
			}
			if (!pEnabled)
			{
				sb_value.append(" urEdf2WhlDsbl");
			}
			TagRenderer.writeAttribute(out, "class", sb_value, encode);
			// When the container width is set, table-layout:fixed is added after the width rule in
			// the same style string.
			if (pContainerWidthSet)
			{
				value = "fixed";
				_style_collector.append("table-layout:").append(value).append(";");
			}
			if (_style_collector.length() != 0)
			{
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			renderInputFieldFieldFragment(manager, pControl, pId, pName, pTooltip, pValue, pLength, pMaxLength,
					pInvalid, pRequired, pEnabled, pReadonly, pShowHelp, pPasswordField, pSize, pType, pFieldHelp,
					pHidden, pWidth, pAlign, pShowInputLength, pTextDirection, pLabelText, pHideFieldHelp);
			TagRenderer.writeEndTag(out, "td");
			// The button cell is added under the same condition as in the span layout. There is no
			// "urAr" fallback here, so without help the table has just one cell.
			if (pShowHelp && !pPasswordField)
			{
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urEdf2BtnCnt", encode);
				TagRenderer.writeTagRightChar(out);
				renderInputFieldButtonFragment(manager, pControl, pId, pTooltip, pInvalid, pEnabled, pReadonly,
						pFieldHelp, pHideFieldHelp);
				TagRenderer.writeEndTag(out, "td");
			}
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "table");
		}
	}

	/**
	 * Renders the InputField control only (without the FieldHelp Button and without the cell containing these).
	 */
	public void renderInputFieldFieldFragment(IRenderManager manager, IControl pControl, String pId, String pName,
			String pTooltip, String pValue, int pLength, int pMaxLength, boolean pInvalid, boolean pRequired,
			boolean pEnabled, boolean pReadonly, boolean pShowHelp, boolean pPasswordField, InputFieldSize pSize,
			InputFieldType pType, InputFieldFieldHelp pFieldHelp, boolean pHidden, String pWidth,
			HorizontalAlign pAlign, boolean pShowInputLength, ForcedTextDirection pTextDirection, String pLabelText,
			boolean pHideFieldHelp)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		// Writes the opening input tag. Its attributes are written in order below, the collected
		// style is written last, and then the tag is closed.
		TagRenderer.writeBeginTag(out, "input");
		_style_collector = new StringBuffer();
		// A password field gets type "Password", any other field "Text". The same flag later also
		// sets the "tp" attribute to "PW".
		if (pPasswordField)
		{
			String value = "Password";
			TagRenderer.writeAttribute(out, "type", value, encode);
		}
		else
		{
			String value = "Text";
			TagRenderer.writeAttribute(out, "type", value, encode);
		}
		// A dir attribute is written only when the forced direction differs from the system
		// direction, e.g. forced LTR in an RTL system gives dir="ltr". A forced direction that
		// matches the system writes nothing.
		if (pTextDirection == ForcedTextDirection.LTR)
		{
			if (pSystem.getIsRTL())
			{
				String value = "ltr";
				TagRenderer.writeAttribute(out, "dir", value, encode);
			}
		}
		else if (pTextDirection == ForcedTextDirection.RTL)
		{
			if (!pSystem.getIsRTL())
			{
				String value = "rtl";
				TagRenderer.writeAttribute(out, "dir", value, encode);
			}
		}
		// ENDOFLINE aligns to the end of the text run. A forced direction decides first (LTR gives
		// right, RTL gives left); with no forced direction, an RTL system gives left and any other
		// gives right.
		if (pAlign == HorizontalAlign.ENDOFLINE)
		{
			if (pTextDirection == ForcedTextDirection.LTR)
			{
				String value = "right";
				_style_collector.append("text-align:").append(value).append(";");
			}
			else if (pTextDirection == ForcedTextDirection.RTL)
			{
				String value = "left";
				_style_collector.append("text-align:").append(value).append(";");
			}
			else if (pSystem.getIsRTL())
			{
				String value = "left";
				_style_collector.append("text-align:").append(value).append(";");
			}
			else
			{
				String value = "right";
				_style_collector.append("text-align:").append(value).append(";");
			}
		}
		else if (pAlign == HorizontalAlign.RIGHT)
		{
			if (pSystem.getIsRTL())
			{
				if (pTextDirection == ForcedTextDirection.LTR)
				{
					String value = "right";
					_style_collector.append("text-align:").append(value).append(";");
				}
			}
			else
			{
				String value = "right";
				_style_collector.append("text-align:").append(value).append(";");
			}
		}
		else if (pAlign == HorizontalAlign.CENTER)
		{
			String value = "center";
			_style_collector.append("text-align:").append(value).append(";");
		}
		else if (pAlign == HorizontalAlign.FORCEDLEFT)
		{
			if (pSystem.getIsRTL())
			{
				String value = "left";
				_style_collector.append("text-align:").append(value).append(";");
			}
			else if (pTextDirection == ForcedTextDirection.RTL)
			{
				String value = "left";
				_style_collector.append("text-align:").append(value).append(";");
			}
		}
		// A non-empty width is copied into the style as is, units included. The text-align rule,
		// if any, comes before it in the style string.
		if (!"".equals(pWidth))
		{
			_style_collector.append("width:").append(pWidth).append(";");
		}
		// The input class always starts with "urEdf2TxtEnbl", even when disabled. Invalid is added
		// only when enabled and not read-only, so for example enabled, read-only and invalid gives
		// "urEdf2TxtEnbl urEdf2TxtRo".
		StringBuffer classNames = new StringBuffer();
		classNames.append("urEdf2TxtEnbl");
		if (pInvalid && pEnabled && !pReadonly)
		{
			classNames.append(" urEdf2TxtInv");
		}
		if (pEnabled && pReadonly)
		{
			classNames.append(" urEdf2TxtRo");
		}
		if (!pEnabled)
		{
			classNames.append(" urEdf2TxtDsbl");
		}
		if (pSystem.getHasAdvancedAlignment())
		{
			classNames.append(" urV");
		}
		TagRenderer.writeAttribute(out, "class", classNames, encode);
		// Browser autocomplete is always turned off for this input.
		String value = "off";
		TagRenderer.writeAttribute(out, "autocomplete", value, encode);
		// A length of 20 writes no size attribute; any other value is written, e.g. 30 gives
		// size="30", and so does 0.
		value = String.valueOf(pLength);
		if (!String.valueOf(20).equals(value))
		{
			TagRenderer.writeAttribute(out, "size", value, encode);
		}
		// A maximum length of 0 writes no maxlength attribute; any other value, negatives
		// included, is written as is.
		value = String.valueOf(pMaxLength);
		if (!String.valueOf(0).equals(value))
		{
			TagRenderer.writeAttribute(out, "maxlength", value, encode);
		}
		// showlength is always written, as the string "true" or "false".
		value = String.valueOf(pShowInputLength);
		TagRenderer.writeAttribute(out, "showlength", value, encode);
		value = pId;
		if (!"".equals(value))
		{
			TagRenderer.writeAttribute(out, "id", value, encode);
		}
		value = "InputField";
		TagRenderer.writeAttribute(out, "ct", value, encode);
		StringBuffer sb_value = new StringBuffer();
		// Same name rule as the hidden input: an empty name falls back to the id, and pName must
		// not be null.
		if (!pName.equals(""))
		{
			sb_value.append(pName);
		}
		else
		{
			sb_value.append(pId);
		}
		TagRenderer.writeAttribute(out, "name", sb_value, true);
		// Builds the "st" attribute from single letters in a fixed order: i for invalid, m for
		// required, d for disabled, r for read-only. For example, required and read-only gives
		// "mr", and no flags gives an empty value.
		sb_value = new StringBuffer();
		if (pInvalid)
		{
			sb_value.append("i");
		}
		if (pRequired)
		{
			sb_value.append("m");
		}
		if (!pEnabled)
		{
			sb_value.append("d");
		}
		if (pReadonly)
		{
			sb_value.append("r");
		}
		TagRenderer.writeAttribute(out, "st", sb_value, encode);
		if (pPasswordField)
		{
			value = "PW";
			TagRenderer.writeAttribute(out, "tp", value, encode);
		}
		else
		{
			// For non-password fields, "tp" is the String.valueOf form of pType; a null type would
			// write the text "null".
			value = String.valueOf(pType);
			TagRenderer.writeAttribute(out, "tp", value, encode);
		}
		// Only when getIs508 is set are the label, the tooltip copy and the f4 marker written. The
		// f4 marker also needs help to be shown with the F4LOOKUP field help.
		if (pSystem.getIs508())
		{
			value = pLabelText;
			if (!"".equals(value))
			{
				TagRenderer.writeAttribute(out, "lbl", value, true);
			}
			value = pTooltip;
			if (!"".equals(value))
			{
				TagRenderer.writeAttribute(out, "tt", value, true);
			}
			if (pShowHelp)
			{
				if (pFieldHelp == InputFieldFieldHelp.F4LOOKUP)
				{
					value = String.valueOf(true);
					TagRenderer.writeAttribute(out, "f4", value, encode);
				}
			}
		}
		// A disabled field is made read-only in the markup. When getIs508 is not set it is also
		// taken out of the tab order with tabindex -1 and ti -1. An enabled read-only field only
		// gets the readonly attribute.
		if (!pEnabled)
		{
			value = "";
			TagRenderer.writeAttribute(out, "readonly", value, encode);
			if (!pSystem.getIs508())
			{
				value = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "tabindex", value, encode);
				value = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "ti", value, encode);
			}
		}
		else if (pReadonly)
		{
			value = "";
			TagRenderer.writeAttribute(out, "readonly", value, encode);
		}
		// The title is written only for a non-empty tooltip, with encoding turned on.
		value = pTooltip;
		if (!"".equals(value))
		{
			TagRenderer.writeAttribute(out, "title", value, true);
		}
		value = pValue;
		// The value attribute is always written here, even when empty, unlike in the hidden-input
		// branch.
		TagRenderer.writeAttribute(out, "value", value, true);
		// Each event handler below follows the same pattern. If the control has its own non-empty
		// handler text, that text (trimmed) opens the attribute. If the text ends with ";", the
		// closing quote is written and no parameters follow. Otherwise "(" is written, so the id
		// and event parameters become the call's arguments and writeEventEnd closes it. Without
		// its own handler text, the standard client event is used with the same parameters.
		boolean bAddEventParameter = true;
		// For example, change handler text "check" gives onchange="check( followed by the
		// parameters, while "check();" gives onchange="check();" with no parameters.
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDCHANGE().trim().length() != 0)
		{
			out.write(" onchange=\"" + ((IInputField) pControl).getINPUTFIELDCHANGE().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDCHANGE().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onchange", ClientEvent.INPUTFIELDCHANGE);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		// The flag is reset before each handler, so one handler's choice never carries over to the
		// next.
		bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDBLUR().trim().length() != 0)
		{
			out.write(" onblur=\"" + ((IInputField) pControl).getINPUTFIELDBLUR().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDBLUR().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onblur", ClientEvent.INPUTFIELDBLUR);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim().length() != 0)
		{
			out.write(" onkeydown=\"" + ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDKEYDOWN().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.INPUTFIELDKEYDOWN);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDKEYPRESS().trim().length() != 0)
		{
			out.write(" onkeypress=\"" + ((IInputField) pControl).getINPUTFIELDKEYPRESS().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDKEYPRESS().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.INPUTFIELDKEYPRESS);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDKEYUP().trim().length() != 0)
		{
			out.write(" onkeyup=\"" + ((IInputField) pControl).getINPUTFIELDKEYUP().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDKEYUP().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.INPUTFIELDKEYUP);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDFOCUS().trim().length() != 0)
		{
			out.write(" onfocus=\"" + ((IInputField) pControl).getINPUTFIELDFOCUS().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDFOCUS().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.INPUTFIELDFOCUS);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDSELECTSTART().trim().length() != 0)
		{
			out.write(" onselectstart=\"" + ((IInputField) pControl).getINPUTFIELDSELECTSTART().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDSELECTSTART().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.INPUTFIELDSELECTSTART);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		// The mouse-up handler is the only one that writes no id or event parameters: when
		// parameters would be added, writeEventEnd is called right after the handler text or the
		// begin of the standard event.
		bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDMOUSEUP().trim().length() != 0)
		{
			out.write(" onmouseup=\"" + ((IInputField) pControl).getINPUTFIELDMOUSEUP().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDMOUSEUP().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.INPUTFIELDMOUSEUP);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventEnd(out);
		}
		bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDDBLCLICK().trim().length() != 0)
		{
			out.write(" ondblclick=\"" + ((IInputField) pControl).getINPUTFIELDDBLCLICK().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDDBLCLICK().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "ondblclick", ClientEvent.INPUTFIELDDBLCLICK);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		// The style goes after all event attributes and must come before writeTagRightChar.
		if (_style_collector.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "input");
	}

	/**
	 * Renders the 'InputField button' control only.
	 */
	public void renderInputFieldButtonFragment(IRenderManager manager, IControl pControl, String pId, String pTooltip,
			boolean pInvalid, boolean pEnabled, boolean pReadonly, InputFieldFieldHelp pFieldHelp,
			boolean pHideFieldHelp)
	{
		// Writes a span holding the help button. The span class shows whether the button is
		// active, the button class names the kind of help, and two handlers are attached: a click
		// and a key-down.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		TagRenderer.writeBeginTag(out, "span");
		String value = "";
		// The background span is active only when the field is enabled and not read-only. Any
		// other combination gets the disabled background class.
		if (pEnabled && !pReadonly)
		{
			value = "urEdf2BtnBg";
			TagRenderer.writeAttribute(out, "class", value, encode);
		}
		else
		{
			value = "urEdf2BtnBgDsbl";
			TagRenderer.writeAttribute(out, "class", value, encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "button");
		_style_collector = new StringBuffer();
		// The button id is pId plus "-btn", e.g. "f1-btn". It is left out when pId is empty.
		value = pId + "-btn";
		if (!"-btn".equals(value))
		{
			TagRenderer.writeAttribute(out, "id", value, encode);
		}
		value = "button";
		TagRenderer.writeAttribute(out, "type", value, encode);
		// With hidden field help, the button stays in the markup but gets an absolute position
		// with a top offset of -900 in its style.
		if (pHideFieldHelp)
		{
			value = "absolute";
			_style_collector.append("position:").append(value).append(";");
			value = String.valueOf(-900);
			_style_collector.append("top:").append(value).append(";");
		}
		// The button is always out of the tab order, whatever the field's state.
		value = String.valueOf(-1);
		TagRenderer.writeAttribute(out, "tabindex", value, encode);
		value = String.valueOf(-1);
		TagRenderer.writeAttribute(out, "ti", value, encode);
		StringBuffer sb_value = new StringBuffer();
		// The button class joins the kind of help and the disabled state without spaces. For
		// example, CALENDAR on a read-only field gives "urEdf2HlpDateDsbl". A field-help value
		// other than the three handled here gives plain "urEdf2Hlp".
		sb_value.append("urEdf2Hlp");
		if (pFieldHelp == InputFieldFieldHelp.CALENDAR)
		{
			sb_value.append("Date");
		}
		else if (pFieldHelp == InputFieldFieldHelp.F4LOOKUP)
		{
			sb_value.append("F4");
		}
		else if (pFieldHelp == InputFieldFieldHelp.CALCULATOR)
		{
			sb_value.append("Calc");
		}
		if (pReadonly || !pEnabled)
		{
			sb_value.append("Dsbl");
		}
		if (pSystem.getHasAdvancedAlignment())
		{
			sb_value.append(" urV");
		}
		TagRenderer.writeAttribute(out, "class", sb_value, encode);
		// The click handler uses the same custom-or-standard pattern as the input's handlers, with
		// the field-help click text and event.
		boolean bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDFIELDHELPCLICK().trim().length() != 0)
		{
			out.write(" onclick=\"" + ((IInputField) pControl).getINPUTFIELDFIELDHELPCLICK().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDFIELDHELPCLICK().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.INPUTFIELDFIELDHELPCLICK);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		// The key-down handler uses the same key-down handler text as the input element, so both
		// elements share one key-down behavior.
		bAddEventParameter = true;
		if (pControl instanceof IInputField && ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim().length() != 0)
		{
			out.write(" onkeydown=\"" + ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim());
			bAddEventParameter = !((IInputField) pControl).getINPUTFIELDKEYDOWN().trim().endsWith(";");
			if (bAddEventParameter == true)
				out.write("(");
			else
				out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.INPUTFIELDKEYDOWN);
		}
		if (bAddEventParameter == true)
		{
			TagRenderer.writeEventParameter(out, pId, "", true); // Id
			TagRenderer.writeEventParameter(out, "event", false); // Event object
			TagRenderer.writeEventEnd(out);
		}
		// The style attribute is written only when the button is hidden. It must be written before
		// the opening button tag is closed.
		if (_style_collector.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "button");
		// Closes the button and then the background span, in the reverse of the order they were
		// opened.
		TagRenderer.writeEndTag(out, "span");
	}

} // end of InputFieldRenderer
