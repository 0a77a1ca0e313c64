package com.torberel.portal.prt.service;

/**
 * Stand-in for the context the portal runtime gives a portal service of a deployed application.
 */
public class ServiceContext implements IServiceContext
{
    private String applicationName;
    private String privateServicePath;
    private String publicServicePath;
    private ServiceLogger logger;

    /**
     * Creates the context of a service.
     * 
     * @param applicationName the name of the application holding the service
     * @param privateServicePath the folder of the application's private resources
     * @param publicServicePath the folder of the application's public resources
     */
    public ServiceContext( String applicationName, String privateServicePath, String publicServicePath )
    {
        this.applicationName = applicationName;
        this.privateServicePath = privateServicePath;
        this.publicServicePath = publicServicePath;
        logger = new ServiceLogger( applicationName );
    }

    public String getApplicationName()
    {
        return applicationName;
    }

    public String getPrivateServicePath()
    {
        return privateServicePath;
    }

    public String getPublicServicePath()
    {
        return publicServicePath;
    }

    public ServiceLogger getLogger()
    {
        return logger;
    }
}
