package com.torberel.portal.design.generator;

import com.torberel.portal.css.stylesheet.ICSSSingleDeclaration;
import com.torberel.portal.css.stylesheet.ICSSStyleRule;
import com.torberel.portal.css.stylesheet.ICSSStyleSheet;
import com.torberel.portal.css.stylesheet.ICSSValue;
import com.torberel.portal.css.stylesheet.ICommentableStyleSheetElement;
import com.torberel.portal.css.stylesheet.StyleSheetDocumentFactory;
import com.torberel.portal.css.stylesheet.StyleSheetDocumentFactoryException;
import com.torberel.portal.css.stylesheet.serializer.ICSSSerializer;
import com.torberel.portal.css.stylesheet.serializer.SerializerException;
import com.torberel.portal.css.stylesheet.serializer.StyleSheetSerializerFactory;
import com.torberel.portal.design.CssDeclarationParameterPool;
import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalCssDeclaration;
import com.torberel.portal.design.IPortalCssDeclarationImageParameter;
import com.torberel.portal.design.IPortalCssDeclarationItem;
import com.torberel.portal.design.IPortalCssDeclarationParameter;
import com.torberel.portal.design.IPortalCssDeclarationPortalImageParameter;
import com.torberel.portal.design.IPortalCssDeclarationSequence;
import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.IPortalSubdesignpart;
import com.torberel.portal.design.PortalDesignException;
import com.torberel.portal.design.TextDirection;
import com.torberel.portal.design.designpart.CssDeclarationSequence;
import com.torberel.portal.design.designpart.DesignPart;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogLevel;
import com.torberel.portal.design.log.LogManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.css.CSSStyleRule;
import org.w3c.dom.css.CSSValue;

/**
 * The StyleSheetGenerator <code>StyleSheetGenerator</code> creates a style
 * sheet from a designpart.
 */
public class StyleSheetGenerator extends Generator implements Runnable {
    
    /**
     * The logger.
     */
    private final ILogger logger = LogManager
            .getLogger("cssFileGeneratorLogger");
    
    private final CssImagePathResolver cssImagePathResolver;
    
    /**
     * Empty String.
     */
    private static final String EMPTY_STRING = new String();
    /**
     * The {@link StyleSheetDocumentFactory StyleSheetDocumentFactory}.
     */
    private final StyleSheetDocumentFactory styleSheetDocumentFactory;
    private final StyleSheetSerializerFactory styleSheetSerializerFactory;
    /**
     * The debug mode: if set the ids of the css declarations will be added as comments to the style sheet.
     */
    private final boolean debugMode;
    /**
     * The {@link IBrowserDescriptor Browsers} that have to be taken into account.
     */
    private final IBrowserDescriptor[] browsers;
    /**
     * The {@link CssDeclarationParameterPool CssDeclarationParameterPool}.
     */
    private final CssDeclarationParameterPool cssDeclParamPool;
    /**
     * The {@link IPortalDesignInfo IPortalDesignInfos}.
     */
    private final IPortalDesignInfo[] designs;
    /**
     * The designparts.
     */
    private final DesignPart[] designparts;
    
    /** flag indicating if the image versions should be rendered into the image urls of the css file **/
    private final boolean renderVersionIntoImageUrls;
    
    private final TextDirection textDirection;
    /**
     * flag indicating if style sheets per subdesignpart should be generated.
     */
    private final boolean generateSubdesignparts;
    /**
     * the encoding the file should be serialized with.
     */
    private final String encoding;
    
    /**
     * contains the classname of the style sheet serializer that should be used.
     * will be set in the config.
     */
    private String styleSheetSerializerClass = "com.torberel.portal.css.stylesheet.serializer.CSSSerializer";
    
