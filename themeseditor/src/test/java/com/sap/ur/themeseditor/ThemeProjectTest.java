/*
 * Runs ThemeProject's design operations on fresh copies of the sample project and checks the
 * result through SampleProject.ids. The sample holds two designs, customer and standard, in that
 * order: customer is the one exported and deleted, and standard is a template that removal
 * refuses.
 */
package com.sap.ur.themeseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the theme projects view below the widgets: listing, importing, exporting and
 * deleting designs of the sample theme project.
 */
public class ThemeProjectTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void listsTheDesignsOfTheProject() throws Exception {
		assertEquals("customer,standard", SampleProject.ids(SampleProject.copy(folder.getRoot())));
	}

	@Test
	public void exportedDesignImportsIntoAnotherProject() throws Exception {
		ThemeProject source = SampleProject.copy(folder.newFolder("source"));
		ThemeProject target = SampleProject.copy(folder.newFolder("target"));
		// getDesigns()[0] is the customer design, and the export is an in-memory zip.
		byte[] zip = source.exportDesign(source.getDesigns()[0]);

		target.importDesign(zip, "imported");

		// The expected listing is in alphabetical order of id, so the imported design falls
		// between the other two.
		assertEquals("customer,imported,standard", SampleProject.ids(target));
	}

	@Test
	public void templateDesignIsRefusedOnDeleteAndCustomerDesignDeleted() throws Exception {
		ThemeProject project = SampleProject.copy(folder.getRoot());
		ThemeProject.Design[] designs = project.getDesigns();
		try {
			designs[1].remove();
			fail("a template design was deleted");
		} catch (RuntimeException expected) {
			// The refusal is checked by its exact message text.
			assertEquals("standard is a SAP template. SAP templates can't be deleted", expected.getMessage());
		}

		designs[0].remove();

		assertEquals("standard", SampleProject.ids(project));
		// Removing a design also deletes its folder on disk.
		assertEquals(false, new File(folder.getRoot(), "data/designs/customer").exists());
	}
}
