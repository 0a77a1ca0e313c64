package com.sap.ur.context;

import com.sap.ur.enumerations.BrowserType;
import com.torberel.portal.useragent.IUserAgent;
import com.torberel.portal.useragent.UserAgentPatternParserException;
import com.torberel.portal.useragent.UserAgentServiceFactory;
import com.torberel.portal.useragent.UserAgentSetException;

import java.util.Iterator;
import java.util.Locale;

/**
 * This object contains different information, for programmatic Gui control rendering.
 */
public class RenderContext implements IRenderContext {
	/**
	 * A new context reports is508 true, browser IE5 and English locale, with every path and URL
	 * string empty. Getters return null only after a setter has been passed null.
	 */
	private boolean is508 = true;
	private BrowserType browserType = BrowserType.IE5;
	private String nameSpace = "";
	private String scriptBase = "";
	private String styleBase = "";
	private String mimePath = "";
	private String spaceGif = "";
	private String device = "";
	private boolean hasAdvancedAlignment = false;
	private boolean isRTL = false;
	private Locale locale = Locale.ENGLISH;
	private boolean isControlMarkingEnabled = false;
	private String markerNeutralGif = "";

	/**
	 * Each BrowserType gets a user agent set named by its toString(), plus a catch-all "default"
	 * set. A set is created only when none of that name exists, so repeat calls reuse them. Any
	 * set or pattern error returns BrowserType.getDefault() before matching is tried.
	 */
	private BrowserType getBrowserType( UserAgentServiceFactory uasf, IUserAgent userAgent ) {
		try {
			// create a set for each BrowserType; if not already available
			Iterator browserTypes = BrowserType.iterateValues();
			while ( browserTypes.hasNext() ) {
				BrowserType browserType = (BrowserType) browserTypes.next();
				if ( uasf.getUserAgentSetForName( browserType.toString() ) == null ) {
					// use family to split into PositivSet and NegativSet
					String positiveSet = "";
					String negativeSet = "";
					String family = browserType.getFamily();
					// Text before the first backslash is the positive pattern and text after it is
					// the negative one. For example, "A\B" gives positive "A" and negative "B". A
					// family with no backslash is wholly positive, with an empty negative set.
					int backSlashIndex = family.indexOf( "\\" );
					if ( backSlashIndex == -1 ) {
						positiveSet = family;
					} else {
						positiveSet = family.substring( 0, backSlashIndex );
						negativeSet = family.substring( backSlashIndex + 1 );
					}
					uasf.createUserAgentSet( browserType.toString(), positiveSet, negativeSet );
				}
			}
			// create a default set; if not already available: with all userAgents
			if ( uasf.getUserAgentSetForName( "default" ) == null ) {
				uasf.createUserAgentSet( "default", "(*, *, *)", "" );
			}
		} catch ( UserAgentSetException e ) {
			return BrowserType.getDefault();
		} catch ( UserAgentPatternParserException e ) {
			return BrowserType.getDefault();
		}
		String curSet = uasf.getUserAgentFamily().findFirstUserAgentSetName( userAgent );
		// A match on only the catch-all set maps to BrowserType.getDefault() rather than to a type
		// of that name.
		if ( curSet.equals( "default" ) ) {
			return BrowserType.getDefault();
		}
		// This works because every other set name was registered from BrowserType.toString()
		// above. A set registered under another name would make valueOf fail here.
		return BrowserType.valueOf( curSet );
	}

	/**
	 * for future use! currently it is not clear what should be controlled via
	 * this parameter
	 */
	public boolean getIs508() {
		return this.is508;
	}

	public void setIs508( boolean is508 ) {
		this.is508 = is508;
	}

	/**
	 * Get Browser Type as defined by browser.getBrowserType()
	 */
	public BrowserType getBrowserType() {
		return this.browserType;
	}

	public void setBrowserType( String userAgentString ) {

		// A fresh factory is built on each call, so the set checks in getBrowserType run again
		// every time.
		UserAgentServiceFactory uasf = new UserAgentServiceFactory();
		IUserAgent userAgent = uasf.getUserAgent( userAgentString );
		browserType = getBrowserType( uasf, userAgent );
	}

