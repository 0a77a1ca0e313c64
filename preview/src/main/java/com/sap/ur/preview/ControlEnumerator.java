/*
 * Steps a control through every combination of its setter values, like an odometer. Construction
 * builds one Digit per setter whose value range is non-empty, skipping setters declared by
 * IControl itself and those whose getter returns null, and starts each Digit at the index of the
 * current value. inc advances the first Digit and carries into the next whenever one wraps back to
 * its start; getState lists each setter with its current value.
 */
package com.sap.ur.preview;

import com.sap.ur.controls.IControl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a control and reads its possible property values. Each call to
 * {@link #inc()} sets the control to the next combination of these values.
 *
 */
public class ControlEnumerator {

    private IControl control;
    private Digit[] digits;

    public ControlEnumerator(IControl control) {
        this.control = control;
        initCounter(control);
    }

    private void initCounter(IControl control) {

        List digits = new ArrayList();
        Class controlClass = control.getClass();

        Method[] methods;
        try {
            // If the setters cannot be listed, the enumerator gets no digits and inc returns true
            // on its first call.
            methods = MethodManager.getSetterMethods(control);
        } catch (ToManyInterfacesImplementedException e1) {
            this.digits = new Digit[0];
            return;
        }

        for (int i = 0; i < methods.length; i++) {
            Object[] range = MethodManager.getValueRange(methods[i]);
            // An empty range is skipped because Digit.inc takes the index modulo the range length,
            // which would divide by zero.
            if (range.length == 0) {
                continue;
            }
            // Any reflection failure for this setter only drops it from the counter.
            try {
                if (methods[i].getDeclaringClass().equals(
                        iControlClass == null
                                ? (iControlClass = loadClass("com.sap.ur.controls.IControl"))
                                : iControlClass)) {
                    continue;
                }
                Method getterMethod = MethodManager.getCorrespondingGetterName(methods[i]);
                Object currentValue = getterMethod.invoke(control);
                if (currentValue != null) {
                    int j = 0;
                    while (j < range.length && !currentValue.equals(range[j])) {
                        j++;
                    }
                    // A current value that is not in the range starts the digit at index 0.
                    if (j == range.length) {
                        j = 0;
                    }
                    // zero and current start equal, so the digit reports a wrap once it has cycled
                    // through its whole range.
                    Digit digit = new Digit(control, methods[i], j, j);
                    digits.add(digit);
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            } catch (NoSetterMethodException e2) {
            } catch (NoSuchMethodException e3) {
            }
        }

        this.digits = (Digit[]) digits.toArray(new Digit[0]);

    }

    /**
     * Sets up next control state.
     * @return true if all digits have wrapped around to their initial values
     */
    public boolean inc() {

        boolean carryFlag = true;

        // Stops at the first digit that does not wrap. Example: ranges of 2 and 3 values starting
        // at index 0 give six states; the sixth call wraps both digits and returns true.
        for (int i = 0; i < digits.length && (carryFlag = digits[i].inc()); ++i) {
            ;
        }

        return carryFlag;
    }

    public IControl getControl() {
        return control;
    }

    public String getState() {
        StringBuffer state = new StringBuffer();
        for (int i = 0; i < digits.length; i++) {
            state.append(digits[i].getState());
        }
        return state.toString();
    }

    private class Digit {

        private Object target;
        private Method method;
        private int zero;
        private int current;

        private Digit(IControl target, Method method, int zero, int current) {
            this.target = target;
            this.method = method;
            this.zero = zero;
            this.current = current;
        }

        private boolean inc() {

            Object[] range = MethodManager.getValueRange(method);
            // Prefix increment, then modulo: with three values and current 2, current becomes 0.
            current = ++current % range.length;

            try {
                method.invoke(target, new Object[]{range[current]});
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            return current == zero;
        }

        private Object getState() {
            return method.getName() + ": " + MethodManager.getValueRange(method)[current] + "<br>";
        }
    }

    // Lazily resolved class object of IControl.
    static Class iControlClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
