package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDataTip;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DataTipType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 *  Renderer for IDataTip.
 */
public class DataTipRenderer
    extends AbstractRenderer
{
    /**
    * Renders a IDataTip element.
    *
    * @param element IControl that should be rendered
    * @param context IRenderManager The render management which is responsible for the
    *                rendering process
    */
    public void render( IControl element, IRenderManager context )
    {
        // cast the element to IDataTip
        IDataTip pControl = (IDataTip)element;
        PrintWriter out = context.getWriter();

        // Keeps only the simple class name of the element, e.g. "a.b.DataTip" becomes "DataTip".
        // Without a dot, lastIndexOf gives -1, so the whole name is kept.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);

        // write comment
        boolean markControls = ( context.getRenderContext().getIsControlMarkingEnabled() );

        // The flag is read once, so the opening and closing markers around the fragment are always
        // written as a pair.
        if( markControls )
        {
            out.print ( "<!--URC:" + name + "-->" );
        }

        // The tip takes its identity from the connected control, not from its own id.
        renderDataTipFragment(context,
                              pControl,
                              pControl.getConnectedControlId(),
                              pControl.getText(),
                              pControl.getType(),
                              pControl.getAutoShowOnFocus(),
                              pControl.getAutoShowOnFirstFocus(),
                              pControl.getAutoHideTimeout());

        if( markControls )
        {
            out.print( "<!--/URC-->" );
        }
    }

    /**
    * Renders the DataTip control.
    *
    * @param context the render manager that provides the writer
    * @param pControl the IControl that should be rendered
    * @param pConnectedControlId the id of the connected control
    * @param pText text of the tooltip
    * @param pType type of the tooltip
    * @param pAutoShowOnFocus whether the tooltip is shown automatically on focus
    * @param pAutoShowOnFirstFocus whether the tooltip is shown automatically on the first focus
    * @param pAutoHideTimeout timeout until the tooltip is hidden again
    */
    public void renderDataTipFragment(
         IRenderManager context,
         IControl pControl,
         String pConnectedControlId,
         String pText,
         DataTipType pType,
         boolean pAutoShowOnFocus,
         boolean pAutoShowOnFirstFocus,
         int pAutoHideTimeout)
    {
        // get system
        ISystem pSystem = context.getSystemObject();	
        // get the responseWriter
        PrintWriter out = context.getWriter();

        // styleClass collector for unwritten Styleclasses
        StringBuffer _style_collector = new StringBuffer();
        // Shared by every writeAttribute call below, so changing it changes how all of them are
        // written.
        boolean encode = false;

        // open div1
        TagRenderer.writeBeginTag( out, "div" );

        // reset Styleclass collector
        _style_collector = new StringBuffer();

        //	set style "position" to "absolute"
        StringBuffer attributeString = new StringBuffer( "absolute" );
        // Style parts are only collected here. They are written as one "style" attribute just
        // before the start tag is closed, so they must be complete before writeTagRightChar.
        _style_collector.append( "position:" ).append( attributeString ).append( ";" );

        //	set style "'left' or 'right'" to 0
        if( pSystem.getIsRTL() ) 
        {
            // In right-to-left layout the tip is anchored on the right edge instead of the left.
            attributeString = new StringBuffer( "0" );
            _style_collector.append( "right:" ).append( attributeString ).append( ";" );
        }
        else
        {
            attributeString = new StringBuffer( "0" );
            _style_collector.append( "left:" ).append( attributeString ).append( ";" );
        }

        //	set style "top" to -5000
        attributeString = new StringBuffer( "-5000" );
        // The div has display block but sits far above the top edge, so it is laid out yet out of
        // view.
        _style_collector.append( "top:" ).append( attributeString ).append( ";" );

        // make the div block visible
        attributeString = new StringBuffer( "block" );
        _style_collector.append( "display:" ).append( attributeString ).append( ";" );

        // write attribute "ct" for control TYPE
        attributeString = new StringBuffer( "DataTip" );
        TagRenderer.writeAttribute( out, "ct", attributeString.toString(), encode );

        // write attribute "id" for control ID
        attributeString = new StringBuffer().append( pConnectedControlId ).append( "-dtip" );
        // Example: connected id "btn1" gives "btn1-dtip". A null connected id gives "null-dtip",
        // because StringBuffer appends null as "null".
        TagRenderer.writeAttribute( out, "id", attributeString.toString(), encode );

        attributeString = new StringBuffer( String.valueOf( false ) );
        // Always written, and always with the value "false".
        TagRenderer.writeAttribute( out, "op", attributeString.toString(), encode );

        // if auto focus
        if( ( pAutoShowOnFocus ) && ( pAutoShowOnFirstFocus ) )
        {
            // When both flags are set, the result is the same as on-focus alone. On-focus takes
            // precedence over first-focus. With neither flag set, "af" is omitted.
            attributeString = new StringBuffer( "a" );
            TagRenderer.writeAttribute( out, "af", attributeString.toString(), encode );
        }
        else if( pAutoShowOnFocus )
        {
            attributeString = new StringBuffer( "a" );
            TagRenderer.writeAttribute( out, "af", attributeString.toString(), encode );
        }
        else if( pAutoShowOnFirstFocus )
        {
            attributeString = new StringBuffer( "f" );
            TagRenderer.writeAttribute( out, "af", attributeString.toString(), encode );
        }

        // Written as a plain decimal, e.g. 3000 becomes "3000". No range check is made, so zero or
        // negative values pass through unchanged.
        attributeString = new StringBuffer( String.valueOf( pAutoHideTimeout ) );
        TagRenderer.writeAttribute( out, "to", attributeString.toString(), encode );

        // write the Styleclass to the client
        if ( _style_collector.length() != 0 )
        {
            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
        }

        // close div1
        TagRenderer.writeTagRightChar( out );

        // open div2 ----------------------------------------------------------
        TagRenderer.writeBeginTag( out, "div" );

        // reset Styleclass collector
        _style_collector = new StringBuffer();

        // write attribute "class" for control STYLE
        attributeString = new StringBuffer();
        attributeString.append("urDataTipStd");
        TagRenderer.writeAttribute( out, "class", attributeString, encode );

        // set width to 200px
        attributeString = new StringBuffer().append("200px");
        _style_collector.append("width").append(":").append(attributeString).append(";");

        // set to Styleclass collector
        if ( _style_collector.length () != 0 )
        {
            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
        }

        // close div2
        TagRenderer.writeTagRightChar( out );

        // Only TEXT has no icon span. A null type also gets the icon.
        if( pType != DataTipType.TEXT )
        {
            // open span3 ----------------------------------------------------------
            TagRenderer.writeBeginTag( out, "span" );

            // write attribute "class" for control STYLE
            attributeString = new StringBuffer();
            attributeString.append("urDataTipImg");

            // A type other than ERROR, OK or WARNING keeps the bare "urDataTipImg" class.
            if( pType == DataTipType.ERROR )
            {
                attributeString.append("Error");
            }
            else if( pType == DataTipType.OK )
            {
                attributeString.append("Ok");
            }
            else if( pType == DataTipType.WARNING )
            {
                attributeString.append("Warning");
            }

            TagRenderer.writeAttribute( out, "class", attributeString, encode );

            // close span3
            TagRenderer.writeTagRightChar( out );

            // open img3 ------------------------------------------------------
            // write tha image with the type of information
            TagRenderer.writeBeginTag( out, "img" );

            TagRenderer.writeAttribute( out, "width", "12", encode );

            TagRenderer.writeAttribute( out, "height", "12", encode );

            // The image source is the system space gif. The tip type shows up only in the span
            // class.
            TagRenderer.writeAttribute( out, "src", pSystem.getSpaceGif(), encode );

            // close img3
            // img 3 must be specially closed
            TagRenderer.writeTagRightChar( out );

            // close img3 ------------------------------------------------------
            TagRenderer.writeEndTag( out, "img" );

            // close span3 ---------------------------------------------------------
            TagRenderer.writeEndTag( out, "span" );

        }

        // open span4 ----------------------------------------------------------
        TagRenderer.writeBeginTag( out, "span" );

        // write attribute "class" for control STYLE
        attributeString = new StringBuffer("urDataTipTxt");
        TagRenderer.writeAttribute( out, "class", attributeString.toString(), encode );

        // close span4
        TagRenderer.writeTagRightChar( out );

        // write the text
        out.write( escapeText( String.valueOf( pText ) ) );

        // close span4 ---------------------------------------------------------
        TagRenderer.writeEndTag( out, "span" );

        // close div2 ----------------------------------------------------------
        TagRenderer.writeEndTag( out, "div" );

        // close div1 ----------------------------------------------------------
        TagRenderer.writeEndTag( out, "div" );
    }

    /**
     * Replaces the five markup characters with entities and copies everything else. Example: "a<b
     * & 'c'" gives "a&lt;b &amp; &#39;c&#39;". Empty input gives empty output. Null input is never
     * passed here, because the caller converts it first.
     */
    private static String escapeText( String value )
    {
        // Starts with the input length as capacity. The buffer grows as entities lengthen the
        // output.
        StringBuffer result = new StringBuffer( value.length() );
        for( int i = 0; i < value.length(); i++ )
        {
            char c = value.charAt( i );
            switch( c )
            {
                case '&': result.append( "&amp;" ); break;
                case '<': result.append( "&lt;" ); break;
                case '>': result.append( "&gt;" ); break;
                case '"': result.append( "&quot;" ); break;
                case '\'': result.append( "&#39;" ); break;
                default: result.append( c );
            }
        }
        return result.toString();
    }
}
