/*
 * Command-line check of the repository: it looks up the "font-weight" declaration, prints its
 * name, type and maxOccur, validates the sample value "bold", and lists the allowed values when
 * the declaration is of the fixed-values kind.
 */
package com.torberel.portal.ssd.css;

public class Tester extends Exception {

    public static final void main(String[] args) {
				try {
					String aCssProperty = "font-weight";
					String aValue = "bold";
		
					// The first call builds the repository, so a missing settings resource or
					// unreadable repository file shows up here as an exception caught below.
					ICssRepository cssRepository = CssRepository.getInstance();
					
					ICssDeclarationDescriptor aDeclaration = cssRepository.getDeclaration(aCssProperty);
					if (aDeclaration == null) {
						System.out.println("Declaration \""+aCssProperty+"\" not found.");
						return;
					}
					
					System.out.println(aDeclaration.getPropertyName()
					                        +", "+ aDeclaration.getDeclarationType()+" maxOccur: "+aDeclaration.getMaxOccur());

					System.out.println("Value: "+aValue);
					if (aDeclaration.checkInput(aValue)) {
						System.out.println("Value is valid.");
					} else {
						System.out.println("Value is invalid.");
					}
					if (aDeclaration instanceof ICssDeclarationDescriptorFixedValues) {
						System.out.println();
						System.out.println("Value values are:");
						printFixedValues((ICssDeclarationDescriptorFixedValues) aDeclaration);
					}
				
				} catch (Exception ex){
		    		System.out.println("Exception caught:"+ex.getMessage());
		    		ex.printStackTrace();
				}
    }
    
		private static void printFixedValues(
			ICssDeclarationDescriptorFixedValues aFixedValueDeclaration) 
		{
			// A null array prints nothing under the heading.
			ICssValueDescriptor[] values = aFixedValueDeclaration.getValues();
			if (values != null) {
				for (int i=0;i<values.length;i++) {
					System.out.println("  "+values[i].getValue());
				}
			}
		}
    
}
