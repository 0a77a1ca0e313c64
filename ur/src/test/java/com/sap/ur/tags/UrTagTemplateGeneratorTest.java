/*
 * Runs the tag template generator end to end in a temporary folder and checks the XML it writes.
 * The first argument is a controls directory holding an empty Legend.java, and the second is the
 * output path. The test asserts a page root, a legend tag, visibility values with their default, a
 * columnCount default and an addItems control entry.
 */
package com.sap.ur.tags;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UrTagTemplateGeneratorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesTheTagOfAControlWithAttributesAndDefaults() throws Exception {
        File controls = folder.newFolder("controls");
        // The file is created empty, so nothing the generator writes for the legend comes from
        // text inside this file.
        new File(controls, "Legend.java").createNewFile();
        File out = new File(folder.getRoot(), "urtags.xml");
        UrTagTemplateGenerator.main(new String[] { controls.getPath(), out.getPath() });
        String xml = new String(Files.readAllBytes(out.toPath()));
        // The whole XML is the assertion message, so a failure prints the full output.
        assertTrue(xml, xml.startsWith("<page"));
        assertTrue(xml, xml.contains("<ur:legend "));
        assertTrue(xml, xml.contains("ur:visibility=\"VISIBLE|BLANK\""));
        assertTrue(xml, xml.contains("ur:visibility_default=\"VISIBLE\""));
        assertTrue(xml, xml.contains("ur:columnCount_default=\"1\""));
        assertTrue(xml, xml.contains("<ur:control method=\"addItems\">"));
    }
}
