/*
 * Turns a paginator control's state into nested HTML spans, an input field and image buttons,
 * written straight to the render manager's PrintWriter. render reads every property from the
 * IPaginator and passes them to renderPaginatorFragment. That method writes an outer span, a first
 * row of backward buttons, an optional page indicator with an input field, and a second row of
 * forward buttons with an optional item-jumper icon. renderPaginatorButtonFragment writes one
 * button, choosing its CSS class, focus order, click handlers and translated title from the type
 * string and index it is given. Event attributes use the control's own handler text when one is
 * set, and the matching ClientEvent otherwise. Nothing is buffered per element, so the order of
 * calls is the order of the markup.
 */
package com.sap.ur.renderer.nn6;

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
 * Renders the Paginator control.
 */
public class PaginatorRenderer extends AbstractRenderer {

    /*
     * This function renders the complete control.
     */
    public void render(IControl element, IRenderManager manager) {

        // The cast assumes only IPaginator instances reach this renderer; any other IControl
        // throws ClassCastException before anything is written.
        IPaginator pControl = (IPaginator) element;

        PrintWriter out = manager.getWriter();
        // Keeps only the simple class name for the marker comment. For a class a.b.Paginator,
        // lastIndexOf finds the last dot and substring yields Paginator; a name with no dot gives
        // -1 + 1 = 0 and is kept whole.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);

        // When marking is enabled, an opening URC comment with the class name goes before the
        // fragment and a closing /URC comment after it, both written directly to the writer.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
            out.print("<!--URC:"+name+"-->");

        // Every property is passed by position, so this argument order must match the parameter
        // list of renderPaginatorFragment exactly. Many neighbouring parameters share a type,
        // above all the boolean has/enabled pairs, so a swap would still compile and only show up
        // as wrong buttons.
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

        // Uses the flag read before rendering, so the closing marker is written exactly when the
        // opening one was.
        if (markControls)
            out.print("<!--/URC-->");

    }

