/*
 * Lets a JFace viewer edit only the Value cell of tree nodes whose content is a CSS declaration
 * parameter. getValue hands the cell editor a String array holding the CSS property (null for
 * image parameters) and the node's current value. modify writes the edited value back to the node,
 * tells the label provider so the row is redrawn, and marks the parameter page modified. A
 * persistence failure is shown in an error dialog instead of being thrown on.
 */
package com.sap.ur.themeseditor.providers;

import com.sap.ur.themeseditor.editors.ParameterPage;
import com.sap.ur.themeseditor.parameterModel.ITreeNode;
import com.torberel.portal.design.CannotPersistItemRuntimeException;
import com.torberel.portal.design.IPortalCssDeclarationImageParameter;
import com.torberel.portal.design.IPortalCssDeclarationParameter;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Item;

/**
 * Cell modifier for design parameters.
 */
public class DesignParameterCellModifier implements ICellModifier {
	/**
	 * Constant identifying the parameter column id.
	 */
	public static final String PARAMETER_COLUMN = "Parameter";
	/**
	 * Constant identifying the value column id.
	 */
	public static final String VALUE_COLUMN = "Value";
	/**
	 * Notified after each successful edit so the viewer refreshes the label of the changed
	 * element.
	 */
	private DesignParameterTableLabelProvider labelProvider;
	/**
	 * Used to mark the editor dirty and to supply the parent shell for the error dialog.
	 */
	private ParameterPage parameterPage;

	/**
	 * Constructs the DesignParameterCellModifier.
	 * 
	 * @param parameterPage
	 * @param labelProvider
	 */
	public DesignParameterCellModifier(ParameterPage parameterPage,
			DesignParameterTableLabelProvider labelProvider) {
		super();
		this.labelProvider = labelProvider;
		this.parameterPage = parameterPage;
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
	 *      java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// Precondition: element is an ITreeNode, otherwise a ClassCastException is thrown; a
		// "Parameter" property always yields false.
		return (((ITreeNode) element).getContent() instanceof IPortalCssDeclarationParameter && property
				.equals(VALUE_COLUMN));
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
	 *      java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		// Any other property gets an empty array instead of a value pair.
		if (property.equals(VALUE_COLUMN)) {
			((ITreeNode) element).getValue();

			IPortalCssDeclarationParameter param = (IPortalCssDeclarationParameter) ((ITreeNode) element)
					.getContent();

			// Image parameters put null in place of the CSS property, so the editor receives
			// {null, value}.
			if (param instanceof IPortalCssDeclarationImageParameter) {
				return new String[] { null,
						((ITreeNode) element).getValue() };
			} else {
				return new String[] { param.getCssProperty(),
						((ITreeNode) element).getValue() };
			}
		}
		return new String[] {};
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
	 *      java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		// A null value leaves the node unchanged and fires no notification.
		if (value == null) {
			return;
		}
		// JFace may pass the widget Item rather than the model element, so unwrap it to the
		// ITreeNode stored as its data.
		if (element instanceof Item) {
			element = ((Item) element).getData();
		}
		if (property.equals(VALUE_COLUMN)) {
			try {
				((ITreeNode) element).setValue(value);
				// Reached only when setValue succeeds; if it throws, neither the label update nor
				// markModified happens.
				labelProvider.fireLabelProviderChanged(new LabelProviderChangedEvent(
						labelProvider, element));
				parameterPage.markModified();
			} catch (CannotPersistItemRuntimeException e) {
				// The dialog is parented on the page's shell and appends the exception message as
				// the reason.
				MessageDialog.openError(parameterPage.getComposite().getShell(),
						"Error setting Image", "Unable to set Image" + "\n\n"
								+ "Reason: " + e.getMessage());
			}
		}
	}

}
