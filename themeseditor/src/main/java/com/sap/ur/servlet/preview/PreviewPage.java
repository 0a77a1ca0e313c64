/*
 * Shows a preview page in an embedded SWT browser and keeps the raw bytes of each fetched
 * response; where no browser can be created, it shows the page as text in a read-only field
 * instead. navigate(String) builds the address with getUrl and fetches the bytes itself with
 * fetch, then points the browser at the same address, which the browser loads on its own. getUrl
 * turns a file under the preview folder into an address on the preview server and appends the
 * display, marking, style base and browser parameters. Listeners receive a new stream over the
 * kept bytes after every successful load. The hover index survives loads and is applied again when
 * each page completes.
 */
package com.sap.ur.servlet.preview;

import com.sap.ur.servlet.ServletPlugin;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.catalina.webresources.TomcatURLStreamHandlerFactory;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The preview area of the theme editor: loads a preview page from the UR
 * preview server (or a portal address) with the request parameters of the
 * preview (style base, browser, parameter form, control marking), shows it and
 * keeps the HTTP response for the editor, which reads the control markers from
 * it. Below the preview it offers the composite of the parameter page.
 * <p>
 * Where no SWT <code>Browser</code> can be created (it needs a Mozilla
 * runtime), the page shows the fetched HTML in a read-only text instead.
 * <p>
 * Property changes fired: <code>"HttpInputStream"</code> after each page load
 * and <code>"UserAgentString"</code> (the user agent the requests carry, when
 * one is set in the system property <code>http.agent</code>).
 */
public class PreviewPage {

	/** Preference of the themes editor plug-in holding the browser id to render for. */
	private static final String SELECTED_BROWSER = "com.sap.ur.servlet.Selected_Browser";

	/**
	 * The old value passed is always null, so PropertyChangeSupport never drops a firing as
	 * unchanged, even when the same response arrives again.
	 */
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Null when the Browser widget could not be created; then text is set instead, and every call
	 * that scripts or loads the browser is skipped.
	 */
	private Browser browser;

	/**
	 * Created only in the fallback case; show writes into it and does nothing while it is null, so
	 * with a working browser show has no effect.
	 */
	private Text text;

	private Composite parameterPageComposite;

	/**
	 * Last path passed to navigate, kept even when empty, so that navigate() and navigate(true)
	 * reuse it.
	 */
	private String path;

	/**
	 * Of the form "stylebase=<folder>"; while it is null getUrl adds no style base parameter.
	 */
	private String styleBase;

	private boolean showParameterForm;

	/**
	 * Starts true so the first navigation always loads; it is cleared on each load attempt and set
	 * again by navigate() or the setter to force a reload of an unchanged address.
	 */
	private boolean sendHttpRequestNecessary = true;

	/**
	 * Address of the last load attempt, including a failed one, compared with the next address to
	 * skip repeated loads.
	 */
	private String loadedUrl;

	/**
	 * Bytes of the last successful fetch; set back to null when a fetch fails.
	 */
	private byte[] httpResponse;

	/**
	 * -1 until set; passed unchanged to the page script after every completed load.
	 */
	private int hoverParameterIndex = -1;

	static {
		// Inside Eclipse the framework has set the URL stream handler factory of
		// the JVM, so the preview server must not try to set its own.
		TomcatURLStreamHandlerFactory.disable();
	}

	/**
	 * Constructs the PreviewPage.
	 * 
	 * @param parent
	 *            the composite holding the page
	 * @param withParameterPage
	 *            true to offer a composite for the parameter page below the
	 *            preview
	 */
	public PreviewPage(Composite parent, boolean withParameterPage) {
		// The sash stacks its children in creation order: the browser or the text on top, then the
		// parameter composite when one is wanted.
		SashForm sashForm = new SashForm(parent, SWT.VERTICAL);
		try {
			browser = new Browser(sashForm, SWT.NONE);
			browser.addProgressListener(new ProgressAdapter() {
				public void completed(ProgressEvent event) {
					// a loaded page shows the kept parameter impact again
					hoverElement(hoverParameterIndex);
				}
			});
		} catch (SWTError e) {
			// An SWTError from the constructor means no browser runtime is available, so the
			// read-only text takes its place in the same sash.
			browser = null;
			text = new Text(sashForm, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER
					| SWT.H_SCROLL | SWT.V_SCROLL);
		}
		if (withParameterPage) {
			parameterPageComposite = new Composite(sashForm, SWT.NONE);
			parameterPageComposite.setLayout(new FillLayout());
			// setWeights needs exactly one weight per child, so it runs only once both children
			// exist; weights of 1 and 1 split the height equally.
			sashForm.setWeights(new int[] { 1, 1 });
		}
	}

