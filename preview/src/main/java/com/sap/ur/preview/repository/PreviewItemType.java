/*
 * A closed set of three item kinds, compared by identity everywhere. The private constructor makes
 * FOLDER, UR_PREVIEW and PORTAL_PREVIEW the only instances, and each records itself in a list in
 * creation order.
 */
package com.sap.ur.preview.repository;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind of an item in the preview repository.
 */
public class PreviewItemType {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static List instances = new ArrayList();

    public static PreviewItemType FOLDER = new PreviewItemType("Folder");
    public static PreviewItemType UR_PREVIEW = new PreviewItemType("UR Preview");
    public static PreviewItemType PORTAL_PREVIEW = new PreviewItemType("Portal Preview");

    private String value;

    /**
     * Returns the display value, e.g. "UR Preview", not the XML tag the repository writes.
     */
    public String toString() {
        return value;
    }

    private PreviewItemType(String value) {
        this.value = value;
        instances.add(this);
    }

    /**
     * In declaration order: FOLDER, UR_PREVIEW, PORTAL_PREVIEW.
     */
    public static PreviewItemType[] getPreviewItemTypes() {
        return (PreviewItemType[]) instances.toArray(new PreviewItemType[instances.size()]);
    }
}
