package com.torberel.portal.prt.service.laf;

/**
 * Stand-in for a theme the portal runtime knows; the look-and-feel service keeps it under its name.
 */
public class ThemeInfo implements IThemeInfo
{
}