    /**
     * Constructor.
     * @param outputManager The output manager used to store the css files.
     * @param config The configuration.
     * @param genComment The generation comment.
     * @param cssDeclParamPool The
     *            {@link CssDeclarationParameterPool CssDeclarationParameterPool}.
     * @param browsers The {@link IBrowserDescriptor IBrowserDescriptor}.
     * @param designs Array of designs.
     * @param designparts Array of designparts.
     * @param textDirection The text direction to generate for.
     * @param generateSubdesignparts Whether style sheets per subdesignpart are generated.
     */
    StyleSheetGenerator(IOutputManager outputManager, Properties config, String genComment,
            CssDeclarationParameterPool cssDeclParamPool, IBrowserDescriptor[] browsers,
            IPortalDesignInfo[] designs, DesignPart[] designparts, TextDirection textDirection,
            boolean generateSubdesignparts)
    {
        super(outputManager, genComment);
        // Boolean.valueOf gives false for a missing property. Debug mode is only on when
        // "debugMode" is "true", with case ignored.
        this.debugMode = Boolean.valueOf(config.getProperty("debugMode"))
                .booleanValue();
        logger.info((new StringBuffer(128)).append("Debug mode is \"").append(debugMode).append(
                "\"."));
        
        this.textDirection = textDirection;
        this.generateSubdesignparts = generateSubdesignparts;
        
        this.browsers = browsers;
        
        // The resolver receives the path identifiers for both text directions. This lets a
        // right-to-left sheet point at a left-to-right image as a fallback.
        this.cssImagePathResolver = new CssImagePathResolver(getOutputManager().getPathIdentifier(
                TextDirection.LEFT_TO_RIGHT), getOutputManager().getPathIdentifier(
                TextDirection.RIGHT_TO_LEFT), "common");
        
        // This only selects the serializer class name. The serializer itself is created for each
        // sheet in serializeStyleSheet.
        setupCssSerializer(config);
        
        // A null default lets serializeStyleSheet fall back to the platform encoding when no
        // encoding is configured.
        encoding = config.getProperty("encoding", null);
        
        if (logger.doLog(LogLevel.INFO)) {
            
            if (encoding != null && encoding.length() > 0) {
                logger.info((new StringBuffer()).append("Serializing styleSheets with encoding \"")
                                .append(encoding).append("\"").toString());
            } else {
                logger.info("Serializing styleSheets with the default encoding of the platform.");
            }
        }
        
        // The pool is required because the structure step asks it for each browser's section.
        if (cssDeclParamPool == null) {
            throw new IllegalArgumentException("cssDeclParameterPool must not be null.");
        } else {
            this.cssDeclParamPool = cssDeclParamPool;
        }
        // Both factory failures become PortalDesignException, so a generator is never constructed
        // without its factories.
        try {
            styleSheetDocumentFactory = new StyleSheetDocumentFactory();
            //create the factory to get the serializer for later use.
            styleSheetSerializerFactory = new StyleSheetSerializerFactory();
        } catch (StyleSheetDocumentFactoryException ex) {
            logger.error((new StringBuffer(128))
                    .append("StyleSheetDocumentException caught while getting StyleSheetDocumentFactory:")
                    .append(ex.getMessage()), ex);
            throw new PortalDesignException(
                    "StyleSheetDocumentException caught while getting StyleSheetDocumentFactory: "
                            + ex.getMessage(), ex);
        } catch (SerializerException ex) {
            logger.error((new StringBuffer(128))
                    .append("SerializerException caught while getting StyleSheetSerializerFactory: ")
                    .append(ex.getMessage()), ex);
            throw new PortalDesignException(
                    "StyleSheetDocumentException caught while getting StyleSheetSerializerFactory: "
                            + ex.getMessage(), ex);
        }
        
        this.designparts = designparts;
        this.designs = designs;
        
        // As with debugMode, a missing or non-"true" value turns version rendering off.
        this.renderVersionIntoImageUrls = Boolean.valueOf(
                config.getProperty("renderVersionForImageParameters"))
                .booleanValue();
    }
    
    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {
        logger.debug((new StringBuffer()).append("thread start:").append(
                Thread.currentThread().getName()).toString());
        
        // A generator for an unknown text direction writes nothing at all.
        if (textDirection == TextDirection.UNKNOWN) {
            logger.debug((new StringBuffer()).append("TextDirection \"").append(textDirection)
                    .append("\" needs not be handled regarding css generation.").toString());
            // no generation is necessary 
        } else {
            generate(this.designparts, this.designs);
        }
        logger.debug((new StringBuffer()).append("thread end:").append(
                Thread.currentThread().getName()).toString());
    }
    
    // ===========================================================================
    // PRIVATE AREA
    // ===========================================================================
    
    /**
     * Generates the style sheets for the given designparts.
     * @param dp The {@link DesignPart DesignParts}.
     * @param d The {@link IPortalDesignInfo IPortalDesignInfo}s.
     */
    private void generate(DesignPart[] dp, IPortalDesignInfo[] d) {
        // Designparts are processed from the last index to the first. A null entry aborts the
        // whole run with an IllegalStateException, after the parts with higher indices have
        // already been written.
        int i = dp.length;
        
        while (--i >= 0) {
            if (dp[i] == null) {
                throw new IllegalStateException("designpart was null");
            } else {
                /*
                 * Prepare style sheet handlers that contain the style sheet document and add it
                 * contextfree css values for all parameterized css declarations.
                 */
                Map styleSheetHandlers = new HashMap();
                
                // The style sheet structure is built once per designpart and then reused for every
                // design. Only the CSS values change between designs, so each generation pass must
                // clear and refill them.
                createStyleSheet(dp[i], styleSheetHandlers);
                
                int j = d.length;
                
                // Designs are also walked from the last to the first. Every design reuses the same
                // handler map built just above.
                while (--j >= 0) {
                    generate(d[j], dp[i], styleSheetHandlers);
                }
            }
        }
    }
    
    private void generate(IPortalDesignInfo d, DesignPart designpart, Map styleSheetHandlers) {
        long timestamp = System.currentTimeMillis();
        // The subdesignparts are fetched once and shared by all browsers of this design.
        IPortalSubdesignpart[] subdesignparts = designpart.getSubdesignparts();
        // generate stylesheet for each type of browser
        for (int i = 0; i < browsers.length; i++) {
            generateStyleSheetPerBrowser(browsers[i], subdesignparts, d, designpart,
                    styleSheetHandlers);
        }
        
        if (logger.doLog(LogLevel.INFO)) {
            logger.info((new StringBuffer()).append("Style sheets for design ").append(d.getId())
                            .append(" and designPart ").append(designpart.getId())
                            .append(" created in ").append(System.currentTimeMillis() - timestamp)
                            .append(" milliseconds.").toString());
        }
    }
    
