package com.torberel.portal.design.valuepool;

import com.torberel.portal.design.Configuration;
import com.torberel.portal.design.GenericDesignParameter;
import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalCssValueParameter;
import com.torberel.portal.design.IPortalCssValueParameterPool;
import com.torberel.portal.design.browser.IBrowserDescriptorHandler;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;
import com.torberel.portal.design.marshaller.MarshallerException;
import com.torberel.portal.design.marshaller.XmlMarshaller;
import com.torberel.portal.design.parametercontainer.BrowserSection;
import com.torberel.portal.design.persistency.IValuePoolPersistencyManager;
import com.torberel.portal.design.util.XMLSerializerWrapper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;

/**
 * This marshaller parses the design value pool xml.
 *
 */
public class DesignValuePoolXmlMarshaller extends XmlMarshaller implements IDesignValuePoolXmlMarshaller {

    private final static boolean DEBUG = false;
// We set up a new logger for this class
    private ILogger logger = LogManager.getLogger("designValuePoolMarshallerLogger");
    // according content and serialization handlers
    private ContentHandler designValuePoolContentHandler;
    private DesignValuePoolSerializer designValuePoolSerializer;
    private IBrowserDescriptorHandler browserDescriptorHandler;


    public DesignValuePoolXmlMarshaller(IValuePoolPersistencyManager persistencyManager, IBrowserDescriptorHandler browsers) throws MarshallerException {
        super(persistencyManager, browsers, null);
        designValuePoolContentHandler = new DesignValuePoolContentHandler();
        setContentHandler(designValuePoolContentHandler);
        logger.info("Content handler has been set.");
        designValuePoolSerializer = new DesignValuePoolSerializer();
        logger.info("Serializer has been set.");
        browserDescriptorHandler = browsers;

    }

    public IPortalCssValueParameterPool getDesignValuePool() throws MarshallerException {
        logger.info("Request for getting design value pool has been received.");
        // Every call reparses the stored value pool, so each caller receives a newly built pool
        // rather than a shared one.
        parse(((IValuePoolPersistencyManager) getPersistencyManager()).getValuePool());
        return ((ICssValuePoolSource) designValuePoolContentHandler).getCssValueParameterPool();
    }

    /**
     * Saves the css value pool.
     *
     * @param cssValueParameterPool
     * @throws MarshallerException
     * @Throws UnsupportedOperationException if the portal is run in inhouse
     *         mode.
     */
    public void putDesignValuePool(IPortalCssValueParameterPool cssValueParameterPool) throws MarshallerException {
        logger.info("Request for saving design value pool has been received.");
        if (!Configuration.getInstance().getInhouse()) {
            logger.warning("Unable to update css value pool. This is only allowed in inhouse mode.");
            return;
        }
        throw new UnsupportedOperationException("This coding is never used ...");
    }

    /**
     *  Provides access to css value pool source
     */
    private interface ICssValuePoolSource {
        public IPortalCssValueParameterPool getCssValueParameterPool();
    }

    /**
     * The xml parser serializer uses for parsing the design value pool xml file.
     */
    private interface IValuePoolTagNames {
// xml Tags
        public String DESIGN_VALUE_POOL = "designValuePool";
        /**
         * Tag and attribute names are shared by the parser and the serializer, so files written
         * here can be read back; renaming one breaks existing value pool files.
         */
        public String BROWSER_SECTION = "b";
        public String VALUE_PARAMETER = "p";
    }

    /**
     * The xml parser serializer uses for parsing the design value pool xml file.
     *
     */
    private interface IValuePoolAttNames {
// xml Attributes
        public String BROWSER_SECTION_ID = "id";
        /**
         * Browser sections and parameters both use "id"; they never clash because they sit on
         * different elements.
         */
        public String VALUE_PARAMETER_ID = "id";
        public String VALUE_PARAMETER_NAME = "n";
        public String VALUE_PARAMETER_DEFAULT_VALUE = "dv";
        public String VALUE_PARAMETER_DESCRIPTION = "d";
    }

    /**
     * This class handles the design value pool xml file.
     */
    private class DesignValuePoolContentHandler implements ContentHandler, ICssValuePoolSource {
// Members
// Last documet locator, received from XML Parser, does not get released until it runs out of scope.

        private Locator locator;
// Css value pool has to be available after parsing.
        private IPortalCssValueParameterPool cssValueParameterPool = null;
// Browser is set when start of browser section is detected and unset at the end of a browser section.
        private IBrowserDescriptor browser = null;
// Interface ICssValuePoolSource

        public IPortalCssValueParameterPool getCssValueParameterPool() {
// We must return parsed css value pool, but it will the gc using it after parsing and xml parser must not refer to it.
            IPortalCssValueParameterPool pool = cssValueParameterPool;
            // Clearing the field hands the pool over, so a second call without a new parse returns
            // null; getDesignValuePool() reparses each time, and startDocument() creates a fresh
            // pool.
            cssValueParameterPool = null;
            return pool;
        }
//Interface ContentHandler

