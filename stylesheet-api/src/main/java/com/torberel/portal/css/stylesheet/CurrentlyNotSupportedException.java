package com.torberel.portal.css.stylesheet;

/* some feature of CSS is not supported by the current version of this library */
public class CurrentlyNotSupportedException extends RuntimeException {

    /**
     * Carries a message naming the CSS feature that is not supported.
     */
    public CurrentlyNotSupportedException(String msg) {
        super(msg);
    }

    /**
     * Leaves the message null; unchecked, so callers need not declare it.
     */
    public CurrentlyNotSupportedException() {
    }
}
