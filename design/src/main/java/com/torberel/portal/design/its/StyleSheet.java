/*
 * Immutable pair of a generated style sheet's name and its full text, readable only inside the
 * package.
 */
package com.torberel.portal.design.its;

/**
 * A style sheet an ITS server generated: its name (e.g. "wa/ie5/x.css") and its text.
 */
class StyleSheet {

  private final String name;

  private final String content;

  StyleSheet(String name, String content) {
    this.name = name;
    this.content = content;
  }

  String getName() {
    return name;
  }

  String getContent() {
    return content;
  }
}
