package com.torberel.portal.stubs.eclipse;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ContributionItemFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Stands for the workbench advisor of the Eclipse IDE application: the first window opens the
 * Design perspective, open editors are saved and restored across restarts, the project image of
 * the IDE is declared, and the menu bar carries File (New with the perspective's wizards, Import,
 * Export, Save, Save As, Exit), Edit (Undo, Redo) and Window (Preferences).
 */
public class DesignWorkbenchAdvisor extends WorkbenchAdvisor {

  /** The perspective of the themes editor plug-in. */
  public static final String DESIGN_PERSPECTIVE_ID = "com.sap.ur.themeseditor.perspectives.designPerspective";

  public void initialize(IWorkbenchConfigurer configurer) {
    super.initialize(configurer);
    configurer.setSaveAndRestore(true);
    configurer.declareImage("IMG_OBJ_PROJECT",
        AbstractUIPlugin.imageDescriptorFromPlugin("org.eclipse.ui.ide", "icons/full/obj16/prj_obj.gif"), true);
  }

  public String getInitialWindowPerspectiveId() {
    return DESIGN_PERSPECTIVE_ID;
  }

  public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
    return new WorkbenchWindowAdvisor(configurer) {

      public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer actionBarConfigurer) {
        return new DesignActionBarAdvisor(actionBarConfigurer);
      }

      public void preWindowOpen() {
        getWindowConfigurer().setTitle("Design");
      }
    };
  }

  /**
   * The menus the plug-in's jobs are reached from.
   */
  private static class DesignActionBarAdvisor extends ActionBarAdvisor {

    private static final ActionFactory[] FILE_ACTIONS = { ActionFactory.IMPORT, ActionFactory.EXPORT, null,
        ActionFactory.SAVE, ActionFactory.SAVE_AS, null, ActionFactory.QUIT };

    private static final ActionFactory[] EDIT_ACTIONS = { ActionFactory.UNDO, ActionFactory.REDO };

    private static final ActionFactory[] WINDOW_ACTIONS = { ActionFactory.PREFERENCES };

    public DesignActionBarAdvisor(IActionBarConfigurer configurer) {
      super(configurer);
    }

    protected void makeActions(IWorkbenchWindow window) {
      // the actions are made and registered in fillMenuBar
    }

    protected void fillMenuBar(IMenuManager menuBar) {
      IWorkbenchWindow window = getActionBarConfigurer().getWindowConfigurer().getWindow();
      MenuManager newMenu = new MenuManager("&New", ActionFactory.NEW.getId());
      newMenu.add(ContributionItemFactory.NEW_WIZARD_SHORTLIST.create(window));
      MenuManager fileMenu = createMenu("&File", IWorkbenchActionConstants.M_FILE, FILE_ACTIONS);
      fileMenu.insertBefore(ActionFactory.IMPORT.getId(), newMenu);
      menuBar.add(fileMenu);
      menuBar.add(createMenu("&Edit", IWorkbenchActionConstants.M_EDIT, EDIT_ACTIONS));
      menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
      menuBar.add(createMenu("&Window", IWorkbenchActionConstants.M_WINDOW, WINDOW_ACTIONS));
    }

    /**
     * A null entry in the factories stands for a separator.
     */
    private MenuManager createMenu(String text, String id, ActionFactory[] factories) {
      MenuManager menu = new MenuManager(text, id);
      IWorkbenchWindow window = getActionBarConfigurer().getWindowConfigurer().getWindow();
      for (int i = 0; i < factories.length; i++) {
        if (factories[i] == null) {
          menu.add(new Separator());
        } else {
          ActionFactory.IWorkbenchAction action = factories[i].create(window);
          register(action);
          menu.add(action);
        }
      }
      return menu;
    }
  }
}
