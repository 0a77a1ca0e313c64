/*
 * Lays out the design perspective with the editor area visible and the theme project view docked
 * below it. If the view registry holds the design project view, that view and its wizard shortcut
 * are added as well.
 */
package com.sap.ur.themeseditor.perspectives;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.internal.WorkbenchPlugin;

public class DesignPerspective implements IPerspectiveFactory {
	/** Perspective ID */
	public static final String ID = "com.sap.ur.themeseditor.perspectives.designPerspective";
		
	/**
	 * Both IDs are used only when the registry lookup in createInitialLayout finds this view.
	 */
	private final String DESIGN_PROJECT_VIEW_ID = "ProjectWizard.views.DesignProjectView";
	private final String DESIGN_NEW_WIZARD_ID = "ProjectWizard.wizards.NewDesignProjectWizard";
	 
	/**
	 * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(IPageLayout)
	 */
	public void createInitialLayout(IPageLayout layout) {
		// check for the Design Projects Editor
		boolean hasDesignEditor = 
			(WorkbenchPlugin
				.getDefault()
				.getViewRegistry()
				.find(DESIGN_PROJECT_VIEW_ID) != null);
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(true);

		layout.addNewWizardShortcut("com.sap.ur.themeseditor.newThemeProject");
		// A 0.75 ratio gives the editor the upper three quarters and the project view the rest.
		layout.addView("com.sap.ur.themeseditor.ThemeEditorProjectView", IPageLayout.BOTTOM, (float) 0.75,
				editorArea);
		layout.addShowViewShortcut("com.sap.ur.themeseditor.ThemeEditorProjectView");
		if (hasDesignEditor) {
			layout.addNewWizardShortcut(DESIGN_NEW_WIZARD_ID);
			// This must come after the project view is added, because that view is the reference
			// it splits in half.
			layout.addView(DESIGN_PROJECT_VIEW_ID, IPageLayout.RIGHT,
					(float) 0.50, "com.sap.ur.themeseditor.ThemeEditorProjectView");
			layout.addShowViewShortcut(DESIGN_PROJECT_VIEW_ID);
		}
	}
}
