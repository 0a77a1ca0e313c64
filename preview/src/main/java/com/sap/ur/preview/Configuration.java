/*
 * Loads a properties resource from the classpath once, when the class is initialized, and serves
 * its values to the rest of the package by typed key. The static initializer fills the shared
 * Properties table before any other member of the class can be used, so getValue never sees a
 * partly loaded table. ConfigEntry supplies the keys: each constant carries the exact property
 * name, and getValue looks that name up, trims the value and throws instead of returning null. A
 * load failure is thrown from class initialization, so the JVM reports it as
 * ExceptionInInitializerError on first use, and later uses of the class fail as well.
 */
package com.sap.ur.preview;

import com.sap.ur.preview.log.LogLevel;
import com.sap.ur.preview.log.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * It holds no instance state; every member is static.
 */
class Configuration {

    /**
     * Only getValue uses this, to trace served values at debug level.
     */
    private static final Logger logger = Logger.CONFIGURATION_LOGGER;

    /**
     * The leading slash makes Class.getResourceAsStream resolve the path from the classpath root
     * rather than relative to this class's package.
     */
    private static final String CONFIG_FILE = "/META-INF/config/UrPreviewConfiguration.properties";

    /**
     * Shared by all callers: written once by the static initializer and afterwards only read by
     * getValue.
     */
    private static final Properties configuration = new Properties();

    // Lazily resolved class object of this class, used to locate the configuration resource.
    static Class configurationClass;

