/*
 * Builds the theme editor's parameter panel inside a preview page: a two-column tree table of
 * design parameters, a toolbar and a context-menu hook, all driven by a ControlParameterData
 * created on each setInput call. Edits, undo and redo flow through markModified, which can
 * regenerate styles and reload the preview before telling listeners and the owning editor that the
 * dirty state changed. The HTTP render stream and the user agent string reported by the preview
 * page may arrive before any input is set. In that case they are buffered in fields and replayed
 * once a data provider exists. Every action lives in the actions map keyed by the public action id
 * constants.
 */
package com.sap.ur.themeseditor.editors;

import com.sap.ur.lib.cssrepository.cssCellEditor.CssCellEditor;
import com.sap.ur.servlet.preview.PreviewPage;
import com.sap.ur.themeseditor.ThemesEditorPlugin;
import com.sap.ur.themeseditor.actions.GenerateStylesAction;
import com.sap.ur.themeseditor.actions.IGenerateStylesOperationTarget;
import com.sap.ur.themeseditor.actions.ToolbarActionContributionItem;
import com.sap.ur.themeseditor.parameterModel.ControlParameterData;
import com.sap.ur.themeseditor.parameterModel.ITreeNode;
import com.sap.ur.themeseditor.providers.DesignParameterCellModifier;
import com.sap.ur.themeseditor.providers.DesignParameterControlFilter;
import com.sap.ur.themeseditor.providers.DesignParameterTableLabelProvider;
import com.sap.ur.themeseditor.providers.DesignParameterTableTreeProvider;
import com.torberel.portal.design.CannotPersistItemException;
import com.torberel.portal.design.CannotPersistItemRuntimeException;
import com.torberel.portal.design.DesignAlreadyExistsException;
import com.torberel.portal.design.IPortalCssDeclarationParameter;
import com.torberel.portal.design.IPortalDesignDataManager;
import com.torberel.portal.design.InvalidDesignIdException;
import com.torberel.portal.design.PortalDesignException;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ContributionManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.ListenerList;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableTreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.TableTree;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ParameterPage {

	public static final int PROP_DIRTY = 1;

	public static final String REFRESH_PREVIEW_ACTION = "com.sap.ur.themeseditor.refreshPreview";

	public static final String GENERATE_STYLES_ACTION = "com.sap.ur.themeseditor.generateStyles";

	public static final String EXTERNAL_PREVIEW_ACTION = "com.sap.ur.themeseditor.externalPreview";

	public static final String SHOW_PARAMETER_IMPACT_ACTION = "com.sap.ur.themeseditor.showParamterImpact";

	/**
	 * Preview that this page drives; it supplies the host composite, reports render streams and
	 * user agents, and is reloaded or highlighted by the actions.
	 */
	PreviewPage previewPage;

	private ThemeEditor parent;

	/**
	 * Render stream held only while no data provider exists; it is cleared once handed to the
	 * provider.
	 */
	private InputStream httpInput;

	/**
	 * User agent held only while no data provider exists; setUserAgentString clears it once the
	 * provider has consumed it.
	 */
	private String userAgentString;

	private Composite composite;

	private TableTreeViewer tableTreeViewer;

	/**
	 * Parameter model for the current design; it stays null until setInput, and every method that
	 * reaches it without a null check assumes input has been set.
	 */
	ControlParameterData dataprovider;

	/**
	 * Listeners.
	 */
	private ListenerList propertyListeners = new ListenerList();

	private ToolBarManager toolbarManager;
	
	private MenuManager contextMenuManager;

	/**
	 * Page local actions.
	 */
	private Map actions = new HashMap();

	/**
	 * When true, each markModified call regenerates styles and refreshes the preview immediately.
	 */
	private boolean generateOnChange = false;

	private static final ILogger logger = LogManager
			.getLogger("com.sap.ur.previeweditor");

	public ParameterPage(PreviewPage previewPage, ThemeEditor parent) {
		this.previewPage = previewPage;
		this.parent = parent;

		Composite container = previewPage.getParameterPageComposite();
		// The listener fires after construction, by which point createActions has filled the
		// actions map, so the lookups below find both actions. Both actions are created disabled
		// and become usable only once the preview has produced a render stream.
		previewPage
				.addPropertyChangeListener(new PropertyChangeListener() {

					public void propertyChange(PropertyChangeEvent e) {
						if (e.getPropertyName().equals("HttpInputStream")) {
							setHttpInput(ParameterPage.this.previewPage.getHttpInputStream());
							((IAction) actions
									.get(REFRESH_PREVIEW_ACTION)).setEnabled(true);
							((IAction) actions
									.get(EXTERNAL_PREVIEW_ACTION)).setEnabled(true);
						}
						else 
							if (e.getPropertyName().equals("UserAgentString")) {
								setUserAgentString((String)e.getNewValue());
							}
					}


				});

		// Zero margins let the tree table and toolbar fill the host composite edge to edge.
		composite = new Composite(container, SWT.NULL);

		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		composite.setLayout(layout);

		TableTree tableTree = new TableTree(composite, SWT.SINGLE | SWT.BORDER
				| SWT.FULL_SELECTION);
		tableTree.getTable().setHeaderVisible(true);
		TableColumn column = new TableColumn(tableTree.getTable(), SWT.NONE);
		column.setText("Parameter");
		column.setWidth(100);
		column = new TableColumn(tableTree.getTable(), SWT.NONE);
		column.setText("Value");
		column.setWidth(100);

		tableTreeViewer = new TableTreeViewer(tableTree);
		tableTreeViewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		DesignParameterTableTreeProvider contentProvider = new DesignParameterTableTreeProvider();
		DesignParameterTableLabelProvider labelProvider = new DesignParameterTableLabelProvider();
		DesignParameterCellModifier cellModifier = new DesignParameterCellModifier(
				this, labelProvider);
		tableTreeViewer.setContentProvider(contentProvider);
		tableTreeViewer.setLabelProvider(labelProvider);
		tableTreeViewer.setCellModifier(cellModifier);
		tableTreeViewer.addFilter(new DesignParameterControlFilter());
		// The Collator gives locale-aware alphabetical ordering of the rows rather than plain
		// character-code order.
		tableTreeViewer.setSorter(new ViewerSorter(Collator.getInstance()) {
		});

		// These property names must line up with the cell editor array below: index 0 is the
		// parameter name, index 1 is the value.
		tableTreeViewer.setColumnProperties(new String[] { "Parameter",
				"Value" });

		// A null editor in column 0 keeps parameter names read-only, so only the value column can
		// be edited.
		tableTreeViewer.setCellEditors(new CellEditor[] {null, new CssCellEditor(tableTreeViewer.getTableTree().getTable()) });



		tableTreeViewer.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				TableTreeViewer viewer = (TableTreeViewer) event.getViewer();
				IStructuredSelection selection = (IStructuredSelection) event
						.getSelection();
				// Double-clicking anywhere on a row opens the value editor in column 1, even when
				// the click lands on the name column.
				viewer.editElement(selection.getFirstElement(), 1);
			}
		});

		tableTreeViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {

					// Node whose description is currently shown as the tooltip; it is compared by
					// identity so reselecting the same node does nothing.
					private ITreeNode currentSelectedItem;

					public void selectionChanged(SelectionChangedEvent event) {
						if (!event.getSelection().isEmpty()) {
							updateTableTreeTooltip(
									(ITreeNode) (((IStructuredSelection) event
											.getSelection()).getFirstElement()),
									tableTreeViewer.getTableTree());
						}
					}

					private void updateTableTreeTooltip(ITreeNode item,
							final TableTree ttree) {
						if (item == currentSelectedItem)
							return;

						// The old tooltip is cleared before the new one is set, so a node without
						// a description does not inherit the previous node's text.
						if (currentSelectedItem != null) {
							ttree.setToolTipText(null);
							currentSelectedItem = null;
						}

						if (item != null) {
							currentSelectedItem = item;
							ttree.setToolTipText(item
									.getDescription());
						}

					}
				});
		toolbarManager = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
		ToolBar toolbar = toolbarManager.createControl(composite);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		toolbar.setLayoutData(data);
		
		contextMenuManager = new MenuManager();
		// The menu is emptied every time it is shown; its contents come only from the
		// menuAboutToShow callback.
		contextMenuManager.setRemoveAllWhenShown(true);
		tableTreeViewer.getTableTree().setMenu(contextMenuManager.createContextMenu(tableTreeViewer.getTableTree().getShell()));
		contextMenuManager.addMenuListener(new IMenuListener() {

			public void menuAboutToShow(IMenuManager manager) {
				contextMenuAboutToShow(manager);
			}
		});
		// The actions must exist before the toolbar items below are added.
		// ShowParameterImpactAction also registers itself on tableTreeViewer, so this call has to
		// come after the viewer is built.
		createActions();
		toolbarManager
				.add(new ToolbarActionContributionItem(
						(IAction) actions.get(GENERATE_STYLES_ACTION)));
		toolbarManager
				.add(new ToolbarActionContributionItem(
						(IAction) actions.get(REFRESH_PREVIEW_ACTION)));
		toolbarManager
				.add(new ToolbarActionContributionItem(
						(IAction) actions.get(EXTERNAL_PREVIEW_ACTION)));
		toolbarManager.update(true);
		
	}

	/**
	 * Opening the context menu on a row runs the impact highlight directly, but only if the
	 * current selection is a CSS declaration parameter, which is when the action is enabled.
	 */
	protected void contextMenuAboutToShow(IMenuManager manager) {
		ShowParameterImpactAction action = (ShowParameterImpactAction)actions.get(SHOW_PARAMETER_IMPACT_ACTION);
		if (action.isEnabled())
			action.run();
	}

	/**
	 * Recreates the data provider for a design and keeps the browser id chosen for the previous
	 * provider. It replays any buffered user agent and render stream, then generates styles before
	 * the viewer gets its input, so the tree and the preview's style base reflect freshly
	 * generated styles.
	 */
	private void initViewerData(IPortalDesignDataManager datamanager,
			String designId, String baseDir) {
		String browserId = null;
		if (dataprovider != null)
			browserId = dataprovider.getBrowserID();
		dataprovider = new ControlParameterData(datamanager, designId, baseDir,
				this);
		if (browserId != null)
			dataprovider.setBrowserID(browserId);
		if(userAgentString != null)
			setUserAgentString(userAgentString);
		if(httpInput != null) {
			setHttpInput(httpInput);
		}
		dataprovider.generateStyles();
		tableTreeViewer.setInput(dataprovider);
		previewPage.setStyleBase(dataprovider.getStyleBase());
	}

	/**
	 * Both undo and redo go through markModified, so with generateOnChange set they also
	 * regenerate styles and reload the preview.
	 */
	public void undo() {
		dataprovider.undo();
		tableTreeViewer.refresh();
		markModified();
	}

	public void redo() {
		dataprovider.redo();
		tableTreeViewer.refresh();
		markModified();
	}

	/**
	 * Returns false before any input is set, so callers can query this at any time.
	 */
	public boolean isUndoPossible() {
		if (dataprovider != null)
			return dataprovider.isUndoPossible();

		return false;
	}

	public boolean isRedoPossible() {
		if (dataprovider != null)
			return dataprovider.isRedoPossible();

		return false;
	}

	public IAction getAction(String id) {
		return (IAction) actions.get(id);
	}

	private void createActions() {

		// Mode 0 keeps the boolean result of the default generation. Any other mode is treated as
		// successful, so the later refresh only reloads the preview when generation actually took
		// place.
		actions.put(GENERATE_STYLES_ACTION, new GenerateStylesAction(GENERATE_STYLES_ACTION, "Generate", "Generate styles", ThemesEditorPlugin.getDefault().getImageDescriptor("defaults_ps"), new IGenerateStylesOperationTarget() {

			private boolean stylesGenerated;

			public void generateStyles(final int MODE) {
				BusyIndicator.showWhile(getComposite().getShell().getDisplay(), new Runnable() {
					public void run() {
						if(MODE == 0) {
							stylesGenerated = dataprovider.generateStyles();
						}
						else {
							dataprovider.generateStyles(MODE);
							stylesGenerated = true;
						}
					}
				});
			}

			// Resets the hover index to -1 before reloading the preview, so any parameter
			// highlight is not carried into the new page.
			public void refresh() {
				if (!stylesGenerated)
					return;
				previewPage.setHoverParameterIndex(-1);
				previewPage.navigate();
			}
		}));


		// Created disabled; the preview listener in the constructor enables it once a render
		// stream exists.
		actions.put(REFRESH_PREVIEW_ACTION, new ToolbarAction(this,
				REFRESH_PREVIEW_ACTION, "Refresh", "Refresh preview",
				false, false, ThemesEditorPlugin.getDefault()
						.getImageDescriptor("refresh_nav"), new Runnable() {
					public void run() {
						previewPage.setHoverParameterIndex(-1);
						previewPage.navigate();

					}
				}));

		actions.put(EXTERNAL_PREVIEW_ACTION, new ToolbarAction(this,
				EXTERNAL_PREVIEW_ACTION, "External Preview",
				"Show external preview", false, false, PlatformUI.getWorkbench()
						.getSharedImages().getImageDescriptor(
								ISharedImages.IMG_DEF_VIEW), new Runnable() {
					public void run() {
						try {
							// An empty or null browser setting makes the action do nothing. A
							// NullPointerException raised while resolving the browser or
							// navigating is reported as a missing external browser.
							String browser = previewPage.getExternalBrowser(true);
							if(browser == null || browser.equals(""))
								return;
							
							previewPage.navigate(true);
						} catch (NullPointerException npe) {
							MessageDialog.openError(new Shell(), "External Preview", "No external browser defined");
						}

					}
				}));
		actions.put(SHOW_PARAMETER_IMPACT_ACTION, new ShowParameterImpactAction(this));
	}

	public Composite getComposite() {
		return composite;
	}

	/**
	 * Only the first DesignParameterControlFilter on the viewer is updated, and the viewer is
	 * refreshed only if one is found. With no such filter the call has no effect.
	 */
	public void setUsedControls(Set usedControls) {
		ViewerFilter[] filters = tableTreeViewer.getFilters();
		DesignParameterControlFilter controlFilter = null;
		for (int i = 0; i < filters.length; i++) {
			if(filters[i] instanceof DesignParameterControlFilter) {
				controlFilter = ((DesignParameterControlFilter)filters[i]);
				controlFilter.setUsedControls(usedControls);
				tableTreeViewer.refresh();
				break;
			}
		}
	}

	/**
	 * Every call replaces the data provider, and listeners are then told the dirty state may have
	 * changed.
	 */
	public void setInput(IPortalDesignDataManager datamanager,
			String designId, String baseDir) {
		initViewerData(datamanager, designId, baseDir);
		firePropertyChange(PROP_DIRTY);
	}

	/**
	 * Before input exists, the user agent is only stored. Afterwards, the detected browser is
	 * applied silently if no browser was set yet. If a different browser was already selected, the
	 * user is asked first, and a match or an unrecognised agent changes nothing. For example,
	 * detecting one browser while another is selected opens a yes/no dialog.
	 */
	private void setUserAgentString(String userAgentString) {
		if(dataprovider == null) {
			this.userAgentString = userAgentString;
			return;
		}
		this.userAgentString = null;

		String detectedBrowser = dataprovider.getBrowserID(userAgentString);

		if(detectedBrowser == null)
			return;

		String browser = dataprovider.getBrowserID();
	
		if(detectedBrowser.equals(browser))
			return;
	
		if(browser != null) {
			if(!MessageDialog.openQuestion(getComposite().getShell(), "Auto Browser Detection", "The detected browser (" + detectedBrowser + ") is different from the browser (" + browser + ") selected on Theme Editor preference page.\n\n" +
					"Do you want to use the auto detected browser? ")) {
				return;
			}
		}
		dataprovider.setBrowserID(detectedBrowser);
		tableTreeViewer.refresh();
		logger.debug("Browser changed to detected browser.");

	}


	/**
	 * A null stream is ignored. A previously buffered, different stream is closed first; if
	 * closing fails, the old reference stays in the field and is then overwritten. The stream is
	 * buffered while no provider exists; otherwise it goes straight to the provider.
	 */
	private void setHttpInput(InputStream inputStream ) {
		if(inputStream == null)
			return;

		if(httpInput != null && httpInput != inputStream) {
			try {
				httpInput.close();
				httpInput = null;
			} catch (IOException e) {
				logger.error("Unable to close inputstream");
			}
		}
		if(dataprovider == null) {
			this.httpInput = inputStream;
			return;
		}
		
		httpInput = null;
		dataprovider.setRenderOutput(inputStream);

		// The stream can arrive after the widget is disposed, so the refresh is skipped in that
		// case.
		if(!tableTreeViewer.getTableTree().isDisposed())
			tableTreeViewer.refresh();
	}

	/**
	 * Does nothing before input is set; in particular, a browser id given then is not kept for
	 * later.
	 */
	public void setBrowserID(String browserID) {
		if(dataprovider == null)
			return;

		dataprovider.setBrowserID(browserID);
		tableTreeViewer.refresh();
	}

	public void setGenerateOnChange(boolean generateOnChange) {

		this.generateOnChange = generateOnChange;
	}

	/**
	 * A page without input is never dirty.
	 */
	public boolean isDirty() {
		if (dataprovider == null)
			return false;
		return dataprovider.isModified();
	}

	public void addPropertyListener(IPropertyListener listener) {
		propertyListeners.add(listener);
	}

	public void removePropertyListenr(IPropertyListener listener) {
		propertyListeners.remove(listener);
	}

	/**
	 * Each registered listener is told PROP_DIRTY, the only property id this class defines.
	 */
	protected void firePropertyChange(final int PropId) {
		Object[] listeners = propertyListeners.getListeners();
		for (int i = 0; i < listeners.length; ++i) {
			((IPropertyListener) listeners[i]).propertyChanged(this,
					PROP_DIRTY);
		}

	}

	/**
	 * Failures are shown to the user in dialogs rather than rethrown. A wrapped
	 * CannotPersistItemException names the object type and id that could not be written. Listeners
	 * are notified only after a successful save.
	 */
	public void doSave(IProgressMonitor monitor) {
		try {
			dataprovider.save();
			firePropertyChange(PROP_DIRTY);
		} catch (CannotPersistItemRuntimeException re) {
			Exception containedException = re.getContainedException();
			if (containedException instanceof CannotPersistItemException) {
				CannotPersistItemException e = (CannotPersistItemException) re
						.getContainedException();
				MessageDialog
						.openError(getComposite().getShell(),
								"Error Saving Theme",
								"Unable to save theme\nReason : Can not write "
										+ e.getCorrespondingObjectType() + " "
										+ e.getCorrespondingObjectId() + "\n\n"
										+ "Details:\n" + e.getMessage());
			} else {
				MessageDialog.openError(getComposite().getShell(),
						"Error Saving Theme",
						"Unable to save theme\nReason :" + containedException);
			}
		} catch (RuntimeException e) {
			MessageDialog.openError(getComposite().getShell(),
					"Error Saving Theme", "Unable to save theme\nReason :"
							+ e);
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Unlike doSave, this reports failures by throwing a RuntimeException whose message begins
	 * with the reason, leaving the caller to present it. No dirty notification is sent here.
	 */
	public void doSaveAs(String id, String name) {
		try {
			dataprovider.saveAs(id, name);
		} catch (CannotPersistItemRuntimeException re) {
			Exception containedException = re.getContainedException();
			if (containedException instanceof CannotPersistItemException) {
				CannotPersistItemException e = (CannotPersistItemException) re
						.getContainedException();
				throw new RuntimeException("Reason : Can not write "
						+ e.getCorrespondingObjectType() + " "
						+ e.getCorrespondingObjectId() + "\n\n" + "Details:\n"
						+ e.getMessage());
			} else {
				throw new RuntimeException("Reason : " + containedException
						+ "\n" + "\n\nDetails:\n"
						+ containedException.getMessage());
			}
		} catch (DesignAlreadyExistsException e) {
			throw new RuntimeException("Reason : Design already exists. ");
		} catch (InvalidDesignIdException e) {
			throw new RuntimeException("Reason : Design Id is not valid.");
		}
	}

	/**
	 * The two actions run in this order because the preview refresh is skipped unless styles were
	 * generated. After the dirty notification, the owning editor updates its actions so that undo
	 * and redo availability is reflected.
	 */
	public void markModified() {
		if(generateOnChange) {
			getAction(GENERATE_STYLES_ACTION).run();
			getAction(REFRESH_PREVIEW_ACTION).run();
		}
		firePropertyChange(PROP_DIRTY);
		parent.updateActions();
	}

	/**
	 * Toolbar button that runs its task under a busy cursor on the page's display.
	 */
	private static class ToolbarAction extends Action {

		private Runnable task;

		private final ParameterPage page;

		protected ToolbarAction(ParameterPage page, String id, String text, String tooltip, boolean checkbox, boolean enabled, ImageDescriptor image, Runnable task) {
			this.page = page;
			// Setting the checked state before any style is known makes JFace treat the action as
			// a check box; the second call then leaves it unchecked.
			if(checkbox) {
				setChecked(true);
				setChecked(false);
			}
			setDescription(text);
			setEnabled(enabled);
			setImageDescriptor(image);
			setText(text);
			setToolTipText(tooltip);
			setId(id);
			this.task = task;
		}

		protected ToolbarAction(ParameterPage page, String id, String text, String tooltip, boolean checkbox, ImageDescriptor image, Runnable task) {
			this(page, id, text, tooltip, checkbox, true, image, task);
		}

		protected ToolbarAction(ParameterPage page, String id, String text, String tooltip, ImageDescriptor image, Runnable task) {
			this(page, id, text, tooltip, false, true, image, task);
		}

		public void run() {
			BusyIndicator.showWhile(page.getComposite().getDisplay(), task);
		}

	}

	/**
	 * Highlights in the preview the elements affected by the selected CSS declaration parameter.
	 * It tracks the viewer selection itself to decide when it is enabled.
	 */
	static class ShowParameterImpactAction extends Action implements ISelectionChangedListener{
		IStructuredSelection selection;

		final ParameterPage page;

		protected ShowParameterImpactAction(ParameterPage page) {
			this.page = page;
			selection = null;
			setDescription("Show parameter impact");
			setEnabled(false);
			setText("Show parameter impact");
			setToolTipText("Show parameter impact");
			// Registering here requires tableTreeViewer to be built before this action is
			// constructed.
			page.tableTreeViewer.addSelectionChangedListener(this);
		}

		public void run() {
			BusyIndicator.showWhile(page.getComposite().getDisplay(), new Runnable() {

				public void run() {
					// The declaration's index in the data provider is passed to the preview; any
					// other node content falls back to index 0.
					if (((ITreeNode)selection.getFirstElement()).getContent() instanceof IPortalCssDeclarationParameter)
						page.previewPage.hoverElement(page.dataprovider
								.getParamterIndex((IPortalCssDeclarationParameter)
										((ITreeNode)selection.getFirstElement()).getContent()));
					else
						page.previewPage.hoverElement(0);
				}

			});
		}

		/**
		 * Enabled only for a non-empty selection whose first node holds an
		 * IPortalCssDeclarationParameter; any other selection disables the action.
		 */
		public void selectionChanged(SelectionChangedEvent event) {
			selection = (IStructuredSelection)event.getSelection();
			if(selection.isEmpty())
				setEnabled(false);
			else
				if (((ITreeNode)selection.getFirstElement()).getContent() instanceof IPortalCssDeclarationParameter)
					setEnabled(true);
				else
					setEnabled(false);

		}

	}


}
