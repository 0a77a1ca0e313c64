/*
 * Holds what every generator needs: the output manager that receives its files and the text of the
 * run's generation comment.
 */
package com.torberel.portal.design.generator;

/**
 * Base of the generators: hands the generated files to an output manager.
 */
abstract class Generator {

  private final IOutputManager outputManager;

  /**
   * The comment identifying this generation run.
   */
  private final String genComment;

  /**
   * @param outputManager
   *            the output manager that stores the generated files
   * @param genComment
   *            the comment written into each generated file
   */
  Generator(IOutputManager outputManager, String genComment) {
    // Rejected at once so a generator never exists without an output manager.
    if (outputManager == null) {
      throw new IllegalArgumentException("outputManager must not be null.");
    }
    this.outputManager = outputManager;
    this.genComment = genComment;
  }

  IOutputManager getOutputManager() {
    return outputManager;
  }

  /**
   * Returns the text of the generation comment, without comment delimiters.
   */
  String getGenId() {
    return genComment;
  }
}
