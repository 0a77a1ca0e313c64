package com.torberel.portal.css.stylesheet;

/**
 * thrown if a readonly style sheet object is to be modified.
 */
public class NoModificationAllowedException
        extends StyleSheetException {

    /**
     * Package-private; code 1 distinguishes it from SyntaxException's 0.
     */
    NoModificationAllowedException(String text) {
        super(INVALID_MODIFICATION_ERR, text);
    }
}
