package com.torberel.portal.prt.service.laf;

/**
 * Stand-in for the portal runtime's description of a theme.
 */
public interface IThemeInfo
{
}
