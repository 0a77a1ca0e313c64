/*
 * Renders a drop-down list box as an HTML select element with one option per item. render wraps
 * the output in optional control-marking comments and passes the control's properties to
 * renderDropDownListBoxFragment. That method writes the select's class, state, id, name, event and
 * style attributes, then calls renderDropDownListBoxItemFragment for each item in collection
 * order. Event attributes are written only for an enabled control and use either a handler string
 * stored on the control or the standard ClientEvent hook. Option text goes through escapeHtml, and
 * the option whose key equals the selected key is marked selected.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownListBox;
import com.sap.ur.controls.IDropDownListBoxItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * The renderer class for DropDownListBox control. 
 */
public class DropDownListBoxRenderer extends AbstractRenderer {
	
	/**
	 * Render the object
	 * @param element : The object that supports IRenderable Interface
	 * @param manager : The Render Manager passed by the render method
	 */
	public void render(IControl element, IRenderManager manager) {
		// The cast assumes only IDropDownListBox controls reach this renderer; any other control
		// throws ClassCastException before output starts.
		IDropDownListBox pControl = (IDropDownListBox) element;
		PrintWriter out = manager.getWriter();

		// This is the simple runtime class name, so "x.y.DropDownListBox" becomes
		// "DropDownListBox"; it is used only as the marker label.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		
		// The flag is read once so the opening and closing markers always match.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls) {
		  out.print("<!--URC:" + name + "-->");
		} // isControlMarkingEnabled()
		renderDropDownListBoxFragment(manager,
				pControl,
				pControl.getId(),
				pControl.getName(),
				pControl.getWidth(),
				pControl.getEnabled(),
				pControl.getSelectedKey(),
				pControl.getSize(),
				pControl.getItems(),
				pControl.getInvalid(),
				pControl.getVisibility());
                                  
