package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IItemListBox;
import com.sap.ur.controls.IItemListBoxItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ItemListBoxVisibility;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renderer class for the ItemListBox.
 * <p>This class is responsible for rendering the HTML code of the ItemListBox.
 */
public class ItemListBoxRenderer extends AbstractRenderer
{
    /**
     * Main method of ItemListBox rendering.
     *
     * @param  pControl Identification of the ItemListBox control which should be
     *  rendered.
     * @param  pRM       Identification of the rendering manager.
     */
    public void render(final IControl pControl, final IRenderManager pRM)
    {
        // first do some initialization
        IItemListBox pControl_local = (IItemListBox)pControl;

        PrintWriter out = pRM.getWriter();

        // Strips the package, so "a.b.ItemListBox" becomes "ItemListBox". With no dot, lastIndexOf
        // returns -1 and the whole name is kept.
        String controlName = pControl.getClass().getName();
        controlName = controlName.substring(controlName.lastIndexOf('.') + 1);

        boolean markControls = pRM.getRenderContext().getIsControlMarkingEnabled();

        // The opening marker and the closing marker below use the same flag, so they are always
        // emitted as a pair around the fragment.
        if (markControls)
        {
            out.print("<!--URC:" + controlName + "-->");
        }

        /*
         * render the actual fragment
         */
        renderItemListBoxFragment(
            pRM, pControl_local, 
            pControl_local.getId(), pControl_local.getName(),
            pControl_local.getWidth(), pControl_local.getVisibleItems(), 
            pControl_local.getHeight(), pControl_local.getInvalid(), 
            pControl_local.getEnabled(), pControl_local.getReadonly(),
            pControl_local.getMultipleSelection(), pControl_local.getRequired(), 
            pControl_local.getIsPopup(), pControl_local.getDisplayInline(),
            pControl_local.getHistoryItems(), pControl_local.getItems(),
            pControl_local.getIconVisibility(),
            pControl_local.getFirstValueVisibility(),
            pControl_local.getSecondValueVisibility(),
            pControl_local.getFirstValueTextDirection(),
            pControl_local.getSecondValueTextDirection(),
            pControl_local.getVisibility(), pControl_local.getLabelText());

        if (markControls)
        {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Method to render a complete ItemListBox.
     *
     * <p>Following fragments are called directly by this method:
     * <ul>
     * <li>ItemListBoxBoxFragment</li>
     * </ul>
     *
     * @param pRM Identification of the rendering manager.
     * @param pControlIdent Identification of the control interface.
     * @param pId Identification of the ItemListBox control which should be rendered.
     * @param pName ItemListBox name.
     * @param pWidth ItemListBox total width in CSS.
     * @param pVisibleItems ItemListBox number of visible items.
     * @param pHeight ItemListBox height of the display area in CSS.
     * @param pInvalid ItemListBox indicator for invalid content.
     * @param pEnabled ItemListBox enable status.
     * @param pReadonly ItemListBox readonly status.
     * @param pMultipleSelection ItemListBox indicator for multiple selection.
     * @param pRequired ItemListBox indicator for required.
     * @param pIsPopup ItemListBox indicator, whether it renders a popup ItemListBox
     * @param pDisplayInline ItemListBox indicator, whether it should be displayed inline
     * @param pHistoryItems ItemListBox history items
     * @param pItems ItemListBox items
     * @param pIconVisibility ItemListBox control icon visibility.
     * @param pFirstValueVisibility ItemListBox control first value visibility.
     * @param pSecondValueVisibility ItemListBox control second value visibility.
     * @param pFirstValueTextDirection ItemListBox control first value text direction.
     * @param pSecondValueTextDirection ItemListBox control second value text direction.
     * @param pVisibility ItemListBox control visibility.
     * @param pLabelText ItemListBox label text.
     */
    public void renderItemListBoxFragment(
        final IRenderManager 				pRM,
        final IControl 								pControlIdent,
        final String 									pId,
        final String 									pName,
        final String 									pWidth,
        final int 										pVisibleItems,
        final String 									pHeight,
        final boolean 								pInvalid,
        final boolean 								pEnabled,
        final boolean 								pReadonly,
        final boolean 								pMultipleSelection,
        final boolean 								pRequired,
        final boolean 								pIsPopup,
        final boolean 								pDisplayInline,
        final ICollection 						pHistoryItems,
        final ICollection 						pItems,
        final ItemListBoxVisibility 	pIconVisibility,
        final ItemListBoxVisibility 	pFirstValueVisibility,
        final ItemListBoxVisibility 	pSecondValueVisibility,
        final ForcedTextDirection 		pFirstValueTextDirection,
        final ForcedTextDirection 		pSecondValueTextDirection,
        final Visibility              pVisibility,
        final String 									pLabelText)
    {
        pRM.getSystemObject();
        PrintWriter out = pRM.getWriter();

        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        /*
         * begin ItemListBox popup container
         */
        if (pIsPopup)
        {
            TagRenderer.writeBeginTag(out, "div");

            _style_collector = new StringBuffer();
            {
                // pId + "-r" equals "-r" only when pId is empty, so an empty id writes no id
                // attribute.
                String idValue = new StringBuffer().append(pId).append(
                    "-r").toString();

                if (!"-r".equals(idValue))
                {
                    TagRenderer.writeAttribute(out, "id", idValue, encode);
                }
            }
            {
                String nameValue = pName;

                if (!"".equals(nameValue))
                {
                    TagRenderer.writeAttribute(out, "name", nameValue, encode);
                }
            }
            {
                String ctValue = "ItemListBox";
                TagRenderer.writeAttribute(out, "ct", ctValue, encode);
            }
            {
                // The popup container always gets the same fixed style: position absolute, top
                // -800, 1px by 1px, overflow hidden.
                String positionValue = "absolute";
                _style_collector.append("position:").append(positionValue).append(
                    ";");
            }
            {
                String topValue = "-800";
                _style_collector.append("top:").append(topValue).append(
                    ";");
            }
            {
                String heightValue = "1px";
                _style_collector.append("height:").append(heightValue).append(
                    ";");
            }
            {
                String widthValue = "1px";
                _style_collector.append("width:").append(widthValue).append(
                    ";");
            }
            {
                String overflowValue = "hidden";
                _style_collector.append("overflow:").append(overflowValue).append(
                    ";");
            }

            // Five properties are always appended above, so in this branch the style attribute is
            // always written.
            if (_style_collector.length() != 0)
            {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(),
                    encode);
            }

            // All attributes must be written before writeTagRightChar closes the opening tag.
            TagRenderer.writeTagRightChar(out);

            /*
             * render the actual fragment
             */
            renderItemListBoxBoxFragment(
                pRM, pControlIdent, pId, pName, pVisibleItems, pHeight,
                pInvalid, pEnabled, pReadonly, pMultipleSelection,
                pRequired, pIsPopup, pDisplayInline, pHistoryItems, pItems,
                pIconVisibility, pFirstValueVisibility,
                pSecondValueVisibility, pFirstValueTextDirection,
                pSecondValueTextDirection, pVisibility, pLabelText, pWidth);

            // The div is closed only after the inner box, so the box renders inside the popup
            // container.
            TagRenderer.writeEndTag(out, "div");
        }
        else /*
              * begin ItemListBox container
              */
        {
            /*
             * render the actual fragment
             */
            renderItemListBoxBoxFragment(
                pRM, pControlIdent, pId, pName, pVisibleItems, pHeight,
                pInvalid, pEnabled, pReadonly, pMultipleSelection,
                pRequired, pIsPopup, pDisplayInline, pHistoryItems, pItems,
                pIconVisibility, pFirstValueVisibility,
                pSecondValueVisibility, pFirstValueTextDirection,
                pSecondValueTextDirection, pVisibility, pLabelText, pWidth);
        }

        // The create script is written only for the non-popup box, and only after the box markup.
        // It therefore follows the element carrying pId in the document.
        if (!pIsPopup)
        {
            TagRenderer.writeBeginTag(out, "script");

            {
                TagRenderer.writeAttribute(out, "defer", "", false);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeFunctionCallBegin(out, ClientEvent.ITEMLISTBOXCREATE);

            TagRenderer.writeEventParameter(out, pId, "", true);

            // The width reaches the client only through this call and the table's w attribute; the
            // span itself always gets width 10px.
            TagRenderer.writeEventParameter(out, pWidth, "", false);

            TagRenderer.writeFunctionCallEnd(out);

            TagRenderer.writeEndTag(out, "script");
        }
    }

    /**
     * Method to render the ItemListBox box.
     *
     * <p>Following fragments are called directly by this method:
     * <ul>
     * <li>ItemListBoxTableFragment</li>
     * </ul>
     *
     * @param pRM Identification of the rendering manager.
     * @param pControlIdent Identification of the control interface.
     * @param pId Identification of the ItemListBox control which should be rendered.
     * @param pName ItemListBox name.
     * @param pVisibleItems ItemListBox number of visible items.
     * @param pHeight ItemListBox height of the display area in CSS.
     * @param pInvalid ItemListBox indicator for invalid content.
     * @param pEnabled ItemListBox enable status.
     * @param pReadonly ItemListBox readonly status.
     * @param pMultipleSelection ItemListBox indicator for multiple selection.
     * @param pRequired ItemListBox indicator for required.
     * @param pIsPopup ItemListBox indicator, whether it renders a popup ItemListBox
     * @param pDisplayInline ItemListBox indicator, whether it should be displayed inline
     * @param pHistoryItems ItemListBox history items
     * @param pItems ItemListBox items
     * @param pIconVisibility ItemListBox control icon visibility.
     * @param pFirstValueVisibility ItemListBox control first value visibility.
     * @param pSecondValueVisibility ItemListBox control second value visibility.
     * @param pFirstValueTextDirection ItemListBox control first value text direction.
     * @param pSecondValueTextDirection ItemListBox control second value text direction.
     * @param pControlVisibility ItemListBox control visibility.
     * @param pLabelText ItemListBox label text.
     * @param pWidth ItemListBox total width in CSS.
     */
    public void renderItemListBoxBoxFragment(
        final IRenderManager 				pRM,
        final IControl 								pControlIdent,
        final String 									pId,
        final String 									pName,
        final int 										pVisibleItems,
        final String 									pHeight,
        final boolean 								pInvalid,
        final boolean 								pEnabled,
        final boolean 								pReadonly,
        final boolean 								pMultipleSelection,
        final boolean 								pRequired,
        final boolean 								pIsPopup,
        final boolean 								pDisplayInline,
        final ICollection 						pHistoryItems,
        final ICollection 						pItems,
        final ItemListBoxVisibility 	pIconVisibility,
        final ItemListBoxVisibility 	pFirstValueVisibility,
        final ItemListBoxVisibility 	pSecondValueVisibility,
        final ForcedTextDirection 		pFirstValueTextDirection,
        final ForcedTextDirection 		pSecondValueTextDirection,
        final Visibility              pControlVisibility,
        final String 									pLabelText,
        final String 									pWidth)
    {
        ISystem pSystem = pRM.getSystemObject();
        PrintWriter out = pRM.getWriter();

        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "span");

        _style_collector = new StringBuffer();

        {
            // Only BLANK adds a style here. The collected style is written after the event
            // handlers, just before the tag closes.
            if (pControlVisibility == Visibility.BLANK)
            {
                String visibilityValue = "hidden";
                _style_collector.append("visibility:").append(visibilityValue).append(";");
            }
        }

        {
            String idValue = pId;

            if (!"".equals(idValue))
            {
                TagRenderer.writeAttribute(out, "id", idValue, encode);
            }
        }

        {
            String nameValue = pName;

            if (!"".equals(nameValue))
            {
                TagRenderer.writeAttribute(out, "name", nameValue, encode);
            }
        }
        {
            // st joins the flags in the fixed order d, i, m, r. For example, disabled and required
            // gives "dm". With no flags set, an empty st is still written.
            StringBuffer stateValue = new StringBuffer();

            if (!pEnabled)
            {
                stateValue.append("d");
            }
            if (pInvalid)
            {
                stateValue.append("i");
            }

            if (pRequired)
            {
                stateValue.append("m");
            }

            if (pReadonly)
            {
                stateValue.append("r");
            }

            TagRenderer.writeAttribute(out, "st", stateValue, encode);
        }

        /*
         * these attributes are only rendered for a non-popup listbox
         */
        if (!pIsPopup)
        {
            String ctValue = "ItemListBox";
            TagRenderer.writeAttribute(out, "ct", ctValue, encode);

            // A disabled box gets tabindex and ti only in 508 mode.
            if (pEnabled || pSystem.getIs508())
            {
                {
                    String tabIndexValue = "0";
                    TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                }
                {
                    String tiValue = "0";
                    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                }
            }
            {
                String urhfValue = String.valueOf(true);
                TagRenderer.writeAttribute(out, "urhf", urhfValue, encode);
            }
            {
                // ic counts the items only, excluding history items, unlike s on the table.
                String icValue = String.valueOf(pItems.getLength());
                TagRenderer.writeAttribute(out, "ic", icValue, encode);
            }
        }

        // The class is urIlbBox, or urIlbBoxInv when pInvalid is set.
        StringBuffer classValue = new StringBuffer();
        classValue.append("urIlbBox");
        
        if (pInvalid )
        {
            classValue.append("Inv");
        }
        
        {
           
          TagRenderer.writeAttribute(out, "class", classValue, encode);
        }
        // The span uses inline-box here, while the inner table uses inline.
        if (pDisplayInline)
        {
            {
                String displayValue = "inline-box";
                _style_collector.append("display:").append(displayValue).append(";");
            }
        }

        if (!pIsPopup)
        {
            String overflowYValue = "scroll";
            _style_collector.append("overflow-y:").append(overflowYValue).append(";");
        }

        {
            // The box width is always 10px here, regardless of pWidth.
            String widthValue = "10px";
            _style_collector.append("width:").append(widthValue).append(
                ";");
        }

        // The popup box gets mouseover, click, focus and selectstart handlers. The non-popup box
        // gets focus, blur, click, keydown and selectstart.
        if (pIsPopup)
        {
            {
                boolean writeParameter = true;
                // A non-empty custom handler replaces the default ClientEvent call. The trimmed
                // handler text is written directly into the attribute. If it does not end with
                // ";", a "(" is appended and the same parameters as the default call follow. For
                // example, "myFn" gives onmouseover="myFn(...)". If it ends with ";", the quote is
                // closed at once and no parameters are written; for example, "doIt();" gives
                // onmouseover="doIt();". The same pattern repeats for every handler below.
                if (pControlIdent instanceof IItemListBox && ((IItemListBox) pControlIdent).getITEMLISTBOXMOUSEOVERPOPUP().trim().length() != 0)
                {
                    out.write(" onmouseover=\"" + ((IItemListBox)pControlIdent).getITEMLISTBOXMOUSEOVERPOPUP().trim());
                    // writeParameter decides both the character written here and whether the
                    // parameter list and writeEventEnd follow. The two outcomes must stay in step,
                    // or the attribute quote is left open.
                    writeParameter =((IItemListBox)pControlIdent).getITEMLISTBOXMOUSEOVERPOPUP().trim().endsWith(";") == false;
                    if (writeParameter)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ITEMLISTBOXMOUSEOVERPOPUP);
                }
                // This is reached with writeParameter true on two paths: the default ClientEvent
                // path, and a custom handler that lacks a trailing ";".
                if (writeParameter)
                {
                    // Each call passes true only for its first parameter; every later parameter
                    // passes false.
                    TagRenderer.writeEventParameter(out, pId, "", true);

                    TagRenderer.writeEventParameter(out, "document", false);

                    TagRenderer.writeEventParameter(out, "event", false);

                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                boolean writeParameter = true;
                if (pControlIdent instanceof IItemListBox && ((IItemListBox) pControlIdent).getITEMLISTBOXCLICKPOPUP().trim().length() != 0)
                {
                    out.write(" onclick=\"" + ((IItemListBox)pControlIdent).getITEMLISTBOXCLICKPOPUP().trim());
                    writeParameter =((IItemListBox)pControlIdent).getITEMLISTBOXCLICKPOPUP().trim().endsWith(";") == false;
                    if (writeParameter)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ITEMLISTBOXCLICKPOPUP);
                }
                if (writeParameter)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);

                    TagRenderer.writeEventParameter(out, "document", false);

                    TagRenderer.writeEventParameter(out, "event", false);

                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                boolean writeParameter = true;
                if (pControlIdent instanceof IItemListBox && ((IItemListBox) pControlIdent).getITEMLISTBOXFOCUSPOPUP().trim().length() != 0)
                {
                    out.write(" onfocus=\"" + ((IItemListBox)pControlIdent).getITEMLISTBOXFOCUSPOPUP().trim());
                    writeParameter =((IItemListBox)pControlIdent).getITEMLISTBOXFOCUSPOPUP().trim().endsWith(";") == false;
                    if (writeParameter)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ITEMLISTBOXFOCUSPOPUP);
                }
                if (writeParameter)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);

