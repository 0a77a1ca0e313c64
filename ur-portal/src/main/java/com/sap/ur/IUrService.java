package com.sap.ur;

import com.torberel.portal.prt.service.IService;

/**
 * Interface of the service that registers the ur theme part
 */
public interface IUrService extends IService
{
}
