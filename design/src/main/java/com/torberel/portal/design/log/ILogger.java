/*
 * Logging contract with a plain and a throwable-taking method for each of five severities, from
 * debug to fatal error, plus a level check and a flush of buffered entries.
 */
package com.torberel.portal.design.log;

/**
 * A logger of the design framework. Messages are any objects, logged by their toString.
 */
public interface ILogger {

  /**
   * Returns whether entries of this level are logged, so that callers can skip building a message.
   */
  public boolean doLog(LogLevel level);

  public void debug(Object message);

  public void debug(Object message, Throwable t);

  public void info(Object message);

  public void info(Object message, Throwable t);

  public void warning(Object message);

  public void warning(Object message, Throwable t);

  public void error(Object message);

  public void error(Object message, Throwable t);

  public void fatalError(Object message);

  public void fatalError(Object message, Throwable t);

  public void flush();
}
