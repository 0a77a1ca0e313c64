/*
 * Declares the properties of one tree node over IControl, so nodes nest into the tree that
 * ITree.getRoot starts from. Each node carries text or a content control, an int level, open and
 * has-children flags, child nodes, and click and popup-menu options. It also has an enabled flag,
 * a selection value, two icon sources, a design, a tooltip and a text direction.
 */
package com.sap.ur.controls;

public interface ITreeNode extends IControl{
	public String getId();
	public void setId(String id);
	

	public String getText();
	public void setText(String text);
	

	/**
	 * The level is an int set directly; this interface does not derive it from where the node sits
	 * among its parent's nodes.
	 */
	public int getLevel();
	public void setLevel(int level);
	

	/**
	 * The hasChildren flag is stored on its own, so it need not match whether getNodes is empty.
	 */
	public boolean getHasChildren();
	public void setHasChildren(boolean haschildren);
	

	public boolean getIsOpen();
	public void setIsOpen(boolean open);
	

	/**
	 * Child nodes are read as one ICollection and added one node at a time; there is no setter for
	 * the whole list.
	 */
	public com.sap.ur.ICollection getNodes();
	public void addNodes(com.sap.ur.controls.ITreeNode node);
	

	public IControl getContent();
	public void setContent(IControl content);
	

	/**
	 * Text-node and caption-node are two separate flags alongside the content control.
	 */
	public boolean getIsTextNode();
	public void setIsTextNode(boolean istextnode);
	

	public boolean getIsCaptionNode();
	public void setIsCaptionNode(boolean captionnode);
	

	public boolean getIsClickable();
	public void setIsClickable(boolean clickable);
	

	public boolean getHasPopupMenu();
	public void setHasPopupMenu(boolean haspopupmenu);
	

	public String getPopupMenuId();
	public void setPopupMenuId(String popupmenuid);
	

	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	

	public com.sap.ur.enumerations.TreeNodeSelection getSelection();
	public void setSelection(com.sap.ur.enumerations.TreeNodeSelection selection);
	

	public String getEnabledIconSrc();
	public void setEnabledIconSrc(String enablediconsrc);
	

	public String getDisabledIconSrc();
	public void setDisabledIconSrc(String disablediconsrc);
	

	public com.sap.ur.enumerations.TreeNodeDesign getNodeDesign();
	public void setNodeDesign(com.sap.ur.enumerations.TreeNodeDesign nodedesign);
	

	public String getTooltip();
	public void setTooltip(String tooltip);
	

	public com.sap.ur.enumerations.ForcedTextDirection getTextDirection();
	public void setTextDirection(com.sap.ur.enumerations.ForcedTextDirection textdirection);
	

}
