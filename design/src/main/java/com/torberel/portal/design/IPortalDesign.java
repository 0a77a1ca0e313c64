package com.torberel.portal.design;

/**
 * A design: the values it gives to the parameters of the parameter pool.
 */
public interface IPortalDesign {
}
