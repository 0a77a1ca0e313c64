package com.torberel.portal.stubs.eclipse;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Stands for the Eclipse IDE application, which is not to be had with the Eclipse 3.3 platform:
 * it only opens the workbench on the Design perspective of the themes editor plug-in, with the
 * menus that reach the plug-in's wizards, preference page, save and undo actions.
 */
public class DesignApplication implements IApplication {

  /**
   * Runs the workbench until it is closed; the workspace is saved on the way out.
   */
  public Object start(IApplicationContext context) throws Exception {
    Display display = PlatformUI.createDisplay();
    try {
      int code = PlatformUI.createAndRunWorkbench(display, new DesignWorkbenchAdvisor());
      ResourcesPlugin.getWorkspace().save(true, null);
      return code == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
    } finally {
      display.dispose();
    }
  }

  /**
   * Closes the running workbench, if any.
   */
  public void stop() {
    final IWorkbench workbench = PlatformUI.getWorkbench();
    if (workbench == null) {
      return;
    }
    final Display display = workbench.getDisplay();
    display.syncExec(new Runnable() {

      public void run() {
        if (!display.isDisposed()) {
          workbench.close();
        }
      }
    });
  }
}
