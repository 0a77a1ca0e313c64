package com.sap.ur.preview.repository;

/**
 * Tree of preview items, read from and written to XML.
 */
public interface IUrPreviewRepository {

    /**
     * The root folder; it exists also when nothing has been loaded.
     */
    public IPreviewFolder getRootFolder();

    /**
     * Replaces the tree by the one the XML document holds.
     * @throws UrPreviewRepositoryRuntimeException if the document is missing or malformed
     */
    public void load(byte[] document);

    /**
     * The tree as an XML document that {@link #load(byte[])} reads back.
     */
    public byte[] serialize();

    /**
     * Leaves an empty root folder.
     */
    public void clear();

    /**
     * The class of the items of the type, or null if the repository does not implement the type.
     */
    public Class getPreviewItemClass(PreviewItemType type);

    /**
     * Creates an item of the type and appends it to the parent, unless the parent is null.
     * @throws DuplicateIdException if an item of the tree already has the id
     */
    public IPreviewItem createPreviewItem(String id, IPreviewFolder parent, PreviewItemType type)
            throws DuplicateIdException;
}
