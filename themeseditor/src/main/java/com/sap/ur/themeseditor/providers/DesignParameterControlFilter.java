package com.sap.ur.themeseditor.providers;

import com.sap.ur.themeseditor.parameterModel.ITreeNode;
import com.torberel.portal.design.IBrowserDescriptor;

import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter viewer element for control designer.
 */
public class DesignParameterControlFilter extends ViewerFilter {
	private Set usedControls = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		Object contentObject = ((ITreeNode) element).getContent();
		if (contentObject instanceof String) {
			if (usedControls == null) {
				return true;
			} else {
				String control = (String) contentObject;
				// Converts a control name to its tag by lower-casing the first character and
				// prefixing "ur:". For example, "Button" becomes "ur:button". The control name
				// must not be empty.
				String name = "ur:" + control.substring(0, 1).toLowerCase()
						+ control.substring(1);
				return usedControls.contains(name);
			}
		} else if (contentObject instanceof IBrowserDescriptor
				&& ((IBrowserDescriptor) contentObject).getId()
						.equals("default")) {
			// The browser descriptor with id "default" is always hidden, even when no control set
			// is given.
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Sets the control-tag names to keep; controls not contained in the set
	 * are filtered out. A null set disables control filtering.
	 * 
	 * @param usedControls
	 *            Set containing control-tag names
	 */
	public void setUsedControls(Set usedControls) {
		this.usedControls = usedControls;
	}
}
