/*
 * Renders a single-column layout as an outer div, followed by one nested div per cell, each
 * wrapping that cell's content control. The outer div's inline style gathers visibility, margins,
 * width and a debug border. render casts the control, optionally brackets the output in marker
 * comments, and hands every property to renderSingleColumnLayoutFragment, which calls
 * renderSingleColumnLayoutCellFragment once per cell. All markup goes to the manager's writer, and
 * the system object's right-to-left flag decides which CSS side the left and right margins and
 * several cell alignments land on. Each fragment follows a fixed order: begin tag, attributes,
 * writeTagRightChar, children, end tag. Every attribute must therefore be written before
 * writeTagRightChar.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISingleColumnLayout;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Declares no fields of its own, so each call works only from the manager and the control it is
 * given.
 */
public class SingleColumnLayoutRenderer extends AbstractRenderer {
    //render the control, wrapped in marking comments when control marking is enabled
    public void render( IControl element, IRenderManager manager ) {
        
        // The cast throws ClassCastException if render is handed a control that is not an
        // ISingleColumnLayout.
        ISingleColumnLayout pControl = (ISingleColumnLayout) element;

        final PrintWriter out = manager.getWriter();
        // The marker uses the simple class name: a class named a.b.SingleColumnLayout gives
        // "SingleColumnLayout", and a name without a dot keeps all of it, since lastIndexOf
        // returns -1 and substring(0) is the whole string.
        final String name = (element.getClass()).getName();
        final String realClassName = name.substring(name.lastIndexOf('.') + 1);
        // The flag is read once and reused for the closing marker, so the opening and closing
        // comments always come as a pair.
        boolean markControls = (manager.getRenderContext()).getIsControlMarkingEnabled();
        if (markControls) {
			out.print( "<!--URC:" + realClassName + "-->" );
		}

        //render
        renderSingleColumnLayoutFragment(
			  manager,
			  pControl,
			  pControl.getId(),
			  pControl.getCells(),
			  pControl.getMarginTop(),
			  pControl.getMarginBottom(),
			  pControl.getMarginLeft(),
			  pControl.getMarginRight(),
			  pControl.getWidth(),
			  pControl.getDebugMode(),
			  pControl.getVisibility()        );

        // The same flag as the opening marker guards this, so the close is written exactly when
        // the open was.
        if (markControls) {
			out.print( "<!--/URC-->" );
		}
        
    }

