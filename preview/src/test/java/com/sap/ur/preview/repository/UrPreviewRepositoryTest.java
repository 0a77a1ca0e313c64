/*
 * Tests the repository both through its factory and directly. It covers loading the shipped
 * urpreviewrepository.xml, adding an item and round-tripping through serialize, duplicate ids,
 * malformed input, and title fallback.
 */
package com.sap.ur.preview.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;

import org.junit.Test;

public class UrPreviewRepositoryTest {

    /**
     * Reads the resource in 1024-byte chunks until read returns -1.
     */
    private static byte[] readShippedRepository() throws Exception {
        InputStream is = UrPreviewRepositoryTest.class.getResourceAsStream("/urpreviewrepository.xml");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = is.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        is.close();
        return bytes.toByteArray();
    }

    @Test
    public void loadsGainsAnItemAndSerializesBack() throws Exception {
        IUrPreviewRepository repository = UrRepositoryFactory.getUrRepository();
        repository.load(readShippedRepository());
        // Relies on the shipped document: the root's first child is a folder whose first item is
        // the buttons preview.
        IPreviewFolder controls = (IPreviewFolder) repository.getRootFolder().getChildren()[0];
        IUrPreview buttons = (IUrPreview) controls.getChildren()[0];
        assertEquals("buttons.jsp", buttons.getPath());
        assertEquals("Buttons", buttons.getTitle(Locale.ENGLISH));
        assertEquals(controls, buttons.getParent());

        PortalPreview portal = (PortalPreview) repository.createPreviewItem("home", controls,
                PreviewItemType.PORTAL_PREVIEW);
        portal.setLocation("/portal/home");
        portal.setTitle("Home", Locale.ENGLISH);
        // Index 3 means the folder held three items before, the third being groups.jsp at index 2,
        // as checked after reload.
        assertEquals(3, portal.getIndex());

        IUrPreviewRepository reloaded = UrRepositoryFactory.getUrRepository();
        // A second repository reads the first one's output, showing that serialize and load agree
        // on paths, locations and titles.
        reloaded.load(repository.serialize());
        IPreviewItem[] children = ((IPreviewFolder) reloaded.getRootFolder().getChildren()[0]).getChildren();
        assertEquals(4, children.length);
        assertEquals("groups.jsp", ((IUrPreview) children[2]).getPath());
        assertEquals("/portal/home", ((IPortalPreview) children[3]).getLocation());
        assertEquals("Home", children[3].getTitle(Locale.ENGLISH));
    }

    @Test
    public void rejectsADuplicateIdAlsoOfAnItemInASubfolder() throws Exception {
        IUrPreviewRepository repository = UrRepositoryFactory.getUrRepository();
        repository.load(readShippedRepository());
        try {
            // textviews sits in a subfolder, so the duplicate check must search the whole tree; a
            // null parent does not skip it.
            repository.createPreviewItem("textviews", null, PreviewItemType.UR_PREVIEW);
            fail();
        } catch (DuplicateIdException expected) {
        }
    }

    @Test
    public void refusesAMalformedDocumentAndKeepsAnEmptyRoot() {
        IUrPreviewRepository repository = new UrPreviewRepository();
        try {
            // The document ends inside the folder, so parsing fails and load must leave an empty,
            // parentless root.
            repository.load("<previewRepository><folder id=\"root\">".getBytes());
            fail();
        } catch (UrPreviewRepositoryRuntimeException expected) {
        }
        assertEquals(0, repository.getRootFolder().getChildren().length);
        assertNull(repository.getRootFolder().getParent());
    }

    @Test
    public void aTitleFallsBackToTheLanguageAndIsMissingOtherwise() throws Exception {
        IUrPreviewRepository repository = new UrPreviewRepository();
        UrPreview preview = (UrPreview) repository.createPreviewItem("p", repository.getRootFolder(),
                PreviewItemType.UR_PREVIEW);
        preview.setTitle("Preview", Locale.ENGLISH);
        // Locale.US has no title of its own and falls back to the one stored under "en"; German
        // has neither.
        assertEquals("Preview", preview.getTitle(Locale.US));
        try {
            preview.getTitle(Locale.GERMAN);
            fail();
        } catch (TextException expected) {
        }
    }
}
