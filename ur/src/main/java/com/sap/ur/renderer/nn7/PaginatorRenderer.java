/*
 * Writes the HTML markup for a paginator control: an outer span holding a first row of backward
 * buttons, an optional page indicator with a numeric input, and a second row of forward buttons
 * with an optional item-jumper icon. render reads every property from the IPaginator, optionally
 * brackets the output in marker comments, and passes the values to renderPaginatorFragment. That
 * method calls renderPaginatorButtonFragment once for each button whose has-flag is set. All
 * output is written in document order to the writer from the render manager, so tags have to be
 * opened and closed in sequence. Each event attribute uses a handler string supplied by the
 * control when it has one, and otherwise a standard client event.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPaginator;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.PaginatorNavigationMode;
import com.sap.ur.enumerations.PaginatorNavigationText;
import com.sap.ur.enumerations.PaginatorNavigationType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The renderer of Paginator
 *
 */
public class PaginatorRenderer extends AbstractRenderer {

/**
* Renders the paginator control, optionally wrapped in control marking comments
* @param element      -           The element for rendering
* @param manager      -           The actual render manager
*/
    public void render(IControl element, IRenderManager manager) {
        // The cast assumes element implements IPaginator; any other control throws
        // ClassCastException here. renderPaginatorFragment does not take this writer as an
        // argument and fetches its own from the same manager.
        IPaginator pControl = (IPaginator) element;
        java.io.PrintWriter out = manager.getWriter();

        // Only the simple class name is kept for the marker. For example "a.b.PaginatorImpl"
        // becomes "PaginatorImpl". A name with no dot gives lastIndexOf -1, so substring(0) keeps
        // the whole name.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        // The flag is read once, so the opening and closing markers are either both written or
        // both skipped and stay balanced around the fragment.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }
        // Every property is passed as its own argument, so the fragment can also be rendered from
        // values that do not come from these getters. pControl is still passed because the
        // fragment reads the custom event handler strings from it.
        renderPaginatorFragment(
            manager,
            pControl,
            pControl.getId(),
            pControl.getName(),
            pControl.getNavigationMode(),
            pControl.getNavigationType(),
            pControl.getNavigationText(),
            pControl.getVisibleIndex(),
            pControl.getMaximumIndex(),
            pControl.getInputFieldWidth(),
            pControl.getInputFieldMaxLength(),
            pControl.getPageIndicatorText(),
            pControl.getConnectedControlId(),
            pControl.getReadonly(),
            pControl.getHasPageIndicator(),
            pControl.getHasBeginButton(),
            pControl.getBeginButtonEnabled(),
            pControl.getHasEndButton(),
            pControl.getEndButtonEnabled(),
            pControl.getHasNextPageButton(),
            pControl.getNextPageButtonEnabled(),
            pControl.getHasPreviousPageButton(),
            pControl.getPreviousPageButtonEnabled(),
            pControl.getHasNextItemButton(),
            pControl.getNextItemButtonEnabled(),
            pControl.getHasPreviousItemButton(),
            pControl.getPreviousItemButtonEnabled(),
            pControl.getHasItemJumper(),
            pControl.getOptionMenuId(),
            pControl.getVisibility());
        // This has to follow the fragment call so that the whole paginator markup sits between the
        // two marker comments.
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

/**
* Renders the paginator markup: the button rows, the page indicator and the item jumper.
* @param manager              -                       The current render manager  
* @param pControl             -                       The element the fragment is rendered for
* @param pId                  -                       The id
* @param pName                -                       The name
* @param pNavigationMode      -                       Enumeration
* @param pNavigationType      -                       Enumeration
* @param pNavigationText      -                       Enumeration
* @param pVisibleIndex        -                       The visible index
* @param pMaximumIndex        -                       The maximum index                                       
* @param pInputFieldWidth     -                       The input field width                                       
* @param pInputFieldMaxLength  -                      The input field max length                                      
* @param pPageIndicatorText   -                       The page indicator text (optional)               
* @param pConnectedControlId  -                       The connected control id
* @param pReadonly            -                       The readonly
* @param pHasPageIndicator    -                       The page indicator flag
* @param pHasBeginButton      -                       The begin button flag
* @param pBeginButtonEnabled  -                       The begin button enabled flag
* @param pHasEndButton        -                       The end button flag
* @param pEndButtonEnabled    -                       The end button enabled flag
* @param pHasNextPageButton   -                       The next page button flag
* @param pNextPageButtonEnabled -                     The next page button enabled flag                                      
* @param pHasPreviousPageButton -                     The previous page button flag                                     
* @param pPreviousPageButtonEnabled  -                The previous page button enabled flag                                       
* @param pHasNextItemButton   -                       The next item button flag 
* @param pNextItemButtonEnabled -                     The next item button enabled flag                                      
* @param pHasPreviousItemButton -                     The previous item button flag                                      
* @param pPreviousItemButtonEnabled  -                The previous item button enabled flag                                       
* @param pHasItemJumper       -                       The item jumper flag    
* @param pOptionMenuId        -                       The option menu id  
* @param pVisibility          -                       The visibility of the element                                
*/
    public void renderPaginatorFragment(IRenderManager manager, IControl pControl, String pId, String pName,
                                        PaginatorNavigationMode pNavigationMode, PaginatorNavigationType pNavigationType,
                                        PaginatorNavigationText pNavigationText, int pVisibleIndex, int pMaximumIndex,
                                        String pInputFieldWidth, int pInputFieldMaxLength, String pPageIndicatorText,
                                        String pConnectedControlId, boolean pReadonly, boolean pHasPageIndicator,
                                        boolean pHasBeginButton, boolean pBeginButtonEnabled, boolean pHasEndButton,
                                        boolean pEndButtonEnabled, boolean pHasNextPageButton, boolean pNextPageButtonEnabled,
                                        boolean pHasPreviousPageButton, boolean pPreviousPageButtonEnabled,
                                        boolean pHasNextItemButton, boolean pNextItemButtonEnabled,
                                        boolean pHasPreviousItemButton, boolean pPreviousItemButtonEnabled,
                                        boolean pHasItemJumper, String pOptionMenuId, Visibility pVisibility) {
        // Writes the outer span, then the first button row, then the optional indicator block,
        // then the second button row and the item jumper, and closes the outer span last. pSystem
        // supplies the spacer image source and the getIs508 flag used below.
        ISystem pSystem = manager.getSystemObject();
        java.io.PrintWriter out = manager.getWriter();

        // Each element that needs inline style gets a fresh buffer before its rules are appended,
        // so no rule carries over from one element to the next.
        StringBuffer styleCollector = new StringBuffer();
        // This false value is passed as the encode argument to every writeAttribute call in this
        // method.
        boolean encode = false;



        // The outer span's attributes are written in this order: class, id, ct, ur_direction, the
        // optional mnu, the onkeydown handler and finally the collected style. The tag is then
        // closed with writeTagRightChar.
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urPagerWhl", encode);

        styleCollector = new StringBuffer();
        String whiteSpace = "nowrap";
        styleCollector
            .append("white-space:")
            .append(whiteSpace)
            .append(";");

        // Only Visibility.BLANK adds visibility:hidden. This sets visibility and not display, so
        // the hidden paginator still takes up its space. Other values add no rule here.
        if (pVisibility == Visibility.BLANK) {
            String visibility = "hidden";
            styleCollector
                .append("visibility:")
                .append(visibility)
                .append(";");
        }

        String id = pId;
        // An empty pId writes no id attribute. Any other value, including one made only of spaces,
        // is written as given.
        if (!("".equals(id))) {
            TagRenderer.writeAttribute(out, "id", id,  encode);
        }

        // ct is the fixed string "Paginator" and does not depend on the runtime class name used
        // for the marker comments in render.
        String ct = "Paginator";
        TagRenderer.writeAttribute(out, "ct", ct,  encode);

        
        // Any mode other than HORIZONTAL, including null, is written as vertical.
        if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL) {
            String direction = "horizontal";
            TagRenderer.writeAttribute(out, "ur_direction", direction,  encode);
        } else {
            String direction = "vertical";
            TagRenderer.writeAttribute(out, "ur_direction", direction,  encode);
        }
        
        
        String optionMenuId = pOptionMenuId;
        // mnu is written only for a non-empty option menu id. The same id is also passed as a
        // parameter to the item-jumper handlers further down.
        if (!("".equals(optionMenuId))) {
            TagRenderer.writeAttribute(out, "mnu", optionMenuId,  encode);
        }

        boolean writeParameter = true;
        // This is the handler rule used for every event attribute in this class. If pControl is an
        // IPaginator with a non-blank handler string, the trimmed string is written raw into the
        // attribute. Otherwise writeEventBegin starts the attribute for the standard client event.
        // The getter must not return null, or trim throws NullPointerException.
        if (pControl instanceof IPaginator && ((IPaginator) pControl).getPAGINATORKEYDOWN().trim().length() != 0) {
            out.write(" onkeydown=\"" + ((IPaginator) pControl).getPAGINATORKEYDOWN().trim());
            // A handler that ends in ";" counts as a complete statement: only the closing quote is
            // added and the parameter list is skipped, so "doIt();" gives onkeydown="doIt();". A
            // handler such as "myKey" gets "(" appended, and the parameters below follow it.
            writeParameter = !(((IPaginator) pControl).getPAGINATORKEYDOWN().trim().endsWith(";"));
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PAGINATORKEYDOWN);
        }
        // writeParameter stays true for the standard event, so the paginator id, the connected
        // control id and the literal "event" are added, and writeEventEnd finishes the attribute.
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // The buffer always holds at least the white-space rule at this point, so the style
        // attribute is always written here. It comes after the event attribute and before the tag
        // is closed.
        if (styleCollector.length() != 0) {
          TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
        }
        // The start tag has to be closed after all attributes, because everything written after it
        // becomes element content.
        TagRenderer.writeTagRightChar(out);


