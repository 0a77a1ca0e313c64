/*
 * Writes the HTML for a pattern container title as one outer table whose rows all resolve to five
 * columns, mostly one-pixel spacer cells. The table holds a header row with the escaped title, an
 * optional option-menu icon and any additional icon buttons, then a body with the rendered content
 * items, a footer, and a deferred script call that receives the id and the collapsed flag. render
 * reads every property from the control once and hands them to
 * renderPatternContainerTitleFragment, which writes everything in a single pass to the render
 * manager's writer, so the order of the calls is the order of the markup. Most cell classes are a
 * base name plus a suffix chosen from the design, and the ids of inner elements are the control id
 * plus a fixed suffix. Content items and icon buttons are not written here but passed to the
 * render manager at the point in the markup where they belong.
 */
package com.sap.ur.renderer.ie5;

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
import java.util.ListIterator;

/**
 *  Renderer of the PatternContainerTitle control
 */
public class PatternContainerTitleRenderer extends AbstractRenderer {
	
	/**
	* Constructor for the PatternContainerTitleRenderer object
	*/
	public PatternContainerTitleRenderer() {
	}
	
	/**
	* Renders the HTML tags for this control to the Web response.
	*@param pControl The control the tags have to be generated for
	*@param pRenderManager The RenderManager for the Web page
	*/
	public void render(IControl pControl, IRenderManager pRenderManager) {

		// The cast accepts only controls implementing IPatternContainerTitle; any other control
		// passed to this renderer fails here with a ClassCastException before anything is written.
		IPatternContainerTitle pc = (IPatternContainerTitle) pControl;
		PrintWriter out = pRenderManager.getWriter();
		// The marker uses the runtime class name, not the interface name, so a subclass of the
		// control shows its own simple name in the marker comment.
		String controlName = pControl.getClass().getName();
		// Strips the package part: lastIndexOf finds the final dot, so a.b.Title gives Title; a
		// name with no dot gives -1, and -1 + 1 = 0 keeps the whole name.
		controlName = controlName.substring(controlName.lastIndexOf(".") + 1);

		// When control marking is on, the whole fragment, deferred script included, is bracketed
		// by an opening marker comment carrying the simple name and a closing marker comment; both
		// prints must stay around the single fragment call so the markers pair up.
		boolean controlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		if(controlMarkingEnabled){
			out.print("<!--URC:"+controlName+"-->");
		}
		// All properties are read here and passed as arguments; the fragment goes back to pControl
		// only for the custom handler strings (skip container, resize, option menu) and for the
		// skip-to-start call in accessibility mode.
		renderPatternContainerTitleFragment(pRenderManager, pc, pc.getId(), pc.getDesign(), pc.getContent(), pc.getTitle(), pc.getHasOptionMenu(), pc.getOptionMenuId(), pc.getHasAdditionalButtons(), pc.getAdditionalButtons(), pc.getCollapsed(), pc.getHasContentConnector(), pc.getAccessibilityDescription(), pc.getVisibility());
		// Written only after the fragment has returned, so the closing marker follows the deferred
		// script as well as the table.
		if(controlMarkingEnabled){
			out.print("<!--/URC-->");
		}

	}

	/**
	 * Render the fragment of an PatternContainerTitle
	 * @param pRenderManager The RenderManager for the Web page
	 * @param pControl the control the fragment belongs to
	 * @param pId unique id of the PatternControl
	 * @param pDesign design of the PatternControl
	 * @param pContent list of the collection
	 * @param pTitle the title text of the PatternControl
	 * @param pHasOptionMenu boolean indicator for an option menu
	 * @param pOptionMenuId id of the inner option menu
	 * @param pHasAdditionalButtons boolean indicator for additional icons
	 * @param pAdditionalButtons list of the additional icons
	 * @param pCollapsed boolean indicator for the collapse/expand function
	 * @param pHasContentConnector boolean indicator for the content connector
	 * @param pAccessibilityDescription accessibility description for the PatternControl
	 * @param pVisibility visibility of the control
	 */
	public void renderPatternContainerTitleFragment(IRenderManager pRenderManager, IControl pControl, String pId, PatternContainerDesign pDesign, ICollection pContent, String pTitle, boolean pHasOptionMenu, String pOptionMenuId, boolean pHasAdditionalButtons, ICollection pAdditionalButtons, boolean pCollapsed, boolean pHasContentConnector, String pAccessibilityDescription, Visibility pVisibility) {
		// System dependent information
		ISystem pSystem = pRenderManager.getSystemObject();
		// Every piece of markup in this method goes through this writer in call order; each
		// element is opened with writeBeginTag, given its attributes, and only then closed with
		// writeTagRightChar, so an attribute call moved after that right char would no longer
		// belong to the element.
		PrintWriter out = pRenderManager.getWriter();
		// Collects inline CSS declarations for the element being opened; a style attribute is
		// written only when something was appended, and the buffer is replaced by a fresh one
		// before the body tbody uses it.
		StringBuffer _style_collector = new StringBuffer(); 
		// Passed as the encode argument of every writeAttribute call in this method; only the
		// defer attribute of the closing script is written with false.
		boolean encode = true;
		
		/**
		 * outer table begin
		 */
		// begin tag 
 			TagRenderer.writeBeginTag(out, "table"); 
 			 
		// border="0"
 			TagRenderer.writeAttribute(out, "border", "0", encode); 
 			 
		// cellpadding="0"
 			TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
 			 
		// cellspacing="0"
 			TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
 			 
		// "cols" = "1"
		TagRenderer.writeAttribute(out,"cols","1",encode); 
			 
		// start of style output
		_style_collector = new StringBuffer();
 			 
		// "visibility" = "hidden"
		if (pVisibility == Visibility.BLANK) {
			// Only Visibility.BLANK adds a declaration, giving visibility:hidden; with any other
			// value, null included, the collector stays empty and the later style check writes no
			// style attribute for the outer table.
			String visibilityValue = "hidden"; 
			_style_collector.append("visibility:"); 
			_style_collector.append(visibilityValue); 
			_style_collector.append(";"); 
 			} 
 			 
		// end of style output
 			 
		// id="50523589_pc"
		String idValue = pId; 
		// An empty control id leaves the outer table without an id attribute; the suffixed ids
		// further down use the same control id, so they are also left out in that case.
		if (!"".equals(idValue)) {
		TagRenderer.writeAttribute(out, "id", idValue, encode); 
			} 
			 
		// ct="PatternContainerTitle"
		String ctValue = "PatternContainerTitle"; 
 			// The ct value is this fixed text whatever the runtime class of the control is, unlike
 			// the marker comment written by render.
 			TagRenderer.writeAttribute(out, "ct", ctValue, encode); 
			 
		// class="urPcWhlTrnXXX"
		StringBuffer whlClass = new StringBuffer();
			 
		// Design suffix rule used for almost every class below: TRANSPARENT appends Trn, PLAIN
		// Pln, FILL Fll, so PLAIN gives urPcWhlPln; any other design value, null included, leaves
		// the bare base name urPcWhl.
		whlClass.append("urPcWhl"); 
			 
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
		whlClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
		whlClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
		whlClass.append("Fll");
			} 
 			TagRenderer.writeAttribute(out, "class", whlClass, encode); 
 			 
