package com.torberel.portal.design.generator;

import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.IPortalDesignPartInfo;
import com.torberel.portal.design.PortalDesignException;
import com.torberel.portal.design.TextDirection;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogLevel;
import com.torberel.portal.design.log.LogManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The abstract implementation of an <code>IOutputManager</code>
 * 
 * 
 */
abstract class OutputManager implements IOutputManager {

  protected ILogger logger = LogManager.getLogger("outputManagerLogger");

  // Fields:

  /**
   * The creation time of this manager. Used as a reference for the protocol.
   */
  protected final long start = System.currentTimeMillis();

  /**
   * Period to wait in ms until the next processing turn
   */
  private static int frequency = 100;

  /**
   * initial size of the fileData vector
   */
  private static int initialFileDataVectorSize = 4 * 1024;

  private boolean processFileDataActive = false;

  /**
   * The config file, loaded as a class path resource.
   */
  protected static final String CONFIG_FILE = "/META-INF/services/outputManager.properties";

  /**
   * The <code>Vector</code> to store files. Access to the <code>Vector</code> must occure in a synchronized manner!
   */
  protected Vector fileData = new Vector(initialFileDataVectorSize);

  /**
   * Flag for the timer loop. Setting the <code>run</code> flag to false will not stop the timer immediatelly but ask it
   * to stop
   */
  protected boolean run = true;

  /**
   * If true, the class is more or less ready for the request to exit the JVM.
   */
  private boolean ready = false;

  /**
   * If true, <code>start</code> has started a timer thread.
   */
  private boolean timerStarted = false;

  /**
   * If true, no timer thread is used; queued files are processed when <code>stop</code> is called.
   */
  private final boolean singleThreadMode;

  /**
   * The path identifier for the left to right text direction. Used to generate the path. Loaded from a property file
   */
  private final String pathIdentifierLeftToRight;

  /**
   * The path identifier for the right to left text direction. Used to generate the path. Loaded from a property file
   */
  private final String pathIdentifierRightToLeft;

  /**
   * The name of the directory where images common to all parts reside.
   */
  private final String commonImagesDirectoryName;

  /**
   * Here the configuration (the properties file) is stored
   */
  private Properties config = new Properties();

  // Constructor:

  /**
   * Constructor that creates a manager working with a timer thread.
   */
  protected OutputManager() {
    // The default is timer mode; the thread itself is started only by start().
    this(false);
  }

  /**
   * Constructor that loads the configuration and sets the processing mode.
   * 
   * @param singleThreadMode
   *            if <code>true</code>, no timer thread is used and queued files are processed on <code>stop</code>
   */
  protected OutputManager(boolean singleThreadMode) {
    // set some internal flags:
    this.singleThreadMode = singleThreadMode;
    // No timer will ever set ready in this mode, so it is true from the start, and run is false
    // because there is no loop to keep running.
    if (this.singleThreadMode) {
      this.ready = true;
      this.run = false;
    }

    try {
      // getResourceAsStream returns null for a missing resource; turning that into an IOException
      // sends it through the same fatal log and PortalDesignException as a failed load.
      InputStream configStream = this.getClass().getResourceAsStream(CONFIG_FILE);
      if (configStream == null) {
        throw new IOException("Resource not found: " + CONFIG_FILE);
      }
      config.load(configStream);

      // log a fatal error if config is empty:
      if (config.isEmpty()) {
        if (logger.doLog(LogLevel.FATAL_ERROR)) {
          logger.fatalError("No configuration available. Config file was: " + CONFIG_FILE);
        }
      }

      // load the pathIdentifiers:
      pathIdentifierLeftToRight = config.getProperty(IConfigFileEntries.PATH_IDENTIFIER_LEFT_TO_RIGHT, "l");
      pathIdentifierRightToLeft = config.getProperty(IConfigFileEntries.PATH_IDENTIFIER_RIGHT_TO_LEFT, "r");
      commonImagesDirectoryName = config.getProperty(IConfigFileEntries.COMMON_IMAGES_DIRECTORY, "common");

      // pathIdentifierLeftToRight must not be equal to pathIdentifierRightToLeft ignoring case:
      if (pathIdentifierLeftToRight.toLowerCase().equals(pathIdentifierRightToLeft.toLowerCase())) {
        throw new PortalDesignException("PathIdentifier LTR and pathIdentifier RTL are equal ignoring case ("
            + pathIdentifierLeftToRight + "/" + pathIdentifierRightToLeft + ")");
      }

      // log the pathIdentifiers:
      if (logger.doLog(LogLevel.INFO)) {
        logger.info("PathIdentifier LTR is: \"" + pathIdentifierLeftToRight + "\".");
        logger.info("PathIdentifier RTL is: \"" + pathIdentifierRightToLeft + "\".");
      }

    } catch (IOException e) {
      if (logger.doLog(LogLevel.FATAL_ERROR)) {
        logger
            .fatalError("No configuration file found or unable to load the file. The file was expected at "
                + CONFIG_FILE);
      }
      // The IOException is kept as the cause.
      throw new PortalDesignException("No configuration file found or unable to load the file. The file " + "was expected at \"" + CONFIG_FILE
          + "\"", e);
    }
  }

