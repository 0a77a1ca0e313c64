/*
 * Turns a date navigator control into nested HTML tables, one month per cell, and writes them
 * straight to the render manager's writer. render wraps the output in optional marker comments and
 * passes the control's properties to renderDateNavigatorFragment. That method opens the outer
 * frame and walks the rows; each row calls the month fragment once per month, each month writes
 * its header and weekday names and then calls the week fragment once per week, and each week calls
 * the day fragment once per day. Every level writes tags in strict open/close order on the same
 * writer, so each fragment must close exactly what it opened. A client handler comes either from a
 * script string on the control or, when that string is blank, from a ClientEvent constant.
 */
package com.sap.ur.renderer.nn6;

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

/**
 * A renderer for object of type 'DateNavigator'.
 *
 */
public class DateNavigatorRenderer
    extends AbstractRenderer
{
  /**
   * Renders the given DateNavigator.
   *
   * @param element  A DateNavigator.
   * @param manager  A render manager.
   */

  public void render (IControl element, IRenderManager manager)
  {
    // The cast throws ClassCastException for any IControl that is not an IDateNavigator, and it
    // does so before anything is written.
    IDateNavigator pControl = (IDateNavigator)element;
    PrintWriter out = manager.getWriter();

    // write the simple class name if control marking is enabled
    String name = element.getClass().getName();
		// Keeps only the part after the last dot. For "a.b.Foo", lastIndexOf gives 3, so
		// substring(4) is "Foo". A name with no dot gives -1 + 1 = 0 and stays whole.
		name = name.substring(name.lastIndexOf('.')+1);

  	// The flag is read once into markControls and tested again at the end, so the closing marker
  	// is written exactly when the opening one was.
  	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
  	if (markControls)
      out.print("<!--URC:" + name +"-->");

    // The fragment gets every property as a plain argument. It still receives the control itself
    // because the event code reads the control's script-handler strings.
    renderDateNavigatorFragment(manager,
    		pControl,
    		pControl.getId(),
    		pControl.getRows(),
    		pControl.getCanNavigate(),
    		pControl.getHasLegend(),
    		pControl.getLegend(),
    		pControl.getAccessibilityDescription(),
    		pControl.getVisibility());

  	if (markControls)
  		out.print("<!--/URC-->");
  }

  /**
   * Renders a 'DateNavigator' Typedef.
   *
   */
  public void renderDateNavigatorFragment (IRenderManager manager,
                                           IControl pControl,
                                           String pId,
                                           ICollection pRows,
                                           boolean pCanNavigate,
                                           boolean pHasLegend,
                                           ILegend pLegend,
                                           String pAccessibilityDescription,
                                           Visibility pVisibility) {

    // BEGIN RENDERER OUTPUT
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();

    // Most attributes in this method are written with encode false; the 508 title below is the one
    // passed true.
    boolean encode = false;


    // write the "table" tag
    TagRenderer.writeBeginTag(out, "table");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urGrcWhl", encode);
  TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
  TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
  TagRenderer.writeAttribute(out, "border", "0", encode);

// Collects CSS declarations while the attributes are written. They are flushed as one style
// attribute just before writeTagRightChar, because no attribute can follow once the tag is closed.
styleCollector = new StringBuffer();

// common (HTML) attributes
      String id = pId;
      // An empty id is skipped. The same pId is passed down, used as the first parameter of every
      // control-level event, and used to build the skip-end span's id.
      if (!"".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);
// UR specific attributes
      String url_ct = "DateNavigator";
      TagRenderer.writeAttribute(out, "ct", url_ct, encode);
      // nav is written as "true" only when navigation is allowed; otherwise the attribute is
      // absent rather than "false".
      if (pCanNavigate) {
        String url_nav = String.valueOf(true);
        TagRenderer.writeAttribute(out, "nav", url_nav, encode);
      }

// visibility
      if (pVisibility == Visibility.BLANK) {
        String hidden = "hidden";
        styleCollector.append("visibility:").append(hidden).append(";");
      }

// 508 - specific stuff
      if (pSystem.getIs508()) {

// tabindex
        String tabindex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

// UR specific attributes
        String urTabindex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", urTabindex, encode);

// title
StringBuffer title = new StringBuffer();
// With a non-empty description, the title uses a key that takes the description as its single
// parameter; otherwise it uses a key with no parameters. equals is called on
// pAccessibilityDescription, so it must not be null.
if (!pAccessibilityDescription.equals("")) {
  List parameterRds = new ArrayList();
  parameterRds.add(pAccessibilityDescription);
  title.append(TagRenderer.translate("#SAPUR_CAL_D", parameterRds,
                        manager.getRenderContext().getLocale()));
} else {
  List parameterRds = new ArrayList();
  title.append(TagRenderer.translate("#SAPUR_CAL", parameterRds,
                        manager.getRenderContext().getLocale()));
}
// Written with encode true, unlike the fixed attributes around it, since the title can carry the
// caller's description text.
TagRenderer.writeAttribute(out, "title", title, true);


// events
boolean curMethodCall = true;
// Handler pattern used for every event in this class. When the control's script string for the
// event is non-blank after trim, it is written raw as the start of the attribute. A string ending
// in ";" is treated as complete, so the quote is closed at once and no parameters follow. Any
// other string gets "(" plus the standard parameters. For example, "go" yields onactivate="go(
// followed by id and event, while "go();" yields onactivate="go();" alone. A blank string falls
// back to writeEventBegin with the ClientEvent constant.
if (pControl instanceof IDateNavigator && !"".equals(((IDateNavigator)pControl).getDATENAVIGATORACTIVATE().trim())){
out.write(" onactivate=\""+((IDateNavigator)pControl).getDATENAVIGATORACTIVATE().trim());
curMethodCall = !((IDateNavigator)pControl).getDATENAVIGATORACTIVATE().trim().endsWith(";");
if (curMethodCall)
  out.write("(");
else
out.write("\"");
}
else  {
      TagRenderer.writeEventBegin(out, "onactivate", ClientEvent.DATENAVIGATORACTIVATE);
}
// curMethodCall stays true on the fallback path, so parameters are always appended there: the
// control id and the event object.
if (curMethodCall){
  TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "event", false);
    TagRenderer.writeEventEnd(out);
}
      } // if (pSystem.getIs508()) -----------------------------------------------


// events
boolean curMethodCall = true;
if (pControl instanceof IDateNavigator && !"".equals(((IDateNavigator)pControl).getDATENAVIGATORMOUSEMOVE().trim())){
out.write(" onmouseover=\""+((IDateNavigator)pControl).getDATENAVIGATORMOUSEMOVE().trim());
curMethodCall = !((IDateNavigator)pControl).getDATENAVIGATORMOUSEMOVE().trim().endsWith(";");
if (curMethodCall)
  out.write("(");
else
out.write("\"");
}
else  {
      TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.DATENAVIGATORMOUSEMOVE);
}
if (curMethodCall){
  TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "event", false);
    TagRenderer.writeEventEnd(out);
}

