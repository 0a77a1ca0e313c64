/*
 * Thrown by MethodManager when a control's class declares more than one interface.
 */
package com.sap.ur.preview;

public class ToManyInterfacesImplementedException extends Exception {

    public ToManyInterfacesImplementedException(String message) {
        super(message);
    }
}