            TagRenderer.writeBeginTag(out, "span");
            // The first row holds the backward buttons. Each button's enabled flag sets its class,
            // tabindex and dsbl attribute.
            TagRenderer.writeAttribute(out, "class", "urPagerBtnRow",  encode);
            
                String firstEmptyNowrap = "";
                // nowrap carries an empty string as its value on both button rows.
                TagRenderer.writeAttribute(out, "nowrap", firstEmptyNowrap,  encode);
            TagRenderer.writeTagRightChar(out);

                // Button indexes 0 to 5 run from Top through End across both rows and become the
                // -btn-N suffix of each button id, which keeps the ids within one paginator
                // distinct.
                if (pHasBeginButton) {
                    renderPaginatorButtonFragment(
                        manager,
                        pControl,
                        pId,
                        pNavigationMode,
                        pNavigationType,
                        pConnectedControlId,
                        pBeginButtonEnabled,
                        pReadonly,
                        "Top",
                        0);
                }

                // The type strings passed here must match the literals compared in
                // renderPaginatorButtonFragment exactly. Otherwise the button gets no event
                // attributes and an empty title.
                if (pHasPreviousPageButton) {
                    renderPaginatorButtonFragment(
                        manager,
                        pControl,
                        pId,
                        pNavigationMode,
                        pNavigationType,
                        pConnectedControlId,
                        pPreviousPageButtonEnabled,
                        pReadonly,
                        "PrevPage",
                        1);
                }

