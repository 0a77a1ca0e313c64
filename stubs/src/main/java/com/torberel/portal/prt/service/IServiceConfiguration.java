package com.torberel.portal.prt.service;

/**
 * Stand-in for the portal runtime's configuration of a portal service.
 */
public interface IServiceConfiguration
{
}
