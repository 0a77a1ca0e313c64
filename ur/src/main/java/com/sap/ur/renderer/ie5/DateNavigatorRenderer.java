/*
 * Renders a date navigator control as nested HTML tables, writing markup straight to the render
 * manager's writer. The entry point opens the outer table and then walks a four-level hierarchy,
 * passing each level's collection to the next: rows hold months, months hold weeks, and weeks hold
 * days. The control's id, the navigation flag and the first day of the week are passed down
 * unchanged through every level. At each level a client-side handler string set on the control,
 * when it is not blank, replaces the default client event for that element. Each helper writes its
 * attributes before it closes the start tag and writes the matching end tags before it returns, so
 * the calls must nest in exactly this order.
 */
package com.sap.ur.renderer.ie5;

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
import java.util.ListIterator;

/**
 * Stateless renderer that declares no fields, so one instance can serve any number of controls.
 * Every value it needs arrives through parameters or is read from the manager on each call.
 */
public class DateNavigatorRenderer extends AbstractRenderer {


	/**
	 * Entry point called by the render manager. It casts the element to IDateNavigator, so passing
	 * any other control type fails with a ClassCastException before anything is written.
	 */
	public void render(IControl element, IRenderManager manager)
  {

		IDateNavigator pControl = (IDateNavigator)element;
		PrintWriter out = manager.getWriter();

		// Strips the package prefix from the runtime class name. For example, a.b.Impl becomes
		// Impl; a name with no dot gives lastIndexOf -1, so substring starts at 0 and keeps the
		// whole name.
		String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    // When control marking is on, the whole fragment is wrapped in a pair of HTML comments
    // carrying the simple class name. The closing marker below is written only under the same
    // flag, so the two always appear together or not at all.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
    {
      out.print("<!--URC:" + name + "-->");
    }

 		// All the data is read from the control here and passed in as plain values, so the
 		// fragment method never needs to query the control for these nine properties.
 		this.renderDateNavigatorFragment(
/*					1 */manager,
/*					2 */pControl,
/*					3 */pControl.getId(),
/*					4 */pControl.getRows(),
/*					5 */pControl.getCanNavigate(),
/*					6 */pControl.getHasLegend(),
/*					7 */pControl.getLegend(),
/*					8 */pControl.getAccessibilityDescription(),
/*					9 */pControl.getVisibility());    
		// The closing marker is written only after the fragment method has returned, by which
		// point it has closed the outer table.
		if (markControls)
    {
      out.print("<!--/URC-->");
    }
	}

	//-----------------------------------------------------------------------------
	public void renderDateNavigatorFragment(
		IRenderManager   manager,
		IControl pControl,
		String           pId,
		ICollection      pRows,
		boolean          pCanNavigate,
		boolean          pHasLegend,
		ILegend          pLegend,
		String           pAccessibilityDescription,
		Visibility       pVisibility)
	{
		// Builds the outer table, whose single cell holds a div containing the month grid and the
		// optional legend, plus a skip-end span in accessibility mode. Each attribute must be
		// written before writeTagRightChar closes the start tag. Style parts are gathered in
		// styleBuffer so that separate conditions produce one style attribute.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// Shared style accumulator. It is replaced with a fresh buffer before each element whose
		// style it collects, so values from one element never leak into the next.
		StringBuffer styleBuffer = new StringBuffer();
		boolean encode = false;


						// Fragment start tag: table
						TagRenderer.writeBeginTag(out, "table");

						// Constant attributes are written with the encode flag false. Values that
						// come from the control, such as the id and translated titles, pass true
						// instead.
						TagRenderer.writeAttribute(out,"class", "urGrcWhl", encode);

						// property:cellspacing = -attribute for: Table
						TagRenderer.writeAttribute(out,"cellspacing", "0", encode);

						// property:cellpadding = -attribute for: Table
						TagRenderer.writeAttribute(out,"cellpadding", "0", encode);

						// property:border = -attribute for: Table
						TagRenderer.writeAttribute(out,"border", "0", encode);

						// A fresh buffer for the outer table. Only the visibility rule below can
						// add to it.
						styleBuffer = new StringBuffer();

						// property:id = -attribute for: DateNavigator
		
						// if value is not empty then render it
						String idValue = pId;
						// The id attribute is left out entirely when the id is the empty string,
						// rather than written as an empty value.
						if(!"".equals(idValue)) { 
							TagRenderer.writeAttribute(out,"id", idValue, true);
						}

						// property:controltype = -attribute for: DateNavigator
						String controlType = "DateNavigator";
						// The ct attribute always carries the fixed type name DateNavigator,
						// whatever the runtime class of the control is.
						TagRenderer.writeAttribute(out,"ct", controlType, encode);

						// property:cannavigate = -attribute for: DateNavigator
						if(pCanNavigate) { 
							// The nav attribute is written only when navigation is allowed; when
							// it is not, the attribute is absent rather than set to false.
							String navValue = String.valueOf(true);
							TagRenderer.writeAttribute(out,"nav", navValue, encode);
						}

						// property:visible = style:visible for DateNavigator
						if (pVisibility == Visibility.BLANK) { 
							// Only Visibility.BLANK adds a style here: the table is hidden with
							// visibility:hidden but still takes up its space. Any other visibility
							// value adds no style in this method.
							String hiddenValue = "hidden";
							styleBuffer.append("visibility:").append(hiddenValue).append(";");
						}

						// if system.getIs508(): Namespace Accessibility
						if(pSystem.getIs508()) { 

							// property:NSA:TABINDEX
							String tabIndexValue = String.valueOf(0);
							// In accessibility mode the outer table becomes focusable through
							// tabindex 0 and the ti attribute, and it also gets a title and an
							// onactivate handler. Without that mode none of these four are
							// written.
							TagRenderer.writeAttribute(out,"tabindex", tabIndexValue, encode);

							// property:NSA:TI
							String tiValue = String.valueOf(0);
							TagRenderer.writeAttribute(out,"ti", tiValue, encode);

							// property:NSA:TITLE
							StringBuffer titleBuffer = new StringBuffer();
							// A non-empty accessibility description is passed as the single
							// parameter of the described-calendar text. An empty description
							// selects the plain calendar text, which is translated with no
							// parameters.
							if ( !pAccessibilityDescription.equals("") ){ 
								java.util.List paramList = new java.util.ArrayList();
								paramList.add(pAccessibilityDescription);
								titleBuffer.append(TagRenderer.translate("#SAPUR_CAL_D", paramList, manager.getRenderContext().getLocale()));
							} else { 
								java.util.List paramList = new java.util.ArrayList();
								titleBuffer.append(TagRenderer.translate("#SAPUR_CAL", paramList, manager.getRenderContext().getLocale()));
							} // EndIf 
							// The translated title is written with encode true, because the text
							// can contain the caller's description.
							TagRenderer.writeAttribute(out,"title", titleBuffer, true);

							// A configured handler ending in ';' is written as is, otherwise the event arguments follow it
							boolean writeParameter = true;
               // A configured handler is trimmed and written raw after the opening quote. For
               // example, "fn" produces onactivate="fn( followed by the standard parameters, while
               // "fn();" produces onactivate="fn();" with the quote closed at once and no
               // parameters. The instanceof test is always true on this path, because render has
               // already cast the control.
               if ((pControl instanceof IDateNavigator) && ((IDateNavigator)pControl).getDATENAVIGATORACTIVATE().trim().length() != 0)
               {
                  out.write(" " + "onactivate" + "=\"" + ((IDateNavigator)pControl).getDATENAVIGATORACTIVATE().trim());
                  // The trailing-semicolon test is the only thing that decides whether the id and
                  // event arguments get appended to the handler call.
                  writeParameter = !((IDateNavigator)pControl).getDATENAVIGATORACTIVATE().trim().endsWith(";");
                  if (writeParameter)
                  {
                     out.write("(");
                  }
                  else
                  {
                     out.write("\"");
                  }
               }
               else
               {
                  // With no configured handler, the client event constant is written, and the
                  // shared parameter block below supplies its arguments.
                  TagRenderer.writeEventBegin(out, "onactivate", ClientEvent.DATENAVIGATORACTIVATE);
               }
               // The parameters are the control id, given the encode flag true, and the event
               // object, followed by writeEventEnd. This order is the same on both the default and
               // the configured paths.
               if (writeParameter)
               {
							TagRenderer.writeEventParameter( out, pId, "", true );
							TagRenderer.writeEventParameter( out, "event", false );
							TagRenderer.writeEventEnd( out );
						}
					}

						// The mouseover and keydown handlers below sit outside the accessibility
						// check, so every rendered navigator gets both. Each follows the same
						// handler-or-default pattern and passes the same id and event arguments.
						boolean writeParameter = true;
     				if ((pControl instanceof IDateNavigator) && ((IDateNavigator)pControl).getDATENAVIGATORMOUSEMOVE().trim().length() != 0)
           {
              out.write(" " + "onmouseover" + "=\"" + ((IDateNavigator)pControl).getDATENAVIGATORMOUSEMOVE().trim());
              writeParameter = !((IDateNavigator)pControl).getDATENAVIGATORMOUSEMOVE().trim().endsWith(";");
              if (writeParameter)
              {
                 out.write("(");
              }
              else
              {
                 out.write("\"");
              }
           }
           else
           {
              TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.DATENAVIGATORMOUSEMOVE);
           }
           if (writeParameter)
           {
							TagRenderer.writeEventParameter( out, pId, "", true );
							TagRenderer.writeEventParameter( out, "event", false );
							TagRenderer.writeEventEnd( out );
						}

