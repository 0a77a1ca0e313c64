/*
 * Wizard page where the user picks a target ThemeProject in a read-only combo and a zip file by
 * typing a path or using a file dialog. Three WasEdited flags record which inputs the user has
 * touched, so checkPageComplete reports errors only for touched fields and shows hints for
 * untouched ones. The page becomes complete only when the project and the file have both been
 * touched and pass their checks. The combo's data holds the ThemeProject array in the same order
 * as its items, so a selection index maps straight back to a project. setSelectedProject has to be
 * called before createControl, which applies the preselection once.
 */
package com.sap.ur.themeseditor.importWizards;

import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.ThemesEditorPlugin;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DesignImportWizardPage extends WizardPage {
	/**
	 * Each flag starts false and is set by its field's modify listener; checkPageComplete checks a
	 * field only after its flag is set.
	 */
	private boolean importDesignFileTextWasEdited = false;
	private Text importDesignFileText;
	private boolean targetProjectSelectWasEdited = false;
	private Combo targetProjectSelect;
	private boolean designIdTextWasEdited = false;
	private Text designIdText;

	private ThemeProject preSelectedProject = null;

	public DesignImportWizardPage(String pageName) {
		super(pageName);
	}

	public DesignImportWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}


	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);

		GridLayout layout = new GridLayout(3, false);
		composite.setLayout(layout);

		createDestinationSelectControls(composite);
		createFileSelectControls(composite);

		 setControl(composite);
		 // The page stays incomplete until checkPageComplete accepts both inputs.
		 setPageComplete(false);

		// preselect a element
		if (preSelectedProject != null) {
			// This array was added to the combo in the same loop order, so index i here is combo
			// item i.
			ThemeProject[] possibleProjects = (ThemeProject[]) targetProjectSelect
					.getData();
			for (int i = 0; i < possibleProjects.length; i++) {
				if (preSelectedProject.equals(possibleProjects[i])) {
					// Firing Modify runs the combo listener, which sets
					// targetProjectSelectWasEdited and calls checkPageComplete, so the preselected
					// project counts as chosen.
					targetProjectSelect.select(i);
					// select sends no modify event on every platform
					targetProjectSelect.notifyListeners(SWT.Modify, null);
				}
			}
		}
	}


	private void createDestinationSelectControls(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText("Select Destination Project");
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		label.setLayoutData(data);

		targetProjectSelect = new Combo(parent, SWT.READ_ONLY);
		ThemeProject projects[] = ThemesEditorPlugin.getDefault().getThemeProjects();
		// getTargetProject later indexes this array with the combo's selection index.
		targetProjectSelect.setData(projects);

		for (int i = 0; i < projects.length; i++)
			targetProjectSelect.add(projects[i].getName());

		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		targetProjectSelect.setLayoutData(data);

		// This 1x1 filler occupies the third grid column so the file row starts in the first
		// column.
		Composite placeHolder = new Composite(parent, SWT.NONE);
		data = new GridData();
		data.widthHint = 1;
		data.heightHint = 1;
		placeHolder.setLayoutData(data);

		targetProjectSelect.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				targetProjectSelectWasEdited = true;
				// Passing true lets the check move focus back to the combo when no project is
				// selected.
				checkPageComplete(true);
			}
		});
	}

	private void createFileSelectControls(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText("Select Design Import File");
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		label.setLayoutData(data);

		importDesignFileText = new Text(parent, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		importDesignFileText.setLayoutData(data);

		Button browseButton = new Button(parent, SWT.NONE);
		browseButton.setText("Browse");
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		browseButton.setLayoutData(data);
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				browseButtonPressed();
			}
		});

		importDesignFileText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				importDesignFileTextWasEdited = true;
				// Passing false keeps the focus in the text field while the user is typing.
				checkPageComplete(false);
			}
		});
	}

	private void createDesignIdEditControls(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText("Design Id");
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		label.setLayoutData(data);

		designIdText = new Text(parent, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		designIdText.setLayoutData(data);

		Composite placeHolder = new Composite(parent, SWT.NONE);
		data = new GridData();
		data.widthHint = 1;
		data.heightHint = 1;
		placeHolder.setLayoutData(data);

		designIdText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				designIdTextWasEdited = true;
				checkPageComplete(false);
			}
		});
	}

	final void browseButtonPressed() {
		FileDialog fileDialog = new FileDialog(this.getShell(), SWT.OPEN);
		fileDialog.setFilterExtensions(new String[] { "*.zip" });

		String filename = fileDialog.open();
		// On cancel, open returns null and the text stays the same, but the field still counts as
		// edited below; with an empty text, new Path("") is not a file, so the zip error appears.
		if (filename != null)
			importDesignFileText.setText(filename);

		importDesignFileTextWasEdited = true;
		checkPageComplete(true);
	}

	/**
	 * Checks run in a fixed order: a missing project selection first, then the file, then hints
	 * for untouched inputs. Example: project chosen and text "c:/d/design.ZIP" naming an existing
	 * file gives both flags true, so the message is cleared and the page is complete.
	 */
	private void checkPageComplete(boolean traverseFocus) {
		if (targetProjectSelectWasEdited
				&& targetProjectSelect.getSelectionIndex() == -1) {
			setMessage("A target Theme Project must be selected.",
					DialogPage.ERROR);

			if (traverseFocus)
				targetProjectSelect.setFocus();

			setPageComplete(false);
		} else {
			if (importDesignFileTextWasEdited) {
				IPath file;
				// isFile is false for missing paths and for directories; a name with no extension
				// fails the null check, and the lowercase compare accepts ZIP in any letter case.
				if (importDesignFileText.getText() == null
						|| !(file = new Path(importDesignFileText.getText())).toFile().isFile()
						|| file.getFileExtension() == null
						|| !"zip".equals(file.getFileExtension().toLowerCase())) {
					setMessage("The selected file does not exist or is not a zip-File.",
							DialogPage.ERROR);
					if (traverseFocus)
						importDesignFileText.setFocus();

					setPageComplete(false);
					return;
				}
			}

			if (targetProjectSelectWasEdited && importDesignFileTextWasEdited) {
				setMessage(""); //$NON-NLS-1$
				setPageComplete(true);
			} else if (!targetProjectSelectWasEdited) {
				setMessage("Select a Theme Project.", DialogPage.INFORMATION);
				setPageComplete(false);
			} else if (!importDesignFileTextWasEdited) {
				setMessage("Enter source file", DialogPage.INFORMATION);
				setPageComplete(false);
			}
		}
	}

	public ThemeProject getTargetProject() {
		// A complete page implies the combo was edited with a selection index other than -1, so
		// the index below is in range.
		if (!this.isPageComplete())
			return null;

		ThemeProject[] possibleProjects = (ThemeProject[]) targetProjectSelect
				.getData();
		return possibleProjects[targetProjectSelect.getSelectionIndex()];
	}

	public String getImportFilename() {
		if (!this.isPageComplete())
			return null;

		// Returns the text as typed; it was checked on its last modify event.
		return importDesignFileText.getText();
	}

	public void setSelectedProject(ThemeProject project) {
		preSelectedProject = project;
	}
}
