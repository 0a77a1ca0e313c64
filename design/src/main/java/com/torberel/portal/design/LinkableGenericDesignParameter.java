/*
 * Base for design parameters that keep two kinds of links, handled by the inner Ancestors and
 * Descendants helpers that the public methods delegate to. Ancestors are the parameters that
 * reference this one, kept as an ordered Vector plus an id-keyed Hashtable. They first arrive as
 * ParameterReference placeholders, added with appendAncestor(short, String) while unconnected.
 * appendAncestorDuringInitialization then swaps each placeholder for the real parameter, and
 * setConnected closes the placeholder phase. Descendants are grouped by design-part id into
 * ParameterContainer objects. Ancestors added as objects, and all descendants, are accepted only
 * when they implement one of the three IPortalCss interfaces.
 */
package com.torberel.portal.design;

import com.torberel.portal.design.designpart.ParameterReference;
import com.torberel.portal.design.parametercontainer.ParameterContainer;
import com.torberel.portal.design.parametercontainer.ParameterIsAlreayContainedException;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Prvides functionality for all Design parameters that may be member of a parameter sequence or are composites of parameters
 */
public abstract class LinkableGenericDesignParameter extends GenericDesignParameter {
    
	
	/**
	 * the ancestors are parameters that references the current object.
	 */
	
	private Ancestors ancestors = new Ancestors();
    
	/**
	 * Per-design-part containers of descendants; a container is created the first time a
	 * qualifying descendant is added for that part.
	 */
	private Descendants descendants = new Descendants();
	
	protected LinkableGenericDesignParameter(IBrowserDescriptor browser, String id) {
  	super(browser,id);
  }
  
	/**
	 * Passing true here puts the object straight into the connected state. Placeholder appends
	 * then return false, and getAncestors returns an array instead of null.
	 */
	protected LinkableGenericDesignParameter(IBrowserDescriptor browser, String id, boolean connected) {
  	super(browser,id);
  	ancestors.setConnected(connected);
  }
	
	/**
	 * Returns false when the descendant is not one of the three CSS declaration types; otherwise
	 * returns the result of the container's addParameter.
	 */
	public boolean appendDescendant( IBrowserDescriptor browserDescriptor, String designPartId, LinkableGenericDesignParameter descendant)
	{
		return descendants.addDescendant(browserDescriptor,designPartId, descendant);
	}

	public boolean deleteDescendant(  IBrowserDescriptor browserDescriptor, String designPartId, LinkableGenericDesignParameter desc )
	{
		return descendants.deleteDescendant(browserDescriptor, designPartId, desc); 
	}
	/**
	 * Returns an empty array, never null, when nothing was ever added for the design part.
	 */
	public GenericDesignParameter[] getDescendants(  IBrowserDescriptor browserDescriptor, String designPartId )
	{
		return descendants.getDescendants(browserDescriptor, designPartId);
	}
	
	/**
	 * Flattens the descendants of all design parts into one array.
	 */
	public GenericDesignParameter[] getAllDescendants()
	{
		return descendants.getAllDescendants();
	}
  
	/**
	 * Returns false without adding once connected. Throws ParameterIsAlreayContainedException if
	 * the id is already indexed.
	 */
	public boolean appendAncestor(short type, String parameterId) {
		return ancestors.appendAncestor( type, parameterId);
  }

	/**
	 * Only the three CSS declaration types are accepted. An index that is out of range appends at
	 * the end.
	 */
	public boolean appendAncestor(LinkableGenericDesignParameter ancestor, int index) {
		return ancestors.appendAncestor(ancestor, index);
	}
  
	/**
	 * Throws PortalDesignException when no placeholder with the ancestor's id exists.
	 */
	boolean appendAncestorDuringInitialization(LinkableGenericDesignParameter ancestor) {
		return ancestors.appendAncestorDuringInitialization(ancestor);
  }
  
	/**
   * Removes the given ancestor
   */
	public boolean deleteAnchestor(LinkableGenericDesignParameter anchestor) {
		return ancestors.deleteAnchestor(anchestor);
  }
 
