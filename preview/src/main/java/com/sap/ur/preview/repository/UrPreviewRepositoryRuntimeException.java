/*
 * An unchecked wrapper for load and serialize failures that keeps the original exception as its
 * cause.
 */
package com.sap.ur.preview.repository;

public class UrPreviewRepositoryRuntimeException extends RuntimeException {

    public UrPreviewRepositoryRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
