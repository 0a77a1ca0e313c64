package com.torberel.portal.prt.service.laf;

import com.torberel.portal.prt.component.IPortalComponentRequest;

/**
 * Stand-in for the portal runtime's look-and-feel service, which knows the themes and the
 * theme parts of the portal.
 */
public interface ILAFService
{
    /**
     * The key the service is registered under in the runtime resources.
     */
    public static final String KEY = "com.sap.portal.themes.lafservice.laf";

    /**
     * Returns the registered theme parts.
     * 
     * @return the theme parts in the order of their registration
     */
    public IThemePartInfo[] getThemePartInfos();

    /**
     * Returns the URL of a registered theme part.
     * 
     * @param request the current request
     * @param partName the name of the theme part
     * @return the URL, or null when no theme part has this name
     */
    public String getThemePartURL( IPortalComponentRequest request, String partName );

    /**
     * Returns a known theme.
     * 
     * @param name the name of the theme
     * @return the theme, or null when no theme has this name
     */
    public IThemeInfo getTheme( String name );

    /**
     * Registers a theme part for the given themes.
     * 
     * @param replace whether a theme part registered before under the same name is replaced
     * @param optionalInfo whether the theme part is optional
     * @param prefix the prefix of the theme part
     * @param name the name of the theme part
     * @param labelKey the key of the theme part's label
     * @param description the description of the theme part
     * @param appName the name of the application holding the theme part
     * @param version the version of the theme part, may be null
     * @param iconUrl the URL of the theme part's icon
     * @param themes the themes the theme part belongs to
     */
    public void addThemePart( boolean replace, boolean optionalInfo, String prefix, String name, String labelKey,
        String description, String appName, String version, String iconUrl, IThemeInfo[] themes );

    /**
     * Removes a registered theme part.
     * 
     * @param name the name of the theme part
     */
    public void removeThemePart( String name );
}
