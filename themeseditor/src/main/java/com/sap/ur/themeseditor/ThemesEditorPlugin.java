/*
 * Plugin singleton that holds the user's list of theme projects along with shared images and
 * resource strings. The project list lives in one preference string and is parsed into
 * ThemeProject objects on first use. Adding a project appends one entry to the stored string,
 * while removing one rewrites the string from the remaining list. Icons are loaded from the
 * plugin's icons directory into the image registry, keyed by file name without the .gif ending.
 * Other classes reach the instance through getDefault, which is set when the platform constructs
 * the plugin.
 */
package com.sap.ur.themeseditor;

import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogLevel;
import com.torberel.portal.design.log.LogManager;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ThemesEditorPlugin extends AbstractUIPlugin {

  /**
   * Set in the constructor; null until the platform has created the plugin.
   */
  private static ThemesEditorPlugin plugin;

  private ResourceBundle resourceBundle;

  public static final String PREFERENCE_THEMEPROJECTS = "com.sap.ur.themeseditor.ThemeProjects";

  public static final String PREFERENCE_GENERATE_ON_CHANGE = "com.sap.ur.themeseditor.Generate_On_Change";

  public static final String PREFERENCE_PORTAL_URL = "com.sap.ur.themeseditor.Portal_URL";

  public static final String THEME_EDITOR_ID = "com.sap.ur.themeseditor.editors.ThemeEditor";

  public static final String THEME_PROJECT_VIEW_ID = "com.sap.ur.themeseditor.ThemeEditorProjectView";

  public static final String THEME_NEW_WIZARD_ID = "com.sap.ur.themeseditor.newThemeProject";

  public static final String IMAGE_GENERATE_STYLES = "defaults_ps";

  public static final String IMAGE_REFRESH_PREVIEW = "refresh_nav";

  public static final String UR_PREVIEW_ICON = "jsp";

  /**
   * Null until initThemeProjects runs; each public project method calls it first.
   */
  private List themeprojects;

  private static final ILogger logger = LogManager.getLogger("com.sap.ur.themeseditor");

  public ThemesEditorPlugin(IPluginDescriptor descriptor) {
    super(descriptor);
    logger.doLog(LogLevel.DEBUG);

    plugin = this;
    try {
      // A missing bundle leaves resourceBundle null instead of failing plugin start.
      resourceBundle = ResourceBundle.getBundle("com.sap.ur.themeseditor.ThemesEditorPluginResources");
    } catch (MissingResourceException x) {
      resourceBundle = null;
    }
  }

  /**
   * The preference holds entries of the form name;location, each ending in '|'. Example:
   * "a;/x|b;/y|" gives two projects. Text after the last '|' is ignored, and every entry must
   * contain ';'. The projects are loaded on first use, once the preference store has its
   * defaults.
   */
  private void initThemeProjects() {
    if (themeprojects != null) return;
    themeprojects = new ArrayList();
    String projects = getPreferenceStore().getString(PREFERENCE_THEMEPROJECTS);
    int start = 0;
    int pos = 0;
    while ((pos = projects.indexOf("|", start)) != -1) {
      String project = projects.substring(start, pos);
      int p = project.indexOf(';');
      // The name is the text before the first ';' and the location is the rest, so a location may
      // itself contain ';'.
      ThemeProject themeProject = new ThemeProject(project.substring(0, p), new File(project.substring(p + 1)));
      themeprojects.add(themeProject);
      // Moves past the '|' so the next search starts at the following entry.
      start = pos + 1;
    }
  }

  /**
   * Duplicates are judged by location through ThemeProject.equals. The new entry is appended to
   * the stored string: "a;/x|" plus project b at /y gives "a;/x|b;/y|". If the location is already
   * present, the method returns false and changes nothing.
   */
  public boolean addThemeProject(ThemeProject project) {
    initThemeProjects();
    if (!themeprojects.contains(project)) {
      themeprojects.add(project);
      String projects = getPreferenceStore().getString(PREFERENCE_THEMEPROJECTS);
      getPreferenceStore()
          .setValue(PREFERENCE_THEMEPROJECTS, projects + project.getName() + ';' + project.getLocation().toString() + '|');
      return true;
    } else return false;
  }

  public ThemeProject[] getThemeProjects() {
    initThemeProjects();
    // Returns the projects as a new array, so changes to the array leave the stored list
    // untouched.
    return (ThemeProject[]) themeprojects.toArray(new ThemeProject[0]);
  }

  /**
   * Unlike add, this rebuilds the preference from every remaining project, which also drops any
   * text after the last '|'.
   */
  public void removeThemeProject(ThemeProject project) {
    initThemeProjects();
    if (themeprojects.contains(project)) {
      themeprojects.remove(project);
      StringBuffer projects = new StringBuffer();
      for (int i = 0; i < themeprojects.size(); i++) {
        projects.append(((ThemeProject) themeprojects.get(i)).getName());
        projects.append(';');
        projects.append(((ThemeProject) themeprojects.get(i)).getLocation().toString());
        projects.append('|');
      }
      getPreferenceStore().setValue(PREFERENCE_THEMEPROJECTS, projects.toString());
    }
  }

  public static ThemesEditorPlugin getDefault() {
    return plugin;
  }

  public static IWorkspace getWorkspace() {
    return ResourcesPlugin.getWorkspace();
  }

  /**
   * A key missing from the bundle is returned unchanged, so callers get the key itself as display
   * text.
   */
  public static String getResourceString(String key) {
    ResourceBundle bundle = ThemesEditorPlugin.getDefault().getResourceBundle();
    try {
      return bundle.getString(key);
    } catch (MissingResourceException e) {
      return key;
    }
  }

  public ResourceBundle getResourceBundle() {
    return resourceBundle;
  }

  /**
   * An empty project string contains no '|', so initThemeProjects loads no projects on a fresh
   * workspace; generating on change is on by default.
   */
  protected void initializeDefaultPreferences(IPreferenceStore store) {
    store.setDefault(PREFERENCE_PORTAL_URL, "");
    store.setDefault(PREFERENCE_THEMEPROJECTS, "");
    store.setDefault(PREFERENCE_GENERATE_ON_CHANGE, true);
  }

  /**
   * Resolves the install-relative icons folder to a local file. If that fails, or the result is
   * not a directory, the registry is returned without icons.
   */
  protected ImageRegistry createImageRegistry() {
    ImageRegistry registry = super.createImageRegistry();

    File iconsDirectory = null;

    try {

      URL installURL = getDescriptor().getInstallURL();
      URL iconsFolderURL = new URL(installURL, "icons");
      URL resolvedURL = Platform.resolve(iconsFolderURL);

      iconsDirectory = new File(resolvedURL.getFile());
    } catch (MalformedURLException e) {
      logger.error(e.getMessage(), e);
    } catch (IOException e) {
      logger.error(e.getMessage(), e);
    }

    if (iconsDirectory == null || !iconsDirectory.isDirectory()) {
      return registry;
    }

    File[] icons = iconsDirectory.listFiles(new FilenameFilter() {

      public boolean accept(File dir, String name) {
        return name.endsWith(".gif");
      }
    });

    for (int i = 0; i < icons.length; i++) {

      // The key is the name up to the first .gif, so refresh_nav.gif is registered as refresh_nav,
      // the value of IMAGE_REFRESH_PREVIEW.
      String key = icons[i].getName().substring(0, icons[i].getName().indexOf(".gif"));

      try {
        registry.put(key, ImageDescriptor.createFromURL(icons[i].toURL()));
      } catch (MalformedURLException e) {
        logger.error(e.getMessage(), e);
      }
    }

    return registry;
  }

  /**
   * The registry is built through createImageRegistry on first access; an unknown key gives null.
   */
  public Image getImage(String key) {
    return getImageRegistry().get(key);
  }

  public ImageDescriptor getImageDescriptor(String key) {
    return getImageRegistry().getDescriptor(key);
  }

  /**
   * Returns the plugin's install directory as a local file path, or an empty string if the install
   * URL cannot be resolved.
   */
  public static String getDir() {

    URL url = getDefault().getDescriptor().getInstallURL();
    logger.info(url.getPath());
    try {
      url = Platform.resolve(url);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      return "";
    }

    return url.getFile();

  }
}