    /*
     * Render Paginator Fragment
     */
    public void renderPaginatorFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            String pName,
            PaginatorNavigationMode pNavigationMode,
            PaginatorNavigationType pNavigationType,
            PaginatorNavigationText pNavigationText,
            int pVisibleIndex,
            int pMaximumIndex,
            String pInputFieldWidth,
            int pInputFieldMaxLength,
            String pPageIndicatorText,
            String pConnectedControlId,
            boolean pReadonly,
            boolean pHasPageIndicator,
            boolean pHasBeginButton,
            boolean pBeginButtonEnabled,
            boolean pHasEndButton,
            boolean pEndButtonEnabled,
            boolean pHasNextPageButton,
            boolean pNextPageButtonEnabled,
            boolean pHasPreviousPageButton,
            boolean pPreviousPageButtonEnabled,
            boolean pHasNextItemButton,
            boolean pNextItemButtonEnabled,
            boolean pHasPreviousItemButton,
            boolean pPreviousItemButtonEnabled,
            boolean pHasItemJumper,
            String pOptionMenuId,
            Visibility pVisibility) {

        // System Object
        ISystem pSystem = manager.getSystemObject();
        // Each translate call below first gets a fresh empty list assigned here, so the null start
        // value is never passed on.
        List paramList = null;

        // Writer 
        PrintWriter out = manager.getWriter();

        // Style Collector
        StringBuffer styleCollector = new StringBuffer();

        // Every writeAttribute call in this method passes this flag as false, including those for
        // the caller-supplied id, name, option menu id and page indicator text.
        boolean encode = false;

        /****************************************************************
         * Render span of control (and parts of the style attribute)
         ****************************************************************/

        // [OUT] <span
        TagRenderer.writeBeginTag(out, "span");

        // Style Class
        TagRenderer.writeAttribute(out, "class", "urPagerWhl", encode);


        /* white-space:nowrap attribute */
        styleCollector = new StringBuffer();
        String nowrap = "nowrap";
        // The outer span's style always begins with white-space:nowrap, so the collector is never
        // empty when the style attribute is written after the event attribute.
        styleCollector.append("white-space:").append(nowrap).append(";");

        // Style Visibility
        if (pVisibility == Visibility.BLANK) {
            // Only Visibility.BLANK adds visibility:hidden. The span and all its children are
            // still written in full; other visibility values add nothing to the style here.
            String hidden = "hidden";
            styleCollector.append("visibility:").append(hidden).append(";");
        }

        // ID
        String id = pId;
        // An empty pId leaves the outer span without an id. The derived ids of the input, the
        // buttons and the menu icon are skipped in that same case.
        if (!"".equals(id))
            TagRenderer.writeAttribute(out, "id", id, encode);

        // ctrl 
        String ctrl = "Paginator";
        // The ct attribute always carries the fixed value Paginator, whatever the concrete control
        // class is.
        TagRenderer.writeAttribute(out, "ct", ctrl, encode);

        // ur_direction
        if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL) {
            // Only HORIZONTAL yields horizontal; every other navigation mode, null included, is
            // written as vertical. The buttons make the same split when choosing between HBtn and
            // VBtn in their class.
            String direction = "horizontal";
            TagRenderer.writeAttribute(out, "ur_direction", direction, encode);
        } else {
            String direction = "vertical";
            TagRenderer.writeAttribute(out, "ur_direction", direction, encode);
        }

        // Option Menu ID
        String mnu = pOptionMenuId;
        // The mnu attribute is left out for an empty option menu id. The item jumper's events
        // still pass pOptionMenuId as a parameter either way.
        if (!"".equals(mnu))
            TagRenderer.writeAttribute(out, "mnu", mnu, encode);

        // EVENT: onkeydown={{PAGINATORKEYDOWN}};
        boolean writeParen = true;

        // A custom handler on the IPaginator replaces the default client event. Its trimmed text
        // starts the attribute; if it ends with ';' the quote is closed at once and no parameters
        // follow, otherwise '(' is written and the usual parameters are appended. Example: handler
        // doKey gives onkeydown="doKey( followed by the parameters, while doKey(); gives
        // onkeydown="doKey();". The getter must not return null, since trim is called on its
        // result.
        if (pControl instanceof IPaginator && ((IPaginator) pControl).getPAGINATORKEYDOWN().trim().length() != 0) {
            out.write(" onkeydown=\"" + ((IPaginator) pControl).getPAGINATORKEYDOWN().trim());
            // writeParen records whether parameters still have to be appended; it stays true on
            // the default branch, so writeEventBegin is always followed by parameters.
            writeParen = (((IPaginator) pControl).getPAGINATORKEYDOWN().trim().endsWith(";") ? false : true);
            if (writeParen)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PAGINATORKEYDOWN);

        // The outer span's keydown passes the control id, the connected control id and the literal
        // event, in that order, then writeEventEnd is called.
        if (writeParen) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // The style attribute comes after the event attribute; it holds nowrap plus any visibility
        // rule, so this check always passes.
        if (styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);


        // closing tag of span 
        // [OUT] >
        TagRenderer.writeTagRightChar(out);

        /****************************************************************
         * Render first span for the first button row
         ****************************************************************/

        // [OUT] <span
        TagRenderer.writeBeginTag(out, "span");

        // Style class for rows 
        TagRenderer.writeAttribute(out, "class", "urPagerBtnRow", encode);

        // nowrap
        String nowrap2 = "";
        // nowrap is written as an attribute with an empty value, separate from the CSS white-space
        // rule on the outer span.
        TagRenderer.writeAttribute(out, "nowrap", nowrap2, encode);

        // [OUT] >
        TagRenderer.writeTagRightChar(out);

        // The first row holds the backward buttons in fixed order Top, PrevPage, PrevItem with
        // indices 0, 1 and 2. Each index becomes part of the button id, so indices must stay
        // unique across both rows. A button whose has-flag is false is skipped, but the row span
        // is still written when all three are off.
        if (pHasBeginButton)
            renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode, pNavigationType, pConnectedControlId, pBeginButtonEnabled, pReadonly, "Top", 0);

        if (pHasPreviousPageButton)
            renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode, pNavigationType, pConnectedControlId, pPreviousPageButtonEnabled, pReadonly, "PrevPage", 1);

        if (pHasPreviousItemButton)
            renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode, pNavigationType, pConnectedControlId, pPreviousItemButtonEnabled, pReadonly, "PrevItem", 2);

        // [OUT] </span>
        TagRenderer.writeEndTag(out, "span");


        /****************************************************************
         * Render the page indicator
         ****************************************************************/

        if (pHasPageIndicator) {

            // [OUT] <span
            TagRenderer.writeBeginTag(out, "span");

            // Style 
            /* white-space:nowrap attribute */
            styleCollector = new StringBuffer();
            // A new collector is created so the outer span's visibility rule does not carry over;
            // this wrapper gets only nowrap.
            String nowrap3 = "nowrap";
            styleCollector.append("white-space:").append(nowrap3).append(";");
            if (styleCollector.length() != 0)
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);

            // [OUT] >
            TagRenderer.writeTagRightChar(out);

            // [OUT] <span
            TagRenderer.writeBeginTag(out, "span");

            // Style
            TagRenderer.writeAttribute(out, "class", "urPagerItmTxt", encode);

            // [OUT] >
            TagRenderer.writeTagRightChar(out);

            // A space is written between the label wrapper's start tag and the inner text span.
            TagRenderer.writeSpace(out);

            // [OUT] <span
            TagRenderer.writeBeginTag(out, "span");

            // Style
            TagRenderer.writeAttribute(out, "class", "urPagerTxt", encode);

            // Tab index
            String tabIndex = "0";
            // tabindex 0 puts the label text into the keyboard focus order.
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

            // nowrap attribute
            String nowrap4 = "";
            // The text span also gets an empty nowrap attribute, like the button rows.
            TagRenderer.writeAttribute(out, "nowrap", nowrap4, encode);

            // [OUT] >
            TagRenderer.writeTagRightChar(out);

            // Text Output
            if (!pPageIndicatorText.equals("")) {
                // Output of customer defined text
                out.write(String.valueOf(pPageIndicatorText));
            } else {
                // Output of standard text
                // In case of Paginator_NAVIGATION_TEXT_PAGE
                if (pNavigationText == PaginatorNavigationText.PAGE) {
                    // Reached only when pPageIndicatorText is empty; it must not be null, since
                    // equals is called on it. The label then comes from the translation for the
                    // navigation text in the render context's locale. PAGE, ROW and ITEM each have
                    // one key, and any other value writes no label, so the span stays empty.
                    paramList = new ArrayList();
                    TagRenderer.translate(out, "#SAPUR_PAG_PAGE", paramList, manager.getRenderContext().getLocale());
                }

                // In case of Paginator_NAVIGATION_TEXT_ROW
                if (pNavigationText == PaginatorNavigationText.ROW) {
                    paramList = new ArrayList();
                    // The ROW case uses its own translation key, looked up in the same locale.
                    TagRenderer.translate(out, "#SAPUR_PAG_ROW", paramList, manager.getRenderContext().getLocale());
                }

                // In case of Paginator_NAVIGATION_TEXT_ITEM
                if (pNavigationText == PaginatorNavigationText.ITEM) {
                    paramList = new ArrayList();
                    // The ITEM case is the last of the three checks; they are separate ifs, but
                    // one enum value can match at most one of them.
                    TagRenderer.translate(out, "#SAPUR_PAG_ITEM", paramList, manager.getRenderContext().getLocale());
                }
            }

            // [OUT] </span>
            TagRenderer.writeEndTag(out, "span");

            // [OUT] </span>
            TagRenderer.writeEndTag(out, "span");

            // [OUT] <span
            TagRenderer.writeBeginTag(out, "span");

            // Style
            TagRenderer.writeAttribute(out, "class", "urPagerItmInput", encode);

            // [OUT] >
            TagRenderer.writeTagRightChar(out);

            // [OUT] <span
            TagRenderer.writeBeginTag(out, "span");

            // Style
            styleCollector = new StringBuffer();
            String fontSize = "1em";
            // The span around the input is styled font-size:1em;vertical-align:text-top, so the
            // collector is never empty at the check below.
            styleCollector.append("font-size:").append(fontSize).append(";");

            String valign = "text-top";
            styleCollector.append("vertical-align:").append(valign).append(";");

            if (styleCollector.length() != 0)
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);

            // [OUT] >
            TagRenderer.writeTagRightChar(out);

            // [OUT] <input
            TagRenderer.writeBeginTag(out, "input");

            // maxlength
            String maxwidth = "3";
            // The input's maxlength is the literal value 3.
            TagRenderer.writeAttribute(out, "maxlength", maxwidth, encode);

            // Style
            styleCollector = new StringBuffer();
            // A readonly paginator gives the input a second class, for example urPagerInput
            // urPagerInputDsbl, and also the readonly attribute below.
            StringBuffer inputStyleClass = new StringBuffer();

            inputStyleClass.append("urPagerInput");
            if (pReadonly) {
                inputStyleClass.append(" ").append("urPagerInputDsbl");
            }
            TagRenderer.writeAttribute(out, "class", inputStyleClass, encode);

            String width = "4ex";
            // width:4ex is collected here but written only after the event attributes, just before
            // the tag is closed.
            styleCollector.append("width:").append(width).append(";");

            // readonly
            if (pReadonly) {
                // readonly is written with an empty value, and only when pReadonly is true.
                String readonly = "";
                TagRenderer.writeAttribute(out, "readonly", readonly, encode);
            }

            // id
            String input = "-inp";
            // The input id is the control id plus -inp, so pg1 gives pg1-inp. The equality test is
            // true only for an empty pId, which prevents a bare -inp id.
            String inputId = new StringBuffer().append(pId).append(input).toString();
            if (!input.equals(inputId))
                TagRenderer.writeAttribute(out, "id", inputId, encode);

            // name
            StringBuffer name = new StringBuffer();
            // The form field name falls back to the control id when pName is empty; pName must not
            // be null because equals is called on it.
            if (!pName.equals("")) {
                name.append(pName);
            } else {
                name.append(pId);
            }
            // The name goes out as a StringBuffer, the same as the class value above.
            TagRenderer.writeAttribute(out, "name", name, encode);

            // value
            String value = String.valueOf(pVisibleIndex);
            // The field shows the visible index in decimal, so 7 becomes value="7". No check
            // against pMaximumIndex is made here.
            TagRenderer.writeAttribute(out, "value", value, encode);

            // EVENT  onchange={{PAGINPUTFIELDCHANGE}};
            writeParen = true;

            // This uses the same custom-or-default pattern as the outer span's keydown, but change
            // events on the input pass only the control id.
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getPAGINPUTFIELDCHANGE().trim().length() != 0) {
                out.write(" onchange=\"" + ((IPaginator) pControl).getPAGINPUTFIELDCHANGE().trim());
                writeParen = (((IPaginator) pControl).getPAGINPUTFIELDCHANGE().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onchange", ClientEvent.PAGINPUTFIELDCHANGE);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventEnd(out);
            }

            // writeParen must be reset because the change branch may have left it false; otherwise
            // a change handler ending in ';' would also suppress the keydown parameters.
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getPAGINPUTFIELDKEYDOWN().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPaginator) pControl).getPAGINPUTFIELDKEYDOWN().trim());
                writeParen = (((IPaginator) pControl).getPAGINPUTFIELDKEYDOWN().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PAGINPUTFIELDKEYDOWN);

            // Input keydown also passes only the control id before writeEventEnd.
            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventEnd(out);
            }

            // style holds only width:4ex at this point, so it is always written, as the last
            // attribute of the input.
            if (styleCollector.length() != 0)
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);

            // [OUT] >
            TagRenderer.writeTagRightChar(out);
            // An explicit end tag follows the input's start tag, which has just been closed with
            // the right angle bracket.
            TagRenderer.writeEndTag(out, "input");

            // [OUT] </span>
            TagRenderer.writeEndTag(out, "span");

            // [OUT] </span>
            TagRenderer.writeEndTag(out, "span");

            // [OUT] <span
            TagRenderer.writeBeginTag(out, "span");

            // Style 
            TagRenderer.writeAttribute(out, "class", "urPagerItmTxt", encode);

            // Tab index
            String tabIndex2 = "0";
            // The index text span is focusable with tabindex 0, like the label span before the
            // input.
            TagRenderer.writeAttribute(out, "tabindex", tabIndex2, encode);

            // [OUT] >
            TagRenderer.writeTagRightChar(out);

            // [OUT] <span
            TagRenderer.writeBeginTag(out, "span");

            // Style 
            TagRenderer.writeAttribute(out, "class", "urPagerTxt", encode);

            // [OUT] >
            TagRenderer.writeTagRightChar(out);

            // Text Output
            paramList = new ArrayList();
            // The translated index text is written with the same locale as the label.
            TagRenderer.translate(out, "#SAPUR_PAG_INDEX", paramList, manager.getRenderContext().getLocale());

            // A space separates the translated index text from the maximum index written next.
            // With pMaximumIndex 12, the output is the text, a space, then 12 in its own span.
            TagRenderer.writeSpace(out);

            // [OUT] </span>
            TagRenderer.writeEndTag(out, "span");

            // [OUT] <span
            TagRenderer.writeBeginTag(out, "span");

            // Style 
            TagRenderer.writeAttribute(out, "class", "urPagerTxt", encode);

            // [OUT] >
            TagRenderer.writeTagRightChar(out);

            // Text Output
            out.write(String.valueOf(pMaximumIndex));

            // [OUT] </span>
            TagRenderer.writeEndTag(out, "span");

            // [OUT] </span>
            TagRenderer.writeEndTag(out, "span");

            // [OUT] </span>
            TagRenderer.writeEndTag(out, "span");

            // A trailing space after the indicator's closing tags separates it from the second
            // button row.
            TagRenderer.writeSpace(out);

        }

        // [OUT] <span
        TagRenderer.writeBeginTag(out, "span");

        // Style for button rows
        TagRenderer.writeAttribute(out, "class", "urPagerBtnRow", encode);

        // nowrap
        String nowrap6 = "";
        // The second row repeats the first row's class and empty nowrap attribute.
        TagRenderer.writeAttribute(out, "nowrap", nowrap6, encode);

        // [OUT] >
        TagRenderer.writeTagRightChar(out);

        // Forward buttons follow in fixed order NxtItem, NxtPage, End with indices 3, 4 and 5,
        // continuing the first row's numbering. The item jumper, if present, is the last element
        // in this row.
        if (pHasNextItemButton)
            renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode, pNavigationType, pConnectedControlId, pNextItemButtonEnabled, pReadonly, "NxtItem", 3);

        if (pHasNextPageButton)
            renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode, pNavigationType, pConnectedControlId, pNextPageButtonEnabled, pReadonly, "NxtPage", 4);

        if (pHasEndButton)
            renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode, pNavigationType, pConnectedControlId, pEndButtonEnabled, pReadonly, "End", 5);

        // ItemJumper Button 
        if (pHasItemJumper) {
            // <img
            TagRenderer.writeBeginTag(out, "img");

            // The item jumper icon always gets the enabled icon class and tabindex 0, regardless
            // of pReadonly.
            TagRenderer.writeAttribute(out, "class", "urBtnIco urPagMenuIco", encode);

            String ti2 = "0";
            TagRenderer.writeAttribute(out, "tabindex", ti2, encode);

            // src is the system object's space gif, the same image every navigation button uses.
            String src2 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", src2, encode);

            // alt receives the translated item-jumper text whatever getIs508 returns.
            if (pSystem.getIs508()) {
                StringBuffer titleJumper = new StringBuffer();

                paramList = new ArrayList();
                titleJumper.append(TagRenderer.translate("#SAPUR_PAG_ITEMJUMPER", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "alt", titleJumper, encode);
            } else {
                StringBuffer titleJumper = new StringBuffer();

                paramList = new ArrayList();
                titleJumper.append(TagRenderer.translate("#SAPUR_PAG_ITEMJUMPER", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "alt", titleJumper, encode);
            }

            String idmenu = "-menu";
            // The menu icon id is pId plus -menu, so pg1 gives pg1-menu; like the input id, it is
            // skipped only for an empty pId.
            String itemId = new StringBuffer().append(pId).append(idmenu).toString();
            if (!idmenu.equals(itemId))
                TagRenderer.writeAttribute(out, "id", itemId, encode);

            String src = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", src, encode);

            // EVENT  onclick={{ITEMJUMPER}};
            writeParen = true;
            // Click and keydown on the jumper both take the ITEMJUMPER handler and pass the
            // control id, the option menu id, the connected control id and the literal event, in
            // that order.
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getITEMJUMPER().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getITEMJUMPER().trim());
                writeParen = (((IPaginator) pControl).getITEMJUMPER().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ITEMJUMPER);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // EVENT: onkeydown={{ITEMJUMPER}};
            writeParen = true;
            // writeParen is reset before this attribute. Because the handler text is the same as
            // for onclick, keydown ends up in the same terminated or parameterised form.
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getITEMJUMPER().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPaginator) pControl).getITEMJUMPER().trim());
                writeParen = (((IPaginator) pControl).getITEMJUMPER().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ITEMJUMPER);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                // writeEventEnd is reached only when parameters were written; a handler ending in
                // ';' has already closed its own quote.
                TagRenderer.writeEventEnd(out);
            }
            // [OUT] >
            TagRenderer.writeTagRightChar(out);

            // [OUT] </img>
            TagRenderer.writeEndTag(out, "img");
        }

        // [OUT] </span>
        TagRenderer.writeEndTag(out, "span");

        // [OUT] </span>
        TagRenderer.writeEndTag(out, "span");
    }


    /*
     * Render Paginator Button Fragment
     */
    public void renderPaginatorButtonFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            PaginatorNavigationMode pNavigationMode,
            PaginatorNavigationType pNavigationType,
            String pConnectedControlId,
            boolean pEnabled,
            boolean pReadonly,
            String pButtonType,
            int pButtonIndex) {

        // System Object
        ISystem pSystem = manager.getSystemObject();

        // Writer 
        PrintWriter out = manager.getWriter();

        // Style Collector
        StringBuffer styleCollector = new StringBuffer();

        // As in the fragment method, every attribute in this method passes the encode flag as
        // false.
        boolean encode = false;

        // [OUT] <img
        TagRenderer.writeBeginTag(out, "img");

        // Border
        String border = "0";
        // Each button is an img with border 0.
        TagRenderer.writeAttribute(out, "border", border, encode);

        // Src 
        String src = pSystem.getSpaceGif();
        // The button image is the system's space gif, the same as for the item jumper.
        TagRenderer.writeAttribute(out, "src", src, encode);

        // Style 
        StringBuffer style3 = new StringBuffer();
        // The class is built from four parts: the enabled or disabled icon base, HBtn or VBtn from
        // the navigation mode, the button type, and a Dsbl suffix when disabled. An enabled
        // horizontal Top gives urBtnIco urPagHBtnTop; a disabled vertical End gives urBtnIcoDsbl
        // urPagVBtnEndDsbl.
        if (pEnabled) {
            style3.append("urBtnIco urPag");
        } else {
            style3.append("urBtnIcoDsbl urPag");
        }

        if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL) {
            style3.append("HBtn");
        } else {
            style3.append("VBtn");
        }

        // pButtonType is added unchanged, so the type strings passed in by the fragment method
        // also name the CSS classes.
        style3.append(pButtonType);

        if (!pEnabled) {
            style3.append("Dsbl");
        }

        TagRenderer.writeAttribute(out, "class", style3, encode);


        // Only enabled buttons get a dsbl attribute, always with the text false from
        // String.valueOf; disabled buttons carry no dsbl attribute at all. pReadonly is not read
        // anywhere in this method.
        if (pEnabled) {
            Boolean dsbl = false;
            String ddbl1 = String.valueOf(dsbl);
            TagRenderer.writeAttribute(out, "dsbl", ddbl1, encode);
        }

        // Button ID
        String button = "-btn-";
        // The button id is pId, then -btn-, then the index, so pg1 and NxtPage give pg1-btn-4. The
        // comparison against -btn- plus the index drops the id only when pId is empty.
        String buttonId = new StringBuffer().append(pId).append(button).append(pButtonIndex).toString();
        if (!(new StringBuffer().append(button).append(pButtonIndex)).toString().equals(buttonId))
            TagRenderer.writeAttribute(out, "id", buttonId, encode);

        // tabindex, ti 
        if (!pEnabled && !pSystem.getIs508()) {
            // A disabled button leaves the tab order, with tabindex and ti both -1, unless
            // getIs508 is true. In that case it stays focusable with 0, like an enabled button.
            String tabIndex = String.valueOf(-1);
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

            String ti2 = String.valueOf(-1);
            TagRenderer.writeAttribute(out, "ti", ti2, encode);
        } else {
            String tabIndex2 = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex", tabIndex2, encode);

            String ti4 = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", ti4, encode);
        }
        // EVENT: onclick and oc for the button type

        boolean writeParen = true;
        // Exactly one of the six type blocks runs, matched by exact, case-sensitive string. Any
        // other pButtonType writes no event attributes, yet the img and a title are still written.
        // Each block writes onclick and oc from the same handler and passes the control id, the
        // connected control id and the literal event.
        if (pButtonType.equals("Top")) {
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGETOP().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEPAGETOP().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEPAGETOP().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGETOP);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            // Reset so the oc attribute works out its own parameter list; since the handler text
            // is unchanged, it takes the same form as onclick.
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGETOP().trim().length() != 0) {
                out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEPAGETOP().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEPAGETOP().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGETOP);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // handle Previous Page Button-Navigation: 
        if (pButtonType.equals("PrevPage")) {
            // The PrevPage block follows the Top pattern, using the previous-page handler and
            // event for both attributes.
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGEPREVIOUS);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            // oc repeats the previous-page handler exactly as onclick did.
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().length() != 0) {
                out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGEPREVIOUS);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // handle Previous Item Button-Navigation: 
        if (pButtonType.equals("PrevItem")) {
            // The PrevItem block uses the previous-item handler and event for onclick and oc.
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEITEMPREVIOUS);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().length() != 0) {
                out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEITEMPREVIOUS);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // handle Next Item Button-Navigation: 
        if (pButtonType.equals("NxtItem")) {
            // The NxtItem block uses the next-item handler and event for onclick and oc.
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEITEMNEXT);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().length() != 0) {
                out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEITEMNEXT);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // handle Next Page Button-Navigation: 
        if (pButtonType.equals("NxtPage")) {
            // The NxtPage block uses the next-page handler and event for onclick and oc.
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGENEXT);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().length() != 0) {
                out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGENEXT);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // handle End Page Button-Navigation: 
        if (pButtonType.equals("End")) {
            // The End block uses the page-end handler and event for onclick and oc.
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGEEND().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPaginator) pControl).getNAVIGATEPAGEEND().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEPAGEEND().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGEEND);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            writeParen = true;
            if (pControl instanceof IPaginator && ((IPaginator) pControl).getNAVIGATEPAGEEND().trim().length() != 0) {
                out.write(" oc=\"" + ((IPaginator) pControl).getNAVIGATEPAGEEND().trim());
                writeParen = (((IPaginator) pControl).getNAVIGATEPAGEEND().trim().endsWith(";") ? false : true);
                if (writeParen)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGEEND);

            if (writeParen) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // Title Text 
        StringBuffer titleText = new StringBuffer();
        // The title is built by appending to titleText; for a given button type and navigation
        // type at most one key below matches.
        List paramList;

        // Title Text first Button
        if (pButtonType.equals("Top")) {
            // In case of Paginator_NAVIGATION_TYPE_ITEM 
            if (pNavigationType == PaginatorNavigationType.ITEM) {
                // The Top title depends on the navigation type, with a separate begin key for
                // ITEM, ROW and COLUMN. Any other navigation type, or null, leaves the title
                // empty.
                paramList = new ArrayList();
                titleText.append(TagRenderer.translate("#SAPUR_PAG_IBEGIN", paramList, manager.getRenderContext().getLocale()));
            }

            // In case of Paginator_NAVIGATION_TYPE_ROW 
            if (pButtonType.equals("Top") && pNavigationType == PaginatorNavigationType.ROW) {
                paramList = new ArrayList();
                titleText.append(TagRenderer.translate("#SAPUR_PAG_RBEGIN", paramList, manager.getRenderContext().getLocale()));
            }

            // In case of Paginator_NAVIGATION_TYPE_COLUMN 
            if (pNavigationType == PaginatorNavigationType.COLUMN) {
                paramList = new ArrayList();
                titleText.append(TagRenderer.translate("#SAPUR_PAG_CBEGIN", paramList, manager.getRenderContext().getLocale()));
            }
        }

        // Title Text second Button
        // In case of PREV PAGE
        if (pButtonType.equals("PrevPage")) {
            // The PrevPage and NxtPage titles ignore the navigation type; every other button picks
            // an item, row or column variant.
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_PPREV", paramList, manager.getRenderContext().getLocale()));
        }

        // Title Text third Button
        // In case of Paginator_NAVIGATION_TYPE_ITEM 
        if (pButtonType.equals("PrevItem") && pNavigationType == PaginatorNavigationType.ITEM) {
            // The PrevItem title has one key for each of ITEM, ROW and COLUMN, each translated in
            // the render context's locale.
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_IPREV", paramList, manager.getRenderContext().getLocale()));
        }

        // In case of Paginator_NAVIGATION_TYPE_ROW 
        if (pButtonType.equals("PrevItem") && pNavigationType == PaginatorNavigationType.ROW) {
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_RPREV", paramList, manager.getRenderContext().getLocale()));
        }

        // In case of Paginator_NAVIGATION_TYPE_COLUMN 
        if (pButtonType.equals("PrevItem") && pNavigationType == PaginatorNavigationType.COLUMN) {
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_CPREV", paramList, manager.getRenderContext().getLocale()));
        }

        // Title Text fourth Button 
        // In case of Paginator_NAVIGATION_TYPE_ITEM 
        if (pButtonType.equals("NxtItem") && pNavigationType == PaginatorNavigationType.ITEM) {
            // The NxtItem title follows the same three-way split as PrevItem.
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_INEXT", paramList, manager.getRenderContext().getLocale()));
        }

        // In case of Paginator_NAVIGATION_TYPE_ROW 
        if (pButtonType.equals("NxtItem") && pNavigationType == PaginatorNavigationType.ROW) {
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_RNEXT", paramList, manager.getRenderContext().getLocale()));
        }

        // In case of Paginator_NAVIGATION_TYPE_COLUMN 
        if (pButtonType.equals("NxtItem") && pNavigationType == PaginatorNavigationType.COLUMN) {
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_CNEXT", paramList, manager.getRenderContext().getLocale()));
        }

        // Title Text fifth Button

        // In case of NEXT PAGE
        if (pButtonType.equals("NxtPage")) {
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_PNEXT", paramList, manager.getRenderContext().getLocale()));
        }

        // Title Text sixth Button 
        // In case of Paginator_NAVIGATION_TYPE_ITEM 
        if (pButtonType.equals("End") && pNavigationType == PaginatorNavigationType.ITEM) {
            // The End title follows the same three-way split, with ITEM checked first.
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_IEND", paramList, manager.getRenderContext().getLocale()));
        }

        // In case of Paginator_NAVIGATION_TYPE_ROW 
        if (pButtonType.equals("End") && pNavigationType == PaginatorNavigationType.ROW) {
            paramList = new ArrayList();
            titleText.append(TagRenderer.translate("#SAPUR_PAG_REND", paramList, manager.getRenderContext().getLocale()));
        }

        // In case of Paginator_NAVIGATION_TYPE_COLUMN 
        if (pButtonType.equals("End") && pNavigationType == PaginatorNavigationType.COLUMN) {
            paramList = new ArrayList();
            // COLUMN for End is the last case. The title attribute is then written even when
            // titleText is still empty, so every button carries a title.
            titleText.append(TagRenderer.translate("#SAPUR_PAG_CEND", paramList, manager.getRenderContext().getLocale()));
        }

        // title
        TagRenderer.writeAttribute(out, "title", titleText, encode);

        // [OUT] >
        TagRenderer.writeTagRightChar(out);

        // [OUT] </img>
        TagRenderer.writeEndTag(out, "img");

    }
}
