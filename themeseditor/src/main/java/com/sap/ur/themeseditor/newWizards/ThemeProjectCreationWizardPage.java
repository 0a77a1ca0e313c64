package com.sap.ur.themeseditor.newWizards;

import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.ThemesEditorPlugin;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page with a name row and a location row. It reports complete only after both fields were edited
 * and both pass validation.
 */
public class ThemeProjectCreationWizardPage extends WizardPage{
    
    /**
     * Field used for project location
     */
    private Text projectLocationTextField;
    
    /**
     * Field used for project name
     */
    private Text projectNameTextField;
    
    /**
     * Flag used to know if the fields were edited already
     */
    private boolean projectLocationTextFieldWasEdited = false;
    /**
     * These flags keep errors from showing for fields the user has not touched yet. Validation of
     * an unedited field is skipped.
     */
    private boolean projectNameTextFieldWasEdited = false;
    
    /**
     * Valid chars for the project name
     */
    private static String validChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_1234567890-";
    
    /**
     * Constructor for ThemeProjectCreationWizardPage.
     * @param pageName
     */
    public ThemeProjectCreationWizardPage(String pageName) {
        super(pageName);
    }

    /**
     * Constructor for ThemeProjectCreationWizardPage.
     * @param pageName
     * @param title
     * @param titleImage
     */
    public ThemeProjectCreationWizardPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * Method used to create the controls
     * @param parent 
     */
    public void createControl(Composite parent) {
     
        Composite container = new Composite(parent, SWT.NONE);
        GridData gd= new GridData(GridData.FILL_BOTH);
                GridLayout layout = null;
                container.setLayoutData(gd);
                // The grid has three columns: label, input and a third cell. The third cell holds
                // the Browse button on the location row and a 1x1 filler on the name row.
                layout=new GridLayout(3,false);
                container.setLayout(layout);
                
                //create name controls 
                createProjectNameEditControls(container);
                
                //create location controls 
                createProjectLocationEditControls(container);
                
                setControl(container);
                // The page starts incomplete, and only checkPageComplete sets it to complete.
                setPageComplete(false);
    }

    /**
     * Method that create the controls for the project location.
     * @param parent
     */
    private void createProjectLocationEditControls(Composite parent) {
            //label
                Label label = new Label(parent,SWT.NONE);
                GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
                label.setLayoutData(gd);
        label.setText("Project Location");
        
        //text field    
        projectLocationTextField=new Text(parent,SWT.BORDER);
        gd= new GridData(GridData.FILL_HORIZONTAL);
        projectLocationTextField.setLayoutData(gd);
        
        Button browse=new Button(parent,SWT.NONE);
        browse.setText("Browse");
        gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        browse.setLayoutData(gd);
        
        //listener for browse button
        browse.addSelectionListener(new SelectionListener(){
            public void widgetSelected(SelectionEvent e)
            {
                openDirectoryDialog();
            }
            public void widgetDefaultSelected(SelectionEvent e)
            {
                ;
            }
            
        });
        
        //listener for the text field
        projectLocationTextField.addModifyListener(new ModifyListener(){
            public void modifyText(ModifyEvent e)
            {
                projectLocationTextFieldWasEdited=true;
                // Typing never moves focus. Only a Browse selection passes true.
                checkPageComplete(false);
            }
        });
    }

    /**
     * Method that create the controls for the project name.
     * @param parent
     */
    private void createProjectNameEditControls(Composite parent) {
            //label
                Label label = new Label(parent,SWT.NONE);
                GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
                label.setLayoutData(gd);
        label.setText("Project Name");
        
        //text field    
        projectNameTextField=new Text(parent,SWT.BORDER);
        gd= new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        projectNameTextField.setLayoutData(gd);
        
        // This filler fills the third column so the location label starts at the beginning of the
        // next row.
        Composite col2=new Composite(parent,SWT.NONE);
        gd= new GridData();
        gd.widthHint=1; 
        gd.heightHint=1; 
        col2.setLayoutData(gd);
       
        //listener for the text field
        projectNameTextField.addModifyListener(new ModifyListener(){
            public void modifyText(ModifyEvent e)
            {
                projectNameTextFieldWasEdited=true;
                checkPageComplete(false);
            }
        });
    }
    
    /**
     * Method that opens the Directory Dialog
     */
    private void openDirectoryDialog()
    {
        DirectoryDialog dialog = new DirectoryDialog(getShell());
        dialog.setMessage("Select Project Location");
        String selected = dialog.open();
        if(selected != null)
        {
            projectLocationTextField.setText(selected);
        }
        // The field counts as edited even when the dialog is cancelled. A cancelled Browse on an
        // empty field therefore reports an invalid location.
        projectLocationTextFieldWasEdited=true;
        checkPageComplete(true);
    }
    
