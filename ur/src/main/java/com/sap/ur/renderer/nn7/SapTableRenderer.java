/*
 * Writes a table control as HTML markup. render reads every property from the control and passes
 * them to renderSapTableFragment, wrapping the output in URC marker comments when control marking
 * is enabled. The fragment opens one table tag and writes its attributes, its client event
 * handlers, accessibility attributes in 508 mode, its CSS classes and the collected style. It then
 * writes a thead with optional title and toolbar rows, a single-cell tbody holding the body
 * control, and an optional tfoot. Child controls are handed to the render manager while their
 * enclosing cell is open.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTable;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.SapTableGridMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Renderer implementation for the table.
 *
 */
public class SapTableRenderer extends AbstractRenderer {
    /**
     * Standard renderer for the table class.
     *
     * @param manager Rendermanager
     * @param pControl Table
     */
    public void render(IControl pControl, IRenderManager manager) {
        ISapTable pOwnControl = (ISapTable) pControl;
        PrintWriter out = manager.getWriter();
        String className = pControl.getClass().getName();
        // Keeps only the simple class name for the marker, e.g. com.example.Table becomes Table; a
        // name without a dot stays whole since lastIndexOf returns -1.
        className = className.substring(className.lastIndexOf('.') + 1);
        boolean isDesignMode = manager.getRenderContext()
                                      .getIsControlMarkingEnabled();

        if (isDesignMode) {
            out.print("<!--URC:" + className + "-->");
        }

        // The fragment receives every property as an argument and reads the control again only for
        // its three client event handler strings, and only when pControl is an ISapTable.
        // isDesignMode is read once, so the closing marker appears exactly when the opening one
        // did.
        renderSapTableFragment(manager, pOwnControl, pOwnControl.getId(),
            pOwnControl.getTitleVisible(), pOwnControl.getTitleText(),
            pOwnControl.getHasTitleCaption(), pOwnControl.getTitleCaption(),
            pOwnControl.getHasTitleContent(), pOwnControl.getTitleContent(),
            pOwnControl.getTransparent(), pOwnControl.getHasToolbar(),
            pOwnControl.getToolbar(), pOwnControl.getTableBody(),
            pOwnControl.getSummary(), pOwnControl.getWidth(),
            pOwnControl.getHasFooter(), pOwnControl.getFooterContent(),
            pOwnControl.getHasHeaderRow(), pOwnControl.getGridMode(),
            pOwnControl.getAccessibilityDescription(),
            pOwnControl.getRowCount(), pOwnControl.getColCount(),
            pOwnControl.getVisibleFirstRow(),
            pOwnControl.getVisibleRowCount(), pOwnControl.getVisibility(),
            pOwnControl.getVerticalPaginatorId(),
            pOwnControl.getHorizontalPaginatorId());

        if (isDesignMode) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders a fragment of the sapTable class.
     *
     * @param manager Rendermanager
     * @param pControl Control being rendered
     * @param pId Id of control
     * @param pTitleVisible Title of table visible
     * @param pTitleText Title text of table
     * @param pHasTitleCaption True if table has title caption
     * @param pTitleCaption The title caption
     * @param pHasTitleContent True if table has title content
     * @param pTitleContent  The title content
     * @param pTransparent Table transparent
     * @param pHasToolbar True if table has tool bar
     * @param pToolbar The tool bar
     * @param pTableBody The table body
     * @param pSummary Summary of table
     * @param pWidth Width of table
     * @param pHasFooter True if table has a footer
     * @param pFooterContent The footer content
     * @param pHasHeaderRow True if table has a header row
     * @param pGridMode Grid mode of table
     * @param pAccessibilityDescription Accessibility description of table
     * @param pRowCount Row count of table
     * @param pColCount Column count
     * @param pVisibleFirstRow The first visible row
     * @param pVisibleRowCount The amount of visible rows
     * @param pVisibility Visibility of table
     * @param pVerticalPaginatorId ID of the vertical paginator
     * @param pHorizontalPaginatorId ID of the horizontal paginator
     */
    public void renderSapTableFragment(IRenderManager manager,
        IControl pControl, String pId, boolean pTitleVisible,
        String pTitleText, boolean pHasTitleCaption, ICaption pTitleCaption,
        boolean pHasTitleContent, IControl pTitleContent, boolean pTransparent,
        boolean pHasToolbar, IToolbar pToolbar, IControl pTableBody,
        String pSummary, String pWidth, boolean pHasFooter,
        IControl pFooterContent, boolean pHasHeaderRow,
        SapTableGridMode pGridMode, String pAccessibilityDescription,
        int pRowCount, int pColCount, int pVisibleFirstRow,
        int pVisibleRowCount, Visibility pVisibility,
        String pVerticalPaginatorId, String pHorizontalPaginatorId) {
        // The getIs508 result of this system object decides, in three places, whether the
        // accessibility attributes and title are written and where the skip-to-start fragment
        // goes.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        Object attributeValue = null;
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        _style_collector = new StringBuffer();
        attributeValue = pId;

        // An empty id leaves the attribute out; a non-empty one is written with encoding on,
        // unlike the fixed attributes above, which use encode false.
        if (!("".equals(attributeValue))) {
            TagRenderer.writeAttribute(out, "id", String.valueOf(attributeValue),
                true);
        }

        attributeValue = "SapTable";
        TagRenderer.writeAttribute(out, "ct", String.valueOf(attributeValue),
            encode);
        attributeValue = pVerticalPaginatorId;

        // Each paginator id is written without encoding and only when it is not empty.
        if (!("".equals(attributeValue))) {
            TagRenderer.writeAttribute(out, "pv",
                String.valueOf(attributeValue), encode);
        }

        attributeValue = pHorizontalPaginatorId;

        if (!("".equals(attributeValue))) {
            TagRenderer.writeAttribute(out, "ph",
                String.valueOf(attributeValue), encode);
        }

        boolean writeParameter = true;

        // Only BLANK visibility puts anything into the style collector; for every other value it
        // stays empty and no style attribute is written further down.
        if (pVisibility == Visibility.BLANK) {
            attributeValue = "hidden";
            _style_collector.append("visibility:").append(attributeValue)
                            .append(";");
        }

        // A non-empty handler string on the control replaces the default SAPTABLECLICK event, and
        // its trimmed text is written after onclick=" as is. If it does not end in a semicolon, an
        // opening parenthesis follows and the shared parameter step below completes the call, e.g.
        // myClick becomes onclick="myClick( plus the id and event arguments. If it does end in a
        // semicolon, the quote is closed at once, e.g. onclick="doIt();", and writeParameter turns
        // false so no arguments are added.
        if ((pControl instanceof ISapTable) &&
                (((ISapTable) pControl).getSAPTABLECLICK().trim().length() != 0)) {
            out.write(" onclick=\"" +
                ((ISapTable) pControl).getSAPTABLECLICK().trim());
            writeParameter = !(((ISapTable) pControl).getSAPTABLECLICK().trim()
                                                                      .endsWith(";"));

            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onclick",
                ClientEvent.SAPTABLECLICK);
        }

        // Runs for the default handler and for a custom one without a trailing semicolon,
        // appending pId and event as arguments and ending the handler.
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // In 508 mode the table gets tabindex and ti of 0, then c, r, vr and vfr set to the column
        // count, row count, visible row count and first visible row.
        if (pSystem.getIs508()) {
            attributeValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex",
                String.valueOf(attributeValue), encode);
            attributeValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti",
                String.valueOf(attributeValue), encode);
            attributeValue = String.valueOf(pColCount);
            TagRenderer.writeAttribute(out, "c", String.valueOf(attributeValue),
                encode);
            attributeValue = String.valueOf(pRowCount);
            TagRenderer.writeAttribute(out, "r", String.valueOf(attributeValue),
                encode);
            attributeValue = String.valueOf(pVisibleRowCount);
            TagRenderer.writeAttribute(out, "vr",
                String.valueOf(attributeValue), encode);
            attributeValue = String.valueOf(pVisibleFirstRow);
            TagRenderer.writeAttribute(out, "vfr",
                String.valueOf(attributeValue), encode);

