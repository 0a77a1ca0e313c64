package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBoxViewer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Class  CheckBoxViewerRenderer.
 *
 */
public class CheckBoxViewerRenderer extends AbstractRenderer 
{
    /**
     * Renderer.
     */
    public void render(IControl pControl, IRenderManager manager) 
    {
        ICheckBoxViewer control = (ICheckBoxViewer) pControl;

        PrintWriter out = manager.getWriter();

        // Check for control marking
        String className = pControl.getClass().getName();
        // Simple class name for the marking comment: "x.y.CheckBoxViewer" becomes
        // "CheckBoxViewer".
        className = className.substring(className.lastIndexOf('.') + 1);
        boolean marking = manager.getRenderContext().getIsControlMarkingEnabled();


        if (marking) 
        {
            out.print( "<!--URC:" + className + "-->" );
        }

        // Only checked, enabled, text and tooltip are used; a viewer has no input element and no
        // event handlers.
        renderCheckBoxViewerFragment( manager, control, control.getId(), control.getChecked(), 
                control.getEnabled(), control.getText(), control.getTooltip() ) ;

        // Check for control marking
        if (marking) 
        {
            out.print( "<!--/URC-->" );
        }

    } //END OF METHOD render

    /**
     * Render the whole checkboxViewer (ctrl and text)
     * 
     * @param pRenderManager the instance of <code>IRenderManager</code> which is used
     * @param pControl the instance of <code>IControl</code>
     * @param pId the identification resp. extended identification
     * @param pChecked the checkboxState
     * @param pEnabled indicates wether the checkbox is enabled or disabled
     * @param pText the text of the checkbox
     * @param pTooltip the tooltip for the checkbox
     */
    public void renderCheckBoxViewerFragment( IRenderManager pRenderManager, 
        IControl pControl,
        String pId,
        boolean pChecked,
        boolean pEnabled,
        java.lang.String pText,
        String pTooltip )
    {
        ISystem is = pRenderManager.getSystemObject(  );
        PrintWriter out = pRenderManager.getWriter(  );

        // Write the <span> tag
        TagRenderer.writeBeginTag( out, "span" );
        TagRenderer.writeAttribute( out, "class", "urImgCbgWhl", false );

        // Write value for id
        String strId = pId;
        // An empty id or tooltip is left out rather than written blank.
        if( !"".equals( strId ) )
        {
            TagRenderer.writeAttribute( out, "id", strId, false );
        }

        // Write the control type
        String strCt = "CheckBoxViewer";
        TagRenderer.writeAttribute( out, "ct", strCt, false );


        // Write value for title
        String strTitle = pTooltip;
        if( !"".equals( strTitle ) )
        {
            TagRenderer.writeAttribute( out, "title", strTitle, true );
        }

        TagRenderer.writeTagRightChar( out );

        // Write the <img> Tag for the CheckBoxImage
        TagRenderer.writeBeginTag( out, "img" );

        // write value for img "src"
        String strSrc = is.getSpaceGif(  );
        TagRenderer.writeAttribute( out, "src", strSrc, false );

        // write value for img "class"
        StringBuffer clazzesBuffer = new StringBuffer (  );

        clazzesBuffer.append( "urImgCbgImg" );

        if( pChecked )
        {
            clazzesBuffer.append( "Chk" );
        }

        // Example: a checked, disabled viewer gives "urImgCbgImgChkDsbl".
        if( !pEnabled )
        {
            clazzesBuffer.append( "Dsbl" );
        }

        TagRenderer.writeAttribute( out, "class", clazzesBuffer, false );

        // write id attribute for the "img" element
        String strLinkId = pId + "-img";
        // Unlike the id on the span, this id is always written; an empty pId yields "-img".
        TagRenderer.writeAttribute( out, "id", strLinkId, false );

        TagRenderer.writeTagRightChar( out );
        TagRenderer.writeEndTag( out, "img" );
        // END: render "img" tag

        //START: render "span" label
        TagRenderer.writeBeginTag( out, "span" );

        StringBuffer labelClassBuffer = new StringBuffer (  );
        labelClassBuffer.append( "urImgCbgLbl" );

        if( !pEnabled )
        {
            labelClassBuffer.append( "Dsbl" );
        }

        TagRenderer.writeAttribute( out, "class", labelClassBuffer, false );
        TagRenderer.writeTagRightChar( out );
        // String.valueOf turns a null text into "null". The text is escaped because it goes out as
        // element content.
        out.write( escapeText( String.valueOf( pText ) ) );
        TagRenderer.writeEndTag( out, "span" );
        //END: render "span" label
        TagRenderer.writeEndTag( out, "span" );
    } //END OF METHOD renderCheckBoxViewerFragment

    /**
     * Encodes the given text for output as HTML element content.
     */
    private static String escapeText( String pText )
    {
        // The initial capacity is the input length; the buffer grows when entities lengthen the
        // text.
        StringBuffer buffer = new StringBuffer( pText.length(  ) );
        for( int i = 0; i < pText.length(  ); i++ )
        {
            char c = pText.charAt( i );
            switch( c )
            {
                case '&':
                    buffer.append( "&amp;" );
                    break;
                case '<':
                    buffer.append( "&lt;" );
                    break;
                case '>':
                    buffer.append( "&gt;" );
                    break;
                case '"':
                    buffer.append( "&quot;" );
                    break;
                case '\'':
                    buffer.append( "&#39;" );
                    break;
                default:
                    buffer.append( c );
            }
        }
        return buffer.toString(  );
    }

} //END: CheckBoxViewerRenderer class.
