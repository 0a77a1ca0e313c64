package com.torberel.portal.prt.service.laf;

/**
 * Stand-in for a theme the portal runtime knows.
 */
public class ThemeInfo implements IThemeInfo
{
    private String name;

    /**
     * Creates a theme.
     * 
     * @param name the name of the theme
     */
    public ThemeInfo( String name )
    {
        this.name = name;
    }

    /**
     * Returns the name of the theme.
     * 
     * @return the name
     */
    public String getName()
    {
        return name;
    }
}
