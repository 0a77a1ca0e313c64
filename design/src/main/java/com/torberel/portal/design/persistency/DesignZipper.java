/*
 * Builds an in-memory zip archive from a tree of nodes and returns it as a ZipInputStream for
 * reading. getZipInputStream records where relative names begin and walks the tree recursively
 * from the root. Each data node becomes an entry named by its path relative to the root. The
 * archive is then finished and its bytes are wrapped for reading. Container nodes add no entries
 * of their own; only their data descendants appear. The buffer, stream and name offset are held as
 * instance fields shared by the three methods.
 */
package com.torberel.portal.design.persistency;

import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

class DesignZipper {

    /**
     * The logger instance.
     */
    protected ILogger logger = LogManager.getLogger("persistencyLogger");
    
    /**
     * Collects the compressed bytes; zos writes into it through a buffered stream.
     */
    private ByteArrayOutputStream bos;
    private ZipOutputStream       zos;    
    private String                designId;
    /**
     * Offset in a node path where the entry name starts: the root path length plus one, which
     * skips the separator. For a root "/designs/d1" (11 chars) it is 12, so
     * "/designs/d1/css/a.css" becomes "css/a.css".
     */
    private int                   startIndex = 0;

    DesignZipper(String designId) {
        super();
        bos = new ByteArrayOutputStream();
        zos = new ZipOutputStream(new BufferedOutputStream(bos));
        this.designId = designId;
    }
    
    ZipInputStream getZipInputStream(ContainerNode root) {
        ZipInputStream result = null;
        // Must be set before putItem, because getItemName reads it for every entry.
        startIndex = root.getPath().length() + 1;
        try {
            this.putItem(root);
            // finish writes the zip's closing records and the flushes push buffered bytes into
            // bos; without them toByteArray would return a truncated archive.
            zos.finish();
            zos.flush();
            bos.flush();
            bos.close();
            result = new ZipInputStream (
                         new BufferedInputStream (
                            new ByteArrayInputStream(bos.toByteArray())));            
        } catch (Exception ex) {
            // On any exception the method returns null, so callers must expect null.
            logger.error("Exception caught during building zip input stream: ", ex);
        } 
        return result;
    }
    
    /**
     * Depth-first in child order. Data nodes become one entry each, containers recurse, and any
     * other node type is skipped.
     */
    private void putItem(Node node) {
        if (node.getType() == Node.DATA) {
            try {
                InputStream is =  new BufferedInputStream(
                                      new ByteArrayInputStream((((DataNode)node).getContent())));                                                                                        
                if (is != null) {
                    logger.debug(new StringBuffer(128).append("Zipping entry \"").append(node.getPath()).append("\"."));
                    zos.putNextEntry(new ZipEntry(this.getItemName(node.getPath(), designId)));
                    int c;
                    try {
                        // Copies the content one byte at a time into the current entry.
                        while ( (c = is.read()) != -1) {
                            zos.write(c);
                        }
                    } catch (Exception ex) {}
                    zos.closeEntry();
                    zos.flush();
                }
            } catch (Exception ex) {
                logger.error(new StringBuffer(128).append("Exception caught during zipping entry \"").append(node.getPath()).append("\" : ").append(ex.getMessage()), ex);
            }
        } else if (node.getType() == Node.CONTAINER) {
            Node childNodes[] = ((ContainerNode)node).getChildNodes();
            for (int i=0, loop = childNodes.length; i<loop; i++) {
                this.putItem(childNodes[i]);
            }
        }
    }
    
    private String getItemName(String fullItemName, String designId) {
        // Assumes every node path starts with the root path; the name is what remains after the
        // root prefix and its separator.
        String itemName = fullItemName.substring(startIndex);
        logger.debug(new StringBuffer().append("ItemName is: ").append(itemName).toString());
        return itemName;
    }
    
}
