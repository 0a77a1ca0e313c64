/*
 * Scans a pattern expression with a cursor, mm_pos, over mm_expr, building one UserAgentPattern
 * per parenthesised tuple and including it in mm_uaSet. Every helper skips whitespace before
 * looking at a character, so blanks may stand between any tokens, even between '>' and '='. The
 * set is only replaced by reset, so repeated compile calls add their patterns to the same set. For
 * "(Netscape, >= 6, *)" the result is type EQUAL Netscape, version GREATEEQUAL 6 and platform
 * ASTERIC.
 */
package com.torberel.portal.useragent;

/**
 * Compiles pattern expressions like "(Netscape, >= 6, *)(Mozilla, >=5, *)" into a set that holds
 * one UserAgentPattern per tuple. A tuple is "(type, version, platform)": type and platform are
 * '*' or a name with an optional comparator '=' or '!', the version is '*' or a number with an
 * optional comparator '=', '!', '<', '<=', '>' or '>='. A missing comparator means '='.
 * An empty expression gives an empty set.
 */
public class UserAgentSetCompiler
{
  //-----------------------------------------------------------------------------------------------

  private UserAgentSet  mm_uaSet;
  private String        mm_expr;
  private int           mm_pos;

  //=================================================================================================

  public UserAgentSetCompiler( IUserAgentService service )
  {
    reset();
  }

  //-------------------------------------------------------------------------------------------------

  public void reset()
  {
    // Creates a new unnamed set; a set returned earlier by getUASet keeps its patterns and gets no
    // new ones.
    mm_uaSet = new UserAgentSet( null );
  }

  //-------------------------------------------------------------------------------------------------

  public IUserAgentSet getUASet()
  {
    // Returns the live set, which later compile calls keep extending until reset.
    return mm_uaSet;
  }

  //-------------------------------------------------------------------------------------------------

  public void compilePatternExpression( String expr ) throws UserAgentPatternParserException
  {
    // Only the cursor is reset here, not the set.
    mm_expr = expr;
    mm_pos = 0;

    // Loops while non-blank text remains, so an empty or all-blank expression adds no pattern and
    // trailing blanks are allowed.
    while ( skipBlanks() < mm_expr.length() ) {
      UserAgentPattern pattern = new UserAgentPattern();
      char comp;

      expect( '(' );
      comp = parseStrComparator();
      // For '*' no name is parsed and the type is stored as null; the version likewise becomes 0.
      pattern.setTypePattern( comp, comp == UserAgentPattern.COMPARATOR_ASTERIC ? null : parseName() );
      expect( ',' );
      comp = parseNumComparator();
      pattern.setVersionPattern( comp, comp == UserAgentPattern.COMPARATOR_ASTERIC ? 0 : parseNumber() );
      expect( ',' );
      comp = parseStrComparator();
      pattern.setPlatformPattern( comp, comp == UserAgentPattern.COMPARATOR_ASTERIC ? null : parseName() );
      expect( ')' );

      mm_uaSet.include( pattern );
    }
  }

  //=================================================================================================

  private int skipBlanks()
  {
    // Returns the cursor so callers can compare it with the length or use it as a token start.
    while ( mm_pos < mm_expr.length() && Character.isWhitespace( mm_expr.charAt( mm_pos ) ) )
      mm_pos++;
    return mm_pos;
  }

  //-------------------------------------------------------------------------------------------------

  private boolean next( char chr )
  {
    // The character is consumed only when it matches, so failed probes leave the cursor after any
    // skipped blanks.
    if ( skipBlanks() < mm_expr.length() && mm_expr.charAt( mm_pos ) == chr ) {
      mm_pos++;
      return true;
    }
    return false;
  }

  //-------------------------------------------------------------------------------------------------

  private void expect( char chr ) throws UserAgentPatternParserException
  {
    // The message names the character found, or "end", and the exception also gets the consumed
    // prefix, the cursor and the expected character.
    if ( ! next( chr ) )
      throw new UserAgentPatternParserException(
        "unexpected " + ( mm_pos < mm_expr.length() ? "'"+mm_expr.charAt( mm_pos )+"'" : "end" ),
        mm_expr.substring( 0, mm_pos ), mm_pos, chr
      );
  }

  //-------------------------------------------------------------------------------------------------

  private char parseStrComparator()
  {
    // '*' is tried first, then '!'. Since '=' is optional, a missing comparator yields EQUAL
    // without consuming anything.
    if ( next( UserAgentPattern.COMPARATOR_ASTERIC ) )
      return UserAgentPattern.COMPARATOR_ASTERIC;
    if ( next( UserAgentPattern.COMPARATOR_UNEQUAL ) )
      return UserAgentPattern.COMPARATOR_UNEQUAL;
    next( UserAgentPattern.COMPARATOR_EQUAL );
    return UserAgentPattern.COMPARATOR_EQUAL;
  }

  //-------------------------------------------------------------------------------------------------

  private char parseNumComparator()
  {
    // '<' and '>' are tried before falling back to the string comparators, so '*', '!' and '='
    // also work for versions.
    if ( next( '<' ) )
      return next( '=' ) ? UserAgentPattern.COMPARATOR_LESSEQUAL : UserAgentPattern.COMPARATOR_LESS;
    if ( next( '>' ) )
      return next( '=' ) ? UserAgentPattern.COMPARATOR_GREATEEQUAL : UserAgentPattern.COMPARATOR_GREATER;
    return parseStrComparator();
  }

  //-------------------------------------------------------------------------------------------------

  private String parseName() throws UserAgentPatternParserException
  {
    // A name must start with a letter and runs to the next comma, parenthesis or blank, so
    // "Mac_PowerPC" is one name. A leading digit, as in "(5, *, *)", leaves the cursor at begin
    // and gives "name expected" at position 1.
    int begin = skipBlanks();
    if ( mm_pos < mm_expr.length() && Character.isLetter( mm_expr.charAt( mm_pos ) ) )
      while ( mm_pos < mm_expr.length() && ",()".indexOf( mm_expr.charAt( mm_pos ) ) == -1
              && ! Character.isWhitespace( mm_expr.charAt( mm_pos ) ) )
        mm_pos++;
    if ( mm_pos == begin )
      throw new UserAgentPatternParserException( "name expected", mm_expr.substring( 0, mm_pos ), mm_pos );
    return mm_expr.substring( begin, mm_pos );
  }

  //-------------------------------------------------------------------------------------------------

  private float parseNumber() throws UserAgentPatternParserException
  {
    // Digits and dots are consumed greedily, so "1.2.3" is taken whole and then rejected by
    // parseFloat. An empty run, as with "x", also fails, because parseFloat rejects an empty
    // string.
    int begin = skipBlanks();
    while ( mm_pos < mm_expr.length()
            && ( Character.isDigit( mm_expr.charAt( mm_pos ) ) || mm_expr.charAt( mm_pos ) == '.' ) )
      mm_pos++;
    try {
      return Float.parseFloat( mm_expr.substring( begin, mm_pos ) );
    }
    catch ( NumberFormatException e ) {
      // The error reports begin, the first non-blank character of the number; for "(MSIE, >=x, *)"
      // that is 9.
      throw new UserAgentPatternParserException( "version number expected", mm_expr.substring( 0, begin ), begin );
    }
  }

  //=================================================================================================

} // End: UserAgentSetCompiler
