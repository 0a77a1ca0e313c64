/*
 * Renders a text view control as a single HTML element (p, div or span) written straight to the
 * render manager's PrintWriter. render reads every property from the control and hands them to
 * renderTextViewFragment. That method picks the element tag from the layout and, for nested
 * controls, wraps the output in an extra span. renderTextViewContentFragment then writes the start
 * tag, then attributes, client event handlers, CSS classes and inline styles, then the text and
 * its trailing marker spans. System flags from manager.getSystemObject() (is508, isRTL,
 * hasAdvancedAlignment) shape much of the markup.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextView;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Holds no fields, so one instance can render any number of controls. The two fragment methods are
 * public and take every property as a separate argument, so they can be driven with explicit
 * values instead of an ITextView's getters.
 */
public class TextViewRenderer extends AbstractRenderer {
    /**
     * Entry point for one control; element must be an ITextView or the cast below throws
     * ClassCastException.
     */
    public void render(IControl element, IRenderManager manager) {
        ITextView pControl = (ITextView) element;

        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();

        // Reduces the runtime class name to its simple name for the marker comment, e.g.
        // "a.b.TextViewImpl" becomes "TextViewImpl"; with no dot, lastIndexOf gives -1 and the
        // whole name is kept.
        name = name.substring(name.lastIndexOf('.') + 1);
        final boolean markControls = manager.getRenderContext()
                .getIsControlMarkingEnabled();

        // When control marking is on, the output is bracketed by an opening and a closing URC
        // comment, so the closing print must stay after the fragment call.
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        // Passes the control itself plus each of its properties; pControl is passed again so the
        // content fragment can read the custom event scripts from it.
        renderTextViewFragment(manager, pControl, pControl.getId(),
            pControl.getText(), pControl.getTooltip(), pControl.getWrapping(),
            pControl.getRequired(), pControl.getDesign(),
            pControl.getSemanticColor(), pControl.getLayout(),
            pControl.getHasPopupMenu(), pControl.getIsNested(),
            pControl.getWidth(), pControl.getAlign(),
            pControl.getTextDirection(), pControl.getVisibility(),
            pControl.getTextForTooltip());

        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Maps the layout to an element tag and decides whether width and alignment apply. PARAGRAPH
     * gives p and BLOCK gives div, both with width and alignment enabled; any other layout gives
     * span with both disabled. The mapping is duplicated in the nested and non-nested branches, so
     * a change to one must be copied to the other.
     */
    public void renderTextViewFragment(IRenderManager manager,
        IControl pControl, String pId, String pText, String pTooltip,
        boolean pWrapping, boolean pRequired, TextViewDesign pDesign,
        TextViewSemanticColor pSemanticColor, TextViewLayout pLayout,
        boolean pHasPopupMenu, boolean pIsNested, String pWidth,
        HorizontalAlign pAlign, ForcedTextDirection pTextDirection,
        Visibility pVisibility, String pTextForTooltip) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // A nested text view is wrapped in an outer span with class urFontStd. The content
        // fragment also suppresses tabindex and the mnu attribute when pIsNested is true.
        if (pIsNested) {
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
            TagRenderer.writeTagRightChar(out);

            if (pLayout == TextViewLayout.PARAGRAPH) {
                renderTextViewContentFragment(manager, pControl, pId, "p",
                    pText, pTooltip, pWrapping, pRequired, pDesign,
                    pSemanticColor, pHasPopupMenu, pIsNested, pWidth, true,
                    pAlign, true, pTextDirection, pVisibility,
                    pTextForTooltip, pLayout);
            } else if (pLayout == TextViewLayout.BLOCK) {
                renderTextViewContentFragment(manager, pControl, pId, "div",
                    pText, pTooltip, pWrapping, pRequired, pDesign,
                    pSemanticColor, pHasPopupMenu, pIsNested, pWidth, true,
                    pAlign, true, pTextDirection, pVisibility,
                    pTextForTooltip, pLayout);
            } else {
                // For the span case pHasWidth and pHasAlign are false, so pWidth and pAlign are
                // ignored entirely even if set.
                renderTextViewContentFragment(manager, pControl, pId, "span",
                    pText, pTooltip, pWrapping, pRequired, pDesign,
                    pSemanticColor, pHasPopupMenu, pIsNested, pWidth, false,
                    pAlign, false, pTextDirection, pVisibility,
                    pTextForTooltip, pLayout);
            }

            // Closes the urFontStd wrapper only after the inner element is complete, keeping the
            // tags properly nested.
            TagRenderer.writeEndTag(out, "span");
        } else

        {
            // Same tag choice as the nested branch, but with no wrapper span around the element.
            if (pLayout == TextViewLayout.PARAGRAPH) {
                renderTextViewContentFragment(manager, pControl, pId, "p",
                    pText, pTooltip, pWrapping, pRequired, pDesign,
                    pSemanticColor, pHasPopupMenu, pIsNested, pWidth, true,
                    pAlign, true, pTextDirection, pVisibility,
                    pTextForTooltip, pLayout);
            } else if (pLayout == TextViewLayout.BLOCK) {
                renderTextViewContentFragment(manager, pControl, pId, "div",
                    pText, pTooltip, pWrapping, pRequired, pDesign,
                    pSemanticColor, pHasPopupMenu, pIsNested, pWidth, true,
                    pAlign, true, pTextDirection, pVisibility,
                    pTextForTooltip, pLayout);
            } else {
                renderTextViewContentFragment(manager, pControl, pId, "span",
                    pText, pTooltip, pWrapping, pRequired, pDesign,
                    pSemanticColor, pHasPopupMenu, pIsNested, pWidth, false,
                    pAlign, false, pTextDirection, pVisibility,
                    pTextForTooltip, pLayout);
            }
        }
    }