// events
curMethodCall = true;
if (pControl instanceof IDateNavigator && !"".equals(((IDateNavigator)pControl).getDATENAVIGATORKEYDOWN().trim())){
out.write(" onkeydown=\""+((IDateNavigator)pControl).getDATENAVIGATORKEYDOWN().trim());
curMethodCall = !((IDateNavigator)pControl).getDATENAVIGATORKEYDOWN().trim().endsWith(";");
if (curMethodCall)
  out.write("(");
else
out.write("\"");
}
else  {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.DATENAVIGATORKEYDOWN);
}
if (curMethodCall){
  TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "event", false);
    TagRenderer.writeEventEnd(out);
}

// Written last among the table's attributes, after all events, and only when something was
// collected; here that can only be the BLANK visibility rule.
if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);

// The outer table has one row with one cell. That cell holds a full-width div containing the month
// grid, the legend and, in 508 mode, a skip-end span.
TagRenderer.writeBeginTag(out, "tbody");
TagRenderer.writeTagRightChar(out);



TagRenderer.writeBeginTag(out, "tr");
TagRenderer.writeTagRightChar(out);



TagRenderer.writeBeginTag(out, "td");
TagRenderer.writeTagRightChar(out);



TagRenderer.writeBeginTag(out, "div");

// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalWhl", encode);

styleCollector = new StringBuffer();

      String width = "100%";
      styleCollector.append("width:").append(width).append(";");

if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);



// The inner table spaces the month cells 4 apart; each of its rows is one IDateNavigatorRow.
TagRenderer.writeBeginTag(out, "table");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "cellspacing", "4", encode);
  TagRenderer.writeAttribute(out, "cellpadding", "2", encode);
  TagRenderer.writeAttribute(out, "border", "0", encode);
TagRenderer.writeTagRightChar(out);



TagRenderer.writeBeginTag(out, "tbody");
TagRenderer.writeTagRightChar(out);

// For each row, the first/last flags compare the collection's current index with 0 and with length
// minus one. These flags decide which month carries the previous and next arrows. A single-row
// collection is both first and last. An element that is not an IDateNavigatorRow throws
// ClassCastException at the cast.
ListIterator iter = pRows.getListIterator();
while (iter.hasNext()) {
IDateNavigatorRow pRow = (IDateNavigatorRow)iter.next();        renderDateNavigatorRowFragment(manager,
        pControl,
        pId,
        pRow.getMonths(),
        pRows.getCurrentIndex() == pRows.getLength()-1,
        pRows.getCurrentIndex() == 0,
        pCanNavigate);


}

// Closing tags run in reverse order of the opening ones above.
TagRenderer.writeEndTag(out, "tbody");


TagRenderer.writeEndTag(out, "table");

// The legend is rendered through the manager after the inner table, inside the div. It is skipped
// when pHasLegend is false or the legend is null.
if (pHasLegend && pLegend != null)
     manager.render(pLegend);

TagRenderer.writeEndTag(out, "div");



