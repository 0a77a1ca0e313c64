/*
 * Wizard page that lets the user pick a theme project, then one of its designs, then a destination
 * file, and reports whether all three are valid. The project combo's modify listener refills the
 * design combo from the chosen project. Each control's listener sets its edited flag and calls
 * checkPageComplete, which turns the flags and current selections into the page message and
 * completion state. Each combo keeps the array its items were built from as widget data, so a
 * selection index maps straight back to the object. Preselections must be set before createControl
 * runs, because it applies them only once while building the controls.
 */
package com.sap.ur.themeseditor.exportWizards;

import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.ThemesEditorPlugin;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import java.io.File;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * this export design wizard page uses combo boxes for selecting the theme project and 
 * theme for export and a text field with browse button for defining the destination file 
 */
public class DesignExportWizardPage extends WizardPage {

    /* graphical components */
    private Combo projectSelect;
    /**
     * Filled and enabled only after a project is chosen; its widget data is the
     * ThemeProject.Design array that matches its items.
     */
    private Combo designSelect;
    private Text targetFileText;

    /* flags determine if the controls are edited */
    private boolean projectSelectWasEdited = false;
    /**
     * An untouched control is prompted for with an information message rather than reported as an
     * error.
     */
    private boolean designSelectWasEdited = false;
    private boolean targetFileTextWasEdited = false;

    /* holds the preselected theme project and theme */
    private ThemeProject preSelectedProject = null;
    /**
     * These are read only in createControl, so setting them after the controls exist has no
     * effect.
     */
    private ThemeProject.Design preSelectedDesign = null;

    private static final ILogger logger= LogManager.getLogger("com.sap.ur.themeseditor");

    public DesignExportWizardPage(String pageName) {
        super(pageName);
    }

    public DesignExportWizardPage(String pageName, String title,
        ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * creates and configures the wizard page
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent,SWT.NONE);
        GridData data = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(data);

        // The three columns are label, input control, and a third cell holding either the browse
        // button or a 1x1 placeholder, which keeps every row aligned.
        composite.setLayout(new GridLayout(3,false));

        this.createProjectSelectControls(composite);
        this.createDesignSelectControls(composite);	
        this.createTargetEditControls(composite);

        this.setControl(composite);
        // The page starts incomplete, so Finish stays disabled until checkPageComplete accepts all
        // three inputs.
        this.setPageComplete(false);

        // A preselected design implies its own project, which replaces any project that was
        // preselected separately.
        if(this.preSelectedDesign != null)
            this.preSelectedProject = this.preSelectedDesign.getThemeProject();

        if(this.preSelectedProject != null) {
            // The combo's data is the same array its items were added from, so element i
            // corresponds to item i.
            ThemeProject[] projects = (ThemeProject[])this.projectSelect.getData();
            for(int i=0; i< projects.length; i++)
                if(this.preSelectedProject.equals(projects[i])) {
                    this.projectSelect.select(i);
                    // select sends no modify event on every platform
                    this.projectSelect.notifyListeners(SWT.Modify, null);
                }
        }

