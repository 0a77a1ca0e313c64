/*
 * A host contract for preview actions: save the preview repository, refresh an item, supply a
 * dialog shell and the repository, and accept selection listeners.
 */
package com.sap.ur.themeseditor.actions;

import com.sap.ur.preview.repository.IPreviewItem;
import com.sap.ur.preview.repository.IUrPreviewRepository;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.widgets.Shell;

public interface IPreviewOperationTarget {

    /**
     * PreviewOperationAction treats false as a failed save and shows an error dialog.
     */
    public abstract boolean save();

    public abstract void refresh( IPreviewItem item );

    public abstract Shell getShell();
    
    public abstract IUrPreviewRepository getPreviewRepository();

    public abstract void addSelectionChangedListener( ISelectionChangedListener listener );

    public abstract void removeSelectionChangedListener( ISelectionChangedListener listener );

}
