/*
 * Renders a table control as one HTML table element. render casts the control, wraps the output in
 * optional marker comments that name the runtime class, and passes the control's properties to
 * renderSapTableFragment. That method writes the opening table tag with its id, paginator ids,
 * click handler, CSS classes and style. It then writes a thead with optional title and toolbar
 * rows, a tbody whose single cell holds the body control, and an optional tfoot. Child controls
 * are rendered through the same render manager and writer, so they appear exactly where their
 * render call sits. escapeHtml escapes the plain title text and the custom click handler.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTable;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.SapTableGridMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * The renderer for SapTable controls.
 *
 */
public class SapTableRenderer extends AbstractRenderer {

   /**
     * Renders the internal fragment of the defined control.
     *
     * @param pControl the control that should be rendered.
     * @param pManager the responsible render manager.
     */
	public void render(IControl pControl, IRenderManager pManager) {
		ISapTable lControl = (ISapTable) pControl;
		PrintWriter lWriter = pManager.getWriter();

		// Keeps only the simple class name for the marker comment, so "a.b.SapTable" becomes
		// "SapTable"; a name without a dot gives lastIndexOf -1 and substring(0) keeps it whole.
		String lClassName = pControl.getClass().getName();
		lClassName = lClassName.substring(lClassName.lastIndexOf('.') + 1);

		// The opening and closing markers are both guarded by this one flag, so they always come
		// in pairs around the fragment.
		boolean lIsControlMarkingEnabled = pManager.getRenderContext().getIsControlMarkingEnabled();
		if (lIsControlMarkingEnabled) {
			lWriter.print("<!--URC:" + lClassName + "-->");
		}

		renderSapTableFragment(pManager, lControl, lControl.getId(), lControl.getTitleVisible(), lControl.getTitleText(), lControl.getHasTitleCaption(), lControl.getTitleCaption(), lControl.getHasTitleContent(), lControl.getTitleContent(), lControl.getTransparent(), lControl.getHasToolbar(), lControl.getToolbar(), lControl.getTableBody(), lControl.getSummary(), lControl.getWidth(), lControl.getHasFooter(), lControl.getFooterContent(), lControl.getHasHeaderRow(), lControl.getGridMode(), lControl.getAccessibilityDescription(), lControl.getRowCount(), lControl.getColCount(), lControl.getVisibleFirstRow(), lControl.getVisibleRowCount(), lControl.getVisibility(), lControl.getVerticalPaginatorId(), lControl.getHorizontalPaginatorId());
		if (lIsControlMarkingEnabled) {
			lWriter.print("<!--/URC-->");
		}
	}