	/* 
	 * Marks the ancestors as connected; once connected it stays connected
	 */ 
	public void setConnected() {
		ancestors.setConnected(true);
  }

	/**
	 * Yields only the entries that are still ParameterReference placeholders, i.e. those not yet
	 * replaced by a parameter object.
	 */
	ParameterReference[] getAncestorsReferences() {
		return ancestors.getAncestorsReferences();
  }
  
	/**
	 * Returns null until connected.
	 */
	public LinkableGenericDesignParameter[] getAncestors() {
		return ancestors.getAncestors();
  }
 
	/**
	 * Returns null both for an unknown id and for an id whose entry is still a placeholder.
	 */
	public LinkableGenericDesignParameter getAncestor(String ancestorId) {
		return ancestors.getAncestor(ancestorId);
  }
	
	private class Ancestors
	{
  	
		/**
		 * Holds a mix of ParameterReference placeholders, parameter objects and, as
		 * appendAncestorDuringInitialization checks, Strings. The order is the order getAncestors
		 * returns.
		 */
		private Vector ancestors = new  Vector(8);

		/**
		 * Maps a parameter id to the same entry held in the vector; every add, replace and remove
		 * updates both.
		 */
		private Hashtable ancestorIndex = new Hashtable(8);
		
		/**
	   * Whether the ancestors have been connected to parameter objects
	   *
	   */
		private boolean connected = false;

		/**
     * Appends a reference to an ancestor of a specified type while not connected.
     */
		boolean appendAncestor(short type, String parameterId) {
			// The duplicate check runs before the locks are taken, against the index rather than
			// the vector.
			if (!this.connected) {
				ParameterReference ancestorRef = new ParameterReference(type, parameterId);
				// check for already contained parameter
				if (ancestorIndex.get(ancestorRef.getParameterId()) != null)
					throw new ParameterIsAlreayContainedException("Parameter \""
							+ ancestorRef.getParameterId() + "\" is already contained within parameter "+
							"\"" + getId() + "\".");
				// Both collections are updated under nested locks (vector, then index) so the two
				// stay in step for other synchronized users.
				synchronized(ancestors)
				{
					synchronized(ancestorIndex)
					{
						ancestors.addElement(ancestorRef);
						ancestorIndex.put( ancestorRef.getParameterId(), ancestorRef);
					}
				}
			}
			// Reports whether the placeholder was appended, which is the case only while
			// unconnected.
			return !this.connected;
		}
 
	  boolean appendAncestor(LinkableGenericDesignParameter ancestor, int index)
	  {
	    if( (ancestor instanceof IPortalCssDeclarationItem)
	      || (ancestor instanceof IPortalCssDeclarationParameter)
	      || (ancestor instanceof IPortalCssDeclarationSequence) )
	    {
	      // With 3 ancestors, an index of -1 or 7 becomes 3 (append); an index of 3 is kept and
	      // also appends.
	      if ((index < 0) || (index > ancestors.size())) {
	        index = ancestors.size();
	      }
	      synchronized(ancestors)
	      {
	        ancestors.insertElementAt(ancestor, index);
	        // No duplicate check here; put replaces any existing index entry with the same id.
	        ancestorIndex.put( ancestor.getId(), ancestor);
	      }
	      return true;
	    }
	    else
	    {
	       return false;            
	    }
			
	  }
		
