/*
 * A checked failure to create a repository, carrying only a message.
 */
package com.sap.ur.preview.repository;

public class UrRepositoryFactoryException extends Exception {

    public UrRepositoryFactoryException(String message) {
        super(message);
    }
}
