/*
 * Declares the properties of a tree over IControl. It holds a single root ITreeNode, a title with
 * its own visibility flag, and a root-visibility flag. Further properties cover collapse-all and
 * expand-all abilities, size, enabled state, text direction and visibility. The rest is a set of
 * uppercase String properties named after tree and node events such as click, toggle, drag enter,
 * key down, mouse moves and context menu.
 */
package com.sap.ur.controls;

public interface ITree extends IControl{
	public String getId();
	public void setId(String id);
	

	public String getTitle();
	public void setTitle(String title);
	

	/**
	 * Whether the root node shows is a flag of its own, separate from the root object set through
	 * setRoot.
	 */
	public boolean getRootNodeIsVisible();
	public void setRootNodeIsVisible(boolean rootnodeisvisible);
	

	public String getTooltip();
	public void setTooltip(String tooltip);
	

	/**
	 * Only one node is held directly; deeper nodes are reached through ITreeNode.getNodes on that
	 * root.
	 */
	public ITreeNode getRoot();
	public void setRoot(ITreeNode root);
	

	/**
	 * Collapse-all and expand-all are enabled by two independent flags.
	 */
	public boolean getCanCollapseAll();
	public void setCanCollapseAll(boolean cancollapseall);
	

	public boolean getCanExpandAll();
	public void setCanExpandAll(boolean canexpandall);
	

	public String getMinHeight();
	public void setMinHeight(String minheight);
	

	public String getWidth();
	public void setWidth(String width);
	

	public boolean getTitleVisible();
	public void setTitleVisible(boolean titlevisible);
	

	public com.sap.ur.enumerations.Visibility getVisibility();
	public void setVisibility(com.sap.ur.enumerations.Visibility visibility);
	

	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	

	public com.sap.ur.enumerations.ForcedTextDirection getTextDirection();
	public void setTextDirection(com.sap.ur.enumerations.ForcedTextDirection textdirection);
	

	/**
	 * These pairs only hold String values under event names, both for the tree as a whole and for
	 * its nodes.
	 */
	public String getTREEENTER();
	public void setTREEENTER(String treeenter);
	

	public String getTREENODECLICK();
	public void setTREENODECLICK(String treenodeclick);
	

	public String getTREENODETOGGLE();
	public void setTREENODETOGGLE(String treenodetoggle);
	

	public String getTREECOLLAPSEALL();
	public void setTREECOLLAPSEALL(String treecollapseall);
	

	public String getTREEEXPANDALL();
	public void setTREEEXPANDALL(String treeexpandall);
	

	public String getTREENODECONTROLENTER();
	public void setTREENODECONTROLENTER(String treenodecontrolenter);
	

	public String getTREENODECONTROLEXIT();
	public void setTREENODECONTROLEXIT(String treenodecontrolexit);
	

	public String getTREENODEDRAGENTER();
	public void setTREENODEDRAGENTER(String treenodedragenter);
	

	public String getTREENODEKEYDOWN();
	public void setTREENODEKEYDOWN(String treenodekeydown);
	

	public String getTREENODEMOUSEOVER();
	public void setTREENODEMOUSEOVER(String treenodemouseover);
	

	public String getTREENODEMOUSEOUT();
	public void setTREENODEMOUSEOUT(String treenodemouseout);
	

	public String getTREENODERIGHTCLICK();
	public void setTREENODERIGHTCLICK(String treenoderightclick);
	

	public String getTREENODECONTEXTMENU();
	public void setTREENODECONTEXTMENU(String treenodecontextmenu);
	

}
