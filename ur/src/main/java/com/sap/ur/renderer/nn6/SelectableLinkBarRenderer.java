/*
 * Writes the HTML for a selectable link bar to the render manager's writer. The output is an outer
 * full-width table. Its first cell holds a clipped div around an inner table with one cell per
 * item, and further cells hold a filler and previous/next paging buttons. A deferred script then
 * calls the client create function with the bar's id. render reads every property from the control
 * and delegates to renderSelectableLinkBarFragment, which walks the items and calls
 * renderSelectableLinkBarItemFragment once per item, all writing to the same PrintWriter in
 * document order. Keydown, paging and item-select handlers are either the standard client events
 * or custom handler strings taken from the control.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISelectableLinkBar;
import com.sap.ur.controls.ISelectableLinkBarItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.SelectableLinkBarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A renderer for the Selectable Link Bar.
 */

public class SelectableLinkBarRenderer extends AbstractRenderer
{
    /**
     * Renders a Selectable Link Bar control.
     *
     * @param pControl
     *          the control instance
     * @param pManager
     *          the RenderManager instance
     */
    public void render (IControl pControl, IRenderManager pManager)
    {
        // Any control that is not an ISelectableLinkBar makes this cast throw ClassCastException
        // before anything is written.
        ISelectableLinkBar pTypedControl = (ISelectableLinkBar) pControl;
        PrintWriter out = pManager.getWriter();
        String controlName = pControl.getClass().getName();
        // Keeps only the simple class name, e.g. "x.y.SelectableLinkBar" becomes
        // "SelectableLinkBar"; a name without a dot gives lastIndexOf -1, so substring(0) keeps it
        // whole.
        controlName = controlName.substring(controlName.lastIndexOf('.') + 1);
        // The flag is read once so the opening marker here and the closing marker after the
        // fragment are always written as a pair.
        boolean controlMarking = pManager.getRenderContext().getIsControlMarkingEnabled();
        if (controlMarking) {
            out.print("<!--URC:" + controlName + "-->");
        }

        // The typed control is passed as the control argument too, so the instanceof
        // ISelectableLinkBar checks inside the fragment methods succeed and its custom handler
        // strings are consulted.
        renderSelectableLinkBarFragment(pManager, pTypedControl, pTypedControl.getId(), pTypedControl.getItems(), pTypedControl.getDesign(), pTypedControl.getFirstVisibleItem(), pTypedControl.getAccessibilityDescription(), pTypedControl.getVisibility());

        // URC:ControlName
        if (controlMarking) {
            // Closes the marker comment opened before the fragment, so the bar's whole markup sits
            // between the two comments.
            out.print("<!--/URC-->");
        }
    }

