package com.torberel.portal.design.valuepool;

import com.torberel.portal.design.IPortalCssValueParameterPool;
import com.torberel.portal.design.marshaller.MarshallerException;

/**
 * This interface marshalls design value pools.
 *
 */
public interface IDesignValuePoolXmlMarshaller {
 /**
  * Returns a value parameter pool containing all value parameters defined for all browsers.
  *
  * @return A pool containing all css value parameters.
  * @throws MarshallerException if a problem occurs while getting the pool.
  */
 public IPortalCssValueParameterPool getDesignValuePool() throws MarshallerException;
 /**
  * Saves the specified value parameter pool containing all value parameters defined for all browsers
  * to its persistent storage.
  *
  * @param pool value parameter pool containing all value parameters defined for all browsers to be saved
  * @throws MarshallerException if a problem occurs while saving the pool.
  */
 public void putDesignValuePool(IPortalCssValueParameterPool pool) throws MarshallerException;
}//end of interface IDesignValuePoolXmlMarshaller
