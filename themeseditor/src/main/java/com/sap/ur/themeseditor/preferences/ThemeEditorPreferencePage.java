package com.sap.ur.themeseditor.preferences;

import com.sap.ur.themeseditor.ThemesEditorPlugin;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The preference page for the Themes Editor
 */
public class ThemeEditorPreferencePage
        extends FieldEditorPreferencePage
        implements IWorkbenchPreferencePage
{

    /**
     * Creates a new ThemesEditorPreferencePage instance.
     */
    public ThemeEditorPreferencePage()
    {
        // GRID lays out the field editors in aligned label and control columns.
        super("Themes Editor", GRID);
    }

    /**
     * Initializes the preference page.
     * 
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(IWorkbench)
     */
    public void init(IWorkbench workbench)
    {
    }

    /**
     * Creates the field editors of the preference page.
     * 
     * @see FieldEditorPreferencePage#createFieldEditors()
     */
    protected void createFieldEditors()
    {
        //The URL of the Portal 
        addField(new StringFieldEditor(
                "com.sap.ur.themeseditor.Portal_URL",
                "Portal URL",
                getFieldEditorParent()));
        
        // Both keys are preference store keys, and code reading these settings must use the same
        // strings.
        addField(new BooleanFieldEditor(
                "com.sap.ur.themeseditor.Generate_On_Change",
                "generate when parameter was modified",
                getFieldEditorParent()));

        // The browser the editor shows the parameters of and the preview renders for.
        addField(new RadioGroupFieldEditor(
                "com.sap.ur.servlet.Selected_Browser",
                "Browser",
                1,
                getPossibleBrowsers(),
                getFieldEditorParent()));
    }

    /**
     * gets all supported browser constellations
     * 
     * @return the supported browser constellations
     */
    private String[][] getPossibleBrowsers()
    {
        // Each entry is a pair of display label and stored value.
        String[][] browserDescriptions =
                { { "Internet Explorer 5", "ie5" }, {
                        "Internet Explorer 6",
                        "ie6" } };
        return browserDescriptions;
    }

    /**
     * Overwritten to have access to AbstractUIPlugin.getPreferenceStore
     * 
     * @see FieldEditorPreferencePage#doGetPreferenceStore()
     */
    protected IPreferenceStore doGetPreferenceStore()
    {
        // Values are stored in the plugin's own preference store, where code using
        // ThemesEditorPlugin reads them.
        return ThemesEditorPlugin.getDefault().getPreferenceStore();
    }
}
