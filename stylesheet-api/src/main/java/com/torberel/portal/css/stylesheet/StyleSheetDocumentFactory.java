package com.torberel.portal.css.stylesheet;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class creates {@link ICSSStyleSheet} objects by delegating to the
 * factory implementation whose class name is read from the resource
 * "/META-INF/services/styleSheetFactory".
 */
public class StyleSheetDocumentFactory
        implements IStyleSheetDocumentFactory {
    /** do we debug ? */
    private final static boolean DEBUG = false;

    /**
     * Wrapper name of the properties file "/META-INF/services/styleSheetFactory".
     */
    private static final String NAME_OF_PROPERTIES_FILE =
            "/META-INF/services/styleSheetFactory";

    /**
     * method that returns the name of the class to be used as Factory.
     */
    private final String getClassName() throws IOException {
        // The resource must hold only the class name. Every byte becomes part of the name,
        // including a trailing newline or blank, and each byte maps to one char.
        StringBuffer className = new StringBuffer();
        // If the resource is missing, the stream is null and the read fails; the constructor
        // reports either exception the same way.
        InputStream in =
                new BufferedInputStream(getClass().
                        getResourceAsStream(NAME_OF_PROPERTIES_FILE));
        int c = 0;
        while ((c = in.read()) != -1) {
            className.append((char) c);
        }
        return className.toString();
    }

    /**
     * constructor loading the factory class named in the properties file
     */
    public StyleSheetDocumentFactory() throws
            StyleSheetDocumentFactoryException {
        String className = null;
        try {
            // IOException and NullPointerException both become StyleSheetDocumentFactoryException,
            // so a caller handles only one checked type.
            className = getClassName();
        } catch (IOException ex) {
            throw new StyleSheetDocumentFactoryException(
                    "IOException caught. " +
                    "Unable to determine the name of the class that should be used as StyleSheet factory. " +
                    "May be the file \"" + NAME_OF_PROPERTIES_FILE +
                    "\" that contains this information is not available.");
        } catch (NullPointerException ex) {
            throw new StyleSheetDocumentFactoryException(
                    "NullPointerException caught: " + ex.getMessage() + ". " +
                    "Unable to determine the name of the class that should be used as StyleSheet factory. " +
                    "May be the file \"" + NAME_OF_PROPERTIES_FILE +
                    "\" that contains this information is not available.");
        }


        try {
            // The named class needs an accessible no-arg constructor and must implement
            // IStyleSheetDocumentFactory. Field initializers run before this body, so the
            // later-declared "factory = null" does not undo this assignment.
            factory = (IStyleSheetDocumentFactory) Class.
                    forName(className).newInstance();
        } catch (ClassNotFoundException ex) {
            throw new StyleSheetDocumentFactoryException("Class \"" +
                                                         className +
                                                         "\" was requested but could not be loaded.");
        } catch (IllegalAccessException ex) {
            throw new StyleSheetDocumentFactoryException("Class \"" +
                                                         className +
                                                         "\" was requested but could not be loaded.");
        } catch (InstantiationException ex) {
            throw new StyleSheetDocumentFactoryException("Class \"" +
                                                         className +
                                                         "\" was requested but could not be instanciated.");
        } catch (ClassCastException ex) {
            throw new StyleSheetDocumentFactoryException("Class \"" +
                                                         className +
                                                         "\" does not implement interface \"IStyleSheetDocumentFactory\"");
        }
    }

    /**
     * The factory implementation that creates the style sheets.
     */
    private IStyleSheetDocumentFactory factory = null;

    /**
     * Always returns null.
     */
    private final IStyleSheetDocumentFactory getStyleSheetDocumentFactory() {
        return null;
    }

    /**
     * Returns a new {@link ICSSStyleSheet} document that can be
     * modified or saved.
     *
     * @return a new {@link ICSSStyleSheet} object.
     * @throws StyleSheetDocumentFactoryException thrown by of underlying
     *                                            implementation.
     */
    public ICSSStyleSheet getNewStyleSheetDocument() throws
            StyleSheetDocumentFactoryException {
        // Not null here: the constructor either sets factory or throws.
        return factory.getNewStyleSheetDocument();
    }
}
