/*
 * Keeps one theme project: a name and a directory, plus a lazily loaded list of Design handles,
 * one for each design the data manager reports for that directory. Each operation creates the data
 * manager on demand, pointed at the project location. Import, export and removal drop the manager
 * afterwards, so the next call builds a fresh one. Calls into the manager run with the thread's
 * context class loader set to the plugin's loader, and a finally block restores the caller's
 * loader. The design list stays cached until a refresh is requested or clearDesignCache marks it
 * stale, and a reload carries each open editor part over to the new Design with the same id.
 */
package com.sap.ur.themeseditor;

import com.torberel.portal.design.IPortalDesignDataManager;
import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.PortalDesignDataManagerFactory;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import java.io.File;
import java.util.Hashtable;
import java.util.Properties;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.EditorPart;

public class ThemeProject {

	
    private static final String CONFIG_BASE_DIR = "com.torberel.portal.design.designdata.baseDirectory";
    private File location;
    private String name;
    private Design[] designs;
    
    /**
     * Set by clearDesignCache to force one reload on the next getDesigns call; getDesigns clears
     * it again.
     */
    private boolean forceRefreshDesigns = false;
    
    /**
     * Created lazily by createDatamanager and set back to null by releaseDatamanager and
     * removeDesign, so each user checks for null first.
     */
    private IPortalDesignDataManager datamanager; 
    
    private static final ILogger logger = LogManager.getLogger("com.sap.ur.themeseditor");

    public ThemeProject(String name, File location) {
        this.location = location;
        this.name = name;
	}

	/**
	 * Rebuilds designs from the manager's current design infos, in the order the manager returns
	 * them. Editor parts are saved by id and reattached. With old designs A (holding part P) and
	 * B, and new infos B, A, C, the result is B, then A with P, then C; a part whose design has
	 * gone is dropped.
	 */
	private void initDesigns () {
        if (datamanager == null) {
            createDatamanager ();
        }
        IPortalDesignInfo[] designinfos = datamanager.getDesignInfos ();
        
        // cache the editorparts
        Hashtable editorParts = new Hashtable ();
        if (designs != null ) {
            for (int i=0; i<designs.length; i++) {
                if (designs[i].getEditorPart() != null) {
                    editorParts.put (designs[i].designId, designs[i].getEditorPart());
                }
            }
        }
        designs = new Design[designinfos.length];
        for (int i=0; i<designinfos.length; i++) {
            designs[i] = new Design(designinfos[i].getId());
            
        }
        
        // reset the editorparts
        for (int i=0; i<designs.length; i++) {
            if (editorParts.get (designs[i].designId) != null) {
                designs[i].setEditorPart ((EditorPart)editorParts.get (designs[i].designId));
            }
        }
	}

	    
	public Design[] getDesigns () {
	    return getDesigns (false);
	}
	
	/**
	 * Reloads when nothing is cached yet, when refresh is true, or when the cache was marked
	 * stale. The stale mark is cleared on every call, so one clearDesignCache causes at most one
	 * reload.
	 */
	public Design[] getDesigns (boolean refresh) {
        if (designs == null || refresh || forceRefreshDesigns) { 
            initDesigns ();
        }
        forceRefreshDesigns = false;
        return designs;
	}
	
	public File getLocation () {
		return location;
	}
	
	/**
	 * Equality and hashCode use only the location, so two projects with the same directory but
	 * different names are equal; the plugin relies on this when it refuses duplicates.
	 */
	public boolean equals (Object obj) {
	    if (this == obj) return true;
	    if (obj instanceof ThemeProject) {
	        return this.getLocation ().equals (((ThemeProject)obj).getLocation ());
	    }
	    return false;
	}
	
	public int hashCode() {
	    int result = 17;
	    result = 37 * result + location.hashCode();
	    return result;
	}
	
	public String getName () {
	    return this.name;
	}
	
	/**
	 * Only marks the cache; the next getDesigns call does the reload.
	 */
	public void clearDesignCache () {
        forceRefreshDesigns = true;
	}
	
    public void importDesign (byte[] data) {
        importDesign(data, null);
    }
    
    
    /**
     * With a non-null designId the data is imported under that id; otherwise the manager picks the
     * id. Afterwards the design list is rebuilt at once and the manager released.
     */
    public void importDesign (byte[] data, String designId) {
        if (datamanager == null) {
            createDatamanager ();
        }
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // Library code that resolves classes through the context loader must see the plugin's
        // classes; the finally block restores the caller's loader even if the import throws.
        Thread.currentThread().setContextClassLoader(ThemesEditorPlugin.class.getClassLoader());
        try {
            if (designId != null) {
                datamanager.importDesign(data, false, designId); 
                
            } else {

                datamanager.importDesign(data, false); 
            }
        }
        finally {
            Thread.currentThread().setContextClassLoader(cl);
        }
        // initDesigns still needs the manager, so it has to run before the release.
        initDesigns ();
        releaseDatamanager () ;
    }
    
