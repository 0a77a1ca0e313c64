/*
 * Drives the preview pages end to end over HTTP against the embedded server, which starts on the
 * first request because every URL is built from its address. Helpers open a page, optionally post
 * a form body, assert status 200 and read the body as UTF-8. The tests check the stylesheet link
 * for each browser, user agent detection, the parameter form and control tree, focus rectangles,
 * posted property values, enumerate mode, and delivery of style base files.
 */
package com.sap.ur.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.ur.servlet.ServletPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

import org.junit.Test;

public class PreviewPagesTest {

    /**
     * Each name is sent as the browser parameter and also names the expected stylesheet,
     * ur/ur_<name>.css.
     */
    private static final String[] BROWSERS = {"ie5", "ie6", "nn6", "nn7", "op6"};
    private static final String[] PAGES = {"buttons.jsp", "textviews.jsp", "groups.jsp"};

    /**
     * getURPreviewAddress starts the server when needed, so the tests need no setup step.
     */
    private static HttpURLConnection open(String page) throws IOException {
        return (HttpURLConnection) new URL(ServletPlugin.getURPreviewAddress() + "/" + page)
            .openConnection();
    }

    private static String read(HttpURLConnection connection) throws IOException {
        // The URL is the failure message, so a failing page is named. Any status other than 200
        // fails before the body is read.
        assertEquals(connection.getURL().toString(), 200, connection.getResponseCode());
        InputStream is = connection.getInputStream();
        try {
            return new String(is.readAllBytes(), "UTF-8");
        } finally {
            is.close();
        }
    }

    private static String get(String page) throws IOException {
        return read(open(page));
    }

    private static String post(String page, String form) throws IOException {
        HttpURLConnection connection = open(page);
        // setDoOutput must come before getOutputStream, and the body must be written before
        // getResponseCode sends the request.
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        return read(connection);
    }

    @Test
    public void everyPageRendersItsControlsForEveryBrowserType() throws Exception {
        for (int b = 0; b < BROWSERS.length; b++) {
            for (int p = 0; p < PAGES.length; p++) {
                // Without displayParams or focusrect the page must show only its controls: no
                // parameter form and no focus rectangles.
                String html = get(PAGES[p] + "?browser=" + BROWSERS[b]);
                assertTrue(PAGES[p] + " " + BROWSERS[b], html.contains("ur/ur_" + BROWSERS[b] + ".css"));
                assertFalse(html, html.contains("urpreview.parameterform"));
                assertFalse(html, html.contains("ur-topfocus"));
            }
            String buttons = get("buttons.jsp?browser=" + BROWSERS[b]);
            assertTrue(buttons, buttons.contains("ur.preview.id.standardButton"));
            assertTrue(buttons, buttons.contains("Emphasized"));
            assertTrue(get("textviews.jsp?browser=" + BROWSERS[b]).contains("Header text"));
            String group = get("groups.jsp?browser=" + BROWSERS[b]);
            assertTrue(group, group.contains("Group title"));
            assertTrue(group, group.contains("Content of the group"));
        }
    }

    @Test
    public void theBrowserTypeComesFromTheUserAgentWithoutParameter() throws Exception {
        // No browser parameter is sent, so the page must derive ie6 from this MSIE 6.0 user agent
        // string.
        HttpURLConnection connection = open("buttons.jsp");
        connection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)");
        assertTrue(read(connection).contains("ur/ur_ie6.css"));
    }

    @Test
    public void theParameterFormHasAFieldPerPropertyAndTheControlTree() throws Exception {
        String html = get("groups.jsp?browser=ie6&displayParams=true");
        assertTrue(html, html.contains("id=\"preview.content\""));
        assertTrue(html, html.contains("urpreview.parameterform"));
        assertTrue(html, html.contains("function initSelection"));
        // The tree starts with the group node selected and also lists its content child. The group
        // gets no field for Content.
        assertTrue(html, html.contains("initSelection('urpreview.node.control.group.group')"));
        assertTrue(html, html.contains("urpreview.node.control.group.content"));
        assertTrue(html, html.contains("name=\"urprop.group.group.Title\""));
        assertTrue(html, html.contains("name=\"urprop.group.content.Text\""));
        assertTrue(html, html.contains("name=\"urprop.group.content.Design\""));
        assertFalse(html, html.contains("urprop.group.group.Content"));
        // The tree's click handler must appear for op6 as well, not only for ie6.
        assertTrue(get("groups.jsp?browser=op6&displayParams=true").contains("function handleTreeNodeClick"));
    }

    @Test
    public void focusRectanglesAreRenderedWhenAsked() throws Exception {
        assertTrue(get("buttons.jsp?browser=ie6&focusrect=true").contains("ur-topfocus"));
    }

    @Test
    public void aValuePostedFromTheFormChangesTheRenderedControl() throws Exception {
        // The body is URL-encoded, so '+' stands for a space. The posted text must replace the
        // label and show up as the field's value.
        String html = post("buttons.jsp?browser=ie6&displayParams=true",
                "urprop.standard.standardButton.Text=Changed+text&urprop.standard.standardButton.Enabled=false");
        assertTrue(html, html.contains("Changed text"));
        assertFalse(html, html.contains(">Standard<"));
        assertTrue(html, html.contains("value=\"Changed text\""));
    }

    @Test
    public void enumerateModeRendersEveryState() throws Exception {
        String html = get("textviews.jsp?browser=ie6&enumerate=true");
        // Enumerate mode writes one line per design value and per boolean state, so both wrapping
        // values appear.
        assertTrue(html, html.contains("setDesign: HEADER1<br>"));
        assertTrue(html, html.contains("setDesign: LEGEND<br>"));
        assertTrue(html, html.contains("setWrapping: false<br>"));
        assertTrue(html, html.contains("setWrapping: true<br>"));
    }

    @Test
    public void theGeneratedStylesheetOfTheStyleBaseIsDelivered() throws Exception {
        File styleBase = Files.createTempDirectory("design").toFile();
        File css = new File(styleBase, "ur/ur_nn7.css");
        css.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(css);
        out.write(".urBtnStd{color:red}".getBytes());
        out.close();
        // An absolute path starting with '/' replaces the address's path, so the request reaches
        // the root context that serves style base files.
        URL cssUrl = new URL(new URL(ServletPlugin.getURPreviewAddress()), css.getAbsolutePath());
        // The file exists, but it is refused with 404 while its folder is unregistered.
        assertEquals(404, ((HttpURLConnection) cssUrl.openConnection()).getResponseCode());

        String html = get("buttons.jsp?browser=nn7&stylebase="
                + URLEncoder.encode(styleBase.getAbsolutePath(), "UTF-8"));
        // The stylebase parameter changes only the link in the page. The file stays unreachable
        // until its folder is registered.
        assertTrue(html, html.contains("href=\"" + css.getAbsolutePath() + "\""));
        assertEquals(404, ((HttpURLConnection) cssUrl.openConnection()).getResponseCode());
        ServletPlugin.addStyleBase(styleBase.getAbsolutePath());
        HttpURLConnection connection = (HttpURLConnection) cssUrl.openConnection();
        // The type comes from the default MIME mappings that the server adds to its root context.
        assertEquals("text/css", connection.getContentType());
        assertEquals(".urBtnStd{color:red}", read(connection));
    }
}
