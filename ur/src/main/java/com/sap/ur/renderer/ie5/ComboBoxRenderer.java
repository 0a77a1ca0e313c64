/*
 * Renders a combo box as HTML: a text input followed by a dropdown button, wrapped either in a
 * one-row table or in a span. render reads every property from the IComboBox and hands them to
 * renderComboBoxFragment, which writes the wrapper tag with its mouse-down, click,
 * selection-change and before-list-load handlers, then calls renderComboBoxTextFragment for the
 * input and renderComboBoxButtonFragment for the button. All three write in document order through
 * the manager's PrintWriter, so each tag's attributes and handlers must go between writeBeginTag
 * and writeTagRightChar. When control marking is on, marker comments surround the whole output.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IComboBox;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Holds no fields, so one instance can render any number of combo boxes, each call reading only
 * its arguments.
 */
public class ComboBoxRenderer extends AbstractRenderer{

	public ComboBoxRenderer(){
	}

	/**
	 * Casts element to IComboBox, so any other control type throws ClassCastException here. The
	 * marker name is the runtime class's simple name: "a.b.ComboBox" gives "ComboBox", and a name
	 * with no dot is kept whole because lastIndexOf returns -1 and substring(0) keeps everything.
	 */
	public void render(IControl element, IRenderManager manager) {
		IComboBox pControl = (IComboBox) element;
		PrintWriter out = manager.getWriter(); 
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);
		// The flag is read once and used for both the opening and the closing marker, so the two
		// markers always come as a pair.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls){
			out.print("<!--URC:" + name + "-->");
		}
		// Arguments are positional and many neighbours share a type (several booleans, several
		// Strings), so a swapped getter would still compile; keep this order identical to the
		// parameter list of renderComboBoxFragment.
		renderComboBoxFragment(manager, 
 								pControl,
 								pControl.getId(), 
 								pControl.getName(), 
 								pControl.getWidth(), 
 								pControl.getEnabled(), 
 								pControl.getReadonly(), 
 								pControl.getInvalid(), 
 								pControl.getRequired(), 
 								pControl.getBehavior(), 
 								pControl.getAllowVirtualTyping(), 
 								pControl.getItemListBoxId(), 
 								pControl.getKey(), 
 								pControl.getHasIconColumn(), 
 								pControl.getIconSrc(), 
 								pControl.getDisabledIconSrc(), 
 								pControl.getValue(), 
 								pControl.getItemCount(), 
 								pControl.getTextDirection(), 
 								pControl.getVisibility(), 
 								pControl.getTooltip(), 
 								pControl.getContainerWidthSet(), 
 								pControl.getUsedInSapTable());
		if(markControls){
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Writes the wrapper around the input and button and picks one of two layouts. Since pControl
	 * is typed as IControl, each handler override is read only after an instanceof IComboBox
	 * check; any other control gets the ClientEvent defaults.
	 */
	public void renderComboBoxFragment(	IRenderManager       manager,
						 				 IControl         pControl,
										final String           pId,
										final String           pName,
										final String           pWidth,
										final boolean          pEnabled,
										final boolean          pReadonly,
										final boolean          pInvalid,
										final boolean          pRequired,
										final ComboBoxBehavior pBehavior,
										final boolean          pAllowVirtualTyping,
										final String           pItemListBoxId,
										final String           pKey,
										final boolean          pHasIconColumn,
										final String           pIconSrc,
										final String           pDisabledIconSrc,
										final String           pValue,
										final int              pItemCount,
										final ForcedTextDirection pTextDirection,
										final Visibility       pVisibility,
										final String           pTooltip,
										final boolean          pContainerWidthSet,
										final boolean          pUsedInSapTable){
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter(); 

		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		// The width match is exact: "100%" or use in a table picks the table layout, while "50%",
		// " 100%" or "100.0%" outside a table fall through to the span layout.
		if( pWidth.equals("100%") || pUsedInSapTable){

  			TagRenderer.writeBeginTag(out, "table");
  			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
  			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			_style_collector = new StringBuffer();
			// Only Visibility.BLANK adds a style here; it becomes visibility:hidden, which hides
			// the box but keeps its space. Other Visibility values add nothing.
			if ( pVisibility == Visibility.BLANK ) {
				String visibilityValue = "hidden";
				_style_collector.append("visibility").append(":").append(visibilityValue).append(";");
			}
			// A fixed table layout is requested only when the container width is set; in the span
			// branch this rule is never applied.
			if(pContainerWidthSet == true) {
				String tableLayout = "fixed";
				_style_collector.append("table-layout").append(":").
					 append(tableLayout).append(";");
			}

			// The row id is the control id plus "-r", e.g. "cb1" gives "cb1-r". An empty id yields
			// just "-r", which is skipped so no bare suffix becomes an id.
			String rowId = pId + "-r";
			if(!"-r".equals(rowId)) {
				TagRenderer.writeAttribute(out, "id", rowId, encode);
			}

			// Handler pattern used for every event below: a non-blank override is written after `
			// onmousedown="`. If it ends with ";", e.g. "doIt();", the quote is closed at once and
			// no parameters follow. Otherwise, e.g. "myFn", an opening parenthesis is written and
			// the id, the event and writeEventEnd complete the call, as they do for the default.
			boolean writeMouseDownParameters =  true;
			if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXMOUSEDOWN().trim().length() != 0 ) ){
				out.write( " onmousedown=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXMOUSEDOWN().trim() );
				writeMouseDownParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXMOUSEDOWN().trim().endsWith( ";" ) );
				if( writeMouseDownParameters ){
					out.write( "(" );
				}
				else{
					out.write( "\"" );
				}
			}
			else{
				// Used when the override is blank or pControl is not an IComboBox; the parameters
				// below are then always written.
				TagRenderer.writeEventBegin( out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN );
			}
			if( writeMouseDownParameters ){
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}

			// Click follows the same override-or-default pattern with the same two parameters.
			boolean writeClickParameters =  true;
			if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXCLICK().trim().length() != 0 ) ){
				out.write( " onclick=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXCLICK().trim() );
				writeClickParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXCLICK().trim().endsWith( ";" ) );
				if( writeClickParameters ){
					out.write( "(" );
				}
				else{
					out.write( "\"" );
				}
			}
			else{
				TagRenderer.writeEventBegin( out, "onclick", ClientEvent.COMBOBOXCLICK );
			}
			if( writeClickParameters ){
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}
			
			// Selection change is written under the attribute name onsc, with the same
			// override-or-default pattern.
			boolean writeSelectionChangeParameters =  true;
			if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXSELECTIONCHANGE().trim().length() != 0 ) ){
				out.write( " onsc=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXSELECTIONCHANGE().trim() );
				writeSelectionChangeParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXSELECTIONCHANGE().trim().endsWith( ";" ) );
				if( writeSelectionChangeParameters ){
					out.write( "(" );
				}
				else{
					out.write( "\"" );
				}
			}
			else{
				TagRenderer.writeEventBegin( out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE );
			}
			if( writeSelectionChangeParameters ){
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}

			// Before-list-load (attribute onbll) passes the item list box id as an extra parameter
			// between the control id and the event, so the handler learns which list belongs to
			// this box.
			boolean writeBeforeListLoadParameters =  true;
			if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXBEFORELISTLOAD().trim().length() != 0 ) ){
				out.write( " onbll=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXBEFORELISTLOAD().trim() );
				writeBeforeListLoadParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXBEFORELISTLOAD().trim().endsWith( ";" ) );
				if( writeBeforeListLoadParameters ){
					out.write( "(" );
				}
				else{
					out.write( "\"" );
				}
			}
			else{
				TagRenderer.writeEventBegin( out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD );
			}
			if( writeBeforeListLoadParameters ){
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, pItemListBoxId, "", false );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}
			
  			// Outside 508 mode the wrapper carries the tooltip; in 508 mode only the input gets
  			// it, as title and tt. An empty tooltip writes no title at all.
  			if( !pSystem.getIs508() ){
  				String tooltip = pTooltip;
  				if ( !"".equals( tooltip ) ) {
  					TagRenderer.writeAttribute(out, "title", tooltip, true);
  				}
  			}
  			// State classes stack after the base class with spaces, e.g. invalid and disabled give
  			// "urCoB2WhlTbl urCoB2WhlInv urCoB2WhlDsbl".
  			StringBuffer cssClass = new StringBuffer();
  			cssClass.append( "urCoB2WhlTbl" );
  			if ( pInvalid ) {
  				cssClass.append( " urCoB2WhlInv" );
  			}
  			if ( pReadonly ) {
  				cssClass.append( " urCoB2WhlRo" );
  			}
  			if ( !pEnabled ) {
  				cssClass.append( " urCoB2WhlDsbl" );
  			}
  			TagRenderer.writeAttribute(out, "class", cssClass, encode);
  			// The style attribute is written only when a rule was collected, e.g. BLANK plus a set
  			// container width gives "visibility:hidden;table-layout:fixed;".
  			if ( _style_collector.length() != 0 ) {
  				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
  			}
  			// Closes the opening table tag; every attribute and handler above must already be
  			// written, as nothing can be added to the tag after this.
  			TagRenderer.writeTagRightChar(out);
  			TagRenderer.writeBeginTag(out, "tr");
  			TagRenderer.writeTagRightChar(out);
  			TagRenderer.writeBeginTag(out, "td");
  			TagRenderer.writeTagRightChar(out);
  			// The input fills the first cell; the button follows in a second cell with class
  			// urCoB2BtnCnt.
  			renderComboBoxTextFragment(manager,
  					                   pControl, 
  					                   pId, 
  					                   pName, 
  					                   pWidth, 
  					                   pEnabled, 
  					                   pReadonly, 
  					                   pInvalid, 
  					                   pRequired, 
  					                   pKey, 
  					                   pValue, 
  					                   pBehavior, 
  					                   pAllowVirtualTyping, 
  					                   pItemListBoxId, 
  					                   pItemCount, 
  					                   pHasIconColumn, 
  					                   pTextDirection, 
  					                   pTooltip, 
  					                   pIconSrc, 
  					                   pDisabledIconSrc);
  			TagRenderer.writeEndTag(out, "td");
  			TagRenderer.writeBeginTag(out, "td");
  			TagRenderer.writeAttribute(out, "class", "urCoB2BtnCnt", encode);
  			TagRenderer.writeTagRightChar(out);
  			renderComboBoxButtonFragment(manager,
  					                     pControl, 
  					                     pId, 
  					                     pEnabled);
  			TagRenderer.writeEndTag(out, "td");
  			TagRenderer.writeEndTag(out, "tr");
  			TagRenderer.writeEndTag(out, "table");
  		} 
		else {
			// The span layout repeats the same id and handlers but never adds table-layout and
			// uses the single class "urCoB2Whl" with no state suffixes; input and button become
			// siblings inside the span.
			TagRenderer.writeBeginTag(out, "span");
			_style_collector = new StringBuffer();
			if ( pVisibility == Visibility.BLANK ) {
				String visibilityValue = "hidden";
				_style_collector.append("visibility").append(":").
							append(visibilityValue).append(";");
			}

			String rowId = pId + "-r";
			if(!"-r".equals(rowId)) {
				TagRenderer.writeAttribute(out, "id", rowId, encode);
			}

			boolean writeMouseDownParameters =  true;
    		if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXMOUSEDOWN().trim().length() != 0 ) ){
    			out.write( " onmousedown=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXMOUSEDOWN().trim() );
    			writeMouseDownParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXMOUSEDOWN().trim().endsWith( ";" ) );
	    		if( writeMouseDownParameters ){
	    			out.write( "(" );
	    		}
	    		else{
	    			out.write( "\"" );
	    		}
	    	}
	        else{
	        	TagRenderer.writeEventBegin( out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN );
	        }
    		if( writeMouseDownParameters ){
    			TagRenderer.writeEventParameter( out, pId, "", true );
    			TagRenderer.writeEventParameter( out, "event", false );
    			TagRenderer.writeEventEnd( out );
    		}

			boolean writeClickParameters =  true;
			if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXCLICK().trim().length() != 0 ) ){
				out.write( " onclick=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXCLICK().trim() );
				writeClickParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXCLICK().trim().endsWith( ";" ) );
				if( writeClickParameters ){
					out.write( "(" );
				}
				else{
					out.write( "\"" );
				}
			}
			else {
				TagRenderer.writeEventBegin( out, "onclick", ClientEvent.COMBOBOXCLICK );
			}
			if( writeClickParameters ){
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}

			boolean writeSelectionChangeParameters =  true;
			if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXSELECTIONCHANGE().trim().length() != 0 ) ){
				out.write( " onsc=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXSELECTIONCHANGE().trim() );
				writeSelectionChangeParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXSELECTIONCHANGE().trim().endsWith( ";" ) );
				if( writeSelectionChangeParameters ){
					out.write( "(" );
				}
				else{
					out.write( "\"" );
				}
			}
			else{
				TagRenderer.writeEventBegin( out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE );
			}
			if( writeSelectionChangeParameters ){
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}

			boolean writeBeforeListLoadParameters =  true;
			if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXBEFORELISTLOAD().trim().length() != 0 ) ){
				out.write( " onbll=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXBEFORELISTLOAD().trim() );
				writeBeforeListLoadParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXBEFORELISTLOAD().trim().endsWith( ";" ) );
				if( writeBeforeListLoadParameters ){
					out.write( "(" );
				}
				else{
					out.write( "\"" );
				}
			}
			else{
				TagRenderer.writeEventBegin( out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD );
			}
			if( writeBeforeListLoadParameters ){
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, pItemListBoxId, "", false );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}
			
			if( !pSystem.getIs508() ){
				String tooltip = pTooltip;
				if ( !"".equals( tooltip ) ) {
					TagRenderer.writeAttribute(out, "title", tooltip, true);
				}
			}
			String cssClass = "urCoB2Whl";
			TagRenderer.writeAttribute(out, "class", cssClass, encode);
			if( _style_collector.length() != 0 ) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			renderComboBoxTextFragment(manager,
					                   pControl, 
					                   pId, 
					                   pName, 
					                   pWidth, 
					                   pEnabled, 
					                   pReadonly, 
					                   pInvalid, 
					                   pRequired, 
					                   pKey, 
					                   pValue, 
					                   pBehavior, 
					                   pAllowVirtualTyping, 
					                   pItemListBoxId, 
					                   pItemCount, 
					                   pHasIconColumn, 
					                   pTextDirection, 
					                   pTooltip, 
					                   pIconSrc, 
					                   pDisabledIconSrc);
			renderComboBoxButtonFragment(manager,
					                     pControl, 
					                     pId, 
					                     pEnabled);
			TagRenderer.writeEndTag(out, "span");
			// Only an empty width produces this deferred script, which calls the COMBOBOXCREATE
			// client function with the id, the list box id and that empty width. It is written
			// after the span is closed, and the table layout never writes it.
			if ( pWidth.equals("") ) {
				TagRenderer.writeBeginTag(out, "script");
				TagRenderer.writeAttribute(out, "defer", "", false);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeFunctionCallBegin(out, ClientEvent.COMBOBOXCREATE);
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemListBoxId, "", false);
				TagRenderer.writeEventParameter(out, pWidth, "", false);
				TagRenderer.writeFunctionCallEnd(out);
				TagRenderer.writeEndTag(out, "script");
	        }
		}
	}

	/**
	 * Writes the single input element: its value, key, state and list attributes, the event
	 * handlers and, last, the collected style.
	 */
	public void renderComboBoxTextFragment(
								   IRenderManager       manager,
	                               IControl         pControl,
						 	       final String           pId, 
	                               final String           pName, 
	                               final String           pWidth, 
	                               final boolean          pEnabled, 
	                               final boolean          pReadonly, 
	                               final boolean          pInvalid,
	                               final boolean          pRequired,
								   final String           pKey,
								   final String           pValue, 
								   final ComboBoxBehavior pBehavior, 
								   final boolean          pAllowVirtualTyping, 
								   final String           pItemListBoxId,
								   final int              pItemCount, 
	                               final boolean          pHasIconColumn,
	                               final ForcedTextDirection pTextDirection,
	                               final String           pTooltip,
	                               final String           pIconSrc, 
	                               final String           pDisabledIconSrc){
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter(); 
		// Width is always appended below, so this collector is never empty and the input always
		// gets a style attribute.
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
  		TagRenderer.writeBeginTag(out, "input");

  		_style_collector = new StringBuffer();
  		String id = pId;
  		// Empty id or name values are skipped rather than written as empty attributes.
  		if( "".equals( id ) == false){
  			TagRenderer.writeAttribute(out, "id", id, encode);	
  		}
  		String name = pName;
  		if( "".equals( name ) == false ) {
  			TagRenderer.writeAttribute(out, "name", name, encode);
  		}
  		String cellKey = pKey;
  		String value = pValue;
  		// The value goes out twice, here and later as vs, both with encoding turned on.
  		TagRenderer.writeAttribute(out, "value", value, true);
	    String width = pWidth;
	    // Width is copied unchanged, e.g. "200px" gives "width:200px;"; an empty width still adds
	    // "width:;".
	    _style_collector.append("width").append(":").append(width).append(";");
  		// Readonly is left off only for an enabled, writable box not in DROPDOWNSELECT mode; being
  		// disabled, being readonly or using dropdown-select each make the input readonly.
  		if ( !(pEnabled && !pReadonly && !( pBehavior == ComboBoxBehavior.DROPDOWNSELECT ) ) ) {
		    String readonlyValue = "";
			TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);
  		}
  		String type = "ComboBox";
        TagRenderer.writeAttribute(out, "ct", type, encode);
		// The key is written as both k and ks, each encoded.
		String keyAttr = cellKey;
		TagRenderer.writeAttribute(out, "k", keyAttr, true);
		String keySearchAttr = cellKey;
		TagRenderer.writeAttribute(out, "ks", keySearchAttr, true);
		   String listBoxId = pItemListBoxId;
		   TagRenderer.writeAttribute(out, "lid", listBoxId, encode);		   
		// op is always "false" from this renderer.
		String optionValue = String.valueOf(false);
        TagRenderer.writeAttribute(out, "op", optionValue, encode);
		// Flag letters keep a fixed order d, i, m, r, e.g. disabled and required give "dm"; with
		// no flag set the empty buffer is still passed to writeAttribute.
		StringBuffer stateFlags = new StringBuffer();
    	if ( !pEnabled )  stateFlags.append("d");
    	if ( pInvalid )   stateFlags.append("i");
    	if ( pRequired )  stateFlags.append("m");
    	if ( pReadonly )  stateFlags.append("r");
		TagRenderer.writeAttribute(out, "st", stateFlags, encode);
		// vt and dd are written only when true, so a missing attribute means false.
		if ( pAllowVirtualTyping ) {
			String virtualTyping = "true";
			TagRenderer.writeAttribute(out, "vt", virtualTyping, encode);
		}
		if ( pBehavior == ComboBoxBehavior.DROPDOWNSELECT ) {
			String dropDown = "true";
			TagRenderer.writeAttribute(out, "dd", dropDown, encode);			
		}
		String title = pTooltip;
		if (!"".equals( title ) ) {
			TagRenderer.writeAttribute(out, "title", title, true);
		}
		// tt duplicates the tooltip only in 508 mode, matching the wrapper, which drops its title
		// in that mode.
		if( pSystem.getIs508()  ){
			String tooltipAttr = pTooltip;
			if ( !"".equals(tooltipAttr) ) {
				TagRenderer.writeAttribute(out, "tt", tooltipAttr, true);
			}
		}
  		// The item count goes out as a decimal string, e.g. 12 gives "12"; negative values are
  		// passed through unchanged.
  		String itemCount = String.valueOf(pItemCount);
		TagRenderer.writeAttribute(out, "ic", itemCount, encode);
		String valueAttr = pValue;
		TagRenderer.writeAttribute(out, "vs", valueAttr, true);
		// -1 is used only for a disabled box outside 508 mode; in 508 mode a disabled box keeps 0.
		// tabindex and ti always carry the same value.
		if ( !pEnabled && !pSystem.getIs508() ){
			String tabIndex = String.valueOf(-1);;
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
			String tiValue = String.valueOf(-1);;
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		}
		else{
			String tabIndex = String.valueOf(0);;
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
			String tiValue = String.valueOf(0);;
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		}
		// dir is written only when the forced direction opposes the page, e.g. LTR on an RTL page
		// gives dir="ltr"; a matching or other direction writes nothing.
		if ( pTextDirection == ForcedTextDirection.LTR ) {
			if ( pSystem.getIsRTL() == true ) {
				String dir = "ltr";
				TagRenderer.writeAttribute(out, "dir", dir, encode);
			}
		}
		else if ( pTextDirection == ForcedTextDirection.RTL ) {
			if ( pSystem.getIsRTL() == false ) {
				String dir = "rtl";
				TagRenderer.writeAttribute(out, "dir", dir, encode);
			}
		}
        // The base class depends on behavior and state suffixes follow, e.g. dropdown-select and
        // readonly give "urCoB2TxtDdl urCoB2Ro".
        StringBuffer cssClass = new StringBuffer();
        if( pBehavior == ComboBoxBehavior.DROPDOWNSELECT ){
			cssClass.append( "urCoB2TxtDdl" );
		}
		else{
			cssClass.append( "urCoB2Txt" );
		}
		if ( pInvalid ) {
			cssClass.append( " urCoB2Inv" );
		}
		if ( pReadonly ) {
			cssClass.append( " urCoB2Ro" );
		}
		if ( !pEnabled ){
			cssClass.append( " urCoB2Dsbl" );
		}
	    TagRenderer.writeAttribute(out, "class", cssClass, encode);
  		// With an icon column the enabled state picks pIconSrc or pDisabledIconSrc, e.g. "ic.gif"
  		// adds
  		// "background-image:url(ic.gif);background-repeat:no-repeat;background-position:2;padding-left:18px;"
  		// after the width rule.
  		if ( pHasIconColumn ) {
  			String backgroundImage = "";
  			if ( pEnabled ) {
  				backgroundImage = "url(" + pIconSrc + ")";
  				_style_collector.append("background-image").append(":").append(backgroundImage).append(";");
  			}
  			else {
  				backgroundImage = "url(" + pDisabledIconSrc + ")";
  				_style_collector.append("background-image").append(":").append(backgroundImage).append(";");
  			}
  			String backgroundRepeat = "no-repeat";
  			_style_collector.append("background-repeat").append(":").append(backgroundRepeat).append(";");
  			String backgroundPosition = "2";
  			_style_collector.append("background-position").append(":").append(backgroundPosition).append(";");
  			String paddingLeft = "18px";
  			_style_collector.append("padding-left").append(":").append(paddingLeft).append(";");
  		}
		// Focus, blur and keydown use the same override-or-default handler pattern as the wrapper
		// events, each passing the id and the event.
		boolean writeFocusParameters =  true;
		if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXFOCUS().trim().length() != 0 ) ){
			out.write( " onfocus=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXFOCUS().trim() );
			writeFocusParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXFOCUS().trim().endsWith( ";" ) );
			if( writeFocusParameters ){
				out.write( "(" );
			}
			else{
				out.write( "\"" );
			}
		}
		else{	
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.COMBOBOXFOCUS);
		}
		if( writeFocusParameters ){
			TagRenderer.writeEventParameter( out, pId, "", true );
			TagRenderer.writeEventParameter( out, "event", false );
			TagRenderer.writeEventEnd( out );
		}
		boolean writeBlurParameters =  true;
		if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXBLUR().trim().length() != 0 ) ){
			out.write( " onblur=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXBLUR().trim() );
			writeBlurParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXBLUR().trim().endsWith( ";" ) );
			if( writeBlurParameters ){
				out.write( "(" );
			}
			else{
				out.write( "\"" );
			}
		}
		else{
			TagRenderer.writeEventBegin( out, "onblur", ClientEvent.COMBOBOXBLUR );
		}
		if( writeBlurParameters ){
			TagRenderer.writeEventParameter( out, pId, "", true );
			TagRenderer.writeEventParameter( out, "event", false );
			TagRenderer.writeEventEnd( out );
		}
		boolean writeKeyDownParameters =  true;
		if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXKEYDOWN().trim().length() != 0 ) ){
			out.write( " onkeydown=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXKEYDOWN().trim() );
			writeKeyDownParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXKEYDOWN().trim().endsWith( ";" ) );
			if( writeKeyDownParameters ){
				out.write( "(" );
			}
			else{
				out.write( "\"" );
			}
		}
		else{	
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.COMBOBOXKEYDOWN);
		}
		if( writeKeyDownParameters ){
			TagRenderer.writeEventParameter( out, pId, "", true );
			TagRenderer.writeEventParameter( out, "event", false );
			TagRenderer.writeEventEnd( out );
		}

		// Both branches write onselectstart, but the override and default come from
		// COMBOBOXSELECTSTARTDDLB in dropdown-select mode and from COMBOBOXSELECT otherwise.
		if( pBehavior == ComboBoxBehavior.DROPDOWNSELECT ){

			boolean writeSelectStartParameters =  true;
			if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXSELECTSTARTDDLB().trim().length() != 0 ) ){
				out.write( " onselectstart=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXSELECTSTARTDDLB().trim() );
				writeSelectStartParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXSELECTSTARTDDLB().trim().endsWith( ";" ) );
				if( writeSelectStartParameters ){
					out.write( "(" );
				}
				else{
					out.write( "\"" );
				}
			}
			else{
				TagRenderer.writeEventBegin( out, "onselectstart", ClientEvent.COMBOBOXSELECTSTARTDDLB );
			}
			if( writeSelectStartParameters ){
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}
		}
		else{

			boolean writeSelectStartParameters =  true;
			if( ( pControl instanceof IComboBox ) && ( ( ( IComboBox ) pControl ).getCOMBOBOXSELECT().trim().length() != 0 ) ){
				out.write( " onselectstart=\"" + ( ( IComboBox ) pControl ).getCOMBOBOXSELECT().trim() );
				writeSelectStartParameters = !( ( ( IComboBox ) pControl ).getCOMBOBOXSELECT().trim().endsWith( ";" ) );
				if( writeSelectStartParameters ){
					out.write( "(" );
				}
				else{
					out.write( "\"" );
				}
			}
			else{
				TagRenderer.writeEventBegin( out, "onselectstart", ClientEvent.COMBOBOXSELECT );
			}
			if( writeSelectStartParameters ){
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}
		}

   		// Style is written last because the icon step above is the final one to add rules; it must
   		// still come before the tag is closed.
   		if( _style_collector.length() != 0 ) {
   			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);	
   		}
   		// The input tag is closed with its right character and then given an explicit end tag.
   		TagRenderer.writeTagRightChar(out);
   		TagRenderer.writeEndTag(out, "input");
	}
	  
	/**
	 * Writes the dropdown button inside a background span; only the two class names depend on
	 * pEnabled.
	 */
	public void renderComboBoxButtonFragment(IRenderManager manager,
                                             IControl pControl,
									    	 final String pId,
											 final boolean pEnabled){
		manager.getSystemObject();	
		PrintWriter out = manager.getWriter(); 
		@SuppressWarnings("unused")
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
  		TagRenderer.writeBeginTag(out, "span");
  		StringBuffer spanCssClass = new StringBuffer();
        // Dsbl is appended with no space, giving the distinct class "urCoB2BtnBgDsbl" rather than
        // an extra class.
        spanCssClass.append( "urCoB2BtnBg" );   
  		if ( !pEnabled ) {
  			spanCssClass.append( "Dsbl" );
  		}
  		TagRenderer.writeAttribute(out, "class", spanCssClass, encode);
  		TagRenderer.writeTagRightChar(out);
	  	TagRenderer.writeBeginTag(out, "button");
	  	// The button id is the control id plus "-btn", e.g. "cb1-btn"; an empty id leaves just
	  	// "-btn", which is skipped.
	  	String buttonId = pId + "-btn";
	  	if(!"-btn".equals(buttonId)) {
	  		TagRenderer.writeAttribute(out, "id", buttonId, encode);
	  	}
  		// tabindex -1 and the disabled attribute are written whatever pEnabled is, so the button
  		// itself stays out of the tab order.
  		String tabIndex = String.valueOf(-1);;
  		TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
  		String disabled = "";
  		TagRenderer.writeAttribute(out, "disabled", disabled, encode);
  		StringBuffer buttonCssClass = new StringBuffer();
  		buttonCssClass.append( "urCoB2Btn" );
	  	// As with the span, disabled gives "urCoB2BtnDsbl" as one joined class name.
	  	if( !pEnabled ) {
	  		buttonCssClass.append( "Dsbl" );
	  	}
  		TagRenderer.writeAttribute(out, "class", buttonCssClass, encode);
  		TagRenderer.writeTagRightChar(out);
  		// A single space is the button's only content.
  		TagRenderer.writeSpace(out);
  		TagRenderer.writeEndTag(out, "button");
  		TagRenderer.writeEndTag(out, "span");
	}
}
