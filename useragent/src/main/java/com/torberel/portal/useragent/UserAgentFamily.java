/*
 * Keeps user agent sets in the order they were added and answers which of them contain a given
 * agent. findUserAgentSets filters that list, findFirstUserAgentSet takes the first match, and
 * findFirstUserAgentSetName maps it to its name. When several sets match, the one added earliest
 * wins.
 */
package com.torberel.portal.useragent;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The user agent sets of a service, searched in the order they were added.
 */
public class UserAgentFamily implements IUserAgentFamily
{
  //-----------------------------------------------------------------------------------------------

  private Vector  mm_sets = new Vector();

  //=================================================================================================

  public void addUserAgentSet( IUserAgentSet uaSet )
  {
    // Neither null nor duplicates are checked; a set added twice appears twice in the results.
    mm_sets.addElement( uaSet );
  }

  //-------------------------------------------------------------------------------------------------

  public Enumeration findUserAgentSets( IUserAgent ua )
  {
    // Matches are copied into a new vector, so the enumeration holds only matching sets in
    // insertion order and is empty when none match.
    Vector result = new Vector();
    for ( Enumeration loop = mm_sets.elements(); loop.hasMoreElements(); ) {
      IUserAgentSet uaSet = (IUserAgentSet)loop.nextElement();
      if ( uaSet.contains( ua ) )
        result.addElement( uaSet );
    }
    return result.elements();
  }

  //-------------------------------------------------------------------------------------------------

  public IUserAgentSet findFirstUserAgentSet( IUserAgent ua )
  {
    Enumeration found = findUserAgentSets( ua );
    // Null when no set contains the agent.
    return found.hasMoreElements() ? (IUserAgentSet)found.nextElement() : null;
  }

  //-------------------------------------------------------------------------------------------------

  public String findFirstUserAgentSetName( IUserAgent ua )
  {
    IUserAgentSet uaSet = findFirstUserAgentSet( ua );
    // Null both when nothing matches and when the matching set has a null name, as sets built by
    // UserAgentSetCompiler do.
    return uaSet == null ? null : uaSet.getName();
  }

  //=================================================================================================

} // End: UserAgentFamily
