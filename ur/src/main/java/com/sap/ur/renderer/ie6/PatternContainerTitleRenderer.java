/*
 * Writes the HTML for a pattern container as nested tables: a title header, a body that holds the
 * container's content items, a footer, and a closing script call that registers the container on
 * the client. render casts the control, can wrap the output in control-marking comments, and
 * passes every property to renderPatternContainerTitleFragment, which does all the writing through
 * TagRenderer onto the manager's writer. The design value adds a Trn, Pln or Fll suffix to nearly
 * every CSS class, and the content-connector flag chooses one of two header layouts. Accessibility
 * mode adds tab stops, titles, alt texts and a skip-to-start fragment, and child buttons and
 * content items are handed back to the manager to render.
 */
package com.sap.ur.renderer.ie6;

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
import java.util.ListIterator;

/**
* Renderer class to Render the PatternContainerTitle control
*/
public class PatternContainerTitleRenderer extends AbstractRenderer {
	/**
	 * Declares no fields of its own, so each render call works only from the manager and the
	 * arguments it receives.
	 */
	public PatternContainerTitleRenderer() {
		super();
	}

	/**
	 * @see AbstractRenderer#render(IControl, IRenderManager)
	 */
	public void render(IControl element,
			IRenderManager manager) {
		// get the exact type of the actual instane
		IPatternContainerTitle pControl = (IPatternContainerTitle) element;
		// All output goes to the writer the manager returns. The fragment method asks the manager
		// for its writer again, and the marker comments written here surround whatever that method
		// produces.
		PrintWriter out = manager.getWriter();
		// The marker label is the simple name of the control's runtime class. For a class named
		// a.b.Title the last dot is at index 3, so substring(4) yields Title. A name with no dot
		// gives lastIndexOf -1, and -1 + 1 = 0 keeps the whole name.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		// The marking flag is read once, before the fragment is written. The opening and closing
		// comments both test this same local value, so either both are written or neither is.
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// The opening marker carries the class name and the closing marker is the bare /URC
		// comment. Both are printed straight to the writer, outside any tag, so they sit just
		// before and just after the container's outer table and its trailing script.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		// render the title fragment
		renderPatternContainerTitleFragment(manager, pControl, pControl.getId(),
			pControl.getDesign(),
			pControl.getContent(),
			pControl.getTitle(),
			pControl.getHasOptionMenu(),
			pControl.getOptionMenuId(),
			pControl.getHasAdditionalButtons(),
			pControl.getAdditionalButtons(),
			pControl.getCollapsed(),
			pControl.getHasContentConnector(),
			pControl.getAccessibilityDescription(),
			pControl.getVisibility());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Render the PatternContainerTitle Fragment
	 */
	public void renderPatternContainerTitleFragment(IRenderManager manager,
			IControl pControl, String pId,
			PatternContainerDesign pDesign,
			ICollection pContent,
			String pTitle,
			boolean pHasOptionMenu,
			String pOptionMenuId,
			boolean pHasAdditionalButtons,
			ICollection pAdditionalButtons,
			boolean pCollapsed,
			boolean pHasContentConnector,
			String pAccessibilityDescription,
			Visibility pVisibility
	) {
		// Every property arrives as an argument. pControl is read only for the custom event
		// handler strings, behind an instanceof check, and is passed on to the skip-to-start
		// fragment. The system object decides accessibility mode and supplies the spacer image
		// used for every img source.
		ISystem pSystem = manager.getSystemObject();
		// Each tag is built in three steps: writeBeginTag opens it, writeAttribute calls append
		// attributes, and writeTagRightChar closes the start tag. Every attribute must therefore
		// be written between the first and last of these calls, and children or text only after
		// the last one.
		PrintWriter out  = manager.getWriter();
		// styleBuffer collects inline CSS for the outer table and is later replaced by a fresh
		// buffer for the body tbody. Its contents are written only if they are not empty.
		StringBuffer styleBuffer  = new StringBuffer();
		// The same false encode flag is passed to every writeAttribute call in this method. The
		// title and description are escaped up front by encodeText instead, so callers supply
		// plain text for those two values.
		boolean encode = false;
		// Keeps the description exactly as passed in. The next lines overwrite the parameters with
		// escaped forms, and only the skip-to-start fragment at the end of the body receives this
		// unescaped copy.
		String accessibilityDescription = pAccessibilityDescription;
		// The escaped title is written later as the title cell's text. A null title stays null in
		// encodeText.
		pTitle = encodeText(pTitle);
		pAccessibilityDescription = encodeText(pAccessibilityDescription);
		// renderTableBegin Tag, TableBegin, TableAttributes
		TagRenderer.writeBeginTag(out, "table");
		// The outer table opens with zero border, padding and spacing, so its 1-pixel spacer cells
		// touch, and it declares a single column. Its id, ct, class, accessibility, width, resize
		// and style attributes follow before the start tag is closed.
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cols", "1", encode);
		styleBuffer = new StringBuffer(); 
		// The BLANK visibility only adds visibility:hidden to styleBuffer. The style attribute
		// itself is written after the width and resize attributes. Any other visibility value,
		// null included, leaves the buffer empty.
		if(pVisibility == Visibility.BLANK){
			// render visibility style
			String hiddenValue  = "hidden";
			styleBuffer.append("visibility:").append(hiddenValue).append(";");
		}
		// renderId Attribute
		String  idValue  = pId;
		// The id is left out only when pId is the empty string. The derived ids further down (-hd,
		// -menu, -tbd, -tbl, -bd, -cnt) follow the same rule by comparing with the bare suffix,
		// because an empty pId produces exactly that suffix.
		if (!"".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}
		// render ctag attributes
		String ctValue = "PatternContainerTitle";
		// The outer table is tagged with the fixed control type PatternContainerTitle in its ct
		// attribute, whatever the runtime class of the control is.
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);
		// renderClass Attribute
		StringBuffer titleClass = new StringBuffer(); 
		// Class names are a base plus a design suffix: TRANSPARENT gives urPcWhlTrn, PLAIN gives
		// urPcWhlPln and FILL gives urPcWhlFll. Any other design value, including null, leaves the
		// bare base urPcWhl. Most later class buffers in this method repeat this three-way test
		// with their own base.
		titleClass.append("urPcWhl");
		if(pDesign == PatternContainerDesign.TRANSPARENT){
			titleClass.append("Trn");
		}
		else if(pDesign == PatternContainerDesign.PLAIN){
			titleClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL){
			titleClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", titleClass, encode);
		// render accessibility attributes
		if (pSystem.getIs508()) {
			// renderTabIndexstart
			String  tabIndex  = String.valueOf(0);
			// In accessibility mode the whole outer table becomes a keyboard stop, with tabindex 0
			// and a ti attribute of 0, followed by a spoken title and an onkeydown handler for
			// skipping the container.
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
			// render ti tag attributes
			String tiValue  = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
			// The title joins three translated texts in the render context's locale, with the
			// escaped description in the middle. In order: the control text, a space, the
			// description, a period and space, the skip text, two spaces, then the enter text.
			// Each translate call gets its own new empty parameter list.
			StringBuffer accessibleTitle  = new StringBuffer();
			java.util.List paramList  = new ArrayList();
			accessibleTitle.append(TagRenderer.translate("#SAPUR_PC_CONTROL", paramList , manager.getRenderContext().getLocale()));
			accessibleTitle.append(" " + pAccessibilityDescription + ". ");
			java.util.List paramList1  = new ArrayList();
			accessibleTitle.append(TagRenderer.translate("#SAPUR_SKIPSTART", paramList1 , manager.getRenderContext().getLocale()));
			accessibleTitle.append("  ");
			java.util.List paramList2  = new ArrayList();
			accessibleTitle.append(TagRenderer.translate("#SAPUR_ENTERTAB", paramList2 , manager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", accessibleTitle, encode);
			// This handler choice is repeated for every event attribute here. A custom string that
			// is blank after trim writes the standard ClientEvent through writeEventBegin.
			// Otherwise the custom text is written raw into the attribute. A control that is not
			// an IPatternContainerTitle always gets the standard event.
			boolean writeParameter = true;  
			if (pControl instanceof IPatternContainerTitle) {
			if (((IPatternContainerTitle)pControl).getSKIPCONTAINER().trim().length() == 0) {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);	
				}
				else {
		                  // A custom handler that does not end in a semicolon is treated as a
		                  // function name. For myKey the output so far is onkeydown="myKey( and
		                  // the shared parameter block below adds the id and event and ends the
		                  // call with writeEventEnd.
		                  out.write(" onkeydown=\"" + ((IPatternContainerTitle)pControl).getSKIPCONTAINER().trim()); 
			          writeParameter = !((IPatternContainerTitle)pControl).getSKIPCONTAINER().trim().endsWith(";");
					if (writeParameter) {
						out.write("("); 
					} else {
						// With a trailing semicolon the custom text is taken as a complete
						// statement, and the quote closes the attribute at once. For myKey(); the
						// output is onkeydown="myKey();" and writeParameter is now false, so the
						// parameter block below is skipped.
						out.write("\"");
					}
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);		 
					}
			// writeParameter is true for the standard event and for a custom name without a
			// trailing semicolon. In both cases the control id and event are added as arguments
			// before writeEventEnd finishes the handler.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}
		// renderWidth Attribute
		String width = "100%";
		// The width of 100% is written in every design and mode, after the accessibility
		// attributes and before the resize handler.
		TagRenderer.writeAttribute(out, "width", width, encode);
		// onresize event
		boolean writeParameter = false;
		// Unlike the keyboard handlers, onresize has no standard default. writeParameter starts
		// false, and the attribute appears only when the control is an IPatternContainerTitle with
		// a non-blank PCRESIZE string.
		if (pControl instanceof IPatternContainerTitle) {
		if (((IPatternContainerTitle)pControl).getPCRESIZE().trim().length() != 0) {
		          out.write(" onresize=\"" + ((IPatternContainerTitle)pControl).getPCRESIZE().trim());
			// Example: a PCRESIZE of onRz writes onresize="onRz( and the block below finishes the
			// call. A value of onRz(); writes onresize="onRz();" and nothing more.
			writeParameter = !((IPatternContainerTitle)pControl).getPCRESIZE().trim().endsWith(";");
			if (writeParameter) {
				out.write("("); 
			} else {
				out.write("\"");
			}
				}
			}
		if (writeParameter) {
			// The resize call gets only the control id as its argument, while the keyboard and
			// click handlers also pass event.
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventEnd(out);
		}
		// renderStyle Attribute
		if (styleBuffer.length() != 0) {
			// An empty buffer writes no style attribute at all, so a title whose visibility is not
			// BLANK carries none.
			TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
		}
		// Closes the outer table's start tag. The style collected earlier is written just above,
		// because no attribute can follow this call.
		TagRenderer.writeTagRightChar(out);
		// With a content connector the header has a left connector cell, a title cell spanning two
		// rows, and an extra notch row, so it takes two table rows. Without it a single header row
		// is written. Both layouts close their tbody before the shared body section begins.
		if (pHasContentConnector) {
			// renderTbodyBegin Tag
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			// renderTrBegin Tag
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderValign Attribute
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			// renderClass Attribute
			StringBuffer connectorClass  = new StringBuffer();
			// The top-aligned connector cell gets the design-suffixed urPcConSpc class and holds a
			// 1-pixel-wide spacer image from getSpaceGif. The same image is used in every
			// decorative cell below.
			connectorClass.append("urPcConSpc");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				connectorClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				connectorClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				connectorClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", connectorClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String connectorSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", connectorSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer vertLeftClass  = new StringBuffer();
			// The left vertical edge of the header is a spacer cell with the design-suffixed
			// urPcSpcVertLftMid class. The same class appears again in the notch row, the content
			// row and the footer row.
			vertLeftClass.append("urPcSpcVertLftMid");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				vertLeftClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				vertLeftClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				vertLeftClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", vertLeftClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String vertLeftSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", vertLeftSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderRowspan Attribute
			TagRenderer.writeAttribute(out, "rowspan", "2", encode);
			// renderValign Attribute
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			// This cell spans two rows, so the notch row written after this one has one cell
			// fewer: four cells there against five here. The rowspan cell keeps the third column
			// filled in both rows.
			TagRenderer.writeTagRightChar(out);
			// renderTableBegin Tag, TableBegin, TableAttributes
			TagRenderer.writeBeginTag(out, "table");
			// renderBorder Attribute
			TagRenderer.writeAttribute(out, "border", "0", encode);
			// renderCellspacing Attribute
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			// renderCellpadding Attribute
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			// renderId Attribute
			String headerId  = (pId + "-hd");
			// The nested header table gets the id pId-hd. The check against the bare suffix leaves
			// it out when pId is empty, as with the outer id.
			if (!"-hd".equals(headerId)) {
				TagRenderer.writeAttribute(out, "id", headerId, encode);
			}
			// renderClass Attribute
			StringBuffer headerClass  = new StringBuffer();
			headerClass.append("urPcHdBdr");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				headerClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				headerClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				headerClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", headerClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTbodyBegin Tag
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			// renderTrBegin Tag
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			String conOnClass  = "urPcConOn";
			// The connector layout's nested header table opens with a row of three 1-pixel cells:
			// one urPcConOn and two urPcConOff. These are the only header classes without a design
			// suffix, and only this layout writes them.
			TagRenderer.writeAttribute(out, "class", conOnClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String conOnSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", conOnSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			String conOffClass  = "urPcConOff";
			TagRenderer.writeAttribute(out, "class", conOffClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String conOffSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", conOffSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			String conOff2Class  = "urPcConOff";
			TagRenderer.writeAttribute(out, "class", conOff2Class, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String conOff2Src  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", conOff2Src, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTagEnd Tr
			TagRenderer.writeEndTag(out, "tr");
			// renderTrBegin Tag
			TagRenderer.writeBeginTag(out, "tr");
			// The second row of the nested header table holds the title cell, the filler cell and
			// the icon cell, under the three connector cells.
			TagRenderer.writeTagRightChar(out);
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer titleCtlClass  = new StringBuffer();
			titleCtlClass.append("urPcTitCtl");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				titleCtlClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				titleCtlClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				titleCtlClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", titleCtlClass, encode);
			// renderNowrap Attribute
			String titleNowrap  = "";
			// nowrap is written with an empty value, as on the filler cell next to it.
			TagRenderer.writeAttribute(out, "nowrap", titleNowrap, encode);
			TagRenderer.writeTagRightChar(out);
			// The escaped title becomes the cell's text. If the title was null, String.valueOf
			// prints the text null.
			out.write(String.valueOf( pTitle));
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderNowrap Attribute
			String fillNowrap  = "";
			TagRenderer.writeAttribute(out, "nowrap", fillNowrap, encode);
			// renderClass Attribute
			StringBuffer titleFillClass  = new StringBuffer();
			// The filler cell between the title and the icons holds only a spacer image. Here its
			// nowrap attribute is written before the class, the reverse of the title cell.
			titleFillClass.append("urPcTitCtlFill");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				titleFillClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				titleFillClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				titleFillClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", titleFillClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String titleFillSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", titleFillSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer iconCellClass  = new StringBuffer();
			// The icon cell holds the optional option-menu image followed by any additional
			// buttons, in that order.
			iconCellClass.append("urPcIcoCel");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				iconCellClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				iconCellClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				iconCellClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", iconCellClass, encode);
			TagRenderer.writeTagRightChar(out);
			// The option-menu image is its own keyboard stop, with tabindex and ti both 0 whether
			// or not accessibility mode is on.
			if (pHasOptionMenu) {
				// renderImgBegin Tag
				TagRenderer.writeBeginTag(out, "img");
				// renderTabIndex OPTIONMENU
				TagRenderer.writeAttribute(out, "tabindex", "0", encode);
				// render ti tag attributes
				TagRenderer.writeAttribute(out, "ti", "0", encode);
				// renderId Attribute
				String menuId  = (pId + "-menu");
				// The image id pId-menu is left out for an empty pId. The mid attribute carries
				// the option menu id and is left out when that id is the empty string.
				if (!"-menu".equals(menuId)) {
					TagRenderer.writeAttribute(out, "id", menuId, encode);
				}
				// renderMid Attribute
				String menuMid  = pOptionMenuId;
				if (!"".equals(menuMid)) {
					TagRenderer.writeAttribute(out, "mid", menuMid, encode);
				}
			// renderSrc Attribute
			String menuSrc  = pSystem.getSpaceGif();
			// The image source is the spacer from getSpaceGif, as for every image this method
			// writes. The menu image's appearance comes only from its design-suffixed urPcMenuIco
			// class.
			TagRenderer.writeAttribute(out, "src", menuSrc, encode);
				// renderClass Attribute
				StringBuffer menuIconClass  = new StringBuffer();
				menuIconClass.append("urPcMenuIco");
				if (pDesign == PatternContainerDesign.TRANSPARENT) {
					menuIconClass.append("Trn");
				} else if (pDesign == PatternContainerDesign.PLAIN) {
					menuIconClass.append("Pln");
				} else if (pDesign == PatternContainerDesign.FILL) {
					menuIconClass.append("Fll");
				}
				TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
				// Both alt texts start with the translated menu text, a space, the escaped
				// description, and a period and space. Accessibility mode adds the translated key
				// hint after that. The other mode adds nothing.
				if (pSystem.getIs508()) {
					// renderAlt Attribute
					StringBuffer menuAlt  = new StringBuffer();
					java.util.List paramList  = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList , manager.getRenderContext().getLocale()));
					menuAlt.append(" " + pAccessibilityDescription + ". ");
					java.util.List paramList1  = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList1 , manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "alt", menuAlt, encode);
				} else {
					// renderAlt Attribute
					StringBuffer menuAlt  = new StringBuffer();
					java.util.List paramList  = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList , manager.getRenderContext().getLocale()));
					menuAlt.append(" " + pAccessibilityDescription + ". ");
					menuAlt.append("");
					TagRenderer.writeAttribute(out, "alt", menuAlt, encode);
				}
			// The menu image gets two handlers built the same way from the PCOPTIONMENU string:
			// onclick here and onkeydown right after. Each sets writeParameter back to true first,
			// because the handler before it may have left it false when its custom string ended in
			// a semicolon.
			writeParameter = true;       
			if (pControl instanceof IPatternContainerTitle) {
			if (((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length() == 0) {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);    	
				}
				else {
		                  out.write(" onclick=\"" + ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim()); 
			          writeParameter = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
					if (writeParameter) {
						out.write("("); 
					} else {
						out.write("\"");
					}
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);     		 
					}
			// For the standard event or a custom function name, the click call gets the control id
			// and event. A custom statement ending in a semicolon has already closed its
			// attribute.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// writeParameter is set back to true before the keyboard handler for the same reason.
			// Both handlers read the same custom string, so they always take the same branch.
			writeParameter = true;   
			if (pControl instanceof IPatternContainerTitle) {
			if (((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length() == 0) {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);		
				}
				else {
		                  out.write(" onkeydown=\"" + ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim()); 
			          writeParameter = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
					if (writeParameter) {
						out.write("("); 
					} else {
						out.write("\"");
					}
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);     		 
					}
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
				// The image's start tag is closed only after both handlers, and an explicit img
				// end tag follows.
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}
			// Additional buttons are passed to manager.render in list order, and null entries are
			// skipped. The flag alone decides whether the collection is read. An element that is
			// not an IPatternContainerIconButton throws ClassCastException at the cast.
			if (pHasAdditionalButtons) {
                ListIterator iter = pAdditionalButtons.getListIterator();
                while (iter.hasNext()) {
					IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
                   if (pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }
                }
            }
			// writeSpace fills the icon cell when neither the menu nor the buttons flag is set.
			// The flags decide, not the size of the collection, so an empty button list with its
			// flag set leaves the cell empty.
			if (!pHasAdditionalButtons && !pHasOptionMenu) {
				TagRenderer.writeSpace(out);
			}
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTagEnd Tr
			TagRenderer.writeEndTag(out, "tr");
			// renderTagEnd Tbody
			TagRenderer.writeEndTag(out, "tbody");
			// renderTagEnd Table
			TagRenderer.writeEndTag(out, "table");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer vertMidRightClass  = new StringBuffer();
			// After the nested table and its rowspan cell close, the first header row ends with
			// the right vertical edge and a top-aligned right connector cell, matching the left
			// pair.
			vertMidRightClass.append("urPcSpcVertMidRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				vertMidRightClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				vertMidRightClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				vertMidRightClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", vertMidRightClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String vertMidRightSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", vertMidRightSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderValign Attribute
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			// renderClass Attribute
			StringBuffer conSpcRightClass  = new StringBuffer();
			conSpcRightClass.append("urPcConSpcRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				conSpcRightClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				conSpcRightClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				conSpcRightClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", conSpcRightClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String conSpcRightSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", conSpcRightSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTagEnd Tr
			TagRenderer.writeEndTag(out, "tr");
			// renderTrBegin Tag
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer titleNotchClass  = new StringBuffer();
			// In the second header row come the notch and the left edge, then the right edge and
			// the header's right corner. The column held by the rowspan cell is skipped.
			titleNotchClass.append("urPcTitleHdNotch");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				titleNotchClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				titleNotchClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				titleNotchClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", titleNotchClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String titleNotchSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", titleNotchSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer vertLeftMidClass  = new StringBuffer();
			vertLeftMidClass.append("urPcSpcVertLftMid");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				vertLeftMidClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				vertLeftMidClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				vertLeftMidClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", vertLeftMidClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String vertLeftMidSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", vertLeftMidSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer vertMidRight2Class  = new StringBuffer();
			vertMidRight2Class.append("urPcSpcVertMidRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				vertMidRight2Class.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				vertMidRight2Class.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				vertMidRight2Class.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", vertMidRight2Class, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String vertMidRight2Src  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", vertMidRight2Src, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer hdRightClass  = new StringBuffer();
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
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String hdRightSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", hdRightSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTagEnd Tr
			TagRenderer.writeEndTag(out, "tr");
			// renderTagEnd Tbody
			TagRenderer.writeEndTag(out, "tbody");
		} else {
			// renderTbodyBegin Tag
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			// renderTrBegin Tag
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer titleNotchClass  = new StringBuffer();
			// Without a connector the header is one row of five cells: notch, left edge, the
			// title-table cell without rowspan, a horizontal right piece and the right corner.
			titleNotchClass.append("urPcTitleHdNotch");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				titleNotchClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				titleNotchClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				titleNotchClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", titleNotchClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String titleNotchSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", titleNotchSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer vertLeftMidClass  = new StringBuffer();
			vertLeftMidClass.append("urPcSpcVertLftMid");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				vertLeftMidClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				vertLeftMidClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				vertLeftMidClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", vertLeftMidClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String vertLeftMidSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", vertLeftMidSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderValign Attribute
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			TagRenderer.writeTagRightChar(out);
			// renderTableBegin Tag, TableBegin, TableAttributes
			TagRenderer.writeBeginTag(out, "table");
			// renderBorder Attribute
			TagRenderer.writeAttribute(out, "border", "0", encode);
			// renderCellspacing Attribute
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			// renderCellpadding Attribute
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			// renderId Attribute
			String headerId  = (pId + "-hd");
			// The header id rule is the same as in the connector layout. The nested table here has
			// no connector cells and opens straight with the title cell.
			if (!"-hd".equals(headerId)) {
				TagRenderer.writeAttribute(out, "id", headerId, encode);
			}
			// renderClass Attribute
			StringBuffer headerClass  = new StringBuffer();
			headerClass.append("urPcHdBdr");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				headerClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				headerClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				headerClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", headerClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTbodyBegin Tag
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			// renderTrBegin Tag
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer titleCtlClass  = new StringBuffer();
			titleCtlClass.append("urPcTitCtl");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				titleCtlClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				titleCtlClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				titleCtlClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", titleCtlClass, encode);
			// renderNowrap Attribute
			String titleNowrap  = "";
			TagRenderer.writeAttribute(out, "nowrap", titleNowrap, encode);
			TagRenderer.writeTagRightChar(out);
			// As in the connector layout, the escaped title is the cell's text, and a null title
			// prints as null.
			out.write(String.valueOf( pTitle));
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderNowrap Attribute
			String fillNowrap  = "";
			TagRenderer.writeAttribute(out, "nowrap", fillNowrap, encode);
			// renderClass Attribute
			StringBuffer titleFillClass  = new StringBuffer();
			titleFillClass.append("urPcTitCtlFill");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				titleFillClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				titleFillClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				titleFillClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", titleFillClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String titleFillSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", titleFillSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer iconCellClass  = new StringBuffer();
			iconCellClass.append("urPcIcoCel");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				iconCellClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				iconCellClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				iconCellClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", iconCellClass, encode);
			TagRenderer.writeTagRightChar(out);
			// The option-menu image, its alt text and its two handlers are built exactly as in the
			// connector layout. Each layout keeps its own copy, so a change to one must also be
			// made to the other.
			if (pHasOptionMenu) {
				// renderImgBegin Tag
				TagRenderer.writeBeginTag(out, "img");
				// renderTabIndex OPTIONMENU
				TagRenderer.writeAttribute(out, "tabindex", "0", encode);
				// render ti tag attributes
				TagRenderer.writeAttribute(out, "ti", "0", encode);
				// renderId Attribute
				String menuId  = (pId + "-menu");
				if (!"-menu".equals(menuId)) {
					TagRenderer.writeAttribute(out, "id", menuId, encode);
				}
				// renderMid Attribute
				String menuMid  = pOptionMenuId;
				if (!"".equals(menuMid)) {
					TagRenderer.writeAttribute(out, "mid", menuMid, encode);
				}
			// renderSrc Attribute
			String menuSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", menuSrc, encode);
				// renderClass Attribute
				StringBuffer menuIconClass  = new StringBuffer();
				menuIconClass.append("urPcMenuIco");
				if (pDesign == PatternContainerDesign.TRANSPARENT) {
					menuIconClass.append("Trn");
				} else if (pDesign == PatternContainerDesign.PLAIN) {
					menuIconClass.append("Pln");
				} else if (pDesign == PatternContainerDesign.FILL) {
					menuIconClass.append("Fll");
				}
				TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
				if (pSystem.getIs508()) {
					// renderAlt Attribute
					StringBuffer menuAlt  = new StringBuffer();
					java.util.List paramList  = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList , manager.getRenderContext().getLocale()));
					menuAlt.append(" " + pAccessibilityDescription + ". ");
					java.util.List paramList1  = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList1 , manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "alt", menuAlt, encode);
				} else {
					// renderAlt Attribute
					StringBuffer menuAlt  = new StringBuffer();
					java.util.List paramList  = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList , manager.getRenderContext().getLocale()));
					menuAlt.append(" " + pAccessibilityDescription + ". ");
					menuAlt.append("");
					TagRenderer.writeAttribute(out, "alt", menuAlt, encode);
				}
			writeParameter = true;       
			if (pControl instanceof IPatternContainerTitle) {
			if (((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length() == 0) {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);    	
				}
				else {
		                  out.write(" onclick=\"" + ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim()); 
			          writeParameter = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
					if (writeParameter) {
						out.write("("); 
					} else {
						out.write("\"");
					}
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);     		 
					}
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			writeParameter = true;   
			if (pControl instanceof IPatternContainerTitle) {
			if (((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length() == 0) {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);		
				}
				else {
		                  out.write(" onkeydown=\"" + ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim()); 
			          writeParameter = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
					if (writeParameter) {
						out.write("("); 
					} else {
						out.write("\"");
					}
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);     		 
					}
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}
			// Additional buttons are rendered the same way. No writeSpace call follows in this
			// layout, so with neither menu nor buttons the icon cell is written empty.
			if (pHasAdditionalButtons) {
                ListIterator iter = pAdditionalButtons.getListIterator();
                while (iter.hasNext()) {
					IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
                   if (pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }
                }
            }
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTagEnd Tr
			TagRenderer.writeEndTag(out, "tr");
			// renderTagEnd Tbody
			TagRenderer.writeEndTag(out, "tbody");
			// renderTagEnd Table
			TagRenderer.writeEndTag(out, "table");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer horMidRightClass  = new StringBuffer();
			// urPcSpcHorMidRght takes the place of the right vertical edge used in the connector
			// layout, and the same right corner follows.
			horMidRightClass.append("urPcSpcHorMidRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT) {
				horMidRightClass.append("Trn");
			} else if (pDesign == PatternContainerDesign.PLAIN) {
				horMidRightClass.append("Pln");
			} else if (pDesign == PatternContainerDesign.FILL) {
				horMidRightClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", horMidRightClass, encode);
			TagRenderer.writeTagRightChar(out);
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String horMidRightSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", horMidRightSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTdBegin Tag
			TagRenderer.writeBeginTag(out, "td");
			// renderClass Attribute
			StringBuffer hdRightClass  = new StringBuffer();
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
			// renderImgBegin Tag
			TagRenderer.writeBeginTag(out, "img");
			// renderWidth Attribute
			TagRenderer.writeAttribute(out, "width", "1", encode);
			// renderSrc Attribute
			String hdRightSrc  = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", hdRightSrc, encode);
			TagRenderer.writeTagRightChar(out);
			// renderTagEnd Img
			TagRenderer.writeEndTag(out, "img");
			// renderTagEnd Td
			TagRenderer.writeEndTag(out, "td");
			// renderTagEnd Tr
			TagRenderer.writeEndTag(out, "tr");
			// renderTagEnd Tbody
			TagRenderer.writeEndTag(out, "tbody");
		}
		// renderTbodyBegin Tag
		TagRenderer.writeBeginTag(out, "tbody");
		// renderStyle Attribute
		styleBuffer = new StringBuffer(); 
		// Both header layouts continue here with a second tbody holding the body. styleBuffer was
		// just replaced, so the hidden-visibility style of the outer table does not carry over.
		String bodyId  = (pId + "-tbd");
		if (!"-tbd".equals(bodyId)) {
			TagRenderer.writeAttribute(out, "id", bodyId, encode);
		}
		// A collapsed container hides this whole tbody with display:none, while the header and
		// footer tbodies stay visible. The same flag is passed to the client call at the end.
		if (pCollapsed) {
			String displayNone  = "none";
			styleBuffer.append("display:").append(displayNone).append(";");
		}
		if (styleBuffer.length() != 0) {
			// The style attribute appears only for a collapsed body. An expanded body writes none.
			TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		// renderTrBegin Tag
		TagRenderer.writeBeginTag(out, "tr");
		// renderClass Attribute
		StringBuffer rowHdClass  = new StringBuffer();
		// The first body row is a strip of five horizontal spacer cells between the header and the
		// content: left, left-middle, middle, middle-right and right. This matches the five
		// columns every row of the outer table uses.
		rowHdClass.append("urPcSpcRowHdCont");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			rowHdClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			rowHdClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			rowHdClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", rowHdClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer horLftClass  = new StringBuffer();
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
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String horLftSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", horLftSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer horLftMidClass  = new StringBuffer();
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
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String horLftMidSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", horLftMidSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer horMidClass  = new StringBuffer();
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
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String horMidSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", horMidSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer horMidRightClass  = new StringBuffer();
		horMidRightClass.append("urPcSpcHorMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			horMidRightClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			horMidRightClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			horMidRightClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", horMidRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String horMidRightSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", horMidRightSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer horRightClass  = new StringBuffer();
		horRightClass.append("urPcSpcHorRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			horRightClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			horRightClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			horRightClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", horRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String horRightSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", horRightSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTagEnd Tr
		TagRenderer.writeEndTag(out, "tr");
		// renderTrBegin Tag
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer bodyNotchClass  = new StringBuffer();
		// The content row has five cells like every other row of the table: notch, left edge, the
		// content cell, right edge and right border. Adding or removing a cell in one row would
		// shift the columns of the others.
		bodyNotchClass.append("urPcBdyNotch");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			bodyNotchClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			bodyNotchClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			bodyNotchClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", bodyNotchClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String bodyNotchSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", bodyNotchSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer vertLeftMid2Class  = new StringBuffer();
		vertLeftMid2Class.append("urPcSpcVertLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			vertLeftMid2Class.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			vertLeftMid2Class.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			vertLeftMid2Class.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", vertLeftMid2Class, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String vertLeftMid2Src  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", vertLeftMid2Src, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderValign Attribute
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		// renderId Attribute
		String contentId  = (pId + "-tbl");
		// The content cell carries the id pId-tbl, a fixed selectedtab of 0, and, unlike the other
		// cells, two space-separated classes.
		if (!"-tbl".equals(contentId)) {
			TagRenderer.writeAttribute(out, "id", contentId, encode);
		}
		// renderSelectedtab Attribute
		String selectedTab  = "0";
		TagRenderer.writeAttribute(out, "selectedtab", selectedTab, encode);
		// renderClass Attribute
		StringBuffer bodyClass  = new StringBuffer();
		// Here the design chooses the whole class list: FILL gives urPcBodyFll urPcBodyBdrFll, for
		// example. Any other design, including null, leaves the buffer empty, and that empty value
		// is what is passed to writeAttribute.
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			bodyClass.append("urPcBodyTrn");
			bodyClass.append(" ").append("urPcBodyBdrTrn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			bodyClass.append("urPcBodyPln");
			bodyClass.append(" ").append("urPcBodyBdrPln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			bodyClass.append("urPcBodyFll");
			bodyClass.append(" ").append("urPcBodyBdrFll");
		}
		TagRenderer.writeAttribute(out, "class", bodyClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderDivBegin Tag
		TagRenderer.writeBeginTag(out, "div");
		// renderId Attribute
		String bodyDivId  = (pId + "-bd");
		// Two nested divs wrap the content: pId-bd with class urPcCtntBdy on the outside and
		// pId-cnt with class urPcTbsDspSel inside. Each id is left out for an empty pId.
		if (!"-bd".equals(bodyDivId)) {
			TagRenderer.writeAttribute(out, "id", bodyDivId, encode);
		}
		// renderClass Attribute
		String bodyDivClass  = "urPcCtntBdy";
		TagRenderer.writeAttribute(out, "class", bodyDivClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderDivBegin Tag
		TagRenderer.writeBeginTag(out, "div");
		// renderId Attribute
		String contentDivId  = (pId + "-cnt");
		if (!"-cnt".equals(contentDivId)) {
			TagRenderer.writeAttribute(out, "id", contentDivId, encode);
		}
		// renderClass Attribute
		String contentDivClass  = "urPcTbsDspSel";
		TagRenderer.writeAttribute(out, "class", contentDivClass, encode);
		TagRenderer.writeTagRightChar(out);
		// render Content of the PatternContainer
        ListIterator iter = pContent.getListIterator();
        // Content items are rendered through manager.render into the inner div in list order, and
        // null entries are skipped. Each element must be an IPatternContainerContentItem, or the
        // cast throws. An empty collection leaves both divs empty.
        while (iter.hasNext()) {
			IPatternContainerContentItem pItem = (IPatternContainerContentItem)iter.next();
            if (pItem != null) {
                manager.render(pItem);
            }
        }
		// renderTagEnd Div
		TagRenderer.writeEndTag(out, "div");
		// renderTagEnd Div
		TagRenderer.writeEndTag(out, "div");
		// In accessibility mode a skip-to-start fragment follows the content divs inside the same
		// cell. It is built by a new UrBaseRenderer from the id, the fixed tag PC, and the
		// description as first passed in, not the escaped copy.
		if (pSystem.getIs508()) {
			// renderUrBaseSkipToStartFragment
			UrBaseRenderer pUrBaseRenderer  = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PC", accessibilityDescription);
		}
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer bodyVertMidRightClass  = new StringBuffer();
		// The right side of the content row is the vertical edge and the body's right border, each
		// a 1-pixel spacer image with its design suffix.
		bodyVertMidRightClass.append("urPcSpcVertMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			bodyVertMidRightClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			bodyVertMidRightClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			bodyVertMidRightClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", bodyVertMidRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String bodyVertMidRightSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", bodyVertMidRightSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer bodyRightClass  = new StringBuffer();
		bodyRightClass.append("urPcBdyRight");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			bodyRightClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			bodyRightClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			bodyRightClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", bodyRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String bodyRightSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", bodyRightSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTagEnd Tr
		TagRenderer.writeEndTag(out, "tr");
		// renderTagEnd Tbody
		TagRenderer.writeEndTag(out, "tbody");
		// renderTbodyBegin Tag
		TagRenderer.writeBeginTag(out, "tbody");
		// A third tbody holds the footer. It has no id or style, so collapsing the body does not
		// hide it.
		TagRenderer.writeTagRightChar(out);
		// renderTrBegin Tag
		TagRenderer.writeBeginTag(out, "tr");
		// renderClass Attribute
		StringBuffer footerRowClass  = new StringBuffer();
		// The first footer row repeats the five horizontal spacer classes of the strip above the
		// content, under the row class urPcSpcRowContFt.
		footerRowClass.append("urPcSpcRowContFt");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerRowClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerRowClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerRowClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerRowClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerHorLftClass  = new StringBuffer();
		footerHorLftClass.append("urPcSpcHorLft");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerHorLftClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerHorLftClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerHorLftClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerHorLftClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String footerHorLftSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerHorLftSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerHorLftMidClass  = new StringBuffer();
		footerHorLftMidClass.append("urPcSpcHorLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerHorLftMidClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerHorLftMidClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerHorLftMidClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerHorLftMidClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String footerHorLftMidSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerHorLftMidSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerHorMidClass  = new StringBuffer();
		footerHorMidClass.append("urPcSpcHorMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerHorMidClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerHorMidClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerHorMidClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerHorMidClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String footerHorMidSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerHorMidSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerHorMidRightClass  = new StringBuffer();
		footerHorMidRightClass.append("urPcSpcHorMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerHorMidRightClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerHorMidRightClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerHorMidRightClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerHorMidRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String footerHorMidRightSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerHorMidRightSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerHorRightClass  = new StringBuffer();
		footerHorRightClass.append("urPcSpcHorRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerHorRightClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerHorRightClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerHorRightClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerHorRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String footerHorRightSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerHorRightSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTagEnd Tr
		TagRenderer.writeEndTag(out, "tr");
		// renderTrBegin Tag
		TagRenderer.writeBeginTag(out, "tr");
		// renderClass Attribute
		StringBuffer footerClass  = new StringBuffer();
		// The last row draws the footer itself: notch, left edge, a nested full-width table, right
		// edge and right corner.
		footerClass.append("urPcFt");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerNotchClass  = new StringBuffer();
		footerNotchClass.append("urPcFtNotch");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerNotchClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerNotchClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerNotchClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerNotchClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String footerNotchSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerNotchSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerVertLftMidClass  = new StringBuffer();
		footerVertLftMidClass.append("urPcSpcVertLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerVertLftMidClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerVertLftMidClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerVertLftMidClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerVertLftMidClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String footerVertLftMidSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerVertLftMidSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// This cell has no class and wraps a one-row table made of a background cell and a
		// 1-pixel-wide cell holding the brand image.
		TagRenderer.writeTagRightChar(out);
		// renderTableBegin Tag, TableBegin, TableAttributes
		TagRenderer.writeBeginTag(out, "table");
		// renderBorder Attribute
		TagRenderer.writeAttribute(out, "border", "0", encode);
		// renderCellpadding Attribute
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		// renderCellspacing Attribute
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeTagRightChar(out);
		// renderTbodyBegin Tag
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// renderTrBegin Tag
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerBgClass  = new StringBuffer();
		// The background cell's spacer image is written without a width attribute, unlike the
		// other spacer images.
		footerBgClass.append("urPcFtBgC");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerBgClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerBgClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerBgClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerBgClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderSrc Attribute
		String footerBgSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerBgSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// The width of 1 is set on the brand cell, not on its image, which carries only a class
		// and a src.
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderClass Attribute
		StringBuffer footerBrandClass  = new StringBuffer();
		footerBrandClass.append("urPcFtBrand");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerBrandClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerBrandClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerBrandClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerBrandClass, encode);
		// renderSrc Attribute
		String footerBrandSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerBrandSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTagEnd Tr
		TagRenderer.writeEndTag(out, "tr");
		// renderTagEnd Tbody
		TagRenderer.writeEndTag(out, "tbody");
		// renderTagEnd Table
		TagRenderer.writeEndTag(out, "table");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerVertMidRightClass  = new StringBuffer();
		// The right side of the footer row uses the same edge-and-corner pattern as the rows
		// above. The outer table ends after this row.
		footerVertMidRightClass.append("urPcSpcVertMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerVertMidRightClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerVertMidRightClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerVertMidRightClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerVertMidRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String footerVertMidRightSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerVertMidRightSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTdBegin Tag
		TagRenderer.writeBeginTag(out, "td");
		// renderClass Attribute
		StringBuffer footerRightClass  = new StringBuffer();
		footerRightClass.append("urPcFtRight");
		if (pDesign == PatternContainerDesign.TRANSPARENT) {
			footerRightClass.append("Trn");
		} else if (pDesign == PatternContainerDesign.PLAIN) {
			footerRightClass.append("Pln");
		} else if (pDesign == PatternContainerDesign.FILL) {
			footerRightClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footerRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		// renderImgBegin Tag
		TagRenderer.writeBeginTag(out, "img");
		// renderWidth Attribute
		TagRenderer.writeAttribute(out, "width", "1", encode);
		// renderSrc Attribute
		String footerRightSrc  = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footerRightSrc, encode);
		TagRenderer.writeTagRightChar(out);
		// renderTagEnd Img
		TagRenderer.writeEndTag(out, "img");
		// renderTagEnd Td
		TagRenderer.writeEndTag(out, "td");
		// renderTagEnd Tr
		TagRenderer.writeEndTag(out, "tr");
		// renderTagEnd Tbody
		TagRenderer.writeEndTag(out, "tbody");
		// renderTagEnd Table
		TagRenderer.writeEndTag(out, "table");
		// renderScriptBegin Tag
		TagRenderer.writeBeginTag(out, "script");
	        // The closing script carries a defer attribute with an empty value. It is written
	        // after the outer table, outside the marker comments' inner markup but still before
	        // the closing marker.
	        TagRenderer.writeAttribute(out, "defer", "", false);
		TagRenderer.writeTagRightChar(out);
		// The script calls the PCCREATE client function with the control id first and then the
		// same collapsed flag that chose display:none for the body above.
		TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCCREATE);
		TagRenderer.writeEventParameter(out, pId, "", true);
		TagRenderer.writeEventParameter(out, pCollapsed, false, false);
		TagRenderer.writeFunctionCallEnd(out);
		// renderTagEnd Script
		TagRenderer.writeEndTag(out, "script");
	}

	/**
	 * Escapes the HTML special characters of a plain text value.
	 */
	private static String encodeText(String value) {
		// A null input returns null rather than an empty string. The title then prints as null
		// through String.valueOf, and the description prints as null through string concatenation.
		if (value == null) {
			return null;
		}
		// The input is escaped in a single pass over five characters. For example, a<b & 'c'
		// becomes a&lt;b &amp; &#39;c&#39;. Text that is already escaped is escaped again, so
		// &amp; turns into &amp;amp;. The buffer starts at the input length and grows as entities
		// are added.
		StringBuffer result = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Only these five characters change. All other characters, including non-ASCII text
			// and line breaks, are copied unchanged.
			switch (c) {
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}

}
