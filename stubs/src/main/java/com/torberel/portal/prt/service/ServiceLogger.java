package com.torberel.portal.prt.service;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the portal runtime's logger of a portal service; it logs through the
 * java.util.logging logger named after the application.
 */
public class ServiceLogger
{
    private Logger logger;

    /**
     * Creates the logger of an application.
     * 
     * @param name the application name
     */
    public ServiceLogger( String name )
    {
        logger = Logger.getLogger( name );
    }

    /**
     * Logs a severe error.
     * 
     * @param throwable the cause of the error
     * @param message the message
     */
    public void severe( Throwable throwable, String message )
    {
        logger.log( Level.SEVERE, message, throwable );
    }

    /**
     * Logs a warning.
     * 
     * @param message the message
     */
    public void warning( String message )
    {
        logger.warning( message );
    }
}
