package com.torberel.portal.prt.runtime;

/**
 * Stand-in for the portal runtime: it gives access to the runtime resources.
 */
public class PortalRuntime
{
    private static PortalRuntimeResources runtimeResources = new PortalRuntimeResources();

    /**
     * Returns the resources of the running portal runtime.
     * 
     * @return the runtime resources
     */
    public static PortalRuntimeResources getRuntimeResources()
    {
        return runtimeResources;
    }
}
