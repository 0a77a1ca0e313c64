/*
 * Turns a tray control into nested HTML table markup, followed by an inline script that calls the
 * client-side tray setup. render casts the incoming control to ITray, can wrap the output in URC
 * comment markers, and hands every tray property to renderTrayFragment. That method streams tags
 * straight to the render manager's writer in document order. It builds a grid whose rows each hold
 * five cells: a header row with title, option-menu and collapse buttons, a collapsible body tbody
 * with the optional toolbar and the content, and a footer tbody. The design enum picks a CSS class
 * for each cell, while caption, toolbar and content controls are rendered through the render
 * manager where their markup belongs.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITray;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.TrayDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;

import java.io.PrintWriter;

/**
 * Renders the XML fragments with the nn6:tray tag.
 */
public class TrayRenderer extends com.sap.ur.renderer.AbstractRenderer
{
  /**
   * Renders the XML fragments of the underlying object with the nn6:tray tag.
   * @param element the object which represents the fragment.
   * @param renderManager the manager responsible for all the rendering issues.
   */
  public void render(com.sap.ur.controls.IControl element,
                     IRenderManager renderManager)
  {
    // cast the object, so it can be used with the parameter versions
    ITray pControl = (ITray)element;

    // get the text writer
    PrintWriter out = renderManager.getWriter();


    // URC-markers
    //-------------
    // optionally insert marker for the control (useful for designer)
    boolean markControls = renderManager.getRenderContext().getIsControlMarkingEnabled();

    // The same flag is read once and reused for the closing marker, so the opening and closing
    // comments are always written as a pair around the whole fragment.
    if (markControls)
    {
      // get the control name without its package
      String controlName = element.getClass().getName();
      // lastIndexOf returns -1 when the name has no dot, and the +1 then starts at index 0, so the
      // full name is kept. Example: a runtime class a.b.TrayImpl gives <!--URC:TrayImpl-->.
      out.print("<!--URC:" + controlName.substring(controlName.lastIndexOf('.') + 1) + "-->");
    }

    // Every value is read from the tray here and passed by position. The order must match
    // renderTrayFragment's parameter list exactly, because neighbouring parameters share a type
    // (tooltip, width and content height are three adjacent Strings; collapsed and enabled are
    // adjacent booleans), so a swap would still compile.
    renderTrayFragment(renderManager,
                       pControl,
	                     pControl.getId(),
	                     pControl.getTitle(),
	                     pControl.getDesign(),
	                     pControl.getCollapsed(),
	                     pControl.getEnabled(),
	                     pControl.getTooltip(),
	                     pControl.getWidth(),
	                     pControl.getContentHeight(),
	                     pControl.getContent(),
	                     pControl.getHasOptionMenu(),
	                     pControl.getOptionMenuId(),
	                     pControl.getScrollingMode(),
	                     pControl.getHasTitleCaption(),
	                     pControl.getTitleCaption(),
	                     pControl.getHasToolbar(),
	                     pControl.getToolbar(),
	                     pControl.getHasContentPadding(),
	                     pControl.getIsCollapsible(),
	                     pControl.getAccessibilityDescription(),
	                     pControl.getVisibility());

    // Closes the marker opened above; everything renderTrayFragment writes, including the trailing
    // script element, lies between the two comments.
    if (markControls)
    {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders the XML fragments of the underlying object with the nn6:tray tag.
   * @param renderManager the manager responsible for the rendering of this fragment.
   * @param pControl the object which represents the fragment.
   * @param pId Sets the ID for the tray. The ID will be included into the HTML document as an ID attribute value.
   * @param pTitle Sets the tray title.
   * @param pDesign Sets the design of the tray. This attribute determines how the tray is outlined in the HTML file.
   * @param pCollapsed Sets collapsed interaction state for the tray.
   * @param pEnabled Sets the enabled state of the tray.
   * @param pTooltip Sets the tooltip text value of the tray.
   * @param pWidth Sets the width of the tray.
   * @param pContentHeight Sets the content height of the tray.
   * @param pContent Content below the tray header.
   * @param pHasOptionMenu Signals the existence of an option menu in the tray header.
   * @param pOptionMenuId Sets the ID reference for an existing integrated option menu. A click on the button created opens this menu as the option menu.
   * @param pScrollingMode Sets the scrolling mode for this tray.
   * @param pHasTitleCaption Signals the existence of a caption element for the tray title.
   * @param pTitleCaption The caption element supplies icon and text for the tray heading.
   * @param pHasToolbar Signals the existence of a toolbar element in the tray body.
   * @param pToolbar Toolbar in the upper area of the tray body.
   * @param pHasContentPadding Turns on margin space for the content of the tray.
   * @param pIsCollapsible Tray is collapsible. This ensures the existence of a collapse button in the header.
   * @param pAccessibilityDescription accessibility description string
   * @param pVisibility Sets the visibility of the tray. A blank tray is rendered hidden.
   */
  public void renderTrayFragment(IRenderManager renderManager,
                                 com.sap.ur.controls.IControl pControl,
                                 String pId,
                                 String pTitle,
                                 com.sap.ur.enumerations.TrayDesign pDesign,
                                 boolean pCollapsed,
                                 boolean pEnabled,
                                 String pTooltip,
                                 String pWidth,
                                 String pContentHeight,
                                 com.sap.ur.controls.IControl pContent,
                                 boolean pHasOptionMenu,
                                 String pOptionMenuId,
                                 com.sap.ur.enumerations.ScrollingMode pScrollingMode,
                                 boolean pHasTitleCaption,
                                 com.sap.ur.controls.ICaption pTitleCaption,
                                 boolean pHasToolbar,
                                 com.sap.ur.controls.IToolbar pToolbar,
                                 boolean pHasContentPadding,
                                 boolean pIsCollapsible,
                                 String pAccessibilityDescription,
                                 com.sap.ur.enumerations.Visibility pVisibility)
  {    // some often used variables
    // The system object supplies the spacer image URL used by every filler cell and by the
    // buttons, and the getIs508 switch that selects which parameters go into the translated button
    // titles.
    ISystem pSystem = renderManager.getSystemObject();

    // get the printer
    PrintWriter out = renderManager.getWriter();

    // output need for style settings
    StringBuffer _style_collector = new StringBuffer();

    // encode is false for every fixed or computed attribute value in this method; only the tooltip
    // and the translated button titles are written with true instead.
    boolean encode = false;
    // Outer table: border, cellpadding and cellspacing are all zero, so the visual frame comes
    // only from the cell classes and the spacer images inside them.
    com.sap.ur.TagRenderer.writeBeginTag(out, "table");
    com.sap.ur.TagRenderer.writeAttribute(out, "border", "0", encode);
    com.sap.ur.TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    com.sap.ur.TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    // Each row below holds five td cells in a fixed pattern: left edge, left spacer, middle, right
    // spacer, right edge. The header, body spacer, content, footer spacer and footer rows all
    // follow it, so adding or removing a cell in one row means doing the same in all of them.
    com.sap.ur.TagRenderer.writeAttribute(out, "cols", "1", encode);







    // container for style related attributes

    _style_collector = new StringBuffer();

    // visibility


    String _current_value = "";

    // Only BLANK hides the table through an inline style; every other Visibility value, and null,
    // adds nothing here, and the markup is still written in full either way.
    if (pVisibility == Visibility.BLANK)
    {
      _current_value = "hidden";

      // Each style entry is appended as name:value; so later entries can be concatenated directly.
      // Example: BLANK with width 200px yields visibility:hidden;width:200px; in the style
      // attribute.
      _style_collector.append("visibility:").append(_current_value).append(";");
    }








    // ID
    _current_value = pId;
    // An empty id suppresses the attribute. It also suppresses every suffixed id below, because
    // pId plus a suffix equals the bare suffix only when pId is empty. Example: pId tray1 yields
    // tray1-hd, tray1-menu, tray1-exp, tray1-tbd, tray1-tbar, tray1-bd and tray1-bd-scroll.
    if (!"".equals(_current_value))
    {
    com.sap.ur.TagRenderer.writeAttribute(out, "id", _current_value, encode);
    }


        // Control type
    _current_value = "Tray";
    // ct is always the literal Tray, whatever concrete class was passed in, unlike the URC marker,
    // which uses the runtime class name.
    com.sap.ur.TagRenderer.writeAttribute(out, "ct", _current_value, encode);




    // width
    _current_value = pWidth;
    // An empty width leaves the table without a width rule; any other string is copied into the
    // style unchanged, so it needs its CSS unit already, e.g. 300px or 50%.
    if (!"".equals(_current_value))
    {
    _style_collector.append("width:").append(_current_value).append(";");
    }

    // class
    StringBuffer _class_collector = new StringBuffer();


    // Designs are compared by reference, so null or any value other than the three named ones
    // falls through to the final else, which uses the same class as TRANSPARENT. Every
    // design-dependent class below repeats this four-way test with its own base name.
    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcWhlHdr");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcWhlBox");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcWhlFrm");
    }
    else
    {
      _class_collector.append("urTrcWhlHdr");
    }
    // The class and the style must both be written before writeTagRightChar ends the opening tag;
    // anything written after that call becomes element content instead of an attribute.
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




	// Writing style only for a non-empty buffer avoids an empty style attribute when the tray is
	// visible and has no width.
	if (_style_collector.length()!=0)
    {
      com.sap.ur.TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // children tags


    com.sap.ur.TagRenderer.writeBeginTag(out, "tbody");
    // This first tbody holds only the header row; the collapsible body and the footer follow as
    // separate tbody elements in the same table.
    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeBeginTag(out, "tr");
    com.sap.ur.TagRenderer.writeTagRightChar(out);








    // Header row, cell one of five: the left notch, whose look comes from its design class.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    // Example: PLAIN gives urTrcHdNotchPln, FILL gives urTrcHdNotchFll, and TRANSPARENT or any
    // other value gives urTrcHdNotchTrn.
    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcHdNotchTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcHdNotchPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcHdNotchFll");
    }
    else
    {
      _class_collector.append("urTrcHdNotchTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // Each filler cell holds a spacer image one pixel wide, with the system's spacer image as its
    // source, so the cell is never empty. This img, width and src block recurs in every spacer
    // cell below.
    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");








    // Header row, cell two: left vertical spacer. The same class family reappears in the content
    // and footer rows, so the left edge lines up across the whole tray.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcVertLftMidTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcVertLftMidPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcVertLftMidFll");
    }
    else
    {
      _class_collector.append("urTrcSpcVertLftMidTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");








    // Header row, cell three: the middle cell that takes the free width and carries the tab stop
    // and the tooltip for the header.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");


    // container for style related attributes

    _style_collector = new StringBuffer();



    // width
    _current_value = "100%";
    // The condition tests a constant, so width:100%; is always added to this cell's style.
    if (!"".equals(_current_value))
    {
    _style_collector.append("width:").append(_current_value).append(";");
    }



    // tabindex 0 puts the header cell in the normal tab order; the ti attribute is written with
    // the same value next to it, and both buttons below repeat this pair.
    _current_value = String.valueOf(0);
    com.sap.ur.TagRenderer.writeAttribute(out, "tabindex", _current_value, encode);




    _current_value = String.valueOf(0);
    com.sap.ur.TagRenderer.writeAttribute(out, "ti", _current_value, encode);



    // Tooltip
    _current_value = pTooltip;
    // The tooltip is caller-supplied text, so it is the one attribute in this cell written with
    // encoding on; an empty tooltip omits the title attribute entirely.
    if (!"".equals(_current_value))
    {
    com.sap.ur.TagRenderer.writeAttribute(out, "title", _current_value, true);
    }



	// Always non-empty here, because width:100%; was added unconditionally above.
	if (_style_collector.length()!=0)
    {
      com.sap.ur.TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // children tags


    com.sap.ur.TagRenderer.writeBeginTag(out, "table");

    // A nested table inside the middle cell lays out title, filler and buttons in a single row,
    // independent of the outer five-cell grid.
    com.sap.ur.TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    com.sap.ur.TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    com.sap.ur.TagRenderer.writeAttribute(out, "border", "0", encode);




    // Example: pId tray1 gives tray1-hd; an empty pId gives exactly -hd and the id is skipped.
    _current_value = pId + "-hd";
    if (!"-hd".equals(_current_value))
    {
    com.sap.ur.TagRenderer.writeAttribute(out, "id", _current_value, encode);
    }


    // class
    _class_collector = new StringBuffer();


    // The nested header table's class follows the design, e.g. FILL gives urTrcHdFll.
    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcHdTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcHdPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcHdFll");
    }
    else
    {
      _class_collector.append("urTrcHdTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "tbody");


    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "tr");


    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // Title cell: nowrap is written with an empty value, so the title stays on one line however
    // narrow the tray becomes.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");


    com.sap.ur.TagRenderer.writeAttribute(out, "nowrap", "", encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // The title div takes the Hdr, Box or Frm ending, the same family the outer table's class
    // uses, instead of the Trn, Pln or Fll suffix of the cells.
    com.sap.ur.TagRenderer.writeBeginTag(out, "div");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcTitHdr");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcTitBox");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcTitFrm");
    }
    else
    {
      _class_collector.append("urTrcTitHdr");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);





	// The div's opening tag must be closed before the children, because the caption or title text
	// is element content.
	com.sap.ur.TagRenderer.writeTagRightChar(out);
    // children
    if (pHasTitleCaption)
    {
      // add caption

      if (pTitleCaption != null)
      {
        // With pHasTitleCaption set, the caption control renders itself into the div through the
        // render manager. A null caption leaves the div empty, and pTitle is not written in that
        // case.
        renderManager.render(pTitleCaption);
      }
    }
    else
    {

	    // String.valueOf turns a null title into the text null, and escapeText replaces markup
	    // characters, so a title such as A<B shows as text rather than opening a tag.
	    out.write(escapeText(String.valueOf(pTitle)));



    }

    com.sap.ur.TagRenderer.writeEndTag(out, "div");


    com.sap.ur.TagRenderer.writeEndTag(out, "td");


    // Filler cell between title and buttons, styled to width 100%, so the title keeps to the left
    // and the icon cell to the right.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");


    com.sap.ur.TagRenderer.writeAttribute(out, "style", "width: 100%", encode);

    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // writeSpace gives the filler cell some content, so the td is not empty.
    com.sap.ur.TagRenderer.writeSpace(out);


    com.sap.ur.TagRenderer.writeEndTag(out, "td");


    // Icon cell for the option menu button and the collapse button, written in that order when
    // their flags are set; with neither flag the cell stays empty.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");


    // class
    _class_collector = new StringBuffer();


    if (true)
    {
      _class_collector.append("urTrcHdIco");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    // The cell itself returns false from oncontextmenu; the option menu button inside it writes
    // its own oncontextmenu handler.
    com.sap.ur.TagRenderer.writeAttribute(out, "oncontextmenu", "return false", encode);






    // nowrap keeps the two buttons side by side in this cell.
    com.sap.ur.TagRenderer.writeAttribute(out, "nowrap", "", encode);




    com.sap.ur.TagRenderer.writeAttribute(out, "width", "100%", encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // helper parameter
    boolean firstOptionMenuParameterWritten;




    // The option menu button is written only when pHasOptionMenu is true. pOptionMenuId is then
    // passed to its handlers and is not checked for emptiness here.
    if (pHasOptionMenu )
    {
      // The button uses the tag name image rather than img, and gets an explicit end tag like
      // every other element here.
      com.sap.ur.TagRenderer.writeBeginTag(out, "image");



      com.sap.ur.TagRenderer.writeAttribute(out, "tabindex", "0", encode);





      com.sap.ur.TagRenderer.writeAttribute(out, "ti", "0", encode);



      // The tabindex, ti and type trio written here is repeated on the collapse button below.
      com.sap.ur.TagRenderer.writeAttribute(out, "type", "button", encode);



      // container for style related attributes

      _style_collector = new StringBuffer();


      // The checks in this block test constants, so background-color:transparent;border:none; is
      // always present in this button's style.
      _current_value = "transparent";
      if (!"".equals(_current_value))
      {
      _style_collector.append("background-color:").append(_current_value).append(";");
      }

      _current_value = "none";
      if (!"".equals(_current_value))
      {
      _style_collector.append("border:").append(_current_value).append(";");
      }


      // margin-right:0 is added only when the tray is not collapsible, that is, when this button
      // is the last one in the icon cell. Example: collapsible false gives
      // background-color:transparent;border:none;margin-right:0;.
      if (!pIsCollapsible)
      {
        _current_value = "0";
        if (!"".equals(_current_value))
        {
        _style_collector.append("margin-right:").append(_current_value).append(";");
        }
      }






      // Both branches translate the same template key with the render context's locale and write
      // the result, encoded, as the button title; they differ only in the three parameters passed.
      if (pSystem.getIs508())
      {
        // In 508 mode the list holds a key, the tray title and a second key, so the title text
        // becomes part of the translated label.
        java.util.List paramList_TrayOptionMenu = new java.util.ArrayList();
        paramList_TrayOptionMenu.add("#SAPUR_TRAY_MENU");
        paramList_TrayOptionMenu.add(pTitle);
        paramList_TrayOptionMenu.add("#SAPUR_TRAY_MENU_KEY");

        StringBuffer translatedTitle = new StringBuffer();
        translatedTitle.append(TagRenderer.translate("#SAPUR_TRAY_MENU_WHL", paramList_TrayOptionMenu, renderManager.getRenderContext().getLocale()));

        com.sap.ur.TagRenderer.writeAttribute(out, "title", translatedTitle, true);
      }
      else
      {
        // Outside 508 mode the third parameter is the literal two-character string '' instead of a
        // key; the tray title stays in second place.
        java.util.List paramList_TrayOptionMenu = new java.util.ArrayList();
        paramList_TrayOptionMenu.add("#SAPUR_TRAY_MENU");
        paramList_TrayOptionMenu.add(pTitle);
        paramList_TrayOptionMenu.add("''");

        StringBuffer translatedTitle = new StringBuffer();
        translatedTitle.append(TagRenderer.translate("#SAPUR_TRAY_MENU_WHL", paramList_TrayOptionMenu, renderManager.getRenderContext().getLocale()));

        com.sap.ur.TagRenderer.writeAttribute(out, "title", translatedTitle, true);
      }











      // Example: tray1 gives tray1-menu; an empty pId leaves the button without an id.
      _current_value = pId + "-menu";
      if (!"-menu".equals(_current_value))
      {
      com.sap.ur.TagRenderer.writeAttribute(out, "id", _current_value, encode);
      }


      // class
      _class_collector = new StringBuffer();


      // Example: PLAIN gives urTrcMenuIcoPln; null or any unnamed design gives urTrcMenuIcoTrn.
      if (pDesign == TrayDesign.TRANSPARENT)
      {
        _class_collector.append("urTrcMenuIcoTrn");
      }
      else if (pDesign == TrayDesign.PLAIN)
      {
        _class_collector.append("urTrcMenuIcoPln");
      }
      else if (pDesign == TrayDesign.FILL)
      {
        _class_collector.append("urTrcMenuIcoFll");
      }
      else
      {
        _class_collector.append("urTrcMenuIcoTrn");
      }
      com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




      // src is the same spacer image used by the filler cells; the design class chosen above is
      // the only per-design difference on this button.
      _current_value = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);


      // reset param writing helper
      firstOptionMenuParameterWritten = true;
      // handling the click event
      if (pControl instanceof ITray &&
          ((ITray)pControl).getTRAYOPTIONMENU().trim().length() != 0)
      {
        // user defined client handling method
        out.write(" onclick=\"" + ((ITray)pControl).getTRAYOPTIONMENU().trim());
      // determine, if parameter needs to be written
        firstOptionMenuParameterWritten = !((ITray)pControl).getTRAYOPTIONMENU().trim().endsWith(";");
      // parameter signal
        if (firstOptionMenuParameterWritten)
          out.write("(");
        else
          out.write("\"");
      }
      else
      {
        // setting URC default function
        com.sap.ur.TagRenderer.writeEventBegin(out,
          "onclick",
          com.sap.ur.ClientEvent.TRAYOPTIONMENU);
      }
      // The flag is true when the default handler is used, or when the custom handler text,
      // trimmed, does not end in a semicolon; the argument list is then written here. Example:
      // handler myMenu gives onclick="myMenu( followed by the arguments, while handler myMenu();
      // is written as onclick="myMenu();" with nothing appended.
      if (firstOptionMenuParameterWritten)
      {
        // The tray id is written first with true, and each later argument with false; keep that
        // order if arguments are added or removed.
        com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
        // The option menu id follows the tray id, then the event object is appended as the last
        // argument before the call is closed.
        com.sap.ur.TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
        // add template parameter to method call
        com.sap.ur.TagRenderer.writeEventParameter(out, "event", false);
        // close method call
        com.sap.ur.TagRenderer.writeEventEnd(out);
      }
      // reset param writing helper
      firstOptionMenuParameterWritten = true;
      // handling the keydown event
      if (pControl instanceof ITray &&
          ((ITray)pControl).getTRAYOPTIONMENU().trim().length() != 0)
      {
        // user defined client handling method
        out.write(" onkeydown=\"" + ((ITray)pControl).getTRAYOPTIONMENU().trim());
      // determine, if parameter needs to be written
        firstOptionMenuParameterWritten = !((ITray)pControl).getTRAYOPTIONMENU().trim().endsWith(";");
      // parameter signal
        if (firstOptionMenuParameterWritten)
          out.write("(");
        else
          out.write("\"");
      }
      else
      {
        // setting URC default function
        com.sap.ur.TagRenderer.writeEventBegin(out,
          "onkeydown",
          com.sap.ur.ClientEvent.TRAYOPTIONMENU);
      }
      // The keydown handler repeats the click logic: same custom-or-default choice, same
      // trimmed-semicolon test and same three arguments, so keyboard and mouse reach the same
      // client call.
      if (firstOptionMenuParameterWritten)
      {
        com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
        com.sap.ur.TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
        // add template parameter to method call
        com.sap.ur.TagRenderer.writeEventParameter(out, "event", false);
        // close method call
        com.sap.ur.TagRenderer.writeEventEnd(out);
      }
      // reset param writing helper
      firstOptionMenuParameterWritten = true;
      // handling the context menu event
      if (pControl instanceof ITray &&
          ((ITray)pControl).getTRAYOPTIONMENU().trim().length() != 0)
      {
        // user defined client handling method
        out.write(" oncontextmenu=\"" + ((ITray)pControl).getTRAYOPTIONMENU().trim());
      // determine, if parameter needs to be written
        firstOptionMenuParameterWritten = !((ITray)pControl).getTRAYOPTIONMENU().trim().endsWith(";");
      // parameter signal
        if (firstOptionMenuParameterWritten)
          out.write("(");
        else
          out.write("\"");
      }
      else
      {
        // setting URC default function
        com.sap.ur.TagRenderer.writeEventBegin(out,
          "oncontextmenu",
          com.sap.ur.ClientEvent.TRAYOPTIONMENU);
      }
      // A third copy binds oncontextmenu on the button with the same arguments, independent of the
      // cell's own return-false handler.
      if (firstOptionMenuParameterWritten)
      {
        com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
        com.sap.ur.TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
        // add template parameter to method call
        com.sap.ur.TagRenderer.writeEventParameter(out, "event", false);
        // close method call
        com.sap.ur.TagRenderer.writeEventEnd(out);
      }

	    // The style is written after the event attributes but still before the tag is closed, so
	    // it stays an attribute of the button.
	    if (_style_collector.length()!=0)
      {
        com.sap.ur.TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      com.sap.ur.TagRenderer.writeTagRightChar(out);


      com.sap.ur.TagRenderer.writeEndTag(out, "image");
    }


    // The collapse button is written only when pIsCollapsible is true; its class and its title
    // both follow pCollapsed.
    if (pIsCollapsible)
    {
      // Unlike the option menu button, this button uses the img tag.
      com.sap.ur.TagRenderer.writeBeginTag(out, "img");



      com.sap.ur.TagRenderer.writeAttribute(out, "tabindex", "0", encode);





      com.sap.ur.TagRenderer.writeAttribute(out, "ti", "0", encode);



      com.sap.ur.TagRenderer.writeAttribute(out, "type", "button", encode);



      // container for style related attributes

      _style_collector = new StringBuffer();


      // Only background and border are set for this button; no margin rule is added.
      _current_value = "transparent";
      if (!"".equals(_current_value))
      {
      _style_collector.append("background-color:").append(_current_value).append(";");
      }

      _current_value = "none";
      if (!"".equals(_current_value))
      {
      _style_collector.append("border:").append(_current_value).append(";");
      }





      // class
      _class_collector = new StringBuffer();


      // The class name is built in four pieces: urTrcExp, then Open or Closed from pCollapsed,
      // then Ico, then the design suffix. Example: collapsed with FILL gives urTrcExpClosedIcoFll;
      // open with a null design gives urTrcExpOpenIcoTrn.
      if (true)
      {
        _class_collector.append("urTrcExp");




        if (!pCollapsed)
        {
          _class_collector.append("Open");
        }
        else
        {
          _class_collector.append("Closed");
        }




        _class_collector.append("Ico");




        if (pDesign == TrayDesign.TRANSPARENT)
        {
          _class_collector.append("Trn");
        }
        else if (pDesign == TrayDesign.PLAIN)
        {
          _class_collector.append("Pln");
        }
        else if (pDesign == TrayDesign.FILL)
        {
          _class_collector.append("Fll");
        }
        else
        {
          _class_collector.append("Trn");
        }
      }
      com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);






      // Example: tray1 gives tray1-exp; an empty pId leaves the image without an id.
      _current_value = pId + "-exp";
      if (!"-exp".equals(_current_value))
      {
      com.sap.ur.TagRenderer.writeAttribute(out, "id", _current_value, encode);
      }




      // Like the menu button, the visible image here is the spacer image, and the class built
      // above carries the per-state, per-design look.
      _current_value = pSystem.getSpaceGif();
      com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);





      // reset param writing helper
      firstOptionMenuParameterWritten = true;
      // handling the click event
      if (pControl instanceof ITray &&
          ((ITray)pControl).getTRAYEXPAND().trim().length() != 0)
      {
        // user defined client handling method
        out.write(" onclick=\"" + ((ITray)pControl).getTRAYEXPAND().trim());
      // determine, if parameter needs to be written
        firstOptionMenuParameterWritten = !((ITray)pControl).getTRAYEXPAND().trim().endsWith(";");
      // parameter signal
        if (firstOptionMenuParameterWritten)
          out.write("(");
        else
          out.write("\"");
      }
      else
      {
        // setting URC default function
        com.sap.ur.TagRenderer.writeEventBegin(out,
          "onclick",
          com.sap.ur.ClientEvent.TRAYEXPAND);
      }
      // This button binds only onclick. Its custom handler comes from getTRAYEXPAND with the same
      // trimmed-semicolon rule as the menu button, and its argument list is the tray id followed
      // by the event, with no menu id.
      if (firstOptionMenuParameterWritten)
      {
        com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
        // add template parameter to method call
        com.sap.ur.TagRenderer.writeEventParameter(out, "event", false);
        // close method call
        com.sap.ur.TagRenderer.writeEventEnd(out);
      }





      // An open tray translates the collapse key set and a collapsed tray the expand key set, so
      // the title switches with the state that also picks the Open or Closed class.
      if (!pCollapsed)
      {
        if (pSystem.getIs508())
        {
          // In 508 mode the tray title comes first, followed by two keys.
          java.util.List paramList_TrayCollapse = new java.util.ArrayList();
          paramList_TrayCollapse.add(pTitle);
          paramList_TrayCollapse.add("#SAPUR_TRAY_COLLAPSE");
          paramList_TrayCollapse.add("#SAPUR_TRAY_COLLAPSE_KEY");

          StringBuffer translatedTitle = new StringBuffer();
          translatedTitle.append(TagRenderer.translate("#SAPUR_TRAY_COLLAPSE_WHL", paramList_TrayCollapse, renderManager.getRenderContext().getLocale()));

          com.sap.ur.TagRenderer.writeAttribute(out, "title", translatedTitle, true);
        }
        else
        {
          // Outside 508 mode the title is left out and a third key takes its place, so the same
          // template still receives three parameters.
          java.util.List paramList_TrayCollapse = new java.util.ArrayList();
          paramList_TrayCollapse.add("#SAPUR_TRAY_COLLAPSE");
          paramList_TrayCollapse.add("#SAPUR_TRAY_COLLAPSE_KEY");
          paramList_TrayCollapse.add("#SAPUR_TRAY_DUMMY");

          StringBuffer translatedTitle = new StringBuffer();
          translatedTitle.append(TagRenderer.translate("#SAPUR_TRAY_COLLAPSE_WHL", paramList_TrayCollapse, renderManager.getRenderContext().getLocale()));

          com.sap.ur.TagRenderer.writeAttribute(out, "title", translatedTitle, true);
        }











      }
      else
      {
        // Mirror of the collapse branch above, using the expand keys and the expand template.
        if (pSystem.getIs508())
        {
          java.util.List paramList_TrayExpand = new java.util.ArrayList();
          paramList_TrayExpand.add(pTitle);
          paramList_TrayExpand.add("#SAPUR_TRAY_EXPAND");
          paramList_TrayExpand.add("#SAPUR_TRAY_EXPAND_KEY");

          StringBuffer translatedTitle = new StringBuffer();
          translatedTitle.append(TagRenderer.translate("#SAPUR_TRAY_EXPAND_WHL", paramList_TrayExpand, renderManager.getRenderContext().getLocale()));

          com.sap.ur.TagRenderer.writeAttribute(out, "title", translatedTitle, true);
        }
        else
        {
          java.util.List paramList_TrayExpand = new java.util.ArrayList();
          paramList_TrayExpand.add("#SAPUR_TRAY_EXPAND");
          paramList_TrayExpand.add("#SAPUR_TRAY_EXPAND_KEY");
          paramList_TrayExpand.add("#SAPUR_TRAY_DUMMY");

          StringBuffer translatedTitle = new StringBuffer();
          translatedTitle.append(TagRenderer.translate("#SAPUR_TRAY_EXPAND_WHL", paramList_TrayExpand, renderManager.getRenderContext().getLocale()));

          com.sap.ur.TagRenderer.writeAttribute(out, "title", translatedTitle, true);
        }
      }

	    // The buffer holds only the background and border rules here, so this check always passes.
	    if (_style_collector.length()!=0)
      {
        com.sap.ur.TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      com.sap.ur.TagRenderer.writeTagRightChar(out);


      com.sap.ur.TagRenderer.writeEndTag(out, "img");
    }

    // Closes the icon cell, then the nested header table's row, tbody and table, then the middle
    // header cell, in reverse order of opening.
    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    com.sap.ur.TagRenderer.writeEndTag(out, "tr");

    com.sap.ur.TagRenderer.writeEndTag(out, "tbody");

    com.sap.ur.TagRenderer.writeEndTag(out, "table");


    com.sap.ur.TagRenderer.writeEndTag(out, "td");






    // Header row, cell four: right vertical spacer, the counterpart of cell two.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcVertMidRghtTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcVertMidRghtPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcVertMidRghtFll");
    }
    else
    {
      _class_collector.append("urTrcSpcVertMidRghtTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");


    // Header row, cell five: the right edge of the header.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcHdRightTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcHdRightPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcHdRightFll");
    }
    else
    {
      _class_collector.append("urTrcHdRightTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    // Ends the header row and its tbody; everything until the footer tbody belongs to the
    // collapsible body.
    com.sap.ur.TagRenderer.writeEndTag(out, "tr");

    com.sap.ur.TagRenderer.writeEndTag(out, "tbody");

    // Body tbody: its opening tag stays open until its id and visibility style have been added.
    com.sap.ur.TagRenderer.writeBeginTag(out, "tbody");




    // container for style related attributes

    _style_collector = new StringBuffer();



    // Example: tray1 gives tray1-tbd.
    _current_value = pId + "-tbd";
    if (!"-tbd".equals(_current_value))
    {
    com.sap.ur.TagRenderer.writeAttribute(out, "id", _current_value, encode);
    }

    // visibility


    if (pCollapsed)
    {
      // A collapsed tray hides this whole tbody with visibility:hidden. The toolbar and content
      // are still rendered into the page, only not shown, and the footer tbody below has no such
      // rule.
      _current_value = "hidden";

      _style_collector.append("visibility:").append(_current_value).append(";");
    }






	// Only written when the tray is collapsed, since visibility is the sole rule added to this
	// buffer.
	if (_style_collector.length()!=0)
    {
      com.sap.ur.TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // Spacer row between header and content: five cells, each with a design class and a spacer
    // image.
    com.sap.ur.TagRenderer.writeBeginTag(out, "tr");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcRowHdContTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcRowHdContPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcRowHdContFll");
    }
    else
    {
      _class_collector.append("urTrcSpcRowHdContTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // Spacer row, cell one; the row's cells use the urTrcSpcHor class family for left,
    // left-middle, middle, middle-right and right.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorLftTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorLftPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorLftFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorLftTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");






    // Spacer row, cell two: left-middle.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorLftMidTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorLftMidPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorLftMidFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorLftMidTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");






    // Spacer row, cell three: the middle, below the header's middle cell.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorMidTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorMidPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorMidFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorMidTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");






    // Spacer row, cell four: middle-right.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorMidRghtTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorMidRghtPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorMidRghtFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorMidRghtTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");






    // Spacer row, cell five: right.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorRghtTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorRghtPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorRghtFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorRghtTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    com.sap.ur.TagRenderer.writeEndTag(out, "tr");

    // Content row: notch, left spacer, content cell, right spacer and right edge.
    com.sap.ur.TagRenderer.writeBeginTag(out, "tr");


    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // Content row, cell one: the body notch.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcBdyNotchTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcBdyNotchPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcBdyNotchFll");
    }
    else
    {
      _class_collector.append("urTrcBdyNotchTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    // Content row, cell two reuses the header row's left vertical spacer classes.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcVertLftMidTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcVertLftMidPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcVertLftMidFll");
    }
    else
    {
      _class_collector.append("urTrcSpcVertLftMidTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");


    // Content row, cell three holds the toolbar and the content; valign top keeps them at the top
    // of the cell when it is taller than they are.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");


    com.sap.ur.TagRenderer.writeAttribute(out, "valign", "top", encode);





    // class
    _class_collector = new StringBuffer();


    // The cell class is the same fixed pair for every design; the design-specific body classes go
    // on the div below.
    if (true)
    {
      _class_collector.append("urTrcBodyHdr urTrcBodyBdrHdr");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);





    // The toolbar wrapper div is written whenever pHasToolbar is true, even when pToolbar is null;
    // the toolbar itself is rendered only when present.
    if (pHasToolbar)
    {


      com.sap.ur.TagRenderer.writeBeginTag(out, "div");



      // Example: tray1 gives tray1-tbar.
      _current_value = pId + "-tbar";
      if (!"-tbar".equals(_current_value))
      {
      com.sap.ur.TagRenderer.writeAttribute(out, "id", _current_value, encode);
      }




      com.sap.ur.TagRenderer.writeTagRightChar(out);




      if (pToolbar != null)
      {
        renderManager.render(pToolbar);
      }

      com.sap.ur.TagRenderer.writeEndTag(out, "div");
    }







    // Body div: its class combines a design body class and a border class, plus a padding class
    // when padding is requested and the body does not scroll.
    com.sap.ur.TagRenderer.writeBeginTag(out, "div");




    // Example: tray1 gives tray1-bd.
    _current_value = pId + "-bd";
    if (!"-bd".equals(_current_value))
    {
    com.sap.ur.TagRenderer.writeAttribute(out, "id", _current_value, encode);
    }


    // class
    _class_collector = new StringBuffer();


    // Example: FILL gives urTrcBodyFrm urTrcBodyFrmBdr; null or any unnamed design gives only
    // urTrcBodyHdr.
    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcBodyHdr urTrcBodyHdrBdr");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcBodyBox urTrcBodyBoxBdr");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcBodyFrm urTrcBodyFrmBdr");
    }
    else
    {
      _class_collector.append("urTrcBodyHdr");
    }
    // Padding goes here only for ScrollingMode NONE; with any other mode the padding class goes on
    // the inner scroll div instead. Example: padding on, PLAIN and NONE give urTrcBodyBox
    // urTrcBodyBoxBdr urTrcBodyBoxPd.
    if (pHasContentPadding && pScrollingMode == ScrollingMode.NONE)
    {
      // The space separates the padding class from the classes already in the buffer.
      _class_collector.append(" ");

      if (pDesign == TrayDesign.TRANSPARENT)
      {
        _class_collector.append("urTrcBodyHdrPd");
      }
      else if (pDesign == TrayDesign.PLAIN)
      {
        _class_collector.append("urTrcBodyBoxPd");
      }
      else if (pDesign == TrayDesign.FILL)
      {
        _class_collector.append("urTrcBodyFrmPd");
      }
      else
      {
        _class_collector.append("urTrcBodyHdr");
      }
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);





    com.sap.ur.TagRenderer.writeTagRightChar(out);





    // Inner scroll div, written for every mode; with ScrollingMode NONE it gets neither style nor
    // class.
    com.sap.ur.TagRenderer.writeBeginTag(out, "div");


    // container for style related attributes

    _style_collector = new StringBuffer();



    // Example: tray1 gives tray1-bd-scroll.
    _current_value = pId + "-bd-scroll";
    if (!"-bd-scroll".equals(_current_value))
    {
    com.sap.ur.TagRenderer.writeAttribute(out, "id", _current_value, encode);
    }


    // scroll mode


    if ((pScrollingMode != ScrollingMode.NONE))
    {
      // A fixed height and an overflow rule are set only when content height and width are both
      // concrete, neither empty nor 100%; otherwise only min-height is added. Example: width
      // 300px, content height 200px and AUTO give height:200px;overflow:auto;min-height:200px;,
      // while width 100% with the same height gives just min-height:200px;.
      if (!pContentHeight.equals("100%") &&
	      !pContentHeight.equals("") &&
	      !pWidth.equals("100%") &&
	      !pWidth.equals(""))
      {

        _current_value = pContentHeight;
        if (!"".equals(_current_value))
        {
        _style_collector.append("height:").append(_current_value).append(";");
        }


        // overflow
        if (pScrollingMode == ScrollingMode.AUTO)
        {
          // AUTO maps to overflow:auto, BOTH to scroll and HIDE to hidden; any other mode apart
          // from NONE gets the height without an overflow rule.
          _current_value = "auto";
          if (!"".equals(_current_value))
          {
          _style_collector.append("overflow:").append(_current_value).append(";");
          }
        }

        if (pScrollingMode == ScrollingMode.BOTH)
        {
          _current_value = "scroll";
          if (!"".equals(_current_value))
          {
          _style_collector.append("overflow:").append(_current_value).append(";");
          }
        }
        if (pScrollingMode == ScrollingMode.HIDE)
        {
          _current_value = "hidden";
          if (!"".equals(_current_value))
          {
          _style_collector.append("overflow:").append(_current_value).append(";");
          }
        }







      }
      // min-height

      _current_value = pContentHeight;
      // min-height is added whenever scrolling is on and a content height is given, whether or not
      // the fixed height above was set.
      if (!"".equals(_current_value))
      {
      _style_collector.append("min-height:").append(_current_value).append(";");
      }



    }





    // With padding and a scrolling mode the padding class goes on this div; null or any unnamed
    // design falls back to urTrcBodyHdrPd.
    if (pHasContentPadding && pScrollingMode != ScrollingMode.NONE)
    {
      // class
      _class_collector = new StringBuffer();


      if (pDesign == TrayDesign.TRANSPARENT)
      {
        _class_collector.append("urTrcBodyHdrPd");
      }
      else if (pDesign == TrayDesign.PLAIN)
      {
        _class_collector.append("urTrcBodyBoxPd");
      }
      else if (pDesign == TrayDesign.FILL)
      {
        _class_collector.append("urTrcBodyFrmPd");
      }
      else
      {
        _class_collector.append("urTrcBodyHdrPd");
      }
      com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    }

	  // The style buffer was reset for this div, so it holds only the height, overflow and
	  // min-height rules.
	  if (_style_collector.length()!=0)
    {
      com.sap.ur.TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    com.sap.ur.TagRenderer.writeTagRightChar(out);




    // The content control renders itself inside the scroll div; a null content leaves the div
    // empty.
    if (pContent != null)
    {
      renderManager.render(pContent);
    }

    // Closes the scroll div, then the body div, then the content cell, in that order.
    com.sap.ur.TagRenderer.writeEndTag(out, "div");

    com.sap.ur.TagRenderer.writeEndTag(out, "div");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    // Content row, cell four: right vertical spacer, reusing the header row's MidRght classes.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcVertMidRghtTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcVertMidRghtPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcVertMidRghtFll");
    }
    else
    {
      _class_collector.append("urTrcSpcVertMidRghtTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");
    // Content row, cell five: the body's right edge.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcBdyRightTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcBdyRightPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcBdyRightFll");
    }
    else
    {
      _class_collector.append("urTrcBdyRightTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");


    com.sap.ur.TagRenderer.writeEndTag(out, "tr");


    // Ends the collapsible body tbody.
    com.sap.ur.TagRenderer.writeEndTag(out, "tbody");

    // Footer tbody: it has no id and no visibility rule, so it stays visible when the tray is
    // collapsed.
    com.sap.ur.TagRenderer.writeBeginTag(out, "tbody");

    com.sap.ur.TagRenderer.writeTagRightChar(out);


    // Spacer row between content and footer, built like the one under the header but with the
    // urTrcSpcRowContFt row class.
    com.sap.ur.TagRenderer.writeBeginTag(out, "tr");


    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcRowContFtTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcRowContFtPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcRowContFtFll");
    }
    else
    {
      _class_collector.append("urTrcSpcRowContFtTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);




    // Footer spacer row, cells one to five, using the same urTrcSpcHor classes as the upper spacer
    // row.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorLftTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorLftPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorLftFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorLftTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");





    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorLftMidTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorLftMidPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorLftMidFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorLftMidTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");







    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorMidTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorMidPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorMidFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorMidTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");






    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorMidRghtTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorMidRghtPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorMidRghtFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorMidRghtTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");






    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcHorRghtTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcHorRghtPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcHorRghtFll");
    }
    else
    {
      _class_collector.append("urTrcSpcHorRghtTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    com.sap.ur.TagRenderer.writeEndTag(out, "tr");




    // Footer row, with the same five-cell pattern as the header and content rows.
    com.sap.ur.TagRenderer.writeBeginTag(out, "tr");


    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcFtTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcFtPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcFtFll");
    }
    else
    {
      _class_collector.append("urTrcFtTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // Footer row, cell one: the footer notch.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcFtNotchTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcFtNotchPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcFtNotchFll");
    }
    else
    {
      _class_collector.append("urTrcFtNotchTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");





    // Footer row, cell two: left vertical spacer, shared with the rows above.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcVertLftMidTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcVertLftMidPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcVertLftMidFll");
    }
    else
    {
      _class_collector.append("urTrcSpcVertLftMidTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");


    // Footer middle cell, with no class of its own; a nested full-width table inside it holds the
    // footer background and a branding cell.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");


    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "table");

    com.sap.ur.TagRenderer.writeAttribute(out, "border", "0", encode);

    com.sap.ur.TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

    com.sap.ur.TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

    com.sap.ur.TagRenderer.writeAttribute(out, "width", "100%", encode);

    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "tbody");

    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "tr");

    com.sap.ur.TagRenderer.writeTagRightChar(out);



    // Footer background cell: design class plus spacer image.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcFtBgCTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcFtBgCPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcFtBgCFll");
    }
    else
    {
      _class_collector.append("urTrcFtBgCTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    // A narrow cell, width 1, holding an img whose design class supplies the branding look.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);

    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");

    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcFtBrandTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcFtBrandPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcFtBrandFll");
    }
    else
    {
      _class_collector.append("urTrcFtBrandTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);







    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    com.sap.ur.TagRenderer.writeEndTag(out, "tr");

    com.sap.ur.TagRenderer.writeEndTag(out, "tbody");

    com.sap.ur.TagRenderer.writeEndTag(out, "table");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    // Footer row, cell four: right vertical spacer.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcSpcVertMidRghtTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcSpcVertMidRghtPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcSpcVertMidRghtFll");
    }
    else
    {
      _class_collector.append("urTrcSpcVertMidRghtTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    // Footer row, cell five: the footer's right edge.
    com.sap.ur.TagRenderer.writeBeginTag(out, "td");

    // class
    _class_collector = new StringBuffer();


    if (pDesign == TrayDesign.TRANSPARENT)
    {
      _class_collector.append("urTrcFtRightTrn");
    }
    else if (pDesign == TrayDesign.PLAIN)
    {
      _class_collector.append("urTrcFtRightPln");
    }
    else if (pDesign == TrayDesign.FILL)
    {
      _class_collector.append("urTrcFtRightFll");
    }
    else
    {
      _class_collector.append("urTrcFtRightTrn");
    }
    com.sap.ur.TagRenderer.writeAttribute(out, "class", _class_collector, encode);




    com.sap.ur.TagRenderer.writeTagRightChar(out);



    com.sap.ur.TagRenderer.writeBeginTag(out, "img");


    com.sap.ur.TagRenderer.writeAttribute(out, "width", "1", encode);






    _current_value = pSystem.getSpaceGif();
    com.sap.ur.TagRenderer.writeAttribute(out, "src", _current_value, encode);



    com.sap.ur.TagRenderer.writeTagRightChar(out);

    com.sap.ur.TagRenderer.writeEndTag(out, "img");

    com.sap.ur.TagRenderer.writeEndTag(out, "td");

    com.sap.ur.TagRenderer.writeEndTag(out, "tr");

    com.sap.ur.TagRenderer.writeEndTag(out, "tbody");

    // The outer table is complete here, so the script written below follows all of the tray markup
    // in the output.
    com.sap.ur.TagRenderer.writeEndTag(out, "table");

	  // Four branches write the same deferred script calling the TRAYCREATE client function with
	  // pId and two boolean arguments. The first is true when the scrolling mode is not NONE, and
	  // the second is true when the tray is collapsed. Example: collapsed with AUTO passes true
	  // then true; open with NONE passes false then false.
	  if (!pCollapsed)
    {
      // normal tray
	    if (pScrollingMode == ScrollingMode.NONE)
      {
        // The script tag carries an empty defer attribute, written without encoding.
        com.sap.ur.TagRenderer.writeBeginTag(out, "script");


          com.sap.ur.TagRenderer.writeAttribute(out,
                                       "defer",
                                       "",
                                       false);



        com.sap.ur.TagRenderer.writeTagRightChar(out);
        // writeFunctionCallBegin opens the call, the writeEventParameter lines fill its arguments,
        // and writeFunctionCallEnd closes it; the two trailing false flags passed with each
        // boolean are the same in every branch.
        com.sap.ur.TagRenderer.writeFunctionCallBegin(out,
                  com.sap.ur.ClientEvent.TRAYCREATE);
        com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
        com.sap.ur.TagRenderer.writeEventParameter(out, false, false, false);
        com.sap.ur.TagRenderer.writeEventParameter(out, false, false, false);
        // function end
        com.sap.ur.TagRenderer.writeFunctionCallEnd(out);

        com.sap.ur.TagRenderer.writeEndTag(out, "script");
      }
      else // scrolling tray
      {
        com.sap.ur.TagRenderer.writeBeginTag(out, "script");


          com.sap.ur.TagRenderer.writeAttribute(out,
                                       "defer",
                                       "",
                                       false);



        com.sap.ur.TagRenderer.writeTagRightChar(out);
        com.sap.ur.TagRenderer.writeFunctionCallBegin(out,
                  com.sap.ur.ClientEvent.TRAYCREATE);
        com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
        // Open tray with scrolling: first flag true, second false.
        com.sap.ur.TagRenderer.writeEventParameter(out, true, false, false);
        com.sap.ur.TagRenderer.writeEventParameter(out, false, false, false);
        // function end
        com.sap.ur.TagRenderer.writeFunctionCallEnd(out);

        com.sap.ur.TagRenderer.writeEndTag(out, "script");
      }
      // end of not collapsed
    }
    else
    { // start of collapsed
	    if (pScrollingMode == ScrollingMode.NONE)
      { // collapsed and scrolling mode = none
        com.sap.ur.TagRenderer.writeBeginTag(out, "script");


          com.sap.ur.TagRenderer.writeAttribute(out,
                                       "defer",
                                       "",
                                       false);



        com.sap.ur.TagRenderer.writeTagRightChar(out);
        com.sap.ur.TagRenderer.writeFunctionCallBegin(out,
                  com.sap.ur.ClientEvent.TRAYCREATE);
        com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
        // Collapsed tray without scrolling: first flag false.
        com.sap.ur.TagRenderer.writeEventParameter(out, false, false, false);
        // Second flag true because the tray is collapsed.
        com.sap.ur.TagRenderer.writeEventParameter(out, true, false, false);
        // function end
        com.sap.ur.TagRenderer.writeFunctionCallEnd(out);

        com.sap.ur.TagRenderer.writeEndTag(out, "script");
      }
      else
      { // collapsed & scrolling mode <> none
        com.sap.ur.TagRenderer.writeBeginTag(out, "script");


          com.sap.ur.TagRenderer.writeAttribute(out,
                                       "defer",
                                       "",
                                       false);



        com.sap.ur.TagRenderer.writeTagRightChar(out);
        com.sap.ur.TagRenderer.writeFunctionCallBegin(out,
                  com.sap.ur.ClientEvent.TRAYCREATE);
        com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
        // Collapsed tray with scrolling: both flags true.
        com.sap.ur.TagRenderer.writeEventParameter(out, true, false, false);
        com.sap.ur.TagRenderer.writeEventParameter(out, true, false, false);
        // function end
        com.sap.ur.TagRenderer.writeFunctionCallEnd(out);

        com.sap.ur.TagRenderer.writeEndTag(out, "script");
      }
    }
}

  /**
   * Escapes the HTML special characters of a text.
   */
  private static String escapeText(String text)
  {
    // escapeText sizes the buffer to the input length, and it grows when entities are added.
    // Example: "a<b" becomes "a&lt;b". Its only caller passes String.valueOf(...), so text is
    // never null.
    StringBuffer result = new StringBuffer(text.length());
    // The loop works on single chars, so a character outside the Basic Multilingual Plane is
    // copied as its two surrogate halves, neither of which matches a case.
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      // Only these five characters are replaced. The single quote becomes the numeric reference
      // &#39;, and every other character is copied unchanged.
      switch (c)
      {
        case '&': result.append("&amp;"); break;
        case '<': result.append("&lt;"); break;
        case '>': result.append("&gt;"); break;
        case '"': result.append("&quot;"); break;
        case '\'': result.append("&#39;"); break;
        default: result.append(c);
      }
    }
    return result.toString();
  }
}
