/*
 * A host contract for theme-project actions: refresh one project or all of them, supply a shell,
 * and accept selection-change listeners.
 */
package com.sap.ur.themeseditor.actions;

import com.sap.ur.themeseditor.ThemeProject;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.widgets.Shell;

public interface IThemeProjectOperationTarget {

    public abstract void refresh( ThemeProject project );
    public abstract void refreshAll();

    public abstract Shell getShell();

    public abstract void addSelectionChangedListener( ISelectionChangedListener listener );

}
