package com.torberel.portal.prt.service;

/**
 * Stand-in for the portal runtime's context of a portal service.
 */
public interface IServiceContext
{
    /**
     * Returns the name of the application holding the service.
     * 
     * @return the application name
     */
    public String getApplicationName();

    /**
     * Returns the folder of the application's private resources.
     * 
     * @return the private service path
     */
    public String getPrivateServicePath();

    /**
     * Returns the folder of the application's public resources.
     * 
     * @return the public service path
     */
    public String getPublicServicePath();

    /**
     * Returns the logger of the service.
     * 
     * @return the service logger
     */
    public ServiceLogger getLogger();
}
