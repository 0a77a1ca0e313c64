package com.torberel.portal.css.stylesheet.serializer;

/**
 * 
 * Exception class for style sheet serialization
 */
public class SerializerException extends Exception {

	/**
	 * Thrown when the factory cannot set up a serializer.
	 */
	public SerializerException() {
		super();
	}

	/**
	 * @param message the detail message
	 */
	public SerializerException(String message) {
		super(message);
	}

}
