/*
 * Writes the HTML for a pattern-container title: one outer table with a header, a body that
 * renders each content item, and a footer, followed by a deferred script call. The header holds
 * the escaped title, an optional option-menu icon and any extra icon buttons. render casts the
 * control, optionally wraps the output in marker comments, and passes every property to
 * renderPatternContainerTitleFragment. That method does all its writing through the render
 * manager's PrintWriter, in strict document order. Most cells get a CSS class made of a base name
 * plus a suffix chosen from the design, and hold a width-1 image from getSpaceGif.
 */
package com.sap.ur.renderer.op6;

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
 * Renders the PatternContainerTitle control.
 */
public class PatternContainerTitleRenderer extends AbstractRenderer {

    /**
     * The render() method renders all the HTML for this control.
     * 
     * @param element the uncasted Control object
     * @param manager the Render Manager that contains the render context
     */
    public void render(IControl element, IRenderManager manager) {

        // The cast throws ClassCastException if element is not an IPatternContainerTitle. render
        // works only for that control type, while the fragment method below accepts any IControl
        // and checks the type itself before reading handler names.
        IPatternContainerTitle pControl = (IPatternContainerTitle) element;
        
        PrintWriter out = manager.getWriter();
        // The marker name is the simple name of the runtime class, not of the interface. For a
        // class a.b.TitleImpl, lastIndexOf('.') finds the last dot and substring keeps TitleImpl.
        // A class with no package has no dot, so lastIndexOf returns -1, the start becomes 0 and
        // the whole name is kept.
        String name = element.getClass().getName(); 
        name = name.substring(name.lastIndexOf('.') + 1);
        // The flag is read once and reused at both ends, so the opening and closing marker
        // comments are either both written or both skipped around the fragment.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        
        if (markControls) {
            // Written straight to the writer before any markup, so the marker comment comes before
            // the outer table begins.
            out.print("<!--URC:" + name + "-->");
        }
            
        // Every property is read from the control here and passed as a separate argument. Inside
        // the fragment, the control itself is used again only to read the three custom handler
        // names (SKIPCONTAINER, PCRESIZE, PCOPTIONMENU) and to pass it on to the skip fragment.
        renderPatternContainerTitleFragment(manager,
                                    pControl, 
                                    pControl.getId(),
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
        // The closing marker is written after the whole fragment, including its trailing script
        // element, so the marked range covers all output of this control.
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }
    
    /**
     * Renders the PatternContainerTitle fragment.
     * @param manager the Render Manager that contains the render context
     * @param pControl the uncasted Control object
     */
    public void renderPatternContainerTitleFragment(IRenderManager         manager,
                                         IControl                pControl,
                                         String                  pId,
                                         PatternContainerDesign  pDesign,
                                         ICollection             pContent,
                                         String                  pTitle,
                                         boolean                 pHasOptionMenu,
                                         String                  pOptionMenuId,
                                         boolean                 pHasAdditionalButtons,
                                         ICollection             pAdditionalButtons,
                                         boolean                 pCollapsed,
                                         boolean                 pHasContentConnector,
                                         String                  pAccessibilityDescription,
										 Visibility				 pVisibility){


        // pSystem is used at several points. It supplies the getIs508 flag, which adds focus,
        // title and keyboard attributes, and the image source from getSpaceGif that fills nearly
        // every cell.
        final ISystem       pSystem    = manager.getSystemObject();
		// Every write below goes to this single writer in order. Child controls rendered through
		// manager.render are expected to land at the current position, inside whichever cell is
		// open at that moment.
		final PrintWriter   out        = manager.getWriter();
        
		// encode is false for every attribute whose value is a fixed class name, a number or an
		// id. Only the title and alt texts, which contain the caller's accessibility description
		// and translated text, are written with true instead.
		final boolean    encode        = false;
        StringBuffer styleBuffer = new StringBuffer();
        
        // Write table begin tag
        TagRenderer.writeBeginTag(out, "table");
        // From here the outer table's start tag stays open until writeTagRightChar after the
        // handlers and style. Every attribute in between lands on this table: border, id, ct,
        // class, the accessibility attributes, width, onresize and style.
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "cols", "1", encode);
        
		// This buffer collects inline CSS for the outer table. It is written only if something was
		// appended, so a visible control gets no style attribute. The variable is re-created later
		// for the body tbody so that this rule is not repeated there.
		styleBuffer = new StringBuffer();

		// visibility (blank)
		if (pVisibility == Visibility.BLANK) {
			// Only Visibility.BLANK adds a rule, turning the buffer into visibility:hidden;. That
			// CSS hides the table while keeping its layout space. Other visibility values add
			// nothing here.
			final String visibility = "hidden";
			styleBuffer.append("visibility")
				.append(":")
				.append(visibility)
				.append(";");
		}
        
        final String id = pId;
        // The id attribute is omitted when the id is the empty string. The derived ids further
        // down (-hd, -menu, -tbd, -tbl, -bd, -cnt) apply the same rule by comparing the joined
        // value against the bare suffix.
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }
    		
        final String controlName = "PatternContainerTitle";
        // ct always gets the fixed value PatternContainerTitle. This does not depend on the
        // runtime class name that render uses for its marker comment.
        TagRenderer.writeAttribute(out, "ct", controlName, encode);
            
