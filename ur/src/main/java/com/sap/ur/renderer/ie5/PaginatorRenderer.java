/*
 * Writes the HTML for a paginator control. render reads every property from the IPaginator,
 * optionally wraps the output in marker comments, and hands the values to renderPaginatorFragment.
 * renderPaginatorFragment writes an outer wrapper span and an inner nowrap span. Inside them it
 * writes the previous-side buttons, an optional page indicator with an input field, the next-side
 * buttons and an optional item-jumper link. It calls renderPaginatorButtonFragment once for each
 * button whose has-flag is set. All three methods write straight into the render manager's
 * PrintWriter in call order, so the sequence of start-tag, attribute, tag-close and end-tag calls
 * decides the structure of the markup.
 */
package com.sap.ur.renderer.ie5;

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
 * Declares no fields of its own. Each method keeps its working state in local variables and writes
 * to the writer it gets from the manager.
 */
public class PaginatorRenderer extends AbstractRenderer {

  /**
   * Renders the paginator control.
   * @param element the paginator control
   * @param manager the render manager
   */
  @Override public void render(IControl element, IRenderManager manager) {
    // The cast assumes the manager only gives this renderer IPaginator instances. Any other
    // control throws ClassCastException here, before any markup is written.
    final IPaginator pControl = (IPaginator) element;
    final PrintWriter out = manager.getWriter();
    // Strips the package from the runtime class name for the marker comment. For x.y.Z,
    // lastIndexOf finds the last dot and the substring is Z. With no dot, lastIndexOf returns -1,
    // the start becomes 0 and the whole name is kept.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    // Read once so that the opening and the closing marker comments are either both written or
    // both skipped, which keeps the marker pair balanced around the fragment.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // Every property is unpacked here, so the fragment works from plain values. The control itself
    // is still passed because the fragment and the button helper read custom event scripts from
    // it.
    this.renderPaginatorFragment(manager,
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

    // Written after the whole fragment, so the two marker comments enclose exactly this
    // paginator's markup.
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders the paginator markup from the given property values.
   * @param manager the render manager
   * @param pControl the control, used for custom event handlers
   * @param pId the id of the paginator
   * @param pName the name value of the paginator
   * @param pNavigationMode the navigationmode
   * @param pNavigationType the navigation type
   * @param pNavigationText the navigation text mode
   * @param pVisibleIndex the visible index
   * @param pMaximumIndex the maximum index
   * @param pInputFieldWidth the width of the input field
   * @param pInputFieldMaxLength the length of the input field
   * @param pPageIndicatorText the text indicator
   * @param pConnectedControlId the id of the connected control
   * @param pReadonly for the readonly state
   * @param pHasPageIndicator has a indicator
   * @param pHasBeginButton has a begin button
   * @param pBeginButtonEnabled is the begin button enabled
   * @param pHasEndButton has a end button
   * @param pEndButtonEnabled is the end button enabled
   * @param pHasNextPageButton has a next page button
   * @param pNextPageButtonEnabled is next page button enabled
   * @param pHasPreviousPageButton has a prev page button
   * @param pPreviousPageButtonEnabled is prev page button enabled
   * @param pHasNextItemButton has a next item button
   * @param pNextItemButtonEnabled is next item button enabled
   * @param pHasPreviousItemButton has a prev item button
   * @param pPreviousItemButtonEnabled is prev item button enabled
   * @param pHasItemJumper has a item jumper
   * @param pOptionMenuId the id of the option menu
   * @param pVisibility the visibility
   */
  public void renderPaginatorFragment(IRenderManager manager,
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

    // get current system
    final ISystem pSystem = manager.getSystemObject();
    // The single writer for all markup of this call. renderPaginatorButtonFragment fetches the
    // same writer from the manager, so each button's anchor lands inside the inner span that is
    // open at the moment of the call.
    final PrintWriter out = manager.getWriter();
    // Collects inline CSS as name:value; pairs for the element currently being built. It is
    // written as one style attribute just before that element's start tag is finished, and it is
    // replaced with a fresh buffer before each new element.
    StringBuffer _style_collector = new StringBuffer();

    // One false flag is shared by every writeAttribute call in this method, so changing it alters
    // how all attributes below are written, including ids, names and titles built from caller
    // values.
    boolean encode = false;
    StringBuffer classValue;
    StringBuffer nameValue;
    StringBuffer titleId;

    // begin rendering

    TagRenderer.writeBeginTag(out, "span");
    // Outer wrapper span. Its start tag stays open while the id, ct, ur_direction, mnu, onkeydown
    // and style attributes are appended; writeTagRightChar then finishes it.
    TagRenderer.writeAttribute(out, "class", "urPagerWhl", encode);

    // reset style collector if necessary
    if (_style_collector.length() != 0) {
      _style_collector = new StringBuffer();
    }

    // white-space:nowrap keeps the buttons and the indicator from wrapping across lines inside the
    // wrapper.
    String whiteSpace = "nowrap";
    _style_collector.append("white-space:").append(whiteSpace).append(";");

    // get visibility
    Visibility visibility = pVisibility;
    // Only BLANK changes anything: it adds visibility:hidden, so the wrapper is invisible but
    // still takes up its space. Any other Visibility value adds no rule.
    if (visibility == Visibility.BLANK) {
      String visibilityValue = "hidden";
      _style_collector.append("visibility:").append(visibilityValue).append(";");
    }

    // get id
    String idValue = pId;
    // An empty id writes no id attribute. The same empty id also makes the -inp, -menu and -btn-
    // child ids be skipped further down.
    if (!"".equals(idValue)) {
      TagRenderer.writeAttribute(out, "id", idValue, encode);
    }

    // get condensed control specific information
    String openingTagValue = "Paginator";
    // ct always gets the fixed value Paginator, whatever runtime class name was used in the marker
    // comment.
    TagRenderer.writeAttribute(out, "ct", openingTagValue, encode);

    //
    // Paginator specific properties
    //

    // render direction
    PaginatorNavigationMode navigationMode = pNavigationMode;
    // Any mode other than HORIZONTAL, including null, takes the else branch and yields vertical.
    // The same test chooses the HBtn or VBtn class part in renderPaginatorButtonFragment.
    if (navigationMode == PaginatorNavigationMode.HORIZONTAL) {
      String horizontal = "horizontal";
      TagRenderer.writeAttribute(out, "ur_direction", horizontal, encode);
    }
    else {
      String vertical = "vertical";
      TagRenderer.writeAttribute(out, "ur_direction", vertical, encode);
    }

    // get the menu id for the item jumper button
    String optionMenuId = pOptionMenuId;
    // mnu is written only for a non-empty menu id. The id is still passed as an argument to the
    // item-jumper handlers further down.
    if (!"".equals(optionMenuId)) {
      TagRenderer.writeAttribute(out, "mnu", optionMenuId, encode);
    }

    // event parameters are written unless the custom handler ends with ';'
    boolean hasJavascriptOnKeyDownHandler = true;

    // The instanceof test lets a plain IControl fall back to the default handler. With no custom
    // script, writeEventBegin starts the attribute for ClientEvent.PAGINATORKEYDOWN and the flag
    // stays true, so the parameters follow. With a custom script, the trimmed script is written
    // raw after onkeydown=". If it ends in ';', only a closing quote is added and no parameters
    // are written. Otherwise '(' is added and the parameters below become its call arguments.
    if (!(pControl instanceof IPaginator)
        || ((IPaginator) pControl).getPAGINATORKEYDOWN().trim().length() == 0) {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PAGINATORKEYDOWN);
    }
    else {
      out.write(" " + "onkeydown" + "=\"" + ((IPaginator) pControl).getPAGINATORKEYDOWN().trim());
      // Example: a script go gives onkeydown="go( followed by the parameters, while a script go();
      // is written as onkeydown="go();" with nothing after it.
      hasJavascriptOnKeyDownHandler = !((IPaginator) pControl).getPAGINATORKEYDOWN().trim().endsWith(";");
      if (hasJavascriptOnKeyDownHandler) {
        out.write("(");
      }
      else {
        out.write("\"");
      }
    }

    if (hasJavascriptOnKeyDownHandler) {

      // Key-down parameters in order: the paginator id, the connected control id, then the literal
      // event. writeEventEnd finishes the attribute in both the default and the custom-script
      // form.
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);

    }

    // check if something has to be rendered for style
    if (_style_collector.length() != 0) {
      // The style comes after the event attribute but before writeTagRightChar, because every
      // attribute must precede the end of the start tag.
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }

    // From here the wrapper span is open. It is closed by the second of the two writeEndTag calls
    // at the end of this method.
    TagRenderer.writeTagRightChar(out);

    //
    // beginning create paginator
    //
    TagRenderer.writeBeginTag(out, "span");
    // A fresh buffer, so the wrapper's visibility rule is not repeated; the inner span gets only
    // white-space:nowrap.
    _style_collector = new StringBuffer();

    String nowrapValue = "nowrap";
    _style_collector.append("white-space:").append(nowrapValue).append(";");

    // check if something has to be rendered for style
    if (_style_collector.length() != 0) {
      // The buffer always holds the nowrap rule at this point, so writeAttribute is always called
      // for this style.
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }

    TagRenderer.writeTagRightChar(out);

    // artificial index variable to pass calculated button index to Whl renderer
    int buttonIndex = 0;
    // Each button gets a fixed index by kind, not a running count: Top 0, PrevPage 1, PrevItem 2,
    // NxtItem 3, NxtPage 4, End 5. So with id pg and only the next page button, its id is
    // pg-btn-4, and adding or removing other buttons never renames it.
    if (pHasBeginButton) {
      this.renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode,
                                         pNavigationType, pConnectedControlId,
                                         pBeginButtonEnabled, pReadonly, "Top", buttonIndex);
    }

