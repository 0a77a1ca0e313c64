/*
 * Edits one table cell through a combo box and a browse button placed side by side. doSetValue
 * reads the cell's property and value, chooses CSS or image mode, loads the property's descriptor
 * and fixed values, and shows or hides the button. doGetValue and isValueValid then work from the
 * mode and the descriptor it stored. Enter in the combo, a chosen file, or a lost focus in CSS
 * mode applies the value and ends the edit.
 */
package com.sap.ur.lib.cssrepository.cssCellEditor;

import com.torberel.portal.ssd.css.CssRepositoryException;
import com.torberel.portal.ssd.css.CssRepositoryFactory;
import com.torberel.portal.ssd.css.ICssDeclarationDescriptor;
import com.torberel.portal.ssd.css.ICssDeclarationDescriptorFixedValues;
import com.torberel.portal.ssd.css.ICssValueDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Cell editor for the value of a CSS declaration parameter. It is given a
 * <code>String[]{cssProperty, value}</code>, where a null property marks an
 * image parameter.
 * <p>
 * For a CSS property it offers the values the CSS repository lists for the
 * property and accepts typed text only if the property's declaration
 * descriptor accepts it; the value is then the typed <code>String</code>.
 * For an image it edits the path of an image file, chosen with a file dialog;
 * the value is then a <code>FileInputStream</code> of that file. A refused
 * input gives the value null, which leaves the parameter unchanged.
 */
public class CssCellEditor extends CellEditor {
	private Combo combo;
	private Button browseButton;
	/**
	 * Descriptor of the edited property, null for an image or a property the
	 * repository does not know.
	 */
	private ICssDeclarationDescriptor declaration;
	private boolean image;

	/**
	 * Constructs the CssCellEditor.
	 * 
	 * @param parent
	 *            the table holding the edited cells
	 */
	public CssCellEditor(Composite parent) {
		super(parent);
	}

	/**
	 * @see org.eclipse.jface.viewers.CellEditor#createControl(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Zero margins and spacing let the two controls fill the cell exactly.
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		composite.setLayout(layout);

		combo = new Combo(composite, SWT.DROP_DOWN);
		combo.setLayoutData(new GridData(GridData.FILL_BOTH));
		combo.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Key presses go to the base class's keyReleaseOccured, so its key handling runs
				// on press rather than release.
				keyReleaseOccured(e);
			}
		});
		combo.addSelectionListener(new SelectionAdapter() {
			// Enter in the combo fires default selection, which applies the value and closes the
			// editor.
			public void widgetDefaultSelected(SelectionEvent e) {
				fireApplyEditorValue();
				deactivate();
			}
		});
		combo.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// For an image the focus moves on to the browse button.
				if (!image)
					CssCellEditor.this.focusLost();
			}
		});

		browseButton = new Button(composite, SWT.PUSH);
		browseButton.setText("...");
		browseButton.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(combo.getShell(), SWT.OPEN);
				// The dialog starts from the path already typed. Cancelling returns null and
				// leaves both the text and the edit unchanged.
				dialog.setFileName(combo.getText());
				String path = dialog.open();
				if (path != null) {
					combo.setText(path);
					fireApplyEditorValue();
					deactivate();
				}
			}
		});
		return composite;
	}

	/**
	 * Returns the typed CSS value, a stream of the chosen image file, or null
	 * if the input is refused.
	 * 
	 * @see org.eclipse.jface.viewers.CellEditor#doGetValue()
	 */
	protected Object doGetValue() {
		if (!isValueValid())
			return null;
		if (!image)
			return combo.getText();
		try {
			// Each call opens a new stream and hands it to the receiver, which must close it. A
			// file removed after the validity check gives null.
			return new FileInputStream(combo.getText());
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.CellEditor#doSetFocus()
	 */
	protected void doSetFocus() {
		combo.setFocus();
	}

	/**
	 * Takes the <code>String[]{cssProperty or null for an image, value}</code>
	 * of the cell and fills the list with the values known for the property.
	 * 
	 * @see org.eclipse.jface.viewers.CellEditor#doSetValue(java.lang.Object)
	 */
	protected void doSetValue(Object value) {
		String[] propertyAndValue = (String[]) value;
		// A null property selects image mode. The array needs at least two entries, and a value of
		// any other type fails the cast.
		image = propertyAndValue[0] == null;
		// Cleared first so the descriptor and list of the previously edited cell never carry over.
		declaration = null;
		combo.removeAll();
		if (!image) {
			try {
				declaration = CssRepositoryFactory.getCssRepository()
						.getDeclaration(propertyAndValue[0]);
			} catch (CssRepositoryException e) {
				// Without a repository every value is accepted as free text.
			}
			// Only descriptors with fixed values fill the list; other known properties get an
			// empty list but still check typed input.
			if (declaration instanceof ICssDeclarationDescriptorFixedValues) {
				ICssValueDescriptor[] values = ((ICssDeclarationDescriptorFixedValues) declaration)
						.getValues();
				for (int i = 0; i < values.length; i++)
					combo.add(values[i].getValue());
			}
		}
		// A null value shows as empty text. For example, {null, "img/a.gif"} gives image mode, an
		// empty list and the path in the combo.
		combo.setText(propertyAndValue[1] == null ? "" : propertyAndValue[1]);
		browseButton.setVisible(image);
		((GridData) browseButton.getLayoutData()).exclude = !image;
		combo.getParent().layout();
	}

	/**
	 * An image path must name an existing file; a CSS value must pass the
	 * check of its property, if the repository knows the property.
	 * 
	 * @see org.eclipse.jface.viewers.CellEditor#isValueValid()
	 */
	public boolean isValueValid() {
		if (image)
			return new File(combo.getText()).isFile();
		// Without a descriptor any text is accepted, including the empty one.
		return declaration == null || declaration.checkInput(combo.getText());
	}
}
