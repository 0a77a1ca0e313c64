/*
 * A leaf item that carries a page path, empty until set, which the repository writes to and reads
 * from the path attribute.
 */
package com.sap.ur.preview.repository;

/**
 * A preview page of the UR preview web application.
 */
public class UrPreview extends PreviewItem implements IUrPreview {

    private String path = "";

    UrPreview(String id) {
        super(id);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
