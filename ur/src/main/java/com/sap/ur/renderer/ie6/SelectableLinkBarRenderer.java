package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISelectableLinkBar;
import com.sap.ur.controls.ISelectableLinkBarItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.SelectableLinkBarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SelectableLinkBarRenderer extends AbstractRenderer {
  



  /**
   * The ie6 Renderer for SelectableLinkBar.
   * @param element IControl
   * @param manager IRenderManager
   */
  public void render(IControl element, IRenderManager manager) {

    // This throws ClassCastException when the element is not an ISelectableLinkBar.
    ISelectableLinkBar pControl = (ISelectableLinkBar) element;
    // control marking
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Only the simple class name is kept, e.g. "a.b.Bar" gives "Bar". A name without a dot is kept
    // whole because lastIndexOf returns -1.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      // The opening marker is written only when marking is enabled; the closing marker below
      // checks the same flag, so the pair always matches.
      out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
    }

    renderSelectableLinkBarFragment(manager, pControl, pControl.getId(),
        pControl.getItems(), pControl.getDesign(),
        pControl.getFirstVisibleItem(), 
        pControl.getAccessibilityDescription(), pControl.getVisibility());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  public void renderSelectableLinkBarFragment(IRenderManager manager,
			IControl pControl, String pId, 
			ICollection pItems, SelectableLinkBarDesign pDesign, 
			int pFirstVisibleItem, 
			String pAccessibilityDescription, Visibility pVisibility) {

		// Get system object
		ISystem pSystem = manager.getSystemObject();
		// Variable for writing the whole html
		PrintWriter out = manager.getWriter();
		// StringBuffer for styles
		StringBuffer styleBuilder = new StringBuffer();
		// All tags are written unencoded
		boolean encode = false;
	
		// (1) Write table
		// ---------------
		TagRenderer.writeBeginTag(out, "table");
		// Static table attributes
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode); 
		TagRenderer.writeAttribute(out, "width", "100%", encode);

		// Style
		// ---------------
		styleBuilder = new StringBuffer();
		// visibility:hidden hides the bar but keeps its layout space. Other visibility values add
		// no style, and the style attribute is then omitted.
		if (pVisibility == Visibility.BLANK) {
			String hiddenValue = "hidden";
			styleBuilder.append("visibility:").append(hiddenValue).append(";");
		}

		// Id
		// ---------------
		String idValue = pId;
		// check, whether the value is different to the default value; in this
		// case write attribute
		if (!"".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}

		// Control Marker
		// ---------------
		String ctValue = "SelectableLinkBar";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		// class
		// ---------------
		String classValue = "urLnkBarWhl";
		TagRenderer.writeAttribute(out, "class", classValue, encode);

		// firstItemIdx
		// ---------------
		String firstItemIndexValue = String.valueOf(pFirstVisibleItem);
		// firstitemidx is always written, including when it is 0.
		TagRenderer
				.writeAttribute(out, "firstitemidx", firstItemIndexValue, encode);

		// Write style
		// ---------------
		if (styleBuilder.length() != 0) {
			// This is written only when BLANK visibility put something in the buffer.
			TagRenderer.writeAttribute(out, "style", styleBuilder.toString(),
					encode);
		}

		// write complete start tag table
		TagRenderer.writeTagRightChar(out);

		// (2) Write tbody
		// ---------------
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		// (3) Write tr
		// ---------------
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		//
		// *****************************************************
		// (4) Write first td (Scroller space for outer)
		// ---------------
		// open td
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeTagRightChar(out);

		// (5) Write a div (scroller space for inner)
		// ---------------
		TagRenderer.writeBeginTag(out, "div");
		// declare new StringBuffer
		styleBuilder = new StringBuffer();
		// ---------------
		// Id attribute
		// ---------------
		String divIdValue = new StringBuffer().append(pId).append("-div")
				.toString();
		// check, whether the value is different to the default value; in this
		// case write attribute
		if (!"-div".equals(divIdValue)) {
			// Ids are the bar id plus a suffix, e.g. bar "lb1" gives "lb1-div". When the bar id is
			// empty the result equals the bare suffix and no id attribute is written. The same
			// rule governs the "-cnt", "-p", "-n" and "-itm-" ids.
			TagRenderer.writeAttribute(out, "id", divIdValue, encode);
		}
		// Style overflow:hidden;
		// ---------------
		String overflowValue = "hidden";
                      // The item strip is clipped to a 1px-wide box at render time; items beyond
                      // the box width stay hidden until that width changes.
                      styleBuilder.append("overflow:").append(overflowValue).append(";");
		String widthValue = "1px";
		styleBuilder.append("width:").append(widthValue).append(";");
		// ---------------
		if (styleBuilder.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleBuilder.toString(),
					encode);
		}

		// write complete start tag div
		TagRenderer.writeTagRightChar(out);

		// (6) Write table inside the div
		// ---------------
		TagRenderer.writeBeginTag(out, "table");
		// ---------------
		// attribute
		// ---------------
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);

		// Keyboard support
		if (pSystem.getIs508()) {
			// In accessibility mode the inner table is the single tab stop (tabindex 0) and the
			// item links get -1, so Tab lands on the bar once rather than on every link.
			String tabIndexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);

		 StringBuffer titleText = new StringBuffer();
               // pAccessibilityDescription must not be null. An empty one selects the count-only
               // text; otherwise both the description and the item count go into the text.
               if (pAccessibilityDescription.equals("")) {
                  // Write regular text if no accessibility text is provided
                  List paramList = new ArrayList();


                  // The item count is passed as a string, and appending "" only forces the
                  // conversion, e.g. 5 items gives "5".
                  paramList.add(
						new StringBuffer().append((pItems.getLength())).append("").toString());

                  titleText.append(TagRenderer.translate("#SAPUR_SELECTABLELINKBAR", paramList, manager.getRenderContext().getLocale()));
               } else {
                  // Write combined titleText
                  List paramList = new ArrayList();
                  paramList.add(pAccessibilityDescription);


                  paramList.add(
						new StringBuffer().append((pItems.getLength())).append("").toString());

                  titleText.append(TagRenderer.translate("#SAPUR_SELECTABLELINKBAR_TXT", paramList, manager.getRenderContext().getLocale()));
               }
               // The title is written encoded, unlike the fixed attributes, because it carries
               // translated and caller-supplied text.
               TagRenderer.writeAttribute(out, "title", titleText, true);
		}

		// Write event
		
		boolean writeParameter = true;
		// The instanceof test lets this fragment accept any IControl; for other controls the
		// generic key-down handler is always written. The custom handler string must not be null,
		// because it is trimmed before the test.
		if(pControl instanceof ISelectableLinkBar && (((ISelectableLinkBar)pControl).getSELECTABLELINKBARKEYDOWN().trim().length() != 0 )) {
			// if custom code get written
			out.write(new StringBuffer().append(" onkeydown=\"").append(((ISelectableLinkBar)pControl).getSELECTABLELINKBARKEYDOWN().trim()).toString());
			// A custom handler that does not end in ";" after trimming is treated as a function
			// name. "(" is written here and the parameters below complete the call, so "myKeys"
			// becomes onkeydown="myKeys( followed by the parameters and the closing. One ending in
			// ";" is written verbatim and the attribute is closed at once, with no parameters, so
			// "doKeys();" becomes onkeydown="doKeys();".
			writeParameter = !((ISelectableLinkBar)pControl).getSELECTABLELINKBARKEYDOWN().trim().endsWith(";");
			if(writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			// if not generic written
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.SELECTABLELINKBARKEYDOWN);
		}
		
		// This runs for both the generic handler and a custom function name. The parameter order,
		// bar id then event, is what the client handler receives.
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// complete the &gt; tag
		TagRenderer.writeTagRightChar(out);

		// (7) Write tbody
		// ---------------
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		// (8) Write tr
		// ---------------
		TagRenderer.writeBeginTag(out, "tr");

		// id attribute
		String countIdValue = new StringBuffer().append(pId).append("-cnt")
				.toString();

		// check, whether the value is different to the default value; in this
		// case write attribute
		if (!"-cnt".equals(countIdValue)) {
			TagRenderer.writeAttribute(out, "id", countIdValue, encode);
		}

		TagRenderer.writeTagRightChar(out);

		// ---------------
		// (9a) Write items td
		// ---------------
		SelectableLinkBarDesign design = pDesign;
		// An empty collection still renders the bar, with an empty item row and both scroller
		// cells.
		ListIterator iter = pItems.getListIterator();
		while (iter.hasNext()) {
            ISelectableLinkBarItem pOneItem = (ISelectableLinkBarItem) iter.next();
            // The index comes from the collection's current position after next(), so item ids and
            // event indexes follow that collection's counting rather than a local counter.
            renderSelectableLinkBarItemFragment(manager, pControl, pOneItem, design, pItems.getCurrentIndex(), pId); 
		}

	
		// End new table (8a)
		// ---------------
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		// The closing order mirrors the opening order: the item row, body and inner table first,
		// then the clipping div and the outer cell.
		TagRenderer.writeEndTag(out, "table");
		// ---------------
		// End div (6)
		// ---------------
		TagRenderer.writeEndTag(out, "div");
		// ---------------
		// End td (5)
		// ---------------
		TagRenderer.writeEndTag(out, "td");

	

		// ---------------
		// (10) Write nbsp td
		// ---------------
		// open td
		TagRenderer.writeBeginTag(out, "td");
		// declare new StringBuffer
		styleBuilder = new StringBuffer();
		// Style
		// ---------------
		String percentWidthValue = "100%";                 
		// The 100% spacer cell absorbs the remaining width, which pushes the two scroller cells to
		// the end of the row.
		styleBuilder.append("width:").append(percentWidthValue).append(";");
		// write style
		// ---------------
		if (styleBuilder.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleBuilder.toString(),
					encode);
		}

		// write complete start tag td
		TagRenderer.writeTagRightChar(out);

		// end td
		TagRenderer.writeEndTag(out, "td");

		// ---------------
		// (11) Write a tds left
		// ---------------

		// open td
		TagRenderer.writeBeginTag(out, "td");
		// ---------------
		// Id attribute
		// ---------------
		String pageIdValue = new StringBuffer().append(pId).append("-p")
				.toString();
		// check, whether the value is different to the default value; in this
		// case write attribute
		if (!"-p".equals(pageIdValue)) {
			TagRenderer.writeAttribute(out, "id", pageIdValue, encode);
		}
		
		// Write event
		writeParameter = true;
		if(pControl instanceof ISelectableLinkBar && (((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim().length() != 0 )) {
			// if custom code get written
			out.write(new StringBuffer().append(" onclick=\"").append(((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim()).toString());
			// This follows the same rule as key-down: a trailing ";" means the code is written
			// verbatim without the bar id, direction or event.
			writeParameter = !((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim().endsWith(";");
			if(writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			// if not generic written
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SELECTABLELINKBARPAGING);
		}
		
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			// PREV here and NEXT in the right-hand cell are the only arguments that tell the two
			// scroller cells apart, because both use the same paging handler.
			TagRenderer.writeEventParameter(out, "PREV", "", false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
	                     
		// Class
		// ---------------
		String scrollLeftClass = "urLnkBarScrlLeft";
		TagRenderer.writeAttribute(out, "class", scrollLeftClass, encode);
		// ---------------
		// end of tag
		TagRenderer.writeTagRightChar(out);

		// ---------------
		// Img element
		// ---------------
		// Begin img
		// ---------------
		TagRenderer.writeBeginTag(out, "img");

		// ---------------
		// Src attribute
		// ---------------
		String leftSpaceGifSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", leftSpaceGifSrc, encode);

		// ---------------
		// Border attribute
		// ---------------
		String leftBorderValue = String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", leftBorderValue, encode);

		// ---------------
		// end of tag
		// ---------------
		TagRenderer.writeTagRightChar(out);
		// ---------------
		// End img
		// ---------------
		TagRenderer.writeEndTag(out, "img");
		// ---------------
		// End td
		// ---------------
		TagRenderer.writeEndTag(out, "td");

		// ---------------
		// (12) Write n td
		// ---------------
		// open td
		TagRenderer.writeBeginTag(out, "td");
		// ---------------
		// Id attribute
		// ---------------
		String nextIdValue = new StringBuffer().append(pId).append("-n")
				.toString();
		// check, whether the value is different to the default value; in this
		// case write attribute
		if (!"-n".equals(nextIdValue)) {
			TagRenderer.writeAttribute(out, "id", nextIdValue, encode);
		}

		// Write event
		writeParameter = true;
		if(pControl instanceof ISelectableLinkBar && (((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim().length() != 0 )) {
			// if custom code get written
			out.write(new StringBuffer().append(" onclick=\"").append(((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim()).toString());
			// The paging handler is used again; only the direction argument below differs from the
			// left cell.
			writeParameter = !((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim().endsWith(";");
			if(writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			// if not generic written
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SELECTABLELINKBARPAGING);
		}
		
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "NEXT", "", false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
	                     
		// ---------------
		// Class
		// ---------------
		String scrollRightClass = "urLnkBarScrlRight";
		TagRenderer.writeAttribute(out, "class", scrollRightClass, encode);
		// end of tag
		TagRenderer.writeTagRightChar(out);

		// ---------------
		// Img element
		// ---------------
		// Begin img
		// ---------------
		TagRenderer.writeBeginTag(out, "img");

		// ---------------
		// Src attribute
		// ---------------
		String rightSpaceGifSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", rightSpaceGifSrc, encode);

		// ---------------
		// Border attribute
		// ---------------
		String rightBorderValue = String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", rightBorderValue, encode);

		// ---------------
		// end of tag
		// ---------------
		TagRenderer.writeTagRightChar(out);
		// ---------------
		// End img
		// ---------------
		TagRenderer.writeEndTag(out, "img");
		// ---------------
		// End td
		// ---------------
		TagRenderer.writeEndTag(out, "td");

		// ---------------
		// End tr
		// ---------------
		TagRenderer.writeEndTag(out, "tr");

		// ---------------
		// End tbody
		// ---------------
		TagRenderer.writeEndTag(out, "tbody");

		// ---------------
		// End table
		// ---------------
		TagRenderer.writeEndTag(out, "table");

		// ---------------
		// (13) Write script
		// ---------------
		// Begin script
		// ---------------
		TagRenderer.writeBeginTag(out, "script");

		// ---------------
		// Defer attribute
		// ---------------
		TagRenderer.writeAttribute(out, "defer", "", false);

		// ---------------
		// End tag
		// ---------------
		TagRenderer.writeTagRightChar(out);
		
		// ---------------
      		// Add Selectable Link Bar create function call
      		// ---------------
      		TagRenderer.writeFunctionCallBegin(out, ClientEvent.SELECTABLELINKBARCREATE);
      		// The create call comes after the outer table is closed, so the elements carrying the
      		// bar id and its suffixed ids are already written when the script runs.
      		TagRenderer.writeEventParameter(out, pId, 
      					"", true);
      		TagRenderer.writeFunctionCallEnd(out);
      		
		// ---------------
		// End script
		// ---------------
		TagRenderer.writeEndTag(out, "script");
		

	}

	/**
	 * The five HTML-special characters are replaced with entities, e.g. a<b & "c" gives a&lt;b
	 * &amp; &quot;c&quot;, and every other character passes unchanged. text must not be null;
	 * callers pass String.valueOf(...), so a null item text is shown as the word "null".
	 */
	private static String escapeHtml(String text) {
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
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

	/**
	 * renderSelectableLinkBarItemFragment.
	 * @param manager IRenderManager
	 * @param pControl IControl
	 * @param pItem ISelectableLinkBarItem
	 * @param pDesign SelectableLinkBarDesign
	 * @param pIdx int
	 * @param pLinkBarId String
	 */
	public void renderSelectableLinkBarItemFragment(IRenderManager manager,
			IControl pControl, ISelectableLinkBarItem pItem,
			SelectableLinkBarDesign pDesign, int pIdx, String pLinkBarId) {

		// Get system object
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// declare new StringBuffer
		StringBuffer styleBuilder = new StringBuffer();

		boolean encode = false;

		// open td 
		TagRenderer.writeBeginTag(out, "td");

		// Class
		// ---------------
		// (13) Write Lnk class attribute
		// ---------------
		StringBuffer classBuilder = new StringBuffer();
		classBuilder.append("urLnkBarItem");
		// when selected
		if (pItem.getSelected()) {
			// A selected item gets both classes, "urLnkBarItem urLnkBarItemSel".
			classBuilder.append(" ");
			classBuilder.append("urLnkBarItemSel");
		}
		TagRenderer.writeAttribute(out, "class", classBuilder, encode);

		// end of tag
		TagRenderer.writeTagRightChar(out);

		// (14) Write content depending of enabled value
		// -------------------------------------------------
		if (pItem.getEnabled()) {
			// Enabled items render as anchors carrying the select handler; disabled items render
			// as a div with no handler and no tabindex.
			TagRenderer.writeBeginTag(out, "a");

			// Id attribute
			String itemIdValue = new StringBuffer().append(pLinkBarId).append("-itm-").append(pIdx).toString();
			// check, whether the value is different to the default value; in
			// this case write attribute
			if (!new StringBuffer().append("-itm-").append(pIdx).toString().equals(itemIdValue)) {
				// Bar "lb1" and index 2 give "lb1-itm-2"; an empty bar id writes no id.
				TagRenderer.writeAttribute(out, "id", itemIdValue, encode);
			}

			// Keyboard support
			String tabIndexValue = String.valueOf(-1);
			// tabindex -1 keeps each link out of the tab sequence while leaving it focusable from
			// script. It is written whether or not accessibility mode is on.
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
			String tiValue = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                     
                     // java script code if
                     String hrefValue = "javascript:void(0);";
                     TagRenderer.writeAttribute(out, "href", hrefValue,encode);

		  if (pSystem.getIs508()) {

			   StringBuffer titleText = new StringBuffer();
               if (pItem.getSelected()) {
                  // Get code for selected state
                  List paramList = new ArrayList();
                  paramList.add(pItem.getItemText());
                  paramList.add("#SAPUR_SELECTED");      
                  // The title combines the item text with a state key, and the selected state
                  // takes precedence over the enabled state.
                  titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
               } else if (pItem.getEnabled()) {
                  // Get code for selectable state
                  List paramList = new ArrayList();
                  paramList.add(pItem.getItemText());
                  paramList.add("#SAPUR_SELECT");      
				
                  titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
               } else {
                  // Get code for disabled state
                  List paramList = new ArrayList();
                  paramList.add(pItem.getItemText());
                  paramList.add("#SAPUR_DISABLED");      
                  titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
               }
               // The title is encoded because it contains the item text.
               TagRenderer.writeAttribute(out, "title", titleText, true);
		  }
		 
                     // write event SelectableLinkBarItemSelect
		boolean writeParameter = true;
		if(pControl instanceof ISelectableLinkBar && (((ISelectableLinkBar)pControl).getSELECTABLELINKBARITEMSELECT().trim().length() != 0 )) {
			// if custom code get written
			out.write(new StringBuffer().append(" onclick=\"").append(((ISelectableLinkBar)pControl).getSELECTABLELINKBARITEMSELECT().trim()).toString());
			// This follows the same trailing ";" rule as the bar handlers, so a custom item
			// handler ending in ";" receives no index and no selected flag.
			writeParameter = !((ISelectableLinkBar)pControl).getSELECTABLELINKBARITEMSELECT().trim().endsWith(";");
			if(writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			// if not generic written
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SELECTABLELINKBARITEMSELECT);
		}
		
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pLinkBarId, "", true);
			// The item index and its current selected flag follow the bar id, so one handler
			// serves every item and can tell which one was clicked and whether it was already
			// selected.
			TagRenderer.writeEventParameter(out, pIdx, 0, false);
			TagRenderer.writeEventParameter(out, pItem.getSelected(), false, false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

                     // class link
                     // --------------
                     // (15) Write Lnk class attribute
                     // --------------
                     String linkClass = "urLnkBarLnk";
                     TagRenderer.writeAttribute(out, "class", linkClass, encode);

			TagRenderer.writeTagRightChar(out);

			// ---------------
			// Write div with the icon
			// ---------------
			if (pDesign != SelectableLinkBarDesign.TEXTONLY) {
				TagRenderer.writeBeginTag(out, "div");
				// class="urLnkBarImgCell"
                    // --------------
                    // (17) Write Lnk class attribute
                    // --------------
                    String imgCellClass = "urLnkBarImgCell";
                    TagRenderer.writeAttribute(out, "class", imgCellClass, encode);

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");
				String borderValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "border", borderValue, encode);
				// the src of the image: active or default
				String imgSrc = String.valueOf(new StringBuffer().append(pSystem.getStylePath()).append(
						"/common/selectablelinkbar/icon.gif").toString());
				// when the user defined another source
				if (pItem.getActiveImageSource() != null && !pItem.getActiveImageSource().equals("")
						&& !pItem.getActiveImageSource().equals("null")) {
					// writes the img source image
					imgSrc = pItem.getActiveImageSource();
				}

				// The default is the style path plus the fixed icon path, e.g. "/s" gives
				// "/s/common/selectablelinkbar/icon.gif". An active image source replaces it only
				// when it is not null, not empty and not the literal text "null". The src is
				// written encoded because it may come from the item.
				TagRenderer.writeAttribute(out, "src", imgSrc, true);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "div");
			} else {
				// ------------------------
				// Complete the icon
				// ------------------------

				// ------------------------
				// Write div with the empty space
				// ------------------------
				TagRenderer.writeBeginTag(out, "div");
				// -------------------
				// (22) Write Lnk class attribute
				// -------------------
				String textCellClass = "urLnkBarTxtCell";
				TagRenderer.writeAttribute(out, "class", textCellClass, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");

				// -------------------
				//  Width attribute
				// -------------------
				String widthValue = String.valueOf(32);
				// TEXTONLY items get a transparent 32x1 spacer in place of the icon rather than
				// nothing.
				TagRenderer.writeAttribute(out, "width", widthValue, encode);
				// -------------------
				//  Height attribute
				// -------------------
				String heightValue = String.valueOf(1);
				TagRenderer.writeAttribute(out, "height", heightValue, encode);
				// -------------------
				//  Border attribute
				// -------------------
				String borderValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "border", borderValue, encode);
				// -------------------
				//  src atribute
				// -------------------
				String spaceGifSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
				TagRenderer.writeTagRightChar(out);
				// -------------------
				// end of img
				// -------------------
				TagRenderer.writeEndTag(out, "img");
				// end of div
				TagRenderer.writeEndTag(out, "div");
			}

			// Direction
			// ---------------------
			// (18) Write div for the text
			// ---------------------
			TagRenderer.writeBeginTag(out, "div");

			// right to left script support
			if (pItem.getTextDirection() == ForcedTextDirection.LTR) {
				// dir is written only when the forced direction differs from the page direction.
				// An LTR item on an RTL page gets dir="ltr", while on an LTR page it gets nothing,
				// and any other text direction writes no dir.
				if (pSystem.getIsRTL()) {
					String dirValue = "ltr";
					TagRenderer.writeAttribute(out, "dir", dirValue, encode);
				}
                        } else if (pItem.getTextDirection() == ForcedTextDirection.RTL) {
				if (!pSystem.getIsRTL()) {
					String dirValue = "rtl";
					TagRenderer.writeAttribute(out, "dir", dirValue, encode);
				}
                        }

			TagRenderer.writeTagRightChar(out);
			// ---------------------
			// (19) Write the text
			// ---------------------
			out.write(escapeHtml(String.valueOf(pItem.getItemText())));

			// Write End Tag
			TagRenderer.writeEndTag(out, "div");

			// --------------------
			// (16) Write end link
			// --------------------

			TagRenderer.writeEndTag(out, "a");

		} else {
			// (15b) writes the disabled div
			// -----------------------------------------
			TagRenderer.writeBeginTag(out, "div");

			  // id attribute
			  String itemIdValueDisabled = new StringBuffer().append(pLinkBarId).append("-itm-").append(pIdx).toString();
			  // check, whether the value is different to the default value; in
			  // this case write attribute
			  if (!new StringBuffer().append("-itm-").append(pIdx).toString().equals(itemIdValueDisabled)) {
	                  TagRenderer.writeAttribute(out, "id", itemIdValueDisabled, encode);
	            }

		  // In accessibility mode disabled items also get a title, which here reflects the
		  // selected or the disabled state.
		  if (pSystem.getIs508()) {
			   StringBuffer titleText = new StringBuffer();
               if (pItem.getSelected()) {
                  // Get code for selected state
                  List paramList = new ArrayList();
                  paramList.add(pItem.getItemText());
                  paramList.add("#SAPUR_SELECTED");      

                  titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
               } else if (pItem.getEnabled()) {
                  // Get code for selectable state
                  List paramList = new ArrayList();
                  paramList.add(pItem.getItemText());
                  paramList.add("#SAPUR_SELECT");      

                  titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
               } else {
                  // Get code for disabled state
                  List paramList = new ArrayList();
                  paramList.add(pItem.getItemText());
                  paramList.add("#SAPUR_DISABLED");      

                  titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
               }
               TagRenderer.writeAttribute(out, "title", titleText, true);
		  }

                     // (15c) write disabled class attribute
                     // --------------------
                     String linkDisabledClass = "urLnkBarLnkDsbl";
                     TagRenderer.writeAttribute(out, "class", linkDisabledClass, encode);
			TagRenderer.writeTagRightChar(out);

			// -------------------
			// (16b) Write div with the icon
			// -------------------
			if (pDesign != SelectableLinkBarDesign.TEXTONLY) {
				TagRenderer.writeBeginTag(out, "div");
				// -------------------
				// (17b) Write Lnk class attribute
				// -------------------
				String imgCellClass = "urLnkBarImgCell";
				TagRenderer.writeAttribute(out, "class", imgCellClass, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");

				// ---------------------
				// Border attribute
				// ---------------------
				String borderValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "border", borderValue, encode);
				// ---------------------
				// (18b) the src of the image: disabled or default
				// ---------------------
				String imgSrc = 
					String.valueOf(new StringBuffer().append(pSystem.getStylePath()).append(
							"/common/selectablelinkbar/icon_dsbl.gif")
							.toString());

				if (pItem.getDisabledImageSource() != null && !pItem.getDisabledImageSource().equals("")
						&& !pItem.getDisabledImageSource().equals("null")) {
					// writes the img source image
					imgSrc = pItem.getDisabledImageSource();
				}

				// This uses the same override rule as the active icon, with the disabled image
				// source and icon_dsbl.gif as the default.
				TagRenderer.writeAttribute(out, "src", imgSrc, true);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "div");
			} else {
				// ------------------------
				// Complete the icon
				// ------------------------

				// ------------------------
				// (22b) Write div with the empty space
				// ------------------------
				TagRenderer.writeBeginTag(out, "div");
				// ------------------------
				// (23b) Write Lnk class attribute
				// ------------------------
				String textCellClass = "urLnkBarTxtCell";
				TagRenderer.writeAttribute(out, "class", textCellClass, encode);
				TagRenderer.writeTagRightChar(out);
				// ------------------------
				// (24b) Write img
				// ------------------------
				TagRenderer.writeBeginTag(out, "img");


				// attribute width
				// ---------------------
				String widthValue = String.valueOf(32);
				TagRenderer.writeAttribute(out, "width", widthValue, encode);

				// attribute height
				// ---------------------
				String heightValue = String.valueOf(1);
				TagRenderer.writeAttribute(out, "height", heightValue, encode);

				// attribute border
				// ---------------------
				String borderValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "border", borderValue, encode);

				// attribute src
				// ---------------------
				String spaceGifSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
				TagRenderer.writeTagRightChar(out);

				// --------------------
				// (25b) end img
				// --------------------
				TagRenderer.writeEndTag(out, "img");
				// --------------------
				// (26b) end div
				// --------------------
				TagRenderer.writeEndTag(out, "div");
			}

			// Write direction
			// ---------------------
			// (21) Write txt
			// ---------------------
			TagRenderer.writeBeginTag(out, "div");
			// when rtl and text direction is not on initial mode
			if (pItem.getTextDirection() == ForcedTextDirection.LTR) {
				if (pSystem.getIsRTL()) {
					String dirValue = "ltr";
					TagRenderer.writeAttribute(out, "dir", dirValue, encode);
				}
                        } else if (pItem.getTextDirection() == ForcedTextDirection.RTL) {
				if (!pSystem.getIsRTL()) {
					String dirValue = "rtl";
					TagRenderer.writeAttribute(out, "dir", dirValue, encode);
				}
                        }

			TagRenderer.writeTagRightChar(out);
			// -----------------------
			// (22) Write the displayed text
			// -----------------------
			out.write(escapeHtml(String.valueOf(pItem.getItemText())));

			// -----------------------
			// (23) End div txt
			// -----------------------
			TagRenderer.writeEndTag(out, "div");
			// -----------------------
			// (24) End div disabled
			// -----------------------
			TagRenderer.writeEndTag(out, "div");
		}
		// -----------------------
		// (25) end table data
		// -----------------------
		TagRenderer.writeEndTag(out, "td");
	
	}

	

}
