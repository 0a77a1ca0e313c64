/*
 * Supplies the reflection behind the property form. getSetterMethods lists a control's settable
 * properties from its single interface, getValueRange gives the choices a setter accepts, and
 * getCorrespondingGetterName finds the getter that reads a property back. The prefixes and the
 * enumeration package are read from the configuration once, when the class is initialized.
 */
package com.sap.ur.preview;

import com.sap.ur.controls.IControl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the property setters of a control, their getters and the values they can take.
 */
class MethodManager {

    /**
     * Package visible so that UrRenderTag can strip it from a setter name to get the property's
     * root name.
     */
    static final String SETTER_METHOD_PREFIX =
        Configuration.getValue(Configuration.ConfigEntry.SETTER_METHOD_PREFIX);
    private static final String GETTER_METHOD_PREFIX =
        Configuration.getValue(Configuration.ConfigEntry.GETTER_METHOD_PREFIX);
    private static final String ENUM_TYPES_PACKAGE_NAME =
        Configuration.getValue(Configuration.ConfigEntry.ENUM_TYPES_PACKAGE_NAME);

    /**
     * Returns the one-parameter setters of the interface the control's class implements, sorted
     * by name.
     * @throws ToManyInterfacesImplementedException if the class implements more than one
     */
    static Method[] getSetterMethods(IControl control) throws ToManyInterfacesImplementedException {
        // getInterfaces lists only interfaces declared by the control's own class, not those of
        // its superclasses; a class declaring none yields no setters.
        Class[] interfaces = control.getClass().getInterfaces();
        if (interfaces.length > 1) {
            throw new ToManyInterfacesImplementedException(control.getClass().getName()
                    + " implements " + interfaces.length + " interfaces.");
        }
        List setters = new ArrayList();
        // getMethods of an interface also returns methods of its superinterfaces, so setters
        // declared on IControl appear here too.
        Method[] methods = interfaces.length == 0 ? new Method[0] : interfaces[0].getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().startsWith(SETTER_METHOD_PREFIX)
                    && methods[i].getParameterTypes().length == 1) {
                setters.add(methods[i]);
            }
        }
        Method[] result = (Method[]) setters.toArray(new Method[setters.size()]);
        // Sorting by name gives the form a stable order, since getMethods returns methods in no
        // particular order; overloads sharing a name keep whatever order getMethods gave them.
        Arrays.sort(result, new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((Method) o1).getName().compareTo(((Method) o2).getName());
            }
        });
        return result;
    }

    /**
     * Returns the values the setter takes: TRUE and FALSE for a boolean, the instances of an
     * enumeration in its own order. An empty array stands for any value.
     */
    static Object[] getValueRange(Method setter) {
        Class type = setter.getParameterTypes()[0];
        // Only the primitive boolean gets a range; a Boolean wrapper parameter falls through to
        // the package test.
        if (type == Boolean.TYPE) {
            return new Object[] {Boolean.TRUE, Boolean.FALSE};
        }
        // Primitives such as int have a null package and count as free text, like any type outside
        // the enumeration package.
        if (type.getPackage() == null || !type.getPackage().getName().equals(ENUM_TYPES_PACKAGE_NAME)) {
            return new Object[0];
        }
        try {
            List values = new ArrayList();
            // iterateValues must be a public static no-argument method returning an Iterator; the
            // null target works only because it is static.
            for (Iterator i = (Iterator) type.getMethod("iterateValues").invoke(null); i.hasNext();) {
                values.add(i.next());
            }
            return values.toArray();
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        // Reached when the enumeration class has no usable iterateValues; the setter is then
        // treated as free text.
        return new Object[0];
    }

    /**
     * Returns the getter that reads what the setter sets.
     * @throws NoSetterMethodException if the method is no setter
     * @throws NoSuchMethodException if the setter's class has no such getter
     */
    static Method getCorrespondingGetterName(Method setter)
            throws NoSetterMethodException, NoSuchMethodException {
        if (!setter.getName().startsWith(SETTER_METHOD_PREFIX)) {
            throw new NoSetterMethodException(setter.getName() + " is no setter.");
        }
        // With the prefixes "set" and "get", setText maps to getText. The getter is searched among
        // the public methods of the class that declares the setter.
        return setter.getDeclaringClass().getMethod(
                GETTER_METHOD_PREFIX + setter.getName().substring(SETTER_METHOD_PREFIX.length()));
    }
}
