package com.sap.ur.tags;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class which generates the UR tag XML template.
 * The first parameter should be the path to the folder where the java controls reside
 * The second parameter should be the file where the generated template will reside.
 * If the output file already exists, it is overwritten.
 */
public class UrTagTemplateGenerator {
	/**
	 * The first argument is the folder holding the control files. The second is the output file.
	 */
	public static void main(String[] args) {
		if (args.length!=2) {
			System.out.println("Usage: inputFile outputFile");
			return;
		}
		
		String inputFile = args[0];
		String outputFile = args[1];
		
		StringBuffer sb = new StringBuffer(4096);
		new UrTags(inputFile).writeHierarchy(sb);
		
		System.out.println("Tag hierachy created.");

		File file = new File(outputFile);
		
		// An existing file is deleted before writing. A directory at that path stops the run with
		// an exception before anything is written.
		if (file.exists()) {
			if (file.isDirectory()) {
				throw new IllegalStateException("\"" + file.getPath() + "\" exists and is a directory. Expected was a file.");
			}
			else {
				if (!file.delete())
					throw new IllegalStateException("Cannot delete existing file \"" + file.getPath() + "\".");
			}
		}
		
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new BufferedInputStream(new ByteArrayInputStream(sb.toString().getBytes()));
			os = new BufferedOutputStream(new FileOutputStream(file));
			
			try {
				int read;
				while ((read=is.read())!=-1)
					os.write(read);
				os.flush();
				System.out.println("\"" + file.getPath() + "\" created.");
			} finally {
				if (is!=null)
					is.close();
				if (os!=null)
					os.close();
			}
		} catch (IOException ex) {
			System.err.println(ex);
			ex.printStackTrace();
		} catch (RuntimeException ex) {
			// don't abort execution but do output the error
			System.err.println(ex);
			ex.printStackTrace();
		}
	}
}