	public void renderSapTableFragment(IRenderManager pManager, IControl pControl, java.lang.String pId, boolean pTitleVisible, java.lang.String pTitleText, boolean pHasTitleCaption, ICaption pTitleCaption, boolean pHasTitleContent, IControl pTitleContent, boolean pTransparent, boolean pHasToolbar, IToolbar pToolbar, IControl pTableBody, java.lang.String pSummary, java.lang.String pWidth, boolean pHasFooter, IControl pFooterContent, boolean pHasHeaderRow, com.sap.ur.enumerations.SapTableGridMode pGridMode, java.lang.String pAccessibilityDescription, int pRowCount, int pColCount, int pVisibleFirstRow, int pVisibleRowCount, com.sap.ur.enumerations.Visibility pVisibility, java.lang.String pVerticalPaginatorId, java.lang.String pHorizontalPaginatorId) {
		pManager.getSystemObject();
		PrintWriter lWriter = pManager.getWriter();

		StringBuffer lStyleBuffer = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(lWriter, "table");

		TagRenderer.writeAttribute(lWriter, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(lWriter, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(lWriter, "border", "0", encode);

		{
			 // The style collected here is written only later, after class, width and summary,
			 // just before the start tag is closed.
			 lStyleBuffer = new StringBuffer();

			String lId1 = pId;
			// An empty id suppresses the id attribute; the paginator ids below follow the same
			// rule and go into pv and ph.
			if (!"".equals(lId1))
				TagRenderer.writeAttribute(lWriter, "id", lId1, encode);
			String lComponentType = "ST";
			TagRenderer.writeAttribute(lWriter, "ct", lComponentType, encode);
			String lCustomAttr = pVerticalPaginatorId;
			if (!"".equals(lCustomAttr))
				TagRenderer.writeAttribute(lWriter, "pv", lCustomAttr, encode);
			lCustomAttr = pHorizontalPaginatorId;
			if (!"".equals(lCustomAttr))
				TagRenderer.writeAttribute(lWriter, "ph", lCustomAttr, encode);
			
			// Only Visibility.BLANK adds a style; for any other value the buffer stays empty and
			// no style attribute is written.
			if (pVisibility == Visibility.BLANK) {
				String lStyleValueStr = "hidden";
				lStyleBuffer.append( "visibility:").append( lStyleValueStr).append( ";");
			}
		}

		// a custom click handler ending with ';' is written as is, otherwise the event parameters are appended as a call
		boolean lAddClass = true;
		if ( (pControl instanceof ISapTable) && (((ISapTable) pControl).getSAPTABLECLICK().trim().length() != 0)) {
			lWriter.write(" onclick=\"" + escapeHtml(((ISapTable) pControl).getSAPTABLECLICK().trim()));
			// Worked example: a handler "doIt;" is written as onclick="doIt;" and the quote is
			// closed here, while "doIt" becomes onclick="doIt( and gets the id and event
			// parameters appended below.
			lAddClass = !(((ISapTable) pControl).getSAPTABLECLICK().trim().endsWith(";"));
			if (lAddClass) {
				lWriter.write("(");
			}
			else
				lWriter.write("\"");
		}
		else {
			// Without a custom handler, or when the control is not an ISapTable, the standard
			// SAPTABLECLICK event is started and lAddClass stays true, so the parameters below are
			// always appended.
			TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.SAPTABLECLICK);
		}
		// The parameters are the table id and the browser event; writeEventEnd closes both the
		// call and the attribute.
		if (lAddClass) {
			TagRenderer.writeEventParameter(lWriter, pId, "", true);
			TagRenderer.writeEventParameter(lWriter, "event", false);
			TagRenderer.writeEventEnd(lWriter);
		}

		// Example: a non-transparent table without a header row in VERTICAL grid mode gets
		// "urSAPTable urSTWhl urSTTopBdr urSTGridV"; the top border class is added only when there
		// is no header row and the table is not transparent.
		StringBuffer lReqClassBuffer = new StringBuffer();

		lReqClassBuffer.append("urSAPTable ");
		if (!pTransparent) {
			lReqClassBuffer.append("urSTWhl");
		}
		else {
			lReqClassBuffer.append("urSTWhlTrans");
		}
		if ( ! (pHasHeaderRow) && !(pTransparent)) {
			lReqClassBuffer.append(" urSTTopBdr");
		}

		// The three tests exclude each other, so at most one grid class is appended.
		if (pGridMode == SapTableGridMode.VERTICAL) {
			lReqClassBuffer.append(" urSTGridV");
		}

		if (pGridMode == SapTableGridMode.HORIZONTAL) {
			lReqClassBuffer.append(" urSTGridH");
		}

		if (pGridMode == SapTableGridMode.NONE) {
			lReqClassBuffer.append(" urSTGridNone");
		}

		TagRenderer.writeAttribute(lWriter, "class", lReqClassBuffer, encode);

		String lCustomAttr = pWidth;
		if (!"".equals(lCustomAttr))
			TagRenderer.writeAttribute(lWriter, "width", lCustomAttr, encode);

		lCustomAttr = pSummary;
		// The summary attribute is written even when the summary is empty.
		TagRenderer.writeAttribute(lWriter, "summary", lCustomAttr, encode);
		
		
		if (lStyleBuffer.length() != 0) {
			TagRenderer.writeAttribute(lWriter, "style", lStyleBuffer.toString(), encode);
		}
		
		// Closes the start tag, so every attribute of the table must be written before this call.
		TagRenderer.writeTagRightChar(lWriter);

		TagRenderer.writeBeginTag(lWriter, "thead");
		TagRenderer.writeTagRightChar(lWriter);


		// lAddClass is reused here as a plain flag for the optional sections.
		lAddClass = pTitleVisible;
		if (lAddClass) {
			String titleText = pTitleText;
			
			
			TagRenderer.writeBeginTag(lWriter, "tr");
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "th");
			
			String lStyleClass = "urSTHdrStd urSTTit";
			
			TagRenderer.writeAttribute(lWriter, "class", lStyleClass, encode);
			
			TagRenderer.writeTagRightChar(lWriter);
			// A title caption takes precedence over title content, which takes precedence over the
			// plain text. The text is escaped, and String.valueOf turns a null text into "null".
			lAddClass = pHasTitleCaption;
			if (!lAddClass) {
				lAddClass = pHasTitleContent;
				if (lAddClass) {
					TagRenderer.writeBeginTag(lWriter, "span");
					String lFixedStyleClass = "urFontStd";
					TagRenderer.writeAttribute(lWriter, "class", lFixedStyleClass, encode);
					TagRenderer.writeTagRightChar(lWriter);
					IControl lChild = pTitleContent;
					if (lChild != null) {
						pManager.render(lChild);
					}
					TagRenderer.writeEndTag(lWriter, "span");
				}
				else
					lWriter.write(escapeHtml(String.valueOf(titleText)));
			}
			else {
				ICaption lChild = pTitleCaption;
				if (lChild != null) {
					pManager.render(lChild);
				} 
				
			}
			TagRenderer.writeEndTag(lWriter, "th");
			TagRenderer.writeEndTag(lWriter, "tr");
		}


		// The toolbar row is controlled only by the flag; a null toolbar still produces an empty
		// header cell.
		lAddClass = pHasToolbar;
		if (lAddClass) {
			TagRenderer.writeBeginTag(lWriter, "tr");
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "th");
			TagRenderer.writeTagRightChar(lWriter);
			{
				IControl lChild = pToolbar;
				if (lChild != null) {
					pManager.render(lChild);
				}
			}
			TagRenderer.writeEndTag(lWriter, "th");
			TagRenderer.writeEndTag(lWriter, "tr");
		}


