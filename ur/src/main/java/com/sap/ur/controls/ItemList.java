package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Holds its settings and items in plain fields. Nothing here validates a value or renders output.
 */
public class ItemList  extends Control implements IItemList {

/** 
 *  Constructor for the ItemList class.
 *  @param lId is the identifier of the control in the current HTML document context.
 */
	public ItemList(String lId, String clientId) {
		super(lId, clientId);
		pId = lId;
	}

/** 
 *  Use the ItemList control for displaying a list of text items in a text-like fashion. 
 */
	public static String description = "Use the ItemList control for displaying a list of text items in a text-like fashion.";



/** 
 *  Identifier of the ItemList control in the current HTML document context. The Id of any control should be unique within the document. 
  */
	public static String Id_description = "Identifier of the Button control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * Filled from the id given to the constructor; setId changes it.
	 */
	private String pId = "";

	public void setId(String lId) {
		pId = lId;
	}

	public String getId() {
		return pId;
	}


/** 
 *  Specifies whether the items of the ItemList control are ordered or not. Default is 'unordered' (FALSE). 
  */
	public static String Ordered_description = "Specifies whether the items of the ItemList control are ordered or not. Default is 'unordered' (FALSE).";
	private boolean pOrdered=false;

	public void setOrdered(boolean lOrdered) {
		pOrdered = lOrdered;
	}

	public boolean getOrdered() {
		return pOrdered;
	}


/** 
 *  collection (of ItemListItem controls)
  */
	private List Items = new Collection();

	/**
	 * Returns the live list, not a copy. The cast holds only while the field is built as a
	 * Collection.
	 */
	public ICollection getItems(){
		return (ICollection) Items;
	}

	/**
	 * Appends in call order, with no null or duplicate check.
	 */
	public void addItems(IItemListItem item){
		this.Items.add(item);
	}

/** 
 *  Sets the visibility of the ItemList control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'. 
  */
	public static String Visibility_description = "Sets the visibility of the ItemList control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility=Visibility.VISIBLE;

	public void setVisibility(Visibility lVisibility) {
		pVisibility = lVisibility;
	}

	public Visibility getVisibility() {
		return pVisibility;
	}

}