    /**
     * Creates the style sheet with the parameter information.
     * @param designpart The desingpart.
     * @param styleSheetHandlers Map that stores the {@link StyleSheetHandler
     *            StyleSheetHandlers}.
     */
    private void createStyleSheet(DesignPart designpart, Map styleSheetHandlers) {
        if (LogManager.getLogLevel() == LogLevel.DEBUG) {
            logger.debug((new StringBuffer(128))
                    .append("Creating styleSheets for designpart \"").append(designpart.getId())
                    .append("\"."));
        }
        long timestamp = System.currentTimeMillis();
        
        // create style sheets for each subdesignparts
        if (this.generateSubdesignparts) {
            IPortalSubdesignpart[] subdesignparts = designpart.getSubdesignparts();
            for (int k = 0; k < subdesignparts.length; k++) {
                createStyleSheetStructurePerSubDesignpart(subdesignparts[k], this.browsers,
                        this.cssDeclParamPool, designpart, styleSheetHandlers);
            }
        }
        // create stylesheet containing all sequences regardless of subdesignparts
        createStyleSheetStructurePerSubDesignpart(null, this.browsers, this.cssDeclParamPool,
                designpart, styleSheetHandlers);
        
        LogManager.getLogger("cssFileGeneratorLogger").info(
                (new StringBuffer()).append("Style sheet structure for designpart ").append(
                        designpart.getId()).append(" created in ").append(
                        System.currentTimeMillis() - timestamp).append(" milliseconds.").toString());
    }
    
    /**
     * Creates the structure of the stylesheets for the given subdesignpart.
     * @param subdesignpart the subdesignpart to consider while generation; null for all sequences
     * @param browserDescriptors the browsers to create the structure for
     * @param cssDeclParamPool the pool used to detect abstract browser sections
     * @param designpart the designpart for which the style sheet structure should be generated
     * @param styleSheetHandlers a map that stores the different styleSheetHandlers. This can be added to.
     */
    private void createStyleSheetStructurePerSubDesignpart(IPortalSubdesignpart subdesignpart,
            IBrowserDescriptor[] browserDescriptors, CssDeclarationParameterPool cssDeclParamPool,
            DesignPart designpart, Map styleSheetHandlers) {
        for (int i = 0; i < browserDescriptors.length; i++) {
            // Abstractness is read from the pool's browser section for this descriptor. Browsers
            // skipped here get no handler and later no file.
            if (cssDeclParamPool.getBrowserSection(browserDescriptors[i]).getBrowserDescriptor()
                    .isAbstract()) {
                if (LogManager.getLogLevel() == LogLevel.DEBUG) {
                    logger.debug((new StringBuffer(128)).append("Browser section \"").append(
                            browserDescriptors[i].getId()).append(
                            "\" is abstract and will be skipped."));
                }
            } else {
                if (LogManager.getLogLevel() == LogLevel.DEBUG) {
                    logger.debug((new StringBuffer(128)).append("Processing browserDescriptor \"")
                            .append(browserDescriptors[i].getId()).append("\"."));
                }
                
                createStyleSheetStructurePerBrowserAndSubdesignpart(subdesignpart,
                        browserDescriptors[i], this.cssDeclParamPool, designpart, styleSheetHandlers);
            }
        }
    }
    
    /**
     * Creates the structure for the stylesheet(s) that will be generated.
     * @param subdesignpart the subdesignpart; null for all sequences
     * @param browserDescriptor the browserDescriptor
     * @param cssDeclParamPool the cssDeclarationParameterPool
     * @param designpart the designpart that contains the sequences
     * @param styleSheetHandlers the map of already created stylesheet handlers. The new handler
     *            will be added to this map.
     */
    private void createStyleSheetStructurePerBrowserAndSubdesignpart(
            IPortalSubdesignpart subdesignpart, IBrowserDescriptor browserDescriptor,
            CssDeclarationParameterPool cssDeclParamPool, DesignPart designpart,
            Map styleSheetHandlers) {
        // Each browser and subdesignpart pair gets its own handler and its own style sheet
        // document.
        StyleSheetHandler ssh = new StyleSheetHandler();
        IPortalCssDeclarationSequence[] sequences = designpart.getCssDeclarationSequences(
                browserDescriptor, true);
        
        if (logger.doLog(LogLevel.DEBUG)) {
            if (subdesignpart != null) {
                logger.debug((new StringBuffer(128)).append(sequences.length).append(
                        " sequences for browser \"").append(browserDescriptor.getId()).append(
                        "\" and subdesignpart \"").append(subdesignpart.getId()).append("\"."));
            } else {
                logger.debug((new StringBuffer(128)).append(sequences.length).append(
                        " sequences for browser \"").append(browserDescriptor.getId()).append(
                        "\" generating the stylesheet containing all css classes."));
            }
        }
        
        // Sequences without a selector are always skipped. When a subdesignpart is given, only
        // sequences that list that subdesignpart are kept. A null subdesignpart keeps all
        // sequences that have a selector.
        for (int i = 0; i < sequences.length; i++) {
            // only handle sequence if there is a selector and
            // when no subdesignpart used or sequence used by subdesignpart
            if (sequences[i].getSelector() != null
                    && (subdesignpart == null || Arrays.asList(sequences[i].getSubdesignparts())
                            .contains(subdesignpart))) {
                // A fresh list is used for each sequence, so declarations are never carried over
                // from one selector to the next.
                Collection dpds = resolveParameter(sequences[i], new ArrayList(16),
                        browserDescriptor, designpart.getId());
                IPortalCssDeclaration[] cssDeclarations = new IPortalCssDeclaration[dpds.size()];
                dpds.toArray(cssDeclarations);
                // The index is the sequence's position in the full sequences array, not a count of
                // the rules added so far. Sequences that are filtered out leave their position
                // unused.
                ssh.putRule(sequences[i].getSelector(), cssDeclarations, i);
            }
        }
        
        // The handler is stored even when no rule was added. Such a sheet then holds only the
        // header comment. An equal key replaces any earlier handler.
        styleSheetHandlers.put(new StyleSheetHandlerKey(browserDescriptor, subdesignpart), ssh);
    }

