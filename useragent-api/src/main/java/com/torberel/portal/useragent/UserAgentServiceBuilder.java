/*
 * Lazily creates and caches one shared IUserAgentService by loading this package's
 * UserAgentServiceFactory class by name.
 */
package com.torberel.portal.useragent;

/**
 * Use this to instantiate the UserAgentService.
 */

public class UserAgentServiceBuilder {

	private static IUserAgentService sm_userAgentService = null;


	public static synchronized IUserAgentService getUserAgentService() {
		String UAServiceClassName;
		if (sm_userAgentService == null) {
			UAServiceClassName = UserAgentServiceBuilder.class.getPackage().getName()+".UserAgentServiceFactory";
			try {
				// Synchronization means concurrent first calls create only one instance.
				sm_userAgentService = (IUserAgentService) Class.forName(UAServiceClassName).newInstance();
			}
			catch (Throwable t) {
				// A failure, including a missing class or a failed cast, leaves the field null, so
				// the next call retries.
				throw new InstantiationError("couldn't instantiate class '"+UAServiceClassName+"', because "+t.getMessage());
			}
		}
		
		return sm_userAgentService;
	}
}
