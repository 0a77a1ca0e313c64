/*
 * Renders a toolbar drop-down list box as HTML. render casts the control, optionally wraps the
 * output in URC marker comments, and passes every property to
 * renderToolbarDropDownListBoxFragment. That fragment writes an outer span whose id is pId plus
 * "-r", then an optional label span whose label points at pId, then an item span holding a select
 * whose id is pId, and finally a wbr element. Each item of the collection is handed, in order, to
 * renderToolbarDropDownListBoxItemFragment, which writes one option and marks it selected when its
 * key matches the selected key. Everything goes straight to the manager's writer, so the order of
 * the calls is the order of the markup.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownListBoxItem;
import com.sap.ur.controls.IToolbarDropDownListBox;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Declares no fields, so every value it needs arrives through the render arguments.
 */
public class ToolbarDropDownListBoxRenderer extends AbstractRenderer
{ 


	@Override
	public void render(IControl element, IRenderManager manager)
	{ 


		// Cast element to corresponding interface
		IToolbarDropDownListBox pControl = (IToolbarDropDownListBox)element; 

		// Write local variables
		PrintWriter out = manager.getWriter();

		// Prepare name without package
		String name = element.getClass().getName();
		// Keeps only the simple class name for the marker comment, so "a.b.ToolbarDropDownListBox"
		// becomes "ToolbarDropDownListBox". With no dot, lastIndexOf returns -1 and the whole name
		// is kept.
		name = name.substring(name.lastIndexOf('.') + 1);

		// Get control marking mode
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		// Write class comment
		if(markControls)
		out.print("<!--URC:" + name + "-->");

		// Render the fragment with the control's properties
		renderToolbarDropDownListBoxFragment(manager,pControl,pControl.getId(),pControl.getName(),pControl.getWidth(),pControl.getEnabled(),pControl.getSelectedKey(),pControl.getItems(),pControl.getInvalid(),pControl.getShowLabel(),pControl.getLabelText(),pControl.getHasShowAlwaysState(),pControl.getShow(),pControl.getVisibility());

		// Write class comment end
		if(markControls)
		out.print("<!--/URC-->");

	}



