/*
 * Writes one row-selection cell of a table: an outer element holding a single button that the user
 * clicks to select the row. `render` reads every setting from the control.
 * `renderSapTableSelectionCellFragment` then picks the outer tag, div for absolutely positioned
 * cells and td otherwise. `renderSapTableSelectionGenericCellFragment` writes the markup. That
 * markup is the outer tag with row index, id, CSS classes and inline style, then the button with
 * its onclick handler, its selection icon class and, in accessibility mode, a localized title. The
 * outer tag is opened and closed with the same pTagName, so the two layouts share all other logic.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableSelectionCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.SapTableCellType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/** 
 * Renderer class for management of SapTableSelectionCell
 */
public class SapTableSelectionCellRenderer extends AbstractRenderer
{

    /**
     * Render entry for a control
     * @param element IContol
     * @param manager IRenderManager
     */

    public void render(IControl element, IRenderManager manager)
    {
        ISapTableSelectionCell pControl = (ISapTableSelectionCell) element;

        PrintWriter out;
        //please note that control renderer should always take writer from parameter manager
        out = manager.getWriter();

        // As in the other renderers, the marker uses the part of the class name after the last
        // dot. A name with no dot is kept whole.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
        {
            out.print("<!--URC:" + name + "-->");
        }

        // Every value comes from the control's getters. The fragment can also be called directly
        // with values that do not come from a control.
        renderSapTableSelectionCellFragment(
            manager,
            pControl,
            pControl.getId(),
            pControl.getSapTableId(),
            pControl.getColIdx(),
            pControl.getRowIdx(),
            pControl.getHasBorder(),
            pControl.getIsFirstCell(),
            pControl.getIsLastCell(),
            pControl.getIsSelected(),
            pControl.getIsSecondarySelected(),
            pControl.getIsReadOnly(),
            pControl.getChecked(),
            pControl.getEnabled(),
            pControl.getGroupIdx(),
            pControl.getIsPositionedAbsolute(),
            pControl.getPositionTop(),
            pControl.getPositionLeft(),
            pControl.getWidth(),
            pControl.getHeight(),
            pControl.getCellType(),
            pControl.getRowDescription());

        if (markControls)
        {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders the SapTableSelectionCell as Fragment. of a control
     * @param manager IRenderManager
     * @param pControl IControl for which the Tableselectioncell will be rendered
     * @param pId String
     * @param pSapTableId String
     * @param pColIdx int
     * @param pRowIdx int
     * @param pHasBorder boolean
     * @param pIsFirstCell boolean
     * @param pIsLastCell boolean
     * @param pIsSelected boolean
     * @param pIsSecondarySelected boolean
     * @param pIsReadOnly boolean
     * @param pChecked boolean
     * @param pEnabled boolean
     * @param pGroupIdx int
     * @param pIsPositionedAbsolute boolean
     * @param pPositionTop String
     * @param pPositionLeft String
     * @param pWidth String
     * @param pHeight String
     * @param pCellType SapTableCellType
     * @param pRowDescription String
     */

    public void renderSapTableSelectionCellFragment(
        IRenderManager manager,
        IControl pControl,
        String pId,
        String pSapTableId,
        int pColIdx,
        int pRowIdx,
        boolean pHasBorder,
        boolean pIsFirstCell,
        boolean pIsLastCell,
        boolean pIsSelected,
        boolean pIsSecondarySelected,
        boolean pIsReadOnly,
        boolean pChecked,
        boolean pEnabled,
        int pGroupIdx,
        boolean pIsPositionedAbsolute,
        String pPositionTop,
        String pPositionLeft,
        String pWidth,
        String pHeight,
        SapTableCellType pCellType,
        String pRowDescription)
    {
        manager.getSystemObject();
        manager.getWriter();

        // Both branches pass the same arguments. They differ only in the tag name, because an
        // absolutely positioned cell is placed by top and left style on a div, not as a table
        // cell.
        if (pIsPositionedAbsolute)
        {
            renderSapTableSelectionGenericCellFragment(
                manager,
                pControl,
                "div",
                pId,
                pSapTableId,
                pColIdx,
                pRowIdx,
                pHasBorder,
                pIsFirstCell,
                pIsLastCell,
                pIsSelected,
                pIsSecondarySelected,
                pIsReadOnly,
                pChecked,
                pEnabled,
                pGroupIdx,
                pIsPositionedAbsolute,
                pPositionTop,
                pPositionLeft,
                pWidth,
                pHeight,
                pCellType,
                pRowDescription);
        }
        else
        {
            renderSapTableSelectionGenericCellFragment(
                manager,
                pControl,
                "td",
                pId,
                pSapTableId,
                pColIdx,
                pRowIdx,
                pHasBorder,
                pIsFirstCell,
                pIsLastCell,
                pIsSelected,
                pIsSecondarySelected,
                pIsReadOnly,
                pChecked,
                pEnabled,
                pGroupIdx,
                pIsPositionedAbsolute,
                pPositionTop,
                pPositionLeft,
                pWidth,
                pHeight,
                pCellType,
                pRowDescription);
        }
    }

    /**
     * Renders the generic SapTableSelectionCell as Fragment. of a control
     * @param manager IRenderManager
     * @param pControl IControl for which the generic Tableselectioncell will be rendered
     * @param pTagName String
     * @param pId String
     * @param pSapTableId String
     * @param pColIdx int
     * @param pRowIdx int
     * @param pHasBorder boolean
     * @param pIsFirstCell boolean
     * @param pIsLastCell boolean
     * @param pIsSelected boolean
     * @param pIsSecondarySelected boolean
     * @param pIsReadOnly boolean
     * @param pChecked boolean
     * @param pEnabled boolean
     * @param pGroupIdx int
     * @param pIsPositionedAbsolute boolean
     * @param pPositionTop String
     * @param pPositionLeft String
     * @param pWidth String
     * @param pHeight String
     * @param pCellType SapTableCellType
     * @param pRowDescription String
     */
    public void renderSapTableSelectionGenericCellFragment(
        IRenderManager manager,
        IControl pControl,
        String pTagName,
        String pId,
        String pSapTableId,
        int pColIdx,
        int pRowIdx,
        boolean pHasBorder,
        boolean pIsFirstCell,
        boolean pIsLastCell,
        boolean pIsSelected,
        boolean pIsSecondarySelected,
        boolean pIsReadOnly,
        boolean pChecked,
        boolean pEnabled,
        int pGroupIdx,
        boolean pIsPositionedAbsolute,
        String pPositionTop,
        String pPositionLeft,
        String pWidth,
        String pHeight,
        SapTableCellType pCellType,
        String pRowDescription)
    {
        ISystem pSystem;
        PrintWriter out;
        pSystem = manager.getSystemObject();
        out = manager.getWriter();

        //in RTL the CSS rules for left and right
        // are reversed, so adapt offsets accordingly

        StringBuffer _style_collector = new StringBuffer();

        List _locale_params;

        boolean encode = false;

        TagRenderer.writeBeginTag(out, pTagName);

        _style_collector = new StringBuffer();

        String rowValue;
        rowValue = String.valueOf(pRowIdx);

        // The row index goes on the outer element here and again on the button further down. For
        // example, pRowIdx 3 gives rr="3" on both.
        TagRenderer.writeAttribute(out, "rr", rowValue, encode);

        if (pCellType == SapTableCellType.EDIT)
        {
            String editValue;
            editValue = String.valueOf(true);

            TagRenderer.writeAttribute(out, "edit", editValue, encode);
        }

        String idValue;
        idValue = pId;

        // The id attribute is left out when pId is the empty string.
        if (!"".equals(idValue))
            TagRenderer.writeAttribute(out, "id", idValue, encode);

        if (pIsPositionedAbsolute)
        {

            StringBuffer classBuilder;

            classBuilder = new StringBuffer();

            // For EDIT cells, "Ed urSTTDPad" is appended directly to "urSTTD", which gives the two
            // classes "urSTTDEd urSTTDPad".
            classBuilder.append("urSTTD");
            if (pCellType == SapTableCellType.EDIT)
            {
                classBuilder.append("Ed urSTTDPad");
            }

            // Absolutely positioned cells have three border variants: first, last and other. The
            // first-cell check comes first, so a cell flagged both first and last gets urSTTDBdr1.
            if (pHasBorder)
            {
                if (pIsFirstCell)
                {
                    classBuilder.append(" urSTTDBdr1");
                }
                else
                    if (pIsLastCell)
                    {
                        classBuilder.append(" urSTTDBdr2");
                    }
                    else
                    {
                        classBuilder.append(" urSTTDBdr");
                    }
            }
            // urSTPos is added only in this absolute branch.
            classBuilder.append(" urSTPos");

            // Primary selection takes precedence over secondary. TEXT cells get the "Ro" variant.
            // For example, a selected TEXT cell with a border in the middle of the row gives
            // "urSTTD urSTTDBdr urSTPos urSTSelRo".
            if (pIsSelected)
            {
                classBuilder.append(" ");
                classBuilder.append("urSTSel");
                if (pCellType == SapTableCellType.TEXT)
                {
                    classBuilder.append("Ro");
                }
            }
            else
                if (pIsSecondarySelected)
                {
                    classBuilder.append(" ");
                    classBuilder.append("urSTSel2");
                    if (pCellType == SapTableCellType.TEXT)
                    {
                        classBuilder.append("Ro");
                    }
                }

            TagRenderer.writeAttribute(out, "class", classBuilder, encode);

            String topValue;
            topValue = pPositionTop;

            // An empty top value adds no top rule, so the position is left to the stylesheet.
            if (!"".equals(topValue))
                _style_collector.append("top:").append(topValue).append(";");

            if (pSystem.getIsRTL())
            {
                String leftValue;
                leftValue = pPositionLeft;

                // The offset value passed as pPositionLeft is written as "right:" in RTL and as
                // "left:" otherwise. An empty value writes neither rule.
                if (!"".equals(leftValue))
                    _style_collector.append("right:").append(leftValue).append(";");
            }
            else
            {
                String leftValue;
                leftValue = pPositionLeft;

                if (!"".equals(leftValue))
                    _style_collector.append("left:").append(leftValue).append(";");
            }

            // An empty width falls back to 27px. pWidth must be non-null, because equals is called
            // on it.
            if (pWidth.equals(""))
            {
                String widthValue;
                widthValue = "27px";

                _style_collector.append("width:").append(widthValue).append(";");
            }
            else
            {
                String widthValue;
                widthValue = pWidth;

                _style_collector.append("width:").append(widthValue).append(";");
            }
        }
        else
        {

            // The table-cell branch builds the same width rule. It only collects the width into
            // the style buffer here; the style attribute is still written after the class
            // attribute below.
            if (pWidth.equals(""))
            {
                String widthValue;
                widthValue = "27px";

                _style_collector.append("width:").append(widthValue).append(";");
            }
            else
            {
                String widthValue;
                widthValue = pWidth;

                _style_collector.append("width:").append(widthValue).append(";");
            }

            StringBuffer classBuilder;

            classBuilder = new StringBuffer();

            classBuilder.append("urSTTD");
            if (pCellType == SapTableCellType.EDIT)
            {
                classBuilder.append("Ed urSTTDPad");
            }

            // Unlike the absolute branch, a table cell has only two border variants. A last cell
            // gets the plain urSTTDBdr class.
            if (pHasBorder)
            {
                if (pIsFirstCell)
                    classBuilder.append(" urSTTDBdr1");
                else
                    classBuilder.append(" urSTTDBdr");
            }

            if (pIsSelected)
            {
                classBuilder.append(" ");
                classBuilder.append("urSTSel");
                if (pCellType == SapTableCellType.TEXT)
                {
                    classBuilder.append("Ro");
                }
            }
            else
                if (pIsSecondarySelected)
                {
                    classBuilder.append(" ");
                    classBuilder.append("urSTSel2");
                    if (pCellType == SapTableCellType.TEXT)
                    {
                        classBuilder.append("Ro");
                    }
                }

            TagRenderer.writeAttribute(out, "class", classBuilder, encode);
        }

        // The style attribute is written with encoding, because it can carry caller-supplied top,
        // left and width values.
        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), true);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "button");