					// A separate flag keeps the keydown decision apart from the mouseover flag
					// declared above, since each handler string is tested on its own.
					boolean writeKeyDown = true;
         	if ((pControl instanceof IDateNavigator) && ((IDateNavigator)pControl).getDATENAVIGATORKEYDOWN().trim().length() != 0)
           {
              out.write(" " + "onkeydown" + "=\"" + ((IDateNavigator)pControl).getDATENAVIGATORKEYDOWN().trim());
              writeKeyDown = !((IDateNavigator)pControl).getDATENAVIGATORKEYDOWN().trim().endsWith(";");
              if (writeKeyDown)
              {
                 out.write("(");
              }
              else
              {
                 out.write("\"");
              }
           }
           else
           {
              TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.DATENAVIGATORKEYDOWN);
           }
           if (writeKeyDown)
           {
							TagRenderer.writeEventParameter( out, pId, "", true );
							TagRenderer.writeEventParameter( out, "event", false );
							TagRenderer.writeEventEnd( out );
						}


					// The style attribute comes last and only when some rule added to it. With
					// visibility other than BLANK, the outer table carries no style attribute at
					// all.
					if (styleBuffer.length() != 0) {
						TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
					}
					// Closes the outer table's start tag. The tbody, tr and td below are written
					// with no attributes.
					TagRenderer.writeTagRightChar(out);
						// Fragment start tag: tbody
						TagRenderer.writeBeginTag(out, "tbody");
						TagRenderer.writeTagRightChar(out);
							// Fragment start tag: tr
							TagRenderer.writeBeginTag(out, "tr");
							TagRenderer.writeTagRightChar(out);
								// Fragment start tag: td
								TagRenderer.writeBeginTag(out, "td");
								TagRenderer.writeTagRightChar(out);
									// Fragment start tag: div
									TagRenderer.writeBeginTag(out, "div");

									// The div wrapping the month grid always gets a width of 100%,
									// so its buffer is never empty and the style attribute is
									// always written.
									TagRenderer.writeAttribute(out,"class", "urCalWhl", encode);

									styleBuffer = new StringBuffer();

									// property:width = style:width for DateNavigator
									String widthValue = "100%";
									styleBuffer.append("width:").append(widthValue).append(";");
								if (styleBuffer.length() != 0) {
						TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
					}
					TagRenderer.writeTagRightChar(out);
										// Fragment start tag: table
										TagRenderer.writeBeginTag(out, "table");

										// property:cellspacing = -attribute for: Table
										TagRenderer.writeAttribute(out,"cellspacing", "4", encode);

										// property:cellpadding = -attribute for: Table
										TagRenderer.writeAttribute(out,"cellpadding", "2", encode);

										// property:border = -attribute for: Table
										TagRenderer.writeAttribute(out,"border", "0", encode);

										// The inner grid table uses a cellspacing of 4 and a
										// cellpadding of 2. This spaces the month blocks apart,
										// whereas the outer table sets both to 0.
										TagRenderer.writeTagRightChar(out);
											// Fragment start tag: tbody
											TagRenderer.writeBeginTag(out, "tbody");
											TagRenderer.writeTagRightChar(out);
												// Foreach URC:rows->q:row
												ListIterator iter = pRows.getListIterator();
												// Each element of pRows is cast to
												// IDateNavigatorRow, so a collection holding any
												// other type throws a ClassCastException partway
												// through, after part of the markup has already been
												// written.
												while(iter.hasNext()) { 
													IDateNavigatorRow pRow = (IDateNavigatorRow)iter.next();

													// The first-row and last-row flags come from
													// comparing the collection's current index with 0
													// and with getLength()-1 while its iterator
													// advances. With a single row, both flags are true.
													renderDateNavigatorRowFragment(
														/* 1 */ manager, 
														/* 2 */ pControl, 
														/* 3 */ pId, 
														/* 4 */ pRow.getMonths(), 
														/* 5 */ pRows.getCurrentIndex() == pRows.getLength() - 1, 
														/* 6 */ pRows.getCurrentIndex() == 0, 
														/* 7 */ pCanNavigate);
												} // End foreach 
											// These end tags close the grid's tbody and table in
											// reverse order of opening, before the legend is added
											// inside the same div.
											TagRenderer.writeEndTag(out, "tbody"); 
										TagRenderer.writeEndTag(out, "table"); 
										// The legend is rendered only when the flag is set and a
										// legend object exists, so the flag alone is not enough.
										// It is delegated to the manager, which picks the legend's
										// own renderer.
										if (pHasLegend && pLegend != null) { 
											//URC:legend 
											manager.render(pLegend); 
										} // End if 
									TagRenderer.writeEndTag(out, "div"); 
								// In accessibility mode a focusable span follows the div as a skip
								// target at the end of the navigator. Its id is the control id
								// plus -skipend.
								if (pSystem.getIs508()) { 

									// Fragment start tag: span
									TagRenderer.writeBeginTag(out, "span");

									// property:NSA:TABINDEX
									TagRenderer.writeAttribute(out,"tabindex", "0", encode);

									// property:NSA:TI
									TagRenderer.writeAttribute(out,"ti", "0", encode);

									// property:id = -attribute for: DateNavigator
									String idAttrValue = pId + "-skipend";
		
										// if value is not empty then render it
										if(!"-skipend".equals(idAttrValue)) { 
											// The id is written only when the control id is
											// non-empty. An empty control id leaves exactly
											// -skipend, which the test before this line rejects.
											TagRenderer.writeAttribute(out,"id", idAttrValue, true);
										}

									// property:NSA:TITLE
									StringBuffer titleBuffer = new StringBuffer();

									// The two entries are themselves translation keys, passed as
									// parameters to the composite skip-end text.
									java.util.List paramList = new java.util.ArrayList();
									paramList.add("#SAPUR_CAL_END") ;
									paramList.add("#SAPUR_SKIPEND_RETURN") ;
									titleBuffer.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
									// This title is written with encode false, unlike the outer
									// table's title, which passes true.
									TagRenderer.writeAttribute(out,"title", titleBuffer, encode);
								TagRenderer.writeTagRightChar(out);
									// Fragment end: span
									TagRenderer.writeEndTag(out, "span"); 
								} // End if 
							// Closes the outer cell, row, tbody and table in reverse order of
							// opening, so the fragment always leaves the writer with balanced
							// tags.
							TagRenderer.writeEndTag(out, "td"); 
						TagRenderer.writeEndTag(out, "tr"); 
					TagRenderer.writeEndTag(out, "tbody"); 
				TagRenderer.writeEndTag(out, "table"); 

	} // End renderer DateNavigatorRenderer
	//-----------------------------------------------------------------------------
	public void renderDateNavigatorRowFragment(
		IRenderManager   manager,
		IControl pControl,
		String           pId,
		ICollection      pMonths,
		boolean          pLastRow,
		boolean          pFirstRow,
		boolean          pCanNavigate)
	{
		// Writes one table row per navigator row and one cell for each month in it. The system
		// object is read here but not used in this method.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();


						// Fragment start tag: tr
						TagRenderer.writeBeginTag(out, "tr");
						TagRenderer.writeTagRightChar(out);

						// Foreach URC:months->q:month
						ListIterator iter = pMonths.getListIterator();
						// Each month receives its index within the row and the last index,
						// getLength()-1, so the month renderer can tell the first and last months
						// of the row apart. For three months the indices are 0, 1 and 2, and the
						// last index is 2.
						while(iter.hasNext()) { 
							IDateNavigatorMonth pMonth = (IDateNavigatorMonth)iter.next();
							// The row's first and last flags pass straight through. Together with
							// the month index they decide where the previous and next arrows
							// appear.
							renderDateNavigatorMonthFragment(
								/* 1 */ manager, 
								/* 2 */ pControl, 
								/* 3 */ pId, 
								/* 4 */ pMonth.getMonthName(), 
								/* 5 */ pMonth.getMonthNr(), 
								/* 6 */ pMonth.getYear(), 
								/* 7 */ pMonth.getWeeks(), 
								/* 8 */ pMonths.getCurrentIndex(), 
								/* 9 */ pMonths.getLength() - 1, 
								/* 10 */ pLastRow, 
								/* 11 */ pFirstRow, 
								/* 12 */ pMonth.getFirstDayOfWeek(), 
								/* 13 */ pMonth,
								/* 14 */ pCanNavigate);
						} // End foreach 
					// The row is closed only after every month cell in it has been written.
					TagRenderer.writeEndTag(out, "tr"); 

	} // End renderer DateNavigatorRow
	//-----------------------------------------------------------------------------
	public void renderDateNavigatorMonthFragment(
		IRenderManager   manager,
		IControl pControl,
		String           pId,
		String           pMonthName,
		int           pMonthNr,
		int           pYear,
		ICollection      pWeeks,
		int           pIdx,
		int           pLastIdx,
		boolean          pLastRow,
		boolean          pFirstRow,
		int           pFirstDayOfWeek,
		IDateNavigatorMonth pMonth,
		boolean          pCanNavigate)
	{
		// Writes one month as a cell holding its own table: a header row with arrow cells and the
		// month title, a row of day-name headings, then one row per week. Every row built here
		// spans eight columns.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleBuffer = new StringBuffer();
		boolean encode = false;
		// The header cell spans 6 columns; with the two arrow cells beside it the header totals 8.
		// That matches the empty cell plus seven day names below, and the week-number cell plus
		// the day cells of each week row.
		int colSpan = 6;


							// Fragment start tag: td
							TagRenderer.writeBeginTag(out, "td");

							// property:valign = -attribute for: TableCell
							TagRenderer.writeAttribute(out,"valign", "top", encode);

							// property:width = -attribute for: TableCell
							TagRenderer.writeAttribute(out,"width", "150", encode);
						// Each month cell is aligned to the top and given a width of 150.
						TagRenderer.writeTagRightChar(out);
								// Fragment start tag: table
								TagRenderer.writeBeginTag(out, "table");

								// property:cellspacing = -attribute for: Table
								TagRenderer.writeAttribute(out,"cellspacing", "0", encode);

								// property:cellpadding = -attribute for: Table
								TagRenderer.writeAttribute(out,"cellpadding", "0", encode);

								// property:border = -attribute for: Table
								TagRenderer.writeAttribute(out,"border", "0", encode);

								TagRenderer.writeTagRightChar(out);
									// Fragment start tag: tbody
									TagRenderer.writeBeginTag(out, "tbody");
									TagRenderer.writeTagRightChar(out);
										// Fragment start tag: tr
										TagRenderer.writeBeginTag(out, "tr");
										TagRenderer.writeTagRightChar(out);
											// Only the first month of the first row gets a real
											// previous-arrow cell. When navigation is off, that
											// cell gets the disabled class and no handler; every
											// other month gets an empty spacer cell, so the column
											// count stays at 8.
											if (pCanNavigate) { 
													// pIdx is the month's position within its row, and
													// pFirstRow marks the first navigator row. Both must
													// hold for the arrow cell to appear.
													if (pIdx == 0 && pFirstRow) { 
														// Fragment start tag: td
														TagRenderer.writeBeginTag(out, "td");

														// The enabled previous arrow carries a translated
														// title and an onclick handler.
														TagRenderer.writeAttribute(out,"class", "urCalArrPrev", encode);

														StringBuffer titleBuffer = new StringBuffer();
														java.util.List paramList = new java.util.ArrayList();
														titleBuffer.append(TagRenderer.translate("#SAPUR_CALPREV", paramList, manager.getRenderContext().getLocale()));
														TagRenderer.writeAttribute(out,"title", titleBuffer, encode);

														boolean writeParameter = true;
                            // Previous and next both use the same navigate handler setting. When a
                            // configured string ends in ';', the direction argument below is never
                            // written.
                            if ((pControl instanceof IDateNavigator) && ((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim().length() != 0)
                            {
                              out.write(" " + "onclick" + "=\"" + ((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim());
                              writeParameter = !((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim().endsWith(";");
                              if (writeParameter)
                              {
                                out.write("(");
                              }
                              else
                              {
                                out.write("\"");
                              }
                            }
                            else
                            {
                              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
                            }
                            if (writeParameter)
                            {
															TagRenderer.writeEventParameter( out, pId, "", true );
															// The first boolean passed here is false for the
															// previous arrow; the next arrow passes true in the
															// same position.
															TagRenderer.writeEventParameter( out, false, false, false );
															TagRenderer.writeEventParameter( out, "event", false );
														TagRenderer.writeEventEnd( out );
														}

													TagRenderer.writeTagRightChar(out);
														// Fragment text
														TagRenderer.writeSpace(out);

														// Fragment end: td
														TagRenderer.writeEndTag(out, "td"); 
													} else { 
														// Fragment start tag: td
														TagRenderer.writeBeginTag(out, "td");
														// The spacer cell holds only a single space and has
														// no attributes.
														TagRenderer.writeTagRightChar(out);
															// Fragment text
															TagRenderer.writeSpace(out);

															// Fragment end: td
															TagRenderer.writeEndTag(out, "td"); 
														} // End if 
													} else { 
														// With navigation disabled, the first month of the
														// first row still gets a styled cell, but it carries
														// no title and no handler.
														if (pIdx == 0 && pFirstRow) { 
															// Fragment start tag: td
															TagRenderer.writeBeginTag(out, "td");

															// The disabled class replaces the arrow class, so
															// the cell keeps its place in the layout but is
															// inert.
															TagRenderer.writeAttribute(out,"class", "urCalArrPrevDsbl", encode);
														TagRenderer.writeTagRightChar(out);
																// Fragment text
																TagRenderer.writeSpace(out);

																// Fragment end: td
																TagRenderer.writeEndTag(out, "td"); 
															} else { 
																// Fragment start tag: td
																TagRenderer.writeBeginTag(out, "td");
																TagRenderer.writeTagRightChar(out);
																	// Fragment text
																	TagRenderer.writeSpace(out);

																	// Fragment end: td
																	TagRenderer.writeEndTag(out, "td"); 
																} // End if 
															} // End if 
														// Fragment start tag: td
														TagRenderer.writeBeginTag(out, "td");

														// property:class = -attribute for: TableCell
														TagRenderer.writeAttribute(out,"class", "urCalHdr", encode);

														// property:align = -attribute for: TableCell
														TagRenderer.writeAttribute(out,"align", "center", encode);

														// property:colspan = -attribute for: TableCell
														TagRenderer.writeAttribute(out,"colspan", String.valueOf(colSpan), encode);
													// The month title span is always focusable through
													// tabindex 0 and ti 0, whether or not accessibility
													// mode is on or the month is clickable.
													TagRenderer.writeTagRightChar(out);
															// Fragment start tag: span
															TagRenderer.writeBeginTag(out, "span");

															styleBuffer = new StringBuffer();

															// property:accessibility = -attribute for: TableCell
															String tabIndexValue = String.valueOf(0);
															// The span gets these tabindex attributes in every
															// case, unlike week cells, which are focusable only
															// when clickable.
															TagRenderer.writeAttribute(out,"tabindex", tabIndexValue, encode);

															// property:accessibility = -attribute for: TableCell
															String tiValue = String.valueOf(0);
															TagRenderer.writeAttribute(out,"ti", tiValue, encode);

															// A clickable month adds an id when it is non-empty,
															// a pointer cursor, the cl marker and an onclick
															// handler. A non-clickable month has none of these.
															if (pMonth.getIsClickable()) { 

																// property:id = -attribute for: MonthCell
																String monthId = pMonth.getId();

																// if value is not empty then render it
																if(!"".equals(monthId)) { 
																	// This id comes from the month object, not the
																	// control, and is written with encode true.
																	TagRenderer.writeAttribute(out,"id", monthId, true);
																} // End if 

																// Two cursor declarations are written in a row.
																// Browsers that do not accept the value hand drop
																// that declaration and keep pointer.
																String pointerValue = "pointer";
																styleBuffer.append("cursor:").append(pointerValue).append(";");

																String handValue = "hand";
																styleBuffer.append("cursor:").append(handValue).append(";");

																// property:isclickable = -attribute for: MonthCell
																String clickableValue = String.valueOf(true);
																// The cl attribute is written as the string "true"
																// and only for clickable months.
																TagRenderer.writeAttribute(out,"cl", clickableValue, encode);

																boolean writeParameter = true;
                                 // The same handler-or-default pattern as elsewhere, driven here
                                 // by the month-click setting.
                                 if ((pControl instanceof IDateNavigator) && ((IDateNavigator)pControl).getDATENAVIGATORMONTHCLICK().trim().length() != 0)
                                 {
                                   out.write(" " + "onclick" + "=\"" + ((IDateNavigator)pControl).getDATENAVIGATORMONTHCLICK().trim());
                                   writeParameter = !((IDateNavigator)pControl).getDATENAVIGATORMONTHCLICK().trim().endsWith(";");
                                   if (writeParameter)
                                   {
                                      out.write("(");
                                   }
                                   else
                                   {
                                      out.write("\"");
                                   }
                                 }
                                 else
                                 {
                                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORMONTHCLICK);
                                 }
                                 if (writeParameter)
                                 {
																	TagRenderer.writeEventParameter( out, pId, "", true );
																	// The month argument is the year, a hyphen, then the
																	// unpadded zero-based month number. For example,
																	// month number 11 appears as the year followed by
																	// -11.
																	TagRenderer.writeEventParameter( out, String.valueOf(pYear) + "-" + String.valueOf(pMonthNr), "", false );
																	TagRenderer.writeEventParameter( out, "event", false );
																TagRenderer.writeEventEnd( out );
															}
														}

														// idx is f for the month at index 0 of its row and l
														// for the month at the last index. Middle months
														// carry no idx attribute.
														if (pIdx == 0) { 

															// property:first = -attribute for: MonthCell
															TagRenderer.writeAttribute(out,"idx", "f", encode);
														} // End if 

														// pLastIdx is the row length minus 1, passed in by
														// the row renderer.
														if (pIdx == pLastIdx) { 

															// property:last = -attribute for: MonthCell
															TagRenderer.writeAttribute(out,"idx", "l", encode);
														} // End if 

														// The title is chosen by a zero-based month number:
														// 0 selects the January key and 11 the December key.
														// A number outside 0 to 11 adds no month name, so
														// the title is just a space followed by the year.
														StringBuffer titleBuffer = new StringBuffer();
														if (pMonthNr == 0) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_JANUARY", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 1) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_FEBRUARY", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 2) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_MARCH", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 3) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_APRIL", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 4) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_MAY", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 5) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_JUNE", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 6) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_JULY", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 7) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_AUGUST", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 8) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_SEPTEMBER", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 9) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_OCTOBER", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 10) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_NOVEMBER", paramList, manager.getRenderContext().getLocale()));
														} else if (pMonthNr == 11) { 
															java.util.List paramList = new java.util.ArrayList();
															titleBuffer.append(TagRenderer.translate("#SAPUR_DECEMBER", paramList, manager.getRenderContext().getLocale()));
														} // End if 
														// The year is appended after one space, for example
														// the translated month name followed by " " and
														// pYear.
														titleBuffer.append(" " + String.valueOf(pYear)); 
														TagRenderer.writeAttribute(out,"title", titleBuffer, encode);

														// The style attribute appears only for clickable
														// months, since only the cursor rules add to this
														// buffer.
														if (styleBuffer.length() != 0) {
													TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
												}
												TagRenderer.writeTagRightChar(out);
															// The visible text repeats the title's month choice
															// but writes the translation straight to the writer.
															// A space and the year follow it, written without
															// encoding.
															if (pMonthNr == 0) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_JANUARY", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 1) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_FEBRUARY", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 2) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_MARCH", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 3) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_APRIL", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 4) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_MAY", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 5) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_JUNE", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 6) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_JULY", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 7) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_AUGUST", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 8) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_SEPTEMBER", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 9) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_OCTOBER", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 10) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_NOVEMBER", paramList, manager.getRenderContext().getLocale());
															} else if (pMonthNr == 11) { 
																java.util.List paramList = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_DECEMBER", paramList, manager.getRenderContext().getLocale());
															} // End if 
														// Fragment text
														TagRenderer.writeSpace(out);

														// property:year = @attribute for: Text
														out.write(String.valueOf(pYear)); 
														// Fragment end: span
														TagRenderer.writeEndTag(out, "span"); 
													// The header cell closes here, and the next-arrow
													// decision mirrors the previous-arrow one.
													TagRenderer.writeEndTag(out, "td"); 
													// Only the last month of the last row gets a real
													// next-arrow cell. It is active when navigation is
													// on and carries the disabled class when it is off;
													// every other month gets a spacer cell.
													if (pCanNavigate) { 
														// pIdx equal to pLastIdx marks the last month in its
														// row, and pLastRow marks the final navigator row.
														if (pIdx == pLastIdx && pLastRow) { 
															// Fragment start tag: td
															TagRenderer.writeBeginTag(out, "td");

															TagRenderer.writeAttribute(out,"class", "urCalArrNext", encode);

															StringBuffer nextTitleBuffer = new StringBuffer();
															java.util.List paramList = new java.util.ArrayList();
															nextTitleBuffer.append(TagRenderer.translate("#SAPUR_CALNEXT", paramList, manager.getRenderContext().getLocale()));
															TagRenderer.writeAttribute(out,"title", nextTitleBuffer, encode);

															boolean writeParameter = true;
                              if ((pControl instanceof IDateNavigator) && ((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim().length() != 0)
                              {
                                out.write(" " + "onclick" + "=\"" + ((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim());
                                writeParameter = !((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim().endsWith(";");
                                if (writeParameter)
                                {
                                  out.write("(");
                                }
                                else
                                {
                                  out.write("\"");
                                }
                              }
                              else
                              {
                                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
                              }
                              if (writeParameter)
                              {
																TagRenderer.writeEventParameter( out, pId, "", true );
																// Here true is passed in the position where the
																// previous arrow passes false.
																TagRenderer.writeEventParameter( out, true, false, false );
																TagRenderer.writeEventParameter( out, "event", false );
															TagRenderer.writeEventEnd( out );
														}
											TagRenderer.writeTagRightChar(out);
																// Fragment text
																TagRenderer.writeSpace(out);

																// Fragment end: td
																TagRenderer.writeEndTag(out, "td"); 
															} else { 
																// Fragment start tag: td
																TagRenderer.writeBeginTag(out, "td");
																TagRenderer.writeTagRightChar(out);
																	// Fragment text
																	TagRenderer.writeSpace(out);

																	// Fragment end: td
																	TagRenderer.writeEndTag(out, "td"); 
																} // End if 
															} else { 
																// The disabled next arrow writes only its class,
																// with no title and no handler.
																if (pIdx == pLastIdx && pLastRow) { 
																	// Fragment start tag: td
																	TagRenderer.writeBeginTag(out, "td");

																	TagRenderer.writeAttribute(out,"class", "urCalArrNextDsbl", encode);
																TagRenderer.writeTagRightChar(out);
																		// Fragment text
																		TagRenderer.writeSpace(out);

																		// Fragment end: td
																		TagRenderer.writeEndTag(out, "td"); 
																	} else { 
																		// Fragment start tag: td
																		TagRenderer.writeBeginTag(out, "td");
																		TagRenderer.writeTagRightChar(out);
																			// Fragment text
																			TagRenderer.writeSpace(out);

																			// Fragment end: td
																			TagRenderer.writeEndTag(out, "td"); 
																		} // End if 
																	} // End if 
																// Ends the header row. With navigation on or off it
																// holds exactly 1 + 1 + 1 = 3 cells: two arrow or
																// spacer cells around the title cell with its
																// colspan of 6.
																TagRenderer.writeEndTag(out, "tr"); 
												// Fragment start tag: tr
												TagRenderer.writeBeginTag(out, "tr");

												// property:valign = -attribute for: TableRow
												TagRenderer.writeAttribute(out,"valign", "center", encode);
											// Starts the day-name row, which has valign set to
											// center.
											TagRenderer.writeTagRightChar(out);
													// Fragment start tag: td
													TagRenderer.writeBeginTag(out, "td");
													// An empty leading cell lines up with the
													// week-number column of the week rows.
													TagRenderer.writeTagRightChar(out);
														// Fragment end: td
														TagRenderer.writeEndTag(out, "td"); 
														// Fragment start tag: td
														if (pFirstDayOfWeek < 1) { 
															// Day k (Sunday = 0 through Saturday = 6) gets a
															// heading here when pFirstDayOfWeek is at most k.
															// The blocks after Saturday then add the days below
															// pFirstDayOfWeek in order. So for any value from 0
															// to 6 there are exactly seven columns, starting at
															// that day. For example, 1 gives Monday through
															// Saturday, then Sunday.
															TagRenderer.writeBeginTag(out, "td");

															TagRenderer.writeAttribute(out,"class", "urCalName", encode);

															StringBuffer dayTitleBuffer = new StringBuffer();
															java.util.List paramList = new java.util.ArrayList();
															dayTitleBuffer.append(TagRenderer.translate("#SAPUR_SUNDAY", paramList, manager.getRenderContext().getLocale()));
															TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

														TagRenderer.writeTagRightChar(out);
																java.util.List paramList1 = new java.util.ArrayList();
																TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																// Fragment end: td
																TagRenderer.writeEndTag(out, "td"); 
															} // End if 
															// Fragment start tag: td
															if (pFirstDayOfWeek < 2) { 
																// The same test at threshold 2: Monday is placed
																// among the leading columns whenever pFirstDayOfWeek
																// is 0 or 1.
																TagRenderer.writeBeginTag(out, "td");

																TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																StringBuffer dayTitleBuffer = new StringBuffer();
																java.util.List paramList = new java.util.ArrayList();
																dayTitleBuffer.append(TagRenderer.translate("#SAPUR_MONDAY", paramList, manager.getRenderContext().getLocale()));
																TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

															TagRenderer.writeTagRightChar(out);
																	java.util.List paramList1 = new java.util.ArrayList();
																	TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																	// Fragment end: td
																	TagRenderer.writeEndTag(out, "td"); 
																} // End if 
																// Fragment start tag: td
																if (pFirstDayOfWeek < 3) { 
																	TagRenderer.writeBeginTag(out, "td");

																	TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																	StringBuffer dayTitleBuffer = new StringBuffer();
																	java.util.List paramList = new java.util.ArrayList();
																	dayTitleBuffer.append(TagRenderer.translate("#SAPUR_TUESDAY", paramList, manager.getRenderContext().getLocale()));
																	TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																TagRenderer.writeTagRightChar(out);
																		java.util.List paramList1 = new java.util.ArrayList();
																		TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																		// Fragment end: td
																		TagRenderer.writeEndTag(out, "td"); 
																	} // End if 
																	// Fragment start tag: td
																	if (pFirstDayOfWeek < 4) { 
																		TagRenderer.writeBeginTag(out, "td");

																		TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																		StringBuffer dayTitleBuffer = new StringBuffer();
																		java.util.List paramList = new java.util.ArrayList();
																		dayTitleBuffer.append(TagRenderer.translate("#SAPUR_WEDNESDAY", paramList, manager.getRenderContext().getLocale()));
																		TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																	TagRenderer.writeTagRightChar(out);
																			java.util.List paramList1 = new java.util.ArrayList();
																			TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																			// Fragment end: td
																			TagRenderer.writeEndTag(out, "td"); 
																		} // End if 
																		// Fragment start tag: td
																		if (pFirstDayOfWeek < 5) { 
																			TagRenderer.writeBeginTag(out, "td");

																			TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																			StringBuffer dayTitleBuffer = new StringBuffer();
																			java.util.List paramList = new java.util.ArrayList();
																			dayTitleBuffer.append(TagRenderer.translate("#SAPUR_THURSDAY", paramList, manager.getRenderContext().getLocale()));
																			TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																		TagRenderer.writeTagRightChar(out);
																				java.util.List paramList1 = new java.util.ArrayList();
																				TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																				// Fragment end: td
																				TagRenderer.writeEndTag(out, "td"); 
																			} // End if 
																			// Fragment start tag: td
																			if (pFirstDayOfWeek < 6) { 
																				TagRenderer.writeBeginTag(out, "td");

																				TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																				StringBuffer dayTitleBuffer = new StringBuffer();
																				java.util.List paramList = new java.util.ArrayList();
																				dayTitleBuffer.append(TagRenderer.translate("#SAPUR_FRIDAY", paramList, manager.getRenderContext().getLocale()));
																				TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																			TagRenderer.writeTagRightChar(out);
																					java.util.List paramList1 = new java.util.ArrayList();
																					TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																					// Fragment end: td
																					TagRenderer.writeEndTag(out, "td"); 
																				} // End if 
																				// Fragment start tag: td
																				if (pFirstDayOfWeek < 7) { 
																					TagRenderer.writeBeginTag(out, "td");

																					TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																					// the last day name column of the week gets no border
																					styleBuffer = new StringBuffer();
																					// pFirstDayOfWeek + 6 is the index of the final
																					// column. Saturday is the last column only when
																					// pFirstDayOfWeek is 0, so 0 + 6 == 6, and that
																					// column gets border-width 0.
																					if (pFirstDayOfWeek + 6 == 6) { 
																						String borderValue = String.valueOf(0);
																						styleBuffer.append("border-width:").append(borderValue).append(";");
																					} // End if 

																					StringBuffer dayTitleBuffer = new StringBuffer();
																					java.util.List paramList = new java.util.ArrayList();
																					dayTitleBuffer.append(TagRenderer.translate("#SAPUR_SATURDAY", paramList, manager.getRenderContext().getLocale()));
																					TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																					if (styleBuffer.length() != 0) {
																			TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
																		}
																		TagRenderer.writeTagRightChar(out);
																						java.util.List paramList1 = new java.util.ArrayList();
																						TagRenderer.translate(out, "#SAPUR_SATURDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																						// Fragment end: td
																						TagRenderer.writeEndTag(out, "td"); 
																					} // End if 
																					// Fragment start tag: td
																					if (pFirstDayOfWeek > 0) { 
																						// When the week starts after Sunday, Sunday wraps
																						// around to the tail of the header row. For
																						// pFirstDayOfWeek 1 it is the final column, because
																						// 1 + 6 == 7, so it gets the zero border.
																						TagRenderer.writeBeginTag(out, "td");

																						TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																						styleBuffer = new StringBuffer();
																						// This buffer is refreshed for each day-name cell,
																						// so only the final column carries the border rule.
																						if (pFirstDayOfWeek + 6 == 7) { 
																							String borderValue = String.valueOf(0);
																							styleBuffer.append("border-width:").append(borderValue).append(";");
																						} // End if 

																						StringBuffer dayTitleBuffer = new StringBuffer();
																						java.util.List paramList = new java.util.ArrayList();
																						dayTitleBuffer.append(TagRenderer.translate("#SAPUR_SUNDAY", paramList, manager.getRenderContext().getLocale()));
																						TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																						if (styleBuffer.length() != 0) {
																				TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
																			}
																			TagRenderer.writeTagRightChar(out);
																							java.util.List paramList1 = new java.util.ArrayList();
																							TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																							// Fragment end: td
																							TagRenderer.writeEndTag(out, "td"); 
																						} // End if 
																						// Fragment start tag: td
																						if (pFirstDayOfWeek > 1) { 
																							TagRenderer.writeBeginTag(out, "td");

																							TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																							styleBuffer = new StringBuffer();
																							if (pFirstDayOfWeek + 6 == 8) { 
																								String borderValue = String.valueOf(0);
																								styleBuffer.append("border-width:").append(borderValue).append(";");
																							} // End if 

																							StringBuffer dayTitleBuffer = new StringBuffer();
																							java.util.List paramList = new java.util.ArrayList();
																							dayTitleBuffer.append(TagRenderer.translate("#SAPUR_MONDAY", paramList, manager.getRenderContext().getLocale()));
																							TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																							if (styleBuffer.length() != 0) {
																					TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
																				}
																				TagRenderer.writeTagRightChar(out);
																								java.util.List paramList1 = new java.util.ArrayList();
																								TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																								// Fragment end: td
																								TagRenderer.writeEndTag(out, "td"); 
																							} // End if 
																							// Fragment start tag: td
																							if (pFirstDayOfWeek > 2) { 
																								TagRenderer.writeBeginTag(out, "td");

																								TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																								styleBuffer = new StringBuffer();
																								if (pFirstDayOfWeek + 6 == 9) { 
																									String borderValue = String.valueOf(0);
																									styleBuffer.append("border-width:").append(borderValue).append(";");
																								} // End if 

																								StringBuffer dayTitleBuffer = new StringBuffer();
																								java.util.List paramList = new java.util.ArrayList();
																								dayTitleBuffer.append(TagRenderer.translate("#SAPUR_TUESDAY", paramList, manager.getRenderContext().getLocale()));
																								TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																								if (styleBuffer.length() != 0) {
																						TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
																					}
																					TagRenderer.writeTagRightChar(out);
																									java.util.List paramList1 = new java.util.ArrayList();
																									TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																									// Fragment end: td
																									TagRenderer.writeEndTag(out, "td"); 
																								} // End if 
																								// Fragment start tag: td
																								if (pFirstDayOfWeek > 3) { 
																									TagRenderer.writeBeginTag(out, "td");

																									TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																									styleBuffer = new StringBuffer();
																									if (pFirstDayOfWeek + 6 == 10) { 
																										String borderValue = String.valueOf(0);
																										styleBuffer.append("border-width:").append(borderValue).append(";");
																									} // End if 

																									StringBuffer dayTitleBuffer = new StringBuffer();
																									java.util.List paramList = new java.util.ArrayList();
																									dayTitleBuffer.append(TagRenderer.translate("#SAPUR_WEDNESDAY", paramList, manager.getRenderContext().getLocale()));
																									TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																									if (styleBuffer.length() != 0) {
																							TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
																						}
																						TagRenderer.writeTagRightChar(out);
																										java.util.List paramList1 = new java.util.ArrayList();
																										TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																										// Fragment end: td
																										TagRenderer.writeEndTag(out, "td"); 
																									} // End if 
																									// Fragment start tag: td
																									if (pFirstDayOfWeek > 4) { 
																										TagRenderer.writeBeginTag(out, "td");

																										TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																										styleBuffer = new StringBuffer();
																										if (pFirstDayOfWeek + 6 == 11) { 
																											String borderValue = String.valueOf(0);
																											styleBuffer.append("border-width:").append(borderValue).append(";");
																										} // End if 

																										StringBuffer dayTitleBuffer = new StringBuffer();
																										java.util.List paramList = new java.util.ArrayList();
																										dayTitleBuffer.append(TagRenderer.translate("#SAPUR_THURSDAY", paramList, manager.getRenderContext().getLocale()));
																										TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																										if (styleBuffer.length() != 0) {
																								TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
																							}
																							TagRenderer.writeTagRightChar(out);
																											java.util.List paramList1 = new java.util.ArrayList();
																											TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																											// Fragment end: td
																											TagRenderer.writeEndTag(out, "td"); 
																										} // End if 
																										// Fragment start tag: td
																										if (pFirstDayOfWeek > 5) { 
																											TagRenderer.writeBeginTag(out, "td");

																											TagRenderer.writeAttribute(out,"class", "urCalName", encode);

																											styleBuffer = new StringBuffer();
																											// Friday wraps to the end only for pFirstDayOfWeek
																											// 6, where 6 + 6 == 12 makes it the last column and
																											// gives it the zero border.
																											if (pFirstDayOfWeek + 6 == 12) { 
																												String borderValue = String.valueOf(0);
																												styleBuffer.append("border-width:").append(borderValue).append(";");
																											} // End if 

																											StringBuffer dayTitleBuffer = new StringBuffer();
																											java.util.List paramList = new java.util.ArrayList();
																											dayTitleBuffer.append(TagRenderer.translate("#SAPUR_FRIDAY", paramList, manager.getRenderContext().getLocale()));
																											TagRenderer.writeAttribute(out,"title", dayTitleBuffer, encode);

																											if (styleBuffer.length() != 0) {
																									TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
																								}
																								TagRenderer.writeTagRightChar(out);
																												java.util.List paramList1 = new java.util.ArrayList();
																												TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

																												// Fragment end: td
																												TagRenderer.writeEndTag(out, "td"); 
																											} // End if 
																										// Ends the day-name row. The week rows follow in the
																										// same tbody.
																										TagRenderer.writeEndTag(out, "tr"); 

																										// Foreach URC:weeks->q:week
																										ListIterator iter = pWeeks.getListIterator();
																										// Each week is cast to IDateNavigatorWeek. The month
																										// number passed on is the month's own number, while
																										// the year comes from the week.
																										while(iter.hasNext()) { 
																											IDateNavigatorWeek pWeek = (IDateNavigatorWeek)iter.next();

																											// The last-week flag compares the collection's
																											// current index with getLength()-1; the week
																											// renderer uses it to drop the bottom border.
																											renderDateNavigatorWeekFragment(
																												/* 1 */ manager, 
																												/* 2 */ pControl, 
																												/* 3 */ pId, 
																												/* 4 */ pWeek.getWeekNr(), 
																												/* 5 */ pMonthNr, 
																												/* 6 */ pWeek.getYear(), 
																												/* 7 */ pWeek.getDays(), 
																												/* 8 */ pWeek, 
																												/* 9 */ pWeeks.getCurrentIndex() == pWeeks.getLength() - 1, 
																												/* 10 */ pFirstDayOfWeek);
																										} // End foreach 
																									// Closes the month's inner tbody, table and outer
																									// cell. The row renderer supplies the enclosing tr.
																									TagRenderer.writeEndTag(out, "tbody"); 
																								TagRenderer.writeEndTag(out, "table"); 
																							TagRenderer.writeEndTag(out, "td"); 

	} // End renderer DateNavigatorMonth
	//-----------------------------------------------------------------------------
	public void renderDateNavigatorWeekFragment(
		IRenderManager   manager,
		IControl pControl,
		String           pId,
		int           pWeekNr,
		int           pMonthNr,
		int           pYear,
		ICollection      pDays,
		IDateNavigatorWeek pWeek,
		boolean          pLastWeek,
		int           pFirstDayOfWeek)
	{
		// Writes one week row: a week-number cell followed by one cell per day. pMonthNr is
		// received here but is not used, since day cells take the month from each day object.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleBuffer = new StringBuffer();
		boolean encode = false;


					// Fragment start tag: tr
					TagRenderer.writeBeginTag(out, "tr");

					// Every week row carries the row class, whether or not the week is clickable.
					TagRenderer.writeAttribute(out,"class", "urCalRow", encode);
				TagRenderer.writeTagRightChar(out);
						// Fragment start tag: td
						TagRenderer.writeBeginTag(out, "td");

						// The week-number cell collects its border and cursor rules in styleBuffer
						// and writes them as one style attribute after every condition has been
						// checked.
						TagRenderer.writeAttribute(out,"class", "urCalNum", encode);

						styleBuffer = new StringBuffer();

						// Only the last week of the month removes the bottom border of its number
						// cell, through border-bottom-width 0.
						if (pLastWeek) { 

							String borderValue = "0";
							styleBuffer.append("border-bottom-width:").append(borderValue).append(";");
						} // End if 
						// A clickable week gets an id when it is non-empty, focus attributes, a
						// pointer cursor, a title in accessibility mode and an onclick handler. A
						// non-clickable week's number cell has none of these.
						if (pWeek.getIsClickable()) { 

							// property:id = -attribute for: Week
							String weekId = pWeek.getId();

							// if value is not empty then render it
							if(!"".equals(weekId)) { 
								TagRenderer.writeAttribute(out,"id", weekId, true);
							} // End if 

							// property:tabindex = -attribute for: Week
							String tabIndexValue = String.valueOf(0);
							// Week cells are focusable only when clickable. This differs from the
							// month title span, which is always focusable.
							TagRenderer.writeAttribute(out,"tabindex", tabIndexValue, encode);

							// property:ti = -attribute for: Week
							String tiValue = String.valueOf(0);
							TagRenderer.writeAttribute(out,"ti", tiValue, encode);

							String pointerValue = "pointer";
							styleBuffer.append("cursor:").append(pointerValue).append(";");

							String handValue = "hand";
							styleBuffer.append("cursor:").append(handValue).append(";");

							// The title exists only in accessibility mode. The week number is
							// converted to a string and passed between two translation keys as
							// parameters.
							if (pSystem.getIs508()) { 

								StringBuffer titleBuffer = new StringBuffer();
								// This check repeats the enclosing clickable test, so within this
								// block the selectable-week text is the branch taken.
								if (pWeek.getIsClickable()) { 
									java.util.List paramList = new java.util.ArrayList();
									paramList.add("#SAPUR_CALWEEK") ;
									paramList.add(String.valueOf(pWeekNr) + "") ;
									paramList.add("#SAPUR_CALSEL_TUTOR") ;
									titleBuffer.append(TagRenderer.translate("#SAPUR_CALWEEKSEL_WHL", paramList, manager.getRenderContext().getLocale()));
								} else { 
									java.util.List paramList = new java.util.ArrayList();
									paramList.add("#SAPUR_CALWEEK") ;
									paramList.add(String.valueOf(pWeekNr) + "") ;
									titleBuffer.append(TagRenderer.translate("#SAPUR_CALWEEK_WHL", paramList, manager.getRenderContext().getLocale()));
								} // End if 
								TagRenderer.writeAttribute(out,"title", titleBuffer, encode);
							} // End if 

							boolean writeParameter = true;
                // The same handler-or-default pattern, driven here by the week-click setting.
                if ((pControl instanceof IDateNavigator) && ((IDateNavigator)pControl).getDATENAVIGATORWEEKCLICK().trim().length() != 0)
                {
                  out.write(" " + "onclick" + "=\"" + ((IDateNavigator)pControl).getDATENAVIGATORWEEKCLICK().trim());
                  writeParameter = !((IDateNavigator)pControl).getDATENAVIGATORWEEKCLICK().trim().endsWith(";");
                  if (writeParameter)
                  {
                    out.write("(");
                  }
                  else
                  {
                    out.write("\"");
                  }
                }
                else
                {
                  TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORWEEKCLICK);
                }
                if (writeParameter)
                {
								TagRenderer.writeEventParameter( out, pId, "", true );
								// The week argument is the week's year, a hyphen and the week
								// number, for example the year followed by -7 for week 7, with no
								// padding.
								TagRenderer.writeEventParameter( out, String.valueOf(pYear) + "-" + String.valueOf(pWeekNr), "", false );
								TagRenderer.writeEventParameter( out, "event", false );
							TagRenderer.writeEventEnd( out );
						}
					}

					// The style attribute lists the border rule first, then the cursor rules. It
					// is absent only for a non-last, non-clickable week.
					if (styleBuffer.length() != 0) {
						TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
					}
					TagRenderer.writeTagRightChar(out);
					// Fragment expression
					out.write(String.valueOf(pWeekNr)); 

					// Fragment end: td
					TagRenderer.writeEndTag(out, "td"); 

					// Foreach URC:days->q:day
					ListIterator iter = pDays.getListIterator();
					// Each day is cast to IDateNavigatorDay. Its own id, year, month and day
					// number are passed on, rather than the control id.
					while(iter.hasNext()) { 
						IDateNavigatorDay pDay = (IDateNavigatorDay)iter.next();
						// The control id is not passed to the day renderer, which instead receives
						// the day's own id as pId. The day handler's first argument is therefore
						// that day id.
						renderDateNavigatorDayFragment(
							/* 1 */ manager, 
							/* 2 */ pControl, 
							/* 3 */ pDay.getId(), 
							/* 4 */ pDays.getCurrentIndex(), 
							/* 5 */ pDay.getYear(), 
							/* 6 */ pDay.getDayNr(), 
							/* 7 */ pDay.getMonthNr(), 
							/* 8 */ pDay.getTooltip(), 
							/* 9 */ pDay.getDesign(), 
							/* 10 */ pWeekNr, 
							/* 11 */ pFirstDayOfWeek,
 							/* 12 */ pDay);
					} // End foreach 
				// The week row closes after the week-number cell and all of its day cells.
				TagRenderer.writeEndTag(out, "tr"); 

	} // End renderer DateNavigatorWeek
	//-----------------------------------------------------------------------------
	public void renderDateNavigatorDayFragment(
		IRenderManager   manager,
		IControl pControl,
		String           pId,
		int           pDayId,
		int           pYear,
		int           pDayNr,
		int           pMonthNr,
		String           pTooltip,
		DateNavigatorDayDesign pDesign,
		int           pWeekNr,
		int           pFirstDayOfWeek,
		IDateNavigatorDay pDay)
	{
		// Writes one day cell. Its attributes depend on accessibility mode, the day's design and
		// whether it is clickable; the cell text is always the day number.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleBuffer = new StringBuffer();
		boolean encode = false;


							// Fragment start tag: td
							TagRenderer.writeBeginTag(out, "td");

							styleBuffer = new StringBuffer();

							// In accessibility mode the cell gets focus attributes, a ds
							// description, cl, tt and day. Outside that mode it gets only tabindex
							// and ti, so every day cell is focusable either way.
							if (pSystem.getIs508()) { 

								// property:NSA:TABINDEX
								String tabIndexValue = String.valueOf(0);
								TagRenderer.writeAttribute(out,"tabindex", tabIndexValue, encode);

								// property:NSA:TI
								String tiValue = String.valueOf(0);
								TagRenderer.writeAttribute(out,"ti", tiValue, encode);

								// ds is chosen by design. DISABLED and TODAY use their own
								// translated texts. Any other design except NONE uses the day's
								// design description when it is non-empty and otherwise a
								// translated selected text. NONE writes no ds.
								if (pDesign == DateNavigatorDayDesign.DISABLED) { 
									StringBuffer descBuffer = new StringBuffer();
									java.util.List paramList = new java.util.ArrayList();
									descBuffer.append(TagRenderer.translate("#SAPUR_DISABLED", paramList, manager.getRenderContext().getLocale()));
									TagRenderer.writeAttribute(out,"ds", descBuffer, encode);
								} else if (pDesign == DateNavigatorDayDesign.TODAY) { 
									StringBuffer descBuffer = new StringBuffer();
									java.util.List paramList = new java.util.ArrayList();
									descBuffer.append(TagRenderer.translate("#SAPUR_TODAY", paramList, manager.getRenderContext().getLocale()));
									TagRenderer.writeAttribute(out,"ds", descBuffer, encode);
								} else if (pDesign != DateNavigatorDayDesign.NONE) { 
									// A custom design description is written with encode true,
									// since it comes from the day object rather than a
									// translation.
									if (!pDay.getDesignDescription().equals("")) { 
										String descriptionValue = pDay.getDesignDescription();
										TagRenderer.writeAttribute(out,"ds", descriptionValue, true);
									} else { 
										StringBuffer descBuffer = new StringBuffer();
										java.util.List paramList = new java.util.ArrayList();
										descBuffer.append(TagRenderer.translate("#SAPUR_SELECTED", paramList, manager.getRenderContext().getLocale()));
										TagRenderer.writeAttribute(out,"ds", descBuffer, encode);
									} // End if 
								} // End if 

								// In accessibility mode cl marks the day as clickable; it is not
								// written outside that mode.
								if (pDay.getIsClickable()) { 

									// property:isclickable = -attribute for: Day
									String clickableValue = String.valueOf(true);
									TagRenderer.writeAttribute(out,"cl", clickableValue, encode);
								} // End if 

								// property:tooltip = -attribute for: Day
								String tooltipValue = pTooltip;

								// if value is not empty then render it
								if(!"".equals(tooltipValue)) { 
									// In accessibility mode a non-empty tooltip appears twice:
									// once in tt here and once in title below.
									TagRenderer.writeAttribute(out,"tt", tooltipValue, true);
								} // End if 

								// The day attribute holds the day description when it is
								// non-empty, otherwise the numeric day. For example, day number 5
								// with no description gives day="5".
								if (!pDay.getDayDescription().equals("")) { 
									String dayValue = pDay.getDayDescription();
									TagRenderer.writeAttribute(out,"day", dayValue, true);
								} else { 
									String dayNrValue = String.valueOf(pDayNr);
									TagRenderer.writeAttribute(out,"day", dayNrValue, encode);
								} // End if 
							} else { 
								// property:tabindex = -attribute for: Day
								String tabIndexValue = String.valueOf(0);
								// Outside accessibility mode these two focus attributes are the
								// only ones this branch writes.
								TagRenderer.writeAttribute(out,"tabindex", tabIndexValue, encode);

								// property:ti = -attribute for: Day
								String tiValue = String.valueOf(0);
								TagRenderer.writeAttribute(out,"ti", tiValue, encode);

							} // End if 

							// property:tooltip = -attribute for: Day
							String titleValue = pTooltip;

							// if value is not empty then render it
							if(!"".equals(titleValue)) { 
								// title is written in both modes, whenever the tooltip is
								// non-empty.
								TagRenderer.writeAttribute(out,"title", titleValue, true);
							} // End if 

							// A clickable day gets the same pointer-then-hand cursor pair as
							// months and weeks.
							if (pDay.getIsClickable()) { 

								String pointerValue = "pointer";
								styleBuffer.append("cursor:").append(pointerValue).append(";");

								String handValue = "hand";
								styleBuffer.append("cursor:").append(handValue).append(";");
							} // End if 
							// property:id = -attribute for: Day
							String idValue = pId;

							// if value is not empty then render it
							if(!"".equals(idValue)) { 
								// The id here is the day's own id, written only when non-empty.
								TagRenderer.writeAttribute(out,"id", idValue, true);
							} // End if 

							// The class comes from the design, with " urCalTod" added for today.
							// For example, SELECTED2 on today gives "urCalDayIt2Emp urCalTod".
							// NONE on a day that is not today leaves the buffer empty, yet the
							// class attribute is still written.
							StringBuffer classBuffer = new StringBuffer();
							// property:class = -attribute for: Day
							if (pDesign == DateNavigatorDayDesign.DISABLED) { 
								classBuffer.append("urCalIna");
							} else if (pDesign == DateNavigatorDayDesign.TODAY) { 
								classBuffer.append("urCalTod");
							} else if (pDesign == DateNavigatorDayDesign.SELECTED1) { 
								classBuffer.append("urCalDayIt1Emp");
							} else if (pDesign == DateNavigatorDayDesign.SELECTED2) { 
								classBuffer.append("urCalDayIt2Emp");
							} else if (pDesign == DateNavigatorDayDesign.SELECTED3) { 
								classBuffer.append("urCalDayIt3Emp");
							} else if (pDesign == DateNavigatorDayDesign.SELECTED4) { 
								classBuffer.append("urCalDayIt4Emp");
							} else if (pDesign == DateNavigatorDayDesign.SELECTED5) { 
								classBuffer.append("urCalDaySelNot");
							} // End if 
							// The today marker is appended with a leading space. If the design
							// adds no class, the value starts with that space.
							if (pDay.getIsToday()) { 
								classBuffer.append(" urCalTod");
							} // End if 
							// class is written in every case, after id and before the handler and
							// style.
							TagRenderer.writeAttribute(out,"class", classBuffer, encode);

							boolean writeParameter = true;
              // Unlike months and weeks, the click handler is written for every day, clickable or
              // not.
              if ((pControl instanceof IDateNavigator) && ((IDateNavigator)pControl).getDATENAVIGATORDAYCLICK().trim().length() != 0)
              {
                out.write(" " + "onclick" + "=\"" + ((IDateNavigator)pControl).getDATENAVIGATORDAYCLICK().trim());
                writeParameter = !((IDateNavigator)pControl).getDATENAVIGATORDAYCLICK().trim().endsWith(";");
                if (writeParameter)
                {
                  out.write("(");
                }
                else
                {
                  out.write("\"");
                }
              }
              else
              {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORDAYCLICK);
              }
           if (writeParameter)
           {
							TagRenderer.writeEventParameter( out, pId, "", true );
							// The day argument is year-month-day with no padding. The month is the
							// zero-based number from the day object, so for month 0 and day 5 the
							// argument ends in -0-5.
							TagRenderer.writeEventParameter( out, String.valueOf(pYear) + "-" + String.valueOf(pMonthNr) + "-" + String.valueOf(pDayNr), "", false );
							TagRenderer.writeEventParameter( out, "event", false );
							TagRenderer.writeEventEnd( out );
						}

						// The style appears only for clickable days, since only the cursor rules
						// add to this buffer.
						if (styleBuffer.length() != 0) {
						TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
					}
					// After the start tag closes, the day number is written as the cell text,
					// without encoding.
					TagRenderer.writeTagRightChar(out);

								// Fragment expression
								out.write(String.valueOf(pDayNr)); 

								// Fragment end: td
								TagRenderer.writeEndTag(out, "td"); 

	} // End renderer DateNavigatorDay
	
	//-----------------------------------------------------------------------------

} // End DateNavigatorRenderer