                // PrevItem is the last button in the first row and so sits just before the
                // indicator block. Its title key depends on pNavigationType.
                if (pHasPreviousItemButton) {
                    renderPaginatorButtonFragment(
                        manager,
                        pControl,
                        pId,
                        pNavigationMode,
                        pNavigationType,
                        pConnectedControlId,
                        pPreviousItemButtonEnabled,
                        pReadonly,
                        "PrevItem",
                        2);
                }

            // This closes the first row even when none of its three buttons was written, which
            // leaves an empty row span.
            TagRenderer.writeEndTag(out, "span");


            // Everything from here to the space written after the indicator wrapper appears only
            // with a page indicator. Without it, the input field and the maximum index text are
            // left out too.
            if (pHasPageIndicator) {
            
            // This wrapper holds the whole indicator block. Its style is always
            // white-space:nowrap, so the label, the input and the maximum stay on one line.
            TagRenderer.writeBeginTag(out, "span");
            
                styleCollector = new StringBuffer();
                String pageWhiteSpace = "nowrap";
                styleCollector
                    .append("white-space:")
                    .append(pageWhiteSpace) 
                    .append(";");

                if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
                }
                TagRenderer.writeTagRightChar(out);
            
             
                // The label part is a span with a leading space, followed by a focusable text span
                // with tabindex 0 that holds the label.
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urPagerItmTxt",  encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
            
                 TagRenderer.writeBeginTag(out, "span");
                 TagRenderer.writeAttribute(out, "class", "urPagerTxt",  encode);
                 TagRenderer.writeAttribute(out, "tabindex", "0",  encode);
                 String indicatorEmptyNowrap = "";
                 TagRenderer.writeAttribute(out, "nowrap", indicatorEmptyNowrap,  encode);
                 TagRenderer.writeTagRightChar(out);
        
                    // A non-empty pPageIndicatorText replaces the translated label and is written
                    // with out.write as given. It must not be null, because equals is called on
                    // it. With an empty text, pNavigationText picks one key, and a value that is
                    // none of PAGE, ROW or ITEM writes no label.
                    if (!pPageIndicatorText.equals("")) {
                       out.write(String.valueOf(pPageIndicatorText));
                    } else {
                        if (pNavigationText == PaginatorNavigationText.PAGE) {
                            List paramList = new ArrayList();
                            // Each key is translated for the render context's locale and written
                            // straight to out. An empty list is passed as the parameters.
                            TagRenderer.translate(out, "#SAPUR_PAG_PAGE", paramList, manager.getRenderContext().getLocale());
                        }
                        if(pNavigationText == PaginatorNavigationText.ROW){
                      
                            List paramList = new ArrayList();
                            TagRenderer.translate(out, "#SAPUR_PAG_ROW", paramList, manager.getRenderContext().getLocale());
                        }
                        if(pNavigationText == PaginatorNavigationText.ITEM){
                            List paramList = new ArrayList();
                            TagRenderer.translate(out, "#SAPUR_PAG_ITEM", paramList, manager.getRenderContext().getLocale());
                        }
                    }

                 TagRenderer.writeEndTag(out, "span");
             TagRenderer.writeEndTag(out, "span");


                 // The input part has an outer span with class urPagerItmInput, an inner span
                 // styled with font-size:1em and vertical-align:text-top, and the input itself.
                 TagRenderer.writeBeginTag(out, "span");
                 TagRenderer.writeAttribute(out, "class", "urPagerItmInput",  encode);
                 TagRenderer.writeTagRightChar(out);
                 TagRenderer.writeBeginTag(out, "span");
                    styleCollector = new StringBuffer();
                    String fontSize = "1em";
                    styleCollector
                    .append("font-size:")
                    .append(fontSize)
                    .append(";");
                     String verticalAlign = "text-top";
                    styleCollector
                    .append("vertical-align:")
                    .append(verticalAlign)
                    .append(";");