	  /**
	   * Linear scan that replaces the first String or ParameterReference whose id matches. The
	   * replacement goes into the same slot, so the order set up by the placeholders is kept.
	   */
	  boolean appendAncestorDuringInitialization(LinkableGenericDesignParameter ancestor)
	  {
	  	// Replace the first matching reference by the parameter itself
	  	int size = ancestors.size();
	  	Object currentObject;
	  	for (int i = 0; i < size; i++) 
	  	{
	  		currentObject = ancestors.elementAt(i);
	  		if (currentObject instanceof String) 
	  		{
	  			if(((String)currentObject).equals(ancestor.getId()))
	  			{
	  				// Removing and re-adding at i keeps every other element at its position.
	  				ancestors.remove(i);
	  				ancestors.add(i, ancestor);
	  				ancestorIndex.put( ancestor.getId(), ancestor);
	  				return true;
	  			}
	  		}
	  		else
	  		{
	  			if (currentObject instanceof ParameterReference) 
	  			{
	  				if(((ParameterReference)currentObject).getParameterId().equals(ancestor.getId()))
	  				{
	  					ancestors.remove(i);
	  					ancestors.add(i, ancestor);
	  					ancestorIndex.put( ancestor.getId(), ancestor);
	  					return true;
	  				}
	  			}
	  			else
	  			{
	  				if (currentObject instanceof LinkableGenericDesignParameter) 
	  				{
	  					// A parameter object with the same id is already in place, so connecting
	  					// it again is rejected; objects with other ids are skipped and the scan
	  					// goes on.
	  					if(((LinkableGenericDesignParameter)currentObject).getId().equals(ancestor.getId()))
	  					{
	  						throw new ParameterIsAlreayContainedException("Parameter \"" + ancestor.getId() 
	  								+ "\" is already contained within parameter \"" + getId() +
	  								"\".");
	  					}
	  				}
	  			}
	  		}
	  	}
	    // Reached when the scan finds no matching placeholder, including when the list is empty.
	    throw new PortalDesignException("Parameter \""+ ancestor.getId() +"\" could not " +
	    		"be connected to parameter \"" + getId()+ ". Parameter \"" +
  			ancestor.getId() + "\" is not expected to be referenced from \"" + getId()+
  			"\".");
	  	}
    
    /**
	   * Removes the given ancestor
	   */
		boolean deleteAnchestor(LinkableGenericDesignParameter anchestor) {
			
			synchronized(ancestors)
			{
				// removeElement drops only the first element equal to the argument; the index
				// entry is removed only when that succeeds.
				if(ancestors.removeElement(anchestor))
				{
					ancestorIndex.remove(anchestor.getId());
					return true;
				}
			}
			return false;
	  }
	 
		/**
		 * Builds a new array on each call; later changes to the list do not affect it.
		 */
		ParameterReference[] getAncestorsReferences() {
		  	Vector ancestorReferences = new Vector();
		  	int size = ancestors.size();
		    Object currentObject;
		  	for (int i = 0; i < size; i++) {
		  		currentObject = ancestors.elementAt(i);
		  		if (currentObject instanceof ParameterReference) {
		  			ancestorReferences.addElement(ancestors.elementAt(i));
		  		}
		  	}
		  	ParameterReference[] result = new ParameterReference[ancestorReferences.size()];
		  	ancestorReferences.copyInto(result);
		  	return result;
	  }
	  
		LinkableGenericDesignParameter[] getAncestors() {
			// Null rather than an empty array signals that the placeholders have not been resolved
			// yet.
			if (!connected) {
				return null;
			}
			LinkableGenericDesignParameter[] result = new LinkableGenericDesignParameter[ancestors.size()];
			try {
				// copyInto throws ArrayStoreException if any entry is still a placeholder or
				// String. The handler lists every such position and its toString(), then rethrows
				// as PortalDesignException.
				ancestors.copyInto(result);
			} catch (ArrayStoreException ex) {
				String lineSeparator = System.getProperty("line.separator");
				StringBuffer sb = new StringBuffer(512);
				sb.append("ArrayStoreException caught: ");
				sb.append(ex.getMessage());
				sb.append(lineSeparator);
				sb.append("Id of the LinkableGenericDesignParameter is:");
				sb.append(getId());
				sb.append(lineSeparator);
				sb.append("Browser is: ");
				sb.append(getBrowserDescriptor().getId());
				sb.append(lineSeparator);
				for (int i = 0; i < ancestors.size(); i++) {
					if (!(ancestors.elementAt(i) instanceof LinkableGenericDesignParameter)) {
						sb.append("Element at position");
						sb.append(i);
						sb
								.append(" is no LinkableGenericDesignParameter. toString() of this Object returns: \"");
						sb.append(ancestors.elementAt(i).toString());
						sb.append("\".");
						sb.append(lineSeparator);
					}
				}
				throw new PortalDesignException(sb.toString());
			}
			return result;
		}
	  
