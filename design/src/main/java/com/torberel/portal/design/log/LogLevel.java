/*
 * Five named severities, each bound to a java.util.logging level and registered by name in a
 * sorted map as it is built, so a level can be found by name or mapped back from a JDK level.
 */
package com.torberel.portal.design.log;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;

/**
 * The severity of a log entry, each standing for a level of java.util.logging.
 */
public class LogLevel {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();

    public static LogLevel DEBUG = new LogLevel("DEBUG", Level.FINE);
    public static LogLevel INFO = new LogLevel("INFO", Level.INFO);
    public static LogLevel WARNING = new LogLevel("WARNING", Level.WARNING);
    public static LogLevel ERROR = new LogLevel("ERROR", Level.SEVERE);
    /**
     * FATAL is a new JDK level at SEVERE plus 100, i.e. 1100; the empty subclass body is needed
     * because Level's constructor is protected.
     */
    public static LogLevel FATAL_ERROR = new LogLevel("FATAL_ERROR", new Level("FATAL", Level.SEVERE.intValue() + 100) {});

    private String value;

    private Level level;

    public String toString() {
        return value;
    }

    private LogLevel(String value, Level level) {
        this.value = value;
        this.level = level;
        instanceMap.put(value, this);
    }

    Level getLevel() {
        return level;
    }

    /**
     * Returns the most severe of these levels that still logs everything the given level of
     * java.util.logging logs, e.g. DEBUG for FINER and INFO for CONFIG.
     */
    static LogLevel valueOf(Level level) {
        // Walks from the most severe and returns the first level whose next milder neighbour lies
        // strictly below the given value. E.g. CONFIG (700) is above DEBUG's 500 but not INFO's
        // 800, so INFO; SEVERE (1000) yields ERROR; anything at or below 500 falls through to
        // DEBUG.
        LogLevel[] levels = { FATAL_ERROR, ERROR, WARNING, INFO, DEBUG };
        for (int i = 0; i < levels.length - 1; i++) {
            if (levels[i + 1].level.intValue() < level.intValue()) {
                return levels[i];
            }
        }
        return DEBUG;
    }

    public static Iterator iterateValues() {
        // Values come in alphabetical order of their names, as the map is a TreeMap keyed by name.
        return instanceMap.values().iterator();
    }

    public static LogLevel valueOf(String value) {
        // Returns null for an unknown name.
        return (LogLevel)instanceMap.get(value);
    }

}