    static {
        // Declared outside the try so the finally block can close the stream whether or not
        // loading succeeded.
        InputStream is = null;
        try {
            is = new BufferedInputStream(
                    (configurationClass == null ?
                            (configurationClass = loadClass("com.sap.ur.preview.Configuration"))
                                    : configurationClass).
                    getResourceAsStream(CONFIG_FILE));
            // Parses key=value lines into the shared table; keys must match the ids of the
            // ConfigEntry constants for getValue to find them.
            configuration.load(is);
        } catch (IOException ex) {
            // Static initializers cannot throw checked exceptions, so the IOException is wrapped
            // in the project exception.
            throw new UrPreviewRuntimeException("IOException caught while loading configuration: " + ex,
                    ex);
        } finally {
            // The stream stays null if an error occurs before it is assigned, for example when
            // loadClass fails.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    throw new UrPreviewRuntimeException(
                            "Cannot close configuration inputstream.", ex);
                }
            }
        }
    }

    /**
     * A fixed set of configuration keys: the private constructor means the constants below are the
     * only instances, so getValue can only be asked for names declared here.
     */
    static class ConfigEntry {

        public static final ConfigEntry ENUM_TYPES_PACKAGE_NAME =
                new ConfigEntry("ENUM_TYPES_PACKAGE_NAME");
        public static final ConfigEntry CONTROLS_PACKAGE_NAME =
                new ConfigEntry("CONTROLS_PACKAGE_NAME");

        public static final ConfigEntry SCRIPT_BASE =
                new ConfigEntry("SCRIPT_BASE");
        public static final ConfigEntry STYLE_BASE =
                new ConfigEntry("STYLE_BASE");
        public static final ConfigEntry SPACE_GIF =
                new ConfigEntry("SPACE_GIF");
        public static final ConfigEntry MIME_BASE =
                new ConfigEntry("MIME_BASE");
        public static final ConfigEntry RIGHT_TO_LEFT =
                new ConfigEntry("RIGHT_TO_LEFT");
        public static final ConfigEntry SUPPORT_508 =
                new ConfigEntry("SUPPORT_508");
        public static final ConfigEntry ADVANCED_ALIGNMENT =
                new ConfigEntry("ADVANCED_ALIGNMENT");

        public static final ConfigEntry THEME_PART_IDENTIFIER_UR =
                new ConfigEntry("THEME_PART_IDENTIFIER_UR");

        public static final ConfigEntry NAMESPACE_UR =
                new ConfigEntry("NAMESPACE_UR");

        public static final ConfigEntry SETTER_METHOD_PREFIX =
                new ConfigEntry("SETTER_METHOD_PREFIX");
        public static final ConfigEntry GETTER_METHOD_PREFIX =
                new ConfigEntry("GETTER_METHOD_PREFIX");

        public static final ConfigEntry REQUEST_PARAMETER_PAGE =
                new ConfigEntry("REQUEST_PARAMETER_PAGE");
        public static final ConfigEntry UR_PREVIEW_ROOT_FOLDER_NAME =
                new ConfigEntry("UR_PREVIEW_ROOT_FOLDER_NAME");
        public static final ConfigEntry UR_PREVIEW_APPENDIX =
                new ConfigEntry("UR_PREVIEW_APPENDIX");
        public static final ConfigEntry MARK_CONTROLS =
                new ConfigEntry("MARK_CONTROLS");
        public static final ConfigEntry REQUEST_PARAMETER_STYLE_BASE =
                new ConfigEntry("REQUEST_PARAMETER_STYLE_BASE");
        public static final ConfigEntry REQUEST_PARAMETER_MIME_BASE =
                new ConfigEntry("REQUEST_PARAMETER_MIME_BASE");
        public static final ConfigEntry REQUEST_PARAMETER_SCRIPT_BASE =
                new ConfigEntry("REQUEST_PARAMETER_SCRIPT_BASE");
        public static final ConfigEntry REQUEST_PARAMETER_SPACE_GIF =
                new ConfigEntry("REQUEST_PARAMETER_SPACE_GIF");
        public static final ConfigEntry REQUEST_PARAMETER_RIGHT_TO_LEFT =
                new ConfigEntry("REQUEST_PARAMETER_RIGHT_TO_LEFT");
        public static final ConfigEntry REQUEST_PARAMETER_LANGUAGE =
                new ConfigEntry("REQUEST_PARAMETER_LANGUAGE");
        public static final ConfigEntry REQUEST_PARAMETER_SUPPORT_508 =
                new ConfigEntry("REQUEST_PARAMETER_SUPPORT_508");
        public static final ConfigEntry REQUEST_PARAMETER_BROWSER =
                new ConfigEntry("REQUEST_PARAMETER_BROWSER");
        public static final ConfigEntry REQUEST_PARAMETER_DISPLAY_PARAMS =
                new ConfigEntry("REQUEST_PARAMETER_DISPLAY_PARAMS");
        public static final ConfigEntry REQUEST_PARAMETER_ENUMERATE =
                new ConfigEntry("REQUEST_PARAMETER_ENUMERATE");
        public static final ConfigEntry REQUEST_PARAMETER_ADVANCED_ALIGNMENT =
                new ConfigEntry("REQUEST_PARAMETER_ADVANCED_ALIGNMENT");
        public static final ConfigEntry REQUEST_PARAMETER_PERFORMANCE_TEST =
                new ConfigEntry("REQUEST_PARAMETER_PERFORMANCE_TEST");
        public static final ConfigEntry REQUEST_PARAMETER_DEBUG =
                new ConfigEntry("REQUEST_PARAMETER_DEBUG");
        public static final ConfigEntry REQUEST_PARAMETER_MARK_CONTROLS =
                new ConfigEntry("REQUEST_PARAMETER_MARK_CONTROLS");

        public static final ConfigEntry SCRIPT_PATTERN_UR_OBJECT =
                new ConfigEntry("SCRIPT_PATTERN_UR_OBJECT");
        public static final ConfigEntry SCRIPT_PATTERN_PERFORMANCE_TEST_TRIGGER =
                new ConfigEntry("SCRIPT_PATTERN_PERFORMANCE_TEST_TRIGGER");
        public static final ConfigEntry SCRIPT_PATTERN_PERFORMANCE_TEST_TIMESTAMP =
                new ConfigEntry("SCRIPT_PATTERN_PERFORMANCE_TEST_TIMESTAMP");
        public static final ConfigEntry SCRIPT_PATTERN_PERFORMANCE_TEST_SUMMARY =
                new ConfigEntry("SCRIPT_PATTERN_PERFORMANCE_TEST_SUMMARY");

        public static final ConfigEntry PREFERRED_METHOD_NAME =
                new ConfigEntry("PREFERRED_METHOD_NAME");

        public static final ConfigEntry RENDER_CONTEXT_CLASS_NAME =
                new ConfigEntry("RENDER_CONTEXT_CLASS_NAME");

        public static final ConfigEntry MIME_PATH =
                new ConfigEntry("MIME_PATH");

        public static final ConfigEntry CONTROL_PROPERTY_PARAMETER_PREFIX =
                new ConfigEntry("CONTROL_PROPERTY_PARAMETER_PREFIX");

        public static final ConfigEntry SET_USER_AGENT_SYS_PROP =
                new ConfigEntry("SET_USER_AGENT_SYS_PROP");
        public static final ConfigEntry HEADER_USER_AGENT =
                new ConfigEntry("HEADER_USER_AGENT");
        public static final ConfigEntry SYS_PROP_USER_AGENT =
                new ConfigEntry("SYS_PROP_USER_AGENT");

        public static final ConfigEntry DOM_PARSER_NAMESPACE_AWARENESS =
                new ConfigEntry("DOM_PARSER_NAMESPACE_AWARENESS");

        public static final ConfigEntry ID_IDENTIFIER =
                new ConfigEntry("ID_IDENTIFIER");
        public static final ConfigEntry ID_PREFIX =
                new ConfigEntry("ID_PREFIX");

        public static final ConfigEntry DEFAULT_XML_ENCODING =
                new ConfigEntry("DEFAULT_XML_ENCODING");

        /**
         * The property name looked up in the loaded table; each constant's id equals its own field
         * name.
         */
        private final String id;

        private ConfigEntry(String id) {
            this.id = id;
        }

        String getId() {
            return id;
        }

        /**
         * Returning the id lets getValue put the key name straight into its error and debug
         * messages.
         */
        public String toString() {
            return getId();
        }
    }

    /**
     * Looks up the key's id and returns the trimmed value; a missing key throws rather than
     * yielding null, so callers need no null check. For example, a file line "SCRIPT_BASE =
     * /scripts/ " loads as "/scripts/ " because Properties drops only the leading blanks, and the
     * trim here returns "/scripts/".
     */
    static String getValue(ConfigEntry key) {
        String value = configuration.getProperty(key.getId());
        if (value == null) {
            throw new UrPreviewRuntimeException(
                    "No entry in configuration for key \"" + key + "\".");
        }
        value = value.trim();
        // Checked first so the message string is built only when debug output is enabled.
        if (logger.doLog(LogLevel.DEBUG)) {
            logger.debug("Serving value \"" + value + "\" for key \"" + key + "\".");
        }
        return value;
    }

    /**
     * Resolves a class by name with Class.forName, turning the checked ClassNotFoundException into
     * NoClassDefFoundError so the static initializer can call it without a catch.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
