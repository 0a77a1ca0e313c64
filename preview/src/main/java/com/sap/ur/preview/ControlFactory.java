/*
 * Turns a simple name into a control instance by reflection. The name is prefixed with the
 * configured controls package, loaded and checked to implement IControl, then built through its
 * public (String, String) constructor with two empty strings.
 */
package com.sap.ur.preview;

import com.sap.ur.controls.IControl;

/**
 * Creates UR controls by their simple class name.
 */
class ControlFactory {

    /**
     * Read once when the class is initialized, so every lookup in the run uses that same package.
     */
    private static final String CONTROLS_PACKAGE_NAME =
        Configuration.getValue(Configuration.ConfigEntry.CONTROLS_PACKAGE_NAME);

    /**
     * Creates the control with empty id and client id.
     * @param name simple class name, e.g. "Button"
     * @throws NoSuchControlException if the controls package has no control of that name
     * @throws ControlInstantiationException if the control cannot be constructed
     */
    static IControl createControl(String name)
            throws NoSuchControlException, ControlInstantiationException {
        Class controlClass;
        try {
            controlClass = Class.forName(CONTROLS_PACKAGE_NAME + "." + name);
        } catch (ClassNotFoundException ex) {
            // Loading failures and classes that are no IControl both end as
            // NoSuchControlException, so a caller sees one error for any unusable name.
            throw new NoSuchControlException("No control \"" + name + "\".", ex);
        }
        if (!IControl.class.isAssignableFrom(controlClass)) {
            throw new NoSuchControlException(controlClass.getName() + " is no control.");
        }
        try {
            return (IControl) controlClass.getConstructor(new Class[] {String.class, String.class})
                    .newInstance(new Object[] {"", ""});
        } catch (Exception ex) {
            // Any construction failure is wrapped, whether the constructor is missing, not public
            // or throws itself.
            throw new ControlInstantiationException("Cannot create control \"" + name + "\": " + ex,
                    ex);
        }
    }
}
