package com.sap.ur.themeseditor.dialogs;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The default dialog to be used by the Themes Editor to save the newly created design.
 */
public class DesignSaveAsDialog extends TitleAreaDialog {
  
  private Text idText;
  private Text nameText;
  private String designName;
  private String designId;

  public DesignSaveAsDialog(Shell parentShell) {
    super(parentShell);
  }
  
  protected Control createDialogArea(Composite parent) {
    setTitle( "Save Design As" );

    Composite composite = (Composite) super.createDialogArea(parent);

    // Nested two-column grid: each row holds a label followed by a text field that fills the
    // remaining width.
    composite = new Composite(composite, SWT.NULL);
    GridData data = new GridData(GridData.FILL_BOTH);
    composite.setLayoutData(data);
    composite.setFont(parent.getFont());

    GridLayout grid = new GridLayout(2, false);
    composite.setLayout(grid);

    // design name section.
    Label nameLabel = new Label(composite, SWT.NONE);
    nameLabel.setText("Design Name: ");
    data = new GridData();
    nameLabel.setLayoutData(data);
    nameText = new Text(composite, SWT.BORDER);
    nameText.setText("");
    data = new GridData(GridData.FILL_HORIZONTAL);
    nameText.setLayoutData(data);

    // design id section.
    Label idLabel = new Label(composite, SWT.NONE);
    idLabel.setText("Design Id: ");
    data = new GridData();
    idLabel.setLayoutData(data);
    idText = new Text(composite, SWT.BORDER);
    idText.setText("");
    data = new GridData(GridData.FILL_HORIZONTAL);
    idText.setLayoutData(data);

    return composite;
  }
  
  /**
   * Returns the new Design Name the user has entered.
   * Use this method after <code>open</code> is called.
   */
  public String getDesignName() {
    return designName;
  }
  
  /**
   * Returns the new Design ID the user has entered.
   * Use this method after <code>open</code> is called.
   */
  public String getDesignId() {
    return designId;
  }

  protected void okPressed() {
    // The fields are assigned before validation. After a rejected press they hold that trimmed
    // input even if the user then cancels. They are null only if OK was never pressed.
    designName = nameText.getText().trim();
    designId = idText.getText().trim();
    
    // The id is checked before the name, so when both are empty only the id message shows and the
    // id field gets focus. Returning without super.okPressed keeps the dialog open.
    if (designId.length() == 0) {
      setMessage("No design id provided!", IMessageProvider.ERROR);
      idText.setFocus();
      return;
    }

    if (designName.length() == 0) {
      setMessage("No design name provided!", IMessageProvider.ERROR);
      nameText.setFocus();
      return;
    }
    
    super.okPressed();
  }

}
