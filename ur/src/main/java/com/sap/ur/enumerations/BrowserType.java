/*
 * Browser constants, each carrying a name, a family pattern string and a default flag, registered
 * by name in a sorted map; getDefault scans that map for the first flagged entry.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class BrowserType {

    private static SortedMap instanceMap = new TreeMap();
    
    /**
     * Keys are lowercase, so valueOf("IE5") returns null while valueOf("ie5") returns IE5.
     */
    public static BrowserType IE5 = new BrowserType("ie5", "(MSIE, >=5, *)\\(MSIE, >=6, *)", false);
    public static BrowserType IE6 = new BrowserType("ie6", "(MSIE, >=6, *)", false);
    public static BrowserType NN6 = new BrowserType("nn6", "(Netscape, >= 6, *)(Mozilla, >=5, *)\\(Netscape, >= 7, *)", false);
    public static BrowserType NN7 = new BrowserType("nn7", "(Netscape, >= 7, *)", true);
    public static BrowserType OP6 = new BrowserType("op6", "(Opera,*,*)(Nokia,*,WAP)", true);	
	

    private String value;
    private String family;
    private boolean isDefault;

    public String toString() {
        // Lowercasing leaves these keys unchanged, so valueOf(toString()) returns the same
        // constant.
        return value.toLowerCase();
    }
    
    public String getFamily() {
        return family;
    }

    private BrowserType(String value, String family, boolean isDefault) {
        this.value = value;
        this.family = family;
        this.isDefault = isDefault;
        instanceMap.put(value, this);
    }

    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    public static BrowserType valueOf(String value) {
        return (BrowserType)instanceMap.get(value);
    }

    /**
     * Scans in key order ie5, ie6, nn6, nn7, op6, so NN7 wins over OP6 although both are flagged;
     * returns null if none is flagged.
     */
    public static BrowserType getDefault() {
        Iterator browserTypes = iterateValues();
        while(browserTypes.hasNext()) {
            BrowserType browserType = (BrowserType)browserTypes.next();
            if(browserType.isDefault) {
                return browserType;
            }
        }
        return null;
    }
    
}
