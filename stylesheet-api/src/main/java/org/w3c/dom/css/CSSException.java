/*
 * Unchecked CSS error that carries a numeric code, SYNTAX_ERR or INVALID_MODIFICATION_ERR, along
 * with its message; being abstract, only subclasses are thrown.
 */
package org.w3c.dom.css;

/**
 * CSS exception class
 */
public abstract class CSSException extends RuntimeException {  
    public short code;
    // ExceptionCode
    public static final short SYNTAX_ERR = 0;
    public static final short INVALID_MODIFICATION_ERR = 1;

    public CSSException(short code, String message) { 
    	super(message);
        this.code = code; 
    }
}
