package com.sap.ur.preview;

public class NoSetterMethodException extends Exception {

    public NoSetterMethodException(String message) {
        super(message);
    }

    public NoSetterMethodException(String message, Throwable cause) {
        super(message, cause);
    }
}
