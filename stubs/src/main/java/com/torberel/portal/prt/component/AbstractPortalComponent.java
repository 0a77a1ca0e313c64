package com.torberel.portal.prt.component;

/**
 * Stand-in for the portal runtime's base class of portal components.
 * The runtime calls doContent to let a component write its content into the response.
 */
public abstract class AbstractPortalComponent
{
    /**
     * Writes the content of the component.
     * 
     * @param request component request
     * @param response component response
     */
    public abstract void doContent( IPortalComponentRequest request, IPortalComponentResponse response );
}
