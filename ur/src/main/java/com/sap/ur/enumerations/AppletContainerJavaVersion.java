/*
 * Defines a closed set of constants, each created once at class load and registered by its string
 * in a shared sorted map that valueOf and iterateValues read.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class AppletContainerJavaVersion {

    /**
     * Must stay above the constants, because static fields initialize in order and each
     * constructor puts into this map.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static AppletContainerJavaVersion BROWSER = new AppletContainerJavaVersion("BROWSER");
    public static AppletContainerJavaVersion V13 = new AppletContainerJavaVersion("V13");
    public static AppletContainerJavaVersion V14 = new AppletContainerJavaVersion("V14");

    private String value;

    public String toString() {
        return value;
    }
    
    private AppletContainerJavaVersion(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    public static AppletContainerJavaVersion valueOf(String value) {
        return (AppletContainerJavaVersion)instanceMap.get(value);
    }
    
}