    /**
     * The style buffer collects declarations in a fixed order: visibility, top, bottom, start and
     * end margins, width, then border. It is emitted as one style attribute, and only when
     * something was collected.
     */
    public void renderSingleColumnLayoutFragment(
      final com.sap.ur.manager.IRenderManager manager,
      final com.sap.ur.controls.IControl pControl,
      final java.lang.String pId,
      final com.sap.ur.ICollection pCells,
      final java.lang.String pMarginTop,
      final java.lang.String pMarginBottom,
      final java.lang.String pMarginLeft,
      final java.lang.String pMarginRight,
      final java.lang.String pWidth,
      final boolean pDebugMode,
      final com.sap.ur.enumerations.Visibility pVisibility)
    {
      // The system object is used here only for its right-to-left flag, which picks the mapping of
      // the left and right margins.
      final ISystem pSystem = manager.getSystemObject();
      final PrintWriter out = manager.getWriter();

        StringBuffer _style_collector = new StringBuffer();
        final boolean encode = true;

        com.sap.ur.TagRenderer.writeBeginTag( out, "div" );

        _style_collector = new StringBuffer();

        // Only BLANK adds visibility:hidden, which hides the div but keeps its space; any other
        // Visibility value adds nothing here.
        if( pVisibility == com.sap.ur.enumerations.Visibility.BLANK) {
          // generate attributes
          java.lang.String pDiv_Visibility = ("hidden");

          // property visibility
          _style_collector.append( "visibility:" ).
        append( pDiv_Visibility ).append( ";" );

        }

        // generate attributes
        java.lang.String pTestId = pId;
        // An empty id writes no id attribute; a null id still reaches writeAttribute, because
        // "".equals(null) is false.
        if( !"".equals( pTestId ) ) {
          com.sap.ur.TagRenderer.writeAttribute( out, "id", pTestId, encode );
        }

        java.lang.String pDiv_Id_Ct = ("SingleColumnLayout");

        // The ct attribute is written on every layout with the fixed value "SingleColumnLayout",
        // whatever the other properties are.
        com.sap.ur.TagRenderer.writeAttribute( out, "ct", pDiv_Id_Ct, encode );

        // generate attributes
        java.lang.String pDiv_Margin_Top_Elbie = String.valueOf( "0px" );
        // A null, empty or literal "null" margin falls back to "0px", and exactly "0px" adds no
        // declaration. For example, "5px" gives "margin-top:5px;", while "null" gives nothing.
        // Only the exact text "0px" is skipped, so "0" would still be written.
        if( pMarginTop != null && !pMarginTop.equals( "" ) && !pMarginTop.equals( "null" ) ) {
          pDiv_Margin_Top_Elbie = pMarginTop;
        }

        // property margin-top
        if( !"0px".equals( pDiv_Margin_Top_Elbie ) ) {
          _style_collector.append( "margin-top:" ).
        append( pDiv_Margin_Top_Elbie ).append( ";" );
        }

        // generate attributes
        java.lang.String pDiv_Margin_Right_Elbie = String.valueOf( "0px" );
        // Despite its name, pDiv_Margin_Right_Elbie holds the bottom margin, which is emitted as
        // margin-bottom.
        if( pMarginBottom != null && !pMarginBottom.equals( "" ) && !pMarginBottom.equals( "null" ) ) {
          pDiv_Margin_Right_Elbie = pMarginBottom;
        }

        // property margin-bottom
        if( !"0px".equals( pDiv_Margin_Right_Elbie ) ) {
          _style_collector.append( "margin-bottom:" ).
        append( pDiv_Margin_Right_Elbie ).append( ";" );
        }

        //CONTEXT START
        if ( pSystem.getIsRTL() ) {

          // generate attributes
          java.lang.String pDiv_MarginLeft_RTL_Start = String.valueOf( "0px" );
          // Under right-to-left the left margin property is emitted as CSS margin-right. For
          // example, pMarginLeft "10px" gives "margin-right:10px;". The same null, "", "null" and
          // "0px" rules apply.
          if( pMarginLeft != null && !pMarginLeft.equals( "" ) && !pMarginLeft.equals( "null" ) ) {
            pDiv_MarginLeft_RTL_Start = pMarginLeft;
          }

          // property margin-right
          if( !"0px".equals( pDiv_MarginLeft_RTL_Start ) ) {
            _style_collector.append( "margin-right:" ).
          append( pDiv_MarginLeft_RTL_Start ).append( ";" );
          }

          // generate attributes
          java.lang.String pDiv_MarginRight_RTL_End = String.valueOf( "0px" );
          // The mirror of the step above: under right-to-left the right margin property becomes
          // CSS margin-left.
          if( pMarginRight != null && !pMarginRight.equals( "" ) && !pMarginRight.equals( "null" ) ) {
            pDiv_MarginRight_RTL_End = pMarginRight;
          }

          // property margin-left
          if( !"0px".equals( pDiv_MarginRight_RTL_End ) ) {
            _style_collector.append( "margin-left:" ).
          append( pDiv_MarginRight_RTL_End ).append( ";" );
          }

        } else {
          //RTL END, LTR START

          // generate attributes
          java.lang.String pDiv_MarginLeft_LTR_Start = String.valueOf( "0px" );
          // In left-to-right mode the margins map directly: left to margin-left and right to
          // margin-right.
          if( pMarginLeft != null && !pMarginLeft.equals( "" ) && !pMarginLeft.equals( "null" ) ) {
            pDiv_MarginLeft_LTR_Start = pMarginLeft;
          }

          // property margin-left
          if( !"0px".equals( pDiv_MarginLeft_LTR_Start ) ) {
            _style_collector.append( "margin-left:" ).
          append( pDiv_MarginLeft_LTR_Start ).append( ";" );
          }

          // generate attributes
          java.lang.String pDiv_MarginRight_LTR_End = String.valueOf( "0px" );
          if( pMarginRight != null && !pMarginRight.equals( "" ) && !pMarginRight.equals( "null" ) ) {
            pDiv_MarginRight_LTR_End = pMarginRight;
          }

          // property margin-right
          if( !"0px".equals( pDiv_MarginRight_LTR_End ) ) {
            _style_collector.append( "margin-right:" ).
          append( pDiv_MarginRight_LTR_End ).append( ";" );
          }

          //CONTEXT END
        }

        // the width is only rendered when it is neither 100% nor empty
        if( !pWidth.equals("100%") && !pWidth.equals("")) {
          // generate attributes
          java.lang.String pDiv_Width = (pWidth);

          // property width
          _style_collector.append( "width:" ).
        append( pDiv_Width ).append( ";" );

        }

        // debug mode is controlled by attribute "debugMode" of the layout.
        if( pDebugMode ) {
          // generate attributes
          java.lang.String pDiv_Border_Debug = ("1 solid red");

          // property border
          _style_collector.append( "border:" ).
        append( pDiv_Border_Debug ).append( ";" );

        }
        // The width step skips "100%" and "". So a visible layout with default margins, width
        // "100%" and debug off gets no style attribute at all.
        if( _style_collector.length() != 0 ) {
          com.sap.ur.TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );

        }

