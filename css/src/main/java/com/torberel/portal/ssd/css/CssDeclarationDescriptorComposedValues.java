/*
 * Describes a property whose value is a list of tokens, each of which must fit one of its member
 * declarations. The constructor resolves each memberProperty element by name through the
 * repository, makes this declaration the member's parent, and stores it. checkInput splits the
 * input on whitespace and accepts it only when every token is accepted by at least one member.
 */
package com.torberel.portal.ssd.css;

import java.util.StringTokenizer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CssDeclarationDescriptorComposedValues extends CssComplexDeclarationDescriptor implements ICssDeclarationDescriptorComposedValues {
  
  
  CssDeclarationDescriptorComposedValues(Element cssDeclaration, CssRepository repository) throws CssDeclarationException {
    this(cssDeclaration, repository, cssDeclaration.getAttribute("name"));
  }

  CssDeclarationDescriptorComposedValues(Element cssDeclaration, CssRepository repository, String propertyName) throws CssDeclarationException {
    super(cssDeclaration, repository, propertyName);

    // search for elements within this element with a 'memberProperty' tag
    NodeList memberDeclarationNodes = cssDeclaration.getElementsByTagName("memberProperty");
    // loop nodes and get references to the desired member properties (children)
    for (int i = 0; i < memberDeclarationNodes.getLength(); i++) {
      // getElementsByTagName matches descendants at any depth, in document order.
      Element currentMember = (Element)memberDeclarationNodes.item(i);
      String strChildPropertyName = currentMember.getAttribute("name");
      // no attribute - no glory - try next member value!
      if (strChildPropertyName == null)
        continue;
      // Members must already be defined in the repository; an unknown name aborts construction
      // with an exception.
      ICssDeclarationDescriptor currentMemberDeclaration = repository.getDeclaration(strChildPropertyName);
      if (currentMemberDeclaration == null)
        throw new CssDeclarationException("Child property not found.");
      ((CssDeclarationDescriptor)currentMemberDeclaration).setParent(this);
      super.memberDeclarations.add(currentMemberDeclaration);
    }
    super.memberDeclarations.trimToSize();
    
  } // end of constructor --> CssDeclarationDescriptorComposedValues(Element cssDeclaration, CssRepository repository, String propertyName)

public boolean checkInput(String input) {
  boolean inputIsValid = true;
  ICssDeclarationDescriptor[] memberDeclarations = getMemberDeclarations();
  // Example: "1px solid red" is valid if some member accepts "1px", some member accepts "solid"
  // and some accepts "red", and one member may match several tokens. An empty input has no tokens
  // and is accepted.
  StringTokenizer cssSplitStrings = new StringTokenizer(input);
  while (cssSplitStrings.hasMoreTokens()) {
    String currentCssSplitString = cssSplitStrings.nextToken();
    boolean cssSplitStringIsValid = false;
    for (int i = 0; i < memberDeclarations.length; i++) {
      if (memberDeclarations[i].checkInput(currentCssSplitString)) {
	    cssSplitStringIsValid = true;
		break;
	  }
	}
	if (!cssSplitStringIsValid) {
	  inputIsValid = false;
	  break;
	}
  }
  return inputIsValid;
}

} // end of class --> public class CssDeclarationDescriptorComposedValues extends CssComplexDeclarationDescriptor
