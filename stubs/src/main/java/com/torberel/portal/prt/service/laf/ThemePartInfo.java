package com.torberel.portal.prt.service.laf;

/**
 * Stand-in for a theme part registered with the portal runtime's look-and-feel service.
 */
public class ThemePartInfo implements IThemePartInfo
{
    private String name;
    private String version;
    private String applicationName;

    /**
     * Creates a theme part.
     * 
     * @param name the name of the theme part
     * @param version the version, may be null
     * @param applicationName the name of the application holding the theme part
     */
    public ThemePartInfo( String name, String version, String applicationName )
    {
        this.name = name;
        this.version = version;
        this.applicationName = applicationName;
    }

    public String getName()
    {
        return name;
    }

    public String getVersion()
    {
        return version;
    }

    /**
     * Returns the name of the application holding the theme part.
     * 
     * @return the application name
     */
    public String getApplicationName()
    {
        return applicationName;
    }
}
