/*
 * Writes one HTML line for each theme part known to the look-and-feel service. Each line holds the
 * part's name, its version and its URL for the current request, separated by spaces and ended with
 * a BR tag, so the parts appear as a plain text list in the page.
 */
package com.sap.ur;

import com.torberel.portal.prt.component.AbstractPortalComponent;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.component.IPortalComponentResponse;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.laf.ILAFService;
import com.torberel.portal.prt.service.laf.IThemePartInfo;

/**
 * component for test theme part 
 */
public class TestComponent extends AbstractPortalComponent
{
    /**
     * Implementation of the doContent method
     * 
     * @param request component request
     * @param response component response
     */
    public void doContent( IPortalComponentRequest request, IPortalComponentResponse response )
    {
      
        // get the LAFService
		  ILAFService iLAFService = (ILAFService)PortalRuntime.getRuntimeResources()
                .getService( "com.sap.portal.themes.lafservice.laf" );
        
        // get the IThemePartInfo
        IThemePartInfo[] themePartinfos = iLAFService.getThemePartInfos();
        for ( int i = 0; i < themePartinfos.length; i++ ) {
            IThemePartInfo themePartInfo = themePartinfos[ i ];
            response.write( themePartInfo.getName() );
            response.write( " " );
            String version = themePartInfo.getVersion();
          	// A missing version is written as the word "undefined", so the line still keeps its
          	// three space-separated fields.
          	if(version ==null) { response.write( "undefined" );}
          	 else
            	 { response.write( version );}
            response.write( " " );
            // The URL is resolved from the part's name against this request, so it can differ
            // between requests.
            response.write( iLAFService.getThemePartURL( request, themePartInfo.getName() ) );
            response.write( "<BR>" );
        }

    }
}
