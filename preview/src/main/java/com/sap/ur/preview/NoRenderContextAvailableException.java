/*
 * Thrown by UrBodyTag when the configured render context class cannot be instantiated.
 */
package com.sap.ur.preview;

public class NoRenderContextAvailableException extends Exception {

    public NoRenderContextAvailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