// In 508 mode an empty focusable span follows the div, with id pId + "-skipend" and a translated
// title built from two further keys; for pId "dn1" the id is "dn1-skipend".
if (pSystem.getIs508()){
TagRenderer.writeBeginTag(out, "span");
// tabindex
String tabindex = String.valueOf(0);
TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

// UR specific attributes
String urTabindex = String.valueOf(0);
TagRenderer.writeAttribute(out, "ti", urTabindex, encode);

    // common (HTML) attributes
  String skipEndId = new StringBuffer().append(pId).append("-skipend").toString();
  // Only an empty pId makes the concatenation equal the bare suffix, so this test leaves the id
  // out for an empty pId.
  if (!"-skipend".equals(skipEndId))
      TagRenderer.writeAttribute(out, "id", skipEndId, encode);

// title
      StringBuffer title = new StringBuffer();
      List parameterRds = new ArrayList();
parameterRds.add("#SAPUR_CAL_END");
parameterRds.add("#SAPUR_SKIPEND_RETURN");
title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", parameterRds,
                        manager.getRenderContext().getLocale()));
      TagRenderer.writeAttribute(out, "title", title, encode);
TagRenderer.writeTagRightChar(out);



TagRenderer.writeEndTag(out, "span");
}// manager.getSystemObject().getIs508()


// Closes the cell, row, body and outer table opened at the start, in reverse order.
TagRenderer.writeEndTag(out, "td");



TagRenderer.writeEndTag(out, "tr");


TagRenderer.writeEndTag(out, "tbody");

