/*
 * Checks the URLs that PreviewPage.getUrl builds for pages below the preview folder, against the
 * running preview server. The page loads, a style base path with a space reaches the page intact,
 * and the rule at a parameter's index in the generated stylesheet holds that parameter's value.
 */
package com.sap.ur.servlet.preview;

import static org.junit.Assert.assertTrue;

import com.sap.ur.servlet.ServletPlugin;
import com.sap.ur.themeseditor.SampleProject;
import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.parameterModel.ControlParameterData;
import com.torberel.portal.design.IPortalCssDeclarationParameter;
import com.torberel.portal.design.IPortalDesignDataManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The pages the preview page loads from the preview server.
 */
public class PreviewPageTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aPageBelowThePreviewFolderIsLoadedFromTheServer() throws Exception {
		String url = PreviewPage.getUrl(new File(ServletPlugin.getURPreviewFolder(), "buttons.jsp").getPath(),
				false, null, "ie6");

		// A file below the preview folder maps to the same page below the server address.
		assertTrue(url, url.startsWith(ServletPlugin.getURPreviewAddress() + "/buttons.jsp?"));
		String html = read(url);
		assertTrue(html, html.contains("ur.preview.id.standardButton"));
		assertTrue(html, html.contains("ur/ur_ie6.css"));
	}

	@Test
	public void aStyleBaseWithASpaceIsPassedEncoded() throws Exception {
		// The space in "my themes" must survive the query string, so the page's link shows the
		// path unchanged.
		File styleBase = folder.newFolder("my themes", "customer");
		String url = PreviewPage.getUrl(new File(ServletPlugin.getURPreviewFolder(), "buttons.jsp").getPath(),
				false, "stylebase=" + styleBase.getPath(), "ie6");

		String html = read(url);
		assertTrue(html, html.contains("href=\"" + styleBase.getPath() + "/ur/ur_ie6.css\""));
	}

	@Test
	public void theRuleAtAParametersHoverIndexInTheLinkedStylesheetUsesItsValue() throws Exception {
		ThemeProject project = SampleProject.copy(folder.getRoot());
		ControlParameterData data = new ControlParameterData(project.getDataManager(), "customer",
				project.getLocation().toString(), null);
		data.setBrowserID("ie6");
		// Styles are generated only for the selected browser, ie6, which is the one the page then
		// requests.
		data.generateStyles(ControlParameterData.GENERATE_SELECTED_BROWSER);
		// as PreviewPage.setStyleBase does
		ServletPlugin.addStyleBase(data.getStyleBase().substring(data.getStyleBase().indexOf('=') + 1));
		String url = PreviewPage.getUrl(new File(ServletPlugin.getURPreviewFolder(), "buttons.jsp").getPath(),
				false, data.getStyleBase(), "ie6");

		String html = read(url);
		assertTrue(html, html.contains("<script src=\"../common/hover.js\"></script>"));
		// The script reference is relative, so it is resolved against the page URL and fetched to
		// prove it is served.
		assertTrue(read(new URL(new URL(url), "../common/hover.js").toString()).contains("function urHoverParameter(index)"));
		Matcher link = Pattern.compile("href=\"([^\"]*/ur_ie6\\.css)\"").matcher(html);
		assertTrue(html, link.find());
		// the generator's comment is rule 0, each rule ends with its '}'
		String[] rules = read(new URL(new URL(url), link.group(1)).toString()).split("(?<=\\*/)|(?<=\\})");
		IPortalDesignDataManager manager = project.getDataManager();
		IPortalCssDeclarationParameter[] parameters = manager.getDesignParameterPool()
				.getRulingParameters(manager.getBrowser("ie6"), true);
		int checked = 0;
		for (int i = 0; i < parameters.length; i++) {
			if (parameters[i].getId().equals("LinkColor") || parameters[i].getId().equals("BtnBorderColor")) {
				// Checks the parameter's index against the real order of the stylesheet: the rule
				// there must hold "property: value;" with the customer design's value.
				String rule = rules[data.getParamterIndex(parameters[i])];
				String value = parameters[i].getCssValue(manager.getDesignInfo("customer")).toString();
				assertTrue(rule + " " + value, rule.contains(parameters[i].getCssProperty() + ": " + value + ";"));
				checked++;
			}
		}
		// Both parameters must be among the ruling ones; otherwise the loop could pass without
		// checking anything.
		assertTrue(checked == 2);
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
