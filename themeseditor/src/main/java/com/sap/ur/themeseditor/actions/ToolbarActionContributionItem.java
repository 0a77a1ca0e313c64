/*
 * Shows a JFace action as an SWT tool bar button whose kind (push, check or drop-down) follows the
 * action's style. Each call to fill builds a new ToolItem and attaches dispose and selection
 * listeners to it. update then copies text, tooltip, image, enabled and checked state from the
 * action into that button. The listener registered in the constructor calls update on every action
 * property change. The image made in fill belongs to the current button and is released when that
 * button is disposed.
 */
package com.sap.ur.themeseditor.actions;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Widget;

/**
 *  used as toolbar contribution item
 */
public class ToolbarActionContributionItem extends ContributionItem {

  // the action represented by this item
  IAction action;
  // button for the action
  private ToolItem item;
  // Image of the action
  private Image image;
  
  
  /**
   * Constructor.
   */
  public ToolbarActionContributionItem( IAction action ) {
    // A null action fails here with a NullPointerException, because its id is read before any
    // check.
    super( action.getId() );
    
    this.action = action;

    // check for unsupported style of action
    if ( (action.getStyle() != IAction.AS_PUSH_BUTTON) && (action.getStyle() != IAction.AS_CHECK_BOX) && (action.getStyle() != IAction.AS_DROP_DOWN_MENU) ) {
      // Radio and other styles are rejected here, so for a constructed item fill never reaches its
      // early return.
      throw new IllegalArgumentException( "Style of action " + action.getId() + " is not supported! Use only: IAction.AS_PUSH_BUTTON, IAction.AS_DROP_DOWN_MENU or IAction.AS_CHECK_BOX");
    }
    
    // listen to property changes of the action
    action.addPropertyChangeListener( new IPropertyChangeListener() {

      @Override
      public void propertyChange( PropertyChangeEvent event ) {
        // Before fill, or after the button is disposed, this refresh does nothing, since update
        // checks the item first.
        update();
      }

    });
  }
  
  
  @Override
  public void fill( ToolBar parent, int index ) {
    
    // Refilling replaces the old button, and disposing it fires its dispose listener, which frees
    // the old image.
    if (item != null && (!item.isDisposed()) ) {
      item.dispose();
    }
    
    if (action.getStyle() == IAction.AS_PUSH_BUTTON) {
      createToolbarPushButton( parent, index );
    }
    else if (action.getStyle() == IAction.AS_CHECK_BOX) {
      createToolbarCheckButton( parent, index );
    }
    else if (action.getStyle() == IAction.AS_DROP_DOWN_MENU) {
      createToolbarDropDownButton( parent, index );
    }
    else {
      return;
    }
   
    
    // get the image of the button
    if ( action.getImageDescriptor() != null ) {
      // A new image is made on every fill, and passing true yields a default image instead of null
      // when loading fails.
      image = action.getImageDescriptor().createImage( true );
    }
    
     
    
    /* dispose image and MenuCreator if button gets disposed
     */
    item.addDisposeListener( new DisposeListener(){
         public void widgetDisposed( DisposeEvent e ) {
           if ( image != null && !image.isDisposed()) {
             // dispose the image
             image.dispose();
           }
           
           // dispose the MenuCreator of a drop down action
           if (action.getStyle() == IAction.AS_DROP_DOWN_MENU && action.getMenuCreator() != null) {
             action.getMenuCreator().dispose();
           }
         }
    } );

    // handle selection
    item.addSelectionListener( new SelectionAdapter() {
      public void widgetSelected( SelectionEvent e ) {
        if (action.getStyle() == IAction.AS_DROP_DOWN_MENU) {
          handleToolBarDropDownSelection( e );
        }
        else {
          if (action.getStyle() == IAction.AS_CHECK_BOX) {
            // The click has already toggled the widget, so the action takes its new state from the
            // widget before running.
            action.setChecked( item.getSelection() );
          }
          if ( action.isEnabled() ) {
            action.run();
          }
        }
      }
    } );

    // Brings the new button in line with the action's current text, tooltip, image, enabled and
    // checked state.
    update();
  }
  

  private void createToolbarPushButton( ToolBar parent, int index ) {
    
    item = new ToolItem( parent, SWT.PUSH, index );
    item.setData( this );
  }

  private void createToolbarCheckButton( ToolBar parent, int index ) {
    
    item = new ToolItem( parent, SWT.CHECK, index );
    item.setData( this );
  }


  private void createToolbarDropDownButton( ToolBar parent, int index ) {
    
    item = new ToolItem( parent, SWT.DROP_DOWN, index );
    item.setData( this );
  }
  
  /**
   * Shows the drop down menu below the item when its arrow was clicked,
   * otherwise runs the action.
   */
  final void handleToolBarDropDownSelection( SelectionEvent e ) {
    Widget item = e.widget;
    if (item == null) return;
    int style = item.getStyle();
    // Only a click on the arrow of a drop-down item opens the menu, while a click on the button
    // body falls through and runs the action like a push button.
    if ((style & SWT.DROP_DOWN) != 0) {
      if (e.detail == SWT.ARROW && (action.getStyle() == IAction.AS_DROP_DOWN_MENU) ) {
        IMenuCreator mc = action.getMenuCreator();
        ToolItem ti = (ToolItem) item;
        Menu m = mc.getMenu( ti.getParent() );
        // If the creator returns no menu, the click also falls through to running the action.
        if (m != null) {
          Rectangle b = ti.getBounds();
          // Bounds are relative to the tool bar, so the item's bottom-left corner is converted to
          // screen coordinates. For example, bounds (40, 0, 24, 22) give (40, 22) inside the bar
          // before conversion.
          Point p = ti.getParent().toDisplay( new Point( b.x, b.y + b.height ) );
          m.setLocation( p.x, p.y );
          m.setVisible( true );
          return;
        }
      }
    }
    
    if ( action.isEnabled() ) {
      action.run();
    }
  }

  
  
  public void update() {
    if (item != null && (!item.isDisposed()) ) {
      item.setText( action.getText() );
      item.setToolTipText(action.getToolTipText());
      // The image is applied only if fill created one that is still alive, so an action without an
      // image descriptor keeps the button image-free.
      if ( image != null && !image.isDisposed()) {
        item.setImage( image );
      }
      
      // enable / disable status
      item.setEnabled( action.isEnabled() );
      
      // checked status of a check box action
      if (action.getStyle() == IAction.AS_CHECK_BOX) {
        item.setSelection( action.isChecked() );
      }
      
     }
  }
  
  
  public void update(String property) {
    // Any single property change triggers a full refresh of every attribute.
    update();
  }

}
