/*
 * Writes a combo box control as HTML through the render manager's writer. render optionally
 * surrounds the output with marker comments and passes the control's properties to
 * renderComboBoxFragment. That method opens either a span wrapper or a one-row, two-cell table.
 * Inside it, renderComboBoxTextFragment writes the text input and then
 * renderComboBoxButtonFragment writes the button, so the input always comes before the button and
 * both sit between the wrapper's open and close tags. Each event attribute holds either a script
 * string taken from the control or a default client event, and both follow the same writing
 * pattern.
 */
package com.sap.ur.renderer.nn7;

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
 * ComboBoxRenderer is responsible for rendering all occurrences of <code>IComboBox</code>
 * 
 * @see com.sap.ur.controls.IComboBox
 */
public class ComboBoxRenderer extends AbstractRenderer {
	/**
	 * Common render method.
	 */
	public void render(IControl element, IRenderManager manager) {
		// The cast is unchecked, so an element that does not implement IComboBox throws a
		// ClassCastException before anything is written.
		IComboBox pControl = (IComboBox) element;
		PrintWriter out = manager.getWriter();
		
		//render a comment surrounding the control if control marking is enabled
		String name = element.getClass().getName();
		// Keeps only the simple class name, so "a.b.ComboBox" becomes "ComboBox". A name without a
		// dot gives lastIndexOf -1, and the +1 then keeps the whole string.
		name = name.substring(name.lastIndexOf('.')+1);
		// The flag is read once, so the opening marker here and the closing marker after the
		// fragment are always written as a pair.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls) out.print("<!--URC:"+name+"-->");
		
		// The arguments are positional and several adjacent ones share a type (strings and
		// booleans), so their order must match the signature of renderComboBoxFragment exactly.
		renderComboBoxFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getWidth(), pControl.getEnabled(), pControl.getReadonly(), pControl.getInvalid(), pControl.getRequired(), pControl.getBehavior(), pControl.getAllowVirtualTyping(), pControl.getItemListBoxId(), pControl.getKey(), pControl.getHasIconColumn(), pControl.getIconSrc(), pControl.getDisabledIconSrc(), pControl.getValue(), pControl.getItemCount(), pControl.getTextDirection(), pControl.getVisibility(), pControl.getTooltip(), pControl.getContainerWidthSet(), pControl.getUsedInSapTable());
		