        StringBuffer containerClass = new StringBuffer();
        // Class names are built as a base plus a design suffix: TRANSPARENT appends Trn, PLAIN
        // appends Pln and FILL appends Fll. For example, FILL yields urPcWhlFll. Any other design,
        // including null, matches no branch and the bare base name is written. Nearly every class
        // below repeats this three-way choice, so a new design value needs a branch in each of
        // them.
        containerClass.append("urPcWhl");
                        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            containerClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            containerClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            containerClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", containerClass, encode);
        
        // Only when getIs508 is true does the outer table get tabindex 0, the ti attribute, a
        // title text and a keydown handler. Otherwise none of these four attributes is written.
        if(pSystem.getIs508()) {
            final String tabIndex = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
            final String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            
            StringBuffer  titleText = new StringBuffer();
            List pArguments = new ArrayList();
    		
            // The title text is built in this order: a label text, a space, the accessibility
            // description, ". ", a skip-start text, two spaces and an enter-tab text. With a
            // description of Orders it reads "<label> Orders. <skip text>  <enter text>". A null
            // description is joined as the word null.
            titleText.append(TagRenderer.translate("#SAPUR_PC_CONTROL",
            										pArguments,
            										manager.getRenderContext().getLocale()));
            
            titleText.append(" " + (pAccessibilityDescription) + ". ");
            
            // A fresh empty argument list is made before each translate call. Each key is looked
            // up in the locale of the render context.
            pArguments = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_SKIPSTART",
            										pArguments,
            										manager.getRenderContext().getLocale()));
            
            titleText.append("  ");
            
            pArguments = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_ENTERTAB",
            										pArguments,
            										manager.getRenderContext().getLocale()));    
            
            // This is one of the few attributes written with the encode flag set to true, since
            // the text includes the caller-supplied description.
            TagRenderer.writeAttribute(out, "title", titleText, true);
            
			boolean writeParameter = true;
			// If the control supplies a non-blank SKIPCONTAINER handler name, it is trimmed and
			// written as is, as the start of a double-quoted onkeydown value. Otherwise
			// writeEventBegin starts the handler for the default ClientEvent.SKIPCONTAINER. The
			// instanceof test means any other control type passed to the fragment always takes the
			// default path.
			if ((pControl instanceof IPatternContainerTitle) && (((IPatternContainerTitle) pControl).getSKIPCONTAINER().trim().length() != 0)) {
				out.write(" " + "onkeydown" + "=" + '"' + ((IPatternContainerTitle) pControl).getSKIPCONTAINER().trim());
				// A trimmed handler ending in a semicolon is taken as a complete statement. The
				// quote is closed at once and no arguments follow, so doSkip(); becomes
				// onkeydown="doSkip();". Without the semicolon, "(" opens an argument list and the
				// arguments below are appended, so doSkip becomes onkeydown="doSkip( followed by
				// them.
				writeParameter = (((IPatternContainerTitle) pControl).getSKIPCONTAINER().trim().endsWith(";")) ? false : true;
				if (writeParameter) {
					out.write("(");
				} else {
					out.write('"');
				}
			} else {                		
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
			}
			
			// Both the default event and an opened custom call get two arguments, the control id
			// and the literal event, and writeEventEnd finishes the call. This writeParameter
			// exists only inside the getIs508 block. The variable declared after it is separate
			// and is later reused by the option-menu handlers.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			} 
             
        }
        
        final String width = "100%";
        // The 100% width is written whether or not getIs508 is set. The order of this attribute
        // relative to the accessibility attributes only affects where it appears in the start tag.
        TagRenderer.writeAttribute(out, "width", width, encode);
        
		// This starts as false, unlike the other handlers. Without a custom PCRESIZE name no
		// onresize attribute is written at all, because there is no default event to fall back on.
		// The same variable is reused later by both option-menu handlers, which reset it to true
		// first.
		boolean writeParameter = false;
		if ((pControl instanceof IPatternContainerTitle) && (((IPatternContainerTitle) pControl).getPCRESIZE().trim().length() != 0)) {
			// This uses the same as-is scheme as the keydown handler, but an opened call receives
			// only the control id, with no event argument. For example, fit becomes onresize="fit(
			// followed by the id and writeEventEnd, while fit(); becomes onresize="fit();".
			out.write(" " + "onresize" + "=" + '"' + ((IPatternContainerTitle) pControl).getPCRESIZE().trim());
			writeParameter = (((IPatternContainerTitle) pControl).getPCRESIZE().trim().endsWith(";")) ? false : true;
			if (writeParameter) {
				out.write("(");
			} else {
				out.write('"');
			}
		} 
		
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventEnd(out);
		} 

		// style
		if (styleBuffer.length() != 0) {
			// The style is written last among the outer table's attributes, so a hidden-visibility
			// rule still falls inside the start tag that writeTagRightChar closes next.
			TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
		}

		// This closes the outer table's start tag; everything written after it is table content.
		TagRenderer.writeTagRightChar(out);
        
        // Two header layouts follow, both five columns wide to match the five cells of every body
        // and footer row. With a content connector, the header has two rows. The first holds a
        // spacer cell, a left border cell, a rowspan-2 cell with the nested title table, and two
        // right cells. The second row writes only four cells, because the rowspan cell covers its
        // third column.
        if (pHasContentConnector) {
            TagRenderer.writeBeginTag(out, "tbody");
            // The tbody and the first header tr get no attributes, unlike the body and footer
            // rows, whose tr elements carry a class.
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);                
            
            TagRenderer.writeBeginTag(out, "td");
            // The first column of the connector row is aligned to the top and carries urPcConSpc
            // with the design suffix. Its only content is a spacer image.
            TagRenderer.writeAttribute(out, "valign", "top", encode);
                    
            StringBuffer spacerClass = new StringBuffer();
            spacerClass.append("urPcConSpc");
            
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                spacerClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                spacerClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                spacerClass.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", spacerClass, encode);
            TagRenderer.writeTagRightChar(out);
            
            // Each spacer is an img of width 1 whose src is getSpaceGif. Its start tag is closed
            // and an end tag follows at once, so the image has no content. Every other spacer cell
            // in this method follows the same order.
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String spacerSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spacerSrc, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
                    
            // This is the left vertical border of the first connector row, using the
            // urPcSpcVertLftMid base. The same base is used in the left border column of every
            // later two-part row.
            TagRenderer.writeBeginTag(out, "td");
                
            StringBuffer spacerVertLeftClass = new StringBuffer();
            spacerVertLeftClass.append("urPcSpcVertLftMid");
            
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                spacerVertLeftClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                spacerVertLeftClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                spacerVertLeftClass.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", spacerVertLeftClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String spacerVertLeftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spacerVertLeftSrc, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
                
            TagRenderer.writeBeginTag(out, "td");
            // rowspan 2 lets this cell also fill the third column of the second header row, which
            // is why that row writes only four td elements. Its width of 100% gives it the space
            // left over by the narrow spacer columns.
            TagRenderer.writeAttribute(out, "rowspan", "2", encode);
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
                           
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
                
            // With an id of pc1, the nested header table gets the id pc1-hd. An empty id gives the
            // bare suffix -hd, which the check skips. Only one of the two header layouts runs, so
            // at most one element carries this id.
            final String headerId = pId + "-hd";
            if (!"-hd".equals(headerId)) {
                TagRenderer.writeAttribute(out, "id", headerId, encode);
            }
                
            StringBuffer headerBorderClass = new StringBuffer();
            headerBorderClass.append("urPcHdBdr");
            
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                headerBorderClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                headerBorderClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                headerBorderClass.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", headerBorderClass, encode);
            TagRenderer.writeTagRightChar(out);                
            
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);                
                
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);                
                
            // The nested table's top row has three cells: urPcConOn, then urPcConOff twice. None
            // of these three classes takes a design suffix, unlike most classes in this method.
            TagRenderer.writeBeginTag(out, "td");
            
            final String conOnClass = "urPcConOn";
            TagRenderer.writeAttribute(out, "class", conOnClass, encode);
            
            TagRenderer.writeTagRightChar(out); 
                
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            String conOnSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", conOnSrc, encode);
                
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            
            TagRenderer.writeBeginTag(out, "td");
                
            final String conOffLeftClass = "urPcConOff";
            TagRenderer.writeAttribute(out, "class", conOffLeftClass, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String conOffLeftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", conOffLeftSrc, encode);
                
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
                
            TagRenderer.writeBeginTag(out, "td");
                
            final String conOffRightClass = "urPcConOff";
            TagRenderer.writeAttribute(out, "class", conOffRightClass, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String conOffRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", conOffRightSrc, encode);
                
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
                
            TagRenderer.writeEndTag(out, "tr");
                
            // The second row of the nested table holds the title cell, a fill cell and the icon
            // cell, in that order. It has three cells, the same count as the connector row above
            // it.
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);                
                
            TagRenderer.writeBeginTag(out, "td");
                
            StringBuffer titleCtlClass = new StringBuffer();
            titleCtlClass.append("urPcTitCtl");
            
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                titleCtlClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                titleCtlClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                titleCtlClass.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", titleCtlClass, encode);
            
            final String titleNowrap = "";
            // nowrap is written with an empty value on both the title cell and the fill cell,
            // keeping each on one line.
            TagRenderer.writeAttribute(out, "nowrap", titleNowrap, encode);
            
            TagRenderer.writeTagRightChar(out);
            // The title is escaped and written as the cell text. String.valueOf turns a null title
            // into the text null before escaping, so escapeHtml is never given null from here.
            out.write(escapeHtml(String.valueOf(pTitle)));
            
            TagRenderer.writeEndTag(out, "td");
                
            TagRenderer.writeBeginTag(out, "td");
            
            final String fillNowrap = "";
            TagRenderer.writeAttribute(out, "nowrap", fillNowrap, encode);
                
            StringBuffer titleFillClass = new StringBuffer();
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
            // The fill cell holds only a spacer, between the title text and the icon cell.
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String titleFillSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", titleFillSrc, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            
            // render icon cell
            TagRenderer.writeBeginTag(out, "td");
                    
            StringBuffer iconCellClass = new StringBuffer();
            // The icon cell receives the option-menu icon first and the additional buttons after
            // it. The menu icon therefore always comes before the buttons in output order.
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
            
            // render option menu
            if (pHasOptionMenu) {
                // The menu icon is an img made focusable with tabindex 0 and a ti value of 0. Its
                // start tag stays open across id, mid, src, class, alt and both handlers, until
                // writeTagRightChar below closes it.
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                TagRenderer.writeAttribute(out, "ti", "0", encode);
                
                // With an id of pc1 this gives pc1-menu. The id is skipped when the control id is
                // empty.
                final String menuId = pId + "-menu";
                
                if (!"-menu".equals(menuId)) {
                    TagRenderer.writeAttribute(out, "id", menuId, encode);
                }
                
                final String optionMenuId = pOptionMenuId;
                
                // mid is written only when the option-menu id is not the empty string.
                if (!"".equals(optionMenuId)) {
                    TagRenderer.writeAttribute(out, "mid", optionMenuId, encode);
                }
                                
                final String menuSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", menuSrc, encode);
                
                StringBuffer menuIconClass = new StringBuffer();
                menuIconClass.append("urPcMenuIco");
                
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    menuIconClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    menuIconClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    menuIconClass.append("Fll");
                }
                
                TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
                
                // Without getIs508, the alt text is the menu label plus " <description>. ", and
                // appending the empty string adds nothing. With getIs508, a key-hint text is
                // appended after the description. Both forms pass true for the encode flag.
                if(!pSystem.getIs508()) {
                    
                	StringBuffer menuAlt = new StringBuffer();
                    List pArguments = new ArrayList();
            		
                    menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU",
                    										pArguments,
                    										manager.getRenderContext().getLocale()));
                    
                    menuAlt.append(" " + (pAccessibilityDescription) + ". ");
                    
                    menuAlt.append("");
                    
                    TagRenderer.writeAttribute(out, "alt", menuAlt, true);
                    
                } else {
                	StringBuffer menuAlt = new StringBuffer();
                    List pArguments = new ArrayList();
            		
                    menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU",
                    										pArguments,
                    										manager.getRenderContext().getLocale()));
                    
                    menuAlt.append(" " + (pAccessibilityDescription) + ". ");
                    
                    pArguments = new ArrayList();
                    menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY",
                    										pArguments,
                    										manager.getRenderContext().getLocale()));
                    
                    TagRenderer.writeAttribute(out, "alt", menuAlt, true);
                }
               
				// writeParameter is reset to true so the value left by the onresize block does not
				// carry over. Both onclick and onkeydown on the menu icon use the same
				// getPCOPTIONMENU name, or the same default ClientEvent.PCOPTIONMENU, each with
				// the id and event arguments. For example, openMenu becomes onclick="openMenu( and
				// onkeydown="openMenu(, each followed by those two arguments.
				writeParameter = true;
				if ((pControl instanceof IPatternContainerTitle) && (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().length() != 0)) {
					out.write(" " + "onclick" + "=" + '"' + ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim());
					writeParameter = (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().endsWith(";")) ? false : true;
					if (writeParameter) {
						out.write("(");
					} else {
						out.write('"');
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
				}
				if (writeParameter) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				// The reset keeps the keydown block independent of what the click block set. Both
				// read the same handler name, so both get the same semicolon decision.
				writeParameter = true;
				if ((pControl instanceof IPatternContainerTitle) && (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().length() != 0)) {
					out.write(" " + "onkeydown" + "=" + '"' + ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim());
					writeParameter = (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().endsWith(";")) ? false : true;
					if (writeParameter) {
						out.write("(");
					} else {
						out.write('"');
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
            } // render option menu
            
            // render additional buttons
            if (pHasAdditionalButtons) {
                // Each entry of the button collection is cast to IPatternContainerIconButton, so
                // an entry of another type throws ClassCastException. Null entries are skipped,
                // and each button is handed to manager.render while the icon cell is still open.
                // An empty collection renders nothing.
                ListIterator iter = pAdditionalButtons.getListIterator();
                
                while (iter.hasNext()) {
                    IPatternContainerIconButton pAdditionalButton = 
                    	(IPatternContainerIconButton) iter.next();
                    
                    if (pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }  
                }
            } // render additional buttons
            
            // When neither a menu nor buttons were asked for, writeSpace is written into the icon
            // cell. This fallback exists only in the connector layout; the other layout leaves
            // that cell without it.
            if (!pHasAdditionalButtons && !pHasOptionMenu) {
                TagRenderer.writeSpace(out);
            }
                
                
            // The tags close in reverse order of opening: the icon cell, the row, the nested tbody
            // and table, and finally the rowspan-2 cell that holds them.
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            
            // This is the right vertical border of the first connector row, mirroring the left
            // border cell with the urPcSpcVertMidRght base.
            TagRenderer.writeBeginTag(out, "td");
                
            StringBuffer vertMidRightClass = new StringBuffer();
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
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String vertMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertMidSrc, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            
            TagRenderer.writeBeginTag(out, "td");
            // The last column of the first connector row mirrors urPcConSpc. The Rght part comes
            // before the design suffix, so PLAIN gives urPcConSpcRghtPln.
            TagRenderer.writeAttribute(out, "valign", "top", encode);
                
            StringBuffer conSpcRightClass = new StringBuffer();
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
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String conSpcRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", conSpcRightSrc, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
                
            // This ends the first connector row. The next row starts with the notch cell and skips
            // the third column, which the rowspan cell already covers.
            TagRenderer.writeEndTag(out, "tr");
                
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);                
                
            // The notch cell opens the second connector row and sits below urPcConSpc in the first
            // column.
            TagRenderer.writeBeginTag(out, "td");
                
            StringBuffer notchClass = new StringBuffer();
            notchClass.append("urPcTitleHdNotch");
            
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                notchClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                notchClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                notchClass.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", notchClass, encode);
	                        
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String notchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", notchSrc, encode);
                
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            
            // The left border repeats in the second column, so the vertical border runs through
            // both header rows.
            TagRenderer.writeBeginTag(out, "td");
                
            StringBuffer vertLeftClass = new StringBuffer();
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
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String vertLeftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertLeftSrc, encode);
                           
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
                              
            // This fourth cell of the second row continues the right border below the
            // urPcSpcVertMidRght cell of the first row.
            TagRenderer.writeBeginTag(out, "td");
                
            StringBuffer vertMidRightClass2 = new StringBuffer();
            vertMidRightClass2.append("urPcSpcVertMidRght");
            
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                vertMidRightClass2.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                vertMidRightClass2.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                vertMidRightClass2.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", vertMidRightClass2, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String  vertMidRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertMidRightSrc, encode);
                
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
                           
            // The urPcHdRight cell finishes the second header row in the fifth column, below
            // urPcConSpcRght.
            TagRenderer.writeBeginTag(out, "td");
                    
            StringBuffer hdRightClass = new StringBuffer();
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
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String  hdRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", hdRightSrc, encode);
                
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
                
            TagRenderer.writeEndTag(out, "tr");
            // Only the header tbody closes here. The outer table stays open for the body and
            // footer sections that follow.
            TagRenderer.writeEndTag(out, "tbody");
                
        } else {
            
            // This single-row header is used when there is no content connector. It has the same
            // notch, left border and nested title table, but no connector cells and no rowspan, so
            // all five columns appear in one row.
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);                
            
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);                
            
            //   <td class="urPcTitleHdNotch"> tag
            TagRenderer.writeBeginTag(out, "td");

            StringBuffer notchClass = new StringBuffer();
            notchClass.append("urPcTitleHdNotch");
            
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                notchClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                notchClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                notchClass.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", notchClass, encode);
                       
            TagRenderer.writeTagRightChar(out); 
    		TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String notchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", notchSrc, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            
            // <td class="urPcSpcVertLftMid"> tag
            TagRenderer.writeBeginTag(out, "td");
        
            StringBuffer vertLeftClass = new StringBuffer();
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
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String vertLeftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertLeftSrc, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            
            //  <td valign="top" width="100%">
            TagRenderer.writeBeginTag(out, "td");
            // Unlike the connector layout, this title-holding cell has no rowspan. It carries only
            // valign top and width 100%.
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            
            TagRenderer.writeTagRightChar(out); 
            
            TagRenderer.writeBeginTag(out, "table");
            
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            // This is the same -hd id as in the connector layout, so client code finds the header
            // table under one id in either layout.
            final String headerId = pId + "-hd";
            if (!"-hd".equals(headerId)) {
                TagRenderer.writeAttribute(out, "id", headerId, encode);
            
            }
            
            // <table class="urPcHdBdr">
            StringBuffer headerBorderClass = new StringBuffer();
            headerBorderClass.append("urPcHdBdr");
            
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                headerBorderClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                headerBorderClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                headerBorderClass.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", headerBorderClass, encode);
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "td");
            // class="urPcTitCtl"
            StringBuffer titleCtlClass = new StringBuffer();
            titleCtlClass.append("urPcTitCtl");
            
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                titleCtlClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                titleCtlClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                titleCtlClass.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", titleCtlClass, encode);           
                        
            // nowrap=""
            final String titleNowrap = "";
            TagRenderer.writeAttribute(out, "nowrap", titleNowrap, encode);
            
            //  write title
            TagRenderer.writeTagRightChar(out);
            // The title is escaped the same way as in the connector layout, so both layouts render
            // a title like A<B as A&lt;B.
            out.write(escapeHtml(String.valueOf(pTitle)));
                        
            TagRenderer.writeEndTag(out, "td");
            
            //   <td  class="urPcTitCtlFill" nowrap="">
            TagRenderer.writeBeginTag(out, "td");
            
            final String fillNowrap = "";
            TagRenderer.writeAttribute(out, "nowrap", fillNowrap, encode);
                
            StringBuffer titleFillClass = new StringBuffer();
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
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String titleFillSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", titleFillSrc, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
           
            // render icon cell
            TagRenderer.writeBeginTag(out, "td");
            
            StringBuffer iconCellClass = new StringBuffer();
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
            
            // render option menu
            if (pHasOptionMenu) {
                // The menu icon markup here repeats the connector layout's version attribute for
                // attribute. A change to one copy needs the same change in the other.
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                TagRenderer.writeAttribute(out, "ti", "0", encode);
                
                final String menuId = pId + "-menu";
                
                if (!"-menu".equals(menuId)) {
                    TagRenderer.writeAttribute(out, "id", menuId, encode);
                }
                
                final String optionMenuId = pOptionMenuId;
                
                if (!"".equals(optionMenuId)) {
                    TagRenderer.writeAttribute(out, "mid", optionMenuId, encode);
                }
                
                final String menuSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", menuSrc, encode);
                
                StringBuffer menuIconClass = new StringBuffer();
                menuIconClass.append("urPcMenuIco");
                
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    menuIconClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    menuIconClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    menuIconClass.append("Fll");
                }
                
                TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
                
                if(!pSystem.getIs508()) {
                    
                	StringBuffer menuAlt = new StringBuffer();
                    List pArguments = new ArrayList();
            		
                    menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU",
                    										pArguments,
                    										manager.getRenderContext().getLocale()));
                                                         
                    menuAlt.append(" " + (pAccessibilityDescription) + ". ");
                    
                    menuAlt.append("");
                    TagRenderer.writeAttribute(out, "alt", menuAlt, true);
                    
                } else {
                	StringBuffer menuAlt = new StringBuffer();
                    List pArguments = new ArrayList();
            		
                    menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU",
                    										pArguments,
                    										manager.getRenderContext().getLocale()));
                    menuAlt.append(" " + (pAccessibilityDescription) + ". ");
                    
                    pArguments = new ArrayList();
                    menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY",
                    										pArguments,
                    										manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "alt", menuAlt, true);
                }                
               
				// The handlers follow the same reset-then-decide order as in the connector layout,
				// for both onclick and onkeydown.
				writeParameter = true;
				if ((pControl instanceof IPatternContainerTitle) && (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().length() != 0)) {
					out.write(" " + "onclick" + "=" + '"' + ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim());
					writeParameter = (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().endsWith(";")) ? false : true;
					if (writeParameter) {
						out.write("(");
					} else {
						out.write('"');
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
				if ((pControl instanceof IPatternContainerTitle) && (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().length() != 0)) {
					out.write(" " + "onkeydown" + "=" + '"' + ((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim());
					writeParameter = (((IPatternContainerTitle) pControl).getPCOPTIONMENU().trim().endsWith(";")) ? false : true;
					if (writeParameter) {
						out.write("(");
					} else {
						out.write('"');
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
            } // render option menu
            
            // render additional buttons
            if (pHasAdditionalButtons) {
                // The buttons are rendered the same way as in the connector layout. This layout
                // has no writeSpace fallback after them.
                ListIterator iter = pAdditionalButtons.getListIterator();
                
                while (iter.hasNext()) {
                	IPatternContainerIconButton pAdditionalButton = 
                        (IPatternContainerIconButton) iter.next();
                    
                    if (pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }    
                }
            } // render additional buttons
            

            // This closes the icon cell, the nested row, tbody and table, and then the cell that
            // holds them.
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            
            //   <td class="urPcSpcHorMidRght"> tag
            TagRenderer.writeBeginTag(out, "td");
            
            StringBuffer horMidRghtClass = new StringBuffer();
            // In this single row the fourth column uses urPcSpcHorMidRght, whereas the connector
            // layout uses urPcSpcVertMidRght in that column.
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
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String horMidRghtSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horMidRghtSrc, encode);
            
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            
            //   <td class="urPcHdRight"> tag
                
            TagRenderer.writeBeginTag(out, "td");
            
            StringBuffer hdRightClass = new StringBuffer();
            
            // urPcHdRight ends the single header row in the fifth column, as in the connector
            // layout's second row.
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
            TagRenderer.writeBeginTag(out, "img");
            
            TagRenderer.writeAttribute(out, "width", "1", encode);
            
            final String  hdRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", hdRightSrc, encode);
                
            TagRenderer.writeTagRightChar(out); 
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            
            
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
                       
        }
        
        // The body tbody carries the id with the -tbd suffix and, when collapsed, the style
        // display:none. This hides the whole content area while the header stays visible. Its
        // start tag remains open until the id and style are written.
        TagRenderer.writeBeginTag(out, "tbody");
        
		// The style buffer is re-created so that the outer table's hidden-visibility rule is not
		// copied onto the body.
		styleBuffer = new StringBuffer();
		final String bodyId = pId + "-tbd";
		if (!"-tbd".equals(bodyId)) {
			TagRenderer.writeAttribute(out, "id", bodyId, encode);
		}

		// display
		if (pCollapsed) {
			// With pCollapsed set to true, the buffer becomes display:none; and a style attribute
			// is written. With false, the buffer stays empty and no style attribute appears.
			final String display = "none";
			styleBuffer.append("display").append(":")
					.append(display).append(";");
		}
		// style
		if (styleBuffer.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleBuffer.toString(),
					encode);
		}
		TagRenderer.writeTagRightChar(out);
        
        // The first body row is a horizontal border line of five cells. Unlike the first header
        // row, its tr carries a class, urPcSpcRowHdCont with the design suffix.
        TagRenderer.writeBeginTag(out, "tr");
            
        StringBuffer  rowHdClass = new StringBuffer();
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
            
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer  horLftClass = new StringBuffer();
        // From left to right the five cells use HorLft, HorLftMid, HorMid, HorMidRght and HorRght.
        // The footer's first row repeats the same five bases.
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
        TagRenderer.writeBeginTag(out, "img");
            
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String horLftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horLftSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
            // <td class="urPcSpcHorLftMid"> tag
        TagRenderer.writeBeginTag(out, "td");
            
        StringBuffer  horLftMidClass = new StringBuffer();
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
        TagRenderer.writeBeginTag(out, "img");
            
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String horLftMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horLftMidSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
            // <td class="urPcSpcHorMid"> tag
        TagRenderer.writeBeginTag(out, "td");      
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
        TagRenderer.writeBeginTag(out, "img");
            
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String horMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horMidSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
            // <td class="urPcSpcHorMidRght"> tag
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer  horMidRightClass = new StringBuffer();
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
        TagRenderer.writeBeginTag(out, "img");
            
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String horMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horMidRightSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
       
                            
            //   <td class="urPcSpcHorRght"> tag
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer horRightClass = new StringBuffer();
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
        TagRenderer.writeBeginTag(out, "img");
        
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String horRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horRightSrc, encode);
        
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeEndTag(out, "tr");
            
        // The second body row holds the notch, the left border, the content cell and two
        // right-hand cells, again five columns.
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer notchBodyClass = new StringBuffer();
        notchBodyClass.append("urPcBdyNotch");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            notchBodyClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            notchBodyClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            notchBodyClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", notchBodyClass, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
                
        final String notchBodySrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", notchBodySrc, encode);
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
                
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer bodyVertLeftClass = new StringBuffer();
        bodyVertLeftClass.append("urPcSpcVertLftMid");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            bodyVertLeftClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            bodyVertLeftClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            bodyVertLeftClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", bodyVertLeftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
                
        final String bodyVertLeftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bodyVertLeftSrc, encode);
        
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
                
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);
           
        // With an id of pc1, the content cell gets pc1-tbl and the two divs inside it get pc1-bd
        // and pc1-cnt. Each id is skipped when the control id is empty.
        final String tblId = pId + "-tbl";
        if (!"-tbl".equals(tblId)) {
			TagRenderer.writeAttribute(out, "id", tblId, encode);
		}
		// selectedtab is always written as 0; nothing in this method changes it.
		final String selectedTab = "0";
		TagRenderer.writeAttribute(out, "selectedtab", selectedTab,
				encode);
        
        // The body class holds two names separated by a space; for example, FILL gives urPcBodyFll
        // urPcBodyBdrFll. For any other design nothing is appended, so an empty buffer is passed
        // as the class value.
        StringBuffer bodyClass = new StringBuffer();
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            bodyClass.append("urPcBodyTrn")
            		 .append(" ")
            		 .append("urPcBodyBdrTrn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            bodyClass.append("urPcBodyPln")
            		 .append(" ")
            		 .append("urPcBodyBdrPln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            bodyClass.append("urPcBodyFll")
            		 .append(" ")
            		 .append("urPcBodyBdrFll");
        }
       
        TagRenderer.writeAttribute(out, "class", bodyClass, encode);
       
        // <div class="urPcCtntBdy" id="pc-bd">
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "div");
        
        final String bdId = pId + "-bd";
        if (!"-bd".equals(bdId)) {
			TagRenderer.writeAttribute(out, "id", bdId, encode);
		}
		// Neither this div's class nor the inner div's class takes a design suffix.
		final String bdClass = "urPcCtntBdy";
        TagRenderer.writeAttribute(out, "class", bdClass, encode);
        
        // <div class="urPcTbsDspSel" id="pc-cnt">
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "div");
        final String cntId = pId + "-cnt"; 
        if (!"-cnt".equals(cntId)) {
			TagRenderer.writeAttribute(out, "id", cntId, encode);
		}
        
        final String cntClass = "urPcTbsDspSel";
        TagRenderer.writeAttribute(out, "class", cntClass, encode);
        TagRenderer.writeTagRightChar(out);
        
        // render content
        ListIterator iter = pContent.getListIterator();
        
        // Content items are rendered inside the inner div, each cast to
        // IPatternContainerContentItem, so an entry of another type throws ClassCastException.
        // Null entries are skipped, and an empty collection leaves the div with no content.
        while (iter.hasNext()) {
            IPatternContainerContentItem pItem = 
                (IPatternContainerContentItem) iter.next();
            
            if (pItem != null) {
                manager.render(pItem);
            }
        }
        
        TagRenderer.writeEndTag(out, "div");
        TagRenderer.writeEndTag(out, "div");
        // With getIs508, UrBaseRenderer writes a skip-to-start fragment with the prefix PC and the
        // same description. It comes after both divs close but before the content cell closes, so
        // it follows every content item in the output.
        if(pSystem.getIs508()) {
               UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
               pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, 
               				pControl,
                       		pId,
                       		"PC",
                       		pAccessibilityDescription);
        }       
        
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeBeginTag(out, "td");
        
        // The right border of the body row uses urPcSpcVertMidRght, the same base as the header's
        // right border column.
        StringBuffer bodyVertMidRightClass = new StringBuffer();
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
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String bodyVertMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bodyVertMidRightSrc, encode);
        
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        
        TagRenderer.writeEndTag(out, "td");   
               
        //  <td class="urPcBdyRight">
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer bodyRightClass = new StringBuffer();
        // urPcBdyRight closes the second body row in the fifth column.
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
            
        TagRenderer.writeBeginTag(out, "img");
        
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String bodyRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bodyRightSrc, encode);
        
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeEndTag(out, "tr");
        // This ends the body section, the only tbody that takes the collapsed style.
        TagRenderer.writeEndTag(out, "tbody");
        
        // footer starts here             
        TagRenderer.writeBeginTag(out, "tbody");
        // The footer tbody has no id and no style, so collapsing hides only the body section and
        // leaves the footer shown.
        TagRenderer.writeTagRightChar(out);            
        
        TagRenderer.writeBeginTag(out, "tr");
        
        // The first footer row uses urPcSpcRowContFt on its tr and the same five horizontal border
        // bases as the first body row.
        StringBuffer ftRowClass = new StringBuffer();
        ftRowClass.append("urPcSpcRowContFt");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            ftRowClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            ftRowClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            ftRowClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", ftRowClass, encode);
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer ftHorLLftClass = new StringBuffer();
        ftHorLLftClass.append("urPcSpcHorLft");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            ftHorLLftClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            ftHorLLftClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            ftHorLLftClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", ftHorLLftClass, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String ftHorLftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorLftSrc, encode);
        
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeBeginTag(out, "td");
       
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
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);

        final String ftHorLftMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorLftMidSrc, encode);
        
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeBeginTag(out, "td");
        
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
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String ftHorMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorMidSrc, encode);
        
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer ftHorMidRightClass = new StringBuffer();
        ftHorMidRightClass.append("urPcSpcHorMidRght");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            ftHorMidRightClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            ftHorMidRightClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            ftHorMidRightClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", ftHorMidRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String ftHorMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorMidRightSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer ftHorRightClass = new StringBuffer();
        ftHorRightClass.append("urPcSpcHorRght");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            ftHorRightClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            ftHorRightClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            ftHorRightClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", ftHorRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String ftHorRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorRightSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeEndTag(out, "tr");
            
        TagRenderer.writeBeginTag(out, "tr");
        
        // The second footer row, class urPcFt, mirrors the second body row. It has a notch, a left
        // border, a middle cell holding its own table, and two right-hand cells.
        StringBuffer ftClass = new StringBuffer();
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
            
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer ftNotchClass = new StringBuffer();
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
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String ftNotchSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftNotchSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
            // <td class="urPcSpcVertLftMid">
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer ftVertLeftClass = new StringBuffer();
        ftVertLeftClass.append("urPcSpcVertLftMid");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            ftVertLeftClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            ftVertLeftClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            ftVertLeftClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", ftVertLeftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String ftVertLeftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftVertLeftSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        // The middle footer cell has no attributes. Its nested table is 100% wide and holds one
        // background cell and one brand cell.
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
            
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
        
        StringBuffer ftBgClass = new StringBuffer();
        ftBgClass.append("urPcFtBgC");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            ftBgClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            ftBgClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            ftBgClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", ftBgClass, encode);  
        TagRenderer.writeTagRightChar(out);
            
        // The background cell's image gets no width attribute, unlike every other spacer in this
        // method.
        TagRenderer.writeBeginTag(out, "img");
        
        final String ftBgSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftBgSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeBeginTag(out, "td");
        
        // Here the width of 1 is set on the td rather than on the img. The img carries the
        // urPcFtBrand class with the design suffix instead.
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        
        StringBuffer ftBrandClass = new StringBuffer();
        ftBrandClass.append("urPcFtBrand");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            ftBrandClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            ftBrandClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            ftBrandClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", ftBrandClass, encode);
        
        final String ftBrandSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftBrandSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
            
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer ftVertMidRightClass = new StringBuffer();
        ftVertMidRightClass.append("urPcSpcVertMidRght");
        
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            ftVertMidRightClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            ftVertMidRightClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            ftVertMidRightClass.append("Fll");
        }
        
        TagRenderer.writeAttribute(out, "class", ftVertMidRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        
        final String ftVertMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftVertMidRightSrc, encode);
            
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeBeginTag(out, "td");
        
        StringBuffer ftRightClass = new StringBuffer();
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
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);

        final String ftRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftRightSrc, encode);
        
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
            
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        // This closes the outer table, after all three tbody sections, header, body and footer,
        // have been closed.
        TagRenderer.writeEndTag(out, "table");
        // closing footer tags
        
        // <script defer="">
        // declare function call
        TagRenderer.writeBeginTag(out, "script");
        TagRenderer.writeAttribute(out, "defer", "", encode);
        TagRenderer.writeTagRightChar(out);
        
        // The call uses ClientEvent.PCCREATE and passes the control id as its first argument.
        TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCCREATE);
        
        TagRenderer.writeEventParameter(out, pId, "", true);
        // The same pCollapsed that chose display:none for the body is passed as the second
        // argument.
        TagRenderer.writeEventParameter(out, pCollapsed, false, false);
        
        TagRenderer.writeFunctionCallEnd(out);
        TagRenderer.writeEndTag(out, "script");
    
    } // renderPatternContainerTitleFragment

    /**
     * This escapes the five characters that are special in HTML text and quoted attributes. It
     * makes one pass over the input, so the '&' of an inserted entity is never escaped a second
     * time. For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. A null argument throws
     * NullPointerException, but the callers pass String.valueOf results, so it never receives one.
     */
    private static String escapeHtml(String text) {
        // The initial capacity is the input length, and the buffer grows as entities are added.
        // For example, a&b of length 3 becomes a&amp;b of length 7.
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each character is checked once. Only the five listed characters change, and every
            // other character, including non-ASCII text, is copied unchanged.
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                default: result.append(c);
            }
        }
        // An empty input skips the loop and returns an empty string.
        return result.toString();
    }
        
} // PatternContainerTitleRenderer
