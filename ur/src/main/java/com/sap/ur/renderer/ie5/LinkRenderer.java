/*
 * Renders a link control as HTML on the render manager's writer. render reads each property from
 * the link and passes them all to renderLinkFragment, optionally wrapping the output in
 * control-marking comments. renderLinkFragment writes one of two layouts. In the nested layout a
 * span wraps the anchor and no-wrap is a CSS white-space rule; in the plain layout the anchor is
 * outermost and no-wrap is a nobr element inside it. In both, the anchor's opening tag gets
 * classes, id, title, event handlers and href in a fixed order, followed by a body of escaped
 * text, a caption or content.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILink;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own, so each call works only from the control and render manager
 * passed in.
 */
public class LinkRenderer extends AbstractRenderer {

    /**
     * Casts the control to ILink, so any other control type throws ClassCastException before
     * anything is written. The marker name is the runtime class's simple name. For a class
     * a.b.MyLink, lastIndexOf('.') finds the last dot and substring keeps "MyLink". With no dot,
     * lastIndexOf returns -1, the start index becomes 0, and the whole name is kept.
     */
    public void render (IControl pControl, IRenderManager pRenderManager) {

        ILink lControl= (ILink)pControl;
        PrintWriter lpw = pRenderManager.getWriter ();
        String lsControl = pControl.getClass ().getName();
        lsControl = lsControl.substring (lsControl.lastIndexOf ('.') + 1);
        // The flag is read once and guards both markers, so an opening marker is matched by a
        // closing one unless rendering throws in between.
        boolean lIsControlMarking = pRenderManager.getRenderContext ().getIsControlMarkingEnabled ();
        if (lIsControlMarking) {
        lpw.print ("<!--URC:"+ lsControl +"-->");
        }
        // Each property comes from the same control. The control itself is also passed so the
        // fragment can read its custom event handler strings.
        renderLinkFragment (pRenderManager,lControl, lControl.getId (),lControl.getSize (),lControl.getTarget (),lControl.getReference (),lControl.getTooltip (),lControl.getContent (),lControl.getText (),lControl.getIsTextLink (),lControl.getLinkType (),lControl.getMimeType (),lControl.getEnabled (),lControl.getHasReference (),lControl.getHasPopupMenu (),lControl.getHasLinkCaption (),lControl.getLinkCaption (),lControl.getWrapping (),lControl.getIsNested (),lControl.getTextDirection (),lControl.getVisibility ());
        if (lIsControlMarking) {
        lpw.print ("<!--/URC-->");
        }
    }

