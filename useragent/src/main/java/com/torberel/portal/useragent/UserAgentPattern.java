/*
 * A single three-field pattern over user agents, each field a comparator character plus a value:
 * type and platform are matched as strings, version as a float. contains tests an agent field by
 * field and needs all three to pass. A pattern counts as empty, with size 0 and matching nothing,
 * while any comparator is still undefined. The same comparator characters drive equals and the
 * text built by toString, which getName reuses as the set's name.
 */
package com.torberel.portal.useragent;

public class UserAgentPattern implements IUserAgentSet
{
  // Characters used as comparators.
  // Important: All characters >= '*' and <= 'G' are valid for number comparator.
  //            All other characters are not valid for number comparator.
  public static final char COMPARATOR_UNDEF      = '?';
  /**
   * Matches any value and makes that field's stored value irrelevant in matching, equality and
   * printing.
   */
  public static final char COMPARATOR_ASTERIC    = '*';
  public static final char COMPARATOR_EQUAL      = '=';
  public static final char COMPARATOR_UNEQUAL    = '!';
  public static final char COMPARATOR_LESS       = '<';
  /**
   * Letters stand for the two-character operators <= and >=, which comp2Str restores for printing.
   */
  public static final char COMPARATOR_LESSEQUAL  = 'L';
  public static final char COMPARATOR_GREATER    = '>';
  public static final char COMPARATOR_GREATEEQUAL= 'G';

  //-----------------------------------------------------------------------------------------------

  private char    mm_typeComparator = COMPARATOR_UNDEF;
  private String  mm_typePattern;

  private char    mm_versionComparator = COMPARATOR_UNDEF;
  private float   mm_versionPattern;

  private char    mm_platformComparator = COMPARATOR_UNDEF;
  private String  mm_platformPattern;

  //=================================================================================================

  public UserAgentPattern()
  {
    // Produces an empty pattern: size 0, contains always false, and toString gives undefined.
    this( COMPARATOR_UNDEF, null,
          COMPARATOR_UNDEF, 0,
          COMPARATOR_UNDEF, null );
  }

  public UserAgentPattern( char typeComparator, String typePattern,
                           char versionComparator, float versionPattern,
                           char platformComparator, String platformPattern )
  {
    setTypePattern( typeComparator, typePattern );
    setVersionPattern( versionComparator, versionPattern );
    setPlatformPattern( platformComparator, platformPattern );
  }

  public boolean equals( Object obj )
  {
    if ( this == obj )
      return true;

    if ( obj instanceof UserAgentPattern ) {
      UserAgentPattern uap = (UserAgentPattern)obj;

      // All empty patterns are equal, whatever their stored values.
      if ( isEmpty() && uap.isEmpty() )
        return true;

      boolean result;

      try {
        // Per field, both asterisk means equal regardless of value; otherwise comparators and
        // values must match, with version compared by exact float equality. A null type or
        // platform pattern throws NullPointerException, which the catch turns into false.
        result =
             ((mm_typeComparator == COMPARATOR_ASTERIC && uap.mm_typeComparator == COMPARATOR_ASTERIC) ||
              (mm_typeComparator == uap.mm_typeComparator && mm_typePattern.equals( uap.mm_typePattern ))) &&
             ((mm_versionComparator == COMPARATOR_ASTERIC && uap.mm_versionComparator == COMPARATOR_ASTERIC) ||
              (mm_versionComparator == uap.mm_versionComparator && mm_versionPattern == uap.mm_versionPattern)) &&
             ((mm_platformComparator == COMPARATOR_ASTERIC && uap.mm_platformComparator == COMPARATOR_ASTERIC) ||
              (mm_platformComparator == uap.mm_platformComparator && mm_platformPattern.equals( uap.mm_platformPattern )));
      }
      catch ( NullPointerException e ) {
        result = false;
      }

      return result;
    }
    else
      return false;
  }

  public void setTypePattern( char comparator, String pattern )
  {
    mm_typeComparator = comparator;
    mm_typePattern = pattern;
  }

  public void setVersionPattern( char comparator, float pattern )
  {
    mm_versionComparator = comparator;
    mm_versionPattern = pattern;
  }

  public void setPlatformPattern( char comparator, String pattern )
  {
    mm_platformComparator = comparator;
    mm_platformPattern = pattern;
  }

