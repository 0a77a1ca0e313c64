/*
 * Hands out a FileSystemPersistencyManager built from the given properties. Any RuntimeException
 * or Error raised during construction is logged at ERROR level and then rethrown unchanged.
 * Instances come only from newInstance, because the constructor is private.
 */
package com.torberel.portal.design;

import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogLevel;
import com.torberel.portal.design.log.LogManager;
import com.torberel.portal.design.persistency.FileSystemPersistencyManager;
import com.torberel.portal.design.persistency.IPersistencyManager;

import java.util.Properties;

class PersistencyManagerFactory
{
  private static final String CONFIGURATION_FILE = "";
	
  private static final String SERVICE_DIR = "META-INF/services/";
  
  private static ILogger logger = LogManager.getLogger();
  
  private PersistencyManagerFactory()
	{
		super();
	}
  
  static PersistencyManagerFactory newInstance()
  {
  	return new PersistencyManagerFactory();
  }
  
	/**
	 * Each call constructs a new manager; nothing is cached between calls.
	 */
	IPersistencyManager getPersistencyManager(Properties config)
  {
		try
    {
      return new FileSystemPersistencyManager(config);
    }
    catch (RuntimeException ex)
    {
      // The level is checked first so the message is built only when it will actually be written.
      if(logger.doLog(LogLevel.ERROR))
      {
        logger.error(new StringBuffer(128)
                     .append(ex.getClass().getName())
                     .append(" caught: ").append(ex.getMessage()), ex);
      }
      // The same exception object is rethrown, so callers see the original type and stack trace.
      throw ex;
    }
    catch (Error err)
    {
      if(logger.doLog(LogLevel.ERROR))
      {
        logger.error(new StringBuffer(128)
                     .append(err.getClass().getName())
                     .append(" caught: ").append(err.getMessage()), err);
      }
      throw err;
    }
	}
  
}
