/*
 * Holds the parameter names and descriptions of a project in one Properties object. It is loaded
 * from the persistency manager on first access and written back by save only when a setter or
 * delete has changed it. The plain getters return null when a text is missing and pass IOException
 * on. The locale getters fall back from the full locale to its language to the bare key, and throw
 * MissingResourceException when none of these is present. Loading, changing and saving are
 * synchronized on the instance, so concurrent callers share one loaded copy.
 */
package com.torberel.portal.design;

import com.torberel.portal.design.persistency.IPersistencyManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * The names and descriptions of parameters, keyed by their internal ids: "&lt;internalId&gt;.name"
 * and "&lt;internalId&gt;.description", with translations under the key and "_" and the locale,
 * e.g. "12.name_de". The texts are read when first asked for.
 */
public class TextManager {

  private static final String NAME = ".name";

  private static final String DESCRIPTION = ".description";

  private final IPersistencyManager persistencyManager;

  /**
   * Null until the first getTexts call; after that it is never replaced, only changed.
   */
  private Properties texts;

  /**
   * Set only by setText, which always loads texts first, so save never finds texts null while this
   * is true.
   */
  private boolean modified = false;

  TextManager(IPersistencyManager persistencyManager) {
    this.persistencyManager = persistencyManager;
  }

  /**
   * Returns null when the key is absent; no locale fallback applies here.
   */
  public String getName(String internalId) throws IOException {
    return getTexts().getProperty(internalId + NAME);
  }

  public void setName(String internalId, String name) throws IOException {
    setText(internalId + NAME, name);
  }

  public void deleteName(String internalId) throws IOException {
    setText(internalId + NAME, null);
  }

  /**
   * @throws MissingResourceException if the parameter has no name.
   */
  public String getName(String internalId, Locale locale) {
    // The IOException of a first load arrives as a MissingResourceException whose cause is that
    // exception.
    return getText(internalId + NAME, locale);
  }

  public String getDescription(String internalId) throws IOException {
    return getTexts().getProperty(internalId + DESCRIPTION);
  }

  public void setDescription(String internalId, String description) throws IOException {
    setText(internalId + DESCRIPTION, description);
  }

  public void deleteDescription(String internalId) throws IOException {
    setText(internalId + DESCRIPTION, null);
  }

  /**
   * @throws MissingResourceException if the parameter has no description.
   */
  public String getDescription(String internalId, Locale locale) {
    return getText(internalId + DESCRIPTION, locale);
  }

  /**
   * Returns whether texts were changed since they were read or saved.
   */
  boolean hasModified() {
    return modified;
  }

  /**
   * Writes the texts if they were changed.
   */
  synchronized void save() throws IOException {
    // Unchanged texts are not rewritten, so save can be called after every design save at no cost.
    if (modified) {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      // Properties.store escapes the texts into the properties format; the stream is an in-memory
      // buffer, so the bytes are complete before putTexts sees them.
      texts.store(bos, null);
      persistencyManager.putTexts(new ByteArrayInputStream(bos.toByteArray()));
      // Cleared only after putTexts returns, so a failing write leaves the changes marked for the
      // next save.
      modified = false;
    }
  }

  private synchronized Properties getTexts() throws IOException {
    // Loads at most once; a missing stream from the persistency manager yields an empty set, so a
    // project without texts starts empty rather than failing.
    if (texts == null) {
      Properties result = new Properties();
      InputStream is = persistencyManager.getTexts();
      // The stream is closed even if load throws, and then texts stays null so the next call tries
      // again.
      if (is != null) {
        try {
          result.load(is);
        } finally {
          is.close();
        }
      }
      texts = result;
    }
    return texts;
  }

  private synchronized void setText(String key, String text) throws IOException {
    if (text == null) {
      // A null text deletes the key, which is how deleteName and deleteDescription work.
      getTexts().remove(key);
    } else {
      getTexts().setProperty(key, text);
    }
    modified = true;
  }

  /**
   * Looks the key up for the locale, then its language, then without locale.
   */
  private String getText(String key, Locale locale) {
    Properties properties;
    try {
      properties = getTexts();
    } catch (IOException ex) {
      // Turns the checked load failure into the unchecked exception these getters declare, keeping
      // the key and the cause.
      throw (MissingResourceException)new MissingResourceException(ex.getMessage(), TextManager.class.getName(), key).initCause(ex);
    }
    // For key "12.name" and locale de_CH the order is "12.name_de_CH", "12.name_de", "12.name".
    // For a locale without a country the first two keys are the same, which only repeats one
    // lookup.
    String[] keys = { key + "_" + locale, key + "_" + locale.getLanguage(), key };
    for (int i = 0; i < keys.length; i++) {
      String text = properties.getProperty(keys[i]);
      if (text != null) {
        return text;
      }
    }
    // Reached only when none of the three keys has a text.
    throw new MissingResourceException("No text for \"" + key + "\" and locale " + locale + ".", TextManager.class.getName(), key);
  }
}