  public boolean isEmpty()
  {
    // Any single undefined comparator makes the whole pattern empty.
    return mm_typeComparator == COMPARATOR_UNDEF ||
           mm_versionComparator == COMPARATOR_UNDEF ||
           mm_platformComparator == COMPARATOR_UNDEF;
  }

  public int size()
  {
    return isEmpty() ? 0 : 1;
  }

  public boolean contains( IUserAgent ua )
  {
    // isEmpty is checked first so no matcher runs on an undefined comparator; the string matchers
    // then call equals on the agent's values.
    return ! isEmpty() &&
           matches( ua.getType(), mm_typeComparator, mm_typePattern ) &&
           matches( ua.getVersion(), mm_versionComparator, mm_versionPattern ) &&
           matches( ua.getPlatform(), mm_platformComparator, mm_platformPattern );
  }

  private String comp2Str( char comp )
  {

    if ( comp == COMPARATOR_GREATEEQUAL )
      return ">=";
    else if ( comp == COMPARATOR_LESSEQUAL )
      return "<=";
    else
      return String.valueOf(comp);

  }

  public String toString()
  {
    StringBuffer result = new StringBuffer();

    // Prints only when type and platform use asterisk, equal or unequal and the version comparator
    // passes the range check; e.g. ('=', MSIE, 'G', 5.0, '*', null) prints ( =MSIE, >=5.0, * ).
    if ( isValidStrComparator(mm_typeComparator) &&
         isValidNumComparator(mm_versionComparator) &&
         isValidStrComparator(mm_platformComparator) ) {
      result.append( "( ")
            .append( comp2Str(mm_typeComparator) );
            if ( mm_typeComparator != COMPARATOR_ASTERIC ) result.append( mm_typePattern );

      result.append( ", ")
            .append( comp2Str(mm_versionComparator) );
            if ( mm_versionComparator != COMPARATOR_ASTERIC ) result.append( mm_versionPattern );

      result.append( ", ")
            .append( comp2Str(mm_platformComparator) );
            if ( mm_platformComparator != COMPARATOR_ASTERIC ) result.append( mm_platformPattern );

      result.append( " )");
    }
    else
      result.append( "undefined" );

    return result.toString();
  }
  
  public String getName(){
    return toString(); 
  }
  

  //=================================================================================================

  private boolean matches( String actual, char comp, String pattern )
  {
    boolean result;

    // Only asterisk and equal are handled explicitly; every other comparator, including unequal
    // and the ordering ones, yields the negation of equality.
    if ( comp == COMPARATOR_ASTERIC )
      result = true;
    else
    if ( comp == COMPARATOR_EQUAL )
      result = actual.equals( pattern );
    else
      result = ! actual.equals( pattern );

    return result;
  }

  //-------------------------------------------------------------------------------------------------

  private boolean matches( float actual, char comp, float pattern )
  {
    boolean result;

    // Undefined or unknown comparators fall to default and never match.
    switch (comp)
    {
      case COMPARATOR_ASTERIC:
        result = true;
        break;

      case COMPARATOR_EQUAL:
        result = ( actual == pattern );
        break;

      case COMPARATOR_UNEQUAL:
        result = ( actual != pattern );
        break;

      case COMPARATOR_GREATER:
        result = ( actual > pattern );
        break;

      case COMPARATOR_GREATEEQUAL:
        result = ( actual >= pattern );
        break;

      case COMPARATOR_LESS:
        result = ( actual < pattern );
        break;

      case COMPARATOR_LESSEQUAL:
        result = ( actual <= pattern );
        break;

      default:
        result = false;
    }

    return result;
  }

  //-------------------------------------------------------------------------------------------------

  private boolean isValidStrComparator( int comparator )
  {
    return ( comparator == COMPARATOR_ASTERIC ||
             comparator == COMPARATOR_EQUAL   ||
             comparator == COMPARATOR_UNEQUAL );
  }

  //-------------------------------------------------------------------------------------------------

  private boolean isValidNumComparator( int comparator )
  {
    // A range check on character codes rather than a list of the constants.
    return comparator >= '*' && comparator <= 'G';
  }

  //-------------------------------------------------------------------------------------------------

  private boolean isValidStrPattern( String pattern )
  {
    // Requires a non-empty pattern, since charAt(0) throws on an empty string.
    return Character.isLetter( pattern.charAt( 0 ) );
  }

  //=================================================================================================

} // End: UserAgentPattern
