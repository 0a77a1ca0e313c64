/*
 * Acts as the central access point of a theme project. Constructed from a property set, it obtains
 * a persistency manager and builds from it the browser handler, text manager, parameter pool and
 * design infos; only then does it report COMPLETED. Design infos and designs are cached in two
 * maps that every getDesignInfos call reconciles with the disk, and designs are read lazily
 * through DesignXmlMarshaller. Import, export and copy move designs as zip archives held in memory
 * as name-to-bytes maps, and saveDesign writes only what reports itself modified. The mutating
 * public methods are synchronized on this object because they share the two maps.
 */
package com.torberel.portal.design;

import com.torberel.portal.design.browser.IBrowserDescriptorHandler;
import com.torberel.portal.design.design.Design;
import com.torberel.portal.design.design.DesignInfo;
import com.torberel.portal.design.designpart.CssDeclarationSequence;
import com.torberel.portal.design.designpart.DesignPart;
import com.torberel.portal.design.designpart.DesignpartManager;
import com.torberel.portal.design.designpart.ParameterReference;
import com.torberel.portal.design.generator.GenerationDriver;
import com.torberel.portal.design.marshaller.DesignXmlMarshaller;
import com.torberel.portal.design.marshaller.DesignpartXmlMarshaller;
import com.torberel.portal.design.marshaller.MarshallerException;
import com.torberel.portal.design.marshaller.ParameterPoolXmlMarshaller;
import com.torberel.portal.design.persistency.IPersistencyManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The data manager of one theme project. It reads the browsers and the parameter pool when
 * created, the design infos when created and listed, designs and designparts when first asked
 * for, and writes designs when they are saved. The images of a design lie in its folder under
 * "images/ltr/" and "images/rtl/", followed by the location of the image parameter.
 */
public class DataManager implements IPortalDesignDataManager {

  private static final String IMAGES = "images/";

  /**
   * Stays LOADING while the constructor runs; a read failure throws out of the constructor, so
   * COMPLETED is only seen on a fully built manager.
   */
  private ReadyState readyState = ReadyState.LOADING;

  private final IPersistencyManager persistencyManager;

  private final IBrowserDescriptorHandler browserDescriptorHandler;

  private final TextManager textManager;

  private final CssDeclarationParameterPool parameterPool;

  private final DesignpartManager designpartManager;

  private final DesignXmlMarshaller designMarshaller;

  /**
   * The infos of all designs, by id.
   */
  private final Map designInfos = new TreeMap();

  /**
   * The designs read or created so far, by id.
   */
  private final Map designs = new HashMap();

  DataManager(Properties config) {
    // The persistency manager comes first, because every other helper below is built from it.
    persistencyManager = PersistencyManagerFactory.newInstance().getPersistencyManager(config);
    browserDescriptorHandler = persistencyManager.getBrowserDescriptorHandler();
    textManager = new TextManager(persistencyManager);
    // DesignpartManager receives this before parameterPool is assigned, so the pool is still null
    // at that moment.
    designpartManager = new DesignpartManager(this);
    designMarshaller = new DesignXmlMarshaller(persistencyManager);
    try {
      // The pool field is assigned only inside the try; this compiles because the catch always
      // throws.
      parameterPool = new ParameterPoolXmlMarshaller(persistencyManager, browserDescriptorHandler, this).getParameterPool();
      readDesignInfos();
    } catch (MarshallerException ex) {
      throw new PortalDesignException("Cannot read theme project \"" + persistencyManager.getBaseDirectory() + "\": " + ex.getMessage(), ex);
    }
    // Reached only if both the pool and the design infos were read.
    readyState = ReadyState.COMPLETED;
  }

  public ReadyState getReadyState() {
    return readyState;
  }

  public TextManager getTextManager() {
    return textManager;
  }

  public DesignpartManager getDesignpartManager() {
    return designpartManager;
  }

  public IPersistencyManager getPersistencyManager() {
    return persistencyManager;
  }

  public CssDeclarationParameterPool getCssDeclarationParameterPool() {
    return parameterPool;
  }

  public IPortalCssDeclarationParameterPool getDesignParameterPool() {
    // Returns the same object as getCssDeclarationParameterPool, typed by its public interface.
    return parameterPool;
  }

  public IBrowserDescriptor[] getBrowsers() {
    return browserDescriptorHandler.getBrowserDescriptors();
  }

  public IBrowserDescriptor getBrowser(String browserId) {
    return browserDescriptorHandler.getBrowserDescriptor(browserId);
  }

