package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IBreadCrumb;
import com.sap.ur.controls.IBreadCrumbItem;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.BreadCrumbBehavior;
import com.sap.ur.enumerations.BreadCrumbSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 *  The class controls the output of a BreadCrumb Control.
 */
public class BreadCrumbRenderer extends AbstractRenderer {
  /**
   * Prints the BreadCrumb Control
   *
   * @param element control instance
   * @param manager render manager
   */
  public void render(IControl element, IRenderManager manager)  {
        // Throws ClassCastException if the element is not an IBreadCrumb.
        IBreadCrumb pControl = (IBreadCrumb) element;

        PrintWriter out = manager.getWriter();

       // get the class name
      String name = element.getClass().getName();
      // remove the package name, leave only the Class name
      name = name.substring(name.lastIndexOf('.') + 1);

      boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

      // Mark control beginning, if the control marking is turned on
      if (markControls) {
          // The marker carries the control's class name with the package cut off after the last
          // dot. A name with no dot is kept whole, since lastIndexOf gives -1 and substring(0)
          // returns everything; for example, "a.b.BreadCrumb" gives "<!--URC:BreadCrumb-->".
          out.print("<!--URC:" + name + "-->");
      }

      // Every property is read from the control here and handed over, so the fragment method can
      // also be driven with explicit values.
      renderBreadCrumbFragment(manager, pControl, pControl.getId(), pControl.getBehavior(), pControl.getSize(), pControl.getTooltip(), pControl.getEnabled(), pControl.getItems(), pControl.getImageSeparatorSrc(), pControl.getSeparatorText(), pControl.getVisibility());

      // Mark control ending, if the control marking is turned on
      if (markControls) {
          // Closes the marker opened above and is written only under the same flag, so the two
          // stay paired.
          out.print("<!--/URC-->");
      }
    }

