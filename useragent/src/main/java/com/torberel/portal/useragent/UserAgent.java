/*
 * Immutable value holding one user agent's raw header string and the type, version and platform
 * detected or defined for it. Instances are built only inside this package, by UserAgentDetection,
 * and are compared by those three derived fields. The known-type and known-platform lists are
 * returned as fresh one-pass Enumerations over constant arrays.
 */
package com.torberel.portal.useragent;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class UserAgent implements IUserAgent
{
  //-----------------------------------------------------------------------------------------------

  private String  mm_userAgentString;
  private String  mm_type;
  /**
   * Major and minor version are both derived from this single float; see getMinorVersion.
   */
  private float   mm_version;
  private String  mm_platform;

  //=================================================================================================

  UserAgent()
  {
    // All-empty agent with version 0; UserAgentDetection keeps one under the null key as the
    // answer for a missing header.
    this("","",0,"");
  }

  //-------------------------------------------------------------------------------------------------

  UserAgent( String userAgentString, String type, float version, String platform )
  {
    mm_userAgentString = userAgentString;
    mm_type = type;
    mm_version = version;
    mm_platform = platform;
  }

  //-------------------------------------------------------------------------------------------------

  public String getType()
  {
    return mm_type;
  }

  //-------------------------------------------------------------------------------------------------

  public float getVersion()
  {
    return mm_version;
  }

  //-------------------------------------------------------------------------------------------------

  public int getMajorVersion()
  {
    // Truncates toward zero, so 5.5 gives 5.
    return (int)mm_version;
  }

  //-------------------------------------------------------------------------------------------------

  public int getMinorVersion()
  {
    // The fraction is scaled by 100 and rounded: 5.5 gives 50, and 4.01, stored slightly below
    // 4.01 as a float, gives about 0.9999, which rounds to 1; any third decimal is lost.
    float fraction = mm_version - getMajorVersion();
    return Math.round(100 * fraction);
  }

  //-------------------------------------------------------------------------------------------------

  public String getPlatform()
  {
    return mm_platform;
  }

  //-------------------------------------------------------------------------------------------------

  public Enumeration getAllKnownTypes()
  {
    return getEnumeration(new String[] { "MSIE", "Mozilla", "Netscape", "Opera", "Nokia", "UP", "Ericsson", "MSPIE", "Palm" });
  }

  //-------------------------------------------------------------------------------------------------

  public Enumeration getAllKnownPlatforms()
  {
    return getEnumeration(new String[] { "Win", "Mac", "Linux", "WAP" });
  }

  //-------------------------------------------------------------------------------------------------

  public String getUserAgentString()
  {
    return mm_userAgentString;
  }

  //-------------------------------------------------------------------------------------------------

  public String toString()
  {
    // Omits the raw string, e.g. ( MSIE, 6.0, Win ).
    return "( "+getType()+", "+Float.toString(getVersion())+", "+getPlatform()+" )";
  }

  //-------------------------------------------------------------------------------------------------

  public boolean equals( Object obj )
  {
    if ( obj instanceof UserAgent ) {
      UserAgent ua = (UserAgent)obj;
      // The raw header string is not compared, so two different headers detected alike are equal;
      // version uses exact float equality, and a null type or platform on this side would throw.
      return getType().equals( ua.getType() ) && getVersion()==ua.getVersion()
             && getPlatform().equals( ua.getPlatform() );
    }
    else
      return false;
  }

  //=================================================================================================

  private Enumeration getEnumeration( Object[] arr )
  {
    // A new array is built per call, so each Enumeration has its own iterator and can be consumed
    // once.
    List list = Arrays.asList( arr );
    final Iterator loop = list.iterator();

    return new Enumeration() {
      public boolean hasMoreElements() { return loop.hasNext(); }
      public Object nextElement() { return loop.next(); }
    };
  }

  //=================================================================================================

} // End: UserAgent