		// if 508, do some a11y stuff
		if (pSystem.getIs508()) {
		// In accessibility (508) mode the outer table itself becomes focusable: tabindex 0 puts it
		// into the normal tab order, and ti repeats the same value under a separate attribute
		// name.
		String tabIndex = String.valueOf(0); 
 		TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode); 
			String tiValue = String.valueOf(0); 
 			TagRenderer.writeAttribute(out, "ti", tiValue, encode); 
			// The title is built in a fixed order: translated control label, a space, the
			// accessibility description followed by a period and a space, the translated
			// skip-start text, two spaces, then the translated enter-tab text.
			StringBuffer accessibleTitle = new StringBuffer();
			// Each translate call gets its own new empty parameter list and the locale of the
			// render context, so the three texts are looked up with no parameters.
			java.util.List paramList = new java.util.ArrayList();
		accessibleTitle.append(TagRenderer.translate("#SAPUR_PC_CONTROL", paramList, pRenderManager.getRenderContext().getLocale()));
		accessibleTitle.append(" "+pAccessibilityDescription+". ");
			java.util.List paramList1 = new java.util.ArrayList();
		accessibleTitle.append(TagRenderer.translate("#SAPUR_SKIPSTART", paramList1, pRenderManager.getRenderContext().getLocale()));
		accessibleTitle.append("  ");
			java.util.List paramList2 = new java.util.ArrayList();
			accessibleTitle.append(TagRenderer.translate("#SAPUR_ENTERTAB", paramList2, pRenderManager.getRenderContext().getLocale()));
 	    	TagRenderer.writeAttribute(out, "title", accessibleTitle, encode);
 	    	// Starts true so that the standard skip-container event, which never changes the flag,
 	    	// always gets its id and event arguments.
 	    	boolean writeParameter = true; 
 	    	// A non-blank SKIPCONTAINER string on the control replaces the standard skip-container
 	    	// event: its trimmed text is written straight after the attribute name and opening
 	    	// quote. A text ending in a semicolon counts as a complete statement, so the quote is
 	    	// closed and no arguments follow; otherwise an opening parenthesis is written and the
 	    	// shared tail below supplies the arguments.
 	    	if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle) pControl).getSKIPCONTAINER().trim().length() != 0) {
 	    		out.write(" onkeydown=\"" + ((IPatternContainerTitle) pControl).getSKIPCONTAINER().trim());
 	    		// Example: doSkip continues with an opening parenthesis and gets the id and event
 	    		// arguments; doSkip(); is closed with a quote at once and the tail below is
 	    		// skipped.
 	    		if (((IPatternContainerTitle) pControl).getSKIPCONTAINER().trim().endsWith(";")) 
 	    			writeParameter = false;
	    		if (writeParameter)
	 		    		out.write("(");
 	    		else 
	    			out.write("\"");
 	    	} else 
 		    		TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER); 	 
 	    		// Shared tail for both handler paths: the control id and the browser event object
 	    		// are passed, and writeEventEnd finishes the handler text.
 	    		if (writeParameter) {
	 		    		TagRenderer.writeEventParameter(out, pId, "", true); 
	 		    		TagRenderer.writeEventParameter(out, "event", false); 
	 		    		TagRenderer.writeEventEnd(out); 
	 		    	}
		} 
			 
		// "width" = "100%"
		String width = "100%"; 
 			// The width attribute is written in every mode, after any accessibility attributes and
 			// the key handler.
 			TagRenderer.writeAttribute(out,"width",width,encode); 
 			// Unlike the key handler, the flag starts false and there is no standard resize event
 			// to fall back on: without a non-blank PCRESIZE string no onresize attribute is
 			// written at all.
 			boolean writeParameter = false; 
 			// Same semicolon rule as the key handler: doResize gets an opening parenthesis and
 			// arguments, doResize; is closed immediately.
 			if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle) pControl).getPCRESIZE().trim().length() != 0) {
 				out.write(" onresize=\"" + ((IPatternContainerTitle) pControl).getPCRESIZE().trim());
 				if (((IPatternContainerTitle) pControl).getPCRESIZE().trim().endsWith(";")) 
 					writeParameter = false;
 				else
 				 writeParameter = true;
 				if (writeParameter)
	 			out.write("(");
 	    		else 
 	    			out.write("\"");
 	    	} 
 	    	// A custom resize handler receives only the control id, not the event object that the
 	    	// key and menu handlers get.
 	    	if (writeParameter) {
	 			TagRenderer.writeEventParameter(out, pId, "", true); 
	 			TagRenderer.writeEventEnd(out);
 	    	}
 	    	
			// The style attribute comes after all other attributes of the outer table, so the
			// visibility declaration collected earlier is written here, or nothing when the
			// collector is empty.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
 	    	
		// Closes the outer table's start tag; from here on only child elements follow.
		TagRenderer.writeTagRightChar(out); 
		 
		/**
		*  HEADER INCLUDED HERE...
		*/ 	   
		if (pHasContentConnector) { 
			/**
			* spacer:  position 1 = top-start 
			*/
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tbody"); 
 	    		// In the content-connector layout the header takes two rows: the first holds
 	    		// connector spacers around a header cell that spans both rows, the second holds
 	    		// notch and border spacers beside that cell.
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
 	    		// Every row of the outer table resolves to five columns: this first row has five
 	    		// cells of its own, the second header row has four plus the column covered by the
 	    		// spanning header cell, and each body and footer row below writes five cells.
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// valign="top"
			TagRenderer.writeAttribute(out, "valign", "top", encode); 
			 
			// class="urPcConSpcXXX"
			StringBuffer conSpcClass = new StringBuffer();
			 
			 // Top-left connector spacer; with TRANSPARENT the class is urPcConSpcTrn.
			 conSpcClass.append("urPcConSpc"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	conSpcClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	conSpcClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	conSpcClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", conSpcClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String conSpcSrc = pSystem.getSpaceGif(); 
 	    		// Each spacer cell holds an image one pixel wide whose source is the system's
 	    		// spacer image path; the visible look comes from the cell class chosen by design.
 	    		TagRenderer.writeAttribute(out, "src", conSpcSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			/**
			* spacer:  position 2 = left-start (separator from content_area to header_area) 
			*/
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcVertLftMidXXX"
			StringBuffer spcVertLftClass = new StringBuffer();
			 
			 // Left border spacer between the connector column and the header cell; the same base
			 // class recurs in the second header row, the content row and the footer row.
			 spcVertLftClass.append("urPcSpcVertLftMid"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	spcVertLftClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	spcVertLftClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	spcVertLftClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", spcVertLftClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String spcVertLftSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", spcVertLftSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			/**
			* header (both left side between notches, and option menu area are "part" of the title-row) 
			*/
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// rowspan="2"
			TagRenderer.writeAttribute(out, "rowspan", "2", encode); 
			 
			// valign="top"
			TagRenderer.writeAttribute(out, "valign", "top", encode); 
			 
			// width="100%"
			TagRenderer.writeAttribute(out, "width", "100%", encode); 
			 
 	    		// rowspan 2 lets this cell cover the second header row too, which is why that row
 	    		// writes only four cells; width 100% gives the header cell the remaining width.
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "table"); 
			
			// border="0"
			TagRenderer.writeAttribute(out, "border", "0", encode); 
			 
			// cellspacing="0"
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
			 
			// cellpadding="0"
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
			 
			// width="100%"
			TagRenderer.writeAttribute(out, "width", "100%", encode); 
			 
			// id="50523589_pc-hd"
			String hdId = pId + "-hd"; 
			// The suffixed id is left out only when pId is empty, because only then does the
			// concatenation equal the bare suffix; for pId a1 the header table gets the id a1-hd.
			if (!"-hd".equals(hdId)) {
			TagRenderer.writeAttribute(out, "id", hdId, encode); 
			} 
			 
			// class="urPcHdBdrXXX"
			StringBuffer hdBdrClass = new StringBuffer();
			 
			 // Header border class for the inner title table; FILL gives urPcHdBdrFll.
			 hdBdrClass.append("urPcHdBdr"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	hdBdrClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	hdBdrClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	hdBdrClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", hdBdrClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tbody"); 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
 	    		// The inner header table has two rows of three cells each: connector on/off
 	    		// spacers first, then the title, filler and icon cells.
 	    		TagRenderer.writeTagRightChar(out); 
			 
			// top-start notch position 1 //
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcConOn"
			String conOnClass = "urPcConOn"; 
 	    		// The first of three connector spacers uses the fixed class urPcConOn and the next
 	    		// two urPcConOff, none of them with a design suffix.
 	    		TagRenderer.writeAttribute(out, "class", conOnClass, encode); 
 	    			
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String conOnSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", conOnSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcConOff"
			String conOffClass = "urPcConOff"; 
 	    		TagRenderer.writeAttribute(out, "class", conOffClass, encode); 
 	    			
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String conOffSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", conOffSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcConOff"
			String conOff2Class = "urPcConOff"; 
 	    		TagRenderer.writeAttribute(out, "class", conOff2Class, encode); 
 	    			
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String conOff2Src = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", conOff2Src, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
 	    		// Title row of the inner header table: title text, filler, then the icon cell that
 	    		// carries the menu icon and additional buttons.
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcTitCtlXXX"
			StringBuffer titCtlClass = new StringBuffer();
			 
			 // Title cell; PLAIN gives urPcTitCtlPln, and nowrap keeps the title on one line.
			 titCtlClass.append("urPcTitCtl"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	titCtlClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	titCtlClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	titCtlClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", titCtlClass, encode); 
			 
			// nowrap
			String nowrap = ""; 
			// nowrap is passed with an empty string as its value, and the same empty value is used
			// for the filler cell.
			TagRenderer.writeAttribute(out, "nowrap", nowrap ,encode); 
			 
 	    		// The title follows straight after this right char and is written directly to the
 	    		// writer, not through writeAttribute, so escapeHtml escapes it; a null title goes
 	    		// through String.valueOf and prints as the text null.
 	    		TagRenderer.writeTagRightChar(out); 
			
			// TITLE TEXT for PATTERN //
 				out.write(escapeHtml(String.valueOf(pTitle))); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			// nowrap
			String nowrap2 = ""; 
			TagRenderer.writeAttribute(out, "nowrap", nowrap2 ,encode); 
			 
			// class="urPcTitCtlFill"
			StringBuffer titCtlFillClass = new StringBuffer();
			 
			 // Filler cell between the title and the icons, holding only a spacer image.
			 titCtlFillClass.append("urPcTitCtlFill"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	titCtlFillClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	titCtlFillClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	titCtlFillClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", titCtlFillClass, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String titCtlFillSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", titCtlFillSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcIcoCelXXX"
			StringBuffer icoCelClass = new StringBuffer();
			 
			 // Icon cell; what ends up inside depends on the option-menu and additional-button
			 // flags below.
			 icoCelClass.append("urPcIcoCel"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	icoCelClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	icoCelClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	icoCelClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", icoCelClass, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			 
			// The option-menu icon is an image made focusable with tabindex 0, linked to the menu
			// by mid, and wired to the option-menu event on both click and keydown.
			if (pHasOptionMenu) {
			// SHOW OPTION MENU ICON HERE //
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// tabindex="0"
			TagRenderer.writeAttribute(out, "tabindex", "0", encode); 
			 
			// ti="0"
			TagRenderer.writeAttribute(out, "ti", "0", encode); 
			 
			// id="50523589_pc-menu"
			String menuId = pId + "-menu"; 
			// Same empty-id rule as the other suffixed ids: for pId a1 the icon gets a1-menu, and
			// for an empty pId no id is written.
			if (!"-menu".equals(menuId)) {
			TagRenderer.writeAttribute(out, "id", menuId, encode); 
			} 
			 
			// mid = id of the option menu
			String menuOptionId = pOptionMenuId; 
			// mid is left out when the option menu id is empty, so the icon then carries no
			// reference to a menu.
			if (!"".equals(menuOptionId)) {
			TagRenderer.writeAttribute(out, "mid", menuOptionId, encode); 
			} 
			 
			// src="space.gif"
			String menuSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", menuSrc, encode); 
			 
			// class="urPcMenuIcoXXX"
			StringBuffer menuIcoClass = new StringBuffer();
			 
			 // Menu icon class; TRANSPARENT gives urPcMenuIcoTrn, other designs follow the usual
			 // suffix rule.
			 menuIcoClass.append("urPcMenuIco"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	menuIcoClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	menuIcoClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	menuIcoClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", menuIcoClass, encode); 
			 
			// Both branches start the alt text with the translated menu label, a space, the
			// accessibility description, a period and a space; only accessibility mode adds the
			// translated menu key hint, while the other branch appends an empty string, which
			// leaves the text as it is.
			if (pSystem.getIs508()) {
			StringBuffer menuAlt = new StringBuffer();
			 java.util.List paramList = new java.util.ArrayList();
			menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, pRenderManager.getRenderContext().getLocale()));
			menuAlt.append(" "+pAccessibilityDescription+". ");
			java.util.List paramList1 = new java.util.ArrayList();
			menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList1, pRenderManager.getRenderContext().getLocale()));
 	    			TagRenderer.writeAttribute(out, "alt", menuAlt, encode); 
			} else {
			StringBuffer menuAlt = new StringBuffer();
			 java.util.List paramList = new java.util.ArrayList();
			menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, pRenderManager.getRenderContext().getLocale()));
			menuAlt.append(" "+pAccessibilityDescription+". ");
			menuAlt.append("");
 	    			TagRenderer.writeAttribute(out, "alt", menuAlt, encode); 
			} 
			 
			boolean writeMenuParameter = true; 
			// Same handler rule as the outer table's key handler, here for clicks: a non-blank
			// PCOPTIONMENU string replaces the standard option-menu event, and a trailing
			// semicolon suppresses the id and event arguments.
			if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().length() != 0) {
			out.write(" onclick=\"" + ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim());
			if (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().endsWith(";")) 
			writeMenuParameter = false;
 	    				else 
			 writeMenuParameter = true;
 	    				if (writeMenuParameter)
			 out.write("(");
			else 
 	    				out.write("\"");
			} else 
 	    					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU); 
 	    			// Arguments for the click handler: the control id and the event object, closed
 	    			// by writeEventEnd.
 	    			if (writeMenuParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true); 
			TagRenderer.writeEventParameter(out, "event", false); 
			TagRenderer.writeEventEnd(out); 
			}
			// Reset so the keydown handler decides about its arguments on its own, whatever the
			// click handler set.
			writeMenuParameter = true; 
 	    			// Keydown gets the same handler text and arguments as click, so the keyboard
 	    			// and the mouse both reach the same option-menu handler.
 	    			if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().length() != 0) {
			out.write(" onkeydown=\"" + ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim());
			if (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().endsWith(";")) 
			writeMenuParameter = false;
 	    				else 
			 writeMenuParameter = true;
 	    				if (writeMenuParameter)
			 out.write("(");
			else 
 	    				out.write("\"");
			} else 
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU); 
			if (writeMenuParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true); 
			TagRenderer.writeEventParameter(out, "event", false); 
			TagRenderer.writeEventEnd(out); 
			}
			
			// Closes the menu image's start tag only after both event attributes, since they
			// belong to the image.
			TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			} 
			 
			if (pHasAdditionalButtons) {
			// Each additional button is rendered by the render manager at this point, inside the
			// icon cell after any menu icon. Entries are cast to IPatternContainerIconButton, so
			// another type throws a ClassCastException, and null entries are skipped. The
			// collection is only touched when the flag is true, so it must not be null then.
			ListIterator it = pAdditionalButtons.getListIterator();
			while(it.hasNext()) { 
			IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)(it.next());
			if (pAdditionalButton != null) {
 	    				pRenderManager.render(pAdditionalButton);
			}
			}
			} 
			// With neither a menu icon nor buttons the icon cell would have no content, so
			// writeSpace fills it; the layout without connector has no such fallback.
			if (!pHasAdditionalButtons && !pHasOptionMenu) {
			// Nothing else in the icon cell, so write a space
			TagRenderer.writeSpace(out); 
			} 
			 
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tbody"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "table"); 
 	    			
		// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			/**
			* spacer: position 2 = right-mid (separator from right - title-row - border to content) 
			*/
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcVertMidRghtXXX"
			StringBuffer vertMidRghtClass = new StringBuffer();
			 
			 // Right border spacer beside the header cell, in the fourth column of the first
			 // header row.
			 vertMidRghtClass.append("urPcSpcVertMidRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	vertMidRghtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	vertMidRghtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	vertMidRghtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", vertMidRghtClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String vertMidRghtSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", vertMidRghtSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			/**
			* spacer:  position 1 = top-start (separator from header-area to content area) 
			*/
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// valign="top"
			TagRenderer.writeAttribute(out, "valign", "top", encode); 
			 
			// class="urPcConSpcRghtXXX"
			StringBuffer conSpcRghtClass = new StringBuffer();
			 
			 // Top-right connector spacer, top-aligned like the left one, closing the first header
			 // row at five cells.
			 conSpcRghtClass.append("urPcConSpcRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	conSpcRghtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	conSpcRghtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	conSpcRghtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", conSpcRghtClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String conSpcRghtSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", conSpcRghtSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
 	    		// Second header row: the notch, the left and right border spacers and the top
 	    		// right corner, with the spanning header cell filling the third column.
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			//top-start notch - part of title-row (separator from title to title-border) 
			// class="urPcTitleHdNotchXXX"
			StringBuffer titleHdNotchClass = new StringBuffer();
			 
			 // Notch cell in the first column; the same class starts the single header row of the
			 // layout without connector.
			 titleHdNotchClass.append("urPcTitleHdNotch"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	titleHdNotchClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	titleHdNotchClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	titleHdNotchClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", titleHdNotchClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String titleHdNotchSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", titleHdNotchSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			// class="urPcSpcVertLftMidXXX"
			StringBuffer hdVertLftClass = new StringBuffer();
			 
			 hdVertLftClass.append("urPcSpcVertLftMid"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	hdVertLftClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	hdVertLftClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	hdVertLftClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", hdVertLftClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String hdVertLftSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", hdVertLftSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			//right spacer - part of title-row (right-border) 
			// class="urPcSpcVertMidRghtXXX"
			StringBuffer hdVertMidRghtClass = new StringBuffer();
			 
			 hdVertMidRghtClass.append("urPcSpcVertMidRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	hdVertMidRghtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	hdVertMidRghtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	hdVertMidRghtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", hdVertMidRghtClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String hdVertMidRghtSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", hdVertMidRghtSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			//bottom-right (separator from title-boder to area under title row) - top right corner 
			// class="urPcHdRightXXX"
			StringBuffer hdRightClass = new StringBuffer();
			 
			 // Top right corner cell; FILL gives urPcHdRightFll.
			 hdRightClass.append("urPcHdRight"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	hdRightClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	hdRightClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	hdRightClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", hdRightClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String hdRightSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", hdRightSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tbody"); 
 	    			
		} else {
		// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tbody"); 
			 
			// Without a content connector the header is a single row of five cells: notch, left
			// border spacer, the header cell with the title table, a horizontal mid-right spacer
			// and the corner.
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
			 
			TagRenderer.writeTagRightChar(out); 
			 
			//top-start notch - part of title-row (separator from title to title-border) 
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcTitleHdNotchXXX"
			StringBuffer titleHdNotchClass = new StringBuffer();
			 
			 // Same notch class as in the second header row of the connector layout.
			 titleHdNotchClass.append("urPcTitleHdNotch"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	titleHdNotchClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	titleHdNotchClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	titleHdNotchClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", titleHdNotchClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String titleHdNotchSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", titleHdNotchSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			// class="urPcSpcVertLftMidXXX"
			StringBuffer vertLftMidClass = new StringBuffer();
			 
			 vertLftMidClass.append("urPcSpcVertLftMid"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	vertLftMidClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	vertLftMidClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	vertLftMidClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", vertLftMidClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String vertLftMidSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", vertLftMidSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// valign="top"
			TagRenderer.writeAttribute(out, "valign", "top", encode); 
			 
			// width="100%"
			TagRenderer.writeAttribute(out, "width", "100%", encode); 
			 
			// No rowspan here, because this layout's header has only one row.
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "table"); 
			
			// border="0"
			TagRenderer.writeAttribute(out, "border", "0", encode); 
			 
			// cellspacing="0"
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
			 
			// cellpadding="0"
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
			 
			// width="100%"
			TagRenderer.writeAttribute(out, "width", "100%", encode); 
			 
			// id="50523589_pc-hd"
			String hdId = pId + "-hd"; 
			// Same id rule as in the connector layout, so both layouts give the header table the
			// id pId plus -hd.
			if (!"-hd".equals(hdId)) {
			TagRenderer.writeAttribute(out, "id", hdId, encode); 
			} 
			 
			// class="urPcHdBdrXXX"
			StringBuffer hdBdrClass = new StringBuffer();
			 
			 hdBdrClass.append("urPcHdBdr"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	hdBdrClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	hdBdrClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	hdBdrClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", hdBdrClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tbody"); 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
 	    		// Unlike the connector layout, this inner table has only the title row, with no
 	    		// on/off connector spacers above it.
 	    		TagRenderer.writeTagRightChar(out); 
			 
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcTitCtlXXX"
			StringBuffer titCtlClass = new StringBuffer();
			 
			 titCtlClass.append("urPcTitCtl"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	titCtlClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	titCtlClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	titCtlClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", titCtlClass, encode); 
			 
			// nowrap
			String nowrap = ""; 
			TagRenderer.writeAttribute(out, "nowrap", nowrap ,encode); 
			 
 	    		// The title is escaped and written exactly as in the connector layout, null
 	    		// printing as the text null.
 	    		TagRenderer.writeTagRightChar(out); 
			
			// TITLE TEXT for PATTERN //
 				out.write(escapeHtml(String.valueOf(pTitle))); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			// nowrap
			String nowrap2 = ""; 
			TagRenderer.writeAttribute(out, "nowrap", nowrap2 ,encode); 
			 
			// class="urPcTitCtlFillXXX"
			StringBuffer titCtlFillClass = new StringBuffer();
			 
			 titCtlFillClass.append("urPcTitCtlFill"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	titCtlFillClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	titCtlFillClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	titCtlFillClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", titCtlFillClass, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String titCtlFillSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", titCtlFillSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcIcoCelXXX"
			StringBuffer icoCelClass = new StringBuffer();
			 
			 // Icon cell; here it gets no writeSpace fallback, so with neither menu nor buttons it
			 // is written with no content.
			 icoCelClass.append("urPcIcoCel"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	icoCelClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	icoCelClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	icoCelClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", icoCelClass, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			 
			// The menu icon markup, its alt text and its click and keydown handlers are identical
			// to the connector layout.
			if (pHasOptionMenu) {
			// SHOW OPTION MENU ICON HERE //
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// tabindex="0"
			TagRenderer.writeAttribute(out, "tabindex", "0", encode); 
			 
			// ti="0"
			TagRenderer.writeAttribute(out, "ti", "0", encode); 
			 
			// id="50523589_pc-menu"
			String menuId = pId + "-menu"; 
			if (!"-menu".equals(menuId)) {
			TagRenderer.writeAttribute(out, "id", menuId, encode); 
			} 
			 
			// mid = id of the option menu
			String menuOptionId = pOptionMenuId; 
			if (!"".equals(menuOptionId)) {
			TagRenderer.writeAttribute(out, "mid", menuOptionId, encode); 
			} 
			 
			// src="space.gif"
			String menuSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", menuSrc, encode); 
			 
			// class="urPcMenuIcoXXX"
			StringBuffer menuIcoClass = new StringBuffer();
			 
			 menuIcoClass.append("urPcMenuIco"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	menuIcoClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	menuIcoClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	menuIcoClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", menuIcoClass, encode); 
			 
			// Same alt rule: label and description in both modes, the key hint only in
			// accessibility mode.
			if (pSystem.getIs508()) {
			StringBuffer menuAlt = new StringBuffer();
			 java.util.List paramList = new java.util.ArrayList();
			menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, pRenderManager.getRenderContext().getLocale()));
			menuAlt.append(" "+pAccessibilityDescription+". ");
			java.util.List paramList1 = new java.util.ArrayList();
			menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList1, pRenderManager.getRenderContext().getLocale()));
 	    			TagRenderer.writeAttribute(out, "alt", menuAlt, encode); 
			} else {
			StringBuffer menuAlt = new StringBuffer();
			 java.util.List paramList = new java.util.ArrayList();
			menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, pRenderManager.getRenderContext().getLocale()));
			menuAlt.append(" "+pAccessibilityDescription+". ");
			menuAlt.append("");
 	    			TagRenderer.writeAttribute(out, "alt", menuAlt, encode); 
			} 
			 
			boolean writeMenuParameter = true; 
			// Same handler rule as above: custom PCOPTIONMENU text replaces the standard event,
			// and a trailing semicolon means no arguments.
			if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().length() != 0) {
			out.write(" onclick=\"" + ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim());
			if (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().endsWith(";")) 
			writeMenuParameter = false;
 	    				else 
			 writeMenuParameter = true;
 	    				if (writeMenuParameter)
			 out.write("(");
			else 
 	    				out.write("\"");
			} else 
 	    					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU); 
 	    			if (writeMenuParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true); 
			TagRenderer.writeEventParameter(out, "event", false); 
			TagRenderer.writeEventEnd(out); 
			}
			// Reset again so the keydown handler's arguments do not depend on what the click
			// handler set.
			writeMenuParameter = true; 
 	    			if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().length() != 0) {
			out.write(" onkeydown=\"" + ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim());
			if (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().endsWith(";")) 
			writeMenuParameter = false;
 	    				else 
			 writeMenuParameter = true;
 	    				if (writeMenuParameter)
			 out.write("(");
			else 
 	    				out.write("\"");
			} else 
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU); 
			if (writeMenuParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true); 
			TagRenderer.writeEventParameter(out, "event", false); 
			TagRenderer.writeEventEnd(out); 
			}
			
			TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			} 
			 
			if (pHasAdditionalButtons) {
			// Same button rule as in the connector layout: rendered in order through the render
			// manager, cast to IPatternContainerIconButton, null entries skipped.
			ListIterator it2 = pAdditionalButtons.getListIterator();
			while(it2.hasNext()) { 
			IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)(it2.next());
			if (pAdditionalButton != null) {
 	    				pRenderManager.render(pAdditionalButton);
			}
			}
			} 
			 
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tbody"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "table"); 
 	    			
		// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			/**
			* spacer: position 2 = right-mid (separator from right - title-row - border to content) 
			*/
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorMidRghtXXX"
			StringBuffer spcHorMidRghtClass = new StringBuffer();
			 
			 // The fourth cell uses the horizontal mid-right spacer class, where the connector
			 // layout uses the vertical one in the same column.
			 spcHorMidRghtClass.append("urPcSpcHorMidRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	spcHorMidRghtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	spcHorMidRghtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	spcHorMidRghtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", spcHorMidRghtClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String spcHorMidRghtSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", spcHorMidRghtSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			/**
			* top right corner of the title
			*/
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			//bottom-right (separator from title-boder to area under title row) 
			// class="urPcHdRightXXX"
			StringBuffer hdRightClass = new StringBuffer();
			 
			 // Top right corner, closing the single header row at five cells.
			 hdRightClass.append("urPcHdRight"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	hdRightClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	hdRightClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	hdRightClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", hdRightClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String hdRightSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", hdRightSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tbody"); 
 	    			
		} 
		// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tbody"); 
 	    			
		// style="XXX"
			_style_collector = new StringBuffer();
		// The collector was replaced by a fresh buffer just above, so the outer table's visibility
		// declaration cannot leak into this tbody's style; the id follows the usual empty-id rule,
		// for pId a1 giving a1-tbd.
		String tbdId = pId + "-tbd"; 
			if (!"-tbd".equals(tbdId)) {
 	    			TagRenderer.writeAttribute(out, "id", tbdId, encode);			}
			 
			// Collapsing hides only this body tbody: pCollapsed true gives style display:none,
			// while the header tbody and the footer tbody written later stay visible; false leaves
			// the collector empty and writes no style attribute.
			if (pCollapsed) {
		String collapsedValue = "none"; 
		_style_collector.append("display:"); 
		_style_collector.append(collapsedValue); 
		_style_collector.append(";"); 
		} 
			 
			if (_style_collector.length() != 0) {
 	    			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
 	    		TagRenderer.writeTagRightChar(out); 
 	    			
		// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
			
			// class="urPcSpcRowHdContXXX"
			StringBuffer rowHdContClass = new StringBuffer();
			 
			 // Spacer row between header and content with five horizontal spacer cells: left,
			 // left-mid, mid, mid-right and right.
			 rowHdContClass.append("urPcSpcRowHdCont"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	rowHdContClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	rowHdContClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	rowHdContClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", rowHdContClass, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorLftXXX"
			StringBuffer horLftClass = new StringBuffer();
			 
			 // First of the five horizontal spacers; the same five base classes are repeated in
			 // the spacer row above the footer.
			 horLftClass.append("urPcSpcHorLft"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	horLftClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	horLftClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	horLftClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", horLftClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String horLftSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", horLftSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorLftMidXXX"
			StringBuffer horLftMidClass = new StringBuffer();
			 
			 horLftMidClass.append("urPcSpcHorLftMid"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	horLftMidClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	horLftMidClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	horLftMidClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", horLftMidClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String horLftMidSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", horLftMidSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorMidXXX"
			StringBuffer horMidClass = new StringBuffer();
			 
			 horMidClass.append("urPcSpcHorMid"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	horMidClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	horMidClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	horMidClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", horMidClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String horMidSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", horMidSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorMidRghtXXX"
			StringBuffer horMidRghtClass = new StringBuffer();
			 
			 horMidRghtClass.append("urPcSpcHorMidRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	horMidRghtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	horMidRghtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	horMidRghtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", horMidRghtClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String horMidRghtSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", horMidRghtSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorRghtXXX"
			StringBuffer horRghtClass = new StringBuffer();
			 
			 horRghtClass.append("urPcSpcHorRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	horRghtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	horRghtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	horRghtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", horRghtClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String horRghtSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", horRghtSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
 	    		// Content row: notch, left border spacer, the content cell, right border spacer
 	    		// and right notch, again five cells.
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			//  top-right notches of the content area //
			// class="urPcBdyNotchXXX"
			StringBuffer bdyNotchClass = new StringBuffer();
			 
			 // Notch cell at the start of the content row; PLAIN gives urPcBdyNotchPln.
			 bdyNotchClass.append("urPcBdyNotch"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	bdyNotchClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	bdyNotchClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	bdyNotchClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", bdyNotchClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String bdyNotchSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", bdyNotchSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			//set spacer for the content area - left border //
			// class="urPcSpcVertLftMidXXX"
			StringBuffer vertLftMidClass2 = new StringBuffer();
			 
			 vertLftMidClass2.append("urPcSpcVertLftMid"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	vertLftMidClass2.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	vertLftMidClass2.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	vertLftMidClass2.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", vertLftMidClass2, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String vertLftMidSrc2 = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", vertLftMidSrc2, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// valign="top"
			TagRenderer.writeAttribute(out, "valign", "top", encode); 
			 
			// id="50523589_pc-tbl"
			String tblId = pId + "-tbl"; 
			// The content cell gets the id pId plus -tbl under the usual empty-id rule, and
			// selectedtab is always 0.
			if (!"-tbl".equals(tblId)) {
			TagRenderer.writeAttribute(out, "id", tblId, encode); 
			} 
			 
			// selectedtab="0"
			String selectedTab = "0"; 
 	    		TagRenderer.writeAttribute(out, "selectedtab", selectedTab, encode); 
			 
			// class="urPcBody??"
			StringBuffer bodyClass = new StringBuffer();
			// The content cell takes two classes at once, the body class and the body border class
			// of the design; FILL gives urPcBodyFll urPcBodyBdrFll. Any other design leaves the
			// buffer empty, and it is still written as the class value.
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	bodyClass.append("urPcBodyTrn urPcBodyBdrTrn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	bodyClass.append("urPcBodyPln urPcBodyBdrPln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	bodyClass.append("urPcBodyFll urPcBodyBdrFll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", bodyClass, encode); 
			 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "div"); 
			
			// id="50523589_pc-bd"
			String bdId = pId + "-bd"; 
			// Two nested divs wrap the content: the outer one gets pId plus -bd with class
			// urPcCtntBdy, the inner one pId plus -cnt with class urPcTbsDspSel.
			if (!"-bd".equals(bdId)) {
			TagRenderer.writeAttribute(out, "id", bdId, encode); 
			} 
			 
			// class="urPcCtntBdy"
			String cntBdyClass = "urPcCtntBdy"; 
 	    		TagRenderer.writeAttribute(out, "class", cntBdyClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "div"); 
			
			// id="50523589_pc-cnt"
			String cntId = pId + "-cnt"; 
			if (!"-cnt".equals(cntId)) {
			TagRenderer.writeAttribute(out, "id", cntId, encode); 
			} 
			 
			// class="urPcTbsDspSel"
			String tbsDspSelClass = "urPcTbsDspSel"; 
 	    		TagRenderer.writeAttribute(out, "class", tbsDspSelClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			 
			// loop through all available content items
			ListIterator iter = pContent.getListIterator();
			// Content items are rendered in collection order into the inner div through the render
			// manager. Each entry is cast to IPatternContainerContentItem, so another type throws
			// a ClassCastException, and null entries are skipped; an empty collection leaves the
			// div empty, but the collection itself must not be null.
			while(iter.hasNext()) {
			IPatternContainerContentItem pItem = (IPatternContainerContentItem)(iter.next());
			if (pItem != null) {
			pRenderManager.render(pItem);
			}
			} // end while    
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "div"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "div"); 
 	    			
			// ACCESSIBILITY: SKIP TO START
			if (pSystem.getIs508()) {
			//Pass this patternControl's ID to the UrBaseRenderer accessibility method
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			// In accessibility mode a skip-to-start fragment follows the two content divs, still
			// inside the content cell; a new UrBaseRenderer receives the control, its id, the type
			// code PC and the accessibility description.
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId, "PC", pAccessibilityDescription);
			}
			//--------------------------------//
			 
		// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcVertMidRghtXXX"
			StringBuffer vertMidRghtClass2 = new StringBuffer();
			 
			 // Right border spacer of the content row, in the same column as the header's
			 // mid-right spacer.
			 vertMidRghtClass2.append("urPcSpcVertMidRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	vertMidRghtClass2.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	vertMidRghtClass2.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	vertMidRghtClass2.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", vertMidRghtClass2, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String vertMidRghtSrc2 = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", vertMidRghtSrc2, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			// set the notch inside the content area
			// class="urPcBdyRightXXX"
			StringBuffer bdyRightClass = new StringBuffer();
			 
			 // Notch at the right end of the content row; TRANSPARENT gives urPcBdyRightTrn.
			 bdyRightClass.append("urPcBdyRight"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	bdyRightClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	bdyRightClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	bdyRightClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", bdyRightClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String bdyRightSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", bdyRightSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
		// End tag 
 	    		TagRenderer.writeEndTag(out, "tbody"); 
 	    			
		/**
		*  GROUP FOR FOOTER ... 
		*/ 	   
		// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tbody"); 
 	    		// The footer is a separate tbody without id or style, so the collapse state of the
 	    		// body tbody never hides it.
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
			
			// class="urPcSpcRowContFtXXX"
			StringBuffer rowContFtClass = new StringBuffer();
			 
			 // Spacer row between content and footer, with the same five horizontal spacer classes
			 // as the row above the content.
			 rowContFtClass.append("urPcSpcRowContFt"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	rowContFtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	rowContFtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	rowContFtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", rowContFtClass, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// HORIZONTAL SPACER BESIDES THE FOOTER
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorLftXXX"
			StringBuffer ftHorLftClass = new StringBuffer();
			 
			 ftHorLftClass.append("urPcSpcHorLft"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftHorLftClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftHorLftClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftHorLftClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftHorLftClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String ftHorLftSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftHorLftSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorLftMidXXX"
			StringBuffer ftHorLftMidClass = new StringBuffer();
			 
			 ftHorLftMidClass.append("urPcSpcHorLftMid"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftHorLftMidClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftHorLftMidClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftHorLftMidClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftHorLftMidClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String ftHorLftMidSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftHorLftMidSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorMidXXX"
			StringBuffer ftHorMidClass = new StringBuffer();
			 
			 ftHorMidClass.append("urPcSpcHorMid"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftHorMidClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftHorMidClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftHorMidClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftHorMidClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String ftHorMidSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftHorMidSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorMidRghtXXX"
			StringBuffer ftHorMidRghtClass = new StringBuffer();
			 
			 ftHorMidRghtClass.append("urPcSpcHorMidRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftHorMidRghtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftHorMidRghtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftHorMidRghtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftHorMidRghtClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String ftHorMidRghtSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftHorMidRghtSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcHorRghtXXX"
			StringBuffer ftHorRghtClass = new StringBuffer();
			 
			 ftHorRghtClass.append("urPcSpcHorRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftHorRghtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftHorRghtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftHorRghtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftHorRghtClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String ftHorRghtSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftHorRghtSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
		// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
			
			// class="urPcFtXXX"
			StringBuffer ftClass = new StringBuffer();
			 
			 // Footer row class; FILL gives urPcFtFll.
			 ftClass.append("urPcFt"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftClass, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			// Bottom start notch - left end of the pattern instance
			// class="urPcFtNotchXXX"
			StringBuffer ftNotchClass = new StringBuffer();
			 
			 // Bottom notch at the left end of the footer row.
			 ftNotchClass.append("urPcFtNotch"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftNotchClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftNotchClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftNotchClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftNotchClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String ftNotchSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftNotchSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			// SPACER - the left border of the footer part  
			// class="urPcSpcVertLftMidXXX"
			StringBuffer ftVertLftMidClass = new StringBuffer();
			 
			 // Left border spacer of the footer, in the same column as the left border spacers
			 // above.
			 ftVertLftMidClass.append("urPcSpcVertLftMid"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftVertLftMidClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftVertLftMidClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftVertLftMidClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftVertLftMidClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String ftVertLftMidSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftVertLftMidSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
 	    		// The middle footer cell holds its own full-width table with one row: a background
 	    		// cell and a one-pixel-wide cell with the brand image.
 	    		TagRenderer.writeTagRightChar(out); 
			 
			// table for the footer 
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "table"); 
			
			// border="0"
			TagRenderer.writeAttribute(out, "border", "0", encode); 
			 
			// cellpadding="0"
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
			 
			// cellspacing="0"
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
			 
			// width="100%"
			TagRenderer.writeAttribute(out, "width", "100%", encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tbody"); 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "tr"); 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			// footer background color
			// class="urPcFtBgCXXX"
			StringBuffer ftBgCClass = new StringBuffer();
			 
			 // Background cell of the footer table; TRANSPARENT gives urPcFtBgCTrn.
			 ftBgCClass.append("urPcFtBgC"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftBgCClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftBgCClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftBgCClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftBgCClass, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// src="space.gif"
			String ftBgCSrc = pSystem.getSpaceGif(); 
 	    		// This image has no width attribute, unlike the spacer images, so its size is left
 	    		// to the image itself and the cell class.
 	    		TagRenderer.writeAttribute(out, "src", ftBgCSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
 	    		// The brand cell is one pixel wide, so the background cell beside it takes the
 	    		// rest of the footer table's width.
 	    		TagRenderer.writeTagRightChar(out); 
			 
			// footer brand /
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// class="urPcFtBrandXXX"
			StringBuffer ftBrandClass = new StringBuffer();
			 
			 ftBrandClass.append("urPcFtBrand"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftBrandClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftBrandClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftBrandClass.append("Fll");
			} 
 	    		// Brand image class; PLAIN gives urPcFtBrandPln, and its source is the same spacer
 	    		// image as everywhere else.
 	    		TagRenderer.writeAttribute(out, "class", ftBrandClass, encode); 
			 
			// src="space.gif"
			String ftBrandSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftBrandSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tbody"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "table"); 
 	    			
		// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
		// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			
			// class="urPcSpcVertMidRghtXXX"
			StringBuffer ftVertMidRghtClass = new StringBuffer();
			 
			 // Right border spacer of the footer row, in the fourth column.
			 ftVertMidRghtClass.append("urPcSpcVertMidRght"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftVertMidRghtClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftVertMidRghtClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftVertMidRghtClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftVertMidRghtClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String ftVertMidRghtSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftVertMidRghtSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
		// begin tag 
 	    		TagRenderer.writeBeginTag(out, "td"); 
			 
			// footer right /
			// class="urPcFtRightXXX"
			StringBuffer ftRightClass = new StringBuffer();
			 
			 // Right end of the footer row, closing it at five cells.
			 ftRightClass.append("urPcFtRight"); 
			 
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
			 	ftRightClass.append("Trn");
			 	} else if (pDesign == PatternContainerDesign.PLAIN) {
			 	ftRightClass.append("Pln");
			 	} else if (pDesign == PatternContainerDesign.FILL) {
			 	ftRightClass.append("Fll");
			} 
 	    		TagRenderer.writeAttribute(out, "class", ftRightClass, encode); 
			 
			TagRenderer.writeTagRightChar(out); 
			
			// begin tag 
 	    		TagRenderer.writeBeginTag(out, "img"); 
			
			// width="1"
			TagRenderer.writeAttribute(out, "width", "1", encode); 
			 
			// src="space.gif"
			String ftRightSrc = pSystem.getSpaceGif(); 
 	    		TagRenderer.writeAttribute(out, "src", ftRightSrc, encode); 
			 
 	    		TagRenderer.writeTagRightChar(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "img"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "td"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tr"); 
 	    			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "tbody"); 
 	    			
		// End tag 
 	    		TagRenderer.writeEndTag(out, "table"); 
 	    			
		/**
		* END OF THE PATTERN
		*/ 	   
		// begin tag 
 	    		TagRenderer.writeBeginTag(out, "script"); 
 	    		// The script element is written after the outer table is closed; defer is written
 	    		// with an empty value and with encoding turned off.
 	    		TagRenderer.writeAttribute(out, "defer", "", false); 
 	    		TagRenderer.writeTagRightChar(out); 
 	    		// The deferred call for the PCCREATE event receives two arguments: the control id
 	    		// and the collapsed flag, the same flag that chose display:none for the body
 	    		// tbody.
 	    		TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCCREATE); 
 	    		TagRenderer.writeEventParameter(out, pId, "", true); 
 	    		// The collapsed flag is passed as a boolean argument, not as text.
 	    		TagRenderer.writeEventParameter(out, pCollapsed, false, false); 
 	    		TagRenderer.writeFunctionCallEnd(out); 
			
			// End tag 
 	    		TagRenderer.writeEndTag(out, "script"); 
 	    			
	}

	/**
	 * Escapes the five characters that are special in HTML text and attribute values: less-than,
	 * greater-than, ampersand, double quote and single quote. For A<B & 'C' the result is A&lt;B
	 * &amp; &#39;C&#39;. All other characters, non-ASCII included, are copied unchanged. pText
	 * must not be null; the only caller passes String.valueOf of the title.
	 */
	private static String escapeHtml(String pText) {
		// Capacity starts at the input length; every escaped character adds at least three more
		// chars (the less-than sign becomes four), and the buffer grows as needed.
		StringBuffer sb = new StringBuffer(pText.length());
		// Walks the text one char at a time; the two halves of a surrogate pair match no case and
		// are copied through unchanged.
		for (int i = 0; i < pText.length(); i++) {
			char c = pText.charAt(i);
			// Each input char is looked at once and replaced by a complete entity, so output is
			// never escaped twice: A&B becomes A&amp;B, and an existing entity such as &lt; in the
			// input becomes &amp;lt;.
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				// Escaping both quote characters as well as the angle brackets means the result
				// would also fit inside a quoted attribute value, though it is only used for cell
				// text here.
				case '"': sb.append("&quot;"); break;
				// The single quote becomes the numeric entity &#39;, so It's is written as
				// It&#39;s.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		// An empty input gives an empty result, since the loop body never runs.
		return sb.toString();
	}

	}
