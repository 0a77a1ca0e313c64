/*
 * Builds the render context for the preview tags, once per request, and shares it with every tag
 * of that request through a request-scope attribute. On the first call, getRenderContext gathers
 * the values into a RenderContextData. A request parameter, whose name comes from configuration,
 * overrides the configured default. It then creates the configured context class by reflection and
 * copies the values into it. Subclasses report failures through handleException, and doEndTag
 * copies each tag's evaluated body to the enclosing output.
 */
package com.sap.ur.preview;

import com.sap.ur.context.IRenderContext;
import com.sap.ur.context.RenderContext;
import com.sap.ur.enumerations.BrowserType;
import com.sap.ur.preview.log.Logger;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Base of the preview tags. It builds the render context of the request from the request
 * parameters named in the {@link Configuration}, falling back to the configured defaults, and
 * shares it with the other tags of the request.
 */
public abstract class UrBodyTag extends BodyTagSupport {

    private static final Logger logger = Logger.UR_PREVIEW_FRAMEWORK_LOGGER;

    /**
     * Key of the request-scope attribute, so all tags of one request, nested or in included pages,
     * reuse one context.
     */
    private static final String RENDER_CONTEXT_LABEL = "RENDER_CONTEXT_LABEL";

    /**
     * Returns the render context of the request, created on the first call.
     * @throws NoRenderContextAvailableException if the configured render context class cannot be
     * instantiated
     */
    protected IRenderContext getRenderContext() throws NoRenderContextAvailableException {
        IRenderContext context =
            (IRenderContext) pageContext.getAttribute(RENDER_CONTEXT_LABEL, PageContext.REQUEST_SCOPE);
        if (context == null) {
            // A failed creation throws before the attribute is set, so a later call tries again.
            context = createRenderContext(
                    createRenderContextData((HttpServletRequest) pageContext.getRequest()));
            pageContext.setAttribute(RENDER_CONTEXT_LABEL, context, PageContext.REQUEST_SCOPE);
        }
        return context;
    }

    private static RenderContextData createRenderContextData(HttpServletRequest request) {
        String styleBase = request.getParameter(
                Configuration.getValue(Configuration.ConfigEntry.REQUEST_PARAMETER_STYLE_BASE));
        // An empty parameter counts as missing, as in getValue, so "stylebase=" still gives the
        // configured style base.
        if (styleBase == null || styleBase.length() == 0) {
            styleBase = Configuration.getValue(Configuration.ConfigEntry.STYLE_BASE);
        }
        String language = request.getParameter(
                Configuration.getValue(Configuration.ConfigEntry.REQUEST_PARAMETER_LANGUAGE));
        // No default applies here: without the parameter the browser stays null and
        // createRenderContext derives it from the user agent header.
        String browser = request.getParameter(
                Configuration.getValue(Configuration.ConfigEntry.REQUEST_PARAMETER_BROWSER));
        // The arguments are positional and must match the RenderContextData constructor's order.
        // Flags go through Boolean.valueOf, so any text but "true" in any case gives false, e.g.
        // "yes". A missing or empty language falls back to the request's locale; otherwise the
        // parameter becomes the locale's language, e.g. "de".
        return new RenderContextData(
                request.getHeader(Configuration.getValue(Configuration.ConfigEntry.HEADER_USER_AGENT)),
                browser == null ? null : BrowserType.valueOf(browser),
                styleBase,
                getValue(request, Configuration.ConfigEntry.REQUEST_PARAMETER_MIME_BASE,
                        Configuration.ConfigEntry.MIME_BASE),
                getValue(request, Configuration.ConfigEntry.REQUEST_PARAMETER_SCRIPT_BASE,
                        Configuration.ConfigEntry.SCRIPT_BASE),
                getValue(request, Configuration.ConfigEntry.REQUEST_PARAMETER_SPACE_GIF,
                        Configuration.ConfigEntry.SPACE_GIF),
                Boolean.valueOf(getValue(request, Configuration.ConfigEntry.REQUEST_PARAMETER_RIGHT_TO_LEFT,
                        Configuration.ConfigEntry.RIGHT_TO_LEFT)).booleanValue(),
                Boolean.valueOf(getValue(request, Configuration.ConfigEntry.REQUEST_PARAMETER_SUPPORT_508,
                        Configuration.ConfigEntry.SUPPORT_508)).booleanValue(),
                language == null || language.length() == 0 ? request.getLocale() : new Locale(language),
                Boolean.valueOf(getValue(request, Configuration.ConfigEntry.REQUEST_PARAMETER_MARK_CONTROLS,
                        Configuration.ConfigEntry.MARK_CONTROLS)).booleanValue(),
                Boolean.valueOf(getValue(request, Configuration.ConfigEntry.REQUEST_PARAMETER_ADVANCED_ALIGNMENT,
                        Configuration.ConfigEntry.ADVANCED_ALIGNMENT)).booleanValue());
    }

