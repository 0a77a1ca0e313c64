/*
 * Tests ControlParameterData on the customer design of a fresh sample project copy for each test.
 * setUp opens the data with a mocked ParameterPage, browser id default and PAGE as render output,
 * so the roots are the controls the page marks; parameter finds a row by its parameter id under
 * any control. The tests change values through the tree nodes and check undo and redo, the
 * modified flag, saved files, generated stylesheets and browser detection. The image test reads
 * its markup from the running preview server instead.
 */
package com.sap.ur.themeseditor.parameterModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.sap.ur.servlet.ServletPlugin;
import com.sap.ur.themeseditor.SampleProject;
import com.sap.ur.themeseditor.ThemeProject;
import com.sap.ur.themeseditor.editors.ParameterPage;
import com.torberel.portal.design.IPortalCssDeclarationParameter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the theme editor's parameter table below the widgets, on the customer design of
 * the sample theme project: the parameters of the controls a rendered page marks, a value change
 * with undo and redo, an image change, save, save as and generate.
 */
public class ControlParameterDataTest {

	/** A rendered page holding a button and a group, as the preview server delivers it. */
	private static final String PAGE = "<html><body><!--URC:Button--><a class=\"urBtnStd urV\">OK</a><!--/URC-->"
			+ "<!--URC:Group--><div class=\"urGrpTtlWeb1\">Title</div><!--/URC--></body></html>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ThemeProject project;

	/** A mock: the page's constructor builds its widgets and actions in the running workbench. */
	private ParameterPage page;

	private ControlParameterData data;

	@Before
	public void setUp() throws Exception {
		project = SampleProject.copy(folder.getRoot());
		// The mock satisfies the data's need for a page and lets tests verify markModified.
		page = mock(ParameterPage.class);
		data = open(project);
	}

	@Test
	public void listsTheParametersOfTheMarkedControls() {
		ITreeNode[] controls = data.getRoots();
		assertEquals(2, controls.length);
		assertEquals("Button", controls[0].getLabel());
		assertEquals("Group", controls[1].getLabel());
		assertEquals("Button background colour=#FFCC66", describe(parameter("BtnBgColor")));
		assertEquals("The background colour of standard buttons.", parameter("BtnBgColor").getDescription());
	}

	@Test
	public void changedValueIsUndoneAndRedone() {
		parameter("BtnBgColor").setValue("#FF0000");
		// A value change made through the node tells the page that the design is modified.
		verify(page).markModified();
		assertEquals("#FF0000", parameter("BtnBgColor").getValue());

		data.undo();
		assertEquals("#FFCC66", parameter("BtnBgColor").getValue());
		// After one undo, the change can be redone.
		assertTrue(data.isRedoPossible());

		data.redo();
		assertEquals("#FF0000", parameter("BtnBgColor").getValue());
	}

	@Test
	public void changedImageLocationIsUndoneAndRedoneOnce() {
		String location = parameter("GrpTtlBgImage").getValue();
		// Setting a location string changes which image the parameter points to.
		parameter("GrpTtlBgImage").setValue("ur/other.gif");

		data.undo();
		assertEquals(location, parameter("GrpTtlBgImage").getValue());

		data.redo();
		assertEquals("ur/other.gif", parameter("GrpTtlBgImage").getValue());
		// One change gives one redo step, so after redoing it nothing remains to redo.
		assertFalse(data.isRedoPossible());
	}

	@Test
	public void changedImageOfTheGroupsPageIsStoredAndGenerated() throws Exception {
		File image = folder.newFile("new.gif");
		Files.write(image.toPath(), new byte[] { 'G', 'I', 'F' });
		data.setBrowserID("ie6");
		// The render output now comes from the server's groups page marked for ie6, in place of
		// PAGE.
		data.setRenderOutput(new URL(ServletPlugin.getURPreviewAddress() + "/groups.jsp?browser=ie6&markControls=true").openStream());

		data.generateStyles(); // as the editor does when it opens
		// A stream as the value supplies new image content instead of a new location.
		parameter("GrpTtlBgImage").setValue(new FileInputStream(image));
		// The second generation, after the image change, must report true.
		assertTrue(data.generateStyles());

		// The new content is stored under the design's ltr image folder, keeping the existing file
		// name.
		File stored = new File(folder.getRoot(), "data/designs/customer/images/ltr/ur/grpttl.gif");
		assertEquals("GIF", new String(Files.readAllBytes(stored.toPath())));
		File sheet = new File(folder.getRoot(), "themes/customer/ur/ur_ie6.css");
		String css = new String(Files.readAllBytes(sheet.toPath()));
		// The sheet refers to the image by a path relative to its own folder.
		assertTrue(css, css.indexOf(".urGrpTtlWeb1") != -1 && css.indexOf("url(../ur/grpttl.gif)") != -1);
		// The copy is located the same way the url in the sheet resolves, so the generated theme
		// carries the new image.
		assertEquals("GIF", new String(Files.readAllBytes(new File(sheet.getParentFile(), "../ur/grpttl.gif").toPath())));
	}

