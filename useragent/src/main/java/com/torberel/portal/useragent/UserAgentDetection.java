/*
 * Turns raw user agent header strings into UserAgent objects and memoizes them in two maps behind
 * class-level locks. getUserAgent looks first in the pool of explicitly defined agents, then in a
 * weak cache of earlier detections, and only then runs the ordered substring tests in
 * createUserAgent. Those tests use computeVersion and determinePlatform to read a version number
 * and a platform token after a chosen offset. Defined agents therefore always take precedence over
 * detection, even for a string detected earlier.
 */
package com.torberel.portal.useragent;

import java.util.HashMap;
import java.util.WeakHashMap;

public class UserAgentDetection implements IUserAgentConstants
{
  public static final String TypeString[] = {
    "OTHER",
    "MSIE",
    "Mozilla",
    "Netscape",
    "Opera",
    "Nokia",
    "UP",
    "Ericsson",
    "MSPIE",
    "Palm"
  };

  /**
   * Order matters: determinePlatform returns the first entry found, so Windows_NT is tried before
   * its prefix Win; index 0 is the fallback and is never searched for.
   */
  public static final String PlatformString[] = {
    "OTHER",
    "Windows_NT",
    "Win",
    "Mac",
    "Linux",
    "WAP",
    "PDA"
  };

  private static final String TypeAbbreviation[] = {
    "xy",
    "ie",
    "nn",
    "op",
    "xy",
    "xy",
    "xy",
    "xy",
    "xy"
  };

  private static final String PlatformAbbriviation[] = {
    "xy",
    "win",
    "mac",
    "linux",
    "wap",
    "pda"
  };


  /**
   * Agents given by defineUserAgent, held strongly for the life of the class.
   */
  private static HashMap sm_pool = new HashMap();

  // Detected user agents, kept only while their key string is still referenced.
  private static WeakHashMap sm_cache = new WeakHashMap();

  static {
    // HashMap accepts a null key, so getUserAgent(null) finds this empty agent and never runs
    // detection.
    sm_pool.put( null, new UserAgent() );
  }

  /**
   * Both public methods are synchronized on the class because neither HashMap nor WeakHashMap is
   * thread-safe.
   */
  public synchronized static UserAgent getUserAgent( String userAgentString )
  {
    UserAgent ua = (UserAgent)sm_pool.get( userAgentString );

    if ( ua == null )
      ua = (UserAgent)sm_cache.get( userAgentString );

    if ( ua == null ) {
      ua = createUserAgent( userAgentString );
      // The cached value holds a copy of the string made in createUserAgent, not the key itself,
      // so the weak entry can still be dropped once callers let go of the key.
      sm_cache.put( userAgentString, ua );
    }

    return ua;
  }


  public synchronized static UserAgent defineUserAgent( String userAgentString,
                                                        String type, float version,
                                                        String platform )
  {
    // The first definition for a string wins: a repeat call returns the stored agent and ignores
    // the new arguments without validating them.
    UserAgent ua = (UserAgent)sm_pool.get( userAgentString );

    if ( ua == null ) {
      // Check on validity.
      if ( type == null || version <= 0 || platform == null )
        throw new IllegalArgumentException(
          "(null, "+version+", null) is not a valid UserAgent description!"
        );

      ua = new UserAgent( userAgentString, type, version, platform );
      sm_pool.put( userAgentString, ua );
    }

    return ua;
  }