    /**
     * The request parameter named by the first entry, or the value of the second entry when the
     * request has none.
     */
    private static String getValue(HttpServletRequest request,
            Configuration.ConfigEntry parameter, Configuration.ConfigEntry defaultValue) {
        // The parameter name itself is read from configuration, so renaming a request parameter
        // needs no code change.
        String value = request.getParameter(Configuration.getValue(parameter));
        return value == null || value.length() == 0 ? Configuration.getValue(defaultValue) : value;
    }

    private static IRenderContext createRenderContext(RenderContextData data)
            throws NoRenderContextAvailableException {
        IRenderContext context;
        // The class needs a public no-argument constructor and must implement IRenderContext. A
        // missing class, a failing constructor and a failed cast all end in the catch below.
        String className = Configuration.getValue(Configuration.ConfigEntry.RENDER_CONTEXT_CLASS_NAME);
        try {
            context = (IRenderContext) Class.forName(className).getConstructor().newInstance();
        } catch (Exception ex) {
            // The cause's text goes into the message, which handleException later writes into the
            // page.
            throw new NoRenderContextAvailableException("Cannot create render context of class \""
                    + className + "\": " + ex, ex);
        }
        // An explicit browser parameter wins. Only without one is the type taken from the user
        // agent string, which is null when the header is missing.
        if (data.getBrowserType() != null) {
            context.setBrowserType(data.getBrowserType());
        } else {
            context.setBrowserType(data.getUserAgentString());
        }
        context.setNameSpace(Configuration.getValue(Configuration.ConfigEntry.NAMESPACE_UR));
        context.setStyleBase(data.getStyleBase());
        context.setMimePath(data.getMimeBase());
        context.setScriptBase(data.getScriptBase());
        context.setSpaceGif(data.getSpaceGif());
        context.setIsRTL(data.isRightToLeft());
        context.setIs508(data.is508());
        context.setLocale(data.getLocale());
        // Control marking and advanced alignment exist only on RenderContext, so any other
        // configured class ignores these two request values.
        if (context instanceof RenderContext) {
            ((RenderContext) context).setIsControlMarkingEnabled(data.isControlMarkingEnabled());
            ((RenderContext) context).setHasAdvancedAlignment(data.getHasAdvancedAlignment());
        }
        return context;
    }

    /**
     * A missing render context is logged and noted in the page, which goes on without the
     * rendered controls; any other exception ends the page.
     */
    protected void handleException(Exception ex) throws JspException {
        if (!(ex instanceof NoRenderContextAvailableException)) {
            throw new JspException(ex);
        }
        logger.severe("No render context available.", ex);
        try {
            // The message goes into an HTML comment, visible only in the page source, and the tag
            // then returns normally.
            pageContext.getOut().print("<!-- " + ex.getMessage() + " -->");
        } catch (IOException ioEx) {
            throw new JspException(ioEx);
        }
    }

    /**
     * Writes the evaluated body, if any, to the enclosing output.
     */
    public int doEndTag() throws JspException {
        // bodyContent stays null unless the body was buffered; without a buffered body there is
        // nothing to copy.
        if (bodyContent != null) {
            try {
                // getPreviousOut is the writer of the enclosing tag or page, so the body reaches
                // the output only through this call.
                bodyContent.writeOut(getPreviousOut());
            } catch (IOException ex) {
                throw new JspException(ex);
            }
        }
        return EVAL_PAGE;
    }
}
