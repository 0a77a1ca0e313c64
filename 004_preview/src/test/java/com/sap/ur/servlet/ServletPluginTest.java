package com.sap.ur.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

public class ServletPluginTest {

    private static HttpURLConnection open(String path) throws IOException {
        URL folder = new URL(ServletPlugin.getURPreviewFolder());
        return (HttpURLConnection) new URL(folder, path).openConnection();
    }

    @Test
    public void servesThePreviewFolderOnLoopback() throws Exception {
        String folder = ServletPlugin.getURPreviewFolder();
        assertTrue(folder, folder.startsWith("http://127.0.0.1:"));
        assertTrue(folder, folder.endsWith("/urpreviewapp/previews"));
        assertEquals(folder, ServletPlugin.getURPreviewFolder());
        assertEquals(200, open("/urpreviewapp/common/1x1.gif").getResponseCode());
    }

    @Test
    public void deliversTheFilesOfANamedStyleBaseOnly() throws Exception {
        File styleBase = Files.createTempDirectory("design").toFile();
        File css = new File(styleBase, "ur/ur_ie6.css");
        css.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(css);
        out.write(".urBtnStd{color:red}".getBytes());
        out.close();

        assertEquals(404, open(css.getAbsolutePath()).getResponseCode());
        ServletPlugin.addStyleBase(styleBase.getAbsolutePath());
        HttpURLConnection connection = open(css.getAbsolutePath());
        assertEquals(200, connection.getResponseCode());
        assertEquals("text/css", connection.getContentType());
        assertEquals(".urBtnStd{color:red}", new String(connection.getInputStream().readAllBytes()));
        assertEquals(404, open(styleBase.getAbsolutePath() + "/../x.css").getResponseCode());
    }
}
