package com.sap.ur.themeseditor.dialogs;

import com.sap.ur.preview.repository.DuplicateIdException;
import com.sap.ur.preview.repository.IPreviewFolder;
import com.sap.ur.preview.repository.IPreviewItem;
import com.sap.ur.preview.repository.IUrPreviewRepository;
import com.sap.ur.preview.repository.PreviewItemType;
import com.torberel.portal.design.log.ILogger;
import com.torberel.portal.design.log.LogManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 *  The default dialog to be used by the Themes Editor to add a new preview item.
 *  It uses introspection to fill the content of the dialog based on the preview's properties.
 */
public class PreviewAddDialog extends TitleAreaDialog {
  
  /**
   * Both maps are keyed by property name, which is the accessor name without its set/get prefix,
   * e.g. setTitle gives Title. The values are Method objects of the selected item class.
   */
  private Map getterMethods;
  private Map setterMethods;
  private Composite propertiesComposite;
  
  private IUrPreviewRepository repository;
  private IPreviewFolder folder;
  
  private IPreviewItem createdItem = null;
  private int position;
  private String previewId = null;
  private PreviewItemType previewItemType = null;
  
  /**
   * One field per setter key, and each field's data holds that key. It stays null until a type is
   * selected, which is how createPreviewItem detects that no type was chosen.
   */
  private Text[] propertyTextInputFields;

  private static final ILogger logger = LogManager.getLogger("com.sap.themes.editor");
  
  /**
   * Constructor.
   */
  public PreviewAddDialog(Shell parentShell) {
    super(parentShell);
    setterMethods = new HashMap();
    getterMethods = new HashMap();
  }
  
  
  /**
   * Method used to set the values, in order to store the new created preview into the repository
   * @param repository PreviewRepository where the preview will be stored
   * @param parent Folder where the preview should be saved
   * @param position Position where the preview is expected in the repository
   */
  public void setValue(IUrPreviewRepository repository, IPreviewFolder parent, int position){
    // Adding mode. Must be called before open, because building the dialog area queries the
    // repository.
    this.repository = repository;
    this.folder = parent;
    this.position = position;
  }

  /**
   * Method used to set the values, in order to store the preview into the repository
   * @param repository PreviewRepository where the preview will be stored
   * @param item Preview item to be edited
   */
  public void setValue(IUrPreviewRepository repository, IPreviewItem item){
    // Editing mode. The item already exists, so createPreviewItem only writes properties, and
    // folder and position stay unused.
    this.repository = repository;
    this.createdItem = item;    
  }
  