    /**
     * render a LinkBar.
     * @param pManager  the RenderManager instance
     * @param pControl  the linkbar instance
     * @param pId   the id for the linkbar
     * @param pItems  the items to be displayed in the linkbar
     * @param pDesign  the design of the linkbar (IconOnly, TextOnly, IconsAndText)
     * @param pFirstVisibleItem  the number of the first visible item (zero-based)
     * @param pAccessibilityDescription  the description to denote where the linkbar is deployed in the hierarchy
     */
    public void renderSelectableLinkBarFragment (IRenderManager pManager, IControl pControl, String pId, ICollection pItems, SelectableLinkBarDesign pDesign, int pFirstVisibleItem, String pAccessibilityDescription, Visibility pVisibility)
    {
        // The system object supplies the accessibility flag, spacer image, style path and page
        // direction used throughout; encode stays false for every attribute written with it here.
        ISystem pSystem = pManager.getSystemObject();
        PrintWriter out = pManager.getWriter();
        List paramList;
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;
                //main outer table
                TagRenderer.writeBeginTag(out, "table");
                  TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
                  TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
                  TagRenderer.writeAttribute(out, "border", "0", encode);
                  TagRenderer.writeAttribute(out, "width", "100%", encode);
                  _style_collector = new StringBuffer();
                    // Only Visibility.BLANK adds a style, giving "visibility:hidden;"; any other
                    // value leaves the collector empty, so no style attribute is written on the
                    // outer table.
                    if(pVisibility == Visibility.BLANK)
                    _style_collector.append("visibility:").append("hidden").append(";");
                    // An empty id writes no id attribute; the later "-div", "-cnt", "-p" and "-n"
                    // ids use the same emptiness test, so an empty id suppresses all of them.
                    if (!("".equals(pId))){
                      TagRenderer.writeAttribute(out, "id", pId, encode);
                    }
                  TagRenderer.writeAttribute(out, "ct", "SelectableLinkBar", encode);
                  TagRenderer.writeAttribute(out, "class", "urLnkBarWhl", encode);
                  // The zero-based first visible item index is written as a plain attribute, e.g.
                  // 3 becomes firstitemidx="3".
                  TagRenderer.writeAttribute(out, "firstitemidx", String.valueOf(pFirstVisibleItem), encode);
                  // Only written when the BLANK case above filled the collector.
                  if (_style_collector.length()!=0){
                      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                  }
                TagRenderer.writeTagRightChar(out);
                  //table > tbody
                  TagRenderer.writeBeginTag(out, "tbody");
                  TagRenderer.writeTagRightChar(out);
                    //table > tbody > tr
                    TagRenderer.writeBeginTag(out, "tr");
                    TagRenderer.writeTagRightChar(out);
                      //table > tbody > tr > td
                      TagRenderer.writeBeginTag(out, "td");
                        TagRenderer.writeAttribute(out, "width", "100%", encode);
                      TagRenderer.writeTagRightChar(out);
                        //table > tbody > tr > td > div
                        TagRenderer.writeBeginTag(out, "div");
                        _style_collector = new StringBuffer();
                        // pId+"-div" equals "-div" only when pId is empty, so this is the same
                        // emptiness test as for the outer id, in another form.
                        if (!("-div".equals(pId+"-div"))){
                          TagRenderer.writeAttribute(out, "id", pId+"-div", encode);
                        }
                      // The div around the item table is always written with overflow hidden and a
                      // width of 1px; nothing in this method widens it.
                      _style_collector.append("overflow:").append("hidden").append(";");
                      _style_collector.append("width:").append("1px").append(";");
                      if (_style_collector.length()!=0){
                          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                      }
                        TagRenderer.writeTagRightChar(out);
                          //table > tbody > tr > td > div > table
                          TagRenderer.writeBeginTag(out, "table");
                            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
                            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
                            TagRenderer.writeAttribute(out, "border", "0", encode);
                            // Only in accessibility mode does the inner table get tabindex 0 and a
                            // title; the item anchors always get tabindex -1, and the keydown
                            // handler is attached to this inner table.
                            if (pSystem.getIs508()){
                          TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
                          TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
                          StringBuffer title = new StringBuffer();
                              // With no description the title uses one parameter, e.g. 5 items
                              // gives ["5"] with the plain key; with description "Main" it uses
                              // ["Main","5"] with the _TXT key.
                              if (pAccessibilityDescription.equals("")) {
                  paramList = new ArrayList();
                      // Appending the int and an empty string turns the item count into its
                      // decimal text, e.g. 5 becomes "5".
                      paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
                      title.append(TagRenderer.translate("#SAPUR_SELECTABLELINKBAR", paramList, pManager.getRenderContext().getLocale()));
                              }
                              else {
                                 paramList = new ArrayList();
                                 paramList.add(pAccessibilityDescription);
                                     paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
                                     title.append(TagRenderer.translate("#SAPUR_SELECTABLELINKBAR_TXT", paramList, pManager.getRenderContext().getLocale()));
                          }
                          // The translated title goes through escapeText, so quotes or angle
                          // brackets in the description or translation cannot break out of the
                          // attribute.
                          TagRenderer.writeAttribute(out, "title", escapeText(title.toString()), encode);
                         } 
                // a custom handler ending with ';' is written as is, otherwise the standard parameters are appended
                boolean splitEvents = true;       
                                  // A non-blank custom keydown handler is written trimmed after
                                  // onkeydown=". For "myKey" the output continues with "(" and the
                                  // standard parameters; for "doKey();" the quote is closed at
                                  // once and no parameters follow.
                                  if ( pControl instanceof com.sap.ur.controls.ISelectableLinkBar && (((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARKEYDOWN().trim().length()!=0)) { 
                	out.write(" onkeydown=\""+((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARKEYDOWN().trim());
                	splitEvents = !(((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARKEYDOWN().trim().endsWith(";"));
                	if(splitEvents == true) out.write("(");
                	else out.write("\"");
                } else { 
                            // Without a custom handler, or when the control is not an
                            // ISelectableLinkBar, the standard keydown client event is written.
                            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SELECTABLELINKBARKEYDOWN);
                          }
                        // Appends the bar id and the event object, then ends the handler; this
                        // runs for both the standard event and a custom handler that did not end
                        // in ';'.
                        if(splitEvents == true) 
                            { 
                            TagRenderer.writeEventParameter(out, pId, "", true);
                            TagRenderer.writeEventParameter(out, "event", false);
                              TagRenderer.writeEventEnd(out);
                            }
                          TagRenderer.writeTagRightChar(out);
                          //table > tbody
                              TagRenderer.writeBeginTag(out, "tbody");
                            TagRenderer.writeTagRightChar(out);
                              //table > tbody > tr element
                              TagRenderer.writeBeginTag(out, "tr");
                              // The row holding the item cells gets the "-cnt" id, e.g. "lb1-cnt".
                              if (!((pId+"-cnt").equals("-cnt"))){
                                  TagRenderer.writeAttribute(out, "id", pId + "-cnt", encode);
                            }
                            TagRenderer.writeTagRightChar(out);
                                //List iteration
                                ListIterator iter = pItems.getListIterator();
                while (iter.hasNext()) { ISelectableLinkBarItem pOneItem = (ISelectableLinkBarItem)(iter.next());
            // Each item is rendered with the collection's current index at that point, which
            // becomes part of the item's id and is passed to its select handler.
            renderSelectableLinkBarItemFragment(pManager, pControl, pOneItem, pDesign, pItems.getCurrentIndex(), pId);
                }
                              // Closing tags are written in reverse order of opening: row, body
                              // and inner table, then the clipping div and its cell.
                              TagRenderer.writeEndTag( out, "tr" );
                            TagRenderer.writeEndTag( out, "tbody" );
                          TagRenderer.writeEndTag( out, "table" );
                        TagRenderer.writeEndTag( out, "div" );
                      //table > tbody > tr
                      TagRenderer.writeEndTag( out, "td" );
                      // A filler cell with style width 100% and no content sits between the item
                      // cell and the paging cells.
                      TagRenderer.writeBeginTag(out, "td");
                        _style_collector = new StringBuffer();
                      _style_collector.append("width:").append("100%").append(";");
                      if (_style_collector.length()!=0){
                          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                      }
                        TagRenderer.writeTagRightChar(out);
                      TagRenderer.writeEndTag(out, "td");
                      TagRenderer.writeBeginTag(out, "td");

                            // The previous-page cell gets the "-p" id, e.g. "lb1-p".
                            if (!((pId+"-p").equals("-p"))){
                            TagRenderer.writeAttribute(out, "id", pId + "-p", encode);
                          }

                boolean splitEvents2 = true;       
                            // Previous and next cells share the same custom paging handler; only
                            // the PREV or NEXT parameter written below tells them apart.
                            if ( pControl instanceof com.sap.ur.controls.ISelectableLinkBar && (((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim().length()!=0)) { 
                	out.write(" onclick=\""+((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim());
                	splitEvents2 = !(((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim().endsWith(";"));
                	if(splitEvents2 == true) out.write("(");
                	else out.write("\"");
                } else { 
                              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SELECTABLELINKBARPAGING);
                            }
                if(splitEvents2 == true) 
                    { 
                            TagRenderer.writeEventParameter(out, pId, "", true);
                // PREV identifies this cell as the backward paging button when the standard
                // parameters are written.
                TagRenderer.writeEventParameter(out, "PREV","", false);
                            TagRenderer.writeEventParameter(out, "event", false);
                              TagRenderer.writeEventEnd(out);
                            }
                        // The class attribute comes after the event attribute; a custom handler
                        // ending in ';' has already closed its quote, so the tag stays well
                        // formed.
                        TagRenderer.writeAttribute(out, "class", "urLnkBarScrlLeft", encode);
                        TagRenderer.writeTagRightChar(out);
                          //table > tbody > tr > td > img
                          TagRenderer.writeBeginTag(out, "img");
                              // The paging cell's only content is the spacer image; the
                              // urLnkBarScrlLeft class on the cell is the only other thing that
                              // sets it apart.
                              TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                              TagRenderer.writeAttribute(out, "border", String.valueOf(0), encode);
                        TagRenderer.writeTagRightChar(out);
                          TagRenderer.writeEndTag( out, "img" );
                      TagRenderer.writeEndTag( out, "td" );
                      TagRenderer.writeBeginTag(out, "td");

                            // The next-page cell gets the "-n" id, e.g. "lb1-n".
                            if (!((pId+"-n").equals("-n"))){
                            TagRenderer.writeAttribute(out, "id", pId + "-n", encode);
                          }

                boolean splitEvents3 = true;       
                            if ( pControl instanceof com.sap.ur.controls.ISelectableLinkBar && (((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim().length()!=0)) { 
                	out.write(" onclick=\""+((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim());
                	splitEvents3 = !(((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim().endsWith(";"));
                	if(splitEvents3 == true) out.write("(");
                	else out.write("\"");
                } else { 
                              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SELECTABLELINKBARPAGING);
                            }
                if(splitEvents3 == true) 
                    { 
                            TagRenderer.writeEventParameter(out, pId, "", true);
                // NEXT identifies this cell as the forward paging button.
                TagRenderer.writeEventParameter(out, "NEXT","", false);
                            TagRenderer.writeEventParameter(out, "event", false);
                              TagRenderer.writeEventEnd(out);
                            }
                        TagRenderer.writeAttribute(out, "class", "urLnkBarScrlRight", encode);
                        TagRenderer.writeTagRightChar(out);
                          //table > tbody > tr > td > img
                          TagRenderer.writeBeginTag(out, "img");
                              TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                              TagRenderer.writeAttribute(out, "border", String.valueOf(0), encode);
                        TagRenderer.writeTagRightChar(out);
                          TagRenderer.writeEndTag( out, "img" );
                      TagRenderer.writeEndTag( out, "td" );
                    TagRenderer.writeEndTag( out, "tr" );
                  TagRenderer.writeEndTag( out, "tbody" );
                TagRenderer.writeEndTag( out, "table" );
            // The create call is emitted only after the outer table is closed, so every element
            // and id written above is already in the markup.
            TagRenderer.writeBeginTag(out, "script");
                // encode is false and the value is empty, so defer is written with an empty value.
                TagRenderer.writeAttribute(out, "defer", "", false);
                TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeFunctionCallBegin(out, ClientEvent.SELECTABLELINKBARCREATE);
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeFunctionCallEnd(out);
            TagRenderer.writeEndTag(out, "script");        
      }

    /**
     * render a LinkBarItem.
     *
     * @param pManager  the RenderManager instance
     * @param pControl  the LinkBar instance
     * @param pItem     the item to be rendered
     * @param pDesign  the design of the linkbar (IconOnly, TextOnly, IconsAndText)
     */
    public void renderSelectableLinkBarItemFragment (IRenderManager pManager, IControl pControl, ISelectableLinkBarItem pItem, SelectableLinkBarDesign pDesign, int pIdx, String pLinkBarId)
    {
        // Renders one item cell. Enabled items become an anchor with an onclick handler; disabled
        // items become a plain div with no handler, href or tabindex.
        ISystem pSystem = pManager.getSystemObject();
        PrintWriter out = pManager.getWriter();
        StringBuffer buf = new StringBuffer();
        List paramList;
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer cssClass = new StringBuffer();
        // A selected item gets both classes, giving class="urLnkBarItem urLnkBarItemSel"; an
        // unselected one gets only urLnkBarItem.
        cssClass.append("urLnkBarItem");
        if (pItem.getSelected()) {   
            cssClass.append(" ");
            cssClass.append("urLnkBarItemSel");;
        }
        TagRenderer.writeAttribute(out, "class", cssClass, false);
        TagRenderer.writeTagRightChar(out);

        // Within this branch getEnabled is true; the disabled markup is in the else branch below.
        if (pItem.getEnabled()) {   // if LinkBarItem is enabled
          TagRenderer.writeBeginTag(out, "a");
            // The anchor id combines bar id and index, e.g. "lb1-itm-2"; with an empty bar id the
            // test fails and no id is written.
            if (!(pLinkBarId+"-itm-"+pIdx).equals("-itm-"+pIdx)){
              TagRenderer.writeAttribute(out, "id", pLinkBarId+"-itm-"+pIdx, encode);
            }
            // "-1" never equals "0", so tabindex and ti are always written as -1 on enabled item
            // anchors.
            if (!(String.valueOf(-1).equals("0"))){
              TagRenderer.writeAttribute(out, "tabindex", String.valueOf(-1), encode);
            TagRenderer.writeAttribute(out, "ti", String.valueOf(-1), encode);
            }
              // The href runs no navigation; selection is carried by the onclick handler written
              // below.
              TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
            // In accessibility mode the title combines the item text with a state key, e.g. a
            // selected item "Orders" gives ["Orders", "#SAPUR_SELECTED"] translated with
            // #SAPUR_WHL2.
            if (pSystem.getIs508()){
                StringBuffer title = new StringBuffer();
                if (pItem.getSelected()) {
                  paramList = new ArrayList();
                        paramList.add(pItem.getItemText());
                        paramList.add("#SAPUR_SELECTED");
                        title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, pManager.getRenderContext().getLocale()));
                }
                else if (pItem.getEnabled()) {
                  paramList = new ArrayList();
                        paramList.add(pItem.getItemText());
                        paramList.add("#SAPUR_SELECT");
                        title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, pManager.getRenderContext().getLocale()));
                }
                else {
                  paramList = new ArrayList();
                        paramList.add(pItem.getItemText());
                        paramList.add("#SAPUR_DISABLED");
                        title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, pManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(out, "title", escapeText(title.toString()), encode);
            } 
            boolean splitEvents = true;       
            // A non-blank custom item-select handler is written after onclick="; when it does not
            // end in ';', "(" is written and the standard parameters follow.
            if ( pControl instanceof com.sap.ur.controls.ISelectableLinkBar && (((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARITEMSELECT().trim().length()!=0)) { 
                  out.write(" onclick=\""+((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARITEMSELECT().trim());
               	splitEvents = !(((com.sap.ur.controls.ISelectableLinkBar) pControl).getSELECTABLELINKBARITEMSELECT().trim().endsWith(";"));
               	if(splitEvents == true) out.write("(");
               	else out.write("\"");
                } else { 
            		TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SELECTABLELINKBARITEMSELECT);
            }
            if(splitEvents == true) 
            { 
          		// The standard parameters are bar id, item index, selected flag and event, e.g.
          		// "lb1", 2, false, event for the third unselected item.
          		TagRenderer.writeEventParameter(out, pLinkBarId, "", true);
                TagRenderer.writeEventParameter(out, pIdx,0, false);
                TagRenderer.writeEventParameter(out, pItem.getSelected(), false, false);
                TagRenderer.writeEventParameter(out, "event", false);
              TagRenderer.writeEventEnd(out);
            }
                // The link class follows the onclick attribute within the same anchor tag.
                TagRenderer.writeAttribute(out, "class", "urLnkBarLnk", encode);
                TagRenderer.writeTagRightChar(out);
            // Every design except TEXTONLY shows an icon in an image cell; TEXTONLY gets a 32x1
            // spacer instead, so item text stays aligned.
            if (pDesign != SelectableLinkBarDesign.TEXTONLY) { 
                TagRenderer.writeBeginTag(out, "div");
                    TagRenderer.writeAttribute(out, "class", "urLnkBarImgCell", encode);
                    TagRenderer.writeTagRightChar(out);
                  TagRenderer.writeBeginTag(out, "img");
                          TagRenderer.writeAttribute(out, "border", String.valueOf(0), encode);
                      // the item's own image replaces the default icon
                      String imageSource = String.valueOf(pSystem.getStylePath() + "/common/selectablelinkbar/icon.gif");
              // The default icon is replaced only when the active image source is not null, not
              // empty and not the literal text "null".
              if (pItem.getActiveImageSource() != null && !pItem.getActiveImageSource().equals("") && !pItem.getActiveImageSource().equals("null")) {
                    imageSource = pItem.getActiveImageSource();
              }
                    // Unlike the other attributes here, the image source is written with encode
                    // true.
                    TagRenderer.writeAttribute(out, "src", imageSource, true);
              TagRenderer.writeTagRightChar(out);
                  TagRenderer.writeEndTag( out, "img" );
                TagRenderer.writeEndTag( out, "div" );
           }
          else{  
            // Text-only items still get a cell with the spacer image, sized 32 wide and 1 high.
            TagRenderer.writeBeginTag(out, "div");
                    TagRenderer.writeAttribute(out, "class", "urLnkBarTxtCell", encode);
                    TagRenderer.writeTagRightChar(out);
                  TagRenderer.writeBeginTag(out, "img");
                      // "32" and "1" never equal "0", so width and height are always written.
                      if (!(String.valueOf(32).equals("0"))){
                          TagRenderer.writeAttribute(out, "width", String.valueOf(32), encode);
                      }
                      if (!(String.valueOf(1).equals("0"))){
                          TagRenderer.writeAttribute(out, "height", String.valueOf(1), encode);
                      }
                
                          TagRenderer.writeAttribute(out, "border", String.valueOf(0), encode);
                          TagRenderer.writeAttribute(out, "src",pSystem.getSpaceGif(), encode);
                      TagRenderer.writeTagRightChar(out);
                  TagRenderer.writeEndTag( out, "img" );
           TagRenderer.writeEndTag( out, "div" );
        } 
          TagRenderer.writeBeginTag(out, "div");
          // dir is written only when the item's forced direction differs from the page's: LTR text
          // on an RTL page gets dir="ltr", RTL text on an LTR page gets dir="rtl", and any other
          // combination writes nothing.
          if(pItem.getTextDirection() == ForcedTextDirection.LTR) {
         	 if(pSystem.getIsRTL()) {
             		TagRenderer.writeAttribute(out, "dir", "ltr", encode);
                }  
          } else if (pItem.getTextDirection() == ForcedTextDirection.RTL && !pSystem.getIsRTL()) {
    			TagRenderer.writeAttribute(out, "dir", "rtl", encode);
    	}
          
          TagRenderer.writeTagRightChar(out);
          // The item text is escaped before it is written; String.valueOf turns a null text into
          // "null".
          out.write(escapeText(String.valueOf(pItem.getItemText())));
          TagRenderer.writeEndTag( out, "div" );   
        TagRenderer.writeEndTag(out, "a");
        }
      else { //is the linkbar item disabled?
            // Disabled items use a div in place of the anchor, so they carry no href, tabindex or
            // click handler, but keep the same "-itm-" id pattern.
            TagRenderer.writeBeginTag(out, "div");
              if (!((pLinkBarId+"-itm-"+pIdx).equals("-itm-"+pIdx))){
                TagRenderer.writeAttribute(out, "id", pLinkBarId+"-itm-"+pIdx, encode);
                }
            
            if (pSystem.getIs508()){
                StringBuffer title = new StringBuffer();
                if (pItem.getSelected()) {
                  paramList = new ArrayList();
                        paramList.add(pItem.getItemText());
                        paramList.add("#SAPUR_SELECTED");
                        title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, pManager.getRenderContext().getLocale()));
                }
                else if (pItem.getEnabled()) {
                  paramList = new ArrayList();
                        paramList.add(pItem.getItemText());
                        paramList.add("#SAPUR_SELECT");
                        title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, pManager.getRenderContext().getLocale()));
                }
                else {
                  paramList = new ArrayList();
                        paramList.add(pItem.getItemText());
                        paramList.add("#SAPUR_DISABLED");
                        title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, pManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(out, "title", escapeText(title.toString()), encode);
            } 
                // The disabled class replaces urLnkBarLnk; the cell class written at the top is
                // the same as for enabled items.
                TagRenderer.writeAttribute(out, "class", "urLnkBarLnkDsbl", encode);
                TagRenderer.writeTagRightChar(out);

            //write out an image, if TextOnly design has not been chosen
          if (pDesign != SelectableLinkBarDesign.TEXTONLY) {
              TagRenderer.writeBeginTag(out, "div");
                    TagRenderer.writeAttribute(out, "class", "urLnkBarImgCell", encode);
                    TagRenderer.writeTagRightChar(out);
              
                  TagRenderer.writeBeginTag(out, "img");
                          TagRenderer.writeAttribute(out, "border", String.valueOf(0), encode);
                      // the item's own image replaces the default icon
                      String imageSource = String.valueOf(pSystem.getStylePath() + "/common/selectablelinkbar/icon_dsbl.gif");
            // The disabled icon is replaced under the same rule as the active one: not null, not
            // empty and not "null".
            if (pItem.getDisabledImageSource() != null && !pItem.getDisabledImageSource().equals("") && !pItem.getDisabledImageSource().equals("null")) {
                imageSource = pItem.getDisabledImageSource();
            }
                TagRenderer.writeAttribute(out, "src", imageSource, true);
            TagRenderer.writeTagRightChar(out);
                  TagRenderer.writeEndTag( out, "img" );
                TagRenderer.writeEndTag( out, "div" );
        }
          else {
            //else write the image with default width
            TagRenderer.writeBeginTag(out, "div");
                    // Same 32x1 spacer cell as for enabled text-only items.
                    TagRenderer.writeAttribute(out, "class", "urLnkBarTxtCell", encode);
                    TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "img");
                      if (!(String.valueOf(32).equals("0"))){
                          TagRenderer.writeAttribute(out, "width", String.valueOf(32), encode);
                      }
                      if (!(String.valueOf(1).equals("0"))){
                          TagRenderer.writeAttribute(out, "height", String.valueOf(1), encode);
                      }
                          TagRenderer.writeAttribute(out, "border", String.valueOf(0), encode);
                          TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                      TagRenderer.writeTagRightChar(out);
                  TagRenderer.writeEndTag( out, "img" );
               TagRenderer.writeEndTag( out, "div" );
          } 
          TagRenderer.writeBeginTag(out, "div");
          // Same direction rule as for enabled items.
          if(pItem.getTextDirection() == ForcedTextDirection.LTR) {
            	 if(pSystem.getIsRTL()) {
                		TagRenderer.writeAttribute(out, "dir", "ltr", encode);
                   }  
           } else if (pItem.getTextDirection() == ForcedTextDirection.RTL && !pSystem.getIsRTL()) {
        			TagRenderer.writeAttribute(out, "dir", "rtl", encode);
        	}
          TagRenderer.writeTagRightChar(out);
          out.write(escapeText(String.valueOf(pItem.getItemText())));
          TagRenderer.writeEndTag( out, "div" );   
        // Closes the disabled item's outer div, matching the anchor closed in the enabled branch.
        TagRenderer.writeEndTag( out, "div" );
      }  //end the else:disabled linkbar items
      // The cell is closed for both branches, so each item always contributes exactly one td to
      // the row.
      TagRenderer.writeEndTag( out, "td" );
    }

    /**
     * Replaces the five HTML-significant characters with entities and copies all others unchanged,
     * e.g. a<"b" becomes a&lt;&quot;b&quot;.
     */
    private static String escapeText(String pText)
    {
        // Sized to the input length; each replaced character makes the buffer grow past this size.
        StringBuffer result = new StringBuffer(pText.length());
        for (int i = 0; i < pText.length(); i++) {
            char c = pText.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                // The apostrophe is written as a numeric entity, e.g. O'Neil becomes O&#39;Neil.
                case '\'': result.append("&#39;"); break;
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
