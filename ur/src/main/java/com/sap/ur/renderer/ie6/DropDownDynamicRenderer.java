/*
 * Renders the dynamic drop-down as HTML: a span holding a text input followed by a disabled
 * button, all written directly to the render manager's writer. render wraps the output in optional
 * control-marking comments and passes the control's properties to renderDropDownDynamicFragment,
 * which emits every tag and attribute in document order. Each client event attribute comes either
 * from a handler string stored on the control or, when that string is blank, from the standard
 * ClientEvent hook, usually followed by the control id and the browser event as parameters. CSS
 * class names are built from the size, enabled, invalid and alignment flags.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownDynamic;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * The renderer class for DropDownDynamic control
 */
public class DropDownDynamicRenderer extends AbstractRenderer {

	/**
	 * Render the object
	 * @param element : The object that supports IRenderable Interface
	 * @param manager : The Render Manager passed by the render method
	 */
	public void render(IControl element, IRenderManager manager) {

		// The cast assumes only IDropDownDynamic controls reach this renderer; any other control
		// throws ClassCastException before anything is written.
		IDropDownDynamic pControl = (IDropDownDynamic) element;
		PrintWriter out = manager.getWriter();

		// The marker label is the simple name of the control's runtime class, so
		// "x.y.DropDownDynamic" becomes "DropDownDynamic"; with no dot, lastIndexOf returns -1 and
		// the whole name is kept.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		
		// The flag is read once so the opening and closing markers are either both written or both
		// omitted.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls) {
		  out.print("<!--URC:" + name + "-->");
		} // isControlMarkingEnabled()
		// The fragment method takes each value as a separate argument, so a caller can render with
		// values other than the control's current properties.
		renderDropDownDynamicFragment(manager, 
																	pControl,
                                  pControl.getId(),
                                  pControl.getSize(),
                                  pControl.getTooltip(),
                                  pControl.getWidth(),
                                  pControl.getValue(),
                                  pControl.getEnabled(),
                                  pControl.getInvalid(),
                                  pControl.getTextDirection());
                                  