    /**
     * Writes one element in a fixed order: open tag, attributes and event handlers, one combined
     * style attribute, closing '>', text content, marker spans, end tag. Inline styles are
     * collected in the styles buffer while attributes are streamed directly, because the style
     * attribute can only be written once at the end. pText, pTextForTooltip, pTooltip and pWidth
     * are compared with equals and must not be null. Most attributes are only produced when pText
     * is non-empty.
     */
    public void renderTextViewContentFragment(IRenderManager manager,
        IControl pControl, String pId, String pTag, String pText,
        String pTooltip, boolean pWrapping, boolean pRequired,
        TextViewDesign pDesign, TextViewSemanticColor pSemanticColor,
        boolean pHasPopupMenu, boolean pIsNested, String pWidth,
        boolean pHasWidth, HorizontalAlign pAlign, boolean pHasAlign,
        ForcedTextDirection pTextDirection, Visibility pVisibility,
        String pTextForTooltip, TextViewLayout pLayout) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        StringBuffer styles = new StringBuffer();
        boolean encode = false;

        // Opens the start tag without closing it; every attribute write below depends on the tag
        // staying open until writeTagRightChar.
        TagRenderer.writeBeginTag(out, pTag);

        styles = new StringBuffer();

        // BLANK hides the text with visibility:hidden, so the element still takes up its space in
        // the layout.
        if (pVisibility == Visibility.BLANK) {
            String visibility = "hidden";

            styles.append("visibility:").append(visibility).append(";");
        }

