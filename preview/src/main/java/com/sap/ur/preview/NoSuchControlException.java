/*
 * Thrown when a name matches no class of the controls package, or a class that is no IControl.
 */
package com.sap.ur.preview;

public class NoSuchControlException extends Exception {

    public NoSuchControlException(String message) {
        super(message);
    }

    public NoSuchControlException(String message, Throwable cause) {
        super(message, cause);
    }
}
