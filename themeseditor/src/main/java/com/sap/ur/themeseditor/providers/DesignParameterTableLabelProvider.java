/*
 * Supplies the text for the two columns of the design parameter table tree, reading the label and
 * the value from each ITreeNode element; no column has an image. getText delegates to column 0, so
 * sorting and other single-label uses see the same label as the first column.
 * fireLabelProviderChanged is widened to public so that code outside the class hierarchy can
 * trigger a refresh.
 */
package com.sap.ur.themeseditor.providers;

import com.sap.ur.themeseditor.parameterModel.ITreeNode;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.graphics.Image;

/**
 * Table label provider for the design parameter tree: the Parameter column
 * shows the label of a node, the Value column its value.
 */
public class DesignParameterTableLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
	 *      int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Column 0 gives the label, column 1 the value of the node; a node
	 * without a value shows an empty cell.
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
	 *      int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		ITreeNode node = (ITreeNode) element;
		// Every column index other than 0 yields the value, so any extra column would repeat it;
		// an element that is not an ITreeNode fails the cast.
		String text = columnIndex == 0 ? node.getLabel() : node.getValue();
		return text == null ? "" : text;
	}

	/**
	 * The label of the node, by which the viewer's sorter orders the rows.
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// Sharing column 0 keeps the sorted order consistent with what the Parameter column
		// displays.
		return getColumnText(element, 0);
	}

	/**
	 * Made public, so that the cell modifier can tell the viewer about a
	 * changed value.
	 * 
	 * @see org.eclipse.jface.viewers.BaseLabelProvider#fireLabelProviderChanged(org.eclipse.jface.viewers.LabelProviderChangedEvent)
	 */
	public void fireLabelProviderChanged(LabelProviderChangedEvent event) {
		super.fireLabelProviderChanged(event);
	}
}
