/*
 * Feeds a JFace tree viewer from a preview repository read from the file whose path is the viewer
 * input. inputChanged reads the whole file, gets a repository from the factory under the plugin's
 * class loader and loads the text into it. getElements then exposes its root folder, and
 * getChildren and hasChildren walk folders. save serializes the repository back to the same path.
 * The path and repository fields are set by inputChanged and read by the other methods, so an
 * input must be set before getElements or save do anything.
 */
package com.sap.ur.themeseditor.providers;

import com.sap.ur.preview.repository.IPreviewFolder;
import com.sap.ur.preview.repository.IPreviewItem;
import com.sap.ur.preview.repository.IUrPreviewRepository;
import com.sap.ur.preview.repository.UrPreviewRepositoryRuntimeException;
import com.sap.ur.preview.repository.UrRepositoryFactory;
import com.sap.ur.preview.repository.UrRepositoryFactoryException;
import com.sap.ur.themeseditor.ThemesEditorPlugin;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * TreeContentProvider for the portal preview repository.
 */
public class PreviewTreeContentProvider implements ITreeContentProvider {
    /**
     * Factory, I/O and repository errors are logged here rather than rethrown.
     */
    private static final ILogger logger = LogManager
            .getLogger("com.sap.ur.themeseditor");
    /**
     * Path of the last String input; it is set before the repository, so it is non-null whenever
     * urPreviewRepository is.
     */
    private String inputElement;
    private IUrPreviewRepository urPreviewRepository;

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parentElement) {
        // Null or non-folder parents yield null rather than an empty array.
        Object[] childsArray = null;
        if ((parentElement != null)&&(parentElement instanceof IPreviewFolder)) {
            IPreviewFolder parentFolder = (IPreviewFolder)parentElement;
            childsArray = parentFolder.getChildren();
        } 
        return childsArray;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object element) {
    	// Precondition: element is an IPreviewItem, otherwise the cast throws.
    	return ((IPreviewItem) element).getParent();
   }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object element) {
        // True for every folder, including an empty one; getChildren then supplies its contents.
        return (element instanceof IPreviewFolder);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement) {
    	// Identity comparison: only the same String object passed to inputChanged returns the root
    	// folder; an equal but distinct string, or a missing repository, gives an empty array.
    	if(inputElement == this.inputElement && urPreviewRepository != null){
        return new Object[] {urPreviewRepository.getRootFolder()} ;
    	}else{
    		return new Object[]{};
    	}
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     *      java.lang.Object, java.lang.Object)
     */
    public void inputChanged(final Viewer viewer, Object oldInput,
            Object newInput) {
        // Any non-String input, including null, clears both fields.
        if (!(newInput instanceof String)) {
            urPreviewRepository = null;
            inputElement = null;
            return;
        }else{
        	inputElement = (String) newInput;
        	// Cleared first so a failure below leaves no repository from the previous input.
        	urPreviewRepository = null;
            // The caller's loader is saved so the finally block can restore it.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {			
                    FileReader in = new FileReader(inputElement);       
	    		  StringBuffer inputBuffer = new StringBuffer();
	    		  char[] buffer = new char[1024];
	    		  int read;
    		  // Reads in chunks of up to 1024 chars until read returns -1; a 2500-char file, for
    		  // example, takes reads of 1024, 1024 and 452.
    		  while((read = in.read(buffer)) != -1) {
              inputBuffer.append(buffer, 0, read);
          }
          	in.close();
          // the repository factory resolves its classes via the context class loader
          Thread.currentThread().setContextClassLoader(
                  ThemesEditorPlugin.class.getClassLoader());
            	// The field is assigned only when the factory succeeds. On a factory or I/O error
            	// it stays null.
            	urPreviewRepository = UrRepositoryFactory.getUrRepository();
          	// The text is turned into bytes with the platform default charset.
          	urPreviewRepository.load(inputBuffer.toString().getBytes());
            } catch (UrRepositoryFactoryException e) {
                logger.error(e.getMessage(), e);
            } catch (FileNotFoundException e){
                logger.error(e.getMessage(), e);
            } catch (IOException e){
            	logger.error(e.getMessage(), e);
            }
            catch (UrPreviewRepositoryRuntimeException e) {
				// The factory has already succeeded here, so the field holds a repository; it is
				// cleared but stays non-null, so getElements still returns its root folder.
				MessageDialog.openError(viewer.getControl().getShell(), "Theme Editor Error",
				"Error opening preview repository!\n The file was not found or is not well formed.");
				if(urPreviewRepository!= null){ 
					urPreviewRepository.clear();
				}
				logger.error(e.getMessage(), e);
			}finally {
                // Restores the caller's context loader on every path, including after exceptions.
                Thread.currentThread().setContextClassLoader(cl);
            }
        }
        // Any non-null input triggers a refresh, even after a load error, so the viewer asks
        // getElements again.
        if(newInput != null) {
      		viewer.refresh();
        }
    }
    
    /**
     * Null when there is no String input or the factory failed.
     */
    public IUrPreviewRepository getPreviewRepository(){
    	return urPreviewRepository;
    }
    
    /**
     * Writes to the path from the last String input and returns false on an I/O error or when no
     * repository was read from it.
     */
    public boolean save() {
        // Without a repository nothing is written and the file is left untouched.
        if (urPreviewRepository == null) return false;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            // Opening the file truncates it; a failure to open is an IOException and yields false.
            FileOutputStream fout = new FileOutputStream(inputElement);
            Thread.currentThread().setContextClassLoader(
               ThemesEditorPlugin.class.getClassLoader());            
            // Serialization runs under the plugin's class loader, as loading did.
            fout.write(urPreviewRepository.serialize());
            fout.close();
        } catch (IOException ex) {
            logger.error(ex.getMessage(), ex);
            return false;
        } finally {
            Thread.currentThread().setContextClassLoader(cl);
        }
        return true;
    }
}
