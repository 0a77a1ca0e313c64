package com.sap.ur.themeseditor.parameterModel;

/**
 * A node within a Tree
 */
public interface ITreeNode 
{
    /**
     * Method that returns the parent node
     * @return the parent node, if root returns null
     */
    public ITreeNode getParent();
    
    /**
     * Method that gets the object. 
     * @return the object
     */
    public Object getContent();
    
    /**
     * Method that gets the children of the node. 
     * @return the array with the children
     */
    public ITreeNode[] getChildren();
    
    
    /**
     * Method that tells if this node has children
     * @return does the node has children
     */
    public boolean hasChildren();
    
    /**
     * Method that gets the label of the node
     * @return the label
     */
    public String getLabel();
    
    /**
     * Method that gets the description of the node. 
     * @return the description
     */
    public String getDescription();
    
    /**
     * Method that gets the value of the node. 
     * @return the value
     */
    public String getValue();
    
    /**
     * Method that sets the value of the node. 
     * @param value the value
     */
    public void setValue(Object value);
}
