/*
 * Renders a pattern-container title control as nested HTML tables, written straight to the render
 * manager's PrintWriter. render reads every property from the control, can wrap the output in
 * control-marking comments, and passes the values to renderPatternContainerTitleFragment, which
 * can also be called directly with explicit values. The fragment writes one outer table in a fixed
 * order: a header tbody whose shape depends on the content-connector flag, a body tbody that holds
 * the child content items and is hidden when collapsed, a footer tbody, and then a deferred script
 * that calls the PCCREATE client function. The design value picks a suffix that is appended to
 * most CSS classes, and the system object's 508 flag adds tab stops, translated texts and a skip
 * fragment. Child content items and additional icon buttons are rendered back through the same
 * render manager, so their markup lands inside whichever cell is open at that moment.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.controls.IPatternContainerIconButton;
import com.sap.ur.controls.IPatternContainerTitle;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Declares no fields of its own. Everything a render call needs lives in its parameters, its
 * locals and the render manager passed in.
 */
public class PatternContainerTitleRenderer extends AbstractRenderer {




	/**
	 * Entry point used by the render manager. The element is cast to IPatternContainerTitle, so
	 * any other control type throws ClassCastException here. Each getter value is forwarded
	 * unchanged, so the order of the getters in the call below must match the fragment's parameter
	 * order exactly.
	 */
	public void render(IControl pElement, IRenderManager pRenderManager) {
		IPatternContainerTitle pControl = (IPatternContainerTitle) pElement;
		// All markup goes through this writer. The fragment fetches the same writer again from the
		// render manager, so the marker comments and the control markup appear in one continuous
		// stream.
		PrintWriter out = pRenderManager.getWriter();
		// The runtime class name is cut after its last dot, so "a.b.Title" becomes "Title". If the
		// name has no dot, lastIndexOf returns -1 and the whole name is kept.
		String stringControlName = pElement.getClass().getName();
		stringControlName  = stringControlName.substring(stringControlName.lastIndexOf('.') + 1);
		// The marking flag is read once, so the opening and closing marker comments are either
		// both written or both skipped. This keeps them balanced around the control's markup.
		boolean bUrcMarking=pRenderManager.getRenderContext().getIsControlMarkingEnabled();
   	    if (bUrcMarking)
		    out.print( "<!--URC:"+stringControlName+"-->");
		// Everything the fragment writes lands between the two markers. The control is also passed
		// as pControl so the fragment can look up custom client handler strings on it.
		renderPatternContainerTitleFragment(pRenderManager, pControl, pControl.getId() ,pControl.getDesign() ,pControl.getContent() ,pControl.getTitle() ,pControl.getHasOptionMenu() ,pControl.getOptionMenuId() ,pControl.getHasAdditionalButtons() ,pControl.getAdditionalButtons() ,pControl.getCollapsed() ,pControl.getHasContentConnector() ,pControl.getAccessibilityDescription() ,pControl.getVisibility() );
   	    if (bUrcMarking)
			out.print("<!--/URC-->");
	}