        boolean writeParameter = true;
        // A non-empty custom click script on the control replaces the standard client event. If
        // the trimmed script ends with ";", it is treated as a complete statement: the quote is
        // closed and no arguments are appended. Otherwise "(" is written and the standard
        // arguments follow. For example, "myFn" becomes onclick="myFn(…)", while "myFn();" is
        // written unchanged.
        if (pControl instanceof ISapTableSelectionCell && ((ISapTableSelectionCell) pControl).getSAPTABLESELECTIONCELLCLICK().trim().length() != 0)
        {
            out.write(" onclick=\"" + ((ISapTableSelectionCell) pControl).getSAPTABLESELECTIONCELLCLICK().trim());
            writeParameter = !((ISapTableSelectionCell) pControl).getSAPTABLESELECTIONCELLCLICK().trim().endsWith(";");
            if (writeParameter)
                out.write("(");
            else
                out.write("\"");
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLESELECTIONCELLCLICK);
        }

        if (writeParameter)
        {
            // The arguments are written in the order id, row index, column index, group index,
            // then the literal "event". writeEventEnd closes whichever call was opened, either by
            // writeEventBegin or by the "(" written above.
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pRowIdx, 0, false);
            TagRenderer.writeEventParameter(out, pColIdx, 0, false);
            TagRenderer.writeEventParameter(out, pGroupIdx, 0, false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        rowValue = String.valueOf(pRowIdx);

        // rowValue is recomputed from the same pRowIdx, so the button's rr attribute equals the
        // outer element's rr attribute.
        TagRenderer.writeAttribute(out, "rr", rowValue, encode);

        String typeValue;
        typeValue = "button";

        TagRenderer.writeAttribute(out, "type", typeValue, encode);

        // Icon class choice: a selected row gets urSTRowSelIcon, or urSTRowSelDsblIcon when
        // disabled. A secondary-selected row gets urSTRowSelSecIcon whether enabled or not. Any
        // other row gets urSTRowUnSelIcon, or urSTRowUnSelDsblIcon when disabled.
        if (pIsSelected)
        {
            if (pEnabled)
            {
                String classValue;
                classValue = "urSTRowSelIcon";

                TagRenderer.writeAttribute(out, "class", classValue, encode);
            }
            else
            {
                String classValue;
                classValue = "urSTRowSelDsblIcon";

                TagRenderer.writeAttribute(out, "class", classValue, encode);
            }
        }
        else
            if (pIsSecondarySelected)
            {

                String classValue;
                classValue = "urSTRowSelSecIcon";

                TagRenderer.writeAttribute(out, "class", classValue, encode);
            }
            else
            {

                if (pEnabled)
                {
                    String classValue;
                    classValue = "urSTRowUnSelIcon";

                    TagRenderer.writeAttribute(out, "class", classValue, encode);
                }
                else
                {
                    String classValue;
                    classValue = "urSTRowUnSelDsblIcon";

                    TagRenderer.writeAttribute(out, "class", classValue, encode);
                }
            }

        // The title is written only in accessibility mode. A selected row uses the ROWDSEL text
        // and any other row the ROWSEL text. The single parameter is the row description followed
        // by a space, or the row index with a trailing space when the description is empty. For
        // example, row 4 with no description passes "4 ".
        if (pSystem.getIs508())
        {

            StringBuffer titleBuilder;
            titleBuilder = new StringBuffer();

            if (pIsSelected)
            {
                if (!pRowDescription.equals(""))
                {
                    _locale_params = new ArrayList();
                    _locale_params.add(new StringBuffer().append(pRowDescription).append(" ").toString());
                    titleBuilder.append(
                        TagRenderer.translate(
                            "#SAPUR_SAPTABLE_ROWDSEL",
                            _locale_params,
                            manager.getRenderContext().getLocale()));
                }
                else
                {
                    _locale_params = new ArrayList();
                    _locale_params.add(new StringBuffer().append(pRowIdx).append(" ").toString());
                    titleBuilder.append(
                        TagRenderer.translate(
                            "#SAPUR_SAPTABLE_ROWDSEL",
                            _locale_params,
                            manager.getRenderContext().getLocale()));
                }
            }
            else
                if (!pRowDescription.equals(""))
                {
                    _locale_params = new ArrayList();
                    _locale_params.add(new StringBuffer().append(pRowDescription).append(" ").toString());
                    titleBuilder.append(
                        TagRenderer.translate(
                            "#SAPUR_SAPTABLE_ROWSEL",
                            _locale_params,
                            manager.getRenderContext().getLocale()));
                }
                else
                {
                    _locale_params = new ArrayList();
                    _locale_params.add(new StringBuffer().append(pRowIdx).append(" ").toString());
                    titleBuilder.append(
                        TagRenderer.translate(
                            "#SAPUR_SAPTABLE_ROWSEL",
                            _locale_params,
                            manager.getRenderContext().getLocale()));
                }

            // The title holds localized text built from the caller's row description, so it is
            // written with encoding.
            TagRenderer.writeAttribute(out, "title", titleBuilder, true);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "button");

        // The element is closed with the same tag name it was opened with, either div or td.
        TagRenderer.writeEndTag(out, pTagName);
    }
}
