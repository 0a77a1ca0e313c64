/*
 * Keeps child controls in an ArrayList and hands out a wrapping ListIterator. That iterator's next
 * and previous record the index of the element just returned in currentIndex, which
 * getCurrentIndex reports.
 */
package com.sap.ur;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * The list a control keeps its child controls in. The iterator of getListIterator moves the
 * current index along with it, so renderers can ask for the position of the element in hand.
 */
public class Collection extends ArrayList implements ICollection {

	/**
	 * Starts at -1 until an iterator first moves. It is shared by every iterator from
	 * getListIterator, so the last one moved sets it; remove, set and add leave it unchanged.
	 */
	private int currentIndex = -1;

	public int getLength() {
		return size();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public ListIterator getListIterator() {
		final ListIterator iterator = listIterator();
		return new ListIterator() {
			public boolean hasNext() { return iterator.hasNext(); }
			// nextIndex is read before next advances, so the first call records 0 and the second
			// records 1.
			public Object next() { currentIndex = iterator.nextIndex(); return iterator.next(); }
			public boolean hasPrevious() { return iterator.hasPrevious(); }
			public Object previous() { currentIndex = iterator.previousIndex(); return iterator.previous(); }
			public int nextIndex() { return iterator.nextIndex(); }
			public int previousIndex() { return iterator.previousIndex(); }
			public void remove() { iterator.remove(); }
			public void set(Object o) { iterator.set(o); }
			public void add(Object o) { iterator.add(o); }
		};
	}
}
