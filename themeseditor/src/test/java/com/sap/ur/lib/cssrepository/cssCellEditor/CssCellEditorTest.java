/*
 * Exercises CssCellEditor on a throwaway shell: each test sets a pair of property name and value,
 * then checks the editor's inner Combo and what getValue returns. setUp creates a shell and table
 * on the default display for every test, and tearDown disposes the shell, which disposes the table
 * and the editor's controls with it.
 */
package com.sap.ur.lib.cssrepository.cssCellEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Checks the values the editor gives back for what the parameter table hands it. Needs a display.
 */
public class CssCellEditorTest {
	private Display display;
	private Shell shell;
	private CssCellEditor editor;

	@Before
	public void setUp() {
		display = Display.getDefault();
		shell = new Shell(display);
		editor = new CssCellEditor(new Table(shell, 0));
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	private Combo combo() {
		// Reaches the combo as the first child of the editor's composite control, so this depends
		// on the editor's widget layout.
		return (Combo) ((Composite) editor.getControl()).getChildren()[0];
	}

	@Test
	public void offersFixedValuesAndChecksTypedText() {
		editor.setValue(new String[] { "font-weight", "bold" });
		assertEquals("bold", editor.getValue());
		// font-weight offers 13 fixed values, and the first is normal.
		assertEquals(13, combo().getItemCount());
		assertEquals("normal", combo().getItem(0));
		combo().setText("heavy");
		// Typed text that is not one of the fixed values makes the editor invalid, and then
		// getValue gives null.
		assertFalse(editor.isValueValid());
		assertNull(editor.getValue());
	}

	@Test
	public void anUnknownPropertyTakesFreeText() {
		editor.setValue(new String[] { "no-such-property", "anything" });
		// An unknown property offers no fixed values, and its free text is passed through
		// unchanged.
		assertEquals(0, combo().getItemCount());
		assertEquals("anything", editor.getValue());
	}

	@Test
	public void imageGivesStreamOfExistingFile() throws Exception {
		File file = File.createTempFile("image", ".gif");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[] { 'G', 'I', 'F' });
		out.close();
		// A null property name with a path treats the value as an image file, and getValue opens a
		// stream over it, which the test closes.
		editor.setValue(new String[] { null, file.getAbsolutePath() });
		InputStream value = (InputStream) editor.getValue();
		assertTrue(value instanceof FileInputStream);
		byte[] read = new byte[3];
		assertEquals(3, value.read(read));
		value.close();
		assertArrayEquals(new byte[] { 'G', 'I', 'F' }, read);
		// A null path gives null rather than a stream.
		editor.setValue(new String[] { null, null });
		assertNull(editor.getValue());
	}
}