TagRenderer.writeEndTag(out, "table");

  } // renderDateNavigatorFragment


  /**
   * Renders a 'DateNavigatorRow' Typedef.
   *
   */
  public void renderDateNavigatorRowFragment (IRenderManager manager,
                                              IControl pControl,
                                              String pId,
                                              ICollection pMonths,
                                              boolean pLastRow,
                                              boolean pFirstRow,
                                              boolean pCanNavigate) {

    // BEGIN RENDERER OUTPUT

    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
// One tr per row; each month becomes one td inside it through the month fragment.
TagRenderer.writeBeginTag(out, "tr");
TagRenderer.writeTagRightChar(out);

// Each month receives its index in the row and the last index (length minus one), which place the
// arrows and the idx attribute. An empty months collection yields an empty tr.
ListIterator iter = pMonths.getListIterator();
while (iter.hasNext()) {
IDateNavigatorMonth pMonth = (IDateNavigatorMonth)iter.next();
         renderDateNavigatorMonthFragment(manager,
                 pControl,
                 pId,
                 pMonth.getMonthName(),
                 pMonth.getMonthNr(),
                 pMonth.getYear(),
                 pMonth.getWeeks(),
                 pMonths.getCurrentIndex(),
                 pMonths.getLength()-1,
                 pLastRow,
                 pFirstRow,
                 pMonth.getFirstDayOfWeek(),
                 pMonth,
                 pCanNavigate);
}
TagRenderer.writeEndTag(out, "tr");

  } // renderDateNavigatorRowFragment


  /**
   * Renders a 'DateNavigatorMonth' Typedef.
   *
   */
  public void renderDateNavigatorMonthFragment (IRenderManager manager,
                                                IControl pControl,
                                                String pId,
                                                String pMonthName,
                                                int pMonthNr,
                                                int pYear,
                                                ICollection pWeeks,
                                                int pIdx,
                                                int pLastIdx,
                                                boolean pLastRow,
                                                boolean pFirstRow,
                                            int pFirstDayOfWeek,
                                            IDateNavigatorMonth pMonth,
                                            boolean pCanNavigate) {

    // BEGIN RENDERER OUTPUT
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer styleCollector = new StringBuffer();

    boolean encode = false;

    // write the "td" tag
    TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
    TagRenderer.writeAttribute(out, "valign", "top", encode);
    // Each month cell is 150 wide and top-aligned and holds its own table: a header row, a
    // weekday-name row, then one row per week.
    TagRenderer.writeAttribute(out, "width", "150", encode);
TagRenderer.writeTagRightChar(out);


TagRenderer.writeBeginTag(out, "table");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
  TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
  TagRenderer.writeAttribute(out, "border", "0", encode);
TagRenderer.writeTagRightChar(out);



TagRenderer.writeBeginTag(out, "tbody");
TagRenderer.writeTagRightChar(out);


// The header row has eight cells: previous arrow or spacer, the title spanning 6 columns, then
// next arrow or spacer. This matches the eight columns below it, one for the week number plus
// seven for the days.
TagRenderer.writeBeginTag(out, "tr");
TagRenderer.writeTagRightChar(out);

// In this unbraced nesting, the first else pairs with the position test and the second else pairs
// with pCanNavigate; adding braces must keep that pairing. With navigation, only the first month
// of the first row gets the active arrow. Without navigation, that cell gets the disabled class
// and no handler. Every other month gets an empty spacer cell so the columns line up.
if (pCanNavigate)
if (pIdx == 0 && pFirstRow) {
            TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
            TagRenderer.writeAttribute(out, "class", "urCalArrPrev", encode);
// title
              StringBuffer title = new StringBuffer();
          List parameterRds = new ArrayList();
            title.append(TagRenderer.translate("#SAPUR_CALPREV", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", title, encode);

// events
boolean curMethodCall = true;
if (pControl instanceof IDateNavigator && !"".equals(((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim())){
out.write(" onclick=\""+((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim());
curMethodCall = !((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim().endsWith(";");
if (curMethodCall)
  out.write("(");
else
out.write("\"");
}
else  {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
}
// Navigate parameters are the control id, false, then the event. The next arrow passes true in the
// same slot, which is the only difference between the two calls.
if (curMethodCall){
  TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, false, false, false);
  TagRenderer.writeEventParameter(out, "event", false);
    TagRenderer.writeEventEnd(out);
}
TagRenderer.writeTagRightChar(out);



  TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");


}else {
              TagRenderer.writeBeginTag(out, "td");
          TagRenderer.writeTagRightChar(out);



  TagRenderer.writeSpace(out);
              TagRenderer.writeEndTag(out, "td");


}else
if (pIdx == 0 && pFirstRow) {
            TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
            TagRenderer.writeAttribute(out, "class", "urCalArrPrevDsbl", encode);
            TagRenderer.writeTagRightChar(out);



  TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");


}else {
              TagRenderer.writeBeginTag(out, "td");
          TagRenderer.writeTagRightChar(out);



  TagRenderer.writeSpace(out);
              TagRenderer.writeEndTag(out, "td");


}
TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalHdr", encode);
  TagRenderer.writeAttribute(out, "align", "center", encode);
  TagRenderer.writeAttribute(out, "colspan", "6", encode);
TagRenderer.writeTagRightChar(out);



// The month title is a span that is focusable in every mode (tabindex and ti 0). It gets an id,
// cursor rules, cl and a click handler only when the month is clickable.
TagRenderer.writeBeginTag(out, "span");

styleCollector = new StringBuffer();

// tabindex
String tabindex = String.valueOf(0);
TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

// UR specific attributes
String urTabindex = String.valueOf(0);
TagRenderer.writeAttribute(out, "ti", urTabindex, encode);

if (pMonth.getIsClickable()) {

// common (HTML) attributes
      String id = pMonth.getId();
      if (!"".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);

      // Both cursor values are appended in order; under CSS rules, a browser that rejects the
      // later value keeps the earlier one.
      String sCursor = "pointer";
      styleCollector.append("cursor:").append(sCursor).append(";");
      String hand = "hand";
      styleCollector.append("cursor:").append(hand).append(";");
// UR specific attributes
      String url_cl = String.valueOf(true);
      TagRenderer.writeAttribute(out, "cl", url_cl, encode);

// events
boolean curMethodCall = true;
if (pControl instanceof IDateNavigator && !"".equals(((IDateNavigator)pControl).getDATENAVIGATORMONTHCLICK().trim())){
out.write(" onclick=\""+((IDateNavigator)pControl).getDATENAVIGATORMONTHCLICK().trim());
curMethodCall = !((IDateNavigator)pControl).getDATENAVIGATORMONTHCLICK().trim().endsWith(";");
if (curMethodCall)
  out.write("(");
else
out.write("\"");
}
else  {
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORMONTHCLICK);
}
if (curMethodCall){
  TagRenderer.writeEventParameter(out, pId, "", true);
  // Month click sends the control id, then year and month joined by "-", then the event. pMonthNr
  // is zero-based, as the title mapping below shows, so March of year Y is sent as "Y-2".
  TagRenderer.writeEventParameter(out, new StringBuffer().append(pYear).append("-").append(pMonthNr).toString(), "", false);
  TagRenderer.writeEventParameter(out, "event", false);
    TagRenderer.writeEventEnd(out);
}

}   // if (pMonth.getIsClickable())
// UR specific attributes
if (pIdx == 0) {
        String url_idx = "f";
  TagRenderer.writeAttribute(out, "idx", url_idx, encode);
}
if (pIdx == pLastIdx) {
        String url_idx = "l";
  TagRenderer.writeAttribute(out, "idx", url_idx, encode);
}

// title
      StringBuffer title = new StringBuffer();
  // The title is the translated month name for pMonthNr 0 to 11, then a space and the year. Any
  // other number leaves only " " followed by the year.
  if (pMonthNr == 0) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_JANUARY", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 1) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_FEBRUARY", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 2) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_MARCH", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 3) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_APRIL", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 4) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_MAY", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 5) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_JUNE", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 6) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_JULY", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 7) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_AUGUST", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 8) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_SEPTEMBER", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 9) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_OCTOBER", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 10) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_NOVEMBER", parameterRds,
                        manager.getRenderContext().getLocale()));

  } else if (pMonthNr == 11) {
List parameterRds = new ArrayList();
    title.append(TagRenderer.translate("#SAPUR_DECEMBER", parameterRds,
                        manager.getRenderContext().getLocale()));

    }
