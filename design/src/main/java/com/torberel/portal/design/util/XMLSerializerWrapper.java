package com.torberel.portal.design.util;

import com.sap.engine.lib.xml.util.DOMSerializer;

import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Document;

/**
 * A wrapper for the com.sap.engine.lib.xml.util.DOMSerializer,
 * used to serialize <code>org.w3c.dom.Document</code> objects.
 */
public class XMLSerializerWrapper {
    
    private static final boolean DEBUG = false;
    

    /**
     * Only static use is intended.
     */
    private XMLSerializerWrapper() {
    }

    
    /**
     * Serializes a dom document to a stream.
     * <p/>
     * @param doc the document.
     * @param os  the stream.
     * @throws RuntimeException if the document cannot be serialized.
     */    
    public static void serialize(Document doc, OutputStream os) throws IOException {
        // Every exception, including IOException from the stream, becomes a RuntimeException
        // without the cause, so the declared IOException never escapes. The stream is not closed
        // here; the caller keeps it.
        try {  
            new DOMSerializer().write(doc, os);
        }catch (Exception ex) {
            throw new RuntimeException("Unable to serialize document.");
        }
    }
}
