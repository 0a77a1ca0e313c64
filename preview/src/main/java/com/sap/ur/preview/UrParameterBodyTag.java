/*
 * Shares one ControlsPropertyManager per request between the render tags that fill it and the
 * parameter tags that read it.
 */
package com.sap.ur.preview;

import javax.servlet.jsp.PageContext;

/**
 * Base of the tags that read the islands of rendered controls of the request.
 */
public abstract class UrParameterBodyTag extends UrBodyTag {

    private static final String CONTROLS_PROPERTY_MANAGER_LABEL = "CONTROLS_PROPERTY_MANAGER_LABEL";

    /**
     * The display attribute of the tag.
     */
    public abstract void setDisplay(String display);

    protected IControlsPropertyManager getControlsPropertyManager() {
        return getControlsPropertyManager(pageContext);
    }

    /**
     * Returns the manager of the request's islands, created on the first call of the request.
     */
    static ControlsPropertyManager getControlsPropertyManager(PageContext pageContext) {
        // Static so that UrRenderTag, which is no parameter tag, gets the same instance. Whichever
        // tag asks first in a request creates it empty and stores it in request scope.
        ControlsPropertyManager cpm = (ControlsPropertyManager) pageContext.getAttribute(
                CONTROLS_PROPERTY_MANAGER_LABEL, PageContext.REQUEST_SCOPE);
        if (cpm == null) {
            cpm = new ControlsPropertyManager();
            pageContext.setAttribute(CONTROLS_PROPERTY_MANAGER_LABEL, cpm, PageContext.REQUEST_SCOPE);
        }
        return cpm;
    }
}
