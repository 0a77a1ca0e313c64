/*
 * Wizard that exports one theme design to a file chosen on its single page. init builds the page
 * and hands it a preselected project or design taken from the workbench selection, and addPages
 * then registers that page. performFinish reads the design and file name from the page, asks the
 * design's theme project for the exported bytes and writes them to the file under a busy cursor.
 * The wizard closes only when the write succeeded; an I/O or runtime failure shows an error dialog
 * and keeps it open.
 */
package com.sap.ur.themeseditor.exportWizards;

import com.sap.ur.themeseditor.ThemeProject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard for exporting Portal Themes/Designs from the Workspace to a different location
 */
public class DesignExportWizard extends Wizard implements IExportWizard {

    private DesignExportWizardPage mainPage;

    /**
     * This is set inside the runnable in performFinish and read after showWhile returns, which has
     * run the runnable on the calling thread.
     */
    private boolean designExported = false;


    /**
     * performs the finish button. Exports the selected design to the destination file
     * 
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     */
    public boolean performFinish() {

        // Both getters return null unless the page is complete, and Finish is enabled only once
        // the page reports itself complete.
        final ThemeProject.Design design = this.mainPage.getExportDesign();
        final File exportfile = new File(this.mainPage.getExportFileName());

        BusyIndicator.showWhile(this.getShell().getDisplay(), 
            new Runnable() { 
                public void run() {
                    try {
                        // Reset before each attempt, so any exception below leaves it false and
                        // the wizard stays open.
                        DesignExportWizard.this.designExported = false;
                        byte[] buffer = design.getThemeProject().exportDesign(design);

                        FileOutputStream fileout = new FileOutputStream( exportfile );		  		  	
                        fileout.write(buffer);
                        fileout.close();

                        DesignExportWizard.this.designExported = true;
                    }
                    catch (IOException e) {
                        MessageDialog.openError(getShell(), 
                            "Error",
                            new StringBuffer().append("Design export failed.\n").append(e.getMessage()).toString()
                            );
                    } catch (RuntimeException e) {
                        MessageDialog.openError(getShell(), 
                            "Error", 
                            new StringBuffer().append("Design export faild.\n").append(e.getMessage()).toString()
                            );
                    }																		
                }				
            }
            );

        // Returning false keeps the wizard open so the user can change the destination after an
        // error.
        return this.designExported;
    }

    /* (non-Javadoc)
     * initializes the export wizard
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.setWindowTitle("Export Wizard");

        this.mainPage = new DesignExportWizardPage("Export Design");
        this.mainPage.setTitle("Export Design");

        // Only the first selected element is used. A project preselects just the project combo, a
        // design preselects both its project and itself, and anything else leaves the page
        // unselected.
        if (!selection.isEmpty()) {
            if(selection.getFirstElement() instanceof ThemeProject)
                this.mainPage.setSelectedProject((ThemeProject)selection.getFirstElement());
            else  if(selection.getFirstElement() instanceof ThemeProject.Design)
                this.mainPage.setSelectedDesign((ThemeProject.Design)selection.getFirstElement());				
        }
    }    

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages() {
        super.addPages();
        this.addPage(mainPage);  
    }
}
