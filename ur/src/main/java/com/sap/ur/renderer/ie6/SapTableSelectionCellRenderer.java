/*
 * Writes one row-selection cell of a table as HTML. render reads every property from the control
 * and passes them to renderSapTableSelectionCellFragment, which picks a div for absolutely
 * positioned cells or a td otherwise and hands that tag name to the generic method. The generic
 * method writes the outer element with the row index, edit marker, id, CSS classes and inline
 * styles. Inside it, a button gets an onclick handler that passes the cell's id and indices, a
 * class showing the selection state and, in 508 mode, a translated title. Marker comments bracket
 * the output when control marking is enabled.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableSelectionCell;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

/**
 * Renders the SapTableSelectionCell control for ie6.
 */
public class SapTableSelectionCellRenderer extends AbstractRenderer
{
	/**
	 * Casts the control to ISapTableSelectionCell, so any other control type fails before output
	 * starts.
	 */
	public void render(IControl pControl, IRenderManager parms)
	{
		ISapTableSelectionCell _ISapTableSelectionCell = (ISapTableSelectionCell)pControl;
		java.io.PrintWriter _out = parms.getWriter();
		String _tagName = pControl.getClass().getName();
		// The marker name is the part of the class name after the last period, or the whole name
		// if it has no period.
		int _lastPeriod = _tagName.lastIndexOf('.');
		_tagName = _tagName.substring(_lastPeriod+1);
		boolean _bWriteControlMarking = parms.getRenderContext().getIsControlMarkingEnabled();
		if (_bWriteControlMarking){ _out.print("<!--URC:"+_tagName+"-->"); }

		renderSapTableSelectionCellFragment(parms
			, _ISapTableSelectionCell
			, _ISapTableSelectionCell.getId()
			, _ISapTableSelectionCell.getSapTableId()
			, _ISapTableSelectionCell.getColIdx()
			, _ISapTableSelectionCell.getRowIdx()
			, _ISapTableSelectionCell.getHasBorder()
			, _ISapTableSelectionCell.getIsFirstCell()
			, _ISapTableSelectionCell.getIsLastCell()
			, _ISapTableSelectionCell.getIsSelected()
			, _ISapTableSelectionCell.getIsSecondarySelected()
			, _ISapTableSelectionCell.getIsReadOnly()
			, _ISapTableSelectionCell.getChecked()
			, _ISapTableSelectionCell.getEnabled()
			, _ISapTableSelectionCell.getGroupIdx()
			, _ISapTableSelectionCell.getIsPositionedAbsolute()
			, _ISapTableSelectionCell.getPositionTop()
			, _ISapTableSelectionCell.getPositionLeft()
			, _ISapTableSelectionCell.getWidth()
			, _ISapTableSelectionCell.getHeight()
			, _ISapTableSelectionCell.getCellType()
			, _ISapTableSelectionCell.getRowDescription()
			);
			

		if (_bWriteControlMarking){ _out.print("<!--/URC-->"); }
	}
	
	/**
	 * Both branches pass the same arguments and differ only in the tag name, which the generic
	 * method uses both to open and to close the element.
	 */
	public void renderSapTableSelectionCellFragment(
			IRenderManager parms
			, IControl self
			, String pId
			, String pSapTableId
			, int pColIdx
			, int pRowIdx
			, boolean pHasBorder
			, boolean pIsFirstCell
			, boolean pIsLastCell
			, boolean pIsSelected
			, boolean pIsSecondarySelected
			, boolean pIsReadOnly
			, boolean pChecked
			, boolean pEnabled
			, int pGroupIdx
			, boolean pIsPositionedAbsolute
			, String pPositionTop
			, String pPositionLeft
			, String pWidth
			, String pHeight
			, com.sap.ur.enumerations.SapTableCellType pCellType
			, String pRowDescription
			)
	{
		parms.getSystemObject();
		parms.getWriter();
		// absolutely positioned cells are rendered as div, others as td
		if(pIsPositionedAbsolute)
			renderSapTableSelectionGenericCellFragment(parms
				, self
				, "div"
				, pId
				, pSapTableId
				, pColIdx
				, pRowIdx
				, pHasBorder
				, pIsFirstCell
				, pIsLastCell
				, pIsSelected
				, pIsSecondarySelected
				, pIsReadOnly
				, pChecked
				, pEnabled
				, pGroupIdx
				, pIsPositionedAbsolute
				, pPositionTop
				, pPositionLeft
				, pWidth
				, pHeight
				, pCellType
				, pRowDescription
				);
			
			else
			
			renderSapTableSelectionGenericCellFragment(parms
				, self
				, "td"
				, pId
				, pSapTableId
				, pColIdx
				, pRowIdx
				, pHasBorder
				, pIsFirstCell
				, pIsLastCell
				, pIsSelected
				, pIsSecondarySelected
				, pIsReadOnly
				, pChecked
				, pEnabled
				, pGroupIdx
				, pIsPositionedAbsolute
				, pPositionTop
				, pPositionLeft
				, pWidth
				, pHeight
				, pCellType
				, pRowDescription
				);
			
	} 
	
