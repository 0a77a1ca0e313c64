/*
 * Combines other IUserAgentSet instances into one named set: include and exclude only append to
 * two vectors, and contains and size compute their answers afresh on each call from the sets held
 * at that moment. contains asks the member sets directly, while size first flattens both lists
 * through addMembers, drops included members that equal an excluded member, and sums the sizes of
 * the rest. isEmpty is defined through size, so it follows the same rules.
 */
package com.torberel.portal.useragent;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A named set of user agents: those contained in one of the included sets and in none of the
 * excluded sets.
 */
public class UserAgentSet implements IUserAgentSet
{
  //-----------------------------------------------------------------------------------------------

  private String  mm_name;
  /**
   * Kept in the order added. Duplicates stay here and are only merged when size flattens the
   * lists.
   */
  private Vector  mm_included = new Vector();
  private Vector  mm_excluded = new Vector();

  //=================================================================================================

  public UserAgentSet( String name )
  {
    mm_name = name;
  }

  //-------------------------------------------------------------------------------------------------

  public void include( IUserAgentSet uaSet )
  {
    // Takes effect on the next contains or size call, since nothing is cached.
    mm_included.addElement( uaSet );
  }

  //-------------------------------------------------------------------------------------------------

  public void exclude( IUserAgentSet uaSet )
  {
    mm_excluded.addElement( uaSet );
  }

  //-------------------------------------------------------------------------------------------------

  public String getName()
  {
    return mm_name;
  }

  //-------------------------------------------------------------------------------------------------

  public boolean isEmpty()
  {
    return size() == 0;
  }

  //-------------------------------------------------------------------------------------------------

  public int size()
  {
    // Exclusion works on whole members: an included member is skipped only if an equal one is in
    // the flattened excluded list. For example, leaf sets A (size 3) and B (size 2) included, with
    // B excluded, give 3. Agents that an included member shares with a different excluded member
    // are still counted.
    Vector included = new Vector();
    Vector excluded = new Vector();
    // Flattening both lists the same way lets a nested include-only set be matched against the
    // excluded members by its leaf sets.
    addMembers( mm_included, included );
    addMembers( mm_excluded, excluded );
    int result = 0;
    for ( Enumeration loop = included.elements(); loop.hasMoreElements(); ) {
      IUserAgentSet uaSet = (IUserAgentSet)loop.nextElement();
      if ( ! excluded.contains( uaSet ) )
        result += uaSet.size();
    }
    return result;
  }

  //-------------------------------------------------------------------------------------------------

  public boolean contains( IUserAgent ua )
  {
    // The && short-circuits, so exclusions are only asked once some included set matches. With no
    // included sets, every agent is outside the set.
    return containedInOne( mm_included, ua ) && ! containedInOne( mm_excluded, ua );
  }

  //=================================================================================================

  /**
   * Adds each of the sets to the members once, an equal one counting as the same; a set that
   * only includes others adds their members in its place.
   */
  private static void addMembers( Vector sets, Vector members )
  {
    for ( Enumeration loop = sets.elements(); loop.hasMoreElements(); ) {
      IUserAgentSet uaSet = (IUserAgentSet)loop.nextElement();
      // A UserAgentSet with exclusions, or any other IUserAgentSet, is kept as one unit. Example:
      // S includes T and P, and T includes P and Q with no exclusions; S then contributes P and Q,
      // with P only once.
      if ( uaSet instanceof UserAgentSet && ((UserAgentSet)uaSet).mm_excluded.isEmpty() )
        addMembers( ((UserAgentSet)uaSet).mm_included, members );
      else if ( ! members.contains( uaSet ) )
        members.addElement( uaSet );
    }
  }

  //-------------------------------------------------------------------------------------------------

  private boolean containedInOne( Vector sets, IUserAgent ua )
  {
    // Stops at the first set containing the agent; an empty vector gives false.
    for ( Enumeration loop = sets.elements(); loop.hasMoreElements(); )
      if ( ((IUserAgentSet)loop.nextElement()).contains( ua ) )
        return true;
    return false;
  }

  //=================================================================================================

} // End: UserAgentSet
