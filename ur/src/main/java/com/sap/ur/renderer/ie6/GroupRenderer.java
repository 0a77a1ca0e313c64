/*
 * Writes the HTML for a group control: an outer borderless table with an optional header row for
 * the title and a body row for an optional toolbar and the content. render casts the control to
 * IGroup, adds control-marking comments when the render context enables them, and passes every
 * group property to renderGroupFragment. That method writes all markup through the render
 * manager's shared PrintWriter and hands nested title, caption, toolbar and content controls back
 * to manager.render, so their output lands inline at that point. When the system's 508 flag is
 * set, it adds tab attributes, a translated title, an onkeydown skip handler and a closing
 * UrBaseRenderer skip-to-start fragment.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGroup;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.GroupDesign;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The GroupRenderer is responsible to render the content of the Group Control
 * to the browser.
 */
public class GroupRenderer
    extends AbstractRenderer {

  /**
   * Entry point for one group; element must implement IGroup, otherwise the cast on the first
   * statement throws ClassCastException before anything is written.
   */
  public void render(final IControl element,
                     final IRenderManager manager) {

    IGroup pControl = (IGroup) element;
    PrintWriter out = manager.getWriter();

    //-----Control marking-----//
    String name = element.getClass().getName();
    // Keeps only the simple class name: for a class named a.b.GroupImpl, lastIndexOf returns the
    // index of the last dot, so GroupImpl remains; a name with no dot gives -1 + 1 = 0 and stays
    // whole.
    name = name.substring(name.lastIndexOf('.') + 1);
    // The flag is read once so that the opening and closing markers are either both written or
    // both skipped.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }
    //-----Control marking-----//

    renderGroupFragment(manager, pControl, pControl.getId(), pControl.getDesign(), pControl.getWidth(), pControl.getHeight(), pControl.getTitle(), pControl.getTooltip(), pControl.getContent(), pControl.getIsTextTitle(), pControl.getTitleContent(), pControl.getScrollingMode(), pControl.getHasTitleCaption(), pControl.getTitleCaption(), pControl.getHasToolbar(), pControl.getToolbar(), pControl.getHasContentPadding(), pControl.getHeaderVisible(), pControl.getVisibility(), pControl.getFormatTitleControl());

    //-----Control marking-----//
    if (markControls) {
      // Closes the marker opened before the fragment; it is only written when the opening one was.
      out.print("<!--/URC-->");
    }
    //-----Control marking-----//
  }

  /**
   * Render the given control type.
   * <p/>
   *
   * @param manager      the render manager holding the current render context.
   * @param pControl     control instance.
   * @param pId          individual identifier.
   * @param pDesign      design variant of a Group.
   * @param pWidth       the width information.
   * @param pHeight      the height information.
   * @param pTitle       the text to be displayed in the header of the group.
   * @param pTooltip     tooltip text (will be render in the header of the group).
   * @param pContent     the content of the Group Control.
   * @param pIsTextTitle set if the title text is shown as a text.
   * @param pTitleContent the content will be rendered as the title row content.
   * @param pScrollingMode defines if automatic scroll bars are added.
   * @param pHasTitleCaption set if there the header is made of titleCaption instead a simple title.
   * @param pTitleCaption if the header is made of TitleCaption Control.
   * @param pHasToolbar set if the Group contains a toolbar.
   * @param pToolbar the toolbar instance.
   * @param pHasContentPadding set if the content area gets a padding style class.
   */
  public void renderGroupFragment(final IRenderManager manager,
                                  final IControl pControl,
                                  final String pId,
                                  final GroupDesign pDesign,
                                  final String pWidth,
                                  final String pHeight,
                                  final String pTitle,
                                  final String pTooltip,
                                  final IControl pContent,
                                  final boolean pIsTextTitle,
                                  final IControl pTitleContent,
                                  final ScrollingMode pScrollingMode,
                                  final boolean pHasTitleCaption,
                                  final ICaption pTitleCaption,
                                  final boolean pHasToolbar,
                                  final IToolbar pToolbar,
                                  final boolean pHasContentPadding,
                                  final boolean pHeaderVisible,
                                  final Visibility pVisibility,
                                  final boolean pFormatTitleControl) {

    // The system object decides 508 mode in three places: the table attributes, the header cell
    // attributes and the trailing skip-to-start fragment.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    // One style buffer is reused for several elements; it is reset before each element's styles
    // are gathered, so nothing carries over from the table into the spans or divs.
    StringBuffer _style_collector = new StringBuffer();
    // Fixed attribute values are written unencoded; title and tooltip text and the outer table
    // style are written with encoding on.
    boolean encode = false;
    // The table tag is left open so attributes can be appended until writeTagRightChar closes it
    // below the style attribute.
    TagRenderer.writeBeginTag(out, "table");
    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(out, "border", "0", encode);

    // Styles for the outer table are gathered here and written only after the id, class, title and
    // keydown attributes.
    _style_collector = new StringBuffer();
    /**
     * | visibility
     */
    if (pVisibility == Visibility.BLANK) {
      String attribute = "hidden";
      _style_collector.append("visibility:").append(attribute).append(";");
    }

    /**
     * | width
     */
    String width = pWidth;
    // An empty width adds no CSS width; any other value is copied as given, so "300px" becomes
    // width:300px;.
    if (!"".equals(width)) {
      _style_collector.append("width:").append(width).append(";");
    }

    /**
     * | height
     */
    String height = pHeight;
    if (!"".equals(height)) {
      _style_collector.append("height:").append(height).append(";");
    }
    
    /**
     * | id
     */
    String id = pId;
    // An empty id writes no id attribute; the -skipstart and -tbar ids below are derived from the
    // same pId.
    if (!"".equals(id)) {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }
    
    String ctValue = "Group";
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);

    StringBuffer cssClass = new StringBuffer();
    /**
     * | styleclass
     */
    if (pDesign == GroupDesign.PRIMARYCOLOR) {
      cssClass.append("urGrpWhlWeb1");
    } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
      cssClass.append("urGrpWhlWeb2");
    } else if (pDesign == GroupDesign.SAPCOLOR) {
      cssClass.append("urGrpWhlBox");
    } else if (pDesign == GroupDesign.SECONDARYBOX) {
      cssClass.append("urGrpWhlBoxNoBorder");
    } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
      cssClass.append("urGrpWhlBoxNoBorder");
    }

    TagRenderer.writeAttribute(out, "class", cssClass, encode);

    // In 508 mode with no header row, the table itself becomes the tab stop and carries the
    // translated title, because there is no header cell to hold them.
    if (pSystem.getIs508()) {
      if (!pHeaderVisible) {

        /**
         * | tab index
         */
        String tabIndex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

        /**
         * | entry tab
         */
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", tiValue, encode);

        /**
         * | title
         */
        StringBuffer titleText = new StringBuffer();
        //if tooltip is empty then render pure group text
        if (pTooltip.equals("")) {
          // The WHL key gets four parameters: title, then three keys. With a tooltip the WHLTT key
          // gets five, with the tooltip inserted third.
          List paramList = new ArrayList();
          paramList.add(pTitle);
          paramList.add("#SAPUR_GROUP_CONTROL");
          paramList.add("#SAPUR_SKIPSTART");
          paramList.add("#SAPUR_ENTERTAB");
          titleText.append(TagRenderer.translate("#SAPUR_GROUP_WHL", paramList, manager.getRenderContext().getLocale()));
        } else {
          List paramList = new ArrayList();
          paramList.add(pTitle);
          paramList.add("#SAPUR_GROUP_CONTROL");
          paramList.add(pTooltip);
          paramList.add("#SAPUR_SKIPSTART");
          paramList.add("#SAPUR_ENTERTAB");
          titleText.append(TagRenderer.translate("#SAPUR_GROUP_WHLTT", paramList, manager.getRenderContext().getLocale()));
        }

        // Encoded because the translated text includes the user-supplied title and tooltip.
        TagRenderer.writeAttribute(out, "title", titleText, true);
      }
    } else {
      /**
       * | title
       */
      String tooltip = pTooltip;

      // Outside 508 mode only the tooltip becomes the title attribute, and only when it is not
      // empty; the title text itself is not used here.
      if (!"".equals(tooltip)) {
        TagRenderer.writeAttribute(out, "title", tooltip, true);
      }
    }

    // Writes the keydown handler in 508 mode. With a SKIPCONTAINER value of myHandler, the output
    // is onkeydown="myHandler( followed by the id and event arguments and the closing part. With
    // doIt(); the statement is closed with a quote and gets no arguments. An empty or blank value
    // falls back to the default ClientEvent.SKIPCONTAINER handler.
    if (pSystem.getIs508()) {
      boolean writeParameter = true;
      // a custom skip handler replaces the default one; if it ends with ';' it is written as a complete statement
      if (pControl instanceof IGroup &&
          ((IGroup) pControl).getSKIPCONTAINER().trim().length() != 0) {
        out.write(" onkeydown=\"" + ((IGroup) pControl).getSKIPCONTAINER().trim());
        // The value is trimmed before the check, so "doIt(); " with a trailing space still counts
        // as a complete statement.
        writeParameter = !((IGroup) pControl).getSKIPCONTAINER().trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
      }

      if (writeParameter) {
        // Adds the group id and then the browser event as handler arguments; writeEventEnd closes
        // the call and the attribute. This runs for the default handler and for a custom name
        // without a trailing semicolon.
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    }

    // The style attribute is written only when visibility, width or height added something; for
    // example, width "" and height "200px" give height:200px;.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), true);
    }
    // Closes the opening table tag; no attribute of the table may be written after this point.
    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeBeginTag(out, "tbody");
    TagRenderer.writeTagRightChar(out);

    // The header row exists only when pHeaderVisible is set; in 508 mode its cell takes over the
    // tab stop and title that the table carries otherwise.
    if (pHeaderVisible) {
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "td");

      if (pSystem.getIs508()) {
        /**
         * | id
         */
        String skipStartId = pId + "-skipstart";
        // The derived id equals -skipstart only when pId is empty, so an empty group id writes no
        // id here either.
        if (!"-skipstart".equals(skipStartId)) {
          TagRenderer.writeAttribute(out, "id", skipStartId, encode);
        }

        /**
         * | tab index
         */
        String tabIndex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

        /**
         * | entry tab
         */
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", tiValue, encode);

        /**
         * | title text
         */
        StringBuffer titleText = new StringBuffer();
        //if tooltip is empty then render pure group text
        if (pTooltip.equals("")) {
          List paramList = new ArrayList();
          paramList.add(pTitle);
          paramList.add("#SAPUR_GROUP_CONTROL");
          paramList.add("#SAPUR_SKIPSTART");
          paramList.add("#SAPUR_ENTERTAB");
          titleText.append(TagRenderer.translate("#SAPUR_GROUP_WHL", paramList, manager.getRenderContext().getLocale()));
        } else {
          List paramList = new ArrayList();
          paramList.add(pTitle);
          paramList.add("#SAPUR_GROUP_CONTROL");
          paramList.add(pTooltip);
          paramList.add("#SAPUR_SKIPSTART");
          paramList.add("#SAPUR_ENTERTAB");
          titleText.append(TagRenderer.translate("#SAPUR_GROUP_WHLTT", paramList, manager.getRenderContext().getLocale()));
        }

        TagRenderer.writeAttribute(out, "title", titleText, true);

      } else {
        /**
         * | title
         */
        String tooltip = pTooltip;

        if (!"".equals(tooltip)) {
          TagRenderer.writeAttribute(out, "title", tooltip, true);
        }
      }

      // Header cell class per design, parallel to the group class above.
      StringBuffer titleClass = new StringBuffer();
      /**
       * | styleclass title
       */
      if (pDesign == GroupDesign.PRIMARYCOLOR) {
        titleClass.append("urGrpTtlWeb1");
      } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
        titleClass.append("urGrpTtlWeb2");
      } else if (pDesign == GroupDesign.SAPCOLOR) {
        titleClass.append("urGrpTtlBox");
      } else if (pDesign == GroupDesign.SECONDARYBOX) {
        titleClass.append("urGrpTtlBoxNoBorder");
      } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
        titleClass.append("urGrpTtlBoxNoBorder");
      }
      
      TagRenderer.writeAttribute(out, "class", titleClass, encode);
      
      TagRenderer.writeTagRightChar(out);

      // Only one title form is written, in this order: the title as escaped text, then the caption
      // control, then title content written straight into the cell, otherwise title content inside
      // a urFontStd span.
      if (pIsTextTitle) {/**
       * | render title as text
       */ 
        TagRenderer.writeBeginTag(out, "span");

        _style_collector = new StringBuffer();
        /**
         * | white-space
         */
        String noWrap = "nowrap";

        _style_collector.append("white-space:").append(noWrap).append(";");
        
        if (_style_collector.length() != 0) {
          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        // String.valueOf turns a null title into the text null; the result is escaped before
        // writing, so markup characters in the title show as text.
        out.write(escapeHtml(String.valueOf(pTitle)));

        TagRenderer.writeEndTag(out, "span");
      } else if (pHasTitleCaption) {/**
       * | render CaptionControl instead a text
       */
        TagRenderer.writeBeginTag(out, "span");

        _style_collector = new StringBuffer();
        /**
         * | white-space
         */
        String noWrap = "nowrap";

        _style_collector.append("white-space:").append(noWrap).append(";");

        if (_style_collector.length() != 0) {
          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        // A null caption leaves an empty nowrap span in the header.
        if (pTitleCaption != null) {
          manager.render(pTitleCaption);
        }

        TagRenderer.writeEndTag(out, "span");
      } else if (pFormatTitleControl) {
        /**
         * | render title content without a wrapping span
         */
        if (pTitleContent != null) {
          // Title content goes straight into the header cell with no wrapping span; a null title
          // content leaves the cell empty.
          manager.render(pTitleContent);
        }
      } else {/**
       * | render title content inside a span with the standard font
       */
        TagRenderer.writeBeginTag(out, "span");

        /**
         * | class
         */
        TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
        
        TagRenderer.writeTagRightChar(out);

        if (pTitleContent != null) {
          manager.render(pTitleContent);
        }

        TagRenderer.writeEndTag(out, "span");
      }

      TagRenderer.writeEndTag(out, "td");

      TagRenderer.writeEndTag(out, "tr");
    }

    // The body row is always written; its cell is top-aligned with height 100% so it fills the
    // space below the header.
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeBeginTag(out, "td");

    TagRenderer.writeAttribute(out, "valign", "top", encode);

    TagRenderer.writeAttribute(out, "height", "100%", encode);

    // Body class per design; here SECONDARYBOXCOLOR gets its own class, unlike the group and title
    // classes.
    StringBuffer bodyClass = new StringBuffer();
    /**
     * | styleclass body
     */
    if (pDesign == GroupDesign.PRIMARYCOLOR) {
      bodyClass.append("urGrpBdyWeb1");
    } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
      bodyClass.append("urGrpBdyWeb2");
    } else if (pDesign == GroupDesign.SAPCOLOR) {
      bodyClass.append("urGrpBdyBox");
    } else if (pDesign == GroupDesign.SECONDARYBOX) {
      bodyClass.append("urGrpBdyBoxNoBorder");
    } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
      bodyClass.append("urGrpBdyBoxBgColor");
    }
    
    TagRenderer.writeAttribute(out, "class", bodyClass, encode);
    
    TagRenderer.writeTagRightChar(out);

    // Any mode other than NONE nests a full-size inner table with an optional toolbar row and a
    // content row. NONE writes the toolbar and content divs straight into the body cell.
    if (pScrollingMode != ScrollingMode.NONE) {

      TagRenderer.writeBeginTag(out, "table");

      /**
       * | cellpadding
       */
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      
      /**
       * | cellspacing
       */
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      
      /**
       * | height
       */
      TagRenderer.writeAttribute(out, "height", "100%", encode);
      
      /**
       * | width
       */
      TagRenderer.writeAttribute(out, "width", "100%", encode);

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "tbody");
      TagRenderer.writeTagRightChar(out);

      // A toolbar row is written only when pHasToolbar is set; a null pToolbar still leaves the
      // row and its div with the -tbar id.
      if (pHasToolbar) {
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "div");

        String toolbarId = pId + "-tbar";
        // As with -skipstart, an empty pId gives -tbar alone and writes no id.
        if (!"-tbar".equals(toolbarId)) {
          TagRenderer.writeAttribute(out, "id", toolbarId, encode);
        }

        TagRenderer.writeTagRightChar(out);

        if (pToolbar != null) {
          manager.render(pToolbar);
        }

        TagRenderer.writeEndTag(out, "div");

        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
      }

      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "td");

      // Height 100% lets the content row take the rest of the inner table after the toolbar row.
      TagRenderer.writeAttribute(out, "height", "100%", encode);

      TagRenderer.writeTagRightChar(out);

      if (pScrollingMode != ScrollingMode.NONE) {

        TagRenderer.writeBeginTag(out, "div");

        _style_collector = new StringBuffer();
        /**
         * | styleclass content padding
         */
        if (pHasContentPadding) {
          StringBuffer contentPaddingClass = new StringBuffer();

          if (pDesign == GroupDesign.PRIMARYCOLOR) {
            contentPaddingClass.append("urGrpBdyWeb1Pd").append(" urScrl");
          } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
            contentPaddingClass.append("urGrpBdyWeb2Pd").append(" urScrl");
          } else if (pDesign == GroupDesign.SAPCOLOR) {
            contentPaddingClass.append("urGrpBdyBoxPd").append(" urScrl");
          } else if (pDesign == GroupDesign.SECONDARYBOX) {
            contentPaddingClass.append("urGrpBdyBoxNoBorderPd").append(" urScrl");
          } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
            contentPaddingClass.append("urGrpBdyBoxBgColorPd").append(" urScrl");
          }

          TagRenderer.writeAttribute(out, "class", contentPaddingClass, encode);
        }

        // Sets content sizing from the group size. If width is 300px and height is 200px, the else
        // branch makes the div 100% wide and high, absolutely positioned, with overflow on both
        // axes. If width is 100% and height is 200px, only the height block runs: height 100% and
        // overflow-y. If width is 300px and height is empty, the width block adds width, height,
        // position and overflow-x. If both are empty, nothing is added.
        if (pHeight.equals("100%") || pHeight.equals("") || pWidth.equals("100%") || pWidth.equals("")) {
          if (!pWidth.equals("100%") && !pWidth.equals("")) {
            String widthValue = "100%";
            _style_collector.append("width:").append(widthValue).append(";");

            String heightValue = "100%";
            _style_collector.append("height:").append(heightValue).append(";");

            String positionValue = "absolute";
            _style_collector.append("position:").append(positionValue).append(";");

            // AUTO maps to auto, BOTH to scroll and HIDE to hidden; any other mode adds no
            // overflow rule.
            if (pScrollingMode == ScrollingMode.AUTO) {
              String overflowValue = "auto";
              _style_collector.append("overflow-x:").append(overflowValue).append(";");
            }
            if (pScrollingMode == ScrollingMode.BOTH) {
              String overflowValue = "scroll";
              _style_collector.append("overflow-x:").append(overflowValue).append(";");
            }
            if (pScrollingMode == ScrollingMode.HIDE) {
              String overflowValue = "hidden";
              _style_collector.append("overflow-x:").append(overflowValue).append(";");
            }
          }

          if (!pHeight.equals("100%") && !pHeight.equals("")) {
            String heightValue = "100%";
            _style_collector.append("height:").append(heightValue).append(";");

            if (pScrollingMode == ScrollingMode.AUTO) {
              String overflowValue = "auto";
              _style_collector.append("overflow-y:").append(overflowValue).append(";");
            }
            if (pScrollingMode == ScrollingMode.BOTH) {
              String overflowValue = "scroll";
              _style_collector.append("overflow-y:").append(overflowValue).append(";");
            }
            if (pScrollingMode == ScrollingMode.HIDE) {
              String overflowValue = "hidden";
              _style_collector.append("overflow-y:").append(overflowValue).append(";");
            }
          }

        } else {
          String widthValue = "100%";
          _style_collector.append("width:").append(widthValue).append(";");

          String heightValue = "100%";
          _style_collector.append("height:").append(heightValue).append(";");

          String positionValue = "absolute";
          _style_collector.append("position:").append(positionValue).append(";");

          if (pScrollingMode == ScrollingMode.AUTO) {
            String overflowValue = "auto";
            _style_collector.append("overflow:").append(overflowValue).append(";");
          }
          if (pScrollingMode == ScrollingMode.BOTH) {
            String overflowValue = "scroll";
            _style_collector.append("overflow:").append(overflowValue).append(";");
          }
          if (pScrollingMode == ScrollingMode.HIDE) {
            String overflowValue = "hidden";
            _style_collector.append("overflow:").append(overflowValue).append(";");
          }
        }

        // The buffer can stay empty here, for example when both width and height are empty or
        // 100%; in that case no style attribute is written.
        if (_style_collector.length() != 0) {
          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        if (pContent != null) {
          // Content is rendered inside the sized div, so the overflow rules above apply to its
          // output.
          manager.render(pContent);
        }

        TagRenderer.writeEndTag(out, "div");

      } else {

        TagRenderer.writeBeginTag(out, "div");

        _style_collector = new StringBuffer();
        /**
         * | styleclass content padding
         */
        if (pHasContentPadding) {
          StringBuffer contentPaddingClass = new StringBuffer();

          if (pDesign == GroupDesign.PRIMARYCOLOR) {
            contentPaddingClass.append("urGrpBdyWeb1Pd");
          } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
            contentPaddingClass.append("urGrpBdyWeb2Pd");
          } else if (pDesign == GroupDesign.SAPCOLOR) {
            contentPaddingClass.append("urGrpBdyBoxPd");
          } else if (pDesign == GroupDesign.SECONDARYBOX) {
            contentPaddingClass.append("urGrpBdyBoxNoBorderPd");
          } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
            contentPaddingClass.append("urGrpBdyBoxBgColorPd");
          }

          TagRenderer.writeAttribute(out, "class", contentPaddingClass, encode);
        }

        /**
         * | visibility
         */
        if (pVisibility == Visibility.BLANK) {
          String visibilityValue = "hidden";
          _style_collector.append("visibility:").append(visibilityValue).append(";");
        }

        /**
         * | width
         */
        String widthValue = "100%";
        _style_collector.append("width:").append(widthValue).append(";");

        /**
         * | height
         */
        String heightValue = "100%";
        _style_collector.append("height:").append(heightValue).append(";");

        if (_style_collector.length() != 0) {
          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        if (pContent != null) {
          manager.render(pContent);
        }

        TagRenderer.writeEndTag(out, "div");
      }

      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");

      TagRenderer.writeEndTag(out, "tbody");
      TagRenderer.writeEndTag(out, "table");
    } else {
      // Without scrolling, the toolbar div sits directly in the body cell, above the content div.
      if (pHasToolbar) {
        TagRenderer.writeBeginTag(out, "div");

        String toolbarId = pId + "-tbar";
        if (!"-tbar".equals(toolbarId)) {
          TagRenderer.writeAttribute(out, "id", toolbarId, encode);
        }

        TagRenderer.writeTagRightChar(out);

        if (pToolbar != null) {
          manager.render(pToolbar);
        }

        TagRenderer.writeEndTag(out, "div");
      }

      TagRenderer.writeBeginTag(out, "div");

      // The content div here is always 100% wide and high, with no position or overflow rules;
      // visibility is set only on the outer table.
      _style_collector = new StringBuffer();
      /**
       * | width
       */
      String widthValue = "100%";
      _style_collector.append("width:").append(widthValue).append(";");

      /**
       * | height
       */
      String heightValue = "100%";
      _style_collector.append("height:").append(heightValue).append(";");

      // The padding class has no urScrl suffix on this path.
      if (pHasContentPadding) {
        StringBuffer contentPaddingClass = new StringBuffer();

        if (pDesign == GroupDesign.PRIMARYCOLOR) {
          contentPaddingClass.append("urGrpBdyWeb1Pd");
        } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
          contentPaddingClass.append("urGrpBdyWeb2Pd");
        } else if (pDesign == GroupDesign.SAPCOLOR) {
          contentPaddingClass.append("urGrpBdyBoxPd");
        } else if (pDesign == GroupDesign.SECONDARYBOX) {
          contentPaddingClass.append("urGrpBdyBoxNoBorderPd");
        } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
          contentPaddingClass.append("urGrpBdyBoxBgColorPd");
        }
        
        TagRenderer.writeAttribute(out, "class", contentPaddingClass, encode);
      }

      // Always true here because width and height were just appended.
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);

      if (pContent != null) {
        manager.render(pContent);
      }

      TagRenderer.writeEndTag(out, "div");
    }

    // In 508 mode, the skip-to-start fragment is written inside the body cell after the content
    // and before it closes; the four end tags then close the elements in the reverse order of
    // their opening.
    if (pSystem.getIs508()) {
      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Group", "");
    }

    TagRenderer.writeEndTag(out, "td");
    TagRenderer.writeEndTag(out, "tr");

    TagRenderer.writeEndTag(out, "tbody");
    TagRenderer.writeEndTag(out, "table");
  }

  /**
   * Replaces &, <, >, the double quote and the single quote with entities; every other character
   * passes through. Example: "A&B<1>" gives "A&amp;B&lt;1&gt;".
   */
  private static String escapeHtml(final String text) {
    // The initial capacity is the input length, and the buffer grows as entities are added. text
    // must not be null; the only call passes String.valueOf, which returns a non-null string.
    StringBuffer result = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': result.append("&amp;"); break;
        case '<': result.append("&lt;"); break;
        case '>': result.append("&gt;"); break;
        case '"': result.append("&quot;"); break;
        // The single quote uses a numeric character reference.
        case '\'': result.append("&#39;"); break;
        default: result.append(c);
      }
    }
    return result.toString();
  }
}
