package com.sap.ur.preview.repository;

/**
 * A preview page of the UR preview web application.
 */
public interface IUrPreview extends IPreviewItem {

    /**
     * Path of the page, relative to the preview folder.
     */
    public String getPath();
}