  public IPortalDesignpart[] getDesignparts() {
    return designpartManager.getDesignparts();
  }

  public IPortalDesignpart getDesignpart(String designpartId) {
    return designpartManager.getDesignpart(designpartId);
  }

  /**
   * Reads the designpart and connects its sequences to the parameters and sequences they refer
   * to, looked up for the sequence's browser and its fallback browsers.
   */
  public DesignPart readDesignpart(String designpartId) {
    DesignPart designpart;
    try {
      // A fresh marshaller is used on every call, and the result is not cached here.
      designpart = new DesignpartXmlMarshaller(persistencyManager, browserDescriptorHandler).getDesignpart(designpartId);
    } catch (MarshallerException ex) {
      throw new PortalDesignException("Cannot read designpart \"" + designpartId + "\": " + ex.getMessage(), ex);
    }
    // For each sequence, every ancestor reference is resolved and linked in both directions; then
    // the sequence is marked connected.
    CssDeclarationSequence[] sequences = designpart.getAllCssDeclarationSequences();
    for (int i = 0; i < sequences.length; i++) {
      LinkableGenericDesignParameter sequence = sequences[i];
      IBrowserDescriptor browser = sequence.getBrowserDescriptor();
      ParameterReference[] references = sequence.getAncestorsReferences();
      for (int j = 0; j < references.length; j++) {
        String id = references[j].getParameterId();
        // PARAMETER references are looked up in the parameter pool and all others among the
        // designpart's own sequences. Both lookups pass true to include fallback browser sections,
        // so a sequence for one browser can resolve an id defined only in its fallback's section.
        LinkableGenericDesignParameter ancestor = references[j].getType() == IPortalCssDeclaration.PARAMETER
            ? (LinkableGenericDesignParameter)parameterPool.getRulingParameter(browser, id, true)
            : designpart.getCssDeclarationSequence(browser, id, true);
        // An unresolved reference aborts the whole read, and links already made for earlier
        // sequences are not undone.
        if (ancestor == null) {
          throw new PortalDesignException(new StringBuffer().append("Sequence \"").append(sequence.getId()).append("\" of browser \"").append(browser.getId())
              .append("\" in designpart \"").append(designpartId).append("\" refers to the unknown declaration \"").append(id).append("\".").toString());
        }
        // The sequence records its ancestor, and the ancestor records the sequence as a descendant
        // under this browser and designpart id.
        sequence.appendAncestorDuringInitialization(ancestor);
        ancestor.appendDescendant(browser, designpartId, sequence);
      }
      // Marked connected only after all of its references are linked.
      sequence.setConnected();
    }
    return designpart;
  }

  /**
   * Returns the infos of the designs on disk now: those added since are read, those removed are
   * forgotten.
   */
  public synchronized IPortalDesignInfo[] getDesignInfos() {
    // Refreshes from disk on every call, which costs a listing plus reading any info files not
    // seen before.
    readDesignInfos();
    // Values come out in TreeMap key order, so the infos are sorted by design id.
    return (IPortalDesignInfo[])designInfos.values().toArray(new IPortalDesignInfo[designInfos.size()]);
  }

  public synchronized IPortalDesignInfo getDesignInfo(String designId) {
    // Does not consult the disk: a design added there since the last refresh stays unknown until
    // getDesignInfos reads it.
    IPortalDesignInfo result = (IPortalDesignInfo)designInfos.get(designId);
    if (result == null) {
      throw new DesignInfoNotFoundException("No design has the id \"" + designId + "\".");
    }
    return result;
  }

  public IPortalDesign getDesign(String designId) {
    // An unknown id fails in getDesignInfo before any design is read.
    return getDesign(getDesignInfo(designId));
  }

  public synchronized IPortalDesign getDesign(IPortalDesignInfo designInfo) {
    // Designs are cached by id, so repeated calls return the same Design object together with its
    // unsaved changes.
    Design design = (Design)designs.get(designInfo.getId());
    if (design == null) {
      try {
        // Re-fetches the info by id, so the marshaller gets this manager's own DesignInfo
        // instance, and an unknown id throws DesignInfoNotFoundException.
        design = designMarshaller.getDesign((DesignInfo)getDesignInfo(designInfo.getId()));
      } catch (MarshallerException ex) {
        throw new PortalDesignException("Cannot read design \"" + designInfo.getId() + "\": " + ex.getMessage(), ex);
      }
      designs.put(designInfo.getId(), design);
    }
    return design;
  }

