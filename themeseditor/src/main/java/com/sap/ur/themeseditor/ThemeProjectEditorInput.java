/*
 * Editor input that names one design of one theme project. It is built either from a live Design
 * or, when restored from a saved memento, from a project and a design id. In the second case the
 * Design is found lazily by id in the project's design list and then cached. Its persistable
 * element saves the project location and the design id under the keys that the element factory
 * reads back.
 */
package com.sap.ur.themeseditor;

import com.torberel.portal.design.IPortalDesignDataManager;

import java.io.File;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

public class ThemeProjectEditorInput implements IThemeProjectEditorInput {

  public static final String PROJECT_LOCATION = "PROJECTLOCATION";

  public static final String DESIGN_ID = "DESIGNID";

  private IPersistableElement persistableElement;

  private String designId;

  private ThemeProject themeproject;

  private ThemeProject.Design design;

  public ThemeProjectEditorInput(ThemeProject.Design design) {
    this.design = design;
    designId = design.getId();
    themeproject = design.getThemeProject();
    initPersistable();
  }

  /**
   * Used by the element factory; design stays null until getDesign resolves it.
   */
  protected ThemeProjectEditorInput(ThemeProject project, String designId) {
    this.designId = designId;
    themeproject = project;
    initPersistable();
  }

  private void initPersistable() {
    persistableElement = new IPersistableElement() {
      public String getFactoryId() {
        return ThemeProjectEditorInputElementFactory.FACTORY_ID;
      }

      public void saveState(IMemento memento) {
        memento.putString(PROJECT_LOCATION, themeproject.getLocation().toString());
        memento.putString(DESIGN_ID, designId);
      }
    };
  }

  public IPortalDesignDataManager getDataManager() {
    return themeproject.getDataManager();
  }

  /**
   * Returns null when no design in the project has this id, and tries the lookup again on the next
   * call.
   */
  public ThemeProject.Design getDesign() {
    if (design == null) {
      ThemeProject.Design[] designs = themeproject.getDesigns();
      for (int j = 0; j < designs.length; j++) {
        if (designs[j].getId().equals(designId)) {
          design = designs[j];
          break;
        }
      }
    }
    return design;
  }

  public ThemeProject getThemeProject() {
    return themeproject;
  }

  /**
   * An id that no longer resolves to a design is treated as read-only.
   */
  public boolean isReadOnly() {
    ThemeProject.Design resolved = getDesign();
    return resolved == null || resolved.isReadOnly();
  }

  public boolean exists() {
    return true;
  }

  public ImageDescriptor getImageDescriptor() {
    return null;
  }

  public String getName() {
    return designId;
  }

  public IPersistableElement getPersistable() {
    return persistableElement;
  }

  /**
   * For location /x and design id d the tooltip is /x, then the platform separator, then d.
   */
  public String getToolTipText() {
    return (new StringBuffer()).append(themeproject.getLocation().toString()).append(File.separator).append(designId).toString();
  }

  public Object getAdapter(Class adapter) {
    return null;
  }

}