    /**
     * Method that checks if the page is complete. 
     */
    private void checkPageComplete(boolean setFocus)
    {
        //check the project name field
        boolean alreadyExists = false;
        boolean invalid = false;
        // The assignments inside the condition short-circuit, so the duplicate check only runs for
        // a name that passed isInvalidProjectName. A name error returns before the location is
        // checked.
        if(projectNameTextFieldWasEdited && (projectNameTextField.getText()==null || 
                (invalid = isInvalidProjectName(projectNameTextField.getText())) || 
                (alreadyExists = projectNameAlreadyExists(projectNameTextField.getText()))))
        {
            // alreadyExists can only be true when the name was valid.
            if(alreadyExists && !invalid)
            {
                setMessage("A project with same name already exists.", ERROR);    
            }
            else 
            {
                setMessage("No valid project name provided.", ERROR);
            }
            if(setFocus) projectNameTextField.setFocus();   
            setPageComplete(false);
            return;
        }
        //check the project location field
        IPath selectedPath = null;
        // The location must be an existing directory with both "data" and "themes" subdirectories,
        // and it must not belong to an existing project. For example, choosing /x requires /x/data
        // and /x/themes.
        if(projectLocationTextFieldWasEdited && (projectLocationTextField.getText()==null ||
           !((selectedPath = new Path(projectLocationTextField.getText())).toFile().isDirectory()) ||
           (!selectedPath.append("data").toFile().isDirectory()) || !selectedPath.append("themes").toFile().isDirectory()
           || (alreadyExists = projectLocationAlreadyExists(selectedPath.toFile()))))
        {
            // alreadyExists is still false from the name check at this point, so it is true here
            // only if the location duplicate check matched.
            if(!alreadyExists)
            {
                setMessage("The selected location is not a valid Theme Project location.", ERROR);                    
            }
            else 
            {
                setMessage("A project with same location already exists.", ERROR);
            }
            if(setFocus) projectLocationTextField.setFocus();   
            setPageComplete(false);
            return;
        }
                
        //if complete
        if(projectNameTextFieldWasEdited && projectLocationTextFieldWasEdited)
        {
            setMessage("");
            setPageComplete(true);
        }
        else //notify what is missing
        {
            if(!projectNameTextFieldWasEdited) 
            {
                setMessage("Enter project name", INFORMATION);
            }
            else if(!projectLocationTextFieldWasEdited) 
            {
                setMessage("Enter project location", INFORMATION);
            }
            setPageComplete(false);
        }
    }
    
    /**
     * Method that tells if a string is not a valid project name
     * @param str the project name
     * @return is the project name invalid?
     */
    private boolean isInvalidProjectName(String str)
    {
        // The name must be 1 to 256 characters, each an ASCII letter, digit, underscore or hyphen.
        // Spaces are rejected.
        if(str.length() == 0 || str.length()>256)
        {
            return true;
        }
        
        for(int i=0;i<str.length();i++)
        {
            if(validChars.indexOf(str.charAt(i))==-1)
            {
                return true;
            }
        }        
        return false;
    }
    
    /**
     * Method that tells if a project with same name does exists
     * @param projectName the project name 
     * @return Does the project exists?
     */
    private boolean projectNameAlreadyExists(String projectName)
    {
        ThemeProject[] projects = ThemesEditorPlugin.getDefault().getThemeProjects();
        for(int i=0;i<projects.length;i++)
        {
            // Names are compared exactly and case-sensitively.
            if(projects[i].getName().equals(projectName))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Method that tells if a project with same location does exists
     * @param projectLocation the project location 
     * @return Does the project exists?
     */
    private boolean projectLocationAlreadyExists(File projectLocation)
    {
        ThemeProject[] projects = ThemesEditorPlugin.getDefault().getThemeProjects();
        for(int i=0;i<projects.length;i++)
        {
            // File.equals compares pathnames rather than resolving them to the same directory.
            if(projects[i].getLocation().equals(projectLocation))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Method that gets the project location.
     * @return the project location. 
     */
    public File getProjectLocation()
    {
        // Returns null until the page is complete.
        if(!isPageComplete())
        {
            return null;
        }
        return new File(projectLocationTextField.getText());
    }
    
    /**
     * Method that gets the project name. 
     * @return The project name
     */
    public String getProjectName()
    {
        return projectNameTextField.getText().trim();
    }
}
