/*
 * Shows the plugin's theme projects in a sorted single-selection tree, with each project's designs
 * as its children, and lets the user open, refresh, import, export, remove or delete them.
 * createPartControl builds the viewer with the plugin's project array as input. It wires a context
 * menu filled from the action map, a double-click handler that reuses or opens an editor, and a
 * preference listener that resets the input when the projects property changes. Each action gets a
 * target object that forwards refreshes, selection listeners and the shell to this view, and
 * getAdapter hands out the same kind of target.
 */
package com.sap.ur.themeseditor.views;

import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.ThemesEditorPlugin;
import com.sap.ur.themeseditor.actions.IThemeProjectOperationTarget;
import com.sap.ur.themeseditor.actions.ThemeProjectOperationAction;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.ViewPart;

/**
 * View of theme projects with their associated designs.
 */
public class ThemeEditorProjectView extends ViewPart {
  
	private TreeViewer treeviewer;
	private MenuManager contextMenuManager;
	private IPropertyChangeListener propertyChangeListener;
	
	/**
	 * Maps operation id strings to actions and is filled by createActions. contextMenuAboutToShow
	 * calls isEnabled on each lookup, so all six ids must be present before the menu is first
	 * shown.
	 */
	private Map actions = new HashMap();
  
	/**
	 * Create the part control.
	 */
	public void createPartControl(Composite parent) {

		parent.setLayout(new FillLayout());

		// SWT.SINGLE keeps the selection to one element, which is why the double-click handler
		// looks only at getFirstElement.
		treeviewer = new TreeViewer(parent, SWT.SINGLE);
		treeviewer.setContentProvider(new TreeContentProvider());
		treeviewer.setLabelProvider(new TreeLabelProvider(this));
		treeviewer.setSorter(new ViewerSorter() {
			// use default sorter
		});
		// The input must be an Object[], because TreeContentProvider.getElements casts it to one.
		treeviewer.setInput(ThemesEditorPlugin.getDefault().getThemeProjects());

		contextMenuManager = new MenuManager();
		// The menu is emptied before each showing, so menuAboutToShow rebuilds it from the
		// actions' current enabled states every time.
		contextMenuManager.setRemoveAllWhenShown(true);
		treeviewer.getTree().setMenu(contextMenuManager.createContextMenu(treeviewer.getTree()));

		// The listener comes from the caching getter, so dispose removes the very instance
		// registered here.
		ThemesEditorPlugin.getDefault().getPreferenceStore().addPropertyChangeListener(getPropertyChangeListener());

		contextMenuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				contextMenuAboutToShow(manager);
			}
		});
		
		treeviewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(final DoubleClickEvent event) {
				if (event.getSelection().isEmpty()) {
					return;
				}
				Object element = null;
				// Non-adaptable elements are ignored, because the editor input is later obtained
				// through getAdapter.
				if (!((element = ((IStructuredSelection) event.getSelection()).getFirstElement()) instanceof IAdaptable)) {
					return;
				}
				if (element instanceof ThemeProject.Design) {
					EditorPart editor = ((ThemeProject.Design)element).getEditorPart();
					// If the design already has an editor whose title equals the design id, that
					// editor is activated instead of opening a second one.
					if (editor != null && editor.getTitle().equals(((ThemeProject.Design)element).getId())) {
						editor.getSite().getPage().activate(editor);
						return;
					} else {
						// Otherwise the active page's editor references are scanned for one named
						// after the design id. getEditor(true) restores it, then the design's
						// editor part is read again and activated if set. If nothing matches,
						// control falls through to open a new editor.
						IEditorReference[] editorReferences = getViewSite().getWorkbenchWindow().getActivePage().getEditorReferences();
						for (int i = 0; i < editorReferences.length; i++) {
							if (editorReferences[i].getName().equals(((ThemeProject.Design)element).getId())) {
								if (editorReferences[i].getEditor(true) != null) {
									editor = ((ThemeProject.Design)element).getEditorPart();
									if (editor != null) {
										editor.getSite().getPage().activate(editor);
										return;
									}
								}
							}
						}
					}
				}

				// Elements that cannot adapt to IEditorInput are ignored.
				final IEditorInput input = (IEditorInput) ((IAdaptable) element).getAdapter(IEditorInput.class);
				if (input == null) {
					return;
				}

				// A busy cursor is shown while the editor opens. A PartInitException is reported
				// in an error dialog rather than thrown out of the listener.
				BusyIndicator.showWhile(getViewSite().getShell().getDisplay(), new Runnable() {
					public void run() {
						try {
							getViewSite().getWorkbenchWindow().getActivePage().openEditor(
									input,
									"com.sap.ur.themeseditor.editors.ThemeEditor",
									true
							);
						} catch (PartInitException e) {
							MessageDialog.openError(
									getViewSite().getShell(), 
									"Error",
									"Unable to open Theme Editor!\n\nReason: " + e.getMessage()
							);
						}
					}
				});
									
			}
		});

		createActions();
	} // createPartControl


	protected void contextMenuAboutToShow(IMenuManager manager) {
		// The three named groups fix the menu order as Refresh, ImportExport, Delete. They are
		// added first because appendToGroup needs an existing group.
		manager.add(new Separator("Refresh"));
		manager.add(new Separator("ImportExport"));
		manager.add(new Separator("Delete"));
		
		IAction action;
		
		// Only enabled actions are added, so a disabled operation is left out of the menu rather
		// than shown greyed.
		if ((action = getAction("THEME_PROJECT_REFRESH")).isEnabled()) {
			manager.appendToGroup("Refresh", action);
		}

		if ((action = getAction("THEME_PROJECT_IMPORT_DESIGN")).isEnabled()) {
			manager.appendToGroup("ImportExport", action);
		}
		if ((action = getAction("THEME_PROJECT_EXPORT_DESIGN")).isEnabled()) {
			manager.appendToGroup("ImportExport", action);
		}
		if ((action = getAction("THEME_PROJECT_EXPORT")).isEnabled()) {
			manager.appendToGroup("ImportExport", action);
		}

		if ((action = getAction("THEME_PROJECT_REMOVE")).isEnabled()) {
			manager.appendToGroup("Delete", action);
		}
		if ((action = getAction("THEME_PROJECT_DELETE_DESIGN")).isEnabled()) {
			manager.appendToGroup("Delete", action);
		}
	}
	
	/**
	 * The id is both the map key and the operation id given to the action. Each action receives
	 * its own target instance.
	 */
	public void createActions() {
		actions.put("THEME_PROJECT_REMOVE", 
			new ThemeProjectOperationAction("Remove", getThemeProjectOperationTarget(), "THEME_PROJECT_REMOVE"));
		actions.put("THEME_PROJECT_DELETE_DESIGN", 
			new ThemeProjectOperationAction("Delete", getThemeProjectOperationTarget(), "THEME_PROJECT_DELETE_DESIGN"));
		actions.put("THEME_PROJECT_REFRESH",
			new ThemeProjectOperationAction("Refresh", getThemeProjectOperationTarget(), "THEME_PROJECT_REFRESH"));
		actions.put("THEME_PROJECT_IMPORT_DESIGN",
			new ThemeProjectOperationAction("Import...", getThemeProjectOperationTarget(), "THEME_PROJECT_IMPORT_DESIGN"));
		actions.put("THEME_PROJECT_EXPORT_DESIGN",
			new ThemeProjectOperationAction("Export...", getThemeProjectOperationTarget(), "THEME_PROJECT_EXPORT_DESIGN"));
		actions.put("THEME_PROJECT_EXPORT",
			new ThemeProjectOperationAction("Export project...", getThemeProjectOperationTarget(), "THEME_PROJECT_EXPORT"));
	}

	/**
	 * Returns a new adapter on every call, and every adapter delegates to the treeviewer field.
	 * The adapters work only after createPartControl has set that field.
	 */
	private IThemeProjectOperationTarget getThemeProjectOperationTarget() {
		return new IThemeProjectOperationTarget() {
			public void refreshAll() {
				treeviewer.refresh();
			}
			public void refresh(ThemeProject themeProject) {
				treeviewer.refresh(themeProject);
			}
			public void addSelectionChangedListener(ISelectionChangedListener
							listener) {
				treeviewer.addSelectionChangedListener(listener);
			}
			public Shell getShell() {
				return getSite().getShell();
			}
		};
	}

	/**
	 * Returns null for an id that createActions did not register.
	 */
	public IAction getAction(final String actionID) {
		return (IAction) actions.get(actionID);
	}
  
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#dispose()
	 */
	public void dispose() {
		// The listener is null when createPartControl never ran, and then there is nothing to
		// remove.
		if (propertyChangeListener != null) { 
			ThemesEditorPlugin.getDefault().getPreferenceStore().removePropertyChangeListener(propertyChangeListener);
		}
		super.dispose();
	}

	/**
	 * Creates the listener once and caches it in the field, so later calls return the same
	 * instance.
	 */
	private IPropertyChangeListener getPropertyChangeListener() {
		if (propertyChangeListener != null) {
			return propertyChangeListener;
		}
		this.propertyChangeListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// Resetting the input makes the viewer call inputChanged, which refreshes the
				// tree. The null check covers events that arrive before the viewer exists.
				if ("com.sap.ur.themeseditor.ThemeProjects".equals(event.getProperty()) && treeviewer != null) {
					treeviewer.setInput(ThemesEditorPlugin.getDefault().getThemeProjects());
				}
			}
		};
		return propertyChangeListener;
	}

	/**
	 * Set the focus.
	 */
	public void setFocus() {
		treeviewer.getTree().setFocus();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		if (IThemeProjectOperationTarget.class.equals(adapter)) {
			return getThemeProjectOperationTarget();
		}
		return super.getAdapter(adapter);
	}

	/**
	 * Label provider for the theme project tree.
	 */
	private static class TreeLabelProvider extends LabelProvider {
    
		private final ThemeEditorProjectView themeEditorProjectView;

		public TreeLabelProvider(ThemeEditorProjectView themeEditorProjectView) {
			this.themeEditorProjectView = themeEditorProjectView;
		}
		
		public Image getImage(Object element) {
			if (element instanceof ThemeProject) {
				// Projects and designs use workbench shared images, looked up by key. Any other
				// element gets no image.
				return ThemesEditorPlugin.getDefault().getWorkbench().getSharedImages().getImage("IMG_OBJ_PROJECT");
			} else if (element instanceof ThemeProject.Design) {
				return ThemesEditorPlugin.getDefault().getWorkbench().getSharedImages().getImage("IMG_OBJ_ELEMENTS");
			} else {
				return null;
			}
		}

		public String getText(Object element) {
			if (element instanceof ThemeProject) {
				// A project named Blue at location /ws/blue is shown as "Blue [/ws/blue]". A
				// design is shown by its id.
				return ((ThemeProject)element).getName() + " [" +((ThemeProject)element).getLocation().toString() +']'; 
			} else if (element instanceof ThemeProject.Design) {
				return ((ThemeProject.Design)element).getId();
			} else {
				return "no label defined";
			}
		}
	} // end-of TreeLabelProvider
  
	/**
	 * Content provider for the theme project tree.
	 */
	private class TreeContentProvider implements ITreeContentProvider {
    
		public TreeContentProvider() {
			super();
		}

		public void dispose() {
		}
    
		public Object[] getChildren(final Object parentElement) {
			if (parentElement instanceof ThemeProject) {
				try {
					// getDesigns runs once under the busy cursor and again for the return value. A
					// RuntimeException from either call is shown in a dialog, and the project then
					// shows no children.
					BusyIndicator.showWhile(getSite().getShell().getDisplay(), new Runnable() {
						public void run() {
							((ThemeProject)parentElement).getDesigns();
						}
					});
					return ((ThemeProject)parentElement).getDesigns();
				} catch (RuntimeException e) {
					MessageDialog.openError(getSite().getShell(), "Error",
						"Designs of selected project could not be retrieved.\n" +
						e.getMessage()
					);
					return new Object[0];
				}
			} else {
				return new Object[0];
			}
		}
    
		public Object[] getElements(final Object inputElement) {
			// Top-level elements are the input array itself, the project array set in
			// createPartControl.
			return (Object[]) inputElement;
		}
    
		public Object getParent(final Object element) {
			if (element instanceof ThemeProject.Design) {
				// A design's parent is its project, which lets the viewer find a design's place in
				// the tree.
				return ((ThemeProject.Design)element).getThemeProject();
			}
			return null;
		}
    
		public boolean hasChildren(final Object element) {
			// Every project counts as having children, even with no designs, so designs are only
			// loaded by getChildren when a project is expanded.
			return (element instanceof ThemeProject);
		}
    
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Refreshes only for non-null input, so clearing the input triggers no refresh.
			if (newInput != null) {
				viewer.refresh();
			}
		}

	} // end-of ContentProvider

}
