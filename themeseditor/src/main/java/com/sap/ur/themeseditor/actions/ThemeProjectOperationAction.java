/*
 * Runs one of six operations on the theme project tree selection of a target view: remove a
 * project, delete a design, refresh a project, open the design import or export wizard, or export
 * a whole project to a .par archive. The id string given to the constructor is mapped to an
 * integer op code once. A selection listener on the target keeps the latest selection and enables
 * the action only for fitting element types. run() dispatches on the op code, and the long
 * operations do their UI work through syncExec from inside a ProgressMonitorDialog. Project export
 * first regenerates the customer themes, then builds a zip in memory from the plugin's _par
 * archive plus the portal mimes directory, and writes it to the file the user chose.
 */
package com.sap.ur.themeseditor.actions;

import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.ThemesEditorPlugin;
import com.sap.ur.themeseditor.exportWizards.DesignExportWizard;
import com.sap.ur.themeseditor.importWizards.DesignImportWizard;
import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalDesignDataManager;
import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.IPortalDesignPartInfo;
import com.torberel.portal.design.IPortalDesignpart;
import com.torberel.portal.design.TextDirection;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.part.EditorPart;

/**
 * Action performing one of the theme project operations, chosen by the
 * action id it is created with.
 *
 */
public class ThemeProjectOperationAction extends Action
{
  public final static String THEME_PROJECT_REMOVE_ACTION= "THEME_PROJECT_REMOVE";
  public final static int THEME_PROJECT_REMOVE_OP_CODE= 1; 
  public final static String THEME_PROJECT_DELETE_DESIGN_ACTION= "THEME_PROJECT_DELETE_DESIGN";
  public final static int THEME_PROJECT_DELETE_DESIGN_OP_CODE= 2;
  public final static String THEME_PROJECT_REFRESH_ACTION= "THEME_PROJECT_REFRESH";
  public final static int THEME_PROJECT_REFRESH_OP_CODE= 3;
  public final static String THEME_PROJECT_IMPORT_DESIGN_ACTION= "THEME_PROJECT_IMPORT_DESIGN";
  public final static int THEME_PROJECT_IMPORT_DESIGN_OP_CODE= 4;
  public final static String THEME_PROJECT_EXPORT_DESIGN_ACTION= "THEME_PROJECT_EXPORT_DESIGN";
  public final static int THEME_PROJECT_EXPORT_DESIGN_OP_CODE= 5;
  public final static String THEME_PROJECT_EXPORT_ACTION= "THEME_PROJECT_EXPORT";
  public final static int THEME_PROJECT_EXPORT_OP_CODE= 6;

  /**
   * Maps each of the six id strings to its op code. An id missing from this table leaves operation
   * at 0, which run() only logs.
   */
  final static private Map idToOpCode= new HashMap();
  static
  {
    idToOpCode.put(THEME_PROJECT_REMOVE_ACTION, new Integer(THEME_PROJECT_REMOVE_OP_CODE));
    idToOpCode.put(THEME_PROJECT_DELETE_DESIGN_ACTION, new Integer(THEME_PROJECT_DELETE_DESIGN_OP_CODE));
    idToOpCode.put(THEME_PROJECT_REFRESH_ACTION, new Integer(THEME_PROJECT_REFRESH_OP_CODE));
    idToOpCode.put(THEME_PROJECT_IMPORT_DESIGN_ACTION, new Integer(THEME_PROJECT_IMPORT_DESIGN_OP_CODE));
    idToOpCode.put(THEME_PROJECT_EXPORT_DESIGN_ACTION, new Integer(THEME_PROJECT_EXPORT_DESIGN_OP_CODE));
    idToOpCode.put(THEME_PROJECT_EXPORT_ACTION, new Integer(THEME_PROJECT_EXPORT_OP_CODE));
  }

  
  private final static ILogger logger = LogManager.getLogger("com.sap.themes.editor"); //$NON-NLS-1$