    /**
     * Writes the link markup straight to the writer and returns nothing. pIsNested selects the
     * layout. Within each layout the body is chosen by precedence: pIsTextLink first, then
     * pHasLinkCaption, then a non-null pContent; if none applies, the anchor is empty. Custom
     * handlers are read from pControl only when it is an ILink; otherwise the standard client
     * events are written.
     */
    public void renderLinkFragment (IRenderManager pRenderManager, IControl pControl, String pId,LinkSize pSize,String pTarget,String pReference,String pTooltip,IControl pContent,String pText,boolean pIsTextLink,LinkType pLinkType,String pMimeType,boolean pEnabled,boolean pHasReference,boolean pHasPopupMenu,boolean pHasLinkCaption,ICaption pLinkCaption,boolean pWrapping,boolean pIsNested,com.sap.ur.enumerations.ForcedTextDirection pTextDirection,com.sap.ur.enumerations.Visibility pVisibility) {
        // The system object's flags (advanced alignment, 508 mode, right-to-left) are read per
        // call and decide extra classes, the title text and dir attributes below.
        ISystem lSystemObject = pRenderManager.getSystemObject ();
        PrintWriter lpw = pRenderManager.getWriter ();
        // Collects inline CSS as "name:value;" pairs. It is reset before each element and written
        // as a style attribute only when non-empty, so no empty style attribute is ever emitted.
        StringBuffer _style_collector = new StringBuffer ();
        // This flag is never changed, so every attribute value written here is HTML-encoded.
        boolean encode = true;
        // Nested layout: an outer span with the standard font class carries the visibility style
        // and an id derived from pId, and the anchor sits inside it.
        if (pIsNested) {
            TagRenderer.writeBeginTag (lpw, "span");
            TagRenderer.writeAttribute (lpw, "class", "urFontStd", encode);
            _style_collector = new StringBuffer ();
            // BLANK visibility uses visibility:hidden, which hides the element but keeps its space
            // in the layout.
            if (pVisibility == com.sap.ur.enumerations.Visibility.BLANK) {
                String lStyle = "hidden";
                _style_collector.append ("visibility:").append (lStyle).append (";");
            }
            // The wrapper id is pId plus "-r", so "link1" gives "link1-r". Comparing the result
            // with "-r" alone skips the attribute when pId is empty.
            String lId = pId + ("-r");
            if (!"-r".equals (lId)) {
            TagRenderer.writeAttribute (lpw, "id", lId, encode);
            }
            if (_style_collector.length () != 0) {
                TagRenderer.writeAttribute (lpw, "style", _style_collector.toString (), encode);
            }
            TagRenderer.writeTagRightChar (lpw);
            TagRenderer.writeBeginTag (lpw, "a");
            // A fresh buffer for the anchor keeps the visibility rule on the wrapper span only.
            // The anchor's style can then receive just the no-wrap rule added after the event
            // handlers.
            _style_collector = new StringBuffer ();
            // Enabled links get "urLnk" plus a suffix for the link type; DEFAULT and any unlisted
            // type keep plain "urLnk". Example: FUNCTION with advanced alignment gives
            // "urLnkFunction urVt1". Disabled links get "urLnkDsbl" whatever their type.
            if (pEnabled) {
                StringBuffer classStrB = new StringBuffer ();
                classStrB.append ("urLnk");
                if (pLinkType == com.sap.ur.enumerations.LinkType.DRAGRELATE) {
                    classStrB.append ("DragRelate");
                } else if (pLinkType == com.sap.ur.enumerations.LinkType.FUNCTION) {
                    classStrB.append ("Function");
                } else if (pLinkType == com.sap.ur.enumerations.LinkType.REPORTING) {
                    classStrB.append ("Report");
                } else if (pLinkType == com.sap.ur.enumerations.LinkType.RESULT) {
                    classStrB.append ("Result");
                } else if (pLinkType == com.sap.ur.enumerations.LinkType.DEFAULT) {
                }
                if (lSystemObject.getHasAdvancedAlignment ()) {
                    classStrB.append (" urVt1");
                }
                TagRenderer.writeAttribute (lpw, "class", classStrB, encode);
            } else {
                StringBuffer classStrB = new StringBuffer ();
                classStrB.append ("urLnkDsbl");
                if (lSystemObject.getHasAdvancedAlignment ()) {
                    classStrB.append (" urVt1");
                }
                TagRenderer.writeAttribute (lpw, "class", classStrB, encode);
            }
            // Id and MIME type are each written only when not empty. The "ct" attribute is always
            // "Link", and "hasmenu" is added only for links with a popup menu.
            String lId1 = pId;
            if (!"".equals (lId1)) {
            TagRenderer.writeAttribute (lpw, "id", lId1, encode);
            }
            String lMimeType = pMimeType;
            if (!"".equals (lMimeType)) {
            TagRenderer.writeAttribute (lpw, "type", lMimeType, encode);
            }
            String ctCaption = "Link";
            TagRenderer.writeAttribute (lpw, "ct", ctCaption, encode);
            if (pHasPopupMenu) {
                String lPopupMenu = "true";
                TagRenderer.writeAttribute (lpw, "hasmenu", lPopupMenu, encode);
            }
            // In 508 mode the title is a translated summary instead of the raw tooltip. Disabled
            // links and links with a popup menu are made focusable with tabindex 0 and a matching
            // "ti" attribute; plain enabled links get neither. pTooltip must not be null here
            // because equals is called on it.
            if (lSystemObject.getIs508 ()) {
                if (!pEnabled) {
                    // String.valueOf(0) yields "0", the same value for both the tabindex and the
                    // "ti" attribute.
                    String lTabIndex = String.valueOf (0);
                    TagRenderer.writeAttribute (lpw, "tabindex", lTabIndex, encode);
                    String lTabIndex1 = String.valueOf (0);
                    TagRenderer.writeAttribute (lpw, "ti", lTabIndex1, encode);
                    StringBuffer lSummary = new StringBuffer ();
                    // With no tooltip, the key ending in WHL takes three parameters: text, link
                    // word and state. With a tooltip, the key ending in WHLTT takes four, and for
                    // disabled links the tooltip is the fourth entry.
                    if (pTooltip.equals ("")) {
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add ("#SAPUR_DISABLED");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHL", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                    } else {
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add ("#SAPUR_DISABLED");
                        lParamList.add (pTooltip);
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHLTT", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                    }
                    TagRenderer.writeAttribute (lpw, "title", lSummary, encode);
                } else if (pHasPopupMenu) {
                    String lTabIndex = String.valueOf (0);
                    TagRenderer.writeAttribute (lpw, "tabindex", lTabIndex, encode);
                    String lTabIndex1 = String.valueOf (0);
                    TagRenderer.writeAttribute (lpw, "ti", lTabIndex1, encode);
                    StringBuffer lSummary = new StringBuffer ();
                    // For menu links and plain enabled links the tooltip is the third entry,
                    // before the state key. This differs from the disabled case, where the tooltip
                    // comes last.
                    if (!pTooltip.equals ("")) {
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add (pTooltip);
                        lParamList.add ("#SAPUR_LINK_MENU");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHLTT", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                    } else {
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add ("#SAPUR_LINK_MENU");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHL", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                    }
                    TagRenderer.writeAttribute (lpw, "title", lSummary, encode);
                } else {
                    StringBuffer lSummary = new StringBuffer ();
                    if (pTooltip.equals ("")) {
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add ("#SAPUR_LINK_ENABLED");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHL", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                    } else {
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add (pTooltip);
                        lParamList.add ("#SAPUR_LINK_ENABLED");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHLTT", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                    }
                    TagRenderer.writeAttribute (lpw, "title", lSummary, encode);
                }
            } else {
                // Outside 508 mode the tooltip becomes the title unchanged, and an empty tooltip
                // writes no title.
                String lTooltip = pTooltip;
                if (!"".equals (lTooltip)) {
                TagRenderer.writeAttribute (lpw, "title", lTooltip, encode);
                }
            }
            // A custom handler ending in ';' is written as is; otherwise the standard event parameters are appended.
            boolean template = true;
            // Example: a custom handler "doKey" is written as onkeydown="doKey( and the id and
            // event parameters are appended after it. "doKey();" ends in ';', so it is written as
            // onkeydown="doKey();" with nothing appended. Only the trimmed text counts, so a
            // handler made of spaces is treated as absent.
            if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKKEYDOWN ().trim ().length () != 0) {
                lpw.write (" onkeydown=\"" + (((ILink)pControl).getLINKKEYDOWN ().trim ()));
                template = !((ILink)pControl).getLINKKEYDOWN ().trim ().endsWith (";");
                if (template) {
                    lpw.write ("(");
                } else {
                    lpw.write ("\"");
                }
            } else {
                TagRenderer.writeEventBegin (lpw, "onkeydown", com.sap.ur.ClientEvent.LINKKEYDOWN);
            }
            // When template is still true, the attribute is open, either after the '(' of a custom
            // handler or after writeEventBegin. These three calls add the id, the event object and
            // writeEventEnd's closing.
            if (template) {
                TagRenderer.writeEventParameter (lpw, pId, "", true);
                TagRenderer.writeEventParameter (lpw, "event", false);
                TagRenderer.writeEventEnd (lpw);
            }
            // The anchor's attribute order is fixed: key-down handler, then href, target and
            // click, then mouse-over and context menu. Only the first is written for disabled
            // links.
            if (pEnabled) {
                // href is written only for a non-empty reference, so pHasReference with an empty
                // reference yields an anchor without href. Without a reference, href is the inert
                // "javascript:void(0);", so clicking does not navigate.
                if (pHasReference) {
                    String lReference = pReference;
                    if (!"".equals (lReference)) {
                    TagRenderer.writeAttribute (lpw, "href", lReference, encode);
                    }
                    String lTarget = pTarget;
                    // Only the literal "_self" is skipped; any other value, including an empty
                    // string, is written as the target.
                    if (!"_self".equals (lTarget)) {
                    TagRenderer.writeAttribute (lpw, "target", lTarget, encode);
                    }
                    boolean template1 = true;
                    if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKCLICK ().trim ().length () != 0) {
                        lpw.write (" onclick=\"" + (((ILink)pControl).getLINKCLICK ().trim ()));
                        template1 = !((ILink)pControl).getLINKCLICK ().trim ().endsWith (";");
                        if (template1) {
                            lpw.write ("(");
                        } else {
                            lpw.write ("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin (lpw, "onclick", com.sap.ur.ClientEvent.LINKCLICK);
                    }
                    if (template1) {
                        TagRenderer.writeEventParameter (lpw, pId, "", true);
                        TagRenderer.writeEventParameter (lpw, "event", false);
                        TagRenderer.writeEventEnd (lpw);
                    }
            } else {
                String lReference = "javascript:void(0);";
                TagRenderer.writeAttribute (lpw, "href", lReference, encode);
                // The click handler is written in both reference branches, so an enabled link
                // reports clicks whether or not it navigates.
                boolean template1 = true;
                if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKCLICK ().trim ().length () != 0) {
                    lpw.write (" onclick=\"" + (((ILink)pControl).getLINKCLICK ().trim ()));
                    template1 = !((ILink)pControl).getLINKCLICK ().trim ().endsWith (";");
                    if (template1) {
                        lpw.write ("(");
                    } else {
                        lpw.write ("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin (lpw, "onclick", com.sap.ur.ClientEvent.LINKCLICK);
                }
                if (template1) {
                    TagRenderer.writeEventParameter (lpw, pId, "", true);
                    TagRenderer.writeEventParameter (lpw, "event", false);
                    TagRenderer.writeEventEnd (lpw);
                }
            }
                if (pLinkType == com.sap.ur.enumerations.LinkType.DRAGRELATE) {
                }
                // Mouse-over and context-menu handlers follow the same custom-or-standard rule as
                // the key and click handlers, each with its own template flag.
                boolean template1 = true;
                if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKMOUSEOVER ().trim ().length () != 0) {
                    lpw.write (" onmouseover=\"" + (((ILink)pControl).getLINKMOUSEOVER ().trim ()));
                    template1 = !((ILink)pControl).getLINKMOUSEOVER ().trim ().endsWith (";");
                    if (template1) {
                        lpw.write ("(");
                    } else {
                        lpw.write ("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin (lpw, "onmouseover", com.sap.ur.ClientEvent.LINKMOUSEOVER);
                }
                if (template1) {
                    TagRenderer.writeEventParameter (lpw, pId, "", true);
                    TagRenderer.writeEventParameter (lpw, "event", false);
                    TagRenderer.writeEventEnd (lpw);
                }
                boolean template2 = true;
                if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKRIGHTCLICK ().trim ().length () != 0) {
                    lpw.write (" oncontextmenu=\"" + (((ILink)pControl).getLINKRIGHTCLICK ().trim ()));
                    template2 = !((ILink)pControl).getLINKRIGHTCLICK ().trim ().endsWith (";");
                    if (template2) {
                        lpw.write ("(");
                    } else {
                        lpw.write ("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin (lpw, "oncontextmenu", com.sap.ur.ClientEvent.LINKRIGHTCLICK);
                }
                if (template2) {
                    TagRenderer.writeEventParameter (lpw, pId, "", true);
                    TagRenderer.writeEventParameter (lpw, "event", false);
                    TagRenderer.writeEventEnd (lpw);
                }
            } else {
                // A disabled link gets only the inert href, and the key-down handler above is the
                // only event it carries.
                String lReference = "javascript:void(0);";
                TagRenderer.writeAttribute (lpw, "href", lReference, encode);
            }
        // In this layout no-wrap is a CSS white-space rule on the anchor itself. The plain layout
        // uses a nobr element instead.
        if (!pWrapping) {

            String lWrap = "nowrap";
            _style_collector.append ("white-space:").append (lWrap).append (";");
        }
            if (_style_collector.length () != 0) {
                TagRenderer.writeAttribute (lpw, "style", _style_collector.toString (), encode);
            }
            // Closes the anchor's opening tag, so every attribute must be written before this
            // call.
            TagRenderer.writeTagRightChar (lpw);
        // A text link always prints pText, even if a caption or content is also set. A caption is
        // used next, and content only when neither flag is on.
        if (pIsTextLink) {

                TagRenderer.writeBeginTag (lpw, "span");
                // A forced direction is written only when it differs from the page. LTR adds
                // dir=ltr only on a right-to-left page, RTL adds dir=rtl only on a left-to-right
                // page, and any other value adds nothing.
                if (pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.LTR) {
                    if (lSystemObject.getIsRTL ()) {
                        String lTextDir= "ltr";
                        TagRenderer.writeAttribute (lpw, "dir", lTextDir, encode);
                    }
                } else if (pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.RTL) {
                    if (!lSystemObject.getIsRTL ()) {
                        String lTextDir= "rtl";
                        TagRenderer.writeAttribute (lpw, "dir", lTextDir, encode);
                    }
                }
                // SMALL uses the legend text class. Every other size uses the standard class,
                // which in this layout also takes "urVt1" under advanced alignment.
                StringBuffer classStrB = new StringBuffer ();
                if (pSize == com.sap.ur.enumerations.LinkSize.SMALL) {
                    classStrB.append ("urTxtLeg");
                } else {
                    classStrB.append ("urTxtStd");
                    if (lSystemObject.getHasAdvancedAlignment ()) {
                        classStrB.append (" urVt1");
                    }
                }
                TagRenderer.writeAttribute (lpw, "class", classStrB, encode);
                TagRenderer.writeTagRightChar (lpw);
                // String.valueOf turns a null text into "null" before escaping, and escapeText
                // encodes markup characters before they reach the writer.
                lpw.write (escapeText (String.valueOf (pText)));
                TagRenderer.writeEndTag (lpw, "span");
        } else if (pHasLinkCaption) {

                // The caption span repeats the anchor's no-wrap rule in its own style, using a
                // fresh buffer so nothing else from the anchor style carries over. A null caption
                // leaves the span empty.
                if (pSize == com.sap.ur.enumerations.LinkSize.SMALL) {
                    TagRenderer.writeBeginTag (lpw, "span");
                    _style_collector = new StringBuffer ();
                    StringBuffer classStrB = new StringBuffer ();
                    classStrB.append ("urTxtLeg");
                    if (lSystemObject.getHasAdvancedAlignment ()) {
                        classStrB.append (" urVt1");
                    }
                    TagRenderer.writeAttribute (lpw, "class", classStrB, encode);
                    if (!pWrapping) {
                        String lWrap = "nowrap";
                        _style_collector.append ("white-space:").append (lWrap).append (";");
                    }
                    if (_style_collector.length () != 0) {
                        TagRenderer.writeAttribute (lpw, "style", _style_collector.toString (), encode);
                    }
                    TagRenderer.writeTagRightChar (lpw);
                    if (pLinkCaption != null) {
                        pRenderManager.render (pLinkCaption);
                    }
                    TagRenderer.writeEndTag (lpw, "span");
                } else {
                    // Same as the small-caption span except for the standard text class.
                    TagRenderer.writeBeginTag (lpw, "span");
                    _style_collector = new StringBuffer ();
                    StringBuffer classStrB = new StringBuffer ();
                    classStrB.append ("urTxtStd");
                    if (lSystemObject.getHasAdvancedAlignment ()) {
                        classStrB.append (" urVt1");
                    }
                    TagRenderer.writeAttribute (lpw, "class", classStrB, encode);
                    if (!pWrapping) {
                        String lWrap = "nowrap";
                        _style_collector.append ("white-space:").append (lWrap).append (";");
                    }
                    if (_style_collector.length () != 0) {
                        TagRenderer.writeAttribute (lpw, "style", _style_collector.toString (), encode);
                    }
                    TagRenderer.writeTagRightChar (lpw);
                    if (pLinkCaption != null) {
                        pRenderManager.render (pLinkCaption);
                    }
                    TagRenderer.writeEndTag (lpw, "span");
                }
        } else if (pContent != null) {

                // Content is rendered by the render manager at this point, between the anchor's
                // opening and closing tags.
                pRenderManager.render (pContent);
        }
            // Closes the anchor and then the wrapper span, the reverse of the order they were
            // opened.
            TagRenderer.writeEndTag (lpw, "a");
            TagRenderer.writeEndTag (lpw, "span");
        } else {

            // Plain layout: the anchor is the outermost element and carries the visibility style
            // itself.
            TagRenderer.writeBeginTag (lpw, "a");
            _style_collector = new StringBuffer ();
            if (pVisibility == com.sap.ur.enumerations.Visibility.BLANK) {
                String lStyle = "hidden";
                _style_collector.append ("visibility:").append (lStyle).append (";");
            }
            // Class rules match the nested anchor: urLnk plus a type suffix when enabled,
            // urLnkDsbl otherwise, each with " urVt1" under advanced alignment.
            if (pEnabled) {
                StringBuffer classStrB = new StringBuffer ();
                classStrB.append ("urLnk");
                if (pLinkType == com.sap.ur.enumerations.LinkType.DRAGRELATE) {
                    classStrB.append ("DragRelate");
                } else if (pLinkType == com.sap.ur.enumerations.LinkType.FUNCTION) {
                    classStrB.append ("Function");
                } else if (pLinkType == com.sap.ur.enumerations.LinkType.REPORTING) {
                    classStrB.append ("Report");
                } else if (pLinkType == com.sap.ur.enumerations.LinkType.RESULT) {
                    classStrB.append ("Result");
                } else if (pLinkType == com.sap.ur.enumerations.LinkType.DEFAULT) {
                }
                if (lSystemObject.getHasAdvancedAlignment ()) {
                    classStrB.append (" urVt1");
                }
                TagRenderer.writeAttribute (lpw, "class", classStrB, encode);
            } else {
                StringBuffer classStrB = new StringBuffer ();
                classStrB.append ("urLnkDsbl");
                if (lSystemObject.getHasAdvancedAlignment ()) {
                    classStrB.append (" urVt1");
                }
                TagRenderer.writeAttribute (lpw, "class", classStrB, encode);
            }
            // Id, MIME type, "ct" and "hasmenu" are written exactly as on the nested anchor, with
            // the id being pId without a suffix.
            String lId = pId;
            if (!"".equals (lId)) {
            TagRenderer.writeAttribute (lpw, "id", lId, encode);
            }
            String lMimeType = pMimeType;
            if (!"".equals (lMimeType)) {
            TagRenderer.writeAttribute (lpw, "type", lMimeType, encode);
            }
            String ctCaption = "Link";
            TagRenderer.writeAttribute (lpw, "ct", ctCaption, encode);
            if (pHasPopupMenu) {
                String lPopupMenu = "true";
                TagRenderer.writeAttribute (lpw, "hasmenu", lPopupMenu, encode);
            }
            // Same tabindex and title rules as the nested anchor. The two layouts are written out
            // separately, so a change to one has to be mirrored in the other.
            if (lSystemObject.getIs508 ()) {
                if (!pEnabled) {
                    String lTabIndex = String.valueOf (0);
                    TagRenderer.writeAttribute (lpw, "tabindex", lTabIndex, encode);
                    String lTabIndex1 = String.valueOf (0);
                    TagRenderer.writeAttribute (lpw, "ti", lTabIndex1, encode);
                    if (!pTooltip.equals ("")) {
                        StringBuffer lSummary = new StringBuffer ();
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add ("#SAPUR_DISABLED");
                        lParamList.add (pTooltip);
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHLTT", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                        TagRenderer.writeAttribute (lpw, "title", lSummary, encode);
                    } else {
                        StringBuffer lSummary = new StringBuffer ();
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add ("#SAPUR_DISABLED");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHL", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                        TagRenderer.writeAttribute (lpw, "title", lSummary, encode);
                    }
                } else if (pHasPopupMenu) {
                    String lTabIndex = String.valueOf (0);
                    TagRenderer.writeAttribute (lpw, "tabindex", lTabIndex, encode);
                    String lTabIndex1 = String.valueOf (0);
                    TagRenderer.writeAttribute (lpw, "ti", lTabIndex1, encode);
                    if (!pTooltip.equals ("")) {
                        StringBuffer lSummary = new StringBuffer ();
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add (pTooltip);
                        lParamList.add ("#SAPUR_LINK_MENU");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHLTT", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                        TagRenderer.writeAttribute (lpw, "title", lSummary, encode);
                    } else {
                        StringBuffer lSummary = new StringBuffer ();
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add ("#SAPUR_LINK_MENU");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHL", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                        TagRenderer.writeAttribute (lpw, "title", lSummary, encode);
                    }
                } else {
                    if (!pTooltip.equals ("")) {
                        StringBuffer lSummary = new StringBuffer ();
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add (pTooltip);
                        lParamList.add ("#SAPUR_LINK_ENABLED");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHLTT", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                        TagRenderer.writeAttribute (lpw, "title", lSummary, encode);
                    } else {
                        StringBuffer lSummary = new StringBuffer ();
                        List lParamList = new ArrayList ();
                        lParamList.add (pText);
                        lParamList.add ("#SAPUR_LINK");
                        lParamList.add ("#SAPUR_LINK_ENABLED");
                        lSummary.append (TagRenderer.translate ("#SAPUR_LINK_WHL", lParamList, pRenderManager.getRenderContext ().getLocale ()));
                        TagRenderer.writeAttribute (lpw, "title", lSummary, encode);
                    }
                }
            } else {
                String lTooltip = pTooltip;
                if (!"".equals (lTooltip)) {
                TagRenderer.writeAttribute (lpw, "title", lTooltip, encode);
                }
            }
            // A custom handler ending in ';' is written as is; otherwise the standard event parameters are appended.
            boolean template = true;
            if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKKEYDOWN ().trim ().length () != 0) {
                lpw.write (" onkeydown=\"" + (((ILink)pControl).getLINKKEYDOWN ().trim ()));
                template = !((ILink)pControl).getLINKKEYDOWN ().trim ().endsWith (";");
                if (template) {
                    lpw.write ("(");
                } else {
                    lpw.write ("\"");
                }
            } else {
                TagRenderer.writeEventBegin (lpw, "onkeydown", com.sap.ur.ClientEvent.LINKKEYDOWN);
            }
            if (template) {
                TagRenderer.writeEventParameter (lpw, pId, "", true);
                TagRenderer.writeEventParameter (lpw, "event", false);
                TagRenderer.writeEventEnd (lpw);
            }
            if (pEnabled) {
                if (pHasReference) {
                    String lReference = pReference;
                    if (!"".equals (lReference)) {
                    TagRenderer.writeAttribute (lpw, "href", lReference, encode);
                    }
                    String lTarget = pTarget;
                    if (!"_self".equals (lTarget)) {
                    TagRenderer.writeAttribute (lpw, "target", lTarget, encode);
                    }
                    boolean template1 = true;
                    if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKCLICK ().trim ().length () != 0) {
                        lpw.write (" onclick=\"" + (((ILink)pControl).getLINKCLICK ().trim ()));
                        template1 = !((ILink)pControl).getLINKCLICK ().trim ().endsWith (";");
                        if (template1) {
                            lpw.write ("(");
                        } else {
                            lpw.write ("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin (lpw, "onclick", com.sap.ur.ClientEvent.LINKCLICK);
                    }
                    if (template1) {
                        TagRenderer.writeEventParameter (lpw, pId, "", true);
                        TagRenderer.writeEventParameter (lpw, "event", false);
                        TagRenderer.writeEventEnd (lpw);
                    }
            } else {
                String lReference = "javascript:void(0);";
                TagRenderer.writeAttribute (lpw, "href", lReference, encode);
                boolean template1 = true;
                if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKCLICK ().trim ().length () != 0) {
                    lpw.write (" onclick=\"" + (((ILink)pControl).getLINKCLICK ().trim ()));
                    template1 = !((ILink)pControl).getLINKCLICK ().trim ().endsWith (";");
                    if (template1) {
                        lpw.write ("(");
                    } else {
                        lpw.write ("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin (lpw, "onclick", com.sap.ur.ClientEvent.LINKCLICK);
                }
                if (template1) {
                    TagRenderer.writeEventParameter (lpw, pId, "", true);
                    TagRenderer.writeEventParameter (lpw, "event", false);
                    TagRenderer.writeEventEnd (lpw);
                }
            }
                if (pLinkType == com.sap.ur.enumerations.LinkType.DRAGRELATE) {
                }
                // Mouse-over and context-menu handlers are reached only for enabled links, since
                // this code sits inside the pEnabled branch.
                boolean template1 = true;
                if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKMOUSEOVER ().trim ().length () != 0) {
                    lpw.write (" onmouseover=\"" + (((ILink)pControl).getLINKMOUSEOVER ().trim ()));
                    template1 = !((ILink)pControl).getLINKMOUSEOVER ().trim ().endsWith (";");
                    if (template1) {
                        lpw.write ("(");
                    } else {
                        lpw.write ("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin (lpw, "onmouseover", com.sap.ur.ClientEvent.LINKMOUSEOVER);
                }
                if (template1) {
                    TagRenderer.writeEventParameter (lpw, pId, "", true);
                    TagRenderer.writeEventParameter (lpw, "event", false);
                    TagRenderer.writeEventEnd (lpw);
                }
                boolean template2 = true;
                if (pControl instanceof com.sap.ur.controls.ILink && ((ILink)pControl).getLINKRIGHTCLICK ().trim ().length () != 0) {
                    lpw.write (" oncontextmenu=\"" + (((ILink)pControl).getLINKRIGHTCLICK ().trim ()));
                    template2 = !((ILink)pControl).getLINKRIGHTCLICK ().trim ().endsWith (";");
                    if (template2) {
                        lpw.write ("(");
                    } else {
                        lpw.write ("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin (lpw, "oncontextmenu", com.sap.ur.ClientEvent.LINKRIGHTCLICK);
                }
                if (template2) {
                    TagRenderer.writeEventParameter (lpw, pId, "", true);
                    TagRenderer.writeEventParameter (lpw, "event", false);
                    TagRenderer.writeEventEnd (lpw);
                }
            } else {
                // Disabled plain anchors, like nested ones, end with the inert href and no further
                // handlers.
                String lReference = "javascript:void(0);";
                TagRenderer.writeAttribute (lpw, "href", lReference, encode);
            }
            // Only the visibility rule can be in the buffer here, because no-wrap in this layout
            // is the nobr element below, not CSS.
            if (_style_collector.length () != 0) {
                TagRenderer.writeAttribute (lpw, "style", _style_collector.toString (), encode);
            }
            TagRenderer.writeTagRightChar (lpw);
        // Without wrapping, the whole body sits inside a nobr element within the anchor. Otherwise
        // the same three body choices are written without it.
        if (!pWrapping) {

            TagRenderer.writeBeginTag (lpw, "nobr");
            TagRenderer.writeTagRightChar (lpw);
        if (pIsTextLink) {

                TagRenderer.writeBeginTag (lpw, "span");
                _style_collector = new StringBuffer ();
                // An empty text gets margin:0px on its span; pText must not be null here because
                // equals is called on it. Only this no-wrap text span adds the margin.
                if (pText.equals ("")) {
                    String lMargin = "0px";
                    _style_collector.append ("margin:").append (lMargin).append (";");
                }
                if (pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.LTR) {
                    if (lSystemObject.getIsRTL ()) {
                        String lTextDir= "ltr";
                        TagRenderer.writeAttribute (lpw, "dir", lTextDir, encode);
                    }
                } else if (pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.RTL) {
                    if (!lSystemObject.getIsRTL ()) {
                        String lTextDir= "rtl";
                        TagRenderer.writeAttribute (lpw, "dir", lTextDir, encode);
                    }
                }
                // Unlike the nested layout, the text span here never takes "urVt1".
                StringBuffer classStrB = new StringBuffer ();
                if (pSize == com.sap.ur.enumerations.LinkSize.SMALL) {
                    classStrB.append ("urTxtLeg");
                } else {
                    classStrB.append ("urTxtStd");
                }
                TagRenderer.writeAttribute (lpw, "class", classStrB, encode);
                if (_style_collector.length () != 0) {
                    TagRenderer.writeAttribute (lpw, "style", _style_collector.toString (), encode);
                }
                TagRenderer.writeTagRightChar (lpw);
                lpw.write (escapeText (String.valueOf (pText)));
                TagRenderer.writeEndTag (lpw, "span");
        } else if (pHasLinkCaption) {

                // Caption spans here carry only a class, since no-wrap comes from the enclosing
                // nobr.
                if (pSize == com.sap.ur.enumerations.LinkSize.SMALL) {
                    TagRenderer.writeBeginTag (lpw, "span");
                    TagRenderer.writeAttribute (lpw, "class", "urTxtLeg", encode);
                    TagRenderer.writeTagRightChar (lpw);
                    if (pLinkCaption != null) {
                        pRenderManager.render (pLinkCaption);
                    }
                    TagRenderer.writeEndTag (lpw, "span");
                } else {
                    TagRenderer.writeBeginTag (lpw, "span");
                    TagRenderer.writeAttribute (lpw, "class", "urTxtStd", encode);
                    TagRenderer.writeTagRightChar (lpw);
                    if (pLinkCaption != null) {
                        pRenderManager.render (pLinkCaption);
                    }
                    TagRenderer.writeEndTag (lpw, "span");
                }
        } else if (pContent != null) {

                pRenderManager.render (pContent);
        }
            // nobr is closed before the anchor, so it always sits fully inside it.
            TagRenderer.writeEndTag (lpw, "nobr");
        } else {
        // Wrapping allowed: same body precedence and classes as the no-wrap branch, but no nobr
        // element and no margin rule for empty text.
        if (pIsTextLink) {

                TagRenderer.writeBeginTag (lpw, "span");
                if (pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.LTR) {
                    if (lSystemObject.getIsRTL ()) {
                        String lTextDir= "ltr";
                        TagRenderer.writeAttribute (lpw, "dir", lTextDir, encode);
                    }
                } else if (pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.RTL) {
                    if (!lSystemObject.getIsRTL ()) {
                        String lTextDir= "rtl";
                        TagRenderer.writeAttribute (lpw, "dir", lTextDir, encode);
                    }
                }
                StringBuffer classStrB = new StringBuffer ();
                if (pSize == com.sap.ur.enumerations.LinkSize.SMALL) {
                    classStrB.append ("urTxtLeg");
                } else {
                    classStrB.append ("urTxtStd");
                }
                TagRenderer.writeAttribute (lpw, "class", classStrB, encode);
                TagRenderer.writeTagRightChar (lpw);
                lpw.write (escapeText (String.valueOf (pText)));
                TagRenderer.writeEndTag (lpw, "span");
        } else if (pHasLinkCaption) {

                if (pSize == com.sap.ur.enumerations.LinkSize.SMALL) {
                    TagRenderer.writeBeginTag (lpw, "span");
                    TagRenderer.writeAttribute (lpw, "class", "urTxtLeg", encode);
                    TagRenderer.writeTagRightChar (lpw);
                    if (pLinkCaption != null) {
                        pRenderManager.render (pLinkCaption);
                    }
                    TagRenderer.writeEndTag (lpw, "span");
                } else {
                    TagRenderer.writeBeginTag (lpw, "span");
                    TagRenderer.writeAttribute (lpw, "class", "urTxtStd", encode);
                    TagRenderer.writeTagRightChar (lpw);
                    if (pLinkCaption != null) {
                        pRenderManager.render (pLinkCaption);
                    }
                    TagRenderer.writeEndTag (lpw, "span");
                }
        } else if (pContent != null) {

                pRenderManager.render (pContent);
        }
        }
            // Closes the anchor on both wrapping paths of the plain layout.
            TagRenderer.writeEndTag (lpw, "a");
        }
    }

    /**
     * Escapes the five characters that are special in HTML text and attribute values; all other
     * characters pass through unchanged. Example: Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;. The
     * buffer starts at the input length and grows with each entity.
     */
    private static String escapeText (String pValue) {
        // Each caller passes a String.valueOf result, which is never null, so length() here always
        // has a string to work on.
        StringBuffer lOut = new StringBuffer (pValue.length ());
        // Works one char at a time. Surrogate pairs pass through unchanged, since neither half
        // matches any case.
        for (int i = 0; i < pValue.length (); i++) {
            char c = pValue.charAt (i);
            switch (c) {
                case '&': lOut.append ("&amp;"); break;
                case '<': lOut.append ("&lt;"); break;
                case '>': lOut.append ("&gt;"); break;
                case '"': lOut.append ("&quot;"); break;
                case '\'': lOut.append ("&#39;"); break;
                default: lOut.append (c);
            }
        }
        return lOut.toString ();
    }
}
