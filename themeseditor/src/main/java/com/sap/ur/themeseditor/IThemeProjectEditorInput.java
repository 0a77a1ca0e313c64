/*
 * Editor input contract for one design of a theme project, with its data manager and read-only
 * state.
 */
package com.sap.ur.themeseditor;

import com.torberel.portal.design.IPortalDesignDataManager;

import org.eclipse.ui.IEditorInput;

public interface IThemeProjectEditorInput extends IEditorInput {

  public ThemeProject getThemeProject();
  
  public ThemeProject.Design getDesign();
  
  public IPortalDesignDataManager getDataManager();
  
  public boolean isReadOnly();
  
}
