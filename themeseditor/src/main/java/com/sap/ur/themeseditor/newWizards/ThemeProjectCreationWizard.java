/*
 * Registers a new theme project from the name and location entered on the wizard's single page.
 * addPages creates that page, and performFinish reads it. If the plugin accepts the project,
 * performFinish tries to open the theme project view and closes the wizard. If the plugin rejects
 * it, an error dialog appears and the wizard stays open.
 */
package com.sap.ur.themeseditor.newWizards;

import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.ThemesEditorPlugin;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ThemeProjectCreationWizard extends Wizard implements INewWizard{
    
    /**
     * Set in addPages, so it stays null until the wizard has built its pages, and performFinish
     * depends on that.
     */
    private ThemeProjectCreationWizardPage mainPage;
    
    /** Logger of the themes editor */
    private static final ILogger logger = LogManager
            .getLogger("com.sap.ur.themeseditor");
    
    /**
     * @see Wizard#performFinish()     
     */
    public boolean performFinish() {
        // The plugin's addThemeProject result alone decides between success and the error path.
        if(ThemesEditorPlugin.getDefault().
                addThemeProject(new ThemeProject(mainPage.getProjectName(),mainPage.getProjectLocation())))
        {
            try
            {
                ((AbstractUIPlugin)ThemesEditorPlugin.getDefault()).getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.sap.ur.themeseditor.ThemeEditorProjectView");
            }catch(PartInitException e)
            {
                // A view that fails to open is only logged, because the project has already been
                // added by this point.
                logger.error(e.getMessage(),e);
            }
            return true;
        }
        else
        {
            MessageDialog.openError(getShell(), "Error", "The Theme Project could not be created.");
            // Returning false keeps the wizard open, so the user can correct the name or location.
            return false;
        }
    }

    /**
     * @see INewWizard#init(IWorkbench, IStructuredSelection)     
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        setWindowTitle("New Project");
    }
    
    /**
     * @see Wizard#addPages()    
     */
    public void addPages() {
        // The page must be added here, because performFinish reads mainPage without a null check.
        super.addPages();
        mainPage = new ThemeProjectCreationWizardPage("New Theme Project");
        mainPage.setTitle("New Theme Editor Project");
        addPage(mainPage);
    }
}