		if(markControls) {
		   out.print("<!--/URC-->");
		} // isControlMarkingEnabled()
	} // render()

	public void renderDropDownListBoxFragment(IRenderManager manager, IControl pControl,
		String pId,
		String pName,
		String pWidth,
		boolean pEnabled,
		String pSelectedKey,
		DropDownListBoxSize pSize,
		ICollection pItems,
		boolean pInvalid,
		Visibility pVisibility) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer strBuf = new StringBuffer();
		boolean encode = false;
		// begin select tag 
		TagRenderer.writeBeginTag(out,"select");

        // Check for visibility

        // Visibility.BLANK
        strBuf = new StringBuffer();
        // The style buffer starts with "visibility:hidden;" only for BLANK; any other visibility
        // adds nothing here. The width is appended later, giving for example
        // "visibility:hidden;width:10em;".
        if(pVisibility == Visibility.BLANK)
        {
            // blank
            String visibilityValue = "hidden";
            strBuf.append("visibility:").append(visibilityValue).append(";");
        }

        // generate a class name
        StringBuffer strBuf1 = new StringBuffer();;
        // Advanced alignment changes the default-size class and also adds " urV". Default size
        // with it gives "urDdlWhl1 urV", default size without it gives "urDdlWhl", and small size
        // with it gives "urDdlWhlSml urV".
        if(pSize == DropDownListBoxSize.DEFAULT)
        {
            if(pSystem.getHasAdvancedAlignment())
                strBuf1.append("urDdlWhl1");
            else
                strBuf1.append("urDdlWhl");
        }
        else
        {
            // small
            strBuf1.append("urDdlWhlSml");
        }

        if(pSystem.getHasAdvancedAlignment())
        {		
            strBuf1.append(" urV");
        }

		TagRenderer.writeAttribute(out,"class",strBuf1,encode);
		
		// print disabled
		if( !pEnabled )
		{
            // The disabled attribute is written with an empty value; its presence alone marks the
            // select as disabled.
            String disabled = "";
            TagRenderer.writeAttribute(out,"disabled",disabled,encode);
		}

		// Print the id
        String id = pId;
        // An empty id writes no id attribute, but the name fallback and event parameters below
        // still use pId.
        if(!("".equals(id)))
        {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

        String controlType = "DropDownListBox";
        TagRenderer.writeAttribute(out, "ct", controlType , encode);

        // Get the Name
        if( !pName.equals("") )
        {
            // This branch is reached only for a non-empty pName, and pName must not be null
            // because equals is called on it. Otherwise the else branch reuses pId, so id "ddl1"
            // with no name gives name="ddl1".
            String name = pName;
            TagRenderer.writeAttribute(out,"name",name,true);
        }
        else
        {
            //default is pId
            String name = pId;
            TagRenderer.writeAttribute(out,"name",name,true);
        }

        // get the width
        String width = pWidth;
        if( !(("").equals(width)) )
        {
            strBuf.append("width:").append(width).append(";");
        }


        // if disabled do not render any of the ddlb events
        if( pEnabled )
        {
            // onchange event
            boolean ddlbWriteParams = true;
            // A non-blank handler string is written trimmed and unencoded. One ending in ';'
            // closes the attribute with no parameters; otherwise "(" opens a call that receives
            // pId and the event object. A blank string uses the ClientEvent hook with the same two
            // parameters. This code runs only for an enabled control, so a disabled select has no
            // event attributes.
            if (pControl instanceof IDropDownListBox && ((IDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().length() != 0) {
                // property; a handler not ending with ';' gets the default parameters
                out.write(" onchange=\"" + ((IDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim());
                ddlbWriteParams = !((IDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";");
                if (ddlbWriteParams)
                    out.write("(");
                else
                    out.write("\"");
            }
            else {
                //event
                TagRenderer.writeEventBegin(out, "onchange",ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE);
            }

            if (ddlbWriteParams) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            } // if ddlbWriteParams

            // onblur event
            boolean ddlbWriteParams1 = true;
            // The onblur, onfocus and onkeydown attributes repeat the onchange pattern, each with
            // its own flag, so one handler ending in ';' does not affect the others.
            if (pControl instanceof IDropDownListBox && ((IDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().length() != 0) {
                // property
                out.write(" onblur=\"" + ((IDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim());
                ddlbWriteParams1 = !((IDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().endsWith(";");
                if (ddlbWriteParams1)
                    out.write("(");
                else
                    out.write("\"");
            }
            else {
                //event
                TagRenderer.writeEventBegin(out, "onblur",ClientEvent.DROPDOWNLISTBOXBLUR);
            }

            if (ddlbWriteParams1) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            } // if ddlbWriteParams1

            // onfocus event
            boolean ddlbWriteParams2 = true;
            if (pControl instanceof IDropDownListBox && ((IDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().length() != 0) {
                // property
                out.write(" onfocus=\"" + ((IDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim());
                ddlbWriteParams2 = !((IDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().endsWith(";");
                if (ddlbWriteParams2)
                    out.write("(");
                else
                    out.write("\"");
            }
            else {
                //event
                TagRenderer.writeEventBegin(out, "onfocus",ClientEvent.DROPDOWNLISTBOXFOCUS);
            }

            if (ddlbWriteParams2) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            } // if ddlbWriteParams2

            // onkeydown event
            boolean ddlbWriteParams3 = true;
            if (pControl instanceof IDropDownListBox && ((IDropDownListBox)pControl).getDROPDOWNLISTBOXKEYDOWN().trim().length() != 0) {
                // property
                out.write(" onkeydown=\"" + ((IDropDownListBox)pControl).getDROPDOWNLISTBOXKEYDOWN().trim());
                ddlbWriteParams3 = !((IDropDownListBox)pControl).getDROPDOWNLISTBOXKEYDOWN().trim().endsWith(";");
                if (ddlbWriteParams3)
                    out.write("(");
                else
                    out.write("\"");
            }
            else {
                //event
                TagRenderer.writeEventBegin(out, "onkeydown",ClientEvent.DROPDOWNLISTBOXKEYDOWN);
            }

            if (ddlbWriteParams3) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            } // if ddlbWriteParams3

        } // if pEnabled


        // Write the collected style
        if (strBuf.length() != 0) {
            // The style is written after the events and before the select's closing '>' so it
            // stays inside the start tag. It is omitted when neither BLANK visibility nor a width
            // was set.
            TagRenderer.writeAttribute(out,"style",strBuf.toString(),true);
        }
         
         //Closing of the select tag
		TagRenderer.writeTagRightChar(out);
        // Iterate through the items and insert
        ListIterator iter = pItems.getListIterator();
        while(iter.hasNext())
        {
            // Every item must be an IDropDownListBoxItem or the cast throws; an empty collection
            // yields a select with no options.
            IDropDownListBoxItem pItem = (IDropDownListBoxItem) iter.next();
            renderDropDownListBoxItemFragment(manager,
                                              pControl,
                                              pItem.getKey(),
                                              pItem.getValue(),
                                              pSelectedKey);
        }

       // End the select tag
        TagRenderer.writeEndTag(out,"select");
	} // renderDropDownListBoxFragment()

    public void renderDropDownListBoxItemFragment (IRenderManager manager, 
                                                        IControl pControl, 
                                                        String pKey, 
                                                        String pValue, 
                                                        String pSelectedKey)
    {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
           
		TagRenderer.writeBeginTag(out, "option");
		
     	String key = pKey;
        TagRenderer.writeAttribute(out,"value",key,true);

        // pSelectedKey must not be null. Every item whose key equals it is marked, so duplicate
        // keys give several selected options, and no match marks none.
        if(pSelectedKey.equals(pKey))
        {
            String selected = "";
            TagRenderer.writeAttribute(out,"selected",selected,encode);
        }

        // print the value of the item
        // End the item tag
TagRenderer.writeTagRightChar(out);
        // Option text is escaped, and String.valueOf turns a null value into the text "null"
        // instead of failing.
        out.write(escapeHtml(String.valueOf(pValue)));
TagRenderer.writeEndTag(out,"option");
    } // renderDropDownListBoxItemFragment()

    /**
     * Escapes the five HTML-special characters, e.g. "a<b & 'c'" becomes "a&lt;b &amp;
     * &#39;c&#39;". Any other character is copied unchanged.
     */
    private static String escapeHtml(String s) {
        // The buffer is sized to the input length, which is exactly the result's length when no
        // character needs escaping; each escape makes the result longer. s must not be null, since
        // its length is read first.
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
} // dropdownlistbox renderer
