/*
 * Renders one selection cell of a table: a cell element wrapping a button whose class reflects the
 * row's selection and enabled state, and whose onclick passes the cell's id and indices to a
 * client handler. render casts the control, optionally brackets its output in marker comments and
 * hands the control's properties to renderSapTableSelectionCellFragment. That method only picks
 * the element: a div when the cell is positioned absolutely, a td otherwise.
 * renderSapTableSelectionGenericCellFragment then writes the element's attributes, class and
 * style, followed by the button with its onclick, rr, type, class and, in 508 mode, a translated
 * title, and closes both tags.
 */
package com.sap.ur.renderer.nn7;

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
 * Declares no fields; every value comes in through the arguments of each call.
 */
public class SapTableSelectionCellRenderer extends AbstractRenderer {

    /**
     * Rendering method for the given control : control data will be used to
     * generate HTML output.
     * @param element the current control that should be rendered
     * @param manager the IRenderManager that handles rendering of the whole
     *        Unified Rendering tree
     * @see IRenderManager
     * @see com.sap.ur.controls.IControl
     */
    public void render(IControl element, IRenderManager manager) {
      
        //prepare this control's data
        ISapTableSelectionCell pControl =  (ISapTableSelectionCell)element;
        PrintWriter out = manager.getWriter();
        //Get the name of the current printed control.
        //Intersting when debugging the UR tree.
      
        String name = element.getClass().getName();
        // Uses the same simple-name extraction as the other renderers: the text after the last
        // dot, or the whole name when there is no dot.
        name = name.substring(name.lastIndexOf('.')+1);
        
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        //When control marking is enabled, the output of this control is
        //enclosed in comments carrying the control's class name.
        if (markControls)
          out.print("<!--URC:"+name+"-->");
       
           
        //generate the HTML output.
        //render this control and perhaps some others (with the controls displaying algorithm, IRenderManager object may be used)
        renderSapTableSelectionCellFragment(manager,pControl,
            pControl.getId(), pControl.getSapTableId(), pControl.getColIdx(), pControl.getRowIdx(), pControl.getHasBorder(), pControl.getIsFirstCell(), pControl.getIsLastCell(), pControl.getIsSelected(), pControl.getIsSecondarySelected(), pControl.getIsReadOnly(), pControl.getChecked(), pControl.getEnabled(), pControl.getGroupIdx(),
            pControl.getIsPositionedAbsolute(), pControl.getPositionTop(), pControl.getPositionLeft(), pControl.getWidth(), pControl.getHeight(), pControl.getCellType(), pControl.getRowDescription());

        // Tests the same markControls value as the opening marker, so the marker comments always
        // come as a pair.
        if (markControls)
          out.print("<!--/URC-->");
    }
    
    /**
     * This sub-routine is used to render an arbitrary fragment
     */
    public void renderSapTableSelectionCellFragment(IRenderManager manager,IControl pControl, // pControl is only for OUT routine considered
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
                String pRowDescription) {

        manager.getSystemObject();
        
        manager.getWriter();


   // Both branches pass the same arguments, so the tag name is the only thing decided at this
   // level.
   if (pIsPositionedAbsolute)
        {
            
       renderSapTableSelectionGenericCellFragment(manager, pControl,"div", pId, pSapTableId, pColIdx, pRowIdx, pHasBorder, pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pChecked, pEnabled, pGroupIdx,
                pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth, pHeight, pCellType, pRowDescription);
        } else
        {
            
       renderSapTableSelectionGenericCellFragment(manager, pControl,"td", pId, pSapTableId, pColIdx, pRowIdx, pHasBorder, pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pChecked, pEnabled, pGroupIdx,
                pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth, pHeight, pCellType, pRowDescription);
        }
    }
    
