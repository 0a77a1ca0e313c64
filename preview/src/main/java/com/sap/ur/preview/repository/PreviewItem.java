/*
 * The shared base of all items holds the id, a map of titles keyed by locale string, and the
 * parent folder, which only PreviewFolder sets. getIndex asks that folder for the item's position.
 */
package com.sap.ur.preview.repository;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Id, localized titles and parent of a repository item.
 */
public abstract class PreviewItem implements IPreviewItem {

    private final String id;
    /**
     * Titles keyed by the locale's string form, e.g. "en" or "de_DE".
     */
    private final Map titles = new HashMap();
    private PreviewFolder parent;

    PreviewItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Looks for a title of the locale, then of its language.
     */
    public String getTitle(Locale locale) throws TextException {
        // For Locale.US the key "en_US" is tried first, then the language key "en". An empty title
        // counts as missing at either step, so it also leads to the fallback or to the exception.
        String title = (String) titles.get(locale.toString());
        if (title == null || title.length() == 0) {
            title = (String) titles.get(locale.getLanguage());
        }
        if (title == null || title.length() == 0) {
            throw new TextException("No title in locale \"" + locale + "\" for preview item \""
                    + id + "\".");
        }
        return title;
    }

    public void setTitle(String title, Locale locale) {
        titles.put(locale.toString(), title);
    }

    Map getTitles() {
        return titles;
    }

    public IPreviewFolder getParent() {
        return parent;
    }

    void setParent(PreviewFolder parent) {
        this.parent = parent;
    }

    public int getIndex() {
        // indexOf relies on equals, which PreviewItem does not override, so the position found is
        // that of this very object.
        return parent == null ? -1 : parent.indexOf(this);
    }
}
