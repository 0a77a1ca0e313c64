/*
 * Reads design infos and designs with SAX and writes them as DOM documents. Parsing fills the
 * shared fields designInfo, design and browserId from one callback, so each reading method
 * prepares what the callback needs, parses, then returns the field; the reading methods are
 * synchronized for that reason. Writing builds a fresh document per call and uses no shared state.
 */
package com.torberel.portal.design.marshaller;

import com.torberel.portal.design.PortalDesignVersionInfo;
import com.torberel.portal.design.design.Design;
import com.torberel.portal.design.design.DesignInfo;
import com.torberel.portal.design.design.DesignParameter;
import com.torberel.portal.design.persistency.IPersistencyManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and writes a design info,
 * <code>&lt;designInfo id="customer" name="Customer" version="6.0.2.1.0" sapTemplate="false"/&gt;</code>,
 * and a design, the values it gives to parameters per browser:
 * <pre>
 * &lt;design&gt;
 *   &lt;b id="default"&gt;
 *     &lt;p id="BtnBgColor" value="#FFCC00" description="optional"/&gt;
 *   &lt;/b&gt;
 * &lt;/design&gt;
 * </pre>
 */
public class DesignXmlMarshaller extends XmlMarshaller {

  private DesignInfo designInfo;

  private Design design;

  private String browserId;

  public DesignXmlMarshaller(IPersistencyManager persistencyManager) {
    super(persistencyManager, null, null);
    setContentHandler(new DefaultHandler() {
      public void startElement(String uri, String localName, String qName, Attributes atts) {
        if (qName.equals("designInfo")) {
          designInfo = new DesignInfo(atts.getValue("id"), atts.getValue("name"), new PortalDesignVersionInfo(atts.getValue("version")),
              Boolean.valueOf(atts.getValue("sapTemplate")).booleanValue());
        } else if (qName.equals("b")) {
          // Parameters that follow take this browser until the next b element.
          browserId = atts.getValue("id");
        } else if (qName.equals("p")) {
          // The design must exist before parsing, as getDesign ensures; each p stores its value
          // and description on the design's parameter for the current browser.
          DesignParameter parameter = design.getParameter(browserId, atts.getValue("id"), true);
          parameter.setCssValue(atts.getValue("value"));
          parameter.setDescription(atts.getValue("description"));
        }
      }
    });
  }

  public synchronized DesignInfo getDesignInfo(InputStream designInfoData) throws MarshallerException {
    parse(designInfoData);
    return designInfo;
  }

  /**
   * Returns the stored design of the info, not marked modified.
   */
  public synchronized Design getDesign(DesignInfo info) throws MarshallerException {
    // Created before parsing because the callback writes every p into this field.
    design = new Design(info);
    parse(getPersistencyManager().getDesign(info.getId()));
    // Reset after parsing, so the values just read do not leave the design marked modified.
    design.resetModified();
    return design;
  }

  public InputStream serializeDesignInfo(DesignInfo info) throws IOException {
    Document doc = getNewDocument();
    Element root = doc.createElement("designInfo");
    root.setAttribute("id", info.getId());
    root.setAttribute("name", info.getName());
    root.setAttribute("version", info.getVersion().toString());
    // Booleans and the version are written as text, which the reader parses back with
    // Boolean.valueOf and the version constructor.
    root.setAttribute("sapTemplate", String.valueOf(info.isSapTemplate()));
    doc.appendChild(root);
    return serialize(doc);
  }

  public InputStream serializeDesign(Design d) throws IOException {
    Document doc = getNewDocument();
    Element root = doc.createElement("design");
    doc.appendChild(root);
    // Groups parameters into one b element per browser id, created when that browser first
    // appears, so sections follow the order of first appearance. Example: parameters of browsers
    // default, ie6, default yield two sections, the first holding two p elements.
    Map sections = new LinkedHashMap();
    DesignParameter[] parameters = d.getParameters();
    for (int i = 0; i < parameters.length; i++) {
      Element b = (Element)sections.get(parameters[i].getBrowserId());
      if (b == null) {
        b = doc.createElement("b");
        b.setAttribute("id", parameters[i].getBrowserId());
        root.appendChild(b);
        sections.put(parameters[i].getBrowserId(), b);
      }
      Element p = doc.createElement("p");
      p.setAttribute("id", parameters[i].getId());
      p.setAttribute("value", parameters[i].getCssValue());
      // An empty description is left out, which the reader turns back into a null attribute value;
      // getDescription must not return null here.
      if (parameters[i].getDescription().length() > 0) {
        p.setAttribute("description", parameters[i].getDescription());
      }
      b.appendChild(p);
    }
    return serialize(doc);
  }
}
