/*
 * Thrown by MethodManager when a method passed as setter lacks the setter prefix.
 */
package com.sap.ur.preview;

public class NoSetterMethodException extends Exception {

    public NoSetterMethodException(String message) {
        super(message);
    }
}