title.append(new StringBuffer().append(" ").append(pYear).toString());


      TagRenderer.writeAttribute(out, "title", title, encode);
// The style holds only cursor rules, so it appears only for clickable months.
if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);




  // The visible text repeats the title. The month name is written straight to the writer by the
  // translate overload that takes out, then come a space and the year.
  if (pMonthNr == 0) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_JANUARY", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 1) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_FEBRUARY", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 2) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_MARCH", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 3) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_APRIL", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 4) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_MAY", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 5) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_JUNE", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 6) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_JULY", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 7) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_AUGUST", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 8) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_SEPTEMBER", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 9) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_OCTOBER", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 10) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_NOVEMBER", parameterRds,
                        manager.getRenderContext().getLocale());

  } else if (pMonthNr == 11) {
List parameterRds = new ArrayList();
    TagRenderer.translate(out, "#SAPUR_DECEMBER", parameterRds,
                        manager.getRenderContext().getLocale());

    }


  TagRenderer.writeSpace(out);
out.write(String.valueOf(pYear));


TagRenderer.writeEndTag(out, "span");

TagRenderer.writeEndTag(out, "td");

// Mirrors the previous-arrow logic for the last month of the last row, with the same else pairing.
// A single-month, single-row navigator gets both arrows in one cell's header row.
if (pCanNavigate)
if (pIdx == pLastIdx && pLastRow) {
            TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
            TagRenderer.writeAttribute(out, "class", "urCalArrNext", encode);
// title
              StringBuffer nextTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            nextTitle.append(TagRenderer.translate("#SAPUR_CALNEXT", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", nextTitle, encode);

// events
boolean curMethodCall = true;
if (pControl instanceof IDateNavigator && !"".equals(((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim())){
out.write(" onclick=\""+((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim());
curMethodCall = !((IDateNavigator)pControl).getDATENAVIGATORNAVIGATE().trim().endsWith(";");
if (curMethodCall)
  out.write("(");
else
out.write("\"");
}
else  {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
}
if (curMethodCall){
  TagRenderer.writeEventParameter(out, pId, "", true);
  // Passes true in the slot where the previous arrow passes false.
  TagRenderer.writeEventParameter(out, true, false, false);
  TagRenderer.writeEventParameter(out, "event", false);
    TagRenderer.writeEventEnd(out);
}
TagRenderer.writeTagRightChar(out);



  TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");


}else {
              TagRenderer.writeBeginTag(out, "td");
          TagRenderer.writeTagRightChar(out);



  TagRenderer.writeSpace(out);
              TagRenderer.writeEndTag(out, "td");


}else
if (pIdx == pLastIdx && pLastRow) {
            TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
            TagRenderer.writeAttribute(out, "class", "urCalArrNextDsbl", encode);
            TagRenderer.writeTagRightChar(out);



  TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");


}else {
              TagRenderer.writeBeginTag(out, "td");
          TagRenderer.writeTagRightChar(out);



  TagRenderer.writeSpace(out);
              TagRenderer.writeEndTag(out, "td");


}
TagRenderer.writeEndTag(out, "tr");


  TagRenderer.writeBeginTag(out, "tr");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "valign", "center", encode);
TagRenderer.writeTagRightChar(out);



  // This empty cell sits above the week-number column, so the seven day names align with the day
  // cells below.
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeTagRightChar(out);



  TagRenderer.writeEndTag(out, "td");




      // pFirstDayOfWeek counts from Sunday as 0 to Saturday as 6, following the key order. The
      // first seven tests write day n when pFirstDayOfWeek < n+1, giving the first day through
      // Saturday. The next six write day n when pFirstDayOfWeek > n, giving the wrapped days from
      // Sunday up to the day before the first. Any value from 0 to 6 produces exactly seven cells;
      // for example, 1 gives Monday through Saturday, then Sunday.
      if (pFirstDayOfWeek < 1) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_SUNDAY", parameterRds,
                        manager.getRenderContext().getLocale()));

              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
TagRenderer.writeTagRightChar(out);




    // Each name cell has the full translated name as its title and the abbreviation as its text.
    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek < 2) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_MONDAY", parameterRds,
                        manager.getRenderContext().getLocale()));

              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek < 3) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_TUESDAY", parameterRds,
                        manager.getRenderContext().getLocale()));

              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek < 4) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_WEDNESDAY", parameterRds,
                        manager.getRenderContext().getLocale()));

              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek < 5) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_THURSDAY", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek < 6) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_FRIDAY", parameterRds,
                        manager.getRenderContext().getLocale()));

              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek < 7) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