        if(this.preSelectedDesign != null) {
            // This runs after the project combo's modify event has refilled this combo and its
            // data with the chosen project's designs.
            ThemeProject.Design[] designs = (ThemeProject.Design[])this.designSelect.getData();
            for(int i=0; i<designs.length; i++)
                if(this.preSelectedDesign.equals(designs[i])) {
                    this.designSelect.select(i);
                    // The modify event is fired by hand so that the design counts as edited and
                    // the page state is checked again.
                    this.designSelect.notifyListeners(SWT.Modify, null);
                }
        }
    }

    /**
     * creates and configures the project select combo
     * 
     * @param parent parent container
     */
    private void createProjectSelectControls(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setText("Select Source Project");

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        this.projectSelect = new Combo(parent,SWT.READ_ONLY);

        // The array is stored as widget data so that createControl and updateDesignSelectCombo can
        // map a selection index back to a ThemeProject.
        ThemeProject[] projects = ThemesEditorPlugin.getDefault().getThemeProjects();
        this.projectSelect.setData(projects);

        for(int i=0; i<projects.length; i++)
            this.projectSelect.add(projects[i].getName());

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        this.projectSelect.setLayoutData(data);

        Composite placeholder = new Composite(parent,SWT.NONE);
        data = new GridData();
        data.heightHint = 1;
        data.widthHint = 1;
        placeholder.setLayoutData(data);

        this.projectSelect.addModifyListener(
            new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    // The project is marked as edited before the designs are refilled. Because the
                    // refill clears the design flag, the page then asks for a design again.
                    DesignExportWizardPage.this.projectSelectWasEdited = true;
                    BusyIndicator.showWhile(DesignExportWizardPage.this.getShell().getDisplay(), 
                        new Runnable() {
                            public void run() {
                                DesignExportWizardPage.this.updateDesignSelectCombo();
                            }
                        }
                        );
                    DesignExportWizardPage.this.checkPageComplete(true);			
                }
            }
        );
    }

    /**
     * creates and configures the design select combo
     * 
     * @param parent parent container
     */
    private void createDesignSelectControls(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setText("Select Design");

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        this.designSelect = new Combo(parent, SWT.READ_ONLY);
        // Disabled until a project with at least one design is chosen.
        this.designSelect.setEnabled(false);

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        this.designSelect.setLayoutData(data);

        Composite placeholder = new Composite(parent,SWT.NONE);
        data = new GridData();
        data.heightHint = 1;
        data.widthHint = 1;
        placeholder.setLayoutData(data);

        this.designSelect.addModifyListener(
            new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    DesignExportWizardPage.this.designSelectWasEdited = true;
                    DesignExportWizardPage.this.checkPageComplete(true);			
                }
            }
        );
    }

    /**
     * creates and configures the controls for selecting the target file
     * 
     * @param parent parent container
     */
    private void createTargetEditControls(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setText("Destination File");

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        this.targetFileText = new Text(parent,SWT.SINGLE|SWT.BORDER);

        data = new GridData(GridData.FILL_HORIZONTAL);
        this.targetFileText.setLayoutData(data);

        Button browseButton = new Button(parent, SWT.NONE);
        browseButton.setText("Browse");

        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        browseButton.setLayoutData(data);

        this.targetFileText.addModifyListener(
            new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    DesignExportWizardPage.this.targetFileTextWasEdited = true;
                    // Passing false means typing never moves focus to another control, even while
                    // an earlier field is in error.
                    DesignExportWizardPage.this.checkPageComplete(false);			
                }
            }
        );

        browseButton.addSelectionListener(	
            new SelectionAdapter() {					   	 
                public void widgetSelected(SelectionEvent e) {
                    DesignExportWizardPage.this.browseButtonPressed();
                }
            }
        );
    }

    /**
     * update design combo with designs from selected project 
     */
    private void updateDesignSelectCombo() {
        // Looks up the chosen project by index in the array stored as the combo's data.
        ThemeProject project = ((ThemeProject[])this.projectSelect.getData())[this.projectSelect.getSelectionIndex()];
        // Clearing also drops the selection, so a design chosen for the previous project cannot
        // remain selected.
        this.designSelect.removeAll();

        ThemeProject.Design[] designs = project.getDesigns();	
        this.designSelect.setData(designs);

        for(int i=0; i<designs.length; i++)
            this.designSelect.add(designs[i].getId());

        if(designs.length != 0)
            this.designSelect.setEnabled(true);
        else
            this.designSelect.setEnabled(false);

        // Resetting the flag makes checkPageComplete ask for a design instead of reporting the
        // now-empty design selection as an error.
        this.designSelectWasEdited = false;
    }

    /**
     * if browse button pressed then user can select target file for project export
     */
    final void browseButtonPressed() {        
        FileDialog   fileDialog   = new FileDialog(this.getShell(),SWT.SAVE);

        // Zip files are offered first, and the all-files filter lets the user pick another
        // extension.
        fileDialog.setFilterExtensions(new String[]{"*.zip", "*.*"});

        String filename = fileDialog.open();
        if (filename != null) {
            File f = new File(filename);
            
            try {
                // .zip is appended only to a new file that lacks that suffix, so out/theme becomes
                // out/theme.zip, while an existing file is kept under whatever name it has.
                if (!f.exists() && !filename.toLowerCase().endsWith(".zip"))
                    filename += ".zip";
            } catch(SecurityException e) {
                // exists() can throw SecurityException under a security manager; in that case the
                // name is used unchanged.
                logger.error(e.getMessage(), e);
            }

            // Setting the text also fires the text field's modify listener, which checks with
            // traverseFocus false before the explicit check below runs with true.
            this.targetFileText.setText(filename);					

            this.targetFileTextWasEdited = true;
            this.checkPageComplete(true);
        }
    }

    /**
     * checks if the page is complete and updates the message line
     * 
     * @param traverseFocus if true and page is not complet then move focus to controls 
     */
    private void checkPageComplete(boolean traverseFocus) {
        // The checks run in form order and stop at the first failure, so at most one error is
        // shown. A control that has not been edited is never reported as an error.
        if(this.projectSelectWasEdited &&
            this.projectSelect.getSelectionIndex() == -1) {
            this.setMessage("No Theme Project selected.",IMessageProvider.ERROR);				
            if(traverseFocus)
                this.projectSelect.setFocus();
            this.setPageComplete(false);
        }
        else if(this.designSelectWasEdited && 
            this.designSelect.getSelectionIndex() ==-1) {
            this.setMessage("No Design selected.",IMessageProvider.ERROR);				
            if(traverseFocus)
                this.designSelect.setFocus();
            this.setPageComplete(false);
        }
        else if(this.targetFileTextWasEdited &&
            (this.targetFileText.getText() == null
            || this.targetFileText.getText().trim().length() == 0
            || new File(this.targetFileText.getText()).getParentFile() == null
            || !new File(this.targetFileText.getText()).getParentFile().isDirectory())) {
            // Reached when the name is blank, has no parent directory part (a bare theme.zip, for
            // example), or has a parent that is not an existing directory.
            this.setMessage("The export filename is not valid.",IMessageProvider.ERROR);
            if(traverseFocus)
                this.targetFileText.setFocus();
            this.setPageComplete(false);
        }
        else if(this.projectSelectWasEdited &&
            this.targetFileTextWasEdited &&
            this.designSelectWasEdited) {
            // Having all three flags set with no error found is the only way the page becomes
            // complete.
            this.setMessage("");
            this.setPageComplete(true);
        }
        else {
            // Nothing is invalid yet but some control is untouched, so the first untouched control
            // in form order is prompted for.
            if(!this.projectSelectWasEdited)
                this.setMessage("Select a Theme Project.",IMessageProvider.INFORMATION);				
            else if(!this.designSelectWasEdited)					
                this.setMessage("Select a design",IMessageProvider.INFORMATION);
            else if(!this.targetFileTextWasEdited)
                this.setMessage("Enter destination file",IMessageProvider.INFORMATION);											
            this.setPageComplete(false);
        }					
    }

    /**
     * 
     * @return the selected design for export
     */
    public ThemeProject.Design getExportDesign() {
        // Returns null until the page is complete; once it is complete, the design combo holds a
        // valid selection.
        if(!this.isPageComplete())
            return null;

        return ((ThemeProject.Design[])this.designSelect.getData())[this.designSelect.getSelectionIndex()];
    }

    /**
     * 
     * @return the name of the destination file 
     */
    public String getExportFileName() {
        if(!this.isPageComplete())
            return null;

        // Surrounding whitespace is removed before the name is handed to the wizard.
        return this.targetFileText.getText().trim();
    }

    /**
     * 
     * @param project this project is preselected before the page is called
     */
    public void setSelectedProject(ThemeProject project) {
        // Takes effect only if called before createControl, which is when the preselection is
        // applied.
        this.preSelectedProject = project;
    }

    /**
     * 
     * @param design the selected theme will be preseleceted
     */
    public void setSelectedDesign(ThemeProject.Design design) {
        this.preSelectedDesign = design;
    }

}
