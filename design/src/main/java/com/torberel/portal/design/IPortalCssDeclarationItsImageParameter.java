package com.torberel.portal.design;

/**
 * An image parameter holding a stylesheet that a theme server generated.
 */
public interface IPortalCssDeclarationItsImageParameter extends IPortalCssDeclarationImageParameter {
}