        // In 508 mode, a non-empty, non-nested text view becomes focusable with tabindex 0, gets a
        // ti attribute of 0 and gets an onfocus handler.
        if (pSystem.getIs508() && !pText.equals("") && !pIsNested) {
            String tabIndex = String.valueOf(0);

            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

            String ti = String.valueOf(0);

            TagRenderer.writeAttribute(out, "ti", ti, encode);

            boolean writeFocusParam = true;

            // A non-blank script from getTEXTVIEWFOCUS overrides the default client event and is
            // written raw into the onfocus attribute.
            if (pControl instanceof ITextView) {
                if (((ITextView) pControl).getTEXTVIEWFOCUS().trim().length() != 0) {
                    out.write(" onfocus=\"" +
                        ((ITextView) pControl).getTEXTVIEWFOCUS().trim());
                    // If the script ends with ';' the attribute is closed at once and no arguments
                    // are added; otherwise '(' is appended and the shared code below appends the
                    // arguments. For example, "doFocus" becomes onfocus="doFocus( followed by the
                    // id and event arguments, while "doFocus();" becomes onfocus="doFocus();" as
                    // is.
                    writeFocusParam = !((ITextView) pControl).getTEXTVIEWFOCUS()
                                                             .trim()
                                                             .endsWith(";");

                    if (writeFocusParam) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    // No custom script, or the control is not an ITextView, so the standard
                    // TEXTVIEWFOCUS client event is started instead.
                    TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TEXTVIEWFOCUS);
                }
            } else {
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TEXTVIEWFOCUS);
            }

            // Completes either the standard handler or a custom script left open with '(' by
            // appending pId and the event object as arguments and ending the handler.
            if (writeFocusParam) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // Width is only applied for p and div elements, and an empty width string adds no style.
        if (pHasWidth) {
            String width = pWidth;

            if (!"".equals(width)) {
                styles.append("width:").append(width).append(";");
            }
        }

        String id = pId;

        // The id attribute is omitted for an empty id; the event handlers above still receive pId
        // as their argument.
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

        /* control type */
        String ct = "TextView";

        // Every element is tagged with ct="TextView" whether or not it has text.
        TagRenderer.writeAttribute(out, "ct", ct, encode);

        // An empty text only gets margin:0px. Alignment, event handlers, tooltips, CSS classes and
        // dir are written only when the text is non-empty.
        if (pText.equals("")) {
            String margin = "0px";

            styles.append("margin:").append(margin).append(";");
        } else {
            // The text-align value depends on the alignment, on whether the system is RTL and on
            // the forced text direction; many combinations deliberately add no text-align at all.
            if (pHasAlign) {
                // ENDOFLINE resolves to the physical end of the line, which is left on an RTL
                // system and right otherwise.
                if (pAlign == HorizontalAlign.ENDOFLINE) {
                    if (pSystem.getIsRTL()) {
                        String textAlign = "left";

                        styles.append("text-align:").append(textAlign)
                              .append(";");
                    } else {
                        String textAlign = "right";

                        styles.append("text-align:").append(textAlign)
                              .append(";");
                    }
                } else if (pAlign == HorizontalAlign.RIGHT) {
                    // On an RTL system, RIGHT only writes text-align:right when the text is forced
                    // to LTR; otherwise nothing is written. On an LTR system it always writes
                    // right.
                    if (pSystem.getIsRTL()) {
                        if (pTextDirection == ForcedTextDirection.LTR) {
                            String textAlign = "right";

                            styles.append("text-align:").append(textAlign)
                                  .append(";");
                        }
                    } else {
                        String textAlign = "right";

                        styles.append("text-align:").append(textAlign)
                              .append(";");
                    }
                } else if (pAlign == HorizontalAlign.CENTER) {
                    String textAlign = "center";

                    styles.append("text-align:").append(textAlign).append(";");
                } else

                if (pAlign == HorizontalAlign.FORCEDLEFT) {
                    // FORCEDLEFT always writes left on an RTL system. On an LTR system it writes
                    // left only for forced RTL text; otherwise the default left alignment needs no
                    // style.
                    if (pSystem.getIsRTL()) {
                        String textAlign = "left";

                        styles.append("text-align:").append(textAlign)
                              .append(";");
                    } else if (pTextDirection == ForcedTextDirection.RTL) {
                        String textAlign = "left";

                        styles.append("text-align:").append(textAlign)
                              .append(";");
                    }
                } else

                if (pSystem.getIsRTL()) {
                    if (pTextDirection == ForcedTextDirection.LTR) {
                        String textAlign = "right";

                        styles.append("text-align:").append(textAlign)
                              .append(";");
                    } else if (pTextDirection == ForcedTextDirection.RTL) {
                        ;
                    }
                } else

                /* default or LTR */
                if (pTextDirection == ForcedTextDirection.LTR) {
                    ;
                } else if (pTextDirection == ForcedTextDirection.RTL) {
                    String textAlign = "left";

                    styles.append("text-align:").append(textAlign).append(";");
                }
            }

            // A double-click handler is always written for non-empty text, following the same
            // custom-script-or-standard-event pattern as onfocus.
            boolean writeDblClickParam = true;

            if (pControl instanceof ITextView) {
                if (((ITextView) pControl).getTEXTVIEWDBLCLICK().trim().length() != 0) {
                    out.write(" ondblclick=\"" +
                        ((ITextView) pControl).getTEXTVIEWDBLCLICK().trim());
                    writeDblClickParam = !((ITextView) pControl).getTEXTVIEWDBLCLICK()
                                                                .trim()
                                                                .endsWith(";");

                    if (writeDblClickParam) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "ondblclick", ClientEvent.TEXTVIEWDBLCLICK);
                }
            } else {
                TagRenderer.writeEventBegin(out, "ondblclick",
                    ClientEvent.TEXTVIEWDBLCLICK);
            }

            if (writeDblClickParam) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // With a popup menu, the element also gets mouseover, click, contextmenu and keydown
            // handlers, each built with the same override pattern as onfocus.
            if (pHasPopupMenu) {
                // mnu="true" is written only under the same 508, non-empty, non-nested conditions
                // that made the element focusable.
                if (pSystem.getIs508() && !pText.equals("") && !pIsNested) {
                    String mnu = String.valueOf(true);

                    TagRenderer.writeAttribute(out, "mnu", mnu, encode);
                }

                boolean writeMouseOverParam = true;

                if (pControl instanceof ITextView) {
                    if (((ITextView) pControl).getTEXTVIEWMOUSEOVER().trim()
                                                  .length() != 0) {
                        out.write(" onmouseover=\"" +
                            ((ITextView) pControl).getTEXTVIEWMOUSEOVER().trim());
                        writeMouseOverParam = !((ITextView) pControl).getTEXTVIEWMOUSEOVER()
                                                                     .trim()
                                                                     .endsWith(";");

                        if (writeMouseOverParam) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onmouseover",
                            ClientEvent.TEXTVIEWMOUSEOVER);
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onmouseover",
                        ClientEvent.TEXTVIEWMOUSEOVER);
                }

                if (writeMouseOverParam) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                boolean writeClickParam = true;

                if (pControl instanceof ITextView) {
                    if (((ITextView) pControl).getTEXTVIEWCLICK().trim().length() != 0) {
                        out.write(" onclick=\"" +
                            ((ITextView) pControl).getTEXTVIEWCLICK().trim());
                        writeClickParam = !((ITextView) pControl).getTEXTVIEWCLICK()
                                                                 .trim()
                                                                 .endsWith(";");

                        if (writeClickParam) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TEXTVIEWCLICK);
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick",
                        ClientEvent.TEXTVIEWCLICK);
                }

                if (writeClickParam) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                boolean writeContextMenuParam = true;

                if (pControl instanceof ITextView) {
                    if (((ITextView) pControl).getTEXTVIEWRIGHTCLICK().trim()
                                                  .length() != 0) {
                        out.write(" oncontextmenu=\"" +
                            ((ITextView) pControl).getTEXTVIEWRIGHTCLICK()
                             .trim());
                        writeContextMenuParam = !((ITextView) pControl).getTEXTVIEWRIGHTCLICK()
                                                                       .trim()
                                                                       .endsWith(";");

                        if (writeContextMenuParam) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "oncontextmenu",
                            ClientEvent.TEXTVIEWRIGHTCLICK);
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "oncontextmenu",
                        ClientEvent.TEXTVIEWRIGHTCLICK);
                }

                if (writeContextMenuParam) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                boolean writeKeyDownParam = true;

                if (pControl instanceof ITextView) {
                    if (((ITextView) pControl).getTEXTVIEWKEYDOWN().trim().length() != 0) {
                        out.write(" onkeydown=\"" +
                            ((ITextView) pControl).getTEXTVIEWKEYDOWN().trim());
                        writeKeyDownParam = !((ITextView) pControl).getTEXTVIEWKEYDOWN()
                                                                   .trim()
                                                                   .endsWith(";");

                        if (writeKeyDownParam) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TEXTVIEWKEYDOWN);
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onkeydown",
                        ClientEvent.TEXTVIEWKEYDOWN);
                }

                if (writeKeyDownParam) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            // The val attribute carries pTextForTooltip only in 508 mode; the inner empty check
            // repeats the outer one and never fails.
            if (!pTextForTooltip.equals("") && pSystem.getIs508()) {
                String tooltipValue = pTextForTooltip;

                if (!"".equals(tooltipValue)) {
                    TagRenderer.writeAttribute(out, "val", tooltipValue, encode);
                }
            }

            // The title attribute is written whenever a tooltip is given. In 508 mode the same
            // text is repeated in a tt attribute.
            String title = pTooltip;

            if (!"".equals(title)) {
                TagRenderer.writeAttribute(out, "title", title, encode);
            }

            if (pSystem.getIs508()) {
                String tt = pTooltip;

                if (!"".equals(tt)) {
                    TagRenderer.writeAttribute(out, "tt", tt, encode);
                }
            }

            // Disabling wrapping adds white-space:nowrap to the collected styles.
            if (!pWrapping) {
                String whiteSpace = "nowrap";

                styles.append("white-space:").append(whiteSpace).append(";");
            }

            // The class is built from the urTxt prefix plus a design suffix, e.g. HEADER2 gives
            // "urTxtH2"; a design not listed here falls back to "Std".
            StringBuffer cssClass = new StringBuffer();

            cssClass.append("urTxt");

            if (pDesign == TextViewDesign.STANDARD) {
                cssClass.append("Std");
            } else if (pDesign == TextViewDesign.EMPHASIZED) {
                cssClass.append("Emph");
            } else if (pDesign == TextViewDesign.HEADER1) {
                cssClass.append("H1");
            } else if (pDesign == TextViewDesign.HEADER2) {
                cssClass.append("H2");
            } else if (pDesign == TextViewDesign.HEADER3) {
                cssClass.append("H3");
            } else if (pDesign == TextViewDesign.HEADER4) {
                cssClass.append("H4");
            } else if (pDesign == TextViewDesign.LEGEND) {
                cssClass.append("Leg");
            } else if (pDesign == TextViewDesign.REFERENCE) {
                cssClass.append("Ref");
            } else if (pDesign == TextViewDesign.LABEL) {
                cssClass.append("Lbl");
            } else if (pDesign == TextViewDesign.LABEL_SMALL) {
                cssClass.append("LblSml");
            } else if (pDesign == TextViewDesign.MONOSPACE) {
                cssClass.append("Mono");
            } else {
                cssClass.append("Std");
            }

            // A semantic color adds a second class, e.g. NEGATIVE gives "urTxtStd urTxtNeg" for
            // the standard design; other colors add no class.
            if (pSemanticColor == TextViewSemanticColor.DIMINISHED) {
                cssClass.append(" urTxtDim");
            } else if (pSemanticColor == TextViewSemanticColor.POSITIVE) {
                cssClass.append(" urTxtPos");
            } else if (pSemanticColor == TextViewSemanticColor.CRITICAL) {
                cssClass.append(" urTxtCrit");
            } else if (pSemanticColor == TextViewSemanticColor.NEGATIVE) {
                cssClass.append(" urTxtNeg");
            } else if (pSemanticColor == TextViewSemanticColor.MARKED1) {
                cssClass.append(" urTxtM1");
            } else if (pSemanticColor == TextViewSemanticColor.MARKED2) {
                cssClass.append(" urTxtM2");
            }

            // urVt1 is added only for the STANDARD, EMPHASIZED, REFERENCE and MONOSPACE designs in
            // NATIVE layout on systems reporting advanced alignment. For example, a STANDARD
            // native text on such a system gets "urTxtStd urVt1".
            if (((pDesign == TextViewDesign.STANDARD) ||
                    (pDesign == TextViewDesign.EMPHASIZED) ||
                    (pDesign == TextViewDesign.REFERENCE) ||
                    (pDesign == TextViewDesign.MONOSPACE)) &&
                    (pLayout == TextViewLayout.NATIVE) &&
                    pSystem.getHasAdvancedAlignment()) {
                cssClass.append(" urVt1");
            }

            TagRenderer.writeAttribute(out, "class", cssClass, encode);

            // A dir attribute is written only when the forced direction differs from the system
            // direction, e.g. forced LTR on an RTL system gives dir="ltr"; a matching direction
            // inherits from the page.
            if (pTextDirection == ForcedTextDirection.LTR) {
                if (pSystem.getIsRTL()) {
                    String direction = "ltr";

                    TagRenderer.writeAttribute(out, "dir", direction, encode);
                }
            } else if (pTextDirection == ForcedTextDirection.RTL) {
                if (!pSystem.getIsRTL()) {
                    String direction = "rtl";

                    TagRenderer.writeAttribute(out, "dir", direction, encode);
                }
            }
        }

        // All collected styles are emitted as one attribute, e.g. "visibility:hidden;width:10em;";
        // the attribute is skipped entirely when nothing was collected.
        if (styles.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styles.toString(), encode);
        }

        // Closes the start tag; no attribute may be written after this call.
        TagRenderer.writeTagRightChar(out);

        // The text is written as given, followed by the optional required marker and label spans
        // inside the same element.
        if (!pText.equals("")) {
            out.write(String.valueOf(pText));

            // A required field appends a urTxtReq span containing a space and an asterisk right
            // after the text.
            if (pRequired) {
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urTxtReq", encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                out.write(String.valueOf("*"));
                TagRenderer.writeEndTag(out, "span");
            }

            // LABEL and LABEL_SMALL designs append a urTxtLbl span holding only a space, both with
            // and without text.
            if ((pDesign == TextViewDesign.LABEL) ||
                    (pDesign == TextViewDesign.LABEL_SMALL)) {
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urTxtLbl", encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeEndTag(out, "span");
            }
        } else {
            // With empty text, the required asterisk is wrapped in an extra urTxtStd span, because
            // the element itself got no design class in this case.
            if (pRequired) {
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urTxtReq", encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                out.write(String.valueOf("*"));
                TagRenderer.writeEndTag(out, "span");
                TagRenderer.writeEndTag(out, "span");
            }

            if ((pDesign == TextViewDesign.LABEL) ||
                    (pDesign == TextViewDesign.LABEL_SMALL)) {
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urTxtLbl", encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeEndTag(out, "span");
            }
        }

        // Closes the element with the same tag that was opened, which pTag guarantees for p, div
        // and span alike.
        TagRenderer.writeEndTag(out, pTag);
    }
}
