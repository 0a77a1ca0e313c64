/*
 * Writes the HTML for a checkbox control to the render manager's PrintWriter. render casts the
 * element to ICheckBox and, if control marking is on, wraps the output in marker comments. Between
 * them it passes every property to renderCheckBoxFragment. That method either calls
 * renderCheckBoxCtrlFragment directly (text used as title) or puts that call inside a one-row
 * table whose second cell renders the separate label content. renderCheckBoxCtrlFragment writes an
 * outer span holding the checkbox input and then one of two image-and-text layouts, chosen by the
 * system's advanced-alignment flag. Everything is written in sequence to one writer, so the order
 * of calls sets the nesting of the markup.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Has no fields, so one instance keeps no state between calls; every value comes from the
 * arguments and the render manager.
 */
public class CheckBoxRenderer extends AbstractRenderer {

    public CheckBoxRenderer()
    {
    }

    
    /**
     * The element must implement ICheckBox, or the cast throws ClassCastException. Properties are
     * read once here and passed on as plain arguments, which lets the fragment methods also be
     * called with values that do not come from a control.
     */
    public void render (IControl element, IRenderManager manager)
    {
		ICheckBox pControl = (ICheckBox)element;

		PrintWriter out = manager.getWriter();

		String name;
		// Keeps only the simple class name for the marker: "a.b.CheckBox" gives "CheckBox", and a
		// name with no dot stays whole because lastIndexOf returns -1 and substring(0) is used.
		name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);
		// The flag is read once and reused for the closing marker, so the opening and closing
		// comments are always written as a pair.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}
		
		renderCheckBoxFragment(
			manager,
			pControl,
			pControl.getId(),
			pControl.getName(),
			pControl.getChecked(),
			pControl.getEnabled(),
			pControl.getReadonly(),
			pControl.getText(),
			pControl.getIsTextTitle(),
			pControl.getLabelContent(),
			pControl.getTooltip(),
			pControl.getInvalid(),
			pControl.getValue(),
			pControl.getTextDirection(),
			pControl.getVisibility());
		
