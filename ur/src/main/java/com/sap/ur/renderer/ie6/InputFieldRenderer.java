package com.sap.ur.renderer.ie6;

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
 * Renderer for class InputField.
 */
public class InputFieldRenderer extends AbstractRenderer {

	/**
	 * Renderer method called from render manager to render a control
	 * 
	 * @param enElement
	 *            control to render
	 * @param rm
	 *            render manager in use
	 */
	public void render(IControl enElement, IRenderManager rm) {

		// The control must implement IInputField, or this cast throws ClassCastException.
		IInputField pControl = (IInputField) enElement;
		PrintWriter out = rm.getWriter();
		String className = enElement.getClass().getName();
		// Keeps the simple class name for the marker, for example "a.b.InputField" gives
		// "InputField".
		className = className.substring(className.lastIndexOf('.') + 1);

		boolean isControlMarkingEnabled = rm.getRenderContext()
				.getIsControlMarkingEnabled();

		// write control name if body marking is enabled in parameter settings
		if (isControlMarkingEnabled) {
			// The start and end markers wrap exactly the markup written by
			// renderInputFieldFragment.
			out.print("<!--URC:" + className + "-->");
		}

		// write markup
		renderInputFieldFragment(rm, pControl, pControl.getId(), pControl.getName(), 
								 pControl.getTooltip(), pControl.getValue(), 
								 pControl.getLength(), pControl.getMaxLength(), 
								 pControl.getInvalid(), pControl.getRequired(), 
								 pControl.getEnabled(), pControl.getReadonly(), 
								 pControl.getShowHelp(), pControl.getPasswordField(), 
								 pControl.getSize(), pControl.getType(), 
								 pControl.getFieldHelp(), pControl.getHidden(), 
								 pControl.getWidth(), pControl.getAlign(), 
								 pControl.getShowInputLength(), pControl.getTextDirection(),
								 pControl.getVisibility(), pControl.getLabelText(),
								 pControl.getHideFieldHelp(), pControl.getContainerWidthSet(),
								 pControl.getUsedInSapTable());

		// write control name end if body marking is enabled in parameter
		// settings
		if (isControlMarkingEnabled) {
			out.print("<!--/URC-->");
		}

	}

