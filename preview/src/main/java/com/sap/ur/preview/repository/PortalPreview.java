/*
 * A leaf item that carries a portal location, empty until set, beside the id, titles and parent
 * that PreviewItem keeps.
 */
package com.sap.ur.preview.repository;

/**
 * A portal page shown as a preview.
 */
public class PortalPreview extends PreviewItem implements IPortalPreview {

    private String location = "";

    PortalPreview(String id) {
        super(id);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
