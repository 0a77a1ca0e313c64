/*
 * Provides an Eclipse editor whose area is split into a tree of preview items on the left and a
 * preview page on the right. In theme editing mode the preview page is paired with a ParameterPage
 * that edits one design of a ThemeProject, and saving, dirty state and undo/redo are delegated to
 * it. In preview mode only previews are shown, and the tree can be reordered by drag and drop and
 * edited through a context menu when its repository file is writable. Selecting a tree item
 * navigates the preview page to a file path or portal address, and double-clicking opens the file
 * in a workspace editor, importing its folder as a project if needed. The preview page is built
 * lazily by the first showThemeEditor or showPreview call from createPartControl, and setters
 * called before that store their values until it exists.
 */
package com.sap.ur.themeseditor.editors;

import com.sap.ur.preview.repository.IPortalPreview;
import com.sap.ur.preview.repository.IPreviewFolder;
import com.sap.ur.preview.repository.IPreviewItem;
import com.sap.ur.preview.repository.IUrPreview;
import com.sap.ur.preview.repository.IUrPreviewRepository;
import com.sap.ur.servlet.ServletPlugin;
import com.sap.ur.servlet.preview.PreviewPage;
import com.sap.ur.themeseditor.IThemeProjectEditorInput;
import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.ThemesEditorPlugin;
import com.sap.ur.themeseditor.actions.IPreviewOperationTarget;
import com.sap.ur.themeseditor.actions.IThemeProjectOperationTarget;
import com.sap.ur.themeseditor.actions.PreviewOperationAction;
import com.sap.ur.themeseditor.dialogs.DesignSaveAsDialog;
import com.sap.ur.themeseditor.providers.PreviewTreeContentProvider;
import com.sap.ur.themeseditor.providers.PreviewTreeLabelProvider;
import com.sap.ur.themeseditor.views.ThemeEditorProjectView;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class ThemeEditor extends EditorPart {

	/**
	 * Stays null in preview mode and until showThemeEditor first runs; doSave and isDirty check
	 * for null, while the undo/redo actions and updateActions call it directly, so they need theme
	 * editing mode.
	 */
	public ParameterPage parameterpage = null;
	/**
	 * Created once by the first showThemeEditor or showPreview call and reused; later calls only
	 * navigate it.
	 */
	private PreviewPage previewPage = null;

	private Composite editorComposite;

	/**
	 * Style base stored by setStyleBase while no preview page exists; showPreview applies it when
	 * it builds the page.
	 */
	private String previewStyleBase = null;
	
	/**
	 * Path of the preview repository file that becomes the tree's input; if it is still null when
	 * createPartControl runs, the plugin's default repository file is used, and the context menu
	 * is offered only when this is set and writable.
	 */
	private String repositoryLocation = null;
	/**
	 * Pending value for the preview page, applied when the page is created; after that
	 * setShowParameterForm goes straight to the page.
	 */
	private boolean showParameterForm = false;
	/**
	 * Base directory for relative IUrPreview paths; null makes both selection and double-click
	 * fall back to ServletPlugin's preview folder.
	 */
	private File previewsLocation = null;

	/**
	 * Keys of the undo and redo entries in the actions map, also used as the action IDs.
	 */
	public static final String UNDO_ACTION = "undo";
    public static final String REDO_ACTION = "redo";

	TreeViewer treeviewer;

	private MenuManager treeContextMenuManager;

	/**
	 * Registered on the plugin preference store by showThemeEditor and removed again in dispose.
	 */
	private IPropertyChangeListener propertyChangeListener = null;
	
	/**
	 * Fixed at construction; decides which page is shown, whether drag and drop and the edit menu
	 * exist, and whether Save As is allowed.
	 */
	private boolean previewMode = false;
	
	/**
	 * Maps action IDs to IAction objects; filled by createActions during createPartControl, so
	 * getAction returns null before that or for an unknown ID.
	 */
	private Map actions;
	private IMenuListener contextMenuListener;

	/**
	 * Item being dragged, set in dragStart and cleared in dragFinished; the drop listener reads
	 * the moved item from here rather than from transferred data.
	 */
	IPreviewItem selectedForDrag = null;

	/**
	 * Created once by getTreeViewerTransfer so the drag source and drop target share the same
	 * registered type.
	 */
	private Transfer treeviewerTransfer = null;

	private static final ILogger logger = LogManager
			.getLogger("com.sap.ur.themeseditor");

	/**
	 * Creates the editor in theme editing mode.
	 */
	public ThemeEditor() {
		this(false);
	}
	
	/**
	 * @param previewMode whether the editor only shows previews
	 */
	public ThemeEditor(boolean previewMode) {
		this.previewMode = previewMode;
		actions = new HashMap();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void doSave(IProgressMonitor monitor) {
		
		// Without a parameter page (preview mode, or before the page exists) there is nothing to
		// save.
		if (parameterpage == null) {
			return;
		}
		
		// A read-only design cannot be written in place, so saving turns into Save As, which
		// writes a new design.
		if (((IThemeProjectEditorInput)getEditorInput()).isReadOnly()) {
			doSaveAs();
		} else {		
			parameterpage.doSave(monitor);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void doSaveAs() {
			
		// Preview mode has no design to copy, matching isSaveAsAllowed.
		if (previewMode) {
			return;
		}
				
		try {							
			final DesignSaveAsDialog dialog = new DesignSaveAsDialog(getEditorSite()
						.getShell());

			// Cancelling the dialog leaves the editor and its input unchanged.
			if (dialog.open() == Window.CANCEL) {
				return;
			}
			
			ProgressMonitorDialog pmdialog = new ProgressMonitorDialog(
					getEditorSite().getShell());
			
			// Runs the copy forked and not cancelable; the monitor has 4 units, 1 reported before
			// the UI work and 3 after it.
			pmdialog.run(true, false, new IRunnableWithProgress() {
				
				public void run(IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {

					monitor.beginTask("Copying design...", 4);
				
					monitor.worked(1);
					
					// The design copy touches widgets, so it is moved back to the UI thread;
					// syncExec blocks the worker until it ends, so done is reported only after the
					// copy.
					getEditorSite().getShell().getDisplay().syncExec(new Runnable(){
						public void run(){
							// Makes sure a parameter page exists before copying; showThemeEditor
							// builds one only while previewPage is null.
							if (parameterpage == null) {
								showThemeEditor("");
							}
				
							// Captured before the input changes so that the old design's link to
							// this editor can be cleared.
							ThemeProject.Design oldDesign = ((IThemeProjectEditorInput)getEditorInput()).getDesign(); 							
							String designId = dialog.getDesignId();
							parameterpage.doSaveAs(designId, dialog.getDesignName());
																		
							// Designs are read again after doSaveAs so the newly written one can
							// be found by its ID.
							ThemeProject project = ((IThemeProjectEditorInput)getEditorInput()).getDesign().getThemeProject(); 
							ThemeProject.Design[] designs = project.getDesigns(true);
							
							// On the first matching ID the editor switches to the new design: it
							// unlinks the old design, sets the new input (which links it), forces
							// a fresh HTTP request, reloads the parameter page and refreshes the
							// preview; with no match the editor stays on the old input.
							for(int i = 0; i < designs.length; i++){
								if(designs[i].getId().equals(designId)){
									oldDesign.setEditorPart(null);								
									setInput((IThemeProjectEditorInput) designs[i].getAdapter(IEditorInput.class));
									previewPage.setSendHttpRequestNecessary(true);
									setParameterPageInput();
									
									parameterpage.getAction("com.sap.ur.themeseditor.refreshPreview").run();
									break;				
								}
							}
										
						}
					});						
					monitor.worked(3);
					monitor.done();
				}
			});
							
			//try to refresh the Projects View:
			IViewPart workbenchPart = getEditorSite().getPage().findView("com.sap.ur.themeseditor.ThemeEditorProjectView");
			
			if((workbenchPart != null) && (workbenchPart instanceof ThemeEditorProjectView)){								
				IThemeProjectOperationTarget target = (IThemeProjectOperationTarget)((ThemeEditorProjectView)workbenchPart)
				.getAdapter(IThemeProjectOperationTarget.class);
				
				if (target != null) {	
					target.refreshAll();	
				}			
			}
		} catch (Exception e) {
			MessageDialog.openError(this.getSite().getShell(), "Save As Error",
					"An error occured while performing Save As operation.\n"
							+ e.getMessage());
			logger.error(e.getMessage(), e);
		
		} 

	}

	/**
	 * {@inheritDoc}
	 */
	public void gotoMarker(IMarker marker) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(IEditorSite site, IEditorInput editorInput)
			throws PartInitException {
		
		// Only IThemeProjectEditorInput is accepted, except that preview mode may open with null
		// input; a null input in theme mode fails.
		if (!(editorInput instanceof IThemeProjectEditorInput) && !(editorInput==null && previewMode)) {
			throw new PartInitException(
					"Invalid Input: Must be IThemeProjectEditorInput");
		}

		// The overridden setInput also links the design to this editor and sets the title in theme
		// mode.
		setSite(site);
		setInput(editorInput);				
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDirty() {
				
		// Dirty state belongs to the parameter page; getPropertyListener forwards its dirty
		// changes so the workbench asks again.
		if (parameterpage != null) {
			return parameterpage.isDirty();
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSaveAsAllowed() {
		return !previewMode;
	}

	/**
	 * {@inheritDoc}
	 */
	public void createPartControl(Composite parent) {		
		
		// The tree is added first and editorComposite second, so the later weights {1,2} give the
		// tree one third of the width.
		SashForm sashForm = new SashForm(parent,SWT.HORIZONTAL);
				
		// Single selection matches the getFirstElement use in the selection and double-click
		// handlers.
		treeviewer = new TreeViewer(sashForm, SWT.SINGLE | SWT.BORDER);
		
		treeviewer.setContentProvider(new PreviewTreeContentProvider());
		treeviewer.setLabelProvider(new PreviewTreeLabelProvider());			
		
		// Drag and drop exist only in preview mode; both sides use the same transfer and allow
		// only moves.
		if (previewMode) {
			treeviewer.addDragSupport(DND.DROP_MOVE,
					new Transfer[] { getTreeViewerTransfer() },
					getTreeViewerDragSourceListener());

			treeviewer.addDropSupport(DND.DROP_MOVE,
					new Transfer[] { getTreeViewerTransfer() },
					getTreeViewerDropTargetListener());
		}
		
		treeContextMenuManager = new MenuManager(
				"UR Previews",
				"com.sap.ur.themeseditor.PreviewMenu"); 
		// The menu is emptied every time it opens, so contextMenuAboutToShow rebuilds it from the
		// current state.
		treeContextMenuManager.setRemoveAllWhenShown(true);
		
		treeContextMenuManager.addMenuListener(getContextMenuListener());		
		
		treeviewer.getTree().setMenu(treeContextMenuManager.createContextMenu(treeviewer.getTree()));
		
		try {			
						
			// Resolves the plugin's install URL to a local one so the default repository file can
			// be located inside the plugin directory.
			URL resolvedURL = Platform.resolve(ThemesEditorPlugin.getDefault()
					.getDescriptor().getInstallURL());
			
			// A location set through setRepository before this point could not reach the tree,
			// which did not exist yet, so it is applied here instead.
			if(repositoryLocation == null) {
				setRepository(new File(resolvedURL.getPath()
						+ "/" + "urpreviewrepository.xml"));
			} else {
				setRepository(new File(repositoryLocation));
			}
			
		} catch (IOException e) {
			// If the path cannot be resolved, the user is told and the tree remains without input.
			MessageDialog.openError(this.getSite().getShell(),
					"Theme Editor Error",
					"PreviewRepository not found");
			logger.error(e.getMessage(), e);
		}

		treeviewer.addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event)
			{
				handleTreeSelection(event);
			}					
		});

		treeviewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				handleTreeDoubleClick(event);
			}
		});

		// Host for the preview page; FillLayout makes the page fill the right pane.
		editorComposite = new Composite(sashForm, SWT.NONE);		
		editorComposite.setLayout(new FillLayout());
		
		sashForm.setWeights(new int[] {1,2});
		
		// createActions obtains the adapter that wraps treeviewer, so it has to run after the tree
		// is built.
		createActions();

		// The first page is opened with an empty path.
		if (!previewMode) {		
			showThemeEditor("");
		} else {
			showPreview("");
		}
	}

	/**
	 * Builds the listener once and returns the same instance on later calls.
	 */
	private IMenuListener getContextMenuListener()
	{
		if(contextMenuListener != null)
			return contextMenuListener;
		
		contextMenuListener=new IMenuListener(){
			public void menuAboutToShow(IMenuManager manager)
			{
				contextMenuAboutToShow(manager);
			}					
		};
		return contextMenuListener;
	}
		
	/**
	 * Opens the selected file preview in its workspace editor; portal previews and other items end
	 * without opening anything.
	 */
	private void handleTreeDoubleClick(DoubleClickEvent event) {
		if(!(event.getSelection() instanceof IStructuredSelection))
			return;
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		if (selection.isEmpty()) {
			return;
		}

		String path;
		String folder;
		// Assumes the content provider only yields IPreviewItem objects; anything else would fail
		// the cast.
		IPreviewItem selectedItem = (IPreviewItem)selection.getFirstElement();
		
		if (selectedItem instanceof IUrPreview) {
			//get design folder and design path: will be needed to scan for Projects, if file not found
			path = ((IUrPreview)selectedItem).getPath();
			
			IPath pathToDesigns = null;
			
			// Same base as handleTreeSelection; for example base /work/previews with item path
			// a/b.html gives /work/previews/a/b.html in OS form.
			if(previewsLocation == null) {
				pathToDesigns = new Path(ServletPlugin.getURPreviewFolder());				
			} else {
				pathToDesigns = new Path(previewsLocation.toString());
			}
			
			// The base folder is kept so it can be imported as a project if the file is outside
			// the workspace.
			folder = pathToDesigns.toOSString();
			path = pathToDesigns.append(path).toOSString();
			
		} else if (selectedItem instanceof IPortalPreview) {
			URL portalUrl = null;
			try {
				portalUrl =new URL(ThemesEditorPlugin
						.getDefault()
						.getPreferenceStore()
						.getString(
								"com.sap.ur.themeseditor.Portal_URL"));
			} catch (MalformedURLException e) {
				MessageDialog.openError(this.getSite().getShell(),
						"Portal Preview Error",
						"The portal URL specified on preferencePage is not valid.");
				return;
			}	
			folder = portalUrl.toString();
			
			path = portalUrl.toString() + ((IPortalPreview)selectedItem).getLocation();
			
			// A portal address is not a workspace file, so there is nothing to open or import;
			// selecting the item already shows it.
			return;
			
		} else {
			return;
		}
		
		if (path != null) {
			IFile fileToOpen;
			try {
				// getFileForLocation yields null for a location outside the workspace; openEditor
				// turns that into a NullPointerException, which starts the import fallback below.
				fileToOpen = ResourcesPlugin.getWorkspace().getRoot()
						.getFileForLocation(new Path(path));				
				openEditor(fileToOpen);
			} catch (NullPointerException ex) {		
				// file is not in the workspace: import the folder as a project and try again
				try {
					// Imports the whole preview base folder; an import error is reported, but the
					// second attempt below still runs.
					ProjectImport.doImport(getSite().getShell(), folder);					
				} catch (InvocationTargetException e) {
					MessageDialog.openError(getSite().getShell(), getSite().getShell().getText(), "Couldn't import project "+folder);
				} catch (InterruptedException e) {
					MessageDialog.openError(getSite().getShell(), getSite().getShell().getText(), "Import of "+folder+" interrupted.");
				}
				// Second attempt after the import; if the file is still outside the workspace, the
				// path is reported as not found.
				try{
					fileToOpen = ResourcesPlugin.getWorkspace().getRoot()
							.getFileForLocation(new Path(path));				
					openEditor(fileToOpen);
				}catch (NullPointerException e){
					MessageDialog.openError(getSite().getShell(), getSite().getShell().getText(), path+" not found in any open project.");
				} catch (PartInitException e) {
					MessageDialog.openError(getSite().getShell(), getSite().getShell().getText(), "Error while opening editor");
				}
			} catch (PartInitException ex) {
				
				MessageDialog.openError(getSite().getShell(), getSite().getShell().getText(), "Error while opening editor");
			}
		}
	}
	
	/**
	 * Opens the workspace file in its editor; a null file (one outside the
	 * workspace) throws NullPointerException.
	 */
	private void openEditor(IFile file) throws PartInitException {
		// The explicit NullPointerException signals "not in workspace" to the catch blocks in
		// handleTreeDoubleClick.
		if (file == null)
			throw new NullPointerException();
		IDE.openEditor(getSite().getPage(), file);
	}

	protected void contextMenuAboutToShow(IMenuManager manager) {
		// if repositoryLocation == null, the preview is not in edit mode!
		if(!previewMode || repositoryLocation == null || !new File(repositoryLocation).canWrite())
			return;
		
		// Groups are added in the order edit, delete, save, which fixes the menu layout; each
		// action is added only if it is registered.
		Separator editActions = new Separator("editActions");
		Separator deleteActions = new Separator("deleteActions");
		Separator saveActions = new Separator("saveActions");
		
		manager.add(editActions);
		manager.add(deleteActions);
		manager.add(saveActions);		
		
		IAction a;
		if((a=getAction("PREVIEWITEM_ADD"))!=null)
			manager.appendToGroup("editActions", a);							
		if((a=getAction("PREVIEWITEM_EDIT"))!=null)
			manager.appendToGroup("editActions", a);			
		if((a=getAction("PREVIEWITEM_DELETE"))!=null)
			manager.appendToGroup("deleteActions", a);
		
		if((a=getAction("PREVIEWREPOSITORY_SAVE"))!=null)
			manager.appendToGroup("saveActions", a);

	}
	
	/**
	 * Returns null for an unknown ID or before createActions has run.
	 */
	public IAction getAction(String actionID)
	{
		return (IAction)actions.get(actionID);
	}
	
	private void createActions()
	{
			
		// Each call to getPreviewOperationTarget builds a new adapter, but all of them delegate to
		// the same treeviewer; the IDs are the keys used by contextMenuAboutToShow.
		actions.put("PREVIEWITEM_ADD", new PreviewOperationAction("Add Preview",getPreviewOperationTarget(),"PREVIEWITEM_ADD"));
		actions.put("PREVIEWITEM_EDIT", new PreviewOperationAction("Edit Preview",getPreviewOperationTarget(),"PREVIEWITEM_EDIT"));
		actions.put("PREVIEWITEM_DELETE", new PreviewOperationAction("Delete Preview",getPreviewOperationTarget(),"PREVIEWITEM_DELETE"));
		actions.put("PREVIEWREPOSITORY_SAVE", new PreviewOperationAction("Save",getPreviewOperationTarget(),"PREVIEWREPOSITORY_SAVE"));

		
		// The initializer sets text and ID; run undoes on the parameter page and then recomputes
		// both enabled states.
		actions.put(UNDO_ACTION, new Action() {
			{
				setText("Undo");
				setId(UNDO_ACTION);
			}			
			public void run() {
				parameterpage.undo();
				updateActions();
			}
		}
		
		);
		
		actions.put(REDO_ACTION, new Action() {
			{
				setText("Redo");
				setId(REDO_ACTION);
			}			
			public void run() {
				parameterpage.redo();
				updateActions();
			}
		}
		
		);
		
		
		((IAction)actions.get(UNDO_ACTION)).setEnabled(false);
		((IAction)actions.get(REDO_ACTION)).setEnabled(false);
		
	}
	
	/**
	 * Enables undo and redo from the parameter page's state; it needs parameterpage to be
	 * non-null.
	 */
	public void updateActions()
	{
		if (isUndoPossible())
			getAction(UNDO_ACTION).setEnabled(true);
		else
			getAction(UNDO_ACTION).setEnabled(false);
		
		if (isRedoPossible())
			getAction(REDO_ACTION).setEnabled(true);
		else
			getAction(REDO_ACTION).setEnabled(false);	
	}
	
	private boolean isUndoPossible() {
		return parameterpage.isUndoPossible();
	}

	private boolean isRedoPossible() {
		return parameterpage.isRedoPossible();
	}

	/**
	 * Obtained through getAdapter, which returns a new wrapper on each call.
	 */
	private IPreviewOperationTarget getPreviewOperationTarget()
	{
		return (IPreviewOperationTarget)getAdapter(IPreviewOperationTarget.class);			
	}
		
	/**
	 * Resolves the selected item to a location and shows it, using showPreview or showThemeEditor
	 * depending on the mode.
	 */
	private void handleTreeSelection(SelectionChangedEvent event) {
		if(!(event.getSelection() instanceof IStructuredSelection))
			return;
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		
		if (selection.isEmpty()) {
			return;
		}

		String path;
		IPreviewItem selectedItem = (IPreviewItem)selection.getFirstElement();
		
		if (selectedItem instanceof IUrPreview) {
			path = ((IUrPreview)selectedItem).getPath();
			
			
			IPath pathToDesigns = null;
			if(previewsLocation == null) {
				pathToDesigns = new Path(ServletPlugin.getURPreviewFolder());				
			} else {
				pathToDesigns = new Path(previewsLocation.toString());
			}
			
			
			// Relative item paths resolve against previewsLocation or the servlet preview folder,
			// as in handleTreeDoubleClick.
			path = pathToDesigns.append(path).toOSString();

		} else if (selectedItem instanceof IPortalPreview) {
			URL portalUrl = null;
			try {
				portalUrl =new URL(ThemesEditorPlugin
						.getDefault()
						.getPreferenceStore()
						.getString(
								"com.sap.ur.themeseditor.Portal_URL"));
			} catch (MalformedURLException e) {
				MessageDialog.openError(this.getSite().getShell(),
						"Portal Preview Error",
						"The portal URL specified on preferencePage is not valid.");
				return;
			}
			// The location is appended to the preference URL with no separator added, so with base
			// B and location L the page opens BL.
			path = portalUrl.toString() + ((IPortalPreview)selectedItem).getLocation();
		} else {
			return;
		}

		final String target = path;

		// Runs the navigation on the UI thread and shows a busy cursor until it returns.
		BusyIndicator
				.showWhile(getEditorSite().getShell().getDisplay(),
						new Runnable() {
							public void run() {								
								if (previewMode) {
									showPreview(target);
								} else {
									showThemeEditor(target);
								}
							}
						});
	}

	/**
	 * Loads the current input's design into the parameter page; if the design is missing, an error
	 * is shown and the page keeps its previous input.
	 */
	private void setParameterPageInput()
	{		
		ThemeProject.Design design = ((IThemeProjectEditorInput)getEditorInput()).getDesign();
		
		if (design == null) {
			MessageDialog.openError(this.getSite().getShell(),
	                "Error", "The Design could not be found.");
			return;			
		}

		parameterpage.setInput(design.getThemeProject().getDataManager(),design.getId(),design.getThemeProject().getLocation().toString());		
	}	
		
	/**
	 * On the first call it builds the preview page, wraps it in a ParameterPage, hooks dirty
	 * forwarding, loads the design and preference values, lays out, listens for preference changes
	 * and then navigates; later calls only navigate.
	 */
	private void showThemeEditor(String path) {

		if (previewPage == null) {
			long t0 = System.currentTimeMillis();

			// Built with true here and false in showPreview.
			previewPage = new PreviewPage(editorComposite, true);
			previewPage.setShowParameterForm(showParameterForm);
			
			this.parameterpage = new ParameterPage(previewPage, this);
			parameterpage.addPropertyListener(getPropertyListener());
			setParameterPageInput();
			
			
			parameterpage.setBrowserID(ThemesEditorPlugin.getDefault().getPreferenceStore().getString(
							"com.sap.ur.servlet.Selected_Browser"));
			
			parameterpage.setGenerateOnChange(ThemesEditorPlugin
					.getDefault()
					.getPreferenceStore()
					.getBoolean("com.sap.ur.themeseditor.Generate_On_Change"));

			editorComposite.layout();

			logger.debug("time to open PreviewPage with ParameterComposite: "
					+ (System.currentTimeMillis() - t0));
			
			// Registered once per editor because this branch runs only once; dispose removes it.
			ThemesEditorPlugin.getDefault().getPreferenceStore()
			.addPropertyChangeListener(getPropertyChangeListener());
						
			previewPage.navigate(path);
		}
		else {
			previewPage.navigate(path);
		}
		
	}

	/**
	 * Builds the preview-only page, applying the stored style base and parameter form setting
	 * before the first navigation.
	 */
	private void showPreview(String path) {

		if (previewPage == null) {
			long t0 = System.currentTimeMillis();

			// all dispose of previewPage missing
			previewPage = new PreviewPage(editorComposite, false);
		
			if (previewStyleBase != null) {
				previewPage.setStyleBase(previewStyleBase);
			}
			
			previewPage.setShowParameterForm(showParameterForm);
			
			previewPage.navigate(path);
			
			editorComposite.layout();
	
			logger.debug("time to open PreviewPage: "
					+ (System.currentTimeMillis() - t0));
		} else {
			previewPage.navigate(path);
		}
	}
	
	/**
	 * Keeps the parameter page in step with later changes to the browser and generate-on-change
	 * preferences; the field holds the instance so dispose can remove it.
	 */
	private IPropertyChangeListener getPropertyChangeListener() {
    	
    	propertyChangeListener = new IPropertyChangeListener() {
    		public void propertyChange(PropertyChangeEvent event) {
    			
    			if (event.getProperty().equals(
    					"com.sap.ur.servlet.Selected_Browser")) {
    				parameterpage.setBrowserID((String)event.getNewValue());
    			} else if (event.getProperty().equals(
    					"com.sap.ur.themeseditor.Generate_On_Change")) {
    				// Assumes the event's new value for this key is a Boolean.
    				parameterpage.setGenerateOnChange(((Boolean) event.getNewValue()).booleanValue());
    			}
    		}    		
    	};    	
    	return propertyChangeListener;
	}
    
    /**
     * Forwards only dirty changes that come from the parameter page, re-fired as the editor's own
     * PROP_DIRTY.
     */
    private IPropertyListener getPropertyListener(){
    	return new IPropertyListener() {
			public void propertyChanged(Object source, int propId) {				
				if(source == parameterpage && propId == ParameterPage.PROP_DIRTY) {
					firePropertyChange(IEditorPart.PROP_DIRTY);
				}				
			}
		};
    }

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		// treeviewer is null until createPartControl has run.
		if (treeviewer != null)
			treeviewer.getTree().setFocus();
	}

	/**
	 * Also used by doSaveAs to move to the new design; linking the design with setEditorPart lets
	 * it refer to this editor.
	 */
	protected void setInput(IEditorInput input) {
	
		super.setInput(input);
		
		if (input instanceof IThemeProjectEditorInput && ((IThemeProjectEditorInput)input).getDesign() != null) {
			((IThemeProjectEditorInput)input).getDesign().setEditorPart(this);			
		}
		
		if (!previewMode) {
			// Only theme mode sets a title, since preview mode may have null input.
			setTitle(input.getName());
		}
	}

	
	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
				
		// in preview mode the editor may have been opened without input
		boolean hasThemeInput = getEditorInput() instanceof IThemeProjectEditorInput;
		
		// Unlinks the design, removes the preference listener and releases the project's data
		// manager before the part itself is disposed.
		if (hasThemeInput && ((IThemeProjectEditorInput)getEditorInput()).getDesign() != null) {
			((IThemeProjectEditorInput)getEditorInput()).getDesign().setEditorPart(null);
		}
		
		if (propertyChangeListener != null) {
			ThemesEditorPlugin.getDefault().getPreferenceStore().removePropertyChangeListener(propertyChangeListener);
		}
		
		if (hasThemeInput) {
			((IThemeProjectEditorInput)getEditorInput()).getThemeProject().releaseDatamanager();
		}
		
		super.dispose();
	}
	
    /**
     * Preview mode only; with an existing page it applies the style and reloads the current page,
     * otherwise it stores the value for showPreview.
     */
    public void setStyleBase(String styleBase) {
		
    	if (!previewMode) {
    		return;
    	}
    	
    	if (previewPage != null) {
    	    previewPage.setStyleBase(styleBase);
    		previewPage.navigate();
    	} else {
    		previewStyleBase = styleBase;
    	}
    }	
    
    /**
     * The type name includes the creation time, so each editor normally registers its own transfer
     * type, and the tree accepts only drags whose type it supports.
     */
    final Transfer getTreeViewerTransfer() {

		if (treeviewerTransfer != null)
			return treeviewerTransfer;

		return treeviewerTransfer = new ByteArrayTransfer() {

			private String OBJECTTYPENAME = "temp.Transfer"
					+ System.currentTimeMillis();

			private int OBJECTTYPEID = Transfer.registerType(OBJECTTYPENAME);

			protected int[] getTypeIds() {
				return new int[] { OBJECTTYPEID };
			}

			protected String[] getTypeNames() {
				return new String[] { OBJECTTYPENAME };
			}
		};

	}
    
   
    private DragSourceListener getTreeViewerDragSourceListener() {
		return new DragSourceListener() {
			// Root items, which have no parent, cannot be dragged; doit=false cancels the drag.
			public void dragStart(DragSourceEvent event) {
				Object selectedObject = ((IStructuredSelection) treeviewer
						.getSelection()).getFirstElement();

				if ((selectedObject instanceof IPreviewItem)
						&& ((IPreviewItem) selectedObject).getParent() != null) {
					selectedForDrag = (IPreviewItem) selectedObject;
				} else {
					selectedForDrag = null;
				}

				event.doit = (selectedForDrag != null);
				event.detail = DND.DROP_MOVE;
			}

			// Refuses to supply data when nothing valid is being dragged or the requested type is
			// not this transfer's.
			public void dragSetData(DragSourceEvent event) {
				if (selectedForDrag == null
						|| !getTreeViewerTransfer().isSupportedType(
								event.dataType)) {
					event.detail = DND.DROP_NONE;
				}
			}

			public void dragFinished(DragSourceEvent event) {
				selectedForDrag = null;
			}
		};
	}
      
    private DropTargetListener getTreeViewerDropTargetListener() {
		return new DropTargetAdapter() {
			public void dragOver(final DropTargetEvent event) {
				// Lets folders expand and the tree scroll while hovering.
				event.feedback |= DND.FEEDBACK_EXPAND | DND.FEEDBACK_SCROLL;
			}

			public void drop(final DropTargetEvent event) {				
				final IPreviewItem target = getTargetItem(event);	
				
				// Refuses drops that are not moves, use another type, have no target, target the
				// dragged item itself, or would place a folder inside its own subtree.
				if ((event.detail != DND.DROP_MOVE)
						|| !getTreeViewerTransfer().isSupportedType(
								event.currentDataType) || target == null || selectedForDrag == null || target == selectedForDrag || selectedForDragIsParentOfTarget(selectedForDrag, target)) {
					event.detail = DND.DROP_NONE;
					return;
				}
												
				// Only an empty folder takes the item as a child; a non-empty folder is treated
				// like any item, so the dragged item becomes its sibling.
				if(target instanceof IPreviewFolder && ((IPreviewFolder)target).getChildren().length==0)
				{
					selectedForDrag.getParent().removeChild(selectedForDrag);
					((IPreviewFolder) target).addChild(selectedForDrag);
				}
				else
				{
					// A root target has no parent to insert into, so the drop is refused.
					if(target.getParent()==null)
					{
						event.detail = DND.DROP_NONE;
						return;
					}
					// The index is read before the removal; with siblings A, B, C, dragging A onto
					// C reads index 2 while C then moves to index 1 after A is removed.
					int targetindex=target.getIndex();
					selectedForDrag.getParent().removeChild(selectedForDrag);
					target.getParent().addChild(selectedForDrag,targetindex);
				}

				// Refreshes the whole tree because both the old parent and the new parent changed.
				treeviewer.refresh();
				
				event.detail = DND.DROP_MOVE;
			}

			// Event coordinates are in display space, so they are converted to tree coordinates; a
			// point over no item gives null.
			private IPreviewItem getTargetItem(final DropTargetEvent event) {
				Widget targetItem = treeviewer.getTree().getItem(
						treeviewer.getTree().toControl(
								new Point(event.x, event.y)));

				return targetItem != null ? (IPreviewItem) targetItem.getData()
						: null;
			}
			
			// Walks up the parent chain from the target; for example dragging folder F onto an
			// item under F/G visits the item, G and then F, and returns true, while non-folders
			// can never contain a target.
			private boolean selectedForDragIsParentOfTarget(IPreviewItem selectedForDrag, IPreviewItem target)
			{
				if(!(selectedForDrag instanceof IPreviewFolder) || target==null)
					return false;
				
				if(target==selectedForDrag)
					return true;
				
				return selectedForDragIsParentOfTarget(selectedForDrag,target.getParent());
			}
		};
	}

    
    
	/**
	 * {@inheritDoc}
	 */
	public Object getAdapter(Class adapter) {		
		/**
		 * Adapter for getting an IPreviewOperationTarget
		 * from this editor.
		 */		
		if (adapter.equals(IPreviewOperationTarget.class)) {			
			// A new adapter on every request, delegating to treeviewer and to the content provider
			// set in createPartControl.
			return new IPreviewOperationTarget(){
				
				/**
				 * {@inheritDoc}
				 */
				public void addSelectionChangedListener(ISelectionChangedListener listener)
				{
					treeviewer.addSelectionChangedListener(listener);
				}
				
				/**
				 * {@inheritDoc}
				 */
				public void removeSelectionChangedListener(ISelectionChangedListener listener)
				{
					treeviewer.removeSelectionChangedListener(listener);
				}
				
				/**
				 * {@inheritDoc}
				 */
				public void refresh(IPreviewItem previewItem) {
					treeviewer.refresh(previewItem);
				}

				/**
				 * {@inheritDoc}
				 */
				public IUrPreviewRepository getPreviewRepository() {
					return ((PreviewTreeContentProvider)treeviewer.getContentProvider()).getPreviewRepository();
				}

				/**
				 * {@inheritDoc}
				 */
				public Shell getShell() {
					return treeviewer.getTree().getShell();
				}
				
				/**
				 * {@inheritDoc}
				 */
				public boolean save()
				{
					return ((PreviewTreeContentProvider)treeviewer.getContentProvider()).save();
				}				
			};			
		}	
		return super.getAdapter(adapter);
	}

	/**
	 * Stores the path and, if the tree already exists, reloads it at once; otherwise
	 * createPartControl applies it.
	 */
	public void setRepository(File repository)
	{
		repositoryLocation = repository.toString();
		if(treeviewer != null)
			treeviewer.setInput(repositoryLocation);
	}

	public void setPreviewsLocation(File directory)
	{
		// A missing path or a non-directory resets to null, which brings back the servlet preview
		// folder.
		if(!directory.isDirectory()) 
		{
			previewsLocation = null;
			return;
		}
		previewsLocation = directory;
	}
	
	/**
	 * Preview mode only; same pattern as setStyleBase: apply and reload if the page exists,
	 * otherwise store the value.
	 */
	public void setShowParameterForm(boolean state) {
		
		if (!previewMode) {
			return;
		}
		
		if (previewPage != null) {
			previewPage.setShowParameterForm(state);
			previewPage.navigate();
		} else {
			showParameterForm = state;
		}
	}
	
	/**
	 * Reloads the current page; before the page exists this does nothing.
	 */
	public void refreshPreview() {
		
		if (previewPage != null) {
			previewPage.navigate();
		}
		
	}
}
