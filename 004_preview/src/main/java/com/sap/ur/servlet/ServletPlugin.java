package com.sap.ur.servlet;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.core.StandardServer;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.StandardRoot;

/**
 * Serves the UR preview web application from an embedded Tomcat on the loopback interface.
 * The server starts on the first call of {@link #getURPreviewFolder()} and listens on a free
 * port. Besides the preview pages, it serves the files of the style base folders that preview
 * requests name, at their absolute paths, so that a page's stylesheet links load them.
 */
public class ServletPlugin {

    /**
     * Context path of the preview web application, the folder of its files on the class path.
     */
    private static final String CONTEXT_PATH = "/urpreviewapp";
    private static final String PREVIEW_FOLDER = "previews";

    private static String previewFolder;

    /**
     * Starts the server if it does not run yet.
     * @return the address of the folder of the preview pages, without a trailing '/'
     */
    public static synchronized String getURPreviewFolder() {
        if (previewFolder == null) {
            try {
                previewFolder = start() + CONTEXT_PATH + "/" + PREVIEW_FOLDER;
            } catch (Exception ex) {
                throw new IllegalStateException("Cannot start the UR preview server: " + ex, ex);
            }
        }
        return previewFolder;
    }

    /**
     * @return the address of the server, e.g. "http://127.0.0.1:40123"
     */
    private static String start() throws IOException, LifecycleException {
        File baseDir = Files.createTempDirectory("urpreview").toFile();
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(baseDir.getAbsolutePath());
        tomcat.setHostname(host);
        tomcat.setPort(0);
        tomcat.getConnector().setProperty("address", host);

        File docBase = new File(baseDir, "webapp");
        docBase.mkdirs();
        Context preview = tomcat.addWebapp(CONTEXT_PATH, docBase.getAbsolutePath());
        preview.setParentClassLoader(ServletPlugin.class.getClassLoader());
        WebResourceRoot resources = new StandardRoot(preview);
        // the application's files lie in this class path folder, in a directory or in a jar
        resources.createWebResourceSet(WebResourceRoot.ResourceSetType.PRE, "/",
                new File(ServletPlugin.class.getProtectionDomain().getCodeSource().getLocation()
                        .getPath()).getAbsolutePath(), null, CONTEXT_PATH);
        preview.setResources(resources);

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
