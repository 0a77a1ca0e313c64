package com.sap.ur;

import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.laf.ILAFService;
import com.torberel.portal.prt.service.laf.IThemeInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

/**
 * Implements test theme part (dummy service to contain UR theme) 
 */
public class UrService implements IUrService
{
    // private access member variables
    private IServiceContext mm_serviceContext;
    private String applicationName = null;
    /**
     * Null until init runs; destroy uses it to remove the registered theme part.
     */
    private String themePartName = null;  
      
    /**
     * Implementation of the init method
     *
     * @param serviceContext parameter of the init
     */
    public void init( final IServiceContext serviceContext )
    {
        mm_serviceContext = serviceContext;
        applicationName = mm_serviceContext.getApplicationName();
        int index = applicationName.lastIndexOf( "." );
        // The theme part name is the text after the last dot, e.g. "a.b.ur" gives "ur"; with no
        // dot lastIndexOf returns -1, so the whole name is used.
        themePartName = applicationName.substring( index + 1 );      
    }

    /**
     * Implementation of the afterInit method, we register all the themes and 
     * theme part in this method
     */
    public void afterInit()
    {
       
        // load the file from themePart.properties
        Properties themePartProperties = new Properties();
        
        // retrieve the themePart.properties
        File themePartPropertiesFile = new File( 
            mm_serviceContext.getPrivateServicePath() + File.separator +
            "private" + File.separator +
            "properties" + File.separator +
            "themePart.properties" );
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream( themePartPropertiesFile );
            themePartProperties.load( fis );
        }
        catch ( FileNotFoundException e )
        {
            mm_serviceContext.getLogger().severe(
                e,
                "Could not load themePart properties " );
            // Without the properties the theme part is never registered, yet destroy still asks
            // the LAF service to remove it by name.
            return;
        }
        catch ( IOException e )
        {
            mm_serviceContext.getLogger().severe(
                e,
                "Could not load themePart properties " );
            return;
        }
        finally
        {
            // fis stays null when the file could not be opened, so there is nothing to close.
            if ( fis != null )
            {
                try
                {
                    fis.close();
                }
                catch ( IOException e )
                {
                    // closing failure is not relevant here
                }
            }
        }
    
        // themes and themePart version and description information
        String version = themePartProperties.getProperty( "version" );
        // Either value is null when its key is absent and is passed on to addThemePart unchanged.
        String description = themePartProperties.getProperty( "description" );
        
        // get the LAF service
        ILAFService iLAFService = (ILAFService)PortalRuntime.getRuntimeResources()
                .getService( "com.sap.portal.themes.lafservice.laf" );

        // create an empty vector 
        Vector themes = new Vector();

        String publicServicePath = mm_serviceContext.getPublicServicePath();

        // theme name is from sub file
        File dir = new File( publicServicePath );
        // The public service path must be an existing directory, as listFiles returns null
        // otherwise.
        File[] files = dir.listFiles();
        for ( int i = 0; i < files.length; i++ )
        {
            File file = files[ i ];
            // Only subdirectories name themes; plain files are ignored.
            if ( file.isDirectory() )
            {
                String themeName = file.getName();
                // Unknown theme names are only warned about, so the part is registered with the
                // themes that were found, possibly none; their order follows listFiles, which is
                // unspecified.
                if ( iLAFService.getTheme( themeName ) != null )
                {
                    themes.addElement( iLAFService.getTheme( themeName ) );
                }
                // give out warning if a theme name can not be found 
                else
                {
                    mm_serviceContext.getLogger()
                        .warning(
                            new StringBuffer( "Application " ).append( applicationName ).append(
                                " could not register theme " ).append( themeName ).toString() );
                }
            }
        }

        // register the themes together with the theme parts
        IThemeInfo[] themeInfos = (IThemeInfo[])themes.toArray( new IThemeInfo[ themes.size() ] );
        // add the ur theme part 
        iLAFService.addThemePart( true, // replace technique

            false, // optional info technique

            "ur_", // theme part prefix
            themePartName, // theme part name

            "ur", // theme part label key

            description, // themePart description

            applicationName, // application name 

            version, // version of the theme part

            "ur", // the icon url
            themeInfos ); // theme info

    }

    /**
     * Implementation of the configure method, empty implementation since nothing to be configured.
     * 
     * @param configuration parameter for the configuration method
     */
    public void configure( IServiceConfiguration configuration )
    {
        ;
    }

    /**
     * Implementation of the destroy method
     */
    public void destroy()
    {
        // get the LAF service
        ILAFService iLAFService = (ILAFService)PortalRuntime.getRuntimeResources()
                .getService( "com.sap.portal.themes.lafservice.laf" );
        
        //remove the theme part
        iLAFService.removeThemePart( themePartName );
    }

    /**
     * Implementation of the release method
     */
    public void release()
    {
        ;
    }

    /**
     * Implementation of the context method
     * 
     * @return the service context
     */
    public IServiceContext getContext()
    {
        return mm_serviceContext;
    }

    /**
     * Implementation of the getKey method
     * 
     * @return the applicationName + ".service" to get the service key
     */
    public String getKey()
    {
        // String.valueOf keeps this from throwing before init, when the key is "null.service";
        // after init "a.b.ur" gives "a.b.ur.service".
        return new StringBuffer( String.valueOf( applicationName ) ).append( ".service" ).toString();
    }

}
