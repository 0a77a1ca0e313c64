package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITabStrip;
import com.sap.ur.controls.ITabStripItem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renders a tab strip as a nested table: a header row of tab cells framed by a leading "-p" cell
 * and a trailing "-n" cell, then a separator div and one content div per item. A deferred script
 * that announces the strip follows the table.
 */
public class TabStripRenderer extends AbstractRenderer {

	// ==========================================================================
	/**
	 * Write the given control/item to the response stream.
	 */
	public void render(IControl pElement, IRenderManager pManager) {
		// local variables
		ITabStrip pControl = (ITabStrip) pElement;
		PrintWriter out = pManager.getWriter();

		// Keeps only the simple class name for the marking comment. For a class with no package,
		// lastIndexOf returns -1, so the whole name is kept.
		String sControl = pElement.getClass().getName();
		sControl = sControl.substring(sControl.lastIndexOf('.') + 1);

		boolean bIsControlMarkingEnabled = pManager.getRenderContext()
				.getIsControlMarkingEnabled();

		// write the control marking prefix
		if (bIsControlMarkingEnabled) {
			// Prefix and suffix must bracket the whole fragment, including the trailing script, so
			// the marking encloses exactly this control's output.
			out.print("<!--URC:" + sControl +	"-->");
		}


		// call renderTabStripFragment for rendering the tab strip
		this.renderTabStripFragment(pManager, pControl, pControl.getId(),
				pControl.getCurrentIndex(), pControl.getHeight(), pControl
						.getWidth(), pControl.getHAlign(), pControl.getVAlign(),
						pControl.getTooltip(), pControl.getItems(),
						pControl.getAccessibilityDescription(), pControl
								.getVisibility(), pControl
								.getExactTabAlignment());

		// write the control marking suffix
		if (bIsControlMarkingEnabled) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Write the given control fragment to the response stream.
	 */
	public void renderTabStripFragment(IRenderManager manager,
			IControl pControl, String pId, int pCurrentIndex, String pHeight,
			String pWidth, CellHAlign pHAlign, CellVAlign pVAlign, String pTooltip, 
			ICollection pItems, String pAccessibilityDescription,
			Visibility pVisibility, boolean pExactTabAlignment) {
		// local variables

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector=new StringBuffer();
		boolean encode = false;


		// Outer table
		TagRenderer.writeBeginTag(out, "table");

		// Write out classname
		String classWhole ="urGrcWhl";
		TagRenderer.writeAttribute(out, "class", classWhole, false);

		_style_collector=new StringBuffer();
		// Write out the id
		String id=pId;
		if (!"".equals(id))
			TagRenderer.writeAttribute(out, "id", id, false);

		// Write out the control type
		String ct="TabStrip";
		TagRenderer.writeAttribute(out, "ct", ct, false);

		// Write out the visibility
		if (pVisibility==Visibility.BLANK){
			// hidden
			String visibility_hidden="hidden";
			// Only Visibility.BLANK changes the style. visibility:hidden hides the strip but keeps
			// its layout space, and other values add nothing.
			_style_collector.append("visibility:").append(visibility_hidden).append(";");
		}

		// Write out exact alignment
		if (pExactTabAlignment){
			ct="1";
			TagRenderer.writeAttribute(out, "exact", ct, false);
		}

		// Write out the tooltip
		String title=pTooltip;
		if (!"".equals(title))
			TagRenderer.writeAttribute(out, "title", title, false);

		// Write out the border
		String border=String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", border, false);

		// Write out the cell spacing
		String cellspacing = String.valueOf(0);
		TagRenderer.writeAttribute(out, "cellspacing", cellspacing, false);

		// Write out the cell padding
		String cellpadding = String.valueOf(0);
		TagRenderer.writeAttribute(out, "cellpadding", cellpadding, false);

		// Write out the width
		String width = pWidth;
		if (!"".equals(width))
			_style_collector.append("width:").append(width).append(";");

		// Write out the style
		if (_style_collector.length()!=0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

		// write tag right character
		TagRenderer.writeTagRightChar(out);


		// begin: tbody
		TagRenderer.writeBeginTag(out, "tbody");

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// begin: tr
		TagRenderer.writeBeginTag(out, "tr");

		// Write out the alignment
		String valign="top";
		TagRenderer.writeAttribute(out, "valign", valign, false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// Write cell
		TagRenderer.writeBeginTag(out, "td");

		TagRenderer.writeTagRightChar(out);

		// Write enclosing div
		TagRenderer.writeBeginTag(out, "div");

		// Write scroll div id
		String id_scrl = pId+"-scrl";
		// pId + "-scrl" equals "-scrl" only when pId is empty, so an empty id yields no id
		// attribute. Every derived id below follows the same pattern.
		if (!"-scrl".equals(id_scrl))
			TagRenderer.writeAttribute(out, "id", id_scrl, false);

		// Write scroll div ct
		String ct_scrl="TabStrip";
		TagRenderer.writeAttribute(out, "ct", ct_scrl, false);

		// Write scroll div class
		String classScrlDiv="urTbsstripScrollDIV";
		TagRenderer.writeAttribute(out, "class", classScrlDiv, false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);


		// Table
		TagRenderer.writeBeginTag(out, "table");

		// Write out id
		String id_tbl = pId+"-tbl";
		if (!"-tbl".equals(id_tbl))
			TagRenderer.writeAttribute(out, "id", id_tbl, false);

		// Write out class
		String classTB="urTbsstripTABLE";
		TagRenderer.writeAttribute(out, "class", classTB, false);

		// Write out the border
		String borderTB=String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", borderTB, false);

		// Write out the cell padding
		String cellpaddingTB = String.valueOf(0);
		TagRenderer.writeAttribute(out, "cellpadding", cellpaddingTB, false);

		// Write out the cell spacing
		String cellspacingTB = String.valueOf(0);
		TagRenderer.writeAttribute(out, "cellspacing", cellspacingTB, false);

		// Write out the selected tab
		String selectedTab = String.valueOf(0);
		String curindx = String.valueOf(pCurrentIndex);
		// String.valueOf(int) never returns an empty string, so selectedtab always carries
		// pCurrentIndex.
		if (!curindx.equals(""))
			selectedTab=curindx;
		TagRenderer.writeAttribute(out, "selectedtab", selectedTab, false);

		// Write out the tab count
		String tabCount = String.valueOf(pItems.getLength());
		// The tab count written here is the same value passed to each item fragment and to the
		// create script.
		TagRenderer.writeAttribute(out, "tabcount", tabCount, false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// begin: tbody
		TagRenderer.writeBeginTag(out, "tbody");

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// begin: tr
		TagRenderer.writeBeginTag(out, "tr");

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// Write out the tab
		TagRenderer.writeBeginTag(out, "td");

		// Write out the id
		String idp = pId+"-p";
		if (!"-p".equals(idp))
			TagRenderer.writeAttribute(out, "id", idp, false);

		// The leading corner is drawn "on" only when the first tab is selected.
		if (pCurrentIndex==0){
			// Write out the class (on)
			String classON = "urTbsFirstAngOnPrevoff";
			TagRenderer.writeAttribute(out, "class", classON, false);
		}
		else{
			// Write out the class (off)
			String classOFF = "urTbsFirstAngOffPrevoff";
			TagRenderer.writeAttribute(out, "class", classOFF, false);
		}

		// Write out the valign
		String ValignP = "top";
		TagRenderer.writeAttribute(out, "valign", ValignP, false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// Write out image
		TagRenderer.writeBeginTag(out, "img");

		// Write out the style
		String classP = "urTbsPreFirstAng";
		TagRenderer.writeAttribute(out, "class", classP, false);

		// Write out the src
		String src_img = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", src_img, false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// end of image element
		TagRenderer.writeEndTag(out, "img");

		// end of td element
		TagRenderer.writeEndTag(out, "td");

		// write the tab fragment of each item
		for (ListIterator it = pItems.getListIterator(); it.hasNext();) {
			ITabStripItem pTabItem = (ITabStripItem) it.next();
			// Tab cells must be written between the "-p" and "-n" cells so both edge cells stay in
			// the same row.
			this.renderTabStripItemTabFragment(manager, pControl, pTabItem,
					pCurrentIndex, pItems.getLength(), pId);
		}

		// begin td
		TagRenderer.writeBeginTag(out, "td");

		// Write out the id
		String idn = pId+"-n";
		if (!"-n".equals(idn))
			TagRenderer.writeAttribute(out, "id", idn, false);

		if (pCurrentIndex==(pItems.getLength()-1)){
			// Write out the class (on)
			String classON = "urTbsLastOnNextoff";
			TagRenderer.writeAttribute(out, "class", classON, false);
		}
		else{
			// Write out the class (off)
			String classOFF = "urTbsLastOffNextoff";
			TagRenderer.writeAttribute(out, "class", classOFF, false);
		}

		// Write out the valign
		String ValignN = "top";
		TagRenderer.writeAttribute(out, "valign", ValignN, false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// Write out image
		TagRenderer.writeBeginTag(out, "img");

		// Write out the style
		String classN = "urTbsAfterLastAng";
		TagRenderer.writeAttribute(out, "class", classN, false);

		// Write out the src
		String src_img_n = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", src_img_n, false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// end of image element
		TagRenderer.writeEndTag(out, "img");

		// end of td element
		TagRenderer.writeEndTag(out, "td");

		// end of tr element
		TagRenderer.writeEndTag(out, "tr");

		// end of tbody element
		TagRenderer.writeEndTag(out, "tbody");

		// end of table element
		TagRenderer.writeEndTag(out, "table");

		// end of enclosing div element
		TagRenderer.writeEndTag(out, "div");


		// begin separator div element
		TagRenderer.writeBeginTag(out, "div");

		String classDIV = "urTbsDiv";
		TagRenderer.writeAttribute(out, "class", classDIV, false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// write a space
		TagRenderer.writeSpace(out);

		// end of div element
		TagRenderer.writeEndTag(out, "div");

		// Content Cell
		TagRenderer.writeBeginTag(out, "div");

		// write class
		String classWhl ="urTbsWhl";
		TagRenderer.writeAttribute(out, "class", classWhl, false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// write the content fragment of each item
		for (ListIterator it = pItems.getListIterator(); it.hasNext();) {
			ITabStripItem pTabItem = (ITabStripItem) it.next();
			// Content divs are written for every item, not only the selected one. The class chosen
			// in the content fragment tells them apart.
			this.renderTabStripItemContentFragment(manager, pControl, pTabItem,
					pCurrentIndex, pItems.getLength(), pId, pHeight, pWidth,pExactTabAlignment);
		}

		// end item content <div>
		TagRenderer.writeEndTag(out, "div");

		// end of td element
		TagRenderer.writeEndTag(out, "td");
		// end of tr element
		TagRenderer.writeEndTag(out, "tr");

		// end of tbody element
		TagRenderer.writeEndTag(out, "tbody");

		// end of table element
		TagRenderer.writeEndTag(out, "table");

		// begin script element
		TagRenderer.writeBeginTag(out, "script");

		// Write out defer
		TagRenderer.writeAttribute(out, "defer", "", false);

		// write tag right character
		TagRenderer.writeTagRightChar(out);

		// Write server event
		TagRenderer.writeFunctionCallBegin(out, ClientEvent.TABSTRIPCREATE);

		// id of control --> no message to avoid escaping
		TagRenderer.writeEventParameter(out, pId, "", true);

		// tab count
		TagRenderer.writeEventParameter(out, pItems.getLength(), 0, false);

		// current index
		TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);

		// end function
		TagRenderer.writeFunctionCallEnd(out);

		// end script element
		TagRenderer.writeEndTag(out, "script");

	}

	/**
	 * Write the given tab strip item fragment to the response stream.
	 */
	public void renderTabStripItemTabFragment(IRenderManager manager,
			IControl pControl, ITabStripItem pItem, int pCurrentIndex,
			int pTabCount, String pId) {
		// local variables
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector=new StringBuffer();
		boolean encode = false;

		// here begins the TAB strip item

		if (pItem.getIndex() == 0) {
			// start td
			TagRenderer.writeBeginTag(out, "td");

			// Write out the id
			String id1=pId + "-itm-" + pItem.getIndex();
			// Item ids derive from the strip id and the item's own index. For pId "ts1" and index
			// 2 this gives "ts1-itm-2", "ts1-itm-2-txt" and "ts1-itm-2-a". The content fragment
			// adds "ts1-cnt-2", "ts1-tbar-2" and "ts1-tbar-cnt-2".
			if (!("-itm-" + pItem.getIndex()).equals(id1))
				TagRenderer.writeAttribute(out, "id", id1, encode);

			// Write out nowrap
			String spacing = "";
			TagRenderer.writeAttribute(out, "nowrap", spacing, false);

			// Only enabled items get an onClick handler, so clicking a disabled tab raises no
			// event.
			if (pItem.getEnabled()) {
				boolean bfunctionPrivate=true;
				if (pControl instanceof ITabStrip &&
						((ITabStrip)pControl).getTABCHANGE().trim().length()!=0){
					// write out TABCHANGE js
					out.write(" onClick=\""+((ITabStrip)pControl).getTABCHANGE().trim());

					// check whether we need to write the function parameters
					bfunctionPrivate=!((ITabStrip)pControl).getTABCHANGE().trim().endsWith(";");
					if (bfunctionPrivate)
						out.write("(");
					else
						out.write("\"");
				}
				else
					TagRenderer.writeEventBegin(out,"onClick",ClientEvent.TABCHANGE);

				// This stays true on the default-event path, so both the custom call and
				// ClientEvent.TABCHANGE receive id, item index, current index and the event object
				// in that order. When false, the quote was already closed above and no parameters
				// may be written.
				if (bfunctionPrivate){
					// write event parameter: id of control --> no message to avoid escaping
					TagRenderer.writeEventParameter(out, pId, "", true);

					// write event parameter:item index
					TagRenderer.writeEventParameter(out, pItem.getIndex(), 0, false);

					// write event parameter: current index
					TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);

					// write event parameter: event object last
					TagRenderer.writeEventParameter(out, "event", false);

					TagRenderer.writeEventEnd(out);
				}
			}

			// A selected item gets urTbsLabelOn even if it is disabled. The disabled label class
			// applies only to unselected items.
			StringBuffer shared = new StringBuffer();
			// Write out the class

			if (pCurrentIndex == pItem.getIndex()) {
				shared.append("urTbsLabelOn");
			} else {
			    if (pItem.getEnabled()) {
				    shared.append("urTbsLabelOff");
	       	    } else {
	       	    	shared.append("urTbsLabelOffDsbl");
	       	    }
			}

			TagRenderer.writeAttribute(out, "class", shared, false);

			// tag right char
			TagRenderer.writeTagRightChar(out);

			// start span
			TagRenderer.writeBeginTag(out, "span");

			// Write out style
			_style_collector=new StringBuffer();

			// Write out the id
			String id=pId + "-itm-" + pItem.getIndex() + "-txt";
			if (!("-itm-" + pItem.getIndex() + "-txt").equals(id))
				TagRenderer.writeAttribute(out, "id", id, encode);

			// In this branch the item index is 0, so this test equals comparing against the item's
			// own index.
			if (pCurrentIndex == 0) {
				String classON = "urTbsTxtOn";
				TagRenderer.writeAttribute(out, "class", classON, false);
			} else {
				String classOFF = "urTbsTxtOff";
				TagRenderer.writeAttribute(out, "class", classOFF, false);
			}

			// Write out text decoration
			String text = "none";
			_style_collector.append("text-decoration:").append(text).append(";");

			// Write out the style
			if (_style_collector.length()!=0)
				  TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

			// tag right char
			TagRenderer.writeTagRightChar(out);

			// Caption sources are tried in order: plain text, then title caption, then caption
			// content. Only the plain-text path is HTML-encoded here.
			if (pItem.getIsTextCaption()) {
					out.write(encodeText(String.valueOf(pItem.getCaption())));
			}else if (pItem.getHasTitleCaption()) {
				// create nobr span
				_style_collector= new StringBuffer();
				TagRenderer.writeBeginTag(out, "span");

				// read white space
				String strWhiteSpace="nowrap";
				_style_collector.append("white-space:").append(strWhiteSpace).append(";");
				// Write out the style
				if (_style_collector.length()!=0)
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				TagRenderer.writeTagRightChar(out);

				// render title caption
				if (pItem.getTitleCaption() != null) {
					manager.render(pItem.getTitleCaption());
				}
				// end span
				TagRenderer.writeEndTag(out, "span");
			}	else {
				// start font tag
				TagRenderer.writeBeginTag(out, "span");

				// write out class urFontStd
				TagRenderer.writeAttribute(out, "class", "urFontStd", false);

				// end tag meta data
				TagRenderer.writeTagRightChar(out);

				// render content caption
				if (pItem.getCaptionContent() != null)
					manager.render(pItem.getCaptionContent());

				// end font tag
				TagRenderer.writeEndTag(out, "span");
			}

			// end span
			TagRenderer.writeEndTag(out, "span");

			// end td
			TagRenderer.writeEndTag(out, "td");
		}

		// here starts the up tab
		else {
            // tab: left angle
			// start td
			TagRenderer.writeBeginTag(out, "td");

			// Write out the valign
			String Valign = "top";
			TagRenderer.writeAttribute(out, "valign", Valign, false);

			// Write out the id
			String id=pId + "-itm-" + pItem.getIndex() + "-a";
			if (!("-itm-" + pItem.getIndex() + "-a").equals(id))
				  TagRenderer.writeAttribute(out, "id", id, encode);


			StringBuffer classA = new StringBuffer();

			// Write out the class for the new tabstrip
			if (pCurrentIndex == pItem.getIndex() - 1) {
				classA.append("urTbsAngOnOff");
			} else if (pCurrentIndex == pItem.getIndex()) {
				classA.append("urTbsAngOffOn");
			} else {
				classA.append("urTbsAngOffOff");
			}

			TagRenderer.writeAttribute(out, "class", classA, false);

			// tag right char
			TagRenderer.writeTagRightChar(out);

			// angle Image
			TagRenderer.writeBeginTag(out, "img");

			// Write out the style
			String classI = "urTbsBetwAng";
			TagRenderer.writeAttribute(out, "class", classI, false);

			// Write out the src
			String sPath = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sPath, false);

			// tag right char
			TagRenderer.writeTagRightChar(out);

			// end image
			TagRenderer.writeEndTag(out, "img");

			// end td
			TagRenderer.writeEndTag(out, "td");
			// tab: end left angle

			// tab: text
			// start td
			TagRenderer.writeBeginTag(out, "td");

			// Write out the id
			String id2=pId + "-itm-" + pItem.getIndex();
			if (!("-itm-" + pItem.getIndex()).equals(id2))
				  TagRenderer.writeAttribute(out, "id", id2, encode);

			// Write out nowrap
			String spacing = "";
			TagRenderer.writeAttribute(out, "nowrap", spacing, false);

			StringBuffer shared = new StringBuffer();
			//Write out class
			if (pCurrentIndex == pItem.getIndex()) {
				shared.append("urTbsLabelOn");
			} else {
			    if (pItem.getEnabled()) {
					shared.append("urTbsLabelOff");
				} else {
					shared.append("urTbsLabelOffDsbl");
				}
			}

			TagRenderer.writeAttribute(out, "class", shared, false);

			TagRenderer.writeTagRightChar(out);
			// start span title is now on span
			TagRenderer.writeBeginTag(out, "span");
			// Render tooltip
			String toolTip = pItem.getTooltip();
			// Later tabs carry the item tooltip on the text span. The first tab writes no tooltip.
			TagRenderer.writeAttribute(out, "title", toolTip, encode);

			// Write out the id
			String id3= pId + "-itm-" + pItem.getIndex() + "-txt";
			if (!("-itm-" + pItem.getIndex() + "-txt").equals(id3))
				  TagRenderer.writeAttribute(out, "id", id3, encode);


			// For later tabs the handler sits on the text span. For the first tab it sits on the
			// td.
			if (pItem.getEnabled()) {
				boolean bfunctionPrivate=true;
				if (pControl instanceof ITabStrip &&
						((ITabStrip)pControl).getTABCHANGE().trim().length()!=0){
					// write out TABCHANGE js
					out.write(" onClick=\""+((ITabStrip)pControl).getTABCHANGE().trim());

					// check whether we need to write the function parameters
					bfunctionPrivate=!((ITabStrip)pControl).getTABCHANGE().trim().endsWith(";");
					if (bfunctionPrivate)
						out.write("(");
					else
						out.write("\"");
				}
				else
					TagRenderer.writeEventBegin(out,"onClick",ClientEvent.TABCHANGE);

				if (bfunctionPrivate){
					// write event parameter: id of control --> no message to avoid escaping
					TagRenderer.writeEventParameter(out, pId, "", true);

					// write event parameter:item index
					TagRenderer.writeEventParameter(out, pItem.getIndex(), 0, false);

					// write event parameter: current index
					TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);

					// write event parameter: event object last
					TagRenderer.writeEventParameter(out, "event", false);

					TagRenderer.writeEventEnd(out);
				}
			}

			// The text class has three states: selected, enabled-unselected, and
			// disabled-unselected.
			if (pCurrentIndex == pItem.getIndex()) {
				// Write out the class
				String classON = "urTbsTxtOn";
				TagRenderer.writeAttribute(out, "class", classON, false);
			} else if (pItem.getEnabled()) {
				String classOFF = "urTbsTxtOff";
				TagRenderer.writeAttribute(out, "class", classOFF, false);
			} else{
				String classOFFx = "urTbsTxtOffDsbl";
				TagRenderer.writeAttribute(out, "class", classOFFx, false);
			}

			// Write meta data end
			TagRenderer.writeTagRightChar(out);

			if (pItem.getIsTextCaption()){
				out.write(encodeText(String.valueOf(pItem.getCaption())));
			}else if (pItem.getHasTitleCaption()) {

				// create nobr
				TagRenderer.writeBeginTag(out, "nobr");
				TagRenderer.writeTagRightChar(out);

				// render title caption
				if (pItem.getTitleCaption() != null) {
					manager.render(pItem.getTitleCaption());
				}
				// end nobr
				TagRenderer.writeEndTag(out, "nobr");
			}	else {
				// start font tag
				TagRenderer.writeBeginTag(out, "span");

				// write out class urFontStd
				TagRenderer.writeAttribute(out, "class", "urFontStd", false);

				// end tag meta data
				TagRenderer.writeTagRightChar(out);

				// render content caption
				if (pItem.getCaptionContent() != null)
					manager.render(pItem.getCaptionContent());

				// end font tag
				TagRenderer.writeEndTag(out, "span");
			}

			// end span title is now on span
			TagRenderer.writeEndTag(out, "span");

			// end td
			TagRenderer.writeEndTag(out, "td");
		}
	}

	/**
	 * Write the given tab strip item fragment to the response stream.
	 */
	public void renderTabStripItemContentFragment(IRenderManager manager,
			IControl pControl, ITabStripItem pItem, int pCurrentIndex,
			int pTabCount, String pId, String pHeight, String pWidth, boolean pExactTabAlignment) {
		// local variables
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector=new StringBuffer();
		boolean encode = false;


		// begin div element for content
		TagRenderer.writeBeginTag(out, "div");

		_style_collector=new StringBuffer();
		// Write out the id
		String id=pId + "-cnt-" + pItem.getIndex();
		if (!("-cnt-" + pItem.getIndex()).equals(id))
			  TagRenderer.writeAttribute(out, "id", id, encode);

		StringBuffer shared = new StringBuffer();


		// A selected item gets urTSDspSel only when exact alignment is on and its scrolling mode
		// is not NONE. An unselected item gets urTSDsp. A selected item that fails either
		// condition leaves shared empty.
		if (pCurrentIndex == pItem.getIndex() &&
				pExactTabAlignment &&
				pItem.getScrollingMode()!=ScrollingMode.NONE){
			// write the class urTSDspSel if the item is selected
			shared.append("urTSDspSel");
		}else if (pCurrentIndex != pItem.getIndex()) {
			// write the class urTSDsp if the item is not selected
			shared.append("urTSDsp");
		}

		// Write out the class
		TagRenderer.writeAttribute(out, "class", shared, encode);

		// Write out the width
		String width = "100%";
		_style_collector.append("width:").append(width).append(";");

		// Write out the height if it has a height to be set
		if (!pHeight.equals("")) {
			String height = pHeight;
			if (!"".equals(height))
				_style_collector.append("height:").append(height).append(";");
		}

		// Write out the style
		if (_style_collector.length()!=0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

		// end tag meta data
		TagRenderer.writeTagRightChar(out);

		/*
		 * if the item has a toolbar, render it in a table row above the content
		 */
		if (pItem.getHasToolbar()) {
			// start table
			TagRenderer.writeBeginTag(out, "table");
			// The toolbar table repeats the strip height so the 100% content row below can fill
			// what the toolbar row leaves.
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);

			_style_collector=new StringBuffer();
			// write out the height
			if (!pHeight.equals("")) {
				String height = pHeight;
				if (!"".equals(height))
					_style_collector.append("height:").append(height).append(";");
			}
			if (_style_collector.length()!=0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

			TagRenderer.writeTagRightChar(out);
			// start tbody
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			// start row
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// start cell
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			// write out the div which contains the toolbar in it
			TagRenderer.writeBeginTag(out, "div");

			// Write out the id
			String id1= pId + "-tbar-" + pItem.getIndex();
			if (!("-tbar-" + pItem.getIndex()).equals(id1))
				  TagRenderer.writeAttribute(out, "id", id1, encode);

			TagRenderer.writeTagRightChar(out);
			if (pItem.getToolbar() != null) {
				manager.render(pItem.getToolbar());
			}
			// end div of toolbar
			TagRenderer.writeEndTag(out, "div");
			// end cell
			TagRenderer.writeEndTag(out, "td");
			// end row
			TagRenderer.writeEndTag(out, "tr");

			// begin row for content;
			// start row
			TagRenderer.writeBeginTag(out, "tr");
			// The content row takes the remaining height under the toolbar row.
			TagRenderer.writeAttribute(out, "height", "100%", encode);
			TagRenderer.writeTagRightChar(out);

			// start cell
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);

			// content <div> begin
			TagRenderer.writeBeginTag(out, "div");

			_style_collector=new StringBuffer();

			// Write out the content padding class
			if (pItem.getHasContentPadding()) {
				// urTbsCnt is added only when the item asks for content padding. Otherwise the div
				// has no class.
				String classON = "urTbsCnt";
				TagRenderer.writeAttribute(out, "class", classON, false);
			}


			// Write out the id
			String id4=pId + "-tbar-cnt-" + pItem.getIndex();
			if (!("-tbar-cnt-" + pItem.getIndex()).equals(id4))
				  TagRenderer.writeAttribute(out, "id", id4, encode);

			// Write out the width

			String width1 = "100%";
			_style_collector.append("width:").append(width1).append(";");

			// Under a toolbar, the inner div gets the explicit height only for scrolling modes.
			// With NONE, its height follows its content.
			if (pItem.getScrollingMode() != ScrollingMode.NONE) {
				// Write out the height
				if (!pHeight.equals("")) {
					String height = pHeight;
					if (!"".equals(height))
						_style_collector.append("height:").append(height).append(";");
				}
			}

			// Write out the overflow
			String overflow;
			// Scrolling modes map to CSS overflow: AUTO to auto, BOTH to scroll, HIDE to hidden.
			// NONE adds no overflow.
			if (pItem.getScrollingMode() == ScrollingMode.AUTO){
				overflow = "auto";
				_style_collector.append("overflow:").append(overflow).append(";");
			}

			if (pItem.getScrollingMode() == ScrollingMode.BOTH){
				overflow = "scroll";
				_style_collector.append("overflow:").append(overflow).append(";");
			}

			if (pItem.getScrollingMode() == ScrollingMode.HIDE){
				overflow = "hidden";
				_style_collector.append("overflow:").append(overflow).append(";");
			}

			// Write out the style
			if (_style_collector.length()!=0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

			// write tag right
			TagRenderer.writeTagRightChar(out);

			// render content of the item
			if (pItem.getContent() != null)
				manager.render(pItem.getContent());

			// content <div> end
			TagRenderer.writeEndTag(out, "div");

			// end cell
			TagRenderer.writeEndTag(out, "td");
			// end row
			TagRenderer.writeEndTag(out, "tr");

			// end body
			TagRenderer.writeEndTag(out, "tbody");
			// end table
			TagRenderer.writeEndTag(out, "table");
		} else {
			// content <div> begin
			TagRenderer.writeBeginTag(out, "div");

			_style_collector=new StringBuffer();

			// Write out the content padding class
			if (pItem.getHasContentPadding()) {
				String classON = "urTbsCnt";
				TagRenderer.writeAttribute(out, "class", classON, false);
			}

			// Write out the width
			String width1 = "100%";
			_style_collector.append("width:").append(width1).append(";");

			// Write out the height and the overflow
			String overflow;
			// Without a toolbar, a scrolling div takes height 100% of the outer div, which already
			// carries pHeight, instead of repeating pHeight.
			if (pItem.getScrollingMode() == ScrollingMode.AUTO){
				_style_collector.append("height:").append("100%").append(";");
				overflow = "auto";
				_style_collector.append("overflow:").append(overflow).append(";");
			}

			if (pItem.getScrollingMode() == ScrollingMode.BOTH){
				_style_collector.append("height:").append("100%").append(";");
				overflow = "scroll";
				_style_collector.append("overflow:").append(overflow).append(";");
			}

			if (pItem.getScrollingMode() == ScrollingMode.HIDE){
				_style_collector.append("height:").append("100%").append(";");
				overflow = "hidden";
				_style_collector.append("overflow:").append(overflow).append(";");
			}

			// Write out the style
			if (_style_collector.length()!=0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

			// write tag right
			TagRenderer.writeTagRightChar(out);

			if (pItem.getScrollingMode() == ScrollingMode.NONE) {
			}

			// render content of the item
			if (pItem.getContent() != null)
				manager.render(pItem.getContent());

			// content <div> end
			TagRenderer.writeEndTag(out, "div");
		}

		// div end
		TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Encodes the given text for output as HTML element content.
	 */
	private static String encodeText(String pText) {
		// Capacity starts at the input length and grows when entities expand. For example, "a<b"
		// becomes "a&lt;b", six characters. Both quote characters are escaped, so the result also
		// fits inside a quoted attribute value.
		StringBuffer sb = new StringBuffer(pText.length());
		for (int i = 0; i < pText.length(); i++) {
			char c = pText.charAt(i);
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

}