        public void characters(char ch[], int start, int length) {
        }

        public void endDocument() {
        }

        public void endElement(String uri, String localName, String qName) {
            if (qName.equals(IValuePoolTagNames.DESIGN_VALUE_POOL)) {
// no processing
            } else if (qName.equals(IValuePoolTagNames.BROWSER_SECTION)) {
                // Resetting the browser makes any <p> that follows the closing </b> count as
                // outside a section, so it is logged and skipped.
                browser = null;
            } else if (qName.equals(IValuePoolTagNames.VALUE_PARAMETER)) {
// no processing
            }
        }

        public void endPrefixMapping(String prefix) {
        }

        public void ignorableWhitespace(char ch[], int start, int length) {
        }

        public void processingInstruction(String target, String data) {
        }

        public void setDocumentLocator(Locator locator) {
            this.locator = locator;

        }

        public void skippedEntity(String name) {
        }

        public void startDocument() {
// Creating new css value parameter pool
            cssValueParameterPool = new CssValueParameterPool(browserDescriptorHandler);

        }

        public void startElement(String uri, String localName, String qName, Attributes atts) {
            if (qName.equals(IValuePoolTagNames.DESIGN_VALUE_POOL)) {
// no processing
            } else if (qName.equals(IValuePoolTagNames.BROWSER_SECTION)) {
                processBrowserSection(atts);
            } else if (qName.equals(IValuePoolTagNames.VALUE_PARAMETER)) {
                processValueParameter(atts);
            }
        }

        public void startPrefixMapping(String prefix, String uri) {
        }
// Methods

        private void processBrowserSection(Attributes atts) {
// Reading <b> Tag
            String browserSectionId = atts.getValue(IValuePoolAttNames.BROWSER_SECTION_ID);
// Id is not allowed to be emty or null.
            if (browserSectionId == null || browserSectionId.length() == 0) {
                // Returning early leaves the browser as it was; after a closed section that is
                // null, so the section's parameters are skipped.
                logger.error("Browser section without id reveiced.");
                return;
            }
// We store a browser descriptor object instead of the id -
// the different <b>rowserSection> tags with the same id are allowed
// attribute values must not be interned otherwise there could be inconsistenies
            browser = browserDescriptorHandler.getBrowserDescriptor(browserSectionId);
            // For an unknown id the browser stays null, so every <p> in this section is logged and
            // dropped rather than attached to the wrong browser.
            if (browser == null) {
                logger.error(new StringBuffer(256).append("Browser section with id \"").append(browserSectionId).append("\" received. There is no browser with this id known by the system. Unable to process this browser section.").toString());
            } else {
                logger.info(new StringBuffer(256).append("Browser section with id \"").append(browser.getId()).append("\" processed.").toString());
            }
        }

        private void processValueParameter(Attributes atts) {
// Reading <p> Tag
            String id = (atts.getValue(IValuePoolAttNames.VALUE_PARAMETER_ID));
            String name = (atts.getValue(IValuePoolAttNames.VALUE_PARAMETER_NAME));
            String defaultCssValue = (atts.getValue(IValuePoolAttNames.VALUE_PARAMETER_DEFAULT_VALUE));
            String description = (atts.getValue(IValuePoolAttNames.VALUE_PARAMETER_DESCRIPTION));
            // Parameters are only accepted inside a browser section that resolved to a known
            // browser.
            if (browser == null) {
                logger.error(new StringBuffer(256).append("Parameter with id \"").append(id).append("\" received outside of browser section. Incorrect xml format. Unable to process this parameter.").toString());
                return;
            }
            if (id == null || id.length() == 0) {
                logger.error(new StringBuffer(256).append("Parameter without id received in browser section \"").append(browser.getId()).append("\". Unable to process this parameter.").toString());
                return;
            }
// Preparing parameter
// we allow a parameter to be existent in more than one browser section.
            IPortalCssValueParameter param = cssValueParameterPool.addParameter(browser, id);
            param.setName(name);
            param.setDefaultCssValue(defaultCssValue);
            param.setDescription(description);
        }

    }
// end of class DesignValuePoolContentHandler

    /**
     * Services for serialization of a css value parameter pool object.
     *
     */
    private class DesignValuePoolSerializer {
// 	members

