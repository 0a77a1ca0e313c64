/*
 * Lets renderers count, walk and locate child controls without using the list methods of
 * Collection.
 */
package com.sap.ur;

import java.util.ListIterator;

/**
 * Read access to the child controls of a control, as the renderers use it.
 */
public interface ICollection {

	public int getLength();

	public ListIterator getListIterator();

	/**
	 * Index of the element last returned by the iterator of getListIterator, 0 for the first.
	 */
	public int getCurrentIndex();
}
