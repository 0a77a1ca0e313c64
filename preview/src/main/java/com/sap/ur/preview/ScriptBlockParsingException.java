/*
 * Thrown by ScriptPatternParser when a pattern is missing or unreadable, has an unterminated
 * placeholder, or has a placeholder without a getter.
 */
package com.sap.ur.preview;

public class ScriptBlockParsingException extends Exception {

    public ScriptBlockParsingException(String message) {
        super(message);
    }

    public ScriptBlockParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