    // The previous-page and previous-item buttons follow the begin button and precede the
    // indicator, giving the markup order Top, PrevPage, PrevItem.
    if (pHasPreviousPageButton) {

      // The index is assigned, not incremented, so it stays 1 even when no begin button was
      // rendered.
      buttonIndex = 1;
      this.renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode,
                                         pNavigationType, pConnectedControlId,
                                         pPreviousPageButtonEnabled, pReadonly, "PrevPage",
                                         buttonIndex);
    }

    if (pHasPreviousItemButton) {

      buttonIndex = 2;
      this.renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode,
                                         pNavigationType, pConnectedControlId,
                                         pPreviousItemButtonEnabled, pReadonly, "PrevItem",
                                         buttonIndex);
    }

    //
    // start of page count area
    //

    if (pHasPageIndicator) {

      //
      // 1. write Visible index/maximum index
      //

      TagRenderer.writeBeginTag(out, "span");
      // Caption block: a span of class urPagerItmTxt wrapping a label of class urPagerTxt that
      // holds the indicator text.
      TagRenderer.writeAttribute(out, "class", "urPagerItmTxt", encode);
      TagRenderer.writeTagRightChar(out);

      //
      // visible items on pager count
      //

      TagRenderer.writeBeginTag(out, "label");
      TagRenderer.writeAttribute(out, "class", "urPagerTxt", encode);

      // get the nowrap
      String nowrap = "";
      // writeAttribute is given an empty value for nowrap.
      TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeSpace(out);

      //
      // check for indicator text rendered in paginator -> if indicator text then
      // write directly
      // else fill with "Page", "Row" or "Item", depending on the navigation text
      //
      String indicatorText = pPageIndicatorText;
      // pPageIndicatorText must not be null, since equals is called on it. A non-empty text is
      // written as the caption and the navigation-text default is skipped. An empty one falls back
      // to a translated key chosen by pNavigationText; a value other than PAGE, ROW or ITEM leaves
      // the label without text.
      if (!indicatorText.equals("")) {

        // Written directly to the writer as element content, not through writeAttribute.
        out.write(String.valueOf(indicatorText));
      }
      else {
        if (pNavigationText == PaginatorNavigationText.PAGE) {

          // An empty parameter list: the caption key is translated without arguments, straight
          // into the writer, in the render context's locale.
          List paramList = new ArrayList();

          TagRenderer.translate(out,
                                "#SAPUR_PAG_PAGE",
                                paramList,
                                manager.getRenderContext().getLocale());
        }
        // The three tests are independent ifs, but only one can match a given enum value, so at
        // most one caption is written.
        if (pNavigationText == PaginatorNavigationText.ROW) {

          List paramList = new ArrayList();

          TagRenderer.translate(out,
                                "#SAPUR_PAG_ROW",
                                paramList,
                                manager.getRenderContext().getLocale());
        }
        if (pNavigationText == PaginatorNavigationText.ITEM) {

          List paramList = new ArrayList();

          TagRenderer.translate(out,
                                "#SAPUR_PAG_ITEM",
                                paramList,
                                manager.getRenderContext().getLocale());
        }
      }

      // Closes the label and then the urPagerItmTxt span, in reverse order of opening.
      TagRenderer.writeEndTag(out, "label");

      TagRenderer.writeEndTag(out, "span");

      //
      // begin render input field
      //
      TagRenderer.writeBeginTag(out, "span");
      // Input area: an urPagerItmInput span wraps a span that sets font-size:1em, which in turn
      // wraps the input. The three end tags after the input mirror this nesting.
      TagRenderer.writeAttribute(out, "class", "urPagerItmInput", encode);
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "span");
      _style_collector = new StringBuffer();
      String fontsize = "1em";
      _style_collector.append("font-size:").append(fontsize).append(";");

      // check if something has to be rendered for style
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "input");
      // The input always gets tabindex 0 and ti 0, so it stays in the tab order even when
      // readonly.
      String tabIndex = "0";
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String tiIndex = "0";
      TagRenderer.writeAttribute(out, "ti", tiIndex, encode);
      // reset style collector if necessary
      if (_style_collector.length() != 0) {
        _style_collector = new StringBuffer();
      }

      // get accessibility setting
      boolean is508Enabled = pSystem.getIs508();

      // With accessibility on, the title is #SAPUR_PAG_INPUT translated with a five-element
      // parameter list: the page, row or item key, the visible index, #SAPUR_PAG_INDEX, the
      // maximum index and #SAPUR_FIELD. For index 3 of 10 in PAGE mode, the list is the page key,
      // "3", the index key, "10" and the field key.
      if (is508Enabled) {

        // build together 508 according complete title
        StringBuffer completeString = new StringBuffer();
        if (pNavigationText == PaginatorNavigationText.PAGE) {

          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_PAGE");
          // The indexes are turned into text with + "", so 3 becomes "3" before it goes into the
          // parameter list.
          paramList.add(pVisibleIndex + "");
          paramList.add("#SAPUR_PAG_INDEX");
          paramList.add(pMaximumIndex + "");
          paramList.add("#SAPUR_FIELD");

          completeString.append(TagRenderer.translate("#SAPUR_PAG_INPUT",
                                                      paramList,
                                                      manager.getRenderContext().getLocale()));
        }
        if (pNavigationText == PaginatorNavigationText.ROW) {

          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_ROW");
          paramList.add(pVisibleIndex + "");
          paramList.add("#SAPUR_PAG_INDEX");
          paramList.add(pMaximumIndex + "");
          paramList.add("#SAPUR_FIELD");

          completeString.append(TagRenderer.translate("#SAPUR_PAG_INPUT",
                                                      paramList,
                                                      manager.getRenderContext().getLocale()));
        }
        if (pNavigationText == PaginatorNavigationText.ITEM) {

          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_ITEM");
          paramList.add(pVisibleIndex + "");
          paramList.add("#SAPUR_PAG_INDEX");
          paramList.add(pMaximumIndex + "");
          paramList.add("#SAPUR_FIELD");

          completeString.append(TagRenderer.translate("#SAPUR_PAG_INPUT",
                                                      paramList,
                                                      manager.getRenderContext().getLocale()));
        }

        // If pNavigationText is none of PAGE, ROW and ITEM, completeString stays empty and
        // writeAttribute is still called with it.
        TagRenderer.writeAttribute(out, "title", completeString, encode);
      }

      // write maxlength attribute
      String inputFieldMaxLength = String.valueOf(pInputFieldMaxLength);
      // The int is written as decimal text, so 4 becomes "4". It is not range-checked, so zero or
      // a negative value passes through unchanged.
      TagRenderer.writeAttribute(out, "maxlength", inputFieldMaxLength, encode);

      classValue = new StringBuffer();
      // Readonly adds urPagerInputDsbl next to the base class, giving "urPagerInput
      // urPagerInputDsbl", and further down it also adds a readonly attribute with an empty value.
      classValue.append("urPagerInput");

      // apply readonly handling
      if (pReadonly) {
        classValue.append(" ");
        classValue.append("urPagerInputDsbl");
      }

      TagRenderer.writeAttribute(out, "class", classValue, encode);

      String widthValue = pInputFieldWidth;

      // The width is only collected here. It is written in the style attribute after both event
      // attributes, just before the start tag is finished. An empty width leaves the buffer empty,
      // so no style attribute is written for the input.
      if (!"".equals(widthValue)) {
        _style_collector.append("width:").append(widthValue).append(";");
      }

      if (pReadonly) {

        String onReadonlyValue = "";
        TagRenderer.writeAttribute(out, "readonly", onReadonlyValue, encode);
      }

      // render the id with addition of -inp
      String inputIdValue = new StringBuffer().append(pId).append("-inp").toString();
      // inputIdValue equals "-inp" only when pId is empty, so an empty paginator id writes no
      // input id rather than a bare -inp.
      if (!"-inp".equals(inputIdValue)) {
        TagRenderer.writeAttribute(out, "id", inputIdValue, encode);
      }

      // get name
      nameValue = new StringBuffer();
      // pName must not be null. An empty name falls back to the paginator id, and writeAttribute
      // is called for the name in every case, even with an empty value when both are empty.
      if (!pName.equals("")) {
        nameValue.append(pName);
      }
      else {
        nameValue.append(pId);
      }


      // render the name
      TagRenderer.writeAttribute(out, "name", nameValue, encode);

      //
      // render value of input field
      //
      if (pVisibleIndex != -1) {
        // -1 marks an unset index: the value attribute is skipped and the field renders blank. Any
        // other number, including 0 or other negatives, is written as text, so 7 gives "7".
        String visibleIndex = String.valueOf(pVisibleIndex);
        TagRenderer.writeAttribute(out, "value", visibleIndex, encode);
      }

      // event parameters are written unless the custom handler ends with ';'
      boolean hasJavascriptHandlerRight = true;

      // Same default-or-custom scheme as the wrapper's key handler, but for onchange with
      // ClientEvent.PAGINPUTFIELDCHANGE. The only argument written is the paginator id; neither
      // the connected control id nor the event is passed.
      if (!(pControl instanceof IPaginator)
          || ((IPaginator) pControl).getPAGINPUTFIELDCHANGE().trim().length() == 0) {
        TagRenderer.writeEventBegin(out, "onchange", ClientEvent.PAGINPUTFIELDCHANGE);
      }
      else {
        out.write(" " + "onchange" + "=\"" + ((IPaginator) pControl).getPAGINPUTFIELDCHANGE().trim());
        hasJavascriptHandlerRight = !((IPaginator) pControl).getPAGINPUTFIELDCHANGE().trim().endsWith(";");
        if (hasJavascriptHandlerRight) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }

      if (hasJavascriptHandlerRight) {

        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventEnd(out);

      }

      // event parameters are written unless the custom handler ends with ';'
      hasJavascriptHandlerRight = true;

      // The flag was reset to true just above. Without that reset, a change script ending in ';'
      // would also suppress the key-down parameters. The key-down handler uses
      // ClientEvent.PAGINPUTFIELDKEYDOWN and again passes only the paginator id.
      if (!(pControl instanceof IPaginator)
          || ((IPaginator) pControl).getPAGINPUTFIELDKEYDOWN().trim().length() == 0) {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PAGINPUTFIELDKEYDOWN);
      }
      else {
        out.write(" " + "onkeydown" + "=\"" + ((IPaginator) pControl).getPAGINPUTFIELDKEYDOWN().trim());
        hasJavascriptHandlerRight = !((IPaginator) pControl).getPAGINPUTFIELDKEYDOWN().trim().endsWith(";");
        if (hasJavascriptHandlerRight) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }

      if (hasJavascriptHandlerRight) {

        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventEnd(out);

      }

      // check if something has to be rendered for style
      if (_style_collector.length() != 0) {
        // Holds at most the width rule, since the buffer was reset after the font-size span.
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      // The input's start tag is finished here, and writeEndTag is then called for input as well.
      TagRenderer.writeTagRightChar(out);

      // end of rendering input
      TagRenderer.writeEndTag(out, "input");

      // closing input
      TagRenderer.writeEndTag(out, "span");
      // Closes the font-size span, then the urPagerItmInput span.
      TagRenderer.writeEndTag(out, "span");

      //
      // start render of max index
      //
      TagRenderer.writeBeginTag(out, "span");
      // Maximum-index block: an urPagerItmTxt span holding two urPagerTxt spans. The first holds
      // the translated #SAPUR_PAG_INDEX separator and a space; the second holds the maximum index
      // and a space.
      TagRenderer.writeAttribute(out, "class", "urPagerItmTxt", encode);
      TagRenderer.writeTagRightChar(out);

      // render slash index
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urPagerTxt", encode);
      TagRenderer.writeTagRightChar(out);

      List paramList = new ArrayList();

      TagRenderer.translate(out,
                            "#SAPUR_PAG_INDEX",
                            paramList,
                            manager.getRenderContext().getLocale());

      TagRenderer.writeSpace(out);
      TagRenderer.writeEndTag(out, "span");

      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urPagerTxt", encode);
      TagRenderer.writeTagRightChar(out);

      // Printed as plain decimal text with no check against pVisibleIndex, so a maximum of 10
      // prints 10.
      out.write(String.valueOf(pMaximumIndex));
      TagRenderer.writeSpace(out);
      TagRenderer.writeEndTag(out, "span");

      // close second  span
      TagRenderer.writeEndTag(out, "span");

    }

    //
    // end of page count area
    //

    if (pHasNextItemButton) {

      // After the indicator come NxtItem (3), NxtPage (4) and End (5), mirroring the previous
      // side, so the buttons sit in mirror order around the indicator.
      buttonIndex = 3;
      this.renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode,
                                         pNavigationType, pConnectedControlId,
                                         pNextItemButtonEnabled, pReadonly, "NxtItem", buttonIndex);
    }

    if (pHasNextPageButton) {

      buttonIndex = 4;
      this.renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode,
                                         pNavigationType, pConnectedControlId,
                                         pNextPageButtonEnabled, pReadonly, "NxtPage",
                                         buttonIndex);
    }

    if (pHasEndButton) {

      buttonIndex = 5;
      this.renderPaginatorButtonFragment(manager, pControl, pId, pNavigationMode,
                                         pNavigationType, pConnectedControlId,
                                         pEndButtonEnabled, pReadonly, "End", buttonIndex);
    }

    // Item jumper: a link with no enabled flag, always tabindex 0, carrying both a click and a
    // key-down handler and a blank image as content.
    if (pHasItemJumper) {

      // write own a surrounding for the menu
      TagRenderer.writeBeginTag(out, "a");
      // javascript:void(0) keeps activating the link from navigating the page, so only the event
      // handlers run.
      TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

      String border = "0";
      TagRenderer.writeAttribute(out, "border", border, encode);

      TagRenderer.writeAttribute(out, "class", "urBtnIco urPagMenuIco", encode);

      String tabIndex = "0";
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String tiIndex = "0";
      TagRenderer.writeAttribute(out, "ti", tiIndex, encode);

      // get the menu id with addition
      String menuIdValue = new StringBuffer().append(pId).append("-menu").toString();
      // Skipped only when the paginator id is empty, as with the -inp id above.
      if (!"-menu".equals(menuIdValue)) {
        TagRenderer.writeAttribute(out, "id", menuIdValue, encode);
      }

      // event parameters are written unless the custom handler ends with ';'
      boolean hasJavascriptOnClickHandlerRight = true;

      // Click and key-down both read the ITEMJUMPER script and fall back to
      // ClientEvent.ITEMJUMPER, so one custom script serves both attributes. The parameters are
      // the paginator id, the option menu id, the connected control id and the literal event.
      if (!(pControl instanceof IPaginator)
          || ((IPaginator) pControl).getITEMJUMPER().trim().length() == 0) {
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ITEMJUMPER);
      }
      else {
        out.write(" " + "onclick" + "=\"" + ((IPaginator) pControl).getITEMJUMPER().trim());
        hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getITEMJUMPER().trim().endsWith(";");
        if (hasJavascriptOnClickHandlerRight) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }

      if (hasJavascriptOnClickHandlerRight) {

        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
        TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // event parameters are written unless the custom handler ends with ';'
      hasJavascriptOnKeyDownHandler = true;

      // Reuses the wrapper's key-down flag, reset first so the wrapper's result cannot leak into
      // this attribute.
      if (!(pControl instanceof IPaginator)
          || ((IPaginator) pControl).getITEMJUMPER().trim().length() == 0) {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ITEMJUMPER);
      }
      else {
        out.write(" " + "onkeydown" + "=\"" + ((IPaginator) pControl).getITEMJUMPER().trim());
        hasJavascriptOnKeyDownHandler = !((IPaginator) pControl).getITEMJUMPER().trim().endsWith(";");
        if (hasJavascriptOnKeyDownHandler) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }

      if (hasJavascriptOnKeyDownHandler) {

        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
        TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // tooltip for the menu
      titleId = new StringBuffer();
      // Both branches translate #SAPUR_PAG_ITEMJUMPER with no arguments, so the tooltip text does
      // not depend on the accessibility setting.
      if (pSystem.getIs508()) {
        List paramList2 = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_ITEMJUMPER",
                                             paramList2,
                                             manager.getRenderContext().getLocale()));
      }
      else {
        List paramList2 = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_ITEMJUMPER",
                                             paramList2,
                                             manager.getRenderContext().getLocale()));
      }

      TagRenderer.writeAttribute(out, "title", titleId, encode);

      TagRenderer.writeTagRightChar(out);

      // A blank image, the system's space gif with class urPagDummy, forms the link's content, as
      // in every navigation button.
      TagRenderer.writeBeginTag(out, "img");
      String dummyClass = "urPagDummy";
      TagRenderer.writeAttribute(out, "class", dummyClass, encode);
      TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");

      TagRenderer.writeEndTag(out, "a");
    }

    //
    // end create paginator
    //
    TagRenderer.writeEndTag(out, "span");
    // The two end tags close the inner nowrap span and then the outer urPagerWhl span, in that
    // order.
    TagRenderer.writeEndTag(out, "span");

    //
    // end of whl
    //
  }

  /**
   * Renders one navigation button of the paginator.
   * @param manager the render manager
   * @param pControl the control, used for custom event handlers
   * @param pId the id of the paginator
   * @param pNavigationMode the navigationmode
   * @param pNavigationType the navigation type
   * @param pConnectedControlId the connected control id
   * @param pEnabled is button enabled
   * @param pReadonly is paginator readonly
   * @param pButtonType the type of the button to render
   * @param pButtonIndex the index of the button, used in the button id
   */
  public void renderPaginatorButtonFragment(IRenderManager manager, IControl pControl, String pId,
                                            PaginatorNavigationMode pNavigationMode,
                                            PaginatorNavigationType pNavigationType,
                                            String pConnectedControlId, boolean pEnabled,
                                            boolean pReadonly, String pButtonType, int pButtonIndex) {

    // Uses the same system object and writer as the caller, so this anchor is written into
    // whatever span the caller has open.
    final ISystem pSystem = manager.getSystemObject();
    final PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();

    // Shared by every writeAttribute call in this method, as in renderPaginatorFragment.
    boolean encode = false;
    StringBuffer classValue;

    TagRenderer.writeBeginTag(out, "a");
    TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

    classValue = new StringBuffer();

    // The class is built from four parts: urBtnIco or urBtnIcoDsbl, urPag plus HBtn or VBtn, the
    // button type, and a Dsbl suffix when disabled. An enabled horizontal PrevPage button gets
    // "urBtnIco urPagHBtnPrevPage"; a disabled vertical End button gets "urBtnIcoDsbl
    // urPagVBtnEndDsbl".
    if (pEnabled) {
      classValue.append("urBtnIco urPag");
    }
    else {
      classValue.append("urBtnIcoDsbl urPag");
    }

    if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL) {
      classValue.append("HBtn");
    }
    else {
      classValue.append("VBtn");
    }
    classValue.append(pButtonType);

    if (!pEnabled) {
      classValue.append("Dsbl");
    }

    TagRenderer.writeAttribute(out, "class", classValue, encode);

    // get disabled
    if (pEnabled) {

      // dsbl="false" is written only for enabled buttons. A disabled button gets no dsbl
      // attribute, only the Dsbl class parts.
      String dsbl = String.valueOf(false);
      TagRenderer.writeAttribute(out, "dsbl", dsbl, encode);
    }

    // render the id with addition
    String idValue = new StringBuffer().append(pId).append("-btn-").append(pButtonIndex).toString();
    // The id is the paginator id, -btn- and the index, so pg and 4 give pg-btn-4. The comparison
    // matches only when pId is empty, and then no id is written.
    if (!("-btn" + "-" + pButtonIndex).equals(idValue)) {
      TagRenderer.writeAttribute(out, "id", idValue, encode);
    }

    // render tabindex
    if (!pEnabled && !(pSystem.getIs508())) {
      // A disabled button leaves the tab order with -1 unless accessibility is on. With
      // accessibility on, or for any enabled button, tabindex and ti are 0, so the button stays
      // reachable by keyboard.
      String tabIndex = String.valueOf(-1);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String tiIndex = String.valueOf(-1);
      TagRenderer.writeAttribute(out, "ti", tiIndex, encode);
    }
    else {
      String tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String tiIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiIndex, encode);
    }


    // Each button type wires its own ClientEvent and custom-script getter. An enabled button gets
    // a real onclick attribute. A disabled one gets the same handler under the name oc, which is
    // not an HTML event attribute, so the browser does not run it on click. In both cases the
    // parameters are the paginator id, the connected control id and the literal event, unless the
    // custom script ends in ';'.
    if (pButtonType.equals("Top")) {
      // enabled
      if (pEnabled) {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        // A custom NAVIGATEPAGETOP script is trimmed and written raw. Ending it with ';' writes it
        // as a complete statement followed only by a closing quote. Otherwise '(' turns it into a
        // call that takes the parameters below as arguments.
        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEPAGETOP().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGETOP);
        }
        else {
          out.write(" " + "onclick" + "=\"" + ((IPaginator) pControl).getNAVIGATEPAGETOP().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEPAGETOP().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }

      }
      else {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEPAGETOP().trim().length() == 0) {
          // Disabled variant: the same handler and the same parameters, written under oc instead
          // of onclick.
          TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGETOP);
        }
        else {
          out.write(" " + "oc" + "=\"" + ((IPaginator) pControl).getNAVIGATEPAGETOP().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEPAGETOP().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }
      }
    }

    // PrevPage uses NAVIGATEPAGEPREVIOUS for both the enabled onclick and the disabled oc
    // attribute.
    if (pButtonType.equals("PrevPage")) {
      if (pEnabled) {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGEPREVIOUS);
        }
        else {
          out.write(" " + "onclick" + "=\"" + ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }

      }
      else {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGEPREVIOUS);
        }
        else {
          out.write(" " + "oc" + "=\"" + ((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEPAGEPREVIOUS().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }
      }
    }

    // PrevItem uses NAVIGATEITEMPREVIOUS, with the same enabled and disabled split.
    if (pButtonType.equals("PrevItem")) {
      if (pEnabled) {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEITEMPREVIOUS);
        }
        else {
          out.write(" " + "onclick" + "=\"" + ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }
      }
      else {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEITEMPREVIOUS);
        }
        else {
          out.write(" " + "oc" + "=\"" + ((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEITEMPREVIOUS().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }
      }
    }

    // NxtItem uses NAVIGATEITEMNEXT, with the same enabled and disabled split.
    if (pButtonType.equals("NxtItem")) {
      if (pEnabled) {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEITEMNEXT);
        }
        else {
          out.write(" " + "onclick" + "=\"" + ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }

      }
      else {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEITEMNEXT);
        }
        else {
          out.write(" " + "oc" + "=\"" + ((IPaginator) pControl).getNAVIGATEITEMNEXT().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEITEMNEXT().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }
      }
    }

    // NxtPage uses NAVIGATEPAGENEXT, with the same enabled and disabled split.
    if (pButtonType.equals("NxtPage")) {

      if (pEnabled) {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGENEXT);
        }
        else {
          out.write(" " + "onclick" + "=\"" + ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }
      }
      else {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGENEXT);
        }
        else {
          out.write(" " + "oc" + "=\"" + ((IPaginator) pControl).getNAVIGATEPAGENEXT().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEPAGENEXT().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {

          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);

        }
      }
    }

    // End uses NAVIGATEPAGEEND. The type strings are matched exactly, so a type matching none of
    // the six checks gets no click attribute and, below, no title text.
    if (pButtonType.equals("End")) {
      if (pEnabled) {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEPAGEEND().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.NAVIGATEPAGEEND);
        }
        else {
          out.write(" " + "onclick" + "=\"" + ((IPaginator) pControl).getNAVIGATEPAGEEND().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEPAGEEND().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
      }
      else {
        // event parameters are written unless the custom handler ends with ';'
        boolean hasJavascriptOnClickHandlerRight = true;

        if (!(pControl instanceof IPaginator)
            || ((IPaginator) pControl).getNAVIGATEPAGEEND().trim().length() == 0) {
          TagRenderer.writeEventBegin(out, "oc", ClientEvent.NAVIGATEPAGEEND);
        }
        else {
          out.write(" " + "oc" + "=\"" + ((IPaginator) pControl).getNAVIGATEPAGEEND().trim());
          hasJavascriptOnClickHandlerRight = !((IPaginator) pControl).getNAVIGATEPAGEEND().trim().endsWith(";");
          if (hasJavascriptOnClickHandlerRight) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }

        if (hasJavascriptOnClickHandlerRight) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
      }
    }

    // get accessibility setting
    boolean is508Enabled = pSystem.getIs508();

    // titleId receives at most one translation, because each branch below needs a distinct button
    // type and, for Top, PrevItem, NxtItem and End, also a distinct navigation type. With
    // accessibility off, it is the action key translated alone. With accessibility on, it is
    // #SAPUR_WHL3 translated with three arguments: the action key, #SAPUR_PAG_BTN, and either
    // #SAPUR_PAG_BTN_TUTOR when enabled or #SAPUR_DISABLED when disabled.
    StringBuffer titleId = new StringBuffer();

    // Begin button: the action key follows the navigation type, IBEGIN for ITEM, RBEGIN for ROW
    // and CBEGIN for COLUMN. Any other navigation type leaves the title empty.
    if (pButtonType.equals("Top") && pNavigationType == PaginatorNavigationType.ITEM) {
      if (is508Enabled) {

        if (pEnabled) {
          // Example: an enabled Top button in ITEM mode with accessibility on passes
          // #SAPUR_PAG_IBEGIN, #SAPUR_PAG_BTN and #SAPUR_PAG_BTN_TUTOR to #SAPUR_WHL3.
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_IBEGIN");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          // The disabled case swaps only the third argument, to #SAPUR_DISABLED.
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_IBEGIN");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        // Without accessibility, enabled and disabled buttons get the same title; the state shows
        // only in the class and tab order.
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_IBEGIN",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    if (pButtonType.equals("Top") && pNavigationType == PaginatorNavigationType.ROW) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_RBEGIN");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_RBEGIN");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_RBEGIN",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    if (pButtonType.equals("Top") && pNavigationType == PaginatorNavigationType.COLUMN) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_CBEGIN");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_CBEGIN");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_CBEGIN",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    // PrevPage has no navigation-type condition, so its title is set for every navigation type,
    // including ones other than ITEM, ROW and COLUMN.
    if (pButtonType.equals("PrevPage")) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_PPREV");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_PPREV");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_PPREV",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    // PrevItem: IPREV for ITEM, RPREV for ROW, CPREV for COLUMN.
    if (pButtonType.equals("PrevItem") && pNavigationType == PaginatorNavigationType.ITEM) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_IPREV");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_IPREV");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_IPREV",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    if (pButtonType.equals("PrevItem") && pNavigationType == PaginatorNavigationType.ROW) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_RPREV");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_RPREV");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_RPREV",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    if (pButtonType.equals("PrevItem") && pNavigationType == PaginatorNavigationType.COLUMN) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_CPREV");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_CPREV");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_CPREV",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    // NxtItem: INEXT for ITEM, RNEXT for ROW, CNEXT for COLUMN.
    if (pButtonType.equals("NxtItem") && pNavigationType == PaginatorNavigationType.ITEM) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_INEXT");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_INEXT");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_INEXT",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    if (pButtonType.equals("NxtItem") && pNavigationType == PaginatorNavigationType.ROW) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_RNEXT");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_RNEXT");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_RNEXT",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    if (pButtonType.equals("NxtItem") && pNavigationType == PaginatorNavigationType.COLUMN) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_CNEXT");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_CNEXT");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_CNEXT",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    // Like PrevPage, NxtPage ignores the navigation type and always gets a PNEXT-based title.
    if (pButtonType.equals("NxtPage")) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_PNEXT");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_PNEXT");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_PNEXT",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    // End: IEND for ITEM, REND for ROW, CEND for COLUMN.
    if (pButtonType.equals("End") && pNavigationType == PaginatorNavigationType.ITEM) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_IEND");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_IEND");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_IEND",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    if (pButtonType.equals("End") && pNavigationType == PaginatorNavigationType.ROW) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_REND");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_REND");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_REND",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }
    if (pButtonType.equals("End") && pNavigationType == PaginatorNavigationType.COLUMN) {
      if (is508Enabled) {

        if (pEnabled) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_CEND");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_PAG_BTN_TUTOR");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
        else {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PAG_CEND");
          paramList.add("#SAPUR_PAG_BTN");
          paramList.add("#SAPUR_DISABLED");

          titleId.append(TagRenderer.translate("#SAPUR_WHL3",
                                               paramList,
                                               manager.getRenderContext().getLocale()));
        }
      }
      else {
        List paramList = new ArrayList();

        titleId.append(TagRenderer.translate("#SAPUR_PAG_CEND",
                                             paramList,
                                             manager.getRenderContext().getLocale()));
      }
    }

    // writeAttribute is called for the title even when no branch above matched and titleId is
    // empty.
    TagRenderer.writeAttribute(out, "title", titleId, encode);

    TagRenderer.writeTagRightChar(out);

    // A blank image as the anchor's content, as with the item jumper.
    TagRenderer.writeBeginTag(out, "img");
    String clazz = "urPagDummy";
    TagRenderer.writeAttribute(out, "class", clazz, encode);

    TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    // Closing the anchor ends this button's markup. The caller's span is still open, so the next
    // button or the indicator follows inside it.
    TagRenderer.writeEndTag(out, "a");
  }
}