	/**
	 * Writes the whole control from explicit values instead of getters. pControl is consulted only
	 * for custom handler strings (SKIPCONTAINER, PCRESIZE, PCOPTIONMENU). If it is not an
	 * IPatternContainerTitle, the ClientEvent defaults are used, except for onresize, which is
	 * then left out. pContent is iterated unconditionally, so a null collection throws
	 * NullPointerException. pAdditionalButtons is touched only when pHasAdditionalButtons is true.
	 * Output is not buffered, so every attribute must be written before the writeTagRightChar that
	 * closes its start tag.
	 */
	public void renderPatternContainerTitleFragment(IRenderManager pRenderManager, IControl pControl , String pId, PatternContainerDesign pDesign, ICollection pContent, String pTitle, boolean pHasOptionMenu, String pOptionMenuId, boolean pHasAdditionalButtons, ICollection pAdditionalButtons, boolean pCollapsed, boolean pHasContentConnector, String pAccessibilityDescription, Visibility pVisibility) {
		// sys supplies the spacer image URL used in almost every layout cell, and the 508 flag
		// that is checked at several points below.
		ISystem sys	 		 	= pRenderManager.getSystemObject(); 
		PrintWriter out 		= pRenderManager.getWriter();
		// Collects inline CSS declarations for the element whose start tag is currently open. They
		// are written as one style attribute just before that tag is closed, and the buffer is
		// replaced again for the body tbody.
		StringBuffer _style_collector = new StringBuffer();
		// This one flag is passed to the writeAttribute calls throughout the method and stays
		// false, so changing it here affects all of those attributes at once.
		boolean encode			= false;
		
		// The outer table's start tag stays open while the id, ct, class, 508, width, event and
		// style attributes below are added. writeTagRightChar closes it only after all of them.
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		// Border, padding and spacing are all 0, so the 1-pixel cells below sit against each other
		// with no gaps.
		TagRenderer.writeAttribute(out, "cols", "1", encode);
		// table: Style attributes  
		_style_collector = new StringBuffer();
		
		// Visibility BLANK hides the table with visibility:hidden, which in CSS keeps the table's
		// space in the layout. Other Visibility values add nothing here. The declaration is only
		// collected now and is written later with the style attribute.
		if (pVisibility==Visibility.BLANK) {
			String visibilityAttributeValue = "hidden";
		    _style_collector.append("visibility:").append(visibilityAttributeValue).append(";");
		}
		String patternContainerTitleIdAttributeValue = pId;
		// The id attribute is skipped for an empty id. Each derived id below (pId plus -hd, -menu,
		// -tbd, -tbl, -bd or -cnt) follows the same rule by comparing against the bare suffix.
		if (!"".equals(patternContainerTitleIdAttributeValue)) {
		 	TagRenderer.writeAttribute(out, "id", patternContainerTitleIdAttributeValue, encode);
		}
		// table: "ct" attribute
		String patternControlTypeAttributeValue = "PatternContainerTitle";
		TagRenderer.writeAttribute(out, "ct", patternControlTypeAttributeValue, encode);
		// table: "class" attribute
		StringBuffer patternClassAttributeValue = new StringBuffer();
		// The class is urPcWhl plus a design suffix: TRANSPARENT gives urPcWhlTrn, PLAIN gives
		// urPcWhlPln and FILL gives urPcWhlFll. Any other value, or null, appends nothing and
		// leaves urPcWhl. The same three-way chain is repeated for most classes below, so a new
		// design value would have to be added to every chain.
		patternClassAttributeValue.append("urPcWhl");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			patternClassAttributeValue.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			patternClassAttributeValue.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			patternClassAttributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", patternClassAttributeValue, encode);
		// In 508 mode the outer table becomes a tab stop (tabindex and ti both "0") and gets a
		// translated title and an onkeydown handler. Outside 508 mode none of these is written.
		if (sys.getIs508()) {
			// table: "tabindex" attribute
			String tabindexAttributeValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabindexAttributeValue, encode);
			// table: "ti" attribute
			String tiAttributeValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiAttributeValue, encode);
			// table: 508 attributes 
			StringBuffer _local_buffer = new StringBuffer();
			List	 listMessageParameter = new ArrayList();
			_local_buffer.append(TagRenderer.translate("#SAPUR_PC_CONTROL", listMessageParameter, pRenderManager.getRenderContext().getLocale()));
			// Order of the pieces: message, space, description, period and space, message, two
			// spaces, message. With the description "Orders" this gives "<control text> Orders.
			// <skip text>  <enter text>". A null description appends the text null.
			_local_buffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
			listMessageParameter = new ArrayList();
			_local_buffer.append(TagRenderer.translate("#SAPUR_SKIPSTART", listMessageParameter, pRenderManager.getRenderContext().getLocale()));
			_local_buffer.append("  ");
			listMessageParameter = new ArrayList();
			_local_buffer.append(TagRenderer.translate("#SAPUR_ENTERTAB", listMessageParameter, pRenderManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", _local_buffer, encode);
			// Append: ClientEvent attribute "onkeydown" with function "SKIPCONTAINER"
			// Force HTML output without encoding. 
			boolean isCallbackParameter=true;
			// Handler resolution used for each client event in this method. A non-blank custom
			// SKIPCONTAINER string from the control is trimmed and written after ' onkeydown="'.
			// Otherwise writeEventBegin writes the default ClientEvent function and the flag stays
			// true.
			if((pControl instanceof IPatternContainerTitle) && ((IPatternContainerTitle)pControl).getSKIPCONTAINER().trim().length()!=0)	{
			out.write(new StringBuffer().append(" onkeydown=\"").append(((IPatternContainerTitle)pControl).getSKIPCONTAINER().trim()).toString());
			// If the handler does not end in ';', it is treated as a function name: "(" is written
			// and the parameters follow. If it ends in ';', the quote is closed at once and
			// nothing is added. Example: "  mySkip " trims to "mySkip" and continues as
			// onkeydown="mySkip( ; "mySkip(this);" gives onkeydown="mySkip(this);".
			isCallbackParameter = !((IPatternContainerTitle)pControl).getSKIPCONTAINER().trim().endsWith(";");
			if(isCallbackParameter)
				out.write("(");
			else
				out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
			// Fill in the parameters that where provided by the developer.
			if(isCallbackParameter) {
			// Parameters are the control id, then the literal event name. writeEventEnd then
			// closes what the begin step or the written "(" opened.
			TagRenderer.writeEventParameter(out, pId, "", true);
			// set_event_window_parameter_begin
			TagRenderer.writeEventParameter(out, "event", false);
			// set_event_window_parameter_end
			// close event-tag	
			TagRenderer.writeEventEnd(out);
			}
		}
		// The outer table always spans 100% of its container, whatever the design or flags.
		String patternContainerTitleWidthAttributeValue = "100%";
		TagRenderer.writeAttribute(out, "width", patternContainerTitleWidthAttributeValue, encode);
		
		// Append: ClientEvent attribute "onresize" with function "PCRESIZE"
		// Force HTML output without encoding. 
		boolean isCallbackParameter=false;
		if((pControl instanceof IPatternContainerTitle) && ((IPatternContainerTitle)pControl).getPCRESIZE().trim().length()!=0)	{
		out.write(new StringBuffer().append(" onresize=\"").append(((IPatternContainerTitle)pControl).getPCRESIZE().trim()).toString());
		isCallbackParameter = !((IPatternContainerTitle)pControl).getPCRESIZE().trim().endsWith(";");
		if(isCallbackParameter)
			out.write("(");
		else
			out.write("\"");
		}
		// Fill in the parameters that where provided by the developer.
		if(isCallbackParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			// close event-tag		
			TagRenderer.writeEventEnd(out);
		}
		
		// The style attribute is written only if something was collected, which here can only be
		// "visibility:hidden;" for BLANK. Otherwise no empty style attribute appears.
		if ( _style_collector.length() != 0 )
			TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
		
		// Closes the outer table's start tag. An attribute written after this point would land in
		// the content instead of on the table.
		TagRenderer.writeTagRightChar(out);
		
		// Both branches build the header tbody on the same five-column grid that the body and
		// footer rows below rely on. With a content connector, the header has two rows: connector
		// cells around a centre cell with rowspan 2 that holds the title table, then a second row
		// of four cells. Without a connector, the header is a single row of five cells.
		if (pHasContentConnector) {
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// First column of the connector row. Each layout cell holds a 1-pixel-wide spacer
			// image from sys.getSpaceGif() rather than being left empty.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			// td: "class" attribute
			StringBuffer _local_buffer = new StringBuffer();
			// urPcConSpc plus the design suffix, for example urPcConSpcPln for PLAIN.
			_local_buffer.append("urPcConSpc");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			// Spacer image with width 1 and src from sys.getSpaceGif(). The same image pattern
			// repeats in nearly every layout cell below.
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePngAttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePngAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcSpcVertLftMid");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng2AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng2AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// Third column. rowspan 2 lets the title cell cover both header rows, so the second
			// header row writes only four cells of its own.
			TagRenderer.writeAttribute(out, "rowspan", "2", encode);
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			TagRenderer.writeTagRightChar(out);
			// Inner title table. In this branch its first row is three 1-pixel cells with the
			// unsuffixed classes urPcConOn, urPcConOff and urPcConOff. Its second row holds the
			// title, a fill cell and the icon cell.
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			// With pId "pc1" this gives "pc1-hd". An empty pId gives "-hd" and no id is written. A
			// null pId is appended as the text null, giving "null-hd".
			String patternContainerTitleHdIdAttributeValue = new StringBuffer().append(pId).append("-hd").toString();
			if (!"-hd".equals(patternContainerTitleHdIdAttributeValue)) {
			 	TagRenderer.writeAttribute(out, "id", patternContainerTitleHdIdAttributeValue, encode);
			}
			// table: "class" attribute
			_local_buffer = new StringBuffer();
			// urPcHdBdr plus the suffix is the inner title table's class in both branches.
			_local_buffer.append("urPcHdBdr");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			String _local_string = "urPcConOn";
		    TagRenderer.writeAttribute(out, "class", _local_string , encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng3AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng3AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			String _local_string2 = "urPcConOff";
		    TagRenderer.writeAttribute(out, "class", _local_string2 , encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng4AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng4AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			String _local_string3 = "urPcConOff";
		    TagRenderer.writeAttribute(out, "class", _local_string3 , encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng5AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng5AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			// Title cell of the inner table's title row. It is followed by a fill cell and then
			// the icon cell.
			_local_buffer.append("urPcTitCtl");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			// nowrap is written with an empty value. Its presence alone keeps the cell's text on
			// one line.
			String noWrapAttributeValue = "";
			TagRenderer.writeAttribute(out, "nowrap", noWrapAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			// The title is written straight to the writer between the tags, not through
			// writeAttribute. String.valueOf turns a null title into the text null.
			out.write(String.valueOf(pTitle));
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			String noWrapAttributeValue2 = "";
			TagRenderer.writeAttribute(out, "nowrap", noWrapAttributeValue2, encode);
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			// The fill cell sits between the title and the icons. It is also nowrap and contains
			// only a spacer image.
			_local_buffer.append("urPcTitCtlFill");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng6AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng6AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			// Icon cell. The option menu image and any additional buttons are written inside it
			// before it is closed.
			_local_buffer.append("urPcIcoCel");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			// The option menu image is written only when pHasOptionMenu is true. It is a tab stop
			// and carries both an onclick and an onkeydown handler, bound to the same PCOPTIONMENU
			// function.
			if(pHasOptionMenu) {
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "tabindex", "0", encode);
			TagRenderer.writeAttribute(out, "ti", "0", encode);
			// With pId "pc1" this gives "pc1-menu". An empty pId yields "-menu" and the id is
			// omitted.
			String idAttributeValue = new StringBuffer().append(pId).append("-menu").toString();
			if (!"-menu".equals(idAttributeValue)) {
			 	TagRenderer.writeAttribute(out, "id", idAttributeValue, encode);
			}
			String menuIdAttributeValue = pOptionMenuId;
			// mid carries the option menu id and is omitted when that id is empty.
			if (!"".equals(menuIdAttributeValue)) {
			 	TagRenderer.writeAttribute(out, "mid", menuIdAttributeValue, encode);
			}
			String spacePng7AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng7AttributeValue, encode);
			// img: "class" attribute
			_local_buffer = new StringBuffer();
			// urPcMenuIco plus the suffix, for example urPcMenuIcoTrn for TRANSPARENT.
			_local_buffer.append("urPcMenuIco");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			// In 508 mode the alt text is the PC_MENU text, the description, then the PC_MENU_KEY
			// text. Otherwise it is only the PC_MENU text and the description ending in ". ". For
			// "Orders", the non-508 alt is "<menu text> Orders. ".
			if (sys.getIs508()) {
				// img: 508 attributes 
				_local_buffer = new StringBuffer();
				List	 listMessageParameter = new ArrayList();
				_local_buffer.append(TagRenderer.translate("#SAPUR_PC_MENU", listMessageParameter, pRenderManager.getRenderContext().getLocale()));
				_local_buffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
				listMessageParameter = new ArrayList();
				_local_buffer.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", listMessageParameter, pRenderManager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "alt", _local_buffer, encode);
			} else {
				// img: 508 attributes 
				_local_buffer = new StringBuffer();
				List	 listMessageParameter = new ArrayList();
				_local_buffer.append(TagRenderer.translate("#SAPUR_PC_MENU", listMessageParameter, pRenderManager.getRenderContext().getLocale()));
				_local_buffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
				_local_buffer.append("");
				TagRenderer.writeAttribute(out, "alt", _local_buffer, encode);
			}
			// Append: ClientEvent attribute "onclick" with function "PCOPTIONMENU"
			// Force HTML output without encoding. 
			boolean isCallbackParameter1=true;
			// Same rule as the outer table's onkeydown. A non-blank custom PCOPTIONMENU string
			// replaces the default, and a trailing ';' suppresses the id and event parameters.
			if((pControl instanceof IPatternContainerTitle) && ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length()!=0)	{
			out.write(new StringBuffer().append(" onclick=\"").append(((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim()).toString());
			isCallbackParameter1 = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
			if(isCallbackParameter1)
				out.write("(");
			else
				out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
			// Fill in the parameters that where provided by the developer.
			if(isCallbackParameter1) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			// set_event_window_parameter_begin
			TagRenderer.writeEventParameter(out, "event", false);
			// set_event_window_parameter_end
			// close event-tag	
			TagRenderer.writeEventEnd(out);
			}
			// Append: ClientEvent attribute "onkeydown" with function "PCOPTIONMENU"
			// Force HTML output without encoding. 
			boolean isCallbackParameter2=true;
			// onkeydown resolves the same PCOPTIONMENU string in the same way, so mouse and
			// keyboard activation call the same client function with the same parameters.
			if((pControl instanceof IPatternContainerTitle) && ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length()!=0)	{
			out.write(new StringBuffer().append(" onkeydown=\"").append(((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim()).toString());
			isCallbackParameter2 = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
			if(isCallbackParameter2)
				out.write("(");
			else
				out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
			// Fill in the parameters that where provided by the developer.
			if(isCallbackParameter2) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			// set_event_window_parameter_begin
			TagRenderer.writeEventParameter(out, "event", false);
			// set_event_window_parameter_end
			// close event-tag	
			TagRenderer.writeEventEnd(out);
			}
			// The img start tag is closed only after both event attributes, because they must be
			// inside it.
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			}
			if (pHasAdditionalButtons) {
				// Additional buttons are rendered after the menu image, in the same icon cell.
				// Each goes through the render manager, so its own renderer writes into this cell.
				// Null entries are skipped. A non-null entry that is not an
				// IPatternContainerIconButton fails the cast.
				ListIterator iter = pAdditionalButtons.getListIterator();
				while (iter.hasNext()) {
					IPatternContainerIconButton pAdditionalButton  = (IPatternContainerIconButton) iter.next();
					if (null != pAdditionalButton ) {
						pRenderManager.render(pAdditionalButton);
					}
				};
			}
			// With neither a menu nor additional buttons, the icon cell receives a space. If
			// pHasAdditionalButtons is true but the collection is empty, no space is written and
			// the cell stays empty.
			if((!(pHasAdditionalButtons)) && (!(pHasOptionMenu)))TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			// Fourth column of the connector row. The next cell, urPcConSpcRght, ends the row and
			// mirrors urPcConSpc in the first column.
			_local_buffer.append("urPcSpcVertMidRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng8AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng8AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcConSpcRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng9AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng9AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			// Second header row. Only four cells are written here because the title cell above
			// spans into this row.
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			// urPcTitleHdNotch starts this row. The no-connector branch uses the same class for
			// its first cell.
			_local_buffer.append("urPcTitleHdNotch");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng10AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng10AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcSpcVertLftMid");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng11AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng11AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcSpcVertMidRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng12AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng12AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			// Right edge cell of the second header row. The no-connector branch ends its single
			// row with the same class.
			_local_buffer.append("urPcHdRight");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng13AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng13AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
		} else {
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			StringBuffer _local_buffer = new StringBuffer();
			_local_buffer.append("urPcTitleHdNotch");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePngAttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePngAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcSpcVertLftMid");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng2AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng2AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			// No rowspan here because there is only one header row. Width 100% lets this cell take
			// the space the narrow cells leave.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			// Same id rule as in the connector branch: "pc1" gives "pc1-hd", and an empty pId
			// writes no id.
			String patternContainerTitleHdIdAttributeValue = new StringBuffer().append(pId).append("-hd").toString();
			if (!"-hd".equals(patternContainerTitleHdIdAttributeValue)) {
			 	TagRenderer.writeAttribute(out, "id", patternContainerTitleHdIdAttributeValue, encode);
			}
			// table: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcHdBdr");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcTitCtl");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			String noWrapAttributeValue = "";
			TagRenderer.writeAttribute(out, "nowrap", noWrapAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			// The title is written raw here as well, and a null title again prints null.
			out.write(String.valueOf(pTitle));
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			String noWrapAttributeValue2 = "";
			TagRenderer.writeAttribute(out, "nowrap", noWrapAttributeValue2, encode);
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcTitCtlFill");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng3AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng3AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcIcoCel");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			// The option menu markup and handler rules are identical to the connector branch, so a
			// change to one copy must be mirrored in the other.
			if(pHasOptionMenu) {
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "tabindex", "0", encode);
			TagRenderer.writeAttribute(out, "ti", "0", encode);
			String idAttributeValue = new StringBuffer().append(pId).append("-menu").toString();
			if (!"-menu".equals(idAttributeValue)) {
			 	TagRenderer.writeAttribute(out, "id", idAttributeValue, encode);
			}
			String menuIdAttributeValue = pOptionMenuId;
			if (!"".equals(menuIdAttributeValue)) {
			 	TagRenderer.writeAttribute(out, "mid", menuIdAttributeValue, encode);
			}
			String spacePng4AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng4AttributeValue, encode);
			// img: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcMenuIco");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			// The alt text follows the same 508 and non-508 composition as the menu image in the
			// connector branch.
			if (sys.getIs508()) {
				// img: 508 attributes 
				_local_buffer = new StringBuffer();
				List	 listMessageParameter = new ArrayList();
				_local_buffer.append(TagRenderer.translate("#SAPUR_PC_MENU", listMessageParameter, pRenderManager.getRenderContext().getLocale()));
				_local_buffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
				listMessageParameter = new ArrayList();
				_local_buffer.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", listMessageParameter, pRenderManager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "alt", _local_buffer, encode);
			} else {
				// img: 508 attributes 
				_local_buffer = new StringBuffer();
				List	 listMessageParameter = new ArrayList();
				_local_buffer.append(TagRenderer.translate("#SAPUR_PC_MENU", listMessageParameter, pRenderManager.getRenderContext().getLocale()));
				_local_buffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
				_local_buffer.append("");
				TagRenderer.writeAttribute(out, "alt", _local_buffer, encode);
			}
			// Append: ClientEvent attribute "onclick" with function "PCOPTIONMENU"
			// Force HTML output without encoding. 
			boolean isCallbackParameter1=true;
			if((pControl instanceof IPatternContainerTitle) && ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length()!=0)	{
			out.write(new StringBuffer().append(" onclick=\"").append(((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim()).toString());
			isCallbackParameter1 = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
			if(isCallbackParameter1)
				out.write("(");
			else
				out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
			// Fill in the parameters that where provided by the developer.
			if(isCallbackParameter1) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			// set_event_window_parameter_begin
			TagRenderer.writeEventParameter(out, "event", false);
			// set_event_window_parameter_end
			// close event-tag	
			TagRenderer.writeEventEnd(out);
			}
			// Append: ClientEvent attribute "onkeydown" with function "PCOPTIONMENU"
			// Force HTML output without encoding. 
			boolean isCallbackParameter2=true;
			if((pControl instanceof IPatternContainerTitle) && ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length()!=0)	{
			out.write(new StringBuffer().append(" onkeydown=\"").append(((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim()).toString());
			isCallbackParameter2 = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
			if(isCallbackParameter2)
				out.write("(");
			else
				out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
			// Fill in the parameters that where provided by the developer.
			if(isCallbackParameter2) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			// set_event_window_parameter_begin
			TagRenderer.writeEventParameter(out, "event", false);
			// set_event_window_parameter_end
			// close event-tag	
			TagRenderer.writeEventEnd(out);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			}
			if (pHasAdditionalButtons) {
				// Additional buttons render into the icon cell as in the other branch. Unlike that
				// branch, nothing is written into the cell when neither a menu nor buttons are
				// present.
				ListIterator iter = pAdditionalButtons.getListIterator();
				while (iter.hasNext()) {
					IPatternContainerIconButton pAdditionalButton  = (IPatternContainerIconButton) iter.next();
					if (null != pAdditionalButton ) {
						pRenderManager.render(pAdditionalButton);
					}
				};
			}
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			// This fourth cell uses urPcSpcHorMidRght, where the second row of the connector
			// branch uses urPcSpcVertMidRght.
			_local_buffer.append("urPcSpcHorMidRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng5AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng5AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			// td: "class" attribute
			_local_buffer = new StringBuffer();
			_local_buffer.append("urPcHdRight");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				_local_buffer.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				_local_buffer.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				_local_buffer.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String spacePng6AttributeValue = sys.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spacePng6AttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
		}
		// The body tbody is written after either header shape. Its id is pId plus "-tbd", under
		// the usual empty-id rule. It is the only part hidden when collapsed; the footer tbody
		// after it stays visible.
		TagRenderer.writeBeginTag(out, "tbody");
		// tbody: Style attributes  
		_style_collector = new StringBuffer();
		String patternContainerTitleBdIdAttributeValue = new StringBuffer().append(pId).append("-tbd").toString();
		if (!"-tbd".equals(patternContainerTitleBdIdAttributeValue))
		 	TagRenderer.writeAttribute(out, "id", patternContainerTitleBdIdAttributeValue, encode);
		
		// pCollapsed adds display:none, which removes the whole body from the layout. The same
		// flag is passed again to the PCCREATE call at the end.
		if(pCollapsed) {
			String displayAttributeValue = "none";
	    	_style_collector.append("display:").append(displayAttributeValue).append(";");
		}
		if ( _style_collector.length() != 0 )
			TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
		
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		// tr: "class" attribute
		StringBuffer _local_buffer = new StringBuffer();
		// Spacer row between header and content. Its five 1-pixel cells (urPcSpcHorLft,
		// urPcSpcHorLftMid, urPcSpcHorMid, urPcSpcHorMidRght and urPcSpcHorRght, each plus the
		// suffix) line up with the five header columns.
		_local_buffer.append("urPcSpcRowHdCont");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorLft");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng14AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng14AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng15AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng15AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng16AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng16AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng17AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng17AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng18AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng18AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		// Content row: notch cell, left vertical cell, content cell, right vertical cell and right
		// edge cell.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		// urPcBdyNotch starts the content row, in the position the notch cells take in the header
		// and footer rows.
		_local_buffer.append("urPcBdyNotch");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng19AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng19AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcVertLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng20AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng20AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		// The content cell gets the id pId plus "-tbl" and a fixed selectedtab value of "0".
		String tblIdAttributeValue = new StringBuffer().append(pId).append("-tbl").toString();
		if (!"-tbl".equals(tblIdAttributeValue)) {
		 	TagRenderer.writeAttribute(out, "id", tblIdAttributeValue, encode);
		}
		String tabAttributeValue = "0";
		TagRenderer.writeAttribute(out, "selectedtab", tabAttributeValue, encode);
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		// Two classes are written in one attribute, both chosen by design, for example
		// "urPcBodyFll urPcBodyBdrFll" for FILL. This chain has no shared prefix, so with a null
		// or unrecognised design the buffer stays empty and the class value is the empty string.
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("urPcBodyTrn urPcBodyBdrTrn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("urPcBodyPln urPcBodyBdrPln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("urPcBodyFll urPcBodyBdrFll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "div");
		// Two nested divs: the outer one has id pId plus "-bd" and class urPcCtntBdy, and the
		// inner one has id pId plus "-cnt" and class urPcTbsDspSel. The content items are written
		// inside the inner div.
		String idAttributeValue2 = new StringBuffer().append(pId).append("-bd").toString();
		if (!"-bd".equals(idAttributeValue2)) {
		 	TagRenderer.writeAttribute(out, "id", idAttributeValue2, encode);
		}
		String classAttributeValue = "urPcCtntBdy";
		TagRenderer.writeAttribute(out, "class", classAttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "div");
		String idAttributeValue3 = new StringBuffer().append(pId).append("-cnt").toString();
		if (!"-cnt".equals(idAttributeValue3)) {
		 	TagRenderer.writeAttribute(out, "id", idAttributeValue3, encode);
		}
		String classAttributeValue2 = "urPcTbsDspSel";
		TagRenderer.writeAttribute(out, "class", classAttributeValue2, encode);
		TagRenderer.writeTagRightChar(out);
		// Non-null content items are rendered through the render manager in the collection's
		// order. Null entries are skipped and leave no markup, and an empty collection leaves the
		// inner div empty. A non-null element that is not an IPatternContainerContentItem fails
		// the cast.
		ListIterator iter = pContent.getListIterator();
		while (iter.hasNext()) {
			IPatternContainerContentItem pItem  = (IPatternContainerContentItem) iter.next();
			if (null != pItem ) {
				pRenderManager.render(pItem);
			}
		};
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "div");
		// In 508 mode a skip-to-start fragment is appended after both content divs but still
		// inside the content cell. It uses a fresh UrBaseRenderer, the same id, the type code "PC"
		// and the accessibility description.
		if (sys.getIs508()) { 
			// Append: 508 Skip-Container after PatternContainerTitle-Content
			com.sap.ur.renderer.nn6.UrBaseRenderer pUrBaseRenderer = new com.sap.ur.renderer.nn6.UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId , "PC", pAccessibilityDescription);
		}
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		// The right side of the content row mirrors the left: a vertical cell, then urPcBdyRight
		// as the edge cell.
		_local_buffer.append("urPcSpcVertMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng21AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng21AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcBdyRight");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng22AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng22AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		// The footer tbody has no id and no style, so pCollapsed does not hide it. It repeats the
		// five-cell spacer row and then adds the footer row.
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		// tr: "class" attribute
		_local_buffer = new StringBuffer();
		// Second spacer row, between content and footer. Its cell classes match the first spacer
		// row, but the row class differs.
		_local_buffer.append("urPcSpcRowContFt");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorLft");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng23AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng23AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng24AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng24AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng25AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng25AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng26AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng26AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcHorRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng27AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng27AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeBeginTag(out, "tr");
		// tr: "class" attribute
		_local_buffer = new StringBuffer();
		// Footer row, with urPcFt plus the suffix set on the tr itself.
		_local_buffer.append("urPcFt");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcFtNotch");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng28AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng28AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcVertLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng29AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng29AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);
		// The middle footer cell holds a nested full-width table with two cells: a background
		// cell, then a cell of width 1 holding a urPcFtBrand image.
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcFtBgC");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		// This spacer image has no width attribute, unlike the other spacer images.
		String spacePng30AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng30AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		// img: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcFtBrand");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		String spacePng31AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng31AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		_local_buffer.append("urPcSpcVertMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng32AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng32AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		// td: "class" attribute
		_local_buffer = new StringBuffer();
		// urPcFtRight ends the footer row, which is the outer table's last row.
		_local_buffer.append("urPcFtRight");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			_local_buffer.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			_local_buffer.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			_local_buffer.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", _local_buffer, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String spacePng33AttributeValue = sys.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spacePng33AttributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		// The outer table is closed before the script, so the script follows the whole control in
		// the output.
		TagRenderer.writeEndTag(out, "table");
		// Deferred script. The defer attribute is written with an empty value and a literal false
		// for encoding, apart from the shared flag.
		TagRenderer.writeBeginTag(out, "script");
		TagRenderer.writeAttribute(out, "defer", "", false);
		TagRenderer.writeTagRightChar(out);
		// writeFunctionCallBegin and writeFunctionCallEnd bracket the PCCREATE call. The
		// parameters between them are written by the same writeEventParameter helpers used for the
		// event handlers.
		TagRenderer.writeFunctionCallBegin( out, ClientEvent.PCCREATE );
		TagRenderer.writeEventParameter(out, pId, "", true);
		// The second parameter is pCollapsed as a boolean, the same state that the display:none on
		// the body tbody reflects.
		TagRenderer.writeEventParameter( out, pCollapsed, false, false );
		TagRenderer.writeFunctionCallEnd( out );	
		TagRenderer.writeEndTag(out, "script");
	}

}
