/*
 * Generates theme stylesheets by posting design parameter values as a form-encoded query to an ITS
 * server, then stores each returned stylesheet as an image resource of a portal design.
 * generateTheme builds or receives a Properties map from parameter id to a CSS rule such as
 * "color:red;". getStylesheets turns that map into a designSession document through an XML mapping
 * stream whose "ie5" element lists the ITS parameters. It flattens the document into a query and
 * posts it twice, once with webTransactionType EWT and once with MINIAPP. The "stylesheet"
 * elements of both responses are joined into one list and written under "/webgui/" plus the
 * lowercased name. Parse failures are printed to standard output and come back as null.
 */
package com.torberel.portal.design.its;

import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalCssDeclarationItsImageParameter;
import com.torberel.portal.design.IPortalCssDeclarationParameter;
import com.torberel.portal.design.IPortalCssDeclarationParameterPool;
import com.torberel.portal.design.IPortalCssValue;
import com.torberel.portal.design.IPortalDesign;
import com.torberel.portal.design.IPortalDesignDataManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Has no fields, so an instance keeps no state between calls; each helper works only on its
 * arguments.
 */
public class StyleSheetConnector {

  /**************************************************************************
   **************************************************************************
   **
   **
   **  *** Utility functions
   **
   **
   **************************************************************************
   */
  
  private Node getChild(Node node, String name)
  {
    // Searches only direct children, not deeper descendants, and compares names ignoring case; the
    // first match in document order wins, and null comes back when nothing matches.
    NodeList nl = node.getChildNodes();
    for (int i = 0; i < nl.getLength(); i++)
    {
      Node curNode = nl.item(i);
      if (curNode.getNodeName().compareToIgnoreCase(name) == 0) return curNode;
    }
    return null;
  }
  
  
  private String getTextValue(Node node)
  {
    // Expects the node's first child to be its text node; a node with no children fails here, and
    // an element as first child yields null.
    return node.getFirstChild().getNodeValue();
  }
  
  private Node addNode(Document doc, Node parent, String name)
  {
    // The new element becomes the parent's last child; passing the document itself as parent makes
    // it the root element, which is how designSession is created.
    Node dsn = doc.createElement(name);
    parent.appendChild(dsn);
    return dsn;
  }
  
  private void addTextNode(Document doc, Node parent, String name, String value)
  {
    Node dsn = addNode(doc, parent, name);
    Node dsnt = doc.createTextNode(value);
    dsn.appendChild(dsnt);
  }
  
