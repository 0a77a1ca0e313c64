/*
 * Command-line tool that either writes or verifies consistency files for the parameter pool, the
 * browser definitions, each design with its info, and each design part with its info. main builds
 * one launcher and picks a path from the first argument. The constructor creates a
 * FileSystemPersistencyManager with file integrity checking turned off. Both paths walk the same
 * artifacts in the same order, loading each from the manager and handing it to the manager's
 * consistencyChecker. Checking prints an ok or error line for each artifact; creating prints one
 * line at the end.
 */
package com.torberel.portal.design.persistency;

import java.util.Properties;

/**
 * Launches the ConsistencyChecker to create or check the ConsistencyFiles.
 */
public class ConsistencyCheckerLauncher {

  /**
   * The same manager both loads every artifact and supplies the consistencyChecker that checks or
   * writes its files.
   */
  private final FileSystemPersistencyManager fspm;

  private ConsistencyCheckerLauncher() {

    // The integrity of the files is not checked while the consistency files are handled here.
    Properties prop = new Properties();
    prop.setProperty("checkFilesIntegrity", "false");

    fspm = new FileSystemPersistencyManager(prop);
  }

  public static final void main(String args[]) {

    ConsistencyCheckerLauncher ccl = new ConsistencyCheckerLauncher();

    String command;
    // With no arguments the command becomes "usage", which matches neither branch and prints the
    // usage text. Any other unknown first argument does the same, and arguments after the first
    // are ignored.
    if (args.length == 0) {
      command = "usage";
    }else {
      command = args[0];
    }

    // Commands are matched case-sensitively, so "Create" prints usage.
    if (command.equals("create")) {
      ccl.createConsistencyFiles();
    }else if (command.equals("check")) {
      ccl.checkConsistencyFiles();
    }else {
      System.out.println("Usage: command " + " (valid commands are: check|create)");
    }
  }

  private void checkConsistencyFiles() {
    // Each check has its own try block, so a failure is reported and the remaining artifacts are
    // still checked. The parameter pool only catches InconsistentParameterPoolException and prints
    // no message.
    try {
      fspm.consistencyChecker.checkParameterPoolConsistency(fspm.getParameterPool());
      System.out.println("ParameterPool:  ok");
    }catch (InconsistentParameterPoolException ex) {
      System.out.println("ParameterPool:  error");
    }

    try {
      fspm.consistencyChecker.checkBrowserDefinitionConsistency(fspm.getBrowserDescriptorHandler()); 
      System.out.println("BrowserDefinition: ok");  
    }catch (ConsistencyException ex) {
      System.out.println("BrowserDefinition: error: " + ex.getMessage());
    }

    String[] designIds = fspm.getAvailableDesigns(); 
    // Counts down from the last index, so results appear in the reverse of the order
    // getAvailableDesigns returns. For three designs i takes 2, 1, 0; an empty array skips the
    // loop.
    for (int i = designIds.length; --i >= 0;) {
      try {
        fspm.consistencyChecker.checkDesignConsistency(designIds[i], fspm.getDesign(designIds[i])); 
        System.out.println("Design " + "\"" + designIds[i] + "\" ok");
      }catch (ConsistencyException ex) {
        System.out.println("Design " + "\"" + designIds[i] + "\" error: " + ex.getMessage());
      }
      // The info check is separate from the design check, so a broken design still gets its info
      // reported.
      try {
        fspm.consistencyChecker.checkDesignInfoConsistency(designIds[i], fspm.getDesignInfo(designIds[i]));
        System.out.println("DesignInfo " + "\"" + designIds[i] + "\" ok");
      }catch (ConsistencyException ex) {
        System.out.println("DesignInfo " + "\"" + designIds[i] + "\" error: " + ex.getMessage());  
      }
    }

    String[] designpartIds = fspm.getAvailableDesignParts(); 
    for (int i = designpartIds.length; --i >= 0;) {
      try {
        fspm.consistencyChecker.checkDesignpartConsistency(designpartIds[i], fspm.getDesignPart(designpartIds[i]));
        System.out.println("Designpart " + "\"" + designpartIds[i] + "\" ok");
      }catch (ConsistencyException ex) {
        System.out.println("Designpart " + "\"" + designpartIds[i] + "\" error: " + ex.getMessage());  
      }
      try {
        fspm.consistencyChecker.checkDesignpartInfoConsistency(designpartIds[i], fspm.getDesignPartInfo(designpartIds[i]));
        System.out.println("DesignpartInfo " + "\"" + designpartIds[i] + "\" ok");
      }catch (ConsistencyException ex) {
        System.out.println("DesignpartInfo " + "\"" + designpartIds[i] + "\" error: " + ex.getMessage());  
      }
    }
  }

  /**
   * Unlike checking, there are no try blocks here. An exception from any create call leaves main,
   * later files are not written, and the final message is not printed.
   */
  private void createConsistencyFiles() {

    fspm.consistencyChecker.createParameterPoolConistencyFile(fspm.getParameterPool());
    fspm.consistencyChecker.createBrowserDefinitionConsistencyFile(fspm.getBrowserDescriptorHandler());

    // Now all designs have to be iterated.
    String[] designIds = fspm.getAvailableDesigns(); 
    for (int i = designIds.length; --i >= 0;) {
      fspm.consistencyChecker.createDesignConsistencyFile(designIds[i], fspm.getDesign(designIds[i]));   
      fspm.consistencyChecker.createDesignInfoConsistenyFile(designIds[i], fspm.getDesignInfo(designIds[i]));    
    }

    // Now all designparts have to be iterated.
    String[] designpartIds = fspm.getAvailableDesignParts(); 
    for (int i = designpartIds.length; --i >= 0;) {
      fspm.consistencyChecker.createDesignpartConsistencyFile(designpartIds[i], fspm.getDesignPart(designpartIds[i]), false);   
      fspm.consistencyChecker.createDesignpartInfoConsistencyFile(designpartIds[i], fspm.getDesignPartInfo(designpartIds[i]));        
    }
    System.out.println("ConsistencyFiles has been created.");
  } 
}
