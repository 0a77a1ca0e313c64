package com.sap.ur.servlet.preview;

import static org.junit.Assert.assertTrue;

import com.sap.ur.servlet.ServletPlugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

/**
 * The addresses the preview page loads from the preview server.
 */
public class PreviewPageTest {

	@Test
	public void aPageBelowThePreviewFolderIsLoadedFromTheServer() throws Exception {
		String url = PreviewPage.getUrl(new File(ServletPlugin.getURPreviewFolder(), "buttons.jsp").getPath(),
				false, null, "ie6");

		assertTrue(url, url.startsWith(ServletPlugin.getURPreviewAddress() + "/buttons.jsp?"));
		String html = read(url);
		assertTrue(html, html.contains("ur.preview.id.standardButton"));
		assertTrue(html, html.contains("ur/ur_ie6.css"));
	}

	private static String read(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			in.close();
		}
	}
}