                    if (styleCollector.length() != 0) {
                        TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
                    }
                 TagRenderer.writeTagRightChar(out);
                 TagRenderer.writeBeginTag(out, "input");
                 String maxLength = "3";
                 // maxlength is the constant "3", so the field accepts at most three characters.
                 // For example 999 can be typed but 1000 cannot.
                 TagRenderer.writeAttribute(out, "maxlength", maxLength,  encode);

                    // The buffer is reset here and only the width rule is added. It is written on
                    // the input near the end, after the event attributes.
                    styleCollector = new StringBuffer();
                    StringBuffer inputClass = new StringBuffer();
                    inputClass.append("urPagerInput");
                    // With pReadonly the input gets the extra urPagerInputDsbl class and, below, a
                    // readonly attribute with an empty value. It is still rendered with its value
                    // and its handlers.
                    if (pReadonly) {
                        inputClass
                        .append(" ")
                        .append("urPagerInputDsbl");
                    }
                    TagRenderer.writeAttribute(out, "class", inputClass,  encode);
                    String inputWidth = "4ex";
                    styleCollector
                    .append("width:")
                    .append(inputWidth)
                    .append(";");
                    if (pReadonly) {
                        String readonlyValue = "";
                        TagRenderer.writeAttribute(out, "readonly", readonlyValue,  encode);
                    }



                    // The input id is pId plus "-inp", so "pg1" gives "pg1-inp". When pId is empty
                    // the result is exactly "-inp", and no id attribute is written.
                    String inputId = new StringBuffer().append(pId).append("-inp").toString();
                    if (!("-inp".equals(inputId))) {
                        TagRenderer.writeAttribute(out, "id", inputId,  encode);
                    }
                    StringBuffer inputName = new StringBuffer();
                    // The name attribute falls back to pId when pName is empty. pName must be
                    // non-null, because equals is called on it.
                    if (!pName.equals("")) {
                        inputName.append(pName);
                    } else {
                        inputName.append(pId);
                    }
                    TagRenderer.writeAttribute(out, "name", inputName,  encode);


