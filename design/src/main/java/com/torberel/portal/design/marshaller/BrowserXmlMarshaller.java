/*
 * Parses a browser definition with SAX, turning each browser element into a descriptor added to a
 * fresh handler. The callback writes into the handler field, which getBrowserDescriptorHandler
 * replaces before each parse; the method is synchronized so two parses never share that field.
 */
package com.torberel.portal.design.marshaller;

import com.torberel.portal.design.browser.BrowserDescriptorHandler;
import com.torberel.portal.design.browser.IBrowserDescriptorHandler;
import com.torberel.portal.design.persistency.IPersistencyManager;

import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the browser definition:
 * <pre>
 * &lt;browsers&gt;
 *   &lt;browser id="default" name="Default" cssExt="default" family="(*, *, *)" abstract="true"/&gt;
 *   &lt;browser id="ie6" name="Internet Explorer 6" cssExt="ie6" family="(MSIE, &amp;gt;=6, *)" fallback="default"/&gt;
 * &lt;/browsers&gt;
 * </pre>
 */
public class BrowserXmlMarshaller extends XmlMarshaller {

  private BrowserDescriptorHandler handler;

  public BrowserXmlMarshaller(IPersistencyManager persistencyManager) {
    super(persistencyManager, null, null);
    setContentHandler(new DefaultHandler() {
      public void startElement(String uri, String localName, String qName, Attributes atts) {
        if (qName.equals("browser")) {
          // Missing attributes arrive as null; a missing or non-"true" abstract attribute counts
          // as false, and fallback names another browser's id.
          handler.addBrowserDescriptor(atts.getValue("id"), atts.getValue("name"), atts.getValue("cssExt"), atts.getValue("family"),
              Boolean.valueOf(atts.getValue("abstract")).booleanValue(), atts.getValue("fallback"));
        }
      }
    });
  }

  public synchronized IBrowserDescriptorHandler getBrowserDescriptorHandler(InputStream browserDefinition) throws MarshallerException {
    handler = new BrowserDescriptorHandler();
    parse(browserDefinition);
    return handler;
  }
}