    /**
     * Generates the style sheets for a browser.
     * @param browserDescriptor the browser to generate for.
     * @param subdesignparts the subdesignparts of the designpart.
     * @param d the design handled in this run.
     * @param designpart designpart handled in this run.
     * @param styleSheetHandlers Map that stores each 
     * {@link StyleSheetHandler StyleSheetHandlers}.
     */
    private void generateStyleSheetPerBrowser(IBrowserDescriptor browserDescriptor,
            IPortalSubdesignpart[] subdesignparts, IPortalDesignInfo d, DesignPart designpart,
            Map styleSheetHandlers) {
        // Abstract browsers never produce a style sheet file.
        if (browserDescriptor.isAbstract()) {
            if (logger.doLog(LogLevel.DEBUG)) {
                logger.debug((new StringBuffer(128)).append("Browser \"").append(
                        browserDescriptor.getId()).append("\" is abstract and will be skiped."));
            }
        } else {
            if (this.generateSubdesignparts) {
                for (int i = 0; i < subdesignparts.length; i++) {
                    generateStyleSheetPerBrowserAndSubdesignpart(browserDescriptor,
                            subdesignparts[i], d, designpart, styleSheetHandlers);
                }
            }
            // generate stylesheet for all sequences regardless whether they are used within a subdesignpart
            this.generateStyleSheetPerBrowserAndSubdesignpart(browserDescriptor, null, d,
                    designpart, styleSheetHandlers);
        }
    }
    
