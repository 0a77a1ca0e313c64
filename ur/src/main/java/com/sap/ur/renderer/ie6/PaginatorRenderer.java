/*
 * Writes the HTML for a paginator control. The markup is an outer nowrap span that carries the
 * control's id, direction, option menu and key handler. Inside it is a second span holding up to
 * six navigation buttons around an optional page indicator with a number input, plus an optional
 * item jumper anchor. render reads every property from the IPaginator and passes them positionally
 * to renderPaginatorFragment, which calls renderPaginatorButtonFragment once for each button whose
 * has-flag is set, always in the same order. Each client handler is either the default ClientEvent
 * call with the paginator's ids as arguments, or a custom script string read from the control.
 * Localised labels and titles come from TagRenderer.translate with the render context's locale,
 * and all output goes straight to the render manager's writer as it is produced.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPaginator;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.PaginatorNavigationMode;
import com.sap.ur.enumerations.PaginatorNavigationText;
import com.sap.ur.enumerations.PaginatorNavigationType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields: the writer, the system object and the locale all come from the
 * IRenderManager argument on each call, and every other value comes from the method parameters.
 */
public class PaginatorRenderer extends AbstractRenderer {

	/**
	 * Casts the element to IPaginator without a check, so any other control type fails here with a
	 * ClassCastException before anything is written.
	 */
	public void render(IControl element, IRenderManager renderManager) {
		
		IPaginator pControl = (IPaginator) element;
		PrintWriter out = renderManager.getWriter();
		// The marker uses the simple name of the element's runtime class. For example, a class
		// named a.b.Paginator gives "Paginator"; a name with no dot gives lastIndexOf -1, so
		// substring(0) keeps the whole name.
		String name = element.getClass().getName();
    	name = name.substring( name.lastIndexOf( '.' ) + 1 );
		boolean markControls = renderManager.getRenderContext().getIsControlMarkingEnabled();

		// The opening marker is printed before any tag and the closing marker only after the
		// fragment returns, so the comment pair encloses the complete paginator markup.
		if( markControls )
			out.print( "<!--URC:" + name + "-->" );

		// The arguments are positional and many adjacent ones are booleans, so their order must
		// match renderPaginatorFragment's parameter list exactly; swapping two flags still
		// compiles but moves a button's visibility or enabled state onto another button.
		renderPaginatorFragment(renderManager, pControl, pControl.getId(), 
				pControl.getName(), pControl.getNavigationMode(), pControl.getNavigationType(),
				pControl.getNavigationText(),
				pControl.getVisibleIndex(), pControl.getMaximumIndex(), 
				pControl.getInputFieldWidth(), pControl.getInputFieldMaxLength(), 
				pControl.getPageIndicatorText(), pControl.getConnectedControlId(),
				pControl.getReadonly(), 
				pControl.getHasPageIndicator(), pControl.getHasBeginButton(), pControl.getBeginButtonEnabled(), 
				pControl.getHasEndButton(), pControl.getEndButtonEnabled(), 
				pControl.getHasNextPageButton(), pControl.getNextPageButtonEnabled(), 
				pControl.getHasPreviousPageButton(), pControl.getPreviousPageButtonEnabled(), 
				pControl.getHasNextItemButton(), pControl.getNextItemButtonEnabled(), 
				pControl.getHasPreviousItemButton(), pControl.getPreviousItemButtonEnabled(), 
				pControl.getHasItemJumper(), pControl.getOptionMenuId(), 
				pControl.getVisibility());

		if( markControls )
			out.print( "<!--/URC-->" );

	}

