/*
 * Writes the HTML for one hierarchical cell of a SAP table. render reads every property from the
 * cell control, can wrap the output in marker comments, and passes the values to
 * renderSapTableHierarchicalCellFragment, which only picks a div tag for absolutely positioned
 * cells or a td tag otherwise. renderSapTableHierarchicalGenericCellFragment then writes the
 * opening tag with its attributes, client event handlers, CSS class list and collected inline
 * style. After that come an inner div whose class shows the expand/collapse status, the rendered
 * content or a placeholder span, and both closing tags. All output goes in one forward pass to the
 * render manager's PrintWriter, so every attribute must be written before the tag's closing
 * bracket.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableHierarchicalCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableCellDesign;
import com.sap.ur.enumerations.SapTableCellType;
import com.sap.ur.enumerations.SapTableHierarchicalCellStatus;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The Renderer renders an object of the class &lt;Control&gt; by generating the
 * relevant HTML fragment. HTML output is written to the PrintWriter that can be
 * retrieved from a RenderManager that is passed as parameter.
 * 
 */
public class SapTableHierarchicalCellRenderer extends AbstractRenderer {

	/**
	 * IControl element will be cast to ISapTableHierarchicalCell type.
	 * 
	 * @see com.sap.ur.renderer.AbstractRenderer#render(com.sap.ur.controls.IControl,
	 *      com.sap.ur.manager.IRenderManager)
	 */
	public void render(IControl element, IRenderManager manager) {

		// The cast needs element to implement ISapTableHierarchicalCell; any other control fails
		// here with a ClassCastException before anything is written.
		ISapTableHierarchicalCell pControl = (ISapTableHierarchicalCell) element;

		PrintWriter out = manager.getWriter();

		// The marker uses the simple runtime class name, which is the text after the last dot: a
		// class a.b.Cell gives "Cell". A name with no dot is kept whole, because lastIndexOf
		// returns -1 and substring(0) copies the full string.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		// The flag is read once and reused at the closing marker, so an opening marker always gets
		// its matching closing marker, and neither is written when marking is off.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		// The getters are passed by position in the exact order of the fragment method's
		// parameters. Many neighbours share a type (runs of booleans, Strings and ints), so
		// swapping two of them still compiles but renders wrong attributes.
		this.renderSapTableHierarchicalCellFragment(
				manager,
				pControl,
				pControl.getId(),
				pControl.getHasBorder(),
				pControl.getIsFirstCell(),
				pControl.getIsLastCell(),
				pControl.getIsSelected(),
				pControl.getIsSecondarySelected(),
				pControl.getIsReadOnly(),
				pControl.getSapTableId(),
				pControl.getTextAlign(),
				pControl.getVerticalAlign(),
				pControl.getCellType(),
				pControl.getCellDesign(),
				pControl.getIsPositionedAbsolute(),
				pControl.getPositionTop(),
				pControl.getPositionLeft(),
				pControl.getWidth(),
				pControl.getHeight(),
				pControl.getColIdx(),
				pControl.getRowIdx(),
				pControl.getContent(),
				pControl.getHasContent(),
				pControl.getHasContentPadding(),
				pControl.getIsClickable(),
				pControl.getColspan(),
				pControl.getRowspan(),
				pControl.getHeaderCellIds(), 
				pControl.getLevel(),
				pControl.getStatus(),
				pControl.getStatusIconUrl(),
				pControl.getIsLastFixedColumn()
				);

		// This closes the marker comment opened above, after all of the cell's HTML, including
		// nested content, has been written.
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Chooses the element tag from pIsPositionedAbsolute and hands every other argument unchanged
	 * to the generic fragment writer. The two calls differ only in the tag name.
	 */
	public void renderSapTableHierarchicalCellFragment(
			IRenderManager manager,
			IControl pControl,
			String pId,
			boolean pHasBorder,
			boolean pIsFirstCell,
			boolean pIsLastCell,
			boolean pIsSelected,
			boolean pIsSecondarySelected,
			boolean pIsReadOnly,
			String pSapTableId,
			CellHAlign pTextAlign,
			CellVAlign pVerticalAlign,
			SapTableCellType pCellType,
			SapTableCellDesign pCellDesign,
			boolean pIsPositionedAbsolute,
			String pPositionTop,
			String pPositionLeft,
			String pWidth,
			String pHeight,
			int pColIdx,
			int pRowIdx,
			IControl pContent,
			boolean pHasContent,
			boolean pHasContentPadding,
			boolean pIsClickable,
			int pColspan,
			int pRowspan,
			String pHeaderCellIds,
			int pLevel,
			SapTableHierarchicalCellStatus pStatus,
			String pStatusIconUrl,
			boolean pIsLastFixedColumn
			) {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		// Absolutely positioned cells are rendered as div so they can carry top/left style.
		// Flow-layout cells are td so colspan and rowspan apply.
		if (pIsPositionedAbsolute) {

			this.renderSapTableHierarchicalGenericCellFragment(
					manager,
					pControl,
					"div",
					pId,
					pHasBorder,
					pIsFirstCell,
					pIsLastCell,
					pIsSelected,
					pIsSecondarySelected,
					pIsReadOnly,
					pSapTableId,
					pTextAlign,
					pVerticalAlign,
					pCellType,
					pCellDesign,
					pIsPositionedAbsolute,
					pPositionTop,
					pPositionLeft,
					pWidth,
					pHeight,
					pColIdx,
					pRowIdx,
					pContent,
					pHasContent,
					pHasContentPadding,
					pIsClickable,
					pColspan,
					pRowspan,
					pHeaderCellIds,
					pLevel,
					pStatus,
					pStatusIconUrl,
					pIsLastFixedColumn);
		}
		else {

			this.renderSapTableHierarchicalGenericCellFragment(
					manager,
					pControl,
					"td",
					pId,
					pHasBorder,
					pIsFirstCell,
					pIsLastCell,
					pIsSelected,
					pIsSecondarySelected,
					pIsReadOnly,
					pSapTableId,
					pTextAlign,
					pVerticalAlign,
					pCellType,
					pCellDesign,
					pIsPositionedAbsolute,
					pPositionTop,
					pPositionLeft,
					pWidth,
					pHeight,
					pColIdx,
					pRowIdx,
					pContent,
					pHasContent,
					pHasContentPadding,
					pIsClickable,
					pColspan,
					pRowspan,
					pHeaderCellIds,
					pLevel,
					pStatus,
					pStatusIconUrl,
					pIsLastFixedColumn);
		}

	}

	/**
	 * Writes one complete cell element. Order: tag opening, id and level, fixed attributes,
	 * accessibility title, event handlers, table coordinates, then either the absolute-position or
	 * the flow-layout class and style. Next comes the style attribute, the closing bracket, the
	 * inner status div with its content, and finally both end tags. pTagName must match the tag
	 * opened here, because the same value closes the element at the end.
	 */
	public void renderSapTableHierarchicalGenericCellFragment(
			IRenderManager manager,
			IControl pControl,
			String pTagName,
			String pId,
			boolean pHasBorder,
			boolean pIsFirstCell,
			boolean pIsLastCell,
			boolean pIsSelected,
			boolean pIsSecondarySelected,
			boolean pIsReadOnly,
			String pSapTableId,
			CellHAlign pTextAlign,
			CellVAlign pVerticalAlign,
			SapTableCellType pCellType,
			SapTableCellDesign pCellDesign,
			boolean pIsPositionedAbsolute,
			String pPositionTop,
			String pPositionLeft,
			String pWidth,
			String pHeight,
			int pColIdx,
			int pRowIdx,
			IControl pContent,
			boolean pHasContent,
			boolean pHasContentPadding,
			boolean pIsClickable,
			int pColspan,
			int pRowspan,
			String pHeaderCellIds,
			int pLevel,
			SapTableHierarchicalCellStatus pStatus,
			String pStatusIconUrl,
			boolean pIsLastFixedColumn
			) {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// Collects CSS declarations for the outer tag as "name:value;" pairs, which are written
		// once as a single style attribute just before the bracket closes. It is replaced with a
		// fresh buffer for the inner div so the two style sets stay separate.
		StringBuffer _style_collector = new StringBuffer();
		StringBuffer attributeNameAndValue;

		String attributeName;
		String attributeValue;
		boolean encode;
		// encode stays false for the whole method, so every writeAttribute call here passes the
		// encoding flag off.
		encode=false;

		// Only the tag start is written here. Everything up to writeTagRightChar goes inside the
		// opening tag, so steps must not be moved below that call.
		TagRenderer.writeBeginTag(out,pTagName);
		_style_collector = new StringBuffer();

		attributeName = "id";
		{
			attributeValue = pId;

			// Only the empty string suppresses the id; any other value, null included, goes on to
			// writeAttribute.
			if (! "".equals(attributeValue)) {
				TagRenderer.writeAttribute(out,attributeName, attributeValue, encode);
			}
		}
		
		// lv carries the raw hierarchy level as text, next to the indentation that is derived from
		// the same level.
		attributeName = "lv";
		{
			attributeValue = String.valueOf(pLevel);
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}
		
		// Indentation grows by 14px per level plus a 2px base. For example, level 0 gives 2px and
		// level 3 gives 44px, both marked !important. In right-to-left mode the padding goes on
		// the right side instead of the left. Because this is always appended, the outer style
		// buffer is never empty.
		if (pSystem.getIsRTL()){
			attributeValue = new StringBuffer().append(pLevel*14+2).append("px!important").toString();
			_style_collector.append("padding-right").append(":").append(attributeValue).append(";");
		}else{
			attributeValue = new StringBuffer().append(pLevel*14+2).append("px!important").toString();
			_style_collector.append("padding-left").append(":").append(attributeValue).append(";");
		}

		// nowrap is written as an attribute with an empty value, which is separate from the
		// white-space style set on the inner div.
		attributeName = "nowrap";
		{
			attributeValue = "";
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}
		
		// The edit marker appears only for EDIT cells; other cell types leave the attribute out
		// altogether.
		if ( pCellType == SapTableCellType.EDIT ) {
			attributeName = "edit";
			{
				attributeValue = String.valueOf(true);
				TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
			}
		}
		// tabindex and ti are both fixed at 0 for every cell, whatever its position or state.
		attributeName = "tabindex";
		{
			attributeValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}
		
		attributeName = "ti";
		{
			attributeValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}
		
		// The headers attribute and the composed title are written only when the system object
		// reports accessibility mode.
		if ( pSystem.getIs508() ) {
			attributeName = "headers";
			{
				attributeValue = pHeaderCellIds;
				if (! "".equals(attributeValue)) {
					TagRenderer.writeAttribute(out,attributeName, attributeValue, encode);
				}
			}
			
			attributeName = "title";
			StringBuffer title = new StringBuffer();
			
			// SAPUR_SAPTABLE_ROW
			List rowParams = new ArrayList();
			// The row index is turned into a string by concatenation and passed as the single
			// parameter of the row resource key.
			rowParams.add(pRowIdx + "");
			title.append(TagRenderer.translate("#SAPUR_SAPTABLE_ROW",rowParams,manager.getRenderContext().getLocale()));
			
			// Space
			List whl2Params = new ArrayList();
			// WHL2 is filled with two blank keys and used as a separator between the row part and
			// the design part of the title. The same step is repeated after the design text.
			whl2Params.add("#SAPUR_BLANK");
			whl2Params.add("#SAPUR_BLANK");
			title.append(TagRenderer.translate("#SAPUR_WHL2",whl2Params,manager.getRenderContext().getLocale()));
			
			// Cell Design
			if ( pCellDesign == SapTableCellDesign.NEGATIVE ) {
				// SAPUR_NEGATIVE
				List designParams = new ArrayList();
				// Only the designs listed in this chain add text, and related shades share one
				// key: SUBTOTAL and SUBTOTAL_LIGHT both use SUBTOTAL, and the three BADVALUE,
				// CRITICALVALUE and GOODVALUE shades each use one key. STANDARD, ALTERNATING, the
				// group designs and the others add nothing, so only the separators remain.
				title.append(TagRenderer.translate( "#SAPUR_NEGATIVE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.POSITIVE ){
				// SAPUR_POSITIVE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate( "#SAPUR_POSITIVE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.TOTAL){
				// SAPUR_TOTAL
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_TOTAL",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.SUBTOTAL){
				// SAPUR_SUBTOTAL
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_SUBTOTAL",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT){
				// SAPUR_SUBTOTAL
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_SUBTOTAL",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.BADVALUE_DARK ){
				// SAPUR_BADVALUE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_BADVALUE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM ){
				// SAPUR_BADVALUE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_BADVALUE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.BADVALUE_LIGHT ){
				// SAPUR_BADVALUE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_BADVALUE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK ){
				// SAPUR_CRITICALVALUE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_CRITICALVALUE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM ){
				// SAPUR_CRITICALVALUE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_CRITICALVALUE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT ){
				// SAPUR_CRITICALVALUE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_CRITICALVALUE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.GOODVALUE_DARK ){
				// SAPUR_GOODVALUE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_GOODVALUE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM ){
				// SAPUR_GOODVALUE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_GOODVALUE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT ){
				// SAPUR_GOODVALUE
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_GOODVALUE",designParams,manager.getRenderContext().getLocale()));
			}else if( pCellDesign == SapTableCellDesign.KEY_MEDIUM ){
				// SAPUR_KEY
				List designParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_KEY",designParams,manager.getRenderContext().getLocale()));
			}
			
			// Space
			List whl2ParamsA = new ArrayList();
			whl2ParamsA.add("#SAPUR_BLANK");
			whl2ParamsA.add("#SAPUR_BLANK");
			title.append(TagRenderer.translate("#SAPUR_WHL2",whl2ParamsA,manager.getRenderContext().getLocale()));
			
			// Select 
			if(pIsSelected){
				// A selected cell gets WHL3 built from the selected, blank and unselect keys. An
				// unselected cell gets the plain SELECT text.
				List selectParams = new ArrayList();
				selectParams.add("#SAPUR_SELECTED");
				selectParams.add("#SAPUR_BLANK");
				selectParams.add("#SAPUR_UNSELECT");
				title.append(TagRenderer.translate("#SAPUR_WHL3",selectParams,manager.getRenderContext().getLocale()));
			}else{
				List selectParams = new ArrayList();
				title.append(TagRenderer.translate("#SAPUR_SELECT",selectParams,manager.getRenderContext().getLocale()));
			}
			
			// The title is written even if every translated part comes back empty, since no length
			// check guards it.
			TagRenderer.writeAttribute(out, attributeName, title, encode);
		}

		attributeName = "onclick";
		{
			// Mouse clicks and key presses both go to the same client function with the element
			// and the event, so that function must tell the two apart itself.
			attributeNameAndValue = new StringBuffer().append("sapUrMapi_SapTable_HiCell_he(this,event)");

			TagRenderer.writeAttribute(out, attributeName, attributeNameAndValue, encode);
		}
		
		attributeName = "onkeydown";
		{
			attributeNameAndValue = new StringBuffer().append("sapUrMapi_SapTable_HiCell_he(this,event)");

			TagRenderer.writeAttribute(out, attributeName, attributeNameAndValue, encode);
		}

		
		attributeName = "oc";
		boolean writeParameter = false;
		// oc is written only when the control supplies a non-blank click handler; there is no
		// default, because writeParameter starts as false. The handler getter is dereferenced with
		// trim, so it is expected to return a non-null string.
		if ((pControl instanceof ISapTableHierarchicalCell) && (((ISapTableHierarchicalCell)pControl).getSAPTABLECELLCLICK()).trim().length() != 0) {
			out.write(new StringBuffer().append(" ").append(attributeName).append("=\"").append(((ISapTableHierarchicalCell)pControl).getSAPTABLECELLCLICK().trim()).toString());

			// A handler ending in ";" is treated as a complete statement, and the attribute is
			// closed at once with a quote. Otherwise the text is treated as a function name: "("
			// is opened and the argument list below is appended. For example, "f" becomes f( with
			// arguments, while "f();" is written as is.
			writeParameter = !((ISapTableHierarchicalCell)pControl).getSAPTABLECELLCLICK().trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		}

		// Arguments in order: cell id, row index, column index, table id, and the event object.
		// Only the first call passes true, which marks it as the first entry of the list.
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, pRowIdx,0, false);
			TagRenderer.writeEventParameter(out, pColIdx,0, false);
			TagRenderer.writeEventParameter(out, pSapTableId, "", false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		
		attributeName = "oex";
		
		// writeParameter is reset to true so the default branch, which writes no custom text,
		// still gets the table id and cell id argument list.
		writeParameter = true;
		if ((pControl instanceof ISapTableHierarchicalCell) && (((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLEXPAND()).trim().length() != 0) {
			out.write(new StringBuffer().append(" ").append(attributeName).append("=\"").append(((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLEXPAND().trim()).toString());

			writeParameter = !((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLEXPAND().trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		} else {
			// When no custom expand handler is set, the attribute is started through
			// writeEventBegin with the SAPTABLEHCELLEXPAND client event, and the parameters below
			// complete it.
			TagRenderer.writeEventBegin(out, attributeName, ClientEvent.SAPTABLEHCELLEXPAND);
		}

		if (writeParameter) {
			// Expand and collapse receive the table id first and then the cell id, unlike oc,
			// which starts with the cell id.
			TagRenderer.writeEventParameter(out, pSapTableId, "", true);
			TagRenderer.writeEventParameter(out, pId, "", false);
			TagRenderer.writeEventEnd(out);
		}
		
		attributeName = "oco";
		
		// Collapse uses the same custom-or-default pattern as expand, with its own handler getter
		// and the SAPTABLEHCELLCOLLAPSE client event.
		writeParameter = true;
		if ((pControl instanceof ISapTableHierarchicalCell) && (((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLCOLLAPSE()).trim().length() != 0) {
			out.write(new StringBuffer().append(" ").append(attributeName).append("=\"").append(((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLCOLLAPSE().trim()).toString());

			writeParameter = !((ISapTableHierarchicalCell)pControl).getSAPTABLEHCELLCOLLAPSE().trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, attributeName, ClientEvent.SAPTABLEHCELLCOLLAPSE);
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pSapTableId, "", true);
			TagRenderer.writeEventParameter(out, pId, "", false);
			TagRenderer.writeEventEnd(out);
		}
		
		// tableid, cc and rr record the owning table and the cell's column and row on the element.
		// They are written unconditionally, even for an empty table id.
		attributeName = "tableid";
		{
			attributeValue = pSapTableId;
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}
		
		attributeName = "cc";
		{
			attributeValue = String.valueOf(pColIdx);
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}
		
		attributeName = "rr";
		{
			attributeValue = String.valueOf(pRowIdx);
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}

		// BASELINE is mapped to top as well. Any other vertical alignment adds no declaration, so
		// the cell keeps its inherited alignment.
		if ( pVerticalAlign == CellVAlign.TOP ) {
			attributeValue = "top";
			_style_collector.append("vertical-align:").append(attributeValue).append(";");
		} else if ( pVerticalAlign == CellVAlign.BOTTOM ) {
			attributeValue = "bottom";
			_style_collector.append("vertical-align:").append(attributeValue).append(";");
		}else if ( pVerticalAlign == CellVAlign.BASELINE) {
			attributeValue = "top";
			_style_collector.append("vertical-align:").append(attributeValue).append(";");
		}
		
		// Horizontal alignment depends on direction. ENDOFLINE becomes right, or left in
		// right-to-left mode. RIGHT is written only in left-to-right mode, and FORCEDLEFT only in
		// right-to-left mode. Other values add nothing.
		if ( pTextAlign == CellHAlign.ENDOFLINE) {
			if (pSystem.getIsRTL()){
				attributeValue = "left";
				_style_collector.append("text-align:").append(attributeValue).append(";");
			}else{
				attributeValue = "right";
				_style_collector.append("text-align:").append(attributeValue).append(";");
			}
		}else if ( pTextAlign == CellHAlign.RIGHT) {
			if (!pSystem.getIsRTL()){
				attributeValue = "right";
				_style_collector.append("text-align:").append(attributeValue).append(";");
			}
		}else if ( pTextAlign == CellHAlign.CENTER ) {
			attributeValue = "center";
			_style_collector.append("text-align:").append(attributeValue).append(";");
		} else if ( pTextAlign == CellHAlign.JUSTIFY) {
			attributeValue = "justify";
			_style_collector.append("text-align:").append(attributeValue).append(";");
		}else if( pTextAlign == CellHAlign.FORCEDLEFT && pSystem.getIsRTL() ){
			attributeValue = "left";
			_style_collector.append("text-align:").append(attributeValue).append(";");
		}

		if (pIsPositionedAbsolute) {

			// The class list is built as base plus suffixes. For example, a read-only EDIT cell
			// with a border, first in its row and selected, gives "urSTTDRo urSTTDEd1 urSTTDBdr1
			// urSTPos urSTSel".
			StringBuffer cellClass = new StringBuffer("urSTTD");
			cellClass.append("");
			if (pIsReadOnly) cellClass.append("Ro");
			if ( pCellType == SapTableCellType.EDIT ) {
				cellClass.append(" urSTTDEd1");
			}
			if (pHasContentPadding && pCellType == SapTableCellType.EDIT){
				cellClass.append(" urSTTDPad");
			}
			// Border classes apply only when pHasBorder is set, and first-cell wins over last-cell
			// if both flags are true. The fixed-column class is skipped for the last cell.
			if (pHasBorder) {
				if (pIsFirstCell) {
					cellClass.append(" urSTTDBdr1");
				} else if (pIsLastCell) {
					cellClass.append(" urSTTDBdr2");
				} else {
					cellClass.append(" urSTTDBdr");
				}
				
				if (pIsLastFixedColumn && !pIsLastCell) {
					cellClass.append(" ");
					cellClass.append("urSTFxCol");
				}
				
			}
			// urSTPos is appended to every absolutely positioned cell and never in the flow-layout
			// branch.
			cellClass.append(" urSTPos");
			// Primary selection takes precedence over secondary selection, and either one
			// suppresses the design class. TEXT cells get a Ro suffix on the selection class, for
			// example urSTSelRo.
			if (pIsSelected) {
				cellClass.append(" ");
				cellClass.append("urSTSel");
				if ( pCellType == SapTableCellType.TEXT) {
					cellClass.append("Ro");		
				}
			}else if(pIsSecondarySelected){
				cellClass.append(" ");
				cellClass.append("urSTSel2");
				if ( pCellType == SapTableCellType.TEXT) {
					cellClass.append("Ro");		
				}
			}else{
				// For a non-standard design, "urST" is added and then a suffix from the chain. A
				// design missing from the chain leaves the bare "urST" token. FILTER appends Flt
				// directly, which gives urSTFlt.
				if ( pCellDesign != SapTableCellDesign.STANDARD ) {
					cellClass.append(" ");
					cellClass.append("urST");
					if ( pCellDesign == SapTableCellDesign.ALTERNATING ) {
						cellClass.append("SAlt");
					} else if ( pCellDesign == SapTableCellDesign.TRANSPARENT) {
						cellClass.append("STrans");
					}else if ( pCellDesign == SapTableCellDesign.NEGATIVE) {
						cellClass.append("SNeg");
					} else if ( pCellDesign == SapTableCellDesign.POSITIVE ) {
						cellClass.append("SPos");
					} else if ( pCellDesign == SapTableCellDesign.TOTAL ) {
						cellClass.append("STot");
					}
					else if ( pCellDesign == SapTableCellDesign.SUBTOTAL ) {
						cellClass.append("SSubtot");
					}else if ( pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT ) {
						cellClass.append("SSubtotLight");
					} 
					else if ( pCellDesign == SapTableCellDesign.BADVALUE_DARK ) {
						cellClass.append("SBadDark");
					}
					else if ( pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM ) {
						cellClass.append("SBadMedium");
					}
					else if ( pCellDesign == SapTableCellDesign.BADVALUE_LIGHT ) {
						cellClass.append("SBadLight");
					}
					else if ( pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK ) {
						cellClass.append("SCritDark");
					}
					else if ( pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM ) {
						cellClass.append("SCritMedium");
					}
					else if ( pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT ) {
						cellClass.append("SCritLight");
					}
					else if ( pCellDesign == SapTableCellDesign.GOODVALUE_DARK ) {
						cellClass.append("SGoodDark");
					}
					else if ( pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM ) {
						cellClass.append("SGoodMedium");
					}
					else if ( pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT ) {
						cellClass.append("SGoodLight");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED ) {
						cellClass.append("SGrpHL");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT ) {
						cellClass.append("SGrpHLLight");
					}
					else if ( pCellDesign == SapTableCellDesign.KEY_MEDIUM ) {
						cellClass.append("SKeyMedium");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_LEVEL1 ) {
						cellClass.append("SGrpLvl1");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_LEVEL2 ) {
						cellClass.append("SGrpLvl2");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_LEVEL3 ) {
						cellClass.append("SGrpLvl3");
					}
					else if ( pCellDesign == SapTableCellDesign.MARKED ) {
						cellClass.append("SMarked");
					}
					else if ( pCellDesign == SapTableCellDesign.POPIN ) {
						cellClass.append("SPopIn");
					}
					else if ( pCellDesign == SapTableCellDesign.FILTER ) {
						cellClass.append("Flt");
					}
				}
			}
			attributeName = "class";
			TagRenderer.writeAttribute(out,attributeName, cellClass, encode);

			// top and the horizontal offset are added only when non-empty. In right-to-left mode
			// the pPositionLeft value is written as a right offset, which mirrors the layout.
			attributeName = "top";
			attributeValue = pPositionTop;
			if (! "".equals(attributeValue)) {
				_style_collector.append(attributeName).append(":").append(pPositionTop).append(";");
			}

			if (pSystem.getIsRTL()) {
				attributeValue = pPositionLeft;
				if (! "".equals(attributeValue)) {
					_style_collector.append("right").append(":").append(pPositionLeft).append(";");
				}

			}
			else {
				attributeValue = pPositionLeft;
				if (! "".equals(attributeValue)) {
					_style_collector.append("left").append(":").append(pPositionLeft).append(";");
				}

			}

			attributeName = "width";
			attributeValue = pWidth;
			if (! "".equals(attributeValue)) {
				_style_collector.append(attributeName).append(":").append(pWidth).append(";");
			}
			
			// The cursor is declared twice, first as hand and then as pointer. Under CSS rules a
			// later valid declaration overrides an earlier one in the same style.
			if (pIsClickable) {
				String cursorValue = "hand";
				_style_collector.append("cursor").append(":").append(cursorValue).append(";");
				
				cursorValue = "pointer";
				_style_collector.append("cursor").append(":").append(cursorValue).append(";");
			}
		} // end pIsPositionedAbsolute
		else {
			// colspan and rowspan are left out when they equal 1, which is the HTML default. Any
			// other value, including 0, is written out.
			attributeName = "colspan";

			attributeValue = String.valueOf(pColspan);
			if (!String.valueOf(1).equals(attributeValue)) {
				TagRenderer.writeAttribute(out,attributeName, attributeValue, encode);
			}

			attributeName = "rowspan";

			attributeValue = String.valueOf(pRowspan);
			if (!String.valueOf(1).equals(attributeValue)) {
				TagRenderer.writeAttribute(out,attributeName, attributeValue, encode);
			}

			attributeName = "width";
			attributeValue = pWidth;
			if (! "".equals(attributeValue)) {
				_style_collector.append(attributeName).append(":").append(pWidth).append(";");
			}

			if (pIsClickable) {
				String cursorValue = "hand";
				_style_collector.append("cursor").append(":").append(cursorValue).append(";");
				
				cursorValue = "pointer";
				_style_collector.append("cursor").append(":").append(cursorValue).append(";");
			}

			// The flow-layout class list follows the absolute one, with three differences: a last
			// cell gets plain urSTTDBdr instead of urSTTDBdr2, and neither urSTFxCol nor urSTPos
			// is added.
			StringBuffer cellClass = new StringBuffer("urSTTD");
			cellClass.append("");
			if ( pIsReadOnly ) { cellClass.append("Ro"); }
			if ( pCellType == SapTableCellType.EDIT ) {
				cellClass.append(" urSTTDEd1");
			}
			if (pHasContentPadding && pCellType == SapTableCellType.EDIT){
				cellClass.append(" urSTTDPad");
			}
			if (pHasBorder) {
				if (pIsFirstCell) {
					cellClass.append(" urSTTDBdr1");
				} else {
					cellClass.append(" urSTTDBdr");
				}
			}
			if (pIsSelected) {
				cellClass.append(" ");
				cellClass.append("urSTSel");
				if ( pCellType == SapTableCellType.TEXT) {
					cellClass.append("Ro");		
				}
			}else if(pIsSecondarySelected){
				cellClass.append(" ");
				cellClass.append("urSTSel2");
				if ( pCellType == SapTableCellType.TEXT) {
					cellClass.append("Ro");		
				}
			}else{
				if ( pCellDesign != SapTableCellDesign.STANDARD ) {
					cellClass.append(" ");
					cellClass.append("urST");
					if ( pCellDesign == SapTableCellDesign.ALTERNATING ) {
						cellClass.append("SAlt");
					} else if ( pCellDesign == SapTableCellDesign.TRANSPARENT) {
						cellClass.append("STrans");
					}else if ( pCellDesign == SapTableCellDesign.NEGATIVE) {
						cellClass.append("SNeg");
					} else if ( pCellDesign == SapTableCellDesign.POSITIVE ) {
						cellClass.append("SPos");
					} else if ( pCellDesign == SapTableCellDesign.TOTAL ) {
						cellClass.append("STot");
					}
					else if ( pCellDesign == SapTableCellDesign.SUBTOTAL ) {
						cellClass.append("SSubtot");
					}else if ( pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT ) {
						cellClass.append("SSubtotLight");
					} 
					else if ( pCellDesign == SapTableCellDesign.BADVALUE_DARK ) {
						cellClass.append("SBadDark");
					}
					else if ( pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM ) {
						cellClass.append("SBadMedium");
					}
					else if ( pCellDesign == SapTableCellDesign.BADVALUE_LIGHT ) {
						cellClass.append("SBadLight");
					}
					else if ( pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK ) {
						cellClass.append("SCritDark");
					}
					else if ( pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM ) {
						cellClass.append("SCritMedium");
					}
					else if ( pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT ) {
						cellClass.append("SCritLight");
					}
					else if ( pCellDesign == SapTableCellDesign.GOODVALUE_DARK ) {
						cellClass.append("SGoodDark");
					}
					else if ( pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM ) {
						cellClass.append("SGoodMedium");
					}
					else if ( pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT ) {
						cellClass.append("SGoodLight");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED ) {
						cellClass.append("SGrpHL");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT ) {
						cellClass.append("SGrpHLLight");
					}
					else if ( pCellDesign == SapTableCellDesign.KEY_MEDIUM ) {
						cellClass.append("SKeyMedium");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_LEVEL1 ) {
						cellClass.append("SGrpLvl1");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_LEVEL2 ) {
						cellClass.append("SGrpLvl2");
					}
					else if ( pCellDesign == SapTableCellDesign.GROUP_LEVEL3 ) {
						cellClass.append("SGrpLvl3");
					}
					else if ( pCellDesign == SapTableCellDesign.MARKED ) {
						cellClass.append("SMarked");
					}
					else if ( pCellDesign == SapTableCellDesign.POPIN ) {
						cellClass.append("SPopIn");
					}
					else if ( pCellDesign == SapTableCellDesign.FILTER ) {
						cellClass.append("Flt");
					}
				}
			}

			attributeName = "class";
			TagRenderer.writeAttribute(out,attributeName, cellClass, encode);

		} // end ! pIsPositionedAbsolute

		// The style attribute is written only if declarations were collected. For the outer tag
		// the indentation padding always makes the buffer non-empty.
		if (_style_collector.length()!=0){
			attributeName = "style";
			attributeValue = _style_collector.toString();
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}

		// This closes the opening tag, so attributes can no longer be added to the cell element
		// after this point.
		TagRenderer.writeTagRightChar(out);

		// Inner div carrying the expand/collapse status
		
		TagRenderer.writeBeginTag(out,"div");
		
		// A fresh buffer keeps the inner div's style apart from the outer cell's indentation and
		// positioning.
		_style_collector = new StringBuffer();
		// Any status other than NONE reserves 16px on the leading side, right in right-to-left
		// mode and left otherwise, for the expander or icon, and selects a class by status.
		if(pStatus != SapTableHierarchicalCellStatus.NONE){
			
			if (pSystem.getIsRTL()){
				attributeValue = "16px";
				_style_collector.append("padding-right").append(":").append(attributeValue).append(";");
			}else{
				attributeValue = "16px";
				_style_collector.append("padding-left").append(":").append(attributeValue).append(";");
			}
			

			// LEAF and ICON share the urSTExpNc class. ICON also sets the background image, so the
			// two differ only in that image.
			if (pStatus==SapTableHierarchicalCellStatus.LEAF){
				attributeName = "class";
				attributeValue = "urSTExpNc";
				TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
			}else if(pStatus==SapTableHierarchicalCellStatus.EXPANDED){
				attributeName = "class";
				attributeValue = "urSTExpOp";
				TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
			}else if(pStatus==SapTableHierarchicalCellStatus.COLLAPSED){
				attributeName = "class";
				attributeValue = "urSTExpClo";
				TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);	
			}else if(pStatus==SapTableHierarchicalCellStatus.ICON){
				attributeName = "class";
				attributeValue = "urSTExpNc";
				TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);

				// The icon URL is placed inside url() exactly as given. For example, "a.gif"
				// yields background-image:url(a.gif).
				attributeValue = new StringBuffer().append("url(").append(pStatusIconUrl).append(")").toString();
				_style_collector.append("background-image").append(":").append(attributeValue).append(";");
			}
		}else{
			// With no status the inner div gets only the urST class and no leading padding.
			attributeName = "class";
			attributeValue = "urST";
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}
		// white-space:nowrap is always appended, so the inner style buffer is never empty when the
		// check below runs.
		attributeName = "white-space";
		attributeValue = "nowrap";
		_style_collector.append(attributeName).append(":").append(attributeValue).append(";");
		
		

		if (_style_collector.length()!=0){
			attributeName = "style";
			attributeValue = _style_collector.toString();
			TagRenderer.writeAttribute(out, attributeName, attributeValue, encode);
		}

		TagRenderer.writeTagRightChar(out);

		// Content is rendered through the manager only when pHasContent is set and pContent is
		// non-null. If the flag is set but the control is null, the div stays empty.
		if (pHasContent) {
			if (pContent != null) {
				manager.render(pContent);
			}
		}else{
			// Cells without content get a urTxtStd span holding a single space written by
			// writeSpace, so the cell still has inline content.
			TagRenderer.writeBeginTag(out,"span");
			TagRenderer.writeAttribute(out,"class","urTxtStd",encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out,"span");
		}

		TagRenderer.writeEndTag(out,"div");
		
		// The outer element is closed with the same tag name it was opened with, div or td, after
		// the inner div has been closed.
		TagRenderer.writeEndTag(out,pTagName);

	}
}
