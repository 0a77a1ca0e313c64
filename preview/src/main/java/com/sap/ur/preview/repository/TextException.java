/*
 * A checked exception for an item that has no title for a requested locale.
 */
package com.sap.ur.preview.repository;

public class TextException extends Exception {

    public TextException(String message) {
        super(message);
    }
}