	/**
	 * Builds the whole paginator from explicit values, not from the control. pControl is read only
	 * to look up custom handler strings, and each lookup first checks instanceof IPaginator, so a
	 * non-paginator control gets the default ClientEvent handler everywhere. pName is dereferenced
	 * with equals, and so is pPageIndicatorText when the indicator is shown; a null in either
	 * throws NullPointerException.
	 */
	public void renderPaginatorFragment(IRenderManager renderManager, IControl pControl,
			String pId, String pName, PaginatorNavigationMode pNavigationMode, PaginatorNavigationType pNavigationType,
			PaginatorNavigationText pNavigationText, int pVisibleIndex, int pMaximumIndex, 
			String pInputFieldWidth, int pInputFieldMaxLength, String pPageIndicatorText, String pConnectedControlId,
			boolean pReadonly, boolean pHasPageIndicator, boolean pHasBeginButton, boolean pBeginButtonEnabled,
			boolean pHasEndButton, boolean pEndButtonEnabled, boolean pHasNextPageButton, 
			boolean pNextPageButtonEnabled, boolean pHasPreviousPageButton, boolean pPreviousPageButtonEnabled, 
			boolean pHasNextItemButton, boolean pNextItemButtonEnabled, boolean pHasPreviousItemButton, 
			boolean pPreviousItemButtonEnabled, boolean pHasItemJumper, 
			String pOptionMenuId, Visibility pVisibility ) {

		ISystem pSystem = renderManager.getSystemObject();
		PrintWriter out = renderManager.getWriter();
		// Style declarations are collected into this buffer and emitted as one style attribute
		// just before each opening tag is closed; the buffer is replaced before each new element
		// so declarations never leak between tags.
		StringBuffer _style_collector = new StringBuffer();
		// Passed as the encode flag to every writeAttribute call in this method.
		boolean encode = false;
		
		// Opens the outer span. Every attribute below must be written before writeTagRightChar
		// closes this opening tag.
		TagRenderer.writeBeginTag( out, "span" );
		TagRenderer.writeAttribute( out, "class", "urPagerWhl", encode );
		
		_style_collector = new StringBuffer();
		String whiteSpace = "nowrap";
		_style_collector.append( "white-space:" ).append( whiteSpace ).append( ";" );
		
		// Only BLANK adds visibility:hidden, which hides the span while still leaving its space in
		// the layout; every other Visibility value adds nothing here.
		if( ( pVisibility == Visibility.BLANK ) ) {
			String hiddenValue = "hidden";
			_style_collector.append( "visibility:" ).append( hiddenValue ).append( ";" );
			
		}
		String id = pId;
		// An empty id writes no id attribute at all rather than an empty one.
		if( !"".equals( id ) ) {
			TagRenderer.writeAttribute( out, "id", id, encode );
			
		}
		String controlType = "Paginator";
		TagRenderer.writeAttribute( out, "ct", controlType, encode );
		
		// Any navigation mode other than HORIZONTAL, including one added later, is written as
		// "vertical".
		if( pNavigationMode == PaginatorNavigationMode.HORIZONTAL ) {
			String direction = "horizontal";
			TagRenderer.writeAttribute( out, "ur_direction", direction, encode );
			
		} else {
			String direction = "vertical";
			TagRenderer.writeAttribute( out, "ur_direction", direction, encode );
			
		}
		String menuId = pOptionMenuId;
		// The mnu attribute appears only when an option menu id is given.
		if( !"".equals( menuId) ) {
			TagRenderer.writeAttribute( out, "mnu", menuId, encode );
			
		}
		// A custom handler ending with ';' is written as a complete statement;
		// otherwise the default parameters are appended as its call arguments.
		boolean writeParameter = true;	
		// The custom string is trimmed at each use, so surrounding whitespace is ignored and a
		// whitespace-only value counts as absent. For example, "pagerKey" gives `
		// onkeydown="pagerKey(` followed by the default arguments, while "pagerKey(x);" is written
		// and closed with a quote at once and gets no arguments.
		if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getPAGINATORKEYDOWN().trim().length() != 0)  ) {
			out.write( " onkeydown=\"" + ((IPaginator)pControl).getPAGINATORKEYDOWN().trim() );	
			writeParameter = !((((IPaginator)pControl).getPAGINATORKEYDOWN().trim()).endsWith(";") );
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			// The default path opens the handler for ClientEvent.PAGINATORKEYDOWN and leaves
			// writeParameter true, so the argument list below is always written.
			TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.PAGINATORKEYDOWN );
		}
		// Arguments are the paginator id, the connected control id and the literal event; only the
		// first call passes true. writeEventEnd then completes the handler started either by
		// writeEventBegin or by the custom "name(" prefix.
		if (writeParameter) {
			TagRenderer.writeEventParameter( out, pId, "", true );
			TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
			TagRenderer.writeEventParameter( out, "event", false );
			TagRenderer.writeEventEnd( out );
		}
		// Written after the handler but still inside the opening tag. This buffer always holds at
		// least the white-space declaration, so the outer span always gets a style attribute.
		if( _style_collector.length() != 0 ) {
			TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
			
		}
		TagRenderer.writeTagRightChar( out );
		// The inner span has only a nowrap style. It contains the buttons, the indicator and the
		// jumper, and the first of the two end tags at the very end of the method closes it.
		TagRenderer.writeBeginTag( out, "span" );
		_style_collector = new StringBuffer();
		String spanWhiteSpace = "nowrap";
		_style_collector.append( "white-space:" ).append( spanWhiteSpace ).append( ";" );
		
		
		if( _style_collector.length() != 0 ) {
			TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
			
		}
		TagRenderer.writeTagRightChar( out );
		// Button types and indices are fixed pairs: Top 0, PrevPage 1, PrevItem 2, NxtItem 3,
		// NxtPage 4, End 5. The type string must match the names tested in
		// renderPaginatorButtonFragment, because it selects the class suffix, the handler and the
		// title there.
		if( pHasBeginButton ) renderPaginatorButtonFragment( renderManager, pControl, pId, 
				pNavigationMode, pNavigationType, pConnectedControlId, pBeginButtonEnabled, pReadonly, "Top", 0 );
		
		if( pHasPreviousPageButton ) renderPaginatorButtonFragment( renderManager, pControl, pId, 
				pNavigationMode, pNavigationType, pConnectedControlId, pPreviousPageButtonEnabled, 
				pReadonly, "PrevPage", 1 );

		if( pHasPreviousItemButton ) renderPaginatorButtonFragment( renderManager, pControl, pId, 
				pNavigationMode, pNavigationType, pConnectedControlId, pPreviousItemButtonEnabled, 
				pReadonly, "PrevItem", 2 );
		
		// The indicator is three sibling spans: a label with the navigation text, a span wrapping
		// the number input, and a trailing span with the index word and the maximum index.
		if( pHasPageIndicator ) {
			TagRenderer.writeBeginTag( out, "span" );
			TagRenderer.writeAttribute( out, "class", "urPagerItmTxt", encode );
			
			TagRenderer.writeTagRightChar( out );
			TagRenderer.writeBeginTag( out, "label" );
			TagRenderer.writeAttribute( out, "class", "urPagerTxt", encode );
			
			// nowrap is written as an attribute with an empty value.
			String labelNowrap = "";
			TagRenderer.writeAttribute( out, "nowrap", labelNowrap, encode );
			
			TagRenderer.writeTagRightChar( out );TagRenderer.writeSpace(out);
			// A non-empty custom text is written raw with out.write and overrides translation.
			// Otherwise the PAGE, ROW or ITEM text is translated; any other navigation text value
			// leaves the label empty.
			if( !pPageIndicatorText.equals( "" ) ) {
				out.write( String.valueOf(  pPageIndicatorText ) );
			
			} else {
				
				if( pNavigationText == PaginatorNavigationText.PAGE ) {
					List paramList = new ArrayList();
					TagRenderer.translate( out, "#SAPUR_PAG_PAGE", paramList, renderManager.getRenderContext().getLocale() );
					
				} 
				
				if( pNavigationText == PaginatorNavigationText.ROW ) {
					List paramList = new ArrayList();
					TagRenderer.translate( out, "#SAPUR_PAG_ROW", paramList, renderManager.getRenderContext().getLocale() );
					
				} 
				
				if( pNavigationText == PaginatorNavigationText.ITEM ) {
					List paramList = new ArrayList();
					TagRenderer.translate( out, "#SAPUR_PAG_ITEM", paramList, renderManager.getRenderContext().getLocale() );
					
				} 
				
			} 
			
			// Closes the label and then its urPagerItmTxt span before the input's wrapper span
			// opens.
			TagRenderer.writeEndTag( out, "label" );
			
			TagRenderer.writeEndTag( out, "span" );
			TagRenderer.writeBeginTag( out, "span" );
			TagRenderer.writeAttribute( out, "class", "urPagerItmInput", encode );
			
			TagRenderer.writeTagRightChar( out );
			TagRenderer.writeBeginTag( out, "span" );
			
			// The span directly around the input sets font-size:1em.
			_style_collector = new StringBuffer();
			String fontSize = "1em";
			_style_collector.append( "font-size:" ).append( fontSize ).append( ";" );
			
			if( _style_collector.length() != 0 ) {
				TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
				
			}
			TagRenderer.writeTagRightChar( out );
			// The input gets both tabindex and ti set to 0, so it is always in the tab order.
			TagRenderer.writeBeginTag( out, "input" );
			String tabindex = "0";
			TagRenderer.writeAttribute( out, "tabindex", tabindex, encode );
			
			String ti = "0";
			TagRenderer.writeAttribute( out, "ti", ti, encode );
			
			// A fresh buffer keeps the wrapper's font-size out of the input's style; only the
			// width is appended to it afterwards.
			_style_collector = new StringBuffer();
			// The title is built only when getIs508 is true. Each branch passes five entries to
			// the input template: the navigation text key, the visible index, the index key, the
			// maximum index and the field key. For example, ROW with visible index 3 and maximum
			// 10 passes the row key, "3", the index key, "10" and the field key. A navigation text
			// other than PAGE, ROW or ITEM still writes the title attribute, but empty.
			if( pSystem.getIs508() ) {
				StringBuffer titleText = new StringBuffer();
				
				if( pNavigationText  == PaginatorNavigationText.PAGE ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_PAGE" );
					paramList.add( pVisibleIndex + "" );
					paramList.add( "#SAPUR_PAG_INDEX" );
					paramList.add( pMaximumIndex + "" );
					paramList.add( "#SAPUR_FIELD" );

					// This translate overload returns the text for appending, unlike the overload
					// that takes out and writes directly.
					titleText.append( TagRenderer.translate( "#SAPUR_PAG_INPUT", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
				if( pNavigationText == PaginatorNavigationText.ROW ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_ROW" );
					paramList.add( pVisibleIndex + "" );
					paramList.add( "#SAPUR_PAG_INDEX" );
					paramList.add( pMaximumIndex + "" );
					paramList.add( "#SAPUR_FIELD" );

					titleText.append( TagRenderer.translate( "#SAPUR_PAG_INPUT", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
				if( pNavigationText == PaginatorNavigationText.ITEM ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_ITEM" );
					paramList.add( pVisibleIndex + "" );
					paramList.add( "#SAPUR_PAG_INDEX" );
					paramList.add( pMaximumIndex + "" );
					paramList.add( "#SAPUR_FIELD" );
					
					titleText.append( TagRenderer.translate( "#SAPUR_PAG_INPUT", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
				TagRenderer.writeAttribute( out, "title", titleText, encode );
				
			} 
			
			// maxlength is always written, whatever the number, including 0.
			String maxLength = String.valueOf(  pInputFieldMaxLength );
			TagRenderer.writeAttribute( out, "maxlength", maxLength, encode );
			
			// Readonly adds a second class, giving "urPagerInput urPagerInputDsbl"; otherwise the
			// class is just "urPagerInput".
			StringBuffer inputClass = new StringBuffer();
			inputClass.append( "urPagerInput" );
			if( pReadonly ) {
				inputClass.append( " " );
				inputClass.append( "urPagerInputDsbl" );
				
			}
			
			TagRenderer.writeAttribute( out, "class", inputClass, encode );
			
			// The width is copied verbatim into the style, so "3em" becomes "width:3em;"; an empty
			// width adds no declaration.
			String widthValue = pInputFieldWidth;
			if( !"".equals( widthValue ) ) {
				_style_collector.append( "width:" ).append( widthValue ).append( ";" );
				
			}
			// The readonly attribute is written with an empty value, alongside the extra class
			// added above.
			if( pReadonly ) {
				String readonlyValue = "";
				TagRenderer.writeAttribute( out, "readonly", readonlyValue, encode );
				
			}
			// The input id is the paginator id plus "-inp", so "pg1" gives "pg1-inp". When pId is
			// empty the result is exactly "-inp" and no id is written.
			String inputId = pId + "-inp";
			if( !"-inp".equals( inputId ) ) {
				TagRenderer.writeAttribute( out, "id", inputId, encode );
				
			}
			// When pName is empty, the input's form name falls back to the paginator id.
			StringBuffer inputName = new StringBuffer();
			if( !pName.equals("") ) {
				inputName.append( pName );
			} else {
				inputName.append( pId );
			}
			TagRenderer.writeAttribute( out, "name", inputName, encode );
			
			// -1 means no value attribute. Every other number, including 0 and other negatives, is
			// written as the input value.
			if( pVisibleIndex != -1 ) {
				String valueText = String.valueOf(  pVisibleIndex );
				TagRenderer.writeAttribute( out, "value", valueText, encode );
				
			}
			// Follows the same custom-or-default rule as the span's key handler, but the default
			// argument list is only the paginator id.
			boolean writeInputChange = true;			
			if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getPAGINPUTFIELDCHANGE().trim().length() != 0)  ) {
				out.write( " onchange=\"" + ((IPaginator)pControl).getPAGINPUTFIELDCHANGE().trim() );	
				writeInputChange = !((((IPaginator)pControl).getPAGINPUTFIELDCHANGE().trim()).endsWith(";") );
				if (writeInputChange) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin( out, "onchange", ClientEvent.PAGINPUTFIELDCHANGE );
			}
			if (writeInputChange) {
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventEnd( out );
			}
			 
			// The input's own key handler also passes only the paginator id, unlike the outer
			// span's handler, which adds the connected control and the event.
			boolean writeInputKeyDown = true;			
			if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getPAGINPUTFIELDKEYDOWN().trim().length() != 0)  ) {
				out.write( " onkeydown=\"" + ((IPaginator)pControl).getPAGINPUTFIELDKEYDOWN().trim() );	
				writeInputKeyDown = !((((IPaginator)pControl).getPAGINPUTFIELDKEYDOWN().trim()).endsWith(";") );
				if (writeInputKeyDown) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.PAGINPUTFIELDKEYDOWN );
			}
			if (writeInputKeyDown) {
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventEnd( out );
			}
			
			// Written only when a width was given, since nothing else goes into this buffer.
			if( _style_collector.length() != 0 ) {
				TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
				
			}
			// Closes the input, then the font-size span, then the urPagerItmInput span, in that
			// order.
			TagRenderer.writeTagRightChar( out );
			TagRenderer.writeEndTag( out, "input" );
			
			TagRenderer.writeEndTag( out, "span" );
			TagRenderer.writeEndTag( out, "span" );
			// The trailing text reads as the translated index word and then the maximum. For
			// example, with a maximum of 10 the output is the index text, a space, "10" and a
			// space, each part in its own urPagerTxt span.
			TagRenderer.writeBeginTag( out, "span" );
			TagRenderer.writeAttribute( out, "class", "urPagerItmTxt", encode );
			
			TagRenderer.writeTagRightChar( out );
			TagRenderer.writeBeginTag( out, "span" );
			TagRenderer.writeAttribute( out, "class", "urPagerTxt", encode );
			
			TagRenderer.writeTagRightChar( out );
				// This translate overload writes the text straight to out, with an empty parameter
				// list.
				List paramList = new ArrayList();
				TagRenderer.translate( out, "#SAPUR_PAG_INDEX", paramList, renderManager.getRenderContext().getLocale() );
				TagRenderer.writeSpace(out);
			
			TagRenderer.writeEndTag( out, "span" );
			
			TagRenderer.writeBeginTag( out, "span" );
			TagRenderer.writeAttribute( out, "class", "urPagerTxt", encode );
			
			TagRenderer.writeTagRightChar( out );
			// The maximum is written as a plain decimal; nothing here compares it with the visible
			// index.
			out.write( String.valueOf(  pMaximumIndex ) );
			TagRenderer.writeSpace(out);			 
			TagRenderer.writeEndTag( out, "span" );
			
			TagRenderer.writeEndTag( out, "span" );
			
		} 
		
		// The forward buttons mirror the backward ones around the indicator: next item, next page,
		// then end.
		if( pHasNextItemButton ) renderPaginatorButtonFragment( renderManager, pControl, pId, 
				pNavigationMode, pNavigationType, pConnectedControlId, pNextItemButtonEnabled, 
				pReadonly, "NxtItem", 3 );
		
		if( pHasNextPageButton ) renderPaginatorButtonFragment( renderManager, pControl, pId, 
				pNavigationMode, pNavigationType, pConnectedControlId, pNextPageButtonEnabled, 
				pReadonly, "NxtPage", 4 );
		
		if( pHasEndButton ) renderPaginatorButtonFragment( renderManager, pControl, pId, 
				pNavigationMode, pNavigationType, pConnectedControlId, pEndButtonEnabled, 
				pReadonly, "End", 5 );
				
		// The jumper is an anchor with a spacer image, styled as a menu icon button and always in
		// the tab order.
		if( pHasItemJumper ) {
			
			TagRenderer.writeBeginTag( out, "a" );
			String href = "javascript:void(0);";
			TagRenderer.writeAttribute( out, "href", href, encode );
			
			String border = "0";
			TagRenderer.writeAttribute( out, "border", border, encode );
			
			String writeClasses = "urBtnIco urPagMenuIco";
			TagRenderer.writeAttribute( out, "class", writeClasses, encode );
			
			String tabindex = "0";
			TagRenderer.writeAttribute( out, "tabindex", tabindex, encode );
			
			String ti = "0";
			TagRenderer.writeAttribute( out, "ti", ti, encode );
			
			// The jumper id is the paginator id plus "-menu"; an empty pId gives exactly "-menu",
			// so no id is written.
			String jumperId = pId + "-menu";
			if( !"-menu".equals( jumperId ) ) {
				TagRenderer.writeAttribute( out, "id", jumperId, encode );
				
			}
			// Default click arguments are the paginator id, the option menu id, the connected
			// control id and the literal event.
			boolean writeClick = true;			
			if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getITEMJUMPER().trim().length() != 0)  ) {
				out.write( " onclick=\"" + ((IPaginator)pControl).getITEMJUMPER().trim() );	
				writeClick = !((((IPaginator)pControl).getITEMJUMPER().trim()).endsWith(";") );
				if (writeClick) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin( out, "onclick", ClientEvent.ITEMJUMPER );
			}
			if (writeClick) {				
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, pOptionMenuId, "", false );
				TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}
			
			// The key handler reads the same getITEMJUMPER string and passes the same four
			// arguments, so one custom jumper handler serves both clicks and keys.
			boolean writeJumperKeyDown = true;			
			if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getITEMJUMPER().trim().length() != 0)  ) {
				out.write( " onkeydown=\"" + ((IPaginator)pControl).getITEMJUMPER().trim() );	
				writeJumperKeyDown = !((((IPaginator)pControl).getITEMJUMPER().trim()).endsWith(";") );
				if (writeJumperKeyDown) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.ITEMJUMPER );
			}
			if (writeJumperKeyDown) {				
				TagRenderer.writeEventParameter( out, pId, "", true );
				TagRenderer.writeEventParameter( out, pOptionMenuId, "", false );
				TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
				TagRenderer.writeEventParameter( out, "event", false );
				TagRenderer.writeEventEnd( out );
			}
			
			// The jumper title is always the translated jumper text, with an empty parameter list.
			StringBuffer jumperTitle = new StringBuffer();
			if( pSystem.getIs508() ) {
				List paramList = new ArrayList();
				jumperTitle.append( TagRenderer.translate( "#SAPUR_PAG_ITEMJUMPER", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} else {
				List paramList = new ArrayList();
				jumperTitle.append( TagRenderer.translate( "#SAPUR_PAG_ITEMJUMPER", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
			TagRenderer.writeAttribute( out, "title", jumperTitle, encode );
			
			TagRenderer.writeTagRightChar( out );
			// The spacer image takes its source from the system object's getSpaceGif and its class
			// from urPagDummy, the same as every navigation button.
			TagRenderer.writeBeginTag( out, "img" );
			String dummyClass = "urPagDummy";
			TagRenderer.writeAttribute( out, "class", dummyClass, encode );
			
			String spaceGif = pSystem.getSpaceGif();
			TagRenderer.writeAttribute( out, "src", spaceGif, encode );
			
			TagRenderer.writeTagRightChar( out );
			TagRenderer.writeEndTag( out, "img" );
			TagRenderer.writeEndTag( out, "a" );
			
		}
		// Each branch above closes every element it opens, so these two end tags match the inner
		// span and then the outer span opened at the start.
		TagRenderer.writeEndTag( out, "span" );
		TagRenderer.writeEndTag( out, "span" );

	}

	/**
	 * Writes one navigation anchor. Its class comes from the enabled state, the mode and the type;
	 * then come dsbl, the id, the tab stops, a handler chosen by the type string, a localised
	 * title and a spacer image. A pButtonType other than the six tested names still produces the
	 * anchor, classes and id, but no handler and an empty title.
	 */
	public void renderPaginatorButtonFragment(IRenderManager renderManager, IControl pControl,
            String pId, PaginatorNavigationMode pNavigationMode, PaginatorNavigationType pNavigationType,
            String pConnectedControlId, boolean pEnabled, boolean pReadonly, String pButtonType,
            int pButtonIndex ) {
		ISystem pSystem = renderManager.getSystemObject();
		PrintWriter out = renderManager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		
		TagRenderer.writeBeginTag( out, "a" );
		String href = "javascript:void(0);";
		TagRenderer.writeAttribute( out, "href", href, encode );
		
		// The class is built in three parts. For example, enabled, HORIZONTAL and "PrevPage" give
		// "urBtnIco urPagHBtnPrevPage"; disabled, vertical and "End" give "urBtnIcoDsbl
		// urPagVBtnEndDsbl".
		StringBuffer classNames = new StringBuffer();			
		if( pEnabled ) {
			classNames.append( "urBtnIco urPag" );
			
		} else {
			classNames.append( "urBtnIcoDsbl urPag" );
			
		} 	
		
		if( pNavigationMode == PaginatorNavigationMode.HORIZONTAL ) {
			classNames.append( "HBtn" );
			
		} else {
			classNames.append( "VBtn" );
			
		} 
		
		classNames.append( pButtonType );

		// The Dsbl suffix goes after the type, so the disabled variant is a separate class name,
		// not an extra class.
		if( !pEnabled ) {
			classNames.append( "Dsbl" );
			
		} 
		
		TagRenderer.writeAttribute( out, "class", classNames, encode );
		
		// Enabled buttons carry dsbl="false"; disabled buttons carry no dsbl attribute at all.
		if( pEnabled ) {
			String dsblValue = String.valueOf( false );
			TagRenderer.writeAttribute( out, "dsbl", dsblValue, encode );
			
		}
		
		// The button index is used only to build this id, for example "pg1-btn-3". With an empty
		// pId the id equals "-btn-3" and is left out.
		String buttonId = pId + "-btn-" + pButtonIndex;
		if( !("-btn-" + pButtonIndex).equals( buttonId ) ) {
			TagRenderer.writeAttribute( out, "id", buttonId, encode );
			
		}
		// Disabled buttons leave the tab order with -1 unless getIs508 is true. In that case they
		// keep 0 like enabled buttons, so keyboard users can still reach them.
		if( !pEnabled && !pSystem.getIs508() ) {
			
			String tabIndexValue = String.valueOf(-1);
			TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );
			
			String tiValue = String.valueOf(-1);
			TagRenderer.writeAttribute( out, "ti", tiValue, encode );
			
		} else {
			String tabIndexValue = String.valueOf( 0 );
			TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );
			
			String tiValue = String.valueOf( 0 );
			TagRenderer.writeAttribute( out, "ti", tiValue, encode );
			
		} 
		
		// For enabled buttons the handler is written as onclick. For disabled buttons the same
		// handler text goes under an oc attribute instead, so a disabled anchor has no onclick
		// attribute. Top reads getNAVIGATEPAGETOP and passes the paginator id, the connected
		// control id and the event.
		if( pButtonType.equals( "Top" ) ) {
			
			if( pEnabled ) {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEPAGETOP().trim().length() != 0)  ) {
					out.write( " onclick=\"" + ((IPaginator)pControl).getNAVIGATEPAGETOP().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEPAGETOP().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "onclick", ClientEvent.NAVIGATEPAGETOP );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			} else {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEPAGETOP().trim().length() != 0)  ) {
					out.write( " oc=\"" + ((IPaginator)pControl).getNAVIGATEPAGETOP().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEPAGETOP().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "oc", ClientEvent.NAVIGATEPAGETOP );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
				
			}
		}
		
		// Same enabled and disabled handling, using getNAVIGATEPAGEPREVIOUS and
		// ClientEvent.NAVIGATEPAGEPREVIOUS.
		if( pButtonType.equals( "PrevPage" ) ) {
			
			if( pEnabled ) {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEPAGEPREVIOUS().trim().length() != 0)  ) {
					out.write( " onclick=\"" + ((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "onclick", ClientEvent.NAVIGATEPAGEPREVIOUS );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			} else {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEPAGEPREVIOUS().trim().length() != 0)  ) {
					out.write( " oc=\"" + ((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "oc", ClientEvent.NAVIGATEPAGEPREVIOUS );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			}
		}
		
		// Same handling, using getNAVIGATEITEMPREVIOUS and ClientEvent.NAVIGATEITEMPREVIOUS.
		if( pButtonType.equals( "PrevItem" ) ) {
			
			if( pEnabled ) {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEITEMPREVIOUS().trim().length() != 0)  ) {
					out.write( " onclick=\"" + ((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "onclick", ClientEvent.NAVIGATEITEMPREVIOUS );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			} else {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEITEMPREVIOUS().trim().length() != 0)  ) {
					out.write( " oc=\"" + ((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "oc", ClientEvent.NAVIGATEITEMPREVIOUS );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			}
		}
		
		// Same handling, using getNAVIGATEITEMNEXT and ClientEvent.NAVIGATEITEMNEXT.
		if( pButtonType.equals( "NxtItem" ) ) {
			
			if( pEnabled ) {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEITEMNEXT().trim().length() != 0)  ) {
					out.write( " onclick=\"" + ((IPaginator)pControl).getNAVIGATEITEMNEXT().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEITEMNEXT().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "onclick", ClientEvent.NAVIGATEITEMNEXT );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			} else {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEITEMNEXT().trim().length() != 0)  ) {
					out.write( " oc=\"" + ((IPaginator)pControl).getNAVIGATEITEMNEXT().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEITEMNEXT().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "oc", ClientEvent.NAVIGATEITEMNEXT );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			}
		}
		
		// Same handling, using getNAVIGATEPAGENEXT and ClientEvent.NAVIGATEPAGENEXT.
		if( pButtonType.equals( "NxtPage" ) ) {
			
			if( pEnabled ) {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEPAGENEXT().trim().length() != 0)  ) {
					out.write( " onclick=\"" + ((IPaginator)pControl).getNAVIGATEPAGENEXT().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEPAGENEXT().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "onclick", ClientEvent.NAVIGATEPAGENEXT );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			} else {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEPAGENEXT().trim().length() != 0)  ) {
					out.write( " oc=\"" + ((IPaginator)pControl).getNAVIGATEPAGENEXT().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEPAGENEXT().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "oc", ClientEvent.NAVIGATEPAGENEXT );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			}
		}
		
		// Same handling, using getNAVIGATEPAGEEND and ClientEvent.NAVIGATEPAGEEND.
		if( pButtonType.equals( "End" ) ) {
			
			if( pEnabled ) {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEPAGEEND().trim().length() != 0)  ) {
					out.write( " onclick=\"" + ((IPaginator)pControl).getNAVIGATEPAGEEND().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEPAGEEND().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "onclick", ClientEvent.NAVIGATEPAGEEND );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			} else {
				boolean writeParameter = true;			
				if ( (pControl instanceof IPaginator) && (((IPaginator)(pControl)).getNAVIGATEPAGEEND().trim().length() != 0)  ) {
					out.write( " oc=\"" + ((IPaginator)pControl).getNAVIGATEPAGEEND().trim() );	
					writeParameter = !((((IPaginator)pControl).getNAVIGATEPAGEEND().trim()).endsWith(";") );
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "oc", ClientEvent.NAVIGATEPAGEEND );
				}
				if (writeParameter) {				
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event", false );
					TagRenderer.writeEventEnd( out );
				}
			}
		}
		
		// Each title branch below tests a distinct type, or a distinct pair of type and navigation
		// type, so at most one of them fills this buffer.
		StringBuffer titleBuffer = new StringBuffer();
		
		// When getIs508 is true, the title fills the shared template with three entries: the
		// begin-item key, the button key, and then the tutor key if enabled or the disabled key if
		// not. When getIs508 is false, the title is just the translated begin-item text.
		if( pButtonType.equals( "Top" ) && pNavigationType == PaginatorNavigationType.ITEM ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_IBEGIN" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_IBEGIN" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_IBEGIN", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The ROW variant of the Top title, built the same way with the row begin key.
		if( pButtonType.equals( "Top" ) && pNavigationType == PaginatorNavigationType.ROW ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_RBEGIN" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_RBEGIN" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_RBEGIN", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The COLUMN variant of the Top title, built the same way with the column begin key.
		if( pButtonType.equals( "Top" ) && pNavigationType == PaginatorNavigationType.COLUMN ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_CBEGIN" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_CBEGIN" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_CBEGIN", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The previous-page title ignores the navigation type, so PrevPage always gets a title.
		if( pButtonType.equals( "PrevPage" ) ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_PPREV" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_PPREV" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_PPREV", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The previous-item title depends on the navigation type; this is the ITEM case.
		if( pButtonType.equals( "PrevItem" ) && pNavigationType == PaginatorNavigationType.ITEM ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_IPREV" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_IPREV" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_IPREV", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The ROW case of the previous-item title.
		if( pButtonType.equals( "PrevItem" ) && pNavigationType == PaginatorNavigationType.ROW ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_RPREV" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_RPREV" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_RPREV", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The COLUMN case of the previous-item title.
		if( pButtonType.equals( "PrevItem" ) && pNavigationType == PaginatorNavigationType.COLUMN ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_CPREV" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_CPREV" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_CPREV", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The ITEM case of the next-item title, built from the same three-entry pattern.
		if( pButtonType.equals( "NxtItem" ) && pNavigationType == PaginatorNavigationType.ITEM ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_INEXT" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_INEXT" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_INEXT", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The ROW case of the next-item title.
		if( pButtonType.equals( "NxtItem" ) && pNavigationType == PaginatorNavigationType.ROW ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_RNEXT" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_RNEXT" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_RNEXT", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The COLUMN case of the next-item title.
		if( pButtonType.equals( "NxtItem" ) && pNavigationType == PaginatorNavigationType.COLUMN ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_CNEXT" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_CNEXT" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_CNEXT", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// Like PrevPage, the next-page title does not depend on the navigation type.
		if( pButtonType.equals( "NxtPage" ) ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_PNEXT" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_PNEXT" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_PNEXT", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The ITEM case of the End title.
		if( pButtonType.equals( "End" ) && pNavigationType == PaginatorNavigationType.ITEM ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_IEND" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_IEND" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_IEND", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		// The ROW case of the End title.
		if( pButtonType.equals( "End" ) && pNavigationType == PaginatorNavigationType.ROW ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_REND" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_REND" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_REND", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		} 
		
		
		// The COLUMN case of the End title.
		if( pButtonType.equals( "End" ) && pNavigationType == PaginatorNavigationType.COLUMN ) {
			
			if( pSystem.getIs508() ) {
				
				if( pEnabled ) {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_CEND" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_PAG_BTN_TUTOR" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} else {
					List paramList = new ArrayList();
					paramList.add( "#SAPUR_PAG_CEND" );
					paramList.add( "#SAPUR_PAG_BTN" );
					paramList.add( "#SAPUR_DISABLED" );
					titleBuffer.append( TagRenderer.translate( "#SAPUR_WHL3", paramList, renderManager.getRenderContext().getLocale() ) );
					
				} 
				
			} else {
				List paramList = new ArrayList();
				titleBuffer.append( TagRenderer.translate( "#SAPUR_PAG_CEND", paramList, renderManager.getRenderContext().getLocale() ) );
				
			} 
			
		}
		
		// The title attribute is always written. It is empty for Top, PrevItem, NxtItem or End
		// when the navigation type is not ITEM, ROW or COLUMN.
		TagRenderer.writeAttribute( out, "title", titleBuffer, encode );
		
		
		TagRenderer.writeTagRightChar( out );
		// Closes the anchor's opening tag, then writes the spacer image inside it before the
		// anchor ends.
		TagRenderer.writeBeginTag( out, "img" );
		String dummyClass = "urPagDummy";
		TagRenderer.writeAttribute( out, "class", dummyClass, encode );
		
		String spaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute( out, "src", spaceGif, encode );
		
		TagRenderer.writeTagRightChar( out );
		TagRenderer.writeEndTag( out, "img" );
		TagRenderer.writeEndTag( out, "a" );

	
	}

}
