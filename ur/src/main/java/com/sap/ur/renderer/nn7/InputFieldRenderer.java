/*
 * Renders an input field control as HTML text written straight to the render manager's writer.
 * render reads every property from the IInputField and can wrap the output in marker comments. It
 * passes the properties to renderInputFieldFragment, which picks one of three layouts: a hidden
 * input, a span wrapper, or a one-row table. The span and table layouts call
 * renderInputFieldFieldFragment for the text input and may call renderInputFieldButtonFragment for
 * a help button. Every method writes to the same PrintWriter with no buffering, so the order of
 * calls fixes how the tags nest. For each event, a handler script taken from the control is used
 * in place of the default client event.
 */
package com.sap.ur.renderer.nn7;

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
 * This renderer uses "real" HTML input fields, styled by CSS classes of the
 * theme.
 * 
 */
public class InputFieldRenderer extends AbstractRenderer {

	/**
	 * Renders the input field, wrapped in control markers if enabled.
	 */
	public void render(IControl element, IRenderManager manager) {
		// cast the control to IInputField
		IInputField pControl = (IInputField) element;
		// Each fragment method gets this same writer from the manager, so markup appears in
		// exactly the order the methods are called.
		PrintWriter out = manager.getWriter();

		// get the simple class name of the control
		String name = element.getClass().getName();
		// Keeps only the part after the last dot, so "a.b.InputField" becomes "InputField". A name
		// with no dot gives index -1 + 1 = 0, which keeps the whole name.
		name = name.substring(name.lastIndexOf('.') + 1);

		// check if control marking is enabled
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// add a start comment if control markers are enabled
		if (markControls) {
			// The start and end markers check the same flag, so they are always written as a pair
			// around the fragment.
			out.print(new StringBuffer().append("<!--URC:").append(name)
					.append("-->").toString());
		}

		// Every property is passed by position. Many neighbouring parameters are booleans, so
		// getting two of them in the wrong order would still compile but would render the wrong
		// states.
		renderInputFieldFragment(manager, pControl, pControl.getId(), pControl
				.getName(), pControl.getTooltip(), pControl.getValue(),
				pControl.getLength(), pControl.getMaxLength(), pControl
						.getInvalid(), pControl.getRequired(), pControl
						.getEnabled(), pControl.getReadonly(), pControl
						.getShowHelp(), pControl.getPasswordField(), pControl
						.getSize(), pControl.getType(), pControl.getFieldHelp(),
				pControl.getHidden(), pControl.getWidth(),
				pControl.getAlign(), pControl.getShowInputLength(), pControl
						.getTextDirection(), pControl.getVisibility(),
				pControl.getLabelText(), pControl.getHideFieldHelp(), pControl
						.getContainerWidthSet(), pControl.getUsedInSapTable());

		// add an end comment if control markers are enabled
		if (markControls) {
			// Closes the marker opened before the fragment was written.
			out.print("<!--/URC-->");
		}
	}

