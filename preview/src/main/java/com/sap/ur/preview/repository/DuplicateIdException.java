/*
 * Checked exception of the repository package, carrying only a message.
 */
package com.sap.ur.preview.repository;

public class DuplicateIdException extends Exception {

    public DuplicateIdException(String message) {
        super(message);
    }
}