		LinkableGenericDesignParameter getAncestor(String ancestorId) {
	  
			try {
				// The cast fails while the indexed entry is still a ParameterReference, which is
				// reported as null.
				return (LinkableGenericDesignParameter)ancestorIndex.get( ancestorId);
			} catch (ClassCastException ex) {
	    	//no ancestor
				return null;
			}
		}
	 
		/**
		 * One-way latch: once true it stays true, and a call with false never resets it.
		 */
		void setConnected(boolean connected) {
			if (!this.connected) {
				this.connected = connected;
			}
  	}
		}
	private class Descendants
	{
		/**
		 * Design-part id mapped to its ParameterContainer.
		 */
		final Map pContainers = new HashMap(32);

    /**
     * With create set and no entry, this stores a container named after this parameter's id and
     * the design-part id, then reads it back from the map. With create unset, an absent entry
     * yields null.
     */
    private ParameterContainer getParameterContainer( String designPartId, boolean create)
    {
    	ParameterContainer result = (ParameterContainer)pContainers.get( designPartId);
    	if(result == null && create)
    	{
    		pContainers.put( designPartId, 
    				new ParameterContainer(
    						new StringBuffer(128).append("DESCENDENDS OF PARAMETER ").
														append(LinkableGenericDesignParameter.this.getId()).
														append(" FOR DESIGNPART ").
														append(designPartId).
														toString()
    				)
					);
    		result = getParameterContainer( designPartId, false);
    	}
    	return result;
    }
    
    boolean addDescendant( IBrowserDescriptor browserDescriptor, String designPartId, LinkableGenericDesignParameter descendant)
    {
    	// The three checks are independent; any one of them allows the insert.
    	boolean insert = false;
			if(descendant instanceof IPortalCssDeclarationItem)
			{
				insert = true;
			}
			
			if(descendant instanceof IPortalCssDeclarationParameter)
			{
				insert = true;
			}
			
			if(descendant instanceof IPortalCssDeclarationSequence)
			{
				insert = true;
			}
			
			if( insert )
			{
				// The container is created only for a qualifying descendant, so a rejected one
				// leaves no empty container behind.
				ParameterContainer pc = getParameterContainer( designPartId, true);
				return pc.addParameter( descendant);
			}
			
			return false;
    }
    
		boolean deleteDescendant( IBrowserDescriptor browserDescriptor, String designPartId, LinkableGenericDesignParameter descendant )
		{
			ParameterContainer parameterContainer = getParameterContainer(designPartId, false);
			// Returns false for a design part that never had descendants, without creating a
			// container.
			return (parameterContainer == null) ? false : parameterContainer.deleteParameter(descendant);
		}
		GenericDesignParameter[] getDescendants(  IBrowserDescriptor browserDescriptor, String designPartId )
		{
			GenericDesignParameter[] result = new GenericDesignParameter[0];
			try
			{
				// When no container exists, the NullPointerException from the call is caught and
				// the empty array stays the result.
				result = getParameterContainer(designPartId, false).getParameters( browserDescriptor, false);
			}
			catch(NullPointerException ex)
			{
				// we return a zero element array if no descendants has been found
			}
      return result;			
		}

		
    /**
     * Clears the container but leaves it in the map; an absent container is ignored.
     */
    public void deleteAllDescendants(String designpartId)
    {
      try
      {
        getParameterContainer(designpartId, false).clear();
      }
      catch(NullPointerException ex)
      {
        //we don't mind if there are no descendants
      }
    }
		
		public GenericDesignParameter[] getAllDescendants()
		{
			// The order across design parts follows HashMap iteration and is therefore not fixed.
			Vector allParameters = new Vector(128);
			
			Iterator it = pContainers.values().iterator();
			while(it.hasNext())
			{
				ParameterContainer parameterContainer = (ParameterContainer)it.next();
				GenericDesignParameter[] params = parameterContainer.getAllParameters();
				for(int i=0; i< params.length; i++)
				{
					allParameters.add( params[i]);
				}
			}
			allParameters.trimToSize();
			GenericDesignParameter[] result = new GenericDesignParameter[ allParameters.size()];
			allParameters.toArray(result);
			return result;
		}
		
	}
	}
