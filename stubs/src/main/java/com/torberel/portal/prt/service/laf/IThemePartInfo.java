package com.torberel.portal.prt.service.laf;

/**
 * Stand-in for the portal runtime's description of a registered theme part.
 */
public interface IThemePartInfo
{
    /**
     * Returns the name of the theme part.
     * 
     * @return the name
     */
    public String getName();

    /**
     * Returns the version of the theme part.
     * 
     * @return the version, or null when none was given
     */
    public String getVersion();
}