		if(markControls) {
		   out.print("<!--/URC-->");
		} // isControlMarkingEnabled()

	} // render()

  public void renderDropDownDynamicFragment (IRenderManager manager, 
                                            IControl pControl, 
                                            String pId, 
                                            DropDownListBoxSize pSize, 
                                            String pTooltip, 
                                            String pWidth, 
                                            String pValue, 
                                            boolean pEnabled, 
                                            boolean pInvalid, 
                                            ForcedTextDirection pTextDirection)
	{
		// The system object and the writer come from the manager on every call; nothing is stored
		// on the renderer between renders.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer strBuf = new StringBuffer();
		// This flag is passed for fixed strings and ids; the tooltip, value and style calls pass
		// true instead.
		boolean encode = false;
    
		TagRenderer.writeBeginTag(out, "span");
		// Print the id
        String id = pId;
        // An empty id leaves the span without an id attribute, but the event parameters below
        // still pass pId as given.
        if(!("".equals(id)))
        {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

        String controlType = "DropDownDynamic";
        TagRenderer.writeAttribute(out, "ct", controlType , encode);
        
        //print the tooltip
		if (pSystem.getIs508()) {
			// accessibility enabled
			String tooltip = pTooltip;
			// With accessibility on, the title is written even when the tooltip is empty; without
			// it, an empty tooltip produces no title attribute.
			TagRenderer.writeAttribute(out,
				"title",
				tooltip,
				true);
		} // isAccessibilityEnabled
		else {
			String tooltip = pTooltip;
			if (!("".equals(tooltip)))
            {
                TagRenderer.writeAttribute(out,
                    "title",
                    tooltip,
                    true);
            } 
		} // else

        // Only the default size gets state classes. For example, invalid and disabled gives
        // "urDynDdlWhl urDdlInv urDdlDsbl", while the small size always gets "urDynDdlWhlSml"
        // whatever the state.
        if (pSize == DropDownListBoxSize.DEFAULT) {
            // non-small
            StringBuffer cssClass = new StringBuffer();
            cssClass.append("urDynDdlWhl");

            if (pInvalid) {
                cssClass.append(" ");
                cssClass.append("urDdlInv");
            }
            if (!pEnabled) {
                cssClass.append(" ");
                cssClass.append("urDdlDsbl");
            }

            TagRenderer.writeAttribute(out, "class", cssClass, encode );
        } // size == DropDownListBoxSize.DEFAULT  
        else {
            // small
            String cssClass = "urDynDdlWhlSml";
            TagRenderer.writeAttribute(out,"class", cssClass, encode);
        } // size == DropDownListBoxSize.SMALL
       
        // onmouseup event
		boolean ddynWriteParams = true;
		// A non-blank handler string on the control is written trimmed and unencoded. If it ends
		// with ';' the attribute is closed at once, so "doIt();" gives onmouseup="doIt();" with no
		// parameters. Otherwise "(" is appended, so "myFn" becomes onmouseup="myFn( followed by
		// the parameters below. A blank string falls back to the ClientEvent hook.
		if (pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
			// property; a handler not ending with ';' gets the default parameters
			out.write(" onmouseup=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
			ddynWriteParams = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
			if (ddynWriteParams)
				out.write("(");
			else
				out.write("\"");
		}
		else {
			//event
			TagRenderer.writeEventBegin(out, "onmouseup",ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		}
		// This is true on the hook path and for handlers without a trailing ';'. The span id and
		// the browser event object are written as the two parameters, and writeEventEnd closes the
		// call and the attribute.
		if (ddynWriteParams) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		} // if ddynWriteParams

//Closing of tag
TagRenderer.writeTagRightChar(out);
		
		//begin text box tag
		TagRenderer.writeBeginTag(out,"input");
		// print the default type
		String type="text";
		TagRenderer.writeAttribute(out,"type",type, encode);

		//Identify the id
		strBuf = new StringBuffer();
		// The input id is the span id plus "-in", so "dd1" gives "dd1-in"; a result equal to "-in"
		// means pId was empty, and then no id is written.
		String inputId = new StringBuffer().append(pId).append("-in").toString();
		if (!(("-in").equals(inputId)))
		{
			TagRenderer.writeAttribute(out, "id", inputId, encode);
		}

		//Get the value attribute
		String value = pValue;
		// The value is always written, even when empty, with encoding requested.
		TagRenderer.writeAttribute(out,"value",value, true);

		//print the tooltip
		if (pSystem.getIs508()) {
			// accessibility enabled
			String tooltip = pTooltip;
			TagRenderer.writeAttribute(out,
				"title",
				tooltip,
				true);
		} // isAccessibilityEnabled
		else {
			String tooltip = pTooltip;
			if (!("".equals(tooltip)))
			{
				TagRenderer.writeAttribute(out,"title",tooltip, true);
			}
		} // else


		// Get the width
		String width = pWidth;
		if (!("".equals(width)))
		{
			// The width goes into strBuf, which becomes the style attribute only after all the
			// event attributes have been written.
			strBuf.append("width:").append(width).append(";");
		}

		// generate input class
		StringBuffer strBuf1 = new StringBuffer();
		// The class is one concatenated name, not separate classes. An invalid, enabled, small
		// input with advanced alignment gives "urEdfiTxtEnblSml urV", while an invalid but
		// disabled input gives "urEdfTxtDsbl", so the invalid marker is dropped on disabled
		// inputs.
		strBuf1.append("urEdf");
		// invalid
		if (pInvalid && pEnabled)
			strBuf1.append("i");
		strBuf1.append("Txt");
		if (pEnabled)
			strBuf1.append("Enbl");
		else
			strBuf1.append("Dsbl");
		if (pSize == DropDownListBoxSize.SMALL)
			strBuf1.append("Sml");
		if (pSystem.getHasAdvancedAlignment())
			strBuf1.append(" urV");
		TagRenderer.writeAttribute(out,"class",strBuf1, encode);
         




    //Custom Attributes - Direction
		if (pTextDirection == ForcedTextDirection.LTR) {
			if (pSystem.getIsRTL()) {
				// Write direction only if RTL system
				String dir = "ltr";
				TagRenderer.writeAttribute(out,"dir",dir, encode);
			}
		} // ltr
		else if (pTextDirection == ForcedTextDirection.RTL) {
			if (!pSystem.getIsRTL()) {
				// Write direction only if LTR system
				String dir = "rtl";
				TagRenderer.writeAttribute(out,"dir",dir, encode);
			}
		} // rtl

		// onchange event
		boolean ddynWriteParams3 = true;
		// The onchange, onblur, onkeydown, onkeyup, onfocus, onmouseup and onselectstart
		// attributes follow the same pattern as the span's mouseup. Each has its own flag, so a
		// handler ending in ';' does not suppress the parameters of the next one.
		if (pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim().length() != 0) {
			// property
			out.write(" onchange=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim());
			ddynWriteParams3 = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim().endsWith(";");
			if (ddynWriteParams3)
				out.write("(");
			else
				out.write("\"");
		}
		else {
			//event
			TagRenderer.writeEventBegin(out, "onchange",ClientEvent.DROPDOWNDYNAMICCHANGE);
		}

		if (ddynWriteParams3) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		} // if ddynWriteParams3

		// onblur event
		boolean ddynWriteParams4 = true;
		if (pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim().length() != 0) {
			// property
			out.write(" onblur=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim());
			ddynWriteParams4 = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim().endsWith(";");
			if (ddynWriteParams4)
				out.write("(");
			else
				out.write("\"");
		}
		else {
			//event
			TagRenderer.writeEventBegin(out, "onblur",ClientEvent.DROPDOWNDYNAMICBLUR);
		}

		if (ddynWriteParams4) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		} // if ddynWriteParams4

		// onkeydown event
		boolean ddynWriteParams5= true;
		if (pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim().length() != 0) {
			// property
			out.write(" onkeydown=\"" +((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim());
			ddynWriteParams5 = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim().endsWith(";");
			if (ddynWriteParams5)
				out.write("(");
			else
				out.write("\"");
		}
		else {
			//event
			TagRenderer.writeEventBegin(out, "onkeydown",ClientEvent.DROPDOWNDYNAMICKEYDOWN);
		}

		if (ddynWriteParams5) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		} // if ddynWriteParams5
		// onkeyup event
		boolean ddynWriteParams6= true;
		if (pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim().length() != 0) {
			// property
			out.write(" onkeyup=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim());
			ddynWriteParams6 = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim().endsWith(";");
			if (ddynWriteParams6)
				out.write("(");
			else
				out.write("\"");
		}
		else {
			//event
			TagRenderer.writeEventBegin(out, "onkeyup",ClientEvent.DROPDOWNDYNAMICKEYUP);
		}

		if (ddynWriteParams6) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		} // if ddynWriteParams6

		// onfocus event
		boolean ddynWriteParams7= true;
		if (pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim().length() != 0) {
			// property
			out.write(" onfocus=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim() );
			ddynWriteParams7 = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim().endsWith(";");
			if (ddynWriteParams7)
				out.write("(");
			else
				out.write("\"");
		}
		else {
			//event
			TagRenderer.writeEventBegin(out, "onfocus",ClientEvent.DROPDOWNDYNAMICFOCUS);
		}
		if (ddynWriteParams7) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		} // if ddynWriteParams7
		// onmouseup event
		boolean ddynWriteParams8 = true;
		if (pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
			// property
			out.write(" onmouseup=\"" +((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim() );
			ddynWriteParams8 = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
			if (ddynWriteParams8)
				out.write("(");
			else
				out.write("\"");
		}
		else {
			//event
			TagRenderer.writeEventBegin(out, "onmouseup",ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		}

		if (ddynWriteParams8) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		} // if ddynWriteParams8
		// onselectstart event
		boolean ddynWriteParams9 = true;
		if (pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim().length() != 0) {
			// property
			out.write(" onselectstart=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim());
			ddynWriteParams9 = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim().endsWith(";");
			if (ddynWriteParams9)
				out.write("(");
			else
				out.write("\"");
		}
		else {
			//event
			TagRenderer.writeEventBegin(out, "onselectstart",ClientEvent.DROPDOWNDYNAMICSELECTSTART);
		}

		if (ddynWriteParams9) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		} // if ddynWriteParams9

				// Write the collected style
				if (strBuf.length() != 0) {
				   // Style is the last attribute of the input and is written only when a width was
				   // given; an empty buffer adds no style attribute.
				   TagRenderer.writeAttribute(out,"style",strBuf.toString(), true);
				}

//Closing of tag
TagRenderer.writeTagRightChar(out);
		// The input is closed right after its start tag, and the button follows as its sibling
		// inside the span.
		TagRenderer.writeEndTag(out,"input");
		TagRenderer.writeBeginTag(out,"button");

		// The button is always disabled, whatever pEnabled is; String.valueOf(true) yields "true".
		String disabled = String.valueOf(true);
		TagRenderer.writeAttribute(out,"disabled",disabled, encode);

// print the default type
		String type1="button";
		TagRenderer.writeAttribute(out,"type",type1, encode);


		 // "Dsbl" is appended to the last class name rather than added as a new class: default
		 // size disabled gives "urDynDdlHdl urEdfHlpDsbl", and small disabled gives
		 // "urDynDdlHdlSml urEdfHlpSmlDsbl". " urV" is then added as a separate class.
		 StringBuffer strBufbtnClass =new StringBuffer();
		if (pSize == DropDownListBoxSize.DEFAULT)
			strBufbtnClass.append("urDynDdlHdl urEdfHlp");
		else
			strBufbtnClass.append("urDynDdlHdlSml urEdfHlpSml");

		if (!pEnabled)
			strBufbtnClass.append("Dsbl");
		//Advanced Alignment
		if (pSystem.getHasAdvancedAlignment())
		{
			strBufbtnClass.append(" urV");
		}



		TagRenderer.writeAttribute(out, "class", strBufbtnClass , encode);




		// onmouseup event
		boolean ddynWriteParams1= true;
		// The button uses the same mouseup handler source as the span and the input, with the
		// span's id as its parameter.
		if (pControl instanceof IDropDownDynamic && ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
			// property
			out.write(" onmouseup=\"" + ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
			ddynWriteParams1 = !((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
			if (ddynWriteParams1)
				out.write("(");
			else
				out.write("\"");
		}
		else {
			//event
			TagRenderer.writeEventBegin(out, "onmouseup",ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
		}
		if (ddynWriteParams1) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		} // if ddynWriteParams1
		
//Closing of tag
TagRenderer.writeTagRightChar(out);
// The button is closed, then the span; the span's start tag was finished before the input, so its
// content is the input and the button.
TagRenderer.writeEndTag(out,"button");
		TagRenderer.writeEndTag(out,"span");
	} // renderDropDownDynamicFragment()



} // DropDownDynamicRenderer
