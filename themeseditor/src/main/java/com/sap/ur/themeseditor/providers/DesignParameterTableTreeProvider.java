/*
 * Adapts the parameter model to a JFace tree viewer. The viewer input must be a
 * ControlParameterData, whose getRoots gives the top-level rows; every row below is an ITreeNode
 * that answers its own children, parent and hasChildren. The provider holds no state, so dispose
 * and inputChanged have nothing to release or reset.
 */
package com.sap.ur.themeseditor.providers;

import com.sap.ur.themeseditor.parameterModel.ControlParameterData;
import com.sap.ur.themeseditor.parameterModel.ITreeNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the design parameter tree. The input is a
 * {@link ControlParameterData}, whose root nodes are the top elements; the
 * nodes give their children and parents themselves.
 */
public class DesignParameterTableTreeProvider implements ITreeContentProvider {

	/**
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		// Elements must be ITreeNode; anything else fails the cast.
		return ((ITreeNode) parentElement).getChildren();
	}

	/**
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		return ((ITreeNode) element).getParent();
	}

	/**
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		return ((ITreeNode) element).hasChildren();
	}

	/**
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The roots are read from the model on every call, so a model whose roots change, for
		// example with its browser id, shows the new ones after a refresh.
		return ((ControlParameterData) inputElement).getRoots();
	}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