                    // The current index becomes the input's value in decimal, so 3 gives "3".
                    String visibleIndexText = String.valueOf(pVisibleIndex);
                    TagRenderer.writeAttribute(out, "value", visibleIndexText,  encode);
                    // onchange follows the same custom-or-standard handler rule as the outer
                    // onkeydown, but its only parameter is the paginator id.
                    boolean writeOnChange = true;
                    if (pControl instanceof IPaginator && ((IPaginator) pControl).getPAGINPUTFIELDCHANGE().trim().length() != 0) {
                    out.write(" onchange=\"" + ((IPaginator) pControl).getPAGINPUTFIELDCHANGE().trim());
                    writeOnChange = !(((IPaginator) pControl).getPAGINPUTFIELDCHANGE().trim().endsWith(";"));
                    if (writeOnChange) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                    } else {
                        TagRenderer.writeEventBegin(out, "onchange", ClientEvent.PAGINPUTFIELDCHANGE);
                    }
                    if (writeOnChange) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventEnd(out);
                    }
                    // The input has its own onkeydown, separate from the outer span's. It uses the
                    // input-field keydown handler string or client event, again with the id as its
                    // only parameter.
                    boolean writeOnKeyDown = true;
                    if (pControl instanceof IPaginator && ((IPaginator) pControl).getPAGINPUTFIELDKEYDOWN().trim().length() != 0) {
                    out.write(" onkeydown=\"" + ((IPaginator) pControl).getPAGINPUTFIELDKEYDOWN().trim());
                    writeOnKeyDown = !(((IPaginator) pControl).getPAGINPUTFIELDKEYDOWN().trim().endsWith(";"));
                    if (writeOnKeyDown) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                    } else {
                        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PAGINPUTFIELDKEYDOWN);
                    }
                    if (writeOnKeyDown) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventEnd(out);
                    }



                // The buffer holds only width:4ex here, so the style is always written. It goes
                // after the event attributes and before the input start tag is closed.
                if (styleCollector.length() != 0) {
                  TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
                 }
                 TagRenderer.writeTagRightChar(out);
                 // After the start tag is closed, an explicit end tag is written for the input.
                 TagRenderer.writeEndTag(out, "input");
             TagRenderer.writeEndTag(out, "span");
         TagRenderer.writeEndTag(out, "span");

             // The index part is a focusable span holding a translated label and a space, with the
             // maximum index in a span of its own. For example, visible index 3 and maximum 12
             // render an input showing 3, then the label, then 12.
             TagRenderer.writeBeginTag(out, "span");
             TagRenderer.writeAttribute(out, "class", "urPagerItmTxt",  encode);
             String indexEmptyTabindex = "0";
             TagRenderer.writeAttribute(out, "tabindex", indexEmptyTabindex,  encode);
             TagRenderer.writeTagRightChar(out);

                 TagRenderer.writeBeginTag(out, "span");
                 TagRenderer.writeAttribute(out, "class", "urPagerTxt",  encode);
                 TagRenderer.writeTagRightChar(out);
                 List paramList = new ArrayList();
                 TagRenderer.translate(out, "#SAPUR_PAG_INDEX", paramList, manager.getRenderContext().getLocale());

                 TagRenderer.writeSpace(out);
             TagRenderer.writeEndTag(out, "span");

                 TagRenderer.writeBeginTag(out, "span");
                 TagRenderer.writeAttribute(out, "class", "urPagerTxt",  encode);
                 TagRenderer.writeTagRightChar(out);
                 // pMaximumIndex is written as plain decimal text. It is not compared with
                 // pVisibleIndex.
                 out.write(String.valueOf(pMaximumIndex));
             TagRenderer.writeEndTag(out, "span");

         TagRenderer.writeEndTag(out, "span");

         // This closes the indicator wrapper. The space written after it separates the indicator
         // from the second button row.
         TagRenderer.writeEndTag(out, "span");
         TagRenderer.writeSpace(out);
         }

         // The second row holds the forward buttons and the item jumper and is built the same way
         // as the first row.
         TagRenderer.writeBeginTag(out, "span");
         TagRenderer.writeAttribute(out, "class", "urPagerBtnRow",  encode);
         
            String secondEmptyNowrap = "";
            TagRenderer.writeAttribute(out, "nowrap", secondEmptyNowrap,  encode);
         TagRenderer.writeTagRightChar(out);
         
                // The forward buttons use indexes 3 to 5, continuing the count from the first row
                // so that every button id stays distinct.
                if (pHasNextItemButton) {
                    renderPaginatorButtonFragment(
                        manager,
                        pControl,
                        pId,
                        pNavigationMode,
                        pNavigationType,
                        pConnectedControlId,
                        pNextItemButtonEnabled,
                        pReadonly,
                        "NxtItem",
                        3);
                }

                if (pHasNextPageButton) {
                    renderPaginatorButtonFragment(
                        manager,
                        pControl,
                        pId,
                        pNavigationMode,
                        pNavigationType,
                        pConnectedControlId,
                        pNextPageButtonEnabled,
                        pReadonly,
                        "NxtPage",
                        4);
                }

                if (pHasEndButton) {
                    renderPaginatorButtonFragment(
                        manager,
                        pControl,
                        pId,
                        pNavigationMode,
                        pNavigationType,
                        pConnectedControlId,
                        pEndButtonEnabled,
                        pReadonly,
                        "End",
                        5);
                }


                // The item jumper is an img placed after the End button inside the second row,
                // written only when pHasItemJumper is set. It uses button icon classes but is
                // built here rather than by renderPaginatorButtonFragment.
                if (pHasItemJumper) {

                    TagRenderer.writeBeginTag(out, "img");
                     TagRenderer.writeAttribute(out, "class", "urBtnIco urPagMenuIco",  encode);
                     TagRenderer.writeAttribute(out, "tabindex", "0",  encode);
                     // src is the spacer image from the system object. The alt text is the
                     // item-jumper key translated for the render locale.
                     String spaceGif = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", spaceGif,  encode);
                    if (pSystem.getIs508()) {
                        StringBuffer altText = new StringBuffer();
                        List paramList = new ArrayList();
                        altText.append(TagRenderer.translate("#SAPUR_PAG_ITEMJUMPER", paramList, manager.getRenderContext().getLocale()));
                   
                        TagRenderer.writeAttribute(out, "alt", altText,  encode);
                    } else {
                        StringBuffer altText = new StringBuffer();
                        List paramList = new ArrayList();
                        altText.append(TagRenderer.translate( "#SAPUR_PAG_ITEMJUMPER", paramList, manager.getRenderContext().getLocale()));
                   
                        TagRenderer.writeAttribute(out, "alt", altText,  encode);
                    }
                      // The jumper id is pId plus "-menu", so "pg1" gives "pg1-menu". No id is
                      // written when pId is empty.
                      String menuId = new StringBuffer().append(pId).append("-menu").toString();
                      if (!("-menu".equals(menuId))) {
                          TagRenderer.writeAttribute(out, "id", menuId,  encode);
                      }
                    String spaceGifSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", spaceGifSrc,  encode);

                    // onclick and onkeydown both use the same item-jumper handler string or
                    // ITEMJUMPER client event. Both pass the same four parameters: the paginator
                    // id, the option menu id, the connected control id and "event".
                    boolean writeOnClick = true;
                      if (pControl instanceof IPaginator && ((IPaginator) pControl).getITEMJUMPER().trim().length() != 0) {
                      out.write(" onclick=\"" + ((IPaginator) pControl).getITEMJUMPER().trim());
                      writeOnClick = !(((IPaginator) pControl).getITEMJUMPER().trim().endsWith(";"));
                      if (writeOnClick) {
                          out.write("(");
                      } else {
                          out.write("\"");
                      }
                      } else {
                          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ITEMJUMPER);
                      }
                      if (writeOnClick) {
                          TagRenderer.writeEventParameter(out, pId, "", true);
                   
                          TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
                   
                          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                   
                          TagRenderer.writeEventParameter(out, "event", false);
                   
                          TagRenderer.writeEventEnd(out);
                      }
                    boolean writeOnKeyDown = true;
                        if (pControl instanceof IPaginator && ((IPaginator) pControl).getITEMJUMPER().trim().length() != 0) {
                        out.write(" onkeydown=\"" + ((IPaginator) pControl).getITEMJUMPER().trim());
                        writeOnKeyDown = !(((IPaginator) pControl).getITEMJUMPER().trim().endsWith(";"));
                        if (writeOnKeyDown) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                        } else {
                            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ITEMJUMPER);
                        }
                        if (writeOnKeyDown) {
                            TagRenderer.writeEventParameter(out, pId, "", true);
                     
                            TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
                     
                            TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                     
                            TagRenderer.writeEventParameter(out, "event", false);
                     
                            TagRenderer.writeEventEnd(out);
                        }

                     // The start tag is closed only after both event attributes, and then an
                     // explicit img end tag follows.
                     TagRenderer.writeTagRightChar(out);
                     TagRenderer.writeEndTag(out, "img");
                }

        // This closes the second button row, then the outer paginator span opened at the start, in
        // the order the elements are nested.
        TagRenderer.writeEndTag(out, "span");


        TagRenderer.writeEndTag(out, "span");
    }

