package com.torberel.portal.prt.component;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Stand-in for the portal runtime's response of a portal component: the written text goes to a writer.
 */
public class PortalComponentResponse implements IPortalComponentResponse
{
    private PrintWriter out;

    /**
     * Creates a response writing to the given writer.
     * 
     * @param writer the writer that takes the response
     */
    public PortalComponentResponse( Writer writer )
    {
        out = new PrintWriter( writer, true );
    }

    /**
     * Writes a text into the response.
     * 
     * @param text the text to write
     */
    public void write( String text )
    {
        out.print( text );
        out.flush();
    }
}
