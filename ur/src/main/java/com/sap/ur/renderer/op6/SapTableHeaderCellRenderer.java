/*
 * Renders a SapTableHeaderCell control as an HTML th element on the render manager's writer.
 * render reads the control's properties, optionally wraps the output in URC marker comments, and
 * hands the values to renderSapTableHeaderCellFragment. The fragment takes one of two layouts by
 * sort state. When sorting is disabled, the th holds the cell content directly. Otherwise the th
 * holds a one-row, two-cell table with the content in the first cell and a sort button in the
 * second. In both layouts the content is a selection-menu button, a nested caption or content
 * control, or escaped header text, followed by an optional required marker, and each tag's styles
 * are gathered in one buffer that is rebuilt per tag.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableHeaderCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableHeaderCellDesign;
import com.sap.ur.enumerations.SortState;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Declares no fields of its own, so all per-cell data reaches the output only through the
 * arguments of render or renderSapTableHeaderCellFragment.
 */
public class SapTableHeaderCellRenderer extends AbstractRenderer {

	public SapTableHeaderCellRenderer() {
		super();
	}

	/**
	 * Replaces the five characters that carry meaning in HTML text and attribute values. For
	 * example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. text must not be null, since length()
	 * is called on it.
	 */
	private static String escapeHtml(String text) {
		// The buffer starts at the input length, and each escaped character grows the result past
		// it. For example, a single '&' becomes five characters.
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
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

	/**
	 * Writes the opening marker, the fragment and the closing marker in that order, all through
	 * the same PrintWriter taken from the manager.
	 */
	public void render(IControl element, IRenderManager manager) {
		// The cast is unchecked, so an element that does not implement ISapTableHeaderCell throws
		// ClassCastException before anything is written.
		ISapTableHeaderCell pControl = (ISapTableHeaderCell) element;
  		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		// Keeps the simple class name. For example, a.b.SapTableHeaderCell becomes
		// SapTableHeaderCell, and a name without any dot stays whole because lastIndexOf returns
		// -1 and the substring starts at 0.
		name = name.substring(name.lastIndexOf('.') + 1);

		// The flag is read once, so the opening and closing markers are always written as a pair
		// or not at all.
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		// The arguments follow the fragment method's parameter order one for one, so adding or
		// reordering a property means changing both this call and that signature.
		renderSapTableHeaderCellFragment(manager,pControl,pControl.getId(), pControl.getSortState(), pControl.getHeaderCellDesign(), pControl.getHasBorder(), pControl.getIsFirstCell(), pControl.getIsLastCell(), pControl.getHasSelectionMenu(), pControl.getColspan(), pControl.getRowspan(), pControl.getTextAlign(), pControl.getVerticalAlign(), pControl.getHeaderText(), pControl.getHasContent(), pControl.getHeaderCellContent(), pControl.getHasCaption(), pControl.getHeaderCellCaption(), pControl.getSapTableId(), pControl.getRequired(), pControl.getIsClickable(), pControl.getWidth(), pControl.getWrapping(), pControl.getTooltip(), pControl.getIsLastFixedColumn());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/** Render the SapTableHeaderCell fragment */
	public void renderSapTableHeaderCellFragment(IRenderManager manager, IControl pControl, String pId, SortState pSortState, SapTableHeaderCellDesign pHeaderCellDesign, boolean pHasBorder, boolean pIsFirstCell, boolean pIsLastCell, boolean pHasSelectionMenu, int pColspan, int pRowspan, CellHAlign pTextAlign, CellVAlign pVerticalAlign, String pHeaderText, boolean pHasContent, IControl pHeaderCellContent, boolean pHasCaption, ICaption pHeaderCellCaption, String pSapTableId, boolean pRequired, boolean pIsClickable, String pWidth, boolean pWrapping, String pTooltip, boolean pIsLastFixedColumn) {
		// pSystem is consulted only for the right-to-left flag that decides text-align values.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
      // Most attributes pass encode as false. Only the th title in both branches and the th style
      // in the disabled branch pass true.
      boolean encode=false;

		// open tag "TH"
		if (pSortState == SortState.DISABLED)
		{
			// This is the sort-disabled layout: the content goes straight into the th with no
			// inner table and no sort button.
			TagRenderer.writeBeginTag(out,"th");
      // reset the style buffer for each new TAG
      _style_collector = new StringBuffer();

             // attribute "id"
       String idValue=pId;
       // An empty id writes no id attribute. A null id is not equal to "" and is still passed on.
       if ((!"".equals(idValue))) {
         TagRenderer.writeAttribute(out,"id",idValue,encode);
       }
             // attribute "width"
       String widthValue=pWidth;
       if ((!"".equals(widthValue))) {
         // The width goes into the style, not into a width attribute. For example, "120px" adds
         // width:120px;.
         _style_collector.append("width:").append(widthValue).append(";");
       }
             // attribute "nowrap"
       if (!pWrapping) {
         // The nowrap attribute is written with an empty value, and only when wrapping is off.
         String nowrapValue="";
       TagRenderer.writeAttribute(out,"nowrap",nowrapValue,encode);
       }
             // style "cursor"
       if (pIsClickable) {
         // Both cursor declarations are appended in order, hand then pointer. Under CSS rules the
         // last declaration a browser accepts wins.
         String cursorValue="hand";
         _style_collector.append("cursor:").append(cursorValue).append(";");
         String pointerCursorValue="pointer";
         _style_collector.append("cursor:").append(pointerCursorValue).append(";");
       }
           // attribute "ti"
         String tiValue=String.valueOf(0);
         // ti is written as 0 on every th, whatever the other properties are.
         TagRenderer.writeAttribute(out,"ti",tiValue,encode);
             // attribute "title"
       String tooltipValue=pTooltip;
       if ((!"".equals(tooltipValue))) {
         // The tooltip is the only th attribute here written with the encode flag true.
         TagRenderer.writeAttribute(out,"title",tooltipValue,true);
       }
           // attribute "st"
       if (pRequired) {
         // st="m" marks a required column on the th. The visible asterisk is written separately,
         // after the content.
         String stValue="m";
         TagRenderer.writeAttribute(out,"st",stValue,encode);
       }
             // attribute "width"
       if (pIsLastCell) {
         // The last cell gets a width="*" attribute as well as any style width gathered above.
         String starValue="*";
         TagRenderer.writeAttribute(out,"width",starValue,encode);
       }
             // attribute "colspan"
       if (pColspan > 1) {
         // Only spans above 1 are written, so 0, 1 and negative values all produce no colspan
         // attribute.
         String colspanValue=String.valueOf( pColspan );
         if ((!String.valueOf(1).equals(colspanValue)))
         TagRenderer.writeAttribute(out,"colspan",colspanValue,encode);
       }
             // attribute "rowspan"
       if (pRowspan > 1) {
         // Same rule as colspan: rowspan appears only for values of 2 or more.
         String rowspanValue=String.valueOf( pRowspan );
         if ((!String.valueOf(1).equals(rowspanValue)))
         TagRenderer.writeAttribute(out,"rowspan",rowspanValue,encode);
       }
             // attribute "text-align"
       if (pTextAlign == CellHAlign.ENDOFLINE) {
        // ENDOFLINE flips with direction. Right-to-left writes text-align:left; and left-to-right
        // writes text-align:right;.
        if ( pSystem.getIsRTL())
        {
          String textAlignValue="left";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
        }
        else
        {
          String textAlignValue="right";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
        }
       }
       else
       if (pTextAlign == CellHAlign.RIGHT) {
        // RIGHT adds text-align:right; only in left-to-right mode. In right-to-left mode no
        // text-align is written.
        if (!pSystem.getIsRTL())
        {
          String textAlignValue="right";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
        }
       }
       else if (pTextAlign == CellHAlign.CENTER) {
          String textAlignValue="center";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
        
       }
       else if (pTextAlign == CellHAlign.JUSTIFY) {
          String textAlignValue="justify";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
       }
       else if (pTextAlign == CellHAlign.FORCEDLEFT)
       {
        // FORCEDLEFT adds text-align:left; only in right-to-left mode. Any value not matched above
        // adds no text-align.
        if (pSystem.getIsRTL())
        {
          String textAlignValue="left";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
        }
       }
             // attribute "vertical-align"
       if (pVerticalAlign == CellVAlign.TOP) {
         // TOP and BASELINE both produce vertical-align:top;, BOTTOM produces bottom, and any
         // other value writes nothing.
         String verticalAlignValue="top";
         _style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
       }
       else if (pVerticalAlign == CellVAlign.BOTTOM) {
         String verticalAlignValue="bottom";
         _style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
       }
       else if (pVerticalAlign == CellVAlign.BASELINE) {
         String verticalAlignValue="top";
         _style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
       }
       // The class list starts with the level class for the design. A design outside the three
       // levels adds nothing, so a later border class then begins with a space.
       StringBuffer classNames = new StringBuffer();
       if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) {
         classNames.append("urSTTHL1");
       }
       else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) {
         classNames.append("urSTTHL2");
       }
       else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) {
         classNames.append("urSTTHL3");
       }
       // Border classes are chosen with the last cell taking precedence over the first. For
       // example, a bordered level-2 middle cell that is the last fixed column gets "urSTTHL2
       // urSTTHBdr urSTFxCol urSTTHBdr2".
       if( pHasBorder ) {
         if( pIsLastCell ) {
           classNames.append(" urSTTHBdr1");
         }
         else if( pIsFirstCell ) {
           classNames.append(" urSTTHBdr0");
         }
         else {
             classNames.append(" urSTTHBdr");
         }
         //Check whether its the last fixed column
         if( pIsLastFixedColumn && !pIsLastCell ) {
           // The fixed-column marker is skipped on the last cell, even when pIsLastFixedColumn is
           // true.
           classNames.append(" ");
           classNames.append("urSTFxCol");
         }
         
         //Check whether its a ColHdr Level 2 row then add these class too
         if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER ) {
           // Level 2 and level 3 both append the same urSTTHBdr2 class. Neither gets it unless the
           // cell has a border.
           classNames.append(" urSTTHBdr2");
         }
         //Check whether its a ColHdr Level 3 row then add these class too
         else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER ) {
           classNames.append(" urSTTHBdr2");
         }
      }
           //attribute "class"
          TagRenderer.writeAttribute(out,"class",classNames,encode);  
          // add the generated styles to "style" attribute
         if (_style_collector.length() != 0) {
          // The style attribute must be written before writeTagRightChar closes the start tag. An
          // empty buffer writes no style attribute.
          TagRenderer.writeAttribute(out,"style",_style_collector.toString(),true);
         }
       	// After this point no more attributes can go on the th; everything that follows is element
       	// content.
       	TagRenderer.writeTagRightChar(out);
       if ( pIsLastCell && pHeaderCellDesign != SapTableHeaderCellDesign.LEVEL2HEADER ) {
       }
       else if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER )
       {
       }
       // content of header cell is the menu
       if (pHasSelectionMenu)
       {
              // create button element
       			TagRenderer.writeBeginTag(out,"button");
           		// attribute "type"
           String buttonType="button";
           // When a selection menu is shown, it replaces the header text, content, caption and
           // required marker, all of which live in the else branch.
           TagRenderer.writeAttribute(out,"type",buttonType,encode);
           		// attribute "class"
           String cssClassValue="urSTColHdrSelPopupIcon";
           			   TagRenderer.writeAttribute(out,"class",cssClassValue,encode);
           // The menu button id is derived from the cell id. For example, "col1" gives
           // "col1-menu", and an empty cell id yields exactly "-menu", which is not written.
           String menuIdValue= pId + "-menu";
           if ((!"-menu".equals(menuIdValue)))
          	  TagRenderer.writeAttribute(out,"id",menuIdValue,encode);
           		// attribute "type"
           String type="button";
           TagRenderer.writeAttribute(out,"type",type,encode);
   							// attribute "title"
   						StringBuffer titleBuffer = new StringBuffer();
   						java.util.List paramList = new java.util.ArrayList();
   			// The button title is a translated text looked up for the render context's locale with
   			// an empty parameter list.
   			titleBuffer.append( TagRenderer.translate("#SAPUR_TBV_OPENSELECTMENU",paramList, manager.getRenderContext().getLocale()));
   				TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
       			// end control tag
       			TagRenderer.writeTagRightChar( out );
       			// The button is written as an empty element with no text between its tags.
       			TagRenderer.writeEndTag(out,"button");
       }
       else
       {
       // A caption takes precedence over content when both flags are set. With neither flag set,
       // empty header text writes a space through writeSpace and other text is escaped.
       // pHeaderText must not be null there, because equals is called on it.
       if (pHasContent || pHasCaption)
       {
         if (pHasCaption)
         {
          // Resetting the buffer here is safe because the th style has already been written. The
          // span's style holds only white-space:nowrap;.
          TagRenderer.writeBeginTag( out, "span" );
          // reset the style buffer for each new TAG
          _style_collector = new StringBuffer();
          String whiteSpaceValue="nowrap";
          {
           _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
          }
          // add the generated styles to "style" attribute
         if (_style_collector.length() != 0) {
          TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
         }
       	TagRenderer.writeTagRightChar( out );
         // A null caption still leaves an empty span behind. The nested control is rendered
         // through the manager between the span tags.
         if (pHeaderCellCaption != null)
         manager.render( pHeaderCellCaption );
         // close tag "span"
         TagRenderer.writeEndTag( out, "span" );
         }
         else
         {
          TagRenderer.writeBeginTag( out, "span" );
          // use constant class
          TagRenderer.writeAttribute(out,"class","urFontStd",encode);
         	TagRenderer.writeTagRightChar( out );
         // As with the caption, a null content control yields an empty span with the urFontStd
         // class.
         if (pHeaderCellContent != null)
         manager.render( pHeaderCellContent );
         // close tag "span"
         TagRenderer.writeEndTag( out, "span" );
         }
       }
       else
         if (pHeaderText.equals(""))
       	     TagRenderer.writeSpace( out );
         else out.write(escapeHtml(String.valueOf(pHeaderText)));
       // write required indicator
       if (pRequired)
       {
         // The required marker follows whichever content was written, as a span holding a space
         // and an asterisk.
         TagRenderer.writeBeginTag( out, "span" );
         // use constant class
         String reqClassValue= "urLblReq";
           TagRenderer.writeAttribute(out,"class",reqClassValue,encode);
          	TagRenderer.writeTagRightChar( out );
           // write space before the asterisk
         	TagRenderer.writeSpace( out );
           // String.valueOf of a String literal returns the same asterisk text.
           out.write(String.valueOf("*"));
         // close tag "span"
         TagRenderer.writeEndTag( out, "span" );
       }
       }
       // close tag "th"
       TagRenderer.writeEndTag( out, "th" );
       }
       else
       {
      		// open tag "TH"
      		TagRenderer.writeBeginTag(out,"th");
      // reset the style buffer for each new TAG
      _style_collector = new StringBuffer();

             // attribute "id"
       String idValue=pId;
       // This is the sortable layout. Its th carries id, width, nowrap, ti, title, cursor, class
       // and width="*". It has no st, colspan, rowspan or alignment; alignment moves to the inner
       // td. Its style is written with encode false.
       if ((!"".equals(idValue))) {
         TagRenderer.writeAttribute(out,"id",idValue,encode);
       }
             // attribute "width"
       String widthValue=pWidth;
       if ((!"".equals(widthValue))) {
         _style_collector.append("width:").append(widthValue).append(";");
       }
             // attribute "nowrap"
       if (!pWrapping) {
         String nowrapValue="";
       TagRenderer.writeAttribute(out,"nowrap",nowrapValue,encode);
       }
           // attribute "ti"
         String tiValue=String.valueOf(0);
         TagRenderer.writeAttribute(out,"ti",tiValue,encode);
             // attribute "title"
       String tooltipValue=pTooltip;
       if ((!"".equals(tooltipValue))) {
         TagRenderer.writeAttribute(out,"title",tooltipValue,true);
       }
             // style "cursor"
       if (pIsClickable) {
         String cursorValue="hand";
         _style_collector.append("cursor:").append(cursorValue).append(";");
         String pointerCursorValue="pointer";
         _style_collector.append("cursor:").append(pointerCursorValue).append(";");
       }
       StringBuffer classNames = new StringBuffer();
       if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) {
         classNames.append("urSTTHL1");
       }
       else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) {
         classNames.append("urSTTHL2");
       }
       else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) {
         classNames.append("urSTTHL3");
       }
       if( pHasBorder ) {
         if( pIsLastCell ) {
           classNames.append(" urSTTHBdr1");
         }
         else if( pIsFirstCell ) {
           classNames.append(" urSTTHBdr0");
         }
         else {
             classNames.append(" urSTTHBdr");
         }
         //Check whether its the last fixed column
         if( pIsLastFixedColumn && !pIsLastCell ) {
           classNames.append(" ");
           classNames.append("urSTFxCol");
         }
         
         //Check whether its a ColHdr Level 2 row then add these class too
         if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER ) {
           classNames.append(" urSTTHBdr2");
         }
         //Check whether its a ColHdr Level 3 row then add these class too
         else if( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER ) {
           classNames.append(" urSTTHBdr2");
         }
      }
           //attribute "class"
          TagRenderer.writeAttribute(out,"class",classNames,encode);  
             // attribute "width"
       if (pIsLastCell) {
         // Here the width="*" attribute comes after the class attribute rather than before it as
         // in the disabled branch.
         String starValue="*";
         TagRenderer.writeAttribute(out,"width",starValue,encode);
       }
          // add the generated styles to "style" attribute
         if (_style_collector.length() != 0) {
          TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
         }
       	TagRenderer.writeTagRightChar(out);

          if ( pIsLastCell &&  pHeaderCellDesign != SapTableHeaderCellDesign.LEVEL2HEADER )
        {
        }
         else if ( pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER )
        {
       }
                // open tag "TABLE"
                TagRenderer.writeBeginTag(out,"table");
             // attribute "cellpadding"
           String cellpadding="0";
           // The inner table is written with zero padding, spacing and border at full width, so
           // its two cells add no spacing or border of their own.
           TagRenderer.writeAttribute(out,"cellpadding",cellpadding,encode);
             // attribute "cellspacing"
           String cellspacing="0";
           TagRenderer.writeAttribute(out,"cellspacing",cellspacing,encode);
             // attribute "border"
           String border="0";
           TagRenderer.writeAttribute(out,"border",border,encode);
             // attribute "width"
           String width="100%";
           TagRenderer.writeAttribute(out,"width",width,encode);
             // attribute "class"
           String tableClassValue="urFontStd";
           TagRenderer.writeAttribute(out,"class",tableClassValue,encode);
                // terminate begin-tag
                TagRenderer.writeTagRightChar(out);
                    // open tag "TBODY"
                TagRenderer.writeBeginTag(out,"tbody");
                // terminate begin-tag
                TagRenderer.writeTagRightChar(out);
    				// open tag "TR"
    				TagRenderer.writeBeginTag(out,"tr");
    				// terminate begin-tag
    				TagRenderer.writeTagRightChar( out );
            // open tag "TD"
    				TagRenderer.writeBeginTag(out,"td");
             // attribute "width"
           String width2="100%";
           TagRenderer.writeAttribute(out,"width",width2,encode);
          	// The buffer is reset so that the th's width and cursor styles do not leak into the
          	// first td.
          	_style_collector = new StringBuffer();
       // The td class depends on whether a content control or caption is present. For example,
       // LEVEL1HEADER gives urSTTHL1 without either and urSTTHL1Txt with one.
       if (!pHasContent && !pHasCaption)
       {

           StringBuffer classNames2 = new StringBuffer();
           if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) {
             classNames2.append("urSTTHL1");
           }
           else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) {
             classNames2.append("urSTTHL2");
           }
           else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) {
             classNames2.append("urSTTHL3");
           }
           TagRenderer.writeAttribute(out,"class",classNames2,encode);  
       }
       else
       {
           StringBuffer classNames2 = new StringBuffer();
           if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL1HEADER) {
             classNames2.append("urSTTHL1Txt");
           }
           else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL2HEADER) {
             classNames2.append("urSTTHL2Txt");
           }
           else if (pHeaderCellDesign == SapTableHeaderCellDesign.LEVEL3HEADER) {
             classNames2.append("urSTTHL3Txt");
           }
           TagRenderer.writeAttribute(out,"class",classNames2,encode);  
       }
             // attribute "nowrap"
           String nowrap="";
           // This td always gets nowrap, regardless of pWrapping, which only affects the outer th.
           TagRenderer.writeAttribute(out,"nowrap",nowrap,encode);
             // attribute "padding"
           String padding=String.valueOf( 0 );
           // padding:0; and height:0; always start the td style, so the style attribute below is
           // always written.
           _style_collector.append("padding:").append(padding).append(";");
             // attribute "height"
           String height=String.valueOf( 0 );
           _style_collector.append("height:").append(height).append(";");
       // The td repeats the th alignment rules except ENDOFLINE, which adds no text-align here.
       // For example, CENTER gives text-align:center; in both directions.
       if (pTextAlign == CellHAlign.RIGHT) {
        if (!pSystem.getIsRTL())
        {
          String textAlignValue="right";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
        }
       }
       else if (pTextAlign == CellHAlign.CENTER) {
          String textAlignValue="center";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
       }
       else if (pTextAlign == CellHAlign.JUSTIFY) {
          String textAlignValue="justify";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
       }
       else if (pTextAlign == CellHAlign.FORCEDLEFT)
       {
        if (pSystem.getIsRTL())
        {
          String textAlignValue="left";
          _style_collector.append("text-align:").append(textAlignValue).append(";");
        }
       }
             // attribute "vertical-align"
       if (pVerticalAlign == CellVAlign.TOP) {
         String verticalAlignValue="top";
         _style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
       }
       else if (pVerticalAlign == CellVAlign.BOTTOM) {
         String verticalAlignValue="bottom";
         _style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
       }
       else if (pVerticalAlign == CellVAlign.BASELINE) {
         String verticalAlignValue="top";
         _style_collector.append("vertical-align:").append(verticalAlignValue).append(";");
       }
          // add the generated styles to "style" attribute
         if (_style_collector.length() != 0) {
          // The buffer here already holds padding and height plus any alignment. For example:
          // padding:0;height:0;vertical-align:bottom;.
          TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
         }
       	TagRenderer.writeTagRightChar(out);
       // content of header cell is the menu
       if (pHasSelectionMenu)
       {
              // create button element
       			TagRenderer.writeBeginTag(out,"button");
           		// attribute "type"
           String buttonType="button";
           TagRenderer.writeAttribute(out,"type",buttonType,encode);
           		// attribute "class"
           String cssClassValue="urSTColHdrSelPopupIcon";
           			   TagRenderer.writeAttribute(out,"class",cssClassValue,encode);
           // Same id derivation as the disabled branch. Unlike that branch, the button type is
           // written only once here.
           String menuIdValue= pId + "-menu";
           if ((!"-menu".equals(menuIdValue)))
          	  TagRenderer.writeAttribute(out,"id",menuIdValue,encode);
   							// attribute "title"
   						StringBuffer titleBuffer = new StringBuffer();
   						java.util.List paramList = new java.util.ArrayList();
   			titleBuffer.append( TagRenderer.translate("#SAPUR_TBV_OPENSELECTMENU",paramList, manager.getRenderContext().getLocale()));
   				TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
       			// end control tag
       			TagRenderer.writeTagRightChar( out );
       			TagRenderer.writeEndTag(out,"button");
       }
       else
       {
       // As in the disabled branch, a caption wins over content. Here, empty header text writes
       // nothing, because escapeHtml of "" is "" and there is no writeSpace fallback.
       if (pHasContent || pHasCaption)
       {
         if (pHasCaption)
         {
          TagRenderer.writeBeginTag( out, "span" );
          // reset the style buffer for each new TAG
          _style_collector = new StringBuffer();
          String whiteSpaceValue="nowrap";
          {
           _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
          }
          // add the generated styles to "style" attribute
         if (_style_collector.length() != 0) {
          TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
         }
       	TagRenderer.writeTagRightChar( out );
         if (pHeaderCellCaption != null)
         manager.render( pHeaderCellCaption );
         // close tag "span"
         TagRenderer.writeEndTag( out, "span" );
         }
         else
         {
          TagRenderer.writeBeginTag( out, "span" );
          // use constant class
          TagRenderer.writeAttribute(out,"class","urFontStd",encode);
         	TagRenderer.writeTagRightChar( out );
         if (pHeaderCellContent != null)
         manager.render( pHeaderCellContent );
         // close tag "span"
         TagRenderer.writeEndTag( out, "span" );
         }
       }
       else
         out.write(escapeHtml(String.valueOf(pHeaderText)));
       // write required indicator
       if (pRequired)
       {
         // The required marker stays inside the first td, right after the text or nested control.
         TagRenderer.writeBeginTag( out, "span" );
         // use constant class
         String reqClassValue= "urLblReq";
           TagRenderer.writeAttribute(out,"class",reqClassValue,encode);
          	TagRenderer.writeTagRightChar( out );
           // write space before the asterisk
         	TagRenderer.writeSpace( out );
           out.write(String.valueOf("*"));
         // close tag "span"
         TagRenderer.writeEndTag( out, "span" );
       }
       }
       // close tag "td"
       TagRenderer.writeEndTag( out, "td" );
    			// open tag "TD"
     				TagRenderer.writeBeginTag(out,"td");
    			        				// terminate begin-tag
    								TagRenderer.writeTagRightChar( out );
       // content of header cell is the sort image
                // open tag "button"
                TagRenderer.writeBeginTag(out,"button");
           		// attribute "type"
           String buttonType="button";
           // The second td always holds the sort button, whatever the sort state is.
           TagRenderer.writeAttribute(out,"type",buttonType,encode);
       // depend on Sort State
      	if (pSortState == SortState.ASCENDING)
      	{
                         // Ascending builds its title by translating a template key with three
                         // parameter keys, looked up for the render context's locale.
                         StringBuffer titleBuffer2 = new StringBuffer();
                         java.util.List paramList2 = new java.util.ArrayList();
                         paramList2.add("#SAPUR_SAPTABLE_SORTED_ASC");
                    paramList2.add("#SAPUR_BLANK");
                    paramList2.add("#SAPUR_SAPTABLE_SORTD");
                
                         titleBuffer2.append( TagRenderer.translate("#SAPUR_WHL3",paramList2, manager.getRenderContext().getLocale()));
                       TagRenderer.writeAttribute(out,"title",titleBuffer2,encode);
      	}
      	else if (pSortState == SortState.DESCENDING)
      	{
                         StringBuffer titleBuffer3 = new StringBuffer();
                         java.util.List paramList3 = new java.util.ArrayList();
                         // Descending uses the same template and middle key, with its own first
                         // and last keys in place of the ascending ones.
                         paramList3.add("#SAPUR_SAPTABLE_SORTED_DESC");
                    paramList3.add("#SAPUR_BLANK");
                    paramList3.add("#SAPUR_SAPTABLE_SORTA");
                
                         titleBuffer3.append( TagRenderer.translate("#SAPUR_WHL3",paramList3, manager.getRenderContext().getLocale()));
                       TagRenderer.writeAttribute(out,"title",titleBuffer3,encode);
      	}
      	else
      	{
      		java.util.List paramList = new java.util.ArrayList();
          // Any sort state other than ascending or descending takes this branch, so the title
          // is the plain translated text rather than the template.
          StringBuffer titleBuffer4 = new StringBuffer();
          titleBuffer4.append( TagRenderer.translate("#SAPUR_SAPTABLE_SORTA",paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out,"title",titleBuffer4,encode);
      	}
        // attribute "class"
       StringBuffer buttonClass = new StringBuffer();
       // The icon class follows the sort state: ascending and descending get their own classes,
       // and any other state gets urSTIconUnsorted.
       if (pSortState == SortState.ASCENDING) {
         buttonClass.append("urSTIconSortAsc");
       }
       else if (pSortState == SortState.DESCENDING) {
         buttonClass.append("urSTIconSortDesc");
       }
       else {
         buttonClass.append("urSTIconUnsorted");
       }
       // The class is written last, so the title chosen above always comes before it on the
       // button.
       TagRenderer.writeAttribute(out,"class",buttonClass,encode);
        		// terminate begin-tag
        		TagRenderer.writeTagRightChar(out);
        		// close empty tag
        		TagRenderer.writeEndTag(out,"button");
        				// close tag "td"
        				TagRenderer.writeEndTag( out, "td" );
    				// close tag "tr"
    				TagRenderer.writeEndTag( out, "tr" );
            // close tag "tbody"
            TagRenderer.writeEndTag(out,"tbody");
                // close tag "table"
                TagRenderer.writeEndTag(out,"table");
       	// close tag "th"
       	TagRenderer.writeEndTag( out, "th" );
       }
	}
}
