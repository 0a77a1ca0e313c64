/*
 * Wraps java.util.logging loggers behind ILogger. Names are forced below one common root, so that
 * root's level and handlers govern every framework logger, and getLogLevel reports that level
 * translated back into a LogLevel. Each call builds a new wrapper around the JDK logger of that
 * name; the JDK keeps the loggers themselves.
 */
package com.torberel.portal.design.log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands out the loggers of the design framework, which write through java.util.logging. Every
 * logger is a child of the logger "com.torberel.portal.design", whose level sets the level of all.
 */
public class LogManager {

  /**
   * The name of the logger all loggers of the framework log through.
   */
  public static final String ROOT_LOGGER = "com.torberel.portal.design";

  private LogManager() {
  }

  public static ILogger getLogger() {
    return new JdkLogger(Logger.getLogger(ROOT_LOGGER));
  }

  /**
   * A name that does not start with the root logger's name is put below it.
   */
  public static ILogger getLogger(String name) {
    if (!name.startsWith(ROOT_LOGGER)) {
      // E.g. "generator" becomes "com.torberel.portal.design.generator"; a name already under the
      // root is used as given.
      name = new StringBuffer(ROOT_LOGGER).append('.').append(name).toString();
    }
    return new JdkLogger(Logger.getLogger(name));
  }

  /**
   * Returns the level the root logger logs at.
   */
  public static LogLevel getLogLevel() {
    Logger logger = Logger.getLogger(ROOT_LOGGER);
    // The root logger's own level may be unset, so the effective level is that of the nearest
    // ancestor that has one; with none set anywhere, INFO is assumed.
    while (logger.getLevel() == null && logger.getParent() != null) {
      logger = logger.getParent();
    }
    return LogLevel.valueOf(logger.getLevel() == null ? Level.INFO : logger.getLevel());
  }

  private static class JdkLogger implements ILogger {

    private final Logger logger;

    JdkLogger(Logger logger) {
      this.logger = logger;
    }

    public boolean doLog(LogLevel level) {
      // Asks the JDK logger with the matching JDK level, so the effective level inherited from
      // parent loggers decides.
      return logger.isLoggable(level.getLevel());
    }

    private void log(LogLevel level, Object message, Throwable t) {
      // Checked before String.valueOf so a disabled level never converts the message to text.
      if (logger.isLoggable(level.getLevel())) {
        logger.log(level.getLevel(), String.valueOf(message), t);
      }
    }

    public void debug(Object message) {
      log(LogLevel.DEBUG, message, null);
    }

    public void debug(Object message, Throwable t) {
      log(LogLevel.DEBUG, message, t);
    }

    public void info(Object message) {
      log(LogLevel.INFO, message, null);
    }

    public void info(Object message, Throwable t) {
      log(LogLevel.INFO, message, t);
    }

    public void warning(Object message) {
      log(LogLevel.WARNING, message, null);
    }

    public void warning(Object message, Throwable t) {
      log(LogLevel.WARNING, message, t);
    }

    public void error(Object message) {
      log(LogLevel.ERROR, message, null);
    }

    public void error(Object message, Throwable t) {
      log(LogLevel.ERROR, message, t);
    }

    public void fatalError(Object message) {
      log(LogLevel.FATAL_ERROR, message, null);
    }

    public void fatalError(Object message, Throwable t) {
      log(LogLevel.FATAL_ERROR, message, t);
    }

    /**
     * Flushes the handlers of this logger and of the loggers above it.
     */
    public void flush() {
      // Walks up through every parent, including the JDK root logger, because entries are by
      // default passed on to parent handlers.
      for (Logger l = logger; l != null; l = l.getParent()) {
        Handler[] handlers = l.getHandlers();
        for (int i = 0; i < handlers.length; i++) {
          handlers[i].flush();
        }
      }
    }
  }
}
