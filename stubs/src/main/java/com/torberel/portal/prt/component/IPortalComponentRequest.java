package com.torberel.portal.prt.component;

/**
 * Stand-in for the portal runtime's request of a portal component.
 */
public interface IPortalComponentRequest
{
}
