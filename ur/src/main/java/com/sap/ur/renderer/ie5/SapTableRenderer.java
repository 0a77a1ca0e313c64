package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTable;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.SapTableGridMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class SapTableRenderer extends AbstractRenderer {

	public void render(IControl pControl, IRenderManager pRenderManager) {
		ISapTable pSapTable = (ISapTable) pControl;
		PrintWriter out = pRenderManager.getWriter();

		/**
		* render uniqueID for testing control's existence (usually put on HTML
		* comment)
		*/
		String strControlName = pControl.getClass().getName();
		// Keeps only the simple class name, e.g. "pkg.Foo" becomes "Foo".
		strControlName =
			strControlName.substring(strControlName.lastIndexOf('.') + 1);

		boolean isControlMarkingEnabled =
			pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (isControlMarkingEnabled) {
			out.print("<!--URC:" + strControlName + "-->");
		}

		renderSapTableFragment(
			pRenderManager,
			pSapTable,
			pSapTable.getId(),
			pSapTable.getTitleVisible(),
			pSapTable.getTitleText(),
			pSapTable.getHasTitleCaption(),
			pSapTable.getTitleCaption(),
			pSapTable.getHasTitleContent(),
			pSapTable.getTitleContent(),
			pSapTable.getTransparent(),
			pSapTable.getHasToolbar(),
			pSapTable.getToolbar(),
			pSapTable.getTableBody(),
			pSapTable.getSummary(),
			pSapTable.getWidth(),
			pSapTable.getHasFooter(),
			pSapTable.getFooterContent(),
			pSapTable.getHasHeaderRow(),
			pSapTable.getGridMode(),
			pSapTable.getAccessibilityDescription(),
			pSapTable.getRowCount(),
			pSapTable.getColCount(),
			pSapTable.getVisibleFirstRow(),
			pSapTable.getVisibleRowCount(),
			pSapTable.getVisibility(),
			pSapTable.getVerticalPaginatorId(),
			pSapTable.getHorizontalPaginatorId());
		// Uses the same flag as the opening marker, so the markers always pair.
		if (isControlMarkingEnabled) {
			out.print("<!--/URC-->");
		}

	}

	/**
	* Renders the HTML for a SapTable control.
	*/
	public void renderSapTableFragment(
		IRenderManager pRenderManager,
		IControl pControl,
		String pId,
		boolean pTitleVisible,
		String pTitleText,
		boolean pHasTitleCaption,
		ICaption pTitleCaption,
		boolean pHasTitleContent,
		IControl pTitleContent,
		boolean pTransparent,
		boolean pHasToolbar,
		IToolbar pToolbar,
		IControl pTableBody,
		String pSummary,
		String pWidth,
		boolean pHasFooter,
		IControl pFooterContent,
		boolean pHasHeaderRow,
		SapTableGridMode pGridMode,
		String pAccessibilityDescription,
		int pRowCount,
		int pColCount,
		int pVisibleFirstRow,
		int pVisibleRowCount,
		Visibility pVisibility,
		String pVerticalPaginatorId,
		String pHorizontalPaginatorId) {
		ISystem pSystem = pRenderManager.getSystemObject();

		PrintWriter out = pRenderManager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		String _temp_str;
		boolean escapeStrings = false;
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", escapeStrings);
		TagRenderer.writeAttribute(out, "cellspacing", "0", escapeStrings);
		TagRenderer.writeAttribute(out, "border", "0", escapeStrings);
		// compose style attribute
		_style_collector = new StringBuffer();
		// get control's id
		_temp_str = pId;
		// write attribute, if not empty
		if (!("".equals(_temp_str))) {
			// The id is left out only when it equals "". The same id is also the first event
			// parameter below.
			TagRenderer.writeAttribute(out, "id", _temp_str, escapeStrings);
		}
		// static/initial style "controlType"
		_temp_str = "SapTable";
		TagRenderer.writeAttribute(out, "ct", _temp_str, escapeStrings);
		// get control's pv (Vertical Paginator)
		_temp_str = pVerticalPaginatorId;
		// write attribute, if not empty
		if (!("".equals(_temp_str))) {
			TagRenderer.writeAttribute(out, "pv", _temp_str, escapeStrings);
		}
		// get control's ph (Horizontal Paginator)
		_temp_str = pHorizontalPaginatorId;
		// write attribute, if not empty
		if (!("".equals(_temp_str))) {
			TagRenderer.writeAttribute(out, "ph", _temp_str, escapeStrings);
		}
		// check non-default "visibility"
		if (pVisibility == Visibility.BLANK) {
			// css-name is "visibility"
			_temp_str = "hidden";
			// Only BLANK hides the table. The collected style is written after class, width and
			// summary, and only if it is not empty.
			_style_collector.append("visibility:" + _temp_str + ";");
		}
		// get Buffer of dynamic attribute
		boolean isDefault_j = true;
		if (pControl instanceof ISapTable) {
			// A non-blank SAPTABLECLICK string is written raw into onclick. If it ends in ';' it
			// counts as a complete statement: the quote is closed here and no default parameters
			// follow. Otherwise it is treated as a call, and "(" is completed by the parameter
			// block below, e.g. "h" gives onclick="h(... A null value throws at trim().
			if (((ISapTable) pControl).getSAPTABLECLICK().trim().length()
				!= 0) {
				out.write(
					" onclick=\""
						+ ((ISapTable) pControl).getSAPTABLECLICK().trim());
				// test if Dynamic Attribute is new style (complete statm.)
				isDefault_j =
					!(((ISapTable) pControl)
						.getSAPTABLECLICK()
						.trim()
						.endsWith(";"));
				// if new style(ends with ';'), quote will be set in web page of
				// user
				if (isDefault_j) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				// With no custom handler, isDefault_j stays true, so the standard parameters are
				// appended to this event.
				TagRenderer.writeEventBegin(
					out,
					"onclick",
					ClientEvent.SAPTABLECLICK);
			}
		} else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLECLICK);
		}
		// if ons is of old style (or control is not GlassBox), write parameters
		if (isDefault_j) {
			// static/initial paramVal "linkid"
			TagRenderer.writeEventParameter(out, pId, "", true);
			// dynamic paramVal "event"
			TagRenderer.writeEventParameter(out, "event", false);
			// Ends the event value opened above. It must follow the parameters directly, since
			// begin, parameters and end form one attribute value.
			TagRenderer.writeEventEnd(out);
		}

		// compose section for ISapTable
		// render 508 attributes only if in 508 context
		if (pSystem.getIs508()) {
			// static/initial style "tabStop"
			_temp_str = String.valueOf(0);
			// These accessibility attributes and the title below are written only when getIs508()
			// is true.
			TagRenderer.writeAttribute(out, "tabindex", _temp_str, escapeStrings);
			// static/initial style "tabIndex"
			_temp_str = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", _temp_str, escapeStrings);
			// Write column count
			_temp_str = String.valueOf(pColCount);
			TagRenderer.writeAttribute(out, "c", _temp_str, escapeStrings);
			// Write row count
			_temp_str = String.valueOf(pRowCount);
			TagRenderer.writeAttribute(out, "r", _temp_str, escapeStrings);
			// Write visible row count
			_temp_str = String.valueOf(pVisibleRowCount);
			TagRenderer.writeAttribute(out, "vr", _temp_str, escapeStrings);
			// Write visible first row
			_temp_str = String.valueOf(pVisibleFirstRow);
			TagRenderer.writeAttribute(out, "vfr", _temp_str, escapeStrings);
			// write accessibility title
			_temp_str = pAccessibilityDescription;
			// write attribute; if pAccessibilityDescription is not set then use
			// titleText of the table
			if (!(pAccessibilityDescription.equals("")))
				TagRenderer.writeAttribute(out, "t", _temp_str, true);
			else {
				// An empty description falls back to the title text. A null description throws at
				// equals(), so "" must be passed when unset.
				_temp_str = pTitleText;
				TagRenderer.writeAttribute(out, "t", _temp_str, true);
			}
			// micro control text
			StringBuffer microControlText = new StringBuffer();
			List paramList;
			// With rows > 0, #SAPUR_SAPTABLE_ENTRY gets five values in order: name, columns,
			// visible rows, total rows, first visible row, e.g. ["Orders","4","10","250","1"].
			// With zero or negative rows, #SAPUR_ST_EMPTY gets only name and columns. The values
			// go in as a list, so their order matters.
			if (!pAccessibilityDescription.equals("")) {
				// if having a entries/items
				if (pRowCount > 0) {
					paramList = new ArrayList();

					paramList.add(pAccessibilityDescription);
					paramList.add("" + pColCount);
					paramList.add("" + pVisibleRowCount);
					paramList.add("" + pRowCount);
					paramList.add("" + pVisibleFirstRow);

					microControlText.append(
						TagRenderer.translate(
							"#SAPUR_SAPTABLE_ENTRY",
							paramList,
							pRenderManager.getRenderContext().getLocale()));
				} else {
					// without entries/items
					paramList = new ArrayList();

					paramList.add(pAccessibilityDescription);
					paramList.add("" + pColCount);

					microControlText.append(
						TagRenderer.translate(
							"#SAPUR_ST_EMPTY",
							paramList,
							pRenderManager.getRenderContext().getLocale()));
				}
			} else {
				// If there is no accessibility description, use the title text
				// if having a entries/items
				if (pRowCount > 0) {
					paramList = new ArrayList();

					paramList.add(pTitleText);
					paramList.add("" + pColCount);
					paramList.add("" + pVisibleRowCount);
					paramList.add("" + pRowCount);
					paramList.add("" + pVisibleFirstRow);

					microControlText.append(
						TagRenderer.translate(
							"#SAPUR_SAPTABLE_ENTRY",
							paramList,
							pRenderManager.getRenderContext().getLocale()));
				} else {
					// without entries/items
					paramList = new ArrayList();

					paramList.add(pTitleText);
					paramList.add("" + pColCount);

					microControlText.append(
						TagRenderer.translate(
							"#SAPUR_ST_EMPTY",
							paramList,
							pRenderManager.getRenderContext().getLocale()));
				}
			}
			// title and t are written with escaping on. The fixed attributes use escapeStrings =
			// false.
			TagRenderer.writeAttribute(
				out,
				"title",
				microControlText,
				true);

		}
		// get Buffer of dynamic attribute
		boolean isDefault_k = true;
		if (pControl instanceof ISapTable) {
			if (((ISapTable) pControl).getSAPTABLEKEYDOWN().trim().length()
				!= 0) {
				// Same scheme as onclick: text ending in ';' is complete, anything else gets "("
				// and the default parameters.
				out.write(
					" onkeydown=\""
						+ ((ISapTable) pControl).getSAPTABLEKEYDOWN().trim());
				// test if Dynamic Attribute is new style (complete statm.)
				isDefault_k =
					!(((ISapTable) pControl)
						.getSAPTABLEKEYDOWN()
						.trim()
						.endsWith(";"));
				// if new style(ends with ';'), quote will be set in web page of
				// user
				if (isDefault_k) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(
					out,
					"onkeydown",
					ClientEvent.SAPTABLEKEYDOWN);
			}
		} else {
			TagRenderer.writeEventBegin(
				out,
				"onkeydown",
				ClientEvent.SAPTABLEKEYDOWN);
		}
		// if ons is of old style (or control is not GlassBox), write parameters
		if (isDefault_k) {
			// static/initial paramVal "linkid"
			TagRenderer.writeEventParameter(out, pId, "", true);
			// dynamic paramVal "event"
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// get Buffer of dynamic attribute
		boolean isDefault_l = true;
		if (pControl instanceof ISapTable) {
			if (((ISapTable) pControl).getSAPTABLEACTIVATE().trim().length()
				!= 0) {
				// Same scheme as onclick, for onactivate.
				out.write(
					" onactivate=\""
						+ ((ISapTable) pControl)
							.getSAPTABLEACTIVATE()
							.trim());
				// test if Dynamic Attribute is new style (complete statm.)
				isDefault_l =
					!(((ISapTable) pControl)
						.getSAPTABLEACTIVATE()
						.trim()
						.endsWith(";"));
				// if new style(ends with ';'), quote will be set in web page of
				// user
				if (isDefault_l) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(
					out,
					"onactivate",
					ClientEvent.SAPTABLEACTIVATE);
			}
		} else {
			TagRenderer.writeEventBegin(
				out,
				"onactivate",
				ClientEvent.SAPTABLEACTIVATE);
		}
		// if ons is of old style (or control is not GlassBox), write parameters
		if (isDefault_l) {
			// static/initial paramVal "linkid"
			TagRenderer.writeEventParameter(out, pId, "", true);
			// dynamic paramVal "event"
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// Example: not transparent, no header row and VERTICAL grid give "urSAPTable urSTWhl
		// urSTTopBdr urSTGridV". Transparent tables never get urSTTopBdr. Grid modes other than
		// the three tested add no grid class.
		StringBuffer classNames = new StringBuffer();
		classNames.append("urSAPTable ");
		if (pTransparent == false) {
			classNames.append("urSTWhl");
		} else {
			classNames.append("urSTWhlTrans");
		}
		// if there is no header row, render the surrounding border
		if (pHasHeaderRow == false && pTransparent == false) {
			classNames.append(" urSTTopBdr");
		}

		if (pGridMode == SapTableGridMode.VERTICAL) {
			classNames.append(" urSTGridV");
		}

		if (pGridMode == SapTableGridMode.HORIZONTAL) {
			classNames.append(" urSTGridH");
		}
		if (pGridMode == SapTableGridMode.NONE) {
			classNames.append(" urSTGridNone");
		}
		TagRenderer.writeAttribute(out, "class", classNames, escapeStrings);
		// static/initial style "width"
		_temp_str = pWidth;
		if (!("".equals(_temp_str))) {
			TagRenderer.writeAttribute(out, "width", _temp_str, escapeStrings);
		}
		// static/initial style "summary"
		_temp_str = pSummary;
		// summary is always written, even when empty, and is escaped.
		TagRenderer.writeAttribute(out, "summary", _temp_str, true);
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(
				out,
				"style",
				_style_collector.toString(),
				escapeStrings);
		}
		TagRenderer.writeTagRightChar(out);

		// thead is written even when there is neither a title row nor a toolbar row.
		TagRenderer.writeBeginTag(out, "thead");
		TagRenderer.writeTagRightChar(out);

		if (pTitleVisible) {
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "th");
			_temp_str = "urSTHdrStd urSTTit";
			TagRenderer.writeAttribute(out, "class", _temp_str, escapeStrings);
			// Title precedence is caption, then content, then plain text. A set caption flag with
			// a null caption leaves the cell empty, and the text is not used instead.
			TagRenderer.writeTagRightChar(out);

			// conditional aggregations
			if (pHasTitleCaption) {
				// conditional aggregation
				if (pTitleCaption != null) {
					pRenderManager.render(pTitleCaption);
				}
			} else {
				if (pHasTitleContent) {
					TagRenderer.writeBeginTag(out, "span");
					_temp_str = "urFontStd";
					TagRenderer.writeAttribute(
						out,
						"class",
						_temp_str,
						escapeStrings);
					TagRenderer.writeTagRightChar(out);
					// conditional aggregation
					if (pTitleContent != null) {
						pRenderManager.render(pTitleContent);
					}
					TagRenderer.writeEndTag(out, "span");
				} else {
					// Plain title text is HTML-escaped. A null text prints as "null" through
					// String.valueOf.
					out.write(escapeText(String.valueOf(pTitleText)));
				}
			}

			TagRenderer.writeEndTag(out, "th");

			TagRenderer.writeEndTag(out, "tr");
		}
		// conditional aggregation
		if (pHasToolbar) {
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "th");
			TagRenderer.writeTagRightChar(out);

			// conditional aggregation
			if (pToolbar != null) {
				pRenderManager.render(pToolbar);
			}

			TagRenderer.writeEndTag(out, "th");

			TagRenderer.writeEndTag(out, "tr");
		}

		TagRenderer.writeEndTag(out, "thead");
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		// The whole body control sits in one cell of one row.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);

		// conditional aggregation
		if (pTableBody != null) {
			pRenderManager.render(pTableBody);
		}
		// when there is no footer, write the uncovered links after table body.
		if (pSystem.getIs508() && pHasFooter == false) {
			// Skip links are rendered exactly once: here when there is no footer, otherwise inside
			// the footer cell below.
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(
				pRenderManager,
				pControl,
				pId,
				"Table",
				pAccessibilityDescription);
		}
		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeEndTag(out, "tr");

		TagRenderer.writeEndTag(out, "tbody");

		if (pHasFooter) {
			TagRenderer.writeBeginTag(out, "tfoot");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");
			_temp_str = "urSTFootStd urSTTit";
			TagRenderer.writeAttribute(out, "class", _temp_str, escapeStrings);
			TagRenderer.writeTagRightChar(out);

			// conditional aggregation
			if (pFooterContent != null) {
				pRenderManager.render(pFooterContent);
			}
			// when there is a footer, write the uncovered links after footer of
			// the table.
			if (pSystem.getIs508()) {
				UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
				pUrBaseRenderer.renderUrBaseSkipToStartFragment(
					pRenderManager,
					pControl,
					pId,
					"Table",
					pAccessibilityDescription);
			}

			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeEndTag(out, "tfoot");
		}

		TagRenderer.writeEndTag(out, "table");
	}

	/**
	 * Escapes the five HTML-significant characters and passes all others through, e.g. A&B <"x">
	 * becomes A&amp;B &lt;&quot;x&quot;&gt;. It throws on null; the only caller passes
	 * String.valueOf output.
	 */
	private static String escapeText(String pText) {
		StringBuffer result = new StringBuffer(pText.length());
		for (int i = 0; i < pText.length(); i++) {
			char c = pText.charAt(i);
			switch (c) {
				case '&' :
					result.append("&amp;");
					break;
				case '<' :
					result.append("&lt;");
					break;
				case '>' :
					result.append("&gt;");
					break;
				case '"' :
					result.append("&quot;");
					break;
				case '\'' :
					result.append("&#39;");
					break;
				default :
					result.append(c);
			}
		}
		return result.toString();
	}

}
