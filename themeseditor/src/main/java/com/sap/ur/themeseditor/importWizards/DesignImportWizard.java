/*
 * Eclipse import wizard that reads a user-chosen zip file fully into memory and passes its bytes
 * to the chosen ThemeProject's importDesign. init builds the single DesignImportWizardPage and may
 * preselect a project from the workbench selection, addPages registers it, and performFinish reads
 * the page's project and filename, runs the import under a busy cursor and, on success, refreshes
 * the theme project view. The designImported field carries the result out of the anonymous
 * Runnable back to performFinish.
 */
package com.sap.ur.themeseditor.importWizards;

import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.ThemesEditorPlugin;
import com.sap.ur.themeseditor.actions.IThemeProjectOperationTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class DesignImportWizard extends Wizard implements IImportWizard {

	private DesignImportWizardPage mainPage;
	/**
	 * Written inside the Runnable and read right after showWhile returns; BusyIndicator.showWhile
	 * runs the Runnable on the calling thread, so the value is final by then.
	 */
	private boolean designImported = false;

	@Override
	public boolean performFinish() {
		// Both page getters return null unless the page is complete; Finish is only enabled for
		// complete pages, so real values are expected here.
		final ThemeProject target = mainPage.getTargetProject();
		final File importfile = new File(mainPage.getImportFilename());
		BusyIndicator.showWhile(this.getShell().getDisplay(), new Runnable() {
			public void run() {
				try {
					// Reset first so a failed retry cannot reuse the success of an earlier run.
					designImported = false;

					byte[] buffer = new byte[1024];
					// The file length only sets the initial capacity; the loop below copies
					// 1024-byte chunks until read returns -1, so the full content is collected
					// either way.
					ByteArrayOutputStream byteout = new ByteArrayOutputStream(
							(int) importfile.length());
					FileInputStream filein = new FileInputStream(importfile);
					int read;
					while ((read = filein.read(buffer)) != -1) {
						byteout.write(buffer, 0, read);
					}
					filein.close();
					byteout.close();
					// The 1024-byte scratch array is replaced by the complete file content, which
					// is what importDesign receives.
					buffer = byteout.toByteArray();

					target.importDesign(buffer);

					designImported = true;
				} catch (FileNotFoundException e) {
					// All three handlers show the same dialog and leave designImported false, so
					// performFinish returns false and the wizard stays open for another try.
					MessageDialog.openError(getShell(), "Error",
							"The Design could not be imported.\n"
									+ e.getMessage());
				} catch (IOException e) {
					MessageDialog.openError(getShell(), "Error",
							"The Design could not be imported.\n"
									+ e.getMessage());
				} catch (RuntimeException e) {
					MessageDialog.openError(getShell(), "Error",
							"The Design could not be imported.\n"
									+ e.getMessage());
				}
			}
		});

		if (designImported) {
			// refresh the resource content
			IViewPart projectsview = ((AbstractUIPlugin) ThemesEditorPlugin
					.getDefault()).getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().findView(
							"com.sap.ur.themeseditor.ThemeEditorProjectView");
			// The view is only found if it is open on the active page; otherwise no refresh
			// happens. The view is expected to adapt to IThemeProjectOperationTarget.
			if (projectsview != null)
				((IThemeProjectOperationTarget) ((IAdaptable) projectsview)
						.getAdapter(IThemeProjectOperationTarget.class))
						.refreshAll();

			return true;
		} else
			return false;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle("Import Wizard");

		mainPage = new DesignImportWizardPage("Import Design File");
		mainPage.setTitle("Import Design File");

		// A selected Design is mapped to its owning project; the page only applies this choice
		// later, when createControl runs.
		if (!selection.isEmpty())
			if (selection.getFirstElement() instanceof ThemeProject)
				mainPage.setSelectedProject((ThemeProject) selection
						.getFirstElement());
			else if (selection.getFirstElement() instanceof ThemeProject.Design)
				mainPage.setSelectedProject(((ThemeProject.Design) selection
						.getFirstElement()).getThemeProject());
	}

	@Override
	public void addPages() {
		super.addPages();
		this.addPage(this.mainPage);
	}
}
