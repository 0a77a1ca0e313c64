/*
 * Writes the HTML for a pattern container sequence to the render manager's PrintWriter. render()
 * reads the control's properties and passes them to renderPatternContainerSequenceFragment, which
 * builds an outer table with a header, a collapsible body and a footer. The header's step row
 * comes from renderPatternContainerSequenceControlFragment, which calls the title, previous, item
 * and next fragments in that order so their cells form one table row. The fragments share no
 * fields: each one derives the visible page of items from the selected index and the page size by
 * integer division, and builds element ids from the control id plus fixed suffixes. Non-empty
 * handler strings on the control replace the default client events.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPaginator;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.controls.IPatternContainerIconButton;
import com.sap.ur.controls.IPatternContainerSequence;
import com.sap.ur.controls.IPatternContainerSequenceItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.PatternContainerSequenceItemDesign;
import com.sap.ur.enumerations.PatternContainerSequenceStatus;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renderer of the <code>PatternContainerSequence</code> control.
 */
public class PatternContainerSequenceRenderer extends AbstractRenderer {

    /**
     * Declares no fields of its own. The fragment methods below work only on their arguments and
     * on the writer and system object they take from the manager.
     */
    public PatternContainerSequenceRenderer() {
        super();
    }

    /**
     * Entry point for this control. When the render context enables control marking, it wraps the
     * markup from renderPatternContainerSequenceFragment in a pair of marker comments; otherwise
     * it writes the fragment alone.
     */
    public void render(IControl element, IRenderManager manager) 
    {
        // The cast comes before any output. A control of another type therefore fails with
        // ClassCastException and nothing is written for it.
        IPatternContainerSequence pControl = (IPatternContainerSequence) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Keeps only the simple class name for the marker comment. For a class named
        // a.b.SequenceImpl, lastIndexOf finds the last dot and the substring is SequenceImpl. A
        // class without a package gives -1, so the whole name is kept.
        name = name.substring(name.lastIndexOf('.') + 1);
        // The flag is read once into a local and reused for the closing marker, so the opening and
        // closing comments depend on the same value and are written as a pair.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }
        // Several neighbouring parameters share a type: the booleans, the String values and the
        // two ICollection values. A swapped argument still compiles, so keep this list in the
        // exact parameter order of the fragment.
        renderPatternContainerSequenceFragment(
		manager, 
		pControl, 
		pControl.getId(), 
		pControl.getDesign(), 
		pControl.getTitleItem(), 
		pControl.getHasTitle(), 
		pControl.getHasTitleContent(), 
		pControl.getTitleSelected(), 
		pControl.getItems(), 
		pControl.getPaginator(), 
		pControl.getHasOptionMenu(), 
		pControl.getOptionMenuId(), 
		pControl.getHasAdditionalButtons(), 
		pControl.getAdditionalButtons(), 
		pControl.getCollapsed(), 
		pControl.getMaxVisibleItems(), 
		pControl.getSelectedIndex(), 
		pControl.getScrollableItems(), 
		pControl.getHasContentConnector(), 
		pControl.getAccessibilityDescription(), 
		pControl.getVisibility()
	);
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Writes the whole control. The outer table's first tbody is the header, in one of two layouts
     * chosen by pHasContentConnector; a body tbody with the item contents, which pCollapsed can
     * hide, follows; then a footer tbody and a deferred script. pItems must be non-null and
     * pMaxVisibleItems non-zero, because both are used on every path. pTitleItem is dereferenced
     * whenever pHasTitle is set.
     */
    public void renderPatternContainerSequenceFragment(
	IRenderManager manager, 
	IControl pControl, 
	String pId, 
	PatternContainerDesign pDesign, 
	IPatternContainerSequenceItem pTitleItem, 
	boolean pHasTitle, 
	boolean pHasTitleContent, 
	boolean pTitleSelected, 
	ICollection pItems, 
	IPaginator pPaginator, 
	boolean pHasOptionMenu, 
	String pOptionMenuId, 
	boolean pHasAdditionalButtons, 
	ICollection pAdditionalButtons, 
	boolean pCollapsed, 
	int pMaxVisibleItems, 
	int pSelectedIndex, 
	boolean pScrollableItems, 
	boolean pHasContentConnector, 
	String pAccessibilityDescription, 
	Visibility pVisibility)
    {
        // The system object supplies the spacer image URL for every filler img. It also supplies
        // the getIs508 flag that switches the extra focus and title attributes on.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // Collects inline CSS for the element being written. It is replaced by a new buffer before
        // each element that can carry a style, so declarations from one element do not carry over
        // to the next.
        StringBuffer styleBuffer = new StringBuffer();
        // Every writeAttribute call in this method passes this false value as its encode flag. The
        // custom handler strings do not go through writeAttribute at all; they are written with
        // out.write.
        boolean encode = false;
        
        // render control
        TagRenderer.writeBeginTag(out, "table");

        // Fixed attributes of the outer table come before the state-dependent ones. The start tag
        // stays open until writeTagRightChar below, so every attribute of this table must be
        // written before that call.
        TagRenderer.writeAttribute(out, "border", "0", encode);

        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

        TagRenderer.writeAttribute(out, "cols", "1", encode);

        styleBuffer = new StringBuffer();
        // Only Visibility.BLANK produces a style: visibility:hidden hides the table while keeping
        // its space. Any other value leaves the buffer empty, and then no style attribute is
        // written at the end of the tag.
        if (pVisibility == Visibility.BLANK) {
            String hiddenValue = "hidden";
            styleBuffer.append("visibility:").append(hiddenValue).append(";");
        }

        {
            String id = pId;
            // The id is written only for a non-empty control id. The derived ids further down
            // apply the same test to the suffixed string.
            if (!"".equals(id)) {
                TagRenderer.writeAttribute(out, "id", id, encode);
            }
        }

        {
            // The ct attribute names the control type on the root element. The value is fixed and
            // does not depend on the control's class.
            String ct = "PatternContainerSequence";
            TagRenderer.writeAttribute(out, "ct", ct, encode);
        }

        {
            // String.valueOf turns the flag into "true" or "false". The same flag hides the body
            // tbody further down, so this attribute and that style come from one value.
            String collapsedValue = String.valueOf(pCollapsed);
            TagRenderer.writeAttribute(out, "collapsed", collapsedValue, encode);
        }

        {
            // Builds a class name from a base name plus a design suffix: TRANSPARENT adds Trn,
            // PLAIN adds Pln and FILL adds Fll. Any other value, null included, leaves the bare
            // base. For FILL this writes urPcWhlFll. The same three-way suffix rule is repeated
            // for many header, body and footer cells below.
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcWhl");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }

        {
            String width = "100%";
            TagRenderer.writeAttribute(out, "width", width, encode);
        }

        // When getIs508() is true, the outer table gets a keydown handler. A non-empty
        // SKIPCONTAINER string on the control is written raw after onkeydown=". Otherwise
        // writeEventBegin starts the default ClientEvent.SKIPCONTAINER call. The id and event
        // arguments then follow, unless the custom text ends in ';'.
        if (pSystem.getIs508()) {
			boolean writeSkipKey = true;
			// The instanceof test guards the cast, because this fragment takes a plain IControl.
			// The getter is called again for each use, so it must return the same text each time.
			// A null return would throw NullPointerException at trim().
			if (pControl instanceof IPatternContainerSequence
					&& ((IPatternContainerSequence) pControl)
							.getSKIPCONTAINER().trim().length() != 0) {
				out.write(" onkeydown=\""
						+ ((IPatternContainerSequence) pControl)
								.getSKIPCONTAINER().trim());
				// A custom handler ending in ';' counts as a complete statement: the attribute
				// quote is closed at once and no arguments follow. Without the ';' an opening
				// parenthesis is written, and the shared code below completes the call. For
				// example, doSkip becomes onkeydown="doSkip( followed by the id, the event and the
				// closing text from writeEventEnd.
				writeSkipKey = !((IPatternContainerSequence) pControl)
						.getSKIPCONTAINER().trim().endsWith(";");
				if (writeSkipKey)
					out.write("(");
				else
					out.write("\"");
			} else
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
			// True both for the default event and for a custom handler without a trailing ';'.
			// Both therefore get the same argument list: the control id, then the word event.
			if (writeSkipKey) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

		}
        
		// Resize has no default event, unlike the keydown handler above. writeResize starts false,
		// so only a non-empty PCSEQRESIZE string produces an onresize attribute. Its argument list
		// holds just the control id.
		boolean writeResize = false;
		if (pControl instanceof IPatternContainerSequence
				&& ((IPatternContainerSequence) pControl)
						.getPCSEQRESIZE().trim().length() != 0) {
			out.write(" onresize=\""
					+ ((IPatternContainerSequence) pControl)
							.getPCSEQRESIZE().trim());
			writeResize = !((IPatternContainerSequence) pControl)
					.getPCSEQRESIZE().trim().endsWith(";");
			if (writeResize)
				out.write("(");
			else
				out.write("\"");
		}
		if (writeResize) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventEnd(out);
		}

        // The style attribute is the last attribute of the table's start tag. With an empty
        // buffer, which is the case for any visibility other than BLANK, no style attribute is
        // written.
        if (styleBuffer.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
        }
        // Closes the outer table's start tag. The header tbody that follows depends on the
        // connector flag.
        TagRenderer.writeTagRightChar(out);

        // Connector layout. The header row has five cells: a urPcConSpc spacer, a left vertical
        // edge, the header cell spanning two rows, a right vertical edge and a urPcConSpcRght
        // spacer. The inner sequence table here holds two rows: the connector row built in this
        // branch, and the step row from renderPatternContainerSequenceControlFragment.
        if (pHasContentConnector) {
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            // Top alignment pins the spacer image to the top of this cell while the header cell
            // next to it spans two rows.
            TagRenderer.writeAttribute(out, "valign", "top", encode);

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcConSpc");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            // Each filler cell in this method holds a one-pixel-wide image whose source is the
            // system spacer image, so the cell is not empty.
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String connectorSpaceSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", connectorSpaceSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcSpcVertLftMid");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String leftVertSpaceSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", leftVertSpaceSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            // rowspan 2 lets this cell also cover the second header row, which is written after
            // this row closes. That second row therefore has only four cells of its own.
            TagRenderer.writeAttribute(out, "rowspan", "2", encode);

            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "table");

            TagRenderer.writeAttribute(out, "border", "0", encode);

            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            {
                // Derived-id pattern: pId plus a suffix equals the bare suffix only when pId is
                // empty, so an empty control id suppresses this id. A null pId still produces the
                // text null-hd through string concatenation.
                String headerId = pId + "-hd";
                if (!"-hd".equals(headerId)) {
                    TagRenderer.writeAttribute(out, "id", headerId, encode);
                }
            }

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcHdBdr");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            {
                // The sequence cell takes the full remaining width. The empty nowrap attribute
                // keeps its contents from wrapping.
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcSeqCtl");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }

            {
                String noWrapValue = "";
                TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);
            }
            TagRenderer.writeTagRightChar(out);

            // This div wraps the sequence table. It carries the skip-start attributes used when
            // getIs508() is true, and the optional enter handler.
            TagRenderer.writeBeginTag(out, "div");

            {
                String scrollDivClass = "urPcSeqScrollDIV";
                TagRenderer.writeAttribute(out, "class", scrollDivClass, encode);

            }

