package com.sap.ur.themeseditor.editors;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * This class facilitates Eclipse project importation from a directory
 */
class ProjectImport {

    /**
     * Assigned on every doImport call and read later by the operation's execute method, so it
     * always holds the description of the most recent import.
     */
    static IProjectDescription description;

    /**
     * Create a new project in the work space and execute the import operation. 
     * 
     * @param shell parent shell
     * @param pathname directory of the project to import
     * @throws InterruptedException thrown if the import operation was canceled by the user
     * @throws InvocationTargetException thrown if the import operation threw an exception
     */
    public static void doImport(Shell shell, String pathname)
        throws InterruptedException, InvocationTargetException {

        // get a project descriptor
        String baseProjectName = new File(pathname).getName();				
        String projectName = baseProjectName;
        IWorkspace workspace = ResourcesPlugin.getWorkspace();

        // Appends 1, 2, … to the directory name until no workspace project has that name. For
        // example, if "themes" and "themes1" exist, the project becomes "themes2".
        int counter = 0;
        while(workspace.getRoot().getProject(projectName).exists()) {
            projectName = new StringBuffer().append(baseProjectName).append(String.valueOf(++counter)).toString();
        }

        final IProject project = workspace.getRoot().getProject(projectName);
        description = workspace.newProjectDescription(projectName);

        IPath locationPath = new Path(pathname);

        // If it is under the root directory, use the default location
        if (Platform.getLocation().isPrefixOf(locationPath)) {
            // A null location places the project at the default location under the workspace root.
            description.setLocation(null);
        }
        else {
            description.setLocation(locationPath);
        }

        // Create the import operation
        WorkspaceModifyOperation op  = new WorkspaceModifyOperation() {

            protected void execute(IProgressMonitor monitor) throws CoreException {

                // The 2000 units are split evenly: 1000 for create and 1000 for open.
                monitor.beginTask("", 2000); //$NON-NLS-1$
                project.create(description, new SubProgressMonitor(monitor, 1000));
                // Cancelling here leaves the project created but never opened.
                if (monitor.isCanceled()) {
                    throw new OperationCanceledException();
                }
                project.open(new SubProgressMonitor(monitor, 1000));
            }
        };

        // run the new project creation operation
        ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
        // Runs forked and cancelable. A cancel surfaces as InterruptedException, and a
        // CoreException from execute surfaces as InvocationTargetException.
        progressDialog.run(true, true, op);	
        
    }
}