		if (markControls)
	    {
			out.print("<!--/URC-->");
		}
    }

    
    /**
     * Picks the layout from pIsTextTitle. In title mode the control fragment alone carries the
     * text. Otherwise a table wraps the control and shows pLabelContent next to it.
     */
    public void renderCheckBoxFragment (
        IRenderManager manager,
        IControl pControl,
        String pId,
        String pName,
        boolean pChecked,
        boolean pEnabled,
        boolean pReadonly,
        String pText,
        boolean pIsTextTitle,
        IControl pLabelContent,
        String pTooltip,
        boolean pInvalid,
        String pValue,
        ForcedTextDirection pTextDirection,
        Visibility pVisibility
    )
    {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();

		String strValue = "";
		boolean encode = false;
	
		//RENDER: CheckBox / Control / fragment
		if (pIsTextTitle)
		{
			// In title mode no table is written and pLabelContent is never rendered; the control
			// fragment both draws the text and takes the "-r" id itself.
			renderCheckBoxCtrlFragment(
				manager,
				pControl,
				pId,
				pName,
				pChecked,
				pEnabled,
				pReadonly,
				pText,
				pIsTextTitle,
				pLabelContent,
				pTooltip,
				pInvalid,
				pValue,
				pTextDirection,
				pVisibility);
		}
		else
		{
			//RENDER: CheckBox / Standard: table [BEGIN TAG]
			TagRenderer.writeBeginTag(out, "table");
			//ATTRIBUTE: cellpadding
			strValue = "0";
			// Zero cellpadding, cellspacing and border keep the wrapping table from adding space
			// around the checkbox.
			TagRenderer.writeAttribute(out, "cellpadding", strValue, encode);
			//ATTRIBUTE: cellspacing
			strValue = "0";
			TagRenderer.writeAttribute(out, "cellspacing", strValue, encode);
			//ATTRIBUTE: border
			strValue = "0";
			TagRenderer.writeAttribute(out, "border", strValue, encode);
			//ATTRIBUTE: style
			_style_collector = new StringBuffer();
			//ATTRIBUTE: id
			strValue = pId;
			// Builds the wrapper id from the control id, e.g. "cb1" becomes "cb1-r". An empty pId
			// gives exactly "-r", so the id attribute is then left out.
			strValue += "-r";
			if (!"-r".equals(strValue))
			{
				TagRenderer.writeAttribute(out, "id", strValue, encode);
			}
			// BLANK visibility hides the table with visibility:hidden, so it still takes up space.
			// The style attribute is written only when something was collected.
			if (pVisibility == Visibility.BLANK)
			{
				strValue = "hidden";
				_style_collector.append("visibility:").append(strValue).append(";");
			}
			//ATTRIBUTE: style([INLINE])
			if (_style_collector.length() != 0)
			{
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			//RENDER: CheckBox / Standard: table / tr [BEGIN TAG]
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			//RENDER: CheckBox / Standard: table / tr / td [BEGIN TAG]
			TagRenderer.writeBeginTag(out, "td");
			//ATTRIBUTE: valign
			strValue = "top";
			// Top alignment keeps the checkbox level with the first line of a label cell that may
			// wrap.
			TagRenderer.writeAttribute(out, "valign", strValue, encode);
			TagRenderer.writeTagRightChar(out);
			//RENDER: CheckBox / Control / fragment
			renderCheckBoxCtrlFragment(
				manager,
				pControl,
				pId,
				pName,
				pChecked,
				pEnabled,
				pReadonly,
				pText,
				pIsTextTitle,
				pLabelContent,
				pTooltip,
				pInvalid,
				pValue,
				pTextDirection,
				pVisibility);
			//RENDER: CheckBox / Standard: table / tr / td [END TAG]
			TagRenderer.writeEndTag(out, "td");
			//RENDER: CheckBox / Standard: table / tr / td [BEGIN TAG]
			TagRenderer.writeBeginTag(out, "td");
			// The second cell holds a span with the standard font class. pLabelContent is rendered
			// inside it through the manager, and a null label content leaves the span empty.
			TagRenderer.writeTagRightChar(out);
			//RENDER: CheckBox / Standard: table / tr / td / span [BEGIN TAG]
			TagRenderer.writeBeginTag(out, "span");
			//ATTRIBUTE: class
			strValue = "urFontStd";
			TagRenderer.writeAttribute(out, "class", strValue, encode);
			TagRenderer.writeTagRightChar(out);

			//render the label content inside the span
			if (pLabelContent != null)
				manager.render(pLabelContent);
			//RENDER: CheckBox / Standard: table / tr / td / span [END TAG]
			TagRenderer.writeEndTag(out, "span");
			//RENDER: CheckBox / Standard: table / tr / td [END TAG]
			TagRenderer.writeEndTag(out, "td");
			//RENDER: CheckBox / Standard: table / tr [END TAG]
			TagRenderer.writeEndTag(out, "tr");
			//RENDER: CheckBox / Standard: table [END TAG]
			TagRenderer.writeEndTag(out, "table");
		}
    }


    /**
     * Writes an outer span with a checkbox input and then an image plus text. There are two
     * layouts: with advanced alignment an img follows the input and, in title mode, a
     * LabelRenderer draws the text. Without it, a label element wraps an img and the text. Ids
     * written are pId on the input, pId + "-img" on the image and pId + "-lbl" on the label.
     */
    public void renderCheckBoxCtrlFragment (
        IRenderManager manager,
        IControl pControl,
        String pId,
        String pName,
        boolean pChecked,
        boolean pEnabled,
        boolean pReadonly,
        String pText,
        boolean pIsTextTitle,
        IControl pLabelContent,
        String pTooltip,
        boolean pInvalid,
        String pValue,
        ForcedTextDirection pTextDirection,
        Visibility pVisibility
    )
    {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();

		String strValue = "";
		boolean encode = false;
		int iValue = 0;
	
		//RENDER: CheckBox / Control / fragment [BEGIN TAG]
		TagRenderer.writeBeginTag(out, "span");
		_style_collector = new StringBuffer();
		StringBuffer pFragmCollBind0 = new StringBuffer();
		// The outer span class depends on advanced alignment. " urIlbBoxInv" is added only when
		// the box is both invalid and enabled, e.g. advanced, invalid and enabled gives
		// "urImgCbgWhl1 urIlbBoxInv".
		if (pSystem.getHasAdvancedAlignment())
			pFragmCollBind0.append("urImgCbgWhl1");
		else
			pFragmCollBind0.append("urImgCbgWhl");

		if (pInvalid && pEnabled)
			pFragmCollBind0.append(" urIlbBoxInv");
		//ATTRIBUTE: class
		TagRenderer.writeAttribute(out, "class", pFragmCollBind0, encode);
		if (pVisibility == Visibility.BLANK)
		{
			strValue = "hidden";
			_style_collector.append("visibility:").append(strValue).append(";");
		}
		//ATTRIBUTE: id
		strValue = pId;
		// The outer span takes the "-r" id only in title mode. In the other mode the table from
		// renderCheckBoxFragment already carries it, so only one element ever gets that id.
		if (pIsTextTitle)
		{
			strValue += "-r";
			if (!"-r".equals(strValue))
			{
				TagRenderer.writeAttribute(out, "id", strValue, encode);
			}
		}
		//ATTRIBUTE: title
		strValue = pTooltip;
		// The tooltip becomes an encoded title only when it is not the empty string.
		if (!"".equals(strValue))
		{
			TagRenderer.writeAttribute(out, "title", strValue, true);
		}
		//ATTRIBUTE: style([INLINE])
		if (_style_collector.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		//RENDER: CheckBox / Control / fragment [END BEGINTAG]
		TagRenderer.writeTagRightChar(out);
		//RENDER: CheckBox / Control / fragment / input [BEGIN TAG]
		TagRenderer.writeBeginTag(out, "input");
		//ATTRIBUTE: type
		strValue = "checkbox";
		TagRenderer.writeAttribute(out, "type", strValue, encode);
		//ATTRIBUTE: class
		StringBuffer pFragmCollBind0_1 = new StringBuffer();
		// The input class gets " urV" added only with advanced alignment, the same condition that
		// adds the image below.
		pFragmCollBind0_1.append("urImgCbgCbx");

		if (pSystem.getHasAdvancedAlignment())
			pFragmCollBind0_1.append(" urV");
		TagRenderer.writeAttribute(out, "class", pFragmCollBind0_1, encode);
		//ATTRIBUTE: name
		strValue = pName;
		// The name is written encoded and only when not empty. The input id is the bare pId, and
		// an empty pId means no id at all.
		if (!"".equals(strValue))
		{
			TagRenderer.writeAttribute(out, "name", strValue, true);
		}
		//ATTRIBUTE: id
		strValue = pId;
		if (!"".equals(strValue))
		{
			TagRenderer.writeAttribute(out, "id", strValue, encode);
		}
		//ATTRIBUTE: ct
		strValue = "CheckBox";
		TagRenderer.writeAttribute(out, "ct", strValue, encode);
		// The tt attribute repeats the tooltip only when the system reports the 508 flag and the
		// tooltip is not empty.
		if (pSystem.getIs508())
		{
			//ATTRIBUTE: tt
			strValue = pTooltip;
			if (!"".equals(strValue))
			{
				TagRenderer.writeAttribute(out, "tt", strValue, true);
			}
		}
		// checked and disabled are written as boolean attributes with empty values. A readonly box
		// is also marked disabled, so the input cannot be changed in either case.
		if (pChecked)
		{
			//ATTRIBUTE: checked(ATTRIBUTEBOOLEAN)
			strValue = "";
			TagRenderer.writeAttribute(out, "checked", strValue, encode);
		}
		if (!pEnabled || pReadonly)
		{
			//ATTRIBUTE: disabled(ATTRIBUTEBOOLEAN)
			strValue = "";
			TagRenderer.writeAttribute(out, "disabled", strValue, encode);
		}
		//ATTRIBUTE: value
		strValue = pValue;
		// value is always written and encoded, even when empty.
		TagRenderer.writeAttribute(out, "value", strValue, true);
		//ATTRIBUTE: st
		StringBuffer pFragmCollBind0_3 = new StringBuffer();
		// The st code joins state letters in a fixed order: d for disabled, i for invalid, r for
		// readonly. For example disabled and readonly gives "dr". When all three are false, an
		// empty st attribute is still written.
		if (!pEnabled)
		{
			pFragmCollBind0_3.append("d");
		}
		if (pInvalid)
		{
			pFragmCollBind0_3.append("i");
		}
	    if (pReadonly)
		{
	        pFragmCollBind0_3.append("r");
	    }

		TagRenderer.writeAttribute(out, "st", pFragmCollBind0_3, encode);
	    // Each event follows one pattern. A non-blank custom handler is written as
	    // on<event>="handler. If it does not end with ";" it is treated as a call: "(" is written
	    // and the standard parameters plus writeEventEnd complete it. If it does end with ";", the
	    // quote is closed at once and no parameters are added. With no custom handler,
	    // writeEventBegin writes the default client event and the parameters follow. For example
	    // "myFn" gets the source id and event appended, while "doIt();" is written as it is.
	    boolean b_handler_found = true;

		//EVENT: onclick -> parent(CheckBox).CheckBoxclick
		if (pControl instanceof com.sap.ur.controls.ICheckBox &&
		    ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXCLICK().trim().length() != 0)
		{
			out.write(" onclick=\"" + ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXCLICK().trim());
			b_handler_found = !((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXCLICK().trim().endsWith(";") ? true : false;
			if (b_handler_found == true)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.CHECKBOXCLICK);
		}
		if (b_handler_found == true)
		{
			//EVENTPARAM: -> autoid(Parameter).srcId
			TagRenderer.writeEventParameter(out, pId, "", true);
			//EVENTPARAM: -> eventobj(Parameter).ev
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// The flag is reset to true so the next event starts fresh; otherwise a handler ending in
		// ";" would suppress the parameters of the following event.
		b_handler_found = true;


		//EVENT: onfocus -> parent(CheckBox).CheckBoxfocus
		if (pControl instanceof com.sap.ur.controls.ICheckBox &&
		    ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim().length() != 0)
		{
			out.write(" onfocus=\"" + ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim());
			b_handler_found = !((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";") ? true : false;
			if (b_handler_found == true)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
		}
		if (b_handler_found == true)
		{
			//EVENTPARAM: -> autoid(Parameter).srcId
			TagRenderer.writeEventParameter(out, pId, "", true);
			//EVENTPARAM: -> eventobj(Parameter).ev
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		b_handler_found = true;


		//EVENT: onblur -> parent(CheckBox).CheckBoxblur
		if (pControl instanceof com.sap.ur.controls.ICheckBox &&
		    ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXBLUR().trim().length() != 0)
		{
			out.write(" onblur=\"" + ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXBLUR().trim());
			b_handler_found = !((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXBLUR().trim().endsWith(";") ? true : false;
			if (b_handler_found == true)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onblur", ClientEvent.CHECKBOXBLUR);
		}
		if (b_handler_found == true)
		{
			//EVENTPARAM: -> autoid(Parameter).srcId
			TagRenderer.writeEventParameter(out, pId, "", true);
			//EVENTPARAM: -> eventobj(Parameter).ev
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		b_handler_found = true;


		//EVENT: onkeydown -> parent(CheckBox).CheckBoxkeydown
		if (pControl instanceof com.sap.ur.controls.ICheckBox &&
		    ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXKEYDOWN().trim().length() != 0)
		{
			out.write(" onkeydown=\"" + ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXKEYDOWN().trim());
			b_handler_found = !((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXKEYDOWN().trim().endsWith(";") ? true : false;
			if (b_handler_found == true)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.CHECKBOXKEYDOWN);
		}
		if (b_handler_found == true)
		{
			//EVENTPARAM: -> autoid(Parameter).srcId
			TagRenderer.writeEventParameter(out, pId, "", true);
			//EVENTPARAM: -> eventobj(Parameter).ev
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
	    // The input has handlers for click, focus, blur and keydown, each passing the source id
	    // and the event object.
	    TagRenderer.writeTagRightChar(out);
		//RENDER: CheckBox / Control / fragment / input [END TAG]
		TagRenderer.writeEndTag(out, "input");
		// Advanced-alignment layout: an img after the input shows the checked state and has its
		// own click and focus handlers, built the same way as those on the input.
		if (pSystem.getHasAdvancedAlignment())
		{
			//RENDER: CheckBox / Control / fragment / img [BEGIN TAG]
			TagRenderer.writeBeginTag(out, "img");
			// In 508 mode a disabled or readonly image gets tabindex and ti of 0; outside 508
			// mode, or for an enabled editable box, neither attribute is written.
			if (pSystem.getIs508())
			{
				if (!pEnabled || pReadonly)
				{
					//ATTRIBUTE: tabindex
					iValue = 0;
					strValue = String.valueOf(iValue);
					TagRenderer.writeAttribute(out, "tabindex", strValue, encode);
					//ATTRIBUTE: ti
					iValue = 0;
					strValue = String.valueOf(iValue);
					TagRenderer.writeAttribute(out, "ti", strValue, encode);
				}
			}
		    boolean b_handler_found_0 = true;

			//EVENT: onclick -> parent(CheckBox).CheckBoxclick
			if (pControl instanceof com.sap.ur.controls.ICheckBox &&
			    ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXCLICK().trim().length() != 0)
			{
				out.write(" onclick=\"" + ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXCLICK().trim());
				b_handler_found_0 = !((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXCLICK().trim().endsWith(";") ? true : false;
				if (b_handler_found_0 == true)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.CHECKBOXCLICK);
			}
			if (b_handler_found_0 == true)
			{
				//EVENTPARAM: -> autoid(Parameter).srcId
				TagRenderer.writeEventParameter(out, pId, "", true);
				//EVENTPARAM: -> eventobj(Parameter).ev
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			b_handler_found_0 = true;


			//EVENT: onfocus -> parent(CheckBox).CheckBoxfocus
			if (pControl instanceof com.sap.ur.controls.ICheckBox &&
			    ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim().length() != 0)
			{
				out.write(" onfocus=\"" + ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim());
				b_handler_found_0 = !((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";") ? true : false;
				if (b_handler_found_0 == true)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
			}
			if (b_handler_found_0 == true)
			{
				//EVENTPARAM: -> autoid(Parameter).srcId
				TagRenderer.writeEventParameter(out, pId, "", true);
				//EVENTPARAM: -> eventobj(Parameter).ev
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			//ATTRIBUTE: src
			strValue = pSystem.getSpaceGif();

			TagRenderer.writeAttribute(out, "src", strValue, encode);
			//ATTRIBUTE: class
			StringBuffer pFragmCollBind1_2 = new StringBuffer();
			// The image class adds "Chk" when checked and "Dsbl" when disabled or readonly, then "
			// urV", e.g. checked and readonly gives "urImgCbgImgChkDsbl urV".
			pFragmCollBind1_2.append("urImgCbgImg");

			if (pChecked)
			{
				pFragmCollBind1_2.append("Chk");
			}
			if (!pEnabled || pReadonly)
			{
				pFragmCollBind1_2.append("Dsbl");
			}
			pFragmCollBind1_2.append(" urV");
			TagRenderer.writeAttribute(out, "class", pFragmCollBind1_2, encode);
			//ATTRIBUTE: id
			strValue = pId;
			// As with the "-r" id, an empty pId gives exactly "-img" and the id is left out.
			strValue += "-img";
			if (!"-img".equals(strValue))
			{
				TagRenderer.writeAttribute(out, "id", strValue, encode);
			}
			TagRenderer.writeTagRightChar(out);
			//RENDER: CheckBox / Control / fragment / img [END TAG]
			TagRenderer.writeEndTag(out, "img");
			// The spacer span is written unless the box is in title mode with empty text; the
			// condition reduces to not title mode, or text not empty.
			if ((pIsTextTitle && !pText.equals("")) || (!pIsTextTitle))
			{
				//RENDER: CheckBox / Control / fragment / span [BEGIN TAG]
				TagRenderer.writeBeginTag(out, "span");
				//ATTRIBUTE: class
				strValue = "urFontRel";
				TagRenderer.writeAttribute(out, "class", strValue, encode);
				TagRenderer.writeTagRightChar(out);
			    TagRenderer.writeSpace(out);
				//RENDER: CheckBox / Control / fragment / span [END TAG]
				TagRenderer.writeEndTag(out, "span");
			}
			// Only title mode draws pText here, through LabelRenderer, with id pId + "-lbl" and
			// pId passed as well, fixed DEFAULT size and LIGHT design. In the other mode the text
			// is not drawn in this branch, because the table cell shows pLabelContent.
			if (pIsTextTitle)
			{
				LabelRenderer pLabelRenderer = new LabelRenderer();
				pLabelRenderer.renderLabelFragment(
					manager,
					pControl,
					pId + "-lbl",
					pTooltip,
					pId,
					false,
					pText,
					pInvalid,
					false,
					pEnabled,
					pReadonly,
					false,
					LabelSize.DEFAULT,
					LabelDesign.LIGHT,
					"",
					false,
					"",
					"",
					pTextDirection,
					pVisibility,
					"CheckBox");
			}
		}
		else
		{
			//RENDER: CheckBox / Control / fragment / label [BEGIN TAG]
			TagRenderer.writeBeginTag(out, "label");
			//ATTRIBUTE: f
			strValue = pId;

			// Layout without advanced alignment: a label element whose f attribute is the input id
			// and whose own id is pId + "-lbl". Its img and text sit inside it.
			TagRenderer.writeAttribute(out, "f", strValue, encode);
			//ATTRIBUTE: id
			strValue = pId;
			strValue += "-lbl";
			TagRenderer.writeAttribute(out, "id", strValue, encode);
		    boolean b_handler_found_0_1 = true;

			//EVENT: onclick -> autoid(CheckBox).labelclick
			if (pControl instanceof com.sap.ur.controls.ICheckBox &&
			    ((com.sap.ur.controls.ICheckBox)pControl).getLABELCLICK().trim().length() != 0)
			{
				out.write(" onclick=\"" + ((com.sap.ur.controls.ICheckBox)pControl).getLABELCLICK().trim());
				b_handler_found_0_1 = !((com.sap.ur.controls.ICheckBox)pControl).getLABELCLICK().trim().endsWith(";") ? true : false;
				if (b_handler_found_0_1 == true)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
			}
			// The default label click passes pId twice, as source id and as fid, before the event
			// object, so it has three parameters where the input events have two.
			if (b_handler_found_0_1 == true)
			{
				//EVENTPARAM: -> autoid(Parameter).srcId
				TagRenderer.writeEventParameter(out, pId, "", true);
				//EVENTPARAM: -> fid(Parameter).fid
				TagRenderer.writeEventParameter(out, pId, "", false);
				//EVENTPARAM: -> eventobj(Parameter).ev
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}


			// The label gets a focus handler only in 508 mode.
			if (pSystem.getIs508())
			{
			    boolean b_handler_found_1 = true;

				//EVENT: onfocus -> parent(CheckBox).CheckBoxfocus
				if (pControl instanceof com.sap.ur.controls.ICheckBox &&
				    ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim().length() != 0)
				{
					out.write(" onfocus=\"" + ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim());
					b_handler_found_1 = !((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";") ? true : false;
					if (b_handler_found_1 == true)
					{
						out.write("(");
					}
					else
					{
						out.write("\"");
					}
				}
				else
				{
					TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
				}
				if (b_handler_found_1 == true)
				{
					//EVENTPARAM: -> autoid(Parameter).srcId
					TagRenderer.writeEventParameter(out, pId, "", true);
					//EVENTPARAM: -> eventobj(Parameter).ev
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}
			// The label class is written only when there is text. It is "urLbl" + ("Dsbl" or "Std"
			// with "Inv" when invalid) + "Bar". For example enabled and invalid gives
			// "urLblStdInvBar", and a disabled box gives "urLblDsblBar" whether or not it is
			// invalid.
			if (!pText.equals(""))
			{
				//ATTRIBUTE: class
				StringBuffer pFragmCollBind1_6 = new StringBuffer();
				pFragmCollBind1_6.append("urLbl");
				if (!pEnabled)
					pFragmCollBind1_6.append("Dsbl");
				else 
				{
					pFragmCollBind1_6.append("Std");
					if (pInvalid)
						pFragmCollBind1_6.append("Inv");
				}

				pFragmCollBind1_6.append("Bar");
				TagRenderer.writeAttribute(out, "class", pFragmCollBind1_6, encode);
			}
			//ATTRIBUTE: title
			strValue = pTooltip;

			// Here the title is always written and encoded, even when the tooltip is empty, unlike
			// the outer span, which leaves it out.
			TagRenderer.writeAttribute(out, "title", strValue, true);
			TagRenderer.writeTagRightChar(out);
			//RENDER: CheckBox / Control / fragment / label / img [BEGIN TAG]
			TagRenderer.writeBeginTag(out, "img");
			// In 508 mode, a disabled or readonly box gets tabindex and ti of 0 on this image too.
			if ((!pEnabled || pReadonly) && pSystem.getIs508() && (!pEnabled || pReadonly))
			{
				//ATTRIBUTE: tabindex
				iValue = 0;
				strValue = String.valueOf(iValue);
				TagRenderer.writeAttribute(out, "tabindex", strValue, encode);
				//ATTRIBUTE: ti
				iValue = 0;
				strValue = String.valueOf(iValue);
				TagRenderer.writeAttribute(out, "ti", strValue, encode);
			}
			//ATTRIBUTE: src
			strValue = pSystem.getSpaceGif();

			TagRenderer.writeAttribute(out, "src", strValue, encode);
			//ATTRIBUTE: class
			StringBuffer pFragmCollBind2_3 = new StringBuffer();
			// Same state suffixes as the advanced image, but without " urV": checked and enabled
			// gives "urImgCbgImgChk".
			pFragmCollBind2_3.append("urImgCbgImg");

			if (pChecked)
			{
				pFragmCollBind2_3.append("Chk");
			}
			if (!pEnabled || pReadonly)
			{
				pFragmCollBind2_3.append("Dsbl");
			}
			TagRenderer.writeAttribute(out, "class", pFragmCollBind2_3, encode);
			//ATTRIBUTE: id
			strValue = pId;
			strValue += "-img";
			if (!"-img".equals(strValue))
			{
				TagRenderer.writeAttribute(out, "id", strValue, encode);
			}
		    // In this layout the image's focus handler is written in every mode, while the label's
		    // focus handler needs 508 mode.
		    boolean b_handler_found_1_4 = true;

			//EVENT: onfocus -> parent(CheckBox).CheckBoxfocus
			if (pControl instanceof com.sap.ur.controls.ICheckBox &&
			    ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim().length() != 0)
			{
				out.write(" onfocus=\"" + ((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim());
				b_handler_found_1_4 = !((com.sap.ur.controls.ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";") ? true : false;
				if (b_handler_found_1_4 == true)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
			}
			if (b_handler_found_1_4 == true)
			{
				//EVENTPARAM: -> autoid(Parameter).srcId
				TagRenderer.writeEventParameter(out, pId, "", true);
				//EVENTPARAM: -> eventobj(Parameter).ev
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			TagRenderer.writeTagRightChar(out);
			//RENDER: CheckBox / Control / fragment / label / img [END TAG]
			TagRenderer.writeEndTag(out, "img");
			// The space between image and text is written only when there is text, so an empty
			// label adds no gap.
			if (!pText.equals(""))
			{
			    TagRenderer.writeSpace(out);
			}
			//RENDER: CheckBox / Control / fragment / baserenderer
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			// The text is written inside the label through UrBaseRenderer, which receives the text
			// direction with the text. The label end tag follows, then the outer span is closed
			// for both layouts.
			pUrBaseRenderer.renderUrBaseTextDirTagFragment(
				manager,
				pControl,
				pTextDirection,
				pText);
			//RENDER: CheckBox / Control / fragment / label [END TAG]
			TagRenderer.writeEndTag(out, "label");
		}
		//RENDER: CheckBox / Control / fragment [END TAG]
		TagRenderer.writeEndTag(out, "span");
    }
}
