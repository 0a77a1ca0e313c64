/*
 * Fixes the type to DATA and leaves reading to subclasses; callers must handle a null content.
 */
package com.torberel.portal.design.persistency;

/**
 * A node holding content.
 */
abstract class DataNode extends Node {

  short getType() {
    return DATA;
  }

  /**
   * Returns the content, or null if it cannot be read.
   */
  abstract byte[] getContent();
}
