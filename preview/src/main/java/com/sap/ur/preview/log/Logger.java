/*
 * Wraps a java.util.logging logger under a fixed name, with one shared instance per area of the
 * preview. Each method passes the level of the matching LogLevel on.
 */
package com.sap.ur.preview.log;

/**
 * Named logger of the UR preview, writing through java.util.logging.
 */
public class Logger {

    public static final Logger UR_PREVIEW_FRAMEWORK_LOGGER = new Logger("com.sap.ur.preview");
    public static final Logger CONFIGURATION_LOGGER = new Logger("com.sap.ur.preview.configuration");
    public static final Logger PARAMETER_LOGGER = new Logger("com.sap.ur.preview.parameter");

    private final java.util.logging.Logger logger;

    private Logger(String name) {
        // getLogger returns the same underlying logger for the same name, so any configuration of
        // that name applies here.
        logger = java.util.logging.Logger.getLogger(name);
    }

    /**
     * Tells whether a message of the given level would be written, so that callers can skip
     * building it.
     */
    public boolean doLog(LogLevel level) {
        // Checks the underlying logger's effective level, which may be inherited from a parent
        // logger.
        return logger.isLoggable(level.getLevel());
    }

    public void trace(String message) {
        logger.log(LogLevel.TRACE.getLevel(), message);
    }

    public void debug(String message) {
        logger.log(LogLevel.DEBUG.getLevel(), message);
    }

    public void severe(String message, Throwable t) {
        logger.log(LogLevel.SEVERE.getLevel(), message, t);
    }
}