  /**
   * Creates and sets up the composite that represents the content of the dialog
   */
  protected Control createDialogArea(Composite parent) {
    setTitle( "Add Preview" );
    
    Composite composite = new Composite(parent, SWT.NULL);
    GridData data = new GridData(GridData.FILL_BOTH);
    composite.setLayoutData(data);
     
    GridLayout grid = new GridLayout(3, false);
    grid.horizontalSpacing = 10;
    grid.marginHeight = 0;
    grid.marginWidth = 0;
    composite.setLayout( grid );
    
    Label separator = new Label( composite, SWT.SEPARATOR | SWT.HORIZONTAL );
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 3;
    separator.setLayoutData(data);
    
    //** previewType selection */
    Label previewTypeLabel = new Label( composite, SWT.LEFT );
    previewTypeLabel.setText( "PreviewType" );
    previewTypeLabel.setLayoutData( getLabelGridData() ); 

    Combo previewTypeCombo = createPreviewTypeCombo( composite );
    previewTypeCombo.setLayoutData( getTextGridData() );
    
    //** vertical space */
    insertPlaceHolder( 100, composite );
    
    //** preview Id */
    Label previewIDLabel = new Label( composite, SWT.LEFT );
    previewIDLabel.setText( "PreviewID" );
    previewIDLabel.setLayoutData( getLabelGridData() );

    Text previewIDText = createPreviewIDText( composite );
    previewIDText.setLayoutData( getTextGridData() );

    //** vertical space */
    insertPlaceHolder( 100, composite );
    
    separator = new Label( composite, SWT.SEPARATOR | SWT.HORIZONTAL );
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 3;
    separator.setLayoutData(data);
    
    //** preview properties */
    Label previewPropertyLabel = new Label(composite, SWT.LEFT );
    previewPropertyLabel.setText("Preview Properties");
    data = new GridData();
    data.horizontalIndent = 5;
    data.horizontalSpan = 3;
    previewPropertyLabel.setLayoutData( data );
    
    //** composite that contains the PreviewItem Properties */ 
    propertiesComposite = new Composite(composite, SWT.NULL);
    data = new GridData(GridData.FILL_BOTH);
    data.horizontalSpan = 3;
    propertiesComposite.setLayoutData(data);

    grid = new GridLayout(3, false);
    grid.horizontalSpacing = 10;
    grid.marginHeight = 0;
    grid.marginWidth = 0;
    propertiesComposite.setLayout( grid );

    // Relies on createPreviewTypeCombo above having already set previewItemType from the edited
    // item.
    if (createdItem != null) {
      // the item to be edited is already known
      
      // simulate the event as if the PreviewItemType had already been selected
      previewTypeSelected( previewItemType );
      
      // Fills the fields from the item's getters, which is only possible once the fields exist.
      updateTexts();
    }
    
    return composite;
  }

  
  private GridData getLabelGridData() {
    GridData data = new GridData( GridData.FILL_HORIZONTAL );
    data.horizontalIndent = 5;
    data.widthHint = 150;
    return data;
  }

  private GridData getTextGridData() {
    GridData data = new GridData( GridData.FILL_HORIZONTAL );
    data.widthHint = 150;
    return data;
  }

  
  private void insertPlaceHolder( int width, Composite composite ) {
    Composite placeHolder = new Composite( composite, SWT.NULL );
    // The layout overrides this size; the width hint and the 1-pixel height below decide it. In
    // the three-column grid it fills the third cell of the row.
    placeHolder.setSize( 10, 10 );
    GridData data = new GridData();
    data.widthHint = width;
    data.heightHint = 1;
    placeHolder.setLayoutData( data );
  }
  
  private Text createPreviewIDText( Composite composite ) {
    Text text = new Text( composite, SWT.BORDER );
    // An existing item's id cannot change. previewId is set here because the focus listener never
    // fires on an untouched field.
    if (createdItem != null) {
      previewId = createdItem.getId();
      text.setText( previewId );
      text.setEditable( false );
    }
    
    text.addFocusListener( new FocusListener() {
      public void focusGained( FocusEvent e ) {
      }

      public void focusLost( FocusEvent e ) {
        // The id is captured on every change and validated when the field loses focus.
        // createPreviewItem checks previewId again.
        previewIDedited( ((Text) e.getSource()).getText() );
      }
    });
    
    text.addModifyListener( new ModifyListener() {
      public void modifyText( ModifyEvent e ) {
        previewId = ((Text) e.getSource()).getText().trim();
      }
    });
    
    return text;
  }
  
