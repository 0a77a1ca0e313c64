/*
 * Gives tests a private, writable copy of the sample theme project, found relative to the working
 * directory, and a compact listing of a project's design ids. copy walks the sample tree and
 * copies every entry, then wraps the target folder in a ThemeProject; ids reads the designs again
 * so the listing reflects changes on disk.
 */
package com.sap.ur.themeseditor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.stream.Stream;

/**
 * Copies of the sample theme project of the design framework, for tests that change it.
 */
public class SampleProject {

	/**
	 * A relative path resolves against the working directory, so the tests must run from the
	 * module folder.
	 */
	private static final File SAMPLE = new File("../design/themeproject");

	/**
	 * Copies the sample theme project into the folder and registers it as a theme project.
	 */
	public static ThemeProject copy(File folder) throws IOException {
		Path source = SAMPLE.toPath();
		// Files.walk yields each directory before its contents, so every folder exists before
		// files are copied into it; the root itself maps to the target folder, which
		// REPLACE_EXISTING lets it replace while it is empty.
		Stream paths = Files.walk(source);
		try {
			for (Iterator i = paths.iterator(); i.hasNext();) {
				Path path = (Path) i.next();
				Files.copy(path, folder.toPath().resolve(source.relativize(path).toString()),
						java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		} finally {
			// The stream holds directory handles open until it is closed.
			paths.close();
		}
		return new ThemeProject("sample", folder);
	}

	/**
	 * @return the ids of the designs of the project, freshly read
	 */
	public static String ids(ThemeProject project) {
		ThemeProject.Design[] designs = project.getDesigns(true);
		StringBuffer ids = new StringBuffer();
		for (int i = 0; i < designs.length; i++) {
			// Comma-separated without spaces, in the order getDesigns returns them.
			ids.append(i == 0 ? "" : ",").append(designs[i].getId());
		}
		return ids.toString();
	}
}