            // A non-empty accessibility description wins over the title text, both for t here and
            // for the first title parameter below; the description must not be null in this mode
            // because equals is called on it.
            if (!pAccessibilityDescription.equals("")) {
                attributeValue = pAccessibilityDescription;
                TagRenderer.writeAttribute(out, "t",
                    String.valueOf(attributeValue), true);
            } else {
                attributeValue = pTitleText;
                TagRenderer.writeAttribute(out, "t",
                    String.valueOf(attributeValue), true);
            }

            StringBuffer titleBuffer = new StringBuffer();

            if (!pAccessibilityDescription.equals("")) {
                // With at least one row, the title uses the entry key with five parameters in the
                // order text, column count, visible row count, row count, first visible row. For
                // example, description Orders with 4 columns, 20 rows and 10 visible from row 1
                // gives Orders, 4, 10, 20, 1. Zero or negative row counts use the empty key with
                // only the text and the column count.
                if (pRowCount > 0) {
                    List paramList = new ArrayList();

                    paramList.add(pAccessibilityDescription);
                    paramList.add(pColCount + "");
                    paramList.add(pVisibleRowCount + "");
                    paramList.add(pRowCount + "");
                    paramList.add(pVisibleFirstRow + "");
                    titleBuffer.append(TagRenderer.translate(
                            "#SAPUR_SAPTABLE_ENTRY", paramList,
                            manager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();

                    paramList.add(pAccessibilityDescription);
                    paramList.add(pColCount + "");
                    titleBuffer.append(TagRenderer.translate("#SAPUR_ST_EMPTY",
                            paramList, manager.getRenderContext().getLocale()));
                }
            } else {
                // The same two cases apply, with the title text as the first parameter, when no
                // accessibility description is set.
                if (pRowCount > 0) {
                    List paramList = new ArrayList();

                    paramList.add(pTitleText);
                    paramList.add(pColCount + "");
                    paramList.add(pVisibleRowCount + "");
                    paramList.add(pRowCount + "");
                    paramList.add(pVisibleFirstRow + "");
                    titleBuffer.append(TagRenderer.translate(
                            "#SAPUR_SAPTABLE_ENTRY", paramList,
                            manager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();

                    paramList.add(pTitleText);
                    paramList.add(pColCount + "");
                    titleBuffer.append(TagRenderer.translate("#SAPUR_ST_EMPTY",
                            paramList, manager.getRenderContext().getLocale()));
                }
            }

            // The translated title is written with encoding on, like t and id.
            TagRenderer.writeAttribute(out, "title", titleBuffer, true);
        }

        // The flag is reset because the click step may have left it false, which would otherwise
        // suppress the keydown arguments for a default handler.
        writeParameter = true;

        // Keydown follows the same rules as click: a custom handler ending in a semicolon is
        // written whole and closed, any other custom handler gets the id and event arguments, and
        // an empty one falls back to SAPTABLEKEYDOWN.
        if ((pControl instanceof ISapTable) &&
                (((ISapTable) pControl).getSAPTABLEKEYDOWN().trim().length() != 0)) {
            out.write(" onkeydown=\"" +
                ((ISapTable) pControl).getSAPTABLEKEYDOWN().trim());
            writeParameter = !(((ISapTable) pControl).getSAPTABLEKEYDOWN()
                                                                     .trim()
                                                                     .endsWith(";"));

            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onkeydown",
                ClientEvent.SAPTABLEKEYDOWN);
        }

        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // Reset again for the activate handler, which uses SAPTABLEACTIVATE as its default event
        // and the same semicolon rule.
        writeParameter = true;

        if ((pControl instanceof ISapTable) &&
                (((ISapTable) pControl).getSAPTABLEACTIVATE().trim().length() != 0)) {
            out.write(" onactivate=\"" +
                ((ISapTable) pControl).getSAPTABLEACTIVATE().trim());
            writeParameter = !(((ISapTable) pControl).getSAPTABLEACTIVATE()
                                                                       .trim()
                                                                       .endsWith(";"));

            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onactivate",
                ClientEvent.SAPTABLEACTIVATE);
        }

        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        StringBuffer classBuffer = new StringBuffer();

        // The class list always starts with urSAPTable and then one background class chosen by
        // transparency; e.g. non-transparent, no header row and vertical grid give urSAPTable
        // urSTWhl urSTTopBdr urSTGridV.
        classBuffer.append("urSAPTable ");

        if (!(pTransparent)) {
            classBuffer.append("urSTWhl");
        } else {
            classBuffer.append("urSTWhlTrans");
        }

        // The top border class is added only when the table is neither transparent nor has a
        // header row.
        if (!(pHasHeaderRow) && !(pTransparent)) {
            classBuffer.append(" urSTTopBdr");
        }

        // At most one grid class is added, since the three checks compare against distinct
        // constants; any other grid mode adds none.
        if (pGridMode == SapTableGridMode.VERTICAL) {
            classBuffer.append(" urSTGridV");
        }

        if (pGridMode == SapTableGridMode.HORIZONTAL) {
            classBuffer.append(" urSTGridH");
        }

        if (pGridMode == SapTableGridMode.NONE) {
            classBuffer.append(" urSTGridNone");
        }

        TagRenderer.writeAttribute(out, "class", classBuffer, encode);

        attributeValue = pWidth;

        // An empty width leaves the attribute out; any other text is written unencoded as given.
        if (!("".equals(attributeValue))) {
            TagRenderer.writeAttribute(out, "width",
                String.valueOf(attributeValue), encode);
        }

        attributeValue = pSummary;
        // Summary is written on every call, with encoding on, even when it is empty.
        TagRenderer.writeAttribute(out, "summary", String.valueOf(attributeValue),
            true);

        // Style comes last among the attributes because it waits on the collector filled at the
        // visibility check, and all attributes have to be written before writeTagRightChar ends
        // the opening tag.
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style",
                _style_collector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);
        // The thead is written on every call, even when neither the title row nor the toolbar row
        // is shown.
        TagRenderer.writeBeginTag(out, "thead");
        TagRenderer.writeTagRightChar(out);