        // This closes the opening tag; any attribute written after it would land in the div's
        // content.
        com.sap.ur.TagRenderer.writeTagRightChar( out );

        // Cells are rendered in the collection's iterator order, and an empty collection yields an
        // empty div. An element that is not an ISingleColumnLayoutCell throws ClassCastException.
        java.util.ListIterator iter = pCells.getListIterator();
        while( iter.hasNext() ) {
          com.sap.ur.controls.ISingleColumnLayoutCell pRowCell = (com.sap.ur.controls.ISingleColumnLayoutCell)iter.next();
          renderSingleColumnLayoutCellFragment( manager, pControl, pRowCell );
        }

        // The end tag is written only after every cell, so all cell divs nest inside the layout
        // div.
        com.sap.ur.TagRenderer.writeEndTag( out, "div" );
    }

    /**
     * Writes one cell as a div. Alignment mostly goes to an align attribute, design, separation
     * and background form the class, and width, height and border go to the style. The content
     * sits directly inside, or inside a nowrap span when wrapping is off.
     */
    public void renderSingleColumnLayoutCellFragment(
      final com.sap.ur.manager.IRenderManager manager,
      final com.sap.ur.controls.IControl pControl,
      final com.sap.ur.controls.ISingleColumnLayoutCell pCell)
    {
      // The system object is consulted only for the right-to-left flag in the alignment branches.
      final ISystem pSystem = manager.getSystemObject();
      final PrintWriter out = manager.getWriter();

        StringBuffer _style_collector = new StringBuffer();
        final boolean encode = true;

        com.sap.ur.TagRenderer.writeBeginTag( out, "div" );

        _style_collector = new StringBuffer();

        // generate attributes
        java.lang.String pTestId = pCell.getId();
        // The same rule as the layout id: an empty id is skipped, and any other value, null
        // included, is passed on.
        if( !"".equals( pTestId ) ) {
          com.sap.ur.TagRenderer.writeAttribute( out, "id", pTestId, encode );
        }

        // FORCEDLEFT writes align="left" only under right-to-left; in left-to-right mode it writes
        // no align attribute.
        if( pCell.getHAlign() == com.sap.ur.enumerations.CellHAlign.FORCEDLEFT) {
          if ( pSystem.getIsRTL() ) {
            // generate attributes
            java.lang.String pAlign_Left = ("left");

            com.sap.ur.TagRenderer.writeAttribute( out, "align", pAlign_Left, encode );

          }
        } else if( pCell.getHAlign() == com.sap.ur.enumerations.CellHAlign.RIGHT) {
          // RIGHT writes align="right" only in left-to-right mode; under right-to-left it writes
          // no align attribute.
          if ( !pSystem.getIsRTL() ) {
            // generate attributes
            java.lang.String pAlign_Right = ("right");

            com.sap.ur.TagRenderer.writeAttribute( out, "align", pAlign_Right, encode );

          }
        } else if( pCell.getHAlign() == com.sap.ur.enumerations.CellHAlign.CENTER) {
          // generate attributes
          java.lang.String pAlign_Center = ("center");

          // CENTER writes align="center" in both directions. JUSTIFY, just below, goes into the
          // style as text-align rather than an attribute.
          com.sap.ur.TagRenderer.writeAttribute( out, "align", pAlign_Center, encode );

        } else if( pCell.getHAlign() == com.sap.ur.enumerations.CellHAlign.JUSTIFY) {
          // generate attributes
          java.lang.String pAlign_Justify = ("justify");

          // property text-align
          _style_collector.append( "text-align:" ).
        append( pAlign_Justify ).append( ";" );

        } else if( pCell.getHAlign() == com.sap.ur.enumerations.CellHAlign.ENDOFLINE) {
          // ENDOFLINE picks the end side: align="left" under right-to-left and align="right"
          // otherwise. Any other alignment value writes no align attribute.
          if ( pSystem.getIsRTL() ) {
            // generate attributes
            java.lang.String pAlign_Left2 = ("left");

            com.sap.ur.TagRenderer.writeAttribute( out, "align", pAlign_Left2, encode );

          } else {
            // generate attributes
            java.lang.String pAlign_Right2 = ("right");

            com.sap.ur.TagRenderer.writeAttribute( out, "align", pAlign_Right2, encode );

          }
        }

        // generate nowrap attribute when wrapping is disabled
        if( !pCell.getWrapping() ) {
          // generate attributes
          java.lang.String pDiv_NoWrap = ("");
          // When wrapping is off, a nowrap attribute with an empty value is written. The content
          // is also wrapped in a white-space:nowrap span further down.
          com.sap.ur.TagRenderer.writeAttribute( out, "nowrap", pDiv_NoWrap, encode );

        }
        // generate class attribute

        java.lang.StringBuffer pDiv_Class = new java.lang.StringBuffer();
	        // The class is built by concatenation. The design name has no leading space, while
	        // separation and background names each start with one. For example, DEFAULT, SMALL and
	        // HEADER give "urLayoutDefault urLayoutGutterNar urCellBgHeader".
	        if(pCell.getCellDesign() == com.sap.ur.enumerations.LayoutCellDesign.DEFAULT) {
	        // generate attributes
          java.lang.String pCell_Design_Default = ("urLayoutDefault");
          pDiv_Class.append(pCell_Design_Default);


        } else if(pCell.getCellDesign() == com.sap.ur.enumerations.LayoutCellDesign.LRNOPAD) {
          // generate attributes
          java.lang.String pCell_Design_LRNoPad = ("urLayoutLRNoPad");
          pDiv_Class.append(pCell_Design_LRNoPad);


        } else if(pCell.getCellDesign() == com.sap.ur.enumerations.LayoutCellDesign.LPAD) {
          // generate attributes
          java.lang.String pCell_Design_LPad = ("urLayoutLPad");
          pDiv_Class.append(pCell_Design_LPad);


        } else if(pCell.getCellDesign() == com.sap.ur.enumerations.LayoutCellDesign.LRPAD) {
          // generate attributes
          java.lang.String pCell_Design_LRPad = ("urLayoutLRPad");
          pDiv_Class.append(pCell_Design_LRPad);


        } else if(pCell.getCellDesign() == com.sap.ur.enumerations.LayoutCellDesign.PADLESS) {
          // generate attributes
          java.lang.String pCell_Design_Padless = ("urLayoutPadless");
          pDiv_Class.append(pCell_Design_Padless);


        }
        // Separation adds at most one gutter class; a value matching none of the six branches adds
        // nothing.
        if(pCell.getCellSeparation() == com.sap.ur.enumerations.LayoutCellSeparation.SMALL) {
          // generate attributes
          java.lang.String pSeparator_Small = (" urLayoutGutterNar");
          pDiv_Class.append(pSeparator_Small);


        } else if(pCell.getCellSeparation() == com.sap.ur.enumerations.LayoutCellSeparation.SMALLWITHLINE) {
          // generate attributes
          java.lang.String pSeparator_Small_Image = (" urLayoutGutterNarImg");
          pDiv_Class.append(pSeparator_Small_Image);


        } else if(pCell.getCellSeparation() == com.sap.ur.enumerations.LayoutCellSeparation.LARGE) {
          // generate attributes
          java.lang.String pSeparator_Big = (" urLayoutGutterWid");

          pDiv_Class.append(pSeparator_Big);


        } else if(pCell.getCellSeparation() == com.sap.ur.enumerations.LayoutCellSeparation.LARGEWITHLINE) {
          // generate attributes
          java.lang.String pSeparator_Big_Image = (" urLayoutGutterWidImg");
          pDiv_Class.append(pSeparator_Big_Image);


        } else if(pCell.getCellSeparation() == com.sap.ur.enumerations.LayoutCellSeparation.XLARGE) {
          // generate attributes
          java.lang.String pSeparator_Biggest = (" urLayoutGutterXL");
          pDiv_Class.append(pSeparator_Biggest);


        } else if(pCell.getCellSeparation() == com.sap.ur.enumerations.LayoutCellSeparation.XLARGEWITHLINE) {
          // generate attributes
          java.lang.String pSeparator_Biggest_Image = (" urLayoutGutterXLImg");
          pDiv_Class.append(pSeparator_Biggest_Image);


        }
        // Background adds at most one class; a value outside the six branches leaves the class as
        // built so far.
        if(pCell.getCellBackgroundDesign() == com.sap.ur.enumerations.CellBackgroundDesign.HEADER) {
          // generate attributes
          java.lang.String pBackground_Design_Header = (" urCellBgHeader");
          pDiv_Class.append(pBackground_Design_Header);


        } else if(pCell.getCellBackgroundDesign() == com.sap.ur.enumerations.CellBackgroundDesign.FILL1) {
          // generate attributes
          java.lang.String pBackground_Design_Fill1 = (" urCellBgFill1");
          pDiv_Class.append(pBackground_Design_Fill1);


        } else if(pCell.getCellBackgroundDesign() == com.sap.ur.enumerations.CellBackgroundDesign.FILL2) {
          // generate attributes
          java.lang.String pBackground_Design_Fill2 = (" urCellBgFill2");
          pDiv_Class.append(pBackground_Design_Fill2);


        } else if(pCell.getCellBackgroundDesign() == com.sap.ur.enumerations.CellBackgroundDesign.FILL3) {
          // generate attributes
          java.lang.String pBackground_Design_Fill3 = (" urCellBgFill3");
          pDiv_Class.append(pBackground_Design_Fill3);


        } else if(pCell.getCellBackgroundDesign() == com.sap.ur.enumerations.CellBackgroundDesign.PLAIN) {
          // generate attributes
          java.lang.String pBackground_Design_Plain = (" urCellBgPlain");
          pDiv_Class.append(pBackground_Design_Plain);


        } else if(pCell.getCellBackgroundDesign() == com.sap.ur.enumerations.CellBackgroundDesign.BORDER) {
          // generate attributes
          java.lang.String pBackground_Design_Border = (" urCellBgBorder");
          pDiv_Class.append(pBackground_Design_Border);


        }
        // The class attribute is written for every cell, even when no enumeration matched and the
        // buffer is empty.
        com.sap.ur.TagRenderer.writeAttribute( out, "class", pDiv_Class, encode );

        // generate styles
        // the width defaults to 100% when the cell has none
        java.lang.String pCell_Width_Proc = String.valueOf("100%");
        // Cell width defaults to "100%" for null, "" or "null", so every cell gets a width
        // declaration. For example, no width gives "width:100%;".
        if( pCell.getWidth() != null && !pCell.getWidth().equals("") && !pCell.getWidth().equals("null") ) {
          pCell_Width_Proc =  pCell.getWidth();
        }
        if( !"".equals(pCell_Width_Proc) ) {
          // property width
          _style_collector.append( "width:" ).
        append( pCell_Width_Proc ).append( ";" );

        }

        // generate attributes
        java.lang.String pproperty_Name = String.valueOf( "" );
        // Unlike width, height has no default: null, "" or "null" add no height declaration.
        if( pCell.getHeight() != null && !pCell.getHeight().equals( "" ) && !pCell.getHeight().equals( "null" ) ) {
          pproperty_Name = pCell.getHeight();
        }
        if( !"".equals( pproperty_Name ) ) {
          // property height
          _style_collector.append( "height:" ).
        append( pproperty_Name ).append( ";" );

        }


        // debug mode, controlled by "debugMode" attribute of the cell
        if( pCell.getDebugMode() ) {
          // generate attributes
          java.lang.String pDiv_Debug_Border = ("1 solid red");

          // property border
          _style_collector.append( "border:" ).
        append( pDiv_Debug_Border ).append( ";" );

        }
        // Because width is always collected, a style attribute is written on every cell div.
        if( _style_collector.length() != 0 ) {
          com.sap.ur.TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );

        }

        // This ends the cell's opening tag; content and the optional span follow as children.
        com.sap.ur.TagRenderer.writeTagRightChar( out );

        // in case of no wrapping the content is embedded in a span tag with style white-space set to nowrap
        if ( !pCell.getWrapping() ) {

          // The span gets a fresh buffer so the cell's declarations are not repeated on it.
          com.sap.ur.TagRenderer.writeBeginTag( out, "span" );

          _style_collector = new StringBuffer();
          java.lang.String pSpan_White_Space = ("nowrap");

          // property white-space
          _style_collector.append( "white-space:" ).
        append( pSpan_White_Space ).append( ";" );

          // The buffer holds the white-space declaration at this point, so the span always
          // receives a style attribute.
          if( _style_collector.length() != 0 ) {
            com.sap.ur.TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );

          }

          com.sap.ur.TagRenderer.writeTagRightChar( out );

          // CELL CONTENT START HERE, (render any content)
          if ( pCell.getContent() != null ) {
            // A null content leaves the span empty; otherwise the manager renders the content
            // control between the span tags.
            manager.render( pCell.getContent() );
          }
          // CELL CONTENT END HERE

          com.sap.ur.TagRenderer.writeEndTag( out, "span" );

        } else {
          // CELL CONTENT START HERE, (render any content)
          if ( pCell.getContent() != null ) {
            // The same content rendering as in the nowrap branch, but placed directly inside the
            // cell div.
            manager.render( pCell.getContent() );
          }
          // CELL CONTENT END HERE

        }
        // This closes the cell div after its content and any span, keeping the nesting balanced.
        com.sap.ur.TagRenderer.writeEndTag( out, "div" );
    }

}
