package com.sap.ur.preview.repository;

/**
 * A page of a portal, shown as a preview.
 */
public interface IPortalPreview extends IPreviewItem {

    /**
     * Location of the page, appended to the portal's address.
     */
    public String getLocation();
}