	@Test
	public void savedValueIsReadAfterReopening() throws Exception {
		parameter("BtnBgColor").setValue("#FF0000");
		assertTrue(data.isModified());
		data.save();
		// Saving clears the modified flag.
		assertFalse(data.isModified());

		// A new ThemeProject on the same folder reads the design from disk again, so the value
		// must come from the saved file.
		data = open(new ThemeProject("sample", folder.getRoot()));

		assertEquals("#FF0000", parameter("BtnBgColor").getValue());
	}

	@Test
	public void saveAsCopiesTheDesignWithTheChangedValue() throws Exception {
		parameter("BtnBgColor").setValue("#FF0000");
		// saveAs takes the new design's id and name and adds the design to the same project.
		data.saveAs("red", "Red");

		assertEquals("customer,red,standard", SampleProject.ids(project));
		String design = new String(Files.readAllBytes(new File(folder.getRoot(), "data/designs/red/design.xml").toPath()));
		assertTrue(design, design.indexOf("\"#FF0000\"") != -1);
	}

	@Test
	public void generatesTheStylesheetsTheStyleBaseNames() throws Exception {
		parameter("BtnBgColor").setValue("#FF0000");
		data.setBrowserID("ie6");
		data.generateStyles(ControlParameterData.GENERATE_SELECTED_BROWSER);

		File styleBase = new File(folder.getRoot(), "themes/customer");
		// The style base is "stylebase=" followed by the absolute themes folder of the design, the
		// form PreviewPage.getUrl splits at '='.
		assertEquals("stylebase=" + styleBase.getAbsolutePath(), data.getStyleBase());
		String css = new String(Files.readAllBytes(new File(styleBase, "ur/ur_ie6.css").toPath()));
		assertTrue(css, css.indexOf("#FF0000") != -1);
	}

	@Test
	public void withoutABrowserTheBrowsersListTheParametersOfTheMarkedControls() {
		// An empty browser id turns the roots into browser nodes, each holding the marked
		// controls.
		data.setBrowserID("");

		ITreeNode[] browsers = data.getRoots();
		ITreeNode browser = null;
		for (int i = 0; i < browsers.length; i++) {
			// The browser node is found by its label, so the test does not depend on the order of
			// browsers.
			if (browsers[i].getLabel().equals("default")) {
				browser = browsers[i];
			}
		}
		ITreeNode[] controls = browser.getChildren();
		assertEquals("Button", controls[0].getLabel());
		// Control nodes point back to the browser node that holds them.
		assertEquals(browser, controls[0].getParent());
		assertTrue(controls[0].getChildren().length > 0);
	}

	@Test
	public void detectsTheConcreteBrowserOfTheUserAgent() {
		// Each agent string maps to a distinct id, even though the second and third share the same
		// leading product token.
		assertEquals("op6", data.getBrowserID("Opera/6.05 (Windows NT 5.1; U)"));
		assertEquals("nn7", data.getBrowserID("Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.7.2) Gecko/20040804 Netscape/7.2"));
		assertEquals("ie6", data.getBrowserID("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)"));
	}

	/**
	 * Opens the customer design for the default browser, with the rendered page read.
	 */
	private ControlParameterData open(ThemeProject themeProject) {
		// The same mocked page serves every reopening within a test.
		ControlParameterData opened = new ControlParameterData(themeProject.getDataManager(), "customer",
				themeProject.getLocation().toString(), page);
		opened.setBrowserID("default");
		// The markup is plain ASCII, so decoding with any common default charset reads it the
		// same.
		opened.setRenderOutput(new ByteArrayInputStream(PAGE.getBytes()));
		return opened;
	}

	private ITreeNode parameter(String id) {
		ITreeNode[] controls = data.getRoots();
		for (int i = 0; i < controls.length; i++) {
			ITreeNode[] parameters = controls[i].getChildren();
			for (int j = 0; j < parameters.length; j++) {
				// Matching uses the parameter's id rather than the node label, since the label is
				// a display name, as the first test shows.
				if (((IPortalCssDeclarationParameter) parameters[j].getContent()).getId().equals(id)) {
					return parameters[j];
				}
			}
		}
		// A missing parameter fails the test, naming its id.
		throw new AssertionError(id + " not listed");
	}

	private static String describe(ITreeNode node) {
		// Label and value joined by '=', the form the first test compares.
		return node.getLabel() + "=" + node.getValue();
	}
}
