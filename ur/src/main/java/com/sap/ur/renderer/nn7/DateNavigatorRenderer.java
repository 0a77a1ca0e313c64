/*
 * Renders a date navigator control as nested HTML tables, writing straight to the render manager's
 * writer. render wraps the markup in optional marker comments and passes the control's properties
 * to renderDateNavigatorFragment, which writes the root table and then walks rows, months, weeks
 * and days through the row, month, week and day fragment methods, so the tags nest in call order
 * and each method closes the tags it opened. First and last flags are passed down from the row and
 * week loops so that navigation arrows appear only on the outermost months and the last week row
 * loses its bottom border. Event attributes all follow one pattern: a non-empty handler string
 * from the control is written as is, otherwise the matching ClientEvent is bound, and id and event
 * parameters are appended.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDateNavigator;
import com.sap.ur.controls.IDateNavigatorDay;
import com.sap.ur.controls.IDateNavigatorMonth;
import com.sap.ur.controls.IDateNavigatorRow;
import com.sap.ur.controls.IDateNavigatorWeek;
import com.sap.ur.controls.ILegend;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DateNavigatorDayDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class DateNavigatorRenderer extends AbstractRenderer {

	/**
	 * Entry point for the render manager; the element must be an IDateNavigator, because the cast
	 * in the next line throws ClassCastException for any other control.
	 */
	public void render(IControl element, IRenderManager manager) {
		// create the variables
		IDateNavigator pControl = (IDateNavigator) element;
		PrintWriter out = manager.getWriter();
		// The marker name is the simple name of the element's runtime class, not of this renderer:
		// for a class named a.b.Foo, lastIndexOf('.') is 3 and substring(4) gives Foo; with no
		// dot, lastIndexOf returns -1 and the whole name is kept.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		// control-marking enabled?
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// write the begin tag
		if (markControls) {
			// The begin marker is written before any markup so that it and the closing marker
			// bracket the whole fragment; both are controlled by the same flag, so they are always
			// written as a pair.
			out.print("<!--URC:" + name + "-->");
		}

		// All control data is read here and passed as arguments, so the fragment method can also
		// be called directly with values that do not come from an IDateNavigator.
		renderDateNavigatorFragment(manager, pControl, pControl.getId(),
				pControl.getRows(), pControl.getCanNavigate(), pControl
						.getHasLegend(), pControl.getLegend(), pControl
						.getAccessibilityDescription(), pControl
						.getVisibility());

		// write the close tag
		if (markControls) {
			// Written only after the fragment has closed its root table, so the marker encloses
			// the complete output.
			out.print("<!--/URC-->");
		}
	}

	// Renderer for an IDateNavigator

	public void renderDateNavigatorFragment(IRenderManager manager,
			IControl pControl, String pId, ICollection pRows,
			boolean pCanNavigate, boolean pHasLegend, ILegend pLegend,
			String pAccessibilityDescription, Visibility pVisibility) {
		// create variables
		ISystem pSystem = manager.getSystemObject();
		// Every fragment method fetches the same writer from the manager, so the nested calls
		// append to one stream in call order.
		PrintWriter out = manager.getWriter();
		// Inline style declarations are collected here while the root tag's attributes are written
		// and are emitted as a single style attribute just before the tag is closed.
		StringBuffer styles = new StringBuffer();

        // Fixed attribute values are written without encoding; values that come from the model,
        // such as ids, tooltips and descriptions, are written with encode set to true.
        boolean encode = false;


        // 0
		// root table
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "class", "urGrcWhl", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);

		styles = new StringBuffer();

		// 0.id
		String elementId = pId;
		// An empty id means no id attribute is written at all, rather than an empty one.
		if (!"".equals(elementId)) {
			TagRenderer.writeAttribute(out, "id", elementId, true);
		}

		// 0.ct
		String ctValue = "DateNavigator";
		// The ct attribute always carries the literal DateNavigator, whatever the runtime class of
		// the control.
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		// 0.nav
		if (pCanNavigate) {
			// nav is written only when navigation is enabled, with the value "true"; when
			// navigation is disabled the attribute is absent.
			String navValue = String.valueOf(true);
			TagRenderer.writeAttribute(out, "nav", navValue, encode);
		}

		// BLANK maps to visibility:hidden, which hides the table but keeps its space in the
		// layout; no other Visibility value adds a style here.
		if (pVisibility == Visibility.BLANK) {
			String hiddenValue = "hidden";
			styles.append("visibility").append(":").append(hiddenValue).append(
					";");
		}

		// The focus, title and onactivate attributes on the root table are written only when the
		// system object's getIs508 flag is set.
		if (pSystem.getIs508()) {
			// 0.tabindex
			String tabIndexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

			// 0.ti
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			// 0.title
			StringBuffer titleText = new StringBuffer();
			// A non-empty accessibility description is passed as the single parameter of the
			// described-calendar text key; an empty one selects the plain calendar key with an
			// empty parameter list. A null description would throw NullPointerException here.
			if (!pAccessibilityDescription.equals("")) {
				List paramList = new ArrayList();
				paramList.add(pAccessibilityDescription);

				titleText.append(TagRenderer.translate("#SAPUR_CAL_D",
						paramList, manager
								.getRenderContext().getLocale()));
			} else {
				List paramList = new ArrayList();
				titleText.append(TagRenderer.translate("#SAPUR_CAL", paramList,
						manager.getRenderContext().getLocale()));

			}
			// The title is the translated text and is written with encoding, since the description
			// inside it comes from the model.
			TagRenderer.writeAttribute(out, "title", titleText, true);

			// Custom handler pattern, repeated for each event in this class: handler text "f"
			// yields onactivate="f( followed by the id and event parameters and writeEventEnd,
			// while handler text "f();" ends with a semicolon, so the attribute is closed right
			// after it and no parameters are added.
			boolean writeParameter = true;
			// 0.2.onactivate
			if ((pControl instanceof IDateNavigator)
					&& ((IDateNavigator) pControl)
							.getDATENAVIGATORACTIVATE().trim().length() != 0) {
				out.write(" onactivate=\"");
				out.write(((IDateNavigator) pControl)
						.getDATENAVIGATORACTIVATE().trim());
				// endsWith is checked on the trimmed string, so trailing spaces after a semicolon
				// do not change the result.
				writeParameter = !((IDateNavigator) pControl)
						.getDATENAVIGATORACTIVATE().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				// Without a custom handler the standard ClientEvent.DATENAVIGATORACTIVATE is
				// bound, and the same parameter tail is appended because writeParameter stays
				// true.
				TagRenderer.writeEventBegin(out, "onactivate",
						ClientEvent.DATENAVIGATORACTIVATE);
			}
			if (writeParameter) {
				// The control id is the first argument and the literal event the second; the same
				// id and event order is used by the mouseover and keydown handlers below.
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		// onmouseover is written in every mode, not only when getIs508 is set, and uses the
		// mousemove handler string or event constant.
		boolean writeParameter50 = true;
		// 0.3.onmouseover
		if ((pControl instanceof IDateNavigator)
				&& ((IDateNavigator) pControl).getDATENAVIGATORMOUSEMOVE()
						.trim().length() != 0) {
			out.write(" onmouseover=\"");
			out
					.write(((IDateNavigator) pControl)
							.getDATENAVIGATORMOUSEMOVE().trim());
			writeParameter50 = !((IDateNavigator) pControl)
					.getDATENAVIGATORMOUSEMOVE().trim().endsWith(";");
			if (writeParameter50) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onmouseover",
					ClientEvent.DATENAVIGATORMOUSEMOVE);
		}
		if (writeParameter50) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// onkeydown is also written unconditionally; the key handler receives the same id and
		// event arguments as the mouse handler.
		boolean writeParameter51 = true;
		// 0.4.onkeydown
		if ((pControl instanceof IDateNavigator)
				&& ((IDateNavigator) pControl).getDATENAVIGATORKEYDOWN()
						.trim().length() != 0) {
			out.write(" onkeydown=\"");
			out.write(((IDateNavigator) pControl).getDATENAVIGATORKEYDOWN()
					.trim());
			writeParameter51 = !((IDateNavigator) pControl)
					.getDATENAVIGATORKEYDOWN().trim().endsWith(";");
			if (writeParameter51) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.DATENAVIGATORKEYDOWN);
		}
		if (writeParameter51) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

        // The style attribute is written only if the visibility rule added something, so a visible
        // control gets no empty style attribute.
        if (styles.length() != 0) {
		    TagRenderer.writeAttribute(out, "style", styles.toString(), encode);
		}
		// Closes the opening root table tag; everything after this line is content of the root
		// table.
		TagRenderer.writeTagRightChar(out);


        // 1
		// create table

		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// Single cell that holds the calendar body, the legend and, when getIs508 is set, the
		// trailing skip span.
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);
		{
			TagRenderer.writeBeginTag(out, "div");
			TagRenderer.writeAttribute(out, "class", "urCalWhl", encode);

			styles = new StringBuffer();
			String width = "100%";
			// The wrapper div always gets width:100%, so the length check that follows always
			// passes here.
			styles.append("width").append(":").append(width).append(";");

			if (styles.length() != 0) {
				TagRenderer.writeAttribute(out, "style", styles.toString(),
						encode);
			}
			TagRenderer.writeTagRightChar(out);

            // 1.1
			// create table to display months

			TagRenderer.writeBeginTag(out, "table");
			// Inner table whose rows each hold one month per cell, spaced by four pixels.
			TagRenderer.writeAttribute(out, "cellspacing", "4", encode);
			TagRenderer.writeAttribute(out, "cellpadding", "2", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			{
				// iterate over all rows
				ListIterator iter = pRows.getListIterator();

				while (iter.hasNext()) {

					IDateNavigatorRow pRow = (IDateNavigatorRow) iter.next();

					// The first and last row flags compare the collection's current index with 0
					// and with length minus 1 while the iterator is on this row; for three rows,
					// row 0 gets first=true and row 2 gets last=true, and with a single row both
					// are true.
					renderDateNavigatorRowFragment(manager, pControl, pId, pRow
							.getMonths(), pRows.getCurrentIndex() == pRows
							.getLength() - 1, pRows.getCurrentIndex() == 0,
							pCanNavigate);

				}
			}


			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");

            // 1.2
			// add legend
			if (pHasLegend && (pLegend != null)) {
				// The legend is rendered through the manager, so its own renderer writes into the
				// same stream inside the wrapper div, after the month table.
				manager.render(pLegend);
			}
		}

		// This closes the div opened before the month table; the legend is already inside it.
		TagRenderer.writeEndTag(out, "div");
		// With getIs508 set, a focusable span is appended after the calendar as the skip target
		// named by the root's title.
		if (pSystem.getIs508()) {
			// The span end

			// inner span
			TagRenderer.writeBeginTag(out, "span");

			// 0.3.2.tabindex
			String tabIndexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

			// 0.3.2.ti
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			// 0.3.2.id
			String skipId = pId + "-skipend";
			// skipId equals the bare suffix only when pId is empty, so no id attribute is written
			// for a control without an id.
			if (!"-skipend".equals(skipId)) {
				TagRenderer.writeAttribute(out, "id", skipId, true);
			}

			// 0.3.2.title
			StringBuffer titleText = new StringBuffer();
			List paramList = new ArrayList();
			// Both parameters are themselves text keys, passed to the whole-text key, which
			// combines them.
			paramList.add("#SAPUR_CAL_END");
			paramList.add("#SAPUR_SKIPEND_RETURN");
			titleText.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",
					paramList, manager.getRenderContext()
							.getLocale()));
			TagRenderer.writeAttribute(out, "title", titleText, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "span");

		}
		// Closes the cell, row, body and table opened at the start, in reverse order of opening.
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");

		return;
	}

	// Render a row of Dates

	public void renderDateNavigatorRowFragment(IRenderManager manager,
			IControl pControl, String pId, ICollection pMonths,
			boolean pLastRow, boolean pFirstRow, boolean pCanNavigate) {
		// create the variables
		manager.getSystemObject();
		// Writes one table row holding one cell per month; the getSystemObject call before it
		// discards its result.
		PrintWriter out = manager.getWriter();
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		{
			// iterate over all months

			ListIterator iter = pMonths.getListIterator();

			// Each element must be an IDateNavigatorMonth.
			while (iter.hasNext()) {
				IDateNavigatorMonth pMonth = (IDateNavigatorMonth) iter.next();

				// The month's position in this row and the row's last index are passed so the
				// month fragment can decide whether to draw the previous or next arrow; the first
				// and last row flags are passed through unchanged.
				renderDateNavigatorMonthFragment(manager, pControl, pId, pMonth
						.getMonthName(), pMonth.getMonthNr(),
						pMonth.getYear(), pMonth.getWeeks(), pMonths
								.getCurrentIndex(), pMonths.getLength() - 1,
						pLastRow, pFirstRow, pMonth.getFirstDayOfWeek(),
						pMonth, pCanNavigate);

			}
		}
		TagRenderer.writeEndTag(out, "tr");

		return;
	}

	// Render a row with nested months. One month including one next/previous
	// buttons gets rendered

	public void renderDateNavigatorMonthFragment(IRenderManager manager,
			IControl pControl, String pId, String pMonthName, int pMonthNr,
			int pYear, ICollection pWeeks, int pIdx, int pLastIdx,
			boolean pLastRow, boolean pFirstRow, int pFirstDayOfWeek,
			IDateNavigatorMonth pMonth, boolean pCanNavigate) {
		// create the variables
		manager.getSystemObject();
		// Each month cell contains its own eight-column table: arrow, six-column header and arrow
		// in the header row; a blank cell and seven weekday cells in the names row; week number
		// and seven days in each week row.
		PrintWriter out = manager.getWriter();
		StringBuffer styles = new StringBuffer();

        boolean encode = false;


        // 0
		// create table cell
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		// Each month cell is fixed at 150 pixels wide and aligned to the top, so months with fewer
		// weeks do not stretch vertically.
		TagRenderer.writeAttribute(out, "width", "150", encode);
		TagRenderer.writeTagRightChar(out);

		// create an embedded table
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		{

			// The first column of the header row is always one cell, which holds the enabled or
			// disabled previous arrow or is left empty, so the header always spans eight columns.
			if (pCanNavigate) {
				// buttons for navigation
				// left

				if (pIdx == 0 && pFirstRow) {
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeAttribute(out, "class", "urCalArrPrev",
							encode);

					// title
					StringBuffer prevTitle = new StringBuffer();
					List paramList = new ArrayList();
					prevTitle.append(TagRenderer.translate("#SAPUR_CALPREV",
							paramList, manager
									.getRenderContext().getLocale()));
					// The title is the translated previous text; it is written without encoding.
					TagRenderer.writeAttribute(out, "title", prevTitle, encode);

					// Write the onclick information
					boolean writeParameter = true;
					// Same custom handler pattern as the root events, using the navigate handler
					// string.
					if ((pControl instanceof IDateNavigator)
							&& ((IDateNavigator) pControl)
									.getDATENAVIGATORNAVIGATE().trim()
									.length() != 0) {
						out.write(" onclick=\"");
						out.write(((IDateNavigator) pControl)
								.getDATENAVIGATORNAVIGATE().trim());
						writeParameter = !((IDateNavigator) pControl)
								.getDATENAVIGATORNAVIGATE().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(out, "onclick",
								ClientEvent.DATENAVIGATORNAVIGATE);
					}
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						// The boolean false marks backward navigation; the next arrow below passes
						// true with the same handler, so one handler serves both directions.
						TagRenderer.writeEventParameter(out, false, false, false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					TagRenderer.writeTagRightChar(out);

					// The arrow cell holds only a space; its look comes from the urCalArrPrev
					// class.
					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "td");
				} else {
					// Empty placeholder cell that keeps the header columns aligned for months
					// without an arrow.
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "td");
				}

			} else {
				// disabled
				if (pIdx == 0 && pFirstRow) {
					// With navigation off, the first month still shows the arrow, but with the
					// disabled class and without title or onclick.
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeAttribute(out, "class",
							"urCalArrPrevDsbl", encode);
					TagRenderer.writeTagRightChar(out);

					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "td");
				} else {
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "td");
				}
			}

			// display the month name
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalHdr", encode);
			TagRenderer.writeAttribute(out, "align", "center", encode);
			// The month name cell spans six columns, so together with the two arrow cells the
			// header fills all eight columns of the month table.
			TagRenderer.writeAttribute(out, "colspan", "6", encode);
			TagRenderer.writeTagRightChar(out);

			// span
			TagRenderer.writeBeginTag(out, "span");

			styles = new StringBuffer();

            // tabindex
			String tabIndexValue = String.valueOf(0);
			// The month header span is always focusable, independent of getIs508 and of whether
			// the month is clickable.
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

			// ti
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			// A clickable month gets its id, the pointer cursor style, cl=true and an onclick; a
			// month that is not clickable gets none of these.
			if (pMonth.getIsClickable()) {
				// id
				String monthId = pMonth.getId();
				if (!"".equals(monthId)) {
					TagRenderer.writeAttribute(out, "id", monthId, true);
				}

				// cursor
				String pointerValue = "pointer";
				// Two cursor declarations are appended, pointer followed by hand.
				styles.append("cursor").append(":").append(pointerValue)
						.append(";");
				String handValue = "hand";
				styles.append("cursor").append(":").append(handValue).append(
						";");

				// cl
				String clValue = String.valueOf(true);
				TagRenderer.writeAttribute(out, "cl", clValue, encode);

				// onclick
				boolean writeParameter = true;
				if ((pControl instanceof IDateNavigator)
						&& ((IDateNavigator) pControl)
								.getDATENAVIGATORMONTHCLICK().trim().length() != 0) {
					out.write(" onclick=\"");
					out.write(((IDateNavigator) pControl)
							.getDATENAVIGATORMONTHCLICK().trim());
					writeParameter = !((IDateNavigator) pControl)
							.getDATENAVIGATORMONTHCLICK().trim()
							.endsWith(";");
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick",
							ClientEvent.DATENAVIGATORMONTHCLICK);
				}
				if (writeParameter) {
					// The second argument is the year and the zero-based month joined by a dash,
					// so month index 11 of year Y is sent as Y-11, not Y-12.
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pYear + "-"
							+ pMonthNr, "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

			}

			// idx
			if (pIdx == 0) {
				String firstValue = "f";
				TagRenderer.writeAttribute(out, "idx", firstValue, encode);
			}
			if (pIdx == pLastIdx) {
				String lastValue = "l";
				TagRenderer.writeAttribute(out, "idx", lastValue, encode);
			}

			// 0.0.0.2.0.0.0.title
			StringBuffer monthTitle = new StringBuffer();
			// pMonthNr is treated as zero-based: 0 selects the January key and 11 the December
			// key; any other value adds no name, leaving the title as a space and the year.
			if (pMonthNr == 0) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_JANUARY",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 1) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_FEBRUARY",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 2) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_MARCH",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 3) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_APRIL",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 4) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_MAY", paramList,
						manager.getRenderContext().getLocale()));
			} else if (pMonthNr == 5) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_JUNE",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 6) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_JULY",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 7) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_AUGUST",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 8) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_SEPTEMBER",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 9) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_OCTOBER",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 10) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_NOVEMBER",
						paramList, manager.getRenderContext()
								.getLocale()));
			} else if (pMonthNr == 11) {
				List paramList = new ArrayList();
				monthTitle.append(TagRenderer.translate("#SAPUR_DECEMBER",
						paramList, manager.getRenderContext()
								.getLocale()));
			}

			// 0.0.0.2.0.0.0.1.2.title

			monthTitle.append(" " + pYear);

			// The title is written after the id, cl and onclick attributes, so the style collected
			// for clickable months can still be added before the tag closes.
			TagRenderer.writeAttribute(out, "title", monthTitle, encode);

			if (styles.length() != 0) {
				TagRenderer.writeAttribute(out, "style", styles.toString(),
						encode);
			}
			TagRenderer.writeTagRightChar(out);

			// The visible text repeats the same key choice as the title, but uses the translate
			// overload that writes straight to the writer instead of returning a string.
			if (pMonthNr == 0) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_JANUARY", paramList,
							manager.getRenderContext().getLocale());
			} else if (pMonthNr == 1) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_FEBRUARY", paramList,
							manager.getRenderContext().getLocale());
			} else if (pMonthNr == 2) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_MARCH", paramList,
							manager.getRenderContext().getLocale());
			} else if (pMonthNr == 3) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_APRIL", paramList,
							manager.getRenderContext().getLocale());
			} else if (pMonthNr == 4) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_MAY", paramList,
							manager.getRenderContext().getLocale());
			} else if (pMonthNr == 5) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_JUNE", paramList,
							manager.getRenderContext().getLocale());
			} else if (pMonthNr == 6) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_JULY", paramList,
							manager.getRenderContext().getLocale());
			} else if (pMonthNr == 7) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_AUGUST", paramList,
							manager.getRenderContext().getLocale());
			} else if (pMonthNr == 8) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_SEPTEMBER",
							paramList, manager.getRenderContext()
									.getLocale());
			} else if (pMonthNr == 9) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_OCTOBER", paramList,
							manager.getRenderContext().getLocale());
			} else if (pMonthNr == 10) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_NOVEMBER",
							paramList, manager.getRenderContext()
									.getLocale());
			} else if (pMonthNr == 11) {
				List paramList = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_DECEMBER",
							paramList, manager.getRenderContext()
									.getLocale());
			}

			TagRenderer.writeSpace(out);

			// The year is written as a plain number after a space; a month index outside 0 to 11
			// leaves only the space and the year.
			out.write(String.valueOf(pYear));

			TagRenderer.writeEndTag(out, "span");
			TagRenderer.writeEndTag(out, "td");

			if (pCanNavigate) {
				// buttons for navigation
				// right

				if (pIdx == pLastIdx && pLastRow) {
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeAttribute(out, "class", "urCalArrNext",
							encode);

					// title
					StringBuffer nextTitle = new StringBuffer();
					List paramList = new ArrayList();
					nextTitle.append(TagRenderer.translate("#SAPUR_CALNEXT",
							paramList, manager
									.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", nextTitle, encode);

					boolean writeParameter = true;
					// 0.0.1.0.0.2.onclick
					if ((pControl instanceof IDateNavigator)
							&& ((IDateNavigator) pControl)
									.getDATENAVIGATORNAVIGATE().trim()
									.length() != 0) {
						out.write(" onclick=\"");
						out.write(((IDateNavigator) pControl)
								.getDATENAVIGATORNAVIGATE().trim());
						writeParameter = !((IDateNavigator) pControl)
								.getDATENAVIGATORNAVIGATE().trim().endsWith(";");
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(out, "onclick",
								ClientEvent.DATENAVIGATORNAVIGATE);
					}
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						// true here, compared with false on the previous arrow, tells the navigate
						// handler the direction.
						TagRenderer.writeEventParameter(out, true, false, false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "td");
				} else {
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "td");
				}

			} else {
				// disabled
				if (pIdx == pLastIdx && pLastRow) {
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeAttribute(out, "class",
							"urCalArrNextDsbl", encode);
					TagRenderer.writeTagRightChar(out);

					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "td");
				} else {
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "td");
				}
			}
		}
		TagRenderer.writeEndTag(out, "tr");


		TagRenderer.writeBeginTag(out, "tr");
		// Weekday names row; the first cell stays empty to sit above the week number column.
		TagRenderer.writeAttribute(out, "valign", "center", encode);
		TagRenderer.writeTagRightChar(out);
		{
			// add space in first column
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "td");

			// iterate over all 7 days (to display the week day names like Mon,
			// Tue, ...)
			if (pFirstDayOfWeek < 1) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				StringBuffer dayTitle = new StringBuffer();

				List paramList = new ArrayList();
				// Each header cell gets the full day name as title and the abbreviated name as
				// visible text, from two separate keys.
				dayTitle.append(TagRenderer.translate("#SAPUR_SUNDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);

				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", paramList1,
						manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek < 2) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);
				StringBuffer dayTitle = new StringBuffer();

				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_MONDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);

				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", paramList1,
						manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek < 3) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_TUESDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);

				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV", paramList1,
						manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek < 4) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);
				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_WEDNESDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);

				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV",
						paramList1, manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek < 5) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_THURSDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);

				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV",
						paramList1, manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek < 6) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);
				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_FRIDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);

				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV",
						paramList1, manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek < 7) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				styles = new StringBuffer();
				// The border is removed only from the last header column: pFirstDayOfWeek 0 gives
				// 0+6=6, which matches here, so Saturday loses its border when the week starts on
				// Sunday.
				if ((pFirstDayOfWeek + 6) == 6) {
					String borderValue = String.valueOf(0);
					styles.append("border-width").append(":").append(
							borderValue).append(";");
				}

				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_SATURDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);
				if (styles.length() != 0) {
					TagRenderer.writeAttribute(out, "style", styles.toString(),
							encode);
				}
				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_SATURDAY_ABBREV",
						paramList1, manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			// Second block: days before pFirstDayOfWeek are appended after Saturday. With a first
			// day of 0 nothing is written here; with 1 only Sunday is written.
			if (pFirstDayOfWeek > 0) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				styles = new StringBuffer();
				// pFirstDayOfWeek 1 gives 1+6=7, so Sunday is the last column and drops its
				// border; each later check matches one more first-day value up to 6+6=12 for
				// Friday.
				if ((pFirstDayOfWeek + 6) == 7) {
					String borderValue = String.valueOf(0);
					styles.append("border-width").append(":").append(
							borderValue).append(";");
				}

				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_SUNDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);
				if (styles.length() != 0) {
					TagRenderer.writeAttribute(out, "style", styles.toString(),
							encode);
				}
				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", paramList1,
						manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek > 1) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				styles = new StringBuffer();
				if ((pFirstDayOfWeek + 6) == 8) {
					String borderValue = String.valueOf(0);
					styles.append("border-width").append(":").append(
							borderValue).append(";");
				}

				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_MONDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);
				if (styles.length() != 0) {
					TagRenderer.writeAttribute(out, "style", styles.toString(),
							encode);
				}
				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", paramList1,
						manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek > 2) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				styles = new StringBuffer();
				if ((pFirstDayOfWeek + 6) == 9) {
					String borderValue = String.valueOf(0);
					styles.append("border-width").append(":").append(
							borderValue).append(";");
				}

				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_TUESDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);
				if (styles.length() != 0) {
					TagRenderer.writeAttribute(out, "style", styles.toString(),
							encode);
				}
				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV",
						paramList1, manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek > 3) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				styles = new StringBuffer();
				if ((pFirstDayOfWeek + 6) == 10) {
					String borderValue = String.valueOf(0);
					styles.append("border-width").append(":").append(
							borderValue).append(";");
				}

				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_WEDNESDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);
				if (styles.length() != 0) {
					TagRenderer.writeAttribute(out, "style", styles.toString(),
							encode);
				}
				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV",
						paramList1, manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			if (pFirstDayOfWeek > 4) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				styles = new StringBuffer();
				if ((pFirstDayOfWeek + 6) == 11) {
					String borderValue = String.valueOf(0);
					styles.append("border-width").append(":").append(
							borderValue).append(";");
				}

				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_THURSDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);
				if (styles.length() != 0) {
					TagRenderer.writeAttribute(out, "style", styles.toString(),
							encode);
				}
				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV",
						paramList1, manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}
			// For values from 0 to 6 exactly seven header cells are written. A value of 7 writes
			// only the six second-block cells, from Sunday to Friday, and no cell drops its
			// border, so callers must keep the first day within 0 to 6.
			if (pFirstDayOfWeek > 5) {
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalName", encode);

				styles = new StringBuffer();
				if ((pFirstDayOfWeek + 6) == 12) {
					String borderValue = String.valueOf(0);
					styles.append("border-width").append(":").append(
							borderValue).append(";");
				}

				StringBuffer dayTitle = new StringBuffer();
				List paramList = new ArrayList();
				dayTitle.append(TagRenderer.translate("#SAPUR_FRIDAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "title", dayTitle, encode);
				if (styles.length() != 0) {
					TagRenderer.writeAttribute(out, "style", styles.toString(),
							encode);
				}
				TagRenderer.writeTagRightChar(out);
				List paramList1 = new ArrayList();
				TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV",
						paramList1, manager.getRenderContext().getLocale());

				TagRenderer.writeEndTag(out, "td");
			}

		}

		TagRenderer.writeEndTag(out, "tr");

		// iterate over all weeks

		ListIterator iter = pWeeks.getListIterator();

		while (iter.hasNext()) {
			IDateNavigatorWeek pWeek = (IDateNavigatorWeek) iter.next();

			// The month number passed along is this month's, while the year comes from the week
			// object, so a week can carry a different year from the month header.
			renderDateNavigatorWeekFragment(manager, pControl, pId, pWeek
					.getWeekNr(), pMonthNr, pWeek.getYear(), pWeek.getDays(),
					pWeek, (pWeeks.getCurrentIndex() == pWeeks.getLength() - 1),
					pFirstDayOfWeek);

		}


		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		// Closes the month cell opened at the start of this method; the tbody and table tags
		// closed before it are those of the embedded month table.
		TagRenderer.writeEndTag(out, "td");

		return;
	}

	// Render a week row

	public void renderDateNavigatorWeekFragment(IRenderManager manager,
			IControl pControl, String pId, int pWeekNr, int pMonthNr,
			int pYear, ICollection pDays, IDateNavigatorWeek pWeek,
			boolean pLastWeek, int pFirstDayOfWeek) {
		// create the variables
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styles = new StringBuffer();
        boolean encode = false;

		// One table row per week: a week number cell followed by one cell per day.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeAttribute(out, "class", "urCalRow", encode);
		TagRenderer.writeTagRightChar(out);
		{
			// display the week number
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalNum", encode);
			styles = new StringBuffer();
			// The last week's number cell drops its bottom border; the style is written later,
			// after any id, focus, title and onclick attributes.
			if (pLastWeek) {
				String borderValue = "0";
				styles.append("border-bottom-width").append(":").append(
						borderValue).append(";");
			}
			// A clickable week number gets its id, focus attributes, the pointer cursor and an
			// onclick; a week that is not clickable gets only the class and an optional style.
			if (pWeek.getIsClickable()) {
				// id
				String weekId = pWeek.getId();
				if (!"".equals(weekId)) {
					TagRenderer.writeAttribute(out, "id", weekId, true);
				}

				// tabindex
				String tabIndexValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", tabIndexValue,
						encode);

				// ti
				String tiValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", tiValue, encode);

				// cursor
				String pointerValue = "pointer";
				styles.append("cursor").append(":").append(pointerValue).append(
						";");
				String handValue = "hand";
				styles.append("cursor").append(":").append(handValue).append(
						";");

				// The week title is written only with getIs508 set; the inner clickable check is
				// always true inside this branch, so the select-tutor key with three parameters is
				// used, the week number among them as a string.
				if (pSystem.getIs508()) {
					// title
					StringBuffer weekTitle = new StringBuffer();
					if (pWeek.getIsClickable()) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_CALWEEK");
						paramList.add(pWeekNr + "");
						paramList.add("#SAPUR_CALSEL_TUTOR");
						weekTitle.append(TagRenderer
								.translate("#SAPUR_CALWEEKSEL_WHL",
										paramList, manager
												.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_CALWEEK");
						paramList.add(pWeekNr + "");
						weekTitle.append(TagRenderer.translate("#SAPUR_CALWEEK_WHL",
								paramList, manager.getRenderContext()
										.getLocale()));
					}
					TagRenderer.writeAttribute(out, "title", weekTitle, encode);
				}

				// onclick
				boolean writeParameter = true;
				if ((pControl instanceof IDateNavigator)
						&& ((IDateNavigator) pControl)
								.getDATENAVIGATORWEEKCLICK().trim().length() != 0) {
					out.write(" onclick=\"");
					out.write(((IDateNavigator) pControl)
							.getDATENAVIGATORWEEKCLICK().trim());
					writeParameter = !((IDateNavigator) pControl)
							.getDATENAVIGATORWEEKCLICK().trim().endsWith(";");
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick",
							ClientEvent.DATENAVIGATORWEEKCLICK);
				}
				if (writeParameter) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					// The week is sent as the week's year and week number joined by a dash, so
					// week 5 of year Y is sent as Y-5.
					TagRenderer.writeEventParameter(out, pYear + "-" + pWeekNr,
							"", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

			}
			if (styles.length() != 0) {
				TagRenderer.writeAttribute(out, "style", styles.toString(),
						encode);
			}
			TagRenderer.writeTagRightChar(out);
			// The cell text is the plain week number, whatever the week's clickability.
			out.write(String.valueOf(pWeekNr));
			TagRenderer.writeEndTag(out, "td");

			// iterate over all days

			ListIterator iter = pDays.getListIterator();

			// Each element must be an IDateNavigatorDay; the day's own id string is passed as the
			// cell id, and its position in the week is passed as the integer argument.
			while (iter.hasNext()) {

				IDateNavigatorDay pDay = (IDateNavigatorDay) iter.next();
				renderDateNavigatorDayFragment(manager, pControl, pDay.getId(),
						pDays.getCurrentIndex(), pDay.getYear(),
						pDay.getDayNr(), pDay.getMonthNr(), pDay.getTooltip(),
						pDay.getDesign(), pWeekNr, pFirstDayOfWeek, pDay);
			}
		}

		TagRenderer.writeEndTag(out, "tr");


		return;
	}

	// Renderer for one Day

	public void renderDateNavigatorDayFragment(IRenderManager manager,
			IControl pControl, String pId, int pDayId, int pYear, int pDayNr,
			int pMonthNr, String pTooltip, DateNavigatorDayDesign pDesign,
			int pWeekNr, int pFirstDayOfWeek, IDateNavigatorDay pDay) {
		// create the variables
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styles = new StringBuffer();
        boolean encode = false;


		// One day cell. Its attributes depend on getIs508, the day's design and whether it is
		// clickable, and every day cell gets an onclick.
		TagRenderer.writeBeginTag(out, "td");
		styles = new StringBuffer();
		// With getIs508 set, the cell gets focus attributes plus ds, cl, tt and day attributes for
		// the design, clickability, tooltip and day text; without it, only tabindex and ti are
		// written.
		if (pSystem.getIs508()) {
			// tabindex
			String tabIndexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

			// ti
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			// ds
			if (pDesign == DateNavigatorDayDesign.DISABLED) {
				StringBuffer dsValue = new StringBuffer();
				List paramList = new ArrayList();
				dsValue.append(TagRenderer.translate("#SAPUR_DISABLED",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "ds", dsValue, encode);
			} else if (pDesign == DateNavigatorDayDesign.TODAY) {
				StringBuffer dsValue = new StringBuffer();
				List paramList = new ArrayList();
				dsValue.append(TagRenderer.translate("#SAPUR_TODAY",
						paramList, manager.getRenderContext()
								.getLocale()));
				TagRenderer.writeAttribute(out, "ds", dsValue, encode);
			} else if (pDesign == DateNavigatorDayDesign.NONE) {
				// nothing to do
			} else {
				if (!pDay.getDesignDescription().equals("")) {
					String dsValue = pDay.getDesignDescription();
					// The design description comes from the model, so it is written encoded,
					// unlike the translated values.
					TagRenderer.writeAttribute(out, "ds", dsValue, true);
				} else {
					StringBuffer dsValue = new StringBuffer();
					List paramList = new ArrayList();
					dsValue.append(TagRenderer.translate("#SAPUR_SELECTED",
							paramList, manager.getRenderContext()
									.getLocale()));
					TagRenderer.writeAttribute(out, "ds", dsValue, encode);
				}
			}
			// cl
			if (pDay.getIsClickable()) {
				String clValue = String.valueOf(true);
				TagRenderer.writeAttribute(out, "cl", clValue, encode);
			}

			String ttValue = pTooltip;
			if (!"".equals(ttValue)) {
				TagRenderer.writeAttribute(out, "tt", ttValue, true);
			}

			// day
			if (!pDay.getDayDescription().equals("")) {
				String dayValue = pDay.getDayDescription();
				TagRenderer.writeAttribute(out, "day", dayValue, true);
			} else {
				String dayValue = String.valueOf(pDayNr);
				TagRenderer.writeAttribute(out, "day", dayValue, encode);
			}
		} else {
			// tabindex
			String tabIndexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

			// ti
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		}

		// title
		String titleValue = pTooltip;
		// The tooltip is also used as the title in both modes, so with getIs508 set the same text
		// appears in tt and in title.
		if (!"".equals(titleValue)) {
			TagRenderer.writeAttribute(out, "title", titleValue, true);
		}

		// cursor

		if (pDay.getIsClickable()) {
			String pointerValue = "pointer";
			styles.append("cursor").append(":").append(pointerValue).append(
					";");
			String handValue = "hand";
			styles.append("cursor").append(":").append(handValue).append( ";");
		}

		// id
		String dayId = pId;
		if (!"".equals(dayId)) {
			TagRenderer.writeAttribute(out, "id", dayId, true);
		}

		// class
		StringBuffer cssClass = new StringBuffer();
		// The CSS class comes from the design: DISABLED, TODAY and SELECTED1 to SELECTED5 each map
		// to one class, and NONE or any other value leaves the class empty.
		if (pDesign == DateNavigatorDayDesign.DISABLED) {
			cssClass.append("urCalIna");
		} else if (pDesign == DateNavigatorDayDesign.TODAY) {
			cssClass.append("urCalTod");
		} else if (pDesign == DateNavigatorDayDesign.SELECTED1) {
			cssClass.append("urCalDayIt1Emp");
		} else if (pDesign == DateNavigatorDayDesign.SELECTED2) {
			cssClass.append("urCalDayIt2Emp");
		} else if (pDesign == DateNavigatorDayDesign.SELECTED3) {
			cssClass.append("urCalDayIt3Emp");
		} else if (pDesign == DateNavigatorDayDesign.SELECTED4) {
			cssClass.append("urCalDayIt4Emp");
		} else if (pDesign == DateNavigatorDayDesign.SELECTED5) {
			cssClass.append("urCalDaySelNot");
		}

		// Today's marker is added as a second class, so a day with design SELECTED2 that is also
		// today gets the class urCalDayIt2Emp urCalTod.
		if (pDay.getIsToday()) {
			cssClass.append(" urCalTod");
		}

		// The class attribute is always written, even when it is empty.
		TagRenderer.writeAttribute(out, "class", cssClass, encode);

		// onclick

		boolean writeParameter = true;
		// Same custom handler pattern as the other events, using the day click handler string.
		if ((pControl instanceof IDateNavigator)
				&& ((IDateNavigator) pControl).getDATENAVIGATORDAYCLICK()
						.trim().length() != 0) {
			out.write(" onclick=\"");
			out.write(((IDateNavigator) pControl).getDATENAVIGATORDAYCLICK()
					.trim());
			writeParameter = !((IDateNavigator) pControl)
					.getDATENAVIGATORDAYCLICK().trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onclick",
					ClientEvent.DATENAVIGATORDAYCLICK);
		}
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			// The date argument joins year, zero-based month and day number with dashes: day 3 of
			// month index 0 in year Y is sent as Y-0-3.
			TagRenderer.writeEventParameter(out, pYear + "-" + pMonthNr + "-"
					+ pDayNr, "", false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// The style is written after onclick, so all attributes are in place before the tag is
		// closed.
		if (styles.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styles.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);
		// The visible cell text is always the plain day number, even when a day description was
		// written in the day attribute.
		out.write(String.valueOf(pDayNr));
		TagRenderer.writeEndTag(out, "td");

		return;
	}
}