	/**
	 * Looks up the design info by id and returns the bytes the manager exports for it, with the
	 * context loader swapped as in importDesign.
	 */
	public byte[] exportDesign (Design design) {
	    if (datamanager == null) {
	        createDatamanager ();
	    }
	    byte[] result = null;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(ThemesEditorPlugin.class.getClassLoader());
        try {
            result = datamanager.exportDesign (datamanager.getDesignInfo (design.getId ()));
        }
        finally {
            Thread.currentThread().setContextClassLoader(cl);
        }

        releaseDatamanager () ;
		return result;
	}

    /**
     * Hands out the shared manager, creating it if needed. After a later import, export or removal
     * releases it, this returns a newly created one.
     */
    public IPortalDesignDataManager getDataManager () {
        if (datamanager == null) {
            createDatamanager ();
        }
        return datamanager;
	}

    public void releaseDatamanager () {
        datamanager = null;
    }

    /**
     * Designs whose info reports isSapTemplate are refused with a RuntimeException before anything
     * is deleted. After deletion the cache is marked stale and the manager dropped, so the next
     * getDesigns reloads through a fresh manager.
     */
    private void removeDesign (Design design) {
        if (datamanager == null) {
            createDatamanager ();
        }
        if (datamanager.getDesignInfo (design.getId()).isSapTemplate()) {
            throw new RuntimeException (design.getId() + " is a SAP template. SAP templates can't be deleted");
        }

		datamanager.deleteDesign (datamanager.getDesignInfo (design.getId ()));
        clearDesignCache ();
        datamanager = null;
	}
	
    /**
     * Does nothing if a manager already exists. The manager's base directory is set to the project
     * location. Any failure while building it is logged with its cause and reaches the caller as a
     * RuntimeException, leaving datamanager null.
     */
    private void createDatamanager () {
        if (datamanager != null) return;
        Properties config = new Properties();
        config.setProperty ("com.torberel.portal.design.designdata.baseDirectory", getLocation ().toString());    
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(ThemesEditorPlugin.class.getClassLoader());
        try {
            datamanager =   PortalDesignDataManagerFactory.
                            newInstance(ThemesEditorPlugin.class.getClassLoader()).
                            getPortalDesignDataManager(config);
        }
        catch (Exception e) {
            logger.error ("Unable to create Datamanager in ThemeProject",e);
            throw new RuntimeException ("Datamanager could not be intialized!");
        }
        finally {
            Thread.currentThread().setContextClassLoader(cl);
        }

    }
	
    /**
     * A design counts as read-only exactly when its info reports isSapTemplate.
     */
    private boolean isReadOnly (Design design) {
        if (datamanager == null) {
            createDatamanager ();
        }
        return datamanager.getDesignInfo (design.getId ()).isSapTemplate ();
    }
    
    
    /**
     * Inner class, so each Design is bound to the project that created it and hands removal and
     * read-only checks to that project. It holds the editor part for the design, and initDesigns
     * carries that part across reloads.
     */
    public class Design implements IAdaptable{
        
        private String designId;
        private EditorPart editorPart = null;
        
        protected Design (String designId) {
            this.designId = designId;
        }
        
        public ThemeProject getThemeProject () {
            return ThemeProject.this;
        }
        
        public String getId () {
            return designId;
        }
        
        public void remove () {
            ThemeProject.this.removeDesign (this);
        }
        
        public boolean isReadOnly () {
            return ThemeProject.this.isReadOnly (this);
        }
        
        
        /**
         * Each request for IEditorInput or IThemeProjectEditorInput returns a new editor input
         * wrapping this design; any other type yields null.
         */
        public Object getAdapter (Class adapter) {
            if (IEditorInput.class.equals (adapter)
                || IThemeProjectEditorInput.class.equals (adapter)) {
                return new ThemeProjectEditorInput(this);
            }
            else {
                return null;
            }
        }
        
       
        public EditorPart getEditorPart () {
            return editorPart;
        }
        
        public void setEditorPart (EditorPart part) {
            this.editorPart = part;
        }
        
        
    } // design
	
}
