/*
 * Rebuilds a theme project editor input from a saved memento by matching the stored location
 * string against the plugin's known projects. It returns null when no project has that location,
 * so the editor of a removed project is not restored.
 */
package com.sap.ur.themeseditor;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

public class ThemeProjectEditorInputElementFactory implements IElementFactory {

  public static final String FACTORY_ID = "com.sap.ur.themeseditor.ThemeProjectEditorInputElementFactory";

  public IAdaptable createElement(IMemento memento) {
    String location = memento.getString(ThemeProjectEditorInput.PROJECT_LOCATION);
    String designId = memento.getString(ThemeProjectEditorInput.DESIGN_ID);
    ThemeProject[] projects = ThemesEditorPlugin.getDefault().getThemeProjects();
    for (int i = 0; i < projects.length; i++) {
      if (location.equals(projects[i].getLocation().toString())) {
        return new ThemeProjectEditorInput(projects[i], designId);
      }
    }
    return null;
  }

}