  // interface IOutputManager:

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#putCssFile(com.torberel.portal.design.IPortalDesignPartInfo,
   *      com.torberel.portal.design.IPortalDesignInfo, java.lang.String, java.lang.String,
   *      com.torberel.portal.design.TextDirection, java.io.InputStream)
   */
  public final void putCssFile(IPortalDesignPartInfo designpartInfo, IPortalDesignInfo designInfo, String browserId, String subdesignpartId,
      TextDirection textDirection, InputStream cssData) {
    // Every put method wraps its arguments in a FileContainer and queues it; the parameters that
    // do not apply to a file type are passed as null or TextDirection.UNKNOWN.
    putFile(new FileContainer(FileContainer.CSS, designpartInfo, designInfo, browserId, subdesignpartId, null, textDirection, cssData));
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#putJavaScriptFile(com.torberel.portal.design.IPortalDesignPartInfo,
   *      java.lang.String, java.io.InputStream)
   */
  public final void putJavaScriptFile(IPortalDesignPartInfo designpartInfo, String browserId, InputStream javaScriptData) {
    // no design here!
    putFile(new FileContainer(FileContainer.JAVA_SCRIPT, designpartInfo, null, browserId, null, null, TextDirection.UNKNOWN, javaScriptData));
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#putJavaScriptIndexFile(java.lang.String,
   *      java.io.InputStream)
   */
  public final void putJavaScriptIndexFile(String browserId, InputStream indexData) {
    // no design here!
    putFile(new FileContainer(FileContainer.JAVA_SCRIPT_INDEX, null, null, browserId, null, null, TextDirection.UNKNOWN, indexData));
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#putDesignDefinitionFile(java.io.InputStream)
   */
  public final void putDesignDefinitionFile(InputStream designDefinitionData) {
    putFile(new FileContainer(FileContainer.DESIGN_DEFINITION, null, null, null, null, null, TextDirection.UNKNOWN, designDefinitionData));
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#putDesignFile(com.torberel.portal.design.IPortalDesignInfo,
   *      java.io.InputStream)
   */
  public final void putDesignFile(IPortalDesignInfo designInfo, InputStream designData) {
    putFile(new FileContainer(FileContainer.DESIGN, null, designInfo, null, null, null, TextDirection.UNKNOWN, designData));
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#putBrowserFallbackFile(java.io.InputStream)
   */
  public final void putBrowserFallbackFile(InputStream browserFallbackData) {
    putFile(new FileContainer(FileContainer.BROWSER_FALLBACK, null, null, null, null, null, TextDirection.UNKNOWN, browserFallbackData));
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#putDesignFile(com.torberel.portal.design.IPortalDesignInfo,
   *      java.util.zip.ZipInputStream)
   */
  public final void putDesignFile(IPortalDesignInfo designInfo, ZipInputStream designData) {
    // ZipInputStream.read returns -1 at the end of the current entry, so the entries are copied
    // into a new archive, which is stored whole.
    ByteArrayOutputStream bos = new ByteArrayOutputStream(4096);
    try {
      ZipOutputStream zos = new ZipOutputStream(bos);
      byte[] buffer = new byte[4096];
      for (ZipEntry entry = designData.getNextEntry(); entry != null; entry = designData.getNextEntry()) {
        zos.putNextEntry(new ZipEntry(entry.getName()));
        for (int n = designData.read(buffer); n != -1; n = designData.read(buffer)) {
          zos.write(buffer, 0, n);
        }
        zos.closeEntry();
      }
      zos.close();
    } catch (IOException e) {
      throw new PortalDesignException("Cannot read the design archive: " + e.getMessage(), e);
    }
    putFile(new FileContainer(FileContainer.DESIGN, null, designInfo, null, null, null, TextDirection.UNKNOWN, new ByteArrayInputStream(bos
        .toByteArray())));
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#putDesignInfoFile(com.torberel.portal.design.IPortalDesignInfo,
   *      java.io.InputStream)
   */
  public final void putDesignInfoFile(IPortalDesignInfo designInfo, InputStream designInfoData) {
    putFile(new FileContainer(FileContainer.DESIGN_INFO, null, designInfo, null, null, null, TextDirection.UNKNOWN, designInfoData));
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#putResource(com.torberel.portal.design.IPortalDesignInfo,
   *      com.torberel.portal.design.IPortalDesignPartInfo, com.torberel.portal.design.TextDirection,
   *      java.lang.String, java.io.InputStream)
   */
  public final void putResource(IPortalDesignInfo design, IPortalDesignPartInfo designpartInfo, TextDirection textDirection, String resourceLocation,
      InputStream resourceData) {
    putFile(new FileContainer(FileContainer.RESOURCE, designpartInfo, design, null, null, resourceLocation, textDirection, resourceData));
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#stop(boolean)
   */
  public void stop(boolean stopSynchron) {
    // This only asks the timer to stop; it finishes its current sleep and turn first.
    this.run = false;

    // log:
    if (stopSynchron) {
      logger.info("Stopping OutputManager (synchron). Remaining files will be processed.");
    } else {
      logger.info("Stopping OutputManager (asynchron). Remaining files will be processed.");
    }
    logger.info("Outputmanager was " + (System.currentTimeMillis() - start) + " milliseconds in status \"accept files\"");

    // process any remaining files:
    if (singleThreadMode || !timerStarted) {
      // Without a timer thread, the queue is drained here on the caller's thread, in insertion
      // order.
      this.processFileData();
    }

    // wait till ready if synchron stop (and return if OK to kill JVM):
    if (stopSynchron) {
      long endTime = System.currentTimeMillis();

      // Only a started timer thread sets ready, so stop(true) waits for it to end; in single-thread
      // mode ready is already true from the constructor.
      while (timerStarted && !this.ready) {
        try {
          // Interrupts are ignored; the loop keeps polling every frequency milliseconds until
          // ready is set.
          Thread.currentThread().sleep(frequency);
        } catch (InterruptedException e) {
          // don't care...
        }
      }

      logger.info("Processing of remaining files took " + (System.currentTimeMillis() - endTime) + " milliseconds.");
    }
  }

  /**
   * @see com.torberel.portal.design.generator.IOutputManager#getPathIdentifier(com.torberel.portal.design.TextDirection)
   */
  public String getPathIdentifier(TextDirection textDirection) {
    if (textDirection == null) {
      throw new IllegalArgumentException("textDirection was null.");
    } else if (textDirection == TextDirection.LEFT_TO_RIGHT) {
      return this.pathIdentifierLeftToRight;
    } else if (textDirection == TextDirection.RIGHT_TO_LEFT) {
      return this.pathIdentifierRightToLeft;
    } else {
      // TextDirection.UNKNOWN and any other value besides the two directions are rejected here.
      throw new IllegalStateException("Cannot handle textDirection \"" + textDirection + "\".");
    }
  }

  // Other methods:
  /**
   * Returns the name of the commmon images directory.
   * 
   * @return the name of the commmon images directory
   */
  protected String getCommonImagesDirecoryName() {
    return this.commonImagesDirectoryName;
  }

  /**
   * Returns an object that contains all properties this manager was configured with (from the properties file).
   * 
   * @return A <code>Properties</code> object with the configuration.
   */
  protected Properties getConfig() {
    // This is the manager's own Properties instance, so changes to it are seen by this manager.
    return this.config;
  }

  /**
   * To override if needed. Called by the Thread that implements the <code>OutputManager</code>.
   */
  protected void postProcess() {
  }

  /**
   * To implement by actual subclass.
   */
  protected abstract void printProtocol();

  /**
   * Saves all queued files, one after the other.
   */
  private void processFileData() {
    logger.info("Method \"processFileData invoked\".");
    // cycly through all files:
    while (!fileData.isEmpty()) {
      // get next file (synchron because filedata is accessed!):
      FileContainer currentFileContainer;
      // get and remove must happen under one lock so that no other thread changes index 0 between
      // the two calls.
      synchronized (this.fileData) {
        currentFileContainer = (FileContainer) fileData.get(0);
        fileData.remove(0);
      }

      // and now really save the file:
      this.saveFile(currentFileContainer);
    }
  }

  /**
   * To be implemented by actual subclass. Processes one single file that is provided as <code>FileContainer</code>. All
   * files are guaranteed to be not <code>NULL</code>.
   */
  protected abstract void saveFile(FileContainer fileContainer);

  /**
   * Simple class that is used to pass all necessary parameters for a file from the putFile() methods to the actually
   * saving mechanism.
   */
  protected class FileContainer {
    private final IPortalDesignPartInfo designpartInfo;
    private final IPortalDesignInfo designInfo;
    private final String browserId;
    private final String subdesignpartId;
    private byte[] data;
    private final String resourceLocation;
    private final short type;
    private final TextDirection textDirection;

    // The types of files:
    /**
     * Type of a CSS file.
     */
    public static final short CSS = 0;

    /**
     * Type of a JavaScript file. Parameter needed are <code>designpartInfo</code> and <code>browserId</code>.
     */
    public static final short JAVA_SCRIPT = 1;

    /**
     * Type of a design definition file. No parameter needed.
     */
    public static final short DESIGN_DEFINITION = 2;

    /**
     * Type of a design file. <code>designInfo</code> needed.
     */
    public static final short DESIGN = 3;

    /**
     * Type of a design info file. <code>designInfo</code> needed.
     */
    public static final short DESIGN_INFO = 4;

    /**
     * Type of a browser fallback file. No parameters needed.
     */
    public static final short BROWSER_FALLBACK = 5;

    /**
     * Type of a JavaScipt index file. Parameter needed is <code>browserId</code>
     */
    public static final short JAVA_SCRIPT_INDEX = 6;

    /**
     * Type of a resource file.
     */
    public static final short RESOURCE = 7;

    /**
     * Constructor for the FileContainer class, used by the <code>OutputManager</code>.
     * 
     * @param type
     *            one of this classes constants (e.g. <code>CSS</code>)
     * @param designpartInfo
     *            the <code>IPortalDesignPartInfo</code>, possibly <code>null</code>
     * @param designInfo
     *            the <code>IPortalDesignInfo</code>, possible <code>null</code>
     * @param browserId
     *            the browserId, possibly <code>null</code>
     * @param subdesignpartId
     *            the subdesignpartId, possibly <code>null</code>
     * @param resourceLocation
     *            the location of a resource, possibly <code>null</code> (only for RESOURCE files)
     * @param textDirection
     *            the text direction. Must be used for RESOURCE as well as for CSS files. Possible <code>null</code> or
     *            TextDirection.UNKNOWN
     * @param data
     *            the actual data in an <code>InputStream</code>
     */
    FileContainer(short type, IPortalDesignPartInfo designpartInfo, IPortalDesignInfo designInfo, String browserId, String subdesignpartId,
        String resourceLocation, TextDirection textDirection, InputStream data) {
      this.designpartInfo = designpartInfo;
      this.browserId = browserId;
      this.subdesignpartId = subdesignpartId;
      this.type = type;
      this.resourceLocation = resourceLocation;
      this.designInfo = designInfo;
      this.textDirection = textDirection;

      // read data and store into the data member:
      ByteArrayOutputStream bos = new ByteArrayOutputStream(4096);
      BufferedOutputStream buffOs = new BufferedOutputStream(bos);
      try {
        int read;
        while ((read = data.read()) != -1) {
          buffOs.write(read);
        }
        // The flush is needed before toByteArray: the buffered stream holds up to its buffer size
        // in bytes, so without it a file smaller than that buffer would be stored empty and a
        // larger one would lose its tail.
        buffOs.flush();
        this.data = bos.toByteArray();
      } catch (IOException e) {
        // a read failure is reported to the caller with the IOException as cause.
        throw new PortalDesignException("Cannot read the file data: " + e.getMessage(), e);
      }
    }

    // getter for the properties:
    /**
     * Returns the <code>IPortalDesignPartInfo</code> instance related to the file.
     */
    IPortalDesignPartInfo getDesignPartInfo() {
      return designpartInfo;
    }

    /**
     * Returns the <code>IPortalDesignInfo</code> instance related to the file.
     */
    IPortalDesignInfo getDesignInfo() {
      return designInfo;
    }

    /**
     * Returns the browserId of the file if there is any.
     */
    String getBrowserId() {
      return this.browserId;
    }

    /**
     * Returns the subdesignpartId associated with the file.
     */
    String getSubdesignpartId() {
      return this.subdesignpartId;
    }

    /**
     * Returns the associated <code>TextDirection</code>.
     */
    TextDirection getTextDirection() {
      return this.textDirection;
    }

    /**
     * Returns the data of the file in an <code>InputStream</code>.
     */
    InputStream getData() {
      // Each call returns a new stream over the same bytes, so the data can be read more than
      // once.
      return new BufferedInputStream(new ByteArrayInputStream(data));
    }

    /**
     * Returns the resourceLocation of the file.
     */
    String getResourceLocation() {
      return this.resourceLocation;
    }

    /**
     * Returns the type of the file.
     */
    short getType() {
      return type;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
      StringBuffer sb = new StringBuffer(128);
      sb.append("Type: ");
      switch (this.getType()) {
        case FileContainer.CSS:
          sb.append("CSSFile");
          sb.append(", BrowserSection: ");
          sb.append(this.getBrowserId());
          sb.append(", Designpart: ");
          // CSS, JAVA_SCRIPT and DESIGN entries dereference their info objects here, and putFile
          // calls toString for every file, so those types need non-null designpartInfo or
          // designInfo as used below.
          sb.append(this.getDesignPartInfo().getId());
          sb.append(", Design: ");
          sb.append(this.getDesignInfo().getId());
          break;

        case FileContainer.JAVA_SCRIPT:
          sb.append("JavaScriptFile");
          sb.append(" DesignPart: , ");
          sb.append(this.getDesignPartInfo().getId());
          sb.append(" BrowserSection: ");
          sb.append(this.getBrowserId());
          break;

        case FileContainer.DESIGN_DEFINITION:
          sb.append("DesignDefinitionFile");
          break;

        case FileContainer.DESIGN:
          sb.append("DesignFile");
          sb.append(", Design: ");
          sb.append(this.getDesignInfo().getId());
          break;

        case FileContainer.DESIGN_INFO:
          sb.append("DesignInfoFile");
          break;

        case FileContainer.BROWSER_FALLBACK:
          sb.append("BrowserFallbackFile");
          break;

        case FileContainer.RESOURCE:
          // Only RESOURCE tolerates a missing designpart; it is printed as "<no designpart>".
          sb.append("ResourceFile").append(" DesignPart: ").append(this.getDesignPartInfo() == null ? "<no designpart>" : this.getDesignPartInfo().getId())
              .append(", TextDirection: ").append(this.getTextDirection());
          break;
        default:
          // Do nothing
      }
      return sb.toString();
    }
  }

  /**
   * Inner class that runs the thread.
   * 
   */
  private class Timer implements Runnable {

    /**
     * The thread this timer is running in
     */
    private final Thread timerThread;
    private final OutputManager outputManager;

    /**
     * The constructor of the timer, taking the OutputManager whose files are processed; starts the thread.
     */
    Timer(OutputManager outputManager) {
      this.outputManager = outputManager;

      // The thread is started from the constructor, so it begins running before the Timer
      // constructor returns.
      timerThread = new Thread(this, "DesignGeneratorOutputManagerThread");
      timerThread.start();
    }

    /**
     * The implementation of the <code>run</code> method. Checks every <code>frequency</code> milliseconds the list of
     * files and processes them.
     */
    public void run() {

      try {
        logger.debug("thread start:" + Thread.currentThread().getName());

        // The main loop of the thread:
        while (run) {
          try {
            // The thread sleeps before each turn, so a newly queued file waits at least frequency
            // milliseconds before it is saved.
            Thread.currentThread().sleep(frequency);

            // A turn is skipped while an earlier processFileData call is still flagged as active.
            if (!processFileDataActive) {
              processFileDataActive = true;
              this.outputManager.processFileData();
              processFileDataActive = false;
            }
          } catch (InterruptedException e) {
            logger.warning("InterruptedException caught: " + e.getMessage(), e);
          }
        }

        // The loop skips out of the main loop if run is set to false.

        // log how many files are left in the queue:
        int size = -1;
        synchronized (fileData) {
          size = fileData.size();
        }

        if (size == 0) {
          logger.info("OutputManager is halted. No files in queue.");
        } else {
          logger.error("OutputManager is halted. Files in queue: " + size + ".");
        }

        // invoke postProcess():
        this.outputManager.postProcess();
        if (logger.doLog(LogLevel.INFO)) {
          logger.info("PostProcess has been executed.");
        }

      } catch (RuntimeException e) {
        if (logger.doLog(LogLevel.ERROR)) {
          logger.error("OutputManager has caught exception: " + e, e);
        }
        // Rethrown after logging so the thread still ends with the failure; the finally block runs
        // first.
        throw e;
      } catch (Error e) {
        if (logger.doLog(LogLevel.ERROR)) {
          logger.error("OutputManager has caught error: " + e, e);
        }
        throw e;
      } finally {
        // Set even when the thread dies from an exception, so a synchronous stop does not wait
        // forever for a failed timer.
        ready = true;

        // finally log end of thread; should always occure
        logger.debug("thread end:" + Thread.currentThread().getName());
        logger.flush();
      }
      // This runs after ready is already true, so stop(true) may return before the protocol is
      // printed; it is skipped entirely when an exception was rethrown above.
      this.outputManager.printProtocol();
    }
  }

  /**
   * Puts a new <code>FileContainer</code> into the queue of files to process.
   * 
   * @param fileContainer
   *          the new <code>FileContainer</code>
   */
  private void putFile(FileContainer fileContainer) {
    // put:
    int fileCount;
    // Adding and reading the size under one lock makes the logged count include this file.
    synchronized (this.fileData) {
      fileData.add(fileContainer);
      fileCount = fileData.size();
    }

    switch (fileContainer.getType()) {
      case FileContainer.CSS:
        break;

      case FileContainer.JAVA_SCRIPT:
        break;

      case FileContainer.DESIGN_DEFINITION:
        break;

      case FileContainer.DESIGN:
        break;

      case FileContainer.DESIGN_INFO:
        break;

      case FileContainer.BROWSER_FALLBACK:
        break;

      case FileContainer.RESOURCE:
        break;

      default:
        break;
    }

    // and log:
    StringBuffer sb = new StringBuffer();
    sb.append("File received. ");
    sb.append(fileContainer.toString());
    sb.append(new StringBuffer().append(". File(s) in queue: ").append(fileCount).toString());

    logger.info(sb.toString());
  }

  /**
   * Starts the timer thread that processes the output files.
   */
  final protected void start() {
    if (singleThreadMode) {
      if (logger.doLog(LogLevel.INFO)) {
        logger.info("OutputManagerTimerThread not started since we are running in singlethread mode.");
      }
    } else {
      if (logger.doLog(LogLevel.INFO)) {
        logger.info("Starting OutputManagerTimerThread.");
      }
      // Reset so that a start() following an earlier stop() still enters the timer loop.
      run = true;
      // The Timer constructor starts its thread at once; no reference is kept here.
      timerStarted = true;
      new Timer(this);
    }
  }

  /**
   * Interface modeling some fields in the configuration file
   */
  protected interface IConfigFileEntries {

    /**
     * Key for the property: the output base directory for the look and feel.
     */
    String OUTPUT_BASE_DIR_LAF = "com.torberel.portal.design.baseDir.laf";

    /**
     * Key for the property: the output base directory for the style editor.
     */
    String OUTPUT_BASE_DIR_STYLE_EDITOR = "com.torberel.portal.design.baseDir.styleEditor";

    /**
     * Key for the property: the appendix for the style sheet
     */
    String STYLE_SHEET_APPENDIX = "styleSheetAppendix";

    /**
     * Key for the property: the appendix for the JavaScript file
     */
    String JAVA_SCRIPT_FILE_APPENDIX = "javaScriptFileAppendix";

    /**
     * Key for the property: the name of the folder where the JavaScript files reside.
     */
    String SCRIPT_FILE_FOLDER = "scriptFilesFolder";

    /**
     * Key for the property: the name of the folder where the JavaScript index files reside.
     */
    String INDEX_FILE_FOLDER = "indexFilesFolder";

    /**
     * Key for the property: the appendix for a design file.
     */
    String DESIGN_FILE_APPENDIX = "designFileAppendix";

    /**
     * Key for the property: the name of the design info file
     */
    String DESIGN_INFO_FILE_NAME = "designInfoFileName";

    /**
     * Key for the property: the name of the design definitions file
     */
    String DESIGN_DEFINITION_FILE_NAME = "designDefinitionFileName";

    /**
     * Key for the property: the foldername for the design files
     */
    String DESIGN_FILES_FOLDER = "designFilesFolder";

    /**
     * Key for the property: the appendix for a JavaScript index file
     */
    String JAVA_SCRIPT_INDEX_FILE_APPENDIX = "javaScriptIndexFileAppendix";

    /**
     * Key for the property: the name of the directory where the statically linked resources reside.
     */
    String PRIVATE_RESOURCES_DIR = "privateResourceDir";

    /**
     * Key for the property: the pathIdentifier for the left to right text direction. Must be different ignoring case!
     */
    String PATH_IDENTIFIER_LEFT_TO_RIGHT = "pathIdentifierLeftToRight";

    /**
     * Key for the property: the pathIdentifier for the right to left text direction. Must be different ignoring case!
     */
    String PATH_IDENTIFIER_RIGHT_TO_LEFT = "pathIdentifierRightToLeft";

    /**
     * Key for the property: the name of the directory that stores the images common to all parts.
     */
    String COMMON_IMAGES_DIRECTORY = "commonImagesDirectory";
  }
}
