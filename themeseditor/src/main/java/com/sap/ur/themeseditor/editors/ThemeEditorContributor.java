/*
 * Keeps the workbench's global undo and redo handlers pointed at the actions of whichever theme
 * editor becomes active. Switching to a part that is not a ThemeEditor leaves the previously
 * installed handlers in place. The menu and toolbar contributions are empty.
 */
package com.sap.ur.themeseditor.editors;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Contributor for the theme editor, which routes the global undo and redo actions
 * to the active editor.
 */
public class ThemeEditorContributor extends EditorActionBarContributor {
    
    private IEditorPart activeEditorPart;

    /**
     * @see org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
     * Method declared on IEditorActionBarContributor.
     */
    public void setActiveEditor(IEditorPart part) {
        // Re-activating the same part returns early, so the handlers are not rebuilt and
        // updateActions is not called again.
        if (activeEditorPart == part) {
            return;
        }
        activeEditorPart = part;
    
        IActionBars actionBars = getActionBars();
            
        ThemeEditor editor =  part instanceof ThemeEditor ? (ThemeEditor)part : null;
        
        if (actionBars != null && editor != null) {
            // Clearing first removes handlers that an earlier editor registered under other ids,
            // before undo and redo are bound to this editor's actions.
            actionBars.clearGlobalActionHandlers();
            actionBars.setGlobalActionHandler("undo", getAction(editor, "undo"));
            actionBars.setGlobalActionHandler("redo", getAction(editor, "redo"));
        }
        if (editor != null) {
            // This runs even when no action bars are available, so the editor can still refresh
            // its action states.
            editor.updateActions();
        }
    }

    protected IAction getAction(ThemeEditor editor, String actionID) {
        return (editor == null ? null : editor.getAction(actionID));
    }
    
    public void contributeToMenu(IMenuManager manager) {
    }

    public void contributeToToolBar(IToolBarManager manager) {
    }
        
}