/**
* Renders a single navigation button of the paginator as an image with its events and title.
* @param manager              -                       The current render manager  
* @param pControl             -                       The element the fragment is rendered for
* @param pId                  -                       The id
* @param pNavigationMode      -                       Enumeration
* @param pNavigationType      -                       Enumeration
* @param pConnectedControlId  -                       The connected control id
* @param pEnabled             -                       The enabled flag
* @param pReadonly            -                       The readonly flag
* @param pButtonType          -                       The button type (Top, Prev,...)
* @param pButtonIndex         -                       The button index (0-5)
*/
    public void renderPaginatorButtonFragment(IRenderManager manager, IControl pControl, String pId,
                                              PaginatorNavigationMode pNavigationMode, PaginatorNavigationType pNavigationType,
                                              String pConnectedControlId, boolean pEnabled, boolean pReadonly,
                                              String pButtonType, int pButtonIndex) {
      // Writes one complete img element and closes it, so a call can go anywhere inside an open
      // parent tag. Its class, tabindex, id, event attributes and title depend on the button type,
      // the enabled flag and the navigation settings. pButtonType is expected to be one of Top,
      // PrevPage, PrevItem, NxtItem, NxtPage or End.
      ISystem pSystem = manager.getSystemObject();                                             
      java.io.PrintWriter out = manager.getWriter();

      StringBuffer styleCollector = new StringBuffer();
      boolean encode = false;



          // Every button uses the spacer image as its src, so the class built below is what tells
          // the buttons apart.
          TagRenderer.writeBeginTag(out, "img");
          String border = "0";
          TagRenderer.writeAttribute(out, "border", border,  encode);
           String spaceGif = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out, "src", spaceGif,  encode);

             // The class is built in pieces: a base of "urBtnIco urPag" or "urBtnIcoDsbl urPag",
             // then HBtn or VBtn from the mode, then the button type, then Dsbl when disabled. An
             // enabled horizontal PrevPage gives "urBtnIco urPagHBtnPrevPage". A disabled vertical
             // End gives "urBtnIcoDsbl urPagVBtnEndDsbl".
             StringBuffer buttonClass = new StringBuffer();
              if (pEnabled) {
                  buttonClass.append("urBtnIco urPag");
              } else {
                  buttonClass.append("urBtnIcoDsbl urPag");
              }
              // Any mode other than HORIZONTAL, including null, picks the vertical class.
              if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL) {
                 buttonClass.append("HBtn");
              } else {
                  buttonClass.append("VBtn");
              }
              buttonClass.append(pButtonType);

              if (!pEnabled) {
                  buttonClass.append("Dsbl");
              }

             TagRenderer.writeAttribute(out, "class", buttonClass,  encode);

            // dsbl="false" is written only for enabled buttons. Disabled buttons carry no dsbl
            // attribute at all.
            if (pEnabled) {
                String dsblValue = String.valueOf(false);
                TagRenderer.writeAttribute(out, "dsbl", dsblValue,  encode);
            }

            // The button id is pId, then "-btn-", then the index, so "pg1" with index 2 gives
            // "pg1-btn-2". Comparing the result with the bare suffix detects an empty pId, and in
            // that case no id is written.
            String buttonId = new StringBuffer().append(pId).append("-btn-").append(pButtonIndex).toString();
            if (!(new StringBuffer("-btn-").append(pButtonIndex).toString().equals(buttonId))) {
                TagRenderer.writeAttribute(out, "id", buttonId,  encode);
             }

            // A disabled button gets tabindex and ti of -1, which takes it out of the tab order,
            // unless getIs508 returns true. In that case it stays at 0 like an enabled button.
            if ((!pEnabled) && (!pSystem.getIs508())) {
                String tabIndex = String.valueOf(-1);
                 TagRenderer.writeAttribute(out, "tabindex", tabIndex,  encode);
                String ti = String.valueOf(-1);
                 TagRenderer.writeAttribute(out, "ti", ti,  encode);
            } else {
                String tabIndex = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabIndex,  encode);
                String ti = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", ti,  encode);
            }


          // The six type checks are separate ifs, but pButtonType can match only one literal, so
          // at most one block runs. For Top, onclick and then oc are written from the page-top
          // handler string or the NAVIGATEPAGETOP event, each with the id, the connected control
          // id and "event" as parameters.
          if (pButtonType.equals("Top")) {
          boolean writeOnClick = true;
             if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGETOP().trim().length() != 0) {
             out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEPAGETOP().trim());
             writeOnClick = !(((IPaginator) pControl).getNAVIGATEPAGETOP().trim().endsWith(";"));
             if (writeOnClick) {
                 out.write("(");
             } else {
                 out.write("\"");
             }
          } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGETOP);
          }
          if (writeOnClick) {
                TagRenderer.writeEventParameter(out, pId, "", true);

                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

                TagRenderer.writeEventParameter(out, "event", false);

                TagRenderer.writeEventEnd(out);
          }
        // oc repeats the onclick logic exactly. A custom string ending in ";" fills both
        // attributes as given, and any change to one attribute's handling has to be made to the
        // other too.
        boolean writeOc = true;
           if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGETOP().trim().length() != 0) {
           out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEPAGETOP().trim());
           writeOc = !(((IPaginator) pControl).getNAVIGATEPAGETOP().trim().endsWith(";"));
           if (writeOc) {
               out.write("(");
           } else {
               out.write("\"");
           }
           } else {
              TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGETOP);
           }
           if (writeOc) {
              TagRenderer.writeEventParameter(out, pId, "", true);

              TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

              TagRenderer.writeEventParameter(out, "event", false);

              TagRenderer.writeEventEnd(out);
            }
             }

             // PrevPage writes the same onclick and oc pair, driven by the previous-page handler
             // string or the NAVIGATEPAGEPREVIOUS event.
             if (pButtonType.equals("PrevPage")) {
             
             boolean writeOnClick = true;
                  if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().length() != 0) {
                  out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim());
                  writeOnClick = !(((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().endsWith(";"));
                  if (writeOnClick) {
                      out.write("(");
                  } else {
                      out.write("\"");
                  }
                  } else {
                      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGEPREVIOUS);
                  }
                  if (writeOnClick) {
                          TagRenderer.writeEventParameter(out, pId, "", true);
                   
                          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                   
                          TagRenderer.writeEventParameter(out, "event", false);
                   
                          TagRenderer.writeEventEnd(out);
                  }
             boolean writeOc = true;
                if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().length() != 0) {
                out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim());
                writeOc = !(((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().endsWith(";"));
                if (writeOc) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
                } else {
                   TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGEPREVIOUS);
                }
                if (writeOc) {
                   TagRenderer.writeEventParameter(out, pId, "", true);
                   TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

                   TagRenderer.writeEventParameter(out, "event", false);

                   TagRenderer.writeEventEnd(out);
                 }
             }
             // PrevItem writes the same pair, driven by the previous-item handler string or the
             // NAVIGATEITEMPREVIOUS event.
             if (pButtonType.equals("PrevItem")) {
          boolean writeOnClick = true;
               if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().length() != 0) {
               out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim());
               writeOnClick = !(((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().endsWith(";"));
               if (writeOnClick) {
                   out.write("(");
               } else {
                   out.write("\"");
               }
               } else {
                   TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEITEMPREVIOUS);
               }
               if (writeOnClick) {
                   TagRenderer.writeEventParameter(out, pId, "", true);
                   TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                   TagRenderer.writeEventParameter(out, "event", false);
                   TagRenderer.writeEventEnd(out);
               }
          boolean writeOc = true;
             if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().length() != 0) {
             out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim());
             writeOc = !(((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().endsWith(";"));
             if (writeOc) {
                 out.write("(");
             } else {
                 out.write("\"");
             }
             } else {
                TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEITEMPREVIOUS);
             }
             if (writeOc) {
                TagRenderer.writeEventParameter(out, pId, "", true);

                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

                TagRenderer.writeEventParameter(out, "event", false);

                TagRenderer.writeEventEnd(out);
             }
              }
              // NxtItem writes the same pair, driven by the next-item handler string or the
              // NAVIGATEITEMNEXT event.
              if (pButtonType.equals("NxtItem")) {
           boolean writeOnClick = true;
                if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim());
                writeOnClick = !(((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().endsWith(";"));
                if (writeOnClick) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
                } else {
                   TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEITEMNEXT);
                }
                if (writeOnClick) {
                   TagRenderer.writeEventParameter(out, pId, "", true);

                   TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

                   TagRenderer.writeEventParameter(out, "event", false);

                   TagRenderer.writeEventEnd(out);
                }
           boolean writeOc = true;
              if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().length() != 0) {
              out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim());
              writeOc = !(((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().endsWith(";"));
              if (writeOc) {
                  out.write("(");
              } else {
                  out.write("\"");
              }
              } else {
                 TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEITEMNEXT);
              }
              if (writeOc) {
                 TagRenderer.writeEventParameter(out, pId, "", true);

                 TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

                 TagRenderer.writeEventParameter(out, "event", false);

                 TagRenderer.writeEventEnd(out);
               }
            }
              // NxtPage writes the same pair, driven by the next-page handler string or the
              // NAVIGATEPAGENEXT event.
              if (pButtonType.equals("NxtPage")) {
           boolean writeOnClick = true;
                if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim());
                writeOnClick = !(((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().endsWith(";"));
                if (writeOnClick) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
                } else {
                   TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGENEXT);
                }
                if (writeOnClick) {
                   TagRenderer.writeEventParameter(out, pId, "", true);

                   TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

                   TagRenderer.writeEventParameter(out, "event", false);

                   TagRenderer.writeEventEnd(out);
                }
           boolean writeOc = true;
              if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().length() != 0) {
              out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim());
              writeOc = !(((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().endsWith(";"));
              if (writeOc) {
                  out.write("(");
              } else {
                  out.write("\"");
              }
              } else {
                 TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGENEXT);
              }
              if (writeOc) {
                 TagRenderer.writeEventParameter(out, pId, "", true);

                 TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

                 TagRenderer.writeEventParameter(out, "event", false);

                 TagRenderer.writeEventEnd(out);
              }
           }
             // End writes the same pair, driven by the page-end handler string or the
             // NAVIGATEPAGEEND event.
             if (pButtonType.equals("End")) {
           boolean writeOnClick = true;
                if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGEEND().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEPAGEEND().trim());
                writeOnClick = !(((IPaginator) pControl).getNAVIGATEPAGEEND().trim().endsWith(";"));
                if (writeOnClick) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
                } else {
                   TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGEEND);
                }
                if (writeOnClick) {
                   TagRenderer.writeEventParameter(out, pId, "", true);

                   TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

                   TagRenderer.writeEventParameter(out, "event", false);

                   TagRenderer.writeEventEnd(out);
                }
           boolean writeOc = true;
              if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGEEND().trim().length() != 0) {
              out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEPAGEEND().trim());
              writeOc = !(((IPaginator) pControl).getNAVIGATEPAGEEND().trim().endsWith(";"));
              if (writeOc) {
                  out.write("(");
              } else {
                  out.write("\"");
              }
              } else {
                 TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGEEND);
              }
              if (writeOc) {
                 TagRenderer.writeEventParameter(out, pId, "", true);

                 TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);

                 TagRenderer.writeEventParameter(out, "event", false);

                 TagRenderer.writeEventEnd(out);
              }
           }
           // The title is built after the event attributes from one translation key, chosen by
           // button type and, except for PrevPage and NxtPage, by pNavigationType among ITEM, ROW
           // and COLUMN. Any other navigation type or button type leaves it empty, and an empty
           // title attribute is still written.
           StringBuffer title  =  new StringBuffer();

          if (pButtonType.equals("Top")) {
              if (pNavigationType == PaginatorNavigationType.ITEM) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_IBEGIN", paramStringList, manager.getRenderContext().getLocale()));
              }
              if (pNavigationType == PaginatorNavigationType.ROW) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_RBEGIN", paramStringList, manager.getRenderContext().getLocale()));
              }
              if (pNavigationType == PaginatorNavigationType.COLUMN) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_CBEGIN", paramStringList, manager.getRenderContext().getLocale()));
              }
          }

          // Both page buttons use a single key each, whatever the navigation type.
          if (pButtonType.equals("PrevPage")) {
              List paramStringList = new ArrayList();
              title.append( TagRenderer.translate("#SAPUR_PAG_PPREV", paramStringList, manager.getRenderContext().getLocale()));
       
          }
          if (pButtonType.equals("PrevItem")) {
              if (pNavigationType == PaginatorNavigationType.ITEM) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_IPREV", paramStringList, manager.getRenderContext().getLocale()));
              }
              if (pNavigationType == PaginatorNavigationType.ROW) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_RPREV", paramStringList, manager.getRenderContext().getLocale()));
              }
              if (pNavigationType == PaginatorNavigationType.COLUMN) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_CPREV", paramStringList, manager.getRenderContext().getLocale()));
              }
          }

          if (pButtonType.equals("NxtItem")) {
              if (pNavigationType == PaginatorNavigationType.ITEM) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_INEXT", paramStringList, manager.getRenderContext().getLocale()));
              }
              if (pNavigationType == PaginatorNavigationType.ROW) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_RNEXT", paramStringList, manager.getRenderContext().getLocale()));
              }
              if (pNavigationType == PaginatorNavigationType.COLUMN) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_CNEXT", paramStringList, manager.getRenderContext().getLocale()));
              }
          }

          if (pButtonType.equals("NxtPage")) {
              List paramStringList = new ArrayList();
              title.append( TagRenderer.translate("#SAPUR_PAG_PNEXT", paramStringList, manager.getRenderContext().getLocale()));
          }

          if (pButtonType.equals("End")) {
              if (pNavigationType == PaginatorNavigationType.ITEM) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_IEND", paramStringList, manager.getRenderContext().getLocale()));
              }
              if (pNavigationType == PaginatorNavigationType.ROW) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_REND", paramStringList, manager.getRenderContext().getLocale()));
              }
              if (pNavigationType == PaginatorNavigationType.COLUMN) {
                  List paramStringList = new ArrayList();
                  title.append( TagRenderer.translate("#SAPUR_PAG_CEND", paramStringList, manager.getRenderContext().getLocale()));
              }
          }
          
          
          
          
          // title is the last attribute. The tag is then closed and an explicit img end tag is
          // written, so the element is complete before the caller goes on with the row.
          TagRenderer.writeAttribute(out, "title", title,  encode);
          
          
          TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
         
    }
}