    /**
     * This sub-routine is used to render an arbitrary fragment
     */
    public void renderSapTableSelectionGenericCellFragment(IRenderManager manager,IControl pControl, // pControl is only for OUT routine considered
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
                String pRowDescription) {

        ISystem pSystem = manager.getSystemObject();
        
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;



       // Opens the element with the caller's tag. Attributes follow in the order rr, edit, id,
       // class, style.
       TagRenderer.writeBeginTag(out, pTagName);
        _style_collector = new StringBuffer();
            String rowIdxValue = String.valueOf(pRowIdx);
       // rr carries the row index as text; row 3 gives rr="3". The same value is written again on
       // the button below.
       TagRenderer.writeAttribute(out, "rr", rowIdxValue,
                encode);
        // The edit attribute is written only for EDIT cells, always with the value "true".
        if (pCellType == SapTableCellType.EDIT)
        {
            String editValue = String.valueOf(true);
       TagRenderer.writeAttribute(out, "edit", editValue,
                encode);
        }
            String idValue = pId;
        // An empty id is left out entirely, so the element then has no id attribute.
        if (!"".equals(idValue))
        {
       TagRenderer.writeAttribute(out, "id", idValue,
                encode);
        }
        // For a bordered EDIT cell that is neither first nor last and is selected, the class
        // becomes "urSTTDEd urSTTDPad urSTTDBdr urSTPos urSTSel". The "Ed" suffix joins "urSTTD"
        // with no space between them.
        if (pIsPositionedAbsolute)
        {
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urSTTD");
            if (pCellType == SapTableCellType.EDIT)
                classBuffer.append("Ed urSTTDPad");
            // The else branches bind to the inner ifs, so a cell without a border gets no border
            // class. A cell that is both first and last takes Bdr1.
            if (pHasBorder)
                if (pIsFirstCell)
                    classBuffer.append(" urSTTDBdr1");
                else
                if (pIsLastCell)
                    classBuffer.append(" urSTTDBdr2");
                else
                    classBuffer.append(" urSTTDBdr");
            classBuffer.append(" urSTPos");
            // Primary selection wins over secondary selection. The Ro suffix is added only for
            // TEXT cells, as in "urSTSelRo" or "urSTSel2Ro".
            if (pIsSelected)
            {
                classBuffer.append(" ");
                classBuffer.append("urSTSel");
                if (pCellType == SapTableCellType.TEXT)
                    classBuffer.append("Ro");
            } else
            if (pIsSecondarySelected)
            {
                classBuffer.append(" ");
                classBuffer.append("urSTSel2");
                if (pCellType == SapTableCellType.TEXT)
                    classBuffer.append("Ro");
            }
       TagRenderer.writeAttribute(out, "class", classBuffer,
                encode);
            String topValue = pPositionTop;
            if (!"".equals(topValue))
                _style_collector.append("top:").append(topValue).append(";");
            // In right-to-left layout the left offset is written as right, so a pPositionLeft of
            // "40px" becomes right:40px. An empty top or left value adds nothing.
            if (pSystem.getIsRTL())
            {
                String leftValue = pPositionLeft;
                if (!"".equals(leftValue))
                    _style_collector.append("right:").append(leftValue).append(";");
            } else
            {
                String leftValue = pPositionLeft;
                if (!"".equals(leftValue))
                    _style_collector.append("left:").append(leftValue).append(";");
            }
            // An empty width falls back to 27px. pWidth must be non-null because equals is called
            // on it.
            if (pWidth.equals(""))
            {
                String widthValue = "27px";
                _style_collector.append("width:").append(widthValue).append(";");
            } else
            {
                String widthValue = pWidth;
                _style_collector.append("width:").append(widthValue).append(";");
            }
        } else
        {
            // For non-absolute cells the width is collected first. The class has no urSTPos and no
            // last-cell border, so a bordered cell that is not first gets plain urSTTDBdr even
            // when it is last.
            if (pWidth.equals(""))
            {
                String widthValue = "27px";
                _style_collector.append("width:").append(widthValue).append(";");
            } else
            {
                String widthValue = pWidth;
                _style_collector.append("width:").append(widthValue).append(";");
            }
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urSTTD");
            if (pCellType == SapTableCellType.EDIT)
                classBuffer.append("Ed urSTTDPad");
            if (pHasBorder)
                if (pIsFirstCell)
                    classBuffer.append(" urSTTDBdr1");
                else
                    classBuffer.append(" urSTTDBdr");
            if (pIsSelected)
            {
                classBuffer.append(" ");
                classBuffer.append("urSTSel");
                if (pCellType == SapTableCellType.TEXT)
                    classBuffer.append("Ro");
            } else
            if (pIsSecondarySelected)
            {
                classBuffer.append(" ");
                classBuffer.append("urSTSel2");
                if (pCellType == SapTableCellType.TEXT)
                    classBuffer.append("Ro");
            }
       TagRenderer.writeAttribute(out, "class", classBuffer,
                encode);
        }
         // This test is always true, because both branches append a width declaration.
         if (_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style",
                        _style_collector.toString(), encode);
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeBeginTag(out, "button");
        boolean writeParameter = true;
        // A non-blank custom handler is written directly, as in onclick="myFn. Without a trailing
        // semicolon, "(" opens a call that gets the parameters below, as in myFn(. With one, as in
        // "doIt();", the quote is closed at once and no parameters follow.
        if (pControl instanceof ISapTableSelectionCell && ((ISapTableSelectionCell)pControl).getSAPTABLESELECTIONCELLCLICK().trim().length() != 0)
        {
            out.write(" onclick=\"" + ((ISapTableSelectionCell)pControl).getSAPTABLESELECTIONCELLCLICK().trim());
            writeParameter = !((ISapTableSelectionCell)pControl).getSAPTABLESELECTIONCELLCLICK().trim().endsWith(";");
            if (writeParameter)
            {
                out.write("(");
            } else
            {
                out.write("\"");
            }
        } else
        {
            // Otherwise the standard client event starts the onclick, and writeParameter stays
            // true, so the parameter list is always written on this path.
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLESELECTIONCELLCLICK );
        }
        if (writeParameter)
        {
            // Parameters go out in the order id, row index, column index, group index, then the
            // literal "event". writeEventEnd then ends the handler begun by either path above.
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,pRowIdx,0,false);
            TagRenderer.writeEventParameter(out,pColIdx,0,false);
            TagRenderer.writeEventParameter(out,pGroupIdx,0,false);
            TagRenderer.writeEventParameter(out,"event",false);
            TagRenderer.writeEventEnd(out);
        }
        // Recomputes the same row index text, so the button's rr matches the cell's rr.
        rowIdxValue = String.valueOf(pRowIdx);
       TagRenderer.writeAttribute(out, "rr", rowIdxValue,
                encode);
            String typeValue = "button";
       TagRenderer.writeAttribute(out, "type", typeValue,
                encode);
        // Selected cells get SelIcon, or SelDsblIcon when disabled. Secondary selection gets
        // SelSecIcon whatever pEnabled is. Unselected cells get UnSelIcon, or UnSelDsblIcon when
        // disabled.
        if (pIsSelected)
        {
            if (pEnabled)
            {
                String classValue = "urSTRowSelIcon";
       TagRenderer.writeAttribute(out, "class", classValue,
                encode);
            } else
            {
                String classValue = "urSTRowSelDsblIcon";
       TagRenderer.writeAttribute(out, "class", classValue,
                encode);
            }
        } else
        if (pIsSecondarySelected)
        {
            String classValue = "urSTRowSelSecIcon";
       TagRenderer.writeAttribute(out, "class", classValue,
                encode);
        } else
        if (pEnabled)
        {
            String classValue = "urSTRowUnSelIcon";
       TagRenderer.writeAttribute(out, "class", classValue,
                encode);
        } else
        {
            String classValue = "urSTRowUnSelDsblIcon";
       TagRenderer.writeAttribute(out, "class", classValue,
                encode);
        }
        // In 508 mode the button gets a translated title that names the row by its description, or
        // by its index when the description is empty.
        if (pSystem.getIs508())
        {
            StringBuffer titleBuffer = new StringBuffer();
            // The first else binds to the inner if and the second to if (pIsSelected). A selected
            // row 4 with no description therefore passes "4 " to #SAPUR_SAPTABLE_ROWDSEL, and
            // unselected rows use #SAPUR_SAPTABLE_ROWSEL. Secondary selection is treated as
            // unselected here, and each parameter ends with a space.
            if (pIsSelected)
                if (!pRowDescription.equals(""))
                {
                    List paramList = new ArrayList();
                    paramList.add(new StringBuffer().append(pRowDescription).append(" ").toString());
                    titleBuffer.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWDSEL", paramList, manager.getRenderContext().getLocale()));
                }
            else
            {
                List paramList = new ArrayList();
                paramList.add(new StringBuffer().append(pRowIdx).append(" ").toString());
                titleBuffer.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWDSEL", paramList, manager.getRenderContext().getLocale()));
            }
            else
            if (!pRowDescription.equals(""))
            {
                List paramList = new ArrayList();
                paramList.add(new StringBuffer().append(pRowDescription).append(" ").toString());
                titleBuffer.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWSEL", paramList, manager.getRenderContext().getLocale()));
            } else
            {
                List paramList = new ArrayList();
                paramList.add(new StringBuffer().append(pRowIdx).append(" ").toString());
                titleBuffer.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWSEL", paramList, manager.getRenderContext().getLocale()));
            }
       TagRenderer.writeAttribute(out, "title", titleBuffer,
                encode);
        }
       // Closes the button first and then the cell element opened with pTagName, so the nesting
       // holds for both div and td.
       TagRenderer.writeTagRightChar(out);
       TagRenderer.writeEndTag(out, "button");
       TagRenderer.writeEndTag(out, pTagName);

    }
}