	/**
	 * pControl is used only to look up custom event handler strings and to pass on to the item
	 * fragment. All other values come from the explicit parameters, so a caller can render values
	 * that differ from the control's own properties.
	 */
	public void renderToolbarDropDownListBoxFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pWidth, boolean pEnabled, String pSelectedKey, ICollection pItems, boolean pInvalid, boolean pShowLabel, String pLabelText, boolean pHasShowAlwaysState, boolean pShow, Visibility pVisibility)
	{


		// Write local fragment variables
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();  
		StringBuffer _style_collector = new StringBuffer();
		boolean encode=false;

		// Open tag
		TagRenderer.writeBeginTag(out, "span");

		// ========= Render "style" attribute of outer-most tag =========
		// opening style attribute
		_style_collector = new StringBuffer();

		// Render always on attribute "style": "white-space"
		String _style_white_space = "nowrap";
		// The style collector fills up while the other attributes of the outer span are written
		// directly, and it is emitted once at the end. The white-space:nowrap entry keeps the
		// label and the select on one line.
		_style_collector.append("white-space:").append(_style_white_space).append(";");


		// BLANK hides the element but keeps its space. A control that is also not shown gets both
		// declarations, for example "white-space:nowrap;visibility:hidden;display:none;".
		if(pVisibility==Visibility.BLANK)
		{
			// Conditionally on attribute "style": "visibility"
			String _style_visibility = "hidden";
			_style_collector.append("visibility:").append(_style_visibility).append(";");

		}

		// Render attribute "id" unless the id is empty
		String _id = pId + "-r";
		// The outer span uses pId with the suffix "-r", so it stays distinct from the select's own
		// id. An empty pId yields exactly "-r", and then no id is written.
		if(!"-r".equals(_id))
		{
			// Write attribute name and value
			TagRenderer.writeAttribute(out,"id", _id, encode);

		}

		// Render always on attribute: "show"
		if(pShow)
		{
			// Prepare attribute value
			String _show="true";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"show", _show, encode);

		}
		else
		{
			// Prepare attribute value
			String _show="false";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"show", _show, encode);


				// Conditionally on attribute "style": "display"
				String _style_display = "none";
				// Besides the show="false" marker, display:none removes the item from the layout.
				_style_collector.append("display:").append(_style_display).append(";");


		}

		// Render always on attribute: "cancollapse"
		if(pHasShowAlwaysState)
		{
			// Prepare attribute value
			String _cancollapse="false";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"cancollapse", _cancollapse, encode);

		}
		else
		{
			// Prepare attribute value
			String _cancollapse="true";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"cancollapse", _cancollapse, encode);

		}

		// close style attribute
		if(_style_collector.length() != 0){
			// The collector always holds at least the white-space entry, so this outer span always
			// gets a style attribute, placed after id, show and cancollapse.
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		// ========= =========

		// Close outer-most tag
		TagRenderer.writeTagRightChar(out);


		// The label is written only when pShowLabel is true. Its for attribute equals pId, the id
		// given to the select below, which links the label to the list.
		if(pShowLabel)
		{

			// Open tag
			TagRenderer.writeBeginTag(out, "span");

			// Always on attribute: "class"
			{

				// Prepare attribute value
				String _class="urTbarItmLbl";

				// Write attribute name and value
				TagRenderer.writeAttribute(out,"class", _class, encode);

			}

			// Close outer-most tag
			TagRenderer.writeTagRightChar(out);

			// Open tag
			TagRenderer.writeBeginTag(out, "label");

			// Always on attribute: "class"
			{

				// Prepare attribute value
				StringBuffer _class = new StringBuffer();
				_class.append("urTbarLbl");

				// The suffixes are appended in a fixed order. An invalid and disabled control gets
				// "urTbarLblInvDsbl", an invalid one "urTbarLblInv", and a disabled one
				// "urTbarLblDsbl".
				if(pInvalid) _class.append("Inv");
				if(!pEnabled) _class.append("Dsbl");

				// Write attribute name and value
				TagRenderer.writeAttribute(out,"class", _class, encode);

			}

			// Always on attribute: "for"
			{

				// Prepare attribute value
				String _for=pId;

				// Write attribute name and value
				TagRenderer.writeAttribute(out,"for", _for, encode);

			}

			// Close outer-most tag
			TagRenderer.writeTagRightChar(out);

			// Start body

			// Write content of tag
			out.write(String.valueOf(pLabelText));

			// End body

			// Close tag
			TagRenderer.writeEndTag(out,"label");

			// Close tag
			TagRenderer.writeEndTag(out,"span");


		}

		// Open tag
		TagRenderer.writeBeginTag(out, "span");

		// Always on attribute: "class"
		{

			// Prepare attribute value
			String _class="urTbarItm";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"class", _class, encode);

		}

		// Close outer-most tag
		TagRenderer.writeTagRightChar(out);

		// Open tag
		TagRenderer.writeBeginTag(out, "select");

		// ========= Render "style" attribute of outer-most tag =========
		// opening style attribute
		_style_collector = new StringBuffer();
		// A disabled list gets the disabled class and an empty disabled attribute. The event block
		// further down is skipped for it, so no handlers are attached.
		if(!pEnabled){

		// Attribute: "class"
		{

			// Prepare attribute value
			String _class="urTbarDdlDsbl";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"class", _class, encode);

		}

		// Attribute: "disabled"
		{

			// Prepare attribute value
			String _disabled="";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"disabled", _disabled, encode);

		}

		}else{

		// Attribute: "class"
		{

			// Prepare attribute value
			String _class="urTbarDdl";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"class", _class, encode);

		}

		}

		// Attribute "id" unless empty
		{

			// Prepare attribute value
			_id=pId;
			// The select carries the bare pId, which matches the label's for attribute. An empty
			// id is omitted.
			if(!"".equals(_id))
			{
				// Write attribute name and value
				TagRenderer.writeAttribute(out,"id", _id, encode);

			}

		}

		// Always on attribute: "ct"
		{

			// Prepare attribute value
			String _ct="ToolbarDropDownListBox";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"ct", _ct, encode);

		}

		// Always on attribute: "name"
		{

			// Prepare attribute value
			String _name=pName;

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"name", _name, encode);

		}

		// Always on attribute: "size"
		{

			// Prepare attribute value
			String _size=String.valueOf(1);

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"size", _size, encode);

		}

		// Conditionally on attribute "style": "width"
		String _style_width = pWidth;
		// An empty width adds nothing, and then the select has no style attribute at all. A width
		// of "120px" adds "width:120px;".
		if(!"".equals(_style_width)){
			// Add contribution to attribute "style", prefix and suffix
			_style_collector.append("width:").append(_style_width).append(";");

		}

		// The change, blur and focus handlers follow the same pattern and are rendered only while
		// the list is enabled.
		if(pEnabled){ 

			// Prepare selection changed event
			boolean _firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment = true;
			// A non-blank custom handler from the control replaces the default client event. Its
			// trimmed text starts the attribute value, so "myChange" gives onchange="myChange(
			// followed by the id and event parameters.
			if(pControl instanceof IToolbarDropDownListBox && ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().length() != 0){

				// Write callback function name
				out.write(" onchange=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim());

				// A handler ending in ";" is treated as a complete statement. "doIt();" produces
				// onchange="doIt();" and the flag turns false, so no parameters are appended.
				_firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";");
				if(_firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment){

					// Handler is a function name: open its parameter list
					out.write("(");

				}else{

					// Handler is a complete statement: close the attribute without parameters
					out.write("\"");

				} // end if-else

			} else {

				// Without a custom handler the flag stays true, so the default client event
				// receives the same id and event parameters as a bare function name would.
				TagRenderer.writeEventBegin(out, "onchange", ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE);

			} 

			// Render control ID parameter
			if(_firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment){

				// The parameters are the control id and then the native event object.
				// writeEventEnd closes the call that either branch above opened.
				TagRenderer.writeEventParameter(out, pId, "", true);

				// Render native event parameter
				TagRenderer.writeEventParameter(out, "event", false);
			// Write closing parenthesis
			TagRenderer.writeEventEnd(out);

			} 


			// Prepare blur event
			boolean _firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment2 = true;
			if(pControl instanceof IToolbarDropDownListBox && ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().length() != 0){

				// Write callback function name
				out.write(" onblur=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim());

				// The blur handler follows the same rule as the change handler: a trailing ";"
				// means a complete statement with no parameters.
				_firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment2 = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXBLUR().trim().endsWith(";");
				if(_firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment2){

					// Handler is a function name: open its parameter list
					out.write("(");

				}else{

					// Handler is a complete statement: close the attribute without parameters
					out.write("\"");

				} // end if-else

			} else {

				// This default blur event also receives the id and event parameters below.
				TagRenderer.writeEventBegin(out, "onblur", ClientEvent.DROPDOWNLISTBOXBLUR);

			} 

			// Render control ID parameter
			if(_firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment2){

				TagRenderer.writeEventParameter(out, pId, "", true);

				// Render native event parameter
				TagRenderer.writeEventParameter(out, "event", false);
			// Write closing parenthesis
			TagRenderer.writeEventEnd(out);

			} 


			// Prepare focus event
			boolean _firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment3 = true;
			if(pControl instanceof IToolbarDropDownListBox && ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().length() != 0){

				// Write callback function name
				out.write(" onfocus=\"" + ((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim());

				// The focus handler uses the same trailing ";" rule as the change and blur
				// handlers.
				_firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment3 = !((IToolbarDropDownListBox)pControl).getDROPDOWNLISTBOXFOCUS().trim().endsWith(";");
				if(_firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment3){

					// Handler is a function name: open its parameter list
					out.write("(");

				}else{

					// Handler is a complete statement: close the attribute without parameters
					out.write("\"");

				} // end if-else

			} else {

				// This default focus event also receives the id and event parameters below.
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.DROPDOWNLISTBOXFOCUS);

			} 

			// Render control ID parameter
			if(_firesSelectionchangeInsideprivateRenderToolbarDropDownListBoxFragment3){

				TagRenderer.writeEventParameter(out, pId, "", true);

				// Render native event parameter
				TagRenderer.writeEventParameter(out, "event", false);
			// Write closing parenthesis
			TagRenderer.writeEventEnd(out);

			} 

		} 

		// close style attribute
		if(_style_collector.length() != 0){
			// The style is written after the event attributes because the width was only collected
			// until now. When no width was set the collector is empty and the attribute is
			// skipped.
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		// ========= =========

		// Close outer-most tag
		TagRenderer.writeTagRightChar(out);

		// Start body

		// Render children
		ListIterator iter = pItems.getListIterator();
		// Items are rendered in collection order. Each element must be an IDropDownListBoxItem, or
		// the cast throws ClassCastException.
		while(iter.hasNext()){
			IDropDownListBoxItem pItem = (IDropDownListBoxItem)iter.next(); 
			renderToolbarDropDownListBoxItemFragment(manager,pControl, pItem.getKey(), pItem.getValue(), pSelectedKey); 
		}
		// End body

		// Close tag
		TagRenderer.writeEndTag(out,"select");

		// Close tag
		TagRenderer.writeEndTag(out,"span");

		// Close tag
		TagRenderer.writeEndTag(out,"span");

		// Open tag
		TagRenderer.writeBeginTag(out, "wbr");

		// Close outer-most tag
		TagRenderer.writeTagRightChar(out);

		// Close tag
		TagRenderer.writeEndTag(out,"wbr");

	}


	/**
	 * Writes one option: its value is the item key and its text is the item value.
	 */
	public void renderToolbarDropDownListBoxItemFragment(IRenderManager manager, IControl pControl, String pKey, String pValue, String pSelectedKey)
	{


		// Write local fragment variables
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();  
		boolean encode=false;

		// Open tag
		TagRenderer.writeBeginTag(out, "option");

		// Always on attribute: "value"
		{

			// Prepare attribute value
			String _value=pKey;

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"value", _value, encode);

		}

		// pSelectedKey must not be null, because equals is called on it. Every item whose key
		// equals it gets the selected attribute, so duplicate keys mark several options. A null
		// pKey never matches.
		if(pSelectedKey.equals(pKey)){

		// Conditionally on attribute: "selected"
		{

			// Prepare attribute value
			String _selected="";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"selected", _selected, encode);

		}

		}

		// Close outer-most tag
		TagRenderer.writeTagRightChar(out);

		// Start body

		// Write content of tag
		out.write(String.valueOf(pValue));

		// End body

		// Close tag
		TagRenderer.writeEndTag(out,"option");

	}

}
