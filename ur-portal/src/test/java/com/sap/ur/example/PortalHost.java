/*
 * Drives the ur service through one whole life cycle in the same steps as UrServiceTest. It
 * registers a LAF service with two themes, creates the theme folders, calls init and then
 * afterInit, and renders TestComponent to standard output. It then calls destroy and release and
 * removes the folders it created.
 */
package com.sap.ur.example;

import com.sap.ur.TestComponent;
import com.sap.ur.UrService;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.component.PortalComponentResponse;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.ServiceContext;
import com.torberel.portal.prt.service.laf.ILAFService;
import com.torberel.portal.prt.service.laf.LAFService;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.file.Files;

/**
 * Plays the portal runtime for the ur service: it deploys the service over the private folder
 * given as first argument (default src/main/par/PORTAL-INF) and a public folder holding a known
 * and an unknown theme, shows the registered theme parts with the test component and removes
 * the service again.
 */
public class PortalHost
{
    /**
     * Runs the service and the component.
     * 
     * @param args the private service path, optional
     * @throws IOException when the public folder can not be created
     */
    public static void main( String[] args ) throws IOException
    {
        // Any arguments after the first are ignored. The default is a relative path, so the
        // shipped properties are found only when the working directory contains it.
        String privateServicePath = args.length > 0 ? args[ 0 ] : "src/main/par/PORTAL-INF";

        // the runtime knows the themes standard and highcontrast
        LAFService lafService = new LAFService();
        lafService.addTheme( "standard" );
        lafService.addTheme( "highcontrast" );
        PortalRuntime.getRuntimeResources().addService( ILAFService.KEY, lafService );

        // the public folder holds the known theme standard and the unknown theme custom
        File publicServicePath = Files.createTempDirectory( "urservice" ).toFile();
        File[] themeFolders = { new File( publicServicePath, "standard" ), new File( publicServicePath, "custom" ) };
        for ( int i = 0; i < themeFolders.length; i++ )
        {
            themeFolders[ i ].mkdir();
        }

        UrService service = new UrService();
        service.init( new ServiceContext( "com.torberel.portal.ur", privateServicePath, publicServicePath.getPath() ) );
        service.afterInit();
        // The response writes to System.out through an OutputStreamWriter; the println afterwards
        // ends the output with a line break.
        new TestComponent().doContent( new IPortalComponentRequest() {}, new PortalComponentResponse(
            new OutputStreamWriter( System.out ) ) );
        System.out.println();
        // destroy runs before release, the reverse of init followed by afterInit.
        service.destroy();
        service.release();

        // The theme folders are deleted before their parent because File.delete removes a
        // directory only when it is empty.
        for ( int i = 0; i < themeFolders.length; i++ )
        {
            themeFolders[ i ].delete();
        }
        publicServicePath.delete();
    }
}
