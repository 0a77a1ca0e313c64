/*
 * Public entry point that hands back the lazily created repository singleton, passing on its
 * construction exceptions.
 */
package com.torberel.portal.ssd.css;

public class CssRepositoryFactory {

    /** 
    * Returns css repository.
    * @throws CssRepositoryException
    */
    public static ICssRepository getCssRepository() throws CssRepositoryException {
        return CssRepository.getInstance();
    }
}