	/**
	 * This method renders the fragment, containing the tags of the
	 * InputField.
	 * 
	 */
	public void renderInputFieldFragment(IRenderManager manager,
			IControl pControl, String pId, String pName, String pTooltip,
			String pValue, int pLength, int pMaxLength, boolean pInvalid,
			boolean pRequired, boolean pEnabled, boolean pReadonly,
			boolean pShowHelp, boolean pPasswordField, InputFieldSize pSize,
			InputFieldType pType, InputFieldFieldHelp pFieldHelp,
			boolean pHidden, String pWidth, HorizontalAlign pAlign,
			boolean pShowInputLength, ForcedTextDirection pTextDirection,
			Visibility pVisibility, String pLabelText, boolean pHideFieldHelp,
			boolean pContainerWidthSet, boolean pUsedInSapTable) {
		// get the system object
		ISystem pSystem = manager.getSystemObject();
		// get the writer
		PrintWriter out = manager.getWriter();

		// Attributes written with encode get false, so they are written as given. User text such
		// as the value, label and tooltip is written with true instead.
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;

		// Hidden takes priority over the width and SapTable checks. In this case only a hidden
		// input is written, with no visible field and no button.
		if (pHidden) {
			// write opening tag
			TagRenderer.writeBeginTag(out, "input");

			// write attribute: type
			String typeValue = "hidden";
			TagRenderer.writeAttribute(out, "type", typeValue, encode);

			// collect style values
			styleCollector = new StringBuffer();

			// BLANK adds visibility:hidden. The element stays in the markup, and CSS still
			// reserves its space.
			if (pVisibility == Visibility.BLANK) {
				String visibilityStyle = "hidden";
				styleCollector.append("visibility:").append(visibilityStyle)
						.append(";");
			}

			// write attribute: id
			String idValue = pId;
			// The id attribute is left out when pId is empty, but the ct marker is still written.
			if (!"".equals(idValue)) {
				TagRenderer.writeAttribute(out, "id", idValue, encode);
			}

			// write attribute: ct
			String ctValue = "InputField";
			TagRenderer.writeAttribute(out, "ct", ctValue, encode);

			// write attribute: name
			StringBuffer nameValue = new StringBuffer();
			// The name falls back to the id. For example, name "" and id "f1" give name="f1".
			// pName must not be null, because equals is called on it.
			if (!pName.equals("")) {
				nameValue.append(pName);
			} else {
				nameValue.append(pId);
			}
			TagRenderer.writeAttribute(out, "name", nameValue, encode);

			// write attribute: value
			String valueText = pValue;
			// Unlike the visible field, which always writes value, the hidden input leaves value
			// out when it is empty.
			if (!"".equals(valueText)) {
				TagRenderer.writeAttribute(out, "value", valueText, true);
			}

			// if styles exists, a style attribute is written
			if (styleCollector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", styleCollector
						.toString(), encode);
			}

			// write a tag-closing character
			TagRenderer.writeTagRightChar(out);

			// write closing tag
			TagRenderer.writeEndTag(out, "input");
		}

		// not 100% width and not in a SapTable: span with field and button
		else if (!pWidth.equals("100%") && !pUsedInSapTable) {
			// write opening tag
			TagRenderer.writeBeginTag(out, "span");

			// collect style values
			styleCollector = new StringBuffer();

			// Like the other branches, visibility:hidden is collected here and written in the
			// style attribute only if the buffer is not empty.
			if (pVisibility == Visibility.BLANK) {
				String visibilityStyle = "hidden";
				styleCollector.append("visibility:").append(visibilityStyle)
						.append(";");
			}

			// write attribute: id
			String idValue = new StringBuffer().append(pId).append("-r")
					.toString();
			// The wrapper id is pId with "-r" added, for example "f1" becomes "f1-r". If pId is
			// empty, the result is exactly "-r" and no id is written.
			if (!"-r".equals(idValue)) {
				TagRenderer.writeAttribute(out, "id", idValue, encode);
			}

			// write attribute: class
			String classValue = "urEdf2Whl";
			// The span branch is taken only when pWidth is not exactly "100%" and the field is not
			// in a SapTable. pWidth must not be null, because equals is called on it.
			TagRenderer.writeAttribute(out, "class", classValue, encode);

			// if styles exists, a style attribute is written
			if (styleCollector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", styleCollector
						.toString(), encode);
			}

			// write a tag-closing character
			TagRenderer.writeTagRightChar(out);

			// render field fragment
			renderInputFieldFieldFragment(manager, pControl, pId, pName,
					pTooltip, pValue, pLength, pMaxLength, pInvalid, pRequired,
					pEnabled, pReadonly, pShowHelp, pPasswordField, pSize,
					pType, pFieldHelp, pHidden, pWidth, pAlign,
					pShowInputLength, pTextDirection, pLabelText,
					pHideFieldHelp);