  /**
   * Adds all the properties for the selected PreviewItem to the GUI Dialog
   */
  private void updatePropertiesComposite() {

    // get the class of the previewItem to determine the methods
    Class previewItemClass = repository.getPreviewItemClass( previewItemType );
    updateMethodsForPreviewType( previewItemClass );
    
    // clean up the old juice (last selected previewItemType), if any
    Control[] children = propertiesComposite.getChildren();
    // Removes the labels, fields and placeholders of the previously selected type.
    for( int i = 0; i < children.length; i++ ) {
      children[i].dispose();
    }
    
    List texts = new ArrayList();
    // HashMap key order is unspecified, so the row order can differ between types and between
    // runs.
    String[] properties = (String[])setterMethods.keySet().toArray( new String[0] );
    for( int i = 0; i < properties.length; i++ ) {
      
      // add label
      Label propertyLabel = new Label( propertiesComposite, SWT.LEFT );
      propertyLabel.setText( properties[i] );
      propertyLabel.setLayoutData( getLabelGridData() );
      
      // add input field
      Text propertyText = new Text( propertiesComposite, SWT.BORDER );
      propertyText.setText( "" );
      propertyText.setData( properties[i] );
      propertyText.setData( "type", previewItemType );
      propertyText.setLayoutData(getTextGridData());
      
      // Localized setters (String, Locale) get a read-only field. Its text is still passed on with
      // Locale.ENGLISH when OK is pressed.
      if ( ((Method)setterMethods.get( properties[i] )).getParameterTypes().length == 2 ) {
        propertyText.setEditable( false );
      }
      
      texts.add(propertyText);
      // add vertical place holder
      insertPlaceHolder( 100, propertiesComposite );
    }
    
    propertyTextInputFields = (Text[])(texts.toArray(new Text[0]));
    
    // if not editing an existing preview item:
    // resize the shell to fit the new content
    if (createdItem == null) {
      
      // inform the parents of the changed layout
      Composite current = propertiesComposite;
      // Lays out every ancestor up to the top shell, whose getParent is null, so the new rows have
      // sizes before the shell size is computed.
      do {
        current.layout();
        current = current.getParent();
      } while (current != null);

    
      // adjust the dialog height, keeping its width
      Point currentWindowSize = getShell().getSize();
      Point computedSize = getShell().computeSize( SWT.DEFAULT, SWT.DEFAULT, true );
      // Only the height follows the content. For example, a 400x300 shell whose content needs 420
      // pixels becomes 400x420.
      getShell().setSize( new Point(currentWindowSize.x, computedSize.y) );
    }
  }
  
  
  /**
   * Creates the previewTypeComboxBox
   * 
   *  <li> Adds all entries of PreviewItemType, 
   *       in case some are not implemented, it takes just the ones that exist </li>
   *  <li> Adds Listener which is responsible for updating the 
   *       PreviewItem properties Section whenever an new item has been selected </li>
   */
  private Combo createPreviewTypeCombo( Composite parent ) {
    Combo combo = new Combo( parent, SWT.READ_ONLY | SWT.DROP_DOWN );
    
    int indexOfCurrentItem  = -1;
    
    // add all entries of PreviewItemType
    PreviewItemType[] types = PreviewItemType.getPreviewItemTypes();
    for ( int i = 0; i < types.length; i++ ) {
      
      // check if this type is implemented, if so, add it to combo box
      Class previewItemClass = repository.getPreviewItemClass( types[i] );
      // Types with no implementing class in this repository are left out. As a result, combo
      // indices do not match indices into types.
      if (previewItemClass != null ) {
        if (createdItem != null && previewItemClass.isInstance( createdItem )) {
          indexOfCurrentItem  = i;
        }
        combo.add( types[i].toString() );
        // The type is stored under its display text, so the toString values of the types must be
        // distinct.
        combo.setData( types[i].toString() , types[i] );
      }
    }
   
    if (createdItem != null && indexOfCurrentItem  != -1) {
      // the combo skips unimplemented types, so look up the entry by its text
      combo.select( combo.indexOf( types[indexOfCurrentItem].toString() ) );
      // In edit mode the type is fixed.
      combo.setEnabled( false );
      previewItemType = types[indexOfCurrentItem ];
    }
    
    
    // setPreviewItemtype triggers and event whenever the entry of the the combobox has changed
    combo.addSelectionListener( new SelectionAdapter() {
      public void widgetSelected( SelectionEvent e ) {
        Combo combo = (Combo)e.getSource();
        // Maps the selected entry's text back to the PreviewItemType stored with setData.
        PreviewItemType type = ((PreviewItemType)combo.getData( combo.getItem( combo.getSelectionIndex() ) ));
        previewTypeSelected( type );          
      }
    } );
    
    return combo;
  }

  
  /**
   * Updates all texts within the dialog
   */
  private void updateTexts() {
    for( int i = 0; i < propertyTextInputFields.length; i++ ) {
      // Fields without a matching getter keep their empty text.
      Method getMethod = (Method)getterMethods.get( propertyTextInputFields[i].getData() );
      if (getMethod == null) {
        continue;
      }
      try {
        // Handles either a plain getter or one taking a Locale. The cast to String matches the
        // return-type filter in updateMethodsForPreviewType; failures are only logged.
        if (getMethod.getParameterTypes().length == 0) {
          propertyTextInputFields[i].setText( (String)getMethod.invoke( createdItem ) );
        }
        if (getMethod.getParameterTypes().length == 1) {
          propertyTextInputFields[i].setText( (String)getMethod.invoke( createdItem, new Object[] {Locale.ENGLISH} ) );
        }
      } catch( IllegalAccessException e ) {
        logger.error( "unable to retrieve "  + propertyTextInputFields[i].getData());
      } catch( InvocationTargetException e ) {
        logger.error( "unable to retrieve "  + propertyTextInputFields[i].getData());       
      }
    }
  }
  
  
  /**
   * Action called whenever a new previewTypeItem has been selected
   * It updates the persistent variable and its corresponding GUI. 
   * 
   * @param type Type corresponding to the selected PreviewTypeItem
   */
  final void previewTypeSelected( PreviewItemType type ) {
    previewItemType = type;
    updatePropertiesComposite();
  }

  
  /**
   * Action called whenever the ID for the new Preview Item has been edited
   * 
   * @param id new ID for the PreviewItem
   */
  private void previewIDedited( String id ) {
    previewId = id.trim();
    if (previewId == null || previewId.length() == 0) {
      setMessage("no valid Preview ID provided",IMessageProvider.ERROR);
    }
  }

  
  /**
   * Creates the new PreviewItem and sets up it's properties accordingly to the informations provided in the dialog
   * @return true if it was possible to create the new PreviewItem, false otherwise
   */
  private boolean createPreviewItem() {
    if ( propertyTextInputFields == null ) {
      setMessage("no PreviewType selected!",IMessageProvider.ERROR);
      return false;
    }

    if (previewId == null || previewId.length() == 0) {
      setMessage("no Preview ID provided",IMessageProvider.ERROR);
      return false;
    }
    
    if (createdItem == null) {
      // only create new item if it does not exist already
      try {
        // A negative position means the repository creates the item inside folder. Otherwise the
        // item is created without a parent and inserted into folder at that index.
        if(position < 0){
          createdItem = repository.createPreviewItem( previewId, folder, previewItemType);
        }else{
          createdItem = repository.createPreviewItem( previewId, null, previewItemType);
          folder.addChild(createdItem, position);
        }
      } catch( DuplicateIdException e ) {
        setMessage("duplicate id",IMessageProvider.ERROR);
        return false;
      }
    }
    
    // set the properties of the preview item.
    for( int i = 0; i < propertyTextInputFields.length; i++ ) {
      // The keys come from setterMethods, so every field has a setter.
      Method setMethod = (Method)setterMethods.get( propertyTextInputFields[i].getData() );
      try {
        
        if (setMethod.getParameterTypes().length == 1) {
          setMethod.invoke( createdItem, new Object[] {propertyTextInputFields[i].getText()} );
        }
        if (setMethod.getParameterTypes().length == 2) {
          setMethod.invoke( createdItem, new Object[] {propertyTextInputFields[i].getText(), Locale.ENGLISH} );
        }
      } catch( IllegalAccessException e ) {
        setMessage("unable to set Property" + propertyTextInputFields[i].getData(),IMessageProvider.ERROR);
        logger.error( "unable to set Property: " + propertyTextInputFields[i].getData() + " " + propertyTextInputFields[i].getText() + " " + e.getMessage() );
      } catch( InvocationTargetException e ) {
        setMessage("unable to set Property: " + propertyTextInputFields[i].getData(),IMessageProvider.ERROR);
        logger.error( "unable to set Property: " + propertyTextInputFields[i].getData() + " " + propertyTextInputFields[i].getText() + " " + e.getMessage() );
      } catch( UnsupportedOperationException e ) {
        setMessage("unable to set Property: " + propertyTextInputFields[i].getData(),IMessageProvider.ERROR);
        logger.error( "unable to set Property: " + propertyTextInputFields[i].getData() + " " + propertyTextInputFields[i].getText() + " " + e.getMessage() );
      }
    }
    // This is reached even when some setters failed; only their messages and log entries remain.
    return true;
  }
  