		TagRenderer.writeEndTag(lWriter, "thead");
		// The body section is always written, with exactly one row and one cell; a null body
		// leaves that cell empty.
		TagRenderer.writeBeginTag(lWriter, "tbody");
		TagRenderer.writeTagRightChar(lWriter);
		TagRenderer.writeBeginTag(lWriter, "tr");
		TagRenderer.writeTagRightChar(lWriter);
		TagRenderer.writeBeginTag(lWriter, "td");
		TagRenderer.writeTagRightChar(lWriter);
		{
			IControl lChild = pTableBody;
			if (lChild != null) {
				pManager.render(lChild);
			}
		}
		TagRenderer.writeEndTag(lWriter, "td");
		TagRenderer.writeEndTag(lWriter, "tr");
		TagRenderer.writeEndTag(lWriter, "tbody");

		// The footer cell uses the title class alongside the footer class; a null footer content
		// gives an empty footer cell.
		lAddClass = pHasFooter;
		if (lAddClass) {
			TagRenderer.writeBeginTag(lWriter, "tfoot");
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "tr");
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "td");
			String lForeignClass = "urSTFootStd urSTTit";
			TagRenderer.writeAttribute(lWriter, "class", lForeignClass, encode);
			TagRenderer.writeTagRightChar(lWriter);
			{
				IControl lChild = pFooterContent;
				if (lChild != null) {
					pManager.render(lChild);
				}
			}
			TagRenderer.writeEndTag(lWriter, "td");
			TagRenderer.writeEndTag(lWriter, "tr");
			TagRenderer.writeEndTag(lWriter, "tfoot");
		}


		TagRenderer.writeEndTag(lWriter, "table");

	}

	/**
	 * Replaces the five HTML-special characters with entities: a<"b" becomes a&lt;&quot;b&quot;.
	 * Other characters pass through unchanged. A null argument throws NullPointerException on
	 * pText.length().
	 */
	private static String escapeHtml(String pText) {
		// The initial capacity is the input length; the buffer grows as entities longer than one
		// character are appended.
		StringBuffer lBuffer = new StringBuffer(pText.length());
		for (int i = 0; i < pText.length(); i++) {
			char lChar = pText.charAt(i);
			switch (lChar) {
				case '&': lBuffer.append("&amp;"); break;
				case '<': lBuffer.append("&lt;"); break;
				case '>': lBuffer.append("&gt;"); break;
				case '"': lBuffer.append("&quot;"); break;
				case '\'': lBuffer.append("&#39;"); break;
				default: lBuffer.append(lChar);
			}
		}
		return lBuffer.toString();
	}


}
