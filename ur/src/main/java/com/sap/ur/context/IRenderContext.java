package com.sap.ur.context;

import com.sap.ur.enumerations.BrowserType;

import java.util.Locale;

/**
 * This object encapsulates different information, for programmatic Gui control rendering.
 */
public interface IRenderContext {
    /**
     * for future use; currently it is not clear what should be controlled via this parameter 
     */
    public abstract boolean getIs508();

    /**
     * In RenderContext this flag starts as true, and no other value the context returns depends on
     * it. Setting it changes only what getIs508 reports. Callers must not expect the style base,
     * browser type or any other property to react to it.
     */
    public abstract void setIs508( boolean is508 );

    /**
     * Get Browser Type as defined by browser.getBrowserType()
     */
    public abstract BrowserType getBrowserType();

    /**
     * Set BrowserType
     */
    public abstract void setBrowserType( BrowserType browserType );

    /**
     * Set user agent string and determine BrowserType
     */
    public abstract void setBrowserType( String userAgentString );

    /**
     * Set Name space
     */
    public abstract void setNameSpace( String lNameSpace );
    
    /**
     * Name space
     */
    public abstract String getNameSpace();

    /**
     * Set Script base path
     */
    public abstract void setScriptBase( String lScriptBase );
    
    /**
     * Script base path
     */
    public abstract String getScriptBase();

    /**
     * Set Style base path
     */
    public abstract void setStyleBase( String lStyleBase );

    /**
     * Style base path
     */
    public abstract String getStyleBase();

    /**
     * Set Path of MIME repository including slashes
     */
    public abstract void setMimePath( String mimePath );

    /**
     * Path of MIME repository including slashes
     */
    public abstract String getMimePath();

    /**
     * Set image URL for spacer.gif
     */
    public abstract void setSpaceGif( String spaceGif );
    
    /**
     * Get image URL for spacer.gif
     */
    public abstract String getSpaceGif();

    /**
     * Sets the text direction to right-to-left or left-to-right and depending on 
     * the setting, the style base path is adjusted accordingly.
     */
    public abstract void setIsRTL( boolean isRTL );

    /**
     * Determines whether the text direction is right-to-left or left-to-right. If it is RTL, 
     * the controls are rendered in BIDI mode. 
     */
    public abstract boolean getIsRTL();

    /**
     * Set device (Desktop, Handheld)
     */
    public abstract void setDevice( String device );

    /**
     * Get device (Desktop, Handheld)
     */
    public abstract String getDevice();
    
    /**
     * Set has Control Marking Enabled
     */
    void setIsControlMarkingEnabled(boolean isControlMarkingEnabled);

    /**
     * Determines if ControlMarking is enabled
     */
    public abstract boolean getIsControlMarkingEnabled();

    /**
     * Set has Advanced Alignment (for TableLayout with horizontal and vertical align)
     */
    void setHasAdvancedAlignment(boolean hasAdvancedAlignment);
    
    /**
     * Get has Advanced Alignment (for TableLayout with horizontal and vertical align)
     * required to determine full featured CSS support for tables, i.e. if MSIE5+ or 
     * HTML-compliant browser
     */
    public abstract boolean getHasAdvancedAlignment();

    /**
     * Sets the locale
     */
    public abstract void setLocale(Locale locale);

    /**
     * Gets the locale
     */
    public abstract Locale getLocale();

    /**
     * Sets a dummy picture for marking controls to support design mode
     */
    public abstract void setMarkerNeutralGif(String markerNeutralGif);

    /**
     * Gets a dummy picture for marking controls to support design mode
     */
    public abstract String getMarkerNeutralGif();
}
