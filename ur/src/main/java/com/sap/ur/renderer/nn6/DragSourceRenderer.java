/*
 * Renders a drag source as one span element and then renders its nested content control inside it.
 * The render method optionally wraps the output in marker comments and passes the control's id,
 * content and enabled flag to renderDragSourceFragment. The fragment writes the id, type and
 * disabled-state attributes, then one client handler attribute each for drag start, drag, drag
 * end, mouse down, mouse up and mouse move. Each handler is taken from the control's script when
 * that script is not blank. When the script is blank, the three drag handlers are left out, while
 * the three mouse handlers fall back to a built-in client event.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDragSource;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 *  Renderer for IDragSource.
 */
public class DragSourceRenderer
    extends AbstractRenderer
{
    /**
    * Renders a IDragSource element.
    *
    * @param element IControl that should be rendered
    * @param context IRenderManager The render management which is responsible for the
    *                rendering process
    */
    public void render( IControl element, IRenderManager context )
    {
        // cast the element to IDragSource
        IDragSource pControl = (IDragSource)element;
        PrintWriter out = context.getWriter();

        // Keeps only the simple class name, so "a.b.Foo" becomes "Foo". A class without a package
        // gives lastIndexOf -1, so substring(0) keeps the whole name.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);

        // write comment
        boolean markControls = ( context.getRenderContext().getIsControlMarkingEnabled() );

        // The same flag guards the closing marker below, so the opening and closing comments are
        // always written as a pair.
        if( markControls )
        {
            out.print( "<!--URC:" + name + "-->" );
        }

        renderDragSourceFragment(context,
                                 pControl,
                                 pControl.getId(),
                                 pControl.getContent(),
                                 pControl.getEnabled());

        if( markControls )
        {
            out.print("<!--/URC-->");
        }
    }

    /**
    * Renders the DragSource control.
    *
    * @param context the render manager that provides the writer
    * @param pControl the IControl that should be rendered
    * @param pId the id of the control
    * @param pContent the content rendered inside the drag source
    * @param pEnabled whether the drag source is enabled
    */
    public void renderDragSourceFragment( IRenderManager context,
                                          IControl pControl,
                                          String pId,
                                          IControl pContent,
                                          boolean pEnabled )
    {
        // get system
        context.getSystemObject();	
        // get the responseWriter
        PrintWriter out = context.getWriter();

        // styleClass collector for unwritten Styleclasses
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // open span ---------------------------------------------------------
        TagRenderer.writeBeginTag( out, "span" );

        // reset Styleclass collector
        _style_collector = new StringBuffer();

        // write attribute "style" for control STYLE
        StringBuffer attributeString = new StringBuffer("default");
        // The cursor style is only collected here. It is written as an attribute just before the
        // start tag is closed, because anything written after writeTagRightChar would land in the
        // element content.
        _style_collector.append("cursor").append(":").append(attributeString).append(";");

        // write attribute "id" for control ID
        if(!"".equals(pId))
        {
            // An empty id leaves out the id attribute, but the same value is still passed as the
            // first event parameter to the handlers below.
            TagRenderer.writeAttribute( out, "id", pId, encode );
        }

        // write attribute "ct" for control TYPE
        TagRenderer.writeAttribute( out, "ct", "DragSource", encode );

        // The "st" attribute is written only for a disabled control; an enabled control gets no
        // state attribute.
        if( ! pEnabled )
        {
            // write attribute "st" for the disabled state of the control
            TagRenderer.writeAttribute( out, "st", "d", encode );
        }

        // prevent the default select behaviour
		TagRenderer.writeAttribute( out, "onselectstart", "return false", encode );

        // -----------------------------------------------------------------------------

        boolean writeDragStart = false;

        // The instanceof test keeps the cast safe, because this public method accepts any
        // IControl. A control that is not a drag source gets none of the three drag handlers.
        if ( ( ( pControl instanceof IDragSource ) )
		  && ( ( (IDragSource)pControl ).getDRAGSTART().trim().length() != 0 ) )
        {
			// The trimmed script is written verbatim. For "dragIt" the output is ods="dragIt(
			// followed by the id and event parameters and the handler end. For "dragIt();" the
			// attribute is closed at once with a quote and no parameters are added.
			out.write( " ods=\"" + ( (IDragSource)pControl ).getDRAGSTART().trim() );

			writeDragStart = !( ( (IDragSource)pControl ).getDRAGSTART().trim().endsWith( ";" ) );

			if( writeDragStart )
			{
				out.write( "(" );
			}
			else
			{
				out.write( "\"" );
			}
		}

		// This flag is true only when a non-blank script without a trailing semicolon opened an
		// argument list that still needs its parameters and closing.
		if( writeDragStart )
		{
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
		}

		// -----------------------------------------------------------------------------

		boolean writeDrag = false;

        if ( ( ( pControl instanceof IDragSource ) )
			&& ( ( (IDragSource)pControl ).getDRAG().trim().length() != 0 ) )
		{
			out.write( " odrag=\"" + ( (IDragSource)pControl ).getDRAG().trim() );

			writeDrag = !( ( (IDragSource)pControl ).getDRAG().trim().endsWith( ";" ) );

			if( writeDrag )
			{
				out.write( "(" );
			}
			else
			{
				out.write( "\"" );
			}
		}

		if( writeDrag )
		{
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
		}

		// -----------------------------------------------------------------------------

		boolean writeDragEnd = false;

        if ( ( ( pControl instanceof IDragSource ) )
			&& ( ( (IDragSource)pControl ).getDRAGEND().trim().length() != 0 ) )
		{
			// Follows the same rule as drag start and drag: a script without a trailing semicolon
			// is treated as a function name and gets parameters appended.
			out.write( " ode=\"" + ( (IDragSource)pControl ).getDRAGEND().trim() );

			writeDragEnd = !( ( (IDragSource)pControl ).getDRAGEND().trim().endsWith( ";" ) );

			if( writeDragEnd )
			{
				out.write( "(" );
			}
			else
			{
				out.write( "\"" );
			}
		}

		if( writeDragEnd )
		{
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
		}

		// -----------------------------------------------------------------------------

		boolean writeMouseDown = true;

        // Unlike the drag handlers, this flag starts as true. A blank script therefore takes the
        // else branch and still gets the parameters written after the built-in event begin.
        if ( ( ( pControl instanceof IDragSource ) )
			&& ( ( (IDragSource)pControl ).getDRAGMOUSEDOWN().trim().length() != 0 ) )
		{
			out.write( " onmousedown=\"" + ( (IDragSource)pControl ).getDRAGMOUSEDOWN().trim() );

			// Only a custom script ending in ";" turns the flag off, so that script stands on its
			// own with no parameters.
			writeMouseDown = !( ( (IDragSource)pControl ).getDRAGMOUSEDOWN().trim().endsWith( ";" ) );

			if( writeMouseDown )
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
            TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.DRAGMOUSEDOWN);
		}

		if( writeMouseDown )
		{
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
		}

		// -----------------------------------------------------------------------------

		boolean writeMouseUp = true;

        if ( ( ( pControl instanceof IDragSource ) )
			&& ( ( (IDragSource)pControl ).getDRAGMOUSEUP().trim().length() != 0 ) )
		{
			out.write( " onmouseup=\"" + ( (IDragSource)pControl ).getDRAGMOUSEUP().trim() );

			writeMouseUp = !( ( (IDragSource)pControl ).getDRAGMOUSEUP().trim().endsWith( ";" ) );

			if( writeMouseUp )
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
            TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DRAGMOUSEUP);
		}

		if( writeMouseUp )
		{
            // Mouse up passes only the event as its parameter, not the control id; the drag and
            // mouse-down handlers pass both.
            TagRenderer.writeEventParameter(out, "event", true);
            TagRenderer.writeEventEnd(out);
		}

		// -----------------------------------------------------------------------------

		boolean writeMouseMove = true;

        if ( ( ( pControl instanceof IDragSource ) )
			&& ( ( (IDragSource)pControl ).getDRAGMOUSEMOVE().trim().length() != 0 ) )
		{
			out.write( " onmousemove=\"" + ( (IDragSource)pControl ).getDRAGMOUSEMOVE().trim() );

			writeMouseMove = !( ( (IDragSource)pControl ).getDRAGMOUSEMOVE().trim().endsWith( ";" ) );

			if( writeMouseMove )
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
            TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.DRAGMOUSEMOVE);
		}

		if( writeMouseMove )
		{
            // Mouse move passes only the event, in the same way as mouse up.
            TagRenderer.writeEventParameter(out, "event", true);
            TagRenderer.writeEventEnd(out);
		}

        // -----------------------------------------------------------------------------

        // write the Styleclass to the client
        if ( _style_collector.length() !=  0 )
        {
            // Writes the collected cursor style as the last attribute before the start tag is
            // closed.
            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
        }

        // close span start tag
        TagRenderer.writeTagRightChar( out );

        // render the content ---------------------------------------------------------
        if( pContent != null )
        {
            // The content is rendered between the start and end tags, so its markup nests inside
            // the span. Null content leaves the span empty.
            context.render( pContent );
        }

        // close span ---------------------------------------------------------
        TagRenderer.writeEndTag( out, "span" );
    }
}
