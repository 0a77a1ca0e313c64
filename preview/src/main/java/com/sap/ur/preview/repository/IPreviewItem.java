package com.sap.ur.preview.repository;

import java.util.Locale;

/**
 * An entry of the preview repository's tree.
 */
public interface IPreviewItem {

    /**
     * Id of the item, unique within its repository.
     */
    public String getId();

    /**
     * @throws TextException if the item has no title for the locale
     */
    public String getTitle(Locale locale) throws TextException;

    /**
     * The folder holding the item; null for the root folder and for an item not yet added.
     */
    public IPreviewFolder getParent();

    /**
     * Position of the item among its parent's children; -1 without a parent.
     */
    public int getIndex();
}
