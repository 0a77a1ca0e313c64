/*
 * Writes the HTML for a radio button group as a borderless table with one cell per button, each
 * button drawn through the render manager, and rows that wrap by the column count. render wraps
 * the output in optional control-marking comments and hands the group's properties to
 * renderRadioButtonGroupFragment. That method collects CSS in one buffer written as a single style
 * attribute, and in 508 mode adds focus attributes, a translated title and a keydown handler, plus
 * skip-to-start markup in the last cell.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButton;
import com.sap.ur.controls.IRadioButtonGroup;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renders a RadioButtonGroup.
 */
public class RadioButtonGroupRenderer extends AbstractRenderer 
{
  public void render( final IControl element, final IRenderManager manager ) 
  {
    final IRadioButtonGroup pControl = (IRadioButtonGroup)element;
    final PrintWriter out = manager.getWriter();    
    String name = element.getClass().getName();
    // Keeps only the simple class name, so a name like a.b.C becomes C; with no dot, lastIndexOf
    // gives -1 and the whole name stays.
    name=name.substring(name.lastIndexOf('.')+1);
    final boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) out.print("<!--URC:" + name + "-->");
    renderRadioButtonGroupFragment( manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getColumnCount(), pControl.getItems(), pControl.getAccessibilityDescription(), pControl.getVisibility());
    if (markControls) out.print("<!--/URC-->");    
  }


  /**
   * Helper to render the root table of a radio button group.
   */
  public void renderRadioButtonGroupFragment(final IRenderManager manager, final IControl pControl, final String pId, final String pWidth, final int pColumnCount, final ICollection pItems, final String pAccessibilityDescription, final Visibility pVisibility) 
  {
    final ISystem pSystem = manager.getSystemObject();
    final PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    String sValue;
    final boolean encode = false;
    TagRenderer.writeBeginTag( out, "table" );
    TagRenderer.writeAttribute( out, "cellspacing", "0", encode );
    TagRenderer.writeAttribute( out, "cellpadding", "0", encode );
    TagRenderer.writeAttribute( out, "border", "0", encode );

    // Style rules gathered here are written in one attribute just before the start tag is closed.
    styleCollector = new StringBuffer(); 

    if ( pVisibility == Visibility.BLANK ) {
      sValue         = "hidden";
      styleCollector.append("visibility:").append(sValue).append(";");
    }

    sValue = pId;
    // An empty id leaves the table without an id attribute.
    if ( !"".equals(sValue) ) TagRenderer.writeAttribute( out, "id", sValue, encode );
    sValue = "RadioButtonGroup";
    TagRenderer.writeAttribute( out, "ct", sValue, encode );

    sValue = pWidth;
    if ( ! "".equals( sValue ) ) {
      styleCollector.append("width:").append(sValue).append(";");
    }
    
    if( pSystem.getIs508() )
    {
      sValue = String.valueOf(0);
      TagRenderer.writeAttribute( out, "tabindex", sValue, encode );
      sValue = String.valueOf( 0 );
      TagRenderer.writeAttribute( out, "ti", sValue, encode );
      StringBuffer title = new StringBuffer();
      // ENTRY3 gets only the item count, while ENTRY4 gets the description and then the count, so
      // the parameter order must match the text.
      if(pAccessibilityDescription.equals(""))
      {
        List paramList = new ArrayList();
      	paramList.add(pItems.getLength()+"");
        title.append(TagRenderer.translate("#SAPUR_RADIOBUTTONGROUP_ENTRY3",paramList,manager.getRenderContext().getLocale()));
      }
      else
      {
        List paramList = new ArrayList();
        paramList.add(pAccessibilityDescription);
        paramList.add(pItems.getLength()+"");
        title.append(TagRenderer.translate("#SAPUR_RADIOBUTTONGROUP_ENTRY4",paramList,manager.getRenderContext().getLocale()));
      }
      TagRenderer.writeAttribute( out, "title", title, encode );
      boolean writeParameter = true;
      // A non-blank SKIPCONTAINER script replaces the default handler. A script ending in ";" is
      // treated as a complete statement and the quote is closed at once, so "f();" yields
      // onkeydown="f();". Otherwise "(" follows and the parameters below are appended, so "f"
      // becomes a call to f with the id and the event.
      if( pControl instanceof IRadioButtonGroup &&
          ((IRadioButtonGroup)pControl).getSKIPCONTAINER().trim().length()!=0)
      {
        out.write(" onkeydown=\""+((IRadioButtonGroup)pControl).getSKIPCONTAINER().trim());
        writeParameter = !((IRadioButtonGroup)pControl).getSKIPCONTAINER().trim().endsWith(";");
        if (writeParameter)
          out.write("(");
        else
          out.write("\"");
      }
      else
      {
        // On the default path writeParameter stays true, so the same parameters are added below.
        TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.SKIPCONTAINER);
      }
      if(writeParameter)
      {
        TagRenderer.writeEventParameter(out,pId,"",true);
        TagRenderer.writeEventParameter(out,"event",false);
        TagRenderer.writeEventEnd(out);
      }
    }

    if ( 0 != styleCollector.length() )
      TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode );

    // Closes the start tag, so every table attribute, style included, must be written before this
    // point.
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "tbody" );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "tr" );
    TagRenderer.writeTagRightChar( out );

    for( final ListIterator iter = pItems.getListIterator(); iter.hasNext(); ) 
    {
      final IRadioButton pItem = (IRadioButton)iter.next();
      TagRenderer.writeBeginTag( out, "td" );
      TagRenderer.writeAttribute( out, "class", "urRbgCell", encode );
      TagRenderer.writeAttribute( out, "valign", "top", encode );
      TagRenderer.writeTagRightChar( out );
      // A null entry still gets an empty cell and counts toward the column layout.
      if( pItem != null )
        manager.render( pItem );
      // The checks read getCurrentIndex as the index of the item just taken from the iterator. In
      // 508 mode the last cell also receives the skip-to-start markup, after its button.
      if(pSystem.getIs508()&&pItems.getCurrentIndex() == pItems.getLength()-1)
      {
        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "RadioButtonGroup", pAccessibilityDescription);
      }
      TagRenderer.writeEndTag( out, "td" );

      // A new row starts only after a non-last item, and only when pColumnCount is less than the
      // item count. A column count of 0 gives one button per row. Otherwise the row breaks after
      // every pColumnCount items: for 5 items and 2 columns, breaks come after indexes 1 and 3,
      // giving rows of 2, 2 and 1.
      if( (pItems.getCurrentIndex() < ((pItems.getLength()) - 1) )
              && ((pColumnCount == 0) || (((pItems.getCurrentIndex()+1) % pColumnCount) == 0)) 
              && (((pColumnCount/pItems.getLength()) < 1))) {
        TagRenderer.writeEndTag( out, "tr" );
        TagRenderer.writeBeginTag( out, "tr" );
        TagRenderer.writeTagRightChar( out );
      }
    }
    // With no items the table still holds one empty row.
    TagRenderer.writeEndTag( out, "tr" );

    TagRenderer.writeEndTag( out, "tbody" );
    TagRenderer.writeEndTag( out, "table" );
  }
}
