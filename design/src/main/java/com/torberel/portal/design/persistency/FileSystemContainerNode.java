/*
 * Maps a directory to a container node. Its children are built anew on each call from the
 * directory's entries: subdirectories become FileSystemContainerNodes and all other entries
 * FileSystemDataNodes. A path starts from the root directory's file path and adds each directory
 * name after a '/'.
 */
package com.torberel.portal.design.persistency;

import java.io.File;
import java.util.Arrays;

/**
 * A ContainerNode as represented in the file system: a directory.
 */
class FileSystemContainerNode extends ContainerNode {

  private final ContainerNode parent;

  private final File directory;

  /**
   * @param parent the containing node, or null for the root, whose path is the directory's path.
   */
  FileSystemContainerNode(ContainerNode parent, File directory) {
    // Rejects a path that is not a directory, including one that does not exist, as soon as the
    // node is built.
    if (!directory.isDirectory()) throw new MimeContainerException("\"" + directory.getPath() + "\" is assumed to be a directory but is not a directory.");
    this.parent = parent;
    this.directory = directory;
  }

  String getPath() {
    // The root returns its file path unchanged; a child "sub" below a root "data" gives "data/sub"
    // with '/' on every platform.
    return parent == null ? directory.getPath() : new StringBuffer(128).append(parent.getPath()).append("/").append(getName()).toString();
  }

  String getName() {
    return directory.getName();
  }

  /**
   * Returns the files and directories in the order of their names.
   */
  Node[] getChildNodes() {
    File[] files = directory.listFiles();
    // Sorting Files compares their pathnames, so children always come in the same order for the
    // same directory contents.
    Arrays.sort(files);
    Node[] result = new Node[files.length];
    for (int i = 0; i < files.length; i++) {
      result[i] = files[i].isDirectory() ? (Node)new FileSystemContainerNode(this, files[i]) : new FileSystemDataNode(this, files[i]);
    }
    return result;
  }
}