styleCollector = new StringBuffer();
      // pFirstDayOfWeek + 6 equals the position of the cell that ends the row. Positions count on
      // through the wrap: Saturday is 6, wrapped Sunday 7, wrapped Monday 8, up to Friday at 12.
      // The matching cell gets border-width:0. With 0, Saturday ends the row and matches; with 1,
      // Saturday gives 7, not 6, and the wrapped Sunday matches instead.
      if ((pFirstDayOfWeek + 6) == 6) {
      String borderWidth = String.valueOf(0);
      styleCollector.append("border-width:").append(borderWidth).append(";");
      }
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_SATURDAY", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_SATURDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek > 0) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
styleCollector = new StringBuffer();
      // The wrapped Sunday ends the row only when the week starts on Monday (1 + 6 = 7).
      if ((pFirstDayOfWeek + 6) == 7) {
      String borderWidth = String.valueOf(0);
      styleCollector.append("border-width:").append(borderWidth).append(";");
      }
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_SUNDAY", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek > 1) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
styleCollector = new StringBuffer();
      if ((pFirstDayOfWeek + 6) == 8) {
      String borderWidth = String.valueOf(0);
      styleCollector.append("border-width:").append(borderWidth).append(";");
      }
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_MONDAY", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek > 2) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
styleCollector = new StringBuffer();
      if ((pFirstDayOfWeek + 6) == 9) {
      String borderWidth = String.valueOf(0);
      styleCollector.append("border-width:").append(borderWidth).append(";");
      }
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_TUESDAY", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek > 3) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
styleCollector = new StringBuffer();
      if ((pFirstDayOfWeek + 6) == 10) {
      String borderWidth = String.valueOf(0);
      styleCollector.append("border-width:").append(borderWidth).append(";");
      }
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_WEDNESDAY", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek > 4) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
styleCollector = new StringBuffer();
      if ((pFirstDayOfWeek + 6) == 11) {
      String borderWidth = String.valueOf(0);
      styleCollector.append("border-width:").append(borderWidth).append(";");
      }
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_THURSDAY", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

      if (pFirstDayOfWeek > 5) {
        TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalName", encode);
styleCollector = new StringBuffer();
      // Friday ends the row only when the week starts on Saturday (6 + 6 = 12).
      if ((pFirstDayOfWeek + 6) == 12) {
      String borderWidth = String.valueOf(0);
      styleCollector.append("border-width:").append(borderWidth).append(";");
      }
// title
              StringBuffer dayTitle = new StringBuffer();
          List parameterRds = new ArrayList();
            dayTitle.append(TagRenderer.translate("#SAPUR_FRIDAY", parameterRds,
                        manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", dayTitle, encode);
if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);




    List abbrevParameterRds = new ArrayList();
                              TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV", abbrevParameterRds,
                        manager.getRenderContext().getLocale());
            TagRenderer.writeEndTag(out, "td");


}

  TagRenderer.writeEndTag(out, "tr");



// Each week becomes one tr through the week fragment. pLastWeek is true only for the final
// element, so only that week's number cell drops its bottom border.
ListIterator iter = pWeeks.getListIterator();
while (iter.hasNext()) {
IDateNavigatorWeek pWeek = (IDateNavigatorWeek)iter.next();
       renderDateNavigatorWeekFragment(manager,
           pControl,
           pId,
           pWeek.getWeekNr(),
           pMonthNr,
           pWeek.getYear(),
           pWeek.getDays(),
           pWeek,
           pWeeks.getCurrentIndex() == pWeeks.getLength()-1,
           pFirstDayOfWeek);
}
TagRenderer.writeEndTag(out, "tbody");



TagRenderer.writeEndTag(out, "table");



