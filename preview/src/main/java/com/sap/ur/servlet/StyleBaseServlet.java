package com.sap.ur.servlet;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Delivers a file at its absolute path, given as the request path, if it lies below a style base
 * folder that the program has registered.
 */
class StyleBaseServlet extends HttpServlet {

    private static final Set styleBases = new HashSet();

    static void addStyleBase(String folder) {
        try {
            synchronized (styleBases) {
                styleBases.add(new File(folder).getCanonicalPath() + File.separator);
            }
        } catch (IOException ex) {
            // a folder that cannot be resolved has no files to deliver
        }
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String path = request.getPathInfo();
        File file = path == null ? null : new File(path).getCanonicalFile();
        if (file == null || !file.isFile() || !isBelowStyleBase(file.getPath())) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        String contentType = getServletContext().getMimeType(file.getName());
        if (contentType != null) {
            response.setContentType(contentType);
        }
        response.setContentLength((int) file.length());
        Files.copy(file.toPath(), response.getOutputStream());
    }

    private static boolean isBelowStyleBase(String path) {
        synchronized (styleBases) {
            for (Iterator i = styleBases.iterator(); i.hasNext();) {
                if (path.startsWith((String) i.next())) {
                    return true;
                }
            }
        }
        return false;
    }
}
