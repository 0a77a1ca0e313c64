/*
 * An ordered container in the preview tree: children come back in the order they were placed, and
 * the parent link that adding sets is where an item later reads its folder and its position from.
 */
package com.sap.ur.preview.repository;

/**
 * A repository item holding other items in order.
 */
public interface IPreviewFolder extends IPreviewItem {

    public IPreviewItem[] getChildren();

    /**
     * Appends the item and makes this folder its parent.
     */
    public void addChild(IPreviewItem item);

    /**
     * Inserts the item at the index, or appends it when the index is past the end.
     */
    public void addChild(IPreviewItem item, int index);

    public void removeChild(IPreviewItem item);
}
