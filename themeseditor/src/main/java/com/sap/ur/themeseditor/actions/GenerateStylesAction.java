/*
 * An action with a drop-down menu that asks its target to generate styles and then refresh.
 * Running the action directly requests generation for the selected browser. The drop-down offers
 * all-browser and full generation instead. It is built lazily and cached in `menu` until dispose.
 * Every path first checks isEnabled, then calls generateStyles before refresh, so the target
 * redraws after the new styles exist.
 */
package com.sap.ur.themeseditor.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

import com.sap.ur.themeseditor.parameterModel.ControlParameterData;

public class GenerateStylesAction extends Action implements IMenuCreator {
	private Menu menu;
	IGenerateStylesOperationTarget target;
	
	public GenerateStylesAction(String id, String text, String tooltip, IGenerateStylesOperationTarget target){
		super( text);
		this.setId(id);
		this.setToolTipText(tooltip);
		this.setEnabled(true);
		// The action serves as its own menu creator, which is what gives it the drop-down of
		// getMenu(Control).
		this.setMenuCreator(this);
		this.target = target;
	}
	
	public GenerateStylesAction(String id, String text, String tooltip, ImageDescriptor image, IGenerateStylesOperationTarget target) {
	    super( text, image);
	    this.setId(id);
	    this.setToolTipText( tooltip);
	    this.setEnabled( true);
	    this.setMenuCreator( this);
	    this.target = target;
	}

	public void dispose() {
		if( menu != null && !menu.isDisposed()) menu.dispose();
	}

	/**
	 * Returns the cached menu while it is alive; otherwise builds a fresh one under parent, so the
	 * two items are created once per menu lifetime.
	 */
	public Menu getMenu(Control parent) {
		if( menu != null && !menu.isDisposed()) return menu;
		
		menu = new Menu( parent);
		
		MenuItem item = new MenuItem( menu, SWT.PUSH);
		item.setText( "All browsers");
		item.addSelectionListener( new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				// Checked when the item is picked, not when the menu is built, because the action
				// may have been disabled since then.
				if( !isEnabled()) return;
				
				// generation mode 1: all browsers
				target.generateStyles( ControlParameterData.GENERATE_ALL_BROWSERS);
				target.refresh();
			}
		});

		item = new MenuItem( menu, SWT.PUSH);
		item.setText( "All browsers + subdesignparts");
		item.addSelectionListener( new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				if( !isEnabled()) return;
			
				// generation mode 255: all browsers including subdesignparts
				target.generateStyles( ControlParameterData.GENERATE_FULL);
				target.refresh();
			}
		});
		return menu;
	}

	/**
	 * No cascading-submenu form is offered; callers asking for one get null.
	 */
	public Menu getMenu(Menu parent) {
		return null;
	}
	
	public void run(){
		if( !isEnabled()) return;
		
		target.generateStyles( ControlParameterData.GENERATE_SELECTED_BROWSER);
		target.refresh();
	}
}
