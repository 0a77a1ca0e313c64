package com.torberel.portal.css.stylesheet.serializer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An instance of this class is capable of providing an instance of an ICSSSerializer.
 */
public class StyleSheetSerializerFactory {

	private static final boolean DEBUG = false;
	
	private static final String SERIALIZER_FILE = "/META-INF/services/serializer";
	
	/**
	 * 
	 * @throws SerializerException
	 */
	public StyleSheetSerializerFactory() throws SerializerException {
	}

	/**
	 * @return a serializer of the class named in the services resource
	 */
	public ICSSSerializer getNewStyleSheetSerializer() throws SerializerException {
		return getNewStyleSheetSerializer(null);
	}

	/**
	 * @param serializerClassName name of the serializer class, or null to read it from the services resource
	 * @return a new serializer instance
	 */
	public ICSSSerializer getNewStyleSheetSerializer(String serializerClassName) throws SerializerException {
		ICSSSerializer result = null;
		// get name of serializer class from resource file
		if (serializerClassName == null) {
			try {
				// A null argument means the class name comes from the services resource.
				serializerClassName = getClassName();
			} catch (IOException ex) {
				throw new SerializerException("Unable to get serialier class name.");
			}
		}
		
		try {
			// An empty name, such as from a blank resource after trimming, is rejected like a null
			// one.
			if (serializerClassName != null && serializerClassName.length() > 0) {
				// The class needs an accessible no-argument constructor; a class that does not
				// implement ICSSSerializer fails at this cast and is reported below.
				result = (ICSSSerializer) Class.forName(serializerClassName).newInstance();
			} else {
				throw new SerializerException("Unable to set up serialier. Name of serializer class is not available.");
			}
		} catch(ClassNotFoundException ex) {
			throw new SerializerException("The class \"" + serializerClassName  + "\" was requested but could not be found.");
		} catch(IllegalAccessException ex) {
			throw new SerializerException("The class \"" + serializerClassName + "\" does not allow access to the default constructor.");
		} catch(InstantiationException ex) {
			throw new SerializerException("The class \"" + serializerClassName + "\" could not be instanciated.");
		} catch(ClassCastException ex) {
			throw new SerializerException("The class \"" + serializerClassName + "\" does not implement interface ICSSSerializer");
		}
		return result;
	}
	
	/**
	 * @return the serializer class name read from the services resource
	 */
	private final String getClassName() throws IOException {
		StringBuffer sb = new StringBuffer();
		int c=0;
		InputStream is = new BufferedInputStream(this.getClass().getResourceAsStream(SERIALIZER_FILE));
		
		try {
			// Each byte becomes one char, so only single-byte class names read back unchanged.
			while ((c = is.read()) != -1) {
				sb.append((char)c);
			}
		} finally {
			// Closed in finally so the resource is released even when a read fails.
			is.close();
		}
		// line breaks or blanks in the resource are not part of the class name
		return sb.toString().trim();
	}
}
