/*
 * Builds an unresolved DesignPart from two stored documents with SAX: the info document first,
 * then the definition. getDesignpart parses the info into designpartInfo, creates the designpart
 * from it, resets the sequence depth and parses the definition, while the anonymous handler fills
 * the designpart as elements arrive. The fields browser, sequence, itemCount and sequenceDepth
 * carry state from one callback to the next, so a b element must come before its sequences and a
 * top-level sequence before its children. Because every call shares this state, getDesignpart is
 * synchronized.
 */
package com.torberel.portal.design.marshaller;

import com.torberel.portal.design.CssDeclarationItem;
import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalCssDeclaration;
import com.torberel.portal.design.IPortalSubdesignpart;
import com.torberel.portal.design.PortalDesignVersionInfo;
import com.torberel.portal.design.browser.IBrowserDescriptorHandler;
import com.torberel.portal.design.designpart.CssDeclarationSequence;
import com.torberel.portal.design.designpart.DesignPart;
import com.torberel.portal.design.designpart.DesignPartInfo;
import com.torberel.portal.design.persistency.IPersistencyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a designpart from its info, <code>&lt;designpartInfo id="ur" version="6.0.2.1.0"/&gt;</code>,
 * and its definition:
 * <pre>
 * &lt;designpart&gt;
 *   &lt;subdesignpart id="button"/&gt;
 *   &lt;b id="default"&gt;
 *     &lt;sequence id="StdFont"&gt;
 *       &lt;parameter ref="FontFamily"/&gt;
 *       &lt;item property="font-size" value="0.7em"/&gt;
 *     &lt;/sequence&gt;
 *     &lt;sequence id="urBtnStd" selector=".urBtnStd" subdesignparts="button"&gt;
 *       &lt;sequence ref="StdFont"/&gt;
 *       &lt;parameter ref="BtnBgColor"/&gt;
 *       &lt;item property="cursor" value="pointer" important="true"/&gt;
 *     &lt;/sequence&gt;
 *   &lt;/b&gt;
 * &lt;/designpart&gt;
 * </pre>
 * References stay unresolved until the data manager connects the designpart.
 */
public class DesignpartXmlMarshaller extends XmlMarshaller {

  /**
   * The designpart being filled. It is created between the two parses, so the info branch of the
   * handler never touches it.
   */
  private DesignPart designpart;

  private DesignPartInfo designpartInfo;

  private IBrowserDescriptor browser;

  /**
   * The open top-level sequence that nested references, parameters and items append to; null
   * between sequences.
   */
  private CssDeclarationSequence sequence;

  /**
   * Counts the items of the current sequence to build their ids, so the third item of urBtnStd
   * gets "urBtnStd#2".
   */
  private int itemCount;

  /**
   * The number of open sequence elements: 1 within a definition, 2 within a reference in it.
   */
  private int sequenceDepth;

  public DesignpartXmlMarshaller(IPersistencyManager persistencyManager, IBrowserDescriptorHandler browserDescriptorHandler) {
    super(persistencyManager, browserDescriptorHandler, null);
    setContentHandler(new DefaultHandler() {
      public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        if (qName.equals("designpartInfo")) {
          designpartInfo = new DesignPartInfo(atts.getValue("id"), new PortalDesignVersionInfo(atts.getValue("version")));
        } else if (qName.equals("subdesignpart")) {
          designpart.addSubdesignpart(atts.getValue("id"));
        } else if (qName.equals("b")) {
          browser = getBrowserDescriptorHandler().getBrowserDescriptor(atts.getValue("id"));
          if (browser == null) {
            throw new SAXException("Unknown browser \"" + atts.getValue("id") + "\" in designpart \"" + designpart.getId() + "\".");
          }
        } else if (qName.equals("sequence") && sequenceDepth++ == 0) {
          sequence = new CssDeclarationSequence(browser, atts.getValue("id"), atts.getValue("selector"), getSubdesignparts(atts.getValue("subdesignparts")));
          designpart.addCssDeclarationSequence(sequence);
          itemCount = 0;
        } else if (qName.equals("sequence")) {
          // A nested sequence only names another sequence by its ref and is recorded as an
          // ancestor of the open one.
          sequence.appendAncestor(IPortalCssDeclaration.SEQUENCE, atts.getValue("ref"));
        } else if (qName.equals("parameter")) {
          sequence.appendAncestor(IPortalCssDeclaration.PARAMETER, atts.getValue("ref"));
        } else if (qName.equals("item")) {
          // Item ids join the sequence id and a running counter, so the first item of urBtnStd is
          // "urBtnStd#0".
          CssDeclarationItem item = new CssDeclarationItem(browser, sequence.getId() + "#" + itemCount++, atts.getValue("property"), atts.getValue("value"));
          // Boolean.valueOf yields false for a missing attribute and for any text other than
          // "true", ignoring case.
          item.setImportant(Boolean.valueOf(atts.getValue("important")).booleanValue());
          sequence.appendAncestor(item, -1);
        }
      }

      public void endElement(String uri, String localName, String qName) {
        // Mirrors the increment. Closing a nested reference takes the depth from 2 to 1 and keeps
        // the sequence open; only closing the outermost clears it.
        if (qName.equals("sequence") && --sequenceDepth == 0) {
          sequence = null;
        }
      }
    });
  }

  /**
   * Returns the designpart as stored, its references not yet resolved.
   */
  public synchronized DesignPart getDesignpart(String designpartId) throws MarshallerException {
    // The info goes first because the DesignPart constructor needs designpartInfo, and the
    // definition's handlers dereference designpart, so it must exist before the second parse.
    parse(getPersistencyManager().getDesignPartInfo(designpartId));
    designpart = new DesignPart(designpartInfo);
    // Reset so that a previous parse that failed inside a sequence cannot leave the depth above
    // zero.
    sequenceDepth = 0;
    parse(getPersistencyManager().getDesignPart(designpartId));
    return designpart;
  }

  /**
   * Returns the subdesignparts named in the blank-separated list.
   */
  private IPortalSubdesignpart[] getSubdesignparts(String ids) throws SAXException {
    List result = new ArrayList();
    // A missing attribute gives an empty array. Tokens split at whitespace, so "button icon" names
    // two subdesignparts.
    StringTokenizer st = new StringTokenizer(ids == null ? "" : ids);
    while (st.hasMoreTokens()) {
      String id = st.nextToken();
      // Lookup happens during parsing, so a name must be declared by a subdesignpart element
      // earlier in the document.
      if (designpart.getSubdesignpart(id) == null) {
        throw new SAXException("Unknown subdesignpart \"" + id + "\" in designpart \"" + designpart.getId() + "\".");
      }
      result.add(designpart.getSubdesignpart(id));
    }
    return (IPortalSubdesignpart[])result.toArray(new IPortalSubdesignpart[result.size()]);
  }
}
