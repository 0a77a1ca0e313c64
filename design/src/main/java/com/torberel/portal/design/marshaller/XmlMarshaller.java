/*
 * Base of the marshallers. It holds the persistency manager, the browser handler, an optional
 * error handler and the single content handler that a subclass sets in its constructor. parse runs
 * a new SAX reader over each stream with that handler, so all parsing state lives in the subclass
 * fields. It turns every kind of failure into a MarshallerException and closes any non-null
 * stream. getNewDocument and serialize give the writing side an empty DOM document and the written
 * result as a byte stream.
 */
package com.torberel.portal.design.marshaller;

import com.torberel.portal.design.browser.IBrowserDescriptorHandler;
import com.torberel.portal.design.persistency.IPersistencyManager;
import com.torberel.portal.design.util.XMLSerializerWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Reads documents of the design framework with a SAX content handler and builds DOM documents to
 * write them. The parser is not namespace aware, so handlers match elements by qName.
 */
public abstract class XmlMarshaller {

  private final IPersistencyManager persistencyManager;

  private final IBrowserDescriptorHandler browserDescriptorHandler;

  private final ErrorHandler errorHandler;

  /**
   * Must be set by the subclass before parse is first called; every document is parsed with the
   * same handler.
   */
  private ContentHandler contentHandler;

  /**
   * @param errorHandler receives the parser's warnings and errors; null to stop at the first
   *        error.
   */
  protected XmlMarshaller(IPersistencyManager persistencyManager, IBrowserDescriptorHandler browserDescriptorHandler, ErrorHandler errorHandler) {
    this.persistencyManager = persistencyManager;
    this.browserDescriptorHandler = browserDescriptorHandler;
    this.errorHandler = errorHandler;
  }

  protected void setContentHandler(ContentHandler contentHandler) {
    this.contentHandler = contentHandler;
  }

  protected IPersistencyManager getPersistencyManager() {
    return persistencyManager;
  }

  protected IBrowserDescriptorHandler getBrowserDescriptorHandler() {
    return browserDescriptorHandler;
  }

  /**
   * Parses the stream with the content handler and closes it.
   * @throws MarshallerException if the stream is null, cannot be read or is no well-formed XML.
   */
  protected void parse(InputStream is) throws MarshallerException {
    // Checked before the try block so the finally block never closes a null stream.
    if (is == null) {
      throw new MarshallerException("No document to parse.");
    }
    try {
      // A new factory and reader on every call, so no parser object outlives a parse.
      XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
      reader.setContentHandler(contentHandler);
      // Without a handler the reader's default applies: a fatal error ends the parse as a
      // SAXParseException.
      if (errorHandler != null) {
        reader.setErrorHandler(errorHandler);
      }
      reader.parse(new InputSource(is));
    } catch (SAXParseException ex) {
      throw new MarshallerException(new StringBuffer().append("Line ").append(ex.getLineNumber()).append(": ").append(ex.getMessage()).toString());
    } catch (SAXException ex) {
      throw new MarshallerException(ex.getMessage());
    } catch (ParserConfigurationException ex) {
      throw new MarshallerException(ex.getMessage());
    } catch (IOException ex) {
      throw new MarshallerException(ex.getMessage());
    } finally {
      try {
        // Close failures are ignored so they cannot hide the result or the exception of the parse.
        is.close();
      } catch (IOException ex) {
      }
    }
  }

  protected Document getNewDocument() {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (ParserConfigurationException ex) {
      // Unchecked, because a builder with the default configuration is expected to be available.
      throw new IllegalStateException(ex.getMessage());
    }
  }

  /**
   * Returns the serialized document as a stream.
   */
  protected InputStream serialize(Document doc) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // The whole document is written to memory and returned as a stream over those bytes.
    XMLSerializerWrapper.serialize(doc, bos);
    return new ByteArrayInputStream(bos.toByteArray());
  }
}