	/**
	 * Set BrowserType
	 */
	public void setBrowserType( BrowserType browserType ) {
		this.browserType = browserType;
	}

	/**
	 * Set Name space
	 */
	public void setNameSpace( String nameSpace ) {
		this.nameSpace = nameSpace;
	}

	/**
	 * Get Name space
	 */
	public String getNameSpace() {
		return this.nameSpace;
	}

	/**
	 * Set Device
	 */
	public void setDevice( String device ) {
		this.device = device;
	}

	/**
	 * Get Device
	 */
	public String getDevice() {
		return this.device;
	}

	/**
	 * Set Script base path
	 */
	public void setScriptBase( String scriptBase ) {
		this.scriptBase = scriptBase;
	}

	/**
	 * Get Script base path
	 */
	public String getScriptBase() {
		return this.scriptBase;
	}

	/**
	 * Set Style base path
	 */
	public void setStyleBase( String styleBase ) {
		this.styleBase = styleBase;
	}

	/**
	 * Get Style base path
	 */
	public String getStyleBase() {
		// The "/r" suffix is added when read, so setStyleBase stores the left-to-right path. For
		// example, styleBase "css" with RTL on gives "css/r". Toggling setIsRTL changes the result
		// without setting the base again.
		if ( getIsRTL() ) {
			return new StringBuffer().append( styleBase )
					.append( "/r" ) // for right to left
					.toString();
		}
		return styleBase;
	}

	/**
	 * Set Path of MIME repository including slashes
	 */
	public void setMimePath( String mimePath ) {
		this.mimePath = mimePath;
	}

	/**
	 * Get Path of MIME repository including slashes
	 */
	public String getMimePath() {
		return this.mimePath;
	}

	/**
	 * Set image URL for spacer.gif
	 */
	public void setSpaceGif( String spaceGif ) {
		this.spaceGif = spaceGif;
	}

	/**
	 * Get image URL for spacer.gif
	 */
	public String getSpaceGif() {
		return this.spaceGif;
	}

	/**
	 * Set if RTL (right-to-left) or LTR (left-to-right) This is only required to distinguish between
	 * LTR and RTL style files
	 */
	public void setIsRTL( boolean isRTL ) {
		this.isRTL = isRTL;
	}

	/**
	 * Determines whether the text direction is right-to-left or left-to-right. If it is RTL, the
	 * controls are rendered in BIDI mode.
	 */
	public boolean getIsRTL() {
		return this.isRTL;
	}

	public void setLocale( Locale locale ) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return this.locale;
	}


	/**
	 * Set has Control Marking Enabled
	 */
	public void setIsControlMarkingEnabled(boolean isControlMarkingEnabled){
		this.isControlMarkingEnabled = isControlMarkingEnabled;
	}
	
	/**
	 * Get has Control Marking Enabled
	 * required to determine if Control Markers should be rendered
	 */
	public boolean getIsControlMarkingEnabled() {
		return this.isControlMarkingEnabled;
	}

	/**
	 * Get has Advanced Alignment (for TableLayout with horizontal and vertical align)
	 * required to determine full featured CSS support for tables, i.e. if MSIE5+ or
	 * HTML-compliant browser
	 */
	public boolean getHasAdvancedAlignment() {
		return this.hasAdvancedAlignment;
	}

	/**
	 * Set has Advanced Alignment (for TableLayout with horizontal and vertical align)
	 * required to determine full featured CSS support for tables, i.e. if MSIE5+ or
	 * HTML-compliant browser
	 */
	public void setHasAdvancedAlignment(boolean lHasAdvancedAlignment) {
		this.hasAdvancedAlignment = lHasAdvancedAlignment;
	}

	public void setMarkerNeutralGif(String markerNeutralGif) {
		this.markerNeutralGif = markerNeutralGif;
	}

	public String getMarkerNeutralGif() {
		return this.markerNeutralGif;
	}
}
