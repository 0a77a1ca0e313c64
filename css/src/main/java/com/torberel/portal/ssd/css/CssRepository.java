/*
 * Loads a CSS property repository from an XML resource once and turns each cssProperty element
 * into a declaration descriptor kept by property name. The constructor reads the repository path
 * from a settings resource, parses the XML, caches the elements by name, then builds descriptors
 * through a chain of createCssDeclaration overloads that map the element's type attribute to a
 * descriptor class. Composite descriptors receive the repository and call back into it for their
 * members. While construction runs, lookups build descriptors from the cached elements; afterwards
 * the cache is dropped and lookups read the finished table.
 */
package com.torberel.portal.ssd.css;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CssRepository implements ICssRepository {

    /** 
    * Where can we find our application settings? 
    */
    private static final String APP_SETTINGS = 
      "META-INF/services/com.torberel.portal.css.repository";

    /** 
     * Singleton instance of the repository
     */
    private static ICssRepository cssRepository = null;

    /** 
     * Hash-Table over all properties
     */
    private Hashtable cssProperties = new Hashtable();

    /** 
     * Hash over all single valued css declaration elements
     */
    private Hashtable knownDeclarationElements = null;

    /** 
     * Ready-State flag
     */
    private int readyState = 0;
    
    /**
     * returns ready state of the Repository
     */
    public final int getReadyState() {
        // The value is 0 before construction, 1 once the constructor starts and 2 after every
        // descriptor has been built, so 2 means the table is complete.
        return readyState;
    }

    /** 
     * Increment ready state flag
     */
    private final void incrementReadyState() {
        readyState++;
    }
    /*************************************************************************
     * Constructor
     **************************************************************************/

    /**
     * Creates a new CssRepository
     */
    
    private CssRepository() throws CssRepositoryException {

        String cssRepository = null;
        Document repositoryDocument = null;
        NodeList cssDeclarations = null;
        
        // While this cache is non-null, getDeclaration builds descriptors from it instead of
        // reading cssProperties.
        knownDeclarationElements = new Hashtable();
        
        incrementReadyState();

        
    	  try {
    		  // The settings resource is looked up through the class loader of CssRepository,
    		  // whose Class object is cached in cssRepositoryClass on first use.
    		  InputStream is = ((cssRepositoryClass==null
 			    ? cssRepositoryClass = loadClass(
 			                      "com.torberel.portal.ssd.css.CssRepository")
 			    : cssRepositoryClass).getClassLoader()
 			     .getResourceAsStream(APP_SETTINGS)); 
 			 if (is == null)
 				 throw new CssRepositoryException("Unable to detect application " +
 			          "settings. Resource \""+APP_SETTINGS+"\" not found."); 	
 			  // Only the first line of the settings resource is read; it is taken as the resource
 			  // path of the XML repository.
 			  cssRepository = new BufferedReader(new InputStreamReader(
 				                  new BufferedInputStream(is))).readLine();		
    	  }
    	 catch (IOException ex) {	 
    		  // An I/O failure while reading the settings becomes a CssRepositoryException
    		  // carrying the original message.
    		  throw new CssRepositoryException("Unable to detect application " +
                 "settings: "+ex.getMessage()+"."); 
    	  }	  
    	  
        // A null document means the repository file was found but could not be parsed.
        repositoryDocument = getRepositoryDocument(cssRepository);
        if( repositoryDocument == null ) {
          throw new CssRepositoryException("Unable to parse repository File.");
        }    
        // getElementsByTagName searches all descendants, so nested cssProperty elements are
        // included too, in document order.
        cssDeclarations = repositoryDocument.getDocumentElement().getElementsByTagName("cssProperty");
        for( int i=0; i<cssDeclarations.getLength(); i++ ) {
          Element currentCssDeclaration = (Element)cssDeclarations.item(i);
          String propertyName = currentCssDeclaration.getAttribute("name");
          // getAttribute gives an empty string for a missing attribute, so this rejects a
          // cssProperty without a name.
          if( (propertyName == null) || (propertyName.length()==0 ) ) {
            throw new CssRepositoryException("Unable to get property name: \""+propertyName+"\".");              
          }
          //cache each declaration element occurence in css file
          if( knownDeclarationElements.put( propertyName, currentCssDeclaration ) != null ) {
            throw new CssRepositoryException("Duplicate key ("+propertyName+") occured during processing of the cssREpository file.");
          }        
        }

        // This pass starts only after every element is cached, so any getDeclaration call made
        // while it runs can resolve every name in the file, including ones declared later.
        for( int i=0; i<cssDeclarations.getLength(); i++ ) {
          Element currentCssDeclaration = (Element)cssDeclarations.item(i);
          String currentPropertyName = currentCssDeclaration.getAttribute("name");        
          if( currentPropertyName == null ) {
            throw new CssRepositoryException("Unable to get property name.");              
          }
          try {
            ICssDeclarationDescriptor newDeclaration = createCssDeclaration(currentCssDeclaration);
            if( newDeclaration == null ) {
              throw new CssRepositoryException("Unable to generate cssDeclaration for \""
                                               +currentPropertyName+"\".");
            }
            // getDeclaration lower-cases its argument before reading this table, so only
            // lower-case keys can be found.
            cssProperties.put( newDeclaration.getPropertyName(),
                               newDeclaration );
          }
          catch( CssDeclarationException cssDeclEx ) {
            // Any descriptor failure aborts the whole repository; the message names the offending
            // property.
            throw new CssRepositoryException( "Unable to generate cssDeclaration \"" 
                                              +currentCssDeclaration.getAttribute("name")+"\".");
          }
        }
        // Both references are dropped so the parsed XML can be collected; once the element cache
        // is null, getDeclaration reads cssProperties instead of building descriptors.
        repositoryDocument = null;

        //we don't need the hash any more - GC!
        knownDeclarationElements = null;
        System.gc();

        // An exception anywhere above leaves the state at 1, and the instance is then never stored
        // by getInstance.
        incrementReadyState();
    }
    
  /**
   * Class object of CssRepository, filled in lazily by the two resource lookups and reused
   * afterwards.
   */
  static Class cssRepositoryClass;
    
  /** 
   * Loads a class.
   *
   * @param className Fully qualified class name
   *
   */
  static Class loadClass(String className) {
	  try {		  
		  // A missing class is rethrown as NoClassDefFoundError, an unchecked error, so callers
		  // need no catch.
		  return Class.forName(className);
	  } catch (ClassNotFoundException e) {
		  throw new NoClassDefFoundError(e.getMessage());
	  }
  }

    /**
     * Creates a CssDeclarationDescriptor instance for a single-valued css style property 
     * corresponding to a DOM document node from cssRepositoy.xml
     * @param currentCssDeclaration : DOM element from cssRepository.xml
     * @returs ICssDeclarationDescriptor instance of corresponding ICssDeclarationDescriptor subclass
     * @throws CssDeclarationException
     */
    private ICssDeclarationDescriptor createCssDeclaration(Element currentCssDeclaration) throws CssDeclarationException {
        // Overload for top-level elements: the property name comes from the element's own name
        // attribute.
        return createCssDeclaration(currentCssDeclaration, currentCssDeclaration.getAttribute("name"));
    }

    /**
     * Creates a CssDeclarationDescriptor instance for a single-valued css style property 
     * corresponding to a DOM document node from cssRepositoy.xml
     * @param currentCssDeclaration : DOM element from cssRepository.xml
     * @returs ICssDeclarationDescriptor instance of corresponding ICssDeclarationDescriptor subclass
     * @throws CssDeclarationException
     */
    private ICssDeclarationDescriptor createCssDeclaration(Element currentCssDeclaration, String cssPropertyName) throws CssDeclarationException {
        // Without a type attribute the empty string is passed on, which matches no known type name
        // and so yields a generic descriptor.
        Attr declarationTypeAttribute = currentCssDeclaration.getAttributeNode("type");
        if (declarationTypeAttribute == null) {
            return createCssDeclaration(currentCssDeclaration, "", cssPropertyName);
        }
        // The type attribute is detached while the descriptor is built and the same Attr node is
        // reattached afterwards, so later lookups of this element still see its type.
        currentCssDeclaration.removeAttributeNode(declarationTypeAttribute);
        ICssDeclarationDescriptor newCssDeclaration = createCssDeclaration(currentCssDeclaration, declarationTypeAttribute.getValue(), cssPropertyName);
        currentCssDeclaration.setAttributeNode(declarationTypeAttribute);
        return newCssDeclaration;
    }

    /**
     * Creates a CssDeclarationDescriptor instance for a single-valued css style property 
     * corresponding to a DOM document node from cssRepositoy.xml
     * @param currentCssDeclaration : DOM element from cssRepository.xml
     * @returs ICssDeclarationDescriptor instance of corresponding ICssDeclarationDescriptor subclass
     * @throws CssDeclarationException
     */
    ICssDeclarationDescriptor createCssDeclaration(Element currentCssDeclaration, String strCssDeclarationType, String propertyName)
        throws CssDeclarationException {
        // Maps the repository's type names to descriptor constants; any other string, including
        // "", falls through to GENERIC, so the initial UNKNOWN is always replaced. The method is
        // package-private so the multiple-values constructor can build each member with the
        // parent's property name.
        int declarationType = ICssDeclarationDescriptor.UNKNOWN;
        if (strCssDeclarationType.equals("enumeration")) {
            declarationType = ICssDeclarationDescriptor.FIXED;
        } else if (strCssDeclarationType.equals("composed")) {
            declarationType = ICssDeclarationDescriptor.COMPOSED;
        } else if (strCssDeclarationType.equals("color")) {
            declarationType = ICssDeclarationDescriptor.COLOR;
        } else if (strCssDeclarationType.equals("length")) {
            declarationType = ICssDeclarationDescriptor.LENGTH;
        } else if (strCssDeclarationType.equals("fontFamily")) {
            declarationType = ICssDeclarationDescriptor.FONT_FAMILY;
        } else if (strCssDeclarationType.equals("url")) {
            declarationType = ICssDeclarationDescriptor.URL;
        } else if (strCssDeclarationType.equals("multiple")) {
            declarationType = ICssDeclarationDescriptor.MULTIPLE;
        } else if (strCssDeclarationType.equals("percentage")) {
            declarationType = ICssDeclarationDescriptor.PERCENTAGE;
        } else if (strCssDeclarationType.equals("number")) {
            declarationType = ICssDeclarationDescriptor.NUMBER;
        } else {
            declarationType = ICssDeclarationDescriptor.GENERIC;
        }
        return createCssDeclaration(currentCssDeclaration, declarationType, propertyName);
    }
    
    /**
     * Creates a CssDeclarationDescriptor instance for a single-valued css style property 
     * corresponding to a DOM document node from cssRepositoy.xml
     * @param currentCssDeclaration : DOM element from cssRepository.xml
     * @returs ICssDeclarationDescriptor instance of corresponding ICssDeclarationDescriptor subclass
     * @throws CssDeclarationException
     */
    private ICssDeclarationDescriptor createCssDeclaration(Element currentCssDeclaration, int declarationType, String propertyName) throws CssDeclarationException {
        ICssDeclarationDescriptor newDeclaration = null;
        // Each constant maps to one descriptor class; only the composed and multiple-value kinds
        // receive this repository, so they can call back for their member declarations.
        if (declarationType == ICssDeclarationDescriptor.FIXED) {
            newDeclaration = new CssDeclarationDescriptorFixedValues(currentCssDeclaration, propertyName);
        } else if (declarationType == ICssDeclarationDescriptor.COMPOSED) {
            newDeclaration = new CssDeclarationDescriptorComposedValues(currentCssDeclaration, this, propertyName);
        } else if (declarationType == ICssDeclarationDescriptor.COLOR) {
            newDeclaration = new CssDeclarationDescriptorColor(currentCssDeclaration, propertyName);
        } else if (declarationType == ICssDeclarationDescriptor.LENGTH) {
            newDeclaration = new CssDeclarationDescriptorLength(currentCssDeclaration, propertyName);
        } else if (declarationType == ICssDeclarationDescriptor.FONT_FAMILY) {
            newDeclaration = new CssDeclarationDescriptorFontFamily(currentCssDeclaration, propertyName);
        } else if (declarationType == ICssDeclarationDescriptor.URL) {
            newDeclaration = new CssDeclarationDescriptorURL(currentCssDeclaration, propertyName);
        } else if (declarationType == ICssDeclarationDescriptor.MULTIPLE) {
            newDeclaration = new CssDeclarationDescriptorMultipleValues(currentCssDeclaration, this, propertyName);
        } else if (declarationType == ICssDeclarationDescriptor.PERCENTAGE) {
            newDeclaration = new CssDeclarationDescriptorPercentage(currentCssDeclaration, propertyName);
        } else if (declarationType == ICssDeclarationDescriptor.NUMBER) {
            newDeclaration = new CssDeclarationDescriptorNumericalValue(currentCssDeclaration, propertyName);
        } else {
            newDeclaration = new CssDeclarationDescriptorGeneric(currentCssDeclaration, propertyName);
        }

        // Every branch constructs an object, so the result is non-null unless a constructor
        // throws.
        return newDeclaration;
    }

    /**
     * returns the singleton repository, creating it on first use
     */
    public static synchronized ICssRepository getInstance() throws CssRepositoryException { 
		  int counter = 0;
		  // The method is static synchronized, so concurrent first callers cannot both construct;
		  // if construction throws, the field stays null and the next call tries again.
		  if (cssRepository == null)
			  cssRepository = new CssRepository();
		
		while (counter++ < 3 && ((CssRepository) cssRepository).getReadyState() < 2) {
			try
			{
			  cssRepository.wait();
			}
			catch (InterruptedException ex) 
			{
			  // Just continue.
			}
		}
		return cssRepository;
    }

    /**
     * returns the declaration descriptor for the given css property name
     */
    public ICssDeclarationDescriptor getDeclaration(String declarationIdentifier) {
        ICssDeclarationDescriptor result = null;
        if (declarationIdentifier != null) {
            // Lower-casing makes lookups ignore case for names stored in lower case, e.g.
            // "Font-Weight" finds "font-weight".
            declarationIdentifier = declarationIdentifier.toLowerCase();
        }
        // Null or empty identifiers return null without touching either table.
        if ((declarationIdentifier != null) && (declarationIdentifier.length() > 0)) {
            if (knownDeclarationElements != null) {
                // During construction a fresh descriptor is built from the cached element on every
                // call; a CssDeclarationException is dropped and yields null.
                try {
                    result = createCssDeclaration((Element) knownDeclarationElements.get(declarationIdentifier));
                } catch (CssDeclarationException cssDeclEx) {
                }
            } else {
                // After construction every caller shares the same prebuilt descriptor; an unknown
                // name yields null.
                result = (ICssDeclarationDescriptor) cssProperties.get(declarationIdentifier);
            }
        }
        return result;
    }

    /**
     * returns the declaration type for the given css property name, -1 if unknown
     */
    public int getDeclarationType(String declarationIdentifier) {
        ICssDeclarationDescriptor currentDeclarationDescriptor = getDeclaration(declarationIdentifier);
        // UNKNOWN stands for a name with no descriptor; otherwise the type the descriptor itself
        // reports is returned.
        return currentDeclarationDescriptor == null ? ICssDeclarationDescriptor.UNKNOWN : currentDeclarationDescriptor.getDeclarationType();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // Refusing to clone keeps the repository a single instance.
        throw new CloneNotSupportedException();
    }
    
  private Document getRepositoryDocument(String repositoryFile)
  throws CssRepositoryException {
    Document result = null;
    if (repositoryFile == null) throw new CssRepositoryException(
      "Unable to detect repository file.");
    // The path from the settings resource is resolved by the class loader of CssRepository, so it
    // is a classpath resource name, not a file-system path.
    InputStream repositoryAsStream = (
      cssRepositoryClass==null ? cssRepositoryClass = 
      loadClass("com.torberel.portal.ssd.css.CssRepository")
                               : cssRepositoryClass).getClassLoader().
                               getResourceAsStream(repositoryFile);
    // A resource that cannot be found raises an exception naming the path, unlike the parser
    // failures below.
    if (repositoryAsStream == null) throw new CssRepositoryException(
      "Unable to get repository (RepositoryFile was: "+repositoryFile+").");
    repositoryAsStream = new BufferedInputStream(repositoryAsStream);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder parser = null;
    try {
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      parser = factory.newDocumentBuilder();
      result = parser.parse(repositoryAsStream);
    }
    catch (ParserConfigurationException e) {
    }
    catch (SAXException e) {
    }
    catch (IOException e) {
    }
    // Stays null when configuring the factory, parsing or reading fails; the constructor turns
    // that null into an exception.
    return result;
  }

}