  /**
   * Op code fixed once by init; 0 means the id was unknown and the action never becomes enabled.
   */
  private int   operation;

  /**
   * Latest selection reported by the target; it stays null until the first selection event. Every
   * perform method reads only its first element.
   */
  private IStructuredSelection selection    = null;
  private IThemeProjectOperationTarget target   = null;

  /** zip file name is only used in method "performExportProject()".<br>
      I.e. it is used, if this "Action" is used for "Export Project" button. */
  private String mZipFileName = null;



  /**
   * The action starts disabled and is enabled only by later selection events from the target.
   */
  public ThemeProjectOperationAction(String text, IThemeProjectOperationTarget target, String operation_id)
  {
    super(text);
    init(target, operation_id);
  }
  

  public ThemeProjectOperationAction(String text, ImageDescriptor image, IThemeProjectOperationTarget target, String operation_id)
  {
    super(text, image);
    init(target, operation_id);
  }

  
  /**
   * Shared by both constructors: resolves the op code, sets the id and disabled state, and
   * subscribes to the target's selection changes.
   */
  private final void init(IThemeProjectOperationTarget target, String operation_id)
  {
    // Reset first so that an unknown id ends in the default branch of run().
    operation = 0;
    if (idToOpCode.containsKey(operation_id))
    {
      operation = ((Integer)(idToOpCode.get(operation_id))).intValue();
    }
    this.target = target;
    // The id is set as given, even when it is not in the table.
    super.setId(operation_id);
    // Kept disabled until a selection arrives, because the perform methods dereference the
    // selection.
    super.setEnabled(false);
    // The anonymous listener forwards to the protected method, so a subclass overriding
    // selectionChanged also changes how enabling works.
    target.addSelectionChangedListener( new ISelectionChangedListener ()
    { 
       public void selectionChanged(SelectionChangedEvent event)
       {
         ThemeProjectOperationAction.this.selectionChanged(event);
       }
    });    
  }

  
  /*
   * sets the selection and the correct enabled state
   */
  protected void selectionChanged(SelectionChangedEvent event)
  {
    // Stored even when it is empty, so perform methods always see the newest selection. The cast
    // requires the target to send structured selections.
    selection = (IStructuredSelection) event.getSelection();
    // Only the first element decides enabling. For example, a design selected with op code 5
    // enables the action, while the same design with op code 1 disables it.
    if (selection.isEmpty())
    {
      super.setEnabled(false);
      return;
    }
    
    // enable/disable button based on context
    if ((selection.getFirstElement() instanceof ThemeProject) 
       && ((operation == THEME_PROJECT_REMOVE_OP_CODE)
          || (operation == THEME_PROJECT_IMPORT_DESIGN_OP_CODE)
          || (operation == THEME_PROJECT_EXPORT_DESIGN_OP_CODE)
          || (operation == THEME_PROJECT_REFRESH_OP_CODE)
          || (operation == THEME_PROJECT_EXPORT_OP_CODE)))
    {
      // A project as first element allows every operation except deleting a design.
      super.setEnabled(true);
    }
    else if ((selection.getFirstElement() instanceof ThemeProject.Design) 
            && ((operation == THEME_PROJECT_DELETE_DESIGN_OP_CODE)
              || (operation == THEME_PROJECT_EXPORT_DESIGN_OP_CODE)))
    {
     // A design as first element allows only deleting it or exporting it.
     super.setEnabled(true);
    }
    else
    {
      super.setEnabled(false);
    }    
  }
  