                    TagRenderer.writeEventParameter(out, "document", false);

                    TagRenderer.writeEventParameter(out, "event", false);

                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                boolean writeParameter = true;
                if (pControlIdent instanceof IItemListBox && ((IItemListBox) pControlIdent).getITEMLISTBOXSELECTSTARTPOPUP().trim().length() != 0)
                {
                    out.write(" onselectstart=\"" + ((IItemListBox)pControlIdent).getITEMLISTBOXSELECTSTARTPOPUP().trim());
                    writeParameter =((IItemListBox)pControlIdent).getITEMLISTBOXSELECTSTARTPOPUP().trim().endsWith(";") == false;
                    if (writeParameter)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write("\"");
                    }
                }
                else
                {
                    // The selectstart handler takes only the id and event, with no document
                    // parameter, unlike the other handlers.
                    TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.ITEMLISTBOXSELECTSTARTPOPUP);
                }
                if (writeParameter)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);

                    TagRenderer.writeEventParameter(out, "event", false);

                    TagRenderer.writeEventEnd(out);
                }
            }
        }
        else
        {
            {
                boolean writeParameter = true;
                if (pControlIdent instanceof IItemListBox && ((IItemListBox) pControlIdent).getITEMLISTBOXFOCUS().trim().length() != 0)
                {
                    out.write(" onfocus=\"" + ((IItemListBox)pControlIdent).getITEMLISTBOXFOCUS().trim());
                    writeParameter =((IItemListBox)pControlIdent).getITEMLISTBOXFOCUS().trim().endsWith(";") == false;
                    if (writeParameter)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ITEMLISTBOXFOCUS);
                }
                if (writeParameter)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);

                    TagRenderer.writeEventParameter(out, "document", false);

                    TagRenderer.writeEventParameter(out, "event", false);

                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                boolean writeParameter = true;
                if (pControlIdent instanceof IItemListBox && ((IItemListBox) pControlIdent).getITEMLISTBOXBLUR().trim().length() != 0)
                {
                    out.write(" onblur=\"" + ((IItemListBox)pControlIdent).getITEMLISTBOXBLUR().trim());
                    writeParameter =((IItemListBox)pControlIdent).getITEMLISTBOXBLUR().trim().endsWith(";") == false;
                    if (writeParameter)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(out, "onblur", ClientEvent.ITEMLISTBOXBLUR);
                }
                if (writeParameter)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);

                    TagRenderer.writeEventParameter(out, "document", false);

                    TagRenderer.writeEventParameter(out, "event", false);

                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                boolean writeParameter = true;
                if (pControlIdent instanceof IItemListBox && ((IItemListBox) pControlIdent).getITEMLISTBOXCLICK().trim().length() != 0)
                {
                    out.write(" onclick=\"" + ((IItemListBox)pControlIdent).getITEMLISTBOXCLICK().trim());
                    writeParameter =((IItemListBox)pControlIdent).getITEMLISTBOXCLICK().trim().endsWith(";") == false;
                    if (writeParameter)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ITEMLISTBOXCLICK);
                }
                if (writeParameter)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);

                    TagRenderer.writeEventParameter(out, "document", false);

                    TagRenderer.writeEventParameter(out, "event", false);

                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                boolean writeParameter = true;
                if (pControlIdent instanceof IItemListBox && ((IItemListBox) pControlIdent).getITEMLISTBOXKEYDOWN().trim().length() != 0)
                {
                    out.write(" onkeydown=\"" + ((IItemListBox)pControlIdent).getITEMLISTBOXKEYDOWN().trim());
                    writeParameter =((IItemListBox)pControlIdent).getITEMLISTBOXKEYDOWN().trim().endsWith(";") == false;
                    if (writeParameter)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ITEMLISTBOXKEYDOWN);
                }
                if (writeParameter)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);

                    TagRenderer.writeEventParameter(out, "document", false);

                    TagRenderer.writeEventParameter(out, "event", false);

                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                boolean writeParameter = true;
                if (pControlIdent instanceof IItemListBox && ((IItemListBox) pControlIdent).getITEMLISTBOXSELECTSTART().trim().length() != 0)
                {
                    out.write(" onselectstart=\"" + ((IItemListBox)pControlIdent).getITEMLISTBOXSELECTSTART().trim());
                    writeParameter =((IItemListBox)pControlIdent).getITEMLISTBOXSELECTSTART().trim().endsWith(";") == false;
                    if (writeParameter)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.ITEMLISTBOXSELECTSTART);
                }
                if (writeParameter)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);

                    TagRenderer.writeEventParameter(out, "event", false);

                    TagRenderer.writeEventEnd(out);
                }
            }
        }

        // Width is always appended, so in this method the style attribute is always written.
        if (_style_collector.length() != 0)
        {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(),
                encode);
        }

        TagRenderer.writeTagRightChar(out);

        /*
         * render the actual fragment
         */
        renderItemListBoxTableFragment(
            pRM, pControlIdent, pId, pName, pVisibleItems, pHeight, pInvalid,
            pEnabled, pReadonly, pMultipleSelection, pRequired, pIsPopup,
            pDisplayInline, pHistoryItems, pItems, pIconVisibility,
            pFirstValueVisibility, pSecondValueVisibility,
            pFirstValueTextDirection, pSecondValueTextDirection, pControlVisibility,
            pWidth);

        TagRenderer.writeEndTag(out, "span");
    }

    /**
     * Method to render complete table.
     *
     * <p>Following fragments are called directly by this method:
     * <ul>
     * <li>ItemListBoxItemFragment</li>
     * </ul>
     *
     * @param pRM Identification of the rendering manager.
     * @param pControlIdent Identification of the control interface.
     * @param pId Identification of the ItemListBox control which should be rendered.
     * @param pName ItemListBox name.
     * @param pVisibleItems ItemListBox number of visible items.
     * @param pHeight ItemListBox height of the display area in CSS.
     * @param pInvalid ItemListBox indicator for invalid content.
     * @param pEnabled ItemListBox enable status.
     * @param pReadonly ItemListBox readonly status.
     * @param pMultipleSelection ItemListBox indicator for multiple selection.
     * @param pRequired ItemListBox indicator for required.
     * @param pIsPopup ItemListBox indicator, whether it renders a popup ItemListBox 
     * @param pDisplayInline ItemListBox indicator, whether it should be displayed inline
     * @param pHistoryItems ItemListBox history items
     * @param pItems ItemListBox items
     * @param pIconVisibility ItemListBox control icon visibility.
     * @param pFirstValueVisibility ItemListBox control first value visibility.
     * @param pSecondValueVisibility ItemListBox control second value visibility.
     * @param pFirstValueTextDirection ItemListBox control first value text direction.
     * @param pSecondValueTextDirection ItemListBox control second value text direction.
     * @param pControlVisibility ItemListBox control visibility.
     * @param pWidth ItemListBox total width in CSS.
     */
    public void renderItemListBoxTableFragment(
        final IRenderManager 				pRM,
        final IControl 								pControlIdent,
        final String 								  pId,
        final String 									pName,
        final int 										pVisibleItems,
        final String 									pHeight,
        final boolean 								pInvalid,
        final boolean 								pEnabled,
        final boolean 								pReadonly,
        final boolean 								pMultipleSelection,
        final boolean 								pRequired,
        final boolean 								pIsPopup,
        final boolean 								pDisplayInline,
        final ICollection 						pHistoryItems,
        final ICollection 						pItems,
        final ItemListBoxVisibility 	pIconVisibility,
        final ItemListBoxVisibility 	pFirstValueVisibility,
        final ItemListBoxVisibility 	pSecondValueVisibility,
        final ForcedTextDirection 		pFirstValueTextDirection,
        final ForcedTextDirection 		pSecondValueTextDirection,
        final Visibility              pControlVisibility,
        final String 									pWidth)
    {
        ISystem pSystem = pRM.getSystemObject();
        PrintWriter out = pRM.getWriter();

        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "table");

        _style_collector = new StringBuffer();

        {
            // The id is pId + "-tbl", omitted when pId is empty.
            String idValue = new StringBuffer().append(pId).append(
                "-tbl").toString();

            if (!"-tbl".equals(idValue))
            {
                TagRenderer.writeAttribute(out, "id", idValue, encode);
            }
        }
        {
            String cellSpacingValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellspacing", cellSpacingValue, encode);
        }
        {
            String cellPaddingValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellpadding", cellPaddingValue, encode);
        }

        if (pIsPopup)
        {
            {
                String widthValue = "100%";
                TagRenderer.writeAttribute(out, "width", widthValue, encode);
            }
        }
        else
        {
            {
                String widthValue = "10px";
                TagRenderer.writeAttribute(out, "width", widthValue, encode);
            }
        }

        {
            // The class is "ur" + CoB or Ilb + "Itm", then "Dsbl" and "Ro" as they apply. For
            // example, a disabled read-only non-popup gives "urIlbItmDsblRo".
            StringBuffer classValue = new StringBuffer();
            classValue.append("ur");

            if (pIsPopup)
            {
                classValue.append("CoB");
            }
            else
            {
                classValue.append("Ilb");
            }

            classValue.append("Itm");

            if (!pEnabled)
            {
                classValue.append("Dsbl");
            }

            if (pReadonly)
            {
                classValue.append("Ro");
            }
            
           
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        }
        if (pDisplayInline)
        {
            {
                String displayValue = "inline";
                _style_collector.append("display:").append(displayValue).append(";");
            }
        }

        {
            String multiValue = String.valueOf(pMultipleSelection);
            TagRenderer.writeAttribute(out, "multi", multiValue, encode);
        }
        {
            String popValue = String.valueOf(pIsPopup);
            TagRenderer.writeAttribute(out, "pop", popValue, encode);
        }
        {
            // w and h are omitted when empty; multi, pop and v are always written.
            String wValue = pWidth;

            if (!"".equals(wValue))
            {
                TagRenderer.writeAttribute(out, "w", wValue, encode);
            }
        }
        {
            String hValue = pHeight;

            if (!"".equals(hValue))
            {
                TagRenderer.writeAttribute(out, "h", hValue, encode);
            }
        }
        {
            String vValue = String.valueOf(pVisibleItems);
            TagRenderer.writeAttribute(out, "v", vValue, encode);
        }

        // When there are no history items, s equals the item count. Otherwise it adds the history
        // items plus one for the separator row; for example, 3 history items and 5 items give 9.
        // When both lists are empty, s is 0, even though one placeholder row is rendered below.
        if (pHistoryItems.getLength() == 0)
        {
            {
                String sValue = String.valueOf(pItems.getLength());
                TagRenderer.writeAttribute(out, "s", sValue, encode);
            }
        }
        else
        {
            {
                // history items, items and the separator line
                String sValue = String.valueOf(pItems.getLength() +
                    pHistoryItems.getLength() + 1);
                TagRenderer.writeAttribute(out, "s", sValue, encode);
            }
        }

        {
            StringBuffer vcolValue = new StringBuffer();

            if (pIconVisibility == ItemListBoxVisibility.NONE)
            {
                vcolValue.append("1");
            }
            else
            {
                vcolValue.append("2");
            }
            TagRenderer.writeAttribute(out, "vcol", vcolValue, encode);
        }

        // icol is written only for VISIBLE or DESCRIPTIVE. Any other non-NONE icon visibility
        // still gets vcol 2 but no icol.
        if ((pIconVisibility == ItemListBoxVisibility.VISIBLE) ||
            (pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE))
        {
            {
                String icolValue = "1";
                TagRenderer.writeAttribute(out, "icol", icolValue, encode);
            }
        }

        {
            // cols counts the columns that are not NONE, with a minimum of 1. Icon plus both
            // values gives 3. Icon plus one value, or both values without the icon, gives 2. A
            // single column, or none at all, gives 1.
            StringBuffer colsValue = new StringBuffer();

            if ((pIconVisibility != ItemListBoxVisibility.NONE) &&
                (pFirstValueVisibility != ItemListBoxVisibility.NONE) &&
                (pSecondValueVisibility != ItemListBoxVisibility.NONE))
            {
                colsValue.append("3");
            }
            else if (pIconVisibility != ItemListBoxVisibility.NONE)
            {
                if ((pFirstValueVisibility == ItemListBoxVisibility.NONE) &&
                    (pSecondValueVisibility == ItemListBoxVisibility.NONE))
                {
                    colsValue.append("1");
                }
                else
                {
                    colsValue.append("2");
                }
            }
            else if ((pFirstValueVisibility != ItemListBoxVisibility.NONE) &&
                (pSecondValueVisibility != ItemListBoxVisibility.NONE))
            {
                colsValue.append("2");
            }
            else
            {
                colsValue.append("1");
            }

            TagRenderer.writeAttribute(out, "cols", colsValue, encode);
        }

        if (_style_collector.length() != 0)
        {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(),
                encode);
        }
     
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tbody");

        TagRenderer.writeTagRightChar(out);

        {
            // For history rows, the position flags come from the collection's getCurrentIndex(),
            // not from the iterator. The last history row is marked as the last item only when
            // there are no items. It is marked before the separator only when items exist,
            // although the separator row is rendered in both cases.
            ListIterator iter = pHistoryItems.getListIterator();

            while (iter.hasNext())
            {
                IItemListBoxItem pItem = (IItemListBoxItem)iter.next();

                /*
                 * render the actual fragment
                 */
                renderItemListBoxItemFragment(
                    pRM, pControlIdent, pItem.getKey(), pItem.getIconSrc(),
                    pItem.getDisabledIconSrc(), pItem.getTooltip(),
                    pItem.getValue1(), pItem.getValue2(),
                    pItem.getSelected(), pId, pVisibleItems,
                    pHistoryItems.getLength(), pHeight, pInvalid, pEnabled,
                    pReadonly, pIsPopup, pIconVisibility,
                    pFirstValueVisibility, pSecondValueVisibility,
                    ((pHistoryItems.getCurrentIndex() == 0) ? true : false),
                    (((pHistoryItems.getCurrentIndex() == (pHistoryItems.getLength() -
                            1)) && (pItems.getLength() == 0)) ? true
                                                              : false),
                    (((pHistoryItems.getCurrentIndex() == (pHistoryItems.getLength() -
                            1)) && (pItems.getLength() != 0)) ? true
                                                              : false),
                    false, pFirstValueTextDirection,
                    pSecondValueTextDirection);
            }
        }

        // separator line between history items and items
        if (pHistoryItems.getLength() != 0)
        {
            // The separator row is rendered whenever history items exist, even if there are no
            // items. It emits one cell per visible column, in the same order as the item rows:
            // icon, first value, second value.
            TagRenderer.writeBeginTag(out, "tr");

            {
                String hLineName = "HLine";
                TagRenderer.writeAttribute(out, "name", hLineName, encode);
            }

            TagRenderer.writeTagRightChar(out);

            if (pIconVisibility != ItemListBoxVisibility.NONE)
            {
                TagRenderer.writeBeginTag(out, "td");

                {
                    StringBuffer tdClass = new StringBuffer();

                    // The urCoBHline class is used only for a popup with a DESCRIPTIVE column; all
                    // other cases use urIlbHline.
                    if (pIsPopup &&
                        (pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE))
                    {
                        tdClass.append("urCoBHline");
                    }
                    else
                    {
                        tdClass.append("urIlbHline");
                    }

                    if (pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE)
                    {
                        tdClass.append("Dscr");
                    }

                    // The icon cell gets left padding when any value column follows it.
                    if ((pFirstValueVisibility != ItemListBoxVisibility.NONE) ||
                        (pSecondValueVisibility != ItemListBoxVisibility.NONE))
                    {
                        tdClass.append(" urIlbHLinePadL");
                    }

                    TagRenderer.writeAttribute(out, "class", tdClass, encode);
                }

                TagRenderer.writeTagRightChar(out);

                {
                    TagRenderer.writeBeginTag(out, "img");

                    {
                        // Separator cells hold only a spacer image styled by urIlbHLineImg.
                        String srcValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", srcValue, encode);
                    }

                    {
                        String imgClassValue = "urIlbHLineImg";
                        TagRenderer.writeAttribute(out, "class", imgClassValue, encode);
                    }

                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeEndTag(out, "img");
                }

                TagRenderer.writeEndTag(out, "td");
            }

            if (pFirstValueVisibility != ItemListBoxVisibility.NONE)
            {
                TagRenderer.writeBeginTag(out, "td");

                {
                    StringBuffer tdClass = new StringBuffer();

                    if (pIsPopup &&
                        (pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE))
                    {
                        tdClass.append("urCoBHline");
                    }
                    else
                    {
                        tdClass.append("urIlbHline");
                    }

                    if (pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE)
                    {
                        tdClass.append("Dscr");
                    }

                    // The first value cell gets PadM when it sits between an icon and a second
                    // value. Otherwise it gets PadR after an icon, or PadL before a second value.
                    // It can get both of those, or neither.
                    if ((pIconVisibility != ItemListBoxVisibility.NONE) &&
                        (pSecondValueVisibility != ItemListBoxVisibility.NONE))
                    {
                        tdClass.append(" urIlbHLinePadM");
                    }
                    else
                    {
                        if (pIconVisibility != ItemListBoxVisibility.NONE)
                        {
                            tdClass.append(" urIlbHLinePadR");
                        }

                        if (pSecondValueVisibility != ItemListBoxVisibility.NONE)
                        {
                            tdClass.append(" urIlbHLinePadL");
                        }
                    }

                    TagRenderer.writeAttribute(out, "class", tdClass, encode);
                }

                TagRenderer.writeTagRightChar(out);

                {
                    TagRenderer.writeBeginTag(out, "img");

                    {
                        String srcValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", srcValue, encode);
                    }

                    {
                        String imgClassValue = "urIlbHLineImg";
                        TagRenderer.writeAttribute(out, "class", imgClassValue, encode);
                    }

                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeEndTag(out, "img");
                }

                TagRenderer.writeEndTag(out, "td");
            }

            if (pSecondValueVisibility != ItemListBoxVisibility.NONE)
            {
                TagRenderer.writeBeginTag(out, "td");

                {
                    StringBuffer tdClass = new StringBuffer();

                    if (pIsPopup &&
                        (pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE))
                    {
                        tdClass.append("urCoBHline");
                    }
                    else
                    {
                        tdClass.append("urIlbHline");
                    }

                    if (pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE)
                    {
                        tdClass.append("Dscr");
                    }

                    // The second value cell gets right padding when any column precedes it.
                    if ((pIconVisibility != ItemListBoxVisibility.NONE) ||
                        (pFirstValueVisibility != ItemListBoxVisibility.NONE))
                    {
                        tdClass.append(" urIlbHLinePadR");
                    }

                    TagRenderer.writeAttribute(out, "class", tdClass, encode);
                }

                TagRenderer.writeTagRightChar(out);

                {
                    TagRenderer.writeBeginTag(out, "img");

                    {
                        String srcValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", srcValue, encode);
                    }

                    {
                        String imgClassValue = "urIlbHLineImg";
                        TagRenderer.writeAttribute(out, "class", imgClassValue, encode);
                    }

                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeEndTag(out, "img");
                }

                TagRenderer.writeEndTag(out, "td");
            }

            TagRenderer.writeEndTag(out, "tr");
        }

        {
            // For item rows, the first item counts as the first row only when there is no history.
            // When history exists, the first item is instead marked as following the separator.
            // The last item is always marked last. pItemCount is this list's own length, not the
            // combined total.
            ListIterator iter = pItems.getListIterator();

            while (iter.hasNext())
            {
                IItemListBoxItem pItem = (IItemListBoxItem)iter.next();

                /*
                 * render the actual fragment
                 */
                renderItemListBoxItemFragment(
                    pRM, pControlIdent, pItem.getKey(), pItem.getIconSrc(),
                    pItem.getDisabledIconSrc(), pItem.getTooltip(),
                    pItem.getValue1(), pItem.getValue2(),
                    pItem.getSelected(), pId, pVisibleItems,
                    pItems.getLength(), pHeight, pInvalid, pEnabled,
                    pReadonly, pIsPopup, pIconVisibility,
                    pFirstValueVisibility, pSecondValueVisibility,
                    (((pItems.getCurrentIndex() == 0) &&
                     (pHistoryItems.getLength() == 0)) ? true : false),
                    ((pItems.getCurrentIndex() == (pItems.getLength() - 1)) ? true
                                                                            : false),
                    false,
                    (((pItems.getCurrentIndex() == 0) &&
                     (pHistoryItems.getLength() != 0)) ? true : false),
                    pFirstValueTextDirection, pSecondValueTextDirection);
            }
        }

        // render an empty item if there is nothing to show
        if ((pHistoryItems.getLength() == 0) && 
            (pItems.getLength() == 0))
        {
            /*
             * render the actual fragment
             */
            renderItemListBoxItemFragment(
                pRM, pControlIdent, "", "", "", "", "", "", false, pId,
                pVisibleItems, 0, pHeight, pInvalid, pEnabled, pReadonly,
                pIsPopup, pIconVisibility, pFirstValueVisibility,
                pSecondValueVisibility, true, true, false, false,
                pFirstValueTextDirection, pSecondValueTextDirection);
        }

        TagRenderer.writeEndTag(out, "tbody");

        TagRenderer.writeEndTag(out, "table");
    }

    /**
     * Method to render a listbox item.
     *
     * <p>Following fragments are called directly by this method:
     * <ul>
     * <li>ItemListBoxColumnFragment</li>
     * </ul>
     *
     * @param pRM Identification of the rendering manager.
     * @param pControlIdent Identification of the control interface.
     * @param pKey ItemListBox item value to be transported to the server
     * @param pIconSrc ItemListBox item source to the icon image (enabled)
     * @param pDisabledIconSrc ItemListBox item source to the icon image (disabled)
     * @param pTooltip ItemListBox item tooltip
     * @param pValue1 ItemListBox displayed item value
     * @param pValue2 ItemListBox displayed item value
     * @param pSelected Is the ItemListBox item selected?
     * @param pId Identification of the ItemListBox control which should be rendered.
     * @param pVisibleItems ItemListBox number of visible items.
     * @param pItemCount ItemListBox number of items
     * @param pHeight ItemListBox height of the display area in CSS.
     * @param pInvalid ItemListBox indicator for invalid content.
     * @param pEnabled ItemListBox enable status.
     * @param pReadonly ItemListBox readonly status.
     * @param pIsPopup ItemListBox indicator, whether it renders a popup ItemListBox 
     * @param pIconVisibility ItemListBox control icon visibility.
     * @param pFirstValueVisibility ItemListBox control first value visibility.
     * @param pSecondValueVisibility ItemListBox control second value visibility.
     * @param pIsFirstItem Indicator, whether this item is the first item in the list
     * @param pIsLastItem Indicator, whether this item is the last item in the list
     * @param pIsBeforeSeparator Indicator, whether this item is before the list separator
     * @param pIsAfterSeparator Indicator, whether this item is after the list separator
     * @param pFirstValueTextDirection ItemListBox control first value text direction.
     * @param pSecondValueTextDirection ItemListBox control second value text direction.
     */
    public void renderItemListBoxItemFragment(
        final IRenderManager 				pRM,
        final IControl 								pControlIdent,
        final String 									pKey,
        final String 									pIconSrc,
        final String 									pDisabledIconSrc,
        final String 									pTooltip,
        final String 									pValue1,
        final String 									pValue2,
        final boolean 								pSelected,
        final String 								  pId,
        final int 										pVisibleItems,
        final int 										pItemCount,
        final String 									pHeight,
        final boolean 								pInvalid,
        final boolean 								pEnabled,
        final boolean 								pReadonly,
        final boolean 								pIsPopup,
        final ItemListBoxVisibility 	pIconVisibility,
        final ItemListBoxVisibility 	pFirstValueVisibility,
        final ItemListBoxVisibility 	pSecondValueVisibility,
        final boolean 								pIsFirstItem,
        final boolean 								pIsLastItem,
        final boolean 								pIsBeforeSeparator,
        final boolean 								pIsAfterSeparator,
        final ForcedTextDirection 		pFirstValueTextDirection,
        final ForcedTextDirection 		pSecondValueTextDirection)
    {
        ISystem pSystem = pRM.getSystemObject();
        PrintWriter out = pRM.getWriter();

        StringBuffer _hint_collector = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "tr");

        // The row title is written only outside 508 mode; in 508 mode, the column cells carry a
        // translated title instead. The tooltip and key are written with encoding on, unlike most
        // other attributes here.
        if (!pSystem.getIs508())
        {
            {
                String titleValue = pTooltip;

                if (!"".equals(titleValue))
                {
                    TagRenderer.writeAttribute(out, "title", titleValue, true);
                }
            }
        }

        {
            String keyValue = pKey;
            // k is always written, even when the key is empty, as it is for the placeholder row.
            TagRenderer.writeAttribute(out, "k", keyValue, true);
        }

        if (pSelected)
        {
            {
                String classValue = "urIlbItmSel";
                TagRenderer.writeAttribute(out, "class", classValue, encode);
            }
        }

        TagRenderer.writeTagRightChar(out);

        // The icon column and the second value column receive an empty tooltip value. The first
        // value column receives pValue1 + " " + pValue2; for example, "A" and "B" give "A B". In
        // 508 mode, only that cell gets a title. If the first value column is NONE, no cell in the
        // row gets one.
        if (pIconVisibility != ItemListBoxVisibility.NONE)
        {
            /*
             * render the icon column
             */
            renderItemListBoxColumnFragment(
                pRM, pControlIdent, pIconSrc, pDisabledIconSrc, pTooltip, "",
                pSelected, pVisibleItems, pItemCount, pHeight, pInvalid,
                pEnabled, pReadonly, pIsPopup, pIconVisibility, "",
                pIsFirstItem, pIsLastItem, pIsBeforeSeparator,
                pIsAfterSeparator, ForcedTextDirection.INHERIT, "");
        }

        if (pFirstValueVisibility != ItemListBoxVisibility.NONE)
        {
            /*
             * render the first value column
             */
            renderItemListBoxColumnFragment(
                pRM, pControlIdent, "", "", pTooltip, pValue1, pSelected,
                pVisibleItems, pItemCount, pHeight, pInvalid, pEnabled,
                pReadonly, pIsPopup, pFirstValueVisibility, "",
                pIsFirstItem, pIsLastItem, pIsBeforeSeparator,
                pIsAfterSeparator, pFirstValueTextDirection, pValue1+" "+pValue2);
        }

        if (pSecondValueVisibility != ItemListBoxVisibility.NONE)
        {
            /*
             * render the second value column
             */
            renderItemListBoxColumnFragment(
                pRM, pControlIdent, "", "", pTooltip, pValue2, pSelected,
                pVisibleItems, pItemCount, pHeight, pInvalid, pEnabled,
                pReadonly, pIsPopup, pSecondValueVisibility, "",
                pIsFirstItem, pIsLastItem, pIsBeforeSeparator,
                pIsAfterSeparator, pSecondValueTextDirection, "");
        }

        TagRenderer.writeEndTag(out, "tr");
    }

    /**
     * Method to render a column of a listbox item.
     *
     * @param pRM Identification of the rendering manager.
     * @param pControlIdent Identification of the control interface.
     * @param pIconSrc ItemListBox item source to the icon image (enabled)
     * @param pDisabledIconSrc ItemListBox item source to the icon image (disabled)
     * @param pTooltip ItemListBox item tooltip
     * @param pValue ItemListBox displayed item value
     * @param pSelected Is the ItemListBox item selected?
     * @param pVisibleItems ItemListBox number of visible items.
     * @param pItemCount ItemListBox number of items
     * @param pHeight ItemListBox height of the display area in CSS.
     * @param pInvalid ItemListBox indicator for invalid content.
     * @param pEnabled ItemListBox enable status.
     * @param pReadonly ItemListBox readonly status.
     * @param pIsPopup ItemListBox indicator, whether it renders a popup ItemListBox
     * @param pColumnVisibility ItemListBox control column visibility.
     * @param pPaddingClass Column list box item padding class
     * @param pIsFirstItem Indicator, whether this item is the first item in the list
     * @param pIsLastItem Indicator, whether this item is the last item in the list
     * @param pIsBeforeSeparator Indicator, whether this item is before the list separator
     * @param pIsAfterSeparator Indicator, whether this item is after the list separator
     * @param pTextDirection ItemListBox control value text direction.
     * @param pTooltipValue ItemListBox tooltip value
     */
    public void renderItemListBoxColumnFragment(
        final IRenderManager 				pRM,
        final IControl 								pControlIdent,
        final String 									pIconSrc,
        final String 									pDisabledIconSrc,
        final String 									pTooltip,
        final String 									pValue,
        final boolean 								pSelected,
        final int 										pVisibleItems,
        final int 										pItemCount,
        final String 									pHeight,
        final boolean 								pInvalid,
        final boolean 								pEnabled,
        final boolean 								pReadonly,
        final boolean 								pIsPopup,
        final ItemListBoxVisibility 	pColumnVisibility,
        final String 									pPaddingClass,
        final boolean 								pIsFirstItem,
        final boolean 								pIsLastItem,
        final boolean 								pIsBeforeSeparator,
        final boolean 								pIsAfterSeparator,
        final ForcedTextDirection 		pTextDirection,
        final String                  pTooltipValue)
    {
        ISystem pSystem = pRM.getSystemObject();
        PrintWriter out = pRM.getWriter();

        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "td");

        // In 508 mode, the title moves from the row to the cell. It is built by translating the
        // item text with a selected or not-selected marker. The two branches differ only in the
        // third parameter.
        if (pSystem.getIs508() && !pTooltipValue.equals(""))
        {
            {
              StringBuffer titleValue = new StringBuffer();
           
              if (pSelected)
              {
                List paramList = new ArrayList();
                paramList.add(pTooltipValue);
                paramList.add("#SAPUR_ITEMLISTBOX_ITEM");
                paramList.add("#SAPUR_SELECTED");
                paramList.add(pTooltip);
           
                titleValue.append(TagRenderer.translate("#SAPUR_ITEMLISTBOX_ITEM_WHL",paramList, pRM.getRenderContext().getLocale()));
              }
            else
            {
                List paramList = new ArrayList();
                paramList.add(pTooltipValue);
                paramList.add("#SAPUR_ITEMLISTBOX_ITEM");
                paramList.add("#SAPUR_NOTSELECTED");
                paramList.add(pTooltip);
           
                titleValue.append(TagRenderer.translate("#SAPUR_ITEMLISTBOX_ITEM_WHL",paramList, pRM.getRenderContext().getLocale()));
            }
              TagRenderer.writeAttribute(out, "title", titleValue, true);
            }
        }

        {
            StringBuffer classValue = new StringBuffer();
            classValue.append("ur");

            // DESCRIPTIVE columns get "ur" + CoBItm or IlbItm + "Dscr", plus "Dsbl" when disabled;
            // for example, a disabled popup gives "urCoBItmDscrDsbl". All other visibilities get
            // "urIlbItmTxt", whatever the enabled state.
            if (pColumnVisibility == ItemListBoxVisibility.DESCRIPTIVE)
            {
                if (pIsPopup)
                {
                    classValue.append("CoBItm");
                }
                else
                {
                    classValue.append("IlbItm");
                }

                classValue.append("Dscr");

                if (!pEnabled)
                {
                    classValue.append("Dsbl");
                }
            }
            else
            {
                classValue.append("IlbItmTxt");
            }

            // Top and bottom padding apply only when no height is set and pVisibleItems is 0 or at
            // least the item count. For example, 5 visible with 3 items pads the rows; 2 visible
            // with 3 items does not.
            if (pHeight.equals("") &&
                ((pVisibleItems == 0) || (pVisibleItems >= pItemCount)))
            {
                if (pIsFirstItem)
                {
                    classValue.append(" urIlbItmPadT");
                }
                if (pIsLastItem)
                {
                    classValue.append(" urIlbItmPadB");
                }
            }

            if (pIsBeforeSeparator)
            {
                classValue.append(" urIlbItmPadBfSp");
            }
            if (pIsAfterSeparator)
            {
                classValue.append(" urIlbItmPadAfSp");
            }
            
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        }

        {
         
            // nowrap is written as an attribute with an empty value.
            String nowrapValue = "";
            TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
        }
 
        // dir is written only when the forced direction differs from the page direction. It is
        // "ltr" on an RTL page or "rtl" on an LTR page. INHERIT and matching directions write
        // nothing.
        if (pTextDirection == ForcedTextDirection.LTR)
        {
            if (pSystem.getIsRTL())
            {
                String dirValue = "ltr";
                TagRenderer.writeAttribute(out, "dir", dirValue, encode);
            }
        }
        else if ((pTextDirection == ForcedTextDirection.RTL) &&
            (pSystem.getIsRTL() == false))
        {
                String dirValue = "rtl";
                TagRenderer.writeAttribute(out, "dir", dirValue, encode);
        }

        TagRenderer.writeTagRightChar(out);

        // Only the icon column is called with a non-empty icon source; the value columns pass "",
        // so they never get an img.
        if (!pIconSrc.equals(""))
        {
            {
                TagRenderer.writeBeginTag(out, "img");

                _style_collector = new StringBuffer();

                {
                  
                    {
                        String srcValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", srcValue, encode);
                    }
                 
                    
                    {
                        String widthValue = "12px";
                        TagRenderer.writeAttribute(out, "width", widthValue, encode);
                    }
                  
                    
                    {
                        String heightValue = "12px";
                        TagRenderer.writeAttribute(out, "height", heightValue, encode);
                    }
                 
                }
               
                // the icon is shown as background image of the spacer image
                if (pEnabled)
                {
                    {
                        String backgroundValue = new StringBuffer().append(
                            "url(").append(pIconSrc).append(")").toString();
                        _style_collector.append("background-image:").append(
                            backgroundValue).append(";");
                    }
                }
                else
                {
                    {
                        String backgroundValue = new StringBuffer().append(
                            "url(").append(pDisabledIconSrc).append(")").toString();
                        _style_collector.append("background-image:").append(
                            backgroundValue).append(";");
                    }
                }

                if (_style_collector.length() != 0)
                {
                    TagRenderer.writeAttribute(out, "style",
                        _style_collector.toString(), encode);
                }

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");
            }
        }
        

        // An empty value goes to writeSpace instead of producing no cell content.
        if (!pValue.equals(""))
        {
            // Cell text goes through encodeText; the tooltip and attributes do not.
            out.write(encodeText(String.valueOf(pValue)));
        }
        else
        {
            TagRenderer.writeSpace(out);
        }

        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Replaces the five characters &lt; &gt; &amp; " and ' with entities and copies everything
     * else unchanged. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. An empty string
     * returns an empty string, and null throws a NullPointerException at pText.length(). The
     * buffer starts at the input length and grows when entities are added.
     */
    private static String encodeText(final String pText)
    {
        StringBuffer result = new StringBuffer(pText.length());

        for (int i = 0; i < pText.length(); i++)
        {
            char c = pText.charAt(i);

            switch (c)
            {
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '&': result.append("&amp;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                default: result.append(c);
            }
        }

        return result.toString();
    }
}
