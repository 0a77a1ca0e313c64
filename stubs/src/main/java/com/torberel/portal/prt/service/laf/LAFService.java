package com.torberel.portal.prt.service.laf;

import com.torberel.portal.prt.component.IPortalComponentRequest;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the portal runtime's look-and-feel service: it keeps the known themes and the
 * registered theme parts in memory.
 */
public class LAFService implements ILAFService
{
    /**
     * The URL the public resources of an application are served under, followed by the application name.
     */
    public static final String PUBLIC_RESOURCES_URL = "/resources/";

    private Hashtable themes = new Hashtable();
    private Vector themeParts = new Vector();

    /**
     * Makes a theme known to the service.
     * 
     * @param name the name of the theme
     */
    public void addTheme( String name )
    {
        themes.put( name, new ThemeInfo() );
    }

    public IThemeInfo getTheme( String name )
    {
        return (IThemeInfo)themes.get( name );
    }

    public IThemePartInfo[] getThemePartInfos()
    {
        return (IThemePartInfo[])themeParts.toArray( new IThemePartInfo[ themeParts.size() ] );
    }

    public String getThemePartURL( IPortalComponentRequest request, String partName )
    {
        ThemePartInfo themePart = findThemePart( partName );
        if ( themePart == null )
        {
            return null;
        }
        return PUBLIC_RESOURCES_URL + themePart.getApplicationName();
    }

    public void addThemePart( boolean replace, boolean optionalInfo, String prefix, String name, String labelKey,
        String description, String appName, String version, String iconUrl, IThemeInfo[] themeInfos )
    {
        if ( findThemePart( name ) != null )
        {
            if ( !replace )
            {
                return;
            }
            removeThemePart( name );
        }
        themeParts.addElement( new ThemePartInfo( name, version, appName ) );
    }

    public void removeThemePart( String name )
    {
        themeParts.removeElement( findThemePart( name ) );
    }

    private ThemePartInfo findThemePart( String name )
    {
        for ( int i = 0; i < themeParts.size(); i++ )
        {
            ThemePartInfo themePart = (ThemePartInfo)themeParts.elementAt( i );
            if ( themePart.getName().equals( name ) )
            {
                return themePart;
            }
        }
        return null;
    }
}