  /* 
   * Method calls the method which coresponds to the command
   * (action id)  
   */
  public void run()
  {
    // Each known op code calls exactly one perform method, and no code is shared between the
    // cases.
    switch (operation) 
    {
      case THEME_PROJECT_REMOVE_OP_CODE:
        performRemoveThemeProject();
        break;
      case THEME_PROJECT_DELETE_DESIGN_OP_CODE:
        performDeleteDesign();
        break;
      case THEME_PROJECT_REFRESH_OP_CODE:
        performRefreshThemeProject();
        break;  
      case THEME_PROJECT_IMPORT_DESIGN_OP_CODE:
        performImportDesign();
        break;  
      case THEME_PROJECT_EXPORT_DESIGN_OP_CODE:
        performExportDesign();
        break;
      case THEME_PROJECT_EXPORT_OP_CODE:
        performExportProject();
        break;
      default:
        // Reached for op code 0, meaning an id that was not in the table.
        logger.debug("No OP-Code defined for: " + this.getText() + " Action ");  
    };
  }
  

  /*
   * Clears the design cache of the selected Theme Portal Project
   * and refreshes it in the view
   */
  private void performRefreshThemeProject()
  {
    // Guards the case where run() is called directly while the action is disabled.
    if (isEnabled())
    {
      // BusyIndicator runs the runnable on the UI thread and shows a busy cursor until it returns.
      BusyIndicator.showWhile( target.getShell().getDisplay(), new Runnable() 
      {
        public void run()
        {
          try
          { 
            if (selection.getFirstElement() instanceof ThemeProject)
            {
              ThemeProject project= (ThemeProject)selection.getFirstElement();
              // clear design cache to make sure that design parts get reloaded                     
              project.clearDesignCache();
              // Refreshing after the cache is cleared lets the view show the reloaded design
              // parts.
              target.refresh(project);
            }
          }
          catch (final RuntimeException e)
          {
            // Posted asynchronously, so the error dialog opens only after the busy indicator has
            // finished.
            target.getShell().getDisplay().asyncExec(
              new Runnable()
              {
                public void run()
                {
                  MessageDialog.openError(target.getShell(),"Error",e.getMessage());
                }
              }
            );
          }
        }
     });
    }
  }


  /*
   * Deletes the selected design
   */
  private void performDeleteDesign()
  {
    if (isEnabled())
    {
      // The dialog forks the work to a non-UI thread (first argument true) and offers no cancel
      // button (second argument false).
      ProgressMonitorDialog pmdialog = new ProgressMonitorDialog(target.getShell());
      try
      {
        pmdialog.run
        (
          true,
          false, 
          new IRunnableWithProgress()
          {
            public void run(IProgressMonitor monitor)
              throws InvocationTargetException, InterruptedException, RuntimeException
            {
              // Four units in total: one before the UI work and three after it.
              monitor.beginTask("Deleting design...", 4);
              monitor.worked(1);
              // Closing editors and refreshing the view must run on the UI thread, so the worker
              // blocks in syncExec until they are done.
              target.getShell().getDisplay().syncExec
              (
                new Runnable()
                {
                  public void run() throws RuntimeException
                  {
                    if (selection.getFirstElement() instanceof ThemeProject.Design)
                    {
                      ThemeProject project= ((ThemeProject.Design)selection.getFirstElement()).getThemeProject();
                      // must close the associated editor before deleting design
                      EditorPart editor= ((ThemeProject.Design)selection.getFirstElement()).getEditorPart();
                      if (editor != null)
                      {
                        // Passing false closes the editor without asking to save, so its unsaved
                        // changes are dropped.
                        editor.getSite().getPage().closeEditor(editor, false);
                      }
                      // now delete design
                      ((ThemeProject.Design)selection.getFirstElement()).remove();
                      // The parent project is refreshed so that the removed design disappears from
                      // the view.
                      target.refresh(project);
                    }
                  }
                }
              );
              monitor.worked(3);
              monitor.done();
            }
          }
        );
      }
      catch(Exception e)
      {
        // the failure comes wrapped by the forked run and by syncExec: its cause tells the reason
        Throwable cause= e;
        while (cause.getCause() != null) cause= cause.getCause();
        // If the exception has no cause, the loop leaves cause as e itself and its own message is
        // shown.
        MessageDialog.openError(target.getShell(), "Error", cause.getMessage());
      }      
    }
  }
  
  
  /*
   * Removes the selected Theme Portal Project from View 
   */
  private void performRemoveThemeProject()
  {
    if (isEnabled())
    {
      try
      {
        if (selection.getFirstElement() instanceof ThemeProject)
        {
          // Delegates removal to the plugin singleton; the cast is safe because of the instanceof
          // check above.
          ThemesEditorPlugin.getDefault().removeThemeProject((ThemeProject)selection.getFirstElement());
        }
      }
      catch(RuntimeException e)
      {
        // Only unchecked exceptions from the removal are caught and shown.
        MessageDialog.openError(target.getShell(), "Error", e.getMessage());
      }
    }
  }

    
  /*
   * Opens the design import wizard for the current selection
   */
  private void performImportDesign()
  {
    // Unlike the other operations, this one has no isEnabled check. The wizard gets a null
    // workbench and the current selection as it stands.
    DesignImportWizard wizard= new DesignImportWizard();
    wizard.init(null, selection);
    WizardDialog dialog= new WizardDialog(target.getShell(), wizard);
    dialog.open();
  }


