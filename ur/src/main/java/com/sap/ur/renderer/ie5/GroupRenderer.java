/*
 * Renders a group control as HTML: an outer table carrying the id, a design-dependent class, size
 * and visibility style, a tooltip or accessibility title and a key handler, then an optional
 * header row with the title, then a body row holding an optional toolbar and the content. render
 * reads every property from an IGroup and passes them to renderGroupFragment, wrapping the output
 * in marker comments when control marking is on. All markup is streamed in order to the manager's
 * writer, and child controls (caption, title content, toolbar, content) are rendered into the same
 * writer mid-stream through pManager.render. Every attribute of an element must be written after
 * writeBeginTag and before writeTagRightChar closes that start tag, so the order of steps inside
 * each element matters. escapeText turns a plain-text title into safe HTML text.
 */
package com.sap.ur.renderer.ie5;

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
 * Renderer class for Group
 *
 */
public class GroupRenderer extends AbstractRenderer {

  /**
   * Renders the Group
   * @param element the Group, which should be rendered
   * @param manager the rendermanager, to render the child controls
   */
  public void render(IControl element, IRenderManager manager) {
    
    // The cast assumes the element is an IGroup; any other control type throws ClassCastException
    // here, before anything is written.
    IGroup pControl = (IGroup) element;

    PrintWriter out = manager.getWriter();
    // The simple class name is used in the marker comment, e.g. "a.b.GroupImpl" gives "GroupImpl";
    // a name without a dot keeps its full value because lastIndexOf returns -1 and substring(0) is
    // the whole string.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.')+1);
    // The flag is read once so the opening and closing markers are always written as a pair around
    // the group's markup.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }
    
    // The control itself is passed as pControl so the fragment can read getSKIPCONTAINER from it
    // and hand it to the skip-to-start fragment; all other values travel as plain arguments.
    this.renderGroupFragment(manager, pControl, pControl.getId(), pControl.getDesign(), pControl.getWidth(), pControl.getHeight(),
                        pControl.getTitle(), pControl.getTooltip(), pControl.getContent(), pControl.getIsTextTitle(), pControl.getTitleContent(),
                        pControl.getScrollingMode(), pControl.getHasTitleCaption(), pControl.getTitleCaption(), pControl.getHasToolbar(),
                        pControl.getToolbar(), pControl.getHasContentPadding(), pControl.getHeaderVisible(), pControl.getVisibility(), pControl.getFormatTitleControl());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  } // end of method render
  
  
    /**
     * Writes the complete group markup from explicit values, so it can be called without an
     * IGroup. pTooltip, pWidth and pHeight are compared with equals, so they must be non-null; an
     * empty string means "not set". pControl is only inspected for SKIPCONTAINER when it is an
     * IGroup and is otherwise just passed on.
     */
    public void renderGroupFragment(IRenderManager pManager,
                                    IControl pControl,
                                    String pId,
                                    GroupDesign pDesign,
                                    String pWidth,
                                    String pHeight,
                                    String pTitle,
                                    String pTooltip,
                                    IControl pContent,
                                    boolean pIsTextTitle,
                                    IControl pTitleContent,
                                    ScrollingMode pScrollingMode,
                                    boolean pHasTitleCaption,
                                    ICaption pTitleCaption,
                                    boolean pHasToolbar,
                                    IToolbar pToolbar,
                                    boolean pHasContentPadding,
                                    boolean pHeaderVisible,
                                    Visibility pVisibility,
                                    boolean pFormatTitleControl) {

        ISystem pSystem = pManager.getSystemObject();
        PrintWriter out = pManager.getWriter();
        // One buffer is reused for every style attribute: it is first filled for the outer table
        // and then replaced with a fresh buffer before each later element's style.
        StringBuffer styleCollector = new StringBuffer();
        // Attributes built from fixed values, sizes and ids are written without encoding; only the
        // title attributes, which carry caller text, pass true.
        boolean encode = false;
        
        TagRenderer.writeBeginTag(out,"table");
        TagRenderer.writeAttribute(out,"cellspacing","0",encode);
        TagRenderer.writeAttribute(out,"cellpadding","0",encode);
        TagRenderer.writeAttribute(out,"border","0",encode);
  
        styleCollector = new StringBuffer();
        // BLANK hides the table while keeping its space in the layout. Visibility is appended
        // before width and height, e.g. BLANK, width "300px", height "" gives
        // "visibility:hidden;width:300px;".
        if (pVisibility == Visibility.BLANK) {
            String visibilityValue = "hidden";
            styleCollector.append("visibility:").append(visibilityValue).append(";");
        }
        String width = pWidth;

        // The style string is only collected here; the style attribute itself is written later,
        // after the title and key handler attributes.
        if (!"".equals(width)) {
            styleCollector.append("width:").append(width).append(";");
        }
        String height = pHeight;

        if (!"".equals(height)) {
            styleCollector.append("height:").append(height).append(";");
        }
        String id = pId;

        // An empty id writes no id attribute, and the derived ids "-skipstart" and "-tbar" below
        // are then skipped as well.
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out,"id",id,encode);
        }
        String controlType = "Group";
        TagRenderer.writeAttribute(out,"ct",controlType,encode);
        StringBuffer groupClass = new StringBuffer();

        // Design-to-class mapping for the outer table. SECONDARYBOX and SECONDARYBOXCOLOR share
        // this class and the title class and differ only in the body and padding classes. Any
        // other design leaves the buffer empty, and the class attribute is still written with it.
        if (pDesign == GroupDesign.PRIMARYCOLOR) {
            groupClass.append("urGrpWhlWeb1");
        } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
            groupClass.append("urGrpWhlWeb2");
        } else if (pDesign == GroupDesign.SAPCOLOR) {
            groupClass.append("urGrpWhlBox");
        } else if (pDesign == GroupDesign.SECONDARYBOX) {
            groupClass.append("urGrpWhlBoxNoBorder");
        } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
            groupClass.append("urGrpWhlBoxNoBorder");
        }
        TagRenderer.writeAttribute(out,"class",groupClass,encode);
        
        // When getIs508 is true and the header is hidden, the table itself gets tabindex and ti of
        // 0 plus a translated title; with a visible header these move to the header cell instead,
        // so the table gets no title at all. When getIs508 is false, the plain tooltip becomes the
        // title if it is non-empty.
        if (pSystem.getIs508()) {

            if (!pHeaderVisible) {
                String tabIndex = String.valueOf(0);
                TagRenderer.writeAttribute(out,"tabindex",tabIndex,encode);
                String ti = String.valueOf(0);
                TagRenderer.writeAttribute(out,"ti",ti,encode);

                StringBuffer skipTitle = new StringBuffer();
                // Without a tooltip, four parameters go with one translation key; with a tooltip,
                // the tooltip is inserted as the third parameter and a different key is used. The
                // same choice is repeated for the header cell below.
                if (pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pTitle);
                    paramList.add("#SAPUR_GROUP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    skipTitle.append(TagRenderer.translate("#SAPUR_GROUP_WHL",paramList, pManager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    paramList.add(pTitle);
                    paramList.add("#SAPUR_GROUP_CONTROL");
                    paramList.add(pTooltip);
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    skipTitle.append(TagRenderer.translate("#SAPUR_GROUP_WHLTT",paramList, pManager.getRenderContext().getLocale()));
                }
                // The translated text includes the caller's title and tooltip, so it is written
                // with encoding on.
                TagRenderer.writeAttribute(out,"title",skipTitle,true);
            }
        } else {
            String tooltip = pTooltip;

            if (!"".equals(tooltip)) {
                TagRenderer.writeAttribute(out,"title",tooltip,true);
            }
        }

        // Key handler for getIs508. If pControl is an IGroup with a non-blank SKIPCONTAINER, its
        // trimmed text opens the onkeydown attribute raw. Text ending in ";" is treated as a
        // complete statement and the attribute is closed with a quote, with no parameters.
        // Otherwise "(" is appended and the same id and event parameters as the default handler
        // follow. Example: "mySkip" gives onkeydown="mySkip( followed by the parameters and
        // writeEventEnd; "doIt();" gives onkeydown="doIt();". Without a custom handler,
        // writeEventBegin starts the default SKIPCONTAINER event.
        if (pSystem.getIs508()) {
            boolean writeParameter = true;
            // getSKIPCONTAINER is called and trimmed three times, so it must not return null. The
            // instanceof test sends any non-IGroup control to the default handler.
            if (pControl instanceof IGroup && ((IGroup)pControl).getSKIPCONTAINER().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IGroup)pControl).getSKIPCONTAINER().trim());
                // writeParameter stays true on the default path, so the parameters and event end
                // below are written for both the default and the unterminated custom handler.
                writeParameter = !((IGroup)pControl).getSKIPCONTAINER().trim().endsWith(";");
                if(writeParameter) {
                    out.write("("); 
                } else {
                    out.write("\"");   
                } 
            } else {
                TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.SKIPCONTAINER);
                
            }
            if(writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            
        }

        // The style is written last among the table attributes and is omitted when no visibility,
        // width or height was collected.
        if (styleCollector.length() != 0) {
            TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
        }
        TagRenderer.writeTagRightChar(out);
        // This tbody stays open through the header and body rows and is closed only at the very
        // end.
        TagRenderer.writeBeginTag(out,"tbody");
        TagRenderer.writeTagRightChar(out);

        // Header row, written only when pHeaderVisible; when it is false, the accessibility
        // attributes were already placed on the table above.
        if (pHeaderVisible) {
            
            TagRenderer.writeBeginTag(out,"tr");
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out,"td");

            if (pSystem.getIs508()) {
                // With pId "g1" the cell id is "g1-skipstart"; the result equals "-skipstart" only
                // when pId is empty, and then no id is written.
                String _sid = new StringBuffer().append(pId).append("-skipstart").toString();

                if (!"-skipstart".equals(_sid)) {
                    TagRenderer.writeAttribute(out,"id",_sid,encode);
                }
                // The header cell becomes the keyboard focus target, with the same tabindex, ti
                // and title logic that the table uses when the header is hidden.
                String headerTabIndex = String.valueOf(0);
                TagRenderer.writeAttribute(out,"tabindex",headerTabIndex,encode);
                String headerTi = String.valueOf(0);
                TagRenderer.writeAttribute(out,"ti",headerTi,encode);

                StringBuffer headerTitle = new StringBuffer();
                if (pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pTitle);
                    paramList.add("#SAPUR_GROUP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    headerTitle.append(TagRenderer.translate("#SAPUR_GROUP_WHL",paramList, pManager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    paramList.add(pTitle);
                    paramList.add("#SAPUR_GROUP_CONTROL");
                    paramList.add(pTooltip);
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    headerTitle.append(TagRenderer.translate("#SAPUR_GROUP_WHLTT",paramList, pManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(out,"title",headerTitle,true);
            } else {
                String headerTooltip = pTooltip;

                if (!"".equals(headerTooltip)) {
                    TagRenderer.writeAttribute(out,"title",headerTooltip,true);
                }
            }
            // Title-cell class, chosen per design in parallel with the outer-table mapping.
            StringBuffer titleClass = new StringBuffer();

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
            TagRenderer.writeAttribute(out,"class",titleClass,encode);
            TagRenderer.writeTagRightChar(out);

            // Only one title form is written, with this precedence: plain text when pIsTextTitle,
            // else the caption when pHasTitleCaption, else the bare title control when
            // pFormatTitleControl, else the title control inside a urFontStd span.
            if (pIsTextTitle) {
                TagRenderer.writeBeginTag(out,"span");
                styleCollector = new StringBuffer();
                String whiteSpace = "nowrap";
                styleCollector.append("white-space:").append(whiteSpace).append(";");

                if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
                }
                TagRenderer.writeTagRightChar(out);
                // The title goes through escapeText, e.g. "A & B" becomes "A &amp; B".
                // String.valueOf turns a null title into the text "null".
                out.write(escapeText(String.valueOf(pTitle)));
                TagRenderer.writeEndTag(out,"span");
            } else if (pHasTitleCaption) {
                TagRenderer.writeBeginTag(out,"span");
                styleCollector = new StringBuffer();
                String whiteSpace = "nowrap";
                styleCollector.append("white-space:").append(whiteSpace).append(";");

                if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
                }
                TagRenderer.writeTagRightChar(out);
                
                // A null caption still leaves an empty nowrap span in the cell.
                if (pTitleCaption != null) {
                    pManager.render(pTitleCaption);
                }
                TagRenderer.writeEndTag(out,"span");
            } else if (pFormatTitleControl) {
                
                // This branch renders the title control with no wrapping span or class, so its own
                // markup decides its look.
                if (pTitleContent != null) {
                    
                    pManager.render(pTitleContent);
                }
            } else {
                TagRenderer.writeBeginTag(out,"span");
                TagRenderer.writeAttribute(out,"class","urFontStd",encode);
                TagRenderer.writeTagRightChar(out);
                
                if (pTitleContent != null) {
                    pManager.render(pTitleContent);
                }
                TagRenderer.writeEndTag(out,"span");
            }
            TagRenderer.writeEndTag(out,"td");
            TagRenderer.writeEndTag(out,"tr");
        }
        // The body row is always written; top alignment and 100% height let it take the space left
        // below the header.
        TagRenderer.writeBeginTag(out,"tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out,"td");
        TagRenderer.writeAttribute(out,"valign","top",encode);
        TagRenderer.writeAttribute(out,"height","100%",encode);
        StringBuffer bodyClass = new StringBuffer();

        // Body-cell class; here SECONDARYBOXCOLOR gets its own class, unlike the outer and title
        // mappings.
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
        TagRenderer.writeAttribute(out,"class",bodyClass,encode);
        TagRenderer.writeTagRightChar(out);

        // Any scrolling mode other than NONE nests a 100%-sized table in the body cell, with an
        // optional toolbar row and a content row whose div carries the overflow style. NONE
        // instead writes the toolbar div and content div directly into the body cell.
        if (pScrollingMode != ScrollingMode.NONE) {
            TagRenderer.writeBeginTag(out,"table");
            TagRenderer.writeAttribute(out,"cellpadding","0",encode);
            TagRenderer.writeAttribute(out,"cellspacing","0",encode);
            TagRenderer.writeAttribute(out,"height","100%",encode);
            TagRenderer.writeAttribute(out,"width","100%",encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out,"tbody");
            TagRenderer.writeTagRightChar(out);

            if (pHasToolbar) {
                TagRenderer.writeBeginTag(out,"tr");
                TagRenderer.writeTagRightChar(out);
                
                TagRenderer.writeBeginTag(out,"td");
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out,"div");
                // With pId "g1" the toolbar wrapper id is "g1-tbar"; it is omitted when pId is
                // empty. With pHasToolbar true and a null toolbar, the empty wrapper is still
                // written.
                String _sid = new StringBuffer().append(pId).append("-tbar").toString();

                if (!"-tbar".equals(_sid)) {
                    TagRenderer.writeAttribute(out,"id",_sid,encode);
                }
                TagRenderer.writeTagRightChar(out);
                
                if (pToolbar != null) {
                    
                    pManager.render(pToolbar);
                }
                TagRenderer.writeEndTag(out,"div");
                TagRenderer.writeEndTag(out,"td");
                TagRenderer.writeEndTag(out,"tr");
            }
            
            TagRenderer.writeBeginTag(out,"tr");
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out,"td");
            TagRenderer.writeAttribute(out,"height","100%",encode);
            TagRenderer.writeTagRightChar(out);

            if (pScrollingMode != ScrollingMode.NONE) {
                TagRenderer.writeBeginTag(out,"div");
                styleCollector = new StringBuffer();

                // In the scrolling layout each padding class is combined with "urScrl"; without
                // padding the div gets no class attribute.
                if (pHasContentPadding) {
                    StringBuffer paddingClass = new StringBuffer();

                    if (pDesign == GroupDesign.PRIMARYCOLOR) {
                        paddingClass.append("urGrpBdyWeb1Pd urScrl");
                    } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
                        paddingClass.append("urGrpBdyWeb2Pd urScrl");
                    } else if (pDesign == GroupDesign.SAPCOLOR) {
                        paddingClass.append("urGrpBdyBoxPd urScrl");
                    } else if (pDesign == GroupDesign.SECONDARYBOX) {
                        paddingClass.append("urGrpBdyBoxNoBorderPd urScrl");
                    } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
                        paddingClass.append("urGrpBdyBoxBgColorPd urScrl");
                    }
                    TagRenderer.writeAttribute(out,"class",paddingClass,encode);
                }

                // When both sizes are fixed (neither "" nor "100%"), the div fills the cell
                // absolutely and gets one overflow property. AUTO maps to auto, BOTH to scroll and
                // HIDE to hidden; other modes add no overflow. Example: width "400px", height
                // "200px", AUTO gives "width:100%;height:100%;position:absolute;overflow:auto;".
                if (
                    !pHeight.equals("100%") &&
                    !pHeight.equals("") &&
                    !pWidth.equals("100%") &&
                    !pWidth.equals("")
                ) {
                    String widthValue = "100%";
                    styleCollector.append("width:").append(widthValue).append(";");
                    String heightValue = "100%";
                    styleCollector.append("height:").append(heightValue).append(";");
                    String positionValue = "absolute";
                    styleCollector.append("position:").append(positionValue).append(";");

                    if (pScrollingMode == ScrollingMode.AUTO) {
                        String overflowValue = "auto";
                        styleCollector.append("overflow:").append(overflowValue).append(";");
                    }

                    if (pScrollingMode == ScrollingMode.BOTH) {
                        String overflowValue = "scroll";
                        styleCollector.append("overflow:").append(overflowValue).append(";");
                    }

                    if (pScrollingMode == ScrollingMode.HIDE) {
                        String overflowValue = "hidden";
                        styleCollector.append("overflow:").append(overflowValue).append(";");
                    }
                } else {

                    // Only one size is fixed or neither is. Since the case with both fixed was
                    // handled above, at most one of the next two blocks runs. A fixed width uses
                    // overflow-x, e.g. width "400px", height "100%", BOTH gives
                    // "width:100%;height:100%;position:absolute;overflow-x:scroll;".
                    if (!pWidth.equals("100%") && !pWidth.equals("")) {
                        String widthValue = "100%";
                        styleCollector.append("width:").append(widthValue).append(";");
                        String heightValue = "100%";
                        styleCollector.append("height:").append(heightValue).append(";");
                        String positionValue = "absolute";
                        styleCollector.append("position:").append(positionValue).append(";");

                        if (pScrollingMode == ScrollingMode.AUTO) {
                            String overflowValue = "auto";
                            styleCollector.append("overflow-x:").append(overflowValue).append(";");
                        }

                        if (pScrollingMode == ScrollingMode.BOTH) {
                            String overflowValue = "scroll";
                            styleCollector.append("overflow-x:").append(overflowValue).append(";");
                        }

                        if (pScrollingMode == ScrollingMode.HIDE) {
                            String overflowValue = "hidden";
                            styleCollector.append("overflow-x:").append(overflowValue).append(";");
                        }
                    }

                    // A fixed height alone adds only height and overflow-y, without absolute
                    // positioning, e.g. width "", height "300px", HIDE gives
                    // "height:100%;overflow-y:hidden;". If neither size is fixed, the buffer stays
                    // empty and no style is written.
                    if (!pHeight.equals("100%") && !pHeight.equals("")) {
                        String heightValue = "100%";
                        styleCollector.append("height:").append(heightValue).append(";");

                        if (pScrollingMode == ScrollingMode.AUTO) {
                            String overflowValue = "auto";
                            styleCollector.append("overflow-y:").append(overflowValue).append(";");
                        }

                        if (pScrollingMode == ScrollingMode.BOTH) {
                            String overflowValue = "scroll";
                            styleCollector.append("overflow-y:").append(overflowValue).append(";");
                        }

                        if (pScrollingMode == ScrollingMode.HIDE) {
                            String overflowValue = "hidden";
                            styleCollector.append("overflow-y:").append(overflowValue).append(";");
                        }
                    }
                }

                if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
                }
                TagRenderer.writeTagRightChar(out);
                
                // A null content leaves an empty div, so the table structure stays complete either
                // way.
                if (pContent != null) {
                    
                    pManager.render(pContent);
                }
                TagRenderer.writeEndTag(out,"div");
            } // End ScrollingMode != None
            else {
                TagRenderer.writeBeginTag(out,"div");
                styleCollector = new StringBuffer();

                if (pHasContentPadding) {
                    StringBuffer paddingClass = new StringBuffer();

                    if (pDesign == GroupDesign.PRIMARYCOLOR) {
                        paddingClass.append("urGrpBdyWeb1Pd");
                    } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
                        paddingClass.append("urGrpBdyWeb2Pd");
                    } else if (pDesign == GroupDesign.SAPCOLOR) {
                        paddingClass.append("urGrpBdyBoxPd");
                    } else if (pDesign == GroupDesign.SECONDARYBOX) {
                        paddingClass.append("urGrpBdyBoxNoBorderPd");
                    } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
                        paddingClass.append("urGrpBdyBoxBgColorPd");
                    }
                    TagRenderer.writeAttribute(out,"class",paddingClass,encode);
                }

                if (pVisibility == Visibility.BLANK) {
                    String visibilityValue = "hidden";
                    styleCollector.append("visibility:").append(visibilityValue).append(";");
                }
                String widthValue = "100%";
                styleCollector.append("width:").append(widthValue).append(";");
                String heightValue = "100%";
                styleCollector.append("height:").append(heightValue).append(";");

                if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
                }
                TagRenderer.writeTagRightChar(out);
                
                if (pContent != null) {
                    
                    pManager.render(pContent);
                }
                TagRenderer.writeEndTag(out,"div");
            }
            // The nested table is closed here so that the outer body cell can be closed after the
            // skip-to-start fragment below.
            TagRenderer.writeEndTag(out,"td");
            TagRenderer.writeEndTag(out,"tr");
            TagRenderer.writeEndTag(out,"tbody");
            TagRenderer.writeEndTag(out,"table");
        } else {

            // In NONE mode, the toolbar wrapper, when requested, comes directly before the content
            // div in the body cell, using the same "-tbar" id rule.
            if (pHasToolbar) {
                TagRenderer.writeBeginTag(out,"div");
                String _sid = new StringBuffer().append(pId).append("-tbar").toString();

                if (!"-tbar".equals(_sid)) {
                    TagRenderer.writeAttribute(out,"id",_sid,encode);
                }
                TagRenderer.writeTagRightChar(out);
                
                if (pToolbar != null) {
                    
                    pManager.render(pToolbar);
                }
                TagRenderer.writeEndTag(out,"div");
            }
            // The content div in NONE mode always fills the cell at 100% width and height, with an
            // optional padding class without "urScrl".
            TagRenderer.writeBeginTag(out,"div");
            styleCollector = new StringBuffer();
            String widthValue = "100%";
            styleCollector.append("width:").append(widthValue).append(";");
            String heightValue = "100%";
            styleCollector.append("height:").append(heightValue).append(";");

            if (pHasContentPadding) {
                StringBuffer paddingClass = new StringBuffer();

                if (pDesign == GroupDesign.PRIMARYCOLOR) {
                    paddingClass.append("urGrpBdyWeb1Pd");
                } else if (pDesign == GroupDesign.SECONDARYCOLOR) {
                    paddingClass.append("urGrpBdyWeb2Pd");
                } else if (pDesign == GroupDesign.SAPCOLOR) {
                    paddingClass.append("urGrpBdyBoxPd");
                } else if (pDesign == GroupDesign.SECONDARYBOX) {
                    paddingClass.append("urGrpBdyBoxNoBorderPd");
                } else if (pDesign == GroupDesign.SECONDARYBOXCOLOR) {
                    paddingClass.append("urGrpBdyBoxBgColorPd");
                }
                TagRenderer.writeAttribute(out,"class",paddingClass,encode);
            }

            if (styleCollector.length() != 0) {
                TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
            }
            TagRenderer.writeTagRightChar(out);
            
            if (pContent != null) {
                
                pManager.render(pContent);
            }
            TagRenderer.writeEndTag(out,"div");
        }

        // With getIs508, UrBaseRenderer writes its skip-to-start fragment for this id inside the
        // body cell, after the content and before the cell closes, passing the type "Group" and an
        // empty string.
        if (pSystem.getIs508()) {
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(pManager, pControl, pId, "Group", "");
        }
        // The closing tags mirror the opening order: body cell, body row, outer tbody, outer
        // table.
        TagRenderer.writeEndTag(out,"td");
        TagRenderer.writeEndTag(out,"tr");
        TagRenderer.writeEndTag(out,"tbody");
        TagRenderer.writeEndTag(out,"table");
    }

    /**
     * Replaces the five HTML-significant characters with entities. For example, "a<b & 'c'"
     * becomes "a&lt;b &amp; &#39;c&#39;". text must be non-null, and an empty string returns
     * empty.
     */
    private static String escapeText(String text) {
        // The buffer starts at the input length; each entity is longer than the character it
        // replaces, so the buffer grows whenever one of the five characters appears.
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Every other character, including non-ASCII ones, is copied unchanged.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