  /**
   * Treats the string as a URI to read from; the entity features must be set on the factory before
   * newDocumentBuilder, since builders take their settings at creation.
   */
  private Document parseXML(String xmlURL)
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    Document doc = null;
    try {
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setExpandEntityReferences(false);
      DocumentBuilder parser     = factory.newDocumentBuilder();
      doc = parser.parse( xmlURL );
    } catch(SAXException e) {
      System.out.println("Failed to parse due to " + e.getMessage());
      e.printStackTrace(System.out);
      return null;
    } catch(IOException e) {
      System.out.println("Failed to parse due to " + e.getMessage());
      e.printStackTrace(System.out);
      return null;
    } catch(ParserConfigurationException e) {
      System.out.println("Failed to parse due to " + e.getMessage());
      e.printStackTrace(System.out);
      return null;
    }
    return doc;
  }
  
  /**
   * Same parser settings and error handling as the URI variant, but reads the XML from an already
   * open stream.
   */
  private Document parseXML(InputStream xmlImputStream)
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    Document doc = null;
    try {
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setExpandEntityReferences(false);
      DocumentBuilder parser     = factory.newDocumentBuilder();
      doc = parser.parse( xmlImputStream );
    } catch(SAXException e) {
      System.out.println("Failed to parse due to " + e.getMessage());
      e.printStackTrace(System.out);
      return null;
    } catch(IOException e) {
      System.out.println("Failed to parse due to " + e.getMessage());
      e.printStackTrace(System.out);
      return null;
    } catch(ParserConfigurationException e) {
      System.out.println("Failed to parse due to " + e.getMessage());
      e.printStackTrace(System.out);
      return null;
    }
    return doc;
  }

   
   
  private Document parseXMLString(String xmlString)
  {
      // Wrapping the text in a StringReader inside an InputSource makes the parser read the string
      // as XML content rather than as a URI.
      StringReader sr = new StringReader(xmlString);
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      InputSource isource = new InputSource(sr);
      Document doc = null;
      try {
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setExpandEntityReferences(false);
      DocumentBuilder parser     = factory.newDocumentBuilder();
      doc = parser.parse( isource );
      } catch(SAXException e) {
         System.out.println("Failed to parse due to " + e.getMessage());
         e.printStackTrace(System.out);
         return null;
      } catch(IOException e) {
         System.out.println("Failed to parse due to " + e.getMessage());
         e.printStackTrace(System.out);
         return null;
      } catch(ParserConfigurationException e) {
         System.out.println("Failed to parse due to " + e.getMessage());
         e.printStackTrace(System.out);
         return null;
      } 
      return doc;
  }
  
    
  
  /**
   * Builds an empty document to be filled in memory; nothing is parsed, so no entity settings are
   * needed.
   */
  private Document createXMLDocument()
  {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    DocumentBuilder db;
    try { db = dbf.newDocumentBuilder(); } catch (ParserConfigurationException e) {
      System.out.println("Failed to create document due to " + e.getMessage());
      e.printStackTrace(System.out);
      return null;
    }
    return db.newDocument();
  }
 
  
  
  
  /**
   * Selects parts of a rule "name:v1 v2 ...;". cssAttr "1" keeps the "name:" prefix; any other
   * cssAttr drops it. Each character of cssValSel selects the value token at the same position,
   * where "1" keeps it and any other character drops it. Example: rule "border:1px solid red;",
   * cssAttr "1" and cssValSel "101" give "border:1px red ". A fourth "1" would also add the ";".
   */
  private String filterCSSRule(String cssRule, String cssAttr, String cssValSel) {
        
    String result = new String("");
        
    // if cssAttr and cssValsel are empty then dont select the parameter but the
    // complete css rule
    if (((cssAttr.length() == 0) && (cssValSel.length() == 0))) { result = cssRule; } else {
       //---- select the first part of css declaration rule up to the colon ----
       int colonIndex = cssRule.indexOf(":");
       // Steps past the colon; with no colon, -1 becomes 0, so the whole rule is treated as the
       // value part.
       colonIndex++;   
       // If the first bit is set then dont filter the property name
       if (cssAttr.compareTo("1") == 0) 
       {
          result += cssRule.substring(0,colonIndex);
       }
       // Only filter the values if there is a filter set
       if (cssValSel.length() != 0) 
       {
          // get the css value string up to the next ";"
          String cssValSelString = cssRule.substring(colonIndex).trim();
          // Cuts the values at the first semicolon and re-appends " ;", so the semicolon becomes a
          // token of its own that a filter bit can select.
          int semiColonIndex = cssValSelString.indexOf(";");
          if (semiColonIndex != -1) 
          {
             cssValSelString = cssValSelString.substring(0, semiColonIndex).trim();
             cssValSelString += " ;";
          }
            
          // get the css value up to the next space
          int blankIndex = cssValSelString.indexOf(" ");
          for (int i = 0; i < cssValSel.length(); i++) 
          {
             String c = cssValSel.substring(i,i+1);
             // if the bit of the filter is not set then skip this css value.
             if (c.compareTo("0") == 0) {
             }
             // if the bit of the filter is set the add this value.
             if (c.compareTo("1") == 0) { 
                // No blank left means the rest is the last token, so it is added without a
                // trailing blank.
                if (blankIndex == -1) { result += cssValSelString.substring(0); } // last attribute no semicolon
                else { 
                   result += cssValSelString.substring(0,blankIndex);
                   result += " ";
                }
             }
             // Skips the current token and its blank. Once no blank remains, -1 becomes 0 and the
             // last token stays in place, so any further "1" bits add it again.
             blankIndex++;
             cssValSelString = cssValSelString.substring(blankIndex).trim();
             blankIndex = cssValSelString.indexOf(" ");
          }
             
       } else {
          // no filter in css values. step to the end of the first :.
          result += cssRule.substring(colonIndex);
       }   
    }
    // Every filtered rule is printed with its inputs.
    System.out.println("  Filter cssAttr="+cssAttr+" cssValSel="+cssValSel+" result= "+result);
    return (result);
  }
  
  
  /**
   * A "content" element gives its literal text. A "parameter" element gives the rule stored in
   * pList under its trimmed text, filtered by its optional cssAttr and cssValSel attributes, or an
   * empty string when pList holds no rule of that id. Any other element adds an empty string.
   */
  private String getNodeValue(Node node, Properties pList) {
    String nodeName = node.getNodeName();
    if (nodeName.compareTo("content") == 0) return getTextValue(node);

    if (nodeName.compareTo("parameter") == 0) {
      String cssRule = pList.getProperty(getTextValue(node).trim());
      NamedNodeMap attrs = node.getAttributes();
             
      String cssAttrValue = new String("");
      String cssValSelValue = new String("");
      // Missing attributes stay empty; with both empty, filterCSSRule returns the whole stored
      // rule unchanged.
      if (attrs.getNamedItem("cssAttr") != null) cssAttrValue = attrs.getNamedItem("cssAttr").getNodeValue();
      if (attrs.getNamedItem("cssValSel") != null) cssValSelValue = attrs.getNamedItem("cssValSel").getNodeValue();
      System.out.println("  Use parameter: " + getTextValue(node).trim() + " = " + cssRule);
      // Checked only after the log line, so an unknown id is printed as "= null" before it yields
      // an empty string.
      if (cssRule == null) return "";
      
      return filterCSSRule(cssRule, cssAttrValue, cssValSelValue);
    }
    return "";
  }
  
  /**
   * Joins the values of the element children in document order and skips text and comment nodes,
   * so mapping whitespace never reaches the result. Example: children content "a " and parameter P
   * with cssValSel "1", where P holds "color:red;", give "a " plus "red ", which is "a red ".
   */
  private String getParameterValue(Node node, Properties pList)
  {
    NodeList nl = node.getChildNodes();
    String res = new String();
    for (int i = 0; i < nl.getLength(); i++)
    {
      Node n = nl.item(i);
      if (n.getNodeType() == Node.ELEMENT_NODE) res = res + getNodeValue(n, pList);
    }
    
    return res;
  }
  
  /**************************************************************************
   **************************************************************************
   **
   **
   **  *** Parsing of ITS document
   **
   **
   **************************************************************************
   */ 
  
  
  /** parse the ITS generated documents
   */
  private Vector parseITSStylesheets(String itsResponseString)
  {
    
    // Drops any text before the first "<?" so the parsed string starts at the XML declaration; a
    // response without "<?", such as an empty one, yields null.
    int xmlStartIndex = itsResponseString.indexOf("<?");
    if (xmlStartIndex == -1) {
      System.out.println("Failed to find <?");
      return null;
    }
    itsResponseString = itsResponseString.substring(xmlStartIndex);
    Document doc = parseXMLString(itsResponseString);
    if (doc == null) {
      System.out.println("Failed to parse document");
      return null;
    }
    Vector pList= new Vector();
    
    // Scan for stylesheets
    NodeList nl = doc.getElementsByTagName("stylesheet");
    // getElementsByTagName matches stylesheet elements at any depth, in document order.
    for (int i = 0; i < nl.getLength(); i++) {
      Node node = nl.item(i);
           
      // read the stylesheet content
      if (node.getFirstChild() != null) {
        NamedNodeMap attr =  node.getAttributes();
        
        StyleSheet stylesheet = new StyleSheet(attr.getNamedItem("name").getNodeValue(), node.getFirstChild().getNodeValue());
        
        pList.add(stylesheet);
      } // stylesheet has content
    } // for stylesheet nodes
    return pList;
  }
  
  /**
   * Emits "name=value&" for each parameter element, URL-encoded with the platform default charset
   * by the one-argument encode. Example: name "a" and value "b c" give "a=b+c&". A trailing "&"
   * stays after the last pair. An empty name drops its "=", and an empty value drops its "&".
   */
  private String createQuery(Document doc)
  {
    String query = new String();
    // Scan for parameters
    NodeList nl = doc.getElementsByTagName("parameter");
    for (int i = 0; i < nl.getLength(); i++) {
        Node node = nl.item(i);
        Node nameNode = getChild(node, "name");
        if (nameNode.getFirstChild() != null) {
            String val = nameNode.getFirstChild().getNodeValue();
            String encval = URLEncoder.encode(val);
            query += encval;
            query += "=";
        }
        Node descNode = getChild(node, "description");
        Node valueNode = getChild(node, "value");
        if (valueNode.getFirstChild() != null) {
            String val = valueNode.getFirstChild().getNodeValue();
            String encval = URLEncoder.encode(val);
            query += encval;
            query += "&";
        }
    }
    return query;
  }
  
  /**
   * Builds the same "name=value&" form from a Properties map, in the order propertyNames returns,
   * which follows no fixed sort.
   */
  private String createQuery(Properties pList)
  {
    String query = new String("");
    Enumeration en = pList.propertyNames();
    while (en.hasMoreElements()) {
      String name = (String)en.nextElement();
      query += URLEncoder.encode(name);
      query += "=";
      String value = pList.getProperty(name);
      query += URLEncoder.encode(value);
      query += "&";
    }
    return query;
  }
  
  
  /** Request the stylesheets from the its via URL
   */
  private Vector getITSstylesheets(String query, String its)
  {       
    System.out.println("Contacting ITS " + its + " ... ");
    StringBuffer sbu = new StringBuffer();
    int data;
    
    try {
      URL u = new URL(its);
      URLConnection uc = u.openConnection();
      uc.setDoOutput(true);
      uc.setDoInput(true);
      uc.setAllowUserInteraction(false);
      
      DataOutputStream dos = new DataOutputStream(uc.getOutputStream());
      
      // writeBytes keeps only the low byte of each char; the query holds only ASCII because each
      // part is URL-encoded.
      dos.writeBytes(query);
      
      dos.close();
      BufferedInputStream bufIn = new BufferedInputStream(uc.getInputStream());
      while((data = bufIn.read()) != -1) {
        sbu.append((char)data);
      }
    } catch (Exception e) {
      System.out.println("Failed to contact ITS due to " + e.getMessage());
      e.printStackTrace( System.out );
    }
    
    
    String sbus = new String(sbu);
    System.out.println("Received ---------------------------------------------------------");
    System.out.println(sbus);
    System.out.println("------------------------------------------------------------------");
    
    return parseITSStylesheets(sbus);
  }
  
  
  
  /**************************************************************************
   **************************************************************************
   **
   **
   **  *** Exported functions
   **
   **
   **************************************************************************
   */ 
  
  private Properties getWp30ParameterProperties(String wp30Para, String browserType) {
     
     Document wp30 = parseXML(wp30Para);
     if (wp30 == null) return null;
     
     Node dpn = getChild(wp30, "designParameters");
     Properties pList = new Properties();

     Node htmln = getChild(dpn, "html");
     NodeList htmlnChildNodes = htmln.getChildNodes();
     for (int i=0; i < htmlnChildNodes.getLength(); i++)
     {
        Node bn = htmlnChildNodes.item(i);
        if (bn.getNodeType() == Node.ELEMENT_NODE) {
            String browserNodeName = bn.getNodeName();
            if (   (browserNodeName.compareTo("default") == 0)
                || (browserNodeName.compareTo(browserType) == 0)                
               ) {
                NodeList bnChildNodes = bn.getChildNodes();
                for (int j = 0; j < bnChildNodes.getLength(); j++)
                {
                    Node bnp = bnChildNodes.item(j);
                    if (bnp.getNodeType() == Node.ELEMENT_NODE) {
                        Node cn = getChild(bnp, "content");
                        String n = bnp.getNodeName();
                        String v = getTextValue(cn);
                        pList.setProperty(bnp.getNodeName(), getTextValue(cn));
                    }
                }
            }
        }
     }
     return pList;
  }
  
  /**
   * Builds designSession/parameters, adding one parameter element with name and value for each
   * element child of the map's "ie5" element. The name is the child's tag name, and the value is
   * what getParameterValue assembles from pList.
   */
  private Document getWp211ParameterXML(Properties pList, InputStream wp30to211Map) {
     Document map = parseXML(wp30to211Map);
     if (map == null) return null;
     
     // Create new document
     
     Document doc = createXMLDocument();
     
     Node ds = addNode(doc, doc, "designSession");
     Node pn = addNode(doc, ds, "parameters");
     
     // now iterate the map and use the parameters
     
     Node mapRoot = getChild(map, "ie5");
     NodeList nl = mapRoot.getChildNodes();
     for (int i = 0; i < nl.getLength(); i++)
     {
        Node node = nl.item(i);
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          Node parn = addNode(doc, pn, "parameter");
          addTextNode(doc, parn, "name", node.getNodeName());
          System.out.println("ITSParameter " + node.getNodeName());
          addTextNode(doc, parn, "value", getParameterValue(node, pList));      
        }
     }
     
     return doc;
  }
  
  
  /**
   * Applies the same "ie5" mapping as getWp211ParameterXML but returns tag name to assembled value
   * as Properties instead of XML.
   */
  private Properties getWp211ParameterProperties(Properties pList, InputStream wp30to211Map) {
     Document map = parseXML(wp30to211Map);
     if (map == null) return null;
     
     // now iterate the map and use the parameters
     
     Node mapRoot = getChild(map, "ie5");
     NodeList nl = mapRoot.getChildNodes();
     Properties properties = new Properties();
     for (int i = 0; i < nl.getLength(); i++)
     {
        Node node = nl.item(i);
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          properties.setProperty(node.getNodeName(), getParameterValue(node, pList));
        }
     }
     return properties;
  }

  /**
   * Both requests reuse one query. The its URL must already hold a "?" so the appended "&" extends
   * its query. If either request gives null, the whole result is null; otherwise the EWT
   * stylesheets come first, followed by the MINIAPP ones.
   */
  private Vector getStylesheets(Properties pList, InputStream wp30to211map, String its) {
        Document doc = getWp211ParameterXML(pList, wp30to211map);
        String query = createQuery(doc);
        Vector styleSheets = getITSstylesheets(query, its+"&~webTransactionType=EWT");
        if (styleSheets == null) return null;
     
        Vector mastyleSheets = getITSstylesheets(query, its+"&~webTransactionType=MINIAPP");
        if (mastyleSheets == null) return null;
     
        for (int i=0; i<mastyleSheets.size(); i++) {
          StyleSheet stylesheet = (StyleSheet)mastyleSheets.elementAt(i);
          styleSheets.add(stylesheet);
        }
        return styleSheets;
  }

  
  /**
   * Reads the parameters from a URI for the fixed browser section "ie5" before running the same
   * fetch.
   */
  private Vector getStylesheets(String wp30para, InputStream wp30to211map, String its) {
    System.out.println("start getWp30ParameterProperties");
    Properties pList = getWp30ParameterProperties(wp30para, "ie5");
    System.out.println("end getWp30ParameterProperties");
    return getStylesheets(pList, wp30to211map, its);
  }
  
  
  /**
   * Inserts logon and password into the URL as given, without encoding; generateTheme passes empty
   * strings for both.
   */
  private Vector getStylesheets(Properties pList, InputStream wp30to211map, String itsserver, String itslogon, String itspassword) {
     String appSpecUrl = "/scripts/wgate/sap_generate/!?"+"~login="+itslogon+"&"+"~password="+itspassword+"&~language=en";
     String itsURL = itsserver+appSpecUrl;
     return getStylesheets(pList, wp30to211map, itsURL);
  }
  
  private Vector getStylesheets(String wp30para, InputStream wp30to211map, String itsserver, String itslogon, String itspassword) {
    String appSpecUrl = "/scripts/wgate/sap_generate/!?"+"~login="+itslogon+"&"+"~password="+itspassword+"&~language=en";
    String itsURL = itsserver+appSpecUrl;
    return getStylesheets(wp30para, wp30to211map, itsURL);
  }
  
  
  /**
   * Derives the application type and location from the path. "webgui/wa/" gives type 1 and
   * "webgui/ma/" gives type 2, and the location is the text after the ten-character marker. The ma
   * check runs second, so it wins when both appear. With neither, the type stays 2 and the
   * location stays empty. Example: "/webgui/wa/css/main.css" gives type 1 and "css/main.css".
   */
  private void setThemeItem(IPortalDesignDataManager designDataManager, IPortalDesign design, String path, InputStream is) {
    short applicationType = 2;
    String location = "";
    int index = 0;
    if ((index = path.indexOf("webgui/wa/")) != -1) {
      applicationType = 1;
      location = path.substring(index + 10);
    }
    if ((index = path.indexOf("webgui/ma/")) != -1) {
      applicationType = 2;
      location = path.substring(index + 10);
    }
    // Images are stored for the "default" browser, while generateTheme reads parameters for "ie5".
    IBrowserDescriptor browser = designDataManager.getBrowser("default");
    IPortalCssDeclarationItsImageParameter itsImageParameter = designDataManager.createItsImageParameter(browser, applicationType);
    ((IPortalCssDeclarationParameter) itsImageParameter).setDefaultCssValue(location);
    designDataManager.putImageResource(design, itsImageParameter, is);
  }
  
  
  private InputStream getStringInputStream(String content) {
    // getBytes uses the platform default charset.
    byte[] bytes = content.getBytes();
    return new ByteArrayInputStream(bytes);
  }

  /**
   * Takes the ruling parameters for the "ie5" browser. Each one uses its value for this design, or
   * else its default value. Empty values are skipped, and the rest become "property:value;" rules
   * keyed by parameter id, so property "color" with value "red" gives "color:red;". A null or
   * empty result writes nothing. Each stylesheet name is lowercased under "/webgui/", which
   * decides its application type in setThemeItem.
   */
  public void generateTheme(IPortalDesignDataManager designDataManager, InputStream designMappingInputStream, String themeName, String ITSserver) {
  
    StyleSheetConnector itsCon = new StyleSheetConnector();
    IPortalDesign design = designDataManager.getDesign(themeName);
    IPortalCssDeclarationParameterPool parameterPool = designDataManager.getDesignParameterPool();
    IBrowserDescriptor browser = designDataManager.getBrowser("ie5");
    IPortalCssDeclarationParameter parameters[] = parameterPool.getRulingParameters(browser, true);
    Properties isProperties = new Properties();
    for (int i = 0; i < parameters.length; i++) {
       IPortalCssDeclarationParameter parameter = parameters[i];
       IPortalCssValue value = parameter.getCssValue(design);
       if (value == null) value = parameter.getDefaultCssValue();
       if (value.toString().length() > 0) {
          String cssRule = parameter.getCssProperty() + ":" + value.toString() + ";";
          isProperties.setProperty(parameter.getId(), cssRule);
       }
    }
    
    Vector stylesheets = itsCon.getStylesheets(isProperties, designMappingInputStream, ITSserver, "", "");
    
    
    if ((stylesheets == null) || (stylesheets.size() <= 0)) {
      return;
    }
    for (int i=0; i<stylesheets.size(); i++) {
      StyleSheet stylesheet = (StyleSheet)stylesheets.elementAt(i);
      String styleSheetPath = "/webgui/" + stylesheet.getName().toLowerCase();
      System.out.println("Writing "+styleSheetPath);
      InputStream is = getStringInputStream(stylesheet.getContent());
      setThemeItem(designDataManager, design, styleSheetPath, is);
    }
  }
  
/**
 * Works like the other generateTheme but skips the parameter pool and takes the id to CSS rule map
 * from the caller, so the rules must already have the "property:value;" form.
 */
public void generateTheme(IPortalDesignDataManager designDataManager, InputStream designMappingInputStream, String themeName, String ITSserver, Properties isProperties) {
  
    IPortalDesign design = designDataManager.getDesign(themeName);
    StyleSheetConnector itsCon = new StyleSheetConnector();
    
    Vector stylesheets = itsCon.getStylesheets(isProperties, designMappingInputStream, ITSserver, "", "");
    
    
    if ((stylesheets == null) || (stylesheets.size() <= 0)) {
      return;
    }
    for (int i=0; i<stylesheets.size(); i++) {
      StyleSheet stylesheet = (StyleSheet)stylesheets.elementAt(i);
      String styleSheetPath = "/webgui/" + stylesheet.getName().toLowerCase();
      System.out.println("Writing "+styleSheetPath);
      InputStream is = getStringInputStream(stylesheet.getContent());
      setThemeItem(designDataManager, design, styleSheetPath, is);
    }
  }
  
  
  
  
}
