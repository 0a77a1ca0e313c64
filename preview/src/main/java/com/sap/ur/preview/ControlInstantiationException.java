/*
 * Thrown by ControlFactory when a found control class cannot be constructed.
 */
package com.sap.ur.preview;

public class ControlInstantiationException extends Exception {

    public ControlInstantiationException(String message, Throwable cause) {
        super(message, cause);
    }
}
