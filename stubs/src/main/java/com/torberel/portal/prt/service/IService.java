package com.torberel.portal.prt.service;

/**
 * Stand-in for the portal runtime's interface of a portal service and its life cycle:
 * init, afterInit, configure, then destroy and release.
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
     * Configures the service.
     * 
     * @param configuration the configuration of the service
     */
    public void configure( IServiceConfiguration configuration );

    /**
     * Called before the service is released.
     */
    public void destroy();

    /**
     * Releases the service.
     */
    public void release();

    /**
     * Returns the context of the service.
     * 
     * @return the service context
     */
    public IServiceContext getContext();

    /**
     * Returns the key of the service.
     * 
     * @return the service key
     */
    public String getKey();
}