  /*
   * Opens the design export wizard for the current selection
   */
  private void performExportDesign()
  {
    // The wizard gets a null workbench and the current selection, which may be a project or a
    // design because both enable this op code.
    DesignExportWizard wizard= new DesignExportWizard();
    wizard.init(null, selection);
    WizardDialog dialog= new WizardDialog(target.getShell(), wizard);
    dialog.open();      
  }


  /*
   * Generates all customer themes and exports the project to a par file  
   */
  private void performExportProject()
  {
    if (isEnabled())
    {
      // Save dialog; the filters offer .par files first and all files second.
      FileDialog fileDialog = new FileDialog(target.getShell(), SWT.SAVE);
      fileDialog.setFilterExtensions(new String[] {//
          "*.par", "*.*"
      });

      // A null result means the user cancelled, and nothing else happens.
      mZipFileName = fileDialog.open();
      if (mZipFileName == null)
      {
        return;
      } 
      
      // if the file name has no ".par" extension then we append it
      if (!mZipFileName.toLowerCase().endsWith(".par"))
      {
        // For example, "theme" becomes "theme.par", while "Theme.PAR" is kept unchanged because
        // the check ignores case.
        mZipFileName = mZipFileName + ".par";
      }

      // The same dialog runs twice in sequence. The second run starts only after the first
      // returns, so stylesheets are generated before the export reads the mimes directory. If the
      // first run throws, the catch at the end skips the export.
      ProgressMonitorDialog pmdialog = new ProgressMonitorDialog(target.getShell());
      try
      {
        pmdialog.run(true, false, new IRunnableWithProgress()
        {

          public void run(final IProgressMonitor monitor) throws InvocationTargetException,
              InterruptedException, RuntimeException
          {
            // Three units in total: one before generation and two after.
            monitor.beginTask("Generating all stylesheets etc. for all customer themes ...", 3);
            monitor.worked(1);
            target.getShell().getDisplay().syncExec(new Runnable()
            {

              public void run()
              {
                // The rest of generation runs only when the first selected element is a project.
                if (selection.getFirstElement() instanceof ThemeProject)
                {
                  ThemeProject tp = (ThemeProject) selection.getFirstElement();
                  IPortalDesignDataManager dataManager = tp.getDataManager();
                  
                  // set this method class loader as context loader before creating design info instances
                  ClassLoader cl = Thread.currentThread().getContextClassLoader();
                  // Swapped here and restored in the finally block, so the thread's original
                  // loader comes back even if generation throws.
                  Thread.currentThread().setContextClassLoader(getClass().getClassLoader());                  
                  try
                  {
                    // All four arrays come from the same data manager, which is released after
                    // generation.
                    IPortalDesignInfo[] designInfos = dataManager.getDesignInfos();
                    TextDirection[] textDirections = TextDirection.getAllTextDirections();
                    IBrowserDescriptor[] browsers = dataManager.getBrowsers();
                    IPortalDesignpart[] designParts = dataManager.getDesignparts();

                    ArrayList arCustomerDesignInfos = new ArrayList();
                    ArrayList arDesignPartInfos = new ArrayList();
                    // Only design infos whose template flag is false are kept. For example, three
                    // infos with one template pass two infos to generate.
                    for (int ii = 0; ii < designInfos.length; ii++)
                    {
                      if (designInfos[ii].isSapTemplate() == false)
                      {
                        arCustomerDesignInfos.add(designInfos[ii]);
                      }
                    }
                    for (int ii = 0; ii < designParts.length; ii++)
                    {
                      // Unlike the designs, every design part is included, through its info
                      // object.
                      arDesignPartInfos.add(designParts[ii].getDesignpartInfo());
                    }
                    
                    // Generation is asked for the kept customer designs combined with all parts,
                    // browsers and text directions.
                    dataManager.generate((IPortalDesignInfo[])arCustomerDesignInfos.toArray(new IPortalDesignInfo[0]),
                        (IPortalDesignPartInfo[])arDesignPartInfos.toArray(new IPortalDesignPartInfo[0]), browsers,
                        textDirections, true);
                  } finally
                  {
                    // restore previous state of context class loader
                    Thread.currentThread().setContextClassLoader(cl);
                  }
                  // Releases the data manager obtained at the start of this block.
                  tp.releaseDatamanager();
                }
              }
            });
            monitor.worked(2);
            monitor.done();
          }
        });

        pmdialog.run(true, false, new IRunnableWithProgress()
        {

          public void run(final IProgressMonitor monitor) throws InvocationTargetException,
              InterruptedException, RuntimeException
          {
            // Export also counts three units: one before the archive is built and two after.
            monitor.beginTask("Exporting all themes ...", 3);
            monitor.worked(1);
            target.getShell().getDisplay().syncExec(new Runnable()
            {
              public void run() throws RuntimeException
              {
                if (selection.getFirstElement() instanceof ThemeProject)
                {
                  ThemeProject tp = (ThemeProject) selection.getFirstElement();
                  IPortalDesignDataManager dataManager = tp.getDataManager();

                  // Only the directory path is needed here, so the data manager is released right
                  // away. The path must then be non-null, must exist and must be a directory.
                  File portalDir= dataManager.getPreferredServerTypeBaseDir();
                  tp.releaseDatamanager();
                  if (portalDir == null)
                  {
                    StringBuffer str= new StringBuffer(128);
                    str.append("Actual project \"");
                    str.append(tp.getName());
                    str.append("\" has no valid portal mimes directory: null !");
                    // Each exception thrown in this runnable passes through syncExec and the
                    // dialog's run and ends in the error dialog of the outer catch.
                    throw new NullPointerException(str.toString());
                  }
                  if (portalDir.exists() == false)
                  {
                    StringBuffer str= new StringBuffer(128);
                    str.append("Actual project \"");
                    str.append(tp.getName());
                    str.append("\" has the following portal mimes directory: \"");
                    str.append(portalDir.getAbsolutePath());
                    str.append("\". But this directory does not exist !");
                    throw new IllegalStateException(str.toString());
                  }
                  if (portalDir.isFile() == true)
                  {
                    StringBuffer str= new StringBuffer(128);
                    str.append("Actual project \"");
                    str.append(tp.getName());
                    str.append("\" has the following base config path: \"");
                    str.append(portalDir.getAbsolutePath());
                    str.append("\". But this path is no directory !");
                    throw new IllegalStateException(str.toString());
                  }

                  URL resolvedURL= null;
                  try
                  {
                    // Resolves the plugin's install URL to a local URL, so its path can be used as
                    // a file system directory. An IOException is logged and rethrown unchecked.
                    resolvedURL = Platform.resolve(
                                    ((Plugin)ThemesEditorPlugin.getDefault()).getDescriptor().getInstallURL());
                  }
                  catch(IOException ex)
                  {
                    logger.error(ex.getMessage(), ex);                    
                    throw new RuntimeException(ex.getMessage());
                  }
                  // The template archive named "_par" in the plugin's install directory must be an
                  // existing, readable regular file.
                  File parFile= new File(resolvedURL.getPath(), "_par");
                  if (parFile.exists() == false)
                  {
                    StringBuffer str= new StringBuffer(128);
                    str.append("Actual project \"");
                    str.append(tp.getName());
                    str.append("\" has no zip file with name \"");
                    str.append(parFile.getName());
                    str.append("\" !");
                    throw new IllegalStateException(str.toString());
                  }
                  if (parFile.isDirectory() == true)
                  {
                    StringBuffer str= new StringBuffer(128);
                    str.append("Actual project \"");
                    str.append(tp.getName());
                    str.append("\" has a directory but no zip file with name \"");
                    str.append(parFile.getName());
                    str.append("\" !");
                    throw new IllegalStateException(str.toString());
                  }
                  if (parFile.canRead() == false)
                  {
                    StringBuffer str= new StringBuffer(128);
                    str.append("Actual project \"");
                    str.append(tp.getName());
                    str.append("\" has a zip file with name \"");
                    str.append(parFile.getName());
                    str.append("\" which is not readable !");
                    throw new IllegalStateException(str.toString());
                  }
                  
                  // The archive is built fully in memory first. The target file is opened only
                  // after the zip has been closed, so a failure while building leaves no output
                  // file.
                  ByteArrayOutputStream bos= null;
                  BufferedOutputStream bbos= null;
                  ZipOutputStream zos= null;
                  try
                  {
                    bos= new ByteArrayOutputStream();
                    bbos= new BufferedOutputStream(bos);
                    zos= new ZipOutputStream(bbos);
                    
                    // copy the entries of the _par zip file, themePart.properties gets
                    // the version of the parameter pool; then add the portal mimes
                    dataManager= tp.getDataManager();
                    String version= dataManager.getDesignParameterPool().getVersion().toString();
                    // The _par entries go first, then the mimes directory tree at the archive
                    // root. Starting with an empty prefix keeps names free of a leading slash.
                    backup(parFile, version, zos);
                    tp.releaseDatamanager();
                    xcopy(portalDir, "", zos);
                  } catch(IOException ex)
                  {
                    throw new IllegalStateException(ex.getMessage());
                  }
                  finally
                  {
                    try
                    {
                      // Closing writes the zip's central directory, which must be in the byte
                      // buffer before toByteArray reads it.
                      zos.flush();
                      zos.close();
                    }
                    catch(IOException ex)
                    {
                      throw new IllegalStateException(ex.getMessage());
                    }
                  }
                  
                  // now create zip file from byte array output stream
                  FileOutputStream fos= null;
                  try
                  {
                    byte[] bytes= null;
                    // The bytes form a complete archive, because the zip stream was closed above.
                    bytes= bos.toByteArray();
                    
                    // An existing file with this name is overwritten.
                    fos= new FileOutputStream(mZipFileName);
                    fos.write(bytes);                    
                  } catch(IOException ex)
                  {
                    throw new IllegalStateException(ex.getMessage());
                  }
                  finally
                  {
                    try
                    {
                      if (fos != null)
                      {
                        fos.flush();
                        fos.close();
                      }
                    }
                    catch(IOException ex)
                    {
                      throw new IllegalStateException(ex.getMessage());
                    }
                  }
                }
              }

              // Copies every entry of the source zip into zos, rewriting only entries whose names
              // end with themePart.properties.
              private void backup(File dataSource, String version, ZipOutputStream zos) throws IOException
              {
                FileInputStream fis= null;
                BufferedInputStream bis= null;
                ZipInputStream zis= null;
                try
                {
                  fis= new FileInputStream(dataSource);
                  bis= new BufferedInputStream(fis);
                  zis= new ZipInputStream(bis);
                  ZipEntry ze= zis.getNextEntry();
                  while (ze != null)
                  {
                    // The copy keeps name, time, method, size and CRC from the source entry.
                    ZipEntry newZe= new ZipEntry(ze);
                    // sizes and checksum are computed again while the entry is written
                    newZe.setCompressedSize(-1);
                    if (ze.getName().endsWith("themePart.properties"))
                    {
                      // The properties entry gets new content, so its copied size and CRC no
                      // longer match. With DEFLATED, ZipOutputStream computes them itself, while a
                      // STORED entry would need both set in advance.
                      newZe.setMethod(ZipEntry.DEFLATED);
                    }
                    zos.putNextEntry(newZe);
                    // the properties entry gets the version number of the parameter pool
                    if (ze.getName().endsWith("themePart.properties") == false)
                    {
                      int read;
                      // Copies byte by byte. read() returns -1 at the end of the current entry,
                      // not at the end of the file.
                      while ((read= zis.read()) != -1)
                      {
                        zos.write(read); 
                      }                        
                    }
                    else
                    {
                      Properties prop= new Properties();
                      // Loads the entry's current properties; the read stops at the end of this
                      // entry.
                      prop.load(zis);
                      // Replaces an existing version value or adds one, and leaves every other
                      // property as loaded.
                      prop.setProperty("version", version);
                      // store writes the comment, a timestamp line and all properties, so the
                      // entry's bytes differ from the source even apart from the version.
                      prop.store(zos, "parameter pool version stored");                      
                    }
                    zos.closeEntry();
                    // Fetching the next entry also closes the current one of the input stream.
                    ze= zis.getNextEntry();
                  }
                }
                finally
                {
                  fis.close();
                }
              }
              
              

              // Walks the tree depth first and adds each regular file as an entry named by its
              // path relative to the starting directory. For example, css/a.css under portalDir
              // becomes "css/a.css", and empty directories add no entry.
              private void xcopy(File dataSource, String targetPathName, ZipOutputStream zos) throws IOException
              {
                if (dataSource.isDirectory())
                {
                  File[] children= dataSource.listFiles();
                  for (int ii=0 ; ii < children.length ; ii++)
                  {
                    String newPath;
                    // An empty or null prefix means top level, so top-level children get their
                    // bare name.
                    if ((targetPathName != null) && (targetPathName.equals("") == false))
                    {
                      newPath= targetPathName + "/" + children[ii].getName();
                    }
                    else
                    {
                      newPath= children[ii].getName();
                    }
                    // The entry order follows listFiles, which the file system decides.
                    xcopy(children[ii], newPath, zos);
                  }
                  return;
                }
                
                FileInputStream fis= null;
                BufferedInputStream bis= null;
                try
                {
                  fis= new FileInputStream(dataSource);
                  bis= new BufferedInputStream(fis);
                  // The path was built with "/" separators, as zip entry names use.
                  ZipEntry ze= new ZipEntry(targetPathName);
                  zos.putNextEntry(ze);
                  int read;
                  // Copies byte by byte until the end of the file, then closes the entry.
                  while ((read= bis.read()) != -1)
                  {
                    zos.write(read); 
                  }
                  zos.closeEntry();
                }
                finally
                {
                  fis.close();
                }                
              }
            });
            monitor.worked(2);
            monitor.done();
          }
        });
      } catch (Exception ex)
      {
        // Shows failures from either run, including the checks inside the export, using the
        // message of the exception caught here.
        MessageDialog.openError(target.getShell(), "Error", ex.getMessage());
      }

    }
  }

}
