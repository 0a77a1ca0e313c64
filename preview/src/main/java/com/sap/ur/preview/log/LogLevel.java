/*
 * Defines three fixed severities, each tied to the java.util.logging level that Logger writes
 * with. The private constructor keeps these three the only instances.
 */
package com.sap.ur.preview.log;

import java.util.logging.Level;

/**
 * Severity of a message written through a {@link Logger}.
 */
public class LogLevel {

    /**
     * Mapping: TRACE to FINEST, DEBUG to FINE, SEVERE to SEVERE.
     */
    public static LogLevel TRACE = new LogLevel("TRACE", Level.FINEST);
    public static LogLevel DEBUG = new LogLevel("DEBUG", Level.FINE);
    public static LogLevel SEVERE = new LogLevel("SEVERE", Level.SEVERE);

    private String value;
    private Level level;

    public String toString() {
        return value;
    }

    private LogLevel(String value, Level level) {
        this.value = value;
        this.level = level;
    }

    /**
     * The level of java.util.logging this severity is written with.
     */
    Level getLevel() {
        return level;
    }
}
