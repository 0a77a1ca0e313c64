/*
 * Unchecked exception of the preview, carrying a message and optionally the underlying cause.
 */
package com.sap.ur.preview;

public class UrPreviewRuntimeException extends RuntimeException {

    public UrPreviewRuntimeException(String message) {
        super(message);
    }

    public UrPreviewRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
