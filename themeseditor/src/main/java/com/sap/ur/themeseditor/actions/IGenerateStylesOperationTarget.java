/*
 * A host contract that generates styles for a browser mode code and then refreshes.
 */
package com.sap.ur.themeseditor.actions;

public interface IGenerateStylesOperationTarget {

	public void generateStyles( int browser);
	public void refresh();
}
