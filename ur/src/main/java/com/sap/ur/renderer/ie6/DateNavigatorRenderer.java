package com.sap.ur.renderer.ie6;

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
 * DateNavigatorRenderer is responsible to render the ur:DateNavigator
 *
 */
public class DateNavigatorRenderer extends AbstractRenderer {

    public DateNavigatorRenderer() {
        super();
    }

    /**
     * Renders the control.
     * @param element
     * @param manager
     */
    public void render(IControl element, IRenderManager manager) {
        IDateNavigator pControl = (IDateNavigator) element;

        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // 46 is the char code of '.', so this keeps only the simple class name: "a.b.C" gives "C".
        // With no '.', lastIndexOf returns -1 and the whole name stays.
        name = name.substring(name.lastIndexOf(46) + 1);

        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            // The opening marker carries the simple class name. The closing marker below is
            // written under the same flag, so the pair stays balanced.
            out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
        }

        // Every property is read here and passed on as an argument. The fragment can therefore be
        // called with a pControl that is not an IDateNavigator; custom handlers are then skipped
        // and the default client events are used.
        renderDateNavigatorFragment(manager, pControl, pControl.getId(), pControl.getRows(), pControl
            .getCanNavigate(), pControl.getHasLegend(), pControl.getLegend(), pControl
            .getAccessibilityDescription(), pControl.getVisibility());

        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * @param manager
     * @param pControl
     * @param pId
     * @param pRows
     * @param pCanNavigate
     * @param pHasLegend
     * @param pLegend
     * @param pAccessibilityDescription
     * @param pVisibility
     */
    public void renderDateNavigatorFragment(IRenderManager manager, IControl pControl, String pId, ICollection pRows, boolean pCanNavigate,
            boolean pHasLegend, ILegend pLegend, String pAccessibilityDescription, Visibility pVisibility) {
        // Writes the whole control: an outer table whose single cell holds a div with the month
        // grid and the legend, plus a skip-end span in 508 mode. pRows holds IDateNavigatorRow
        // items, and each row holds its months.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector;
        styleCollector = new StringBuffer();
        boolean encode; // variable used for the encoding of the write strings

        //1. write table start tag
        encode = false;
        TagRenderer.writeBeginTag(out, "table");

        //2. write table attributes
        //2.1 write class
        TagRenderer.writeAttribute(out, "class", "urGrcWhl", encode);

        //2.2 write cellspacing
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

        //2.3 write cellpadding
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

        //2.4 write border
        TagRenderer.writeAttribute(out, "border", "0", encode);

        styleCollector = new StringBuffer();
        //2.6 write id
        String elementId = pId;
        if (!"".equals(elementId)) {
            TagRenderer.writeAttribute(out, "id", elementId, encode);
        }

        //write control type
        String controlType = "DateNavigator";
        TagRenderer.writeAttribute(out, "ct", controlType, encode);

        //2.7 write canNavigate
        if (pCanNavigate) {
            String navValue = String.valueOf(true);
            TagRenderer.writeAttribute(out, "nav", navValue, encode);
        } // otherwise it is not set

        //2.8 write visibility
        if (pVisibility == Visibility.BLANK) {
            // Only BLANK hides the control, and visibility:hidden keeps its layout space. Other
            // values add no style here.
            String visibilityValue = "hidden";
            styleCollector.append("visibility:").append(visibilityValue).append(";");
        }

        //2.9 authoring mode
        //For IE in display 508 mode always set zero tab index
        // .. and ti=0 to mark control as a tab stop
        if (pSystem.getIs508()) {
            // In 508 mode the outer table becomes a tab stop with a translated title and an
            // onactivate handler. Outside 508 mode none of these are written.
            String tabIndex = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

            //Mark control as a tab stop
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", tiValue, encode);

            //2.10 write title
            StringBuffer titleText = new StringBuffer();
            // pAccessibilityDescription must not be null. An empty value selects the title text
            // without a description.
            if (!pAccessibilityDescription.equals("")) {
                List paramList = new ArrayList();
                paramList.add(pAccessibilityDescription);
                titleText.append(TagRenderer.translate("#SAPUR_CAL_D", paramList, manager
                    .getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                titleText.append(TagRenderer.translate("#SAPUR_CAL", paramList, manager
                    .getRenderContext().getLocale()));
            }
            // Encoding is on because the title can carry the caller's description.
            TagRenderer.writeAttribute(out, "title", titleText, true);

            //in case no internal server-side event is specified, a default JS event is taken
            //otherwise an internal event can be specified with identifier and parameters
            //2.11 write onactivate
            boolean writeActivateParameter = true;
            // A custom handler is used only when pControl is an IDateNavigator and its trimmed
            // handler string is non-empty; the string must not be null, since trim is called on
            // it. Without a trailing ';' the text is taken as a function name: "(" is written, the
            // parameters follow and writeEventEnd closes the call. With a trailing ';' it is a
            // complete statement, so the attribute quote is closed at once and no parameters are
            // written.
            if (pControl instanceof IDateNavigator && ((IDateNavigator) pControl)
                .getDATENAVIGATORACTIVATE().trim().length() != 0) {

                //internal event has been specified --> render identifier
                out.write(new StringBuffer().append(" onactivate=").append("\"").append(
                    ((IDateNavigator) pControl).getDATENAVIGATORACTIVATE().trim()).toString());
                //build (opening) brackets only when parameter should be written, i.e.
                //when identifier does not end with a semicolon
                //if identifier ends with a semicolon, it is a complete statement
                //and the brackets should not be generated
                writeActivateParameter = !((IDateNavigator) pControl).getDATENAVIGATORACTIVATE()
                    .trim().endsWith(";");
                if (writeActivateParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                //no internal event has been specified --> render default JS event
                TagRenderer.writeEventBegin(out, "onactivate",
                    ClientEvent.DATENAVIGATORACTIVATE);
            }
            if (writeActivateParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        //3. write mouse over
        //in case no internal server-side event is specified, a default JS event is taken
        //otherwise an internal event can be specified with identifier and parameters
        //write onmouseover
        boolean writeMouseOverParameter = true;
        // Unlike onactivate, onmouseover is written in every mode. It uses the same custom-handler
        // scheme.
        if (pControl instanceof IDateNavigator && ((IDateNavigator) pControl)
            .getDATENAVIGATORMOUSEMOVE().trim().length() != 0) {

            //internal event has been specified --> render identifier
            out.write(new StringBuffer().append(" onmouseover=").append("\"").append(
                ((IDateNavigator) pControl).getDATENAVIGATORMOUSEMOVE().trim()).toString());
            //build (opening) brackets only when parameter should be written, i.e.
            //when identifier does not end with a semicolon
            //if identifier ends with a semicolon, it is a complete statement
            //and the brackets should not be generated
            writeMouseOverParameter = !((IDateNavigator) pControl).getDATENAVIGATORMOUSEMOVE()
                .trim().endsWith(";");
            if (writeMouseOverParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            //no internal event has been specified --> render default JS event
            TagRenderer.writeEventBegin(out, "onmouseover",
                ClientEvent.DATENAVIGATORMOUSEMOVE);
        }
        if (writeMouseOverParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // 3. write key down
        // in case no internal server-side event is specified, a default JS event is taken
        // otherwise an internal event can be specified with identifier and parameters
        // write onkeydown
        boolean writeKeyDownParameter = true;
        // onkeydown is also written in every mode, with the same custom-handler scheme.
        if (pControl instanceof IDateNavigator && ((IDateNavigator) pControl)
            .getDATENAVIGATORKEYDOWN().trim().length() != 0) {

            //internal event has been specified --> render identifier
            out.write(new StringBuffer().append(" onkeydown=").append("\"").append(
                ((IDateNavigator) pControl).getDATENAVIGATORKEYDOWN().trim()).toString());
            //build (opening) brackets only when parameter should be written, i.e.
            //when identifier does not end with a semicolon
            //if identifier ends with a semicolon, it is a complete statement
            //and the brackets should not be generated
            writeKeyDownParameter = !((IDateNavigator) pControl).getDATENAVIGATORKEYDOWN().trim()
                .endsWith(";");
            if (writeKeyDownParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            //no internal event has been specified --> render default JS event
            TagRenderer.writeEventBegin(out, "onkeydown",
                ClientEvent.DATENAVIGATORKEYDOWN);
        }
        if (writeKeyDownParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        //3.1 write style
        if (styleCollector.length() != 0) {
            // The style comes after all event attributes and before writeTagRightChar closes the
            // tag. At this point it holds only the visibility entry.
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        //4. write tbody start tag
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        //5. write tr start tag
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        //6. write td start tag
        TagRenderer.writeBeginTag(out, "td");
        // Nesting so far is table > tbody > tr > td. The div below holds the month table and the
        // legend. The closing tags at the end must follow the reverse order, with the skip-end
        // span inside the same td after the div.
        TagRenderer.writeTagRightChar(out);

        //8. write div start tag
        TagRenderer.writeBeginTag(out, "div");

        //9. write class name
        TagRenderer.writeAttribute(out, "class", "urCalWhl", encode);

        //10. write styles
        styleCollector = new StringBuffer();
        //10.1 write width
        String widthValue = "100%";
        // The inner div spans the whole cell so the month table can use the full width.
        styleCollector.append("width:").append(widthValue).append(";");

        if (styleCollector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        //12. write table start tag
        TagRenderer.writeBeginTag(out, "table");

        //13. write table attributes
        //13.1 write cellpacing
        TagRenderer.writeAttribute(out, "cellspacing", "4", encode);

        //13.2 write cellpadding
        TagRenderer.writeAttribute(out, "cellpadding", "2", encode);

        //13.3 write border
        TagRenderer.writeAttribute(out, "border", "0", encode);

        TagRenderer.writeTagRightChar(out);

        //7. write tbody start tag
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        //14. render dateNavigatorRows
        ListIterator iter = pRows.getListIterator();
        IDateNavigatorRow pRow;
        while (iter.hasNext()) {
            pRow = (IDateNavigatorRow) iter.next();
            // The first and last row flags are read from the collection's current index right
            // after next(). Index 0 is the first of N rows and N-1 the last, so a single row is
            // both. These flags decide which months carry the prev and next arrows.
            renderDateNavigatorRowFragment(manager, pControl, pId, pRow.getMonths(), pRows.getCurrentIndex() == pRows.getLength() - 1, pRows.getCurrentIndex() == 0,
                pCanNavigate);
        }

        //15. write tbody end tag
        TagRenderer.writeEndTag(out, "tbody");

        //16. write end table tag
        TagRenderer.writeEndTag(out, "table");

        //17. render legend
        if (pHasLegend && pLegend != null) {
            // The legend goes inside the div, after the month table, and only when both the flag
            // is set and the legend object is present.
            manager.render(pLegend);
        }

        //18. write div end tag
        TagRenderer.writeEndTag(out, "div");

        //19. render skip end text
        if (pSystem.getIs508()) {

            //19.1 write span start tag
            TagRenderer.writeBeginTag(out, "span");

            //19.4 set zero tabindex
            //.. and ti=0 to mark control as a tab stop
            String tabIndex = String.valueOf(0);
            // 508 only: a span after the month grid acts as a second tab stop that marks the end
            // of the control. It has its own id and a translated title.
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

            //Mark control as a tab stop
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", tiValue, encode);

            //19.5 id
            //the ID value is pId-plus-suffix -skipend
            //the id is only written when pId is not empty
            String skipEndId = new StringBuffer().append(pId).append("-skipend").toString();
            // Comparing with the bare suffix tells whether pId was empty. "dn" yields "dn-skipend"
            // and gets an id; "" yields "-skipend" and gets none.
            if (!"-skipend".equals(skipEndId)) {
                TagRenderer.writeAttribute(out, "id", skipEndId, encode);
            }

            //19.6 write title

            StringBuffer skipEndTitle = new StringBuffer();
            List paramList = new ArrayList();
            // Text keys are passed as parameters to the #SAPUR_SKIPEND_WHL translation.
            paramList.add("#SAPUR_CAL_END");
            paramList.add("#SAPUR_SKIPEND_RETURN");
            skipEndTitle.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList,
                manager.getRenderContext().getLocale()));

            TagRenderer.writeAttribute(out, "title", skipEndTitle, encode);
            TagRenderer.writeTagRightChar(out);

            //19.7 write span end tag
            TagRenderer.writeEndTag(out, "span");
        }

        //21. write td end tag
        TagRenderer.writeEndTag(out, "td");

        //22. write tr end tag
        TagRenderer.writeEndTag(out, "tr");

        //23. write tbody end tag
        TagRenderer.writeEndTag(out, "tbody");

        //24. write table end tag
        TagRenderer.writeEndTag(out, "table");
    }

    /**
     * Render the dateNavigatorRows.
     * @param manager
     * @param pControl
     * @param pId
     * @param pMonths
     */
    public void renderDateNavigatorRowFragment(IRenderManager manager, IControl pControl, String pId,
            ICollection pMonths, boolean pLastRow, boolean pFirstRow, boolean pCanNavigate) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        //1. write tr Begin tag
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        //2. render dateNavigatorMonths
        ListIterator iter = pMonths.getListIterator();
        IDateNavigatorMonth pMonth;
        while (iter.hasNext()) {
            pMonth = (IDateNavigatorMonth) iter.next();
            // pIdx is the month's position in this row and pLastIdx the last position. Together
            // with pFirstRow and pLastRow they place the prev arrow on the first month of the
            // first row and the next arrow on the last month of the last row.
            renderDateNavigatorMonthFragment(manager, pControl, pId, pMonth.getMonthName(), pMonth.getMonthNr(),
                pMonth.getYear(), pMonth.getWeeks(), pMonths.getCurrentIndex(), pMonths.getLength()-1, pLastRow, pFirstRow, pMonth.getFirstDayOfWeek(), pMonth, pCanNavigate);
        }

        //3. write tr end tag
        TagRenderer.writeEndTag(out, "tr");


    }

    /**
     * Renders one month as a cell of the row. It writes a header row (prev cell, month title, next
     * cell), then a weekday-name row, then one row per week. Months without an arrow get an empty
     * cell in its place, so the columns of all months line up.
     */
    public void renderDateNavigatorMonthFragment(IRenderManager manager, IControl pControl,  String pId, String pMonthName, int pMonthNr, int pYear, ICollection pWeeks, int pIdx, int pLastIdx, boolean pLastRow, boolean pFirstRow, int pFirstDayOfWeek, IDateNavigatorMonth pMonth, boolean pCanNavigate) {
          manager.getSystemObject();
          PrintWriter out = manager.getWriter();
          StringBuffer styleCollector;
          styleCollector = new StringBuffer();
          boolean encode; // variable used for the encoding of the write strings

          //1. write td begin tag
          encode = false;
          TagRenderer.writeBeginTag(out, "td");

          //2. write td attributes
          //2.1 write vertical alignment
          TagRenderer.writeAttribute(out, "valign", "top", encode);

          //2.2 write width
          TagRenderer.writeAttribute(out, "width", "150", encode);
          TagRenderer.writeTagRightChar(out);

          //3. write table begin tag
          TagRenderer.writeBeginTag(out,"table");

        //3.1 write table attributes
        //3.1.1 write cellspacing
        String TableCellSpacing = String.valueOf(0);
        TagRenderer.writeAttribute(out, "cellspacing", TableCellSpacing, encode);

        //3.1.2 write cellpadding
        String TableCellPadding = String.valueOf(0);
        TagRenderer.writeAttribute(out, "cellpadding", TableCellPadding, encode);

        //3.1.3 write border
        String TableBorder = String.valueOf(0);
        TagRenderer.writeAttribute(out, "border", TableBorder, encode);
        TagRenderer.writeTagRightChar(out);
          //4. write tbody tag
          TagRenderer.writeBeginTag(out, "tbody");
          TagRenderer.writeTagRightChar(out);
          //5. write tr tag
          TagRenderer.writeBeginTag(out, "tr");
          //5.1 write tr end-element
          TagRenderer.writeTagRightChar(out);


        // Not navigable: the first month of the first row shows a disabled prev arrow with no
        // handler, and every other month gets an empty cell.
        if(!pCanNavigate){ //Decide wether to display the navigation and diable button or not.
          //6. write navigation button
          if(pIdx == 0 && pFirstRow){
            TagRenderer.writeBeginTag(out, "td");
            //first column --> arrow back button is displayed disabled
            String TdClass = "urCalArrPrevDsbl";

            TagRenderer.writeAttribute(out, "class", TdClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
          } else {
            TagRenderer.writeBeginTag(out, "td");
            //no navigation button displayed
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
          }
       } else {
          boolean writeParameter;
          //7. write navigation button
          if(pIdx == 0 && pFirstRow){
            //first column --> arrow back button is displayed enabled

          //8. write td begin tag
          TagRenderer.writeBeginTag(out, "td");
          //8.1 write td attributes

          TagRenderer.writeAttribute(out, "class", "urCalArrPrev", encode);
          List paramList = new ArrayList();
          //composing title value
          StringBuffer titleText = new StringBuffer();

          titleText.append(TagRenderer.translate("#SAPUR_CALPREV", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", titleText, encode);



          //8.2 write onclick

          writeParameter = true;
          // Enabled prev arrow. It uses the same custom-handler scheme with DATENAVIGATORNAVIGATE
          // as the default event.
          if (pControl instanceof IDateNavigator  && ((IDateNavigator) pControl)
              .getDATENAVIGATORNAVIGATE().trim().length() != 0) {

            out.write(new StringBuffer().append(" onclick=").append("\"").append(
                ((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE().trim()).toString());
            writeParameter = !((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE().trim().endsWith(";");
            if (writeParameter) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
          }
          if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            // The first boolean is false here and true for the next arrow. It is the only
            // parameter that tells the two navigate clicks apart.
            TagRenderer.writeEventParameter(out, false, false, false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
          }

          TagRenderer.writeTagRightChar(out);
          TagRenderer.writeSpace(out);
          TagRenderer.writeEndTag(out, "td");


          } else {
            TagRenderer.writeBeginTag(out, "td");
          //no navigation button displayed
          TagRenderer.writeTagRightChar(out);
          TagRenderer.writeSpace(out);
          TagRenderer.writeEndTag(out, "td");
        }
    }
          //9. write td begin tag
          TagRenderer.writeBeginTag(out, "td");

          //10. write td attributes
          //10.1 write class
          TagRenderer.writeAttribute(out, "class", "urCalHdr", encode);

          //10.2 write align
          TagRenderer.writeAttribute(out, "align", "center", encode);

          //10.3 write colspan
          String TdColSpan = String.valueOf(6);
          // The header row holds a prev cell, this cell and a next cell: 1 + 6 + 1 = 8 columns.
          // That matches the week-number cell plus the seven day cells in the rows below.
          TagRenderer.writeAttribute(out, "colspan", TdColSpan, encode);
          TagRenderer.writeTagRightChar(out);
          //11. write span begin tag
          TagRenderer.writeBeginTag(out, "span");
          //11.1 write span attributes
          styleCollector = new StringBuffer();
          //11.1.1 always set zero tabindex and ti=0 to mark control as a tab stop
          String tabIndex = String.valueOf(0);
          TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
          //Mark control as a tab stop
          String tiValue = String.valueOf(0);
          TagRenderer.writeAttribute(out, "ti", tiValue, encode);
          boolean writeParameter;

          //11.4 write id
          if(pMonth.getIsClickable()){
            //set ID only when datenavigator-month is clickable

          String monthId = pMonth.getId();
            // Only a clickable month gets an id, a hand cursor, cl=true and an onclick. The tab
            // stop above is written either way.
            if (!"".equals(monthId)) {
              TagRenderer.writeAttribute(out, "id", monthId, encode);
            }
            // Two cursor declarations. Browsers that reject the non-standard "hand" keep
            // "pointer"; those that accept it use "hand" because it comes later.
            String cursorPointer = "pointer";
            styleCollector.append("cursor:").append(cursorPointer).append(";");
            String cursorHand = "hand";
            styleCollector.append("cursor:").append(cursorHand).append(";");

            String clickValue = String.valueOf(true);
            TagRenderer.writeAttribute(out, "cl", clickValue, encode);

            //write month-click event
            writeParameter = true;
            // Month click uses the same custom-handler scheme. The default event is
            // DATENAVIGATORMONTHCLICK.
            if (pControl instanceof IDateNavigator  && ((IDateNavigator) pControl)
                .getDATENAVIGATORMONTHCLICK().trim().length() != 0) {

              out.write(new StringBuffer().append(" onclick=").append("\"").append(
                  ((IDateNavigator) pControl).getDATENAVIGATORMONTHCLICK().trim()).toString());
              writeParameter = !((IDateNavigator) pControl).getDATENAVIGATORMONTHCLICK().trim().endsWith(";");
              if (writeParameter) {
                out.write("(");
              } else {
                out.write("\"");
              }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORMONTHCLICK);
            }
            if (writeParameter) {
              TagRenderer.writeEventParameter(out, pId, "", true);
              // Year and 0-based month joined by '-' without padding. pMonthNr 0 ends in "-0" and
              // pMonthNr 11 in "-11".
              TagRenderer.writeEventParameter(out, new StringBuffer().append(pYear).append("-").append(pMonthNr).toString(), "", false);
              TagRenderer.writeEventParameter(out, "event", false);
              TagRenderer.writeEventEnd(out);
            }
          }

          //11.5 write idx fir and last columne
          if(pIdx == 0){
            //marking first column
            String indexValue = "f";
            // idx marks the first and last month of the row. A month in between gets no idx.
            TagRenderer.writeAttribute(out, "idx", indexValue, encode);
          }
          if(pIdx == pLastIdx){
            //marking last column
            String indexValue = "l";
            TagRenderer.writeAttribute(out, "idx", indexValue, encode);
          }

          //11.2 write title to monthname
          StringBuffer monthTitle = new StringBuffer();
          // pMonthNr is 0-based: 0 is January and 11 is December. Any other value adds no month
          // name, so the title is just a space and the year.
          if(pMonthNr == 0){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_JANUARY", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 1){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_FEBRUARY", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 2){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_MARCH", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 3){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_APRIL", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 4){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_MAY", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 5){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_JUNE", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 6){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_JULY", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 7){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_AUGUST", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 8){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_SEPTEMBER", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 9){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_OCTOBER", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 10){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_NOVEMBER", paramList, manager.getRenderContext().getLocale()));

          } else if(pMonthNr == 11){
            List paramList = new ArrayList();
            monthTitle.append(TagRenderer.translate("#SAPUR_DECEMBER", paramList, manager.getRenderContext().getLocale()));

          }
          monthTitle.append(new StringBuffer().append(" ").append(pYear).toString());

          TagRenderer.writeAttribute(out, "title", monthTitle, encode);

        if (styleCollector.length() != 0)
        {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }
          TagRenderer.writeTagRightChar(out);

          // Same 0-based mapping as the title above. Any other value writes no name, and the span
          // holds only the space and the year.
          if(pMonthNr == 0){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_JANUARY", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 1){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_FEBRUARY", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 2){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_MARCH", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 3){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_APRIL", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 4){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_MAY", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 5){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_JUNE", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 6){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_JULY", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 7){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_AUGUST", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 8){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_SEPTEMBER", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 9){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_OCTOBER", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 10){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_NOVEMBER", paramList, manager.getRenderContext().getLocale());


          } else if(pMonthNr == 11){
            List paramList = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_DECEMBER", paramList, manager.getRenderContext().getLocale());

          }
          //12.1 write span content
          TagRenderer.writeSpace(out);
          // The span text is the translated month name written straight to out, then a space, then
          // the year.
          out.write(String.valueOf(pYear));

          //13. write span end tag
          TagRenderer.writeEndTag(out, "span");

          //14. write td end tag
          TagRenderer.writeEndTag(out, "td");

          // Mirrors the prev side. When not navigable, only the last month of the last row shows a
          // disabled next arrow.
          if(!pCanNavigate){ //Decide wether to display the navigation and diable button or not.
            //6. write navigation button
            if(pIdx == pLastIdx && pLastRow){
              TagRenderer.writeBeginTag(out, "td");

              //last column --> arrow next button is displayed disabled
              String TdClass = "urCalArrNextDsbl";

              TagRenderer.writeAttribute(out, "class", TdClass, encode);
              TagRenderer.writeTagRightChar(out);
              TagRenderer.writeSpace(out);
              TagRenderer.writeEndTag(out, "td");
            } else {
              TagRenderer.writeBeginTag(out, "td");
              //no navigation button displayed
              TagRenderer.writeTagRightChar(out);
              TagRenderer.writeSpace(out);
              TagRenderer.writeEndTag(out, "td");
            }
         } else {
            //7. write navigation button
            if(pIdx == pLastIdx && pLastRow){
              //last column --> arrow next button is displayed enabled

            //8. write td begin tag
            TagRenderer.writeBeginTag(out, "td");
            //8.1 write td attributes

            TagRenderer.writeAttribute(out, "class", "urCalArrNext", encode);
            List paramList = new ArrayList();
            //composing title value
            StringBuffer titleText = new StringBuffer();

            titleText.append(TagRenderer.translate("#SAPUR_CALNEXT", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleText, encode);



            //8.2 write onclick

            writeParameter = true;
            // Enabled next arrow, with the same scheme and default event as the prev arrow.
            if (pControl instanceof IDateNavigator  && ((IDateNavigator) pControl)
                .getDATENAVIGATORNAVIGATE().trim().length() != 0) {

              out.write(new StringBuffer().append(" onclick=").append("\"").append(
                  ((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE().trim()).toString());
              writeParameter = !((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE().trim().endsWith(";");
              if (writeParameter) {
                out.write("(");
              } else {
                out.write("\"");
              }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
            }
            if (writeParameter) {
              TagRenderer.writeEventParameter(out, pId, "", true);
              // true marks the next arrow; the prev arrow passes false in the same position.
              TagRenderer.writeEventParameter(out, true, false, false);
              TagRenderer.writeEventParameter(out, "event", false);
              TagRenderer.writeEventEnd(out);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");


          } else {
            TagRenderer.writeBeginTag(out, "td");
            //no navigation button displayed
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
          }
        }
          //15. write tr end tag
          TagRenderer.writeEndTag(out, "tr");

          //16. write tr begin tag
          TagRenderer.writeBeginTag(out, "tr");

          //17. write tr attributes
          //17.1 write valign
          TagRenderer.writeAttribute(out, "valign", "center", encode);
          TagRenderer.writeTagRightChar(out);


          /**
           * Render weekday Description
           */
          //18. write td begin tag
          TagRenderer.writeBeginTag(out, "td");
          // An empty cell sits above the week-number column, so the weekday names line up with the
          // day cells.
          TagRenderer.writeTagRightChar(out);
          //19. write td end tag
          TagRenderer.writeEndTag(out, "td");

          //20. write td begin tag SUNDAY
          if(pFirstDayOfWeek < 1){
            // Leading weekday headers. Each block is written when pFirstDayOfWeek is below its
            // day's index (Sunday 0 up to Saturday 6), so the row starts at the configured first
            // day. For values 0 to 6, the leading and trailing blocks together always give seven
            // cells. Outside that range the count differs: 7 gives only the six trailing cells,
            // Sunday to Friday.
            TagRenderer.writeBeginTag(out, "td");

            //20.1 write td attributes
            //20.1.1 write class
            TagRenderer.writeAttribute(out, "class", "urCalName", encode);
            //20.1.2 write title
            StringBuffer dayTitle = new StringBuffer();

            List paramList = new ArrayList();

            dayTitle.append(TagRenderer.translate("#SAPUR_SUNDAY", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", dayTitle, encode);
            TagRenderer.writeTagRightChar(out);

            //20.2 write day Value

            List paramList1 = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

            //19. write td end tag
            TagRenderer.writeEndTag(out, "td");
          }
          //20. write td begin tag MONDAY
          if(pFirstDayOfWeek < 2){
            TagRenderer.writeBeginTag(out, "td");

            //20.1 write td attributes
            //20.1.1 write class
            TagRenderer.writeAttribute(out, "class", "urCalName", encode);
            //20.1.2 write title
            StringBuffer dayTitle = new StringBuffer();

            List paramList = new ArrayList();

            dayTitle.append(TagRenderer.translate("#SAPUR_MONDAY", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", dayTitle, encode);
            TagRenderer.writeTagRightChar(out);

            //20.2write day Value

            List paramList1 = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

            //19. write td end tag
            TagRenderer.writeEndTag(out, "td");
          }

          //20. write td begin tag TUESDAY
          if(pFirstDayOfWeek < 3){
            TagRenderer.writeBeginTag(out, "td");

            //20.1 write td attributes
            //20.1.1 write class
            TagRenderer.writeAttribute(out, "class", "urCalName", encode);
            //20.1.2 write title
            StringBuffer dayTitle = new StringBuffer();

            List paramList = new ArrayList();

            dayTitle.append(TagRenderer.translate("#SAPUR_TUESDAY", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", dayTitle, encode);
            TagRenderer.writeTagRightChar(out);

            //20.2 write day Value

            List paramList1 = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

            //19. write td end tag
            TagRenderer.writeEndTag(out, "td");
          }

          //20. write td begin tag WEDNESDAY
          if(pFirstDayOfWeek < 4){
            TagRenderer.writeBeginTag(out, "td");

            //20.1 write td attributes
            //20.1.1 write class
            TagRenderer.writeAttribute(out, "class", "urCalName", encode);
            //20.1.2 write title
            StringBuffer dayTitle = new StringBuffer();

            List paramList = new ArrayList();

            dayTitle.append(TagRenderer.translate("#SAPUR_WEDNESDAY", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", dayTitle, encode);
            TagRenderer.writeTagRightChar(out);

            //20.2 write day Value

            List paramList1 = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

            //19. write td end tag
            TagRenderer.writeEndTag(out, "td");
          }
          //20. write td begin tag THURSDAY
          if(pFirstDayOfWeek < 5){
            TagRenderer.writeBeginTag(out, "td");

            //20.1 write td attributes
            //20.1.1 write class
            TagRenderer.writeAttribute(out, "class", "urCalName", encode);
            //20.1.2 write title
            StringBuffer dayTitle = new StringBuffer();

            List paramList = new ArrayList();

            dayTitle.append(TagRenderer.translate("#SAPUR_THURSDAY", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", dayTitle, encode);
            TagRenderer.writeTagRightChar(out);

            //20.2 write day Value

            List paramList1 = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

            //19. write td end tag
            TagRenderer.writeEndTag(out, "td");
          }
          //20. write td begin tag FRIDAY
          if(pFirstDayOfWeek < 6){
            TagRenderer.writeBeginTag(out, "td");

            //20.1 write td attributes
            //20.1.1 write class
            TagRenderer.writeAttribute(out, "class", "urCalName", encode);
            //20.1.2 write title
            StringBuffer dayTitle = new StringBuffer();

            List paramList = new ArrayList();

            dayTitle.append(TagRenderer.translate("#SAPUR_FRIDAY", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", dayTitle, encode);
            TagRenderer.writeTagRightChar(out);

            //20.2 write day Value

            List paramList1 = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

            //19. write td end tag
            TagRenderer.writeEndTag(out, "td");
          }
          //20. write td begin tag SATURDAY
          if(pFirstDayOfWeek < 7){
            TagRenderer.writeBeginTag(out, "td");

            //20.1 write td attributes
            //20.1.1 write class
            TagRenderer.writeAttribute(out, "class", "urCalName", encode);
            //20.1.2 write styles
            styleCollector = new StringBuffer();
            //20.1.2.1 write border-width
            if((pFirstDayOfWeek+6)==6){
              // Only the rightmost header cell loses its border. Saturday is rightmost only when
              // the week starts on Sunday (0 + 6 == 6); each trailing block tests its own sum in
              // the same way.
              String borderWidth = String.valueOf(0);
              styleCollector.append("border-width:").append(borderWidth).append(";");
            }
            //20.1.3 write title
            StringBuffer dayTitle = new StringBuffer();

            List paramList = new ArrayList();

            dayTitle.append(TagRenderer.translate("#SAPUR_SATURDAY", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", dayTitle, encode);
            if (styleCollector.length() != 0)
        {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }
            TagRenderer.writeTagRightChar(out);

            //20.3write day Value

            List paramList1 = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_SATURDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

            //19. write td end tag
            TagRenderer.writeEndTag(out, "td");
          }


            // Wrap-around headers for the days before pFirstDayOfWeek. They come after Saturday so
            // the row stays seven cells long. With pFirstDayOfWeek 2, the leading blocks give
            // Tuesday to Saturday (5 cells) and these give Sunday and Monday (2 cells). Monday is
            // then the last cell, so its (2+6)==8 test drops its border.
            if(pFirstDayOfWeek > 0){
            TagRenderer.writeBeginTag(out, "td");

            //20.1 write td attributes
            //20.1.1 write class
            TagRenderer.writeAttribute(out, "class", "urCalName", encode);
            //20.1.2 write styles
            styleCollector = new StringBuffer();
            //20.1.2.1 write border-width
            if((pFirstDayOfWeek+6)== 7){
              String borderWidth = String.valueOf(0);
              styleCollector.append("border-width:").append(borderWidth).append(";");
            }
            //20.1.3 write title
            StringBuffer dayTitle = new StringBuffer();

            List paramList = new ArrayList();

            dayTitle.append(TagRenderer.translate("#SAPUR_SUNDAY", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", dayTitle, encode);
            if (styleCollector.length() != 0)
        {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }
            TagRenderer.writeTagRightChar(out);

            //20.3 write day Value

            List paramList1 = new ArrayList();

            TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

            //19. write td end tag
            TagRenderer.writeEndTag(out, "td");
          }

          if(pFirstDayOfWeek > 1){
          TagRenderer.writeBeginTag(out, "td");

          //20.1 write td attributes
          //20.1.1 write class
          TagRenderer.writeAttribute(out, "class", "urCalName", encode);
          //20.1.2 write styles
          styleCollector = new StringBuffer();
          //20.1.2.1 write border-width
          if((pFirstDayOfWeek+6)== 8){
            String borderWidth = String.valueOf(0);
            styleCollector.append("border-width:").append(borderWidth).append(";");
          }
          //20.1.3 write title
          StringBuffer dayTitle = new StringBuffer();

          List paramList = new ArrayList();

          dayTitle.append(TagRenderer.translate("#SAPUR_MONDAY", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", dayTitle, encode);
          if (styleCollector.length() != 0)
      {
          TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }
          TagRenderer.writeTagRightChar(out);

          //20.3 write day Value

          List paramList1 = new ArrayList();

          TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

          //19. write td end tag
          TagRenderer.writeEndTag(out, "td");
          }


          if(pFirstDayOfWeek > 2){
          TagRenderer.writeBeginTag(out, "td");

          //20.1 write td attributes
          //20.1.1 write class
          TagRenderer.writeAttribute(out, "class", "urCalName", encode);
          //20.1.2 write styles
          styleCollector = new StringBuffer();
          //20.1.2.1 write border-width
          if((pFirstDayOfWeek+6)== 9){
            String borderWidth = String.valueOf(0);
            styleCollector.append("border-width:").append(borderWidth).append(";");
          }
          //20.1.3 write title
          StringBuffer dayTitle = new StringBuffer();

          List paramList = new ArrayList();

          dayTitle.append(TagRenderer.translate("#SAPUR_TUESDAY", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", dayTitle, encode);
          if (styleCollector.length() != 0)
      {
          TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }
          TagRenderer.writeTagRightChar(out);

          //20.3 write day Value

          List paramList1 = new ArrayList();

          TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

          //19. write td end tag
          TagRenderer.writeEndTag(out, "td");
          }

          if(pFirstDayOfWeek > 3){
          TagRenderer.writeBeginTag(out, "td");

          //20.1 write td attributes
          //20.1.1 write class
          TagRenderer.writeAttribute(out, "class", "urCalName", encode);
          //20.1.2 write styles
          styleCollector = new StringBuffer();
          //20.1.2.1 write border-width
          if((pFirstDayOfWeek+6)== 10){
            String borderWidth = String.valueOf(0);
            styleCollector.append("border-width:").append(borderWidth).append(";");
          }
          //20.1.3 write title
          StringBuffer dayTitle = new StringBuffer();

          List paramList = new ArrayList();

          dayTitle.append(TagRenderer.translate("#SAPUR_WEDNESDAY", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", dayTitle, encode);
          if (styleCollector.length() != 0)
      {
          TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }
          TagRenderer.writeTagRightChar(out);

          //20.3 write day Value

          List paramList1 = new ArrayList();

          TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

          //19. write td end tag
          TagRenderer.writeEndTag(out, "td");
          }

          if(pFirstDayOfWeek > 4){
          TagRenderer.writeBeginTag(out, "td");

          //20.1 write td attributes
          //20.1.1 write class
          TagRenderer.writeAttribute(out, "class", "urCalName", encode);
          //20.1.2 write styles
          styleCollector = new StringBuffer();
          //20.1.2.1 write border-width
          if((pFirstDayOfWeek+6)== 11){
            String borderWidth = String.valueOf(0);
            styleCollector.append("border-width:").append(borderWidth).append(";");
          }
          //20.1.3 write title
          StringBuffer dayTitle = new StringBuffer();

          List paramList = new ArrayList();

          dayTitle.append(TagRenderer.translate("#SAPUR_THURSDAY", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", dayTitle, encode);
          if (styleCollector.length() != 0)
      {
          TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }
          TagRenderer.writeTagRightChar(out);

          //20.3 write day Value

          List paramList1 = new ArrayList();

          TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

          //19. write td end tag
          TagRenderer.writeEndTag(out, "td");
          }

          if(pFirstDayOfWeek > 5){
          TagRenderer.writeBeginTag(out, "td");

          //20.1 write td attributes
          //20.1.1 write class
          TagRenderer.writeAttribute(out, "class", "urCalName", encode);
          //20.1.2 write styles
          styleCollector = new StringBuffer();
          //20.1.2.1 write border-width
          if((pFirstDayOfWeek+6)== 12){
            String borderWidth = String.valueOf(0);
            styleCollector.append("border-width:").append(borderWidth).append(";");
          }
          //20.1.3 write title
          StringBuffer dayTitle = new StringBuffer();

          List paramList = new ArrayList();

          dayTitle.append(TagRenderer.translate("#SAPUR_FRIDAY", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", dayTitle, encode);
          if (styleCollector.length() != 0)
      {
          TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }
          TagRenderer.writeTagRightChar(out);

          //20.3 write day Value

          List paramList1 = new ArrayList();

          TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV", paramList1, manager.getRenderContext().getLocale());

          //19. write td end tag
          TagRenderer.writeEndTag(out, "td");
          }


          //18. write tr tag end
          TagRenderer.writeEndTag(out, "tr");

          //17. render weeks of the month
          ListIterator iter = pWeeks.getListIterator();
          IDateNavigatorWeek pWeek;
          while (iter.hasNext()) {
              pWeek = (IDateNavigatorWeek) iter.next();
              // The last-week flag also comes from the collection's current index. pMonthNr is the
              // displayed month's number, while the year passed is the week's own.
              renderDateNavigatorWeekFragment(manager, pControl, pId, pWeek.getWeekNr(), pMonthNr, pWeek.getYear(),  pWeek.getDays(), pWeek, pWeeks.getCurrentIndex() == pWeeks.getLength() - 1, pFirstDayOfWeek);
          }




          //34. write tbody tag end
          TagRenderer.writeEndTag(out, "tbody");

          //35. write table tag end
          TagRenderer.writeEndTag(out, "table");

          //36. write dateNavigatorMonth td end tag
          TagRenderer.writeEndTag(out, "td");


    }
    /**
     * Writes one week row: the week-number cell, then one day cell for each item in pDays, in
     * collection order.
     */
    public void renderDateNavigatorWeekFragment(IRenderManager manager, IControl pControl,  String pId, int pWeekNr, int pMonthNr, int pYear, ICollection pDays, IDateNavigatorWeek pWeek, boolean pLastWeek, int pFirstDayOfWeek) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false; // variable used for the encoding of the write strings

        //3. write tr begin tag
        TagRenderer.writeBeginTag(out, "tr");

        //3.1 write tr attribute
        //3.1.1 write class
        TagRenderer.writeAttribute(out, "class", "urCalRow", encode);

        TagRenderer.writeTagRightChar(out);

        //4. write td begin tag KW
        TagRenderer.writeBeginTag(out, "td");

        //4.1 write td attributes
        //4.1.1 write class
        TagRenderer.writeAttribute(out, "class", "urCalNum", encode);

        //4.1.2 write style
        styleCollector = new StringBuffer();
        //4.1.2.1 write border-bottom-width
        if(pLastWeek){
          // The last week row drops the bottom border of its week-number cell. pLastWeek comes
          // from the week collection's current index.
          String borderValue = "0";
          styleCollector.append("border-bottom-width:").append(borderValue).append(";");
        }
        boolean writeParameter;
        // Only a clickable week gets an id, a tab stop, a hand cursor and onclick. A non-clickable
        // week number is plain text with at most the border style.
        if(pWeek.getIsClickable()){
          //initiate attributes for clickable week
        //4.1.3 write id
        String weekId = pWeek.getId();
        if (!"".equals(weekId)) {
        TagRenderer.writeAttribute(out, "id", weekId, encode);
        }

        //4.1.4 write tabindex = 0 tab index set to 0 --> tab index assignments will follow the order in which the elements are defined in the source code
        String tabIndex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
        //4.1.5 write ti --> "ti" attribute for 508
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", tiValue, encode);
        //4.1.6 write style cursor
        String cursorPointer = "pointer";
        styleCollector.append("cursor:").append(cursorPointer).append(";");
        String cursorHand = "hand";
        styleCollector.append("cursor:").append(cursorHand).append(";");
        //4.1.7 write onclick

          //4.1.2 write attribute title in display 508 mode
          if (pSystem.getIs508()) {

              // The week title is written only in 508 mode. The week number goes in as a string
              // parameter next to the text keys.
              StringBuffer weekTitle = new StringBuffer();
              if (pWeek.getIsClickable()) {
              List paramList = new ArrayList();

            paramList.add("#SAPUR_CALWEEK");
            paramList.add(new StringBuffer().append(pWeekNr).append("").toString());
            paramList.add("#SAPUR_CALSEL_TUTOR");
            weekTitle.append(TagRenderer.translate("#SAPUR_CALWEEKSEL_WHL", paramList, manager.getRenderContext().getLocale()));
              } else {
                List paramList = new ArrayList();

            paramList.add("#SAPUR_CALWEEK");
            paramList.add(new StringBuffer().append(pWeekNr).append("").toString());
            weekTitle.append(TagRenderer.translate("#SAPUR_CALWEEK_WHL", paramList, manager.getRenderContext().getLocale()));
              }
            TagRenderer.writeAttribute(out, "title", weekTitle, encode);
            }
            // Same custom-handler scheme as onactivate. The default event is
            // DATENAVIGATORWEEKCLICK.
            writeParameter = true;
            if (pControl instanceof IDateNavigator  && ((IDateNavigator) pControl)
                .getDATENAVIGATORWEEKCLICK().trim().length() != 0) {

              out.write(new StringBuffer().append(" onclick=").append("\"").append(
                  ((IDateNavigator) pControl).getDATENAVIGATORWEEKCLICK().trim()).toString());
              writeParameter = !((IDateNavigator) pControl).getDATENAVIGATORWEEKCLICK().trim().endsWith(
                  ";");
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
                // Year and week number joined by '-' without padding. pYear is the week's own year
                // from pWeek.getYear(), not the month's.
                TagRenderer.writeEventParameter(out, new StringBuffer().append(pYear).append("-").append(pWeekNr).toString(), "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        } //End --> initiate attributes for clickable week

        // The style must be written before writeTagRightChar, because nothing can be added to the
        // tag once it is closed.
        if (styleCollector.length() != 0)
        {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }

          TagRenderer.writeTagRightChar(out);

          //4.2 write weekNr
          out.write(String.valueOf(pWeekNr));

          //5. write td end tag
          TagRenderer.writeEndTag(out, "td");

          //6. write weekday td
          ListIterator iter = pDays.getListIterator();
          IDateNavigatorDay pDay;
          while (iter.hasNext()) {
              pDay = (IDateNavigatorDay) iter.next();
              // pDay.getId() is passed as pId, so the day cell's id and its first click parameter
              // are the day's id. The collection index goes in as pDayId.
              renderDateNavigatorDayFragment(manager, pControl, pDay.getId(), pDays.getCurrentIndex(), pDay.getYear(), pDay.getDayNr(), pDay.getMonthNr(), pDay.getTooltip(),  pDay.getDesign(), pWeekNr, pFirstDayOfWeek, pDay);
          }

          //7. write tr end tag
          TagRenderer.writeEndTag(out, "tr");

    }
    /**
     * Renders one day cell. pId is the day's own id and is used both as the cell id and as the
     * first click parameter. The 508 and non-508 attributes differ, but the class, onclick and day
     * number are always written.
     */
    public void renderDateNavigatorDayFragment(IRenderManager manager, IControl pControl, String pId, int pDayId, int pYear, int pDayNr, int pMonthNr, String pTooltip, DateNavigatorDayDesign pDesign, int pWeekNr, int pFirstDayOfWeek, IDateNavigatorDay pDay) {
          ISystem pSystem = manager.getSystemObject();
          PrintWriter out = manager.getWriter();
          StringBuffer styleCollector = new StringBuffer();
          boolean encode = false; // variable used for the encoding of the write strings
          boolean writeParameter;

        //8. write dateNavigatrDayTD begin tag
        TagRenderer.writeBeginTag(out, "td");
        //8.1 write td atrributes
        styleCollector = new StringBuffer();
        //8.1.1 write authoring mode

        //For IE in display 508 mode always set zero tabindex
        if (pSystem.getIs508()) {
            String tabIndex = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

            //Mark control as a tab stop
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", tiValue, encode);

            //auhtoring-display-508 and display-508
            //When the date is configured as disabled.
            //the consecutive statement adds the ds attribute with corresponding value to it.
            if (pDesign == DateNavigatorDayDesign.DISABLED) {
                // ds carries translated design text, written only in 508 mode. NONE writes no ds.
                StringBuffer designTitle =  new StringBuffer();

            List paramList = new ArrayList();

                designTitle.append(TagRenderer.translate("#SAPUR_DISABLED", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "ds", designTitle, encode);
            } else if (pDesign == DateNavigatorDayDesign.TODAY) {
                StringBuffer designTitle =  new StringBuffer();

            List paramList = new ArrayList();

                designTitle.append(TagRenderer.translate("#SAPUR_TODAY", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "ds", designTitle, encode);
            } else if (pDesign == DateNavigatorDayDesign.NONE)  {
                // No design passed - nothing to be done
        } else { //means design is SELECTED1 to SELECTED5
            // In case that an aria description was added use this one
            if(pDay.getDesignDescription().equals("")){
                // Fill in generic aria label
                StringBuffer designTitle =  new StringBuffer();

            List paramList = new ArrayList();

                // Designs other than DISABLED, TODAY and NONE reach this branch. With an empty
                // design description, the generic translated "selected" text is used.
                designTitle.append(TagRenderer.translate("#SAPUR_SELECTED", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "ds", designTitle, encode);
            } else {
                // getDesignDescription() must not be null, since equals is called on it. A
                // non-empty value is written with encoding on, unlike the translated texts, which
                // use encode false.
                String designValue = pDay.getDesignDescription();
                TagRenderer.writeAttribute(out, "ds", designValue, true);
            }
        }

            //8.8 for the facade only write clickable
            // attribute if day is clickable
            if(pDay.getIsClickable()){
                String clickValue = String.valueOf(true);
                // cl is written only in 508 mode. The onclick below is written for every day,
                // clickable or not; outside this attribute, getIsClickable() only changes the
                // cursor.
                TagRenderer.writeAttribute(out, "cl", clickValue, encode);
            }


            //8.5 write tooltip text
            String tooltipValue = pTooltip;
            // In 508 mode the tooltip is written here as "tt", and again below as "title".
            if (!"".equals(tooltipValue)) {
                TagRenderer.writeAttribute(out, "tt", tooltipValue, true);
            }
            // 8.9 daynumber
            if (!pDay.getDayDescription().equals("")) {
                // A non-empty day description replaces the day number in the "day" attribute and
                // is encoded. The visible cell text is still pDayNr. getDayDescription() must not
                // be null.
                String dayValue = pDay.getDayDescription();
                TagRenderer.writeAttribute(out, "day", dayValue, true);
            } else {
                String dayValue = String.valueOf(pDayNr);
                TagRenderer.writeAttribute(out, "day", dayValue, encode);
            }
        } else {
            //For Non 508 Mode
            String tabIndex = String.valueOf(0);
            // Outside 508 mode the day cell still becomes a tab stop (tabindex 0, ti 0), but it
            // gets no ds, cl, tt or day attributes.
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

            //Mark control as a tab stop
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", tiValue, encode);

        }


        //8.5 write tooltip text
        String tooltipValue = pTooltip;
        // Written in both modes whenever the tooltip is non-empty.
        if (!"".equals(tooltipValue)) {
            TagRenderer.writeAttribute(out, "title", tooltipValue, true);
        }
        //8.6 write style cursor
        if(pDay.getIsClickable()){
        // write only when Datenavigator Day is clickable
            String cursorPointer = "pointer";
            // Same pointer-then-hand pair as for months and weeks, written only for clickable
            // days.
            styleCollector.append("cursor:").append(cursorPointer).append(";");
            String cursorHand = "hand";
            styleCollector.append("cursor:").append(cursorHand).append(";");
        }

        //8.3 write id
        String idValue = pId;
        if (!"".equals(idValue)) {
            TagRenderer.writeAttribute(out, "id", idValue, encode);
        }

        //8.2 write class
        //Here every day has a class, defined with the design of the date according to different state is the date.
        //In case the date is today the today class is added additionally.
        StringBuffer classNames = new StringBuffer();
        // The class attribute is always written. A NONE day that is not today gets an empty class.
        // A TODAY day whose getIsToday() is true gets "urCalTod" twice.
        if (pDesign == DateNavigatorDayDesign.DISABLED) {  // Disabled style
            classNames.append("urCalIna");
        } else if (pDesign == DateNavigatorDayDesign.TODAY) {
            classNames.append("urCalTod");
        } else if (pDesign == DateNavigatorDayDesign.SELECTED1) {
            classNames.append("urCalDayIt1Emp");
        } else if (pDesign == DateNavigatorDayDesign.SELECTED2) {
            classNames.append("urCalDayIt2Emp");
        } else if (pDesign == DateNavigatorDayDesign.SELECTED3) {
            classNames.append("urCalDayIt3Emp");
        } else if (pDesign == DateNavigatorDayDesign.SELECTED4) {
            classNames.append("urCalDayIt4Emp");
        } else if (pDesign == DateNavigatorDayDesign.SELECTED5) {
            classNames.append("urCalDaySelNot");
        }
        // Mark todays style additionally
        if (pDay.getIsToday()) {
            classNames.append(" urCalTod");
        }
        TagRenderer.writeAttribute(out, "class", classNames, encode);

        //8.6 write onclick
          writeParameter = true;
          // Same custom-handler scheme as the other events. The parameters are the day id, the
          // year-month-day string and the event.
          if (pControl instanceof IDateNavigator  && ((IDateNavigator) pControl)
              .getDATENAVIGATORDAYCLICK().trim().length() != 0) {

            out.write(new StringBuffer().append(" onclick=").append("\"").append(
                ((IDateNavigator) pControl).getDATENAVIGATORDAYCLICK().trim()).toString());
            writeParameter = !((IDateNavigator) pControl).getDATENAVIGATORDAYCLICK().trim().endsWith(";");
            if (writeParameter) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORDAYCLICK);
          }
          if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            // Year, month and day joined by '-' without padding: month 3 and day 7 end in "-3-7".
            // Year and month are the day's own values. pId here is the day's id, not the
            // navigator's.
            TagRenderer.writeEventParameter(out, new StringBuffer().append(pYear).append("-").append(pMonthNr).append("-").append(pDayNr).toString(), "", false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
          }

        //8.7 write style
        if (styleCollector.length() != 0)
    {
        TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    }
        // The cell text is always the plain day number, even when a day description is set.
        TagRenderer.writeTagRightChar(out);

        //9. write dayNumber

        out.write(String.valueOf(pDayNr));

        //8. write dateNavigatrDayTD end tag
        TagRenderer.writeEndTag(out, "td");

    }
}