    /**
 * Generates a part of HTML representing BREADCRUMB.
     *
     * Attributes having default values are generated only if non-default value is provided.
     * Other attributes are always generated.
     * 
     * @param manager The render manager
     * @param pControl The control being rendered
     * @param pId control's id
     * @param pBehavior control's behaviour
     * @param pSize control's size
     * @param pTooltip control's tooltip
     * @param pEnabled control's enablement
     * @param pItems control's items collection
     * @param pImageSeparatorSrc control's image separator source
     * @param pSeparatorText control's text separator
     * @param pVisibility controls visibility
     */
    public void renderBreadCrumbFragment(final IRenderManager manager,
                                  final IControl pControl,
                                  final String pId,
                                  final BreadCrumbBehavior pBehavior,
                                  final BreadCrumbSize pSize,
                                  final String pTooltip,
                                  final boolean pEnabled,
                                  final ICollection pItems,
                                  final String pImageSeparatorSrc,
                                  final String pSeparatorText,
                                  final Visibility pVisibility) {
        ISystem pSystem  = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        // This is the default encoding flag for attributes; titles and the image source pass true
        // explicitly.
        boolean encode = false;

        // BreadCrumb - BEGIN
        TagRenderer.writeBeginTag(out, "div");

            _style_collector = new StringBuffer();
                // The width is always added, so the style collector is never empty and the style
                // attribute below is always written.
                String width = "100%";
                _style_collector.append("width:").append(width).append(";");

            // Only BLANK adds visibility:hidden; every other Visibility value leaves the control
            // visible here. For example, BLANK gives style "width:100%;visibility:hidden;".
            if ( (pVisibility) == Visibility.BLANK ) {
               String visibility = "hidden";
               _style_collector.append("visibility:").append(visibility).append(";");
            }


          // TOOLTIP Attribute and property
          String tooltip = pTooltip;
            // An empty tooltip writes no title attribute on the outer div.
            if ( !"".equals(tooltip)) {
              TagRenderer.writeAttribute( out, "title", tooltip, true );
            }

          // ITEMCOUNT Generating attribute value for client side
          String itemCount = String.valueOf((pItems.getLength()));
            // Writes the number of items as the "ic" attribute, for example ic="4" for four items.
            TagRenderer.writeAttribute( out, "ic", itemCount, encode );


          // ENABLED attribute and property
          if (!pEnabled) {
            // The state attribute appears only when disabled, as st="d"; when enabled nothing is
            // written.
            String state = "d";
              TagRenderer.writeAttribute( out, "st", state, encode );
            }


          // Java script onkeydown Attribute and property
        if (pBehavior != BreadCrumbBehavior.SINGLELINK) {
              boolean writeParameter = true;

              // A non-blank custom handler replaces the standard client event. The getter must not
              // return null, because trim is called on it. The trimmed text is written as the
              // start of the attribute value.
              if (pControl instanceof IBreadCrumb && ((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN().trim().length() != 0) {
                   out.write( " onkeydown=\"" + ((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN().trim());
                   // A handler ending in ";" is taken as a complete statement: the attribute is
                   // closed right away and no arguments are added. Otherwise "(" is opened and the
                   // standard id and event arguments follow. For example, "h" becomes a call with
                   // arguments, while "h();" is kept as is.
                   writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN().trim().endsWith(";");
                   if (writeParameter) {
                       out.write( "(" );
                   }
                   else {
                       out.write( "\"" );
                   }
              } else {
                   // With no custom handler, the standard BREADCRUMBKEYDOWN client event is bound.
                   TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.BREADCRUMBKEYDOWN);
              }
              if (writeParameter) {
                     TagRenderer.writeEventParameter( out, pId, "", true);
                     TagRenderer.writeEventParameter( out, "event", false);
                     TagRenderer.writeEventEnd(out);
              }

          // Java Script ondeactivate Attribute and property
          writeParameter = true;

          // This follows the same custom-or-standard rule as onkeydown, for ondeactivate. It is
          // also emitted only when the behavior is not SINGLELINK.
          if (pControl instanceof IBreadCrumb && ((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE().trim().length() != 0) {
               out.write( " ondeactivate=\"" + ((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE().trim());
               writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE().trim().endsWith(";");
               if (writeParameter) {
                   out.write( "(" );
               }
               else {
                    out.write( "\"" );
               }
          } else {
              TagRenderer.writeEventBegin( out, "ondeactivate", ClientEvent.BREADCRUMBDEACTIVATE);
          }

          if (writeParameter) {
               TagRenderer.writeEventParameter( out, pId, "", true);
               TagRenderer.writeEventParameter( out, "event", false);
               TagRenderer.writeEventEnd(out);
          }
        }


          // ID Attribute
          String id = pId;
            // An empty id writes no id attribute.
            if ( !"".equals(id)) {
                TagRenderer.writeAttribute( out, "id", id, encode );
            }


          // CONTROL TYPE attribute
          String controlType = "BreadCrumb";
          TagRenderer.writeAttribute( out, "ct", controlType, encode );


          // The CLASS attribute
          StringBuffer classNames= new StringBuffer();
          // The size is appended to the base class. SMALL gives "urBrcWhlSml", LARGE gives
          // "urBrcWhlLrg", and any other size keeps "urBrcWhl".
          classNames.append("urBrcWhl");
            if (pSize == BreadCrumbSize.SMALL) {
              classNames.append("Sml");
          } else if (pSize == BreadCrumbSize.LARGE) {
              classNames.append("Lrg");
          }     // Medium size - default case, no additional class is needed
           TagRenderer.writeAttribute( out, "class", classNames, encode );

           // STYLE Attributes from width and visibility
           if ( (_style_collector.length() != 0) ) {
              TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
         }

         // Writes tagRight Char - end of <div> tag begin
         TagRenderer.writeTagRightChar(out);

        // =====================================================================================================
        // CONTENT (SINGLELINK or MULTILINK) - BEGIN
        // =====================================================================================================
        if (pBehavior == BreadCrumbBehavior.SINGLELINK) {
            // all items inside one activelink <a>

              if (pEnabled) {
                // ITEM - Activelink - <a> tag - BEGIN
                TagRenderer.writeBeginTag(out, "a");

                // In SINGLELINK mode with the control enabled, one <a> wraps every item, so the
                // whole trail is a single link.
                TagRenderer.writeAttribute(out, "class", "urBrcIna", encode);

                // Send "javascript:void(0);" as a href to all 'a' tags.
                TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

                // In 508 mode the link joins the tab chain with tabindex 0 and ti 0, and gets an
                // onactivate handler plus a localized title. Without 508, only the raw tooltip
                // becomes the title.
                if (pSystem.getIs508()) {
                  // 508 tabbing
                   String tabIndexValue = String.valueOf(0);
                   TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );

                  // internal tabbing
                  String tiValue = String.valueOf(0);
                  TagRenderer.writeAttribute( out, "ti", tiValue, encode );

                  // Java Script onactivate for tabbing
                  boolean writeParameter = true;

                  // This is the onactivate counterpart of the custom-or-standard handler rule used
                  // for onkeydown.
                  if (pControl instanceof IBreadCrumb && ((IBreadCrumb) pControl).getBREADCRUMBACTIVATE().trim().length() != 0) {
                      out.write( " onactivate=\"" + ((IBreadCrumb) pControl).getBREADCRUMBACTIVATE().trim());
                      writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBACTIVATE().trim().endsWith(";");
                      if (writeParameter) {
                             out.write( "(" );
                      } else {
                             out.write( "\"" );
                      }
                   } else {
                     TagRenderer.writeEventBegin( out, "onactivate", ClientEvent.BREADCRUMBACTIVATE);
                   }
                   if (writeParameter) {
                       TagRenderer.writeEventParameter( out, pId, "", true);
                       TagRenderer.writeEventParameter( out, "event", false);
                       TagRenderer.writeEventEnd(out);
                   }

                if (pEnabled) {
                    StringBuffer titleBuffer = new StringBuffer();
                    List paramList = new ArrayList();

                    paramList.add(pTooltip);

                    // The 508 title is the localized text with the tooltip as its only parameter.
                    titleBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMBSL", paramList, manager.getRenderContext().getLocale()));

                    TagRenderer.writeAttribute(out,"title",titleBuffer,true);
                } else {
                    StringBuffer titleBuffer = new StringBuffer();
                    List paramList = new ArrayList();

                    paramList.add(pTooltip);

                    titleBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMBSL_DSBL",paramList, manager.getRenderContext().getLocale()));

                    TagRenderer.writeAttribute(out, "title", titleBuffer, true);
                }
          } else {
                // tooltip as title
            String titleValue = pTooltip;
            // Outside 508 mode an empty tooltip writes no title on the link.
            if (!"".equals(titleValue)) {
                TagRenderer.writeAttribute( out, "title", titleValue, true );
            }
          }

          // Java script onclick Attribute and property
              boolean writeParameter = true;

              // This is the single click handler for the whole link. The standard arguments are
              // only the control id and the event, with no item key.
              if (pControl instanceof IBreadCrumb && ((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK().trim().length() != 0) {
                   out.write( " onclick=\"" + ((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK().trim());
                   writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK().trim().endsWith(";");
                   if (writeParameter) {
                       out.write( "(" );
                   }
                   else {
                       out.write( "\"" );
                   }
              } else {
                   TagRenderer.writeEventBegin( out, "onclick", ClientEvent.BREADCRUMBSINGLELINKCLICK);
              }
            if (writeParameter) {
                 TagRenderer.writeEventParameter( out, pId, "", true);
                 TagRenderer.writeEventParameter( out, "event", false);
                 TagRenderer.writeEventEnd(out);
            }

          // >
          TagRenderer.writeTagRightChar(out);

        // ITEMS - BEGIN
        ListIterator iter = pItems.getListIterator();
        while (iter.hasNext()) {
        IBreadCrumbItem pItem = (IBreadCrumbItem) iter.next();

                    // ITEM - Text item - <span> tag - BEGIN
                    TagRenderer.writeBeginTag(out, "span");

                    // For a selected item, the outer span gets a dir attribute only when the
                    // item's forced direction differs from the page direction. An LTR item on an
                    // RTL page gets dir="ltr", and an RTL item on an LTR page gets dir="rtl".
                    if (pItem.getSelected()) {
                        if (pItem.getTextDirection() == ForcedTextDirection.LTR) {
                            if (pSystem.getIsRTL()) {
                                String dirValue = "ltr";
                                TagRenderer.writeAttribute( out, "dir", dirValue, encode );
                            }
                        } else if (pItem.getTextDirection() == ForcedTextDirection.RTL) {
                          if (!pSystem.getIsRTL()) {
                            String dirValue = "rtl";
                            TagRenderer.writeAttribute( out, "dir", dirValue, encode );
                          }
                      }
                  }

                     // >
                    TagRenderer.writeTagRightChar(out);

                    // An unselected item gets its text span followed by a separator. A selected
                    // item gets only its escaped text, with no inner span and no separator.
                    if (pItem.getSelected() == false ) {
                        //usual state of item - div with separator image

                        renderBreadCrumbItemFragment( manager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(),
                        pItem.getTextDirection(), pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip);

                        // ITEM - <div> tag - BEGIN
                        TagRenderer.writeBeginTag(out, "span");
                        TagRenderer.writeAttribute( out, "class", "urBrcDiv", encode );

                        //begin show pointer
                            _style_collector = new StringBuffer();
                            String cursorValue = "pointer";
                            _style_collector.append("cursor:").append(cursorValue).append(";");

                            String handValue = "hand";
                            // The style becomes "cursor:pointer;cursor:hand;". A browser that does
                            // not accept "hand" ignores that declaration and keeps pointer.
                            _style_collector.append("cursor:").append(handValue).append(";");

                        // This check is always true, because both cursor values were just
                        // appended.
                        if ( _style_collector.length() != 0 ) {
                            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
                        }

                        // >
                        TagRenderer.writeTagRightChar(out);

                        // property Separator Image SRC
                        renderBreadCrumbSeparatorFragment(manager, pControl, pImageSeparatorSrc, pSeparatorText);

                        // ITEM - <div> tag - END
                       TagRenderer.writeEndTag(out, "span");
                    } else {
                        // item is selected  - only output text without separator
                        out.write(escapeHtml(pItem.getValue()));
                    }

                    // ITEM - Text item - <span> tag - END
                    TagRenderer.writeEndTag(out, "span");
        }
         // ITEMS - END

        // ITEM - Activelink - <a> tag - END
        TagRenderer.writeEndTag(out, "a");

        } else {

            // disabled - items as plain spans with separators
          ListIterator iter = pItems.getListIterator();
          // In SINGLELINK mode with the control disabled, no <a> is written. Each item, including
          // the selected one, is rendered through the item fragment with pEnabled false, so the
          // selected span gets no tabindex and no title.
          while (iter.hasNext()) {
          IBreadCrumbItem pItem = (IBreadCrumbItem) iter.next();

              // ITEM - Text item - <span> tag - BEGIN
                      TagRenderer.writeBeginTag(out, "span");

                      // >
                      TagRenderer.writeTagRightChar(out);

                      renderBreadCrumbItemFragment( manager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(),
                      pItem.getTextDirection(), pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip);

                      // The separator follows every unselected item, including the last one if it
                      // is unselected.
                      if (pItem.getSelected() == false) {
                          //usual state of item - div with separator image

                          // ---------------------------------------------------------------------------------------------
                          // ITEM - <div> tag - BEGIN
                          TagRenderer.writeBeginTag(out, "span");
                          TagRenderer.writeAttribute( out, "class", "urBrcDiv", encode );

                          TagRenderer.writeTagRightChar(out);

                          // property Separator Image SRC
                          renderBreadCrumbSeparatorFragment(manager, pControl, pImageSeparatorSrc, pSeparatorText);

                          // ITEM - <div> tag - END
                         TagRenderer.writeEndTag(out, "span");
                          // ---------------------------------------------------------------------------------------------

                      }

              // ITEM - Text item - <span> tag - END
             TagRenderer.writeEndTag(out, "span");
          }
          // ITEMS - END
        }

        } else if (pEnabled) {
            // MULTILINK - every unselected item is its own activelink <a>
          ListIterator iter = pItems.getListIterator();
          while (iter.hasNext()) {
          IBreadCrumbItem pItem = (IBreadCrumbItem) iter.next();

              // In MULTILINK mode the selected item gets neither a link nor a separator, because
              // continue skips both.
              if (pItem.getSelected()) {
                  // selected item - only text, no link and no separator
                  renderBreadCrumbItemFragment( manager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(),
                  pItem.getTextDirection(), pItems.getCurrentIndex() + 1, pItems.getLength(), pEnabled, pTooltip);
                  continue;
              }

              // ITEM - Activelink - <a> tag - BEGIN
              TagRenderer.writeBeginTag(out, "a");
              TagRenderer.writeAttribute(out, "class", "urBrcIna", encode);
              TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

              // not in the tab chain
              String tabIndexValue = String.valueOf(-1);
              // Links get tabindex -1 and ti -1, so they stay out of the browser tab chain. Only
              // the enabled selected span in the item fragment gets tabindex 0.
              TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );

              // internal tabbing
              String tiValue = String.valueOf(-1);
              TagRenderer.writeAttribute( out, "ti", tiValue, encode );

              if (pSystem.getIs508()) {
                  StringBuffer titleBuffer = new StringBuffer();
                  List paramList = new ArrayList();
                  paramList.add(pItem.getValue());
                  // The item title parameters are the value, getCurrentIndex() + 1, and the item
                  // count. For example, if the index is 0 and there are 3 items, this gives "1"
                  // and "3".
                  paramList.add(String.valueOf(pItems.getCurrentIndex() + 1) + "");
                  paramList.add(String.valueOf(pItems.getLength()) + "");
                  titleBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMB_ITM", paramList, manager.getRenderContext().getLocale()));
                  TagRenderer.writeAttribute(out, "title", titleBuffer, true);
              }

              // Java script onclick Attribute and property
              boolean writeParameter = true;

              // The item click follows the same custom-or-standard rule. The standard arguments
              // here also include the item key between the id and the event.
              if (pControl instanceof IBreadCrumb && ((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK().trim().length() != 0) {
                   out.write( " onclick=\"" + ((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK().trim());
                   writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK().trim().endsWith(";");
                   if (writeParameter) {
                       out.write( "(" );
                   }
                   else {
                       out.write( "\"" );
                   }
              } else {
                   TagRenderer.writeEventBegin( out, "onclick", ClientEvent.BREADCRUMBITEMCLICK);
              }
              if (writeParameter) {
                   TagRenderer.writeEventParameter( out, pId, "", true);
                   TagRenderer.writeEventParameter( out, pItem.getKey(), "", false);
                   TagRenderer.writeEventParameter( out, "event", false);
                   TagRenderer.writeEventEnd(out);
              }

              // >
              TagRenderer.writeTagRightChar(out);

              renderBreadCrumbItemFragment( manager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(),
              pItem.getTextDirection(), pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip);

              // ITEM - Activelink - <a> tag - END
              TagRenderer.writeEndTag(out, "a");

              // ITEM - <div> tag - BEGIN
              TagRenderer.writeBeginTag(out, "span");
              TagRenderer.writeAttribute( out, "class", "urBrcDiv", encode );

              TagRenderer.writeTagRightChar(out);

              // property Separator Image SRC
              renderBreadCrumbSeparatorFragment(manager, pControl, pImageSeparatorSrc, pSeparatorText);

              // ITEM - <div> tag - END
              TagRenderer.writeEndTag(out, "span");
          }
          // ITEMS - END

        } else {
            // MULTILINK disabled - items as plain spans with separators
          ListIterator iter = pItems.getListIterator();
          while (iter.hasNext()) {
          IBreadCrumbItem pItem = (IBreadCrumbItem) iter.next();

              // ITEM - Text item - <span> tag - BEGIN
              TagRenderer.writeBeginTag(out, "span");

              // When disabled, the selected item's outer span keeps tabindex 0 and ti 0. The inner
              // fragment writes no tabindex, because pEnabled is false.
              if (pItem.getSelected()) {
                  String tabIndexValue = String.valueOf(0);
                  TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );

                  // internal tabbing
                  String tiValue = String.valueOf(0);
                  TagRenderer.writeAttribute( out, "ti", tiValue, encode );
              }

              // The selected item uses a four-parameter text that ends with the tooltip.
              // Unselected items use a three-parameter text without it.
              if (pSystem.getIs508()) {
                  if (pItem.getSelected()) {
                      StringBuffer titleBuffer = new StringBuffer();
                      List paramList = new ArrayList();
                      paramList.add(pItem.getValue());
                      paramList.add(String.valueOf(pItems.getCurrentIndex() + 1) + "");
                      paramList.add(String.valueOf(pItems.getLength()) + "");
                      paramList.add(pTooltip);
                      titleBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMB_DSBL_ITM_SEL", paramList, manager.getRenderContext().getLocale()));
                      TagRenderer.writeAttribute(out, "title", titleBuffer, true);
                  } else {
                      StringBuffer titleBuffer = new StringBuffer();
                      List paramList = new ArrayList();
                      paramList.add(pItem.getValue());
                      paramList.add(String.valueOf(pItems.getCurrentIndex() + 1) + "");
                      paramList.add(String.valueOf(pItems.getLength()) + "");
                      titleBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMB_ITM_DSBL", paramList, manager.getRenderContext().getLocale()));
                      TagRenderer.writeAttribute(out, "title", titleBuffer, true);
                  }
              }

              // >
              TagRenderer.writeTagRightChar(out);

              // The raw index is passed here. The item fragment only uses the index for its 508
              // title, which is never written while disabled.
              renderBreadCrumbItemFragment( manager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(),
              pItem.getTextDirection(), pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip);

              if (pItem.getSelected() == false) {
                  // ITEM - <div> tag - BEGIN
                  TagRenderer.writeBeginTag(out, "span");
                  TagRenderer.writeAttribute( out, "class", "urBrcDiv", encode );

                  TagRenderer.writeTagRightChar(out);

                  // property Separator Image SRC
                  renderBreadCrumbSeparatorFragment(manager, pControl, pImageSeparatorSrc, pSeparatorText);

                  // ITEM - <div> tag - END
                  TagRenderer.writeEndTag(out, "span");
              }

              // ITEM - Text item - <span> tag - END
              TagRenderer.writeEndTag(out, "span");
          }
          // ITEMS - END
        }

        // =====================================================================================================
        // CONTENT SINGLELINK / MULTILINK - END
        // =====================================================================================================

        // FINAL ELEMENT - <div> end tag - END
       TagRenderer.writeEndTag(out, "div");
    }


/**
 * Generates a part of HTML representing one BREADCRUMB ITEM.
     *
     * Attributes having default values are generated only if non-default value is provided.
     * Other attributes are always generated.
    * @param manager The render manager
    * @param pControl The control being rendered
    * @param pKey control's items Key
    * @param pValue control's items Value
    * @param pSelected flag for selected state
    * @param pTextDirection control's items text direction
    * @param pCurrentIndex control's item index
    * @param pItemCount number of items for control
    * @param pEnabled enablement state
    * @param pTooltip control's tooltip
    */
public void renderBreadCrumbItemFragment( final IRenderManager manager,
                                          final IControl pControl,
                                          final String pKey,
                                          final String pValue,
                                          final boolean pSelected,
                                          final ForcedTextDirection pTextDirection,
                                          final int pCurrentIndex,
                                          final int pItemCount,
                                          final boolean pEnabled,
                                          final String pTooltip) {
        ISystem pSystem  = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // =========================================================================================
        // Text item - <span> tag - BEGIN and END
        // =========================================================================================

        if (pSelected) {
            // selected item (current location)

            // ITEM - Text item - <span> tag - BEGIN
            TagRenderer.writeBeginTag(out, "span");

            // Marks the current location. The unselected variant carries only urBidiEmbed.
            TagRenderer.writeAttribute(out, "class", "urBrcAct urBidiEmbed", encode);

            // Only an enabled selected item is focusable, with tabindex 0 and ti 0.
            if (pEnabled) {
                String tabIndexValue = String.valueOf(0);
                TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );

                // internal tabbing
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute( out, "ti", tiValue, encode );
            }


            // The title parameters are the value, pCurrentIndex as given, the item count, and the
            // tooltip. Callers must pass the position they want shown.
            if (pSystem.getIs508() && pEnabled) {
               StringBuffer titleBuffer = new StringBuffer();
               List paramList = new ArrayList();
               paramList.add(pValue);
               paramList.add(String.valueOf(pCurrentIndex) + "");
               paramList.add(String.valueOf(pItemCount) + "");
               paramList.add(pTooltip);
               titleBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMB_ITM_SEL", paramList, manager.getRenderContext().getLocale()));
               TagRenderer.writeAttribute(out,"title",titleBuffer,true);
            }


            // A dir attribute is written only when the forced direction differs from the page
            // direction. For any other ForcedTextDirection value, nothing is written.
            if (pTextDirection == ForcedTextDirection.LTR) {
                if (pSystem.getIsRTL()) {
                String dirValue = "ltr";
                TagRenderer.writeAttribute( out, "dir", dirValue, encode );
            }
            } else if (pTextDirection == ForcedTextDirection.RTL) {
                if (!pSystem.getIsRTL()) {
                String dirValue = "rtl";
                TagRenderer.writeAttribute( out, "dir", dirValue, encode );
            }
        }

        // >
        TagRenderer.writeTagRightChar(out);

        // item text
        out.write(escapeHtml(pValue));

        // ITEM - Text item - <span> tag - END
        TagRenderer.writeEndTag(out, "span");

    } else {
        // unselected item
        // ITEM - Text item - <span> tag - BEGIN
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute( out, "class", "urBidiEmbed", encode );

            if (pTextDirection == ForcedTextDirection.LTR) {
                if (pSystem.getIsRTL()) {
                    String dirValue = "ltr";
                    TagRenderer.writeAttribute( out, "dir", dirValue, encode );
                }
            } else if (pTextDirection == ForcedTextDirection.RTL) {
              if (!pSystem.getIsRTL()) {
                String dirValue = "rtl";
                TagRenderer.writeAttribute( out, "dir", dirValue, encode );
              }
          }

          // Writes tagRight Char
          TagRenderer.writeTagRightChar(out);

          // item text
          out.write(escapeHtml(pValue));

          // ITEM - Text item - <span> tag - END
          TagRenderer.writeEndTag(out, "span");
    }


 }


/**
 * Generates a part of HTML representing BREADCRUMB SEPARATOR.
     *
     * Attributes having default values are generated only if non-default value is provided.
     * Other attributes are always generated.
     *
    * @param manager The render manager
    * @param pControl The control being rendered
    * @param pImageSeparatorSrc control's image separator source
    * @param pSeparatorText control's text separator
    */
public void renderBreadCrumbSeparatorFragment(final IRenderManager manager,
                                       final IControl pControl,
                                       final String pImageSeparatorSrc,
                                       final String pSeparatorText)   {

        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // The image takes precedence over text, and text takes precedence over the default. Both
        // arguments must be non-null, because equals is called on them.
        if (!pImageSeparatorSrc.equals("")) {
            // image separator
            TagRenderer.writeSpace(out);
            // IMAGE - BEGIN
            TagRenderer.writeBeginTag( out, "img" );

            // BORDER Attribute
            TagRenderer.writeAttribute( out, "border", "0", encode );

            // Image SRC Attribute
            String imageSrc = pImageSeparatorSrc;
            // The image source is written with encoding on.
            TagRenderer.writeAttribute( out, "src", imageSrc, true );

            // END
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img" );
            TagRenderer.writeSpace(out);

        } else if (!pSeparatorText.equals("")) {
            // text separator
            TagRenderer.writeSpace(out);
            // The separator text is escaped and padded with a space on each side. For example, "/"
            // gives " / ".
            out.write(escapeHtml(pSeparatorText));
            TagRenderer.writeSpace(out);
        } else {
            // default separator >
            TagRenderer.writeSpace(out);
            // The entity is written as is, so the page shows ">" between spaces.
            out.write(String.valueOf("&gt;"));
            TagRenderer.writeSpace(out);
        }
}

/**
 * Escapes the five HTML-special characters for element text. A null input becomes the text "null",
 * because String.valueOf maps null to that. For example, "A&B" gives "A&amp;B".
 */
private static String escapeHtml(String text) {
    String value = String.valueOf(text);
    // The initial capacity is the input length; the buffer grows when entities lengthen the
    // output.
    StringBuffer buf = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
        char c = value.charAt(i);
        switch (c) {
            case '<': buf.append("&lt;"); break;
            case '>': buf.append("&gt;"); break;
            case '&': buf.append("&amp;"); break;
            case '"': buf.append("&quot;"); break;
            case '\'': buf.append("&#39;"); break;
            default: buf.append(c);
        }
    }
    return buf.toString();
}
}
