/*
 * Writes the HTML for one table row-selection cell. The output is a wrapping element (a div when
 * absolutely positioned, a td otherwise) that carries the row index, an edit flag, an id, CSS
 * classes and inline style, with a button inside it. render reads the control's properties,
 * brackets the output with URC markers when marking is enabled, and calls
 * renderSapTableSelectionCellFragment, which only picks the tag name.
 * renderSapTableSelectionGenericCellFragment then writes everything. The button's class, click
 * handler and optional accessibility title follow the selected, secondary-selected and enabled
 * state. The handler is either script supplied by the control or the default selection-cell client
 * event with id, row, column, group and event parameters.
 */
package com.sap.ur.renderer.ie5;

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

public class SapTableSelectionCellRenderer extends AbstractRenderer {
	public void render(final IControl pControl, final IRenderManager pRenderManager) {
		final ISapTableSelectionCell pElement = (ISapTableSelectionCell)pControl;
		final PrintWriter out = pRenderManager.getWriter();
		String fullName = pControl.getClass().getName();
		int idx = fullName.lastIndexOf('.');
		fullName = fullName.substring(idx + 1);
		boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		
		if (markControls) {
			out.print("<!--URC:" + fullName + "-->");
		}

		// The getter results are passed positionally, so their order must match the fragment's
		// parameter list exactly.
		this.renderSapTableSelectionCellFragment(pRenderManager, pElement, pElement.getId(), pElement.getSapTableId(), pElement.getColIdx(), pElement.getRowIdx(), pElement.getHasBorder(), pElement.getIsFirstCell(), pElement.getIsLastCell(), pElement.getIsSelected(), pElement.getIsSecondarySelected(), pElement.getIsReadOnly(), pElement.getChecked(), pElement.getEnabled(), pElement.getGroupIdx(), pElement.getIsPositionedAbsolute(), pElement.getPositionTop(), pElement.getPositionLeft(), pElement.getWidth(), pElement.getHeight(), pElement.getCellType(), pElement.getRowDescription());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * The two branches differ only in the tag name passed on: "div" for absolute positioning, "td"
	 * otherwise.
	 */
	public void renderSapTableSelectionCellFragment(final IRenderManager pRenderManager, final IControl pControl, final java.lang.String pId, final java.lang.String pSapTableId, final int pColIdx, final int pRowIdx, final boolean pHasBorder, final boolean pIsFirstCell, final boolean pIsLastCell, final boolean pIsSelected, final boolean pIsSecondarySelected, final boolean pIsReadOnly, final boolean pChecked, final boolean pEnabled, final int pGroupIdx, final boolean pIsPositionedAbsolute, final java.lang.String pPositionTop, final java.lang.String pPositionLeft, final java.lang.String pWidth, final java.lang.String pHeight, final com.sap.ur.enumerations.SapTableCellType pCellType, final java.lang.String pRowDescription) {
		pRenderManager.getSystemObject();
		pRenderManager.getWriter();

		if (pIsPositionedAbsolute) {
			renderSapTableSelectionGenericCellFragment(pRenderManager, pControl, "div", pId, pSapTableId, pColIdx, pRowIdx, pHasBorder, pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pChecked, pEnabled, pGroupIdx, pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth, pHeight, pCellType, pRowDescription);
		}
		else {
			renderSapTableSelectionGenericCellFragment(pRenderManager, pControl, "td", pId, pSapTableId, pColIdx, pRowIdx, pHasBorder, pIsFirstCell, pIsLastCell, pIsSelected, pIsSecondarySelected, pIsReadOnly, pChecked, pEnabled, pGroupIdx, pIsPositionedAbsolute, pPositionTop, pPositionLeft, pWidth, pHeight, pCellType, pRowDescription);
		}
	}

	public void renderSapTableSelectionGenericCellFragment(final IRenderManager pRenderManager, final IControl pControl, final java.lang.String pTagName, final java.lang.String pId, final java.lang.String pSapTableId, final int pColIdx, final int pRowIdx, final boolean pHasBorder, final boolean pIsFirstCell, final boolean pIsLastCell, final boolean pIsSelected, final boolean pIsSecondarySelected, final boolean pIsReadOnly, final boolean pChecked, final boolean pEnabled, final int pGroupIdx, final boolean pIsPositionedAbsolute, final java.lang.String pPositionTop, final java.lang.String pPositionLeft, final java.lang.String pWidth, final java.lang.String pHeight, final com.sap.ur.enumerations.SapTableCellType pCellType, final java.lang.String pRowDescription) {
		final ISystem pSystem = pRenderManager.getSystemObject();
		final PrintWriter out = pRenderManager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		// Attributes are appended to this open tag until writeTagRightChar closes it after the
		// style is written.
		TagRenderer.writeBeginTag(out, pTagName);

		_style_collector = new StringBuffer();
		String rowIndex = String.valueOf(pRowIdx); 
		// The row index goes out as the "rr" attribute here and again on the button.
		TagRenderer.writeAttribute(out, "rr", rowIndex, encode);

		if (pCellType == SapTableCellType.EDIT) {
			String editValue = String.valueOf(true); 
			TagRenderer.writeAttribute(out, "edit", editValue, encode);
		}

		String idValue = pId;
		// The id attribute is omitted when pId is the empty string.
		if (!"".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}

		if (pIsPositionedAbsolute) {
			// Example: a TEXT cell with a border, in a middle position, selected, gives "urSTTD
			// urSTTDBdr urSTPos urSTSelRo", while an EDIT cell that is first and selected gives
			// "urSTTDEd urSTTDPad urSTTDBdr1 urSTPos urSTSel".
			StringBuffer classNames = new StringBuffer();
			String sapTableTextCell = "urSTTD";
			classNames.append(sapTableTextCell);
			if (pCellType == SapTableCellType.EDIT) {
				classNames.append("Ed");
				if (true) {
					String sapTableTextCellPad = "urSTTDPad";
					classNames.append(" ").append(sapTableTextCellPad);
				}
			}
			
			// First-cell takes precedence over last-cell; the last-cell border class exists only
			// in this absolute branch.
			if (pHasBorder) {
				if (pIsFirstCell) {
					String sapTableTextCellBorder1 = "urSTTDBdr1";
					classNames.append(" ").append(sapTableTextCellBorder1);
				}
				else if (pIsLastCell) {
					String sapTableTextCellBorder2 = "urSTTDBdr2";
					classNames.append(" ").append(sapTableTextCellBorder2);
				}
				else {
					String sapTableTextCellBorder = "urSTTDBdr";
					classNames.append(" ").append(sapTableTextCellBorder);
				}
			} 
			String positionedCSSClass = "urSTPos";

			classNames.append(" ").append(positionedCSSClass);

			// Primary selection wins over secondary selection; only TEXT cells get the "Ro"
			// suffix.
			if (pIsSelected) {
				String selClass = "urSTSel";
				classNames.append(" ");
				classNames.append(selClass);
				if (pCellType == SapTableCellType.TEXT) {
					String readOnly = "Ro";
					classNames.append(readOnly);
				}
			}
			else if(pIsSecondarySelected) {
				String selClass = "urSTSel2";
				classNames.append(" ");
				classNames.append(selClass);
				if (pCellType == SapTableCellType.TEXT) {
					String readOnly = "Ro";
					classNames.append(readOnly);
				}
			}

			TagRenderer.writeAttribute(out, "class", classNames, encode);

			String topValue = pPositionTop;
			if (!"".equals(topValue)) {
				_style_collector.append("top:").append(topValue).append(";");
			}

			// In right-to-left layouts the left offset is written as right, so pPositionLeft
			// "30px" becomes "right:30px;".
			if (pSystem.getIsRTL()) {
				String leftValue = pPositionLeft;
				if (!"".equals(leftValue)) {
					
					_style_collector.append("right:").append(leftValue).append(";");
				}
			} else {
				String leftValue = pPositionLeft;
				if (!"".equals(leftValue)) {
					_style_collector.append("left:").append(leftValue).append(";");
				}
			}

			// pWidth must be non-null because equals is called on it; an empty width falls back to
			// 27px. For example, top "10px", left "30px" and an empty width give
			// "top:10px;left:30px;width:27px;".
			if (pWidth.equals("")) {
				String widthValue = "27px"; 
				_style_collector.append("width:").append(widthValue).append(";");
			}else{
				String widthValue = pWidth; 
				_style_collector.append("width:").append(widthValue).append(";");
			}
		}
		else {
			// The non-positioned branch writes only the width style, with no top, left or urSTPos,
			// and its border choice is first-cell or generic only.
			if (pWidth.equals("")) {
				String widthValue = "27px"; 
				_style_collector.append("width:").append(widthValue).append(";");
			}else{
				String widthValue = pWidth; 
				_style_collector.append("width:").append(widthValue).append(";");
			}

			StringBuffer classNames = new StringBuffer();
			String sapTableTextCell = "urSTTD";
			classNames.append(sapTableTextCell);
			if (pCellType == SapTableCellType.EDIT) {
				classNames.append("Ed");
				if (true) {
					String sapTableTextCellPad = "urSTTDPad";
					classNames.append(" ").append(sapTableTextCellPad);
				}
			}

			if (pHasBorder) {
				if (pIsFirstCell) {
					String sapTableTextCellBorder1 = "urSTTDBdr1";
					classNames.append(" ").append(sapTableTextCellBorder1);
				}
				else {
					String sapTableTextCellBorder = "urSTTDBdr";
					classNames.append(" ").append(sapTableTextCellBorder);
				}
			}

			if (pIsSelected) {
				String selClass = "urSTSel";
				classNames.append(" ");
				classNames.append(selClass);
				if (pCellType == SapTableCellType.TEXT) {
					String readOnly = "Ro";
					classNames.append(readOnly);
				}
			}
			else if(pIsSecondarySelected) {
				String selClass = "urSTSel2";
				classNames.append(" ");
				classNames.append(selClass);
				if (pCellType == SapTableCellType.TEXT) {
					String readOnly = "Ro";
					classNames.append(readOnly);
				}
			}

			TagRenderer.writeAttribute(out, "class", classNames, encode);
		}

		// The style attribute is always written, because both branches append a width.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		
		TagRenderer.writeBeginTag(out, "button");
        boolean writeParameter = true;
        
        // use the control's own click handler if one is set
       if (pControl instanceof ISapTableSelectionCell 
            && ((ISapTableSelectionCell)pControl)
                                       .getSAPTABLESELECTIONCELLCLICK().trim()
                                       .length() != 0) {

            // The trimmed custom handler is used as the start of the onclick value. If it ends
            // with ";" it is a complete statement: the quote is closed and no parameters follow.
            // Otherwise "(" is added and the standard parameters complete the call, so "myFn"
            // becomes myFn( followed by those parameters.
            out.write(" onclick=\"" +((ISapTableSelectionCell)pControl)
                                   .getSAPTABLESELECTIONCELLCLICK().trim());
            writeParameter = !((ISapTableSelectionCell)pControl)
                                       .getSAPTABLESELECTIONCELLCLICK().trim()
						 			   .endsWith(";");

            if (writeParameter) {
            	out.write("(");
            } else  {
            	out.write("\"");
            }
            
        } else { 
            // Without a custom handler, the default selection-cell click event is written.
            TagRenderer.writeEventBegin(out, "onclick",
                                           ClientEvent.SAPTABLESELECTIONCELLCLICK);
        }
        
        // The parameter order is id, row index, column index, group index, then the browser event;
        // writeEventEnd closes the handler.
        if (writeParameter) {
        	TagRenderer.writeEventParameter(out, pId, "", true);
        	TagRenderer.writeEventParameter(out, pRowIdx, 0, false);
        	TagRenderer.writeEventParameter(out, pColIdx, 0, false);
        	TagRenderer.writeEventParameter(out, pGroupIdx, 0, false);
        	TagRenderer.writeEventParameter(out, "event", false);
        	TagRenderer.writeEventEnd(out);
        }

		rowIndex = String.valueOf(pRowIdx); 
		TagRenderer.writeAttribute(out, "rr", rowIndex, encode);

		String typeValue = "button";
		TagRenderer.writeAttribute(out, "type", typeValue, encode);

		// Icon class by state: selected gives urSTRowSelIcon, or urSTRowSelDsblIcon when disabled;
		// secondary-selected gives urSTRowSelSecIcon whether enabled or not; otherwise
		// urSTRowUnSelIcon or urSTRowUnSelDsblIcon.
		if (pIsSelected) {
			if(pEnabled){
				String iconClass = "urSTRowSelIcon";
				TagRenderer.writeAttribute(out, "class", iconClass, encode);
			}else{
				String iconClass = "urSTRowSelDsblIcon";
				TagRenderer.writeAttribute(out, "class", iconClass, encode);
			}
		}
		else if (pIsSecondarySelected) {
			String iconClass = "urSTRowSelSecIcon";
			TagRenderer.writeAttribute(out, "class", iconClass, encode);
		}
		else {
			if(pEnabled){
				String iconClass = "urSTRowUnSelIcon";
				TagRenderer.writeAttribute(out, "class", iconClass, encode);
			}else{
				String iconClass = "urSTRowUnSelDsblIcon";
				TagRenderer.writeAttribute(out, "class", iconClass, encode);
			}
		}

		// The title is written only when the system object's 508 flag is on. Selected rows use the
		// ROWDSEL text and others the ROWSEL text. The parameter is the row description, or the
		// row index when the description is empty, followed by a space; for example, row 4 with no
		// description passes "4 ". pRowDescription must be non-null.
		if (pSystem.getIs508()) {
			StringBuffer titleText = new StringBuffer();
			
			if (pIsSelected) {
				if(!pRowDescription.equals("")){
					List paramList = new ArrayList();
					paramList.add(pRowDescription+" ");
					titleText.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWDSEL", paramList, pRenderManager.getRenderContext().getLocale()));
				}else{
					List paramList = new ArrayList();
					paramList.add(pRowIdx+" ");
					titleText.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWDSEL", paramList, pRenderManager.getRenderContext().getLocale()));
				}
			}
			else {
				if(!pRowDescription.equals("")){
					List paramList = new ArrayList();
					paramList.add(pRowDescription+" ");
					titleText.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWSEL", paramList, pRenderManager.getRenderContext().getLocale()));
				}else{
					List paramList = new ArrayList();
					paramList.add(pRowIdx+" ");
					titleText.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWSEL", paramList, pRenderManager.getRenderContext().getLocale()));
				}
			}
			TagRenderer.writeAttribute(out, "title", titleText, encode);
		}

		TagRenderer.writeTagRightChar(out);

		// The button is closed before the wrapper, and the wrapper is closed with the same tag
		// name it was opened with.
		TagRenderer.writeEndTag(out, "button");

		TagRenderer.writeEndTag(out, pTagName);
	}
}
