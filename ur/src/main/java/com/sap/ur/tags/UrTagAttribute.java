/*
 * Describes one tag attribute and writes it as three XML attributes: its allowed values, its
 * description and its default. The value text comes from a static iterateValues iterator on the
 * type when one exists, from a fixed true/false pair for boolean, or else from the simple class
 * name; an interface type writes nothing.
 */
package com.sap.ur.tags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

public class UrTagAttribute {
	private final String name;
	private final Class type;
	/**
	 * The constructor always overwrites this initializer, so callers must pass a non-null default
	 * because the write methods call methods on it.
	 */
	private String defaultValue = "";
	private final String description;
		
	public UrTagAttribute(String name, Class type, String defaultValue, String description) {
		this.name = name;
		this.type = type;
		this.defaultValue = defaultValue;
		this.description = description;
	}
	
	public String getName() {
		return name;
	}
	
	public Class getType() {
		return type;
	}
	
	private Method getIterateValueMethod(Class Type) {
		Method iterateValueMethod = null;
		try {
			// Only a public no-argument iterateValues on the stored type is found; null means the
			// type is not listed value by value.
			iterateValueMethod = type.getMethod("iterateValues");
			return iterateValueMethod;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
	
	private boolean isTypeInterface() {
		return type.isInterface();
	}
	
	private String getTypeName() {
		String className = type.getName();
		int index = className.lastIndexOf(".");
		if (index!=-1)
			className = className.substring(index+1);
		return className;
	}
	
	private void writeType(StringBuffer sb) {
		String className = getTypeName();

		Method iterateValueMethod = getIterateValueMethod(type);		
		if (iterateValueMethod!=null) {
			// enumeration
			try {
				// Passing null as the target requires iterateValues to be static and to return an
				// Iterator.
				Iterator iterator = (Iterator)iterateValueMethod.invoke(null);
				if (iterator.hasNext()) {
					// put the default as first
					boolean first = true;
					// Example: default Color.RED gives RED; a default without a dot stays whole;
					// an empty one writes nothing and leaves first true.
					String plainDefault = defaultValue.substring(defaultValue.lastIndexOf(".")+1);
					if (plainDefault.length()>0) {
						sb.append(plainDefault);
						first = false;
					}
					while (iterator.hasNext()) {
						Object object = (Object)iterator.next();
						String objectString = object.toString();
						// Skipping the default avoids listing it twice: values RED, GREEN, BLUE
						// with default GREEN give GREEN|RED|BLUE.
						if (!objectString.equals(plainDefault)) {
							if (!first)
								sb.append("|");
							sb.append(objectString);
							first = false;
						}
					}
				}
				return;
			} catch (IllegalAccessException e) {
				// A reflection failure writes the exception message as the value text.
				sb.append(e.getMessage());
			} catch (InvocationTargetException e) {
				sb.append(e.getMessage());
			}
			return;
		}
		
		// Only the primitive boolean matches; any default other than true puts false first.
		if (className.equals("boolean")) {
			// boolean attribute!
			if (defaultValue.equals("true"))
				sb.append("true|false");
			else
				sb.append("false|true");
			return;
		}
		
		sb.append(className);
	}
	
	private void writeDefaultValue(StringBuffer sb) {
		// Strips the prefix as writeType does, so the default matches the listed value text.
		if (defaultValue.lastIndexOf(".")>-1)
			sb.append(defaultValue.substring(defaultValue.lastIndexOf(".")+1));
		else
			sb.append(defaultValue);
	}
	
	public void write(StringBuffer sb) {
		// golden rules of interfaces: you will not see them in XML
		if (isTypeInterface())
			return;

		sb.append(" ur:");
		sb.append(name);
		sb.append("=\"");
		writeType(sb);
		sb.append("\"");

		sb.append(" ur:");
		sb.append(name);
		sb.append("_description");
		sb.append("=\"");
		sb.append(description);
		sb.append("\"");
		
		sb.append(" ur:");
		sb.append(name);
		sb.append("_default");
		sb.append("=\"");
		writeDefaultValue(sb);
		sb.append("\"");
	}

	
	public String getDefaultValue() {
		return defaultValue;
	}

	
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	
	public String getDescription() {
		return description;
	}
}