	/**
	 * Renders the fragment, that is all markup for input field control.
	 * 
	 * @param renderManager
	 *            render manager in use
	 * @param pControl
	 *            readable control needed for event determination
	 * @param pId
	 *            id of control
	 * @param pName
	 *            name of control
	 * @param pTooltip
	 *            tool tip of control
	 * @param pValue
	 *            value of control
	 * @param pLength
	 *            length of control
	 * @param pMaxLength
	 *            maximum length of control
	 * @param pInvalid
	 *            invalid property
	 * @param pRequired
	 *            required property
	 * @param pEnabled
	 *            enabled property
	 * @param pReadonly
	 *            readonly property
	 * @param pShowHelp
	 *            show help property
	 * @param pPasswordField
	 *            password field property
	 * @param pSize
	 *            size of control
	 * @param pType
	 *            type of control
	 * @param pFieldHelp
	 *            field help of control
	 * @param pHidden
	 *            hidden property
	 * @param pWidth
	 *            width of control
	 * @param pAlign
	 *            horizontal alignment of control
	 * @param pShowInputLength
	 *            show maximum allowed input length when input element gets the
	 *            focus
	 * @param pTextDirection
	 *            force text direction even if it is no corresponding to the
	 *            default direction
	 * @param pVisibility
	 *            visibility property
	 * @param pLabelText
	 *            label text
	 * @param pHideFieldHelp
	 *            hide field help
	 * @param pContainerWidthSet
	 *            container width is set       
	 * @param pUsedInSapTable 
     *            indicates whether rendered in SapTable
     *            
	 */
	public void renderInputFieldFragment(IRenderManager renderManager, 
			                    IControl pControl, 
			                    String pId, 
			                    String pName,
								String pTooltip, 
								String pValue, 
								int pLength, 
								int pMaxLength,
								boolean pInvalid, 
								boolean pRequired, 
								boolean pEnabled,
								boolean pReadonly, 
								boolean pShowHelp, 
								boolean pPasswordField,
								InputFieldSize pSize, 
								InputFieldType pType, 
								InputFieldFieldHelp pFieldHelp,
								boolean pHidden, 
								String pWidth, 
								HorizontalAlign pAlign, 
								boolean pShowInputLength,
								ForcedTextDirection pTextDirection, 
								Visibility pVisibility,
								String pLabelText,
								boolean pHideFieldHelp,
								boolean pContainerWidthSet,
								boolean pUsedInSapTable) {

		// get system object
		ISystem pSystem = renderManager.getSystemObject();
		PrintWriter out = renderManager.getWriter();
		StringBuffer style = new StringBuffer();
		boolean encode = false;

		// render hidden input element
		if (pHidden) {

			// write begin tag of input element
			TagRenderer.writeBeginTag(out, "input");

			// write type attribute
			String typeValue = "hidden";
			TagRenderer.writeAttribute(out, "type", typeValue, encode);

			// style attribute

			// write style attribute for sapVisibility property
			style = new StringBuffer();
			// A BLANK visibility hides the outermost element but keeps its space; any other
			// visibility writes no visibility style.
			if (pVisibility == Visibility.BLANK) {
				String visibility = "hidden";
				style.append("visibility").append(":").append(visibility)
						.append(";");
			}

			// write id attribute
			String idValue = pId;
			if (!"".equals(idValue)) {
				TagRenderer.writeAttribute(out, "id", idValue, encode);
			}

			// write ct attribute
			String pCtValue = "InputField";
			TagRenderer.writeAttribute(out, "ct", pCtValue, encode);

			// write name attribute
			StringBuffer nameValue = new StringBuffer();
			// Same fallback as in the field fragment: an empty name uses the id, and pName must
			// not be null.
			if (!pName.equals(""))
				nameValue.append(pName);
			else
				nameValue.append(pId);
			TagRenderer.writeAttribute(out, "name", nameValue, encode);

			// write value attribute
			String value = pValue;
			// The hidden input writes an encoded value only when it is non-empty.
			if (!"".equals(value)) {
				TagRenderer.writeAttribute(out, "value", value, true);
			}

			// write style attribute
			if (0 != style.length()) {
				TagRenderer.writeAttribute(out, "style", style.toString(),
						encode);
			}

			// write tag end character
			TagRenderer.writeTagRightChar(out);

			// write end tag of input element
			TagRenderer.writeEndTag(out, "input");

		} else {

			// Only the exact string "100%", or rendering inside SapTable, selects the table
			// wrapper; every other width takes the span path. pWidth must not be null.
			if (pWidth.equals("100%") || pUsedInSapTable) {

				TagRenderer.writeBeginTag(out, "table");

				TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
				TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

				style = new StringBuffer();
				if (pVisibility == Visibility.BLANK) {
					String visibility = "hidden";
					style.append("visibility").append(":").append(visibility)
							.append(";");
				}

				// The wrapper id is the control id plus "-r", for example "f1" gives "f1-r".
				// Comparing against "-r" leaves the id out when pId is empty.
				String idValue = pId + "-r";
				if (!"-r".equals(idValue)) {
					TagRenderer.writeAttribute(out, "id", idValue, encode);
				}

				// The wrapper table always takes the full width, while pWidth still goes to the
				// inner input below.
				String widthValue = "100%";
				style.append("width").append(":").append(widthValue).append(";");

				StringBuffer classValue = new StringBuffer();

				classValue.append("urEdf2WhlTbl"); // common for all tables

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

				// write style attribute for table-layout property
				if (pContainerWidthSet) {
					// Fixed table layout is added only when the container width is set. It goes
					// into the same style as the visibility and width entries.
					String tableLayout = "fixed";
					style.append("table-layout").append(":").append(
							tableLayout).append(";");
				}

				// write style attribute
				if (0 != style.length()) {
					TagRenderer.writeAttribute(out, "style", style.toString(),
							encode);
				}

				TagRenderer.writeTagRightChar(out);

				// write tags for layout
				TagRenderer.writeBeginTag(out, "tr");
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeTagRightChar(out);

				renderInputFieldFieldFragment(renderManager, pControl, pId,
						pName, pTooltip, pValue, pLength, pMaxLength, pInvalid,
						pRequired, pEnabled, pReadonly, pShowHelp,
						pPasswordField, pSize, pType, pFieldHelp, pHidden,
						pWidth, pAlign, pShowInputLength, pTextDirection,
						pLabelText, pHideFieldHelp);

				TagRenderer.writeEndTag(out, "td");

				// render button if hasFieldHelp
				if (pShowHelp && !pPasswordField) {
					TagRenderer.writeBeginTag(out, "td");
					// write class attribute
					TagRenderer.writeAttribute(out, "class", "urEdf2BtnCnt",
							encode);
					TagRenderer.writeTagRightChar(out);
					renderInputFieldButtonFragment(renderManager, pControl,
							pId, pTooltip, pInvalid, pEnabled, pReadonly,
							pFieldHelp, pHideFieldHelp);
					TagRenderer.writeEndTag(out, "td");
				}

				// write tags for layout
				TagRenderer.writeEndTag(out, "tr");
				TagRenderer.writeEndTag(out, "table");

			} else {

				TagRenderer.writeBeginTag(out, "span");

				style = new StringBuffer();
				if (pVisibility == Visibility.BLANK) {
					String visibility = "hidden";
					style.append("visibility").append(":").append(visibility)
							.append(";");
				}

				// Same rule as the table wrapper: an empty pId writes no wrapper id.
				String idValue = pId + "-r";
				if (!"-r".equals(idValue)) {
					TagRenderer.writeAttribute(out, "id", idValue, encode);
				}

				// write class attribute
				String classValue = "urEdf2Whl";
				TagRenderer.writeAttribute(out, "class", classValue, encode);

				// write style attribute
				if (0 != style.length()) {
					TagRenderer.writeAttribute(out, "style", style.toString(),
							encode);
				}

				TagRenderer.writeTagRightChar(out);

				renderInputFieldFieldFragment(renderManager, pControl, pId,
						pName, pTooltip, pValue, pLength, pMaxLength, pInvalid,
						pRequired, pEnabled, pReadonly, pShowHelp,
						pPasswordField, pSize, pType, pFieldHelp, pHidden,
						pWidth, pAlign, pShowInputLength, pTextDirection,
						pLabelText, pHideFieldHelp);

				// On the span path the button is written inline. Without a button, advanced
				// alignment adds an empty span of class urAr instead.
				if (pShowHelp && !pPasswordField) {
					renderInputFieldButtonFragment(renderManager, pControl,
							pId, pTooltip, pInvalid, pEnabled, pReadonly,
							pFieldHelp, pHideFieldHelp);

				} else if (pSystem.getHasAdvancedAlignment()) {

					TagRenderer.writeBeginTag(out, "span");

					// write class attribute
					classValue = "urAr";
					TagRenderer
							.writeAttribute(out, "class", classValue, encode);

					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "span");
				}

				TagRenderer.writeEndTag(out, "span");
			}
		}
	}

	/**
	 * Renders field fragment of the input field.
	 * 
	 * @param renderManager
	 *            render manager in use
	 * @param pControl
	 *            readable control needed for event determination
	 * @param pId
	 *            id of control
	 * @param pName
	 *            name of control
	 * @param pTooltip
	 *            tool tip of control
	 * @param pValue
	 *            value of control
	 * @param pLength
	 *            length of control
	 * @param pMaxLength
	 *            maximum length of control
	 * @param pInvalid
	 *            invalid property
	 * @param pRequired
	 *            required property
	 * @param pEnabled
	 *            enabled property
	 * @param pReadonly
	 *            readonly property
	 * @param pShowHelp
	 *            show help property
	 * @param pPasswordField
	 *            password field property
	 * @param pSize
	 *            size of control
	 * @param pType
	 *            type of control
	 * @param pFieldHelp
	 *            field help of control
	 * @param pHidden
	 *            hidden property
	 * @param pWidth
	 *            width of control
	 * @param pAlign
	 *            horizontal alignment of control
	 * @param pShowInputLength
	 *            show maximum allowed input length when input element gets the
	 *            focus
	 * @param pTextDirection
	 *            force text direction even if it is no corresponding to the
	 *            default direction
	 * @param pLabelText
	 *            label text
	 * @param pHideFieldHelp
	 *            hide field help
	 */
	public void renderInputFieldFieldFragment(IRenderManager renderManager, 
											  IControl pControl,
											  String pId, 
											  String pName, 
											  String pTooltip, 
											  String pValue,
											  int pLength, 
											  int pMaxLength, 
											  boolean pInvalid, 
											  boolean pRequired,
											  boolean pEnabled, 
											  boolean pReadonly, 
											  boolean pShowHelp, 
											  boolean pPasswordField,
											  InputFieldSize pSize, 
											  InputFieldType pType, 
											  InputFieldFieldHelp pFieldHelp,
											  boolean pHidden, 
											  String pWidth, 
											  HorizontalAlign pAlign,
											  boolean pShowInputLength, 
											  ForcedTextDirection pTextDirection,
											  String pLabelText,
											  boolean pHideFieldHelp) {

		ISystem pSystem = renderManager.getSystemObject();
		PrintWriter out = renderManager.getWriter();
		StringBuffer style = new StringBuffer();
		boolean encode = false;

		// render input element with options

		// write begin tag of input element
		TagRenderer.writeBeginTag(out, "input");

		// determine whether type is password
		style = new StringBuffer();
		// Password fields get type Password and tp "PW"; the field type enum is used only for
		// non-password fields.
		if (pPasswordField) { // if yes -> render password input field

			// write type attribute
			String typePw = "Password";
			TagRenderer.writeAttribute(out, "type", typePw, encode);

		} else {

			// write type attribute
			String typeText = "Text";
			TagRenderer.writeAttribute(out, "type", typeText, encode);

		}

		// text direction
		if (pTextDirection == ForcedTextDirection.LTR) {

			if (pSystem.getIsRTL()) {

				String dir = "ltr";
				TagRenderer.writeAttribute(out, "dir", dir, encode);

			}

		} else if (pTextDirection == ForcedTextDirection.RTL) {

			if (!pSystem.getIsRTL()) {

				String dir = "rtl";
				TagRenderer.writeAttribute(out, "dir", dir, encode);

			}
		}

		// end of line
		if (pAlign == HorizontalAlign.ENDOFLINE) {

			if (pTextDirection == ForcedTextDirection.LTR) {

				String align = "right";
				style.append("text-align").append(":").append(align).append(";");

			} else if (pTextDirection == ForcedTextDirection.RTL) {

				String align = "left";
				style.append("text-align").append(":").append(align).append(";");

			} else {

				// determine whether we are in an rtl environment
				if (pSystem.getIsRTL()) {

					String align = "left";
					style.append("text-align").append(":").append(align)
							.append(";");

				} else {

					String align = "right";
					style.append("text-align").append(":").append(align)
							.append(";");

				}
			}

		} else if (pAlign == HorizontalAlign.RIGHT) {

			// In an RTL system, right alignment is written only together with a forced LTR
			// direction; any other direction writes no text-align.
			if (pSystem.getIsRTL()) {

				if (pTextDirection == ForcedTextDirection.LTR) {

					String align = "right";
					style.append("text-align").append(":").append(align)
							.append(";");

				}

			} else {

				String align = "right";
				style.append("text-align").append(":").append(align)
						.append(";");

			}

		} else if (pAlign == HorizontalAlign.CENTER) {

			String align = "center";
			style.append("text-align").append(":").append(align).append(";");

		} else if (pAlign == HorizontalAlign.FORCEDLEFT) {

			// Forced left writes left only in an RTL system or with a forced RTL direction. An LTR
			// system without a forced direction gets no text-align, as do alignments not handled
			// here.
			if (pSystem.getIsRTL()) {

				String align = "left";
				style.append("text-align").append(":").append(align)
						.append(";");

			} else if (pTextDirection == ForcedTextDirection.RTL) {

				String align = "left";
				style.append("text-align").append(":").append(align)
						.append(";");

			}
		}

		// write style attribute for width property
		String widthValue = pWidth;
		if (!"".equals(widthValue)) {
			style.append("width").append(":").append(widthValue).append(";");
		}

		// write class attribute
		StringBuffer classValue = new StringBuffer();

		classValue.append("urEdf2TxtEnbl"); // common for all fields

		// The field's invalid class is suppressed for readonly fields, whereas the table wrapper
		// adds its invalid class whenever the field is enabled. Keep both conditions in mind when
		// changing either.
		if (pInvalid && pEnabled && !pReadonly) {
			classValue.append(" urEdf2TxtInv");
		}
		if (pEnabled && pReadonly) {
			classValue.append(" urEdf2TxtRo");
		}
		if (!pEnabled) {
			classValue.append(" urEdf2TxtDsbl");
		}
		if (pSystem.getHasAdvancedAlignment()) {
			classValue.append(" urV");
		}

		TagRenderer.writeAttribute(out, "class", classValue, encode);

		// write autocomplete attribute
		String autoComplete = "off";
		TagRenderer.writeAttribute(out, "autocomplete", autoComplete, encode);

		// write size (length) attribute
		String sizeValue = String.valueOf(pLength);
		// The size attribute is left out when the length is 20 and written otherwise. For example,
		// pLength 20 writes nothing and pLength 35 writes size="35".
		if (!String.valueOf(20).equals(sizeValue)) {
			TagRenderer.writeAttribute(out, "size", sizeValue, encode);
		}

		// write maxlength attribute
		String maxLength = String.valueOf(pMaxLength);
		// A maximum length of 0 writes no maxlength attribute. Any other value, including a
		// negative one, is written as is.
		if (!String.valueOf(0).equals(maxLength)) {
			TagRenderer.writeAttribute(out, "maxlength", maxLength, encode);
		}

		// write showlength attribute
		String showLength = String.valueOf(pShowInputLength);
		TagRenderer.writeAttribute(out, "showlength", showLength, encode);

		// write id attribute
		String idValue = pId;
		if (!"".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}

		// write ct attribute
		String pCtValue = "InputField";
		TagRenderer.writeAttribute(out, "ct", pCtValue, encode);

		// write name attribute
		StringBuffer nameValue = new StringBuffer();
		// An empty name falls back to the id, so pName must not be null. Empty name and empty id
		// together write name="".
		if (!pName.equals(""))
			nameValue.append(pName);
		else
			nameValue.append(pId);
		TagRenderer.writeAttribute(out, "name", nameValue, encode);

		// write st attribute
		StringBuffer st = new StringBuffer();
		// Builds the state flags in the fixed order invalid, required, disabled, readonly. An
		// invalid, required, readonly field gets "imr", and the attribute is written even when
		// empty.
		if (pInvalid)
			st.append("i");
		if (pRequired)
			st.append("m");
		if (!pEnabled)
			st.append("d");
		if (pReadonly)
			st.append("r");
		TagRenderer.writeAttribute(out, "st", st, encode);

		// write tp attribute

		if (pPasswordField) {

			// write type attribute
			String typeValuePw = "PW";
			TagRenderer.writeAttribute(out, "tp", typeValuePw, encode);

		} else {

			// write type attribute
			String typeValue = String.valueOf(pType);
			TagRenderer.writeAttribute(out, "tp", typeValue, encode);
		}

		// write 508-specific attributes
		if (pSystem.getIs508()) {

			// write lbl attribute
			String lbl = pLabelText;
			if (!"".equals(lbl)) {
				TagRenderer.writeAttribute(out, "lbl", lbl, true);
			}

			// write tt attribute
			String tt = pTooltip;
			if (!"".equals(tt)) {
				TagRenderer.writeAttribute(out, "tt", tt, true);
			}

			// write f4 attribute
			if (pShowHelp && pFieldHelp == InputFieldFieldHelp.F4LOOKUP) { // only
				// if a
				// popupfield
				// help
				// will
				// be
				// provided
				String f4 = String.valueOf(true);
				TagRenderer.writeAttribute(out, "f4", f4, encode);
			}
		}

		// A disabled field is marked readonly and, outside 508 mode, is taken out of the tab order
		// with tabindex and ti of -1. Because of the else-if, a field that is both disabled and
		// readonly gets only one readonly attribute.
		if (!pEnabled) {

			// write readonly attribute
			String readOnly = "";
			TagRenderer.writeAttribute(out, "readonly", readOnly, encode);

			if (!pSystem.getIs508()) { // only when not in accessibility mode

				// write tabindex attribute
				String tabIndex = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

				// write ti attribute
				String ti = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "ti", ti, encode);

			}

		} else if (pReadonly) {

			// write readonly attribute
			String readOnly = "";
			TagRenderer.writeAttribute(out, "readonly", readOnly, encode);

		}

		String tooltip = pTooltip;
		if (!"".equals(tooltip)) {
			TagRenderer.writeAttribute(out, "title", tooltip, true);
		}

		// write value attribute
		String value = pValue;
		// The value is written even when empty and is always encoded, as are title, lbl and tt.
		// All other attributes here use encode false.
		TagRenderer.writeAttribute(out, "value", value, true);

		// write function for onchange attribute
		boolean isSapEvent_2_onchange = true;
		// A user-defined handler is written raw in place of the built-in one. Text ending in ";"
		// counts as a complete statement and the attribute is closed right away. Any other text
		// counts as a function name, so "(" is written, and the flag makes the block below append
		// the same (id, event) arguments and the closing as the built-in handler. For example,
		// "myChange" gives onchange="myChange(...)", while "doIt();" is written as is.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDCHANGE().trim()
						.length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onchange=\""
					+ ((IInputField) pControl).getINPUTFIELDCHANGE().trim());
			isSapEvent_2_onchange = !((IInputField) pControl).getINPUTFIELDCHANGE().trim().endsWith(";");
			if (isSapEvent_2_onchange) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onchange",
					ClientEvent.INPUTFIELDCHANGE);
		}

		// Runs for the built-in handler and for a user function name, never for a user statement
		// ending in ";", which was already closed above.
		if (isSapEvent_2_onchange) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write function for onblur attribute
		boolean isSapEvent_2_onblur = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDBLUR().trim().length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onblur=\""
					+ ((IInputField) pControl).getINPUTFIELDBLUR().trim());
			isSapEvent_2_onblur = !((IInputField) pControl).getINPUTFIELDBLUR()
					.trim().endsWith(";");

			if (isSapEvent_2_onblur) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "onblur",
					ClientEvent.INPUTFIELDBLUR);
		}

		if (isSapEvent_2_onblur) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write function for onkeyDown attribute
		boolean isSapEvent_2_onkeyDown = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim()
						.length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onkeydown=\""
					+ ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim());
			isSapEvent_2_onkeyDown = !((IInputField) pControl).getINPUTFIELDKEYDOWN()
					.trim().endsWith(";");

			if (isSapEvent_2_onkeyDown) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.INPUTFIELDKEYDOWN);
		}

		if (isSapEvent_2_onkeyDown) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write function for onkeypress attribute
		boolean isSapEvent_2_onkeyPress = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDKEYPRESS().trim()
						.length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onkeypress=\""
					+ ((IInputField) pControl).getINPUTFIELDKEYPRESS().trim());
			isSapEvent_2_onkeyPress = !((IInputField) pControl).getINPUTFIELDKEYPRESS()
					.trim().endsWith(";");

			if (isSapEvent_2_onkeyPress) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "onkeypress",
					ClientEvent.INPUTFIELDKEYPRESS);
		}

		if (isSapEvent_2_onkeyPress) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write function for onkeyup attribute
		boolean isSapEvent_2_onkeyup = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDKEYUP().trim()
						.length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onkeyup=\""
					+ ((IInputField) pControl).getINPUTFIELDKEYUP().trim());
			isSapEvent_2_onkeyup = !((IInputField) pControl).getINPUTFIELDKEYUP()
					.trim().endsWith(";");

			if (isSapEvent_2_onkeyup) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "onkeyup",
					ClientEvent.INPUTFIELDKEYUP);
		}

		if (isSapEvent_2_onkeyup) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write function for onfocus attribute
		boolean isSapEvent_2_onfocus = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDFOCUS().trim().length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onfocus=\""
					+ ((IInputField) pControl).getINPUTFIELDFOCUS().trim());
			isSapEvent_2_onfocus = !((IInputField) pControl).getINPUTFIELDFOCUS()
					.trim().endsWith(";");

			if (isSapEvent_2_onfocus) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "onfocus",
					ClientEvent.INPUTFIELDFOCUS);
		}

		if (isSapEvent_2_onfocus) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write function for onselectstart attribute
		boolean isSapEvent_2_onselectstart = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDSELECTSTART().trim()
						.length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onselectstart=\""
					+ ((IInputField) pControl).getINPUTFIELDSELECTSTART().trim());
			isSapEvent_2_onselectstart = !((IInputField) pControl).getINPUTFIELDSELECTSTART()
					.trim().endsWith(";");

			if (isSapEvent_2_onselectstart) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "onselectstart",
					ClientEvent.INPUTFIELDSELECTSTART);
		}

		if (isSapEvent_2_onselectstart) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write function for onmouseup attribute
		boolean isSapEvent_2_onmouseup = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDMOUSEUP().trim().length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onmouseup=\""
					+ ((IInputField) pControl).getINPUTFIELDMOUSEUP().trim());
			isSapEvent_2_onmouseup = !((IInputField) pControl).getINPUTFIELDMOUSEUP()
					.trim().endsWith(";");

			if (isSapEvent_2_onmouseup) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "onmouseup",
					ClientEvent.INPUTFIELDMOUSEUP);
		}

		// Unlike the other events, onmouseup gets no id or event arguments, so a user function
		// name here is called with empty parentheses.
		if (isSapEvent_2_onmouseup) {

			// onmouseup is written without event parameters
			TagRenderer.writeEventEnd(out);

		}

		// write function for ondblclick attribute
		boolean isSapEvent_2_ondblclick = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDDBLCLICK().trim()
						.length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" ondblclick=\""
					+ ((IInputField) pControl).getINPUTFIELDDBLCLICK().trim());
			isSapEvent_2_ondblclick = !((IInputField) pControl).getINPUTFIELDDBLCLICK()
					.trim().endsWith(";");
			if (isSapEvent_2_ondblclick) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "ondblclick",
					ClientEvent.INPUTFIELDDBLCLICK);
		}

		if (isSapEvent_2_ondblclick) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write style attribute
		if (0 != style.length()) {
			TagRenderer
					.writeAttribute(out, "style", style.toString(), encode);
		}

		// write tag end character and end tag
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "input");

	}

	/**
	 * Renders button fragment of the input field.
	 * 
	 * @param renderManager
	 *            render manager in use
	 * @param pControl
	 *            readable control needed for event determination
	 * @param pId
	 *            id of control
	 * @param pTooltip
	 *            tool tip of control
	 * @param pInvalid
	 *            invalid property
	 * @param pEnabled
	 *            enabled property
	 * @param pReadonly
	 *            readonly property
	 * @param pFieldHelp
	 *            field help of control
	 * @param pHideFieldHelp
	 *            hide field help
	 */
	public void renderInputFieldButtonFragment(IRenderManager renderManager, 
											   IControl pControl, 
											   String pId,
											   String pTooltip, 
											   boolean pInvalid, 
											   boolean pEnabled, 
											   boolean pReadonly,
											   InputFieldFieldHelp pFieldHelp, 
											   boolean pHideFieldHelp) {

		ISystem pSystem = renderManager.getSystemObject();
		PrintWriter out = renderManager.getWriter();
		StringBuffer style = new StringBuffer();
		boolean encode = false;

		// render help fragment

		// write begin tag of span element
		TagRenderer.writeBeginTag(out, "span");

		// write class attribute for span
		if (pEnabled && !pReadonly) {

			String classValue = "urEdf2BtnBg";
			TagRenderer.writeAttribute(out, "class", classValue, encode);

		} else {

			String classValue = "urEdf2BtnBgDsbl";
			TagRenderer.writeAttribute(out, "class", classValue, encode);

		}

		// write tag end character
		TagRenderer.writeTagRightChar(out);

		// write begin tag of button element
		TagRenderer.writeBeginTag(out, "button");

		// collect style attribute
		style = new StringBuffer();

		// write id attribute
		String idValue = pId + "-btn";
		// The button id is the control id plus "-btn", and it is left out when pId is empty.
		if (!"-btn".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}

		String typeValue = "button";
		TagRenderer.writeAttribute(out, "type", typeValue, encode);

		// move button out of view when field help is hidden
		if (pHideFieldHelp) {

			String position = "absolute";
			style.append("position").append(":").append(position).append(";");

			String top = String.valueOf(-900);
			style.append("top").append(":").append(top).append(";");

		}

		// write tabindex attribute
		String tbIndexValue = String.valueOf(-1);
		// The help button is always out of the tab order, whether or not the field is enabled.
		TagRenderer.writeAttribute(out, "tabindex", tbIndexValue, encode);

		// write ti attribute
		String tiValue = String.valueOf(-1);
		TagRenderer.writeAttribute(out, "ti", tiValue, encode);

		// write class attribute depending on fieldhelp
		StringBuffer classValue = new StringBuffer();

		classValue.append("urEdf2Hlp"); // common for all buttons

		// The class is the base name plus a help suffix, plus "Dsbl" when readonly or disabled.
		// For example, F4 lookup, readonly, with advanced alignment gives "urEdf2HlpF4Dsbl urV".
		// Other help kinds keep the bare base name.
		if (pFieldHelp == InputFieldFieldHelp.CALENDAR) {
			classValue.append("Date");
		} else if (pFieldHelp == InputFieldFieldHelp.F4LOOKUP) {
			classValue.append("F4");
		} else if (pFieldHelp == InputFieldFieldHelp.CALCULATOR) {
			classValue.append("Calc");
		}

		// write class suffix for read-only or disabled state
		if (pReadonly || !pEnabled) {
			classValue.append("Dsbl");
		}

		// Advanced alignment adds the same urV class to the button as to the input field.
		if (pSystem.getHasAdvancedAlignment()) {
			classValue.append(" urV");
		}

		TagRenderer.writeAttribute(out, "class", classValue, encode);

		// write function for onclick attribute
		boolean isSapEvent_2_onclick = true;
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDFIELDHELPCLICK().trim()
						.length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onclick=\""
					+ ((IInputField) pControl).getINPUTFIELDFIELDHELPCLICK()
							.trim());
			isSapEvent_2_onclick = !((IInputField) pControl).getINPUTFIELDFIELDHELPCLICK()
					.trim().endsWith(";");

			if (isSapEvent_2_onclick) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "onclick",
					ClientEvent.INPUTFIELDFIELDHELPCLICK);
		}

		if (isSapEvent_2_onclick) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write function for onKeydown attribute
		boolean isSapEvent_2_onkeydown = true;
		// The help button reuses the input field's INPUTFIELDKEYDOWN handler and event, so a
		// custom keydown function receives the button's owner id, not the button's own id.
		if (pControl instanceof IInputField
				&& ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim()
						.length() != 0) {
			// there is a user defined event defined and we can use it to render
			// the function
			out.write(" onkeydown=\""
					+ ((IInputField) pControl).getINPUTFIELDKEYDOWN().trim());
			isSapEvent_2_onkeydown = !((IInputField) pControl).getINPUTFIELDKEYDOWN()
					.trim().endsWith(";");

			if (isSapEvent_2_onkeydown) {
				out.write("(");
			} else {
				out.write("\"");
			}

		} else {
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.INPUTFIELDKEYDOWN);
		}

		if (isSapEvent_2_onkeydown) {

			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);

		}

		// write style attribute
		if (0 != style.length()) {
			TagRenderer
					.writeAttribute(out, "style", style.toString(), encode);
		}

		// write tag end character
		TagRenderer.writeTagRightChar(out);

		// write end tag of button element
		TagRenderer.writeEndTag(out, "button");

		// write end tag of span element
		TagRenderer.writeEndTag(out, "span");

	}

}