  /**
   * Analyzes the methods of the given PreviewItem class and fills the setterMethods map with the matching methods which will then be used to create the preview with its respective properties.
   *
   * @param previewItemClass Class of the PreviewItem to be updated 
   */
  private void updateMethodsForPreviewType( Class previewItemClass ) {
    
    // Cleared on every type change so keys of the previous type do not carry over.
    setterMethods.clear();
    getterMethods.clear();
    
    Method[] methods = previewItemClass.getMethods();
    
    for( int i = 0; i < methods.length; i++ ) {
      
      Class[] parameters = methods[i].getParameterTypes();
      
      // add all setters
      if (methods[i].getName().startsWith( "set" )) {
        
        // is it a setter with exactly one parameter
        if (parameters.length == 1 || 
            // or a setter with two parameter which is localized
            (parameters.length == 2
            && parameters[1].equals( (localeClass == null) ? (localeClass = loadClass( "java.util.Locale" )) : localeClass )
            ) )  {
         
          // Only String-valued setters qualify: setX(String) or setX(String, Locale).
          if (parameters[0].equals( (stringClass == null) ? (stringClass = loadClass( "java.lang.String" )) : stringClass )  ) {
            
            // name of the property / function without starting set
            String key = methods[i].getName().substring( 3 );
            // setX(String) and setX(String, Locale) share the key X. Whichever one getMethods
            // lists last wins, and that order is unspecified.
            if ( setterMethods.containsKey( key ) ) {
              logger.warning( "Duplicate Key: " + key);
            }
            setterMethods.put( key, methods[i] );
          }
        }
      }
      
      // add all getters
      if (methods[i].getName().startsWith( "get" )) {
        if (parameters.length == 0
            // or a getter with one parameter which is localized
            || (parameters.length == 1
            && parameters[0].equals( (localeClass == null) ? (localeClass = loadClass( "java.util.Locale" )) : localeClass )
            ) )  {
          
          //Check for the return type
          if ( methods[i].getReturnType().equals( (stringClass == null) ? (stringClass = loadClass( "java.lang.String" )) : stringClass )) {
            // As with setters, a later getter with the same key replaces the earlier one, here
            // without a warning.
            getterMethods.put( methods[i].getName().substring( 3 ), methods[i] );
          }
        }

      }
    }
  }
  
  
  /**
   * Override: ok button pressed. Tries to create and add a new preview item to the repository. If it was not successful it displays an error message. 
   */
  protected void okPressed() {
    // The dialog stays open when validation or creation fails, showing the message set there.
    if (createPreviewItem()) {
      super.okPressed();
    } 
  }
  
  static Class localeClass;
  static Class stringClass;

  /**
   * Fills localeClass and stringClass lazily on first use. A missing class becomes an Error
   * instead of a checked exception.
   */
  static Class loadClass( String className ) {
    try {
      return Class.forName( className );
    } catch( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
