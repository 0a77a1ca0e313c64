package com.torberel.portal.ssd.css;

import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Checks lengths written as a number followed by a unit, up to getMaxOccur() values separated by
 * whitespace.
 */
public class CssDeclarationDescriptorLength extends CssDeclarationDescriptorNumericalValue implements ICssDeclarationDescriptorLength {

  /**
   * Units are tried in this order, and the first one that fits decides.
   */
  private static String[] units = new String[] {"em", "ex", "px", "pt", "in", "cm", "mm", "pt", "pc"};


	CssDeclarationDescriptorLength(Element currentDeclaration) throws CssDeclarationException {
		this(currentDeclaration, currentDeclaration.getAttribute("name"));
  }
    
 	CssDeclarationDescriptorLength(Element currentDeclaration, String propertyName) throws CssDeclarationException {
		super(currentDeclaration, propertyName);
	}


  public static String[] getUnits() {
    return units;
  }
	
  public boolean checkInput(String input) {
    class InputChecker {
      private String[] testStrings = null;

      /**
       * Blank input produces no test strings and is rejected.
       */
      boolean checkInput(String input) {
        // and finally - let's check if we have a valid input!!!
        prepareTestStrings(input);
        // no testing if we have no TestStrings
        if (testStrings == null || testStrings.length == 0)
          return false;
        // no more than one testString if property is not a maxOccur property
        if (testStrings.length > getMaxOccur())
          return false;
        for (int i = 0; i < testStrings.length; i++) {
          if (!isValidInput(testStrings[i]))
            return false;
        }
        return true;
      }

      private void prepareTestStrings(String input) {
        Vector splitStrings = new Vector(getMaxOccur());
        StringTokenizer st = new StringTokenizer(input);
        while (st.hasMoreTokens())
          splitStrings.add(st.nextToken().trim());
        splitStrings.trimToSize();
        String[] testStrings = new String[splitStrings.size()];
        splitStrings.toArray(testStrings);
        this.testStrings = testStrings;
      }

      private boolean isValidInput(String input) {
        // return success, if this is 0 - no matter if unit is valid!
        if (input.equals("0"))
          return true;

        class UnitChecker {
          private String[] units = null;
          private String unitInput = null;
          
          UnitChecker() {
            this.units = getUnits();
          }

          public boolean isValidUnitInput(String input) {
            this.unitInput = input;
            if (unitInput == null)
              return false;
            if (units == null)
              return false;
            for (int i = 0; i < units.length; i++){
              if (isUnitContainedInInputString(i)){
                if (isValidNumericalExpression(i))
                  return true;
              }
            }
            return false;
          }
          
          /**
           * The unit must end the string: "12px" matches "px", "12pxa" does not.
           */
          private boolean isUnitContainedInInputString(int i){
            if (unitInput.indexOf(units[i])<=-1)
              return false;
            if (unitInput.substring(unitInput.indexOf(units[i]) + units[i].length()).length() != 0)
              return false;
            return true;
          }
                    
          /**
           * A leading '-' is allowed only when negativeValuesIsAllowed() is true. The sign is then
           * removed, and the text before the last occurrence of the unit must parse as a float,
           * e.g. "-1.5em" gives "1.5".
           */
          private boolean isValidNumericalExpression(int i){
            if (!negativeValuesIsAllowed() && unitInput.startsWith("-"))
              return false;
			
            // This local hides the field, so the parse below uses the text without its sign.
            String unitInput = removeSign();  
                     
            try {
              // A bare unit such as "px" leaves an empty number, which throws and is rejected.
              Float.parseFloat(unitInput.substring(0,unitInput.lastIndexOf(units[i])));
            } catch (NumberFormatException ex){
              return false;
            }
            return true;
          }  
          
          private String removeSign(){
            return (this.unitInput.startsWith("+") || this.unitInput.startsWith("-")) ? this.unitInput.substring(1,this.unitInput.length()) : this.unitInput;
          } // end of method --> private String removeSign()
        } // end of class --> class UnitChecker

        // check wheither or not we have a valid unit
        if (new UnitChecker().isValidUnitInput(input))
          return true;
        else
          return false;
      } // end of method --> private boolean isValidInput(String input) 

    } // end of class --> class InputChecker

    return new InputChecker().checkInput(input);
  } // end of method --> public boolean checkInput(String input)

} // end of class --> public class CssDeclarationDescriptorLength extends CssDeclarationDescriptorNumericalValue
