/*
 * Creates repositories by looking up UrPreviewRepository by name through reflection. Each call
 * yields a new instance, whose constructor leaves an empty root folder.
 */
package com.sap.ur.preview.repository;

/**
 * Creates preview repositories.
 */
public class UrRepositoryFactory {

    private static final String REPOSITORY_CLASS_NAME =
            "com.sap.ur.preview.repository.UrPreviewRepository";

    /**
     * Returns a new, empty repository. Its class is loaded through the thread's context class
     * loader.
     * @throws UrRepositoryFactoryException if the repository class cannot be instantiated
     */
    public static IUrPreviewRepository getUrRepository() throws UrRepositoryFactoryException {
        try {
            // Any failure becomes one checked exception carrying only the message, for example a
            // class the context loader cannot find or a failed cast.
            return (IUrPreviewRepository) Class.forName(REPOSITORY_CLASS_NAME, true,
                    Thread.currentThread().getContextClassLoader()).getDeclaredConstructor()
                    .newInstance();
        } catch (Exception ex) {
            throw new UrRepositoryFactoryException("Cannot create preview repository: " + ex);
        }
    }
}
