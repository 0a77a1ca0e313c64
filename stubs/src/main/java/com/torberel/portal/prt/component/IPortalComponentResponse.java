package com.torberel.portal.prt.component;

/**
 * Stand-in for the portal runtime's response of a portal component.
 */
public interface IPortalComponentResponse
{
    /**
     * Writes a text into the response.
     * 
     * @param text the text to write
     */
    public void write( String text );
}
