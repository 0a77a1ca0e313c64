/*
 * Backs a theme editor's parameter tree. It loads display names and descriptions for design
 * parameters and builds a lazily expanded tree of browsers, controls and editable parameters.
 * Edits, undo/redo, saving and style generation are routed to the design data manager. Which
 * controls exist comes either from a control-classes XML (setControlClasses) or from captured
 * render output (setRenderOutput with the static RenderOutputParser). Both sources produce a map
 * from browser-prefixed CSS class names to control ids, which getSequences matches against each
 * declaration sequence's selector. Tree nodes call back into the enclosing instance for labels,
 * values and children, so clearRoots runs whenever the browser or the control source changes.
 */
package com.sap.ur.themeseditor.parameterModel;

import com.sap.ur.themeseditor.editors.ParameterPage;
import com.torberel.portal.design.DesignInfoNotFoundException;
import com.torberel.portal.design.EditabilityLevel;
import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalCssDeclaration;
import com.torberel.portal.design.IPortalCssDeclarationImageParameter;
import com.torberel.portal.design.IPortalCssDeclarationItem;
import com.torberel.portal.design.IPortalCssDeclarationParameter;
import com.torberel.portal.design.IPortalCssDeclarationParameterPool;
import com.torberel.portal.design.IPortalCssDeclarationSequence;
import com.torberel.portal.design.IPortalCssValue;
import com.torberel.portal.design.IPortalDesignDataManager;
import com.torberel.portal.design.IPortalDesignDocument;
import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.IPortalDesignPartInfo;
import com.torberel.portal.design.IPortalDesignpart;
import com.torberel.portal.design.TextDirection;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;
import com.torberel.portal.useragent.IUserAgent;
import com.torberel.portal.useragent.UserAgentServiceFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ControlParameterData 
{
	/**
	 * Id of the design part whose CSS declaration sequences populate the tree; it is resolved once
	 * in the constructor.
	 */
	private static final String UR_DESIGNPART = "ur";
	/**
	 * Pseudo-control that collects CSS classes seen in render output outside any control marker;
	 * it survives a control filter when it was seen.
	 */
	private static final String COMMON = "COMMON";
	
	/**
	 * Bit flags for generateStyles(int). Value 0 means the selected browser, left-to-right only
	 * and no sub design parts; when no browser is selected, all browsers are generated anyway.
	 */
	public static final int GENERATE_SELECTED_BROWSER          = 0;
	public static final int GENERATE_ALL_BROWSERS              = 1;
	public static final int GENERATE_SUBDESIGNPARTS            = 2;
	public static final int GENERATE_RTL                       = 4;
	
	public static final int GENERATE_ALL_BROWSERS_WITH_SUBDESIGNPARTS = GENERATE_ALL_BROWSERS | GENERATE_SUBDESIGNPARTS;
	public static final int GENERATE_ALL_BROWSERS_WITH_SUBDESIGNPARTS_AND_RTL = GENERATE_ALL_BROWSERS | GENERATE_SUBDESIGNPARTS | GENERATE_RTL; 
	/**
	 * All low eight bits are set, so this includes every flag defined above.
	 */
	public static final int GENERATE_FULL = 255;
	
	/**
	 * Keys are the browser id joined directly to a CSS class name, e.g. browser "b1" and class
	 * "urBtn" give "b1urBtn"; values are sorted sets of control ids.
	 */
	private Map controlClasses_cssClassToControls;
	/**
	 * Same key scheme, built from render output; getSequences prefers it over the control-classes
	 * map when it is non-null.
	 */
	private Map renderOutput_cssClassToControls;
	/**
	 * Browser id to the sorted set of control ids listed under that browser in the control-classes
	 * XML.
	 */
	private Map browserToControls = new TreeMap();
	/**
	 * Cache from browser id plus control id to the set of declaration sequences. It is cleared
	 * whenever the control source changes, because entries depend on the class map in use.
	 */
	private Map controlToSequences = new TreeMap();
	/**
	 * Control ids from render output. When non-null, this array overrides browserToControls both
	 * for roots and for browser children; an empty array shows no controls.
	 */
	private String[] controls;
	
	/**
	 * Design name to a LinkedList of parameterState entries, newest first; redoLists uses the same
	 * layout.
	 */
	private Map undoLists = new Hashtable();
	private Map redoLists = new Hashtable();

	private IPortalDesignDataManager datamanager;
	private IPortalDesignpart urDesignPart;
	private IBrowserDescriptor browser;
	private String designName;
	private String baseDir;
	private ParameterPage parent;
	
	/**
	 * Parameter id to integer index, loaded per browser from "<browserId>.properties"; null when
	 * that resource is missing or unreadable.
	 */
	private Properties parameterIndexMapping;
	/**
	 * Parameter id to a two-element array {name, description}. Either element may be null, and the
	 * whole map is null when neither the property files nor the parameter pool supplied an entry.
	 */
	private Map parameterToNamesAndDescriptionMapping;
	private ITreeNode[] roots;
	/**
	 * Starts true so that the first generateStyles() call runs.
	 */
	private boolean generateNecessary = true;
	
	private static final ILogger logger = LogManager
		.getLogger("com.sap.ur.themeseditor");
	
	/**
	 * The data manager must already be usable. The "ur" design part is looked up once and reused
	 * for the lifetime of the instance; the names and descriptions are loaded eagerly, while the
	 * browser index mapping waits for setBrowserID.
	 */
	public ControlParameterData(IPortalDesignDataManager manager,
			String designName, String baseDir, ParameterPage parent) 
	{
		this.parent = parent;
		this.designName = designName;
		this.baseDir = baseDir;
		this.datamanager = manager;
		this.urDesignPart = datamanager.getDesignpart(UR_DESIGNPART);
		initParameterDescriptions();
	}
	
	/**
	 * Fallback source that walks every browser's ruling parameters. A parameter reported for
	 * several browsers ends up with the name and description from the last browser visited.
	 */
	private void initParameterDescriptionsFromParameterpool()
	{
		IPortalCssDeclarationParameterPool parameterPool = datamanager.getDesignParameterPool();
		IBrowserDescriptor[] browsers = datamanager.getBrowsers();
		for(int i = 0; i < browsers.length; i++)
		{
			IBrowserDescriptor browser = browsers[i];
			IPortalCssDeclarationParameter[] parameters = parameterPool.getRulingParameters(browser, false);
			for(int j = 0; j < parameters.length; j++)
			{
				IPortalCssDeclarationParameter parameter = parameters[j];
				parameterToNamesAndDescriptionMapping.put(parameter.getId(), new String[]{parameter.getName(), parameter.getDescription()});
			}
		}
	}
	
	/**
	 * Joins three classpath property files: parameter id to index, index to name, and index to
	 * description. E.g. parameter "P1" with index "7" takes its name from key "7" in
	 * parameterNames.properties. A parameter with no name is still stored with a null name, so
	 * labels fall back to the id.
	 */
	private void initParameterDescriptions()
	{
		try 
		{
			Properties parameterToIndex = new Properties();
			// The Class object is cached in a static field on first use. A missing resource makes
			// getResourceAsStream return null, and Properties.load then throws, which sends
			// control to the fallback below.
			parameterToIndex.load((controlParameterDataClass == null ? ( controlParameterDataClass = classForName("com.sap.ur.themeseditor.parameterModel.ControlParameterData") ) :
				controlParameterDataClass).getClassLoader().getResourceAsStream("parameterIndex.properties"));
			Properties indexToNames = new Properties();
			indexToNames.load((controlParameterDataClass == null ? ( controlParameterDataClass = classForName("com.sap.ur.themeseditor.parameterModel.ControlParameterData") ) :
				controlParameterDataClass).getClassLoader().getResourceAsStream("parameterNames.properties"));
			Properties indexToDescription = new Properties();
			indexToDescription.load((controlParameterDataClass == null ? ( controlParameterDataClass = classForName("com.sap.ur.themeseditor.parameterModel.ControlParameterData") ) :
				controlParameterDataClass).getClassLoader().getResourceAsStream("parameterDescriptions.properties"));
			parameterToNamesAndDescriptionMapping = new TreeMap();
			Enumeration parameters = parameterToIndex.propertyNames();
			String parameter = null;
			String index = null;
			String name = null;
			String description = null;
			while(parameters.hasMoreElements())
			{
				parameter = (String)parameters.nextElement();
				index = parameterToIndex.getProperty(parameter);
				name = indexToNames.getProperty(index);
				if(name == null)
					logger.error("no name provided for " + parameter + " with index " + index + ".");
				description = indexToDescription.getProperty(index);
				parameterToNamesAndDescriptionMapping.put(parameter, new String[]{name, description});
			}
		} 
		catch (IOException e) 
		{
			logger.info(e.getMessage(),e);
			parameterToNamesAndDescriptionMapping = new TreeMap();
			initParameterDescriptionsFromParameterpool();
			if(parameterToNamesAndDescriptionMapping.isEmpty())
			{
				logger.error("Could not retrieve parameter names and descriptions");
				parameterToNamesAndDescriptionMapping = null;
			}
		}
		catch (Exception e)
		{
			logger.info(e.getMessage(),e);
			parameterToNamesAndDescriptionMapping = new TreeMap();
			initParameterDescriptionsFromParameterpool();
			if(parameterToNamesAndDescriptionMapping.isEmpty())
			{
				logger.error("error initializing parameter descriptions");
				parameterToNamesAndDescriptionMapping = null;
			}
		}
	}
	
	/**
	 * Drops references for disposal. The undo/redo lists and the name mapping are kept. Afterwards
	 * isModified returns false, while methods that reach the data manager need a new instance.
	 */
	public void clear()
	{
		controlClasses_cssClassToControls = null;
		renderOutput_cssClassToControls = null;
		browserToControls.clear();
		controlToSequences.clear();
		controls = null;
		datamanager = null;
		urDesignPart = null;
		browser = null;
		designName = null;
		baseDir = null;
		clearRoots();
	}
	
	/**
	 * Recursively clears every TreeNode so that nodes still held by a view no longer reach
	 * content; the next getRoots call rebuilds the roots.
	 */
	private void clearRoots()
	{
		if(roots != null)
		{
			for(int i = 0; i < roots.length; i++)
				if(roots[i] instanceof TreeNode)
					((TreeNode)roots[i]).clear();
		}
		roots = null;
	}
	
	/**
	 * Undo/redo entry that pairs a declaration with the value it held before a change.
	 */
	private class parameterState {
		private String value;
		private IPortalCssDeclaration cssDeclaration;
		public parameterState(){
			value = "null";
			cssDeclaration = null;
		}
			
		public parameterState(String value, IPortalCssDeclaration cssDecl){
			this.value = value;
			this.cssDeclaration = cssDecl;
		}
		
		public String getValue(){
			return value;
		}
		
		public void setValue(String newValue){
			value = newValue;
		}
		public IPortalCssDeclaration getCssDeclaration(){
			return cssDeclaration;
		}
		public void setCssDeclaration(IPortalCssDeclaration declaration){
			cssDeclaration = declaration;
		}
	};
	
	public String getDesign()
	{
		return designName;
	}

	/**
	 * determines if there are unsaved changes on the datamanager or its data
	 * 
	 * @return true if modified
	 */
	public boolean isModified()
	{
		if(datamanager == null)
			return false;
		IPortalDesignInfo designInfo;
		try 
		{
			designInfo = datamanager.getDesignInfo(designName);
		} 
		catch (DesignInfoNotFoundException e) 
		{
			logger.error("ControlParameterData.isModified() : Designinfo "
					+ designName + " not found.");
			return false;
		}
		
		if (designInfo.hasModified())
			return true;
		
		// A change in any of the design info, the ur design part, its part info or the shared
		// parameter pool counts as unsaved.
		IPortalDesignpart designpart = urDesignPart;
		if(((IPortalDesignDocument)designpart).hasModified() ||
			((IPortalDesignDocument)designpart.getDesignpartInfo()).hasModified())
			return true; 
			
		if(((IPortalDesignDocument)datamanager.getDesignParameterPool()).hasModified())
			return true;
			
		return false;
	}
	
	public void save()
	{
		// Saves the current design through the data manager; the undo history is left untouched.
		datamanager.saveDesign(datamanager.getDesignInfo(designName));
	}

	/**
	 * Copies the current design under the new id and name and saves the copy; this instance keeps
	 * editing the original design name.
	 */
	public void saveAs(String designId, String designName)
	{
		datamanager.saveDesign(datamanager.copyDesign(datamanager.getDesignInfo(this.designName), designId, designName));
	}
	
	/**
	 * Roots are cached. With no browser selected, they are browser nodes whose children are
	 * controls; otherwise they are control nodes for the selected browser.
	 */
	public ITreeNode[] getRoots()
	{
		if(roots != null)
			return roots;
		if(browser == null)
			return (roots = getBrowsers());
		return (roots = getControls());
	}
	
	public void setBrowserID(String id)
	{
		IBrowserDescriptor newBrowser = datamanager.getBrowser(id);
		// If the descriptor is the same instance or equal, nothing changes, so the tree and index
		// mapping survive. A null descriptor from the manager makes getRoots list browsers again.
		if(newBrowser == browser||(newBrowser != null && browser != null && newBrowser.equals(browser)))
			return;
		clearRoots();
		browser = newBrowser;
		logger.info("set Browser to: "+id);
		updateParameterIndexMapping();
	}
	
	public String getBrowserID()
	{
		if(browser != null)
			return browser.getId();
		return null;
	}
	
	/**
	 * Registers one user-agent set per concrete browser descriptor unless a set with that id already
	 * exists, then adds a catch-all "default" set. Returns "" without a data manager and the
	 * "default" browser id if registration fails.
	 */
	public String getBrowserID(String userAgentString)
	{
		UserAgentServiceFactory uasf = new UserAgentServiceFactory();
		IUserAgent userAgent = uasf.getUserAgent(userAgentString);
		if(datamanager == null)
			return "";
		try
		{
			IBrowserDescriptor[] browsers = datamanager.getBrowsers();
			for(int i = 0; i < browsers.length; i++)
			{
				if(browsers[i].isAbstract() || uasf.getUserAgentSetForName(browsers[i].getId()) != null)
					continue;
				String positiveSet = "";
				String negativeSet = "";
				String family = browsers[i].getBrowserFamily();
				// A family of the form "include\exclude" is split at the first backslash, e.g.
				// "A\B" gives positive set "A" and negative set "B". Without a backslash, the
				// whole family is the positive set.
				int backSlashIndex = family.indexOf("\\");
				if(backSlashIndex == -1)
					positiveSet = family;
				else
				{
					positiveSet = family.substring(0,backSlashIndex);
					negativeSet = family.substring(backSlashIndex+1);
				}
				uasf.createUserAgentSet(browsers[i].getId(), positiveSet, negativeSet);
			}
			if(uasf.getUserAgentSetForName("default") == null)
				uasf.createUserAgentSet("default","(*, *, *)","");
		}
		catch(Exception e)
		{
			logger.error(e.getMessage(), e);
			if(datamanager != null)
				return datamanager.getBrowser("default").getId();
			return null;
		}
		
		// The first matching set name is used as a browser id. This holds because each set above
		// is registered under its browser descriptor's id, plus "default".
		String curSet = uasf.getUserAgentFamily().findFirstUserAgentSetName(userAgent);
		return datamanager.getBrowser(curSet).getId();
	}
	
	/**
	 * parses the controls-classes xml informations.
	 * 
	 * @param controlClassesInput
	 *            Stream with the controls-classes xml informations
	 */
	public void setControlClasses(InputStream controlClassesInput)
	{
		// Switching to the control-classes source drops the tree, the render-output control list
		// and the sequence cache, because all of them depend on the previous mapping.
		clearRoots();
		controls = null;
		controlToSequences.clear();
		try 
		{
			XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser()
					.getXMLReader();
			// keep external entities from being resolved
			try
			{
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch(SAXException e)
			{
				logger.debug(e.getMessage());
			}
			xmlReader.setContentHandler(new ContentHandler()
			{
				private String browserID = null;

				private String control = null;

				public void startDocument() throws SAXException 
				{
					// Each parse creates fresh maps, so loading a second file replaces the earlier
					// data instead of merging with it.
					controlClasses_cssClassToControls = new TreeMap();
					browserToControls.clear();
				}

				public void startElement(String namespaceURI, String localName,
						String rawName, Attributes atts) throws SAXException 
				{
					// Blank or whitespace-only ids are treated as absent.
					String id = atts.getValue("id");
					if (id != null) 
					{
						id = id.trim();
						if (id.length() == 0)
							id = null;
					}
					// A <b> element sets the current browser, and later <c> and <css> elements
					// belong to it until the next <b>. End tags are not tracked, so a control
					// stays current across following siblings.
					if (localName.equals("b")) 
					{
						browserID = id;
					}
					else if (localName.equals("c") && browserID != null) 
					{
						control = id;
						if (control == null)
							return;
						if (browserToControls.containsKey(browserID)) 
						{
							Set controls = (Set) browserToControls
									.get(browserID);
							controls.add(control);
						}
						else 
						{
							Set controls = new TreeSet();
							controls.add(control);
							browserToControls.put(browserID, controls);
						}
					}
					else if (localName.equals("css") && browserID != null
							&& control != null && id != null) 
					{
						// The browser id and class are joined without a separator, matching the
						// lookup key built in getControlsForSequence.
						if (controlClasses_cssClassToControls
								.containsKey(browserID + id)) 
						{
							Set controls = (Set) controlClasses_cssClassToControls
									.get(browserID + id);
							controls.add(control);
						}
						else 
						{
							Set controls = new TreeSet();
							controls.add(control);
							controlClasses_cssClassToControls.put(browserID
									+ id, controls);
						}
					}
				}

				public void endDocument() throws SAXException 
				{
				}

				public void characters(char[] ch, int start, int length)
						throws SAXException 
				{
				}

				public void endElement(String namespaceURI, String localName,
						String rawName) throws SAXException 
				{
				}

				public void endPrefixMapping(String prefix) throws SAXException 
				{
				}

				public void ignorableWhitespace(char[] ch, int start, int length)
						throws SAXException 
				{
				}

				public void processingInstruction(String target, String data)
						throws SAXException 
				{
				}

				public void setDocumentLocator(Locator locator) 
				{
				}

				public void skippedEntity(String name) throws SAXException 
				{
				}

				public void startPrefixMapping(String prefix, String uri)
						throws SAXException 
				{
				}
			});
			// Errors are only logged; entries added before a parse error stay in the maps.
			xmlReader.parse(new InputSource(new BufferedInputStream(
					controlClassesInput)));
		}
		catch(SAXException e)
		{
			logger.error("Error setting ControlClasses");
			logger.error(e.getMessage(),e);
		}
		catch(ParserConfigurationException e)
		{
			logger.error("Error setting ControlClasses");
			logger.error(e.getMessage(),e);
		}
		catch (IOException e)
		{
			logger.error("Error setting ControlClasses");
			logger.error(e.getMessage(),e);
		}
	}

	/**
	 * Setting controls to an empty array first makes the render-output source active even when the
	 * input or the browser is missing; the tree then shows no controls.
	 */
	public void setRenderOutput(InputStream inputStream)
	{
		clearRoots();
		controlToSequences.clear();
		controls = new String[0];
		if (inputStream == null || browser == null)
			return;
		// Parser state is static, so getControls must be read straight after parseInput, and
		// parses from different instances must not interleave.
		renderOutput_cssClassToControls = RenderOutputParser.parseInput(browser
				.getId(), inputStream);
		controls = RenderOutputParser.getControls();
	}

	/**
	 * Generates only when an edit or image upload has marked generation as necessary, and returns
	 * whether it ran.
	 */
	public boolean generateStyles()
	{
		if(!generateNecessary)
			return false;
		generateStyles(GENERATE_SELECTED_BROWSER);
		generateNecessary = false;
		return true;
	}
	
	public void generateStyles(int MODE)
	{
		logger.debug("generate for ");
		IPortalDesignInfo[] designInfos =
			new IPortalDesignInfo[]{datamanager.getDesignInfo(designName)};
		IPortalDesignPartInfo[] designPartInfos =
			new IPortalDesignPartInfo[]{urDesignPart.getDesignpartInfo()};
		IBrowserDescriptor[] browsers;
		// With no browser selected, every browser is generated even in selected-browser mode.
		if ((MODE & GENERATE_ALL_BROWSERS) > 0 || browser == null)
		{
			logger.debug("all browsers ");
			browsers =
				datamanager.getBrowsers();
		}
		else
		{
			logger.debug(browser.getId() + ' ');
			browsers = new IBrowserDescriptor[]{browser};
		}
		boolean generateSubDesignparts =
			(MODE & GENERATE_SUBDESIGNPARTS) > 0;
		if (generateSubDesignparts)
		{
			logger.debug("with subdesignparts ");
		}
		TextDirection[] textDirections;
		if ((MODE & GENERATE_RTL) > 0)
		{
			textDirections = TextDirection.getAllTextDirections();
			logger.debug("and rtl");
		}
		else
		{
			textDirections = new TextDirection[]{TextDirection.LEFT_TO_RIGHT};
		}
		
		// The base directory is passed as a process-wide system property that is set before
		// generation and not restored afterwards.
		System.setProperty("com.torberel.portal.design.baseDir.styleEditor", baseDir);
		long time = System.currentTimeMillis();

		// The context class loader is switched to this class's loader for the generate call, so
		// lookups through the context loader resolve here; finally restores it even if generation
		// throws.
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(getClass().getClassLoader());

		try 
		{
			datamanager.generate(designInfos, designPartInfos, browsers, textDirections, generateSubDesignparts);
		}
		finally
		{
			Thread.currentThread().setContextClassLoader(cl);
		}
			
		logger.info("Styles generated : "
				+ (System.currentTimeMillis() - time) + "msec");
	}

	public void setGenerateNecessary(boolean enable){
		generateNecessary = enable;
	}

	/**
	 * Returns "stylebase=" followed by the absolute path of the design's folder under the
	 * manager's preferred server-type base directory.
	 */
	public String getStyleBase() {
		return "stylebase="
				+ (new File(datamanager.getPreferredServerTypeBaseDir(),
						designName)).getAbsolutePath();
	}

	/**
	 * Returns null for non-parameter content, unmapped ids or a null description. Otherwise it
	 * wraps the text at spaces into lines of at most 100 characters.
	 */
	private String getDescription(ITreeNode node) 
	{
		Object contentObject = node.getContent();
		
		if (contentObject instanceof IPortalCssDeclarationParameter) 
		{
			IPortalCssDeclarationParameter param = (IPortalCssDeclarationParameter) contentObject;
						
			if (parameterToNamesAndDescriptionMapping.containsKey(param.getId()))
			{
				String description = ((String[]) parameterToNamesAndDescriptionMapping
					.get(param.getId()))[1];
				if(description != null)
				{	
					StringBuffer formattedDescription = new StringBuffer();
					int offset = 0, partlength;
				
					// Each 100-character window breaks after its last space, or is cut hard when
					// it holds no space. E.g. a 130-character text whose first window has its last
					// space at index 89 gives a 90-character first line, ending in that space,
					// followed by the remaining 40 characters.
					while (description.length() - offset > 100)
					{
						String part = description.substring(offset, offset + 100);
						partlength = part.lastIndexOf(' ') + 1;
						if (partlength != 0)
						{
							formattedDescription.append(
									part.substring(0, partlength));
							formattedDescription.append('\n');
							offset += partlength;
						}
						else
						{
							formattedDescription.append(part);
							offset += 100;
						}
					}
					formattedDescription.append(
							description.substring(offset));
					return formattedDescription.toString();					
				}
				
			}
			else
			{
				return null;
			}
		}
		return null;
	}

	/**
	 * Browser nodes show their id, control nodes their id string, and declaration nodes a label
	 * that depends on the declaration type.
	 */
	private String getLabel(ITreeNode node) {
		Object contentObject = node.getContent();

		if (contentObject instanceof IBrowserDescriptor) {
			return ((IBrowserDescriptor) contentObject).getId();
		}
		if (contentObject instanceof String) {
			return (String) contentObject;
		}
		if (contentObject instanceof IPortalCssDeclaration) 
		{
			return getCssDeclarationLabel((IPortalCssDeclaration) contentObject);
		}
		return "no label specified for this column";
	}

	/**
	 * Items render as "property:value" and sequences as their id. Parameters render as their
	 * mapped name, with the id as fallback when the parameter is unmapped or its name is null.
	 */
	private String getCssDeclarationLabel(IPortalCssDeclaration cssDeclaration) 
	{
		String name;
		switch (cssDeclaration.getType()) 
		{
		case IPortalCssDeclaration.ITEM:
			IPortalCssDeclarationItem declItem = (IPortalCssDeclarationItem) cssDeclaration;
			name = declItem.getCssProperty() + ":" + declItem.getCssValue();
			break;
		case IPortalCssDeclaration.SEQUENCE:
			IPortalCssDeclarationSequence seq = (IPortalCssDeclarationSequence) cssDeclaration;
			name = seq.getId();
			break;
		case IPortalCssDeclaration.PARAMETER:
			IPortalCssDeclarationParameter param = (IPortalCssDeclarationParameter) cssDeclaration;
			if(parameterToNamesAndDescriptionMapping.containsKey(param.getId()))
				name = ((String[])parameterToNamesAndDescriptionMapping
						.get(param.getId()))[0];
			else
				name = param.getId();
			if(name == null)
				name = param.getId();
			break;
		default:
			name = "no label defined for this type";
		}
		return name;
	}
	
	private String getValue(ITreeNode node)
	{
		Object contentObject = node.getContent();
		if(contentObject instanceof IPortalCssDeclaration)
			return getCssDeclarationValue((IPortalCssDeclaration)contentObject);
		return "";
	}
	
	/**
	 * Image parameters show their image location, other parameters show their CSS value for this
	 * design, and anything else returns null.
	 */
	private String getCssDeclarationValue(IPortalCssDeclaration cssDeclaration)
	{
		if(cssDeclaration instanceof IPortalCssDeclarationImageParameter)
		{
			IPortalCssDeclarationImageParameter parameter = (IPortalCssDeclarationImageParameter)cssDeclaration;
			return parameter.getImageLocation();
		}
		if(cssDeclaration instanceof IPortalCssDeclarationParameter)
		{
			IPortalCssDeclarationParameter parameter = (IPortalCssDeclarationParameter)cssDeclaration;
			IPortalDesignInfo designInfo = datamanager.getDesignInfo(designName);
			IPortalCssValue cssValue = parameter.getCssValue(designInfo);
			return cssValue.toString();
		}
		return null;
	}
	
	/**
	 * Callers must only set values on parameter nodes, because the content is cast
	 * unconditionally. Strings take the undo-tracked path, a FileInputStream is accepted only for
	 * image parameters, and any other value, including null, throws IllegalArgumentException.
	 */
	private void setValue(ITreeNode node, Object value)
	{
		IPortalCssDeclarationParameter parameter = (IPortalCssDeclarationParameter)node.getContent();
		
		if(value != null&& value instanceof String)
		{
			
			setCssDeclarationValue(parameter, (String)value);
		}
		else if(value != null&& value instanceof FileInputStream
				&& parameter instanceof IPortalCssDeclarationImageParameter)
		{
			// An uploaded image is stored for left-to-right only. This path records no undo entry;
			// the next generation copies the image to the style base.
			datamanager.putImageResource(
					datamanager.getDesignInfo(designName),
					TextDirection.LEFT_TO_RIGHT,
					(IPortalCssDeclarationImageParameter)parameter, 
					(InputStream) value);				 
			setGenerateNecessary(true);
		}
		else
			throw new IllegalArgumentException("The provided value for \"" + node.getLabel() + "\" could not be set!");
	}
	
	/**
	 * Every edit call replaces the redo list with an empty one, discarding the redo history. The
	 * undo list is created only once per design name.
	 */
	private void setCssDeclarationValue(IPortalCssDeclaration cssDeclaration, String value)
	{
		createRedoList();
		if(!undoLists.containsKey(designName))
			createUndoList();
		
			
		String oldvalue;
		
		// Image parameters are tested first so that their image location, not a CSS value, is
		// recorded and changed.
		if(cssDeclaration instanceof IPortalCssDeclarationImageParameter)
		{
			System.out.println("ImageParam");
			IPortalCssDeclarationImageParameter parameter = (IPortalCssDeclarationImageParameter)cssDeclaration;
			
			oldvalue = parameter.getImageLocation();
			// A change is recorded only when the new value differs; equal strings, or null on both
			// sides, record nothing. The old value goes to the front of the undo list, and the
			// page is marked modified.
			if(oldvalue != value&&(oldvalue == null || !oldvalue.equals(value)))
			{
				parameter.setImageLocation(value);	
				getUndoList().addFirst(new parameterState(oldvalue, cssDeclaration));
				setGenerateNecessary(true);
				parent.markModified();
			}
			return;
		}
		if(cssDeclaration instanceof IPortalCssDeclarationParameter)
		{
			IPortalCssDeclarationParameter parameter = (IPortalCssDeclarationParameter)cssDeclaration;
			IPortalDesignInfo designInfo = datamanager.getDesignInfo(designName);
			
			// The old value is stored as the string form of the current CSS value, so undo
			// restores it through setCssValue as a string.
			oldvalue = parameter.getCssValue(designInfo).toString();
			if(oldvalue != value&&(oldvalue == null || !oldvalue.equals(value)))
			{
				
				parameter.setCssValue(designInfo, value);
				
				
				getUndoList().addFirst(new parameterState(oldvalue, cssDeclaration));	
				setGenerateNecessary(true);
				parent.markModified();
			}
			return;
		}
	}
	
	private void createUndoList()
	{
		undoLists.put(designName, new LinkedList());
	}
	
	private void createRedoList()
	{
		redoLists.put(designName, new LinkedList());
	}
	
	private LinkedList getUndoList()
	{
		if(undoLists.containsKey(designName))
			return (LinkedList)undoLists.get(designName);
		return null;	
	}
	
	private LinkedList getRedoList()
	{
		if(redoLists.containsKey(designName))
			return (LinkedList)redoLists.get(designName);
		return null;
	}
	
	/**
	 * Pops the newest undo entry, pushes the declaration's current value onto the redo list, then
	 * restores the saved value. Unlike an edit, undo does not call parent.markModified.
	 */
	public void undo()
	{
		if(!isUndoPossible())
			return;
		
		// An undo entry exists only after setCssDeclarationValue, which always creates the redo
		// list first, so getRedoList is non-null here.
		parameterState state = (parameterState)getUndoList().getFirst();
		getUndoList().removeFirst();
	
		if(state.getCssDeclaration() instanceof IPortalCssDeclarationImageParameter)
		{
			IPortalCssDeclarationImageParameter parameter = (IPortalCssDeclarationImageParameter)state.getCssDeclaration();
			IPortalDesignInfo designInfo = datamanager.getDesignInfo(designName);
			
			String delvalue = parameter.getImageLocation();
			getRedoList().addFirst(new parameterState(delvalue, state.getCssDeclaration()));		
			
			parameter.setImageLocation(state.getValue());
			setGenerateNecessary(true);
	
		}
		else if(state.getCssDeclaration() instanceof IPortalCssDeclarationParameter)
		{
			IPortalCssDeclarationParameter parameter = (IPortalCssDeclarationParameter)state.getCssDeclaration();
			IPortalDesignInfo designInfo = datamanager.getDesignInfo(designName);
			
			String delvalue = parameter.getCssValue(designInfo).toString();
			getRedoList().addFirst(new parameterState(delvalue, state.getCssDeclaration()));		
			
			parameter.setCssValue(designInfo, state.getValue());
			setGenerateNecessary(true);
		}
	}
	
	/**
	 * Mirror of undo: the newest redo entry is applied and the value it replaces goes back on the
	 * undo list. Undo and redo can therefore alternate until a new edit clears the redo list.
	 */
	public void redo()
	{
		if(!isRedoPossible())
			return;
		
		parameterState state = (parameterState)getRedoList().getFirst();
		getRedoList().removeFirst();
		
		if(state.getCssDeclaration() instanceof IPortalCssDeclarationImageParameter)
		{
			IPortalCssDeclarationImageParameter parameter = (IPortalCssDeclarationImageParameter)state.getCssDeclaration();
			IPortalDesignInfo designInfo = datamanager.getDesignInfo(designName);
		
			String delvalue = parameter.getImageLocation();
			getUndoList().addFirst(new parameterState(delvalue, state.getCssDeclaration()));
			
			parameter.setImageLocation(state.getValue());
			setGenerateNecessary(true);
		}
		else if(state.getCssDeclaration() instanceof IPortalCssDeclarationParameter)
		{
			IPortalCssDeclarationParameter parameter = (IPortalCssDeclarationParameter)state.getCssDeclaration();
			IPortalDesignInfo designInfo = datamanager.getDesignInfo(designName);
			
			String delvalue = parameter.getCssValue(designInfo).toString();
			getUndoList().addFirst(new parameterState(delvalue, state.getCssDeclaration()));
			
			parameter.setCssValue(designInfo, state.getValue());
			setGenerateNecessary(true);
		}
	}
	
	/**
	 * The lists are looked up by the current design name, so each design name keeps its own
	 * history.
	 */
	public boolean isUndoPossible() 
	{
		if (getUndoList() != null)
			return !getUndoList().isEmpty();
		else
			return false;
	}
	
	public boolean isRedoPossible()
	{
		if (getRedoList() != null)
			return !getRedoList().isEmpty();
		else
			return false;
	}

	/**
	 * Browser nodes get controls: render-output controls if present, otherwise that browser's XML
	 * controls. Control nodes get parameters, using the parent browser node's descriptor when
	 * there is one and the selected browser otherwise. The result is cached on the node.
	 */
	private ITreeNode[] getChildren(ITreeNode parent)
	{
		ITreeNode[] children = new ITreeNode[0];
		Object content = parent.getContent();
		if (content instanceof IBrowserDescriptor)
		{
			Set browserControls = (Set)browserToControls.get(((IBrowserDescriptor)content).getId());
			if(controls != null)
				children = createTreeNodes(controls, parent);
			else if(browserControls != null)
				children = createTreeNodes(browserControls.toArray(new String[0]), parent);
		}
		else if (content instanceof String)
		{
			IBrowserDescriptor browserDescriptor = browser;
			if(parent.getParent() != null)
				browserDescriptor = (IBrowserDescriptor)parent.getParent().getContent();
			children = getParameters(browserDescriptor, parent);
		}
		((TreeNode) parent).setChildren(children);
		return children;
	}
	
	/**
	 * Browsers and controls report true before their children are computed, so an expander may be
	 * shown that later turns out empty.
	 */
	private boolean hasChildren(ITreeNode parent)
	{
		if (parent.getContent() instanceof IBrowserDescriptor)
			return true;
		if (parent.getContent() instanceof String)
			return true;
		return false;
	}
	
	private ITreeNode[] getBrowsers()
	{
		IBrowserDescriptor[] browsers = datamanager.getBrowsers();
		return createTreeNodes(browsers, null);
	}
	
	/**
	 * Called by getRoots only when a browser is selected, because browser.getId() is dereferenced
	 * on the XML path.
	 */
	private ITreeNode[] getControls()
	{
		if(controls != null)
			return createTreeNodes(controls, null);
		if(controlClasses_cssClassToControls != null && browserToControls.get(browser.getId()) != null)
			return createTreeNodes(
				((Set)browserToControls.get(browser.getId()))
					.toArray(new String[0])
				, null);
		return new ITreeNode[0];
	}
	
	/**
	 * Loads "<browserId>.properties" from the classpath. A missing resource or a read error leaves
	 * the mapping null, and getParamterIndex then returns -1.
	 */
	private void updateParameterIndexMapping()
	{
		try 
		{
			parameterIndexMapping = new Properties();
			InputStream mappingInput = browser == null ? null : (controlParameterDataClass == null ? ( controlParameterDataClass = classForName("com.sap.ur.themeseditor.parameterModel.ControlParameterData") ) :
				controlParameterDataClass).getClassLoader().getResourceAsStream(browser.getId()+".properties");
			if(mappingInput == null)
			{
				parameterIndexMapping = null;
				return;
			}
			parameterIndexMapping.load(mappingInput);
		} 
		catch (IOException e) 
		{
			logger.error(e.getMessage(), e);
			parameterIndexMapping = null;
		}	
	}
	
	/**
	 * Returns -1 when the mapping is missing, the id is unmapped or the mapped value is not an
	 * integer.
	 */
	public int getParamterIndex(IPortalCssDeclarationParameter parameter)
	{
		if(parameterIndexMapping == null)
		{
			logger.error("parameterIndexMapping is not initialized!");
			return -1;
		}
		String value = parameterIndexMapping.getProperty(parameter.getId());
		if(value == null)
			return -1;
		try
		{
			return Integer.parseInt(value);
		}
		catch(NumberFormatException e)
		{
			return -1;
		}
	}
	
	/**
	 * Walks the control's sequences breadth-first and descends into nested sequences. It keeps
	 * parameters whose editability is at or below UNKNOWN, that have a name entry, and that are
	 * images or have an empty default value. The sorted set orders by id and drops duplicates
	 * reached through several sequences.
	 */
	private ITreeNode[] getParameters(IBrowserDescriptor browserDescriptor, ITreeNode parent)
	{
		if(!(parent.getContent() instanceof String))
			throw new IllegalArgumentException("The node has no control as content!");
		String control = (String)parent.getContent();
		Set parameters = new TreeSet(new Comparator()
			{
				// Uses locale-aware collation. Equal parameters compare as 0; distinct parameters
				// with the same id also compare as 0, so only one of them is kept.
				private Comparator comparator = Collator.getInstance();
				public int compare(Object arg0, Object arg1)
				{
					if(arg0 instanceof IPortalCssDeclarationParameter && arg1 instanceof IPortalCssDeclarationParameter)
					{
						IPortalCssDeclarationParameter a = (IPortalCssDeclarationParameter)arg0;
						IPortalCssDeclarationParameter b = (IPortalCssDeclarationParameter)arg1;
						if(a.equals(b))
							return 0;
						return comparator.compare(a.getId(), b.getId());
					}
					return comparator.compare(arg0.toString(), arg1.toString());
				}
				public boolean equals(Object obj)
				{
					return super.equals(obj);
				}
				public int hashCode()
				{
					return super.hashCode();
				}
			});
		LinkedList sequences = new LinkedList();
		sequences.addAll(Arrays.asList(getSequences(browserDescriptor, control)));
		while(sequences != null&&!sequences.isEmpty())
		{
			IPortalCssDeclarationSequence sequence = 
				(IPortalCssDeclarationSequence)sequences.removeFirst();
			IPortalCssDeclaration[] declarations = sequence.getDeclarations();
			for(int i = 0; i < declarations.length; i++)
				if(declarations[i] instanceof IPortalCssDeclarationParameter
					&& EditabilityLevel.UNKNOWN.compareTo(((IPortalCssDeclarationParameter)declarations[i])
																	.getEditabilityLevel()) >= 0
					&& parameterToNamesAndDescriptionMapping.containsKey(((IPortalCssDeclarationParameter)declarations[i]).getId())
					&&(declarations[i] instanceof IPortalCssDeclarationImageParameter || ((IPortalCssDeclarationParameter)declarations[i]).getDefaultCssValue().toString().length() == 0))
					parameters.add(declarations[i]);
				else if(declarations[i] instanceof IPortalCssDeclarationSequence)
					sequences.addLast(declarations[i]);
		}
		return createTreeNodes(parameters.toArray(new IPortalCssDeclaration[0]), parent);
	}

	/**
	 * On the first request for a browser and control pair, every ur sequence for that browser is
	 * filed under every control its selector classes map to, so one miss fills the cache for many
	 * controls. A control that no sequence maps to gets an empty array and is rescanned on each
	 * call, because no key is stored for it.
	 */
	private IPortalCssDeclarationSequence[] getSequences(
			IBrowserDescriptor browserDescriptor, String control)
	{
		if(!controlToSequences.containsKey(browserDescriptor.getId() + control))
		{
			IPortalCssDeclarationSequence[] sequences =
				urDesignPart.getCssDeclarationSequences(browserDescriptor, false);
			
			for(int i = 0; i < sequences.length; i++)
			{
				// The render-output map takes precedence over the control-classes map; with
				// neither available, nothing matches.
				Map cssClassToControls = renderOutput_cssClassToControls;
				if (cssClassToControls == null)
					cssClassToControls = controlClasses_cssClassToControls;
				if (cssClassToControls == null)
					cssClassToControls = new TreeMap();
				
				String[] controlIDs = getControlsForSequence(cssClassToControls, 
						browserDescriptor.getId(), sequences[i].getSelector());
				for(int j = 0; j < controlIDs.length; j++)
					if(controlToSequences.containsKey(browserDescriptor.getId() + controlIDs[j]))
					{
						Set sequenceSet = (Set)controlToSequences.get(
								browserDescriptor.getId() + controlIDs[j]);
						sequenceSet.add(sequences[i]);
					}
					else
					{
						Set sequenceSet = new HashSet();
						sequenceSet.add(sequences[i]);
						controlToSequences.put(browserDescriptor.getId() + controlIDs[j], 
								sequenceSet);
					}
			}
		}
		if(controlToSequences.containsKey(browserDescriptor.getId() + control))
			return (IPortalCssDeclarationSequence[])((Set)controlToSequences
					.get(browserDescriptor.getId() + control))
						.toArray(new IPortalCssDeclarationSequence[0]);
		return new IPortalCssDeclarationSequence[0];
	}
	
	/**
	 * Splits the selector at spaces, takes each part's text after its first '.', and strips any
	 * ':' suffix. E.g. ".urBtn:hover .urTxt" yields "urBtn" and "urTxt", each looked up as
	 * browserID plus class. The same control can appear more than once in the result.
	 */
	private String[] getControlsForSequence(Map classToControlsMap, String browserID, 
			String selectorString)
	{
		ArrayList controls = new ArrayList();
		
		if (selectorString != null)
		{
			int start, end;
			String part;
			while (selectorString.length() != 0)
			{
				start = selectorString.indexOf('.') + 1;
				if ((end = selectorString.indexOf(' ', start)) == -1) 
					end = selectorString.length();
				part = selectorString.substring(start, end);
				if(end < selectorString.length())
					end++;
				selectorString = selectorString.substring(end);
				if((end = part.indexOf(':')) != -1)
					part = part.substring(0, end);
				if(!classToControlsMap.containsKey(browserID + part))
					continue;
				Set controlsSet = (Set)classToControlsMap
					.get(browserID + part);
				controls.addAll(controlsSet);
			}
		}
		
		return (String[])controls.toArray(new String[0]);
	}
	
	/**
	 * All new nodes share the given parent, and their children are built only when first
	 * requested.
	 */
	private ITreeNode[] createTreeNodes(Object[] contentObjects, ITreeNode parent)
	{
		TreeNode[] nodes = new TreeNode[contentObjects.length];
		for(int i = 0; i < nodes.length; i++)
			nodes[i] = new TreeNode(parent, contentObjects[i]);
		return nodes;
	}
	
	/**
	 * Tree node that caches its children and delegates its label, description, value and edits to
	 * the enclosing instance, so every node reflects that instance's current state.
	 */
	private class TreeNode implements ITreeNode
	{
		private ITreeNode parent;
		private Object content;
		private ITreeNode[] children = null;
		protected TreeNode(ITreeNode parent, Object content)
		{
			this.parent = parent;
			this.content = content;
		}
		public ITreeNode getParent()
		{
			return parent;
		}
		public Object getContent() 
		{
			return content;
		}
		public ITreeNode[] getChildren()
		{
			if(children != null)
				return children;
			return (children = ControlParameterData.this.getChildren(this));
		}
		public boolean hasChildren()
		{
			// Before expansion this is the type-based guess from the enclosing class; afterwards
			// it reflects the actual child count.
			if(children == null)
				return ControlParameterData.this.hasChildren(this);
			return !(children.length == 0);
		}
		public String getLabel()
		{
			return ControlParameterData.this.getLabel(this);
		}
		public String getDescription()
		{
			return ControlParameterData.this.getDescription(this);
		}
		public String getValue()
		{
			return ControlParameterData.this.getValue(this);
		}
		public void setValue(Object value)
		{
			ControlParameterData.this.setValue(this, value);
		}
		
		private void setChildren(ITreeNode[] children)
		{
			this.children = children;
		}
		
		/**
		 * Detaches the whole subtree recursively so that the nodes release their content.
		 */
		private void clear()
		{
			content = null;
			parent = null;
			if(children != null)
				for(int i = 0; i < children.length; i++)
					if(children[i] instanceof TreeNode)
						((TreeNode)children[i]).clear();
			children = null;
			content = null;
		}
	}
	
	/**
	 * Scans render output one byte at a time with three states: text, tag and comment. The markers
	 * "<!--URC:id-->" and "<!--/URC-->" push and pop the current control. Every class in a tag's
	 * class attribute is mapped to the innermost open control, or to COMMON when none is open. All
	 * state is static and reset by parseInput.
	 */
	public static class RenderOutputParser
	{
		private static final int START = 0;

		private static final int TAG = 1;

		private static final int COMMENT = 2;

		private static String browserID;

		private static LinkedList controlStack = new LinkedList();

		private static Set controls = new TreeSet();

		private static Map cssToControl;

		private static Set controlFilter;
		

		/**
		 * If the output contained a ControlFilter comment, the control list becomes the filter's
		 * ids, plus COMMON if it was seen. The filter is consumed, so a second call returns that
		 * set directly.
		 */
		public static String[] getControls()
		{
			if (controlFilter != null)
			{
				if (controls.contains(COMMON))
				{
					controlFilter.add(COMMON);
				}
				controls = controlFilter;
				controlFilter = null;
			}
			return (String[]) controls.toArray(new String[0]);
		}

		public static Map parseInput(String browserID, InputStream input)
		{
			RenderOutputParser.browserID = browserID;
			controlStack.clear();
			controls.clear();
			cssToControl = new TreeMap();
			controlFilter = null;
			StringBuffer buffer = new StringBuffer();
			int state = START;
			int oldstate = START;
			try
			{
				for (int read; (read = input.read()) != -1; oldstate = state)
				{
					switch (state)
					{
						case START :
							if (read == '<')
							{
								state = TAG;
								buffer.append((char) read);
							}
							break;
						case TAG :
							buffer.append((char) read);
							// A tag switches to comment mode once its first four characters are
							// "<!--", so a '>' inside the comment does not end it before "-->".
							if (read == '-'
									&& buffer.length() == 4
									&& buffer.toString().startsWith("<!--"))
							{
								state = COMMENT;
							}
							if (read == '>')
							{
								handleTag(buffer.toString());
								buffer.delete(0, buffer.length());
								state = START;
							}
							break;
						case COMMENT :
							buffer.append((char) read);
							if (read == '>'
									&& buffer.toString().endsWith("-->"))
							{
								handleComment(buffer.toString());
								buffer.delete(0, buffer.length());
								state = START;
							}
							break;
					}
				}
				input.close();
			}
			catch (IOException e)
			{
				logger.error(e.getMessage(),e);
				return null;
			}
			return cssToControl;
		}

		private static void handleComment(String comment)
		{
			// Parses "<!--URC:ControlFilter(a,b)-->" into the filter {a, b}; an empty "()" is
			// ignored. This check precedes the general URC marker because both share the same
			// prefix.
			if (comment.startsWith("<!--URC:ControlFilter("))
			{
				int start = comment.indexOf('(') + 1;
				int end = comment.lastIndexOf(')');
				if (start >= end || end == -1)
					return;
				controlFilter = new TreeSet();
				int pos;
				while (start < end)
				{
					pos = comment.indexOf(',', start);
					if (pos == -1 || pos >= end)
						pos = end;
					controlFilter.add(comment.substring(start, pos));
					start = pos + 1;
				}
			}
			else if (comment.equals("<!--/URC-->"))
			{
				// Unbalanced closing markers are ignored instead of failing.
				if (!controlStack.isEmpty())
				{
					controlStack.removeFirst();
				}
			}
			else if (comment.startsWith("<!--URC:"))
			{
				// Strips the 8-character "<!--URC:" prefix and the 3-character "-->" suffix, e.g.
				// "<!--URC:Button-->" pushes "Button".
				String control = comment.substring(8, comment.length() - 3);
				controlStack.addFirst(control);
			}
		}

		private static void handleTag(String tag)
		{
			int pos;
			if ((pos = tag.indexOf("class=\"")) == -1)
			{
				return;
			}
			// Takes the text after the 7-character "class=\"" up to the next quote, then splits it
			// on single spaces.
			String cssClasses = tag.substring(pos + 7, tag.indexOf('\"',
					pos + 7)).trim();
			int offset = 0;
			while ((pos = cssClasses.indexOf(' ', offset)) != -1)
			{
				addCssClass(cssClasses.substring(offset, pos));
				offset = ++pos;
			}
			addCssClass(cssClasses.substring(offset));
		}

		private static void addCssClass(String cssClass)
		{
			// Each class is recorded even outside any control marker, under COMMON, and that
			// control is added to the control list.
			String control = COMMON;
			if (!controlStack.isEmpty())
			{
				control = (String) controlStack.getFirst();
			}
			controls.add(control);

			if (cssToControl.containsKey(browserID + cssClass))
			{
				Set controls = (Set) cssToControl
						.get(browserID + cssClass);
				controls.add(control);
			}
			else
			{
				Set controls = new TreeSet();
				controls.add(control);
				cssToControl.put(browserID + cssClass, controls);
			}

		}
	}

	/**
	 * Lazily filled cache of this class's Class object, used to reach its class loader for
	 * resource lookups.
	 */
	static Class controlParameterDataClass;

	/**
	 * Turns a missing class into NoClassDefFoundError so that callers need not handle a checked
	 * exception.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