            // When getIs508() is true, the div becomes a focus stop: it gets id -skipstart,
            // tabindex 0, ti 0, and a title translated from #SAPUR_PCSEQ_LIST.
            if (pSystem.getIs508()) {

                {
                    String skipStartId = pId + "-skipstart";
                    if (!"-skipstart".equals(skipStartId)) {
                        TagRenderer.writeAttribute(out, "id", skipStartId, encode);
                    }
                }

                {
                    String skipTabIndex = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", skipTabIndex, encode);
                }

                {
                    String skipTi = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", skipTi, encode);
                }

                {
                    // The parameters are passed to translate in this order: the accessibility
                    // description, the item count as a string, and the key #SAPUR_SKIPSTART
                    // itself.
                    StringBuffer skipTitleBuffer = new StringBuffer();
                    List paramList = new ArrayList();
                    paramList.add(pAccessibilityDescription);
                    paramList.add(pItems.getLength() + "");
                    paramList.add("#SAPUR_SKIPSTART");
                    skipTitleBuffer.append(TagRenderer.translate(
                        "#SAPUR_PCSEQ_LIST",
                        paramList,
                        manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", skipTitleBuffer, encode);
                }
            }

            // The enter handler has no default. Only a non-empty PCSEQENTER string adds an
            // onkeydown attribute to the div, with the id and event arguments unless the text ends
            // in ';'.
            boolean writeEnter = false;
		if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence) pControl).getPCSEQENTER().trim().length() != 0) {
			out.write(" onkeydown=\"" + ((IPatternContainerSequence) pControl).getPCSEQENTER().trim());
			writeEnter = !((IPatternContainerSequence) pControl).getPCSEQENTER().trim().endsWith(";");
			if(writeEnter)
				out.write("(");
			else
				out.write("\"");
		}
		if(writeEnter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

            TagRenderer.writeTagRightChar(out);

            // The sequence table stores the paging state as attributes: selectedtab, focusedtab,
            // tabcount, starttab, tabpage and vistabs.
            TagRenderer.writeBeginTag(out, "table");

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            {
                String tblId = pId + "-tbl";
                if (!"-tbl".equals(tblId)) {
                    TagRenderer.writeAttribute(out, "id", tblId, encode);
                }
            }

            {
                String tblClass = "urPcSeqTABLE";
                TagRenderer.writeAttribute(out, "class", tblClass, encode);

            }

            {
                String tblBorder = String.valueOf(0);
                TagRenderer.writeAttribute(out, "border", tblBorder, encode);
            }

            {
                String tblCellpadding = String.valueOf(0);
                TagRenderer.writeAttribute(out, "cellpadding", tblCellpadding, encode);
            }

            {
                String tblCellspacing = String.valueOf(0);
                TagRenderer.writeAttribute(out, "cellspacing", tblCellspacing, encode);

            }

            // When the title exists and is selected, selectedtab and focusedtab both get the fixed
            // value -9999 instead of an item index. The title cell's handlers pass that same value
            // in the place where item handlers pass their own index.
            if (pHasTitle && pTitleSelected) {

                {
                    String selectedTab = String.valueOf(-9999);
                    TagRenderer.writeAttribute(out, "selectedtab", selectedTab, encode);
                }

                {
                    String focusedTab = String.valueOf(-9999);
                    TagRenderer.writeAttribute(out, "focusedtab", focusedTab, encode);
                }

            } else {

                {
                    // Otherwise both attributes carry the selected index as given. This includes
                    // the case where pHasTitle is true but the title is not selected.
                    String selectedTab = String.valueOf(pSelectedIndex);
                    TagRenderer.writeAttribute(out, "selectedtab", selectedTab, encode);
                }

                {
                    String focusedTab = String.valueOf(pSelectedIndex);
                    TagRenderer.writeAttribute(out, "focusedtab", focusedTab, encode);
                }

            }

            {
                // tabcount is the number of entries in pItems, counting terminator and
                // intermediate items.
                String tabCount = String.valueOf(pItems.getLength());
                TagRenderer.writeAttribute(out, "tabcount", tabCount, encode);

            }

            {
                // starttab is the first index of the page that holds the selected item. Both
                // operands are ints, so the division already truncates and Math.floor sees a whole
                // number: selected 7 with 3 visible gives 7/3 = 2, times 3 = 6. A page size of 0
                // throws ArithmeticException here, and a selected index of -1 gives 0.
                String startTab = String.valueOf((int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
                TagRenderer.writeAttribute(out, "starttab", startTab, encode);

            }

            {
                // tabpage is the zero-based page number from the same division: 2 in the example
                // above.
                String tabPage = String.valueOf((int) Math.floor(pSelectedIndex / pMaxVisibleItems));
                TagRenderer.writeAttribute(out, "tabpage", tabPage, encode);
            }

            {
                // vistabs is the page size exactly as passed in.
                String visTabs = String.valueOf(pMaxVisibleItems);
                TagRenderer.writeAttribute(out, "vistabs", visTabs, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            // With a title, the connector row starts with three title cells. The left and right
            // edges use class urPcCon, and the centre cell's class follows pTitleSelected. These
            // line up with the three cells of the title fragment in the step row.
            if (pHasTitle) {
                TagRenderer.writeBeginTag(out, "td");

                TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

                {
                    String titleLeftId = pId + "-itm-tit-cl";
                    if (!"-itm-tit-cl".equals(titleLeftId)) {
                        TagRenderer.writeAttribute(out, "id", titleLeftId, encode);
                    }
                }
                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "width", "1", encode);

                {
                    String titleLeftSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", titleLeftSrc, encode);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td");

                TagRenderer.writeBeginTag(out, "td");

                {
                    String titleCenterId = pId + "-itm--tit-cn";
                    if (!"-itm--tit-cn".equals(titleCenterId)) {
                        TagRenderer.writeAttribute(out, "id", titleCenterId, encode);
                    }
                }

                // The centre cell is urPcConOn only while the title is selected, otherwise
                // urPcConOff.
                if (pTitleSelected) {
                    {
                        String titleCenterClass = "urPcConOn";
                        TagRenderer.writeAttribute(out, "class", titleCenterClass, encode);

                    }
                } else {
                    {
                        String titleCenterClass = "urPcConOff";
                        TagRenderer.writeAttribute(out, "class", titleCenterClass, encode);

                    }
                }
                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "width", "1", encode);

                {
                    String titleCenterSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", titleCenterSrc, encode);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td");

                TagRenderer.writeBeginTag(out, "td");

                TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

                {
                    String titleRightId = pId + "-itm-tit-cr";
                    if (!"-itm-tit-cr".equals(titleRightId)) {
                        TagRenderer.writeAttribute(out, "id", titleRightId, encode);
                    }
                }
                TagRenderer.writeTagRightChar(out);

                {
                    TagRenderer.writeBeginTag(out, "img");
                    TagRenderer.writeAttribute(out, "width", "1", encode);
                    String titleRightSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", titleRightSrc, encode);
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                }

                TagRenderer.writeEndTag(out, "td");
            }

            // This cell, id -p-c, sits in the column of the previous fragment's cell in the step
            // row. It is hidden on the first page, where starttab is 0: with 3 visible, selected
            // indexes 0 to 2 hide it and index 3 shows it.
            TagRenderer.writeBeginTag(out, "td");
            // A fresh buffer, so the outer table's visibility style is not repeated on this cell.
            styleBuffer = new StringBuffer();

            {
                String tabTextId = pId + "-p-c";
                if (!"-p-c".equals(tabTextId)) {
                    TagRenderer.writeAttribute(out, "id", tabTextId, encode);
                }
            }
            if ((int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems == 0) {
                String displayNone = "none";
                styleBuffer.append("display:").append(displayNone).append(";");
            }
            if (styleBuffer.length() != 0) {
                TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String tabTextSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", tabTextSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            // Single-index window. When the selected index equals both the page size and the last
            // index, the first and last visible index are both the start. For example, 4 visible,
            // 5 items and selected 4 gives 4/4*4 = 4, so only item 4 is in range. The same test
            // chooses the window for the step row and the body, so all three must be changed
            // together.
            if (pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength() - 1) {

                // Every item gets its three connector cells, visible or not, so this row's columns
                // stay in step with the item cells of the step row. The collection's current
                // index, read right after next(), is used as the item's tab index.
                for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
                    IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                    renderPatternContainerSequenceItemConFragment(
                        manager,
                        pControl,
                        pId,
                        pItem,
                        pItems.getLength(),
                        pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        pSelectedIndex,
                        pItems.getCurrentIndex(),
                        pDesign,
                        pTitleSelected,
                        pHasTitle);
                }

                // The -n-c cell exists only when the items do not fit on one page. The inner loop
                // writes it at the item whose index equals the window start, so at most one cell
                // appears. It is shown for a normal item and hidden with display:none for a
                // TERMINATOR.
                if (pItems.getLength() > pMaxVisibleItems) {

                    for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
                        IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                        if (pItems.getCurrentIndex() == (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems) {
                            if (pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) {
                                TagRenderer.writeBeginTag(out, "td");

                                {
                                    String nCellId = pId + "-n-c";
                                    if (!"-n".equals(nCellId)) {
                                        TagRenderer.writeAttribute(out, "id", nCellId, encode);
                                    }
                                }
                                TagRenderer.writeTagRightChar(out);

                                TagRenderer.writeBeginTag(out, "img");

                                TagRenderer.writeAttribute(out, "width", "1", encode);

                                {
                                    String nCellSrc = pSystem.getSpaceGif();
                                    TagRenderer.writeAttribute(out, "src", nCellSrc, encode);
                                }
                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeEndTag(out, "img");

                                TagRenderer.writeEndTag(out, "td");

                            } else {

                                TagRenderer.writeBeginTag(out, "td");

                                TagRenderer.writeAttribute(out, "style", "display:none", encode);

                                {
                                    String termCellId = pId + "-n-c";
                                    if (!"-n".equals(termCellId)) {
                                        TagRenderer.writeAttribute(out, "id", termCellId, encode);
                                    }
                                }
                                TagRenderer.writeTagRightChar(out);

                                TagRenderer.writeBeginTag(out, "img");

                                TagRenderer.writeAttribute(out, "width", "1", encode);

                                {
                                    String termCellSrc = pSystem.getSpaceGif();
                                    TagRenderer.writeAttribute(out, "src", termCellSrc, encode);
                                }
                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeEndTag(out, "img");

                                TagRenderer.writeEndTag(out, "td");

                            }
                        }
                    }
                }

            } else {

                // Normal window: the first visible index is the start, and the last is the start
                // plus the page size minus 1. For example, selected 4 with 3 visible gives 3 to 5.
                // An index past the end matches no item.
                for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
                    IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                    renderPatternContainerSequenceItemConFragment(
                        manager,
                        pControl,
                        pId,
                        pItem,
                        pItems.getLength(),
                        pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
                        pSelectedIndex,
                        pItems.getCurrentIndex(),
                        pDesign,
                        pTitleSelected,
                        pHasTitle);
                }

                // In the normal window, the -n-c cell goes with the item at the window's last
                // index. When the last page is not full, for example 5 items, 3 visible and
                // selected 4, index 5 matches no item and no cell is written.
                if (pItems.getLength() > pMaxVisibleItems) {

                    for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
                        IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                        if (pItems.getCurrentIndex() == (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1) {
                            if (pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) {
                                TagRenderer.writeBeginTag(out, "td");

                                {
                                    String nCellId = pId + "-n-c";
                                    if (!"-n".equals(nCellId)) {
                                        TagRenderer.writeAttribute(out, "id", nCellId, encode);
                                    }
                                }
                                TagRenderer.writeTagRightChar(out);

                                TagRenderer.writeBeginTag(out, "img");

                                TagRenderer.writeAttribute(out, "width", "1", encode);

                                {
                                    String nCellSrc = pSystem.getSpaceGif();
                                    TagRenderer.writeAttribute(out, "src", nCellSrc, encode);
                                }
                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeEndTag(out, "img");

                                TagRenderer.writeEndTag(out, "td");

                            } else {

                                TagRenderer.writeBeginTag(out, "td");

                                TagRenderer.writeAttribute(out, "style", "display:none", encode);

                                {
                                    String termCellId = pId + "-n-c";
                                    if (!"-n".equals(termCellId)) {
                                        TagRenderer.writeAttribute(out, "id", termCellId, encode);
                                    }
                                }
                                TagRenderer.writeTagRightChar(out);

                                TagRenderer.writeBeginTag(out, "img");

                                TagRenderer.writeAttribute(out, "width", "1", encode);

                                {
                                    String termCellSrc = pSystem.getSpaceGif();
                                    TagRenderer.writeAttribute(out, "src", termCellSrc, encode);
                                }
                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeEndTag(out, "img");

                                TagRenderer.writeEndTag(out, "td");

                            }
                        }
                    }
                }

            }

            // Scrollable sequences add a non-wrapping filler cell in the column that holds the
            // paginator cell in the step row.
            if (pScrollableItems) {
                TagRenderer.writeBeginTag(out, "td");

                TagRenderer.writeAttribute(out, "valign", "bottom", encode);

                TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);

                {
                    String noWrapClass = "urPcNoWrap";
                    TagRenderer.writeAttribute(out, "class", noWrapClass, encode);

                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "width", "1", encode);

                {
                    String noWrapSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", noWrapSrc, encode);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td");
            }

            // Closes the connector row. The step row that follows is written by
            // renderPatternContainerSequenceControlFragment into the same tbody.
            TagRenderer.writeEndTag(out, "tr");

            // The step row gets the same header state. The accessibility description and the
            // additional buttons are not part of its parameter list.
            renderPatternContainerSequenceControlFragment(
                manager, 
                pControl, 
                pId, 
                pDesign, 
                pTitleItem, 
                pHasTitle, 
                pHasTitleContent, 
                pTitleSelected, 
                pItems, 
                pPaginator, 
                pHasOptionMenu, 
                pOptionMenuId, 
                pHasAdditionalButtons, 
                pCollapsed, 
                pMaxVisibleItems, 
                pSelectedIndex, 
                pScrollableItems,
                pHasContentConnector);

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeEndTag(out, "table");

            TagRenderer.writeEndTag(out, "div");

            TagRenderer.writeEndTag(out, "td");

            // The icon cell sits next to the sequence cell, inside the single row of the header
            // table.
            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcIcoCel");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            // The option menu image is a focus stop (tabindex and ti 0) with id -menu. The mid
            // attribute carries the option menu id only when that id is non-empty.
            if (pHasOptionMenu) {
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "tabindex", "0", encode);

                TagRenderer.writeAttribute(out, "ti", "0", encode);

                {
                    String menuId = pId + "-menu";
                    if (!"-menu".equals(menuId)) {
                        TagRenderer.writeAttribute(out, "id", menuId, encode);
                    }
                }

                {
                    String menuMid = pOptionMenuId;
                    if (!"".equals(menuMid)) {
                        TagRenderer.writeAttribute(out, "mid", menuMid, encode);
                    }
                }

                {
                    String menuSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", menuSrc, encode);
                }

                {
                    StringBuffer classBuffer = new StringBuffer();
                    classBuffer.append("urPcMenuIco");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {
                        classBuffer.append("Trn");
                    } else if (pDesign == PatternContainerDesign.PLAIN) {
                        classBuffer.append("Pln");
                    } else if (pDesign == PatternContainerDesign.FILL) {
                        classBuffer.append("Fll");
                    }
                    TagRenderer.writeAttribute(out, "class", classBuffer, encode);
                }

                // The alt text is the translation of #SAPUR_PC_MENU, a space, the accessibility
                // description and ". ". When getIs508() is true, the translation of
                // #SAPUR_PC_MENU_KEY is appended. Each translate call gets a new, empty parameter
                // list.
                if (pSystem.getIs508()) {
                    StringBuffer menuAltBuffer = new StringBuffer();
                    List paramList = new ArrayList();
                    menuAltBuffer.append(TagRenderer.translate(
                        "#SAPUR_PC_MENU",
                        paramList,
                        manager.getRenderContext().getLocale()));
                    menuAltBuffer.append(" " + pAccessibilityDescription + ". ");
                    paramList = new ArrayList();
                    menuAltBuffer.append(TagRenderer.translate(
                        "#SAPUR_PC_MENU_KEY",
                        paramList,
                        manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "alt", menuAltBuffer, encode);
                } else {
                    StringBuffer menuAltBuffer = new StringBuffer();
                    List paramList = new ArrayList();
                    menuAltBuffer.append(TagRenderer.translate(
                        "#SAPUR_PC_MENU",
                        paramList,
                        manager.getRenderContext().getLocale()));
                    menuAltBuffer.append(" " + pAccessibilityDescription + ". ");
                    menuAltBuffer.append("");
                    TagRenderer.writeAttribute(out, "alt", menuAltBuffer, encode);
                }

                // Click and keydown on the menu image share the PCOPTIONMENU string. Each handler
                // writes that string as its own attribute, or falls back to the default
                // ClientEvent.PCOPTIONMENU, and passes the id and event arguments unless the text
                // ends in ';'.
                boolean writeMenuClick = true;
                if (pControl instanceof IPatternContainerSequence
						&& ((IPatternContainerSequence) pControl)
								.getPCOPTIONMENU().trim().length() != 0) {
					out.write(" onclick=\""
							+ ((IPatternContainerSequence) pControl)
									.getPCOPTIONMENU().trim());
					writeMenuClick = !((IPatternContainerSequence) pControl)
							.getPCOPTIONMENU().trim().endsWith(";");
					if (writeMenuClick)
						out.write("(");
					else
						out.write("\"");
				} else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
                if (writeMenuClick) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                boolean writeMenuKey = true;
				if (pControl instanceof IPatternContainerSequence
						&& ((IPatternContainerSequence) pControl)
								.getPCOPTIONMENU().trim().length() != 0) {
					out.write(" onkeydown=\""
							+ ((IPatternContainerSequence) pControl)
									.getPCOPTIONMENU().trim());
					writeMenuKey = !((IPatternContainerSequence) pControl)
							.getPCOPTIONMENU().trim().endsWith(";");
					if (writeMenuKey)
						out.write("(");
					else
						out.write("\"");
				} else
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
                if (writeMenuKey) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            // Additional buttons are rendered through manager.render in collection order, and null
            // entries are skipped. pAdditionalButtons must be non-null whenever
            // pHasAdditionalButtons is set.
            if (pHasAdditionalButtons) {

                for (ListIterator iter = pAdditionalButtons.getListIterator(); iter.hasNext();) {
                    IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton) iter.next();
                    if (pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }
                }
            }

            // Without an option menu or additional buttons, a spacer image keeps the icon cell
            // from being empty.
            if (!(pHasAdditionalButtons) && !pHasOptionMenu) {
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "width", "1", encode);

                {
                    String iconFillSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", iconFillSrc, encode);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeEndTag(out, "table");

            // Closes the two-row header cell. The right vertical edge and the urPcConSpcRght
            // spacer complete the first header row.
            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcSpcVertMidRght");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            {
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "width", "1", encode);

                {
                    String rightVertSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", rightVertSrc, encode);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "valign", "top", encode);

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcConSpcRght");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String conRightSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", conRightSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            // Second header row. It has four cells because the header cell above spans into it
            // with rowspan 2. The urPcTabsHdNotch cell, the left vertical edge, the right vertical
            // edge and the urPcHdRight cell fill the rest.
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcTabsHdNotch");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String notchSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", notchSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcSpcVertLftMid");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String notchLeftSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", notchLeftSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcSpcVertMidRght");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String notchRightVertSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", notchRightVertSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcHdRight");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String headRightSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", headRightSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");

        } else {
            // Layout without the connector: a single header row with the urPcTabsHdNotch cell, the
            // left vertical edge, the header cell, the right vertical edge and the urPcHdRight
            // cell, and no rowspan. The inner sequence table holds only the step row.
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            // Here the urPcTabsHdNotch cell comes first. In the connector layout, the connector
            // spacer and the left edge come before the header cell instead.
            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcTabsHdNotch");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String notchSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", notchSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcSpcVertLftMid");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String notchLeftSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", notchLeftSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            // The header cell. Unlike the connector layout, it spans only this one row.
            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);

            // The same header table as in the connector layout, with id -hd and the urPcHdBdr
            // design class.
            TagRenderer.writeBeginTag(out, "table");

            TagRenderer.writeAttribute(out, "border", "0", encode);

            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            {
                String headerId = pId + "-hd";
                if (!"-hd".equals(headerId)) {
                    TagRenderer.writeAttribute(out, "id", headerId, encode);
                }
            }

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcHdBdr");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcSeqCtl");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }

            {
                String noWrapValue = "";
                TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "div");

            {
                String scrollDivClass = "urPcSeqScrollDIV";
                TagRenderer.writeAttribute(out, "class", scrollDivClass, encode);

            }

            // The same skip-start attributes as in the connector layout, duplicated here, with the
            // same parameter order for #SAPUR_PCSEQ_LIST.
            if (pSystem.getIs508()) {

                {
                    String skipStartId = pId + "-skipstart";
                    if (!"-skipstart".equals(skipStartId)) {
                        TagRenderer.writeAttribute(out, "id", skipStartId, encode);
                    }
                }

                {
                    String skipTabIndex = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", skipTabIndex, encode);
                }

                {
                    String skipTi = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", skipTi, encode);
                }

                {
                    StringBuffer skipTitleBuffer = new StringBuffer();
                    List paramList = new ArrayList();
                    paramList.add(pAccessibilityDescription);
                    paramList.add(pItems.getLength() + "");
                    paramList.add("#SAPUR_SKIPSTART");
                    skipTitleBuffer.append(TagRenderer.translate(
                        "#SAPUR_PCSEQ_LIST",
                        paramList,
                        manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", skipTitleBuffer, encode);
                }
            }

            // Enter handler for this layout. As above, it is written only for a non-empty
            // PCSEQENTER string.
            boolean writeEnter = false;
            if(pControl instanceof IPatternContainerSequence
					&& ((IPatternContainerSequence) pControl)
							.getPCSEQENTER().trim().length() != 0) {
				out.write(" onkeydown=\""
						+ ((IPatternContainerSequence) pControl)
								.getPCSEQENTER().trim());
				writeEnter = !((IPatternContainerSequence) pControl)
						.getPCSEQENTER().trim().endsWith(";");
				if (writeEnter)
					out.write("(");
				else
					out.write("\"");
			}
            if(writeEnter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            TagRenderer.writeTagRightChar(out);

            // Unlike in the connector layout, this sequence table has no width attribute. The
            // paging attributes that follow are the same.
            TagRenderer.writeBeginTag(out, "table");

            {
                String tblId = pId + "-tbl";
                if (!"-tbl".equals(tblId)) {
                    TagRenderer.writeAttribute(out, "id", tblId, encode);
                }
            }

            {
                String tblClass = "urPcSeqTABLE";
                TagRenderer.writeAttribute(out, "class", tblClass, encode);

            }

            {
                String tblBorder = String.valueOf(0);
                TagRenderer.writeAttribute(out, "border", tblBorder, encode);
            }

            {
                String tblCellpadding = String.valueOf(0);
                TagRenderer.writeAttribute(out, "cellpadding", tblCellpadding, encode);
            }

            {
                String tblCellspacing = String.valueOf(0);
                TagRenderer.writeAttribute(out, "cellspacing", tblCellspacing, encode);

            }

            // Same rule as above: a present and selected title replaces both indexes with -9999.
            if (pHasTitle && pTitleSelected) {

                {
                    String selectedTab = String.valueOf(-9999);
                    TagRenderer.writeAttribute(out, "selectedtab", selectedTab, encode);
                }

                {
                    String focusedTab = String.valueOf(-9999);
                    TagRenderer.writeAttribute(out, "focusedtab", focusedTab, encode);
                }

            } else {

                {
                    String selectedTab = String.valueOf(pSelectedIndex);
                    TagRenderer.writeAttribute(out, "selectedtab", selectedTab, encode);
                }

                {
                    String focusedTab = String.valueOf(pSelectedIndex);
                    TagRenderer.writeAttribute(out, "focusedtab", focusedTab, encode);
                }

            }

            {
                String tabCount = String.valueOf(pItems.getLength());
                TagRenderer.writeAttribute(out, "tabcount", tabCount, encode);

            }

            {
                // Same paging arithmetic as in the connector layout: selected 5 with 2 visible
                // gives 5/2 = 2, so starttab is 4 and tabpage is 2.
                String startTab = String.valueOf((int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
                TagRenderer.writeAttribute(out, "starttab", startTab, encode);

            }

            {
                String tabPage = String.valueOf((int) Math.floor(pSelectedIndex / pMaxVisibleItems));
                TagRenderer.writeAttribute(out, "tabpage", tabPage, encode);
            }

            {
                String visTabs = String.valueOf(pMaxVisibleItems);
                TagRenderer.writeAttribute(out, "vistabs", visTabs, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            // The step row is written directly, because this layout has no connector row before
            // it.
            renderPatternContainerSequenceControlFragment(
                manager, 
                pControl, 
                pId, 
                pDesign, 
                pTitleItem, 
                pHasTitle, 
                pHasTitleContent, 
                pTitleSelected, 
                pItems, 
                pPaginator, 
                pHasOptionMenu, 
                pOptionMenuId, 
                pHasAdditionalButtons, 
                pCollapsed, 
                pMaxVisibleItems, 
                pSelectedIndex, 
                pScrollableItems,
                pHasContentConnector);

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeEndTag(out, "table");

            TagRenderer.writeEndTag(out, "div");

            TagRenderer.writeEndTag(out, "td");

            // Icon cell beside the sequence cell. It gets the same option menu and
            // additional-button markup as in the connector layout.
            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcIcoCel");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

			if (pHasOptionMenu == true) {
				TagRenderer.writeBeginTag(out, "img");

				TagRenderer.writeAttribute(out, "tabindex", "0", encode);

				TagRenderer.writeAttribute(out, "ti", "0", encode);

				{
					String menuId = pId + "-menu";
					if (!"-menu".equals(menuId)) {
						TagRenderer
								.writeAttribute(out, "id", menuId, encode);
					}
				}

				{
					String menuMid = pOptionMenuId;
					if (!"".equals(menuMid)) {
						TagRenderer
								.writeAttribute(out, "mid", menuMid, encode);
					}
				}

				{
					String menuSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", menuSrc, encode);
				}

				{
					StringBuffer classBuffer = new StringBuffer();
					classBuffer.append("urPcMenuIco");
					if (pDesign == PatternContainerDesign.TRANSPARENT) {
						classBuffer.append("Trn");
					} else if (pDesign == PatternContainerDesign.PLAIN) {
						classBuffer.append("Pln");
					} else if (pDesign == PatternContainerDesign.FILL) {
						classBuffer.append("Fll");
					}
					TagRenderer.writeAttribute(out, "class", classBuffer,
							encode);
				}

				// Alt text for the menu image, built the same way as in the connector layout: the
				// menu key, the description and, when getIs508() is true, the key text.
				if (pSystem.getIs508()) {
					StringBuffer menuAltBuffer = new StringBuffer();
					List paramList = new ArrayList();
					menuAltBuffer.append(TagRenderer.translate("#SAPUR_PC_MENU",
							paramList, manager.getRenderContext()
									.getLocale()));
					menuAltBuffer.append(" "
							+ pAccessibilityDescription + ". ");
					paramList = new ArrayList();
					menuAltBuffer.append(TagRenderer.translate(
							"#SAPUR_PC_MENU_KEY", paramList, manager
									.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "alt", menuAltBuffer,
							encode);
				} else {
					StringBuffer menuAltBuffer = new StringBuffer();
					List paramList = new ArrayList();
					menuAltBuffer.append(TagRenderer.translate("#SAPUR_PC_MENU",
							paramList, manager.getRenderContext()
									.getLocale()));
					menuAltBuffer.append(" "
							+ pAccessibilityDescription + ". ");
					menuAltBuffer.append("");
					TagRenderer.writeAttribute(out, "alt", menuAltBuffer,
							encode);
				}
                
                // Menu click and keydown handlers, identical to those in the connector layout,
                // both driven by the PCOPTIONMENU string.
                boolean writeMenuClick = true;
                if (pControl instanceof IPatternContainerSequence
						&& ((IPatternContainerSequence) pControl)
								.getPCOPTIONMENU().trim().length() != 0) {
					out.write(" onclick=\""
							+ ((IPatternContainerSequence) pControl)
									.getPCOPTIONMENU().trim());
					writeMenuClick = !((IPatternContainerSequence) pControl)
							.getPCOPTIONMENU().trim().endsWith(";");
					if (writeMenuClick)
						out.write("(");
					else
						out.write("\"");
				} else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
                if (writeMenuClick) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                boolean writeMenuKey = true;
				if (pControl instanceof IPatternContainerSequence
						&& ((IPatternContainerSequence) pControl)
								.getPCOPTIONMENU().trim().length() != 0) {
					out.write(" onkeydown=\""
							+ ((IPatternContainerSequence) pControl)
									.getPCOPTIONMENU().trim());
					writeMenuKey = !((IPatternContainerSequence) pControl)
							.getPCOPTIONMENU().trim().endsWith(";");
					if (writeMenuKey)
						out.write("(");
					else
						out.write("\"");
				} else
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
                if (writeMenuKey) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            // This layout writes no spacer, so with neither an option menu nor additional buttons
            // the icon cell stays empty.
            if (pHasAdditionalButtons) {

                for (ListIterator iter = pAdditionalButtons.getListIterator(); iter.hasNext();) {
                    IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton) iter.next();
                    if (pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }
                }
            }

            // Closes the icon cell, the header table and the header cell. The right edge and
            // urPcHdRight cells then end the single header row.
            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeEndTag(out, "table");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcSpcVertMidRght");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String rightVertSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", rightVertSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            {
                StringBuffer classBuffer = new StringBuffer();
                classBuffer.append("urPcHdRight");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    classBuffer.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    classBuffer.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    classBuffer.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            {
                String headRightSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", headRightSrc, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");

        }
        // Body tbody, id -tbd. When pCollapsed is set it gets display:none, which hides the
        // content while the header and footer, each in its own tbody, stay visible. Its start tag
        // stays open until the style has been decided.
        TagRenderer.writeBeginTag(out, "tbody");

        styleBuffer = new StringBuffer();

        {
            String bodyId = pId + "-tbd";
            if (!"-tbd".equals(bodyId)) {
                TagRenderer.writeAttribute(out, "id", bodyId, encode);
            }
        }
        if (pCollapsed) {
            String displayNone = "none";
            styleBuffer.append("display:").append(displayNone).append(";");
        }
        if (styleBuffer.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        // First body row: five horizontal spacing cells, one per outer column, written between the
        // header and the content row.
        TagRenderer.writeBeginTag(out, "tr");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcRowHdCont");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorLft");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String horLftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horLftSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String horLftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horLftMidSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String horMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horMidSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String horMidRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horMidRightSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String horRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horRightSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        // Content row: the urPcBdyNotch cell, the left vertical edge, the content cell, the right
        // vertical edge and the urPcBdyRight cell.
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcBdyNotch");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String bodyNotchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", bodyNotchSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcVertLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String bodyLftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", bodyLftMidSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeAttribute(out, "valign", "top", encode);

        TagRenderer.writeAttribute(out, "width", "100%", encode);

        {
            // The content cell carries two classes, a body class and a border class, for the
            // design. A design outside the three named ones writes an empty class value.
            StringBuffer classBuffer = new StringBuffer();
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("urPcBodyTrn urPcBodyBdrTrn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("urPcBodyPln urPcBodyBdrPln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("urPcBodyFll urPcBodyBdrFll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        // The -bd div holds one content div per item and, when there is a title, the title's
        // content div after them.
        TagRenderer.writeBeginTag(out, "div");

        {
            String bodyDivId = pId + "-bd";
            if (!"-bd".equals(bodyDivId)) {
                TagRenderer.writeAttribute(out, "id", bodyDivId, encode);
            }
        }

        {
            String bodyDivClass = "urPcCtntBdy";
            TagRenderer.writeAttribute(out, "class", bodyDivClass, encode);
        }
        TagRenderer.writeTagRightChar(out);

        // Same window test as for the connector row and the step row. Every item still gets a
        // content div whatever the window; only the selection decides its class.
        if (pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength() - 1) {

            for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
                IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                renderPatternContainerSequenceItemContentFragment(
                    manager,
                    pControl,
                    pId,
                    pItem,
                    pItems.getLength(),
                    pMaxVisibleItems,
                    (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                    (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                    pSelectedIndex,
                    pItems.getCurrentIndex(),
                    pDesign,
                    pHasTitleContent,
                    pTitleSelected);
            }

        } else {

            for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
                IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                renderPatternContainerSequenceItemContentFragment(
                    manager,
                    pControl,
                    pId,
                    pItem,
                    pItems.getLength(),
                    pMaxVisibleItems,
                    (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                    (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
                    pSelectedIndex,
                    pItems.getCurrentIndex(),
                    pDesign,
                    pHasTitleContent,
                    pTitleSelected);
            }
        }

        // The title's content div, id -cnt-tit. It is urPcSeqDspSel when the title is selected
        // (pHasTitle is already true here) and urPcSeqDsp otherwise.
        if (pHasTitle) {
            TagRenderer.writeBeginTag(out, "div");

            {
                String titleDivId = pId + "-cnt-tit";
                if (!"-cnt-tit".equals(titleDivId)) {
                    TagRenderer.writeAttribute(out, "id", titleDivId, encode);
                }
            }
            StringBuffer titleDivClassBuffer = new StringBuffer();
            if (pHasTitle && pTitleSelected) {
                titleDivClassBuffer.append("urPcSeqDspSel");
            } else {
                titleDivClassBuffer.append("urPcSeqDsp");
            }
            TagRenderer.writeAttribute(out, "class", titleDivClassBuffer, encode);
            TagRenderer.writeTagRightChar(out);

            if (pHasTitleContent) {

                // The title's content items are rendered in order, and null entries are skipped.
                // getContentItems must not return null. Without title content, writeSpace fills
                // the div instead.
                for (ListIterator iter = pTitleItem.getContentItems().getListIterator(); iter.hasNext();) {
                    IPatternContainerContentItem pContentItem = (IPatternContainerContentItem) iter.next();
                    if (pContentItem != null) {
                        manager.render(pContentItem);
                    }
                }
            } else {
                TagRenderer.writeSpace(out);
            }
            TagRenderer.writeEndTag(out, "div");
        }

        TagRenderer.writeEndTag(out, "div");

        TagRenderer.writeEndTag(out, "td");

        // Right side of the content row: the vertical edge and the urPcBdyRight cell, each with a
        // design class.
        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcVertMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String bodyRightVertSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", bodyRightVertSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcBdyRight");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String bodyRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", bodyRightSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeEndTag(out, "tbody");

        // Footer tbody. It is separate from the body tbody, so collapsing the body leaves the
        // footer visible.
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        // The footer spacing row mirrors the first body row with the same five horizontal spacing
        // cells.
        TagRenderer.writeBeginTag(out, "tr");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcRowContFt");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorLft");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String footHorLftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorLftSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String footHorLftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorLftMidSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String footHorMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorMidSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String footHorMidRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorMidRightSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcHorRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String footHorRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorRightSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        // Footer row: the urPcFtNotch cell, the left vertical edge, a cell with a nested table of
        // background and brand cells, the right vertical edge and the urPcFtRight cell.
        TagRenderer.writeBeginTag(out, "tr");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcFt");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcFtNotch");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String ftNotchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", ftNotchSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcVertLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String ftLftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", ftLftMidSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        // The middle footer cell holds a nested full-width table: a urPcFtBgC cell and a
        // one-pixel-wide cell with an image of class urPcFtBrand.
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

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcFtBgC");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        {
            String ftBgSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", ftBgSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcFtBrand");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }

        {
            String ftBrandSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", ftBrandSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeEndTag(out, "tbody");

        TagRenderer.writeEndTag(out, "table");
        
        // When getIs508() is true, the skip-to-start markup is written inside the middle footer
        // cell, after the nested table. UrBaseRenderer writes it with the literal PCSeq and the
        // accessibility description.
        if (pSystem.getIs508()) {
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();			
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCSeq", pAccessibilityDescription);
		}

        TagRenderer.writeEndTag(out, "td");

        // Right side of the footer row, matching the right edges of the body rows.
        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcSpcVertMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        {
            String footRightVertSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footRightVertSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urPcFtRight");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                classBuffer.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                classBuffer.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                classBuffer.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        {
            String ftRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", ftRightSrc, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");

        // The outer table ends here, and the script comes after it.
        TagRenderer.writeEndTag(out, "table");

        // Both branches emit the same deferred script: a PCSEQCREATE function call with the
        // control id as its only argument, placed after the outer table.
        if (pTitleSelected) {
            TagRenderer.writeBeginTag(out, "script");

            TagRenderer.writeAttribute(out, "defer", "", false);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCSEQCREATE);
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeFunctionCallEnd(out);
            TagRenderer.writeEndTag(out, "script");
        } else {
            TagRenderer.writeBeginTag(out, "script");

            TagRenderer.writeAttribute(out, "defer", "", false);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCSEQCREATE);
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeFunctionCallEnd(out);
            TagRenderer.writeEndTag(out, "script");
        }

    }

    /**
     * Writes the step row: a tr, then the three title cells when pHasTitle is set, the previous
     * cell, three cells per item, at most one next cell, and the paginator cell when
     * pScrollableItems is set. The caller must already have opened a tbody. The window test
     * matches the one for the connector row and the body, so the same items are in range in all
     * three.
     */
    public void renderPatternContainerSequenceControlFragment(
	IRenderManager manager, 
	IControl pControl, 
	String pId, 
	PatternContainerDesign pDesign, 
	IPatternContainerSequenceItem pTitleItem, 
	boolean pHasTitle, 
	boolean pHasTitleContent, 
	boolean pTitleSelected, 
	ICollection pItems, 
	IPaginator pPaginator, 
	boolean pHasOptionMenu, 
	String pOptionMenuId, 
	boolean pHasAdditionalButtons,  
	boolean pCollapsed, 
	int pMaxVisibleItems, 
	int pSelectedIndex, 
	boolean pScrollableItems, 
	boolean pHasContentConnector)
    {
        // Only the getIsRTL flag is read from the system object in this method.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        
        // render control
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        if (pHasTitle) {
            // The title fragment gets the item count and the selected index for its handlers.
            // pTitleItem must be non-null here.
            renderPatternContainerSequenceTitleFragment(
		manager, 
		pControl, 
		pId, 
		pTitleSelected, 
		pTitleItem, 
		pItems.getLength(), 
		pSelectedIndex, 
		pHasTitleContent);
        }

        
		if (pMaxVisibleItems == pSelectedIndex
				&& pSelectedIndex == pItems.getLength() - 1) {
			// Single-index window: the first and last visible index are both the start, which in
			// this case equals the selected index.
			renderPatternContainerSequencePreviousFragment(
			manager, 
			pControl, 
			pId, 
			pItems.getLength(), 
			pMaxVisibleItems, 
			(int) Math.floor(pSelectedIndex
					/ pMaxVisibleItems)
					* pMaxVisibleItems,
			(int) Math.floor(pSelectedIndex
					/ pMaxVisibleItems)
					* pMaxVisibleItems, 
			pSelectedIndex, 
			pDesign, 
			pTitleSelected, 
			pHasTitle);

			// Each item's cells get first and last equal to the start, so only the selected item's
			// step and label cells fall in range.
			for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
				IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
				renderPatternContainerSequenceItemFragment(
				manager, 
				pControl, 
				pId, 
				pItem, 
				pItems.getLength(), 
				pMaxVisibleItems, 
				(int) Math.floor(pSelectedIndex
						/ pMaxVisibleItems)
						* pMaxVisibleItems,
				(int) Math.floor(pSelectedIndex
						/ pMaxVisibleItems)
						* pMaxVisibleItems, 
				pSelectedIndex, 
				pItems.getCurrentIndex(), 
				pDesign, 
				pTitleSelected, 
				pHasTitle);
			}


			// Called once per item, but the next fragment writes a cell only for the item whose
			// index equals the last visible index. The row therefore gets a single next cell.
			for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
				IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
				renderPatternContainerSequenceNextFragment(
				manager, 
				pControl, 
				pId, 
				pItems.getLength(), 
				pMaxVisibleItems, 
				(int) Math.floor(pSelectedIndex
						/ pMaxVisibleItems)
						* pMaxVisibleItems,
				(int) Math.floor(pSelectedIndex
						/ pMaxVisibleItems)
						* pMaxVisibleItems, 
				pSelectedIndex, 
				pItems.getCurrentIndex(), 
				pItem, 
				pTitleSelected);
			}
		} else {

			// Normal window, from the start to the start plus the page size minus 1.
			renderPatternContainerSequencePreviousFragment(
			manager, 
			pControl, 
			pId, 
			pItems.getLength(), 
			pMaxVisibleItems, 
			(int) Math.floor(pSelectedIndex/pMaxVisibleItems)
						* pMaxVisibleItems,
			(int) Math.floor(pSelectedIndex/pMaxVisibleItems)
						* pMaxVisibleItems + pMaxVisibleItems - 1, 
			pSelectedIndex, 
			pDesign, 
			pTitleSelected, 
			pHasTitle);

			// All three cells are written for every item. Items outside the window carry
			// display:none.
			for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
				IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
				renderPatternContainerSequenceItemFragment(
				manager, 
				pControl, 
				pId, 
				pItem, 
				pItems.getLength(), 
				pMaxVisibleItems, 
				(int) Math.floor(pSelectedIndex/pMaxVisibleItems)
						* pMaxVisibleItems,
				(int) Math.floor(pSelectedIndex/pMaxVisibleItems)
						* pMaxVisibleItems + pMaxVisibleItems - 1, 
				pSelectedIndex, 
				pItems.getCurrentIndex(), 
				pDesign, 
				pTitleSelected, 
				pHasTitle);
			}


			// On a last page that is not full, the window runs past the end, so the next cell is
			// tied to the last existing item instead. For example, 5 items, 3 visible and selected
			// 4 gives start 3, and 3 + 3 = 6 > 5, so the last index becomes 4. With 6 items the
			// sum is 6, which is not greater, and 3 + 3 - 1 = 5 is already the last item.
			if (((int) Math.floor(pSelectedIndex/pMaxVisibleItems)
					* pMaxVisibleItems)
					+ pMaxVisibleItems > pItems.getLength()) {
				
				for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
					IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
					renderPatternContainerSequenceNextFragment(
					manager, 
					pControl, 
					pId, 
					pItems.getLength(), 
					pMaxVisibleItems, 
					(int) Math.floor(pSelectedIndex/pMaxVisibleItems)
							* pMaxVisibleItems,
					pItems.getLength() - 1, 
					pSelectedIndex, 
					pItems.getCurrentIndex(), 
					pItem, 
					pTitleSelected);
					}

			} else {

				for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) {
					IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
					renderPatternContainerSequenceNextFragment(
					manager, 
					pControl, 
					pId, 
					pItems.getLength(), 
					pMaxVisibleItems, 
					(int) Math.floor(pSelectedIndex/pMaxVisibleItems)
									* pMaxVisibleItems,
					(int) Math.floor(pSelectedIndex/pMaxVisibleItems)
									* pMaxVisibleItems
									+ pMaxVisibleItems - 1, 
					pSelectedIndex, 
					pItems.getCurrentIndex(), 
					pItem, 
					pTitleSelected
					);
				}
			}
		}

        
		// Paginator cell, id -pag: full width, no wrapping, aligned left when getIsRTL() is true
		// and right otherwise. The cell is written even when pPaginator is null; only the
		// paginator's own markup is skipped then.
		if (pScrollableItems) {
			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeAttribute(out, "valign", "bottom", encode);

			TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);

			TagRenderer.writeAttribute(out, "width", "100%", encode);

			if (pSystem.getIsRTL()) {
				String alignLeft = "left";
				TagRenderer.writeAttribute(out, "align", alignLeft, encode);
			} else {
				String alignRight = "right";
				TagRenderer.writeAttribute(out, "align", alignRight, encode);
			}

			{
				String pagId = pId + "-pag";
				if (!"-pag".equals(pagId)) {
					TagRenderer.writeAttribute(out, "id", pagId, encode);
				}
			}

			{
				String pagClass = "urPcSeqPagCell";
				TagRenderer.writeAttribute(out, "class", pagClass, encode);
			}
			TagRenderer.writeTagRightChar(out);
			if (pPaginator != null) {
				manager.render(pPaginator);
			}

			TagRenderer.writeEndTag(out, "td");
		}

		TagRenderer.writeEndTag(out, "tr");
		}

    /**
     * Writes the title's three cells: the left edge -tit-a, the title cell -tit holding a span
     * with the title text, and the right edge -tit-n. pTitleItem must be non-null. pTabCount and
     * pSelectedIndex are used only as handler arguments.
     */
    public void renderPatternContainerSequenceTitleFragment(IRenderManager manager, IControl pControl, String pId, boolean pTitleSelected, IPatternContainerSequenceItem pTitleItem, int pTabCount, int pSelectedIndex, boolean pHasTitleContent) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;
		
		// render control
		TagRenderer.writeBeginTag(out, "td");

		TagRenderer.writeAttribute(out, "valign", "top", encode);

		{
			String leftId = pId + "-tit-a";
			if (!"-tit-a".equals(leftId)) {
				TagRenderer.writeAttribute(out, "id", leftId, encode);
			}
		}

		{
			String leftClass = "urPcSeqTitLt";
			TagRenderer.writeAttribute(out, "class", leftClass, encode);
		}
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "img");

		TagRenderer.writeAttribute(out, "width", "1", encode);

		TagRenderer.writeAttribute(out, "class", "urPcSeqTitLtImg", encode);

		{
			String leftSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", leftSrc, encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");

		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");


		{
			String titId = pId + "-tit";
			if (!"-tit".equals(titId)) {
                TagRenderer.writeAttribute(out, "id", titId, encode);
            }
		}

		{
			String titNoWrap = "";
			TagRenderer.writeAttribute(out, "nowrap", titNoWrap, encode);
		}

		// Only a title with content is clickable: it gets class urPcSeqTitOn plus click and
		// keydown handlers. Without content it gets urPcSeqTitOff and no handlers.
		if (pHasTitleContent) 
        {
			{
				String titOnClass = "urPcSeqTitOn";
				TagRenderer.writeAttribute(out, "class", titOnClass, encode);
			}
			
			boolean writeChange = true;
			if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim().length() != 0) {
				out.write(" onclick=\"" + ((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim());
				writeChange = !((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim().endsWith(";");
				if (writeChange)
                    out.write("(");
				else
                    out.write("\"");
			} else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
            }
			// The click arguments are the id, -9999, the selected index and true. An item passes
			// its own tab index and false in those two places.
			if (writeChange) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, -9999, 0, false);
				TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventEnd(out);
			}


			boolean writeKeySelect = true;
			if (pControl instanceof IPatternContainerSequence
					&& ((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim());
				writeKeySelect = !((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim().endsWith(";");
				if (writeKeySelect)
					out.write("(");
				else
					out.write("\"");
			} else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
            }
			// The keydown arguments are the id, -9999, the item count and the event. A custom
			// PCSEQKEYSELECT string replaces the default event as described for the outer table.
			if (writeKeySelect) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, -9999, 0, false);
				TagRenderer.writeEventParameter(out, pTabCount, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
        } 
        else 
        {
			String titOffClass = "urPcSeqTitOff";
			TagRenderer.writeAttribute(out, "class", titOffClass, encode);
		}

		TagRenderer.writeTagRightChar(out);

		{
			// The span, id -tit-txt, holds the title text. When getIs508() is true it also gets
			// focus and title attributes.
			TagRenderer.writeBeginTag(out, "span");

			{
				String titTxtId = pId + "-tit-txt";
				if (!"-tit-txt".equals(titTxtId)) {
                    TagRenderer.writeAttribute(out, "id", titTxtId, encode);
                }
			}

			if (pTitleSelected) 
            {
				{
					String titTxtClass = "urPcTitTxt";
					TagRenderer.writeAttribute(out, "class", titTxtClass, encode);
				}

				// When getIs508() is true, the span becomes a focus stop. Its title is the
				// translated #SAPUR_PCSEQ_ITEM text, a space, the title and a period, then the
				// translated #SAPUR_PCSEQ_ITEM_SELECTED text.
				if (pSystem.getIs508()) 
                {
					{
						String titTabIndex = String.valueOf(0);
					    TagRenderer.writeAttribute(out, "tabindex", titTabIndex, encode);
					}

					{
						String titTi = String.valueOf(0);
						TagRenderer.writeAttribute(out, "ti", titTi, encode);
                    }

					{
						StringBuffer titAccBuffer = new StringBuffer();
						List paramList = new ArrayList();
						titAccBuffer.append(TagRenderer.translate(
								"#SAPUR_PCSEQ_ITEM", paramList, manager
										.getRenderContext().getLocale()));
						// The period is a plain string literal. A null title shows up as the text
						// null through string concatenation.
						titAccBuffer.append(" " + pTitleItem.getTitle() + "."
								.toString());
						paramList = new ArrayList();
						titAccBuffer.append(TagRenderer.translate(
								"#SAPUR_PCSEQ_ITEM_SELECTED", paramList,
								manager.getRenderContext().getLocale()));

						TagRenderer.writeAttribute(
								out, "title", titAccBuffer, encode);
					}
				}
            } 
            else 
            {
				{
					String titTxtClass = "urPcTitTxt";
					TagRenderer.writeAttribute(out, "class", titTxtClass,
							encode);
				}

				if (pSystem.getIs508()) {
					{
						String titTabIndex = String.valueOf(0);
						TagRenderer.writeAttribute(out, "tabindex", titTabIndex,
								encode);
					}

					{
						String titTi = String.valueOf(0);
						TagRenderer.writeAttribute(out, "ti", titTi, encode);
					}

					{
						StringBuffer titAccBuffer = new StringBuffer();
						List paramList = new ArrayList();
						titAccBuffer.append(TagRenderer.translate(
								"#SAPUR_PCSEQ_ITEM", paramList, manager
										.getRenderContext().getLocale()));
						titAccBuffer.append(" " + pTitleItem.getTitle() + "."
								.toString());
						paramList = new ArrayList();
						titAccBuffer.append(TagRenderer.translate(
								"#SAPUR_PCSEQ_ITEM_SELECTED", paramList, manager
										.getRenderContext().getLocale()));

						TagRenderer.writeAttribute(out, "title", titAccBuffer,
								encode);
					}
				}
			}

			TagRenderer.writeTagRightChar(out);
			// The title text is written by UrBaseRenderer, which receives the item's text
			// direction along with it.
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseTextDirTagFragment(
					manager,
					pControl,
					pTitleItem.getTextDirection(),
					pTitleItem.getTitle());

			TagRenderer.writeEndTag(out, "span");
		}

		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");

		TagRenderer.writeAttribute(out, "valign", "top", encode);

		{
			String rightId = pId + "-tit-n";
			if (!"-tit-n".equals(rightId)) {
				TagRenderer.writeAttribute(out, "id", rightId, encode);
			}
		}

		{
			String rightClass = "urPcSeqTitRt";
			TagRenderer.writeAttribute(out, "class", rightClass, encode);
		}
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "img");

		TagRenderer.writeAttribute(out, "width", "1", encode);

		TagRenderer.writeAttribute(out, "class", "urPcSeqTitRtImg", encode);

		{
			String rightSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", rightSrc, encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");

		TagRenderer.writeEndTag(out, "td");
		

    }

    /**
     * Writes the three connector-row cells for one item, with ids -itm-<index>-ca, -itm-<index>-cn
     * and -itm-<index>-c. The first two are edges, and the third shows the on or off state.
     * pTabIndex is both part of each id and the position tested against the window.
     */
    public void renderPatternContainerSequenceItemConFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerSequenceItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign, boolean pTitleSelected, boolean pHasTitle) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleBuffer = new StringBuffer();
        boolean encode = false;
        
        // render control
        {
			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

			styleBuffer = new StringBuffer();

			{
				// For control id seq and tab index 2, this writes seq-itm-2-ca.
				String aId = pId + "-itm-" + pTabIndex + "-ca";
				if (!("-itm-" + pTabIndex + "-ca").equals(aId)) {
                    TagRenderer.writeAttribute(out, "id", aId, encode);
                }
			}
			// The leading cell is hidden at and below the first visible index (<=), so the first
			// item on a page shows none. With window 3 to 5, items 0 to 3 and 6 hide it, while
			// items 4 and 5 show it.
			if (pTabIndex <= pFirstVisibleItemIndex
					|| pTabIndex > pLastVisibleItemIndex) {
				String displayNone = "none";
				styleBuffer.append("display:").append(displayNone).append(";");
			}
			if (styleBuffer.length() != 0) {
                TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
            }
			TagRenderer.writeTagRightChar(out);

			{
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "width", "1", encode);

				{
					String aSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", aSrc, encode);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}

			TagRenderer.writeEndTag(out, "td");


			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

			styleBuffer = new StringBuffer();

			{
				String cnId = pId + "-itm-" + pTabIndex + "-cn";
				if (!("-itm-" + pTabIndex + "cn").equals(cnId)) {
                    TagRenderer.writeAttribute(out, "id", cnId, encode);
                }
			}
			// The middle cell uses < instead, so the first visible item keeps it. It is also
			// hidden for TERMINATOR and INTERMEDIATE items, even inside the window.
			if ((pTabIndex < pFirstVisibleItemIndex
					|| pTabIndex > pLastVisibleItemIndex)
					|| (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR)
					|| (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE)) {
				String displayNone = "none";
				styleBuffer.append("display:").append(displayNone).append(";");
			}
			if (styleBuffer.length() != 0) {
                TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
            }
			TagRenderer.writeTagRightChar(out);

			{
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "width", "1", encode);

				{
					String cnSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", cnSrc, encode);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}

			TagRenderer.writeEndTag(out, "td");


			TagRenderer.writeBeginTag(out, "td");

			styleBuffer = new StringBuffer();

			{
				String cId = pId + "-itm-" + pTabIndex + "-c";
				if (!("-itm-" + pTabIndex + "-c").equals(cId)) {
                    TagRenderer.writeAttribute(out, "id", cId, encode);
                }
			}
			StringBuffer cClassBuffer = new StringBuffer();
			// A title that is present and selected turns every item's state cell off. Otherwise
			// only the item at the selected index is on.
			if (pHasTitle && pTitleSelected) 
            {
				cClassBuffer.append("urPcConOff");
			} 
            else 
            {
				if (pTabIndex == pSelectedIndex) 
                {
					cClassBuffer.append("urPcConOn");
				} 
                else 
                {
					cClassBuffer.append("urPcConOff");
				}
			}
			TagRenderer.writeAttribute(out, "class", cClassBuffer, encode);
			// The state cell is hidden only outside the window, unlike the two edge cells before
			// it.
			if (pTabIndex < pFirstVisibleItemIndex
					|| pTabIndex > pLastVisibleItemIndex) 
            {
    			String displayNone = "none";
    			styleBuffer.append("display:").append(displayNone).append(";");
			}

			if (styleBuffer.length() != 0) 
            {
                TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
            }

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);

			{
			    String cSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", cSrc, encode);
			}

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
		}
    }

    /**
     * Writes the single previous cell, id -p, at the start of the step row. Its class combines two
     * tests. AngOn requires that the first visible item is the selected one and that the title is
     * not both present and selected. PrevOff is used only on the first page. For first 0 and
     * selected 0 without a selected title, the class is urPcSeqFirstAngOnPrevOff; for first 3 and
     * selected 4, it is urPcSeqFirstAngOffPrevOn.
     */
    public void renderPatternContainerSequencePreviousFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, PatternContainerDesign pDesign, boolean pTitleSelected, boolean pHasTitle) 
    {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        
        // render control
        {
			TagRenderer.writeBeginTag(out, "td");
			{
				String prevId = pId + "-p";
				if (!"-p".equals(prevId)) {
                    TagRenderer.writeAttribute(out, "id", prevId, encode);
                }
			}
			// A present and selected title forces the angle part off, leaving only the first-page
			// test.
			if (pHasTitle && pTitleSelected) 
            {
				if (pFirstVisibleItemIndex == 0) 
                {
					{
						String prevClass = "urPcSeqFirstAngOffPrevOff";
						TagRenderer.writeAttribute(out, "class", prevClass, encode);
					}
				} 
                else 
                {
					{
						String prevClass = "urPcSeqFirstAngOffPrevOn";
						TagRenderer.writeAttribute(out, "class", prevClass, encode);
					}
				}
			} 
            else 
            {
				if (pFirstVisibleItemIndex == pSelectedIndex) 
                {
					if (pFirstVisibleItemIndex == 0) 
                    {
						{
							String prevClass = "urPcSeqFirstAngOnPrevOff";
							TagRenderer.writeAttribute(out, "class", prevClass,
									encode);
						}
					} 
                    else 
                    {
						{
							String prevClass = "urPcSeqFirstAngOnPrevOn";
							TagRenderer.writeAttribute(out, "class", prevClass,
									encode);
						}
					}
				} 
                else 
                {
					if (pFirstVisibleItemIndex == 0) 
                    {
						{
							String prevClass = "urPcSeqFirstAngOffPrevOff";
							TagRenderer.writeAttribute(out, "class", prevClass,
									encode);
						}
					} 
                    else 
                    {
						{
							String prevClass = "urPcSeqFirstAngOffPrevOn";
							TagRenderer.writeAttribute(out, "class", prevClass,
									encode);
						}
					}
				}
			}
			{
				String prevValign = "top";
				TagRenderer.writeAttribute(out, "valign", prevValign, encode);
			}
			TagRenderer.writeTagRightChar(out);
			{
				// The image inside the previous cell has a fixed class; only the cell's class
				// changes with state.
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "class", "urPcSeqPreFirstAng",
						encode);

				{
					String prevSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", prevSrc, encode);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}
			TagRenderer.writeEndTag(out, "td");
		}

    }

    /**
     * Writes three cells for one item in the step row: an angle, the step number and the label.
     * TERMINATOR items take the second branch, which writes fixed-class cells without event
     * handlers. Visibility, classes and handlers depend on how pTabIndex compares with the
     * selected index and the window bounds.
     */
    public void renderPatternContainerSequenceItemFragment(
		IRenderManager manager, 
		IControl pControl, 
		String pId, 
		IPatternContainerSequenceItem pItem, 
		int pTabCount, 
		int pMaxVisibleItems, 
		int pFirstVisibleItemIndex, 
		int pLastVisibleItemIndex, 
		int pSelectedIndex, 
		int pTabIndex, 
		PatternContainerDesign pDesign, 
		boolean pTitleSelected, 
		boolean pHasTitle)
	{
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleBuffer = new StringBuffer();
        boolean encode = false;
        
        // render control
        if (pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR)
        {
			TagRenderer.writeBeginTag(out, "td");

			{
				styleBuffer = new StringBuffer();

				{
					String aId = pId + "-itm-" + pTabIndex + "-a";
					if (!("-itm-" + pTabIndex + "-a").equals(aId)) {
						TagRenderer.writeAttribute(out, "id", aId, encode);
					}
				}
				// The angle class looks at two items. If the previous item is selected, the class
				// is urPcSeqAngOnOff; if this item is selected, it is urPcSeqAngOffOn; otherwise
				// it is urPcSeqAngOffOff. A selected title turns both on cases into OffOff. With
				// selected 2, item 3 gets OnOff and item 2 gets OffOn.
				if (pTabIndex - 1 == pSelectedIndex) 
                {
					if (!pTitleSelected) 
                    {
						{
							String angClass = "urPcSeqAngOnOff";
							TagRenderer.writeAttribute(out, "class", angClass,
									encode);

						}
					} 
                    else 
                    {
						{
							String angClass = "urPcSeqAngOffOff";
							TagRenderer.writeAttribute(out, "class", angClass,
									encode);

						}
					}
				} 
                else 
                {
					if (pTabIndex == pSelectedIndex && !pTitleSelected) 
                    {
						{
							String angClass = "urPcSeqAngOffOn";
							TagRenderer.writeAttribute(out, "class", angClass,
									encode);

						}
					} 
                    else 
                    {
						{
							String angClass = "urPcSeqAngOffOff";
							TagRenderer.writeAttribute(out, "class", angClass,
									encode);

						}
					}
				}

				// Hidden at and below the first visible index, so the first item on a page has no
				// visible angle, just like the -ca cell in the connector row.
				if (pTabIndex <= pFirstVisibleItemIndex
						|| pTabIndex > pLastVisibleItemIndex) 
                {
					String displayNone = "none";
					styleBuffer.append("display:").append(displayNone)
							.append(";");
				}
				// A disabled item's angle cell gets a default cursor in addition to any display
				// rule.
				if (!pItem.getEnabled()) 
                {
					String cursorDefault = "default";
					styleBuffer.append("cursor:").append(cursorDefault)
							.append(";");
				}
				if (styleBuffer.length() != 0) 
                {
					TagRenderer.writeAttribute(out, "style", styleBuffer
							.toString(), encode);
				}
				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeBeginTag(out, "img");

				TagRenderer.writeAttribute(out, "class", "urPcSeqBetwAng",
						encode);

				{
					String betwSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", betwSrc, encode);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			styleBuffer = new StringBuffer();

			{
				String nId = pId + "-itm-" + pTabIndex + "-n";
				if (!("-itm-" + pTabIndex + "-n").equals(nId)) {
					TagRenderer.writeAttribute(out, "id", nId, encode);
				}
			}
			StringBuffer stepClassBuffer = new StringBuffer();

			// The first visible item uses the First variants of the step classes. In each group,
			// the on class needs the selected index and no present-and-selected title. Otherwise,
			// disabled items get the Dsbl variant.
			if (!(pTabIndex == pFirstVisibleItemIndex)) 
            {
				if (pTabIndex == pSelectedIndex
						&& (!pHasTitle || !pTitleSelected)) 
                {
					stepClassBuffer.append("urPcSeqStpOn");
				} 
                else 
                {
					if ((pItem.getEnabled())) 
                    {
						stepClassBuffer.append("urPcSeqStpOff");
					} 
                    else 
                    {
						stepClassBuffer.append("urPcSeqStpOffDsbl");
					}
				}
			} 
            else 
            {
				if (pTabIndex == pSelectedIndex
						&& (!pHasTitle || !pTitleSelected)) 
                {
					stepClassBuffer.append("urPcSeqStpFirstOn");
				} 
                else 
                {
					if ((pItem.getEnabled())) 
                    {
						stepClassBuffer.append("urPcSeqStpFirstOff");
					} 
                    else 
                    {
						stepClassBuffer.append("urPcSeqStpFirstOffDsbl");
					}
				}
			}
			TagRenderer.writeAttribute(out, "class", stepClassBuffer, encode);

			// INTERMEDIATE items are tagged with design INT, and their step cell is hidden even
			// inside the window.
			if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) 
            {
				String designInt = "INT";
				TagRenderer.writeAttribute(out, "design", designInt, encode);
			}

			if (pTabIndex < pFirstVisibleItemIndex
					|| pTabIndex > pLastVisibleItemIndex
					|| (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE)) 
            {
				String displayNone = "none";
				styleBuffer.append("display:").append(displayNone).append(";");
			}
			
			// handle click event
			{
				// Click arguments: the id, this tab index, the selected index and false. A
				// non-empty PCSEQCHANGE string replaces the default event, and a trailing ';'
				// drops the arguments, as for the outer table.
				boolean writeChange = true;
				if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim().length() != 0) {
					out.write(" onclick=\"" + ((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim());
					writeChange = !((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim().endsWith(";");
					if (writeChange)
                        out.write("(");
					else
                        out.write("\"");
				} else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
                }
				if (writeChange) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
					TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
					TagRenderer.writeEventParameter(out, false, false, false);
					TagRenderer.writeEventEnd(out);
				}

				// Keydown arguments: the id, this tab index, the item count and the event. A
				// custom PCSEQKEYSELECT string replaces the default event.
				boolean writeKeySelect = true;
				if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim().length() != 0) {
					out.write(" onkeydown=\"" + ((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim());
					writeKeySelect = !((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim().endsWith(";");
					if (writeKeySelect)
						out.write("(");
					else
						out.write("\"");
				} else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
                }
				if (writeKeySelect) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
					TagRenderer.writeEventParameter(out, pTabCount, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}

			// Handlers are written for disabled items too. Only the dsbl attribute, written as
			// true, marks them as disabled.
			if (!pItem.getEnabled()) 
            {
				{
					String dsblValue = String.valueOf(true);
					TagRenderer.writeAttribute(out, "dsbl", dsblValue, encode);
				}
			}
			{
				String noWrapValue = "";
				TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);
			}
			// The style attribute comes after the handlers. It holds the display rule from above,
			// if one was added.
			if (styleBuffer.length() != 0) 
            {
                TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
            }
			
			TagRenderer.writeTagRightChar(out);
			{
				// The span, id -itm-<index>-na, holds the step number or a space.
				TagRenderer.writeBeginTag(out, "span");

				{
					String naId = pId + "-itm-" + pTabIndex + "-na";
					if (!("-itm-" + pTabIndex + "-na").equals(naId)) 
                    {
                        TagRenderer.writeAttribute(out, "id", naId, encode);
                    }
				}

				// When getIs508() is true, a disabled item gets a title from
				// #SAPUR_PCSEQ_ITEM_STEPNUMBER, the tooltip step number and
				// #SAPUR_PCSEQ_ITEM_STEPNR_DISABLED.
				if (!pItem.getEnabled() && pSystem.getIs508()) 
                {
					StringBuffer stepTitleBuffer = new StringBuffer();
					List paramList = new ArrayList();
					stepTitleBuffer.append(TagRenderer.translate(
							"#SAPUR_PCSEQ_ITEM_STEPNUMBER", paramList,
							manager.getRenderContext().getLocale()));
					stepTitleBuffer.append(" " + pItem.getTooltipStepNumber()
							+ " ".toString());
					paramList = new ArrayList();
					stepTitleBuffer.append(TagRenderer.translate(
							"#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED", paramList,
							manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(
									out, "title", stepTitleBuffer, encode);
				}
				// When getIs508() is false, the step span is a focus stop with tabindex 0 and ti
				// 0. When it is true, this block writes neither attribute.
				if (!pSystem.getIs508()) 
                {
					{
						String stepTabIndex = String.valueOf(0);
						TagRenderer.writeAttribute(
								out, "tabindex", stepTabIndex, encode);
					}

					{
						String stepTi = String.valueOf(0);
						TagRenderer.writeAttribute(out, "ti", stepTi, encode);
					}
				}

				// The selected item gets class urPcSeqStpTxtOn whether or not the title is
				// selected. When getIs508() is true, it also gets a title ending with the
				// translated STEPNR_SELECTED text.
				if (pTabIndex == pSelectedIndex) 
                {
					{
						String stepTxtClass = "urPcSeqStpTxtOn";
						TagRenderer.writeAttribute(out, "class", stepTxtClass,
								encode);
					}

					if (pSystem.getIs508()) 
                    {
						StringBuffer stepTitleBuffer = new StringBuffer();
						List paramList = new ArrayList();
						stepTitleBuffer.append(TagRenderer.translate(
								"#SAPUR_PCSEQ_ITEM_STEPNUMBER", paramList,
								manager.getRenderContext().getLocale()));
						stepTitleBuffer
								.append(" " + pItem.getTooltipStepNumber()
										+ " ".toString());
						paramList = new ArrayList();
						stepTitleBuffer.append(TagRenderer.translate(
								"#SAPUR_PCSEQ_ITEM_STEPNR_SELECTED", paramList,
								manager.getRenderContext().getLocale()));

						TagRenderer.writeAttribute(out, "title",
								stepTitleBuffer, encode);
					}
				} 
                else 
                {
					// An enabled, unselected item gets urPcSeqStpTxtOff. A disabled one gets no
					// class on this span, only the title when getIs508() is true.
					if ((pItem.getEnabled())) 
                    {
						if (pSystem.getIs508()) 
                        {
							StringBuffer stepTitleBuffer = new StringBuffer();
							List paramList = new ArrayList();
							stepTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM_STEPNUMBER", paramList,
									manager.getRenderContext().getLocale()));
							stepTitleBuffer.append(" "
									+ pItem.getTooltipStepNumber()
									+ " ".toString());
							paramList = new ArrayList();
							stepTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM_STEPNR_ENABLED",
									paramList, manager.getRenderContext()
											.getLocale()));

							TagRenderer.writeAttribute(out, "title",
									stepTitleBuffer, encode);
						}

						{
							String stepTxtClass = "urPcSeqStpTxtOff";
							TagRenderer.writeAttribute(out, "class",
									stepTxtClass, encode);
						}
					} 
                    else 
                    {
						if (pSystem.getIs508()) 
                        {
							StringBuffer stepTitleBuffer = new StringBuffer();
							List paramList = new ArrayList();
							stepTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM_STEPNUMBER", paramList,
									manager.getRenderContext().getLocale()));
							stepTitleBuffer.append(" "
									+ pItem.getTooltipStepNumber()
									+ " ".toString());
							paramList = new ArrayList();
							stepTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED",
									paramList, manager.getRenderContext()
											.getLocale()));

							TagRenderer.writeAttribute(out, "title",
									stepTitleBuffer, encode);
						}
					}
				}

				TagRenderer.writeTagRightChar(out);

				// The number is printed only when showStepNumber is set, the title is not empty
				// and the step number is not a single space. For a required item with step number
				// 2 and title Address, this writes 2 followed by a span holding *. Otherwise
				// writeSpace fills the span. A null title or step number throws
				// NullPointerException.
				if (pItem.getShowStepNumber() && !pItem.getTitle().equals("")
						&& (!pItem.getShowStepNumber() || !pItem.getStepNumber().equals(" "))) 
                {
					// The step number is written straight to the writer, outside writeAttribute.
					out.write(String.valueOf(pItem.getStepNumber()));

					if (pItem.getRequired()) 
                    {
						TagRenderer.writeBeginTag(out, "span");

						TagRenderer.writeTagRightChar(out);
						out.write(String.valueOf("*"));

						TagRenderer.writeEndTag(out, "span");
					}
				} 
                else 
                {
					TagRenderer.writeSpace(out);
				}

				TagRenderer.writeEndTag(out, "span");
			}
			TagRenderer.writeEndTag(out, "td");


			// Label cell, id -itm-<index>. It holds the item's title text and its status image.
			TagRenderer.writeBeginTag(out, "td");

			styleBuffer = new StringBuffer();

			{
				String labelId = pId + "-itm-" + pTabIndex;
				if (!("-itm-" + pTabIndex).equals(labelId)) {
                    TagRenderer.writeAttribute(out, "id", labelId, encode);
                }
			}
			StringBuffer labelClassBuffer = new StringBuffer();
			// Label classes: on for the selected item when the title is not selected, OffDsbl for
			// disabled or INTERMEDIATE items, and off otherwise.
			if (pTabIndex == pSelectedIndex && !pTitleSelected) 
            {
				labelClassBuffer.append("urPcSeqLabelOn");
			} 
            else 
            {
				if (!(pItem.getEnabled())
						|| (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE)) 
                {
					labelClassBuffer.append("urPcSeqLabelOffDsbl");
				} 
                else 
                {
					labelClassBuffer.append("urPcSeqLabelOff");
				}
			}
			TagRenderer.writeAttribute(out, "class", labelClassBuffer, encode);

			// The design attribute is INT for INTERMEDIATE, BRANCH for LASTBRANCH and DEF for the
			// other items that reach this branch.
			if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) 
            {
				String designValue = "INT";
				TagRenderer.writeAttribute(out, "design", designValue, encode);
			} 
            else 
            {
				if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) 
                {
					String designValue = "BRANCH";
					TagRenderer.writeAttribute(out, "design", designValue,
							encode);
				} 
                else 
                {
					if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) 
                    {
						String designValue = "TERM";
						TagRenderer.writeAttribute(out, "design", designValue,
								encode);
					} 
                    else 
                    {
						String designValue = "DEF";
						TagRenderer.writeAttribute(out, "design", designValue,
								encode);
					}
				}
			}

			// The label stays visible for the first visible item (<), unlike the angle cell of the
			// same item.
			if (pTabIndex < pFirstVisibleItemIndex
					|| pTabIndex > pLastVisibleItemIndex) 
            {
				String displayNone = "none";
				styleBuffer.append("display:").append(displayNone).append(";");
			}
			
			// handle click event
			{
				// The label has the same click and keydown handlers and arguments as the step
				// cell, so both cells raise the same events for this item.
				boolean writeLabelClick = true;
				if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim().length() != 0) {
					out.write(" onclick=\"" + ((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim());
					writeLabelClick = !((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim().endsWith(";");
					if (writeLabelClick)
						out.write("(");
					else
						out.write("\"");
				} else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
                }
				if (writeLabelClick) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
					TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
					TagRenderer.writeEventParameter(out, false, false, false);
					TagRenderer.writeEventEnd(out);
				}

				boolean writeLabelKey = true;
				if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim().length() != 0) {
					out.write(" onkeydown=\"" + ((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim());
					writeLabelKey = !((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim().endsWith(";");
					if (writeLabelKey)
						out.write("(");
					else
						out.write("\"");
				} else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
                }
				if (writeLabelKey) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
					TagRenderer.writeEventParameter(out, pTabCount, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}

			if (!pItem.getEnabled()) 
            {
				{
					String labelDsbl = String.valueOf(true);
					TagRenderer.writeAttribute(out, "dsbl", labelDsbl, encode);
				}
			}
			{
				String labelNoWrap = "";
				TagRenderer.writeAttribute(out, "nowrap", labelNoWrap, encode);
			}
			if (styleBuffer.length() != 0) 
            {
                TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
            }
			TagRenderer.writeTagRightChar(out);
			{
				TagRenderer.writeBeginTag(out, "span");

				{
					String txtId = pId + "-itm-" + pTabIndex + "-txt";
					if (!("-itm-" + pTabIndex + "-txt").equals(txtId)) {
                        TagRenderer.writeAttribute(out, "id", txtId, encode);
                    }
				}

				// When getIs508() is true, a disabled item's text span becomes a focus stop. Its
				// title is built from #SAPUR_PCSEQ_ITEM, the tooltip title, ". " and
				// #SAPUR_PCSEQ_ITEM_DISABLED.
				if (!pItem.getEnabled() && pSystem.getIs508()) 
                {
					{
						String txtTabIndex = String.valueOf(0);
						TagRenderer
								.writeAttribute(out, "tabindex", txtTabIndex,
										encode);
					}

					{
						String txtTi = String.valueOf(0);
						TagRenderer.writeAttribute(out, "ti", txtTi, encode);
					}

					StringBuffer txtTitleBuffer = new StringBuffer();
					List paramList = new ArrayList();
					txtTitleBuffer.append(TagRenderer.translate(
							"#SAPUR_PCSEQ_ITEM", paramList, manager
									.getRenderContext().getLocale()));
					txtTitleBuffer.append(" " + pItem.getTooltipTitle()
							+ ". ".toString());
					paramList = new ArrayList();
					txtTitleBuffer.append(TagRenderer.translate(
							"#SAPUR_PCSEQ_ITEM_DISABLED", paramList, manager
									.getRenderContext().getLocale()));

					TagRenderer.writeAttribute(
									out, "title", txtTitleBuffer, encode);
				}

				// The selected item's text is on unless the title is selected. When getIs508() is
				// true, the span becomes a focus stop whose title joins the item title and the
				// tooltip title, each followed by a period, and then the translated selected text.
				if (pTabIndex == pSelectedIndex) 
                {
					if (!pTitleSelected) 
                    {
						{
							String txtClass = "urPcSeqTxtOn";
							TagRenderer.writeAttribute(out, "class", txtClass,
									encode);
						}
					} 
                    else 
                    {
						{
							String txtClass = "urPcSeqTxtOff";
							TagRenderer.writeAttribute(out, "class", txtClass,
								encode);
						}
					}


					if (pSystem.getIs508()) 
                    {
						{
							String txtSelTabIndex = String.valueOf(0);
							TagRenderer.writeAttribute(out, "tabindex",
									txtSelTabIndex, encode);
						}

						{
							String txtSelTi = String.valueOf(0);
							TagRenderer.writeAttribute(out, "ti", txtSelTi,
									encode);
						}

						StringBuffer txtSelTitleBuffer = new StringBuffer();
						List paramList = new ArrayList();
						txtSelTitleBuffer.append(TagRenderer.translate(
								"#SAPUR_PCSEQ_ITEM", paramList, manager
										.getRenderContext().getLocale()));
						txtSelTitleBuffer.append(" " + pItem.getTitle() + "."
								.toString());
						txtSelTitleBuffer.append(" "
								+ pItem.getTooltipTitle() + ".".toString());
						paramList = new ArrayList();
						txtSelTitleBuffer.append(TagRenderer.translate(
								"#SAPUR_PCSEQ_ITEM_SELECTED", paramList,
								manager.getRenderContext().getLocale()));

						TagRenderer.writeAttribute(out, "title",
								txtSelTitleBuffer, encode);
					}
				} 
                else 
                {
					// Enabled, unselected items get the off class and, when getIs508() is true, a
					// title ending with the enabled text. Disabled items get only that title,
					// ending with the disabled text.
					if ((pItem.getEnabled())) 
                    {
						if (pSystem.getIs508()) 
                        {
							StringBuffer txtEnTitleBuffer = new StringBuffer();
							List paramList = new ArrayList();
							txtEnTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM", paramList, manager
											.getRenderContext().getLocale()));
							txtEnTitleBuffer.append(" " + pItem.getTitle()
									+ ".".toString());
							txtEnTitleBuffer.append(" "
									+ pItem.getTooltipTitle() + ".".toString());
							paramList = new ArrayList();
							txtEnTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM_ENABLED", paramList,
									manager.getRenderContext().getLocale()));

							TagRenderer.writeAttribute(out, "title",
									txtEnTitleBuffer, encode);
						}

						{
							String txtOffClass = "urPcSeqTxtOff";
							TagRenderer.writeAttribute(out, "class",
									txtOffClass, encode);
						}

					} 
                    else 
                    {
						if (pSystem.getIs508()) 
                        {
							StringBuffer txtDsTitleBuffer = new StringBuffer();
							List paramList = new ArrayList();
							txtDsTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM", paramList, manager
											.getRenderContext().getLocale()));
							txtDsTitleBuffer.append(" " + pItem.getTitle()
									+ ".".toString());
							txtDsTitleBuffer.append(" "
									+ pItem.getTooltipTitle() + ". "
									.toString());
							paramList = new ArrayList();
							txtDsTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM_DISABLED", paramList,
									manager.getRenderContext().getLocale()));

							TagRenderer.writeAttribute(out, "title",
									txtDsTitleBuffer, encode);
						}
					}
				}

				TagRenderer.writeTagRightChar(out);

				// INTERMEDIATE items show four dashes instead of a title. The others write the
				// title through UrBaseRenderer together with the item's text direction.
				if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) 
                {
					out.write(String.valueOf("----"));
				} 
                else 
                {
					UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
					pUrBaseRenderer.renderUrBaseTextDirTagFragment(
					manager, 
					pControl, 
					pItem.getTextDirection(), 
					pItem.getTitle());
				}
				TagRenderer.writeEndTag(out, "span");
			}

			// Status image for every item that is not INTERMEDIATE. ERROR gives urPcSeqError,
			// WARNING urPcSeqWarn, DONE urPcSeqSuccess and NONE urPcSeqBlank; any other status
			// leaves the image without a class. When getIs508() is true, the title joins the
			// STATUS text, the tooltip status and the matching status text.
			if (pItem.getItemDesign() != PatternContainerSequenceItemDesign.INTERMEDIATE) 
            {
				{
					TagRenderer.writeBeginTag(out, "img");

					{
						String statusSrc = pSystem.getSpaceGif();
						TagRenderer.writeAttribute(out, "src", statusSrc, encode);
					}

					{
						String statusAlign = "absmiddle";
						TagRenderer.writeAttribute(out, "align", statusAlign,
								encode);
					}

					if (pItem.getStatus() == PatternContainerSequenceStatus.ERROR) 
                    {
						{
							String statusClass = "urPcSeqError";
							TagRenderer.writeAttribute(out, "class",
									statusClass, encode);
						}

						if (pSystem.getIs508()) 
                        {
							StringBuffer statusTitleBuffer = new StringBuffer();
							List paramList = new ArrayList();
							statusTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM_STATUS", paramList,
									manager.getRenderContext().getLocale()));
							statusTitleBuffer.append(" "
									+ pItem.getTooltipStatus() + " ".toString());
							paramList = new ArrayList();
							statusTitleBuffer.append(TagRenderer.translate(
									"#SAPUR_PCSEQ_ITEM_STATUS_ERROR",
									paramList, manager.getRenderContext()
											.getLocale()));

							TagRenderer.writeAttribute(out, "title",
									statusTitleBuffer, encode);
						}
					} 
                    else 
                    {
						if (pItem.getStatus() == PatternContainerSequenceStatus.WARNING) 
                        {
							{
								String statusClass = "urPcSeqWarn";
								TagRenderer.writeAttribute(out, "class",
										statusClass, encode);
							}

							if (pSystem.getIs508()) 
                            {
								StringBuffer statusTitleBuffer = new StringBuffer();
								List paramList = new ArrayList();
								statusTitleBuffer.append(TagRenderer.translate(
										"#SAPUR_PCSEQ_ITEM_STATUS", paramList,
										manager.getRenderContext().getLocale()));
								statusTitleBuffer.append(" "
										+ pItem.getTooltipStatus()
										+ " ".toString());
								paramList = new ArrayList();
								statusTitleBuffer.append(TagRenderer.translate(
										"#SAPUR_PCSEQ_ITEM_STATUS_WARNING",
										paramList, manager.getRenderContext()
												.getLocale()));

								TagRenderer.writeAttribute(out, "title",
										statusTitleBuffer, encode);
							}
						} 
                        else 
                        {
							if (pItem.getStatus() == PatternContainerSequenceStatus.DONE) 
                            {
								{
									String statusClass = "urPcSeqSuccess";
									TagRenderer.writeAttribute(out, "class",
											statusClass, encode);
								}

								if (pSystem.getIs508()) 
                                {
									StringBuffer statusTitleBuffer = new StringBuffer();
									List paramList = new ArrayList();
									statusTitleBuffer
											.append(TagRenderer.translate(
													"#SAPUR_PCSEQ_ITEM_STATUS",
													paramList, manager
															.getRenderContext()
															.getLocale()));
									statusTitleBuffer.append(" "
											+ pItem.getTooltipStatus()
											+ " ".toString());
									paramList = new ArrayList();
									statusTitleBuffer.append(TagRenderer
											.translate(
													"#SAPUR_PCSEQ_ITEM_STATUS_DONE",
													paramList, manager
															.getRenderContext()
															.getLocale()));

									TagRenderer.writeAttribute(out, "title",
											statusTitleBuffer, encode);
								}
							} 
                            else 
                            {
								if (pItem.getStatus() == PatternContainerSequenceStatus.NONE) 
                                {
									{
										String statusClass = "urPcSeqBlank";
										TagRenderer.writeAttribute(out, "class",
												statusClass, encode);
									}

									if (pSystem.getIs508()) 
                                    {
										StringBuffer statusTitleBuffer = new StringBuffer();
										List paramList = new ArrayList();
										statusTitleBuffer
												.append(TagRenderer
														.translate(
																"#SAPUR_PCSEQ_ITEM_STATUS",
																paramList,
																manager
																		.getRenderContext()
																		.getLocale()));
										statusTitleBuffer.append(" "
												+ pItem.getTooltipStatus()
												+ " ".toString());
										paramList = new ArrayList();
										statusTitleBuffer
												.append(TagRenderer
														.translate(
																"#SAPUR_PCSEQ_ITEM_STATUS_NONE",
																paramList,
																manager
																		.getRenderContext()
																		.getLocale()));

										TagRenderer.writeAttribute(
														out,
														"title",
														statusTitleBuffer,
														encode);
									}
								}
							}
						}
					}

					TagRenderer.writeTagRightChar(out);

					TagRenderer.writeEndTag(out, "img");
				}
			}
			TagRenderer.writeEndTag(out, "td");

			

		} 
        else 
        {
			// TERMINATOR branch: the same three cell ids, but with fixed classes, an empty step
			// span and no event handlers.
			TagRenderer.writeBeginTag(out, "td");

			styleBuffer = new StringBuffer();

			{
				String termAId = pId + "-itm-" + pTabIndex + "-a";
				if (!("-itm-" + pTabIndex + "-a").equals(termAId)) {
					TagRenderer.writeAttribute(out, "id", termAId, encode);
				}
			}
			// The terminator's angle is on when the previous item is selected. Unlike in the other
			// branch, a selected title does not change it.
			if (pSelectedIndex == pTabIndex - 1) 
            {
				{
					String termAngClass = "urPcSeqAngOnTerm";
					TagRenderer.writeAttribute(out, "class", termAngClass,
							encode);

				}
			} 
            else 
            {
				{
					String termAngClass = "urPcSeqAngOffTerm";
					TagRenderer.writeAttribute(out, "class", termAngClass,
							encode);

				}
			}
			// Same visibility rule as the other angle cells: hidden at and below the first visible
			// index, with a default cursor when disabled.
			if (pTabIndex <= pFirstVisibleItemIndex
					|| pTabIndex > pLastVisibleItemIndex) 
            {
				String displayNone = "none";
				styleBuffer.append("display:").append(displayNone).append(";");
			}
			if (!pItem.getEnabled()) {
				String cursorDefault = "default";
				styleBuffer.append("cursor:").append(cursorDefault).append(";");
			}
			if (styleBuffer.length() != 0) {
                TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
            }
			TagRenderer.writeTagRightChar(out);

			{
				TagRenderer.writeBeginTag(out, "img");

				TagRenderer.writeAttribute(out, "class", "urPcSeqTermAng",
						encode);

				{
					String termAngSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", termAngSrc, encode);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}

			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			{
				String termNId = pId + "-itm-" + pTabIndex + "-n";
				if (!("-itm-" + pTabIndex + "-n").equals(termNId)) {
                    TagRenderer.writeAttribute(out, "id", termNId, encode);
                }
			}

			{
				// The step cell has the fixed class urPcSeqStpTerm, and its span urPcSeqStpTxtOff
				// stays empty.
				String termNClass = "urPcSeqStpTerm";
				TagRenderer.writeAttribute(out, "class", termNClass, encode);

			}
			TagRenderer.writeTagRightChar(out);
			{
				TagRenderer.writeBeginTag(out, "span");

				{
					String termNaId = pId + "-itm-" + pTabIndex + "-na";
					if (!("-itm-" + pTabIndex + "-na").equals(termNaId)) {
                        TagRenderer.writeAttribute(out, "id", termNaId, encode);
                    }
				}

				{
					String termNaClass = "urPcSeqStpTxtOff";
					TagRenderer.writeAttribute(out, "class", termNaClass,
							encode);
				}

				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeEndTag(out, "span");

			}

			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			styleBuffer = new StringBuffer();

			{
				String termLabelId = pId + "-itm-" + pTabIndex;
				if (!("-itm-" + pTabIndex).equals(termLabelId)) {
                    TagRenderer.writeAttribute(out, "id", termLabelId, encode);
                }
			}
			StringBuffer termLabelClassBuffer = new StringBuffer();
			// The label class follows only the selection: urPcSeqLabelTermOn for the selected
			// index, otherwise urPcSeqLabelTermOff.
			if (pTabIndex == pSelectedIndex) 
            {
				termLabelClassBuffer.append("urPcSeqLabelTermOn");
			} 
            else 
            {
				termLabelClassBuffer.append("urPcSeqLabelTermOff");
			}
			TagRenderer.writeAttribute(out, "class", termLabelClassBuffer,
					encode);

			// Only TERMINATOR items reach this branch, so the chain below writes design TERM.
			if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) 
            {
				String termDesignInt = "INT";
				TagRenderer
						.writeAttribute(out, "design", termDesignInt, encode);
			} 
            else 
            {
				if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) 
                {
					String termDesignBranch = "BRANCH";
					TagRenderer.writeAttribute(out, "design", termDesignBranch,
							encode);

				} 
                else 
                {
					if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) 
                    {
						String termDesignTerm = "TERM";
						TagRenderer.writeAttribute(out, "design", termDesignTerm,
								encode);

					} 
                    else 
                    {
						String termDesignDef = "DEF";
						TagRenderer.writeAttribute(out, "design", termDesignDef,
								encode);

					}
				}
			}

			// Hidden only outside the window. A disabled terminator also gets dsbl true.
			if (pTabIndex < pFirstVisibleItemIndex
					|| pTabIndex > pLastVisibleItemIndex) 
            {
			    String displayNone = "none";
				styleBuffer.append("display:").append(displayNone).append(";");
			}
			if (!pItem.getEnabled()) 
            {
				{
					String termDsbl = String.valueOf(true);
					TagRenderer.writeAttribute(out, "dsbl", termDsbl, encode);
				}

			}
			{
				String termNoWrap = "";
				TagRenderer.writeAttribute(out, "nowrap", termNoWrap, encode);

			}
			if (styleBuffer.length() != 0) 
            {
			    TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
		    }
			TagRenderer.writeTagRightChar(out);

			// The text span, id -itm-<index>-txt, is empty and tagged with design term. The
			// urPcSeqTermImg image follows it inside the label cell.
			TagRenderer.writeBeginTag(out, "span");

			{
				String termTxtId = pId + "-itm-" + pTabIndex + "-txt";
				if (!("-itm-" + pTabIndex + "-txt").equals(termTxtId)) 
                {
					TagRenderer.writeAttribute(out, "id", termTxtId, encode);
				}
			}

			{
				String termDesign = "term";
				TagRenderer.writeAttribute(out, "design", termDesign, encode);

			}
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "span");

			TagRenderer.writeBeginTag(out, "img");

			TagRenderer.writeAttribute(out, "class", "urPcSeqTermImg", encode);

			{
				String termImgSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", termImgSrc, encode);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeEndTag(out, "td");
			
		}

    }

    /**
     * Writes the next cell, id -n, after the visible items. The control fragment calls it once per
     * item, and it writes only when pTabIndex equals the last visible index, so a single call
     * produces output when that item exists.
     */
    public void renderPatternContainerSequenceNextFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, IPatternContainerSequenceItem pItem, boolean pTitleSelected) 
    {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        
        // render control
        if (pTabIndex == pLastVisibleItemIndex) 
        {
			TagRenderer.writeBeginTag(out, "td");

			{
				String nextId = pId + "-n";
				if (!"-n".equals(nextId)) 
                {
					TagRenderer.writeAttribute(out, "id", nextId, encode);
				}
			}

			{
				String nextValign = "top";
				TagRenderer.writeAttribute(out, "valign", nextValign, encode);

			}

			// Cell class: LASTBRANCH gives urPcSeqLastOnBranchOn or urPcSeqLastOffBranchOn
			// depending on selection. TERMINATOR gives urPcSeqLastTerm. Other items pick On when
			// selected without a selected title, and the Term form when the window ends at the
			// last item. For example, last index 4 of 5 items with selected 4 gives
			// urPcSeqAngOnTerm.
			if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) 
            {
				if (pLastVisibleItemIndex == pSelectedIndex) 
                {
					{
						String nextClass = "urPcSeqLastOnBranchOn";
						TagRenderer.writeAttribute(out, "class", nextClass,
								encode);

					}
				} 
                else 
                {
					{
						String nextClass = "urPcSeqLastOffBranchOn";
						TagRenderer.writeAttribute(out, "class", nextClass,
								encode);

					}
				}
			} 
            else 
            {
				if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) 
                {
					{
						String nextClass = "urPcSeqLastTerm";
						TagRenderer.writeAttribute(out, "class", nextClass,
								encode);

					}
				} 
                else 
                {
					if (pLastVisibleItemIndex == pSelectedIndex && !pTitleSelected) 
                    {
						if (pLastVisibleItemIndex == pTabCount - 1) 
                        {
							{
								String nextClass = "urPcSeqAngOnTerm";
								TagRenderer.writeAttribute(out, "class", nextClass,
										encode);

							}
						} 
                        else 
                        {
							{
								String nextClass = "urPcSeqLastOnNextOn";
								TagRenderer.writeAttribute(out, "class", nextClass,
										encode);

							}
						}
					} 
                    else 
                    {
						if (pLastVisibleItemIndex == pTabCount - 1) 
                        {
							{
								String nextClass = "urPcSeqAngOffTerm";
								TagRenderer.writeAttribute(out, "class", nextClass,
										encode);

							}
						} 
                        else 
                        {
							{
								String nextClass = "urPcSeqLastOffNextOn";
								TagRenderer.writeAttribute(out, "class", nextClass,
										encode);

							}
						}
					}
				}
			}
			TagRenderer.writeTagRightChar(out);

			// The image class follows the same design order: the branch angle for LASTBRANCH, the
			// after-last angle for a terminator, the last angle when the window reaches the final
			// item, and the after-last angle otherwise.
			if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) 
            {
				{
					TagRenderer.writeBeginTag(out, "img");

					TagRenderer.writeAttribute(out, "class", "urPcSeqBranchAng",
							encode);

					{
						String nextSrc = pSystem.getSpaceGif();
						TagRenderer.writeAttribute(out, "src", nextSrc, encode);
					}
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");
				}
			} 
            else 
            {
				if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) 
                {
					{
						TagRenderer.writeBeginTag(out, "img");

						TagRenderer.writeAttribute(out, "class",
								"urPcSeqAfterLastAng", encode);

						{
							String termSrc = pSystem.getSpaceGif();
							TagRenderer.writeAttribute(out, "src", termSrc, encode);
						}
						TagRenderer.writeTagRightChar(out);
						TagRenderer.writeEndTag(out, "img");
					}
				} 
                else 
                {
					if (pLastVisibleItemIndex == pTabCount - 1) 
                    {
						{
							TagRenderer.writeBeginTag(out, "img");

							TagRenderer.writeAttribute(out, "class",
									"urPcSeqLastAng", encode);

							{
								String lastSrc = pSystem.getSpaceGif();
								TagRenderer.writeAttribute(out, "src", lastSrc, encode);
							}
							TagRenderer.writeTagRightChar(out);
							TagRenderer.writeEndTag(out, "img");
						}
					} 
                    else 
                    {
						{
							TagRenderer.writeBeginTag(out, "img");

							TagRenderer.writeAttribute(out, "class",
									"urPcSeqAfterLastAng", encode);

							{
								String afterLastSrc = pSystem.getSpaceGif();
								TagRenderer.writeAttribute(out, "src", afterLastSrc, encode);
                            }
							TagRenderer.writeTagRightChar(out);
							TagRenderer.writeEndTag(out, "img");

						}
					}
				}
			}

			TagRenderer.writeEndTag(out, "td");
			

		}
        
    }

    /**
     * Writes one item's content div, id -cnt-<index>. Its class is urPcSeqDspSel when this item is
     * selected and the title is not, and urPcSeqDsp otherwise. The item's content items are
     * rendered inside the div through the manager.
     */
    public void renderPatternContainerSequenceItemContentFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerSequenceItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign, boolean pHasTitleContent, boolean pTitleSelected) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        
        // render control
        {
			TagRenderer.writeBeginTag(out, "div");

			{
				String cntId = pId + "-cnt-" + pTabIndex;
				if (!("-cnt-" + pTabIndex).equals(cntId)) 
                {
					TagRenderer.writeAttribute(out, "id", cntId, encode);
				}
			}

			StringBuffer cntClassBuffer = new StringBuffer();
			// Only the selection decides the class, so a selected title makes every item's div
			// urPcSeqDsp.
			if ((pSelectedIndex == pTabIndex && !pTitleSelected)) 
            {
				cntClassBuffer.append("urPcSeqDspSel");
			} 
            else 
            {
				cntClassBuffer.append("urPcSeqDsp");
			}
			TagRenderer.writeAttribute(out, "class", cntClassBuffer, encode);

			TagRenderer.writeTagRightChar(out);

			// Content items are rendered in collection order, and null entries are skipped.
			// getContentItems must not return null.
			for (ListIterator iter = pItem.getContentItems().getListIterator(); iter.hasNext();)
            {
				IPatternContainerContentItem pContentItem = (IPatternContainerContentItem) iter.next();
				if (pContentItem != null)
				{
					manager.render(pContentItem);
				}
			}

			TagRenderer.writeEndTag(out, "div");
		}
    }
}