TagRenderer.writeEndTag(out, "td");

  } // renderDateNavigatorMonthFragment


  /**
   * Renders a 'DateNavigatorWeek' Typedef.
   *
   */
  public void renderDateNavigatorWeekFragment (IRenderManager manager,
                                               IControl pControl,
                                               String pId,
                                               int pWeekNr,
                                               int pMonthNr,
                                            int pYear,
                                            ICollection pDays,
                                               IDateNavigatorWeek pWeek,
                                               boolean pLastWeek,
                                           int pFirstDayOfWeek) {

    // BEGIN RENDERER OUTPUT
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    // Writes one tr: the week-number cell, then one cell per day.
    TagRenderer.writeBeginTag(out, "tr");
// common (HTML) attributes
    TagRenderer.writeAttribute(out, "class", "urCalRow", encode);
TagRenderer.writeTagRightChar(out);



TagRenderer.writeBeginTag(out, "td");
// common (HTML) attributes
  TagRenderer.writeAttribute(out, "class", "urCalNum", encode);
styleCollector = new StringBuffer();
      // The final week of the month sets its bottom border width to 0.
      if (pLastWeek) {
        String borderBottom = "0";
        styleCollector.append("border-bottom-width:").append(borderBottom).append(";");
      }

// A non-clickable week gets a plain number cell with no id, tabindex, title or handler; its style
// holds at most the bottom-border rule.
if (pWeek.getIsClickable()) {

// common (HTML) attributes
      String id = pWeek.getId();
      if (!"".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);

      // tabindex
      String tabindex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

// UR specific attributes
      String urTabindex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", urTabindex, encode);

      String sCursor = "pointer";
      styleCollector.append("cursor:").append(sCursor).append(";");
      String hand = "hand";
      styleCollector.append("cursor:").append(hand).append(";");

     // 508 - specific stuff
      if (pSystem.getIs508()) {

// title
        StringBuffer title = new StringBuffer();


// Within this block the week is clickable, so the title is built from three parameters: a week
// key, the week number as text and one further key.
if (pWeek.getIsClickable()) {
        List parameterRds = new ArrayList();
parameterRds.add("#SAPUR_CALWEEK");
// Appending "" turns the int into a String; week 5 becomes "5".
parameterRds.add(new StringBuffer().append(pWeekNr).append("").toString());
parameterRds.add("#SAPUR_CALSEL_TUTOR");
title.append(TagRenderer.translate("#SAPUR_CALWEEKSEL_WHL", parameterRds,
                        manager.getRenderContext().getLocale()));

} else {
        List parameterRds = new ArrayList();
parameterRds.add("#SAPUR_CALWEEK");
parameterRds.add(new StringBuffer().append(pWeekNr).append("").toString());
title.append(TagRenderer.translate("#SAPUR_CALWEEK_WHL", parameterRds,
                        manager.getRenderContext().getLocale()));

}

        TagRenderer.writeAttribute(out, "title", title, encode);
      }  // if (pSystem.getIs508()) -------------------------------------------


    // events
      boolean curMethodCall = true;
      if (pControl instanceof IDateNavigator && !"".equals(((IDateNavigator)pControl).getDATENAVIGATORWEEKCLICK().trim())){
      out.write(" onclick=\""+((IDateNavigator)pControl).getDATENAVIGATORWEEKCLICK().trim());
      curMethodCall = !((IDateNavigator)pControl).getDATENAVIGATORWEEKCLICK().trim().endsWith(";");
      if (curMethodCall)
        out.write("(");
      else 
        out.write("\"");
      }
      else  {
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORWEEKCLICK);
      }
      if (curMethodCall){
        TagRenderer.writeEventParameter(out, pId, "", true);
  // Week click sends the control id, then the week's year and week number joined by "-" (year Y,
  // week 5 gives "Y-5"), then the event. The year comes from pWeek.getYear(), separately from the
  // month's year.
  TagRenderer.writeEventParameter(out, new StringBuffer().append(pYear).append("-").append(pWeekNr).toString(), "", false);
  TagRenderer.writeEventParameter(out, "event", false);
    TagRenderer.writeEventEnd(out);
}

}  // if (pWeek.getIsClickable())
  if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
TagRenderer.writeTagRightChar(out);



  // The cell's only text is the plain week number.
  out.write(String.valueOf(pWeekNr));
TagRenderer.writeEndTag(out, "td");



