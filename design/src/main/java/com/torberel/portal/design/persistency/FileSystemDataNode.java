package com.torberel.portal.design.persistency;

import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogLevel;
import com.torberel.portal.design.log.LogManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A DataNode (i.e. a node in the MimeContainerTree that contains MimeContent)
 * as represented in the FileSystem.
 * <p>
 * @see            Node
 */

class FileSystemDataNode extends DataNode
{
    private static final boolean DEBUG = false;
    
    /**
     * The logger instance.
     */
    private ILogger logger = LogManager.getLogger("jndiLayerLogger"); 
    
    /**
     * The <code>File</code> referenced by this object.
     */
    private File file;
    
    /**
     * The <code>parent ContainerNode</code>.
     */
    private ContainerNode parent;
    
    /**
     * The <code>Constructor</code> for this class.
     * @param      parent The <code>ContainerNode</code> that contains this <code>DataNode</code>.
     *             A non-null value is expected here.
     * @param      file The <code>File</code> that should be wrapped by this <code>DataNode</code>.
     *             The file should exist and not be a directory.
     */
    FileSystemDataNode(ContainerNode parent, File file)
    {
        // Both checks run before anything else, so a node never holds a null parent or file.
        if (parent == null) throw new IllegalArgumentException("parent must not be null.");
        this.parent = parent;
        if (file == null) throw new IllegalArgumentException("file must not be null.");
        // Existence is checked only here. getContent reads the file again on every call, so later
        // changes or deletion show up there.
        if (!file.exists()) throw new MimeContainerException("File \"" + file.getPath() + "\" doesn't exist.");
        if (!file.isFile()) throw new MimeContainerException("\"" + file.getPath() + "\" is assumed to be a file but is not a file.");
        this.file = file;
    }
    
    /**
     * @see com.torberel.portal.design.persistency.Node#getPath()
     */
    String getPath()
    {
        // Recomputed on each call from the parent path, e.g. parent "/d/x" and file "a.css" give
        // "/d/x/a.css".
        return new StringBuffer(128).append(parent.getPath()).append("/").append(this.getName()).toString();
    }
    
    /**
     * Returns the name of the wrapped file.
     */
    String getName()
    {
        return file.getName();
    }
    
    /**
     * @see com.torberel.portal.design.persistency.DataNode#getContent()
     */
    byte[] getContent()
    {
        // The whole file is read into memory. The result stays null if reading fails, so callers
        // get null rather than an exception.
        byte[] result = null;
        
        InputStream is = null;
        OutputStream os = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            is = new BufferedInputStream(new FileInputStream(getFile()));                                                                                        
            os = new BufferedOutputStream(bos);
            int c;
            while ( (c = is.read()) != -1) {
                os.write(c);
            }
            // Without this flush, bytes still in the buffered stream would be missing from
            // toByteArray.
            os.flush();
        result = bos.toByteArray();
        }
        catch (IOException ex) {
            if (logger.doLog(LogLevel.ERROR))
                logger.error(new StringBuffer(128).append("IOException caught during getting fileData: ").append(ex.getMessage()), ex);
        }
        finally {
            // Each close has its own try, so a failure closing the input does not stop the output
            // from being closed.
            try { if (is != null) is.close(); } catch (IOException ioex) {}
            try { if (os != null) os.close(); } catch (IOException ioex) {}
        }
        return result;
    }
    
    /**
     * Returns the <code>file</code> referenced by this object.
     * @return The <code>file</code>.
     */
    private File getFile()
    {
        return file;
    }
}