			// The help button appears only when help is shown and the field is not a password
			// field. A password field never gets a button, even when pShowHelp is true.
			if (pShowHelp && !pPasswordField) {
				// render button fragment
				renderInputFieldButtonFragment(manager, pControl, pId,
						pTooltip, pInvalid, pEnabled, pReadonly, pFieldHelp,
						pHideFieldHelp);
			} else {
				// Correction for the value alignment if there is no button present.
				// The classes located in the span take care of the value
				// alignment.
				if (pSystem.getHasAdvancedAlignment()) {
					// write opening tag
					TagRenderer.writeBeginTag(out, "span");

					// write attribute: class
					String alignClass = "urAr";
					// With no button, an empty span with the alignment class is written. This
					// happens only when the system reports advanced alignment; otherwise nothing
					// follows the field.
					TagRenderer.writeAttribute(out, "class", alignClass, encode);

					// write a tag-closing character
					TagRenderer.writeTagRightChar(out);

					// write closing tag
					TagRenderer.writeEndTag(out, "span");
				}
			}
			// write closing tag
			TagRenderer.writeEndTag(out, "span");
		}

		// 100% width or in a SapTable: write table with two fragments (field & button)
		else {
			// write opening tag
			TagRenderer.writeBeginTag(out, "table");

			// write attribute: cellspacing
			String cellspacingValue = "0";
			// The table branch handles a width of "100%" and any field inside a SapTable. Spacing
			// and padding are set to zero so that the cells sit flush.
			TagRenderer.writeAttribute(out, "cellspacing", cellspacingValue,
					encode);

			// write attribute: cellpadding
			String cellpaddingValue = "0";
			TagRenderer.writeAttribute(out, "cellpadding", cellpaddingValue,
					encode);

			// collect style values
			styleCollector = new StringBuffer();

			if (pVisibility == Visibility.BLANK) {
				String visibilityStyle = "hidden";
				styleCollector.append("visibility:").append(visibilityStyle)
						.append(";");
			}

			// write attribute: id
			String idValue = new StringBuffer().append(pId).append("-r")
					.toString();
			if (!"-r".equals(idValue)) {
				TagRenderer.writeAttribute(out, "id", idValue, encode);
			}

			// add style values
			String widthValue = "100%";
			// The table always gets width:100%, whatever pWidth is. pWidth itself is still passed
			// on to the input inside the cell.
			styleCollector.append("width:").append(widthValue).append(";");

			// write attribute: class
			StringBuffer classValue = new StringBuffer();
			classValue.append("urEdf2WhlTbl");

			// State classes are added in a fixed order. Enabled, readonly and invalid give
			// "urEdf2WhlTbl urEdf2WhlInv urEdf2WhlRo". Disabled gives only the Dsbl class,
			// whatever the invalid and readonly flags say.
			if (pInvalid && pEnabled) {
				classValue.append(" urEdf2WhlInv");
			}

			if (pEnabled && pReadonly) {
				classValue.append(" urEdf2WhlRo");
			}

			if (!pEnabled) {
				classValue.append(" urEdf2WhlDsbl");
			}

			TagRenderer.writeAttribute(out, "class", classValue, encode);

			// When the container width is set, table-layout:fixed is added to the style.
			if (pContainerWidthSet) {
				String layoutValue = "fixed";
				styleCollector.append("table-layout:").append(layoutValue)
						.append(";");
			}

			// if styles exists, a style attribute is written
			if (styleCollector.length() != 0) {
				// The width was added without a condition, so in this branch the style attribute
				// is always written.
				TagRenderer.writeAttribute(out, "style", styleCollector
						.toString(), encode);
			}

			// write a tag-closing character
			TagRenderer.writeTagRightChar(out);

			// write an opening tag
			TagRenderer.writeBeginTag(out, "tr");
			// The row has no attributes, so it is closed straight after its start tag.
			TagRenderer.writeTagRightChar(out);

			// write an opening tag
			TagRenderer.writeBeginTag(out, "td");

			// write a tag-closing character
			TagRenderer.writeTagRightChar(out);

			// render field fragment
			renderInputFieldFieldFragment(manager, pControl, pId, pName,
					pTooltip, pValue, pLength, pMaxLength, pInvalid, pRequired,
					pEnabled, pReadonly, pShowHelp, pPasswordField, pSize,
					pType, pFieldHelp, pHidden, pWidth, pAlign,
					pShowInputLength, pTextDirection, pLabelText,
					pHideFieldHelp);

			// write closing tag
			TagRenderer.writeEndTag(out, "td");

			// A second cell with the help button is added under the same rule as the span branch.
			// Otherwise the row has one cell.
			if (pShowHelp && !pPasswordField) {
				// write an opening tag
				TagRenderer.writeBeginTag(out, "td");

				// write attribute: class
				String classWidthValue = "urEdf2BtnCnt";
				TagRenderer.writeAttribute(out, "class", classWidthValue,
						encode);

				// write a tag-closing character
				TagRenderer.writeTagRightChar(out);

				// render button fragment
				renderInputFieldButtonFragment(manager, pControl, pId,
						pTooltip, pInvalid, pEnabled, pReadonly, pFieldHelp,
						pHideFieldHelp);

				// write closing tag
				TagRenderer.writeEndTag(out, "td");
			}

			// write closing tag
			TagRenderer.writeEndTag(out, "tr");

			// write closing tag
			TagRenderer.writeEndTag(out, "table");
		}
	}

	/**
	 * This method renders the field fragment.
	 * 
	 */
	public void renderInputFieldFieldFragment(IRenderManager manager,
			IControl pControl, String pId, String pName, String pTooltip,
			String pValue, int pLength, int pMaxLength, boolean pInvalid,
			boolean pRequired, boolean pEnabled, boolean pReadonly,
			boolean pShowHelp, boolean pPasswordField, InputFieldSize pSize,
			InputFieldType pType, InputFieldFieldHelp pFieldHelp,
			boolean pHidden, String pWidth, HorizontalAlign pAlign,
			boolean pShowInputLength, ForcedTextDirection pTextDirection,
			String pLabelText, boolean pHideFieldHelp) {
		// get the system object
		ISystem pSystem = manager.getSystemObject();
		// get the writer
		PrintWriter out = manager.getWriter();

		// Builds the actual text input. All attributes and event handlers are written before the
		// style attribute and the closing character.
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;

		// write opening tag
		TagRenderer.writeBeginTag(out, "input");

		// collect style values
		styleCollector = new StringBuffer();

		// write attribute: type
		if (pPasswordField) {
			// Password fields get type Password and all others get Text. HTML treats the type
			// value without regard to case.
			String typeValue = "Password";
			TagRenderer.writeAttribute(out, "type", typeValue, encode);
		} else {
			String typeValue = "Text";
			TagRenderer.writeAttribute(out, "type", typeValue, encode);
		}

		// write attribute: dir
		if (pTextDirection == ForcedTextDirection.LTR) {
			// dir is written only when the forced direction differs from the system direction. A
			// forced LTR field in an RTL system gets dir="ltr", and the same field in an LTR
			// system gets no dir.
			if (pSystem.getIsRTL()) {
				String dirValue = "ltr";
				TagRenderer.writeAttribute(out, "dir", dirValue, encode);
			}
		} else if (pTextDirection == ForcedTextDirection.RTL) {
			if (!pSystem.getIsRTL()) {
				String dirValue = "rtl";
				TagRenderer.writeAttribute(out, "dir", dirValue, encode);
			}
		}

		// add style values
		if (pAlign == HorizontalAlign.ENDOFLINE) {
			// For ENDOFLINE, a forced direction decides the side: LTR gives right and RTL gives
			// left. Without a forced direction, an RTL system gives left and any other system
			// gives right.
			if (pTextDirection == ForcedTextDirection.LTR) {
				String alignValue = "right";
				styleCollector.append("text-align:").append(alignValue).append(
						";");
			} else if (pTextDirection == ForcedTextDirection.RTL) {
				String alignValue = "left";
				styleCollector.append("text-align:").append(alignValue).append(
						";");
			} else {
				if (pSystem.getIsRTL()) {
					String alignValue = "left";
					styleCollector.append("text-align:").append(alignValue)
							.append(";");
				} else {
					String alignValue = "right";
					styleCollector.append("text-align:").append(alignValue)
							.append(";");
				}
			}
		} else if (pAlign == HorizontalAlign.RIGHT) {
			// For RIGHT in an RTL system, text-align:right is added only when LTR is forced. In an
			// LTR system it is always added.
			if (pSystem.getIsRTL()) {
				if (pTextDirection == ForcedTextDirection.LTR) {
					String alignValue = "right";
					styleCollector.append("text-align:").append(alignValue)
							.append(";");
				}
			} else {
				String alignValue = "right";
				styleCollector.append("text-align:").append(alignValue).append(
						";");
			}
		} else if (pAlign == HorizontalAlign.CENTER) {
			// Centering is added no matter what the direction is.
			String alignValue = "center";
			styleCollector.append("text-align:").append(alignValue).append(";");
		} else if (pAlign == HorizontalAlign.FORCEDLEFT) {
			// For FORCEDLEFT, an RTL system always gets left. An LTR system gets left only when
			// RTL is forced. Align values not handled here add no text-align.
			if (pSystem.getIsRTL()) {
				String alignValue = "left";
				styleCollector.append("text-align:").append(alignValue).append(
						";");
			} else {
				if (pTextDirection == ForcedTextDirection.RTL) {
					String alignValue = "left";
					styleCollector.append("text-align:").append(alignValue)
							.append(";");
				}
			}
		}

		String widthValue = pWidth;
		// A width that is not empty is copied into the style as given. Within a wrapper table that
		// value may be "100%".
		if (!"".equals(widthValue)) {
			styleCollector.append("width:").append(widthValue).append(";");
		}

		// write attribute: class
		StringBuffer classValue = new StringBuffer();
		classValue.append("urEdf2TxtEnbl");

		// Here invalid also needs the field to be not readonly, which is stricter than the table
		// wrapper. An enabled, readonly, invalid field gets only the Ro class.
		if (pInvalid && pEnabled && !pReadonly) {
			classValue.append(" urEdf2TxtInv");
		}

		if (pEnabled && pReadonly) {
			classValue.append(" urEdf2TxtRo");
		}

		if (!pEnabled) {
			classValue.append(" urEdf2TxtDsbl");
		}

		// urV is added to the class when the system reports advanced alignment, the same rule the
		// help button uses.
		if (pSystem.getHasAdvancedAlignment()) {
			classValue.append(" urV");
		}

		TagRenderer.writeAttribute(out, "class", classValue, encode);

		// write attribute: autocomplete
		String autocompleteValue = "off";
		TagRenderer.writeAttribute(out, "autocomplete", autocompleteValue,
				encode);

		// write attribute: size
		String sizeValue = String.valueOf(pLength);
		// size is left out when the length is 20. For example, a length of 30 writes size="30".
		if (!String.valueOf(20).equals(sizeValue)) {
			TagRenderer.writeAttribute(out, "size", sizeValue, encode);
		}

		// write attribute: maxlength
		String maxLengthValue = String.valueOf(pMaxLength);
		// A maximum length of 0 means no maxlength attribute is written.
		if (!String.valueOf(0).equals(maxLengthValue)) {
			TagRenderer.writeAttribute(out, "maxlength", maxLengthValue, encode);
		}

		// write attribute: showlength
		String showLengthValue = String.valueOf(pShowInputLength);
		// showlength is always written, as "true" or "false".
		TagRenderer.writeAttribute(out, "showlength", showLengthValue, encode);

		// write attribute: id
		String idValue = pId;
		if (!"".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}

		// write attribute: ct
		String ctValue = "InputField";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		// write attribute: name
		StringBuffer nameValue = new StringBuffer();
		if (!pName.equals("")) {
			nameValue.append(pName);
		} else {
			nameValue.append(pId);
		}
		TagRenderer.writeAttribute(out, "name", nameValue, encode);

		// write attribute: st
		StringBuffer stateValue = new StringBuffer();
		// The state letters are added in the fixed order i, m, d, r. Invalid plus readonly gives
		// "ir". When all flags are false, the empty string is still written as st.
		if (pInvalid) {
			stateValue.append("i");
		}
		if (pRequired) {
			stateValue.append("m");
		}
		if (!pEnabled) {
			stateValue.append("d");
		}
		if (pReadonly) {
			stateValue.append("r");
		}
		TagRenderer.writeAttribute(out, "st", stateValue, encode);

		// write attribute: tp
		if (pPasswordField) {
			String typeParamValue = "PW";
			TagRenderer.writeAttribute(out, "tp", typeParamValue, encode);
		} else {
			// Non-password fields write the string form of the InputFieldType enum value in tp.
			String typeParamValue = String.valueOf(pType);
			TagRenderer.writeAttribute(out, "tp", typeParamValue, encode);
		}

		// write 508 attributes
		if (pSystem.getIs508()) {
			// write attribute: lbl
			String labelValue = pLabelText;
			// The lbl, tt and f4 attributes are written only in 508 mode. The label and tooltip
			// are encoded because they hold user text.
			if (!"".equals(labelValue)) {
				TagRenderer.writeAttribute(out, "lbl", labelValue, true);
			}

			// write attribute: tt
			String tooltipValue = pTooltip;
			if (!"".equals(tooltipValue)) {
				TagRenderer.writeAttribute(out, "tt", tooltipValue, true);
			}

			// write attribute: f4
			if (pShowHelp && pFieldHelp == InputFieldFieldHelp.F4LOOKUP) {
				// f4 is written only when help is shown and the field help kind is F4LOOKUP.
				String f4Value = String.valueOf(true);
				TagRenderer.writeAttribute(out, "f4", f4Value, encode);
			}
		}

		// A disabled field is made readonly. Outside 508 mode it is also taken out of the tab
		// order with tabindex and ti set to -1, so in 508 mode it can still be reached by
		// keyboard.
		if (!pEnabled) {

			// write attribute: readonly
			String readonlyValue = "";
			// readonly is written with an empty value.
			TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);

			if (!pSystem.getIs508()) {
				// write attribute: tabindex
				String tabIndexValue = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "tabindex", tabIndexValue,
						encode);

				// write attribute: ti
				String tiValue = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "ti", tiValue, encode);
			}

		} else if (pReadonly) {

			// write attribute: readonly
			String readonlyValue = "";
			TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);

		}

		// write attribute: title
		String titleValue = pTooltip;
		// The tooltip becomes title in every mode, so in 508 mode it appears both as tt and as
		// title.
		if (!"".equals(titleValue)) {
			TagRenderer.writeAttribute(out, "title", titleValue, true);
		}

		// write attribute: value
		String valueAttr = pValue;
		// value is always written and encoded, even when it is empty.
		TagRenderer.writeAttribute(out, "value", valueAttr, true);

		// write event: onchange
		boolean writeChangeParam = true;
		// The control's own script, once trimmed, replaces the default event. "fn" is written as
		// onchange="fn( followed by the standard parameters. "fn();" is closed at once with a
		// quote and gets no parameters. Without a script, the default client event is begun. The
		// getter is called again at each use, so it must not return null.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDCHANGE().trim()
						.length() != 0) {
			out.write(new StringBuffer().append(" onchange=\"").append(
					((IInputField) pControl).getINPUTFIELDCHANGE().trim())
					.toString());
			writeChangeParam = ((IInputField) pControl).getINPUTFIELDCHANGE()
					.trim().endsWith(";") ? false : true;
			if (writeChangeParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onchange",
					ClientEvent.INPUTFIELDCHANGE);

		// Adds the field id and the event object as parameters, then ends the handler. This runs
		// for the default event and for a custom script without a trailing semicolon.
		if (writeChangeParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// write event: onblur
		boolean writeBlurParam = true;
		// Blur uses the same rule for a custom script or the default event.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDBLUR().trim().length() != 0) {
			out.write(new StringBuffer().append(" onblur=\"").append(
					((IInputField) pControl).getINPUTFIELDBLUR().trim())
					.toString());
			writeBlurParam = ((IInputField) pControl).getINPUTFIELDBLUR()
					.trim().endsWith(";") ? false : true;
			if (writeBlurParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onblur",
					ClientEvent.INPUTFIELDBLUR);

		if (writeBlurParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// write event: onkeydown
		boolean writeKeydownParam = true;
		// The keydown script set here is also used by the help button, which reads the same
		// getter.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim()
						.length() != 0) {
			out.write(new StringBuffer().append(" onkeydown=\"").append(
					((IInputField) pControl).getINPUTFIELDKEYDOWN().trim())
					.toString());
			writeKeydownParam = ((IInputField) pControl).getINPUTFIELDKEYDOWN()
					.trim().endsWith(";") ? false : true;
			if (writeKeydownParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.INPUTFIELDKEYDOWN);

		if (writeKeydownParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// write event: onkeypress
		boolean writeKeypressParam = true;
		// Keypress uses the same rule for a custom script or the default event.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDKEYPRESS().trim()
						.length() != 0) {
			out.write(new StringBuffer().append(" onkeypress=\"").append(
					((IInputField) pControl).getINPUTFIELDKEYPRESS().trim())
					.toString());
			writeKeypressParam = ((IInputField) pControl)
					.getINPUTFIELDKEYPRESS().trim().endsWith(";") ? false : true;
			if (writeKeypressParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onkeypress",
					ClientEvent.INPUTFIELDKEYPRESS);

		if (writeKeypressParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// write event: onkeyup
		boolean writeKeyupParam = true;
		// Keyup uses the same rule for a custom script or the default event.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDKEYUP().trim()
						.length() != 0) {
			out.write(new StringBuffer().append(" onkeyup=\"").append(
					((IInputField) pControl).getINPUTFIELDKEYUP().trim())
					.toString());
			writeKeyupParam = ((IInputField) pControl).getINPUTFIELDKEYUP()
					.trim().endsWith(";") ? false : true;
			if (writeKeyupParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onkeyup",
					ClientEvent.INPUTFIELDKEYUP);

		if (writeKeyupParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// write event: onfocus
		boolean writeFocusParam = true;
		// Focus uses the same rule for a custom script or the default event.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDFOCUS().trim()
						.length() != 0) {
			out.write(new StringBuffer().append(" onfocus=\"").append(
					((IInputField) pControl).getINPUTFIELDFOCUS().trim())
					.toString());
			writeFocusParam = ((IInputField) pControl).getINPUTFIELDFOCUS()
					.trim().endsWith(";") ? false : true;
			if (writeFocusParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onfocus",
					ClientEvent.INPUTFIELDFOCUS);

		if (writeFocusParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// write event: onselectstart
		boolean writeSelectstartParam = true;
		// Selectstart uses the same rule for a custom script or the default event.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDSELECTSTART().trim()
						.length() != 0) {
			out.write(new StringBuffer().append(" onselectstart=\"").append(
					((IInputField) pControl).getINPUTFIELDSELECTSTART().trim())
					.toString());
			writeSelectstartParam = ((IInputField) pControl)
					.getINPUTFIELDSELECTSTART().trim().endsWith(";") ? false
					: true;
			if (writeSelectstartParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onselectstart",
					ClientEvent.INPUTFIELDSELECTSTART);

		if (writeSelectstartParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// write event: onmouseup
		boolean writeMouseupParam = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDMOUSEUP().trim()
						.length() != 0) {
			out.write(new StringBuffer().append(" onmouseup=\"").append(
					((IInputField) pControl).getINPUTFIELDMOUSEUP().trim())
					.toString());
			writeMouseupParam = ((IInputField) pControl).getINPUTFIELDMOUSEUP()
					.trim().endsWith(";") ? false : true;
			if (writeMouseupParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onmouseup",
					ClientEvent.INPUTFIELDMOUSEUP);

		// Unlike the other events, mouseup ends with no parameters. A custom "fn" is written as
		// "fn(" followed directly by the event end.
		if (writeMouseupParam) {
			TagRenderer.writeEventEnd(out);
		}

		// write event: ondblclick
		boolean writeDblclickParam = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDDBLCLICK().trim()
						.length() != 0) {
			out.write(new StringBuffer().append(" ondblclick=\"").append(
					((IInputField) pControl).getINPUTFIELDDBLCLICK().trim())
					.toString());
			writeDblclickParam = ((IInputField) pControl).getINPUTFIELDDBLCLICK()
					.trim().endsWith(";") ? false : true;
			if (writeDblclickParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "ondblclick",
					ClientEvent.INPUTFIELDDBLCLICK);

		// Double-click passes the same id and event parameters as most of the other handlers.
		if (writeDblclickParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// if styles exists, a style attribute is written
		if (styleCollector.length() != 0) {
			// The style attribute comes after all the event handlers and is encoded, unlike the
			// wrapper styles.
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(),
					true);
		}

		// write a tag-closing character
		TagRenderer.writeTagRightChar(out);

		// write closing tag
		TagRenderer.writeEndTag(out, "input");
	}

	/**
	 * This method renders the button fragment.
	 * 
	 */
	public void renderInputFieldButtonFragment(IRenderManager manager,
			IControl pControl, String pId, String pTooltip, boolean pInvalid,
			boolean pEnabled, boolean pReadonly, InputFieldFieldHelp pFieldHelp,
			boolean pHideFieldHelp) {
		// get the system object
		ISystem pSystem = manager.getSystemObject();
		// get the writer
		PrintWriter out = manager.getWriter();

		// Writes a span holding a button. The button is always out of the tab order and is styled
		// by the field help kind.
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;

		// write opening tag
		TagRenderer.writeBeginTag(out, "span");

		// write attribute: class
		if (pEnabled && !pReadonly) {
			// The wrapper gets the enabled background class only when the field is enabled and not
			// readonly; in every other case it gets the Dsbl class.
			String classValue = "urEdf2BtnBg";
			TagRenderer.writeAttribute(out, "class", classValue, encode);
		} else {
			String classValue = "urEdf2BtnBgDsbl";
			TagRenderer.writeAttribute(out, "class", classValue, encode);
		}

		// write a tag-closing character
		TagRenderer.writeTagRightChar(out);

		// write an opening tag
		TagRenderer.writeBeginTag(out, "button");

		// collect style values
		styleCollector = new StringBuffer();

		// write attribute: id
		String idValue = new StringBuffer().append(pId).append("-btn")
				.toString();
		// The button id is pId with "-btn" added. An empty pId gives exactly "-btn", and then no
		// id is written.
		if (!"-btn".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}

		// write attribute: type
		String typeValue = "button";
		TagRenderer.writeAttribute(out, "type", typeValue, encode);

		// hide the field help button by moving it off-screen
		if (pHideFieldHelp) {
			// A hidden help button is still rendered, with its handlers, but placed at an absolute
			// top of -900.
			String positionValue = "absolute";
			styleCollector.append("position:").append(positionValue).append(
					";");
			String topValue = String.valueOf(-900);
			styleCollector.append("top:").append(topValue).append(";");
		}

		// write attribute: tabindex
		String tabIndexValue = String.valueOf(-1);
		// tabindex and ti are -1 in every state, so keyboard users never tab onto the button.
		TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

		// write attribute: ti
		String tiValue = String.valueOf(-1);
		TagRenderer.writeAttribute(out, "ti", tiValue, encode);

		// write attribute: class
		StringBuffer classValue = new StringBuffer();
		classValue.append("urEdf2Hlp");

		// append the field help type
		if (pFieldHelp == InputFieldFieldHelp.CALENDAR) {
			// The class is built in order from base, help suffix, Dsbl, then urV. An F4LOOKUP
			// button on a readonly field with advanced alignment gets "urEdf2HlpF4Dsbl urV". Any
			// other help kind adds no suffix.
			classValue.append("Date");
		} else if (pFieldHelp == InputFieldFieldHelp.F4LOOKUP) {
			classValue.append("F4");
		} else if (pFieldHelp == InputFieldFieldHelp.CALCULATOR) {
			classValue.append("Calc");
		}

		if (pReadonly || !pEnabled) {
			classValue.append("Dsbl");
		}

		if (pSystem.getHasAdvancedAlignment()) {
			classValue.append(" urV");
		}

		TagRenderer.writeAttribute(out, "class", classValue, encode);

		// write event: onclick
		boolean writeClickParam = true;
		// The click handler follows the same custom-script rule as the field events. Its
		// parameters pass the field id, not the button id.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDFIELDHELPCLICK()
						.trim().length() != 0) {
			out
					.write(new StringBuffer().append(" onclick=\"").append(
							((IInputField) pControl)
									.getINPUTFIELDFIELDHELPCLICK().trim())
							.toString());
			writeClickParam = ((IInputField) pControl)
					.getINPUTFIELDFIELDHELPCLICK().trim().endsWith(";") ? false
					: true;
			if (writeClickParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onclick",
					ClientEvent.INPUTFIELDFIELDHELPCLICK);

		if (writeClickParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// write event: onkeydown
		boolean writeKeydownParam = true;
		// The button reuses the field's keydown script and parameters, so one handler serves both
		// elements.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim()
						.length() != 0) {
			out.write(new StringBuffer().append(" onkeydown=\"").append(
					((IInputField) pControl).getINPUTFIELDKEYDOWN().trim())
					.toString());
			writeKeydownParam = ((IInputField) pControl).getINPUTFIELDKEYDOWN()
					.trim().endsWith(";") ? false : true;
			if (writeKeydownParam)
				out.write("(");
			else
				out.write("\"");
		} else
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.INPUTFIELDKEYDOWN);

		if (writeKeydownParam) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// if styles exists, a style attribute is written
		if (styleCollector.length() != 0) {
			// The style attribute holds only the hiding position, so it is written only when the
			// field help is hidden.
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(),
					encode);
		}

		// write a tag-closing character
		TagRenderer.writeTagRightChar(out);

		// write a closing tag
		TagRenderer.writeEndTag(out, "button");

		// write closing tag
		TagRenderer.writeEndTag(out, "span");

	}
}
