/*
 * Base of the trees of stored items. Subclasses report their kind through getType as CONTAINER or
 * DATA, and each node's path is built from its parent's path plus its name.
 */
package com.torberel.portal.design.persistency;

/**
 * A node of a tree of stored items: a container or a data node.
 */
abstract class Node {

  /**
   * Type of a {@link ContainerNode}.
   */
  static final short CONTAINER = 1;

  /**
   * Type of a {@link DataNode}.
   */
  static final short DATA = 2;

  abstract short getType();

  /**
   * Returns the path of the node: the path of its parent, "/" and its name.
   */
  abstract String getPath();

  abstract String getName();
}
