package com.torberel.portal.ssd.css;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 *
 * Declaration Descriptor for a complex style property that can be combined from
 * an arbitrary number and order of basic css - declarations
 * e.g. "background" consists of "background-color", "background-image"
 *      background-repeat", "background-attachment" and "background-position"
 *
 */
public class CssDeclarationDescriptorMultipleValues 
       extends CssComplexDeclarationDescriptor 
       implements ICssDeclarationDescriptorMultipleValues {
  
  /** 
   * declaration that contains the default style 
   */
  protected ICssDeclarationDescriptor memberDeclarationThatContainsDefaultValue = null;

  /** 
   * declaration of the master property, i.e. the property 
   * that pulls all others (e. g. background is master css property for background-color,
   * background-image, background-repeat, background-attachment and background-position 
   */
  protected ICssDeclarationDescriptor masterDeclarationDescriptor = null;
  
  /** 
   * creates a new CssDeclarationDescriptorMultipleValues
   */
  CssDeclarationDescriptorMultipleValues( Element            cssDeclaration, 
                                          CssRepository      repository)
    throws CssDeclarationException {
    this( cssDeclaration, repository, cssDeclaration.getAttribute("name") );
  } 
  
  /** 
   * creates a new CssDeclarationDescriptorMultipleValues
   */
  CssDeclarationDescriptorMultipleValues(Element            cssDeclaration, 
                                         CssRepository      repository, 
                                         String             propertyName)
    throws CssDeclarationException {
    super(cssDeclaration, repository, propertyName);
    //get each declaration that is subordinate to the current complex declaration
    NodeList memberDeclarationNodes = cssDeclaration.getElementsByTagName("memberProperty");
    // getElementsByTagName returns every descendant "memberProperty" in document order, nested
    // ones included, so members are created and later tested in that order.
    for(int i=0; i<memberDeclarationNodes.getLength(); i++) {
      Element currentMember = (Element)memberDeclarationNodes.item(i);
      String strMemberPropertyType = currentMember.getAttribute("type");
      if( strMemberPropertyType != null ) {
        //child property found -> add it
        ICssDeclarationDescriptor currentMemberDeclaration = repository.createCssDeclaration( currentMember, 
                                                                                              strMemberPropertyType, 
                                                                                              propertyName );
        if( currentMemberDeclaration == null )
          throw new CssDeclarationException("Child property not found.");
          
        // new Boolean(String) is true only for "true" in any letter case; a missing or other value
        // counts as false. If several members carry the flag, the last one wins.
        if( new Boolean(currentMember.getAttribute("containsDefault")).booleanValue() ) {
          memberDeclarationThatContainsDefaultValue = currentMemberDeclaration;
        }
        // Same parsing as containsDefault; with several masterType members the last one becomes
        // the master.
        if( new Boolean(currentMember.getAttribute("masterType")).booleanValue() ) {
          masterDeclarationDescriptor = currentMemberDeclaration;
        }               
        ((CssDeclarationDescriptor)currentMemberDeclaration).setParent(this);
        super.memberDeclarations.add( currentMemberDeclaration );
      }
    }
    // Members are only added here, so the list can be shrunk once construction is done.
    super.memberDeclarations.trimToSize();
  }

  /** 
   * checks input setting - input is valid if at least one member declaration
   * would treat it as valid
   */
  public boolean checkInput( String input ) {
    // An empty input is valid only when a default member exists and gives a non-null default.
    // Input must not be null.
    if( input.length() == 0 ) {
      if( getDefaultValue() != null ) {
        return true;
      }
      else
        return false;
    }
    // The first member that accepts the input decides, so the order in the repository file
    // matters.
    for(int i=0; i<super.memberDeclarations.size(); i++) {
      if( ((ICssDeclarationDescriptor)super.memberDeclarations.elementAt(i)).checkInput( input ) ) {
        return true;
      }
    }
    return false;
  }
  
  /** 
   * returns the declaration of the master property of the current combined style property
   */
  public ICssDeclarationDescriptor getMasterDeclarationDescriptor() {
    return masterDeclarationDescriptor;
  }
 
  /** 
   * returns the default value of the current combined style property
   */
  public String getDefaultValue() {
    // Null when no member was flagged containsDefault in the repository.
    if( memberDeclarationThatContainsDefaultValue == null ) return null;
    return memberDeclarationThatContainsDefaultValue.getDefaultValue();
  }
}
