package com.torberel.portal.prt.service;

/**
 * Stand-in for the portal runtime's interface of a portal service and its life cycle:
 * init, afterInit, then destroy and release.
 */
public interface IService
{
    /**
     * Initializes the service.
     * 
     * @param serviceContext the context of the service
     */
    public void init( IServiceContext serviceContext );

    /**
     * Called after all services are initialized.
     */
    public void afterInit();

    /**
     * Called before the service is released.
     */
    public void destroy();

    /**
     * Releases the service.
     */
    public void release();
}