// Each day is rendered from its own getters. The day's id becomes pId, and the day's own month
// number is used rather than the month fragment's pMonthNr.
ListIterator iter = pDays.getListIterator();
while (iter.hasNext()) {
IDateNavigatorDay pDay = (IDateNavigatorDay)iter.next();
          renderDateNavigatorDayFragment(manager,
            pControl,
            pDay.getId(),
            pDays.getCurrentIndex(),
            pDay.getYear(),
            pDay.getDayNr(),
            pDay.getMonthNr(),
            pDay.getTooltip(),
            pDay.getDesign(),
            pWeekNr,
            pFirstDayOfWeek,
            pDay);
}
TagRenderer.writeEndTag(out, "tr");



  } // renderDateNavigatorWeekFragment


  /**
   * Renders a 'DateNavigatorDay' Typedef.
   *
   */
  public void renderDateNavigatorDayFragment (IRenderManager manager,
                                              IControl pControl,
                                              String pId,
                                              int pDayId,
                                              int pYear,
                                              int pDayNr,
                                              int pMonthNr,
                                              String pTooltip,
                                              DateNavigatorDayDesign pDesign,
                                              int pWeekNr,
                                        int pFirstDayOfWeek,
                                        IDateNavigatorDay pDay) {

    // BEGIN RENDERER OUTPUT
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();

    boolean encode = false;

    // write the "td" tag
    TagRenderer.writeBeginTag(out, "td");
// The day cell's style collects only cursor rules, added below for clickable days.
styleCollector = new StringBuffer();

    // Both branches write tabindex and ti as 0. Only 508 mode adds the ds, cl, tt and day
    // attributes.
    if (pSystem.getIs508()) {

// tabindex
      String tabindex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

// UR specific attributes
      String urTabindex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", urTabindex, encode);

// UR specific attributes
      if (pDesign == DateNavigatorDayDesign.DISABLED) {
   StringBuffer designDescription = new StringBuffer();
        List parameterRds = new ArrayList();
          designDescription.append(TagRenderer.translate("#SAPUR_DISABLED", parameterRds,
                        manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "ds", designDescription, encode);
      } else if (pDesign == DateNavigatorDayDesign.TODAY) {
   StringBuffer designDescription = new StringBuffer();
        List parameterRds = new ArrayList();
          designDescription.append(TagRenderer.translate("#SAPUR_TODAY", parameterRds,
                        manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "ds", designDescription, encode);
      } else if (pDesign == DateNavigatorDayDesign.NONE) {
      } else {
      // getDesignDescription must not be null, since equals is called on it.
      if (!pDay.getDesignDescription().equals("")) {
              String design1 = pDay.getDesignDescription();
          TagRenderer.writeAttribute(out, "ds", design1, true);
      } else {
   StringBuffer designDescription = new StringBuffer();
        List parameterRds = new ArrayList();
          designDescription.append(TagRenderer.translate("#SAPUR_SELECTED", parameterRds,
                        manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "ds", designDescription, encode);
      }
      }

if (pDay.getIsClickable()) {
    // UR specific attributes
          String url_cl = String.valueOf(true);
          TagRenderer.writeAttribute(out, "cl", url_cl, encode);
}   // if (pDay.getIsClickable())
// UR specific attributes
  String urTt = pTooltip;
 // tt is written encoded and only for a non-empty tooltip. The same tooltip is also written as the
 // title below, in both modes.
 if (!"".equals(urTt))
        TagRenderer.writeAttribute(out, "tt", urTt, true);

 // The day attribute uses the day's description when it is non-empty (encoded); otherwise it uses
 // the plain day number, so day 17 gives "17".
 if (!pDay.getDayDescription().equals("")){
         String day = pDay.getDayDescription();
       TagRenderer.writeAttribute(out, "day", day, true);
 } else {
       String day = String.valueOf(pDayNr);
       TagRenderer.writeAttribute(out, "day", day, encode);
 }
}  // if (pSystem.getIs508()) ----------------------------------------


else { 

// tabindex
      String tabindex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

// UR specific attributes
      String urTabindex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", urTabindex, encode);
} // else if (pSystem.getIs508())

// title
String title = pTooltip;
// Title is the day's tooltip, written encoded in both modes; an empty tooltip writes no title.
if (!"".equals(title))
      TagRenderer.writeAttribute(out, "title", title, true);

// Only clickable days get the cursor rules; the click handler below is written regardless.
if (pDay.getIsClickable()) {

      String sCursor = "pointer";
      styleCollector.append("cursor:").append(sCursor).append(";");
      String hand = "hand";
      styleCollector.append("cursor:").append(hand).append(";");
}   // if (pDay.getIsClickable())
  String id = pId;
  if (!"".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);
// CSS class
    StringBuffer classes = new StringBuffer();
    // The class comes from the design. NONE, or any design not listed, adds no design class. A
    // today flag appends " urCalTod" with its leading space, so a TODAY design on a day flagged
    // today ends as "urCalTod urCalTod". The attribute is written even when empty.
    if (pDesign == DateNavigatorDayDesign.DISABLED)
      classes.append("urCalIna");
    else if (pDesign == DateNavigatorDayDesign.TODAY)
      classes.append("urCalTod");
    else if (pDesign == DateNavigatorDayDesign.SELECTED1)
      classes.append("urCalDayIt1Emp");
    else if (pDesign == DateNavigatorDayDesign.SELECTED2)
       classes.append("urCalDayIt2Emp");
    else if (pDesign == DateNavigatorDayDesign.SELECTED3)
      classes.append("urCalDayIt3Emp");
    else if (pDesign == DateNavigatorDayDesign.SELECTED4)
       classes.append("urCalDayIt4Emp");
    else if (pDesign == DateNavigatorDayDesign.SELECTED5)
      classes.append("urCalDaySelNot");

    if(pDay.getIsToday())
      classes.append(" urCalTod");
TagRenderer.writeAttribute(out, "class", classes, encode);
// events
boolean curMethodCall = true;
// Written for every day, clickable or not. Its first parameter is the day's own id, because pId
// holds pDay.getId(), not the navigator's id.
if (pControl instanceof IDateNavigator && !"".equals(((IDateNavigator)pControl).getDATENAVIGATORDAYCLICK().trim())){
out.write(" onclick=\""+((IDateNavigator)pControl).getDATENAVIGATORDAYCLICK().trim());
curMethodCall = !((IDateNavigator)pControl).getDATENAVIGATORDAYCLICK().trim().endsWith(";");
if (curMethodCall)
  out.write("(");
else 
out.write("\"");
}
else  {
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORDAYCLICK);
}
if (curMethodCall){
        TagRenderer.writeEventParameter(out, pId, "", true);
  // Sends year, month and day joined by "-": year Y, month 3 and day 17 give "Y-3-17". The month's
  // base comes from the day object.
  TagRenderer.writeEventParameter(out, new StringBuffer().append(pYear).append("-").append(pMonthNr).append("-").append(pDayNr).toString(), "", false);
  TagRenderer.writeEventParameter(out, "event", false);
    TagRenderer.writeEventEnd(out);
}
  if (styleCollector.length()!=0)
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
// The style goes last, just before the tag is closed, so the cursor rules collected above are
// included.
TagRenderer.writeTagRightChar(out);



  // The visible text is the day number alone.
  out.write(String.valueOf(pDayNr));
TagRenderer.writeEndTag(out, "td");



} // renderDateNavigatorDayFragment
}
