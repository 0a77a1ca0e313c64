/*
 * Runs UrService against a fresh LAFService that knows the themes standard and highcontrast, and a
 * temporary public folder holding the theme folders standard and custom. Each test calls start
 * with its own private service path. It then checks what the service registered with the LAF
 * service, what it logged under the application name, or what TestComponent writes. setUp runs
 * before every test, so each test sees a new LAFService under ILAFService.KEY and a new public
 * folder.
 */
package com.sap.ur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.component.PortalComponentResponse;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.ServiceContext;
import com.torberel.portal.prt.service.laf.ILAFService;
import com.torberel.portal.prt.service.laf.IThemePartInfo;
import com.torberel.portal.prt.service.laf.LAFService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests the ur service and the test component in the stand-in portal runtime.
 */
public class UrServiceTest
{
    /**
     * Serves as the application name in the service context and as the name of the logger whose
     * warnings the first test collects. It also ends the URL that the third test expects.
     */
    private static final String APPLICATION_NAME = "com.torberel.portal.ur";

    /**
     * The private service path shipped with the service.
     */
    private static final String SHIPPED_PRIVATE_PATH = "src/main/par/PORTAL-INF";

    /**
     * TemporaryFolder creates its folders before each test and deletes them afterwards, so the
     * folders public, empty and noversion never clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LAFService lafService;
    private File publicServicePath;

    @Before
    public void setUp() throws IOException
    {
        // Only standard and highcontrast are known here, so the public folder custom below matches
        // no known theme; the first test counts on that.
        lafService = new LAFService();
        lafService.addTheme( "standard" );
        lafService.addTheme( "highcontrast" );
        PortalRuntime.getRuntimeResources().addService( ILAFService.KEY, lafService );
        publicServicePath = folder.newFolder( "public" );
        new File( publicServicePath, "standard" ).mkdir();
        new File( publicServicePath, "custom" ).mkdir();
    }

    /**
     * Calls init with the context and then afterInit, the same order PortalHost uses; the tests
     * read registrations only after afterInit has returned.
     */
    private UrService start( String privateServicePath )
    {
        UrService service = new UrService();
        service.init( new ServiceContext( APPLICATION_NAME, privateServicePath, publicServicePath.getPath() ) );
        service.afterInit();
        return service;
    }

    @Test
    public void registersThemePartForKnownThemesAndWarnsAboutUnknown()
    {
        // Collects the message text of every log record published to the application logger while
        // the service starts.
        final Vector warnings = new Vector();
        Handler handler = new Handler() {
            public void publish( LogRecord record )
            {
                warnings.addElement( record.getMessage() );
            }
            public void flush()
            {
            }
            public void close()
            {
            }
        };
        // Logger.getLogger returns the same logger for the same name, so the handler is removed in
        // finally; otherwise it would stay attached and collect records of later tests, even when
        // start throws.
        Logger.getLogger( APPLICATION_NAME ).addHandler( handler );
        try
        {
            start( SHIPPED_PRIVATE_PATH );
        }
        finally
        {
            Logger.getLogger( APPLICATION_NAME ).removeHandler( handler );
        }

        IThemePartInfo[] parts = lafService.getThemePartInfos();
        // Expects exactly one registered part and exactly one warning, and that warning's text
        // must end with the name custom, the folder with no matching theme.
        assertEquals( 1, parts.length );
        assertEquals( 1, warnings.size() );
        assertTrue( ( (String)warnings.elementAt( 0 ) ).endsWith( "could not register theme custom" ) );
    }

    @Test
    public void missingPropertiesRegistersNothing() throws IOException
    {
        // The empty private folder holds no properties file, and the service is expected to
        // register no theme part at all.
        start( folder.newFolder( "empty" ).getPath() );
        assertEquals( 0, lafService.getThemePartInfos().length );
    }

    @Test
    public void doContentWritesUndefinedForThemePartWithoutVersion() throws IOException
    {
        File privateServicePath = folder.newFolder( "noversion" );
        // The properties file sits under private/properties in the private service path and sets
        // only description, leaving out any version.
        File properties = new File( privateServicePath, "private/properties" );
        properties.mkdirs();
        FileWriter writer = new FileWriter( new File( properties, "themePart.properties" ) );
        writer.write( "description=without version\n" );
        writer.close();
        start( privateServicePath.getPath() );

        StringWriter out = new StringWriter();
        new TestComponent().doContent( new IPortalComponentRequest() {}, new PortalComponentResponse( out ) );
        // Expected output is ur, then undefined for the missing version, then the public resources
        // URL followed by the application name, then a BR tag.
        assertEquals( "ur undefined " + LAFService.PUBLIC_RESOURCES_URL + APPLICATION_NAME + "<BR>", out.toString() );
    }
}
