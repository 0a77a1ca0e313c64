/*
 * A single action type that performs one of four preview-repository operations, chosen by the id
 * string given at construction. init maps that id to an op code, sets the starting enabled state
 * and subscribes to the target's selection changes. selectionChanged then keeps `selection` and
 * the enabled flag in step, and run dispatches on the op code. The add and edit handlers open a
 * dialog, delete removes the item from its folder, and save reports a failure; add, edit and
 * delete then ask the target to refresh.
 */
package com.sap.ur.themeseditor.actions;

import com.sap.ur.preview.repository.IPreviewFolder;
import com.sap.ur.preview.repository.IPreviewItem;
import com.sap.ur.themeseditor.dialogs.PreviewAddDialog;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;

/**
 * Implements all Action related to the Preview-Repository.
 * <p>
 * The command message is sent to the object <code>target</code>.
 *
 */
public class PreviewOperationAction extends Action {
    
    public static final String PREVIEWITEM_ADD_ACTION = "PREVIEWITEM_ADD";
    public static final int PREVIEWITEM_ADD_OP_CODE = 1;
    public static final String PREVIEWITEM_DELETE_ACTION = "PREVIEWITEM_DELETE";
    public static final int PREVIEWITEM_DELETE_OP_CODE = 2;
    public static final String PREVIEWITEM_EDIT_ACTION = "PREVIEWITEM_EDIT";
    public static final int PREVIEWITEM_EDIT_OP_CODE = 3;
    public static final String PREVIEWREPOSITORY_SAVE_ACTION = "PREVIEWREPOSITORY_SAVE";
    public static final int PREVIEWREPOSITORY_SAVE_OP_CODE = 4;
    
    /**
     * Maps each action id to its op code. An id missing from this map leaves operation at 0, which
     * run only logs.
     */
    private static final Map idToOpCode = new HashMap();
    
    static {
        idToOpCode.put( PreviewOperationAction.PREVIEWITEM_ADD_ACTION, new Integer( PREVIEWITEM_ADD_OP_CODE));
        idToOpCode.put( PreviewOperationAction.PREVIEWITEM_DELETE_ACTION, new Integer( PREVIEWITEM_DELETE_OP_CODE));
        idToOpCode.put( PreviewOperationAction.PREVIEWITEM_EDIT_ACTION, new Integer( PREVIEWITEM_EDIT_OP_CODE));
        idToOpCode.put( PreviewOperationAction.PREVIEWREPOSITORY_SAVE_ACTION, new Integer( PREVIEWREPOSITORY_SAVE_OP_CODE));
    }

    private static final ILogger logger = LogManager.getLogger( "com.sap.themes.editor");

    private int operation;
    /**
     * Set only by selectionChanged and cleared to null whenever nothing usable is selected. The
     * handlers dereference it without a check and rely on the action being disabled in that state.
     */
    private IStructuredSelection selection;

    private IPreviewOperationTarget target;
    
    public PreviewOperationAction( String text, IPreviewOperationTarget target, String operation_id) {
        super( text);
        
        this.init( target, operation_id);
    }

