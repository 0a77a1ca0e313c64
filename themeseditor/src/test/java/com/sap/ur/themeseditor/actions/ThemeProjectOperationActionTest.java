/*
 * Drives ThemeProjectOperationAction without a view. A hand-written IThemeProjectOperationTarget
 * collects the selection listeners the actions register and records which project a refresh
 * reports. select fires one selection event on all collected listeners, standing in for the view's
 * tree. Each action's enabled state and its run are then checked against a copied sample project.
 */
package com.sap.ur.themeseditor.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.ur.themeseditor.SampleProject;
import com.sap.ur.themeseditor.ThemeProject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The theme projects view's actions: which selection offers which action, and Refresh listing
 * the designs on disk. Needs a display.
 */
public class ThemeProjectOperationActionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Shell shell;

	private ThemeProject project;

	/**
	 * Set by the target's refresh, so a test can check which project an action refreshed.
	 */
	private ThemeProject refreshed;

	/**
	 * Room for two listeners, one for each action a test creates; a third registration would
	 * overflow the array.
	 */
	private ISelectionChangedListener listeners[] = new ISelectionChangedListener[2];

	private IThemeProjectOperationTarget target = new IThemeProjectOperationTarget() {

		// Next free slot in listeners.
		private int count;

		public void refresh(ThemeProject themeProject) {
			refreshed = themeProject;
		}

		public void refreshAll() {
		}

		public Shell getShell() {
			return shell;
		}

		public void addSelectionChangedListener(ISelectionChangedListener listener) {
			// Each constructed action registers its listener here.
			listeners[count++] = listener;
		}
	};

	@Before
	public void setUp() throws Exception {
		shell = new Shell(Display.getDefault());
		project = SampleProject.copy(folder.getRoot());
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	@Test
	public void deleteIsOfferedForADesignAndRefreshForAProject() {
		// The third argument chooses the operation the action performs.
		ThemeProjectOperationAction refresh = new ThemeProjectOperationAction("Refresh", target, "THEME_PROJECT_REFRESH");
		ThemeProjectOperationAction delete = new ThemeProjectOperationAction("Delete", target, "THEME_PROJECT_DELETE_DESIGN");

		select(project);
		assertTrue(refresh.isEnabled());
		assertFalse(delete.isEnabled());

		// Selecting a design turns the enabled states the other way round.
		select(project.getDesigns()[0]);
		assertFalse(refresh.isEnabled());
		assertTrue(delete.isEnabled());
	}

	@Test
	public void refreshListsTheDesignsOnDisk() throws Exception {
		ThemeProjectOperationAction refresh = new ThemeProjectOperationAction("Refresh", target, "THEME_PROJECT_REFRESH");
		assertEquals("customer", project.getDesigns()[0].getId());
		File designs = new File(folder.getRoot(), "data/designs");
		// Renames the customer design on disk without the project's knowledge: the folder is moved
		// and its id inside designinfo.xml is rewritten to match.
		Files.move(new File(designs, "customer").toPath(), new File(designs, "cust2").toPath());
		Path info = new File(designs, "cust2/designinfo.xml").toPath();
		Files.write(info, new String(Files.readAllBytes(info), "UTF-8").replace("\"customer\"", "\"cust2\"").getBytes("UTF-8"));

		// A project is selected first, as refresh is enabled only for a project selection.
		select(project);
		refresh.run();

		assertEquals(project, refreshed);
		// After the refresh, the project lists the renamed design from disk.
		assertEquals("cust2", project.getDesigns()[0].getId());
		assertEquals("standard", project.getDesigns()[1].getId());
	}

	private void select(Object element) {
		SelectionChangedEvent event = new SelectionChangedEvent(new TreeViewer(shell), new StructuredSelection(element));
		// Stops at the first empty slot, so fewer than two registered listeners is fine.
		for (int i = 0; i < listeners.length && listeners[i] != null; i++) {
			listeners[i].selectionChanged(event);
		}
	}
}
