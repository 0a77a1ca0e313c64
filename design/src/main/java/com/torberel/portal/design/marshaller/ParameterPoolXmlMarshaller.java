/*
 * Converts the parameter pool between its stored XML and a CssDeclarationParameterPool. For
 * reading, getParameterPool parses the stored stream: the handler creates the pool at the root
 * element, remembers the browser of each b element and passes each parameter or image element to
 * addParameter, which builds the parameter and adds it to the pool. For writing, putParameterPool
 * builds a DOM document with one b element per browser section that has parameters and one element
 * per parameter from toElement, then hands the serialized bytes to the persistency manager. The
 * pool and browser fields are shared between callbacks, so the root must precede b and b must
 * precede its parameters.
 */
package com.torberel.portal.design.marshaller;

import com.torberel.portal.design.CssDeclarationParameter;
import com.torberel.portal.design.CssDeclarationParameterPool;
import com.torberel.portal.design.DataManager;
import com.torberel.portal.design.EditabilityLevel;
import com.torberel.portal.design.GenericDesignParameter;
import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalCssDeclarationImageParameter;
import com.torberel.portal.design.ImageCssProperty;
import com.torberel.portal.design.PortalDesignVersionInfo;
import com.torberel.portal.design.browser.IBrowserDescriptorHandler;
import com.torberel.portal.design.parametercontainer.BrowserSection;
import com.torberel.portal.design.persistency.IPersistencyManager;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and writes the parameter pool:
 * <pre>
 * &lt;parameterPool version="6.0.2.1.0"&gt;
 *   &lt;b id="default"&gt;
 *     &lt;parameter id="BtnBgColor" internalId="1" property="background-color"/&gt;
 *     &lt;parameter id="FontFamily" internalId="2" property="font-family" value="Arial" important="true" editability="INTERNAL"/&gt;
 *     &lt;image id="GrpTtlImage" internalId="3" property="background-image" location="ur/grpttl.gif"/&gt;
 *   &lt;/b&gt;
 * &lt;/parameterPool&gt;
 * </pre>
 * A parameter's value is its default; a parameter without default takes its value from each
 * design. The internal id keys the texts of the parameter; "-1" stands for none.
 */
public class ParameterPoolXmlMarshaller extends XmlMarshaller {

  private final DataManager dataManager;

  private CssDeclarationParameterPool pool;

  private IBrowserDescriptor browser;

  public ParameterPoolXmlMarshaller(IPersistencyManager persistencyManager, IBrowserDescriptorHandler browserDescriptorHandler, DataManager dataManager) {
    super(persistencyManager, browserDescriptorHandler, null);
    this.dataManager = dataManager;
    setContentHandler(new DefaultHandler() {
      public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        if (qName.equals("parameterPool")) {
          pool = new CssDeclarationParameterPool(new PortalDesignVersionInfo(atts.getValue("version")));
        } else if (qName.equals("b")) {
          browser = getBrowserDescriptorHandler().getBrowserDescriptor(atts.getValue("id"));
          if (browser == null) {
            throw new SAXException("Unknown browser \"" + atts.getValue("id") + "\" in the parameter pool.");
          }
        } else if (qName.equals("parameter") || qName.equals("image")) {
          addParameter(qName, atts);
        }
      }
    });
  }

  /**
   * Synchronized because the handler writes the shared pool and browser fields. The root element
   * of each parse replaces the pool.
   */
  public synchronized CssDeclarationParameterPool getParameterPool() throws MarshallerException {
    parse(getPersistencyManager().getParameterPool());
    return pool;
  }

  public void putParameterPool(CssDeclarationParameterPool parameterPool) throws IOException {
    Document doc = getNewDocument();
    Element root = doc.createElement("parameterPool");
    root.setAttribute("version", parameterPool.getVersion().toString());
    doc.appendChild(root);
    BrowserSection[] sections = parameterPool.getBrowserSections();
    for (int i = 0; i < sections.length; i++) {
      // false returns only the section's own parameters, so parameters inherited from fallback
      // browsers are not written a second time under another browser.
      GenericDesignParameter[] parameters = sections[i].getParameters(false);
      // Sections without parameters of their own are skipped, so no empty b elements are written.
      if (parameters.length == 0) {
        continue;
      }
      Element b = doc.createElement("b");
      b.setAttribute("id", sections[i].getBrowserDescriptor().getId());
      root.appendChild(b);
      for (int j = 0; j < parameters.length; j++) {
        // The cast requires every parameter in the pool to be a CssDeclarationParameter; any other
        // type throws ClassCastException.
        b.appendChild(toElement(doc, (CssDeclarationParameter)parameters[j]));
      }
    }
    getPersistencyManager().putParameterPool(serialize(doc));
  }

  private void addParameter(String qName, Attributes atts) {
    String id = atts.getValue("id");
    // A missing internalId is read as "-1".
    String internalId = atts.getValue("internalId") == null ? "-1" : atts.getValue("internalId");
    String property = atts.getValue("property");
    CssDeclarationParameter parameter;
    // Images take their value from location and wrap the property in ImageCssProperty, while text
    // parameters get the property set after creation.
    if (qName.equals("image")) {
      parameter = CssDeclarationParameter.createCssDeclarationImageParameter(id, internalId, browser, atts.getValue("location"), dataManager, new ImageCssProperty(property));
    } else {
      parameter = CssDeclarationParameter.createCssDeclarationTextParameter(id, internalId, browser, dataManager, atts.getValue("value"));
      parameter.setCssProperty(property);
    }
    // A missing important attribute reads as false.
    parameter.setImportant(Boolean.valueOf(atts.getValue("important")).booleanValue());
    // Without the attribute, the level stays as the factory method set it.
    if (atts.getValue("editability") != null) {
      parameter.setEditabilityLevel(EditabilityLevel.valueOf(atts.getValue("editability")));
    }
    pool.addParameter(parameter);
  }

  private static Element toElement(Document doc, CssDeclarationParameter parameter) {
    boolean image = parameter instanceof IPortalCssDeclarationImageParameter;
    Element e = doc.createElement(image ? "image" : "parameter");
    e.setAttribute("id", parameter.getId());
    e.setAttribute("internalId", parameter.getInternalId());
    e.setAttribute("property", parameter.getCssProperty());
    // An empty value writes no value or location attribute, so reading it back passes null to the
    // factory method.
    if (parameter.getCssValue().length() > 0) {
      e.setAttribute(image ? "location" : "value", parameter.getCssValue());
    }
    // Only true is written; its absence reads back as false.
    if (parameter.isImportant()) {
      e.setAttribute("important", "true");
    }
    // UNKNOWN is left out; on reading, a missing attribute leaves the level untouched.
    if (parameter.getEditabilityLevel() != EditabilityLevel.UNKNOWN) {
      e.setAttribute("editability", parameter.getEditabilityLevel().toString());
    }
    return e;
  }
}