	/**
	 * @return the composite for the parameter page, null without one
	 */
	public Composite getParameterPageComposite() {
		return parameterPageComposite;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * @return the body of the last HTTP response, null before the first load
	 */
	public InputStream getHttpInputStream() {
		// Each call wraps the same kept array in a new stream, so every caller and listener reads
		// from the start independently.
		return httpResponse == null ? null : new ByteArrayInputStream(httpResponse);
	}

	public void setShowParameterForm(boolean showParameterForm) {
		this.showParameterForm = showParameterForm;
	}

	/**
	 * Sets the style base of the pages, given as "stylebase=" followed by the
	 * folder of the generated stylesheets; the preview server then delivers
	 * the files below it.
	 */
	public void setStyleBase(String styleBase) {
		this.styleBase = styleBase;
		// Only the folder part after the first '=' is registered: for "stylebase=/tmp/t" that is
		// "/tmp/t". Without any '=', indexOf gives -1 and the whole string is registered.
		ServletPlugin.addStyleBase(styleBase.substring(styleBase.indexOf('=') + 1));
	}

	/**
	 * @param necessary
	 *            true if the next navigation must request the page even if it
	 *            is the one already shown
	 */
	public void setSendHttpRequestNecessary(boolean necessary) {
		sendHttpRequestNecessary = necessary;
	}

	public void setHoverParameterIndex(int index) {
		hoverParameterIndex = index;
	}

	/**
	 * Marks the elements that the parameter with the index styles, where the
	 * page defines a script function <code>urHoverParameter</code>, as the
	 * shared script of the preview pages does; the index is kept for the
	 * next page loaded.
	 */
	public void hoverElement(int index) {
		setHoverParameterIndex(index);
		if (browser != null) {
			// The index is concatenated into the script as a number; the guard keeps pages that
			// lack the function from raising a script error.
			browser.execute("if (window.urHoverParameter) urHoverParameter(" + index + ");");
		}
	}

	/**
	 * Reloads the current page.
	 */
	public void navigate() {
		// Forces the reload, because navigate(path) would otherwise skip an address equal to
		// loadedUrl.
		sendHttpRequestNecessary = true;
		navigate(path);
	}

	/**
	 * Loads the page at the address; an empty or null address shows nothing.
	 * The page already shown is requested again only when a request is
	 * necessary.
	 */
	public void navigate(String path) {
		// The path is stored before the empty check, so an empty path also clears what navigate()
		// and navigate(true) would use.
		this.path = path;
		if (path == null || path.length() == 0) {
			return;
		}
		String url = getUrl();
		// An address equal to the one already loaded is skipped unless a reload was requested.
		if (url.equals(loadedUrl) && !sendHttpRequestNecessary) {
			return;
		}
		// The flag and the address are updated before the fetch, so after a failed fetch the same
		// navigate(path) call is skipped until a reload is forced.
		sendHttpRequestNecessary = false;
		loadedUrl = url;
		try {
			httpResponse = fetch(url);
		} catch (IOException e) {
			httpResponse = null;
			// On failure the address and the exception are shown in the text fallback, and no
			// property change is fired.
			show(url + "\n\n" + e);
			return;
		}
		if (browser != null) {
			// The browser requests the address again itself; the fetched bytes serve the
			// listeners.
			browser.setUrl(url);
		} else {
			// The bytes are decoded with the platform's default charset.
			show(url + "\n\n" + new String(httpResponse));
		}
		// http.agent is the standard system property for the user agent of URLConnection requests;
		// the event fires only when it is set.
		String userAgent = System.getProperty("http.agent");
		if (userAgent != null) {
			propertyChangeSupport.firePropertyChange("UserAgentString", null, userAgent);
		}
		propertyChangeSupport.firePropertyChange("HttpInputStream", null, getHttpInputStream());
	}

	/**
	 * Opens the current page in the external browser if external is true,
	 * else reloads it.
	 */
	public void navigate(boolean external) {
		if (!external) {
			navigate();
			return;
		}
		// With search true the method never returns null, so in practice this check guards only
		// against a missing path.
		String command = getExternalBrowser(true);
		if (command == null || path == null || path.length() == 0) {
			return;
		}
		try {
			// The command and the address are passed as separate arguments, so spaces in either
			// need no quoting.
			Runtime.getRuntime().exec(new String[] { command, getUrl() });
		} catch (IOException e) {
			// The error is visible only in the text fallback.
			show(getUrl() + "\n\n" + e);
		}
	}

	/**
	 * Returns the command of the system's browser: the one the environment
	 * variable BROWSER names, else, if search is true, xdg-open.
	 * 
	 * @return the command, null if there is none
	 */
	public String getExternalBrowser(boolean search) {
		String command = System.getenv("BROWSER");
		// An empty BROWSER value counts as unset.
		if (command != null && command.length() > 0) {
			return command;
		}
		return search ? "xdg-open" : null;
	}

	/**
	 * The address of the current page with the request parameters of the
	 * preview.
	 */
	private String getUrl() {
		// The browser id comes from the plug-in preference and defaults to empty, in which case no
		// browser parameter is added.
		return getUrl(path, showParameterForm, styleBase, Platform.getPreferencesService()
				.getString("com.sap.ur.themeseditor", SELECTED_BROWSER, "", null));
	}

	/**
	 * The address of the page at the path with the request parameters of the
	 * preview: a path below the folder of the preview pages turns into the
	 * page's address on the preview server, another path (a portal address)
	 * stays as it is.
	 */
	static String getUrl(String path, boolean showParameterForm, String styleBase, String browserId) {
		String folder = ServletPlugin.getURPreviewFolder();
		StringBuffer url = new StringBuffer(path);
		// The separator is appended before the test, so only paths strictly below the folder
		// match, and a sibling folder whose name merely starts the same does not. Example: folder
		// /p and path /p/sub/a.jsp give the server address followed by "/sub/a.jsp".
		if (path.startsWith(folder + File.separator)) {
			url = new StringBuffer(ServletPlugin.getURPreviewAddress()).append(
					path.substring(folder.length()).replace(File.separatorChar, '/'));
		}
		// The parameters extend an existing query with '&', or else start one with '?'.
		url.append(path.indexOf('?') == -1 ? '?' : '&');
		url.append("displayParams=").append(showParameterForm);
		url.append("&markControls=true");
		if (styleBase != null) {
			// The key up to and including '=' is kept as written and only the folder is
			// URL-encoded, so a space becomes '+'; the preview test with a folder named "my
			// themes" relies on this.
			int folderStart = styleBase.indexOf('=') + 1;
			url.append('&').append(styleBase.substring(0, folderStart)).append(
					URLEncoder.encode(styleBase.substring(folderStart), StandardCharsets.UTF_8));
		}
		// browserId must not be null; an empty id adds nothing.
		if (browserId.length() > 0) {
			url.append("&browser=").append(browserId);
		}
		return url.toString();
	}

	private void show(String content) {
		// The disposed check keeps a late call from touching a widget that is already gone.
		if (text != null && !text.isDisposed()) {
			text.setText(content);
		}
	}

	private static byte[] fetch(String url) throws IOException {
		// the preview server is on this machine: no proxy
		URLConnection connection = new URL(url).openConnection(Proxy.NO_PROXY);
		// Caches are off, so each fetch reads from the server rather than from a cached copy.
		connection.setUseCaches(false);
		InputStream in = connection.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads in chunks of 4096 bytes until end of stream; the whole response is held in
			// memory.
			for (int read; (read = in.read(buffer)) != -1;) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} finally {
			// The stream is closed even when reading fails; the IOException still reaches
			// navigate.
			in.close();
		}
	}
}