    private void generateStyleSheetPerBrowserAndSubdesignpart(
            IBrowserDescriptor browserDescriptor, IPortalSubdesignpart subdesignpart,
            IPortalDesignInfo d, DesignPart designpart, Map styleSheetHandlers) {
        // The key is built the same way as during creation, and lookup matches on browser id and
        // subdesignpart id.
        StyleSheetHandler styleSheetHandler = (StyleSheetHandler) styleSheetHandlers
                .get(new StyleSheetHandlerKey(browserDescriptor, subdesignpart));
        // A handler is missing when this browser and subdesignpart pair was skipped while the
        // structure was built. The structure step judges abstractness through the pool's browser
        // section. In that case only a warning is logged and no file is written.
        if (styleSheetHandler == null) {
            if (logger.doLog(LogLevel.WARNING)) {
                logger.warning((new StringBuffer(128))
                        .append("No styleSheetHandler available for browser \"").append(
                                browserDescriptor.getId()).append("\" and subdesignpart \"")
                        .append(subdesignpart != null ? subdesignpart.getId() : null).append("\"."));
            }
        } else {
            // reset the style sheet by resetting all CSS values
            styleSheetHandler.clearCssValues();
            // set the new css values
            Iterator params = styleSheetHandler.getParameters();
            String cssValueText = null;
            while (params.hasNext()) {
                IPortalCssDeclaration decl = (IPortalCssDeclaration) params.next();
                try {
                    // If the property is invalid, only this declaration is skipped. Its value
                    // stays empty because clearCssValues ran just before.
                    cssValueText = resolveCssValue(decl, browserDescriptor, d, this.textDirection);
                    ((CSSValue) styleSheetHandler.getCssValue(decl)).setCssText(cssValueText);
                } catch (InvalidCssPropertyException ex) {
                    /*
                     * it is possible that an InvalidCssPropertyException is thrown at this point
                     * although it should have been caught during generation of style sheet
                     * containing the parameter names. This could occur due to css conversion
                     * functionality for right to left rendering. To not loose information about
                     * this exception we log the error when it occurs.
                     */
                    if (logger.doLog(LogLevel.ERROR)) {
                        logger.error("Invalid CssProperty detected.", ex);
                    }
                }
            }
            InputStream is = null;
            // The sheet is first serialized fully into memory, then handed to the output manager
            // as a stream.
            try {
                is = new BufferedInputStream(new ByteArrayInputStream(serializeStyleSheet(
                        styleSheetHandler.getStyleSheet(), this.styleSheetSerializerClass)));
                //store the css file using the output manager
                if (subdesignpart != null) {
                    // Each subdesignpart sheet is stored under its own subdesignpart id. A null id
                    // stores the sheet that collects all sequences.
                    getOutputManager().putCssFile(designpart.getDesignpartInfo(), d,
                            browserDescriptor.getBrowserCssFileExtension(), subdesignpart.getId(),
                            this.textDirection, is);
                } else {
                    // store the css file without subdesignpart information but collecting all sequences
                    getOutputManager().putCssFile(designpart.getDesignpartInfo(), d,
                            browserDescriptor.getBrowserCssFileExtension(), null, this.textDirection,
                            is);
                }
            } catch (IOException ex) {
                logger.error((new StringBuffer()).append(
                        "IOException caught during serializing stylesheet for designpart \"")
                        .append(designpart.getId()).append("\" and design \"").append(d.getId())
                        .append("\": ").append(ex.getMessage()).toString(), ex);
            } finally {
                // The stream is always closed. A failure while closing is only logged, so it
                // cannot hide an earlier error.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex1) {
                        if (logger.doLog(LogLevel.ERROR)) {
                            logger.error((new StringBuffer()).append("Cannot close inputStream: ")
                                    .append(ex1).toString());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns a list that contains all parameter, item references; e.g. nested sequences are
     * eliminated.
     * @param seq the sequence that should be resolved
     * @param result the result list to which the parameter will be added
     * @param browserDescriptor the browser, used for logging.
     * @param designId the designpart id, used for logging.
     * @return the result collection
     */
    private Collection resolveParameter(IPortalCssDeclarationSequence seq, Collection result,
            IBrowserDescriptor browserDescriptor, String designId) {
        
        IPortalCssDeclaration[] ancestors = seq.getDeclarations();
        
        for (int i = 0; i < ancestors.length; i++) {
            // simple check to avoid recursion loops
            if (seq == ancestors[i]) {
                // This check only catches a sequence that lists itself directly. The self entry is
                // dropped with a warning, and the remaining declarations are still added, so the
                // sheet is written incomplete.
                logger.warning((new StringBuffer()).append(
                        "CssDeclarationSequence references to itself: ").append(seq.getId())
                        .append(". BrowserName: ").append(browserDescriptor.getBrowserName())
                        .append(". designId: ").append(designId).append(
                                ". The related stylesheet will be incomplete.").toString());
            } else if (ancestors[i] instanceof IPortalCssDeclarationParameter) {
                // Parameters and items keep their declaration order, and nested sequences are
                // inlined depth-first. For example, [a, S2[b, c], d] resolves to [a, b, c, d].
                result.add(ancestors[i]);
            } else if (ancestors[i] instanceof IPortalCssDeclarationItem) {
                result.add(ancestors[i]);
            } else if (ancestors[i] instanceof IPortalCssDeclarationSequence) {
                resolveParameter((CssDeclarationSequence) ancestors[i], result, browserDescriptor,
                        designId);
            }
        }
        return result;
    }
    
    /**
     * Returns the CSS property.
     * @param cssDecl
     *            {@link IPortalCssDeclaration IPortalCssDeclaration}
     * @param textDirection the text direction the property is converted for
     * @return the css property.
     * @throws InvalidCssPropertyException if the css property is null or empty
     */
    private static String resolveCssProperty(IPortalCssDeclaration cssDecl,
            TextDirection textDirection) throws InvalidCssPropertyException {
        String cssProperty = null;
        if (cssDecl == null) {
            throw new IllegalArgumentException("cssDecl was null.");
        } else if (cssDecl instanceof IPortalCssDeclarationParameter) {
            cssProperty = ((IPortalCssDeclarationParameter) cssDecl).getCssProperty();
        } else if (cssDecl instanceof IPortalCssDeclarationItem) {
            cssProperty = ((IPortalCssDeclarationItem) cssDecl).getCssProperty();
        } else {
            // Only parameters and items carry a CSS property. Any other declaration type, such as
            // a nested sequence, is rejected here.
            throw new IllegalStateException(
                    "Cannot return cssProperty for Object of type \""
                            + cssDecl.getClass().getName() + "\".");
        }
        
        // css property can not be null or of length 0
        if (cssProperty == null || cssProperty.trim().length() == 0) {
            // The property is checked before the right-to-left conversion, so the converter never
            // receives null or blank input.
            throw new InvalidCssPropertyException("Invalid css property deteced on declaration \""
                    + cssDecl + "\": " + cssProperty + "\".");
        }
        if (textDirection == TextDirection.RIGHT_TO_LEFT && cssProperty != null)
            cssProperty = RtlStyleSheetConverter.convertCssProperty(cssProperty);
        // changing of succeeding css property fails
        if (cssProperty == null || cssProperty.trim().length() == 0) {
            // This is checked again because the right-to-left conversion may turn a valid property
            // into null or an empty string.
            throw new InvalidCssPropertyException("Invalid css property deteced on declaration \""
                    + cssDecl + "\": " + cssProperty + "\".");
        }
        return cssProperty;
    }
    
    // ===========================================================================
    // INNER CLASS StyleSheetHandlerKey
    // ===========================================================================
    
    /**
     * This class acts as key for the hashmap that stores the different StyleSheetHandlers.
     */
    private class StyleSheetHandlerKey {
        
        /**
         * stores an object representing a browserDescriptor.
         */
        private final IBrowserDescriptor browser;
        /**
         * stores the subdesignpart; can be null.
         */
        private final IPortalSubdesignpart subdesignpart;
        
        /**
         * 
         * @param browser identifies the browser used for the generation
         * @param subdesignpart identifies the subdesignpart. can be null.
         */
        StyleSheetHandlerKey(IBrowserDescriptor browser, IPortalSubdesignpart subdesignpart) {
            super();
            
            if (browser == null) {
                throw new IllegalArgumentException("browser must not be null.");
            }
            this.browser = browser;
            this.subdesignpart = subdesignpart;
        }
        
        public final boolean equals(Object otherObject) {
            StyleSheetHandlerKey otherStyleSheetHandlerKey = (StyleSheetHandlerKey) otherObject;
            
            // A key with a null subdesignpart stands for the sheet with all sequences. It equals
            // only another key for the same browser id that also has a null subdesignpart.
            if (otherStyleSheetHandlerKey.getSubdesignpart() == null)
                return otherStyleSheetHandlerKey.getBrowserDescriptor().getId().equals(
                        this.getBrowserDescriptor().getId())
                        && this.getSubdesignpart() == null;
            else
                return otherStyleSheetHandlerKey.getBrowserDescriptor().getId().equals(
                        this.getBrowserDescriptor().getId())
                        && otherStyleSheetHandlerKey.getSubdesignpart().getId().equals(
                                this.getSubdesignpart().getId());
        }
        
        public final int hashCode() {
            if (this.getSubdesignpart() == null) {
                return this.getBrowserDescriptor().getId().hashCode();
            } else {
                // This combines the hash codes of the ids that equals compares. For example, a
                // browser hash of 10 and a subdesignpart hash of 4 give 10 * 17 + 4 * 3 = 182. A
                // null subdesignpart uses the browser hash alone.
                return this.getBrowserDescriptor().getId().hashCode() * 17
                        + this.getSubdesignpart().getId().hashCode() * 3;
            }
        }
        
        private IBrowserDescriptor getBrowserDescriptor() {
            return this.browser;
        }
        
        private IPortalSubdesignpart getSubdesignpart() {
            return this.subdesignpart;
        }
    }
    
    // ===========================================================================
    // INNER CLASS StyleSheetHandler
    // ===========================================================================
    
    /**
     * This class is used to store the style sheet (@see ICSSStyleSheet) and to access the css
     * parameters by their {@link IPortalCssDeclaration IPortalCssDeclarations}.
     */
    private class StyleSheetHandler {
        
        /**
         * Constant.
         */
        private final static String DECLARATION_ITEM = "declaration item (not parameterized)";
        /**
         * This stays null if the factory fails in the constructor. The failure is only logged
         * there.
         */
        private ICSSStyleSheet styleSheet = null;
        /**
         * Maps the parameters (CssDeclarations, values) to the css values that are used in the style
         * sheet.
         */
        private Map parameters;
        
        /**
         * Constructor.
         */
        StyleSheetHandler() {
            super();
            // One entry is held per distinct declaration across all rules of the sheet.
            this.parameters = new HashMap(512);
            try {
                // The traceability comment takes rule position 0. For that reason putRule inserts
                // each style rule at index + 1, so the rules come after the comment.
                styleSheet = styleSheetDocumentFactory.getNewStyleSheetDocument();
                //append new comment as first rule to stylesheet for tracability.
                styleSheet.insertRule(styleSheet.createComment(getGenId()), 0);
            } catch (StyleSheetDocumentFactoryException ex) {
                logger
                        .error((new StringBuffer())
                                .append(
                                        "StyleSheetDocumentFactoryException caught while getting a new style sheet: ")
                                .append(ex.getMessage()).toString(), ex);
            }
        }
        
        /**
         * Adds all style sheet elements.
         * @param selectorText The selector.
         * @param cssDecl The CssDeclarations.
         * @param index Index of the rule.
         */
        void putRule(String selectorText, IPortalCssDeclaration[] cssDecl, int index)
        {
            //create an empty style rule element
            ICSSStyleRule styleRule = styleSheet.createStyleRule();
            ((CSSStyleRule) styleRule).setSelectorText(selectorText);
            
            ICSSSingleDeclaration decl;
            for (int i = 0; i < cssDecl.length; i++) {
                //create an empty single DeclarationElement
                decl = styleSheet.createSingleDeclaration();
                //add comment to the style sheet dom, containing the id of the css declaration
                if (debugMode) {
                    ((ICommentableStyleSheetElement) decl).setCommentAfter(getId(cssDecl[i]));
                }
                //set and resolve the css property.
                try {
                    // An invalid property is written into the sheet as an error text instead of
                    // being dropped. The value is still attached, so the problem stays visible in
                    // the generated file.
                    decl.setProperty(resolveCssProperty(cssDecl[i], textDirection));
                } catch (InvalidCssPropertyException ex) {
                    //add a warning to the style sheet file
                    decl
                            .setProperty("ERROR: Invalid css property for css declaration \""
                                    + cssDecl[i] + "\".");
                    if (logger.doLog(LogLevel.ERROR)) {
                        logger.error("Invalid css propery for css declaration \"" + cssDecl[i]
                                + "\" detected.", ex);
                    }
                }
                //get css value element from map. The map contains all used value elements
                ICSSValue cssValue = this.getCssValue(cssDecl[i]);
                /*
                 *  If the element has not been used before, create a new one, set it and add it
                 * to the map.
                 */
                if (cssValue == null) {
                    // The first use of a declaration creates its shared value with empty text. The
                    // real text is only filled in per design, browser and text direction during
                    // generation.
                    cssValue = styleSheet.createCssValue(EMPTY_STRING);
                    parameters.put(cssDecl[i], cssValue);
                }
                
                // The same ICSSValue object is attached to every rule that uses this declaration.
                // A single setCssText call during generation therefore updates all of its
                // occurrences in the sheet.
                decl.setValue(cssValue);
                decl.setIsImportant(getIsImportant(cssDecl[i]));
                styleRule.appendDeclaration(decl);
            }
            //append the style rule to the style sheet at the given index position
            styleSheet.insertRule(styleRule, index + 1);
        }
        
        /**
         * Returns the set of parameters. The parameters are instances of IPortalCssDeclaration.
         * @return Iterator over the {@link IPortalCssDeclaration IPortalCssDeclarations}
         */
        Iterator getParameters() {
            // Each distinct declaration appears once, so its value is resolved only once per
            // generated sheet.
            return parameters.keySet().iterator();
        }
        
        /**
         * Resets the CssValues of the style sheet.
         */
        void clearCssValues() {
            // Values are set to an empty string rather than removed, so the rules keep their
            // declarations and the shared value objects.
            Iterator it = parameters.values().iterator();
            while (it.hasNext()) {
                ((ICSSValue) it.next()).setCssText(EMPTY_STRING);
            }
        }
        
        /**
         * Returns the {@link ICSSValue ICSSValue} for the parameter; if the parameter exists
         * This does sort of an reverse resolving of the CssValues.
         * @param cssDecl The {@link IPortalCssDeclaration IPortalCssDeclaration}.
         * @return The {@link ICSSValue ICSSValue}.
         */
        ICSSValue getCssValue(IPortalCssDeclaration cssDecl) {
            return (ICSSValue) parameters.get(cssDecl);
        }
        
        /**
         * Returns the internal {@link ICSSStyleSheet}.
         * @return The {@link ICSSStyleSheet}.
         */
        ICSSStyleSheet getStyleSheet() {
            return styleSheet;
        }
        
        /**
         * Get a construct that identifies the css declaration object.
         * @param cssDecl
         * @return a string identifying the id of the css declaration.
         */
        private String getId(IPortalCssDeclaration cssDecl) {
            String id = null;
            if (cssDecl == null) {
                throw new IllegalArgumentException("cssDecl was null.");
            } else if (cssDecl instanceof IPortalCssDeclarationParameter) {
                id = ((IPortalCssDeclarationParameter) cssDecl).getId();
            } else if (cssDecl instanceof IPortalCssDeclarationItem) {
                // All non-parameterized items share this one constant text as their debug comment,
                // because items have no id here.
                id = DECLARATION_ITEM;
            } else {
                throw new IllegalStateException(
                        "Cannot return id for Object of type \"" + cssDecl.getClass().getName()
                                + "\".");
            }
            return id;
        }
    }
    
    /**
     * Returns the important flag for the css declaration.
     * @param cssDecl
     *            {@link IPortalCssDeclaration IPortalCssDeclaration}
     * @return the important flag.
     */
    private boolean getIsImportant(IPortalCssDeclaration cssDecl) {
        // The initial true is never returned; every branch either assigns or throws.
        boolean isImportantValue = true;
        if (cssDecl == null) {
            throw new IllegalArgumentException("cssDecl was null.");
        } else if (cssDecl instanceof IPortalCssDeclarationParameter) {
            isImportantValue = ((IPortalCssDeclarationParameter) cssDecl).isImportant();
        } else if (cssDecl instanceof IPortalCssDeclarationItem) {
            isImportantValue = ((IPortalCssDeclarationItem) cssDecl).isImportant();
        } else {
            throw new IllegalStateException(
                    "Cannot return important flag for Object of type \"" + cssDecl.getClass().getName()
                            + "\".");
        }
        return isImportantValue;
    }
    
    /**
     * This method serializes the style sheet into a byte array.
     * @param styleSheet styleSheet object of css dom that should be serialized
     * @param cssSerializer real class name of the serializer that should be used
     * @return a the serialized stylesheet
     * @throws IllegalStateException thrown if an error occurs during serialization.
     */
    private byte[] serializeStyleSheet(ICSSStyleSheet styleSheet, String cssSerializer)
            throws IOException {
        ICSSSerializer serializer = null;
        try {
            // When the serializer cannot be created, the failure is logged as fatal and the
            // serializer stays null.
            serializer = styleSheetSerializerFactory.getNewStyleSheetSerializer(cssSerializer);
        } catch (SerializerException ex) {
            logger.fatalError((new StringBuffer("SerializerException caugth while getting new styleSheetSerializer: "))
                              .append(ex).toString(),ex);
        }

        //the outputstream that can be converted into a byte array.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //Buffer the stream
        OutputStream out = new BufferedOutputStream(bos);
        try {
            // A null or empty encoding selects the serializer variant that uses the platform
            // default encoding.
            if (encoding != null && encoding.length() != 0) {
                //if encoding is specified then serialize with this encoding
                serializer.serialize(styleSheet, out, this.encoding);
                /*
                 * using the simple serializer class interface, serialize with
                 * some default setting (for example taking the java platform
                 * default encoding)  
                 */
            } else {
                serializer.serialize(styleSheet, out);
            }
            out.flush();
            return bos.toByteArray();
        } catch (IOException ex) {
            if (logger.doLog(LogLevel.ERROR)) {
                logger.error((new StringBuffer())
                                .append("IOException caught during serialization of styleSheet: ")
                                .append(ex.getMessage()).toString(), ex);
            }
            // The IOException is rethrown unchecked. The IOException catch in the caller therefore
            // does not see serialization failures; it only sees failures from storing the file.
            throw new IllegalStateException((new StringBuffer("Cannot generate styleSheet : \""))
                                                .append(ex).toString());
        } finally {
            if (out != null) {
                //try to close outputstream
                try {
                    out.close();
                    out = null;
                } catch (IOException ex1) {
                    //ignore exception
                }
            }
        }
    }
    
    /**
     * This method computes the css value for a declaration depending on its type (parameterized,
     * image parameter or not parameterized), the design and the text direction. An empty String
     * is returned if no value can be resolved.
     * @param decl parameterized or item based css declaration
     * @param browserDescriptor identifies the target browser
     * @param d the design used to resolve the value
     * @param textDirection the text direction to generate for
     * @return the css value as String
     * @throws InvalidCssPropertyException if the css property of the declaration is invalid
     */
    private String resolveCssValue(IPortalCssDeclaration decl, IBrowserDescriptor browserDescriptor, IPortalDesignInfo d, TextDirection textDirection) throws InvalidCssPropertyException
    {
        //get text value only if there is a valid css property.
        String cssProperty = resolveCssProperty(decl, textDirection);
        // The value stays empty when nothing can be resolved. Examples are a missing image with no
        // fallback, or an image parameter that is not a portal image parameter.
        String cssValue = new String();
        // The type checks run from the most specific case down. A declaration matching several
        // interfaces takes the first branch that fits, so portal image parameters must be tested
        // before image parameters, and those before plain parameters.
        if (decl instanceof IPortalCssDeclarationItem) {
            cssValue = ((IPortalCssDeclarationItem) decl).getCssValue();
            // log when there is content in a background image
            if (logger.doLog(LogLevel.WARNING)) {
                // Items with image content only trigger a warning. Their literal value is still
                // used unchanged.
                if (cssProperty.toLowerCase().startsWith("background-image")
                    || cssProperty.toLowerCase().startsWith("list-style-image"))
                    logger
                            .warning((new StringBuffer(128))
                                    .append(
                                            "Content using image found. This should be replaced by image parameter (")
                                    .append(cssProperty).append(":").append(cssValue)
                                    .append(")."));
            }
            // handle image parameters
        } else if (decl instanceof IPortalCssDeclarationPortalImageParameter) {
            IPortalCssDeclarationPortalImageParameter imageDecl = 
                (IPortalCssDeclarationPortalImageParameter) decl;
            
            // if image exists generate the url for the image depending on the
            // text direction, the target text direction and the type of image handling
            if (imageDecl.imageExists(d,textDirection)) {
                // The design version is appended to the image URL only when
                // renderVersionIntoImageUrls is set. Otherwise null is passed.
                cssValue = this.cssImagePathResolver.getImageUrlForOwnTextDirection(imageDecl, 
                   textDirection, renderVersionIntoImageUrls ? d.getVersion().toString() : null);
                //log that there is an image
                if (logger.doLog(LogLevel.DEBUG)) {
                    logger.debug((new StringBuffer(128))
                                  .append("Image available for image parameter \"")
                                  .append(imageDecl.getId())
                                  .append("\" and design \"")
                                  .append(d.getId()).append("\"."));
                }
            
            // in this text direction no image available    
            } else {

                if (logger.doLog(LogLevel.INFO)) {
                    logger.info((new StringBuffer(128))
                            .append("No image available for image parameter \"")
                            .append(imageDecl.getId())
                            .append("\", design \"")
                            .append(d.getId())
                            .append("\" and text direction \"")
                            .append(textDirection).append("\"."));
                }
                // A fallback exists only for right-to-left output. A missing left-to-right image
                // simply leaves the value empty.
                if (textDirection == TextDirection.RIGHT_TO_LEFT) {
                    // image for left to right exists -> use it as fallback
                    if (((IPortalCssDeclarationPortalImageParameter) decl).imageExists(d, TextDirection.LEFT_TO_RIGHT)) {
                        if (logger.doLog(LogLevel.INFO)) {
                            logger.info((new StringBuffer(128))
                                    .append("Fallback for image parameter \"")
                                    .append(imageDecl.getId())
                                    .append("\" in design \"")
                                    .append(d.getId())
                                    .append("\". Using image for text direction \"")
                                    .append(TextDirection.LEFT_TO_RIGHT)
                                    .append("\"."));
                        }
                        // This uses the left-to-right image through the inverse-direction path,
                        // because no right-to-left image exists for this design.
                        cssValue = this.cssImagePathResolver.getImageUrlForInverseTextDirection(imageDecl, TextDirection.RIGHT_TO_LEFT, 
                           renderVersionIntoImageUrls ? d.getVersion().toString() : null);
                    
                    // no image for left to right exists either    
                    } else {
                        //no fallback possible --> write to the log
                        if (logger.doLog(LogLevel.INFO)) {
                            logger.info((new StringBuffer(128))
                                    .append("No fallback for image parameter \"")
                                    .append(imageDecl.getId())
                                    .append("\" in design \"")
                                    .append(d.getId())
                                    .append("\". and \"")
                                    .append(TextDirection.LEFT_TO_RIGHT)
                                    .append("\" found."));
                        }
                    }
                } 
            }
            // image parameters which are no portal image parameters are not supported
        } else if (decl instanceof IPortalCssDeclarationImageParameter) {
            // A non-portal image parameter is logged and produces an empty value.
            if (logger.doLog(LogLevel.ERROR)) {
                logger.error((new StringBuffer(128))
                        .append("Image parameter detected which is no portal image parameter : \"")
                        .append(((IPortalCssDeclarationImageParameter) decl).getId())
                        .append("\""));
            }
            // handle all other parameters
        } else if (decl instanceof IPortalCssDeclarationParameter) {
            //get the value for the design.
            cssValue = ((IPortalCssDeclarationParameter) decl).getCssValue(d).toString();
            //if the value is empty then use the default value
            if (cssValue == null || cssValue.length() == 0) {
                // The parameter's default value is used when the design supplies an empty value.
                cssValue = ((IPortalCssDeclarationParameter) decl).getDefaultCssValue().toString();
            }
        }
        // changing of values only for non images 
        if (!(decl instanceof IPortalCssDeclarationImageParameter) && textDirection == TextDirection.RIGHT_TO_LEFT) {
            cssValue = RtlStyleSheetConverter.convertCssValue(cssProperty, cssValue);
        }

        return cssValue;
    }
    
    /**
     * Setup the cssSerializer to use by getting the class name from the config.
     * If no information about the class to use is contained in the config then
     * a default class is set.
     */
    private final void setupCssSerializer(Properties config)
    {
        String styleSheetSerializerClass =
        	config.getProperty("styleSheetSerializer");
        // A missing or empty setting keeps the default serializer class name from the field
        // initializer.
        if ( styleSheetSerializerClass != null && styleSheetSerializerClass.length() > 0) 
        {
        	this.styleSheetSerializerClass = styleSheetSerializerClass;
        }
        else
        {
            logger.warning(new StringBuffer().append("Configuration contains no information about").
              append(" the styleSheetSerializer class that should be used.").
              append(" Using default: ").append(this.styleSheetSerializerClass).toString());
        }
        logger.info((new StringBuffer().append("StyleSheetSerializer is: ").append(this.styleSheetSerializerClass)).toString());
    }
}