		if(markControls) out.print("<!--/URC-->");
	}
	
	/**
	 * Picks the wrapper by width and by the last flag. Both wrappers get the same id, events and
	 * tooltip, and only the table gets state classes. pControl is typed as IControl, so the
	 * per-event custom scripts are only looked up when it is an IComboBox; otherwise the default
	 * client events are used.
	 */
	public void renderComboBoxFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pWidth, boolean pEnabled, boolean pReadonly, boolean pInvalid, boolean pRequired, ComboBoxBehavior pBehavior, boolean pAllowVirtualTyping, String pItemListBoxId, String pKey, boolean pHasIconColumn, String pIconSrc, String pDisabledIconSrc, String pValue, int pItemCount, ForcedTextDirection pTextDirection, Visibility pVisibility, String pTooltip, boolean pContainerWidthSet, boolean pUsedInSapTable) {
		final ISystem pSystem = manager.getSystemObject();
		final PrintWriter out = manager.getWriter();
		
		//not-inlined style collector for all rendering purposes
		StringBuffer _style_collector = new StringBuffer();
		
		// Constant attribute values are written with this false flag. Values that come from the
		// control, such as the tooltip, are passed with true instead.
		boolean toEncode = false;
		
		// pWidth must not be null, or equals throws. A width of "200px" with the flag unset takes
		// the span branch; "100%" or a set flag takes the table branch.
		if(!pWidth.equals("100%") && !pUsedInSapTable){
			TagRenderer.writeBeginTag(out, "span");
		
			_style_collector = new StringBuffer();
			// Only the BLANK visibility adds a style. visibility:hidden hides the control but
			// keeps its layout space.
			if(pVisibility == Visibility.BLANK){
				_style_collector.append("visibility").append(":").append("hidden").append(";");
			}
			
			//id attribute
			String attrId1 = pId + "-r";
			// The wrapper id is the control id plus "-r", so "cb1" gives "cb1-r". When pId is
			// empty the result is exactly "-r", and no id is written.
			if(!"-r".equals(attrId1)){
				TagRenderer.writeAttribute(out, "id", attrId1, toEncode);
			}
			
			// When the control supplies a non-blank script, it is written trimmed in place of the
			// default event. A script such as "myFn" gets "(" appended and then receives the same
			// parameters as the default call. A script such as "doIt();" is closed with a quote as
			// it stands, and the parameter block is skipped.
			boolean endrisemile1 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXMOUSEDOWN().trim().length() != 0){
				out.write( " onmousedown=\"" + ((IComboBox)pControl).getCOMBOBOXMOUSEDOWN().trim());
				endrisemile1 = !((IComboBox)pControl).getCOMBOBOXMOUSEDOWN().trim().endsWith(";");
				if(endrisemile1)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
			
			// This block runs for the default event and for a custom script that lacks a trailing
			// semicolon. It writes the control id, then the event, then closes the call and the
			// attribute.
			if(endrisemile1){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			// The click handler follows the same custom-or-default pattern as the mouse-down
			// handler.
			boolean endrisemile2 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXCLICK().trim().length() != 0){
				out.write( " onclick=\"" + ((IComboBox)pControl).getCOMBOBOXCLICK().trim());
				endrisemile2 = !((IComboBox)pControl).getCOMBOBOXCLICK().trim().endsWith(";");
				if(endrisemile2)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.COMBOBOXCLICK);
			
			if(endrisemile2){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			// The selection-change handler goes into the "onsc" attribute with the same pattern.
			boolean endrisemile3 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXSELECTIONCHANGE().trim().length() != 0){
				out.write( " onsc=\"" + ((IComboBox)pControl).getCOMBOBOXSELECTIONCHANGE().trim());
				endrisemile3 = !((IComboBox)pControl).getCOMBOBOXSELECTIONCHANGE().trim().endsWith(";");
				if(endrisemile3)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
			
			if(endrisemile3){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			// The before-list-load handler goes into "onbll".
			boolean endrisemile4 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXBEFORELISTLOAD().trim().length() != 0){
				out.write( " onbll=\"" + ((IComboBox)pControl).getCOMBOBOXBEFORELISTLOAD().trim());
				endrisemile4 = !((IComboBox)pControl).getCOMBOBOXBEFORELISTLOAD().trim().endsWith(";");
				if(endrisemile4)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
			
			// Unlike the other wrapper events, this one also passes the item list box id, between
			// the control id and the event.
			if(endrisemile4){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemListBoxId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			String attrTooltip = pTooltip;
			// The wrapper gets a title only outside 508 mode. The input writes its own title in
			// every mode.
			if(!pSystem.getIs508()){
				if(!"".equals(attrTooltip))
					TagRenderer.writeAttribute(out, "title", attrTooltip, true);
			}
			
			// The span wrapper always has this single class. Invalid, read-only and disabled state
			// is shown only through the input's and button's classes.
			String attrClass = "urCoB2Whl";
			TagRenderer.writeAttribute(out, "class", attrClass, toEncode);
			
			if(_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), toEncode);
			
			// Closes the opening tag. Every wrapper attribute, including the style, must be
			// written before this point.
			TagRenderer.writeTagRightChar(out);
			
			// The input goes first and the button second, directly inside the span.
			renderComboBoxTextFragment(manager, pControl, pId, pName, pWidth, pEnabled, pReadonly, pInvalid, pRequired, pKey, pValue, pBehavior, pAllowVirtualTyping, pItemListBoxId, pItemCount, pHasIconColumn, pTextDirection, pTooltip, pIconSrc, pDisabledIconSrc);
			renderComboBoxButtonFragment(manager, pControl, pId, pEnabled);
		
			TagRenderer.writeEndTag(out, "span");
			
			// Only when the width is the empty string, a deferred script follows the closed span.
			// It calls the create function with the control id, the list box id and that empty
			// width.
			if(pWidth.equals("")){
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
			
		} else {
		
			// In the table branch, the input and the button each get their own cell in a single
			// row, with zero cell spacing and padding.
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "cellspacing", "0", toEncode);
			TagRenderer.writeAttribute(out, "cellpadding", "0", toEncode);
			
			_style_collector = new StringBuffer();
			if(pVisibility == Visibility.BLANK){
				_style_collector.append("visibility").append(":").append("hidden").append(";");
			}
			
			//id attribute
			String attrId = pId + "-r";
			if(!"-r".equals(attrId)){
				TagRenderer.writeAttribute(out, "id", attrId, toEncode);
			}
			
			// These four event handlers repeat the span branch exactly, so a change to one
			// branch's events needs the same change in the other.
			boolean endrisemile1 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXMOUSEDOWN().trim().length() != 0){
				out.write( " onmousedown=\"" + ((IComboBox)pControl).getCOMBOBOXMOUSEDOWN().trim());
				endrisemile1 = !((IComboBox)pControl).getCOMBOBOXMOUSEDOWN().trim().endsWith(";");
				if(endrisemile1)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
			
			if(endrisemile1){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			boolean endrisemile2 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXCLICK().trim().length() != 0){
				out.write( " onclick=\"" + ((IComboBox)pControl).getCOMBOBOXCLICK().trim());
				endrisemile2 = !((IComboBox)pControl).getCOMBOBOXCLICK().trim().endsWith(";");
				if(endrisemile2)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.COMBOBOXCLICK);
			
			if(endrisemile2){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			boolean endrisemile3 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXSELECTIONCHANGE().trim().length() != 0){
				out.write( " onsc=\"" + ((IComboBox)pControl).getCOMBOBOXSELECTIONCHANGE().trim());
				endrisemile3 = !((IComboBox)pControl).getCOMBOBOXSELECTIONCHANGE().trim().endsWith(";");
				if(endrisemile3)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
			
			if(endrisemile3){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			boolean endrisemile4 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXBEFORELISTLOAD().trim().length() != 0){
				out.write( " onbll=\"" + ((IComboBox)pControl).getCOMBOBOXBEFORELISTLOAD().trim());
				endrisemile4 = !((IComboBox)pControl).getCOMBOBOXBEFORELISTLOAD().trim().endsWith(";");
				if(endrisemile4)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
			
			if(endrisemile4){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemListBoxId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			String attrTooltip = pTooltip;
			if(!pSystem.getIs508()){
				if(!"".equals(attrTooltip))
					TagRenderer.writeAttribute(out, "title", attrTooltip, true);
			}
			
			// State classes are appended with a leading space in a fixed order. An invalid,
			// disabled control gets "urCoB2WhlTbl urCoB2WhlInv urCoB2WhlDsbl".
			StringBuffer attrClass = new StringBuffer();
			attrClass.append("urCoB2WhlTbl");
			if(pInvalid){
				attrClass.append(" urCoB2WhlInv");
			}
			if(pReadonly){
				attrClass.append(" urCoB2WhlRo");
			}
			if(!pEnabled){
				attrClass.append(" urCoB2WhlDsbl");
			}
			TagRenderer.writeAttribute(out, "class", attrClass, toEncode);
			
			if(_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), toEncode);
			
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			
			renderComboBoxTextFragment(manager, pControl, pId, pName, pWidth, pEnabled, pReadonly, pInvalid, pRequired, pKey, pValue, pBehavior, pAllowVirtualTyping, pItemListBoxId, pItemCount, pHasIconColumn, pTextDirection, pTooltip, pIconSrc, pDisabledIconSrc);
			
			TagRenderer.writeEndTag(out, "td");
			// The second cell holds only the button and carries its own class.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCoB2BtnCnt", toEncode);
			TagRenderer.writeTagRightChar(out);
			
			renderComboBoxButtonFragment(manager, pControl, pId, pEnabled);
			
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "table");
		}
	}
	
	/**
	 * Writes the single input element that holds the text, its state attributes and its focus,
	 * blur, key and select-start handlers.
	 */
	public void renderComboBoxTextFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pWidth, boolean pEnabled, boolean pReadonly, boolean pInvalid, boolean pRequired, String pKey, String pValue, ComboBoxBehavior pBehavior, boolean pAllowVirtualTyping, String pItemListBoxId, int pItemCount, boolean pHasIconColumn, ForcedTextDirection pTextDirection, String pTooltip, String pIconSrc, String pDisabledIconSrc) {
		final ISystem pSystem = manager.getSystemObject();
		final PrintWriter out = manager.getWriter();
		
		//not-inlined style collector for all rendering purposes
		StringBuffer _style_collector = new StringBuffer();
		
		//effective 'to encode' flag for constant attributes	
		boolean toEncode = false;
	
		TagRenderer.writeBeginTag(out, "input");
		
		_style_collector = new StringBuffer();
		String attrId = pId;
		// The input uses pId unchanged, while the wrapper uses "-r" and the button "-btn". An
		// empty id writes no id attribute.
		if(!"".equals(attrId))
			TagRenderer.writeAttribute(out, "id", attrId, toEncode);
		
		String attrName = pName;
		if(!"".equals(attrName))
			TagRenderer.writeAttribute(out, "name", attrName, toEncode);
		
		String attrValue = pValue;
		// The value is always written, even when empty, and is passed with the encode flag set.
		TagRenderer.writeAttribute(out, "value", attrValue, true);
		
		String attrStyleWidth = pWidth;
		// The width is always added to the style, so the style attribute at the end is always
		// written by this method.
		_style_collector.append("width").append(":").append(attrStyleWidth).append(";");
		
		// The input is marked readonly when it is disabled, when it is read-only, or when the
		// behavior is DROPDOWNSELECT, so text cannot be typed in any of these cases.
		if(!pEnabled || pReadonly || pBehavior == ComboBoxBehavior.DROPDOWNSELECT){
			String attrValueAsString = "";
			TagRenderer.writeAttribute(out, "readonly", attrValueAsString, toEncode);
		}
		
		String attrCt = "ComboBox";
		TagRenderer.writeAttribute(out, "ct", attrCt, toEncode);
		
		// The key is written twice, as "k" and "ks". The value is likewise repeated later as "vs".
		String attrK = pKey;
		TagRenderer.writeAttribute(out, "k", attrK, true);
		
		String attrKs = pKey;
		TagRenderer.writeAttribute(out, "ks", attrKs, true);
		
		String attrLid = pItemListBoxId;
		TagRenderer.writeAttribute(out, "lid", attrLid, toEncode);
		
		//set Opened state flag
		String attrOp = String.valueOf(false);
		TagRenderer.writeAttribute(out, "op", attrOp, toEncode);
		
		// The state letters are appended in the fixed order d, i, m, r. A disabled, required
		// control gives "dm"; with no flags set, an empty "st" is still written.
		StringBuffer attrSt = new StringBuffer();
		if(!pEnabled){
			attrSt.append("d");
		}
		if(pInvalid){
			attrSt.append("i");
		}
		if(pRequired){
			attrSt.append("m");
		}
		if(pReadonly){
			attrSt.append("r");
		}
		
		TagRenderer.writeAttribute(out, "st", attrSt, toEncode);
		
		// "vt" and "dd" are written only when true, never as "false".
		if(pAllowVirtualTyping){
			String attrVt = "true";
			TagRenderer.writeAttribute(out, "vt", attrVt, toEncode);
		}
		
		if(pBehavior == ComboBoxBehavior.DROPDOWNSELECT){
			String attrDd = "true";
			TagRenderer.writeAttribute(out, "dd", attrDd, toEncode);
		}
		
		String attrTooltip = pTooltip;
		if(!"".equals(attrTooltip)){
			TagRenderer.writeAttribute(out, "title", attrTooltip, true);
		}
		
		// In 508 mode the tooltip is also copied into "tt", in addition to the title.
		if(pSystem.getIs508()){
			String attrTt = pTooltip;
			if(!"".equals(attrTt)){
				TagRenderer.writeAttribute(out, "tt", attrTt, true);
			}
		}
		
		// The item count is written as a decimal string, for example 12 becomes "12".
		String attrIc = String.valueOf(pItemCount);
		TagRenderer.writeAttribute(out, "ic", attrIc, toEncode);
		
		String attrVs = pValue;
		TagRenderer.writeAttribute(out, "vs", attrVs, true);
		
		// tabindex and ti become -1 only for a disabled input outside 508 mode. In 508 mode a
		// disabled input stays at 0 and is reachable.
		if(!pEnabled && !pSystem.getIs508()){
			String attrTabindex = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "tabindex", attrTabindex, toEncode);
			
			String attrTi = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "ti", attrTi, toEncode);
		}
		else{
			String attrTabindex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", attrTabindex, toEncode);
			
			String attrTi = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", attrTi, toEncode);
		}
		
		// "dir" is written only when the forced direction differs from the system direction. With
		// a system that is not right-to-left, RTL writes "rtl" and LTR writes nothing. Any other
		// direction value writes nothing.
		if(pTextDirection == ForcedTextDirection.LTR){
			if(pSystem.getIsRTL()){
				String attrDir = "ltr";
				TagRenderer.writeAttribute(out, "dir", attrDir, toEncode);
			}
		}
		else if(pTextDirection == ForcedTextDirection.RTL){
			if(!pSystem.getIsRTL()){
				String attrDir = "rtl";
				TagRenderer.writeAttribute(out, "dir", attrDir, toEncode);
			}
		}
		
		// The base class depends on the behavior, and state suffixes follow with spaces. A
		// read-only dropdown-select gives "urCoB2TxtDdl urCoB2Ro".
		StringBuffer attrClass = new StringBuffer();
		if(pBehavior == ComboBoxBehavior.DROPDOWNSELECT){
			attrClass.append("urCoB2TxtDdl");
		}
		else{
			attrClass.append("urCoB2Txt");
		}
		if(pInvalid){
			attrClass.append(" urCoB2Inv");
		}
		if(pReadonly){
			attrClass.append(" urCoB2Ro");
		}
		if(!pEnabled){
			attrClass.append(" urCoB2Dsbl");
		}
		TagRenderer.writeAttribute(out, "class", attrClass, toEncode);
		
		// With an icon column, the image comes from the enabled or the disabled source. It is
		// non-repeating at position "2", and an 18px left padding leaves room for it.
		if(pHasIconColumn){
			String attrStyleBackgroundImage;
			if(pEnabled){
				attrStyleBackgroundImage = "url(" + pIconSrc + ")";
				_style_collector.append("background-image").append(":").append(attrStyleBackgroundImage).append(";");
			}
			else{
				attrStyleBackgroundImage = "url(" + pDisabledIconSrc + ")";
				_style_collector.append("background-image").append(":").append(attrStyleBackgroundImage).append(";");
			}
			
			String attrStyleBackgroundRepeat = "no-repeat";
			_style_collector.append("background-repeat").append(":").append(attrStyleBackgroundRepeat).append(";");
			
			String attrStyleBackgroundPosition = "2";
			_style_collector.append("background-position").append(":").append(attrStyleBackgroundPosition).append(";");
			
			String attrStylePaddingLeft = "18px";
			_style_collector.append("padding-left").append(":").append(attrStylePaddingLeft).append(";");
		}
		
		// The focus, blur and key-down handlers use the same custom-script-or-default pattern as
		// the wrapper events, each passing the id and the event.
		boolean endrisemile1 = true;
		if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXFOCUS().trim().length() != 0){
			out.write( " onfocus=\"" + ((IComboBox)pControl).getCOMBOBOXFOCUS().trim());
			endrisemile1 = !((IComboBox)pControl).getCOMBOBOXFOCUS().trim().endsWith(";");
			if(endrisemile1)
				out.write("(");
			else
				out.write("\"");
		}
		else
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.COMBOBOXFOCUS);
		
		if(endrisemile1){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		
		boolean endrisemile2 = true;
		if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXBLUR().trim().length() != 0){
			out.write( " onblur=\"" + ((IComboBox)pControl).getCOMBOBOXBLUR().trim());
			endrisemile2 = !((IComboBox)pControl).getCOMBOBOXBLUR().trim().endsWith(";");
			if(endrisemile2)
				out.write("(");
			else
				out.write("\"");
		}
		else
			TagRenderer.writeEventBegin(out, "onblur", ClientEvent.COMBOBOXBLUR);
		
		if(endrisemile2){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		
		boolean endrisemile3 = true;
		if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXKEYDOWN().trim().length() != 0){
			out.write( " onkeydown=\"" + ((IComboBox)pControl).getCOMBOBOXKEYDOWN().trim());
			endrisemile3 = !((IComboBox)pControl).getCOMBOBOXKEYDOWN().trim().endsWith(";");
			if(endrisemile3)
				out.write("(");
			else
				out.write("\"");
		}
		else
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.COMBOBOXKEYDOWN);
		
		if(endrisemile3){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		
		// Both branches write an "onselectstart" attribute. The behavior only decides whether the
		// dropdown-select event or the plain select event is used.
		if(pBehavior == ComboBoxBehavior.DROPDOWNSELECT)
		{
			boolean endrisemile4 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXSELECTSTARTDDLB().trim().length() != 0){
				out.write( " onselectstart=\"" + ((IComboBox)pControl).getCOMBOBOXSELECTSTARTDDLB().trim());
				endrisemile4 = !((IComboBox)pControl).getCOMBOBOXSELECTSTARTDDLB().trim().endsWith(";");
				if(endrisemile4)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.COMBOBOXSELECTSTARTDDLB);
			
			if(endrisemile4){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}
		else
		{
			boolean endrisemile5 = true;
			if(pControl instanceof IComboBox && ((IComboBox)pControl).getCOMBOBOXSELECT().trim().length() != 0){
				out.write( " onselectstart=\"" + ((IComboBox)pControl).getCOMBOBOXSELECT().trim());
				endrisemile5 = !((IComboBox)pControl).getCOMBOBOXSELECT().trim().endsWith(";");
				if(endrisemile5)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.COMBOBOXSELECT);
			
			if(endrisemile5){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}	
		}
		
		// Because the width entry is always present, this check passes on every call and the style
		// is written after all event attributes.
		if(_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), toEncode);
		
		TagRenderer.writeTagRightChar(out);
		// The input is closed with an explicit end tag after the right angle bracket.
		TagRenderer.writeEndTag(out, "input");
	}
	
	/**
	 * Writes the button that follows the input. It is taken out of tab order, and only its class
	 * reflects the enabled state.
	 */
	public void renderComboBoxButtonFragment(IRenderManager manager, IControl pControl, String pId, boolean pEnabled) {
		final ISystem pSystem = manager.getSystemObject();
		final PrintWriter out = manager.getWriter();
		
		//not-inlined class collector for all rendering purposes
		StringBuffer _class_collector = new StringBuffer();
		
		//effective 'to encode' flag for constant attributes		
		boolean toEncode = false;
		
		TagRenderer.writeBeginTag(out, "button");
		
		// The button id is the control id plus "-btn", so "cb1" gives "cb1-btn". An empty pId
		// writes no id.
		String attrBtnId = pId + "-btn";
		if(!"-btn".equals(attrBtnId))
			TagRenderer.writeAttribute(out, "id", attrBtnId, toEncode);
		
		// A tabindex of -1 removes the button from sequential keyboard navigation, so tabbing
		// reaches only the input.
		String attrTabindex = String.valueOf(-1);
		TagRenderer.writeAttribute(out, "tabindex", attrTabindex, toEncode);
		
		// An explicit type of "button" keeps the element from acting as a submit button inside a
		// form.
		String attr_Type = "button";
		TagRenderer.writeAttribute(out, "type", attr_Type, toEncode);
		
		_class_collector = new StringBuffer();
		// The disabled suffix is appended without a space, so the button gets the single class
		// "urCoB2BtnDsbl" rather than two classes.
		_class_collector.append("urCoB2Btn");
		if(!pEnabled)
			_class_collector.append("Dsbl");
		TagRenderer.writeAttribute(out, "class", _class_collector, toEncode);
		
		TagRenderer.writeTagRightChar(out);
		
		// The button's only content is the space written here, between its opening and closing
		// tags.
		TagRenderer.writeSpace(out);
		
		TagRenderer.writeEndTag(out, "button");
	}
}