    public PreviewOperationAction( String text, ImageDescriptor image, IPreviewOperationTarget target, String operation_id) {
        super( text, image);
        
        this.init( target, operation_id);
    }

    
    /**
     * For example, "PREVIEWITEM_EDIT" maps to 3, so the action starts disabled until a selection
     * arrives. Save and unknown ids keep the enabled state Action starts with. The listener
     * forwards every change in the target's selection to selectionChanged.
     */
    private void init( IPreviewOperationTarget target, String operation_id){
        this.operation = 0;
        if( idToOpCode.containsKey( operation_id)){
            this.operation = ((Integer)idToOpCode.get( operation_id)).intValue();
        }   

        this.target = target;
        this.setId( operation_id);
        // Selection-dependent operations stay disabled until the target reports a selection.
        if( this.operation == PREVIEWITEM_ADD_OP_CODE || this.operation == PREVIEWITEM_EDIT_OP_CODE
                || this.operation == PREVIEWITEM_DELETE_OP_CODE){
            this.setEnabled( false);
        }
        
        target.addSelectionChangedListener(
            new ISelectionChangedListener() {
                public void selectionChanged( SelectionChangedEvent event) {
                    PreviewOperationAction.this.selectionChanged( event);
                }
            });
        
    }
    public void run() {
        // run can be invoked programmatically, so the enabled state is rechecked here rather than
        // trusted to the UI.
        if( !this.isEnabled()) return;
        
        switch( operation){
        case PREVIEWITEM_ADD_OP_CODE:
            performAddPreview();
            break;
            
        case PREVIEWITEM_EDIT_OP_CODE:
            performEditPreview();
            break;
        
        case PREVIEWITEM_DELETE_OP_CODE:
            performDeletePreview();
            break;
            
        case PREVIEWREPOSITORY_SAVE_OP_CODE:
            performSaveRepository();
            break;
            
        default:
            logger.debug( "No OP-Code defined for: " + this.getText() + " Action ");
            break;
        }
    }

    
    /**
     * Only a failed save produces feedback; a successful save shows nothing.
     */
    private void performSaveRepository(){
        if( !target.save()) MessageDialog.openError( target.getShell(), 
            "Error Saving Repository", 
            "The repository could not be saved. ");
    }
    
    private void performEditPreview(){
        // With a multi-selection, only the first element is edited. The target refreshes only when
        // the dialog closes with OK.
        IPreviewItem item = (IPreviewItem)this.selection.getFirstElement();
        
        PreviewAddDialog dialog = new PreviewAddDialog( target.getShell());
        dialog.setValue( target.getPreviewRepository(), item);
        if( dialog.open() == Window.OK){
        	this.target.refresh( item);
        }
    }
    
    private void performDeletePreview(){
        IPreviewItem item = (IPreviewItem)this.selection.getFirstElement();
        // The target is refreshed with the parent whether or not the removal took place, since the
        // parent may not be a folder.
        IPreviewItem folder = item.getParent();
        
        if( folder instanceof IPreviewFolder){
            ((IPreviewFolder)folder).removeChild( item);
        }
        
        this.target.refresh( folder);
    }
	
	private void performAddPreview(){
    	IPreviewItem item = (IPreviewItem)selection.getFirstElement();
    	int position;
    	IPreviewFolder parent;
    	    	
    	// A selected folder receives the new item with position -1. For any other item, the new
    	// one goes into that item's parent at the item's own index; an item at index 2 gives
    	// position 2. The cast assumes a non-folder item's parent is a folder.
    	if( item instanceof IPreviewFolder){
    		parent = (IPreviewFolder)item;
    		position = -1;
    	}else{
    		parent = (IPreviewFolder)item.getParent();
    		position = item.getIndex();
    	}
    	
    	PreviewAddDialog dialog = new PreviewAddDialog( target.getShell());
    	dialog.setValue( target.getPreviewRepository(), parent, position);
        if( dialog.open() == Window.OK){
        	this.target.refresh( parent);
        }
    }

    /**
     * Save becomes enabled on any selection change, whatever is selected. The other operations are
     * disabled and forget the selection when it is not structured or is empty. Delete also refuses
     * a first element that is a folder with no parent, so a selected root folder leaves delete
     * disabled while add and edit stay enabled.
     */
    protected void selectionChanged( SelectionChangedEvent event) {
        if( this.operation == PREVIEWREPOSITORY_SAVE_OP_CODE){
            this.setEnabled( true);
            return;
        }
        if( !(event.getSelection() instanceof IStructuredSelection)) {
            this.setEnabled( false);
            this.selection = null;
            return;
        }
        
        if( event.getSelection().isEmpty()) {
            this.setEnabled( false);
            this.selection = null;
            return;
        }
        
        IStructuredSelection sel = (IStructuredSelection)event.getSelection();
        
        // the root folder cannot be deleted
        if( this.operation == PREVIEWITEM_DELETE_OP_CODE){
            if( (sel.getFirstElement() instanceof IPreviewFolder) && 
                    ((IPreviewItem)sel.getFirstElement()).getParent() == null){
                this.setEnabled( false);
                this.selection = null;
                return;
            }
        }
       
        this.selection = sel;
        this.setEnabled( true);
        return;
    }
}