	/**
	 * pWidth must not be null, because equals is called on it directly. In 508 mode the same holds
	 * for pRowDescription.
	 */
	public void renderSapTableSelectionGenericCellFragment(
			IRenderManager parms
			, IControl self
			, String pTagName
			, String pId
			, String pSapTableId
			, int pColIdx
			, int pRowIdx
			, boolean pHasBorder
			, boolean pIsFirstCell
			, boolean pIsLastCell
			, boolean pIsSelected
			, boolean pIsSecondarySelected
			, boolean pIsReadOnly
			, boolean pChecked
			, boolean pEnabled
			, int pGroupIdx
			, boolean pIsPositionedAbsolute
			, String pPositionTop
			, String pPositionLeft
			, String pWidth
			, String pHeight
			, com.sap.ur.enumerations.SapTableCellType pCellType
			, String pRowDescription
			)
			{
		com.sap.ur.controls.ISystem _sys = parms.getSystemObject();
		java.io.PrintWriter _out = parms.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		// The row index is written as rr on this element and again on the button.
		TagRenderer.writeBeginTag(_out, pTagName);
		String rowIndexValue = String.valueOf(pRowIdx);
		TagRenderer.writeAttribute(_out,"rr" , rowIndexValue , encode);
		// Only EDIT cells get edit="true".
		if(pCellType == com.sap.ur.enumerations.SapTableCellType.EDIT){
			String editValue = String.valueOf(true);
		TagRenderer.writeAttribute(_out,"edit" , editValue , encode);
		}

		String idValue = pId;
		// An empty id leaves out the id attribute, but the id is still passed to the click handler
		// below.
		if(!"".equals(idValue)){
		TagRenderer.writeAttribute(_out,"id" , idValue , encode);
		}

		// Absolute cells can get the last-cell border class, always get urSTPos and also get
		// position styles. For example, a bordered, selected TEXT cell that is the last cell gets
		// "urSTTD urSTTDBdr2 urSTPos urSTSelRo".
		if(pIsPositionedAbsolute){
		StringBuffer classBuffer = new StringBuffer();
		String classValue = "urSTTD";
		// For EDIT cells, urSTTD becomes two classes, urSTTDEd and urSTTDPad.
		if( pCellType == com.sap.ur.enumerations.SapTableCellType.EDIT)
			classValue = classValue + "Ed urSTTDPad";
		classBuffer.append(classValue);
		if(pHasBorder) { 
		// The first-cell border class wins when both first and last are set.
		if(pIsFirstCell){
		classBuffer.append(" ");
		classValue = "urSTTDBdr1";
		classBuffer.append(classValue);
		}
		else if(pIsLastCell){
		classBuffer.append(" ");
		classValue = "urSTTDBdr2";
		classBuffer.append(classValue);
		}
		else{
		classBuffer.append(" ");
		classValue = "urSTTDBdr";
		classBuffer.append(classValue);
		}}
		classBuffer.append(" ");
		classValue = "urSTPos";
		classBuffer.append(classValue);
		// Selection wins over secondary selection. A TEXT cell appends Ro directly to the
		// selection class with no space, giving urSTSelRo or urSTSel2Ro.
		if(pIsSelected){
		classBuffer.append(" ");
		classValue = "urSTSel";
		classBuffer.append(classValue);
		if( pCellType == com.sap.ur.enumerations.SapTableCellType.TEXT){
			classValue = "Ro";
			classBuffer.append(classValue);
		}
		}
		else if(pIsSecondarySelected){
		classBuffer.append(" ");
		classValue = "urSTSel2";
		classBuffer.append(classValue);
		if( pCellType == com.sap.ur.enumerations.SapTableCellType.TEXT){
			classValue = "Ro";
			classBuffer.append(classValue);
		}
		}
		
		TagRenderer.writeAttribute(_out,"class" , classBuffer , encode);
		
		// Empty position values are left out of the style, and non-empty ones are copied as given,
		// units included.
		String topValue = pPositionTop;
		if(!"".equals(topValue)){
		_style_collector.append("top:").append(topValue).append(";");
		}
		// In right-to-left mode the left offset is written as right, which mirrors the cell's
		// placement.
		if(_sys.getIsRTL()){
		String rightValue =  pPositionLeft;
		if(!"".equals(rightValue)){
		_style_collector.append("right:").append(rightValue).append(";");
		}}
		else{
		String leftValue =  pPositionLeft;
		if(!"".equals(leftValue)){
		_style_collector.append("left:").append(leftValue).append(";");
		}}
		// An empty width falls back to 27px, and any other value is used verbatim.
		if(pWidth.equals("")){
		String widthValue =  "27" + "px";
		_style_collector.append("width:").append(widthValue).append(";");
		}
		else{
		String widthValue =  pWidth;
		_style_collector.append("width:").append(widthValue).append(";");
		}}
		else{
		if(pWidth.equals("")){
		String widthValue =  "27" + "px";
		_style_collector.append("width:").append(widthValue).append(";");
		}
		else{
		String widthValue =  pWidth;
		_style_collector.append("width:").append(widthValue).append(";");
		}
		
		// Non-absolute cells choose only between urSTTDBdr1 and urSTTDBdr, so a last cell gets
		// urSTTDBdr, and no urSTPos is added. For example, a bordered, secondary-selected EDIT
		// cell that is not first gets "urSTTDEd urSTTDPad urSTTDBdr urSTSel2".
		StringBuffer classBuffer = new StringBuffer();
		String classValue = "urSTTD";
		if( pCellType == com.sap.ur.enumerations.SapTableCellType.EDIT)
			classValue = classValue + "Ed urSTTDPad";
		classBuffer.append(classValue);
		if(pHasBorder) { 
		if(pIsFirstCell){
		classBuffer.append(" ");
		classValue = "urSTTDBdr1";
		classBuffer.append(classValue);}
		else{
		classBuffer.append(" ");
		classValue = "urSTTDBdr";
		classBuffer.append(classValue);}}
		if(pIsSelected){
		classBuffer.append(" ");
		classValue = "urSTSel";
		classBuffer.append(classValue);
		if( pCellType == com.sap.ur.enumerations.SapTableCellType.TEXT){
			classValue = "Ro";
			classBuffer.append(classValue);
		}
		}
		else if(pIsSecondarySelected){
		classBuffer.append(" ");
		classValue = "urSTSel2";
		classBuffer.append(classValue);
		if( pCellType == com.sap.ur.enumerations.SapTableCellType.TEXT){
			classValue = "Ro";
			classBuffer.append(classValue);
		}
		}
		
		TagRenderer.writeAttribute(_out,"class" , classBuffer , encode);
		}
				

		//styles
		if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(_out,"style",_style_collector.toString(),encode);
				
		
		// The style attribute is never empty at this point, because both branches always add a
		// width.
		TagRenderer.writeTagRightChar(_out);
		// The button opened here receives the onclick, rr, type, class and, in 508 mode, title
		// attributes before its tag is closed.
		TagRenderer.writeBeginTag(_out, "button");
		
		boolean withDefaultParams = true;
				
		// a custom click handler ending with ';' is written as is, otherwise the default parameters are appended
		if (self instanceof ISapTableSelectionCell && ((ISapTableSelectionCell) self).getSAPTABLESELECTIONCELLCLICK().trim().length() != 0)
		{
			// The handler text is trimmed and written after an opening quote. For "doSel" the
			// output so far is onclick="doSel( and the default parameters complete the call; for
			// "doSel();" the quote is closed at once and no parameters follow.
			_out.write(" onclick=\"" + ((ISapTableSelectionCell) self).getSAPTABLESELECTIONCELLCLICK().trim());
			withDefaultParams = !((ISapTableSelectionCell) self).getSAPTABLESELECTIONCELLCLICK().trim().endsWith(";");
			
			if (withDefaultParams)
				_out.write("(");
			else
				_out.write("\"");
			
		}
		else
		{
			// Without a custom handler, the standard client event starts the attribute, and
			// withDefaultParams stays true.
			com.sap.ur.TagRenderer.writeEventBegin(_out,"onclick" , com.sap.ur.ClientEvent.SAPTABLESELECTIONCELLCLICK);
		}
		
		// Parameters are written in the order id, row index, column index, group index, then
		// "event", and writeEventEnd finishes the handler.
		if (withDefaultParams)
		{
			com.sap.ur.TagRenderer.writeEventParameter(_out,pId , "" , true);
			com.sap.ur.TagRenderer.writeEventParameter(_out,pRowIdx , 0 , false);
			com.sap.ur.TagRenderer.writeEventParameter(_out,pColIdx , 0 , false);
			com.sap.ur.TagRenderer.writeEventParameter(_out,pGroupIdx , 0 , false);
			com.sap.ur.TagRenderer.writeEventParameter(_out,"event" , false);
			com.sap.ur.TagRenderer.writeEventEnd(_out);
		}

		String rowIndexvalueVar = String.valueOf(pRowIdx);
		TagRenderer.writeAttribute(_out,"rr" , rowIndexvalueVar , encode);
						// type=button is set explicitly because a button's HTML default type is
						// submit.
						String typeValue = "button";
		TagRenderer.writeAttribute(_out,"type" , typeValue , encode);

		// Selection wins over secondary selection. Secondary selection uses one icon class whether
		// the cell is enabled or not, while the other two states switch to a Dsbl class when
		// disabled.
		if( pIsSelected ) {
			if( pEnabled ) {
				String classvalueVar = "urSTRowSelIcon";
		TagRenderer.writeAttribute(_out,"class" , classvalueVar , encode);
		}
			else {
				String classvalueVar = "urSTRowSelDsblIcon";
		TagRenderer.writeAttribute(_out,"class" , classvalueVar , encode);
		}
		}
		else if( pIsSecondarySelected ) {
						String classvalueVar = "urSTRowSelSecIcon";
		TagRenderer.writeAttribute(_out,"class" , classvalueVar , encode);
		}
		else {
			if( pEnabled ) {
				String classvalueVar = "urSTRowUnSelIcon";
		TagRenderer.writeAttribute(_out,"class" , classvalueVar , encode);
		}
			else {
				String classvalueVar = "urSTRowUnSelDsblIcon";
		TagRenderer.writeAttribute(_out,"class" , classvalueVar , encode);
		}
		}
		// Accessibility mode adds a title, translated for the render context's locale:
		// #SAPUR_SAPTABLE_ROWDSEL for selected rows and #SAPUR_SAPTABLE_ROWSEL otherwise.
		if(_sys.getIs508()){
		StringBuffer titleBuffer = new StringBuffer();
		if( pIsSelected ){
			// The single parameter is the row description plus a trailing space or, when the
			// description is empty, the row index plus a space; row 4 without a description passes
			// "4 ".
			if(!pRowDescription.equals("")){
		
				java.util.List params = new java.util.ArrayList();
		params.add(new StringBuffer().append(pRowDescription).append(" ").toString());
		titleBuffer.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWDSEL",params,parms.getRenderContext().getLocale()));
		
			}
			else{
		
				java.util.List params = new java.util.ArrayList();
		params.add(new StringBuffer().append(pRowIdx).append(" ").toString());
		titleBuffer.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWDSEL",params,parms.getRenderContext().getLocale()));
		
			}
		}
		else {
			if(!pRowDescription.equals("")){
		
				java.util.List params = new java.util.ArrayList();
		params.add(new StringBuffer().append(pRowDescription).append(" ").toString());
		titleBuffer.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWSEL",params,parms.getRenderContext().getLocale()));
		
			}
			else{
		
				java.util.List params = new java.util.ArrayList();
		params.add(new StringBuffer().append(pRowIdx).append(" ").toString());
		titleBuffer.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROWSEL",params,parms.getRenderContext().getLocale()));
		
			}
		}
		
			// The title is written only in this mode; otherwise the button has no title.
			TagRenderer.writeAttribute(_out,"title" , titleBuffer , encode);
		}
		
		TagRenderer.writeTagRightChar(_out);
		TagRenderer.writeEndTag(_out, "button");
		// Closes the outer element with the same tag name it was opened with, div or td.
		TagRenderer.writeEndTag(_out, pTagName);
		return;	
	}
				
	
	
}
