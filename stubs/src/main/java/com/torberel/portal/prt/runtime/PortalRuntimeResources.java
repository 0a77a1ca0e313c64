package com.torberel.portal.prt.runtime;

import java.util.Hashtable;

/**
 * Stand-in for the portal runtime's resources: the services of the runtime, looked up by their key.
 */
public class PortalRuntimeResources
{
    private Hashtable services = new Hashtable();

    /**
     * Registers a service under its key; a service registered before under the same key is replaced.
     * 
     * @param key the key of the service
     * @param service the service
     */
    public void addService( String key, Object service )
    {
        services.put( key, service );
    }

    /**
     * Returns the service registered under the key.
     * 
     * @param key the key of the service
     * @return the service, or null when no service has this key
     */
    public Object getService( String key )
    {
        return services.get( key );
    }
}