        if (pTitleVisible) {
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "th");
            attributeValue = "urSTHdrStd urSTTit";
            TagRenderer.writeAttribute(out, "class",
                String.valueOf(attributeValue), encode);
            TagRenderer.writeTagRightChar(out);

            // Caption takes precedence over content, and content over plain text; a set flag with
            // a null control leaves the title cell empty, though content still gets its urFontStd
            // span.
            if (pHasTitleCaption) {
                if (pTitleCaption != null) {
                    manager.render(pTitleCaption);
                }
            } else if (pHasTitleContent) {
                TagRenderer.writeBeginTag(out, "span");
                attributeValue = "urFontStd";
                TagRenderer.writeAttribute(out, "class",
                    String.valueOf(attributeValue), encode);
                TagRenderer.writeTagRightChar(out);

                if (pTitleContent != null) {
                    manager.render(pTitleContent);
                }

                TagRenderer.writeEndTag(out, "span");
            } else {
                // Plain title text goes through escapeText, so characters such as < and & show
                // literally instead of being read as markup.
                out.write(escapeText(String.valueOf((pTitleText))));
            }

            TagRenderer.writeEndTag(out, "th");
            TagRenderer.writeEndTag(out, "tr");
        }

        // The toolbar row has a single header cell; with the flag set and a null toolbar the row
        // is written empty.
        if (pHasToolbar) {
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "th");
            TagRenderer.writeTagRightChar(out);

            if (pToolbar != null) {
                manager.render(pToolbar);
            }

            TagRenderer.writeEndTag(out, "th");
            TagRenderer.writeEndTag(out, "tr");
        }

        TagRenderer.writeEndTag(out, "thead");
        // The whole body control is rendered into one cell of one tbody row, so its markup is
        // nested inside that cell.
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

        if (pTableBody != null) {
            manager.render(pTableBody);
        }

        // In 508 mode the skip-to-start fragment is written once: here after the body when there
        // is no footer, and otherwise inside the footer cell after the footer content.
        if (pSystem.getIs508()) {
            if (!pHasFooter) {
                UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();

                pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager,
                    pControl, pId, "Table", pAccessibilityDescription);
            }
        }

        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");

        // The footer cell carries urSTFootStd urSTTit and renders the footer content when it is
        // not null.
        if (pHasFooter) {
            TagRenderer.writeBeginTag(out, "tfoot");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            attributeValue = "urSTFootStd urSTTit";
            TagRenderer.writeAttribute(out, "class",
                String.valueOf(attributeValue), encode);
            TagRenderer.writeTagRightChar(out);

            if (pFooterContent != null) {
                manager.render(pFooterContent);
            }

            if (pSystem.getIs508()) {
                UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();

                pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager,
                    pControl, pId, "Table", pAccessibilityDescription);
            }

            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tfoot");
        }

        // The table closes after tbody and the optional tfoot, matching the order in which they
        // were opened.
        TagRenderer.writeEndTag(out, "table");
    }

    /**
     * Replaces &, <, >, double quotes and single quotes with entities and copies every other
     * character. For example, A<B & "C" becomes A&lt;B &amp; &quot;C&quot;. The text must not be
     * null, since its length is read first.
     */
    private static String escapeText(String text) {
        // The buffer starts at the input length and grows when entities are added, e.g. 5>3 turns
        // into 5&gt;3, six characters from three.
        StringBuffer buf = new StringBuffer(text.length());

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            switch (c) {
            case '&':
                buf.append("&amp;");
                break;
            case '<':
                buf.append("&lt;");
                break;
            case '>':
                buf.append("&gt;");
                break;
            case '"':
                buf.append("&quot;");
                break;
            case '\'':
                buf.append("&#39;");
                break;
            default:
                buf.append(c);
            }
        }

        return buf.toString();
    }
}
