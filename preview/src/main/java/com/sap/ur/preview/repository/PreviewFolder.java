/*
 * A folder that keeps its children in a list and links each added child back to itself as parent.
 * PreviewItem.getIndex asks the parent's indexOf, so an item's position is always computed from
 * this list.
 */
package com.sap.ur.preview.repository;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the preview repository.
 */
public class PreviewFolder extends PreviewItem implements IPreviewFolder {

    private final List children = new ArrayList();

    PreviewFolder(String id) {
        super(id);
    }

    public IPreviewItem[] getChildren() {
        return (IPreviewItem[]) children.toArray(new IPreviewItem[children.size()]);
    }

    public void addChild(IPreviewItem item) {
        addChild(item, children.size());
    }

    public void addChild(IPreviewItem item, int index) {
        // An index past the end is clamped to the size: with two children, index 9 appends at
        // position 2. A negative index makes ArrayList throw.
        children.add(Math.min(index, children.size()), item);
        ((PreviewItem) item).setParent(this);
    }

    public void removeChild(IPreviewItem item) {
        if (children.remove(item)) {
            ((PreviewItem) item).setParent(null);
        }
    }

    int indexOf(IPreviewItem item) {
        return children.indexOf(item);
    }
}