  public void generate(IPortalDesignInfo[] designInfos, IPortalDesignPartInfo[] designPartInfos, IBrowserDescriptor[] browsers, TextDirection[] textDirections, boolean withSubdesignparts) {
    GenerationDriver.generate(this, designInfos, designPartInfos, browsers, textDirections, withSubdesignparts);
  }

  public File getPreferredServerTypeBaseDir() {
    // Always the "themes" subfolder of the project base directory.
    return new File(persistencyManager.getBaseDirectory(), "themes");
  }

  public IPortalDesignInfo importDesign(byte[] designData, boolean overwrite) {
    // Passing null keeps the id stored in the imported info.
    return importDesign(designData, overwrite, null);
  }

  public synchronized IPortalDesignInfo importDesign(byte[] designData, boolean overwrite, String designId) {
    // The whole archive is read into memory before anything is checked.
    Map entries = readArchive(new ZipInputStream(new ByteArrayInputStream(designData)));
    // Both files are removed from the map so that only the remaining entries are stored as
    // resources below.
    byte[] infoData = (byte[])entries.remove(IPersistencyManager.DESIGN_INFO_FILE);
    byte[] data = (byte[])entries.remove(IPersistencyManager.DESIGN_FILE);
    // Both files must be present; otherwise nothing is written.
    if (infoData == null || data == null) {
      throw new PortalDesignException("The data hold no design.");
    }
    DesignInfo imported;
    try {
      imported = designMarshaller.getDesignInfo(new ByteArrayInputStream(infoData));
    } catch (MarshallerException ex) {
      throw new PortalDesignException("Cannot read the info of the imported design: " + ex.getMessage(), ex);
    }
    // A given designId overrides the id inside the archive; for example, an archive of "blue"
    // imported as "blue2" is stored under "blue2".
    String id = designId == null ? imported.getId() : designId;
    // Validates the id format and, unless overwrite is set, refuses an id already in use.
    checkNewDesignId(id, overwrite);
    // With overwrite, the existing design is removed from disk and from both caches before the new
    // one is written.
    if (designInfos.containsKey(id)) {
      deleteDesign(getDesignInfo(id));
    }
    // Builds a new info from the imported name, version and template flag with the chosen id, so
    // the stored info file carries the new id.
    DesignInfo info = new DesignInfo(id, imported.getName(), imported.getVersion(), imported.isSapTemplate());
    try {
      // Writes the design file first, then the resources, then the info file.
      persistencyManager.putDesign(id, new ByteArrayInputStream(data));
      // An empty prefix matches every remaining entry, and each entry is still checked by
      // isRelativeResourcePath.
      putDesignResources(id, entries, "");
      persistencyManager.putDesignInfo(id, designMarshaller.serializeDesignInfo(info));
    } catch (IOException ex) {
      // The failure is reported against the design id as an unchecked exception.
      throw new CannotPersistItemRuntimeException(new CannotPersistItemException("design", id, ex));
    }
    // Registered only after all writes succeeded; the design itself is read later, on the first
    // getDesign.
    designInfos.put(id, info);
    return info;
  }