        Document doc = null;

// method

/**
 * Serializes the specified css value parameter pool. The result is
 * returned as a InputStream.
 * 
 * @param v valueparameterpool to be serialized (accepted visitor).
 * 
 * @return an InputStream that provides access to the 
 * serialized css value parameter pool or null, it a problem
 * occurs.
 */
        synchronized InputStream serialize(IPortalCssValueParameterPool v) {
// Creating new document
            doc = DesignValuePoolXmlMarshaller.super.getNewDocument();
// Serializing on a document tree
            accept(v);
            byte[] bytes = null;
            try {
// XML Serialization of this document tree 
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                BufferedOutputStream buffOs = new BufferedOutputStream(bos);
// now using wrapper
                XMLSerializerWrapper.serialize(doc, buffOs);
                // The buffered stream must be flushed before the bytes are taken from the
                // ByteArrayOutputStream, or the tail of the document is lost.
                buffOs.flush();
                buffOs.close();
                bytes = bos.toByteArray();
                logger.info("Design value pool has been serialized.");
            } catch (IOException ex) {
                logger.error(new StringBuffer().append("IOException caught during serialization of value parameter pool: ").append(ex.getMessage()).toString());


            } finally {
                // The document is only needed during one serialization, so it is released even if
                // serialization fails.
                doc = null;
            }
            if (bytes != null) {
                return new BufferedInputStream(new ByteArrayInputStream(bytes));
            }
            // An IOException during serialization is only logged, and callers then receive null
            // instead of a stream.
            return null;
        }

        private void accept(IPortalCssValueParameterPool v) {
            Element valuePoolElement = doc.createElement(IValuePoolTagNames.DESIGN_VALUE_POOL);
            doc.appendChild(valuePoolElement);
            BrowserSection[] browserSections = null;
            try {
                // Only CssValueParameterPool exposes its browser sections; any other pool type is
                // logged and results in an empty designValuePool element.
                browserSections = ((CssValueParameterPool) v).getBrowserSections();
            } catch (ClassCastException ex) {
// This exception must never occur!
                logger.fatalError(new StringBuffer().append("ClassCastException caught during serializing css value pool: ").append(ex.getMessage()).toString(), ex);
                return;
            }
            if (browserSections == null) {
                return;
            }
            // Sorting by browser id gives a stable file order, e.g. ids "ie" and "IE" are written
            // as "IE" then "ie" because String.compareTo puts uppercase first.
            SortedSet ss = new TreeSet(new Comparator() {

                public int compare(Object o1, Object o2) {
// we are lazy, browsers with same id can surely not occur!!! 
                    int result = ((BrowserSection) o1).getBrowserDescriptor().getId().compareTo(((BrowserSection) o2).getBrowserDescriptor().getId());
                    // The duplicate is only logged; TreeSet treats it as equal, keeps the first
                    // section added and drops the later one from the output.
                    if (result == 0) {
                        logger.error("Two browser sections with the same id detected during serialization of css value pool.");
                    }
                    return result;
                }
            });
// We create an ordered set of the browser sections
            for (int i = 0; i < browserSections.length; i++) {
                ss.add(browserSections[i]);
            }
            Iterator iter = ss.iterator();
            while (iter.hasNext()) {
                accept(valuePoolElement, (BrowserSection) iter.next());
            }
        }

        private void accept(Element e, BrowserSection v) {
            Element browserSectionElement = doc.createElement(IValuePoolTagNames.BROWSER_SECTION);
            browserSectionElement.setAttribute(IValuePoolAttNames.BROWSER_SECTION_ID, v.getBrowserDescriptor().getId());
            e.appendChild(browserSectionElement);
            GenericDesignParameter[] params = v.getParameters(false);
            // Parameters are written in id order within each section, independent of the order
            // getParameters returns.
            SortedSet ss = new TreeSet(new Comparator() {

                public int compare(Object o1, Object o2) {
                    int result = ((GenericDesignParameter) o1).getId().compareTo(((GenericDesignParameter) o2).getId());
                    // As with browser sections, a second parameter with an equal id is logged and
                    // left out of the serialized file.
                    if (result == 0) {
                        logger.error("Two parameters with the same id in the same browser section deteced during serialization of css value pool.");
                    }
                    return result;
                }
            });
// We create an ordered set of the parameters
            for (int i = 0; i < params.length; i++) {
                ss.add(params[i]);
            }
            Iterator iter = ss.iterator();
            while (iter.hasNext()) {
                try {
                    accept(browserSectionElement, (IPortalCssValueParameter) iter.next());
                } catch (ClassCastException ex) {
// This exception must never occur!
                    logger.fatalError(new StringBuffer().append("ClassCastException caught during serialization of value parameter pool: ").append(ex.getMessage()).toString(), ex);
                }
            }
        }

        private void accept(Element e, IPortalCssValueParameter v) {
            Element parameterElement = doc.createElement(IValuePoolTagNames.VALUE_PARAMETER);
            parameterElement.setAttribute(IValuePoolAttNames.VALUE_PARAMETER_ID, v.getId());
            parameterElement.setAttribute(IValuePoolAttNames.VALUE_PARAMETER_NAME, v.getName());
            parameterElement.setAttribute(IValuePoolAttNames.VALUE_PARAMETER_DESCRIPTION, v.getDescription());
            parameterElement.setAttribute(IValuePoolAttNames.VALUE_PARAMETER_DEFAULT_VALUE, v.getDefaultCssValue());
            e.appendChild(parameterElement);
        }

    }// end of class DesignValuePoolSerializer

}//end of class DesignValuePoolXmlMarshaller
