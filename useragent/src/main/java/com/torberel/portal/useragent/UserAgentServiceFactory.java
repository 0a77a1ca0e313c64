/*
 * Detects user agents and builds named user agent sets from textual pattern expressions. Detection
 * is delegated to the static, shared UserAgentDetection. Each instance owns its own name-to-set
 * pool and a family to which every named set is added, and getNewInstance starts over with both
 * empty. Known types and platforms are returned as ID and display-text pairs looked up in a
 * localization resource bundle.
 */
package com.torberel.portal.useragent;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UserAgentServiceFactory implements IUserAgentService
{
  //-----------------------------------------------------------------------------------------------

  private Hashtable             mm_uaPool;
  private UserAgentFamily       mm_uaFamily;

  static private IUserAgentService sm_userAgentService;

  //=================================================================================================

  public UserAgentServiceFactory()
  {
    mm_uaPool = new Hashtable();
    mm_uaFamily = new UserAgentFamily();
  }

  //-------------------------------------------------------------------------------------------------

  public IUserAgentService getNewInstance()
  {
    return new UserAgentServiceFactory();
  }

  //-------------------------------------------------------------------------------------------------

  public IUserAgent getUserAgent( String userAgentString )
  {
    return UserAgentDetection.getUserAgent( userAgentString );
  }

  //-------------------------------------------------------------------------------------------------

  public IUserAgentSet createUserAgentSet(	String name, String includedPatternExpr, String excludedPatternExpr )
                                throws UserAgentSetException, UserAgentPatternParserException
  {
    // A null name skips the duplicate check and yields an anonymous set that is neither pooled nor
    // added to the family.
    if ( name!=null && mm_uaPool.containsKey( name ) )
      throw new UserAgentSetException(
        "Redefinition of UserAgentSet '"+name+"' is not allowed!"
      );

    // An empty include expression becomes (*,*,*), all agents, while a null exclude becomes an
    // empty expression.
    if ( includedPatternExpr==null ||includedPatternExpr.length()==0 )
      includedPatternExpr = "(*,*,*)";

    if ( excludedPatternExpr == null )
      excludedPatternExpr = "";

    IUserAgentSet uaSet = processUASetExpr(
      name, includedPatternExpr, excludedPatternExpr
    );

    // Registration happens only after both expressions compiled, so a parse exception leaves pool
    // and family unchanged.
    if ( name != null ) {
      mm_uaPool.put( name, uaSet );
      mm_uaFamily.addUserAgentSet( uaSet );
    }

    return uaSet;
  }

  //-------------------------------------------------------------------------------------------------

  public IUserAgentSet getUserAgentSetForName( String name )
  {
    return (IUserAgentSet)mm_uaPool.get( name );
  }

  //-------------------------------------------------------------------------------------------------

  private IUserAgentSet processUASetExpr( String name, String includedListPatternExpr, String excludedListPatternExpr )
                        throws UserAgentPatternParserException
  {
    UserAgentSet uaSet = new UserAgentSet( name );
    // One compiler, given this factory, serves both expressions.
    UserAgentSetCompiler compiler = new UserAgentSetCompiler( this );

    compiler.compilePatternExpression( includedListPatternExpr );
    uaSet.include( compiler.getUASet() );

    // The include result is read with getUASet before this reset and the second compilation reuse
    // the compiler.
    compiler.reset();
    compiler.compilePatternExpression( excludedListPatternExpr );
    uaSet.exclude( compiler.getUASet() );

    return uaSet;
  }

  //-------------------------------------------------------------------------------------------------

  public IUserAgentFamily getUserAgentFamily()
  {
    return mm_uaFamily;
  }

  //-------------------------------------------------------------------------------------------------

  public IUserAgentService.IDTextPair[] getAllKnownTypes( Locale locale )
  {
    // The same IDs as UserAgent.getAllKnownTypes, and the type strings detection produces.
    final String[] types = { "MSIE", "Mozilla", "Netscape", "Opera", "Nokia", "UP", "Ericsson", "MSPIE", "Palm" };
    return translate( types, locale );
  }

  //=================================================================================================

  public IUserAgentService.IDTextPair[] getAllKnownPlatforms( Locale locale )
  {
    final String[] platforms = { "Win", "Mac", "Linux", "WAP" };
    return translate( platforms, locale );
  }

  //-------------------------------------------------------------------------------------------------

  private IUserAgentService.IDTextPair[] translate( String[] tokens, Locale locale )
  {
    // Only per-key lookups are caught; if the bundle itself is missing, getBundle's
    // MissingResourceException propagates out of translate.
    ResourceBundle bundle = getResourceBundle( locale );
    int len = tokens.length;
    IUserAgentService.IDTextPair[] result = new IDTextPairImpl[ len ];

    for ( int i=0; i<len; i++ ) {
      String id = tokens[i];
      String text;

      try {
        // A missing key falls back to the ID itself, so an incomplete bundle still yields usable
        // text, e.g. Win stays Win.
        text = bundle.getString( id );
      } catch ( MissingResourceException e ) {
        text = id;
      }

      result[i] = new IDTextPairImpl( id, text );
    }

    return result;
  }

  //=================================================================================================

  private static class IDTextPairImpl implements IUserAgentService.IDTextPair
  {
    private String mm_id;
    private String mm_text;

    //---------------------------------------------------------------------------------------------

    public IDTextPairImpl( String id, String text )
    {
      mm_id = id;
      mm_text = text;
    }

    //---------------------------------------------------------------------------------------------

    public String getID()
    {
      return mm_id;
    }

    //---------------------------------------------------------------------------------------------

    public String getText()
    {
      return mm_text;
    }

    //---------------------------------------------------------------------------------------------

  }

  //-------------------------------------------------------------------------------------------------

  private ResourceBundle getResourceBundle( Locale locale )
  {
    // Loaded through this class's loader, with the usual ResourceBundle fallback from the given
    // locale to more general ones.
    return ResourceBundle.getBundle(
      "UserAgent_Localization", locale,  getClass().getClassLoader()
    );
  }

  //=================================================================================================

} // End: UserAgentServiceFactory