  public byte[] exportDesign(IPortalDesignInfo designInfo) {
    // Re-packs the stored archive's entries unchanged into a new zip; an unknown id fails in
    // getDesignInfo first.
    Map entries = readArchive(persistencyManager.getDesignArchive(getDesignInfo(designInfo.getId()).getId()));
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try {
      ZipOutputStream zos = new ZipOutputStream(bos);
      Iterator it = entries.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry entry = (Map.Entry)it.next();
        // Entries keep the names and order from readArchive, which uses a LinkedHashMap.
        zos.putNextEntry(new ZipEntry((String)entry.getKey()));
        zos.write((byte[])entry.getValue());
        zos.closeEntry();
      }
      // Closing finishes the zip by writing its central directory, so the bytes are complete only
      // after this.
      zos.close();
    } catch (IOException ex) {
      throw new PortalDesignException("Cannot export design \"" + designInfo.getId() + "\".", ex);
    }
    return bos.toByteArray();
  }

  public synchronized void deleteDesign(IPortalDesignInfo designInfo) {
    // The id is validated against the known infos before the design is deleted on disk; afterwards
    // it is dropped from both caches.
    persistencyManager.deleteDesign(getDesignInfo(designInfo.getId()).getId());
    designInfos.remove(designInfo.getId());
    designs.remove(designInfo.getId());
  }

  public synchronized void saveDesign(IPortalDesignInfo designInfo) {
    // type and id track the item being written, so the exception names the one that failed.
    String type = "design";
    String id = designInfo.getId();
    try {
      // An unknown id throws before anything is written.
      DesignInfo info = (DesignInfo)getDesignInfo(id);
      Design design = (Design)designs.get(id);
      // A design never read is not in the cache and is skipped; a cached design is serialized only
      // when modified.
      if (design != null && design.hasModified()) {
        persistencyManager.putDesign(id, designMarshaller.serializeDesign(design));
        design.resetModified();
      }
      if (info.hasModified()) {
        type = "design info";
        persistencyManager.putDesignInfo(id, designMarshaller.serializeDesignInfo(info));
        info.resetModified();
      }
      // The parameter pool is shared by all designs, so saving any design also writes the pool's
      // pending changes, reported under the pool's version.
      if (parameterPool.hasModified()) {
        type = "parameter pool";
        id = parameterPool.getVersion().toString();
        new ParameterPoolXmlMarshaller(persistencyManager, browserDescriptorHandler, this).putParameterPool(parameterPool);
        parameterPool.resetModified();
      }
      type = "texts";
      // Texts are handed to TextManager on every call, whether or not anything above was written.
      textManager.save();
    } catch (IOException ex) {
      // If a write fails, the later steps are skipped and the modified flags of unsaved items stay
      // set, so a later save writes them again.
      throw new CannotPersistItemRuntimeException(new CannotPersistItemException(type, id, ex));
    }
  }

  public synchronized IPortalDesignInfo copyDesign(IPortalDesignInfo designInfo, String designId, String designName) {
    // The new id must be valid and unused; overwrite is never allowed here.
    checkNewDesignId(designId, false);
    // The copy gets a clone of the source version and a false template flag.
    DesignInfo info = new DesignInfo(designId, designName, designInfo.getVersion().cloneVersionInfo(), false);
    // The info and the design are marked modified because only the images are written now;
    // saveDesign writes the design and info files later.
    info.setModified();
    Design design = ((Design)getDesign(designInfo)).copy(info);
    design.setModified();
    try {
      // Copies only the archive entries under "images/"; the source design was already read
      // through getDesign.
      putDesignResources(designId, readArchive(persistencyManager.getDesignArchive(designInfo.getId())), IMAGES);
    } catch (IOException ex) {
      throw new CannotPersistItemRuntimeException(new CannotPersistItemException("image", designId, ex));
    }
    // The copy is registered in both caches only after its images were stored.
    designInfos.put(designId, info);
    designs.put(designId, design);
    return info;
  }

  public void putImageResource(IPortalDesignInfo designInfo, TextDirection textDirection, IPortalCssDeclarationImageParameter parameter, InputStream imageData) {
    // The path is "images/ltr/" or "images/rtl/" plus the location; for example, right-to-left
    // with "nav/bg.gif" gives "images/rtl/nav/bg.gif".
    String path = getImagePath(textDirection, parameter.getImageLocation());
    try {
      // The design id is checked against the known infos before anything is written.
      persistencyManager.putDesignResource(getDesignInfo(designInfo.getId()).getId(), path, imageData);
    } catch (IOException ex) {
      throw new CannotPersistItemRuntimeException(new CannotPersistItemException("image", path, ex));
    }
  }

  public void putImageResource(IPortalDesign design, IPortalCssDeclarationItsImageParameter parameter, InputStream imageData) {
    // Images of generated stylesheets are always stored under the left-to-right folder.
    putImageResource(((Design)design).getDesignInfo(), TextDirection.LEFT_TO_RIGHT, parameter, imageData);
  }

  public IPortalCssDeclarationItsImageParameter createItsImageParameter(IBrowserDescriptor browser, short applicationType) {
    // The id is "its" followed by the application type, an underscore and a generated GUID.
    return new CssDeclarationItsImageParameter("its" + applicationType + "_" + GUIDGenerator.generateGUID(), browser, this);
  }

  /**
   * Returns whether the design holds the image for the text direction.
   */
  boolean imageExists(IPortalDesignInfo designInfo, TextDirection textDirection, String location) {
    // Called by CssDeclarationPortalImageParameter.imageExists; unlike putImageResource, it does
    // not check the id against the known infos.
    return persistencyManager.designResourceExists(designInfo.getId(), getImagePath(textDirection, location));
  }

  /**
   * Returns the path of an image within its design's folder.
   */
  public static String getImagePath(TextDirection textDirection, String location) {
    // Any direction other than RIGHT_TO_LEFT maps to "ltr/", and the location is appended as it
    // is.
    return new StringBuffer(IMAGES).append(textDirection == TextDirection.RIGHT_TO_LEFT ? "rtl/" : "ltr/").append(location).toString();
  }

  /**
   * Reads the infos of the designs on disk that are not known yet and forgets the designs that are
   * no longer on disk.
   */
  private void readDesignInfos() {
    String[] ids = persistencyManager.getAvailableDesigns();
    Map onDisk = new HashMap();
    try {
      for (int i = 0; i < ids.length; i++) {
        // Known ids reuse their cached info object, so unsaved changes to it survive a refresh;
        // only new ids are parsed from disk.
        onDisk.put(ids[i], designInfos.containsKey(ids[i]) ? designInfos.get(ids[i]) : designMarshaller.getDesignInfo(persistencyManager.getDesignInfo(ids[i])));
      }
    } catch (MarshallerException ex) {
      throw new PortalDesignException("Cannot read theme project \"" + persistencyManager.getBaseDirectory() + "\": " + ex.getMessage(), ex);
    }
    // Ids no longer on disk are dropped from both caches, including their cached designs; then the
    // new infos are added.
    designInfos.keySet().retainAll(onDisk.keySet());
    designs.keySet().retainAll(onDisk.keySet());
    designInfos.putAll(onDisk);
  }

  /**
   * @throws InvalidDesignIdException if the id is empty or holds other characters than letters,
   *         digits, '_' and '-'.
   * @throws DesignAlreadyExistsException if a design has the id and overwrite is false.
   */
  private void checkNewDesignId(String designId, boolean overwrite) {
    // Requires at least one character from the set; for example, "my_design-2" passes while "my
    // design", "a/b" or null fail.
    if (designId == null || !designId.matches("[A-Za-z0-9_\\-]+")) {
      throw new InvalidDesignIdException("Invalid design id \"" + designId + "\".");
    }
    // With overwrite set, an existing id is accepted and the caller replaces that design.
    if (!overwrite && designInfos.containsKey(designId)) {
      throw new DesignAlreadyExistsException("A design with the id \"" + designId + "\" exists already.");
    }
  }

  /**
   * Stores the archive entries whose names start with the prefix as files of the design.
   */
  private void putDesignResources(String designId, Map entries, String prefix) throws IOException {
    Iterator it = entries.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry)it.next();
      // Entries outside the prefix are skipped; with "images/", for example, the design and info
      // files are not stored.
      if (((String)entry.getKey()).startsWith(prefix)) {
        // An entry such as "../x" or "/x" aborts storing with an IOException, and entries written
        // before it remain.
        if (!isRelativeResourcePath((String)entry.getKey())) {
          throw new IOException("Invalid resource path \"" + entry.getKey() + "\".");
        }
        persistencyManager.putDesignResource(designId, (String)entry.getKey(), new ByteArrayInputStream((byte[])entry.getValue()));
      }
    }
  }

  /**
   * Returns whether the path stays within the design's folder: not absolute, no drive and no
   * parent-directory segment.
   */
  private static boolean isRelativeResourcePath(String path) {
    // Refuses empty paths, a leading slash or backslash, and a colon in the second character as in
    // "C:x".
    if (path.length() == 0 || path.startsWith("/") || path.startsWith("\\") || path.indexOf(':') == 1) {
      return false;
    }
    // Splits on both separators, so a ".." segment is found in "a\..\b" as well as in "a/../b".
    String[] segments = path.split("[/\\\\]");
    for (int i = 0; i < segments.length; i++) {
      if (segments[i].equals("..")) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns the entries of the archive by name, in their order.
   */
  private static Map readArchive(ZipInputStream zis) {
    // A null stream is reported as PortalDesignException instead of failing later with a
    // NullPointerException.
    if (zis == null) {
      throw new PortalDesignException("No design archive.");
    }
    // The LinkedHashMap keeps the archive order, which exportDesign reproduces.
    Map result = new LinkedHashMap();
    try {
      for (ZipEntry entry = zis.getNextEntry(); entry != null; entry = zis.getNextEntry()) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies the entry in 4096-byte chunks; read returns -1 at the end of the current entry,
        // not at the end of the whole archive.
        for (int n = zis.read(buffer); n != -1; n = zis.read(buffer)) {
          bos.write(buffer, 0, n);
        }
        // A name that occurs twice keeps the later content at the earlier position.
        result.put(entry.getName(), bos.toByteArray());
      }
      zis.close();
    } catch (IOException ex) {
      throw new PortalDesignException("Cannot read the design archive: " + ex.getMessage(), ex);
    }
    return result;
  }
}
