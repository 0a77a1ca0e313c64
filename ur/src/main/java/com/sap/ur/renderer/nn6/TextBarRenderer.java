/*
 * Renders a text bar as two nested divs. The outer div carries the id, the control type marker, a
 * fixed class and, for BLANK visibility, a hidden style. The inner div carries its own class,
 * optional focus attributes and the text passed through escapeHtml. render casts the control,
 * optionally brackets the output in marker comments, and calls renderTextBarFragment, which writes
 * to the manager's writer.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextBar;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class TextBarRenderer extends AbstractRenderer {
    //render the control, wrapped in marking comments when control marking is enabled
    public void render( IControl element, IRenderManager manager ) {
        
        // The cast throws ClassCastException for any control that is not an ITextBar.
        ITextBar pControl = (ITextBar) element;

        final PrintWriter out = manager.getWriter();
        final String name = (element.getClass()).getName();
        final String realClassName = name.substring(name.lastIndexOf('.') + 1);
        // The flag is read once, so the closing marker below is written exactly when the opening
        // one was.
        boolean markControls = (manager.getRenderContext()).getIsControlMarkingEnabled();
        if (markControls) {
			out.print( "<!--URC:" + realClassName + "-->" );
		}

        //render
        renderTextBarFragment(
			  manager,
			  pControl,
			  pControl.getId(),
			  pControl.getText(),
			  pControl.getVisibility()        );

        if (markControls) {
			out.print( "<!--/URC-->" );
		}
        
    }

    public void renderTextBarFragment(
      final com.sap.ur.manager.IRenderManager manager,
      final com.sap.ur.controls.IControl pControl,
      final java.lang.String pId,
      final java.lang.String pText,
      final com.sap.ur.enumerations.Visibility pVisibility)
    {
      final ISystem pSystem = manager.getSystemObject();
      final PrintWriter out = manager.getWriter();

        StringBuffer _style_collector = new StringBuffer();
        final boolean encode = true;

        com.sap.ur.TagRenderer.writeBeginTag( out, "div" );

        _style_collector = new StringBuffer();

        // Only BLANK collects visibility:hidden; it is the only declaration this buffer can ever
        // hold.
        if( pVisibility == com.sap.ur.enumerations.Visibility.BLANK) {
          // generate attributes
          java.lang.String pDiv_Visibility = ("hidden");

          // property visibility
          _style_collector.append( "visibility:" ).
        append( pDiv_Visibility ).append( ";" );

        }

        // generate attributes
        java.lang.String pTestId = pId;
        // An empty id writes no id attribute; other values, null included, are passed to
        // writeAttribute.
        if( !"".equals( pTestId ) ) {
          com.sap.ur.TagRenderer.writeAttribute( out, "id", pTestId, encode );
        }

        java.lang.String pDiv_Id_Ct = ("TextBar");

        // Every text bar gets ct="TextBar".
        com.sap.ur.TagRenderer.writeAttribute( out, "ct", pDiv_Id_Ct, encode );

        // generate class attribute
        java.lang.String pTextbarClass = ("urTxtBarWhl");

        com.sap.ur.TagRenderer.writeAttribute( out, "class", pTextbarClass, encode );

        // The style attribute appears only when visibility is BLANK.
        if( _style_collector.length() != 0 ) {
          com.sap.ur.TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );

        }

        com.sap.ur.TagRenderer.writeTagRightChar( out );

        // The inner div opens after the outer tag is closed, so it becomes the outer div's child.
        com.sap.ur.TagRenderer.writeBeginTag( out, "div" );

        // generate class attribute
        java.lang.String pDiv_Class = ("urTxtBar");

        com.sap.ur.TagRenderer.writeAttribute( out, "class", pDiv_Class, encode );

        // *************** begin 508 properties ***************
        if( pSystem.getIs508() ) {
        // generate attributes
        java.lang.String pDiv_Id_Tab_Index = String.valueOf(0);

        // With the system's 508 flag set, tabindex and ti are both written as "0". A tabindex of 0
        // puts the inner div in the keyboard tab sequence in document order.
        com.sap.ur.TagRenderer.writeAttribute( out, "tabindex", pDiv_Id_Tab_Index, encode );

          // generate attributes
          java.lang.String pDiv_Ti_Index = String.valueOf( 0 );

          com.sap.ur.TagRenderer.writeAttribute( out, "ti", pDiv_Ti_Index, encode );


        }
        // ***************  end 508 properties  ***************

        com.sap.ur.TagRenderer.writeTagRightChar( out );

        // generate attributes
        java.lang.String pDiv_Text = String.valueOf( pText );
        // String.valueOf turns a null text into the four letters "null", which are then escaped
        // and written as visible text.
        out.write( escapeHtml( pDiv_Text ) );

        // The inner div closes first and the outer div second, matching the order they were
        // opened.
        com.sap.ur.TagRenderer.writeEndTag( out, "div" );

        com.sap.ur.TagRenderer.writeEndTag( out, "div" );
    }

    /**
     * Replaces the five markup characters with entities, e.g. "a<b & 'c'" gives "a&lt;b &amp;
     * &#39;c&#39;". Quotes are escaped too, so the result can also sit inside a quoted attribute.
     * A null argument would throw, but renderTextBarFragment never passes one.
     */
    private static String escapeHtml( String value ) {
        // The input length is only a starting capacity; the buffer grows when entities lengthen
        // the text.
        StringBuffer sb = new StringBuffer( value.length() );
        for ( int i = 0; i < value.length(); i++ ) {
            char c = value.charAt( i );
            // Every character other than the five escaped ones is copied unchanged, including
            // non-ASCII characters.
            switch ( c ) {
                case '&': sb.append( "&amp;" ); break;
                case '<': sb.append( "&lt;" ); break;
                case '>': sb.append( "&gt;" ); break;
                case '"': sb.append( "&quot;" ); break;
                case '\'': sb.append( "&#39;" ); break;
                default: sb.append( c );
            }
        }
        return sb.toString();
    }

}
