/*
 * Fixes the type of every container node to CONTAINER; subclasses supply the children.
 */
package com.torberel.portal.design.persistency;

/**
 * A node holding other nodes.
 */
abstract class ContainerNode extends Node {

  short getType() {
    return CONTAINER;
  }

  abstract Node[] getChildNodes();
}
