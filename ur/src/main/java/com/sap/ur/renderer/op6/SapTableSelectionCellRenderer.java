package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableSelectionCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.SapTableCellType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This class is responsible for rendering the creation data for a control of type
 * SAPTABLESELECTIONCELL.
 */
public class SapTableSelectionCellRenderer
extends AbstractRenderer
{
  /**
   * @see AbstractRenderer#render(IControl, IRenderManager)
   */
  @Override
  public void render( IControl element, IRenderManager manager )
  {
    // The cast throws ClassCastException for any other control type, so this renderer only fits
    // selection cells.
    ISapTableSelectionCell pControl = ( ISapTableSelectionCell )element;
    
    PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();

    // Keeps only the simple class name for the marker comment. For a name with no package,
    // lastIndexOf returns -1 and the whole name is kept.
    name = name.substring( name.lastIndexOf( '.' ) + 1 );

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    // The begin and end markers read the same flag, so they are always written as a pair around
    // the fragment.
    if( markControls == true )
    {
      out.print( "<!--URC:" + name + "-->" );
    }

    renderSapTableSelectionCellFragment( manager, 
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

    if( markControls == true )
    {
      out.print( "<!--/URC-->" );
    }
  }


  /**
   * This function creates a checkbox for a TableSelectionCell.
   *
   * @param pControl The underlying control.
   * @param pId The id of the cell.
   * @param pSapTableId The id of the table control.
   * @param pColIdx The column index within the table.
   * @param pRowIdx The row index within the table.
   * @param pHasBorder A boolean indicating whether the cell draws a border. True means it does.
   * @param pIsFirstCell A boolean indicating whether this is the first cell in a line. True means its.
   * @param pIsLastCell A boolean indicating whether this is the last cell in a line. True means its.
   * @param pIsSelected A boolean indicating whether this the cell is selected. True means it is.
   * @param pIsSecondarySelected A boolean indicating whether this the cell is selected mark in a secondary draw. True means it is.
   * @param pIsReadOnly A boolean indicating whether this the cell is display in read only mods. True means it is.
   * @param pChecked A boolean indicating whether this the cell content in a select mode. True means it is.
   * @param pEnabled A boolean indicating whether this the cell content in a enable mode. True means it is.
   * @param pGroupIdx The grouping index.
   * @param pIsPositionedAbsolute A boolean indicating whether the cell is positioned absolute. True means it is.
   * @param pPositionTop The top position of the cell.
   * @param pPositionLeft The left position of the cell.
   * @param pWidth The width of the cell.
   * @param pHeight The height of the cell.
   * @param pCellType The type of the cell. 
   * @param pRowDescription The description of the row.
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
      String pRowDescription )
  {
    manager.getSystemObject();

    manager.getWriter();
    
    // Absolutely positioned cells are rendered as a div and all others as a td. Every other
    // argument is passed through unchanged.
    if( pIsPositionedAbsolute == true )
    {
      renderSapTableSelectionGenericCellFragment( manager,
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
          pRowDescription );
    }
    else
    {
      renderSapTableSelectionGenericCellFragment( manager,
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
          pRowDescription );
    }
  }


  /**
   * Writes the cell element, div or td, with a checkbox input inside it. pWidth must not be null
   * because equals is called on it. An empty width falls back to 27px.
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
      String pRowDescription )
  {
    ISystem system = manager.getSystemObject();

    PrintWriter out = manager.getWriter();

    String attributeValue;
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    TagRenderer.writeBeginTag( out, pTagName );

    StringBuffer sb;

    // render the custom attributes (rr - row index, edit - edit mode) at the control

    _style_collector = new StringBuffer();

    // The row index is written as "rr" on the cell and again on the input further down.
    attributeValue = String.valueOf( pRowIdx );
    TagRenderer.writeAttribute( out, "rr", attributeValue, encode );

    if( pCellType == SapTableCellType.EDIT )
    {
      attributeValue = String.valueOf( true );
      TagRenderer.writeAttribute( out, "edit", attributeValue, encode );  
    }

    attributeValue = pId;

    // An empty id leaves out the id attribute.
    if( !"".equals( attributeValue ) )
    {
      TagRenderer.writeAttribute( out, "id", attributeValue, encode );
    }

    String styleValue = null;

    if( pIsPositionedAbsolute == true )
    {
      sb = new StringBuffer();

      // "Ed" is appended without a space, so an edit cell's first class becomes urSTTDEd. For
      // example, an absolute, EDIT, bordered, first and selected cell gets "urSTTDEd urSTTDPad
      // urSTTDBdr1 urSTPos urSTSel".
      sb.append( "urSTTD" );

      if( pCellType == SapTableCellType.EDIT )
      {
        sb.append( "Ed urSTTDPad" );
      }

      if( pHasBorder == true )
      {
        // First takes precedence over last, so a cell flagged as both gets urSTTDBdr1.
        if( pIsFirstCell == true )
        {
          sb.append( " urSTTDBdr1" );
        } 
        else if( pIsLastCell == true )
        {
          sb.append( " urSTTDBdr2" );
        } 
        else 
        {
          sb.append( " urSTTDBdr" );
        }
      }

      sb.append( " urSTPos" );

      // Primary selection wins over secondary selection. A TEXT cell adds "Ro", giving urSTSelRo
      // or urSTSel2Ro.
      if( pIsSelected == true )
      {
        sb.append( " " + "urSTSel" );

        if( pCellType == SapTableCellType.TEXT )
        {
          sb.append( "Ro" );
        }
      }
      else if( pIsSecondarySelected == true )
      {
        sb.append( " " + "urSTSel2" );

        if( pCellType == SapTableCellType.TEXT )
        {
          sb.append( "Ro" );
        }
      }

      TagRenderer.writeAttribute( out, "class", sb, encode );    

      styleValue = pPositionTop;

      if( !"".equals( styleValue ) )
      {
        _style_collector.append( "top:" ).append( styleValue ).append( ";" );
      }

      // In right-to-left layout the left offset is written as a right offset, so the cell is
      // mirrored horizontally.
      if( system.getIsRTL() )
      {
        styleValue = pPositionLeft;

        if( !"".equals( styleValue ) )
        {
          _style_collector.append( "right:" ).append( styleValue ).append( ";" );
        }     
      }
      else
      {
        styleValue = pPositionLeft;

        if( !"".equals( styleValue ) )
        {
          _style_collector.append( "left:" ).append( styleValue ).append( ";" );
        }     
      }

      if( pWidth.equals( "" ) )
      {
        styleValue = "27px";

        _style_collector.append( "width:" ).append( styleValue ).append( ";" );
      }
      else
      {
        styleValue = pWidth;

        _style_collector.append( "width:" ).append( styleValue ).append( ";" );
      }
    }
    else
    {
      if( pWidth.equals( "" ) )
      {
        styleValue = "27px";

        _style_collector.append( "width:" ).append( styleValue ).append( ";" );
      }
      else
      {
        styleValue = pWidth;

        _style_collector.append( "width:" ).append( styleValue ).append( ";" );
      }

      sb = new StringBuffer();

      sb.append( "urSTTD" );

      if( pCellType == SapTableCellType.EDIT )
      {
        sb.append( "Ed urSTTDPad" );
      }

      // Unlike the absolute branch, this branch has no separate class for the last cell, so a
      // bordered last cell gets urSTTDBdr.
      if( pHasBorder == true )
      {
        if( pIsFirstCell == true )
        {
          sb.append( " urSTTDBdr1" );
        } else 
        {
          sb.append( " urSTTDBdr" );
        }
      }

      if( pIsSelected == true )
      {
        sb.append( " " + "urSTSel" );

        if( pCellType == SapTableCellType.TEXT )
        {
          sb.append( "Ro" );
        }
      }
      else if( pIsSecondarySelected == true )
      {
        sb.append( " " + "urSTSel2" );

        if( pCellType == SapTableCellType.TEXT )
        {
          sb.append( "Ro" );
        }
      }

      TagRenderer.writeAttribute( out, "class", sb, encode );
    }

    // Both branches always add a width, so in this method the style attribute is always written.
    if( _style_collector.length() != 0 )
    {
      TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
    }

    TagRenderer.writeTagRightChar( out );


    // begin of rendering the input tag

    TagRenderer.writeBeginTag( out, "input" );

    attributeValue = "checkbox";
    TagRenderer.writeAttribute( out, "type", attributeValue, encode );


    boolean writeParameter = true;

    // register the on click event handler

    if( ( pControl instanceof ISapTableSelectionCell ) && 
        ( ( ISapTableSelectionCell ) pControl ).getSAPTABLESELECTIONCELLCLICK().trim().length() != 0 )
    {
      // a custom click handler is set, so it is written directly instead of the registered event
      out.write(" onclick=\"" + ( ( ISapTableSelectionCell ) pControl ).getSAPTABLESELECTIONCELLCLICK().trim());

      // A custom handler ending with ';' is taken as complete: the attribute is closed right after
      // it and no parameters follow. Otherwise "(" is written and the same parameter list as for
      // the registered event is appended.
      writeParameter = !( ( ISapTableSelectionCell ) pControl ).getSAPTABLESELECTIONCELLCLICK().trim().endsWith( ";" );

      if( writeParameter )
      {
        out.write( "(" );
      }
      else
      {
        out.write( "\"" );
      }
    }
    else
    {
      // Without a custom handler, the standard SAPTABLESELECTIONCELLCLICK client event is used and
      // writeParameter stays true.
      TagRenderer.writeEventBegin( out, "onclick", ClientEvent.SAPTABLESELECTIONCELLCLICK );
    }

    // write the parameters

    if( writeParameter )
    {
      // Parameter order is id, row index, column index, group index, then the event object.
      TagRenderer.writeEventParameter( out, pId, "", true );
      TagRenderer.writeEventParameter( out, pRowIdx, 0, false );
      TagRenderer.writeEventParameter( out, pColIdx, 0, false );
      TagRenderer.writeEventParameter( out, pGroupIdx, 0, false );
      TagRenderer.writeEventParameter( out, "event", false );
      TagRenderer.writeEventEnd( out );
    }

    // render the custom attributes at the control

    attributeValue = String.valueOf( pRowIdx );
    TagRenderer.writeAttribute( out, "rr", attributeValue, encode );

    attributeValue = "button";
    TagRenderer.writeAttribute( out, "type", attributeValue, encode );


    // checked and disabled are written with empty values, so only their presence counts. Primary
    // selection wins over secondary. A cell that is only secondary-selected never gets disabled,
    // whatever pEnabled is.
    if( pIsSelected == true )
    {
      if( pEnabled == true )
      {
        attributeValue = "urSTRowSelIcon";
        TagRenderer.writeAttribute( out, "class", attributeValue, encode );

        attributeValue = "";
        TagRenderer.writeAttribute( out, "checked", attributeValue, encode );
      }
      else
      {
        attributeValue = "urSTRowSelDsblIcon";
        TagRenderer.writeAttribute( out, "class", attributeValue, encode );

        attributeValue = "";
        TagRenderer.writeAttribute( out, "checked", attributeValue, encode );

        attributeValue = "";
        TagRenderer.writeAttribute( out, "disabled", attributeValue, encode );
      }
    }
    else
    {
      if( pIsSecondarySelected == true )
      {
        attributeValue = "urSTRowSelSecIcon";
        TagRenderer.writeAttribute( out, "class", attributeValue, encode );

        attributeValue = "";
        TagRenderer.writeAttribute( out, "checked", attributeValue, encode );
      }
      else if( pEnabled == true )
      {
        attributeValue = "urSTRowUnSelIcon";
        TagRenderer.writeAttribute( out, "class", attributeValue, encode );
      }
      else
      {
        attributeValue = "";
        TagRenderer.writeAttribute( out, "disabled", attributeValue, encode );

        attributeValue = "urSTRowUnSelDsblIcon";
        TagRenderer.writeAttribute( out, "class", attributeValue, encode );
      }
    }

    TagRenderer.writeTagRightChar( out );
    TagRenderer.writeEndTag( out, "input" );
    // Closes the cell with the same tag name it was opened with, div or td.
    TagRenderer.writeEndTag( out, pTagName );
  }
}
