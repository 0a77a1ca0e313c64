package com.torberel.portal.ssd.css;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Declaration limited to the values listed in its "value" elements.
 */
public class CssDeclarationDescriptorFixedValues extends CssDeclarationDescriptor implements ICssDeclarationDescriptorFixedValues {
  private Vector values = new Vector();

  CssDeclarationDescriptorFixedValues(Element cssDeclaration) throws CssDeclarationException {
    this(cssDeclaration, cssDeclaration.getAttribute("name"));
  }

  CssDeclarationDescriptorFixedValues(Element cssDeclaration, String propertyName) throws CssDeclarationException {
    super(cssDeclaration, propertyName);
    // check wheither or not we have fixed values
    NodeList cssValues = cssDeclaration.getElementsByTagName("value");
    for (int i = 0; i < cssValues.getLength(); i++) {
      Element currentCssValue = (Element)cssValues.item(i);
      String strIsDefault = null;
      String strCssValue = null;
      // sets default to false
      boolean isDefaultCssValue = false;
      // if default attribute is found - typecast it to boolean
      if ((strIsDefault = currentCssValue.getAttribute("default")) != null)
        isDefaultCssValue = (new Boolean(strIsDefault)).booleanValue();
      // get corresponding parseable value
      if ((strCssValue = currentCssValue.getFirstChild().getNodeValue()) == null)
        throw new CssDeclarationException( "Unable to get cssValue for Declaration " + getPropertyName() );
      // add parsed value to result set
      values.add(new CssValueDescriptorFixedValues(strCssValue, isDefaultCssValue ) );
    }
    values.trimToSize();
  }

  /**
   * The array is created as ICssValueDescriptorFixedValues[], which the cast in getDefaultValue
   * depends on.
   */
  public ICssValueDescriptor[] getValues() {
    ICssValueDescriptorFixedValues[] result = new ICssValueDescriptorFixedValues[values.size()];
    values.toArray(result);
    return result;
  }

  /**
   * Returns the first value marked as default, or null if none is marked.
   */
  public String getDefaultValue() {
    ICssValueDescriptorFixedValues[] val = (ICssValueDescriptorFixedValues[])getValues();
    int i = 0;

    for (; i < val.length; i++) {
      if (val[i].isDefault()) {
        return val[i].getValue();
      }
    }
    return null;
  }

  /**
   * checks, if the feeded string is a valid value with regard to this properties definition.
   * @param input String
   * @return boolean
   */
  public boolean checkInput(String input) {
    return new FixedValuesInputChecker(input).checkInput();
  } // end of method --> public boolean checkInput(String input)

  /**
   * Class to manage all the stuff concerned with accepting or rejecting a user input string
   * for this property.
   */
  private class FixedValuesInputChecker {
    private String input;

    FixedValuesInputChecker(String input) {
      this.input = input.trim();
    }

    public boolean checkInput() {
      ICssValueDescriptor[] allowedValues = getValues();
      for (int i = 0; i < allowedValues.length; i++) {
        // The input is trimmed first and then compared exactly, so case matters.
        if (allowedValues[i].getValue().equals(this.input))
          return true;
      }
      return false;
    }

  } // end of class --> private class FixedValuesInputChecker

} // end of class --> public class CssDeclarationDescriptorFixedValues extends CssDeclarationDescriptor
