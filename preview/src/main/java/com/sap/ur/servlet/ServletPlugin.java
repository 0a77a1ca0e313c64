package com.sap.ur.servlet;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.core.StandardServer;
import org.apache.catalina.startup.ExpandWar;
import org.apache.catalina.startup.Tomcat;

/**
 * Serves the UR preview web application from an embedded Tomcat on the loopback interface.
 * The application's files lie on disk in the folder urpreviewapp of the code source of these
 * classes (a class path folder, or the plug-in's folder in the workbench), or in a copy of it
 * where the classes come in a jar. The server starts on the first call of
 * {@link #getURPreviewFolder()} and listens on a free port. Besides the preview pages, it
 * serves the files of the style base folders registered by {@link #addStyleBase(String)}, at
 * their absolute paths, so that a page's stylesheet links load them.
 */
public class ServletPlugin {

    /**
     * Context path of the preview web application, the folder of its files on the class path.
     */
    private static final String CONTEXT_PATH = "/urpreviewapp";
    private static final String PREVIEW_FOLDER = "previews";

    private static String previewFolder;

    private static String previewAddress;

    /**
     * Starts the server if it does not run yet.
     * @return the folder on disk that holds the preview pages
     */
    public static synchronized String getURPreviewFolder() {
        if (previewFolder == null) {
            try {
                final File baseDir = Files.createTempDirectory("urpreview").toFile();
                // the server's work files and copies go when the program ends
                Runtime.getRuntime().addShutdownHook(new Thread() {
                    public void run() {
                        ExpandWar.delete(baseDir);
                    }
                });
                File application = getApplicationFolder(baseDir);
                previewAddress = start(baseDir, application) + CONTEXT_PATH + "/" + PREVIEW_FOLDER;
                previewFolder = new File(application, PREVIEW_FOLDER).getAbsolutePath();
            } catch (Exception ex) {
                throw new IllegalStateException("Cannot start the UR preview server: " + ex, ex);
            }
        }
        return previewFolder;
    }

    /**
     * Starts the server if it does not run yet.
     * @return the address of the folder of the preview pages, without a trailing '/'
     */
    public static synchronized String getURPreviewAddress() {
        getURPreviewFolder();
        return previewAddress;
    }

    /**
     * @return the folder of the application's files beside these classes, or, where they lie
     *         in a jar, a copy of the jar's folder in the base folder
     */
    private static File getApplicationFolder(File baseDir) throws IOException {
        URL url = ServletPlugin.class.getProtectionDomain().getCodeSource().getLocation();
        File location;
        try {
            location = new File(url.toURI());
        } catch (URISyntaxException ex) {
            location = new File(url.getPath());
        }
        if (!location.isDirectory()) {
            ZipFile jar = new ZipFile(location);
            try {
                for (Enumeration entries = jar.entries(); entries.hasMoreElements();) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    if (entry.getName().startsWith(CONTEXT_PATH.substring(1) + "/") && !entry.isDirectory()) {
                        File file = new File(baseDir, entry.getName());
                        file.getParentFile().mkdirs();
                        Files.copy(jar.getInputStream(entry), file.toPath());
                    }
                }
            } finally {
                jar.close();
            }
            location = baseDir;
        }
        return new File(location, CONTEXT_PATH);
    }

    /**
     * @return the address of the server, e.g. "http://127.0.0.1:40123"
     */
    private static String start(File baseDir, File application) throws IOException, LifecycleException {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(baseDir.getAbsolutePath());
        tomcat.setHostname(host);
        tomcat.setPort(0);
        tomcat.getConnector().setProperty("address", host);

        Context preview = tomcat.addWebapp(CONTEXT_PATH, application.getAbsolutePath());
        preview.setParentClassLoader(ServletPlugin.class.getClassLoader());

        Context root = tomcat.addContext("", null);
        Tomcat.addDefaultMimeTypeMappings(root);
        Tomcat.addServlet(root, "styleBase", new StyleBaseServlet());
        root.addServletMappingDecoded("/*", "styleBase");

        // the server must not keep the program running once its user has quit
        ((StandardServer) tomcat.getServer()).setUtilityThreadsAsDaemon(true);
        tomcat.start();
        return "http://" + host + ":" + tomcat.getConnector().getLocalPort();
    }

    /**
     * Lets the server deliver the files below the folder.
     */
    public static void addStyleBase(String folder) {
        StyleBaseServlet.addStyleBase(folder);
    }
}