  private static UserAgent createUserAgent( String userAgent )
  {
    String type, platform;
    float version;
    int i;

    if ( userAgent==null )
      userAgent = "";


    // This detection method should work with most cases but there may some exceptions!
    if ( userAgent.indexOf( "Opera" ) != -1 ) {
      type = "Opera";
      version = 0;
      platform = determinePlatform( userAgent, "Opera/".length() );
    }
    else if ( userAgent.indexOf( "Nokia" ) != -1 ) {
      type = "Nokia";
      version = 0.4f;
      platform = "WAP";
    }
    else if ( (i=userAgent.indexOf("MSIE")) != -1 ) {
      type = "MSIE";
      // Steps past the M of MSIE to the first digit, e.g. "MSIE 6.0; Windows NT 5.0" reaches 6 and
      // gives 6.0; the platform search starts there too and finds Win, since "Windows NT" has a
      // space.
      i++; while ( i < userAgent.length() && ! Character.isDigit( userAgent.charAt( i ) ) ) i++;
      version = computeVersion( userAgent, i );
      platform = determinePlatform( userAgent, i );
    }
    else if ( userAgent.startsWith( "Mozilla" ) && userAgent.length() > 8 && userAgent.charAt(8)>='4' ) {
      if ( userAgent.indexOf( "Gecko" ) != -1 ) {
        // Gecko based Netscape!
        if ( (i=userAgent.indexOf( "Netscape" )) != -1 ) {
          type = "Netscape";
          version = computeVersion( userAgent, i+"Netscape".length() );
          platform = determinePlatform( userAgent, "Mozilla/".length() );
        }
        else {
          type = "Mozilla";
          version = computeVersion( userAgent, "Mozilla/".length() );
          platform = determinePlatform( userAgent, "Mozilla/".length() );
        }
      }
      else if ( userAgent.startsWith( "Mozilla/4" ) ) {
        // Some not gecko based Netscape!
        type = "Netscape";
        version = computeVersion( userAgent, "Mozilla/".length() );
        platform = determinePlatform( userAgent, "Mozilla/".length() );
      }
      else {
        // Other Mozilla 'like' browser.
        type = "";
        version = 0;
        platform = "";
      }
    }
    else if ( userAgent.indexOf( "Opera" ) != -1 ) {
      type = "Opera";
      version = 0;
      platform = determinePlatform( userAgent, "Opera/".length() );
    }
    else if ( userAgent.indexOf( "UP." ) != -1 || userAgent.indexOf( "UP/" ) != -1 ) {
      type = "UP";
      version = 4.1f;
      platform = "WAP";
    }
    else if ( userAgent.indexOf( "R380" ) != -1 || userAgent.indexOf( "R320" ) != -1 ) {
      type = "Ericsson";
      version = 1.0f;
      platform = "WAP";
    }
    else if ( userAgent.indexOf( "MSPIE" ) != -1 || userAgent.indexOf( "CE" ) != -1 ) {
      type = "MSPIE";
      version = 3.0f;
      platform = "PDA";
    }
    else if ( userAgent.indexOf( "AvantGo 3.2" ) != -1 || userAgent.indexOf( "Mozilla/1.0" ) != -1 ) {
      type = "Palm";
      version = 3.2f;
      platform = "PDA";
    }
    else {
      type = "";
      version = 0;
      platform = "";
    }

    // A null header was replaced by an empty string above, so the stored raw string is never null.
    return new UserAgent( new String( userAgent ), type, version, platform );
  }


  /**
   * Skips to the first digit at or after begPos, then takes the longest run of digits and dots:
   * "Mozilla/5.0 (X11)" from 8 gives 5.0, while a run like 1.2.3 fails to parse and yields 0, as
   * does a string with no digit.
   */
  private static float computeVersion( final String userAgentString, int begPos )
  {
    int len = userAgentString.length();

    // Find version begin.
    while ( begPos < len && ! Character.isDigit( userAgentString.charAt( begPos ) ) )
      begPos++;

    // Find begin of first non number and non dot character.
    int i = begPos;
    while ( i < len ) {
      char chr = userAgentString.charAt( i );
      if ( Character.isDigit( chr ) || chr=='.' )
        i++;
      else
        break;
    }

    // Get version string and convert to float.
    if ( i == begPos )
      return 0;

    try {
      return Float.parseFloat( userAgentString.substring( begPos, i ) );
    }
    catch ( NumberFormatException e ) {
      return 0;
    }
  }


  private static String determinePlatform( String userAgentStr, int posBegin )
  {
    // Try all known platforms in order.
    for ( int i=1; i<PlatformString.length; i++ )
      if ( userAgentStr.indexOf( PlatformString[i], posBegin ) != -1 )
        return PlatformString[i];

    // Return default platform i.e. other/unknown platform.
    return PlatformString[0];
  }

} // End: UserAgentDetection
